/*
 * Chooses and opens a user's stored-payments queue, either the tape one or the sqlite one, each
 * got through its own lazily built QueueCache by the user's file. getStoredPaymentsQueue decides
 * where the sqlite request comes from: the user rollout flag for the logged-in user, or the saved
 * per-user preference otherwise. The private overload then applies the global rollout and the
 * empty-tape rule and writes its decision back to that preference. The returned queue is wrapped
 * by withTapeQueue or withSqliteQueue, together with analytics and the inputs behind the choice.
 */
package com.squareup.queue

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.analytics.Analytics
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.offline.StoredPayment
import com.squareup.queue.log.QueueUsageEvent.Companion.withSqliteQueue
import com.squareup.queue.log.QueueUsageEvent.Companion.withTapeQueue
import com.squareup.queue.redundant.RedundantStoredPaymentsQueueFactory
import com.squareup.queue.retrofit.QueueCache
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueFactory
import com.squareup.settings.DeviceSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT
import com.squareup.settings.server.Features.Feature.SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.user.MaybeUserId
import com.squareup.user.Users
import com.squareup.util.Data
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

/**
 * Opens the [StoredPaymentsQueue] of a user, choosing between the tape queue and the sqlite
 * queue depending on feature flags and a per-user preference.
 */
@SingleIn(AppScope::class)
class StoredPaymentsQueueFactory @Inject constructor(
  private val analytics: Analytics,
  private val features: Features,
  @MaybeUserId private val maybeUserIdProvider: Provider<String?>,
  @Data private val dataDirectory: File,
  @DeviceSettings private val rxSharedPreferences: RxSharedPreferences,
  private val redundantStoredPaymentsQueueFactory: RedundantStoredPaymentsQueueFactory,
  private val sqliteStoredPaymentsQueueFactory: SqliteStoredPaymentsQueueFactory,
  @Main mainThreadEnforcer: ThreadEnforcer
) {
  /**
   * Built on first use, so this factory and the captured thread enforcer are only touched once a
   * tape queue is asked for.
   */
  private val redundantStoredPaymentsQueueCache: QueueCache<StoredPaymentsQueue> by lazy {
    QueueCache(redundantStoredPaymentsQueueFactory, mainThreadEnforcer)
  }

  private val sqliteStoredPaymentsQueueCache: QueueCache<StoredPaymentsQueue> by lazy {
    QueueCache(sqliteStoredPaymentsQueueFactory, mainThreadEnforcer)
  }

  /**
   * Both queue files of a user sit in this directory and differ only by the .db suffix.
   */
  private fun userDirectory(userId: String): File {
    return Users.getUserDirectory(dataDirectory, userId)
  }

  private fun redundantStoredPaymentsQueueFile(userId: String): File {
    return File(userDirectory(userId), "store-and-forward")
  }

  private fun sqliteStoredPaymentsQueueFile(userId: String): File {
    return File(userDirectory(userId), "store-and-forward.db")
  }

  fun getRedundantStoredPaymentsQueue(userId: String): StoredPaymentsQueue =
    redundantStoredPaymentsQueueCache.getOrOpen(redundantStoredPaymentsQueueFile(userId))

  private fun getSqliteStoredPaymentsQueue(userId: String): StoredPaymentsQueue =
    sqliteStoredPaymentsQueueCache.getOrOpen(sqliteStoredPaymentsQueueFile(userId))

  fun getStoredPaymentsQueue(userId: String): StoredPaymentsQueue {
    // The current user id may be null, and then every id takes the logged-out path.
    return if (maybeUserIdProvider.get() == userId) {
      getStoredPaymentsQueueForLoggedInUser(userId)
    } else {
      getStoredPaymentsQueueForLoggedOutUser(userId)
    }
  }

  /**
   * For the logged-in user, the user rollout flag decides whether sqlite is requested.
   */
  private fun getStoredPaymentsQueueForLoggedInUser(loggedInUserId: String): StoredPaymentsQueue {
    return getStoredPaymentsQueue(
        loggedInUserId,
        features.isEnabled(SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT)
    )
  }

  private fun getStoredPaymentsQueueForLoggedOutUser(loggedOutUserId: String): StoredPaymentsQueue {
    // The preference defaults to false, so the tape queue is used unless sqlite was chosen before.
    val useSqliteQueue = useSqliteQueuePreference(loggedOutUserId).get()!!
    return getStoredPaymentsQueue(loggedOutUserId, useSqliteQueue)
  }

  /**
   * Uses the sqlite queue only when the global rollout is enabled, the tape queue is empty and
   * sqlite is requested; otherwise uses the tape queue. The choice is stored in the user's
   * preference.
   */
  private fun getStoredPaymentsQueue(
    userId: String,
    useSqliteQueue: Boolean
  ): StoredPaymentsQueue {
    // Opened even when sqlite ends up chosen, because its size decides the choice.
    val tapeQueue = getRedundantStoredPaymentsQueue(userId)
    val rolloutEnabled = features.isEnabled(SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT)
    val useSqlitePreference = useSqliteQueuePreference(userId)
    return when {
      !rolloutEnabled -> {
        // Writing false means later logged-out opens use tape until a logged-in open picks sqlite
        // again.
        useSqlitePreference.set(false)
        tapeQueue.withTapeQueue(
            StoredPayment::class.java,
            analytics,
            rolloutEnabled,
            useSqliteQueue,
            userId
        )
      }
      // Switching only while the tape queue is empty leaves no tape entries in a queue that is no
      // longer read. For example, both flags on with size 3 gives tape and stores false.
      tapeQueue.size() == 0 && useSqliteQueue -> {
        // Recording true lets the logged-out path reopen the sqlite queue without reading the user
        // rollout flag.
        useSqlitePreference.set(true)
        val sqliteQueue = getSqliteStoredPaymentsQueue(userId)
        sqliteQueue.withSqliteQueue(
            StoredPayment::class.java,
            analytics,
            rolloutEnabled,
            useSqliteQueue,
            userId
        )
      }
      else -> {
        useSqlitePreference.set(false)
        tapeQueue.withTapeQueue(
            StoredPayment::class.java,
            analytics,
            rolloutEnabled,
            useSqliteQueue,
            userId
        )
      }
    }
  }

  /**
   * Returns the queues already opened in both caches.
   */
  fun getAllForUiTests(): List<StoredPaymentsQueue> {
    // Sqlite queues follow the tape queues in the combined list.
    return redundantStoredPaymentsQueueCache.allForUiTests + sqliteStoredPaymentsQueueCache.allForUiTests
  }

  private fun useSqliteQueuePreference(userId: String): Preference<Boolean> {
    // The key includes the user id, so each user has a separate choice. For example, user abc
    // reads sqlite-queue-abc, which is false when it was never written.
    return rxSharedPreferences.getBoolean("sqlite-queue-$userId", false)
  }
}
