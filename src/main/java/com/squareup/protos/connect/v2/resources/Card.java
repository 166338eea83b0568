/*
 * Holds an immutable card record as a protobuf message and converts it to and from the proto2 wire
 * format through the Wire library. Values are gathered in the mutable Builder, copied into final
 * fields by the constructor, and copied back out by newBuilder, so an edit is newBuilder, then
 * setters, then build. ProtoAdapter_Card writes each non-null field under its tag and reads tags
 * in any order back into a Builder. It keeps unrecognized tags and unrecognized enum numbers as
 * unknown-field bytes, which take part in equality and are written out again. Redaction, in redact
 * and in toString, hides the cardholder name and billing address, and the nested
 * SquareProductHistory message and the four enums follow the same pattern.
 */
package com.squareup.protos.connect.v2.resources;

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

/**
 * Instances do not change once built. Any field may be null, meaning absent on the wire, and the
 * inherited unknown-field bytes travel with the instance through equals, hashCode, encoding and
 * newBuilder.
 */
public final class Card extends Message<Card, Card.Builder> {
  /**
   * One shared adapter. The constructor hands it to Message so a card can encode itself, and
   * decoding, sizing and redaction of cards all run through it.
   */
  public static final ProtoAdapter<Card> ADAPTER = new ProtoAdapter_Card();

  /**
   * Message is Serializable, and this fixed UID is the class version recorded in the serialized
   * form.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are never applied inside this class. The constructor copies builder
   * values as they are, so an unset field reads as null rather than as its constant, and callers
   * wanting the default must fall back to it themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final Brand DEFAULT_CARD_BRAND = Brand.OTHER_BRAND;

  public static final String DEFAULT_LAST_4 = "";

  /**
   * A zero default for a Long month or year means "unset" to a caller using the defaults, since no
   * real month is 0.
   */
  public static final Long DEFAULT_EXP_MONTH = 0L;

  public static final Long DEFAULT_EXP_YEAR = 0L;

  public static final String DEFAULT_CARDHOLDER_NAME = "";

  public static final String DEFAULT_FINGERPRINT = "";

  public static final String DEFAULT_CUSTOMER_ID = "";

  public static final String DEFAULT_REFERENCE_ID = "";

  /**
   * This is the only default that is not zero or empty: a caller falling back to defaults treats
   * an absent enabled flag as true.
   */
  public static final Boolean DEFAULT_ENABLED = true;

  public static final Type DEFAULT_CARD_TYPE = Type.UNKNOWN_CARD_TYPE;

  public static final PrepaidType DEFAULT_PREPAID_TYPE = PrepaidType.UNKNOWN_PREPAID_TYPE;

  public static final String DEFAULT_BIN = "";

  public static final String DEFAULT_CREATED_AT = "";

  public static final String DEFAULT_DISABLED_AT = "";

  /**
   * The version default is 0, like the other Long defaults, and nothing here increments or checks
   * version.
   */
  public static final Long DEFAULT_VERSION = 0L;

  public static final String DEFAULT_FIDELIUS_TOKEN = "";

  public static final String DEFAULT_PAYMENT_ACCOUNT_REFERENCE = "";

  public static final Long DEFAULT_PAN_SEQUENCE_NUMBER = 0L;

  public static final String DEFAULT_VERIFICATION_PAYMENT_ID = "";

