/*
 * Builds a CountryList for a language tag such as zh_CN. It falls back to the part before the
 * underscore, then to en, whenever a lookup finds no countries. Each record becomes a Country
 * entry, and the entries are sorted by name with a collator for the tag's locale.
 */
package com.seldeno.sdk.ir;

import com.seldeno.app.data.CountryList;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CountryListBuilder {
    public CountryListBuilder() {
    }

    public CountryList buildCountryList(IrDatabase db, final String lang) throws Exception {

        int idx = lang.indexOf("_");
        CountryList list = new CountryList();

        CountryRecord[] countryRecords = RegionCodeHelper.getInstance().findCountriesByLang(db, lang);

        // For zh_TW with no rows, zh is tried next, and en only if that is empty too; a tag
        // without an underscore goes straight to en.
        if (countryRecords.length == 0 && idx > 0) {

            countryRecords = RegionCodeHelper.getInstance().findCountriesByLang(db, lang.substring(0, idx));
        }

        if (countryRecords.length == 0) {
            countryRecords = RegionCodeHelper.getInstance().findCountriesByLang(db, "en");
        }

        CountryList.Country country;
        for (CountryRecord countryRecord : countryRecords) {
            country = new CountryList.Country();
            country.countryCode = countryRecord.getCountryCode();
            country.countryName = countryRecord.getCountryName();
            list.countryList.add(country);
        }

        Locale locale;
        // zh_CN becomes language zh with country CN; a tag without an underscore becomes a
        // language-only locale.
        if (idx > 0) {
            locale = new Locale(lang.substring(0, idx), lang.substring(idx + 1, lang.length()));
        } else {
            locale = new Locale(lang);
        }
        // Collation orders names by the rules of that locale rather than by raw character codes.
        Collections.sort(list.countryList, new Comparator<CountryList.Country>() {
            @Override
            public int compare(CountryList.Country lhs, CountryList.Country rhs) {
                Collator collator = Collator.getInstance(locale);
                return collator.compare(lhs.countryName, rhs.countryName);
            }
        });
        return list;
    }


}
