/*
 * Holds an immutable proto2 message of four optional device attributes: a nested comms protocol
 * version, a nested STM32F2 manifest, and two unsigned 32-bit version numbers. Instances come from
 * Builder, or from the nested adapter, which decodes tags 101 to 104 into a Builder and keeps any
 * other tag as unknown-field bytes. Encoding writes the four fields in tag order and then those
 * unknown bytes, so a decode followed by an encode keeps unrecognised data. SPEDeviceManifest
 * embeds this message under its tag 299 through the shared ADAPTER.
 */
package squareup.spe;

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
 * Manifest of attributes associated with a S1 device
 */
public final class S1DeviceManifest extends Message<S1DeviceManifest, S1DeviceManifest.Builder> {
  /**
   * Single adapter instance, handed to the Message superclass and used for every encode, decode
   * and redact of this type.
   */
  public static final ProtoAdapter<S1DeviceManifest> ADAPTER = new ProtoAdapter_S1DeviceManifest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared proto2 default for tag 103; decoding leaves max_compression_version null when the tag
   * is absent and does not substitute this value.
   */
  public static final Integer DEFAULT_MAX_COMPRESSION_VERSION = 0;

  public static final Integer DEFAULT_PTS_VERSION = 0;

  @WireField(
      tag = 101,
      adapter = "squareup.spe.CommsProtocolVersion#ADAPTER"
  )
  public final CommsProtocolVersion comms_protocol_version;

  @WireField(
      tag = 102,
      adapter = "squareup.spe.STM32F2Manifest#ADAPTER"
  )
  public final STM32F2Manifest stm32f2_manifest;

  /**
   * Held as a Java Integer although the wire type is uint32, so wire values above 2147483647 read
   * back negative; for example, 4294967295 becomes -1.
   */
  @WireField(
      tag = 103,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer max_compression_version;

  @WireField(
      tag = 104,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer pts_version;

  /**
   * Builds a message with no unknown fields; any argument may be null, which means the field is
   * absent on the wire.
   */
  public S1DeviceManifest(CommsProtocolVersion comms_protocol_version, STM32F2Manifest stm32f2_manifest, Integer max_compression_version, Integer pts_version) {
    this(comms_protocol_version, stm32f2_manifest, max_compression_version, pts_version, ByteString.EMPTY);
  }

  public S1DeviceManifest(CommsProtocolVersion comms_protocol_version, STM32F2Manifest stm32f2_manifest, Integer max_compression_version, Integer pts_version, ByteString unknownFields) {
    // The adapter and unknown bytes are stored in Message first; equals, hashCode and encode read
    // them back through unknownFields().
    super(ADAPTER, unknownFields);
    this.comms_protocol_version = comms_protocol_version;
    this.stm32f2_manifest = stm32f2_manifest;
    this.max_compression_version = max_compression_version;
    this.pts_version = pts_version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.comms_protocol_version = comms_protocol_version;
    builder.stm32f2_manifest = stm32f2_manifest;
    builder.max_compression_version = max_compression_version;
    builder.pts_version = pts_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof S1DeviceManifest)) return false;
    S1DeviceManifest o = (S1DeviceManifest) other;
    // Unknown fields are compared too, so two manifests with identical known fields but different
    // unrecognised tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(comms_protocol_version, o.comms_protocol_version)
        && Internal.equals(stm32f2_manifest, o.stm32f2_manifest)
        && Internal.equals(max_compression_version, o.max_compression_version)
        && Internal.equals(pts_version, o.pts_version);
  }

