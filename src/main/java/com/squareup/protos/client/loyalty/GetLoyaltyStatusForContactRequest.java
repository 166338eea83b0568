/*
 * Carries one optional contact token string for a loyalty status lookup and converts it to and
 * from protobuf bytes with the Wire library. The message is immutable: Builder holds the token and
 * any unknown fields, build makes a message from them, and newBuilder goes back the other way for
 * edits. The nested adapter writes the token as tag 1 followed by the unknown fields, reads them
 * back into a Builder, and on redact keeps the token but removes unknown fields.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetLoyaltyStatusForContactRequest extends Message<GetLoyaltyStatusForContactRequest, GetLoyaltyStatusForContactRequest.Builder> {
  public static final ProtoAdapter<GetLoyaltyStatusForContactRequest> ADAPTER = new ProtoAdapter_GetLoyaltyStatusForContactRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors, Builder and decode never apply this constant, so a message decoded without
   * tag 1 holds null; code that wants a fallback must read the constant itself.
   */
  public static final String DEFAULT_CONTACT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  public GetLoyaltyStatusForContactRequest(String contact_token) {
    this(contact_token, ByteString.EMPTY);
  }

  public GetLoyaltyStatusForContactRequest(String contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_token = contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyStatusForContactRequest)) return false;
    GetLoyaltyStatusForContactRequest o = (GetLoyaltyStatusForContactRequest) other;
    // Unknown fields take part in equality, so two requests with the same token but different
    // unrecognised bytes are unequal. Internal.equals treats two null tokens as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The token goes through Internal.sanitize before it is appended, so characters inside it are
    // not mistaken for the separators around fields.
    if (contact_token != null) builder.append(", contact_token=").append(Internal.sanitize(contact_token));
    return builder.replace(0, 2, "GetLoyaltyStatusForContactRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyStatusForContactRequest, Builder> {
    public String contact_token;

    public Builder() {
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public GetLoyaltyStatusForContactRequest build() {
      return new GetLoyaltyStatusForContactRequest(contact_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyStatusForContactRequest extends ProtoAdapter<GetLoyaltyStatusForContactRequest> {
    public ProtoAdapter_GetLoyaltyStatusForContactRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyStatusForContactRequest.class, "type.googleapis.com/squareup.client.loyalty.GetLoyaltyStatusForContactRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetLoyaltyStatusForContactRequest value) {
      // This sum must cover exactly what encode writes, because a nested message is framed with a
      // length taken from it; a mismatch would shift every following field. A null token adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyStatusForContactRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyStatusForContactRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier token, so the last value read is kept.
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLoyaltyStatusForContactRequest redact(GetLoyaltyStatusForContactRequest value) {
      Builder builder = value.newBuilder();
      // contact_token survives redaction because its field annotation is not marked redacted; only
      // unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
