/*
 * Builds printer command byte arrays for barcodes and appends them, in order, to a list the caller
 * owns. Three command forms exist. appendBarcode and appendBarcodeCompact emit 0x1d sequences
 * carrying HRI, height, width, symbology and a length byte. appendEscBarcode emits a 0x1b 'b'
 * header, the data and a 0x1e terminator. appendRasterBarcode instead repeats bitmap rows produced
 * by Code128Bitmap. Code128 input uses a brace-escape grammar ('{A', '{S', '{1', '{{'), which
 * encodeCode128 and encodeCode128Compact translate into two different byte forms, while
 * encodeCode93 escapes control characters; each call builds its lookup maps afresh and no state
 * lives between calls.
 */
package shadow.com.starmicronics.starioextension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and the private CodeSet enum, so callers never create an instance.
 */
class BarcodeCommands {

    /**
     * SetA, SetB and SetC are the active Code128 character sets. ShiftA and ShiftB mark a shift
     * that covers one character only, after which the encoders restore SetB or SetA respectively.
     */
    private enum CodeSet {
        SetA,
        SetB,
        SetC,
        ShiftA,
        ShiftB,
    }

    /**
     * For non-null data, adds exactly two arrays: the combined header and the caller's data array
     * itself. The same reference is stored, so later changes to that array show in the list. The
     * data is not run through any encoder here, and null data adds nothing.
     */
    static void appendBarcode(List<byte[]> commands, byte[] data, ICommandBuilder.BarcodeSymbology symbology, ICommandBuilder.BarcodeWidth width, int height, boolean hri) {

        if (data == null) {
            return;
        }

        Map<ICommandBuilder.BarcodeSymbology, Byte> symbologyByteMap;
        // Maps each symbology to its selector byte. A symbology with no entry, or a null one,
        // makes get return null, and unboxing it while the command array is built throws
        // NullPointerException.
        symbologyByteMap = new HashMap<ICommandBuilder.BarcodeSymbology, Byte>() {{
            put(ICommandBuilder.BarcodeSymbology.UPCE, (byte) 0x42);
            put(ICommandBuilder.BarcodeSymbology.UPCA, (byte) 0x41);
            put(ICommandBuilder.BarcodeSymbology.JAN8, (byte) 0x44);
            put(ICommandBuilder.BarcodeSymbology.JAN13, (byte) 0x43);
            put(ICommandBuilder.BarcodeSymbology.Code39, (byte) 0x45);
            put(ICommandBuilder.BarcodeSymbology.ITF, (byte) 0x46);
            put(ICommandBuilder.BarcodeSymbology.Code128, (byte) 0x49);
            put(ICommandBuilder.BarcodeSymbology.Code93, (byte) 0x48);
            put(ICommandBuilder.BarcodeSymbology.NW7, (byte) 0x47);
        }};

        Map<ICommandBuilder.BarcodeWidth, Byte> widthByteMap;
        // Modes 1, 4 and 7 share 0x02, modes 2, 5 and 8 share 0x03, and modes 3, 6 and 9 share
        // 0x04. ExtMode1 to ExtMode6 map to 1 to 6, and ExtMode7 to ExtMode9 all map to 0x01 in
        // this table.
        widthByteMap = new HashMap<ICommandBuilder.BarcodeWidth, Byte>() {{
            put(ICommandBuilder.BarcodeWidth.Mode1, (byte) 0x02);
            put(ICommandBuilder.BarcodeWidth.Mode2, (byte) 0x03);
            put(ICommandBuilder.BarcodeWidth.Mode3, (byte) 0x04);
            put(ICommandBuilder.BarcodeWidth.Mode4, (byte) 0x02);
            put(ICommandBuilder.BarcodeWidth.Mode5, (byte) 0x03);
            put(ICommandBuilder.BarcodeWidth.Mode6, (byte) 0x04);
            put(ICommandBuilder.BarcodeWidth.Mode7, (byte) 0x02);
            put(ICommandBuilder.BarcodeWidth.Mode8, (byte) 0x03);
            put(ICommandBuilder.BarcodeWidth.Mode9, (byte) 0x04);
            put(ICommandBuilder.BarcodeWidth.ExtMode1, (byte) 0x01);
            put(ICommandBuilder.BarcodeWidth.ExtMode2, (byte) 0x02);
            put(ICommandBuilder.BarcodeWidth.ExtMode3, (byte) 0x03);
            put(ICommandBuilder.BarcodeWidth.ExtMode4, (byte) 0x04);
            put(ICommandBuilder.BarcodeWidth.ExtMode5, (byte) 0x05);
            put(ICommandBuilder.BarcodeWidth.ExtMode6, (byte) 0x06);
            put(ICommandBuilder.BarcodeWidth.ExtMode7, (byte) 0x01);
            put(ICommandBuilder.BarcodeWidth.ExtMode8, (byte) 0x01);
            put(ICommandBuilder.BarcodeWidth.ExtMode9, (byte) 0x01);
        }};

        Map<Boolean, Byte> yesnoByteMap;
        // Here the HRI flag becomes 0x30 or 0x32; the compact form uses 0x00/0x01 and the ESC form
        // uses '1'/'2'.
        yesnoByteMap = new HashMap<Boolean, Byte>() {{
            put(false, (byte) 0x30);
            put(true, (byte) 0x32);
        }};

        // Clamps height to one unsigned byte: 0 becomes 1 and 300 becomes 255. The cast of 255
        // gives Java byte -1, whose bit pattern is 0xFF.
        if (height < 1) {
            height = 1;
        } else if (height > 255) {
            height = 255;
        }

        byte heightByte = (byte) height;

        // HRI, height, width and symbology in one command, followed by the data
        byte[] barcodeCommand;
        // The last element is the data length cast to a byte, so 13 data bytes give 0x0D; the data
        // itself follows as a separate list entry.
        barcodeCommand = new byte[]{0x1d, 0x48, yesnoByteMap.get(hri), 0x1d, (byte) 0x68, heightByte, 0x1d, 0x77, widthByteMap.get(width), 0x1d, 0x6b, symbologyByteMap.get(symbology), (byte) data.length,};

        commands.add(barcodeCommand);
        commands.add(data);
    }

