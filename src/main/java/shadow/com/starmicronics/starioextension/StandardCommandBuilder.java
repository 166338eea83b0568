package shadow.com.starmicronics.starioextension;

import android.graphics.Rect;

/**
 * Builds commands for standard line mode by handing each request to the matching command helper,
 * which appends its bytes to the shared commands buffer in call order.
 */
class StandardCommandBuilder extends CommandBuilderBase {
    StandardCommandBuilder() {
    }

    @Override
    protected void writeData(ImageData image, int width, boolean diffusion, boolean bothScale) {
        // Unlike the page mode builder, this one passes the diffusion flag through to the graphics
        // encoder.
        GraphicsCommand.appendStandard(this.commands, image, width, diffusion, bothScale);
    }

    @Override
    public void append(byte data) {
        // Raw bytes reach the buffer here, while the page mode builder discards them.
        RawDataCommand.append(this.commands, data);
    }

    @Override
    public void append(byte[] data) {
        RawDataCommand.append(this.commands, data);
    }

    @Override
    public void appendAbsolutePosition(int position) {
        AbsolutePositionCommand.appendStandard(this.commands, position);
    }

    @Override
    public void appendAlignment(AlignmentPosition position) {
        AlignmentCommand.appendStandard(this.commands, position);
    }

    @Override
    public void appendBarcode(byte[] data, BarcodeSymbology symbology, BarcodeWidth width, int height, boolean humanReadable) {
        // Barcodes go through appendNoOp with all arguments. The page mode builder rasterizes them
        // instead.
        BarcodeCommands.appendNoOp(this.commands, data, symbology, width, height, humanReadable);
    }

    @Override
    public void appendBarcodeWithAbsolutePosition(byte[] data, BarcodeSymbology symbology, BarcodeWidth width, int height, boolean humanReadable, int position) {
        // The position goes out as its own command ahead of the barcode. Swapping these two calls
        // would put the position after the barcode in the buffer.
        this.appendAbsolutePosition(position);
        this.appendBarcode(data, symbology, width, height, humanReadable);
    }

    @Override
    public void appendBlackMark(BlackMarkType type) {
        BlackMarkCommand.appendStandard(this.commands, type);
    }

    @Override
    public void appendCharacterSpace(int space) {
        CharacterSpaceCommand.appendStandard(this.commands, space);
    }

    @Override
    public void appendCjkUnifiedIdeographFont(CjkUnifiedIdeographFont... fonts) {
        CjkFontCommand.appendStandard(this.commands, fonts);
    }

    @Override
    public void appendCodePage(CodePageType type) {
        CodePageCommand.appendStandard(this.commands, type);
    }

    @Override
    public void appendCutPaper(CutPaperAction action) {
        CutPaperCommand.appendStandard(this.commands, action);
    }

    @Override
    public void appendEmphasis(boolean enabled) {
        EmphasisCommand.appendStandard(this.commands, enabled);
    }

    @Override
    public void appendFontStyle(FontStyleType type) {
        FontStyleCommand.appendStandard(this.commands, type);
    }

    @Override
    public void appendHoldPrint(HoldPrintType type) {
        HoldPrintCommand.appendStandard(this.commands, type);
    }

    @Override
    public void appendHorizontalTabPosition(int[] positions) {
        HorizontalTabPositionCommand.appendStandard(this.commands, positions);
    }

    @Override
    public void appendInitialization(InitializationType type) {
        InitializationCommand.appendStandard(this.commands, type);
    }

    @Override
    public void appendInternational(InternationalType type) {
        InternationalCommand.appendStandard(this.commands, type);
    }

    @Override
    public void appendInvert(boolean enabled) {
        InvertCommand.appendStandard(this.commands, enabled);
    }

    @Override
    public void appendLabel(LabelType type) {
        LabelCommand.appendStandard(this.commands, type);
    }

    @Override
    public void appendLineFeed() {
        LineFeedCommand.appendStandard(this.commands);
    }

    @Override
    public void appendLineFeed(int lines) {
        LineFeedCommand.appendStandard(this.commands, lines);
    }

    @Override
    public void appendLineSpace(int space) {
        LineSpaceCommand.appendStandard(this.commands, space);
    }

    @Override
    public void appendLogo(LogoSize size, int logoNumber) {
        LogoCommand.appendStandard(this.commands, size, logoNumber);
    }

    @Override
    public void appendMultiple(int widthMultiple, int heightMultiple) {
        MultipleCommand.appendStandard(this.commands, widthMultiple, heightMultiple);
    }

    @Override
    public void appendPageModeRotation(BitmapConverterRotation rotation) {
        PageModeRotationCommand.appendStandard(this.commands, rotation);
    }

    @Override
    public void appendPageModeVerticalAbsolutePosition(int position) {
        PageModeVerticalPositionCommand.appendStandard(this.commands, position);
    }

    @Override
    public void appendPaperPresentStatus(PaperPresentStatusType type) {
        PaperPresentStatusCommand.appendStandard(this.commands, type);
    }

    @Override
    public void appendPdf417(byte[] data, int lines, int columns, Pdf417Level level, int moduleSize, int aspectRatio) {
        Pdf417Command.appendStandard(this.commands, data, lines, columns, level, moduleSize, aspectRatio);
    }

    @Override
    public void appendPdf417WithAbsolutePosition(byte[] data, int lines, int columns, Pdf417Level level, int moduleSize, int aspectRatio, int position) {
        // Same ordering as for barcodes: the position command must come before the PDF417 command.
        this.appendAbsolutePosition(position);
        this.appendPdf417(data, lines, columns, level, moduleSize, aspectRatio);
    }

    @Override
    public void appendPeripheral(PeripheralChannel channel, int time) {
        // Peripheral, printable area and sound commands use the mode-independent encoders, shared
        // with the page mode builder.
        PeripheralCommand.append(this.commands, channel, time);
    }

    @Override
    public void appendPrintableArea(PrintableAreaType type) {
        PrintableAreaCommand.append(this.commands, type);
    }

    @Override
    public void appendQrCode(byte[] data, QrCodeModel model, QrCodeLevel level, int cellSize) {
        QrCodeCommand.appendStandard(this.commands, data, model, level, cellSize);
    }

    @Override
    public void appendQrCodeWithAbsolutePosition(byte[] data, QrCodeModel model, QrCodeLevel level, int cellSize, int position) {
        // The position must be appended before the QR code, not after it.
        this.appendAbsolutePosition(position);
        this.appendQrCode(data, model, level, cellSize);
    }

    @Override
    public void appendSound(SoundChannel channel, int count, int onTime, int offTime) {
        SoundCommand.append(this.commands, channel, count, onTime, offTime);
    }

    @Override
    public void appendTopMargin(int margin) {
        TopMarginCommand.appendStandard(this.commands, margin);
    }

    @Override
    public void appendUnderLine(boolean enabled) {
        UnderLineCommand.appendStandard(this.commands, enabled);
    }

    @Override
    public void appendUnitFeed(int units) {
        UnitFeedCommand.appendStandard(this.commands, units);
    }

    @Override
    public void beginDocument() {
        BeginDocumentCommand.appendStandard(this.commands);
    }

    @Override
    public void beginPageMode(Rect area, BitmapConverterRotation rotation) {
        BeginPageModeCommand.appendStandard(this.commands, area, rotation);
    }

    @Override
    public void endDocument() {
        EndDocumentCommand.appendStandard(this.commands);
    }

    @Override
    public void endPageMode() {
        EndPageModeCommand.appendStandard(this.commands);
    }
}
