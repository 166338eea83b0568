package com.squareup.buyerterminalcheckoutoption

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import javax.inject.Inject

/** For apps that pair no buyer terminal: it offers no tender option. */
class NoOpBuyerTerminalTenderOptions @Inject constructor() : BuyerTerminalTenderOptions {
  override val tenderOptions: List<TenderOption> get() = emptyList()
}
