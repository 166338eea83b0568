/*
 * Represents a message with no declared fields: decode keeps every tag it reads as unknown bytes,
 * encode writes them back unchanged, and encodedSize reports their length. Equality and hashing
 * compare only those bytes, and populateDefaults and overlay always return this, because there is
 * nothing to fill or merge.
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

public final class BuyerSubscriptions extends AndroidMessage<BuyerSubscriptions, BuyerSubscriptions.Builder>
    implements PopulatesDefaults<BuyerSubscriptions>, OverlaysMessage<BuyerSubscriptions> {
  public static final ProtoAdapter<BuyerSubscriptions> ADAPTER = new ProtoAdapter_BuyerSubscriptions();

  public static final Parcelable.Creator<BuyerSubscriptions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Creates an empty instance whose encoding is zero bytes.
   */
  public BuyerSubscriptions() {
    this(ByteString.EMPTY);
  }

  public BuyerSubscriptions(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // Copies only the unknown bytes, which are the whole content of this message.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BuyerSubscriptions)) return false;
    BuyerSubscriptions o = (BuyerSubscriptions) other;
    // Two instances are equal exactly when their unknown bytes match byte for byte.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash of the unknown bytes, with 0 as the marker for not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder starts empty, so replace clamps to its length and the output is always
    // "BuyerSubscriptions{}".
    return builder.replace(0, 2, "BuyerSubscriptions{").append('}').toString();
  }

  @Override
  public BuyerSubscriptions populateDefaults() {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  @Override
  public BuyerSubscriptions overlay(BuyerSubscriptions overlay) {
    // Returns this; the argument's unknown bytes are not merged in.
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<BuyerSubscriptions, Builder> {
    public Builder() {
    }

    @Override
    public BuyerSubscriptions build() {
      return new BuyerSubscriptions(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BuyerSubscriptions extends ProtoAdapter<BuyerSubscriptions> {
    public ProtoAdapter_BuyerSubscriptions() {
      super(FieldEncoding.LENGTH_DELIMITED, BuyerSubscriptions.class);
    }

    @Override
    public int encodedSize(BuyerSubscriptions value) {
      // The size is exactly the unknown bytes, matching what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BuyerSubscriptions value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BuyerSubscriptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No tag has its own case, so each one is read by readUnknownField and kept, then attached
      // when the message ends.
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
    public BuyerSubscriptions redact(BuyerSubscriptions value) {
      // Clears the unknown bytes, so the redacted copy is empty and encodes to zero bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
