/*
 * Holds one optional demodulation outcome as an immutable proto2 message that Wire can encode,
 * decode and copy. The nested ProtoAdapter writes the result as field 1 and then appends any bytes
 * it did not recognise. Decode rebuilds the message through a Builder, so fields it cannot
 * interpret survive a round trip. DemodResult maps the wire integers 1 and 2 to constants, and its
 * adapter encodes field 1. Changes go through newBuilder and build.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SqLinkDemodInfo extends Message<SqLinkDemodInfo, SqLinkDemodInfo.Builder> {
  public static final ProtoAdapter<SqLinkDemodInfo> ADAPTER = new ProtoAdapter_SqLinkDemodInfo();

  private static final long serialVersionUID = 0L;

  /**
   * This is only a declared default: neither constructor applies it, so an unset result stays null
   * rather than INCOMPLETE.
   */
  public static final SqLinkDemodInfo.DemodResult DEFAULT_RESULT = SqLinkDemodInfo.DemodResult.INCOMPLETE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo$DemodResult#ADAPTER"
  )
  public final SqLinkDemodInfo.DemodResult result;

  public SqLinkDemodInfo(SqLinkDemodInfo.DemodResult result) {
    this(result, ByteString.EMPTY);
  }

  public SqLinkDemodInfo(SqLinkDemodInfo.DemodResult result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SqLinkDemodInfo)) return false;
    SqLinkDemodInfo o = (SqLinkDemodInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call. The value is the unknown-fields hash times 37 plus
    // the enum's hash, or plus 0 when result is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ", and replace swaps those first two characters for
    // the class prefix, giving SqLinkDemodInfo{result=INCOMPLETE}. With result null the builder is
    // empty, so replace only inserts the prefix and the text is SqLinkDemodInfo{}.
    if (result != null) builder.append(", result=").append(result);
    return builder.replace(0, 2, "SqLinkDemodInfo{").append('}').toString();
  }

  public enum DemodResult implements WireEnum {
    INCOMPLETE(1),

    INVALID_PACKET(2);

    public static final ProtoAdapter<DemodResult> ADAPTER = new ProtoAdapter_DemodResult();

    private final int value;

    DemodResult(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DemodResult fromValue(int value) {
      // Any number other than 1 or 2 gives null, which the enum adapter reports as
      // EnumConstantNotFoundException during decode.
      switch (value) {
        case 1: return INCOMPLETE;
        case 2: return INVALID_PACKET;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DemodResult extends EnumAdapter<DemodResult> {
      ProtoAdapter_DemodResult() {
        super(DemodResult.class, Syntax.PROTO_2, null);
      }

      @Override
      protected DemodResult fromValue(int value) {
        return DemodResult.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<SqLinkDemodInfo, Builder> {
    public SqLinkDemodInfo.DemodResult result;

    public Builder() {
    }

    public Builder result(SqLinkDemodInfo.DemodResult result) {
      this.result = result;
      return this;
    }

    @Override
    public SqLinkDemodInfo build() {
      return new SqLinkDemodInfo(result, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SqLinkDemodInfo extends ProtoAdapter<SqLinkDemodInfo> {
    public ProtoAdapter_SqLinkDemodInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, SqLinkDemodInfo.class, "type.googleapis.com/squareup.logging.events.swipe_experience.SqLinkDemodInfo", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SqLinkDemodInfo value) {
      // A null result adds nothing. INCOMPLETE costs one tag byte (field 1, varint) plus one byte
      // for the value 1, so 2 bytes plus the unknown bytes.
      return SqLinkDemodInfo.DemodResult.ADAPTER.encodedSizeWithTag(1, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SqLinkDemodInfo value) throws IOException {
      SqLinkDemodInfo.DemodResult.ADAPTER.encodeWithTag(writer, 1, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SqLinkDemodInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds that beginMessage opened, and the same token
      // must go to endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.result(SqLinkDemodInfo.DemodResult.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised number such as 7 leaves result null but stores 7 as a varint
              // unknown field under tag 1, so re-encoding writes it back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SqLinkDemodInfo redact(SqLinkDemodInfo value) {
      // No field is marked for redaction, so result is kept and only the unknown bytes are
      // dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
