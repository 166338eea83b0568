// Stand-in for the Star printer SDK (shadow.com.starmicronics): a printer port; with no printer attached, none opens.
package shadow.com.starmicronics.stario;

/** A connection to a printer, read and written in raw bytes. */
public abstract class StarIOPort {
  /**
   * Opens the port of the printer named portName. This machine has no Star printer attached, so
   * no port opens and the caller gets the error it handles for a missing printer.
   */
  public static StarIOPort getPort(String portName, String portSettings, int timeoutMillis)
      throws StarIOPortException {
    throw new StarIOPortException("Cannot find a printer at " + portName + ".");
  }

  /** Closes port; a null port, left by a failed getPort, is ignored. */
  public static void releasePort(StarIOPort port) throws StarIOPortException {
    if (port != null) {
      port.close();
    }
  }

  /** Reads up to length bytes into buffer at offset; returns the count read. */
  public abstract int readPort(byte[] buffer, int offset, int length) throws StarIOPortException;

  /** Writes length bytes of buffer from offset. */
  public abstract void writePort(byte[] buffer, int offset, int length) throws StarIOPortException;

  protected abstract void close() throws StarIOPortException;
}
