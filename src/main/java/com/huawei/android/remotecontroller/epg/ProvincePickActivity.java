/*
 * Shows the provinces from the EPG manager in a list with an alphabet indexer beside it. onCreate
 * wires up the list and an adapter over an empty map list, then starts ProvinceLoader and shows a
 * loading dialog. The loader fetches the provinces off the main thread, turns each one into a map
 * of string fields, and installs a fresh SimpleListAdapterAlpha through setListAdapter. That
 * override attaches the adapter, the PickLisener click handler and the quick-index controller. The
 * dialog is dismissed when loading ends or when the activity is destroyed.
 */
package com.huawei.android.remotecontroller.epg;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseListActivity;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.Province;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwAlphaIndexerListView;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwQuickIndexController;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvincePickActivity extends BaseListActivity {
    private static final String TAG = "ProvincePickActivity";

    public IEpgManager mEpgManager;

    public ProgressDialog mProgressDialog;

    public List<Province> mDatas = new ArrayList<Province>();

    public ListView mListView;

    public SimpleListAdapterAlpha mAdapter;

    public HwAlphaIndexerListView mAlphaIndexer;

    public HwQuickIndexController mController;

    public List<Map<String, String>> mProvinceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list_alpha);
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);
        mEpgManager = RemoteControllerApplication.getEpgManager();
        // Without a manager the activity finishes and returns before any view is looked up, so the
        // loader never runs.
        if (mEpgManager == null) {
            CommonUtils.activityFinish(this);
            return;
        }

        mListView = (ListView) findViewById(android.R.id.list);
        mAlphaIndexer = (HwAlphaIndexerListView) findViewById(R.id.alpha);
        mProvinceList = new ArrayList<Map<String, String>>();
        // mAdapter has to be assigned before setListAdapter runs, because the override calls
        // notifyDataSetChanged on this field and not on its argument.
        mAdapter = new SimpleListAdapterAlpha(mProvinceList, this);
        setListAdapter(mAdapter);

        setActionBar((HwToolbar) findViewById(R.id.hwtoolbar));
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // The dialog is created after the task starts, but that order is harmless: onPostExecute
        // is posted to the main thread, so it cannot run before onCreate returns and
        // mProgressDialog is set.
        new ProvinceLoader().execute();
        if (mProgressDialog == null) {
            mProgressDialog = HelpUtils.showLoadingDialog(ProvincePickActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        int id = item.getItemId();
        if (id == android.R.id.home) {
            CommonUtils.activityFinish(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class ProvinceLoader extends AsyncTask<Void, Void, List<Province>> {

        @Override
        public List<Province> doInBackground(Void... params) {
            return mEpgManager.getAllProvinces();
        }

        @Override
        public void onPostExecute(List<Province> result) {
            // A null or empty result leaves the list as it was, but the dialog is still dismissed
            // below.
            if (result != null && !result.isEmpty()) {
                mDatas.clear();
                mDatas.addAll(result);
                for (Province provinceEach : mDatas) {
                    // Null provinces stay in mDatas but get no map, so the list rows can be fewer
                    // than mDatas.
                    if (provinceEach == null) {
                        continue;
                    }
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("name", provinceEach.getName());
                    // Ids are stored as decimal strings, for example 11 becomes "11", and
                    // SimpleListAdapterAlpha.getItem parses them back into a Province.
                    map.put("id", "" + provinceEach.getId());
                    map.put("provinceId", "" + provinceEach.getProvinceId());
                    mProvinceList.add(map);
                }
                // The adapter is rebuilt over the filled map list and assigned before
                // setListAdapter, which reads mAdapter.
                mAdapter = new SimpleListAdapterAlpha(mProvinceList, ProvincePickActivity.this);
                try {
                    if (mAdapter != null) {
                        setListAdapter(mAdapter);
                    }
                } catch (IllegalArgumentException ex) {
                    LogUtils.d(TAG, "setOnListen fail");
                } catch (Exception e) {
                    LogUtils.d(TAG, "setOnListen error");
                }
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This covers the case where the activity is destroyed while the loader is still running,
        // so the dialog is not left showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void setListAdapter(ListAdapter adapter) {
        if (adapter == null) {
            return;
        }

        // The adapter and click listener are bound to mListView directly, which requires onCreate
        // to have found the list view first.
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new PickLisener(this));

        mAdapter.notifyDataSetChanged();

        mAlphaIndexer.setListViewAttachTo(mListView);
        // The first argument is true only in landscape orientation.
        mAlphaIndexer.buildIndexer(
            getResources().getConfiguration().orientation
                                    == Configuration.ORIENTATION_LANDSCAPE,
            false);
        mAlphaIndexer.setVisibility(View.VISIBLE);
        mAlphaIndexer.setShowPopup(true);
        // The quick-index controller is created only once the list has an adapter to index.
        if (mListView.getAdapter() != null) {
            mController = new HwQuickIndexController(mListView, mAlphaIndexer);
            mController.setOnListen();
        }
    }

}
