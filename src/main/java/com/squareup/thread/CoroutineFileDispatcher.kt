/*
 * Wraps the injected FileThread executor as a coroutine dispatcher once, when this app-scoped
 * object is constructed, so file coroutines run on that executor.
 */
package com.squareup.thread

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

@SingleIn(AppScope::class)
class CoroutineFileDispatcher @Inject constructor(
  @FileThread private val fileThreadExecutor: Executor
) {
  val file: CoroutineDispatcher = fileThreadExecutor.asCoroutineDispatcher()
}
