/*
 * Represents a message that declares no fields, whose whole content is the unknown-field bytes
 * carried over from the builder or the reader. Decoding files each tag under unknown fields and
 * encoding writes those bytes unchanged. Equality and the cached hash depend on those bytes alone,
 * and redaction returns a message emptied of them.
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
 * The manifest of an R12C reader's firmware.
 */
public final class R12CManifest extends Message<R12CManifest, R12CManifest.Builder> {
  public static final ProtoAdapter<R12CManifest> ADAPTER = new ProtoAdapter_R12CManifest();

  private static final long serialVersionUID = 0L;

  public R12CManifest() {
    this(ByteString.EMPTY);
  }

  public R12CManifest(ByteString unknownFields) {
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
    if (!(other instanceof R12CManifest)) return false;
    return unknownFields().equals(((R12CManifest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is stored in the hashCode field that the Message base class provides; 0 marks it as
    // not computed, so a real hash of 0 is worked out again on each call.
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
    // Replacing 0..2 in an empty builder clamps to its length of 0, so this simply yields
    // R12CManifest{}.
    return builder.replace(0, 2, "R12CManifest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<R12CManifest, Builder> {
    public Builder() {
    }

    @Override
    public R12CManifest build() {
      return new R12CManifest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_R12CManifest extends ProtoAdapter<R12CManifest> {
    public ProtoAdapter_R12CManifest() {
      super(FieldEncoding.LENGTH_DELIMITED, R12CManifest.class, "type.googleapis.com/squareup.spe.R12CManifest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(R12CManifest value) {
      // The size is the byte count of the unknown fields, because those bytes are the full
      // encoding.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, R12CManifest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public R12CManifest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag signals -1; with no cases, each field is kept as an unknown
      // field.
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
    public R12CManifest redact(R12CManifest value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes all content, so the redacted copy encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
