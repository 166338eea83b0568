package com.squareup.queue

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.logging.RemoteLog
import javax.inject.Inject

/**
 * Records queue files found corrupt: reports each to analytics and remembers, per user, that the
 * user's queues lost data.
 */
@SingleIn(AppScope::class)
class CorruptQueueRecorder @Inject constructor(
  private val usersWithCorruptQueue: Preference<Map<String, Boolean>>,
  private val analytics: Analytics
) {
  @Volatile private var loggedInUser: String? = null

  /** The user whose queues are open; null while nobody is logged in. */
  fun setLoggedInUser(userId: String?) {
    loggedInUser = userId
  }

  /** An entry or a whole file of [queueName] could not be read. */
  fun recordCorruptQueue(
    queueName: String,
    error: Throwable
  ) {
    RemoteLog.w(error, "Corrupt queue: $queueName")
    analytics.logEvent(CorruptQueueEvent(queueName, error.javaClass.name, loggedInUser != null))
    loggedInUser?.let { user ->
      usersWithCorruptQueue.set(usersWithCorruptQueue.get() + (user to true))
    }
  }

  /** Whether a queue of [userId] was ever found corrupt. */
  fun hadCorruptQueue(userId: String): Boolean = usersWithCorruptQueue.get()[userId] == true

  class CorruptQueueEvent(
    val queue_name: String,
    val error: String,
    val logged_in: Boolean
  ) : EventStreamEvent(EventStream.Name.ERROR, "Corrupt Queue")
}
