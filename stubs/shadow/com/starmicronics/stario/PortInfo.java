// Stand-in for the Star printer SDK (shadow.com.starmicronics): a printer found on the network.
package shadow.com.starmicronics.stario;

/**
 * Holds the four values that a printer search reports, and each getter returns its field
 * unchanged.
 */
public final class PortInfo {
  private final String portName;
  private final String macAddress;
  private final String modelName;
  private final String usbSerialNumber;

  public PortInfo(String portName, String macAddress, String modelName, String usbSerialNumber) {
    this.portName = portName;
    this.macAddress = macAddress;
    this.modelName = modelName;
    this.usbSerialNumber = usbSerialNumber;
  }

  public String getPortName() {
    return portName;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public String getModelName() {
    return modelName;
  }

  public String getUSBSerialNumber() {
    return usbSerialNumber;
  }
}
