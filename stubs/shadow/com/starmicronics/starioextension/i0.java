// Stand-in for the Star printer SDK (shadow.com.starmicronics): the barcode drawer under its short names.
package shadow.com.starmicronics.starioextension;

/** A barcode drawer whose symbology is drawn in modules of one width. */
abstract class i0 extends Code128Bitmap {
  i0(int padding) {
    super(padding);
  }

  public abstract void a(byte[] data, ICommandBuilder.BarcodeWidth width);

  @Override public void drawBarcode(byte[] data, ICommandBuilder.BarcodeWidth width) {
    a(data, width);
  }

  /** Draws a pattern of 1 (bar) and 0 (space) modules, each moduleWidth dots wide. */
  void a(String pattern, int moduleWidth) {
    drawPattern(pattern, moduleWidth, moduleWidth);
  }

  void a(int[] characters) {
    drawModules(characters);
  }
}
