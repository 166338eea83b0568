/*
 * Defines a protobuf message with no declared fields, read and written through the Wire runtime.
 * Every field it receives on decode is kept as unknown bytes, written back unchanged on encode,
 * and used as the message's whole identity in equals and hashCode. The constructors, the builder
 * and the nested adapter all pass that one ByteString along, so a decode followed by an encode
 * reproduces the fields that were read.
 */
package com.squareup.protos.client.depositsettings;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class GetDepositScheduleRequest extends Message<GetDepositScheduleRequest, GetDepositScheduleRequest.Builder> {
  /**
   * One shared adapter with no state of its own; the base Message class receives it in the
   * constructor, so every instance serializes through it.
   */
  public static final ProtoAdapter<GetDepositScheduleRequest> ADAPTER = new ProtoAdapter_GetDepositScheduleRequest();

  private static final long serialVersionUID = 0L;

  public GetDepositScheduleRequest() {
    this(ByteString.EMPTY);
  }

  public GetDepositScheduleRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the preserved bytes into the builder, so a message built from it encodes the same
    // fields as this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDepositScheduleRequest)) return false;
    GetDepositScheduleRequest o = (GetDepositScheduleRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The cache is the base class's hashCode field, where 0 means not yet computed; a message
    // whose real hash is 0 therefore recomputes it on every call.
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
    // With nothing appended, replace(0, 2, ...) clamps to the empty buffer and just inserts the
    // name, giving GetDepositScheduleRequest{}.
    return builder.replace(0, 2, "GetDepositScheduleRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDepositScheduleRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetDepositScheduleRequest build() {
      return new GetDepositScheduleRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetDepositScheduleRequest extends ProtoAdapter<GetDepositScheduleRequest> {
    public ProtoAdapter_GetDepositScheduleRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDepositScheduleRequest.class, "type.googleapis.com/squareup.client.depositsettings.GetDepositScheduleRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetDepositScheduleRequest value) {
      // Must equal what encode writes, which is exactly these bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDepositScheduleRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDepositScheduleRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; each tag falls to default because
      // no fields are declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token pairs this call with beginMessage and returns every field skipped since then.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetDepositScheduleRequest redact(GetDepositScheduleRequest value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redaction only drops the preserved bytes and leaves an empty
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
