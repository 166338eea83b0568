/*
 * Turns each emitted collection of reader states into the set of payment capabilities that the
 * attached readers offer together. States without reader info, the saved-only readers, add
 * nothing. The embedded-reader feature flag is read afresh on every emission, so toggling it
 * changes the next result.
 */
package com.squareup.ui.settings.paymentdevices

import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_ECR_TAP
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_EXTERNAL_TAP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_SWIPE
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_IS_IN_PAYMENT
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderInfo.ConnectionType.ECR
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_ECR
import io.reactivex.ObservableTransformer
import java.util.EnumSet

object CardReaderOracleFilters {

  /**
   * What the attached readers together can do for a payment. The phone's embedded reader (ECR)
   * counts only while its feature is on; a secure session (SS) is needed for dips and taps.
   */
  @JvmStatic
  fun asCapabilities(
    features: Features
  ): ObservableTransformer<Collection<CardReaderState>, EnumSet<ConnectedReaderCapabilities>> =
    ObservableTransformer { states ->
      states.map { readerStates ->
        capabilities(readerStates.mapNotNull { it.cardReaderInfo }, features.isEnabled(ENABLE_ECR))
      }
    }

  private fun capabilities(
    infos: List<CardReaderInfo>,
    ecrEnabled: Boolean
  ): EnumSet<ConnectedReaderCapabilities> {
    // Capabilities from all readers are unioned. A capability that two readers share appears once,
    // and an empty reader list gives an empty set.
    val capabilities = EnumSet.noneOf(ConnectedReaderCapabilities::class.java)
    for (info in infos) {
      val isEcr = info.connectionType == ECR
      if (isEcr && !ecrEnabled) continue
      if (info.supportsSwipes()) capabilities += SUPPORTS_SWIPE
      if (info.supportsDips() && info.hasSecureSession()) capabilities += SUPPORTS_DIP_AND_HAS_SS
      // For taps, an ECR reader adds SUPPORTS_ECR_TAP even without a secure session, while an
      // external reader needs one. Example from this block: an external tap reader with a secure
      // session and no payment running adds SUPPORTS_EXTERNAL_TAP_AND_HAS_SS and
      // SUPPORTS_TAP_AND_HAS_SS. An ECR tap reader with no session and no payment adds only
      // SUPPORTS_ECR_TAP.
      if (info.supportsTaps()) {
        if (info.isInPayment) capabilities += SUPPORTS_TAP_AND_IS_IN_PAYMENT
        if (isEcr) {
          capabilities += SUPPORTS_ECR_TAP
        } else if (info.hasSecureSession()) {
          capabilities += SUPPORTS_EXTERNAL_TAP_AND_HAS_SS
        }
        if (info.hasSecureSession()) capabilities += SUPPORTS_TAP_AND_HAS_SS
      }
    }
    return capabilities
  }
}
