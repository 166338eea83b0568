/*
 * Renders a receipt payload to one bitmap by adding its sections, in a fixed top-to-bottom order,
 * to a shared ThermalBitmapBuilder and then calling render() once. Header, codes, EMV, subtotal,
 * total, tender and footer are always rendered. Every other section is skipped when its getter
 * returns null.
 */
package com.squareup.print;

import android.graphics.Bitmap;

import com.squareup.print.payload.ReceiptPayload;

public class DefaultReceiptPayloadRenderer implements ReceiptPayloadRenderer {

  @Override public Bitmap renderBitmap(ReceiptPayload receiptPayload,
      ThermalBitmapBuilder thermalBitmapBuilder) {
    // The order of these calls is the printed order, because every section appends to the same
    // builder.
    receiptPayload.getHeader().renderBitmap(thermalBitmapBuilder);
    receiptPayload.getCodes().renderBitmap(thermalBitmapBuilder);
    receiptPayload.getEmv().renderBitmap(thermalBitmapBuilder);
    if (receiptPayload.getItemsAndDiscounts() != null) {
      receiptPayload.getItemsAndDiscounts().renderBitmap(thermalBitmapBuilder);
    }
    receiptPayload.getSubtotalSection().renderBitmap(thermalBitmapBuilder);

    if (receiptPayload.getReturns() != null) {
      receiptPayload.getReturns().renderBitmap(thermalBitmapBuilder);
    }

    if (receiptPayload.getReturnSubtotals() != null) {
      receiptPayload.getReturnSubtotals().renderBitmap(thermalBitmapBuilder);
    }

    receiptPayload.getTotalSection().renderBitmap(thermalBitmapBuilder);
    receiptPayload.getTender().renderBitmap(thermalBitmapBuilder);

    if (receiptPayload.getOptionalNoteSection() != null) {
      receiptPayload.getOptionalNoteSection().renderBitmap(thermalBitmapBuilder);
    }

    if (receiptPayload.getRefunds() != null) receiptPayload.getRefunds().renderBitmap(thermalBitmapBuilder);
    if (receiptPayload.getTip() != null) {
      // At most one tip style is drawn: the traditional one wins when both are set, and nothing is
      // drawn when neither is set.
      if (receiptPayload.getTip().traditional != null) {
        receiptPayload.getTip().traditional.renderBitmap(thermalBitmapBuilder);
      } else if (receiptPayload.getTip().quick != null) {
        receiptPayload.getTip().quick.renderBitmap(thermalBitmapBuilder);
      }
    }
    if (receiptPayload.getSignature() != null) {
      receiptPayload.getSignature().renderBitmap(thermalBitmapBuilder);
    }
    if (receiptPayload.getMultipleTaxBreakdown() != null) {
      receiptPayload.getMultipleTaxBreakdown().renderBitmap(thermalBitmapBuilder);
    }
    receiptPayload.getFooter().renderBitmap(thermalBitmapBuilder);
    if (receiptPayload.getBarcode() != null) {
      receiptPayload.getBarcode().renderBitmap(thermalBitmapBuilder);
    }

    // render() runs only after every section has been added, so the returned bitmap holds the
    // whole receipt.
    return thermalBitmapBuilder.render();
  }
}
