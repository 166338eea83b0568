/*
 * Holds two repeated message fields plus any unrecognized bytes: Error values under tag 1 and
 * CatalogObject values under tag 2. Instances are immutable. The constructor freezes copies of
 * both lists, newBuilder hands out mutable copies, and the builder's lists are filled either
 * through the setters or, during decode, by appending one element per tag. The nested adapter
 * passes each element to that element type's own ADAPTER for sizing, writing, reading and
 * redaction.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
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

public final class SearchCatalogObjectsResponse extends Message<SearchCatalogObjectsResponse, SearchCatalogObjectsResponse.Builder> {
  public static final ProtoAdapter<SearchCatalogObjectsResponse> ADAPTER = new ProtoAdapter_SearchCatalogObjectsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The name is fully qualified because a plain Error in this package would resolve to
   * java.lang.Error.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.connect.v2.resources.Error> errors;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> objects;

  public SearchCatalogObjectsResponse(List<com.squareup.protos.connect.v2.resources.Error> errors, List<CatalogObject> objects) {
    this(errors, objects, ByteString.EMPTY);
  }

  public SearchCatalogObjectsResponse(List<com.squareup.protos.connect.v2.resources.Error> errors, List<CatalogObject> objects, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies are taken so that later edits to the caller's list or the builder's list cannot
    // change this message. A null list or a null element makes construction throw. An empty list
    // is allowed and means the field is absent.
    this.errors = Internal.immutableCopyOf("errors", errors);
    this.objects = Internal.immutableCopyOf("objects", objects);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copies let a builder be edited, or redacted in place, without touching this
    // immutable instance.
    builder.errors = Internal.copyOf(errors);
    builder.objects = Internal.copyOf(objects);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchCatalogObjectsResponse)) return false;
    SearchCatalogObjectsResponse o = (SearchCatalogObjectsResponse) other;
    // List equality depends on order, so the same objects in a different order make two responses
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors)
        && objects.equals(o.objects);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + errors.hashCode();
      result = result * 37 + objects.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    if (!objects.isEmpty()) builder.append(", objects=").append(objects);
    // Only non-empty lists are appended, each with a leading ", ". replace(0, 2, ...) swaps that
    // first separator for the class name. For example, no errors and one object gives
    // SearchCatalogObjectsResponse{objects=[...]}, and two empty lists give
    // SearchCatalogObjectsResponse{}.
    return builder.replace(0, 2, "SearchCatalogObjectsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchCatalogObjectsResponse, Builder> {
    public List<com.squareup.protos.connect.v2.resources.Error> errors;

    public List<CatalogObject> objects;

    public Builder() {
      errors = Internal.newMutableList();
      objects = Internal.newMutableList();
    }

    /**
     * Null elements are rejected, then the caller's list itself is stored, not a copy. Later edits
     * to that list show up in the builder until build() copies it.
     */
    public Builder errors(List<com.squareup.protos.connect.v2.resources.Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    public Builder objects(List<CatalogObject> objects) {
      Internal.checkElementsNotNull(objects);
      this.objects = objects;
      return this;
    }

    @Override
    public SearchCatalogObjectsResponse build() {
      return new SearchCatalogObjectsResponse(errors, objects, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchCatalogObjectsResponse extends ProtoAdapter<SearchCatalogObjectsResponse> {
    public ProtoAdapter_SearchCatalogObjectsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchCatalogObjectsResponse.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchCatalogObjectsResponse value) {
      // Each element is counted as its own tag, length prefix and body. The total must match the
      // bytes encode writes exactly.
      return com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
          + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(2, value.objects)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchCatalogObjectsResponse value) throws IOException {
      // All errors are written, then all objects, then the retained unknown bytes. Decoding does
      // not depend on this order.
      com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors);
      CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.objects);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchCatalogObjectsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of a tag appends one element, so interleaved input keeps the order
          // within each field: tags 2, 1, 2 give two objects and one error. This relies on the
          // fresh Builder, whose lists start out mutable.
          case 1: builder.errors.add(com.squareup.protos.connect.v2.resources.Error.ADAPTER.decode(reader)); break;
          case 2: builder.objects.add(CatalogObject.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchCatalogObjectsResponse redact(SearchCatalogObjectsResponse value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its adapter's redacted form inside the builder's copied list,
      // so the original message stays unchanged. Unknown bytes are then cleared.
      Internal.redactElements(builder.errors, com.squareup.protos.connect.v2.resources.Error.ADAPTER);
      Internal.redactElements(builder.objects, CatalogObject.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
