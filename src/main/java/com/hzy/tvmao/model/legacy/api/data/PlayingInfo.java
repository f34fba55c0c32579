package com.hzy.tvmao.model.legacy.api.data;

import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.seldeno.app.data.ProgramData;

/**
 * A channel of the lineup with the programme now playing on it.
 */
public class PlayingInfo {
	private ChannelInfo channelInfo;
	private ProgramData.PairProgram programInfo;

	public PlayingInfo() {
	}

	public PlayingInfo(ChannelInfo channelInfo, ProgramData.PairProgram programInfo) {
		this.channelInfo = channelInfo;
		this.programInfo = programInfo;
	}

	public ChannelInfo getChannelInfo() {
		return channelInfo;
	}

	public void setChannelInfo(ChannelInfo channelInfo) {
		this.channelInfo = channelInfo;
	}

	public ProgramData.PairProgram getProgramInfo() {
		return programInfo;
	}

	public void setProgramInfo(ProgramData.PairProgram programInfo) {
		this.programInfo = programInfo;
	}
}
