/*
 * Holds a message with no declared fields, so whatever bytes it carries are kept as unknown
 * fields. Decoding sends every tag to readUnknownField and takes the collected bytes at the end,
 * and encoding writes those bytes back. Equality, hashing and the builder depend only on them.
 * Redaction empties them, leaving a value equal to new BankAccountDetails().
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class BankAccountDetails extends Message<BankAccountDetails, BankAccountDetails.Builder> {
  public static final ProtoAdapter<BankAccountDetails> ADAPTER = new ProtoAdapter_BankAccountDetails();

  private static final long serialVersionUID = 0L;

  /**
   * The no-argument form uses ByteString.EMPTY, so it is the empty message.
   */
  public BankAccountDetails() {
    this(ByteString.EMPTY);
  }

  public BankAccountDetails(ByteString unknownFields) {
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
    if (!(other instanceof BankAccountDetails)) return false;
    BankAccountDetails o = (BankAccountDetails) other;
    // With no known fields, two instances are equal exactly when their unknown bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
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
    // Nothing is appended, so the result is always "BankAccountDetails{}", whatever unknown bytes
    // are held.
    return builder.replace(0, 2, "BankAccountDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BankAccountDetails, Builder> {
    public Builder() {
    }

    @Override
    public BankAccountDetails build() {
      return new BankAccountDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BankAccountDetails extends ProtoAdapter<BankAccountDetails> {
    public ProtoAdapter_BankAccountDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, BankAccountDetails.class, "type.googleapis.com/squareup.client.bankaccount.BankAccountDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BankAccountDetails value) {
      // The size is just the unknown byte count, since encode writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BankAccountDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BankAccountDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag takes the default branch, and the loop ends when nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BankAccountDetails redact(BankAccountDetails value) {
      Builder builder = value.newBuilder();
      // After clearing, build() has no unknown bytes to carry, so the redacted value encodes to
      // zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
