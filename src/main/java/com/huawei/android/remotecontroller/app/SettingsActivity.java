/*
 * Shows the settings screen: ring and vibrate switches, an online-data switch and an About entry.
 * onCreate installs the toolbar, then loadSettings binds each control to the Settings store and
 * reporting. Next, setTextViewFontScale picks which internet prompt is visible and shrinks text at
 * one font scale, and setImageArrow picks the About icon for the layout direction. The online
 * switch's checked state is not set in onCreate; onResume sets it each time from
 * isOnlineButtonChecked, so loadSettings must already have bound mOnlineSetting before onResume
 * runs.
 */
package com.huawei.android.remotecontroller.app;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.MapUtils;
import com.huawei.android.remotecontroller.util.ReporterUtils;
import com.huawei.android.remotecontroller.util.UiUtil;

import huawei.android.widget.HwToolbar;

/**
 * Settings Activity.
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Kept as a field because onResume writes the online setting into it each time the screen
     * comes back to the foreground.
     */
    public Switch mOnlineSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        setActionBar((HwToolbar) findViewById(R.id.hwtoolbar));
        ActionBar actionBar = getActionBar();
        // Enables the up arrow; onOptionsItemSelected finishes the activity when it is tapped.
        actionBar.setDisplayHomeAsUpEnabled(true);
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true,
                this);
        // Runs after setContentView, since every control it looks up comes from that layout.
        loadSettings();

        setTextViewFontScale();

        setImageArrow();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item counts as not handled and returns false.
        if (item == null) {
            return false;
        } else {
            if (item.getItemId() == android.R.id.home) {
                CommonUtils.activityFinish(this);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    public final void loadSettings() {

        Switch ringSwitch = (Switch) findViewById(R.id.switch_ring);
        // The stored value is applied before the listener is attached, so restoring it neither
        // reports nor writes the setting again.
        ringSwitch.setChecked(Settings.isRing());
        ringSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is reported as event 14 with the new state appended, e.g.
                // "ring_switch" + true gives "ring_switchtrue".
                ReporterUtils.reporterMsg(SettingsActivity.this, 14, "ring_switch" + isChecked);
                Settings.setRing(isChecked);
            }
        });

        Switch vibrateSwitch = (Switch) findViewById(R.id.switch_vibrate);
        vibrateSwitch.setChecked(Settings.isVibrate());
        vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ReporterUtils.reporterMsg(SettingsActivity.this, 14, "vibrate_switch" + isChecked);
                Settings.setVibrate(isChecked);
            }
        });

        mOnlineSetting = (Switch) findViewById(R.id.online_setting);
        // Pushes the stored online preference to the manager without touching the switch; the
        // switch itself is set in onResume.
        RemoteControllerApplication.getRemoteControllerManager().setOnlineMode(
                Settings.getIsUseOnlineData());
        // onResume calls setChecked after this listener is attached, so a change made there also
        // runs this listener, just as a user tap does.
        mOnlineSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Any change, on or off, records the data-usage warning status as true before the
                // new choice is saved.
                Settings.writeDataUsageWarningStatus(true);
                Settings.setIsUseOnlineData(isChecked);
                RemoteControllerApplication.getRemoteControllerManager().setOnlineMode(isChecked);
                // Turning online mode on creates the manager's state for this activity and, when
                // no ICP URL is held yet (null or empty), requests one; turning it off only saves
                // the choice and switches the mode.
                if (isChecked) {
                    RemoteControllerApplication.getRemoteControllerManager().create(
                            SettingsActivity.this);
                }
                if (isChecked && TextUtils.isEmpty(HelpUtils.getIcpUrl())) {
                    HelpUtils.doRequestIcpUrl(SettingsActivity.this);
                }
            }
        });
        View settingAbout = findViewById(R.id.about);
        settingAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReporterUtils.reporterMsg(SettingsActivity.this,
                        14, "setting_about");
                startAboutActivity();
            }
        });
    }

    public final boolean isOnlineButtonChecked() {
        // Reports unchecked while the network permission dialog still has to be shown, whatever
        // the stored preference says; otherwise it returns the stored online-data flag.
        if (HelpUtils.isNeedShowNetworkPermissionDialog()) {
            return false;
        } else {
            return Settings.getIsUseOnlineData();
        }
    }

    public final void setTextViewFontScale() {

        TextView tvRingPrompt = (TextView) findViewById(R.id.tv_ring_prompt);
        TextView tvVibratePrompt = (TextView) findViewById(R.id.tv_vibrate_prompt);
        TextView tvAbout = (TextView) findViewById(R.id.tv_about_card);

        LinearLayout internetEpg = (LinearLayout) findViewById(R.id.allow_internet_epg);
        TextView internetNoEpg = (TextView) findViewById(R.id.allow_internet_no_epg);

        // Exactly one of the two internet prompts is shown: the LinearLayout when
        // CommonUtils.isShowChinaRegionPrompt() is true, the single TextView otherwise.
        if (CommonUtils.isShowChinaRegionPrompt()) {
            internetEpg.setVisibility(View.VISIBLE);
            internetNoEpg.setVisibility(View.GONE);
            // Only at a current font scale of 3.2 (compared within 1e-7 to absorb float error) are
            // these texts set to scale 2.0; any other scale leaves them alone. The hidden prompt
            // is not in the list.
            if (Math.abs(UiUtil.getCurrentFontScale(this) - 3.2F) < 1e-07F) {
                UiUtil.setTextViewFontScale(this, 2.0F,
                        tvRingPrompt, tvVibratePrompt, tvAbout);
            }
        } else {
            internetEpg.setVisibility(View.GONE);
            internetNoEpg.setVisibility(View.VISIBLE);
            if (Math.abs(UiUtil.getCurrentFontScale(this) - 3.2F) < 1e-07F) {
                // Here the visible prompt internetNoEpg is scaled together with the other texts.
                UiUtil.setTextViewFontScale(this, 2.0F,
                        tvRingPrompt, tvVibratePrompt, internetNoEpg, tvAbout);
            }
        }

    }

    /**
     * In RTL layout, show the left arrow image on the about entry.
     */
    public final void setImageArrow() {
        ImageView arrowRight = (ImageView) findViewById(R.id.iv_single_card);
        // RTL picks the left-pointing arrow; LTR picks the ic_about drawable.
        int imageArrown = MapUtils.isRtlLayout()?
                    R.drawable.ic_public_arrow_left : R.drawable.ic_about;
        // The image is only set when the view exists in the inflated layout.
        if (arrowRight != null) {
            arrowRight.setImageResource(imageArrown);
        }

    }

    public final void startAboutActivity() {
        Intent aboutIntent = new Intent(this, AboutActivity.class);
        HelpUtils.startActivity(this, aboutIntent, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so the switch follows changes made elsewhere, e.g. once the
        // permission dialog no longer needs showing, the stored value appears.
        mOnlineSetting.setChecked(isOnlineButtonChecked());
    }
}
