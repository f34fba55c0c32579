package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.GridView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.helpcenter.help.HelpActivity;
import com.huawei.android.remotecontroller.helpcenter.help.HelpGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The help center on a phone without IR learning (device property hw_mc.irda_learning_support false): HelpUtils
 * reads it once, when the class loads, so this class has its own JVM (surefire forks one per test
 * class) and sets the property, as the device would, before the application starts.
 */
@RunWith(PhoneWithProperties.class)
@PhoneWithProperties.Properties("hw_mc.irda_learning_support=false")
public class HelpCenterWithoutLearningTest {
    @Test
    public void helpCenterLeavesOutTheLearningTopic() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHome().get();
        shadowOf(home).clickMenuItem(Menu.FIRST);
        Intent gridIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpGridActivity.class.getName(), gridIntent.getComponent().getClassName());
        HelpGridActivity grid = Robolectric.buildActivity(HelpGridActivity.class, gridIntent).setup().get();
        Host.idle();

        GridView topics = grid.findViewById(R.id.grid_view);
        assertEquals(3, topics.getAdapter().getCount());
        int[] titles = {R.string.main_add_controller, R.string.main_remote_keys, R.string.main_controller_edit};
        for (int i = 0; i < 3; i++) {
            TextView title = topics.getChildAt(i).findViewById(R.id.item_text);
            assertEquals(grid.getString(titles[i]), title.getText().toString());
        }

        // "add a remote" explains adding without learning
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(grid).getNextStartedActivity())
            .setup().get();
        Host.idle();
        TextView firstPage = help.mPagerList.get(0).findViewById(R.id.help_page_word);
        assertEquals(help.getString(R.string.help_controller_device_add, 8), firstPage.getText().toString());
    }
}
