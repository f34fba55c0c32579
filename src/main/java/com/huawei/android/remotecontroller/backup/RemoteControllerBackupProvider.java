/*
 * Content provider that a backup and clone framework drives through call() methods, query and
 * insert. call() checks the caller's read permission, initializes the infrared SDK once per
 * instance and then dispatches. backup_query and backup_recover_start list the three provider URIs
 * plus a preferences file mapping, and backup_recover_complete starts the card refresh and an air
 * conditioner state fetch. A seldeno query returns the SDK's backup blob, while a seldeno insert
 * restores it and records an old-to-new device id map in keyMap. Later table inserts use that map
 * to rewrite device_id, so the seldeno row must arrive first.
 */
package com.huawei.android.remotecontroller.backup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.RemoteControllerManagerImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提供数据备份的功能
 *
 */
public class RemoteControllerBackupProvider extends ContentProvider implements RemoteController.OnStateChangeListener {
    private static final String TAG = "RemoteControllerBackupProvider";

    /**
     * Codes returned by URI_MATCHER. Only SELDENO_VALUE is compared directly; the table URIs and
     * any unmatched URI fall through to the table branches.
     */
    private static final int SELDENO_VALUE = 1;

    private static final int REMOTEINFO_VALUE = 2;

    private static final int REMOTEKEYS_VALUE = 3;

    /**
     * All three paths share one authority; a URI that matches none gives NO_MATCH.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        URI_MATCHER.addURI("com.huawei.android.remotecontroller.data.RemoteControllerDb", "seldeno", SELDENO_VALUE);
        URI_MATCHER.addURI("com.huawei.android.remotecontroller.data.RemoteControllerDb", "remoteinfoFunctions",
            REMOTEINFO_VALUE);
        URI_MATCHER.addURI("com.huawei.android.remotecontroller.data.RemoteControllerDb", "remotekeysFunctions",
            REMOTEKEYS_VALUE);
    }

    /**
     * device id key value map
     */
    public Map<Integer, Integer> keyMap;

    /**
     * whether the infrared SDK has already been initialized
     */
    public boolean isInitLoaded = false;

    /**
     * No setup is done here; SDK initialization is deferred to the first call().
     */
    @Override
    public boolean onCreate() {
        LogUtils.i(TAG, "onCreate");
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletion is not supported; no rows are touched and 0 is reported.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Enforces the provider's declared read permission on the binder caller's pid and uid.
     * enforcePermission throws SecurityException on denial, which propagates out of call(). The
     * check is skipped when no read permission is declared or there is no context.
     */
    public final void checkPermission() {
        Context context = getContext();
        String readPermission = getReadPermission();
        if (null == readPermission || null == context) {
            LogUtils.e(TAG, "permission or context is null");
            return;
        }
        int uid = Binder.getCallingUid();
        context.enforcePermission(readPermission, Binder.getCallingPid(), uid,
            "Permission Denial: reading " + getClass().getName() + " from pid=" + Binder.getCallingPid() + ", uid="
                + Binder.getCallingUid() + " requires " + readPermission);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Null input is not an error here; the given URI is handed back unchanged.
        if (uri == null || values == null) {
            return uri;
        }
        LogUtils.e(TAG, "begin insert");

        // Only an exact match on the remote info URI is capped. When that table already has 10 or
        // more rows, the insert is skipped but the URI is still returned. Example: with 10 rows
        // present, an 11th is not written.
        if (uri.equals(RemoteControllerDb.getUriOfRemoteInfo())
            && getCurrentDBHadCount(uri) >= 10) {
            LogUtils.i(TAG, "index count over max size");
            return uri;
        }

        // The seldeno row has to be restored before the table rows, because keyMap, which maps old
        // device ids to new ones, is built here and used to rewrite device_id below.
        if (SELDENO_VALUE == URI_MATCHER.match(uri)) {
            // A value that is not a byte array is passed on as null.
            Object seldeno = values.get("SELDENO");
            byte[] bytes = seldeno instanceof byte[] ? (byte[]) seldeno : null;
            keyMap = RemoteControllerManagerImpl.restoreRemotes(bytes);

            return uri;
        } else {
            LogUtils.i(TAG, "insert table");
            Object obj = values.get("device_id");
            // A missing device_id becomes "", which makes parseInt throw; the row is then inserted
            // with its values unchanged. Example: device_id "3" with keyMap {3→8} is stored as 8.
            String id = obj == null ? "" : obj.toString();
            try {
                Integer oldId = Integer.parseInt(id);
                // An id not found in keyMap keeps its original value.
                if (keyMap != null && keyMap.containsKey(oldId)) {
                    values.put("device_id", keyMap.get(oldId));
                } else {
                    LogUtils.e(TAG, "keyMap is null");
                }
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "insert fail");
            }

            // The returned URI is whatever DbOperationUtil reports for the insert.
            return DbOperationUtil.getInstance(getContext()).insert(uri, values);
        }
    }

