/*
 * Holds an immutable message with one optional enum field under tag 1 and converts it to and from
 * protobuf wire bytes through the Wire runtime. The Builder gathers a field value plus unknown
 * fields, build() freezes them into a message, and newBuilder() copies both back out for editing.
 * ADAPTER writes tag 1 first and then replays the preserved unknown bytes. Decoding sends every
 * tag through the builder, and it keeps unrecognised enum numbers and foreign tags as unknown
 * fields, so they survive a decode–encode round trip.
 */
package com.squareup.protos.client.bills;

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

public final class OtherTender extends Message<OtherTender, OtherTender.Builder> {
  public static final ProtoAdapter<OtherTender> ADAPTER = new ProtoAdapter_OtherTender();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.OtherTender$OtherTenderType#ADAPTER"
  )
  public final OtherTenderType other_tender_type;

  public OtherTender(OtherTenderType other_tender_type) {
    this(other_tender_type, ByteString.EMPTY);
  }

  public OtherTender(OtherTenderType other_tender_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.other_tender_type = other_tender_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.other_tender_type = other_tender_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OtherTender)) return false;
    OtherTender o = (OtherTender) other;
    // Unknown fields take part in equality, so two messages with the same type but different
    // preserved bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(other_tender_type, o.other_tender_type);
  }

  @Override
  public int hashCode() {
    // A stored 0 means not yet computed; if the real hash happens to be 0, it is recomputed on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (other_tender_type != null ? other_tender_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (other_tender_type != null) builder.append(", other_tender_type=").append(other_tender_type);
    // The first two characters, the leading ", ", are swapped for the prefix; with a null field
    // the builder is empty and the result is "OtherTender{}".
    return builder.replace(0, 2, "OtherTender{").append('}').toString();
  }

  public enum OtherTenderType implements WireEnum {
    THIRD_PARTY_CARD(1),

    CUSTOM(2),

    DEBIT_OR_CREDIT(3),

    MERCHANT_GIFT_CARD(4),

    CHECK(5);

    public static final ProtoAdapter<OtherTenderType> ADAPTER = new ProtoAdapter_OtherTenderType();

    private final int value;

    OtherTenderType(int value) {
      this.value = value;
    }

    /**
     * Numbers outside 1–5 return null, which the enum adapter reports as a missing constant during
     * decoding.
     */
    public static OtherTenderType fromValue(int value) {
      switch (value) {
        case 1: return THIRD_PARTY_CARD;
        case 2: return CUSTOM;
        case 3: return DEBIT_OR_CREDIT;
        case 4: return MERCHANT_GIFT_CARD;
        case 5: return CHECK;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_OtherTenderType extends EnumAdapter<OtherTenderType> {
      ProtoAdapter_OtherTenderType() {
        super(OtherTenderType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected OtherTenderType fromValue(int value) {
        return OtherTenderType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<OtherTender, Builder> {
    public OtherTenderType other_tender_type;

    public Builder() {
    }

    public Builder other_tender_type(OtherTenderType other_tender_type) {
      this.other_tender_type = other_tender_type;
      return this;
    }

    @Override
    public OtherTender build() {
      return new OtherTender(other_tender_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OtherTender extends ProtoAdapter<OtherTender> {
    public ProtoAdapter_OtherTender() {
      super(FieldEncoding.LENGTH_DELIMITED, OtherTender.class, "type.googleapis.com/squareup.client.bills.OtherTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OtherTender value) {
      // A null field adds nothing; CHECK (5) costs one tag byte plus one varint byte, so 2 bytes
      // before the unknown fields are added.
      return OtherTenderType.ADAPTER.encodedSizeWithTag(1, value.other_tender_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OtherTender value) throws IOException {
      OtherTenderType.ADAPTER.encodeWithTag(writer, 1, value.other_tender_type);
      // Unknown bytes go after the known field so that fields from a newer schema are written back
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OtherTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.other_tender_type(OtherTenderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // The skipped field is buffered by the reader and returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      // This must run after the loop ends, because it closes the message that beginMessage opened
      // with the same token.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OtherTender redact(OtherTender value) {
      // Only the unknown fields are removed; the enum is kept because it is not marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
