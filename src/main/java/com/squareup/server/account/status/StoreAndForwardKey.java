/*
 * Carries a key record as a Wire protocol buffer message with three optional text fields:
 * bletchley_key_id, expiration and raw_certificate. Instances are immutable, and changed copies
 * come from Builder, which newBuilder seeds with the current fields and unknown fields.
 * ProtoAdapter_StoreAndForwardKey handles encoding, decoding and redaction, and CREATOR reuses it
 * for parceling. overlay merges in the non-null fields of another key, while populateDefaults
 * leaves the key as it is.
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

public final class StoreAndForwardKey extends AndroidMessage<StoreAndForwardKey, StoreAndForwardKey.Builder> implements PopulatesDefaults<StoreAndForwardKey>, OverlaysMessage<StoreAndForwardKey> {
  /**
   * Declared before CREATOR because CREATOR's initializer reads it; in the reverse order,
   * newCreator would receive a null adapter.
   */
  public static final ProtoAdapter<StoreAndForwardKey> ADAPTER = new ProtoAdapter_StoreAndForwardKey();

  public static final Parcelable.Creator<StoreAndForwardKey> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BLETCHLEY_KEY_ID = "";

  public static final String DEFAULT_EXPIRATION = "";

  public static final String DEFAULT_RAW_CERTIFICATE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bletchley_key_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String expiration;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String raw_certificate;

  /**
   * Starts with no unknown fields; only decoding or a Builder supplies them.
   */
  public StoreAndForwardKey(String bletchley_key_id, String expiration, String raw_certificate) {
    this(bletchley_key_id, expiration, raw_certificate, ByteString.EMPTY);
  }

  public StoreAndForwardKey(String bletchley_key_id, String expiration, String raw_certificate,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bletchley_key_id = bletchley_key_id;
    this.expiration = expiration;
    this.raw_certificate = raw_certificate;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bletchley_key_id = bletchley_key_id;
    builder.expiration = expiration;
    builder.raw_certificate = raw_certificate;
    // Unknown fields travel with the copy, so a key rebuilt from this builder keeps tags that this
    // class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StoreAndForwardKey)) return false;
    StoreAndForwardKey o = (StoreAndForwardKey) other;
    // Each field is compared null-safely, and unknown fields are included, so keys that differ
    // only in unrecognised tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(bletchley_key_id, o.bletchley_key_id)
        && Internal.equals(expiration, o.expiration)
        && Internal.equals(raw_certificate, o.raw_certificate);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the Message base, and zero means not yet computed. For example, with
    // unknown-field hash u and all three fields null, the result is u*37*37*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bletchley_key_id != null ? bletchley_key_id.hashCode() : 0);
      result = result * 37 + (expiration != null ? expiration.hashCode() : 0);
      result = result * 37 + (raw_certificate != null ? raw_certificate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bletchley_key_id != null) builder.append(", bletchley_key_id=").append(bletchley_key_id);
    if (expiration != null) builder.append(", expiration=").append(expiration);
    if (raw_certificate != null) builder.append(", raw_certificate=").append(raw_certificate);
    // Each present field adds a part starting with ", ", and the first two characters become the
    // prefix. With every field null the buffer is empty, so replace simply inserts the prefix and
    // the result is "StoreAndForwardKey{}".
    return builder.replace(0, 2, "StoreAndForwardKey{").append('}').toString();
  }

  @Override
  public StoreAndForwardKey populateDefaults() {
    // No field here has a default to fill, so the same instance always comes back.
    return this;
  }

  /**
   * Set fields of update replace this key's values, and null ones leave them in place; update's
   * unknown fields are ignored. When update sets nothing, this itself is returned.
   */
  @Override
  public StoreAndForwardKey overlay(StoreAndForwardKey update) {
    Builder builder = null;
    if (update.bletchley_key_id != null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.bletchley_key_id(update.bletchley_key_id);
    }
    if (update.expiration != null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.expiration(update.expiration);
    }
    if (update.raw_certificate != null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.raw_certificate(update.raw_certificate);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Makes the copy lazily, so the first changed field creates the builder and later fields reuse
   * it.
   */
  private Builder requireBuilder(Builder builder) {
    if (builder == null) {
      return newBuilder();
    }
    return builder;
  }

  public static final class Builder extends Message.Builder<StoreAndForwardKey, Builder> {
    public String bletchley_key_id;

    public String expiration;

    public String raw_certificate;

    public Builder() {
    }

    public Builder bletchley_key_id(String bletchley_key_id) {
      this.bletchley_key_id = bletchley_key_id;
      return this;
    }

    public Builder expiration(String expiration) {
      this.expiration = expiration;
      return this;
    }

    public Builder raw_certificate(String raw_certificate) {
      this.raw_certificate = raw_certificate;
      return this;
    }

    @Override
    public StoreAndForwardKey build() {
      // No field is required, so build never rejects. An empty builder yields a key whose three
      // fields are all null.
      return new StoreAndForwardKey(bletchley_key_id, expiration, raw_certificate, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StoreAndForwardKey extends ProtoAdapter<StoreAndForwardKey> {
    public ProtoAdapter_StoreAndForwardKey() {
      super(FieldEncoding.LENGTH_DELIMITED, StoreAndForwardKey.class);
    }

    @Override
    public int encodedSize(StoreAndForwardKey value) {
      // Null fields add zero bytes, which matches encode writing nothing for them.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.bletchley_key_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.expiration)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.raw_certificate)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoreAndForwardKey value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bletchley_key_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expiration);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.raw_certificate);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoreAndForwardKey decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier
      // value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bletchley_key_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.expiration(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.raw_certificate(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are collected and attached after the loop, so a decode followed by
            // an encode keeps them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StoreAndForwardKey redact(StoreAndForwardKey value) {
      Builder builder = value.newBuilder();
      // Redaction only strips unknown fields; raw_certificate and the other fields are kept
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
