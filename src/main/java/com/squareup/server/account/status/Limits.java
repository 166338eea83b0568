/*
 * Carries five optional 64-bit amounts for protobuf encoding, Android parceling, default filling
 * and field-by-field overlay. Each method walks the five fields in tag order 1 to 5. encodedSize
 * and encode must test the same fields for null, or the size used for an enclosing length prefix
 * will disagree with the bytes written. populateDefaults fills each null with its zero constant,
 * and overlay copies each non-null overlay value; both start one builder from newBuilder() on the
 * first change and return this when nothing changes. Unknown tags read by decode are kept as raw
 * bytes and written again after the known fields.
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
 * Payment amount limits of the account, in cents.
 */
public final class Limits extends AndroidMessage<Limits, Limits.Builder>
    implements PopulatesDefaults<Limits>, OverlaysMessage<Limits> {
  public static final ProtoAdapter<Limits> ADAPTER = new ProtoAdapter_Limits();

  public static final Parcelable.Creator<Limits> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * All five defaults are 0L, so populateDefaults turns a fully empty Limits into one with every
   * field 0. That result is not equal to the empty one, because null and 0 compare unequal.
   */
  public static final Long DEFAULT_TRANSACTION_MINIMUM = 0L;
  public static final Long DEFAULT_TRANSACTION_MAXIMUM = 0L;
  public static final Long DEFAULT_SKIP_SIGNATURE_MAX_CENTS = 0L;
  public static final Long DEFAULT_EMONEY_MINIMUM = 0L;
  public static final Long DEFAULT_SUICA_MAXIMUM = 0L;

  /**
   * Each amount is nullable. Null means the tag was absent on the wire, and it is the only state
   * overlay treats as "keep the current value".
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_minimum;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_maximum;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long skip_signature_max_cents;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long emoney_minimum;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long suica_maximum;

  /**
   * Convenience form that starts with no unknown fields.
   */
  public Limits(Long transaction_minimum, Long transaction_maximum, Long skip_signature_max_cents, Long emoney_minimum, Long suica_maximum) {
    this(transaction_minimum, transaction_maximum, skip_signature_max_cents, emoney_minimum, suica_maximum, ByteString.EMPTY);
  }

  public Limits(Long transaction_minimum, Long transaction_maximum, Long skip_signature_max_cents, Long emoney_minimum, Long suica_maximum, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transaction_minimum = transaction_minimum;
    this.transaction_maximum = transaction_maximum;
    this.skip_signature_max_cents = skip_signature_max_cents;
    this.emoney_minimum = emoney_minimum;
    this.suica_maximum = suica_maximum;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction_minimum = transaction_minimum;
    builder.transaction_maximum = transaction_maximum;
    builder.skip_signature_max_cents = skip_signature_max_cents;
    builder.emoney_minimum = emoney_minimum;
    builder.suica_maximum = suica_maximum;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Limits)) return false;
    Limits o = (Limits) other;
    // Unknown-field bytes take part in equality, so two instances with identical amounts but
    // different carried-over unknown tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transaction_minimum, o.transaction_minimum)
        && Internal.equals(transaction_maximum, o.transaction_maximum)
        && Internal.equals(skip_signature_max_cents, o.skip_signature_max_cents)
        && Internal.equals(emoney_minimum, o.emoney_minimum)
        && Internal.equals(suica_maximum, o.suica_maximum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in tag order with multiplier 37. Long.hashCode is (int)(v ^ (v >>> 32)),
      // so an amount of 100 contributes 100 at its step.
      result = result * 37 + (transaction_minimum != null ? transaction_minimum.hashCode() : 0);
      result = result * 37 + (transaction_maximum != null ? transaction_maximum.hashCode() : 0);
      result = result * 37 + (skip_signature_max_cents != null ? skip_signature_max_cents.hashCode() : 0);
      result = result * 37 + (emoney_minimum != null ? emoney_minimum.hashCode() : 0);
      result = result * 37 + (suica_maximum != null ? suica_maximum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null amounts are omitted. For example, with only transaction_minimum = 100 and suica_maximum
    // = 0 set, the output is "Limits{transaction_minimum=100, suica_maximum=0}".
    if (transaction_minimum != null) builder.append(", transaction_minimum=").append(transaction_minimum);
    if (transaction_maximum != null) builder.append(", transaction_maximum=").append(transaction_maximum);
    if (skip_signature_max_cents != null) builder.append(", skip_signature_max_cents=").append(skip_signature_max_cents);
    if (emoney_minimum != null) builder.append(", emoney_minimum=").append(emoney_minimum);
    if (suica_maximum != null) builder.append(", suica_maximum=").append(suica_maximum);
    return builder.replace(0, 2, "Limits{").append('}').toString();
  }

  @Override
  public Limits populateDefaults() {
    Builder builder = null;
    // Each check is independent: the first null creates the builder and later nulls reuse it, so
    // newBuilder() runs at most once.
    if (transaction_minimum == null) builder = requireBuilder(builder).transaction_minimum(DEFAULT_TRANSACTION_MINIMUM);
    if (transaction_maximum == null) builder = requireBuilder(builder).transaction_maximum(DEFAULT_TRANSACTION_MAXIMUM);
    if (skip_signature_max_cents == null) builder = requireBuilder(builder).skip_signature_max_cents(DEFAULT_SKIP_SIGNATURE_MAX_CENTS);
    if (emoney_minimum == null) builder = requireBuilder(builder).emoney_minimum(DEFAULT_EMONEY_MINIMUM);
    if (suica_maximum == null) builder = requireBuilder(builder).suica_maximum(DEFAULT_SUICA_MAXIMUM);
    return builder == null ? this : builder.build();
  }

  @Override
  public Limits overlay(Limits overlay) {
    Builder builder = null;
    // Example: this has transaction_minimum 100 and transaction_maximum 5000, and the overlay has
    // only transaction_maximum 2000. The result has 100 and 2000, and the other three fields stay
    // as this had them. An overlay value of 0 still overrides, since only null is skipped.
    if (overlay.transaction_minimum != null) builder = requireBuilder(builder).transaction_minimum(overlay.transaction_minimum);
    if (overlay.transaction_maximum != null) builder = requireBuilder(builder).transaction_maximum(overlay.transaction_maximum);
    if (overlay.skip_signature_max_cents != null) builder = requireBuilder(builder).skip_signature_max_cents(overlay.skip_signature_max_cents);
    if (overlay.emoney_minimum != null) builder = requireBuilder(builder).emoney_minimum(overlay.emoney_minimum);
    if (overlay.suica_maximum != null) builder = requireBuilder(builder).suica_maximum(overlay.suica_maximum);
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder lazily from this instance on the first change, carrying over all five
   * amounts and the unknown fields.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Limits, Builder> {
    public Long transaction_minimum;

    public Long transaction_maximum;

    public Long skip_signature_max_cents;

    public Long emoney_minimum;

    public Long suica_maximum;

    public Builder() {
    }

    public Builder transaction_minimum(Long transaction_minimum) {
      this.transaction_minimum = transaction_minimum;
      return this;
    }

    public Builder transaction_maximum(Long transaction_maximum) {
      this.transaction_maximum = transaction_maximum;
      return this;
    }

    public Builder skip_signature_max_cents(Long skip_signature_max_cents) {
      this.skip_signature_max_cents = skip_signature_max_cents;
      return this;
    }

    public Builder emoney_minimum(Long emoney_minimum) {
      this.emoney_minimum = emoney_minimum;
      return this;
    }

    public Builder suica_maximum(Long suica_maximum) {
      this.suica_maximum = suica_maximum;
      return this;
    }

    @Override
    public Limits build() {
      // Arguments are passed in the constructor's parameter order, which is tag order. Because all
      // five are Long, swapping two of them still compiles but mixes up the fields.
      return new Limits(transaction_minimum, transaction_maximum, skip_signature_max_cents, emoney_minimum, suica_maximum, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Limits extends ProtoAdapter<Limits> {
    public ProtoAdapter_Limits() {
      super(FieldEncoding.LENGTH_DELIMITED, Limits.class);
    }

    @Override
    public int encodedSize(Limits value) {
      // Example: transaction_minimum = 100 costs 2 bytes (tag 1 plus one varint byte), and
      // transaction_maximum = 5000 costs 3 (tag 2 plus two varint bytes). A negative amount costs
      // 11, because INT64 writes negatives as ten-byte varints.
      return (value.transaction_minimum != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.transaction_minimum) : 0)
          + (value.transaction_maximum != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.transaction_maximum) : 0)
          + (value.skip_signature_max_cents != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.skip_signature_max_cents) : 0)
          + (value.emoney_minimum != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.emoney_minimum) : 0)
          + (value.suica_maximum != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.suica_maximum) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Limits value) throws IOException {
      // Fields are written in tag order, and null ones are skipped entirely. On the wire, null
      // therefore differs from 0, which is written as a tag plus one zero byte.
      if (value.transaction_minimum != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.transaction_minimum);
      if (value.transaction_maximum != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.transaction_maximum);
      if (value.skip_signature_max_cents != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.skip_signature_max_cents);
      if (value.emoney_minimum != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.emoney_minimum);
      if (value.suica_maximum != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.suica_maximum);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Limits decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps its last value, because each case calls the setter again.
          case 1: builder.transaction_minimum(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.transaction_maximum(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.skip_signature_max_cents(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.emoney_minimum(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.suica_maximum(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Tags other than 1 to 5 are recorded by the reader and returned by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Limits redact(Limits value) {
      Builder builder = value.newBuilder();
      // All five amounts are kept, and only the unknown fields are stripped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
