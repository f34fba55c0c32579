package com.huawei.android.remotecontroller.util;

import android.content.Context;

import com.huawei.android.app.HiEventEx;
import com.huawei.android.app.HiViewEx;
import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * RemoteController Reporter Utils
 *
 */
public class ReporterUtils {
    /**
     * base event ID
     */
    private static final int BASE_REPORTER_EVENT_ID = 990630000;

    /**
     * report Msg
     *
     * @param context Context
     * @param reportType report Type
     * @param reportInfo report Info
     */
    public static void reporterMsg(Context context, int reportType, String reportInfo) {
        if (context == null) {
            return;
        }

        try {
            // The event id is the base plus reportType, so reportType 5 sends event 990630005;
            // reportType must stay small enough that the sum does not overflow int.
            HiEventEx event = new HiEventEx(BASE_REPORTER_EVENT_ID + reportType);
            event.putAppInfo(context).putString("eventMsg", reportInfo);
            HiViewEx.report(event);
        } catch (IllegalArgumentException | NoClassDefFoundError e) {
            LogUtils.e("ReporterUtils", "Report fail");
        } catch (Exception e) {
            // Any other failure is logged with the type; reporting never throws to the caller.
            LogUtils.e("ReporterUtils", "report type:" + reportType + "Report fail");
        }
    }

    /**
     * report Json Integer
     *
     * @param context Context
     * @param reportType report Type
     * @param reportTypeJson report Type Json
     * @param reportKeyJson report Key Json
     */
    public static void reporterJsonInteger(Context context, int reportType, int reportTypeJson, int reportKeyJson) {
        if (context == null) {
            return;
        }

        try {
            // Same id scheme as reporterMsg, with two int fields instead of a message.
            HiEventEx event = new HiEventEx(BASE_REPORTER_EVENT_ID + reportType);
            event.putAppInfo(context)
                .putInt("deviceType", reportTypeJson)
                .putInt("deviceKey", reportKeyJson);
            HiViewEx.report(event);
        } catch (IllegalArgumentException | NoClassDefFoundError e) {
            LogUtils.e("ReporterUtils", "Report fail");
        } catch (Exception e) {
            LogUtils.e("ReporterUtils", "report type:" + reportType + "Report fail");
        }
    }

    /**
     * report Json String
     *
     * @param context Context
     * @param reportType report Type
     * @param reportTypeJson report Type Json
     * @param reportKeyJson report Key Json
     */
    public static void reporterJsonString(Context context, int reportType, int reportTypeJson, String reportKeyJson) {
        if (context == null) {
            return;
        }

        try {
            // Same id scheme; the value goes under "deviceValue" and not "deviceKey".
            HiEventEx event = new HiEventEx(BASE_REPORTER_EVENT_ID + reportType);
            event.putAppInfo(context)
                .putInt("deviceType", reportTypeJson)
                .putString("deviceValue", reportKeyJson);
            HiViewEx.report(event);
        } catch (IllegalArgumentException | NoClassDefFoundError e) {
            LogUtils.e("ReporterUtils", "Report fail");
        } catch (Exception e) {
            LogUtils.e("ReporterUtils", "report type:" + reportType + "Report fail");
        }
    }
}
