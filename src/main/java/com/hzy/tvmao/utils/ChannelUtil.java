/*
 * Finds which distribution channel the app was built for: getChannelString reads a fixed meta-data
 * entry from the app's own manifest, and getChannel matches it case-sensitively against the
 * Channel names, giving null when the entry is missing or matches no name.
 */
package com.hzy.tvmao.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.seldeno.sdk.KKSDK;

public class ChannelUtil {



    public static String getChannelString() {

        {
            try {
                ApplicationInfo appInfo = KKSDK.getContext().getPackageManager().getApplicationInfo(KKSDK.getContext().getPackageName(), PackageManager.GET_META_DATA);
                // Missing meta-data or a missing key both give null.
                return  appInfo.metaData == null ? null : appInfo.metaData.getString("UMENG_CHANNEL");

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static Channel getChannel() {
        String channelName = getChannelString();
        Channel[] channels = Channel.values();
        for(int i=0; i<channels.length; i++) {
            if(channels[i].name().equals(channelName)) {
                return channels[i];
            }
        }
        return null;
    }

    public void forceUpdate() {

    }

    public void updateWifiOnly() {

    }


    public enum Channel {

        baidu ,
        seldeno,
        qihu360;

        public boolean isInThisChannel() {
            // Re-reads the manifest on each call; a null channel never equals this, so the result
            // is then false.
            Channel channel = ChannelUtil.getChannel();
            return this.equals(channel);
        }
    }
}
