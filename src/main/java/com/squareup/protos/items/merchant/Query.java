/*
 * Holds a proto2 message that declares no fields, so its whole content is the unknown-field bytes
 * given to the constructor or gathered while decoding. Equality, hashing, size and encoding all
 * depend on those bytes alone, and newBuilder and build() just carry them across. redact clears
 * them, turning any Query into one equal to new Query().
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class Query extends Message<Query, Query.Builder> {
  public static final ProtoAdapter<Query> ADAPTER = new ProtoAdapter_Query();

  private static final long serialVersionUID = 0L;

  public Query() {
    this(ByteString.EMPTY);
  }

  public Query(ByteString unknownFields) {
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
    if (!(other instanceof Query)) return false;
    Query o = (Query) other;
    // Two Query messages are equal exactly when their unknown-field bytes are equal, so every
    // empty Query equals every other.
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
    // The builder is always empty, so replace only inserts the prefix and the text is "Query{}"
    // whatever bytes the message carries.
    return builder.replace(0, 2, "Query{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Query, Builder> {
    public Builder() {
    }

    @Override
    public Query build() {
      return new Query(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Query extends ProtoAdapter<Query> {
    public ProtoAdapter_Query() {
      super(FieldEncoding.LENGTH_DELIMITED, Query.class, "type.googleapis.com/squareup.items.merchant.Query", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Query value) {
      // Size is only the stored bytes, e.g. 0 for new Query() or for any redacted Query.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Query value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Query decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag lands here, so after decode all of the input's fields sit in the
            // unknown-field bytes and encode writes them back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Query redact(Query value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
