/*
 * Keeps one persisted row of timing and size values, exposed through a lazily loaded in-memory
 * ConfigEntity held by a process-wide singleton. getInstance builds the instance once; its
 * constructor opens the config DAO and either caches the first stored row or inserts a default
 * one. Each getter reads one field from the entity returned by getCurrentConfig, which fills the
 * cache from the table when it is empty. Each setter changes one field on that cached object, then
 * deletes every row and inserts the entity. With no concurrent writes, that leaves the table
 * holding just the cached entity. Without a DAO, values live only in memory for the life of the
 * process.
 */
package com.obrazo.sdk.utils;

import com.obrazo.sdk.database.AppDatabase;
import com.obrazo.sdk.database.ConfigEntity;
import com.obrazo.sdk.database.dao.ConfigDao;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

public class ConfigManager {

    /**
     * Null when the database or its DAO was unavailable at construction. It is assigned only in
     * the constructor and never retried, so with null every setter updates only the cache and
     * getCurrentConfig falls back to a fresh entity whenever the cache is empty.
     */
    private ConfigDao dao;
    /**
     * Shared cache of the stored row; null means not yet loaded or emptied by clearConfig. Setters
     * mutate this object in place, so other threads can see a new field value before the database
     * write finishes, or even if that write fails.
     */
    private volatile ConfigEntity config;
    /**
     * Volatile so the unlocked first check in getInstance never observes a reference to a partly
     * constructed object.
     */
    private static volatile ConfigManager instance;

