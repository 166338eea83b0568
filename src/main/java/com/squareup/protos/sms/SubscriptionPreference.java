/*
 * Represents a Wire protocol-buffer message with no declared fields, so every byte read for it is
 * kept as unknown fields and written back untouched. The Builder and newBuilder() only move those
 * unknown bytes. equals() and hashCode() compare and hash nothing else. The nested adapter's size,
 * encode and decode steps all reduce to the unknown-field bytes.
 */
package com.squareup.protos.sms;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class SubscriptionPreference extends Message<SubscriptionPreference, SubscriptionPreference.Builder> {
  public static final ProtoAdapter<SubscriptionPreference> ADAPTER = new ProtoAdapter_SubscriptionPreference();

  private static final long serialVersionUID = 0L;

  public SubscriptionPreference() {
    this(ByteString.EMPTY);
  }

  public SubscriptionPreference(ByteString unknownFields) {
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
    if (!(other instanceof SubscriptionPreference)) return false;
    SubscriptionPreference o = (SubscriptionPreference) other;
    // Equality rests solely on the unknown bytes, so two instances decoded from different payloads
    // differ even though neither has known fields.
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
    // With no fields appended, replace(0, 2, ...) on the empty buffer just inserts the prefix,
    // giving SubscriptionPreference{}.
    return builder.replace(0, 2, "SubscriptionPreference{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubscriptionPreference, Builder> {
    public Builder() {
    }

    @Override
    public SubscriptionPreference build() {
      return new SubscriptionPreference(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubscriptionPreference extends ProtoAdapter<SubscriptionPreference> {
    public ProtoAdapter_SubscriptionPreference() {
      super(FieldEncoding.LENGTH_DELIMITED, SubscriptionPreference.class, "type.googleapis.com/squareup.sms.SubscriptionPreference", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubscriptionPreference value) {
      // The size equals the unknown-byte length, for example 0 for a freshly built instance.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubscriptionPreference value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubscriptionPreference decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // There are no case labels, so every tag read before the end marker -1 falls to default and
      // is stored as unknown.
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
    public SubscriptionPreference redact(SubscriptionPreference value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so redaction always yields an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
