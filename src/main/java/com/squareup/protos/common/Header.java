/*
 * Represents a name and a value string, under tags 1 and 2, as an immutable protobuf message.
 * Values flow from the Builder's setters into build, which snapshots them together with any
 * unknown bytes. The adapter encodes each non-null string, decodes by tag and keeps unrecognized
 * tags as unknown bytes so they re-encode unchanged. redact drops only those bytes, which leaves
 * name and value intact.
 */
package com.squareup.protos.common;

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

/**
 * An HTTP header sent with each request.
 */
public final class Header extends Message<Header, Header.Builder> {
  public static final ProtoAdapter<Header> ADAPTER = new ProtoAdapter_Header();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are never applied by build; unset strings stay null and are left out
   * when encoding.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  /**
   * Adds no unknown fields; a null name or value is stored as given.
   */
  public Header(String name, String value) {
    this(name, value, ByteString.EMPTY);
  }

  public Header(String name, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Header)) return false;
    Header o = (Header) other;
    // Unknown bytes are compared first, then name and value with String.equals, so names that
    // differ only in letter case are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown hash u, name hash n and value hash v, the result is (u*37 + n)*37 + v; it is
      // cached unless the result is 0.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both strings go through Internal.sanitize; a header with neither field set prints Header{}.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (value != null) builder.append(", value=").append(Internal.sanitize(value));
    return builder.replace(0, 2, "Header{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Header, Builder> {
    public String name;

    public String value;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public Header build() {
      return new Header(name, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Header extends ProtoAdapter<Header> {
    public ProtoAdapter_Header() {
      super(FieldEncoding.LENGTH_DELIMITED, Header.class, "type.googleapis.com/squareup.common.Header", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Header value) {
      // Sizes must match encode. A name of "Host" adds 1 + 1 + 4 = 6 bytes, a null field adds 0,
      // and the unknown bytes written last are counted as well.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Header value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Header decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields are read in wire order, not necessarily tag order, and a repeated tag keeps its
      // last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Header redact(Header value) {
      // Name and value are not cleared by redaction; only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
