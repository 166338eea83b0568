/*
 * Pulls the InfoKey values out of a printer's reply to the command bytes getCommand returns. parse
 * finds the first copy of those seven bytes in the buffer, takes the text up to a LF followed by
 * NUL, splits it on commas and stores each field whose prefix is known, after address formatting.
 * Each call clears info first, so getInfo shows only the last parse.
 */
package shadow.com.starmicronics.stario;

import java.util.HashMap;
import java.util.Map;

final class DeviceInfoParser implements ResponseParser {
    /**
     * The six-character prefixes differ from one another, so a field matches at most one key
     * whatever order the HashMap iterates in.
     */
    private static final Map<InfoKey, String> addressPrefixes = new HashMap<InfoKey, String>() {
        {
            put(InfoKey.BluetoothAddress, "BtAdS=");
            put(InfoKey.MacAddress, "LaNmA=");
            put(InfoKey.UsbSerialNumber, "UsSrN=");
        }
    };
    private Map<InfoKey, String> info = new HashMap<>();

    /**
     * Each insert shifts later characters right by one, so positions 2, 5, 8, 11 and 14 put a
     * colon after every two original characters, five colons in all. Returns null when
     * isMacAddress rejects the value, and that null is then stored in info.
     */
    private String formatMacAddress(String paramString) {
        if (StarPrinterUtils.isMacAddress(paramString)) {
            StringBuilder stringBuilder = new StringBuilder(paramString);
            stringBuilder.insert(2, ":");
            stringBuilder.insert(5, ":");
            stringBuilder.insert(8, ":");
            stringBuilder.insert(11, ":");
            stringBuilder.insert(14, ":");
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * Bluetooth and MAC values fall out of the switch into formatMacAddress; UsbSerialNumber is
     * returned unchanged.
     */
    private String normalizeValue(InfoKey paramInfoKey, String paramString) {
        switch (paramInfoKey) {
            default:
                return paramString;
            case BluetoothAddress:
            case MacAddress:
                break;
        }
        return formatMacAddress(paramString);
    }

    @Override
    public byte[] getCommand() {
        return new byte[] { 27, 29, 41, 73, 1, 0, 49 };
    }

    public Map<InfoKey, String> getInfo() {
        return this.info;
    }

    @Override
    public ResponseParser.Result2 parse(byte[] paramArrayOfbyte, int paramInt) {
        this.info.clear();
        // Nine bytes is the smallest frame: the 7-byte header plus LF and NUL with an empty
        // payload.
        if (paramInt < 9)
            return ResponseParser.Result2.Invalid;
        String str = null;
        int i = 0;
        search:
        while (i <= paramInt - 9) {
            if (paramArrayOfbyte[i] != 27 || paramArrayOfbyte[i + 1] != 29 || paramArrayOfbyte[i + 2] != 41 || paramArrayOfbyte[i + 3] != 73 || paramArrayOfbyte[i + 4] != 1 ||
                    paramArrayOfbyte[i + 5] != 0 || paramArrayOfbyte[i + 6] != 49) {
                i++;
                continue;
            }
            i += 7;
            // the payload ends two bytes before the terminating LF NUL pair
            for (int k = i; k < paramInt; k++) {
                if (paramArrayOfbyte[k - 1] == 10 && paramArrayOfbyte[k] == 0) {
                    // k is the NUL and k - 1 the LF, so the payload ends just before the LF. With
                    // the header at 0..6, payload at 7..9, LF at 10 and NUL at 11, end is 9.
                    int end = k - 2;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (; i <= end; i++) {
                        stringBuilder.append(String.format("%c", new Object[] { Byte.valueOf(paramArrayOfbyte[i]) }));
                    }
                    str = stringBuilder.toString();
                    break search;
                }
            }
            // Only the first header match is tried; if it has no terminator, the loop exits with
            // str still null and the result is Invalid.
            break;
        }
        if (str == null)
            return ResponseParser.Result2.Invalid;
        // The -1 limit keeps trailing empty fields; an empty payload gives one empty field,
        // matches no prefix, and still returns Success with an empty map.
        String[] arrayOfString = str.split(",", -1);
        for (String str1 : arrayOfString) {
            for (InfoKey infoKey : addressPrefixes.keySet()) {
                String str2 = addressPrefixes.get(infoKey);
                if (str1.startsWith(str2)) {
                    // A later field with the same prefix overwrites the earlier value.
                    this.info.put(infoKey, normalizeValue(infoKey, str1.substring(str2.length())));
                    break;
                }
            }
        }
        return ResponseParser.Result2.Success;
    }
}
