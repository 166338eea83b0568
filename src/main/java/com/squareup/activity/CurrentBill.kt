package com.squareup.activity

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.badbus.BadBus
import com.squareup.billhistory.Bills.BillIdChanged
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.IdPair
import com.squareup.ui.activity.ActivityAppletScope
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.mortar.MortarScopes
import shadow.mortar.MortarScope

/** The bill the seller selected in the legacy transaction history. */
@SingleIn(ActivityAppletScope::class)
class CurrentBill @Inject constructor() {
  private var bill: BillHistory? = null
  private val changed = PublishRelay.create<Unit>()

  fun isSet(): Boolean = bill != null

  /** The selected bill's id in the history: its client id, or its server id if it has none. */
  fun getId(): String? = bill?.id?.id?.historyId()

  fun get(): BillHistory = checkNotNull(bill) { "No bill selected" }

  fun set(selected: BillHistory) {
    bill = selected
    changed.accept(Unit)
  }

  fun onChanged(): Observable<Unit> = changed

  /** While [scope] lives, the selected bill follows the ids the server gives it. */
  fun registerOnBadBus(scope: MortarScope, bus: BadBus) {
    MortarScopes.disposeOnExit(scope, bus.events(BillIdChanged::class.java).subscribe { event ->
      val selected = bill ?: return@subscribe
      if (selected.id.id == event.oldBillId) {
        set(selected.rebuilt(id = BillHistoryId.forBillIdPair(event.newBillId)))
      }
    })
  }

  override fun toString(): String = "CurrentBill{${getId()}}"
}

internal fun IdPair.historyId(): String? = client_id ?: server_id
