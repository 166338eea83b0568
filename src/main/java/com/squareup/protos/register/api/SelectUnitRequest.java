/*
 * Holds one optional unit_token string in an immutable protobuf message and converts it to and
 * from wire bytes through the nested adapter. Values go into a Builder, either set directly or
 * copied from an existing message by newBuilder, and build() freezes them together with any
 * unknown field bytes. decode fills a Builder tag by tag. encode and encodedSize walk the same
 * single field. redact copies through newBuilder and drops only the unknown bytes.
 */
package com.squareup.protos.register.api;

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

public final class SelectUnitRequest extends Message<SelectUnitRequest, SelectUnitRequest.Builder> {
  /**
   * Created during class initialization and handed to every instance through the Message
   * constructor, so encoding, decoding and redaction of this type all go through this one adapter.
   */
  public static final ProtoAdapter<SelectUnitRequest> ADAPTER = new ProtoAdapter_SelectUnitRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode do not apply this constant: a unit_token that was never set stays
   * null.
   */
  public static final String DEFAULT_UNIT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * Starts with no unknown field bytes, for messages built in code rather than decoded.
   */
  public SelectUnitRequest(String unit_token) {
    this(unit_token, ByteString.EMPTY);
  }

  public SelectUnitRequest(String unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SelectUnitRequest)) return false;
    SelectUnitRequest o = (SelectUnitRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result. A computed value of 0 cannot be told apart
    // from "not yet computed", so in that case it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    // Each present field is appended after a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class prefix. With unit_token null the builder is empty, replace clamps
    // its end to 0, and the result is SelectUnitRequest{}.
    return builder.replace(0, 2, "SelectUnitRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SelectUnitRequest, Builder> {
    public String unit_token;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    @Override
    public SelectUnitRequest build() {
      return new SelectUnitRequest(unit_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SelectUnitRequest extends ProtoAdapter<SelectUnitRequest> {
    public ProtoAdapter_SelectUnitRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SelectUnitRequest.class, "type.googleapis.com/squareup.register.api.SelectUnitRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SelectUnitRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SelectUnitRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SelectUnitRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If tag 1 appears twice, the later value
      // wins because the setter only assigns.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are kept by the reader and returned by
            // endMessageAndGetUnknownFields below, so re-encoding the decoded message writes them
            // back out.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SelectUnitRequest redact(SelectUnitRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
