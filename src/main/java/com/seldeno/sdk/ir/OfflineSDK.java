package com.seldeno.sdk.ir;

import android.content.Context;
import com.hzy.tvmao.SeldenoSDK;
import java.io.File;

/**
 * Offline data source: the IR database shipped as the asset data.db.
 */
public class OfflineSDK {

    private static final String DB_NAME = "data.db";

    private IrDatabase irDatabase;

    /**
     * Opens the database on first use. The asset is copied into the files directory once, when
     * the file is not there yet.
     */
    public synchronized IrDatabase getIrDatabase() {
        if (irDatabase == null) {
            Context context = SeldenoSDK.getContext();
            String dir = context.getFilesDir().getPath() + "/";
            if (!new File(dir + DB_NAME).exists()) {
                if (!AssetCopier.copyAssets(DB_NAME, dir + DB_NAME)) {
                    new File(dir + DB_NAME).delete();
                }
            }
            irDatabase = IrDatabase.open(context, dir, DB_NAME, 1, null);
        }
        return irDatabase;
    }
}
