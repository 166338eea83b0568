/*
 * Immutable Wire proto2 message carrying four optional strings on tags 1 to 4: business_id,
 * unit_token, merchant_token and person_token. Builder collects them, and build() freezes them
 * together with any unknown-field bytes; newBuilder copies an instance back for edits. The nested
 * adapter sizes, writes and reads the four strings in tag order. It keeps unrecognized tags as
 * unknown fields so the next encode writes them again. Its redact keeps all four strings and
 * strips only the unknown fields.
 */
package com.squareup.protos.agenda;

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
 * The context of a request: the business, unit, merchant and person tokens.
 */
public final class RequestContext extends Message<RequestContext, RequestContext.Builder> {
  public static final ProtoAdapter<RequestContext> ADAPTER = new ProtoAdapter_RequestContext();

  private static final long serialVersionUID = 0L;

  /**
   * The empty-string defaults are not applied by build or decode; an unset token stays null, and
   * encode then skips it.
   */
  public static final String DEFAULT_BUSINESS_ID = "";

  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final String DEFAULT_PERSON_TOKEN = "";

  /**
   * The ID of the business.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String person_token;

  public RequestContext(String business_id, String unit_token, String merchant_token,
      String person_token) {
    // A context built directly starts without unknown fields.
    this(business_id, unit_token, merchant_token, person_token, ByteString.EMPTY);
  }

  public RequestContext(String business_id, String unit_token, String merchant_token,
      String person_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.business_id = business_id;
    this.unit_token = unit_token;
    this.merchant_token = merchant_token;
    this.person_token = person_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.business_id = business_id;
    builder.unit_token = unit_token;
    builder.merchant_token = merchant_token;
    builder.person_token = person_token;
    // Copying the unknown bytes lets newBuilder().build() return a context equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestContext)) return false;
    RequestContext o = (RequestContext) other;
    // Unknown bytes take part in equality alongside the four tokens.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(business_id, o.business_id)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(person_token, o.person_token);
  }

  @Override
  public int hashCode() {
    // The cached hash uses 0 for not computed, so a real hash of 0 is recomputed on every call;
    // each token adds its hash, or 0 for null, after multiplying by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (business_id != null ? business_id.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (person_token != null ? person_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every token passes through Internal.sanitize, so a context with only unit_token "u" prints
    // "RequestContext{unit_token=u}", and one with no token prints "RequestContext{}".
    if (business_id != null) builder.append(", business_id=").append(Internal.sanitize(business_id));
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (person_token != null) builder.append(", person_token=").append(Internal.sanitize(person_token));
    return builder.replace(0, 2, "RequestContext{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RequestContext, Builder> {
    public String business_id;

    public String unit_token;

    public String merchant_token;

    public String person_token;

    public Builder() {
    }

    /**
     * The ID of the business.
     */
    public Builder business_id(String business_id) {
      this.business_id = business_id;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder person_token(String person_token) {
      this.person_token = person_token;
      return this;
    }

    @Override
    public RequestContext build() {
      return new RequestContext(business_id, unit_token, merchant_token, person_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RequestContext extends ProtoAdapter<RequestContext> {
    public ProtoAdapter_RequestContext() {
      super(FieldEncoding.LENGTH_DELIMITED, RequestContext.class, "type.googleapis.com/squareup.agenda.RequestContext", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RequestContext value) {
      // A null token adds 0 bytes. The total must equal what encode writes, because a nested
      // context is written after a length prefix of this size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.business_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.person_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RequestContext value) throws IOException {
      // Tokens are written in tag order, and the unknown bytes are then copied unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.business_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.person_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RequestContext decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here is needed by endMessageAndGetUnknownFields to finish this message.
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1, and a repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.business_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.person_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are stored rather than dropped, then attached to the builder after
            // the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RequestContext redact(RequestContext value) {
      // None of the four tokens is altered; the copy differs from the input only by having no
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
