package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.widget.LinearLayout;

/** The rows of a bill's VAT breakdown table, one row a rate, one under the other. */
public class BillHistoryTaxBreakdownSection extends LinearLayout {
  public BillHistoryTaxBreakdownSection(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }
}
