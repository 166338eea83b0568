package com.squareup.cardreader

/**
 * Provides the payment feature that is delegated to.
 */
interface SingleReaderLegacyDelegateProvider {
   /**
    * Implementations choose which PaymentFeature receives the delegated calls; null when none does.
    */
   fun delegate(): PaymentFeature?
}
