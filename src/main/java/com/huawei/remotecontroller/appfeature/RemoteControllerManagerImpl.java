/*
 * Implements IRemoteControllerManager by delegating to an infrared code SDK. It initializes the
 * SDK, lists brands, and runs an interactive match that offers test keys until one remote is
 * identified. It converts the SDK's key and infrared objects into the app's DeviceKey and
 * DeviceInfrared types, and drives air-conditioner state to produce IR patterns. getTestKey starts
 * or continues a match, then polls mIsSearchKeysWorking until mResultCallback stores mReturnCode,
 * mKkIrKey or mKkRemote and clears the flag; later calls reuse those fields. For air conditioners,
 * getAirRemoteStatus loads a remote into the long-lived mKkAcManager, so it must run for a remote
 * before fetchInfrareds sends keys to it.
 */
package com.huawei.remotecontroller.appfeature;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.android.os.SystemPropertiesEx;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.utils.GlobalUtil;
import com.hzy.tvmao.utils.StringUtil;
import com.seldeno.app.data.IrData;
import com.seldeno.huawei.sdk.match.HuaweiMatch;
import com.seldeno.huawei.sdk.match.bean.KKDeviceBrand;
import com.seldeno.huawei.sdk.match.bean.KKInfrared;
import com.seldeno.huawei.sdk.match.bean.KKIrKey;
import com.seldeno.huawei.sdk.match.bean.KKRemote;
import com.seldeno.sdk.KKMatch;
import com.seldeno.sdk.KKSDK;
import com.seldeno.sdk.interf.IMatchResultCallBack;
import com.seldeno.sdk.interf.ISDKCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * directly call kkcloud interface to provide services
 *
 */
public class RemoteControllerManagerImpl implements IRemoteControllerManager {
    private static final String TAG = "RemoteControllerManagerImpl";

    /**
     * Outcome codes written by mResultCallback and read once by getTestKey, which then resets
     * mReturnCode to -1 so a stale outcome is not reused: PENDING means a new test key is waiting,
     * SUCCESS means a remote was matched, FAIL covers errors and null results.
     */
    private static final int RESULT_CODE_PENDING = 1;

    private static final int RESULT_CODE_SUCCESS = 2;

    private static final int RESULT_CODE_FAIL = 3;

    private static final String COUNTRY_CODE_CN = "CN";

    private static final String COUNTRY_CODE_US = "US";

    private static final String PROPERTY_SHOW_EPG_MENU = "ro.config.show_epg_menu";

    /**
     * Polling interval in milliseconds for the busy-wait in getTestKey while a match request is in
     * flight.
     */
    private static final long CMD_WAIT_BUSY = 100;

    private static final int ORIGIN_ZERO = 0;

    /**
     * Compared against the SDK's raw key fid in saveTestPowerkey, not against the app's
     * KeyCode.POWER_TOGGLE.
     */
    private static final int POWER_TOGGLE = 1;

    private static final int INVALID_NUM = -1;

    private static final int AC_MODE_HEAT = 1;

    private static final int AC_MODE_DRY = 4;

    /**
     * Value getCurTemp is checked against; when it matches, the temperature slot gets -275
     * instead.
     */
    private static final int NEGATIVE_ONE = -1;

    /**
     * Horizontal swing states 0 to 5 are copied one-to-one into status slot 5; any other state
     * becomes 8.
     */
    private static final int SWING_HORIZONTAL_AUTO = 0;

    private static final int SWING_HORIZONTAL_LEFT = 1;

    private static final int SWING_HORIZONTAL_LEFT_MIDDLE = 2;

    private static final int SWING_HORIZONTAL_MIDDLE = 3;

    private static final int SWING_HORIZONTAL_RIGHT_MIDDLE = 4;

    private static final int SWING_HORIZONTAL_RIGHT = 5;

    /**
     * Vertical swing states 0 to 5 are copied one-to-one into status slot 4; any other state
     * becomes 8.
     */
    private static final int SWING_VERTICAL_AUTO = 0;

    private static final int SWING_VERTICAL_UP = 1;

    private static final int SWING_VERTICAL_UP_MIDDLE = 2;

    private static final int SWING_VERTICAL_MIDDLE = 3;

    private static final int SWING_VERTICAL_DOWN_MIDDLE = 4;

    private static final int SWING_VERTICAL_DOWN = 5;

    // status keys: 0 power, 1 temperature, 2 mode, 3 fan speed, 4 vertical wind, 5 horizontal wind
    private static final Map<Integer, Integer> AIR_DEVICE_STATUS_MAP = new HashMap<Integer, Integer>(
            7);

    /**
     * Read once when the class loads, defaulting to true when the property is unset; it decides
     * which country code the SDK gets after a successful init.
     */
    private static final boolean IS_SHOW_EPG = SystemPropertiesEx
            .getBoolean(PROPERTY_SHOW_EPG_MENU, true);

    /**
     * Remote id given to every DeviceKey built here; keys carry their own infrared data or are
     * produced later from the loaded AC remote.
     */
    private static final String DEFAULT_REMOTE_ID = "0";

    /**
     * Remote ids that get special handling: mode-key lookup in getKkIrKey and the up/down wind
     * check in isSupportUpdownWind.
     */
    private static final Integer[] REMOTE_ID_LIST_ARRAY = {5277, 7996};

    private Context mContext;

    /**
     * Reused on every getDeviceBrands call, so a list returned earlier is cleared and refilled by
     * the next call.
     */
    private ArrayList<DeviceBrand> mDeviceBrands = new ArrayList<DeviceBrand>();

    /**
     * Shared buffer: convertKeyFunction fills it for the current test key and hands the same list
     * to KeyFunction, and refreshInfrareds returns or refills it, so either call changes what the
     * other returned.
     */
    private List<DeviceInfrared> mDeviceInfrareds = new ArrayList<DeviceInfrared>();

