/*
 * Hands out int message IDs for TmMessageCenter from a static counter. Each constant takes the
 * counter's current value, then the counter is bumped, in the order the fields appear, so the keys
 * run 0 through 25 and no two are equal. The values are set at class initialization, not compile
 * time, so they can't serve as switch case labels.
 */
package com.hzy.tvmao.core.notification;

/**
 * 定义所需要使用的消息ID
 */
public class TmMessageKey {

    /** ID起始值 */
    private static int mMessageBase;

    /** 生成一个唯一ID */
    private static int generateMessageID() {
        // Post-increment returns the value before adding one, so the first call yields 0,
        // mMessageBase's default.
        return mMessageBase++;
    }

    /** 创建、修改评论，列表刷新通知 */
    public static final int N_REVIEWADDED = generateMessageID();
    /** 设备数量发生变化通知 */
    public static final int N_DEVICES_CHANGE = generateMessageID();
    /** 刷新电视墙 */
    public static final int N_REFRESH_TVWALL = generateMessageID();
    /**自带红外机型列表页面结束通知*/
    public static final int N_DEND_IR = generateMessageID();
    /**自带红外和WIFI设备遥控绑定通知(摇一摇等遥控，绑定后就可以控制了)*/
    public static final int N_BIND_IR_OR_WIFI_DEVICE = generateMessageID();
    /**自带红外和WIFI设备遥控重新连接通知 (摇一摇等遥控，重新连接WIFI设备)*/
    public static final int N_RECONNECT_WIFI_DEVICE = generateMessageID();
    /**赞操作时，通知投票页面刷新数据*/
    public static final int N_REFRESH_VOTE = generateMessageID();


    /**
     * Gets 7, since the seven keys above took 0 to 6. Adding or moving a key above it shifts this
     * number and every later one.
     */
    public static final int N_SHOW_RIGHT_CHANNELNUMBER = generateMessageID();
    /**miniComments回复通知鼠标跳到最后一条消息*/
    public static final int N_CONMENTS_REPLY = generateMessageID();

    /** 登录成功，刷新个人信息 */
    public static final int N_REFRESH_USER = generateMessageID();
    /**miniComments投票成功显示评论数目*/
    public static final int N_COMMENTS_NUMBER_SHOW_FROM_VOTE = generateMessageID();

    /** 修改频道 */
    public static final int N_CHANNELEDIT_EDIT = generateMessageID();
    /** 增加频道 */
    public static final int N_CHANNELEDIT_ADD = generateMessageID();
    /** 设置机顶盒系统时间 */
    public static final int N_STB_SET_TIME = generateMessageID();

    /**
     * Gets 14, and N_PROGRAM_UPDATE_REFRESH below gets 15.
     */
    public static final int N_ALARM_UPDATE_REFRESH = generateMessageID();
    public static final int N_PROGRAM_UPDATE_REFRESH = generateMessageID();
    /** 刷新频道 */
    public static final int N_CHANNEL_UPDATE_REFRESH = generateMessageID();

    /**截图成功*/
    public static final int N_CROPSUCCESS = generateMessageID();

    public static final int N_FINISH = generateMessageID();


    /**关闭机顶盒*/
    public static final int N_KEYEVENT = generateMessageID();
    /**发送键值中*/
    public static final int N_SENDING_IR = generateMessageID();

    /** 退出应用 */
    public static final int N_EXTING_APP = generateMessageID();

    /**
     * Gets 22; the three keys below end the sequence at 25 and leave mMessageBase at 26.
     */
    public static final int N_SETUP_TESTKEY = generateMessageID();


    /** 设置问题项改变 */
    public static final int N_VIBRATOR_CHANGE = generateMessageID();

    /**刷新遥控器设备号列表数据*/
    public static final int N_REFRESH_REMOTEKEY = generateMessageID();

    /**刷新详细遥控器页面云码 具体指某一个云码无法发送*/
    public static final int N_REFRESH_REMOTEIRDATA = generateMessageID();


}
