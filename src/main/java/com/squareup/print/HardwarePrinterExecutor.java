package com.squareup.print;

/**
 * Runs work on a printer while holding a claim on it, so that two jobs never talk to the same
 * printer at once. Called from the main thread.
 */
public interface HardwarePrinterExecutor {
  /**
   * Claims {@code hardwarePrinter}, runs {@code work} in the background, then
   * {@code afterWorkForMainThread} on the main thread. The claim lasts until
   * {@link #releaseHardwarePrinter}.
   */
  void claimHardwarePrinterAndExecute(HardwarePrinter hardwarePrinter, Runnable work,
      Runnable afterWorkForMainThread);

  void releaseHardwarePrinter(HardwarePrinter hardwarePrinter);

  boolean isHardwarePrinterClaimed(HardwarePrinter hardwarePrinter);
}
