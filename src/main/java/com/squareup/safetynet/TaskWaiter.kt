package com.squareup.safetynet

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject

/** Blocks the calling (background) thread until a Play Services task ends; a failure or timeout throws. */
class TaskWaiter @Inject constructor() {
  fun <T> await(task: Task<T>): T = Tasks.await(task, TIMEOUT_SECONDS, SECONDS)

  private companion object {
    const val TIMEOUT_SECONDS = 30L
  }
}
