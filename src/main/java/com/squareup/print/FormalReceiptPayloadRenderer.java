/*
 * Draws a receipt by having each section of the payload draw itself, in print order, onto one
 * thermal bitmap builder. The builder is then rendered to a single bitmap.
 */
package com.squareup.print;

import android.graphics.Bitmap;

import com.squareup.print.payload.ReceiptPayload;

/**
 * A formal receipt: the sale as a record of payment, without the tip, signature and barcode parts
 * of an everyday receipt.
 */
public class FormalReceiptPayloadRenderer implements ReceiptPayloadRenderer {
  @Override public Bitmap renderBitmap(ReceiptPayload receiptPayload,
      ThermalBitmapBuilder thermalBitmapBuilder) {
    receiptPayload.getHeader().renderBitmap(thermalBitmapBuilder);
    receiptPayload.getCodes().renderBitmap(thermalBitmapBuilder);
    // Items and the tax breakdown are skipped when null, while every other section is called
    // without a null check.
    if (receiptPayload.getItemsAndDiscounts() != null) {
      receiptPayload.getItemsAndDiscounts().renderBitmap(thermalBitmapBuilder);
    }
    receiptPayload.getSubtotalSection().renderBitmap(thermalBitmapBuilder);
    receiptPayload.getTotalSection().renderBitmap(thermalBitmapBuilder);
    receiptPayload.getTender().renderBitmap(thermalBitmapBuilder);
    if (receiptPayload.getMultipleTaxBreakdown() != null) {
      receiptPayload.getMultipleTaxBreakdown().renderBitmap(thermalBitmapBuilder);
    }
    receiptPayload.getFooter().renderBitmap(thermalBitmapBuilder);
    // The bitmap is taken only after every section has been added to the builder.
    return thermalBitmapBuilder.render();
  }
}
