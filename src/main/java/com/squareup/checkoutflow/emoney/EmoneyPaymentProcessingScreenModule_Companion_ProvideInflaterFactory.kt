/*
 * Serves the module's qualified inflater through one shared factory object: create returns
 * INSTANCE, get calls provideInflater, and that call rejects a null result.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.workflow.pos.InflaterDelegate
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class EmoneyPaymentProcessingScreenModule_Companion_ProvideInflaterFactory private constructor() :
        Factory<InflaterDelegate> {
  override fun get(): InflaterDelegate = provideInflater()

  companion object {
    @JvmField
    val INSTANCE: EmoneyPaymentProcessingScreenModule_Companion_ProvideInflaterFactory = EmoneyPaymentProcessingScreenModule_Companion_ProvideInflaterFactory()

    @JvmStatic
    fun create(): EmoneyPaymentProcessingScreenModule_Companion_ProvideInflaterFactory = INSTANCE

    // Preconditions.checkNotNull throws with this message if the module returns null, so get never
    // hands out null.
    @JvmStatic
    fun provideInflater(): InflaterDelegate = Preconditions.checkNotNull(EmoneyPaymentProcessingScreenModule.provideInflater(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
