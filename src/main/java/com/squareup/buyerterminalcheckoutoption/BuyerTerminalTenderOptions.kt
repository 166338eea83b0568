package com.squareup.buyerterminalcheckoutoption

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption

/** The tender options that hand the checkout to a paired buyer terminal. */
interface BuyerTerminalTenderOptions {
  val tenderOptions: List<TenderOption>
}
