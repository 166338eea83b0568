/*
 * Carries one optional nested one-time key through Wire protobuf encoding. CreateOtkResponse holds
 * a OneTimeKey at tag 1, and that key holds raw bytes at its own tag 1. Both messages are
 * immutable: to change one, call newBuilder, which copies the field and the kept unknown bytes
 * into a mutable Builder, then call build to get a new instance. Each type's static ADAPTER does
 * the wire work, and the outer adapter hands the nested message to OneTimeKey.ADAPTER for size,
 * encode, decode and redact. Fields with tags the decoder does not know are kept as unknown bytes
 * and written back on encode, so they survive a round trip.
 */
package com.squareup.protos.multipass.service;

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
 * The one-time key made for a CreateOtkRequest.
 */
public final class CreateOtkResponse extends Message<CreateOtkResponse, CreateOtkResponse.Builder> {
  public static final ProtoAdapter<CreateOtkResponse> ADAPTER = new ProtoAdapter_CreateOtkResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Optional field: null means tag 1 was absent, and encodedSize and encode then skip it entirely.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.service.CreateOtkResponse$OneTimeKey#ADAPTER"
  )
  public final OneTimeKey one_time_key;

  public CreateOtkResponse(OneTimeKey one_time_key) {
    this(one_time_key, ByteString.EMPTY);
  }

  public CreateOtkResponse(OneTimeKey one_time_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.one_time_key = one_time_key;
  }

  @Override
  public Builder newBuilder() {
    // Copies the key reference and the unknown bytes, so calling build() on an unchanged builder
    // yields a message equal to this one.
    Builder builder = new Builder();
    builder.one_time_key = one_time_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateOtkResponse)) return false;
    CreateOtkResponse o = (CreateOtkResponse) other;
    // Unknown bytes count toward equality, so two responses with the same key but different extra
    // fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(one_time_key, o.one_time_key);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on each call. The result is 37 times the
    // unknown-bytes hash plus the key's hash, and a null key adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (one_time_key != null ? one_time_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (one_time_key != null) builder.append(", one_time_key=").append(one_time_key);
    // The leading ", " separator is replaced by the type name. With a key set, ",
    // one_time_key=OneTimeKey{...}" becomes "CreateOtkResponse{one_time_key=OneTimeKey{...}}";
    // with no key, the empty buffer becomes "CreateOtkResponse{}".
    return builder.replace(0, 2, "CreateOtkResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateOtkResponse, Builder> {
    public OneTimeKey one_time_key;

    public Builder() {
    }

    public Builder one_time_key(OneTimeKey one_time_key) {
      this.one_time_key = one_time_key;
      return this;
    }

    @Override
    public CreateOtkResponse build() {
      // buildUnknownFields gathers the bytes added through addUnknownFields; nothing requires
      // one_time_key, so a builder with a null key still builds.
      return new CreateOtkResponse(one_time_key, super.buildUnknownFields());
    }
  }

  /**
   * A single-use key; the web signs the device in when the key is presented once.
   */
  public static final class OneTimeKey extends Message<OneTimeKey, OneTimeKey.Builder> {
    public static final ProtoAdapter<OneTimeKey> ADAPTER = new ProtoAdapter_OneTimeKey();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and build do not apply this default; an absent value field stays null.
     */
    public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;

    /**
     * Raw key bytes as an Okio ByteString, or null when tag 1 was absent.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString value;

    public OneTimeKey(ByteString value) {
      this(value, ByteString.EMPTY);
    }

    public OneTimeKey(ByteString value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.value = value;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.value = value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OneTimeKey)) return false;
      OneTimeKey o = (OneTimeKey) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (value != null ? value.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (value != null) builder.append(", value=").append(value);
      return builder.replace(0, 2, "OneTimeKey{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<OneTimeKey, Builder> {
      public ByteString value;

      public Builder() {
      }

      public Builder value(ByteString value) {
        this.value = value;
        return this;
      }

      @Override
      public OneTimeKey build() {
        return new OneTimeKey(value, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_OneTimeKey extends ProtoAdapter<OneTimeKey> {
      public ProtoAdapter_OneTimeKey() {
        // LENGTH_DELIMITED because a message is embedded in its parent as length-prefixed bytes;
        // the string is this type's URL.
        super(FieldEncoding.LENGTH_DELIMITED, OneTimeKey.class, "type.googleapis.com/squareup.protos.multipass.service.CreateOtkResponse.OneTimeKey", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(OneTimeKey value) {
        // A null value adds 0 bytes here, so an empty OneTimeKey encodes to just its unknown
        // bytes.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.value)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, OneTimeKey value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.value);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public OneTimeKey decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes; if tag 1 appears twice, the later
        // value overwrites the earlier one.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.value(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              // The reader buffers each skipped field and hands them back from
              // endMessageAndGetUnknownFields, which must receive the token returned by
              // beginMessage.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public OneTimeKey redact(OneTimeKey value) {
        // Keeps value, because tag 1 is not marked redacted, and drops only the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_CreateOtkResponse extends ProtoAdapter<CreateOtkResponse> {
    public ProtoAdapter_CreateOtkResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateOtkResponse.class, "type.googleapis.com/squareup.protos.multipass.service.CreateOtkResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateOtkResponse value) {
      // OneTimeKey.ADAPTER adds the tag and length prefix around the nested message's own
      // encodedSize.
      return OneTimeKey.ADAPTER.encodedSizeWithTag(1, value.one_time_key)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateOtkResponse value) throws IOException {
      OneTimeKey.ADAPTER.encodeWithTag(writer, 1, value.one_time_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateOtkResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested decode reads exactly the key's length-prefixed bytes; a second tag 1
          // replaces the earlier key rather than merging with it.
          case 1: builder.one_time_key(OneTimeKey.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateOtkResponse redact(CreateOtkResponse value) {
      Builder builder = value.newBuilder();
      // Redacts the nested key first, which strips its unknown bytes but keeps its value, then
      // clears this message's own unknown bytes.
      if (builder.one_time_key != null) builder.one_time_key = OneTimeKey.ADAPTER.redact(builder.one_time_key);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
