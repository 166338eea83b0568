/*
 * Models a transaction listing reply as a three-level tree. The response holds repeated
 * Transaction messages. Each Transaction holds an optional Type enum and repeated
 * TenderInformation messages, and each TenderInformation holds four optional enums taken from the
 * bills tender types. Every level has its own immutable message, Builder and adapter, and each
 * outer adapter calls the inner ones, so encoding, decoding and redaction recurse down the tree.
 * Enum numbers the code has no constant for are kept: decoding moves them into the owning
 * message's unknown fields, and encode writes them back.
 */
package com.squareup.protos.transactionsfe;

import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Tender;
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
import java.util.List;

import okio.ByteString;

public final class ListTransactionsResponse extends Message<ListTransactionsResponse, ListTransactionsResponse.Builder> {
  /**
   * Adapter for the outer level only. The inner levels are handled by Transaction.ADAPTER and
   * TenderInformation.ADAPTER, which this one calls.
   */
  public static final ProtoAdapter<ListTransactionsResponse> ADAPTER = new ProtoAdapter_ListTransactionsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.transactionsfe.ListTransactionsResponse$Transaction#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Transaction> transaction;

  public ListTransactionsResponse(List<Transaction> transaction) {
    this(transaction, ByteString.EMPTY);
  }

  public ListTransactionsResponse(List<Transaction> transaction, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Fails on a null list or a null element, and the stored list cannot be modified afterwards.
    this.transaction = Internal.immutableCopyOf("transaction", transaction);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction = Internal.copyOf(transaction);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListTransactionsResponse)) return false;
    ListTransactionsResponse o = (ListTransactionsResponse) other;
    // Order matters: the same transactions in a different order make two responses unequal,
    // because List.equals compares position by position.
    return unknownFields().equals(o.unknownFields())
        && transaction.equals(o.transaction);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored in the inherited field. Since 0 marks "not yet
    // computed", a fold that yields 0 is simply redone on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + transaction.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty response prints as ListTransactionsResponse{}, because nothing is appended before
    // the prefix replaces the first two characters.
    if (!transaction.isEmpty()) builder.append(", transaction=").append(transaction);
    return builder.replace(0, 2, "ListTransactionsResponse{").append('}').toString();
  }

  /**
   * Middle level of the tree: an optional Type under tag 1 and an ordered list of
   * TenderInformation records, each under its own tag 2.
   */
  public static final class Transaction extends Message<Transaction, Transaction.Builder> {
    public static final ProtoAdapter<Transaction> ADAPTER = new ProtoAdapter_Transaction();

    private static final long serialVersionUID = 0L;

    /**
     * This is a published constant only. Neither build nor decode fills it in, so a Transaction
     * read without tag 1 has a null type.
     */
    public static final Type DEFAULT_TYPE = Type.SALE;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.transactionsfe.ListTransactionsResponse$Transaction$Type#ADAPTER"
    )
    public final Type type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.transactionsfe.ListTransactionsResponse$Transaction$TenderInformation#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<TenderInformation> tender_information;

    public Transaction(Type type, List<TenderInformation> tender_information) {
      this(type, tender_information, ByteString.EMPTY);
    }

    public Transaction(Type type, List<TenderInformation> tender_information,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.type = type;
      // type may be null, but tender_information may neither be null nor contain null elements.
      this.tender_information = Internal.immutableCopyOf("tender_information", tender_information);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.type = type;
      builder.tender_information = Internal.copyOf(tender_information);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Transaction)) return false;
      Transaction o = (Transaction) other;
      // Internal.equals treats two nulls as equal, so two transactions with no type can still be
      // equal if their tenders and unknown bytes match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(type, o.type)
          && tender_information.equals(o.tender_information);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + tender_information.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Absent type and empty tender lists are omitted, so a Transaction with neither prints as
      // Transaction{}.
      if (type != null) builder.append(", type=").append(type);
      if (!tender_information.isEmpty()) builder.append(", tender_information=").append(tender_information);
      return builder.replace(0, 2, "Transaction{").append('}').toString();
    }

    /**
     * Proto2 enum whose numbers, not the declaration order, are what go on the wire.
     */
    public enum Type implements WireEnum {
      SALE(1),

      REFUND(2),

      EXCHANGE(3);

      public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

      private final int value;

      Type(int value) {
        this.value = value;
      }

      /**
       * Maps a wire number back to a constant. Any number other than 1, 2 or 3, including 0, gives
       * null.
       */
      public static Type fromValue(int value) {
        switch (value) {
          case 1: return SALE;
          case 2: return REFUND;
          case 3: return EXCHANGE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        // This is the number that is written when encoding, so REFUND goes out as varint 2.
        return value;
      }

      /**
       * Plugs fromValue into Wire's enum decoding. A null result there makes decode throw
       * EnumConstantNotFoundException, which the Transaction adapter catches.
       */
      private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
        ProtoAdapter_Type() {
          super(Type.class, Syntax.PROTO_2, null);
        }

        @Override
        protected Type fromValue(int value) {
          return Type.fromValue(value);
        }
      }
    }

    /**
     * Leaf level of the tree: four optional enums, each stored as a varint under tags 1 to 4, with
     * no nested messages below.
     */
    public static final class TenderInformation extends Message<TenderInformation, TenderInformation.Builder> {
      public static final ProtoAdapter<TenderInformation> ADAPTER = new ProtoAdapter_TenderInformation();

      private static final long serialVersionUID = 0L;

      /**
       * These defaults are published constants only. Build and decode leave a missing field null
       * rather than substituting them.
       */
      public static final Tender.Type DEFAULT_TENDER_TYPE = Tender.Type.UNKNOWN;

      public static final CardTender.Card.Brand DEFAULT_CARD_BRAND = CardTender.Card.Brand.UNKNOWN_BRAND;

      public static final CardTender.Card.FelicaBrand DEFAULT_FELICA_BRAND = CardTender.Card.FelicaBrand.FELICA_TRANSPORTATION;

      public static final CardTender.Card.EntryMethod DEFAULT_ENTRY_METHOD = CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Tender$Type#ADAPTER"
      )
      public final Tender.Type tender_type;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
      )
      public final CardTender.Card.Brand card_brand;

      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.bills.CardTender$Card$FelicaBrand#ADAPTER"
      )
      public final CardTender.Card.FelicaBrand felica_brand;

      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
      )
      public final CardTender.Card.EntryMethod entry_method;

      public TenderInformation(Tender.Type tender_type, CardTender.Card.Brand card_brand,
          CardTender.Card.FelicaBrand felica_brand, CardTender.Card.EntryMethod entry_method) {
        this(tender_type, card_brand, felica_brand, entry_method, ByteString.EMPTY);
      }

      public TenderInformation(Tender.Type tender_type, CardTender.Card.Brand card_brand,
          CardTender.Card.FelicaBrand felica_brand, CardTender.Card.EntryMethod entry_method,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // All four fields are optional and stored as given, null included. No validation happens
        // here.
        this.tender_type = tender_type;
        this.card_brand = card_brand;
        this.felica_brand = felica_brand;
        this.entry_method = entry_method;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tender_type = tender_type;
        builder.card_brand = card_brand;
        builder.felica_brand = felica_brand;
        builder.entry_method = entry_method;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TenderInformation)) return false;
        TenderInformation o = (TenderInformation) other;
        // Each enum field must match or be null on both sides, and the unknown bytes, which can
        // hold unrecognized enum numbers, must match as well.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(tender_type, o.tender_type)
            && Internal.equals(card_brand, o.card_brand)
            && Internal.equals(felica_brand, o.felica_brand)
            && Internal.equals(entry_method, o.entry_method);
      }

      @Override
      public int hashCode() {
        // Folds the unknown bytes and then the four enums in tag order, with absent fields
        // counting as 0. The result is cached after the first nonzero value.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
          result = result * 37 + (card_brand != null ? card_brand.hashCode() : 0);
          result = result * 37 + (felica_brand != null ? felica_brand.hashCode() : 0);
          result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only set fields are printed, in tag order, so a record with just an entry method prints
        // as TenderInformation{entry_method=...}.
        if (tender_type != null) builder.append(", tender_type=").append(tender_type);
        if (card_brand != null) builder.append(", card_brand=").append(card_brand);
        if (felica_brand != null) builder.append(", felica_brand=").append(felica_brand);
        if (entry_method != null) builder.append(", entry_method=").append(entry_method);
        return builder.replace(0, 2, "TenderInformation{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<TenderInformation, Builder> {
        public Tender.Type tender_type;

        public CardTender.Card.Brand card_brand;

        public CardTender.Card.FelicaBrand felica_brand;

        public CardTender.Card.EntryMethod entry_method;

        /**
         * Unlike the list-holding builders, nothing needs initializing here: every field starts
         * null.
         */
        public Builder() {
        }

        public Builder tender_type(Tender.Type tender_type) {
          this.tender_type = tender_type;
          return this;
        }

        public Builder card_brand(CardTender.Card.Brand card_brand) {
          this.card_brand = card_brand;
          return this;
        }

        public Builder felica_brand(CardTender.Card.FelicaBrand felica_brand) {
          this.felica_brand = felica_brand;
          return this;
        }

        public Builder entry_method(CardTender.Card.EntryMethod entry_method) {
          this.entry_method = entry_method;
          return this;
        }

        @Override
        public TenderInformation build() {
          return new TenderInformation(tender_type, card_brand, felica_brand, entry_method,
              super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_TenderInformation extends ProtoAdapter<TenderInformation> {
        public ProtoAdapter_TenderInformation() {
          super(FieldEncoding.LENGTH_DELIMITED, TenderInformation.class, "type.googleapis.com/squareup.transactionsfe.ListTransactionsResponse.Transaction.TenderInformation", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(TenderInformation value) {
          // Each null enum adds 0. A TenderInformation with no fields set and no unknown bytes
          // therefore has size 0 and travels as an empty record inside its parent.
          return Tender.Type.ADAPTER.encodedSizeWithTag(1, value.tender_type)
              + CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(2, value.card_brand)
              + CardTender.Card.FelicaBrand.ADAPTER.encodedSizeWithTag(3, value.felica_brand)
              + CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(4, value.entry_method)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TenderInformation value) throws IOException {
          // Writes tags 1 to 4 in order, skipping any null field, then replays the unknown bytes,
          // including enum numbers saved during decode.
          Tender.Type.ADAPTER.encodeWithTag(writer, 1, value.tender_type);
          CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 2, value.card_brand);
          CardTender.Card.FelicaBrand.ADAPTER.encodeWithTag(writer, 3, value.felica_brand);
          CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 4, value.entry_method);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public TenderInformation decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // If the number read has no constant in Tender.Type, the exception carries it. It is
              // stored as an unknown varint under the same tag and tender_type stays null, so
              // encode later writes the number back unchanged.
              case 1: {
                try {
                  builder.tender_type(Tender.Type.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // Tags 2 to 4 follow the same recovery pattern, each with its own enum type.
              case 2: {
                try {
                  builder.card_brand(CardTender.Card.Brand.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 3: {
                try {
                  builder.felica_brand(CardTender.Card.FelicaBrand.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 4: {
                try {
                  builder.entry_method(CardTender.Card.EntryMethod.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              default: {
                // Tags above 4 are read into the unknown set without interpretation.
                reader.readUnknownField(tag);
              }
            }
          }
          // Appends the raw unknown fields gathered by the reader after any that the catch blocks
          // above added to the builder.
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public TenderInformation redact(TenderInformation value) {
          Builder builder = value.newBuilder();
          // With no nested messages, redaction only drops unknown bytes, and with them any
          // unrecognized enum numbers kept by decode.
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    public static final class Builder extends Message.Builder<Transaction, Builder> {
      public Type type;

      public List<TenderInformation> tender_information;

      public Builder() {
        // Starts mutable so decode can append tender records one at a time.
        tender_information = Internal.newMutableList();
      }

      public Builder type(Type type) {
        this.type = type;
        return this;
      }

      public Builder tender_information(List<TenderInformation> tender_information) {
        // Null elements are rejected here, and the caller's list is then held by reference until
        // build.
        Internal.checkElementsNotNull(tender_information);
        this.tender_information = tender_information;
        return this;
      }

      @Override
      public Transaction build() {
        // Passes the builder's list to the constructor, which makes it immutable and fails if it
        // is null.
        return new Transaction(type, tender_information, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Transaction extends ProtoAdapter<Transaction> {
      public ProtoAdapter_Transaction() {
        super(FieldEncoding.LENGTH_DELIMITED, Transaction.class, "type.googleapis.com/squareup.transactionsfe.ListTransactionsResponse.Transaction", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Transaction value) {
        // Kept equal to what encode writes. An absent type adds nothing, and each tender adds its
        // tag, its length prefix and its encoded size.
        return Type.ADAPTER.encodedSizeWithTag(1, value.type)
            + TenderInformation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.tender_information)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Transaction value) throws IOException {
        Type.ADAPTER.encodeWithTag(writer, 1, value.type);
        TenderInformation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tender_information);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Transaction decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A type number with no constant, for example 4, is saved as an unknown varint under
            // tag 1 and type stays null. Encode then writes it back unchanged.
            case 1: {
              try {
                builder.type(Type.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Each tag-2 record is decoded by the leaf adapter and appended in arrival order.
            case 2: builder.tender_information.add(TenderInformation.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Transaction redact(Transaction value) {
        Builder builder = value.newBuilder();
        // Redacts each TenderInformation, which also strips their unknown fields. type itself is
        // kept.
        Internal.redactElements(builder.tender_information, TenderInformation.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<ListTransactionsResponse, Builder> {
    public List<Transaction> transaction;

    public Builder() {
      // Starts as an empty mutable list so decode can append transactions one by one.
      transaction = Internal.newMutableList();
    }

    public Builder transaction(List<Transaction> transaction) {
      // Rejects null elements, then stores the caller's list by reference until build.
      Internal.checkElementsNotNull(transaction);
      this.transaction = transaction;
      return this;
    }

    @Override
    public ListTransactionsResponse build() {
      return new ListTransactionsResponse(transaction, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListTransactionsResponse extends ProtoAdapter<ListTransactionsResponse> {
    public ProtoAdapter_ListTransactionsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListTransactionsResponse.class, "type.googleapis.com/squareup.transactionsfe.ListTransactionsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListTransactionsResponse value) {
      // Sums one tagged, length-prefixed record per transaction plus the unknown bytes. This must
      // match what encode writes.
      return Transaction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.transaction)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListTransactionsResponse value) throws IOException {
      Transaction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.transaction);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListTransactionsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record decodes a full Transaction, which in turn decodes its tenders, so
          // this loop rebuilds the whole tree.
          case 1: builder.transaction.add(Transaction.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListTransactionsResponse redact(ListTransactionsResponse value) {
      Builder builder = value.newBuilder();
      // Redaction recurses: each Transaction redacts its tenders, and every level drops its own
      // unknown fields.
      Internal.redactElements(builder.transaction, Transaction.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
