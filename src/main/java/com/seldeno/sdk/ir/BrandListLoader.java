package com.seldeno.sdk.ir;

import com.seldeno.app.data.BrandList;

import java.util.HashSet;
import java.util.List;

public class BrandListLoader {

	/**
	 * Non-Chinese lists keep their first letter, then get extra brands for the device type.
	 * uniqueId stops a brand appearing twice across both sources.
	 */
	public BrandList loadBrands(IrDatabase db, int deviceType, String country, String province)
            throws Exception {

		// The country is normalized before the "CN" comparison, so raw input is not compared
		// directly.
		country = CountryCodeUtil.mapCountryCode(country);
		
		boolean isChinese = "CN".equals(country);
		
		HashSet<Integer> uniqueId = new HashSet<Integer>();
		BrandList remoteList = new BrandList();
		parse(IrDataRepository.getInstance().getBrandsByCountry(db, deviceType, country, province, 0, 0), remoteList.brandList,
				uniqueId, !isChinese);

		// The hot count is taken before the second merge, so it covers at most the first 10 region
		// brands.
		remoteList.hotCount = Math.min(10, remoteList.brandList.size());

		if(!isChinese) {
			parse(IrDataRepository.getInstance().getBrands(db, deviceType, province), remoteList.brandList,
					uniqueId, true);
		}

		return remoteList;
	}

	/**
	 * Keeps only the first occurrence of each brandId, preserving source order.
	 */
	private void parse(List<BrandInfo> src, List<BrandList.Brand> target, HashSet<Integer> uniqueId,
			boolean setFirstLetter) {
		for (BrandInfo brandInfo : src) {
			int brand_id = brandInfo.brandId;
			if (!uniqueId.contains(brand_id)) {
				uniqueId.add(brand_id);
				target.add(toBrand(brandInfo, setFirstLetter));
			}
		}
	}

	public static BrandList.Brand toBrand(BrandInfo brandInfo, boolean setFirstLetter) {
		BrandList.Brand brand = new BrandList.Brand();
		brand.brandId = brandInfo.getBrandId();
		brand.initial = brandInfo.getInitial();
		brand.cname = brandInfo.getCname();
		brand.ename = brandInfo.getEname();

		// Falls back to the first letter of the English name, upper-cased. For example, "sony"
		// gives "S".
		if(StringUtils.isNullOrEmpty(brand.initial) && StringUtils.isNotEmpty(brand.ename) && brand.ename.length()>=1) {
			brand.initial = brand.ename.substring(0,1).toUpperCase();
		}

		brand.pinyin = brandInfo.getPinyin();
		return brand;
	}
}
