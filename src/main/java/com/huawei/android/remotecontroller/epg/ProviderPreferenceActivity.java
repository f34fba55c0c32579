/*
 * Lets the user pick a province, city, EPG provider and set-top remote from a four-row header
 * list, then saves the choice by loading that provider's channel configuration. Tapping a row
 * starts a picker activity for a result. onActivityResult routes each returned bundle by its
 * "header_postion" value to a refresh method, which updates the in-memory selections, compares
 * them with Settings to set change flags and shows or hides the set/cancel bar through
 * providerChange. Settings are written only in handleProviderConfig, after the set button runs
 * downloadProviderConfig and the manager returns a non-null channel id array. HeaderAdapter reads
 * the outer selection fields directly to fill each row's summary.
 */
package com.huawei.android.remotecontroller.epg;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BasePreferenceActivity;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.ResourceHelper;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.remotecontroller.appfeature.City;
import com.huawei.remotecontroller.appfeature.EpgProvider;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.Province;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click listener for the set and cancel buttons; the selection fields are written
 * by initData and the refresh methods and read by HeaderAdapter on every getView.
 */
public class ProviderPreferenceActivity extends BasePreferenceActivity implements View.OnClickListener {
    private static final String TAG = "ProviderPreferenceActivity";

    /**
     * Bar holding the set and cancel buttons; setupSaveMode shows it only while an unsaved change
     * with a real provider is pending.
     */
    public View mLayoutSet;

    public Button mSetButton;

    public Button mCancelSetButton;

    /**
     * Mirrors the bar's visibility as last set by setupSaveMode.
     */
    public boolean mIsEditMode = false;

    /**
     * Set true in handleProviderConfig once a configuration array comes back; downLoadToast uses
     * it to choose between finishing and reloading.
     */
    public boolean mIsDownloadState = false;

    // province id changed
    public boolean mIsProvinceChanged = false;

    // city id changed
    public boolean mIsCityChanged = false;

    // provider id changed
    public boolean mIsProviderChanged = false;

    /**
     * Same list object the adapter wraps, filled from R.xml.header_provider_config; throughout the
     * class, positions 0 to 3 mean province, city, provider and remote.
     */
    public List<PreferenceActivity.Header> mHeaders;

    public Context mContext;

    /**
     * Created in onCreate and handed to HelpUtils.doJobForeground for adapter refreshes and dialog
     * handling.
     */
    public Handler mHandler;

    public HeaderAdapter mAdapter;

    /**
     * For province, city and provider an id of -1 means nothing chosen: initData creates such
     * placeholders and the adapter shows a pick prompt for them. The refresh methods change these
     * objects through setters, and also replace mCity and mProvider with the manager's defaults
     * when a higher level is picked.
     */
    public Province mProvince;

    public City mCity;

    public EpgProvider mProvider;

    /**
     * Null means no remote chosen; row 3 then shows the remote config prompt, and a save leaves
     * the stored remote as it was.
     */
    public RemoteController mRemoteController;

    /**
     * Created on the first save and reused afterwards; whether it is still showing decides if
     * handleProviderConfig reports the result.
     */
    public ProgressDialog mProgressDialog;

    public HwToolbar mHwToolbar;

    /**
     * Taken from the application in onCreate; when it is null, onCreate stops before wiring views
     * or starting initData.
     */
    public IEpgManager mEpgManager;

    public ListView mListView;

    @Override
    public void onBuildHeaders(List<PreferenceActivity.Header> target) {
        LogUtils.i(TAG, "onBuildHeaders");
        if (target == null) {
            return;
        }
        // Loads the header rows into the caller's list, and the adapter is rebuilt around that
        // same list so getCount follows it.
        loadHeadersFromResource(R.xml.header_provider_config, target);
        mHeaders = target;
        mAdapter = new HeaderAdapter(this, mHeaders);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "onCreate");
        setContentView(R.layout.simple_list);
        RemoteControllerApplication.getRemoteControllerApplication()
                .setTranslucentStatus(true, this);
        mEpgManager = RemoteControllerApplication.getEpgManager();
        if (mEpgManager == null) {
            return;
        }

