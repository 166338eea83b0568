/*
 * Implements the command builder methods by forwarding each one, with the inherited a_3 as first
 * argument, to a static method of an encoder class, so the order of calls here is the order in
 * which their output reaches a_3. Its only state of its own is the flag b_3: beginPageMode sets
 * it, and endPageMode, beginDocument and appendInitialization clear it. That flag is read only by
 * the protected a(j, ...) hook, which picks between two encoders. The WithAbsolutePosition methods
 * are built from two public calls instead of their own encoder.
 */
package shadow.com.starmicronics.starioextension;

import android.graphics.Rect;

class t1 extends d {

    /**
     * True only between beginPageMode and the next endPageMode, beginDocument or
     * appendInitialization; a new builder starts with it false, and endDocument leaves it
     * unchanged.
     */
    private boolean b_3 = false;

    @Override
    protected void a(j style, int scale, boolean isWidthScaled, boolean isHeightScaled) {
        if (! b_3) {
            i.g(a_3, style, scale, isWidthScaled, isHeightScaled);
        } else {
            i.e(a_3, style, scale, isWidthScaled, isHeightScaled);
        }
    }

    /**
     * Both append overloads pass the data straight to f0.a, one for a single byte and one for an
     * array.
     */
    @Override
    public void append(byte data) {
        f0.a(a_3, data);
    }

    @Override
    public void append(byte[] data) {
        f0.a(a_3, data);
    }

    @Override
    public void appendAbsolutePosition(int position) {
        a.b(a_3, position);
    }

    @Override
    public void appendAlignment(ICommandBuilder.AlignmentPosition alignmentPosition) {
        b.b(a_3, alignmentPosition);
    }

    @Override
    public void appendBarcode(byte[] data, ICommandBuilder.BarcodeSymbology symbology, ICommandBuilder.BarcodeWidth barcodeWidth, int height, boolean hri) {
        c.c(a_3, data, symbology, barcodeWidth, height, hri);
    }

    @Override
    public void appendBarcodeWithAbsolutePosition(byte[] data, ICommandBuilder.BarcodeSymbology symbology, ICommandBuilder.BarcodeWidth barcodeWidth, int height, boolean hri, int absolutePosition) {
        // The position command is written before the barcode, so that it is already in a_3 when
        // the barcode follows.
        appendAbsolutePosition(absolutePosition);
        appendBarcode(data, symbology, barcodeWidth, height, hri);
    }

    @Override
    public void appendBlackMark(ICommandBuilder.BlackMarkType type) {
        k.e(a_3, type);
    }

    @Override
    public void appendCharacterSpace(int space) {
        m.b(a_3, space);
    }

    @Override
    public void appendCjkUnifiedIdeographFont(ICommandBuilder.CjkUnifiedIdeographFont... fonts) {
        o.b(a_3, fonts);
    }

    @Override
    public void appendCodePage(ICommandBuilder.CodePageType type) {
        s.c(a_3, type);
    }

    @Override
    public void appendCutPaper(ICommandBuilder.CutPaperAction cutPaperAction) {
        w.c(a_3, cutPaperAction);
    }

    @Override
    public void appendEmphasis(boolean emphasis) {
        y.b(a_3, emphasis);
    }

    @Override
    public void appendFontStyle(ICommandBuilder.FontStyleType type) {
        d0.c(a_3, type);
    }

    @Override
    public void appendHoldPrint(ICommandBuilder.HoldPrintType type) {
        g0.f(a_3, type);
    }

    @Override
    public void appendHorizontalTabPosition(int[] positionList) {
        h0.c(a_3, positionList);
    }

    @Override
    public void appendInitialization(ICommandBuilder.InitializationType type) {
        k0.c(a_3, type);
        // Initialization also ends page mode as far as this builder is concerned, so later calls
        // to the a hook go back to i.g.
        b_3 = false;
    }

    @Override
    public void appendInternational(ICommandBuilder.InternationalType type) {
        m0.c(a_3, type);
    }

    @Override
    public void appendInvert(boolean on) {
        n0.b(a_3, on);
    }

