/*
 * Builds an EAN-8 module string from seven digits plus a computed check digit and draws it through
 * the inherited Code128Bitmap methods. drawBarcode checks the length, sets the eighth digit from
 * BarcodeChecksum.computeCheckDigit and encodes the eight digits with encodeEan8. It then passes
 * the pattern to drawPattern and the digits to drawModules.
 */
package shadow.com.starmicronics.starioextension;

import android.util.SparseArray;

import java.util.HashMap;

import shadow.com.starmicronics.starioextension.ICommandBuilder.BarcodeWidth;

class Ean8Barcode extends Code128Bitmap {
    Ean8Barcode(int padding) {
        super(padding);
    }

    /**
     * Expects at least eight entries: the first four use the left-half table and the last four the
     * right-half table. Each digit adds seven modules between the 101 guards and the 01010 centre,
     * so a valid result is 3 + 28 + 5 + 28 + 3 = 67 characters. Any byte that is not an ASCII
     * digit makes it return null.
     */
    private static String encodeEan8(byte[] data) {
        SparseArray<String> leftHalfMap = new SparseArray<String>() {
            {
                append('0', "0001101");
                append('1', "0011001");
                append('2', "0010011");
                append('3', "0111101");
                append('4', "0100011");
                append('5', "0110001");
                append('6', "0101111");
                append('7', "0111011");
                append('8', "0110111");
                append('9', "0001011");
            }
        };
        SparseArray<String> rightHalfMap = new SparseArray<String>() {
            {
                append('0', "1110010");
                append('1', "1100110");
                append('2', "1101100");
                append('3', "1000010");
                append('4', "1011100");
                append('5', "1001110");
                append('6', "1010000");
                append('7', "1000100");
                append('8', "1001000");
                append('9', "1110100");
            }
        };
        StringBuilder code = new StringBuilder();
        code.append("101");
        for (int i = 0; i < 4; ++i) {
            String pattern = leftHalfMap.get(data[i]);
            if (pattern == null) {
                return null;
            }
            code.append(pattern);
        }
        code.append("01010");
        for (int i = 4; i < 8; ++i) {
            String pattern = rightHalfMap.get(data[i]);
            if (pattern == null) {
                return null;
            }
            code.append(pattern);
        }
        code.append("101");
        return code.toString();
    }

    @Override
    public void drawBarcode(byte[] data, BarcodeWidth width) {
        if (data == null) {
            return;
        }
        // Only seven or eight bytes are accepted. With eight, the caller's last byte is discarded
        // and replaced by the value from computeCheckDigit, so a wrong check digit is overwritten
        // rather than rejected.
        if (!((data.length == 7) || (data.length == 8))) {
            return;
        }
        byte[] newData = new byte[8];
        System.arraycopy(data, 0, newData, 0, 7);
        newData[7] = BarcodeChecksum.computeCheckDigit(data, 7);
        String pattern = encodeEan8(newData);
        if (pattern == null) {
            return;
        }
        // Mode1 to Mode5 give steps 2 to 6, Mode6 to Mode9 give 1, and ExtModeN matches ModeN.
        // Unlike Code39Barcode, the narrow value passed to drawPattern is fixed at 1. For an
        // unlisted or null width, get returns null and the int unboxing throws
        // NullPointerException.
        int step = new HashMap<BarcodeWidth, Integer>() {
            {
                put(BarcodeWidth.Mode1, 2);
                put(BarcodeWidth.Mode2, 3);
                put(BarcodeWidth.Mode3, 4);
                put(BarcodeWidth.Mode4, 5);
                put(BarcodeWidth.Mode5, 6);
                put(BarcodeWidth.Mode6, 1);
                put(BarcodeWidth.Mode7, 1);
                put(BarcodeWidth.Mode8, 1);
                put(BarcodeWidth.Mode9, 1);

                put(BarcodeWidth.ExtMode1, 2);
                put(BarcodeWidth.ExtMode2, 3);
                put(BarcodeWidth.ExtMode3, 4);
                put(BarcodeWidth.ExtMode4, 5);
                put(BarcodeWidth.ExtMode5, 6);
                put(BarcodeWidth.ExtMode6, 1);
                put(BarcodeWidth.ExtMode7, 1);
                put(BarcodeWidth.ExtMode8, 1);
                put(BarcodeWidth.ExtMode9, 1);
            }
        }.get(width);
        drawPattern(pattern, 1, step);
        // drawModules receives all eight digits as character codes, including the computed check
        // digit; for example, '5' becomes 53.
        int length = newData.length;
        int[] d = new int[length];
        for (int i = 0; i < length; ++i) {
            d[i] = newData[i];
        }
        drawModules(d);
    }
}
