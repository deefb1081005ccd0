// Stand-in for the Obrazo SDK's com.obrazo.sdk.database.AppDatabase, written from this app's
// callers (ConfigManager): a process-wide store of ConfigEntity rows, kept in memory and made on
// first use (nothing in the app opens it with a Context or needs it to outlive the process).
package com.obrazo.sdk.database;

import com.obrazo.sdk.database.dao.ConfigDao;

import java.util.ArrayList;
import java.util.List;

public class AppDatabase {

    private static AppDatabase database;

    private final ConfigDao configDao = new ConfigDao() {
        private final List<ConfigEntity> rows = new ArrayList<>();

        @Override
        public synchronized List<ConfigEntity> getAll() {
            return new ArrayList<>(rows);
        }

        @Override
        public synchronized void insert(ConfigEntity entity) {
            rows.add(entity);
        }

        @Override
        public synchronized void deleteAll() {
            rows.clear();
        }
    };

    private AppDatabase() {
    }

    public static synchronized AppDatabase getDatabase() {
        if (database == null) {
            database = new AppDatabase();
        }
        return database;
    }

    public ConfigDao configDao() {
        return configDao;
    }
}