    /**
     * Holds the infrared of the most recent power-toggle test key; refreshInfrareds returns it for
     * POWER_TOGGLE on non-AC devices.
     */
    private List<DeviceInfrared> mTestPowerKeyInfrareds = new ArrayList<DeviceInfrared>();

    private int mReturnCode = 0;

    //id of the air condition remote currently loaded in mKkAcManager, default value is 0.
    private int mCurrentAirConditionId = 0;

    /**
     * Static, so the total test-key count from the latest match is visible to every instance and
     * to static callers.
     */
    private static int mTotalCount = 0;

    /**
     * Starts true so getTestKey waits; the match callback clears it when a result arrives, and
     * getTestKey sets it back to true before returning so the next request waits again.
     */
    private boolean mIsSearchKeysWorking = true;

    private KKIrKey mKkIrKey = null;

    private KKRemote mKkRemote = null;

    /**
     * Long-lived AC state engine used by getAirRemoteStatus and fetchInfrareds; other methods
     * build short-lived managers instead so they don't disturb the remote loaded here.
     */
    private KKACManagerV2 mKkAcManager = new KKACManagerV2();

    private int mTestKeyRid = 0;//first remote id of the current test key

    /**
     * Init callback used by create; on success it sets the SDK country code and turns debug mode
     * off.
     */
    private ISDKCallback<String> mSdkCallback = new ISDKCallback<String>() {

        @Override
        public void onSuccess(String info) {
            LogUtils.d(TAG, "init success");
            // CN when the EPG property is true (the default), otherwise US.
            if (IS_SHOW_EPG) {
                GlobalUtil.setSettingCountryCode(COUNTRY_CODE_CN);
            } else {
                GlobalUtil.setSettingCountryCode(COUNTRY_CODE_US);
            }
            KKSDK.setDebugMode(false);
        }

        @Override
        public void onFailure(int errorCode, String errorInfo) {
            LogUtils.e(TAG, "init fail info = ", errorInfo);
        }
    };

    /**
     * Receives asynchronous match results; every branch ends by clearing mIsSearchKeysWorking,
     * which releases the polling loop in getTestKey.
     */
    private IMatchResultCallBack mResultCallback = new IMatchResultCallBack() {
        @Override
        public void onFailure(int errCode, String errInfo) {
            LogUtils.i(TAG, "onFailure:get test key fail,the reason is ", errInfo);
            RemoteControllerManagerImpl.this.mReturnCode = RESULT_CODE_FAIL;
            RemoteControllerManagerImpl.this.mIsSearchKeysWorking = false;
        }

        @Override
        public void onTestKey(int testIndex, int totialCount, KKIrKey testKey) {
            if (null != testKey) {
                LogUtils.i(TAG, "onTestKey:get the next test key," + "RemoteIds() = ",
                        testKey.getRemoteIds());

                //the RemoteIds are separated by ',', keep the first one as the test key rid
                saveTestKeyRid(testKey.getRemoteIds());

                setTotalCount(totialCount);
                RemoteControllerManagerImpl.this.mKkIrKey = testKey;
                RemoteControllerManagerImpl.this.mReturnCode = RESULT_CODE_PENDING;
            } else {
                RemoteControllerManagerImpl.this.mReturnCode = RESULT_CODE_FAIL;
            }
            RemoteControllerManagerImpl.this.mIsSearchKeysWorking = false;
        }

        @Override
        public void onSuccess(KKRemote remote) {
            if (null != remote) {
                LogUtils.i(TAG, "onSuccess,get test key onSuccess:remote id= ", remote.getRemoteId());
                RemoteControllerManagerImpl.this.mKkRemote = remote;
                RemoteControllerManagerImpl.this.mReturnCode = RESULT_CODE_SUCCESS;
            } else {
                RemoteControllerManagerImpl.this.mReturnCode = RESULT_CODE_FAIL;
            }
            RemoteControllerManagerImpl.this.mIsSearchKeysWorking = false;
        }
    };

    /**
     * Keeps the first id of a comma-separated list, e.g. " 12,34 " trims to "12,34" and gives 12;
     * an empty input or an unparsable first part leaves mTestKeyRid unchanged.
     */
    private void saveTestKeyRid(String rids) {
        if (TextUtils.isEmpty(rids)) {
            return;
        }

        String[] testKeyRids = rids.trim().split(",");
        try {
            mTestKeyRid = Integer.parseInt(testKeyRids[0]);
        } catch (NumberFormatException numberFormatException) {
            LogUtils.e(TAG, "save saveTestKeyRid numberFormatException");
        }
    }

    public static int getTotalCount() {
        return mTotalCount;
    }

    public static void setTotalCount(int count) {
        mTotalCount = count;
    }

    @Override
    public void create(Context context) {
        if (null == context) {
            return;
        }
        mContext = context;
        KKSDK.init(context, "YOUR_KKSDK_APP_KEY", false, mSdkCallback);
        if (FeatureUtils.getIsUseOnlineData()) {
            KKSDK.setMode(KKSDK.Mode.Online);
        } else {
            KKSDK.setMode(KKSDK.Mode.Offline);
        }
        HuaweiMatch.i().setUseHttps(true);
    }

    @Override
    public void setOnlineMode(boolean onlineMode) {
        if (onlineMode) {
            KKSDK.setMode(KKSDK.Mode.Online);
        } else {
            KKSDK.setMode(KKSDK.Mode.Offline);
        }
    }

    @Override
    public void exit(Context context) {
        LogUtils.d(TAG, "exit");
    }