    @Override
    public void appendLabel(ICommandBuilder.LabelType labelType) {
        r0.e(a_3, labelType);
    }

    @Override
    public void appendLineFeed() {
        s0.b(a_3);
    }

    @Override
    public void appendLineFeed(int n) {
        s0.b(a_3, n);
    }

    @Override
    public void appendLineSpace(int spaceLength) {
        t0.c(a_3, spaceLength);
    }

    @Override
    public void appendLogo(ICommandBuilder.LogoSize logoSize, int logoNumber) {
        v0.e(a_3, logoSize, logoNumber);
    }

    @Override
    public void appendMultiple(int width, int height) {
        a1.b(a_3, width, height);
    }

    @Override
    public void appendPageModeRotation(ICommandBuilder.BitmapConverterRotation rotation) {
        c1.b(a_3, rotation);
    }

    @Override
    public void appendPageModeVerticalAbsolutePosition(int position) {
        d1.b(a_3, position);
    }

    @Override
    public void appendPaperPresentStatus(ICommandBuilder.PaperPresentStatusType type) {
        e1.f(a_3, type);
    }

    @Override
    public void appendPdf417(byte[] data, int column, int truncationLevel, ICommandBuilder.Pdf417Level level, int xRatio, int yRatio) {
        f1.c(a_3, data, column, truncationLevel, level, xRatio, yRatio);
    }

    @Override
    public void appendPdf417WithAbsolutePosition(byte[] data, int column, int truncationLevel, ICommandBuilder.Pdf417Level level, int xRatio, int yRatio, int absolutePosition) {
        // Same order as the barcode variant: the position comes first, then the PDF417 symbol.
        appendAbsolutePosition(absolutePosition);
        appendPdf417(data, column, truncationLevel, level, xRatio, yRatio);
    }

    @Override
    public void appendPeripheral(ICommandBuilder.PeripheralChannel channel, int onTime) {
        g1.c(a_3, channel, onTime);
    }

    @Override
    public void appendPrintableArea(ICommandBuilder.PrintableAreaType type) {
        h1.d(a_3, type);
    }

    @Override
    public void appendQrCode(byte[] data, ICommandBuilder.QrCodeModel model, ICommandBuilder.QrCodeLevel level, int cellSize) {
        i1.c(a_3, data, model, level, cellSize);
    }

    @Override
    public void appendQrCodeWithAbsolutePosition(byte[] data, ICommandBuilder.QrCodeModel model, ICommandBuilder.QrCodeLevel level, int cellSize, int absolutePosition) {
        // Same order again: the position comes first, then the QR code.
        appendAbsolutePosition(absolutePosition);
        appendQrCode(data, model, level, cellSize);
    }

    @Override
    public void appendSound(ICommandBuilder.SoundChannel channel, int repeat, int minInterval, int maxInterval) {
        m1.c(a_3, channel, repeat, minInterval, maxInterval);
    }

    @Override
    public void appendTopMargin(int margin) {
        w1.e(a_3, margin);
    }

    @Override
    public void appendUnderLine(boolean unline) {
        x1.c(a_3, unline);
    }

    @Override
    public void appendUnitFeed(int pitch) {
        y1.c(a_3, pitch);
    }

    @Override
    public void beginDocument() {
        g.c(a_3);
        // Starting a document clears the flag, so page mode left open by earlier commands does not
        // carry into the new document.
        b_3 = false;
    }

    @Override
    public void beginPageMode(Rect printableArea, ICommandBuilder.BitmapConverterRotation pageModePrintDirection) {
        h.b(a_3, printableArea, pageModePrintDirection);
        // Set only after h.b has written the page mode start, so from here on the flag matches the
        // written commands.
        b_3 = true;
    }

    @Override
    public void endDocument() {
        z.b(a_3);
    }

    @Override
    public void endPageMode() {
        a0.b(a_3);
        // Clearing the flag after a0.b returns the hook to i.g, in step with the written end of
        // page mode.
        b_3 = false;
    }
}
