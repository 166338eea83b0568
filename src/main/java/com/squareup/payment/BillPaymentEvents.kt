package com.squareup.payment

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.AddedTender
import com.squareup.protos.client.bills.Cart
import io.reactivex.Observable
import javax.inject.Inject

/** Tells listeners of each tender the server has added to a bill. */
@SingleIn(LoggedInScope::class)
class BillPaymentEvents @Inject constructor() {
  private val addedTenders = PublishRelay.create<AddedTenderEvent>()

  fun onAddedTenderEvent(): Observable<AddedTenderEvent> = addedTenders

  /** The AddTenders reply of a queued task; a queued tender is never a partial authorization. */
  fun notifyAddTenderResponseReceived(addedTender: AddedTender, cart: Cart, billIdPair: IdPair) {
    addedTenders.accept(AddedTenderEvent(addedTender, cart, billIdPair, false))
  }
}
