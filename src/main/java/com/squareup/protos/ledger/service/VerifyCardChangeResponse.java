/*
 * Holds a proto2 response with a single enum field, plus the Wire adapters for the message and for
 * its ResponseCode enum. The message adapter hands tag 1 to the enum adapter, which maps wire
 * numbers to constants through fromValue. When decoding meets a number the enum does not list, the
 * number is kept as an unknown varint field rather than lost, so encoding the decoded message
 * writes it back. Builder and newBuilder move values between the mutable and immutable forms, and
 * equality, hashing and redaction include the unknown fields.
 */
package com.squareup.protos.ledger.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class VerifyCardChangeResponse extends Message<VerifyCardChangeResponse, VerifyCardChangeResponse.Builder> {
  public static final ProtoAdapter<VerifyCardChangeResponse> ADAPTER = new ProtoAdapter_VerifyCardChangeResponse();

  private static final long serialVersionUID = 0L;

  /**
   * This is a declared default only: a message without tag 1 decodes with response_code null, not
   * LINKED.
   */
  public static final VerifyCardChangeResponse.ResponseCode DEFAULT_RESPONSE_CODE = VerifyCardChangeResponse.ResponseCode.LINKED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.ledger.service.VerifyCardChangeResponse$ResponseCode#ADAPTER"
  )
  public final VerifyCardChangeResponse.ResponseCode response_code;

  public VerifyCardChangeResponse(VerifyCardChangeResponse.ResponseCode response_code) {
    this(response_code, ByteString.EMPTY);
  }

  public VerifyCardChangeResponse(VerifyCardChangeResponse.ResponseCode response_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response_code = response_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.response_code = response_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VerifyCardChangeResponse)) return false;
    VerifyCardChangeResponse o = (VerifyCardChangeResponse) other;
    // Unknown fields take part in equality, including any unrecognized response number that decode
    // stored there.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(response_code, o.response_code);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hashCode is identity-based, so this hash is stable only within one running process.
      result = result * 37 + (response_code != null ? response_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Enum values print by constant name, for example
    // VerifyCardChangeResponse{response_code=LINKED}. With nothing set, the result is
    // VerifyCardChangeResponse{}.
    if (response_code != null) builder.append(", response_code=").append(response_code);
    return builder.replace(0, 2, "VerifyCardChangeResponse{").append('}').toString();
  }

  public enum ResponseCode implements WireEnum {
    /**
     * The number in parentheses is the wire value that encode writes and fromValue matches.
     */
    LINKED(1);

    public static final ProtoAdapter<ResponseCode> ADAPTER = new ProtoAdapter_ResponseCode();

    private final int value;

    ResponseCode(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ResponseCode fromValue(int value) {
      // Returns null for any number other than 1. The enum adapter turns that null into
      // EnumConstantNotFoundException, which decode catches.
      switch (value) {
        case 1: return LINKED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Connects Wire's generic enum decoding to the fromValue lookup above.
     */
    private static final class ProtoAdapter_ResponseCode extends EnumAdapter<ResponseCode> {
      ProtoAdapter_ResponseCode() {
        super(ResponseCode.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ResponseCode fromValue(int value) {
        return ResponseCode.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<VerifyCardChangeResponse, Builder> {
    public VerifyCardChangeResponse.ResponseCode response_code;

    public Builder() {
    }

    public Builder response_code(VerifyCardChangeResponse.ResponseCode response_code) {
      this.response_code = response_code;
      return this;
    }

    @Override
    public VerifyCardChangeResponse build() {
      // Passes along unknown fields, including any unrecognized enum number that decode added.
      return new VerifyCardChangeResponse(response_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VerifyCardChangeResponse extends ProtoAdapter<VerifyCardChangeResponse> {
    public ProtoAdapter_VerifyCardChangeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, VerifyCardChangeResponse.class, "type.googleapis.com/squareup.ledger.service.VerifyCardChangeResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VerifyCardChangeResponse value) {
      // LINKED under tag 1 costs one key byte plus one varint byte, so 2 bytes; a null code adds
      // 0.
      return VerifyCardChangeResponse.ResponseCode.ADAPTER.encodedSizeWithTag(1, value.response_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VerifyCardChangeResponse value) throws IOException {
      VerifyCardChangeResponse.ResponseCode.ADAPTER.encodeWithTag(writer, 1, value.response_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VerifyCardChangeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // The enum adapter reads the varint and throws if fromValue has no constant for it.
              builder.response_code(VerifyCardChangeResponse.ResponseCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized number such as 7 is stored as unknown varint field 1 with value 7.
              // response_code keeps whatever an earlier tag 1 set, or stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are buffered by the reader and collected at the end of the message.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VerifyCardChangeResponse redact(VerifyCardChangeResponse value) {
      // The enum field has no redaction marker, so only the unknown fields are removed, including
      // any unrecognized response number kept there.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
