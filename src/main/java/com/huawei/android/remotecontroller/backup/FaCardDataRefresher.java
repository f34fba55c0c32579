/*
 * Rewrites restored device ids inside cloned card data and hands the result to a card refresh
 * service reached over a bound service connection. updateFaCardFromClone parses two XML files from
 * app-private storage into two pairs of index-aligned string lists, held as fields of the shared
 * singleton. It then makes the remote calls at once if a binder is already held, or binds first
 * and lets onServiceConnected make them. After the two remote calls the lists are cleared, the
 * service is unbound and the three clone files are deleted.
 */
package com.huawei.android.remotecontroller.backup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.app.DeviceDto;
import com.huawei.android.remotecontroller.util.JsonHelper;
import com.huawei.ohos.localability.AbilityUtils;
import com.huawei.ohos.remotecontroller.aidl.ICardRefreshService;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * implements card data refresh during multiple devices cloning
 *
 */
public class FaCardDataRefresher {
    private static final String TAG = "FaCardDataRefresher";

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly built object.
     */
    public static volatile FaCardDataRefresher sFaCardDataRefresher;

    /**
     * Set true only when onServiceConnected receives a non-null binder and false in
     * onServiceDisconnected; updateFaCardFromClone uses it to choose between calling the service
     * directly and binding first.
     */
    public AtomicBoolean isConnected = new AtomicBoolean();

    /**
     * Proxy built from the binder in onServiceConnected; cleared on disconnect.
     */
    public volatile ICardRefreshService service = null;

    /**
     * Index-aligned with newDevices: entry i here is the key attribute of a card element, and
     * entry i there is that card's JSON after the device id is remapped.
     */
    public List<String> deviceFromIds = null;

    public List<String> newDevices = null;

    /**
     * Index-aligned with formInfos, both filled from device_form_info_data without any id
     * rewriting.
     */
    public List<String> deviceFormInfoIds = null;

    public List<String> formInfos = null;

    /**
     * singleton instance
     *
     */
    public static FaCardDataRefresher getInstance() {
        // The first check skips the lock once the instance exists; the second, under the lock,
        // stops two racing threads from each creating one.
        if (sFaCardDataRefresher == null) {
            synchronized (FaCardDataRefresher.class) {
                if (sFaCardDataRefresher == null) {
                    sFaCardDataRefresher = new FaCardDataRefresher();
                }
            }
        }
        return sFaCardDataRefresher;
    }

    /**
     * update device id by named clone,and refresh HC FA Card
     *
     * @param keyMap device id map between source device and new device
     */
    public void updateFaCardFromClone(Map<Integer, Integer> keyMap) {
        LogUtils.i(TAG, "updateFaCardFromClone");
        // Both setters must run before any refresh, because refreshFormInfoByClone reads only the
        // four fields. If keyMap is null, setDeviceForms returns early and leaves the previous
        // card lists in place.
        setDeviceForms(keyMap);
        setFormInfos();
        // With a live binder the refresh runs now on this thread; otherwise it runs later,
        // asynchronously, from onServiceConnected once the bind succeeds.
        if (isConnected.get()) {
            refreshFormInfoByClone();
        } else {
            connectCardAbility(serviceConnection);
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder iBinder) {
            LogUtils.i(TAG, "onServiceConnected");
            // With a null binder, isConnected stays false and no refresh runs, so the prepared
            // lists stay set.
            if (iBinder == null) {
                LogUtils.i(TAG, "iBinder is null.");
                return;
            }
            isConnected.set(true);
            service = ICardRefreshService.Stub.asInterface(iBinder);
            refreshFormInfoByClone();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            isConnected.set(false);
            service = null;
            LogUtils.i(TAG, "onServiceDisconnected");
        }
    };

    /**
     * Each remote call has its own try block, so a failure in the card refresh does not skip the
     * form info refresh. Afterwards the lists are nulled and release unbinds and deletes the clone
     * files, so one set of restored data is pushed at most once.
     */
    public final void refreshFormInfoByClone() {
        try {
            service.refreshCardByClone(deviceFromIds, newDevices);
        } catch (RemoteException exception) {
            LogUtils.e(TAG, "refreshCardByClone failed");
        } catch (Exception exception) {
            LogUtils.e(TAG, "refreshCardByClone failed unknown error");
        }
        try {
            service.refreshFormInfoByClone(deviceFormInfoIds, formInfos);
        } catch (RemoteException exception) {
            LogUtils.e(TAG, "refreshFormInfoByClone failed");
        } catch (Exception exception) {
            LogUtils.e(TAG, "refreshFormInfoByClone failed unknown error");
        }
        deviceFromIds = null;
        newDevices = null;
        deviceFormInfoIds = null;
        formInfos = null;
        release(serviceConnection);
    }

