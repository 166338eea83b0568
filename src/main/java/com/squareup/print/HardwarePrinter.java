package com.squareup.print;

import android.graphics.Bitmap;

import com.squareup.print.text.RenderedRows;
import com.squareup.util.Strings;

import io.reactivex.Single;

import java.util.Locale;
import java.util.Objects;

/**
 * Represents a single hardware printer.
 */
public abstract class HardwarePrinter {

  /**
   * Info about the printer hardware.
   *
   * <p>The structural identifiers together with the unique attribute make up the printer ID,
   * which is used to associate printer stations with specific printers.
   */
  public static class HardwareInfo {
    // Constants used for default printer ID
    static final String UNKNOWN_PRINTER = "Unknown Printer";
    /**
     * All fields are null, so getId() returns UNKNOWN_PRINTER for this value.
     */
    static final HardwareInfo NO_PRINTER =
        new HardwareInfo(null, null, null, false, false, null, null);

    // Structural identifiers
    public final String manufacturer;
    public final String model;
    public final ConnectionType connectionType;

    // Capabilities
    public final boolean supportsRasterMode;
    public final boolean supportsTextMode;

    // Non-structural identifiers
    public final String uniqueAttribute;
    public final String ipAddress; // Note: Not included in analytics names, IDs or equality

    public HardwareInfo(String manufacturer, String model,
        ConnectionType connectionType, boolean supportsRasterMode,
        boolean supportsTextMode, String uniqueAttribute, String ipAddress) {
      this.manufacturer = manufacturer;
      this.model = model;
      this.connectionType = connectionType;
      this.supportsRasterMode = supportsRasterMode;
      this.supportsTextMode = supportsTextMode;
      this.uniqueAttribute = uniqueAttribute;
      this.ipAddress = ipAddress;
    }

    /**
     * Getter for the printer name, useful for analytics.
     */
    public String getAnalyticsName() {
      // Null fields are concatenated as the text "null". For example, with no connection type the
      // result is "null-M-X".
      return connectionTypeName() + "-" + manufacturer + "-" + model;
    }

    public String getDisplayableModelName() {
      final String shortSuffix = getShortSuffix();
      String displayableName = manufacturer + " " + model;
      if (!Strings.isBlank(shortSuffix)) {
        // Example: manufacturer "M", model "X" and uniqueAttribute " 00:11:22:aa:bb:cc " give "M X
        // BCC".
        displayableName += " " + shortSuffix.toUpperCase(Locale.US);
      }
      return displayableName;
    }

    /**
     * Returns UNKNOWN_PRINTER when required fields are missing. Without a unique attribute, which
     * is only allowed for USB and internal printers, it falls back to the non-unique ID. Example:
     * USB, "M", "X" gives "USB-M-X", and with attribute "ab" it gives "USB-M-X-ab". The attribute
     * is used untrimmed.
     */
    public String getId() {
      if (!hasAllRequiredFields()) {
        return UNKNOWN_PRINTER;
      }
      if (!hasUniqueAttribute()) {
        return getNonUniqueId();
      }
      return connectionTypeName() + "-" + manufacturer + "-" + model + "-" + uniqueAttribute;
    }

    public boolean hasUniqueAttribute() {
      return !Strings.isBlank(uniqueAttribute);
    }

    public String getNonUniqueId() {
      return connectionTypeName() + "-" + manufacturer + "-" + model;
    }

    /**
     * {@code uniqueAttribute} can be very long. This abbreviates that string to its last
     * characters, without colons, for identification in multiprinter mode.
     */
    String getShortSuffix() {
      if (!hasUniqueAttribute()) {
        return null;
      }
      String result = Strings.trim(uniqueAttribute);
      // Trimmed values shorter than SUFFIX_LENGTH are returned as-is, colons included. Removing
      // colons can leave fewer than three characters, hence the clamp below. For example, "a:b"
      // becomes "ab".
      if (result.length() >= SUFFIX_LENGTH) {
        result = result.replaceAll(":", "");
        int substringStartIndex = result.length() - SUFFIX_LENGTH;
        if (substringStartIndex < 0) { substringStartIndex = 0; }
        result = result.substring(substringStartIndex, result.length());
      }
      return result;
    }

    boolean hasAllRequiredFields() {
      boolean result = !Strings.isBlank(manufacturer)
          && !Strings.isBlank(model)
          && connectionType != null;
      // Any other connection type, or a missing one, needs a unique attribute. Otherwise the
      // printer counts as incomplete.
      if (connectionType == ConnectionType.USB
          || connectionType == ConnectionType.INTERNAL
          || connectionType == ConnectionType.FAKE_INTERNAL) {
        // USB and internal printers don't need a unique attribute.
        return result;
      } else {
        return result && hasUniqueAttribute();
      }
    }

