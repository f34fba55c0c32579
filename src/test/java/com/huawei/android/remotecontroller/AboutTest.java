package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.AboutActivity;
import com.huawei.android.remotecontroller.app.OpenSourceLicenseActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.app.SettingsActivity;
import com.huawei.android.remotecontroller.util.HelpUtils;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** About from Settings: version, the ICP line and its link (locale zh-CN), the licences. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private static final String ICP_URL = "http://127.0.0.1:18080/icp/record";

    private String mQualifiers;

    private Locale mLocale;

    @Before
    public void freshProcessState() {
        HelpUtils.setIcpUrl("");
        mQualifiers = RuntimeEnvironment.getQualifiers();
        mLocale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        RuntimeEnvironment.setQualifiers(mQualifiers);
        Locale.setDefault(mLocale);
        HelpUtils.setIcpUrl("");
    }

    @Test
    public void aboutShowsVersionIcpLinkAndLicences() throws Exception {
        RuntimeEnvironment.setQualifiers("zh-rCN");
        Host.start();
        AboutActivity about = openAbout();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.txt_version_name)).getText().toString());
        TextView icp = about.findViewById(R.id.about_icp_filing_number);
        assertEquals(View.VISIBLE, icp.getVisibility());
        assertTrue(icp.getText().toString().contains("粤ICP备19015064号-51A"));

        // first tap: the network consent, then the link is fetched from the server and kept
        icp.performClick();
        Host.clickPositiveButton();
        SharedPreferences prefs = Host.settingsPreferences();
        Host.await(() -> ICP_URL.equals(prefs.getString("domain_remote_controller_icp_check", "")));

        // next tap: the jump notice; OK opens the link
        icp.performClick();
        Host.clickPositiveButton();
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ICP_URL, view.getDataString());

        // licences
        about.findViewById(R.id.open_source_license).performClick();
        Intent licence = shadowOf(about).getNextStartedActivity();
        assertEquals(OpenSourceLicenseActivity.class.getName(), licence.getComponent().getClassName());
        OpenSourceLicenseActivity licences =
            Robolectric.buildActivity(OpenSourceLicenseActivity.class, licence).setup().get();
        String text = ((TextView) licences.findViewById(R.id.web_text)).getText().toString();
        assertTrue(text, text.contains("Open source software used by this app"));
        assertTrue(text, text.contains("Apache License, Version 2.0"));
    }

    @Test
    public void storedIcpLinkIsUsedWithoutConsentAndTheNoticeComesOnce() throws Exception {
        Host.start();
        // outside China there is no ICP line
        AboutActivity english = openAbout();
        assertEquals(View.GONE, english.findViewById(R.id.about_icp_filing_number).getVisibility());

        // a link kept from an earlier run: taken as is, while the network consent is still pending
        Host.settingsPreferences().edit()
            .putString("domain_remote_controller_icp_check", ICP_URL).commit();
        RuntimeEnvironment.setQualifiers("zh-rCN");
        AboutActivity about = openAbout();
        assertEquals(ICP_URL, HelpUtils.getIcpUrl());
        View icp = about.findViewById(R.id.about_icp_filing_number);
        icp.performClick();
        AlertDialog notice = Host.clickPositiveButton();
        assertEquals(ICP_URL, shadowOf(about).getNextStartedActivity().getDataString());

        // once confirmed, a tap opens the link without the notice
        icp.performClick();
        Host.idle();
        assertSame(notice, ShadowAlertDialog.getLatestDialog());
        assertFalse(notice.isShowing());
        assertEquals(ICP_URL, shadowOf(about).getNextStartedActivity().getDataString());
    }

    /** Home menu → Settings → About. */
    private static AboutActivity openAbout() {
        RemoteControllerActivity home = Host.startHome().get();
        shadowOf(home).clickMenuItem(Menu.FIRST + 1);
        SettingsActivity settings =
            Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.about).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        Host.idle();
        return about;
    }
}
