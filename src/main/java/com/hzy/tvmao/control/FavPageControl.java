/*
 * Loads one page of the current user's TV-wall favourites in a background CtrlTask and passes the
 * ControlResponseBean to the given listener.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.seldeno.app.data.TvWallFavList;

public class FavPageControl extends BaseControl {
	public static String GETFAVCHANNEL_TVWALL = "getFavChannel_TVWall";

	public void getFavourates(final int start, final int pageSize,
			final int devType, IControlListener listener) {
		// The request is dropped while a task under this key is registered. In that case this
		// listener receives nothing from the call.
		if (getTask(GETFAVCHANNEL_TVWALL) != null){
			return;
		}
		
		new CtrlTask(listener,GETFAVCHANNEL_TVWALL){
			@Override
			public ControlResponseBean doInBackground() {
				// The user id is sent as a string.
				ServletResult<TvWallFavList> result = ObjectDataHelper.getTVWallFavlist(UserControl.getUser().id+"", devType, start, pageSize);
				return new ControlResponseBean(result);
			}
		}.exec();
	}
}
