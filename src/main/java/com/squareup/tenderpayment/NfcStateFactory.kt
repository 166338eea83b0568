/*
 * Picks the NfcState for payment method selection from a flag, the connected readers' capability
 * set and whether the NFC field should be enabled. A true isHodor wins outright. Otherwise readers
 * count as ready only if the account accepts cards and the set contains SUPPORTS_TAP_AND_HAS_SS,
 * and anything else ends in DISABLED.
 */
package com.squareup.tenderpayment

import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_IS_IN_PAYMENT
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState.AVAILABLE
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState.AVAILABLE_WITHOUT_TAP
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState.DISABLED
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject

class NfcStateFactory @Inject constructor(private val settings: AccountStatusSettings) {
  fun create(
    isHodor: Boolean,
    readerCapabilities: Set<ConnectedReaderCapabilities>,
    shouldEnableNfcField: Boolean
  ): NfcState {
    return when {
      isHodor -> AVAILABLE
      areContactlessReadersReadyForPayments(readerCapabilities) -> {
        // With ready readers and shouldEnableNfcField false, the result is AVAILABLE_WITHOUT_TAP
        // even if a payment has started. With it true, SUPPORTS_TAP_AND_IS_IN_PAYMENT gives
        // AVAILABLE and its absence gives TIMED_OUT.
        when {
          !shouldEnableNfcField -> AVAILABLE_WITHOUT_TAP
          hasPaymentStartedOnContactlessReader(readerCapabilities) -> AVAILABLE
          else -> NfcState.TIMED_OUT
        }
      }
      else -> DISABLED
    }
  }

  private fun areContactlessReadersReadyForPayments(readerCapabilities: Set<ConnectedReaderCapabilities>): Boolean {
    // Without card acceptance the capability set is ignored, so create returns DISABLED unless
    // isHodor is true.
    return if (settings.onboardingSettings.acceptsCards()) {
      readerCapabilities.contains(SUPPORTS_TAP_AND_HAS_SS)
    } else {
      false
    }
  }

  // True when a connected tap-capable reader reports being in a payment.
  private fun hasPaymentStartedOnContactlessReader(readerCapabilities: Set<ConnectedReaderCapabilities>): Boolean {
    return readerCapabilities.contains(SUPPORTS_TAP_AND_IS_IN_PAYMENT)
  }
}
