/*
 * Turns a byte string into a Code 39 bar pattern and draws it through the inherited Code128Bitmap
 * drawing methods. encodeCode39 maps each byte to a ten-letter pattern from a fixed table and
 * wraps the run in one start and stop pattern. drawBarcode then looks up two sizing values for the
 * requested BarcodeWidth, hands the pattern to drawPattern and finally passes the raw data bytes
 * to drawModules. If any byte is outside the table, nothing is drawn.
 */
package shadow.com.starmicronics.starioextension;

import android.util.SparseArray;

import java.util.HashMap;

import shadow.com.starmicronics.starioextension.ICommandBuilder.BarcodeWidth;

class Code39Barcode extends Code128Bitmap {
    Code39Barcode(int padding) {
        super(padding);
    }

    /**
     * Returns null as soon as one byte has no table entry, so a single unsupported character, such
     * as a lowercase letter, rejects the whole input. Empty data yields just the start and stop
     * patterns, twenty letters long.
     */
    private static String encodeCode39(byte[] data) {
        // Keys are character codes, and SparseArray.get receives each byte widened to int, so '1'
        // looks up key 49 and any negative byte finds nothing. The table is rebuilt on every call.
        SparseArray<String> bars = new SparseArray<String>() {{
            put(' ', "NwWnNnWnNn");
            put('$', "NwNwNwNnNn");
            put('%', "NnNwNwNwNn");
            put('+', "NwNnNwNwNn");
            put('-', "NwNnNnWnWn");
            put('.', "WwNnNnWnNn");
            put('/', "NwNwNnNwNn");
            put('0', "NnNwWnWnNn");
            put('1', "WnNwNnNnWn");
            put('2', "NnWwNnNnWn");
            put('3', "WnWwNnNnNn");
            put('4', "NnNwWnNnWn");
            put('5', "WnNwWnNnNn");
            put('6', "NnWwWnNnNn");
            put('7', "NnNwNnWnWn");
            put('8', "WnNwNnWnNn");
            put('9', "NnWwNnWnNn");
            put('A', "WnNnNwNnWn");
            put('B', "NnWnNwNnWn");
            put('C', "WnWnNwNnNn");
            put('D', "NnNnWwNnWn");
            put('E', "WnNnWwNnNn");
            put('F', "NnWnWwNnNn");
            put('G', "NnNnNwWnWn");
            put('H', "WnNnNwWnNn");
            put('I', "NnWnNwWnNn");
            put('J', "NnNnWwWnNn");
            put('K', "WnNnNnNwWn");
            put('L', "NnWnNnNwWn");
            put('M', "WnWnNnNwNn");
            put('N', "NnNnWnNwWn");
            put('O', "WnNnWnNwNn");
            put('P', "NnWnWnNwNn");
            put('Q', "NnNnNnWwWn");
            put('R', "WnNnNnWwNn");
            put('S', "NnWnNnWwNn");
            put('T', "NnNnWnWwNn");
            put('U', "WwNnNnNnWn");
            put('V', "NwWnNnNnWn");
            put('W', "WwWnNnNnNn");
            put('X', "NwNnWnNnWn");
            put('Y', "WwNnWnNnNn");
            put('Z', "NwWnWnNnNn");
        }};
        StringBuilder code = new StringBuilder();
        // The identical pattern is appended at both ends to frame the data characters; for input
        // "AB" the result is 10 + 10 + 10 + 10 = 40 letters.
        code.append("NwNnWnWnNn");
        for (byte b : data) {
            String pattern = bars.get(b);
            if (pattern == null) {
                return null;
            }
            code.append(pattern);
        }
        code.append("NwNnWnWnNn");
        return code.toString();
    }

    @Override
    public void drawBarcode(byte[] data, BarcodeWidth width) {
        if (data == null) {
            return;
        }
        final String pattern = encodeCode39(data);
        if (pattern == null) {
            return;
        }
        // Each width setting maps to a narrow value here and a step value below. ExtModeN always
        // gets the same pair as ModeN; for example, Mode2 and ExtMode2 both give narrow 9 and step
        // 3. For a width missing from these tables, or a null width, get returns null, and
        // unboxing that to int throws NullPointerException.
        int narrow = new HashMap<BarcodeWidth, Integer>() {
            {
                put(BarcodeWidth.Mode1, 6);
                put(BarcodeWidth.Mode2, 9);
                put(BarcodeWidth.Mode3, 12);
                put(BarcodeWidth.Mode4, 5);
                put(BarcodeWidth.Mode5, 8);
                put(BarcodeWidth.Mode6, 10);
                put(BarcodeWidth.Mode7, 4);
                put(BarcodeWidth.Mode8, 6);
                put(BarcodeWidth.Mode9, 8);

                put(BarcodeWidth.ExtMode1, 6);
                put(BarcodeWidth.ExtMode2, 9);
                put(BarcodeWidth.ExtMode3, 12);
                put(BarcodeWidth.ExtMode4, 5);
                put(BarcodeWidth.ExtMode5, 8);
                put(BarcodeWidth.ExtMode6, 10);
                put(BarcodeWidth.ExtMode7, 4);
                put(BarcodeWidth.ExtMode8, 6);
                put(BarcodeWidth.ExtMode9, 8);
            }
        }.get(width);
        int step = new HashMap<BarcodeWidth, Integer>() {
            {
                put(BarcodeWidth.Mode1, 2);
                put(BarcodeWidth.Mode2, 3);
                put(BarcodeWidth.Mode3, 4);
                put(BarcodeWidth.Mode4, 2);
                put(BarcodeWidth.Mode5, 3);
                put(BarcodeWidth.Mode6, 4);
                put(BarcodeWidth.Mode7, 2);
                put(BarcodeWidth.Mode8, 3);
                put(BarcodeWidth.Mode9, 4);

                put(BarcodeWidth.ExtMode1, 2);
                put(BarcodeWidth.ExtMode2, 3);
                put(BarcodeWidth.ExtMode3, 4);
                put(BarcodeWidth.ExtMode4, 2);
                put(BarcodeWidth.ExtMode5, 3);
                put(BarcodeWidth.ExtMode6, 4);
                put(BarcodeWidth.ExtMode7, 2);
                put(BarcodeWidth.ExtMode8, 3);
                put(BarcodeWidth.ExtMode9, 4);
            }
        }.get(width);
        // The pattern is drawn first. drawModules then receives the original bytes, without the
        // start and stop framing.
        drawPattern(pattern, narrow, step);
        int length = data.length;
        // Each byte is widened to int with sign extension, so character values keep their codes;
        // for example, 'A' becomes 65.
        int[] d = new int[length];
        for (int i = 0; i < length; ++i) {
            d[i] = data[i];
        }
        drawModules(d);
    }
}
