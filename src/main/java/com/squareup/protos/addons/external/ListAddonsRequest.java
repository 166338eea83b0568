/*
 * An empty protobuf message on the Wire runtime that declares no fields and carries only unknown
 * fields. Decoding sends every tag into the unknown-field buffer, and encoding writes those bytes
 * back unchanged, so data from a sender with a larger schema survives a round trip. newBuilder and
 * Builder.build pass the unknown bytes between message and builder, and the nested adapter's
 * redact drops them.
 */
package com.squareup.protos.addons.external;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class ListAddonsRequest extends Message<ListAddonsRequest, ListAddonsRequest.Builder> {
  /**
   * One adapter instance is handed to every constructed message and serves all encode, decode and
   * redact calls for this type.
   */
  public static final ProtoAdapter<ListAddonsRequest> ADAPTER = new ProtoAdapter_ListAddonsRequest();

  private static final long serialVersionUID = 0L;

  public ListAddonsRequest() {
    this(ByteString.EMPTY);
  }

  public ListAddonsRequest(ByteString unknownFields) {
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
    if (!(other instanceof ListAddonsRequest)) return false;
    ListAddonsRequest o = (ListAddonsRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash whose
    // real value is 0 is recomputed on each call.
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
    // The builder is empty, so replace(0, 2, ...) only inserts the prefix and the result is always
    // ListAddonsRequest{}.
    return builder.replace(0, 2, "ListAddonsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListAddonsRequest, Builder> {
    public Builder() {
    }

    @Override
    public ListAddonsRequest build() {
      return new ListAddonsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListAddonsRequest extends ProtoAdapter<ListAddonsRequest> {
    public ProtoAdapter_ListAddonsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListAddonsRequest.class, "type.googleapis.com/squareup.addons.external.ListAddonsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListAddonsRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListAddonsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListAddonsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; since no fields are declared,
      // every tag goes to readUnknownField, which records it for the call after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This takes the token from beginMessage and must come after the loop, because it returns
      // the unknown fields gathered there.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListAddonsRequest redact(ListAddonsRequest value) {
      Builder builder = value.newBuilder();
      // There are no known fields, so clearing the unknown ones leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
