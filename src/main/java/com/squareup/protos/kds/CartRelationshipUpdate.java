/*
 * Holds a proto2 message with no declared fields; what it carries is only the unknown-field bytes
 * passed in or collected during decode. Every operation, from equality and hash caching to sizing
 * and encoding, looks at those bytes and nothing else. Builder and newBuilder move the bytes
 * between message and builder, and redact removes them.
 */
package com.squareup.protos.kds;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class CartRelationshipUpdate extends Message<CartRelationshipUpdate, CartRelationshipUpdate.Builder> {
  public static final ProtoAdapter<CartRelationshipUpdate> ADAPTER = new ProtoAdapter_CartRelationshipUpdate();

  private static final long serialVersionUID = 0L;

  public CartRelationshipUpdate() {
    this(ByteString.EMPTY);
  }

  public CartRelationshipUpdate(ByteString unknownFields) {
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
    if (!(other instanceof CartRelationshipUpdate)) return false;
    CartRelationshipUpdate o = (CartRelationshipUpdate) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A hash of 0 doubles as the not-yet-computed marker, so a message whose bytes hash to 0
    // computes it again on each call.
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
    // With nothing appended, replace inserts the prefix into an empty builder and the text is
    // always "CartRelationshipUpdate{}", leaving the unknown bytes out.
    return builder.replace(0, 2, "CartRelationshipUpdate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CartRelationshipUpdate, Builder> {
    public Builder() {
    }

    @Override
    public CartRelationshipUpdate build() {
      return new CartRelationshipUpdate(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CartRelationshipUpdate extends ProtoAdapter<CartRelationshipUpdate> {
    public ProtoAdapter_CartRelationshipUpdate() {
      super(FieldEncoding.LENGTH_DELIMITED, CartRelationshipUpdate.class, "type.googleapis.com/squareup.kds.CartRelationshipUpdate", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CartRelationshipUpdate value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CartRelationshipUpdate value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CartRelationshipUpdate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message ends and must be passed to
      // endMessageAndGetUnknownFields once nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // No tag is known, so each one is skipped and its bytes are kept for the unknown-field
            // set added after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CartRelationshipUpdate redact(CartRelationshipUpdate value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
