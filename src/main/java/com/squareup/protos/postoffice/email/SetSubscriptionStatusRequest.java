/*
 * Defines SetSubscriptionStatusRequest as a protocol buffer message with no declared fields, so an
 * instance holds only the unknown-field bytes it was built or decoded with. ADAPTER reads every
 * tag into those bytes and writes them back unchanged. The Builder carries the bytes from
 * newBuilder to build, and equals, hashCode and redact look at nothing else.
 */
package com.squareup.protos.postoffice.email;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class SetSubscriptionStatusRequest extends Message<SetSubscriptionStatusRequest, SetSubscriptionStatusRequest.Builder> {
  public static final ProtoAdapter<SetSubscriptionStatusRequest> ADAPTER = new ProtoAdapter_SetSubscriptionStatusRequest();

  private static final long serialVersionUID = 0L;

  public SetSubscriptionStatusRequest() {
    this(ByteString.EMPTY);
  }

  public SetSubscriptionStatusRequest(ByteString unknownFields) {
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
    if (!(other instanceof SetSubscriptionStatusRequest)) return false;
    SetSubscriptionStatusRequest o = (SetSubscriptionStatusRequest) other;
    // Only the preserved unknown bytes are compared, so any two instances built without bytes are
    // equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is computed once and stored in the inherited hashCode field; 0 marks an empty
      // cache, so a hash that really is 0 is recomputed each time.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty builder clamps end index 2 to length 0, so it only inserts the name and
    // yields "SetSubscriptionStatusRequest{}".
    return builder.replace(0, 2, "SetSubscriptionStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetSubscriptionStatusRequest, Builder> {
    public Builder() {
    }

    @Override
    public SetSubscriptionStatusRequest build() {
      return new SetSubscriptionStatusRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetSubscriptionStatusRequest extends ProtoAdapter<SetSubscriptionStatusRequest> {
    public ProtoAdapter_SetSubscriptionStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetSubscriptionStatusRequest.class, "type.googleapis.com/squareup.postoffice.email.SetSubscriptionStatusRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetSubscriptionStatusRequest value) {
      // The size is just the unknown byte count, so 12 preserved bytes give 12, matching exactly
      // what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetSubscriptionStatusRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetSubscriptionStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message and returns the bytes collected by
      // readUnknownField, including any tags the loop skipped into the default branch.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetSubscriptionStatusRequest redact(SetSubscriptionStatusRequest value) {
      Builder builder = value.newBuilder();
      // Removing the unknown bytes leaves an empty request, since no declared field exists to
      // redact one by one.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
