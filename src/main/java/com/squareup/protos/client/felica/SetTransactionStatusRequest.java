/*
 * Defines an immutable protobuf message that carries a connection id, a transaction id, a
 * miryo_transaction_id and a Status enum value, with a Builder and a private adapter for the wire
 * form. Decoding builds the message through a Builder, and an enum number with no Status constant
 * is kept as an unknown varint field instead of failing the decode. Encoding writes tags 1 to 4
 * and then the unknown bytes. Because of that, such a value survives a decode and re-encode,
 * though it moves after the known fields.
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

public final class SetTransactionStatusRequest extends Message<SetTransactionStatusRequest, SetTransactionStatusRequest.Builder> {
  public static final ProtoAdapter<SetTransactionStatusRequest> ADAPTER = new ProtoAdapter_SetTransactionStatusRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONNECTION_ID = "";

  public static final String DEFAULT_TRANSACTION_ID = "";

  /**
   * The DEFAULT_ constants are never filled in by this class; decode leaves every absent field
   * null, including status.
   */
  public static final String DEFAULT_MIRYO_TRANSACTION_ID = "";

  /**
   * FAILURE is the default because Status has no constant for the number 0; a missing tag 4 still
   * decodes to null, not to this value.
   */
  public static final Status DEFAULT_STATUS = Status.FAILURE;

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
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String miryo_transaction_id;

  /**
   * Encoded as a varint of the constant's number, through the Status enum's adapter.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.felica.Status#ADAPTER"
  )
  public final Status status;

  public SetTransactionStatusRequest(String connection_id, String transaction_id,
      String miryo_transaction_id, Status status) {
    // Constructor for messages built by hand: it starts with empty unknown fields.
    this(connection_id, transaction_id, miryo_transaction_id, status, ByteString.EMPTY);
  }

  public SetTransactionStatusRequest(String connection_id, String transaction_id,
      String miryo_transaction_id, Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.transaction_id = transaction_id;
    this.miryo_transaction_id = miryo_transaction_id;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.connection_id = connection_id;
    builder.transaction_id = transaction_id;
    builder.miryo_transaction_id = miryo_transaction_id;
    builder.status = status;
    // Carries unknown fields into the builder, including any unrecognised status number that was
    // kept by decode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTransactionStatusRequest)) return false;
    SetTransactionStatusRequest o = (SetTransactionStatusRequest) other;
    // Unknown fields count toward equality. A message holding an unrecognised status number is
    // therefore unequal to one with status null and no unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(connection_id, o.connection_id)
        && Internal.equals(transaction_id, o.transaction_id)
        && Internal.equals(miryo_transaction_id, o.miryo_transaction_id)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed; combines each field in
    // tag order with multiplier 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (connection_id != null ? connection_id.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      result = result * 37 + (miryo_transaction_id != null ? miryo_transaction_id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (connection_id != null) builder.append(", connection_id=").append(Internal.sanitize(connection_id));
    if (transaction_id != null) builder.append(", transaction_id=").append(Internal.sanitize(transaction_id));
    if (miryo_transaction_id != null) builder.append(", miryo_transaction_id=").append(Internal.sanitize(miryo_transaction_id));
    if (status != null) builder.append(", status=").append(status);
    // Enum values print by name. For example, only status FAILURE set gives
    // SetTransactionStatusRequest{status=FAILURE}, and no fields set gives
    // SetTransactionStatusRequest{}.
    return builder.replace(0, 2, "SetTransactionStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetTransactionStatusRequest, Builder> {
    public String connection_id;

    public String transaction_id;

    public String miryo_transaction_id;

    public Status status;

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

    public Builder miryo_transaction_id(String miryo_transaction_id) {
      this.miryo_transaction_id = miryo_transaction_id;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public SetTransactionStatusRequest build() {
      // Passes the builder's fields as set, with null for any that were not, plus the unknown
      // bytes gathered so far.
      return new SetTransactionStatusRequest(connection_id, transaction_id, miryo_transaction_id,
          status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetTransactionStatusRequest extends ProtoAdapter<SetTransactionStatusRequest> {
    public ProtoAdapter_SetTransactionStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTransactionStatusRequest.class, "type.googleapis.com/squareup.client.felica.SetTransactionStatusRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetTransactionStatusRequest value) {
      // Tag 4 with FAILURE costs 1 key byte plus 1 byte for varint 1, so 2; the three strings
      // follow the key, length and content rule, and null adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.connection_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.transaction_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.miryo_transaction_id)
          + Status.ADAPTER.encodedSizeWithTag(4, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTransactionStatusRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connection_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.transaction_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.miryo_transaction_id);
      Status.ADAPTER.encodeWithTag(writer, 4, value.status);
      // Unknown bytes are appended after tag 4, which is where an unrecognised status number ends
      // up on re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTransactionStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; a tag seen twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.connection_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.miryo_transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            // The enum adapter throws when the wire number matches no Status constant, rather than
            // returning null.
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps the unmatched number instead of dropping it. If status 7 arrives, status
              // stays null and tag 4 with varint 7 is stored as an unknown field, so re-encoding
              // writes it out again.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags other than 1 to 4 are consumed and buffered by the reader.
            reader.readUnknownField(tag);
          }
        }
      }
      // Merges the reader's buffered unknown fields with any added for unmatched status numbers;
      // the token must be the one from beginMessage.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetTransactionStatusRequest redact(SetTransactionStatusRequest value) {
      Builder builder = value.newBuilder();
      // Redaction keeps all four fields and clears unknown bytes, which also discards any
      // unrecognised status number.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