    /**
     * Renders the barcode as raster rows instead of a barcode command. barcodeHeight goes to the
     * factory, while height is the number of times the single bitmap row is repeated. Height is
     * not clamped here, so zero or a negative value emits no barcode rows.
     */
    static void appendRasterBarcode(List<byte[]> commands, byte[] data, ICommandBuilder.BarcodeSymbology symbology, ICommandBuilder.BarcodeWidth width, int height, boolean hri, int barcodeHeight) {

        if (data == null) {
            return;
        }

        Code128Bitmap barcode = Code128Bitmap.Code128BitmapFactory.create(symbology, barcodeHeight);
        barcode.setData(data, width);

        byte[] rasterCommand;
        int pitch;

        {
            // A null bitmap returns before anything has been added, leaving the list unchanged.
            byte[] bitmap = barcode.getBitmap();

            if (bitmap == null) {
                return;
            }

            // Rounds the bit width up to whole bytes: 100 bits give (100 + 7) / 8 = 13 bytes per
            // row.
            pitch = (barcode.getWidthBits() + 7) / 8;

            // Each row is a three-byte header ('b', pitch low byte, pitch high byte) followed by
            // the same bitmap array reference. A pitch of 300 gives header bytes 44 and 1, and 3
            // rows add 6 list entries.
            for (int i = 0; i < height; i++) {
                rasterCommand = new byte[]{
                        (byte) 'b',
                        (byte) (pitch % 256),
                        (byte) (pitch / 256),};

                commands.add(rasterCommand);
                commands.add(bitmap);
            }
        }

        if (hri) {
            // A null trailer returns after the barcode rows are already in the list, so the
            // barcode stays without its text rows.
            byte[] bitmap = barcode.getTrailer();

            if (bitmap == null) {
                return;
            }

            commands.add(new byte[]{});

            // Emits 24 trailer rows, each slice i*pitch up to (i+1)*pitch. With pitch 13, row 2 is
            // bytes 26 to 38. Arrays.copyOfRange pads with zeros when the end passes the trailer's
            // length, and throws if the start is beyond it.
            for (int i = 0, x = 24; i < x; i++) {
                rasterCommand = new byte[]{
                        (byte) 'b',
                        (byte) (pitch % 256),
                        (byte) (pitch / 256),};

                commands.add(rasterCommand);
                commands.add(Arrays.copyOfRange(bitmap, i * pitch, (i + 1) * pitch));
            }

            commands.add(new byte[]{});
        }

    }

