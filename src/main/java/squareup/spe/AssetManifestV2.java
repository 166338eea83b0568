/*
 * Defines a message with no declared fields, so everything it holds is the unknown-field bytes it
 * was built or decoded with. The adapter decodes by moving every tag into unknown fields and
 * encodes by writing those bytes back, so a decode followed by an encode returns the bytes that
 * were read. equals and hashCode look only at those bytes, and redact drops them.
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
 * Describes a firmware asset on a reader.
 */
public final class AssetManifestV2 extends Message<AssetManifestV2, AssetManifestV2.Builder> {
  public static final ProtoAdapter<AssetManifestV2> ADAPTER = new ProtoAdapter_AssetManifestV2();

  private static final long serialVersionUID = 0L;

  public AssetManifestV2() {
    this(ByteString.EMPTY);
  }

  public AssetManifestV2(ByteString unknownFields) {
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
    if (!(other instanceof AssetManifestV2)) return false;
    return unknownFields().equals(((AssetManifestV2) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field; 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call.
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
    // The builder is empty, so replace clamps its end to 0 and just inserts the name, giving
    // AssetManifestV2{}.
    return builder.replace(0, 2, "AssetManifestV2{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AssetManifestV2, Builder> {
    public Builder() {
    }

    @Override
    public AssetManifestV2 build() {
      return new AssetManifestV2(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AssetManifestV2 extends ProtoAdapter<AssetManifestV2> {
    public ProtoAdapter_AssetManifestV2() {
      super(FieldEncoding.LENGTH_DELIMITED, AssetManifestV2.class, "type.googleapis.com/squareup.spe.AssetManifestV2", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AssetManifestV2 value) {
      // With no declared fields, the encoding is exactly the unknown-field bytes, so their length
      // is the size.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AssetManifestV2 value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AssetManifestV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag falls through to default and is
      // read into the unknown-field buffer.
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
    public AssetManifestV2 redact(AssetManifestV2 value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
