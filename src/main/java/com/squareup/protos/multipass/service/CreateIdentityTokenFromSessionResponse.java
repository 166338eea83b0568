/*
 * Models a response that carries an optional Error code under tag 1 and a sensitive identity token
 * string under tag 2, plus any unrecognised wire fields. Instances are immutable: changes go
 * through newBuilder(), which copies all three parts, and then build(). The private adapter,
 * exposed as ADAPTER, sizes, writes and reads the two fields in tag order and keeps unknown bytes,
 * so unrecognised Error numbers survive a round trip. Both toString and redact hide the token.
 */
package com.squareup.protos.multipass.service;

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

public final class CreateIdentityTokenFromSessionResponse extends Message<CreateIdentityTokenFromSessionResponse, CreateIdentityTokenFromSessionResponse.Builder> {
  public static final ProtoAdapter<CreateIdentityTokenFromSessionResponse> ADAPTER = new ProtoAdapter_CreateIdentityTokenFromSessionResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Fallback values for callers; the constructor does not apply them, so an absent field stays
   * null.
   */
  public static final Error DEFAULT_ERROR = Error.NO_ERROR;

  public static final String DEFAULT_ID_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.service.Error#ADAPTER"
  )
  public final Error error;

  /**
   * redacted marks the token as sensitive: toString masks it and redact nulls it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String id_token;

  /**
   * Convenience form for messages that have no unknown fields.
   */
  public CreateIdentityTokenFromSessionResponse(Error error, String id_token) {
    this(error, id_token, ByteString.EMPTY);
  }

  public CreateIdentityTokenFromSessionResponse(Error error, String id_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error = error;
    this.id_token = id_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error = error;
    builder.id_token = id_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateIdentityTokenFromSessionResponse)) return false;
    CreateIdentityTokenFromSessionResponse o = (CreateIdentityTokenFromSessionResponse) other;
    // Compares the unknown bytes first, then both fields with null-aware equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error, o.error)
        && Internal.equals(id_token, o.id_token);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a result
    // that really is 0 is recomputed on each call. Each step multiplies by 37 and adds the next
    // part, with a null part counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (id_token != null ? id_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", ", and replace swaps the first two characters for the prefix. With
    // neither field set the builder is empty and the result is
    // CreateIdentityTokenFromSessionResponse{}.
    if (error != null) builder.append(", error=").append(error);
    // A fixed mask is printed in place of the token, so output shows only that a token is present.
    if (id_token != null) builder.append(", id_token=██");
    return builder.replace(0, 2, "CreateIdentityTokenFromSessionResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateIdentityTokenFromSessionResponse, Builder> {
    public Error error;

    public String id_token;

    public Builder error(Error error) {
      this.error = error;
      return this;
    }

    public Builder id_token(String id_token) {
      this.id_token = id_token;
      return this;
    }

    @Override
    public CreateIdentityTokenFromSessionResponse build() {
      // build does no validation, so both fields may be null.
      return new CreateIdentityTokenFromSessionResponse(error, id_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateIdentityTokenFromSessionResponse extends ProtoAdapter<CreateIdentityTokenFromSessionResponse> {
    public ProtoAdapter_CreateIdentityTokenFromSessionResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateIdentityTokenFromSessionResponse.class, "type.googleapis.com/squareup.multipass.service.CreateIdentityTokenFromSessionResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateIdentityTokenFromSessionResponse value) {
      // Must match what encode writes: each field's tagged size plus the preserved unknown bytes.
      return Error.ADAPTER.encodedSizeWithTag(1, value.error)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.id_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateIdentityTokenFromSessionResponse value) throws IOException {
      // Fields are written in tag order, followed by the preserved unknown bytes.
      Error.ADAPTER.encodeWithTag(writer, 1, value.error);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateIdentityTokenFromSessionResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.error(Error.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // An Error number not known to the adapter leaves error unset, and its raw value is
              // stored as a tag-1 varint unknown field so that re-encoding writes it back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a tag repeats on the wire, the later value overwrites the earlier one in the
          // builder.
          case 2: builder.id_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the unknown fields collected by the reader after any unknown enum values already
      // recorded above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateIdentityTokenFromSessionResponse redact(CreateIdentityTokenFromSessionResponse value) {
      Builder builder = value.newBuilder();
      // Only the token is cleared: error is kept, and the unknown fields are dropped on the next
      // line.
      builder.id_token = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
