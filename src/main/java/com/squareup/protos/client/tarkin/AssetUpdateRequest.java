/*
 * Defines an immutable proto2 message with a byte-string manifest, a nested CommsProtocolVersion
 * of three int32 values and a ReaderType enum, plus a builder and an adapter for both message
 * types. decode() reads tags into a Builder, build() freezes the result with any unknown bytes,
 * and encode() writes known fields in tag order followed by those bytes. An enum number that
 * ReaderType has no constant for is not lost: it is stored as an unknown varint field, so
 * re-encoding still sends it. redact() recurses only into the nested version message and clears
 * unknown bytes at both levels.
 */
package com.squareup.protos.client.tarkin;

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

public final class AssetUpdateRequest extends Message<AssetUpdateRequest, AssetUpdateRequest.Builder> {
  public static final ProtoAdapter<AssetUpdateRequest> ADAPTER = new ProtoAdapter_AssetUpdateRequest();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_MANIFEST = ByteString.EMPTY;

  /**
   * Like DEFAULT_MANIFEST, this constant is not read by the constructors, builder or decode, so an
   * absent reader_type stays null rather than becoming R6.
   */
  public static final ReaderType DEFAULT_READER_TYPE = ReaderType.R6;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString manifest;

  /**
   * Tag 2 is a length-delimited nested message; the adapter string uses $ because
   * CommsProtocolVersion is a nested class and this is its binary name.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.tarkin.AssetUpdateRequest$CommsProtocolVersion#ADAPTER"
  )
  public final CommsProtocolVersion libcardreader_comms_version;

  /**
   * Tag 3 enum, decoded by ReaderType.ADAPTER; numbers without a constant are diverted to unknown
   * fields instead of being set here.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.tarkin.ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  public AssetUpdateRequest(ByteString manifest, CommsProtocolVersion libcardreader_comms_version,
      ReaderType reader_type) {
    this(manifest, libcardreader_comms_version, reader_type, ByteString.EMPTY);
  }

  public AssetUpdateRequest(ByteString manifest, CommsProtocolVersion libcardreader_comms_version,
      ReaderType reader_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.manifest = manifest;
    this.libcardreader_comms_version = libcardreader_comms_version;
    this.reader_type = reader_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.manifest = manifest;
    builder.libcardreader_comms_version = libcardreader_comms_version;
    builder.reader_type = reader_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssetUpdateRequest)) return false;
    AssetUpdateRequest o = (AssetUpdateRequest) other;
    // Unknown bytes count toward equality, so an unrecognised reader_type number kept there makes
    // two otherwise equal requests differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(manifest, o.manifest)
        && Internal.equals(libcardreader_comms_version, o.libcardreader_comms_version)
        && Internal.equals(reader_type, o.reader_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (manifest != null ? manifest.hashCode() : 0);
      result = result * 37 + (libcardreader_comms_version != null ? libcardreader_comms_version.hashCode() : 0);
      // With unknown-bytes hash h and all three fields null the result is h·37³ = 50653·h; a
      // result of 0 is recomputed on later calls.
      result = result * 37 + (reader_type != null ? reader_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (manifest != null) builder.append(", manifest=").append(manifest);
    if (libcardreader_comms_version != null) builder.append(", libcardreader_comms_version=").append(libcardreader_comms_version);
    if (reader_type != null) builder.append(", reader_type=").append(reader_type);
    // Null fields are skipped, and replace(0, 2, ...) turns the first ", " into the prefix, so a
    // request with only reader_type set prints AssetUpdateRequest{reader_type=...}.
    return builder.replace(0, 2, "AssetUpdateRequest{").append('}').toString();
  }

  /**
   * A nested message of three optional int32 values, laid out like its outer class; it has its own
   * ADAPTER and type URL, so it can also be encoded on its own.
   */
  public static final class CommsProtocolVersion extends Message<CommsProtocolVersion, CommsProtocolVersion.Builder> {
    public static final ProtoAdapter<CommsProtocolVersion> ADAPTER = new ProtoAdapter_CommsProtocolVersion();

    private static final long serialVersionUID = 0L;

    /**
     * The zero defaults are not applied; an absent transport, app or ep stays null, and equals
     * treats that as different from an explicit 0.
     */
    public static final Integer DEFAULT_TRANSPORT = 0;

    public static final Integer DEFAULT_APP = 0;

    public static final Integer DEFAULT_EP = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer transport;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer ep;

    public CommsProtocolVersion(Integer transport, Integer app, Integer ep) {
      this(transport, app, ep, ByteString.EMPTY);
    }

