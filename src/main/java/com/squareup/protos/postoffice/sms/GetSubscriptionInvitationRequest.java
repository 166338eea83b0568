/*
 * Defines an immutable protobuf message with no declared fields, so all it carries is the
 * unknown-field bytes read with it. The nested adapter decodes those bytes into an instance and
 * writes them back, and the Builder collects them before build(). equals, hashCode and encodedSize
 * depend on those bytes alone, so a decode followed by an encode returns the input unchanged.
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

public final class GetSubscriptionInvitationRequest extends Message<GetSubscriptionInvitationRequest, GetSubscriptionInvitationRequest.Builder> {
  /**
   * Passed to the base constructor, so every instance encodes and decodes through the private
   * adapter below.
   */
  public static final ProtoAdapter<GetSubscriptionInvitationRequest> ADAPTER = new ProtoAdapter_GetSubscriptionInvitationRequest();

  private static final long serialVersionUID = 0L;

  public GetSubscriptionInvitationRequest() {
    // An instance with empty unknown fields is the default message and encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public GetSubscriptionInvitationRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown bytes lets newBuilder().build() yield an equal message; redact starts
    // from this copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSubscriptionInvitationRequest)) return false;
    GetSubscriptionInvitationRequest o = (GetSubscriptionInvitationRequest) other;
    // With no declared fields, two instances are equal exactly when their unknown bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited field; a hash that works out to zero is not remembered
    // and is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No field text is ever appended, so replace(0, 2, ...) on the empty builder just inserts the
    // name and the result is always "GetSubscriptionInvitationRequest{}".
    return builder.replace(0, 2, "GetSubscriptionInvitationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSubscriptionInvitationRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetSubscriptionInvitationRequest build() {
      return new GetSubscriptionInvitationRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSubscriptionInvitationRequest extends ProtoAdapter<GetSubscriptionInvitationRequest> {
    public ProtoAdapter_GetSubscriptionInvitationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSubscriptionInvitationRequest.class, "type.googleapis.com/squareup.postoffice.sms.GetSubscriptionInvitationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetSubscriptionInvitationRequest value) {
      // The size is the unknown bytes alone and must match what encode writes, since an enclosing
      // message sizes its length prefix from it.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSubscriptionInvitationRequest value) throws IOException {
      // Writes the kept bytes back untouched, which is how unknown fields survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSubscriptionInvitationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token records where this message began and must be handed back to
      // endMessageAndGetUnknownFields to close the same message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; every tag falls to default because none is
      // declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Stores the field's raw bytes in the reader's unknown-field buffer instead of
            // discarding them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSubscriptionInvitationRequest redact(GetSubscriptionInvitationRequest value) {
      Builder builder = value.newBuilder();
      // Redaction drops every unknown byte, so the copy carries nothing and encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
