/*
 * Carries a single optional int32 weight as a protobuf message under tag 1. Instances are
 * immutable and are made directly, through Builder, or by the nested adapter's decode, which fills
 * a Builder tag by tag and keeps unrecognised tags as unknown fields. The adapter's encodedSize
 * and encode must agree field for field, and encode writes the unknown fields after the weight so
 * they survive a round trip.
 */
package com.squareup.protos.precog;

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
 * Weight associated with an arbitrary product.
 */
public final class ProductInterestWeight extends Message<ProductInterestWeight, ProductInterestWeight.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ProductInterestWeight> ADAPTER = new ProtoAdapter_ProductInterestWeight();

  /**
   * Build and decode leave weight null when it is absent instead of substituting this value.
   */
  public static final Integer DEFAULT_WEIGHT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer weight;

  public ProductInterestWeight(Integer weight) {
    this(weight, ByteString.EMPTY);
  }

  public ProductInterestWeight(Integer weight, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.weight = weight;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.weight = weight;
    // Copies the unknown fields too, so a rebuilt message still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProductInterestWeight)) return false;
    ProductInterestWeight o = (ProductInterestWeight) other;
    // Two messages are equal only if both the weight and the preserved unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(weight, o.weight);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the hash as not yet computed, so a result that happens to be zero is recomputed
    // on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Integer's hash is its int value, so weight 5 gives the unknown-fields hash times 37 plus
      // 5.
      result = result * 37 + (weight != null ? weight.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (weight != null) builder.append(", weight=").append(weight);
    // Swaps the leading ", " for the class prefix, giving ProductInterestWeight{weight=5}; with a
    // null weight the builder is empty and the result is ProductInterestWeight{}.
    return builder.replace(0, 2, "ProductInterestWeight{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProductInterestWeight, Builder> {
    public Integer weight;

    public Builder() {
    }

    public Builder weight(Integer weight) {
      this.weight = weight;
      return this;
    }

    @Override
    public ProductInterestWeight build() {
      return new ProductInterestWeight(weight, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProductInterestWeight extends ProtoAdapter<ProductInterestWeight> {
    public ProtoAdapter_ProductInterestWeight() {
      super(FieldEncoding.LENGTH_DELIMITED, ProductInterestWeight.class, "type.googleapis.com/squareup.precog.api.ProductInterestWeight", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProductInterestWeight value) {
      // A null weight adds 0 bytes; weight 5 costs 2 bytes, one for the tag and one for the
      // varint.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.weight)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProductInterestWeight value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.weight);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProductInterestWeight decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message; a repeated tag 1 overwrites, so
      // the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.weight(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Keeps the unread field so endMessageAndGetUnknownFields can return its bytes below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProductInterestWeight redact(ProductInterestWeight value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; the weight is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
