/*
 * Defines a proto2 response message with an optional boolean success flag at tag 1 and an optional
 * nested Addon message at tag 2, plus a builder and a Wire adapter for each type. Decoding fills a
 * Builder tag by tag, handing tag 2 to the Addon adapter, and build() freezes the result;
 * newBuilder() goes the other way, so a message can be copied and changed. Either field may be
 * null, meaning absent, and a null field is left out of the encoding, the hash and toString. Addon
 * declares no fields and only carries unknown bytes.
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

public final class AddonDetailResponse extends Message<AddonDetailResponse, AddonDetailResponse.Builder> {
  public static final ProtoAdapter<AddonDetailResponse> ADAPTER = new ProtoAdapter_AddonDetailResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply this default, so a message built without calling success() keeps
   * success null, and under proto2 that is distinct from false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.addons.external.AddonDetailResponse$Addon#ADAPTER"
  )
  public final AddonDetailResponse.Addon addon;

  public AddonDetailResponse(Boolean success, AddonDetailResponse.Addon addon) {
    this(success, addon, ByteString.EMPTY);
  }

  /**
   * Takes the unknown-field bytes that decode or the builder collected; the two-argument
   * constructor passes ByteString.EMPTY instead.
   */
  public AddonDetailResponse(Boolean success, AddonDetailResponse.Addon addon, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    this.addon = addon;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and the unknown bytes, so build() on an untouched copy returns a message
    // equal to this one.
    Builder builder = new Builder();
    builder.success = success;
    builder.addon = addon;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddonDetailResponse)) return false;
    AddonDetailResponse o = (AddonDetailResponse) other;
    // Unknown bytes count too, so two responses with the same success and addon but different
    // unrecognised fields compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(addon, o.addon);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with multiplier 37, with null counting as 0; for example
      // success=true (Boolean hash 1231) and no addon gives (u*37+1231)*37, where u is the
      // unknown-field hash.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (addon != null ? addon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    if (addon != null) builder.append(", addon=").append(addon);
    // Each present field appends ", name=value", and replace(0, 2, ...) swaps the leading ", " for
    // the prefix, so success=true alone prints AddonDetailResponse{success=true}.
    return builder.replace(0, 2, "AddonDetailResponse{").append('}').toString();
  }

  /**
   * Addon declares no fields, so its decode keeps everything it reads as unknown bytes and its
   * redact returns an empty Addon.
   */
  public static final class Addon extends Message<Addon, Addon.Builder> {
    public static final ProtoAdapter<Addon> ADAPTER = new ProtoAdapter_Addon();

    private static final long serialVersionUID = 0L;

    public Addon() {
      this(ByteString.EMPTY);
    }

    public Addon(ByteString unknownFields) {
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
      if (!(other instanceof Addon)) return false;
      Addon o = (Addon) other;
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      // Cached in the inherited hashCode field; a stored 0 means the hash has not been computed
      // yet.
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
      return builder.replace(0, 2, "Addon{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Addon, Builder> {
      public Builder() {
      }

      @Override
      public Addon build() {
        return new Addon(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Addon extends ProtoAdapter<Addon> {
      public ProtoAdapter_Addon() {
        super(FieldEncoding.LENGTH_DELIMITED, Addon.class, "type.googleapis.com/squareup.addons.external.AddonDetailResponse.Addon", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Addon value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Addon value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Addon decode(ProtoReader reader) throws IOException {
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
      public Addon redact(Addon value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<AddonDetailResponse, Builder> {
    public Boolean success;

    public AddonDetailResponse.Addon addon;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder addon(AddonDetailResponse.Addon addon) {
      this.addon = addon;
      return this;
    }

    @Override
    public AddonDetailResponse build() {
      return new AddonDetailResponse(success, addon, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddonDetailResponse extends ProtoAdapter<AddonDetailResponse> {
    public ProtoAdapter_AddonDetailResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AddonDetailResponse.class, "type.googleapis.com/squareup.addons.external.AddonDetailResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AddonDetailResponse value) {
      // Each size from encodedSizeWithTag covers both tag and value and is 0 for a null field, so
      // a response with both fields null measures only its unknown bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
          + AddonDetailResponse.Addon.ADAPTER.encodedSizeWithTag(2, value.addon)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddonDetailResponse value) throws IOException {
      // Fields are written in tag order, followed by the unknown bytes unchanged; a null field
      // writes nothing.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      AddonDetailResponse.Addon.ADAPTER.encodeWithTag(writer, 2, value.addon);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddonDetailResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // in the builder, so the last occurrence wins, even for the nested Addon.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.addon(AddonDetailResponse.Addon.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here; the call returns the bytes of every
      // tag handed to readUnknownField above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AddonDetailResponse redact(AddonDetailResponse value) {
      Builder builder = value.newBuilder();
      // The nested Addon is redacted too, which drops its unknown bytes, while success is kept as
      // it is.
      if (builder.addon != null) builder.addon = AddonDetailResponse.Addon.ADAPTER.redact(builder.addon);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
