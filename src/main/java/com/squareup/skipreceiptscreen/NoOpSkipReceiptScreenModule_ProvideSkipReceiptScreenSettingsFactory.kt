/*
 * A Dagger factory exposed as a Kotlin object, so create hands back the one shared instance. Each
 * get delegates to NoOpSkipReceiptScreenModule.provideSkipReceiptScreenSettings.
 */
package com.squareup.skipreceiptscreen

import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory : Factory<SkipReceiptScreenSettings> {
  override fun get(): SkipReceiptScreenSettings {
    return provideSkipReceiptScreenSettings()
  }

  @JvmStatic
  fun create(): NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory {
    return this
  }

  /**
   * A null from the module makes Preconditions.checkNotNull throw a NullPointerException with the
   * given message, so callers never receive null.
   */
  @JvmStatic
  fun provideSkipReceiptScreenSettings(): SkipReceiptScreenSettings =
      Preconditions.checkNotNull(NoOpSkipReceiptScreenModule.provideSkipReceiptScreenSettings(), "Cannot return null from a non-@Nullable @Provides method")
}
