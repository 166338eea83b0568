/*
 * Decides whether the contactless NFC field should be turned on. It also streams the capabilities
 * of connected readers, refreshed when reader states or their payment status change.
 */
@file:JvmName("ReaderStateWorkflowKt")

package com.squareup.tenderpayment

import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.settings.server.Features
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.CardReaderOracleFilters
import io.reactivex.Observable

fun shouldEnableNfcField(
  preAuthTipRequired: Boolean,
  tipEnabled: Boolean,
  isConnectedToNetwork: Boolean,
  isInOfflineMode: Boolean,
  buyerCheckoutEnabled: Boolean,
  readerCapabilities: Set<ConnectedReaderCapabilities>
): Boolean {
  // Any single failing clause returns false. Example: preAuthTipRequired true with tipEnabled
  // false still passes the first clause.
  return !(preAuthTipRequired && tipEnabled) &&
      isConnectedToNetwork &&
      !isInOfflineMode &&
      !buyerCheckoutEnabled &&
      (readerCapabilities.contains(SUPPORTS_TAP_AND_HAS_SS))
}

fun CardReaderOracle.readerCapabilities(features: Features): Observable<Set<ConnectedReaderCapabilities>> {
  // Readers with null cardReaderInfo are skipped. With no readers the merge is empty, yet
  // startWith still yields one capability set.
  return readerStates()
      .switchMap { states ->
        // Re-emit the states whenever any reader's payment status changes; startWith
        // makes sure there is an emission on subscribe.
        Observable.merge(states.mapNotNull { it.cardReaderInfo?.isInPaymentChanged })
            .startWith(Unit)
            .map { states }
            .compose(CardReaderOracleFilters.asCapabilities(features))
      }
}
