/*
 * Bound, sticky service that turns key presses from the UI into infrared commands queued on the
 * CommandManager singleton, which it starts in onCreate and stops in onDestroy. Start handlers map
 * logical keys to concrete codes using toggle tags for play/pause and power. A held key is
 * remembered in mKeyCode, so only one repeating key is active at a time and the matching stop can
 * queue a stop command. Activation relays air-conditioner status from RemoteController to the
 * client's listener. Static helpers handle programme-reminder alarm broadcasts on
 * BroadcastExecutor, post a notification and schedule the next alarm.
 */
package com.huawei.android.remotecontroller.wrapper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.epg.EpgItemDetailActivity;
import com.huawei.android.remotecontroller.util.AlarmUtils;
import com.huawei.android.remotecontroller.util.Command;
import com.huawei.android.remotecontroller.util.CommandManager;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.wrapper.RemoteController.OnStateChangeListener;
import com.huawei.remotecontroller.appfeature.DeviceInfrared;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RemoteControllerService extends Service implements OnStateChangeListener {
    private static final String TAG = "RemoteControllerService";

    private static final String BESPEAK_ACTION = "com.huawei.android.remotecontroller.bespeak";

    /**
     * An incoming alarm intent must carry exactly this value in its bespeak_verification extra, or
     * dealNotificationInternal drops it.
     */
    private static final String BESPEAK_VERIFICATION_KEY = "A17E48907E272BA8A1586CE78F02D002";

    /**
     * Set by activateDevice and cleared by deactivateDevice; onStateChange forwards status only
     * while it is set.
     */
    public OnStateChangeListener mOnStateChangeListener;
    /**
     * The key currently held down, where KeyCode.UNKNOWN means none. While it is set, start
     * commands are ignored until a matching stop or deactivateDevice resets it.
     */
    public int mKeyCode = KeyCode.UNKNOWN;
    public ServiceBinder mBinder = new ServiceBinder();

    public void setKeycode(int keyCode) {
        mKeyCode = keyCode;
    }

    /**
     * Tracks the next expected play/pause state. The setter stores any value other than "play",
     * including null, as "pause".
     */
    public String mPlayPauseTag = "play";
    /**
     * Power state assumed for the current device; the setter stores anything but "on" as "off".
     */
    public String mPowerToggleTag = "on";
    /**
     * The same power toggle state, kept separately for the TV reached through a set-top-box
     * channel.
     */
    public String mTvPowerofstbToggleTag = "on";

    /**
     * Returns false when there is no current device.
     */
    public final boolean isKeyCodeSupport(int keyCode) {
        RemoteController device = getCurrentDevice();
        if (device != null) {
            return device.isKeyCodeSupport(keyCode);
        }
        return false;
    }

    public final boolean isTvOfStbKeyCodeSupport(int keyCode, String currentChannelId) {
        RemoteController device = getTvOfStbDevice(currentChannelId);
        if (device != null) {
            return device.isKeyCodeSupport(keyCode);
        }
        return false;
    }

    public final String getPowerToggleTag() {
        return mPowerToggleTag;
    }

    public final void setPowerToggleTag(String powerToggleTag) {
        if (powerToggleTag != null && "on".equals(powerToggleTag)) {
            mPowerToggleTag = "on";
        } else {
            mPowerToggleTag = "off";
        }
    }

    public final String getTvPowerOfStbToggleTag() {
        return mTvPowerofstbToggleTag;
    }

    public final void setTvPowerOfStbToggleTag(String powerToggleTag) {
        if (powerToggleTag != null && "on".equals(powerToggleTag)) {
            mTvPowerofstbToggleTag = "on";
        } else {
            mTvPowerofstbToggleTag = "off";
        }
    }

    public final String getPlayPauseTag() {
        return mPlayPauseTag;
    }

    public final void setPlayPauseTag(String playPauseTag) {
        if (playPauseTag != null && "play".equals(playPauseTag)) {
            mPlayPauseTag = "play";
        } else {
            mPlayPauseTag = "pause";
        }
    }

    /**
     * Plays tone and vibration feedback, then sends with duration -1; the two-argument overload
     * never plays feedback itself.
     */
    public void startCommand(int keyCode) {
        HelpUtils.playToneVibrate();
        startCommand(keyCode, -1);
    }

    /**
     * PLAY becomes PAUSE when the tag says pause and the device supports PAUSE; otherwise it stays
     * PLAY. POWER_TOGGLE is kept if supported, else becomes POWER_OFF when the tag says off and
     * POWER_OFF is supported, else POWER_ON. Tags flip here only for a positive duration; for -1
     * the matching stopCommand flips them.
     */
    public final void startCommand(int keyCode, int keyDuration) {
        int tempKeyCode;
        switch (keyCode) {
            case KeyCode.PLAY:
                if ("pause".equals(getPlayPauseTag())) {
                    if (isKeyCodeSupport(KeyCode.PAUSE)) {
                        tempKeyCode = KeyCode.PAUSE;
                        if (keyDuration > 0) {
                            setPlayPauseTag("play");
                        }
                    } else {
                        // The tag is already pause here, so a device without PAUSE keeps receiving
                        // PLAY on later presses.
                        if (keyDuration > 0) {
                            setPlayPauseTag("pause");
                        }
                        tempKeyCode = keyCode;
                    }
                } else {
                    if (keyDuration > 0) {
                        setPlayPauseTag("pause");
                    }
                    tempKeyCode = keyCode;
                }
                break;
            case KeyCode.POWER_TOGGLE:
                if (isKeyCodeSupport(KeyCode.POWER_TOGGLE)) {
                    tempKeyCode = KeyCode.POWER_TOGGLE;
                } else if ("off".equals(getPowerToggleTag()) && isKeyCodeSupport(KeyCode.POWER_OFF)) {
                    tempKeyCode = KeyCode.POWER_OFF;
                    if (keyDuration > 0) {
                        setPowerToggleTag("on");
                    }
                } else {
                    tempKeyCode = KeyCode.POWER_ON;
                    if (keyDuration > 0) {
                        setPowerToggleTag("off");
                    }
                }
                break;
            default:
                LogUtils.i("do nothing");
                tempKeyCode = keyCode;
                break;
        }

        RemoteController device = getCurrentDevice();
        if (device != null) {
            // A command is queued only when no key is held, so a press that arrives while another
            // key is held is dropped.
            if (mKeyCode == KeyCode.UNKNOWN && tempKeyCode != KeyCode.UNKNOWN) {
                Command command = new Command(device, tempKeyCode, keyDuration, false, this);

                // 记录此按键是否为自学习按键
                command.setIsLearnedKey(KeyCode.isLeanredKey(tempKeyCode));

                CommandManager.getSingleton().addIrCommand(command);

                // When HelpUtils rejects the duration, the key is recorded as held so that a later
                // stopCommand can end its repetition.
                if (!HelpUtils.isKeyDurationValid(keyDuration)) {
                    mKeyCode = tempKeyCode;
                }
            }
        }
    }

    /**
     * Applies the same power-code choice as startCommand to the TV behind the set-top box, but
     * only for POWER_TOGGLE_TV and always with duration -1. It never changes the TV power tag;
     * stopTvOfStbCommand does that on release.
     */
    public void startTvofstbCommand(int keyCode, String currentChannelId) {
        int tempKeyCode;
        if (keyCode == KeyCode.POWER_TOGGLE_TV) {
            if (isTvOfStbKeyCodeSupport(KeyCode.POWER_TOGGLE, currentChannelId)) {
                tempKeyCode = KeyCode.POWER_TOGGLE;
            } else if ("off".equals(getTvPowerOfStbToggleTag())
                && isTvOfStbKeyCodeSupport(KeyCode.POWER_OFF, currentChannelId)) {
                tempKeyCode = KeyCode.POWER_OFF;
            } else {
                tempKeyCode = KeyCode.POWER_ON;
            }

            RemoteController device = getTvOfStbDevice(currentChannelId);
            if (device != null) {
                if (mKeyCode == KeyCode.UNKNOWN && tempKeyCode != KeyCode.UNKNOWN) {
                    HelpUtils.playToneVibrate();
                    Command command = new Command(device, tempKeyCode, -1, false, this);

                    // 记录此按键是否为自学习按键
                    command.setIsLearnedKey(KeyCode.isLeanredKey(tempKeyCode));

                    CommandManager.getSingleton().addIrCommand(command);

                    // Uses the same duration -1 as the command it just queued, so held-key
                    // recording follows the same rule as the one-argument startCommand.
                    if (!HelpUtils.isKeyDurationValid(-1)) {
                        mKeyCode = tempKeyCode;
                    }
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind");
        return mBinder;
    }

    @Override
    public void onCreate() {
        LogUtils.d(TAG, "onCreate");
        super.onCreate();
        // Paired with stopManager in onDestroy, so the command queue lives as long as the service.
        CommandManager.getSingleton().startManager(this);
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        CommandManager.getSingleton().stopManager();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.d(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onStateChange(Map<Integer, Integer> statusMap, Map<Integer, Boolean> flagMap) {
        LogUtils.d(TAG, "onStateChange");
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onStateChange(statusMap, flagMap);
        }
    }

    public static IEpgManager sEpgManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the start intent is ignored.
        return START_STICKY;
    }

    /**
     * Stores the listener even when there is no device. Only an air-conditioner device is
     * activated, with this service as the relay, so its status reaches the client during this
     * call.
     */
    public void activateDevice(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;

        RemoteController device = getCurrentDevice();
        if (device != null && device.getType() == DeviceType.AIRCONDITION) {
            device.activate(this);
        }
    }

    /**
     * Returns early when there is no device, leaving the listener and tags unchanged. Otherwise it
     * stops any held key, deactivates the device and resets play/pause to play and power to on;
     * the TV power tag is not reset.
     */
    public void deactivateDevice() {
        RemoteController device = getCurrentDevice();
        if (device == null) {
            return;
        }

        // 停止重复按键
        if (KeyCode.isValid(mKeyCode)) {
            CommandManager.getSingleton().addIrCommand(new Command(device, mKeyCode, true));
            mKeyCode = KeyCode.UNKNOWN;
        }
        device.deactivate();
        setPlayPauseTag("play");
        setPowerToggleTag("on");
        mOnStateChangeListener = null;
    }

    /**
     * A null wizard is only logged, and the manager keeps its previous wizard.
     */
    public void setSetupWizard(SetupWizard setupWizard) {
        LogUtils.i(TAG, "setSetupWizard");

        if (setupWizard != null) {
            CommandManager.getSingleton().setSetupWizard(setupWizard);
        } else {
            LogUtils.e(TAG, "setupWizard is null");
        }
    }

    /**
     * Queues a stop only for the key recorded as held. For example, stopping PLAY while mKeyCode
     * is PAUSE does nothing, so start and stop must map a press to the same code.
     */
    public void stopCommand(RemoteController device, int keyCode) {
        if (device == null) {
            return;
        }

        if (KeyCode.isValid(keyCode)) {
            if (keyCode == mKeyCode) {
                CommandManager.getSingleton().addIrCommand(new Command(device, keyCode, true));
                mKeyCode = KeyCode.UNKNOWN;
            }
        }
    }

    /**
     * Repeats startCommand's mapping but flips the tags on every release. The tag is read before
     * flipping, so an untimed press maps the same way on press and release. Example: tag pause
     * with PAUSE supported sends PAUSE on press, stops PAUSE on release, then sets the tag to
     * play.
     */
    public void stopCommand(int keyCode) {
        int tempKeyCode;
        switch (keyCode) {
            case KeyCode.PLAY:
                if ("pause".equals(getPlayPauseTag()) && isKeyCodeSupport(KeyCode.PAUSE)) {
                    tempKeyCode = KeyCode.PAUSE;
                    setPlayPauseTag("play");
                } else {
                    tempKeyCode = keyCode;
                    setPlayPauseTag("pause");
                }
                break;
            case KeyCode.POWER_TOGGLE:
                if (isKeyCodeSupport(KeyCode.POWER_TOGGLE)) {
                    tempKeyCode = KeyCode.POWER_TOGGLE;
                } else if ("off".equals(getPowerToggleTag()) && isKeyCodeSupport(KeyCode.POWER_OFF)) {
                    tempKeyCode = KeyCode.POWER_OFF;
                    setPowerToggleTag("on");
                } else {
                    tempKeyCode = KeyCode.POWER_ON;
                    setPowerToggleTag("off");
                }
                break;
            default:
                LogUtils.i(TAG, "do nothing");
                tempKeyCode = keyCode;
                break;
        }
        stopCommand(getCurrentDevice(), tempKeyCode);
    }

    /**
     * Only POWER_TOGGLE_TV is handled. The device is looked up again from the channel id, so pass
     * the same id that was used at start.
     */
    public void stopTvOfStbCommand(int keyCode, String currentChannelId) {
        int tempKeyCode;
        if (keyCode == KeyCode.POWER_TOGGLE_TV) {
            if (isTvOfStbKeyCodeSupport(KeyCode.POWER_TOGGLE, currentChannelId)) {
                tempKeyCode = KeyCode.POWER_TOGGLE;
            } else if ("off".equals(getTvPowerOfStbToggleTag())
                && isTvOfStbKeyCodeSupport(KeyCode.POWER_OFF, currentChannelId)) {
                tempKeyCode = KeyCode.POWER_OFF;
                setTvPowerOfStbToggleTag("on");
            } else {
                tempKeyCode = KeyCode.POWER_ON;
                setTvPowerOfStbToggleTag("off");
            }
            stopCommand(getTvOfStbDevice(currentChannelId), tempKeyCode);
        }
    }

    /**
     * Test commands use the given infrared list and bypass held-key tracking; they are queued
     * without checking or setting mKeyCode.
     */
    public void startTestCommand(int keyCode, List<DeviceInfrared> infrareds, boolean isStop) {
        if (!KeyCode.isValid(keyCode)) {
            return;
        }
        HelpUtils.playToneVibrate();
        Command command = new Command(keyCode, infrareds, isStop);
        CommandManager.getSingleton().addIrCommand(command);
    }

    /**
     * Queues a stop for the key under test whatever was started, and invalid codes are ignored.
     */
    public void stopTestCommand(int keyCode) {
        if (!KeyCode.isValid(keyCode)) {
            return;
        }
        Command command = new Command(keyCode, true);
        CommandManager.getSingleton().addIrCommand(command);
    }

    /**
     * RemoteControllerService binder
     */
    public class ServiceBinder extends Binder {
        /**
         * Lets a client bound in the same process call the service's methods directly.
         */
        public RemoteControllerService getService() {
            return RemoteControllerService.this;
        }
    }

    public RemoteController getCurrentDevice() {
        return HelpUtils.getCurrentDevice();
    }

    public RemoteController getTvOfStbDevice(String asrLastChannelId) {
        return HelpUtils.getTvOfStbDevice(asrLastChannelId);
    }

    /**
     * Builds a reminder whose title is the programme's start time as hours:minutes plus a
     * localised title, and which opens the item's detail screen. A missing channel passes -1 as
     * the channel id.
     */
    public static void notification(Context context, EpgItem item) {
        long start = item.getStartTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Intent intent = new Intent(context, EpgItemDetailActivity.class);
        intent.putExtra("key_epg_item", item);
        intent.putExtra("key_channel_id", item.getChannel() != null ? item.getChannel().getId() : -1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FROM_Notification", true);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // activity, so only the latest item's extras are delivered.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification n = new Notification.Builder(context).setAutoCancel(true)
            .setContentTitle(sdf.format(new Date(start)) + " " + context.getResources()
                .getString(R.string.bespeak_notifiy_title))
            .setContentText(item.getName())
            .setChannelId("RemoteController")
            .setShowWhen(false)
            .setSmallIcon(R.drawable.ic_choose_controller)
            .build();
        n.defaults |= Notification.DEFAULT_SOUND;
        n.contentIntent = pi;
        NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // The channel is created before notify because the builder targets the RemoteController
        // channel id; creating a channel that already exists does not add a second one.
        initChannels(nm);
        // Because the id is fixed, each new reminder replaces any previous one still showing.
        nm.notify(Integer.MAX_VALUE - 4, n);
    }

    public static void initChannels(NotificationManager manager) {
        if (manager == null) {
            return;
        }
        LogUtils.d(TAG, "initChannels");
        CharSequence name = "RemoteController Channel";
        String description = "RemoteController notifications";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel("RemoteController", name, importance);
        channel.setDescription(description);
        manager.createNotificationChannel(channel);
    }

    public static void dealNotification(final Context context, final Intent intent) {
        // Moves broadcast handling off the caller's thread onto the shared pool; this returns
        // before the work runs.
        BroadcastExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                dealNotificationInternal(context, intent);
            }
        });
    }

    /**
     * deal Epg Alarm Notification
     */
    public static void dealNotificationInternal(Context context, Intent intent) {
        // Quietly ignored when the EPG menu is disabled, or when the EPG manager is unavailable
        // just below.
        if (!CommonUtils.IS_SHOW_EPG_MENU || context == null || intent == null) {
            return;
        }
        // Re-reads the manager into the static field on every call.
        sEpgManager = RemoteControllerApplication.getEpgManager();
        if (sEpgManager == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            LogUtils.e(TAG, "onReceive: action is null");
            return;
        }
        if (!BESPEAK_ACTION.equals(action)) {
            return;
        }

        // 防伪验证
        String verification = IntentHelper.getStringExtra(intent, "bespeak_verification");
        if (!BESPEAK_VERIFICATION_KEY.equals(verification)) {
            LogUtils.e(TAG, "verification fail");
            return;
        }

        String key = IntentHelper.getStringExtra(intent, "epgitem_alarm");
        if (key == null) {
            LogUtils.e(TAG, "onReceive: EpgItem is null, just return");
            return;
        }
        List<EpgItem> bespeakList = sEpgManager.getAllBespeakEpgItems();
        if (bespeakList == null) {
            LogUtils.e(TAG, "orderNext: bespeakList is null , just return ");
            return;
        }
        // Null entries are skipped, and only the first item whose id equals the key is notified
        // and cancelled.
        for (EpgItem item : bespeakList) {
            if (item == null) {
                LogUtils.w(TAG, "onReceive: orderNext: index item null");
                continue;
            }
            LogUtils.i(TAG, "onReceive: BESPEAK_ACTION,", item.getId());
            if (key.equals(item.getId())) {
                notification(context, item);
                sEpgManager.cancelBespeak(item);
                break;
            }
        }
        // Runs whenever the intent passed every check above, even when no item matched, so the
        // next alarm is still scheduled.
        AlarmUtils.orderNext(context);
    }
}
