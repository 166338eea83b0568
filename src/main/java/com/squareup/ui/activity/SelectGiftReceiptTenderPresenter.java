package com.squareup.ui.activity;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.util.Res;
import javax.inject.Inject;

/** Lists the tenders of a split-tender bill to choose the one a gift receipt is printed for. */
final class SelectGiftReceiptTenderPresenter extends AbstractSelectTenderPresenter<SelectGiftReceiptTenderView> {
  @Inject SelectGiftReceiptTenderPresenter(BillHistoryFlow billHistoryFlow, Res res) {
    super(billHistoryFlow, res);
  }

  @Override int titleId() {
    return R.string.select_gift_receipt_tender_title;
  }

  @Override void onTenderSelected(TenderHistory tender) {
    billHistoryFlow.printGiftReceipt(tender);
  }
}
