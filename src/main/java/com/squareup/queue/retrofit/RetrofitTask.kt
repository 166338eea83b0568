package com.squareup.queue.retrofit

import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import java.io.Serializable
import shadow.mortar.MortarScope

/**
 * A unit of server work kept in a queue until it succeeds. The task itself is written to the
 * queue's file, so its dependencies are transient and filled in by [inject] each time it is taken
 * from the queue, before [execute] runs it.
 *
 * @param U the component that injects the task.
 */
interface RetrofitTask<U> : Serializable {
  /** Sends the task to the server and reports how the call ended to [callback]. */
  fun execute(callback: SquareCallback<SimpleResponse>)

  /** Fills in the task's dependencies from [component]; calls made by the task live in [scope]. */
  fun inject(
    component: U,
    scope: MortarScope
  )

  /** A copy of what the task sends, without personal data, for logs. */
  fun secureCopyWithoutPIIForLogs(): Any
}
