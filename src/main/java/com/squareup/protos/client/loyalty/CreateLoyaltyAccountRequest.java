/*
 * Wire-generated proto2 request message that pairs an optional LoyaltyAccountMapping message (tag
 * 1) with an optional contact token string (tag 2), plus any unknown wire bytes. Instances are
 * immutable, and newBuilder() copies all three into a mutable Builder whose build() creates a new
 * message. The private adapter, shared as ADAPTER, writes the mapping, then the token, then the
 * unknown bytes. When decoding, it fills a Builder tag by tag and lets a repeated tag overwrite
 * the earlier value. Redaction changes only the mapping.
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

public final class CreateLoyaltyAccountRequest extends Message<CreateLoyaltyAccountRequest, CreateLoyaltyAccountRequest.Builder> {
  public static final ProtoAdapter<CreateLoyaltyAccountRequest> ADAPTER = new ProtoAdapter_CreateLoyaltyAccountRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTACT_TOKEN = "";

  /**
   * A nested message field that is encoded with the LoyaltyAccountMapping adapter and may be null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER"
  )
  public final LoyaltyAccountMapping loyalty_account_mapping;

  /**
   * A plain string field, and a null value is omitted from the encoded output.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  public CreateLoyaltyAccountRequest(LoyaltyAccountMapping loyalty_account_mapping,
      String contact_token) {
    this(loyalty_account_mapping, contact_token, ByteString.EMPTY);
  }

  /**
   * Both fields are stored by reference as given; no validation is done here.
   */
  public CreateLoyaltyAccountRequest(LoyaltyAccountMapping loyalty_account_mapping,
      String contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_mapping = loyalty_account_mapping;
    this.contact_token = contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_mapping = loyalty_account_mapping;
    builder.contact_token = contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateLoyaltyAccountRequest)) return false;
    CreateLoyaltyAccountRequest o = (CreateLoyaltyAccountRequest) other;
    // Equality needs the unknown bytes and both fields to match, and Internal.equals treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_mapping, o.loyalty_account_mapping)
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Cached hash built from the unknown fields, then the mapping, then the token. For example,
      // with unknown hash 1, mapping hash 2 and a null token, the result is (1 * 37 + 2) * 37 + 0
      // = 1443.
      result = unknownFields().hashCode();
      result = result * 37 + (loyalty_account_mapping != null ? loyalty_account_mapping.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_mapping != null) builder.append(", loyalty_account_mapping=").append(loyalty_account_mapping);
    // The contact token goes through Internal.sanitize before it is appended, while the mapping is
    // appended using its own toString.
    if (contact_token != null) builder.append(", contact_token=").append(Internal.sanitize(contact_token));
    // Replacing the first two characters removes the ", " of the first field present, so the
    // output is "CreateLoyaltyAccountRequest{contact_token=...}" when only the token is set.
    return builder.replace(0, 2, "CreateLoyaltyAccountRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateLoyaltyAccountRequest, Builder> {
    public LoyaltyAccountMapping loyalty_account_mapping;

    public String contact_token;

    public Builder() {
    }

    public Builder loyalty_account_mapping(LoyaltyAccountMapping loyalty_account_mapping) {
      this.loyalty_account_mapping = loyalty_account_mapping;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public CreateLoyaltyAccountRequest build() {
      return new CreateLoyaltyAccountRequest(loyalty_account_mapping, contact_token,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateLoyaltyAccountRequest extends ProtoAdapter<CreateLoyaltyAccountRequest> {
    public ProtoAdapter_CreateLoyaltyAccountRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateLoyaltyAccountRequest.class, "type.googleapis.com/squareup.client.loyalty.CreateLoyaltyAccountRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateLoyaltyAccountRequest value) {
      // Each null field contributes 0 bytes, which keeps this total equal to what encode actually
      // writes.
      return LoyaltyAccountMapping.ADAPTER.encodedSizeWithTag(1, value.loyalty_account_mapping)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateLoyaltyAccountRequest value) throws IOException {
      // Fields are written in tag order, followed by the retained unknown bytes.
      LoyaltyAccountMapping.ADAPTER.encodeWithTag(writer, 1, value.loyalty_account_mapping);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateLoyaltyAccountRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() yields -1 at the end of the message. Any tag other than 1 or 2 is consumed and
      // recorded as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loyalty_account_mapping(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
          case 2: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Recorded unknown tags are attached so that a later encode writes them back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateLoyaltyAccountRequest redact(CreateLoyaltyAccountRequest value) {
      Builder builder = value.newBuilder();
      // Only the mapping passes through its adapter's redaction. The contact token is kept
      // unchanged, and unknown fields are cleared.
      if (builder.loyalty_account_mapping != null) builder.loyalty_account_mapping = LoyaltyAccountMapping.ADAPTER.redact(builder.loyalty_account_mapping);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
