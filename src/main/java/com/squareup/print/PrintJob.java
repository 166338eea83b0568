package com.squareup.print;

import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

import java.util.Locale;
import java.util.UUID;

/**
 * A set of instructions for a {@link PrintTarget} to use to produce a physical printed
 * representation.
 *
 * <p>The job keeps track of the print attempts made for it and the result of the latest one.</p>
 */
public final class PrintJob {
  /**
   * The attempt count starts at zero, so the first incrementPrintAttempts call returns 1.
   */
  private static final int INITIAL_PRINT_ATTEMPTS_COUNT = 0;

  /** A unique job reference. */
  private final String jobUuid;

  /** Human-readable job title. */
  private final String title;

  /** The ID for the target of this print job. */
  private final String printTargetId;

  /** A human-readable name of the destination. */
  final String printTargetName;

  /** The renderable body of the print job. */
  private final PrintablePayload printablePayload;

  /** A human-readable string to identify the calling code. */
  final String sourceIdentifier;

  /** {@code true} if this is a known test print. */
  public final boolean forTestPrint;

  private int printAttemptsCount = INITIAL_PRINT_ATTEMPTS_COUNT;

  /**
   * Starts at the shared NOT_YET_ATTEMPTED sentinel, so isReprint stays false until
   * setPrintAttempt records a real attempt.
   */
  private PrintAttempt latestPrintAttempt = PrintAttempt.NOT_YET_ATTEMPTED;

  private PrintTimingData printTimingData = new PrintTimingData();

  // Stashes HardwareInfo (if present) between attempts so that it's always available.
  private HardwarePrinter.HardwareInfo hardwareInfo = null;

  public PrintJob(PrintTarget target,
      PrintablePayload printablePayload,
      String title,
      boolean forTestPrint,
      String sourceIdentifier) {
    // Target, payload and title are required. sourceIdentifier may be null.
    Preconditions.nonNull(target, "target");
    Preconditions.nonNull(printablePayload, "printablePayload");
    Preconditions.nonNull(title, "title");

    // The target's id and name are read once here, so the job keeps them even if the target is
    // later renamed.
    this.printTargetId = target.getId();
    this.printTargetName = target.getName();
    this.printablePayload = printablePayload;
    this.title = title;
    this.forTestPrint = forTestPrint;
    this.sourceIdentifier = sourceIdentifier;

    // A fresh random UUID for every instance. Two jobs built from identical arguments are still
    // unequal under equals.
    jobUuid = UUID.randomUUID().toString();
  }

  public String getJobId() {
    return jobUuid;
  }

  public String getTitle() {
    return title;
  }

  public int getPrintAttemptsCount() {
    return printAttemptsCount;
  }

  public PrintAttempt getLatestPrintAttempt() {
    return latestPrintAttempt;
  }

  public String getTargetId() {
    return printTargetId;
  }

  public String getSourceIdentifier() {
    return sourceIdentifier;
  }

  PrintablePayload getPayload() {
    return printablePayload;
  }

  /** Stashes the hardware info of the printer found for this job. */
  void setHardwareInfo(HardwarePrinter.HardwareInfo hardwareInfo) {
    this.hardwareInfo = hardwareInfo;
  }

  /** @see #setHardwareInfo(com.squareup.print.HardwarePrinter.HardwareInfo) */
  HardwarePrinter.HardwareInfo hardwareInfo() {
    return hardwareInfo;
  }

  public void setPrintAttempt(PrintAttempt attempt) {
    // Null is rejected, so latestPrintAttempt is never null and isReprint can always read its
    // result.
    latestPrintAttempt = Preconditions.nonNull(attempt, "latestPrintAttempt");
  }

  public PrintTimingData getPrintTimingData() {
    return printTimingData;
  }

  /**
   * Replaces the object rather than clearing it. A PrintTimingData already returned by
   * getPrintTimingData or held by a PrintAttempt keeps its values.
   */
  public void resetPrintTimingData() {
    printTimingData = new PrintTimingData();
  }

  /** Allows a step in the pipeline to indicate that an attempt to print was made. */
  int incrementPrintAttempts() {
    // Pre-increment returns the new count: after two calls it returns 2.
    return ++printAttemptsCount;
  }

  /**
   * True once any attempt has been recorded, including SUCCESS. It is based on the latest result,
   * not on printAttemptsCount.
   */
  boolean isReprint() {
    return latestPrintAttempt.result != PrintAttempt.Result.NOT_YET_ATTEMPTED;
  }