    /**
     * Translates the brace-escape grammar into the '%' form used by appendEscBarcode. FNC1 to FNC4
     * become '%' plus a digit, and '%' and control characters are escaped too. Any rule break
     * returns null and the caller then emits nothing.
     */
    private static byte[] encodeCode128(byte[] data) {
        // Input must start with '{' plus a set letter, so anything shorter than two bytes is
        // rejected. The caller has already screened out null data.
        if (data.length <= 1) {
            return null;
        }

        if (data[0] != (byte) '{') {
            return null;
        }

        CodeSet codeSet = CodeSet.SetB;

        // The second byte picks the start set. The initial SetB value is overwritten on every path
        // that does not return null.
        switch (data[1]) {
            case 'A':
                codeSet = CodeSet.SetA;
                break;
            case 'B':
                codeSet = CodeSet.SetB;
                break;
            case 'C':
                codeSet = CodeSet.SetC;
                break;
            default:
                return null;
        }

        List<Byte> buffer = new ArrayList<>();

        // i and j always hold the same value. An escape advances both one extra step, so each
        // escape consumes two bytes. Input of just "{B" skips the loop and returns an empty array,
        // not null.
        for (int i = 2, j = 2; j < data.length; i++, j++) {
            // '{' starts an escape: code set change, shift, FNC or a literal '{'
            if (data[i] == '{') {
                i++;
                j++;

                // A lone '{' at the end of the input has no escape letter and is rejected.
                if (j >= data.length) {
                    return null;
                }

                switch (codeSet) {
                    // ShiftB is entered by '{S' while in set A. An escape straight after the shift
                    // reverts to SetA, rejects a second '{S', then falls through to be read with
                    // the SetB escape table.
                    case ShiftB:
                        codeSet = CodeSet.SetA;

                        switch (data[i]) {
                            case 'S':
                                return null;
                            default:
                                break;
                        }
                    case SetB:
                        switch (data[i]) {
                            case 'A':
                                codeSet = CodeSet.SetA;
                                continue;
                            case 'C':
                                codeSet = CodeSet.SetC;
                                continue;
                            case 'S':
                                codeSet = CodeSet.ShiftA;
                                continue;
                            case '1':
                                // FNC1 is written as '%','1'; FNC2 to FNC4 follow the same pattern
                                // with their own digit.
                                buffer.add((byte) 0x25);
                                buffer.add((byte) '1');
                                continue;
                            case '2':
                                buffer.add((byte) 0x25);
                                buffer.add((byte) '2');
                                continue;
                            case '3':
                                buffer.add((byte) 0x25);
                                buffer.add((byte) '3');
                                continue;
                            case '4':
                                buffer.add((byte) 0x25);
                                buffer.add((byte) '4');
                                continue;
                            // "{{" yields a literal '{' only in set B; in sets A and C it reaches
                            // the null return.
                            case '{':
                                buffer.add((byte) '{');
                                continue;
                            default:
                                break;
                        }

                        return null;
                    // Set C accepts only '{A', '{B' and '{1'; every other escape rejects the
                    // input.
                    case SetC:
                        switch (data[i]) {
                            case 'A':
                                codeSet = CodeSet.SetA;
                                continue;
                            case 'B':
                                codeSet = CodeSet.SetB;
                                continue;
                            case '1':
                                buffer.add((byte) 0x25);
                                buffer.add((byte) '1');
                                continue;
                            default:
                                break;
                        }

                        return null;
                    // Mirrors the ShiftB case: ShiftA comes from '{S' in set B, reverts to SetB,
                    // and falls through to the SetA table.
                    case ShiftA:
                        codeSet = CodeSet.SetB;

                        switch (data[i]) {
                            case 'S':
                                return null;
                            default:
                                break;
                        }
                    case SetA:
                        switch (data[i]) {
                            case 'B':
                                codeSet = CodeSet.SetB;
                                continue;
                            case 'C':
                                codeSet = CodeSet.SetC;
                                continue;
                            case 'S':
                                codeSet = CodeSet.ShiftB;
                                continue;
                            case '1':
                                buffer.add((byte) 0x25);
                                buffer.add((byte) '1');
                                continue;
                            case '2':
                                buffer.add((byte) 0x25);
                                buffer.add((byte) '2');
                                continue;
                            case '3':
                                buffer.add((byte) 0x25);
                                buffer.add((byte) '3');
                                continue;
                            case '4':
                                buffer.add((byte) 0x25);
                                buffer.add((byte) '4');
                                continue;
                            default:
                                break;
                        }

                        return null;
                }
            } else {
                // A shift applies to this character only, then the previous set returns
                switch (codeSet) {
                    // The shift falls through after restoring SetA, so exactly one character is
                    // read by set B rules. For example, "{A{Sa" emits 'a', and later characters
                    // are back in set A.
                    case ShiftB:
                        codeSet = CodeSet.SetA;
                    case SetB:
                        // In set B, '%' becomes "%0", DEL becomes "%5", and 0x20 to 0x7e pass
                        // through. Bytes 0x80 and above are negative in Java, fail the range test
                        // and give null.
                        if (data[i] == '%') {
                            buffer.add((byte) 0x25);
                            buffer.add((byte) '0');
                        } else if (data[i] == 0x7f) {
                            buffer.add((byte) 0x25);
                            buffer.add((byte) '5');
                        } else if (data[i] >= 0x20 && data[i] <= 0x7e) {
                            buffer.add(data[i]);
                        } else {
                            return null;
                        }
                        break;
                    case SetC:
                        // In set C each input byte is a number from 0 to 99 written as two ASCII
                        // digits: 0x2A (42) gives '4','2' and 0x05 gives '0','5'.
                        if (data[i] >= 0x00 && data[i] <= 0x63) {
                            buffer.add((byte) ((data[i] / 10) + 0x30));
                            buffer.add((byte) ((data[i] % 10) + 0x30));
                        } else {
                            return null;
                        }
                        break;
                    case ShiftA:
                        codeSet = CodeSet.SetB;
                    case SetA:
                        // In set A, '%' is escaped first. Control bytes 0x00 to 0x1f become '%'
                        // plus the byte plus 64, so 0x0D (13) gives '%','M' (77). Bytes 0x20 to
                        // 0x5f pass through, and anything else is rejected.
                        if (data[i] == '%') {
                            buffer.add((byte) 0x25);
                            buffer.add((byte) '0');
                        } else if (data[i] >= 0x00 && data[i] <= 0x1f) {
                            buffer.add((byte) 0x25);
                            buffer.add((byte) (data[i] + 64));
                        } else if (data[i] >= 0x20 && data[i] <= 0x5f) {
                            buffer.add(data[i]);
                        } else {
                            return null;
                        }
                        break;
                }
            }
        }

        // Unboxes the Byte list into the primitive array that is returned.
        byte[] result = new byte[buffer.size()];

        for (int i = 0; i < buffer.size(); i++) {
            result[i] = buffer.get(i);
        }

        return result;
    }

