/*
 * A protobuf message on the Wire runtime holding one optional boolean, success, at tag 1,
 * alongside unknown fields. The nested adapter encodes success and then the unknown bytes, and it
 * decodes by assigning tag 1 through the Builder and keeping all other tags as unknown. Messages
 * are immutable: newBuilder copies success and the unknown bytes out, and build constructs a fresh
 * message from them. redact leaves success alone and clears the unknown bytes.
 */
package com.squareup.protos.addons.external;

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

public final class UninstallAddonResponse extends Message<UninstallAddonResponse, UninstallAddonResponse.Builder> {
  public static final ProtoAdapter<UninstallAddonResponse> ADAPTER = new ProtoAdapter_UninstallAddonResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode use this default, so an absent tag 1 leaves success as
   * null rather than false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public UninstallAddonResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  public UninstallAddonResponse(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UninstallAddonResponse)) return false;
    UninstallAddonResponse o = (UninstallAddonResponse) other;
    // Unknown fields and success must both match, and Internal.equals lets a null success equal
    // only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash combines the unknown-field hash with success at multiplier 37. Null adds 0, true
      // adds 1231 and false adds 1237, so all three states normally hash apart.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For success=false the builder text ", success=false" loses its first two characters, giving
    // UninstallAddonResponse{success=false}; a null success gives UninstallAddonResponse{}.
    if (success != null) builder.append(", success=").append(success);
    return builder.replace(0, 2, "UninstallAddonResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UninstallAddonResponse, Builder> {
    public Boolean success;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public UninstallAddonResponse build() {
      return new UninstallAddonResponse(success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UninstallAddonResponse extends ProtoAdapter<UninstallAddonResponse> {
    public ProtoAdapter_UninstallAddonResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UninstallAddonResponse.class, "type.googleapis.com/squareup.addons.external.UninstallAddonResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UninstallAddonResponse value) {
      // This adds the size of tag 1 and its value to the unknown-byte count. A null success counts
      // as no bytes, in step with encode skipping it.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UninstallAddonResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UninstallAddonResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the second value replaces the first.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This runs after the loop with the beginMessage token and returns the bytes of the tags
      // that went to readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UninstallAddonResponse redact(UninstallAddonResponse value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are cleared; success passes through redaction unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