        mListView = (ListView) findViewById(android.R.id.list);
        mContext = this;
        mHandler = new Handler();
        mLayoutSet = findViewById(R.id.layout_set);
        mSetButton = (Button) findViewById(R.id.set);
        mSetButton.setOnClickListener(this);
        mCancelSetButton = (Button) findViewById(R.id.cancelset);
        mCancelSetButton.setOnClickListener(this);

        // If mHeaders was not filled before this point, headers are built here into a fresh list
        // so that mAdapter exists before setAdapter.
        if (mHeaders == null || mHeaders.isEmpty()) {
            LogUtils.e(TAG, "mHeaders is null or isEmpty");
            onBuildHeaders(new ArrayList<PreferenceActivity.Header>(0));
        }
        mListView.setAdapter(mAdapter);
        // Use the toolbar as the action bar
        mHwToolbar = (HwToolbar) findViewById(R.id.hwtoolbar);
        setActionBar(mHwToolbar);
        // Display back button on actionbar
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Selections are loaded through doJobBackground; initData then posts its own adapter
        // refresh through mHandler.
        HelpUtils.doJobBackground(new Runnable() {
            public void run() {
                initData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        // The home (back) button closes the activity.
        if (item.getItemId() == android.R.id.home) {
            CommonUtils.activityFinish(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onIsMultiPane() {
        // Forces the single-pane header list, so headers appear in this activity's ListView and
        // not beside a fragment.
        return false;
    }

    public class HeaderAdapter extends ArrayAdapter<PreferenceActivity.Header> {
        public class ProviderViewHolder {
            public TextView title;

            public TextView summary;
        }

        public List<PreferenceActivity.Header> headers;

        public Context mContext;

        public LayoutInflater inflater;

        public HeaderAdapter(Context context, List<PreferenceActivity.Header> objects) {
            // Resource id 0 is passed because getView inflates its own layouts.
            super(context, 0, objects);
            headers = objects;
            mContext = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return (headers != null) ? headers.size() : 0;
        }

        /**
         * Uses a fixed pixel text size when the font scale is exactly 1.45.
         * @param holder the row views
         */
        public final void setTextSize(ProviderViewHolder holder) {
            float currentFontScale = UiUtil.getCurrentFontScale(mContext);
            // Compared with a small tolerance because the scale is a float; every other scale
            // keeps the layout's own text sizes.
            if (Math.abs(currentFontScale - 1.45F) < 1e-07F) {
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 95.0F);
                holder.summary.setTextSize(TypedValue.COMPLEX_UNIT_PX, 95.0F);
            }
        }

        public final void holderSet(int position, ProviderViewHolder holder) {
            // Fills only the summary; the title is set by getView. A null selection returns early
            // without touching the summary, while an id of -1 shows the pick prompt and applies
            // setTextSize.
            switch (position) {
                case 0:
                    if (mProvince == null) {
                        return;
                    }
                    // Row 0 tests getId, the value refreshProvince takes from "result_params_key",
                    // while onHeaderClick gates the city row on getProvinceId.
                    if (mProvince.getId() == -1) {
                        holder.summary.setText(ResourceHelper.getStringById(mContext,
                                R.string.title_province_pick));
                        setTextSize(holder);
                    } else {
                        holder.summary.setText(mProvince.getName());
                    }
                    break;
                case 1:
                    if (mCity == null) {
                        return;
                    }
                    if (mCity.getId() == -1) {
                        holder.summary.setText(ResourceHelper.getStringById(mContext,
                                R.string.title_city_pick));
                        setTextSize(holder);
                    } else {
                        holder.summary.setText(mCity.getName());
                    }
                    break;
                case 2:
                    if (mProvider == null) {
                        return;
                    }
                    if (mProvider.getId() == -1) {
                        holder.summary.setText(ResourceHelper.getStringById(mContext,
                                R.string.title_provider_pick));
                        setTextSize(holder);
                    } else {
                        holder.summary.setText(mProvider.getName());
                    }
                    break;
                case 3:
                    // Row 3 works the other way round: a null remote is the unset case and shows
                    // the config prompt.
                    if (mRemoteController != null) {
                        holder.summary.setText(mRemoteController.getName());
                    } else {
                        holder.summary.setText(ResourceHelper.getStringById(mContext,
                                R.string.epg_control_remote_config));
                        setTextSize(holder);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (mContext == null) {
                LogUtils.e(TAG, "getView: mContext is null");
                return convertView;
            }
            LogUtils.d(TAG, "getView: position is ", position);
            ProviderViewHolder holder = null;
            if (convertView == null) {
                // The layout is chosen only when a new row is inflated: at a font scale of 1.45 or
                // more the preference_header_item_hw_for_old layout is used. A recycled view keeps
                // the layout it was built with.
                if (UiUtil.getCurrentFontScale(mContext) >= 1.45F) {
                    convertView = inflater.inflate(R.layout.preference_header_item_hw_for_old,
                            null, false);
                } else {
                    convertView = inflater.inflate(R.layout.preference_header_item_hw, null, false);
                }
                holder = new ProviderViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.summary = (TextView) convertView.findViewById(R.id.summary);
                // The holder is stored on the view so recycled rows skip the findViewById lookups.
                convertView.setTag(holder);
            } else {
                holder = (ProviderViewHolder) convertView.getTag();
            }
            final PreferenceActivity.Header header = getItem(position);
            holder.title.setText(header.getTitle(mContext.getResources()));
            holderSet(position, holder);
            return convertView;
        }
    }

    public final void initData() {
        // When Settings.isDefaultProvince is true, all three selections become -1 placeholders so
        // the rows show pick prompts. Otherwise they are looked up by their stored ids; any lookup
        // may give null, and that row's summary then stays as it is.
        if (Settings.isDefaultProvince()) {
            LogUtils.i(TAG, "initData: province is default, new province");
            mProvince = new Province(-1, -1, "");
            mCity = new City(-1, -1, "");
            mProvider = new EpgProvider(-1, "");
        } else {
            mProvince = mEpgManager.getProvinceById(Settings.getProvince());
            mCity = mEpgManager.getCityById(Settings.getCity());
            mProvider = mEpgManager.getProviderById(Settings.getProvider());
            if(mProvince != null && mCity != null && mProvider != null) {
                LogUtils.d(TAG, "initData: province is not default");
            }
        }

        if (Settings.isDefaultRemote()) {
            mRemoteController = null;
        } else {
            String id = Settings.getRemote();
            String createTime = Settings.getRemoteCreateTime();
            // A stored remote is looked up only when its create time is non-empty; with an empty
            // one, mRemoteController keeps its current value.
            if (!TextUtils.isEmpty(createTime)) {
                mRemoteController = DevicesCache.getStbDevicesById(id, createTime);
            }
        }
        // The list refresh goes through mHandler with doJobForeground instead of running on the
        // caller of initData.
        HelpUtils.doJobForeground(mHandler, new Runnable() {
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void setupSaveMode(boolean isEditMode) {
        // GONE rather than INVISIBLE, so the list gets the bar's space back when no change is
        // pending.
        mLayoutSet.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mIsEditMode = isEditMode;
    }

    public final void restore() {
        // Clears only the change flags; selections and Settings stay unchanged. onClick calls this
        // just before downloading.
        mIsProvinceChanged = false;
        mIsCityChanged = false;
        mIsProviderChanged = false;
    }

    public final void downloadProviderConfig() {
        // Without all three selections there is nothing to load, so the bar is hidden and no
        // dialog or background job starts.
        if (mProvider == null || mCity == null || mProvince == null) {
            setupSaveMode(false);
            return;
        }

        // Created once and reused; each save shows it again.
        if (mProgressDialog == null) {
            mProgressDialog = HelpUtils.showSavingDialog(mContext);
        }
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        HelpUtils.doJobBackground(new Runnable() {
            public void run() {
                handleProviderConfig();
            }
        });
    }

    public final void handleProviderConfig() {
        // The manager is queried by city id and provider id. A null array is the failure case and
        // skips every Settings write, so the stored province, city, provider and remote stay as
        // before.
        int[] ids = mEpgManager.loadProviderConfigrations(mCity.getCityId(), mProvider.getId());
        LogUtils.i(TAG, "downloadProviderConfig: channelIds is ", Arrays.toString(ids));
        if (ids != null) {
            mIsDownloadState = true;
            Settings.setPreferChannelsConfig(ids);
            Settings.setProvince(mProvince.getProvinceId());
            Settings.setCtiy(mCity.getCityId());
            Settings.setProvider(mProvider.getId());

            // skip null object
            if (mRemoteController != null) {
                // A null remote leaves the stored remote untouched instead of clearing it.
                Settings.setRemote(mRemoteController.getId(), mRemoteController.getCreateTime());
            }
            // The localized favorite name is passed to getChannelTypes only after the new Settings
            // are written.
            String defaultName = ResourceHelper
                    .getStringById(mContext, R.string.channel_type_favorite);
            mEpgManager.getChannelTypes(defaultName);
        }
        HelpUtils.doJobForeground(mHandler, new Runnable() {
            public void run() {
                // The result is handled only while the dialog is still showing; if it was
                // dismissed first, no toast appears and the activity neither finishes nor reloads.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    setupSaveMode(false);
                    downLoadToast(mIsDownloadState);
                }
            }
        });
    }

    public final void downLoadToast(boolean result) {
        Toast.makeText(this, result ? R.string.epg_control_save_success
                : R.string.epg_control_save_fail, Toast.LENGTH_SHORT).show();
        // Success closes the screen. Failure calls initData directly, putting the rows back to the
        // stored Settings and dropping the unsaved picks.
        if (result) {
            CommonUtils.activityFinish(this);
        } else {
            initData();
        }
    }

    @Override
    public void onHeaderClick(PreferenceActivity.Header header, int position) {
        Intent intent = new Intent();
        // Each case opens a picker with request code 100 and passes its row position as
        // "header_postion"; onActivityResult routes by the value found in the result bundle.
        switch (position) {
            case 0:
                intent.setClass(ProviderPreferenceActivity.this, ProvincePickActivity.class);
                intent.putExtra("header_postion",position);
                startActivityForResult(intent);
                break;
            case 1:
                // The city picker needs a chosen province (provinceId not -1), and the provider
                // picker in the next case needs a chosen city; both refusals show the same toast
                // and start nothing.
                if (mProvince == null || mProvince.getProvinceId() == -1) {
                    Toast.makeText(this, R.string.province_city_config_toast_a,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                intent.setClass(ProviderPreferenceActivity.this, CityPickActivity.class);
                intent.putExtra("province_id", mProvince.getProvinceId());
                intent.putExtra("header_postion",position);
                startActivityForResult(intent);
                break;
            case 2:
                if (mCity == null || mCity.getCityId() == -1) {
                    Toast.makeText(
                            ProviderPreferenceActivity.this,
                            R.string.province_city_config_toast_a, Toast.LENGTH_SHORT).show();
                    break;
                }
                intent.setClass(ProviderPreferenceActivity.this, ProviderPickActivity.class);
                intent.putExtra("city_id", mCity.getCityId());
                intent.putExtra("header_postion",position);
                startActivityForResult(intent);
                break;
            case 3:
                intent.setClass(ProviderPreferenceActivity.this, RemotePickActivity.class);
                intent.putExtra("header_postion",position);
                startActivityForResult(intent);
                break;
            default:
                break;
        }
        // The superclass handler runs for every row, including refused clicks.
        super.onHeaderClick(header, position);
    }

    public final void startActivityForResult(Intent intent){
        try {
            // Start failures are logged and swallowed, so a missing picker does not crash the
            // header click.
            startActivityForResult(intent, 100);
        } catch (ClassCastException | ActivityNotFoundException e) {
            LogUtils.e(TAG, "onHeaderClick exception");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i(TAG, "onActivityResult: resultCode is ", resultCode);
        int headerPosition = -1;
        // Only successful results with data are handled, so cancelled pickers change nothing. The
        // request code is not checked.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = null;
            try {
                // Reading extras can unparcel data and throw; on failure bundle stays null and the
                // result is dropped.
                bundle = data.getExtras();
            }catch (BadParcelableException | SecurityException e) {
                LogUtils.e(TAG, "onActivityResult getExtras fail");
            } catch (Exception e){
                LogUtils.e(TAG, "onActivityResult getExtras error");
            }

            if (bundle != null) {
                try {
                    // Bundle.getInt returns 0 when the key is missing, so a bundle without
                    // "header_postion" goes to refreshProvince; headerPosition stays -1 only if
                    // the read throws.
                    headerPosition = bundle.getInt("header_postion");
                }catch (BadParcelableException | SecurityException e) {
                    LogUtils.e(TAG, "onActivityResult getInt fail");
                } catch (Exception e){
                    LogUtils.e(TAG, "onActivityResult getInt error");
                }
                switch (headerPosition) {
                    case 0:
                        refreshProvince(bundle);
                        break;
                    case 1:
                        refreshCity(bundle);
                        break;
                    case 2:
                        refreshProvider(bundle);
                        break;
                    case 3:
                        refreshRemote(bundle);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    // refresh the province information
    public final void refreshProvince(Bundle bundle) {
        if (bundle == null) {
            LogUtils.e(TAG, "refreshProvince: bundle is null, return");
            return;
        }
        // Missing ints read as -1. provinceId drives the change flag and the default city lookup,
        // while id is what row 0 tests.
        int provinceId = bundle.getInt("result_params_key_id", -1);
        int id = bundle.getInt("result_params_key", -1);
        String name = bundle.getString("extra_string");
        // Example: Settings holds province 7 and the picker returns 7 again, so this flag is
        // false; if the manager's default city for 7 differs from the stored city, mIsCityChanged
        // becomes true and the bar still appears.
        mIsProvinceChanged = Settings.getProvince() == provinceId ? false : true;
        // With mProvince null, the old mCity is kept and its default provider is fetched.
        if (mProvince != null) {
            mProvince.setId(id);
            mProvince.setProvinceId(provinceId);
            mProvince.setName(name);
            mCity = mEpgManager.getDefaultCity(mProvince.getProvinceId());
        }
        if (mCity != null) {
            mIsCityChanged = Settings.getCity() == mCity.getCityId() ? false : true;
            mProvider = mEpgManager.getDefaultProvider(mCity.getCityId());
        }
        // With no provider for the city, a long toast is shown and mIsProviderChanged keeps its
        // previous value; providerChange then hides the bar because mProvider is null.
        if (mProvider == null) {
            String toastmessage = ResourceHelper.getStringById(mContext, R.string.no_providers_in_this_city);
            Toast.makeText(mContext, toastmessage, Toast.LENGTH_LONG).show();
        } else {
            mIsProviderChanged = Settings.getProvider() == mProvider.getId() ? false : true;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        boolean isExchange = (mIsProvinceChanged || mIsCityChanged || mIsProviderChanged)
                ? true : false;
        providerChange(isExchange);
    }

    public final void refreshCity(Bundle bundle) {
        if (bundle == null) {
            LogUtils.e(TAG, "refreshCity: bundle is null");
            return;
        }
        int cityId = bundle.getInt("result_params_key_id", -1);
        int id = bundle.getInt("result_params_key", -1);
        String name = bundle.getString("extra_string");
        // Only the city and provider flags decide the bar below; a province flag left true by an
        // earlier pick is not included.
        mIsCityChanged = Settings.getCity() == cityId ? false : true;
        if (mCity != null) {
            mCity.setCityId(cityId);
            mCity.setId(id);
            mCity.setName(name);
            // Picking a city resets the provider to that city's default from the manager.
            mProvider = mEpgManager.getDefaultProvider(mCity.getCityId());
        }
        if (mProvider == null) {
            String toastmessage = ResourceHelper.getStringById(mContext, R.string.no_providers_in_this_city);
            Toast.makeText(mContext, toastmessage, Toast.LENGTH_LONG).show();
        } else {
            LogUtils.d(TAG, "refreshCity");
            mIsProviderChanged = Settings.getProvider() == mProvider.getId() ? false : true;
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        boolean isExchange = (mIsCityChanged || mIsProviderChanged)
                ? true : false;
        providerChange(isExchange);
    }

    public final void refreshProvider(Bundle bundle) {
        if (bundle == null) {
            LogUtils.e(TAG, "refreshProvider: bundle is null");
            return;
        }
        int id = bundle.getInt("result_params_key", -1);
        String name = bundle.getString("extra_string");
        // The single id read here sets both the flag and mProvider's id, which providerChange and
        // handleProviderConfig then use.
        mIsProviderChanged = Settings.getProvider() == id ? false : true;
        if (mProvider != null) {
            mProvider.setId(id);
            mProvider.setName(name);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        providerChange(mIsProviderChanged);
    }

    public final void refreshRemote(Bundle bundle) {
        if (bundle == null) {
            LogUtils.e(TAG, "refreshRemote: bundle is null");
            return;
        }
        // For the remote, the id comes from "extra_id_string" and "extra_string" holds the create
        // time, unlike the other pickers.
        String id = bundle.getString("extra_id_string");
        String createTime = bundle.getString("extra_string");
        LogUtils.i(TAG, "refreshRemote: remoteId is ", id, ", createTime is ", createTime);
        boolean needSave = true;
        boolean isProvinceValid = mProvince != null
                && mProvince.getId() != -1;
        boolean isCityValid = mCity != null && mCity.getId() != -1;
        boolean isProviderValid = mProvider != null && mProvider.getId() != -1;
        // Validity is checked with getId on all three. If any selection is missing or -1, the
        // remote is kept in memory and providerChange(false) hides the bar.
        if (!isProvinceValid || !isCityValid || !isProviderValid) {
            needSave = false;
            mRemoteController = DevicesCache.getStbDevicesById(id, createTime);
        } else if (mRemoteController == null) {
            needSave = true;
            mRemoteController = DevicesCache.getStbDevicesById(id, createTime);
        } else {
            // The id and createTime checks compare against the previous device, which is replaced
            // only after the comparison.
            if (mIsProvinceChanged || mIsCityChanged || mIsProviderChanged
                    || !TextUtils.equals(mRemoteController.getId(), id)
                    || !TextUtils.equals(mRemoteController.getCreateTime(), createTime)
                    || !TextUtils.equals(Settings.getRemote(), id)) {
                // Any pending selection change, a device different from the current one, or an id
                // different from the stored remote requests a save; picking the same stored remote
                // again with nothing else changed does not.
                needSave = true;
            } else {
                needSave = false;
            }
            mRemoteController = DevicesCache.getStbDevicesById(id, createTime);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        providerChange(needSave);
    }

    public final void providerChange(boolean isExchange) {
        // Offline, only a toast is shown and the bar keeps its current visibility.
        if (HelpUtils.isNetworkConnected(mContext)) {
            // The bar needs both a change and a real provider; for example, isExchange true with a
            // provider id of -1 still hides it.
            boolean isVisibility = (isExchange && (mProvider != null)
                    && (mProvider.getId() != -1)) ? true : false;
            setupSaveMode(isVisibility);
        } else {
            Toast.makeText(mContext, R.string.toast_unable_load_provider_config,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        final int id = v.getId();
        switch (id) {
            case R.id.set:
                // The EPG list refresh flag is raised before the download result is known.
                CommonUtils.setIsNeedRefreshEpgList(true);
                restore();
                // Flags are cleared first, so after a failed save the bar comes back only when a
                // new pick sets them again.
                downloadProviderConfig();
                break;
            case R.id.cancelset:
                // Cancel finishes without touching Settings; the in-memory picks are lost with the
                // activity.
                CommonUtils.activityFinish(this);
                break;
            default:
                break;
        }

    }

}
