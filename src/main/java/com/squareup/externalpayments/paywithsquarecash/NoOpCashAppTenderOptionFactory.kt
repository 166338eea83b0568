package com.squareup.externalpayments.paywithsquarecash

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption

/**
 * Where Cash App isn't offered: its key names no option of the tender option map, so nothing
 * asks for the option itself.
 */
object NoOpCashAppTenderOptionFactory : CashAppTenderOptionFactory {
  override fun getTenderOption(): UpdatedTenderOption =
    throw UnsupportedOperationException("Cash App payments are not offered")

  override fun getTenderOptionKey(): TenderOptionKey = TenderOptionKey(javaClass.name)
}
