/*
 * Holds an immutable proto2 license record made of three optional strings (number, holder name and
 * type) and converts it to and from the protobuf wire format through ADAPTER. decode fills a
 * Builder tag by tag and calls build, and newBuilder copies an instance back into a Builder for
 * edits. encode and encodedSize walk tags 1 to 3 and then append retained unknown bytes. redact
 * keeps all three strings and clears only the unknown fields.
 */
package com.squareup.protos.onboarding.business;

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

public final class License extends Message<License, License.Builder> {
  public static final ProtoAdapter<License> ADAPTER = new ProtoAdapter_License();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields stay null; these proto2 defaults are never substituted for them in this class.
   */
  public static final String DEFAULT_NUMBER = "";

  public static final String DEFAULT_HOLDER_NAME = "";

  public static final String DEFAULT_TYPE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String number;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String holder_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String type;

  public License(String number, String holder_name, String type) {
    this(number, holder_name, type, ByteString.EMPTY);
  }

  public License(String number, String holder_name, String type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.number = number;
    this.holder_name = holder_name;
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.number = number;
    builder.holder_name = holder_name;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof License)) return false;
    License o = (License) other;
    // Retained unknown bytes count toward equality, along with the three null-tolerant field
    // comparisons.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(number, o.number)
        && Internal.equals(holder_name, o.holder_name)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not yet computed. For example, from start
    // value r, number with hash a, a null holder_name and type with hash b give ((r*37 + a)*37)*37
    // + b.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (number != null ? number.hashCode() : 0);
      result = result * 37 + (holder_name != null ? holder_name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds a ", " prefix, and replace turns the first one into "License{"; with
    // no fields set the result is License{}.
    StringBuilder builder = new StringBuilder();
    if (number != null) builder.append(", number=").append(Internal.sanitize(number));
    if (holder_name != null) builder.append(", holder_name=").append(Internal.sanitize(holder_name));
    if (type != null) builder.append(", type=").append(Internal.sanitize(type));
    return builder.replace(0, 2, "License{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<License, Builder> {
    public String number;

    public String holder_name;

    public String type;

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    public Builder holder_name(String holder_name) {
      this.holder_name = holder_name;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    @Override
    public License build() {
      return new License(number, holder_name, type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_License extends ProtoAdapter<License> {
    public ProtoAdapter_License() {
      // Length-delimited so it can be nested as a byte block, as JpBusiness does under tag 11.
      super(FieldEncoding.LENGTH_DELIMITED, License.class, "type.googleapis.com/squareup.onboarding.business.License", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(License value) {
      // Must equal the bytes encode writes; null fields add nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.number)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.holder_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, License value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.number);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.holder_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public License decode(ProtoReader reader) throws IOException {
      int tag;
      long token = reader.beginMessage();
      Builder builder = new Builder();
      // nextTag returns -1 at the end of this message's bytes; a repeated tag keeps its last
      // value.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: builder.number(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.holder_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.type(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Runs after the loop so all skipped unknown fields are attached.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public License redact(License value) {
      // No field here is marked redacted, so number, holder_name and type pass through unchanged
      // even when JpBusiness.redact calls this.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
