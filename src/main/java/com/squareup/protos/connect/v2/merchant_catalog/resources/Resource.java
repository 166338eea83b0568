/*
 * Holds an optional name and description as an immutable proto2 message with tags 1 and 2. Builder
 * collects the two strings and any unknown fields, and build() hands them to the full constructor;
 * newBuilder() does the reverse. The nested adapter encodes the set fields and then the unknown
 * bytes, and it decodes tags in any order while keeping tags it does not recognise. Redaction
 * drops only unknown fields.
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
 * A resource that can be booked.
 */
public final class Resource extends Message<Resource, Resource.Builder> {
  public static final ProtoAdapter<Resource> ADAPTER = new ProtoAdapter_Resource();

  private static final long serialVersionUID = 0L;

  /**
   * These empty-string defaults are declared but never substituted, so an absent name decodes to
   * null rather than "".
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  public Resource(String name, String description) {
    this(name, description, ByteString.EMPTY);
  }

  public Resource(String name, String description, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.description = description;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.description = description;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Resource)) return false;
    Resource o = (Resource) other;
    // A null name and an empty name differ. A message built with name("") is not equal to one with
    // name unset, and the two also encode differently, because the empty string is still written
    // under tag 1.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(description, o.description);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings pass through Internal.sanitize. With name "Desk" and no description set, the result
    // is Resource{name=Desk}.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    return builder.replace(0, 2, "Resource{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Resource, Builder> {
    public String name;

    public String description;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public Resource build() {
      return new Resource(name, description, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Resource extends ProtoAdapter<Resource> {
    public ProtoAdapter_Resource() {
      super(FieldEncoding.LENGTH_DELIMITED, Resource.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.Resource", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Resource value) {
      // Each set string costs one tag byte, its length varint and its UTF-8 bytes. Name "Desk"
      // adds 1 + 1 + 4 = 6 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Resource value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Resource decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may appear in any order. readUnknownField consumes tags it does not recognise, and
      // endMessageAndGetUnknownFields below returns them.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Resource redact(Resource value) {
      // Keeps name and description as they are; only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
