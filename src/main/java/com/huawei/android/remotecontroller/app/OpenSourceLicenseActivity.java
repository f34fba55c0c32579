/*
 * Displays the bundled open-source license HTML in a text view with clickable links.
 * getStringFromOpenSourceHtml reads the asset as UTF-8 into one string, onCreate renders it with
 * Html.fromHtml, and the up button finishes the screen.
 */
package com.huawei.android.remotecontroller.app;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.HwToolbar;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * About open source software.
 */
public class OpenSourceLicenseActivity extends BaseActivity {
    private static final String TAG = "OpenSourceLicenseActivity";

    /**
     * Path relative to the app's assets folder; File.separatorChar is '/' on Android, which
     * matches asset path syntax.
     */
    public static final String OPEN_SOURCE_LICENSE = "html" + File.separatorChar + "open_source_license.html";

    /**
     * Returns "" for a null context or any read failure; the result is assigned only after the
     * loop, so a failure partway discards any partially read text.
     */
    public static String getStringFromOpenSourceHtml(Context context) {
        if (context == null) {
            return "";
        }
        final int capacity = 4096;
        String htmlResultStr = "";
        StringBuilder contentBuilder = new StringBuilder(capacity);
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String line;
        try {
            is = context.getAssets().open(OPEN_SOURCE_LICENSE);
            isr = new InputStreamReader(is, "utf-8");
            br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                // readLine drops line endings, so the platform separator is appended after every
                // line, the last included.
                contentBuilder.append(line).append(System.lineSeparator());
            }
            htmlResultStr = contentBuilder.toString();
        } catch (FileNotFoundException | UnsupportedEncodingException e) {
            LogUtils.e(TAG, "getStringFromOpenSourceHtml fail");
        } catch (IOException e) {
            LogUtils.e(TAG, "getStringFromOpenSourceHtml io fail");
        } finally {
            // Closed from the outermost wrapper inward, each through close, so one failure is
            // logged without skipping the rest.
            close(br);
            close(isr);
            close(is);
        }
        return htmlResultStr;
    }

    /**
     * Closes quietly: null is ignored and an IOException is logged instead of thrown.
     */
    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "close failed");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_license);

        HwToolbar toolbar = (HwToolbar) findViewById(R.id.hwtoolbar);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(false, this);

        TextView webTextView = (TextView) findViewById(R.id.web_text);
        // The string is built synchronously on the UI thread before being parsed as HTML.
        webTextView.setText(Html.fromHtml(getStringFromOpenSourceHtml(OpenSourceLicenseActivity.this)));
        webTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        // The up arrow finishes through CommonUtils.activityFinish; other items fall through to
        // the base class.
        if (item.getItemId() == android.R.id.home) {
            CommonUtils.activityFinish(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
