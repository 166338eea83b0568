/*
 * Wire message holding a repeated list of InventoryAdjustment under tag 1 plus any unknown fields.
 * The Builder starts with a mutable list that decode appends to, one element per tag-1 record, and
 * build hands that list to the constructor, which stores it through Internal.immutableCopyOf. The
 * private adapter writes one tag-1 record per element followed by the unknown bytes. equals,
 * hashCode and toString cover both the list and the unknown bytes, and redact runs each adjustment
 * through its own adapter and drops the unknown bytes.
 */
package com.squareup.protos.client;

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

public final class BatchAdjustVariationInventoryRequest extends Message<BatchAdjustVariationInventoryRequest, BatchAdjustVariationInventoryRequest.Builder> {
  public static final ProtoAdapter<BatchAdjustVariationInventoryRequest> ADAPTER = new ProtoAdapter_BatchAdjustVariationInventoryRequest();

  private static final long serialVersionUID = 0L;

  /**
   * An empty list means no adjustments; toString leaves the field out in that case.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.InventoryAdjustment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InventoryAdjustment> adjustments;

  public BatchAdjustVariationInventoryRequest(List<InventoryAdjustment> adjustments) {
    // Convenience form for callers with no unknown fields to keep.
    this(adjustments, ByteString.EMPTY);
  }

  public BatchAdjustVariationInventoryRequest(List<InventoryAdjustment> adjustments, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.adjustments = Internal.immutableCopyOf("adjustments", adjustments);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.adjustments = Internal.copyOf(adjustments);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchAdjustVariationInventoryRequest)) return false;
    BatchAdjustVariationInventoryRequest o = (BatchAdjustVariationInventoryRequest) other;
    // Unknown bytes are compared first, then the lists element by element in order, so the same
    // adjustments in a different order are not equal.
    return unknownFields().equals(o.unknownFields())
        && adjustments.equals(o.adjustments);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: an unknown-field hash u and a list hash a give u * 37 + a, with int overflow
      // wrapping.
      result = result * 37 + adjustments.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With adjustments present the text becomes
    // BatchAdjustVariationInventoryRequest{adjustments=[...]} once replace(0, 2, ...) swaps the
    // leading ", " for the prefix; with an empty list it is just the braces.
    if (!adjustments.isEmpty()) builder.append(", adjustments=").append(adjustments);
    return builder.replace(0, 2, "BatchAdjustVariationInventoryRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchAdjustVariationInventoryRequest, Builder> {
    public List<InventoryAdjustment> adjustments;

    public Builder() {
      // Starts from a mutable list because decode calls add on builder.adjustments directly for
      // each tag-1 record.
      adjustments = Internal.newMutableList();
    }

    public Builder adjustments(List<InventoryAdjustment> adjustments) {
      // The check runs before the assignment, so if it throws, the list already held is kept.
      Internal.checkElementsNotNull(adjustments);
      // The caller's list object itself is stored, so changes the caller makes to it afterwards
      // show up in this builder until build.
      this.adjustments = adjustments;
      return this;
    }

    @Override
    public BatchAdjustVariationInventoryRequest build() {
      return new BatchAdjustVariationInventoryRequest(adjustments, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchAdjustVariationInventoryRequest extends ProtoAdapter<BatchAdjustVariationInventoryRequest> {
    public ProtoAdapter_BatchAdjustVariationInventoryRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchAdjustVariationInventoryRequest.class, "type.googleapis.com/squareup.client.posfe.inventory.BatchAdjustVariationInventoryRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BatchAdjustVariationInventoryRequest value) {
      // asRepeated counts one tag-1 record per element; three adjustments cost three tag headers
      // with their length prefixes and bodies, and the unknown bytes are added on top.
      return InventoryAdjustment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.adjustments)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchAdjustVariationInventoryRequest value) throws IOException {
      // Must write exactly what encodedSize counted: the adjustments in list order, then the
      // unknown bytes.
      InventoryAdjustment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.adjustments);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchAdjustVariationInventoryRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one element, so elements keep wire order; three records give
          // a three-element list.
          case 1: builder.adjustments.add(InventoryAdjustment.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown bytes gathered between beginMessage and this call are attached before the list is
      // frozen by build.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatchAdjustVariationInventoryRequest redact(BatchAdjustVariationInventoryRequest value) {
      Builder builder = value.newBuilder();
      // Each adjustment in the builder's list is redacted through InventoryAdjustment.ADAPTER
      // before the unknown bytes are dropped.
      Internal.redactElements(builder.adjustments, InventoryAdjustment.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
