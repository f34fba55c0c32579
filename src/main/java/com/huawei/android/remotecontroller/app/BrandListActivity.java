/*
 * Shows the brands for one device type as a list sorted by collation key, with an optional
 * top-brands section first, a side letter indexer and a search mode, and opens TestKeyActivity for
 * the brand the user taps. onCreate checks the SetupWizard instance and the device type, wires the
 * views, shows a loading dialog and starts doJobBackground. That job runs getBrandData: it fetches
 * the brands, builds maps through buildBrandItems, sortBrandItems, getDeviceBrandList and
 * buildTopBrands, then posts updateBrandList to mForegroundHandler, which installs the adapter. A
 * timeout task finishes the activity if that post does not cancel it first. Search state lives in
 * mIsInSearch, the toolbar views and the adapter's shown list, and back, home or a shadow tap
 * leave it.
 */
package com.huawei.android.remotecontroller.app;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HanziToPinyin;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.util.ReporterUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceBrand;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwAlphaIndexerListView;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwQuickIndexController;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwSortedTextListAdapter;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import huawei.android.widget.HwToolbar;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The brand list activity
 */
public class BrandListActivity extends BaseActivity implements View.OnTouchListener {
    private static final String TAG = "BrandListActivity";

    /**
     * Indexes into the five-element name array that buildBrandItems builds and the BrandItem
     * constructor reads back, so both must use the same order: name, English, Cn, Tw, Py.
     */
    private static final int BRAND_LABEL = 0;
    private static final int BRAND_EN = 1;
    private static final int BRAND_CN = 2;
    private static final int BRAND_TW = 3;
    private static final int BRAND_PY = 4;

    /**
     * Matches strings made only of ASCII letters; getFirstLetter applies it to one character, so a
     * leading digit or any other character yields '#'.
     */
    public static final Pattern LETTER_REG = Pattern.compile("^[A-Za-z]+$");

    /**
     * Key that getDeviceBrandList fills with the brand id, the same value as KEY_BRAND_ID.
     */
    private static final String KEY_BRAND_LABEL = "key_brand_label";

    private static final String KEY_BRAND_ID = "key_brand_id";

    /**
     * Present only on the cloned entries that addTopBrands puts at the head of the list; getView
     * and the scroll listener test it to tell top-brand rows from sorted rows.
     */
    private static final String KEY_IS_TOP_BRAND = "key_top_brand";

    private static final String TOP_BRAND_IDENT = "1";

    /**
     * Keys of the per-brand string maps that getDeviceBrandList builds and that the adapter, the
     * search and the click handler read; sort_key holds the upper-cased key used for ordering and
     * section letters.
     */
    private static final String KEY_BRAND_LIST_TAG = "brand";

    private static final String KEY_BRAND_LIST_TAG_EN = "brandEn";

    private static final String KEY_BRAND_LIST_TAG_CN = "brandCn";

    private static final String KEY_BRAND_LIST_TAG_TW = "brandTw";

    private static final String KEY_BRAND_LIST_TAG_PY = "brandPy";

    private static final String KEY_BRAND_LIST_SORT = "sort_key";

    /**
     * Sort key forced onto top-brand copies; searchForResult skips entries carrying it, so a top
     * brand shows only once in results, and getFirstLetter returns it unchanged.
     */
    private static final String KEY_BRAND_DEFAULT = "000";

    /**
     * Intent extra keys: the device type is read in onCreate, and type, id and label are sent on
     * to TestKeyActivity.
     */
    private static final String KEY_DEVICE_TYPE = "device_type";

    private static final String KEY_EXTRA_BRAND_ID = "brand_id";

    private static final String KEY_EXTRA_BRAND_LABEL = "brand_label";

    /**
     * Result code on which onActivityResult reopens TestKeyActivity with the returned intent
     * instead of finishing.
     */
    private static final int RESULT_INTEL_TEST = 5004;

    /**
     * Top-brand names are matched against each brand's English name in getExistItem; array order
     * sets the order of the top section, and names missing from the loaded data are skipped.
     */
    public static final String[] TOP_BRAND_TVS =
            {"Changhong", "Philips", "Haier", "Hisense", "Konka", "Samsung", "Sony", "Skyworth", "Sharp", "TCL", "Huawei"};

    public static final String[] TOP_BRAND_STBS =
            {"Changhong", "Ei8ht", "FiberHome", "Hisense", "Huawei", "Coship", "Skyworth", "UTStarcom", "ZTE",
                    "ZHONGXINGJIUHAO", "ZHONGXINGLIUHAO"};

    public static final String[] TOP_BRAND_DVDS =
            {"BBK", "LG", "OPPO", "Panasonic", "Philips", "Pioneer", "Samsung", "Sony", "Malata", "SAST"};

    public static final String[] TOP_BRAND_AIRCONDITIONS =
            {"Daikin", "Galanz", "Gree", "Haier", "Hisense", "Kelon", "Midea", "Panasonic", "TCL", "Chigo", "Huawei"};

    public static final String[] TOP_BRAND_PROJECTORS =
            {"Epson", "Optoma", "Infocus", "Canon", "Samsung", "Sanyo", "Panasonic", "Sony"};

    public static final String[] TOP_BRAND_CAMERAS =
            {"Aigo", "Canon", "Nikon", "Olympus", "Samsung", "Sony"};

    public static final String[] TOP_BRAND_NET_BOXES =
            {"Baidu", "LeTV", "Xiaomi", "Huawei"};

    public static final String[] TOP_BRAND_FAN =
            {"Airmate", "Gree", "Midea"};

