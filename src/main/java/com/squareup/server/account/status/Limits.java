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

  public static final Long DEFAULT_TRANSACTION_MINIMUM = 0L;
  public static final Long DEFAULT_TRANSACTION_MAXIMUM = 0L;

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

  public Limits(Long transaction_minimum, Long transaction_maximum) {
    this(transaction_minimum, transaction_maximum, ByteString.EMPTY);
  }

  public Limits(Long transaction_minimum, Long transaction_maximum, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transaction_minimum = transaction_minimum;
    this.transaction_maximum = transaction_maximum;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction_minimum = transaction_minimum;
    builder.transaction_maximum = transaction_maximum;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Limits)) return false;
    Limits o = (Limits) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transaction_minimum, o.transaction_minimum)
        && Internal.equals(transaction_maximum, o.transaction_maximum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (transaction_minimum != null ? transaction_minimum.hashCode() : 0);
      result = result * 37 + (transaction_maximum != null ? transaction_maximum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (transaction_minimum != null) builder.append(", transaction_minimum=").append(transaction_minimum);
    if (transaction_maximum != null) builder.append(", transaction_maximum=").append(transaction_maximum);
    return builder.replace(0, 2, "Limits{").append('}').toString();
  }

  @Override
  public Limits populateDefaults() {
    Builder builder = null;
    if (transaction_minimum == null) builder = requireBuilder(builder).transaction_minimum(DEFAULT_TRANSACTION_MINIMUM);
    if (transaction_maximum == null) builder = requireBuilder(builder).transaction_maximum(DEFAULT_TRANSACTION_MAXIMUM);
    return builder == null ? this : builder.build();
  }

  @Override
  public Limits overlay(Limits overlay) {
    Builder builder = null;
    if (overlay.transaction_minimum != null) builder = requireBuilder(builder).transaction_minimum(overlay.transaction_minimum);
    if (overlay.transaction_maximum != null) builder = requireBuilder(builder).transaction_maximum(overlay.transaction_maximum);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Limits, Builder> {
    public Long transaction_minimum;

    public Long transaction_maximum;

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

    @Override
    public Limits build() {
      return new Limits(transaction_minimum, transaction_maximum, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Limits extends ProtoAdapter<Limits> {
    public ProtoAdapter_Limits() {
      super(FieldEncoding.LENGTH_DELIMITED, Limits.class);
    }

    @Override
    public int encodedSize(Limits value) {
      return (value.transaction_minimum != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.transaction_minimum) : 0)
          + (value.transaction_maximum != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.transaction_maximum) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Limits value) throws IOException {
      if (value.transaction_minimum != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.transaction_minimum);
      if (value.transaction_maximum != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.transaction_maximum);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Limits decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.transaction_minimum(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.transaction_maximum(ProtoAdapter.INT64.decode(reader)); break;
          default: {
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
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
