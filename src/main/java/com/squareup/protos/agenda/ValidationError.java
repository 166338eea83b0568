/*
 * Reports one failed input check as an immutable Wire message pairing the name of the offending
 * field with a description, both optional strings that stay null when unset. The builder and
 * decode produce instances; decode reads tags 1 and 2 into a builder and keeps every other tag as
 * unknown bytes, which encode writes back after the known fields. newBuilder copies the values out
 * so a changed copy can be built without touching the original. Neither string is marked redacted,
 * so redact only strips the unknown fields.
 */
package com.squareup.protos.agenda;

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

public final class ValidationError
    extends Message<ValidationError, ValidationError.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ValidationError> ADAPTER = new ProtoAdapter_ValidationError();

  /**
   * Not applied automatically: an unset field stays null, and callers use this empty string when
   * they need a value.
   */
  public static final String DEFAULT_FIELD = "";

  public static final String DEFAULT_DESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String field;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  public ValidationError(String field, String description) {
    this(field, description, ByteString.EMPTY);
  }

  /**
   * Both strings are stored exactly as given, including null, with no check on their content.
   */
  public ValidationError(String field, String description, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.field = field;
    this.description = description;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.field = field;
    builder.description = description;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValidationError)) return false;
    ValidationError o = (ValidationError) other;
    // Unknown fields are compared too, so errors with the same field and description read from
    // different payloads can still be unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(field, o.field)
        && Internal.equals(description, o.description);
  }

  @Override
  public int hashCode() {
    // Cached and recomputed only while it reads 0; with both strings null and an unknown-field
    // hash h, the result is h times 37 times 37, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (field != null ? field.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (field != null) builder.append(", field=").append(Internal.sanitize(field));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    // Each part begins with ", ", which the replace turns into the prefix; if neither string is
    // set the builder is empty and the result is ValidationError{}.
    return builder.replace(0, 2, "ValidationError{").append('}').toString();
  }

  private static final class ProtoAdapter_ValidationError
      extends ProtoAdapter<ValidationError> {

    public ProtoAdapter_ValidationError() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidationError.class, "type.googleapis.com/squareup.agenda.ValidationError", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ValidationError value) {
      // A null string contributes nothing here, just as encode writes nothing for it, so size and
      // output stay in step.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.field)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ValidationError value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.field);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ValidationError decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message; a repeated tag
      // overwrites, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.field(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ValidationError redact(ValidationError value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed, since their bytes cannot be checked and neither known
      // field is marked sensitive.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder
      extends Message.Builder<ValidationError, Builder> {
    public String field;

    public String description;

    public Builder() {
    }

    /**
     * Setters return the builder for chaining; passing null clears the field so it is neither
     * encoded nor printed.
     */
    public Builder field(String field) {
      this.field = field;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public ValidationError build() {
      return new ValidationError(field, description, super.buildUnknownFields());
    }
  }
}
