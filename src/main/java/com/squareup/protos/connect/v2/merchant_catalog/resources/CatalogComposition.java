/*
 * Describes a composition as an optional quantity ratio plus an ordered list of CatalogObject
 * components, as an immutable protobuf message with a nested adapter for bytes. The Builder starts
 * with an empty mutable list, decode appends one element for each tag-2 field, and the constructor
 * turns the list it receives into an immutable copy. newBuilder hands back a mutable copy, so
 * edits made through the builder do not reach an existing message.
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
import java.util.List;

import okio.ByteString;

public final class CatalogComposition extends Message<CatalogComposition, CatalogComposition.Builder> {
  public static final ProtoAdapter<CatalogComposition> ADAPTER = new ProtoAdapter_CatalogComposition();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.QuantityRatio#ADAPTER"
  )
  public final QuantityRatio quantity;

  /**
   * The components, each of type COMPONENT.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> components;

  public CatalogComposition(QuantityRatio quantity, List<CatalogObject> components) {
    this(quantity, components, ByteString.EMPTY);
  }

  public CatalogComposition(QuantityRatio quantity, List<CatalogObject> components, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.quantity = quantity;
    // The message keeps its own unmodifiable copy, so later changes to the caller's list do not
    // alter this message.
    this.components = Internal.immutableCopyOf("components", components);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.quantity = quantity;
    builder.components = Internal.copyOf(components);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogComposition)) return false;
    CatalogComposition o = (CatalogComposition) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(quantity, o.quantity)
        && components.equals(o.components);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + components.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (quantity != null) builder.append(", quantity=").append(quantity);
    // An empty list is left out of the output, so a message with no quantity and no components
    // prints as CatalogComposition{}.
    if (!components.isEmpty()) builder.append(", components=").append(components);
    return builder.replace(0, 2, "CatalogComposition{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogComposition, Builder> {
    public QuantityRatio quantity;

    public List<CatalogObject> components;

    public Builder() {
      components = Internal.newMutableList();
    }

    public Builder quantity(QuantityRatio quantity) {
      this.quantity = quantity;
      return this;
    }

    /**
     * The given list is stored as it is, not copied, and build copies it into the message, so
     * later changes to it affect only later builds.
     */
    public Builder components(List<CatalogObject> components) {
      Internal.checkElementsNotNull(components);
      this.components = components;
      return this;
    }

    @Override
    public CatalogComposition build() {
      return new CatalogComposition(quantity, components, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogComposition extends ProtoAdapter<CatalogComposition> {
    public ProtoAdapter_CatalogComposition() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogComposition.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogComposition", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogComposition value) {
      return QuantityRatio.ADAPTER.encodedSizeWithTag(1, value.quantity)
          + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(2, value.components)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogComposition value) throws IOException {
      QuantityRatio.ADAPTER.encodeWithTag(writer, 1, value.quantity);
      CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.components);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogComposition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.quantity(QuantityRatio.ADAPTER.decode(reader)); break;
          // Each tag-2 field carries a single element, which is appended, so three tag-2 fields
          // give a three-element list in the order read.
          case 2: builder.components.add(CatalogObject.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogComposition redact(CatalogComposition value) {
      Builder builder = value.newBuilder();
      if (builder.quantity != null) builder.quantity = QuantityRatio.ADAPTER.redact(builder.quantity);
      // Each component is replaced by its redacted form inside the builder's list, which is the
      // copy made by newBuilder, so the original message is unchanged.
      Internal.redactElements(builder.components, CatalogObject.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
