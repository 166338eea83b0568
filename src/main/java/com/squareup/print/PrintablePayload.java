package com.squareup.print;

import android.graphics.Bitmap;

import com.squareup.analytics.RegisterActionName;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.print.text.RenderedRows;

/** Something to print: it draws itself for a thermal printer, or lays itself out as text. */
public abstract class PrintablePayload {
  public abstract Bitmap renderBitmap(ThermalBitmapBuilder thermalBitmapBuilder, boolean isReprint);

  /**
   * Rows of text for a printer that prints characters only. Payloads that print on thermal
   * printers alone do not offer this.
   */
  public RenderedRows renderText(ImpactTextBuilder builder, boolean isReprint) {
    throw new UnsupportedOperationException(
        getClass().getSimpleName() + " prints on printers that print bitmaps only");
  }

  /** The kind of job, as print analytics name it. */
  public abstract String getAnalyticsPrintJobType();

  public abstract RegisterActionName getAnalyticsName();
}
