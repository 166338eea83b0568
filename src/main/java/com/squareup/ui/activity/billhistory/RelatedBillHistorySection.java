/*
 * Shows a bill related to the one on screen as a vertical stack of rows. For a bill that is not a
 * refund, it adds a single original-sale row and stops. For a refund, it adds a header row with
 * the refund's date and reason and the summed refund shown as negative. It then adds one row per
 * refunded tender that matches one of the shown bill's tenders.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.widget.LinearLayout;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.dagger.Components;
import com.squareup.money.MoneyMath;
import com.squareup.permissions.Employees;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.util.RefundReasonsHelperKt;
import com.squareup.util.Res;
import com.squareup.util.Times;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A bill related to the one shown: a refund of it (failed or not), with when and why it was made
 * and what it gave back on each of the bill's tenders; or the bill it refunds.
 */
public class RelatedBillHistorySection extends LinearLayout {
  @Inject Formatter<Money> moneyFormatter;
  @Inject Res resources;
  @Inject Employees employees;
  @Inject Provider<Locale> localeProvider;
  @Inject BillHistoryRowFactory billHistoryRowFactory;
  @Inject Features features;
  @Inject CatalogModelCategoryFactory categoryFactory;

  public RelatedBillHistorySection(Context context, BillHistory bill, RelatedBillHistory related,
      boolean isTextTileMode) {
    super(context);
    Components.component(context, BillHistoryView.Component.class).inject(this);
    setOrientation(VERTICAL);

    if (!related.isRefund()) {
      addView(billHistoryRowFactory.createRow(context,
          resources.getString(R.string.bill_history_original_sale), null, null));
      return;
    }
    Money refunded = null;
    // The refunds are summed null-safely: for example, 5.00 and 3.00 give 8.00, which is shown as
    // -8.00. An empty map leaves the sum null, and the header has no amount.
    for (Money money : related.getTendersRefundMoney().values()) {
      refunded = MoneyMath.sumNullSafe(refunded, money);
    }
    // A failed or rejected refund gets its own title but still shows its amount and tender rows.
    String title = resources.getString(
        related.isFailedOrRejected() ? R.string.refund_failed : R.string.refund);
    addView(billHistoryRowFactory.createRow(context, title, subtitle(related),
        refunded == null ? null : moneyFormatter.format(negative(refunded))));

    for (Map.Entry<IdPair, Money> tenderRefund : related.getTendersRefundMoney().entrySet()) {
      TenderHistory tender = tenderOf(bill, tenderRefund.getKey());
      // A tender id missing from the bill skips that row, so the tender rows can add up to less
      // than the header.
      if (tender == null) continue;
      addView(billHistoryRowFactory.createRow(context, tender.getDescription(resources), null,
          moneyFormatter.format(negative(tenderRefund.getValue()))));
    }
  }

  /** When the refund was made, and why. */
  private String subtitle(RelatedBillHistory related) {
    Date createdAt = Times.tryParseIso8601Date(related.getCreatedAt());
    // A reason option is turned into its name through the helper, which also receives the
    // free-text reason; without an option, the free text is used as is.
    String reason = related.getReasonOption() == null ? related.getReason()
        : RefundReasonsHelperKt.getReasonName(related.getReasonOption(), related.getReason(),
            resources, false);
    String date = createdAt == null ? null
        : DateFormat.getDateInstance(DateFormat.MEDIUM, localeProvider.get()).format(createdAt);
    // Only the parts that exist are combined: a date and a reason give the date, a middle dot and
    // the reason; either one alone is used alone; neither gives null.
    if (date == null) return reason;
    return reason == null ? date : date + " · " + reason;
  }

  private static Money negative(Money money) {
    // Positive amounts are negated, and zero or negative ones pass through, so an amount that is
    // already negative is not flipped back.
    return MoneyMath.isPositive(money) ? MoneyMath.negate(money) : money;
  }

  private static TenderHistory tenderOf(BillHistory bill, IdPair tenderId) {
    for (TenderHistory tender : bill.tenders) {
      if (tenderId.equals(tender.id)) return tender;
    }
    return null;
  }
}
