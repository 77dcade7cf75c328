// Replacement for LitePal 1.x (org.litepal): called members only. Names a database for LitePal.use.
package org.litepal;

public class LitePalDB {
    private final String dbName;

    public LitePalDB(String dbName) {
        this.dbName = dbName;
    }

    public static LitePalDB fromDefault(String dbName) {
        return new LitePalDB(dbName);
    }

    public String getDbName() {
        return dbName;
    }
}
