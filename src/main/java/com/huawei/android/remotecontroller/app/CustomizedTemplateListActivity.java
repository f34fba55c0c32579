/*
 * Shows a swipeable pager of remote-controller template previews and, when the button is tapped,
 * opens the controller editor for the device type of the page in view. onCreate inflates one page
 * per layout into mPagerList, reverses the list for right-to-left layouts, and binds it to the
 * pager and dot indicator through the inner adapter. onPageSelected turns the pager position back
 * into a logical index in mCurrentIndex, which onClick uses to pick the matching TemplateItem.
 * Editor results either close this screen or are first passed on to its caller.
 */
package com.huawei.android.remotecontroller.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.ReporterUtils;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.uikit.hwviewpager.widget.HwPagerAdapter;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;
import com.huawei.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CustomizedTemplateListActivity extends BaseActivity implements View.OnClickListener,
    HwViewPager.OnPageChangeListener {

    private static final String TAG = "CustomizedTemplateListActivity";

    private static final int LEFT_DISTANCE = 4;

    private static final int SELECT_DISTANCE = 3;

    /**
     * Indexed by mCurrentIndex, the same logical index used for customTemplateLayouts, so both
     * arrays must keep the same order and length (seven each) or a page would open the wrong
     * template or throw in onClick.
     */
    public static final TemplateItem[] TEMPLATE_ARRAY = new TemplateItem[] {
        new TemplateItem(DeviceType.TV, R.drawable.preview01, R.string.device_type_tv),
        new TemplateItem(DeviceType.STB, R.drawable.preview02, R.string.device_type_stb),
        new TemplateItem(DeviceType.TV_STB, R.drawable.preview03, R.string.device_type_tv_stb),
        new TemplateItem(DeviceType.DVD, R.drawable.preview04, R.string.device_type_dvd),
        new TemplateItem(DeviceType.NETBOX, R.drawable.preview05, R.string.controller_name_ws860),
        new TemplateItem(DeviceType.PROJECTOR, R.drawable.preview06, R.string.device_type_projector),
        new TemplateItem(DeviceType.CAMERA, R.drawable.preview07, R.string.device_type_camera)
    };

    public HwDotsPageIndicator mDotsPageIndicator;

    public com.huawei.uikit.phone.hwviewpager.widget.HwViewPager mViewPager;

    public Button mTemplateButton;

    public List<View> mPagerList;

    public int mDistanceUnselect = 0;

    public int mDistanceSelect = 0;

    /**
     * Logical template index in left-to-right order whatever the layout direction; 0 is the first
     * entry of TEMPLATE_ARRAY.
     */
    public int mCurrentIndex = 0;

    /**
     * Locale layout direction that the current order of mPagerList was built for; onResume
     * compares against it.
     */
    public int mLayoutDirection;

    public boolean mIsRtlLayout = false;

    public static int[] customTemplateLayouts = {
        R.layout.custom_template_1,
        R.layout.custom_template_2,
        R.layout.custom_template_3,
        R.layout.custom_template_4,
        R.layout.custom_template_5,
        R.layout.custom_template_6,
        R.layout.custom_template_7
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed so onPageSelected mirrors positions for the direction now in effect.
        mIsRtlLayout = HelpUtils.isRtlLayout();
        int intentLayoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        // If the locale direction changed while the screen was in the background, the page list is
        // reversed to match the new direction.
        if (intentLayoutDirection != mLayoutDirection) {
            mLayoutDirection = intentLayoutDirection;
            Collections.reverse(mPagerList);
        }
    }

    @Override
    public void onDestroy() {
        if (mViewPager != null) {
            mViewPager.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onPageSelected(int index) {
        LogUtils.i(TAG, "onPageSelected = ", index);
        mCurrentIndex = index;
        // Right-to-left pages are stored reversed, so the position is mirrored: with 7 pages,
        // position 6 gives index 0 (TV) and position 2 gives index 4 (NETBOX).
        if (mIsRtlLayout) {
            mCurrentIndex = mPagerList.size() - 1 - mCurrentIndex;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_template);
        mPagerList = new ArrayList<>(7);
        mIsRtlLayout = HelpUtils.isRtlLayout();
        RemoteControllerApplication mApp = RemoteControllerApplication.getRemoteControllerApplication();
        mApp.setTranslucentStatus(false, this);
        HwToolbar toolbar = (HwToolbar) findViewById(R.id.hwtoolbar);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Pages must exist before the adapter is attached, because getCount reads
        // mPagerList.size().
        getSubView(getLayoutInflater(), customTemplateLayouts);
        mLayoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        // Reversing puts the first template at the right end of the pager for right-to-left
        // layouts.
        if (mIsRtlLayout) {
            Collections.reverse(mPagerList);
        }
        mDotsPageIndicator = (HwDotsPageIndicator) findViewById(R.id.indicator);
        mViewPager = (com.huawei.uikit.phone.hwviewpager.widget.HwViewPager) findViewById(R.id.guide_pages);
        CustomTempPagerAdapter adapter = new CustomTempPagerAdapter();
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
        mDotsPageIndicator.setViewPager(mViewPager);
        mTemplateButton = (Button) findViewById(R.id.custom_template_Button);
        mTemplateButton.setOnClickListener(this);
        // mCurrentIndex is still 0 here, so a right-to-left pager opens on its last position,
        // which holds the first template.
        if (mIsRtlLayout && mCurrentIndex == 0) {
            mViewPager.setCurrentItem(mPagerList.size() - 1, true);
        } else {
            mViewPager.setCurrentItem(mCurrentIndex, true);
        }
        // Converts dp to pixels rounded to nearest: at density 2.75, 4 dp gives 11.5, truncated to
        // 11 px, and 3 dp gives 8.75, truncated to 8 px.
        mDistanceUnselect = (int) ((LEFT_DISTANCE) * getResources().getDisplayMetrics().density + 0.5f);
        mDistanceSelect = (int) ((SELECT_DISTANCE) * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Inflates each layout id in order without a parent and appends it to mPagerList; it stops at
     * the first layout that yields no view, keeping the pages already added.
     */
    public final void getSubView(LayoutInflater lf, int[] layoutRes) {
        for (int i = 0; i < layoutRes.length; i++) {
            View view;
            if (i < 0 || i >= layoutRes.length) {
                view = null;
            } else {
                view = lf.inflate(layoutRes[i], null);
            }
            if (view == null) {
                return;
            }
            mPagerList.add(view);
        }
    }

    /**
     * Serves the views in mPagerList directly as pager items, so each page object is its own view.
     */
    public class CustomTempPagerAdapter extends HwPagerAdapter {

        private CustomTempPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // A missing container or out-of-range position returns the first page without adding
            // it anywhere.
            if (view == null || position < 0 || position > mPagerList.size() - 1) {
                return mPagerList.get(0);
            }
            // addView throws IllegalStateException when the page still has a parent, such as from
            // an earlier instantiation; the failure is only logged and the page is still returned.
            try {
                view.addView(mPagerList.get(position));
            } catch (IllegalStateException ise) {
                LogUtils.e(TAG, "instantiateItem fail");
            } catch (Exception e) {
                LogUtils.e(TAG, "instantiateItem error");
            }
            return mPagerList.get(position);
        }

        @Override
        public int getCount() {
            return mPagerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object objObject) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            boolean isViewFromObject = view == objObject;
            LogUtils.d(TAG, "isViewFromObject = ", isViewFromObject);
            return isViewFromObject;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    public static class TemplateItem {

        public int deviceType;

        public int drawableId;

        public int stringId;

        public TemplateItem(int type, int drawableId, int stringId) {
            this.deviceType = type;
            this.drawableId = drawableId;
            this.stringId = stringId;
        }

        public int getDeviceType() {
            return deviceType;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (item.getItemId() == android.R.id.home) {
            CommonUtils.activityFinish(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.custom_template_Button:
                // mCurrentIndex is already the logical index, so this picks the template shown on
                // screen in either layout direction.
                HelpUtils.startEditController(this, TEMPLATE_ARRAY[mCurrentIndex].getDeviceType(), true);
                // Reports event code 6 with the text "deviceType" followed by the numeric type.
                ReporterUtils.reporterMsg(this, 6,
                    "deviceType" + TEMPLATE_ARRAY[mCurrentIndex].getDeviceType());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code matters: RESULT_OK closes this screen, 5002 is first forwarded with
        // its data to this screen's caller, and any other code leaves the screen open.
        switch (resultCode) {
            case RESULT_OK:
                CommonUtils.activityFinish(this);
                break;
            case 5002:
                setResult(resultCode, data);
                CommonUtils.activityFinish(this);
                break;
            default:
                break;
        }
    }
}
