/*
 * Represents a protobuf message with no declared fields, whose entire content is its unknown-field
 * bytes. The nested adapter reads every tag into those bytes and writes them back as they are, and
 * the builder carries them into a new instance. equals, hashCode and redact consult nothing else.
 */
package com.squareup.protos.contracts.v2.common.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class Recipient extends Message<Recipient, Recipient.Builder> {
  public static final ProtoAdapter<Recipient> ADAPTER = new ProtoAdapter_Recipient();

  private static final long serialVersionUID = 0L;

  public Recipient() {
    this(ByteString.EMPTY);
  }

  public Recipient(ByteString unknownFields) {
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
    if (!(other instanceof Recipient)) return false;
    Recipient o = (Recipient) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Reuses the hash stored in the inherited field once it has been computed; a zero there means
    // compute it from the unknown bytes and store it.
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
    return builder.replace(0, 2, "Recipient{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Recipient, Builder> {
    public Builder() {
    }

    @Override
    public Recipient build() {
      return new Recipient(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Recipient extends ProtoAdapter<Recipient> {
    public ProtoAdapter_Recipient() {
      super(FieldEncoding.LENGTH_DELIMITED, Recipient.class, "type.googleapis.com/squareup.contracts.v2.common.model.Recipient", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Recipient value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Recipient value) throws IOException {
      // Writes the stored bytes directly, with no tag or length of its own, because they already
      // hold complete tagged fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Recipient decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks where this message starts and must be passed to
      // endMessageAndGetUnknownFields after the loop, which ends when nextTag returns -1 at the
      // end of the message.
      long token = reader.beginMessage();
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
    public Recipient redact(Recipient value) {
      // Starts from newBuilder and then clears it, so the copied unknown bytes are discarded and
      // an empty Recipient is returned.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
