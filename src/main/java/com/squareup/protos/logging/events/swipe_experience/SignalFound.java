/*
 * Holds a proto2 event with two enum fields, a classified link type and an expected reader type,
 * plus the Wire adapter that converts it to and from bytes. Each enum maps its constants to wire
 * numbers and has its own adapter, which the message adapter uses for tags 1 and 2. Decoding keeps
 * any number outside an enum's list as an unknown varint field under its tag, so re-encoding
 * writes it back, and unknown tags are kept the same way. Equality, hashing and toString cover
 * both enum fields together with the unknown fields.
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

public final class SignalFound extends Message<SignalFound, SignalFound.Builder> {
  public static final ProtoAdapter<SignalFound> ADAPTER = new ProtoAdapter_SignalFound();

  private static final long serialVersionUID = 0L;

  /**
   * An absent tag 1 decodes to null, not NOISE, because neither the constructor nor the Builder
   * applies this constant.
   */
  public static final SignalFound.LinkType DEFAULT_CLASSIFIED_LINK_TYPE = SignalFound.LinkType.NOISE;

  /**
   * Likewise, an absent tag 2 leaves expected_reader_type null.
   */
  public static final SignalFound.ReaderType DEFAULT_EXPECTED_READER_TYPE = SignalFound.ReaderType.GEN2_READER;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$LinkType#ADAPTER"
  )
  public final SignalFound.LinkType classified_link_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$ReaderType#ADAPTER"
  )
  public final SignalFound.ReaderType expected_reader_type;

  public SignalFound(SignalFound.LinkType classified_link_type, SignalFound.ReaderType expected_reader_type) {
    this(classified_link_type, expected_reader_type, ByteString.EMPTY);
  }

  public SignalFound(SignalFound.LinkType classified_link_type, SignalFound.ReaderType expected_reader_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.classified_link_type = classified_link_type;
    this.expected_reader_type = expected_reader_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.classified_link_type = classified_link_type;
    builder.expected_reader_type = expected_reader_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SignalFound)) return false;
    SignalFound o = (SignalFound) other;
    // Equality includes the unknown fields, so an unrecognized enum number kept there makes two
    // otherwise-equal messages differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(classified_link_type, o.classified_link_type)
        && Internal.equals(expected_reader_type, o.expected_reader_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hashes are identity-based, so this value is stable only within one running process.
      result = result * 37 + (classified_link_type != null ? classified_link_type.hashCode() : 0);
      result = result * 37 + (expected_reader_type != null ? expected_reader_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (classified_link_type != null) builder.append(", classified_link_type=").append(classified_link_type);
    if (expected_reader_type != null) builder.append(", expected_reader_type=").append(expected_reader_type);
    // For example, classified_link_type R4_FAST alone prints
    // SignalFound{classified_link_type=R4_FAST}, and with nothing set the result is SignalFound{}.
    return builder.replace(0, 2, "SignalFound{").append('}').toString();
  }

  public enum LinkType implements WireEnum {
    /**
     * Wire numbers run from 1 to 5 in declaration order, and 0 has no constant.
     */
    NOISE(1),

    O1(2),

    R4_FAST(3),

    R4_SLOW(4),

    GEN2(5);

    public static final ProtoAdapter<LinkType> ADAPTER = new ProtoAdapter_LinkType();

    private final int value;

    LinkType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static LinkType fromValue(int value) {
      // Any number outside 1 to 5, including 0 and negatives, yields null, which decode turns into
      // an unknown field.
      switch (value) {
        case 1: return NOISE;
        case 2: return O1;
        case 3: return R4_FAST;
        case 4: return R4_SLOW;
        case 5: return GEN2;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_LinkType extends EnumAdapter<LinkType> {
      ProtoAdapter_LinkType() {
        super(LinkType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected LinkType fromValue(int value) {
        return LinkType.fromValue(value);
      }
    }
  }

  /**
   * A separate numbering from LinkType, so a LinkType number must not be read as a ReaderType:
   * GEN2 is 5, but GEN2_READER is 1.
   */
  public enum ReaderType implements WireEnum {
    GEN2_READER(1),

    O1_READER(2),

    R4_READER(3);

    public static final ProtoAdapter<ReaderType> ADAPTER = new ProtoAdapter_ReaderType();

    private final int value;

    ReaderType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ReaderType fromValue(int value) {
      // Any number outside 1 to 3 yields null.
      switch (value) {
        case 1: return GEN2_READER;
        case 2: return O1_READER;
        case 3: return R4_READER;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ReaderType extends EnumAdapter<ReaderType> {
      ProtoAdapter_ReaderType() {
        super(ReaderType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ReaderType fromValue(int value) {
        return ReaderType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<SignalFound, Builder> {
    public SignalFound.LinkType classified_link_type;

    public SignalFound.ReaderType expected_reader_type;

    public Builder() {
    }

    public Builder classified_link_type(SignalFound.LinkType classified_link_type) {
      this.classified_link_type = classified_link_type;
      return this;
    }

    public Builder expected_reader_type(SignalFound.ReaderType expected_reader_type) {
      this.expected_reader_type = expected_reader_type;
      return this;
    }

    @Override
    public SignalFound build() {
      return new SignalFound(classified_link_type, expected_reader_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SignalFound extends ProtoAdapter<SignalFound> {
    public ProtoAdapter_SignalFound() {
      super(FieldEncoding.LENGTH_DELIMITED, SignalFound.class, "type.googleapis.com/squareup.logging.events.swipe_experience.SignalFound", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SignalFound value) {
      // Each set enum costs 2 bytes, one key byte plus one varint byte, since every listed number
      // is below 128. Both fields set therefore give 4 bytes, plus any unknown fields.
      return SignalFound.LinkType.ADAPTER.encodedSizeWithTag(1, value.classified_link_type)
          + SignalFound.ReaderType.ADAPTER.encodedSizeWithTag(2, value.expected_reader_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SignalFound value) throws IOException {
      SignalFound.LinkType.ADAPTER.encodeWithTag(writer, 1, value.classified_link_type);
      SignalFound.ReaderType.ADAPTER.encodeWithTag(writer, 2, value.expected_reader_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SignalFound decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.classified_link_type(SignalFound.LinkType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // For example, link number 6 is kept as unknown varint field 1 with value 6.
              // classified_link_type stays null unless an earlier tag 1 set it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.expected_reader_type(SignalFound.ReaderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Tag 2 is handled the same way, so reader number 4 becomes unknown varint field 2
              // with value 4.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are buffered by the reader and returned by endMessageAndGetUnknownFields
            // below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SignalFound redact(SignalFound value) {
      Builder builder = value.newBuilder();
      // Neither enum has a redaction marker, so both survive and only the unknown fields are
      // removed, including any unrecognized enum numbers kept there.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
