/*
 * Defines DeclineSubscriptionInvitationRequest as a protocol buffer message with no declared
 * fields, so its only content is the unknown-field bytes it carries. ADAPTER reads every tag into
 * those bytes and writes them back unchanged. The Builder moves the bytes from newBuilder to
 * build, and equals, hashCode and redact use nothing else.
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

public final class DeclineSubscriptionInvitationRequest extends Message<DeclineSubscriptionInvitationRequest, DeclineSubscriptionInvitationRequest.Builder> {
  public static final ProtoAdapter<DeclineSubscriptionInvitationRequest> ADAPTER = new ProtoAdapter_DeclineSubscriptionInvitationRequest();

  private static final long serialVersionUID = 0L;

  public DeclineSubscriptionInvitationRequest() {
    // Starting from ByteString.EMPTY gives a message whose encodedSize is 0 and which equals every
    // other empty instance.
    this(ByteString.EMPTY);
  }

  public DeclineSubscriptionInvitationRequest(ByteString unknownFields) {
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
    if (!(other instanceof DeclineSubscriptionInvitationRequest)) return false;
    DeclineSubscriptionInvitationRequest o = (DeclineSubscriptionInvitationRequest) other;
    // Only the preserved unknown bytes are compared, since the message has no declared fields to
    // check.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The value is stored in the inherited hashCode field, where 0 means unset, so a hash that
      // really is 0 is recomputed each time.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty builder clamps end index 2 to length 0 and only inserts the name,
    // producing "DeclineSubscriptionInvitationRequest{}".
    return builder.replace(0, 2, "DeclineSubscriptionInvitationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeclineSubscriptionInvitationRequest, Builder> {
    public Builder() {
    }

    @Override
    public DeclineSubscriptionInvitationRequest build() {
      return new DeclineSubscriptionInvitationRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeclineSubscriptionInvitationRequest extends ProtoAdapter<DeclineSubscriptionInvitationRequest> {
    public ProtoAdapter_DeclineSubscriptionInvitationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeclineSubscriptionInvitationRequest.class, "type.googleapis.com/squareup.postoffice.sms.DeclineSubscriptionInvitationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeclineSubscriptionInvitationRequest value) {
      // The size is the unknown byte count, so 9 preserved bytes give 9, matching the bytes encode
      // writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeclineSubscriptionInvitationRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeclineSubscriptionInvitationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage is required to close this message and collect the bytes that
      // readUnknownField gathered in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeclineSubscriptionInvitationRequest redact(DeclineSubscriptionInvitationRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves an empty request, as nothing else is stored.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
