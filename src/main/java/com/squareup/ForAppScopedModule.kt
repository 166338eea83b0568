/*
 * Adds the background job logger and the queue and store-and-forward job creators to the set of
 * Scoped objects qualified for the app scope.
 */
package com.squareup

import com.squareup.backgroundjob.log.BackgroundJobLogger
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.payment.offline.StoreAndForwardJobCreator
import com.squareup.queue.QueueJobCreator
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import shadow.mortar.Scoped

/** The background jobs' logger and creators, which live as long as the app's root scope. */
@Module
object ForAppScopedModule {
  /**
   * ElementsIntoSet merges these three into that set rather than adding the returned set as one
   * element.
   */
  @Provides @ElementsIntoSet @ForScope(AppScope::class)
  @JvmStatic fun provideForAppScopedAsSet(
    backgroundJobLogger: BackgroundJobLogger,
    queueJobCreator: QueueJobCreator,
    storeAndForwardJobCreator: StoreAndForwardJobCreator
  ): Set<Scoped> = setOf(backgroundJobLogger, queueJobCreator, storeAndForwardJobCreator)
}
