/*
 * Carries the list of stamps returned for a request for all stamps, as a repeated Stamp field
 * under tag 1. Decoding appends one Stamp per tag-1 occurrence to the builder's list, and build()
 * hands that list to the constructor, which stores what Internal.immutableCopyOf returns. Stamp's
 * own adapter does the per-element encoding, sizing and redaction.
 */
package com.squareup.protos.client.bizbank;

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

public final class GetAllStampsResponse extends Message<GetAllStampsResponse, GetAllStampsResponse.Builder> {
  public static final ProtoAdapter<GetAllStampsResponse> ADAPTER = new ProtoAdapter_GetAllStampsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bizbank.Stamp#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Stamp> stamps;

  public GetAllStampsResponse(List<Stamp> stamps) {
    this(stamps, ByteString.EMPTY);
  }

  public GetAllStampsResponse(List<Stamp> stamps, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps the list returned by Internal.immutableCopyOf, labelled "stamps" for error
    // text, rather than the argument itself.
    this.stamps = Internal.immutableCopyOf("stamps", stamps);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its list through Internal.copyOf, which gives it a list of its own to
    // append to or replace.
    builder.stamps = Internal.copyOf(stamps);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAllStampsResponse)) return false;
    GetAllStampsResponse o = (GetAllStampsResponse) other;
    // List equality is ordered, so the same stamps in a different order are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && stamps.equals(o.stamps);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result != 0) return result;
    result = unknownFields().hashCode();
    result = result * 37 + stamps.hashCode();
    hashCode = result;
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, which gives "GetAllStampsResponse{}".
    if (!stamps.isEmpty()) builder.append(", stamps=").append(stamps);
    return builder.replace(0, 2, "GetAllStampsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetAllStampsResponse, Builder> {
    public List<Stamp> stamps;

    public Builder() {
      // Starts with an empty mutable list so decode can add to it directly without a setter call.
      stamps = Internal.newMutableList();
    }

    public Builder stamps(List<Stamp> stamps) {
      // Rejects null elements up front. The builder then holds the caller's list itself, so later
      // changes to that list before build() are seen.
      Internal.checkElementsNotNull(stamps);
      this.stamps = stamps;
      return this;
    }

    @Override
    public GetAllStampsResponse build() {
      return new GetAllStampsResponse(stamps, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAllStampsResponse extends ProtoAdapter<GetAllStampsResponse> {
    public ProtoAdapter_GetAllStampsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAllStampsResponse.class, "type.googleapis.com/squareup.client.bizbank.GetAllStampsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetAllStampsResponse value) {
      // Each element is sized with its own tag 1 prefix; an empty list adds 0.
      return Stamp.ADAPTER.asRepeated().encodedSizeWithTag(1, value.stamps)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAllStampsResponse value) throws IOException {
      Stamp.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.stamps);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAllStampsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence adds one element in wire order. For example, three tag-1 entries give
          // a list of three stamps.
          case 1: builder.stamps.add(Stamp.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetAllStampsResponse redact(GetAllStampsResponse value) {
      Builder builder = value.newBuilder();
      // Each stamp is redacted through Stamp's adapter before the unknown bytes are cleared.
      Internal.redactElements(builder.stamps, Stamp.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
