// Stand-in for the Star printer SDK (shadow.com.starmicronics): the Bluetooth setting kinds of a printer.
package shadow.com.starmicronics.stario;

public final class StarBluetoothManager {
  private StarBluetoothManager() {
  }

  /** How a Bluetooth printer lets devices pair. */
  public enum StarBluetoothSecurity {
    DISABLE,
    SSP,
    PINCODE,
  }

  /** Whether a printer supports a setting. */
  public enum StarBluetoothSettingCapability {
    SUPPORT,
    NOSUPPORT,
  }

  public enum StarDeviceType {
    StarDeviceTypeDesktopPrinter,
    StarDeviceTypePortablePrinter,
  }
}
