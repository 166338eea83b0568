/*
 * Holds one catalog resource together with a nullable flag saying whether it is available, as an
 * immutable Wire protobuf message. Instances come from the constructors, from the nested Builder,
 * or from ProtoAdapter_ResourceAvailability.decode, which fills a Builder tag by tag and then
 * calls build. The adapter writes field 1 as a nested CatalogObject and field 2 as a bool, then
 * appends any unknown fields kept from decoding so they survive a round trip. Redaction passes the
 * nested resource through the CatalogObject adapter and drops unknown fields.
 */
package com.squareup.protos.appointments.api;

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

import okio.ByteString;

public final class ResourceAvailability extends Message<ResourceAvailability, ResourceAvailability.Builder> {
  public static final ProtoAdapter<ResourceAvailability> ADAPTER = new ProtoAdapter_ResourceAvailability();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for field 2 only; neither build nor decode applies it, so an absent flag
   * stays null rather than false.
   */
  public static final Boolean DEFAULT_AVAILABLE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER"
  )
  public final CatalogObject resource;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available;

  public ResourceAvailability(CatalogObject resource, Boolean available) {
    this(resource, available, ByteString.EMPTY);
  }

  /**
   * Keeps the unknown-field bytes passed in so encode can write them back after the known tags;
   * the two-argument constructor passes ByteString.EMPTY.
   */
  public ResourceAvailability(CatalogObject resource, Boolean available, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.resource = resource;
    this.available = available;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.resource = resource;
    builder.available = available;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResourceAvailability)) return false;
    ResourceAvailability o = (ResourceAvailability) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(resource, o.resource)
        && Internal.equals(available, o.available);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (resource != null ? resource.hashCode() : 0);
      result = result * 37 + (available != null ? available.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (resource != null) builder.append(", resource=").append(resource);
    if (available != null) builder.append(", available=").append(available);
    // Each present field adds a piece that starts with ", ", and replacing the first two
    // characters turns that into the class prefix; with both fields null the buffer is empty and
    // the result is ResourceAvailability{}.
    return builder.replace(0, 2, "ResourceAvailability{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ResourceAvailability, Builder> {
    public CatalogObject resource;

    public Boolean available;

    public Builder() {
    }

    public Builder resource(CatalogObject resource) {
      this.resource = resource;
      return this;
    }

    public Builder available(Boolean available) {
      this.available = available;
      return this;
    }

    @Override
    public ResourceAvailability build() {
      return new ResourceAvailability(resource, available, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResourceAvailability extends ProtoAdapter<ResourceAvailability> {
    public ProtoAdapter_ResourceAvailability() {
      super(FieldEncoding.LENGTH_DELIMITED, ResourceAvailability.class, "type.googleapis.com/squareup.appointments.api.ResourceAvailability", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ResourceAvailability value) {
      return CatalogObject.ADAPTER.encodedSizeWithTag(1, value.resource)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.available)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResourceAvailability value) throws IOException {
      CatalogObject.ADAPTER.encodeWithTag(writer, 1, value.resource);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.available);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResourceAvailability decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if tag 1 or 2 appears twice, the setter
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.resource(CatalogObject.ADAPTER.decode(reader)); break;
          case 2: builder.available(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are read and buffered by the reader, and
            // endMessageAndGetUnknownFields hands them back after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ResourceAvailability redact(ResourceAvailability value) {
      Builder builder = value.newBuilder();
      if (builder.resource != null) builder.resource = CatalogObject.ADAPTER.redact(builder.resource);
      // The redacted copy keeps the available flag unchanged but loses its unknown fields; the
      // original value is untouched because newBuilder works on a separate builder.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