  @Override
  public int hashCode() {
    // Caches the hash in Message's hashCode field, where 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call. Each step multiplies by 37 and adds the
    // next field's hash (0 for null), in the same order that equals uses.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (comms_protocol_version != null ? comms_protocol_version.hashCode() : 0);
      result = result * 37 + (stm32f2_manifest != null ? stm32f2_manifest.hashCode() : 0);
      result = result * 37 + (max_compression_version != null ? max_compression_version.hashCode() : 0);
      result = result * 37 + (pts_version != null ? pts_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (comms_protocol_version != null) builder.append(", comms_protocol_version=").append(comms_protocol_version);
    if (stm32f2_manifest != null) builder.append(", stm32f2_manifest=").append(stm32f2_manifest);
    if (max_compression_version != null) builder.append(", max_compression_version=").append(max_compression_version);
    if (pts_version != null) builder.append(", pts_version=").append(pts_version);
    // Each present field adds a leading ", ", and replacing the first two characters turns that
    // into the opening brace: one set field gives S1DeviceManifest{pts_version=2}, and none gives
    // S1DeviceManifest{}.
    return builder.replace(0, 2, "S1DeviceManifest{").append('}').toString();
  }

  private static final class ProtoAdapter_S1DeviceManifest extends ProtoAdapter<S1DeviceManifest> {
    public ProtoAdapter_S1DeviceManifest() {
      super(FieldEncoding.LENGTH_DELIMITED, S1DeviceManifest.class, "type.googleapis.com/squareup.spe.S1DeviceManifest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(S1DeviceManifest value) {
      // Must equal the byte count that encode writes; each encodedSizeWithTag counts tag plus
      // payload, a null field counts as 0 bytes, and the unknown bytes are counted as they are.
      int size = 0;
      size += CommsProtocolVersion.ADAPTER.encodedSizeWithTag(101, value.comms_protocol_version);
      size += STM32F2Manifest.ADAPTER.encodedSizeWithTag(102, value.stm32f2_manifest);
      size += ProtoAdapter.UINT32.encodedSizeWithTag(103, value.max_compression_version);
      size += ProtoAdapter.UINT32.encodedSizeWithTag(104, value.pts_version);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, S1DeviceManifest value) throws IOException {
      // encodeWithTag skips null values, so only set fields reach the wire; the unknown bytes are
      // appended last, unchanged.
      CommsProtocolVersion.ADAPTER.encodeWithTag(writer, 101, value.comms_protocol_version);
      STM32F2Manifest.ADAPTER.encodeWithTag(writer, 102, value.stm32f2_manifest);
      ProtoAdapter.UINT32.encodeWithTag(writer, 103, value.max_compression_version);
      ProtoAdapter.UINT32.encodeWithTag(writer, 104, value.pts_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public S1DeviceManifest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, its last value is
      // kept, because the builder setters just overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 101: {
            builder.comms_protocol_version(CommsProtocolVersion.ADAPTER.decode(reader));
            break;
          }
          case 102: {
            builder.stm32f2_manifest(STM32F2Manifest.ADAPTER.decode(reader));
            break;
          }
          case 103: {
            builder.max_compression_version(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          case 104: {
            builder.pts_version(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          default: {
            // Skips over the unrecognised field while the reader keeps its bytes;
            // endMessageAndGetUnknownFields hands them to the builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public S1DeviceManifest redact(S1DeviceManifest value) {
      // The nested messages go through their own adapters' redact, the two version numbers are
      // copied as they are, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.comms_protocol_version != null) builder.comms_protocol_version = CommsProtocolVersion.ADAPTER.redact(builder.comms_protocol_version);
      if (builder.stm32f2_manifest != null) builder.stm32f2_manifest = STM32F2Manifest.ADAPTER.redact(builder.stm32f2_manifest);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder with public fields; setters return this for chaining and validate nothing, so
   * build() accepts any mix of null and set fields.
   */
  public static final class Builder extends Message.Builder<S1DeviceManifest, Builder> {
    public CommsProtocolVersion comms_protocol_version;

    public STM32F2Manifest stm32f2_manifest;

    public Integer max_compression_version;

    public Integer pts_version;

    public Builder() {
    }

    public Builder comms_protocol_version(CommsProtocolVersion comms_protocol_version) {
      this.comms_protocol_version = comms_protocol_version;
      return this;
    }

    public Builder stm32f2_manifest(STM32F2Manifest stm32f2_manifest) {
      this.stm32f2_manifest = stm32f2_manifest;
      return this;
    }

    public Builder max_compression_version(Integer max_compression_version) {
      this.max_compression_version = max_compression_version;
      return this;
    }

    public Builder pts_version(Integer pts_version) {
      this.pts_version = pts_version;
      return this;
    }

    @Override
    public S1DeviceManifest build() {
      // buildUnknownFields returns the bytes gathered through addUnknownFields, or an empty
      // ByteString if none were added.
      return new S1DeviceManifest(comms_protocol_version, stm32f2_manifest, max_compression_version, pts_version, super.buildUnknownFields());
    }
  }
}
