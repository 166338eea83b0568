package com.squareup.barcodescanners;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.hardware.barcodescanners.BarcodeScannerEvent;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import io.reactivex.Observable;
import io.reactivex.annotations.CheckReturnValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import shadow.timber.log.Timber;

/** Tracks connected barcode scanners and dispatches barcode scanned events to interested parties. */
public class BarcodeScannerTracker {

  /**
   * Starts with an empty list so a new subscriber gets a value at once. Later it only receives
   * copies of barcodeScanners, never the live list.
   */
  private final BehaviorRelay<List<BarcodeScanner>> barcodeScannersRelay =
      BehaviorRelay.createDefault(Collections.<BarcodeScanner>emptyList());

  /**
   * Quiet period that ends a barcode. Each character restarts the timer, so characters at 0, 30
   * and 60 ms deliver one barcode at 160 ms.
   */
  private static final int BARCODE_SCANNED_LAST_CHARACTER_DELAY_MS = 100;

  private final MainThread mainThread;
  @Main private final ThreadEnforcer mainThreadEnforcer;
  private final Analytics analytics;
  private final List<BarcodeScannedListener> barcodeScannedListeners;
  private final List<BarcodeScannerTracker.ConnectionListener> connectionListeners;
  /**
   * Written from the reader thread and read or removed from the main thread, so it needs a
   * concurrent map. It holds at most one pending runnable per scanner.
   */
  private final Map<BarcodeScanner, BarcodeScannedRunnable> barcodeScannedRunnables;
  /**
   * Main thread only. Connect and disconnect post their changes instead of editing this list
   * directly.
   */
  private final List<BarcodeScanner> barcodeScanners;

  @Inject
  public BarcodeScannerTracker(MainThread mainThread,
      @Main ThreadEnforcer mainThreadEnforcer,
      Analytics analytics) {
    this.mainThread = mainThread;
    this.mainThreadEnforcer = mainThreadEnforcer;
    this.analytics = analytics;
    this.barcodeScannedListeners = new ArrayList<>();
    this.connectionListeners = new ArrayList<>();
    this.barcodeScannedRunnables = new ConcurrentHashMap<>();
    this.barcodeScanners = new ArrayList<>();
  }

  /**
   * An Observable of List of BarcodeScanner.  Subscribe to be notified when devices connect
   * and disconnect.
   * <p>
   * Observable will emit on the main thread.
   */
  @CheckReturnValue
  public Observable<List<BarcodeScanner>> barcodeScanners() {
    return barcodeScannersRelay;
  }

  /**
   * Adds a listener for barcode scanned event.
   * Do not call this off the main thread!
   */
  public void addBarcodeScannedListener(BarcodeScannedListener listener) {
    mainThreadEnforcer.confine();
    barcodeScannedListeners.add(listener);
  }

  /**
   * Removes a listener for barcode scanned event.
   * Do not call this off the main thread!
   */
  public void removeBarcodeScannedListener(BarcodeScannedListener listener) {
    mainThreadEnforcer.confine();
    barcodeScannedListeners.remove(listener);
  }

  /**
   * Listeners called when a barcode scanner's connection status changes. Do not call this off main
   * thread.
   */
  public void addConnectionListener(ConnectionListener connectionListener) {
    mainThreadEnforcer.confine();
    connectionListeners.add(connectionListener);
  }

  public void removeConnectionListener(ConnectionListener connectionListener) {
    mainThreadEnforcer.confine();
    connectionListeners.remove(connectionListener);
  }

  /**
   * Lists connected barcode scanners whose lifecycle we managed.
   * Do not call this off the main thread!
   */
  public List<BarcodeScanner> getAvailableBarcodeScanners() {
    mainThreadEnforcer.confine();
    // Returns the live internal list, not a copy. Callers must stay on the main thread and must
    // not change it.
    return barcodeScanners;
  }

  /** Returns the number of connected barcode scanners whose lifecycle we manage. */
  public int getAvailableBarcodeScannerCount() {
    mainThreadEnforcer.confine();
    return barcodeScanners.size();
  }

  /**
   * Called when a character is received, so that this can track when to finalize a barcode
   * scanned event.  This is a barcode reader thread.
   */
  void characterScannedForBarcodeScanner(
      BarcodeScanner barcodeScanner,
      final char scannedCharacter) {
    final String accumulatedBarcode;
    BarcodeScannedRunnable barcodeScannedRunnable =
        barcodeScannedRunnables.get(barcodeScanner);
    // A pending runnable means part of a barcode is still waiting. It is cancelled and its text
    // extended, so only one delivery happens per barcode.
    if (barcodeScannedRunnable != null) {
      // there's already a barcode in the process of being read -
      // cancel it and add this character to it
      mainThread.cancel(barcodeScannedRunnable);
      String prevBarcode = barcodeScannedRunnable.barcode;
      accumulatedBarcode = prevBarcode + scannedCharacter;
    } else {
      // this is the first character of a new barcode
      accumulatedBarcode = Character.toString(scannedCharacter);
    }

    BarcodeScannedRunnable barcodeScannedRunnableNew
        = new BarcodeScannedRunnable(barcodeScanner, accumulatedBarcode);
    // Replaces the cancelled entry, so a later character builds on the new text. If that entry
    // already finished, this character starts a new barcode.
    if (barcodeScannedRunnable != null
        && !barcodeScannedRunnables.replace(barcodeScanner, barcodeScannedRunnable,
            barcodeScannedRunnableNew)) {
      barcodeScannedRunnableNew =
          new BarcodeScannedRunnable(barcodeScanner, Character.toString(scannedCharacter));
    }
    barcodeScannedRunnables.put(barcodeScanner, barcodeScannedRunnableNew);
    // Restarts the quiet period on every character.
    mainThread.executeDelayed(
        barcodeScannedRunnableNew, BARCODE_SCANNED_LAST_CHARACTER_DELAY_MS);
  }

