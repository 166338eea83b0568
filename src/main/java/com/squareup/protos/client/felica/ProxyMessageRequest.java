/*
 * Defines an immutable protobuf message that holds a connection id, a transaction id and a block
 * of packet bytes, with a mutable Builder and a private adapter that converts it to and from wire
 * bytes. Decoding fills a new Builder tag by tag and then calls build. Encoding writes tags 1 to 3
 * in order and then appends any unknown field bytes kept from an earlier decode. newBuilder
 * followed by build gives an equal message, because the unknown fields are carried along with the
 * values.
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

public final class ProxyMessageRequest extends Message<ProxyMessageRequest, ProxyMessageRequest.Builder> {
  /**
   * Shared adapter that every constructor hands to the base class; encoding, decoding and
   * redaction of each instance go through it.
   */
  public static final ProtoAdapter<ProxyMessageRequest> ADAPTER = new ProtoAdapter_ProxyMessageRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode apply the DEFAULT_ constants, so a field that is missing
   * from the wire stays null.
   */
  public static final String DEFAULT_CONNECTION_ID = "";

  public static final String DEFAULT_TRANSACTION_ID = "";

  public static final ByteString DEFAULT_PACKET_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String connection_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString packet_data;

  public ProxyMessageRequest(String connection_id, String transaction_id, ByteString packet_data) {
    this(connection_id, transaction_id, packet_data, ByteString.EMPTY);
  }

  public ProxyMessageRequest(String connection_id, String transaction_id, ByteString packet_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.transaction_id = transaction_id;
    this.packet_data = packet_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.connection_id = connection_id;
    builder.transaction_id = transaction_id;
    builder.packet_data = packet_data;
    // Copies the unknown fields as well, so calling build on this builder yields a message equal
    // to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProxyMessageRequest)) return false;
    ProxyMessageRequest o = (ProxyMessageRequest) other;
    // Unknown fields count toward equality, so two messages with the same three values but
    // different unknown bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(connection_id, o.connection_id)
        && Internal.equals(transaction_id, o.transaction_id)
        && Internal.equals(packet_data, o.packet_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash happens to come out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (connection_id != null ? connection_id.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      result = result * 37 + (packet_data != null ? packet_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (connection_id != null) builder.append(", connection_id=").append(Internal.sanitize(connection_id));
    if (transaction_id != null) builder.append(", transaction_id=").append(Internal.sanitize(transaction_id));
    if (packet_data != null) builder.append(", packet_data=").append(packet_data);
    // Each present field adds a leading ", ", and the replace swaps the first two characters for
    // the class name. With only connection_id "abc" set, the result is
    // ProxyMessageRequest{connection_id=abc}. With nothing set, the end index is clamped on the
    // empty buffer, giving ProxyMessageRequest{}.
    return builder.replace(0, 2, "ProxyMessageRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProxyMessageRequest, Builder> {
    public String connection_id;

    public String transaction_id;

    public ByteString packet_data;

    public Builder() {
    }

    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    public Builder packet_data(ByteString packet_data) {
      this.packet_data = packet_data;
      return this;
    }

    @Override
    public ProxyMessageRequest build() {
      return new ProxyMessageRequest(connection_id, transaction_id, packet_data,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProxyMessageRequest extends ProtoAdapter<ProxyMessageRequest> {
    public ProtoAdapter_ProxyMessageRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ProxyMessageRequest.class, "type.googleapis.com/squareup.client.felica.ProxyMessageRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProxyMessageRequest value) {
      // A null field adds nothing. A set string costs a key, a length and its content:
      // connection_id "abc" is 1 key byte, 1 length byte and 3 data bytes, so 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.connection_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.transaction_id)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.packet_data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProxyMessageRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connection_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.transaction_id);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.packet_data);
      // Unknown bytes go last, so a message that is decoded and then re-encoded keeps the fields
      // it did not recognise, placed after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProxyMessageRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.connection_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.packet_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this message and collect the
      // unknown fields the reader buffered.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProxyMessageRequest redact(ProxyMessageRequest value) {
      Builder builder = value.newBuilder();
      // Redaction keeps all three known fields as they are and drops only the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
