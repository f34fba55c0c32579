/*
 * Loads CountryInternational rows into CountryRecord arrays. query assembles a SELECT from an
 * optional WHERE fragment, an optional order clause and optional LIMIT placeholders, binds the
 * arguments, and runs it on the given IrDatabase. readCountries then maps each cursor row through
 * readCountry and closes the cursor.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class CountryInternationalDao implements CountryDao {
    public final String selectSql;

    public CountryInternationalDao() {
        this.selectSql = "SELECT lang_code, country_code, country_name FROM " + this.getTableName();
    }

    /**
     * Rows come back in cursor order, and no rows gives a zero-length array; the finally block
     * closes the cursor even when a row read throws, and the exception is rethrown unchanged.
     */
    public CountryRecord[] readCountries(Cursor c) throws Exception {
        Collection<CountryRecord> data = new ArrayList<>();

        try {
            while(c.moveToNext()) {
                CountryRecord record = new CountryRecord();
                this.readCountry(record, c);
                data.add(record);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            CursorUtils.closeQuietly(c);
        }

        CountryRecord[] ret = new CountryRecord[data.size()];
        data.toArray(ret);
        return ret;
    }

    /**
     * Column indexes follow selectSql: 0 lang_code, 1 country_code, 2 country_name.
     */
    public void readCountry(CountryRecord record, Cursor c) throws SQLException {
        record.setLangCode(c.getString(0));
        record.setCountryCode(c.getString(1));
        record.setCountryName(c.getString(2));
    }

    /**
     * where is pasted in as raw SQL, and its ? marks are filled from matchObj: an Object[] binds
     * one argument per element, and any other non-null value binds as one argument.
     */
    @Override
    public CountryRecord[] query(IrDatabase db, String where, Object matchObj, String orderBy, int start, int count) throws Exception {
        StringBuilder builder = new StringBuilder(64);
        builder.append(this.selectSql);
        if(where != null) {
            builder.append(" WHERE ");
            builder.append(where);
            builder.append(" ");
        }

        // orderBy is appended as given, so it must contain the ORDER BY keywords itself.
        if(orderBy != null) {
            builder.append(" ").append(orderBy);
        }

        // With count > 0, start and count are bound after the where arguments, so start 20 and
        // count 10 skip 20 rows and return at most 10; a count of 0 or less means no limit and
        // start is ignored.
        if(count > 0) {
            builder.append(" LIMIT ? , ?");
        }

        SqlQuery query = new SqlQuery();
        if(matchObj != null) {
            if (matchObj.getClass().isArray()) {
                query.addArgs((Object[]) matchObj);
            } else {
                query.addArgs(matchObj);
            }
        }

        if(count > 0) {
            query.addArgs(start, count);
        }

        query.setSql(builder.toString());
        return this.readCountries(db.runQuery(query));
    }

    public String getTableName() {
        return "CountryInternational";
    }
}
