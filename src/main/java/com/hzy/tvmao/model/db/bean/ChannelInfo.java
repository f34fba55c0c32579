package com.hzy.tvmao.model.db.bean;

import com.hzy.tvmao.model.db.LineupTable;
import com.hzy.tvmao.model.db.util.Column;
import com.hzy.tvmao.model.db.util.Id;
import com.hzy.tvmao.model.db.util.Table;
import com.hzy.tvmao.model.legacy.api.EncryptDataUtil;

/**
 * Mapped to lineup; one channel of a device's lineup. The number and name are also stored
 * encrypted (enc_num, enc_name) and read back from there.
 */
@Table(name = LineupTable.TABLE)
public class ChannelInfo {

	@Id(column = LineupTable.ID)
	public int id;
	@Column(column = LineupTable.LINEUP_ID)
	public int linupId;
	@Column(column = LineupTable.SEQUENCE)
	public int sequence;
	@Column(column = LineupTable.CHANNEL_ID)
	public int channelId;
	@Column(column = LineupTable.VCHANNEL_ID)
	public int vChannelId;
	@Column(column = LineupTable.COUNTRY_ID)
	public String countryId;
	@Column(column = LineupTable.CHANNEL_NAME)
	public String name;
	@Column(column = LineupTable.CHANNEL_NUM)
	public int num;
	@Column(column = LineupTable.ENC_NUM)
	public byte[] encnum;
	@Column(column = LineupTable.ENC_NAME)
	public byte[] encname;
	@Column(column = LineupTable.LOGO)
	public String logo;
	@Column(column = LineupTable.HD)
	public int isHd;
	@Column(column = LineupTable.TYPE)
	public int type;
	@Column(column = LineupTable.HIDDEN)
	public int ishidden;
	@Column(column = LineupTable.FEE)
	public int fee;
	@Column(column = LineupTable.DEVICEID)
	public int deviceId;

	public ChannelKey getKey() {
		return new ChannelKey(channelId, countryId, isHd);
	}

	public void encrypt() {
		encnum = EncryptDataUtil.encString(String.valueOf(num));
		encname = EncryptDataUtil.encString(name);
	}

	/**
	 * Rows without encrypted values keep their plain number and name.
	 */
	public void decrypt() {
		if (encnum != null) {
			num = Integer.parseInt(EncryptDataUtil.decToString(encnum));
		}
		if (encname != null) {
			name = EncryptDataUtil.decToString(encname);
		}
	}

	/**
	 * A channel is identified by its id, country and hd flag.
	 */
	public static class ChannelKey {
		private final int cid;
		private final String ctry;
		private final int ishd;

		public ChannelKey(int cid, String ctry, int ishd) {
			this.cid = cid;
			this.ctry = ctry;
			this.ishd = ishd;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ChannelKey)) {
				return false;
			}
			ChannelKey other = (ChannelKey) o;
			return cid == other.cid && ishd == other.ishd
					&& (ctry == null ? other.ctry == null : ctry.equals(other.ctry));
		}

		@Override
		public int hashCode() {
			return (cid * 31 + (ctry == null ? 0 : ctry.hashCode())) * 31 + ishd;
		}
	}
}
