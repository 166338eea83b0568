// Stand-in for the Star printer SDK (shadow.com.starmicronics): the check digit of EAN and UPC barcodes.
package shadow.com.starmicronics.starioextension;

final class BarcodeChecksum {
  private BarcodeChecksum() {
  }

  /**
   * The modulo 10 check digit of the first length ASCII digits, as an ASCII digit: from the right,
   * digits are weighted 3, 1, 3, ... and the check digit brings the sum to a multiple of ten.
   */
  static byte computeCheckDigit(byte[] digits, int length) {
    int sum = 0;
    for (int i = 0; i < length; i++) {
      int weight = (length - i) % 2 == 1 ? 3 : 1;
      sum += (digits[i] - '0') * weight;
    }
    return (byte) ('0' + (10 - sum % 10) % 10);
  }
}
