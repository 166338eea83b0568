/*
 * Reads, edits and writes back the Bluetooth settings of a printer whose port name begins with
 * "BT:". open() must come first: it obtains a StarIOPort, and both loadSetting() and apply() throw
 * while no port is open. Loading sends one query per setting and records whether the printer
 * supports it; loadSetting() also keeps the returned values, while apply() loads only capabilities
 * so values set through the setters survive. The setters validate input and change fields only;
 * apply() then sends one write per supported setting and finishes with a commit command. Query
 * replies are parsed by sendQueryAndRead, and write replies are checked by readResponse.
 */
package shadow.com.starmicronics.stario;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the open port, the setting values, and one capability flag per setting. The values are
 * either loaded from the printer or set by the caller; the capability flags decide which settings
 * apply() sends.
 */
class BluetoothPortSettings implements PortSettings {
	private StarIOPort port = null;
	/**
	 * Used as an overall deadline for each read loop and passed to StarIOPort.getPort. The
	 * constructor always replaces the 10000 default.
	 */
	private int timeoutMillis = 10000;

	private String bluetoothDeviceName = null;
	private String iOSPortName = null;
	private String deviceNameToWrite = null;
	private String pinCode = null;
	private boolean opened = false;
	private boolean autoConnect = false;
	private boolean pairingPermission = true;
	private boolean discoveryPermission = true;
	private boolean diagnosticMode = true;
	private StarBluetoothManager.StarBluetoothSecurity securityType = StarBluetoothManager.StarBluetoothSecurity.DISABLE;
	private StarBluetoothManager.StarDeviceType deviceType =  StarBluetoothManager.StarDeviceType.StarDeviceTypeDesktopPrinter;
	/**
	 * Set once the first load finishes and never cleared, so apply() queries capabilities only on
	 * its first run on this instance.
	 */
	private boolean settingsLoaded = false;

	private String portName;
	private String portSettings;

	/**
	 * Every capability starts as NOSUPPORT, so before any load the capability getters report no
	 * support and apply() could send nothing.
	 */
	private StarBluetoothManager.StarBluetoothSettingCapability pinCodeCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability bluetoothDeviceNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability iOSPortNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability deviceNameToWriteCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability securityTypeCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability autoConnectCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability pairingPermissionCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability discoveryPermissionCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability diagnosticModeCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;

	/**
	 * The port name must start with "BT:" or construction fails; a null port name throws
	 * NullPointerException from startsWith. The port is not opened here.
	 */
	BluetoothPortSettings(String portName, String portSettings, int timeoutMillis, StarBluetoothManager.StarDeviceType deviceType) throws StarIOPortException{
		if (!portName.startsWith("BT:")) {
			throw new StarIOPortException("This fuction is available form the bluetooth interface.");
		}
		this.portName = portName;
		this.portSettings = portSettings;
		this.timeoutMillis = timeoutMillis;
		this.deviceType = deviceType;
	}
	
	/**
	 * Only the capability of the pin code is read; the printer's pin code value is never stored,
	 * so pinCode keeps whatever setPinCode last set.
	 */
	private void queryPinCodeCapability() throws StarIOPortException {
		byte[] command = new byte[5];
		byte[] pinCodeCapabilitiesRead;

		command[0] = 0x1b;
		command[1] = 0x1c;
		command[2] = 0x26;
		command[3] = 0x52;
		command[4] = 0x31;

		// The query is written here, and sendQueryAndRead only reads and validates the reply,
		// which starts with these five bytes echoed back.
		port.writePort(command, 0, command.length);
		pinCodeCapabilitiesRead = sendQueryAndRead(command, (byte)0x00, timeoutMillis);

		// Index 5 is the first byte after the echoed five-byte command. A 0x00 there means the
		// printer returned no value, which is taken as no support.
		if (pinCodeCapabilitiesRead[5] == 0x00) {
			pinCodeCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
		} else {
			pinCodeCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
		}
	}
	
