package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.android.remotecontroller.card.CardSelectRemoteActivity;
import com.huawei.ohos.remotecontroller.service.RemoteControllerRefreshService;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The card host lets the user pick the remote a card shows. */
@RunWith(RobolectricTestRunner.class)
public class CardSelectRemoteTest {
    private static final long FORM_ID = 424242L;

    @Test
    public void pickAnotherRemoteRefreshesTheCardAndReturnsIt() throws Exception {
        Host.start();
        Host.startHomeWithConsent();
        long tag = System.nanoTime();
        String tvName = "Card TV " + tag;
        String acName = "Card AC " + tag;
        String tv = Host.saveRemote(0, "1", tvName);
        String ac = Host.saveRemote(4, "2", acName);
        Host.bindRefreshService();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardSelectRemoteActivity.class)
            .putExtra("ohos.extra.param.key.form_identity", FORM_ID)
            .putExtra("key_device_id", tv);
        CardSelectRemoteActivity card = Robolectric.buildActivity(CardSelectRemoteActivity.class, intent).setup().get();
        Host.idle();
        ListView list = card.findViewById(R.id.remote_list);
        assertTrue("the card's remote is ticked", row(list, tvName).<RadioButton>findViewById(R.id.radio_button).isChecked());

        int position = position(list, acName);
        list.performItemClick(row(list, acName), position, position);
        Host.idle();
        card.onBackPressed();

        List<String> calls = RemoteControllerRefreshService.CALLS;
        assertEquals(calls.toString(), 1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("refreshCard " + FORM_ID + " {"));
        JSONObject sent = new JSONObject(calls.get(0).substring(("refreshCard " + FORM_ID + " ").length()));
        assertEquals(ac, sent.getString("deviceId"));
        assertEquals(acName, sent.getString("name"));
        assertEquals("4", sent.getString("deviceType"));

        ShadowActivity shadow = shadowOf(card);
        assertTrue(card.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(FORM_ID, result.getLongExtra("ohos.extra.param.key.form_identity", -1));
        assertEquals(ac, result.getStringExtra("key_device_id"));
        assertEquals(4, result.getIntExtra("key_device_type", -1));
        assertEquals(acName, result.getStringExtra("key_device_name"));
        JSONObject single = new JSONObject(result.getStringExtra("single_device_data"));
        assertEquals(ac, single.getString("deviceId"));
        assertEquals(acName, single.getString("name"));
    }

    @Test
    public void aCardWhoseRemoteWasDeletedReturnsNoRemote() throws Exception {
        Host.start();
        Host.startHomeWithConsent();
        String tvName = "Card TV " + System.nanoTime();
        Host.saveRemote(0, "1", tvName);
        Host.bindRefreshService();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardSelectRemoteActivity.class)
            .putExtra("ohos.extra.param.key.form_identity", FORM_ID)
            .putExtra("key_device_id", "deleted");
        CardSelectRemoteActivity card = Robolectric.buildActivity(CardSelectRemoteActivity.class, intent).setup().get();
        Host.idle();
        ListView list = card.findViewById(R.id.remote_list);
        assertFalse(row(list, tvName).<RadioButton>findViewById(R.id.radio_button).isChecked());
        card.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertFalse(shadowOf(card).getResultIntent().hasExtra("key_device_id"));
    }

    private static int position(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = adapter.getView(i, null, list).findViewById(R.id.remote_name);
            if (name.contentEquals(text.getText())) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static android.view.View row(ListView list, String name) {
        return list.getAdapter().getView(position(list, name), null, list);
    }
}
