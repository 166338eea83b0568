/*
 * Builds RealCardreaderStore instances for Dagger, either from a provider through create and get
 * or directly from a preference through newInstance.
 */
package com.squareup.cardreaders

import com.f2prateek.rx.preferences2.Preference
import dagger.internal.Factory
import javax.inject.Provider

public class RealCardreaderStore_Factory(
    private val param0: Provider<Preference<SavedCardreaders>>
) : Factory<RealCardreaderStore> {
  /**
   * Each call asks the provider again, so whether instances share a preference depends on the
   * provider given.
   */
  public override fun `get`(): RealCardreaderStore =
      newInstance(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Preference<SavedCardreaders>>):
        RealCardreaderStore_Factory = RealCardreaderStore_Factory(param0)

    @JvmStatic
    public fun newInstance(param0: Preference<SavedCardreaders>): RealCardreaderStore =
        RealCardreaderStore(param0)
  }
}
