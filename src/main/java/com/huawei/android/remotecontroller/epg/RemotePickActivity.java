/*
 * Lists the set-top-box remote controllers held in DevicesCache and lets the user add another one.
 * onCreate binds a SimpleListAdapter to mDatas and wires the add button, which opens the brand
 * list for the STB device type unless the device limit is reached. Each onStart runs
 * ProviderLoader, so the list is reloaded when the user returns from adding a device. The loader
 * replaces the contents of mDatas and notifies the adapter.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.app.BrandListActivity;
import com.huawei.android.remotecontroller.base.BaseListActivity;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.uikit.hwbutton.widget.HwButton;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.List;

public class RemotePickActivity extends BaseListActivity {
    /**
     * The adapter keeps this same list instance, so filling it in onPostExecute and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    public List<RemoteController> mDatas = new ArrayList<RemoteController>(0);

    public SimpleListAdapter<RemoteController> mAdapter;

    public ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list_with_add);
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);
        mListView = (ListView) findViewById(android.R.id.list);
        mAdapter = new SimpleListAdapter<RemoteController>(mDatas, this);

        HwButton btnAdd = (HwButton) findViewById(R.id.btn_add_empty);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the device limit a toast is shown and the brand list is not opened.
                if (SetupWizard.isReachMaxDeviceCount()) {
                    Toast.makeText(RemotePickActivity.this,
                            R.string.max_device_prompt,
                            Toast.LENGTH_SHORT).show();
                } else {
                    startBrandList(DeviceType.STB);
                }
            }
        });
        setListAdapter(mAdapter);
        setActionBar((HwToolbar) findViewById(R.id.hwtoolbar));
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        int cityId = -1;
        Intent intent = getIntent();
        if (intent != null) {
            cityId = IntentHelper.getIntExtra(intent, "city_id", -1);
        }
        // A new loader runs on every onStart, including returns from BrandListActivity, so devices
        // added there appear.
        new ProviderLoader().execute(cityId);
    }

    public class ProviderLoader extends AsyncTask<Integer, Void, ArrayList<RemoteController>> {
        @Override
        public ArrayList<RemoteController> doInBackground(Integer... params) {
            // The cast requires the cached list to be an ArrayList at runtime.
            return (ArrayList<RemoteController>) DevicesCache.getAllStbDevices();
        }

        @Override
        public void onPostExecute(ArrayList<RemoteController> result) {
            // A null result keeps the rows already shown.
            if (result == null) {
                return;
            }
            // Clearing first makes each load replace the list rather than append to it, so
            // repeated onStart calls do not duplicate devices.
            mDatas.clear();
            mDatas.addAll(result);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setListAdapter(ListAdapter adapter) {
        if (adapter == null) {
            return;
        }
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new PickLisener(this));
    }

    /**
     * Starts BrandListActivity with the given type in the "device_type" extra.
     */
    public final void startBrandList(int deviceType) {
        Intent intent = new Intent(this, BrandListActivity.class);
        intent.putExtra("device_type", deviceType);
        HelpUtils.startActivity(this, intent, true);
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

}
