/*
 * Turns each attached USB device with a HID keyboard interface into a tracked scanner while its
 * scope is entered. A device is opened and claimed, put in the scanners map and announced to the
 * tracker before its reader starts on the executor. The map is the record of live scanners: each
 * read loop runs only while its own entry remains, so removing that entry on detach or scope exit
 * stops the reader.
 */
package com.squareup.barcodescanners;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import com.squareup.analytics.Analytics;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.sdk.reader.api.R;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.Res;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.timber.log.Timber;

/**
 * Finds the barcode scanners plugged in over USB, which present themselves as keyboards, while the
 * app scope lives: each one is read on a thread of its own, its key presses turned into the
 * characters the tracker puts together into barcodes.
 */
public class UsbBarcodeScannerDiscoverer implements Scoped, UsbDiscoverer.DeviceListener {
  private static final int HID_KEYBOARD_PROTOCOL = 1;
  private static final int SHIFT_MODIFIERS = 0x22;
  private static final String UNSHIFTED = "abcdefghijklmnopqrstuvwxyz1234567890\0\0\0\0 -=[]\\#;'`,./";
  private static final String SHIFTED = "ABCDEFGHIJKLMNOPQRSTUVWXYZ!@#$%^&*()\0\0\0\0 _+{}|~:\"~<>?";

  private final BarcodeScannerTracker barcodeScannerTracker;
  private final UsbDiscoverer usbDiscoverer;
  private final UsbManager usbManager;
  private final ExecutorService executor;
  private final Res res;
  /**
   * Listener callbacks and reader threads touch this map at the same time, hence a concurrent map.
   */
  private final Map<UsbDevice, UsbScanner> scanners = new ConcurrentHashMap<>();

  public UsbBarcodeScannerDiscoverer(Analytics analytics, BarcodeScannerTracker barcodeScannerTracker,
      UsbDiscoverer usbDiscoverer, UsbManager usbManager, ExecutorService executor, Res res) {
    this.barcodeScannerTracker = barcodeScannerTracker;
    this.usbDiscoverer = usbDiscoverer;
    this.usbManager = usbManager;
    this.executor = executor;
    this.res = res;
  }

  @Override public void onEnterScope(MortarScope scope) {
    usbDiscoverer.addDeviceListener(this);
  }

  @Override public void onExitScope() {
    usbDiscoverer.removeDeviceListener(this);
    // A ConcurrentHashMap allows removing entries while iterating over its keys.
    for (UsbDevice device : scanners.keySet()) deviceUnavailable(device);
    executor.shutdown();
  }

  @Override public void deviceAvailable(UsbDevice device) {
    UsbInterface keyboard = keyboardInterface(device);
    // A device that is already tracked is ignored, so one device never gets two readers.
    if (keyboard == null || scanners.containsKey(device)) return;
    UsbDeviceConnection connection = usbManager.openDevice(device);
    if (connection == null) return;
    // Passing true for force lets Android detach a kernel driver from the interface; if the claim
    // still fails, the opened connection is closed.
    if (!connection.claimInterface(keyboard, true)) {
      connection.close();
      return;
    }
    String name = device.getProductName() != null ? device.getProductName()
        : res.getString(R.string.usb_barcode_scanner);
    UsbScanner scanner = new UsbScanner(device.getDeviceName(), name, connection, keyboard);
    // This must come before execute, because the read loop exits at once if its scanner is absent
    // from the map.
    scanners.put(device, scanner);
    barcodeScannerTracker.barcodeScannerConnected(scanner);
    executor.execute(scanner);
  }

  @Override public void deviceUnavailable(UsbDevice device) {
    UsbScanner scanner = scanners.remove(device);
    if (scanner == null) return;
    scanner.connection.close();
    barcodeScannerTracker.barcodeScannerDisconnected(scanner);
  }

  private static UsbInterface keyboardInterface(UsbDevice device) {
    for (int i = 0; i < device.getInterfaceCount(); i++) {
      UsbInterface usbInterface = device.getInterface(i);
      // The first interface that is both HID class and keyboard protocol wins.
      if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID
          && usbInterface.getInterfaceProtocol() == HID_KEYBOARD_PROTOCOL) {
        return usbInterface;
      }
    }
    return null;
  }

  /** The character a keyboard report's key makes, or 0 for none (Enter, Esc, Backspace, Tab). */
  static char characterFor(int modifiers, int usage) {
    // Usages count from 0x04, so usage 0x04 gives index 0, which is 'a' unshifted or 'A' shifted;
    // usages below 0x04 or past the table's end give 0.
    int index = usage - 0x04;
    if (index < 0 || index >= UNSHIFTED.length()) return 0;
    // Table entries holding \0 also give 0, which callers skip.
    return ((modifiers & SHIFT_MODIFIERS) != 0 ? SHIFTED : UNSHIFTED).charAt(index);
  }

  private final class UsbScanner implements BarcodeScanner, Runnable {
    private final String id;
    private final String name;
    final UsbDeviceConnection connection;
    private final UsbInterface keyboard;

    UsbScanner(String id, String name, UsbDeviceConnection connection, UsbInterface keyboard) {
      this.id = id;
      this.name = name;
      this.connection = connection;
      this.keyboard = keyboard;
    }

    @Override public String getId() {
      return id;
    }

    @Override public String getName() {
      return name;
    }

    /** Reads the keyboard's reports (modifiers, reserved, then up to six keys) until detached. */
    @Override public void run() {
      UsbEndpoint in = null;
      for (int i = 0; i < keyboard.getEndpointCount(); i++) {
        // When there are several IN endpoints, the last one found is read.
        if (keyboard.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_IN) in = keyboard.getEndpoint(i);
      }
      if (in == null) return;
      byte[] report = new byte[in.getMaxPacketSize()];
      int lastKey = 0;
      while (scanners.containsValue(this)) {
        // A timeout of 0 waits without limit, so the thread blocks until a report arrives or the
        // transfer fails.
        int read = connection.bulkTransfer(in, report, report.length, 0);
        // Under three bytes no key slot is present: a negative count ends the loop, and a short
        // report is skipped.
        if (read < 3) {
          if (read < 0) break;
          continue;
        }
        // Only the first key slot is read; the mask makes the byte unsigned.
        int key = report[2] & 0xFF;
        // A held key repeats its usage in later reports, so it counts once. A report with no key
        // resets lastKey, so "11" scanned with a release between the two keys gives two
        // characters.
        if (key != 0 && key != lastKey) {
          char character = characterFor(report[0], key);
          if (character != 0) barcodeScannerTracker.characterScannedForBarcodeScanner(this, character);
        }
        lastKey = key;
      }
      Timber.tag("UsbBarcodeScanner").d("Stopped reading %s", name);
    }

    @Override public String toString() {
      return name + " (" + id + ")";
    }
  }
}
