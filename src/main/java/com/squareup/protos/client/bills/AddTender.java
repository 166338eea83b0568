/*
 * Pairs a Tender (tag 1) with an optional PaymentInstrument (tag 2) and converts the pair to and
 * from protobuf bytes. Decoding hands the embedded bytes of each field to Tender.ADAPTER or
 * PaymentInstrument.ADAPTER. Encoding and sizing go through the same two adapters in tag order.
 * Redaction recurses into both nested messages before dropping the unknown fields.
 */
package com.squareup.protos.client.bills;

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

public final class AddTender extends Message<AddTender, AddTender.Builder> {
  public static final ProtoAdapter<AddTender> ADAPTER = new ProtoAdapter_AddTender();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Tender#ADAPTER"
  )
  public final Tender tender;

  /** The card the tender is paid by, for the server to authorize. */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.PaymentInstrument#ADAPTER"
  )
  public final PaymentInstrument payment_instrument;

  /**
   * The shorter constructors leave payment_instrument null, which encode then omits.
   */
  public AddTender(Tender tender) {
    this(tender, null, ByteString.EMPTY);
  }

  public AddTender(Tender tender, ByteString unknownFields) {
    this(tender, null, unknownFields);
  }

  /**
   * Neither field is checked here, so both may be null.
   */
  public AddTender(Tender tender, PaymentInstrument payment_instrument, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender = tender;
    this.payment_instrument = payment_instrument;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender = tender;
    builder.payment_instrument = payment_instrument;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddTender)) return false;
    AddTender o = (AddTender) other;
    // Nested messages are compared through their own equals, and two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender, o.tender)
        && Internal.equals(payment_instrument, o.payment_instrument);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender != null ? tender.hashCode() : 0);
      result = result * 37 + (payment_instrument != null ? payment_instrument.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender != null) builder.append(", tender=").append(tender);
    // Nested messages are appended with their own toString, without Internal.sanitize.
    if (payment_instrument != null) builder.append(", payment_instrument=").append(payment_instrument);
    return builder.replace(0, 2, "AddTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddTender, Builder> {
    public Tender tender;

    public PaymentInstrument payment_instrument;

    public Builder() {
    }

    public Builder payment_instrument(PaymentInstrument payment_instrument) {
      this.payment_instrument = payment_instrument;
      return this;
    }

    public Builder tender(Tender tender) {
      this.tender = tender;
      return this;
    }

    @Override
    public AddTender build() {
      return new AddTender(tender, payment_instrument, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddTender extends ProtoAdapter<AddTender> {
    public ProtoAdapter_AddTender() {
      super(FieldEncoding.LENGTH_DELIMITED, AddTender.class, "type.googleapis.com/squareup.client.bills.AddTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AddTender value) {
      // Each nested field adds its key, a length varint and the nested encoded size, or 0 when
      // null; a nested message of 10 bytes at tag 1 adds 1 + 1 + 10 = 12.
      return Tender.ADAPTER.encodedSizeWithTag(1, value.tender)
          + PaymentInstrument.ADAPTER.encodedSizeWithTag(2, value.payment_instrument)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddTender value) throws IOException {
      // Writes happen in tag order, and each nested value's bytes come from its adapter, which
      // must agree with the size reported in encodedSize for the length prefix to be right.
      Tender.ADAPTER.encodeWithTag(writer, 1, value.tender);
      PaymentInstrument.ADAPTER.encodeWithTag(writer, 2, value.payment_instrument);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested adapter's decode reads that field's embedded bytes, and a second tag 1
          // replaces the earlier tender.
          case 1: builder.tender(Tender.ADAPTER.decode(reader)); break;
          case 2: builder.payment_instrument(PaymentInstrument.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AddTender redact(AddTender value) {
      Builder builder = value.newBuilder();
      // Each nested message is replaced by its adapter's redacted copy, so whatever Tender.ADAPTER
      // and PaymentInstrument.ADAPTER hide is hidden here too; null fields are skipped.
      if (builder.tender != null) builder.tender = Tender.ADAPTER.redact(builder.tender);
      if (builder.payment_instrument != null) builder.payment_instrument = PaymentInstrument.ADAPTER.redact(builder.payment_instrument);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
