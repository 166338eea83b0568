/*
 * Dagger factory that resolves Flow lazily from a PosContainer provider: each get() fetches the
 * container and hands it to the module's provideFlow.
 */
package com.squareup.ui.main

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import shadow.flow.Flow

public class CommonMainActivityModule_Companion_ProvideFlowFactory(
  private val posContainerProvider: Provider<PosContainer>,
) : Factory<Flow> {
  /**
   * The container is fetched per call. A get() made before the container loads throws
   * IllegalStateException from the module, while a later call can succeed.
   */
  public override fun `get`(): Flow = provideFlow(posContainerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(posContainerProvider: Provider<PosContainer>):
        CommonMainActivityModule_Companion_ProvideFlowFactory =
        CommonMainActivityModule_Companion_ProvideFlowFactory(posContainerProvider)

    @JvmStatic
    public fun provideFlow(posContainer: PosContainer): Flow =
        Preconditions.checkNotNull(CommonMainActivityModule.provideFlow(posContainer),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
