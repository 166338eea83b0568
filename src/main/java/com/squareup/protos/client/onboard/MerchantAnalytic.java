/*
 * Holds one answer as an optional enum name and an optional string value, and converts it to and
 * from protocol buffer bytes. ProtoAdapter_MerchantAnalytic writes name as field 1 and value as
 * field 2, and reads them back through a Builder. The nested MerchantAnalyticName enum maps its
 * constants to wire numbers 1 and 2. Numbers outside that set, and fields with other tags, are
 * kept as unknown fields. equals, hashCode and encode all include those unknown fields, so a
 * message read from bytes and written again keeps them. Instances are not changed in place;
 * changes go through newBuilder() and build().
 */
package com.squareup.protos.client.onboard;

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
 * One answer of the merchant about how it means to use the product.
 */
public final class MerchantAnalytic extends Message<MerchantAnalytic, MerchantAnalytic.Builder> {
  public static final ProtoAdapter<MerchantAnalytic> ADAPTER = new ProtoAdapter_MerchantAnalytic();

  private static final long serialVersionUID = 0L;

  /**
   * build() never fills this in: a name left unset stays null and is left out when encoding, so
   * this is only a value for reading code to fall back on.
   */
  public static final MerchantAnalytic.MerchantAnalyticName DEFAULT_NAME = MerchantAnalytic.MerchantAnalyticName.PAYMENT_TYPE;

  public static final String DEFAULT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.onboard.MerchantAnalytic$MerchantAnalyticName#ADAPTER"
  )
  public final MerchantAnalytic.MerchantAnalyticName name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  /**
   * Creates the message with no unknown fields; either argument may be null, meaning that field is
   * absent.
   */
  public MerchantAnalytic(MerchantAnalytic.MerchantAnalyticName name, String value) {
    this(name, value, ByteString.EMPTY);
  }

  public MerchantAnalytic(MerchantAnalytic.MerchantAnalyticName name, String value,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.value = value;
    // Carries the unknown fields over, so build() on an unchanged builder gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantAnalytic)) return false;
    MerchantAnalytic o = (MerchantAnalytic) other;
    // Unknown fields take part in equality, so two messages with the same name and value but
    // different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field of the Message base class; 0 means not computed yet, so a
    // message whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (value != null) builder.append(", value=").append(Internal.sanitize(value));
    // Each appended field starts with ", " and replace(0, 2, ...) swaps the first separator for
    // the class prefix, e.g. ", name=PAYMENT_TYPE, value=a" becomes
    // "MerchantAnalytic{name=PAYMENT_TYPE, value=a}"; with no fields set the buffer is empty and
    // the result is "MerchantAnalytic{}".
    return builder.replace(0, 2, "MerchantAnalytic{").append('}').toString();
  }

  /**
   * Allowed values of name; each constant carries the number written on the wire, not its ordinal.
   */
  public enum MerchantAnalyticName implements WireEnum {
    PAYMENT_TYPE(1),

    PAYMENT_LOCATION(2);

    public static final ProtoAdapter<MerchantAnalyticName> ADAPTER = new ProtoAdapter_MerchantAnalyticName();

    private final int value;

    MerchantAnalyticName(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static MerchantAnalyticName fromValue(int value) {
      switch (value) {
        case 1: return PAYMENT_TYPE;
        case 2: return PAYMENT_LOCATION;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_MerchantAnalyticName extends EnumAdapter<MerchantAnalyticName> {
      ProtoAdapter_MerchantAnalyticName() {
        // fromValue below is the only mapping from numbers to constants; a null result makes this
        // adapter's decode throw EnumConstantNotFoundException, which the message decoder catches.
        super(MerchantAnalyticName.class, Syntax.PROTO_2, null);
      }

      @Override
      protected MerchantAnalyticName fromValue(int value) {
        return MerchantAnalyticName.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<MerchantAnalytic, Builder> {
    public MerchantAnalytic.MerchantAnalyticName name;

    public String value;

    public Builder() {
    }

    public Builder name(MerchantAnalytic.MerchantAnalyticName name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public MerchantAnalytic build() {
      // buildUnknownFields collects what addUnknownField and addUnknownFields gathered, including
      // enum numbers the decoder could not map.
      return new MerchantAnalytic(name, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantAnalytic extends ProtoAdapter<MerchantAnalytic> {
    public ProtoAdapter_MerchantAnalytic() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantAnalytic.class, "type.googleapis.com/squareup.client.onboard.MerchantAnalytic", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MerchantAnalytic value) {
      // Must list the same fields with the same tags as encode, and a null field adds 0. Example:
      // name PAYMENT_LOCATION and value "ab" give 2 bytes for field 1 (key plus varint 2) and 4
      // for field 2 (key, length 2, two bytes), 6 in all.
      return MerchantAnalytic.MerchantAnalyticName.ADAPTER.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantAnalytic value) throws IOException {
      MerchantAnalytic.MerchantAnalyticName.ADAPTER.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      // Unknown fields are written after the known ones, so re-encoding a decoded message keeps
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantAnalytic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; fields may come in any order, and a
      // repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.name(MerchantAnalytic.MerchantAnalyticName.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized enum number, say 7, leaves name null and is stored as unknown
              // varint field 1 with value 7, so encode writes it back out.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skips and records a field with any other tag; endMessageAndGetUnknownFields below
            // returns those bytes and needs the token that beginMessage gave.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MerchantAnalytic redact(MerchantAnalytic value) {
      // Keeps name and value as they are and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
