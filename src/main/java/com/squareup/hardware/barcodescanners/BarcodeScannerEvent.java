package com.squareup.hardware.barcodescanners;

import com.squareup.barcodescanners.BarcodeScanner;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** A barcode scanner connecting, disconnecting or reading a barcode, logged on the ACTION stream. */
public class BarcodeScannerEvent extends EventStreamEvent {
  final String barcode_scanner_name;
  /** The length of the barcode read; the barcode itself is not logged. */
  final Integer barcode_length;

  private BarcodeScannerEvent(String value, BarcodeScanner barcodeScanner, Integer barcodeLength) {
    super(EventStream.Name.ACTION, value);
    this.barcode_scanner_name = barcodeScanner.getName();
    this.barcode_length = barcodeLength;
  }

  public static BarcodeScannerEvent forBarcodeScannerConnected(BarcodeScanner barcodeScanner) {
    return new BarcodeScannerEvent("Barcode Scanner Connected", barcodeScanner, null);
  }

  public static BarcodeScannerEvent forBarcodeScannerDisconnected(BarcodeScanner barcodeScanner) {
    return new BarcodeScannerEvent("Barcode Scanner Disconnected", barcodeScanner, null);
  }

  public static BarcodeScannerEvent forSuccessfulBarcodeScan(String barcode,
      BarcodeScanner barcodeScanner) {
    return new BarcodeScannerEvent("Barcode Scanned", barcodeScanner, barcode.length());
  }
}
