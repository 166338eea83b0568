/*
 * Wraps a single optional date_string field and converts it to and from protocol buffer bytes
 * through ADAPTER. The string is stored and written exactly as given. Nothing here parses it or
 * checks it against the format the field comment describes. Unknown tags met while decoding are
 * kept and written back on encode, and redact keeps the string but drops them.
 */
package com.squareup.protos.client;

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

public final class ISO8601Date extends Message<ISO8601Date, ISO8601Date.Builder> {
  public static final ProtoAdapter<ISO8601Date> ADAPTER = new ProtoAdapter_ISO8601Date();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DATE_STRING = "";

  /**
   * An ISO 8601 date and time, e.g. 2016-05-24T17:04:29.000Z.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String date_string;

  public ISO8601Date(String date_string) {
    this(date_string, ByteString.EMPTY);
  }

  /**
   * The superclass keeps ADAPTER and the unknown bytes. date_string is stored unchecked and may be
   * null.
   */
  public ISO8601Date(String date_string, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.date_string = date_string;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.date_string = date_string;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Null-safe comparison lets two instances both lacking date_string be equal, as long as their
   * unknown bytes also match.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ISO8601Date)) return false;
    ISO8601Date o = (ISO8601Date) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(date_string, o.date_string);
  }

  /**
   * Caching in the inherited hashCode field holds because date_string and the unknown bytes are
   * final. A computed 0 is simply recomputed on the next call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (date_string != null ? date_string.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (date_string != null) builder.append(", date_string=").append(Internal.sanitize(date_string));
    // The replace swaps the leading ", " for the class name. With date_string null nothing is
    // appended, and the result is "ISO8601Date{}".
    return builder.replace(0, 2, "ISO8601Date{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ISO8601Date, Builder> {
    public String date_string;

    public Builder() {
    }

    public Builder date_string(String date_string) {
      this.date_string = date_string;
      return this;
    }

    @Override
    public ISO8601Date build() {
      return new ISO8601Date(date_string, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ISO8601Date extends ProtoAdapter<ISO8601Date> {
    public ProtoAdapter_ISO8601Date() {
      super(FieldEncoding.LENGTH_DELIMITED, ISO8601Date.class, "type.googleapis.com/squareup.client.ISO8601Date", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ISO8601Date value) {
      // Worked size: a 24-character ASCII date_string costs 26 bytes, made of one key byte for tag
      // 1, one length byte and 24 content bytes. A null string adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.date_string)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ISO8601Date value) throws IOException {
      // A null date_string writes nothing, and the unknown bytes always follow the known field.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.date_string);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ISO8601Date decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag 1 leaves the last string read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.date_string(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed here so decoding continues. Their bytes come back
            // through the token below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ISO8601Date redact(ISO8601Date value) {
      // Only the unknown fields are removed; date_string is copied unchanged into the new
      // instance.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
