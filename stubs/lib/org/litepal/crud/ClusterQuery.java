// Replacement for LitePal 1.x (org.litepal.crud.ClusterQuery): called members only. A query started by
// DataSupport.where(...), run by find(Class).
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.find(modelClass, conditions);
    }
}
