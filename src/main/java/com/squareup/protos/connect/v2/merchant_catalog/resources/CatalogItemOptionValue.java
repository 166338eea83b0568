/*
 * Holds an immutable message of three optional strings, an optional 32-bit integer and an optional
 * 64-bit integer, with Wire encoding, decoding and redaction. Every field is an immutable value
 * type, so the constructor stores them as given. The Builder gathers fields, and build() adds the
 * unknown bytes collected during decoding. ADAPTER writes tags 1 to 5 in order and then the
 * unknown bytes, and decode sets each field from its tag through a fresh Builder. redact copies
 * the message and only drops the unknown bytes.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

public final class CatalogItemOptionValue extends Message<CatalogItemOptionValue, CatalogItemOptionValue.Builder> {
  public static final ProtoAdapter<CatalogItemOptionValue> ADAPTER = new ProtoAdapter_CatalogItemOptionValue();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ITEM_OPTION_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_COLOR = "";

  /**
   * These zero defaults are not applied by this class. An unset ordinal or count stays null and is
   * omitted, while an explicit 0 is encoded, for example as 2 bytes: key and value.
   */
  public static final Integer DEFAULT_ORDINAL = 0;

  public static final Long DEFAULT_ITEM_VARIATION_COUNT = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_option_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  /**
   * Encoded as an INT32 varint, a negative ordinal is sign-extended to 64 bits, so -1 at tag 4
   * takes 11 bytes: one key byte and ten value bytes.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * Encoded as an INT64 varint, a count of 300 at tag 5 takes 3 bytes: key byte 40 and two varint
   * bytes.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long item_variation_count;

  public CatalogItemOptionValue(String item_option_id, String name, String color, Integer ordinal, Long item_variation_count) {
    this(item_option_id, name, color, ordinal, item_variation_count, ByteString.EMPTY);
  }

  /**
   * No field needs copying, because strings and boxed numbers are immutable.
   */
  public CatalogItemOptionValue(String item_option_id, String name, String color, Integer ordinal, Long item_variation_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_option_id = item_option_id;
    this.name = name;
    this.color = color;
    this.ordinal = ordinal;
    this.item_variation_count = item_variation_count;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_option_id = item_option_id;
    builder.name = name;
    builder.color = color;
    builder.ordinal = ordinal;
    builder.item_variation_count = item_variation_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemOptionValue)) return false;
    CatalogItemOptionValue o = (CatalogItemOptionValue) other;
    // Internal.equals treats two nulls as equal and null against a value as unequal, so an unset
    // ordinal and an ordinal of 0 differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(item_option_id, o.item_option_id)
        && Internal.equals(name, o.name)
        && Internal.equals(color, o.color)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(item_variation_count, o.item_variation_count);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_option_id != null ? item_option_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      // Integer.hashCode is the value itself. Long.hashCode folds the high half into the low half,
      // so a count of 5 adds 5 and a count of 1L<<32 adds 1.
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (item_variation_count != null ? item_variation_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (item_option_id != null) builder.append(", item_option_id=").append(Internal.sanitize(item_option_id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    // The three strings go through Internal.sanitize, while the numbers are appended as plain
    // digits. If nothing is set, the output is "CatalogItemOptionValue{}".
    if (color != null) builder.append(", color=").append(Internal.sanitize(color));
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (item_variation_count != null) builder.append(", item_variation_count=").append(item_variation_count);
    return builder.replace(0, 2, "CatalogItemOptionValue{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemOptionValue, Builder> {
    public String item_option_id;

    public String name;

    public String color;

    public Integer ordinal;

    public Long item_variation_count;

    /**
     * There are no lists, so all five fields start null.
     */
    public Builder() {
    }

    public Builder item_option_id(String item_option_id) {
      this.item_option_id = item_option_id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder item_variation_count(Long item_variation_count) {
      this.item_variation_count = item_variation_count;
      return this;
    }

    @Override
    public CatalogItemOptionValue build() {
      return new CatalogItemOptionValue(item_option_id, name, color, ordinal, item_variation_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemOptionValue extends ProtoAdapter<CatalogItemOptionValue> {
    public ProtoAdapter_CatalogItemOptionValue() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemOptionValue.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogItemOptionValue", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogItemOptionValue value) {
      // The sum must match encode byte for byte. For example, name "Red" at tag 2 costs 5 bytes
      // (key 18, length 3, three characters), and ordinal 1 at tag 4 costs 2.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_option_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.color)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.ordinal)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.item_variation_count)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemOptionValue value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_option_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.color);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ordinal);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.item_variation_count);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemOptionValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields can arrive in any order. Each tag sets only its own field, and a repeated tag
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.item_option_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.item_variation_count(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // The unknown field's bytes are retained by the reader and added after the loop, so
            // re-encoding writes them out again.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogItemOptionValue redact(CatalogItemOptionValue value) {
      // Redaction keeps all five fields unchanged and removes only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
