/*
 * Shows the expand keys of one remote-control device as a checkable list and lets the user pick
 * which of them are offered, keeping at most eight selected. onCreate resolves the device from the
 * cached device list and fills the list from the remote-keys table: built-in keys whose ids appear
 * in the device type's resource map, plus learned expand keys. Each row is a map with "key_name",
 * "key_code" and "check_status". The adapter keeps those rows in datas and a key-code-to-checked
 * map in isSelecteds. Every tick, learn, relearn, rename or delete updates datas, isSelecteds and
 * the database together, then refreshes the list. For learned keys, the edit button stores the row
 * position in editClicked before opening the context menu, and the menu, the dialogs and relearn
 * results all read that row back.
 */
package com.huawei.android.remotecontroller.app;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.HwToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandKeysActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ExpandKeysActivity";

    public RemoteController mDevice;

    public ExpandKeyAdapter mExpandKeysAdapter;

    public View mExpandEmptyView;

    public Button mLearnkeyButton;

    public SetupWizard mSetupWizard = null;

    /**
     * Called when ExpandKeysActivity is created.
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing extra yields -1, which passes the range test below and is left to
        // findDeviceByIndex; a null device then finishes the activity.
        final int deviceIndex = IntentHelper.getIntExtra(intent, "device_index", -1);
        // Rejects indexes below -1 and any index at or past the cache size, so a three-device
        // cache accepts only -1 to 2.
        if (deviceIndex < -1 || DevicesCache.size() <= deviceIndex) {
            LogUtils.e(TAG, "onCreate: invalid device index");
            CommonUtils.activityFinish(this);
            return;
        }

        mDevice = DevicesCache.findDeviceByIndex(deviceIndex);
        if (mDevice == null) {
            LogUtils.e(TAG, "onCreate: invalid device.");
            CommonUtils.activityFinish(this);
            return;
        }
        // Every later step relies on this instance, so the activity finishes rather than showing a
        // half-built screen.
        mSetupWizard = SetupWizard.getInstance();
        if (mSetupWizard == null) {
            LogUtils.e(TAG, "onCreate: getCurrentSetupWizard, invalid setupwizard.");
            CommonUtils.activityFinish(this);
            return;
        }
        setContentView(R.layout.expand_keys);
        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);
        setActionBar((HwToolbar) findViewById(R.id.hwtoolbar));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        mExpandEmptyView = findViewById(R.id.ll_expand_view);
        mLearnkeyButton = (Button) findViewById(R.id.learn_key);
        mLearnkeyButton.setOnClickListener(this);
        // The learn button is only made invisible, not GONE, so it still holds its place in the
        // layout.
        if (HelpUtils.IS_SUPPORT_LEARN) {
            mLearnkeyButton.setVisibility(View.VISIBLE);
        } else {
            mLearnkeyButton.setVisibility(View.INVISIBLE);
        }
        // The map from key id to string resource for this device type decides which built-in keys
        // appear at all.
        initListView(HelpUtils.findStringIdMapByDeviceType(mDevice.getType()), mDevice);
    }

    /**
     * Returns rows of the remote-keys table for this device id and creation time. The projection
     * order is fixed because getExpandKeys reads columns by position: 0 key_id, 1 key_type, 2
     * key_name, 3 select_status, 4 key_expandlearn.
     */
    public final Cursor gerCursor(String deviceId) {
        return DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteKeys(),
                new String[] { "key_id", "key_type", "key_name", "select_status", "key_expandlearn" },
                "device_id = ? and device_create_time = ?", new String[] { deviceId, mDevice.getCreateTime() });
    }

    /**
     * Walks every row of the device's keys and appends one list entry per row that getExpandKeys
     * accepts. The cursor is closed in the finally block even when reading throws, and a null
     * cursor leaves keysList unchanged.
     */
    public final void getKey(String deviceId, final Map<Integer, Integer> keysMap,
            List<Map<String, Object>> keysList) {
        Cursor cursor = gerCursor(deviceId);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                getExpandKeys(cursor, keysMap, keysList);
            }
        } catch (ArrayStoreException exception) {
            LogUtils.e(TAG, "getKey error");
        } catch (SQLException exception) {
            LogUtils.e(TAG, "getKey error");
        } finally {
            cursor.close();
        }
    }

    /**
     * Turns one cursor row into a list entry, or skips it. A nonzero key_id marks a built-in key,
     * which is kept only when keysMap has that id; its display name comes from the mapped string
     * resource and its code is the key_id. A zero key_id marks a learned key, which is kept only
     * when column 4 equals "expandlearnkey"; its name is the stored key_name and its code is
     * key_type. For example, key_id 0, key_type 37 and "expandlearnkey" give an entry with code
     * 37.
     */
    public final void getExpandKeys(Cursor cursor, final Map<Integer, Integer> keysMap,
            List<Map<String, Object>> keysList) {
        final int keyId = cursor.getInt(0);
        final String keyName = cursor.getString(2);
        String keySelectState = "0";
        if (keyId != 0) {
            if (keysMap.containsKey(keyId)) {
                int expandkey = keysMap.get(keyId);
                String resName = getResources().getString(expandkey);
                // Any select_status other than "selected" counts as unchecked, including null.
                if (!"selected".equals(cursor.getString(3))) {
                    keySelectState = "0";
                } else {
                    keySelectState = "1";
                }

                Map<String, Object> map = new HashMap<String, Object>(3);
                map.put("key_name", resName);
                map.put("key_code", keyId);
                map.put("check_status", keySelectState);
                keysList.add(map);
            }
        } else {
            final String keyExpand = cursor.getString(4);
            if ("expandlearnkey".equals(keyExpand)) {
                if (!"selected".equals(cursor.getString(3))) {
                    keySelectState = "0";
                } else {
                    keySelectState = "1";
                }
                final int keyType = cursor.getInt(1);
                Map<String, Object> map = new HashMap<String, Object>(3);
                map.put("key_name", keyName);
                map.put("key_code", keyType);
                map.put("check_status", keySelectState);
                keysList.add(map);
            }
        }
    }

    /**
     * Builds the row list, creates the adapter and seeds isSelecteds from each row's check_status.
     * The adapter must be built before the footer check, which reads the adapter's list.
     */
    public final void initListView(final Map<Integer, Integer> keysMap, RemoteController device) {
        List<Map<String, Object>> keysList = new ArrayList<Map<String, Object>>(20);
        final String deviceId = device.getId();
        getKey(deviceId, keysMap, keysList);
        mExpandKeysAdapter = new ExpandKeyAdapter(this, keysList);
        mExpandKeysAdapter.setSelectedInMap(keysList);
        ListView lvKey = (ListView) findViewById(R.id.expand_keys);
        lvKey.setAdapter(mExpandKeysAdapter);
        // Keeps row clicks on the list, so onItemClick fires even though rows hold a checkbox and
        // an image button.
        lvKey.setItemsCanFocus(false);
        lvKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleListViewItemClick(view, deviceId, position);
            }
        });
        invalidateFooterView(mExpandEmptyView, mExpandKeysAdapter.isEmptyList());
    }

    /**
     * Toggles the tapped row's checkbox first and reads the new state, so isChecked is the state
     * the user asked for. Checking succeeds only while fewer than eight keys are selected, and it
     * then writes "selected" to the database. With eight already selected, a toast appears, the
     * key's state is forced to false and the database is left alone; notifyDataSetChanged then
     * rebinds the checkbox to unchecked. Unchecking always writes "all".
     */
    public final void handleListViewItemClick(View view, final String deviceId, int position) {
        if (view == null) {
            return;
        }
        // Rows without a ViewHolder tag are ignored, so nothing is toggled for them.
        ViewHolder holder = getViewHolder(view.getTag());
        if (holder == null) {
            return;
        }
        holder.checkBox.toggle();
        int keyCode = getKeyCode(mExpandKeysAdapter.getItem(position).get("key_code"));
        boolean isChecked = holder.checkBox.isChecked();
        if (isChecked) {
            // no more than 8 keys can be given to the users
            if (mExpandKeysAdapter.getSelectedCount() < 8) {
                mExpandKeysAdapter.setSelected(keyCode, isChecked);
                // update the selected status in the DB
                updateKeyToDb(deviceId, keyCode, "selected", null, 0);
            } else {
                Toast.makeText(this, R.string.expand_max_remind, Toast.LENGTH_SHORT).show();
                mExpandKeysAdapter.setSelected(keyCode, false);
            }
        } else {
            mExpandKeysAdapter.setSelected(keyCode, isChecked);
            // update the selected status in the DB
            updateKeyToDb(deviceId, keyCode, "all", null, 0);
        }
        mExpandKeysAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the tag as a ViewHolder, or null for any other object, including null.
     */
    public final ViewHolder getViewHolder(Object object) {
        if (object instanceof ViewHolder) {
            return (ViewHolder) object;
        }
        return null;
    }

    /**
     * Underlying checkout the keycode
     *
     * @param keyCode keyCode
     * @param event KeyEvent
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back sets result code 5003 before finishing, so the caller receives that code instead of
        // the default result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(5003);
            CommonUtils.activityFinish(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        // Runs on every resume, not only the first, so losing the service while paused also closes
        // the screen.
        if (!RemoteControllerApplication.isServiceReady()) {
            CommonUtils.activityFinish(this);
        }
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy so the shared database helper is not held after this
        // screen ends.
        DbOperationUtil.destroyDbUtil();
        super.onDestroy();
    }

    /**
     * The limit counts every row in the list, built-in keys included, against the wizard's maximum
     * learned-key count. Request code 1 routes the learn result to handleLearnedKey in
     * onActivityResult.
     */
    public final void startLearnKey() {
        int currentExpandkeysCount = mExpandKeysAdapter.getCount();
        LogUtils.d(TAG, "startLearnKey currentExpandkeysCount = ", currentExpandkeysCount);
        if (currentExpandkeysCount < SetupWizard.getMaxLearnKeyCount()) {
            HelpUtils.startLearnKey(this, mDevice.getId(), mDevice.getCreateTime(), null, 1);
        } else {
            Toast.makeText(this, R.string.expand_learn_max_remind, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * invalidate footerview
     *
     * @param footerView View
     * @param isListEmpty boolean
     */
    public final void invalidateFooterView(View footerView, boolean isListEmpty) {
        // Shows the empty-state view only when the list has no rows, and does nothing when the
        // view was not found.
        if (footerView == null) {
            return;
        }
        if (isListEmpty) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Caches a row's child views and is stored as the row's tag, so recycled rows skip repeated
     * lookups and click handling can reach the row's checkbox.
     */
    public static class ViewHolder {
        public View titleArea;

        public CheckBox checkBox;

        public TextView title;

        public TextView keyName;

        public ImageButton edit;

        private ViewHolder() {
        }
    }

    /**
     * Backs the list with the shared datas rows and keeps each key's checked state in isSelecteds,
     * keyed by key code rather than by position. Because of that key, the selection follows a key
     * when rows are added, removed or reordered.
     */
    public static class ExpandKeyAdapter extends BaseAdapter {
        public List<Map<String, Object>> datas;

        public LayoutInflater inflater;

        /**
         * Maps each key code to its checked state. A code that is absent here reads as unchecked
         * in isSelected.
         */
        public final Map<Integer, Boolean> isSelecteds = new HashMap<Integer, Boolean>();

        /**
         * Holds the holder of the row most recently bound in getView, and the edit click handlers
         * compare against its button id.
         */
        public ViewHolder holder = null;

        public OnCreateContextMenu onCreateContextMenu = new OnCreateContextMenu();

        /**
         * Position of the row whose edit button was last pressed. It is set before the context
         * menu opens, and the menu title, the rename and delete dialogs and relearn results all
         * read it.
         */
        public int editClicked;

        public ExpandKeyAdapter(Context ctx, List<Map<String, Object>> data) {
            if (ctx == null || data == null) {
                return;
            }
            inflater = LayoutInflater.from(ctx);
            datas = data;
        }

        /**
         * Fills isSelecteds from the rows' check_status. Only "0" counts as unchecked, so "1" or
         * any other value counts as checked, and rows whose key_code is not an Integer are
         * skipped.
         */
        public final void setSelectedInMap(List<Map<String, Object>> data) {
            if (data.isEmpty()) {
                return;
            }
            for (Map<String, Object> map : data) {
                if (map == null) {
                    continue;
                }
                if (!(map.get("key_code") instanceof Integer)) {
                    continue;
                }
                try {
                    setSelected((Integer) map.get("key_code"), !"0".equals(map.get("check_status")));
                } catch (NumberFormatException exception) {
                    LogUtils.e(TAG, "setSelectedInMap fail");
                }
            }
        }

        public final boolean isEmptyList() {
            return (datas == null || datas.isEmpty());
        }

        public final boolean isSelected(int keyId) {
            return isSelecteds.containsKey(keyId) ? isSelecteds.get(keyId) : false;
        }

        /**
         * Moves a key's checked state to a new code after relearning. If the old code had no
         * entry, the new code is stored as unchecked.
         */
        public final void updateSelected(int originalKeyId, int newKeyId) {
            boolean isSelect = isSelected(originalKeyId);
            isSelecteds.remove(originalKeyId);
            isSelecteds.put(newKeyId, isSelect);
        }

        public final void deleteSelected(int keyId) {
            if (isSelecteds.containsKey(keyId)) {
                isSelecteds.remove(keyId);
            }
        }

        public void setSelected(int keyId, boolean isChecked) {
            isSelecteds.put(keyId, isChecked);
        }

        /**
         * Counts only true entries, so keys stored as unchecked do not count toward the eight-key
         * limit.
         */
        public final int getSelectedCount() {
            int count = 0;
            for (Map.Entry<Integer, Boolean> entry : isSelecteds.entrySet()) {
                if (entry.getValue()) {
                    count++;
                }
            }
            return count;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        /**
         * Out-of-range positions return an empty map, so callers get null from get() instead of an
         * index exception.
         */
        @Override
        public Map<String, Object> getItem(int position) {
            if (position < 0 || position > datas.size() - 1) {
                return new HashMap<String, Object>(0);
            }
            return datas.get(position);
        }

        /**
         * Uses the same range check as getItem, with editClicked as the position.
         */
        public final Map<String, Object> getEditClickedItem() {
            if (editClicked < 0 || editClicked > datas.size() - 1) {
                return new HashMap<String, Object>(0);
            }
            return datas.get(editClicked);
        }

        public final void addItem(Map<String, Object> data) {
            datas.add(data);
        }

        public final void removeItem(int number) {
            datas.remove(number);
        }

        /**
         * Every row reports id -1, so list item ids carry no key identity and callers go through
         * key_code instead.
         */
        @Override
        public long getItemId(int position) {
            return -1;
        }

        /**
         * Overrides super class getView.
         *
         * @param position int
         * @param convertView View
         * @param parent ViewGroup
         * @return View
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.expand_keys_item, null);
                holder.titleArea = convertView.findViewById(R.id.list_title);
                holder.title = (TextView) convertView.findViewById(R.id.text_title);
                holder.keyName = (TextView) convertView.findViewById(R.id.text_key_name);
                holder.edit = (ImageButton) convertView.findViewById(R.id.btn_edit);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Recycled rows may have had their title hidden, so visibility is reset before
            // deciding again; only the first row shows the header text.
            holder.titleArea.setVisibility(View.VISIBLE);
            holder.keyName.setText((String) datas.get(position).get("key_name"));
            holder.checkBox.setChecked(isSelecteds.get(datas.get(position).get("key_code")));
            if (position == 0) {
                holder.title.setText(R.string.all_expand_keys);
            } else {
                holder.titleArea.setVisibility(View.GONE);
            }
            // Only learned keys get an edit button. Its listeners are rebound on every bind
            // because a recycled button may have served a different position.
            int keyCode = (Integer) datas.get(position).get("key_code");
            if (KeyCode.isLeanredKey(keyCode)) {
                holder.edit.setVisibility(View.VISIBLE);
                holder.edit.setTag(position);
                holder.edit.setOnClickListener(new EditClick(position));
                holder.edit.setOnLongClickListener(new EditLongClick(position));
                holder.edit.setOnCreateContextMenuListener(onCreateContextMenu);
            } else {
                holder.edit.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Records this row's position in editClicked, then opens the context menu at the button's
         * position. That order makes onCreateContextMenu read the right row. Every row's edit
         * button shares one id, so the id check matches any of them.
         */
        public class EditClick implements View.OnClickListener {
            public int position;

            public EditClick(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                if (view == null) {
                    return;
                }
                final int viewId = view.getId();
                editClicked = position;
                if (viewId == holder.edit.getId()) {
                    view.showContextMenu(view.getX(), view.getY());
                }

            }
        }

        /**
         * Does the same as EditClick on a long press and consumes the event only when the menu is
         * shown.
         */
        public class EditLongClick implements View.OnLongClickListener {
            public int position;

            public EditLongClick(int position) {
                this.position = position;
            }

            @Override
            public boolean onLongClick(View view) {
                if (view == null) {
                    return false;
                }
                final int viewId = view.getId();
                editClicked = position;
                if (viewId == holder.edit.getId()) {
                    view.showContextMenu(view.getX(), view.getY());
                    return true;
                }
                return false;
            }
        }

        /**
         * Builds the edit menu with the clicked key's name as header. Item ids 2, 4 and 3 are the
         * relearn, rename and delete cases handled in onContextItemSelected.
         */
        public class OnCreateContextMenu implements View.OnCreateContextMenuListener {

            private OnCreateContextMenu() {
            }

            @Override
            public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                if (menu == null) {
                    return;
                }
                Map<String, Object> map = getEditClickedItem();
                if (map != null) {
                    menu.setHeaderTitle((String) (map.get("key_name")));
                }
                menu.add(Menu.NONE, 2, Menu.NONE, R.string.relearn);
                menu.add(Menu.NONE, 4, Menu.NONE, R.string.rename);
                menu.add(Menu.NONE, 3, Menu.NONE, R.string.delete);
            }
        }
    }

    /**
     * The clicked row is read once, when the dialog is built, so the key deleted is the one chosen
     * from the menu even if editClicked changes later. The dialog cannot be cancelled, so only its
     * two buttons close it.
     */
    public final void showDeleteDialog() {
        final String deviceId = mDevice.getId();
        final Map<String, Object> clickMap = mExpandKeysAdapter.getEditClickedItem();
        AlertDialog deleteDialog = new AlertDialog.Builder(this).setTitle(R.string.delete)
                .setMessage(R.string.delete_key_message)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                }).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int keyCode = (Integer) clickMap.get("key_code");
                        handleDeleteKey(deviceId, keyCode);
                    }
                }).create();
        deleteDialog.setCancelable(false);
        deleteDialog.show();
        DialogHelper.setButtonTextColor(this, deleteDialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        deleteDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * Pre-fills the current name, limits input to 30 characters and trims the result. An empty
     * name shows a toast instead of renaming, and a valid name renames every row with the clicked
     * key's code.
     */
    public final void showRenameDialog() {
        final String deviceId = mDevice.getId();
        final Map<String, Object> clickMap = mExpandKeysAdapter.getEditClickedItem();
        View editView = getLayoutInflater().inflate(R.layout.save_device, null);
        final EditText keyNameEditText = (EditText) editView.findViewById(R.id.edit_text_save_name);
        keyNameEditText.setText(getKeyName(clickMap.get("key_name")));
        InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(30) };
        keyNameEditText.setFilters(filters);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.rename).setView(editView)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newName = keyNameEditText.getText().toString().trim();
                        HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), true);
                        if ("".equals(newName)) {
                            Toast.makeText(ExpandKeysActivity.this, R.string.msg_input_nothing, Toast.LENGTH_SHORT)
                                    .show();
                            HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), false);
                        } else {
                            final int keyCode = getKeyCode(clickMap.get("key_code"));
                            handleRenameKey(deviceId, newName, keyCode);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HelpUtils.changeDialogField(DialogHelper.getAlertDialog(dialog), true);
                    }
                }).create();
        alertDialog.show();
        DialogHelper.updateDoubleButtonTextColor(this, alertDialog);
        HelpUtils.popUpSoftInput(keyNameEditText);
    }

    /**
     * Returns the value as a String, or null when it is not one.
     */
    public final String getKeyName(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        return null;
    }

    /**
     * Returns the value as an int, or 0 when it is not an Integer, which also covers the empty map
     * from an out-of-range row.
     */
    public final int getKeyCode(Object object) {
        if (object instanceof Integer) {
            return (Integer) object;
        }
        return 0;
    }

    /**
     * Here is where you should handle the item selection.
     *
     * @param item the item selected.
     * @return true if the selection is handled, or false.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        final String deviceId = mDevice.getId();
        final Map<String, Object> clickMap = mExpandKeysAdapter.getEditClickedItem();
        // Relearning passes the current key name and request code 2, so its result reaches
        // handleRelearnedKey.
        switch (item.getItemId()) {

            case 2:
                String keyName = (String) clickMap.get("key_name");
                HelpUtils.startLearnKey(this, deviceId, mDevice.getCreateTime(), keyName, 2);
                return true;

            case 4:
                showRenameDialog();
                return true;

            case 3:
                showDeleteDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed learning changes nothing. A missing key_code extra falls back to
        // KeyCode.UNKNOWN.
        if (resultCode != RESULT_OK) {
            return;
        }

        final String deviceId = mDevice.getId();
        String keyName = IntentHelper.getStringExtra(data, "key_name");
        final int keyId = IntentHelper.getIntExtra(data, "key_code", KeyCode.UNKNOWN);
        if (requestCode == 1) {
            handleLearnedKey(keyName, keyId);
        } else if (requestCode == 2) {
            handleRelearnedKey(deviceId, keyId);
        } else {
            LogUtils.i("do nothing");
        }
    }

    /**
     * Update the key field in the Database.
     *
     * @param deviceId String
     * @param keyId int
     * @param selectFlag String
     * @param keyName String
     * @param expandFlag int
     */
    public final void updateKeyToDb(final String deviceId, final int keyId, String selectFlag, String keyName,
            int expandFlag) {
        ContentValues values = new ContentValues();
        if (keyName != null) {
            values.put("key_name", keyName);
        }
        if (expandFlag != 0) {
            values.put("key_type", expandFlag);
        }
        if (selectFlag != null) {
            values.put("select_status", selectFlag);
        }
        if (KeyCode.isLeanredKey(keyId)) {
            DbOperationUtil.getInstance().update(RemoteControllerDb.getUriOfRemoteKeys(), values,
                    "device_id = ? and device_create_time = ? and key_type = ?",
                    new String[] { deviceId, mDevice.getCreateTime(), String.valueOf(keyId) });
        } else {
            DbOperationUtil.getInstance().update(RemoteControllerDb.getUriOfRemoteKeys(), values,
                    "device_id = ? and device_create_time = ? and key_id = ?",
                    new String[] { deviceId, mDevice.getCreateTime(), String.valueOf(keyId) });
        }
    }

    /**
     * Looks up every row of this device whose key_type equals the code and counts them. When
     * exactly two match, the row with a nonzero key_id gets its key_type set back to that key_id.
     * Finally the row with key_id 0 and this key_type is deleted. For example, rows (key_id 0,
     * type 40) and (key_id 7, type 40) leave only (key_id 7, type 7).
     */
    public final void deleteKeyFromDb(final String deviceId, int keyCode) {
        Cursor cursor = null;
        try {
            cursor = DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteKeys(),
                    new String[] { "key_type", "key_id" },
                    "device_id = ? and device_create_time = ? and key_type = ?",
                    new String[] { deviceId, mDevice.getCreateTime(), String.valueOf(keyCode) });
            int i = 0;
            int keyId = 0;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // The last nonzero key_id seen is kept; a zero key_id never overwrites it.
                    if (cursor.getInt(1) != 0) {
                        keyId = cursor.getInt(1);
                    }
                    i++;
                }
            }
            if (i == 2) {
                ContentValues values = new ContentValues();
                values.put("key_type", keyId);
                DbOperationUtil.getInstance().update(RemoteControllerDb.getUriOfRemoteKeys(), values,
                        "device_id = ? and device_create_time = ? and key_id = ?",
                        new String[] { deviceId, mDevice.getCreateTime(), String.valueOf(keyId) });
            }
        } catch (SQLException exception) {
            LogUtils.e(TAG, "deleteKeyFromDb exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs after the cursor is closed and even when the query threw, so the learned row is
        // removed in either case.
        DbOperationUtil.getInstance().delete(RemoteControllerDb.getUriOfRemoteKeys(),
                "device_id = ? and device_create_time = ? and key_id = ? and key_type = ?",
                new String[] { deviceId, mDevice.getCreateTime(), String.valueOf(0), String.valueOf(keyCode) });
    }

    // if keyName is not null
    // add key name to data list
    // set new key Selected status false
    // update footerview and notify data set changed
    public final void handleLearnedKey(String keyName, int keyCode) {
        if (keyName == null || mExpandKeysAdapter == null) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>(3);
        map.put("key_name", keyName);
        map.put("key_code", keyCode);
        mExpandKeysAdapter.addItem(map);
        mExpandKeysAdapter.setSelected(keyCode, false);
        invalidateFooterView(mExpandEmptyView, mExpandKeysAdapter.isEmptyList());
        mExpandKeysAdapter.notifyDataSetChanged();
    }

    // re-learn key
    // 1. get the original key id for use to update adapter and users' data
    // 2. update the data of users
    // 3. update the adapter data
    // 4. update the DB
    public final void handleRelearnedKey(final String deviceId, int keyId) {
        if (mExpandKeysAdapter == null) {
            return;
        }
        Map<String, Object> clickMap = mExpandKeysAdapter.getEditClickedItem();
        final int originalKeyId = (Integer) clickMap.get("key_code");
        final int count = mExpandKeysAdapter.getCount();
        // reset users' data
        for (int i = 0; i < count; i++) {
            Map<String, Object> map = mExpandKeysAdapter.getItem(i);
            if (map != null && map.get("key_code") instanceof Integer
                    && (Integer) (map.get("key_code")) != null
                    && ((Integer) (map.get("key_code"))).equals(originalKeyId)) {
                map.put("key_code", keyId);
                mExpandKeysAdapter.datas.set(i, map);
            }
        }
        // Must follow the row update and come before the state is read back, otherwise
        // isSelected(keyId) would still report the old key's absence.
        mExpandKeysAdapter.updateSelected(originalKeyId, keyId);
        deleteKeyFromDb(deviceId, originalKeyId);
        String keySelectState = mExpandKeysAdapter.isSelected(keyId) ? "selected" : "all";
        updateKeyToDb(deviceId, keyId, keySelectState, null, 0);
        mExpandKeysAdapter.notifyDataSetChanged();
    }

    // 1.reset the key name in adapter
    // 2.update the DB
    public final void handleRenameKey(final String deviceId, String keyName, final int keyCode) {
        if (keyName == null || mExpandKeysAdapter == null) {
            return;
        }
        final int count = mExpandKeysAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Map<String, Object> map = mExpandKeysAdapter.getItem(i);
            if (map != null && map.get("key_code") instanceof Integer
                    && (Integer) (map.get("key_code")) != null
                    && ((Integer) (map.get("key_code"))).equals(keyCode)) {
                map.put("key_name", keyName);
                mExpandKeysAdapter.datas.set(i, map);
            }
        }

        updateKeyToDb(deviceId, keyCode, null, keyName, 0);
        mExpandKeysAdapter.notifyDataSetChanged();
    }

    // 1.remove this Map from adapter
    // 2.delete record from DB
    public final void handleDeleteKey(final String deviceId, final int keyCode) {
        if (mExpandKeysAdapter == null) {
            return;
        }
        int number = 0;
        for (Map<String, Object> map : mExpandKeysAdapter.datas) {
            if ((Integer) map.get("key_code") != keyCode) {
                number++;
            } else {
                break;
            }
        }
        if (number < mExpandKeysAdapter.getCount()) {
            mExpandKeysAdapter.removeItem(number);
        }

        deleteKeyFromDb(deviceId, keyCode);
        // The checked state is dropped so a deleted key no longer counts toward the eight-key
        // limit.
        mExpandKeysAdapter.deleteSelected(keyCode);
        invalidateFooterView(mExpandEmptyView, mExpandKeysAdapter.isEmptyList());
        mExpandKeysAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        // The toolbar's up arrow closes the screen without setting a result, unlike the back key.
        if (item.getItemId() == android.R.id.home) {
            CommonUtils.activityFinish(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        startLearnKey();
    }
}