	/**
	 * Frames the name as a seven-byte header followed by the string bytes, then checks the
	 * four-byte status reply the same way as the other write commands.
	 */
	private void sendDeviceNameToWrite(String data) throws StarIOPortException {
		List<byte[]> byteList = new ArrayList<byte[]>();
		byte[] commandRead = new byte[256];
		byte[] commandPart1 = new byte[7];

		commandPart1[0] = 0x1b;
		commandPart1[1] = 0x1c;
		commandPart1[2] = 0x26;
		commandPart1[3] =  0x53;
		commandPart1[4] = 0x36;
		// Two-byte little-endian length: a 20-character name gives 0x14 then 0x00, and a
		// 300-character one gives 0x2C then 0x01.
		commandPart1[5] = (byte)(data.length()%256);
		commandPart1[6] = (byte)(data.length()/256);

		// The length above counts chars. For the ASCII characters the setters allow, Android's
		// default UTF-8 charset yields one byte per char, so the count matches the payload.
		byte[] commandPart2 = data.getBytes();

		byteList.add(commandPart1);
		byteList.add(commandPart2);

		commandRead = concatenate(byteList);

		port.writePort(commandRead, 0, commandRead.length);
		commandRead = readResponse(timeoutMillis);
		// The last reply byte is the status: 0x32 means the setting is not supported and 0x31
		// means an error. Any other byte, such as 0x30, counts as success.
		if (commandRead[commandRead.length - 1] == 0x32) {
			throw new StarIOPortException("Returned the non-supported response from printer.");
		} else if (commandRead[commandRead.length - 1] == 0x31) {
			throw new StarIOPortException("Returned the error response from printer.");
		}
	}
	
	/**
	 * Stores the port returned by StarIOPort.getPort; open() is the only caller and sets the
	 * opened flag only after this returns.
	 */
	private void openPort(String p, String ps) throws StarIOPortException {
		this.port = StarIOPort.getPort(p, ps, this.timeoutMillis);
	}
	
	/**
	 * Fixed eight-byte command whose last byte carries the value: 0x31 for any security type other
	 * than PINCODE, and 0x33 for PINCODE. querySecurityType maps 0x33 back to PINCODE.
	 */
	private void writeSecurityType(StarBluetoothManager.StarBluetoothSecurity securityType) throws StarIOPortException {
		byte[] commandRead = new byte[256];
		byte[] command = {
				(byte)0x1b, 0x1c,0x26,0x53,0x33,0x01,0x00,0x31
			};
		
		if(securityType == StarBluetoothManager.StarBluetoothSecurity.PINCODE) {
			command[7] = 0x33;
		}
		
		port.writePort(command, 0, command.length);
		commandRead = readResponse(timeoutMillis);
		if (commandRead[commandRead.length - 1] == 0x32) {
			throw new StarIOPortException("Returned the non-supported response from printer.");
		} else if (commandRead[commandRead.length - 1] == 0x31) {
			throw new StarIOPortException("Returned the error response from printer.");
		}
	}
	
	/**
	 * When exception is true, each query updates only the capability fields and its returned value
	 * is dropped. apply() uses this so that values from the setters are not overwritten by what
	 * the printer currently holds.
	 */
	private void loadSettings(boolean exception) throws StarIOPortException {
		if (!isOpened()) {
			throw new StarIOPortException("Do not open a port.");
		}

		// Runs in both modes because the pin code has no value to load, only a capability.
		queryPinCodeCapability();
		
		// The queries run one after another on the same port. Any one of them failing throws at
		// once and leaves settingsLoaded false, so the next apply() loads again.
		if (exception) {
			queryBluetoothDeviceName();
			queryIOSPortName();
			queryDeviceNameToWrite();
			queryAutoConnect();
			querySecurityType();
			queryPairingPermission();
			queryDiscoveryPermission();
			queryDiagnosticMode();
		} else {
			bluetoothDeviceName = queryBluetoothDeviceName();
			iOSPortName = queryIOSPortName();
			deviceNameToWrite = queryDeviceNameToWrite();
			autoConnect = queryAutoConnect();
			securityType = querySecurityType();
			pairingPermission = queryPairingPermission();
			discoveryPermission = queryDiscoveryPermission();
			diagnosticMode = queryDiagnosticMode();
		}

		// Only reached when every query succeeded.
		settingsLoaded = true;
	}
	
