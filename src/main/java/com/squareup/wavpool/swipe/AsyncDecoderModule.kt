package com.squareup.wavpool.swipe

import com.squareup.thread.executor.Executors
import com.squareup.dagger.SingleIn
import com.squareup.squarewave.library.SquarewaveLibraryComponent
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor

/** Signals are decoded on a thread of their own, in the order they were found. */
@Module
object AsyncDecoderModule {
  @SingleIn(SquarewaveLibraryComponent::class)
  @JvmStatic @Provides
  fun provideDecoderExecutor(): Executor = Executors.newSingleThreadExecutor("Sq-squarewave-decoder")
}
