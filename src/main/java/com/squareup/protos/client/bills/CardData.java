/*
 * Describes a card read as a ReaderType enum plus ten optional nested payload messages, ranging
 * from string card details and a track_data string to byte payloads for the various reader
 * classes. Each nested type follows the outer pattern of final fields, a Builder and a private
 * adapter that sizes, encodes, decodes and redacts. The outer adapter hands each tag to the
 * matching nested ADAPTER, so decoding a CardData builds the nested messages as their tags are
 * met. Redaction clears the fields marked redacted in KeyedCard and UnencryptedCard. Byte payloads
 * and reader_type pass through, and unknown fields are dropped at every level.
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

public final class CardData extends Message<CardData, CardData.Builder> {
  /**
   * Shared adapter for CardData; the field annotations and the outer adapter reach each nested
   * type through that type's own ADAPTER in the same way.
   */
  public static final ProtoAdapter<CardData> ADAPTER = new ProtoAdapter_CardData();

  private static final long serialVersionUID = 0L;

  /**
   * Same constant the ReaderType adapter is constructed with; decode does not substitute it, so
   * reader_type is null whenever tag 1 is absent.
   */
  public static final ReaderType DEFAULT_READER_TYPE = ReaderType.UNKNOWN;

  /**
   * An enum number that ReaderType does not know is not stored here but kept in the unknown fields
   * under tag 1, as decode shows.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardData$ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  /**
   * Tags 2 to 11 each hold a separate optional nested message; nothing in the constructor, Builder
   * or decoder limits how many are set at once or ties them to reader_type.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CardData$KeyedCard#ADAPTER"
  )
  public final KeyedCard keyed_card;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CardData$EncryptedKeyedCard#ADAPTER"
  )
  public final EncryptedKeyedCard encrypted_keyed_card;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.CardData$UnencryptedCard#ADAPTER"
  )
  public final UnencryptedCard unencrypted_card;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.CardData$O1Card#ADAPTER"
  )
  public final O1Card o1_card;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.CardData$R4Card#ADAPTER"
  )
  public final R4Card r4_card;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.bills.CardData$R6Card#ADAPTER"
  )
  public final R6Card r6_card;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.CardData$A10Card#ADAPTER"
  )
  public final A10Card a10_card;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.CardData$R12Card#ADAPTER"
  )
  public final R12Card r12_card;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.bills.CardData$X2Card#ADAPTER"
  )
  public final X2Card x2_card;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.bills.CardData$T2Card#ADAPTER"
  )
  public final T2Card t2_card;

  public CardData(ReaderType reader_type, KeyedCard keyed_card,
      EncryptedKeyedCard encrypted_keyed_card, UnencryptedCard unencrypted_card, O1Card o1_card,
      R4Card r4_card, R6Card r6_card, A10Card a10_card, R12Card r12_card, X2Card x2_card,
      T2Card t2_card) {
    // Delegates with ByteString.EMPTY for callers that have no unknown fields.
    this(reader_type, keyed_card, encrypted_keyed_card, unencrypted_card, o1_card, r4_card, r6_card,
        a10_card, r12_card, x2_card, t2_card, ByteString.EMPTY);
  }

  public CardData(ReaderType reader_type, KeyedCard keyed_card,
      EncryptedKeyedCard encrypted_keyed_card, UnencryptedCard unencrypted_card, O1Card o1_card,
      R4Card r4_card, R6Card r6_card, A10Card a10_card, R12Card r12_card, X2Card x2_card,
      T2Card t2_card, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // All eleven values are stored by reference with no checks, and any of them may be null.
    this.reader_type = reader_type;
    this.keyed_card = keyed_card;
    this.encrypted_keyed_card = encrypted_keyed_card;
    this.unencrypted_card = unencrypted_card;
    this.o1_card = o1_card;
    this.r4_card = r4_card;
    this.r6_card = r6_card;
    this.a10_card = a10_card;
    this.r12_card = r12_card;
    this.x2_card = x2_card;
    this.t2_card = t2_card;
  }

  @Override
  public Builder newBuilder() {
    // Puts every field and the unknown bytes back into a Builder so a changed copy can be built
    // without touching this message.
    Builder builder = new Builder();
    builder.reader_type = reader_type;
    builder.keyed_card = keyed_card;
    builder.encrypted_keyed_card = encrypted_keyed_card;
    builder.unencrypted_card = unencrypted_card;
    builder.o1_card = o1_card;
    builder.r4_card = r4_card;
    builder.r6_card = r6_card;
    builder.a10_card = a10_card;
    builder.r12_card = r12_card;
    builder.x2_card = x2_card;
    builder.t2_card = t2_card;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CardData)) return false;
    CardData o = (CardData) other;
    // Unknown bytes are compared first, then all eleven fields; nested payloads compare through
    // their own equals, and two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(reader_type, o.reader_type)
        && Internal.equals(keyed_card, o.keyed_card)
        && Internal.equals(encrypted_keyed_card, o.encrypted_keyed_card)
        && Internal.equals(unencrypted_card, o.unencrypted_card)
        && Internal.equals(o1_card, o.o1_card)
        && Internal.equals(r4_card, o.r4_card)
        && Internal.equals(r6_card, o.r6_card)
        && Internal.equals(a10_card, o.a10_card)
        && Internal.equals(r12_card, o.r12_card)
        && Internal.equals(x2_card, o.x2_card)
        && Internal.equals(t2_card, o.t2_card);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed yet; fields fold in tag
    // order as result*37 plus the field's hash, null adding 0. reader_type contributes the enum's
    // hashCode, which Java bases on object identity, so this value can differ between JVM runs
    // even for equal messages.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (reader_type != null ? reader_type.hashCode() : 0);
      result = result * 37 + (keyed_card != null ? keyed_card.hashCode() : 0);
      result = result * 37 + (encrypted_keyed_card != null ? encrypted_keyed_card.hashCode() : 0);
      result = result * 37 + (unencrypted_card != null ? unencrypted_card.hashCode() : 0);
      result = result * 37 + (o1_card != null ? o1_card.hashCode() : 0);
      result = result * 37 + (r4_card != null ? r4_card.hashCode() : 0);
      result = result * 37 + (r6_card != null ? r6_card.hashCode() : 0);
      result = result * 37 + (a10_card != null ? a10_card.hashCode() : 0);
      result = result * 37 + (r12_card != null ? r12_card.hashCode() : 0);
      result = result * 37 + (x2_card != null ? x2_card.hashCode() : 0);
      result = result * 37 + (t2_card != null ? t2_card.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nested payloads print through their own toString, so KeyedCard and UnencryptedCard show only
    // masks while the byte payloads print through ByteString's toString.
    if (reader_type != null) builder.append(", reader_type=").append(reader_type);
    if (keyed_card != null) builder.append(", keyed_card=").append(keyed_card);
    if (encrypted_keyed_card != null) builder.append(", encrypted_keyed_card=").append(encrypted_keyed_card);
    if (unencrypted_card != null) builder.append(", unencrypted_card=").append(unencrypted_card);
    if (o1_card != null) builder.append(", o1_card=").append(o1_card);
    if (r4_card != null) builder.append(", r4_card=").append(r4_card);
    if (r6_card != null) builder.append(", r6_card=").append(r6_card);
    if (a10_card != null) builder.append(", a10_card=").append(a10_card);
    if (r12_card != null) builder.append(", r12_card=").append(r12_card);
    if (x2_card != null) builder.append(", x2_card=").append(x2_card);
    if (t2_card != null) builder.append(", t2_card=").append(t2_card);
    // With all eleven fields null the builder is empty and the result is "CardData{}".
    return builder.replace(0, 2, "CardData{").append('}').toString();
  }

  /**
   * Each constant carries the number written on the wire; fromValue is the reverse mapping, and
   * both must change together when constants are added.
   */
  public enum ReaderType implements WireEnum {
    UNKNOWN(0),

    KEYED(1),

    UNENCRYPTED(2),

    O1(3),

    S1(4),

    R4(5),

    R6(6),

    ENCRYPTED_KEYED(7),

    A10(8),

    R12(9),

    X2(10),

    T2(11),

    MCR(12);

    public static final ProtoAdapter<ReaderType> ADAPTER = new ProtoAdapter_ReaderType();

    private final int value;

    ReaderType(int value) {
      this.value = value;
    }

    /**
     * Maps wire numbers 0 through 12 to constants and returns null for anything else, such as 13
     * or -1; the adapter turns that null into the exception CardData's decode catches.
     */
    public static ReaderType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return KEYED;
        case 2: return UNENCRYPTED;
        case 3: return O1;
        case 4: return S1;
        case 5: return R4;
        case 6: return R6;
        case 7: return ENCRYPTED_KEYED;
        case 8: return A10;
        case 9: return R12;
        case 10: return X2;
        case 11: return T2;
        case 12: return MCR;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Enum adapter that reads a varint and resolves it through ReaderType.fromValue.
     */
    private static final class ProtoAdapter_ReaderType extends EnumAdapter<ReaderType> {
      ProtoAdapter_ReaderType() {
        // Hands EnumAdapter the enum class, proto2 syntax and UNKNOWN as its identity constant.
        super(ReaderType.class, Syntax.PROTO_2, ReaderType.UNKNOWN);
      }

      @Override
      protected ReaderType fromValue(int value) {
        return ReaderType.fromValue(value);
      }
    }
  }

  /**
   * Nested message whose five fields are all marked redacted: a string card number, an Expiry, a
   * cvv, a postal code and a byte field; its toString masks them and its adapter's redact clears
   * them.
   */
  public static final class KeyedCard extends Message<KeyedCard, KeyedCard.Builder> {
    public static final ProtoAdapter<KeyedCard> ADAPTER = new ProtoAdapter_KeyedCard();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CARD_NUMBER = "";

    public static final String DEFAULT_CVV = "";

    public static final String DEFAULT_POSTAL_CODE = "";

    public static final ByteString DEFAULT_RAW_CARD_NUMBER_UTF8 = ByteString.EMPTY;

    /**
     * In this class, redacted = true takes effect through the masked toString and through redact,
     * which sets the field to null.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String card_number;

    /**
     * Expiry is marked redacted as a whole while its month and year are not, so redaction at this
     * level removes the entire Expiry object.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.CardData$KeyedCard$Expiry#ADAPTER",
        redacted = true
    )
    public final Expiry expiry;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String cvv;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String postal_code;

    /**
     * Bytes under tag 5, sized and written with ProtoAdapter.BYTES rather than STRING; masked and
     * cleared just like the string fields.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        redacted = true
    )
    public final ByteString raw_card_number_utf8;

    public KeyedCard(String card_number, Expiry expiry, String cvv, String postal_code,
        ByteString raw_card_number_utf8) {
      this(card_number, expiry, cvv, postal_code, raw_card_number_utf8, ByteString.EMPTY);
    }

    public KeyedCard(String card_number, Expiry expiry, String cvv, String postal_code,
        ByteString raw_card_number_utf8, ByteString unknownFields) {
      // Each value is stored by reference, and any combination of nulls is accepted.
      super(ADAPTER, unknownFields);
      this.card_number = card_number;
      this.expiry = expiry;
      this.cvv = cvv;
      this.postal_code = postal_code;
      this.raw_card_number_utf8 = raw_card_number_utf8;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.card_number = card_number;
      builder.expiry = expiry;
      builder.cvv = cvv;
      builder.postal_code = postal_code;
      builder.raw_card_number_utf8 = raw_card_number_utf8;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof KeyedCard)) return false;
      KeyedCard o = (KeyedCard) other;
      // Comparison uses the real values even though toString hides them, so two cards that differ
      // only in cvv are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(card_number, o.card_number)
          && Internal.equals(expiry, o.expiry)
          && Internal.equals(cvv, o.cvv)
          && Internal.equals(postal_code, o.postal_code)
          && Internal.equals(raw_card_number_utf8, o.raw_card_number_utf8);
    }

    @Override
    public int hashCode() {
      // Same multiply-by-37 fold over the five fields; string and ByteString hashes depend on
      // content, so equal cards hash alike across runs, unlike the enum part of CardData's hash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (card_number != null ? card_number.hashCode() : 0);
        result = result * 37 + (expiry != null ? expiry.hashCode() : 0);
        result = result * 37 + (cvv != null ? cvv.hashCode() : 0);
        result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
        result = result * 37 + (raw_card_number_utf8 != null ? raw_card_number_utf8.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only presence is shown: each set field adds its name followed by a fixed mask in place of
      // its value, so a card with just number and cvv set prints the class name with two masked
      // entries.
      if (card_number != null) builder.append(", card_number=██");
      if (expiry != null) builder.append(", expiry=██");
      if (cvv != null) builder.append(", cvv=██");
      if (postal_code != null) builder.append(", postal_code=██");
      if (raw_card_number_utf8 != null) builder.append(", raw_card_number_utf8=██");
      return builder.replace(0, 2, "KeyedCard{").append('}').toString();
    }

    /**
     * Nested month and year strings; no range or format is checked, so a month of "13" is stored
     * as given.
     */
    public static final class Expiry extends Message<Expiry, Expiry.Builder> {
      public static final ProtoAdapter<Expiry> ADAPTER = new ProtoAdapter_Expiry();

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_MONTH = "";

      public static final String DEFAULT_YEAR = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String month;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String year;

      public Expiry(String month, String year) {
        this(month, year, ByteString.EMPTY);
      }

      public Expiry(String month, String year, ByteString unknownFields) {
        // Both values are stored as passed, and either may be null.
        super(ADAPTER, unknownFields);
        this.month = month;
        this.year = year;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.month = month;
        builder.year = year;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Expiry)) return false;
        Expiry o = (Expiry) other;
        // Compares the unknown bytes, then month, then year, with null equal to null.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(month, o.month)
            && Internal.equals(year, o.year);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        // With unknown-fields hash u, month hash m and year null, the cached value is (u*37 +
        // m)*37.
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (month != null ? month.hashCode() : 0);
          result = result * 37 + (year != null ? year.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // Unlike the masked KeyedCard fields, month and year are printed, after passing through
        // Internal.sanitize.
        if (month != null) builder.append(", month=").append(Internal.sanitize(month));
        if (year != null) builder.append(", year=").append(Internal.sanitize(year));
        return builder.replace(0, 2, "Expiry{").append('}').toString();
      }

      /**
       * Builder for Expiry; each setter stores its value and returns this for chaining.
       */
      public static final class Builder extends Message.Builder<Expiry, Builder> {
        public String month;

        public String year;

        public Builder() {
        }

        public Builder month(String month) {
          this.month = month;
          return this;
        }

        public Builder year(String year) {
          this.year = year;
          return this;
        }

        @Override
        public Expiry build() {
          // Passes the gathered unknown bytes so unrecognised tags survive a decode-then-build
          // cycle.
          return new Expiry(month, year, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Expiry extends ProtoAdapter<Expiry> {
        public ProtoAdapter_Expiry() {
          // Registers length-delimited encoding, the Expiry class, its type URL and proto2 syntax.
          super(FieldEncoding.LENGTH_DELIMITED, Expiry.class, "type.googleapis.com/squareup.client.bills.CardData.KeyedCard.Expiry", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(Expiry value) {
          // A null month or year adds 0; the total must match encode, because KeyedCard writes
          // this size as the length prefix of tag 2.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.month)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.year)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Expiry value) throws IOException {
          // Month goes out as tag 1 and year as tag 2, then the unknown bytes.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.month);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.year);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Expiry decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // Reads until nextTag returns -1; ProtoAdapter.STRING decodes each value as UTF-8 text.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.month(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.year(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public Expiry redact(Expiry value) {
          // Month and year are not marked redacted, so only the unknown bytes are removed here;
          // KeyedCard's redact drops the whole Expiry anyway.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Builder for KeyedCard; newBuilder and redact write its public fields directly instead of
     * calling the setters.
     */
    public static final class Builder extends Message.Builder<KeyedCard, Builder> {
      public String card_number;

      public Expiry expiry;

      public String cvv;

      public String postal_code;

      public ByteString raw_card_number_utf8;

      public Builder() {
      }

      public Builder card_number(String card_number) {
        this.card_number = card_number;
        return this;
      }

      public Builder expiry(Expiry expiry) {
        this.expiry = expiry;
        return this;
      }

      public Builder cvv(String cvv) {
        this.cvv = cvv;
        return this;
      }

      public Builder postal_code(String postal_code) {
        this.postal_code = postal_code;
        return this;
      }

      public Builder raw_card_number_utf8(ByteString raw_card_number_utf8) {
        this.raw_card_number_utf8 = raw_card_number_utf8;
        return this;
      }

      @Override
      public KeyedCard build() {
        // Passes all five values and the gathered unknown bytes to the full constructor.
        return new KeyedCard(card_number, expiry, cvv, postal_code, raw_card_number_utf8,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_KeyedCard extends ProtoAdapter<KeyedCard> {
      public ProtoAdapter_KeyedCard() {
        // Registers length-delimited encoding, the KeyedCard class, its type URL and proto2
        // syntax.
        super(FieldEncoding.LENGTH_DELIMITED, KeyedCard.class, "type.googleapis.com/squareup.client.bills.CardData.KeyedCard", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(KeyedCard value) {
        // The nested Expiry adds its own tag, length prefix and body through Expiry.ADAPTER; any
        // null field adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_number)
            + Expiry.ADAPTER.encodedSizeWithTag(2, value.expiry)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.cvv)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.postal_code)
            + ProtoAdapter.BYTES.encodedSizeWithTag(5, value.raw_card_number_utf8)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, KeyedCard value) throws IOException {
        // Tags 1 to 5 go out in order followed by the unknown bytes; the real values are written,
        // since masking applies only to toString.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_number);
        Expiry.ADAPTER.encodeWithTag(writer, 2, value.expiry);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cvv);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postal_code);
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.raw_card_number_utf8);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public KeyedCard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads until -1; a tag that appears twice keeps the later value because the setters
        // overwrite.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.card_number(ProtoAdapter.STRING.decode(reader)); break;
            // Expiry.ADAPTER.decode reads the nested length-delimited message and returns a
            // complete Expiry, including its own unknown tags.
            case 2: builder.expiry(Expiry.ADAPTER.decode(reader)); break;
            case 3: builder.cvv(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.raw_card_number_utf8(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              // Skipped tags are kept by the reader and attached to the builder after the loop.
              reader.readUnknownField(tag);
            }
          }
        }
        // Unknown bytes collected since beginMessage become part of the built KeyedCard.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public KeyedCard redact(KeyedCard value) {
        // All five fields are cleared because each is marked redacted; with the unknown bytes also
        // cleared, the result equals a KeyedCard with nothing set and prints as "KeyedCard{}".
        Builder builder = value.newBuilder();
        builder.card_number = null;
        builder.expiry = null;
        builder.cvv = null;
        builder.postal_code = null;
        builder.raw_card_number_utf8 = null;
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message with one byte payload under tag 1; the field is not marked redacted, so redact
   * keeps it and toString prints it.
   */
  public static final class EncryptedKeyedCard extends Message<EncryptedKeyedCard, EncryptedKeyedCard.Builder> {
    public static final ProtoAdapter<EncryptedKeyedCard> ADAPTER = new ProtoAdapter_EncryptedKeyedCard();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ENCRYPTED_KEYED_CARD_DATA = ByteString.EMPTY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_keyed_card_data;

    public EncryptedKeyedCard(ByteString encrypted_keyed_card_data) {
      this(encrypted_keyed_card_data, ByteString.EMPTY);
    }

    public EncryptedKeyedCard(ByteString encrypted_keyed_card_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // The payload is stored by reference and may be null.
      this.encrypted_keyed_card_data = encrypted_keyed_card_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_keyed_card_data = encrypted_keyed_card_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EncryptedKeyedCard)) return false;
      EncryptedKeyedCard o = (EncryptedKeyedCard) other;
      // Byte contents are compared, together with the unknown bytes.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_keyed_card_data, o.encrypted_keyed_card_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With unknown-fields hash u and payload hash p the cached value is u*37 + p; a null
        // payload gives u*37.
        result = result * 37 + (encrypted_keyed_card_data != null ? encrypted_keyed_card_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The payload is printed through ByteString's own toString rather than masked.
      if (encrypted_keyed_card_data != null) builder.append(", encrypted_keyed_card_data=").append(encrypted_keyed_card_data);
      return builder.replace(0, 2, "EncryptedKeyedCard{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<EncryptedKeyedCard, Builder> {
      public ByteString encrypted_keyed_card_data;

      public Builder() {
      }

      public Builder encrypted_keyed_card_data(ByteString encrypted_keyed_card_data) {
        this.encrypted_keyed_card_data = encrypted_keyed_card_data;
        return this;
      }

      @Override
      public EncryptedKeyedCard build() {
        // Builds from the single payload plus the gathered unknown bytes.
        return new EncryptedKeyedCard(encrypted_keyed_card_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_EncryptedKeyedCard extends ProtoAdapter<EncryptedKeyedCard> {
      public ProtoAdapter_EncryptedKeyedCard() {
        super(FieldEncoding.LENGTH_DELIMITED, EncryptedKeyedCard.class, "type.googleapis.com/squareup.client.bills.CardData.EncryptedKeyedCard", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(EncryptedKeyedCard value) {
        // A present payload costs a one-byte tag, a length varint and the bytes themselves: 10
        // bytes of data size to 12; null adds 0.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_keyed_card_data)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, EncryptedKeyedCard value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_keyed_card_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public EncryptedKeyedCard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each tag-1 occurrence overwrites the earlier payload; other tags become unknown
            // bytes.
            case 1: builder.encrypted_keyed_card_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public EncryptedKeyedCard redact(EncryptedKeyedCard value) {
        // Only the unknown bytes are removed; the payload passes through unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message holding one string, track_data, marked redacted: masked in toString and set to
   * null by redact.
   */
  public static final class UnencryptedCard extends Message<UnencryptedCard, UnencryptedCard.Builder> {
    public static final ProtoAdapter<UnencryptedCard> ADAPTER = new ProtoAdapter_UnencryptedCard();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TRACK_DATA = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String track_data;

    public UnencryptedCard(String track_data) {
      this(track_data, ByteString.EMPTY);
    }

    public UnencryptedCard(String track_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored by reference; null is accepted.
      this.track_data = track_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.track_data = track_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof UnencryptedCard)) return false;
      UnencryptedCard o = (UnencryptedCard) other;
      // Equality uses the real string even though toString never shows it.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(track_data, o.track_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Content-based string hash folded as u*37 + h, or u*37 when track_data is null.
        result = result * 37 + (track_data != null ? track_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // When set, the output is the class name with track_data followed by the mask; the text
      // itself is never printed.
      if (track_data != null) builder.append(", track_data=██");
      return builder.replace(0, 2, "UnencryptedCard{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UnencryptedCard, Builder> {
      public String track_data;

      public Builder() {
      }

      public Builder track_data(String track_data) {
        this.track_data = track_data;
        return this;
      }

      @Override
      public UnencryptedCard build() {
        // Builds from track_data plus the gathered unknown bytes.
        return new UnencryptedCard(track_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_UnencryptedCard extends ProtoAdapter<UnencryptedCard> {
      public ProtoAdapter_UnencryptedCard() {
        // Registers length-delimited encoding, the UnencryptedCard class, its type URL and proto2
        // syntax.
        super(FieldEncoding.LENGTH_DELIMITED, UnencryptedCard.class, "type.googleapis.com/squareup.client.bills.CardData.UnencryptedCard", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(UnencryptedCard value) {
        // Size of the UTF-8 string with its tag and length prefix, plus the unknown bytes; 0 when
        // both are empty.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.track_data)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, UnencryptedCard value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.track_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public UnencryptedCard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // ProtoAdapter.STRING decodes the payload as UTF-8; a later tag 1 replaces an earlier
            // one.
            case 1: builder.track_data(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public UnencryptedCard redact(UnencryptedCard value) {
        Builder builder = value.newBuilder();
        // Clearing the only field and the unknown bytes leaves a message that prints as
        // "UnencryptedCard{}".
        builder.track_data = null;
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message with one byte field, encrypted_swipe_data, under tag 1; it is not marked
   * redacted, so it survives redaction and prints in toString.
   */
  public static final class O1Card extends Message<O1Card, O1Card.Builder> {
    public static final ProtoAdapter<O1Card> ADAPTER = new ProtoAdapter_O1Card();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    public O1Card(ByteString encrypted_swipe_data) {
      this(encrypted_swipe_data, ByteString.EMPTY);
    }

    public O1Card(ByteString encrypted_swipe_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // The payload is stored by reference and may be null.
      this.encrypted_swipe_data = encrypted_swipe_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof O1Card)) return false;
      O1Card o = (O1Card) other;
      // Unknown bytes and payload contents must both match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With unknown-fields hash u and payload hash p the cached value is u*37 + p.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The payload prints through ByteString's toString, with no masking.
      if (encrypted_swipe_data != null) builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      return builder.replace(0, 2, "O1Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<O1Card, Builder> {
      public ByteString encrypted_swipe_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      @Override
      public O1Card build() {
        // Builds from the payload plus the gathered unknown bytes.
        return new O1Card(encrypted_swipe_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_O1Card extends ProtoAdapter<O1Card> {
      public ProtoAdapter_O1Card() {
        // Registers length-delimited encoding, the O1Card class, its type URL and proto2 syntax.
        super(FieldEncoding.LENGTH_DELIMITED, O1Card.class, "type.googleapis.com/squareup.client.bills.CardData.O1Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(O1Card value) {
        // Tag byte, length varint and payload bytes, plus the unknown bytes; a null payload adds
        // 0.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, O1Card value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public O1Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A later tag 1 replaces an earlier payload; other tags are skipped and kept as
            // unknown bytes.
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public O1Card redact(O1Card value) {
        // Redaction keeps the payload and removes only the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same single-field layout as O1Card under its own class and type URL; CardData stores it under
   * tag 6 instead of 5.
   */
  public static final class R4Card extends Message<R4Card, R4Card.Builder> {
    public static final ProtoAdapter<R4Card> ADAPTER = new ProtoAdapter_R4Card();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    public R4Card(ByteString encrypted_swipe_data) {
      this(encrypted_swipe_data, ByteString.EMPTY);
    }

    public R4Card(ByteString encrypted_swipe_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored by reference; null is allowed.
      this.encrypted_swipe_data = encrypted_swipe_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof R4Card)) return false;
      R4Card o = (R4Card) other;
      // Compares unknown bytes, then payload contents.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Folded as u*37 + p for unknown-fields hash u and payload hash p.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Printed unmasked through ByteString's toString.
      if (encrypted_swipe_data != null) builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      return builder.replace(0, 2, "R4Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<R4Card, Builder> {
      public ByteString encrypted_swipe_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      @Override
      public R4Card build() {
        // Builds from the payload and the gathered unknown bytes.
        return new R4Card(encrypted_swipe_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_R4Card extends ProtoAdapter<R4Card> {
      public ProtoAdapter_R4Card() {
        // Registers length-delimited encoding, the R4Card class, its type URL and proto2 syntax.
        super(FieldEncoding.LENGTH_DELIMITED, R4Card.class, "type.googleapis.com/squareup.client.bills.CardData.R4Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(R4Card value) {
        // A 20-byte payload sizes to 22: one tag byte, one length byte and the data; null adds 0.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, R4Card value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public R4Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each tag-1 field overwrites the payload; unrecognised tags are kept.
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public R4Card redact(R4Card value) {
        // Only unknown bytes are dropped; the payload is kept.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message with two unredacted byte fields, encrypted_swipe_data at tag 1 and
   * encrypted_reader_data at tag 2; either or both may be null.
   */
  public static final class R6Card extends Message<R6Card, R6Card.Builder> {
    public static final ProtoAdapter<R6Card> ADAPTER = new ProtoAdapter_R6Card();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;

    public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    public R6Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data) {
      this(encrypted_swipe_data, encrypted_reader_data, ByteString.EMPTY);
    }

    public R6Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Both payloads are stored by reference with no check that either is present.
      this.encrypted_swipe_data = encrypted_swipe_data;
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof R6Card)) return false;
      R6Card o = (R6Card) other;
      // Both payloads must match, with null equal to null, after the unknown bytes.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data)
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With both payloads null and unknown-fields hash u the cached value is u*37*37.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Both payloads print unmasked through ByteString's toString.
      if (encrypted_swipe_data != null) builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      if (encrypted_reader_data != null) builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      return builder.replace(0, 2, "R6Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<R6Card, Builder> {
      public ByteString encrypted_swipe_data;

      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public R6Card build() {
        // Builds from both payloads and the gathered unknown bytes.
        return new R6Card(encrypted_swipe_data, encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_R6Card extends ProtoAdapter<R6Card> {
      public ProtoAdapter_R6Card() {
        // Registers length-delimited encoding, the R6Card class, its type URL and proto2 syntax.
        super(FieldEncoding.LENGTH_DELIMITED, R6Card.class, "type.googleapis.com/squareup.client.bills.CardData.R6Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(R6Card value) {
        // Each present payload costs a one-byte tag, a length varint and its bytes: 10 swipe bytes
        // and 5 reader bytes size to 12 + 7 = 19.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data)
            + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_reader_data)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, R6Card value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public R6Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            // Tags 1 and 2 can arrive in any order; each later occurrence overwrites its field.
            case 2: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public R6Card redact(R6Card value) {
        // Both payloads survive redaction; only the unknown bytes go.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message with a single byte field, encrypted_reader_data, which sits at tag 1 here but
   * at tag 2 in R6Card, R12Card, X2Card and T2Card, so those layouts cannot be read as one
   * another.
   */
  public static final class A10Card extends Message<A10Card, A10Card.Builder> {
    public static final ProtoAdapter<A10Card> ADAPTER = new ProtoAdapter_A10Card();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    public A10Card(ByteString encrypted_reader_data) {
      this(encrypted_reader_data, ByteString.EMPTY);
    }

    public A10Card(ByteString encrypted_reader_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored by reference; null is accepted.
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof A10Card)) return false;
      A10Card o = (A10Card) other;
      // Compares unknown bytes, then payload contents.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Folded as u*37 + p, or u*37 when the payload is null.
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Printed unmasked through ByteString's toString.
      if (encrypted_reader_data != null) builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      return builder.replace(0, 2, "A10Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<A10Card, Builder> {
      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public A10Card build() {
        // Builds from the payload and the gathered unknown bytes.
        return new A10Card(encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_A10Card extends ProtoAdapter<A10Card> {
      public ProtoAdapter_A10Card() {
        // Registers length-delimited encoding, the A10Card class, its type URL and proto2 syntax.
        super(FieldEncoding.LENGTH_DELIMITED, A10Card.class, "type.googleapis.com/squareup.client.bills.CardData.A10Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(A10Card value) {
        // Tag byte, length varint and payload, plus unknown bytes; must agree with encode, since
        // CardData writes this size before tag 8's body.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_reader_data)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, A10Card value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public A10Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A later tag 1 replaces the payload; other tags are kept as unknown bytes.
            case 1: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public A10Card redact(A10Card value) {
        // The payload passes through; only unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same two-field byte layout as R6Card under its own class and type URL; CardData holds it under
   * tag 9.
   */
  public static final class R12Card extends Message<R12Card, R12Card.Builder> {
    public static final ProtoAdapter<R12Card> ADAPTER = new ProtoAdapter_R12Card();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;

    public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    public R12Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data) {
      this(encrypted_swipe_data, encrypted_reader_data, ByteString.EMPTY);
    }

    public R12Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Both payloads are stored by reference and may be null.
      this.encrypted_swipe_data = encrypted_swipe_data;
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof R12Card)) return false;
      R12Card o = (R12Card) other;
      // Unknown bytes, then both payloads, must match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data)
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With swipe hash s, reader hash r and unknown-fields hash u the value is (u*37 + s)*37 +
        // r.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Both payloads print unmasked.
      if (encrypted_swipe_data != null) builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      if (encrypted_reader_data != null) builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      return builder.replace(0, 2, "R12Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<R12Card, Builder> {
      public ByteString encrypted_swipe_data;

      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public R12Card build() {
        // Builds from both payloads and the gathered unknown bytes.
        return new R12Card(encrypted_swipe_data, encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_R12Card extends ProtoAdapter<R12Card> {
      public ProtoAdapter_R12Card() {
        // Registers length-delimited encoding, the R12Card class, its type URL and proto2 syntax.
        super(FieldEncoding.LENGTH_DELIMITED, R12Card.class, "type.googleapis.com/squareup.client.bills.CardData.R12Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(R12Card value) {
        // Null payloads add 0, so a message with neither set sizes to just its unknown bytes.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data)
            + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_reader_data)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, R12Card value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public R12Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tag 1 fills the swipe payload and tag 2 the reader payload; repeats overwrite.
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            case 2: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public R12Card redact(R12Card value) {
        // Payloads survive; unknown bytes are dropped.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Two-field byte layout matching R6Card and R12Card; CardData holds it under tag 10.
   */
  public static final class X2Card extends Message<X2Card, X2Card.Builder> {
    public static final ProtoAdapter<X2Card> ADAPTER = new ProtoAdapter_X2Card();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;

    public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    public X2Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data) {
      this(encrypted_swipe_data, encrypted_reader_data, ByteString.EMPTY);
    }

    public X2Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Both payloads are stored by reference and may be null.
      this.encrypted_swipe_data = encrypted_swipe_data;
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof X2Card)) return false;
      X2Card o = (X2Card) other;
      // Equal only when unknown bytes and both payloads match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data)
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Same two-step fold; a null payload contributes 0 at its step.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Both payloads print unmasked through ByteString's toString.
      if (encrypted_swipe_data != null) builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      if (encrypted_reader_data != null) builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      return builder.replace(0, 2, "X2Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<X2Card, Builder> {
      public ByteString encrypted_swipe_data;

      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public X2Card build() {
        // Builds from both payloads and the gathered unknown bytes.
        return new X2Card(encrypted_swipe_data, encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_X2Card extends ProtoAdapter<X2Card> {
      public ProtoAdapter_X2Card() {
        // Registers length-delimited encoding, the X2Card class, its type URL and proto2 syntax.
        super(FieldEncoding.LENGTH_DELIMITED, X2Card.class, "type.googleapis.com/squareup.client.bills.CardData.X2Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(X2Card value) {
        // Tag, length and bytes for each present payload, plus unknown bytes.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data)
            + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_reader_data)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, X2Card value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public X2Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tags 1 and 2 map to the two payloads; a repeated tag keeps its last value.
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            case 2: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public X2Card redact(X2Card value) {
        // Only unknown bytes are cleared.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Two-field byte layout matching R6Card; CardData holds it under tag 11, its highest tag.
   */
  public static final class T2Card extends Message<T2Card, T2Card.Builder> {
    public static final ProtoAdapter<T2Card> ADAPTER = new ProtoAdapter_T2Card();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;

    public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    public T2Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data) {
      this(encrypted_swipe_data, encrypted_reader_data, ByteString.EMPTY);
    }

    public T2Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Both payloads are stored by reference and may be null.
      this.encrypted_swipe_data = encrypted_swipe_data;
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof T2Card)) return false;
      T2Card o = (T2Card) other;
      // Equal only when unknown bytes and both payloads match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data)
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Folded as (u*37 + s)*37 + r for unknown, swipe and reader hashes.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Both payloads print unmasked.
      if (encrypted_swipe_data != null) builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      if (encrypted_reader_data != null) builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      return builder.replace(0, 2, "T2Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<T2Card, Builder> {
      public ByteString encrypted_swipe_data;

      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public T2Card build() {
        // Builds from both payloads and the gathered unknown bytes.
        return new T2Card(encrypted_swipe_data, encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_T2Card extends ProtoAdapter<T2Card> {
      public ProtoAdapter_T2Card() {
        // Registers length-delimited encoding, the T2Card class, its type URL and proto2 syntax.
        super(FieldEncoding.LENGTH_DELIMITED, T2Card.class, "type.googleapis.com/squareup.client.bills.CardData.T2Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(T2Card value) {
        // Empty payload and unknown bytes give 0; otherwise each payload adds tag, length and
        // data.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data)
            + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_reader_data)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, T2Card value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public T2Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each later tag 1 or tag 2 overwrites the matching payload.
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            case 2: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public T2Card redact(T2Card value) {
        // Payloads are kept; unknown bytes are cleared.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Builder for CardData; decode uses the setters while newBuilder and redact assign the public
   * fields directly.
   */
  public static final class Builder extends Message.Builder<CardData, Builder> {
    public ReaderType reader_type;

    public KeyedCard keyed_card;

    public EncryptedKeyedCard encrypted_keyed_card;

    public UnencryptedCard unencrypted_card;

    public O1Card o1_card;

    public R4Card r4_card;

    public R6Card r6_card;

    public A10Card a10_card;

    public R12Card r12_card;

    public X2Card x2_card;

    public T2Card t2_card;

    public Builder() {
    }

    /**
     * Accepts null, which leaves tag 1 out of the encoding.
     */
    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    public Builder keyed_card(KeyedCard keyed_card) {
      this.keyed_card = keyed_card;
      return this;
    }

    public Builder encrypted_keyed_card(EncryptedKeyedCard encrypted_keyed_card) {
      this.encrypted_keyed_card = encrypted_keyed_card;
      return this;
    }

    public Builder unencrypted_card(UnencryptedCard unencrypted_card) {
      this.unencrypted_card = unencrypted_card;
      return this;
    }

    public Builder o1_card(O1Card o1_card) {
      this.o1_card = o1_card;
      return this;
    }

    public Builder r4_card(R4Card r4_card) {
      this.r4_card = r4_card;
      return this;
    }

    public Builder r6_card(R6Card r6_card) {
      this.r6_card = r6_card;
      return this;
    }

    public Builder a10_card(A10Card a10_card) {
      this.a10_card = a10_card;
      return this;
    }

    public Builder r12_card(R12Card r12_card) {
      this.r12_card = r12_card;
      return this;
    }

    public Builder x2_card(X2Card x2_card) {
      this.x2_card = x2_card;
      return this;
    }

    public Builder t2_card(T2Card t2_card) {
      this.t2_card = t2_card;
      return this;
    }

    @Override
    public CardData build() {
      // Builds from all eleven fields and the gathered unknown bytes; no consistency check runs
      // between reader_type and the payloads.
      return new CardData(reader_type, keyed_card, encrypted_keyed_card, unencrypted_card, o1_card,
          r4_card, r6_card, a10_card, r12_card, x2_card, t2_card, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CardData extends ProtoAdapter<CardData> {
    public ProtoAdapter_CardData() {
      // Registers length-delimited encoding, the CardData class, its type URL and proto2 syntax.
      super(FieldEncoding.LENGTH_DELIMITED, CardData.class, "type.googleapis.com/squareup.client.bills.CardData", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CardData value) {
      // Every tag here is below 16, so each present field costs a one-byte tag; reader_type R12
      // (9) sizes to 2 bytes, and each nested payload adds a length varint and its own
      // encodedSize.
      return ReaderType.ADAPTER.encodedSizeWithTag(1, value.reader_type)
          + KeyedCard.ADAPTER.encodedSizeWithTag(2, value.keyed_card)
          + EncryptedKeyedCard.ADAPTER.encodedSizeWithTag(3, value.encrypted_keyed_card)
          + UnencryptedCard.ADAPTER.encodedSizeWithTag(4, value.unencrypted_card)
          + O1Card.ADAPTER.encodedSizeWithTag(5, value.o1_card)
          + R4Card.ADAPTER.encodedSizeWithTag(6, value.r4_card)
          + R6Card.ADAPTER.encodedSizeWithTag(7, value.r6_card)
          + A10Card.ADAPTER.encodedSizeWithTag(8, value.a10_card)
          + R12Card.ADAPTER.encodedSizeWithTag(9, value.r12_card)
          + X2Card.ADAPTER.encodedSizeWithTag(10, value.x2_card)
          + T2Card.ADAPTER.encodedSizeWithTag(11, value.t2_card)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardData value) throws IOException {
      // Fields are written in tag order 1 to 11, with nulls skipped, followed by the unknown
      // bytes.
      ReaderType.ADAPTER.encodeWithTag(writer, 1, value.reader_type);
      KeyedCard.ADAPTER.encodeWithTag(writer, 2, value.keyed_card);
      EncryptedKeyedCard.ADAPTER.encodeWithTag(writer, 3, value.encrypted_keyed_card);
      UnencryptedCard.ADAPTER.encodeWithTag(writer, 4, value.unencrypted_card);
      O1Card.ADAPTER.encodeWithTag(writer, 5, value.o1_card);
      R4Card.ADAPTER.encodeWithTag(writer, 6, value.r4_card);
      R6Card.ADAPTER.encodeWithTag(writer, 7, value.r6_card);
      A10Card.ADAPTER.encodeWithTag(writer, 8, value.a10_card);
      R12Card.ADAPTER.encodeWithTag(writer, 9, value.r12_card);
      X2Card.ADAPTER.encodeWithTag(writer, 10, value.x2_card);
      T2Card.ADAPTER.encodeWithTag(writer, 11, value.t2_card);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; each case hands the tag to the matching nested adapter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // ReaderType.ADAPTER.decode throws EnumConstantNotFoundException when fromValue
              // returns null.
              builder.reader_type(ReaderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unrecognised number is kept as a varint unknown field under tag 1: wire value
              // 13 leaves reader_type null and stores 13, which encode writes back after the known
              // fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each nested decode reads a length-delimited body and returns a finished message; a
          // repeated tag replaces the earlier one.
          case 2: builder.keyed_card(KeyedCard.ADAPTER.decode(reader)); break;
          case 3: builder.encrypted_keyed_card(EncryptedKeyedCard.ADAPTER.decode(reader)); break;
          case 4: builder.unencrypted_card(UnencryptedCard.ADAPTER.decode(reader)); break;
          case 5: builder.o1_card(O1Card.ADAPTER.decode(reader)); break;
          case 6: builder.r4_card(R4Card.ADAPTER.decode(reader)); break;
          case 7: builder.r6_card(R6Card.ADAPTER.decode(reader)); break;
          case 8: builder.a10_card(A10Card.ADAPTER.decode(reader)); break;
          case 9: builder.r12_card(R12Card.ADAPTER.decode(reader)); break;
          case 10: builder.x2_card(X2Card.ADAPTER.decode(reader)); break;
          case 11: builder.t2_card(T2Card.ADAPTER.decode(reader)); break;
          default: {
            // Skipped tags stay with the reader until endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown bytes collected since beginMessage, including any enum value stored
      // in the catch above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CardData redact(CardData value) {
      // reader_type is not marked redacted and is carried over as is.
      Builder builder = value.newBuilder();
      // Each non-null payload is replaced by its own adapter's redacted form: KeyedCard and
      // UnencryptedCard lose their values, while the byte payloads keep theirs.
      if (builder.keyed_card != null) builder.keyed_card = KeyedCard.ADAPTER.redact(builder.keyed_card);
      if (builder.encrypted_keyed_card != null) builder.encrypted_keyed_card = EncryptedKeyedCard.ADAPTER.redact(builder.encrypted_keyed_card);
      if (builder.unencrypted_card != null) builder.unencrypted_card = UnencryptedCard.ADAPTER.redact(builder.unencrypted_card);
      if (builder.o1_card != null) builder.o1_card = O1Card.ADAPTER.redact(builder.o1_card);
      if (builder.r4_card != null) builder.r4_card = R4Card.ADAPTER.redact(builder.r4_card);
      if (builder.r6_card != null) builder.r6_card = R6Card.ADAPTER.redact(builder.r6_card);
      if (builder.a10_card != null) builder.a10_card = A10Card.ADAPTER.redact(builder.a10_card);
      if (builder.r12_card != null) builder.r12_card = R12Card.ADAPTER.redact(builder.r12_card);
      if (builder.x2_card != null) builder.x2_card = X2Card.ADAPTER.redact(builder.x2_card);
      if (builder.t2_card != null) builder.t2_card = T2Card.ADAPTER.redact(builder.t2_card);
      // Clears CardData's unknown bytes, including any unrecognised reader_type number kept by
      // decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
