/*
 * Static helpers for reading printer replies: they scan raw byte streams for reply headers, work
 * out how many bytes a packet should have from little-endian length fields, and decode status
 * bytes into the flag fields of a StarPrinterStatus. Callers fill status.raw (and, for
 * parseExtendedStatus, status.rawLength) before calling a parser. parseStatusRaw,
 * parseStatusForType and parseBasicStatus clear their flags first and then set only those the
 * bytes show, while parseExtendedStatus assigns each flag it handles directly. Other helpers split
 * identify strings into model name and firmware version, decode DIP switch bytes, build an init
 * buffer and list site-local addresses; the class holds only constants.
 */
package shadow.com.starmicronics.stario;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class StarPrinterUtils {

    /**
     * Each constant's toString() is a key of the map built by parseModelInfo, whereas
     * parseModelAndVersion uses MODEL_NAME_KEY and FIRMWARE_VERSION_KEY, so the two maps do not
     * share keys.
     */
    enum ModelInfoKey {
        MODEL_NAME,
        FW_VERSION
    }

    private static final int LEGACY_BUFFER_SIZE = 2496;

    /**
     * The legacy size plus the seven bytes of INIT_SEQUENCE, so createInitBuffer has room for the
     * sequence followed by 2496 zero bytes.
     */
    private static final int BUFFER_SIZE = 2496 + 7;


    static final String MODEL_NAME_KEY = "ModelName";

    static final String FIRMWARE_VERSION_KEY = "FirmwareVersion";

    public static final String SETTING_UTILITY_NAME = "StarSettingUtility";

    /**
     * Copied to the front of every buffer returned by createInitBuffer.
     */
    private static final byte[] INIT_SEQUENCE = new byte[]{0x1b, 0x42, 0x1b, 0x2a, 0x72, 0x42, 0x00};

    /**
     * Bit 6 is masked off with 0xBF before matching, so a type byte gives the same code with or
     * without 0x40: 0x61 & 0xBF = 0x21 = 33, which maps to 8, as does 0x21 itself. The values 15
     * and 33 through 47 (odd ones only) map to 7 through 15, and anything else gives 0.
     */
    static int mapStatusByte(byte packetType) {
        switch (packetType & 0xbf) {
            case 15:
                return 7;
            case 33:
                return 8;
            case 35:
                return 9;
            case 37:
                return 10;
            case 39:
                return 11;
            case 41:
                return 12;
            case 43:
                return 13;
            case 45:
                return 14;
            case 47:
                return 15;
            default:
                return 0;
        }
    }

    /**
     * Every semicolon-separated token starting with "l" overwrites the result, so the last such
     * token decides. A bare "l" or a number outside 0..300000 yields defaultValue, and non-digits
     * or a number too large for an int yield -1, as does having no "l" token at all. Example:
     * "a;l500" gives 500, "l400000" with default 100 gives 100, and "lx" gives -1.
     */
    static int parseLengthParam(String params, int defaultValue) {
        String[] tokens = params.split(";");
        int length = -1;
        for (String token : tokens) {
            if (token.startsWith("l")) {
                String body = token.substring(1);
                if (body.isEmpty()) {
                    length = defaultValue;
                } else if (body.matches("^[0-9]+$")) {
                    try {
                        length = Integer.parseInt(body);
                        // out-of-range values fall back to the default
                        if (length < 0 || length > 300000) {
                            length = defaultValue;
                        }
                    } catch (NumberFormatException e) {
                        length = -1;
                    }
                } else {
                    length = -1;
                }
            }
        }
        return length;
    }

    /**
     * State machine that returns 1 once it has seen 1B 1D 03 00 00 00 00. While idle, bytes with
     * the low bit clear are skipped, and the first odd byte that is not 0x1B ends the scan with 0.
     * A mismatch after the header has begun drops back to idle without re-examining that byte.
     * Example: 02 1B 1D 03 00 00 00 00 skips 02 and returns 1, while a buffer starting with 03
     * returns 0 at once.
     */
    static int isCompleteFrame(byte[] buffer) {
        int state = 0;
        for (int counter = 0; counter < buffer.length; counter++) {
            if (state == 0 && ((buffer[counter] & 0x01) == 0)) {
                continue;
            }
            if (buffer[counter] == 0x1b && state == 0) {
                state = 1;
            } else if (buffer[counter] == 0x1d && 1 == state) {
                state = 2;
            } else if (buffer[counter] == 0x03 && 2 == state) {
                state = 3;
            } else if (buffer[counter] == 0x00 && 3 == state) {
                state = 4;
            } else if (buffer[counter] == 0x00 && 4 == state) {
                state = 5;
            } else if (buffer[counter] == 0x00 && 5 == state) {
                state = 6;
            } else if (buffer[counter] == 0x00 && 6 == state) {
                return 1;
            } else if (state == 0) {
                return 0;
            } else {
                state = 0;
            }
        }
        return 0;
    }

    /**
     * The top two bits of the first byte pick the bank: 0 adds 20000, 1 adds 10000, 2 adds 5000
     * and 3 leaves flag unchanged. Example: first byte 0x45 gives bank 1, so a flag of 3 becomes
     * 10003. The buffer must hold at least one byte.
     */
    static int offsetByBank(byte[] buffer, int flag) {
        int bank = (buffer[0] & 0xff) >> 6;
        switch (bank) {
            case 0:
                flag += 20000;
                break;
            case 1:
                flag += 10000;
                break;
            case 2:
                flag += 5000;
                break;
        }
        return flag;
    }

    /**
     * Splits at the first "Ver": the text before it is the model name, and the text after those
     * three letters is the version. Example: "ABCVer2.1" gives "ABC" and "2.1". Without "Ver" the
     * whole string becomes the model name and the version is empty.
     */
    static Map<String, String> parseModelAndVersion(String result) {
        Map<String, String> info = new HashMap<>();
        String modelName = "";
        String firmwareVersion = "";
        if (result.indexOf("Ver") != -1) {
            int verStart = result.indexOf("Ver");
            modelName = result.substring(0, verStart);
            firmwareVersion = result.substring(verStart + 3);
        } else {
            modelName = result;
        }
        info.put(MODEL_NAME_KEY, modelName);
        info.put(FIRMWARE_VERSION_KEY, firmwareVersion);
        return info;
    }

    /**
     * Only element 0 of each array is read. Bit n (counting the least significant bit as 1) of the
     * first byte becomes DIPSW1n, and of the second byte DIPSW2n. Example: a first byte of 0x05
     * sets DIPSW11 and DIPSW13 true and the other DIPSW1x entries false.
     */
    static Map<String, Boolean> parseDipSwitches(byte[] firstByte, byte[] secondByte) {
        Map<String, Boolean> switches = new Hashtable<>();
        boolean dipSwitch1Byte1 = (firstByte[0] & (byte) 0x01) != (byte) 0x00;
        boolean dipSwitch2Byte1 = (firstByte[0] & (byte) 0x02) != (byte) 0x00;
        boolean dipSwitch3Byte1 = (firstByte[0] & (byte) 0x04) != (byte) 0x00;
        boolean dipSwitch4Byte1 = (firstByte[0] & (byte) 0x08) != (byte) 0x00;
        boolean dipSwitch5Byte1 = (firstByte[0] & (byte) 0x10) != (byte) 0x00;
        boolean dipSwitch6Byte1 = (firstByte[0] & (byte) 0x20) != (byte) 0x00;
        boolean dipSwitch7Byte1 = (firstByte[0] & (byte) 0x40) != (byte) 0x00;
        boolean dipSwitch8Byte1 = (firstByte[0] & (byte) 0x80) != (byte) 0x00;
        boolean dipSwitch1Byte2 = (secondByte[0] & (byte) 0x01) != (byte) 0x00;
        boolean dipSwitch2Byte2 = (secondByte[0] & (byte) 0x02) != (byte) 0x00;
        boolean dipSwitch3Byte2 = (secondByte[0] & (byte) 0x04) != (byte) 0x00;
        boolean dipSwitch4Byte2 = (secondByte[0] & (byte) 0x08) != (byte) 0x00;
        boolean dipSwitch5Byte2 = (secondByte[0] & (byte) 0x10) != (byte) 0x00;
        boolean dipSwitch6Byte2 = (secondByte[0] & (byte) 0x20) != (byte) 0x00;
        boolean dipSwitch7Byte2 = (secondByte[0] & (byte) 0x40) != (byte) 0x00;
        boolean dipSwitch8Byte2 = (secondByte[0] & (byte) 0x80) != (byte) 0x00;
        switches.put("DIPSW11", dipSwitch1Byte1);
        switches.put("DIPSW12", dipSwitch2Byte1);
        switches.put("DIPSW13", dipSwitch3Byte1);
        switches.put("DIPSW14", dipSwitch4Byte1);
        switches.put("DIPSW15", dipSwitch5Byte1);
        switches.put("DIPSW16", dipSwitch6Byte1);
        switches.put("DIPSW17", dipSwitch7Byte1);
        switches.put("DIPSW18", dipSwitch8Byte1);
        switches.put("DIPSW21", dipSwitch1Byte2);
        switches.put("DIPSW22", dipSwitch2Byte2);
        switches.put("DIPSW23", dipSwitch3Byte2);
        switches.put("DIPSW24", dipSwitch4Byte2);
        switches.put("DIPSW25", dipSwitch5Byte2);
        switches.put("DIPSW26", dipSwitch6Byte2);
        switches.put("DIPSW27", dipSwitch7Byte2);
        switches.put("DIPSW28", dipSwitch8Byte2);
        return switches;
    }

    /**
     * Clears every flag, then reads raw[0] for offline (0x08), compulsion switch (0x04) and cover
     * open (0x20), and raw[2] for paper empty; raw needs at least three bytes. Unlike the other
     * clearing parsers, rawLength is left untouched.
     */
    static void parseStatusRaw(StarPrinterStatus status) {
        status.paperDetectionError = false;
        status.blackMarkError = false;
        status.compulsionSwitch = false;
        status.coverOpen = false;
        status.cutterError = false;
        status.cutterError = false;
        status.etbAvailable = false;
        status.etbCounter = 0;
        status.headThermistorError = false;
        status.headUpError = false;
        status.mechError = false;
        status.offline = false;
        status.overTemp = false;
        status.pageModeCmdError = false;
        status.peelerPaperPresent = false;
        status.jamError = false;
        status.presenterPaperJamError = false;
        status.paperPresent = false;
        status.presenterPaperPresent = false;
        status.presenterState = 0;
        status.receiptBlackMarkDetection = false;
        status.receiptPaperEmpty = false;
        status.receiptPaperNearEmptyInner = false;
        status.receiptPaperNearEmptyOuter = false;
        status.receiveBufferOverflow = false;
        status.slipBOF = false;
        status.slipCOF = false;
        status.slipTOF = false;
        status.slipPaperPresent = false;
        status.stackerFull = false;
        status.unrecoverableError = false;
        status.validationPaperPresent = false;
        status.voltageError = false;
        status.connectedInterface = 0;
        if ((status.raw[0] & 0x08) == 0x08) {
            status.offline = true;
        }
        if ((status.raw[0] & 0x04) == 0x04) {
            status.compulsionSwitch = true;
        }
        if ((status.raw[0] & 0x20) == 0x20) {
            status.coverOpen = true;
        }
        // Both bits of 0x0C must be set; 0x04 or 0x08 alone leaves receiptPaperEmpty false.
        if ((status.raw[2] & 0x0C) == 0x0C) {
            status.receiptPaperEmpty = true;
        }
    }

    /**
     * Treats raw as a single status byte whose meaning is chosen by the string: "PaperEmpty",
     * "CoverOpen" or "Online/CashDrawer". Any other string leaves all flags cleared. equals is
     * called on the argument, so it must not be null.
     */
    static void parseStatusForType(StarPrinterStatus status, String identityModelName) {
        status.rawLength = 1;
        status.paperDetectionError = false;
        status.blackMarkError = false;
        status.compulsionSwitch = false;
        status.coverOpen = false;
        status.cutterError = false;
        status.cutterError = false;
        status.etbAvailable = false;
        status.etbCounter = 0;
        status.headThermistorError = false;
        status.headUpError = false;
        status.mechError = false;
        status.offline = false;
        status.overTemp = false;
        status.pageModeCmdError = false;
        status.peelerPaperPresent = false;
        status.jamError = false;
        status.presenterPaperJamError = false;
        status.paperPresent = false;
        status.presenterPaperPresent = false;
        status.presenterState = 0;
        status.receiptBlackMarkDetection = false;
        status.receiptPaperEmpty = false;
        status.receiptPaperNearEmptyInner = false;
        status.receiptPaperNearEmptyOuter = false;
        status.receiveBufferOverflow = false;
        status.slipBOF = false;
        status.slipCOF = false;
        status.slipTOF = false;
        status.slipPaperPresent = false;
        status.stackerFull = false;
        status.unrecoverableError = false;
        status.validationPaperPresent = false;
        status.voltageError = false;
        status.connectedInterface = 0;
        if (true == identityModelName.equals("PaperEmpty")) {
            // Both bits 0x40 and 0x20 must be set; 0x60 masked out of 0x40 alone gives 0x40, so
            // nothing is reported.
            if ((status.raw[0] & (byte) 0x60) == (byte) 0x60) {
                status.offline = true;
                status.receiptPaperEmpty = true;
            }
        } else if (true == identityModelName.equals("CoverOpen")) {
            if ((status.raw[0] & (byte) 0x04) == (byte) 0x04) {
                status.offline = true;
                status.coverOpen = true;
            }
        } else if (true == identityModelName.equals("Online/CashDrawer")) {
            if ((status.raw[0] & (byte) 0x08) == (byte) 0x08) {
                status.offline = true;
            }
            if ((status.raw[0] & (byte) 0x04) == (byte) 0x04) {
                status.compulsionSwitch = true;
            }
        }
    }

    /**
     * Returns a new 2503-byte array on each call, with INIT_SEQUENCE in bytes 0 to 6 and zeros
     * after it.
     */
    public static byte[] createInitBuffer() {
        byte[] buffer = new byte[BUFFER_SIZE];
        for (int i = 0; i < BUFFER_SIZE; i++) {
            buffer[i] = 0;
        }
        for (int i = 0; i < INIT_SEQUENCE.length; i++) {
            buffer[i] = INIT_SEQUENCE[i];
        }
        return buffer;
    }

    /**
     * Finds the first occurrence of startSequence, then the first occurrence of endSequence after
     * it, and returns the bytes strictly between them. It returns null when either one is missing.
     * Example: data 01 AA 05 06 BB with start AA and end BB gives {05, 06}. A start directly
     * followed by the end gives an empty array.
     */
    static byte[] extractBetween(byte[] data, byte[] startSequence, byte[] endSequence) {
        byte[] tempStart = new byte[startSequence.length];
        byte[] tempEnd = new byte[endSequence.length];
        int startIndex = -1;
        int endIndex = -1;
        for (int i = 0; i < (data.length - startSequence.length + 1); i++) {
            System.arraycopy(data, i, tempStart, 0, startSequence.length);
            if (Arrays.equals(tempStart, startSequence)) {
                startIndex = i;
                break;
            }
        }
        // The search begins just past the start match, so the two sequences cannot overlap. If no
        // start was found the loop still runs, but the index check below returns null.
        for (int i = startIndex + startSequence.length; i < (data.length - endSequence.length + 1); i++) {
            System.arraycopy(data, i, tempEnd, 0, endSequence.length);
            if (Arrays.equals(tempEnd, endSequence)) {
                endIndex = i;
                break;
            }
        }
        if ((startIndex >= 0) && (endIndex >= 0)) {
            byte[] enclosed = new byte[endIndex - startIndex - startSequence.length];
            System.arraycopy(data, startIndex + startSequence.length, enclosed, 0, (endIndex - startIndex - startSequence.length));
            return enclosed;
        }
        return null;
    }

    /**
     * Same scan as isCompleteFrame, except that the fourth byte may be 00 or 01 and the seventh
     * must be 01, so it matches 1B 1D 03 {00|01} 00 00 01.
     */
    static int isCommandReply(byte[] buffer) {
        int state = 0;
        for (int counter = 0; counter < buffer.length; counter++) {
            if (state == 0 && ((buffer[counter] & 0x01) == 0)) {
                continue;
            }
            if (buffer[counter] == 0x1b && state == 0) {
                state = 1;
            } else if (buffer[counter] == 0x1d && 1 == state) {
                state = 2;
            } else if (buffer[counter] == 0x03 && 2 == state) {
                state = 3;
            } else if ((buffer[counter] == 0x00 || buffer[counter] == 0x01) && 3 == state) {
                state = 4;
            } else if (buffer[counter] == 0x00 && 4 == state) {
                state = 5;
            } else if (buffer[counter] == 0x00 && 5 == state) {
                state = 6;
            } else if (buffer[counter] == 0x01 && 6 == state) {
                return 1;
            } else if (state == 0) {
                return 0;
            } else {
                state = 0;
            }
        }
        return 0;
    }

    /**
     * Bytes 4 and 5 hold the body length in little-endian order, and 6 is added for the header in
     * front of it. The method returns -1 until six bytes have arrived, so the caller keeps
     * reading. Example: bytes 4 and 5 of 0x10 and 0x01 give 272 + 6 = 278.
     */
    static int readPacketLength(byte[] buffer, int totalBytesRead) {
        int length;
        if (totalBytesRead < 6) return -1;
        length = (buffer[4] & 0xff);
        length += (buffer[5] & 0xff) << 8;
        length += 6;
        return length;
    }

    /**
     * Reads raw[2] to raw[8] every time, so raw needs at least nine bytes whatever rawLength says;
     * raw[11] is read only when rawLength is 12 or more.
     */
    static void parseExtendedStatus(StarPrinterStatus status) {
        status.coverOpen = (status.raw[2] & 0x20) != 0;
        status.offline = (status.raw[2] & 0x08) != 0;
        status.compulsionSwitch = (status.raw[2] & 0x04) != 0;
        status.overTemp = (status.raw[3] & 0x40) != 0;
        status.unrecoverableError = (status.raw[3] & 0x20) != 0;
        status.cutterError = (status.raw[3] & 0x08) != 0;
        status.mechError = (status.raw[3] & 0x04) != 0;
        status.headThermistorError = (status.raw[3] & 0x04) != 0;
        status.receiveBufferOverflow = (status.raw[4] & 0x40) != 0;
        status.pageModeCmdError = (status.raw[4] & 0x20) != 0;
        status.paperDetectionError = (status.raw[4] & 0x08) != 0;
        status.blackMarkError = (status.raw[4] & 0x08) != 0;
        status.jamError = (status.raw[4] & 0x04) != 0;
        status.presenterPaperJamError = (status.raw[4] & 0x04) != 0;
        status.headUpError = (status.raw[4] & 0x02) != 0;
        status.voltageError = (status.raw[4] & 0x02) != 0;
        status.receiptBlackMarkDetection = (status.raw[5] & 0x20) != 0;
        status.receiptPaperEmpty = (status.raw[5] & 0x08) != 0;
        status.receiptPaperNearEmptyInner = (status.raw[5] & 0x04) != 0;
        status.receiptPaperNearEmptyOuter = (status.raw[5] & 0x02) != 0;
        status.paperPresent = (status.raw[6] & 0x02) != 0;
        status.presenterPaperPresent = (status.raw[6] & 0x02) != 0;
        status.peelerPaperPresent = (status.raw[6] & 0x02) != 0;
        status.stackerFull = (status.raw[6] & 0x02) != 0;
        // These three slip flags are set when their bit is clear, the reverse of the flags above.
        status.slipTOF = (status.raw[6] & 0x02) == 0;
        status.slipCOF = (status.raw[6] & 0x04) == 0;
        status.slipBOF = (status.raw[6] & 0x08) == 0;
        // Decided from bits 0x20 and 0x40 of raw[6]: 0x20 alone means slip paper, 0x40 alone means
        // validation paper, both mean neither, and neither bit means slip paper.
        if (((status.raw[6] & (byte) 0x40) != (byte) 0x00) || ((status.raw[6] & (byte) 0x20) != (byte) 0x00)) {
            if (((status.raw[6] & (byte) 0x40) == (byte) 0x00) && ((status.raw[6] & (byte) 0x20) != (byte) 0x00)) {
                status.slipPaperPresent = true;
                status.validationPaperPresent = false;
            } else if (((status.raw[6] & (byte) 0x40) != (byte) 0x00) && ((status.raw[6] & (byte) 0x20) == (byte) 0x00)) {
                status.slipPaperPresent = false;
                status.validationPaperPresent = true;
            } else if (((status.raw[6] & (byte) 0x40) != (byte) 0x00) && ((status.raw[6] & (byte) 0x20) != (byte) 0x00)) {
                status.slipPaperPresent = false;
                status.validationPaperPresent = false;
            }
        } else {
            status.slipPaperPresent = true;
            status.validationPaperPresent = false;
        }
        if (status.rawLength >= 9) {
            status.etbAvailable = true;
        } else {
            status.etbAvailable = false;
        }
        // Packs raw[7] bits 1, 2, 3, 5 and 6 into a 5-bit count from 0 to 31, skipping bit 4.
        // Example: raw[7] = 0x62 gives 0x10 | 0x08 | 0x01 = 25.
        status.etbCounter = ((status.raw[7] & (byte) 0x40) >> 2)       // etb counter bit 4
                | ((status.raw[7] & (byte) 0x20) >> 2)                 // etb counter bit 3
                | ((status.raw[7] & (byte) 0x08) >> 1)                 // etb counter bit 2
                | ((status.raw[7] & (byte) 0x04) >> 1)                 // etb counter bit 1
                | ((status.raw[7] & (byte) 0x02) >> 1);                // etb counter bit 0
        // Bits 1 to 3 of raw[8] are shifted down one place to give 0 to 7. Example: 0x0A gives 4 |
        // 1 = 5.
        status.presenterState = ((status.raw[8] & (byte) 0x08) >> 1)   // presenter state bit 2
                | ((status.raw[8] & (byte) 0x04) >> 1)                 // presenter state bit 1
                | ((status.raw[8] & (byte) 0x02) >> 1);                // presenter state bit 0
        if (status.rawLength >= 12) {
            // Bits 1 to 3 of raw[11] give a value from 0 to 7.
            status.connectedInterface = ((status.raw[11] & (byte) 0x0E) >> 1);
        } else {
            status.connectedInterface = 0;
        }
    }

    /**
     * Accepts six pairs of hex digits whose separators (":" or "-") are each optional and may be
     * mixed. The pattern is anchored at both ends, so find() must match the whole string.
     * Examples: "00:11:22:33:44:55", "001122334455" and "00-11:2233-44:55" all give true. The
     * pattern is compiled again on each call.
     */
    static boolean isMacAddress(String identifier) {
        String macAddressPattern = "^([0-9A-Fa-f]{2}[:-]?){5}[0-9A-Fa-f]{2}$";
        Pattern pattern = Pattern.compile(macAddressPattern);
        Matcher matcher = pattern.matcher(identifier);
        return matcher.find();
    }

    /**
     * Collects the site-local addresses of every interface. If a SocketException occurs, it
     * returns whatever was gathered up to that point, which may be an empty array.
     */
    static InetAddress[] getLocalIpAddresses() {
        List<InetAddress> addresses = new ArrayList<InetAddress>();
        try {
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                NetworkInterface iface = ifaces.nextElement();
                List<InterfaceAddress> ifaceAddrs = iface.getInterfaceAddresses();
                for (InterfaceAddress ifaceAddr: ifaceAddrs) {
                    InetAddress addr = ifaceAddr.getAddress();
                    if (addr.isSiteLocalAddress()) addresses.add(addr);
                }
            }
        } catch (SocketException e) {
        }
        return addresses.toArray(new InetAddress[0]);
    }

    /**
     * Exactly 11 bytes count as a complete short reply and return 11. With 12 or 13 bytes it
     * returns -1 so the caller waits for the full header. Otherwise byte 9 is the page count, and
     * bytes 10-11 and 12-13 are little-endian width and height, with the width rounded up to whole
     * bytes at 8 per byte. Each page takes widthBytes * height + 1 bytes, plus 14 header bytes and
     * 2 trailing bytes. Example: width 10, height 2, one page gives 14 + 5 + 2 = 21.
     */
    static int computeImageLength(byte[] buffer, int totalBytesRead) {
        int length;
        if (totalBytesRead < (0 + 11)) return -1;
        if (totalBytesRead == (0 + 11)) return (0 + 11);
        if (totalBytesRead < (0 + 14)) return -1;
        int pageNumber = buffer[9];
        int width = (buffer[10] & 0xff);
        width += (buffer[11] & 0xff) << 8;
        int widthBytes = (width + 7) / 8;
        int height = (buffer[12] & 0xff);
        height += (buffer[13] & 0xff) << 8;
        length = 14 + ((widthBytes * height) + 1) * pageNumber;
        length += 2;
        return length;
    }

    static String getModelPrefix() {
        return "SM-";
    }

    /**
     * Decodes the bytes as UTF-8 and returns a map keyed by the ModelInfoKey names, which always
     * holds both keys. With "Ver" it splits as parseModelAndVersion does. A string starting with
     * "S7" gets a fixed model name, and its version starts after two characters, or after four
     * when the third is J, T or K. Example: "S7K12.5" gives version "2.5" and "S71.0" gives "1.0".
     * Any other string becomes the model name with an empty version.
     */
    static Map<String, String> parseModelInfo(byte[] identify) {
        Map<String, String> info = new HashMap<>();
        info.put(ModelInfoKey.MODEL_NAME.toString(), "");
        info.put(ModelInfoKey.FW_VERSION.toString(), "");

        String result = "";
        // If decoding fails, result stays empty, which reaches the last branch and leaves both
        // values empty.
        try {
            result = new String(identify, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            info.put(ModelInfoKey.MODEL_NAME.toString(), "");
            info.put(ModelInfoKey.FW_VERSION.toString(), "");
        }
        if (result.indexOf("Ver") != -1) {
            int verStart = result.indexOf("Ver");
            info.put(ModelInfoKey.MODEL_NAME.toString(), result.substring(0, verStart));
            info.put(ModelInfoKey.FW_VERSION.toString(), result.substring(verStart + 3));
        } else {
            if (result.startsWith("S7")) {
                info.put(ModelInfoKey.MODEL_NAME.toString(), "SP700");
                if (result.startsWith("J", 2) || result.startsWith("T", 2) || result.startsWith("K", 2)) {
                    info.put(ModelInfoKey.FW_VERSION.toString(), result.substring(4));
                } else {
                    info.put(ModelInfoKey.FW_VERSION.toString(), result.substring(2));
                }
            } else {
                info.put(ModelInfoKey.MODEL_NAME.toString(), result);
                info.put(ModelInfoKey.FW_VERSION.toString(), "");
            }
        }
        return info;
    }

    /**
     * Treats raw[0] as a one-byte status after setting rawLength to 1 and clearing every flag. Bit
     * 0x01 marks paper empty and offline, 0x02 marks cover open and offline, and 0x04 marks black
     * mark detection.
     */
    static void parseBasicStatus(StarPrinterStatus status) {
        status.rawLength = 1;
        status.paperDetectionError = false;
        status.blackMarkError = false;
        status.compulsionSwitch = false;
        status.coverOpen = false;
        status.cutterError = false;
        status.cutterError = false;
        status.etbAvailable = false;
        status.etbCounter = 0;
        status.headThermistorError = false;
        status.headUpError = false;
        status.mechError = false;
        status.offline = false;
        status.overTemp = false;
        status.pageModeCmdError = false;
        status.peelerPaperPresent = false;
        status.jamError = false;
        status.presenterPaperJamError = false;
        status.paperPresent = false;
        status.presenterPaperPresent = false;
        status.presenterState = 0;
        status.receiptBlackMarkDetection = false;
        status.receiptPaperEmpty = false;
        status.receiptPaperNearEmptyInner = false;
        status.receiptPaperNearEmptyOuter = false;
        status.receiveBufferOverflow = false;
        status.slipBOF = false;
        status.slipCOF = false;
        status.slipTOF = false;
        status.slipPaperPresent = false;
        status.stackerFull = false;
        status.unrecoverableError = false;
        status.validationPaperPresent = false;
        status.voltageError = false;
        status.connectedInterface = 0;
        if ((status.raw[0] & 0x01) == 0x01) {
            status.offline = true;
            status.receiptPaperEmpty = true;
        }
        if ((status.raw[0] & 0x04) == 0x04) {
            status.receiptBlackMarkDetection = true;
        }
        if ((status.raw[0] & 0x02) == 0x02) {
            status.offline = true;
            status.coverOpen = true;
        }
    }

    /**
     * Bytes 7 and 8 hold a little-endian length, and 9 header bytes are added. It returns -1 until
     * nine bytes have been read. Example: 0x05 and 0x00 give 14.
     */
    static int readShortPacketLength(byte[] buffer, int totalBytesRead) {
        int length;
        if (totalBytesRead < 9) return -1;
        length = (buffer[7] & 0xff);
        length += (buffer[8] & 0xff) << 8;
        length += 9;
        return length;
    }

    /**
     * A new two-byte array on each call, so callers may change it.
     */
    static byte[] getPrefixBytes() {
        return new byte[]{0x1b, 0x1d};
    }

    /**
     * True only when at least four bytes have arrived and they begin 1B 1D 42 32.
     */
    static boolean isHeaderB2(byte[] buffer, int total) {
        if (total < (0 + 4)) return false;
        return (buffer[0] == 0x1b && buffer[1] == 0x1d && buffer[2] == 0x42 && buffer[3] == 0x32);
    }

    static byte[] getStatusRequestCommand() {
        return new byte[]{0x10, 0x04, 0x04};
    }

    /**
     * Matches the seven-byte prefix 1B 1D 29 4C 03 00 33. isSettingsRequest50 differs only in its
     * last byte, 0x32. Both return false until seven bytes are available.
     */
    static boolean isSettingsRequest51(byte[] buffer, int total) {
        if (total < (0 + 7)) return false;
        return (buffer[0] == 0x1b && buffer[1] == 0x1d && buffer[2] == 0x29 && buffer[3] == 0x4c &&
                buffer[4] == 0x03 && buffer[5] == 0x00 && buffer[6] == 0x33);
    }

    static boolean isSettingsRequest50(byte[] buffer, int total) {
        if (total < (0 + 7)) return false;
        return (buffer[0] == 0x1b && buffer[1] == 0x1d && buffer[2] == 0x29 && buffer[3] == 0x4c &&
                buffer[4] == 0x03 && buffer[5] == 0x00 && buffer[6] == 0x32);
    }
}
