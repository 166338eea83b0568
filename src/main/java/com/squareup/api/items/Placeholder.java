/*
 * Represents an entry with an id, a name and a PlaceholderType as a proto2 message, each field
 * optional and null when missing. A Builder collects values, and build() fixes them into an
 * immutable instance together with any unknown fields; newBuilder goes the other way for
 * copy-and-edit. The adapter encodes tags 1 to 3 and then the saved unknown bytes. Decode accepts
 * the tags in any order and routes unrecognised tags, and type numbers other than 1, into unknown
 * fields so they are written back unchanged.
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

import okio.ByteString;

public final class Placeholder extends Message<Placeholder, Placeholder.Builder> {
  public static final ProtoAdapter<Placeholder> ADAPTER = new ProtoAdapter_Placeholder();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  /**
   * Not applied by decode or build(); a message without tag 3 has placeholder_type null.
   */
  public static final PlaceholderType DEFAULT_PLACEHOLDER_TYPE = PlaceholderType.ALL_ITEMS;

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
      adapter = "com.squareup.api.items.Placeholder$PlaceholderType#ADAPTER"
  )
  public final PlaceholderType placeholder_type;

  public Placeholder(String id, String name, PlaceholderType placeholder_type) {
    this(id, name, placeholder_type, ByteString.EMPTY);
  }

  public Placeholder(String id, String name, PlaceholderType placeholder_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.placeholder_type = placeholder_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.placeholder_type = placeholder_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Placeholder)) return false;
    Placeholder o = (Placeholder) other;
    // Unknown fields take part in equality, so two placeholders that differ only in preserved
    // unknown bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(placeholder_type, o.placeholder_type);
  }

  @Override
  public int hashCode() {
    // A stored 0 means not yet computed. The cache stays valid because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (placeholder_type != null ? placeholder_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (placeholder_type != null) builder.append(", placeholder_type=").append(placeholder_type);
    // Each part adds a leading ", " that replace(0, 2, ...) turns into the prefix. With no fields
    // set, the empty buffer becomes Placeholder{}.
    return builder.replace(0, 2, "Placeholder{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Placeholder, Builder> {
    public String id;

    public String name;

    public PlaceholderType placeholder_type;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder placeholder_type(PlaceholderType placeholder_type) {
      this.placeholder_type = placeholder_type;
      return this;
    }

    @Override
    public Placeholder build() {
      return new Placeholder(id, name, placeholder_type, super.buildUnknownFields());
    }
  }

  public enum PlaceholderType implements WireEnum {
    /**
     * The only constant, carried as 1 on the wire. It is also the declared
     * DEFAULT_PLACEHOLDER_TYPE.
     */
    ALL_ITEMS(1);

    public static final ProtoAdapter<PlaceholderType> ADAPTER = new ProtoAdapter_PlaceholderType();

    private final int value;

    private PlaceholderType(int value) {
      this.value = value;
    }

    public static PlaceholderType fromValue(int value) {
      switch (value) {
        case 1: return ALL_ITEMS;
        // Every other number returns null, which the adapter turns into
        // EnumConstantNotFoundException.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_PlaceholderType extends EnumAdapter<PlaceholderType> {
      ProtoAdapter_PlaceholderType() {
        super(PlaceholderType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected PlaceholderType fromValue(int value) {
        return PlaceholderType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Placeholder extends ProtoAdapter<Placeholder> {
    public ProtoAdapter_Placeholder() {
      super(FieldEncoding.LENGTH_DELIMITED, Placeholder.class, "type.googleapis.com/squareup.api.items.Placeholder", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Placeholder value) {
      // For id "p1" and name "x" with type ALL_ITEMS, tag 1 costs 4 bytes, tag 2 costs 3 bytes and
      // tag 3 costs 2 bytes. That is 9 bytes plus the unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + PlaceholderType.ADAPTER.encodedSizeWithTag(3, value.placeholder_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Placeholder value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      PlaceholderType.ADAPTER.encodeWithTag(writer, 3, value.placeholder_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Placeholder decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A later duplicate of a tag replaces the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.placeholder_type(PlaceholderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A type number other than 1, say 4, is kept as a varint unknown field on tag 3 so
              // it round-trips, while placeholder_type stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Placeholder redact(Placeholder value) {
      Builder builder = value.newBuilder();
      // No field here needs redacting, so only the unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
