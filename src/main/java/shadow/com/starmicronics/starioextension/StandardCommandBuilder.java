/*
 * Builds a printer command byte stream by forwarding each call to a static writer that appends
 * into the inherited buffer, so the buffer holds commands in call order. Raster data always goes
 * through StandardWriter.writeData, regardless of any page-mode calls. Black mark, hold print,
 * label, logo, paper present and top margin use the non-PageMode writers. beginPageMode sets a
 * pageModeActive flag, and endPageMode, beginDocument and appendInitialization clear it. The
 * WithAbsolutePosition methods append a position command and then the item.
 */
package shadow.com.starmicronics.starioextension;

import android.graphics.Rect;

class StandardCommandBuilder extends CommandBuilder
{
    private boolean pageModeActive = false;

    @Override
    protected void writeData(PageData pageData, int pageDataPrintableHeight, boolean inverted,
                             boolean horizontalSpeed)
    {
        // Uses writeData even between beginPageMode and endPageMode. PageModeCommandBuilder, by
        // contrast, switches writers on its flag.
        StandardWriter.writeData(buffer, pageData, pageDataPrintableHeight, inverted, horizontalSpeed);
    }

    @Override
    public void append(byte value)
    {
        // Raw bytes are appended as given, without any change to pageModeActive.
        ByteWriter.append(buffer, value);
    }

    @Override
    public void append(byte[] data)
    {
        ByteWriter.append(buffer, data);
    }

    @Override
    public void appendAbsolutePosition(int leftPositionStart)
    {
        AbsolutePositionWriter.appendAbsolutePosition(buffer, leftPositionStart);
    }

    @Override
    public void appendAlignment(AlignmentPosition position)
    {
        AlignmentWriter.appendAlignment(buffer, position);
    }

    @Override
    public void appendBarcode(byte[] data, BarcodeSymbology symbology, BarcodeWidth width, int height, boolean hri)
    {
        // All barcode parameters are forwarded unchanged to BarcodeCommands.appendEscBarcode.
        BarcodeCommands.appendEscBarcode(buffer, data, symbology, width, height, hri);
    }

    @Override
    public void appendBarcodeWithAbsolutePosition(byte[] data, BarcodeSymbology symbology, BarcodeWidth width, int height,
                                                  boolean hri, int absolutePosition)
    {
        // The position command is appended first, so it precedes the barcode bytes in the buffer.
        // Both steps go through this object's overridable methods.
        appendAbsolutePosition(absolutePosition);
        appendBarcode(data, symbology, width, height, hri);
    }

    @Override
    public void appendBlackMark(BlackMarkType blackMarkType)
    {
        // Uses the standard black mark writer; the page-mode builder calls appendBlackMarkPageMode
        // for the same type.
        BlackMarkWriter.appendBlackMark(buffer, blackMarkType);
    }

    @Override
    public void appendCharacterSpace(int setting)
    {
        CharacterSpaceWriter.appendCharacterSpace(buffer, setting);
    }

    @Override
    public void appendCjkUnifiedIdeographFont(CjkUnifiedIdeographFont... fonts)
    {
        CjkFontWriter.appendCjkUnifiedIdeographFont(buffer, fonts);
    }

    @Override
    public void appendCodePage(CodePageType codePageType)
    {
        CodePageWriter.appendCodePage(buffer, codePageType);
    }

    @Override
    public void appendCutPaper(CutPaperAction cutPaperAction)
    {
        CutPaperWriter.appendCutPaper(buffer, cutPaperAction);
    }

    @Override
    public void appendEmphasis(boolean setting)
    {
        EmphasisWriter.appendEmphasis(buffer, setting);
    }

    @Override
    public void appendFontStyle(FontStyleType fontStyleType)
    {
        FontStyleWriter.appendFontStyle(buffer, fontStyleType);
    }

    /**
     * Appends a HoldPrint command
     */
    @Override
    public void appendHoldPrint(HoldPrintType position)
    {
        // Uses the standard hold print writer rather than its page-mode variant.
        HoldPrintWriter.appendHoldPrint(buffer, position);
    }

    /**
     * Appends a CommandSetHorizontalTabPosition command
     */
    @Override
    public void appendHorizontalTabPosition(int[] positions)
    {
        // The positions array is forwarded unchanged to the shared tab writer.
        TabPositionWriter.appendHorizontalTabPosition(buffer, positions);
    }

    /**
     * Appends a Initialization command
     */
    @Override
    public void appendInitialization(InitializationType type)
    {
        // Clears pageModeActive after the initialization bytes are appended, as beginDocument and
        // endPageMode also do.
        InitializationWriter.appendInitialization(buffer, type);
        pageModeActive = false;
    }

    /**
     * Appends an International Command
     */
    @Override
    public void appendInternational(InternationalType type)
    {
        InternationalWriter.appendInternational(buffer, type);
    }

    /**
     * Appends a setInverted command
     */
    @Override
    public void appendInvert(boolean invert)
    {
        InvertWriter.appendInvert(buffer, invert);
    }

    /**
     * Appends a Label command
     */
    @Override
    public void appendLabel(LabelType type)
    {
        // Uses the standard label writer rather than its page-mode variant.
        LabelWriter.appendLabel(buffer, type);
    }

    /**
     * Appends a LineFeed command
     */
    @Override
    public void appendLineFeed()
    {
        LineFeedWriter.appendLineFeed(buffer);
    }