    /**
     * Static init path that needs no instance; it passes true as the third init argument and its
     * callback only logs, so the country code and debug mode are not set here.
     */
    public static void initKKSdk(Context context) {
        if (null == context) {
            LogUtils.e(TAG, "context is null");
            return;
        }

        LogUtils.i(TAG, "KKSDK init start time = ", System.currentTimeMillis());
        KKSDK.init(context, "YOUR_KKSDK_APP_KEY", true, new ISDKCallback<String>() {

            @Override
            public void onSuccess(String info) {
                LogUtils.i(TAG, "init success");

            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                LogUtils.i(TAG, "init kksdk fail, errorInfo = ", errorInfo);
            }
        });
        LogUtils.i(TAG, "KKSDK init end time = ", System.currentTimeMillis());
    }

    /**
     * Thin static wrappers over the match library; restoreRemotes returns whatever id map the
     * library produces.
     */
    public static byte[] backupRemotes() {
        return HuaweiMatch.i().backupRemotes();
    }

    public static Map<Integer, Integer> restoreRemotes(byte[] remoteBuffer) {
        return HuaweiMatch.i().restoreRemotes(remoteBuffer);
    }

    @Override
    public ArrayList<DeviceBrand> getDeviceBrands(int deviceType) {
        mDeviceBrands.clear();
        if (!FeatureUtils.DEVICE_TYPE_MAP.containsKey(deviceType)) {
            LogUtils.e(TAG, "getDeviceBrands:deviceType is error");
            return mDeviceBrands;
        }
        int brandType = FeatureUtils.DEVICE_TYPE_MAP.get(deviceType);
        ArrayList<KKDeviceBrand> brands = HuaweiMatch.i().getBrands(brandType);
        if (brands == null || brands.isEmpty()) {
            return mDeviceBrands;
        }

        for (KKDeviceBrand brand : brands) {
            if (brand == null) {
                continue;
            }
            // For TV lookups, a brand whose English name equals the literal checked in isHuaweiTv
            // is left out of the result.
            if (isHuaweiTv(deviceType, brand)) {
                continue;
            }
            // The display name in slot 0 depends on the current default locale language.
            String[] names = getDeviceBrandNames(Locale.getDefault().getLanguage(), brand);
            DeviceBrand deviceBrand = new DeviceBrand(String.valueOf(brand.getId()), names);
            mDeviceBrands.add(deviceBrand);
        }
        return mDeviceBrands;
    }

    /**
     * Determine whether the current brand is a Huawei TV and the brand needs to be masked
     * @param deviceType device type; 0 is TV
     * @param deviceBrand brand to check
     * @return true or false
     */
    private boolean isHuaweiTv(int deviceType, KKDeviceBrand deviceBrand) {
        // Only TV lookups are filtered; every other device type keeps all brands.
        if (deviceType != DeviceType.TV) {
            return false;
        }

        return TextUtils.equals("Huawei", deviceBrand.getBrand_name_en());
    }

    /**
     * Fills empty names in a chain: English falls back to pinyin, Chinese to English, Traditional
     * Chinese to Chinese. Slot 0 is the display name, then English, Chinese, Traditional Chinese,
     * pinyin. Example: Chinese "", English "Acme", Traditional "", pinyin "acme" gives Chinese
     * "Acme" and Traditional "Acme", so the array is Acme, Acme, Acme, Acme, acme.
     */
    private String[] getDeviceBrandNames(String language, KKDeviceBrand deviceBrand) {
        if (deviceBrand == null) {
            return new String[0];
        }
        String brandNameCN = deviceBrand.getBrand_name_cn();
        String brandNameEN = deviceBrand.getBrand_name_en();
        String brandNameTW = deviceBrand.getBrand_name_tw();
        String brandPinYin = deviceBrand.getBrand_name_pinyin();

        if (brandNameEN.isEmpty()) {
            brandNameEN = brandPinYin;
        }
        if (brandNameCN.isEmpty()) {
            brandNameCN = brandNameEN;
        }
        if (brandNameTW.isEmpty()) {
            brandNameTW = brandNameCN;
        }

        String[] names = new String[5];

        // The display name is Chinese when the language matches Locale.CHINA's language, otherwise
        // English.
        if (TextUtils.equals(Locale.CHINA.getLanguage(), language)) {
            names[0] = "".equals(brandNameCN) ? brandNameEN : brandNameCN;
        } else {
            names[0] = brandNameEN;
        }

        names[1] = brandNameEN;
        names[2] = brandNameCN;
        names[3] = brandNameTW;
        names[4] = brandPinYin;

        return names;
    }

    @Override
    public int[] getIrCode(int frequency, byte[] hexIrCode) {
        if (hexIrCode == null) {
            return new int[0];
        }
        return KKSDK.getIrCode(hexIrCode);
    }

    @Override
    public byte[] buildIrCode(int frequency, int[] arrayIrCode) {
        if (arrayIrCode == null) {
            return new byte[] {ORIGIN_ZERO};
        }
        return KKSDK.buildIrCode(arrayIrCode);
    }