  public void barcodeScannerConnected(final BarcodeScanner barcodeScanner) {
    Timber.tag("BarcodeScannerTracker").d("Barcode scanner connected: %s", barcodeScanner.toString());
    analytics.logEvent(BarcodeScannerEvent.forBarcodeScannerConnected(barcodeScanner));
    // The list is changed on the main thread. A duplicate connect throws there, not on the
    // caller's thread.
    mainThread.post(() -> {
          if (barcodeScanners.contains(barcodeScanner)) {
            throw new IllegalStateException("Unable to connect same barcode scanner twice.");
          }
          barcodeScanners.add(barcodeScanner);
          // Emits a copy, so later changes to the list do not alter values already emitted.
          barcodeScannersRelay.accept(new ArrayList<>(barcodeScanners));

          for (ConnectionListener connectionListener : connectionListeners) {
            connectionListener.barcodeScannerConnected(barcodeScanner);
          }
        }
    );
  }

  public void barcodeScannerDisconnected(final BarcodeScanner barcodeScanner) {
    Timber.tag("BarcodeScannerTracker").d("Barcode scanner disconnected: %s",
        barcodeScanner.toString());
    analytics.logEvent(BarcodeScannerEvent.forBarcodeScannerDisconnected(barcodeScanner));

    // Drops any partial barcode so it is never delivered after the scanner is gone.
    BarcodeScannedRunnable barcodeScannedRunnable =
        barcodeScannedRunnables.remove(barcodeScanner);
    if (barcodeScannedRunnable != null) {
      mainThread.cancel(barcodeScannedRunnable);
    }

    mainThread.post(() -> {
      // remove returns false when the scanner was never connected or was already removed. That
      // case is treated as a broken lifecycle.
      if (!barcodeScanners.remove(barcodeScanner)) {
        throw new IllegalStateException("Unable to disconnect nonexistent barcode scanner.");
      }
      barcodeScannersRelay.accept(new ArrayList<>(barcodeScanners));

      for (ConnectionListener connectionListener : connectionListeners) {
        connectionListener.barcodeScannerDisconnected(barcodeScanner);
      }
    });
  }

  /**
   * Called when device is done reading in a full barcode.
   */
  public void barcodeScanned(final String barcode, BarcodeScanner barcodeScanner) {
    Timber.tag("BarcodeScannerTracker").d("Barcode scanned: %s", barcode);
    analytics.logEvent(BarcodeScannerEvent.forSuccessfulBarcodeScan(barcode, barcodeScanner));
    // Analytics is logged on the calling thread, while listeners always run later on the main
    // thread.
    mainThread.post(() -> {
      // Copy in case one of the listeners decides to remove from listener list.
      ArrayList<BarcodeScannedListener> resultsCopy = new ArrayList<>(barcodeScannedListeners);
      for (BarcodeScannedListener listener : resultsCopy) {
        listener.barcodeScanned(barcode);
      }
    });
  }

  public interface ConnectionListener {
    void barcodeScannerConnected(BarcodeScanner barcodeScanner);
    void barcodeScannerDisconnected(BarcodeScanner barcodeScanner);
  }

  public interface BarcodeScannedListener {
    void barcodeScanned(final String barcode);
  }

  /**
   * Holds the text accumulated so far. A new instance is made per character instead of changing
   * this one.
   */
  private class BarcodeScannedRunnable implements Runnable {
    final BarcodeScanner barcodeScanner;
    final String barcode;

    BarcodeScannedRunnable(BarcodeScanner barcodeScanner, String barcode) {
      this.barcodeScanner = barcodeScanner;
      this.barcode = barcode;
    }

    @Override
    public void run() {
      // Clearing the entry makes the next character start a new barcode. If the entry was already
      // replaced, a later runnable carries this text and delivers it instead.
      if (!barcodeScannedRunnables.remove(barcodeScanner, this)) {
        return;
      }
      // Runs only when no further character arrived within the delay, so the barcode is complete.
      // Listeners are posted, so they may not have run yet.
      BarcodeScannerTracker.this.barcodeScanned(barcode, barcodeScanner);
    }
  }
}
