/*
 * Shows EPG program types in an expandable list and offers a search over EPG items. Program types
 * come from a loader with id 1. The first online load starts it and later loads restart it. The
 * mIsDataLoaded gate keeps repeated loadProgram calls from reloading until onPause or refreshData
 * clears it. Typing in the toolbar search field starts a background search, and its first five
 * hits replace the category list with a tip list. Tapping a tip opens the item detail screen.
 * mIsInSearch links search mode to back handling, scrolling and layout restoration.
 */
package com.huawei.android.remotecontroller.epg;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.ProgramType;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment listing program types, with a search for EPG items.
 */
public class ProgramFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<ProgramType>> {
    /**
     * Log tag used by every log call in this class, including those in the inner task and
     * listeners.
     */
    private static final String ACTIVITY_NAME = "ProgramFragment";
    // font parameters for different font size
    private static final int OFFSET_NORMAL = 38;
    private static final int OFFSET_BIG = 31;
    private static final int OFFSET_LARGEST = 50;
    private static final int OFFSET_DEFAULT = 56;
    /**
     * Indexed by setSearchViewTextSize: index 0 for scales above 1.45 other than 3.2, index 1 for
     * exactly 3.2, index 2 for scales above 1.15 up to 1.45, and index 3 as a fixed dp height
     * otherwise.
     */
    public static final int[] FONT_PARAMETERS = new int[]{OFFSET_NORMAL, OFFSET_BIG,
            OFFSET_LARGEST, OFFSET_DEFAULT};
    /**
     * Fetched in onCreate and used by the search task. If it is null at creation, the host
     * activity is finished.
     */
    public IEpgManager mEpgManager;

    /**
     * Set in onCreate. hideInputMethod fetches it again if it is still null.
     */
    public Context mContext = null;

    /**
     * Assigned in onViewCreated before initShadowView, which needs its theme.
     */
    public Activity mActivity;

    /**
     * Visible normally, and hidden while search results take its place.
     */
    public ExpandableListView mProgramListView;

    // program information list
    public List<ProgramType> mDataList = new ArrayList<>();

    // Adapter which can provide data for ListView
    public ProgramAdapter mAdapter;

    public TextView mProgramEmptyText;

    /**
     * Created in onCreate on the main thread, so work posted by refreshData runs there.
     */
    public Handler mForegroundHandler;

    /**
     * Created lazily in onCreateLoader and reused for later loads. It is dismissed when a load
     * finishes and in onDestroy.
     */
    public ProgressDialog mProgressDialog;

    /**
     * Tapping it passes the activity to CommonUtils.setNetwork.
     */
    public Button mSetNetworkButton;

    /**
     * Shown by setProgramEmptyList when offline or when the loader returns nothing, and hidden
     * again by restoreLayout.
     */
    public View mProgramEmptyList;

    /**
     * Becomes the activity's action bar and hosts the inflated search layout.
     */
    public HwToolbar mHwToolbar;

    // attribute "last_expand" in savedInstanceState
    private static final String LAST_EXPANDED = "last_expand";

    /**
     * Hidden except while search mode is open.
     */
    public ActionBar mActionBar;

    /**
     * In-page search entry. A click on it opens toolbar search, and its window token is used to
     * hide the keyboard.
     */
    public View mSearchView;

    /**
     * Overlay shown when search opens and hidden on the first text change; tapping it ends search.
     */
    public View mShadowView;

    /**
     * Inflated in initView and added to the toolbar in onViewCreated.
     */
    public View mActionBarSearchLayout;

    /**
     * True from a click on the search entry until finishSearch. While it is true, scrolling keeps
     * the keyboard, restoreLayout leaves the list alone, and back or up ends search instead of
     * leaving.
     */
    public boolean mIsInSearch;

    /**
     * Query field whose text changes drive mSearchListener once initActionBarSearchView attaches
     * it.
     */
    public HwSearchView mActionBarSearchView;

    /**
     * Container of the in-page search entry, hidden while searching or when the empty prompt
     * shows.
     */
    public View mSearchLayout;

    /**
     * Names parallel to mTipResultList, so a clicked row index maps straight to its EpgItem.
     */
    public String[] mTipArray;

    // query result list
    public List<EpgItem> mTipResultList = new ArrayList<>();

    // last epg item expand id
    public int mExpandItem = -1;

    // create one time flag for loader
    public boolean mIsCreated = true;

    // store the current input string
    public String mSearchText = "";

