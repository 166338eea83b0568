/*
 * Holds a proto2 message that declares no fields, with a Wire adapter that keeps every decoded
 * byte as unknown fields and writes those bytes back unchanged on encode. That unknown-field
 * buffer is the message's only state; equality and hashing compare it, and the Builder and
 * newBuilder carry it across. The nested ErrorType enum has no constants, so its fromValue returns
 * null for every number.
 */
package com.squareup.protos.logging.events.minesweeper;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import java.io.IOException;

import okio.ByteString;

public final class AndroidMinesweeperError extends Message<AndroidMinesweeperError, AndroidMinesweeperError.Builder> {
  public static final ProtoAdapter<AndroidMinesweeperError> ADAPTER = new ProtoAdapter_AndroidMinesweeperError();

  private static final long serialVersionUID = 0L;

  /**
   * An empty message, which encodes to zero bytes.
   */
  public AndroidMinesweeperError() {
    this(ByteString.EMPTY);
  }

  public AndroidMinesweeperError(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AndroidMinesweeperError)) return false;
    AndroidMinesweeperError o = (AndroidMinesweeperError) other;
    // Equality rests only on the retained bytes, so two decodes of the same input compare equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is cached in the inherited field, with 0 meaning not yet computed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is always empty, so replace only inserts the prefix. The result is always
    // AndroidMinesweeperError{}, and unknown fields are never shown.
    return builder.replace(0, 2, "AndroidMinesweeperError{").append('}').toString();
  }

  public enum ErrorType implements WireEnum {
  /**
   * The lone semicolon ends an empty constant list, so no ErrorType instance can exist.
   */
  ;

    public static final ProtoAdapter<ErrorType> ADAPTER = new ProtoAdapter_ErrorType();

    private final int value;

    ErrorType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ErrorType fromValue(int value) {
      // With no cases, every number returns null, which the enum adapter reports as an unknown
      // constant.
      switch (value) {
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ErrorType extends EnumAdapter<ErrorType> {
      ProtoAdapter_ErrorType() {
        super(ErrorType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ErrorType fromValue(int value) {
        return ErrorType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<AndroidMinesweeperError, Builder> {
    public Builder() {
    }

    @Override
    public AndroidMinesweeperError build() {
      return new AndroidMinesweeperError(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AndroidMinesweeperError extends ProtoAdapter<AndroidMinesweeperError> {
    public ProtoAdapter_AndroidMinesweeperError() {
      super(FieldEncoding.LENGTH_DELIMITED, AndroidMinesweeperError.class, "type.googleapis.com/squareup.logging.events.minesweeper.AndroidMinesweeperError", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AndroidMinesweeperError value) {
      // The size is just the retained bytes, for example 0 for a newly constructed instance.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AndroidMinesweeperError value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AndroidMinesweeperError decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, because the message declares no fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AndroidMinesweeperError redact(AndroidMinesweeperError value) {
      Builder builder = value.newBuilder();
      // Redaction removes all content, so the result equals new AndroidMinesweeperError().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
