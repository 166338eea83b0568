/*
 * Returns a status and a list of contract metadata records as a Wire protobuf response, with the
 * status at tag 1 and one tag-2 entry per record. Decoding fills a Builder by setting status from
 * tag 1 and appending each tag-2 record. build() then creates the immutable message and keeps any
 * unknown fields. Both nested types are handled by their own ADAPTER instances, so their wire form
 * and redaction come from Status and ContractMetadata. newBuilder() turns a message back into a
 * Builder whose contracts list can be changed without touching the original.
 */
package com.squareup.protos.contracts.v2.common.api;

import com.squareup.protos.contracts.v2.common.model.ContractMetadata;
import com.squareup.protos.contracts.v2.common.model.Status;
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

public final class BulkGetContractMetadataResponse extends Message<BulkGetContractMetadataResponse, BulkGetContractMetadataResponse.Builder> {
  public static final ProtoAdapter<BulkGetContractMetadataResponse> ADAPTER = new ProtoAdapter_BulkGetContractMetadataResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.contracts.v2.common.model.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.contracts.v2.common.model.ContractMetadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ContractMetadata> contracts;

  public BulkGetContractMetadataResponse(Status status, List<ContractMetadata> contracts) {
    this(status, contracts, ByteString.EMPTY);
  }

  public BulkGetContractMetadataResponse(Status status, List<ContractMetadata> contracts,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Status may be null, but contracts must end up as a non-null list. equals, hashCode, toString
    // and the adapter all use it without a null check.
    this.contracts = Internal.immutableCopyOf("contracts", contracts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.contracts = Internal.copyOf(contracts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BulkGetContractMetadataResponse)) return false;
    BulkGetContractMetadataResponse o = (BulkGetContractMetadataResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && contracts.equals(o.contracts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null status adds 0. With status null, contracts empty and unknown-field hash h, the
      // result is (h * 37 + 0) * 37 + 1 = h * 1369 + 1, since an empty Java list hashes to 1.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + contracts.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) {
      // Nested values print through their own toString rather than through Internal.sanitize.
      builder.append(", status=").append(status);
    }
    if (!contracts.isEmpty()) {
      builder.append(", contracts=").append(contracts);
    }
    return builder.replace(0, 2, "BulkGetContractMetadataResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_BulkGetContractMetadataResponse extends ProtoAdapter<BulkGetContractMetadataResponse> {
    public ProtoAdapter_BulkGetContractMetadataResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BulkGetContractMetadataResponse.class, "type.googleapis.com/squareup.contracts.v2.common.api.BulkGetContractMetadataResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BulkGetContractMetadataResponse value) {
      int size = 0;
      // The nested adapter counts the tag and length prefix for the status, and a null status adds
      // nothing.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += ContractMetadata.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contracts);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, BulkGetContractMetadataResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      ContractMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contracts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BulkGetContractMetadataResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each decode replaces the earlier status, so the last
          // one read wins.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Records are appended in the order read, relying on the list that the Builder
          // constructor creates.
          case 2: builder.contracts.add(ContractMetadata.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BulkGetContractMetadataResponse redact(BulkGetContractMetadataResponse value) {
      Builder builder = value.newBuilder();
      // The status is redacted only when present, and each record in the builder's list is
      // redacted through ContractMetadata.ADAPTER. Unknown fields are then cleared, so the result
      // carries only redacted nested data.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      Internal.redactElements(builder.contracts, ContractMetadata.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BulkGetContractMetadataResponse, Builder> {
    public Status status;

    public List<ContractMetadata> contracts;

    public Builder() {
      contracts = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder contracts(List<ContractMetadata> contracts) {
      // Null entries are refused, but the given list is stored as is. Later changes the caller
      // makes to it show up in the next build().
      Internal.checkElementsNotNull(contracts);
      this.contracts = contracts;
      return this;
    }

    @Override
    public BulkGetContractMetadataResponse build() {
      return new BulkGetContractMetadataResponse(status, contracts, super.buildUnknownFields());
    }
  }
}
