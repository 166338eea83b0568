/*
 * Declares Dagger bindings for the printing stack: the spooler, the hardware printer tracker, the
 * printer scouts, a socket provider, a printer coroutine scope and a persisted set of printer
 * station UUIDs. The nested MainActivity module contributes tracker listeners into a set, plus a
 * Scoped object that adds every listener in that set to the tracker when the activity scope is
 * entered and removes them when it exits. The Scouts module merges the two Star Micronics scouts
 * with the Epson scouts into one PrinterScoutsProvider. Every injected status listener is attached
 * to each new PrintSpooler before it is returned.
 */
package com.squareup.print;

import android.app.Application;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.analytics.Analytics;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.ForScope;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.settings.Preferences;
import com.squareup.settings.StringSetPreferenceAdapter;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.thread.Rpc;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.Executors;
import com.squareup.thread.executor.MainThread;
import com.squareup.usb.UsbPortMapper;
import com.squareup.util.Clock;
import com.squareup.util.SquareCollections;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

@dagger.Module
public abstract class PrintModule {

  /**
   * Shared-preferences key under which provideStationUuids reads and writes the station UUID set.
   * It is package-private, so it is visible to other classes in this package.
   */
  static final String PRINTER_STATION_UUIDS = "printer-station-uuids";

  /**
   * Registers the set of HardwarePrinterTracker.Listener implementations with the tracker for the
   * lifetime of the activity scope.
   */
  @dagger.Module
  public abstract static class MainActivity {

    /**
     * Contributed to the activity-scoped set of Scoped objects, so the listeners are attached to
     * the tracker only while that scope is alive.
     */
    @Provides @IntoSet @ForScope(ActivityScope.class)
    static Scoped scopeHardwarePrinterTrackerListeners(
        final HardwarePrinterTracker hardwarePrinterTracker,
        final Set<HardwarePrinterTracker.Listener> hardwarePrinterTrackerListeners) {
      return new Scoped() {
        @Override public void onEnterScope(MortarScope scope) {
          for (HardwarePrinterTracker.Listener listener : hardwarePrinterTrackerListeners) {
            hardwarePrinterTracker.addListener(listener);
          }
        }

        @Override public void onExitScope() {
          // Removes the same listener instances that were added on entry, so the tracker holds
          // none of them after the activity scope ends.
          for (HardwarePrinterTracker.Listener listener : hardwarePrinterTrackerListeners) {
            hardwarePrinterTracker.removeListener(listener);
          }
        }
      };
    }

    @Binds @IntoSet
    abstract HardwarePrinterTracker.Listener provideHardwarePrinterHudToasterListener(
        HardwarePrinterHudToaster hardwarePrinterHudToaster);

    @Binds @IntoSet abstract HardwarePrinterTracker.Listener provideHardwarePrinterRenameHandlerListener(
        HardwarePrinterRenameHandler hardwarePrinterRenameHandler);
  }

  @dagger.Module
  public abstract static class Scouts {

    @Provides
    static PrinterScoutsProvider providePrinterScoutsProvider(
        StarMicronicsTcpScout starMicronicsTcpScout,
        StarMicronicsUsbScout starMicronicsUsbScout,
        EpsonPrinterScouts epsonPrinterScouts) {
      // Starts from a set holding the two Star Micronics scouts, then adds every scout the Epson
      // scouts object returns. Because this is a Set, a scout that is already present is not added
      // a second time.
      Set<PrinterScout> scouts =
          SquareCollections.asSet(new PrinterScout[] {starMicronicsTcpScout, starMicronicsUsbScout});
      scouts.addAll(epsonPrinterScouts.getScouts());
      // The lambda captures the single set built in this call, so every request made to this
      // provider returns that same set.
      return () -> scouts;
    }
  }

