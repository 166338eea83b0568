/*
 * Defines an immutable protobuf message with no declared fields, whose only content is the
 * unknown-field bytes it was built or decoded with. The private adapter moves those bytes between
 * the wire and an instance, with the Builder as the step in between. Since nothing else is stored,
 * equality, hashing, size and encoding all come straight from those bytes.
 */
package com.squareup.protos.postoffice.sms;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class GetSubscriptionInvitationResponse extends Message<GetSubscriptionInvitationResponse, GetSubscriptionInvitationResponse.Builder> {
  /**
   * Handed to the base constructor, so all encoding of this type runs through the private adapter
   * below.
   */
  public static final ProtoAdapter<GetSubscriptionInvitationResponse> ADAPTER = new ProtoAdapter_GetSubscriptionInvitationResponse();

  private static final long serialVersionUID = 0L;

  public GetSubscriptionInvitationResponse() {
    // The no-argument form uses empty unknown fields, giving the default instance that encodes to
    // nothing.
    this(ByteString.EMPTY);
  }

  public GetSubscriptionInvitationResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts with the same unknown bytes, so rebuilding without changes gives an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSubscriptionInvitationResponse)) return false;
    GetSubscriptionInvitationResponse o = (GetSubscriptionInvitationResponse) other;
    // Equality reduces to comparing the unknown bytes, the only state this message has.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and kept in the inherited cache field; if the hash itself is zero the cache
    // never fills and it is recomputed each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty when replace runs, so the name is inserted and the output is always
    // "GetSubscriptionInvitationResponse{}".
    return builder.replace(0, 2, "GetSubscriptionInvitationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSubscriptionInvitationResponse, Builder> {
    public Builder() {
    }

    @Override
    public GetSubscriptionInvitationResponse build() {
      return new GetSubscriptionInvitationResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSubscriptionInvitationResponse extends ProtoAdapter<GetSubscriptionInvitationResponse> {
    public ProtoAdapter_GetSubscriptionInvitationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSubscriptionInvitationResponse.class, "type.googleapis.com/squareup.postoffice.sms.GetSubscriptionInvitationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetSubscriptionInvitationResponse value) {
      // Must stay equal to the number of bytes encode writes, which here is just the unknown
      // fields.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSubscriptionInvitationResponse value) throws IOException {
      // Writing the stored bytes unchanged keeps fields this class does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSubscriptionInvitationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token pairs beginMessage with endMessageAndGetUnknownFields so the reader stops at
      // this message's end.
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; with no declared tags, each field goes to default.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // The field is kept as unknown bytes rather than skipped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSubscriptionInvitationResponse redact(GetSubscriptionInvitationResponse value) {
      Builder builder = value.newBuilder();
      // After clearing, no bytes remain, so the redacted copy encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
