/*
 * Acts as the SDK's shared matching entry point. It fetches country, operator, IPTV and brand
 * lists from the network through the vendor control classes, and each list call reports
 * asynchronously through an ISDKCallback. getSPList and getMainLandSTBBrands first resolve an area
 * id and cache it in areaId before making their second request. match must run before
 * reportTestResult or either getMatchKey method, because those delegate to the flow that match
 * creates. The static createRemote helpers load IR data by fid on a background task, register a
 * device and pass a KKRemote to the caller's callback.
 */
package com.seldeno.sdk;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.hzy.tvmao.control.BaseControl;
import com.hzy.tvmao.control.BrandListControl;
import com.hzy.tvmao.control.CountryControl;
import com.hzy.tvmao.control.OperaterControl;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IRControl;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.ir.control.objects.Device;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.utils.ListUtil;
import com.seldeno.app.data.BrandHuaWeiList;
import com.seldeno.app.data.CountryList;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;
import com.seldeno.huawei.sdk.match.bean.KKDeviceBrand;
import com.seldeno.huawei.sdk.match.bean.KKInfrared;
import com.seldeno.huawei.sdk.match.bean.KKIrKey;
import com.seldeno.huawei.sdk.match.bean.KKRemote;
import com.seldeno.sdk.flow.ACSingleFlow;
import com.seldeno.sdk.flow.BaseFlow;
import com.seldeno.sdk.flow.DeviceFlow;
import com.seldeno.sdk.interf.IMatchResultCallBack;
import com.seldeno.sdk.interf.ISDKCallback;

import java.util.List;
import java.util.Set;

/**
 * One instance holds the last match's brand, type and flow, and its methods all read and write
 * those shared fields.
 */
public class KKMatch implements BaseFlow{

    /**
     * Integer.MIN_VALUE marks a value not yet set. Each successful area lookup overwrites areaId,
     * and match overwrites deviceType and brandId.
     */
    private int areaId = Integer.MIN_VALUE;
    private int deviceType = Integer.MIN_VALUE;
    private int brandId = Integer.MIN_VALUE;
    /**
     * True once match has stored a brand, because the sentinel is only the starting value.
     */
    private boolean isBrandIdValid(){
        return brandId != Integer.MIN_VALUE;
    }

    public int getDeviceType(){
        return deviceType;
    }
    public int getBrandId(){
        return brandId;
    }
    /**
     * Created eagerly and returned by i(), so every caller shares its fields and flow.
     */
    private static KKMatch instance =  new KKMatch();
    /**
     * Public and assigned by match. It is null until the first match call, so the delegating
     * methods below depend on that call order.
     */
    public BaseFlow flow;
    public static KKMatch i() {
        return instance;
    }

    /**
     * Drops the static reference, so i() returns null afterwards. The gc call is only a request to
     * the runtime.
     */
    public static void clearData() {
        instance = null;
        System.gc();
    }
    /**
     * 获取所有设备的类型
     */
    public static int[] getDeviceTypes(){
        // A fixed list of device type codes in display order. A new array is built on each call,
        // so a caller can change its copy.
        return  new int[]{
                1, 2, 5,
                7,
                3, 4, 8,
                10, 9, 6
        };
    }