	/**
	 * Polls every 100 ms into a 128-byte buffer and returns as soon as four bytes have arrived,
	 * copying just what has been read so far. Throws when those four bytes are not the ESC
	 * FS & header followed by '0', '1' or '2'. Throws on a negative read or once the timeout
	 * passes.
	 */
	private byte[] readResponse(int timeoutMills) throws StarIOPortException {
		byte[] responseData = null;
		byte[] readData = new byte[128];
		int dataLength = 0;
		long lastTick = System.currentTimeMillis();

		while (true) {
			// lastTick is never reset, so the limit covers the whole wait rather than the time
			// since the last byte. This uses the field, and the timeoutMills parameter is not
			// read.
			if ((System.currentTimeMillis() - lastTick) > this.timeoutMillis) {
				break;
			}


			// Appends after the bytes already collected, so a reply that arrives in pieces, such
			// as two bytes and then two more, is assembled in place.
			int readLen = port.readPort(readData, dataLength, 128 - dataLength);
			if (readLen < 0) {
				throw new StarIOPortException("Could not read the response data.");
			}
			dataLength += readLen;


			if (dataLength >= 4) {
				// The response must start with the ESC FS & header followed by '0', '1' or '2'
				if (readData[0] == 0x1b && readData[1] == 0x1c && readData[2] == 0x26 && (readData[3] == '0' || readData[3] == '1' || readData[3] == '2')) {
					responseData = new byte[dataLength];
					System.arraycopy(readData, 0, responseData, 0, dataLength);
					return responseData;
				}
				// Any four or more bytes that do not start with that header fail at once; the loop
				// does not wait for more data.
				throw new StarIOPortException("Read unexpected response data.");
			}
			
			SystemClock.sleep(100);
		}

		throw new StarIOPortException("Occured the timeout during reading the response data.");
	}
	
	/**
	 * Joins the arrays in list order into one new array whose length is their sum. An empty list
	 * gives an empty array.
	 */
	private static byte[] concatenate(List<byte[]> list) {
		int totalLength = 0;

		for (int i = 0; i < list.size(); i++) {
			totalLength += list.get(i).length;
		}

		byte[] data = new byte[totalLength];

		int offset = 0;

		for (int i = 0; i < list.size(); i++) {
			System.arraycopy(list.get(i), 0, data, offset, list.get(i).length);
			offset += list.get(i).length;
		}
		
		return data;
	}
	
	/**
	 * Reads the reply to a query that the caller has already written. The reply must begin with
	 * the command echoed byte for byte and end with the trailer byte somewhere after it. Example:
	 * for a five-byte command, a reply made of the five echoed bytes, then 'A', 'B' and 0x00, is
	 * eight bytes long; the scan finds 0x00 at index 7 and the whole reply is returned. The
	 * timeoutMills parameter is not read; the field sets the deadline.
	 */
	private byte[] sendQueryAndRead(byte[] data, byte trailerCompare, int timeoutMills) throws StarIOPortException {
		byte[] readData = new byte[256];
		byte[] responseData = null;
		long lastTick = System.currentTimeMillis();
		int dataLength = 0;
		int trailerStartPos = 0;

		while (true) {
			if ((System.currentTimeMillis() - lastTick) > this.timeoutMillis) {
				break;
			}

			// Sleeps before every read, including the first, so each poll costs at least 100 ms.
			SystemClock.sleep(100);
			
			int readLen = port.readPort(readData, dataLength, 256 - dataLength);
			if (readLen < 0) {
				throw new StarIOPortException("Could not read the response data.");
			}
			dataLength += readLen;

			// The whole buffer so far is copied on every pass, so the array returned holds exactly
			// the bytes received.
			responseData = new byte[dataLength];
			System.arraycopy(readData, 0, responseData, 0, dataLength);

			// Wait until the response holds the echoed command plus at least two bytes
			if (dataLength < data.length + 1 + 1) {
				continue;
			}
			
			// Check that the response of the printer is expected
			for (int i = 0; i < data.length; i++){
				if( data[i] != responseData[i] ){
					throw new StarIOPortException("Read unexpected response data.");
				}
			}
			
			// Rescanned from the newest byte on every pass, since more bytes may have arrived
			// since the last check.
			trailerStartPos = responseData.length - 1;

			// Search backwards for the trailer byte
			for (int i = trailerStartPos; i >= data.length; i--){
				if( responseData[i] == trailerCompare ){
					return responseData;
				}
				if( responseData[i] == (byte)0xFF ){
					break;
				}
			}
		}

		throw new StarIOPortException("Occured the timeout during reading the response data.");
	}
	
	/**
	 * Same framing as sendDeviceNameToWrite but with a different fifth header byte. apply() sends
	 * both when both are supported and hold values.
	 */
	private void sendBluetoothDeviceName(String data) throws StarIOPortException {
		List<byte[]> byteList = new ArrayList<byte[]>();
		byte[] commandRead = new byte[256];
		byte[] commandPart1 = new byte[7];

		commandPart1[0] = 0x1b;
		commandPart1[1] = 0x1c;
		commandPart1[2] = 0x26;
		commandPart1[3] =  0x53;
		commandPart1[4] = 0x32;
		commandPart1[5] = (byte)(data.length()%256);
		commandPart1[6] = (byte)(data.length()/256);

		byte[] commandPart2 = data.getBytes();

		byteList.add(commandPart1);
		byteList.add(commandPart2);

		commandRead = concatenate(byteList);

		port.writePort(commandRead, 0, commandRead.length);
		commandRead = readResponse(timeoutMillis);
		if (commandRead[commandRead.length - 1] == 0x32) {
			throw new StarIOPortException("Returned the non-supported response from printer.");
		} else if (commandRead[commandRead.length - 1] == 0x31) {
			throw new StarIOPortException("Returned the error response from printer.");
		}
	}
	
