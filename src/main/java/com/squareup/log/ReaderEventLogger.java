package com.squareup.log;

import com.squareup.analytics.Analytics;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderBatteryInfo;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.protos.client.IdPair;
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
    logPaymentEvent(cardReaderInfo, event.getValue(), paymentTimings, tenderIdPair);
  }

  /**
   * A step of a payment on the reader under its own text. The tender's client id, when there is
   * one, follows the text so the step can be matched with its payment.
   */
  public void logPaymentEvent(CardReaderInfo cardReaderInfo, String value,
      PaymentTimings paymentTimings, IdPair tenderIdPair) {
    String clientId = tenderIdPair == null ? null : tenderIdPair.client_id;
    analytics.logEvent(eventFor(cardReaderInfo)
        .overrideValue(clientId == null ? value : value + " " + clientId)
        .paymentTimings(paymentTimings)
        .buildReaderEvent());
  }

  /** The low battery HUD was shown for this reader; the battery level goes with it. */
  public void logBatteryHud(CardReaderInfo cardReaderInfo) {
    CardReaderBatteryInfo batteryInfo = cardReaderInfo.getBatteryInfo();
    String value = batteryInfo == null
        ? BATTERY_HUD
        : BATTERY_HUD + " " + batteryInfo.getPercentage() + "%";
    analytics.logEvent(eventFor(cardReaderInfo).overrideValue(value).buildReaderEvent());
  }

  @Override public void logPaymentFeatureEvent(PaymentFeatureEvent paymentFeatureEvent) {
    logPaymentEvent(paymentFeatureEvent.getCardReaderInfo(),
        paymentFeatureEvent.getEvent().name(), PaymentTimings.EMPTY, null);
  }

  private static ReaderEvent.Builder eventFor(CardReaderInfo cardReaderInfo) {
    return new ReaderEvent.Builder()
        .setReaderTypePrefix(cardReaderInfo.getReaderType())
        .cardReaderId(cardReaderInfo.getCardReaderId())
        .connectionType(String.valueOf(cardReaderInfo.getConnectionType()))
        .firmwareVersion(cardReaderInfo.getFirmwareVersion())
        .hardwareSerialNumber(cardReaderInfo.getHardwareSerialNumber())
        .chargeCycleCount(cardReaderInfo.getChargeCycleCount());
  }
}
