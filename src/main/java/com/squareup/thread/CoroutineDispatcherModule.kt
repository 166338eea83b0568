/*
 * Dagger module that maps qualifiers to coroutine dispatchers: Main gets the immediate main
 * dispatcher, Main.Posted the plain main one, Rpc gets IO, Computation gets Default, and
 * FileThread comes from CoroutineFileDispatcher. Main, Main.Posted, Rpc and Computation are also
 * bound as CoroutineContext, and one app-scoped GlobalScope runs on Main.
 */
package com.squareup.thread

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module abstract class CoroutineDispatcherModule {
  /**
   * Binds needs no wrapping here because a CoroutineDispatcher is already a CoroutineContext.
   */
  @Binds
  @Main
  abstract fun bindMainContext(@Main dispatcher: CoroutineDispatcher): CoroutineContext

  @Binds
  @Main.Posted
  abstract fun bindMainPostedContext(@Main.Posted dispatcher: CoroutineDispatcher): CoroutineContext

  @Binds
  @Rpc
  abstract fun bindRpcContext(@Rpc dispatcher: CoroutineDispatcher): CoroutineContext

  @Binds
  @Computation
  abstract fun bindComputationContext(@Computation dispatcher: CoroutineDispatcher): CoroutineContext

  @Module
  companion object {
    /**
     * CoroutineScope() adds a Job because the dispatcher has none, so cancelling this shared scope
     * cancels all of its children.
     */
    @Provides @SingleIn(AppScope::class) @GlobalScope
    fun provideCoroutineScope(@Main dispatcher: CoroutineDispatcher): CoroutineScope {
      return CoroutineScope(dispatcher)
    }

    @Provides @Main
    fun provideMainDispatcher(): CoroutineDispatcher = CoroutineDispatchers.mainImmediate

    @Provides @Main.Posted
    fun provideMainPostedDispatcher(): CoroutineDispatcher = CoroutineDispatchers.main

    @Provides @Rpc
    fun provideRpcDispatcher(): CoroutineDispatcher = CoroutineDispatchers.io

    @Provides @Computation
    fun provideComputationDispatcher(): CoroutineDispatcher = CoroutineDispatchers.computation

    /**
     * Unlike the other four qualifiers, FileThread has no CoroutineContext binding.
     */
    @Provides @FileThread
    fun provideFileThreadDispatcher(dispatchers: CoroutineFileDispatcher): CoroutineDispatcher =
      dispatchers.file
  }
}
