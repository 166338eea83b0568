/*
 * Holds one event payload as an optional string (tag 1) and an optional byte string (tag 2), along
 * with any unrecognized fields read from the wire. Instances are immutable. Builder collects the
 * values and build() creates the message. The nested adapter converts messages to protobuf bytes
 * and back, and Event embeds a Data through that adapter under its tag 7.
 */
package com.squareup.protos.eventstream.v1;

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

public final class Data extends Message<Data, Data.Builder> {
  public static final ProtoAdapter<Data> ADAPTER = new ProtoAdapter_Data();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build() nor decode() applies these defaults, so an absent field stays null rather than
   * becoming the empty value.
   */
  public static final String DEFAULT_RAW_DATA = "";

  public static final ByteString DEFAULT_RAW_BYTES = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String raw_data;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString raw_bytes;

  public Data(String raw_data, ByteString raw_bytes) {
    this(raw_data, raw_bytes, ByteString.EMPTY);
  }

  public Data(String raw_data, ByteString raw_bytes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.raw_data = raw_data;
    this.raw_bytes = raw_bytes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.raw_data = raw_data;
    builder.raw_bytes = raw_bytes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Data)) return false;
    Data o = (Data) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognized bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(raw_data, o.raw_data)
        && Internal.equals(raw_bytes, o.raw_bytes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the hash is not yet computed, and the result is cached in the inherited field; a
    // hash that truly comes out as 0 is recomputed on each call. The value is u*37*37 +
    // h(raw_data)*37 + h(raw_bytes) with int overflow wrapping, where u is the unknown-field hash
    // and a null field contributes 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (raw_data != null ? raw_data.hashCode() : 0);
      result = result * 37 + (raw_bytes != null ? raw_bytes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (raw_data != null) builder.append(", raw_data=").append(Internal.sanitize(raw_data));
    if (raw_bytes != null) builder.append(", raw_bytes=").append(raw_bytes);
    // Each present field appended a leading ", ", and replacing the first two characters swaps
    // that separator for "Data{". With only raw_data "a", ", raw_data=a" becomes
    // "Data{raw_data=a}". With nothing set, replace clamps its end to the empty buffer and the
    // result is "Data{}".
    return builder.replace(0, 2, "Data{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Data, Builder> {
    public String raw_data;

    public ByteString raw_bytes;

    public Builder() {
    }

    public Builder raw_data(String raw_data) {
      this.raw_data = raw_data;
      return this;
    }

    public Builder raw_bytes(ByteString raw_bytes) {
      this.raw_bytes = raw_bytes;
      return this;
    }

    @Override
    public Data build() {
      return new Data(raw_data, raw_bytes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Data extends ProtoAdapter<Data> {
    public ProtoAdapter_Data() {
      super(FieldEncoding.LENGTH_DELIMITED, Data.class, "type.googleapis.com/squareup.eventstream.v1.Data", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Data value) {
      // This must count exactly the bytes encode writes, because an enclosing message such as
      // Event uses it as the length prefix; a null field adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.raw_data)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.raw_bytes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Data value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.raw_data);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.raw_bytes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Data decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated tag calls the setter
      // again, so the last value read wins. Unknown tags are buffered until
      // endMessageAndGetUnknownFields, which needs the token from beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.raw_data(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.raw_bytes(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Data redact(Data value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; raw_data and raw_bytes carry over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
