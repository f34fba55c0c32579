/*
 * Wraps user-related server calls in CtrlTask objects, each keyed by one of the TASKKEY strings,
 * and turns each reply into a ControlResponseBean for the given listener. These calls cover login,
 * profile and avatar updates, push ID binding, and favourite programs and channels. A static
 * cached ChinaUser is shared across them: getUser loads it lazily from UserDao, refreshCachedUser
 * replaces or reloads it, and the login and push-binding tasks overwrite it when they succeed. The
 * update calls parse a JSON array reply holding a code at index 0 and a message at index 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.common.SpKeys;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChinaUser;
import com.hzy.tvmao.model.db.bean.CommentsResult;
import com.hzy.tvmao.model.db.dao.UserDao;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.model.legacy.api.data.FavChannelInfo;
import com.hzy.tvmao.model.legacy.api.data.FavChannelUtil;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.FavChannelData;
import com.seldeno.app.data.FavObjectData;
import com.seldeno.app.data.UserData;
import com.seldeno.app.data.UserLoginData;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 用户资料的相关操作，包括登录和注册，个人喜欢的频道和节目
 * 
 */
public class UserControl extends BaseControl {

	public static String TASKKEY_USERLOGIN = "userlogin";
	public static String TASKKEY_BINDJPUSHID = "bindJPushID";
	public static String TASKKEY_GETUSERBASEINFO = "getUserBaseInfo";
	public static String TASKKEY_GETUSERINFO = "getUserInfo";
	public static String TASKKEY_UPDATEUSERINFO = "updatauserinfo";
	public static String TASKKEY_UPDATEUSERBASEINFO = "updateUserBaseInfo";
	public static String TASKKEY_UPDATEUSERFAVEPG = "updateUserFavEpg";
	public static String TASKKEY_GETUSERFAVPROGRAM = "getUserFavProgram";
	public static String TASKKEY_UPDATEAVATAR = "updateAvatar";
	public static String TASKKEY_GETUSERFAVCHANNEL = "getUserFavChannel";
	

	/**
	 * Process-wide cache of the current user, null until read from UserDao or set by login, push
	 * binding or refreshCachedUser.
	 */
	private static ChinaUser sChinaUser;

	/**
	 * 获取缓存中的用户
	 * 
	 * @return
	 */
	public static ChinaUser getUser() {
		// The database is read only while the cache is empty, so if UserDao returns null the next
		// call queries it again.
		if (sChinaUser == null) {
			sChinaUser = UserDao.getInstance().getUser();
		}

		return sChinaUser;
	}

	/**
	 * 刷新缓存中的用户信息
	 * 
	 * @param user
	 */
	public static void refreshCachedUser(ChinaUser user) {
		// Passing null reloads the user from the database rather than clearing the cache.
		if (user == null) {
			sChinaUser = UserDao.getInstance().getUser();
		} else {
			sChinaUser = user;
		}
	}

