/*
 * Immutable protobuf message with four optional members (a string, a list of strings, an int32 and
 * a boolean under tags 1 to 4) plus the bytes of unrecognised tags. The nested Builder gathers
 * values and build() hands them to the five-argument constructor, while newBuilder loads a Builder
 * from an existing message. The private adapter's decode fills a fresh Builder tag by tag and then
 * calls build(). Its encode writes the four members in tag order, followed by the unknown bytes.
 */
package com.squareup.protos.client.onboard;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * One setting of a component, in the member that matches its kind.
 */
public final class PropertyMapEntry extends Message<PropertyMapEntry, PropertyMapEntry.Builder> {
  public static final ProtoAdapter<PropertyMapEntry> ADAPTER = new ProtoAdapter_PropertyMapEntry();

  private static final long serialVersionUID = 0L;

  /**
   * An absent member stays null: neither the constructor nor decode applies DEFAULT_STRING_VALUE,
   * DEFAULT_INTEGER_VALUE or DEFAULT_BOOLEAN_VALUE.
   */
  public static final String DEFAULT_STRING_VALUE = "";

  public static final Integer DEFAULT_INTEGER_VALUE = 0;

  public static final Boolean DEFAULT_BOOLEAN_VALUE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String string_value;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> string_list_value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer integer_value;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean boolean_value;

  /**
   * For messages built in code that carry no unrecognised tags.
   */
  public PropertyMapEntry(String string_value, List<String> string_list_value,
      Integer integer_value, Boolean boolean_value) {
    this(string_value, string_list_value, integer_value, boolean_value, ByteString.EMPTY);
  }

  public PropertyMapEntry(String string_value, List<String> string_list_value,
      Integer integer_value, Boolean boolean_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.string_value = string_value;
    this.string_list_value = Internal.immutableCopyOf("string_list_value", string_list_value);
    this.integer_value = integer_value;
    this.boolean_value = boolean_value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.string_value = string_value;
    builder.string_list_value = Internal.copyOf(string_list_value);
    builder.integer_value = integer_value;
    builder.boolean_value = boolean_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PropertyMapEntry)) return false;
    PropertyMapEntry o = (PropertyMapEntry) other;
    // Unknown-field bytes are part of equality, and the list comparison follows List.equals, so
    // ["a", "b"] and ["b", "a"] differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(string_value, o.string_value)
        && string_list_value.equals(o.string_list_value)
        && Internal.equals(integer_value, o.integer_value)
        && Internal.equals(boolean_value, o.boolean_value);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed"; each
    // member is folded in as result * 37 + its hash, with null adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (string_value != null ? string_value.hashCode() : 0);
      result = result * 37 + string_list_value.hashCode();
      result = result * 37 + (integer_value != null ? integer_value.hashCode() : 0);
      result = result * 37 + (boolean_value != null ? boolean_value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every part begins with ", " and replace(0, 2, ...) swaps the first one for the prefix. With
    // only integer_value 5 set, ", integer_value=5" becomes "PropertyMapEntry{integer_value=5}";
    // with nothing set, replace on the empty builder gives "PropertyMapEntry{}".
    StringBuilder builder = new StringBuilder();
    if (string_value != null) builder.append(", string_value=").append(Internal.sanitize(string_value));
    if (!string_list_value.isEmpty()) builder.append(", string_list_value=").append(Internal.sanitize(string_list_value));
    if (integer_value != null) builder.append(", integer_value=").append(integer_value);
    if (boolean_value != null) builder.append(", boolean_value=").append(boolean_value);
    return builder.replace(0, 2, "PropertyMapEntry{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PropertyMapEntry, Builder> {
    public String string_value;

    public List<String> string_list_value;

    public Integer integer_value;

    public Boolean boolean_value;

    /**
     * Starts from a mutable list because decode adds each tag-2 string straight to
     * string_list_value.
     */
    public Builder() {
      string_list_value = Internal.newMutableList();
    }

    public Builder string_value(String string_value) {
      this.string_value = string_value;
      return this;
    }

    /**
     * Stores the caller's list object itself, so code that later adds to builder.string_list_value
     * needs that list to accept additions.
     */
    public Builder string_list_value(List<String> string_list_value) {
      Internal.checkElementsNotNull(string_list_value);
      this.string_list_value = string_list_value;
      return this;
    }

    public Builder integer_value(Integer integer_value) {
      this.integer_value = integer_value;
      return this;
    }

    public Builder boolean_value(Boolean boolean_value) {
      this.boolean_value = boolean_value;
      return this;
    }

    @Override
    public PropertyMapEntry build() {
      return new PropertyMapEntry(string_value, string_list_value, integer_value, boolean_value,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PropertyMapEntry extends ProtoAdapter<PropertyMapEntry> {
    public ProtoAdapter_PropertyMapEntry() {
      super(FieldEncoding.LENGTH_DELIMITED, PropertyMapEntry.class, "type.googleapis.com/squareup.client.onboard.PropertyMapEntry", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PropertyMapEntry value) {
      // Must count exactly the bytes encode writes; a null member or an empty list adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.string_value)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.string_list_value)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.integer_value)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.boolean_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PropertyMapEntry value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string_value);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.string_list_value);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.integer_value);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.boolean_value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PropertyMapEntry decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message. Tags 1, 3 and 4 overwrite, so the last record
      // wins, while each tag 2 appends one string. The token from beginMessage must reach
      // endMessageAndGetUnknownFields after the loop, which hands back the tags recorded by
      // readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.string_value(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.string_list_value.add(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.integer_value(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.boolean_value(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PropertyMapEntry redact(PropertyMapEntry value) {
      // All four members are kept; only the unknown-field bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
