package com.squareup.cnp

import android.app.Application
import com.squareup.money.MoneyBuilder
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.text.RateFormatter
import com.squareup.ui.LinkSpanData
import com.squareup.util.Percentage
import javax.inject.Inject

/**
 * The message under a keyed-in card: the rate such payments are processed at, with a link to the
 * fees' help. The rate is named where fees are shown on that screen and the account status
 * carries it; otherwise the message says only that the rate differs.
 */
class CnpFeesMessageHelper @Inject constructor(
  private val application: Application,
  private val features: Features,
  private val rateFormatter: RateFormatter,
  private val settings: AccountStatusSettings,
  private val linkSpanDataHelper: LinkSpanDataHelper
) {
  fun manuallyEnteredCreditCardMessageData(): LinkSpanData = linkSpanDataHelper.linkSpanData(
      R.string.cnp_fees_message, "learn_more", R.string.fee_url, R.string.learn_more,
      "rate" to keyedInRate()
  )

  private fun keyedInRate(): CharSequence {
    val rate = settings.paymentSettings.keyedInRate
    val basisPoints = rate?.discount_basis_points
    if (!features.isEnabled(Features.Feature.FEE_TRANSPARENCY_CNP) || basisPoints == null) {
      return application.getText(R.string.cnp_fees_separate_rate)
    }
    val currency = settings.merchantLocationSettings.currency
    return rateFormatter.format(
        rate.interchange_cents?.let { MoneyBuilder.of(it, currency) },
        Percentage.fromBasisPoints(basisPoints)
    )
  }
}
