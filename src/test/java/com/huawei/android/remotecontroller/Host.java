package com.huawei.android.remotecontroller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.IConsumerIrService;
import android.os.IBinder;
import android.os.Looper;

import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;
import com.huawei.remotecontroller.appfeature.FeatureUtils;

import host.ConsumerIrEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import stubserver.StubServer;

/**
 * The host's part of a start: the IR emitter in consumer_ir, the server stand-in on this machine,
 * and RemoteControllerService bound in-process (as the system does for the app's own service).
 */
public final class Host {
    private static StubServer sServer;

    private Host() {
    }

    /**
     * Call before the first looper idle, so the Application's own bind gets the service. All tests
     * share one process, but a real start has a fresh one: the database helper and the Settings
     * preferences of FeatureUtils are statics, so they are pointed at this test's application again.
     */
    public static RemoteControllerService start() throws Exception {
        DbOperationUtil.destroyDbUtil();
        Field prefs = FeatureUtils.class.getDeclaredField("sSharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        FeatureUtils.create(RuntimeEnvironment.getApplication());
        warmUpImageDecoding();
        if (sServer == null) {
            sServer = StubServer.start();
        }
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class,
            new ConsumerIrEmitter());
        ConsumerIrEmitter.FRAMES.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RemoteControllerService.class);
        RemoteControllerService service = Robolectric.buildService(RemoteControllerService.class, intent)
            .create().get();
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
            new ComponentName(app, RemoteControllerService.class), binder);
        return service;
    }

    /**
     * The native graphics runtime must first decode a file on the main thread; its first use on a
     * worker thread (the app's image loader) aborts the JVM ("JniConstants: Class not found").
     */
    private static void warmUpImageDecoding() throws IOException {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "warm-up.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapFactory.decodeFile(png.getPath());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
