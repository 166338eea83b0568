/*
 * Defines an immutable protocol-buffer message for a cart and all its nested parts: line items,
 * money totals, amount breakdowns, returns and a tree of optional feature blocks. Each message
 * type is paired with a mutable Builder and a private ProtoAdapter. Data enters in one of two
 * ways: a caller fills a Builder and calls build(), or an adapter's decode reads tags from a
 * ProtoReader into a fresh Builder and builds it. encode and encodedSize walk the same fields in
 * ascending tag order and append unknown-field bytes last. redact rebuilds a message through
 * newBuilder, recursing into nested messages, nulling fields marked redacted and dropping unknown
 * fields. hashCode results are cached in the inherited hashCode field, which relies on every field
 * being final.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.protos.connect.v2.resources.Address;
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

/**
 * A cart message with six fields under tags 1 to 6. Only return_line_items repeats; every other
 * field may be null, which the adapter treats as absent. Instances have no setters, so every
 * change goes through newBuilder() and build().
 */
public final class Cart extends Message<Cart, Cart.Builder> {
  public static final ProtoAdapter<Cart> ADAPTER = new ProtoAdapter_Cart();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in the shown code applies this value. The constructors, Builder and decode all leave a
   * missing created_by_unit_token as null, so a caller that wants the empty-string default has to
   * substitute it itself.
   */
  public static final String DEFAULT_CREATED_BY_UNIT_TOKEN = "";

  /**
   * Tag 1 here must agree with the tag numbers used in ProtoAdapter_Cart's encodedSize, encode and
   * decode switch. The adapter string names the nested class by its binary name with a '$', so
   * moving or renaming LineItems also means editing this string.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Cart$LineItems#ADAPTER"
  )
  public final LineItems line_items;

  /**
   * Cart-level Money totals. AmountDetails under tag 5 holds separate sale, return and net
   * breakdowns of the same Amounts type, and nothing here checks the two against each other.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails#ADAPTER"
  )
  public final FeatureDetails feature_details;

  /**
   * Repeated field: each ReturnLineItems travels as its own tag-4 record. equals, hashCode and
   * toString call methods on this list without a null check, so the code depends on the list being
   * non-null after construction.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Cart$ReturnLineItems#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ReturnLineItems> return_line_items;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Cart$AmountDetails#ADAPTER"
  )
  public final AmountDetails amount_details;

  /**
   * Plain string under tag 6. equals compares it by value, and toString passes it through
   * Internal.sanitize.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String created_by_unit_token;

  /**
   * Convenience constructor for callers that have no unknown-field bytes. It delegates with
   * ByteString.EMPTY, so a Cart made this way encodes only its known fields.
   */
  public Cart(LineItems line_items, Amounts amounts, FeatureDetails feature_details,
      List<ReturnLineItems> return_line_items, AmountDetails amount_details,
      String created_by_unit_token) {
    this(line_items, amounts, feature_details, return_line_items, amount_details,
        created_by_unit_token, ByteString.EMPTY);
  }

  /**
   * Full constructor, used by Builder.build and therefore by decode. Java requires the super call
   * first; it registers ADAPTER and the unknown-field bytes with Message before any field is
   * assigned.
   */
  public Cart(LineItems line_items, Amounts amounts, FeatureDetails feature_details,
      List<ReturnLineItems> return_line_items, AmountDetails amount_details,
      String created_by_unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.line_items = line_items;
    this.amounts = amounts;
    this.feature_details = feature_details;
    // The list passes through Internal.immutableCopyOf together with its field name. The singular
    // fields are stored exactly as given, and nested messages are shared by reference.
    this.return_line_items = Internal.immutableCopyOf("return_line_items", return_line_items);
    this.amount_details = amount_details;
    this.created_by_unit_token = created_by_unit_token;
  }

  /**
   * Returns a Builder pre-filled with this cart's values, so a caller can change a few fields and
   * build a new Cart while this one stays as it is. ProtoAdapter_Cart.redact uses it as its
   * starting point.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.line_items = line_items;
    builder.amounts = amounts;
    builder.feature_details = feature_details;
    // The list goes through Internal.copyOf, while every singular field is assigned directly.
    builder.return_line_items = Internal.copyOf(return_line_items);
    builder.amount_details = amount_details;
    builder.created_by_unit_token = created_by_unit_token;
    // Carrying the unknown bytes over means a cart rebuilt from an untouched builder still writes
    // the fields it could not map when it was first decoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two carts are equal only if their unknown-field bytes and all six fields match. The unknown
   * bytes are compared first, so carts with the same known fields but different unmapped data are
   * not equal. Lists compare element by element in order, as the List contract requires.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Cart)) return false;
    Cart o = (Cart) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(line_items, o.line_items)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(feature_details, o.feature_details)
        && return_line_items.equals(o.return_line_items)
        && Internal.equals(amount_details, o.amount_details)
        && Internal.equals(created_by_unit_token, o.created_by_unit_token);
  }

  /**
   * Worked example: take an unknown-field hash of 2, line_items hashing to 5, an empty return list
   * (List hash 1) and every other field null. The steps give 79, 2923, 108151, 4001588 and
   * 148058756, then 5478173972, which wraps in int arithmetic to 1183206676.
   */
  @Override
  public int hashCode() {
    // hashCode here is a field inherited from Message and serves as a cache. The value 0 means
    // "not yet computed", so a cart whose hash really is 0 is recomputed on every call, with the
    // same result each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (line_items != null ? line_items.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (feature_details != null ? feature_details.hashCode() : 0);
      result = result * 37 + return_line_items.hashCode();
      result = result * 37 + (amount_details != null ? amount_details.hashCode() : 0);
      result = result * 37 + (created_by_unit_token != null ? created_by_unit_token.hashCode() : 0);
      // Under concurrent calls the store may happen more than once. Every input is a final field,
      // so each computation yields the same value.
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", then replace(0, 2, ...) swaps the first
   * separator for the type name. With only amounts set, ", amounts=Amounts{...}" becomes
   * "Cart{amounts=Amounts{...}}". With nothing set, StringBuilder.replace clamps the end to length
   * 0 and the result is "Cart{}". Unknown fields are never printed.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (line_items != null) builder.append(", line_items=").append(line_items);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (feature_details != null) builder.append(", feature_details=").append(feature_details);
    // An empty list is skipped just like a null singular field, so an empty list and an absent one
    // print the same way.
    if (!return_line_items.isEmpty()) builder.append(", return_line_items=").append(return_line_items);
    if (amount_details != null) builder.append(", amount_details=").append(amount_details);
    // Strings go through Internal.sanitize, while nested messages print through their own
    // toString.
    if (created_by_unit_token != null) builder.append(", created_by_unit_token=").append(Internal.sanitize(created_by_unit_token));
    return builder.replace(0, 2, "Cart{").append('}').toString();
  }

  /**
   * The cart's line items: five repeated lists (itemizations, voided itemizations, fees, discounts
   * and surcharges) plus two single messages for rounding and the default dining option. Cart
   * holds it under tag 1.
   */
  public static final class LineItems extends Message<LineItems, LineItems.Builder> {
    public static final ProtoAdapter<LineItems> ADAPTER = new ProtoAdapter_LineItems();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Itemization> itemization;

    /**
     * void_itemization uses the same Itemization adapter as itemization, so only tag 2 versus tag
     * 1 keeps the two apart on the wire. Swapping the tag numbers would silently move items from
     * one list to the other.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Itemization> void_itemization;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<FeeLineItem> fee;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.DiscountLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<DiscountLineItem> discount;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.SurchargeLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<SurchargeLineItem> surcharge;

    /**
     * Single optional message. If several tag-6 records arrive, decode keeps only the last one.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.RoundingAdjustmentLineItem#ADAPTER"
    )
    public final RoundingAdjustmentLineItem rounding_adjustment;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.client.bills.DiningOptionLineItem#ADAPTER"
    )
    public final DiningOptionLineItem default_dining_option;

    /**
     * Delegates with empty unknown fields. equals, hashCode and toString later call methods on all
     * five lists without null checks.
     */
    public LineItems(List<Itemization> itemization, List<Itemization> void_itemization,
        List<FeeLineItem> fee, List<DiscountLineItem> discount, List<SurchargeLineItem> surcharge,
        RoundingAdjustmentLineItem rounding_adjustment,
        DiningOptionLineItem default_dining_option) {
      this(itemization, void_itemization, fee, discount, surcharge, rounding_adjustment,
          default_dining_option, ByteString.EMPTY);
    }

    /**
     * Each of the five lists runs through Internal.immutableCopyOf, labelled with its field name,
     * before it is stored. The two single messages are kept as passed.
     */
    public LineItems(List<Itemization> itemization, List<Itemization> void_itemization,
        List<FeeLineItem> fee, List<DiscountLineItem> discount, List<SurchargeLineItem> surcharge,
        RoundingAdjustmentLineItem rounding_adjustment, DiningOptionLineItem default_dining_option,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.itemization = Internal.immutableCopyOf("itemization", itemization);
      this.void_itemization = Internal.immutableCopyOf("void_itemization", void_itemization);
      this.fee = Internal.immutableCopyOf("fee", fee);
      this.discount = Internal.immutableCopyOf("discount", discount);
      this.surcharge = Internal.immutableCopyOf("surcharge", surcharge);
      this.rounding_adjustment = rounding_adjustment;
      this.default_dining_option = default_dining_option;
    }

    /**
     * Fills a new Builder with this message's values: the five lists through Internal.copyOf, the
     * two single messages by reference, and the unknown bytes alongside.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.itemization = Internal.copyOf(itemization);
      builder.void_itemization = Internal.copyOf(void_itemization);
      builder.fee = Internal.copyOf(fee);
      builder.discount = Internal.copyOf(discount);
      builder.surcharge = Internal.copyOf(surcharge);
      builder.rounding_adjustment = rounding_adjustment;
      builder.default_dining_option = default_dining_option;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * List fields use List.equals directly, which is order-sensitive; the two nullable messages go
     * through Internal.equals. A LineItems with the same fees in a different order is therefore
     * not equal to this one.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LineItems)) return false;
      LineItems o = (LineItems) other;
      return unknownFields().equals(o.unknownFields())
          && itemization.equals(o.itemization)
          && void_itemization.equals(o.void_itemization)
          && fee.equals(o.fee)
          && discount.equals(o.discount)
          && surcharge.equals(o.surcharge)
          && Internal.equals(rounding_adjustment, o.rounding_adjustment)
          && Internal.equals(default_dining_option, o.default_dining_option);
    }

    /**
     * Folds the fields in declaration order with multiplier 37. Reordering these lines would
     * change hash values, though not equality. Each empty list contributes 1 under the List
     * contract, and each null message contributes 0.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + itemization.hashCode();
        result = result * 37 + void_itemization.hashCode();
        result = result * 37 + fee.hashCode();
        result = result * 37 + discount.hashCode();
        result = result * 37 + surcharge.hashCode();
        result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
        result = result * 37 + (default_dining_option != null ? default_dining_option.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Lists print only when non-empty and messages only when non-null, so a LineItems with nothing
     * in it prints "LineItems{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (!itemization.isEmpty()) builder.append(", itemization=").append(itemization);
      if (!void_itemization.isEmpty()) builder.append(", void_itemization=").append(void_itemization);
      if (!fee.isEmpty()) builder.append(", fee=").append(fee);
      if (!discount.isEmpty()) builder.append(", discount=").append(discount);
      if (!surcharge.isEmpty()) builder.append(", surcharge=").append(surcharge);
      if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
      if (default_dining_option != null) builder.append(", default_dining_option=").append(default_dining_option);
      return builder.replace(0, 2, "LineItems{").append('}').toString();
    }

    /**
     * Mutable counterpart of LineItems. Its fields are public, so code may assign them directly
     * and skip the element checks that the list setters perform.
     */
    public static final class Builder extends Message.Builder<LineItems, Builder> {
      public List<Itemization> itemization;

      public List<Itemization> void_itemization;

      public List<FeeLineItem> fee;

      public List<DiscountLineItem> discount;

      public List<SurchargeLineItem> surcharge;

      public RoundingAdjustmentLineItem rounding_adjustment;

      public DiningOptionLineItem default_dining_option;

      /**
       * All five lists start as fresh mutable lists so that decode can add elements straight into
       * them without calling the setters.
       */
      public Builder() {
        itemization = Internal.newMutableList();
        void_itemization = Internal.newMutableList();
        fee = Internal.newMutableList();
        discount = Internal.newMutableList();
        surcharge = Internal.newMutableList();
      }

      /**
       * Checks the elements, then keeps the caller's list object itself. Changes the caller makes
       * to that list before build() therefore reach the constructor.
       */
      public Builder itemization(List<Itemization> itemization) {
        Internal.checkElementsNotNull(itemization);
        this.itemization = itemization;
        return this;
      }

      public Builder void_itemization(List<Itemization> void_itemization) {
        Internal.checkElementsNotNull(void_itemization);
        this.void_itemization = void_itemization;
        return this;
      }

      public Builder fee(List<FeeLineItem> fee) {
        Internal.checkElementsNotNull(fee);
        this.fee = fee;
        return this;
      }

      public Builder discount(List<DiscountLineItem> discount) {
        Internal.checkElementsNotNull(discount);
        this.discount = discount;
        return this;
      }

      public Builder surcharge(List<SurchargeLineItem> surcharge) {
        Internal.checkElementsNotNull(surcharge);
        this.surcharge = surcharge;
        return this;
      }

      /**
       * Accepts null, which clears the field and causes the adapter to leave tag 6 out.
       */
      public Builder rounding_adjustment(RoundingAdjustmentLineItem rounding_adjustment) {
        this.rounding_adjustment = rounding_adjustment;
        return this;
      }

      public Builder default_dining_option(DiningOptionLineItem default_dining_option) {
        this.default_dining_option = default_dining_option;
        return this;
      }

      /**
       * Passes every field and the unknown bytes gathered through addUnknownFields to the full
       * constructor.
       */
      @Override
      public LineItems build() {
        return new LineItems(itemization, void_itemization, fee, discount, surcharge,
            rounding_adjustment, default_dining_option, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for LineItems. LENGTH_DELIMITED is the wire type for nested messages, and the Syntax
     * argument declares proto2 rules for this type.
     */
    private static final class ProtoAdapter_LineItems extends ProtoAdapter<LineItems> {
      public ProtoAdapter_LineItems() {
        super(FieldEncoding.LENGTH_DELIMITED, LineItems.class, "type.googleapis.com/squareup.client.bills.Cart.LineItems", Syntax.PROTO_2, null);
      }

      /**
       * The result must equal exactly what encode writes, because a parent message writes this
       * size as the length prefix before calling encode. Example: one itemization that encodes to
       * 10 bytes and nothing else gives 12, made of a one-byte key (tag 1, wire type 2), a
       * one-byte length and the 10 bytes.
       */
      @Override
      public int encodedSize(LineItems value) {
        return Itemization.ADAPTER.asRepeated().encodedSizeWithTag(1, value.itemization)
            + Itemization.ADAPTER.asRepeated().encodedSizeWithTag(2, value.void_itemization)
            + FeeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.fee)
            + DiscountLineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.discount)
            + SurchargeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.surcharge)
            + RoundingAdjustmentLineItem.ADAPTER.encodedSizeWithTag(6, value.rounding_adjustment)
            + DiningOptionLineItem.ADAPTER.encodedSizeWithTag(7, value.default_dining_option)
            + value.unknownFields().size();
      }

