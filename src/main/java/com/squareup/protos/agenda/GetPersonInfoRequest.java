/*
 * Proto2 request message with no declared fields, holding only the unknown-field bytes seen while
 * decoding. ADAPTER's decode passes every tag to readUnknownField and gives the collected bytes to
 * the builder, build hands them to the constructor, and encode writes them back. Bytes a sender
 * adds therefore survive a decode-encode round trip, and equality, hashing and redaction look at
 * nothing else.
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

public final class GetPersonInfoRequest extends Message<GetPersonInfoRequest, GetPersonInfoRequest.Builder> {
  public static final ProtoAdapter<GetPersonInfoRequest> ADAPTER = new ProtoAdapter_GetPersonInfoRequest();

  private static final long serialVersionUID = 0L;

  public GetPersonInfoRequest() {
    this(ByteString.EMPTY);
  }

  public GetPersonInfoRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts from this message's unknown bytes, which are its only state.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPersonInfoRequest)) return false;
    GetPersonInfoRequest o = (GetPersonInfoRequest) other;
    // Two requests are equal exactly when their unknown bytes are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended first, so the replace on the empty buffer always yields
    // "GetPersonInfoRequest{}".
    return builder.replace(0, 2, "GetPersonInfoRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPersonInfoRequest, Builder> {
    @Override
    public GetPersonInfoRequest build() {
      return new GetPersonInfoRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPersonInfoRequest extends ProtoAdapter<GetPersonInfoRequest> {
    public ProtoAdapter_GetPersonInfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPersonInfoRequest.class, "type.googleapis.com/squareup.agenda.GetPersonInfoRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetPersonInfoRequest value) {
      // Only the unknown bytes are written, so their length is the whole size.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPersonInfoRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPersonInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The switch has only a default branch, so each tag is read as unknown.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetPersonInfoRequest redact(GetPersonInfoRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves a request with no content.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