  String generateStatusDebugText() {
    // Locale.US keeps the %d digits the same regardless of the device locale.
    return String.format(Locale.US,
        "PrintJob %s “%s” %s for target %s. | Attempt count: %d | Latest result: %s",
        printablePayload.getClass().getSimpleName(), title, jobUuid, printTargetId,
        printAttemptsCount, latestPrintAttempt.result);
  }

  @Override public String toString() {
    return "PrintJob{"
        + "title='"
        + title
        + '\''
        + ", jobUuid='"
        + jobUuid
        + '\''
        + ", printTargetId='"
        + printTargetId
        + '\''
        + '}';
  }

  /**
   * Identity is the job UUID alone. Title, target and attempt state do not affect equals or
   * hashCode.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PrintJob printJob = (PrintJob) o;

    return Objects.equal(jobUuid, printJob.jobUuid);
  }

  @Override public int hashCode() {
    return jobUuid.hashCode();
  }

  public static class PrintAttempt {

    /**
     * Shared sentinel with no hardware info and its own empty timing data. It is used as the
     * initial latest attempt of every job.
     */
    private static final PrintAttempt NOT_YET_ATTEMPTED =
        new PrintAttempt(Result.NOT_YET_ATTEMPTED, null, new PrintTimingData());

    public final Result result;
    public final int portAcquisitionAttempts;
    public final long portAcquisitionAccumulatedDurationMs;
    public final HardwarePrinter.HardwareInfo hardwareInfo;
    public final String vendorSpecificResult;
    public final String errorMessage;
    public final PrintTimingData printTimingData;

    public PrintAttempt(Result result,
        HardwarePrinter.HardwareInfo hardwareInfo,
        PrintTimingData printTimingData) {
      this.result = result;
      // A value of -1 marks port-acquisition figures as not recorded. Only the package-private
      // constructor sets real values.
      this.portAcquisitionAttempts = -1;
      this.portAcquisitionAccumulatedDurationMs = -1;
      this.errorMessage = null;
      this.hardwareInfo = hardwareInfo;
      this.vendorSpecificResult = null;
      this.printTimingData = printTimingData;
    }

    public PrintAttempt(Result result,
        HardwarePrinter.HardwareInfo hardwareInfo,
        String vendorSpecificResult,
        PrintTimingData printTimingData) {
      this.result = result;
      this.portAcquisitionAttempts = -1;
      this.portAcquisitionAccumulatedDurationMs = -1;
      this.errorMessage = null;
      this.hardwareInfo = hardwareInfo;
      this.vendorSpecificResult = vendorSpecificResult;
      this.printTimingData = printTimingData;
    }

    PrintAttempt(Result result,
        HardwarePrinter.HardwareInfo hardwareInfo,
        int portAcquisitionAttempts,
        long portAcquisitionAccumulatedDurationMs,
        String errorMessage,
        String vendorSpecificResult,
        PrintTimingData printTimingData) {
      this.result = result;
      this.hardwareInfo = hardwareInfo;
      this.portAcquisitionAttempts = portAcquisitionAttempts;
      this.portAcquisitionAccumulatedDurationMs = portAcquisitionAccumulatedDurationMs;
      this.errorMessage = errorMessage;
      this.vendorSpecificResult = vendorSpecificResult;
      this.printTimingData = printTimingData;
    }

    public enum Result {
      /** Indicates that the {@link PrintJob} has not yet been attempted. */
      NOT_YET_ATTEMPTED,

      /** The document was successfully sent and printed. */
      SUCCESS,

      /** Indicates that {@link PrintSpooler} could not find a {@link PrintTarget} */
      TARGET_UNRESOLVABLE,
      /** Indicates that the {@link PrintTarget} exists, but does not refer to any printer */
      TARGET_HAS_NO_PRINTER,
      /** Indicates that the hardware printer for this job is no longer available. */
      HARDWARE_PRINTER_NOT_AVAILABLE,
      /** Any communication problem encountered while printing. */
      UNRELIABLE_FAILURE,
      PRINTER_BUSY_FAILURE,

      // Specific printer failures.
      PRINTER_COVER_OPEN,
      PRINTER_PAPER_EMPTY,
      PRINTER_CUTTER_ERROR,
      PRINTER_MECH_ERROR,
      PRINTER_PAPER_JAM_ERROR,
      PRINTER_RECEIVE_BUFFER_OVERFLOW_ERROR,
      PRINTER_OFFLINE_ERROR,
      PRINTER_UNRECOVERABLE_ERROR,
    }
  }
}
