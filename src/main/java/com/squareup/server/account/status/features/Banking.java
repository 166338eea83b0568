/*
 * Models a message with no declared fields, so everything decoded is kept as unknown bytes and
 * re-encoded verbatim. Equality and hashing depend only on those bytes, and populateDefaults and
 * overlay always return this.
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

public final class Banking extends AndroidMessage<Banking, Banking.Builder>
    implements PopulatesDefaults<Banking>, OverlaysMessage<Banking> {
  public static final ProtoAdapter<Banking> ADAPTER = new ProtoAdapter_Banking();

  public static final Parcelable.Creator<Banking> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Creates an empty Banking, which encodes to zero bytes.
   */
  public Banking() {
    this(ByteString.EMPTY);
  }

  public Banking(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Banking)) return false;
    Banking o = (Banking) other;
    // Two instances are equal exactly when their unknown bytes are identical.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash of the unknown bytes, recomputing it whenever it is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The builder is empty, so replace clamps to its length and the result is always "Banking{}",
    // whatever bytes are held.
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "Banking{").append('}').toString();
  }

  @Override
  public Banking populateDefaults() {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  /**
   * Returns this unchanged. There are no declared fields to copy, and the overlay's unknown bytes
   * are not merged.
   */
  @Override
  public Banking overlay(Banking overlay) {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Banking, Builder> {
    public Builder() {
    }

    @Override
    public Banking build() {
      return new Banking(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Banking extends ProtoAdapter<Banking> {
    public ProtoAdapter_Banking() {
      super(FieldEncoding.LENGTH_DELIMITED, Banking.class);
    }

    /**
     * The encoded size is exactly the stored unknown bytes, matching what encode writes.
     */
    @Override
    public int encodedSize(Banking value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Banking value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Banking decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, so all content is stored as unknown fields and
      // written back by encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Banking redact(Banking value) {
      // Clears the unknown bytes, so a redacted Banking is empty and encodes to zero bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