    public CommsProtocolVersion(Integer transport, Integer app, Integer ep,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.transport = transport;
      this.app = app;
      this.ep = ep;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.transport = transport;
      builder.app = app;
      builder.ep = ep;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CommsProtocolVersion)) return false;
      CommsProtocolVersion o = (CommsProtocolVersion) other;
      // Each Integer is compared null-safely, so null and 0 are not equal even though both encode
      // to nothing different on read-back defaults.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(transport, o.transport)
          && Internal.equals(app, o.app)
          && Internal.equals(ep, o.ep);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With unknown-bytes hash h, transport = 1 and the rest null: ((h·37 + 1)·37)·37 = 50653·h
        // + 1369.
        result = result * 37 + (transport != null ? transport.hashCode() : 0);
        result = result * 37 + (app != null ? app.hashCode() : 0);
        result = result * 37 + (ep != null ? ep.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // For transport = 1 and ep = 3 with app unset, the output is
      // CommsProtocolVersion{transport=1, ep=3}.
      if (transport != null) builder.append(", transport=").append(transport);
      if (app != null) builder.append(", app=").append(app);
      if (ep != null) builder.append(", ep=").append(ep);
      return builder.replace(0, 2, "CommsProtocolVersion{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CommsProtocolVersion, Builder> {
      public Integer transport;

      public Integer app;

      public Integer ep;

      public Builder() {
      }

      public Builder transport(Integer transport) {
        this.transport = transport;
        return this;
      }

      public Builder app(Integer app) {
        this.app = app;
        return this;
      }

      public Builder ep(Integer ep) {
        this.ep = ep;
        return this;
      }

      @Override
      public CommsProtocolVersion build() {
        return new CommsProtocolVersion(transport, app, ep, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CommsProtocolVersion extends ProtoAdapter<CommsProtocolVersion> {
      public ProtoAdapter_CommsProtocolVersion() {
        super(FieldEncoding.LENGTH_DELIMITED, CommsProtocolVersion.class, "type.googleapis.com/squareup.client.tarkin.AssetUpdateRequest.CommsProtocolVersion", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CommsProtocolVersion value) {
        // Each set value costs one key byte plus its varint, so transport = 300 adds 3 bytes; a
        // negative int32 is sign-extended to a 10-byte varint and adds 11.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.transport)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.app)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ep)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CommsProtocolVersion value) throws IOException {
        // Writes in the order that encodedSize counts, with unknown bytes last; a null value
        // writes nothing.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.transport);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.app);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ep);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CommsProtocolVersion decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags 1 to 3 set the matching builder field, with the last value winning on repeats;
        // every other tag is buffered as unknown bytes.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.transport(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.app(ProtoAdapter.INT32.decode(reader)); break;
            case 3: builder.ep(ProtoAdapter.INT32.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CommsProtocolVersion redact(CommsProtocolVersion value) {
        // There are no nested messages, so redaction only clears unknown bytes and keeps
        // transport, app and ep as they are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * A mutable holder filled by decode() and newBuilder(); its public fields let redact() swap in
   * the redacted version message.
   */
  public static final class Builder extends Message.Builder<AssetUpdateRequest, Builder> {
    public ByteString manifest;

    public CommsProtocolVersion libcardreader_comms_version;

    public ReaderType reader_type;

    public Builder() {
    }

    public Builder manifest(ByteString manifest) {
      this.manifest = manifest;
      return this;
    }

    public Builder libcardreader_comms_version(CommsProtocolVersion libcardreader_comms_version) {
      this.libcardreader_comms_version = libcardreader_comms_version;
      return this;
    }

    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    @Override
    public AssetUpdateRequest build() {
      return new AssetUpdateRequest(manifest, libcardreader_comms_version, reader_type,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AssetUpdateRequest extends ProtoAdapter<AssetUpdateRequest> {
    public ProtoAdapter_AssetUpdateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AssetUpdateRequest.class, "type.googleapis.com/squareup.client.tarkin.AssetUpdateRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AssetUpdateRequest value) {
      // The nested version counts as a key, a length prefix and its own encodedSize, so the outer
      // and inner sizes must each agree with their encode methods.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.manifest)
          + CommsProtocolVersion.ADAPTER.encodedSizeWithTag(2, value.libcardreader_comms_version)
          + ReaderType.ADAPTER.encodedSizeWithTag(3, value.reader_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AssetUpdateRequest value) throws IOException {
      // Same order as encodedSize: manifest, the nested version, reader_type, then the raw unknown
      // bytes.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.manifest);
      CommsProtocolVersion.ADAPTER.encodeWithTag(writer, 2, value.libcardreader_comms_version);
      ReaderType.ADAPTER.encodeWithTag(writer, 3, value.reader_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AssetUpdateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.manifest(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.libcardreader_comms_version(CommsProtocolVersion.ADAPTER.decode(reader)); break;
          // ReaderType.ADAPTER throws EnumConstantNotFoundException for a number with no constant;
          // the catch keeps that number so reader_type stays null while re-encoding still emits
          // the value.
          case 3: {
            try {
              builder.reader_type(ReaderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The number goes into the builder's own unknown buffer as a tag-3 varint before the
              // reader's collected unknown bytes are appended after the loop, so it comes ahead of
              // other unknown fields in the result.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes this message's bounds with the token from beginMessage and appends the bytes that
      // readUnknownField skipped.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AssetUpdateRequest redact(AssetUpdateRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested version message is redacted; manifest and reader_type are kept unchanged,
      // and unknown bytes, including any preserved enum number, are cleared.
      if (builder.libcardreader_comms_version != null) builder.libcardreader_comms_version = CommsProtocolVersion.ADAPTER.redact(builder.libcardreader_comms_version);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