  @Provides static PrintSpooler providePrintSpooler(
      PayloadRenderer payloadRenderer,
      PrintTargetRouter targetRouter,
      HardwarePrinterTracker hardwarePrinterTracker,
      HardwarePrinterExecutor hardwarePrinterExecutor,
      PrintQueueExecutor printQueueExecutor,
      Set<PrintSpooler.PrintJobStatusListener> listeners, Analytics analytics,
      BlockedPrinterLogRunner blockedPrinterLogRunner,
      MainThread mainThread, Clock clock, @Main ThreadEnforcer mainThreadEnforcer) {
    PrintSpooler printSpooler =
        new PrintSpooler(payloadRenderer, targetRouter, hardwarePrinterTracker, printQueueExecutor,
            hardwarePrinterExecutor, analytics, blockedPrinterLogRunner, mainThread,
            clock, mainThreadEnforcer);
    // Every injected status listener is registered before the spooler is handed out, so listeners
    // are in place before any caller can use it.
    for (PrintSpooler.PrintJobStatusListener listener : listeners) {
      printSpooler.addPrintJobStatusListener(listener);
    }
    return printSpooler;
  }

  @Provides static HardwarePrinterTracker provideHardwarePrinterTracker(Gson gson,
      RxSharedPreferences rxSharedPreferences, Analytics analytics) {
    // Persists a map from string to HardwareInfo as JSON under the hardware-info-cache key, and
    // yields an empty map when nothing is stored. The anonymous TypeToken subclass preserves the
    // generic map type, which Gson needs to deserialize it.
    Preference<Map<String, HardwarePrinter.HardwareInfo>> deviceCache =
        Preferences.getGsonGeneric(rxSharedPreferences, "hardware-info-cache", gson,
            Collections.<String, HardwarePrinter.HardwareInfo>emptyMap(),
            new TypeToken<Map<String, HardwarePrinter.HardwareInfo>>() {
            });
    return new HardwarePrinterTracker(deviceCache, analytics);
  }

  /**
   * Binds the HardwarePrinters interface to the tracker, so any request for HardwarePrinters
   * receives the tracker object.
   */
  @Binds abstract HardwarePrinters provideHardwarePrinters(HardwarePrinterTracker printerTracker);

  @Provides static StarMicronicsUsbScout provideStarMicronicsUsbScout(Application application,
      MainThread mainThread, UsbManager usbManager, Features features,
      UsbPortMapper usbPortMapper, StarMicronicsPrinter.Factory printerFactory) {
    // Each scout gets its own named, stoppable executor created in its provider method, so the USB
    // and TCP scouts do not share an executor.
    return new StarMicronicsUsbScout(application,
        Executors.stoppableNamedThreadExecutor("Sq-STAR MICRONICS USB SCOUT", 10, true), mainThread,
        usbManager, features, usbPortMapper, printerFactory);
  }

  @Provides static StarMicronicsTcpScout provideStarMicronicsTcpScout(Application application,
      SocketProvider socketProvider, MainThread mainThread,
      @Main ThreadEnforcer mainThreadEnforcer,
      Clock clock,
      Features features, Analytics analytics,
      StarMicronicsPrinter.Factory printerFactory) {
    return new StarMicronicsTcpScout(application,
        Executors.stoppableNamedThreadExecutor("Sq-STAR MICRONICS TCP SCOUT", 10, true),
        socketProvider, mainThread, mainThreadEnforcer, clock, features, analytics, printerFactory);
  }

  @Provides @PrinterThread static CoroutineScope providePrinterCoroutineScope(
    @Rpc CoroutineDispatcher rpcThread) {
    return CoroutineScopeKt.CoroutineScope(rpcThread);
  }

  @Provides static SocketProvider provideSocketProvider() {
    return new SocketProvider.RealSocketProvider();
  }

  /**
   * Reads the station UUIDs stored under PRINTER_STATION_UUIDS, converted by the string-set
   * adapter. When nothing is stored it yields an empty set.
   */
  @Provides static Preference<Set<String>> provideStationUuids(
      RxSharedPreferences preferences, StringSetPreferenceAdapter adapter) {
    return preferences.getObject(PRINTER_STATION_UUIDS, Collections.<String>emptySet(), adapter);
  }
}