    /**
     * Private so that getInstance is the only way in; the instance check also blocks a second
     * construction through reflection once the singleton exists. Any failure while opening the
     * database is swallowed, which leaves dao null and the instance usable with in-memory defaults
     * only.
     */
    private ConfigManager() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        try {
            // With no database, dao stays null, and the setters then update only the cache.
            if (AppDatabase.getDatabase() == null) {
                return;
            }
            dao = AppDatabase.getDatabase().configDao();
            if (dao == null) {
                return;
            }
            // Reading the rows here fills the cache up front, so the first getter normally skips
            // the database.
            List<ConfigEntity> list = dao.getAll();
            // An empty table gets one default row so there is something to read back. config stays
            // null in this branch, so the first getCurrentConfig call reloads that inserted row
            // from the table. If the insert fails, the failure is swallowed and the first read
            // instead caches an unsaved new entity.
            if (CollectionUtils.isEmpty(list)) {
                ConfigEntity entity = new ConfigEntity();
                dao.insert(entity);
            } else {
                // Only the first row is used. Any extra rows stay in the table until the next
                // setter's deleteAll removes them.
                config = list.get(0);
            }
        } catch (OutOfMemoryError | Exception e) {

        }
    }

    /**
     * Double-checked locking: the outer check avoids taking the class lock once the instance
     * exists, and the inner check under the lock stops two threads that both saw null from
     * building two instances. A database failure during the first call is swallowed by the
     * constructor and still leaves an instance set, with dao possibly null for the rest of the
     * process.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Getters declare a local config that shadows the field, so a fallback entity made here is
     * never cached. The null guard only matters when a concurrent clearConfig empties the field
     * inside getCurrentConfig; the caller then gets a throwaway default.
     */
    public long getLastRunTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.lastRunTime;
    }

    /**
     * Unlike most setters this has no try block, so a failing delete or insert throws to the
     * caller; with no database only the cache is updated, as in the others.
     */
    public void setLastSentTime(long lastSent) {
        // Assigning the result back to the field caches whatever getCurrentConfig produced. After
        // a failed read, that is an unsaved fresh entity, which the delete and insert below then
        // write over the stored row.
        config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        config.lastSentTime = lastSent;

        if (dao == null) {
            return;
        }
        // Deleting every row before inserting keeps the table to the single cached entity. If
        // insert throws after deleteAll succeeded, the table is left empty while the cache holds
        // the new value, and the exception reaches the caller.
        dao.deleteAll();
        dao.insert(config);
    }

    public long getStartTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.startTime;
    }

    /**
     * Worked case with a database: the row holds endTime 100. setEndTime(250) loads the cache if
     * needed, sets endTime to 250 on the shared entity, deletes the row and inserts the entity.
     * The table again has one row, with 250 and every other field unchanged, and getEndTime
     * returns 250 from memory without a read.
     */
    public void setEndTime(long time) {
        // The catch covers Exception and OutOfMemoryError only; any other Error thrown by the DAO
        // still propagates.
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.endTime = time;

            // With a null dao, the method returns after changing only the cache, so the value does
            // not survive the process.
            if (dao == null) {
                return;
            }
            // A failure in the delete or insert is swallowed by the catch below. The caller cannot
            // tell whether the value was persisted, and the cache keeps the new value either way.
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getEndTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.endTime;
    }

    /**
     * Setters are not synchronized. Two threads writing different fields both mutate the same
     * cached entity, and their delete and insert pairs may interleave, so what the table ends up
     * holding depends on timing.
     */
    public void setLastCheckTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.lastCheckTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getLastCheckTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.lastCheckTime;
    }

    public void setNextRunTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.nextRunTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getNextRunTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.nextRunTime;
    }

    public void setPingTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.pingTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public void setBaseTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.baseTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getPingTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.pingTime;
    }

    /**
     * No range check: zero, negative values and Long.MAX_VALUE are cached and stored as given.
     */
    public void setRetryCount(long count) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.retryCount = count;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getBaseTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.baseTime;
    }

    public void setTimeoutMillis(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.timeoutMillis = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getRetryCount() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.retryCount;
    }

    public void setExpiryTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.expiryTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getTimeoutMillis() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.timeoutMillis;
    }

    /**
     * Lazily loads the cached row from the database on first use or after clearConfig. If dao is
     * null, dao.getAll throws a NullPointerException, which is caught, and an unsaved default
     * entity is returned without being cached, so a failed read is tried again on the next call
     * and a later setter does not store those defaults over the row. The check and assignment are
     * not locked, so concurrent first calls may each load and assign their own instance.
     */
    public ConfigEntity getCurrentConfig() {
        try {
            // Only an empty cache triggers a read. Once set, the cached object is returned as is,
            // and the table is not read again until clearConfig empties the cache.
            if (config == null) {
                List<ConfigEntity> list = dao.getAll();
                // An empty table, as after clearConfig, gives a new entity that is cached but not
                // inserted; it reaches the table only when a setter writes it.
                if (CollectionUtils.isEmpty(list)) {
                    config = new ConfigEntity();
                } else {
                    // The first element is taken in whatever order the DAO's getAll returns the
                    // rows.
                    config = list.get(0);
                }
            }
        } catch (OutOfMemoryError | Exception e) {
            return new ConfigEntity();
        }
        // The field is read again here, so a concurrent clearConfig can make this return null;
        // every getter and setter guards against that. The returned object is the live cache, so
        // changing its fields directly alters what every getter sees without persisting anything.
        return config;
    }

    /**
     * No method of this class assigns kickoffTime, so the result comes from the row as loaded or
     * from a fresh entity's default.
     */
    public long getKickoffTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.kickoffTime;
    }

    public long getExpiryTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.expiryTime;
    }

    /**
     * Empties both the cache and the table. Example: after clearConfig, getRetryCount reads an
     * empty table and returns the default of a newly cached, unsaved entity. A later
     * setRetryCount(3) then inserts one row holding 3, with defaults in every other field.
     */
    public void clearConfig() {
        try {
            // The cache is emptied before the delete. If deleteAll fails and is swallowed, the
            // next read reloads the old row, so the clear has no lasting effect.
            config = null;
            if (dao != null) {
                dao.deleteAll();
            }
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public void setReportTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.reportTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getReportTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.reportTime;
    }

    /**
     * Stored exactly as passed, with no unit conversion or bound check.
     */
    public void setDelayMillis(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.delayMillis = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getDelayMillis() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.delayMillis;
    }

    /**
     * intervalMillis and intervalSeconds are separate fields, and neither setter derives one from
     * the other. setIntervalMillis(30000) leaves intervalSeconds at whatever it held.
     */
    public void setIntervalMillis(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.intervalMillis = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getIntervalMillis() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.intervalMillis;
    }

    public void setIntervalSeconds(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.intervalSeconds = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getIntervalSeconds() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.intervalSeconds;
    }

    public void setFetchTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.fetchTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getFetchTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.fetchTime;
    }

    public void setGraceTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.graceTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    /**
     * No method of this class assigns queueLimit; setQueueSize writes a different field. The value
     * is whatever the loaded row or a fresh entity holds.
     */
    public long getQueueLimit() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.queueLimit;
    }

    public void setCreatedTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.createdTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getCreatedTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.createdTime;
    }

    public void setMaxSize(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.maxSize = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getMaxSize() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.maxSize;
    }

    public void setHeartbeatTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.heartbeatTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getHeartbeatTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.heartbeatTime;
    }

    public void setAcceptedTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.acceptedTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getAcceptedTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.acceptedTime;
    }

    public void setKeepAliveTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.keepAliveTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getKeepAliveTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.keepAliveTime;
    }

    public void setDeviceTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.deviceTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getDeviceTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.deviceTime;
    }

    /**
     * maxRetries and retryCount are separate fields. This class neither compares them nor caps one
     * by the other, so setting either leaves the other unchanged.
     */
    public void setMaxRetries(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.maxRetries = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getMaxRetries() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.maxRetries;
    }

    /**
     * Like setLastSentTime and setStartTime, this has no try block, so database errors reach the
     * caller instead of being swallowed; a null dao leaves only the cache updated.
     */
    public void setVerifyTime(long time) {
        // A getAll failure is still caught inside getCurrentConfig, so only the delete and insert
        // below can throw out of this method.
        config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        config.verifyTime = time;

        if (dao == null) {
            return;
        }
        // If the delete succeeds and the insert fails, the table stays empty until another write.
        // If the process restarts in that state, the constructor inserts a default row, and values
        // that were held only in this cache are gone.
        dao.deleteAll();
        dao.insert(config);
    }

    public long getVerifyTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.verifyTime;
    }

    public void setWaitTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.waitTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getWaitTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.waitTime;
    }

    public void setGpsTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.gpsTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getGpsTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.gpsTime;
    }

    /**
     * Like the other setters, this writes the whole cached entity, not just batchSize. It
     * therefore also persists any field changed directly on the object returned by
     * getCurrentConfig.
     */
    public void setBatchSize(long size) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.batchSize = size;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getBatchSize() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.batchSize;
    }

    public void setLookupTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.lookupTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getLookupTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.lookupTime;
    }

    public void setPollTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.pollTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getPollTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.pollTime;
    }

    public void setQueueSize(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.queueSize = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getQueueSize() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.queueSize;
    }

    public void setCacheTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.cacheTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getCacheTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.cacheTime;
    }

    public void setUploadTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.uploadTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    /**
     * No method of this class assigns networkTime, so the result comes from the loaded row or a
     * fresh entity's default.
     */
    public long getNetworkTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.networkTime;
    }

    public void setFlushTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.flushTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getUploadTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.uploadTime;
    }

    /**
     * expiresAt is a different field from expiryTime; setExpiryTime does not change it, and
     * getExpiryTime does not read it.
     */
    public void setExpiresAt(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.expiresAt = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getFlushTime() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.flushTime;
    }

    /**
     * The swallowing catch below means a caller cannot detect a failed write here. A caller that
     * needs to know should use a setter without a try block, such as setStartTime.
     */
    public void setLastRunTime(long time) {
        try {
            config = getCurrentConfig();
            if (config == null) {
                config = new ConfigEntity();
            }
            config.lastRunTime = time;

            if (dao == null) {
                return;
            }
            dao.deleteAll();
            dao.insert(config);
        } catch (OutOfMemoryError | Exception error) {

        }
    }

    public long getExpiresAt() {
        ConfigEntity config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        return config.expiresAt;
    }

    /**
     * Throws instead of swallowing errors; with a null dao only the cache is updated.
     */
    public void setStartTime(long time) {
        // Because nothing here is caught, a failure in the delete or insert reaches the caller of
        // setStartTime, while the new startTime stays in the cache for getStartTime regardless.
        config = getCurrentConfig();
        if (config == null) {
            config = new ConfigEntity();
        }
        config.startTime = time;

        if (dao == null) {
            return;
        }
        // Same single-row rewrite as the other setters; a thrown insert after a successful delete
        // leaves the table empty.
        dao.deleteAll();
        dao.insert(config);
    }
}
