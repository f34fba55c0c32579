/*
 * Keeps an in-memory, user-ordered list of remote controller devices (sDevices) in step with the
 * remote info table reached through DbOperationUtil, saving only the order in a SharedPreferences
 * file as index-to-create-time pairs. readDevicesFromCache loads the db rows and applies the saved
 * order when it still matches; getDevices later rebuilds the list, keeping saved order and
 * appending new rows, and writeDevicesToCache persists the order. Create time is the device key
 * throughout, and two more preference files hold temporary-device flags and STB/TV power-key
 * links. readDevicesFromCache must run first, since it sets the shared sContext that the
 * preference helpers and FaController calls need, and LOCK guards changes to the list.
 */
package com.huawei.android.remotecontroller.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.huawei.android.remotecontroller.card.RemoteDeviceData;
import com.huawei.android.remotecontroller.util.form.FaController;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DevicesCache {
    private static final String TAG = "DevicesCache";

    /**
     * Preference file holding the saved order: key "0", "1", ... maps to the create time of the
     * device at that position.
     */
    private static final String DEVICES_CACHE_XML = "DevicesCache";

    /**
     * Preference file mapping a create time to 1 for devices marked temporary; a missing entry
     * means not temporary.
     */
    private static final String TEMP_DEVICE_CACHE_XML = "TempDevicesCache";

    /**
     * Preference file whose entries map one device create time (adapterCT) to another (selfCt);
     * the helpers below search it both by key and by value.
     */
    public static final String DEVICES_STBWIDGET_TVPOWERKEY = "StbDevicesTvpowerkey";

    public static final int CACHE_INITIAL_CAPACITY = 12;

    /**
     * Set only by readDevicesFromCache; until then the preference helpers return early with
     * nothing done, false or null.
     */
    public static Context sContext;

    /**
     * Guards reads and replacements of sDevices in the load, write, rebuild and edit methods.
     */
    public static final Object LOCK = new Object();

    /**
     * Device list in display order; its positions are what writeDevicesToCache stores. getDevices
     * assigns a fresh list here, so a reference kept from before no longer follows later changes.
     */
    public static List<RemoteController> sDevices = new ArrayList<RemoteController>(
            CACHE_INITIAL_CAPACITY);

    /**
     * Devices in db row order from the latest getUsedDevices call, reassigned on every such call.
     */
    public static List<RemoteController> sDevicesTemp = new ArrayList<RemoteController>(
            CACHE_INITIAL_CAPACITY);

    /**
     * Accepts the saved order only when it has one entry per db device and each index key "0" to
     * size-1 names a create time present in the db map. Example: db holds t1 and t2; cache
     * {"0":"t2","1":"t1"} passes, while {"0":"t2","1":"t9"} fails at index 1.
     */
    public static boolean isValidCache(Map<String, ?> cache, Map<String, RemoteController> actualDevices) {
        if (actualDevices.size() != cache.size()) {
            LogUtils.d(TAG, "isValidCache: actual.size = ", actualDevices.size(), " cache.size = ",
                    cache.size());
            return false;
        }

        int actualSize = actualDevices.size();
        for (int i = 0; i < actualSize; ++i) {
            if (!(actualDevices.containsKey((String)cache.get("" + i)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Info rows and key rows are both matched by id and create time, so these must still hold
     * their stored values when this runs.
     */
    public static void deleteDeviceKeysFromDb(RemoteController remoteController) {
        String id = remoteController.getId();
        String createTime = remoteController.getCreateTime();
        DbOperationUtil.getInstance().delete(RemoteControllerDb.getUriOfRemoteInfo(),
                "device_id=? and create_time =? ", new String[] { id, createTime });
        DbOperationUtil.getInstance().delete(RemoteControllerDb.getUriOfRemoteKeys(),
                "device_id = ? and device_create_time = ?", new String[] { id, createTime });
        // Runs after both db deletes, passing the sContext set by readDevicesFromCache.
        FaController ctrl = new FaController(sContext);
        ctrl.deleteControllerEvent(remoteController);
    }

    /**
     * Updates only the db row matching id and create time and hands the new name to FaController;
     * the RemoteController object keeps its old name. A null name leaves the ContentValues empty.
     */
    public static void updateDeviceNameToDb(RemoteController remoteController, String newName) {
        String createTime = remoteController.getCreateTime();
        ContentValues values = new ContentValues();
        if (newName != null) {
            values.put("device_name", newName);
        }
        DbOperationUtil.getInstance().update(RemoteControllerDb.getUriOfRemoteInfo(), values, "device_id = ? and create_time = ? ", new String[] { remoteController.getId(),
                createTime });
        FaController ctrl = new FaController(sContext);
        ctrl.updateControllerEvent(remoteController.getId(), newName);
    }

    /* Get all devices from db*/
    public static Map<String, RemoteController> getUsedDevices() {
        // Reads every info row into a list and returns the rows keyed by create time. Rows sharing
        // a create time collapse to the last one in the map but all stay in the list. On
        // SQLException the rows read so far are kept, and a null cursor yields an empty map.
        List<RemoteController> listDevices = new ArrayList<RemoteController>(CACHE_INITIAL_CAPACITY);
        RemoteController remoteController = null;
        String deviceId = null;
        String deviceName = null;
        String brandId = null;
        String createTime = null;
        int type = 0;
        Cursor cursor = null;

        try {
            cursor = DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteInfo(),
                    new String[] { "device_id", "device_type", "device_name", "brand_id", "create_time" },
                    null, null);
            while (cursor != null && cursor.moveToNext()) {
                deviceId = cursor.getString(0);
                type = cursor.getInt(1);
                deviceName = cursor.getString(2);
                brandId = cursor.getString(3);
                createTime = cursor.getString(4);
                remoteController = new RemoteController(deviceName, deviceId, type, brandId, createTime);
                listDevices.add(remoteController);
            }
        } catch (SQLException e) {
            LogUtils.e(TAG, "getUsedDevices exception");
        } finally {
            if (cursor != null)
                cursor.close();
        }

        Map<String, RemoteController> devices = new HashMap<String, RemoteController>(
                CACHE_INITIAL_CAPACITY);
        for (RemoteController rm : listDevices) {
            if (rm == null)
                continue;

            devices.put(rm.getCreateTime(), rm);
        }

        // Published for readDevicesFromCache and getDevices, which use this db-order list when the
        // saved order is stale and to find new devices.
        sDevicesTemp = listDevices;
        return devices;
    }

    /**
     * Flags a create time as temporary by storing 1 under it; commit writes synchronously. An
     * empty create time or no context does nothing.
     */
    public static void markTemporaryDevice(String createTime) {
        if (sContext == null || TextUtils.isEmpty(createTime))
            return;

        SharedPreferences prefs = sContext.getSharedPreferences(TEMP_DEVICE_CACHE_XML,
                Context.MODE_PRIVATE);
        prefs.edit().putInt(createTime + "", 1).commit();
    }

    /**
     * Removes the flag; an unknown create time is a no-op.
     */
    public static void unmarkTemporaryDevice(String createTime) {
        if (sContext == null || TextUtils.isEmpty(createTime))
            return;

        SharedPreferences prefs = sContext.getSharedPreferences(TEMP_DEVICE_CACHE_XML,
                Context.MODE_PRIVATE);
        prefs.edit().remove(createTime + "").commit();
    }

    /**
     * True only when the stored value is 1; an absent entry reads as -1 and gives false.
     */
    public static boolean isTemporaryDevice(String createTime) {
        if (sContext == null || TextUtils.isEmpty(createTime))
            return false;

        SharedPreferences cache = sContext.getSharedPreferences(TEMP_DEVICE_CACHE_XML,
                Context.MODE_PRIVATE);
        return cache.getInt(createTime + "", -1) == 1;
    }

    /**
     * Records adapterCT to selfCt, replacing any earlier value stored for adapterCT.
     */
    public static void addTvKeyOfStbDevice(String adapterCT, String selfCt) {
        if (sContext == null || TextUtils.isEmpty(adapterCT))
            return;

        LogUtils.d(TAG, "addTvkeyOfStbDevice");
        SharedPreferences prefs = sContext.getSharedPreferences(DEVICES_STBWIDGET_TVPOWERKEY,
                Context.MODE_PRIVATE);
        if (prefs != null) {
            LogUtils.d(TAG, "addTvkeyOfStbDevice: sharedPreferences != null");
            prefs.edit().putString(adapterCT, selfCt).commit();
        }
    }

    /**
     * Clears every link involving stbCt, whether it is the key or a stored value. Example: entries
     * {a:b, c:b, b:d} with stbCt b removes b, then a and c, leaving nothing.
     */
    public static void deleteTvKeyOfStbDevice(String stbCt) {
        if (TextUtils.isEmpty(stbCt) || sContext == null)
            return;

        SharedPreferences prefs = sContext.getSharedPreferences(DEVICES_STBWIDGET_TVPOWERKEY,
                Context.MODE_PRIVATE);
        if (prefs == null) {
            return;
        }

        Map<String, ?> cacheTv = prefs.getAll();

        Set<?> entries = cacheTv.entrySet();

        SharedPreferences.Editor edit = prefs.edit();
        if (cacheTv.containsKey(stbCt)) {
            edit.remove(stbCt).commit();
        }

        // Entries come from the map read before any removal, so the key removal above does not
        // change what this loop visits; each match is committed on its own.
        if (cacheTv.containsValue(stbCt)) {
            for (Object obj : entries) {
                if (obj == null) {
                    continue;
                }

                Map.Entry<String, String> element = (Map.Entry<String, String>)obj;
                String key = element.getKey();
                String value = element.getValue();
                if (stbCt.equals(value)) {
                    edit.remove(key).commit();
                }
            }
        }
    }

    /**
     * True when stbCt appears as a key or as a value, meaning the device has a link in either
     * direction; removeDevice checks this before deleting.
     */
    public static boolean judgeTvKeyrelationFun(String stbCt) {
        if (sContext == null || TextUtils.isEmpty(stbCt))
            return false;

        SharedPreferences prefs = sContext.getSharedPreferences(DEVICES_STBWIDGET_TVPOWERKEY,
                Context.MODE_PRIVATE);
        if (prefs == null) {
            return false;
        }

        Map<String, ?> cacheTv = prefs.getAll();

        boolean isRemotekeyExist = false;
        if (cacheTv.containsKey(stbCt)) {
            isRemotekeyExist = true;
        } else {
            if (cacheTv.containsValue(stbCt)) {
                isRemotekeyExist = true;

            }
        }
        return isRemotekeyExist;
    }

    /**
     * Returns only the value stored under stbCt as a key; a device present only as a value gives
     * null. The cast expects a String entry.
     */
    public static String getTvTimeIdOfStbFun(String stbCt) {
        if (sContext == null || TextUtils.isEmpty(stbCt))
            return null;

        SharedPreferences prefs = sContext.getSharedPreferences(DEVICES_STBWIDGET_TVPOWERKEY,
                Context.MODE_PRIVATE);
        if (prefs == null) {
            return null;
        }

        Map<String, ?> cacheTv = prefs.getAll();

        return (String)cacheTv.get(stbCt);
    }

    /**
     * Sets the shared context and rebuilds sDevices from scratch under LOCK. With no db devices
     * the order file is wiped; with a stale order file sDevices takes db row order and the file is
     * left unchanged; otherwise devices are placed by saved index. Example: saved
     * {"0":"t2","1":"t1"} with db rows t1, t2 gives sDevices [t2 device, t1 device].
     */
    public static void readDevicesFromCache(Context context) {
        if (context == null) {
            return;
        }

        synchronized (LOCK) {
            sContext = context;
            sDevices.clear();

            SharedPreferences cache = sContext.getSharedPreferences(DEVICES_CACHE_XML,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = cache.edit();

            Map<String, ?> cacheDevices = cache.getAll();
            // This call also refreshes sDevicesTemp, which the stale branch below copies.
            Map<String, RemoteController> actualDevices = getUsedDevices();
            if (actualDevices.isEmpty()) {
                editor.clear().commit();
                return;
            }

            if (!isValidCache(cacheDevices, actualDevices)) {
                for (RemoteController remote : sDevicesTemp) {
                    sDevices.add(remote);
                }
                return;
            }

            int actualSize = actualDevices.size();

            RemoteController item;
            for (int i = 0; i < actualSize; ++i) {
                item = actualDevices.get(cacheDevices.get("" + i));
                sDevices.add(item);
            }
        }
    }

    /**
     * Rewrites the whole order file from sDevices: clear() drops old indexes so a shorter list
     * leaves no higher keys behind, then each position i stores its device's create time. Example:
     * [t5, t3] becomes {"0":"t5","1":"t3"}.
     */
    public static void writeDevicesToCache() {
        if (sContext == null) {
            return;
        }

        synchronized (LOCK) {
            SharedPreferences cache = sContext.getSharedPreferences(DEVICES_CACHE_XML,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = cache.edit();

            LogUtils.d(TAG, "writeDevicesToCache: start");
            editor.clear();
            int size = sDevices.size();
            for (int i = 0; i < size; ++i) {
                String create = sDevices.get(i).getCreateTime();
                editor.putString("" + i, create);
                LogUtils.d(TAG, "writeDevicesToCache: CreateTime = ", create);
            }
            /* save data synchronously */
            editor.commit();
            LogUtils.d(TAG, "writeDevicesToCache: end");
        }
    }

    /**
     * Returns null for an index outside 0..size-1 instead of throwing.
     */
    public static RemoteController getDevice(int index) {
        if (index < 0 || index >= sDevices.size()) {
            return null;
        }
        return sDevices.get(index);
    }

    /**
     * Returns the position of the first device whose id equals id. Empty, invalid and unmatched
     * ids all return 0, so 0 also stands for not found.
     */
    public static int getDeviceIndex(String id) {
        int index = 0;
        if (TextUtils.isEmpty(id) || RemoteDeviceData.INVALID_DEVICE_ID.equals(id)) {
            return index;
        }
        int size = sDevices.size();
        for (int i = 0; i < size; ++i) {
            RemoteController rm = sDevices.get(i);
            if (rm == null) {
                continue;
            }
            String compare = rm.getId();
            if (id.equals(compare)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /* Rebuild the cached device list from the db, keeping the cached order and appending new devices */
    public static List<RemoteController> getDevices() {
        // Set when any db device is missing from the saved order; it triggers writeDevicesToCache
        // after LOCK is released.
        boolean isInvalid = false;
        List<RemoteController> needUpdateDevicesList = DevicesCache.sDevices;

        List<RemoteController> devicesListOuter = new ArrayList<RemoteController>(
                CACHE_INITIAL_CAPACITY);

        Map<String, RemoteController> devicesMapInner = new HashMap<String, RemoteController>(
                CACHE_INITIAL_CAPACITY);
        // Must run before the second loop, since it refreshes sDevicesTemp with the current db
        // rows.
        Map<String, RemoteController> usedDevicesMap = getUsedDevices();

        synchronized (LOCK) {
            // Keeps the saved order but swaps in the fresh db object for each device, so a renamed
            // row shows its new name; devices whose rows are gone are dropped here without setting
            // isInvalid.
            for (RemoteController cachedDevice : needUpdateDevicesList) {
                if (cachedDevice == null) {
                    continue;
                }

                if (usedDevicesMap.containsKey(cachedDevice.getCreateTime())) {
                    RemoteController usedDevice = usedDevicesMap.get(cachedDevice.getCreateTime());
                    devicesListOuter.add(usedDevice);
                    devicesMapInner.put(usedDevice.getCreateTime(), usedDevice);
                }
            }

            // Example: saved [B, A] with db rows A, B, C gives [B, A, C] and sets isInvalid.
            for (RemoteController dbDevice : sDevicesTemp) {
                if (dbDevice == null) {
                    continue;
                }
                if (!devicesMapInner.containsKey(dbDevice.getCreateTime())) {
                    devicesListOuter.add(dbDevice);
                    isInvalid = true;
                }
            }
            // Replaces sDevices with a new, de-duplicated list.
            sDevices = getDevicesResults(devicesListOuter);
        }

        if (isInvalid) {
            writeDevicesToCache();
        }
        return sDevices;
    }

    /**
     * Keeps the first occurrence of each name and create-time pair in input order, skipping nulls;
     * the empty-list branch gives the same outcome isSameDevice would.
     */
    public static List<RemoteController> getDevicesResults(List<RemoteController> list) {
        List<RemoteController> devices = new ArrayList<RemoteController>(CACHE_INITIAL_CAPACITY);
        for (RemoteController device : list) {
            if (device == null) {
                continue;
            }
            LogUtils.i(TAG, "getDevicesResults: device = ", device.toString());
            if (devices.isEmpty()) {
                devices.add(device);
                continue;
            }
            if (!isSameDevice(device, devices)) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * A match needs both name and create time non-null and equal, so a device with a null name
     * never matches and getDevicesResults always keeps it.
     */
    public static boolean isSameDevice(RemoteController target, List<RemoteController> devices) {
        String name = target.getName();
        String createTime = target.getCreateTime();
        boolean isSameDevice = false;
        int size = devices.size();
        for (int i = 0; i < size; i++) {
            RemoteController device = devices.get(i);
            if (device == null) {
                continue;
            }
            if (name != null && name.equals(device.getName())) {
                if (createTime != null && createTime.equals(device.getCreateTime())) {
                    isSameDevice = true;
                    break;
                }
            }
        }
        return isSameDevice;
    }

    /**
     * Removes each device in turn through removeDevice; a null or empty list does nothing.
     */
    public static void removeDevices(List<RemoteController> myRemote) {
        if (myRemote == null || myRemote.isEmpty()) {
            return;
        }
        LogUtils.i(TAG, "remoteControllers :" + myRemote.size());
        for (RemoteController remoteController : myRemote) {
            removeDevice(remoteController);
        }
    }

    /**
     * Steps in order: drop from the list, delete db rows and notify FaController, clear STB/TV
     * power-key links, reset the selected remote if it is this device, and clear air-condition
     * setup state. The order file is not rewritten here; a later getDevices skips the device
     * because its row is gone. Returns true for any non-null device, even one not in sDevices.
     */
    public static boolean removeDevice(RemoteController remove) {
        synchronized (LOCK) {
            if (remove == null) {
                return false;
            }

            sDevices.remove(remove);

            deleteDeviceKeysFromDb(remove);

            if (remove.getType() == DeviceType.STB
                    || remove.getType() == DeviceType.TV) {
                // delete the key of tv widget binding to stb controller device
                if (judgeTvKeyrelationFun(remove.getCreateTime())) {
                    deleteTvKeyOfStbDevice(remove.getCreateTime());
                }
            }

            // The selected remote is identified by id and create time; both must match before it
            // is reset to empty strings.
            String selectedRemoteId = Settings.getRemote();
            String selectedRemoteCreateTime = Settings.getRemoteCreateTime();
            if (remove.getId() != null && remove.getCreateTime() != null
                    && remove.getId().equals(selectedRemoteId)
                    && remove.getCreateTime().equals(selectedRemoteCreateTime)) {
                Settings.setRemote("", "");
            }

            /* clear cache for air connection */
            if (remove.getType() == DeviceType.AIRCONDITION) {
                SetupWizard.getInstance().clearAirRemoteStatus(remove.getId());
            }
            return true;
        }
    }

    /**
     * Moves the device to position 0 and saves the order; returns false when list removal finds no
     * equal device.
     */
    public static boolean topDevice(RemoteController top) {
        if (top == null) {
            return false;
        }

        synchronized (LOCK) {
            if (sDevices.remove(top)) {
                sDevices.add(0, top);
                writeDevicesToCache();
                return true;
            }
        }
        return false;
    }

    /**
     * Only a device present in sDevices is renamed, and only its db row changes.
     */
    public static boolean renameDevice(RemoteController remoteController, String newName) {
        if (remoteController == null || TextUtils.isEmpty(newName)) {
            return false;
        }

        synchronized (LOCK) {
            if (sDevices.contains(remoteController)) {
                updateDeviceNameToDb(remoteController, newName);
                return true;
            }
        }

        return false;
    }

    public static int size() {
        return sDevices.size();
    }

    /**
     * An out-of-range index falls back to the first device; with an empty list get(0) throws
     * IndexOutOfBoundsException, caught below, and null is returned.
     */
    public static RemoteController findDeviceByIndex(int index) {
        try {
            if (index >= 0 && index <= sDevices.size() - 1) {
                return sDevices.get(index);
            }
            return sDevices.get(0);
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.e(TAG, "findDeviceByIndex error");
            return null;
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(TAG, "findDeviceByIndex fail");
            return null;
        }
    }

    /**
     * Queries info rows whose device_type equals DeviceType.STB, in db order; an error keeps the
     * rows read so far, and a null cursor gives an empty list.
     */
    public static List<RemoteController> getAllStbDevices() {
        List<RemoteController> listDevices = new ArrayList<RemoteController>(CACHE_INITIAL_CAPACITY);
        RemoteController remoteController = null;
        Cursor cursor = null;
        String deviceId = null;
        String deviceName = null;
        String brandId = null;
        String createTime = null;
        int type = 0;
        try {
            cursor = DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteInfo(),
                    new String[] { "device_id", "device_type", "device_name", "brand_id", "create_time" },
                    "device_type=?",
                    new String[] { String.valueOf(DeviceType.STB) });
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    deviceId = cursor.getString(0);
                    type = cursor.getInt(1);
                    deviceName = cursor.getString(2);
                    brandId = cursor.getString(3);
                    createTime = cursor.getString(4);
                    remoteController = new RemoteController(deviceName, deviceId, type, brandId,
                            createTime);
                    listDevices.add(remoteController);
                }
            }
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "getAllStbDevices error");
        } catch (SQLException e) {
            LogUtils.e(TAG, "getAllStbDevices error");
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return listDevices;
    }

    /**
     * Looks up one info row by id and create time with no type filter. Empty arguments give a new
     * blank RemoteController, while a null cursor or no matching row gives null.
     */
    public static RemoteController getStbDevicesById(String deviceId, String createTime) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(createTime)) {
            return new RemoteController();
        }

        LogUtils.i(TAG, deviceId, "create == ", createTime);

        RemoteController remoteController = null;
        String deviceName = null;
        String id = null;
        int type = 0;
        String brandId = null;
        String createTimeTmp = null;

        Cursor cursor = null;
        try {
            cursor = DbOperationUtil.getInstance().query(
                    RemoteControllerDb.getUriOfRemoteInfo(), new String[] {
                            "device_id", "device_type", "device_name", "brand_id", "create_time"
                    }, "device_id=? and create_time=?", new String[] {
                            deviceId, createTime
                    });

            if (cursor == null)
                return null;

            if (cursor.moveToNext()) {
                id = cursor.getString(0);
                type = cursor.getInt(1);
                deviceName = cursor.getString(2);
                brandId = cursor.getString(3);
                createTimeTmp = cursor.getString(4);
                remoteController = new RemoteController(deviceName, id, type, brandId, createTimeTmp);
            }
        } catch (SQLException e) {
            LogUtils.e(TAG, "getStbDevicesById exception");
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return remoteController;
    }

    /**
     * Same query as getAllStbDevices for any given type; the parameter is bound into the query
     * before the loop reuses the variable.
     */
    public static List<RemoteController> getAllNeedTypeDevices(int type) {
        List<RemoteController> listDevices = new ArrayList<RemoteController>(CACHE_INITIAL_CAPACITY);
        Cursor cursor = null;
        RemoteController remoteController = null;
        String deviceId = null;
        String deviceName = null;
        String brandId = null;
        String createTime = null;

        try {
            cursor = DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteInfo(),
                    new String[] { "device_id", "device_type", "device_name", "brand_id", "create_time" },
                    "device_type=?",
                    new String[] { String.valueOf(type) });
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    deviceId = cursor.getString(0);
                    type = cursor.getInt(1);
                    deviceName = cursor.getString(2);
                    brandId = cursor.getString(3);
                    createTime = cursor.getString(4);
                    remoteController = new RemoteController(deviceName, deviceId, type, brandId,
                            createTime);
                    listDevices.add(remoteController);
                }
            }
        } catch (SQLException e) {
            LogUtils.e(TAG, "getAllNeedTypeDevices exception");
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return listDevices;

    }
}
