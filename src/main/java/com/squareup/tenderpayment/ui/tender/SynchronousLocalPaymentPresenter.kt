package com.squareup.tenderpayment.ui.tender

import com.squareup.protos.common.Money
import com.squareup.server.account.status.OtherTenderType
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import dagger.Lazy
import javax.inject.Inject

/**
 * Pays a local tender in the seller's payment flow: the tender is readied in edit, then the tender
 * completer puts it on the bill and says what follows. The completer comes lazily, as it takes
 * this presenter.
 */
class SynchronousLocalPaymentPresenter @Inject constructor(
  private val tenderCompleter: Lazy<TenderCompleter>,
  private val sessionless: SessionlessSynchronousLocalPaymentPresenter
) {
  fun payCash(tendered: Money): CompleteTenderResult {
    sessionless.editCashTender(tendered)
    return tenderCompleter.get().completeTenderAndAuthorize(true)
  }

  fun payOther(note: String?, type: OtherTenderType, requested: Money, tip: Money?): CompleteTenderResult {
    sessionless.editOtherTender(note, type, requested, tip)
    return tenderCompleter.get().completeTenderAndAuthorize(true)
  }
}
