// Stand-in for the Star printer SDK (shadow.com.starmicronics): a printer port; with no printer attached, none opens; the search finds network printers only.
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

  /**
   * The printers reachable through target ("TCP:", "USB:" or "BT:"). Network printers answer the
   * vendor's discovery broadcast; no USB or Bluetooth printer is attached to this machine.
   */
  public static java.util.List<PortInfo> searchPrinter(String target) throws StarIOPortException {
    java.util.List<PortInfo> found = new java.util.ArrayList<>();
    if (target.startsWith("TCP:")) {
      PortDiscovery discovery = new PortDiscovery();
      discovery.start2(null);
      discovery.waitForFinish();
      java.util.Collections.addAll(found, discovery.getPorts());
    }
    return found;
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
