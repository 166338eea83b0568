package com.squareup.print.papersig;

/** The tip lines of a receipt signed on paper: either the traditional blanks or quick tip rows. */
public final class TipSections {
  public final TraditionalTipSection traditional;
  public final QuickTipSection quick;

  public TipSections(TraditionalTipSection traditional) {
    this.traditional = traditional;
    this.quick = null;
  }

  public TipSections(QuickTipSection quick) {
    this.traditional = null;
    this.quick = quick;
  }
}
