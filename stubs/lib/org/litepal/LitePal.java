// Replacement for LitePal 1.x (org.litepal): called members only, over Android's SQLite.
// Holds the application context and the database currently in use ("tennews" until use() picks another).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class LitePal {
    private static Context sContext;
    private static String sDbName = "tennews";
    private static SQLiteDatabase sDatabase;
    /**
     * Tables already created in the open database.
     */
    private static final Set<String> sTables = new HashSet<>();

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Later reads and writes go to the given database.
     */
    public static synchronized void use(LitePalDB litePalDB) {
        if (sDatabase != null) sDatabase.close();
        sDatabase = null;
        sTables.clear();
        sDbName = litePalDB.getDbName();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        if (sDatabase == null) sDatabase = sContext.openOrCreateDatabase(sDbName + ".db", Context.MODE_PRIVATE, null);
        return sDatabase;
    }

    /**
     * Returns true the first time a table is named for the open database.
     */
    public static synchronized boolean markTable(String table) {
        return sTables.add(table);
    }
}
