/*
 * Holds a postal code lookup request: a postal code, a country, a first address line and any
 * unrecognized wire bytes. Instances are immutable and change only through newBuilder() and
 * Builder.build(). The nested adapter writes fields in tag order 1 to 3 and decodes them into a
 * Builder. Unknown tags and unrecognized country numbers are kept so they survive a round trip.
 * The postal code and address line are marked redacted, so toString masks them and redact removes
 * them, while the country stays visible.
 */
package com.squareup.protos.onboarding.address;

import com.squareup.protos.common.countries.Country;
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

public final class PostalCodeRequest extends Message<PostalCodeRequest, PostalCodeRequest.Builder> {
  public static final ProtoAdapter<PostalCodeRequest> ADAPTER = new ProtoAdapter_PostalCodeRequest();

  private static final long serialVersionUID = 0L;

  public static final java.lang.String DEFAULT_POSTAL_CODE = "";

  /**
   * Neither decode nor build applies this value: an absent tag 2 leaves country_code null, so US
   * applies only where a caller reads this constant.
   */
  public static final com.squareup.protos.common.countries.Country DEFAULT_COUNTRY_CODE = com.squareup.protos.common.countries.Country.US;

  public static final java.lang.String DEFAULT_ADDRESS_LINE1 = "";

  /**
   * redacted = true pairs with the masking in toString and the nulling in redact below.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final java.lang.String postal_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  public final com.squareup.protos.common.countries.Country country_code;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final java.lang.String address_line1;

  public PostalCodeRequest(java.lang.String postal_code,
      com.squareup.protos.common.countries.Country country_code,
      java.lang.String address_line1) {
    this(postal_code, country_code, address_line1, ByteString.EMPTY);
  }

  /**
   * No field is validated here. A null field means the tag is absent, and equals, hashCode and
   * toString all treat it that way.
   */
  public PostalCodeRequest(java.lang.String postal_code,
      com.squareup.protos.common.countries.Country country_code,
      java.lang.String address_line1, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.postal_code = postal_code;
    this.country_code = country_code;
    this.address_line1 = address_line1;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.postal_code = postal_code;
    builder.country_code = country_code;
    builder.address_line1 = address_line1;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostalCodeRequest)) return false;
    PostalCodeRequest o = (PostalCodeRequest) other;
    // Nulls compare through Internal.equals, so two requests that both lack a postal code are
    // equal here, provided their unknown bytes also match.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(postal_code, o.postal_code)
        && Internal.equals(country_code, o.country_code)
        && Internal.equals(address_line1, o.address_line1);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in declaration order with multiplier 37, and a null field adds 0. The
      // result is cached in the inherited hashCode field unless it comes out as 0.
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      result = result * 37 + (address_line1 != null ? address_line1.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Redacted values print only as a mask. A postal code of 12345 shows as postal_code=██, never
    // its digits, and only country_code shows its real value.
    if (postal_code != null) builder.append(", postal_code=██");
    if (country_code != null) builder.append(", country_code=").append(country_code);
    if (address_line1 != null) builder.append(", address_line1=██");
    return builder.replace(0, 2, "PostalCodeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PostalCodeRequest, Builder> {
    public java.lang.String postal_code;

    public com.squareup.protos.common.countries.Country country_code;

    public java.lang.String address_line1;

    /**
     * No defaults are set and every field starts null, so build() on a fresh builder gives a
     * message with all three tags absent.
     */
    public Builder() {
    }

    public Builder postal_code(java.lang.String postal_code) {
      this.postal_code = postal_code;
      return this;
    }

    public Builder country_code(com.squareup.protos.common.countries.Country country_code) {
      this.country_code = country_code;
      return this;
    }

    public Builder address_line1(java.lang.String address_line1) {
      this.address_line1 = address_line1;
      return this;
    }

    @Override
    public PostalCodeRequest build() {
      return new PostalCodeRequest(postal_code, country_code, address_line1, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PostalCodeRequest extends ProtoAdapter<PostalCodeRequest> {
    public ProtoAdapter_PostalCodeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PostalCodeRequest.class, "type.googleapis.com/squareup.onboarding.address.common.PostalCodeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PostalCodeRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.postal_code);
      size += Country.ADAPTER.encodedSizeWithTag(2, value.country_code);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.address_line1);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PostalCodeRequest value) throws IOException {
      // Fields are written in tag order and unknown bytes last. encodedSize adds up the same
      // parts, so the two must change together.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.postal_code);
      Country.ADAPTER.encodeWithTag(writer, 2, value.country_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.address_line1);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostalCodeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // If the number read has no Country constant, the adapter throws
            // EnumConstantNotFoundException. The number is then kept as an unknown varint under
            // tag 2, and country_code is left unchanged. Example: an unmatched 999 leaves
            // country_code null, and 999 is written back with tag 2 from unknownFields on
            // re-encode.
            try {
              builder.country_code(Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A repeated scalar tag overwrites the earlier value, so the last address line read
          // wins.
          case 3: builder.address_line1(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unmatched country numbers were already added to the builder inside the loop, and the bytes
      // the reader skipped are appended after them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PostalCodeRequest redact(PostalCodeRequest value) {
      // Redaction nulls both redacted strings and keeps country_code. It also drops unknown bytes,
      // including any unmatched country number stored there.
      Builder builder = value.newBuilder();
      builder.postal_code = null;
      builder.address_line1 = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
