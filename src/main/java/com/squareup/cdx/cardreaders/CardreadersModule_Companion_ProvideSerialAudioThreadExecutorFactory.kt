/*
 * Single-object Dagger factory returning the serial audio thread Executor from
 * CardreadersModule.provideSerialAudioThreadExecutor, throwing if the module returns null.
 */
package com.squareup.cdx.cardreaders

import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.Executor
import kotlin.jvm.JvmStatic

public object CardreadersModule_Companion_ProvideSerialAudioThreadExecutorFactory : Factory<Executor> {
  /**
   * Each call asks the module again; no Executor is kept here.
   */
  public override fun `get`(): Executor = provideSerialAudioThreadExecutor()

  @JvmStatic
  public fun create(): CardreadersModule_Companion_ProvideSerialAudioThreadExecutorFactory = this

  @JvmStatic
  public fun provideSerialAudioThreadExecutor(): Executor =
      Preconditions.checkNotNull(CardreadersModule.provideSerialAudioThreadExecutor(),
          "Cannot return null from a non-@Nullable @Provides method")
}
