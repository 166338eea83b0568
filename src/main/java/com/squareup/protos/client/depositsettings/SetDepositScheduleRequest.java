/*
 * Defines a protobuf message with no declared fields, handled by the Wire runtime, that carries
 * only the unknown-field bytes it was decoded from. The nested adapter skips each incoming tag
 * into an unknown buffer and attaches it through the builder; encoding writes the same bytes back,
 * so a decode and re-encode loses nothing. Equality and the cached hash depend solely on those
 * bytes.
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

public final class SetDepositScheduleRequest extends Message<SetDepositScheduleRequest, SetDepositScheduleRequest.Builder> {
  /**
   * The base class is given this shared adapter in the constructor, so encoding any instance goes
   * through it.
   */
  public static final ProtoAdapter<SetDepositScheduleRequest> ADAPTER = new ProtoAdapter_SetDepositScheduleRequest();

  private static final long serialVersionUID = 0L;

  public SetDepositScheduleRequest() {
    this(ByteString.EMPTY);
  }

  public SetDepositScheduleRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Preserves the unknown bytes so that build() on this builder yields an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetDepositScheduleRequest)) return false;
    SetDepositScheduleRequest o = (SetDepositScheduleRequest) other;
    // Unknown bytes are the only content, so equality is a byte comparison of them.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached hash is stored in the inherited field; 0 marks it as unset, so a real hash of 0
    // is recomputed on every call.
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
    // Nothing is appended before the replace, so the output is always SetDepositScheduleRequest{}
    // whatever the unknown bytes hold.
    return builder.replace(0, 2, "SetDepositScheduleRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetDepositScheduleRequest, Builder> {
    public Builder() {
    }

    @Override
    public SetDepositScheduleRequest build() {
      return new SetDepositScheduleRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetDepositScheduleRequest extends ProtoAdapter<SetDepositScheduleRequest> {
    public ProtoAdapter_SetDepositScheduleRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetDepositScheduleRequest.class, "type.googleapis.com/squareup.client.depositsettings.SetDepositScheduleRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetDepositScheduleRequest value) {
      // Has to match encode, which writes exactly these bytes and nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetDepositScheduleRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetDepositScheduleRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // -1 from nextTag marks the end of this message; lacking any case, every tag is read as
      // unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token ties this to the earlier beginMessage and returns the fields skipped in between.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetDepositScheduleRequest redact(SetDepositScheduleRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes removes all content, so the redacted form always equals a
      // default instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
