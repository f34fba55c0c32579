package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.android.remotecontroller.app.EmptyActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.card.service.FaControllerManagerService;
import com.huawei.android.remotecontroller.card.service.FaEpgChannelService;
import com.huawei.ohos.remotecontroller.aidl.IControllerManager;
import com.huawei.ohos.tvplayerfahm.aidl.IEpgChannelManager;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A card asks for its remote, and the TV player asks for channels. */
@RunWith(RobolectricTestRunner.class)
public class CardServicesTest {
    @Test
    public void cardGetsItsRemoteAsJson() throws Exception {
        Host.start();
        ActivityController<RemoteControllerActivity> home = Host.startHomeWithConsent();
        home.pause().stop();
        String tvId = Host.saveRemote(0, "1", "Bedroom TV");
        String boxId = Host.saveRemote(1, "200", "Living room box");
        // back on home, the grid takes the new remotes
        home.restart().resume();
        Host.idle();

        IControllerManager manager = IControllerManager.Stub.asInterface(bind(FaControllerManagerService.class));
        JSONObject box = new JSONObject(manager.getDefaultController(boxId));
        assertEquals(boxId, box.getString("deviceId"));
        assertEquals("Living room box", box.getString("name"));
        assertEquals("1", box.getString("deviceType"));
        // an id the app doesn't know gets the first remote
        JSONObject first = new JSONObject(manager.getDefaultController("no-such-remote"));
        assertEquals(tvId, first.getString("deviceId"));
        assertEquals("Bedroom TV", first.getString("name"));
        assertEquals("0", first.getString("deviceType"));
    }

    @Test
    public void cardGetsNothingWhenNoRemoteIsSaved() throws Exception {
        Host.start();
        Host.startHome();
        IControllerManager manager = IControllerManager.Stub.asInterface(bind(FaControllerManagerService.class));
        assertNull(manager.getDefaultController("no-such-remote"));
    }

    @Test
    public void tvPlayerGetsChannelsWithWhatIsPlaying() throws Exception {
        Host.start();
        Host.startHomeWithConsent();
        IEpgChannelManager channels = IEpgChannelManager.Stub.asInterface(bind(FaEpgChannelService.class));
        String json = Host.callOffMainThread(channels::getEpgChannelInfo);
        checkChannelJson(json);

        // the same through EmptyActivity's result
        ActivityController<EmptyActivity> empty = Robolectric.buildActivity(EmptyActivity.class).setup();
        Host.await(() -> empty.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(empty.get()).getResultCode());
        checkChannelJson(shadowOf(empty.get()).getResultIntent().getStringExtra("epg_channel_json"));
    }

    private static void checkChannelJson(String json) throws Exception {
        // lineup 70462 in its four groups, each channel with what plays now and next
        JSONArray types = new JSONArray(json);
        assertEquals(4, types.length());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < types.length(); i++) {
            JSONObject type = types.getJSONObject(i);
            assertTrue(type.has("mId"));
            assertTrue(type.getString("mName").length() > 0);
            JSONArray list = type.getJSONArray("mChannels");
            for (int j = 0; j < list.length(); j++) {
                JSONObject channel = list.getJSONObject(j);
                names.append(channel.getString("mName")).append(';');
                assertTrue(channel.getString("mCurrentProgramName").length() > 0);
                assertTrue(channel.getString("mNextProgramName").length() > 0);
            }
        }
        assertEquals("Channel 1;Channel 1 高清;Channel 2;Channel 3;Channel 4;", names.toString());
    }

    /**
     * Binds the app's service as the card host does. The host lives in another process, so its calls
     * reach the service's binder as parcels (the binder handed over has no local interface).
     */
    private static IBinder bind(Class<? extends Service> serviceClass) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app, serviceClass));
        Service service = Robolectric.buildService(serviceClass, intent).create().get();
        IBinder served = service.onBind(intent);
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return served.transact(code, data, reply, flags);
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
            new ComponentName(app, serviceClass), remote);
        AtomicReference<IBinder> bound = new AtomicReference<>();
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound.set(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        Host.idle();
        assertNotNull(bound.get());
        return bound.get();
    }
}
