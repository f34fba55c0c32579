/*
 * Turns a tapped list entry into a result for the hosting activity and then finishes that
 * activity. The clicked item's type picks one of four branches. Each branch writes an id, a
 * display string and a numeric "header_postion" tag (0 province, 1 city, 2 provider, 3 controller)
 * into one Intent, then sets it as RESULT_OK. Items of any other type set no result. If the
 * constructor received a null activity, clicks are ignored entirely.
 */
package com.huawei.android.remotecontroller.epg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.remotecontroller.appfeature.City;
import com.huawei.remotecontroller.appfeature.EpgProvider;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.Province;

public class PickLisener implements AdapterView.OnItemClickListener
{
    /**
     * Stays null when the constructor gets a null activity; onItemClick then returns before
     * setting a result or finishing anything.
     */
    public Activity mActivity = null;
    
    public PickLisener(Activity activity)
    {
        if (null == activity)
        {
            return;
        }
        this.mActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (null == parent || null == view || null == mActivity)
        {
            return;
        }
        // The branch is chosen from the adapter's item at the clicked position, not from the view
        // itself.
        Object object = parent.getItemAtPosition(position);
        Intent returnIntent = new Intent();
        if (object instanceof Province)
        {
            Province province = (Province)object;
            returnIntent.putExtra("header_postion", 0);
            returnIntent.putExtra("result_params_key", province.getId());
            // Provinces carry two identifiers: getId under "result_params_key" and getProvinceId
            // under "result_params_key_id".
            returnIntent.putExtra("result_params_key_id", province.getProvinceId());
            returnIntent.putExtra("extra_string", province.getName());
            mActivity.setResult(Activity.RESULT_OK, returnIntent);
        }
        else if (object instanceof City)
        {
            City city = (City)object;
            returnIntent.putExtra("header_postion", 1);
            returnIntent.putExtra("result_params_key", city.getId());
            returnIntent.putExtra("result_params_key_id", city.getCityId());
            returnIntent.putExtra("extra_string", city.getName());
            mActivity.setResult(Activity.RESULT_OK, returnIntent);
        }
        else if (object instanceof EpgProvider)
        {
            EpgProvider provider = (EpgProvider)object;
            returnIntent.putExtra("header_postion", 2);
            // Providers have no second identifier, so "result_params_key_id" is absent from this
            // result.
            returnIntent.putExtra("result_params_key", provider.getId());
            returnIntent.putExtra("extra_string", provider.getName());
            mActivity.setResult(Activity.RESULT_OK, returnIntent);
        }
        else if (object instanceof RemoteController)
        {
            RemoteController controller = (RemoteController)object;
            // Controllers use a different key, "extra_id_string", for their id and put their
            // creation time where the others put a name.
            returnIntent.putExtra("extra_id_string", controller.getId());
            returnIntent.putExtra("extra_string", controller.getCreateTime());
            returnIntent.putExtra("header_postion", 3);
            mActivity.setResult(Activity.RESULT_OK, returnIntent);
        }
        else{
            // No setResult call happens here, yet the activity is still finished below.
            LogUtils.i("do nothing");
        }
        // Runs for every item once the null checks pass, whatever branch was taken.
        CommonUtils.activityFinish(mActivity);
    }
}
