/*
 * Immutable protocol-buffer message with a string id, name and color, a Type enum value, and a
 * repeated list of ObjectIds in tag_membership. Builder collects the fields, and build() passes
 * them with retained unknown fields to the full constructor, while newBuilder() copies a message
 * back into a Builder. ProtoAdapter_Tag encodes fields 1 to 5 followed by the unknown bytes,
 * decodes by dispatching on each tag and appending every tag-4 entry to the builder's list, and
 * redacts the member ids while clearing unknown fields. A type number with no Type constant is
 * kept as an unknown field rather than failing the decode.
 */
package com.squareup.api.items;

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
import java.util.List;

import okio.ByteString;

import shadow.com.squareup.api.sync.ObjectId;

public final class Tag extends Message<Tag, Tag.Builder> {
  public static final ProtoAdapter<Tag> ADAPTER = new ProtoAdapter_Tag();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final Type DEFAULT_TYPE = Type.MENU_GROUP;

  public static final String DEFAULT_COLOR = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.items.Tag$Type#ADAPTER"
  )
  public final Type type;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> tag_membership;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  public Tag(String id, String name, Type type, List<ObjectId> tag_membership, String color) {
    this(id, name, type, tag_membership, color, ByteString.EMPTY);
  }

  public Tag(String id, String name, Type type, List<ObjectId> tag_membership, String color,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.type = type;
    // equals, hashCode and toString call methods on tag_membership with no null check, so they
    // rely on this line leaving a non-null list.
    this.tag_membership = Internal.immutableCopyOf("tag_membership", tag_membership);
    this.color = color;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.type = type;
    // The builder gets its own list from Internal.copyOf, so adding to builder.tag_membership
    // leaves this message's list unchanged.
    builder.tag_membership = Internal.copyOf(tag_membership);
    builder.color = color;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Tag)) return false;
    Tag o = (Tag) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(type, o.type)
        && tag_membership.equals(o.tag_membership)
        && Internal.equals(color, o.color);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      // Under List.hashCode an empty list hashes to 1, not 0, so an empty membership still changes
      // the result.
      result = result * 37 + tag_membership.hashCode();
      result = result * 37 + (color != null ? color.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (type != null) builder.append(", type=").append(type);
    if (!tag_membership.isEmpty()) builder.append(", tag_membership=").append(tag_membership);
    if (color != null) builder.append(", color=").append(Internal.sanitize(color));
    return builder.replace(0, 2, "Tag{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Tag, Builder> {
    public String id;

    public String name;

    public Type type;

    public List<ObjectId> tag_membership;

    public String color;

    public Builder() {
      // Starts with an empty mutable list so that decode can append entries directly without
      // calling the setter.
      tag_membership = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder tag_membership(List<ObjectId> tag_membership) {
      // Null elements are rejected before storing. The caller's list object itself is kept, so
      // changes the caller makes to it before build() appear in the message.
      Internal.checkElementsNotNull(tag_membership);
      this.tag_membership = tag_membership;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    @Override
    public Tag build() {
      return new Tag(id, name, type, tag_membership, color, super.buildUnknownFields());
    }
  }

  public enum Type implements WireEnum {
    MENU_GROUP(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    private Type(int value) {
      this.value = value;
    }

    public static Type fromValue(int value) {
      // Maps wire numbers back to constants. Any number other than 1 returns null, which the enum
      // adapter reports as EnumConstantNotFoundException during decode.
      switch (value) {
        case 1: return MENU_GROUP;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Tag extends ProtoAdapter<Tag> {
    public ProtoAdapter_Tag() {
      super(FieldEncoding.LENGTH_DELIMITED, Tag.class, "type.googleapis.com/squareup.api.items.Tag", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Tag value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + Type.ADAPTER.encodedSizeWithTag(3, value.type)
          + ObjectId.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tag_membership)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.color)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tag value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      Type.ADAPTER.encodeWithTag(writer, 3, value.type);
      ObjectId.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tag_membership);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.color);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tag decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no Type constant is stored as an unknown varint under tag 3. This
              // leaves type null but keeps the number, so it is written out again on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-4 occurrence appends one id, so repeated entries accumulate instead of
          // replacing each other.
          case 4: builder.tag_membership.add(ObjectId.ADAPTER.decode(reader)); break;
          case 5: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Tag redact(Tag value) {
      Builder builder = value.newBuilder();
      // Replaces each id in the builder's list with its redacted form. Name, color, id and type
      // are not touched.
      Internal.redactElements(builder.tag_membership, ObjectId.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
