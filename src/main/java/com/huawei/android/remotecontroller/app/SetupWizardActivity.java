/*
 * Presents a grid of device types and sends a tap to the next screen. DEVICE_TYPE_LIST is filled
 * once in a static block; its order is the grid order, and onItemClick uses the clicked position
 * as an index into it. Ordinary types open BrandListActivity with the type as the "device_type"
 * extra. The customize entry opens CustomizedTemplateListActivity, after a warning dialog when
 * Settings says one is needed. onActivityResult acts on what those screens return: it reopens the
 * customize flow, finishes, or finishes while passing the result back to this activity's own
 * caller.
 */
package com.huawei.android.remotecontroller.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DeviceSelectSimpleAdapter;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.ReporterUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * SetupWizardActivity.
 */
public class SetupWizardActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Capacity 9 fits the eight fixed types plus the optional customize entry. Being static, the
     * list is built once per process and shared by every instance.
     */
    public static final List<HelpUtils.DeviceItem> DEVICE_TYPE_LIST = new ArrayList<HelpUtils.DeviceItem>(9);
    static {
        DEVICE_TYPE_LIST.add(new HelpUtils.DeviceItem(DeviceType.TV, R.string.device_type_tv));
        DEVICE_TYPE_LIST.add(new HelpUtils.DeviceItem(DeviceType.AIRCONDITION, R.string.device_type_air_condition));
        DEVICE_TYPE_LIST.add(new HelpUtils.DeviceItem(DeviceType.STB, R.string.device_type_stb));
        DEVICE_TYPE_LIST.add(new HelpUtils.DeviceItem(DeviceType.CAMERA, R.string.device_type_camera));
        DEVICE_TYPE_LIST.add(new HelpUtils.DeviceItem(DeviceType.NETBOX, R.string.device_type_netbox));
        DEVICE_TYPE_LIST.add(new HelpUtils.DeviceItem(DeviceType.DVD, R.string.device_type_dvd));
        DEVICE_TYPE_LIST.add(new HelpUtils.DeviceItem(DeviceType.PROJECTOR, R.string.device_type_projector));
        DEVICE_TYPE_LIST.add(new HelpUtils.DeviceItem(DeviceType.FAN, R.string.device_type_fan));
        // The customize entry is added only when learning is supported; without it the list has
        // eight items and position 8 falls out of range.
        if (HelpUtils.IS_SUPPORT_LEARN) {
            // 99 marks the customized (self-learning) device entry
            DEVICE_TYPE_LIST.add(new HelpUtils.DeviceItem(DeviceType.CUSTOMIZE, R.string.customize));
        }
    }

    /**
     * Either shows the warning dialog, whose OK button then opens the template list, or opens the
     * template list straight away.
     */
    public final void startCustomizedDevice() {
        if (needShowSelfLearningWarningDialog()) {
            showSelfLearningWarningDialog();
        } else {
            Intent intent = new Intent(this, CustomizedTemplateListActivity.class);
            HelpUtils.startActivity(this, intent, true);
        }
    }

    public final void startBrandList(int deviceType) {
        Intent intent = new Intent(this, BrandListActivity.class);
        // BrandListActivity receives the chosen type under the "device_type" key.
        intent.putExtra("device_type", deviceType);
        HelpUtils.startActivity(this, intent, true);
    }

    public final void initView() {

        setContentView(R.layout.device_type);
        setActionBar((HwToolbar) findViewById(R.id.hwtoolbar));
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(R.string.device_type_title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        DeviceSelectSimpleAdapter.SimpleAdapterListener adapterListener =
                new DeviceSelectSimpleAdapter.SimpleAdapterListener(this, null, null, 2);
        // Fills the grid from DEVICE_TYPE_LIST with one device_item layout per entry; the item
        // width is adjusted afterwards, once the items are bound.
        DeviceSelectSimpleAdapter.initGridItems(DEVICE_TYPE_LIST,
                R.id.device_types, R.layout.device_item, this, adapterListener);
        UiUtil.setGridViewItemWidth(this, (GridView) findViewById(R.id.device_types));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike SettingsActivity, this screen sets the status bar to non-translucent.
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(false,
                this);
        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Delegates to the position-only overload, so the routing can also be called without an
        // AdapterView.
        onItemClick(position);
    }

    public final void onItemClick(int position) {
        // Positions outside 0..size-1 are ignored, e.g. with eight entries a click at position 8
        // does nothing.
        if (position >= 0 && position <= (DEVICE_TYPE_LIST.size() - 1)) {
            HelpUtils.DeviceItem deviceTypeInfo = DEVICE_TYPE_LIST.get(position);
            if (deviceTypeInfo == null) {
                return;
            }
            int type = deviceTypeInfo.getDeviceType();
            // CUSTOMIZE is tested first, so it takes the customize path whatever
            // DeviceType.isValid says about it; a type that is neither customize nor valid is only
            // logged.
            if (type == DeviceType.CUSTOMIZE) {
                // Reports event 3 with the type appended to "deviceType".
                ReporterUtils.reporterMsg(this, 3,
                        "deviceType" + type);
                startCustomizedDevice();
            } else if (DeviceType.isValid(type)) {
                ReporterUtils.reporterMsg(this, 3,
                        "deviceType" + type);
                startBrandList(type);
            } else {
                LogUtils.i("SetupWizardActivity", "do nothing");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("SetupWizardActivity", "onResume");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        } else {
            if (item.getItemId() == android.R.id.home) {
                CommonUtils.activityFinish(this);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; the request code is ignored, so results from any screen
        // started here are handled the same way.
        switch (resultCode) {
            // Result 5001 runs the customize flow again, which may show the warning dialog once
            // more.
            case 5001:
                startCustomizedDevice();
                break;
            // A plain OK result closes this wizard as well.
            case Activity.RESULT_OK:
                CommonUtils.activityFinish(this);
                break;
            // 5002 hands the code and data on to whoever started this activity before closing it;
            // other codes, such as RESULT_CANCELED, leave it open.
            case 5002:
                setResult(resultCode, data);
                CommonUtils.activityFinish(this);
                break;
            default:
                break;
        }
    }

    public final boolean needShowSelfLearningWarningDialog() {
        // Returns the stored flag unchanged; the warning dialog's OK button writes it.
        return Settings.readSelfLearningWarningStatus();
    }

    public final void showSelfLearningWarningDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the dialog supplies its own container.
        View view = inflater.inflate(R.layout.self_learning_warning_dialog, null);
        final CheckBox doNotPrompt = (CheckBox) view.findViewById(R.id.donot_always_prompt);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setNegativeButton(R.string.dlg_cancel, null)
                .setPositiveButton(R.string.dlg_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The checkbox state is saved only when OK is pressed; Cancel has no
                        // listener and saves nothing.
                        Settings.writeSelfLearningWarningStatus(doNotPrompt.isChecked());
                        Intent intent = new Intent(SetupWizardActivity.this,
                                CustomizedTemplateListActivity.class);
                        HelpUtils.startActivity(SetupWizardActivity.this, intent, true);
                    }
                }).create();

        // Skipped while the activity is finishing, so no dialog window is attached to a closing
        // activity.
        if (!this.isFinishing()) {
            // Not cancelable, so the back key or a tap outside cannot dismiss it; one of the two
            // buttons must be used.
            dialog.setCancelable(false);
            dialog.show();
            // Runs after show() because the dialog's buttons exist only once it has been shown.
            DialogHelper.updateDoubleButtonTextColor(this, dialog);
        }
    }
}
