package com.hzy.tvmao.model.db.bean;

import com.hzy.tvmao.model.db.util.Column;
import com.hzy.tvmao.model.db.util.Id;
import com.hzy.tvmao.model.db.util.Table;

/**
 * Mapped to ac_remotestate; the saved air-conditioner state (JSON text) of one device.
 */
@Table(name = "ac_remotestate")
public class ACRemoteState {

	@Id(column = "id")
	private int id;
	@Column(column = "deviceid")
	private int deviceid;
	@Column(column = "state")
	private String state;

	public ACRemoteState() {
		super();
	}

	public ACRemoteState(int deviceId, String state) {
		super();
		this.deviceid = deviceId;
		this.state = state;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