    // no search result view
    public View mNotFoundView;

    // search result list
    public ListView mSearchResultListView;

    // check if view is created
    public boolean mIsViewCreated = false;

    // check if data is loaded
    public boolean mIsDataLoaded = false;

    // activity for channels
    public ChannelActivity mChannelActivity;

    /**
     * search listener
     */
    public SearchView.OnQueryTextListener mSearchListener = new SearchView.OnQueryTextListener() {
        // Submitting only hides the keyboard, because each text change already runs the search.
        @Override
        public boolean onQueryTextSubmit(String query) {
            hideInputMethod();
            return true;
        }

        // Each change hides the shadow and drops old tips. Empty text brings back the category
        // list and clears mSearchText. Otherwise the trimmed text is stored and a new search task
        // is started.
        @Override
        public boolean onQueryTextChange(String newText) {
            mShadowView.setVisibility(View.GONE);
            mTipResultList.clear();
            if (TextUtils.isEmpty(newText)) {
                if (mSearchResultListView != null) {
                    mSearchResultListView.setVisibility(View.GONE);
                    mProgramListView.setVisibility(View.VISIBLE);
                }
                mSearchText = "";
                return false;
            }
            mSearchText = newText.trim();
            // The task searches the mSearchText field rather than its argument, so it uses
            // whatever text is current when it runs.
            new SearchListLoaderTask().execute(newText.trim());
            // The category list is hidden here; onPostExecute decides whether the tip list is
            // shown.
            mProgramListView.setVisibility(View.GONE);
            return true;
        }
    };

    /**
     * Without an EPG manager the activity is finished before the options menu is enabled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.i(ACTIVITY_NAME, "onCreate");
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mEpgManager = RemoteControllerApplication.getEpgManager();
        mForegroundHandler = new Handler();
        if (mEpgManager == null) {
            CommonUtils.activityFinish(getActivity());
            return;
        }
        setHasOptionsMenu(true);
    }

    /**
     * Inflates without a parent. A null inflater yields a blank view so the fragment still has a
     * root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            return new View(mContext);
        }
        LogUtils.i(ACTIVITY_NAME, "onCreateView");
        return inflater.inflate(R.layout.program_list, null, false);
    }

    /**
     * Saves the last expanded group so onViewCreated can restore it and onLoadFinished can reopen
     * it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        super.onSaveInstanceState(outState);
        outState.putInt(LAST_EXPANDED, mExpandItem);
    }

    /**
     * Needs mActivity already set, because it reads the activity theme for the gray color.
     */
    public final void initShadowView(View view) {
        mShadowView = view.findViewById(R.id.shadow);
        mShadowView.setBackgroundColor(getResources().getColor(R.color.gray, mActivity.getTheme()));
        mShadowView.setOnClickListener(v -> finishSearch());
    }

    /**
     * Looks up the list, empty prompt and search views. The toolbar search layout is inflated here
     * but attached in onViewCreated. setSearchViewTextSize must come after mSearchView is
     * assigned.
     */
    public final void initView(View view) {
        mProgramListView = view.findViewById(R.id.program_list);
        mProgramEmptyText = view.findViewById(R.id.program_list_empty_prompt_text);
        // At the largest font scale, shrink the empty prompt text.
        if (Math.abs(UiUtil.getCurrentFontScale(getActivity()) - 3.2F) < 1e-07F) {
            UiUtil.setTextViewFontScale(getActivity(), 2.0F, mProgramEmptyText);
        }

        mSetNetworkButton = view.findViewById(R.id.custom_set_network);
        // Opens network setup from the empty prompt shown when offline.
        mSetNetworkButton.setOnClickListener(v -> CommonUtils.setNetwork(getActivity()));

        mProgramEmptyList = view.findViewById(R.id.program_list_empty_prompt);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated once and reused as the tip list's footer by invalidateFooterView.
        mNotFoundView = inflater.inflate(R.layout.brand_list_empty, null);
        mSearchLayout = view.findViewById(R.id.search_view_layout);
        mSearchView = view.findViewById(R.id.searchview);
        // Switches from the in-page entry to the toolbar search field.
        mSearchView.setOnClickListener(v -> {
            initActionBarSearchView();
            mIsInSearch = true;
        });
        mActionBarSearchLayout = inflater.inflate(R.layout.search_layout, null);
        mActionBarSearchView = mActionBarSearchLayout.findViewById(R.id.search_view_actionbar);
        mActionBarSearchView.setQueryHint(getResources().getString(R.string.TextField_Search_channel));
        setSearchViewTextSize();
    }

