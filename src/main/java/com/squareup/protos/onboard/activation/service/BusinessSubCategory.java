/*
 * Defines an immutable protocol-buffer message with two optional string fields, key and
 * description, built on the Wire runtime. Values come from the constructors, from the Builder, or
 * from the nested adapter, whose decode reads tags 1 and 2 into a Builder and builds the result.
 * BusinessCategory's adapter reuses this adapter for its repeated tag-3 entries. Bytes under tags
 * it does not recognise are kept as unknown fields and written back out after the known fields on
 * encode.
 */
package com.squareup.protos.onboard.activation.service;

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

public final class BusinessSubCategory extends Message<BusinessSubCategory, BusinessSubCategory.Builder> {
  /**
   * Referenced by name in BusinessCategory's field annotation and used directly by its adapter for
   * sizing, encoding, decoding and redaction.
   */
  public static final ProtoAdapter<BusinessSubCategory> ADAPTER = new ProtoAdapter_BusinessSubCategory();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_DESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  public BusinessSubCategory(String key, String description) {
    this(key, description, ByteString.EMPTY);
  }

  /**
   * Either field may be null. A null field is left out by encode and by toString.
   */
  public BusinessSubCategory(String key, String description, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.description = description;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.description = description;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BusinessSubCategory)) return false;
    BusinessSubCategory o = (BusinessSubCategory) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(description, o.description);
  }

  @Override
  public int hashCode() {
    // Computes the hash lazily and caches it. A result of 0 is indistinguishable from not yet
    // computed, so it is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field is prefixed with ", ", and the replace turns the first two characters
    // into the class name. With only description "d" this gives
    // "BusinessSubCategory{description=d}", and with neither field set it gives
    // "BusinessSubCategory{}".
    StringBuilder builder = new StringBuilder();
    if (key != null) builder.append(", key=").append(Internal.sanitize(key));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    return builder.replace(0, 2, "BusinessSubCategory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BusinessSubCategory, Builder> {
    public String key;

    public String description;

    public Builder() {
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public BusinessSubCategory build() {
      // Attaches the unknown fields collected during decode or copied by newBuilder.
      return new BusinessSubCategory(key, description, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BusinessSubCategory extends ProtoAdapter<BusinessSubCategory> {
    public ProtoAdapter_BusinessSubCategory() {
      super(FieldEncoding.LENGTH_DELIMITED, BusinessSubCategory.class, "type.googleapis.com/squareup.onboard.activation.service.BusinessSubCategory", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BusinessSubCategory value) {
      // Must match the bytes encode produces. Unknown fields count at their raw byte length, since
      // they are written back unchanged.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BusinessSubCategory value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      // Unknown fields go after the known tags, so a re-encoded message may order its fields
      // differently from the input bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BusinessSubCategory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end of this length-delimited message with -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or 2 overwrites the earlier value, so the last one read is kept.
          case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Reads past an unrecognised tag while keeping its bytes for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BusinessSubCategory redact(BusinessSubCategory value) {
      // Neither string is marked redacted, so redaction only drops unknown fields and leaves key
      // and description as they were.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
