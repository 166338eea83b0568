/*
 * Keeps one answer as opaque protobuf bytes: no field is declared, so decode stores every field as
 * unknown data and encode writes it back verbatim. newBuilder copies those bytes into a Builder,
 * and build wraps whatever bytes the builder has gathered into a new immutable message. Equality,
 * hashing and encoded size all come from those bytes alone, while toString and redact ignore them.
 */
package com.squareup.protos.onboarding.business;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * One answer of the merchant about its business.
 */
public final class MerchantAnalytic extends Message<MerchantAnalytic, MerchantAnalytic.Builder> {
  public static final ProtoAdapter<MerchantAnalytic> ADAPTER = new ProtoAdapter_MerchantAnalytic();

  private static final long serialVersionUID = 0L;

  public MerchantAnalytic() {
    this(ByteString.EMPTY);
  }

  public MerchantAnalytic(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries over the kept bytes, which are the message's only content.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantAnalytic)) return false;
    // Compares raw bytes, so two answers with equal fields encoded in another order are not equal.
    return unknownFields().equals(((MerchantAnalytic) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached hash is the unknown bytes' hash; a 0 result is recomputed on each call.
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
    // The empty buffer makes this always "MerchantAnalytic{}", so logged output never shows the
    // answer's content.
    return builder.replace(0, 2, "MerchantAnalytic{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MerchantAnalytic, Builder> {
    public Builder() {
    }

    @Override
    public MerchantAnalytic build() {
      return new MerchantAnalytic(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantAnalytic extends ProtoAdapter<MerchantAnalytic> {
    public ProtoAdapter_MerchantAnalytic() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantAnalytic.class, "type.googleapis.com/squareup.onboarding.business.MerchantAnalytic", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MerchantAnalytic value) {
      // For a message decoded from n bytes, the size is n again, because every byte was kept as
      // unknown data.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantAnalytic value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantAnalytic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No case names a tag, so each field read is skipped into the reader's buffer until nextTag
      // returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to collect exactly this message's
      // skipped fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MerchantAnalytic redact(MerchantAnalytic value) {
      // Clearing the unknown bytes removes the whole answer, so the redacted copy encodes to zero
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
