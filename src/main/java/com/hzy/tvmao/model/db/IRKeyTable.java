/*
 * Names the columns of two IR key tables, irkey and irkey_badkey, and holds their create, drop and
 * column-adding SQL. Both create statements store codes only in the enc_* BLOB columns. The names
 * scode, dcode, pulse, exts and keyexts appear in none of the statements declared here.
 */
package com.hzy.tvmao.model.db;

public interface IRKeyTable {

	public static final String TABLE = "irkey";
	public static final String REMOTE_ID = "remoteId";
	public static final String FRE = "fre";

	public static final String TYPE = "type";
	public static final String FID = "fid";
	public static final String FKEY = "fkey";
	public static final String FNAME = "fname";
	public static final String FORMAT = "format";
	public static final String SCODE = "scode";
	public static final String DCODE = "dcode";
	public static final String PULSE = "pulse";
	public static final String EXTS = "exts";
	public static final String KEYEXTS = "keyexts";

	public static final String ENC_SCODE = "enc_scode";
	public static final String ENC_DCODE = "enc_dcode";
	public static final String ENC_PULSE = "enc_pulse";
	public static final String ENC_EXTS = "enc_exts";
	public static final String ENC_KEYEXTS = "enc_keyexts";

	/**
	 * irkey has no primary key or unique constraint, so several rows may share the same remoteId
	 * and fid.
	 */
	public static final String SQL_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE
			+ "("
			+ REMOTE_ID
			+ " INT, "+ FRE + " INT, " + TYPE + " INT,  " + FID
			+ " INT,  " + FKEY + " VARCHAR, " + FNAME + " VARCHAR, " + FORMAT
			+ " INT,  " + ENC_SCODE + " BLOB, " + ENC_DCODE + " BLOB, "
			+ ENC_PULSE + " BLOB," + ENC_EXTS + " BLOB," + ENC_KEYEXTS
			+ " BLOB);";

	/**
	 * Formats to "DROP TABLE IF EXISTS irkey;".
	 */
	public static final String SQL_TABLE_DROP = String.format(
			"DROP TABLE IF EXISTS %s;", TABLE);

	
	public static final String TABLE_BADKEY = "irkey_badkey";
	public static final String REPLACE_TARGET_REMOTE_ID = "target_remoteId";
	public static final String DEVICE_ID = "device_id";
	
	/**
	 * irkey_badkey repeats irkey's columns, preceded by two extra INT columns, target_remoteId and
	 * device_id.
	 */
	public static final String SQL_TABLE_BADKEY_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_BADKEY
			+ "("
			+ REPLACE_TARGET_REMOTE_ID
			+ " INT, "
			+ DEVICE_ID
			+ " INT, "
			+ REMOTE_ID
			+ " INT, "
			+ FRE
			+ " INT, "
			+ TYPE
			+ " INT,  "
			+ FID
			+ " INT,  "
			+ FKEY
			+ " VARCHAR, "
			+ FNAME
			+ " VARCHAR, "
			+ FORMAT
			+ " INT,  "
			+ ENC_SCODE
			+ " BLOB, "
			+ ENC_DCODE
			+ " BLOB, "
			+ ENC_PULSE
			+ " BLOB," + ENC_EXTS + " BLOB," + ENC_KEYEXTS + " BLOB);";


	public static final String SQL_TABLE_BADKEY_DROP = String.format(
			"DROP TABLE IF EXISTS %s;", TABLE_BADKEY);


	/**
	 * DBUpdateHelper.updateDb runs these when moving to version 3. Each adds one BLOB column to
	 * irkey that SQL_TABLE_CREATE already declares for newly created tables.
	 */
	public static final String ALERTTABLE_ADD_ENC_EXTS = "ALTER TABLE irkey ADD enc_exts BLOB;";
	public static final String ALERTTABLE_ADD_ENC_KEYEXTS = "ALTER TABLE irkey ADD enc_keyexts BLOB;";
	public static final String ALERTTABLE_ADD_ENC_SCODE = "ALTER TABLE irkey ADD enc_scode BLOB;";
	public static final String ALERTTABLE_ADD_ENC_DCODE = "ALTER TABLE irkey ADD enc_dcode BLOB;";
	public static final String ALERTTABLE_ADD_ENC_PULSE = "ALTER TABLE irkey ADD enc_pulse BLOB;";

}
