/*
 * Shows the cities of one province as a tappable list. onCreate finishes at once when there is no
 * EPG manager; otherwise it binds a SimpleListAdapter over mDatas, reads "province_id" from the
 * intent and starts AllCitiesLoader. The loader fetches cities off the main thread, then on the
 * main thread refills mDatas and notifies the adapter. Because the adapter and the activity share
 * the same mDatas list, the list must be changed in place. setListAdapter is overridden to install
 * the adapter on mListView and attach a PickLisener, so mListView must be set before it is called.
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
import com.huawei.remotecontroller.appfeature.City;
import com.huawei.remotecontroller.appfeature.IEpgManager;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市的Activity<br>
 */
public class CityPickActivity extends BaseListActivity {
    public ListView mListView;
    /**
     * The adapter keeps this same list object, so replacing it with a new list would leave the
     * adapter showing stale data.
     */
    public List<City> mDatas = new ArrayList<City>(0);
    public IEpgManager mEpgManager;
    public SimpleListAdapter<City> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list);
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);
        mEpgManager = RemoteControllerApplication.getEpgManager();
        if (null == mEpgManager) {
            CommonUtils.activityFinish(CityPickActivity.this);
            return;
        }
        // This must be assigned before setListAdapter runs, because setListAdapter calls methods
        // on it.
        mListView = (ListView) findViewById(android.R.id.list);
        mAdapter = new SimpleListAdapter<City>(mDatas, this);
        setListAdapter(mAdapter);

        final Intent intent = getIntent();
        // With no intent, the list stays empty and the toolbar is never set up.
        if (null == intent) {
            return;
        }
        // If the extra is missing, the id defaults to 0.
        int id = IntentHelper.getIntExtra(intent, "province_id", 0);
        setActionBar((HwToolbar) findViewById(R.id.hwtoolbar));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        new AllCitiesLoader().execute(id);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (null == item) {
            return false;
        }
        int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            CommonUtils.activityFinish(CityPickActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 加载City的AsyncTask<br>
     */
    public class AllCitiesLoader extends AsyncTask<Integer, Void, List<City>> {

        @Override
        public List<City> doInBackground(Integer... params) {
            // params[0] is the province id that onCreate passed to execute.
            return mEpgManager.getAllCities(params[0]);
        }

        @Override
        public void onPostExecute(List<City> result) {
            // Clearing and then refilling the shared list in place lets the existing adapter pick
            // up the new cities when it is notified.
            mDatas.clear();
            mDatas.addAll(result);
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setListAdapter(ListAdapter adapter) {
        // A null adapter is ignored, and no click listener is attached.
        if (null == adapter) {
            return;
        }
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new PickLisener(this));
    }
}
