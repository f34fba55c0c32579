/*
 * Keeps an in-memory Room of devices, with a current device, in step with the database rows for
 * devices, panels and IR key data, through one lazily created shared instance. Writes follow one
 * order: begin a transaction, make the DAO calls, mark it successful, and end it in a finally
 * block. The cached Device objects are then refreshed, either by rebuilding the whole Room with
 * init() or by calling initPannels on the matching device. Lookups by device id only search the
 * cached Room, so init() or initAysnc must have run before getDeviceById or deleteDevice can find
 * anything. Static helpers search IrData key lists for a pulse or fid by key name, and the methods
 * named Aysnc hand their work to a CtrlTask.
 */
package com.hzy.tvmao.ir;

import android.text.TextUtils;

import com.hzy.tvmao.common.SpKeys;
import com.hzy.tvmao.control.BaseControl;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.control.objects.Device;
import com.hzy.tvmao.ir.control.objects.IPPannel;
import com.hzy.tvmao.ir.control.objects.IRPannel;
import com.hzy.tvmao.ir.control.objects.Pannel;
import com.hzy.tvmao.ir.control.objects.Room;
import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.dao.CustomRemoteKeyDao;
import com.hzy.tvmao.model.db.dao.DeviceDao;
import com.hzy.tvmao.model.db.dao.IRKeyDao;
import com.hzy.tvmao.model.db.dao.PannelDao;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.StringUtil;
import com.seldeno.app.data.IrData;

import java.util.List;

public class IRControl extends BaseControl {

    /**
     * Passed as the lineup id by the addNewIRDevice overload that takes no lineup.
     */
    public static final int NULL_LINEUP = 0;
    /**
     * Null until init() or getCurrentDevice() creates it; most getters check for null and return
     * null instead of building it.
     */
    public Room mCurrentRoom;
    private static IRControl sIRControl;

    private IRControl() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static IRControl i() {
        if (sIRControl == null) {
            sIRControl = new IRControl();
        }
        return sIRControl;
    }

    // 初始化数据
    public void init() {
        // Replaces the Room object, so Device references taken from an earlier getDevices() are no
        // longer the ones in the cache.
        mCurrentRoom = new Room();
        mCurrentRoom.initDevices();
    }

    /************************************************************** Dao相关 */
    /***
     * 根据遥控器按钮名字获得对应的脉冲
     *
     * @param irKeys 按键列表
     * @param fkey   遥控器按钮名字
     */
    public static String getPulseByKey(List<IrData.IrKey> irKeys, String fkey) {
        // Returns the pulse of the first non-null entry whose fkey StringUtil.equalsIgnoreCase
        // accepts; a null list or no match gives null.
        if (irKeys != null) {
            for (IrData.IrKey key : irKeys) {
                if (key != null && StringUtil.equalsIgnoreCase(fkey, key.fkey)) {
                    return key.pulse;
                }
            }
        }
        return null;
    }

    /**
     * Exact int comparison on fid; the first match wins, and a null list or no match gives null.
     */
    public static String getPulseByFid(List<IrData.IrKey> irKeys, int fid) {
        if (irKeys != null) {
            for (IrData.IrKey key : irKeys) {
                if (key != null && key.fid == fid) {
                    return key.pulse;
                }
            }
        }
        return null;
    }

    public int addNewIRDevice(IrData data, String deviceZHName, String brandName, int deviceType,
                              int brandId, String matchKeyInfo) {
        // Fills in NULL_LINEUP and delegates, so the result is the same new id, or -1.
        return addNewIRDevice(data, deviceZHName, brandName, NULL_LINEUP, deviceType, brandId,
                matchKeyInfo);
    }

