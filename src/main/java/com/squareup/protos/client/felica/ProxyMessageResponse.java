/*
 * Defines an immutable protobuf message that carries a connection id, packet bytes and an error
 * string, with a Builder and a private adapter for the wire form. The adapter decodes by filling a
 * Builder per tag and encodes tags 1 to 3 followed by any preserved unknown bytes. newBuilder and
 * build pass the unknown fields along, so a rebuilt copy stays equal. The tag order differs from
 * the request message: here the packet bytes are tag 2 and the error is tag 3.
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

public final class ProxyMessageResponse extends Message<ProxyMessageResponse, ProxyMessageResponse.Builder> {
  public static final ProtoAdapter<ProxyMessageResponse> ADAPTER = new ProtoAdapter_ProxyMessageResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONNECTION_ID = "";

  /**
   * As with the other constants, no code here substitutes these values; an absent field is left
   * null.
   */
  public static final ByteString DEFAULT_PACKET_DATA = ByteString.EMPTY;

  public static final String DEFAULT_ERROR = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String connection_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString packet_data;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error;

  public ProxyMessageResponse(String connection_id, ByteString packet_data, String error) {
    // Starts the message with no unknown fields, for messages built by hand rather than decoded.
    this(connection_id, packet_data, error, ByteString.EMPTY);
  }

  public ProxyMessageResponse(String connection_id, ByteString packet_data, String error,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.packet_data = packet_data;
    this.error = error;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.connection_id = connection_id;
    builder.packet_data = packet_data;
    builder.error = error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProxyMessageResponse)) return false;
    ProxyMessageResponse o = (ProxyMessageResponse) other;
    // Compares unknown bytes first, then each field; null on both sides counts as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(connection_id, o.connection_id)
        && Internal.equals(packet_data, o.packet_data)
        && Internal.equals(error, o.error);
  }

  @Override
  public int hashCode() {
    // The cached value 0 doubles as "not computed", so a hash that really is 0 is recalculated
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (connection_id != null ? connection_id.hashCode() : 0);
      result = result * 37 + (packet_data != null ? packet_data.hashCode() : 0);
      result = result * 37 + (error != null ? error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (connection_id != null) builder.append(", connection_id=").append(Internal.sanitize(connection_id));
    if (packet_data != null) builder.append(", packet_data=").append(packet_data);
    if (error != null) builder.append(", error=").append(Internal.sanitize(error));
    // Strips the leading ", " of the first present field. With only error "x" set, the result is
    // ProxyMessageResponse{error=x}; with no fields set, it is ProxyMessageResponse{}.
    return builder.replace(0, 2, "ProxyMessageResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProxyMessageResponse, Builder> {
    public String connection_id;

    public ByteString packet_data;

    public String error;

    public Builder() {
    }

    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder packet_data(ByteString packet_data) {
      this.packet_data = packet_data;
      return this;
    }

    public Builder error(String error) {
      this.error = error;
      return this;
    }

    @Override
    public ProxyMessageResponse build() {
      // Any field left unset goes into the message as null.
      return new ProxyMessageResponse(connection_id, packet_data, error,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProxyMessageResponse extends ProtoAdapter<ProxyMessageResponse> {
    public ProtoAdapter_ProxyMessageResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ProxyMessageResponse.class, "type.googleapis.com/squareup.client.felica.ProxyMessageResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProxyMessageResponse value) {
      // Sizes must match what encode writes. A 4-byte packet_data at tag 2 costs 1 key byte, 1
      // length byte and 4 data bytes, so 6; null fields cost 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.connection_id)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.packet_data)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.error)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProxyMessageResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connection_id);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.packet_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error);
      // Writes previously unrecognised fields after the three known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProxyMessageResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag signals the end with -1; a repeated tag leaves the last value seen.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.connection_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.packet_data(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.error(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Consumes a tag this message does not define; the reader keeps its bytes until the
            // message is ended.
            reader.readUnknownField(tag);
          }
        }
      }
      // Hands the buffered unknown fields to the builder. This must use the same token that
      // beginMessage returned.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProxyMessageResponse redact(ProxyMessageResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the connection id, packet bytes and error are kept
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
