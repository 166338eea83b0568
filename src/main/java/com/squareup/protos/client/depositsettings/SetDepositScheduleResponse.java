/*
 * Defines a protobuf message with no declared fields, encoded with the Wire runtime, whose entire
 * content is the unknown-field bytes it carries. The adapter's decode reads each tag into an
 * unknown buffer and stores it through the builder, and encode writes those bytes back unchanged,
 * so fields added by a newer sender survive a round trip. Equality, the cached hash and the
 * builder all use just that ByteString.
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

public final class SetDepositScheduleResponse extends Message<SetDepositScheduleResponse, SetDepositScheduleResponse.Builder> {
  /**
   * A stateless adapter shared by all instances; the constructor gives it to the base class, which
   * serializes through it.
   */
  public static final ProtoAdapter<SetDepositScheduleResponse> ADAPTER = new ProtoAdapter_SetDepositScheduleResponse();

  private static final long serialVersionUID = 0L;

  public SetDepositScheduleResponse() {
    this(ByteString.EMPTY);
  }

  public SetDepositScheduleResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Moving the unknown bytes into the builder keeps a rebuilt copy equal to this message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetDepositScheduleResponse)) return false;
    SetDepositScheduleResponse o = (SetDepositScheduleResponse) other;
    // Messages are equal exactly when their preserved bytes are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // After the first call the hash is held in the inherited field; a computed value of 0 looks
    // unset and is recomputed each time.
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
    // No field text precedes the replace, so the result is always SetDepositScheduleResponse{}.
    return builder.replace(0, 2, "SetDepositScheduleResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetDepositScheduleResponse, Builder> {
    public Builder() {
    }

    @Override
    public SetDepositScheduleResponse build() {
      return new SetDepositScheduleResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetDepositScheduleResponse extends ProtoAdapter<SetDepositScheduleResponse> {
    public ProtoAdapter_SetDepositScheduleResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetDepositScheduleResponse.class, "type.googleapis.com/squareup.client.depositsettings.SetDepositScheduleResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetDepositScheduleResponse value) {
      // Must match the bytes that encode writes, which are only the unknown fields.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetDepositScheduleResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetDepositScheduleResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1; every tag goes to default and is kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token pairs this with beginMessage and hands back each field skipped in between.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetDepositScheduleResponse redact(SetDepositScheduleResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes removes all content from the copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
