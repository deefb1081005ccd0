/*
 * Plain JUnit tests without a Robolectric runner. They cover the ConfigManager singleton, which
 * keeps its values in the config table of AppDatabase, and the io.bravovia response helpers. store
 * reads and seeds that table directly, beside the manager. Because the singleton and its database
 * outlive a single test, each test calls clearConfig first. The third test swaps the manager's
 * private dao field for a Proxy and then for null, and puts store back in a finally block.
 */
package com.gartaria

import com.obrazo.sdk.database.AppDatabase
import com.obrazo.sdk.database.ConfigEntity
import com.obrazo.sdk.database.dao.ConfigDao
import com.obrazo.sdk.utils.ConfigManager
import io.bravovia.ResponseException
import io.bravovia.extensions.Response
import io.bravovia.extensions.mapTry
import io.bravovia.extensions.requireResult
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** ConfigManager keeps its values as one stored row over the config database; the io.bravovia.extensions helpers. */
class SdkPartsTest {
    private val store = AppDatabase.getDatabase().configDao()

    @Test
    fun settersStoreOneRowGettersReadItBackAndClearConfigResetsThem() {
        val config = ConfigManager.getInstance()
        // The singleton keeps state from earlier tests, so the table is emptied before counting
        // rows.
        config.clearConfig()
        config.setEndTime(10)
        config.setRetryCount(3)
        // the setters without a dao check store like the others while there is a database
        config.setStartTime(20)
        config.setLastSentTime(30)
        config.setVerifyTime(40)
        val rows = store.getAll()
        assertEquals(1, rows.size)
        assertEquals(listOf(10L, 3L, 20L, 30L, 40L), rows[0].run { listOf(endTime, retryCount, startTime, lastSentTime, verifyTime) })
        // lastSentTime is checked only in the stored row above; these four are read back through
        // the manager's getters.
        assertEquals(listOf(10L, 3L, 20L, 40L), config.run { listOf(endTime, retryCount, startTime, verifyTime) })

        config.clearConfig()
        assertTrue(store.getAll().isEmpty())
        assertEquals(listOf(0L, 0L, 0L, 0L), config.run { listOf(endTime, retryCount, startTime, verifyTime) })
    }

    @Test
    fun afterClearConfigTheGettersReadTheStoredRow() {
        val config = ConfigManager.getInstance()
        config.clearConfig()
        // The row is written behind the manager's back, to show that its getters read from the
        // table.
        store.insert(ConfigEntity().apply { pingTime = 5; intervalSeconds = 60 })
        assertEquals(5L, config.pingTime)
        assertEquals(60L, config.intervalSeconds)
        // a setter keeps the stored values beside the new one
        config.setBaseTime(7)
        assertEquals(listOf(5L, 60L, 7L), store.getAll().single().run { listOf(pingTime, intervalSeconds, baseTime) })
        config.clearConfig()
    }

    @Test
    fun aMissingOrFailingDatabaseKeepsTheStoredRowAndTheSetters() {
        val config = ConfigManager.getInstance()
        val daoField = ConfigManager::class.java.getDeclaredField("dao").apply { isAccessible = true }
        config.clearConfig()
        store.insert(ConfigEntity().apply { pingTime = 5 })
        // one failed read: the defaults it gives are not kept for the next setter to store
        var failures = 1
        // The Proxy forwards every ConfigDao call to store. Only the first getAll throws:
        // failures-- > 0 is 1 > 0 on the first call, then 0 > 0 from then on.
        daoField.set(config, Proxy.newProxyInstance(ConfigDao::class.java.classLoader, arrayOf(ConfigDao::class.java)) { _, method, args ->
            if (method.name == "getAll" && failures-- > 0) throw IllegalStateException("database is locked")
            // Methods with no parameters get a null args array, hence the empty-array fallback.
            method.invoke(store, *(args ?: emptyArray()))
        })
        // The failed read yields the default 0, even though the stored row holds 5.
        assertEquals(0L, config.pingTime)
        config.setBaseTime(7)
        assertEquals(listOf(5L, 7L), store.getAll().single().run { listOf(pingTime, baseTime) })

        // no database at all: the setters keep their values in memory
        daoField.set(config, null)
        try {
            config.setStartTime(20)
            config.setLastSentTime(30)
            config.setVerifyTime(40)
            assertEquals(listOf(20L, 40L), config.run { listOf(startTime, verifyTime) })
        } finally {
            daoField.set(config, store)
            config.clearConfig()
        }
    }

    @Test
    fun extensionsUnwrapOnlySuccessfulResponsesAndSkipFailedItems() {
        assertEquals("body", Response(200, "body", null).requireResult())
        // A 500 response with an error text fails with a ResponseException carrying that text.
        val error = runCatching { Response(500, "body", "server down").requireResult() }.exceptionOrNull()
        assertTrue(error is ResponseException && error.message == "server down")
        // A 204 response with no body fails with an IllegalArgumentException instead of returning
        // null.
        assertTrue(runCatching { Response<String>(204, null, null).requireResult() }.exceptionOrNull() is IllegalArgumentException)
        // "x" makes toInt throw, so mapTry drops it and keeps 1 and 3 in order.
        assertEquals(listOf(1, 3), listOf("1", "x", "3").mapTry { it.toInt() })
    }
}