    @Override
    public TestKeyResult getTestKey(int deviceType, String brandId, DeviceIrMark deviceIrMark,
            boolean reportResult) {
        if (deviceIrMark == null || brandId == null) {
            return new TestKeyResult();
        }
        LogUtils.i(TAG, "getTestKey deviceType = ", deviceType, " isWork = ",
                deviceIrMark.isWork(), " isPressKey = ", reportResult);
        try {
            // When reportResult is true, the user's verdict on the previous test key is reported to
            // continue the current match session. Otherwise a new match is started for the given
            // brand id and the mapped device type.
            if (reportResult) {
                KKMatch.i().reportTestResult(deviceIrMark.isWork(), mResultCallback);
            } else {
                // A non-numeric brandId throws NumberFormatException here; it is caught below, and
                // the code then reads whatever mReturnCode holds.
                HuaweiMatch.i().match(Integer.parseInt(brandId),
                        FeatureUtils.DEVICE_TYPE_MAP.get(deviceType),
                        mResultCallback);
            }

            // Waits for mResultCallback; the loop has no timeout, so it ends only when a callback
            // clears the flag or the thread is interrupted.
            while (mIsSearchKeysWorking) {
                Thread.sleep(CMD_WAIT_BUSY);
            }
        } catch (InterruptedException interruptedException) {
            LogUtils.e(TAG, "getTestKey interruptedException");
        } catch (NumberFormatException numberFormatException) {
            LogUtils.e(TAG, "getTestKey numberFormatException");
        } catch (Exception exception) {
            LogUtils.e(TAG, "getTestKey fail");
        }

        // Re-arm the wait flag before reading the outcome, so the next request blocks until its
        // own callback runs.
        mIsSearchKeysWorking = true;
        TestKeyResult testKeyResult;
        if (mReturnCode == RESULT_CODE_SUCCESS) {
            mReturnCode = -1;
            if (null != mKkRemote) {
                List<DeviceKey> deviceKeyList = getDeviceKeys(deviceType);
                testKeyResult = getTestKeyResult(brandId, deviceKeyList);
            } else {
                // A success with no stored remote is reported the same way as a failure, as 502.
                testKeyResult = new TestKeyResult(502, null, null,
                        ORIGIN_ZERO, 0);
            }
        } else if (mReturnCode == RESULT_CODE_PENDING) {
            mReturnCode = -1;
            // Converts the pending test key, which also refreshes mDeviceInfrareds and possibly
            // mTestPowerKeyInfrareds.
            KeyFunction keyFunction = convertKeyFunction(mKkIrKey);
            testKeyResult = new TestKeyResult(501, keyFunction, null,
                    ORIGIN_ZERO, 0);
        } else {
            mReturnCode = -1;
            // The failure branch puts INVALID_NUM where the other results put ORIGIN_ZERO.
            testKeyResult = new TestKeyResult(502, null, null, INVALID_NUM,
                    ORIGIN_ZERO);
        }

        return testKeyResult;
    }

    /**
     * Builds the success result from mKkRemote: its device id becomes the device id string, its
     * own device type is mapped back to an app type, and its remote id is passed along. No keys
     * means 502.
     */
    private TestKeyResult getTestKeyResult(String brandId, List<DeviceKey> deviceKeys) {
        TestKeyResult testKeyResult;
        if (deviceKeys == null || deviceKeys.isEmpty()) {
            testKeyResult = new TestKeyResult(502, null, null,
                    ORIGIN_ZERO, 0);
        } else {
            // A remote device type with no reverse mapping falls back to UNKNOWN.
            int deviceType = FeatureUtils.DEVICE_TYPE_REVERSE_MAP.containsKey(mKkRemote
                    .getDevicetype()) ? FeatureUtils.DEVICE_TYPE_REVERSE_MAP.get(mKkRemote
                    .getDevicetype()) : DeviceType.UNKNOWN;
            RemoteControllerDevice remoteControllerDevice = new RemoteControllerDevice(
                    String.valueOf(mKkRemote.getDeviceid()), deviceType,
                    mKkRemote.getName(), brandId, deviceKeys);
            testKeyResult = new TestKeyResult(0,
                    null, remoteControllerDevice, ORIGIN_ZERO, mKkRemote.getRemoteId());
        }
        return testKeyResult;
    }

    /**
     * For air conditioners, keys come from FeatureUtils.STATE_NAME_MAP filtered by what the loaded
     * remote supports, and carry no infrared data; other devices convert the remote's own key
     * list.
     */
    private List<DeviceKey> getDeviceKeys(int deviceType) {
        List<DeviceKey> deviceKeys;

        if (deviceType == DeviceType.AIRCONDITION) {
            LogUtils.i(TAG, "getDeviceKeys aircondition device");
            // A temporary manager, so loading this remote does not replace the one loaded in
            // mKkAcManager.
            KKACManagerV2 kkAcManager = new KKACManagerV2();
            kkAcManager.loadRemote(mKkRemote.getDeviceid());
            deviceKeys = new ArrayList<DeviceKey>();
            for (Map.Entry<Integer, String> stateMap : FeatureUtils.STATE_NAME_MAP.entrySet()) {
                int keyId;
                // App key codes that have an SDK equivalent are translated; others are passed to
                // the SDK unchanged.
                if (FeatureUtils.KEY_CODE_MAP.containsKey(stateMap.getKey())) {
                    keyId = FeatureUtils.KEY_CODE_MAP.get(stateMap.getKey());
                } else {
                    keyId = stateMap.getKey();
                }

                // A key id of 0 cannot be checked and is skipped.
                if (keyId == 0) {
                    LogUtils.e(TAG, "getDeviceKeys error keyId = 0");
                    continue;
                }

                if (kkAcManager.hasACKey(keyId)) {
                    // The app state code serves as both the first argument and the key id, and the
                    // infrared is null; AC patterns are produced later by fetchInfrareds.
                    DeviceKey deviceKey = new DeviceKey(stateMap.getKey(),
                            stateMap.getValue(), stateMap.getKey(), DEFAULT_REMOTE_ID,
                            null);
                    deviceKey.setProtocol(0);
                    deviceKeys.add(deviceKey);
                }
            }
            // Pauses the temporary manager once all keys are checked.
            kkAcManager.onPause();
        } else {
            LogUtils.i(TAG, "getDeviceKeys Test other device success");
            List<KKIrKey> kkirkeys = mKkRemote.getKKIrKeys();
            deviceKeys = convertDeviceKeys(kkirkeys);
        }
        return deviceKeys;
    }