	/**
	 * 获取用户资料
	 */
	public void getUserBaseInfo(final String userId, IControlListener listener) {
		new CtrlTask(listener, TASKKEY_GETUSERBASEINFO) {
			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<UserData> result = ObjectDataHelper.getUserDataFromNet(userId);
				ControlResponseBean bean = new ControlResponseBean(result);
				return bean;
			}
		}.exec();
	}


	/**
	 * 更新用户极光推送的识别ID
	 *
	 * @param registrationID
	 * @param listener
	 */
	public void bindJPushID(final String registrationID, IControlListener listener) {
		new CtrlTask(listener, TASKKEY_BINDJPUSHID) {

			@Override
			public ControlResponseBean doInBackground() {
				// Only the second argument carries a value here; name, photo, sex and area are
				// passed as null.
				JSONArray respon = ObjectDataHelper.updateUser(null, registrationID, null, null, null);
				// The task returns null on every path, including success, so no response bean
				// reaches the listener from this call.
				if (null == respon) {
					return null;
				}

				CommentsResult result = null;

				try {
					// The object is created before parsing, so after a JSONException it is
					// non-null but only partly filled.
					result = new CommentsResult();
					result.code = respon.getInt(0);
					result.mes = respon.getString(1);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// On server code 1 the stored user row is re-read and only its registration_id is
				// changed before saving, so the other saved fields are kept; the cache is then
				// replaced with this row.
				if (null != result && result.code == 1) {
					// 保留信息不可丢失
					ChinaUser user = UserDao.getInstance().getUser();
					user.registration_id = registrationID;
					LogUtil.d(user.toString());
					UserDao.getInstance().updateUser(user);
					sChinaUser = user;
				}

				return null;
			}
		}.exec();
	}


	/**
	 * 更新用户资料
	 * 
	 * @param userName
	 * @param sex
	 * @param photo
	 * @param areaId
	 * @param listener
	 */
	public void updateUserInfo(final String userName, final String sex, final String photo, final String areaId,
							   IControlListener listener) {
		new CtrlTask(listener, TASKKEY_UPDATEUSERINFO) {
			@Override
			public ControlResponseBean doInBackground() {

				JSONArray respon = ObjectDataHelper.updateUser(userName, null, photo, sex, areaId);
				if (null == respon) {
					return null;
				}

				CommentsResult result = null;
				ControlResponseBean bean = null;

				try {
					result = new CommentsResult();
					result.code = respon.getInt(0);
					result.mes = respon.getString(1);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// The bean code is 1 whenever result exists; the server's own code and message
				// travel inside the CommentsResult, so callers must check those.
				if (null != result) {
					bean = new ControlResponseBean(1, "", result);
				} else {
					bean = new ControlResponseBean(0, "", "update wrong");
				}

				return bean;
			}
		}.exec();
	}

	/**
	 * 使用UDID登录
	 */
	public void UserLogin(final String udid, IControlListener listener) {

		// If getTask finds a task under the login key, this call returns without starting another
		// and its listener is not notified.
		if (getTask(TASKKEY_USERLOGIN) != null) {
			return;
		}

		new CtrlTask(listener, TASKKEY_USERLOGIN) {
			@Override
			public ControlResponseBean doInBackground() {
				ServletResult result = ObjectDataHelper.loginkookong(udid);
				ControlResponseBean bean = null;
				ChinaUser user = null;
				// Success needs both an OK result and non-null data; either failure yields code 0
				// with message "wrong".
				if ((result != null) && result.isOk()) {
					if (result.data != null) {
						UserLoginData loginData = (UserLoginData) result.data;

						user = new ChinaUser();
						user.id = loginData.id;
						user.name = loginData.name;
						user.photo = loginData.thumbSrc;
						user.sex = loginData.sex;
						// The cookie is taken from the ServletResult itself, not from the login
						// payload.
						user.cookie = result.cookie;

						bean = new ControlResponseBean(1, "", user);

						// The creation time is stored under KEY_USER_CREATETIME only when the
						// server sent one; otherwise any earlier value stays.
						if (loginData.ctime != null) {
							DataStoreUtil.i().putFloat(SpKeys.KEY_USER_CREATETIME, loginData.ctime.getTime());
						}
						// Login only sets the in-memory cache; nothing here writes the new user to
						// UserDao.
						sChinaUser = user;
					} else {
						bean = new ControlResponseBean(0, "", "wrong");
					}
				} else {
					bean = new ControlResponseBean(0, "", "wrong");
				}
				return bean;

			}
		}.exec();
	}


	public void updateUserBaseInfo(final String userName, final String sex, final String photo,
			IControlListener listener) {
		new CtrlTask(listener, TASKKEY_UPDATEUSERBASEINFO) {
			@Override
			public ControlResponseBean doInBackground() {

				// Same request as updateUserInfo minus the area; here the server's code and
				// message are passed straight into the bean.
				JSONArray respon = ObjectDataHelper.updateUser(userName, null, photo, sex, null);
				if (null == respon) {
					return null;
				}

				int code = 0;
				String mes = null;

				try {
					code = respon.getInt(0);
					mes = respon.getString(1);

				} catch (JSONException e) {
					e.printStackTrace();
					// A malformed reply gives null, whereas updateUserInfo still returns a bean.
					return null;
				}

				ControlResponseBean bean = new ControlResponseBean(code, mes, null);
				return bean;
			}
		}.exec();
	}

	public void updateAvatar(final String path, IControlListener listener) {
		new CtrlTask(listener, TASKKEY_UPDATEAVATAR) {
			@Override
			public ControlResponseBean doInBackground() {
				// The avatar path goes unchanged to updateUserAvatar and the whole ServletResult
				// is wrapped as is.
				ServletResult result = ObjectDataHelper.updateUserAvatar(path);
				ControlResponseBean bean = new ControlResponseBean(result);
				return bean;
			}
		}.exec();
	}

	/**
	 * 喜欢节目或取消喜欢的节目
	 * 
	 * @param typeId
	 * @param resourceId
	 * @param countryId
	 * @param isAdded
	 * @param listener
	 */
	public void updateUserFavEpg(final short typeId, final String resourceId, final String countryId,
			final boolean isAdded, final String isHD, IControlListener listener) {
		new CtrlTask(listener, TASKKEY_UPDATEUSERFAVEPG) {
			@Override
			public ControlResponseBean doInBackground() {
				ControlResponseBean res = null;
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("typeId", String.valueOf(typeId));
				params.put("resourceId", resourceId);
				// Only for typeId 32, the same value getUserFavChannel sends, are countryId and
				// isHd added to the request.
				if (32 == typeId) {
					params.put("countryId", countryId);
					params.put("isHd", isHD);
				}

				ServletResult data = ObjectDataHelper.favObject(params, isAdded);

				// Only a successful reply keeps the server message; a failed one keeps the code
				// but blanks the message.
				if ((data != null) && data.isOk()) {
					res = new ControlResponseBean(data.respCode, data.respMsg, null);
				} else {
					// This branch also runs when data is null, and in that case it reports
					// code 0.
					res = new ControlResponseBean(data != null ? data.respCode : 0, "", null);
				}

				return res;
			}
		}.exec();
	}

	public void getUserFavProgram(final String userId, final int start, final int size, IControlListener listener) {
		new CtrlTask(listener, TASKKEY_GETUSERFAVPROGRAM) {
			@Override
			public ControlResponseBean doInBackground() {

				// One page of favourites is fetched with start and size passed unchanged and the
				// fixed string "0" as second argument.
				ServletResult<FavObjectData> result = ObjectDataHelper.getFavObjFromNet(userId, "0", start, size);
				ControlResponseBean bean = new ControlResponseBean(result);
				return bean;
			}
		}.exec();
	}

	public void getUserFavChannel(final String userId, final int start, final int size, IControlListener listener) {
		new CtrlTask(listener, TASKKEY_GETUSERFAVCHANNEL) {
			@Override
			public ControlResponseBean doInBackground() {
				ControlResponseBean bean = null;

				// 获取能匹配上的频道
				ServletResult result = ObjectDataHelper.getFavChannFromNet(userId, String.valueOf(32), start, size);
				// An OK reply is filtered into a new FavChannelInfo; an error reply keeps code and
				// message with no data; if neither isOk nor isError holds, bean stays null.
				if (result.isOk()) {
					FavChannelInfo info = new FavChannelInfo();
					// The reply data is cast to FavChannelData, so the response for this query
					// must carry that type.
					FavChannelUtil.filterChannel(info, (FavChannelData) result.data);
					bean = new ControlResponseBean(result.respCode, result.respMsg, info);
				} else if (result.isError()) {
					bean = new ControlResponseBean(result.respCode, result.respMsg, null);
				}

				return bean;
			}
		}.exec();
	}
}
