/*
 * Routes int message IDs to listeners. Each ID maps in a SparseArray to a list of weak references
 * to INotify objects, so a listener that is otherwise unreachable can be collected; its entry is
 * then pruned the next time that list is walked. register adds a listener and by default drops
 * others of the same simple class name. notify calls onNotifyInner on each live listener in list
 * order. The shared instance comes from i().
 */
package com.hzy.tvmao.core.notification;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 消息管理类，MC=MessageCenter
 *
 */
public class TmMessageCenter {

    /** 消息集合 */
    private SparseArray<List<WeakReference<INotify>>> mNotificationMap;

    /** 单例 */
    private static TmMessageCenter sInstance = null;

    /**
     * 获取单例
     * @return
     */
    public static TmMessageCenter i() {
        // The instance is created on the first call, and later calls return it, so all callers of
        // i() share one map.
        if (sInstance == null) {
            sInstance = new TmMessageCenter();
        }
        return sInstance;
    }

    public TmMessageCenter() {
        mNotificationMap = new SparseArray<List<WeakReference<INotify>>>();
    }

    public void cleanUpOnExit() {
        List<WeakReference<INotify>> list;
        for(int i = 0; i < mNotificationMap.size(); i++) {
            list=mNotificationMap.get(i);
            if(list!=null){
                list.clear();
            }
        }
        // Clearing the map drops every ID, so notify returns at once for any ID until listeners
        // register again.
        mNotificationMap.clear();
    }


    /**
     * 为一条消息指定监听者，默认是移除监听者所在的类
     *
     * @param receiver 消息监听者
     * @param messageID 消息ID
     */
    public void register(INotify receiver, int messageID) {
        register(receiver, messageID, true);
    }

    /**
     * 为一条消息指定监听者，不会移除任监听者所在的类
     *
     * @param receiver
     * @param messageID
     */
    public void registerAllInstance(INotify receiver, int messageID) {
        register(receiver, messageID, false);
    }

    /**
     * 为一条消息指定监听者
     *
     * @param receiver 消息监听者
     * @param messageID 消息ID
     */
    public void register(INotify receiver, int messageID,boolean clearSameClass) {
        List<WeakReference<INotify>> list = mNotificationMap.get(messageID);
        if (list == null) {
            list = new ArrayList<WeakReference<INotify>>();
            mNotificationMap.put(messageID, list);
        }
        INotify r=null;
        // Each pass also removes entries whose referent has been collected.
        for(Iterator<WeakReference<INotify>> ite=list.iterator();ite.hasNext();){
            WeakReference<INotify> wr=ite.next();
            if(wr!=null){
                r=wr.get();
                if(r==null){
                    ite.remove();
                    continue;
                }
                if(clearSameClass){
                    // Classes are compared by simple name. Example: registering a second instance
                    // of a class for the same ID removes the first, and re-registering the same
                    // object removes it and adds it again at the end. With clearSameClass false,
                    // both stay.
                    if(receiver.getClass().getSimpleName().equals(r.getClass().getSimpleName())){
                        ite.remove();
                    }
                }
            }
        }
        // The new listener is appended last, so it is notified after every listener still in the
        // list.
        list.add(new WeakReference<INotify>(receiver));
    }

    /**
     * 移除一条消息中与receiver同类的监听者
     *
     * @param receiver
     * @param messageID
     */
    public void unregister(INotify receiver, int messageID) {
        List<WeakReference<INotify>> list = mNotificationMap.get(messageID);
        if (list == null) {
            return;
        }

        WeakReference<INotify> weakRef = null;
        INotify item = null;
        for(Iterator<WeakReference<INotify>> ite=list.iterator();ite.hasNext();){
            weakRef=ite.next();
            if(weakRef!=null){
                item=weakRef.get();
                if(item==null){
                    ite.remove();
                    continue;
                }
                // Every listener with receiver's simple class name is removed for this ID, not
                // only receiver itself; an emptied list stays in the map.
                if(item.getClass().getSimpleName().equals(receiver.getClass().getSimpleName())){
                    ite.remove();
                }
            }
        }
    }

    /**
     * 发布消息
     *
     * @param messageID 消息ID
     */
    public void notify(int messageID) {
        MCMessage msg = new MCMessage(messageID);
        notify(msg);
    }

    /**
     * 发布消息
     *
     * @param msg
     */
    public void notify(MCMessage msg) {
        List<WeakReference<INotify>> list = mNotificationMap.get(msg.notificationID);
        if (list == null) {
            return;
        }
        WeakReference<INotify> weakRef = null;
        INotify item = null;
        for(Iterator<WeakReference<INotify>> ite=list.iterator();ite.hasNext();){
            weakRef=ite.next();
            if(weakRef!=null){
                item=weakRef.get();
                if(item==null){
                    ite.remove();
                    continue;
                }
                // A listener that throws has its exception printed and is skipped, so the
                // remaining listeners still get the message.
                try {
                    item.onNotifyInner(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /** 消息监听者需要实现的接口 */
    public interface INotify {
          /**
           * Called on the thread that calls notify, with the same message object passed to every
           * listener.
           */
          void onNotifyInner(MCMessage message);
    }


    /**
     * 消息类
     *
     */
    public static class MCMessage {
        /**
         * 消息ID。消息ID需要自定义，为了防止冲突而引起意外的结果，所有消息ID需要在{@link TmMessageKey}中统一定义，
         * 用法：TmMessageKey.N_xxxx
         */
        public int notificationID;
        /** 可扩展参数 */
        public Object extObj;
        /**
         * @param messageID 消息ID
         * @param extObj 可扩展参数
         */
        public MCMessage(int messageID, Object extObj) {
            this.notificationID = messageID;
            this.extObj = extObj;
        }
        /**
         * @param messageID 消息ID
         * */
        public MCMessage(int messageID) {
            // extObj stays null here, so listeners that read it must handle null.
            this(messageID, null);
        }
    }
}
