package com.huawei.android.remotecontroller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.os.IBinder;
import android.os.Looper;

import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;

import host.ConsumerIrEmitter;

import java.io.IOException;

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
     * Call before the first looper idle, so the Application's own bind gets the service. The
     * database helper outlives each test's application: it is reopened on this test's files.
     */
    public static RemoteControllerService start() throws IOException {
        DbOperationUtil.destroyDbUtil();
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
