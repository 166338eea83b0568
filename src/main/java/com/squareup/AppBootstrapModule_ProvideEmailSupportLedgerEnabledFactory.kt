/*
 * Provides the Boolean from AppBootstrapModule.provideEmailSupportLedgerEnabled through a Dagger
 * Factory, and get calls the module again each time.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

class AppBootstrapModule_ProvideEmailSupportLedgerEnabledFactory(
  private val module: AppBootstrapModule
) : Factory<Boolean> {
  override fun get(): Boolean {
    return provideEmailSupportLedgerEnabled(module)
  }

  companion object {
    @JvmStatic
    fun create(
      module: AppBootstrapModule
    ) = AppBootstrapModule_ProvideEmailSupportLedgerEnabledFactory(module)

    @JvmStatic
    fun provideEmailSupportLedgerEnabled(module: AppBootstrapModule): Boolean {
      // The Boolean is boxed for the generic null check and unboxed again on return.
      return Preconditions.checkNotNull(
          module.provideEmailSupportLedgerEnabled(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
