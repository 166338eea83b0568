/*
 * Defines an immutable protobuf message that declares no fields, so every byte it carries is held
 * in its unknown fields. The nested adapter decodes by sending every tag into the unknown-field
 * buffer and encodes by writing that buffer back as it is, so encoding a decoded message
 * reproduces the recorded bytes. The builder and newBuilder move that buffer between message and
 * builder, and equality, hashing and redaction act on that buffer alone.
 */
package com.squareup.protos.contracts.v2.common.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class ContractPayment extends Message<ContractPayment, ContractPayment.Builder> {
  public static final ProtoAdapter<ContractPayment> ADAPTER = new ProtoAdapter_ContractPayment();

  private static final long serialVersionUID = 0L;

  public ContractPayment() {
    this(ByteString.EMPTY);
  }

  public ContractPayment(ByteString unknownFields) {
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
    if (!(other instanceof ContractPayment)) return false;
    ContractPayment o = (ContractPayment) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The base class field caches the hash, and 0 means it has not been computed yet, so a buffer
    // whose hash is itself 0 is rehashed on every call.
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
    // Replacing chars 0 to 2 of an empty builder clamps the end to its length, so the result is
    // always ContractPayment{} and the unknown bytes are never printed.
    return builder.replace(0, 2, "ContractPayment{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ContractPayment, Builder> {
    public Builder() {
    }

    @Override
    public ContractPayment build() {
      return new ContractPayment(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ContractPayment extends ProtoAdapter<ContractPayment> {
    public ProtoAdapter_ContractPayment() {
      super(FieldEncoding.LENGTH_DELIMITED, ContractPayment.class, "type.googleapis.com/squareup.contracts.v2.common.model.ContractPayment", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ContractPayment value) {
      // This must match exactly what encode writes, because a parent message uses this size as the
      // length prefix when it nests this one.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContractPayment value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContractPayment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public ContractPayment redact(ContractPayment value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
