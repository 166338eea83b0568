/*
 * Renders an Interleaved 2 of 5 barcode as a string of pattern letters and hands it to the drawing
 * code inherited from Code128Bitmap. drawBarcode first pads an odd-length digit sequence with a
 * leading ASCII '0'. encodeDigits then turns each digit pair into ten interleaved letters, framed
 * by fixed start and stop sequences. drawBarcode looks up two widths for the requested
 * BarcodeWidth and passes them with the pattern to drawPattern, then stores the padded digits with
 * setData. Any non-digit byte makes encodeDigits return null, and then nothing is drawn or stored.
 */
package shadow.com.starmicronics.starioextension;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Inherits drawPattern and setData from Code128Bitmap and supplies its own digit encoding and
 * width tables.
 */
class Interleaved2Of5Bitmap extends Code128Bitmap {
    Interleaved2Of5Bitmap(int size) {
        super(size);
    }

    // Digits are taken in pairs: the first one is encoded in the bars, the second in the spaces.
    private static String encodeDigits(byte[] digits) {
        // Keyed by the ASCII code of each digit, 48 for '0' through 57 for '9'. Each value has
        // five letters, and exactly two of them are W.
        SparseArray barPatterns = new SparseArray() {
            {
                this.append(48, "NNWWN");
                this.append(49, "WNNNW");
                this.append(50, "NWNNW");
                this.append(51, "WWNNN");
                this.append(52, "NNWNW");
                this.append(53, "WNWNN");
                this.append(54, "NWWNN");
                this.append(55, "NNNWW");
                this.append(56, "WNNWN");
                this.append(57, "NWNWN");
            }
        };
        // Holds the same five-letter patterns in lowercase, so letters taken from spaces stay
        // distinct from bar letters once the two are interleaved below.
        SparseArray spacePatterns = new SparseArray() {
            {
                this.append(48, "nnwwn");
                this.append(49, "wnnnw");
                this.append(50, "nwnnw");
                this.append(51, "wwnnn");
                this.append(52, "nnwnw");
                this.append(53, "wnwnn");
                this.append(54, "nwwnn");
                this.append(55, "nnnww");
                this.append(56, "wnnwn");
                this.append(57, "nwnwn");
            }
        };
        StringBuilder builder = new StringBuilder();
        // The start sequence comes before any digit pair, and each pair adds ten letters. The
        // result length is therefore 4 + 5 * digits.length + 3, for example 17 for two digits.
        builder.append("NnNn");

        // Steps by two and reads digits[index + 1], so the array must have even length;
        // drawBarcode guarantees this by padding. An empty array skips the loop and yields only
        // the start and stop sequences.
        for (int index = 0; index < digits.length; index += 2) {
            // SparseArray.get takes an int, so the byte is widened. A negative byte, or any byte
            // outside 48 to 57, finds no entry and yields null.
            String barPattern = (String) barPatterns.get(digits[index]);
            String spacePattern = (String) spacePatterns.get(digits[index + 1]);
            // One bad digit aborts the whole encoding with null instead of skipping that pair.
            if (barPattern == null || spacePattern == null) {
                return null;
            }

            // Alternates letters: bar 1, space 1, bar 2, space 2, and so on. For the pair '1','2',
            // the patterns WNNNW and nwnnw give WnNwNnNnWw.
            builder.append(barPattern.substring(0, 1));
            builder.append(spacePattern.substring(0, 1));
            builder.append(barPattern.substring(1, 2));
            builder.append(spacePattern.substring(1, 2));
            builder.append(barPattern.substring(2, 3));
            builder.append(spacePattern.substring(2, 3));
            builder.append(barPattern.substring(3, 4));
            builder.append(spacePattern.substring(3, 4));
            builder.append(barPattern.substring(4, 5));
            builder.append(spacePattern.substring(4, 5));
        }

        // The stop sequence closes the pattern. For input '12' the full result is
        // NnNnWnNwNnNnWwWnN.
        builder.append("WnN");
        return builder.toString();
    }

    @Override
    public void drawBarcode(byte[] data, ICommandBuilder.BarcodeWidth width) {
        // Null input draws nothing and does not call setData.
        if (data == null) {
            return;
        }

        // An odd number of digits is padded with a leading '0'
        if (data.length % 2 != 0) {
            // For input '123' this builds '0','1','2','3', so the pairs become 01 and 23. The
            // reassigned array is also what setData receives below.
            byte[] padded = new byte[data.length + 1];
            padded[0] = 48;
            System.arraycopy(data, 0, padded, 1, data.length);
            data = padded;
        }

        String pattern = encodeDigits(data);
        // A non-digit byte anywhere in the input ends here, before any drawing.
        if (pattern == null) {
            return;
        }

        // Each Mode and its matching ExtMode map to the same value; for example, Mode2 and
        // ExtMode2 both give 10.
        Map wideWidths = new HashMap() {
            {
                this.put(ICommandBuilder.BarcodeWidth.Mode1, 5);
                this.put(ICommandBuilder.BarcodeWidth.Mode2, 10);
                this.put(ICommandBuilder.BarcodeWidth.Mode3, 15);
                this.put(ICommandBuilder.BarcodeWidth.Mode4, 4);
                this.put(ICommandBuilder.BarcodeWidth.Mode5, 8);
                this.put(ICommandBuilder.BarcodeWidth.Mode6, 12);
                this.put(ICommandBuilder.BarcodeWidth.Mode7, 6);
                this.put(ICommandBuilder.BarcodeWidth.Mode8, 9);
                this.put(ICommandBuilder.BarcodeWidth.Mode9, 12);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode1, 5);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode2, 10);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode3, 15);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode4, 4);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode5, 8);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode6, 12);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode7, 6);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode8, 9);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode9, 12);
            }
        };
        // Uses the same keys as the wide table. Together the two tables give Mode2 a pair of 10
        // and 4, and Mode8 a pair of 9 and 3.
        Map narrowWidths = new HashMap() {
            {
                this.put(ICommandBuilder.BarcodeWidth.Mode1, 2);
                this.put(ICommandBuilder.BarcodeWidth.Mode2, 4);
                this.put(ICommandBuilder.BarcodeWidth.Mode3, 6);
                this.put(ICommandBuilder.BarcodeWidth.Mode4, 2);
                this.put(ICommandBuilder.BarcodeWidth.Mode5, 4);
                this.put(ICommandBuilder.BarcodeWidth.Mode6, 6);
                this.put(ICommandBuilder.BarcodeWidth.Mode7, 2);
                this.put(ICommandBuilder.BarcodeWidth.Mode8, 3);
                this.put(ICommandBuilder.BarcodeWidth.Mode9, 4);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode1, 2);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode2, 4);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode3, 6);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode4, 2);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode5, 4);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode6, 6);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode7, 2);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode8, 3);
                this.put(ICommandBuilder.BarcodeWidth.ExtMode9, 4);
            }
        };
        // Both lookups use the same width key, so the two values passed always come from matching
        // entries of the two tables.
        this.drawPattern(pattern, (Integer) wideWidths.get(width), (Integer) narrowWidths.get(width));
        // Copies each byte into an int, so setData gets the ASCII codes of the digits as encoded,
        // including any leading '0' added by padding.
        int[] values = new int[data.length];

        for (int index = 0; index < data.length; ++index) {
            values[index] = data[index];
        }

        this.setData(values);
    }
}
