package com.squareup.print;

import android.graphics.Bitmap;

import com.squareup.print.payload.ReceiptPayload;

/**
 * A gift receipt: what was bought and where, with the codes to return it by, but no totals,
 * tender or tax lines.
 */
public class GiftReceiptPayloadRenderer implements ReceiptPayloadRenderer {
  @Override public Bitmap renderBitmap(ReceiptPayload receiptPayload,
      ThermalBitmapBuilder thermalBitmapBuilder) {
    receiptPayload.getHeader().renderBitmap(thermalBitmapBuilder);
    receiptPayload.getCodes().renderBitmap(thermalBitmapBuilder);
    if (receiptPayload.getItemsAndDiscounts() != null) {
      receiptPayload.getItemsAndDiscounts().renderBitmap(thermalBitmapBuilder);
    }
    receiptPayload.getFooter().renderBitmap(thermalBitmapBuilder);
    if (receiptPayload.getBarcode() != null) {
      receiptPayload.getBarcode().renderBitmap(thermalBitmapBuilder);
    }
    return thermalBitmapBuilder.render();
  }
}
