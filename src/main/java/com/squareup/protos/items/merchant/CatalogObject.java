/*
 * Holds a proto2 message pairing a string token and a CatalogObjectType with an ordered list of
 * Attribute messages. The constructor stores the list through Internal.immutableCopyOf, and
 * newBuilder hands the Builder a list from Internal.copyOf, so changes go through the Builder and
 * a new build(). The nested adapter delegates each attribute to Attribute.ADAPTER and the type to
 * CatalogObjectType.ADAPTER. Its decode keeps an enum number it cannot map as an unknown field, so
 * that number is written back out on re-encode.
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
import java.util.List;

import okio.ByteString;

public final class CatalogObject extends Message<CatalogObject, CatalogObject.Builder> {
  public static final ProtoAdapter<CatalogObject> ADAPTER = new ProtoAdapter_CatalogObject();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN = "";

  /**
   * Not applied on decode: a message without tag 2, or with only an unrecognized type number, has
   * a null type.
   */
  public static final CatalogObjectType DEFAULT_TYPE = CatalogObjectType.ITEM;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.items.merchant.CatalogObjectType#ADAPTER"
  )
  public final CatalogObjectType type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.items.merchant.Attribute#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Attribute> attribute;

  public CatalogObject(String token, CatalogObjectType type, List<Attribute> attribute) {
    this(token, type, attribute, ByteString.EMPTY);
  }

  public CatalogObject(String token, CatalogObjectType type, List<Attribute> attribute,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.type = type;
    // The field is read later without a null check in equals, hashCode, toString and the adapter,
    // so it relies on this call storing a non-null list; an empty list means no attributes.
    this.attribute = Internal.immutableCopyOf("attribute", attribute);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.type = type;
    builder.attribute = Internal.copyOf(attribute);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogObject)) return false;
    CatalogObject o = (CatalogObject) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(type, o.type)
        && attribute.equals(o.attribute);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + attribute.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (type != null) builder.append(", type=").append(type);
    // An empty list is left out of the text, the same way null scalar fields are.
    if (!attribute.isEmpty()) builder.append(", attribute=").append(attribute);
    return builder.replace(0, 2, "CatalogObject{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogObject, Builder> {
    public String token;

    public CatalogObjectType type;

    public List<Attribute> attribute;

    public Builder() {
      // Starting with an empty mutable list lets decode append to it with add instead of replacing
      // it.
      attribute = Internal.newMutableList();
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder type(CatalogObjectType type) {
      this.type = type;
      return this;
    }

    /**
     * Null elements are rejected here, but the caller's list itself is kept, so changes the caller
     * makes to it before build() still show up.
     */
    public Builder attribute(List<Attribute> attribute) {
      Internal.checkElementsNotNull(attribute);
      this.attribute = attribute;
      return this;
    }

    @Override
    public CatalogObject build() {
      return new CatalogObject(token, type, attribute, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogObject extends ProtoAdapter<CatalogObject> {
    public ProtoAdapter_CatalogObject() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogObject.class, "type.googleapis.com/squareup.items.merchant.CatalogObject", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogObject value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + CatalogObjectType.ADAPTER.encodedSizeWithTag(2, value.type)
          + Attribute.ADAPTER.asRepeated().encodedSizeWithTag(3, value.attribute)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogObject value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      CatalogObjectType.ADAPTER.encodeWithTag(writer, 2, value.type);
      Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.attribute);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogObject decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // A type number outside the enum, e.g. 7, throws EnumConstantNotFoundException; it
              // is then kept as a varint unknown field under tag 2, so it survives re-encode while
              // type stays at its earlier value or null.
              builder.type(CatalogObjectType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-3 record appends one decoded Attribute, so list order follows the order in
          // which the records appear.
          case 3: builder.attribute.add(Attribute.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogObject redact(CatalogObject value) {
      // Only this message's unknown fields are cleared; the nested Attribute messages are kept as
      // they are, including any unknown fields of their own.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
