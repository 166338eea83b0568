/*
 * Turns an 11- or 12-byte digit string into a 95-character module pattern: a 101 guard, six digits
 * from one table, a 01010 middle, six digits from a second table and a closing 101 guard. The last
 * digit is always recomputed with n.a rather than taken from the input. The public a then passes
 * the pattern and a width from the BarcodeWidth map to the inherited a(String, int), followed by
 * the first 11 digits to the inherited a(int[]). Null input, a wrong length or a byte missing from
 * the tables makes it return before either inherited call.
 */
package shadow.com.starmicronics.starioextension;

import android.util.SparseArray;

import java.util.HashMap;

class z1 extends i0 {
    z1(int width) {
        super(width);
    }

    /**
     * Each table maps the bytes 0x30 to 0x39 to seven modules, and each right-side pattern is the
     * bitwise complement of the left-side one for the same byte. value needs at least 12 entries,
     * and any byte missing from a table makes this return null.
     */
    private static String a(byte[] value) {
        SparseArray<String> orderedPattern = new SparseArray<String>() {
            {
                append(0x30, "0001101");
                append(0x31, "0011001");
                append(0x32, "0010011");
                append(0x33, "0111101");
                append(0x34, "0100011");
                append(0x35, "0110001");
                append(0x36, "0101111");
                append(0x37, "0111011");
                append(0x38, "0110111");
                append(0x39, "0001011");
            }
        };
        SparseArray<String> reversedPattern = new SparseArray<String>() {
            {
                append(0x30, "1110010");
                append(0x31, "1100110");
                append(0x32, "1101100");
                append(0x33, "1000010");
                append(0x34, "1011100");
                append(0x35, "1001110");
                append(0x36, "1010000");
                append(0x37, "1000100");
                append(0x38, "1001000");
                append(0x39, "1110100");
            }
        };

        StringBuilder sb = new StringBuilder();

        // 3 + 6 * 7 + 5 + 6 * 7 + 3 gives 95 characters in every non-null result.
        sb.append("101");

        for (int i = 0; i < 6; i++) {
            String pattern = orderedPattern.get(value[i]);

            if (pattern == null) {
                return null;
            }

            sb.append(pattern);
        }

        sb.append("01010");

        for (int i = 6; i < 12; i++) {
            String pattern = reversedPattern.get(value[i]);

            if (pattern == null) {
                return null;
            }

            sb.append(pattern);
        }

        sb.append("101");

        return sb.toString();
    }

    @Override
    public void a(byte[] value, final ICommandBuilder.BarcodeWidth width) {
        if (value == null) {
            return;
        }

        if (value.length != 11 && value.length != 12) {
            return;
        }

        byte[] newValue = new byte[12];
        System.arraycopy(value, 0, newValue, 0, 11);

        // calculate check digit
        newValue[11] = (byte) n.a(value, 11);

        String patternValue = a(newValue);

        if (patternValue == null) {
            return;
        }

        // Mode1 to Mode5 and ExtMode1 to ExtMode5 give 2 to 6, and the modes 6 to 9 of both kinds
        // give 1. A width not in the map, null included, makes get return null, and the unboxing
        // to int then throws NullPointerException.
        final int moduleWidth = new HashMap<ICommandBuilder.BarcodeWidth, Integer>() {
            {
                this.put(ICommandBuilder.BarcodeWidth.Mode1, 2);
                this.put(ICommandBuilder.BarcodeWidth.Mode2, 3);
                this.put(ICommandBuilder.BarcodeWidth.Mode3, 4);
                this.put(ICommandBuilder.BarcodeWidth.Mode4, 5);
                this.put(ICommandBuilder.BarcodeWidth.Mode5, 6);
                this.put(ICommandBuilder.BarcodeWidth.Mode6, 1);
                this.put(ICommandBuilder.BarcodeWidth.Mode7, 1);
                this.put(ICommandBuilder.BarcodeWidth.Mode8, 1);
                this.put(ICommandBuilder.BarcodeWidth.Mode9, 1);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode1, 2);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode2, 3);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode3, 4);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode4, 5);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode5, 6);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode6, 1);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode7, 1);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode8, 1);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode9, 1);
            }
        }.get(width);

        a(patternValue, moduleWidth);

        // Only the 11 data digits are passed on, as their byte values, without the check digit.
        int[] v = new int[11];
        for (int i = 0; i < 11; i++) {
            v[i] = newValue[i];
        }

        a(v);
    }
}
