/*
 * Holds an immutable proto2 message of five nullable boxed fields, tags 1 to 5: a definition
 * token, a unit token, and string, 64-bit integer and boolean values. Values are gathered in the
 * mutable Builder, whose build() passes them and any collected unknown fields to the full
 * constructor. newBuilder goes the other way, so callers can derive changed copies. The nested
 * adapter sizes and writes fields in tag order, followed by the unknown-field bytes. Its decode
 * reads tags in any order back through a Builder, so unrecognized fields survive a decode and
 * re-encode.
 */
package com.squareup.protos.items.merchant;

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

/**
 * One value of a catalog object's attribute, named by its definition's token: the value for the
 * whole merchant when unit_token is null, else that unit's override. One of the value fields is set.
 */
public final class Attribute extends Message<Attribute, Attribute.Builder> {
  /**
   * Also used by CatalogObject's adapter to encode and decode each repeated attribute.
   */
  public static final ProtoAdapter<Attribute> ADAPTER = new ProtoAdapter_Attribute();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is applied by the code here: a field absent from the input
   * stays null after decode, so a reader wanting proto2 default values must fall back to these
   * itself.
   */
  public static final String DEFAULT_DEFINITION_TOKEN = "";

  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_STRING_VALUE = "";

  public static final Long DEFAULT_INT_VALUE = 0L;

  public static final Boolean DEFAULT_BOOLEAN_VALUE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String definition_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String string_value;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long int_value;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean boolean_value;

  public Attribute(String definition_token, String unit_token, String string_value, Long int_value,
      Boolean boolean_value) {
    this(definition_token, unit_token, string_value, int_value, boolean_value, ByteString.EMPTY);
  }

  public Attribute(String definition_token, String unit_token, String string_value, Long int_value,
      Boolean boolean_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.definition_token = definition_token;
    this.unit_token = unit_token;
    this.string_value = string_value;
    this.int_value = int_value;
    this.boolean_value = boolean_value;
  }

  /**
   * Copies each field and the unknown-field bytes into a fresh Builder; editing that Builder
   * leaves this message unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.definition_token = definition_token;
    builder.unit_token = unit_token;
    builder.string_value = string_value;
    builder.int_value = int_value;
    builder.boolean_value = boolean_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Attribute)) return false;
    Attribute o = (Attribute) other;
    // Unknown fields count toward equality, so messages with equal known fields but different
    // unrecognized bytes are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(definition_token, o.definition_token)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(string_value, o.string_value)
        && Internal.equals(int_value, o.int_value)
        && Internal.equals(boolean_value, o.boolean_value);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that really is 0 is recomputed on each call; each step multiplies by 37 and adds the next
    // field's hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (definition_token != null ? definition_token.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (string_value != null ? string_value.hashCode() : 0);
      result = result * 37 + (int_value != null ? int_value.hashCode() : 0);
      result = result * 37 + (boolean_value != null ? boolean_value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (definition_token != null) builder.append(", definition_token=").append(Internal.sanitize(definition_token));
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (string_value != null) builder.append(", string_value=").append(Internal.sanitize(string_value));
    if (int_value != null) builder.append(", int_value=").append(int_value);
    if (boolean_value != null) builder.append(", boolean_value=").append(boolean_value);
    // Replacing the first two characters swaps the leading ", " for "Attribute{"; when no field is
    // set the builder is empty, the replace only inserts, and the result is "Attribute{}".
    return builder.replace(0, 2, "Attribute{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Attribute, Builder> {
    public String definition_token;

    public String unit_token;

    public String string_value;

    public Long int_value;

    public Boolean boolean_value;

    public Builder() {
    }

    public Builder definition_token(String definition_token) {
      this.definition_token = definition_token;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder string_value(String string_value) {
      this.string_value = string_value;
      return this;
    }

    public Builder int_value(Long int_value) {
      this.int_value = int_value;
      return this;
    }

    public Builder boolean_value(Boolean boolean_value) {
      this.boolean_value = boolean_value;
      return this;
    }

    @Override
    public Attribute build() {
      return new Attribute(definition_token, unit_token, string_value, int_value, boolean_value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Attribute extends ProtoAdapter<Attribute> {
    public ProtoAdapter_Attribute() {
      super(FieldEncoding.LENGTH_DELIMITED, Attribute.class, "type.googleapis.com/squareup.items.merchant.Attribute", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Attribute value) {
      // Null fields add 0 bytes. Example: definition_token "abc", int_value 1 and boolean_value
      // true, with nothing else set, give (1 key + 1 length + 3) + (1 key + 1) + (1 key + 1) = 9
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.definition_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.string_value)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.int_value)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.boolean_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Attribute value) throws IOException {
      // Unknown-field bytes are written after all known fields, so unknown tags that sat between
      // known ones in the input move to the end on re-encode.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.definition_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.string_value);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.int_value);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.boolean_value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Attribute decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
      // loop, which closes this message and returns the bytes of every tag skipped by
      // readUnknownField.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice is decoded twice and the
      // later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.definition_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.string_value(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.int_value(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.boolean_value(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Attribute redact(Attribute value) {
      // Only unknown fields are cleared; none of the five known fields is marked redacted, so both
      // tokens and all values remain.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