  /**
   * The ID of the card.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The card's brand.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.resources.Card$Brand#ADAPTER"
  )
  public final Brand card_brand;

  /**
   * The last 4 digits of the card number.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_4;

  /**
   * The expiration month of the card.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long exp_month;

  /**
   * The year of the card's expiration date.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long exp_year;

  /**
   * The name of the cardholder.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String cardholder_name;

  /**
   * The card's billing address.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER",
      redacted = true
  )
  public final Address billing_address;

  /**
   * The card's fingerprint.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fingerprint;

  /**
   * The ID of the customer linked to the card.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String customer_id;

  /**
   * An ID that associates the card with another entity.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  /**
   * Indicates whether the card is enabled.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enabled;

  /**
   * The type of the card.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.connect.v2.resources.Card$Type#ADAPTER"
  )
  public final Type card_type;

  /**
   * Whether the card is prepaid.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.connect.v2.resources.Card$PrepaidType#ADAPTER"
  )
  public final PrepaidType prepaid_type;

  /**
   * The bank identification number (BIN) of the card.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bin;

  /**
   * The timestamp for when the card was created.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String created_at;

  /**
   * The timestamp for when the card was disabled.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String disabled_at;

  /**
   * The current version of the card.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long version;

  /**
   * Describes which Square products created and updated the card.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.connect.v2.resources.Card$SquareProductHistory#ADAPTER"
  )
  public final SquareProductHistory product_history;

  /**
   * Tag 19 is a plain string with no redacted flag. toString prints it through sanitize like the
   * other identifiers, and redact leaves it in place.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fidelius_token;

  /**
   * An ID that identifies a payment account associated with the card.
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_account_reference;

  /**
   * The Primary Account Number (PAN) sequence number of the card.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long pan_sequence_number;

  /**
   * The payment ID associated with verifying the card's information.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String verification_payment_id;

  /**
   * Copies each builder value by reference, with no validation and no defaulting. Later setter
   * calls on that builder do not change this card, because its fields are final snapshots taken
   * here. It is normally reached through Builder.build, which supplies the unknown-field bytes.
   */
  public Card(Builder builder, ByteString unknownFields) {
    // The super call must come first. It stores the adapter and the unknown bytes that equals,
    // hashCode and encode read later.
    super(ADAPTER, unknownFields);
    this.id = builder.id;
    this.card_brand = builder.card_brand;
    this.last_4 = builder.last_4;
    this.exp_month = builder.exp_month;
    this.exp_year = builder.exp_year;
    this.cardholder_name = builder.cardholder_name;
    this.billing_address = builder.billing_address;
    this.fingerprint = builder.fingerprint;
    this.customer_id = builder.customer_id;
    this.reference_id = builder.reference_id;
    this.enabled = builder.enabled;
    this.card_type = builder.card_type;
    this.prepaid_type = builder.prepaid_type;
    this.bin = builder.bin;
    this.created_at = builder.created_at;
    this.disabled_at = builder.disabled_at;
    this.version = builder.version;
    // The nested history message is shared with the builder, not copied.
    this.product_history = builder.product_history;
    this.fidelius_token = builder.fidelius_token;
    this.payment_account_reference = builder.payment_account_reference;
    this.pan_sequence_number = builder.pan_sequence_number;
    this.verification_payment_id = builder.verification_payment_id;
  }

