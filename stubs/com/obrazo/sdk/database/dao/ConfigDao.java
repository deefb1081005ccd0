// Stand-in for the Obrazo SDK's com.obrazo.sdk.database.dao.ConfigDao, written from this app's
// callers (ConfigManager): reads and writes the stored ConfigEntity rows.
package com.obrazo.sdk.database.dao;

import com.obrazo.sdk.database.ConfigEntity;

import java.util.List;

public interface ConfigDao {

    /** The stored rows, oldest first. */
    List<ConfigEntity> getAll();

    void insert(ConfigEntity entity);

    void deleteAll();
}