    /**
     * Appends a LineFL command
     */
    @Override
    public void appendLineFeed(int lines)
    {
        LineFeedWriter.appendLineFeed(buffer, lines);
    }

    /**
     * Appends a LineSpace command
     */
    @Override
    public void appendLineSpace(int setting)
    {
        LineSpaceWriter.appendLineSpace(buffer, setting);
    }

    /**
     * Appends a Logo command for the logo specified by size and keyCode
     */
    @Override
    public void appendLogo(LogoSize size, int keyCode)
    {
        // Uses the standard logo writer, passing size and keyCode as given.
        LogoWriter.appendLogo(buffer, size, keyCode);
    }

    /**
     * Appends a Multiple command
     */
    @Override
    public void appendMultiple(int x, int y)
    {
        MultipleWriter.appendMultiple(buffer, x, y);
    }

    /**
     * Appends a PageAreaRotation command
     */
    @Override
    public void appendPageModeRotation(BitmapConverterRotation rotation)
    {
        // Page-mode rotation goes through the same writer the page-mode builder uses.
        RotationWriter.appendPageModeRotation(buffer, rotation);
    }

    /**
     * Appends a Page Mode Vertical Absolute Position
     */
    @Override
    public void appendPageModeVerticalAbsolutePosition(int verticalAbsolutePositionStart)
    {
        // Vertical position in page mode also goes through the shared writer.
        VerticalPositionWriter.appendPageModeVerticalAbsolutePosition(buffer, verticalAbsolutePositionStart);
    }

    /**
     * Appends a Paper Present status command
     */
    @Override
    public void appendPaperPresentStatus(PaperPresentStatusType type)
    {
        // Uses the standard paper present writer rather than its page-mode variant.
        PaperPresentWriter.appendPaperPresentStatus(buffer, type);
    }

    /**
     * Appends a PDF417 command to print
     */
    @Override
    public void appendPdf417(byte[] data, int column, int rows, Pdf417Level level, int width, int ratio)
    {
        Pdf417Writer.appendPdf417(buffer, data, column, rows, level, width, ratio);
    }

    /**
     * Appends a PDF417 command to print with absolutePosition
     */
    @Override
    public void appendPdf417WithAbsolutePosition(byte[] data, int column, int rows, Pdf417Level level, int width, int ratio,
                                                 int absolutePosition)
    {
        // The position is written before the PDF417 bytes, in the same order as for barcodes.
        appendAbsolutePosition(absolutePosition);
        appendPdf417(data, column, rows, level, width, ratio);
    }

    /**
     * Appends a Peripheral command
     */
    @Override
    public void appendPeripheral(PeripheralChannel channel, int time)
    {
        PeripheralWriter.appendPeripheral(buffer, channel, time);
    }

    /**
     * Appends a Printable command
     */
    @Override
    public void appendPrintableArea(PrintableAreaType printableAreaType)
    {
        PrintableAreaWriter.appendPrintableArea(buffer, printableAreaType);
    }

    /**
     * Appends a QRCode command
     */
    @Override
    public void appendQrCode(byte[] data, QrCodeModel model, QrCodeLevel level, int cellSize)
    {
        QrCodeWriter.appendQrCode(buffer, data, model, level, cellSize);
    }

    /**
     * Appends a QRCode command with absolutePosition
     */
    @Override
    public void appendQrCodeWithAbsolutePosition(byte[] data, QrCodeModel model, QrCodeLevel level, int cellSize,
                                                 int absolutePosition)
    {
        // The position is written before the QR code bytes, in the same order as for barcodes.
        appendAbsolutePosition(absolutePosition);
        appendQrCode(data, model, level, cellSize);
    }

    /**
     * Appends a Sound Command
     */
    @Override
    public void appendSound(SoundChannel channel, int repeat, int interval, int duration)
    {
        SoundWriter.appendSound(buffer, channel, repeat, interval, duration);
    }

    /**
     * Appends a Top Margin command
     */
    @Override
    public void appendTopMargin(int verticalMargin)
    {
        // Uses the standard top margin writer rather than its page-mode variant.
        TopMarginWriter.appendTopMargin(buffer, verticalMargin);
    }

    /**
     * Appends a UnderLine command
     */
    @Override
    public void appendUnderLine(boolean setting)
    {
        UnderLineWriter.appendUnderLine(buffer, setting);
    }

    /**
     * Appends a UnitFL command
     */
    @Override
    public void appendUnitFeed(int setting)
    {
        UnitFeedWriter.appendUnitFeed(buffer, setting);
    }

    @Override
    public void beginDocument()
    {
        // Clears pageModeActive after the document start bytes are written.
        DocumentWriter.beginDocument(buffer);
        pageModeActive = false;
    }

    @Override
    public void beginPageMode(Rect pageModeArea, BitmapConverterRotation rotation)
    {
        // Page-mode start bytes come from the same PageModeWriter as in the page-mode builder. The
        // flag is raised only after they are appended.
        PageModeWriter.beginPageMode(buffer, pageModeArea, rotation);
        pageModeActive = true;
    }

    @Override
    public void endDocument()
    {
        // Only appends bytes, and pageModeActive keeps its current value.
        EndDocumentWriter.endDocument(buffer);
    }

    @Override
    public void endPageMode()
    {
        // Clears the flag after the end-of-page-mode bytes are appended.
        EndPageModeWriter.endPageMode(buffer);
        pageModeActive = false;
    }
}
