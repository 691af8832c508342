package com.huawei.fast.voip.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The Calllog table of FastVoIPDB. Each columns[i] is matched against selections[i], which goes
 * in as a parameter.
 */
public class FastCalllog {

    private static final String TABLE_NAME = "Calllog";

    private SQLiteDatabase db;

    public FastCalllog(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Returns the new row's id, or -1 when the row is refused.
     */
    public long insert(ContentValues values) {
        return db.insert(TABLE_NAME, null, values);
    }

    /**
     * Every row when no columns are given; selectArgs is the ORDER BY text, null for table order.
     */
    public List<ContentValues> query(String[] columns, String[] selections, String selectArgs) {
        List<ContentValues> rows = new ArrayList<ContentValues>();
        Cursor cursor = db.query(TABLE_NAME, null, buildWhere(columns), selections, null, null, selectArgs);
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            rows.add(row);
        }
        cursor.close();
        return rows;
    }

    public void delete(String[] columns, String[] selections) {
        db.delete(TABLE_NAME, buildWhere(columns), selections);
    }

    private static String buildWhere(String[] columns) {
        if (columns == null || columns.length == 0) {
            return null;
        }
        StringBuilder where = new StringBuilder();
        for (String column : columns) {
            if (where.length() > 0) {
                where.append(" and ");
            }
            where.append(column).append(" = ?");
        }
        return where.toString();
    }
}
