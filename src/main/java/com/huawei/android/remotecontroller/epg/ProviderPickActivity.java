/*
 * Shows the EPG providers for a city id taken from the launching intent and loads them off the
 * main thread. onCreate gets the manager, binds an adapter over the shared mDatas list and then
 * starts ProviderLoader with the city id. The loader's result replaces the contents of mDatas and
 * the adapter is notified. Item clicks go to a PickLisener built with this activity.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseListActivity;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.remotecontroller.appfeature.EpgProvider;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.List;

public class ProviderPickActivity extends BaseListActivity {
    private static final String TAG = "ProviderPickActivity";

    public IEpgManager mEpgManager;

    public List<EpgProvider> mDatas = new ArrayList<EpgProvider>();

    public SimpleListAdapter<EpgProvider> mAdapter;

    public ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list);
        RemoteControllerApplication.getRemoteControllerApplication()
                .setTranslucentStatus(true, this);

        mEpgManager = RemoteControllerApplication.getEpgManager();
        // With no manager the activity finishes before any view or loader is set up, so
        // doInBackground never runs with a null manager.
        if (null == mEpgManager) {
            CommonUtils.activityFinish(ProviderPickActivity.this);
            return;
        }

        // mListView must be assigned before setListAdapter, because the override below calls
        // methods on it.
        mListView = (ListView) findViewById(android.R.id.list);
        mAdapter = new SimpleListAdapter<EpgProvider>(mDatas, this);
        setListAdapter(mAdapter);

        // Stays -1 when there is no intent or no "city_id" extra, and that value is passed on to
        // getAllProviders.
        int cityId = -1;
        Intent intent = getIntent();

        if (intent != null) {
            cityId = IntentHelper.getIntExtra(intent, "city_id", -1);
        }

        HwToolbar toolbar = (HwToolbar) findViewById(R.id.hwtoolbar);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        new ProviderLoader().execute(cityId);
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
    public void setListAdapter(ListAdapter adapter) {
        // A null adapter returns early, so no click listener is attached either.
        if (adapter == null) {
            LogUtils.i(TAG, "setListAdapter,adapter is null");
            return;
        } else {
            LogUtils.d(TAG, "setListAdapter,setAdapter");
            mListView.setAdapter(adapter);
        }

        mListView.setOnItemClickListener(new PickLisener(this));
    }

    public final void updateProviderList(List<EpgProvider> providerList) {
        // Refills the same list object the adapter holds instead of replacing it, so
        // notifyDataSetChanged shows the new items.
        mDatas.clear();
        mDatas.addAll(providerList);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public class ProviderLoader extends AsyncTask<Integer, Void, List<EpgProvider>> {
        @Override
        public List<EpgProvider> doInBackground(Integer... params) {
            // params[0] is the city id given to execute in onCreate.
            return mEpgManager.getAllProviders(params[0]);
        }

        @Override
        public void onPostExecute(List<EpgProvider> results) {
            // A null result leaves the current list as it is, which is empty after the first load.
            if (results == null) {
                LogUtils.i(TAG, "onPostExecute,results is null");
                return;
            }

            updateProviderList(results);
        }
    }

}
