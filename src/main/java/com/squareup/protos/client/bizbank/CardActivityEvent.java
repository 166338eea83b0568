/*
 * Defines a Wire proto2 message with no declared fields, so its whole content is the unknown-field
 * bytes it was decoded or built with. Equality, hashing, encoding and size all reduce to those
 * bytes, while toString shows none of them and redaction discards them.
 */
package com.squareup.protos.client.bizbank;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class CardActivityEvent extends Message<CardActivityEvent, CardActivityEvent.Builder> {
  public static final ProtoAdapter<CardActivityEvent> ADAPTER = new ProtoAdapter_CardActivityEvent();

  private static final long serialVersionUID = 0L;

  public CardActivityEvent() {
    this(ByteString.EMPTY);
  }

  public CardActivityEvent(ByteString unknownFields) {
    // The bytes passed here are the only data the instance carries.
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
    if (!(other instanceof CardActivityEvent)) return false;
    CardActivityEvent o = (CardActivityEvent) other;
    // Two instances are equal only when their raw unknown bytes match exactly.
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
    // The builder is empty, so replace only inserts the prefix and the result is always
    // "CardActivityEvent{}".
    return builder.replace(0, 2, "CardActivityEvent{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CardActivityEvent, Builder> {
    public Builder() {
    }

    @Override
    public CardActivityEvent build() {
      return new CardActivityEvent(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CardActivityEvent extends ProtoAdapter<CardActivityEvent> {
    public ProtoAdapter_CardActivityEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, CardActivityEvent.class, "type.googleapis.com/squareup.client.bizbank.CardActivityEvent", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CardActivityEvent value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardActivityEvent value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardActivityEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to default, so every field that is read is kept as unknown bytes and
      // written back by encode.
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
    public CardActivityEvent redact(CardActivityEvent value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves a message equal to new CardActivityEvent().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