    /***
     * 添加红外设备
     *
     * @param lineupId      套餐Id
     * @param deviceType    设备类型
     * @return 设备Id，失败时为-1
     */
    public int addNewIRDevice(IrData irData, String deviceZHName, String brandName, int lineupId, int deviceType,
                              int brandId, String matchKeyInfo) {
        // A null IrData returns -1 before any transaction is opened.
        if (irData == null) {
            return -1;
        }
        // This stays -1 when any step before the commit throws, so the caller gets -1 as the failure value.
        long did = -1;
        // Tracks whether endTransaction is still owed, so it runs once, either on the success path
        // or in finally.
        boolean open = false;
        try {
            DBWrapper.i().getSqlDateBase().beginTransaction();
            open = true;
            //没有名字 则产生一个设备名称，品牌 + 设备类型名
            String deviceName = "";
            // An empty or null name is replaced by brandName followed by
            // Device.getTypeNameZH(deviceType).
            if (TextUtils.isEmpty(deviceZHName)) {
                deviceName = brandName + Device.getTypeNameZH(deviceType);
            } else {
                deviceName = deviceZHName;
            }

            DeviceDao deviceDao = DeviceDao.getInstance();
            // The new row id comes back as a long and is narrowed to int for the panel and the
            // return value.
            long newDid = deviceDao.addDevice(deviceName, brandName, deviceType, brandId, matchKeyInfo, irData.type);
            // Key data is stored under irData.rid, the same remote id the panel below points to.
            IRKeyDao.getInstance().addKeyData(irData);
            Pannel irPannel = new IRPannel();
            irPannel.setRemoteId(irData.rid);
            irPannel.setLineupId(lineupId);
            irPannel.setDeviceId((int) newDid);
            // The panel links the remote id, the lineup id and the new device id in one row.
            PannelDao.getInstance().addPannel(irPannel);
            DBWrapper.i().getSqlDateBase().setTransactionSuccessful();
            // endTransaction runs here on the success path; if any step above throws, the
            // finally block ends the transaction instead.
            open = false;
            DBWrapper.i().getSqlDateBase().endTransaction();
            // did is assigned before init(), so an exception thrown by init() is caught and the
            // new id is still returned.
            did = newDid;
            init();//重新加载设备
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (open) {
                DBWrapper.i().getSqlDateBase().endTransaction();
            }
        }
        return (int) did;// did 没有获得到的情况
    }

