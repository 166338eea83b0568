/*
 * Provides a LocalDate on demand by taking a Clock from its provider and passing it to
 * TimeCommonModule.provideLocalDate.
 */
package com.squareup.time

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

public class TimeCommonModule_ProvideLocalDateFactory(
  private val clockProvider: Provider<Clock>
) : Factory<LocalDate> {
  /**
   * Each call reads the clock afresh, so the date can change between calls, for example across
   * midnight.
   */
  override fun get(): LocalDate = provideLocalDate(clockProvider.get())

  public companion object {
    @JvmStatic
    public fun create(clockProvider: Provider<Clock>): TimeCommonModule_ProvideLocalDateFactory =
        TimeCommonModule_ProvideLocalDateFactory(clockProvider)

    @JvmStatic
    public fun provideLocalDate(clock: Clock): LocalDate = Preconditions.checkNotNull(
        TimeCommonModule.provideLocalDate(clock),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
