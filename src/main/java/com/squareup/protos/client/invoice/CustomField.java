/*
 * Carries two strings, label under tag 1 and value under tag 2, and a Placement enum under tag 3
 * whose wire numbers are 1 and 2, plus any unrecognized bytes. The private adapter decodes each
 * tag into a Builder, and build() passes the collected fields and unknown bytes to the
 * four-argument constructor; encode writes tags 1 to 3 and then the unknown bytes. A placement
 * number that Placement does not define is stored among the unknown bytes rather than lost, so
 * re-encoding still writes it.
 */
package com.squareup.protos.client.invoice;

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
 * A labelled text the merchant adds to an invoice, above or below the line items.
 */
public final class CustomField extends Message<CustomField, CustomField.Builder> {
  public static final ProtoAdapter<CustomField> ADAPTER = new ProtoAdapter_CustomField();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ values are not filled in by the constructor or by decode; an absent tag leaves
   * label, value or placement null.
   */
  public static final String DEFAULT_LABEL = "";

  public static final String DEFAULT_VALUE = "";

  public static final CustomField.Placement DEFAULT_PLACEMENT = CustomField.Placement.ABOVE_LINE_ITEMS;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String label;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.invoice.CustomField$Placement#ADAPTER"
  )
  public final CustomField.Placement placement;

  public CustomField(String label, String value, CustomField.Placement placement) {
    this(label, value, placement, ByteString.EMPTY);
  }

  public CustomField(String label, String value, CustomField.Placement placement,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.label = label;
    this.value = value;
    this.placement = placement;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.label = label;
    builder.value = value;
    builder.placement = placement;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomField)) return false;
    CustomField o = (CustomField) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(label, o.label)
        && Internal.equals(value, o.value)
        && Internal.equals(placement, o.placement);
  }

  @Override
  public int hashCode() {
    // Cached in Message's hashCode field with 0 meaning unset; placement contributes the enum's
    // identity hash, so the result can differ from one run to the next.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (label != null ? label.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (placement != null ? placement.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With only placement set to BELOW_LINE_ITEMS the builder holds ",
    // placement=BELOW_LINE_ITEMS", and replace turns it into
    // CustomField{placement=BELOW_LINE_ITEMS}; the strings go through Internal.sanitize while
    // placement prints as its constant name.
    if (label != null) builder.append(", label=").append(Internal.sanitize(label));
    if (value != null) builder.append(", value=").append(Internal.sanitize(value));
    if (placement != null) builder.append(", placement=").append(placement);
    return builder.replace(0, 2, "CustomField{").append('}').toString();
  }

  public enum Placement implements WireEnum {
    ABOVE_LINE_ITEMS(1),

    BELOW_LINE_ITEMS(2);

    public static final ProtoAdapter<Placement> ADAPTER = new ProtoAdapter_Placement();

    /**
     * The number written on the wire and returned by getValue; it differs from the ordinal, for
     * example 1 for ABOVE_LINE_ITEMS whose ordinal is 0.
     */
    private final int value;

    Placement(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static Placement fromValue(int value) {
      switch (value) {
        case 1: return ABOVE_LINE_ITEMS;
        case 2: return BELOW_LINE_ITEMS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Placement extends EnumAdapter<Placement> {
      ProtoAdapter_Placement() {
        super(Placement.class, Syntax.PROTO_2, null);
      }

      /**
       * EnumAdapter calls this with the decoded number, and a null result for an undefined number
       * leads to the EnumConstantNotFoundException that decode catches.
       */
      @Override
      protected Placement fromValue(int value) {
        return Placement.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<CustomField, Builder> {
    public String label;

    public String value;

    public CustomField.Placement placement;

    public Builder() {
    }

    public Builder label(String label) {
      this.label = label;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder placement(CustomField.Placement placement) {
      this.placement = placement;
      return this;
    }

    @Override
    public CustomField build() {
      return new CustomField(label, value, placement, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomField extends ProtoAdapter<CustomField> {
    public ProtoAdapter_CustomField() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomField.class, "type.googleapis.com/squareup.client.invoice.CustomField", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CustomField value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + CustomField.Placement.ADAPTER.encodedSizeWithTag(3, value.placement)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomField value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      CustomField.Placement.ADAPTER.encodeWithTag(writer, 3, value.placement);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomField decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.label(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          // A number other than 1 or 2, for example 3, leaves placement null and is stored as an
          // unknown varint under tag 3, so encode later writes it back after the known fields.
          case 3: {
            try {
              builder.placement(CustomField.Placement.ADAPTER.decode(reader));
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
    public CustomField redact(CustomField value) {
      // Keeps label, value and placement unchanged and drops only the unknown bytes, including any
      // undefined placement number saved during decode.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
