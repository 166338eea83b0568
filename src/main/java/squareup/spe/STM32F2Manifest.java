/*
 * Models a message without declared fields, so its only content is the unknown-field bytes it is
 * built or decoded with. The adapter reads each tag into unknown fields and writes those bytes
 * straight back, which keeps a decode-then-encode round trip byte for byte. equals and the hash
 * compare only those bytes.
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
 * The manifest of an STM32F2 chip's firmware.
 */
public final class STM32F2Manifest extends Message<STM32F2Manifest, STM32F2Manifest.Builder> {
  public static final ProtoAdapter<STM32F2Manifest> ADAPTER = new ProtoAdapter_STM32F2Manifest();

  private static final long serialVersionUID = 0L;

  public STM32F2Manifest() {
    this(ByteString.EMPTY);
  }

  public STM32F2Manifest(ByteString unknownFields) {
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
    if (!(other instanceof STM32F2Manifest)) return false;
    // Two instances match when their unknown bytes match, since they have no other fields.
    return unknownFields().equals(((STM32F2Manifest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Memoizes in the base class's hashCode field, using 0 as not yet known; a hash that comes out
    // as 0 is computed anew each time.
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
    // On an empty builder, replace(0, 2, ...) clamps the end to 0 and inserts the text, so the
    // output is STM32F2Manifest{}.
    return builder.replace(0, 2, "STM32F2Manifest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<STM32F2Manifest, Builder> {
    public Builder() {
    }

    @Override
    public STM32F2Manifest build() {
      return new STM32F2Manifest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_STM32F2Manifest extends ProtoAdapter<STM32F2Manifest> {
    public ProtoAdapter_STM32F2Manifest() {
      super(FieldEncoding.LENGTH_DELIMITED, STM32F2Manifest.class, "type.googleapis.com/squareup.spe.STM32F2Manifest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(STM32F2Manifest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, STM32F2Manifest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public STM32F2Manifest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs in order to close
      // this message and hand back the fields read since.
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
    public STM32F2Manifest redact(STM32F2Manifest value) {
      Builder builder = value.newBuilder();
      // The copy keeps nothing, so a redacted manifest is empty and encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
