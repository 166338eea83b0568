package com.squareup.thread

import javax.inject.Qualifier

/**
 * Work that runs on the Android main thread: its enforcer, schedulers, dispatchers and executors.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Main {
  /**
   * The main-thread dispatcher that always posts its work, even when called on the main thread.
   */
  @Qualifier
  @Retention(AnnotationRetention.RUNTIME)
  annotation class Posted
}
