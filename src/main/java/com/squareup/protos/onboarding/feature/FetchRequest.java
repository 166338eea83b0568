/*
 * Holds a protobuf request message with four optional fields (a string token, a Country, a string
 * version and a boolean mobile) and converts it to and from the wire format. Callers set fields
 * through Builder, whose build() makes the immutable message, and newBuilder() copies a message
 * back into a Builder. ADAPTER's decode() fills a Builder tag by tag and then calls build(). Bytes
 * under tags it does not recognise are kept as unknown fields and written back on encode, so they
 * survive a decode-then-encode round trip.
 */
package com.squareup.protos.onboarding.feature;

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

public final class FetchRequest extends Message<FetchRequest, FetchRequest.Builder> {
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  public final Country country;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean mobile;

  /**
   * Creates a message with no unknown fields; a null argument means that field is absent.
   */
  public FetchRequest(String token, Country country, String version, Boolean mobile) {
    this(token, country, version, mobile, ByteString.EMPTY);
  }

  public FetchRequest(String token, Country country, String version, Boolean mobile, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.country = country;
    this.version = version;
    this.mobile = mobile;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.country = country;
    builder.version = version;
    builder.mobile = mobile;
    // Carrying the unknown fields over keeps them when the builder is built again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchRequest)) return false;
    FetchRequest o = (FetchRequest) other;
    // Unknown fields take part in equality, so two requests with the same four fields but
    // different unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(country, o.country)
        && Internal.equals(version, o.version)
        && Internal.equals(mobile, o.mobile);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (country != null) builder.append(", country=").append(country);
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    if (mobile != null) builder.append(", mobile=").append(mobile);
    // Every present field is appended with a leading ", ", so replacing the first two characters
    // turns ", mobile=true" into "FetchRequest{mobile=true}"; with no field set the builder is
    // empty and the result is "FetchRequest{}".
    return builder.replace(0, 2, "FetchRequest{").append('}').toString();
  }

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FetchRequest> ADAPTER = new ProtoAdapter_FetchRequest();

  public static final String DEFAULT_TOKEN = "";

  public static final Country DEFAULT_COUNTRY = Country.US;

  public static final String DEFAULT_VERSION = "";

  public static final Boolean DEFAULT_MOBILE = true;

  private static final class ProtoAdapter_FetchRequest extends ProtoAdapter<FetchRequest> {
    public ProtoAdapter_FetchRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, FetchRequest.class,
          "type.googleapis.com/squareup.onboarding.feature.FetchRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FetchRequest value) {
      // The size must match exactly what encode() writes: each tagged field plus the raw
      // unknown-field bytes, with a null field adding nothing.
      return STRING.encodedSizeWithTag(1, value.token)
          + Country.ADAPTER.encodedSizeWithTag(2, value.country)
          + STRING.encodedSizeWithTag(3, value.version)
          + BOOL.encodedSizeWithTag(4, value.mobile)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FetchRequest value) throws IOException {
      STRING.encodeWithTag(writer, 1, value.token);
      Country.ADAPTER.encodeWithTag(writer, 2, value.country);
      STRING.encodeWithTag(writer, 3, value.version);
      BOOL.encodeWithTag(writer, 4, value.mobile);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FetchRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token marks the reader's position for endMessageAndGetUnknownFields and has nothing
      // to do with the request's token field.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(STRING.decode(reader)); break;
          case 2: {
            try {
              builder.country(Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A country number with no matching Country constant is kept as an unknown varint
              // under tag 2 instead of failing the decode, so re-encoding writes it back
              // unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.version(STRING.decode(reader)); break;
          case 4: builder.mobile(BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed here and collected by the reader, which returns them
            // as unknown fields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FetchRequest redact(FetchRequest value) {
      // Redaction removes only the unknown fields; token, country, version and mobile are copied
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object with public fields; each setter returns this so calls can be chained,
   * as in new Builder().token("t").mobile(false).build().
   */
  public static final class Builder extends Message.Builder<FetchRequest, Builder> {
    public String token;

    public Country country;

    public String version;

    public Boolean mobile;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder country(Country country) {
      this.country = country;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder mobile(Boolean mobile) {
      this.mobile = mobile;
      return this;
    }

    @Override
    public FetchRequest build() {
      // Fields never set reach the message as null; build() does not fill in the DEFAULT_
      // constants.
      return new FetchRequest(token, country, version, mobile, super.buildUnknownFields());
    }
  }
}
