/*
 * Wraps the IR SDK behind one lazily created shared instance. Brand and remote lookups go to the
 * data loader, matching and key mapping to KKMatch, and pattern conversion and trimming to KKSDK
 * and PatternUtil. Sending goes to IRManager and backup to BackupControl. Two fields carry state
 * between calls: mCountryCode is set by getBrands and later passed to match, and mAreaId, which
 * starts at 0, is passed to both getHuaweiRemoteIds and match. Because match reads mCountryCode
 * instead of fetching it, getBrands should run first or match receives null for the country code.
 */
package com.seldeno.huawei.sdk.match;

import android.content.Context;

import com.hzy.tvmao.common.SpKeys;
import com.hzy.tvmao.control.BackupControl;
import com.hzy.tvmao.ir.IRControl;
import com.hzy.tvmao.ir.IRManager;
import com.hzy.tvmao.ir.control.objects.Device;
import com.hzy.tvmao.ir.control.objects.Pannel;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;
import com.hzy.tvmao.model.db.dao.PannelDao;
import com.hzy.tvmao.model.legacy.api.Constants;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.hzy.tvmao.utils.GlobalUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.PatternUtil;
import com.seldeno.app.data.BrandHuaWeiList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.huawei.sdk.match.bean.KKDeviceBrand;
import com.seldeno.huawei.sdk.match.bean.KKIrKey;
import com.seldeno.sdk.KKMatch;
import com.seldeno.sdk.KKSDK;
import com.seldeno.sdk.interf.IMatchResultCallBack;
import com.seldeno.sdk.interf.ISDKCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Summary  SeldenoSDK's huawei implementation
 */
public class HuaweiMatch implements Solution {

    /**
     * Shared instance, created on the first call to i() and returned unchanged by every later
     * call.
     */
    private static HuaweiMatch sInstance;

    /**
     * 地址Id
     */
    private int mAreaId = 0;

    /**
     * 国家编码
     */
    private String mCountryCode;

    public static HuaweiMatch i() {
        if (sInstance == null) {
            sInstance = new HuaweiMatch();
        }
        return sInstance;
    }

    /**
     * 切换匹配服务器
     * 
     * @param useHttps
     */
    public static void setUseHttps(boolean useHttps) {
        // Writes a static flag in Constants, so the choice applies to the whole process, not just
        // to this instance.
        Constants.sUseHttps = useHttps;
    }

    /**
     * 初始化服务，一般是在Application中初始化<br/>
     * <b>SeldenoSDK必须初始化</b>
     * 
     * @param context
     * @param appKey 是您应用程序的API key
     */
    @Override
    public void onCreate(Context context,String appKey, ISDKCallback<String> callBack) {
        KKSDK.init(context,appKey, callBack);
    }

    /**
     * 系统退出
     * 
     * @param context
     */
    @Override
    public void exit(Context context) {
    }

    /**
     * 获得当前支持的家电类型
     */
    public int[] getDeviceTypes() {
        // A new array is built on each call, so a caller may change its copy without affecting
        // later results.
        return new int[] {
                1, 2, 5, 7, 3, 4, 8, 10, 9, 6
        };
    }

    /**
     * 根据家电类型获得品牌列表
     * 
     * @param devtype 家电类型
     */
    @Override
    public ArrayList<KKDeviceBrand> getBrands(int devtype) {
        Context context = KKSDK.getContext();
        // Without an SDK context no lookup is attempted and the caller gets null, which is
        // distinct from the empty list returned when the server reports a failure.
        if (context == null) {
            return null;
        }
        try {

            // The country code is stored in the field as well as used here, because match later
            // sends the same value.
            mCountryCode = GlobalUtil.getSettingCountryCode();

            final ServletResult<BrandHuaWeiList> ret = IRDataBaseLoader.getLoader()
                    .getHuwWeiBrandList(devtype, mCountryCode, 0);
            ArrayList<KKDeviceBrand> list = new ArrayList<KKDeviceBrand>();
            // A failed response or missing data still yields an empty list, not null; the error
            // code and message are only logged.
            if (ret.isOk() && ret.data != null) {
                for (BrandHuaWeiList.Brand info : ret.data.brandList) {
                    // Fields map in order: brandId to id, name to brand_name, engName to
                    // brand_name_en, simName to brand_name_cn, traName to brand_name_tw and pinyin
                    // to brand_name_pinyin.
                    list.add(new KKDeviceBrand(info.brandId, info.name, info.engName, info.simName,
                            info.traName, info.pinyin));
                }
            } else {
                LogUtil.d("获取品牌列表失败：错误代码=" + ret.respCode + "，错误信息： " + ret.respMsg);
            }
            return list;
        } catch (Exception e) {
            // Any exception, such as a null brand list inside an OK response, is logged and falls
            // through to the null return below.
            LogUtil.w(e);
        }
        return null;
    }

    /**
     * 根据deviceType、brandId获取华为遥控器列表
     * 
     * @param deviceType 家电类型
     * @param brandId 品牌id，请根据getBrands()方法返回的品牌列表确定
     * @throws InterruptedException
     * @throws Exception
     */
    public ServletResult<RemoteList> getHuaweiRemoteIds(int deviceType, int brandId)
            throws InterruptedException, Exception {

        // Unlike match, this reads the country code fresh instead of using mCountryCode, so it
        // does not depend on getBrands having run; loader exceptions propagate to the caller.
        String countryCode = GlobalUtil.getSettingCountryCode();
        return IRDataBaseLoader.getLoader().getHuaweiRemoteIds(deviceType, brandId, mAreaId,
                countryCode);
    }

