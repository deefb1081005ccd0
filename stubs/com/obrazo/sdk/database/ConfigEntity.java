// Stand-in for the Obrazo SDK's com.obrazo.sdk.database.ConfigEntity, written from this app's
// callers (ConfigManager): the one stored row of config values, each 0 until set.
package com.obrazo.sdk.database;

public class ConfigEntity {

    public long acceptedTime;
    public long baseTime;
    public long batchSize;
    public long cacheTime;
    public long createdTime;
    public long delayMillis;
    public long deviceTime;
    public long endTime;
    public long expiresAt;
    public long expiryTime;
    public long fetchTime;
    public long flushTime;
    public long gpsTime;
    public long graceTime;
    public long heartbeatTime;
    public long intervalMillis;
    public long intervalSeconds;
    public long keepAliveTime;
    public long kickoffTime;
    public long lastCheckTime;
    public long lastRunTime;
    public long lastSentTime;
    public long lookupTime;
    public long maxRetries;
    public long maxSize;
    public long networkTime;
    public long nextRunTime;
    public long pingTime;
    public long pollTime;
    public long queueLimit;
    public long queueSize;
    public long reportTime;
    public long retryCount;
    public long startTime;
    public long timeoutMillis;
    public long uploadTime;
    public long verifyTime;
    public long waitTime;
}
