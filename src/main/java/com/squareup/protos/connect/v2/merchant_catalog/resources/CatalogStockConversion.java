/*
 * Holds a proto2 catalog message made of three optional string fields, a variation id and two
 * quantities kept as text, and converts it to and from protobuf bytes through a nested Wire
 * ProtoAdapter. Instances are immutable. To change one, call newBuilder(), which copies every
 * field and the unknown fields into a mutable Builder, then call build() to get a new instance.
 * The adapter's decode fills a Builder tag by tag. Its encode and encodedSize walk tags 1 to 3 in
 * the same order and then append the unknown-field bytes, so fields this class does not know
 * survive a round trip.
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
 * Represents the rule of conversion between stockable item variations.
 */
public final class CatalogStockConversion extends Message<CatalogStockConversion, CatalogStockConversion.Builder> {
  /**
   * A single shared adapter that the constructor passes to the Message base, which uses it
   * whenever an instance is serialized.
   */
  public static final ProtoAdapter<CatalogStockConversion> ADAPTER = new ProtoAdapter_CatalogStockConversion();

  private static final long serialVersionUID = 0L;

  /**
   * When tag 1 is absent from the bytes, the field is left null; neither decode nor the
   * constructor substitutes this constant.
   */
  public static final String DEFAULT_STOCKABLE_ITEM_VARIATION_ID = "";

  public static final String DEFAULT_FROM_QUANTITY = "";

  public static final String DEFAULT_TO_QUANTITY = "";

  /**
   * The id of the stockable item variation
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String stockable_item_variation_id;

  /**
   * The quantity that is being converted
   */
  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String from_quantity;

  /**
   * The quantity to receive
   */
  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String to_quantity;

  public CatalogStockConversion(String stockable_item_variation_id, String from_quantity, String to_quantity) {
    this(stockable_item_variation_id, from_quantity, to_quantity, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, nulls included. A null marks an absent field, which encode,
   * toString and hashCode all skip.
   */
  public CatalogStockConversion(String stockable_item_variation_id, String from_quantity, String to_quantity, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stockable_item_variation_id = stockable_item_variation_id;
    this.from_quantity = from_quantity;
    this.to_quantity = to_quantity;
  }

  /**
   * Unknown fields are copied into the builder so that a message rebuilt from it keeps them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.stockable_item_variation_id = stockable_item_variation_id;
    builder.from_quantity = from_quantity;
    builder.to_quantity = to_quantity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogStockConversion)) return false;
    CatalogStockConversion o = (CatalogStockConversion) other;
    // Unknown fields take part in the comparison, so two messages with the same three strings but
    // different unknown bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(stockable_item_variation_id, o.stockable_item_variation_id)
        && Internal.equals(from_quantity, o.from_quantity)
        && Internal.equals(to_quantity, o.to_quantity);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet.
    // For example, if all three strings are null and the unknown-field hash is h, the result is
    // h*37*37*37, which is h*50653.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (stockable_item_variation_id != null ? stockable_item_variation_id.hashCode() : 0);
      result = result * 37 + (from_quantity != null ? from_quantity.hashCode() : 0);
      result = result * 37 + (to_quantity != null ? to_quantity.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field appends a ", name=value" pair, and the leading ", " of the first pair is
    // replaced afterwards.
    if (stockable_item_variation_id != null) builder.append(", stockable_item_variation_id=").append(Internal.sanitize(stockable_item_variation_id));
    if (from_quantity != null) builder.append(", from_quantity=").append(Internal.sanitize(from_quantity));
    if (to_quantity != null) builder.append(", to_quantity=").append(Internal.sanitize(to_quantity));
    // replace(0, 2, ...) swaps the first ", " for the class name. When every field is null the
    // buffer is empty, so the call inserts instead and the result is "CatalogStockConversion{}".
    return builder.replace(0, 2, "CatalogStockConversion{").append('}').toString();
  }

  /**
   * The fields are public and can be set directly or through the chaining setters. The base
   * builder collects unknown fields for build().
   */
  public static final class Builder extends Message.Builder<CatalogStockConversion, Builder> {
    public String stockable_item_variation_id;

    public String from_quantity;

    public String to_quantity;

    public Builder() {
    }

    /**
     * The id of the stockable item variation
     */
    public Builder stockable_item_variation_id(String stockable_item_variation_id) {
      this.stockable_item_variation_id = stockable_item_variation_id;
      return this;
    }

    /**
     * The quantity that is being converted
     */
    public Builder from_quantity(String from_quantity) {
      this.from_quantity = from_quantity;
      return this;
    }

    /**
     * The quantity to receive
     */
    public Builder to_quantity(String to_quantity) {
      this.to_quantity = to_quantity;
      return this;
    }

    @Override
    public CatalogStockConversion build() {
      // Nothing is validated here, so any field may still be null in the built message.
      return new CatalogStockConversion(stockable_item_variation_id, from_quantity, to_quantity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogStockConversion extends ProtoAdapter<CatalogStockConversion> {
    public ProtoAdapter_CatalogStockConversion() {
      // The message is length-delimited because it is embedded as length-prefixed bytes. The
      // string is the type URL that identifies this message type.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogStockConversion.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogStockConversion", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogStockConversion value) {
      // This sum must match exactly the bytes that encode writes, because writers use it for
      // length prefixes. A null field contributes 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.stockable_item_variation_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.from_quantity)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.to_quantity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogStockConversion value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stockable_item_variation_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.from_quantity);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.to_quantity);
      // Unknown bytes are always written after the known fields, whatever their original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogStockConversion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessageAndGetUnknownFields bracket this message through the token, and
      // nextTag returns -1 at its end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, each setter call overwrites the value, so the last
          // occurrence wins.
          case 1: builder.stockable_item_variation_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.from_quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.to_quantity(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The skipped field is buffered by the reader, and endMessageAndGetUnknownFields then
            // returns it.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogStockConversion redact(CatalogStockConversion value) {
      // No field is marked redacted, so redaction drops only the unknown fields and keeps all
      // three strings.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
