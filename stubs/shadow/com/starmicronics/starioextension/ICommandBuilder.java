// Stand-in for the Star printer SDK (shadow.com.starmicronics): the barcode kinds and widths of its command builder.
package shadow.com.starmicronics.starioextension;

public interface ICommandBuilder {
  enum BarcodeSymbology {
    UPCE,
    UPCA,
    JAN8,
    JAN13,
    Code39,
    ITF,
    Code128,
    Code93,
    NW7,
  }

  /** Printer-defined bar widths; the Ext modes are the same widths in the extended command. */
  enum BarcodeWidth {
    Mode1, Mode2, Mode3, Mode4, Mode5, Mode6, Mode7, Mode8, Mode9,
    ExtMode1, ExtMode2, ExtMode3, ExtMode4, ExtMode5, ExtMode6, ExtMode7, ExtMode8, ExtMode9,
  }
}
