// Replacement for LitePal (not served here): keeps LitePalSupport rows in an SQLite database through Android's
// SQLiteOpenHelper, one table per class, named after it, with an "id" key and a column per field of a plain type
// (strings, numbers, booleans). Conditions and values go to SQLite as bound parameters.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LitePal {
    /**
     * Only fields of these types get a column, so a java.util.Date field is skipped by columns()
     * and never stored, whereas LitePal stores Date fields.
     */
    private static final Map<Class<?>, String> SQL_TYPES = new HashMap<>();
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();
    private static SQLiteOpenHelper sHelper;

    static {
        for (Class<?> type : new Class<?>[]{int.class, Integer.class, long.class, Long.class, short.class,
                Short.class, boolean.class, Boolean.class}) {
            SQL_TYPES.put(type, "INTEGER");
        }
        for (Class<?> type : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            SQL_TYPES.put(type, "REAL");
        }
        SQL_TYPES.put(String.class, "TEXT");
    }

    private LitePal() {
    }

    public static synchronized void initialize(Context context) {
        if (sHelper != null) {
            sHelper.close();
        }
        sCreatedTables.clear();
        // The file name and version are fixed here and onUpgrade does nothing, unlike LitePal,
        // which takes both from litepal.xml and alters tables when the version rises. A field
        // added to a class later gets no column, because CREATE TABLE IF NOT EXISTS leaves an
        // existing table as it is.
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made when their class is first used.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** conditions[0] is the WHERE clause with ? marks, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Internal, for LitePalSupport and FluentQuery: the database, with the table of the class made if missing. */
    public static synchronized SQLiteDatabase database(Class<?> type) {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (sCreatedTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                sql.append(", \"").append(field.getName()).append("\" ").append(SQL_TYPES.get(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    /** Internal: the quoted table name of a class. */
    public static String tableName(Class<?> type) {
        return '"' + type.getSimpleName().toLowerCase() + '"';
    }

    /** Internal: the stored fields of a class and its superclasses below LitePalSupport ("id" is the row key). */
    public static List<Field> columns(Class<?> type) {
        List<Field> columns = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && SQL_TYPES.containsKey(field.getType()) && !field.getName().equalsIgnoreCase("id")) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        return columns;
    }

    /** Quotes the column names in a clause, so that fields named like SQL words (from, to) can be used in it. */
    static String quoteColumns(String clause, List<Field> columns) {
        Set<String> names = new HashSet<>();
        names.add("id");
        for (Field field : columns) {
            names.add(field.getName());
        }
        Matcher word = Pattern.compile("(?<![\\w\"'])[A-Za-z_]\\w*(?![\\w\"'])").matcher(clause);
        StringBuffer quoted = new StringBuffer();
        while (word.find()) {
            String name = word.group();
            word.appendReplacement(quoted, names.contains(name) ? "\"" + name + "\"" : name);
        }
        return word.appendTail(quoted).toString();
    }
}
