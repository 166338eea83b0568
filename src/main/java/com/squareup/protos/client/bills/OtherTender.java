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

  public OtherTender() {
    this(ByteString.EMPTY);
  }

  public OtherTender(ByteString unknownFields) {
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
    if (!(other instanceof OtherTender)) return false;
    return unknownFields().equals(((OtherTender) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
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
    public Builder() {
    }

    @Override
    public OtherTender build() {
      return new OtherTender(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OtherTender extends ProtoAdapter<OtherTender> {
    public ProtoAdapter_OtherTender() {
      super(FieldEncoding.LENGTH_DELIMITED, OtherTender.class, "type.googleapis.com/squareup.client.bills.OtherTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OtherTender value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OtherTender value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OtherTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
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
    public OtherTender redact(OtherTender value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
