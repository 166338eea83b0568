/*
 * Defines an immutable protobuf message with three optional string fields under tags 1 to 3, along
 * with its Builder and Wire adapter. The Builder holds the strings and unknown fields until
 * build(). The adapter sizes and encodes them in tag order, decodes tag by tag into a new Builder,
 * and redacts by clearing the unknown fields.
 */
package com.squareup.protos.client.cashdrawers;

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

public final class EmployeeInfo extends Message<EmployeeInfo, EmployeeInfo.Builder> {
  public static final ProtoAdapter<EmployeeInfo> ADAPTER = new ProtoAdapter_EmployeeInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructor, the builder or decode; unset fields remain null.
   */
  public static final String DEFAULT_EMPLOYEE_TOKEN = "";

  public static final String DEFAULT_FIRST_NAME = "";

  public static final String DEFAULT_LAST_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String first_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_name;

  public EmployeeInfo(String employee_token, String first_name, String last_name) {
    this(employee_token, first_name, last_name, ByteString.EMPTY);
  }

  public EmployeeInfo(String employee_token, String first_name, String last_name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.employee_token = employee_token;
    this.first_name = first_name;
    this.last_name = last_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.employee_token = employee_token;
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmployeeInfo)) return false;
    EmployeeInfo o = (EmployeeInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(employee_token, o.employee_token)
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-fields hash U and only first_name set, hashing to F, the three steps give
      // ((U*37+0)*37+F)*37+0. The result is cached unless it is 0.
      result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present string is passed through Internal.sanitize; null fields are skipped entirely
    // rather than printed as null.
    if (employee_token != null) builder.append(", employee_token=").append(Internal.sanitize(employee_token));
    if (first_name != null) builder.append(", first_name=").append(Internal.sanitize(first_name));
    if (last_name != null) builder.append(", last_name=").append(Internal.sanitize(last_name));
    return builder.replace(0, 2, "EmployeeInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EmployeeInfo, Builder> {
    public String employee_token;

    public String first_name;

    public String last_name;

    public Builder() {
    }

    public Builder employee_token(String employee_token) {
      this.employee_token = employee_token;
      return this;
    }

    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    @Override
    public EmployeeInfo build() {
      // The three string references go into the message as they are, and unknown fields are packed
      // by buildUnknownFields.
      return new EmployeeInfo(employee_token, first_name, last_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmployeeInfo extends ProtoAdapter<EmployeeInfo> {
    public ProtoAdapter_EmployeeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EmployeeInfo.class, "type.googleapis.com/squareup.client.cashdrawers.EmployeeInfo", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EmployeeInfo value) {
      // Each set string costs a key, a length varint and its bytes, so employee_token "ab12" adds
      // 1+1+4 = 6; tags 1 to 3 all fit a one-byte key.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.employee_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmployeeInfo value) throws IOException {
      // Fields are written in tag order and must stay in step with encodedSize, which adds up the
      // same three terms.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.employee_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmployeeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1; a later occurrence of a tag replaces the value read
      // from an earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.employee_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.last_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skipped tags are stored by the reader and reattached to the builder once the loop
            // ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EmployeeInfo redact(EmployeeInfo value) {
      Builder builder = value.newBuilder();
      // The three strings survive redaction unchanged; only unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
