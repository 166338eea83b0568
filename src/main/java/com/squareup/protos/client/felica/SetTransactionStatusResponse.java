/*
 * Defines an immutable protobuf message that carries a single error string, with a Builder and a
 * private adapter that writes tag 1 followed by any unknown bytes and reads them back through a
 * Builder.
 */
package com.squareup.protos.client.felica;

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

public final class SetTransactionStatusResponse extends Message<SetTransactionStatusResponse, SetTransactionStatusResponse.Builder> {
  public static final ProtoAdapter<SetTransactionStatusResponse> ADAPTER = new ProtoAdapter_SetTransactionStatusResponse();

  private static final long serialVersionUID = 0L;

  /**
   * decode never applies this value; a message without tag 1 has error set to null.
   */
  public static final String DEFAULT_ERROR = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error;

  public SetTransactionStatusResponse(String error) {
    // For messages built by hand: no unknown fields.
    this(error, ByteString.EMPTY);
  }

  public SetTransactionStatusResponse(String error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error = error;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error = error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTransactionStatusResponse)) return false;
    SetTransactionStatusResponse o = (SetTransactionStatusResponse) other;
    // Unknown bytes take part in equality along with the error string.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error, o.error);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means "not computed", so a true hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error != null ? error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (error != null) builder.append(", error=").append(Internal.sanitize(error));
    // With error null the buffer is empty, the replace clamps its end index, and the result is
    // SetTransactionStatusResponse{}; with error "x" it is SetTransactionStatusResponse{error=x}.
    return builder.replace(0, 2, "SetTransactionStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetTransactionStatusResponse, Builder> {
    public String error;

    public Builder() {
    }

    public Builder error(String error) {
      this.error = error;
      return this;
    }

    @Override
    public SetTransactionStatusResponse build() {
      return new SetTransactionStatusResponse(error, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetTransactionStatusResponse extends ProtoAdapter<SetTransactionStatusResponse> {
    public ProtoAdapter_SetTransactionStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTransactionStatusResponse.class, "type.googleapis.com/squareup.client.felica.SetTransactionStatusResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetTransactionStatusResponse value) {
      // Error "abc" costs 1 key byte, 1 length byte and 3 data bytes, so 5; a null error costs 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.error)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTransactionStatusResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error);
      // Unknown bytes follow the error, so fields this class does not define survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTransactionStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; if tag 1 repeats, the last string wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.error(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message and returns the unknown tags the reader
      // buffered.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetTransactionStatusResponse redact(SetTransactionStatusResponse value) {
      Builder builder = value.newBuilder();
      // Keeps the error string and drops only unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
