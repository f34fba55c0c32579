/*
 * Serializes infrared key commands through a small lock-guarded queue drained by one background
 * CommandThread. Callers enqueue with addIrCommand, and the thread polls every 100 ms, or every
 * 200 ms after 30 s idle. A start command is turned into infrared data via SetupWizard and
 * transmitted, then stopped automatically if its duration is valid; a stop command only stops
 * transmission. startThread replaces the worker, while stopThread just clears the working flag so
 * the loop exits and the thread clears its own reference and the wizard. getSingleton re-attaches
 * the wizard each call.
 */
package com.huawei.android.remotecontroller.util;

import android.content.Context;

import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceInfrared;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * class CommandManager
 */
public class CommandManager {

    /**
     * One shared instance, created eagerly.
     */
    public static CommandManager sCommandManager = new CommandManager();

    /**
     * Guards mCommandQueues between callers of addIrCommand and the worker thread.
     */
    public final Lock mCommandQueuesLock = new ReentrantLock();

    public List<Command> mCommandQueues = new ArrayList();

    /**
     * Loop condition for the worker. stopThread clears it and startThread sets it.
     */
    public boolean mIsWorking = false;

    /**
     * Set by the exiting thread so cleanup runs once per stop; startThread resets it.
     */
    public boolean mIsStopped = false;

    /**
     * Each running thread compares itself with this field, so an older thread leaves its loop once
     * a restart replaces it.
     */
    public CommandThread mCommandThread;

    public SetupWizard mSetupWizard;

    /**
     * get instance
     * @return CommandManager
     */
    public static CommandManager getSingleton() {
        // Reattached on every call because an exiting thread sets the wizard to null.
        sCommandManager.setSetupWizard(SetupWizard.getInstance());
        return sCommandManager;
    }

    public final void startThread() {
        LogUtils.i("CommandManager", "startThread");
        try {
            // The old thread may still be running. It exits on its next loop check because
            // mCommandThread no longer refers to it, even though mIsWorking is set true again.
            stopThread();
            mCommandThread = new CommandThread();
            mIsWorking = true;
            mIsStopped = false;
            mCommandThread.start();
        } catch (ClassCastException e) {
            LogUtils.e("CommandManager", "startThread error");
        }
    }

    public final void stopThread() {
        mIsWorking = false;
    }

    /**
     * Start CommandManager
     * @param context context
     */
    public void startManager(Context context) {
        if (context != null) {
            startThread();
        }
    }

    /**
     * Stop CommandManager
     */
    public void stopManager() {
        if (mIsWorking) {
            stopThread();
        }
    }

    /**
     * set SetupWizard
     * @param setupWizard setupWizard
     */
    public void setSetupWizard(SetupWizard setupWizard) {
        mSetupWizard =  setupWizard;
    }

