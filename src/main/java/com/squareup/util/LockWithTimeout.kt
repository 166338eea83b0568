package com.squareup.util

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/** A lock that waits at most a given time to be taken. */
class LockWithTimeout(private val timeout: Long, private val unit: TimeUnit) {
  private val lock = ReentrantLock()

  /** Takes the lock, waiting at most the timeout; false when it could not be taken in time. */
  fun lock(): Boolean = lock.tryLock(timeout, unit)

  fun unlock() = lock.unlock()
}