    /**
     * Translates the SDK fid to an app key id through the reverse map, falling back to the fid
     * itself. Only the first infrared of the key is used. mDeviceInfrareds is cleared first, so a
     * key without infrareds yields a KeyFunction with an empty list.
     */
    private KeyFunction convertKeyFunction(KKIrKey kkIrKey) {
        KeyFunction testKeyFunction = null;
        if (null != kkIrKey) {
            int keyId;
            if (FeatureUtils.KEY_CODE_REVERSE_MAP.containsKey(kkIrKey.getFid())) {
                keyId = FeatureUtils.KEY_CODE_REVERSE_MAP.get(kkIrKey.getFid());
            } else {
                keyId = kkIrKey.getFid();
            }

            String keyName = kkIrKey.getName();
            LogUtils.i(TAG, "convertKeyFunction Test device Append ,on test key " + "keyId= ",
                    keyId, "keyName = ", keyName);
            mDeviceInfrareds.clear();
            if (kkIrKey.getKKInfrareds() != null && kkIrKey.getKKInfrareds().size() > 0) {
                KKInfrared kkin = kkIrKey.getKKInfrareds().get(0);
                DeviceInfrared deviceInfrared = convertDeviceInfrared(kkin);
                mDeviceInfrareds.add(deviceInfrared);

                //save the test key
                saveTestPowerkey(kkin, kkIrKey.getFid());
            }
            testKeyFunction = new KeyFunction(keyName, keyId, mDeviceInfrareds,
                    ORIGIN_ZERO, "");
        }

        return testKeyFunction;
    }

    /**
     * A toggle key listed in TWO_KEY_CODE_MAP that has more than one infrared becomes two keys;
     * every other key becomes one DeviceKey with its first infrared, or a null infrared when it
     * has none. Null entries are skipped, and a null list gives an empty list.
     */
    private List<DeviceKey> convertDeviceKeys(List<KKIrKey> kkirkeys) {
        List<DeviceKey> deviceKeys = new ArrayList<DeviceKey>();
        if (kkirkeys == null) {
            return deviceKeys;
        }
        LogUtils.i(TAG, "convertDeviceKeys this remote has total = ", kkirkeys.size());
        for (KKIrKey kkirkey : kkirkeys) {
            if (kkirkey == null) {
                continue;
            }
            if (FeatureUtils.TWO_KEY_CODE_MAP.containsKey(kkirkey.getFid())
                    && kkirkey.getKKInfrareds().size() > 1) {
                deviceKeys.addAll(getTwoValueDeviceKeys(kkirkey));
                continue;
            }
            DeviceKey deviceKey;
            int keyId;
            if (FeatureUtils.KEY_CODE_REVERSE_MAP.containsKey(kkirkey.getFid())) {
                keyId = FeatureUtils.KEY_CODE_REVERSE_MAP.get(kkirkey.getFid());
            } else {
                keyId = kkirkey.getFid();
            }
            DeviceInfrared deviceInfrared = kkirkey.getKKInfrareds().size() > 0 ? convertDeviceInfrared(kkirkey
                    .getKKInfrareds().get(0)) : null;
            // The raw SDK fid goes in the first argument and the translated app key id in the
            // third.
            deviceKey = new DeviceKey(kkirkey.getFid(), kkirkey.getName(), keyId,
                    DEFAULT_REMOTE_ID, deviceInfrared);
            deviceKey.setProtocol(0);
            deviceKeys.add(deviceKey);
        }
        return deviceKeys;
    }

    /**
     * Splits a toggle key into two app keys: power toggle becomes POWER_ON from infrared 0 and
     * POWER_OFF from infrared 1, and any other fid becomes PLAY and PAUSE.
     */
    private List<DeviceKey> getTwoValueDeviceKeys(KKIrKey kkirkey) {
        List<DeviceKey> deviceKeys = new ArrayList<DeviceKey>();
        if (kkirkey.getFid() == KkKeyCode.POWER_TOGGLE) {
            deviceKeys.add(getDeviceKey(kkirkey, KeyCode.POWER_ON, 0));
            deviceKeys.add(getDeviceKey(kkirkey, KeyCode.POWER_OFF, 1));
        } else {
            deviceKeys.add(getDeviceKey(kkirkey, KeyCode.PLAY, 0));
            deviceKeys.add(getDeviceKey(kkirkey, KeyCode.PAUSE, 1));
        }
        return deviceKeys;
    }

    /**
     * Returns null when the key has no infrareds or the index is out of range; convertDeviceKeys
     * only calls this after checking there are more than one, so indexes 0 and 1 are in range
     * there.
     */
    private DeviceKey getDeviceKey(KKIrKey kkirkey, int keyId, int infraredIndex) {
        DeviceKey deviceKey = null;
        if (kkirkey.getKKInfrareds() != null && kkirkey.getKKInfrareds().size() > 0) {
            int size = kkirkey.getKKInfrareds().size();
            if (infraredIndex < 0 || infraredIndex >= size) {
                return deviceKey;
            }
            deviceKey = new DeviceKey(kkirkey.getFid(), kkirkey.getName(), keyId,
                    DEFAULT_REMOTE_ID,
                    convertDeviceInfrared(kkirkey.getKKInfrareds().get(infraredIndex)));
            deviceKey.setProtocol(0);
        }
        return deviceKey;
    }

    /**
     * Copies frequency and data into an app DeviceInfrared; a null input gives null.
     */
    private DeviceInfrared convertDeviceInfrared(KKInfrared kkInfrared) {
        DeviceInfrared deviceInfrareInfo = null;
        if (null != kkInfrared) {
            deviceInfrareInfo = new DeviceInfrared();
            deviceInfrareInfo.setFrequency(kkInfrared.getFre());
            deviceInfrareInfo.setDatas(kkInfrared.getData());
        }
        return deviceInfrareInfo;
    }

