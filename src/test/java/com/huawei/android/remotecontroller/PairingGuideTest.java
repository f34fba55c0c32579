package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.GridView;

import com.huawei.android.remotecontroller.app.BrandListActivity;
import com.huawei.android.remotecontroller.app.InfraredGuideAnimActivity;
import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.app.SetupWizardActivity;
import com.huawei.android.remotecontroller.app.TestKeyActivity;
import com.huawei.android.remotecontroller.util.PreferencesHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The IR pairing guide on a phone whose device property
 * hw_mc.remotecontroller.show_paring_help is true. HelpUtils reads that property once, when the
 * class loads, so this class needs a fresh JVM (surefire forks one per test class) and sets
 * the property, as the device would, before the application starts.
 */
@RunWith(PhoneWithProperties.class)
@PhoneWithProperties.Properties("hw_mc.remotecontroller.show_paring_help=true")
public class PairingGuideTest {
    @Test
    public void keyTestOnANewPhoneModelShowsThePairingGuide() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHome().get();
        Host.tapAdd(home);
        Host.clickPositiveButton();
        SetupWizardActivity wizard = Robolectric.buildActivity(SetupWizardActivity.class,
            Host.nextStartedForResult(home)).setup().get();
        ((GridView) wizard.findViewById(R.id.device_types)).performItemClick(null, 0, 0);
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class,
            Host.nextStartedForResult(wizard)).setup().get();
        Host.awaitAdvancingClock(() -> brands.mBrandListAdapter != null);
        brands.mBrandList.performItemClick(null, 0, 0);

        ActivityController<TestKeyActivity> testKeyCtl = Robolectric.buildActivity(TestKeyActivity.class,
            Host.nextStartedForResult(brands)).setup();
        TestKeyActivity testKey = testKeyCtl.get();
        Host.idleFor(Duration.ofMillis(400));

        // First key test on this phone model: the guide opens on its own and the model is kept.
        assertGuideStartedBy(testKey);
        assertEquals(Build.MODEL, PreferencesHelper.getString("phone_model"));
        InfraredGuideAnimActivity guide = Robolectric.buildActivity(InfraredGuideAnimActivity.class)
            .setup().get();
        guide.findViewById(R.id.know_tv).performClick();
        assertTrue(guide.isFinishing());

        // Same model again: no automatic guide, but the toolbar's guide icon opens it.
        while (shadowOf(testKey).getNextStartedActivity() != null) {
            continue; // forget the screens started so far
        }
        testKeyCtl.pause().resume();
        Host.idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(testKey).getNextStartedActivity());
        View icon = testKey.findViewById(R.id.guideIconLayout);
        assertTrue(icon.isShown());
        icon.performClick();
        assertGuideStartedBy(testKey);
    }

    private static void assertGuideStartedBy(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("pairing guide started", started);
        assertEquals(InfraredGuideAnimActivity.class.getName(), started.getComponent().getClassName());
    }
}
