/*
 * Wraps a single optional nested DepositInterval message at tag 1 as an immutable Wire proto2
 * message. The nested Builder assembles instances, and ADAPTER sizes, writes, reads and redacts
 * them, handing the nested field to DepositInterval.ADAPTER at each step. Bytes for tags other
 * than 1 are held in unknownFields and written back after the field, so a decode followed by an
 * encode keeps them.
 */
package com.squareup.protos.client.depositsettings;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DayOfWeekDepositSettings extends Message<DayOfWeekDepositSettings, DayOfWeekDepositSettings.Builder> {
  public static final ProtoAdapter<DayOfWeekDepositSettings> ADAPTER = new ProtoAdapter_DayOfWeekDepositSettings();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.depositsettings.DepositInterval#ADAPTER"
  )
  public final DepositInterval deposit_interval;

  public DayOfWeekDepositSettings(DepositInterval deposit_interval) {
    this(deposit_interval, ByteString.EMPTY);
  }

  /**
   * deposit_interval may be null; every method here checks for null before using it, and a null
   * field is left out of the encoding.
   */
  public DayOfWeekDepositSettings(DepositInterval deposit_interval, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.deposit_interval = deposit_interval;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.deposit_interval = deposit_interval;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DayOfWeekDepositSettings)) return false;
    DayOfWeekDepositSettings o = (DayOfWeekDepositSettings) other;
    // The two messages are equal only when both their unknown bytes and their nested intervals
    // match. DepositInterval equality compares only its own unknown bytes, so two intervals with
    // identical raw contents are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(deposit_interval, o.deposit_interval);
  }

  @Override
  public int hashCode() {
    // Cached with 0 meaning not computed: unknown hash u and interval hash d give u*37 + d, and
    // with no interval the result is u*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (deposit_interval != null ? deposit_interval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (deposit_interval != null) builder.append(", deposit_interval=").append(deposit_interval);
    // With no interval set the builder is empty; replace still works because StringBuilder clamps
    // the end index, giving "DayOfWeekDepositSettings{}".
    return builder.replace(0, 2, "DayOfWeekDepositSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DayOfWeekDepositSettings, Builder> {
    public DepositInterval deposit_interval;

    public Builder() {
    }

    public Builder deposit_interval(DepositInterval deposit_interval) {
      this.deposit_interval = deposit_interval;
      return this;
    }

    @Override
    public DayOfWeekDepositSettings build() {
      return new DayOfWeekDepositSettings(deposit_interval, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DayOfWeekDepositSettings extends ProtoAdapter<DayOfWeekDepositSettings> {
    public ProtoAdapter_DayOfWeekDepositSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, DayOfWeekDepositSettings.class, "type.googleapis.com/squareup.client.depositsettings.DayOfWeekDepositSettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DayOfWeekDepositSettings value) {
      return DepositInterval.ADAPTER.encodedSizeWithTag(1, value.deposit_interval)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DayOfWeekDepositSettings value) throws IOException {
      DepositInterval.ADAPTER.encodeWithTag(writer, 1, value.deposit_interval);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DayOfWeekDepositSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier interval rather than merging with it.
          case 1: builder.deposit_interval(DepositInterval.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DayOfWeekDepositSettings redact(DayOfWeekDepositSettings value) {
      Builder builder = value.newBuilder();
      // Redacting the interval clears all of its unknown bytes, so an interval that was present
      // stays present but empty; the outer unknown bytes are dropped as well.
      if (builder.deposit_interval != null) builder.deposit_interval = DepositInterval.ADAPTER.redact(builder.deposit_interval);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