	/**
	 * The value byte is 0x30 for true and 0x31 for false, the same encoding queryAutoConnect
	 * decodes.
	 */
	private void writeAutoConnect(boolean autoConnect) throws StarIOPortException {
		byte[] commandRead = new byte[256];
		byte[] command = {
				(byte)0x1b, 0x1c,0x26,0x53,0x35,0x01,0x00,0x31
			};
		
		if(autoConnect) {
			command[7] = 0x30;
		}
		
		port.writePort(command, 0, command.length);
		commandRead = readResponse(timeoutMillis);
		if (commandRead[commandRead.length - 1] == 0x32) {
			throw new StarIOPortException("Returned the non-supported response from printer.");
		} else if (commandRead[commandRead.length - 1] == 0x31) {
			throw new StarIOPortException("Returned the error response from printer.");
		}
	}
	
	/**
	 * The capability is written to a field as a side effect, while the value is only returned. In
	 * the apply() path the value is discarded.
	 */
	private boolean queryAutoConnect() throws StarIOPortException {
		boolean autoConnect = false;

		byte[] command = new byte[5];
		byte[] autoConnectRead;

		command[0] = 0x1b;
		command[1] = 0x1c;
		command[2] = 0x26;
		command[3] = 0x52;
		command[4] = 0x35;


		port.writePort(command, 0, command.length);
		autoConnectRead = sendQueryAndRead(command, (byte)0x00, timeoutMillis);
		
		if (autoConnectRead[5] == 0x00) {
			autoConnectCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
		} else {
			autoConnectCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
			// Any non-zero byte other than 0x30 reads as false. Example: 0x31 gives SUPPORT with
			// autoConnect false.
			if (autoConnectRead[5] == 0x30) {
				autoConnect = true;
			} else {
				autoConnect = false;
			}
		}
		
		return autoConnect;
	}
	
	/**
	 * Same query-and-parse pattern as queryBluetoothDeviceName, with a different last command
	 * byte.
	 */
	private String queryDeviceNameToWrite() throws StarIOPortException {
		byte[] command = new byte[5];
		byte[] deviceNameToWriteRead;
		String deviceNameToWrite = null;

		command[0] = 0x1b;
		command[1] = 0x1c;
		command[2] = 0x26;
		command[3] = 0x52;
		command[4] = 0x36;

		port.writePort(command, 0, command.length);
		deviceNameToWriteRead = sendQueryAndRead(command, (byte)0x00, timeoutMillis);

		if (deviceNameToWriteRead[5] == 0x00) {
			deviceNameToWriteCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
		} else {
			deviceNameToWriteCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
			// Takes everything from index 5 up to, but not including, the last byte, which is the
			// trailer. Example: a reply of the five echoed bytes, then 'P', 'R', 'N' and 0x00, is
			// eight bytes, giving offset 5 and length 8 - 5 - 1 = 2, so the string is "PR". The
			// decoding uses the platform default charset.
			deviceNameToWrite = new String(deviceNameToWriteRead, 5, deviceNameToWriteRead.length - 5 - 1);
		}
		
		return deviceNameToWrite;
	}
	
	/**
	 * The pin code is sent as length-prefixed bytes like the names. setPinCode has already limited
	 * it to 4 to 16 ASCII letters and digits.
	 */
	private void sendPinCode(String pinCode) throws StarIOPortException {
		List<byte[]> byteList = new ArrayList<byte[]>();
		byte[] commandRead = new byte[256];
		byte[] commandPart1 = new byte[7];

		commandPart1[0] = 0x1b;
		commandPart1[1] = 0x1c;
		commandPart1[2] = 0x26;
		commandPart1[3] =  0x53;
		commandPart1[4] = 0x31;
		// Little-endian length, as in the other send commands. Example: an 8-character pin gives
		// 0x08 then 0x00.
		commandPart1[5] = (byte)(pinCode.length()%256);
		commandPart1[6] = (byte)(pinCode.length()/256);

		byte[] commandPart2 = pinCode.getBytes();

		byteList.add(commandPart1);
		byteList.add(commandPart2);

		commandRead = concatenate(byteList);

		port.writePort(commandRead, 0, commandRead.length);
		commandRead = readResponse(timeoutMillis);
		if (commandRead[commandRead.length - 1] == 0x32) {
			throw new StarIOPortException("Returned the non-supported response from printer.");
		} else if (commandRead[commandRead.length - 1] == 0x31) {
			throw new StarIOPortException("Returned the error response from printer.");
		}
	}
	