    /**
     * Tracks the expanded group and validates group clicks against mDataList before handing them
     * on.
     */
    public final void setProgramListGroupListener() {
        mProgramListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapsing does not clear this, so the last expanded group is reopened after a
                // reload.
                mExpandItem = groupPosition;
            }
        });

        mProgramListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // clear search view focus
                clearSearchViewFocus();
                // Returning false leaves the click to the list's default expand and collapse
                // handling.
                if (parent == null || view == null) {
                    LogUtils.i(ACTIVITY_NAME, "onGroupClick, parent is null");
                    return false;
                }

                // mDataList holds the same filtered items as the adapter, so this bound matches
                // the visible groups.
                int adapterLength = mDataList.size();
                if (groupPosition < 0 || groupPosition >= adapterLength) {
                    LogUtils.i(ACTIVITY_NAME, "Invalid groupPosition");
                    return false;
                }
                // Returning true suppresses the list's own handling and leaves the group toggle to
                // UiUtil.setListViewGroupClick.
                UiUtil.setListViewGroupClick(mContext, parent, view, groupPosition);
                return true;
            }
        });
    }

    /**
     * Scales the search entry height with the font scale. For example, a scale of 1.3 is neither
     * above 1.45 nor 3.2 but is above 1.15, giving 50 * 1.3 = 65 dp. A scale of 2.0 gives 38 * 2.0
     * = 76 dp. A scale of 1.0 keeps the fixed 56 dp.
     */
    public final void setSearchViewTextSize() {
        // set searchview height
        if (!(mSearchView.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            // Only RelativeLayout parameters carry the height set below, so any other parent is
            // left unchanged.
            return;
        }
        float offset;
        if (UiUtil.getCurrentFontScale(mContext) > 1.45F
            && Math.abs(UiUtil.getCurrentFontScale(mContext) - 3.2F) > 1e-07F) {
            offset = FONT_PARAMETERS[0] * UiUtil.getCurrentFontScale(mContext);
        } else if (Math.abs(UiUtil.getCurrentFontScale(mContext) - 3.2F) < 1e-07F) {
            offset = FONT_PARAMETERS[1] * UiUtil.getCurrentFontScale(mContext);
        } else if (UiUtil.getCurrentFontScale(mContext) > 1.15F) {
            offset = FONT_PARAMETERS[2] * UiUtil.getCurrentFontScale(mContext);
        } else {
            // At scales up to 1.15 the height does not grow with the font.
            offset = FONT_PARAMETERS[3];
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSearchView.getLayoutParams();
        // Converts dp to pixels and truncates. For example, 65 dp at density 3 becomes 195 px.
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset,
                getResources().getDisplayMetrics());
        mSearchView.setLayoutParams(params);
    }

    /**
     * Sets mActivity and mIsViewCreated first, so later visibility changes can load and the init
     * helpers can use the activity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            return;
        }
        LogUtils.i(ACTIVITY_NAME, "onViewCreated");
        mActivity = getActivity();
        mIsViewCreated = true;
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initShadowView(view);
        UiUtil.updateSearchViewLayout(mActivity, mActionBarSearchView);

        mHwToolbar = view.findViewById(R.id.hwtoolbar);
        // Puts the inflated search layout inside the toolbar, so it appears only when the action
        // bar is shown.
        mHwToolbar.addView(mActionBarSearchLayout);
        if (mActivity instanceof ChannelActivity) {
            mChannelActivity = (ChannelActivity) mActivity;
        }

        // The toolbar becomes the action bar. It is hidden with an up arrow and no title until
        // search opens.
        mActivity.setActionBar(mHwToolbar);
        mActionBar = mActivity.getActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.hide();
        mActionBar.setTitle("");

        mSearchResultListView = view.findViewById(R.id.search_tip_list);
        // Tip rows open the detail screen through mClickListener.
        mSearchResultListView.setOnItemClickListener(mClickListener);

        setProgramListGroupListener();

        // add a listener for programListView
        mProgramListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // While searching, the keyboard stays up so the user can keep typing during
                // scrolls.
                if (!mIsInSearch) {
                    hideInputMethod();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Restores the saved group index. onLoadFinished expands it only if it is still in range.
        if (savedInstanceState != null) {
            mExpandItem = savedInstanceState.getInt(LAST_EXPANDED);
        }
        LogUtils.i(ACTIVITY_NAME, "onViewCreated: mExpandItem is ", mExpandItem);
    }

    /**
     * If the fragment becomes visible before its view exists, onActivityCreated does the load
     * instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.i(ACTIVITY_NAME, "setUserVisibleHint: isVisibleToUser is ", isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // load only once the view has been created
        if (isVisibleToUser) {
            if (mIsViewCreated) {
                loadProgram();
            }
        }
    }

    /**
     * Covers the case where the fragment is already visible when its activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtils.i(ACTIVITY_NAME, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            loadProgram();
        }
    }

    /**
     * The flag is set once loadData returns, even when it only showed the offline prompt.
     * onLoadFinished builds the adapter only while the flag is set.
     */
    public final void loadProgram() {
        LogUtils.i(ACTIVITY_NAME, "loadProgram");
        if (!mIsDataLoaded) {
            loadData();
            mIsDataLoaded = true;
        }
    }

    /**
     * Posts the reset through the foreground handler, then clears the gate so the next loadProgram
     * reloads.
     */
    public void refreshData() {
        LogUtils.i(ACTIVITY_NAME, "refreshData");
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                mIsDataLoaded = false;
                loadProgram();
            }
        });
    }

    /**
     * Clearing the gate makes the next visibility or refresh load again.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(ACTIVITY_NAME, "onPause");
        mIsDataLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(ACTIVITY_NAME, "onResume");
    }

    /**
     * Dismisses the loading dialog so it is not left on a destroyed window, then drops the loader.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        LogUtils.i(ACTIVITY_NAME, "onDestroy");
        if (!isDetached()) {
            getLoaderManager().destroyLoader(1);
        }
    }

    /**
     * Offline shows the empty prompt without touching the loader. Online, the first load calls
     * initLoader. Later loads call restartLoader, which discards the old result and fetches afresh
     * rather than redelivering it.
     */
    public final void loadData() {
        if (HelpUtils.isNetworkConnected(getActivity())) {
            restoreLayout();
            LogUtils.i(ACTIVITY_NAME, "Program network is connected, load data");
            if (mIsCreated) {
                if (!isDetached()) {
                    getLoaderManager().initLoader(1, null, this);
                }
                // Cleared only after the first online load, so offline attempts keep initLoader
                // for the next try.
                mIsCreated = false;
            } else {
                // not create, reload data if any update
                reLoaderProgram();
            }
        } else {
            setProgramEmptyList();
        }
    }

    /**
     * Restarting runs onCreateLoader again, which shows the loading dialog again.
     */
    public final void reLoaderProgram() {
        if (!isDetached()) {
            getLoaderManager().restartLoader(1, null, this);
        }
    }

    /**
     * While searching, the category list and search entry stay hidden so the tip list is not
     * covered.
     */
    public final void restoreLayout() {
        LogUtils.i(ACTIVITY_NAME, "restoreLayout");
        if (mProgramEmptyList != null) {
            mProgramEmptyList.setVisibility(View.GONE);
        }
        if (mProgramListView != null && !mIsInSearch) {
            mProgramListView.setVisibility(View.VISIBLE);
            mSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the list and search entry and shows the offline prompt text.
     */
    public final void setProgramEmptyList() {
        if (mProgramEmptyList != null) {
            mProgramEmptyList.setVisibility(View.VISIBLE);
        }
        if (mSearchLayout != null) {
            mSearchLayout.setVisibility(View.GONE);
        }
        if (mProgramListView != null) {
            mProgramListView.setVisibility(View.GONE);
        }
        if (mProgramEmptyText != null) {
            mProgramEmptyText.setText(getActivity().getResources()
                    .getString(R.string.program_list_empty_prompt_disabled_01));
        }
    }

    /**
     * Runs for initLoader and for each restartLoader. It shows the shared loading dialog, creating
     * it on first use.
     */
    @Override
    public Loader<List<ProgramType>> onCreateLoader(int id, Bundle args) {
        LogUtils.i(ACTIVITY_NAME, "onCreateLoader");
        if (mProgressDialog == null) {
            mProgressDialog = HelpUtils.showLoadingDialog(getActivity());
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        return new ProgramLoader(mContext);
    }

    /**
     * Drops program types with negative ids. For example, a result of [A id 2, B id -1, C id 5]
     * becomes [A, C] in mDataList. The list is rebuilt only while mIsDataLoaded is set.
     */
    @Override
    public void onLoadFinished(Loader<List<ProgramType>> loader, List<ProgramType> result) {
        LogUtils.i(ACTIVITY_NAME, "onLoadFinished");
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // check the result
        if (result == null) {
            // The loading dialog has already been dismissed, so a null result simply leaves the
            // old list on screen.
            return;
        }
        mDataList.clear();
        int count = result.size();
        // iterate backwards so removals do not shift unvisited items
        for (int itemNum = count - 1; itemNum >= 0; itemNum--) {
            ProgramType programType = result.get(itemNum);
            // Null entries are kept; only non-null types with a negative id are removed.
            if (programType != null && programType.getProgramTypeId() < 0) {
                result.remove(itemNum);
            }
        }
        mDataList.addAll(result);
        LogUtils.i(ACTIVITY_NAME, "onLoadFinished: result size is ", count);
        // update UI
        if (mIsDataLoaded) {
            // The adapter gets the filtered result, which now holds the same items as mDataList.
            mAdapter = new ProgramAdapter(mContext, result);

            mProgramListView.setAdapter(mAdapter);
            // last expand should keep expanded when destroy or resume
            if (mExpandItem >= 0 && mExpandItem < result.size()) {
                // For example, a saved index of 3 with only two groups left is skipped.
                mProgramListView.expandGroup(mExpandItem);
            }
        }

        // count is the size before filtering, so the empty prompt shows only when the loader
        // returned no items at all.
        if (count == 0) {
            setProgramEmptyList();
        }
    }

    /**
     * Nothing to release; the adapter keeps the last list it was given.
     */
    @Override
    public void onLoaderReset(Loader<List<ProgramType>> loader) {

    }

    /**
     * hide the input method
     */
    public void hideInputMethod() {
        // Uses the in-page search entry's window token, so nothing happens before initView runs.
        if (mSearchView == null) {
            return;
        }
        if (mContext == null) {
            mContext = getActivity();
        }
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
        }
        mSearchView.clearFocus();
    }

    /**
     * clear search view focus
     */
    public final void clearSearchViewFocus() {
        // Also makes the entry non-focusable, so a group click cannot return focus to it.
        if (mSearchView != null) {
            mSearchView.clearFocus();
            mSearchView.setFocusable(false);
        }
    }

    /**
     * scroll the list to the given position
     *
     * @param pos the position to scroll to
     * @param offset the distance from the top of the list
     * @param duration the scroll duration
     */
    public void toTop(int pos, int offset, int duration) {
        // Does nothing before the view is created.
        if (mProgramListView != null) {
            mProgramListView.smoothScrollToPositionFromTop(pos, offset, duration);
        }
    }

    /**
     * display the search layout
     */
    public final void initActionBarSearchView() {
        // set the action bar layout to visible
        mActionBar.show();
        // Opens search mode: it hides the host's top and bottom bars, swaps the in-page entry for
        // the shadow overlay, expands and focuses the toolbar field, then attaches the query
        // listener last.
        mIsInSearch = true;
        if (mChannelActivity != null) {
            // Only a ChannelActivity host has these bars to hide.
            mChannelActivity.setTopBottomVisibility(false);
        }
        mSearchLayout.setVisibility(View.GONE);
        mShadowView.setVisibility(View.VISIBLE);
        // set view focus to the search text view
        mActionBarSearchView.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI
                | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // Expands the field so it accepts typing immediately instead of showing just the search
        // icon.
        mActionBarSearchView.setIconified(false);
        mActionBarSearchView.onActionViewExpanded();
        mActionBarSearchView.requestFocus();
        mActionBarSearchView.findFocus();
        mActionBarSearchView.setFocusable(true);
        mActionBarSearchView.setFocusableInTouchMode(true);
        mActionBarSearchView.setOnQueryTextListener(mSearchListener);
    }

    /**
     * clear the search view
     */
    public final void finishSearch() {
        // Reverses initActionBarSearchView: it hides the shadow and action bar, shows the in-page
        // entry, empties the query and restores the host bars.
        mShadowView.setVisibility(View.GONE);
        // stop searching
        mIsInSearch = false;
        mSearchLayout.setVisibility(View.VISIBLE);
        // set the action bar layout to original state
        mActionBar.hide();
        // The false argument empties the text without submitting it.
        mActionBarSearchView.setQuery("", false);
        mActionBarSearchView.clearFocus();
        mActionBarSearchView.setFocusable(false);
        if (mChannelActivity != null) {
            mChannelActivity.setTopBottomVisibility(true);
        }
    }

    /**
     * OnBackPressed process
     */
    public void onBackPressed() {
        // Called by the host. Search mode is closed first, and only outside search is the host
        // activity finished.
        if (mIsInSearch) {
            finishSearch();
        } else {
            if (mChannelActivity != null) {
                CommonUtils.activityFinish(mChannelActivity);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // when click the back action, close the search view
        if (mIsInSearch) {
            finishSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * show or hide the no found target view
     *
     * @param hasData flag that process when has data
     */
    public final void invalidateFooterView(boolean hasData) {
        // The footer is always removed before it is added, so it is never attached twice. It is
        // added as non-selectable.
        if (mNotFoundView == null) {
            return;
        }
        if (hasData) {
            mNotFoundView.setVisibility(View.GONE);
            mSearchResultListView.removeFooterView(mNotFoundView);
        } else {
            mSearchResultListView.removeFooterView(mNotFoundView);
            mSearchResultListView.addFooterView(mNotFoundView, null, false);
            mNotFoundView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asynchronous loading search items to display in the tip list
     */
    public class SearchListLoaderTask extends AsyncTask<String, Void, List<EpgItem>> {
        /**
         * Runs on a background thread and searches the current mSearchText, not params.
         */
        @Override
        public List<EpgItem> doInBackground(String... params) {
            LogUtils.i(ACTIVITY_NAME, "SearchListLoaderTask.doInBackground");
            return mEpgManager.searchEpgItems(mSearchText);
        }

        @Override
        public void onPostExecute(List<EpgItem> result) {
            // A null result leaves the tip list as it is.
            if (result == null) {
                return;
            }
            int size = result.size();
            LogUtils.i(ACTIVITY_NAME, "SearchListLoaderTask.onPostExecute: result.size() is ", size);
            mTipResultList.clear();
            if (size > 0) {
                // At most five hits are shown. For example, eight hits keep only the first five.
                if (size <= 5) {
                    mTipResultList.addAll(result);
                } else {
                    for (int i = 0; i < 5; i++) {
                        mTipResultList.add(result.get(i));
                    }
                }
                mTipArray = new String[mTipResultList.size()];
                int len = mTipResultList.size();
                for (int i = 0; i < len; i++) {
                    mTipArray[i] = mTipResultList.get(i).getName();
                }
            }
            if (mSearchResultListView != null) {
                // With no hits, a single blank row stands in the list above the not-found footer.
                String[] emptyArray = new String[] { "" };
                mSearchResultListView.setAdapter(new ArrayAdapter<>(mContext, R.layout.simple_list_item_1,
                        size > 0 ? mTipArray : emptyArray));
                invalidateFooterView(size > 0);
                // If the text was cleared while the task ran, the category list returns and the
                // tip list is hidden.
                if (mSearchText.isEmpty()) {
                    mProgramListView.setVisibility(View.VISIBLE);
                }
                mSearchResultListView.setVisibility(mSearchText.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * the list view click listener
     * when the tip result list is click, the item info should be send to the epg item detail activity
     */
    public AdapterView.OnItemClickListener mClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes mTipResultList. The blank placeholder row and the footer fall
            // outside it and are ignored.
            if (mContext == null || mTipResultList.isEmpty()) {
                LogUtils.e(ACTIVITY_NAME, "mContext is null or mTipResultList isEmpty");
                return;
            }
            if (position < 0 || position > mTipResultList.size() - 1) {
                return;
            }

            EpgItem curEpgItem = mTipResultList.get(position);
            Intent intent = new Intent();
            intent.setClass(getActivity(), EpgItemDetailActivity.class);
            intent.putExtra("key_channel_id",
                    curEpgItem.getChannel() != null ? curEpgItem.getChannel().getId() : -1);
            intent.putExtra("key_epg_item", curEpgItem);
            try {
                mContext.startActivity(intent);
            } catch (ClassCastException | ActivityNotFoundException exception) {
                LogUtils.e(ACTIVITY_NAME, "onListItemClick exception");
            }

            // getIdentifier returns 0 when no such id exists, which skips the clearing.
            int searchTextId = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            if (searchTextId != 0) {
                TextView searchTextView = mSearchView.findViewById(searchTextId);
                if (searchTextView != null) {
                    searchTextView.setText(null);
                }
            }
            mSearchView.clearFocus();
        }
    };
}
