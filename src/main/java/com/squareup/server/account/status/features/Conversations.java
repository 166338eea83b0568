/*
 * Holds two optional messaging flags as an immutable protobuf message with Android Parcel support.
 * Builder collects values, the nested adapter converts them to and from bytes, and a field missing
 * from input stays null. populateDefaults fills each null flag with false, and overlay copies in
 * another message's non-null flags. Each makes at most one Builder and hands back this same object
 * when no field changes. Unrecognised tags survive as unknown fields and are written back on
 * encode.
 */
package com.squareup.server.account.status.features;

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

public final class Conversations extends AndroidMessage<Conversations, Conversations.Builder> implements PopulatesDefaults<Conversations>, OverlaysMessage<Conversations> {
  public static final ProtoAdapter<Conversations> ADAPTER = new ProtoAdapter_Conversations();

  public static final Parcelable.Creator<Conversations> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_USE_MESSAGING = false;

  /**
   * Derived from the other default, so both flags default to false and an edit to the first
   * carries over.
   */
  public static final Boolean DEFAULT_USE_NATIVE_MESSAGING = DEFAULT_USE_MESSAGING;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_messaging;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_native_messaging;

  public Conversations(Boolean use_messaging, Boolean use_native_messaging) {
    this(use_messaging, use_native_messaging, ByteString.EMPTY);
  }

  /**
   * Null arguments mean the flag was not sent; unknownFields holds the raw bytes of tags this
   * class does not decode.
   */
  public Conversations(Boolean use_messaging, Boolean use_native_messaging,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.use_messaging = use_messaging;
    this.use_native_messaging = use_native_messaging;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_messaging = use_messaging;
    builder.use_native_messaging = use_native_messaging;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Conversations)) return false;
    Conversations o = (Conversations) other;
    // Unknown fields count toward equality, so two messages with equal flags but different extra
    // bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(use_messaging, o.use_messaging)
        && Internal.equals(use_native_messaging, o.use_native_messaging);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; a computed 0 looks the same as not yet cached and is
    // recomputed. With unknown-fields hash u, use_messaging FALSE and use_native_messaging null,
    // the result is (u*37+1237)*37+0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (use_messaging != null ? use_messaging.hashCode() : 0);
      result = result * 37 + (use_native_messaging != null ? use_native_messaging.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null flags appear; the first ", " is then replaced by the class name and a brace.
    if (use_messaging != null) builder.append(", use_messaging=").append(use_messaging);
    if (use_native_messaging != null) builder.append(", use_native_messaging=").append(use_native_messaging);
    return builder.replace(0, 2, "Conversations{").append('}').toString();
  }

  @Override
  public Conversations populateDefaults() {
    // Created at the first null flag only; if both flags are set the method returns this.
    Builder requiredBuilder = null;
    if (this.use_messaging == null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.use_messaging = DEFAULT_USE_MESSAGING;
    }
    if (this.use_native_messaging == null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.use_native_messaging = DEFAULT_USE_NATIVE_MESSAGING;
    }
    return requiredBuilder == null ? this : requiredBuilder.build();
  }

  @Override
  public Conversations overlay(Conversations other) {
    // Only flags that other actually carries override; this {true, null} overlaid with {null,
    // false} gives {true, false}.
    Builder requiredBuilder = null;
    if (other.use_messaging != null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.use_messaging = other.use_messaging;
    }
    if (other.use_native_messaging != null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.use_native_messaging = other.use_native_messaging;
    }
    return requiredBuilder == null ? this : requiredBuilder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Returns the given builder when present so both branches write into one copy of this message.
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Conversations, Builder> {
    public Boolean use_messaging;

    public Boolean use_native_messaging;

    public Builder() {
    }

    public Builder use_messaging(Boolean use_messaging) {
      this.use_messaging = use_messaging;
      return this;
    }

    public Builder use_native_messaging(Boolean use_native_messaging) {
      this.use_native_messaging = use_native_messaging;
      return this;
    }

    @Override
    public Conversations build() {
      return new Conversations(use_messaging, use_native_messaging, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Conversations extends ProtoAdapter<Conversations> {
    public ProtoAdapter_Conversations() {
      super(FieldEncoding.LENGTH_DELIMITED, Conversations.class);
    }

    @Override
    public int encodedSize(Conversations value) {
      // Kept in step with encode; null flags are left out of both, so a message with no flags set
      // sizes to its unknown bytes only.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_messaging)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_native_messaging)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Conversations value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_messaging);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_native_messaging);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Conversations decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Ends when nextTag returns -1; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.use_messaging(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.use_native_messaging(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // The reader keeps each skipped field so endMessageAndGetUnknownFields can hand it to
            // the builder below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Conversations redact(Conversations value) {
      // Drops unknown fields only; the flags survive because neither is marked as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
