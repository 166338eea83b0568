/*
 * Defines the protobuf message for the instrument in a search: a PaymentInstrument (tag 1) and a
 * card entry method enum (tag 2). Its shape matches Query: an immutable value, a Builder that
 * build() turns into a new instance with the unknown fields, and an ADAPTER that encodes, decodes,
 * sizes and redacts it. The decoder keeps an entry-method number that the enum does not define as
 * an unknown varint, instead of failing. Redaction passes the PaymentInstrument through its own
 * adapter's redact and drops unknown fields.
 */
package com.squareup.protos.transactionsfe;

import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.PaymentInstrument;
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

public final class SearchInstrument extends Message<SearchInstrument, SearchInstrument.Builder> {
  /**
   * This is the shared codec handed to every instance's superclass; Query's adapter also uses it
   * for its tag 2.
   */
  public static final ProtoAdapter<SearchInstrument> ADAPTER = new ProtoAdapter_SearchInstrument();

  private static final long serialVersionUID = 0L;

  /**
   * decode does not fill this in: a missing or unrecognized tag 2 leaves entry_method null.
   */
  public static final CardTender.Card.EntryMethod DEFAULT_ENTRY_METHOD = CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.PaymentInstrument#ADAPTER"
  )
  public final PaymentInstrument payment_instrument;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
  )
  public final CardTender.Card.EntryMethod entry_method;

  public SearchInstrument(PaymentInstrument payment_instrument,
      CardTender.Card.EntryMethod entry_method) {
    // Starts with no unknown fields.
    this(payment_instrument, entry_method, ByteString.EMPTY);
  }

  public SearchInstrument(PaymentInstrument payment_instrument,
      CardTender.Card.EntryMethod entry_method, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.payment_instrument = payment_instrument;
    this.entry_method = entry_method;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.payment_instrument = payment_instrument;
    builder.entry_method = entry_method;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchInstrument)) return false;
    SearchInstrument o = (SearchInstrument) other;
    // Unknown fields count toward equality, so a kept unrecognized enum number makes otherwise
    // equal instruments differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(payment_instrument, o.payment_instrument)
        && Internal.equals(entry_method, o.entry_method);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited field; a real hash of 0 is recomputed on each call,
    // with no change in result.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (payment_instrument != null ? payment_instrument.hashCode() : 0);
      result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (payment_instrument != null) builder.append(", payment_instrument=").append(payment_instrument);
    if (entry_method != null) builder.append(", entry_method=").append(entry_method);
    // Dropping the leading ", " of the first part gives, for example,
    // "SearchInstrument{entry_method=...}"; with no fields set the result is "SearchInstrument{}".
    return builder.replace(0, 2, "SearchInstrument{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchInstrument, Builder> {
    public PaymentInstrument payment_instrument;

    public CardTender.Card.EntryMethod entry_method;

    public Builder() {
    }

    public Builder payment_instrument(PaymentInstrument payment_instrument) {
      this.payment_instrument = payment_instrument;
      return this;
    }

    public Builder entry_method(CardTender.Card.EntryMethod entry_method) {
      this.entry_method = entry_method;
      return this;
    }

    @Override
    public SearchInstrument build() {
      return new SearchInstrument(payment_instrument, entry_method, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchInstrument extends ProtoAdapter<SearchInstrument> {
    public ProtoAdapter_SearchInstrument() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchInstrument.class, "type.googleapis.com/squareup.transactionsfe.SearchInstrument", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchInstrument value) {
      // Each null field adds 0 bytes, so an empty instrument with no unknown bytes encodes to 0
      // bytes.
      return PaymentInstrument.ADAPTER.encodedSizeWithTag(1, value.payment_instrument)
          + CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(2, value.entry_method)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchInstrument value) throws IOException {
      PaymentInstrument.ADAPTER.encodeWithTag(writer, 1, value.payment_instrument);
      // The enum is written as a varint under tag 2 only when it is non-null; any kept raw number
      // goes out afterwards with the unknown bytes.
      CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 2, value.entry_method);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchInstrument decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs this message's start with the endMessageAndGetUnknownFields call after the
      // loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.payment_instrument(PaymentInstrument.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.entry_method(CardTender.Card.EntryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no constant is stored as a tag 2 varint unknown field, and
              // entry_method keeps whatever it held before, null if nothing. For example, a stored
              // 99 leaves entry_method null, and re-encoding writes tag 2 with 99 after the known
              // fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags other than 1 and 2 are buffered by the reader; they are added after any enum
            // fallback values stored above.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchInstrument redact(SearchInstrument value) {
      Builder builder = value.newBuilder();
      // Only the payment instrument goes through redaction; entry_method is kept.
      if (builder.payment_instrument != null) builder.payment_instrument = PaymentInstrument.ADAPTER.redact(builder.payment_instrument);
      // Removes unrecognized data, including any kept enum number, from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
