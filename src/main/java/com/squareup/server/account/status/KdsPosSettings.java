/*
 * Wraps one optional Boolean, should_send_tickets_to_kds, for protobuf encoding under tag 1,
 * Android parceling and two merge helpers. An instance is never modified: newBuilder() copies the
 * flag and the unknown bytes, and build() produces a new message. The adapter decodes into a
 * Builder, keeping unrecognised tags as raw bytes that encode writes back after the flag.
 * populateDefaults turns only a null flag into false, and overlay copies only a non-null flag;
 * both return this when they change nothing.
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
 * Implements both PopulatesDefaults and OverlaysMessage, so callers can fill the missing flag or
 * merge partial settings through those interfaces.
 */
public final class KdsPosSettings extends AndroidMessage<KdsPosSettings, KdsPosSettings.Builder>
    implements PopulatesDefaults<KdsPosSettings>, OverlaysMessage<KdsPosSettings> {
  public static final ProtoAdapter<KdsPosSettings> ADAPTER = new ProtoAdapter_KdsPosSettings();

  public static final Parcelable.Creator<KdsPosSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults uses this for a null flag, so an absent value is read as false only after
   * that call.
   */
  public static final Boolean DEFAULT_SHOULD_SEND_TICKETS_TO_KDS = false;

  /**
   * Null means tag 1 was absent. encodedSize, encode and decode all use this tag number and must
   * change together.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_send_tickets_to_kds;

  public KdsPosSettings(Boolean should_send_tickets_to_kds) {
    this(should_send_tickets_to_kds, ByteString.EMPTY);
  }

  public KdsPosSettings(Boolean should_send_tickets_to_kds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.should_send_tickets_to_kds = should_send_tickets_to_kds;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.should_send_tickets_to_kds = should_send_tickets_to_kds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KdsPosSettings)) return false;
    KdsPosSettings o = (KdsPosSettings) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(should_send_tickets_to_kds, o.should_send_tickets_to_kds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash folds the unknown bytes first and then the flag, with multiplier 37. A flag of
      // TRUE adds 1231, FALSE adds 1237 and null adds 0.
      result = result * 37 + (should_send_tickets_to_kds != null ? should_send_tickets_to_kds.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (should_send_tickets_to_kds != null) builder.append(", should_send_tickets_to_kds=").append(should_send_tickets_to_kds);
    // With no flag set the output is "KdsPosSettings{}"; with TRUE it is
    // "KdsPosSettings{should_send_tickets_to_kds=true}".
    return builder.replace(0, 2, "KdsPosSettings{").append('}').toString();
  }

  @Override
  public KdsPosSettings populateDefaults() {
    Builder builder = null;
    // An explicit false stays as it is; only null is filled, so repeated calls return this after
    // the first fill.
    if (should_send_tickets_to_kds == null) builder = requireBuilder(builder).should_send_tickets_to_kds(DEFAULT_SHOULD_SEND_TICKETS_TO_KDS);
    return builder == null ? this : builder.build();
  }

  @Override
  public KdsPosSettings overlay(KdsPosSettings overlay) {
    Builder builder = null;
    // Any non-null overlay value wins, including false. A null overlay flag keeps this side's
    // value and returns this itself.
    if (overlay.should_send_tickets_to_kds != null) builder = requireBuilder(builder).should_send_tickets_to_kds(overlay.should_send_tickets_to_kds);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<KdsPosSettings, Builder> {
    public Boolean should_send_tickets_to_kds;

    public Builder() {
    }

    public Builder should_send_tickets_to_kds(Boolean should_send_tickets_to_kds) {
      this.should_send_tickets_to_kds = should_send_tickets_to_kds;
      return this;
    }

    @Override
    public KdsPosSettings build() {
      return new KdsPosSettings(should_send_tickets_to_kds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_KdsPosSettings extends ProtoAdapter<KdsPosSettings> {
    public ProtoAdapter_KdsPosSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, KdsPosSettings.class);
    }

    @Override
    public int encodedSize(KdsPosSettings value) {
      // A non-null flag costs 2 bytes (tag byte plus value byte), and a null flag costs 0. Unknown
      // bytes are added at their raw length, matching what encode writes.
      return (value.should_send_tickets_to_kds != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.should_send_tickets_to_kds) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, KdsPosSettings value) throws IOException {
      if (value.should_send_tickets_to_kds != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.should_send_tickets_to_kds);
      // Appending the unknown bytes after the flag keeps fields this class does not declare across
      // a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public KdsPosSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Overwrites on every occurrence, so the last tag-1 value in the stream is kept.
          case 1: builder.should_send_tickets_to_kds(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public KdsPosSettings redact(KdsPosSettings value) {
      Builder builder = value.newBuilder();
      // The flag is kept unchanged; redaction here strips only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
