/*
 * Immutable protobuf message for one tender on a bill, together with the message and enum types it
 * is built from: Type, State, Method, Amounts and LoyaltyDetails (with ReasonForNoStars and
 * AccountContact). The same file also declares CompleteTenderDetails (with ReceiptDisplayDetails
 * and PaperSignatureTipType), which is not a field of Tender. Each message type pairs a Builder,
 * used to assemble values and to edit them again through newBuilder, with a private ProtoAdapter
 * exposed as ADAPTER that sizes, writes, reads and redacts it by calling down into the nested
 * types' adapters. Decoders keep unknown tags and unmapped enum numbers as unknown-field bytes, so
 * encoding again writes them back, while every redact drops them.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.payment.PeripheralMetadata;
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

public final class Tender extends Message<Tender, Tender.Builder> {
  /**
   * Codec for Tender, also passed to Message by the constructor. Its encode, decode and redact
   * call the nested types' ADAPTER fields in tag order.
   */
  public static final ProtoAdapter<Tender> ADAPTER = new ProtoAdapter_Tender();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default for tag 2, and the same constant the Type adapter receives as its identity
   * value. The constructors and decode do not fill it in, so type is null unless it is set or
   * read.
   */
  public static final Type DEFAULT_TYPE = Type.UNKNOWN;

  /**
   * Schema default for tag 6, likewise not applied, so an unset receipt number stays null.
   */
  public static final String DEFAULT_READ_ONLY_RECEIPT_NUMBER = "";

  /**
   * Tag 1. It is null when absent and is redacted through IdPair's adapter.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair tender_id_pair;

  /**
   * Tag 2. A number with no Type constant leaves this field null and is kept among the unknown
   * fields instead.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Tender$Type#ADAPTER"
  )
  public final Type type;

  /**
   * Tag 3, a nested Method message that may carry a card tender, an other tender, both, or
   * neither.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Tender$Method#ADAPTER"
  )
  public final Method method;

  /**
   * Tag 4, the nested total and tip money.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Tender$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * Tag 5, an ISO8601Date message; redact passes it through ISO8601Date's adapter.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date tendered_at;

  /**
   * Tag 6. redact leaves this string as it is, and toString sanitises it.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String read_only_receipt_number;

  /** The devices connected when the tender was taken. */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.payment.PeripheralMetadata#ADAPTER"
  )
  public final PeripheralMetadata peripheral_metadata;

  /** The tender's state as the server tells it (LOST: the payment never reached it); null: none. */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.Tender$State#ADAPTER"
  )
  public final State state;

  /** The loyalty the buyer earned on the tender, as the server tells it. */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.Tender$LoyaltyDetails#ADAPTER"
  )
  public final LoyaltyDetails loyalty_details;

  /**
   * Six-field constructor. It leaves peripheral_metadata, state and loyalty_details null and the
   * unknown fields empty, so those three can only be set through the full constructor or the
   * Builder.
   */
  public Tender(IdPair tender_id_pair, Type type, Method method, Amounts amounts,
      ISO8601Date tendered_at, String read_only_receipt_number) {
    this(tender_id_pair, type, method, amounts, tendered_at, read_only_receipt_number, null, null,
        null, ByteString.EMPTY);
  }

  /**
   * Full constructor, used by build() and decode. Every reference is stored as given, without
   * copies or null checks.
   */
  public Tender(IdPair tender_id_pair, Type type, Method method, Amounts amounts,
      ISO8601Date tendered_at, String read_only_receipt_number,
      PeripheralMetadata peripheral_metadata, State state, LoyaltyDetails loyalty_details,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_id_pair = tender_id_pair;
    this.type = type;
    this.method = method;
    this.amounts = amounts;
    this.tendered_at = tendered_at;
    this.read_only_receipt_number = read_only_receipt_number;
    this.peripheral_metadata = peripheral_metadata;
    this.state = state;
    this.loyalty_details = loyalty_details;
  }

  @Override
  public Builder newBuilder() {
    // Copies all nine fields and the unknown bytes, so calling build() on the unchanged builder
    // gives a message equal to this one.
    Builder builder = new Builder();
    builder.tender_id_pair = tender_id_pair;
    builder.type = type;
    builder.method = method;
    builder.amounts = amounts;
    builder.tendered_at = tendered_at;
    builder.read_only_receipt_number = read_only_receipt_number;
    builder.peripheral_metadata = peripheral_metadata;
    builder.state = state;
    builder.loyalty_details = loyalty_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Tender)) return false;
    Tender o = (Tender) other;
    // Unknown bytes are compared first, then all nine fields. A tender decoded with an unmapped
    // type number therefore differs from one decoded without it, even though type is null in both.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_id_pair, o.tender_id_pair)
        && Internal.equals(type, o.type)
        && Internal.equals(method, o.method)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(tendered_at, o.tendered_at)
        && Internal.equals(read_only_receipt_number, o.read_only_receipt_number)
        && Internal.equals(peripheral_metadata, o.peripheral_metadata)
        && Internal.equals(state, o.state)
        && Internal.equals(loyalty_details, o.loyalty_details);
  }

  @Override
  public int hashCode() {
    // Folds the unknown bytes and the nine fields as result * 37 + hash, with 0 for null, and
    // caches the result in the inherited hashCode field. A result of exactly 0 is not remembered
    // and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (method != null ? method.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (tendered_at != null ? tendered_at.hashCode() : 0);
      result = result * 37 + (read_only_receipt_number != null ? read_only_receipt_number.hashCode() : 0);
      result = result * 37 + (peripheral_metadata != null ? peripheral_metadata.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (loyalty_details != null ? loyalty_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only read_only_receipt_number is sanitised. Nested messages print through their own
    // toString, for example amounts=Amounts{total_money=...}, and an empty tender prints Tender{}.
    StringBuilder builder = new StringBuilder();
    if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
    if (type != null) builder.append(", type=").append(type);
    if (method != null) builder.append(", method=").append(method);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (tendered_at != null) builder.append(", tendered_at=").append(tendered_at);
    if (read_only_receipt_number != null) builder.append(", read_only_receipt_number=").append(Internal.sanitize(read_only_receipt_number));
    if (peripheral_metadata != null) builder.append(", peripheral_metadata=").append(peripheral_metadata);
    if (state != null) builder.append(", state=").append(state);
    if (loyalty_details != null) builder.append(", loyalty_details=").append(loyalty_details);
    return builder.replace(0, 2, "Tender{").append('}').toString();
  }

  /**
   * The tender kinds, with the numbers used on the wire: getValue gives the number and fromValue
   * maps it back.
   */
  public enum Type implements WireEnum {
    UNKNOWN(0),

    CARD(1),

    CASH(2),

    OTHER(3),

    PUSH(4);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Maps exactly the numbers 0 to 4 and returns null for anything else, for example 5 or -1. The
     * adapter turns that null into the exception that decode catches.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return CARD;
        case 2: return CASH;
        case 3: return OTHER;
        case 4: return PUSH;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        // The third argument is the adapter's identity value. Type passes UNKNOWN, whose number is
        // 0, where every other enum adapter in this file passes null.
        super(Type.class, Syntax.PROTO_2, Type.UNKNOWN);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * A single constant, LOST, with number 1; no constant has number 0.
   */
  public enum State implements WireEnum {
    LOST(1);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Only 1 maps. The numbers 0 and 2, or any other value, return null, which decode then keeps
     * as an unknown field under tag 8.
     */
    public static State fromValue(int value) {
      switch (value) {
        case 1: return LOST;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        // Passes null as the identity, as there is no zero-numbered constant to use.
        super(State.class, Syntax.PROTO_2, null);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }

  /**
   * Nested message with two independent optional fields, card_tender at tag 1 and other_tender at
   * tag 2. The code sets, encodes, compares and redacts each on its own, so both or neither may be
   * present.
   */
  public static final class Method extends Message<Method, Method.Builder> {
    public static final ProtoAdapter<Method> ADAPTER = new ProtoAdapter_Method();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.CardTender#ADAPTER"
    )
    public final CardTender card_tender;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.OtherTender#ADAPTER"
    )
    public final OtherTender other_tender;

    /**
     * Either argument may be null, and nothing here requires exactly one of them to be set.
     */
    public Method(CardTender card_tender, OtherTender other_tender) {
      this(card_tender, other_tender, ByteString.EMPTY);
    }

    public Method(CardTender card_tender, OtherTender other_tender, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.card_tender = card_tender;
      this.other_tender = other_tender;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.card_tender = card_tender;
      builder.other_tender = other_tender;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Method)) return false;
      Method o = (Method) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(card_tender, o.card_tender)
          && Internal.equals(other_tender, o.other_tender);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (card_tender != null ? card_tender.hashCode() : 0);
        result = result * 37 + (other_tender != null ? other_tender.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (card_tender != null) builder.append(", card_tender=").append(card_tender);
      if (other_tender != null) builder.append(", other_tender=").append(other_tender);
      return builder.replace(0, 2, "Method{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Method, Builder> {
      public CardTender card_tender;

      public OtherTender other_tender;

      public Builder() {
      }

      public Builder card_tender(CardTender card_tender) {
        this.card_tender = card_tender;
        return this;
      }

      public Builder other_tender(OtherTender other_tender) {
        this.other_tender = other_tender;
        return this;
      }

      @Override
      public Method build() {
        return new Method(card_tender, other_tender, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Method extends ProtoAdapter<Method> {
      public ProtoAdapter_Method() {
        // The type URL names Method under Tender, with proto2 syntax and no identity value.
        super(FieldEncoding.LENGTH_DELIMITED, Method.class, "type.googleapis.com/squareup.client.bills.Tender.Method", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Method value) {
        return CardTender.ADAPTER.encodedSizeWithTag(1, value.card_tender)
            + OtherTender.ADAPTER.encodedSizeWithTag(2, value.other_tender)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Method value) throws IOException {
        CardTender.ADAPTER.encodeWithTag(writer, 1, value.card_tender);
        OtherTender.ADAPTER.encodeWithTag(writer, 2, value.other_tender);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Method decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.card_tender(CardTender.ADAPTER.decode(reader)); break;
            case 2: builder.other_tender(OtherTender.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Method redact(Method value) {
        Builder builder = value.newBuilder();
        // Redacts whichever of the two tenders is present through its own adapter, then drops the
        // unknown fields.
        if (builder.card_tender != null) builder.card_tender = CardTender.ADAPTER.redact(builder.card_tender);
        if (builder.other_tender != null) builder.other_tender = OtherTender.ADAPTER.redact(builder.other_tender);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message with total_money at tag 1 and tip_money at tag 2. Nothing in this class relates
   * the two amounts to each other.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tip_money;

    public Amounts(Money total_money, Money tip_money) {
      this(total_money, tip_money, ByteString.EMPTY);
    }

    public Amounts(Money total_money, Money tip_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_money = total_money;
      this.tip_money = tip_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.tip_money = tip_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(tip_money, o.tip_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Worked example: unknown hash 2, total hash 5 and tip null give (2*37+5)*37+0 = 2923.
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money total_money;

      public Money tip_money;

      public Builder() {
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder tip_money(Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(total_money, tip_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.Tender.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        // Each Money field adds its tagged size only when non-null, so an Amounts with only a tip
        // counts tag 2 plus the unknown bytes.
        return Money.ADAPTER.encodedSizeWithTag(1, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.tip_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.tip_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // Redacts each Money field that is present and clears the unknown fields; a null amount
        // stays null.
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message with the loyalty outcome of the tender: stars earned (tag 1), whether an
   * enrollment was new (tag 2), the reason no stars were given (tag 3) and an account contact (tag
   * 4).
   */
  public static final class LoyaltyDetails extends Message<LoyaltyDetails, LoyaltyDetails.Builder> {
    public static final ProtoAdapter<LoyaltyDetails> ADAPTER = new ProtoAdapter_LoyaltyDetails();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default for tag 1, not applied by this class. A null stars_earned writes nothing,
     * while an explicit 0 is written.
     */
    public static final Integer DEFAULT_STARS_EARNED = 0;

    /**
     * Schema default for tag 2, also not applied, so new_enrollment stays null unless it is set or
     * read.
     */
    public static final Boolean DEFAULT_NEW_ENROLLMENT = false;

    /**
     * Schema default, the first ReasonForNoStars constant (number 1). It is not applied by the
     * constructors or decode, so reason is null unless it is set or read.
     */
    public static final ReasonForNoStars DEFAULT_REASON = ReasonForNoStars.BUYER_DECLINED;

    /**
     * Tag 1, a signed 32-bit integer. Its wire size depends on the value, as traced in encodedSize
     * below.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer stars_earned;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean new_enrollment;

    /**
     * Tag 3. An unmapped reason number leaves this null and is kept in unknown fields by decode.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Tender$LoyaltyDetails$ReasonForNoStars#ADAPTER"
    )
    public final ReasonForNoStars reason;

    /**
     * Tag 4, a nested message carrying a display name; redact passes it through AccountContact's
     * adapter.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.Tender$LoyaltyDetails$AccountContact#ADAPTER"
    )
    public final AccountContact account_contact;

    public LoyaltyDetails(Integer stars_earned, Boolean new_enrollment, ReasonForNoStars reason,
        AccountContact account_contact) {
      this(stars_earned, new_enrollment, reason, account_contact, ByteString.EMPTY);
    }

    public LoyaltyDetails(Integer stars_earned, Boolean new_enrollment, ReasonForNoStars reason,
        AccountContact account_contact, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.stars_earned = stars_earned;
      this.new_enrollment = new_enrollment;
      this.reason = reason;
      this.account_contact = account_contact;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.stars_earned = stars_earned;
      builder.new_enrollment = new_enrollment;
      builder.reason = reason;
      builder.account_contact = account_contact;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoyaltyDetails)) return false;
      LoyaltyDetails o = (LoyaltyDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(stars_earned, o.stars_earned)
          && Internal.equals(new_enrollment, o.new_enrollment)
          && Internal.equals(reason, o.reason)
          && Internal.equals(account_contact, o.account_contact);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (stars_earned != null ? stars_earned.hashCode() : 0);
        result = result * 37 + (new_enrollment != null ? new_enrollment.hashCode() : 0);
        result = result * 37 + (reason != null ? reason.hashCode() : 0);
        result = result * 37 + (account_contact != null ? account_contact.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (stars_earned != null) builder.append(", stars_earned=").append(stars_earned);
      if (new_enrollment != null) builder.append(", new_enrollment=").append(new_enrollment);
      if (reason != null) builder.append(", reason=").append(reason);
      if (account_contact != null) builder.append(", account_contact=").append(account_contact);
      return builder.replace(0, 2, "LoyaltyDetails{").append('}').toString();
    }

    /**
     * Reasons numbered 1 to 11 on the wire; no constant has number 0.
     */
    public enum ReasonForNoStars implements WireEnum {
      BUYER_DECLINED(1),

      CLIENT_DISABLED_LOYALTY(2),

      MISSING_LOYALTY_INFO(3),

      NOT_YET_SUBSCRIBED(4),

      OFFLINE_MODE(5),

      PURCHASE_DID_NOT_QUALIFY(6),

      NO_QUALIFYING_ITEMS(7),

      RETURNED_FROM_LOYALTY_SCREEN(8),

      RETURNED_FROM_RECEIPT_SCREEN(9),

      SKIPPED_SCREEN(10),

      SPEND_TOO_LOW(11);

      public static final ProtoAdapter<ReasonForNoStars> ADAPTER = new ProtoAdapter_ReasonForNoStars();

      private final int value;

      ReasonForNoStars(int value) {
        this.value = value;
      }

      /**
       * Maps exactly 1 to 11. The numbers 0, 12 and any other value return null, which the adapter
       * reports as EnumConstantNotFoundException to the decoder.
       */
      public static ReasonForNoStars fromValue(int value) {
        switch (value) {
          case 1: return BUYER_DECLINED;
          case 2: return CLIENT_DISABLED_LOYALTY;
          case 3: return MISSING_LOYALTY_INFO;
          case 4: return NOT_YET_SUBSCRIBED;
          case 5: return OFFLINE_MODE;
          case 6: return PURCHASE_DID_NOT_QUALIFY;
          case 7: return NO_QUALIFYING_ITEMS;
          case 8: return RETURNED_FROM_LOYALTY_SCREEN;
          case 9: return RETURNED_FROM_RECEIPT_SCREEN;
          case 10: return SKIPPED_SCREEN;
          case 11: return SPEND_TOO_LOW;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_ReasonForNoStars extends EnumAdapter<ReasonForNoStars> {
        ProtoAdapter_ReasonForNoStars() {
          // Passes null as the identity value, as the other enums without a zero constant do.
          super(ReasonForNoStars.class, Syntax.PROTO_2, null);
        }

        @Override
        protected ReasonForNoStars fromValue(int value) {
          return ReasonForNoStars.fromValue(value);
        }
      }
    }

    /**
     * Nested message holding one string, display_name, at tag 1.
     */
    public static final class AccountContact extends Message<AccountContact, AccountContact.Builder> {
      public static final ProtoAdapter<AccountContact> ADAPTER = new ProtoAdapter_AccountContact();

      private static final long serialVersionUID = 0L;

      /**
       * Schema default for tag 1, not applied, so an absent display_name stays null.
       */
      public static final String DEFAULT_DISPLAY_NAME = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String display_name;

      public AccountContact(String display_name) {
        this(display_name, ByteString.EMPTY);
      }

      public AccountContact(String display_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.display_name = display_name;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.display_name = display_name;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AccountContact)) return false;
        AccountContact o = (AccountContact) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(display_name, o.display_name);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // display_name passes through Internal.sanitize, as every string field in this file does
        // in toString.
        if (display_name != null) builder.append(", display_name=").append(Internal.sanitize(display_name));
        return builder.replace(0, 2, "AccountContact{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<AccountContact, Builder> {
        public String display_name;

        public Builder() {
        }

        public Builder display_name(String display_name) {
          this.display_name = display_name;
          return this;
        }

        @Override
        public AccountContact build() {
          return new AccountContact(display_name, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AccountContact extends ProtoAdapter<AccountContact> {
        public ProtoAdapter_AccountContact() {
          super(FieldEncoding.LENGTH_DELIMITED, AccountContact.class, "type.googleapis.com/squareup.client.bills.Tender.LoyaltyDetails.AccountContact", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(AccountContact value) {
          // Worked example: display_name "abc" needs 1 key byte, 1 length byte and 3 UTF-8 bytes,
          // which is 5 bytes plus the unknown bytes; a null name adds 0.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_name)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AccountContact value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_name);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AccountContact decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public AccountContact redact(AccountContact value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Mutable builder for LoyaltyDetails. All four fields start null and stay null unless set.
     */
    public static final class Builder extends Message.Builder<LoyaltyDetails, Builder> {
      public Integer stars_earned;

      public Boolean new_enrollment;

      public ReasonForNoStars reason;

      public AccountContact account_contact;

      public Builder() {
      }

      public Builder stars_earned(Integer stars_earned) {
        this.stars_earned = stars_earned;
        return this;
      }

      public Builder new_enrollment(Boolean new_enrollment) {
        this.new_enrollment = new_enrollment;
        return this;
      }

      public Builder reason(ReasonForNoStars reason) {
        this.reason = reason;
        return this;
      }

      public Builder account_contact(AccountContact account_contact) {
        this.account_contact = account_contact;
        return this;
      }

      @Override
      public LoyaltyDetails build() {
        return new LoyaltyDetails(stars_earned, new_enrollment, reason, account_contact,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LoyaltyDetails extends ProtoAdapter<LoyaltyDetails> {
      public ProtoAdapter_LoyaltyDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, LoyaltyDetails.class, "type.googleapis.com/squareup.client.bills.Tender.LoyaltyDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(LoyaltyDetails value) {
        // INT32 and BOOL are varints. For example, stars_earned 5 takes 1 key byte plus 1 value
        // byte, which is 2, while a negative value such as -1 is sign-extended to a 10-byte
        // varint, which is 11 with the key.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.stars_earned)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.new_enrollment)
            + ReasonForNoStars.ADAPTER.encodedSizeWithTag(3, value.reason)
            + AccountContact.ADAPTER.encodedSizeWithTag(4, value.account_contact)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LoyaltyDetails value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.stars_earned);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.new_enrollment);
        ReasonForNoStars.ADAPTER.encodeWithTag(writer, 3, value.reason);
        AccountContact.ADAPTER.encodeWithTag(writer, 4, value.account_contact);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LoyaltyDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.stars_earned(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.new_enrollment(ProtoAdapter.BOOL.decode(reader)); break;
            // A reason number outside 1 to 11 throws inside ReasonForNoStars.ADAPTER. The raw
            // number is kept as a varint unknown field under tag 3 so encode writes it back, and
            // reason stays null.
            case 3: {
              try {
                builder.reason(ReasonForNoStars.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 4: builder.account_contact(AccountContact.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public LoyaltyDetails redact(LoyaltyDetails value) {
        Builder builder = value.newBuilder();
        // Redacts only the nested account_contact. stars_earned, new_enrollment and reason are
        // copied unchanged, and the unknown fields are cleared.
        if (builder.account_contact != null) builder.account_contact = AccountContact.ADAPTER.redact(builder.account_contact);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message whose single field at tag 1 is a ReceiptDisplayDetails. It is declared in
   * Tender but is not one of Tender's fields, so it is encoded only where other code uses its
   * ADAPTER directly.
   */
  public static final class CompleteTenderDetails extends Message<CompleteTenderDetails, CompleteTenderDetails.Builder> {
    public static final ProtoAdapter<CompleteTenderDetails> ADAPTER = new ProtoAdapter_CompleteTenderDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Tender$CompleteTenderDetails$ReceiptDisplayDetails#ADAPTER"
    )
    public final ReceiptDisplayDetails receipt_display_details;

    public CompleteTenderDetails(ReceiptDisplayDetails receipt_display_details) {
      this(receipt_display_details, ByteString.EMPTY);
    }

    public CompleteTenderDetails(ReceiptDisplayDetails receipt_display_details,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.receipt_display_details = receipt_display_details;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.receipt_display_details = receipt_display_details;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CompleteTenderDetails)) return false;
      CompleteTenderDetails o = (CompleteTenderDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(receipt_display_details, o.receipt_display_details);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (receipt_display_details != null ? receipt_display_details.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (receipt_display_details != null) builder.append(", receipt_display_details=").append(receipt_display_details);
      return builder.replace(0, 2, "CompleteTenderDetails{").append('}').toString();
    }

    /**
     * Nested message with one enum field at tag 1, paper_signature_tip_type.
     */
    public static final class ReceiptDisplayDetails extends Message<ReceiptDisplayDetails, ReceiptDisplayDetails.Builder> {
      public static final ProtoAdapter<ReceiptDisplayDetails> ADAPTER = new ProtoAdapter_ReceiptDisplayDetails();

      private static final long serialVersionUID = 0L;

      /**
       * Schema default for tag 1, not applied, so the field stays null unless it is set or read.
       */
      public static final PaperSignatureTipType DEFAULT_PAPER_SIGNATURE_TIP_TYPE = PaperSignatureTipType.TRADITIONAL_TIP;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Tender$CompleteTenderDetails$ReceiptDisplayDetails$PaperSignatureTipType#ADAPTER"
      )
      public final PaperSignatureTipType paper_signature_tip_type;

      public ReceiptDisplayDetails(PaperSignatureTipType paper_signature_tip_type) {
        this(paper_signature_tip_type, ByteString.EMPTY);
      }

      public ReceiptDisplayDetails(PaperSignatureTipType paper_signature_tip_type,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.paper_signature_tip_type = paper_signature_tip_type;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.paper_signature_tip_type = paper_signature_tip_type;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReceiptDisplayDetails)) return false;
        ReceiptDisplayDetails o = (ReceiptDisplayDetails) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(paper_signature_tip_type, o.paper_signature_tip_type);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (paper_signature_tip_type != null ? paper_signature_tip_type.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (paper_signature_tip_type != null) builder.append(", paper_signature_tip_type=").append(paper_signature_tip_type);
        return builder.replace(0, 2, "ReceiptDisplayDetails{").append('}').toString();
      }

      /**
       * Two tip types, numbered 1 and 2 on the wire; 0 is not mapped.
       */
      public enum PaperSignatureTipType implements WireEnum {
        TRADITIONAL_TIP(1),

        QUICK_TIP(2);

        public static final ProtoAdapter<PaperSignatureTipType> ADAPTER = new ProtoAdapter_PaperSignatureTipType();

        private final int value;

        PaperSignatureTipType(int value) {
          this.value = value;
        }

        /**
         * Returns null for any number other than 1 or 2, for example 3, and decode then keeps that
         * number as an unknown field.
         */
        public static PaperSignatureTipType fromValue(int value) {
          switch (value) {
            case 1: return TRADITIONAL_TIP;
            case 2: return QUICK_TIP;
            default: return null;
          }
        }

        @Override
        public int getValue() {
          return value;
        }

        private static final class ProtoAdapter_PaperSignatureTipType extends EnumAdapter<PaperSignatureTipType> {
          ProtoAdapter_PaperSignatureTipType() {
            super(PaperSignatureTipType.class, Syntax.PROTO_2, null);
          }

          @Override
          protected PaperSignatureTipType fromValue(int value) {
            return PaperSignatureTipType.fromValue(value);
          }
        }
      }

      public static final class Builder extends Message.Builder<ReceiptDisplayDetails, Builder> {
        public PaperSignatureTipType paper_signature_tip_type;

        public Builder() {
        }

        public Builder paper_signature_tip_type(PaperSignatureTipType paper_signature_tip_type) {
          this.paper_signature_tip_type = paper_signature_tip_type;
          return this;
        }

        @Override
        public ReceiptDisplayDetails build() {
          return new ReceiptDisplayDetails(paper_signature_tip_type, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_ReceiptDisplayDetails extends ProtoAdapter<ReceiptDisplayDetails> {
        public ProtoAdapter_ReceiptDisplayDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, ReceiptDisplayDetails.class, "type.googleapis.com/squareup.client.bills.Tender.CompleteTenderDetails.ReceiptDisplayDetails", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(ReceiptDisplayDetails value) {
          return PaperSignatureTipType.ADAPTER.encodedSizeWithTag(1, value.paper_signature_tip_type)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReceiptDisplayDetails value) throws IOException {
          PaperSignatureTipType.ADAPTER.encodeWithTag(writer, 1, value.paper_signature_tip_type);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReceiptDisplayDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // A tip-type number other than 1 or 2 is caught here and stored under tag 1 as a
              // varint unknown field, so encoding again reproduces it while the field stays null.
              case 1: {
                try {
                  builder.paper_signature_tip_type(PaperSignatureTipType.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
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
        public ReceiptDisplayDetails redact(ReceiptDisplayDetails value) {
          // Only the unknown fields are cleared, because the one field is an enum with nothing
          // nested to redact.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    public static final class Builder extends Message.Builder<CompleteTenderDetails, Builder> {
      public ReceiptDisplayDetails receipt_display_details;

      public Builder() {
      }

      public Builder receipt_display_details(ReceiptDisplayDetails receipt_display_details) {
        this.receipt_display_details = receipt_display_details;
        return this;
      }

      @Override
      public CompleteTenderDetails build() {
        return new CompleteTenderDetails(receipt_display_details, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CompleteTenderDetails extends ProtoAdapter<CompleteTenderDetails> {
      public ProtoAdapter_CompleteTenderDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, CompleteTenderDetails.class, "type.googleapis.com/squareup.client.bills.Tender.CompleteTenderDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CompleteTenderDetails value) {
        // Counts the nested receipt details at tag 1, or 0 when they are absent, plus the unknown
        // bytes.
        return ReceiptDisplayDetails.ADAPTER.encodedSizeWithTag(1, value.receipt_display_details)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CompleteTenderDetails value) throws IOException {
        ReceiptDisplayDetails.ADAPTER.encodeWithTag(writer, 1, value.receipt_display_details);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CompleteTenderDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.receipt_display_details(ReceiptDisplayDetails.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CompleteTenderDetails redact(CompleteTenderDetails value) {
        Builder builder = value.newBuilder();
        // Redacts the nested receipt details when they are present, then drops the unknown fields.
        if (builder.receipt_display_details != null) builder.receipt_display_details = ReceiptDisplayDetails.ADAPTER.redact(builder.receipt_display_details);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable builder for Tender. Its public fields are read directly by newBuilder and redact, and
   * the no-argument constructor leaves all nine null.
   */
  public static final class Builder extends Message.Builder<Tender, Builder> {
    public IdPair tender_id_pair;

    public Type type;

    public Method method;

    public Amounts amounts;

    public ISO8601Date tendered_at;

    public String read_only_receipt_number;

    public PeripheralMetadata peripheral_metadata;

    public State state;

    public LoyaltyDetails loyalty_details;

    public Builder() {
    }

    public Builder tender_id_pair(IdPair tender_id_pair) {
      this.tender_id_pair = tender_id_pair;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder method(Method method) {
      this.method = method;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder tendered_at(ISO8601Date tendered_at) {
      this.tendered_at = tendered_at;
      return this;
    }

    public Builder read_only_receipt_number(String read_only_receipt_number) {
      this.read_only_receipt_number = read_only_receipt_number;
      return this;
    }

    public Builder peripheral_metadata(PeripheralMetadata peripheral_metadata) {
      this.peripheral_metadata = peripheral_metadata;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder loyalty_details(LoyaltyDetails loyalty_details) {
      this.loyalty_details = loyalty_details;
      return this;
    }

    @Override
    public Tender build() {
      // Passes all nine fields and the collected unknown bytes to the full constructor; the
      // builder stays usable, so later build() calls create new messages.
      return new Tender(tender_id_pair, type, method, amounts, tendered_at, read_only_receipt_number,
          peripheral_metadata, state, loyalty_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Tender extends ProtoAdapter<Tender> {
    public ProtoAdapter_Tender() {
      super(FieldEncoding.LENGTH_DELIMITED, Tender.class, "type.googleapis.com/squareup.client.bills.Tender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Tender value) {
      // Lists tags 1 to 9 in the same order as encode, then the unknown bytes. The two must stay
      // in step, because the size is computed before the bytes are written.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.tender_id_pair)
          + Type.ADAPTER.encodedSizeWithTag(2, value.type)
          + Method.ADAPTER.encodedSizeWithTag(3, value.method)
          + Amounts.ADAPTER.encodedSizeWithTag(4, value.amounts)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.tendered_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.read_only_receipt_number)
          + PeripheralMetadata.ADAPTER.encodedSizeWithTag(7, value.peripheral_metadata)
          + State.ADAPTER.encodedSizeWithTag(8, value.state)
          + LoyaltyDetails.ADAPTER.encodedSizeWithTag(9, value.loyalty_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tender value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.tender_id_pair);
      Type.ADAPTER.encodeWithTag(writer, 2, value.type);
      Method.ADAPTER.encodeWithTag(writer, 3, value.method);
      Amounts.ADAPTER.encodeWithTag(writer, 4, value.amounts);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.tendered_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.read_only_receipt_number);
      PeripheralMetadata.ADAPTER.encodeWithTag(writer, 7, value.peripheral_metadata);
      State.ADAPTER.encodeWithTag(writer, 8, value.state);
      LoyaltyDetails.ADAPTER.encodeWithTag(writer, 9, value.loyalty_details);
      // Unknown fields are written last, so a field first read as unknown reappears after tag 9
      // when the message is encoded again.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_id_pair(IdPair.ADAPTER.decode(reader)); break;
          // Type.fromValue maps only 0 to 4. For example, type number 9 leaves type null and puts
          // a tag 2 varint of 9 into the unknown fields, which encode writes back after the known
          // fields.
          case 2: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.method(Method.ADAPTER.decode(reader)); break;
          case 4: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 5: builder.tendered_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.read_only_receipt_number(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.peripheral_metadata(PeripheralMetadata.ADAPTER.decode(reader)); break;
          // State maps only 1 (LOST). For example, state number 2 is caught here, kept under tag 8
          // as an unknown varint, and leaves state null.
          case 8: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: builder.loyalty_details(LoyaltyDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Tender redact(Tender value) {
      Builder builder = value.newBuilder();
      if (builder.tender_id_pair != null) builder.tender_id_pair = IdPair.ADAPTER.redact(builder.tender_id_pair);
      if (builder.method != null) builder.method = Method.ADAPTER.redact(builder.method);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      if (builder.peripheral_metadata != null) builder.peripheral_metadata = PeripheralMetadata.ADAPTER.redact(builder.peripheral_metadata);
      if (builder.tendered_at != null) builder.tendered_at = ISO8601Date.ADAPTER.redact(builder.tendered_at);
      if (builder.loyalty_details != null) builder.loyalty_details = LoyaltyDetails.ADAPTER.redact(builder.loyalty_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
