/*
 * Reads a four-part version number from a printer's reply to the command bytes getCommand returns.
 * parse scans for a 14-byte frame: the 8-byte header, four version bytes, then LF and NUL. It
 * stores the result as dotted text for getVersion and returns on the first match.
 */
package shadow.com.starmicronics.stario;

import java.util.Arrays;
import java.util.Locale;

final class VersionParser implements ResponseParser {
    private String version = null;

    @Override
    public byte[] getCommand() {
        return new byte[] { 27, 29, 41, 78, 2, 0, 65, 1 };
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public ResponseParser.Result2 parse(byte[] paramArrayOfbyte, int paramInt) {
        // 14 = 8 header bytes + 4 version bytes + LF + NUL; shorter input cannot hold a frame.
        int i = 14;
        if (paramInt < i)
            return ResponseParser.Result2.Invalid;
        int j = 0;
        while (j <= paramInt - i) {
            if (paramArrayOfbyte[j] == 27 && paramArrayOfbyte[j + 1] == 29 && paramArrayOfbyte[j + 2] == 41 && paramArrayOfbyte[j + 3] == 78 && paramArrayOfbyte[j + 4] == 2 &&
                    paramArrayOfbyte[j + 5] == 0 && paramArrayOfbyte[j + 6] == 65 && paramArrayOfbyte[j + 7] == 1 && paramArrayOfbyte[j + 12] == 10 && paramArrayOfbyte[j + 13] == 0) {
                int[] arrayOfInt = new int[4];
                for (int b = 0; b < 4; b++) {
                    int k = j + 8 + b;
                    // Java bytes are signed, so negative values are lifted into 0..255; for
                    // example -1 becomes 255.
                    if (paramArrayOfbyte[k] < 0) {
                        arrayOfInt[b] = paramArrayOfbyte[k] + 256;
                        continue;
                    }
                    arrayOfInt[b] = paramArrayOfbyte[k];
                }
                this.version = Arrays.equals(arrayOfInt, new int[] { 0, 0, 0, 0 }) ? null : String.format(Locale.US, "%d.%d.%d.%d", new Object[] { Integer.valueOf(arrayOfInt[0]), Integer.valueOf(arrayOfInt[1]), Integer.valueOf(arrayOfInt[2]), Integer.valueOf(arrayOfInt[3]) });
                return ResponseParser.Result2.Success;
            }
            j++;
        }
        // version is not reset on this path, so getVersion still returns the value from the last
        // successful parse.
        return ResponseParser.Result2.Invalid;
    }
}