      /**
       * Writes the fields in ascending tag order and the unknown bytes last. asRepeated writes
       * each list element as its own tagged record, and an empty list writes nothing.
       */
      @Override
      public void encode(ProtoWriter writer, LineItems value) throws IOException {
        Itemization.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.itemization);
        Itemization.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.void_itemization);
        FeeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.fee);
        DiscountLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.discount);
        SurchargeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.surcharge);
        RoundingAdjustmentLineItem.ADAPTER.encodeWithTag(writer, 6, value.rounding_adjustment);
        DiningOptionLineItem.ADAPTER.encodeWithTag(writer, 7, value.default_dining_option);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tags until nextTag returns -1 at the end of this message. Repeated tags append in
       * arrival order. A singular tag that appears twice keeps the later value, because its setter
       * overwrites the earlier one.
       */
      @Override
      public LineItems decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.itemization.add(Itemization.ADAPTER.decode(reader)); break;
            case 2: builder.void_itemization.add(Itemization.ADAPTER.decode(reader)); break;
            case 3: builder.fee.add(FeeLineItem.ADAPTER.decode(reader)); break;
            case 4: builder.discount.add(DiscountLineItem.ADAPTER.decode(reader)); break;
            case 5: builder.surcharge.add(SurchargeLineItem.ADAPTER.decode(reader)); break;
            case 6: builder.rounding_adjustment(RoundingAdjustmentLineItem.ADAPTER.decode(reader)); break;
            case 7: builder.default_dining_option(DiningOptionLineItem.ADAPTER.decode(reader)); break;
            // A tag not listed above is read off and recorded by the reader so it can be written
            // back out later.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Must come after the loop. The token from beginMessage ties the collected unknown fields
        // to this nesting level, and the builder attaches them before build().
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Starts from newBuilder. It redacts every element of each list and each non-null single
       * message through that type's own adapter, then drops the unknown fields. The null checks
       * are needed because either single message may be absent.
       */
      @Override
      public LineItems redact(LineItems value) {
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.itemization, Itemization.ADAPTER);
        Internal.redactElements(builder.void_itemization, Itemization.ADAPTER);
        Internal.redactElements(builder.fee, FeeLineItem.ADAPTER);
        Internal.redactElements(builder.discount, DiscountLineItem.ADAPTER);
        Internal.redactElements(builder.surcharge, SurchargeLineItem.ADAPTER);
        if (builder.rounding_adjustment != null) builder.rounding_adjustment = RoundingAdjustmentLineItem.ADAPTER.redact(builder.rounding_adjustment);
        if (builder.default_dining_option != null) builder.default_dining_option = DiningOptionLineItem.ADAPTER.redact(builder.default_dining_option);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Five optional Money values: total, tax, discount, tip and surcharge. Nothing here checks that
   * they add up; each field is stored, compared, hashed and encoded on its own.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    /**
     * All five fields share Money.ADAPTER and are told apart only by tags 1 to 5.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tax_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tip_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money surcharge_money;

    /**
     * Delegates with no unknown fields. Any of the five amounts may be null.
     */
    public Amounts(Money total_money, Money tax_money, Money discount_money, Money tip_money,
        Money surcharge_money) {
      this(total_money, tax_money, discount_money, tip_money, surcharge_money, ByteString.EMPTY);
    }

    public Amounts(Money total_money, Money tax_money, Money discount_money, Money tip_money,
        Money surcharge_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_money = total_money;
      this.tax_money = tax_money;
      this.discount_money = discount_money;
      this.tip_money = tip_money;
      this.surcharge_money = surcharge_money;
    }

    /**
     * Hands all five Money references to the new builder as they are, together with the unknown
     * bytes.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.tax_money = tax_money;
      builder.discount_money = discount_money;
      builder.tip_money = tip_money;
      builder.surcharge_money = surcharge_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equality needs the same unknown bytes and, field by field, either both values null or both
     * equal. A null tip and a present tip are never equal, whatever the present one holds.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(surcharge_money, o.surcharge_money);
    }

    /**
     * Example: an unknown-field hash of 3, total_money hashing to 7 and the other four fields
     * null. That gives 3*37+7 = 118, then four more multiplications by 37, so 118*1874161 =
     * 221150998.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (surcharge_money != null ? surcharge_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Each Money prints through its own toString. With only tax set, the output reads
     * "Amounts{tax_money=...}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (surcharge_money != null) builder.append(", surcharge_money=").append(surcharge_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    /**
     * Builder for Amounts, with one public field and one chained setter per amount. Nothing has to
     * be set before build().
     */
    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money total_money;

      public Money tax_money;

      public Money discount_money;

      public Money tip_money;

      public Money surcharge_money;

      /**
       * There are no lists to prepare, so this constructor is empty and every field starts as
       * null.
       */
      public Builder() {
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder tax_money(Money tax_money) {
        this.tax_money = tax_money;
        return this;
      }

      public Builder discount_money(Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder tip_money(Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      public Builder surcharge_money(Money surcharge_money) {
        this.surcharge_money = surcharge_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(total_money, tax_money, discount_money, tip_money, surcharge_money,
            super.buildUnknownFields());
      }
    }

    /**
     * Adapter for Amounts; it delegates all five tags to Money.ADAPTER.
     */
    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.Cart.Amounts", Syntax.PROTO_2, null);
      }

      /**
       * Adds up the tagged size of each present amount plus the unknown bytes; a null amount adds
       * 0. This must stay in step with encode, field for field.
       */
      @Override
      public int encodedSize(Amounts value) {
        return Money.ADAPTER.encodedSizeWithTag(1, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.tax_money)
            + Money.ADAPTER.encodedSizeWithTag(3, value.discount_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
            + Money.ADAPTER.encodedSizeWithTag(5, value.surcharge_money)
            + value.unknownFields().size();
      }

      /**
       * Uses the same tag order as encodedSize and writes the unknown bytes last.
       */
      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.tax_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.discount_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.surcharge_money);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Routes tags 1 to 5 to their setters. A second occurrence of the same tag overwrites the
       * first.
       */
      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.tax_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.surcharge_money(Money.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Replaces each present amount with the result of Money.ADAPTER.redact, so whatever happens
       * to an individual amount is decided in Money's adapter. Unknown fields are cleared.
       */
      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
        if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        if (builder.surcharge_money != null) builder.surcharge_money = Money.ADAPTER.redact(builder.surcharge_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Breaks a cart's money into sale, return and net parts, each a full Amounts. The code keeps the
   * three independent and does no subtraction between them.
   */
  public static final class AmountDetails extends Message<AmountDetails, AmountDetails.Builder> {
    public static final ProtoAdapter<AmountDetails> ADAPTER = new ProtoAdapter_AmountDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
    )
    public final Amounts sale;

    /**
     * "return" is a Java keyword, so the field is named return_ here while declaredName keeps the
     * schema name "return". toString still prints "return_=".
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER",
        declaredName = "return"
    )
    public final Amounts return_;

    /**
     * Net amounts are stored as supplied; nothing here derives them from sale and return_.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
    )
    public final Amounts net;

    /**
     * Delegates with empty unknown fields; any of the three parts may be null.
     */
    public AmountDetails(Amounts sale, Amounts return_, Amounts net) {
      this(sale, return_, net, ByteString.EMPTY);
    }

    public AmountDetails(Amounts sale, Amounts return_, Amounts net, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.sale = sale;
      this.return_ = return_;
      this.net = net;
    }

    /**
     * Shares the three Amounts with the new builder by reference and carries over the unknown
     * bytes.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.sale = sale;
      builder.return_ = return_;
      builder.net = net;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Compares the unknown bytes, then each of the three parts through the null-tolerant
     * Internal.equals.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AmountDetails)) return false;
      AmountDetails o = (AmountDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(sale, o.sale)
          && Internal.equals(return_, o.return_)
          && Internal.equals(net, o.net);
    }

    /**
     * Example: an unknown-field hash of 1, sale hashing to 2, return_ to 3 and net null. That
     * gives 1*37+2 = 39, then 39*37+3 = 1446, then 1446*37 = 53502.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (sale != null ? sale.hashCode() : 0);
        result = result * 37 + (return_ != null ? return_.hashCode() : 0);
        result = result * 37 + (net != null ? net.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (sale != null) builder.append(", sale=").append(sale);
      if (return_ != null) builder.append(", return_=").append(return_);
      if (net != null) builder.append(", net=").append(net);
      return builder.replace(0, 2, "AmountDetails{").append('}').toString();
    }

    /**
     * Builder whose setter for the return part is called return_(), matching the Java field name
     * rather than the schema name.
     */
    public static final class Builder extends Message.Builder<AmountDetails, Builder> {
      public Amounts sale;

      public Amounts return_;

      public Amounts net;

      public Builder() {
      }

      public Builder sale(Amounts sale) {
        this.sale = sale;
        return this;
      }

      public Builder return_(Amounts return_) {
        this.return_ = return_;
        return this;
      }

      public Builder net(Amounts net) {
        this.net = net;
        return this;
      }

      @Override
      public AmountDetails build() {
        return new AmountDetails(sale, return_, net, super.buildUnknownFields());
      }
    }

    /**
     * All three fields share Amounts.ADAPTER, so only tags 1, 2 and 3 tell sale, return and net
     * apart.
     */
    private static final class ProtoAdapter_AmountDetails extends ProtoAdapter<AmountDetails> {
      public ProtoAdapter_AmountDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, AmountDetails.class, "type.googleapis.com/squareup.client.bills.Cart.AmountDetails", Syntax.PROTO_2, null);
      }

      /**
       * Each present part is sized through Amounts.ADAPTER, which in turn sizes its Money fields;
       * absent parts add nothing.
       */
      @Override
      public int encodedSize(AmountDetails value) {
        return Amounts.ADAPTER.encodedSizeWithTag(1, value.sale)
            + Amounts.ADAPTER.encodedSizeWithTag(2, value.return_)
            + Amounts.ADAPTER.encodedSizeWithTag(3, value.net)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, AmountDetails value) throws IOException {
        Amounts.ADAPTER.encodeWithTag(writer, 1, value.sale);
        Amounts.ADAPTER.encodeWithTag(writer, 2, value.return_);
        Amounts.ADAPTER.encodeWithTag(writer, 3, value.net);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * A tag-2 record lands in return_ through the return_() setter.
       */
      @Override
      public AmountDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.sale(Amounts.ADAPTER.decode(reader)); break;
            case 2: builder.return_(Amounts.ADAPTER.decode(reader)); break;
            case 3: builder.net(Amounts.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Redacts each present Amounts recursively, which in turn redacts its Money values, then
       * drops the unknown fields.
       */
      @Override
      public AmountDetails redact(AmountDetails value) {
        Builder builder = value.newBuilder();
        if (builder.sale != null) builder.sale = Amounts.ADAPTER.redact(builder.sale);
        if (builder.return_ != null) builder.return_ = Amounts.ADAPTER.redact(builder.return_);
        if (builder.net != null) builder.net = Amounts.ADAPTER.redact(builder.net);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Items returned against one source bill: that bill's server id, the returned itemizations,
   * returned tips, returned surcharges and an optional rounding adjustment. Cart holds a list of
   * these under tag 4.
   */
  public static final class ReturnLineItems extends Message<ReturnLineItems, ReturnLineItems.Builder> {
    public static final ProtoAdapter<ReturnLineItems> ADAPTER = new ProtoAdapter_ReturnLineItems();

    private static final long serialVersionUID = 0L;

    /**
     * Like the other defaults, this is never filled in automatically; an absent id stays null.
     */
    public static final String DEFAULT_SOURCE_BILL_SERVER_ID = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_bill_server_id;

    /**
     * The adapter string reaches two levels deep, so renaming either ReturnLineItems or
     * ReturnItemization requires editing it.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Cart$ReturnLineItems$ReturnItemization#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnItemization> return_itemization;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.ReturnTipLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTipLineItem> return_tip_line_item;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.ReturnSurchargeLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnSurchargeLineItem> return_surcharge_line_item;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.RoundingAdjustmentLineItem#ADAPTER"
    )
    public final RoundingAdjustmentLineItem rounding_adjustment;

    public ReturnLineItems(String source_bill_server_id, List<ReturnItemization> return_itemization,
        List<ReturnTipLineItem> return_tip_line_item,
        List<ReturnSurchargeLineItem> return_surcharge_line_item,
        RoundingAdjustmentLineItem rounding_adjustment) {
      this(source_bill_server_id, return_itemization, return_tip_line_item,
          return_surcharge_line_item, rounding_adjustment, ByteString.EMPTY);
    }

    /**
     * Full constructor. The three lists pass through Internal.immutableCopyOf with their field
     * names, while the id and rounding message are stored as given.
     */
    public ReturnLineItems(String source_bill_server_id, List<ReturnItemization> return_itemization,
        List<ReturnTipLineItem> return_tip_line_item,
        List<ReturnSurchargeLineItem> return_surcharge_line_item,
        RoundingAdjustmentLineItem rounding_adjustment, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.source_bill_server_id = source_bill_server_id;
      this.return_itemization = Internal.immutableCopyOf("return_itemization", return_itemization);
      this.return_tip_line_item = Internal.immutableCopyOf("return_tip_line_item", return_tip_line_item);
      this.return_surcharge_line_item = Internal.immutableCopyOf("return_surcharge_line_item", return_surcharge_line_item);
      this.rounding_adjustment = rounding_adjustment;
    }

    /**
     * Hands the id and rounding message over by reference and the three lists through
     * Internal.copyOf.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.source_bill_server_id = source_bill_server_id;
      builder.return_itemization = Internal.copyOf(return_itemization);
      builder.return_tip_line_item = Internal.copyOf(return_tip_line_item);
      builder.return_surcharge_line_item = Internal.copyOf(return_surcharge_line_item);
      builder.rounding_adjustment = rounding_adjustment;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Compares the id with Internal.equals, because it may be null; the three lists compare in
     * order.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnLineItems)) return false;
      ReturnLineItems o = (ReturnLineItems) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(source_bill_server_id, o.source_bill_server_id)
          && return_itemization.equals(o.return_itemization)
          && return_tip_line_item.equals(o.return_tip_line_item)
          && return_surcharge_line_item.equals(o.return_surcharge_line_item)
          && Internal.equals(rounding_adjustment, o.rounding_adjustment);
    }

    /**
     * Folds the fields in declaration order; a null id or rounding adjustment contributes 0, and
     * an empty list contributes 1.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (source_bill_server_id != null ? source_bill_server_id.hashCode() : 0);
        result = result * 37 + return_itemization.hashCode();
        result = result * 37 + return_tip_line_item.hashCode();
        result = result * 37 + return_surcharge_line_item.hashCode();
        result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * The id is sanitized before printing; the lists and the rounding message print through their
     * own toString.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (source_bill_server_id != null) builder.append(", source_bill_server_id=").append(Internal.sanitize(source_bill_server_id));
      if (!return_itemization.isEmpty()) builder.append(", return_itemization=").append(return_itemization);
      if (!return_tip_line_item.isEmpty()) builder.append(", return_tip_line_item=").append(return_tip_line_item);
      if (!return_surcharge_line_item.isEmpty()) builder.append(", return_surcharge_line_item=").append(return_surcharge_line_item);
      if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
      return builder.replace(0, 2, "ReturnLineItems{").append('}').toString();
    }

    /**
     * One returned itemization: the id pair of the itemization it came from, and the itemization
     * as returned. The code requires neither field.
     */
    public static final class ReturnItemization extends Message<ReturnItemization, ReturnItemization.Builder> {
      public static final ProtoAdapter<ReturnItemization> ADAPTER = new ProtoAdapter_ReturnItemization();

      private static final long serialVersionUID = 0L;

      /**
       * Identifies the source itemization; redact passes it through IdPair.ADAPTER.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER"
      )
      public final IdPair source_itemization_id_pair;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER"
      )
      public final Itemization itemization;

      /**
       * Delegates with no unknown fields.
       */
      public ReturnItemization(IdPair source_itemization_id_pair, Itemization itemization) {
        this(source_itemization_id_pair, itemization, ByteString.EMPTY);
      }

      public ReturnItemization(IdPair source_itemization_id_pair, Itemization itemization,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.source_itemization_id_pair = source_itemization_id_pair;
        this.itemization = itemization;
      }

      /**
       * Both fields are shared with the builder by reference.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.source_itemization_id_pair = source_itemization_id_pair;
        builder.itemization = itemization;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal when the unknown bytes, the source id pair and the itemization all match, with null
       * matching only null.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReturnItemization)) return false;
        ReturnItemization o = (ReturnItemization) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(source_itemization_id_pair, o.source_itemization_id_pair)
            && Internal.equals(itemization, o.itemization);
      }

      /**
       * Example: an unknown-field hash of 4, an id pair hashing to 10 and a null itemization. That
       * gives 4*37+10 = 158, then 158*37 = 5846.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (source_itemization_id_pair != null ? source_itemization_id_pair.hashCode() : 0);
          result = result * 37 + (itemization != null ? itemization.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Prints both nested messages when present, and "ReturnItemization{}" when neither is.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (source_itemization_id_pair != null) builder.append(", source_itemization_id_pair=").append(source_itemization_id_pair);
        if (itemization != null) builder.append(", itemization=").append(itemization);
        return builder.replace(0, 2, "ReturnItemization{").append('}').toString();
      }

      /**
       * Builder for one returned itemization; both setters accept null.
       */
      public static final class Builder extends Message.Builder<ReturnItemization, Builder> {
        public IdPair source_itemization_id_pair;

        public Itemization itemization;

        public Builder() {
        }

        public Builder source_itemization_id_pair(IdPair source_itemization_id_pair) {
          this.source_itemization_id_pair = source_itemization_id_pair;
          return this;
        }

        public Builder itemization(Itemization itemization) {
          this.itemization = itemization;
          return this;
        }

        @Override
        public ReturnItemization build() {
          return new ReturnItemization(source_itemization_id_pair, itemization,
              super.buildUnknownFields());
        }
      }

      /**
       * Adapter for ReturnItemization, nested two levels inside Cart.
       */
      private static final class ProtoAdapter_ReturnItemization extends ProtoAdapter<ReturnItemization> {
        public ProtoAdapter_ReturnItemization() {
          super(FieldEncoding.LENGTH_DELIMITED, ReturnItemization.class, "type.googleapis.com/squareup.client.bills.Cart.ReturnLineItems.ReturnItemization", Syntax.PROTO_2, null);
        }

        /**
         * The id pair and itemization are sized through their own adapters; the unknown bytes are
         * added last.
         */
        @Override
        public int encodedSize(ReturnItemization value) {
          return IdPair.ADAPTER.encodedSizeWithTag(1, value.source_itemization_id_pair)
              + Itemization.ADAPTER.encodedSizeWithTag(2, value.itemization)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReturnItemization value) throws IOException {
          IdPair.ADAPTER.encodeWithTag(writer, 1, value.source_itemization_id_pair);
          Itemization.ADAPTER.encodeWithTag(writer, 2, value.itemization);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 1 goes to the id pair and tag 2 to the itemization; any other tag is kept as
         * unknown.
         */
        @Override
        public ReturnItemization decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.source_itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
              case 2: builder.itemization(Itemization.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Both nested messages pass through their adapters' redact when present.
         */
        @Override
        public ReturnItemization redact(ReturnItemization value) {
          Builder builder = value.newBuilder();
          if (builder.source_itemization_id_pair != null) builder.source_itemization_id_pair = IdPair.ADAPTER.redact(builder.source_itemization_id_pair);
          if (builder.itemization != null) builder.itemization = Itemization.ADAPTER.redact(builder.itemization);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Builder for ReturnLineItems. The source id is a plain string, and the three list fields
     * start out as empty mutable lists.
     */
    public static final class Builder extends Message.Builder<ReturnLineItems, Builder> {
      public String source_bill_server_id;

      public List<ReturnItemization> return_itemization;

      public List<ReturnTipLineItem> return_tip_line_item;

      public List<ReturnSurchargeLineItem> return_surcharge_line_item;

      public RoundingAdjustmentLineItem rounding_adjustment;

      /**
       * Pre-creates the three lists so that decode can append to them directly.
       */
      public Builder() {
        return_itemization = Internal.newMutableList();
        return_tip_line_item = Internal.newMutableList();
        return_surcharge_line_item = Internal.newMutableList();
      }

      /**
       * Accepts null, which leaves tag 1 out of the encoding.
       */
      public Builder source_bill_server_id(String source_bill_server_id) {
        this.source_bill_server_id = source_bill_server_id;
        return this;
      }

      /**
       * Checks the elements, then keeps the caller's own list object.
       */
      public Builder return_itemization(List<ReturnItemization> return_itemization) {
        Internal.checkElementsNotNull(return_itemization);
        this.return_itemization = return_itemization;
        return this;
      }

      public Builder return_tip_line_item(List<ReturnTipLineItem> return_tip_line_item) {
        Internal.checkElementsNotNull(return_tip_line_item);
        this.return_tip_line_item = return_tip_line_item;
        return this;
      }

      public Builder return_surcharge_line_item(List<ReturnSurchargeLineItem> return_surcharge_line_item) {
        Internal.checkElementsNotNull(return_surcharge_line_item);
        this.return_surcharge_line_item = return_surcharge_line_item;
        return this;
      }

      public Builder rounding_adjustment(RoundingAdjustmentLineItem rounding_adjustment) {
        this.rounding_adjustment = rounding_adjustment;
        return this;
      }

      /**
       * Passes the five fields and the gathered unknown bytes to the full constructor.
       */
      @Override
      public ReturnLineItems build() {
        return new ReturnLineItems(source_bill_server_id, return_itemization, return_tip_line_item,
            return_surcharge_line_item, rounding_adjustment, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for ReturnLineItems.
     */
    private static final class ProtoAdapter_ReturnLineItems extends ProtoAdapter<ReturnLineItems> {
      public ProtoAdapter_ReturnLineItems() {
        super(FieldEncoding.LENGTH_DELIMITED, ReturnLineItems.class, "type.googleapis.com/squareup.client.bills.Cart.ReturnLineItems", Syntax.PROTO_2, null);
      }

      /**
       * Example: a source_bill_server_id of "abc" and nothing else takes a key byte, a length byte
       * and 3 bytes of text, so 5 in total.
       */
      @Override
      public int encodedSize(ReturnLineItems value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_bill_server_id)
            + ReturnItemization.ADAPTER.asRepeated().encodedSizeWithTag(2, value.return_itemization)
            + ReturnTipLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.return_tip_line_item)
            + ReturnSurchargeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.return_surcharge_line_item)
            + RoundingAdjustmentLineItem.ADAPTER.encodedSizeWithTag(5, value.rounding_adjustment)
            + value.unknownFields().size();
      }

      /**
       * Writes tags 1 to 5 in order, then the unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, ReturnLineItems value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_bill_server_id);
        ReturnItemization.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.return_itemization);
        ReturnTipLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.return_tip_line_item);
        ReturnSurchargeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.return_surcharge_line_item);
        RoundingAdjustmentLineItem.ADAPTER.encodeWithTag(writer, 5, value.rounding_adjustment);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags 2, 3 and 4 append to their lists in arrival order; tags 1 and 5 overwrite.
       */
      @Override
      public ReturnLineItems decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.source_bill_server_id(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.return_itemization.add(ReturnItemization.ADAPTER.decode(reader)); break;
            case 3: builder.return_tip_line_item.add(ReturnTipLineItem.ADAPTER.decode(reader)); break;
            case 4: builder.return_surcharge_line_item.add(ReturnSurchargeLineItem.ADAPTER.decode(reader)); break;
            case 5: builder.rounding_adjustment(RoundingAdjustmentLineItem.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Keeps the server id string as it is, redacts the three lists and the rounding adjustment
       * through their adapters, and drops the unknown fields.
       */
      @Override
      public ReturnLineItems redact(ReturnLineItems value) {
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.return_itemization, ReturnItemization.ADAPTER);
        Internal.redactElements(builder.return_tip_line_item, ReturnTipLineItem.ADAPTER);
        Internal.redactElements(builder.return_surcharge_line_item, ReturnSurchargeLineItem.ADAPTER);
        if (builder.rounding_adjustment != null) builder.rounding_adjustment = RoundingAdjustmentLineItem.ADAPTER.redact(builder.rounding_adjustment);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Optional feature blocks attached to a cart. Ten single blocks (kitchen printing, open ticket,
   * buyer, invoice, appointments, order, seating, coursing, bill print state and pricing engine
   * state) sit under tags 1 to 10, plus a list of available instruments under tag 11. Cart holds
   * it under tag 3.
   */
  public static final class FeatureDetails extends Message<FeatureDetails, FeatureDetails.Builder> {
    public static final ProtoAdapter<FeatureDetails> ADAPTER = new ProtoAdapter_FeatureDetails();

    private static final long serialVersionUID = 0L;

    /**
     * Each single block is a nested message type defined inside FeatureDetails; its adapter string
     * has to follow any rename.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$KitchenPrinting#ADAPTER"
    )
    public final KitchenPrinting kitchen_printing;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OpenTicket#ADAPTER"
    )
    public final OpenTicket open_ticket;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$BuyerInfo#ADAPTER"
    )
    public final BuyerInfo buyer_info;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$Invoice#ADAPTER"
    )
    public final Invoice invoice;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$AppointmentsDetails#ADAPTER"
    )
    public final AppointmentsDetails appointments_details;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails#ADAPTER"
    )
    public final OrderDetails order_details;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$Seating#ADAPTER"
    )
    public final Seating seating;

    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoursingOptions#ADAPTER"
    )
    public final CoursingOptions coursing_options;

    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$BillPrintState#ADAPTER"
    )
    public final BillPrintState bill_print_state;

    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$PricingEngineState#ADAPTER"
    )
    public final PricingEngineState pricing_engine_state;

    /**
     * The same InstrumentDetails type also appears under BuyerInfo tag 4. The two lists are
     * independent, and nothing keeps them in step.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$InstrumentDetails#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<InstrumentDetails> available_instrument_details;

    /**
     * Delegates with empty unknown fields; all ten blocks may be null.
     */
    public FeatureDetails(KitchenPrinting kitchen_printing, OpenTicket open_ticket,
        BuyerInfo buyer_info, Invoice invoice, AppointmentsDetails appointments_details,
        OrderDetails order_details, Seating seating, CoursingOptions coursing_options,
        BillPrintState bill_print_state, PricingEngineState pricing_engine_state,
        List<InstrumentDetails> available_instrument_details) {
      this(kitchen_printing, open_ticket, buyer_info, invoice, appointments_details, order_details,
          seating, coursing_options, bill_print_state, pricing_engine_state,
          available_instrument_details, ByteString.EMPTY);
    }

    public FeatureDetails(KitchenPrinting kitchen_printing, OpenTicket open_ticket,
        BuyerInfo buyer_info, Invoice invoice, AppointmentsDetails appointments_details,
        OrderDetails order_details, Seating seating, CoursingOptions coursing_options,
        BillPrintState bill_print_state, PricingEngineState pricing_engine_state,
        List<InstrumentDetails> available_instrument_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.kitchen_printing = kitchen_printing;
      this.open_ticket = open_ticket;
      this.buyer_info = buyer_info;
      this.invoice = invoice;
      this.appointments_details = appointments_details;
      this.order_details = order_details;
      this.seating = seating;
      this.coursing_options = coursing_options;
      this.bill_print_state = bill_print_state;
      this.pricing_engine_state = pricing_engine_state;
      // Only this field is a list, and it is the only one passed through Internal.immutableCopyOf.
      this.available_instrument_details = Internal.immutableCopyOf("available_instrument_details", available_instrument_details);
    }

    /**
     * Shares the ten single blocks by reference and hands the instrument list over through
     * Internal.copyOf.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.kitchen_printing = kitchen_printing;
      builder.open_ticket = open_ticket;
      builder.buyer_info = buyer_info;
      builder.invoice = invoice;
      builder.appointments_details = appointments_details;
      builder.order_details = order_details;
      builder.seating = seating;
      builder.coursing_options = coursing_options;
      builder.bill_print_state = bill_print_state;
      builder.pricing_engine_state = pricing_engine_state;
      builder.available_instrument_details = Internal.copyOf(available_instrument_details);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Compares the unknown bytes, then ten nullable blocks through Internal.equals, then the
     * instrument list in order.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeatureDetails)) return false;
      FeatureDetails o = (FeatureDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(kitchen_printing, o.kitchen_printing)
          && Internal.equals(open_ticket, o.open_ticket)
          && Internal.equals(buyer_info, o.buyer_info)
          && Internal.equals(invoice, o.invoice)
          && Internal.equals(appointments_details, o.appointments_details)
          && Internal.equals(order_details, o.order_details)
          && Internal.equals(seating, o.seating)
          && Internal.equals(coursing_options, o.coursing_options)
          && Internal.equals(bill_print_state, o.bill_print_state)
          && Internal.equals(pricing_engine_state, o.pricing_engine_state)
          && available_instrument_details.equals(o.available_instrument_details);
    }

    /**
     * Folds eleven fields, each multiplying by 37, so intermediate values overflow int and wrap.
     * Java defines that wrapping, so the result is still the same on every call.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (kitchen_printing != null ? kitchen_printing.hashCode() : 0);
        result = result * 37 + (open_ticket != null ? open_ticket.hashCode() : 0);
        result = result * 37 + (buyer_info != null ? buyer_info.hashCode() : 0);
        result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
        result = result * 37 + (appointments_details != null ? appointments_details.hashCode() : 0);
        result = result * 37 + (order_details != null ? order_details.hashCode() : 0);
        result = result * 37 + (seating != null ? seating.hashCode() : 0);
        result = result * 37 + (coursing_options != null ? coursing_options.hashCode() : 0);
        result = result * 37 + (bill_print_state != null ? bill_print_state.hashCode() : 0);
        result = result * 37 + (pricing_engine_state != null ? pricing_engine_state.hashCode() : 0);
        result = result * 37 + available_instrument_details.hashCode();
        hashCode = result;
      }
      return result;
    }

    /**
     * Prints only the blocks that are present and the instrument list only when it is non-empty.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (kitchen_printing != null) builder.append(", kitchen_printing=").append(kitchen_printing);
      if (open_ticket != null) builder.append(", open_ticket=").append(open_ticket);
      if (buyer_info != null) builder.append(", buyer_info=").append(buyer_info);
      if (invoice != null) builder.append(", invoice=").append(invoice);
      if (appointments_details != null) builder.append(", appointments_details=").append(appointments_details);
      if (order_details != null) builder.append(", order_details=").append(order_details);
      if (seating != null) builder.append(", seating=").append(seating);
      if (coursing_options != null) builder.append(", coursing_options=").append(coursing_options);
      if (bill_print_state != null) builder.append(", bill_print_state=").append(bill_print_state);
      if (pricing_engine_state != null) builder.append(", pricing_engine_state=").append(pricing_engine_state);
      if (!available_instrument_details.isEmpty()) builder.append(", available_instrument_details=").append(available_instrument_details);
      return builder.replace(0, 2, "FeatureDetails{").append('}').toString();
    }

    /**
     * Kitchen printing block holding a single optional name string under tag 1.
     */
    public static final class KitchenPrinting extends Message<KitchenPrinting, KitchenPrinting.Builder> {
      public static final ProtoAdapter<KitchenPrinting> ADAPTER = new ProtoAdapter_KitchenPrinting();

      private static final long serialVersionUID = 0L;

      /**
       * Not applied automatically: an absent name remains null rather than becoming this empty
       * string.
       */
      public static final String DEFAULT_NAME = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      /**
       * Delegates with no unknown fields.
       */
      public KitchenPrinting(String name) {
        this(name, ByteString.EMPTY);
      }

      public KitchenPrinting(String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KitchenPrinting)) return false;
        KitchenPrinting o = (KitchenPrinting) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(name, o.name);
      }

      /**
       * Example: an unknown-field hash of 5 and the name "a", whose String hash is 97, give
       * 5*37+97 = 282.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (name != null ? name.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * The name is sanitized before it is printed.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (name != null) builder.append(", name=").append(Internal.sanitize(name));
        return builder.replace(0, 2, "KitchenPrinting{").append('}').toString();
      }

      /**
       * Builder with one optional field; build() never fails for lack of a name.
       */
      public static final class Builder extends Message.Builder<KitchenPrinting, Builder> {
        public String name;

        public Builder() {
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        @Override
        public KitchenPrinting build() {
          return new KitchenPrinting(name, super.buildUnknownFields());
        }
      }

      /**
       * Adapter for KitchenPrinting.
       */
      private static final class ProtoAdapter_KitchenPrinting extends ProtoAdapter<KitchenPrinting> {
        public ProtoAdapter_KitchenPrinting() {
          super(FieldEncoding.LENGTH_DELIMITED, KitchenPrinting.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.KitchenPrinting", Syntax.PROTO_2, null);
        }

        /**
         * For the name "ab" this gives one key byte, one length byte and two bytes of text, so 4,
         * plus the unknown bytes.
         */
        @Override
        public int encodedSize(KitchenPrinting value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, KitchenPrinting value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Only tag 1 is known; everything else is kept as unknown.
         */
        @Override
        public KitchenPrinting decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * There are no nested messages and no field marked redacted, so the name is kept and only
         * the unknown fields are cleared.
         */
        @Override
        public KitchenPrinting redact(KitchenPrinting value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * An open ticket: its id pair, name and note, a predefined-ticket marker, the owner's creator
     * details, and the products it was opened on.
     */
    public static final class OpenTicket extends Message<OpenTicket, OpenTicket.Builder> {
      public static final ProtoAdapter<OpenTicket> ADAPTER = new ProtoAdapter_OpenTicket();

      private static final long serialVersionUID = 0L;

      /**
       * Like DEFAULT_NOTE below, this is never substituted for a missing value.
       */
      public static final String DEFAULT_NAME = "";

      public static final String DEFAULT_NOTE = "";

      /**
       * The ticket's id pair, redacted through IdPair.ADAPTER.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER"
      )
      public final IdPair ticket_id_pair;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String note;

      /**
       * PredefinedTicket declares no fields, so whether tag 4 is present is itself the
       * information. A non-null empty PredefinedTicket is still written as a key and a zero
       * length.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OpenTicket$PredefinedTicket#ADAPTER"
      )
      public final PredefinedTicket predefined_ticket;

      /**
       * Owner of the ticket, typed as CreatorDetails; redact passes it through that type's
       * adapter.
       */
      @WireField(
          tag = 5,
          adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
      )
      public final CreatorDetails ticket_owner;

      /**
       * Repeated field-less messages. Each element is its own tag-6 record, even when it carries
       * no bytes.
       */
      @WireField(
          tag = 6,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OpenTicket$OpenTicketProductAssociation#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<OpenTicketProductAssociation> products_opened_on;

      public OpenTicket(IdPair ticket_id_pair, String name, String note,
          PredefinedTicket predefined_ticket, CreatorDetails ticket_owner,
          List<OpenTicketProductAssociation> products_opened_on) {
        this(ticket_id_pair, name, note, predefined_ticket, ticket_owner, products_opened_on,
            ByteString.EMPTY);
      }

      /**
       * Full constructor; only products_opened_on goes through Internal.immutableCopyOf.
       */
      public OpenTicket(IdPair ticket_id_pair, String name, String note,
          PredefinedTicket predefined_ticket, CreatorDetails ticket_owner,
          List<OpenTicketProductAssociation> products_opened_on, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ticket_id_pair = ticket_id_pair;
        this.name = name;
        this.note = note;
        this.predefined_ticket = predefined_ticket;
        this.ticket_owner = ticket_owner;
        this.products_opened_on = Internal.immutableCopyOf("products_opened_on", products_opened_on);
      }

      /**
       * Copies the five singular fields by reference and the product list through Internal.copyOf.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ticket_id_pair = ticket_id_pair;
        builder.name = name;
        builder.note = note;
        builder.predefined_ticket = predefined_ticket;
        builder.ticket_owner = ticket_owner;
        builder.products_opened_on = Internal.copyOf(products_opened_on);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares the unknown bytes, the five nullable fields and the product list, in that order.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OpenTicket)) return false;
        OpenTicket o = (OpenTicket) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(ticket_id_pair, o.ticket_id_pair)
            && Internal.equals(name, o.name)
            && Internal.equals(note, o.note)
            && Internal.equals(predefined_ticket, o.predefined_ticket)
            && Internal.equals(ticket_owner, o.ticket_owner)
            && products_opened_on.equals(o.products_opened_on);
      }

      /**
       * Folds six fields with 37; the product list contributes its List hash, which is 1 when the
       * list is empty.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (ticket_id_pair != null ? ticket_id_pair.hashCode() : 0);
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (note != null ? note.hashCode() : 0);
          result = result * 37 + (predefined_ticket != null ? predefined_ticket.hashCode() : 0);
          result = result * 37 + (ticket_owner != null ? ticket_owner.hashCode() : 0);
          result = result * 37 + products_opened_on.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * The name and note are sanitized. A present but empty predefined_ticket prints as
       * "predefined_ticket=PredefinedTicket{}".
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ticket_id_pair != null) builder.append(", ticket_id_pair=").append(ticket_id_pair);
        if (name != null) builder.append(", name=").append(Internal.sanitize(name));
        if (note != null) builder.append(", note=").append(Internal.sanitize(note));
        if (predefined_ticket != null) builder.append(", predefined_ticket=").append(predefined_ticket);
        if (ticket_owner != null) builder.append(", ticket_owner=").append(ticket_owner);
        if (!products_opened_on.isEmpty()) builder.append(", products_opened_on=").append(products_opened_on);
        return builder.replace(0, 2, "OpenTicket{").append('}').toString();
      }

      /**
       * A message with no declared fields. Anything it holds arrives as unknown fields and is kept
       * byte for byte for re-encoding.
       */
      public static final class PredefinedTicket extends Message<PredefinedTicket, PredefinedTicket.Builder> {
        public static final ProtoAdapter<PredefinedTicket> ADAPTER = new ProtoAdapter_PredefinedTicket();

        private static final long serialVersionUID = 0L;

        /**
         * Builds an instance with no bytes of its own.
         */
        public PredefinedTicket() {
          this(ByteString.EMPTY);
        }

        public PredefinedTicket(ByteString unknownFields) {
          super(ADAPTER, unknownFields);
        }

        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Only the unknown bytes are compared, so two instances built with no bytes are equal.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof PredefinedTicket)) return false;
          return unknownFields().equals(((PredefinedTicket) other).unknownFields());
        }

        /**
         * Unlike the messages that have fields, this hash is not cached; it simply returns the
         * hash of the unknown bytes.
         */
        @Override
        public int hashCode() {
          return unknownFields().hashCode();
        }

        /**
         * The buffer is always empty, so replace clamps the range to length 0 and the result is
         * always "PredefinedTicket{}", whatever unknown bytes the instance holds.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          return builder.replace(0, 2, "PredefinedTicket{").append('}').toString();
        }

        /**
         * A builder with nothing to set; build() wraps whatever unknown fields were added.
         */
        public static final class Builder extends Message.Builder<PredefinedTicket, Builder> {
          public Builder() {
          }

          @Override
          public PredefinedTicket build() {
            return new PredefinedTicket(super.buildUnknownFields());
          }
        }

        /**
         * Adapter for the field-less PredefinedTicket.
         */
        private static final class ProtoAdapter_PredefinedTicket extends ProtoAdapter<PredefinedTicket> {
          public ProtoAdapter_PredefinedTicket() {
            super(FieldEncoding.LENGTH_DELIMITED, PredefinedTicket.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket", Syntax.PROTO_2, null);
          }

          /**
           * The size is just the unknown bytes. Inside OpenTicket, tag 4 adds the key byte 0x22,
           * from (4 << 3) | 2, and a length byte, so an empty instance costs 2 bytes there.
           */
          @Override
          public int encodedSize(PredefinedTicket value) {
            return value.unknownFields().size();
          }

          /**
           * Writes nothing but the stored unknown bytes.
           */
          @Override
          public void encode(ProtoWriter writer, PredefinedTicket value) throws IOException {
            writer.writeBytes(value.unknownFields());
          }

          /**
           * The switch has only a default branch, so every tag read goes to the reader's
           * unknown-field store.
           */
          @Override
          public PredefinedTicket decode(ProtoReader reader) throws IOException {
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

          /**
           * With no declared fields, redacting leaves an empty instance.
           */
          @Override
          public PredefinedTicket redact(PredefinedTicket value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Also field-less. OpenTicket holds a list of these under tag 6, and each element carries
       * only unknown bytes.
       */
      public static final class OpenTicketProductAssociation extends Message<OpenTicketProductAssociation, OpenTicketProductAssociation.Builder> {
        public static final ProtoAdapter<OpenTicketProductAssociation> ADAPTER = new ProtoAdapter_OpenTicketProductAssociation();

        private static final long serialVersionUID = 0L;

        /**
         * An empty association; it still counts as one list element when encoded.
         */
        public OpenTicketProductAssociation() {
          this(ByteString.EMPTY);
        }

        public OpenTicketProductAssociation(ByteString unknownFields) {
          super(ADAPTER, unknownFields);
        }

        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Equal exactly when the unknown bytes are equal.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof OpenTicketProductAssociation)) return false;
          return unknownFields().equals(((OpenTicketProductAssociation) other).unknownFields());
        }

        /**
         * Not cached; the hash is that of the unknown bytes.
         */
        @Override
        public int hashCode() {
          return unknownFields().hashCode();
        }

        /**
         * Always prints "OpenTicketProductAssociation{}", because no field ever reaches the
         * buffer.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          return builder.replace(0, 2, "OpenTicketProductAssociation{").append('}').toString();
        }

        /**
         * Nothing to set; build() keeps only added unknown fields.
         */
        public static final class Builder extends Message.Builder<OpenTicketProductAssociation, Builder> {
          public Builder() {
          }

          @Override
          public OpenTicketProductAssociation build() {
            return new OpenTicketProductAssociation(super.buildUnknownFields());
          }
        }

        /**
         * Adapter for the field-less OpenTicketProductAssociation.
         */
        private static final class ProtoAdapter_OpenTicketProductAssociation extends ProtoAdapter<OpenTicketProductAssociation> {
          public ProtoAdapter_OpenTicketProductAssociation() {
            super(FieldEncoding.LENGTH_DELIMITED, OpenTicketProductAssociation.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation", Syntax.PROTO_2, null);
          }

          /**
           * Only the unknown bytes count toward the size.
           */
          @Override
          public int encodedSize(OpenTicketProductAssociation value) {
            return value.unknownFields().size();
          }

          /**
           * Re-emits the stored unknown bytes unchanged.
           */
          @Override
          public void encode(ProtoWriter writer,
              OpenTicketProductAssociation value) throws IOException {
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Every incoming tag is routed to the reader's unknown-field store.
           */
          @Override
          public OpenTicketProductAssociation decode(ProtoReader reader) throws IOException {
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

          /**
           * Clears the unknown bytes, which is all this message has.
           */
          @Override
          public OpenTicketProductAssociation redact(OpenTicketProductAssociation value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Builder for OpenTicket; only products_opened_on needs a prepared list.
       */
      public static final class Builder extends Message.Builder<OpenTicket, Builder> {
        public IdPair ticket_id_pair;

        public String name;

        public String note;

        public PredefinedTicket predefined_ticket;

        public CreatorDetails ticket_owner;

        public List<OpenTicketProductAssociation> products_opened_on;

        /**
         * Pre-creates the product list so that decode can append to it.
         */
        public Builder() {
          products_opened_on = Internal.newMutableList();
        }

        public Builder ticket_id_pair(IdPair ticket_id_pair) {
          this.ticket_id_pair = ticket_id_pair;
          return this;
        }

        /**
         * Accepts null, which clears the name and leaves tag 2 out.
         */
        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder note(String note) {
          this.note = note;
          return this;
        }

        public Builder predefined_ticket(PredefinedTicket predefined_ticket) {
          this.predefined_ticket = predefined_ticket;
          return this;
        }

        public Builder ticket_owner(CreatorDetails ticket_owner) {
          this.ticket_owner = ticket_owner;
          return this;
        }

        /**
         * Checks the elements, then stores the caller's list object as it is.
         */
        public Builder products_opened_on(List<OpenTicketProductAssociation> products_opened_on) {
          Internal.checkElementsNotNull(products_opened_on);
          this.products_opened_on = products_opened_on;
          return this;
        }

        /**
         * Passes the six fields and the collected unknown bytes to the full constructor.
         */
        @Override
        public OpenTicket build() {
          return new OpenTicket(ticket_id_pair, name, note, predefined_ticket, ticket_owner,
              products_opened_on, super.buildUnknownFields());
        }
      }

      /**
       * Adapter for OpenTicket.
       */
      private static final class ProtoAdapter_OpenTicket extends ProtoAdapter<OpenTicket> {
        public ProtoAdapter_OpenTicket() {
          super(FieldEncoding.LENGTH_DELIMITED, OpenTicket.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OpenTicket", Syntax.PROTO_2, null);
        }

        /**
         * Sums the tagged sizes of fields 1 to 6 in order plus the unknown bytes. A present empty
         * predefined_ticket still counts 2 bytes.
         */
        @Override
        public int encodedSize(OpenTicket value) {
          return IdPair.ADAPTER.encodedSizeWithTag(1, value.ticket_id_pair)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
              + ProtoAdapter.STRING.encodedSizeWithTag(3, value.note)
              + PredefinedTicket.ADAPTER.encodedSizeWithTag(4, value.predefined_ticket)
              + CreatorDetails.ADAPTER.encodedSizeWithTag(5, value.ticket_owner)
              + OpenTicketProductAssociation.ADAPTER.asRepeated().encodedSizeWithTag(6, value.products_opened_on)
              + value.unknownFields().size();
        }

        /**
         * Writes fields 1 to 6 in ascending order, then the unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, OpenTicket value) throws IOException {
          IdPair.ADAPTER.encodeWithTag(writer, 1, value.ticket_id_pair);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.note);
          // A null predefined_ticket writes nothing, while an empty one writes key 0x22 and length
          // 0, so presence survives a round trip.
          PredefinedTicket.ADAPTER.encodeWithTag(writer, 4, value.predefined_ticket);
          CreatorDetails.ADAPTER.encodeWithTag(writer, 5, value.ticket_owner);
          OpenTicketProductAssociation.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.products_opened_on);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * A second tag-4 record replaces the first PredefinedTicket rather than merging with it.
         */
        @Override
        public OpenTicket decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.ticket_id_pair(IdPair.ADAPTER.decode(reader)); break;
              case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.note(ProtoAdapter.STRING.decode(reader)); break;
              case 4: builder.predefined_ticket(PredefinedTicket.ADAPTER.decode(reader)); break;
              case 5: builder.ticket_owner(CreatorDetails.ADAPTER.decode(reader)); break;
              // Each tag-6 record decodes to a new empty association that is appended to the list.
              case 6: builder.products_opened_on.add(OpenTicketProductAssociation.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * ticket_id_pair, predefined_ticket, ticket_owner and each product association go through
         * their adapters. The name and note strings stay as they are, and the unknown fields are
         * dropped.
         */
        @Override
        public OpenTicket redact(OpenTicket value) {
          Builder builder = value.newBuilder();
          if (builder.ticket_id_pair != null) builder.ticket_id_pair = IdPair.ADAPTER.redact(builder.ticket_id_pair);
          if (builder.predefined_ticket != null) builder.predefined_ticket = PredefinedTicket.ADAPTER.redact(builder.predefined_ticket);
          if (builder.ticket_owner != null) builder.ticket_owner = CreatorDetails.ADAPTER.redact(builder.ticket_owner);
          Internal.redactElements(builder.products_opened_on, OpenTicketProductAssociation.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Buyer block: a customer id, display details, customer group strings and the buyer's
     * available instruments.
     */
    public static final class BuyerInfo extends Message<BuyerInfo, BuyerInfo.Builder> {
      public static final ProtoAdapter<BuyerInfo> ADAPTER = new ProtoAdapter_BuyerInfo();

      private static final long serialVersionUID = 0L;

      /**
       * Not applied when customer_id is missing; that field stays null.
       */
      public static final String DEFAULT_CUSTOMER_ID = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String customer_id;

      /**
       * The DisplayDetails type here is BuyerInfo.DisplayDetails, distinct from
       * InstrumentDetails.DisplayDetails.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$BuyerInfo$DisplayDetails#ADAPTER"
      )
      public final DisplayDetails display_details;

      /**
       * Repeated strings. Each group becomes its own tag-3 record.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> customer_groups;

      /**
       * The buyer's own instrument list, separate from FeatureDetails tag 11 although it has the
       * same element type.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$InstrumentDetails#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<InstrumentDetails> available_instrument_details;

      public BuyerInfo(String customer_id, DisplayDetails display_details,
          List<String> customer_groups, List<InstrumentDetails> available_instrument_details) {
        this(customer_id, display_details, customer_groups, available_instrument_details,
            ByteString.EMPTY);
      }

      /**
       * Full constructor; both lists pass through Internal.immutableCopyOf with their names.
       */
      public BuyerInfo(String customer_id, DisplayDetails display_details,
          List<String> customer_groups, List<InstrumentDetails> available_instrument_details,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.customer_id = customer_id;
        this.display_details = display_details;
        this.customer_groups = Internal.immutableCopyOf("customer_groups", customer_groups);
        this.available_instrument_details = Internal.immutableCopyOf("available_instrument_details", available_instrument_details);
      }

      /**
       * Hands the id and display details over by reference and both lists through Internal.copyOf.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.customer_id = customer_id;
        builder.display_details = display_details;
        builder.customer_groups = Internal.copyOf(customer_groups);
        builder.available_instrument_details = Internal.copyOf(available_instrument_details);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * The group list compares in order, so the same groups in another order are not equal.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BuyerInfo)) return false;
        BuyerInfo o = (BuyerInfo) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(customer_id, o.customer_id)
            && Internal.equals(display_details, o.display_details)
            && customer_groups.equals(o.customer_groups)
            && available_instrument_details.equals(o.available_instrument_details);
      }

      /**
       * Folds four fields; two empty lists contribute 1 each.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
          result = result * 37 + (display_details != null ? display_details.hashCode() : 0);
          result = result * 37 + customer_groups.hashCode();
          result = result * 37 + available_instrument_details.hashCode();
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (customer_id != null) builder.append(", customer_id=").append(Internal.sanitize(customer_id));
        if (display_details != null) builder.append(", display_details=").append(display_details);
        // The whole customer_groups list is passed to Internal.sanitize.
        if (!customer_groups.isEmpty()) builder.append(", customer_groups=").append(Internal.sanitize(customer_groups));
        if (!available_instrument_details.isEmpty()) builder.append(", available_instrument_details=").append(available_instrument_details);
        return builder.replace(0, 2, "BuyerInfo{").append('}').toString();
      }

      /**
       * Buyer display block: a display name, a phone token, the last visit date and a loyalty
       * phone token. It is a different class from InstrumentDetails.DisplayDetails despite sharing
       * the simple name.
       */
      public static final class DisplayDetails extends Message<DisplayDetails, DisplayDetails.Builder> {
        public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

        private static final long serialVersionUID = 0L;

        /**
         * None of the three string defaults here is applied by the constructor, the builder or
         * decode.
         */
        public static final String DEFAULT_DISPLAY_NAME = "";

        public static final String DEFAULT_PHONE_TOKEN = "";

        public static final String DEFAULT_LOYALTY_ACCOUNT_PHONE_TOKEN = "";

        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String display_name;

        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String phone_token;

        /**
         * The last visit as an ISO8601Date message; it is the only field that redact passes to an
         * adapter.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
        )
        public final ISO8601Date last_visit;

        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String loyalty_account_phone_token;

        public DisplayDetails(String display_name, String phone_token, ISO8601Date last_visit,
            String loyalty_account_phone_token) {
          this(display_name, phone_token, last_visit, loyalty_account_phone_token,
              ByteString.EMPTY);
        }

        /**
         * Full constructor; all four fields are stored as given.
         */
        public DisplayDetails(String display_name, String phone_token, ISO8601Date last_visit,
            String loyalty_account_phone_token, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.display_name = display_name;
          this.phone_token = phone_token;
          this.last_visit = last_visit;
          this.loyalty_account_phone_token = loyalty_account_phone_token;
        }

        /**
         * Hands all four values to the builder, along with the unknown bytes.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.display_name = display_name;
          builder.phone_token = phone_token;
          builder.last_visit = last_visit;
          builder.loyalty_account_phone_token = loyalty_account_phone_token;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * All four fields are compared with the null-tolerant Internal.equals.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof DisplayDetails)) return false;
          DisplayDetails o = (DisplayDetails) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(display_name, o.display_name)
              && Internal.equals(phone_token, o.phone_token)
              && Internal.equals(last_visit, o.last_visit)
              && Internal.equals(loyalty_account_phone_token, o.loyalty_account_phone_token);
        }

        /**
         * Folds the four fields in declaration order; null fields contribute 0.
         */
        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
            result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
            result = result * 37 + (last_visit != null ? last_visit.hashCode() : 0);
            result = result * 37 + (loyalty_account_phone_token != null ? loyalty_account_phone_token.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * The three strings are sanitized, while last_visit prints through ISO8601Date's own
         * toString.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (display_name != null) builder.append(", display_name=").append(Internal.sanitize(display_name));
          if (phone_token != null) builder.append(", phone_token=").append(Internal.sanitize(phone_token));
          if (last_visit != null) builder.append(", last_visit=").append(last_visit);
          if (loyalty_account_phone_token != null) builder.append(", loyalty_account_phone_token=").append(Internal.sanitize(loyalty_account_phone_token));
          return builder.replace(0, 2, "DisplayDetails{").append('}').toString();
        }

        /**
         * Builder for the buyer display details; every field is optional.
         */
        public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
          public String display_name;

          public String phone_token;

          public ISO8601Date last_visit;

          public String loyalty_account_phone_token;

          public Builder() {
          }

          public Builder display_name(String display_name) {
            this.display_name = display_name;
            return this;
          }

          public Builder phone_token(String phone_token) {
            this.phone_token = phone_token;
            return this;
          }

          public Builder last_visit(ISO8601Date last_visit) {
            this.last_visit = last_visit;
            return this;
          }

          public Builder loyalty_account_phone_token(String loyalty_account_phone_token) {
            this.loyalty_account_phone_token = loyalty_account_phone_token;
            return this;
          }

          @Override
          public DisplayDetails build() {
            return new DisplayDetails(display_name, phone_token, last_visit,
                loyalty_account_phone_token, super.buildUnknownFields());
          }
        }

        /**
         * Adapter for BuyerInfo.DisplayDetails.
         */
        private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
          public ProtoAdapter_DisplayDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.BuyerInfo.DisplayDetails", Syntax.PROTO_2, null);
          }

          /**
           * Three strings and one date message, each sized with its tag; null fields add nothing.
           */
          @Override
          public int encodedSize(DisplayDetails value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_name)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_token)
                + ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.last_visit)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.loyalty_account_phone_token)
                + value.unknownFields().size();
          }

          /**
           * Writes tags 1 to 4 in order, then the unknown bytes.
           */
          @Override
          public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_token);
            ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.last_visit);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.loyalty_account_phone_token);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * A tag repeated within one message keeps its last value.
           */
          @Override
          public DisplayDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
                case 2: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
                case 3: builder.last_visit(ISO8601Date.ADAPTER.decode(reader)); break;
                case 4: builder.loyalty_account_phone_token(ProtoAdapter.STRING.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          /**
           * Only last_visit goes through an adapter's redact. The three strings are kept, and the
           * unknown fields are dropped.
           */
          @Override
          public DisplayDetails redact(DisplayDetails value) {
            Builder builder = value.newBuilder();
            if (builder.last_visit != null) builder.last_visit = ISO8601Date.ADAPTER.redact(builder.last_visit);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Builder for BuyerInfo, with two list fields.
       */
      public static final class Builder extends Message.Builder<BuyerInfo, Builder> {
        public String customer_id;

        public DisplayDetails display_details;

        public List<String> customer_groups;

        public List<InstrumentDetails> available_instrument_details;

        /**
         * Both lists start empty and mutable so that decode can add to them.
         */
        public Builder() {
          customer_groups = Internal.newMutableList();
          available_instrument_details = Internal.newMutableList();
        }

        public Builder customer_id(String customer_id) {
          this.customer_id = customer_id;
          return this;
        }

        public Builder display_details(DisplayDetails display_details) {
          this.display_details = display_details;
          return this;
        }

        /**
         * Checks that no group is null, then stores the caller's list object itself.
         */
        public Builder customer_groups(List<String> customer_groups) {
          Internal.checkElementsNotNull(customer_groups);
          this.customer_groups = customer_groups;
          return this;
        }

        /**
         * Same element check; the list object is then kept as passed.
         */
        public Builder available_instrument_details(List<InstrumentDetails> available_instrument_details) {
          Internal.checkElementsNotNull(available_instrument_details);
          this.available_instrument_details = available_instrument_details;
          return this;
        }

        /**
         * Builds from the four fields and the collected unknown bytes.
         */
        @Override
        public BuyerInfo build() {
          return new BuyerInfo(customer_id, display_details, customer_groups,
              available_instrument_details, super.buildUnknownFields());
        }
      }

      /**
       * Adapter for BuyerInfo.
       */
      private static final class ProtoAdapter_BuyerInfo extends ProtoAdapter<BuyerInfo> {
        public ProtoAdapter_BuyerInfo() {
          super(FieldEncoding.LENGTH_DELIMITED, BuyerInfo.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.BuyerInfo", Syntax.PROTO_2, null);
        }

        /**
         * Example: with only customer_groups set to "a" and "b", each string costs a key byte, a
         * length byte and one byte of text, so 6 in total.
         */
        @Override
        public int encodedSize(BuyerInfo value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.customer_id)
              + DisplayDetails.ADAPTER.encodedSizeWithTag(2, value.display_details)
              + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.customer_groups)
              + InstrumentDetails.ADAPTER.asRepeated().encodedSizeWithTag(4, value.available_instrument_details)
              + value.unknownFields().size();
        }

        /**
         * asRepeated writes each group and each instrument as its own tagged record.
         */
        @Override
        public void encode(ProtoWriter writer, BuyerInfo value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.customer_id);
          DisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.display_details);
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.customer_groups);
          InstrumentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.available_instrument_details);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public BuyerInfo decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.display_details(DisplayDetails.ADAPTER.decode(reader)); break;
              // Each tag-3 record adds one string, so the group order is the order on the wire.
              case 3: builder.customer_groups.add(ProtoAdapter.STRING.decode(reader)); break;
              case 4: builder.available_instrument_details.add(InstrumentDetails.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * customer_id and customer_groups are kept, display_details and each instrument are
         * redacted through their adapters, and the unknown fields are dropped.
         */
        @Override
        public BuyerInfo redact(BuyerInfo value) {
          Builder builder = value.newBuilder();
          if (builder.display_details != null) builder.display_details = DisplayDetails.ADAPTER.redact(builder.display_details);
          Internal.redactElements(builder.available_instrument_details, InstrumentDetails.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * A payment instrument offered to the buyer: a token string plus card display details.
     */
    public static final class InstrumentDetails extends Message<InstrumentDetails, InstrumentDetails.Builder> {
      public static final ProtoAdapter<InstrumentDetails> ADAPTER = new ProtoAdapter_InstrumentDetails();

      private static final long serialVersionUID = 0L;

      /**
       * Not applied automatically; an absent token stays null.
       */
      public static final String DEFAULT_INSTRUMENT_TOKEN = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String instrument_token;

      /**
       * DisplayDetails here resolves to InstrumentDetails.DisplayDetails, the innermost class of
       * that name, which the adapter string's $InstrumentDetails$DisplayDetails path confirms.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$InstrumentDetails$DisplayDetails#ADAPTER"
      )
      public final DisplayDetails display_details;

      public InstrumentDetails(String instrument_token, DisplayDetails display_details) {
        this(instrument_token, display_details, ByteString.EMPTY);
      }

      /**
       * Full constructor; both fields are stored as given.
       */
      public InstrumentDetails(String instrument_token, DisplayDetails display_details,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.instrument_token = instrument_token;
        this.display_details = display_details;
      }

      /**
       * Both fields are passed to the builder by reference.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.instrument_token = instrument_token;
        builder.display_details = display_details;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal when the unknown bytes, the token and the display details all match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InstrumentDetails)) return false;
        InstrumentDetails o = (InstrumentDetails) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(instrument_token, o.instrument_token)
            && Internal.equals(display_details, o.display_details);
      }

      /**
       * Folds the token and display details with 37; null fields count 0.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
          result = result * 37 + (display_details != null ? display_details.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * The token is sanitized; the display details print with their masks in place.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (instrument_token != null) builder.append(", instrument_token=").append(Internal.sanitize(instrument_token));
        if (display_details != null) builder.append(", display_details=").append(display_details);
        return builder.replace(0, 2, "InstrumentDetails{").append('}').toString();
      }

      /**
       * Card display details: brand, expiry, cardholder name and last four digits. expiry and
       * cardholder_name are marked redacted, which shapes both toString and redact below.
       */
      public static final class DisplayDetails extends Message<DisplayDetails, DisplayDetails.Builder> {
        public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

        private static final long serialVersionUID = 0L;

        /**
         * The default brand constant comes from CardTender.Card.Brand. As elsewhere, it is not
         * filled in when brand is absent.
         */
        public static final CardTender.Card.Brand DEFAULT_BRAND = CardTender.Card.Brand.UNKNOWN_BRAND;

        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
        )
        public final CardTender.Card.Brand brand;

        /**
         * redacted = true: toString masks this field and redact nulls it.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.bills.CardData$KeyedCard$Expiry#ADAPTER",
            redacted = true
        )
        public final CardData.KeyedCard.Expiry expiry;

        /**
         * Also marked redacted, with the same masking in toString and the same nulling in redact.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            redacted = true
        )
        public final String cardholder_name;

        /**
         * last_four is not marked redacted, so it prints sanitized and survives redact.
         */
        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String last_four;

        public DisplayDetails(CardTender.Card.Brand brand, CardData.KeyedCard.Expiry expiry,
            String cardholder_name, String last_four) {
          this(brand, expiry, cardholder_name, last_four, ByteString.EMPTY);
        }

        /**
         * Full constructor; all four values are stored as given.
         */
        public DisplayDetails(CardTender.Card.Brand brand, CardData.KeyedCard.Expiry expiry,
            String cardholder_name, String last_four, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.brand = brand;
          this.expiry = expiry;
          this.cardholder_name = cardholder_name;
          this.last_four = last_four;
        }

        /**
         * Hands all four fields, including the redacted ones, to the builder.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.brand = brand;
          builder.expiry = expiry;
          builder.cardholder_name = cardholder_name;
          builder.last_four = last_four;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Redacted fields still take part in equality and hashing; masking affects only toString
         * and redact.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof DisplayDetails)) return false;
          DisplayDetails o = (DisplayDetails) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(brand, o.brand)
              && Internal.equals(expiry, o.expiry)
              && Internal.equals(cardholder_name, o.cardholder_name)
              && Internal.equals(last_four, o.last_four);
        }

        /**
         * Folds brand, expiry, name and last four in that order; null fields add 0.
         */
        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (brand != null ? brand.hashCode() : 0);
            result = result * 37 + (expiry != null ? expiry.hashCode() : 0);
            result = result * 37 + (cardholder_name != null ? cardholder_name.hashCode() : 0);
            result = result * 37 + (last_four != null ? last_four.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * The brand prints as its enum constant name, and the two redacted fields print only as a
         * mask.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (brand != null) builder.append(", brand=").append(brand);
          // Only the field's presence shows; the expiry value itself never reaches the string.
          if (expiry != null) builder.append(", expiry=██");
          if (cardholder_name != null) builder.append(", cardholder_name=██");
          if (last_four != null) builder.append(", last_four=").append(Internal.sanitize(last_four));
          return builder.replace(0, 2, "DisplayDetails{").append('}').toString();
        }

        /**
         * Builder for the card display details; all four setters accept null.
         */
        public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
          public CardTender.Card.Brand brand;

          public CardData.KeyedCard.Expiry expiry;

          public String cardholder_name;

          public String last_four;

          public Builder() {
          }

          public Builder brand(CardTender.Card.Brand brand) {
            this.brand = brand;
            return this;
          }

          public Builder expiry(CardData.KeyedCard.Expiry expiry) {
            this.expiry = expiry;
            return this;
          }

          public Builder cardholder_name(String cardholder_name) {
            this.cardholder_name = cardholder_name;
            return this;
          }

          public Builder last_four(String last_four) {
            this.last_four = last_four;
            return this;
          }

          @Override
          public DisplayDetails build() {
            return new DisplayDetails(brand, expiry, cardholder_name, last_four, super.buildUnknownFields());
          }
        }

        /**
         * Adapter for InstrumentDetails.DisplayDetails.
         */
        private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
          public ProtoAdapter_DisplayDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.InstrumentDetails.DisplayDetails", Syntax.PROTO_2, null);
          }

          /**
           * Redaction plays no part in encoding, so real expiry and name values are sized and
           * written. The brand is sized through the enum's adapter.
           */
          @Override
          public int encodedSize(DisplayDetails value) {
            return CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(1, value.brand)
                + CardData.KeyedCard.Expiry.ADAPTER.encodedSizeWithTag(2, value.expiry)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.cardholder_name)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.last_four)
                + value.unknownFields().size();
          }

          /**
           * Writes tags 1 to 4 in order, then the unknown bytes.
           */
          @Override
          public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
            CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 1, value.brand);
            CardData.KeyedCard.Expiry.ADAPTER.encodeWithTag(writer, 2, value.expiry);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cardholder_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_four);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Tag 1 needs its own block, because an unrecognized brand number throws rather than
           * returning.
           */
          @Override
          public DisplayDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                // Decodes the brand through CardTender.Card.Brand's adapter; a number with no
                // matching constant ends in the catch.
                case 1: {
                  try {
                    builder.brand(CardTender.Card.Brand.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // Example: a brand number with no matching constant is kept as an unknown
                    // varint under tag 1 while brand stays null. Re-encoding writes it back after
                    // the known fields, so the number survives a round trip.
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                  }
                  break;
                }
                case 2: builder.expiry(CardData.KeyedCard.Expiry.ADAPTER.decode(reader)); break;
                case 3: builder.cardholder_name(ProtoAdapter.STRING.decode(reader)); break;
                case 4: builder.last_four(ProtoAdapter.STRING.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          /**
           * Nulls the two redacted fields directly, leaves brand and last_four, and drops the
           * unknown fields.
           */
          @Override
          public DisplayDetails redact(DisplayDetails value) {
            Builder builder = value.newBuilder();
            // Setting the field to null makes the adapter leave tag 2 out of any later encoding.
            builder.expiry = null;
            builder.cardholder_name = null;
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Builder for InstrumentDetails.
       */
      public static final class Builder extends Message.Builder<InstrumentDetails, Builder> {
        public String instrument_token;

        public DisplayDetails display_details;

        public Builder() {
        }

        /**
         * Accepts null, which leaves tag 1 unset.
         */
        public Builder instrument_token(String instrument_token) {
          this.instrument_token = instrument_token;
          return this;
        }

        public Builder display_details(DisplayDetails display_details) {
          this.display_details = display_details;
          return this;
        }

        @Override
        public InstrumentDetails build() {
          return new InstrumentDetails(instrument_token, display_details,
              super.buildUnknownFields());
        }
      }

      /**
       * Adapter for InstrumentDetails.
       */
      private static final class ProtoAdapter_InstrumentDetails extends ProtoAdapter<InstrumentDetails> {
        public ProtoAdapter_InstrumentDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, InstrumentDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.InstrumentDetails", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(InstrumentDetails value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.instrument_token)
              + DisplayDetails.ADAPTER.encodedSizeWithTag(2, value.display_details)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InstrumentDetails value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.instrument_token);
          DisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.display_details);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 2 decodes with the nested DisplayDetails adapter.
         */
        @Override
        public InstrumentDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.display_details(DisplayDetails.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * The instrument token is kept, the display details go through their redact (which nulls
         * expiry and cardholder name), and the unknown fields are dropped.
         */
        @Override
        public InstrumentDetails redact(InstrumentDetails value) {
          Builder builder = value.newBuilder();
          if (builder.display_details != null) builder.display_details = DisplayDetails.ADAPTER.redact(builder.display_details);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Invoice link: the invoice's id pair, a version string, and a flag for whether this payment
     * is the final one.
     */
    public static final class Invoice extends Message<Invoice, Invoice.Builder> {
      public static final ProtoAdapter<Invoice> ADAPTER = new ProtoAdapter_Invoice();

      private static final long serialVersionUID = 0L;

      /**
       * Not applied automatically; an absent version stays null.
       */
      public static final String DEFAULT_VERSION = "";

      /**
       * A Boolean default, but is_final_payment itself stays null when unset, so null and false
       * remain distinguishable.
       */
      public static final Boolean DEFAULT_IS_FINAL_PAYMENT = false;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER"
      )
      public final IdPair invoice_id_pair;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String version;

      /**
       * Boolean wrapper under tag 3; null means the tag was absent.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean is_final_payment;

      public Invoice(IdPair invoice_id_pair, String version, Boolean is_final_payment) {
        this(invoice_id_pair, version, is_final_payment, ByteString.EMPTY);
      }

      /**
       * Full constructor; the id pair, version and flag are stored as given.
       */
      public Invoice(IdPair invoice_id_pair, String version, Boolean is_final_payment,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.invoice_id_pair = invoice_id_pair;
        this.version = version;
        this.is_final_payment = is_final_payment;
      }

      /**
       * All three values and the unknown bytes are carried into the builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.invoice_id_pair = invoice_id_pair;
        builder.version = version;
        builder.is_final_payment = is_final_payment;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * A null flag and a false flag are not equal.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Invoice)) return false;
        Invoice o = (Invoice) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(invoice_id_pair, o.invoice_id_pair)
            && Internal.equals(version, o.version)
            && Internal.equals(is_final_payment, o.is_final_payment);
      }

      /**
       * Uses Boolean.hashCode, so a true flag contributes 1231, a false flag 1237, and a null flag
       * 0.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (invoice_id_pair != null ? invoice_id_pair.hashCode() : 0);
          result = result * 37 + (version != null ? version.hashCode() : 0);
          result = result * 37 + (is_final_payment != null ? is_final_payment.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * The version is sanitized, while the flag prints as true or false.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (invoice_id_pair != null) builder.append(", invoice_id_pair=").append(invoice_id_pair);
        if (version != null) builder.append(", version=").append(Internal.sanitize(version));
        if (is_final_payment != null) builder.append(", is_final_payment=").append(is_final_payment);
        return builder.replace(0, 2, "Invoice{").append('}').toString();
      }

      /**
       * Builder for Invoice; every field is optional.
       */
      public static final class Builder extends Message.Builder<Invoice, Builder> {
        public IdPair invoice_id_pair;

        public String version;

        public Boolean is_final_payment;

        public Builder() {
        }

        public Builder invoice_id_pair(IdPair invoice_id_pair) {
          this.invoice_id_pair = invoice_id_pair;
          return this;
        }

        public Builder version(String version) {
          this.version = version;
          return this;
        }

        /**
         * Takes a Boolean so that null can keep "not set" separate from false.
         */
        public Builder is_final_payment(Boolean is_final_payment) {
          this.is_final_payment = is_final_payment;
          return this;
        }

        @Override
        public Invoice build() {
          return new Invoice(invoice_id_pair, version, is_final_payment,
              super.buildUnknownFields());
        }
      }

      /**
       * Adapter for Invoice.
       */
      private static final class ProtoAdapter_Invoice extends ProtoAdapter<Invoice> {
        public ProtoAdapter_Invoice() {
          super(FieldEncoding.LENGTH_DELIMITED, Invoice.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.Invoice", Syntax.PROTO_2, null);
        }

        /**
         * A present is_final_payment costs 2 bytes, the key (3 << 3) | 0 = 24 and one varint byte,
         * whether it is true or false.
         */
        @Override
        public int encodedSize(Invoice value) {
          return IdPair.ADAPTER.encodedSizeWithTag(1, value.invoice_id_pair)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
              + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_final_payment)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Invoice value) throws IOException {
          IdPair.ADAPTER.encodeWithTag(writer, 1, value.invoice_id_pair);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_final_payment);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 3 decodes as a varint boolean through ProtoAdapter.BOOL.
         */
        @Override
        public Invoice decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.invoice_id_pair(IdPair.ADAPTER.decode(reader)); break;
              case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.is_final_payment(ProtoAdapter.BOOL.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * invoice_id_pair is redacted, while the version and flag are kept.
         */
        @Override
        public Invoice redact(Invoice value) {
          Builder builder = value.newBuilder();
          if (builder.invoice_id_pair != null) builder.invoice_id_pair = IdPair.ADAPTER.redact(builder.invoice_id_pair);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * A field-less appointments block, like PredefinedTicket. Its presence under FeatureDetails
     * tag 5 and any unknown bytes are all it carries.
     */
    public static final class AppointmentsDetails extends Message<AppointmentsDetails, AppointmentsDetails.Builder> {
      public static final ProtoAdapter<AppointmentsDetails> ADAPTER = new ProtoAdapter_AppointmentsDetails();

      private static final long serialVersionUID = 0L;

      /**
       * An instance with no bytes, still written as a present tag-5 record when set on
       * FeatureDetails.
       */
      public AppointmentsDetails() {
        this(ByteString.EMPTY);
      }

      public AppointmentsDetails(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equality rests on the unknown bytes alone.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppointmentsDetails)) return false;
        return unknownFields().equals(((AppointmentsDetails) other).unknownFields());
      }

      /**
       * Returns the unknown bytes' hash without caching it.
       */
      @Override
      public int hashCode() {
        return unknownFields().hashCode();
      }

      /**
       * Always yields "AppointmentsDetails{}", because nothing is ever appended before the
       * replace.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.replace(0, 2, "AppointmentsDetails{").append('}').toString();
      }

      /**
       * A builder with no fields of its own.
       */
      public static final class Builder extends Message.Builder<AppointmentsDetails, Builder> {
        public Builder() {
        }

        @Override
        public AppointmentsDetails build() {
          return new AppointmentsDetails(super.buildUnknownFields());
        }
      }

      /**
       * Adapter for the field-less AppointmentsDetails.
       */
      private static final class ProtoAdapter_AppointmentsDetails extends ProtoAdapter<AppointmentsDetails> {
        public ProtoAdapter_AppointmentsDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, AppointmentsDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.AppointmentsDetails", Syntax.PROTO_2, null);
        }

        /**
         * The size is only the unknown bytes.
         */
        @Override
        public int encodedSize(AppointmentsDetails value) {
          return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppointmentsDetails value) throws IOException {
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Every tag is kept as unknown, since no case is declared.
         */
        @Override
        public AppointmentsDetails decode(ProtoReader reader) throws IOException {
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

        /**
         * Redacting leaves an empty instance.
         */
        @Override
        public AppointmentsDetails redact(AppointmentsDetails value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Order link: an order id and a list of fulfillments to create.
     */
    public static final class OrderDetails extends Message<OrderDetails, OrderDetails.Builder> {
      public static final ProtoAdapter<OrderDetails> ADAPTER = new ProtoAdapter_OrderDetails();

      private static final long serialVersionUID = 0L;

      /**
       * Never substituted for a missing order id.
       */
      public static final String DEFAULT_ORDER_ID = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String order_id;

      /**
       * Each fulfillment is its own tag-2 record, appended in arrival order by decode.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<FulfillmentCreationDetails> fulfillment_creation_details;

      public OrderDetails(String order_id,
          List<FulfillmentCreationDetails> fulfillment_creation_details) {
        this(order_id, fulfillment_creation_details, ByteString.EMPTY);
      }

      /**
       * Full constructor; the fulfillment list goes through Internal.immutableCopyOf.
       */
      public OrderDetails(String order_id,
          List<FulfillmentCreationDetails> fulfillment_creation_details,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.order_id = order_id;
        this.fulfillment_creation_details = Internal.immutableCopyOf("fulfillment_creation_details", fulfillment_creation_details);
      }

      /**
       * The order id is shared, and the list passes through Internal.copyOf.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.order_id = order_id;
        builder.fulfillment_creation_details = Internal.copyOf(fulfillment_creation_details);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares the unknown bytes, the order id and the fulfillments in order.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderDetails)) return false;
        OrderDetails o = (OrderDetails) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(order_id, o.order_id)
            && fulfillment_creation_details.equals(o.fulfillment_creation_details);
      }

      /**
       * Folds the order id and the list; an empty list contributes 1.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
          result = result * 37 + fulfillment_creation_details.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * The order id is sanitized, and fulfillments print only when there are any.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (order_id != null) builder.append(", order_id=").append(Internal.sanitize(order_id));
        if (!fulfillment_creation_details.isEmpty()) builder.append(", fulfillment_creation_details=").append(fulfillment_creation_details);
        return builder.replace(0, 2, "OrderDetails{").append('}').toString();
      }

      /**
       * One fulfillment to create: type, state, recipient, pickup details, location id, note and
       * items.
       */
      public static final class FulfillmentCreationDetails extends Message<FulfillmentCreationDetails, FulfillmentCreationDetails.Builder> {
        public static final ProtoAdapter<FulfillmentCreationDetails> ADAPTER = new ProtoAdapter_FulfillmentCreationDetails();

        private static final long serialVersionUID = 0L;

        /**
         * PICKUP is the default type constant, but the constructors and decode still leave an
         * absent type null.
         */
        public static final FulfillmentType DEFAULT_TYPE = FulfillmentType.PICKUP;

        /**
         * DO_NOT_USE is the default state constant; an absent state still stays null.
         */
        public static final FulfillmentState DEFAULT_STATE = FulfillmentState.DO_NOT_USE;

        public static final String DEFAULT_LOCATION_ID = "";

        public static final String DEFAULT_NOTE = "";

        /**
         * An enum under tag 1. An unmapped number is kept as an unknown field rather than failing
         * decode.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$FulfillmentType#ADAPTER"
        )
        public final FulfillmentType type;

        /**
         * An enum under tag 2, handled the same way as type on unmapped numbers.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$FulfillmentState#ADAPTER"
        )
        public final FulfillmentState state;

        /**
         * Recipient contact details; redact passes them through FulfillmentRecipient's adapter.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$FulfillmentRecipient#ADAPTER"
        )
        public final FulfillmentRecipient recipient;

        @WireField(
            tag = 4,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$FulfillmentPickupDetails#ADAPTER"
        )
        public final FulfillmentPickupDetails pickup_details;

        @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String location_id;

        @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String note;

        /**
         * A list of field-less FulfillmentItem messages, one tag-7 record each.
         */
        @WireField(
            tag = 7,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$FulfillmentItem#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public final List<FulfillmentItem> items;

        public FulfillmentCreationDetails(FulfillmentType type, FulfillmentState state,
            FulfillmentRecipient recipient, FulfillmentPickupDetails pickup_details,
            String location_id, String note, List<FulfillmentItem> items) {
          this(type, state, recipient, pickup_details, location_id, note, items, ByteString.EMPTY);
        }

        /**
         * Full constructor; only items passes through Internal.immutableCopyOf.
         */
        public FulfillmentCreationDetails(FulfillmentType type, FulfillmentState state,
            FulfillmentRecipient recipient, FulfillmentPickupDetails pickup_details,
            String location_id, String note, List<FulfillmentItem> items,
            ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.type = type;
          this.state = state;
          this.recipient = recipient;
          this.pickup_details = pickup_details;
          this.location_id = location_id;
          this.note = note;
          this.items = Internal.immutableCopyOf("items", items);
        }

        /**
         * Six fields are shared by reference, and items goes through Internal.copyOf.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.type = type;
          builder.state = state;
          builder.recipient = recipient;
          builder.pickup_details = pickup_details;
          builder.location_id = location_id;
          builder.note = note;
          builder.items = Internal.copyOf(items);
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Enum fields compare by identity through Internal.equals; the items list compares in
         * order.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof FulfillmentCreationDetails)) return false;
          FulfillmentCreationDetails o = (FulfillmentCreationDetails) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(type, o.type)
              && Internal.equals(state, o.state)
              && Internal.equals(recipient, o.recipient)
              && Internal.equals(pickup_details, o.pickup_details)
              && Internal.equals(location_id, o.location_id)
              && Internal.equals(note, o.note)
              && items.equals(o.items);
        }

        /**
         * Folds seven fields with 37; an empty items list contributes 1.
         */
        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (recipient != null ? recipient.hashCode() : 0);
            result = result * 37 + (pickup_details != null ? pickup_details.hashCode() : 0);
            result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
            result = result * 37 + (note != null ? note.hashCode() : 0);
            result = result * 37 + items.hashCode();
            hashCode = result;
          }
          return result;
        }

        /**
         * Enum constants print by name; location_id and note are sanitized.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (type != null) builder.append(", type=").append(type);
          if (state != null) builder.append(", state=").append(state);
          if (recipient != null) builder.append(", recipient=").append(recipient);
          if (pickup_details != null) builder.append(", pickup_details=").append(pickup_details);
          if (location_id != null) builder.append(", location_id=").append(Internal.sanitize(location_id));
          if (note != null) builder.append(", note=").append(Internal.sanitize(note));
          if (!items.isEmpty()) builder.append(", items=").append(items);
          return builder.replace(0, 2, "FulfillmentCreationDetails{").append('}').toString();
        }

        /**
         * Fulfillment type with wire values 1 and 2. Wire value 0 has no constant.
         */
        public enum FulfillmentType implements WireEnum {
          PICKUP(1),

          SHIPMENT(2);

          /**
           * Declared after the constants, as Java requires for enums.
           */
          public static final ProtoAdapter<FulfillmentType> ADAPTER = new ProtoAdapter_FulfillmentType();

          /**
           * The number written to the wire for this constant, returned by getValue.
           */
          private final int value;

          FulfillmentType(int value) {
            this.value = value;
          }

          /**
           * Maps a wire number to its constant. Any other number, such as 0 or 3, returns null,
           * which the adapter turns into the exception that decode catches.
           */
          public static FulfillmentType fromValue(int value) {
            switch (value) {
              case 1: return PICKUP;
              case 2: return SHIPMENT;
              default: return null;
            }
          }

          /**
           * Example: SHIPMENT returns 2, so a type field of SHIPMENT encodes as the key (1 << 3) |
           * 0 = 8 and the varint 2, two bytes in total.
           */
          @Override
          public int getValue() {
            return value;
          }

          /**
           * Enum adapter for FulfillmentType; decode goes through fromValue below.
           */
          private static final class ProtoAdapter_FulfillmentType extends EnumAdapter<FulfillmentType> {
            ProtoAdapter_FulfillmentType() {
              super(FulfillmentType.class, Syntax.PROTO_2, null);
            }

            /**
             * Defers to the public fromValue, so both lookups share one mapping.
             */
            @Override
            protected FulfillmentType fromValue(int value) {
              return FulfillmentType.fromValue(value);
            }
          }
        }

        /**
         * Fulfillment state with a single constant, DO_NOT_USE, at wire value 0.
         */
        public enum FulfillmentState implements WireEnum {
          DO_NOT_USE(0);

          public static final ProtoAdapter<FulfillmentState> ADAPTER = new ProtoAdapter_FulfillmentState();

          private final int value;

          FulfillmentState(int value) {
            this.value = value;
          }

          /**
           * Only 0 maps to a constant; every other number returns null and ends up as an unknown
           * field.
           */
          public static FulfillmentState fromValue(int value) {
            switch (value) {
              case 0: return DO_NOT_USE;
              default: return null;
            }
          }

          @Override
          public int getValue() {
            return value;
          }

          /**
           * Unlike the other three enum adapters in this file, this one passes DO_NOT_USE as the
           * third constructor argument rather than null.
           */
          private static final class ProtoAdapter_FulfillmentState extends EnumAdapter<FulfillmentState> {
            ProtoAdapter_FulfillmentState() {
              super(FulfillmentState.class, Syntax.PROTO_2, FulfillmentState.DO_NOT_USE);
            }

            /**
             * Delegates to the public fromValue.
             */
            @Override
            protected FulfillmentState fromValue(int value) {
              return FulfillmentState.fromValue(value);
            }
          }
        }

        /**
         * Recipient of a fulfillment: customer id, display name, email address, phone number and
         * address.
         */
        public static final class FulfillmentRecipient extends Message<FulfillmentRecipient, FulfillmentRecipient.Builder> {
          public static final ProtoAdapter<FulfillmentRecipient> ADAPTER = new ProtoAdapter_FulfillmentRecipient();

          private static final long serialVersionUID = 0L;

          /**
           * These four string defaults are never applied; an absent field stays null.
           */
          public static final String DEFAULT_CUSTOMER_ID = "";

          public static final String DEFAULT_DISPLAY_NAME = "";

          public static final String DEFAULT_EMAIL_ADDRESS = "";

          public static final String DEFAULT_PHONE_NUMBER = "";

          @WireField(
              tag = 1,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String customer_id;

          @WireField(
              tag = 2,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String display_name;

          @WireField(
              tag = 3,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String email_address;

          @WireField(
              tag = 4,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String phone_number;

          /**
           * Address type from the imported resources package; it is the only field here that
           * redact passes to an adapter.
           */
          @WireField(
              tag = 5,
              adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER"
          )
          public final Address address;

          public FulfillmentRecipient(String customer_id, String display_name, String email_address,
              String phone_number, Address address) {
            this(customer_id, display_name, email_address, phone_number, address, ByteString.EMPTY);
          }

          /**
           * Full constructor; all five fields are stored as given.
           */
          public FulfillmentRecipient(String customer_id, String display_name, String email_address,
              String phone_number, Address address, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.customer_id = customer_id;
            this.display_name = display_name;
            this.email_address = email_address;
            this.phone_number = phone_number;
            this.address = address;
          }

          /**
           * Hands the five values and the unknown bytes to the builder.
           */
          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.customer_id = customer_id;
            builder.display_name = display_name;
            builder.email_address = email_address;
            builder.phone_number = phone_number;
            builder.address = address;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          /**
           * All five fields go through the null-tolerant Internal.equals.
           */
          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof FulfillmentRecipient)) return false;
            FulfillmentRecipient o = (FulfillmentRecipient) other;
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(customer_id, o.customer_id)
                && Internal.equals(display_name, o.display_name)
                && Internal.equals(email_address, o.email_address)
                && Internal.equals(phone_number, o.phone_number)
                && Internal.equals(address, o.address);
          }

          /**
           * Folds five fields in declaration order; null ones add 0.
           */
          @Override
          public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
              result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
              result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
              result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
              result = result * 37 + (address != null ? address.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          /**
           * The four strings are sanitized, while the address prints through its own toString.
           */
          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            if (customer_id != null) builder.append(", customer_id=").append(Internal.sanitize(customer_id));
            if (display_name != null) builder.append(", display_name=").append(Internal.sanitize(display_name));
            if (email_address != null) builder.append(", email_address=").append(Internal.sanitize(email_address));
            if (phone_number != null) builder.append(", phone_number=").append(Internal.sanitize(phone_number));
            if (address != null) builder.append(", address=").append(address);
            return builder.replace(0, 2, "FulfillmentRecipient{").append('}').toString();
          }

          /**
           * Builder for a recipient; every setter accepts null.
           */
          public static final class Builder extends Message.Builder<FulfillmentRecipient, Builder> {
            public String customer_id;

            public String display_name;

            public String email_address;

            public String phone_number;

            public Address address;

            public Builder() {
            }

            public Builder customer_id(String customer_id) {
              this.customer_id = customer_id;
              return this;
            }

            public Builder display_name(String display_name) {
              this.display_name = display_name;
              return this;
            }

            public Builder email_address(String email_address) {
              this.email_address = email_address;
              return this;
            }

            public Builder phone_number(String phone_number) {
              this.phone_number = phone_number;
              return this;
            }

            public Builder address(Address address) {
              this.address = address;
              return this;
            }

            @Override
            public FulfillmentRecipient build() {
              return new FulfillmentRecipient(customer_id, display_name, email_address, phone_number,
                  address, super.buildUnknownFields());
            }
          }

          /**
           * Adapter for FulfillmentRecipient.
           */
          private static final class ProtoAdapter_FulfillmentRecipient extends ProtoAdapter<FulfillmentRecipient> {
            public ProtoAdapter_FulfillmentRecipient() {
              super(FieldEncoding.LENGTH_DELIMITED, FulfillmentRecipient.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentRecipient", Syntax.PROTO_2, null);
            }

            /**
             * Four strings and one Address, each sized with its tag.
             */
            @Override
            public int encodedSize(FulfillmentRecipient value) {
              return ProtoAdapter.STRING.encodedSizeWithTag(1, value.customer_id)
                  + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
                  + ProtoAdapter.STRING.encodedSizeWithTag(3, value.email_address)
                  + ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number)
                  + Address.ADAPTER.encodedSizeWithTag(5, value.address)
                  + value.unknownFields().size();
            }

            /**
             * Writes tags 1 to 5 in order, then the unknown bytes.
             */
            @Override
            public void encode(ProtoWriter writer, FulfillmentRecipient value) throws IOException {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.customer_id);
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email_address);
              ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number);
              Address.ADAPTER.encodeWithTag(writer, 5, value.address);
              writer.writeBytes(value.unknownFields());
            }

            /**
             * Repeated singular tags overwrite; unknown tags are preserved.
             */
            @Override
            public FulfillmentRecipient decode(ProtoReader reader) throws IOException {
              Builder builder = new Builder();
              long token = reader.beginMessage();
              for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                  case 1: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
                  case 2: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
                  case 3: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
                  case 4: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
                  case 5: builder.address(Address.ADAPTER.decode(reader)); break;
                  default: {
                    reader.readUnknownField(tag);
                  }
                }
              }
              builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
              return builder.build();
            }

            /**
             * Only the address is redacted through its adapter. The four strings are kept, and the
             * unknown fields are dropped.
             */
            @Override
            public FulfillmentRecipient redact(FulfillmentRecipient value) {
              Builder builder = value.newBuilder();
              if (builder.address != null) builder.address = Address.ADAPTER.redact(builder.address);
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }

        /**
         * Pickup details: a pickup time string, a curbside flag and optional curbside details.
         */
        public static final class FulfillmentPickupDetails extends Message<FulfillmentPickupDetails, FulfillmentPickupDetails.Builder> {
          public static final ProtoAdapter<FulfillmentPickupDetails> ADAPTER = new ProtoAdapter_FulfillmentPickupDetails();

          private static final long serialVersionUID = 0L;

          /**
           * pickup_at is a plain string, unlike the ISO8601Date fields elsewhere in this file, and
           * no format is checked here.
           */
          public static final String DEFAULT_PICKUP_AT = "";

          /**
           * Not applied automatically; an unset flag stays null rather than false.
           */
          public static final Boolean DEFAULT_IS_CURBSIDE_PICKUP = false;

          @WireField(
              tag = 1,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String pickup_at;

          @WireField(
              tag = 2,
              adapter = "com.squareup.wire.ProtoAdapter#BOOL"
          )
          public final Boolean is_curbside_pickup;

          /**
           * Nothing ties this field to is_curbside_pickup; either can be set without the other.
           */
          @WireField(
              tag = 3,
              adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$FulfillmentPickupDetails$CurbsidePickupDetails#ADAPTER"
          )
          public final CurbsidePickupDetails curbside_pickup_details;

          public FulfillmentPickupDetails(String pickup_at, Boolean is_curbside_pickup,
              CurbsidePickupDetails curbside_pickup_details) {
            this(pickup_at, is_curbside_pickup, curbside_pickup_details, ByteString.EMPTY);
          }

          /**
           * Full constructor; the three values are stored as given.
           */
          public FulfillmentPickupDetails(String pickup_at, Boolean is_curbside_pickup,
              CurbsidePickupDetails curbside_pickup_details, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.pickup_at = pickup_at;
            this.is_curbside_pickup = is_curbside_pickup;
            this.curbside_pickup_details = curbside_pickup_details;
          }

          /**
           * All three fields are shared with the builder by reference.
           */
          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.pickup_at = pickup_at;
            builder.is_curbside_pickup = is_curbside_pickup;
            builder.curbside_pickup_details = curbside_pickup_details;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          /**
           * Compares the time string, the flag and the curbside details, each of which may be
           * null.
           */
          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof FulfillmentPickupDetails)) return false;
            FulfillmentPickupDetails o = (FulfillmentPickupDetails) other;
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(pickup_at, o.pickup_at)
                && Internal.equals(is_curbside_pickup, o.is_curbside_pickup)
                && Internal.equals(curbside_pickup_details, o.curbside_pickup_details);
          }

          /**
           * Folds three fields; a true flag contributes 1231 through Boolean.hashCode.
           */
          @Override
          public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (pickup_at != null ? pickup_at.hashCode() : 0);
              result = result * 37 + (is_curbside_pickup != null ? is_curbside_pickup.hashCode() : 0);
              result = result * 37 + (curbside_pickup_details != null ? curbside_pickup_details.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          /**
           * pickup_at is sanitized, the flag prints as is, and the details print nested.
           */
          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            if (pickup_at != null) builder.append(", pickup_at=").append(Internal.sanitize(pickup_at));
            if (is_curbside_pickup != null) builder.append(", is_curbside_pickup=").append(is_curbside_pickup);
            if (curbside_pickup_details != null) builder.append(", curbside_pickup_details=").append(curbside_pickup_details);
            return builder.replace(0, 2, "FulfillmentPickupDetails{").append('}').toString();
          }

          /**
           * Curbside detail block holding a single free-text string.
           */
          public static final class CurbsidePickupDetails extends Message<CurbsidePickupDetails, CurbsidePickupDetails.Builder> {
            public static final ProtoAdapter<CurbsidePickupDetails> ADAPTER = new ProtoAdapter_CurbsidePickupDetails();

            private static final long serialVersionUID = 0L;

            /**
             * Not applied; a missing curbside_details stays null.
             */
            public static final String DEFAULT_CURBSIDE_DETAILS = "";

            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public final String curbside_details;

            public CurbsidePickupDetails(String curbside_details) {
              this(curbside_details, ByteString.EMPTY);
            }

            /**
             * Full constructor; the string is stored as given.
             */
            public CurbsidePickupDetails(String curbside_details, ByteString unknownFields) {
              super(ADAPTER, unknownFields);
              this.curbside_details = curbside_details;
            }

            /**
             * Copies the one string and the unknown bytes into the builder.
             */
            @Override
            public Builder newBuilder() {
              Builder builder = new Builder();
              builder.curbside_details = curbside_details;
              builder.addUnknownFields(unknownFields());
              return builder;
            }

            @Override
            public boolean equals(Object other) {
              if (other == this) return true;
              if (!(other instanceof CurbsidePickupDetails)) return false;
              CurbsidePickupDetails o = (CurbsidePickupDetails) other;
              return unknownFields().equals(o.unknownFields())
                  && Internal.equals(curbside_details, o.curbside_details);
            }

            /**
             * Example: an unknown-field hash of 2 and curbside_details "a" (hash 97) give 2*37+97
             * = 171.
             */
            @Override
            public int hashCode() {
              int result = hashCode;
              if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (curbside_details != null ? curbside_details.hashCode() : 0);
                hashCode = result;
              }
              return result;
            }

            /**
             * The string is sanitized before printing.
             */
            @Override
            public String toString() {
              StringBuilder builder = new StringBuilder();
              if (curbside_details != null) builder.append(", curbside_details=").append(Internal.sanitize(curbside_details));
              return builder.replace(0, 2, "CurbsidePickupDetails{").append('}').toString();
            }

            /**
             * Builder with one optional string.
             */
            public static final class Builder extends Message.Builder<CurbsidePickupDetails, Builder> {
              public String curbside_details;

              public Builder() {
              }

              public Builder curbside_details(String curbside_details) {
                this.curbside_details = curbside_details;
                return this;
              }

              @Override
              public CurbsidePickupDetails build() {
                return new CurbsidePickupDetails(curbside_details, super.buildUnknownFields());
              }
            }

            /**
             * Adapter for CurbsidePickupDetails.
             */
            private static final class ProtoAdapter_CurbsidePickupDetails extends ProtoAdapter<CurbsidePickupDetails> {
              public ProtoAdapter_CurbsidePickupDetails() {
                super(FieldEncoding.LENGTH_DELIMITED, CurbsidePickupDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentPickupDetails.CurbsidePickupDetails", Syntax.PROTO_2, null);
              }

              /**
               * Key, length and UTF-8 bytes of the string plus the unknown bytes; 0 for a null
               * string with no unknowns.
               */
              @Override
              public int encodedSize(CurbsidePickupDetails value) {
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.curbside_details)
                    + value.unknownFields().size();
              }

              @Override
              public void encode(ProtoWriter writer,
                  CurbsidePickupDetails value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.curbside_details);
                writer.writeBytes(value.unknownFields());
              }

              /**
               * Only tag 1 is known here.
               */
              @Override
              public CurbsidePickupDetails decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                  switch (tag) {
                    case 1: builder.curbside_details(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                      reader.readUnknownField(tag);
                    }
                  }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
              }

              /**
               * The string is kept; only the unknown bytes are cleared.
               */
              @Override
              public CurbsidePickupDetails redact(CurbsidePickupDetails value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
              }
            }
          }

          /**
           * Builder for FulfillmentPickupDetails.
           */
          public static final class Builder extends Message.Builder<FulfillmentPickupDetails, Builder> {
            public String pickup_at;

            public Boolean is_curbside_pickup;

            public CurbsidePickupDetails curbside_pickup_details;

            public Builder() {
            }

            public Builder pickup_at(String pickup_at) {
              this.pickup_at = pickup_at;
              return this;
            }

            /**
             * Takes a Boolean, so passing null clears the flag.
             */
            public Builder is_curbside_pickup(Boolean is_curbside_pickup) {
              this.is_curbside_pickup = is_curbside_pickup;
              return this;
            }

            public Builder curbside_pickup_details(CurbsidePickupDetails curbside_pickup_details) {
              this.curbside_pickup_details = curbside_pickup_details;
              return this;
            }

            /**
             * Builds from the three fields and the collected unknown bytes.
             */
            @Override
            public FulfillmentPickupDetails build() {
              return new FulfillmentPickupDetails(pickup_at, is_curbside_pickup,
                  curbside_pickup_details, super.buildUnknownFields());
            }
          }

          /**
           * Adapter for FulfillmentPickupDetails.
           */
          private static final class ProtoAdapter_FulfillmentPickupDetails extends ProtoAdapter<FulfillmentPickupDetails> {
            public ProtoAdapter_FulfillmentPickupDetails() {
              super(FieldEncoding.LENGTH_DELIMITED, FulfillmentPickupDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentPickupDetails", Syntax.PROTO_2, null);
            }

            /**
             * A string, a boolean and a nested message, sized in tag order.
             */
            @Override
            public int encodedSize(FulfillmentPickupDetails value) {
              return ProtoAdapter.STRING.encodedSizeWithTag(1, value.pickup_at)
                  + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_curbside_pickup)
                  + CurbsidePickupDetails.ADAPTER.encodedSizeWithTag(3, value.curbside_pickup_details)
                  + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer,
                FulfillmentPickupDetails value) throws IOException {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pickup_at);
              ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_curbside_pickup);
              CurbsidePickupDetails.ADAPTER.encodeWithTag(writer, 3, value.curbside_pickup_details);
              writer.writeBytes(value.unknownFields());
            }

            /**
             * Tag 3 decodes through CurbsidePickupDetails' adapter.
             */
            @Override
            public FulfillmentPickupDetails decode(ProtoReader reader) throws IOException {
              Builder builder = new Builder();
              long token = reader.beginMessage();
              for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                  case 1: builder.pickup_at(ProtoAdapter.STRING.decode(reader)); break;
                  case 2: builder.is_curbside_pickup(ProtoAdapter.BOOL.decode(reader)); break;
                  case 3: builder.curbside_pickup_details(CurbsidePickupDetails.ADAPTER.decode(reader)); break;
                  default: {
                    reader.readUnknownField(tag);
                  }
                }
              }
              builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
              return builder.build();
            }

            /**
             * Redacts only the nested curbside details; pickup_at and the flag stay as they are.
             */
            @Override
            public FulfillmentPickupDetails redact(FulfillmentPickupDetails value) {
              Builder builder = value.newBuilder();
              if (builder.curbside_pickup_details != null) builder.curbside_pickup_details = CurbsidePickupDetails.ADAPTER.redact(builder.curbside_pickup_details);
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }

        /**
         * A field-less fulfillment item; each one holds only unknown bytes.
         */
        public static final class FulfillmentItem extends Message<FulfillmentItem, FulfillmentItem.Builder> {
          public static final ProtoAdapter<FulfillmentItem> ADAPTER = new ProtoAdapter_FulfillmentItem();

          private static final long serialVersionUID = 0L;

          /**
           * An item with no bytes; as a list element it still writes a key and a zero length.
           */
          public FulfillmentItem() {
            this(ByteString.EMPTY);
          }

          public FulfillmentItem(ByteString unknownFields) {
            super(ADAPTER, unknownFields);
          }

          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          /**
           * Equality rests on the unknown bytes alone.
           */
          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof FulfillmentItem)) return false;
            return unknownFields().equals(((FulfillmentItem) other).unknownFields());
          }

          /**
           * Not cached; returns the unknown bytes' hash.
           */
          @Override
          public int hashCode() {
            return unknownFields().hashCode();
          }

          /**
           * Always "FulfillmentItem{}", because no field is ever appended.
           */
          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            return builder.replace(0, 2, "FulfillmentItem{").append('}').toString();
          }

          /**
           * A builder with no fields; build() keeps the added unknown fields.
           */
          public static final class Builder extends Message.Builder<FulfillmentItem, Builder> {
            public Builder() {
            }

            @Override
            public FulfillmentItem build() {
              return new FulfillmentItem(super.buildUnknownFields());
            }
          }

          /**
           * Adapter for the field-less FulfillmentItem.
           */
          private static final class ProtoAdapter_FulfillmentItem extends ProtoAdapter<FulfillmentItem> {
            public ProtoAdapter_FulfillmentItem() {
              super(FieldEncoding.LENGTH_DELIMITED, FulfillmentItem.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentItem", Syntax.PROTO_2, null);
            }

            /**
             * The size equals the unknown bytes' length.
             */
            @Override
            public int encodedSize(FulfillmentItem value) {
              return value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, FulfillmentItem value) throws IOException {
              writer.writeBytes(value.unknownFields());
            }

            /**
             * Sends every tag to the unknown-field store.
             */
            @Override
            public FulfillmentItem decode(ProtoReader reader) throws IOException {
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

            /**
             * Redacting leaves an empty item.
             */
            @Override
            public FulfillmentItem redact(FulfillmentItem value) {
              Builder builder = value.newBuilder();
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }

        /**
         * Builder for FulfillmentCreationDetails.
         */
        public static final class Builder extends Message.Builder<FulfillmentCreationDetails, Builder> {
          public FulfillmentType type;

          public FulfillmentState state;

          public FulfillmentRecipient recipient;

          public FulfillmentPickupDetails pickup_details;

          public String location_id;

          public String note;

          public List<FulfillmentItem> items;

          /**
           * Pre-creates the items list so decode can append to it.
           */
          public Builder() {
            items = Internal.newMutableList();
          }

          /**
           * Accepts null; decode leaves it null when the number was unmapped.
           */
          public Builder type(FulfillmentType type) {
            this.type = type;
            return this;
          }

          public Builder state(FulfillmentState state) {
            this.state = state;
            return this;
          }

          public Builder recipient(FulfillmentRecipient recipient) {
            this.recipient = recipient;
            return this;
          }

          public Builder pickup_details(FulfillmentPickupDetails pickup_details) {
            this.pickup_details = pickup_details;
            return this;
          }

          public Builder location_id(String location_id) {
            this.location_id = location_id;
            return this;
          }

          public Builder note(String note) {
            this.note = note;
            return this;
          }

          /**
           * Checks the elements, then keeps the caller's list object.
           */
          public Builder items(List<FulfillmentItem> items) {
            Internal.checkElementsNotNull(items);
            this.items = items;
            return this;
          }

          /**
           * Builds from the seven fields and the collected unknown bytes.
           */
          @Override
          public FulfillmentCreationDetails build() {
            return new FulfillmentCreationDetails(type, state, recipient, pickup_details,
                location_id, note, items, super.buildUnknownFields());
          }
        }

        /**
         * Adapter for FulfillmentCreationDetails.
         */
        private static final class ProtoAdapter_FulfillmentCreationDetails extends ProtoAdapter<FulfillmentCreationDetails> {
          public ProtoAdapter_FulfillmentCreationDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, FulfillmentCreationDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails", Syntax.PROTO_2, null);
          }

          /**
           * The two enum fields are sized through their enum adapters as varints, and the rest
           * through their own adapters.
           */
          @Override
          public int encodedSize(FulfillmentCreationDetails value) {
            return FulfillmentType.ADAPTER.encodedSizeWithTag(1, value.type)
                + FulfillmentState.ADAPTER.encodedSizeWithTag(2, value.state)
                + FulfillmentRecipient.ADAPTER.encodedSizeWithTag(3, value.recipient)
                + FulfillmentPickupDetails.ADAPTER.encodedSizeWithTag(4, value.pickup_details)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, value.location_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(6, value.note)
                + FulfillmentItem.ADAPTER.asRepeated().encodedSizeWithTag(7, value.items)
                + value.unknownFields().size();
          }

          /**
           * Writes tags 1 to 7 in order, then the unknown bytes.
           */
          @Override
          public void encode(ProtoWriter writer,
              FulfillmentCreationDetails value) throws IOException {
            FulfillmentType.ADAPTER.encodeWithTag(writer, 1, value.type);
            FulfillmentState.ADAPTER.encodeWithTag(writer, 2, value.state);
            FulfillmentRecipient.ADAPTER.encodeWithTag(writer, 3, value.recipient);
            FulfillmentPickupDetails.ADAPTER.encodeWithTag(writer, 4, value.pickup_details);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.location_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.note);
            FulfillmentItem.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.items);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Tags 1 and 2 need try blocks because an unmapped enum number throws rather than
           * returning null.
           */
          @Override
          public FulfillmentCreationDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                // Example: a type number of 3 has no constant, so the catch stores 3 as an unknown
                // varint under tag 1 and type stays null.
                case 1: {
                  try {
                    builder.type(FulfillmentType.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                  }
                  break;
                }
                // The state is handled the same way: any number other than 0 is kept as an unknown
                // varint under tag 2.
                case 2: {
                  try {
                    builder.state(FulfillmentState.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                  }
                  break;
                }
                case 3: builder.recipient(FulfillmentRecipient.ADAPTER.decode(reader)); break;
                case 4: builder.pickup_details(FulfillmentPickupDetails.ADAPTER.decode(reader)); break;
                case 5: builder.location_id(ProtoAdapter.STRING.decode(reader)); break;
                case 6: builder.note(ProtoAdapter.STRING.decode(reader)); break;
                // Each tag-7 record decodes to a new item that is appended to items.
                case 7: builder.items.add(FulfillmentItem.ADAPTER.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          /**
           * Redacts the recipient, the pickup details and each item. The enum fields, location id
           * and note are kept.
           */
          @Override
          public FulfillmentCreationDetails redact(FulfillmentCreationDetails value) {
            Builder builder = value.newBuilder();
            if (builder.recipient != null) builder.recipient = FulfillmentRecipient.ADAPTER.redact(builder.recipient);
            if (builder.pickup_details != null) builder.pickup_details = FulfillmentPickupDetails.ADAPTER.redact(builder.pickup_details);
            Internal.redactElements(builder.items, FulfillmentItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Builder for OrderDetails.
       */
      public static final class Builder extends Message.Builder<OrderDetails, Builder> {
        public String order_id;

        public List<FulfillmentCreationDetails> fulfillment_creation_details;

        /**
         * Pre-creates the fulfillment list so that decode can append to it.
         */
        public Builder() {
          fulfillment_creation_details = Internal.newMutableList();
        }

        public Builder order_id(String order_id) {
          this.order_id = order_id;
          return this;
        }

        /**
         * Checks the elements, then stores the caller's list object itself.
         */
        public Builder fulfillment_creation_details(List<FulfillmentCreationDetails> fulfillment_creation_details) {
          Internal.checkElementsNotNull(fulfillment_creation_details);
          this.fulfillment_creation_details = fulfillment_creation_details;
          return this;
        }

        @Override
        public OrderDetails build() {
          return new OrderDetails(order_id, fulfillment_creation_details,
              super.buildUnknownFields());
        }
      }

      /**
       * Adapter for OrderDetails.
       */
      private static final class ProtoAdapter_OrderDetails extends ProtoAdapter<OrderDetails> {
        public ProtoAdapter_OrderDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, OrderDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OrderDetails", Syntax.PROTO_2, null);
        }

        /**
         * The order id string plus one tagged record per fulfillment.
         */
        @Override
        public int encodedSize(OrderDetails value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
              + FulfillmentCreationDetails.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fulfillment_creation_details)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OrderDetails value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id);
          FulfillmentCreationDetails.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fulfillment_creation_details);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 2 records append in arrival order.
         */
        @Override
        public OrderDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.order_id(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.fulfillment_creation_details.add(FulfillmentCreationDetails.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * The order id is kept, each fulfillment is redacted, and the unknown fields are dropped.
         */
        @Override
        public OrderDetails redact(OrderDetails value) {
          Builder builder = value.newBuilder();
          Internal.redactElements(builder.fulfillment_creation_details, FulfillmentCreationDetails.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Seating: the seats of a ticket and a log of cover-count events.
     */
    public static final class Seating extends Message<Seating, Seating.Builder> {
      public static final ProtoAdapter<Seating> ADAPTER = new ProtoAdapter_Seating();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$Seating$Seat#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Seat> seat;

      /**
       * The element type is the sibling CoverCountEvent under FeatureDetails, not a class nested
       * in Seating.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoverCountEvent#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<CoverCountEvent> cover_count_change_log;

      public Seating(List<Seat> seat, List<CoverCountEvent> cover_count_change_log) {
        this(seat, cover_count_change_log, ByteString.EMPTY);
      }

      /**
       * Full constructor; both lists pass through Internal.immutableCopyOf.
       */
      public Seating(List<Seat> seat, List<CoverCountEvent> cover_count_change_log,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.seat = Internal.immutableCopyOf("seat", seat);
        this.cover_count_change_log = Internal.immutableCopyOf("cover_count_change_log", cover_count_change_log);
      }

      /**
       * Both lists are handed over through Internal.copyOf.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.seat = Internal.copyOf(seat);
        builder.cover_count_change_log = Internal.copyOf(cover_count_change_log);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Both lists compare in order, so reordering seats makes the message unequal.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Seating)) return false;
        Seating o = (Seating) other;
        return unknownFields().equals(o.unknownFields())
            && seat.equals(o.seat)
            && cover_count_change_log.equals(o.cover_count_change_log);
      }

      /**
       * Folds two list hashes; with both empty and an unknown hash of 1, this gives (1*37+1)*37+1
       * = 1407.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + seat.hashCode();
          result = result * 37 + cover_count_change_log.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * Each list prints only when non-empty.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!seat.isEmpty()) builder.append(", seat=").append(seat);
        if (!cover_count_change_log.isEmpty()) builder.append(", cover_count_change_log=").append(cover_count_change_log);
        return builder.replace(0, 2, "Seating{").append('}').toString();
      }

      /**
       * One seat: its id pair, ordinal, creation date and enabled flag.
       */
      public static final class Seat extends Message<Seat, Seat.Builder> {
        public static final ProtoAdapter<Seat> ADAPTER = new ProtoAdapter_Seat();

        private static final long serialVersionUID = 0L;

        /**
         * Neither this nor DEFAULT_ENABLED is applied; absent values stay null.
         */
        public static final Integer DEFAULT_ORDINAL = 0;

        public static final Boolean DEFAULT_ENABLED = false;

        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER"
        )
        public final IdPair seat_id_pair;

        /**
         * A signed 32-bit ordinal. A negative value costs 10 bytes on the wire under protobuf
         * int32 rules.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        public final Integer ordinal;

        @WireField(
            tag = 3,
            adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
        )
        public final ISO8601Date created_at;

        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enabled;

        public Seat(IdPair seat_id_pair, Integer ordinal, ISO8601Date created_at, Boolean enabled) {
          this(seat_id_pair, ordinal, created_at, enabled, ByteString.EMPTY);
        }

        /**
         * Full constructor; all four fields are stored as given.
         */
        public Seat(IdPair seat_id_pair, Integer ordinal, ISO8601Date created_at, Boolean enabled,
            ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.seat_id_pair = seat_id_pair;
          this.ordinal = ordinal;
          this.created_at = created_at;
          this.enabled = enabled;
        }

        /**
         * Hands all four values and the unknown bytes to the builder.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.seat_id_pair = seat_id_pair;
          builder.ordinal = ordinal;
          builder.created_at = created_at;
          builder.enabled = enabled;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Compares the id pair, ordinal, date and flag, with null matching only null.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof Seat)) return false;
          Seat o = (Seat) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(seat_id_pair, o.seat_id_pair)
              && Internal.equals(ordinal, o.ordinal)
              && Internal.equals(created_at, o.created_at)
              && Internal.equals(enabled, o.enabled);
        }

        /**
         * Folds the four fields; Integer.hashCode is the value itself, so an ordinal of 3 adds 3.
         */
        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (seat_id_pair != null ? seat_id_pair.hashCode() : 0);
            result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
            result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
            result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * Prints each present field through its own toString.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (seat_id_pair != null) builder.append(", seat_id_pair=").append(seat_id_pair);
          if (ordinal != null) builder.append(", ordinal=").append(ordinal);
          if (created_at != null) builder.append(", created_at=").append(created_at);
          if (enabled != null) builder.append(", enabled=").append(enabled);
          return builder.replace(0, 2, "Seat{").append('}').toString();
        }

        /**
         * Builder for a seat; every field is optional.
         */
        public static final class Builder extends Message.Builder<Seat, Builder> {
          public IdPair seat_id_pair;

          public Integer ordinal;

          public ISO8601Date created_at;

          public Boolean enabled;

          public Builder() {
          }

          public Builder seat_id_pair(IdPair seat_id_pair) {
            this.seat_id_pair = seat_id_pair;
            return this;
          }

          public Builder ordinal(Integer ordinal) {
            this.ordinal = ordinal;
            return this;
          }

          public Builder created_at(ISO8601Date created_at) {
            this.created_at = created_at;
            return this;
          }

          public Builder enabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
          }

          @Override
          public Seat build() {
            return new Seat(seat_id_pair, ordinal, created_at, enabled, super.buildUnknownFields());
          }
        }

        /**
         * Adapter for Seat.
         */
        private static final class ProtoAdapter_Seat extends ProtoAdapter<Seat> {
          public ProtoAdapter_Seat() {
            super(FieldEncoding.LENGTH_DELIMITED, Seat.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.Seating.Seat", Syntax.PROTO_2, null);
          }

          /**
           * Example: an ordinal of 1 costs 2 bytes (key plus one varint byte), while -1 costs 11
           * bytes, the key plus a 10-byte varint.
           */
          @Override
          public int encodedSize(Seat value) {
            return IdPair.ADAPTER.encodedSizeWithTag(1, value.seat_id_pair)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ordinal)
                + ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.created_at)
                + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enabled)
                + value.unknownFields().size();
          }

          /**
           * Writes tags 1 to 4 in order, then the unknown bytes.
           */
          @Override
          public void encode(ProtoWriter writer, Seat value) throws IOException {
            IdPair.ADAPTER.encodeWithTag(writer, 1, value.seat_id_pair);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ordinal);
            ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.created_at);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enabled);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * A repeated singular tag overwrites the earlier value.
           */
          @Override
          public Seat decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.seat_id_pair(IdPair.ADAPTER.decode(reader)); break;
                case 2: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
                case 3: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
                case 4: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          /**
           * Redacts the id pair and the creation date; the ordinal and enabled flag are kept.
           */
          @Override
          public Seat redact(Seat value) {
            Builder builder = value.newBuilder();
            if (builder.seat_id_pair != null) builder.seat_id_pair = IdPair.ADAPTER.redact(builder.seat_id_pair);
            if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Builder for Seating.
       */
      public static final class Builder extends Message.Builder<Seating, Builder> {
        public List<Seat> seat;

        public List<CoverCountEvent> cover_count_change_log;

        /**
         * Both lists start empty and mutable for decode.
         */
        public Builder() {
          seat = Internal.newMutableList();
          cover_count_change_log = Internal.newMutableList();
        }

        /**
         * Checks that no seat is null, then keeps the caller's list object.
         */
        public Builder seat(List<Seat> seat) {
          Internal.checkElementsNotNull(seat);
          this.seat = seat;
          return this;
        }

        public Builder cover_count_change_log(List<CoverCountEvent> cover_count_change_log) {
          Internal.checkElementsNotNull(cover_count_change_log);
          this.cover_count_change_log = cover_count_change_log;
          return this;
        }

        /**
         * Builds from both lists and the collected unknown bytes.
         */
        @Override
        public Seating build() {
          return new Seating(seat, cover_count_change_log, super.buildUnknownFields());
        }
      }

      /**
       * Adapter for Seating.
       */
      private static final class ProtoAdapter_Seating extends ProtoAdapter<Seating> {
        public ProtoAdapter_Seating() {
          super(FieldEncoding.LENGTH_DELIMITED, Seating.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.Seating", Syntax.PROTO_2, null);
        }

        /**
         * One tagged record per seat and per cover-count event.
         */
        @Override
        public int encodedSize(Seating value) {
          return Seat.ADAPTER.asRepeated().encodedSizeWithTag(1, value.seat)
              + CoverCountEvent.ADAPTER.asRepeated().encodedSizeWithTag(2, value.cover_count_change_log)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Seating value) throws IOException {
          Seat.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.seat);
          CoverCountEvent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cover_count_change_log);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Seats and events keep their wire order.
         */
        @Override
        public Seating decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.seat.add(Seat.ADAPTER.decode(reader)); break;
              case 2: builder.cover_count_change_log.add(CoverCountEvent.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts each seat and each event, then drops the unknown fields.
         */
        @Override
        public Seating redact(Seating value) {
          Builder builder = value.newBuilder();
          Internal.redactElements(builder.seat, Seat.ADAPTER);
          Internal.redactElements(builder.cover_count_change_log, CoverCountEvent.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * One cover-count change: event id, event type, count, ordinal, creator details and creation
     * date.
     */
    public static final class CoverCountEvent extends Message<CoverCountEvent, CoverCountEvent.Builder> {
      public static final ProtoAdapter<CoverCountEvent> ADAPTER = new ProtoAdapter_CoverCountEvent();

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_EVENT_ID = "";

      /**
       * VOID is the only constant of EventType, but the default is still not applied to an absent
       * field.
       */
      public static final EventType DEFAULT_EVENT_TYPE = EventType.VOID;

      /**
       * Along with DEFAULT_ORDINAL, defined but never substituted for null.
       */
      public static final Integer DEFAULT_COUNT = 0;

      public static final Integer DEFAULT_ORDINAL = 0;

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String event_id;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoverCountEvent$EventType#ADAPTER"
      )
      public final EventType event_type;

      /**
       * Signed 32-bit count; no range is checked here.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer count;

      @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer ordinal;

      @WireField(
          tag = 5,
          adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
      )
      public final CreatorDetails creator_details;

      @WireField(
          tag = 6,
          adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
      )
      public final ISO8601Date created_at;

      public CoverCountEvent(String event_id, EventType event_type, Integer count, Integer ordinal,
          CreatorDetails creator_details, ISO8601Date created_at) {
        this(event_id, event_type, count, ordinal, creator_details, created_at, ByteString.EMPTY);
      }

      /**
       * Full constructor; all six fields are stored as given.
       */
      public CoverCountEvent(String event_id, EventType event_type, Integer count, Integer ordinal,
          CreatorDetails creator_details, ISO8601Date created_at, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.event_id = event_id;
        this.event_type = event_type;
        this.count = count;
        this.ordinal = ordinal;
        this.creator_details = creator_details;
        this.created_at = created_at;
      }

      /**
       * Hands the six values and the unknown bytes to the builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.event_id = event_id;
        builder.event_type = event_type;
        builder.count = count;
        builder.ordinal = ordinal;
        builder.creator_details = creator_details;
        builder.created_at = created_at;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares all six fields through Internal.equals after the unknown bytes.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CoverCountEvent)) return false;
        CoverCountEvent o = (CoverCountEvent) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(event_id, o.event_id)
            && Internal.equals(event_type, o.event_type)
            && Internal.equals(count, o.count)
            && Internal.equals(ordinal, o.ordinal)
            && Internal.equals(creator_details, o.creator_details)
            && Internal.equals(created_at, o.created_at);
      }

      /**
       * Folds six fields with 37; null fields contribute 0.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (event_id != null ? event_id.hashCode() : 0);
          result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
          result = result * 37 + (count != null ? count.hashCode() : 0);
          result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
          result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
          result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * The event id is sanitized, the event type prints as its constant name, and the counts
       * print as numbers.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (event_id != null) builder.append(", event_id=").append(Internal.sanitize(event_id));
        if (event_type != null) builder.append(", event_type=").append(event_type);
        if (count != null) builder.append(", count=").append(count);
        if (ordinal != null) builder.append(", ordinal=").append(ordinal);
        if (creator_details != null) builder.append(", creator_details=").append(creator_details);
        if (created_at != null) builder.append(", created_at=").append(created_at);
        return builder.replace(0, 2, "CoverCountEvent{").append('}').toString();
      }

      /**
       * Cover-count event type with one constant, VOID, at wire value 1. It is a separate enum
       * from CoursingOptions.Course.Event.EventType.
       */
      public enum EventType implements WireEnum {
        VOID(1);

        public static final ProtoAdapter<EventType> ADAPTER = new ProtoAdapter_EventType();

        private final int value;

        EventType(int value) {
          this.value = value;
        }

        /**
         * Only 1 maps to VOID; any other number returns null.
         */
        public static EventType fromValue(int value) {
          switch (value) {
            case 1: return VOID;
            default: return null;
          }
        }

        @Override
        public int getValue() {
          return value;
        }

        /**
         * Enum adapter for CoverCountEvent.EventType.
         */
        private static final class ProtoAdapter_EventType extends EnumAdapter<EventType> {
          ProtoAdapter_EventType() {
            super(EventType.class, Syntax.PROTO_2, null);
          }

          @Override
          protected EventType fromValue(int value) {
            return EventType.fromValue(value);
          }
        }
      }

      /**
       * Builder for CoverCountEvent; every field is optional.
       */
      public static final class Builder extends Message.Builder<CoverCountEvent, Builder> {
        public String event_id;

        public EventType event_type;

        public Integer count;

        public Integer ordinal;

        public CreatorDetails creator_details;

        public ISO8601Date created_at;

        public Builder() {
        }

        public Builder event_id(String event_id) {
          this.event_id = event_id;
          return this;
        }

        public Builder event_type(EventType event_type) {
          this.event_type = event_type;
          return this;
        }

        public Builder count(Integer count) {
          this.count = count;
          return this;
        }

        public Builder ordinal(Integer ordinal) {
          this.ordinal = ordinal;
          return this;
        }

        public Builder creator_details(CreatorDetails creator_details) {
          this.creator_details = creator_details;
          return this;
        }

        public Builder created_at(ISO8601Date created_at) {
          this.created_at = created_at;
          return this;
        }

        @Override
        public CoverCountEvent build() {
          return new CoverCountEvent(event_id, event_type, count, ordinal, creator_details,
              created_at, super.buildUnknownFields());
        }
      }

      /**
       * Adapter for CoverCountEvent.
       */
      private static final class ProtoAdapter_CoverCountEvent extends ProtoAdapter<CoverCountEvent> {
        public ProtoAdapter_CoverCountEvent() {
          super(FieldEncoding.LENGTH_DELIMITED, CoverCountEvent.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.CoverCountEvent", Syntax.PROTO_2, null);
        }

        /**
         * The event type is sized as a varint through its enum adapter; count and ordinal are
         * sized as int32.
         */
        @Override
        public int encodedSize(CoverCountEvent value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_id)
              + EventType.ADAPTER.encodedSizeWithTag(2, value.event_type)
              + ProtoAdapter.INT32.encodedSizeWithTag(3, value.count)
              + ProtoAdapter.INT32.encodedSizeWithTag(4, value.ordinal)
              + CreatorDetails.ADAPTER.encodedSizeWithTag(5, value.creator_details)
              + ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.created_at)
              + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 6 in order, then the unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, CoverCountEvent value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_id);
          EventType.ADAPTER.encodeWithTag(writer, 2, value.event_type);
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count);
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ordinal);
          CreatorDetails.ADAPTER.encodeWithTag(writer, 5, value.creator_details);
          ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.created_at);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public CoverCountEvent decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.event_id(ProtoAdapter.STRING.decode(reader)); break;
              // An event type number other than 1 is caught and kept as an unknown varint under
              // tag 2.
              case 2: {
                try {
                  builder.event_type(EventType.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 3: builder.count(ProtoAdapter.INT32.decode(reader)); break;
              case 4: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
              case 5: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
              case 6: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts the creator details and creation date; the event id, type, count and ordinal are
         * kept.
         */
        @Override
        public CoverCountEvent redact(CoverCountEvent value) {
          Builder builder = value.newBuilder();
          if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
          if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Coursing options: an ordered list of courses.
     */
    public static final class CoursingOptions extends Message<CoursingOptions, CoursingOptions.Builder> {
      public static final ProtoAdapter<CoursingOptions> ADAPTER = new ProtoAdapter_CoursingOptions();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoursingOptions$Course#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Course> course;

      /**
       * Delegates with no unknown fields.
       */
      public CoursingOptions(List<Course> course) {
        this(course, ByteString.EMPTY);
      }

      /**
       * The course list passes through Internal.immutableCopyOf.
       */
      public CoursingOptions(List<Course> course, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.course = Internal.immutableCopyOf("course", course);
      }

      /**
       * The course list goes to the builder through Internal.copyOf.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.course = Internal.copyOf(course);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares the unknown bytes, then the course list in order.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CoursingOptions)) return false;
        CoursingOptions o = (CoursingOptions) other;
        return unknownFields().equals(o.unknownFields())
            && course.equals(o.course);
      }

      /**
       * Folds one list hash; with no courses it adds 1 to the unknown hash times 37.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + course.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * Prints the courses only when there are any.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!course.isEmpty()) builder.append(", course=").append(course);
        return builder.replace(0, 2, "CoursingOptions{").append('}').toString();
      }

      /**
       * One course: its id pair, ordinal, a straight-fire flag, and a list of events.
       */
      public static final class Course extends Message<Course, Course.Builder> {
        public static final ProtoAdapter<Course> ADAPTER = new ProtoAdapter_Course();

        private static final long serialVersionUID = 0L;

        public static final Integer DEFAULT_ORDINAL = 0;

        /**
         * Not applied; an unset straight_fire stays null.
         */
        public static final Boolean DEFAULT_STRAIGHT_FIRE = false;

        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER"
        )
        public final IdPair course_id_pair;

        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        public final Integer ordinal;

        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean straight_fire;

        /**
         * Events under tag 4, each its own record, appended in arrival order.
         */
        @WireField(
            tag = 4,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoursingOptions$Course$Event#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public final List<Event> event;

        public Course(IdPair course_id_pair, Integer ordinal, Boolean straight_fire,
            List<Event> event) {
          this(course_id_pair, ordinal, straight_fire, event, ByteString.EMPTY);
        }

        /**
         * Full constructor; only the event list goes through Internal.immutableCopyOf.
         */
        public Course(IdPair course_id_pair, Integer ordinal, Boolean straight_fire,
            List<Event> event, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.course_id_pair = course_id_pair;
          this.ordinal = ordinal;
          this.straight_fire = straight_fire;
          this.event = Internal.immutableCopyOf("event", event);
        }

        /**
         * The three singular fields are shared by reference, and the events go through
         * Internal.copyOf.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.course_id_pair = course_id_pair;
          builder.ordinal = ordinal;
          builder.straight_fire = straight_fire;
          builder.event = Internal.copyOf(event);
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * The event list compares in order after the three nullable fields.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof Course)) return false;
          Course o = (Course) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(course_id_pair, o.course_id_pair)
              && Internal.equals(ordinal, o.ordinal)
              && Internal.equals(straight_fire, o.straight_fire)
              && event.equals(o.event);
        }

        /**
         * Folds four fields; an empty event list contributes 1.
         */
        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (course_id_pair != null ? course_id_pair.hashCode() : 0);
            result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
            result = result * 37 + (straight_fire != null ? straight_fire.hashCode() : 0);
            result = result * 37 + event.hashCode();
            hashCode = result;
          }
          return result;
        }

        /**
         * Prints the present fields and the non-empty event list.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (course_id_pair != null) builder.append(", course_id_pair=").append(course_id_pair);
          if (ordinal != null) builder.append(", ordinal=").append(ordinal);
          if (straight_fire != null) builder.append(", straight_fire=").append(straight_fire);
          if (!event.isEmpty()) builder.append(", event=").append(event);
          return builder.replace(0, 2, "Course{").append('}').toString();
        }

        /**
         * One course event: its id pair, event type, creator details and creation date.
         */
        public static final class Event extends Message<Event, Event.Builder> {
          public static final ProtoAdapter<Event> ADAPTER = new ProtoAdapter_Event();

          private static final long serialVersionUID = 0L;

          /**
           * CREATION is the only constant, but an absent event type still stays null.
           */
          public static final EventType DEFAULT_EVENT_TYPE = EventType.CREATION;

          @WireField(
              tag = 1,
              adapter = "com.squareup.protos.client.IdPair#ADAPTER"
          )
          public final IdPair event_id_pair;

          @WireField(
              tag = 2,
              adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoursingOptions$Course$Event$EventType#ADAPTER"
          )
          public final EventType event_type;

          @WireField(
              tag = 3,
              adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
          )
          public final CreatorDetails creator_details;

          @WireField(
              tag = 4,
              adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
          )
          public final ISO8601Date created_at;

          public Event(IdPair event_id_pair, EventType event_type, CreatorDetails creator_details,
              ISO8601Date created_at) {
            this(event_id_pair, event_type, creator_details, created_at, ByteString.EMPTY);
          }

          /**
           * Full constructor; all four fields are stored as given.
           */
          public Event(IdPair event_id_pair, EventType event_type, CreatorDetails creator_details,
              ISO8601Date created_at, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.event_id_pair = event_id_pair;
            this.event_type = event_type;
            this.creator_details = creator_details;
            this.created_at = created_at;
          }

          /**
           * Hands all four values to the builder by reference.
           */
          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.event_id_pair = event_id_pair;
            builder.event_type = event_type;
            builder.creator_details = creator_details;
            builder.created_at = created_at;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          /**
           * Compares all four fields after the unknown bytes.
           */
          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Event)) return false;
            Event o = (Event) other;
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(event_id_pair, o.event_id_pair)
                && Internal.equals(event_type, o.event_type)
                && Internal.equals(creator_details, o.creator_details)
                && Internal.equals(created_at, o.created_at);
          }

          /**
           * Folds four fields in declaration order.
           */
          @Override
          public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (event_id_pair != null ? event_id_pair.hashCode() : 0);
              result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
              result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
              result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          /**
           * Prints each present field through its own toString.
           */
          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            if (event_id_pair != null) builder.append(", event_id_pair=").append(event_id_pair);
            if (event_type != null) builder.append(", event_type=").append(event_type);
            if (creator_details != null) builder.append(", creator_details=").append(creator_details);
            if (created_at != null) builder.append(", created_at=").append(created_at);
            return builder.replace(0, 2, "Event{").append('}').toString();
          }

          /**
           * Course event type with one constant, CREATION, at wire value 1. It is a separate enum
           * from CoverCountEvent.EventType; the simple name resolves to this one inside Event.
           */
          public enum EventType implements WireEnum {
            CREATION(1);

            public static final ProtoAdapter<EventType> ADAPTER = new ProtoAdapter_EventType();

            private final int value;

            EventType(int value) {
              this.value = value;
            }

            /**
             * Only 1 maps to CREATION; other numbers return null.
             */
            public static EventType fromValue(int value) {
              switch (value) {
                case 1: return CREATION;
                default: return null;
              }
            }

            @Override
            public int getValue() {
              return value;
            }

            /**
             * Enum adapter for Course.Event.EventType.
             */
            private static final class ProtoAdapter_EventType extends EnumAdapter<EventType> {
              ProtoAdapter_EventType() {
                super(EventType.class, Syntax.PROTO_2, null);
              }

              @Override
              protected EventType fromValue(int value) {
                return EventType.fromValue(value);
              }
            }
          }

          /**
           * Builder for a course event.
           */
          public static final class Builder extends Message.Builder<Event, Builder> {
            public IdPair event_id_pair;

            public EventType event_type;

            public CreatorDetails creator_details;

            public ISO8601Date created_at;

            public Builder() {
            }

            public Builder event_id_pair(IdPair event_id_pair) {
              this.event_id_pair = event_id_pair;
              return this;
            }

            public Builder event_type(EventType event_type) {
              this.event_type = event_type;
              return this;
            }

            public Builder creator_details(CreatorDetails creator_details) {
              this.creator_details = creator_details;
              return this;
            }

            public Builder created_at(ISO8601Date created_at) {
              this.created_at = created_at;
              return this;
            }

            @Override
            public Event build() {
              return new Event(event_id_pair, event_type, creator_details, created_at,
                  super.buildUnknownFields());
            }
          }

          /**
           * Adapter for Course.Event.
           */
          private static final class ProtoAdapter_Event extends ProtoAdapter<Event> {
            public ProtoAdapter_Event() {
              super(FieldEncoding.LENGTH_DELIMITED, Event.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.CoursingOptions.Course.Event", Syntax.PROTO_2, null);
            }

            /**
             * Sizes the id pair, the enum as a varint, the creator details and the date, plus the
             * unknown bytes.
             */
            @Override
            public int encodedSize(Event value) {
              return IdPair.ADAPTER.encodedSizeWithTag(1, value.event_id_pair)
                  + EventType.ADAPTER.encodedSizeWithTag(2, value.event_type)
                  + CreatorDetails.ADAPTER.encodedSizeWithTag(3, value.creator_details)
                  + ISO8601Date.ADAPTER.encodedSizeWithTag(4, value.created_at)
                  + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Event value) throws IOException {
              IdPair.ADAPTER.encodeWithTag(writer, 1, value.event_id_pair);
              EventType.ADAPTER.encodeWithTag(writer, 2, value.event_type);
              CreatorDetails.ADAPTER.encodeWithTag(writer, 3, value.creator_details);
              ISO8601Date.ADAPTER.encodeWithTag(writer, 4, value.created_at);
              writer.writeBytes(value.unknownFields());
            }

            /**
             * Unknown tags are kept, and a repeated singular tag overwrites.
             */
            @Override
            public Event decode(ProtoReader reader) throws IOException {
              Builder builder = new Builder();
              long token = reader.beginMessage();
              for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                  case 1: builder.event_id_pair(IdPair.ADAPTER.decode(reader)); break;
                  // An event type number other than 1 is kept as an unknown varint under tag 2,
                  // with event_type left null.
                  case 2: {
                    try {
                      builder.event_type(EventType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                      builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                  }
                  case 3: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
                  case 4: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
                  default: {
                    reader.readUnknownField(tag);
                  }
                }
              }
              builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
              return builder.build();
            }

            /**
             * Redacts the id pair, creator details and creation date; the event type is kept.
             */
            @Override
            public Event redact(Event value) {
              Builder builder = value.newBuilder();
              if (builder.event_id_pair != null) builder.event_id_pair = IdPair.ADAPTER.redact(builder.event_id_pair);
              if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
              if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }

        /**
         * Builder for Course.
         */
        public static final class Builder extends Message.Builder<Course, Builder> {
          public IdPair course_id_pair;

          public Integer ordinal;

          public Boolean straight_fire;

          public List<Event> event;

          /**
           * Pre-creates the event list for decode.
           */
          public Builder() {
            event = Internal.newMutableList();
          }

          public Builder course_id_pair(IdPair course_id_pair) {
            this.course_id_pair = course_id_pair;
            return this;
          }

          public Builder ordinal(Integer ordinal) {
            this.ordinal = ordinal;
            return this;
          }

          public Builder straight_fire(Boolean straight_fire) {
            this.straight_fire = straight_fire;
            return this;
          }

          /**
           * Checks that no event is null, then keeps the caller's list object.
           */
          public Builder event(List<Event> event) {
            Internal.checkElementsNotNull(event);
            this.event = event;
            return this;
          }

          /**
           * Builds from the four fields and the collected unknown bytes.
           */
          @Override
          public Course build() {
            return new Course(course_id_pair, ordinal, straight_fire, event,
                super.buildUnknownFields());
          }
        }

        /**
         * Adapter for Course.
         */
        private static final class ProtoAdapter_Course extends ProtoAdapter<Course> {
          public ProtoAdapter_Course() {
            super(FieldEncoding.LENGTH_DELIMITED, Course.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.CoursingOptions.Course", Syntax.PROTO_2, null);
          }

          /**
           * The ordinal is sized as int32 and the flag as a boolean varint; events are sized one
           * tagged record each.
           */
          @Override
          public int encodedSize(Course value) {
            return IdPair.ADAPTER.encodedSizeWithTag(1, value.course_id_pair)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ordinal)
                + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.straight_fire)
                + Event.ADAPTER.asRepeated().encodedSizeWithTag(4, value.event)
                + value.unknownFields().size();
          }

          @Override
          public void encode(ProtoWriter writer, Course value) throws IOException {
            IdPair.ADAPTER.encodeWithTag(writer, 1, value.course_id_pair);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ordinal);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.straight_fire);
            Event.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.event);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Tag 4 records append to the event list in arrival order.
           */
          @Override
          public Course decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.course_id_pair(IdPair.ADAPTER.decode(reader)); break;
                case 2: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
                case 3: builder.straight_fire(ProtoAdapter.BOOL.decode(reader)); break;
                case 4: builder.event.add(Event.ADAPTER.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          /**
           * The id pair and every event are redacted, while the ordinal and flag are kept.
           */
          @Override
          public Course redact(Course value) {
            Builder builder = value.newBuilder();
            if (builder.course_id_pair != null) builder.course_id_pair = IdPair.ADAPTER.redact(builder.course_id_pair);
            Internal.redactElements(builder.event, Event.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Builder for CoursingOptions.
       */
      public static final class Builder extends Message.Builder<CoursingOptions, Builder> {
        public List<Course> course;

        /**
         * Pre-creates the course list for decode.
         */
        public Builder() {
          course = Internal.newMutableList();
        }

        /**
         * Checks that no course is null, then stores the caller's list object.
         */
        public Builder course(List<Course> course) {
          Internal.checkElementsNotNull(course);
          this.course = course;
          return this;
        }

        @Override
        public CoursingOptions build() {
          return new CoursingOptions(course, super.buildUnknownFields());
        }
      }

      /**
       * Adapter for CoursingOptions.
       */
      private static final class ProtoAdapter_CoursingOptions extends ProtoAdapter<CoursingOptions> {
        public ProtoAdapter_CoursingOptions() {
          super(FieldEncoding.LENGTH_DELIMITED, CoursingOptions.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.CoursingOptions", Syntax.PROTO_2, null);
        }

        /**
         * One tagged record per course plus the unknown bytes.
         */
        @Override
        public int encodedSize(CoursingOptions value) {
          return Course.ADAPTER.asRepeated().encodedSizeWithTag(1, value.course)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CoursingOptions value) throws IOException {
          Course.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.course);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Courses keep their wire order.
         */
        @Override
        public CoursingOptions decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.course.add(Course.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts each course, then drops the unknown fields.
         */
        @Override
        public CoursingOptions redact(CoursingOptions value) {
          Builder builder = value.newBuilder();
          Internal.redactElements(builder.course, Course.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Bill print state: a printed flag and the client time at which printing happened.
     */
    public static final class BillPrintState extends Message<BillPrintState, BillPrintState.Builder> {
      public static final ProtoAdapter<BillPrintState> ADAPTER = new ProtoAdapter_BillPrintState();

      private static final long serialVersionUID = 0L;

      /**
       * Not applied; an unset write_only_printed stays null.
       */
      public static final Boolean DEFAULT_WRITE_ONLY_PRINTED = false;

      /**
       * Boolean under tag 1, where null means the tag was absent.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean write_only_printed;

      /**
       * Client print time as an ISO8601Date; redact passes it through that type's adapter.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
      )
      public final ISO8601Date write_only_client_printed_at;

      public BillPrintState(Boolean write_only_printed, ISO8601Date write_only_client_printed_at) {
        this(write_only_printed, write_only_client_printed_at, ByteString.EMPTY);
      }

      /**
       * Full constructor; both fields are stored as given.
       */
      public BillPrintState(Boolean write_only_printed, ISO8601Date write_only_client_printed_at,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.write_only_printed = write_only_printed;
        this.write_only_client_printed_at = write_only_client_printed_at;
      }

      /**
       * Both values and the unknown bytes go to the builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.write_only_printed = write_only_printed;
        builder.write_only_client_printed_at = write_only_client_printed_at;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares the flag and the date, each of which may be null.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BillPrintState)) return false;
        BillPrintState o = (BillPrintState) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(write_only_printed, o.write_only_printed)
            && Internal.equals(write_only_client_printed_at, o.write_only_client_printed_at);
      }

      /**
       * Folds the flag (1231 for true, 1237 for false) and the date hash.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (write_only_printed != null ? write_only_printed.hashCode() : 0);
          result = result * 37 + (write_only_client_printed_at != null ? write_only_client_printed_at.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Prints each present field through its own toString.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (write_only_printed != null) builder.append(", write_only_printed=").append(write_only_printed);
        if (write_only_client_printed_at != null) builder.append(", write_only_client_printed_at=").append(write_only_client_printed_at);
        return builder.replace(0, 2, "BillPrintState{").append('}').toString();
      }

      /**
       * Builder for BillPrintState.
       */
      public static final class Builder extends Message.Builder<BillPrintState, Builder> {
        public Boolean write_only_printed;

        public ISO8601Date write_only_client_printed_at;

        public Builder() {
        }

        public Builder write_only_printed(Boolean write_only_printed) {
          this.write_only_printed = write_only_printed;
          return this;
        }

        public Builder write_only_client_printed_at(ISO8601Date write_only_client_printed_at) {
          this.write_only_client_printed_at = write_only_client_printed_at;
          return this;
        }

        @Override
        public BillPrintState build() {
          return new BillPrintState(write_only_printed, write_only_client_printed_at,
              super.buildUnknownFields());
        }
      }

      /**
       * Adapter for BillPrintState.
       */
      private static final class ProtoAdapter_BillPrintState extends ProtoAdapter<BillPrintState> {
        public ProtoAdapter_BillPrintState() {
          super(FieldEncoding.LENGTH_DELIMITED, BillPrintState.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.BillPrintState", Syntax.PROTO_2, null);
        }

        /**
         * A present flag costs 2 bytes: key 8 for tag 1 as a varint, plus one value byte.
         */
        @Override
        public int encodedSize(BillPrintState value) {
          return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.write_only_printed)
              + ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.write_only_client_printed_at)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BillPrintState value) throws IOException {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.write_only_printed);
          ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.write_only_client_printed_at);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 1 reads a boolean and tag 2 a date; other tags are kept as unknown.
         */
        @Override
        public BillPrintState decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.write_only_printed(ProtoAdapter.BOOL.decode(reader)); break;
              case 2: builder.write_only_client_printed_at(ISO8601Date.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts only the date; the flag is kept.
         */
        @Override
        public BillPrintState redact(BillPrintState value) {
          Builder builder = value.newBuilder();
          if (builder.write_only_client_printed_at != null) builder.write_only_client_printed_at = ISO8601Date.ADAPTER.redact(builder.write_only_client_printed_at);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Pricing engine state: two lists of id strings under the field names blacklisted_discount_ids
     * and blocklisted_tax_ids.
     */
    public static final class PricingEngineState extends Message<PricingEngineState, PricingEngineState.Builder> {
      public static final ProtoAdapter<PricingEngineState> ADAPTER = new ProtoAdapter_PricingEngineState();

      private static final long serialVersionUID = 0L;

      /**
       * Repeated strings under tag 1, one record per id.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> blacklisted_discount_ids;

      /**
       * Repeated strings under tag 2, kept separate from tag 1 only by the tag number.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> blocklisted_tax_ids;

      public PricingEngineState(List<String> blacklisted_discount_ids,
          List<String> blocklisted_tax_ids) {
        this(blacklisted_discount_ids, blocklisted_tax_ids, ByteString.EMPTY);
      }

      /**
       * Full constructor; both lists pass through Internal.immutableCopyOf with their names.
       */
      public PricingEngineState(List<String> blacklisted_discount_ids,
          List<String> blocklisted_tax_ids, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.blacklisted_discount_ids = Internal.immutableCopyOf("blacklisted_discount_ids", blacklisted_discount_ids);
        this.blocklisted_tax_ids = Internal.immutableCopyOf("blocklisted_tax_ids", blocklisted_tax_ids);
      }

      /**
       * Both lists are handed over through Internal.copyOf.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.blacklisted_discount_ids = Internal.copyOf(blacklisted_discount_ids);
        builder.blocklisted_tax_ids = Internal.copyOf(blocklisted_tax_ids);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Both lists compare in order, so the same ids in another order are not equal.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PricingEngineState)) return false;
        PricingEngineState o = (PricingEngineState) other;
        return unknownFields().equals(o.unknownFields())
            && blacklisted_discount_ids.equals(o.blacklisted_discount_ids)
            && blocklisted_tax_ids.equals(o.blocklisted_tax_ids);
      }

      /**
       * Folds the two list hashes; two empty lists contribute 1 each.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + blacklisted_discount_ids.hashCode();
          result = result * 37 + blocklisted_tax_ids.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * Each list is passed whole to Internal.sanitize, and only when non-empty.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!blacklisted_discount_ids.isEmpty()) builder.append(", blacklisted_discount_ids=").append(Internal.sanitize(blacklisted_discount_ids));
        if (!blocklisted_tax_ids.isEmpty()) builder.append(", blocklisted_tax_ids=").append(Internal.sanitize(blocklisted_tax_ids));
        return builder.replace(0, 2, "PricingEngineState{").append('}').toString();
      }

      /**
       * Builder for PricingEngineState.
       */
      public static final class Builder extends Message.Builder<PricingEngineState, Builder> {
        public List<String> blacklisted_discount_ids;

        public List<String> blocklisted_tax_ids;

        /**
         * Both lists start empty and mutable for decode.
         */
        public Builder() {
          blacklisted_discount_ids = Internal.newMutableList();
          blocklisted_tax_ids = Internal.newMutableList();
        }

        /**
         * Checks that no id is null, then keeps the caller's list object.
         */
        public Builder blacklisted_discount_ids(List<String> blacklisted_discount_ids) {
          Internal.checkElementsNotNull(blacklisted_discount_ids);
          this.blacklisted_discount_ids = blacklisted_discount_ids;
          return this;
        }

        public Builder blocklisted_tax_ids(List<String> blocklisted_tax_ids) {
          Internal.checkElementsNotNull(blocklisted_tax_ids);
          this.blocklisted_tax_ids = blocklisted_tax_ids;
          return this;
        }

        @Override
        public PricingEngineState build() {
          return new PricingEngineState(blacklisted_discount_ids, blocklisted_tax_ids,
              super.buildUnknownFields());
        }
      }

      /**
       * Adapter for PricingEngineState.
       */
      private static final class ProtoAdapter_PricingEngineState extends ProtoAdapter<PricingEngineState> {
        public ProtoAdapter_PricingEngineState() {
          super(FieldEncoding.LENGTH_DELIMITED, PricingEngineState.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.PricingEngineState", Syntax.PROTO_2, null);
        }

        /**
         * Example: ids "a" and "bc" under tag 1 cost (1+1+1) + (1+1+2) = 7 bytes, because each
         * string gets its own key and length.
         */
        @Override
        public int encodedSize(PricingEngineState value) {
          return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.blacklisted_discount_ids)
              + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.blocklisted_tax_ids)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PricingEngineState value) throws IOException {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.blacklisted_discount_ids);
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.blocklisted_tax_ids);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Each tag-1 or tag-2 record appends one id to its list.
         */
        @Override
        public PricingEngineState decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.blacklisted_discount_ids.add(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.blocklisted_tax_ids.add(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * There are no nested messages, so both id lists are kept and only the unknown fields are
         * cleared.
         */
        @Override
        public PricingEngineState redact(PricingEngineState value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Builder for FeatureDetails; ten single blocks plus one list.
     */
    public static final class Builder extends Message.Builder<FeatureDetails, Builder> {
      public KitchenPrinting kitchen_printing;

      public OpenTicket open_ticket;

      public BuyerInfo buyer_info;

      public Invoice invoice;

      public AppointmentsDetails appointments_details;

      public OrderDetails order_details;

      public Seating seating;

      public CoursingOptions coursing_options;

      public BillPrintState bill_print_state;

      public PricingEngineState pricing_engine_state;

      public List<InstrumentDetails> available_instrument_details;

      /**
       * Only the instrument list needs preparing; the ten blocks start as null.
       */
      public Builder() {
        available_instrument_details = Internal.newMutableList();
      }

      public Builder kitchen_printing(KitchenPrinting kitchen_printing) {
        this.kitchen_printing = kitchen_printing;
        return this;
      }

      public Builder open_ticket(OpenTicket open_ticket) {
        this.open_ticket = open_ticket;
        return this;
      }

      public Builder buyer_info(BuyerInfo buyer_info) {
        this.buyer_info = buyer_info;
        return this;
      }

      public Builder invoice(Invoice invoice) {
        this.invoice = invoice;
        return this;
      }

      public Builder appointments_details(AppointmentsDetails appointments_details) {
        this.appointments_details = appointments_details;
        return this;
      }

      public Builder order_details(OrderDetails order_details) {
        this.order_details = order_details;
        return this;
      }

      public Builder seating(Seating seating) {
        this.seating = seating;
        return this;
      }

      public Builder coursing_options(CoursingOptions coursing_options) {
        this.coursing_options = coursing_options;
        return this;
      }

      public Builder bill_print_state(BillPrintState bill_print_state) {
        this.bill_print_state = bill_print_state;
        return this;
      }

      public Builder pricing_engine_state(PricingEngineState pricing_engine_state) {
        this.pricing_engine_state = pricing_engine_state;
        return this;
      }

      /**
       * Checks that no instrument is null, then stores the caller's list object.
       */
      public Builder available_instrument_details(List<InstrumentDetails> available_instrument_details) {
        Internal.checkElementsNotNull(available_instrument_details);
        this.available_instrument_details = available_instrument_details;
        return this;
      }

      /**
       * Builds from the eleven fields and the collected unknown bytes.
       */
      @Override
      public FeatureDetails build() {
        return new FeatureDetails(kitchen_printing, open_ticket, buyer_info, invoice,
            appointments_details, order_details, seating, coursing_options, bill_print_state,
            pricing_engine_state, available_instrument_details, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for FeatureDetails.
     */
    private static final class ProtoAdapter_FeatureDetails extends ProtoAdapter<FeatureDetails> {
      public ProtoAdapter_FeatureDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, FeatureDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails", Syntax.PROTO_2, null);
      }

      /**
       * Each present block is sized through its own adapter under tags 1 to 10, and each
       * instrument adds its own tag-11 record.
       */
      @Override
      public int encodedSize(FeatureDetails value) {
        return KitchenPrinting.ADAPTER.encodedSizeWithTag(1, value.kitchen_printing)
            + OpenTicket.ADAPTER.encodedSizeWithTag(2, value.open_ticket)
            + BuyerInfo.ADAPTER.encodedSizeWithTag(3, value.buyer_info)
            + Invoice.ADAPTER.encodedSizeWithTag(4, value.invoice)
            + AppointmentsDetails.ADAPTER.encodedSizeWithTag(5, value.appointments_details)
            + OrderDetails.ADAPTER.encodedSizeWithTag(6, value.order_details)
            + Seating.ADAPTER.encodedSizeWithTag(7, value.seating)
            + CoursingOptions.ADAPTER.encodedSizeWithTag(8, value.coursing_options)
            + BillPrintState.ADAPTER.encodedSizeWithTag(9, value.bill_print_state)
            + PricingEngineState.ADAPTER.encodedSizeWithTag(10, value.pricing_engine_state)
            + InstrumentDetails.ADAPTER.asRepeated().encodedSizeWithTag(11, value.available_instrument_details)
            + value.unknownFields().size();
      }

      /**
       * Writes tags 1 to 11 in order, then the unknown bytes; null blocks write nothing.
       */
      @Override
      public void encode(ProtoWriter writer, FeatureDetails value) throws IOException {
        KitchenPrinting.ADAPTER.encodeWithTag(writer, 1, value.kitchen_printing);
        OpenTicket.ADAPTER.encodeWithTag(writer, 2, value.open_ticket);
        BuyerInfo.ADAPTER.encodeWithTag(writer, 3, value.buyer_info);
        Invoice.ADAPTER.encodeWithTag(writer, 4, value.invoice);
        AppointmentsDetails.ADAPTER.encodeWithTag(writer, 5, value.appointments_details);
        OrderDetails.ADAPTER.encodeWithTag(writer, 6, value.order_details);
        Seating.ADAPTER.encodeWithTag(writer, 7, value.seating);
        CoursingOptions.ADAPTER.encodeWithTag(writer, 8, value.coursing_options);
        BillPrintState.ADAPTER.encodeWithTag(writer, 9, value.bill_print_state);
        PricingEngineState.ADAPTER.encodeWithTag(writer, 10, value.pricing_engine_state);
        InstrumentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.available_instrument_details);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * A block seen twice keeps only the later decoded value; instruments append in order.
       */
      @Override
      public FeatureDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.kitchen_printing(KitchenPrinting.ADAPTER.decode(reader)); break;
            case 2: builder.open_ticket(OpenTicket.ADAPTER.decode(reader)); break;
            case 3: builder.buyer_info(BuyerInfo.ADAPTER.decode(reader)); break;
            case 4: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
            case 5: builder.appointments_details(AppointmentsDetails.ADAPTER.decode(reader)); break;
            case 6: builder.order_details(OrderDetails.ADAPTER.decode(reader)); break;
            case 7: builder.seating(Seating.ADAPTER.decode(reader)); break;
            case 8: builder.coursing_options(CoursingOptions.ADAPTER.decode(reader)); break;
            case 9: builder.bill_print_state(BillPrintState.ADAPTER.decode(reader)); break;
            case 10: builder.pricing_engine_state(PricingEngineState.ADAPTER.decode(reader)); break;
            case 11: builder.available_instrument_details.add(InstrumentDetails.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Redacts every present block and each instrument through their adapters. The null checks
       * are needed because any block may be absent.
       */
      @Override
      public FeatureDetails redact(FeatureDetails value) {
        Builder builder = value.newBuilder();
        if (builder.kitchen_printing != null) builder.kitchen_printing = KitchenPrinting.ADAPTER.redact(builder.kitchen_printing);
        if (builder.open_ticket != null) builder.open_ticket = OpenTicket.ADAPTER.redact(builder.open_ticket);
        if (builder.buyer_info != null) builder.buyer_info = BuyerInfo.ADAPTER.redact(builder.buyer_info);
        if (builder.invoice != null) builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
        if (builder.appointments_details != null) builder.appointments_details = AppointmentsDetails.ADAPTER.redact(builder.appointments_details);
        if (builder.order_details != null) builder.order_details = OrderDetails.ADAPTER.redact(builder.order_details);
        if (builder.seating != null) builder.seating = Seating.ADAPTER.redact(builder.seating);
        if (builder.coursing_options != null) builder.coursing_options = CoursingOptions.ADAPTER.redact(builder.coursing_options);
        if (builder.bill_print_state != null) builder.bill_print_state = BillPrintState.ADAPTER.redact(builder.bill_print_state);
        if (builder.pricing_engine_state != null) builder.pricing_engine_state = PricingEngineState.ADAPTER.redact(builder.pricing_engine_state);
        Internal.redactElements(builder.available_instrument_details, InstrumentDetails.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Builder for Cart. Its fields are public, so assigning them directly skips the setter checks.
   */
  public static final class Builder extends Message.Builder<Cart, Builder> {
    public LineItems line_items;

    public Amounts amounts;

    public FeatureDetails feature_details;

    public List<ReturnLineItems> return_line_items;

    public AmountDetails amount_details;

    public String created_by_unit_token;

    /**
     * Pre-creates return_line_items so that decode can append to it directly.
     */
    public Builder() {
      return_line_items = Internal.newMutableList();
    }

    public Builder line_items(LineItems line_items) {
      this.line_items = line_items;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder feature_details(FeatureDetails feature_details) {
      this.feature_details = feature_details;
      return this;
    }

    /**
     * Checks that no element is null, then keeps the caller's list object itself; later changes to
     * that list before build() reach the constructor.
     */
    public Builder return_line_items(List<ReturnLineItems> return_line_items) {
      Internal.checkElementsNotNull(return_line_items);
      this.return_line_items = return_line_items;
      return this;
    }

    public Builder amount_details(AmountDetails amount_details) {
      this.amount_details = amount_details;
      return this;
    }

    public Builder created_by_unit_token(String created_by_unit_token) {
      this.created_by_unit_token = created_by_unit_token;
      return this;
    }

    /**
     * Passes the six fields and the gathered unknown bytes to the full constructor.
     */
    @Override
    public Cart build() {
      return new Cart(line_items, amounts, feature_details, return_line_items, amount_details,
          created_by_unit_token, super.buildUnknownFields());
    }
  }

  /**
   * Adapter for Cart.
   */
  private static final class ProtoAdapter_Cart extends ProtoAdapter<Cart> {
    public ProtoAdapter_Cart() {
      super(FieldEncoding.LENGTH_DELIMITED, Cart.class, "type.googleapis.com/squareup.client.bills.Cart", Syntax.PROTO_2, null);
    }

    /**
     * Must match encode exactly. Example: a Cart with only created_by_unit_token "abc" sizes to 5
     * bytes: key (6 << 3) | 2 = 50 in one byte, a length byte, and 3 bytes of text.
     */
    @Override
    public int encodedSize(Cart value) {
      return LineItems.ADAPTER.encodedSizeWithTag(1, value.line_items)
          + Amounts.ADAPTER.encodedSizeWithTag(2, value.amounts)
          + FeatureDetails.ADAPTER.encodedSizeWithTag(3, value.feature_details)
          + ReturnLineItems.ADAPTER.asRepeated().encodedSizeWithTag(4, value.return_line_items)
          + AmountDetails.ADAPTER.encodedSizeWithTag(5, value.amount_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.created_by_unit_token)
          + value.unknownFields().size();
    }

    /**
     * Writes tags 1 to 6 in ascending order and the unknown bytes last. encodeWithTag skips null
     * fields, so an all-null Cart with no unknowns writes nothing.
     */
    @Override
    public void encode(ProtoWriter writer, Cart value) throws IOException {
      LineItems.ADAPTER.encodeWithTag(writer, 1, value.line_items);
      Amounts.ADAPTER.encodeWithTag(writer, 2, value.amounts);
      FeatureDetails.ADAPTER.encodeWithTag(writer, 3, value.feature_details);
      ReturnLineItems.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.return_line_items);
      AmountDetails.ADAPTER.encodeWithTag(writer, 5, value.amount_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.created_by_unit_token);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads the cart's top-level tags, handing each nested message to its own adapter's decode.
     */
    @Override
    public Cart decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag-1 record replaces the earlier LineItems rather than merging with it.
          case 1: builder.line_items(LineItems.ADAPTER.decode(reader)); break;
          case 2: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 3: builder.feature_details(FeatureDetails.ADAPTER.decode(reader)); break;
          // Each tag-4 record becomes one more ReturnLineItems, kept in wire order.
          case 4: builder.return_line_items.add(ReturnLineItems.ADAPTER.decode(reader)); break;
          case 5: builder.amount_details(AmountDetails.ADAPTER.decode(reader)); break;
          case 6: builder.created_by_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown tags collected since beginMessage, so re-encoding writes them back
      // after the known fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Rebuilds the cart with each present nested message redacted, every return group redacted,
     * and the unknown fields cleared.
     */
    @Override
    public Cart redact(Cart value) {
      Builder builder = value.newBuilder();
      if (builder.line_items != null) builder.line_items = LineItems.ADAPTER.redact(builder.line_items);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      if (builder.feature_details != null) builder.feature_details = FeatureDetails.ADAPTER.redact(builder.feature_details);
      // Each return group is redacted in place in the builder's list through
      // ReturnLineItems.ADAPTER.
      Internal.redactElements(builder.return_line_items, ReturnLineItems.ADAPTER);
      if (builder.amount_details != null) builder.amount_details = AmountDetails.ADAPTER.redact(builder.amount_details);
      // Clearing here drops the cart's own unknown fields; the nested adapters above cleared their
      // own.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
