package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;

import javax.inject.Inject;

/**
 * Lists the tenders of a split-tender bill, one button each (its amount and kind), for the seller
 * to choose the one a receipt, gift receipt or refund is for.
 */
public abstract class AbstractSelectTenderView extends LinearLayout {
  @Inject Formatter<Money> moneyFormatter;

  private TextView title;
  private LinearLayout tenders;

  protected AbstractSelectTenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  abstract AbstractSelectTenderPresenter<?> presenter();

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = findViewById(R.id.select_tender_title);
    tenders = findViewById(R.id.select_tender_rows);
  }

  @SuppressWarnings("unchecked")
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    ((AbstractSelectTenderPresenter<AbstractSelectTenderView>) presenter()).takeView(this);
  }

  @SuppressWarnings("unchecked")
  @Override protected void onDetachedFromWindow() {
    ((AbstractSelectTenderPresenter<AbstractSelectTenderView>) presenter()).dropView(this);
    super.onDetachedFromWindow();
  }

  void setTitle(CharSequence text) {
    title.setText(text);
  }

  void clearTenders() {
    tenders.removeAllViews();
  }

  /** A button for {@code tender}, reading "amount description"; a disabled one can't be chosen. */
  void addTender(TenderHistory tender, CharSequence description, boolean enabled) {
    Button row = new Button(getContext());
    row.setText(moneyFormatter.format(tender.amount) + "  " + description);
    row.setEnabled(enabled);
    row.setOnClickListener(v -> presenter().onTenderSelected(tender));
    tenders.addView(row);
  }
}