	/**
	 * 0x30 for true and 0x31 for false, matching queryDiagnosticMode.
	 */
	private void writeDiagnosticMode(boolean diagnosticMode) throws StarIOPortException {
		byte[] commandRead = new byte[256];
		byte[] command = {
				(byte)0x1b, 0x1c,0x26,0x53,0x3a,0x01,0x00,0x31
			};
		
		if(diagnosticMode) {
			command[7] = 0x30;
		}
		
		port.writePort(command, 0, command.length);
		commandRead = readResponse(timeoutMillis);
		if (commandRead[commandRead.length - 1] == 0x32) {
			throw new StarIOPortException("Returned the non-supported response from printer.");
		} else if (commandRead[commandRead.length - 1] == 0x31) {
			throw new StarIOPortException("Returned the error response from printer.");
		}
	}
	
	/**
	 * setiOSPortName limits the name to 1 to 16 characters from the same set as the device name,
	 * so the length is a single low byte with a zero high byte.
	 */
	private void sendIOSPortName(String iOSPortName) throws StarIOPortException {
		List<byte[]> byteList = new ArrayList<byte[]>();
		byte[] commandRead = new byte[256];
		byte[] commandPart1 = new byte[7];

		commandPart1[0] = 0x1b;
		commandPart1[1] = 0x1c;
		commandPart1[2] = 0x26;
		commandPart1[3] =  0x53;
		commandPart1[4] = 0x34;
		commandPart1[5] = (byte)(iOSPortName.length()%256);
		commandPart1[6] = (byte)(iOSPortName.length()/256);

		byte[] commandPart2 = iOSPortName.getBytes();

		byteList.add(commandPart1);
		byteList.add(commandPart2);

		commandRead = concatenate(byteList);

		port.writePort(commandRead, 0, commandRead.length);
		commandRead = readResponse(timeoutMillis);
		if (commandRead[commandRead.length - 1] == 0x32) {
			throw new StarIOPortException("Returned the non-supported response from printer.");
		} else if (commandRead[commandRead.length - 1] == 0x31) {
			throw new StarIOPortException("Returned the error response from printer.");
		}
	}
	
	/**
	 * 0x30 for true and 0x31 for false, matching queryDiscoveryPermission.
	 */
	private void writeDiscoveryPermission(boolean discoveryPermission) throws StarIOPortException {
		byte[] commandRead = new byte[256];
		byte[] command = {
				(byte)0x1b, 0x1c,0x26,0x53,0x39,0x01,0x00,0x31
			};
		
		if(discoveryPermission) {
			command[7] = 0x30;
		}
		
		port.writePort(command, 0, command.length);
		commandRead = readResponse(timeoutMillis);
		if (commandRead[commandRead.length - 1] == 0x32) {
			throw new StarIOPortException("Returned the non-supported response from printer.");
		} else if (commandRead[commandRead.length - 1] == 0x31) {
			throw new StarIOPortException("Returned the error response from printer.");
		}
	}
	
	/**
	 * Sets diagnosticModeCapability and returns the decoded value; 0x30 means true.
	 */
	private boolean queryDiagnosticMode() throws StarIOPortException {
		boolean diagnosticMode = false;

		byte[] command = new byte[5];
		byte[] diagnosticModeRead;

		command[0] = 0x1b;
		command[1] = 0x1c;
		command[2] = 0x26;
		command[3] = 0x52;
		command[4] = 0x3a;


		port.writePort(command, 0, command.length);
		diagnosticModeRead = sendQueryAndRead(command, (byte)0x00, timeoutMillis);
		
		if (diagnosticModeRead[5] == 0x00) {
			diagnosticModeCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
		} else {
			diagnosticModeCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
			if (diagnosticModeRead[5] == 0x30) {
				diagnosticMode = true;
			} else {
				diagnosticMode = false;
			}
		}
		
		return diagnosticMode;
	}
	