    /**
     * Two chained requests: the first resolves the area id for the location, and the second lists
     * the operators for that area. Area failure reports SERVER_ERROR with a fixed message, while
     * operator failure passes on the server's own message.
     */
    public void getSPList(String country, String province, String city, final ISDKCallback<List<SpList.Sp>> callback){
        final OperaterControl operatorControl = new OperaterControl();
        operatorControl.getAreaId(country, province, city, new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean response) {
                if(response.isOk())
                {
                    int areaid=(Integer)response.getData();
                    // Cached in the field, so it keeps the area of the most recent successful
                    // lookup made by any list method.
                    areaId = areaid;
                    operatorControl.getOperater(areaid, new BaseControl.IControlListener() {
                        @Override
                        public void onControlResponse(ControlResponseBean operaterBean) {
                            if(operaterBean.isOk()) {
                                List<SpList.Sp> result = ((SpList)operaterBean.getData()).spList;
                                // On success, a satellite entry built from the DVBS constants is
                                // appended, so a successful result ends with that entry.
                                SpList.Sp sp = new SpList.Sp();
                                sp.type = Device.SP_TYPE_DVBS;
                                sp.spId = Device.SP_ID_DVBS;
                                sp.spName = "卫星电视";
                                // Adds to the list held by the response's SpList object itself,
                                // because result is that same spList reference.
                                result.add(sp);
                                // checkCallback lets a caller pass null and have the result
                                // dropped.
                                checkCallback(callback).onSuccess(result);
                            }else {
                                checkCallback(callback).onFailure(ISDKCallback.SERVER_ERROR, operaterBean.getRespMsg());
                            }
                        }
                    });
                }else {
                    checkCallback(callback).onFailure(ISDKCallback.SERVER_ERROR, "获取Areaid失败");
                }
            }
        });
    }


    /**
     * Lists set-top box brands for the operator's spId. sp must not be null, because its field is
     * read before any request is sent.
     */
    public void getIPTVBrandList(SpList.Sp sp, final ISDKCallback<List<StbList.Stb>> callback) {
        new OperaterControl().getIPTV(sp.spId, new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean controlResponseBean) {
                if(controlResponseBean.isOk()) {
                    List<StbList.Stb> result = (List<StbList.Stb>)controlResponseBean.getData();
                    checkCallback(callback).onSuccess(result);
                }else {
                    checkCallback(callback).onFailure(ISDKCallback.SERVER_ERROR, "获取IPTV品牌列表失败");
                }
            }
        });
    }



    public void getCommonBrands(int deviceType, String countryCode, final ISDKCallback<BrandHuaWeiList> callback) {
        BrandListControl controller = new BrandListControl();
        // Passes -1 as the area argument, where getMainLandSTBBrands passes a resolved area id.
        // Success needs both an ok response and non-null data; otherwise SERVER_ERROR is reported.
        controller.getHuaWeiBrandListFromNet(deviceType, countryCode,-1, new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean controlResponseBean) {
                if(controlResponseBean.isOk() && controlResponseBean.getData() != null) {
                    BrandHuaWeiList list = (BrandHuaWeiList) controlResponseBean.getData();
                    checkCallback(callback).onSuccess(list);
                }else{
                    checkCallback(callback).onFailure(ISDKCallback.SERVER_ERROR, "获取品牌列表失败");
                }
            }
        });

    }


    /**
     * Same two-step chain as getSPList: resolve the area first, then fetch brands for that area.
     * Any area failure stops the chain with error code SERVER_ERROR (1).
     */
    public void getMainLandSTBBrands(String country, String province, String city, int deviceType,String countryCode, final ISDKCallback<BrandHuaWeiList> callback) {
        OperaterControl controller = new OperaterControl();
        controller.getAreaId(country, province, city, new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean response) {
                if(response.isOk())
                {
                    final int areaid = (Integer)response.getData();
                    areaId = areaid;
                    BrandListControl controller = new BrandListControl();
                    // Uses the areaId field that was just written, which equals the local areaid
                    // here. deviceType and countryCode are the captured method parameters, which
                    // shadow the fields of the same name.
                    controller.getHuaWeiBrandListFromNet(deviceType, countryCode, areaId, new BaseControl.IControlListener() {
                        @Override
                        public void onControlResponse(ControlResponseBean controlResponseBean) {
                            if(controlResponseBean.isOk() && controlResponseBean.getData() != null) {
                                BrandHuaWeiList list = (BrandHuaWeiList) controlResponseBean.getData();
                                checkCallback(callback).onSuccess(list);
                            }else{
                                checkCallback(callback).onFailure(ISDKCallback.SERVER_ERROR, "获取品牌列表失败");
                            }
                        }
                    });
                }else {
                    checkCallback(callback).onFailure(ISDKCallback.SERVER_ERROR, "获取Areaid失败");
                }
            }
        });
    }

    /**
     * Same success rule as the brand lookups: the response must be ok and carry non-null data.
     */
    public void getCountryList( final ISDKCallback<CountryList> callback) {
        CountryControl controller = new CountryControl();
        controller.getCountryList(new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean controlResponseBean) {
                if(controlResponseBean.isOk() && controlResponseBean.getData() != null) {
                    CountryList list = (CountryList) controlResponseBean.getData();
                    checkCallback(callback).onSuccess(list);
                }else{
                    checkCallback(callback).onFailure(ISDKCallback.SERVER_ERROR, "获取国家列表失败");
                }
            }
        });
    }

    /**
     * Replaces a null callback with one whose methods do nothing, so the list methods can report
     * without null checks. A non-null callback is returned unchanged.
     */
    private static <T> ISDKCallback<T> checkCallback(ISDKCallback<T> callback){
        if(callback == null){
            callback = new ISDKCallback<T>() {
                @Override
                public void onSuccess(T result) {
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                }
            };
        }
        return callback;
    }

    /**
     * Stores the brand and picks the flow before delegating. Type Device.AC (5) uses the single
     * air-conditioner flow and every other type uses DeviceFlow. The chosen flow stays in place
     * for the later calls.
     */
    @Override
    public void match(int brandId, int deviceType, int areaId, String countryCode, IMatchResultCallBack callBack) {
        this.brandId = brandId;
        this.deviceType = deviceType;
        if(deviceType == Device.AC){
            flow = new ACSingleFlow();
        }else{
            flow = new DeviceFlow();
        }
        // Each call builds a new flow, replacing any earlier one and its state. The areaId passed
        // here is the argument, not the cached field.
        flow.match(brandId, deviceType, areaId, countryCode, callBack);
    }

    @Override
    public void reportTestResult(boolean result, IMatchResultCallBack back) {
        // Relies on the flow set by an earlier match; before any match, flow is null.
        flow.reportTestResult(result, back);
    }

    @Override
    public KKIrKey getMatchKey(int localKeyCode) {
        return flow.getMatchKey(localKeyCode);
    }

    @Override
    public KKIrKey getMatchKey2(int localKeyCode, Set<Integer> skipKeys) {
        // Same delegation as getMatchKey, with skipKeys passed through to the flow unchanged.
        return flow.getMatchKey2(localKeyCode, skipKeys);
    }



    /**
     * createRemote's onPostExecute calls this with 1 and the remote on success, or with 0 and null
     * on failure.
     */
    public interface OnCreateRemteCallback {
        void onResult(final int result, final String message,final KKRemote remote);
    }


    /**
     * 创建空调遥控器
     * @param deviceName 设备名称(为空则根据品牌名和类型自动生成)
     */
    public static void createACRemote(final String deviceName,final String brandName, final int brandId, final int fid, final OnCreateRemteCallback createRemteCallback) {
        // Passes 0 as stbOperaterId, as createRemote expects for any type other than a set-top
        // box.
        createRemote(deviceName, brandName, brandId, Device.AC, fid, 0, createRemteCallback);
    }

    /**
     * 创建机顶盒遥控器
     * @param stbOperaterId 机顶盒的参数
     */
    public static void createSTBRemote(final String deviceName,final String brandName, final int brandId, final int fid,final int stbOperaterId, final OnCreateRemteCallback createRemteCallback) {
        // Fixes the type to Device.STB and forwards the operator id.
        createRemote(deviceName, brandName, brandId, Device.STB, fid, stbOperaterId, createRemteCallback);
    }
    /**
     * 创建遥控器
     * @param deviceName 设备名称(为空则根据品牌名和类型自动生成)
     * @param deviceType 设备类型
     * @param stbOperaterId 机顶盒的参数，非机顶盒传 0
     */
    public static void createRemote(final String deviceName,final String brandName,  final int brandId,  final int deviceType, final int fid, final int stbOperaterId,
                                    final OnCreateRemteCallback createRemteCallback) {
        // Name fallback: an empty deviceName becomes the brand name (or an empty string) followed
        // by the Chinese name of the type. For example, deviceName "" with brandName "X" gives "X"
        // plus the type name.
        final String finalDeviceName = TextUtils.isEmpty(deviceName)?((TextUtils.isEmpty(brandName)?"":brandName)+Device.getTypeNameZH(deviceType)):deviceName;
        // Loading and device registration run in doInBackground, off the main thread, and
        // onPostExecute delivers the result on the main thread. Each call starts a new task.
        new AsyncTask<Void, Void, KKRemote>() {
            @Override
            public KKRemote doInBackground(Void... params) {
                ServletResult ret;
                IrData data = null;
                try {
                    // fid is converted to its string form. Any exception is printed and leaves
                    // data null, which ends the task with a null result.
                    ret = IRDataBaseLoader.getLoader().getRemoteDataById(fid + "");
                    // Only the first IrData entry is used. A null payload, a null list or an empty
                    // list also leaves data null.
                    if (ret.data != null && ((IrDataList) ret.data).getIrDataList() != null && ((IrDataList) ret.data).getIrDataList().size() > 0) {
                        data = ((IrDataList) ret.data).getIrDataList().get(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data == null) {
                    return null;
                }
                String devName = "";
                // The device is registered before the branch below. The returned id becomes the
                // remote's id and, on the AC path, also the key under which the AC state is saved.
                int remoteId = IRControl.i().addNewIRDevice(data, TextUtils.isEmpty(finalDeviceName) ? devName : finalDeviceName, brandName,stbOperaterId,deviceType,brandId, null);
                // The AC path is taken only when the device type is Device.AC (5) and the data type
                // is Device.IRCODE_TYPE_COMBINED (2). Otherwise, even an AC device gets a key-list
                // remote.
                if(Device.AC == deviceType && data.type == Device.IRCODE_TYPE_COMBINED){ //空调
                    KKRemote remote = new KKRemote(remoteId,fid,deviceType, finalDeviceName,new KKDeviceBrand(brandId, brandName, null, brandName, null, null), remoteId);
                    // The manager is initialised from the data, then given a starting state built
                    // from data.exts, and only then saved under remoteId, so the saved state is
                    // the match state. onPause is called last.
                    KKACManagerV2 manager = new KKACManagerV2();
                    manager.initAC(data);
                    manager.setACStateV2(KKACManagerV2.createMatchACState(data.exts));
                    manager.saveRemoteSate(remoteId);
                    manager.onPause();
                    return remote;
                }else{
                    // A final copy is needed because data is assigned twice, so the anonymous
                    // transformer cannot capture it directly.
                    final IrData finalIrData = data;
                    // Each IrKey maps to one KKIrKey with a single infrared entry, which holds
                    // that key's pulse and the remote-wide frequency fre.
                    List<KKIrKey> keyList = ListUtil.transformList(data.keys, new ListUtil.OnTransformListener<IrData.IrKey, KKIrKey>() {
                        @Override
                        public KKIrKey onTransform(IrData.IrKey o) {
                            KKIrKey kkIrKey = new KKIrKey(o.fname, o.fid, o.fkey);
                            kkIrKey.addInfrared(new KKInfrared(o.pulse, finalIrData.fre));
                            return kkIrKey;
                        }
                    });

                    return new KKRemote(remoteId, fid, deviceType, finalDeviceName,  new KKDeviceBrand(brandId, brandName, null, brandName, null, null), keyList);
                }
            }

            @Override
            public void onPostExecute(KKRemote s) {
                // With a null callback the result is dropped. A null remote, from missing data or
                // a load error, maps to code 0.
                if (createRemteCallback != null) {
                    if(s != null){
                        createRemteCallback.onResult(1, "成功", s);
                    }else {
                        createRemteCallback.onResult(0, "创建失败", null);
                    }
                }
            }
        }.execute();
    }
}