    boolean isSupported() {
      return supportsRasterMode || supportsTextMode;
    }

    String connectionTypeName() {
      if (connectionType != null) {
        return connectionType.name();
      }
      return null;
    }

    /**
     * Two infos that differ only in ipAddress compare equal.
     */
    @Override public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof HardwareInfo)) {
        return false;
      }

      HardwareInfo that = (HardwareInfo) o;

      if (supportsRasterMode != that.supportsRasterMode) {
        return false;
      }
      if (supportsTextMode != that.supportsTextMode) {
        return false;
      }
      if (!Objects.equals(manufacturer, that.manufacturer)) {
        return false;
      }
      if (!Objects.equals(model, that.model)) {
        return false;
      }
      if (connectionType != that.connectionType) {
        return false;
      }
      return Objects.equals(uniqueAttribute, that.uniqueAttribute);
    }

    @Override public int hashCode() {
      // Uses exactly the fields compared in equals, so equal infos hash alike.
      return Objects.hash(
          manufacturer, model, connectionType, supportsRasterMode, supportsTextMode, uniqueAttribute);
    }
  }

  public static class BitmapRenderingSpecs {
    /** The number of pixels this printer can print on a single line. */
    public final int dotsPerLine;
    /** The number of dots per inch this printer can print with. */
    public final int dotsPerInch;

    public BitmapRenderingSpecs(int dotsPerLine, int dotsPerInch) {
      this.dotsPerLine = dotsPerLine;
      this.dotsPerInch = dotsPerInch;
    }
  }

  public static class TextRenderingSpecs {
    /** The number of characters this printer can print on a single line. */
    public final int maxLineLength;

    public TextRenderingSpecs(int maxLineLength) {
      this.maxLineLength = maxLineLength;
    }
  }

  private final HardwareInfo hardwareInfo;
  private final BitmapRenderingSpecs bitmapRenderingSpecs;
  private final TextRenderingSpecs textRenderingSpecs;

  // The printer's ID is constant over its lifetime, so cache this for efficiency.
  private final String id;

  protected HardwarePrinter(String manufacturer, String model,
      ConnectionType connectionType, boolean supportsRasterMode,
      boolean supportsTextMode, String uniqueAttribute,
      String ipAddress, BitmapRenderingSpecs bitmapSpecs,
      TextRenderingSpecs textSpecs) {
    this.hardwareInfo = new HardwareInfo(manufacturer, model, connectionType, supportsRasterMode,
        supportsTextMode, uniqueAttribute, ipAddress);
    this.bitmapRenderingSpecs = bitmapSpecs;
    this.textRenderingSpecs = textSpecs;
    // Computed once, because hardwareInfo and all of its fields are final.
    this.id = hardwareInfo.getId();
  }

  public String getId() {
    return id;
  }

  public HardwareInfo getHardwareInfo() {
    return hardwareInfo;
  }

  public Single<PrintJob.PrintAttempt.Result> resetPrinterAndGetStatus() {
    // Subclasses that can reset the printer must override this. The default always throws.
    throw new IllegalStateException(
        "resetPrinterAndGetStatus() has not been implemented for this printer");
  }

  /** Returns the paper width. */
  public abstract PaperWidth getPaperWidth();

  /** Prints a bitmap. */
  public abstract PrintJob.PrintAttempt performPrint(Bitmap bitmap, PrintTimingData printTimingData);

  /** Prints rendered rows. */
  public abstract PrintJob.PrintAttempt performPrint(RenderedRows renderedRows,
      PrintTimingData printTimingData);

  /** Gets the specs for rendering bitmaps for this printer. */
  public BitmapRenderingSpecs getBitmapRenderingSpecs() {
    return bitmapRenderingSpecs;
  }

  /** Gets the specs for rendering text for this printer. */
  public TextRenderingSpecs getTextRenderingSpecs() {
    return textRenderingSpecs;
  }

  /** Opens a cash drawer. */
  public abstract PrintJob.PrintAttempt performOpenCashDrawer();

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HardwarePrinter)) {
      return false;
    }

    HardwarePrinter that = (HardwarePrinter) o;
    return Objects.equals(this.getHardwareInfo(), that.getHardwareInfo())
        && Objects.equals(this.getId(), that.getId());
  }

  @Override public int hashCode() {
    return Objects.hash(this.getHardwareInfo(), this.getId());
  }

  /**
   * Number of trailing characters kept by getShortSuffix.
   */
  private static final int SUFFIX_LENGTH = 3;
}
