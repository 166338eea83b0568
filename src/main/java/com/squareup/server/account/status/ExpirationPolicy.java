/*
 * Holds one optional nested CalendarPeriod and carries it through protobuf encoding, Android
 * parceling and two merge operations. Instances are immutable: each change goes through
 * newBuilder(), which copies the field and the unknown-field bytes, and then build(). The private
 * adapter turns bytes into a Builder and back, and it keeps tags it does not recognise so they are
 * written out again. populateDefaults and overlay both delegate to the matching CalendarPeriod
 * methods and create a builder only when something changes, so callers can compare the result with
 * this by reference.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * When loyalty points expire.
 */
public final class ExpirationPolicy extends AndroidMessage<ExpirationPolicy, ExpirationPolicy.Builder>
    implements PopulatesDefaults<ExpirationPolicy>, OverlaysMessage<ExpirationPolicy> {
  /**
   * Single shared codec: CREATOR, encoding, decoding, sizing and redaction all route through this
   * instance.
   */
  public static final ProtoAdapter<ExpirationPolicy> ADAPTER = new ProtoAdapter_ExpirationPolicy();

  public static final Parcelable.Creator<ExpirationPolicy> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null means tag 1 was absent on the wire. The adapter's encode and decode hard-code the same
   * tag, so all three places must stay in step.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.CalendarPeriod#ADAPTER"
  )
  public final CalendarPeriod expiration_period;

  public ExpirationPolicy(CalendarPeriod expiration_period) {
    this(expiration_period, ByteString.EMPTY);
  }

  public ExpirationPolicy(CalendarPeriod expiration_period, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.expiration_period = expiration_period;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.expiration_period = expiration_period;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpirationPolicy)) return false;
    ExpirationPolicy o = (ExpirationPolicy) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(expiration_period, o.expiration_period);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, which works because every field is
    // final. A computed value of 0 cannot be told apart from "not yet computed", so such an
    // instance recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (expiration_period != null ? expiration_period.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (expiration_period != null) builder.append(", expiration_period=").append(expiration_period);
    // Each appended part starts with ", ", and replace(0, 2, ...) swaps the first separator for
    // the class prefix. With no field set the builder is empty, replace clamps the end index to 0,
    // and the result is "ExpirationPolicy{}".
    return builder.replace(0, 2, "ExpirationPolicy{").append('}').toString();
  }

  @Override
  public ExpirationPolicy populateDefaults() {
    Builder builder = null;
    if (expiration_period != null) {
      CalendarPeriod populated = expiration_period.populateDefaults();
      // A builder is created only when the nested call returns a different reference. If it
      // returns the same instance, this method returns this unchanged.
      if (populated != expiration_period) builder = requireBuilder(builder).expiration_period(populated);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public ExpirationPolicy overlay(ExpirationPolicy overlay) {
    Builder builder = null;
    if (overlay.expiration_period != null) {
      // A non-null overlay period is merged into the existing one through CalendarPeriod.overlay
      // rather than replacing it. If this side has none, the overlay's period is taken as is. A
      // null argument throws NullPointerException at the field read. Only this instance's unknown
      // fields, copied by newBuilder, survive; the overlay's are dropped.
      builder = requireBuilder(builder).expiration_period(expiration_period != null ? expiration_period.overlay(overlay.expiration_period) : overlay.expiration_period);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder from this instance the first time a change is needed, so an untouched
   * message costs no allocation.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<ExpirationPolicy, Builder> {
    public CalendarPeriod expiration_period;

    public Builder() {
    }

    public Builder expiration_period(CalendarPeriod expiration_period) {
      this.expiration_period = expiration_period;
      return this;
    }

    @Override
    public ExpirationPolicy build() {
      return new ExpirationPolicy(expiration_period, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExpirationPolicy extends ProtoAdapter<ExpirationPolicy> {
    public ProtoAdapter_ExpirationPolicy() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpirationPolicy.class);
    }

    @Override
    public int encodedSize(ExpirationPolicy value) {
      // Must count exactly what encode writes: the same tag, the same null test, plus the raw
      // unknown bytes.
      return (value.expiration_period != null ? CalendarPeriod.ADAPTER.encodedSizeWithTag(1, value.expiration_period) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpirationPolicy value) throws IOException {
      if (value.expiration_period != null) CalendarPeriod.ADAPTER.encodeWithTag(writer, 1, value.expiration_period);
      // Unknown fields are appended after the known ones, so a decode followed by an encode keeps
      // fields this class has no tag for.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpirationPolicy decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later period overwrites the earlier one instead of merging
          // with it.
          case 1: builder.expiration_period(CalendarPeriod.ADAPTER.decode(reader)); break;
          default: {
            // The reader records the skipped field, and endMessageAndGetUnknownFields hands back
            // these bytes after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ExpirationPolicy redact(ExpirationPolicy value) {
      Builder builder = value.newBuilder();
      // The nested period is redacted through its own adapter and the unknown fields are dropped,
      // so the result holds only the declared field in redacted form.
      if (builder.expiration_period != null) builder.expiration_period = CalendarPeriod.ADAPTER.redact(builder.expiration_period);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
