/*
 * Turns card reader happenings into reader events for analytics: payment steps, the low battery
 * HUD, payment feature events and the life of the BLE link. Events tied to a known reader start
 * from eventFor and then get their text. BLE events go through logBleEvent, which knows only the
 * connection, so it marks them R12 and BLE and appends the Bluetooth address. Each public method
 * leads to exactly one analytics.logEvent call and keeps no state between calls.
 */
package com.squareup.log;

import com.squareup.analytics.Analytics;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderBatteryInfo;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.ConnectionState;
import com.squareup.cardreader.ble.ReconnectMode;
import com.squareup.dipper.events.BleConnectionState;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CardData;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.Clock;

import javax.inject.Provider;

/**
 * Logs what happens on the card readers to the READER event stream. Each event carries the
 * reader it came from: its type (as the event's prefix), id, connection, firmware, serial number
 * and charge cycles.
 */
public class ReaderEventLogger implements com.squareup.cardreader.ReaderEventLogger {
  /**
   * logBatteryHud adds the battery level to this text, e.g. a reader at 15 percent logs "Battery
   * HUD Shown 15%", and a reader without battery info logs the bare text.
   */
  static final String BATTERY_HUD = "Battery HUD Shown";

  private final Analytics analytics;
  private final CardReaderHub cardReaderHub;
  private final ReaderSessionTracker readerSessionTracker;
  private final Clock clock;
  private final MainThread mainThread;
  private final CardReaderListeners cardReaderListeners;
  private final Provider<CardReaderOracle> cardReaderOracle;
  private final BluetoothUtils bluetoothUtils;
  private final InternetStatusMonitor internetStatusMonitor;
  private final AclConnectionLoggingHelper aclConnectionLoggingHelper;
  private final ThreadEnforcer threadEnforcer;

  public ReaderEventLogger(Analytics analytics, CardReaderHub cardReaderHub,
      ReaderSessionTracker readerSessionTracker, Clock clock, MainThread mainThread,
      CardReaderListeners cardReaderListeners, Provider<CardReaderOracle> cardReaderOracle,
      BluetoothUtils bluetoothUtils, InternetStatusMonitor internetStatusMonitor,
      AclConnectionLoggingHelper aclConnectionLoggingHelper, ThreadEnforcer threadEnforcer) {
    this.analytics = analytics;
    this.cardReaderHub = cardReaderHub;
    this.readerSessionTracker = readerSessionTracker;
    this.clock = clock;
    this.mainThread = mainThread;
    this.cardReaderListeners = cardReaderListeners;
    this.cardReaderOracle = cardReaderOracle;
    this.bluetoothUtils = bluetoothUtils;
    this.internetStatusMonitor = internetStatusMonitor;
    this.aclConnectionLoggingHelper = aclConnectionLoggingHelper;
    this.threadEnforcer = threadEnforcer;
  }

  /** A step of a payment on the reader, with the payment's timings and its tender, if any. */
  public void logPaymentEvent(CardReaderInfo cardReaderInfo, CardReaderEvent event,
      PaymentTimings paymentTimings, IdPair tenderIdPair) {
    // Passes the event's value text on, so both overloads log the same shape.
    logPaymentEvent(cardReaderInfo, event.getValue(), paymentTimings, tenderIdPair);
  }

  /**
   * A step of a payment on the reader under its own text. The tender's client id, when there is
   * one, follows the text so the step can be matched with its payment.
   */
  public void logPaymentEvent(CardReaderInfo cardReaderInfo, String value,
      PaymentTimings paymentTimings, IdPair tenderIdPair) {
    // With no tender or no client id the text is logged as given; otherwise value "X" with client
    // id "c1" logs as "X c1".
    String clientId = tenderIdPair == null ? null : tenderIdPair.client_id;
    analytics.logEvent(eventFor(cardReaderInfo)
        .overrideValue(clientId == null ? value : value + " " + clientId)
        .paymentTimings(paymentTimings)
        .buildReaderEvent());
  }

  /** The low battery HUD was shown for this reader; the battery level goes with it. */
  public void logBatteryHud(CardReaderInfo cardReaderInfo) {
    CardReaderBatteryInfo batteryInfo = cardReaderInfo.getBatteryInfo();
    // getPercentage is read only when battery info exists, so a reader that reports none still
    // logs.
    String value = batteryInfo == null
        ? BATTERY_HUD
        : BATTERY_HUD + " " + batteryInfo.getPercentage() + "%";
    analytics.logEvent(eventFor(cardReaderInfo).overrideValue(value).buildReaderEvent());
  }

