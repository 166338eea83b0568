/*
 * Keeps the currently available hardware printers keyed by ID and persists each printer's
 * HardwareInfo through a preference. Registered listeners and an observable relay are told when a
 * printer appears or disappears. setAvailableHardwarePrinters drives updates: it first drops IDs
 * that are missing from the new map. It then adds or replaces each printer whose info is complete
 * and supported, and logs the rest to analytics. The cache is a mutable copy of the preference and
 * is written back when it changes.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.print.HardwarePrinter.HardwareInfo;
import com.squareup.settings.Preferences;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks available hardware printers and caches their hardware info.
 */
public class HardwarePrinterTracker implements HardwarePrinters {
  /**
   * A LinkedHashMap, so iteration and the published lists follow the order in which printers were
   * first added.
   */
  private final Map<String, HardwarePrinter> availablePrinters;
  private final Analytics analytics;
  private final Preference<Map<String, HardwareInfo>> cachedHardwareInfosStorage;
  /**
   * A mutable copy loaded at construction. Changes are saved by passing the whole map to
   * cachedHardwareInfosStorage.set.
   */
  private Map<String, HardwareInfo> cachedHardwareInfos;
  private final List<Listener> listeners;
  /**
   * Starts with an empty list so subscribers get a value right away. It is updated only from the
   * notify methods, so it changes when a printer connects or disconnects, not when an existing
   * entry is replaced.
   */
  private final BehaviorRelay<List<HardwarePrinter>> availableHardwarePrintersUpdated =
      BehaviorRelay.createDefault(new ArrayList<>());

  public interface Listener {
    void printerConnected(HardwarePrinter printer);
    void printerDisconnected(HardwarePrinter printer);
  }

  public HardwarePrinterTracker(Preference<Map<String, HardwareInfo>> cachedHardwareInfosPref,
      Analytics analytics) {
    this.cachedHardwareInfosStorage = cachedHardwareInfosPref;
    this.cachedHardwareInfos = Preferences.toMutableMap(this.cachedHardwareInfosStorage);
    this.analytics = analytics;
    availablePrinters = new LinkedHashMap<>();
    listeners = new ArrayList<>();
  }

  public Collection<HardwarePrinter> getAllAvailableHardwarePrinters() {
    // Returns the live values view, so the result reflects later changes to the map.
    return availablePrinters.values();
  }

  @Override public List<HardwarePrinter> getAllPrinters() {
    // Copy so that later changes to the available printers don't show up in the returned list.
    return new ArrayList<>(getAllAvailableHardwarePrinters());
  }

  public Observable<List<HardwarePrinter>> getAvailableHardwarePrintersUpdated() {
    return availableHardwarePrintersUpdated;
  }

  @Override public Observable<List<HardwarePrinter>> allPrinters() {
    return getAvailableHardwarePrintersUpdated();
  }

  public HardwarePrinter getHardwarePrinter(String hardwarePrinterId) {
    return availablePrinters.get(hardwarePrinterId);
  }

  @Override public HardwareInfo getCachedHardwareInfo(String hardwarePrinterId) {
    return cachedHardwareInfos.get(hardwarePrinterId);
  }

  public void setHardwareInfoForPrinter(String id, HardwareInfo info) {
    // The whole map is saved on each call. Nothing in this class removes cache entries, even after
    // a printer disconnects.
    cachedHardwareInfos.put(id, info);
    cachedHardwareInfosStorage.set(cachedHardwareInfos);
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  public void debugForgetAllPrinters() {
    setAvailableHardwarePrinters(Collections.emptyMap());
  }

  /**
   * Updates all available printers.
   *
   * Unsupported printers will not be kept.
   *
   * @param updatedAvailablePrinters is a <ID, HardwarePrinter> map with the updated printer info.
   */
  public void setAvailableHardwarePrinters(Map<String, HardwarePrinter> updatedAvailablePrinters) {
    boolean cachedHardwareInfosUpdated = false;

    // Remove printers that have gone missing.
    Iterator<String> currentAvailablePrintersIter = availablePrinters.keySet().iterator();
    // Removing through the iterator keeps the loop valid. Listeners are notified after each
    // removal, so the published list already excludes the missing printer.
    while (currentAvailablePrintersIter.hasNext()) {
      String potentiallyMissingHardwarePrinterId = currentAvailablePrintersIter.next();
      if (!updatedAvailablePrinters.containsKey(potentiallyMissingHardwarePrinterId)) {
        HardwarePrinter missingPrinter = availablePrinters.get(potentiallyMissingHardwarePrinterId);
        currentAvailablePrintersIter.remove();
        notifyListenersForDisconnectedPrinter(missingPrinter);
      }
    }

    // Add and replace supported printers.
    for (Map.Entry<String, HardwarePrinter> printerEntry : updatedAvailablePrinters.entrySet()) {
      String printerId = printerEntry.getKey();
      HardwarePrinter printer = printerEntry.getValue();
      boolean isNewlyAvailablePrinter = !availablePrinters.containsKey(printerId);
      HardwareInfo hardwareInfo = printer.getHardwareInfo();

      // If printer is not supported or information is missing, only log.
      if (!hardwareInfo.hasAllRequiredFields() || !hardwareInfo.isSupported()) {
        analytics.logEvent(PrinterEventKt.forUnsupportedPrinterConnect(printer.getHardwareInfo()));
        continue;
      }

      // Else, cache the info and add it to availablePrinters.
      HardwareInfo previousHardwareInfo = cachedHardwareInfos.put(printerId, hardwareInfo);
      if (!hardwareInfo.equals(previousHardwareInfo)) {
        cachedHardwareInfosUpdated = true;
      }
      availablePrinters.put(printerId, printer);
      // Replacing a printer that is already known swaps the object without calling any listener or
      // updating the relay.
      if (isNewlyAvailablePrinter) {
        cachedHardwareInfosUpdated = true;
        notifyListenersForConnectedPrinter(printer);
      }
    }

    // Save the cache if required.
    if (cachedHardwareInfosUpdated) {
      // The cache is written at most once per update, after all changes have been made.
      cachedHardwareInfosStorage.set(cachedHardwareInfos);
    }
  }

  private void notifyListenersForConnectedPrinter(HardwarePrinter printer) {
    for (Listener listener : listeners) {
      listener.printerConnected(printer);
    }
    // A fresh copy is published, so later changes to the map never show up in a list that
    // subscribers already hold.
    availableHardwarePrintersUpdated.accept(new ArrayList<>(getAllAvailableHardwarePrinters()));
  }

  private void notifyListenersForDisconnectedPrinter(HardwarePrinter printer) {
    for (Listener listener : listeners) {
      listener.printerDisconnected(printer);
    }
    availableHardwarePrintersUpdated.accept(new ArrayList<>(getAllAvailableHardwarePrinters()));
  }
}