    /**
     * Both lists are filled in the same loop over the map, so their indices line up even though
     * HashMap order is unspecified. A missing or unreadable file gives empty lists, not null.
     */
    public final void setFormInfos() {
        Map<String, String> deviceFormInfo = getDeviceFormInfo();
        List<String> forms = new ArrayList<>(deviceFormInfo.size());
        List<String> formsInfo = new ArrayList<>(deviceFormInfo.size());
        for (Map.Entry<String, String> entry : deviceFormInfo.entrySet()) {
            forms.add(entry.getKey());
            formsInfo.add(entry.getValue());
        }
        deviceFormInfoIds = forms;
        formInfos = formsInfo;
    }

    /**
     * Splits the key-to-JSON map from getDevicesMap into two lists filled in one pass, so entry i
     * of one matches entry i of the other.
     */
    public final void setDeviceForms(Map<Integer, Integer> keyMap) {
        if (keyMap == null) {
            LogUtils.e(TAG, "setDeviceForms,keyMap is null");
            return;
        }
        List<String> formIds = new ArrayList<>(keyMap.size());
        List<String> cardJsons = new ArrayList<>(keyMap.size());
        Map<String, String> formIdsDevicesMap = getDevicesMap(keyMap);
        for (Map.Entry<String, String> entry : formIdsDevicesMap.entrySet()) {
            formIds.add(entry.getKey());
            cardJsons.add(entry.getValue());
        }
        deviceFromIds = formIds;
        newDevices = cardJsons;
    }

