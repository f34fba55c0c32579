package com.huawei.android.remotecontroller.app;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.LinkTouchMovementMethod;
import com.huawei.android.remotecontroller.util.PreferencesHelper;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.HwToolbar;

import java.util.Locale;

/**
 * Activity to show app information, e.g. version, ICP filing number, open source license and copyright.
 */
public class AboutActivity extends BaseActivity {
    private static final String TAG = "AboutActivity";

    /**
     * Preference key for a stored ICP URL. When a value is present, it replaces the URL held by
     * HelpUtils.
     */
    private static final String KEY_SETTING_ICP_NUMBER_ADDRESS = "domain_remote_controller_icp_check";

    /**
     * Preference flag that stays true until the user confirms the jump dialog once.
     */
    private static final String KEY_JUMP_TO_BROWSER_APP_TAG = "jumpToBrowserTag";

    private static final String CHINA_COUNTRY_CODE = "CN";

    public TextView mVersionLabel;

    public TextView mVersionName;

    public TextView mIcpNumberTextView;

    public TextView mOpenSourceLinkText;

    public TextView mCopyrightInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        setActionBar((HwToolbar) findViewById(R.id.hwtoolbar));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(false,
            this);
        mVersionLabel = findViewById(R.id.txt_version_label);
        mVersionName = findViewById(R.id.txt_version_name);
        // The version label is formatted with an empty argument, and every space is removed before
        // it is shown.
        String appVer = getResources().getString(R.string.app_version, "");
        appVer = appVer.replaceAll(" ", "");
        mVersionLabel.setText(appVer);
        mVersionName.setText(getVersionName(this));
        mOpenSourceLinkText = findViewById(R.id.open_source_license);
        displayOpenSourceLicense(mOpenSourceLinkText);
        initIcpData();
        initCopyright();
    }

    public final void initCopyright() {
        mCopyrightInfo = (TextView) findViewById(R.id.copyright_info);
        String copyrightDate = "";
        try {
            copyrightDate = getResources().getString(R.string.setting_about_copyright_normal, 2015, 2025);
        } catch (Resources.NotFoundException e) {
            LogUtils.e(TAG, "Don't find resources id setting_about_copyright_normal");
        }
        mCopyrightInfo.setText(copyrightDate);
    }

    public final void initIcpData() {
        // Outside the China area the filing number view is not made visible, and no URL request is
        // made.
        if (!isChineseArea()) {
            return;
        }
        mIcpNumberTextView = (TextView) findViewById(R.id.about_icp_filing_number);
        mIcpNumberTextView.setVisibility(View.VISIBLE);
        // cancel text click reaction
        mIcpNumberTextView.setHighlightColor(getResources().getColor(
            android.R.color.transparent, getTheme()));
        String textContent = String.format(
            getString(R.string.setting_about_icp_beian_number), "粤ICP备19015064号-51A");
        mIcpNumberTextView.setText(textContent);
        mIcpNumberTextView.setOnClickListener(view -> dealClickEvent());
        // The URL is prepared when the screen opens, so a later click can use it.
        initIcpUrlAddr();
    }

    public final void initIcpUrlAddr() {
        String icpAddr = PreferencesHelper.getString(KEY_SETTING_ICP_NUMBER_ADDRESS);
        // With no stored address, a request is made only if no network permission dialog is
        // pending and online data is on. Otherwise, later clicks fall through to
        // dealUrlAbnormalStatus.
        if (TextUtils.isEmpty(icpAddr)) {
            if (!HelpUtils.isNeedShowNetworkPermissionDialog() && Settings.getIsUseOnlineData()) {
                HelpUtils.doRequestIcpUrl(AboutActivity.this);
            }
        } else {
            // set new domain.
            HelpUtils.setIcpUrl(icpAddr);
        }
    }

    public final void dealClickEvent() {
        // An empty URL means that neither the preference nor a request has supplied one.
        if (TextUtils.isEmpty(HelpUtils.getIcpUrl())) {
            LogUtils.i(TAG, "icp url is empty");
            dealUrlAbnormalStatus();
            return;
        }

        // if click jump to other app for the first time -show tip dialog
        // else directly jump.
        boolean isFisrtFlag = PreferencesHelper.getBoolean(
            KEY_JUMP_TO_BROWSER_APP_TAG, true);
        // The flag defaults to true when it has never been saved, so the dialog keeps appearing
        // until OK is pressed once. Pressing cancel leaves the flag true.
        if (isFisrtFlag) {
            showJumpTipDialog();
        } else {
            jumpToBrowserApp();
        }
    }

    public final void dealUrlAbnormalStatus() {
        // Handles a missing URL by cause. A pending network permission gets a dialog that requests
        // the URL if allowed. Disabled online data gets the online data dialog. In any other case
        // only a toast is shown.
        if (HelpUtils.isNeedShowNetworkPermissionDialog()) {
            DialogHelper.createNetConnectDialog(
                AboutActivity.this,
                isAllowed -> {
                    if (isAllowed) {
                        HelpUtils.doRequestIcpUrl(AboutActivity.this);
                    }
                });
        } else if (!Settings.getIsUseOnlineData()) {
            DialogHelper.showUseOnlineDataDialog(AboutActivity.this);
        } else {
                Toast.makeText(AboutActivity.this,
                    getString(R.string.smarthome_jump_to_health_app_toast,
                        getString(R.string.setting_about_browser_app_name)),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public final void showJumpTipDialog() {
        AlertDialog jumpTipDialog =
            new AlertDialog.Builder(AboutActivity.this)
                .setMessage(R.string.setting_about_jump_to_other_app_notice)
                .setNegativeButton(R.string.dlg_cancel, null)
                .setPositiveButton(
                    R.string.dlg_ok,
                    (dialogInterface, which) -> {
                        // The flag is saved before the jump, so the dialog does not show again
                        // even if the jump then fails.
                        PreferencesHelper.saveBoolean(
                            KEY_JUMP_TO_BROWSER_APP_TAG, false);
                        jumpToBrowserApp();
                    })
                .create();
        // Not cancelable, so the user must choose one of the two buttons.
        jumpTipDialog.setCancelable(false);
        jumpTipDialog.show();
        DialogHelper.updateDoubleButtonTextColor(AboutActivity.this, jumpTipDialog);
    }

    public final void jumpToBrowserApp() {
        Toast.makeText(AboutActivity.this,
            getString(R.string.smarthome_jump_to_health_app_toast,
                getString(R.string.setting_about_browser_app_name)),
            Toast.LENGTH_SHORT)
            .show();
        // Uses the URL currently held by HelpUtils, which initIcpUrlAddr may have replaced with
        // the stored preference value.
        Intent intent =
            new Intent(Intent.ACTION_VIEW, Uri.parse(HelpUtils.getIcpUrl()));
        startActivity(intent);
    }

    public final boolean isChineseArea() {
        // Whether is other country.
        if (!TextUtils.equals(Locale.getDefault().getCountry(), CHINA_COUNTRY_CODE)) {
            LogUtils.i(TAG, "is other area");
            return false;
        }

        // Returns true only for country CN with language zh, en, ug or bo. For example, a CN
        // locale with language fr returns false.
        String currentLanguage = Locale.getDefault().getLanguage();
        // Whether is other language.
        if (!TextUtils.equals(currentLanguage, "zh")
            && !TextUtils.equals(currentLanguage, "en")
            && !TextUtils.equals(currentLanguage, "ug")
            && !TextUtils.equals(currentLanguage, "bo")) {
            LogUtils.i(TAG, "is other language");
            return false;
        }
        LogUtils.i(TAG, "is chinese area");
        return true;
    }

    public final void displayOpenSourceLicense(TextView openSourceLincenseTextView) {
        openSourceLincenseTextView.setHighlightColor(getResources().getColor(
            android.R.color.transparent, getTheme()));
        // The custom movement method handles touches on the text, and the click listener opens the
        // license screen. A launch failure is only logged.
        openSourceLincenseTextView.setMovementMethod(new LinkTouchMovementMethod());
        openSourceLincenseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this, OpenSourceLicenseActivity.class);
                try {
                    startActivity(intent);
                } catch (ClassCastException | ActivityNotFoundException ex) {
                    LogUtils.e(TAG, "displayOpenSourceLicense exception");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        // The home button finishes the activity through CommonUtils. All other items go to the
        // base class.
        if (item.getItemId() == android.R.id.home) {
            CommonUtils.activityFinish(AboutActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns an empty string if there is no package manager, the package is not found or the
     * version name is empty, so the TextView is never given null.
     */
    public final String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        if (manager == null) {
            return "";
        }
        String versionName = "";
        try {
            versionName = manager.getPackageInfo(
                context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
            if (TextUtils.isEmpty(versionName)) {
                versionName = "";
            }
        } catch (PackageManager.NameNotFoundException ex) {
            LogUtils.e(TAG, "getVersionName fail");
        }
        return versionName;
    }
}
