/*
 * Holds the already built sections of an open ticket's bill and draws them into one thermal
 * bitmap, top to bottom in field order: header, codes, items, subtotal, total, the optional tax
 * table, then the footer. Every section except the tax table must be non-null, because each is
 * rendered without a check.
 */
package com.squareup.print.payload;

import android.graphics.Bitmap;

import com.squareup.analytics.RegisterActionName;
import com.squareup.print.PrintablePayload;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.MultipleTaxBreakdownSection;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TotalSection;

/**
 * The bill of an open ticket, printed before it is paid: the business, the ticket's name, its
 * items, and what it comes to. It has no tender, tip or signature.
 */
public class TicketBillPayload extends PrintablePayload {
  public final HeaderSection header;
  public final CodesSection codes;
  public final ItemsAndDiscountsSection itemsAndDiscounts;
  public final SubtotalAndAdjustmentsSection subtotal;
  public final TotalSection total;
  /** Null when the merchant's settings show no tax table. */
  public final MultipleTaxBreakdownSection taxBreakdown;
  public final FooterSection footer;

  public TicketBillPayload(HeaderSection header, CodesSection codes,
      ItemsAndDiscountsSection itemsAndDiscounts, SubtotalAndAdjustmentsSection subtotal,
      TotalSection total, MultipleTaxBreakdownSection taxBreakdown, FooterSection footer) {
    this.header = header;
    this.codes = codes;
    this.itemsAndDiscounts = itemsAndDiscounts;
    this.subtotal = subtotal;
    this.total = total;
    this.taxBreakdown = taxBreakdown;
    this.footer = footer;
  }

  @Override public Bitmap renderBitmap(ThermalBitmapBuilder builder, boolean isReprint) {
    header.renderBitmap(builder);
    codes.renderBitmap(builder);
    itemsAndDiscounts.renderBitmap(builder);
    subtotal.renderBitmap(builder);
    total.renderBitmap(builder);
    // Skipped when the factory built no tax table, so the footer follows the total directly.
    if (taxBreakdown != null) taxBreakdown.renderBitmap(builder);
    footer.renderBitmap(builder);
    // render() is called only after the last section and produces the bitmap of everything added.
    return builder.render();
  }

  /**
   * Logged as a bill job, under the same action name as a paper receipt.
   */
  @Override public String getAnalyticsPrintJobType() {
    return "bill";
  }

  @Override public RegisterActionName getAnalyticsName() {
    return RegisterActionName.PRINT_RECEIPT_PAPER;
  }
}
