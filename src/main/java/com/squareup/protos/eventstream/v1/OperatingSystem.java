/*
 * Holds an operating-system description as two optional proto2 string fields, type and version,
 * and converts it to and from the protobuf wire format through the shared ADAPTER. Instances
 * cannot be changed once built. To change one, call newBuilder, which copies the fields and the
 * unknown-field bytes into a Builder, and then call build for a new instance.
 * ProtoAdapter_OperatingSystem reads tags into a Builder when decoding and writes the fields in
 * tag order when encoding. Bytes for tags it does not know are kept and written out again.
 */
package com.squareup.protos.eventstream.v1;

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

public final class OperatingSystem extends Message<OperatingSystem, OperatingSystem.Builder> {
  public static final ProtoAdapter<OperatingSystem> ADAPTER = new ProtoAdapter_OperatingSystem();

  private static final long serialVersionUID = 0L;

  /**
   * The proto2 default for type. The constructors and the decoder never put it in place of a null
   * field, so an absent type stays null.
   */
  public static final String DEFAULT_TYPE = "";

  public static final String DEFAULT_VERSION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  public OperatingSystem(String type, String version) {
    this(type, version, ByteString.EMPTY);
  }

  /**
   * Any field may be null, meaning it is absent. The unknownFields bytes are kept as given and
   * appended after the known fields by encode, so tags this class does not know survive a
   * decode/encode round trip.
   */
  public OperatingSystem(String type, String version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OperatingSystem)) return false;
    OperatingSystem o = (OperatingSystem) other;
    // Unknown-field bytes take part in equality. Two values with the same type and version but
    // different unknown bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, and 0 means not yet computed. A value
    // that really hashes to 0 is recomputed on every call, with the same result. The value is
    // ((unknownHash*37)+typeHash)*37+versionHash, where a null field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(Internal.sanitize(type));
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    // Each present field adds a leading ", ". The replace swaps the first two characters for the
    // class prefix. For example, type="x" with version null gives ", type=x", which becomes
    // "OperatingSystem{type=x}". With both fields null the builder is empty, replace just inserts
    // the prefix, and the result is "OperatingSystem{}".
    return builder.replace(0, 2, "OperatingSystem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OperatingSystem, Builder> {
    public String type;

    public String version;

    public Builder() {
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    @Override
    public OperatingSystem build() {
      return new OperatingSystem(type, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OperatingSystem extends ProtoAdapter<OperatingSystem> {
    public ProtoAdapter_OperatingSystem() {
      super(FieldEncoding.LENGTH_DELIMITED, OperatingSystem.class, "type.googleapis.com/squareup.eventstream.v1.OperatingSystem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OperatingSystem value) {
      // Must match exactly what encode writes. A null field adds 0 bytes. A present string adds 1
      // tag byte, plus its varint length, plus its UTF-8 bytes; for example, "abc" adds 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OperatingSystem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OperatingSystem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the builder setter keeps
      // the last value. Any other tag is recorded by readUnknownField so that
      // endMessageAndGetUnknownFields can return its bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OperatingSystem redact(OperatingSystem value) {
      // Only the unknown fields are dropped. type and version are copied through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
