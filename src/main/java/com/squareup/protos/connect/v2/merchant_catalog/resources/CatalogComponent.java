/*
 * Links a variation id to a composition id with an optional quantity ratio, as an immutable
 * protobuf message that the nested adapter carries to and from bytes. Decoding reads tags into a
 * Builder and build creates the message, while newBuilder goes the other way so a changed copy can
 * be made. The quantity is itself a message, and QuantityRatio.ADAPTER handles it at each step:
 * size, encode, decode and redact. Unrecognised tags are kept as unknownFields and appended after
 * the known fields on encode.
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

/**
 * A variation that goes into a composition, in a quantity.
 */
public final class CatalogComponent extends Message<CatalogComponent, CatalogComponent.Builder> {
  public static final ProtoAdapter<CatalogComponent> ADAPTER = new ProtoAdapter_CatalogComponent();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode do not apply these empty-string defaults, so a missing id stays
   * null.
   */
  public static final String DEFAULT_VARIATION_ID = "";

  public static final String DEFAULT_COMPOSITION_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String variation_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String composition_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.QuantityRatio#ADAPTER"
  )
  public final QuantityRatio quantity;

  public CatalogComponent(String variation_id, String composition_id, QuantityRatio quantity) {
    this(variation_id, composition_id, quantity, ByteString.EMPTY);
  }

  public CatalogComponent(String variation_id, String composition_id, QuantityRatio quantity, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.variation_id = variation_id;
    this.composition_id = composition_id;
    this.quantity = quantity;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.variation_id = variation_id;
    builder.composition_id = composition_id;
    builder.quantity = quantity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogComponent)) return false;
    CatalogComponent o = (CatalogComponent) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(variation_id, o.variation_id)
        && Internal.equals(composition_id, o.composition_id)
        && Internal.equals(quantity, o.quantity);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 marks it as not yet computed,
    // so a hash that really sums to 0 is recomputed on every call; a null field adds 0 after the
    // multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (variation_id != null ? variation_id.hashCode() : 0);
      result = result * 37 + (composition_id != null ? composition_id.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both ids pass through Internal.sanitize before they are appended, while quantity is appended
    // through its own toString.
    if (variation_id != null) builder.append(", variation_id=").append(Internal.sanitize(variation_id));
    if (composition_id != null) builder.append(", composition_id=").append(Internal.sanitize(composition_id));
    if (quantity != null) builder.append(", quantity=").append(quantity);
    // The first ", " is replaced by the prefix, so a variation_id of v1 with the other fields null
    // prints as CatalogComponent{variation_id=v1}.
    return builder.replace(0, 2, "CatalogComponent{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogComponent, Builder> {
    public String variation_id;

    public String composition_id;

    public QuantityRatio quantity;

    public Builder() {
    }

    public Builder variation_id(String variation_id) {
      this.variation_id = variation_id;
      return this;
    }

    public Builder composition_id(String composition_id) {
      this.composition_id = composition_id;
      return this;
    }

    public Builder quantity(QuantityRatio quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public CatalogComponent build() {
      return new CatalogComponent(variation_id, composition_id, quantity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogComponent extends ProtoAdapter<CatalogComponent> {
    public ProtoAdapter_CatalogComponent() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogComponent.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogComponent", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogComponent value) {
      // Null fields add 0 bytes, and the field set and order must match encode, so a writer sized
      // from this value receives exactly the bytes encode emits.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.variation_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.composition_id)
          + QuantityRatio.ADAPTER.encodedSizeWithTag(3, value.quantity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogComponent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variation_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.composition_id);
      QuantityRatio.ADAPTER.encodeWithTag(writer, 3, value.quantity);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogComponent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1, and if a tag repeats, the last value wins; tag 3
      // decodes a nested QuantityRatio from its length-delimited bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.variation_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.composition_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.quantity(QuantityRatio.ADAPTER.decode(reader)); break;
          default: {
            // readUnknownField keeps the field in the reader, so endMessageAndGetUnknownFields can
            // return it after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogComponent redact(CatalogComponent value) {
      Builder builder = value.newBuilder();
      // The nested quantity is redacted by its own adapter, so its rules apply there, while the
      // two ids are copied as they are.
      if (builder.quantity != null) builder.quantity = QuantityRatio.ADAPTER.redact(builder.quantity);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
