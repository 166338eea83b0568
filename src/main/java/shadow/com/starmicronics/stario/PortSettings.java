/*
 * Settings contract that BluetoothPort implements. Values are staged through the setters, each
 * paired with a Capability getter, and reach the device only through the session methods: open()
 * must succeed before apply() writes the staged values or loadSetting() reads the device's values
 * into them, and close() ends the session.
 */
package shadow.com.starmicronics.stario;

interface PortSettings {
    /**
     * In BluetoothPort, throws if the port is not open or if autoConnect is true together with
     * PINCODE security.
     */
    void apply() throws StarIOPortException;

    void close() throws StarIOPortException;

    boolean getAutoConnect();

    StarBluetoothManager.StarBluetoothSettingCapability getAutoConnectCapability();

    String getBluetoothDeviceName();

    StarBluetoothManager.StarBluetoothSettingCapability getBluetoothDeviceNameCapability();

    boolean getBluetoothDiagnosticMode();

    StarBluetoothManager.StarBluetoothSettingCapability getBluetoothDiagnosticModeCapability();

    StarBluetoothManager.StarDeviceType getDeviceType();

    boolean getDiscoveryPermission();

    StarBluetoothManager.StarBluetoothSettingCapability getDiscoveryPermissionCapability();

    boolean getPairingPermission();

    StarBluetoothManager.StarBluetoothSettingCapability getPairingPermissionCapability();

    String getPinCode();

    StarBluetoothManager.StarBluetoothSettingCapability getPinCodeCapability();

    String getPortName();

    String getPortSettings();

    StarBluetoothManager.StarBluetoothSecurity getSecurityType();

    StarBluetoothManager.StarBluetoothSettingCapability getSecurityTypeCapability();

    int getTimeoutMillis();

    String getiOSPortName();

    StarBluetoothManager.StarBluetoothSettingCapability getiOSPortNameCapability();

    boolean isOpened();

    /**
     * In BluetoothPort, replaces the name, iOS port name, autoConnect, security type and pairing
     * values with those read from the device.
     */
    void loadSetting() throws StarIOPortException;

    /**
     * In BluetoothPort, does nothing when already open and leaves no port held when it fails.
     */
    void open() throws StarIOPortException;

    void setAutoConnect(boolean paramBoolean);

    void setBluetoothDeviceName(String paramString) throws StarIOPortException;

    void setBluetoothDiagnosticMode(boolean paramBoolean);

    void setDiscoveryPermission(boolean paramBoolean);

    void setPairingPermission(boolean paramBoolean);

    void setPinCode(String paramString) throws StarIOPortException;

    void setSecurityType(StarBluetoothManager.StarBluetoothSecurity paramStarBluetoothSecurity);

    void setiOSPortName(String paramString) throws StarIOPortException;
}
