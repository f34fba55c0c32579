/*
 * Names the remote controller SQLite database and builds one content Uri per table under a single
 * authority, so callers such as DevicesCache reach the remote info, remote key, learned and expand
 * tables through static getters rather than raw strings. The database name, version and bare table
 * names are exposed through getters as well.
 */
package com.huawei.android.remotecontroller.data;

import android.net.Uri;
import android.provider.BaseColumns;

public class RemoteControllerDb {
    public static final String DBNAME = "RemoteController.db";

    private static final int DB_VERSION = 2;

    private static final String REMOTE_KEYS = "remotekeysFunctions";

    private static final String REMOTE_INFO = "remoteinfoFunctions";

    private static final String LEARNED_FUNCTIONS = "learnedFunctions";

    private static final String EXPAND_FUNCTIONS = "expandFunctions";

    /**
     * Uri of the key table; DevicesCache deletes rows here by device_id and device_create_time.
     */
    public static final class RemoteKeys implements BaseColumns {
        /**
         * The content:// style URI used for the "RemoteKeys" table.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + "com.huawei.android.remotecontroller.data.RemoteControllerDb" + "/" + REMOTE_KEYS);

    }

    /**
     * Uri of the info table holding device_id, device_type, device_name, brand_id and create_time,
     * which DevicesCache queries, updates and deletes.
     */
    public static final class RemoteInfo implements BaseColumns {
        /**
         * The content:// style URI used for the "RemoteInfo" table.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + "com.huawei.android.remotecontroller.data.RemoteControllerDb" + "/" + REMOTE_INFO);

    }

    public static final class LearnedFunction implements BaseColumns {
        /**
         * The content:// style URI used for the "learnedFunctions" table.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + "com.huawei.android.remotecontroller.data.RemoteControllerDb" + "/"
                + LEARNED_FUNCTIONS);

    }

    public static final class ExpandFunction implements BaseColumns {
        /**
         * The content:// style URI used for the "expandFunctions" table.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + "com.huawei.android.remotecontroller.data.RemoteControllerDb" + "/"
                + EXPAND_FUNCTIONS);

    }
    
    /**
     * Each getter returns the shared constant, so every caller gets the same Uri instance.
     */
    public static Uri getUriOfRemoteKeys() {
        return RemoteKeys.CONTENT_URI;
    }
    
    public static Uri getUriOfRemoteInfo() {
        return RemoteInfo.CONTENT_URI;
    }
    public static Uri getUriOfLearned() {
        return LearnedFunction.CONTENT_URI;
    }
    public static Uri getUriOfExpand() {
        return ExpandFunction.CONTENT_URI;
    }
    
    public static String getDbName() {
        return DBNAME;
    }
    public static int getDbVersion() {
        return DB_VERSION;
    }
    /**
     * These return the bare table names, the same strings appended to the authority in the Uri
     * constants above.
     */
    public static String getExpandTableName() {
        return EXPAND_FUNCTIONS;
    }
    public static String getLearnedTableName() {
        return LEARNED_FUNCTIONS;
    }
    public static String getRemoteInfoTableName() {
        return REMOTE_INFO;
    }
    public static String getRemoteKeysTableName() {
        return REMOTE_KEYS;
    }
}
