package com.squareup.cardreader

import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t
import com.squareup.cardreader.lcr.getDummyPointer
import dagger.Module
import dagger.Provides

/**
 * The payment feature of a legacy card reader, which reports to the legacy listeners through
 * [PaymentFeatureDelegateSender]. It has no native reader of its own (the dummy pointer, as the
 * legacy shim uses) and no further delegate.
 */
@Module
object LcrModule {
  @Provides
  @JvmStatic
  fun providePaymentFeatureDelegate(
    sender: PaymentFeatureDelegateSender,
    paymentFeatureNativeInterface: PaymentFeatureNativeInterface
  ): PaymentFeatureV2 = PaymentFeatureV2(
    sender,
    object : CardreaderPointerProvider {
      override fun cardreaderPointer(): SWIGTYPE_p_cr_cardreader_t = getDummyPointer()
    },
    object : SingleReaderLegacyDelegateProvider {
      override fun delegate(): PaymentFeature? = null
    },
    paymentFeatureNativeInterface
  )
}
