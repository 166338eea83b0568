package com.squareup.ui.activity;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import com.squareup.util.Times;
import java.text.DateFormat;
import javax.inject.Inject;

/** Lists the tenders of a split-tender bill to choose the one to refund; a tender refunded whole can't be chosen. */
final class SelectRefundTenderPresenter extends AbstractSelectTenderPresenter<SelectRefundTenderView> {
  private final Clock clock;

  @Inject SelectRefundTenderPresenter(BillHistoryFlow billHistoryFlow, Clock clock, Res res) {
    super(billHistoryFlow, res);
    this.clock = clock;
  }

  @Override int titleId() {
    return R.string.select_refund_tender_title;
  }

  /** The tender's kind and the day it was taken: today, yesterday or its date. */
  @Override CharSequence describe(TenderHistory tender) {
    CharSequence day;
    switch (Times.getRelativeDate(tender.timestamp, clock.getCurrentTimeMillis())) {
      case TODAY:
        day = res.getString(R.string.bill_history_today);
        break;
      case YESTERDAY:
        day = res.getString(R.string.bill_history_yesterday);
        break;
      default:
        day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(tender.timestamp);
    }
    return super.describe(tender) + ", " + day;
  }

  /** Only a tender with money left to give back: its amount less what the bill's refunds took. */
  @Override boolean canSelect(BillHistory bill, TenderHistory tender) {
    Money refunded = MoneyBuilder.of(0, tender.amount.currency_code);
    for (RelatedBillHistory related : bill.getRelatedRefundBills()) {
      if (related.isFailedOrRejected()) continue;
      Money money = related.getTendersRefundMoney().get(tender.id);
      if (money != null) refunded = MoneyMath.sum(refunded, money);
    }
    return MoneyMath.greaterThan(tender.amount, refunded);
  }

  @Override void onTenderSelected(TenderHistory tender) {
    billHistoryFlow.startRefund(parentKey(), tender);
  }
}
