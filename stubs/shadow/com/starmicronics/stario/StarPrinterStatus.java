// Stand-in for the Star printer SDK (shadow.com.starmicronics): a printer's status bytes and the flags read from them.
package shadow.com.starmicronics.stario;

public class StarPrinterStatus {
  /** The status bytes as the printer sent them; rawLength of them are valid. */
  public byte[] raw = new byte[63];
  public int rawLength;

  public boolean offline;
  public boolean coverOpen;
  public boolean compulsionSwitch;
  public boolean overTemp;
  public boolean unrecoverableError;
  public boolean cutterError;
  public boolean mechError;
  public boolean headThermistorError;
  public boolean receiveBufferOverflow;
  public boolean pageModeCmdError;
  public boolean blackMarkError;
  public boolean presenterPaperJamError;
  public boolean headUpError;
  public boolean voltageError;
  public boolean jamError;
  public boolean paperDetectionError;
  public boolean receiptBlackMarkDetection;
  public boolean receiptPaperEmpty;
  public boolean receiptPaperNearEmptyInner;
  public boolean receiptPaperNearEmptyOuter;
  public boolean paperPresent;
  public boolean presenterPaperPresent;
  public boolean peelerPaperPresent;
  public boolean stackerFull;
  public boolean slipTOF;
  public boolean slipCOF;
  public boolean slipBOF;
  public boolean validationPaperPresent;
  public boolean slipPaperPresent;
  public boolean etbAvailable;
  public int etbCounter;
  public int presenterState;
  public int connectedInterface;
}