  /**
   * Returns a fresh Builder preloaded with every field and the unknown bytes, so
   * newBuilder().build() equals this card. An edit through it keeps data that this class cannot
   * interpret. Nested messages such as billing_address are shared, not copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.card_brand = card_brand;
    builder.last_4 = last_4;
    builder.exp_month = exp_month;
    builder.exp_year = exp_year;
    builder.cardholder_name = cardholder_name;
    builder.billing_address = billing_address;
    builder.fingerprint = fingerprint;
    builder.customer_id = customer_id;
    builder.reference_id = reference_id;
    builder.enabled = enabled;
    builder.card_type = card_type;
    builder.prepaid_type = prepaid_type;
    builder.bin = bin;
    builder.created_at = created_at;
    builder.disabled_at = disabled_at;
    builder.version = version;
    builder.product_history = product_history;
    builder.fidelius_token = fidelius_token;
    builder.payment_account_reference = payment_account_reference;
    builder.pan_sequence_number = pan_sequence_number;
    builder.verification_payment_id = verification_payment_id;
    // Without this step, unknown tags read during decode would be lost on an edit-and-rebuild
    // round trip, and the rebuilt card would no longer equal the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Compares the unknown bytes first, then each field with Internal.equals, under which two
    // nulls count as equal. Two cards alike in every named field still differ if only one was
    // decoded from bytes carrying, for instance, an extra tag 11.
    if (other == this) return true;
    // instanceof rejects null and other message types. Card is final, so no subclass can make this
    // comparison one-sided.
    if (!(other instanceof Card)) return false;
    Card o = (Card) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(card_brand, o.card_brand)
        && Internal.equals(last_4, o.last_4)
        && Internal.equals(exp_month, o.exp_month)
        && Internal.equals(exp_year, o.exp_year)
        && Internal.equals(cardholder_name, o.cardholder_name)
        && Internal.equals(billing_address, o.billing_address)
        && Internal.equals(fingerprint, o.fingerprint)
        && Internal.equals(customer_id, o.customer_id)
        && Internal.equals(reference_id, o.reference_id)
        && Internal.equals(enabled, o.enabled)
        && Internal.equals(card_type, o.card_type)
        && Internal.equals(prepaid_type, o.prepaid_type)
        && Internal.equals(bin, o.bin)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(disabled_at, o.disabled_at)
        && Internal.equals(version, o.version)
        && Internal.equals(product_history, o.product_history)
        && Internal.equals(fidelius_token, o.fidelius_token)
        && Internal.equals(payment_account_reference, o.payment_account_reference)
        && Internal.equals(pan_sequence_number, o.pan_sequence_number)
        && Internal.equals(verification_payment_id, o.verification_payment_id);
  }

  /**
   * Caches the result in the inherited hashCode slot and uses 0 to mean "not yet computed". A card
   * whose hash really works out to 0 is recomputed on every call, which costs time but gives the
   * same answer. It must cover the same fields as equals, so that equal cards hash alike.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Worked case: with unknown-bytes hash u, id "a" (String hash 97) and every other field
      // null, result becomes u*37+97 here. Each later null field then only multiplies by 37 and
      // adds 0, with int overflow wrapping silently.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (card_brand != null ? card_brand.hashCode() : 0);
      result = result * 37 + (last_4 != null ? last_4.hashCode() : 0);
      result = result * 37 + (exp_month != null ? exp_month.hashCode() : 0);
      result = result * 37 + (exp_year != null ? exp_year.hashCode() : 0);
      result = result * 37 + (cardholder_name != null ? cardholder_name.hashCode() : 0);
      result = result * 37 + (billing_address != null ? billing_address.hashCode() : 0);
      result = result * 37 + (fingerprint != null ? fingerprint.hashCode() : 0);
      result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
      result = result * 37 + (reference_id != null ? reference_id.hashCode() : 0);
      result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
      result = result * 37 + (card_type != null ? card_type.hashCode() : 0);
      result = result * 37 + (prepaid_type != null ? prepaid_type.hashCode() : 0);
      result = result * 37 + (bin != null ? bin.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (disabled_at != null ? disabled_at.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (product_history != null ? product_history.hashCode() : 0);
      result = result * 37 + (fidelius_token != null ? fidelius_token.hashCode() : 0);
      result = result * 37 + (payment_account_reference != null ? payment_account_reference.hashCode() : 0);
      result = result * 37 + (pan_sequence_number != null ? pan_sequence_number.hashCode() : 0);
      result = result * 37 + (verification_payment_id != null ? verification_payment_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the non-null fields, each as a ", name=value" segment. The two redacted fields show
   * a fixed placeholder, so a cardholder name or address never reaches a log through toString.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) {
      builder.append(", id=");
      // Internal.sanitize escapes delimiter characters such as commas and braces inside string
      // values, so a value cannot be mistaken for a field boundary. Enums, numbers and booleans
      // are appended directly.
      builder.append(Internal.sanitize(id));
    }
    if (card_brand != null) {
      builder.append(", card_brand=");
      builder.append(card_brand);
    }
    if (last_4 != null) {
      builder.append(", last_4=");
      builder.append(Internal.sanitize(last_4));
    }
    if (exp_month != null) {
      builder.append(", exp_month=");
      builder.append(exp_month);
    }
    if (exp_year != null) {
      builder.append(", exp_year=");
      builder.append(exp_year);
    }
    if (cardholder_name != null) {
      // Only the field's presence is shown. The value is never appended, which matches the
      // redacted flag on this field.
      builder.append(", cardholder_name=██");
    }
    if (billing_address != null) {
      builder.append(", billing_address=██");
    }
    if (fingerprint != null) {
      builder.append(", fingerprint=");
      builder.append(Internal.sanitize(fingerprint));
    }
    if (customer_id != null) {
      builder.append(", customer_id=");
      builder.append(Internal.sanitize(customer_id));
    }
    if (reference_id != null) {
      builder.append(", reference_id=");
      builder.append(Internal.sanitize(reference_id));
    }
    if (enabled != null) {
      builder.append(", enabled=");
      builder.append(enabled);
    }
    if (card_type != null) {
      builder.append(", card_type=");
      builder.append(card_type);
    }
    if (prepaid_type != null) {
      builder.append(", prepaid_type=");
      builder.append(prepaid_type);
    }
    if (bin != null) {
      builder.append(", bin=");
      builder.append(Internal.sanitize(bin));
    }
    if (created_at != null) {
      builder.append(", created_at=");
      builder.append(Internal.sanitize(created_at));
    }
    if (disabled_at != null) {
      builder.append(", disabled_at=");
      builder.append(Internal.sanitize(disabled_at));
    }
    if (version != null) {
      builder.append(", version=");
      builder.append(version);
    }
    // Appends the nested message's own toString, which names only its non-null enum fields.
    if (product_history != null) {
      builder.append(", product_history=");
      builder.append(product_history);
    }
    if (fidelius_token != null) {
      builder.append(", fidelius_token=");
      builder.append(Internal.sanitize(fidelius_token));
    }
    if (payment_account_reference != null) {
      builder.append(", payment_account_reference=");
      builder.append(Internal.sanitize(payment_account_reference));
    }
    if (pan_sequence_number != null) {
      builder.append(", pan_sequence_number=");
      builder.append(pan_sequence_number);
    }
    if (verification_payment_id != null) {
      builder.append(", verification_payment_id=");
      builder.append(Internal.sanitize(verification_payment_id));
    }
    // Every segment starts with ", ", so replacing the first two characters with "Card{" drops the
    // leading separator. For example, id "c1" and enabled true give "Card{id=c1, enabled=true}".
    // With every field null the buffer is empty, replace clamps its end to length 0, and the
    // result is "Card{}".
    return builder.replace(0, 2, "Card{").append('}').toString();
  }

  /**
   * getValue, not declaration order, supplies the number written on the wire, so existing numbers
   * must keep their values when constants are added or moved.
   */
  public enum Brand implements WireEnum {
    OTHER_BRAND(0),

