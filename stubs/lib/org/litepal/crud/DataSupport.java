// Replacement for LitePal 1.x (org.litepal.crud.DataSupport): called members only, over Android's SQLite.
// A model's table is its lower-case simple class name; its columns are the model's own non-static,
// non-transient int/long/String fields, plus an "id" key. Tables are created on demand.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DataSupport {
    /**
     * Row id, 0 until saved or loaded.
     */
    private long baseObjId;

    /**
     * Inserts the model, or updates its row when it was saved or loaded before.
     */
    public boolean save() {
        try {
            // Unlike LitePal, whose save() returns false when saving fails, this can throw, for
            // example IllegalStateException when LitePal.initialize was never called.
            SQLiteDatabase db = LitePal.getDatabase();
            String table = table(db, getClass());
            ContentValues values = new ContentValues();
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value == null) values.putNull(field.getName());
                else values.put(field.getName(), value.toString());
            }
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) return false;
            baseObjId = id;
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @param conditions an SQL condition with ? placeholders, then one value per placeholder
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        return db.delete(table(db, modelClass), clause(conditions), args(conditions));
    }

    static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        List<Field> fields = columns(modelClass);
        String[] names = new String[fields.size() + 1];
        names[0] = "id";
        for (int i = 0; i < fields.size(); i++) names[i + 1] = fields.get(i).getName();
        List<T> list = new ArrayList<>();
        // Rows always come back sorted by id, while LitePal's find adds no ordering unless one is
        // asked for.
        Cursor cursor = db.query(table(db, modelClass), names, clause(conditions), args(conditions),
                null, null, "id");
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                ((DataSupport) model).baseObjId = cursor.getLong(0);
                for (int i = 0; i < fields.size(); i++) {
                    Field field = fields.get(i);
                    Class<?> type = field.getType();
                    int c = i + 1;
                    if (type == String.class) field.set(model, cursor.getString(c));
                    else if (type == int.class) field.setInt(model, cursor.getInt(c));
                    else field.setLong(model, cursor.getLong(c));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * The model's table name, creating the table the first time it is used in the open database.
     */
    private static String table(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.US);
        synchronized (LitePal.class) {
            // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added to a
            // model later gets no column and writes naming it fail, whereas LitePal upgrades
            // tables from its configured version.
            if (!LitePal.markTable(table)) return table;
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName()).append(type == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return table;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            Class<?> type = field.getType();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                    || field.getName().equalsIgnoreCase("id")) continue;
            if (type == String.class || type == int.class || type == long.class) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