    @Override
    public List<DeviceInfrared> refreshInfrareds(int deviceType, int keyCode) {
        if (deviceType == DeviceType.AIRCONDITION) {
            mDeviceInfrareds.clear();
            int keyId = FeatureUtils.KEY_CODE_MAP.containsKey(keyCode) ? FeatureUtils.KEY_CODE_MAP
                    .get(keyCode) : keyCode;
            KKIrKey kkirkey = getKkIrKey(keyCode, keyId);
            if (kkirkey != null && kkirkey.getKKInfrareds() != null && kkirkey.getKKInfrareds()
                    .size() > 0) {
                DeviceInfrared deviceInfrared = convertDeviceInfrared(kkirkey.getKKInfrareds().get(
                        0));
                mDeviceInfrareds.add(deviceInfrared);
            }

            return mDeviceInfrareds;
        } else {
            if (keyCode == KeyCode.POWER_TOGGLE) {
                return mTestPowerKeyInfrareds;
            } else {
                return mDeviceInfrareds;
            }
        }
    }

    /**
     * For the mode key on one of the listed remotes (judged by the first id of the last test key),
     * the lookup also passes types 1 and 4, the same values as AC_MODE_HEAT and AC_MODE_DRY; every
     * other case uses the plain lookup.
     */
    private KKIrKey getKkIrKey(int keyCode, int keyId) {
        KKIrKey kkIrKey;

        Set<Integer> rids = new HashSet<Integer>(Arrays.asList(REMOTE_ID_LIST_ARRAY));
        if (keyCode == KeyCode.AIRCONDITION_MODE) {
            if (rids.contains(mTestKeyRid)) {
                Integer[] typeArray = new Integer[] {1, 4};
                final Set<Integer> types = new HashSet<Integer>(Arrays.asList(typeArray));
                kkIrKey = HuaweiMatch.i().getMatchKey2(keyId, types);
            } else {
                kkIrKey = HuaweiMatch.i().getMatchKey(keyId);
            }
        } else {
            kkIrKey = HuaweiMatch.i().getMatchKey(keyId);
        }

        return kkIrKey;
    }

    //keep the infrared of a power test key
    private void saveTestPowerkey(KKInfrared kkInfrared, int fid) {
        // Example: fid 1 with a non-null infrared replaces the saved list with that single
        // infrared; any other fid only logs.
        LogUtils.i(TAG, "saveTestPowerkey: testkey type = ", fid);

        if (fid == POWER_TOGGLE) {
            if (null != kkInfrared) {
                mTestPowerKeyInfrareds.clear();
                DeviceInfrared deviceInfrared = new DeviceInfrared();
                deviceInfrared.setFrequency(kkInfrared.getFre());
                deviceInfrared.setDatas(kkInfrared.getData());

                mTestPowerKeyInfrareds.add(deviceInfrared);
            }
        }
    }

    @Override
    public int[] clipIrData(int[] arrayIRData) {
        if (arrayIRData == null) {
            return new int[] {ORIGIN_ZERO};
        }
        return HuaweiMatch.i().clipIRData(arrayIRData);
    }

    @Override
    public boolean isSupportUpdownWind() {
        if (null == mKkRemote) {
            return false;
        }

        Set<Integer> set = new HashSet<Integer>(Arrays.asList(REMOTE_ID_LIST_ARRAY));
        if (!set.contains(new Integer(mKkRemote.getRemoteId()))) {
            return false;
        }

        KKACManagerV2 kkAcManager = new KKACManagerV2();
        kkAcManager.loadRemote(mKkRemote.getDeviceid());
        return kkAcManager.isUDWindDirectCanControl();
    }

    @Override
    public List<DeviceInfrared> getWindDirectKeyInfraredData() {
        KKACManagerV2 kkAcManager = new KKACManagerV2();
        kkAcManager.loadRemote(mKkRemote.getDeviceid());
        kkAcManager.changeUDFlabellumState();
        kkAcManager.saveRemoteSate(mKkRemote.getDeviceid());

        if (kkAcManager.getCurUDDirectType() == ACStateV2.UDWindDirectType.UDDIRECT_ONLY_FIX) {
            //fixed wind direction
            kkAcManager.changeUDWindDirect();
        } else if (kkAcManager.getCurUDDirectType() == ACStateV2.UDWindDirectType.UDDIRECT_FULL) {
            //Fixed and shake head
            if (kkAcManager.getCurUDDirect() == 0) {
                kkAcManager.setTargetUDWindDirect(1);
            } else {
                kkAcManager.setTargetUDWindDirect(0);
            }
        } else {
            LogUtils.w(TAG, "other error type");
        }

        int[] patternInt = kkAcManager.getACIRPatternIntArray();
        int frequency = kkAcManager.getKeyFrequency();

        List<DeviceInfrared> deviceInfrareds = new ArrayList<DeviceInfrared>();
        DeviceInfrared deviceInfrared = new DeviceInfrared();
        deviceInfrared.setFrequency(frequency);
        // buildIrCode ignores the frequency argument.
        deviceInfrared.setDatas(buildIrCode(frequency, patternInt));
        deviceInfrareds.add(deviceInfrared);

        return deviceInfrareds;
    }

    /**
     * Applies one key press to the state held in mKkAcManager; codes 1205 and 1206 change the
     * left-right and up-down flaps, and unknown codes leave the state unchanged.
     */
    private void changeAirDeviceStatus(int keyCode) {
        switch (keyCode) {
            case KeyCode.POWER_TOGGLE:
                mKkAcManager.changePowerState();
                break;
            case KeyCode.AIRCONDITION_MODE:
                mKkAcManager.changeACModel();
                break;
            case KeyCode.TEMPERATURE_UP:
                mKkAcManager.increaseTmp();
                break;
            case KeyCode.TEMPERATURE_DOWN:
                mKkAcManager.decreaseTmp();
                break;
            case KeyCode.FAN_SPEED:
                mKkAcManager.changeWindSpeed();
                break;
            case 1205:
                mKkAcManager.changeLRFlabellumState();
                break;
            case 1206:
                mKkAcManager.changeUDFlabellumState();
                break;
            default:
                break;
        }
    }

