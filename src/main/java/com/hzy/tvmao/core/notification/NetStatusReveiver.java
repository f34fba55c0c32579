/*
 * Keeps a static listener list and the last seen connection flag and network type. On each
 * broadcast it asks NetStatusUtil for the current pair and notifies every listener only when
 * either value differs from the stored one. These are static fields, so all receiver instances
 * share them.
 */
package com.hzy.tvmao.core.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.NetStatusUtil;

import java.util.ArrayList;

/**
 * 监听网络(包含wifi)变化广播
 */
public class NetStatusReveiver extends BroadcastReceiver {

    private static ArrayList<NetStatusListener>  mListenerList = new ArrayList<NetStatusListener>();
    private static boolean isAvaliable = false;
    private static  NetStatusUtil.NetWorkType       mFormerNetWorkType;

    /**
     * contains compares with equals, so a listener already in the list is not added again and is
     * notified once per change.
     */
    public static void registerNetworkStatusListener(NetStatusListener listener) {
        if (!NetStatusReveiver.mListenerList.contains(listener)){
            NetStatusReveiver.mListenerList.add(listener);
        }
    }

    public static void unregisterNetworkStatusListener(NetStatusListener listener){
        NetStatusReveiver.mListenerList.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isAvaliableNew = NetStatusUtil.isConnected();
        NetStatusUtil.NetWorkType netWorkTypeNew = NetStatusUtil.getConnectType();
        LogUtil.i("Old:"+isAvaliable+"<------->New:"+isAvaliableNew);
        // Example: the stored pair starts as false and null, so the first broadcast that reports a
        // connection notifies all listeners.
        if(isAvaliable != isAvaliableNew||mFormerNetWorkType != netWorkTypeNew) {
            isAvaliable = isAvaliableNew;
            mFormerNetWorkType = netWorkTypeNew;
            for (NetStatusListener listener : NetStatusReveiver.mListenerList) {
                listener.onNetStatusChanged(isAvaliable,NetStatusUtil.getConnectType());
            }
        }
    }

    public interface NetStatusListener {
        public void onNetStatusChanged(boolean isConnected,NetStatusUtil.NetWorkType netWorkType);

    }



}
