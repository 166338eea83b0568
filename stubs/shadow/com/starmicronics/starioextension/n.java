// Stand-in for the Star printer SDK (shadow.com.starmicronics): the barcode check digit under its short name.
package shadow.com.starmicronics.starioextension;

final class n {
  private n() {
  }

  /** See {@link BarcodeChecksum#computeCheckDigit}. */
  static int a(byte[] digits, int length) {
    return BarcodeChecksum.computeCheckDigit(digits, length);
  }
}
