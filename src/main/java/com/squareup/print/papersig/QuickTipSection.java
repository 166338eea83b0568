package com.squareup.print.papersig;

import com.squareup.print.ThermalBitmapBuilder;
import java.util.List;

/**
 * Tip options for the buyer to tick: one row per option (its label and what it comes to), then,
 * when asked for, a row for a tip of their own and its total.
 */
public final class QuickTipSection {
  private static final String BLANK = "__________";

  public final String title;
  public final List<String> tipOptionLabels;
  public final List<String> tipOptionCalculations;
  public final String customTipLabel;
  public final String customTipCalculatedLabel;

  public QuickTipSection(String title, List<String> tipOptionLabels,
      List<String> tipOptionCalculations, String customTipLabel,
      String customTipCalculatedLabel) {
    this.title = title;
    this.tipOptionLabels = tipOptionLabels;
    this.tipOptionCalculations = tipOptionCalculations;
    this.customTipLabel = customTipLabel;
    this.customTipCalculatedLabel = customTipCalculatedLabel;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.largeSpace();
    builder.fullWidthMediumText(title);
    for (int i = 0; i < tipOptionLabels.size(); i++) {
      builder.smallSpace();
      builder.titleAndAmount("[  ] " + tipOptionLabels.get(i), tipOptionCalculations.get(i));
    }
    if (customTipLabel != null) {
      builder.largeSpace();
      builder.titleAndAmount(customTipLabel, BLANK);
      builder.largeSpace();
      builder.titleAndAmount(customTipCalculatedLabel, BLANK);
    }
  }
}