    /**
     * Counts rows by querying only the device_id column. On SQLException it returns 0, which lets
     * the cap in insert pass.
     */
    public final int getCurrentDBHadCount(Uri uri) {
        LogUtils.i(TAG, "getCurrentDBHadCount");
        Cursor cursor = null;
        try {
            cursor = DbOperationUtil.getInstance().query(uri, new String[] {"device_id"}, null, null);
            LogUtils.i(TAG, "getCurrentDBHadCount =", cursor.getCount());
            return cursor.getCount();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getCurrentDBHadCount exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
        // A seldeno query ignores projection, selection and sortOrder.
        if (SELDENO_VALUE == URI_MATCHER.match(uri)) {
            LogUtils.i(TAG, "query seldeno");
            return backupSeldeNoDatas();
        } else {
            LogUtils.i(TAG, "query table");
            return DbOperationUtil.getInstance(getContext()).query(uri, projection, selection,
                selectionArgs);
        }
    }

    /**
     * 备份红外遥控器sdk数据
     *
     * @return MatrixCursor
     */
    public final MatrixCursor backupSeldeNoDatas() {
        LogUtils.i(TAG, "backup seldeno");
        String[] coloumns = new String[] {"SELDENO"};
        // One column and one row, holding whatever backupRemotes returns.
        MatrixCursor cursor = new MatrixCursor(coloumns);
        cursor.newRow().add("SELDENO", RemoteControllerManagerImpl.backupRemotes());
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // An empty method returns null before the permission check or any initialization.
        if (TextUtils.isEmpty(method)) {
            return null;
        }
        checkPermission();

        // The SDK is initialized on the first non-empty call into this instance, whatever the
        // method is, even an unknown one.
        if (!isInitLoaded) {
            isInitLoaded = true;
            RemoteControllerManagerImpl.initKKSdk(getContext());
            LogUtils.i(TAG, "InitLoaded success!");
        }

        LogUtils.i(TAG, "RemoteControllerBackupProvider begin call", method);
        Bundle bundle = null;
        // backup_start, backup_complete and unknown methods all give a null bundle.
        if ("backup_start".equals(method)) {
            bundle = handleBackupStart();
        } else if ("backup_query".equals(method)) {
            bundle = handleBackupQuery();
        } else if ("backup_complete".equals(method)) {
            bundle = handleBackupComplete();
        } else if ("backup_recover_start".equals(method)) {
            bundle = handleBackupRecoverStart(extras);
        } else if ("backup_recover_complete".equals(method)) {
            bundle = handleBackupRecoverComplete();
        } else {
            LogUtils.e(TAG, "unkonw method");
        }
        return bundle;
    }

    public final Bundle handleBackupStart() {
        return null;
    }

    public final Bundle handleBackupQuery() {
        // Both lists carry the same three URIs, once under "uri_list" and once under
        // "uri_list_need_count".
        ArrayList<String> backupUris = new ArrayList<>(3);
        backupUris.add("content://com.huawei.android.remotecontroller.data.RemoteControllerDb/seldeno");
        backupUris.add("content://com.huawei.android.remotecontroller.data.RemoteControllerDb/remoteinfoFunctions");
        backupUris.add("content://com.huawei.android.remotecontroller.data.RemoteControllerDb/remotekeysFunctions");

        ArrayList<String> uris = new ArrayList<>(3);
        uris.add("content://com.huawei.android.remotecontroller.data.RemoteControllerDb/seldeno");
        uris.add("content://com.huawei.android.remotecontroller.data.RemoteControllerDb/remoteinfoFunctions");
        uris.add("content://com.huawei.android.remotecontroller.data.RemoteControllerDb/remotekeysFunctions");

        Bundle bundle = new Bundle();
        // Version 1 is the highest that handleBackupRecoverStart accepts.
        bundle.putInt("version", 1);
        bundle.putStringArrayList("uri_list", uris);
        bundle.putStringArrayList("uri_list_need_count", backupUris);

        // The preferences archive path is listed only when a preferences directory exists under
        // the app's data dir.
        if (isPackageDirExists("preferences")) {
            ArrayList<String> backupFileList = new ArrayList<>(1);
            backupFileList.add("com.huawei.android.remotecontroller/preferences");
            bundle.putStringArrayList("data_tar_file_path_list", backupFileList);
        } else {
            LogUtils.e(TAG, "handleBackupQuery,", "preferences",
                " not exists");
        }
        return bundle;
    }

    public final boolean isPackageDirExists(String dirName) {
        Context context = getContext();
        if (context == null) {
            LogUtils.i(TAG, "context is null");
            return false;
        }

        String packageRootPath = null;
        try {
            // On IOException the path stays null and the method reports false.
            packageRootPath = context.getDataDir().getCanonicalPath();
        } catch (IOException e) {
            LogUtils.i(TAG, "getCanonicalPath error");
        }
        if (TextUtils.isEmpty(packageRootPath)) {
            LogUtils.i(TAG, "packageRootPath isEmpty");
            return false;
        }
        File file = new File(packageRootPath + File.separator + dirName);
        String packageDirectory = packageRootPath + File.separator + dirName;
        LogUtils.i(TAG, "packageDirectory = ", packageDirectory);
        return file.exists();
    }

    /**
     * checks the data version and returns the uris and file paths to restore
     *
     * @param extras extras
     * @return Bundle bundle
     */
    public final Bundle handleBackupRecoverStart(Bundle extras) {
        LogUtils.i(TAG, "handleBackupRecoverStart");
        Bundle bundle = new Bundle();
        if (extras == null) {
            return bundle;
        }

        ArrayList<String> uris = new ArrayList<>(3);
        // A missing version defaults to 1 and is permitted. Example: version 2 gives permit false
        // and an empty URI list.
        int dataVersion = extras.getInt("version", 1);
        LogUtils.i(TAG, "dataVersion = ", dataVersion);
        // only data versions up to 1 can be restored
        boolean isPermitted = (dataVersion <= 1);
        LogUtils.i(TAG, "isPermitted = ", isPermitted);
        if (isPermitted) {
            uris.add("content://com.huawei.android.remotecontroller.data.RemoteControllerDb/seldeno");
            uris.add("content://com.huawei.android.remotecontroller.data.RemoteControllerDb/remoteinfoFunctions");
            uris.add("content://com.huawei.android.remotecontroller.data.RemoteControllerDb/remotekeysFunctions");
        }
        bundle.putBoolean("permit", isPermitted);
        bundle.putStringArrayList("uri_list", uris);

        // The file restore mapping is added whether or not restore is permitted; it maps the
        // preferences archive path to the files directory as restore target.
        Bundle fileRestoreBundle = new Bundle();
        String prefFilePath = "com.huawei.android.remotecontroller/preferences";
        String restoreFilesPath = "com.huawei.android.remotecontroller/files";
        fileRestoreBundle.putString(prefFilePath, restoreFilesPath);
        bundle.putBundle("data_tar_file_restore_path", fileRestoreBundle);
        return bundle;
    }

    public final Bundle handleBackupComplete() {
        return null;
    }

    /**
     * refresh clone card
     *
     * @return Bundle bundle
     */
    public final Bundle handleBackupRecoverComplete() {
        // keyMap is set only when a seldeno insert happened earlier in this provider instance;
        // without it the card refresh is skipped.
        if (keyMap != null) {
            // Reads the restored card files, remaps ids with keyMap and pushes them to the refresh
            // service.
            FaCardDataRefresher.getInstance().updateFaCardFromClone(keyMap);
        }

        // Runs whether or not a card refresh was started.
        makeAcRemoteState();
        return null;
    }

    // fetches the infrared state of the first air conditioner
    public final void makeAcRemoteState() {
        LogUtils.i(TAG, "start make ac_remotestate");
        SetupWizard setupWizard = SetupWizard.getInstance();
        if (setupWizard == null) {
            LogUtils.i(TAG, "setupWizard == null");
            return;
        }
        List<RemoteController> devices = DevicesCache.getDevices();
        if (null == devices) {
            LogUtils.i(TAG, "onServiceConnected devices == null");
            return;
        }
        // Null entries are skipped. Only the first air conditioner found is activated with this
        // provider as listener, sent a POWER_TOGGLE fetch and deactivated, and then the method
        // returns.
        for (int i = 0; i < devices.size(); i++) {
            RemoteController device = devices.get(i);
            if (device != null) {
                int type = device.getType();
                LogUtils.i(TAG, "type =", type);
                // 4 for air conditioner
                if (type == DeviceType.AIRCONDITION) {
                    // use this provider as listener
                    device.activate(this);
                    setupWizard.fetchInfrareds(device.getId(), KeyCode.POWER_TOGGLE);
                    device.deactivate();
                    return;
                }
            }
        }
    }

    @Override
    public void onStateChange(Map<Integer, Integer> newKeys, Map<Integer, Boolean> states) {
        LogUtils.i(TAG, "onStateChange");
    }
}
