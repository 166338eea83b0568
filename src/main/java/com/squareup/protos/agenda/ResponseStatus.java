/*
 * A protobuf message on the Wire runtime with no declared fields, so an instance is defined
 * entirely by its unknown fields. Decoding loops over tags and hands each to readUnknownField,
 * then collects them when the message ends. Encoding writes the collected bytes back, so fields
 * added by other senders are kept. newBuilder and build copy the unknown bytes between message and
 * builder, and redact empties them.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class ResponseStatus extends Message<ResponseStatus, ResponseStatus.Builder> {
  /**
   * This is the adapter every instance is built with and the one used to encode, decode and redact
   * this type.
   */
  public static final ProtoAdapter<ResponseStatus> ADAPTER = new ProtoAdapter_ResponseStatus();

  private static final long serialVersionUID = 0L;

  public ResponseStatus() {
    this(ByteString.EMPTY);
  }

  public ResponseStatus(ByteString unknownFields) {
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
    if (!(other instanceof ResponseStatus)) return false;
    ResponseStatus o = (ResponseStatus) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field; because 0 means not yet cached, a true hash of 0
    // is recomputed each time.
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
    // The builder starts empty, so the replace only adds the prefix and the string is always
    // ResponseStatus{}.
    return builder.replace(0, 2, "ResponseStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ResponseStatus, Builder> {
    public Builder() {
    }

    @Override
    public ResponseStatus build() {
      return new ResponseStatus(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResponseStatus extends ProtoAdapter<ResponseStatus> {
    public ProtoAdapter_ResponseStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, ResponseStatus.class, "type.googleapis.com/squareup.agenda.ResponseStatus", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ResponseStatus value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResponseStatus value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResponseStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 at the end of the message; every tag before that reaches the default
      // branch, since none is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This must follow the loop and reuse the token from beginMessage; it returns everything
      // readUnknownField recorded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ResponseStatus redact(ResponseStatus value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields removes the message's only content.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