    /**
     * Device types not put here get an empty array from findBrandsByDeviceType, so their list has
     * no top section.
     */
    public static final Map<Integer, String[]> DEVICE_TYPE_TO_TOP_BRANDS = new HashMap<>(8);
    static {
        DEVICE_TYPE_TO_TOP_BRANDS.put(DeviceType.TV, TOP_BRAND_TVS);
        DEVICE_TYPE_TO_TOP_BRANDS.put(DeviceType.STB, TOP_BRAND_STBS);
        DEVICE_TYPE_TO_TOP_BRANDS.put(DeviceType.DVD, TOP_BRAND_DVDS);
        DEVICE_TYPE_TO_TOP_BRANDS.put(DeviceType.AIRCONDITION, TOP_BRAND_AIRCONDITIONS);
        DEVICE_TYPE_TO_TOP_BRANDS.put(DeviceType.PROJECTOR, TOP_BRAND_PROJECTORS);
        DEVICE_TYPE_TO_TOP_BRANDS.put(DeviceType.CAMERA, TOP_BRAND_CAMERAS);
        DEVICE_TYPE_TO_TOP_BRANDS.put(DeviceType.NETBOX, TOP_BRAND_NET_BOXES);
        DEVICE_TYPE_TO_TOP_BRANDS.put(DeviceType.FAN, TOP_BRAND_FAN);
    }

    // if show the top brand layout.
    public static final boolean IS_SHOW_TOP_BRAND = HelpUtils.getIsShowEpg();

    /**
     * Search bar heights in dp chosen by setSearchViewForTheOld; the first three are multiplied by
     * the font scale and the last is used as is.
     */
    public static final int[] FONT_PARAMETERS = {38, 31, 50, 56};

    /**
     * Read from the launching intent in onCreate, which finishes the activity when
     * DeviceType.isValid rejects it.
     */
    public int mDeviceType;

    /**
     * mBrandId and mLabel are set from the tapped row just before TestKeyActivity is started.
     */
    public String mBrandId;

    public String mLabel;

    public ListView mBrandList;

    public HwAlphaIndexerListView mAlphaIndexer;

    /**
     * Null until setAdapter runs in the foreground step of getBrandData; the click and scroll
     * listeners return early while it is null.
     */
    public BrandListAdapter mBrandListAdapter;

    public ProgressDialog mLoadingDialog;

    /**
     * Created in onCreate on the main thread and used both to post the timeout task and to deliver
     * the loaded list back to the UI.
     */
    public Handler mForegroundHandler;

    /**
     * Inflated once in onCreate; invalidateFooterView adds it as a list footer when the shown list
     * is empty and removes it otherwise.
     */
    public View mNotFoundView;

    /**
     * Source of the brand lists; onCreate finishes the activity when getInstance returns null.
     */
    public SetupWizard mSetupWizard;

    // Search part
    public HwToolbar mHwToolbar;
    /**
     * The title view and the search layout are swapped in and out of mHwToolbar by
     * setActionBarSearchView, each newly inflated on every switch.
     */
    public View mActionTitleView;
    public View mActionSearchViewLayout;
    public HwSearchView mActionBarSearchView;
    public View mSearchLayout;
    /**
     * True from the tap on the search entry until back, home or a shadow tap; onBackPressed and
     * onOptionsItemSelected use it to leave search instead of closing.
     */
    public boolean mIsInSearch;
    /**
     * Gray overlay shown on entering search; tapping it calls finishSearch.
     */
    public View mShadowView;

    /**
     * Built in setAdapter once the list has an adapter, and asked to listen again in onResume.
     */
    public HwQuickIndexController mController;

