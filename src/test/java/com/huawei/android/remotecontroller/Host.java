package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.IConsumerIrService;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.ControlPanelActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.epg.ChannelActivity;
import com.huawei.android.remotecontroller.epg.ChannelAdapter;
import com.huawei.android.remotecontroller.epg.EpgListActivity;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.RemoteControllerService;
import com.huawei.android.remotecontroller.wrapper.SetupResult;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.ohos.remotecontroller.service.RemoteControllerRefreshService;
import com.huawei.remotecontroller.appfeature.DeviceIrMark;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.FeatureUtils;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.KeyFunction;
import com.huawei.remotecontroller.appfeature.TestKeyResult;
import com.hzy.tvmao.model.db.DBWrapper;

import host.ConsumerIrEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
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
     * share one process, but a real start has a fresh one: the database helpers and the Settings
     * preferences of FeatureUtils are statics, so they are pointed at this test's application again.
     */
    public static RemoteControllerService start() throws Exception {
        DbOperationUtil.destroyDbUtil();
        Field sdkDb = DBWrapper.class.getDeclaredField("mDbWrapper");
        sdkDb.setAccessible(true);
        sdkDb.set(null, null);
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

    /** Lets the main looper run for {@code duration} of its clock. */
    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Idles the main looper until {@code condition} holds, while async work runs on real threads (20 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** As {@link #await}, but the looper clock moves on 50 ms a step, so delayed messages run too. */
    public static void awaitAdvancingClock(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /** Runs a blocking call on a worker thread while the main looper keeps running. */
    public static <T> T callOffMainThread(Callable<T> call) throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                done.set(call.call());
            } catch (Throwable t) {
                done.set(t);
            }
        });
        worker.start();
        await(() -> done.get() != null);
        if (done.get() instanceof Throwable) {
            throw new AssertionError((Throwable) done.get());
        }
        @SuppressWarnings("unchecked")
        T result = (T) done.get();
        return result;
    }

    /** The launcher activity, created, started and resumed. */
    public static ActivityController<RemoteControllerActivity> startHome() {
        ActivityController<RemoteControllerActivity> home = Robolectric.buildActivity(RemoteControllerActivity.class)
            .setup();
        idle();
        return home;
    }

    /** Home, then the add button's network consent answered OK (the wizard it opens is left). */
    public static ActivityController<RemoteControllerActivity> startHomeWithConsent() {
        ActivityController<RemoteControllerActivity> home = startHome();
        tapAdd(home.get());
        idle();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        return home;
    }

    /** Taps the home's add button, which a user must see. */
    public static void tapAdd(Activity home) {
        View add = home.findViewById(R.id.btn_add);
        assertTrue("add button shown", add.isShown());
        add.performClick();
    }

    /** Clicks OK on the dialog on screen and returns that dialog. */
    public static AlertDialog clickPositiveButton() {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /** The next activity {@code from} started of class {@code target} (others started before it are skipped). */
    public static Intent nextStarted(Activity from, Class<?> target) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !target.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(target.getSimpleName() + " started", intent);
        return intent;
    }

    public static Intent nextStartedForResult(Activity activity) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("started for result", next);
        return next.intent;
    }

    /**
     * Saves a remote as TestKeyActivity does: key-test rounds answered "works", then
     * SetupWizard.saveDevice, on a worker while the main looper runs the SDK callbacks. Returns its id.
     */
    public static String saveRemote(int type, String brandId, String name) throws Exception {
        SetupResult setup = callOffMainThread(() -> {
            SetupWizard wizard = SetupWizard.getInstance();
            wizard.getBrands(type);
            DeviceIrMark mark = new DeviceIrMark();
            TestKeyResult result = wizard.getTestKey(type, brandId, mark, false);
            for (int round = 0; round < 10 && result != null && result.getResult() == 501; round++) {
                KeyFunction key = result.getNextKeyFunction();
                mark.setKeyType(key.getId());
                mark.setIrMark(key.getMark());
                mark.setIsWork(true);
                result = wizard.getTestKey(type, brandId, mark, true);
            }
            return wizard.saveDevice(result, name);
        });
        assertNotNull("saved " + name, setup);
        assertEquals(0, setup.getResult());
        assertNotNull(setup.getDeviceId());
        return setup.getDeviceId();
    }

    /** A remote's info row and one key row, inserted through the provider as a restore does. */
    public static void restoreRemote(String id, int type, String name, String createTime) {
        ContentValues info = new ContentValues();
        info.put("device_id", id);
        info.put("device_type", String.valueOf(type));
        info.put("device_name", name);
        info.put("brand_id", 1L);
        info.put("create_time", createTime);
        RuntimeEnvironment.getApplication().getContentResolver().insert(RemoteControllerDb.getUriOfRemoteInfo(), info);
        ContentValues key = new ContentValues();
        key.put("device_create_time", createTime);
        key.put("device_id", id);
        key.put("key_id", 1);
        key.put("key_type", 1);
        key.put("key_freq", 38000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(RemoteControllerDb.getUriOfRemoteKeys(), key);
    }

    public static int countRows(Uri uri, String selection, String... args) {
        try (Cursor cursor = DbOperationUtil.getInstance().query(uri, new String[] {"device_id"}, selection,
            selection == null ? null : args)) {
            return cursor.getCount();
        }
    }

    /** The names the home grid shows, in order. */
    public static List<String> gridNames(Activity home) {
        GridView grid = home.findViewById(R.id.device_list);
        ListAdapter adapter = grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, grid);
            names.add(((TextView) item.findViewById(R.id.item_text)).getText().toString());
        }
        return names;
    }

    /** Back on the home screen the grid reloads; the position of the remote named {@code name} in it. */
    public static int reloadHomeGridAndFind(RemoteControllerActivity home, String name) {
        home.onResume();
        idle();
        List<RemoteController> devices = DevicesCache.getDevices();
        int index = -1;
        for (int i = 0; i < devices.size(); i++) {
            if (name.equals(devices.get(i).getName())) {
                index = i;
            }
        }
        assertTrue("in the grid", index >= 0);
        return index;
    }

    /** Taps the remote named {@code name} on the home grid: its control panel. */
    public static ControlPanelActivity openPanelFromGrid(RemoteControllerActivity home, String name) {
        int index = reloadHomeGridAndFind(home, name);
        GridView grid = home.findViewById(R.id.device_list);
        grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
        Intent intent = nextStarted(home, ControlPanelActivity.class);
        ControlPanelActivity panel = Robolectric.buildActivity(ControlPanelActivity.class, intent).setup().get();
        idle();
        return panel;
    }

    public static void awaitFrames(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (ConsumerIrEmitter.FRAMES.size() < count && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("frames " + ConsumerIrEmitter.FRAMES.size(), ConsumerIrEmitter.FRAMES.size() >= count);
    }

    /** NEC frame as the offline DB writes it: lead, 4 bytes LSB first (system 1, system 2, code, ~code), tail. */
    public static int[] necFrame(int system1, int system2, int code) {
        List<Integer> timings = new ArrayList<>(Arrays.asList(9000, 4500));
        for (int b : new int[] {system1, system2, code, code ^ 0xFF}) {
            for (int bit = 0; bit < 8; bit++) {
                timings.add(560);
                timings.add(((b >> bit) & 1) != 0 ? 1690 : 560);
            }
        }
        timings.add(560);
        timings.add(40000);
        return timings.stream().mapToInt(Integer::intValue).toArray();
    }

    /** Binds the card host's refresh service (stand-in) and clears the calls it recorded. */
    public static void bindRefreshService() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName("com.huawei.android.remotecontroller",
            "com.huawei.ohos.remotecontroller.service.RemoteControllerRefreshService");
        Intent intent = new Intent().setComponent(name);
        RemoteControllerRefreshService service = Robolectric.buildService(RemoteControllerRefreshService.class, intent)
            .create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
        RemoteControllerRefreshService.CALLS.clear();
    }

    public static SharedPreferences settingsPreferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
    }

    /** Measures and lays out the activity's window at the phone's screen size. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        idle();
    }

    /** Lets a pager's page scroll run to its end, frame by frame as the screen draws. */
    public static void settleScroll(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        layout(activity);
    }

    /** Picks an entry of the context menu dialog a long-press opened. */
    public static void clickDialogMenuItem(String title) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Home, bottom tab 2, network consent OK: the TV guide the app starts. */
    public static ChannelActivity openTvGuide() {
        RemoteControllerActivity home = startHome().get();
        ViewGroup tabs = home.findViewById(R.id.bottom_tab);
        tabs.getChildAt(1).performClick();
        clickPositiveButton();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ChannelActivity.class, started).setup().get();
    }

    /** The logo of the first channel row on screen. */
    public static View firstChannelLogo(ExpandableListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View logo = list.getChildAt(i).findViewById(R.id.channel_logo);
            if (logo != null) {
                return logo;
            }
        }
        throw new AssertionError("no channel row shown");
    }

    /** TV guide, first channel of the first group: its three-day schedule. */
    public static EpgListActivity openFirstChannelSchedule() throws Exception {
        ChannelActivity guide = openTvGuide();
        ExpandableListView list = guide.findViewById(android.R.id.list);
        ChannelAdapter adapter = (ChannelAdapter) list.getExpandableListAdapter();
        await(() -> adapter.getGroupCount() > 0 && adapter.mPlayingItems != null);
        list.expandGroup(0);
        layout(guide);
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent started = shadowOf(guide).getNextStartedActivity();
        assertEquals(EpgListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(EpgListActivity.class, started).setup().get();
    }

    /** Bookings live in the app's static EPG cache, so each test that books cancels them again. */
    public static void cancelAllBookings() {
        IEpgManager epg = RemoteControllerApplication.getEpgManager();
        if (epg != null) {
            for (EpgItem item : epg.getAllBespeakEpgItems()) {
                epg.cancelBespeak(item);
            }
        }
    }
}
