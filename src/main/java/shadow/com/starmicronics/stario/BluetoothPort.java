/*
 * Configures the Bluetooth module of a printer by sending text AT commands over a StarIOPort and
 * checking each reply. The setters only validate values and store them in fields; open() gets the
 * port and waits until the module answers, loadSetting() reads the device's values into those
 * fields, and apply() writes the fields back as an ordered series of commands. Every command is a
 * writePort followed by readResponse, which polls until the reply holds OK or ERROR or the timeout
 * passes. apply and loadSetting only run after a successful open(), and close() sends one last
 * command and always releases the port.
 */
package shadow.com.starmicronics.stario;

import android.os.SystemClock;

class BluetoothPort implements PortSettings {
    private final static String errorResponse = "\r\nERROR\r\n";

    private final static String okResponse = "\r\nOK\r\n";

    /**
     * Set by the constructor, so each instance reports its own port name and settings.
     */
    private String portName;

    private String portSettings;

    private StarBluetoothManager.StarDeviceType deviceType;

    private boolean autoConnect;

    private StarBluetoothManager.StarBluetoothSettingCapability autoConnectCapability;

    private String bluetoothDeviceName;

    private StarBluetoothManager.StarBluetoothSettingCapability bluetoothDeviceNameCapability;

    private boolean bluetoothDiagnosticMode;

    private StarBluetoothManager.StarBluetoothSettingCapability bluetoothDiagnosticModeCapability;

    private boolean discoveryPermission;

    private StarBluetoothManager.StarBluetoothSettingCapability discoveryPermissionCapability;

    private String iOSPortName;

    private StarBluetoothManager.StarBluetoothSettingCapability iOSPortNameCapability;

    /**
     * True only after open() has succeeded and until close() runs; apply and loadSetting throw
     * while it is false.
     */
    private boolean opened;

    private boolean pairingPermission;

    private StarBluetoothManager.StarBluetoothSettingCapability pairingPermissionCapability;

    private String pinCode;

    private StarBluetoothManager.StarBluetoothSettingCapability pinCodeCapability;

    private StarBluetoothManager.StarBluetoothSettingCapability portableCapability;

    /**
     * Null before open(), after close() and after a failed open(). Of the command helpers, only
     * clearBondedDevices and waitForReady check it for null before writing.
     */
    private StarIOPort port = null;

    private StarBluetoothManager.StarBluetoothSecurity securityType;

    private StarBluetoothManager.StarBluetoothSettingCapability securityTypeCapability;

    /**
     * Replaced by the constructor argument, then used both as the connect timeout for getPort and
     * as the reply wait for every command.
     */
    private int timeoutMillis = 10000;

    /**
     * Defaults are assigned before validation, so every field already holds a value when one of
     * the checks throws.
     */
    BluetoothPort(String paramString1, String paramString2, int paramInt, StarBluetoothManager.StarDeviceType paramStarDeviceType) throws StarIOPortException {
        this.bluetoothDeviceName = null;
        this.iOSPortName = null;
        this.pinCode = null;
        this.opened = false;
        this.autoConnect = false;
        this.pairingPermission = true;
        this.discoveryPermission = true;
        this.bluetoothDiagnosticMode = true;
        this.securityType = StarBluetoothManager.StarBluetoothSecurity.SSP;
        this.deviceType = StarBluetoothManager.StarDeviceType.StarDeviceTypeDesktopPrinter;
        this.pinCodeCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
        // The chained assignments copy SUPPORT into the device name and iOS port name
        // capabilities, and below copy it into the other four; only portableCapability is
        // NOSUPPORT.
        this.bluetoothDeviceNameCapability = this.pinCodeCapability;
        this.iOSPortNameCapability = this.bluetoothDeviceNameCapability;
        this.portableCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
        this.securityTypeCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
        this.autoConnectCapability = this.securityTypeCapability;
        this.pairingPermissionCapability = this.autoConnectCapability;
        this.discoveryPermissionCapability = this.pairingPermissionCapability;
        this.bluetoothDiagnosticModeCapability = this.discoveryPermissionCapability;
        // The device type is checked before the port name, so a portable printer is rejected even
        // with a valid "BT:" name.
        if (paramStarDeviceType == StarBluetoothManager.StarDeviceType.StarDeviceTypePortablePrinter)
            throw new StarIOPortException("The portable printer is not supported.");
        // startsWith is case-sensitive, so only the exact upper-case "BT:" prefix passes.
        if (!paramString1.startsWith("BT:"))
            throw new StarIOPortException("This fuction is available form the bluetooth interface.");
        portName = paramString1;
        portSettings = paramString2;
        this.timeoutMillis = paramInt;
        this.deviceType = paramStarDeviceType;
    }

