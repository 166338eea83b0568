/*
 * Carries a list of contract tokens as a Wire protobuf request, writing one tag-1 string per
 * token. The Builder gathers tokens either through contract_tokens(list) or, during decoding, by
 * appending each tag-1 string to its own list. build() then hands that list and any unknown fields
 * to the constructor. The message keeps the list through Internal.immutableCopyOf, and
 * newBuilder() gives the Builder a list from Internal.copyOf. Edits to a builder made from a
 * message therefore do not reach that message.
 */
package com.squareup.protos.contracts.v2.common.api;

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

public final class BulkGetContractMetadataRequest extends Message<BulkGetContractMetadataRequest, BulkGetContractMetadataRequest.Builder> {
  public static final ProtoAdapter<BulkGetContractMetadataRequest> ADAPTER = new ProtoAdapter_BulkGetContractMetadataRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> contract_tokens;

  public BulkGetContractMetadataRequest(List<String> contract_tokens) {
    this(contract_tokens, ByteString.EMPTY);
  }

  public BulkGetContractMetadataRequest(List<String> contract_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call methods on contract_tokens with no null check, so they
    // depend on this line leaving a non-null list.
    this.contract_tokens = Internal.immutableCopyOf("contract_tokens", contract_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contract_tokens = Internal.copyOf(contract_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BulkGetContractMetadataRequest)) return false;
    BulkGetContractMetadataRequest o = (BulkGetContractMetadataRequest) other;
    return unknownFields().equals(o.unknownFields())
        && contract_tokens.equals(o.contract_tokens);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // List hashing follows order, matching equals, where ["a","b"] and ["b","a"] are unequal.
      result = result * 37 + contract_tokens.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, so a request with no tokens shows as
    // BulkGetContractMetadataRequest{}.
    if (!contract_tokens.isEmpty()) {
      builder.append(", contract_tokens=").append(Internal.sanitize(contract_tokens));
    }
    return builder.replace(0, 2, "BulkGetContractMetadataRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_BulkGetContractMetadataRequest extends ProtoAdapter<BulkGetContractMetadataRequest> {
    public ProtoAdapter_BulkGetContractMetadataRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BulkGetContractMetadataRequest.class, "type.googleapis.com/squareup.contracts.v2.common.api.BulkGetContractMetadataRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BulkGetContractMetadataRequest value) {
      int size = 0;
      // Each token gets its own tag-1 field, because protobuf cannot pack strings. An empty list
      // adds zero bytes.
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.contract_tokens);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, BulkGetContractMetadataRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.contract_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BulkGetContractMetadataRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is appended in wire order, so duplicates and order are kept. This
          // relies on the non-null list that the Builder constructor creates.
          case 1: builder.contract_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BulkGetContractMetadataRequest redact(BulkGetContractMetadataRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the tokens have no redacted flag and pass through
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BulkGetContractMetadataRequest, Builder> {
    public List<String> contract_tokens;

    public Builder() {
      // Starting with an empty mutable list lets decode append to it and lets build() succeed when
      // no tokens were given.
      contract_tokens = Internal.newMutableList();
    }

    public Builder contract_tokens(List<String> contract_tokens) {
      // Null elements are rejected here, but the caller's own list is stored. Changing that list
      // before build() therefore changes what is built.
      Internal.checkElementsNotNull(contract_tokens);
      this.contract_tokens = contract_tokens;
      return this;
    }

    @Override
    public BulkGetContractMetadataRequest build() {
      return new BulkGetContractMetadataRequest(contract_tokens, super.buildUnknownFields());
    }
  }
}
