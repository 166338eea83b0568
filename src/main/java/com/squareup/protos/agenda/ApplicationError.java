/*
 * Holds an immutable error report made of an error type, either unknown or payment, and a
 * free-text description. Builder assembles instances, and newBuilder turns one back into a
 * Builder. The nested adapter reads and writes the protobuf form. It keeps unrecognized tags and
 * error type numbers as unknown fields, which equals and hashCode compare and encode writes back.
 */
package com.squareup.protos.agenda;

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

public final class ApplicationError extends Message<ApplicationError, ApplicationError.Builder> {
  public static final ProtoAdapter<ApplicationError> ADAPTER = new ProtoAdapter_ApplicationError();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by build: a missing error_type or description stays null.
   */
  public static final ErrorType DEFAULT_ERROR_TYPE = ErrorType.UNKNOWN_ERROR;

  public static final String DEFAULT_DESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.agenda.ApplicationError$ErrorType#ADAPTER"
  )
  public final ErrorType error_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  public ApplicationError(ErrorType error_type, String description) {
    this(error_type, description, ByteString.EMPTY);
  }

  public ApplicationError(ErrorType error_type, String description, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_type = error_type;
    this.description = description;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error_type = error_type;
    builder.description = description;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ApplicationError)) return false;
    ApplicationError o = (ApplicationError) other;
    // Unknown bytes count toward equality, so messages differing only in unrecognized fields are
    // unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(error_type, o.error_type)
        && Internal.equals(description, o.description);
  }

  @Override
  public int hashCode() {
    // The cached value 0 means not computed. Each field adds as result*37 plus its hash, with null
    // as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error_type != null ? error_type.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (error_type != null) builder.append(", error_type=").append(error_type);
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    // With error_type PAYMENT_ERROR and description null this yields
    // ApplicationError{error_type=PAYMENT_ERROR}; with both null it yields ApplicationError{}.
    return builder.replace(0, 2, "ApplicationError{").append('}').toString();
  }

  public enum ErrorType implements WireEnum {
    UNKNOWN_ERROR(0),

    PAYMENT_ERROR(1);

    public static final ProtoAdapter<ErrorType> ADAPTER = new ProtoAdapter_ErrorType();

    private final int value;

    private ErrorType(int value) {
      this.value = value;
    }

    /**
     * Numbers other than 0 and 1 return null, which the adapter reports as
     * EnumConstantNotFoundException.
     */
    public static ErrorType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_ERROR;
        case 1: return PAYMENT_ERROR;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ErrorType extends EnumAdapter<ErrorType> {
      ProtoAdapter_ErrorType() {
        // UNKNOWN_ERROR, number 0, is the adapter's identity value.
        super(ErrorType.class, Syntax.PROTO_2, UNKNOWN_ERROR);
      }

      @Override
      protected ErrorType fromValue(int value) {
        return ErrorType.fromValue(value);
      }
    }
  }

  /**
   * build passes the public fields and collected unknown fields straight to the constructor,
   * without checks.
   */
  public static final class Builder extends Message.Builder<ApplicationError, Builder> {
    public ErrorType error_type;

    public String description;

    public Builder() {
    }

    public Builder error_type(ErrorType error_type) {
      this.error_type = error_type;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public ApplicationError build() {
      return new ApplicationError(error_type, description, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ApplicationError extends ProtoAdapter<ApplicationError> {
    public ProtoAdapter_ApplicationError() {
      super(FieldEncoding.LENGTH_DELIMITED, ApplicationError.class, "type.googleapis.com/squareup.agenda.ApplicationError", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ApplicationError value) {
      // Must match what encode writes: the tagged sizes of both fields, 0 for a null one, plus the
      // unknown byte count.
      return ErrorType.ADAPTER.encodedSizeWithTag(1, value.error_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplicationError value) throws IOException {
      ErrorType.ADAPTER.encodeWithTag(writer, 1, value.error_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      // Unknown bytes are appended after the known fields, so tags this class does not read
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplicationError decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.error_type(ErrorType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An error type number such as 2 is stored as a varint unknown field with tag 1.
              // error_type stays null, but the number is preserved for re-encoding.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are buffered by the reader and handed back by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ApplicationError redact(ApplicationError value) {
      // Redaction removes only the unknown fields; error_type and description are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
