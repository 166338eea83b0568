/*
 * Holds two optional strings as an immutable protobuf message that the nested adapter encodes
 * under tags 1 and 2 and decodes back, keeping unrecognized fields for the next encoding. CREATOR
 * parcels it through the same adapter. newBuilder copies both strings and the unknown fields into
 * a Builder, which overlay creates lazily to replace each string the other message sets. With no
 * declared defaults, populateDefaults returns the message unchanged.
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
 * One product subscription of the merchant.
 */
public final class Subscription extends AndroidMessage<Subscription, Subscription.Builder>
    implements PopulatesDefaults<Subscription>, OverlaysMessage<Subscription> {
  /**
   * Initialized before CREATOR, which captures it.
   */
  public static final ProtoAdapter<Subscription> ADAPTER = new ProtoAdapter_Subscription();

  public static final Parcelable.Creator<Subscription> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null means absent; product_key and status are set and overlaid independently of each other.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String product_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String status;

  public Subscription(String product_key, String status) {
    this(product_key, status, ByteString.EMPTY);
  }

  /**
   * Either string may be null, and both are stored as given.
   */
  public Subscription(String product_key, String status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.product_key = product_key;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.product_key = product_key;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Subscription)) return false;
    Subscription o = (Subscription) other;
    // Unknown fields take part in equality, so matching strings alone are not enough.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(product_key, o.product_key)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; a computed 0 is not remembered and gets recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (product_key != null ? product_key.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (product_key != null) builder.append(", product_key=").append(product_key);
    if (status != null) builder.append(", status=").append(status);
    // With only status "s1" set the result is "Subscription{status=s1}".
    return builder.replace(0, 2, "Subscription{").append('}').toString();
  }

  @Override
  public Subscription populateDefaults() {
    Builder builder = null;
    // No default is declared, so the same instance always comes back.
    return builder == null ? this : builder.build();
  }

  @Override
  public Subscription overlay(Subscription overlay) {
    Builder builder = null;
    // Overlaying {status="s2"} on {product_key="k1", status="s1"} gives {k1, s2}; an overlay with
    // both strings null returns this.
    if (overlay.product_key != null) builder = requireBuilder(builder).product_key(overlay.product_key);
    if (overlay.status != null) builder = requireBuilder(builder).status(overlay.status);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Lazily creates one builder so both overlay steps write into the same copy.
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Subscription, Builder> {
    public String product_key;

    public String status;

    public Builder() {
    }

    public Builder product_key(String product_key) {
      this.product_key = product_key;
      return this;
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    @Override
    public Subscription build() {
      return new Subscription(product_key, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Subscription extends ProtoAdapter<Subscription> {
    public ProtoAdapter_Subscription() {
      super(FieldEncoding.LENGTH_DELIMITED, Subscription.class);
    }

    @Override
    public int encodedSize(Subscription value) {
      // Must match encode; each present string adds a key byte, a length varint and its UTF-8
      // bytes.
      return (value.product_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_key) : 0)
          + (value.status != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.status) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Subscription value) throws IOException {
      if (value.product_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_key);
      if (value.status != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Subscription decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order; a repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.product_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.status(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Stored and returned by endMessageAndGetUnknownFields so it is written back out
            // later.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Subscription redact(Subscription value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so only unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