    /**
     * Takes the oldest command from the head of the queue, or returns null when the queue is
     * empty.
     */
    public final Command getNextIrCommand() {
        Command command = null;
        mCommandQueuesLock.lock();
        try {
            if (mCommandQueues.size() > 0) {
                command = mCommandQueues.remove(0);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.e("CommandManager", "remove fail");
        } finally {
            mCommandQueuesLock.unlock();
        }
        return command;
    }

    /**
     * add a command to mCommandQueues, return true if added
     * @param command command
     * @return boolean
     */
    public boolean addIrCommand(Command command) {
        if (command == null) {
            return false;
        }
        boolean isAdded = false;
        mCommandQueuesLock.lock();
        try {
            int size = mCommandQueues.size();
            boolean canEnqueue = false;
            // An empty queue accepts any command, one pending command accepts only the opposite
            // stop flag, and two pending accept only a stop after a start; three or more accept
            // nothing. Example: [start] rejects another start but takes a stop; [stop, start] then
            // takes a stop, reaching size 3.
            if (size == 1) {
                canEnqueue = command.isStop() != mCommandQueues.get(size - 1).isStop();
            } else if (size == 2) {
                canEnqueue = command.isStop() && !mCommandQueues.get(size - 1).isStop();
            } else if (size == 0) {
                canEnqueue = true;
            } else {
                LogUtils.i("do nothing");
            }
            if (canEnqueue) {
                mCommandQueues.add(command);
                isAdded = true;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.e("CommandManager", "add fail");
        } finally {
            mCommandQueuesLock.unlock();
        }
        return isAdded;
    }

    public class CommandThread extends Thread {
        /**
         * Idle time in milliseconds after which the poll interval doubles.
         */
        private static final int IDLE_THRESHOLD = 1000 * 30;

        public CommandThread() {
            super.setName("CommandThread");
        }

        public final List<DeviceInfrared> getDeviceInfrareds(Command command, int keyCode) {
            List<DeviceInfrared> irdatasList;
            // Commands built without a controller carry their own infrared list, which is used as
            // given.
            if (command.getRemoteController() == null) {
                LogUtils.w("CommandManager", "command getRemoteController is null ");
                irdatasList = command.getInfrareds();
            } else if (command.getRemoteController().getType() == DeviceType.AIRCONDITION) {
                // Air conditioners fetch infrared data by controller id and key code.
                irdatasList = mSetupWizard.fetchInfrareds(command.getRemoteController().getId(), keyCode);
                LogUtils.i("CommandManager", "startTestCommand keyCode=", keyCode);
            } else {
                // Other device types load key data into the wizard, read back the frequency and
                // bytes, and wrap them as a one-element list.
                mSetupWizard.setIrdatas(command.getRemoteController(), command.getKeyCode());
                int frequency = mSetupWizard.getFrequency();
                byte[] irDatas = mSetupWizard.getKeyDatas();
                irdatasList = new ArrayList<>();
                DeviceInfrared deviceInfrared = new DeviceInfrared();
                deviceInfrared.setDatas(irDatas);
                deviceInfrared.setFrequency(frequency);
                irdatasList.clear();
                irdatasList.add(deviceInfrared);
            }
            return irdatasList;
        }

        /**
         * An interrupt is logged and swallowed, so the stopTestCommand that follows a hold still
         * runs.
         */
        public final void sleepTime(int duration) {
            try {
                Thread.sleep(duration);
            } catch (InterruptedException ie) {
                LogUtils.e("CommandManager", "sleep exception");
            }
        }

        public final void send(Command command) {
            if (mSetupWizard == null) {
                return;
            }
            int keyCode = command.getKeyCode();
            boolean isLearnedKey = command.isLearnedKey();

            // A stop command only calls stopTestCommand, and only for a valid key code.
            if (command.isStop()) {
                LogUtils.d("CommandManager", "stopTestCommand: keyCode = ", keyCode);
                if (KeyCode.isValid(keyCode)) {
                    mSetupWizard.stopTestCommand();
                }
            } else {
                List<DeviceInfrared> irdatasList = getDeviceInfrareds(command, keyCode);
                LogUtils.d("CommandManager", "startTestCommand: keyCode = ", keyCode, " isLearnedKey = ",isLearnedKey);

                if (KeyCode.isValid(keyCode)) {
                    if (command.getRemoteController() != null
                        && (command.getRemoteController().getType() == DeviceType.AIRCONDITION)) {
                        // For air conditioners, the wizard's state-change handling runs before
                        // transmission starts.
                        mSetupWizard.doneStateChangeListener(command);
                    }
                    int result = mSetupWizard.startTestCommand(irdatasList);
                    LogUtils.i("CommandManager", "startTestCommand: result = ", result);

                    int duration = command.getDuration();
                    // Only a valid duration auto-releases: the thread sleeps that long and then
                    // stops. Otherwise transmission continues until a queued stop command arrives.
                    if (HelpUtils.isKeyDurationValid(duration)) {
                        sleepTime(duration);
                        mSetupWizard.stopTestCommand();
                    }
                }
            }
        }

        public void run() {
            // startTime of -1 means not idle. lastTime holds the idle span and stops updating once
            // it reaches 30,000 ms. Example: the first empty poll sets lastTime to 0; about 30 s
            // later it passes the threshold and the sleeps become 200 ms until a command resets
            // both to -1.
            long startTime = -1;
            long lastTime = -1;
            while (mIsWorking && mCommandThread == this) {
                try {
                    Command command = getNextIrCommand();
                    if (command == null) {
                        if (startTime == -1) {
                            startTime = System.currentTimeMillis();
                            lastTime = 0;
                        } else if (lastTime < IDLE_THRESHOLD) {
                            lastTime = System.currentTimeMillis() - startTime;
                        }
                    } else {
                        startTime = -1;
                        lastTime = -1;
                        send(command);
                    }

                    // After a command, lastTime is -1, so the next sleep is 100 ms.
                    Thread.sleep(lastTime < IDLE_THRESHOLD ? 100 : 200);
                } catch (InterruptedException ie) {
                    LogUtils.e("CommandManager", "CommandThread error");
                    break;
                } catch (Exception e) {
                    LogUtils.e("CommandManager", "CommandThread fail");
                }
            }

            // Cleanup runs only for a requested stop that has not been handled yet. A thread that
            // left the loop because it was replaced or interrupted while working skips it.
            if (!mIsWorking && !mIsStopped) {
                LogUtils.e("CommandManager", "run stopThread");
                try {
                    mIsStopped = true;
                    // Shared references are cleared only by the current thread, so a newer thread
                    // is not disturbed. The thread is alive while running this code, so it
                    // interrupts itself.
                    if (mCommandThread == this) {
                        if (mCommandThread.isAlive()) {
                            mCommandThread.interrupt();
                        }
                        mCommandThread = null;
                        // getSingleton reattaches the wizard before the next use.
                        setSetupWizard(null);
                    }
                    // CHECKSTYLE:OFF
                } catch (ClassCastException e) {
                    LogUtils.e("CommandManager", "stopThread error");
                } catch (Exception e) {
                    LogUtils.e("CommandManager", "stopThread fail");
                }
                // CHECKSTYLE:ON
            }
        }
    }
}
