package shadow.com.starmicronics.starioextension;

import android.graphics.Rect;

/**
 * Builds page mode commands. Barcodes, PDF417 and QR codes take their position as an argument
 * instead of a separate command. Raw data is dropped, and character spacing goes through the unit
 * feed command.
 */
class PageModeCommandBuilder extends CommandBuilderBase {
    // Set once image data has been written; cleared by initialization, beginDocument and beginPageMode.
    private boolean pageModeActive = false;

    PageModeCommandBuilder() {
    }

    @Override
    protected void writeData(ImageData image, int width, boolean diffusion, boolean bothScale) {
        // The diffusion flag is not passed on; page mode graphics take only width and bothScale.
        GraphicsCommand.appendPageMode(this.commands, image, width, bothScale);
        // Set only after the graphics command has been appended.
        this.pageModeActive = true;
    }

    // Raw data is ignored by this builder.
    @Override
    public void append(byte data) {
    }

    /**
     * Byte arrays are discarded as well, so nothing from either append overload reaches the
     * buffer.
     */
    @Override
    public void append(byte[] data) {
    }

    @Override
    public void appendAbsolutePosition(int position) {
        AbsolutePositionCommand.appendPageMode(this.commands, position);
    }

    @Override
    public void appendAlignment(AlignmentPosition position) {
        AlignmentCommand.appendPageMode(this.commands, position);
    }

    @Override
    public void appendBarcode(byte[] data, BarcodeSymbology symbology, BarcodeWidth width, int height, boolean humanReadable) {
        // The plain variant passes position 0, so both barcode variants share one rasterizing
        // path.
        BarcodeCommands.appendRasterBarcode(this.commands, data, symbology, width, height, humanReadable, 0);
    }

    @Override
    public void appendBarcodeWithAbsolutePosition(byte[] data, BarcodeSymbology symbology, BarcodeWidth width, int height, boolean humanReadable, int position) {
        // The position goes into the raster barcode itself, not out as an AbsolutePositionCommand
        // as in the standard builder.
        BarcodeCommands.appendRasterBarcode(this.commands, data, symbology, width, height, humanReadable, position);
    }

    @Override
    public void appendBlackMark(BlackMarkType type) {
        BlackMarkCommand.appendPageMode(this.commands, type);
    }

    @Override
    public void appendCharacterSpace(int space) {
        // Character spacing is emitted as a page mode unit feed, with space as the unit count.
        // CharacterSpaceCommand is not used here.
        UnitFeedCommand.appendPageMode(this.commands, space);
    }

    @Override
    public void appendCjkUnifiedIdeographFont(CjkUnifiedIdeographFont... fonts) {
        CjkFontCommand.appendPageMode(this.commands, fonts);
    }

    @Override
    public void appendCodePage(CodePageType type) {
        CodePageCommand.appendPageMode(this.commands, type);
    }

    @Override
    public void appendCutPaper(CutPaperAction action) {
        CutPaperCommand.appendPageMode(this.commands, action);
    }

    @Override
    public void appendEmphasis(boolean enabled) {
        EmphasisCommand.appendPageMode(this.commands, enabled);
    }

    @Override
    public void appendFontStyle(FontStyleType type) {
        FontStyleCommand.appendPageMode(this.commands, type);
    }

    @Override
    public void appendHoldPrint(HoldPrintType type) {
        HoldPrintCommand.appendPageMode(this.commands, type);
    }

    @Override
    public void appendHorizontalTabPosition(int[] positions) {
        HorizontalTabPositionCommand.appendPageMode(this.commands, positions);
    }

    @Override
    public void appendInitialization(InitializationType type) {
        InitializationCommand.appendPageMode(this.commands, type);
        // Cleared after the initialization command, so the flag only reflects graphics written
        // since the last reset.
        this.pageModeActive = false;
    }

    @Override
    public void appendInternational(InternationalType type) {
        InternationalCommand.appendPageMode(this.commands, type);
    }

    @Override
    public void appendInvert(boolean enabled) {
        InvertCommand.appendPageMode(this.commands, enabled);
    }

