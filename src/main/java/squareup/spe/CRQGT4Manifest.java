/*
 * Holds one optional AssetManifestV2 under protobuf tag 1 as an immutable Wire message, along with
 * any fields the decoder did not recognise. Instances come from the constructors or from Builder,
 * and newBuilder copies an instance back into a Builder for editing. ADAPTER sizes, writes, reads
 * and redacts the message, and hands the nested firmware value to AssetManifestV2.ADAPTER.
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
 * The asset for CRQ.
 */
public final class CRQGT4Manifest extends Message<CRQGT4Manifest, CRQGT4Manifest.Builder> {
  public static final ProtoAdapter<CRQGT4Manifest> ADAPTER = new ProtoAdapter_CRQGT4Manifest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "squareup.spe.AssetManifestV2#ADAPTER"
  )
  public final AssetManifestV2 firmware;

  public CRQGT4Manifest(AssetManifestV2 firmware) {
    // Starts with no unknown fields.
    this(firmware, ByteString.EMPTY);
  }

  public CRQGT4Manifest(AssetManifestV2 firmware, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.firmware = firmware;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.firmware = firmware;
    // Copies the unknown fields as well, so a message rebuilt from this builder still re-encodes
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CRQGT4Manifest)) return false;
    CRQGT4Manifest o = (CRQGT4Manifest) other;
    // Unknown fields count toward equality, so two messages with the same firmware but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(firmware, o.firmware);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
    // hash that truly comes out as zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (firmware != null ? firmware.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (firmware != null) builder.append(", firmware=").append(firmware);
    // Each part starts with ", ", and replacing the first two characters swaps that separator for
    // the class prefix. With firmware set the text becomes "CRQGT4Manifest{firmware=...}", and
    // with firmware null the empty builder yields "CRQGT4Manifest{}".
    return builder.replace(0, 2, "CRQGT4Manifest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CRQGT4Manifest, Builder> {
    public AssetManifestV2 firmware;

    public Builder firmware(AssetManifestV2 firmware) {
      this.firmware = firmware;
      return this;
    }

    @Override
    public CRQGT4Manifest build() {
      return new CRQGT4Manifest(firmware, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CRQGT4Manifest extends ProtoAdapter<CRQGT4Manifest> {
    public ProtoAdapter_CRQGT4Manifest() {
      super(FieldEncoding.LENGTH_DELIMITED, CRQGT4Manifest.class, "type.googleapis.com/squareup.spe.CRQGT4Manifest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CRQGT4Manifest value) {
      // A null firmware adds zero bytes, which matches encode, where nothing is written for tag 1.
      return AssetManifestV2.ADAPTER.encodedSizeWithTag(1, value.firmware)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CRQGT4Manifest value) throws IOException {
      AssetManifestV2.ADAPTER.encodeWithTag(writer, 1, value.firmware);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CRQGT4Manifest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last manifest decoded replaces the earlier ones.
          case 1: builder.firmware(AssetManifestV2.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CRQGT4Manifest redact(CRQGT4Manifest value) {
      Builder builder = value.newBuilder();
      if (builder.firmware != null) builder.firmware = AssetManifestV2.ADAPTER.redact(builder.firmware);
      // Firmware is kept, but its own adapter redacts it, and unknown fields are dropped because
      // their contents cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