  @Override public void logPaymentFeatureEvent(PaymentFeatureEvent paymentFeatureEvent) {
    // The enum constant's name becomes the text; with empty timings and no tender pair, no client
    // id is appended.
    logPaymentEvent(paymentFeatureEvent.getCardReaderInfo(),
        paymentFeatureEvent.getEvent().name(), PaymentTimings.EMPTY, null);
  }

  @Override public void logBleConnectionEnqueued(WirelessConnection wirelessConnection,
      BleConnectType connectType) {
    // No reader id is passed, so the event carries none; the connect type goes in parentheses,
    // e.g. "BLE Connection Enqueued (T)", followed by the address.
    logBleEvent(null, wirelessConnection, "BLE Connection Enqueued (" + connectType + ")");
  }

  @Override public void logBleConnectionStateChange(CardReaderId cardReaderId,
      WirelessConnection wirelessConnection, BleConnectionState previousState,
      BleConnectionState newState, String reason) {
    // A null reason drops the parenthesised part: states A and B with reason R log "BLE Connection
    // State: A -> B (R)", and without a reason "BLE Connection State: A -> B".
    logBleEvent(cardReaderId, wirelessConnection, "BLE Connection State: " + previousState + " -> "
        + newState + (reason == null ? "" : " (" + reason + ")"));
  }

  /** The link is gone: whether the app asked for it, the status the reader gave, and what next. */
  @Override public void logBleDisconnectedEvent(CardReaderId cardReaderId,
      WirelessConnection wirelessConnection, ConnectionState.Disconnected disconnected,
      boolean disconnectRequested, ReconnectMode reconnectMode) {
    // The parts join in a fixed order: "(requested)" only when the app asked, then the reader's
    // status, then either ", reconnecting" or ", not reconnecting: " with the mode's reason. For
    // example, an unrequested drop with status S and no reconnect logs "BLE Disconnected status S,
    // not reconnecting: R".
    logBleEvent(cardReaderId, wirelessConnection, "BLE Disconnected"
        + (disconnectRequested ? " (requested)" : "")
        + " status " + disconnected.getDisconnectStatus()
        + (reconnectMode.getShouldReconnect()
        ? ", reconnecting" : ", not reconnecting: " + reconnectMode.getReason()));
  }

  @Override public void logBleReaderForceUnpaired(WirelessConnection wirelessConnection) {
    logBleEvent(null, wirelessConnection, "BLE Reader Force Unpaired");
  }

  @Override public void logSerialNumberReceived(WirelessConnection wirelessConnection,
      String serialNumber) {
    // The serial number sits between the text and the Bluetooth address that logBleEvent appends.
    logBleEvent(null, wirelessConnection, "BLE Serial Number Received " + serialNumber);
  }

  /** BLE events come from R12 readers, named by their Bluetooth address. */
  private void logBleEvent(CardReaderId cardReaderId, WirelessConnection wirelessConnection,
      String value) {
    // Unlike eventFor, this sets no firmware, serial number or charge cycle count. The reader type
    // is fixed to R12 and the connection to BLE's string form. The address always follows the text
    // after a space, so wirelessConnection must not be null.
    analytics.logEvent(new ReaderEvent.Builder()
        .setReaderTypePrefix(CardData.ReaderType.R12)
        .cardReaderId(cardReaderId)
        .connectionType(String.valueOf(CardReaderInfo.ConnectionType.BLE))
        .overrideValue(value + " " + wirelessConnection.getAddress())
        .buildReaderEvent());
  }

  private static ReaderEvent.Builder eventFor(CardReaderInfo cardReaderInfo) {
    // Reads every detail from cardReaderInfo, which must not be null; callers add the text, and
    // any timings, before buildReaderEvent.
    return new ReaderEvent.Builder()
        .setReaderTypePrefix(cardReaderInfo.getReaderType())
        .cardReaderId(cardReaderInfo.getCardReaderId())
        .connectionType(String.valueOf(cardReaderInfo.getConnectionType()))
        .firmwareVersion(cardReaderInfo.getFirmwareVersion())
        .hardwareSerialNumber(cardReaderInfo.getHardwareSerialNumber())
        .chargeCycleCount(cardReaderInfo.getChargeCycleCount());
  }
}
