// Replacement for LitePal (not served here): the base of a stored class; save() inserts the object as a row of its
// class's table, or updates its row once it has one.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    /** The row id; 0 while the object has no row. */
    protected long baseObjId;

    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                put(values, '"' + field.getName() + '"', field.get(this));
            }
        } catch (IllegalAccessException e) {
            // A field that can't be read throws here, whereas LitePal's save() catches the failure
            // and returns false.
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = LitePal.database(getClass());
        String table = LitePal.tableName(getClass());
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, (String) value);
        }
    }
}