    /**
     * Returns the reply text beginning at the marker paramString, keeping paramInt1 characters
     * after the marker (0 keeps everything after it), and waits at most about paramInt2 ms. For
     * example, waitForReady passes "*AILBA:" and 12, so the result is the 7-character marker plus
     * the next 12 characters, 19 characters in all.
     */
    private String readResponse(String paramString, int paramInt1, int paramInt2) throws StarIOPortException {
        byte[] arrayOfByte1 = new byte[512];
        long l = System.currentTimeMillis();
        int i = 0;
        // Elapsed time is measured from the first poll, so the last pass can run past the limit by
        // one 200 ms sleep plus the read.
        while (System.currentTimeMillis() - l <= paramInt2) {
            SystemClock.sleep(200L);
            // Each read fills the free tail of the 512-byte buffer starting at offset i, so the
            // chunks build up one reply; a negative count counts as a failed read.
            int k = port.readPort(arrayOfByte1, i, arrayOfByte1.length - i);
            if (k < 0)
                throw new StarIOPortException("Could not read the response data.");
            i += k;
            byte[] arrayOfByte2 = new byte[i];
            System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, i);
            // The whole reply received so far is decoded again on every pass with the platform
            // default charset, so a marker split across two reads is still found.
            String str = new String(arrayOfByte2);
            // ERROR is checked before OK, so a reply that holds both throws.
            if (str.indexOf("\r\nERROR\r\n") != -1)
                throw new StarIOPortException("Returned the error response from printer.");
            // The marker is searched only after OK has arrived. If OK comes without the marker,
            // polling goes on until the timeout.
            if (str.indexOf("\r\nOK\r\n") != -1) {
                // Callers that only need a confirmation pass null and get back the OK text itself.
                if (paramString == null || paramString == "")
                    return "\r\nOK\r\n";
                int j = str.indexOf(paramString);
                if (j != -1) {
                    str = str.substring(j);
                    if (paramInt1 == 0)
                        return str;
                    return str.substring(0, paramInt1 + paramString.length());
                }
            }
        }
        throw new StarIOPortException("Occured the timeout during reading the response data.");
    }

    /**
     * Sends AT*ADDM and waits for OK; close() calls it before releasing the port.
     */
    private void clearBondedDevices() throws StarIOPortException {
        if (this.port == null)
            throw new StarIOPortException("The port is null");
        byte[] arrayOfByte = "AT*ADDM\r".getBytes();
        this.port.writePort(arrayOfByte, 0, arrayOfByte.length);
        readResponse(null, 0, this.timeoutMillis);
    }

    /**
     * The name goes inside double quotes; setBluetoothDeviceName's character set has no double
     * quote, so a validated name cannot end the quoted field early.
     */
    private void setLocalName(String paramString) throws StarIOPortException {
        String str = "AT*AGLN=\"%s\",1\r";
        byte[] arrayOfByte = String.format(str, new Object[] { paramString }).getBytes();
        this.port.writePort(arrayOfByte, 0, arrayOfByte.length);
        readResponse(null, 0, this.timeoutMillis);
    }

    private void connectPort(String paramString1, String paramString2) throws StarIOPortException {
        this.port = StarIOPort.getPort(paramString1, paramString2, this.timeoutMillis);
        // A fixed 1.5 s pause after getPort comes before the first write, which waitForReady
        // makes.
        SystemClock.sleep(1500);
    }

    /**
     * The command value comes from this.securityType: SSP sends 4, DISABLE sends 1, and any other
     * value, PINCODE included, keeps 2.
     */
    private void setSecurity(StarBluetoothManager.StarBluetoothSecurity paramStarBluetoothSecurity) throws StarIOPortException {
        String str1 = "AT*AGSM=2,1\r";
        if (this.securityType == StarBluetoothManager.StarBluetoothSecurity.SSP) {
            str1 = "AT*AGSM=4,1\r";
        } else if (this.securityType == StarBluetoothManager.StarBluetoothSecurity.DISABLE) {
            str1 = "AT*AGSM=1,1\r";
        }
        String str2 = str1;
        byte[] arrayOfByte = str2.getBytes();
        this.port.writePort(arrayOfByte, 0, arrayOfByte.length);
        readResponse(null, 0, this.timeoutMillis);
    }

    /**
     * Sends three commands, each waiting for OK before the next. true sends ADDCP 0, ADNRP 1 and
     * the fixed ADWDRP record; false sends 255, 0 and the all-zero record. queryPermissions reads
     * true back only for the first two values of the true branch.
     */
    private void applyPermissions(boolean paramBoolean) throws StarIOPortException {
        String str1 = "AT*ADDCP=%s,1\r";
        String str2;
        if (paramBoolean) {
            str2 = "0";
        } else {
            str2 = "255";
        }
        byte[] arrayOfByte1 = String.format(str1, new Object[] { str2 }).getBytes();
        this.port.writePort(arrayOfByte1, 0, arrayOfByte1.length);
        readResponse(null, 0, this.timeoutMillis);
        String str3 = "AT*ADNRP=%s,1\r";
        String str4;
        if (paramBoolean) {
            str4 = "1";
        } else {
            str4 = "0";
        }
        byte[] arrayOfByte2 = String.format(str3, new Object[] { str4 }).getBytes();
        this.port.writePort(arrayOfByte2, 0, arrayOfByte2.length);
        readResponse(null, 0, this.timeoutMillis);
        String str5 = "AT*ADWDRP=%s,1\r";
        String str6;
        if (paramBoolean) {
            str6 = "0,0012F3112233,2,1,\"\"";
        } else {
            str6 = "0,000000000000,0,0,\"\"";
        }
        byte[] arrayOfByte3 = String.format(str5, new Object[] { str6 }).getBytes();
        this.port.writePort(arrayOfByte3, 0, arrayOfByte3.length);
        readResponse(null, 0, this.timeoutMillis);
    }

    /**
     * Waits 1 s, writes a fixed three-byte sequence, waits 1.5 s more, then asks AT*AILBA?. open()
     * only succeeds if the reply carries the "*AILBA:" marker within the timeout.
     */
    private void waitForReady() throws StarIOPortException {
        if (this.port == null)
            throw new StarIOPortException("The port is null");
        SystemClock.sleep(1000);
        byte[] arrayOfByte1 = new byte[] { 47, 47, 47 };
        this.port.writePort(arrayOfByte1, 0, arrayOfByte1.length);
        SystemClock.sleep(1500);
        byte[] arrayOfByte2 = "AT*AILBA?\r".getBytes();
        this.port.writePort(arrayOfByte2, 0, arrayOfByte2.length);
        readResponse("*AILBA:", 12, this.timeoutMillis);
    }

    /**
     * This check allows 1 to 16 characters; the value apply passes comes from setPinCode, which
     * has already required 4 to 16 letters or digits.
     */
    private void sendPinCode(String paramString) throws StarIOPortException {
        if (paramString.length() < 1 || paramString.length() > 16)
            throw new StarIOPortException("The length of entered pin code was invalid. Valid length is from 1 to 16.");
        String str = "AT*AGFP=\"%s\",1\r";
        byte[] arrayOfByte = String.format(str, new Object[] { paramString }).getBytes();
        this.port.writePort(arrayOfByte, 0, arrayOfByte.length);
        readResponse(null, 0, this.timeoutMillis);
    }

    /**
     * Keeps the part of the current ADIPS setting after the quoted name and rewrites only the
     * name. For example, a reply line *ADIPS:"OLD",X leaves ",X", so the command becomes
     * AT*ADIPS="NEW",X,1 followed by CR.
     */
    private void sendIOSPortName(String paramString) throws StarIOPortException {
        byte[] arrayOfByte1 = "AT*ADIPS?\r".getBytes();
        this.port.writePort(arrayOfByte1, 0, arrayOfByte1.length);
        String str1 = readResponse("*ADIPS:", 0, this.timeoutMillis);
        // Cutting at the first CR keeps the trailing OK and line breaks out of the tail that is
        // sent back.
        String str2 = str1.substring(0, str1.indexOf("\r"));
        String str3 = str2.substring(1 + str2.indexOf("\""));
        String str4 = str3.substring(1 + str3.indexOf("\""));
        String str5 = "AT*ADIPS=\"%s\"%s,1\r";
        byte[] arrayOfByte2 = String.format(str5, new Object[] { paramString, str4 }).getBytes();
        this.port.writePort(arrayOfByte2, 0, arrayOfByte2.length);
        readResponse(null, 0, this.timeoutMillis);
    }

    /**
     * Both queries always run; autoConnect reads back true only when ADDCP starts with 0 and ADNRP
     * starts with 1.
     */
    private boolean queryPermissions() throws StarIOPortException {
        boolean bool1 = false;
        boolean bool2 = false;
        byte[] arrayOfByte1 = "AT*ADDCP?\r".getBytes();
        this.port.writePort(arrayOfByte1, 0, arrayOfByte1.length);
        String str1 = readResponse("*ADDCP:", 0, this.timeoutMillis);
        if (str1.startsWith("*ADDCP:0")) {
            bool1 = true;
        }
        byte[] arrayOfByte2 = "AT*ADNRP?\r".getBytes();
        this.port.writePort(arrayOfByte2, 0, arrayOfByte2.length);
        String str2 = readResponse("*ADNRP:", 0, this.timeoutMillis);
        if (str2.startsWith("*ADNRP:1")) {
            bool2 = true;
        }
        return bool1 && bool2;
    }

    /**
     * Returns the text between the first pair of double quotes in the reply.
     */
    private String queryLocalName() throws StarIOPortException {
        byte[] arrayOfByte1 = "AT*AGLN?\r".getBytes();
        this.port.writePort(arrayOfByte1, 0, arrayOfByte1.length);
        String str1 = readResponse("*AGLN:", 0, this.timeoutMillis);
        String str2 = str1.substring(1 + str1.indexOf("\""));
        return str2.substring(0, str2.indexOf("\""));
    }

    /**
     * Returns false only for the value 1. This matches sendPairingPermission, which writes 1 when
     * permission is off and 2 when it is on.
     */
    private boolean queryPairingPermission() throws StarIOPortException {
        byte[] arrayOfByte = "AT*AGPM?\r".getBytes();
        this.port.writePort(arrayOfByte, 0, arrayOfByte.length);
        return !readResponse("*AGPM:", 0, this.timeoutMillis).startsWith("*AGPM:1");
    }

    /**
     * Reads 1 back as DISABLE, matching setSecurity, and returns null for any other value.
     */
    private StarBluetoothManager.StarBluetoothSecurity querySecurity() throws StarIOPortException {
        byte[] arrayOfByte = "AT*AGSM?\r".getBytes();
        this.port.writePort(arrayOfByte, 0, arrayOfByte.length);
        String str = readResponse("*AGSM:", 0, this.timeoutMillis);
        if (str.startsWith("*AGSM:2"))
            return StarBluetoothManager.StarBluetoothSecurity.PINCODE;
        if (str.startsWith("*AGSM:4"))
            return StarBluetoothManager.StarBluetoothSecurity.SSP;
        if (str.startsWith("*AGSM:1"))
            return StarBluetoothManager.StarBluetoothSecurity.DISABLE;
        return null;
    }

    /**
     * Same quote extraction as queryLocalName, using the ADIPS reply.
     */
    private String queryIOSPortName() throws StarIOPortException {
        byte[] arrayOfByte1 = "AT*ADIPS?\r".getBytes();
        this.port.writePort(arrayOfByte1, 0, arrayOfByte1.length);
        String str1 = readResponse("*ADIPS:", 0, this.timeoutMillis);
        String str2 = str1.substring(1 + str1.indexOf("\""));
        return str2.substring(0, str2.indexOf("\""));
    }

    private void sendPairingPermission() throws StarIOPortException {
        String str = "AT*AGPM=1,1\r";
        if (this.pairingPermission)
            str = "AT*AGPM=2,1\r";
        byte[] arrayOfByte = str.getBytes();
        this.port.writePort(arrayOfByte, 0, arrayOfByte.length);
        readResponse(null, 0, this.timeoutMillis);
    }

    /**
     * Commands go out in a fixed order and each must get OK. If one fails, the commands before it
     * stay applied, the exception propagates and the port stays open.
     */
    @Override
    public void apply() throws StarIOPortException {
        if (!isOpened())
            throw new StarIOPortException("Do not open a port.");
        // This check runs before any write, so a rejected combination changes nothing on the
        // device.
        if (this.autoConnect && this.securityType == StarBluetoothManager.StarBluetoothSecurity.PINCODE)
            throw new StarIOPortException("When securityType is PINCODE, autoConnect can not set \"true\".");
        // A null name or iOS port name skips its command and leaves the device value unchanged.
        if (this.bluetoothDeviceName != null)
            setLocalName(this.bluetoothDeviceName);
        if (this.iOSPortName != null)
            sendIOSPortName(this.iOSPortName);
        applyPermissions(this.autoConnect);
        setSecurity(this.securityType);
        // For PINCODE, the permission commands are sent again with false after the security mode
        // command.
        if (this.securityType == StarBluetoothManager.StarBluetoothSecurity.PINCODE)
            applyPermissions(false);
        if (this.pinCode != null)
            sendPinCode(this.pinCode);
        sendPairingPermission();
    }

    /**
     * The catch only rethrows; the finally block releases the port and clears the state whether or
     * not AT*ADDM succeeds.
     */
    @Override
    public void close() throws StarIOPortException {
        try {
            clearBondedDevices();
            return;
        } catch (StarIOPortException starIOPortException) {
            throw starIOPortException;
        } finally {
            StarIOPort.releasePort(this.port);
            this.port = null;
            this.opened = false;
        }
    }

    @Override
    public boolean getAutoConnect() {
        return this.autoConnect;
    }

    /**
     * The capability getters return the values set in the constructor; no method here changes
     * them.
     */
    @Override
    public StarBluetoothManager.StarBluetoothSettingCapability getAutoConnectCapability() {
        return this.autoConnectCapability;
    }

    @Override
    public String getBluetoothDeviceName() {
        return this.bluetoothDeviceName;
    }

    @Override
    public StarBluetoothManager.StarBluetoothSettingCapability getBluetoothDeviceNameCapability() {
        return this.bluetoothDeviceNameCapability;
    }

    @Override
    public boolean getBluetoothDiagnosticMode() {
        return this.bluetoothDiagnosticMode;
    }

    @Override
    public StarBluetoothManager.StarBluetoothSettingCapability getBluetoothDiagnosticModeCapability() {
        return this.bluetoothDiagnosticModeCapability;
    }

    @Override
    public StarBluetoothManager.StarDeviceType getDeviceType() {
        return this.deviceType;
    }

    @Override
    public boolean getDiscoveryPermission() {
        return this.discoveryPermission;
    }

    @Override
    public StarBluetoothManager.StarBluetoothSettingCapability getDiscoveryPermissionCapability() {
        return this.discoveryPermissionCapability;
    }

    @Override
    public boolean getPairingPermission() {
        return this.pairingPermission;
    }

    @Override
    public StarBluetoothManager.StarBluetoothSettingCapability getPairingPermissionCapability() {
        return this.pairingPermissionCapability;
    }

    @Override
    public String getPinCode() {
        return this.pinCode;
    }

    @Override
    public StarBluetoothManager.StarBluetoothSettingCapability getPinCodeCapability() {
        return this.pinCodeCapability;
    }

    @Override
    public String getPortName() {
        return portName;
    }

    @Override
    public String getPortSettings() {
        return portSettings;
    }

    @Override
    public StarBluetoothManager.StarBluetoothSecurity getSecurityType() {
        return this.securityType;
    }

    @Override
    public StarBluetoothManager.StarBluetoothSettingCapability getSecurityTypeCapability() {
        return this.securityTypeCapability;
    }

    @Override
    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public String getiOSPortName() {
        return this.iOSPortName;
    }

    @Override
    public StarBluetoothManager.StarBluetoothSettingCapability getiOSPortNameCapability() {
        return this.iOSPortNameCapability;
    }

    @Override
    public boolean isOpened() {
        return this.opened;
    }

    /**
     * Overwrites the staged fields with device values in query order. Values are assigned
     * directly, so the pairing rule in setPairingPermission does not apply here.
     */
    @Override
    public void loadSetting() throws StarIOPortException {
        if (!isOpened())
            throw new StarIOPortException("Do not open a port.");
        this.bluetoothDeviceName = queryLocalName();
        this.iOSPortName = queryIOSPortName();
        this.autoConnect = queryPermissions();
        // querySecurity can return null for a value it does not recognize, which leaves
        // securityType null.
        this.securityType = querySecurity();
        this.pairingPermission = queryPairingPermission();
    }

    @Override
    public void open() throws StarIOPortException {
        // A second open() on an open instance does nothing, so it does not get a second port.
        if (isOpened())
            return;
        try {
            connectPort(portName, portSettings);
            waitForReady();
            this.opened = true;
            return;
        } catch (StarIOPortException starIOPortException) {
            // Releasing and clearing on failure lets a later open() start again from no port.
            StarIOPort.releasePort(this.port);
            this.port = null;
            this.opened = false;
            throw starIOPortException;
        }
    }

    /**
     * Stored without checking the security type; the conflict between autoConnect and PINCODE is
     * only reported when apply runs.
     */
    @Override
    public void setAutoConnect(boolean paramBoolean) {
        this.autoConnect = paramBoolean;
    }

    /**
     * null clears the name so apply skips the rename. Otherwise the name needs 1 to 16 characters
     * from the allowed set.
     */
    @Override
    public void setBluetoothDeviceName(String paramString) throws StarIOPortException {
        if (paramString == null) {
            this.bluetoothDeviceName = null;
            return;
        }
        if (paramString.length() < 1 || paramString.length() > 16) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Invalid bluetooth device name length. length = ");
            stringBuilder.append(paramString.length());
            throw new StarIOPortException(stringBuilder.toString());
        }
        // Allowed characters are letters, digits, space and the listed punctuation; a double quote
        // is not among them.
        if (!paramString.matches("^[0-9a-zA-Z;:!?#$%&,.@_\\-= \\\\/\\*\\+~\\^\\[\\{\\(\\]\\}\\)\\|]+$"))
            throw new StarIOPortException("Invalid bluetooth device name characters.");
        this.bluetoothDeviceName = paramString;
    }

    @Override
    public void setBluetoothDiagnosticMode(boolean paramBoolean) {
        this.bluetoothDiagnosticMode = paramBoolean;
    }

    @Override
    public void setDiscoveryPermission(boolean paramBoolean) {
        this.discoveryPermission = paramBoolean;
    }

    /**
     * Under PINCODE or SSP the value is forced to true whatever the argument; only other types,
     * such as DISABLE, store it. Call setSecurityType first: after an SSP default,
     * setPairingPermission(false) followed by setSecurityType(DISABLE) leaves it true.
     */
    @Override
    public void setPairingPermission(boolean paramBoolean) {
        switch (this.securityType) {
            default:
                this.pairingPermission = paramBoolean;
                return;
            case PINCODE:
            case SSP:
                this.pairingPermission = true;
                return;
        }
    }

    /**
     * null clears the PIN so apply sends none; otherwise 4 to 16 ASCII letters or digits.
     */
    @Override
    public void setPinCode(String paramString) throws StarIOPortException {
        if (paramString == null) {
            this.pinCode = null;
            return;
        }
        if (paramString.length() < 4 || paramString.length() > 16) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Invalid pincode characters length. length = ");
            stringBuilder.append(paramString.length());
            throw new StarIOPortException(stringBuilder.toString());
        }
        if (!paramString.matches("^[0-9a-zA-Z]+$"))
            throw new StarIOPortException("Invalid pincode characters.");
        this.pinCode = paramString;
    }

    /**
     * Switching to PINCODE or SSP also sets pairingPermission to true. Switching to DISABLE keeps
     * the current value.
     */
    @Override
    public void setSecurityType(StarBluetoothManager.StarBluetoothSecurity paramStarBluetoothSecurity) {
        switch (paramStarBluetoothSecurity) {
            default:
                break;
            case PINCODE:
            case SSP:
                this.pairingPermission = true;
                break;
        }
        this.securityType = paramStarBluetoothSecurity;
    }

    /**
     * Same rules as the device name: null clears it, otherwise 1 to 16 characters from the same
     * set.
     */
    @Override
    public void setiOSPortName(String paramString) throws StarIOPortException {
        if (paramString == null) {
            this.iOSPortName = null;
            return;
        }
        if (paramString.length() < 1 || paramString.length() > 16) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Invalid iOS port name length. length = ");
            stringBuilder.append(paramString.length());
            throw new StarIOPortException(stringBuilder.toString());
        }
        if (!paramString.matches("^[0-9a-zA-Z;:!?#$%&,.@_\\-= \\\\/\\*\\+~\\^\\[\\{\\(\\]\\}\\)\\|]+$"))
            throw new StarIOPortException("Invalid iOS port name characters.");
        this.iOSPortName = paramString;
    }
}