    /*****
     * 添加本地网络设备
     */
    public void bindIPPannel(int deviceId, String matchKeyInfo, String ip,
                             String mac) {
        // No refresh happens on failure; the panel row is written and the cached device refreshed
        // while the transaction is still open, and finally then ends it.
        try {
            DBWrapper.i().getSqlDateBase().beginTransaction();
            IPPannel netPannel = new IPPannel();
            netPannel.setDeviceId(deviceId);
            netPannel.setIp(ip);
            netPannel.setMac(mac);
            PannelDao.getInstance().addPannel(netPannel);
            DBWrapper.i().getSqlDateBase().setTransactionSuccessful();
            List<Device> devices = getDevices();
            if(devices != null) {
                // The loop does not stop at the first match, so every cached device with this id
                // reloads its panels.
                for (int i = 0; i < devices.size(); i++) {
                    Device device = devices.get(i);
                    if (device != null && device.getDeviceId() == deviceId) {
                        device.initPannels();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBWrapper.i().getSqlDateBase().endTransaction();
        }
    }

    /*****
     * 添加IR发射的遥控器
     */

    public void bindIRPannel(int deviceId, IrData data, String matchKeyInfo) {
        // A null IrData returns without touching the database or the cache.
        if (data == null)
            return;
        try {
            DBWrapper.i().getSqlDateBase().beginTransaction();
            // Key data is stored first, then the panel that pairs it with the device through
            // data.rid.
            IRKeyDao.getInstance().addKeyData(data); // 添加到数据库
            // 配对
            Pannel irPannel = new IRPannel();
            irPannel.setRemoteId(data.rid);
            irPannel.setDeviceId(deviceId);
            PannelDao.getInstance().addPannel(irPannel);
            DBWrapper.i().getSqlDateBase().setTransactionSuccessful();

            List<Device> devices = getDevices();
            if(devices != null) {
                for (int i = 0; i < devices.size(); i++) {
                    Device device = devices.get(i);
                    if (device != null && device.getDeviceId() == deviceId) {
                        device.initPannels();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBWrapper.i().getSqlDateBase().endTransaction();
        }
    }

    /***
     * 删除网络设备
     */
    public void deleteAllIPDevices() {
        // Each device with a non-null IP panel goes through deleteDevice, which also clears its
        // stored per-device keys and panel rows.
        List<Device> devices = getDevices();
        for (int i = 0; i < devices.size(); i++) {
            Device device = devices.get(i);
            if (device.getIPPannel() != null) {
                deleteDevice(device.getDeviceId());
            }
        }
    }

    /*****
     * 根据did删除
     */
    public boolean deleteDevice(int did) {
        // A device missing from the cached Room returns false with no storage touched.
        Device delDevice = getDeviceById(did);
        if (delDevice == null) {
            LogUtil.e("device: " + did + " not found");
            return false;
        }

        try {
            // Each key is a SpKeys prefix with the device id appended, so for did 7 the entry
            // removed is KEY_DEVICE_SELECTEDTAB + "7".
            DataStoreUtil.i().remove(SpKeys.KEY_DEVICE_SELECTEDTAB + did);
            DataStoreUtil.i().remove(SpKeys.KEY_STB_SELECTED_CAT + did);
            DataStoreUtil.i().remove(SpKeys.KEY_AC_MODEL_STATE + did);
            DataStoreUtil.i().remove(SpKeys.KEY_AC_V3_MODEL_STATE + did);
            DataStoreUtil.i().remove(SpKeys.KEY_REMOTE_CHANGE_ABLE + did);
            DataStoreUtil.i().remove(SpKeys.OP_AREAID + did);
            DataStoreUtil.i().remove(SpKeys.OP_SPID + did);
            // The cached device is dropped before the transaction starts, so if a later step
            // throws, the method returns false while the device is already gone from getDevices().
            mCurrentRoom.removeDevice(did);// 删除当前Device
            DBWrapper.i().getSqlDateBase().beginTransaction();

            // Stays -1 when the device has no IR panel.
            int pannelId = -1;
            // The IR panel is read before deletePannelByDid, so its panel id and remote id are
            // still known after its rows are removed.
            Pannel irPannel = PannelDao.getInstance().getIRPannelByDeviceId(did);
            PannelDao.getInstance().deletePannelByDid(did);
            if (irPannel != null) {
                pannelId = irPannel.getPannelId();
                PannelDao.getInstance().deletePannelFromEnp(pannelId);
                int remoteId = irPannel.getRemoteId();
                // The check runs after this device's panels are deleted, so its own panel does not
                // count as a user of the rid.
                if (!PannelDao.getInstance().isRidUsed(remoteId)) {// 若没有人使用该rid则删除数据库中的Rid
                    IRKeyDao.getInstance().deleteIRData(remoteId);
                }
            }
            DeviceDao.getInstance().deleteDevice(did);
            DBWrapper.i().getSqlDateBase().setTransactionSuccessful();

            // Clears the sub-panel reference on any remaining cached device whose sub panel had
            // the deleted panel id; when pannelId is -1, only a sub panel whose id is -1 would
            // match.
            List<Device> devices = getDevices();
            if(devices != null) {
                for (int i = 0; i < devices.size(); i++) {
                    Device device = devices.get(i);
                    if (device != null && device.getSubPannel() != null && device.getSubPannel().getPannelId() == pannelId) {
                        device.setSubIRPannel(null);
                    }
                }
            }

            // Called after the transaction is marked successful but before finally ends it.
            CustomRemoteKeyDao.i().delete(did);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBWrapper.i().getSqlDateBase().endTransaction();
        }
        return true;
    }

    /**
     * Renames every cached device with this id and only then writes to the database; a device not
     * in the cache gets no database write and the method returns false.
     */
    public boolean changeDeviceName(String newDeviceName, int did) {
        boolean isSuccess = false;
        if (mCurrentRoom != null && mCurrentRoom.getDevices() != null) {
            List<Device> devices = mCurrentRoom.getDevices();
            for (int i = 0; i < devices.size(); i++) {
                Device device = devices.get(i);
                if (device.getDeviceId() == did) {
                    device.setDeviceName(newDeviceName);
                    isSuccess = true;
                }
            }
        }
        if (isSuccess) {
            // A database update of zero rows turns the result into false, but the cached names
            // have already been changed.
            if (DeviceDao.getInstance().updateDeviceName(newDeviceName, did) <= 0) {
                isSuccess = false;
            }
        }
        return isSuccess;
    }

    public boolean updateLineupId(int did, int lineupId) {
        // Expects the device to be cached and to have an IR panel; the cached lineup is set
        // whatever the update returns, and the result is true only when more than zero rows
        // changed.
        Pannel pannel = getDeviceById(did).getIRPannel();
        int ret = (int) PannelDao.getInstance().updateLineupId(pannel.getPannelId(), lineupId);
        pannel.setLineupId(lineupId);
        return ret > 0 ? true : false;
    }

    public boolean updateDeviceIrData(int deviceId, IrData irData, int deviceType) {
        try {
            DBWrapper.i().getSqlDateBase().beginTransaction();
            // The steps run in this order: update the type, drop the old key data when its rid is
            // unused, store the new keys, then point the panel at the new rid.
            Device device = IRControl.i().getDeviceById(deviceId);
            DeviceDao.getInstance().updateDeviceType(deviceType, deviceId);
            int oldRid = device.getIRPannel().getRemoteId();
            if (!PannelDao.getInstance().isRidUsed(oldRid)) {
                IRKeyDao.getInstance().deleteIRData(oldRid);
            }
            IRKeyDao.getInstance().addKeyData(irData);
            int newRid = irData.rid;
            PannelDao.getInstance().updateRemoteId(device.getIRPannel().getPannelId(), newRid);
            DBWrapper.i().getSqlDateBase().setTransactionSuccessful();
            // The cached panel and device change only after the transaction is marked successful;
            // the true return still passes through finally, which ends the transaction.
            device.getIRPannel().setIRdata(irData);
            device.getIRPannel().setRemoteId(irData.rid);
            device.setDeviceType(deviceType);
            CustomRemoteKeyDao.i().delete(deviceId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBWrapper.i().getSqlDateBase().endTransaction();
        }
    }


    /**
     * The sub panel is attached to whatever device is current, not looked up from parentPannel;
     * with no current device, nothing is written to the cache or the database.
     */
    public void bindPannel(Pannel parentPannel, IRPannel subPannel) {
        if (parentPannel == null || subPannel == null) {
            return;
        }
        if (isDeviceValid()) {
            mCurrentRoom.getCurrentDevice().setSubIRPannel(subPannel); // 添加子面板
            PannelDao.getInstance().bindPannel(parentPannel.getPannelId(), subPannel.getPannelId());
        }
    }

    public void unbindPannel(Pannel parentPannel, Pannel subIRPannel) {
        if (isDeviceValid()) {
            mCurrentRoom.getCurrentDevice().setSubIRPannel(null);
        }
        // Runs even when there is no current device, so the database unbind does not depend on the
        // cache.
        PannelDao.getInstance().unBindSubPannel(parentPannel.getPannelId(),
                subIRPannel.getPannelId());
    }

    public List<Pannel> getAllIPPannels() {
        return PannelDao.getInstance().getAllIPPannels();
    }

    /**
     * Returns the cached Room's list itself, not a copy made here, or null when no Room exists.
     */
    public List<Device> getDevices() {
        if (mCurrentRoom != null) {
            return mCurrentRoom.getDevices();
        }
        LogUtil.e("mCurrentRoom = null");
        return null;
    }

    /**
     * Linear search of the cache where the first match wins; a missing or empty cache gives null
     * without searching.
     */
    public Device getDeviceById(int deviceId) {
        Device device = null;
        List<Device> list = getDevices();
        if (list == null || list.size() == 0) {
            LogUtil.d("缓存的devices是空");
            return device;
        }

        for (Device sigleDevice : mCurrentRoom.getDevices()) {
            if (sigleDevice.getDeviceId() == deviceId) {
                return sigleDevice;
            }
        }
        return device;
    }

    public IrData getIrDataByDeviceid(int deviceId) {

        IrData irData = null;
        try {
            // A remote id of 0 is taken as no stored remote, and any exception also yields null.
            int remoteId = PannelDao.getInstance().getRemoteIdByDeviceId(deviceId);
            if (remoteId == 0) {
                LogUtil.d("数据库没有deviceId：" + deviceId);
                return irData;
            }
            irData = IRKeyDao.getInstance().getIrData(remoteId);
            return irData;
        } catch (Exception e) {
            e.printStackTrace();
            return irData;
        }
    }

    // 当前设备的操作
    public void setCurrentDevice(int did) {
        // Does nothing while no Room exists.
        if (mCurrentRoom != null) {
            mCurrentRoom.setCurrentDevice(did);
        }
    }

    public IPPannel getCurrentIPPannel() {
        if (isDeviceValid()) {
            return mCurrentRoom.getCurrentDevice().getIPPannel();
        } else {
            return null;
        }
    }

    public IRPannel getCurrentIRPannel() {
        if (isDeviceValid()) {
            return mCurrentRoom.getCurrentDevice().getIRPannel();
        } else {
            return null;
        }
    }

    public IRPannel getCurrentSubPannel() {
        if (isDeviceValid()) {
            return mCurrentRoom.getCurrentDevice().getSubPannel();
        } else {
            return null;
        }
    }

    public boolean isCurrentDevice(int did) {
        // False when there is no current device, whatever did is.
        return isDeviceValid() && mCurrentRoom.getCurrentDevice().getDeviceId() == did;
    }

    private boolean isDeviceValid() {
        return (mCurrentRoom != null && mCurrentRoom.getCurrentDevice() != null);
    }

    /************************************************************** 异步 */
    public void updateDevicesRankAysnc(final List<Device> devices) {
        // Runs with a null callback, and doInBackground returns null.
        new CtrlTask(null) {
            @Override
            public ControlResponseBean doInBackground() {
                DeviceDao.getInstance().updateDevicesRank(devices);
                return null;
            }
        }.exec();
    }

    public void initAysnc(IControlListener callback) {
        new CtrlTask(callback) {

            @Override
            public ControlResponseBean doInBackground() {
                // init() runs inside doInBackground, and the OK_CODE response is what the callback
                // receives.
                IRControl.i().init();
                return new ControlResponseBean(ServletResult.OK_CODE);
            }

        }.exec();
    }

    public void initIRPannelAysnc(final IRPannel irPannel, IControlListener callback) {
        new CtrlTask(callback) {

            @Override
            public ControlResponseBean doInBackground() {
                // A null panel is skipped, and the callback receives a null response either way.
                if (irPannel != null) {
                    irPannel.init();
                }
                return null;
            }

        }.exec();
    }

    /**
     * Unlike the other getters, this builds and loads the Room when none exists, so it can return
     * a device on the first call.
     */
    public Device getCurrentDevice() {
        if (mCurrentRoom == null) {
            mCurrentRoom = new Room();
            mCurrentRoom.initDevices();
        }
        return mCurrentRoom.getCurrentDevice();
    }

    /**
     * Returns the first device in cache order whose type is Device.STB, or null when there is none
     * or no Room.
     */
    public Device getFirstStbDevice() {
        if (mCurrentRoom != null) {
            List<Device> devices = mCurrentRoom.getDevices();
            for (int i = 0; i < devices.size(); i++) {
                Device device = devices.get(i);
                // 设备类型 1 为机顶盒
                if (device != null && device.getDeviceType() == Device.STB) {
                    return device;
                }
            }
        }
        return null;
    }


    //转换缓存数据中的fkey 为fid
    public static String getFid(String key) {

        // Expects a current IR panel with non-null IrData and keys; this is an exact,
        // case-sensitive match, so with keys [{fkey "power", fid 1}], "power" gives "1" and
        // anything unmatched gives null.
        IrData irData = i().getCurrentIRPannel().getIRData();
        String fid = null;
        for (int j = 0; j < irData.keys.size(); j++) {
            if (irData.keys.get(j).fkey.equals(key)) {
                return String.valueOf(irData.keys.get(j).fid);
            }
        }
        return fid;
    }
    /**
     * 获取自定义遥控 指定当前的IrData
     */
    public static String getFilterFid(String key, IrData irData) {
        // Same exact fkey match as getFid, but against the given IrData instead of the current
        // panel's.
        String fid = null;
        for (int j = 0; j < irData.keys.size(); j++) {
            if (irData.keys.get(j).fkey.equals(key)) {
                return String.valueOf(irData.keys.get(j).fid);
            }
        }
        return fid;
    }

}
