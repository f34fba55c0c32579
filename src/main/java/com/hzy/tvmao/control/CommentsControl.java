/*
 * Comment features: fetching comment lists, replies, details, recent watch data and counts,
 * posting comments, replies and agrees, renaming the user, and polling counts on a timer. Each
 * public method wraps one ObjectDataHelper call in a CtrlTask keyed by one of the TASKKEY
 * constants. The listener receives a ControlResponseBean with OK_CODE and an empty message, or
 * null. Fetches forward result.data, while posts parse a two-element JSONArray into a
 * CommentsResult with code and mes. Polling uses a static Timer shared by every instance, so a
 * start from any instance replaces the previous schedule, and stopCommentsFresh ends it.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.CommentsResult;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

public class CommentsControl extends BaseControl {

    /**
     * Task keys passed to CtrlTask, which the listener uses to tell which request a response
     * belongs to. TASKKEY_REFRESHCOMMENTSCOUNT marks the timer-driven count refresh and is
     * separate from the one-shot refresh key.
     */
    public static String TASKKEY_GETCOMMENTSDATA = "getCommentsData";
    public static String TASKKEY_GETCOMMENTSDETAILDATA = "getCommentsDetailData";
    public static String TASKKEY_POSTCOMMENTSDATA = "postCommentsData";
    public static String TASKKEY_REPLYONECOMMENTSDATA = "replyOneCommentsData";
    public static String TASKKEY_GETCOMMENTSREPLYDATA = "getCommentsReplyData";
    public static String TASKKEY_GETRECENTDATA = "getRecentData";
    public static String TASKKEY_REFRESHCOMMENTSANDWATCHATA = "refreshCommentsAndWatch";
    public static String TASKKEY_POSTAGREE = "postAgree";
    public static String TASKKEY_CHANGENICKNAME = "changeNickName";
    public static String TASKKEY_REFRESHCOMMENTSCOUNT = "refreshCommentsCount";

    /**
     * 获取评论列表
     *
     * @param type       类型
     * @param resourceId 资源id
     * @param pageIndex  起始位置
     */
    public void getCommentsDataList(final short type, final String resourceId,
                                    final int pageIndex, final int pageSize,
                                    final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETCOMMENTSDATA) {

            @Override
            public ControlResponseBean doInBackground() {
                try {
                    // Pages are chosen by pageIndex and pageSize exactly as given; nothing here
                    // checks their range.
                    ServletResult result = ObjectDataHelper.getCommentListDataFromNet(type, resourceId, pageIndex, pageSize);
                    try {
                        // The response is built only after a fixed 500 ms pause; an interruption
                        // is printed and the method carries on as if the pause had ended.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A null result maps to a null response; otherwise only result.data is
                    // forwarded, under OK_CODE and an empty message.
                    if (result != null) {
                        return new ControlResponseBean(ServletResult.OK_CODE, "", result.data);
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    // Any exception from the request also becomes a null response, so the listener
                    // cannot tell a failure from a missing result by the response alone.
                    return null;
                }
            }
        }.exec();
    }

    /**
     * 获取评论回复列表
     *
     * @param type          类型
     * @param replyThreadId 资源id
     * @param pageIndex     起始位置
     */
    public void getCommentsReplyData(final short type, final String replyThreadId,
                                     final int pageIndex, final int pageSize,
                                     final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETCOMMENTSREPLYDATA) {

            @Override
            public ControlResponseBean doInBackground() {
                try {
                    // Same flow as getCommentsDataList, but keyed by replyThreadId and reported
                    // under TASKKEY_GETCOMMENTSREPLYDATA.
                    ServletResult result = ObjectDataHelper.getReplyListDataFromNet(type, replyThreadId, pageIndex, pageSize);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        return new ControlResponseBean(ServletResult.OK_CODE, "", result.data);
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }.exec();
    }

    /**
     * 获取评论详情
     *
     * @param commentId 评论id
     */
    public void getCommetsDetailDataList(final int commentId, final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETCOMMENTSDETAILDATA) {

            @Override
            public ControlResponseBean doInBackground() {
                try {
                    // A single comment is fetched by its numeric id; the pause, null handling and
                    // exception handling match the list fetches.
                    ServletResult result = ObjectDataHelper.getCommentDataFromNet(commentId);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        return new ControlResponseBean(ServletResult.OK_CODE, "", result.data);
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }.exec();
    }


    public void getRecentData(final short objType,final String objId,final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETRECENTDATA) {

            @Override
            public ControlResponseBean doInBackground() {
                try {
                    // Recent watch data for one object, identified by objType and objId, with the
                    // same pause and null handling as the other fetches.
                    ServletResult result = ObjectDataHelper.getRecentWatchData(objType,objId);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        return new ControlResponseBean(ServletResult.OK_CODE, "", result.data);
                    } else {
                        return null;
                    }

                } catch (Exception e) {
                    return null;
                }
            }
        }.exec();
    }

    public void refreshCommetsAndWatchCount(final short objType,final String objId,final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_REFRESHCOMMENTSANDWATCHATA) {

            @Override
            public ControlResponseBean doInBackground() {
                try {
                    // The same request the polling timer sends, made once and reported under
                    // TASKKEY_REFRESHCOMMENTSANDWATCHATA instead of TASKKEY_REFRESHCOMMENTSCOUNT.
                    ServletResult result = ObjectDataHelper.getNumberWatchCommetData(objType,objId);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        return new ControlResponseBean(ServletResult.OK_CODE, "", result.data);
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }.exec();
    }


    /**
     * 发评论功能
     */
    public void sendCommetsData(final short type, final String resourceId, final String content,
                                final String refType, final String refId, final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_POSTCOMMENTSDATA) {

            @Override
            public ControlResponseBean doInBackground() {
                try {
                    // A null array gives a null response here rather than a CommentsResult.
                    JSONArray arr = ObjectDataHelper.postCommentToService(type, resourceId, content, refType, refId);
                    if (arr != null) {
                        CommentsResult result = null;
                        try {
                            // result is assigned before parsing, so if element 0 or 1 is missing
                            // or has the wrong type, the JSONException is printed. The response
                            // still carries a CommentsResult with whichever fields were set, under
                            // OK_CODE.
                            result = new CommentsResult();
                            result.code = arr.getInt(0);
                            result.mes = arr.getString(1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return new ControlResponseBean(ServletResult.OK_CODE, "", result);
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }.exec();
    }

    /**
     * 回复评论功能
     */
    public void replyCommetsData(final short type, final String resourceId, final String content,
                                 final String commentReplyId, final String replyThreadId, final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_REPLYONECOMMENTSDATA) {

            @Override
            public ControlResponseBean doInBackground() {
                try {
                    // A null arr reaches arr.getInt and throws NullPointerException; that is not a
                    // JSONException, so the outer catch turns it into a null response.
                    JSONArray arr = ObjectDataHelper.postCommentReplayToService(type, resourceId, content, commentReplyId, replyThreadId);
                    CommentsResult result = null;
                    try {
                        result = new CommentsResult();
                        result.code = arr.getInt(0);
                        result.mes = arr.getString(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ControlResponseBean(ServletResult.OK_CODE, "", result);
                } catch (Exception e) {
                    return null;
                }
            }
        }.exec();
    }


    public void postAgree(final String commentsId, final IControlListener listener) {

        new CtrlTask(listener, TASKKEY_POSTAGREE) {

            @Override
            public ControlResponseBean doInBackground() {
                // The type argument is fixed at 45 for every agree, so only commentsId varies; the
                // reply is parsed into a CommentsResult the same way as a posted comment.
                JSONArray arr = ObjectDataHelper.agreeObject((short) 45, commentsId);
                CommentsResult result = null;
                try {
                    result = new CommentsResult();
                    result.code = arr.getInt(0);
                    result.mes = arr.getString(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ControlResponseBean(ServletResult.OK_CODE, "", result);

            }
        }.exec();
    }


    public void changeNickname(final String username, final IControlListener listener) {

        new CtrlTask(listener, TASKKEY_CHANGENICKNAME) {

            @Override
            public ControlResponseBean doInBackground() {
                // Only the nickname is sent; the other four updateUser arguments are null.
                JSONArray arr = ObjectDataHelper.updateUser(username, null, null,null, null);
                CommentsResult result = null;
                try {
                    result = new CommentsResult();
                    result.code = arr.getInt(0);
                    result.mes = arr.getString(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ControlResponseBean(ServletResult.OK_CODE, "", result);

            }
        }.exec();
    }

    /**
     * 评论轮询
     */
    private static Timer mCommentsCount;

    /**
     * 开始刷新评论
     */
    public void startFreshCommentsCount(final short typeId,final String resourceId, final IControlListener iUserModelListener) {
        // A cancelled Timer cannot schedule again, so any earlier timer is cancelled and a fresh
        // one is created; a second start therefore replaces the first polling instead of adding to
        // it.
        if (mCommentsCount != null) {
            mCommentsCount.cancel();
        }
        mCommentsCount = new Timer();

        TimerTask mBlacklistTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick starts a new CtrlTask with the same listener and key, so the listener
                // gets one response per tick.
                new CtrlTask(iUserModelListener, TASKKEY_REFRESHCOMMENTSCOUNT) {
                    @Override
                    public ControlResponseBean doInBackground() {
                        // Unlike the one-shot refresh, there is no 500 ms pause before the
                        // response is built.
                        ServletResult result = ObjectDataHelper.getNumberWatchCommetData(typeId,resourceId);
                        // A null result is passed on as a null response, the same as in the
                        // one-shot fetches.
                        if (result == null) {
                            return null;
                        }
                        return new ControlResponseBean(ServletResult.OK_CODE, "", result.data);
                    }
                }.exec();

            }
        };

        // The first run is immediate (delay 0), then it repeats every 15000 ms until cancelled,
        // for example at 0 s, 15 s and 30 s.
        mCommentsCount.schedule(mBlacklistTask, 0, 15000);
    }

    /**
     * 停止评论刷新
     */
    public static void stopCommentsFresh() {
        // The field keeps the cancelled timer; cancelling it again on a later start or stop has no
        // effect, and startFreshCommentsCount builds a new one.
        if (mCommentsCount != null) {
            mCommentsCount.cancel();
        }
    }
}