    /**
     * onCreate
     *
     * @param savedInstanceState savedInstanceState
     */
    @SuppressLint({"ResourceType", "NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no SetupWizard there is nothing to load brands from, so the activity finishes
        // before any layout is inflated.
        mSetupWizard = SetupWizard.getInstance();
        if (mSetupWizard == null) {
            LogUtils.e(TAG, "onCreate: invalid setup wizard");
            CommonUtils.activityFinish(this);
            return;
        }

        // Falls back to DeviceType.UNKNOWN when the extra is absent, and that value then fails
        // isValid and finishes the activity.
        mDeviceType = IntentHelper.getIntExtra(getIntent(), KEY_DEVICE_TYPE, DeviceType.UNKNOWN);
        if (!DeviceType.isValid(mDeviceType)) {
            LogUtils.e(TAG, "onCreate: invalid deviceType, ", mDeviceType);
            CommonUtils.activityFinish(this);
            return;
        }

        setContentView(R.layout.brand_list);

        mSearchLayout = findViewById(R.id.search_layout);
        // This view is only an entry point: a tap sets mIsInSearch and puts the real search field
        // into the toolbar through setActionBarSearchView.
        View view = findViewById(R.id.searchview);
        // Sizes the entry's height to the current font scale before it is shown.
        setSearchViewForTheOld(view);
        view.setOnClickListener(v -> {
            LogUtils.i(TAG, "click brand list searchView");
            mIsInSearch = true;
            // brandlist search
            setActionBarSearchView(true);
        });

        showGuideLayout();
        mShadowView = findViewById(R.id.shadow);
        mShadowView.setBackgroundColor(getResources().getColor(R.color.gray, getTheme()));
        mShadowView.setOnClickListener(v -> finishSearch());
        mHwToolbar = findViewById(R.id.hwtoolbar);
        setActionBar(mHwToolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Application-level helper that sets the translucent status bar for this activity.
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);

        // A Handler created here is tied to the main thread's looper, so work posted to it later
        // from getBrandData runs on the UI thread.
        mForegroundHandler = new Handler();

        mBrandList = findViewById(R.id.list_view_brand_list);
        mAlphaIndexer = findViewById(R.id.alpha);
        // The touch listener hides the keyboard whenever the list is touched.
        mBrandList.setOnTouchListener(this);

        // The dialog is dismissed by the foreground step of getBrandData after the adapter is set.
        mLoadingDialog = HelpUtils.showLoadingDialog(this);
        mBrandList.setOnItemClickListener(mOnItemClickListener);
        // Inflated with no parent so it can be attached later as a list footer.
        mNotFoundView = LayoutInflater.from(BrandListActivity.this).inflate(R.layout.brand_list_empty, null);
        // Loading starts last, after every view that the result is written into has been looked
        // up.
        doJobBackground();
    }

    public final void showGuideLayout() {
        // device type 0 is the TV
        if (mDeviceType == DeviceType.TV && CommonUtils.isShowChinaRegionPrompt()) {
            // The tip layout is made visible only for TV when CommonUtils allows the region
            // prompt; otherwise it keeps its layout visibility.
            LinearLayout longClickTipLayout = findViewById(R.id.smart_screen_control_guide);
            longClickTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finishes the activity when no result has been delivered in time; the foreground step of
     * getBrandData removes it before setting the adapter, so it runs only when that step is late
     * or never posted.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            LogUtils.e(TAG, "getBrandData timeout");
            CommonUtils.activityFinish(BrandListActivity.this);
        }
    };

    public final void doJobBackground() {
        // Wraps getBrandData in a Runnable for HelpUtils.doJobBackground; the result comes back
        // through HelpUtils.doJobForeground on mForegroundHandler.
        HelpUtils.doJobBackground(new Runnable() {
            @Override
            public void run() {
                getBrandData();
            }
        });
    }

    public final void getBrandData() {
        LogUtils.i(TAG, "getBrandData in");
        // The handler is created here only when it is missing; normally onCreate has already set
        // it.
        if (mForegroundHandler == null) {
            mForegroundHandler = new Handler();
        }
        // time out
        mForegroundHandler.postDelayed(timeoutTask, 15 * 1000L);

        // A null list ends the activity; an empty list still goes through and ends with an empty
        // adapter that shows the not-found footer.
        final List<DeviceBrand> sourceBrandList = mSetupWizard.getBrands(mDeviceType);
        if (sourceBrandList == null) {
            LogUtils.e(TAG, "doJobBackground,sourceBrandList is null");
            CommonUtils.activityFinish(this);
            return;
        }

        LogUtils.i(TAG, "Thread current thread name = ", Thread.currentThread().getName());
        // Builds, sorts and maps every brand and prepends top brands on this thread, before
        // anything touches the views.
        final List<Map<String, String>> deviceBrandList = getDeviceBrandList(mDeviceType, sourceBrandList);

        // Delivered with a 300 ms delay: it cancels the timeout first, then installs the adapter
        // and dismisses the loading dialog.
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "getBrandData success, updateBrandList");
                mForegroundHandler.removeCallbacks(timeoutTask);
                updateBrandList(mDeviceType, deviceBrandList);
                HelpUtils.dismissDialog(BrandListActivity.this, mLoadingDialog);
            }
        }, 300L);
    }

    public final void setSearchViewForTheOld(View view) {
        // Only RelativeLayout parameters are resized; a view with other parameters keeps its
        // height.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            // set HeightParameters
            float viewParameters;
            // Examples: scale 2.0 is above 1.45 and not 3.2, giving 38 * 2.0 = 76 dp; scale 3.2
            // (within 1e-7) gives 31 * 3.2 = 99.2 dp; scale 1.3 gives 50 * 1.3 = 65 dp; scale 1.0
            // gives a flat 56 dp.
            if (UiUtil.getCurrentFontScale(this) > 1.45F
                    && Math.abs(UiUtil.getCurrentFontScale(this) - 3.2F) > 1e-07F) {
                viewParameters = FONT_PARAMETERS[0] * UiUtil.getCurrentFontScale(this);
            } else if (Math.abs(UiUtil.getCurrentFontScale(this) - 3.2F) < 1e-07F) {
                viewParameters = FONT_PARAMETERS[1] * UiUtil.getCurrentFontScale(this);
            } else if (UiUtil.getCurrentFontScale(this) > 1.15F) {
                viewParameters = FONT_PARAMETERS[2] * UiUtil.getCurrentFontScale(this);
            } else {
                viewParameters = FONT_PARAMETERS[3];
            }

            RelativeLayout.LayoutParams head1Params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // applyDimension with COMPLEX_UNIT_DIP multiplies by display density, and the cast
            // truncates: 56 dp at density 3.0 becomes 168 px.
            head1Params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, viewParameters,
                    getResources().getDisplayMetrics());
            view.setLayoutParams(head1Params);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Hides the keyboard only on ACTION_DOWN and only once the toolbar search field exists,
        // then returns false so the list still scrolls and handles clicks.
        if (ev != null && v != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (mActionBarSearchView != null) {
                imm.hideSoftInputFromWindow(mActionBarSearchView.getWindowToken(), 0);
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        // While searching, any menu item, home included, only leaves search: keyboard hidden,
        // toolbar restored, full list back and shadow hidden.
        if (mIsInSearch) {
            hideInputMethod();
            mIsInSearch = false;
            // brandlist return form stopSearch
            setActionBarSearchView(false);
            stopSearch();
            mShadowView.setVisibility(View.INVISIBLE);
            return true;
        } else {
            int itemId = item.getItemId();
            // Outside search, home finishes the activity and other items go to the superclass.
            if (itemId == android.R.id.home) {
                CommonUtils.activityFinish(this);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    public AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mBrandListAdapter == null) {
                return;
            }
            // Id and name default to an empty string when their key is absent; the name is the
            // brand value under 'brand', the same for a top-brand copy as for its original.
            Map<String, String> map = (Map<String, String>) (mBrandListAdapter.getItem(position));
            if (map != null) {
                mBrandId = map.containsKey(KEY_BRAND_ID) ? map.get(KEY_BRAND_ID) : "";
                mLabel = map.containsKey(KEY_BRAND_LIST_TAG) ? map.get(KEY_BRAND_LIST_TAG) : "";
                ReporterUtils.reporterJsonString(BrandListActivity.this, 4, mDeviceType,
                    mLabel);

                // TestKeyActivity receives the device type plus the chosen id and name under the
                // extra keys brand_id and brand_label.
                Intent intent = new Intent(BrandListActivity.this, TestKeyActivity.class);
                intent.putExtra(KEY_DEVICE_TYPE, mDeviceType);
                intent.putExtra(KEY_EXTRA_BRAND_ID, mBrandId);
                intent.putExtra(KEY_EXTRA_BRAND_LABEL, mLabel);

                HelpUtils.startActivity(BrandListActivity.this, intent, true);
            }
        }
    };

    public final void startSearch(String key) {
        // Delegates to the adapter, which filters from the full list each time.
        mBrandListAdapter.startSearch(key);
    }

    public final void stopSearch() {
        // Keyboard first, then the adapter restores the full list if a search had replaced it.
        hideInputMethod();
        mBrandListAdapter.stopSearch();
    }

    public final HwSearchView initSearchView(final HwSearchView searchView) {
        // Done action, no fullscreen extract UI, and the field is expanded and focused so typing
        // can start at once.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI
                | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.requestFocus();
        searchView.findFocus();
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        // Submit only hides the keyboard because filtering already runs on every change. A
        // non-empty change hides the shadow and filters by the trimmed text; e.g. '  ' is
        // non-empty, trims to '' and the adapter ignores it, leaving the list as it was. An empty
        // query restores the full list.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideInputMethod();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (!TextUtils.isEmpty(query)) {
                    mShadowView.setVisibility(View.INVISIBLE);
                    startSearch(query.trim());
                    return true;
                } else {
                    mBrandListAdapter.stopSearch();
                    return false;
                }
            }
        });
        return searchView;
    }

    public final List<BrandItem> sortBrandItems(List<BrandItem> brandList) {
        // Null or empty lists come back untouched; otherwise the same list is sorted in place and
        // returned.
        if ((brandList == null) || brandList.isEmpty()) {
            return brandList;
        }
        Collections.sort(brandList, new CollatorComparator());
        return brandList;
    }

    public final synchronized List<BrandItem> buildBrandItems(List<DeviceBrand> brandList, String language) {
        // Null input gives null, which sortBrandItems passes on and getDeviceBrandList treats as
        // no brands.
        if (brandList == null) {
            return null;
        }
        List<BrandItem> results = null;
        try {
            results = new ArrayList<>();
            String sortKey;
            String newBrandName;
            for (final DeviceBrand brand : brandList) {
                if (brand == null) {
                    continue;
                }
                // Order here must match the BRAND_* indexes read by the BrandItem constructor.
                String[] names = new String[]{brand.getBrandName(), brand.getBrandNameEn(),
                        brand.getBrandNameCn(), brand.getBrandNameTw(), brand.getBrandNamePy()};
                newBrandName = names[BRAND_LABEL];
                // Locale.CHINA.getLanguage() is 'zh', so any zh locale, whatever its country, uses
                // the HanziToPinyin spelling of the name as sort key; other languages use the
                // upper-cased name.
                if (TextUtils.equals(Locale.CHINA.getLanguage(), language)) {
                    sortKey = getPinyin(newBrandName).toUpperCase(Locale.ENGLISH);
                } else {
                    sortKey = newBrandName.toUpperCase(Locale.ENGLISH);
                }
                // An empty key, for example from an empty name, falls back to the upper-cased
                // HanziToPinyin spelling of the Py name.
                if ("".equals(sortKey)) {
                    sortKey = getPinyin(names[BRAND_PY]).toUpperCase(Locale.ENGLISH);
                }
                results.add(new BrandItem(names, brand.getId(), sortKey));
            }
        } catch (ConcurrentModificationException e) {
            LogUtils.e(TAG, "buildBrandItems fail");
        }
        return results;
    }

    /**
     * Concatenates the tokens HanziToPinyin returns: PINYIN tokens add their target, all others
     * their source text. A null or empty token list gives an empty string, which buildBrandItems
     * treats as a missing key.
     */
    public final String getPinyin(String brandName) {
        HanziToPinyin hanziToPinyin = HanziToPinyin.getInstance();
        List<HanziToPinyin.Token> token = hanziToPinyin.getTokens(brandName);
        if ((token == null) || token.isEmpty()) {
            return "";
        } else {
            StringBuilder py = new StringBuilder();
            for (HanziToPinyin.Token tk : token) {
                if (tk == null) {
                    continue;
                }
                // token type 2 carries the pinyin in its target
                if (tk.getType() == HanziToPinyin.Token.PINYIN) {
                    py.append(tk.getTarget());
                } else {
                    py.append(tk.getSource());
                }
            }
            return py.toString();
        }
    }

    public final void updateBrandList(int deviceType, List<Map<String, String>> brandList) {
        // Any exception from setAdapter is logged and dropped, so the loading dialog is still
        // dismissed afterwards by the caller.
        try {
            setAdapter(deviceType, brandList);
        } catch (IllegalArgumentException e) {
            LogUtils.d(TAG, "updateBrandList fail");
        } catch (Exception e) {
            LogUtils.d(TAG, "updateBrandList error");
        }
    }

    /**
     * Sortable holder of one brand's names, id and precomputed sort key; the name fields stay null
     * when the array is not exactly five long.
     */
    public static class BrandItem {
        public String brand;
        public String brandEn;
        public String brandCn;
        public String brandTw;
        public String brandPy;
        public String brandId;
        public String sortKey;

        private BrandItem(String[] names, String brandId, String sortKey) {
            this.brandId = brandId;
            this.sortKey = sortKey;
            if (names != null && names.length == 5) {
                this.brand = names[BrandListActivity.BRAND_LABEL];
                this.brandEn = names[BrandListActivity.BRAND_EN];
                this.brandCn = names[BrandListActivity.BRAND_CN];
                this.brandTw = names[BrandListActivity.BRAND_TW];
                this.brandPy = names[BrandListActivity.BRAND_PY];
            }
        }

        public String getBrand() {
            return brand;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getSortKey() {
            return sortKey;
        }

        public String getBrandEn() {
            return brandEn;
        }

        public String getBrandCn() {
            return brandCn;
        }

        public String getBrandTw() {
            return brandTw;
        }

        public String getBrandPy() {
            return brandPy;
        }
    }

    /**
     * Orders BrandItems by the CollationKey of their sortKey, using the default-locale Collator
     * taken at construction; a null on either side gives -1.
     */
    public static class CollatorComparator implements Comparator<Object> {
        public Collator collator = Collator.getInstance();

        private CollatorComparator() {
        }

        @Override
        public int compare(Object item1, Object item2) {
            if ((item1 == null) || (item2 == null)) {
                return -1;
            }
            return collator.getCollationKey((( BrandItem ) item1).getSortKey())
                    .compareTo(collator.getCollationKey((( BrandItem ) item2).getSortKey()));
        }
    }

    public final List<Map<String, String>> getDeviceBrandList(int deviceType, List<DeviceBrand> sourceBrandList) {
        List<Map<String, String>> brandList = new ArrayList<>();
        // The default locale's language at load time selects the sort-key rule in buildBrandItems.
        String language = Locale.getDefault().getLanguage();
        List<BrandItem> brandItems = buildBrandItems(sourceBrandList, language);
        List<BrandItem> sortedBrandItems = sortBrandItems(brandItems);
        if (sortedBrandItems != null && !sortedBrandItems.isEmpty()) {
            LogUtils.i(TAG, "deviceType = ", deviceType, "sortedBrandItems.size() = ", sortedBrandItems.size());
            String brand;
            String brandEn;
            String brandCn;
            String brandTw;
            String brandPy;
            String brandId;
            String sortKey;
            // Both 'brand' and 'brand_label' hold the display name, and both 'key_brand_id' and
            // 'key_brand_label' hold the id, since later readers use different keys.
            for (BrandItem info : sortedBrandItems) {
                if (info == null) {
                    continue;
                }
                Map<String, String> item = new HashMap<>();
                brand = info.getBrand();
                brandEn = info.getBrandEn();
                brandCn = info.getBrandCn();
                brandTw = info.getBrandTw();
                brandPy = info.getBrandPy();
                brandId = info.getBrandId();
                sortKey = info.getSortKey();
                item.put(KEY_BRAND_ID, brandId);
                item.put(KEY_BRAND_LABEL, brandId);
                item.put(KEY_BRAND_LIST_TAG, brand);
                item.put(KEY_BRAND_LIST_TAG_EN, brandEn);
                item.put(KEY_EXTRA_BRAND_LABEL, brand);
                item.put(KEY_BRAND_LIST_TAG_CN, brandCn);
                item.put(KEY_BRAND_LIST_TAG_TW, brandTw);
                item.put(KEY_BRAND_LIST_TAG_PY, brandPy);
                item.put(KEY_BRAND_LIST_SORT, sortKey);
                brandList.add(item);
            }
        }
        // The sorted maps go through buildTopBrands, which may put top-brand copies before them.
        return buildTopBrands(brandList, deviceType);
    }

    /**
     * Does nothing without the list view, the brand list or the alpha indexer. Otherwise it builds
     * a new adapter keyed on sort_key, attaches it, rebuilds the side indexer for the current
     * orientation and links list and indexer through a new HwQuickIndexController.
     */
    public final void setAdapter(int deviceType, List<Map<String, String>> brandMapList) {
        boolean isLandscape = false;
        if (mBrandList != null) {
            if (brandMapList == null) {
                return;
            }
            if (mAlphaIndexer != null) {
                if (getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                    isLandscape = true;
                }
                mBrandListAdapter = new BrandListAdapter(BrandListActivity.this, brandMapList, KEY_BRAND_LIST_SORT,
                    deviceType);
                mBrandList.setAdapter(mBrandListAdapter);
                mAlphaIndexer.setListViewAttachTo(mBrandList);
                mAlphaIndexer.buildIndexer(isLandscape, false);
                mAlphaIndexer.setVisibility(View.VISIBLE);
                mAlphaIndexer.setShowPopup(true);
                if (mBrandList.getAdapter() != null) {
                    mController = new HwQuickIndexController(mBrandList, mAlphaIndexer);
                    mController.setOnListen();
                }
            }
        }
    }

    /**
     * listwithTopBrands is the list on screen; brandLists and listwithTopBrandTemps both point at
     * the full list passed in, top copies included, so stopSearch can restore it by reference.
     */
    public class BrandListAdapter extends HwSortedTextListAdapter {
        public Map<String, Integer> alphaIndexers;
        public LayoutInflater inflater;
        public List<Map<String, String>> listwithTopBrands;
        public List<Map<String, String>> brandLists;
        public List<Map<String, String>> listwithTopBrandTemps;
        // If it is on search state
        public boolean mIsSearching;

        private BrandListAdapter(Context context, List<Map<String, String>> brandLists, String key, int deviceType) {
            super(context, 0, brandLists, key);
            this.inflater = LayoutInflater.from(context);
            this.brandLists = brandLists;
            mIsSearching = false;
            listwithTopBrandTemps = brandLists;
            listwithTopBrands = brandLists;
            alphaIndexers = new HashMap<>(26);

            // An empty brand list shows the not-found footer as soon as the adapter is built.
            invalidateFooterView(mNotFoundView, listwithTopBrands.isEmpty());
        }

        /**
         * Case-insensitive substring match on display name, English name and sort key, keeping the
         * order of the full list; top-brand copies are skipped by their KEY_BRAND_DEFAULT key.
         * Example: key 'bc' becomes 'BC' and matches a name 'Abcd', since 'ABCD' contains 'BC'.
         */
        public final List<Map<String, String>> searchForResult(List<Map<String, String>> brands, String keys) {
            List<Map<String, String>> tempResults = new ArrayList<>();
            if (brands != null && !brands.isEmpty()) {
                String brandEn;
                String brand;
                String sortKey;
                for (Map<String, String> item : brands) {
                    if (item == null) {
                        continue;
                    }
                    brandEn = item.get(KEY_BRAND_LIST_TAG_EN);
                    brand = item.get(KEY_BRAND_LIST_TAG);
                    sortKey = item.get(KEY_BRAND_LIST_SORT);
                    if (KEY_BRAND_DEFAULT.equals(sortKey)) {
                        continue;
                    }
                    if (isMatched(brand.toUpperCase(Locale.ENGLISH), keys.toUpperCase(Locale.ENGLISH))
                            || isMatched(brandEn.toUpperCase(Locale.ENGLISH), keys.toUpperCase(Locale.ENGLISH))
                            || isMatched(sortKey.toUpperCase(Locale.ENGLISH), keys.toUpperCase(Locale.ENGLISH))) {
                        tempResults.add(item);
                    }
                }
            }
            return tempResults;
        }

        /**
         * A null or empty string on either side is no match, so an empty key matches nothing
         * rather than everything.
         */
        public final boolean isMatched(String data, String keys) {
            if ((data != null) && (keys != null) && (!data.isEmpty()) && (!keys.isEmpty())) {
                return data.contains(keys);
            }
            return false;
        }

        public final void invalidateFooterView(View notFoundView, boolean isNotFound) {
            if (notFoundView == null) {
                return;
            }
            if (isNotFound) {
                // Removing before adding keeps repeated empty results from stacking footers;
                // isSelectable false keeps the footer from being clicked as a brand.
                mBrandList.removeFooterView(notFoundView);
                mBrandList.addFooterView(notFoundView, null, false);
                notFoundView.setVisibility(View.VISIBLE);
            } else {
                notFoundView.setVisibility(View.GONE);
                mBrandList.removeFooterView(notFoundView);
            }
        }

        public final void startSearch(String key) {
            if (key == null || key.isEmpty()) {
                return;
            }
            mIsSearching = true;
            // Each search filters the full brandLists, not the last result, so deleting characters
            // widens the results again.
            listwithTopBrands = searchForResult(brandLists, key);
            invalidateFooterView(mNotFoundView, listwithTopBrands.isEmpty());
            this.notifyDataSetChanged();
        }

        public final void stopSearch() {
            // Reference comparison: it acts only when a search has replaced the shown list, so
            // repeated calls do not notify again.
            if (listwithTopBrands != listwithTopBrandTemps) {
                listwithTopBrands = listwithTopBrandTemps;
                invalidateFooterView(mNotFoundView, listwithTopBrands.isEmpty());
                mIsSearching = false;
                this.notifyDataSetChanged();
            }
        }

        public final boolean isSearching() {
            return mIsSearching;
        }

        @Override
        public int getCount() {
            // Counts the shown list, which follows the search state.
            return listwithTopBrands.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions outside the shown list return a plain Object rather than null.
            return (position >= 0 && position < listwithTopBrands.size()) ? listwithTopBrands
                    .get(position) : new Object();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Cached lookups for one row, stored as the row view's tag so recycled rows skip
         * findViewById.
         */
        public class ViewHolder {
            public TextView alpha;
            public View alphaArea;
            public TextView brand;
            public TextView brandLabel;

            private ViewHolder() {
            }
        }

        /**
         * For top-brand rows only position 0 shows the top-brands header. For sorted rows a header
         * shows when the first letter differs from the previous row's; e.g. sort keys 'ABC',
         * 'ADE', 'BCD' give header 'A', none, then 'B'.
         */
        public final void brandVisiBleSet(int position, ViewHolder viewHolder, boolean isTopBrand) {
            if (isTopBrand) {
                // is top brand
                if (position == 0) {
                    viewHolder.alphaArea.setVisibility(View.VISIBLE);
                    viewHolder.alpha.setText(R.string.top_brands);
                } else {
                    viewHolder.alphaArea.setVisibility(View.GONE);
                }
                return;
            }

            // normal brand
            String nowFletter = getFirstLetter(listwithTopBrands.get(position).get(KEY_BRAND_LIST_SORT));
            // A space never equals a result of getFirstLetter, so the row at position 0 starts a
            // section; after the top section the previous row's letter is KEY_BRAND_DEFAULT, which
            // differs from any one-character letter, so that row starts one too.
            String prevLetter = " ";
            if (position - 1 >= 0) {
                prevLetter = getFirstLetter(listwithTopBrands.get(position - 1).get(KEY_BRAND_LIST_SORT));
            }
            if (TextUtils.equals(prevLetter, nowFletter)) {
                viewHolder.alphaArea.setVisibility(View.GONE);
            } else {
                viewHolder.alphaArea.setVisibility(View.VISIBLE);
                viewHolder.alpha.setText(nowFletter);
            }
        }

        public final void setSearchBrandVisiBle(int position, ViewHolder viewHolder) {
            // In search, only the first result carries the all-brands header.
            if (position == 0) {
                viewHolder.alphaArea.setVisibility(View.VISIBLE);
                viewHolder.alpha.setText(R.string.all_brands);
            } else {
                viewHolder.alphaArea.setVisibility(View.GONE);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.brand_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.alpha = convertView.findViewById(R.id.text_title);
                viewHolder.alphaArea = convertView.findViewById(R.id.list_title);
                viewHolder.brand = convertView.findViewById(R.id.brand);
                viewHolder.brandLabel = convertView.findViewById(R.id.brand_label);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Positions outside the shown list return the inflated or recycled row without binding
            // data.
            if (position < 0 || position > listwithTopBrands.size() - 1) {
                return convertView;
            }
            Map<String, String> item = listwithTopBrands.get(position);
            // Main text is the name, or the Py name when the name is an empty string.
            viewHolder.brand.setText("".equals(item.get(KEY_BRAND_LIST_TAG)) ? item.get(KEY_BRAND_LIST_TAG_PY)
                    : item.get(KEY_BRAND_LIST_TAG));
            String language = Locale.getDefault().getLanguage();
            // In zh the second line is the English name; elsewhere it is the name again from
            // brand_label; either falls back to the Py name when empty.
            if (TextUtils.equals(Locale.CHINA.getLanguage(), language)) {
                viewHolder.brandLabel.setText("".equals(item.get(KEY_BRAND_LIST_TAG_EN)) ? item
                        .get(KEY_BRAND_LIST_TAG_PY) : item.get(KEY_BRAND_LIST_TAG_EN));
            } else {
                viewHolder.brandLabel
                        .setText("".equals(item.get(KEY_EXTRA_BRAND_LABEL)) ? item.get(KEY_BRAND_LIST_TAG_PY) : item
                                .get(KEY_EXTRA_BRAND_LABEL));
            }

            if (mIsSearching) {
                setSearchBrandVisiBle(position, viewHolder);
            } else {
                // Top-brand rows are recognised only by the marker that addTopBrands sets.
                brandVisiBleSet(position, viewHolder, TOP_BRAND_IDENT.equals(item.get(KEY_IS_TOP_BRAND)));
            }
            return convertView;
        }
    }

    /**
     * KEY_BRAND_DEFAULT passes through; null or empty gives '#'; otherwise the first character
     * after trimming, upper-cased when it is an ASCII letter and '#' otherwise. Example: ' abc'
     * gives 'A', '3xy' gives '#'.
     */
    public final String getFirstLetter(String key) {
        if (KEY_BRAND_DEFAULT.equals(key)) {
            return KEY_BRAND_DEFAULT;
        }
        String letter = "#";
        if (TextUtils.isEmpty(key)) {
            return letter;
        }
        key = key.trim();

        char firstChar = key.substring(0, 1).charAt(0);

        if (LETTER_REG.matcher(firstChar + "").matches()) {
            letter = (firstChar + "").toUpperCase(Locale.ENGLISH);
        }
        return letter;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        LogUtils.i(TAG, "onActivityResult reqCode:" + reqCode + ",recCode:" + resultCode);

        // RESULT_INTEL_TEST retargets the returned intent to TestKeyActivity and opens it again;
        // RESULT_OK and the two other listed codes are passed up with the same data before
        // finishing. Any other code leaves this activity open.
        if (resultCode == RESULT_INTEL_TEST) {
            data.setClass(this, TestKeyActivity.class);
            HelpUtils.startActivity(this, data, true);
        } else if (resultCode == RESULT_OK || resultCode == 5001
                || resultCode == 5002) {
            setResult(resultCode, data);
            CommonUtils.activityFinish(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        // The scroll listener is attached only when the service is ready; otherwise the activity
        // finishes.
        if (RemoteControllerApplication.isServiceReady()) {
            mBrandList.setOnScrollListener(mBrandsListScrollListener);
        } else {
            CommonUtils.activityFinish(this);
        }
        // Set only after setAdapter has built it, so on resumes before loading completes nothing
        // is registered.
        if (mController != null) {
            mController.setOnListen();
        }
    }

    @Override
    public void onPause() {
        LogUtils.d(TAG, "onPause");
        // Detached while paused; onResume attaches it again.
        mBrandList.setOnScrollListener(null);
        super.onPause();
    }

    /**
     * Keeps the last first-visible position and, outside search, derives the first character of
     * that row's sort key, or '#', only for logging; top-brand rows are skipped.
     */
    public AbsListView.OnScrollListener mBrandsListScrollListener = new AbsListView.OnScrollListener() {
        public int visibleItem = 0;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (visibleItem != firstVisibleItem && mBrandListAdapter != null) {
                visibleItem = firstVisibleItem;
                if (mBrandListAdapter.isSearching()) {
                    return;
                }
                Map<String, String> map = (Map<String, String>) (mBrandListAdapter.getItem(firstVisibleItem));
                if (map == null) {
                    return;
                }
                if (map.containsKey(KEY_IS_TOP_BRAND)) {
                    // is top brand no update
                } else {
                    String sortKey = map.get(KEY_BRAND_LIST_SORT);
                    String chooseAlpha =
                            map.containsKey(KEY_BRAND_LIST_SORT) && sortKey != null && sortKey.length() > 0 ? sortKey
                                    .charAt(0) + "" : "#";
                    LogUtils.d(TAG, "onScroll: chooseAlpha = ", chooseAlpha);
                }
            }
        }
    };

    public final void hideInputMethod() {
        // Does nothing until the toolbar search field exists; clearFocus after hiding the keyboard
        // stops the field from taking input again.
        if (mActionBarSearchView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mActionBarSearchView.getWindowToken(), 0);
            }
            mActionBarSearchView.clearFocus();
        }
    }

    /**
     * Copies the entries into a new HashMap so that addTopBrands can set the marker and sort key
     * without changing the sorted original; the String values are shared references.
     */
    public final Map<String, String> deepCloneMap(Map<String, String> oldMap) {
        Map<String, String> newMap = new HashMap<>();
        for (Map.Entry<String, String> entry : oldMap.entrySet()) {
            newMap.put(entry.getKey(), entry.getValue());
        }
        return newMap;
    }

    /**
     * Returns the top-brand copies, when IS_SHOW_TOP_BRAND is set, followed by every original
     * entry, so each top brand appears twice: in the top section and under its letter. Null input
     * gives an empty list.
     */
    public final List<Map<String, String>> buildTopBrands(List<Map<String, String>> deviceBrandList, int deviceType) {
        List<Map<String, String>> brandList = new ArrayList<>();
        if (deviceBrandList == null) {
            return brandList;
        }
        if (IS_SHOW_TOP_BRAND) {
            // load top brand
            addTopBrands(deviceBrandList, deviceType, brandList);
        }
        for (Map<String, String> deviceBrand : deviceBrandList) {
            brandList.add(deviceBrand);
        }
        return brandList;
    }

    public final void addTopBrands(List<Map<String, String>> deviceBrandList, int deviceType, List<Map<String, String>> brandList) {
        // Walks the type's top list in declared order, so the top section keeps that order instead
        // of sorted order; e.g. if the second name has no matching English name, the third found
        // name comes right after the first.
        String[] topBrandLabels = findBrandsByDeviceType(deviceType);
        for (String brandEn : topBrandLabels) {
            if (brandEn == null) {
                continue;
            }
            Map<String, String> topItem = getExistItem(deviceBrandList, brandEn);
            if (!topItem.isEmpty()) {
                Map<String, String> newItemMap = deepCloneMap(topItem);
                // set top brand ident
                newItemMap.put(KEY_IS_TOP_BRAND, TOP_BRAND_IDENT);
                // set brand sortkey
                newItemMap.put(KEY_BRAND_LIST_SORT, KEY_BRAND_DEFAULT);
                brandList.add(newItemMap);
            }
        }
    }

    // Finds the brand entry whose English name matches, or an empty map
    public final Map<String, String> getExistItem(List<Map<String, String>> tempList, String brandEn) {
        if (tempList == null || brandEn == null) {
            return new HashMap<>(0);
        }
        for (Map<String, String> map : tempList) {
            // The first match wins, and the returned map is the list's own object, which is why
            // addTopBrands clones it before editing.
            if (map != null && brandEn.equals(map.get(KEY_BRAND_LIST_TAG_EN))) {
                return map;
            }
        }
        return new HashMap<>(0);
    }

    public final String[] findBrandsByDeviceType(int deviceType) {
        // Unmapped types get an empty array, so addTopBrands adds nothing.
        return DEVICE_TYPE_TO_TOP_BRANDS.containsKey(deviceType) ? DEVICE_TYPE_TO_TOP_BRANDS
                .get(deviceType) : new String[0];
    }

    public final void setActionBarSearchView(boolean isSearch) {
        // Entering search removes the title view, hides the search entry and the alpha indexer,
        // inflates a new search layout into the toolbar, sets up its field and shows the shadow.
        if (isSearch) {
            if (mActionTitleView != null) {
                mHwToolbar.removeView(mActionTitleView);
            }
            getActionBar().setTitle("");
            mSearchLayout.setVisibility(View.GONE);
            mAlphaIndexer.setVisibility(View.GONE);
            mActionSearchViewLayout = getLayoutInflater().inflate(R.layout.search_layout, null);
            mActionBarSearchView = mActionSearchViewLayout.findViewById(R.id.search_view_actionbar);
            UiUtil.updateSearchViewLayout(this, mActionBarSearchView);
            mHwToolbar.addView(mActionSearchViewLayout);
            initSearchView(mActionBarSearchView);
            mShadowView.setVisibility(View.VISIBLE);
        } else {
            // Leaving search removes the search layout, adds a newly inflated default title view
            // and shows the entry and the indexer again.
            if (mActionSearchViewLayout != null) {
                mHwToolbar.removeView(mActionSearchViewLayout);
            }
            getActionBar().setTitle("");
            mActionTitleView = getLayoutInflater().inflate(R.layout.search_layout_default, null);
            mHwToolbar.addView(mActionTitleView);
            mSearchLayout.setVisibility(View.VISIBLE);
            mAlphaIndexer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // In search, back leaves search instead of closing; the shadow is hidden on both paths.
        if (mIsInSearch) {
            mIsInSearch = false;
            stopSearch();
            setActionBarSearchView(false);
        } else {
            super.onBackPressed();
        }
        mShadowView.setVisibility(View.INVISIBLE);
    }

    /**
     * Used by the shadow tap; it leaves search mode without stopSearch, and the shadow is visible
     * only until the first non-empty query hides it.
     */
    public final void finishSearch() {
        mIsInSearch = false;
        hideInputMethod();
        setActionBarSearchView(false);
        mShadowView.setVisibility(View.INVISIBLE);
    }
}
