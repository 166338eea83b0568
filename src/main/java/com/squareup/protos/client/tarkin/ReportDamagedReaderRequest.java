/*
 * Carries a damaged-reader report as a protocol buffer message: a string under tag 1, a ReaderType
 * under tag 2 and a byte blob under tag 3, plus any unrecognised bytes. Values reach the full
 * constructor either directly or through the Builder's setters and build(), and the private
 * adapter moves them to and from the wire and makes a redacted copy. No field is required or
 * defaulted here, so each may be null.
 */
package com.squareup.protos.client.tarkin;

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

public final class ReportDamagedReaderRequest extends Message<ReportDamagedReaderRequest, ReportDamagedReaderRequest.Builder> {
  public static final ProtoAdapter<ReportDamagedReaderRequest> ADAPTER = new ProtoAdapter_ReportDamagedReaderRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 defaults exposed as constants; nothing in this class substitutes them for a null field.
   */
  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final ReaderType DEFAULT_READER_TYPE = ReaderType.R6;

  public static final ByteString DEFAULT_TAMPER_DATA_MESSAGE_BYTES = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.tarkin.ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString tamper_data_message_bytes;

  public ReportDamagedReaderRequest(String merchant_token, ReaderType reader_type,
      ByteString tamper_data_message_bytes) {
    this(merchant_token, reader_type, tamper_data_message_bytes, ByteString.EMPTY);
  }

  /**
   * Stores each field as passed, nulls included; unknownFields holds the bytes of undeclared tags
   * for re-encoding.
   */
  public ReportDamagedReaderRequest(String merchant_token, ReaderType reader_type,
      ByteString tamper_data_message_bytes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.reader_type = reader_type;
    this.tamper_data_message_bytes = tamper_data_message_bytes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.reader_type = reader_type;
    builder.tamper_data_message_bytes = tamper_data_message_bytes;
    // Carrying unknownFields into the builder lets build() reproduce them, so a message rebuilt
    // without edits equals the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportDamagedReaderRequest)) return false;
    ReportDamagedReaderRequest o = (ReportDamagedReaderRequest) other;
    // Two reports with the same three fields but different unrecognised bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(reader_type, o.reader_type)
        && Internal.equals(tamper_data_message_bytes, o.tamper_data_message_bytes);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited hashCode field means not yet computed; the result is folded as result
    // * 37 + field hash, with null fields contributing 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (reader_type != null ? reader_type.hashCode() : 0);
      result = result * 37 + (tamper_data_message_bytes != null ? tamper_data_message_bytes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (reader_type != null) builder.append(", reader_type=").append(reader_type);
    // The leading ", " of the first part is later swapped for the type name, so a report with only
    // reader_type set to X2 prints as ReportDamagedReaderRequest{reader_type=X2}.
    if (tamper_data_message_bytes != null) builder.append(", tamper_data_message_bytes=").append(tamper_data_message_bytes);
    return builder.replace(0, 2, "ReportDamagedReaderRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReportDamagedReaderRequest, Builder> {
    public String merchant_token;

    public ReaderType reader_type;

    public ByteString tamper_data_message_bytes;

    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    public Builder tamper_data_message_bytes(ByteString tamper_data_message_bytes) {
      this.tamper_data_message_bytes = tamper_data_message_bytes;
      return this;
    }

    @Override
    public ReportDamagedReaderRequest build() {
      return new ReportDamagedReaderRequest(merchant_token, reader_type, tamper_data_message_bytes,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportDamagedReaderRequest extends ProtoAdapter<ReportDamagedReaderRequest> {
    public ProtoAdapter_ReportDamagedReaderRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportDamagedReaderRequest.class, "type.googleapis.com/squareup.client.tarkin.ReportDamagedReaderRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReportDamagedReaderRequest value) {
      // Null fields size to 0 and encode to nothing, so this sum stays equal to the bytes encode
      // writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
          + ReaderType.ADAPTER.encodedSizeWithTag(2, value.reader_type)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.tamper_data_message_bytes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReportDamagedReaderRequest value) throws IOException {
      // Fields are written in tag order 1, 2, 3; decode accepts them in any order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      ReaderType.ADAPTER.encodeWithTag(writer, 2, value.reader_type);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.tamper_data_message_bytes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportDamagedReaderRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage pairs with endMessageAndGetUnknownFields below, which returns
      // the bytes skipped by readUnknownField.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.reader_type(ReaderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number this enum does not list, such as 8, is stored back under tag 2 as a
              // varint unknown field and reader_type stays null, so re-encoding preserves it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If tag 3 appears more than once, the last blob replaces the earlier ones.
          case 3: builder.tamper_data_message_bytes(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReportDamagedReaderRequest redact(ReportDamagedReaderRequest value) {
      // Only unknown fields are dropped; merchant_token, reader_type and tamper_data_message_bytes
      // are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