    /**
     * connect ability
     *
     * @param connection connection between user and service
     */
    public static void connectCardAbility(ServiceConnection connection) {
        // An explicit component targets the refresh service by package and class name, with no
        // intent resolution.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.android.remotecontroller",
                "com.huawei.ohos.remotecontroller.service.RemoteControllerRefreshService"));
        try {
            AbilityUtils.connectAbility(RemoteControllerApplication.getRemoteControllerApplication(), intent,
                    connection);
        } catch (IllegalStateException | SecurityException | IllegalArgumentException exception) {
            LogUtils.e(TAG, "caller is wrong state, can't start ability.");
        } catch (Exception e) {
            LogUtils.e(TAG, "can't connect ability");
        }
    }

    /**
     * disconnect ability
     *
     * @param connection connection between user and service
     */
    public static void release(ServiceConnection connection) {
        // A null connection returns before the clone files are deleted.
        if (connection == null) {
            LogUtils.e(TAG, "disconnectCardAbility context or connection is null.");
            return;
        }
        try {
            AbilityUtils.disconnectAbility(RemoteControllerApplication.getRemoteControllerApplication(), connection);
        } catch (IllegalArgumentException exception) {
            LogUtils.e(TAG, "Service not registered.");
        } catch (Exception e) {
            LogUtils.e(TAG, "disconnectCardAbility exception.");
        }
        // The clone files are deleted after every unbind attempt, including one that threw.
        deleteCloneFiles();
    }

    public static void deleteCloneFiles() {
        try {
            Context context = RemoteControllerApplication.getRemoteControllerApplication();
            // deleteFile reports a missing file by returning false, so files already removed do
            // not raise here.
            context.deleteFile("SINGLE_DEVICE_FORM_data");
            context.deleteFile("device_form_info_data");
            context.deleteFile("multi_devices_form_data");
        } catch (IllegalArgumentException illegalArgumentException) {
            LogUtils.e(TAG, "delete clone file failed");
        } catch (Exception e) {
            LogUtils.e(TAG, "delete clone file exception");
        }
    }

    /**
     * get devices-map between new device and old devices
     *
     * @param keyMap device id map between source device and new device
     * @return Map
     */
    public static Map<String, String> getDevicesMap(Map<Integer, Integer> keyMap) {
        // Each <string key="..."> element holds one card's JSON. Its device id is parsed as an
        // int, and if keyMap has it, the id is replaced and the JSON re-serialized. Example: with
        // keyMap {5→12}, a card with id "5" is stored carrying "12", while a card with id "7"
        // keeps its JSON unchanged. A missing file or parse failure is caught below and yields an
        // empty map.
        LogUtils.i(TAG, "getDevicesMap");
        Map<String, String> devicesMap = new HashMap<>();
        Context context = RemoteControllerApplication.getRemoteControllerApplication();
        try (FileInputStream inputStream = context.openFileInput (
                "SINGLE_DEVICE_FORM_data")) {
            DocumentBuilder builder = getDocumentBuilder();
            if (builder == null) {
                LogUtils.e(TAG, "getDevicesMap documentBuilder is null");
                return devicesMap;
            }
            Document document = builder.parse(inputStream);
            NodeList childNodes = document.getElementsByTagName("string");
            int numbers = childNodes.getLength();
            LogUtils.i(TAG, "card length:" + numbers);
            for (int i = 0; i < numbers; i++) {
                Node node = childNodes.item(i);
                String cardJson = node.getTextContent();
                DeviceDto deviceDto = JsonHelper.fromCardJson(cardJson);
                // A non-numeric id throws NumberFormatException, which is caught outside the loop,
                // so cards already read are returned and the rest are dropped.
                Integer oldDeviceId = Integer.parseInt(deviceDto.getDeviceId());
                if (keyMap.containsKey(oldDeviceId)) {
                    deviceDto.setDeviceId("" + String.valueOf(keyMap.get(oldDeviceId)));
                    cardJson = JsonHelper.toCardJson(deviceDto);
                    LogUtils.i(TAG, "oldDeviceId:" + oldDeviceId);
                    LogUtils.i(TAG, "newDeviceTypeId:" + String.valueOf(keyMap.get(oldDeviceId)));
                }
                // If two elements share a key attribute, the later one overwrites the earlier.
                devicesMap.put(node.getAttributes().getNamedItem("key").getTextContent(), cardJson);
            }
        } catch (NumberFormatException numberFormatException) {
            LogUtils.e(TAG, "number format exception");
        } catch (RuntimeException runtimeException) {
            LogUtils.e(TAG, "get FaCard dir failed");
        } catch (Exception e) {
            LogUtils.e(TAG, "unknown error get FaCard dir failed");
        }
        return devicesMap;
    }

    /**
     * Same XML layout as in getDevicesMap, but each element's text is copied verbatim under its
     * key attribute, with no id remapping.
     */
    public static Map<String, String> getDeviceFormInfo() {
        LogUtils.i(TAG, "getDeviceFormInfo");
        Map<String, String> deviceFormInfo = new HashMap<>();
        Context context = RemoteControllerApplication.getRemoteControllerApplication();
        try (FileInputStream ins = context.openFileInput("device_form_info_data")) {
            DocumentBuilder builder = getDocumentBuilder();
            if (builder == null) {
                LogUtils.e(TAG, "getDeviceFormInfo documentBuilder is null");
                return deviceFormInfo;
            }
            Document document = builder.parse(ins);
            NodeList list = document.getElementsByTagName("string");
            int size = list.getLength();
            LogUtils.i(TAG, "card length:" + size);
            for (int i = 0; i < size; i++) {
                Node node = list.item(i);
                deviceFormInfo.put(node.getAttributes().getNamedItem("key").getTextContent(),
                        node.getTextContent());
            }
        } catch (RuntimeException runtimeException) {
            LogUtils.e(TAG, "get FaCard dir failed");
        } catch (Exception e) {
            LogUtils.e(TAG, "unknown error get FaCard dir failed");
        }
        return deviceFormInfo;
    }

    /**
     * A new factory and builder are made on each call; on failure null is returned, and both
     * callers then return an empty map.
     */
    public static DocumentBuilder getDocumentBuilder() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // restored files are not trusted, so entity references are not expanded
        factory.setExpandEntityReferences(false);
        try {
            return factory.newDocumentBuilder();
        } catch (ParserConfigurationException exception) {
            LogUtils.e(TAG, "DocumentBuilder Parser Configuration error:", exception.getMessage());
        } catch (Exception e) {
            LogUtils.e(TAG, "DocumentBuilder error Exception");
        }
        return null;
    }
}
