/*
 * Defines DeclineSubscriptionInvitationResponse as a protocol buffer message that declares no
 * fields, so each instance holds only the unknown-field bytes it was built or decoded with.
 * ADAPTER turns every tag into those bytes and encodes them back as they are. newBuilder and
 * Builder.build copy the bytes between message and builder, and equality, hashing and redaction
 * look at nothing else.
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

public final class DeclineSubscriptionInvitationResponse extends Message<DeclineSubscriptionInvitationResponse, DeclineSubscriptionInvitationResponse.Builder> {
  public static final ProtoAdapter<DeclineSubscriptionInvitationResponse> ADAPTER = new ProtoAdapter_DeclineSubscriptionInvitationResponse();

  private static final long serialVersionUID = 0L;

  public DeclineSubscriptionInvitationResponse() {
    // With ByteString.EMPTY the message has an encodedSize of 0 and equals any other instance
    // built without bytes.
    this(ByteString.EMPTY);
  }

  public DeclineSubscriptionInvitationResponse(ByteString unknownFields) {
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
    if (!(other instanceof DeclineSubscriptionInvitationResponse)) return false;
    DeclineSubscriptionInvitationResponse o = (DeclineSubscriptionInvitationResponse) other;
    // Two responses are equal exactly when their preserved unknown bytes match, since no declared
    // field exists to compare.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is cached in the inherited hashCode field with 0 meaning not computed, so a hash
      // equal to 0 is computed again on every call.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder starts empty, so replace clamps end index 2 to 0 and just inserts the name,
    // giving "DeclineSubscriptionInvitationResponse{}".
    return builder.replace(0, 2, "DeclineSubscriptionInvitationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeclineSubscriptionInvitationResponse, Builder> {
    public Builder() {
    }

    @Override
    public DeclineSubscriptionInvitationResponse build() {
      return new DeclineSubscriptionInvitationResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeclineSubscriptionInvitationResponse extends ProtoAdapter<DeclineSubscriptionInvitationResponse> {
    public ProtoAdapter_DeclineSubscriptionInvitationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeclineSubscriptionInvitationResponse.class, "type.googleapis.com/squareup.postoffice.sms.DeclineSubscriptionInvitationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeclineSubscriptionInvitationResponse value) {
      // The encoded size is simply the unknown byte count, e.g. 4 bytes give 4, and has to match
      // what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeclineSubscriptionInvitationResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeclineSubscriptionInvitationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag reaches this branch because none is declared, and readUnknownField keeps
            // it so decoding then encoding loses nothing.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeclineSubscriptionInvitationResponse redact(DeclineSubscriptionInvitationResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes yields an empty response, because the message holds no other
      // data to redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
