package com.squareup.papersignature

import com.squareup.protos.client.bills.Tender
import java.util.concurrent.TimeUnit

/**
 * Consolidates print signature settings from device profile or local shared preference
 */
interface PaperSignatureSettings {

  /**
   * True when values come from the device profile rather than the local preference.
   */
  fun useDeviceProfile(): Boolean

  fun isSignOnPrintedReceiptEnabled(): Boolean

  fun setSignOnPrintedReceiptEnabled(enabled: Boolean)

  fun shouldPrintReceiptToSign(): Boolean

  fun isQuickTipEnabled(): Boolean

  fun paperSignatureTipType(): Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType

  fun isIncludeItemizationOnAuthSlipEnabled(): Boolean

  fun isPrintAdditionalAuthSlipEnabled(): Boolean

  /**
   * @return the tip warning period in milliseconds (22 hours)
   */
  fun getTipWarnPeriodMillis(): Long {

    // 22 hours is 22 × 3,600,000 = 79,200,000 ms.
    return TimeUnit.HOURS.toMillis(22L)
  }
}
