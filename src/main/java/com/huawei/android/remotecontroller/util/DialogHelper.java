/*
 * Builds and shows two-button alert dialogs for network consent, online data, notifications,
 * permissions and an EPG warning. Most show methods build a BasicDialogData from string resources
 * and pass it, with a DialogClickCallback, to createDoubleButtonDialog. That method reports true
 * to the callback for the positive button and false for the negative one, shows the dialog and
 * then recolours its buttons. The callbacks do nothing on cancel and start a settings screen on
 * agree; createNetConnectDialog also stores the user's choice in Settings. A null activity or
 * context makes each method that takes one do nothing, returning null where a dialog is expected.
 */
package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Button;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.app.SettingsActivity;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 *  Helpers for building and showing dialogs
 *
 */
public class DialogHelper {
    /**
     * Returns null and shows nothing when activity or data is null; otherwise it returns a dialog
     * that is already on screen. The callback may be null, in which case a button press is only
     * logged.
     */
    public static AlertDialog createDoubleButtonDialog(Activity activity, BasicDialogData data,
            final DialogClickCallback dialogClickCallback) {
        if (activity == null || data == null) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(data.getMessageContent())
                .setTitle(data.getTitleContent())
                .setPositiveButton(data.getOkText(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (dialogClickCallback != null) {
                                    dialogClickCallback.onViewClick(true);
                                } else {
                                    LogUtils.i("DialogHelper", "setPositiveButton dialogClickCallback is null");
                                }
                            }
                        })
                .setNegativeButton(data.getCancelText(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (dialogClickCallback != null) {
                                    dialogClickCallback.onViewClick(false);
                                } else {
                                    LogUtils.i("DialogHelper", "setNegativeButton dialogClickCallback is null");
                                }
                            }

                        })
                .create();
        // Not cancelable, so a touch outside does not close it; the back key is handled by the key
        // listener below instead.
        dialog.setCancelable(false);
        dialog.show();
        // Back dismisses the dialog without invoking the callback, so callers get neither true nor
        // false on that path. Returning false leaves the key event unconsumed.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialogInterface.dismiss();
            }
            return false;
        });
        // Colouring has to follow show(), because AlertDialog buttons do not exist before the
        // dialog is created. Called earlier, getButton yields null and setButtonTextColor silently
        // skips the button.
        updateDoubleButtonTextColor(activity, dialog);
        return dialog;
    }

    /**
     * Applies the accent colour to both buttons; a missing button is skipped inside
     * setButtonTextColor.
     */
    public static void updateDoubleButtonTextColor(Context context, AlertDialog dialog) {
        if (context == null || dialog == null) {
            return;
        }
        setButtonTextColor(context, dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        setButtonTextColor(context, dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    public static void setButtonTextColor(Context context, Button button) {
        if (context == null || button == null) {
            return;
        }
        button.setTextColor(context.getResources().getColor(R.color.emui_accent_custom));
    }

    /**
     * Builds the network-consent texts used by createNetConnectDialog. It returns null for a null
     * context, which makes createDoubleButtonDialog return null in turn.
     */
    public static BasicDialogData getAllowNetConnectData(Context context) {
        if (context == null) {
            return null;
        }
        String title = "";
        int msgId = R.string.data_usage_warning_text_02;
        // In the China-region case a title is added and the message switches to the
        // networking-purpose text. Otherwise the title stays empty and the data-usage warning is
        // the message.
        if (CommonUtils.isShowChinaRegionPrompt()) {
            title = context.getResources().getString(R.string.notification_inquire_network);
            msgId = R.string.notification_allowing_network_purpose;
        }
        String msg = context.getResources().getString(msgId);
        String okText = context.getResources().getString(R.string.dlg_agree_a);
        String cancelText = context.getResources().getString(R.string.dlg_cancel_a);

        return new BasicDialogData(msg, title, okText, cancelText);
    }

    /**
     * Asks the user to turn on online data: the positive button opens SettingsActivity and the
     * negative button does nothing. Unlike createNetConnectDialog, it writes nothing to Settings
     * itself.
     */
    public static void showUseOnlineDataDialog(final Activity activity) {
        if (activity == null) {
            return;
        }
        String title = "";
        int msgId = R.string.start_online_data_options;
        if (CommonUtils.isShowChinaRegionPrompt()) {
            title = activity.getResources().getString(R.string.notification_remote_need_network);
            msgId = R.string.notification_allowing_network_purpose;
        }
        String msg = activity.getResources().getString(msgId);
        String okText = activity.getResources().getString(R.string.setting_permission);
        String cancelText = activity.getResources().getString(R.string.dlg_cancel);
        DialogHelper.createDoubleButtonDialog(activity, new BasicDialogData(msg, title, okText, cancelText),
                new DialogClickCallback() {
                    @Override
                    public void onViewClick(boolean isOk) {
                        if (!isOk) {
                            return;
                        }
                        Intent intent = new Intent(activity, SettingsActivity.class);
                        // A launch failure is logged and swallowed, so the exception does not
                        // propagate out of the click handler.
                        try {
                            activity.startActivity(intent);
                        } catch (ClassCastException | ActivityNotFoundException e) {
                            LogUtils.e("DialogHelper", "startSettingsActivity exception");
                        }
                    }
                });
    }

    /**
     * Prompts the user to enable notifications; agreeing opens the app's system details page
     * through moveToAppSysSettingActivity.
     */
    public static void showOpenNotificationDialog(final Activity activity) {
        if (activity == null) {
            return;
        }
        final String title = activity.getResources().getString(R.string.notification_message_title);
        final String msg = activity.getResources().getString(R.string.notification_message_content);
        String okText = activity.getResources().getString(R.string.setting_permission);
        String cancelText = activity.getResources().getString(R.string.dlg_cancel);
        DialogHelper.createDoubleButtonDialog(activity, new BasicDialogData(msg, title, okText, cancelText),
                new DialogClickCallback() {
                    @Override
                    public void onViewClick(boolean isOk) {
                        if (!isOk) {
                            return;
                        }
                        moveToAppSysSettingActivity(activity);
                    }
                });
    }

    /**
     * Opens the system application-details screen for this package, addressed by a package-scheme
     * URI built from the context's package name. If no activity handles the intent, the error is
     * logged and nothing opens.
     */
    public static void moveToAppSysSettingActivity(Context context) {
        LogUtils.i("DialogHelper", "moveToAppSysSettingActivity");
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("DialogHelper", "No Activity found to handle Intent");
        }
    }

    /**
     * Either button marks the data-usage warning as shown and stores isOk as both the networking
     * and the online-data permission, then forwards isOk to clickCallback. Only on agreement is
     * the remote controller manager created for the activity, and that happens after the caller's
     * callback has run. A back-key dismissal skips all of this, so no Settings are written.
     */
    public static AlertDialog createNetConnectDialog(final Activity activity, final DialogClickCallback clickCallback) {
        BasicDialogData dialogData = getAllowNetConnectData(activity);
        return createDoubleButtonDialog(activity, dialogData, new DialogClickCallback() {
            @Override
            public void onViewClick(boolean isOk) {
                Settings.writeDataUsageWarningStatus(true);
                Settings.setAllowNetworking(isOk);
                Settings.setIsUseOnlineData(isOk);
                if (clickCallback != null) {
                    clickCallback.onViewClick(isOk);
                }
                if (!isOk) {
                    return;
                }
                // A null manager skips creation without error.
                if (RemoteControllerApplication.getRemoteControllerManager() != null) {
                    RemoteControllerApplication.getRemoteControllerManager().create(activity);
                }
            }
        });
    }

    /**
     * Narrows a DialogInterface to AlertDialog, returning null for null or for any other
     * implementation.
     */
    public static AlertDialog getAlertDialog(DialogInterface dialog) {
        if (dialog instanceof AlertDialog) {
            return (AlertDialog) dialog;
        }
        return null;
    }

    /**
     * Shows a fixed EPG configuration warning. The cancel button has no listener and only closes
     * the dialog, while OK hands the context to HelpUtils.startProvider.
     */
    public static void showEpgWarningDialog(Context context) {
        if (context == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.warning)
                .setMessage(R.string.epg_control_config_text_new)
                .setNegativeButton(R.string.dlg_cancel, null)
                .setPositiveButton(R.string.dlg_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HelpUtils.startProvider(context);
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
        updateDoubleButtonTextColor(context, dialog);
    }

    /**
     * Shows a dialog with a null title that points the user to the app's permission settings; the
     * positive button calls UiUtil.jumpToSettingAppDetail.
     */
    public static void showPermissionSetDialog(final Activity activity) {
        if (activity == null) {
            LogUtils.i("DialogHelper", "showPermissionSetDialog contex is null");
            return;
        }
        String message = ResourceHelper.getStringById(activity, R.string.storage_permission_tips);
        String cancelText = ResourceHelper.getStringById(activity, R.string.dlg_cancel);
        String settingText = ResourceHelper.getStringById(activity, R.string.setting_permission);
        // Arguments follow the (message, okText, cancelText) order, so settingText is the positive
        // label.
        createDoubleButtonDialog(activity, new BasicDialogData(message, settingText, cancelText),
                new DialogClickCallback() {
                    @Override
                    public void onViewClick(boolean isOk) {
                        if (!isOk) {
                            return;
                        }
                        UiUtil.jumpToSettingAppDetail(activity);
                    }
                });
    }

    /**
     * 对话框数据
     * messageContent 提示信息
     * okText 确定按钮文本
     * cancelText 取消按钮文本
     */
    public static class BasicDialogData {
        /**
         * The fields are public and mutable alongside the getters, so a caller can change the
         * texts after construction, before the dialog is built.
         */
        public String messageContent;
        public String titleContent;
        public String okText;
        public String cancelText;

        /**
         * The three-argument form leaves titleContent null.
         */
        public BasicDialogData(String messageContent, String okText, String cancelText) {
            this(messageContent, null, okText, cancelText);
        }

        public BasicDialogData(String messageContent, String titleContent, String okText, String cancelText) {
            this.messageContent = messageContent;
            this.titleContent = titleContent;
            this.okText = okText;
            this.cancelText = cancelText;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getTitleContent() {
            return titleContent;
        }

        public String getOkText() {
            return okText;
        }

        public String getCancelText() {
            return cancelText;
        }
    }

    /**
     * enter or cancel callback
     *
     */
    public interface DialogClickCallback {
        /**
         * Receives true for the positive button and false for the negative button, as wired in
         * createDoubleButtonDialog.
         */
        void onViewClick(boolean isOk);
    }
}
