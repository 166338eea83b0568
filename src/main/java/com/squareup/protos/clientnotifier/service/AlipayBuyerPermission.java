/*
 * Represents a message with no declared fields whose whole content is the unrecognized fields it
 * was built or decoded with. The builder only carries those bytes. The adapter's decode sends
 * every tag into them, encode writes them back as they are, and redact clears them. Equality,
 * hashing and the encoded size depend on those bytes alone.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class AlipayBuyerPermission extends Message<AlipayBuyerPermission, AlipayBuyerPermission.Builder> {
  public static final ProtoAdapter<AlipayBuyerPermission> ADAPTER = new ProtoAdapter_AlipayBuyerPermission();

  private static final long serialVersionUID = 0L;

  public AlipayBuyerPermission() {
    this(ByteString.EMPTY);
  }

  public AlipayBuyerPermission(ByteString unknownFields) {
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
    if (!(other instanceof AlipayBuyerPermission)) return false;
    AlipayBuyerPermission o = (AlipayBuyerPermission) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result. 0 means not computed, so a true hash of 0 is
    // recomputed on each call.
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
    // Unknown fields are never printed, so every instance shows as "AlipayBuyerPermission{}", even
    // two instances that are unequal.
    return builder.replace(0, 2, "AlipayBuyerPermission{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AlipayBuyerPermission, Builder> {
    public Builder() {
    }

    @Override
    public AlipayBuyerPermission build() {
      return new AlipayBuyerPermission(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AlipayBuyerPermission extends ProtoAdapter<AlipayBuyerPermission> {
    public ProtoAdapter_AlipayBuyerPermission() {
      // Length-delimited encoding applies when this message is nested in another. The
      // type.googleapis.com URL names the type when it is packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, AlipayBuyerPermission.class, "type.googleapis.com/squareup.clientnotifier.service.AlipayBuyerPermission", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AlipayBuyerPermission value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AlipayBuyerPermission value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AlipayBuyerPermission decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // There are no case labels, so readUnknownField captures each tag and keeps its bytes for
      // re-encoding.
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
    public AlipayBuyerPermission redact(AlipayBuyerPermission value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields removes all content, so a redacted instance encodes to 0
      // bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