    /**
     * For non-null data, always adds the setup array first and an empty array last. The symbology
     * header and the data sit between them only when they are available. Code128 input that breaks
     * the grammar leaves just the setup and empty arrays.
     */
    static void appendBarcodeCompact(List<byte[]> commands, byte[] data, ICommandBuilder.BarcodeSymbology symbology, ICommandBuilder.BarcodeWidth width, int height, boolean hri) {

        if (data == null) {
            return;
        }

        Map<ICommandBuilder.BarcodeSymbology, Byte> symbologyByteMap;
        symbologyByteMap = new HashMap<ICommandBuilder.BarcodeSymbology, Byte>() {{
            put(ICommandBuilder.BarcodeSymbology.UPCE, (byte) 0x42);
            put(ICommandBuilder.BarcodeSymbology.UPCA, (byte) 0x41);
            put(ICommandBuilder.BarcodeSymbology.JAN8, (byte) 0x44);
            put(ICommandBuilder.BarcodeSymbology.JAN13, (byte) 0x43);
            put(ICommandBuilder.BarcodeSymbology.Code39, (byte) 0x45);
            put(ICommandBuilder.BarcodeSymbology.ITF, (byte) 0x46);
            put(ICommandBuilder.BarcodeSymbology.Code128, (byte) 0x49);
            put(ICommandBuilder.BarcodeSymbology.Code93, (byte) 0x48);
            put(ICommandBuilder.BarcodeSymbology.NW7, (byte) 0x47);
        }};

        Map<ICommandBuilder.BarcodeWidth, Byte> widthByteMap;
        // Differs from appendBarcode in that ExtMode7 and ExtMode8 map to 0x07 and 0x08 here;
        // ExtMode9 still maps to 0x01.
        widthByteMap = new HashMap<ICommandBuilder.BarcodeWidth, Byte>() {{
            put(ICommandBuilder.BarcodeWidth.Mode1, (byte) 0x02);
            put(ICommandBuilder.BarcodeWidth.Mode2, (byte) 0x03);
            put(ICommandBuilder.BarcodeWidth.Mode3, (byte) 0x04);
            put(ICommandBuilder.BarcodeWidth.Mode4, (byte) 0x02);
            put(ICommandBuilder.BarcodeWidth.Mode5, (byte) 0x03);
            put(ICommandBuilder.BarcodeWidth.Mode6, (byte) 0x04);
            put(ICommandBuilder.BarcodeWidth.Mode7, (byte) 0x02);
            put(ICommandBuilder.BarcodeWidth.Mode8, (byte) 0x03);
            put(ICommandBuilder.BarcodeWidth.Mode9, (byte) 0x04);
            put(ICommandBuilder.BarcodeWidth.ExtMode1, (byte) 0x01);
            put(ICommandBuilder.BarcodeWidth.ExtMode2, (byte) 0x02);
            put(ICommandBuilder.BarcodeWidth.ExtMode3, (byte) 0x03);
            put(ICommandBuilder.BarcodeWidth.ExtMode4, (byte) 0x04);
            put(ICommandBuilder.BarcodeWidth.ExtMode5, (byte) 0x05);
            put(ICommandBuilder.BarcodeWidth.ExtMode6, (byte) 0x06);
            put(ICommandBuilder.BarcodeWidth.ExtMode7, (byte) 0x07);
            put(ICommandBuilder.BarcodeWidth.ExtMode8, (byte) 0x08);
            put(ICommandBuilder.BarcodeWidth.ExtMode9, (byte) 0x01);
        }};

        Map<Boolean, Byte> yesnoByteMap;
        // The HRI flag is a plain 0x00 or 0x01 in this form.
        yesnoByteMap = new HashMap<Boolean, Byte>() {{
            put(false, (byte) 0x00);
            put(true, (byte) 0x01);
        }};

        if (height < 1) {
            height = 1;
        } else if (height > 255) {
            height = 255;
        }

        byte heightByte = (byte) height;

        // HRI, height and width in one command
        byte[] setupCommand = new byte[]{0x1d, 0x48, yesnoByteMap.get(hri), 0x1d, (byte) 0x68, heightByte, 0x1d, 0x77, widthByteMap.get(width),};

        byte[] symbologyCommand;

        commands.add(setupCommand);

        // Only Code128 is encoded, with the compact encoder; other symbologies are sent raw. The
        // length byte counts the encoded bytes, so "{B{1AB" gives 0xC1,'A','B' and a length of 3.
        if (symbology == ICommandBuilder.BarcodeSymbology.Code128) {
            byte[] encodedData = encodeCode128Compact(data);

            if (encodedData != null) {
                symbologyCommand = new byte[]{0x1d, 0x6b, symbologyByteMap.get(symbology), (byte) encodedData.length,};
                commands.add(symbologyCommand);
                commands.add(encodedData);
            }
        } else {
            symbologyCommand = new byte[]{0x1d, 0x6b, symbologyByteMap.get(symbology), (byte) data.length,};
            commands.add(symbologyCommand);
            commands.add(data);
        }

        commands.add(new byte[]{});
    }