    @Override
    public List<DeviceInfrared> fetchInfrareds(String remoteId, int keyCode) {
        if (mKkAcManager.getIRData() != null) {
            LogUtils.i(TAG, "KK rid = ", mKkAcManager.getIRData().rid);
        }

        if (mKkAcManager.getIRType() == 2) {
            changeAirDeviceStatus(keyCode);
            mKkAcManager.saveRemoteSate(mCurrentAirConditionId);
            return getDeviceInfrareds();
        }

        List<DeviceInfrared> deviceInfrareds = new ArrayList<DeviceInfrared>();
        if (mKkAcManager.getIRType() == 1) {
            int keyId = FeatureUtils.KEY_CODE_MAP.containsKey(keyCode) ? FeatureUtils.KEY_CODE_MAP
                    .get(keyCode) : keyCode;
            IrData.IrKey irkey = mKkAcManager.getWaveFormACPattern(keyId);
            if (mKkAcManager.getIRData() == null) {
                LogUtils.e(TAG, "fetchInfrareds mKkAcManager.getIRData() is null");
                return deviceInfrareds;
            }
            // The frequency is set even when the waveform is missing or its pulse string fails to
            // parse; the infrared is still returned, just without data.
            int frequency = mKkAcManager.getIRData().fre;
            DeviceInfrared deviceInfrared = new DeviceInfrared();
            deviceInfrared.setFrequency(frequency);
            if (irkey != null) {
                try {
                    int[] patternInt = StringUtil.parseIntArray(irkey.pulse);
                    deviceInfrared.setDatas(buildIrCode(frequency, patternInt));
                } catch (NumberFormatException numberFormatException) {
                    LogUtils.e(TAG, "fetchInfrareds numberFormatException");
                }
            }
            deviceInfrareds.add(deviceInfrared);
        } else {
            LogUtils.e(TAG, "fetchInfrareds error : keyCode not found ", keyCode);
        }
        return deviceInfrareds;
    }

    /**
     * Builds one infrared from the manager's current state pattern and key frequency.
     */
    private List<DeviceInfrared> getDeviceInfrareds() {
        int[] patternInt = mKkAcManager.getACIRPatternIntArray();
        int frequency = mKkAcManager.getKeyFrequency();

        List<DeviceInfrared> deviceInfrareds = new ArrayList<DeviceInfrared>();
        DeviceInfrared deviceInfrared = new DeviceInfrared();
        deviceInfrared.setFrequency(frequency);
        deviceInfrared.setDatas(buildIrCode(frequency, patternInt));
        deviceInfrareds.add(deviceInfrared);

        return deviceInfrareds;
    }

    @Override
    public Map<Integer, Integer> getAirRemoteStatus(String remoteId) {
        if (TextUtils.isEmpty(remoteId)) {
            return new HashMap<Integer, Integer>(0);
        }
        int rid = INVALID_NUM;
        try {
            rid = Integer.parseInt(remoteId);
        } catch (NumberFormatException numberFormatException) {
            LogUtils.e(TAG, "getAirRemoteStatus numberFormatException");
        }

        if (mCurrentAirConditionId != rid) {
            LogUtils.i(TAG, "getAirRemoteStatus id = ", rid);
            if (mKkAcManager.loadRemote(rid)) {
                mCurrentAirConditionId = rid;
            } else {
                return new HashMap<Integer, Integer>(0);
            }
        }

        // Type 2 rebuilds the map from live state: power, mode with temperature, fan speed,
        // vertical and horizontal swing.
        if (mKkAcManager.getIRType() == 2) {
            AIR_DEVICE_STATUS_MAP.clear();
            dealAirPowerStatus();
            dealAirModeType();
            dealAirFanSpeed();
            dealAirVerticalWind();
            dealAirHorizontalWind();
        } else if (mKkAcManager.getIRType() == 1) {
            LogUtils.i(TAG, "getAirRemoteStatus getIRType = Device.IRCODE_TYPE_WAVEFORM");
            // Type 1 gets fixed values: power 0, mode 8, temperature -275, fan 4, and 6 for both
            // swing slots.
            AIR_DEVICE_STATUS_MAP.clear();
            AIR_DEVICE_STATUS_MAP.put(0, 0);
            AIR_DEVICE_STATUS_MAP.put(2, 8);
            AIR_DEVICE_STATUS_MAP.put(1, -275);
            AIR_DEVICE_STATUS_MAP.put(3, 4);
            AIR_DEVICE_STATUS_MAP.put(4, 6);
            AIR_DEVICE_STATUS_MAP.put(5, 6);
        } else {
            // For other types the map is not cleared, so the previous contents are returned.
            LogUtils.e(TAG, "getAirRemoteStatus invalid type = ", mKkAcManager.getIRType());
        }

        return AIR_DEVICE_STATUS_MAP;
    }

    @Override
    public void clearAirRemoteStatus(String remoteId) {
    }