    @Override
    public void appendLabel(LabelType type) {
        LabelCommand.appendPageMode(this.commands, type);
    }

    @Override
    public void appendLineFeed() {
        LineFeedCommand.appendPageMode(this.commands);
    }

    @Override
    public void appendLineFeed(int lines) {
        LineFeedCommand.appendPageMode(this.commands, lines);
    }

    @Override
    public void appendLineSpace(int space) {
        LineSpaceCommand.appendPageMode(this.commands, space);
    }

    @Override
    public void appendLogo(LogoSize size, int logoNumber) {
        LogoCommand.appendPageMode(this.commands, size, logoNumber);
    }

    @Override
    public void appendMultiple(int widthMultiple, int heightMultiple) {
        MultipleCommand.appendPageMode(this.commands, widthMultiple, heightMultiple);
    }

    @Override
    public void appendPageModeRotation(BitmapConverterRotation rotation) {
        PageModeRotationCommand.appendPageMode(this.commands, rotation);
    }

    @Override
    public void appendPageModeVerticalAbsolutePosition(int position) {
        PageModeVerticalPositionCommand.appendPageMode(this.commands, position);
    }

    @Override
    public void appendPaperPresentStatus(PaperPresentStatusType type) {
        PaperPresentStatusCommand.appendPageMode(this.commands, type);
    }

    @Override
    public void appendPdf417(byte[] data, int lines, int columns, Pdf417Level level, int moduleSize, int aspectRatio) {
        // Position 0 here; the positioned variant passes its own value through the same call.
        Pdf417Command.appendPageMode(this.commands, data, lines, columns, level, moduleSize, aspectRatio, 0);
    }

    @Override
    public void appendPdf417WithAbsolutePosition(byte[] data, int lines, int columns, Pdf417Level level, int moduleSize, int aspectRatio, int position) {
        Pdf417Command.appendPageMode(this.commands, data, lines, columns, level, moduleSize, aspectRatio, position);
    }

    @Override
    public void appendPeripheral(PeripheralChannel channel, int time) {
        // The same mode-independent encoder as in the standard builder.
        PeripheralCommand.append(this.commands, channel, time);
    }

    @Override
    public void appendPrintableArea(PrintableAreaType type) {
        PrintableAreaCommand.append(this.commands, type);
    }

    @Override
    public void appendQrCode(byte[] data, QrCodeModel model, QrCodeLevel level, int cellSize) {
        // Position 0 here; the positioned variant passes its own value through the same call.
        QrCodeCommand.appendPageMode(this.commands, data, model, level, cellSize, 0);
    }

    @Override
    public void appendQrCodeWithAbsolutePosition(byte[] data, QrCodeModel model, QrCodeLevel level, int cellSize, int position) {
        QrCodeCommand.appendPageMode(this.commands, data, model, level, cellSize, position);
    }

    @Override
    public void appendSound(SoundChannel channel, int count, int onTime, int offTime) {
        SoundCommand.append(this.commands, channel, count, onTime, offTime);
    }

    @Override
    public void appendTopMargin(int margin) {
        TopMarginCommand.appendPageMode(this.commands, margin);
    }

    @Override
    public void appendUnderLine(boolean enabled) {
        UnderLineCommand.appendPageMode(this.commands, enabled);
    }

    @Override
    public void appendUnitFeed(int units) {
        UnitFeedCommand.appendPageMode(this.commands, units);
    }

    @Override
    public void beginDocument() {
        BeginDocumentCommand.appendPageMode(this.commands);
        // A new document starts with the flag cleared.
        this.pageModeActive = false;
    }

    @Override
    public void beginPageMode(Rect area, BitmapConverterRotation rotation) {
        BeginPageModeCommand.appendPageMode(this.commands, area, rotation);
        // Starting a new page area clears the flag as well.
        this.pageModeActive = false;
    }

    @Override
    public void endDocument() {
        // Neither endDocument nor endPageMode touches the flag, so it keeps its value until the
        // next reset.
        EndDocumentCommand.appendPageMode(this.commands);
    }

    @Override
    public void endPageMode() {
        EndPageModeCommand.appendPageMode(this.commands);
    }
}
