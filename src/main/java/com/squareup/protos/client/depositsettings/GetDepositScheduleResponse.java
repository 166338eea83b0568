/*
 * Defines a protobuf message with no declared fields, serialized with the Wire runtime, whose only
 * content is the unknown-field bytes it carries. Decoding stores every incoming field as unknown
 * data, and encoding writes those bytes back unchanged, so a newer sender's fields survive a round
 * trip through this type. Equality, hashing and the builder all work on that single ByteString,
 * and the nested adapter is the one codec the base class is given.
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

public final class GetDepositScheduleResponse extends Message<GetDepositScheduleResponse, GetDepositScheduleResponse.Builder> {
  /**
   * A single adapter with no state, shared by all instances and handed to the base class so that
   * serialization routes through it.
   */
  public static final ProtoAdapter<GetDepositScheduleResponse> ADAPTER = new ProtoAdapter_GetDepositScheduleResponse();

  private static final long serialVersionUID = 0L;

  public GetDepositScheduleResponse() {
    this(ByteString.EMPTY);
  }

  public GetDepositScheduleResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Without this, a copy made through the builder would lose the fields this message preserved.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDepositScheduleResponse)) return false;
    GetDepositScheduleResponse o = (GetDepositScheduleResponse) other;
    // Only the unknown bytes take part, so two responses decoded from different payloads are
    // unequal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited field after the first call; a computed 0 cannot be told
    // apart from the unset state, so it is recomputed each time.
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
    // The replace targets a leading ", " that field entries would add; here none exist, so the
    // result is GetDepositScheduleResponse{}.
    return builder.replace(0, 2, "GetDepositScheduleResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDepositScheduleResponse, Builder> {
    public Builder() {
    }

    @Override
    public GetDepositScheduleResponse build() {
      return new GetDepositScheduleResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetDepositScheduleResponse extends ProtoAdapter<GetDepositScheduleResponse> {
    public ProtoAdapter_GetDepositScheduleResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDepositScheduleResponse.class, "type.googleapis.com/squareup.client.depositsettings.GetDepositScheduleResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetDepositScheduleResponse value) {
      // Kept equal to the byte count that encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDepositScheduleResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDepositScheduleResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of the message; no case exists, so each field is
      // skipped into the unknown buffer.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects the skipped fields buffered between beginMessage and this call, matched by token.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetDepositScheduleResponse redact(GetDepositScheduleResponse value) {
      Builder builder = value.newBuilder();
      // Redaction leaves nothing, because the message has only unknown bytes and they are cleared
      // here.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
