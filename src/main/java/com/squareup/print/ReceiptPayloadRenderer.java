package com.squareup.print;

import android.graphics.Bitmap;

import com.squareup.print.payload.ReceiptPayload;

/** Draws a receipt's sections, in the order and choice of a kind of receipt. */
public interface ReceiptPayloadRenderer {
  Bitmap renderBitmap(ReceiptPayload receiptPayload, ThermalBitmapBuilder thermalBitmapBuilder);
}
