/*
 * Defines a protobuf message with no declared fields, so its whole content is the unknown field
 * bytes kept from decoding. decode reads every tag into those bytes and encode writes them back
 * unchanged. equals and hashCode look only at them, so two instances are equal exactly when their
 * retained bytes match. redact returns an instance with those bytes cleared, which is an empty
 * one.
 */
package com.squareup.protos.multipass.mobile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class Alert extends Message<Alert, Alert.Builder> {
  public static final ProtoAdapter<Alert> ADAPTER = new ProtoAdapter_Alert();

  private static final long serialVersionUID = 0L;

  public Alert() {
    this(ByteString.EMPTY);
  }

  public Alert(ByteString unknownFields) {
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
    if (!(other instanceof Alert)) return false;
    Alert o = (Alert) other;
    // With no declared fields, equality rests entirely on the retained unknown bytes.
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
    // The buffer is always empty here, so replace(0, 2, ...) just inserts the name, because the
    // end index is clamped to the length. The output is Alert{} whatever bytes are retained.
    return builder.replace(0, 2, "Alert{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Alert, Builder> {
    public Builder() {
    }

    @Override
    public Alert build() {
      return new Alert(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Alert extends ProtoAdapter<Alert> {
    public ProtoAdapter_Alert() {
      super(FieldEncoding.LENGTH_DELIMITED, Alert.class, "type.googleapis.com/squareup.multipass.mobile.Alert", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Alert value) {
      // The size is just the retained bytes, matching encode, which writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Alert value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Alert decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // No tag is known, so every field, whatever its number, goes through readUnknownField
          // and is kept.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Alert redact(Alert value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes removes everything this message carries.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
