/*
 * Fills an AbstractSelectTenderView with the tenders of the bill held by BillHistoryFlow, and
 * hands the seller's choice to a subclass. On entering its scope it records the screen key, which
 * parentKey needs. On each load it sets the title from titleId(), clears the list, and adds one
 * row per tender. Each row's text comes from describe and its enabled state from canSelect, and
 * subclasses may override both.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/** Shows the tenders of the bill on show, and acts on the one the seller chooses. */
abstract class AbstractSelectTenderPresenter<V extends AbstractSelectTenderView>
    extends ViewPresenter<V> {
  final BillHistoryFlow billHistoryFlow;
  final Res res;
  RegisterTreeKey screen;

  AbstractSelectTenderPresenter(BillHistoryFlow billHistoryFlow, Res res) {
    this.billHistoryFlow = billHistoryFlow;
    this.res = res;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    screen = RegisterTreeKey.get(scope);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    V view = getView();
    BillHistory bill = billHistoryFlow.getBill();
    view.setTitle(res.getString(titleId()));
    // onLoad can run again for each view the presenter takes. Without this clear, rows from an
    // earlier load would pile up.
    view.clearTenders();
    for (TenderHistory tender : bill.tenders) {
      view.addTender(tender, describe(tender), canSelect(bill, tender));
    }
  }

  /** The parent of the screen that lists the tenders: where the next screen goes. */
  RegisterTreeKey parentKey() {
    // Depends on screen having been set in onEnterScope. The cast throws if the parent key is not
    // a RegisterTreeKey.
    return (RegisterTreeKey) screen.getParentKey();
  }

  abstract int titleId();

  CharSequence describe(TenderHistory tender) {
    return tender.getDescription(res);
  }

  boolean canSelect(BillHistory bill, TenderHistory tender) {
    return true;
  }

  abstract void onTenderSelected(TenderHistory tender);
}