    VISA(1),

    MASTERCARD(2),

    AMERICAN_EXPRESS(3),

    DISCOVER(4),

    DISCOVER_DINERS(5),

    JCB(6),

    CHINA_UNIONPAY(7),

    SQUARE_GIFT_CARD(8),

    SQUARE_CAPITAL_CARD(9),

    INTERAC(10),

    EFTPOS(11),

    FELICA(12);

    public static final ProtoAdapter<Brand> ADAPTER = new ProtoAdapter_Brand();

    private final int value;

    Brand(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Brand fromValue(int value) {
      // Maps a wire number back to a constant. Any number not listed, such as 13 or -1, returns
      // null, which the enum adapter reports as EnumConstantNotFoundException; decode catches that
      // and keeps the raw number.
      switch (value) {
        case 0: return OTHER_BRAND;
        case 1: return VISA;
        case 2: return MASTERCARD;
        case 3: return AMERICAN_EXPRESS;
        case 4: return DISCOVER;
        case 5: return DISCOVER_DINERS;
        case 6: return JCB;
        case 7: return CHINA_UNIONPAY;
        case 8: return SQUARE_GIFT_CARD;
        case 9: return SQUARE_CAPITAL_CARD;
        case 10: return INTERAC;
        case 11: return EFTPOS;
        case 12: return FELICA;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // The number encoded on the wire. The thirteen constants each hold a distinct number.
      return value;
    }

    /**
     * Reads and writes Brand as a varint through getValue and fromValue, with OTHER_BRAND passed
     * to EnumAdapter as the identity constant.
     */
    private static final class ProtoAdapter_Brand extends EnumAdapter<Brand> {
      ProtoAdapter_Brand() {
        super(Brand.class, Syntax.PROTO_2, OTHER_BRAND);
      }

      @Override
      protected Brand fromValue(int value) {
        return Brand.fromValue(value);
      }
    }
  }

  /**
   * Same scheme as Brand, with 0 standing for an unknown card type.
   */
  public enum Type implements WireEnum {
    UNKNOWN_CARD_TYPE(0),

    CREDIT(1),

    DEBIT(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Anything outside 0 to 2 returns null and ends up as an unknown field in decode, leaving
      // card_type null.
      switch (value) {
        case 0: return UNKNOWN_CARD_TYPE;
        case 1: return CREDIT;
        case 2: return DEBIT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, UNKNOWN_CARD_TYPE);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * Has three values rather than a boolean, so UNKNOWN_PREPAID_TYPE (0) stays distinct from
   * NOT_PREPAID (1).
   */
  public enum PrepaidType implements WireEnum {
    UNKNOWN_PREPAID_TYPE(0),

    NOT_PREPAID(1),

    PREPAID(2);

    public static final ProtoAdapter<PrepaidType> ADAPTER = new ProtoAdapter_PrepaidType();

    private final int value;

    PrepaidType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static PrepaidType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_PREPAID_TYPE;
        case 1: return NOT_PREPAID;
        case 2: return PREPAID;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_PrepaidType extends EnumAdapter<PrepaidType> {
      ProtoAdapter_PrepaidType() {
        super(PrepaidType.class, Syntax.PROTO_2, UNKNOWN_PREPAID_TYPE);
      }

      @Override
      protected PrepaidType fromValue(int value) {
        return PrepaidType.fromValue(value);
      }
    }
  }

  /**
   * Numbers 0 to 9, used by the three fields of SquareProductHistory.
   */
  public enum SquareProduct implements WireEnum {
    UNKNOWN_SQUARE_PRODUCT(0),

    CONNECT_API(1),

    DASHBOARD(2),

    REGISTER_CLIENT(3),

    BUYER_DASHBOARD(4),

    WEB(5),

    INVOICES(6),

    GIFT_CARD(7),

    VIRTUAL_TERMINAL(8),

    READER_SDK(9);

    public static final ProtoAdapter<SquareProduct> ADAPTER = new ProtoAdapter_SquareProduct();

    private final int value;

    SquareProduct(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static SquareProduct fromValue(int value) {
      // Any number outside 0 to 9 returns null, and the history decoder stores it as an unknown
      // varint under the same tag.
      switch (value) {
        case 0: return UNKNOWN_SQUARE_PRODUCT;
        case 1: return CONNECT_API;
        case 2: return DASHBOARD;
        case 3: return REGISTER_CLIENT;
        case 4: return BUYER_DASHBOARD;
        case 5: return WEB;
        case 6: return INVOICES;
        case 7: return GIFT_CARD;
        case 8: return VIRTUAL_TERMINAL;
        case 9: return READER_SDK;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_SquareProduct extends EnumAdapter<SquareProduct> {
      ProtoAdapter_SquareProduct() {
        super(SquareProduct.class, Syntax.PROTO_2, UNKNOWN_SQUARE_PRODUCT);
      }

      @Override
      protected SquareProduct fromValue(int value) {
        return SquareProduct.fromValue(value);
      }
    }
  }

  /**
   * Encodes a card as a length-delimited message, so it can be nested inside another message or
   * read on its own.
   */
  private static final class ProtoAdapter_Card extends ProtoAdapter<Card> {
    public ProtoAdapter_Card() {
      // The type URL names this message when it is packed inside an Any. No source file is
      // recorded.
      super(FieldEncoding.LENGTH_DELIMITED, Card.class, "type.googleapis.com/squareup.connect.v2.resources.Card", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Card value) {
      // Must count exactly what encode writes: each non-null field's tag and payload, plus the raw
      // unknown bytes. Null fields add 0. A field added to encode but not here would make a writer
      // reserve the wrong length for a nested card.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + Brand.ADAPTER.encodedSizeWithTag(2, value.card_brand)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_4)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.exp_month)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.exp_year)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.cardholder_name)
          + Address.ADAPTER.encodedSizeWithTag(7, value.billing_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.fingerprint)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.customer_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.reference_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.enabled)
          + Type.ADAPTER.encodedSizeWithTag(13, value.card_type)
          + PrepaidType.ADAPTER.encodedSizeWithTag(14, value.prepaid_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.bin)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(23, value.disabled_at)
          + ProtoAdapter.INT64.encodedSizeWithTag(17, value.version)
          + SquareProductHistory.ADAPTER.encodedSizeWithTag(18, value.product_history)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.fidelius_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.payment_account_reference)
          + ProtoAdapter.INT64.encodedSizeWithTag(21, value.pan_sequence_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(22, value.verification_payment_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Card value) throws IOException {
      // Writes fields in declaration order, which is not tag order (23 comes before 17). Readers
      // accept tags in any order, so only encodedSize has to agree with this list. encodeWithTag
      // skips null values, so an unset field produces no bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      Brand.ADAPTER.encodeWithTag(writer, 2, value.card_brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_4);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.exp_month);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.exp_year);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cardholder_name);
      Address.ADAPTER.encodeWithTag(writer, 7, value.billing_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.fingerprint);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.customer_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.reference_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.enabled);
      Type.ADAPTER.encodeWithTag(writer, 13, value.card_type);
      PrepaidType.ADAPTER.encodeWithTag(writer, 14, value.prepaid_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.bin);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 23, value.disabled_at);
      ProtoAdapter.INT64.encodeWithTag(writer, 17, value.version);
      SquareProductHistory.ADAPTER.encodeWithTag(writer, 18, value.product_history);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.fidelius_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.payment_account_reference);
      ProtoAdapter.INT64.encodeWithTag(writer, 21, value.pan_sequence_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.verification_payment_id);
      // Unknown bytes go last and verbatim, so tags this class does not model, such as 11, pass
      // through a decode-encode cycle unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Card decode(ProtoReader reader) throws IOException {
      // Decodes into a Builder, so tags that never appear stay null. beginMessage returns a token
      // that endMessageAndGetUnknownFields needs in order to close this message's level of
      // nesting.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated tag simply replaces the
      // earlier value in the builder, and that includes message fields such as billing_address.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.card_brand(Brand.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.last_4(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.exp_month(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.exp_year(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.cardholder_name(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.billing_address(Address.ADAPTER.decode(reader)); break;
          case 8: builder.fingerprint(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: {
            try {
              builder.card_type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 14: {
            try {
              builder.prepaid_type(PrepaidType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: builder.bin(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.created_at(ProtoAdapter.STRING.decode(reader)); break;
          // Tags are matched by number, so placing 23 among the low cases has no effect.
          case 23: builder.disabled_at(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.version(ProtoAdapter.INT64.decode(reader)); break;
          case 18: builder.product_history(SquareProductHistory.ADAPTER.decode(reader)); break;
          case 19: builder.fidelius_token(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.payment_account_reference(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.pan_sequence_number(ProtoAdapter.INT64.decode(reader)); break;
          case 22: builder.verification_payment_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags, including 11, which this message does not define, are read into
            // the reader's unknown buffer rather than dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the tags gathered by the reader to any enum numbers already added above, so both end
      // up in the built card's unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Card redact(Card value) {
      Builder builder = value.newBuilder();
      builder.cardholder_name = null;
      builder.billing_address = null;
      // The null check means an absent history stays absent instead of being passed to the nested
      // adapter.
      if (builder.product_history != null) builder.product_history = SquareProductHistory.ADAPTER.redact(builder.product_history);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message recording which SquareProduct created, disabled and last updated the card. It
   * has no redacted fields, and it keeps unknown enum numbers as unknown bytes in the same way
   * Card does.
   */
  public static final class SquareProductHistory extends Message<SquareProductHistory, SquareProductHistory.Builder> {
    public static final ProtoAdapter<SquareProductHistory> ADAPTER = new ProtoAdapter_SquareProductHistory();

    private static final long serialVersionUID = 0L;

    public static final SquareProduct DEFAULT_CREATED_BY = SquareProduct.UNKNOWN_SQUARE_PRODUCT;

    public static final SquareProduct DEFAULT_DISABLED_BY = SquareProduct.UNKNOWN_SQUARE_PRODUCT;

    public static final SquareProduct DEFAULT_LAST_UPDATED_BY = SquareProduct.UNKNOWN_SQUARE_PRODUCT;

    /**
     * The Square product that created the card.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.connect.v2.resources.Card$SquareProduct#ADAPTER"
    )
    public final SquareProduct created_by;

    /**
     * The Square product that disabled the card.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.connect.v2.resources.Card$SquareProduct#ADAPTER"
    )
    public final SquareProduct disabled_by;

    /**
     * The Square product that most recently updated the card.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.resources.Card$SquareProduct#ADAPTER"
    )
    public final SquareProduct last_updated_by;

    /**
     * Convenience constructor for building in code. It starts with no unknown bytes.
     */
    public SquareProductHistory(SquareProduct created_by, SquareProduct disabled_by, SquareProduct last_updated_by) {
      this(created_by, disabled_by, last_updated_by, ByteString.EMPTY);
    }

    /**
     * Full constructor, used by build and therefore by decode. Any argument may be null.
     */
    public SquareProductHistory(SquareProduct created_by, SquareProduct disabled_by, SquareProduct last_updated_by, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.created_by = created_by;
      this.disabled_by = disabled_by;
      this.last_updated_by = last_updated_by;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.created_by = created_by;
      builder.disabled_by = disabled_by;
      builder.last_updated_by = last_updated_by;
      // Carrying the unknown bytes forward keeps an edited history equal to the original except
      // for the fields that changed.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SquareProductHistory)) return false;
      SquareProductHistory o = (SquareProductHistory) other;
      // Unknown bytes count, so two histories with equal enum fields still differ if only one of
      // them holds an unrecognized number.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(created_by, o.created_by)
          && Internal.equals(disabled_by, o.disabled_by)
          && Internal.equals(last_updated_by, o.last_updated_by);
    }

    @Override
    public int hashCode() {
      // Uses the same cache-on-zero scheme as Card.hashCode, over the unknown bytes and then the
      // three fields in order.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (created_by != null ? created_by.hashCode() : 0);
        result = result * 37 + (disabled_by != null ? disabled_by.hashCode() : 0);
        result = result * 37 + (last_updated_by != null ? last_updated_by.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (created_by != null) {
        builder.append(", created_by=");
        builder.append(created_by);
      }
      if (disabled_by != null) {
        builder.append(", disabled_by=");
        builder.append(disabled_by);
      }
      if (last_updated_by != null) {
        builder.append(", last_updated_by=");
        builder.append(last_updated_by);
      }
      // With all three fields null the buffer is empty, and the result is
      // "SquareProductHistory{}".
      return builder.replace(0, 2, "SquareProductHistory{").append('}').toString();
    }

    /**
     * Mutable holder for the three history values. Setters accept null to clear a field.
     */
    public static final class Builder extends Message.Builder<SquareProductHistory, Builder> {
      public SquareProduct created_by;

      public SquareProduct disabled_by;

      public SquareProduct last_updated_by;

      public Builder() {
      }

      /**
       * The Square product that created the card.
       */
      public Builder created_by(SquareProduct created_by) {
        this.created_by = created_by;
        return this;
      }

      /**
       * The Square product that disabled the card.
       */
      public Builder disabled_by(SquareProduct disabled_by) {
        this.disabled_by = disabled_by;
        return this;
      }

      /**
       * The Square product that most recently updated the card.
       */
      public Builder last_updated_by(SquareProduct last_updated_by) {
        this.last_updated_by = last_updated_by;
        return this;
      }

      @Override
      public SquareProductHistory build() {
        // Turns any unknown fields added to the builder into bytes and snapshots the three current
        // values.
        return new SquareProductHistory(created_by, disabled_by, last_updated_by, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_SquareProductHistory extends ProtoAdapter<SquareProductHistory> {
      public ProtoAdapter_SquareProductHistory() {
        // The type URL is the parent's name extended with the nested message name.
        super(FieldEncoding.LENGTH_DELIMITED, SquareProductHistory.class, "type.googleapis.com/squareup.connect.v2.resources.Card.SquareProductHistory", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(SquareProductHistory value) {
        // Each enum takes a tag plus a varint, and null adds nothing. The sum must match encode
        // below.
        return SquareProduct.ADAPTER.encodedSizeWithTag(1, value.created_by)
            + SquareProduct.ADAPTER.encodedSizeWithTag(2, value.disabled_by)
            + SquareProduct.ADAPTER.encodedSizeWithTag(3, value.last_updated_by)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, SquareProductHistory value) throws IOException {
        SquareProduct.ADAPTER.encodeWithTag(writer, 1, value.created_by);
        SquareProduct.ADAPTER.encodeWithTag(writer, 2, value.disabled_by);
        SquareProduct.ADAPTER.encodeWithTag(writer, 3, value.last_updated_by);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public SquareProductHistory decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.created_by(SquareProduct.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unknown created_by number, for instance 42, becomes a varint unknown field
                // under tag 1 and leaves created_by null.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: {
              try {
                builder.disabled_by(SquareProduct.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Same handling as tag 1, for disabled_by.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: {
              try {
                builder.last_updated_by(SquareProduct.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Same handling as tag 1, for last_updated_by.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              // Other tags are kept in the reader's unknown buffer and attached to the result
              // below.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public SquareProductHistory redact(SquareProductHistory value) {
        // No field here is marked redacted, so redaction only drops the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable holder for Card values with no synchronization. The public fields and the fluent
   * setters write the same slots, and setters accept null to clear a field. No setter checks
   * ranges or formats, so exp_month 13 or a five-character last_4 are stored as given.
   */
  public static final class Builder extends Message.Builder<Card, Builder> {
    public String id;

    public Brand card_brand;

    public String last_4;

    public Long exp_month;

    public Long exp_year;

    public String cardholder_name;

    public Address billing_address;

    public String fingerprint;

    public String customer_id;

    public String reference_id;

    public Boolean enabled;

    public Type card_type;

    public PrepaidType prepaid_type;

    public String bin;

    public String created_at;

    public String disabled_at;

    public Long version;

    public SquareProductHistory product_history;

    public String fidelius_token;

    public String payment_account_reference;

    public Long pan_sequence_number;

    public String verification_payment_id;

    /**
     * Starts with every field null and no unknown bytes, so a card built straight away has no
     * fields present and prints as "Card{}".
     */
    public Builder() {
    }

    /**
     * The ID of the card.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * The card's brand.
     */
    public Builder card_brand(Brand card_brand) {
      this.card_brand = card_brand;
      return this;
    }

    /**
     * The last 4 digits of the card number.
     */
    public Builder last_4(String last_4) {
      this.last_4 = last_4;
      return this;
    }

    /**
     * The expiration month of the card.
     */
    public Builder exp_month(Long exp_month) {
      this.exp_month = exp_month;
      return this;
    }

    /**
     * The year of the card's expiration date.
     */
    public Builder exp_year(Long exp_year) {
      this.exp_year = exp_year;
      return this;
    }

    /**
     * The name of the cardholder.
     */
    public Builder cardholder_name(String cardholder_name) {
      this.cardholder_name = cardholder_name;
      return this;
    }

    /**
     * The card's billing address.
     */
    public Builder billing_address(Address billing_address) {
      this.billing_address = billing_address;
      return this;
    }

    /**
     * The card's fingerprint.
     */
    public Builder fingerprint(String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
    }

    /**
     * The ID of the customer linked to the card.
     */
    public Builder customer_id(String customer_id) {
      this.customer_id = customer_id;
      return this;
    }

    /**
     * An ID that associates the card with another entity.
     */
    public Builder reference_id(String reference_id) {
      this.reference_id = reference_id;
      return this;
    }

    /**
     * Indicates whether the card is enabled.
     */
    public Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    /**
     * The type of the card.
     */
    public Builder card_type(Type card_type) {
      this.card_type = card_type;
      return this;
    }

    /**
     * Whether the card is prepaid.
     */
    public Builder prepaid_type(PrepaidType prepaid_type) {
      this.prepaid_type = prepaid_type;
      return this;
    }

    /**
     * The bank identification number (BIN) of the card.
     */
    public Builder bin(String bin) {
      this.bin = bin;
      return this;
    }

    /**
     * The timestamp for when the card was created.
     */
    public Builder created_at(String created_at) {
      this.created_at = created_at;
      return this;
    }

    /**
     * The timestamp for when the card was disabled.
     */
    public Builder disabled_at(String disabled_at) {
      this.disabled_at = disabled_at;
      return this;
    }

    /**
     * The current version of the card.
     */
    public Builder version(Long version) {
      this.version = version;
      return this;
    }

    /**
     * Describes which Square products created and updated the card.
     */
    public Builder product_history(SquareProductHistory product_history) {
      this.product_history = product_history;
      return this;
    }

    /**
     * Stores the value unchanged, like every other setter here.
     */
    public Builder fidelius_token(String fidelius_token) {
      this.fidelius_token = fidelius_token;
      return this;
    }

    /**
     * An ID that identifies a payment account associated with the card.
     */
    public Builder payment_account_reference(String payment_account_reference) {
      this.payment_account_reference = payment_account_reference;
      return this;
    }

    /**
     * The Primary Account Number (PAN) sequence number of the card.
     */
    public Builder pan_sequence_number(Long pan_sequence_number) {
      this.pan_sequence_number = pan_sequence_number;
      return this;
    }

    /**
     * The payment ID associated with verifying the card's information.
     */
    public Builder verification_payment_id(String verification_payment_id) {
      this.verification_payment_id = verification_payment_id;
      return this;
    }

    @Override
    public Card build() {
      // Collects unknown fields added through addUnknownField or addUnknownFields into bytes and
      // snapshots the current values. Calling build twice gives two equal cards, and later setter
      // calls do not affect cards already built.
      return new Card(this, super.buildUnknownFields());
    }
  }
}
