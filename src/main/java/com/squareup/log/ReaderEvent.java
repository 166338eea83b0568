/*
 * Represents one card-reader event for the event stream, with reader details such as firmware,
 * serial number, comms rates and session as public fields. A Builder gathers the values, starting
 * from the READER name and EMPTY payment timings. buildReaderEvent passes the Builder to the
 * constructor, which forwards the name, the prefix joined to the value, and the raw bytes to
 * EventStreamEvent, and copies the rest into fields. toString gives a one-line summary.
 */
package com.squareup.log;

import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.client.bills.CardData;

import okio.ByteString;

import shadow.com.squareup.protos.common.time.DateTime;

public class ReaderEvent extends EventStreamEvent implements HasPaymentTimings {

  public final EventStream.Name overrideName;
  public final String readerTypePrefix;
  public final String overrideValue;
  /**
   * Because the field is transient, Java serialization and JSON serializers that honour the
   * modifier skip it; callers read it through getPaymentTimings.
   */
  public final transient PaymentTimings paymentTimings;
  public final Integer cardReaderId;
  public final String connectionType;
  public final String firmwareVersion;
  public final String hardwareSerialNumber;
  public final String inCommsRate;
  public final String outCommsRate;
  public final int chargeCycleCount;
  public final String sessionId;

  public ReaderEvent(Builder builder) {
    // The prefix is joined directly to the value, so it must carry its own trailing space. An
    // unset prefix is concatenated as the text "null".
    super(builder.overrideName, builder.readerTypePrefix + builder.overrideValue,
        builder.overrideRawBytes);
    setOverrideTimestamp(builder.overrideTimestamp);
    this.overrideName = builder.overrideName;
    this.readerTypePrefix = builder.readerTypePrefix;
    this.overrideValue = builder.overrideValue;
    this.connectionType = builder.connectionType;
    this.firmwareVersion = builder.firmwareVersion;
    this.hardwareSerialNumber = builder.hardwareSerialNumber;
    this.inCommsRate = builder.inCommsRate;
    this.outCommsRate = builder.outCommsRate;
    this.chargeCycleCount = builder.chargeCycleCount;
    this.sessionId = builder.sessionId;
    this.paymentTimings = builder.paymentTimings;
    // Only the numeric id is kept, and it is null when the builder had no CardReaderId.
    this.cardReaderId = builder.cardReaderId == null ? null : Integer.valueOf(builder.cardReaderId.getId());
  }

  @Override public String toString() {
    // For example, prefix "R12 ", connection "BLE", value "Connected" and timestamp instant_usec
    // 1000 give "R12 BLE <name>: Connected [1000]". Without a timestamp the bracket part is
    // dropped.
    String overrideTimestampStr =
        (getOverrideTimestamp() != null ? " [" + getOverrideTimestamp().instant_usec + "]" : "");
    return readerTypePrefix
        + connectionType
        + " "
        + overrideName
        + ": "
        + overrideValue
        + overrideTimestampStr;
  }

  @Override public PaymentTimings getPaymentTimings() {
    return paymentTimings;
  }

  /**
   * Any field left untouched stays null, or 0 for chargeCycleCount. Building does not clear the
   * fields, so a builder can be reused.
   */
  public static class Builder {
    public DateTime overrideTimestamp;
    public EventStream.Name overrideName;
    public String readerTypePrefix;
    public String overrideValue;
    public ByteString overrideRawBytes;
    public PaymentTimings paymentTimings;
    public CardReaderId cardReaderId;
    public String connectionType;
    public String firmwareVersion;
    public String hardwareSerialNumber;
    public String inCommsRate;
    public String outCommsRate;
    public int chargeCycleCount;
    public String sessionId;

    public Builder() {
      // Because of these defaults, a builder that is never configured still yields the READER name
      // and non-null timings.
      paymentTimings(PaymentTimings.EMPTY);
      overrideName(EventStream.Name.READER);
    }

    public Builder overrideName(EventStream.Name overrideName) {
      this.overrideName = overrideName;
      return this;
    }

    public Builder readerTypePrefix(String readerTypePrefix) {
      this.readerTypePrefix = readerTypePrefix;
      return this;
    }

    public Builder overrideValue(String overrideValue) {
      this.overrideValue = overrideValue;
      return this;
    }

    public Builder overrideRawBytes(byte[] overrideRawBytes) {
      this.overrideRawBytes = ByteString.of(overrideRawBytes);
      return this;
    }

    public Builder overrideTimestamp(DateTime overrideTimestamp) {
      this.overrideTimestamp = overrideTimestamp;
      return this;
    }

    /**
     * The first non-null timestamp wins. A null argument on a builder with no timestamp leaves it
     * without one.
     */
    public Builder overrideTimestampIfNotSet(DateTime overrideTimestamp) {
      if (this.overrideTimestamp != null) {
        return this;
      }
      return overrideTimestamp(overrideTimestamp);
    }

    public Builder cardReaderId(CardReaderId cardReaderId) {
      this.cardReaderId = cardReaderId;
      return this;
    }

    public Builder paymentTimings(PaymentTimings paymentTimings) {
      this.paymentTimings = paymentTimings;
      return this;
    }

    public Builder connectionType(String connectionType) {
      this.connectionType = connectionType;
      return this;
    }

    public Builder firmwareVersion(String firmwareVersion) {
      this.firmwareVersion = firmwareVersion;
      return this;
    }

    public Builder hardwareSerialNumber(String hardwareSerialNumber) {
      this.hardwareSerialNumber = hardwareSerialNumber;
      return this;
    }

    public Builder inCommsRate(String inCommsRate) {
      this.inCommsRate = inCommsRate;
      return this;
    }

    public Builder outCommsRate(String outCommsRate) {
      this.outCommsRate = outCommsRate;
      return this;
    }

    public Builder chargeCycleCount(int chargeCycleCount) {
      this.chargeCycleCount = chargeCycleCount;
      return this;
    }

    public Builder sessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public Builder setReaderTypePrefix(CardData.ReaderType readerType) {
      // Each label ends with a space so it reads cleanly before connectionType and the value. Any
      // type not listed throws IllegalArgumentException, and a null type throws
      // NullPointerException from the switch.
      switch (readerType) {
        case UNKNOWN:
          readerTypePrefix = "UNKNOWN ";
          break;
        case KEYED:
          readerTypePrefix = "KEYED ";
          break;
        case UNENCRYPTED:
          readerTypePrefix = "UNENCRYPTED ";
          break;
        case O1:
          readerTypePrefix = "O1 ";
          break;
        case S1:
          readerTypePrefix = "S1 ";
          break;
        case R4:
          readerTypePrefix = "R4 ";
          break;
        case R6:
          readerTypePrefix = "R6 ";
          break;
        case ENCRYPTED_KEYED:
          readerTypePrefix = "ENCRYPTED_KEYED ";
          break;
        case R12:
          readerTypePrefix = "R12 ";
          break;
        case X2:
          readerTypePrefix = "X2 ";
          break;
        case T2:
          readerTypePrefix = "T2 ";
          break;
        case MCR:
          readerTypePrefix = "ECR ";
          break;
        default:
          throw new IllegalArgumentException("Invalid readerType provided: " + readerType);
      }
      return this;
    }

    public ReaderEvent buildReaderEvent() {
      // Each call creates a new event from the builder's current field values.
      return new ReaderEvent(this);
    }

  }
}
