package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.app.RemoteControllerActivity;
import com.huawei.android.remotecontroller.helpcenter.help.HelpActivity;
import com.huawei.android.remotecontroller.helpcenter.help.HelpGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help center from the home menu: topics from R.raw.subpage, a topic's pages and dots. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {
    @Test
    public void helpCenterShowsTopicsAndPagesChange() throws Exception {
        Host.start();
        RemoteControllerActivity home = Host.startHome().get();
        shadowOf(home).clickMenuItem(Menu.FIRST);
        Intent gridIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpGridActivity.class.getName(), gridIntent.getComponent().getClassName());
        HelpGridActivity grid = Robolectric.buildActivity(HelpGridActivity.class, gridIntent).setup().get();
        Host.idle();

        // four topics (learning is supported on this device)
        GridView topics = grid.findViewById(R.id.grid_view);
        assertEquals(4, topics.getAdapter().getCount());
        int[] titles = {R.string.main_add_controller, R.string.main_remote_keys,
            R.string.main_customize_controller, R.string.main_controller_edit};
        for (int i = 0; i < 4; i++) {
            TextView title = topics.getChildAt(i).findViewById(R.id.item_text);
            assertEquals(grid.getString(titles[i]), title.getText().toString());
        }

        // "add a remote": three pages with dots, the first one's text filled in
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        Intent helpIntent = shadowOf(grid).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), helpIntent.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, helpIntent).setup().get();
        Host.idle();
        assertEquals(grid.getString(R.string.main_add_controller), help.getActionBar().getTitle().toString());
        assertEquals(3, help.mViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, help.findViewById(R.id.indicator).getVisibility());
        assertEquals(0, help.mViewPager.getCurrentItem());
        TextView firstPage = help.mPagerList.get(0).findViewById(R.id.help_page_word);
        assertEquals(help.getString(R.string.help_controller_device_add01, 8), firstPage.getText().toString());

        // a swipe to the left shows the next page
        swipeLeft(help.mViewPager);
        assertEquals(1, help.mViewPager.getCurrentItem());
        assertEquals(1, help.mCurrentIndex);
    }

    @Test
    public void eachTopicOpensItsOwnPages() throws Exception {
        Host.start();
        HelpGridActivity grid = Robolectric.buildActivity(HelpGridActivity.class).setup().get();
        Host.idle();
        GridView topics = grid.findViewById(R.id.grid_view);

        HelpActivity keys = openTopic(grid, topics, 1);
        assertEquals(2, keys.mViewPager.getAdapter().getCount());
        assertEquals(keys.getString(R.string.help_expand_key_add_delete_a, 1, 2, 3), pageText(keys, 0));

        HelpActivity customize = openTopic(grid, topics, 2);
        assertEquals(2, customize.mViewPager.getAdapter().getCount());
        assertEquals(customize.getString(R.string.learning_guide_content_a, 1, 2, 5, 2), pageText(customize, 1));

        HelpActivity manage = openTopic(grid, topics, 3);
        assertEquals(1, manage.mViewPager.getAdapter().getCount());
        assertEquals(manage.getString(R.string.help_manage_remote_controllers_a, 1, 2), pageText(manage, 0));
    }

    private static HelpActivity openTopic(HelpGridActivity grid, GridView topics, int position) {
        topics.performItemClick(topics.getChildAt(position), position, position);
        return Robolectric.buildActivity(HelpActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    private static String pageText(HelpActivity help, int page) {
        return ((TextView) help.mPagerList.get(page).findViewById(R.id.help_page_word)).getText().toString();
    }

    private static void swipeLeft(View pager) {
        int width = pager.getWidth();
        int y = pager.getHeight() / 2;
        assertTrue(width > 0);
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        for (int step = 1; step <= 10; step++) {
            float x = width * (0.9f - 0.08f * step);
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
        Host.idle();
    }
}
