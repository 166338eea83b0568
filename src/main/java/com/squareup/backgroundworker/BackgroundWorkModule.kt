/*
 * Dagger module contributed to AppScope that provides the app-wide WorkManager and a Configuration
 * whose worker factory is DelegatingBackgroundWorkerFactory. It also seeds the Set<WorkerFactory>
 * multibinding with an empty set.
 */
package com.squareup.backgroundworker

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import shadow.com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
@Module
object BackgroundWorkModule {
  /**
   * Provides an empty base so that the Set<WorkerFactory> multibinding always exists.
   */
  @Provides
  @ElementsIntoSet fun provideEmptyStarterSet(): Set<WorkerFactory> = setOf()

  @Provides
  @SingleIn(AppScope::class)
  fun provideWorkManager(
    app: Application,
    config: Lazy<Configuration>
  ): WorkManager {
    // Because both providers are @SingleIn(AppScope), each object is created once for the app
    // scope.
    return WorkManager.getInstance(app)
  }

  @Provides
  @SingleIn(AppScope::class)
  fun provideConfiguration(delegatingWorkerFactory: DelegatingBackgroundWorkerFactory): Configuration {
    // Workers created with this Configuration are built through the delegating factory.
    return Configuration.Builder().setWorkerFactory(delegatingWorkerFactory)
        .build()
  }
}
