/*
 * Carries a coredump report as a protocol buffer message: two strings, a reader type and two byte
 * blobs under tags 1 to 5, plus any unrecognised bytes. A Builder collects the fields one setter
 * at a time, and build() passes them, with the unknown bytes it has gathered, to the full
 * constructor. The private adapter writes the fields in tag order followed by the unknown bytes,
 * reads them back into a Builder, and makes a redacted copy. Any of the five fields may be null,
 * and nothing here fills in the DEFAULT_ values.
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

public final class ReportCoredumpRequest extends Message<ReportCoredumpRequest, ReportCoredumpRequest.Builder> {
  public static final ProtoAdapter<ReportCoredumpRequest> ADAPTER = new ProtoAdapter_ReportCoredumpRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default values exposed as constants; the constructor, Builder and decoder never apply
   * them, so an unset field stays null.
   */
  public static final String DEFAULT_MERCHANT_TOKEN = "";

  /**
   * The default reader type is R6, the constant with wire number 1.
   */
  public static final ReaderType DEFAULT_READER_TYPE = ReaderType.R6;

  public static final String DEFAULT_READER_SERIAL_NUMBER = "";

  public static final ByteString DEFAULT_COREDUMP_KEY = ByteString.EMPTY;

  public static final ByteString DEFAULT_COREDUMP_DATA = ByteString.EMPTY;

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
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reader_serial_number;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString coredump_key;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString coredump_data;

  public ReportCoredumpRequest(String merchant_token, ReaderType reader_type,
      String reader_serial_number, ByteString coredump_key, ByteString coredump_data) {
    this(merchant_token, reader_type, reader_serial_number, coredump_key, coredump_data,
        ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, with no null checks; unknownFields keeps the bytes of tags this
   * class does not declare, so they can be written back unchanged.
   */
  public ReportCoredumpRequest(String merchant_token, ReaderType reader_type,
      String reader_serial_number, ByteString coredump_key, ByteString coredump_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.reader_type = reader_type;
    this.reader_serial_number = reader_serial_number;
    this.coredump_key = coredump_key;
    this.coredump_data = coredump_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.reader_type = reader_type;
    builder.reader_serial_number = reader_serial_number;
    builder.coredump_key = coredump_key;
    builder.coredump_data = coredump_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportCoredumpRequest)) return false;
    ReportCoredumpRequest o = (ReportCoredumpRequest) other;
    // Unknown bytes count toward equality, so two requests with identical fields but different
    // unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(reader_type, o.reader_type)
        && Internal.equals(reader_serial_number, o.reader_serial_number)
        && Internal.equals(coredump_key, o.coredump_key)
        && Internal.equals(coredump_data, o.coredump_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + its hash, with 0 for null, so field order
      // matters: swapping the values of the two string fields generally changes the hash.
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (reader_type != null ? reader_type.hashCode() : 0);
      result = result * 37 + (reader_serial_number != null ? reader_serial_number.hashCode() : 0);
      result = result * 37 + (coredump_key != null ? coredump_key.hashCode() : 0);
      result = result * 37 + (coredump_data != null ? coredump_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Internal.sanitize is applied to the two string fields before appending; the byte fields and
    // the reader type are appended as they are.
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (reader_type != null) builder.append(", reader_type=").append(reader_type);
    if (reader_serial_number != null) builder.append(", reader_serial_number=").append(Internal.sanitize(reader_serial_number));
    if (coredump_key != null) builder.append(", coredump_key=").append(coredump_key);
    if (coredump_data != null) builder.append(", coredump_data=").append(coredump_data);
    return builder.replace(0, 2, "ReportCoredumpRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReportCoredumpRequest, Builder> {
    public String merchant_token;

    public ReaderType reader_type;

    public String reader_serial_number;

    public ByteString coredump_key;

    public ByteString coredump_data;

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

    public Builder reader_serial_number(String reader_serial_number) {
      this.reader_serial_number = reader_serial_number;
      return this;
    }

    public Builder coredump_key(ByteString coredump_key) {
      this.coredump_key = coredump_key;
      return this;
    }

    public Builder coredump_data(ByteString coredump_data) {
      this.coredump_data = coredump_data;
      return this;
    }

    @Override
    public ReportCoredumpRequest build() {
      return new ReportCoredumpRequest(merchant_token, reader_type, reader_serial_number,
          coredump_key, coredump_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportCoredumpRequest extends ProtoAdapter<ReportCoredumpRequest> {
    public ProtoAdapter_ReportCoredumpRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportCoredumpRequest.class, "type.googleapis.com/squareup.client.tarkin.ReportCoredumpRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReportCoredumpRequest value) {
      // A null field adds 0 bytes here and writes nothing in encode; this sum must equal what
      // encode emits, unknown bytes included, so any new field has to be added to both.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
          + ReaderType.ADAPTER.encodedSizeWithTag(2, value.reader_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.reader_serial_number)
          + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.coredump_key)
          + ProtoAdapter.BYTES.encodedSizeWithTag(5, value.coredump_data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReportCoredumpRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      ReaderType.ADAPTER.encodeWithTag(writer, 2, value.reader_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reader_serial_number);
      ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.coredump_key);
      ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.coredump_data);
      // Unknown bytes go last, after the declared fields, already in wire form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportCoredumpRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
      // loop; nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated occurrence of a scalar tag overwrites the earlier value, so the last one on
          // the wire wins.
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.reader_type(ReaderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.reader_serial_number(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.coredump_key(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.coredump_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Skips an undeclared tag's value while the reader records its bytes for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReportCoredumpRequest redact(ReportCoredumpRequest value) {
      // Redaction here only drops unknown fields; all five declared fields, the byte blobs
      // included, are copied through as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
