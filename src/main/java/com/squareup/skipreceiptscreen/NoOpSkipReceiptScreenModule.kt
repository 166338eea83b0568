/*
 * Provides a SkipReceiptScreenSettings that answers false to skipping the receipt screen for fast
 * checkout, on every call.
 */
package com.squareup.skipreceiptscreen

import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import dagger.Module
import dagger.Provides

/** For builds that always show the receipt screen. */
@Module
object NoOpSkipReceiptScreenModule {
  @Provides fun provideSkipReceiptScreenSettings(): SkipReceiptScreenSettings =
    object : SkipReceiptScreenSettings {
      override fun skipReceiptScreenForFastCheckout() = false
    }
}
