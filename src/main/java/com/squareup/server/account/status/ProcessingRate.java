/*
 * Carries a processing rate as an immutable protobuf message with two optional numeric fields, a
 * 32-bit basis-point count and a 64-bit cent amount. The nested adapter encodes and decodes it,
 * keeping unrecognized fields so they survive a round trip, and CREATOR parcels it through the
 * same adapter. Changed copies go through newBuilder and a Builder; overlay builds one only when
 * the other message sets a field, and otherwise returns the original instance. Neither field has a
 * declared default, so populateDefaults leaves the message as it is.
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
 * A processing rate: a percentage of each payment, in basis points, plus a fixed amount in cents.
 */
public final class ProcessingRate extends AndroidMessage<ProcessingRate, ProcessingRate.Builder>
    implements PopulatesDefaults<ProcessingRate>, OverlaysMessage<ProcessingRate> {
  /**
   * CREATOR below captures this adapter, so it must be initialized first.
   */
  public static final ProtoAdapter<ProcessingRate> ADAPTER = new ProtoAdapter_ProcessingRate();

  public static final Parcelable.Creator<ProcessingRate> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null means absent; a value of 275 here would mean 2.75 percent, since 100 basis points make
   * one percent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer discount_basis_points;

  /**
   * A 64-bit value on the wire; null means absent rather than zero.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long interchange_cents;

  public ProcessingRate(Integer discount_basis_points, Long interchange_cents) {
    this(discount_basis_points, interchange_cents, ByteString.EMPTY);
  }

  /**
   * Both fields may be null; the values are stored as given.
   */
  public ProcessingRate(Integer discount_basis_points, Long interchange_cents, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.discount_basis_points = discount_basis_points;
    this.interchange_cents = interchange_cents;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.discount_basis_points = discount_basis_points;
    builder.interchange_cents = interchange_cents;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProcessingRate)) return false;
    ProcessingRate o = (ProcessingRate) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(discount_basis_points, o.discount_basis_points)
        && Internal.equals(interchange_cents, o.interchange_cents);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (discount_basis_points != null ? discount_basis_points.hashCode() : 0);
      result = result * 37 + (interchange_cents != null ? interchange_cents.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (discount_basis_points != null) builder.append(", discount_basis_points=").append(discount_basis_points);
    if (interchange_cents != null) builder.append(", interchange_cents=").append(interchange_cents);
    // Drops the leading ", " of the first present field; with only interchange_cents=15 set the
    // result is "ProcessingRate{interchange_cents=15}".
    return builder.replace(0, 2, "ProcessingRate{").append('}').toString();
  }

  @Override
  public ProcessingRate populateDefaults() {
    Builder builder = null;
    // No field declares a default, so this always returns this.
    return builder == null ? this : builder.build();
  }

  @Override
  public ProcessingRate overlay(ProcessingRate overlay) {
    Builder builder = null;
    // Each field is taken from the overlay only when non-null: overlaying {interchange_cents=10}
    // on {discount_basis_points=275, interchange_cents=15} gives {275, 10}, keeping this message's
    // unknown fields.
    if (overlay.discount_basis_points != null) builder = requireBuilder(builder).discount_basis_points(overlay.discount_basis_points);
    if (overlay.interchange_cents != null) builder = requireBuilder(builder).interchange_cents(overlay.interchange_cents);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Lazily makes the single builder that both overlay steps share.
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<ProcessingRate, Builder> {
    public Integer discount_basis_points;

    public Long interchange_cents;

    public Builder() {
    }

    public Builder discount_basis_points(Integer discount_basis_points) {
      this.discount_basis_points = discount_basis_points;
      return this;
    }

    public Builder interchange_cents(Long interchange_cents) {
      this.interchange_cents = interchange_cents;
      return this;
    }

    @Override
    public ProcessingRate build() {
      return new ProcessingRate(discount_basis_points, interchange_cents, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProcessingRate extends ProtoAdapter<ProcessingRate> {
    public ProtoAdapter_ProcessingRate() {
      super(FieldEncoding.LENGTH_DELIMITED, ProcessingRate.class);
    }

    @Override
    public int encodedSize(ProcessingRate value) {
      // Must equal the bytes encode writes; 275 takes a one-byte key plus a two-byte varint, three
      // bytes in all, while a negative INT32 value is sign-extended to a ten-byte varint.
      return (value.discount_basis_points != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.discount_basis_points) : 0)
          + (value.interchange_cents != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.interchange_cents) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProcessingRate value) throws IOException {
      if (value.discount_basis_points != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.discount_basis_points);
      // Fields go out in tag order, followed by the saved unknown bytes verbatim.
      if (value.interchange_cents != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.interchange_cents);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProcessingRate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a tag seen twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.discount_basis_points(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.interchange_cents(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognized tags are kept and handed back by endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProcessingRate redact(ProcessingRate value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