    /**
     * 根据省城市方向获取MatchAreaId
     * 
     * @throws InterruptedException
     * @throws Exception
     */
    private int getMatchAreaId() throws InterruptedException, Exception {
        // Missing location values default to empty strings and are still sent to the area lookup.
        String province = DataStoreUtil.i().getString(SpKeys.KEY_LOCATION_PROVINCE, "");
        String city = DataStoreUtil.i().getString(SpKeys.KEY_LOCATION_CITY, "");
        String direct = DataStoreUtil.i().getString(SpKeys.KEY_LOCATION_DIRECT, "");
        final ServletResult<Integer> ret = IRDataBaseLoader.getLoader().getAreaId(province, city,
                direct);
        if (ret.isOk() && ret.data != null) {
            LogUtil.d("获取的areaId：" + ret.data);
            return ret.data;
        } else {
            LogUtil.d("获取areaId失败：错误代码=" + ret.respCode + "，错误信息： " + ret.respMsg);
            // Failure yields 0, the same value mAreaId starts with, so callers cannot tell a
            // failed lookup from the default.
            return 0;
        }

    }

    /**
     * 开始匹配
     * 
     * @param brandId
     * @param deviceType
     * @param cb 回调
     */
    public void match(int brandId, int deviceType, IMatchResultCallBack cb) {
        // Forwards the stored area id and country code along with the caller's brand and type;
        // results arrive through cb, not as a return value.
        KKMatch.i().match(brandId, deviceType, mAreaId, mCountryCode, cb);
    }

    /**
     * 上报发射是否正常
     * 
     * @param isOk
     * @param cb
     */
    public void reportTestResult(boolean isOk, IMatchResultCallBack cb) {
        KKMatch.i().reportTestResult(isOk, cb);
    }

    /**
     * 通过匹配到的设备id 获得已匹配的遥控器id
     * 
     * @param deviceId 设备id
     * @return 返回0表示未匹配到
     */
    public int getRemoteIdByDeviceId(int deviceId) {
        int remoteId = 0;
        // The in-memory device list is tried first; the database is queried through PannelDao only
        // when that list has no such device.
        final Device device = IRControl.i().getDeviceById(deviceId);
        if (device == null) {
            LogUtil.d("从数据库查询remoteId");
            remoteId = PannelDao.getInstance().getRemoteIdByDeviceId(deviceId);
        } else {
            final Pannel pannel = device.getIRPannel();
            // A device found in memory but without an IR panel leaves remoteId at 0, which reads
            // the same as no match; for example, a known device 5 with no panel returns 0.
            if (pannel != null) {
                remoteId = pannel.getRemoteId();
            }
        }
        return remoteId;
    }

    /**
     * 获得华为的映射
     * 
     * @param kKFunctionId
     */
    public KKIrKey getMatchKey(int kKFunctionId) {
        return KKMatch.i().getMatchKey(kKFunctionId);
    }

    /**
     * 获得华为的映射
     * 
     * @param kKFunctionId
     * @param set
     */
    public KKIrKey getMatchKey2(int kKFunctionId, Set<Integer> set) {
        return KKMatch.i().getMatchKey2(kKFunctionId, set);
    }

    /**
     * 将返回的 Byte 格式 Ircode 转换成 华为可用的Pattern
     * 
     * @param ircode
     */
    public int[] getIrCode(byte[] ircode) {
        return KKSDK.getIrCode(ircode);
    }

    /**
     * 将 Pattern 转换成 Byte 格式的 Ircode
     * 
     * @param irCode
     */
    public byte[] buildIrCode(int[] irCode) {
        return KKSDK.buildIrCode(irCode);
    }

    /**
     * 剪切波形数据
     * 
     * @param pattern 收集到的波形
     */
    public int[] clipIRData(int[] pattern) {
        // A null pattern returns null here instead of reaching PatternUtil; clipIRDataByFrame
        // guards the same way.
        if (pattern == null) {
            return null;
        }
        return PatternUtil.trimPattern(pattern);
    }

    /**
     * 按帧剪切波形数据
     * 
     * @param pattern 收集到的波形
     */
    public int[] clipIRDataByFrame(int[] pattern) {
        if (pattern == null) {
            return null;
        }
        return PatternUtil.trimPatternByFrame(pattern);
    }

    /**
     * 测试发送红外波形
     * 
     * @param fre 波形频率
     * @param pattern 波形
     * @param repeat
     */
    public void testSendIR(int fre, int[] pattern, long repeat) {
        IRManager.i().sendIr(fre, pattern, repeat);
    }

    /**
     * 备份的遥控器数据 返回的是Byte[]
     */
    public byte[] backupRemotes() {
        return BackupControl.getInstance().backupRemotesSync();
    }

    /**
     * 恢复遥控器数据
     */
    public Map<Integer, Integer> restoreRemotes(byte[] backupInfo) {
        return BackupControl.getInstance().restoreRemotesSync(backupInfo);
    }
}
