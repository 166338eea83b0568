/*
 * Describes a device with one optional enum field, Type, which Wire encodes as a varint at tag 1.
 * The Type enum gives each constant its wire number through getValue and maps numbers back through
 * fromValue; its EnumAdapter uses that mapping when decoding. The message adapter catches numbers
 * the enum does not know and keeps them as unknown varint fields, so such a value passes through
 * decode and re-encode unchanged. newBuilder copies the field and unknown bytes into a Builder,
 * and build creates a new immutable instance.
 */
package com.squareup.protos.multipass.service;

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

public final class DeviceDetails extends Message<DeviceDetails, DeviceDetails.Builder> {
  public static final ProtoAdapter<DeviceDetails> ADAPTER = new ProtoAdapter_DeviceDetails();

  private static final long serialVersionUID = 0L;

  /**
   * build and the constructors do not substitute this for a missing field; an unset type stays
   * null.
   */
  public static final DeviceDetails.Type DEFAULT_TYPE = DeviceDetails.Type.WEB;

  /**
   * Null when tag 1 was absent or carried a number outside Type; in the second case the number is
   * kept in unknownFields instead.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.service.DeviceDetails$Type#ADAPTER"
  )
  public final DeviceDetails.Type type;

  public DeviceDetails(DeviceDetails.Type type) {
    this(type, ByteString.EMPTY);
  }

  public DeviceDetails(DeviceDetails.Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceDetails)) return false;
    DeviceDetails o = (DeviceDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "DeviceDetails{").append('}').toString();
  }

  public enum Type implements WireEnum {
    /**
     * The number in parentheses is the wire value written for the constant, not its ordinal.
     */
    WEB(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Every number but 1 maps to null, which the EnumAdapter turns into an
      // EnumConstantNotFoundException during decode.
      switch (value) {
        case 1: return WEB;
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

  public static final class Builder extends Message.Builder<DeviceDetails, Builder> {
    public DeviceDetails.Type type;

    public Builder() {
    }

    public Builder type(DeviceDetails.Type type) {
      this.type = type;
      return this;
    }

    @Override
    public DeviceDetails build() {
      return new DeviceDetails(type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeviceDetails extends ProtoAdapter<DeviceDetails> {
    public ProtoAdapter_DeviceDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceDetails.class, "type.googleapis.com/squareup.multipass.service.DeviceDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeviceDetails value) {
      return DeviceDetails.Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceDetails value) throws IOException {
      // Writes nothing for a null type; a kept unrecognised number is written afterwards as part
      // of the unknown bytes.
      DeviceDetails.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Worked case: for tag 1 with value 2, fromValue returns null and the adapter throws.
            // The catch then records tag 1 as VARINT 2 among the builder's unknown fields, and
            // type stays null. encode later writes that varint back out.
            try {
              builder.type(DeviceDetails.Type.ADAPTER.decode(reader));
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
    public DeviceDetails redact(DeviceDetails value) {
      // Keeps type, which is not marked redacted, and drops only the unknown bytes, including any
      // unrecognised type number stored there.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
