// Stand-in for LitePal (for this build): keeps model objects in SQLite (litepal.db), one table per
// class named after it, one column per String/number/boolean field; rows are found by rowid.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class LitePal {

    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (helper != null) {
            helper.close();
        }
        // The database name and version are fixed in this stub, while LitePal reads them from
        // litepal.xml.
        helper = new SQLiteOpenHelper(app != null ? app : context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made on first use of each class.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Inserts every item; all or nothing. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> items) {
        if (items.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = db(items.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T item : items) {
                Class<?> c = item.getClass();
                db(c);
                ContentValues values = new ContentValues();
                for (Field f : fields(c)) {
                    put(values, f.getName(), f.get(item));
                }
                // Saved models get no id written back in this stub, while LitePal sets each new
                // row's id on the model it saved.
                if (db.insert(quote(c), null, values) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    /** conditions: an optional where clause, then its arguments. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db(modelClass).delete(quote(modelClass), where, args);
    }

    /** The stored rows of the class in insertion order, all of them or those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = db(modelClass);
        String where = null;
        String[] args = null;
        if (ids.length > 0) {
            where = "rowid IN (" + String.join(",", Collections.nCopies(ids.length, "?")) + ")";
            args = Arrays.stream(ids).mapToObj(String::valueOf).toArray(String[]::new);
        }
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = db.query(quote(modelClass), null, where, args, null, null, "rowid")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0 && !cursor.isNull(i)) {
                        f.set(item, read(cursor, i, f.getType()));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** The database, with the class's table made if it is not there yet. */
    private static synchronized SQLiteDatabase db(Class<?> c) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> columns = new ArrayList<>();
        for (Field f : fields(c)) {
            Column column = f.getAnnotation(Column.class);
            columns.add("\"" + f.getName() + "\" " + sqlType(f.getType())
                    + (column != null && column.unique() ? " UNIQUE" : ""));
        }
        // This stub adds no id column and keys rows by SQLite's rowid, and a table that already
        // exists keeps its columns. LitePal instead adds an id column and adds new columns when
        // the version is raised.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(c) + " (" + String.join(", ", columns) + ")");
        return db;
    }

    private static String quote(Class<?> c) {
        return "\"" + c.getSimpleName() + "\"";
    }

    /** Stored fields: instance fields of a storable type, up to LitePalSupport. */
    private static List<Field> fields(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /**
     * Fields of any other type, such as Date, are skipped and never stored in this stub, while
     * LitePal stores Date fields as well.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        } else if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        } else if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, String name, Object v) {
        if (v == null) {
            values.putNull(name);
        } else if (v instanceof String) {
            values.put(name, (String) v);
        } else if (v instanceof Boolean) {
            values.put(name, (Boolean) v ? 1 : 0);
        } else if (v instanceof Double || v instanceof Float) {
            values.put(name, ((Number) v).doubleValue());
        } else {
            values.put(name, ((Number) v).longValue());
        }
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == String.class) {
            return cursor.getString(i);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(i) != 0;
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(i);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(i);
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(i);
        }
        return cursor.getInt(i);
    }
}