    private void dealAirHorizontalWind() {
        switch (mKkAcManager.getLRFlabellumState()) {
            case SWING_HORIZONTAL_AUTO:
                AIR_DEVICE_STATUS_MAP.put(5, 0);
                break;
            case SWING_HORIZONTAL_LEFT:
                AIR_DEVICE_STATUS_MAP.put(5, 1);
                break;
            case SWING_HORIZONTAL_LEFT_MIDDLE:
                AIR_DEVICE_STATUS_MAP.put(5, 2);
                break;
            case SWING_HORIZONTAL_MIDDLE:
                AIR_DEVICE_STATUS_MAP.put(5, 3);
                break;
            case SWING_HORIZONTAL_RIGHT_MIDDLE:
                AIR_DEVICE_STATUS_MAP.put(5, 4);
                break;
            case SWING_HORIZONTAL_RIGHT:
                AIR_DEVICE_STATUS_MAP.put(5, 5);
                break;
            default:
                AIR_DEVICE_STATUS_MAP.put(5, 8);
                break;
        }
        LogUtils.e(TAG, "dealAirHorizontalWind state = ", mKkAcManager
                .getLRFlabellumState());
    }

    /**
     * The fan slot is written only when wind speed is controllable; otherwise key 3 is absent
     * after the clear. Speeds 0 to 3 map to themselves, anything else to 0.
     */
    private void dealAirFanSpeed() {
        if (mKkAcManager.isWindSpeedCanControl()) {
            switch (mKkAcManager.getCurWindSpeed()) {
                case 0:
                    AIR_DEVICE_STATUS_MAP.put(3, 0);
                    break;
                case 1:
                    AIR_DEVICE_STATUS_MAP.put(3, 1);
                    break;
                case 2:
                    AIR_DEVICE_STATUS_MAP.put(3, 2);
                    break;
                case 3:
                    AIR_DEVICE_STATUS_MAP.put(3, 3);
                    break;
                default:
                    AIR_DEVICE_STATUS_MAP.put(3, 0);
                    break;
            }
        }
    }

    /**
     * SDK mode 0 maps to 1, 1 to 2, 3 to 4 and 4 to 3; any other mode, including 2, becomes 0 with
     * temperature -275. In the listed modes the temperature is the current one, or -275 when
     * getCurTemp returns -1.
     */
    private void dealAirModeType() {
        switch (mKkAcManager.getCurModelType()) {
            case 0:
                AIR_DEVICE_STATUS_MAP.put(2, 1);
                if (mKkAcManager.getCurTemp() == NEGATIVE_ONE) {
                    LogUtils.e(TAG, "dealAirModeType,AC_MODE_COOL getCurTemp invalid");
                    AIR_DEVICE_STATUS_MAP.put(1, -275);
                } else {
                    AIR_DEVICE_STATUS_MAP.put(1, mKkAcManager.getCurTemp());
                }
                break;
            case 1:
                AIR_DEVICE_STATUS_MAP.put(2, 2);
                if (mKkAcManager.getCurTemp() == NEGATIVE_ONE) {
                    LogUtils.e(TAG, "dealAirModeType,AC_MODE_HEAT getCurTemp invalid");
                    AIR_DEVICE_STATUS_MAP.put(1, -275);
                } else {
                    AIR_DEVICE_STATUS_MAP.put(1, mKkAcManager.getCurTemp());
                }
                break;
            case 3:
                AIR_DEVICE_STATUS_MAP.put(2, 4);
                if (mKkAcManager.getCurTemp() == NEGATIVE_ONE) {
                    LogUtils.e(TAG, "dealAirModeType,AC_MODE_FAN getCurTemp invalid");
                    AIR_DEVICE_STATUS_MAP.put(1, -275);
                } else {
                    AIR_DEVICE_STATUS_MAP.put(1, mKkAcManager.getCurTemp());
                }
                break;
            case 4:
                AIR_DEVICE_STATUS_MAP.put(2, 3);
                if (mKkAcManager.getCurTemp() == NEGATIVE_ONE) {
                    LogUtils.e(TAG, "dealAirModeType,AC_MODE_DRY getCurTemp invalid");
                    AIR_DEVICE_STATUS_MAP.put(1, -275);
                } else {
                    AIR_DEVICE_STATUS_MAP.put(1, mKkAcManager.getCurTemp());
                }
                break;
            default:
                LogUtils.e(TAG, "dealAirModeType,default invalid");
                AIR_DEVICE_STATUS_MAP.put(2, 0);
                AIR_DEVICE_STATUS_MAP.put(1, -275);
                break;
        }
    }

    private void dealAirPowerStatus() {
        int powerState = mKkAcManager.getPowerState();
        // The AC manager reports 0 for on and 1 for off (KKACManagerV2.getPowerState); the map
        // reports 1 for on and 0 for off.
        if (powerState == 0) {
            AIR_DEVICE_STATUS_MAP.put(0, 1);
        } else {
            AIR_DEVICE_STATUS_MAP.put(0, 0);
        }
    }

    /**
     * Vertical swing state goes to slot 4, with the same 0 to 5 mapping and 8 fallback as the
     * horizontal swing.
     */
    private void dealAirVerticalWind() {
        switch (mKkAcManager.getUDFlabellumState()) {
            case SWING_VERTICAL_AUTO:
                AIR_DEVICE_STATUS_MAP.put(4, 0);
                break;
            case SWING_VERTICAL_UP:
                AIR_DEVICE_STATUS_MAP.put(4, 1);
                break;
            case SWING_VERTICAL_UP_MIDDLE:
                AIR_DEVICE_STATUS_MAP.put(4, 2);
                break;
            case SWING_VERTICAL_MIDDLE:
                AIR_DEVICE_STATUS_MAP.put(4, 3);
                break;
            case SWING_VERTICAL_DOWN_MIDDLE:
                AIR_DEVICE_STATUS_MAP.put(4, 4);
                break;
            case SWING_VERTICAL_DOWN:
                AIR_DEVICE_STATUS_MAP.put(4, 5);
                break;
            default:
                AIR_DEVICE_STATUS_MAP.put(4, 8);
                break;
        }
        LogUtils.e(TAG, "dealAirVerticalWind state = ", mKkAcManager
                .getUDFlabellumState());
    }
}