	/**
	 * Sets bluetoothDeviceNameCapability and returns the name, or null when the printer reports no
	 * value.
	 */
	private String queryBluetoothDeviceName() throws StarIOPortException {
		byte[] command = new byte[5];
		byte[] bluetoothDeviceNameRead;
		String bluetoothDeviceName = null;

		command[0] = 0x1b;
		command[1] = 0x1c;
		command[2] = 0x26;
		command[3] = 0x52;
		command[4] = 0x32;

		port.writePort(command, 0, command.length);
		bluetoothDeviceNameRead = sendQueryAndRead(command, (byte)0x00, timeoutMillis);

		if (bluetoothDeviceNameRead[5] == 0x00) {
			bluetoothDeviceNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
		} else {
			bluetoothDeviceNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
			// The reply minus the five-byte echo and the one-byte trailer.
			bluetoothDeviceName = new String(bluetoothDeviceNameRead, 5, bluetoothDeviceNameRead.length - 5 - 1);
		}
		
		return bluetoothDeviceName;
	}
	
	/**
	 * Despite the local variable's name, the result goes into discoveryPermission when
	 * loadSetting() calls this; 0x30 decodes as true.
	 */
	private boolean queryDiscoveryPermission() throws StarIOPortException {
		boolean pairingPermission = false;

			byte[] command = new byte[5];
			byte[] discoveryPermissionRead;

			command[0] = 0x1b;
			command[1] = 0x1c;
			command[2] = 0x26;
			command[3] = 0x52;
			command[4] = 0x39;


			port.writePort(command, 0, command.length);
			discoveryPermissionRead = sendQueryAndRead(command, (byte)0x00, timeoutMillis);
			
			if (discoveryPermissionRead[5] == 0x00) {
				discoveryPermissionCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
			} else {
				discoveryPermissionCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
				if (discoveryPermissionRead[5] == 0x30) {
					pairingPermission = true;
				} else {
					pairingPermission = false;
				}
			}

		return pairingPermission;
	}
	
	/**
	 * Sends nothing to the printer. It always marks pairing permission as unsupported, so apply()
	 * never writes it.
	 */
	private boolean queryPairingPermission() throws StarIOPortException {
		
			pairingPermissionCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;

		return true;
	}
	
	/**
	 * Only 0x33 maps to PINCODE. Any other non-zero byte is DISABLE with the capability marked as
	 * supported.
	 */
	private StarBluetoothManager.StarBluetoothSecurity querySecurityType() throws StarIOPortException {
		StarBluetoothManager.StarBluetoothSecurity securityType = StarBluetoothManager.StarBluetoothSecurity.DISABLE;

		byte[] command = new byte[5];
		byte[] securityTypeRead;

		command[0] = 0x1b;
		command[1] = 0x1c;
		command[2] = 0x26;
		command[3] = 0x52;
		command[4] = 0x33;


		port.writePort(command, 0, command.length);
		securityTypeRead = sendQueryAndRead(command, (byte)0x00, timeoutMillis);
		
		if (securityTypeRead[5] == 0x00) {
			securityTypeCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
		} else {
			securityTypeCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
			if (securityTypeRead[5] == 0x33) {
				securityType = StarBluetoothManager.StarBluetoothSecurity.PINCODE;
			} else {
				securityType = StarBluetoothManager.StarBluetoothSecurity.DISABLE;
			}
		}

		
		return securityType;
	}
	
	/**
	 * Same parsing as the other string queries: the value lies between the echoed command and the
	 * trailer.
	 */
	private String queryIOSPortName() throws StarIOPortException {
		byte[] command = new byte[5];
		byte[] iOSPortNameRead;
		String iOSPortName = null;

		command[0] = 0x1b;
		command[1] = 0x1c;
		command[2] = 0x26;
		command[3] = 0x52;
		command[4] = 0x34;

		port.writePort(command, 0, command.length);
		iOSPortNameRead = sendQueryAndRead(command, (byte)0x00, timeoutMillis);

		if (iOSPortNameRead[5] == 0x00) {
			iOSPortNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
		} else {
			iOSPortNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
			iOSPortName = new String(iOSPortNameRead, 5, iOSPortNameRead.length - 5 - 1);
		}

		
		return iOSPortName;
	}
	
