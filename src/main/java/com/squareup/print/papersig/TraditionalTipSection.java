package com.squareup.print.papersig;

import com.squareup.print.ThermalBitmapBuilder;

/** Blank lines for the buyer to write a tip and the total on. */
public final class TraditionalTipSection {
  private static final String BLANK = "__________";

  public final String tipLabel;
  public final String totalLabel;

  public TraditionalTipSection(String tipLabel, String totalLabel) {
    this.tipLabel = tipLabel;
    this.totalLabel = totalLabel;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.largeSpace();
    builder.titleAndAmount(tipLabel, BLANK);
    builder.largeSpace();
    builder.titleAndAmount(totalLabel, BLANK);
  }
}
