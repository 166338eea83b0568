/*
 * Identifies who an event concerns through five optional proto2 string fields: user_token,
 * anonymized_user_token, merchant_token, unit_token and account_country_code. ADAPTER reads and
 * writes them as a protobuf message. decode fills a Builder from tags 1 to 5, keeps other tags as
 * unknown bytes, and builds a Subject that cannot be changed. encode writes the five strings in
 * tag order and then those kept bytes. To change a value, take newBuilder, set fields with the
 * chained setters, and call build again. equals, hashCode and toString each cover all five strings
 * plus the unknown bytes.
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

public final class Subject extends Message<Subject, Subject.Builder> {
  public static final ProtoAdapter<Subject> ADAPTER = new ProtoAdapter_Subject();

  private static final long serialVersionUID = 0L;

  /**
   * Holds the proto2 default for user_token. Nothing in this class swaps it in for a null
   * user_token.
   */
  public static final String DEFAULT_USER_TOKEN = "";

  public static final String DEFAULT_ANONYMIZED_USER_TOKEN = "";

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_ACCOUNT_COUNTRY_CODE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String anonymized_user_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_country_code;

  /**
   * Starts with no unknown fields. Use the six-argument form to carry bytes over from a decoded
   * message.
   */
  public Subject(String user_token, String anonymized_user_token, String merchant_token, String unit_token, String account_country_code) {
    this(user_token, anonymized_user_token, merchant_token, unit_token, account_country_code, ByteString.EMPTY);
  }

  /**
   * Every string may be null, meaning absent. This differs from an empty string, which is present
   * and is written with length 0.
   */
  public Subject(String user_token, String anonymized_user_token, String merchant_token, String unit_token, String account_country_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_token = user_token;
    this.anonymized_user_token = anonymized_user_token;
    this.merchant_token = merchant_token;
    this.unit_token = unit_token;
    this.account_country_code = account_country_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_token = user_token;
    builder.anonymized_user_token = anonymized_user_token;
    builder.merchant_token = merchant_token;
    builder.unit_token = unit_token;
    builder.account_country_code = account_country_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Subject)) return false;
    Subject o = (Subject) other;
    // Every one of the five strings must match, and so must the unknown bytes. A field that is
    // null in one value and "" in the other makes the two unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_token, o.user_token)
        && Internal.equals(anonymized_user_token, o.anonymized_user_token)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(account_country_code, o.account_country_code);
  }

  @Override
  public int hashCode() {
    // Uses the inherited hashCode field as a cache, where 0 means not yet computed. The fields are
    // folded in declaration order with result*37+h, and null counts as 0. Changing the field order
    // changes every hash, but not equality.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_token != null ? user_token.hashCode() : 0);
      result = result * 37 + (anonymized_user_token != null ? anonymized_user_token.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (account_country_code != null ? account_country_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every string field passes through Internal.sanitize before it is appended. Fields that are
    // null are left out entirely, with no ", " written for them.
    if (user_token != null) builder.append(", user_token=").append(Internal.sanitize(user_token));
    if (anonymized_user_token != null) builder.append(", anonymized_user_token=").append(Internal.sanitize(anonymized_user_token));
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (account_country_code != null) builder.append(", account_country_code=").append(Internal.sanitize(account_country_code));
    // Replaces the leading ", " of the first present field with the prefix. For example,
    // merchant_token="m" alone gives "Subject{merchant_token=m}".
    return builder.replace(0, 2, "Subject{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Subject, Builder> {
    public String user_token;

    public String anonymized_user_token;

    public String merchant_token;

    public String unit_token;

    public String account_country_code;

    public Builder() {
    }

    /**
     * Each setter overwrites the builder field and returns the same builder, so calls can be
     * chained. Passing null clears the field.
     */
    public Builder user_token(String user_token) {
      this.user_token = user_token;
      return this;
    }

    public Builder anonymized_user_token(String anonymized_user_token) {
      this.anonymized_user_token = anonymized_user_token;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder account_country_code(String account_country_code) {
      this.account_country_code = account_country_code;
      return this;
    }

    @Override
    public Subject build() {
      // buildUnknownFields returns the bytes gathered by addUnknownFields, which decode and
      // newBuilder use to carry unknown tags into the new Subject.
      return new Subject(user_token, anonymized_user_token, merchant_token, unit_token, account_country_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Subject extends ProtoAdapter<Subject> {
    public ProtoAdapter_Subject() {
      super(FieldEncoding.LENGTH_DELIMITED, Subject.class, "type.googleapis.com/squareup.eventstream.v1.Subject", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Subject value) {
      // Each present string costs 1 tag byte, plus a varint of its UTF-8 length, plus its UTF-8
      // bytes. For example, "abc" costs 1+1+3=5 bytes, and "" costs 2. A null field costs 0. The
      // total must equal the bytes written by encode.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.anonymized_user_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.account_country_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Subject value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anonymized_user_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.account_country_code);
      // The kept unknown bytes are written after tag 5, so decoding and then re-encoding keeps
      // them, but may place them after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Subject decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1 at the end of the message. A repeated tag leaves
      // the last value in the builder. Other tags go to readUnknownField and are collected by
      // endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.anonymized_user_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.account_country_code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Subject redact(Subject value) {
      // Redacting clears only the unknown fields. All five token and code strings are copied into
      // the result unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
