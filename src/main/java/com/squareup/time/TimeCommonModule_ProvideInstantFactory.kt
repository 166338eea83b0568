/*
 * Provides an Instant on demand by taking a Clock from its provider and passing it to
 * TimeCommonModule.provideInstant.
 */
package com.squareup.time

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import org.threeten.bp.Clock
import org.threeten.bp.Instant

public class TimeCommonModule_ProvideInstantFactory(private val clockProvider: Provider<Clock>) :
    Factory<Instant> {
  /**
   * Each call reads the clock afresh, so it returns the moment of that call.
   */
  override fun get(): Instant = provideInstant(clockProvider.get())

  public companion object {
    @JvmStatic
    public fun create(clockProvider: Provider<Clock>): TimeCommonModule_ProvideInstantFactory =
        TimeCommonModule_ProvideInstantFactory(clockProvider)

    @JvmStatic
    public fun provideInstant(clock: Clock): Instant = Preconditions.checkNotNull(
        TimeCommonModule.provideInstant(clock),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
