package com.squareup.cardreader;

import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.ConnectionState;
import com.squareup.cardreader.ble.ReconnectMode;
import com.squareup.dipper.events.BleConnectionState;

/** Logs what happens on the card readers, for the reader event stream. */
public interface ReaderEventLogger {
  void logPaymentFeatureEvent(PaymentFeatureEvent paymentFeatureEvent);

  void logBleConnectionEnqueued(WirelessConnection wirelessConnection, BleConnectType connectType);

  /** The BLE link went from one state to the next; [reason] says why, when known. */
  void logBleConnectionStateChange(CardReaderId cardReaderId, WirelessConnection wirelessConnection,
      BleConnectionState previousState, BleConnectionState newState, String reason);

  void logBleDisconnectedEvent(CardReaderId cardReaderId, WirelessConnection wirelessConnection,
      ConnectionState.Disconnected disconnected, boolean disconnectRequested,
      ReconnectMode reconnectMode);

  void logBleReaderForceUnpaired(WirelessConnection wirelessConnection);

  void logSerialNumberReceived(WirelessConnection wirelessConnection, String serialNumber);

  /** An event name, spelled for one reader. */
  interface CardReaderEvent {
    String getValue();

    String getValueForCardReader(CardReaderInfo cardReaderInfo);
  }

  /** A step of a payment on a reader. */
  final class PaymentFeatureEvent {
    private final CardReaderInfo cardReaderInfo;
    private final Event event;

    public PaymentFeatureEvent(CardReaderInfo cardReaderInfo, Event event) {
      this.cardReaderInfo = cardReaderInfo;
      this.event = event;
    }

    public CardReaderInfo getCardReaderInfo() {
      return cardReaderInfo;
    }

    public Event getEvent() {
      return event;
    }

    public enum Event {
      START_PAYMENT
    }
  }
}
