/*
 * Defines a message type with no declared fields of its own, so everything read from the wire is
 * kept as unknown fields and re-encoded unchanged. The nested adapter sends every incoming tag
 * into the builder's unknown-field buffer, build() wraps that buffer in a new instance, and encode
 * writes the same bytes back out. Equality and hashing therefore compare only those retained
 * bytes, and redaction throws them away.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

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

public final class SearchCatalogObjectsRequest extends Message<SearchCatalogObjectsRequest, SearchCatalogObjectsRequest.Builder> {
  public static final ProtoAdapter<SearchCatalogObjectsRequest> ADAPTER = new ProtoAdapter_SearchCatalogObjectsRequest();

  private static final long serialVersionUID = 0L;

  public SearchCatalogObjectsRequest() {
    this(ByteString.EMPTY);
  }

  public SearchCatalogObjectsRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchCatalogObjectsRequest)) return false;
    return unknownFields().equals(((SearchCatalogObjectsRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The result is cached in the hashCode field inherited from Message. A hash that truly works
    // out to 0 can't be told apart from "not yet computed", so it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so the buffer is empty. replace clamps its end index to the length,
    // which means the result is always SearchCatalogObjectsRequest{}.
    return builder.replace(0, 2, "SearchCatalogObjectsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchCatalogObjectsRequest, Builder> {
    public Builder() {
    }

    @Override
    public SearchCatalogObjectsRequest build() {
      return new SearchCatalogObjectsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchCatalogObjectsRequest extends ProtoAdapter<SearchCatalogObjectsRequest> {
    public ProtoAdapter_SearchCatalogObjectsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchCatalogObjectsRequest.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchCatalogObjectsRequest value) {
      // The size must equal the number of bytes encode writes, because callers use it as the
      // length prefix when this message is nested. Here both are just the retained unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchCatalogObjectsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchCatalogObjectsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. The token from beginMessage must be passed
      // back to endMessageAndGetUnknownFields, which returns everything that readUnknownField
      // recorded.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchCatalogObjectsRequest redact(SearchCatalogObjectsRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves nothing, so a redacted request encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
