package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.widget.LinearLayout;

/** The rows of a bill's totals: adjustments, surcharges, tip and total, one under the other. */
public class BillHistoryTotalSection extends LinearLayout {
  public BillHistoryTotalSection(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }
}