	/**
	 * Throws unless open. Each supported setting is then written in a fixed order, and a failure
	 * in any write throws before later writes and before the commit.
	 */
	@Override
	public void apply() throws StarIOPortException {
		
		if (!isOpened()) {
			throw new StarIOPortException("Do not open a port.");
		}

		// Loads capabilities without values, so the fields set through the setters are the ones
		// written.
		if (!settingsLoaded) {
			loadSettings(true);
		}


		// String settings are skipped when null, which is what the setters store for a null
		// argument, so a null keeps the printer's current value.
		if (this.bluetoothDeviceNameCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT) {
			if (this.bluetoothDeviceName != null) {
				sendBluetoothDeviceName(this.bluetoothDeviceName);
			}
		}

		if (this.iOSPortNameCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT) {
			if (this.iOSPortName != null) {
				sendIOSPortName(this.iOSPortName);
			}
		}

		if (this.deviceNameToWriteCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT) {
			if (this.deviceNameToWrite != null) {
				sendDeviceNameToWrite(this.deviceNameToWrite);
			}
		}

		// Boolean settings have no unset state, so a supported one is always written, even with
		// its default value when it was never set or loaded.
		if (this.autoConnectCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT) {
			writeAutoConnect(this.autoConnect);
		}

		if (this.securityTypeCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT) {
			writeSecurityType(this.securityType);
		}

		// Sent only when the printer reported pin code support and a pin code was set; the
		// security type has already been written just above.
		if (this.pinCodeCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT) {
			if (this.pinCode != null) {
				sendPinCode(this.pinCode);
			}
		}

		if (this.discoveryPermissionCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT) {
			writeDiscoveryPermission(this.discoveryPermission);
		}

		if (this.diagnosticModeCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT) {
			writeDiagnosticMode(this.diagnosticMode);
		}

		
		// Sent last, and only after every write above succeeded.
		commitSettings();
		
	}
	
	/**
	 * Releases and clears the port whether or not it was open. A later open() obtains a new port,
	 * while settingsLoaded and all the values are kept.
	 */
	@Override
	public void close() throws StarIOPortException {
		StarIOPort.releasePort(port);
		port = null;
		opened = false;
	}
	
	@Override
	public boolean getAutoConnect() {
		return autoConnect;
	}
	
	@Override
	public StarBluetoothManager.StarBluetoothSettingCapability getAutoConnectCapability() {
		return autoConnectCapability;
	}
	
	@Override
	public String getBluetoothDeviceName() {
		return bluetoothDeviceName;
	}
	
	@Override
	public StarBluetoothManager.StarBluetoothSettingCapability getBluetoothDeviceNameCapability() {
		return bluetoothDeviceNameCapability;
	}
	
	@Override
	public boolean getBluetoothDiagnosticMode() {
		return diagnosticMode;
	}
	
	@Override
	public StarBluetoothManager.StarBluetoothSettingCapability getBluetoothDiagnosticModeCapability() {
		return diagnosticModeCapability;
	}
	
	@Override
	public StarBluetoothManager.StarDeviceType getDeviceType() {
		return deviceType;
	}
	
	@Override
	public boolean getDiscoveryPermission() {
		return discoveryPermission;
	}
	
	@Override
	public StarBluetoothManager.StarBluetoothSettingCapability getDiscoveryPermissionCapability() {
		return discoveryPermissionCapability;
	}
	
	/**
	 * Always true, whatever setPairingPermission received or the printer holds.
	 */
	@Override
	public boolean getPairingPermission() {
		return true;
	}
	
	@Override
	public StarBluetoothManager.StarBluetoothSettingCapability getPairingPermissionCapability() {
		return pairingPermissionCapability;
	}
	
	@Override
	public String getPinCode() {
		return pinCode;
	}
	
	@Override
	public  StarBluetoothManager.StarBluetoothSettingCapability getPinCodeCapability() {
		return pinCodeCapability;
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
		return securityType;
	}
	
	@Override
	public StarBluetoothManager.StarBluetoothSettingCapability getSecurityTypeCapability() {
		return securityTypeCapability;
	}

	@Override
	public int getTimeoutMillis() {
		return this.timeoutMillis;
	}
	
	@Override
	public String getiOSPortName() {
		return iOSPortName;
	}
	
	@Override
	public StarBluetoothManager.StarBluetoothSettingCapability getiOSPortNameCapability() {
		return iOSPortNameCapability;
	}
	
	@Override
	public boolean isOpened() {
		return opened;
	}
	
	@Override
	public void loadSetting() throws StarIOPortException {
		loadSettings(false);
	}
	
