/*
 * Tells callers whether they are running on the app's file thread; there is one instance per app
 * scope.
 */
package com.squareup

import android.os.HandlerThread
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.FileThread
import com.squareup.thread.enforcer.ThreadEnforcer
import javax.inject.Inject

/** Confines work to the app's file thread. */
@SingleIn(AppScope::class)
class FileThreadEnforcer @Inject constructor(
  @FileThread private val fileThread: HandlerThread
) : ThreadEnforcer {
  /**
   * Compares by identity, so this is true only on that exact HandlerThread's own thread.
   */
  override val isTargetThread: Boolean
    get() = Thread.currentThread() === fileThread
}
