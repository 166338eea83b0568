package com.squareup.print;

import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Preconditions;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import shadow.timber.log.Timber;

/**
 * Manages claims on {@link HardwarePrinter HardwarePrinters}. This prevents two sections of code
 * from sending a job to the same printer at the same time.
 */
public class RegisterHardwarePrinterExecutor implements HardwarePrinterExecutor {

  /**
   * All public methods are confined to the main thread by threadEnforcer, which is why the plain
   * HashSet needs no synchronization.
   */
  private final ExecutorService threadPoolExecutor;
  private final MainThread mainThread;
  private final ThreadEnforcer threadEnforcer;

  /**
   * Set of hardware printer's ids that are currently in use and shouldn't be claimed.
   */
  final Set<String> currentlyInUseHardwarePrinterIds = new HashSet<>();

  RegisterHardwarePrinterExecutor(ExecutorService threadPoolExecutor,
      MainThread mainThread, @Main ThreadEnforcer threadEnforcer) {
    this.threadPoolExecutor = threadPoolExecutor;
    this.mainThread = mainThread;
    this.threadEnforcer = threadEnforcer;
  }

  @Override
  public void claimHardwarePrinterAndExecute(
      HardwarePrinter hardwarePrinter,
      Runnable work,
      Runnable afterWorkForMainThread) {

    threadEnforcer.confine();

    Preconditions.nonNull(hardwarePrinter, "hardwarePrinter");
    Preconditions.nonNull(work, "work");
    Preconditions.nonNull(afterWorkForMainThread, "afterWorkForMainThread");

    String hardwarePrinterId = hardwarePrinter.getId();

    // Claiming an already claimed printer throws. Callers must check isHardwarePrinterClaimed
    // first.
    if (currentlyInUseHardwarePrinterIds.contains(hardwarePrinterId)) {
      throw new IllegalStateException("[Print_HardwarePrinterExecutor] Cannot "
          + "claim hardware printer " + hardwarePrinterId + ", hardware printer currently claimed!");
    }

    // Add to the set of in use hardware printers.
    currentlyInUseHardwarePrinterIds.add(hardwarePrinterId);

    Timber.tag("RegisterHardwarePrinterExecutor")
        .d("[Print_HardwarePrinterExecutor_claimAndExecute] HardwarePrinter %s is now claimed.",
            hardwarePrinterId);

    // The claim is not released when the work finishes. The caller must call
    // releaseHardwarePrinter, usually from afterWorkForMainThread, or the printer stays claimed.
    // If work throws, afterWorkForMainThread is not posted.
    threadPoolExecutor.execute(() -> {

      // Perform the work in a background thread
      work.run();

      // Execute the provided callback on the main thread.
      // Let the caller manage claim/releasing the hardware printer.
      mainThread.post(afterWorkForMainThread);
    });
  }

  @Override
  public void releaseHardwarePrinter(HardwarePrinter hardwarePrinter) {
    threadEnforcer.confine();

    Preconditions.nonNull(hardwarePrinter, "hardwarePrinter");

    String hardwarePrinterId = hardwarePrinter.getId();

    // Remove from the set of in use hardware printers.
    currentlyInUseHardwarePrinterIds.remove(hardwarePrinterId);

    Timber.tag("RegisterHardwarePrinterExecutor")
        .d("[Print_HardwarePrinterExecutor_release] HardwarePrinter %s is now released.",
            hardwarePrinterId);
  }

  @Override
  public boolean isHardwarePrinterClaimed(HardwarePrinter hardwarePrinter) {
    threadEnforcer.confine();

    Preconditions.nonNull(hardwarePrinter, "hardwarePrinter");

    return currentlyInUseHardwarePrinterIds.contains(
        hardwarePrinter.getId());
  }
}
