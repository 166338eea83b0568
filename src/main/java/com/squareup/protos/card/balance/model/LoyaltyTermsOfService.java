/*
 * Java Wire model of a proto2 message that declares no fields, so an instance holds only the
 * unknown-field bytes it was built or decoded with. The private adapter copies those bytes out on
 * encode, counts them as the encoded size, and collects every tag into them on decode. Builder and
 * newBuilder carry the bytes across, redact empties them, and equals, hashCode and toString depend
 * on nothing else.
 */
package com.squareup.protos.card.balance.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class LoyaltyTermsOfService extends Message<LoyaltyTermsOfService, LoyaltyTermsOfService.Builder> {
  public static final ProtoAdapter<LoyaltyTermsOfService> ADAPTER = new ProtoAdapter_LoyaltyTermsOfService();

  private static final long serialVersionUID = 0L;

  public LoyaltyTermsOfService() {
    this(ByteString.EMPTY);
  }

  public LoyaltyTermsOfService(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The unknown bytes are the whole state, so copying them is all newBuilder needs to do.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyTermsOfService)) return false;
    LoyaltyTermsOfService o = (LoyaltyTermsOfService) other;
    // Two instances are equal exactly when their unknown bytes are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // First call hashes the unknown bytes and caches the result in the inherited field, where 0
    // marks it as not yet computed.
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
    // With nothing appended the replace only inserts the prefix, giving LoyaltyTermsOfService{}.
    return builder.replace(0, 2, "LoyaltyTermsOfService{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoyaltyTermsOfService, Builder> {
    public Builder() {
    }

    @Override
    public LoyaltyTermsOfService build() {
      // The builder's unknown bytes are the only thing passed on to the new instance.
      return new LoyaltyTermsOfService(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyTermsOfService extends ProtoAdapter<LoyaltyTermsOfService> {
    public ProtoAdapter_LoyaltyTermsOfService() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyTermsOfService.class, "type.googleapis.com/squareup.card.balance.model.LoyaltyTermsOfService", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyTermsOfService value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyTermsOfService value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyTermsOfService decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1; with no declared fields each one is kept as an
      // unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Pairs with beginMessage through the token and hands back the bytes recorded during the
      // loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyTermsOfService redact(LoyaltyTermsOfService value) {
      Builder builder = value.newBuilder();
      // Redaction empties the unknown bytes, so the result encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
