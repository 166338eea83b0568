/*
 * Defines a message with two enum fields, category and code, and two string fields, detail and
 * field, plus unrecognized bytes. Any of the four may be null, which means absent: null fields are
 * skipped when sizing, encoding and printing, and compared null-safely. The nested Category and
 * Code enums carry their own adapters. Error's decoder catches their failure on unmatched numbers
 * and stores the raw number as an unknown field, so the value survives a round trip.
 */
package com.squareup.protos.connect.v2.resources;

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

/**
 * An error a Connect v2 endpoint returns.
 */
public final class Error extends Message<Error, Error.Builder> {
  public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructor, the builder or the decoder. A field that is
   * never set stays null and is left out when encoding.
   */
  public static final Error.Category DEFAULT_CATEGORY = Error.Category.API_ERROR;

  public static final Error.Code DEFAULT_CODE = Error.Code.INTERNAL_SERVER_ERROR;

  public static final String DEFAULT_DETAIL = "";

  public static final String DEFAULT_FIELD = "";

  /**
   * category and code are read through enum adapters whose lookup can fail. See decode below for
   * how an unmatched number is kept.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error$Category#ADAPTER"
  )
  public final Error.Category category;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.resources.Error$Code#ADAPTER"
  )
  public final Error.Code code;

  /**
   * A description of the error, for developers.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String detail;

  /**
   * The request field the error is about, if any.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String field;

  public Error(Error.Category category, Error.Code code, String detail, String field) {
    this(category, code, detail, field, ByteString.EMPTY);
  }

  /**
   * Each argument is stored as given, nulls included, with no validation or defaulting.
   */
  public Error(Error.Category category, Error.Code code, String detail, String field, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.category = category;
    this.code = code;
    this.detail = detail;
    this.field = field;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.category = category;
    builder.code = code;
    builder.detail = detail;
    builder.field = field;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Error)) return false;
    Error o = (Error) other;
    // Internal.equals treats two nulls as equal, so an Error with every field unset equals another
    // one that is also unset.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(category, o.category)
        && Internal.equals(code, o.code)
        && Internal.equals(detail, o.detail)
        && Internal.equals(field, o.field);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0 before the next multiply by 37, which keeps the hash well
      // defined when fields are absent.
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (detail != null ? detail.hashCode() : 0);
      result = result * 37 + (field != null ? field.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (category != null) builder.append(", category=").append(category);
    if (code != null) builder.append(", code=").append(code);
    // String values go through Internal.sanitize so that separators inside the text cannot be
    // mistaken for field boundaries. Null fields are skipped entirely, and an all-null Error
    // prints as Error{}.
    if (detail != null) builder.append(", detail=").append(Internal.sanitize(detail));
    if (field != null) builder.append(", field=").append(Internal.sanitize(field));
    return builder.replace(0, 2, "Error{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Error, Builder> {
    public Error.Category category;

    public Error.Code code;

    public String detail;

    public String field;

    public Builder() {
    }

    public Builder category(Error.Category category) {
      this.category = category;
      return this;
    }

    public Builder code(Error.Code code) {
      this.code = code;
      return this;
    }

    public Builder detail(String detail) {
      this.detail = detail;
      return this;
    }

    public Builder field(String field) {
      this.field = field;
      return this;
    }

    @Override
    public Error build() {
      return new Error(category, code, detail, field, super.buildUnknownFields());
    }
  }

  /**
   * The numbers start at 1, so no Category constant corresponds to 0, and the adapter below is
   * built with a null identity.
   */
  public enum Category implements WireEnum {
    API_ERROR(1),

    AUTHENTICATION_ERROR(2),

    INVALID_REQUEST_ERROR(3),

    RATE_LIMIT_ERROR(4),

    PAYMENT_METHOD_ERROR(5),

    REFUND_ERROR(6),

    SUBSCRIPTION_ERROR(7);

    public static final ProtoAdapter<Category> ADAPTER = new ProtoAdapter_Category();

    private final int value;

    Category(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Category fromValue(int value) {
      // Example: 3 returns INVALID_REQUEST_ERROR, while 0 or 8 return null, which the adapter
      // turns into EnumConstantNotFoundException.
      switch (value) {
        case 1: return API_ERROR;
        case 2: return AUTHENTICATION_ERROR;
        case 3: return INVALID_REQUEST_ERROR;
        case 4: return RATE_LIMIT_ERROR;
        case 5: return PAYMENT_METHOD_ERROR;
        case 6: return REFUND_ERROR;
        case 7: return SUBSCRIPTION_ERROR;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Category extends EnumAdapter<Category> {
      ProtoAdapter_Category() {
        // No constant is passed as the identity value, because none is numbered 0.
        super(Category.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Category fromValue(int value) {
        return Category.fromValue(value);
      }
    }
  }

  /**
   * As with Category, the numbers run from 1 to 6, with nothing at 0.
   */
  public enum Code implements WireEnum {
    INTERNAL_SERVER_ERROR(1),

    UNAUTHORIZED(2),

    INSUFFICIENT_SCOPES(3),

    BAD_REQUEST(4),

    REQUEST_TIMEOUT(5),

    CHIP_INSERTION_REQUIRED(6);

    public static final ProtoAdapter<Code> ADAPTER = new ProtoAdapter_Code();

    private final int value;

    Code(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Code fromValue(int value) {
      // Example: 2 returns UNAUTHORIZED, and 7 falls to the default and returns null.
      switch (value) {
        case 1: return INTERNAL_SERVER_ERROR;
        case 2: return UNAUTHORIZED;
        case 3: return INSUFFICIENT_SCOPES;
        case 4: return BAD_REQUEST;
        case 5: return REQUEST_TIMEOUT;
        case 6: return CHIP_INSERTION_REQUIRED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Code extends EnumAdapter<Code> {
      ProtoAdapter_Code() {
        super(Code.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Code fromValue(int value) {
        return Code.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Error extends ProtoAdapter<Error> {
    public ProtoAdapter_Error() {
      super(FieldEncoding.LENGTH_DELIMITED, Error.class, "type.googleapis.com/squareup.connect.v2.resources.Error", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Error value) {
      // Null fields contribute 0 bytes. This sum must match encode exactly, because it becomes the
      // length prefix when an Error is nested in a repeated field.
      return Error.Category.ADAPTER.encodedSizeWithTag(1, value.category)
          + Error.Code.ADAPTER.encodedSizeWithTag(2, value.code)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.detail)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.field)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Error value) throws IOException {
      Error.Category.ADAPTER.encodeWithTag(writer, 1, value.category);
      Error.Code.ADAPTER.encodeWithTag(writer, 2, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detail);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.field);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Error decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A number with no Category constant raises EnumConstantNotFoundException. For example,
          // category 9 on the wire leaves category null and records 9 as an unknown varint on tag
          // 1, so re-encoding still writes it.
          case 1: {
            try {
              builder.category(Error.Category.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.code(Error.Code.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a tag repeats, the later string replaces the earlier one, because the setter
          // overwrites.
          case 3: builder.detail(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.field(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Error redact(Error value) {
      // Only the unknown bytes are dropped. category, code, detail and field are copied into the
      // redacted Error unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
