/*
 * Builds a printer command byte stream by forwarding every call to a static writer that appends
 * into the inherited buffer, so bytes appear in the order the methods are called. A pageModeActive
 * flag is raised by beginPageMode and lowered by endPageMode, beginDocument and
 * appendInitialization. writeData reads the flag to pick the raster writer. Black mark, hold
 * print, label, logo, paper present and top margin always go through PageMode variants of their
 * writers, whatever the flag says. The other commands use the same writers as
 * StandardCommandBuilder.
 */
package shadow.com.starmicronics.starioextension;

import android.graphics.Rect;

class PageModeCommandBuilder extends CommandBuilder
{
    /**
     * Starts false, and only beginPageMode sets it true. endDocument does not touch it.
     */
    private boolean pageModeActive = false;

    // Raster data is written differently while page mode is active
    @Override
    protected void writeData(PageData pageData, int pageDataPrintableHeight, boolean inverted,
                             boolean horizontalSpeed)
    {
        // Raster data written between beginPageMode and endPageMode goes through
        // writePageModeData. Everything else goes through writeDataAlt, including data written
        // before any beginPageMode call or after initialization. All arguments are passed through
        // unchanged.
        if (pageModeActive) {
            StandardWriter.writePageModeData(buffer, pageData, pageDataPrintableHeight, inverted, horizontalSpeed);
        } else {
            StandardWriter.writeDataAlt(buffer, pageData, pageDataPrintableHeight, inverted, horizontalSpeed);
        }
    }

    @Override
    public void append(byte value)
    {
        // Raw bytes go into the buffer as given and leave pageModeActive as it is. Bytes that
        // themselves start or end page mode are therefore not reflected in the flag.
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
        // Both steps go through this object's own overridable methods rather than calling the
        // writers directly.
        appendAbsolutePosition(absolutePosition);
        appendBarcode(data, symbology, width, height, hri);
    }

    @Override
    public void appendBlackMark(BlackMarkType blackMarkType)
    {
        // Uses the page-mode black mark writer on every call; the standard builder calls
        // appendBlackMark for the same type.
        BlackMarkWriter.appendBlackMarkPageMode(buffer, blackMarkType);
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
        // Always uses the page-mode hold print writer, even when pageModeActive is false.
        HoldPrintWriter.appendHoldPrintPageMode(buffer, position);
    }

    /**
     * Appends a CommandSetHorizontalTabPosition command
     */
    @Override
    public void appendHorizontalTabPosition(int position[])
    {
        // The array is forwarded unchanged to the same tab writer the standard builder uses.
        TabPositionWriter.appendHorizontalTabPosition(buffer, position);
    }

    /**
     * Appends a Initialization command
     */
    @Override
    public void appendInitialization(InitializationType type)
    {
        // Initialization also clears pageModeActive. Raster data written afterwards uses
        // writeDataAlt until beginPageMode is called again.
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
        // Always uses the page-mode label writer, independent of the flag.
        LabelWriter.appendLabelPageMode(buffer, type);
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
        // Always uses the page-mode logo writer, passing size and keyCode as given.
        LogoWriter.appendLogoPageMode(buffer, size, keyCode);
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
        // Uses the same rotation writer as the standard builder.
        RotationWriter.appendPageModeRotation(buffer, rotation);
    }

    /**
     * Appends a Page Mode Vertical Absolute Position
     */
    @Override
    public void appendPageModeVerticalAbsolutePosition(int verticalAbsolutePositionStart)
    {
        VerticalPositionWriter.appendPageModeVerticalAbsolutePosition(buffer, verticalAbsolutePositionStart);
    }

    /**
     * Appends a Paper Present status command
     */
    @Override
    public void appendPaperPresentStatus(PaperPresentStatusType type)
    {
        // Always uses the page-mode paper present writer.
        PaperPresentWriter.appendPaperPresentStatusPageMode(buffer, type);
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
        // As with barcodes, the position is written before the PDF417 bytes.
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
        // As with barcodes, the position is written before the QR code bytes.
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
        // Always uses the page-mode top margin writer, independent of the flag.
        TopMarginWriter.appendTopMarginPageMode(buffer, verticalMargin);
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
        // Resets pageModeActive after the document start bytes are written, so a flag left set
        // earlier does not carry into the new document.
        DocumentWriter.beginDocument(buffer);
        pageModeActive = false;
    }

    @Override
    public void beginPageMode(Rect pageModeArea, BitmapConverterRotation rotation)
    {
        // The start bytes are appended before the flag is raised. Any writeData call made after
        // this returns uses writePageModeData.
        PageModeWriter.beginPageMode(buffer, pageModeArea, rotation);
        pageModeActive = true;
    }

    @Override
    public void endDocument()
    {
        // Only appends bytes, and pageModeActive keeps whatever value it had.
        EndDocumentWriter.endDocument(buffer);
    }

    @Override
    public void endPageMode()
    {
        // Clears the flag, so later raster data switches back to writeDataAlt.
        EndPageModeWriter.endPageMode(buffer);
        pageModeActive = false;
    }
}
