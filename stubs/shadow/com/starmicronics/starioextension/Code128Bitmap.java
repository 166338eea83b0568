// Stand-in for the Star printer SDK (shadow.com.starmicronics): draws a barcode as printer raster rows.
package shadow.com.starmicronics.starioextension;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.BitSet;

/**
 * A barcode drawn as one row of printer dots, repeated for its height, with quiet padding on both
 * sides, and the characters printed under it. Subclasses encode their symbology into a pattern.
 */
abstract class Code128Bitmap {
  /** Dots high of the text printed under the bars. */
  private static final int TRAILER_HEIGHT = 24;

  private final int padding;
  private final BitSet dots = new BitSet();
  private int widthBits;
  private int[] characters = new int[0];

  Code128Bitmap(int padding) {
    this.padding = padding;
  }

  /** Makes the drawer of a symbology that is printed as a raster image. */
  static final class Code128BitmapFactory {
    private Code128BitmapFactory() {
    }

    static Code128Bitmap create(ICommandBuilder.BarcodeSymbology symbology, int padding) {
      switch (symbology) {
        case Code39:
          return new Code39Barcode(padding);
        case JAN8:
          return new Ean8Barcode(padding);
        case ITF:
          return new Interleaved2Of5Bitmap(padding);
        case UPCA:
          return new z1(padding);
        default:
          throw new IllegalArgumentException(symbology + " is not drawn as a raster image.");
      }
    }
  }

  public abstract void drawBarcode(byte[] data, ICommandBuilder.BarcodeWidth width);

  /** Draws data; nothing is drawn when the symbology cannot encode it. */
  void setData(byte[] data, ICommandBuilder.BarcodeWidth width) {
    drawBarcode(data, width);
  }

  /**
   * Draws pattern after the padding: upper case is a bar and lower case a space, W wide and N
   * narrow; the digits 1 and 0 are a narrow bar and a narrow space.
   */
  protected void drawPattern(String pattern, int wideWidth, int narrowWidth) {
    dots.clear();
    int x = padding;
    for (int i = 0; i < pattern.length(); i++) {
      char element = pattern.charAt(i);
      int elementWidth = (element == 'W' || element == 'w') ? wideWidth : narrowWidth;
      if (element == 'W' || element == 'N' || element == '1') {
        dots.set(x, x + elementWidth);
      }
      x += elementWidth;
    }
    widthBits = x + padding;
  }

  /** The characters, as character codes, printed under the bars. */
  protected void drawModules(int[] characters) {
    this.characters = characters.clone();
  }

  protected void setData(int[] characters) {
    drawModules(characters);
  }

  int getWidthBits() {
    return widthBits;
  }

  /** One raster row, a set bit for each bar dot, left dot in the high bit; null before drawing. */
  byte[] getBitmap() {
    if (widthBits == 0) {
      return null;
    }
    byte[] row = new byte[(widthBits + 7) / 8];
    for (int x = dots.nextSetBit(0); x >= 0; x = dots.nextSetBit(x + 1)) {
      row[x / 8] |= (byte) (0x80 >> (x % 8));
    }
    return row;
  }

  /** The characters under the bars, centred, as TRAILER_HEIGHT raster rows; null without any. */
  byte[] getTrailer() {
    if (widthBits == 0 || characters.length == 0) {
      return null;
    }
    StringBuilder text = new StringBuilder();
    for (int c : characters) {
      text.append((char) c);
    }
    Bitmap image = Bitmap.createBitmap(widthBits, TRAILER_HEIGHT, Bitmap.Config.ARGB_8888);
    image.eraseColor(Color.WHITE);
    Paint paint = new Paint();
    paint.setColor(Color.BLACK);
    paint.setTextSize(TRAILER_HEIGHT - 4);
    paint.setTextAlign(Paint.Align.CENTER);
    new Canvas(image).drawText(text.toString(), widthBits / 2f, TRAILER_HEIGHT - 4, paint);

    int pitch = (widthBits + 7) / 8;
    byte[] rows = new byte[pitch * TRAILER_HEIGHT];
    for (int y = 0; y < TRAILER_HEIGHT; y++) {
      for (int x = 0; x < widthBits; x++) {
        if (Color.red(image.getPixel(x, y)) < 128) {
          rows[y * pitch + x / 8] |= (byte) (0x80 >> (x % 8));
        }
      }
    }
    return rows;
  }
}