    /**
     * Accepts the same grammar and rejects the same malformed input as encodeCode128. FNC1 to FNC4
     * become single bytes 0xC1 to 0xC4, and characters are copied without '%' escaping. Paths that
     * end in break reach the shared add at the bottom of the loop, while set changes use continue
     * and add nothing.
     */
    private static byte[] encodeCode128Compact(byte[] data) {
        if (data.length <= 1) {
            return null;
        }

        if (data[0] != (byte) '{') {
            return null;
        }

        CodeSet codeSet = CodeSet.SetB;

        switch (data[1]) {
            case 'A':
                codeSet = CodeSet.SetA;
                break;
            case 'B':
                codeSet = CodeSet.SetB;
                break;
            case 'C':
                codeSet = CodeSet.SetC;
                break;
            default:
                return null;
        }

        List<Byte> buffer = new ArrayList<>();

        for (int i = 2, j = 2; j < data.length; i++, j++) {
            // code must be definitely assigned before the shared add. The default branches that
            // return null make this hold for the Java compiler.
            byte code;

            // '{' starts an escape: code set change, shift, FNC or a literal '{'
            if (data[i] == '{') {
                i++;
                j++;

                if (j >= data.length) {
                    return null;
                }

                switch (codeSet) {
                    case ShiftB:
                        codeSet = CodeSet.SetA;

                        switch (data[i]) {
                            case 'S':
                                return null;
                            default:
                                break;
                        }
                    case SetB:
                        switch (data[i]) {
                            case 'A':
                                codeSet = CodeSet.SetA;
                                continue;
                            case 'C':
                                codeSet = CodeSet.SetC;
                                continue;
                            case 'S':
                                codeSet = CodeSet.ShiftA;
                                continue;
                            case '1':
                                // FNC1 to FNC4 each map to one byte, 0xC1 to 0xC4, in sets A and
                                // B; set C allows only FNC1.
                                code = (byte) 0xc1;
                                break;
                            case '2':
                                code = (byte) 0xc2;
                                break;
                            case '3':
                                code = (byte) 0xc3;
                                break;
                            case '4':
                                code = (byte) 0xc4;
                                break;
                            case '{':
                                code = (byte) '{';
                                break;
                            default:
                                return null;
                        }
                        break;
                    case SetC:
                        switch (data[i]) {
                            case 'A':
                                codeSet = CodeSet.SetA;
                                continue;
                            case 'B':
                                codeSet = CodeSet.SetB;
                                continue;
                            case '1':
                                code = (byte) 0xc1;
                                break;
                            default:
                                return null;
                        }
                        break;
                    case ShiftA:
                        codeSet = CodeSet.SetB;

                        switch (data[i]) {
                            case 'S':
                                return null;
                            default:
                                break;
                        }
                    case SetA:
                        switch (data[i]) {
                            case 'B':
                                codeSet = CodeSet.SetB;
                                continue;
                            case 'C':
                                codeSet = CodeSet.SetC;
                                continue;
                            case 'S':
                                codeSet = CodeSet.ShiftB;
                                continue;
                            case '1':
                                code = (byte) 0xc1;
                                break;
                            case '2':
                                code = (byte) 0xc2;
                                break;
                            case '3':
                                code = (byte) 0xc3;
                                break;
                            case '4':
                                code = (byte) 0xc4;
                                break;
                            default:
                                return null;
                        }
                        break;
                    default:
                        return null;
                }
            } else {
                // A shift applies to this character only, then the previous set returns
                switch (codeSet) {
                    case ShiftB:
                        codeSet = CodeSet.SetA;
                    case SetB:
                        // Unlike encodeCode128, '%' passes through as 0x25 here, and DEL (0x7f)
                        // falls outside 0x20 to 0x7e and is rejected.
                        code = data[i];

                        if (code < 0x20 || code > 0x7e) {
                            return null;
                        }
                        break;
                    case SetC:
                        byte code1, code2;

                        if (data[i] < 0x00 || data[i] > 0x63) {
                            return null;
                        }

                        // Set C adds the tens digit straight away and leaves the units digit to
                        // the shared add, so 0x63 (99) gives '9','9'.
                        code1 = (byte) ((data[i] / 10) + 0x30);
                        code2 = (byte) ((data[i] % 10) + 0x30);

                        buffer.add(code1);
                        code = code2;
                        break;
                    case ShiftA:
                        codeSet = CodeSet.SetB;
                    case SetA:
                        code = data[i];

                        // Set A accepts 0x00 to 0x5f unchanged, so control bytes are not escaped
                        // in this form.
                        if (code < 0x00 || code > 0x5f) {
                            return null;
                        }
                        break;
                    default:
                        return null;
                }
            }

            buffer.add(code);
        }

        byte[] result = new byte[buffer.size()];

        for (int i = 0; i < buffer.size(); i++) {
            result[i] = buffer.get(i);
        }

        return result;
    }

