/*
 * Lets the user choose which remote controller a card shows, and pushes that choice to a card
 * refresh service. onCreate and onNewIntent read the card id (formId) and any preselected device
 * id from the intent. They rebuild remoteDataList from DevicesCache, with a "not set" entry first,
 * and check the matching row. Each change of the checked row goes through refreshCard, which needs
 * serviceConnection to have bound the service; otherwise it only starts a connection. Back or the
 * home icon returns RESULT_OK with the selected device. The add button opens the setup wizard, and
 * a device it creates becomes the selection.
 */
package com.huawei.android.remotecontroller.card;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.app.DeviceDto;
import com.huawei.android.remotecontroller.app.SetupWizardActivity;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.util.JsonHelper;
import com.huawei.android.remotecontroller.util.ReporterUtils;
import com.huawei.android.remotecontroller.util.SafeActivityUtils;
import com.huawei.android.remotecontroller.util.ScreenUtils;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.ohos.localability.AbilityUtils;
import com.huawei.ohos.remotecontroller.aidl.ICardRefreshService;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CardSelectRemoteActivity extends BaseActivity
    implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "CardSelectRemoteActivity";

    /**
     * Adapter backing list. After updateRemoteData, index 0 holds the "not set" entry, followed by
     * the cached controllers in cache order with null ones skipped.
     */
    public List<RemoteDeviceData> remoteDataList = new ArrayList<>(10);
    public ListView remoteListView;
    public BaseAdapter remoteAdapter = new RemoteItemAdapter();
    public View hasNoRemoteLayout;
    /**
     * Index of the checked row in remoteDataList, or -1 when updateDataListByDeviceId matched no
     * id; getResultIntent turns -1 into an empty result.
     */
    public int selectedPosition = 0;
    /**
     * Card id from the form_identity extra, -1 if the extra is absent. It is sent with every
     * refresh and returned in the result intent.
     */
    public long formId = -1;
    /**
     * Written only by the serviceConnection callbacks; onCreate, onDestroy and refreshCard read it
     * to choose between connecting, disconnecting and calling the service.
     */
    public AtomicBoolean isConnected = new AtomicBoolean();

    /**
     * Volatile because the connection callbacks write it; null before the binding completes and
     * after a disconnect.
     */
    public volatile ICardRefreshService service = null;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogUtils.i(TAG, "onServiceConnected");
            // A null binder leaves isConnected false, so the next refreshCard tries to connect
            // again.
            if (iBinder == null) {
                LogUtils.i(TAG, "iBinder is null.");
                return;
            }
            service = ICardRefreshService.Stub.asInterface(iBinder);
            isConnected.set(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isConnected.set(false);
            service = null;
            LogUtils.i(TAG, "onServiceDisconnected");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formId = IntentHelper.getLongExtra(getIntent(), "ohos.extra.param.key.form_identity", -1);
        LogUtils.i(TAG, "onCreate formId." + formId);
        UiUtil.setStatusBarNavigationBarColor(this);
        setContentView(R.layout.card_select_remote_activity);

        UiUtil.setStatusBarNavigationBarColor(this);
        LogUtils.i(TAG, "onCreate.");
        // initView must run before initData, because updateRemoteData uses hasNoRemoteLayout and
        // remoteListView. The initial selection reaches refreshCard before any binding has
        // completed, so that call only starts a connection and does not refresh the card.
        initView();
        initData();
        if (!isConnected.get()) {
            connectCardAbility(this, serviceConnection);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.i(TAG, "onNewIntent.");
        super.onNewIntent(intent);
        // Replacing the stored intent lets initData read the new key_device_id instead of the
        // original one.
        setIntent(intent);
        formId = IntentHelper.getLongExtra(getIntent(), "ohos.extra.param.key.form_identity", -1);
        LogUtils.i(TAG, "onNewIntent formId." + formId);
        // formId is updated first, so the refresh triggered by the rebuilt list targets the new
        // card.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i(TAG, "onStart.");
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, even when getResultIntent returns an intent with no
        // extras.
        setResult(Activity.RESULT_OK, getResultIntent());
        SafeActivityUtils.finishActivitySafe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume.");
    }

    @Override
    public void onDestroy() {
        // Unbinds only after a successful onServiceConnected; a failed or pending bind is not
        // unbound here.
        if (isConnected.get()) {
            disconnectCardAbility(this, serviceConnection);
        }
        super.onDestroy();
    }

    /**
     * IllegalArgumentException, raised when the connection is not registered, and any other
     * exception are logged and not rethrown.
     */
    public static void disconnectCardAbility(Context context, ServiceConnection connection) {
        if (context == null || connection == null) {
            LogUtils.e(TAG, "disconnectCardAbility context or connection is null.");
            return;
        }

        try {
            AbilityUtils.disconnectAbility(context, connection);
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "Service not registered.");
        } catch (Exception e) {
            LogUtils.e(TAG, "disconnectCardAbility exception.");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }

        int id = item.getItemId();
        // The home icon is the cancel indicator set in setActionBar; it returns the current
        // selection the same way as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ((position < 0) || (position >= remoteDataList.size())) {
            LogUtils.i(TAG, "Invalid position value = ", position);
            return;
        }
        LogUtils.i(TAG, "onItemClick position value = ", position);
        // A tap on the row that is already checked changes nothing, because
        // updateDataListByPosition returns early.
        updateDataListByPosition(position);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_remote:
                dealClickAddRemote();
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the setup wizard request (1001) with result code 5002 counts; all
        // other results are ignored.
        if ((resultCode != 5002) || (requestCode != 1001)) {
            return;
        }
        String deviceId = IntentHelper.getStringExtra(data, "device_id");
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.i(TAG, "Invalid deviceId");
            return;
        }
        // Rebuilds the list with the new device checked, which also sends it to the card.
        updateRemoteData(deviceId);
    }

    public final void dealClickAddRemote() {
        // Checks run in order. At the device limit, a toast is shown and nothing opens. If the
        // network permission dialog is needed, the wizard opens only on a positive answer.
        // Otherwise the online-data setting must be on, or its dialog is shown instead.
        if (SetupWizard.isReachMaxDeviceCount()) {
            Toast.makeText(this, R.string.max_device_prompt, Toast.LENGTH_SHORT).show();
            return;
        }

        if (HelpUtils.isNeedShowNetworkPermissionDialog()) {
            DialogHelper.createNetConnectDialog(this, dialogRet -> {
                if (!dialogRet) {
                    return;
                }
                jumpToSetupWizardActivity();
            });
        } else {
            if (!Settings.getIsUseOnlineData()) {
                DialogHelper.showUseOnlineDataDialog(this);
                return;
            }

            jumpToSetupWizardActivity();
        }
    }

    public final void jumpToSetupWizardActivity() {
        // The request code 1001 is the one onActivityResult accepts.
        ReporterUtils.reporterMsg(this, 10, "add_controller");
        Intent intent = new Intent(CardSelectRemoteActivity.this, SetupWizardActivity.class);
        SafeActivityUtils.startActivityForResultSafe(this, intent, 1001);
    }

    public final Intent getResultIntent() {
        Intent intent = new Intent();
        // With no valid checked row, for example selectedPosition -1, the caller gets an intent
        // without extras.
        if (remoteDataList.isEmpty() || selectedPosition < 0 || selectedPosition >= remoteDataList.size()) {
            return intent;
        }
        RemoteDeviceData deviceData = remoteDataList.get(selectedPosition);
        if (deviceData == null) {
            return intent;
        }

        intent.putExtra("ohos.extra.param.key.form_identity", formId);
        intent.putExtra("key_device_id", deviceData.getDeviceId());
        intent.putExtra("key_device_type", deviceData.getDeviceType());
        String name = deviceData.getName(getApplicationContext());
        intent.putExtra("key_device_name", name);

        // The DTO uses the list index as its numeric id and the type as a string, so type 3
        // becomes "3". The card JSON goes under single_device_data next to the plain extras.
        DeviceDto dto = new DeviceDto(selectedPosition, name, deviceData.getDeviceType() + "", "");
        dto.setDeviceId(deviceData.getDeviceId());
        intent.putExtra("single_device_data", JsonHelper.toCardJson(dto));

        return intent;
    }

    /**
     * Marks exactly one entry as checked and refreshes the card with it. If no id matches, nothing
     * is checked and selectedPosition becomes -1.
     */
    public final void updateDataListByDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        selectedPosition = -1;
        int count = remoteDataList.size();
        for (int i = 0; i < count; i++) {
            RemoteDeviceData deviceData = remoteDataList.get(i);
            if (deviceData == null) {
                continue;
            }
            // Each entry with an equal id is checked and refreshed, and selectedPosition ends at
            // the last such index. Null entries keep their previous state.
            if (deviceId.equals(deviceData.getDeviceId())) {
                selectedPosition = i;
                deviceData.setChecked(true);
                refreshCard(deviceData);
            } else {
                deviceData.setChecked(false);
            }
        }

        // Redraws the radio buttons from the updated checked flags.
        remoteAdapter.notifyDataSetChanged();
    }

    public final void updateDataListByPosition(int position) {
        // selectedPosition starts at 0, so before any rebuild a tap on row 0 is ignored.
        if (selectedPosition == position) {
            return;
        }
        int count = remoteDataList.size();
        for (int i = 0; i < count; i++) {
            RemoteDeviceData deviceData = remoteDataList.get(i);
            if (deviceData == null) {
                continue;
            }
            // A null entry at the given position leaves selectedPosition unchanged, while every
            // other entry is still unchecked.
            if (i == position) {
                selectedPosition = position; // update selected position
                deviceData.setChecked(true);
                refreshCard(deviceData);
            } else {
                deviceData.setChecked(false);
            }
        }
        remoteAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a DTO with id 0 and sends its card JSON with formId. When not connected, it only
     * starts a connection and this refresh is dropped. A RemoteException or other failure is
     * logged and not rethrown.
     */
    public final void refreshCard(RemoteDeviceData deviceData) {
        LogUtils.e(TAG, "refresh FA card");
        try {
            if (isConnected.get()) {
                DeviceDto dto = new DeviceDto(0L, deviceData.getName(getApplicationContext()), deviceData.getDeviceType() + "", "");
                dto.setDeviceId(deviceData.getDeviceId());
                String remoteDataJson = JsonHelper.toCardJson(dto);
                // isConnected and service are set separately, so a disconnect between the check
                // and this call gives a null service; that exception is logged by the catch below.
                service.refreshCard(remoteDataJson, formId);
            } else {
                connectCardAbility(this, serviceConnection);
            }
        } catch (RemoteException e) {
            LogUtils.e(TAG, "connectCardAbility refreshCard RemoteException.");
        } catch (Exception e) {
            LogUtils.e(TAG, "connectCardAbility refreshCard Exception.");
        }
    }

    /**
     * Binds to the refresh service by explicit component name. Every failure is logged and
     * swallowed, so isConnected simply stays false.
     */
    public static void connectCardAbility(Context context, ServiceConnection connection) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.huawei.android.remotecontroller",
            "com.huawei.ohos.remotecontroller.service.RemoteControllerRefreshService");
        intent.setComponent(componentName);
        try {
            AbilityUtils.connectAbility(context, intent, connection);
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "IllegalStateException: caller is wrong state, can't start ability.");
        } catch (SecurityException e) {
            LogUtils.e(TAG, "SecurityException: ability can not be found, can't start ability.");
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "ability can't be found, can't connect ability");
        } catch (Exception e) {
            LogUtils.e(TAG, "can't connect ability");
        }
    }

    public final void initData() {
        // With no id in the intent, the invalid id selects the "not set" entry at index 0.
        String deviceId = IntentHelper.getStringExtra(getIntent(), "key_device_id");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = RemoteDeviceData.INVALID_DEVICE_ID;
        }
        updateRemoteData(deviceId);
    }

    public final void updateRemoteData(String selectedDeviceId) {
        List<RemoteController> dataList = DevicesCache.getDevices();
        // With an empty cache, only the empty layout is shown; remoteDataList, selectedPosition
        // and the card keep their previous state.
        if (dataList.isEmpty()) {
            hasNoRemoteLayout.setVisibility(View.VISIBLE);
            remoteListView.setVisibility(View.GONE);
            return;
        }
        hasNoRemoteLayout.setVisibility(View.GONE);
        remoteListView.setVisibility(View.VISIBLE);
        remoteDataList.clear();
        for (RemoteController controller : dataList) {
            if (controller == null) {
                continue;
            }
            RemoteDeviceData data = new RemoteDeviceData(controller.getType(), controller.getName());
            data.setDeviceId(controller.getId());
            remoteDataList.add(data);
        }

        // The "not set" entry has type -1 and the invalid id, so getView draws its dedicated icon.
        RemoteDeviceData data = new RemoteDeviceData(-1, getResources().getString(R.string.do_not_setting_remote));
        data.setDeviceId(RemoteDeviceData.INVALID_DEVICE_ID);
        remoteDataList.add(0, data);
        // Checking is done by id rather than index, because the inserted entry shifts every cached
        // controller by one.
        updateDataListByDeviceId(selectedDeviceId);
    }

    public final void initView() {
        setActionBar();
        hasNoRemoteLayout = findViewById(R.id.has_no_remote);
        remoteListView = (ListView) findViewById(R.id.remote_list);
        remoteListView.setAdapter(remoteAdapter);
        remoteListView.setOnItemClickListener(this);
        HwButton addRemote = (HwButton) findViewById(R.id.add_remote);
        addRemote.setOnClickListener(this);
        // Positions the empty-state view once, at creation; later size changes are not handled
        // here.
        setHasNoRemoteLayout();
    }

    public final void setActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(getResources().getDrawable(R.color.background_trasparent));
        toolbar.setTitleTextAppearance(this, R.style.toolbar_title_style);
        toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_s));
        setActionBar(toolbar);
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }

        actionBar.setHomeAsUpIndicator(R.drawable.ic_public_cancel);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeActionContentDescription(R.string.close);
    }

    public final void setHasNoRemoteLayout() {
        ViewGroup.LayoutParams layoutParams = hasNoRemoteLayout.getLayoutParams();
        RelativeLayout.LayoutParams relativeLayoutParams;
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
        } else {
            relativeLayoutParams = null;
        }
        // Layouts other than RelativeLayout keep their original margins.
        if (relativeLayoutParams == null) {
            return;
        }
        float topMarginRatio = 0.40f;
        int appHeight = ScreenUtils.getScreenHeight(this) - UiUtil.getStatusBarHeight(this);
        int viewHalfHeight = layoutParams.height / 2;
        if (ScreenUtils.isGreenLand()) {
            topMarginRatio = 0.35f;
        }
        // Centers the view near a fraction of the usable height. Example: screen 2340, status bar
        // 100 gives 2240; times 0.40 gives 896; a 400-pixel view gives half 200, so the top margin
        // is 696.
        relativeLayoutParams.topMargin = (int) (appHeight * topMarginRatio) - viewHalfHeight;
        hasNoRemoteLayout.setLayoutParams(relativeLayoutParams);
    }

    /**
     * Binds remoteDataList rows. The item id is the list position, and the checked state comes
     * from each entry's flag.
     */
    public class RemoteItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return (remoteDataList != null) ? remoteDataList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (!((remoteDataList != null) && (position >= 0) && (position < remoteDataList.size()))) {
                return null;
            }
            return remoteDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // On a bad position or null parent, the recycled view, which may be null, is returned
            // unchanged.
            if (!((remoteDataList != null) && (position >= 0) && (position < remoteDataList.size()))
                || parent == null) {
                LogUtils.i(TAG, "invalid position = ", position);
                return convertView;
            }

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.card_select_remote_item, null);
                holder = getViewHolder(convertView);
            } else {
                Object object = convertView.getTag();
                if (object instanceof ViewHolder) {
                    holder = (ViewHolder) object;
                }
                // A recycled view without a ViewHolder tag is returned as is, without rebinding.
                if (holder == null) {
                    return convertView;
                }
            }

            RemoteDeviceData deviceData = remoteDataList.get(position);
            String deviceId = deviceData.getDeviceId();
            // The "not set" row uses its own icon; other rows get an icon looked up from their
            // device type.
            if (RemoteDeviceData.INVALID_DEVICE_ID.equals(deviceId)) {
                holder.remoteIcon.setImageResource(R.drawable.ic_not_setting_remote_img);
            } else {
                int cardId = HelpUtils.findCardDrawableIdByDeviceType(deviceData.getDeviceType());
                holder.remoteIcon.setImageResource(cardId);
            }
            holder.radioButton.setChecked(deviceData.isChecked());
            String name = deviceData.getName(parent.getContext());
            holder.remoteName.setText(name);
            holder.remoteName.setContentDescription(name);
            holder.remoteIconLayout.setContentDescription(name);

            setDividerBarVisibleState(holder, position);

            // The listener is set on every bind, so the captured position always matches the
            // current row. A tap on the radio button follows the same path as a tap on the row.
            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i(TAG, "onClick position value = ", position);
                    updateDataListByPosition(position);
                }
            });

            return convertView;
        }

        /**
         * Stores the holder as the view tag; getView later uses that tag to reuse the view.
         */
        public final ViewHolder getViewHolder(View convertView) {
            ViewHolder holder = new ViewHolder();
            holder.remoteIconLayout = convertView.findViewById(R.id.remote_icon_layout);
            holder.remoteIcon = (ImageView) convertView.findViewById(R.id.remote_icon);
            holder.remoteName = (TextView) convertView.findViewById(R.id.remote_name);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_button);
            holder.dividerBar = convertView.findViewById(R.id.divider_bar);
            convertView.setTag(holder);
            return holder;
        }

        public final void setDividerBarVisibleState(ViewHolder holder, int position) {
            // Only the last row hides its divider; with 3 rows, position 2 is hidden and positions
            // 0 and 1 show it.
            if (position >= getCount() - 1) {
                holder.dividerBar.setVisibility(View.GONE);
            } else {
                holder.dividerBar.setVisibility(View.VISIBLE);
            }
        }

        public class ViewHolder {
            public View remoteIconLayout;
            public ImageView remoteIcon;
            public TextView remoteName;
            public RadioButton radioButton;
            public View dividerBar;
        }
    }
}