	/**
	 * Does nothing when already open. On failure it releases and clears the port, leaves the state
	 * closed and rethrows, so open() can be tried again.
	 */
	@Override
	public void open() throws StarIOPortException {
		if (isOpened())
			return;
		
		try {
			openPort(portName, portSettings);
			opened = true;
		}
		catch (StarIOPortException e) {
			StarIOPort.releasePort(port);
			port = null;
			opened = false;
			throw e;
		}
	}
	
	@Override
	public void setAutoConnect(boolean autoConnect) {
		this.autoConnect = autoConnect;
	}
	
	/**
	 * Accepts null, or 1 to 16 characters from the ASCII set in the pattern; anything else throws
	 * and leaves the fields unchanged. Example: "Printer-01" passes, while "" and a 17-character
	 * name throw.
	 */
	@Override
	public void setBluetoothDeviceName(String bluetoothDeviceName) throws StarIOPortException {
		if (bluetoothDeviceName == null) {
			bluetoothDeviceName = null;
		} else {
			if (bluetoothDeviceName.length() < 1 || bluetoothDeviceName.length() > 16) {
				throw new StarIOPortException("Invalid bluetooth device name length. length = " + bluetoothDeviceName.length());
			}
			
			if (!bluetoothDeviceName.matches("^[0-9a-zA-Z;:!?#$%&,.@_\\-= \\\\/\\*\\+~\\^\\[\\{\\(\\]\\}\\)\\|]+$")) {
				throw new StarIOPortException("Invalid bluetooth device name characters.");
			}
		}
		
		// The same value also becomes the name sent by sendDeviceNameToWrite, so one call sets
		// both names.
		this.bluetoothDeviceName = bluetoothDeviceName;
		this.deviceNameToWrite = bluetoothDeviceName;
	}
	
	@Override
	public void setBluetoothDiagnosticMode(boolean bluetoothDiagnosticMode) {
		this.diagnosticMode = bluetoothDiagnosticMode;
	}
	
	@Override
	public void setDiscoveryPermission(boolean discoveryPermission) {
		this.discoveryPermission = discoveryPermission;
	}
	
	@Override
	public void setPairingPermission(boolean pairingPermission) {
		// Pairing permission cannot be changed; the value is ignored
	}
	
	/**
	 * Null clears the pin code. Otherwise it must be 4 to 16 ASCII letters or digits: "1234"
	 * passes, while "123" and "12-34" throw.
	 */
	@Override
	public void setPinCode(String pinCode) throws StarIOPortException {
		if (pinCode == null) {
			this.pinCode = null;
		} else {
			if (pinCode.length() < 4 || pinCode.length() > 16) {
				throw new StarIOPortException("Invalid pincode characters length. length = " + pinCode.length());
			}
			
			if (!pinCode.matches("^[0-9a-zA-Z]+$")) {
				throw new StarIOPortException("Invalid pincode characters.");
			}
			
			this.pinCode = pinCode;
		}
	}
	
	@Override
	public void setSecurityType(StarBluetoothManager.StarBluetoothSecurity securityType) {
		this.securityType = securityType;
	}
	
	/**
	 * Same length and character rules as setBluetoothDeviceName, but only iOSPortName changes.
	 */
	@Override
	public void setiOSPortName(String iOSPortName) throws StarIOPortException {
		if (iOSPortName == null) {
			this.iOSPortName = null;
		} else {
			if (iOSPortName.length() < 1 || iOSPortName.length() > 16) {
				throw new StarIOPortException("Invalid iOS port name length. length = " + iOSPortName.length());
			}
			if (!iOSPortName.matches("^[0-9a-zA-Z;:!?#$%&,.@_\\-= \\\\/\\*\\+~\\^\\[\\{\\(\\]\\}\\)\\|]+$")) {
				throw new StarIOPortException("Invalid iOS port name characters.");
			}
			
			this.iOSPortName = iOSPortName;
		}
	}
	
	private void doNothing() throws StarIOPortException {
	}

	/**
	 * The four-byte command has no payload. Its status reply is checked the same way as every
	 * write.
	 */
	private void commitSettings() throws StarIOPortException {
		
		byte[] commandRead = new byte[256];

		byte[] command = {
			(byte)0x1b, 0x1c, 0x26, 0x57
		};

		port.writePort(command, 0, command.length);

		commandRead = readResponse(timeoutMillis);

		// Only these two status bytes fail; any other last byte counts as a completed commit.
		if (commandRead[commandRead.length - 1] == 0x32) {
			throw new StarIOPortException("Returned write non-supported response from printer.");
		}
		else if (commandRead[commandRead.length - 1] == 0x31) {
			throw new StarIOPortException("Returned write error response from printer.");
		}
	}

}
