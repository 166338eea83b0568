/*
 * Pairs a raw identifier string at tag 1 with a Type enum value at tag 2 and converts the pair to
 * and from protobuf bytes with the Wire library. The Type enum carries its wire number and its own
 * EnumAdapter, which maps numbers back to constants through fromValue. The message adapter writes
 * both fields and then the unknown fields. On decode, an enum number with no matching constant is
 * kept as an unknown varint field rather than dropped. redact only removes unknown fields and
 * leaves raw_id and type unchanged.
 */
package com.squareup.protos.client.loyalty;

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
 * One id (such as a phone number) that leads to a loyalty account.
 */
public final class LoyaltyAccountMapping extends Message<LoyaltyAccountMapping, LoyaltyAccountMapping.Builder> {
  public static final ProtoAdapter<LoyaltyAccountMapping> ADAPTER = new ProtoAdapter_LoyaltyAccountMapping();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructors, Builder or decode; a field that is absent on
   * the wire stays null.
   */
  public static final String DEFAULT_RAW_ID = "";

  /**
   * TYPE_PHONE is offered as the default, but a message without tag 2 still has a null type unless
   * a caller substitutes this constant itself.
   */
  public static final LoyaltyAccountMapping.Type DEFAULT_TYPE = LoyaltyAccountMapping.Type.TYPE_PHONE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String raw_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping$Type#ADAPTER"
  )
  public final LoyaltyAccountMapping.Type type;

  public LoyaltyAccountMapping(String raw_id, LoyaltyAccountMapping.Type type) {
    this(raw_id, type, ByteString.EMPTY);
  }

  public LoyaltyAccountMapping(String raw_id, LoyaltyAccountMapping.Type type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.raw_id = raw_id;
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.raw_id = raw_id;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyAccountMapping)) return false;
    LoyaltyAccountMapping o = (LoyaltyAccountMapping) other;
    // Internal.equals lets two null values match, so two mappings with neither field set and no
    // unknown fields are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(raw_id, o.raw_id)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (raw_id != null ? raw_id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // raw_id goes through Internal.sanitize so its text is not confused with the separators; type
    // prints as the constant's name.
    if (raw_id != null) builder.append(", raw_id=").append(Internal.sanitize(raw_id));
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "LoyaltyAccountMapping{").append('}').toString();
  }

  public enum Type implements WireEnum {
    /**
     * This is the only constant, and its number 1 is what goes on the wire, not its ordinal.
     */
    TYPE_PHONE(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 1: return TYPE_PHONE;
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
        // EnumAdapter calls this for each number it reads. A null result makes it throw
        // EnumConstantNotFoundException, which the message adapter's decode catches.
        return Type.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<LoyaltyAccountMapping, Builder> {
    public String raw_id;

    public LoyaltyAccountMapping.Type type;

    public Builder() {
    }

    public Builder raw_id(String raw_id) {
      this.raw_id = raw_id;
      return this;
    }

    public Builder type(LoyaltyAccountMapping.Type type) {
      // A null type leaves tag 2 out of the encoded bytes entirely.
      this.type = type;
      return this;
    }

    @Override
    public LoyaltyAccountMapping build() {
      return new LoyaltyAccountMapping(raw_id, type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyAccountMapping extends ProtoAdapter<LoyaltyAccountMapping> {
    public ProtoAdapter_LoyaltyAccountMapping() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyAccountMapping.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyAccountMapping", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyAccountMapping value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.raw_id)
          + LoyaltyAccountMapping.Type.ADAPTER.encodedSizeWithTag(2, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyAccountMapping value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.raw_id);
      // Type.ADAPTER writes the constant's getValue number as a varint, so TYPE_PHONE goes out as
      // 1.
      LoyaltyAccountMapping.Type.ADAPTER.encodeWithTag(writer, 2, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyAccountMapping decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.raw_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // A number with no constant, for example 7, leaves type null and is stored as an
            // unknown tag-2 varint holding 7. encode then writes it back unchanged after the known
            // fields.
            try {
              builder.type(LoyaltyAccountMapping.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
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
    public LoyaltyAccountMapping redact(LoyaltyAccountMapping value) {
      Builder builder = value.newBuilder();
      // raw_id and type are kept because neither field annotation is marked redacted. Only unknown
      // fields are cleared, including any unrecognised type number saved during decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
