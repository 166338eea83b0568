package com.squareup.thread

import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor

/** Provides the plain executor of the app-scoped file thread. */
@Module
internal object FileThreadExecutorModule {
  @Provides @FileThread
  fun provideFileThreadExecutor(holder: FileThreadHolder): Executor = holder.executor
}
