/*
 * Protobuf message with no declared fields, so anything decoded into it is kept only as
 * unknown-field bytes. Its equals, hashCode, size and encode all come down to those bytes.
 * Decoding therefore keeps every tag it meets, while redaction clears the bytes and leaves an
 * empty message.
 */
package com.squareup.protos.client.giftcards;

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

public final class Transaction extends Message<Transaction, Transaction.Builder> {
  public static final ProtoAdapter<Transaction> ADAPTER = new ProtoAdapter_Transaction();

  private static final long serialVersionUID = 0L;

  public Transaction() {
    this(ByteString.EMPTY);
  }

  /**
   * The given bytes form the whole content of the message, since there are no typed fields.
   */
  public Transaction(ByteString unknownFields) {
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
    if (!(other instanceof Transaction)) return false;
    return unknownFields().equals(((Transaction) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached, unlike messages with fields; it just delegates to the byte string's hash.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is always empty here, and replace on an empty StringBuilder just inserts the
    // text, so the result is always "Transaction{}".
    return builder.replace(0, 2, "Transaction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Transaction, Builder> {
    public Builder() {
    }

    @Override
    public Transaction build() {
      return new Transaction(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Transaction extends ProtoAdapter<Transaction> {
    public ProtoAdapter_Transaction() {
      super(FieldEncoding.LENGTH_DELIMITED, Transaction.class, "type.googleapis.com/squareup.client.giftcards.Transaction", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Transaction value) {
      // The encoded size equals the byte count of the kept unknown fields.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Transaction value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Transaction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no known tags, every tag falls into default, and the reader buffers it as unknown
      // until endMessageAndGetUnknownFields.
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
    public Transaction redact(Transaction value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes removes all content, so every redacted Transaction equals a new
      // Transaction().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
