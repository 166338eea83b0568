/*
 * Carries the outcome of an SMS enqueue as a proto2 message with one enum field, status, at tag 2,
 * plus a Builder and a nested Wire adapter. Decoding keeps an unrecognised status number as an
 * unknown varint field instead of failing, so that number survives re-encoding. Equality, hashing
 * and encoding all include the unknown fields.
 */
package com.squareup.protos.sms;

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

public final class EnqueueSmsResponse extends Message<EnqueueSmsResponse, EnqueueSmsResponse.Builder> {
  public static final ProtoAdapter<EnqueueSmsResponse> ADAPTER = new ProtoAdapter_EnqueueSmsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * QUEUED is never applied automatically; a status that is not set stays null.
   */
  public static final EnqueueStatus DEFAULT_STATUS = EnqueueStatus.QUEUED;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.sms.EnqueueStatus#ADAPTER"
  )
  public final EnqueueStatus status;

  public EnqueueSmsResponse(EnqueueStatus status) {
    this(status, ByteString.EMPTY);
  }

  public EnqueueSmsResponse(EnqueueStatus status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnqueueSmsResponse)) return false;
    EnqueueSmsResponse o = (EnqueueSmsResponse) other;
    // Unknown bytes are compared as well, so a preserved unrecognised status affects equality.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With only one field, the hash is the unknown-bytes hash * 37 + the status hash, with null
      // status adding 0.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // With a null status nothing is appended, and the output is "EnqueueSmsResponse{}".
    return builder.replace(0, 2, "EnqueueSmsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnqueueSmsResponse, Builder> {
    public EnqueueStatus status;

    public Builder() {
    }

    public Builder status(EnqueueStatus status) {
      this.status = status;
      return this;
    }

    @Override
    public EnqueueSmsResponse build() {
      return new EnqueueSmsResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnqueueSmsResponse extends ProtoAdapter<EnqueueSmsResponse> {
    public ProtoAdapter_EnqueueSmsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnqueueSmsResponse.class, "type.googleapis.com/squareup.sms.EnqueueSmsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EnqueueSmsResponse value) {
      // A null status adds 0 bytes, matching encode, which writes nothing for it.
      return EnqueueStatus.ADAPTER.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnqueueSmsResponse value) throws IOException {
      EnqueueStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnqueueSmsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A number with no EnqueueStatus constant makes the enum adapter throw
          // EnumConstantNotFoundException. The catch keeps the raw number as an unknown varint at
          // tag 2. For example, a status of 7 leaves status null but is written back out on
          // encode.
          case 2: {
            try {
              builder.status(EnqueueStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields collected by the reader are added alongside any that the catch above added.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnqueueSmsResponse redact(EnqueueSmsResponse value) {
      // Status is kept and only unknown fields are cleared, which includes any unrecognised status
      // number kept during decoding.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