    /**
     * For non-null data, emits a header of 0x1b, 'b', symbology, HRI, width and height, then the
     * data, then 0x1e, and finally an empty array. All three lookup maps here use ASCII digit
     * characters.
     */
    static void appendEscBarcode(List<byte[]> commands, byte[] data, ICommandBuilder.BarcodeSymbology symbology, ICommandBuilder.BarcodeWidth width, int height, boolean hri) {

        if (data == null) {
            return;
        }

        Map<ICommandBuilder.BarcodeSymbology, Byte> symbologyByteMap;
        symbologyByteMap = new HashMap<ICommandBuilder.BarcodeSymbology, Byte>() {{
            put(ICommandBuilder.BarcodeSymbology.UPCE, (byte) '0');
            put(ICommandBuilder.BarcodeSymbology.UPCA, (byte) '1');
            put(ICommandBuilder.BarcodeSymbology.JAN8, (byte) '2');
            put(ICommandBuilder.BarcodeSymbology.JAN13, (byte) '3');
            put(ICommandBuilder.BarcodeSymbology.Code39, (byte) '4');
            put(ICommandBuilder.BarcodeSymbology.ITF, (byte) '5');
            put(ICommandBuilder.BarcodeSymbology.Code128, (byte) '6');
            put(ICommandBuilder.BarcodeSymbology.Code93, (byte) '7');
            put(ICommandBuilder.BarcodeSymbology.NW7, (byte) '8');
        }};

        Map<ICommandBuilder.BarcodeWidth, Byte> widthByteMap;
        // Each ExtModeN maps to the same digit as ModeN, so the two families are indistinguishable
        // in this form.
        widthByteMap = new HashMap<ICommandBuilder.BarcodeWidth, Byte>() {{
            put(ICommandBuilder.BarcodeWidth.Mode1, (byte) '1');
            put(ICommandBuilder.BarcodeWidth.Mode2, (byte) '2');
            put(ICommandBuilder.BarcodeWidth.Mode3, (byte) '3');
            put(ICommandBuilder.BarcodeWidth.Mode4, (byte) '4');
            put(ICommandBuilder.BarcodeWidth.Mode5, (byte) '5');
            put(ICommandBuilder.BarcodeWidth.Mode6, (byte) '6');
            put(ICommandBuilder.BarcodeWidth.Mode7, (byte) '7');
            put(ICommandBuilder.BarcodeWidth.Mode8, (byte) '8');
            put(ICommandBuilder.BarcodeWidth.Mode9, (byte) '9');
            put(ICommandBuilder.BarcodeWidth.ExtMode1, (byte) '1');
            put(ICommandBuilder.BarcodeWidth.ExtMode2, (byte) '2');
            put(ICommandBuilder.BarcodeWidth.ExtMode3, (byte) '3');
            put(ICommandBuilder.BarcodeWidth.ExtMode4, (byte) '4');
            put(ICommandBuilder.BarcodeWidth.ExtMode5, (byte) '5');
            put(ICommandBuilder.BarcodeWidth.ExtMode6, (byte) '6');
            put(ICommandBuilder.BarcodeWidth.ExtMode7, (byte) '7');
            put(ICommandBuilder.BarcodeWidth.ExtMode8, (byte) '8');
            put(ICommandBuilder.BarcodeWidth.ExtMode9, (byte) '9');
        }};

        Map<Boolean, Byte> yesnoByteMap;
        yesnoByteMap = new HashMap<Boolean, Byte>() {{
            put(false, (byte) '1');
            put(true, (byte) '2');
        }};

        // Same clamp as the other forms: 0 becomes 1 and 300 becomes 255.
        if (height < 1) {
            height = 1;
        } else if (height > 255) {
            height = 255;
        }

        // All lookups run before any branch, so a missing mapping throws before anything is added
        // to the list.
        byte symBol = symbologyByteMap.get(symbology);
        byte hriByte = yesnoByteMap.get(hri);
        byte widthByte = widthByteMap.get(width);
        byte heightByte = (byte) height;

        // Code128 uses the '%'-form encoder. Input that breaks the grammar adds only the trailing
        // empty array.
        if (symbology == ICommandBuilder.BarcodeSymbology.Code128) {
            byte[] encodedData = encodeCode128(data);

            if (encodedData != null) {
                byte[] symbologyCommand;
                symbologyCommand = new byte[]{0x1b, 'b', symBol, hriByte, widthByte, heightByte,};

                commands.add(symbologyCommand);
                commands.add(encodedData);
                commands.add(new byte[]{0x1e});
            }
        } else if (symbology == ICommandBuilder.BarcodeSymbology.Code93) {
            // Code93 data is escaped by encodeCode93 and then framed with the same header and
            // terminator.
            byte[] encodedData = encodeCode93(data);

            if (encodedData != null) {
                byte[] symbologyCommand;
                symbologyCommand = new byte[]{0x1b, 'b', symBol, hriByte, widthByte, heightByte,};

                commands.add(symbologyCommand);
                commands.add(encodedData);
                commands.add(new byte[]{0x1e});
            }
        } else {
            // Any other symbology sends the caller's array unchanged between the header and the
            // terminator.
            byte[] symbologyCommand;
            symbologyCommand = new byte[]{0x1b, 'b', symBol, hriByte, widthByte, heightByte,};
            commands.add(symbologyCommand);
            commands.add(data);
            commands.add(new byte[]{0x1e});
        }

        commands.add(new byte[]{});
    }

    /**
     * Escapes '%' as "%0", DEL as "%5", and control bytes as '%' plus the byte plus 64. For
     * example, "A\tB%" gives 'A','%','I','B','%','0'. All other bytes, including 0x80 and above,
     * are copied unchanged, and empty input gives an empty array.
     */
    private static byte[] encodeCode93(byte[] data) {
        List<Byte> buffer = new ArrayList<>();
        
        for (byte code : data) {
            if (code == 0x25) {
                buffer.add((byte) 0x25);
                buffer.add((byte) '0');
            } else if (code == 0x7f) {
                buffer.add((byte) 0x25);
                buffer.add((byte) '5');
            } else if (code >= 0x00 && code <= 0x1f) {
                buffer.add((byte) 0x25);
                buffer.add((byte) (code + 64));
            } else {
                buffer.add(code);
            }
        }
        
        byte[] result = new byte[buffer.size()];
        
        for (int i = 0; i < buffer.size(); i++) {
            result[i] = buffer.get(i);
        }
        
        return result;
    }

    // Appends no commands.
    static void appendNoOp(List<byte[]> commands, byte[] data, ICommandBuilder.BarcodeSymbology symbology, ICommandBuilder.BarcodeWidth width, int height, boolean hri) {
    }
}
