/*
 * Drives the setup of infrared remote controllers as one shared instance. It gets brands, test
 * keys and infrared codes from a remote controller manager and stores devices and keys through a
 * content provider. It also starts and stops test sending and infrared learning. State flows
 * between calls through instance fields: mDeviceType is set by getBrands and checked by
 * saveDevice, and mCreateTime is set by each info-row insert and then stamped on that device's key
 * rows. mFrequency and mDatas hold the last infrared data that setIrdatas loaded, and
 * mLastResultCode holds the outcome code of the latest operation.
 */
package com.huawei.android.remotecontroller.wrapper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.util.Command;
import com.huawei.android.remotecontroller.util.InfraredManager;
import com.huawei.android.remotecontroller.util.PreferencesHelper;
import com.huawei.android.remotecontroller.util.SendManager;
import com.huawei.remotecontroller.appfeature.DeviceBrand;
import com.huawei.remotecontroller.appfeature.DeviceInfrared;
import com.huawei.remotecontroller.appfeature.DeviceIrMark;
import com.huawei.remotecontroller.appfeature.DeviceKey;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.IRemoteControllerManager;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.RemoteControllerDevice;
import com.huawei.remotecontroller.appfeature.TestKeyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SetupWizard
{
    /**
     * Upper bound that isReachMaxDeviceCount compares the cached device list against.
     */
    private static final int MAX_DEVICE_COUNT = 10;

    /**
     * Exposed only through getMaxLearnKeyCount; nothing in this class enforces it.
     */
    private static final int MAX_OTHERLEARN_KEYCOUNT = 80;

    private static final String TAG = "SetupWizard";

    /**
     * Lazily created by getInstance; volatile so that a thread passing the unlocked null check
     * sees a fully built instance.
     */
    public static volatile SetupWizard sSetupWizard = null;

    /**
     * Millisecond timestamp string written by the insertKeyToRemoteInfoDb overloads, then used by
     * insertKeyToRemoteKeysDb and updateRemoteKeysDb to tie key rows to that info row, so an info
     * insert must come first.
     */
    public String mCreateTime;

    /**
     * Set only by getBrands; saveDevice(TestKeyResult, String) validates this value, so getBrands
     * must run before that save.
     */
    public int mDeviceType = DeviceType.UNKNOWN;

    // used to save Infrared dataCode about Learning
    public byte[] mDatas;

    /**
     * Filled together with mDatas by setIrdatas or setLearnDatas; both keep their old values when
     * a lookup finds no row.
     */
    public int mFrequency;

    /**
     * Read once when the class is initialised, so every method here talks to the same manager
     * instance.
     */
    public static IRemoteControllerManager sRemoteControllerManager =
            RemoteControllerApplication.getRemoteControllerManager();

    // return the result code of operation
    public int mLastResultCode;

    // check name of device
    public static boolean isValidName(String name)
    {
        // Only null is rejected; an empty name passes here.
        return (name != null);
    }

    // check id of device
    public static boolean isValidDeviceId(String deviceId)
    {
        // Only null is rejected, so callers that need a non-empty id check it themselves, as
        // saveDevice(String, String, int) does.
        return (deviceId != null);
    }

    public static SetupWizard getInstance()
    {
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads that both saw null from creating two instances.
        if (sSetupWizard == null)
        {
            synchronized (SetupWizard.class)
            {
                if (sSetupWizard == null)
                {
                    sSetupWizard = new SetupWizard();
                }
            }
        }
        return sSetupWizard;
    }

    public static int getMaxDeviceCount()
    {
        return MAX_DEVICE_COUNT;
    }

    public static boolean isReachMaxDeviceCount()
    {
        List<RemoteController> deviceList = DevicesCache.getDevices();
        // A missing device list counts as zero devices, so the limit is not reached.
        if (deviceList == null)
        {
            return false;
        }
        // With 10 cached devices this is already true, so no eleventh device may be added.
        return (deviceList.size() >= getMaxDeviceCount());
    }

    public static int getMaxLearnKeyCount()
    {
        return MAX_OTHERLEARN_KEYCOUNT;
    }

    // check TestKeyResult if valid
    public final boolean isValidResult(TestKeyResult result)
    {
        // A result code of 0 marks a successful test key; a null result is treated as a failure.
        return (result != null) && (result.getResult() == 0);
    }

    // fetch infrareds for testing
    public List<DeviceInfrared> fetchInfrareds(String type, int index)
    {
        // 1 check valid
        if (TextUtils.isEmpty(type))
        {
            // Returns a new empty list instead of null, so callers can iterate without a null
            // check.
            return new ArrayList<DeviceInfrared>(0);
        }
        return sRemoteControllerManager.fetchInfrareds(type, index);
    }

    public static Map<Integer, Integer> getAirRemoteStatus(String key)
    {
        return sRemoteControllerManager.getAirRemoteStatus(key);
    }

    public void clearAirRemoteStatus(String key)
    {
        if (TextUtils.isEmpty(key))
        {
            return;
        }
        sRemoteControllerManager.clearAirRemoteStatus(key);
    }

    public void doneStateChangeListener(Command command)
    {
        if (command == null || command.getStateChangeListener() == null)
        {
            LogUtils.e(TAG, "doneStateChangeListener() fail");
            return;
        }
        // Reads the current air-conditioner status map keyed by the command's remote controller id
        // and hands it to the listener with a null second argument.
        Map<Integer, Integer> statusMap = getAirRemoteStatus(command.getRemoteController().getId());
        command.getStateChangeListener().onStateChange(statusMap, null);
    }

    public List<DeviceBrand> getBrands(int deviceType)
    {
        ArrayList<DeviceBrand> deviceList = sRemoteControllerManager.getDeviceBrands(deviceType);
        // Remembers the chosen type for the later validity check in saveDevice(TestKeyResult,
        // String).
        mDeviceType = deviceType;
        mLastResultCode = 0;
        return deviceList;
    }

    public TestKeyResult getTestKey(int deviceType, String brandId, DeviceIrMark deviceIrMark, boolean reportResult)
    {
        TestKeyResult backupData = null;
        // 1 check valid
        if (!DeviceType.isValid(deviceType))
        {
            // An invalid type returns null without calling the manager, and saveBackupData is
            // skipped.
            mLastResultCode = 301;
            return backupData;
        }

        backupData = sRemoteControllerManager.getTestKey(deviceType, brandId, deviceIrMark, reportResult);
        mLastResultCode = 0;
        // Only air-conditioner results replace mBackupData; for other types the previous backup
        // stays in place.
        saveBackupData(backupData, deviceType);

        return backupData;
    }

    public List<DeviceInfrared> refreshInfrareds(int deviceType, int keyType)
    {
        List<DeviceInfrared> infrareds = sRemoteControllerManager.refreshInfrareds(deviceType, keyType);

        LogUtils.i(TAG, "refreshInfrareds = ", infrareds.size());
        return infrareds;
    }

    public final void insertKeyToRemoteInfoDb(RemoteControllerDevice remoteControllerDevice, String deviceName)
    {
        if (remoteControllerDevice == null)
        {
            return;
        }
        // Writes the info row first because that call sets mCreateTime, which
        // insertKeyToRemoteKeysDb then uses to link each key row to this device.
        String deviceid = remoteControllerDevice.getId();
        int devicetype = remoteControllerDevice.getType();
        String brandId = remoteControllerDevice.getBrandId();

        insertKeyToRemoteInfoDb(deviceid, devicetype, deviceName, brandId);

        List<DeviceKey> deviceKeyList = remoteControllerDevice.getDeviceKeys();

        insertKeyToRemoteKeysDb(deviceid, deviceKeyList);
    }

    public final void insertKeyToRemoteInfoDb(String deviceid, int devicetype, String deviceName, String brandId)
    {

        // Null arguments are left out of the row, so those columns take whatever default the
        // provider gives them.
        ContentValues values = new ContentValues();
        if (deviceid != null)
        {
            values.put("device_id", deviceid);
        }
        values.put("device_type", devicetype);
        if (deviceName != null)
        {
            values.put("device_name", deviceName);
        }
        if (brandId != null)
        {
            values.put("brand_id", brandId);
        }
        // The same timestamp string goes into the row and into mCreateTime, so later key inserts
        // can match it through device_create_time.
        mCreateTime = String.valueOf(System.currentTimeMillis());
        values.put("create_time", mCreateTime);
        DbOperationUtil.getInstance().insert(RemoteControllerDb.getUriOfRemoteInfo(), values);
    }

    public final void insertKeyToRemoteInfoDb(String deviceId, String deviceName, int deviceType)
    {
        // Same as the four-argument overload, but no brand_id column is written.
        ContentValues values = new ContentValues();
        if (deviceId != null)
        {
            values.put("device_id", deviceId);
        }

        values.put("device_type", deviceType);

        if (deviceName != null)
        {
            values.put("device_name", deviceName);
        }

        // Replaces mCreateTime; updateRemoteKeysDb, which saveDevice(String, String, int) calls
        // next, relies on this new value.
        mCreateTime = String.valueOf(System.currentTimeMillis());
        values.put("create_time", mCreateTime);
        DbOperationUtil.getInstance().insert(RemoteControllerDb.getUriOfRemoteInfo(), values);
    }

    public final void insertKeyToRemoteKeysDb(String deviceId, List<DeviceKey> deviceKeys)
    {
        ContentValues values = null;
        Cursor cursor = null;
        try
        {
            // Checks whether key rows already exist for the current mCreateTime; keys are inserted
            // only when none do, so calling this twice for the same info row does not duplicate
            // keys.
            cursor =
                    DbOperationUtil.getInstance().query(
                            RemoteControllerDb.getUriOfRemoteKeys(),
                            new String[]
                            {
                                    "key_id",
                                    "key_type",
                                    "key_name",
                                    "select_status", "key_expandlearn" },
                            "device_create_time = ? ",
                            new String[]
                            { mCreateTime });
            if ((cursor == null) || (cursor.getCount() <= 0))
            {
                // Null entries are skipped; deviceKeys itself must be non-null, since only
                // SQLException is caught here.
                for (DeviceKey deviceKey : deviceKeys)
                {
                    if (deviceKey == null)
                    {
                        continue;
                    }
                    values = new ContentValues();
                    values.put("device_id", deviceId);
                    values.put("key_name", deviceKey.getName());
                    // Downloaded keys store their type as both key_id and key_type; setIrdatas
                    // treats rows where the two match as holding the key's own infrared data.
                    values.put("key_id", deviceKey.getType());

                    values.put("key_type", deviceKey.getType());

                    DeviceInfrared deviceInfrared = deviceKey.getDeviceInfrareds();
                    // With no infrared data the row is still inserted, but without frequency, data
                    // or mark columns.
                    if (deviceInfrared == null)
                    {
                        LogUtils.i(TAG, "getDeviceInfrareds is null,deviceTypeId = ", deviceId);
                    }
                    else
                    {
                        values.put("key_freq", deviceInfrared.getFrequency());
                        values.put("key_data", deviceInfrared.getDatas());
                        values.put("key_mark", deviceInfrared.getMark());
                    }
                    values.put("key_protocol", deviceKey.getProtocol());
                    values.put("device_create_time", mCreateTime);

                    DbOperationUtil.getInstance().insert(RemoteControllerDb.getUriOfRemoteKeys(), values);
                }
            }
        }
        catch (SQLException e)
        {
            // A database error stops the loop, so rows inserted before it stay in place.
            LogUtils.e(TAG, "insertKeyToRemoteKeysDb exception");
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

    }

    public final void updateRemoteKeysDb(String deviceId)
    {
        ContentValues values = null;
        Cursor cursor = null;
        try
        {
            // Finds this device's key rows stored with an empty create time, which insertKey
            // writes for temporary devices.
            cursor =
                    DbOperationUtil.getInstance().query(
                            RemoteControllerDb.getUriOfRemoteKeys(),
                            new String[]
                            {
                                    "device_create_time",
                                    "key_id", "key_type",
                                    "key_name" },
                            "device_id = ? and device_create_time = ?",
                            new String[]
                            { deviceId, "" });
            values = new ContentValues();
            if ((cursor != null) && (cursor.getCount() > 0))
            {
                while (cursor.moveToNext())
                {
                    // Stamps the matching rows with the mCreateTime just set by
                    // insertKeyToRemoteInfoDb, linking keys learned on the temporary device to the
                    // saved device.
                    values.put("device_create_time", mCreateTime);
                    DbOperationUtil.getInstance().update(
                            RemoteControllerDb.getUriOfRemoteKeys(),
                            values,
                            "device_id = ? and device_create_time = ?",
                            new String[]
                            { deviceId, "" });
                }
            }
        }
        catch (SQLException e)
        {
            LogUtils.e(TAG, "updateRemoteKeysDb exception");
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    public boolean isKeyCodeSupport(RemoteController remoteController, int keyType)
    {
        if (remoteController == null)
        {
            return false;
        }
        boolean isKeyCodeSupport = false;
        Cursor cursor = null;
        try
        {
            // A key counts as supported only if a row matches the controller id, its create time
            // and key_id equal to keyType; any database error reports it as unsupported.
            cursor =
                    DbOperationUtil.getInstance().query(
                            RemoteControllerDb.getUriOfRemoteKeys(),
                            new String[]
                            { "key_id" },
                            "device_id = ? and device_create_time = ? and key_id = ?",
                            new String[]
                            { remoteController.getId(), remoteController.getCreateTime(), String.valueOf(keyType) });
            if (cursor == null)
            {
                return false;
            }
            int count = cursor.getCount();
            if (count > 0)
            {
                isKeyCodeSupport = true;
            }
            else
            {
                isKeyCodeSupport = false;
            }
        }
        catch (SQLException e)
        {
            isKeyCodeSupport = false;
            LogUtils.e(TAG, "isKeyCodeSupport exception");
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return isKeyCodeSupport;
    }

    /**
     * get Frequency for uplinklearn.
     * 
     * @return Frequency
     */
    public int getFrequency()
    {
        return mFrequency;
    }

    /**
     * get KeyDatas for uplinklearn.
     * 
     * @return KeyDatas
     */
    public byte[] getKeyDatas()
    {
        if (mDatas != null)
        {
            return mDatas.clone();
        }
        return null;
    }

    /**
     * get LearnDatas for otherlearn
     * 
     * @param remoteController
     * @param keyType
     */
    public final void setLearnDatas(RemoteController remoteController, int keyType)
    {
        // Expects a non-null remoteController, which setIrdatas checks before delegating here.
        Cursor cursor = null;
        try
        {
            // This selection matches rows of this device with key_type keyType and key_id 0, or
            // rows of this device whose key_id equals keyType.
            cursor =
                    DbOperationUtil.getInstance().query(
                            RemoteControllerDb.getUriOfRemoteKeys(),
                            new String[]
                            { "key_freq", "key_data" },
                            "device_id = ? and ((key_type = ? and key_id=?) or key_id=?)",
                            new String[]
                            { String.valueOf(remoteController.getId()), String.valueOf(keyType), String.valueOf(0),
                                    String.valueOf(keyType) });
            // Only the first matching row is used, whichever of the two selection branches matched
            // it.
            if (cursor != null && cursor.moveToNext())
            {
                mFrequency = cursor.getInt(0);
                mDatas = cursor.getBlob(1);
                LogUtils.d(TAG, "getIrdata isLearnedKey: mFrequency = ", mFrequency, "mDatas = ",
                        String.valueOf(mDatas));
            }
        }
        catch (SQLException e)
        {
            LogUtils.e(TAG, "setLearnDatas exception");
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * load saved IR data by key type.
     * 
     * @param remoteController
     * @param keyType
     */
    public void setIrdatas(RemoteController remoteController, int keyType)
    {
        if (remoteController == null)
        {
            return;
        }
        // Keys that KeyCode reports as learned are loaded by setLearnDatas, which also accepts
        // rows with key_id 0.
        if (KeyCode.isLeanredKey(keyType))
        {
            setLearnDatas(remoteController, keyType);
            return;
        }
        Cursor cursor = null;
        try
        {
            cursor =
                    DbOperationUtil.getInstance().query(
                            RemoteControllerDb.getUriOfRemoteKeys(),
                            new String[]
                            { "key_id",
                                    "key_type",
                                    "key_freq",
                                    "key_data" },
                            "device_id = ? and key_id=?",
                            new String[]
                            { String.valueOf(remoteController.getId()), String.valueOf(keyType) });
            // Every matching row is visited, so when several match, the last one found sets
            // mFrequency and mDatas.
            while ((cursor != null) && (cursor.moveToNext()))
            {
                int ktype = cursor.getInt(1);
                int kcode = cursor.getInt(0);
                // A row whose key_type differs from its key_id maps this key to a learned one. For
                // example, insertLearnKeyToDb(device, 5, 12, ...) writes a row with key_id 5 and
                // key_type 12, plus a data row with key_id 0 and key_type 12; asking for key 5
                // finds ktype 12 and loads that data row.
                if (ktype == kcode)
                {
                    mFrequency = cursor.getInt(2);
                    mDatas = cursor.getBlob(3);
                    LogUtils.d(TAG, "getIrdata mFrequency = ", mFrequency, "mDatas =",
                            String.valueOf(mDatas));
                }
                else
                {
                    // The learned data is read through a second cursor, so the while loop keeps
                    // iterating the first result set.
                    Cursor learnCursor =
                            DbOperationUtil.getInstance().query(
                                    RemoteControllerDb.getUriOfRemoteKeys(),
                                    new String[]
                                    { "key_freq", "key_data" },
                                    "device_id=? and key_type=? and key_id=?",
                                    new String[]
                                    { String.valueOf(remoteController.getId()), String.valueOf(ktype),
                                            String.valueOf(0) });
                    try
                    {
                        if (learnCursor != null && learnCursor.moveToNext())
                        {
                            mFrequency = learnCursor.getInt(0);
                            mDatas = learnCursor.getBlob(1);
                            LogUtils.d(TAG, "getIrdata mFrequency = ", mFrequency, "mDatas =",
                                    String.valueOf(mDatas));
                        }
                    }
                    finally
                    {
                        if (learnCursor != null)
                        {
                            learnCursor.close();
                        }
                    }
                }
            }

        }
        catch (ClassCastException | ArrayIndexOutOfBoundsException | SQLException | IllegalStateException e)
        {
            LogUtils.e(TAG, "appear Exception, obtain data fail");
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    // save remote controller device
    public SetupResult saveDevice(TestKeyResult result, String name)
    {
        SetupResult setupResult = null;
        // Missing input gives a SetupResult with code -1 and an empty id, and mLastResultCode is
        // left unchanged.
        if (result == null || TextUtils.isEmpty(name))
        {
            setupResult = new SetupResult(-1, "");
            return setupResult;
        }
        // 1 check valid
        if (!DeviceType.isValid(mDeviceType))
        {
            // mDeviceType comes from the last getBrands call; when it fails validation this
            // returns null, not a SetupResult.
            mLastResultCode = 301;
            return null;
        }
        // 2 check testKeyResult if valid
        boolean isValidTestKeyResult = isValidResult(result);
        // The TestKeyResult must carry result code 0; otherwise nothing is saved, 601 is recorded
        // and null is returned.
        if (isValidTestKeyResult)
        {
            // 3 check name if valid
            if (!isValidName(name))
            {
                mLastResultCode = 606;
                return null;
            }
            // 4 save data
            insertKeyToRemoteInfoDb(result.getRemote(), name);
            saveRemoteId(result.getRemote(), result.getRemoteId());
            // When the result has no remote device, no rows are written, but the method still
            // records 0 and returns null.
            if (result.getRemote() != null)
            {
                setupResult = new SetupResult(0, result.getRemote().getId());

            }
            mLastResultCode = 0;
        }
        else
        {
            // A failed test key returns null, so callers must read mLastResultCode to tell this
            // case from success.
            mLastResultCode = 601;
        }
        return setupResult;
    }

    public final void saveRemoteId(RemoteControllerDevice remoteControllerDevice, int remoteId)
    {
        if (remoteControllerDevice == null)
        {
            LogUtils.w(TAG, "remoteControllerDevice is null");
            return;
        }
        // Persists the manager's numeric remote id in preferences under the device id string.
        PreferencesHelper.syncSaveInt(remoteControllerDevice.getId(), remoteId);
    }

    // save remote controller device
    public SetupResult saveDevice(String deviceId, String name, int deviceType)
    {
        SetupResult setupResult = null;
        // Empty id or name returns code -1 without touching the database.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(name))
        {
            setupResult = new SetupResult(-1, "");
            return setupResult;
        }

        // check deviceId if valid
        boolean isValidDevice = isValidDeviceId(deviceId);

        if (isValidDevice)
        {
            // The info insert must come before updateRemoteKeysDb, because it sets the mCreateTime
            // that the update writes onto the key rows.
            insertKeyToRemoteInfoDb(deviceId, name, deviceType);
            updateRemoteKeysDb(deviceId);
            setupResult = new SetupResult(0, deviceId);
        }
        else
        {
            mLastResultCode = 906;
            setupResult = new SetupResult(906, "NO WORK");
        }

        return setupResult;
    }

    // start Test
    public int startTestCommand(List<DeviceInfrared> lists)
    {
        // A null list starts nothing and returns the previous mLastResultCode unchanged.
        if (lists == null)
        {
            LogUtils.w(TAG, "startTestCommand infrareds is null");
            return mLastResultCode;
        }
        // Sending runs on a thread managed by SendManager; stopTestCommand ends it.
        SendManager.getSingleton().startThread(lists);
        mLastResultCode = 0;
        return mLastResultCode;
    }

    // stop Test
    public int stopTestCommand()
    {
        SendManager.getSingleton().stopThread();
        mLastResultCode = 0;
        return mLastResultCode;
    }

    public String createTemporaryDevice(int deviceType)
    {
        // An invalid type yields the string "0" and code 301; otherwise the current time in
        // milliseconds becomes the temporary device id.
        long id = 0;
        // 1 check valid
        if (!DeviceType.isValid(deviceType))
        {
            mLastResultCode = 301;
        }
        else
        {
            id = System.currentTimeMillis();
            mLastResultCode = 0;
        }
        return String.valueOf(id);
    }

    // start Learning
    public int startLearning()
    {
        // Learning outcomes map to 0 on success and 903 on failure; stopLearning and
        // getLearningStatus use the same two codes.
        if (InfraredManager.getSingleton().startLearning())
        {
            mLastResultCode = 0;
        }
        else
        {
            mLastResultCode = 903;
        }
        return mLastResultCode;
    }

    // stop Learning
    public int stopLearning()
    {
        if (InfraredManager.getSingleton().stopLearning())
        {
            mLastResultCode = 0;
        }
        else
        {
            mLastResultCode = 903;
        }
        return mLastResultCode;
    }

    public boolean getLearningStatus()
    {
        // A false status from the infrared manager is recorded as 903.
        boolean ret = InfraredManager.getSingleton().getLearningStatus();
        if (ret)
        {
            mLastResultCode = 0;
            return true;
        }
        else
        {
            mLastResultCode = 903;
            return false;
        }
    }

    public int readIrFrequency()
    {
        return InfraredManager.getSingleton().readIrFrequency();
    }

    public int[] readIrCode()
    {
        // Raw codes read from the infrared hardware pass through the manager's clipIrData before
        // they are returned.
        int[] datas = InfraredManager.getSingleton().readIrCode();
        return sRemoteControllerManager.clipIrData(datas);
    }

    /**
     * Converts a stored frequency and byte payload into an int pattern through the manager;
     * buildIrCode does the reverse.
     */
    public int[] getIrCode(int frequency, byte[] keyInfo)
    {
        return sRemoteControllerManager.getIrCode(frequency, keyInfo);
    }

    public byte[] buildIrCode(int frequency, int[] keyInfo)
    {
        return sRemoteControllerManager.buildIrCode(frequency, keyInfo);
    }

    /**
     * Carries a device id, its create time and a name into the key-writing methods; insertKey and
     * insertLearnKeyToDb store this name as key_name.
     */
    public static class Device
    {
        public String deviceId;

        public String deviceCreateTime;

        public String name;

        public Device(String pdeviceId,
                String pdeviceCreateTime,
                String pname)
        {
            deviceId = pdeviceId;
            deviceCreateTime = pdeviceCreateTime;
            name = pname;
        }
    }

    public final void insertKey(Device device, int keyType, int currentKeyType)
    {
        String deviceId = device.deviceId;
        String deviceCreateTime = device.deviceCreateTime;

        // A keyType of -1 marks an expanded key, which gets no mapping row; insertLearnKeyToDb
        // then writes only the learned data row.
        if (keyType == -1)
        {
            return;
        }
        Cursor cursor = null;
        int currentLearnKeyNum = 0;
        try
        {
            // Counts existing rows with key_id keyType for this device and create time, to choose
            // between insert and update.
            cursor =
                    DbOperationUtil.getInstance().query(
                            RemoteControllerDb.getUriOfRemoteKeys(),
                            new String[]
                            { "key_type" },
                            "device_id = ? and device_create_time = ? and key_id = ?",
                            new String[]
                            { deviceId, deviceCreateTime, String.valueOf(keyType) });

            if (cursor != null)
            {
                while (cursor.moveToNext())
                {
                    ++currentLearnKeyNum;
                }
                cursor.close();
            }
        }
        catch (SQLException e)
        {
            LogUtils.e(TAG, "insertKey exception");
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        LogUtils.d(TAG, "insertLearnKeyToDb currentLearnNum = ", currentLearnKeyNum);
        String keyName = device.name;
        if (currentLearnKeyNum == 0)
        {
            ContentValues values = new ContentValues();
            if (deviceId != null)
            {
                values.put("device_id", deviceId);
                // Temporary devices get an empty create time, which updateRemoteKeysDb later
                // replaces once the device is saved.
                deviceCreateTime =
                        DevicesCache.isTemporaryDevice(deviceId) ? "" : deviceCreateTime;
                values.put("device_create_time", deviceCreateTime);
            }
            values.put("key_type", currentKeyType);
            if (keyName != null)
            {
                values.put("key_name", keyName);
            }
            values.put("key_id", keyType);
            DbOperationUtil.getInstance().insert(
                    RemoteControllerDb.getUriOfRemoteKeys(), values);
        }
        else
        {
            // An existing mapping row is re-pointed to currentKeyType instead of being inserted
            // again, so repeated learning keeps one mapping row per key.
            updateKey(keyType, currentKeyType, deviceId, deviceCreateTime);
        }
    }

    public final void updateKey(int keyType, int currentKeyType, String deviceId, String deviceCreateTime)
    {
        ContentValues values = new ContentValues();
        // Only key_type changes; frequency and data stay on the separate key_id 0 rows.
        values.put("key_type", currentKeyType);
        DbOperationUtil.getInstance().update(
                RemoteControllerDb.getUriOfRemoteKeys(),
                values,
                "device_id = ? and device_create_time = ? and key_id = ?",
                new String[]
                { deviceId, deviceCreateTime, String.valueOf(keyType) });
    }

    public final void insertLearnKeyToDb(Device device, int oldKeyId, int keyId, int frequency, byte[] keyDatas)
    {
        String deviceId = device.deviceId;
        String deviceCreateTime = device.deviceCreateTime;
        LogUtils.d(TAG, "insertLearnKeyToDb oldkeyid = ", oldKeyId, ", deviceCreateTime = ", deviceCreateTime);
        // Writes or updates the mapping row from oldKeyId to keyId before inserting the learned
        // data row that the mapping points to.
        insertKey(device, oldKeyId, keyId);

        ContentValues values = new ContentValues();
        if (deviceId != null)
        {
            values.put("device_id", deviceId);
        }
        values.put("key_type", keyId);
        if (oldKeyId == -1)// expand key
        {
            values.put("key_expandlearn", "expandlearnkey");
        }
        // Learned data rows always use key_id 0 with key_type holding the learned key, which is
        // the pattern setIrdatas and setLearnDatas look up.
        values.put("key_id", 0);
        String keyName = device.name;
        if (keyName != null)
        {
            values.put("key_name", keyName);
        }
        values.put("key_freq", frequency);
        // A null payload leaves key_data out, while key_freq is always written.
        if (keyDatas != null)
        {
            values.put("key_data", keyDatas);
        }
        values.put("device_create_time", deviceCreateTime);
        DbOperationUtil.getInstance().insert(RemoteControllerDb.getUriOfRemoteKeys(),
                values);
    }

    // Only add one special key to db
    public int addKeyToDevice(Device device, int oldKeyId, int keyId, int frequency, byte[] keyDatas)
    {
        // A null device returns -1 without setting mLastResultCode; each later check records its
        // own code before returning -1.
        if (device == null)
        {
            return -1;
        }

        if (!isValidName(device.name))
        {
            mLastResultCode = 908;
            return -1;
        }

        if (!isValidDeviceId(device.deviceId))
        {
            mLastResultCode = 906;
            return -1;
        }

        // keyId valid or not
        if (!KeyCode.isValid(keyId))
        {
            mLastResultCode = 907;
            return -1;
        }
        // On success the learned key id is returned and mLastResultCode keeps its previous value.
        insertLearnKeyToDb(device, oldKeyId, keyId, frequency, keyDatas);
        return keyId;
    }

    /**
     * Written only by saveBackupData and never cleared here, so it keeps the last air-conditioner
     * test result.
     */
    public TestKeyResult mBackupData;

    public TestKeyResult getBackupData()
    {
        return mBackupData;
    }

    public boolean isSupportUpDownWind()
    {
        return sRemoteControllerManager.isSupportUpdownWind();
    }

    public List<DeviceInfrared> getWindDirectKeyInfraredData()
    {
        return sRemoteControllerManager.getWindDirectKeyInfraredData();
    }

    // only results of device type 4 are kept as backup
    public final void saveBackupData(TestKeyResult result, int deviceType)
    {
        // Null results never replace an existing backup.
        if ((result != null) && (deviceType == DeviceType.AIRCONDITION))
        {
            mBackupData = result;
        }
    }
}
