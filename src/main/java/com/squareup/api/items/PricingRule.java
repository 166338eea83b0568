/*
 * Holds one pricing rule as an immutable protobuf message: string ids and names, references to
 * product sets to match, apply and exclude, validity references and a time window, four policy
 * enums, a deal-size cap, a minimum subtotal and customer group names, plus any unrecognized wire
 * bytes. A Builder collects values, and build() hands them to the full constructor, which takes
 * unmodifiable copies of the two lists. ProtoAdapter_PricingRule converts between the message and
 * protobuf bytes: decode fills a fresh Builder tag by tag, encode and encodedSize walk the same
 * fields with the same tags, and redact rebuilds a copy through newBuilder. Each nested enum maps
 * its constants to wire numbers and supplies the adapter that the message adapter uses for that
 * field.
 */
package com.squareup.api.items;

import com.squareup.protos.common.dinero.Money;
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

import shadow.com.squareup.api.sync.ObjectId;

/**
 * Instances are immutable, and equality, hashing and the string form cover every field plus the
 * unknown-field bytes, so two rules decoded from bytes that differ only in an unrecognized tag are
 * not equal.
 */
public final class PricingRule extends Message<PricingRule, PricingRule.Builder> {
  /**
   * Shared codec for this message; the constructor passes it to Message, so every instance is
   * serialized through ProtoAdapter_PricingRule.
   */
  public static final ProtoAdapter<PricingRule> ADAPTER = new ProtoAdapter_PricingRule();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructor or by decode: an absent field stays
   * null, so a reader that wants the default has to substitute it.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final Stackable DEFAULT_STACKABLE = Stackable.EXCLUSIVE;

  public static final String DEFAULT_VALID_FROM = "";

  public static final String DEFAULT_VALID_UNTIL = "";

  public static final ExcludeStrategy DEFAULT_EXCLUDE_STRATEGY = ExcludeStrategy.LEAST_EXPENSIVE;

  public static final ApplicationMode DEFAULT_APPLICATION_MODE = ApplicationMode.AUTOMATIC;

  public static final DiscountTargetScope DEFAULT_DISCOUNT_TARGET_SCOPE = DiscountTargetScope.LINE_ITEM;

  public static final Integer DEFAULT_MAX_APPLICATIONS_PER_ATTACHMENT = -1;

  /**
   * The ID of this pricing rule.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The name of the pricing rule
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Time window and schedule when this rule is active
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> validity;

  /**
   * The products this rule will match against.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId match_products;

  /**
   * The products this rule will apply the discount to.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId apply_products;

  /**
   * The rule policy towards other pricing rules.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.api.items.PricingRule$Stackable#ADAPTER"
  )
  public final Stackable stackable;

  /**
   * Start time of the time window when the pricing rule is valid.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_from;

  /**
   * End time of the time window when the pricing rule is valid.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_until;

  /**
   * The set of products to exclude from the apply products.
   */
  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId exclude_products;

  /**
   * Select strategy when products are used as both match
   * and apply products.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.api.items.PricingRule$ExcludeStrategy#ADAPTER"
  )
  public final ExcludeStrategy exclude_strategy;

  /**
   * The application mode for the rule.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.api.items.PricingRule$ApplicationMode#ADAPTER"
  )
  public final ApplicationMode application_mode;

  /**
   * The scope of the discount: line items or the whole purchase.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.api.items.PricingRule$DiscountTargetScope#ADAPTER"
  )
  public final DiscountTargetScope discount_target_scope;

  /**
   * The max deal size for the attachable rule.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer max_applications_per_attachment;

  /**
   * Threshold for the minimum order subtotal.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money minimum_order_subtotal_money;

  /**
   * Customer groups to which the rule applies, if any.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> customer_groups_any;

  /**
   * The discount this rule applies.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId discount_id;

  public PricingRule(String id, String name, List<ObjectId> validity, ObjectId match_products,
      ObjectId apply_products, Stackable stackable, String valid_from, String valid_until,
      ObjectId exclude_products, ExcludeStrategy exclude_strategy,
      ApplicationMode application_mode, DiscountTargetScope discount_target_scope,
      Integer max_applications_per_attachment, Money minimum_order_subtotal_money,
      List<String> customer_groups_any, ObjectId discount_id) {
    // Convenience form for callers with no unknown fields; it delegates with ByteString.EMPTY, so
    // re-encoding adds no extra bytes.
    this(id, name, validity, match_products, apply_products, stackable, valid_from, valid_until, exclude_products, exclude_strategy, application_mode, discount_target_scope, max_applications_per_attachment, minimum_order_subtotal_money, customer_groups_any, discount_id, ByteString.EMPTY);
  }

  public PricingRule(String id, String name, List<ObjectId> validity, ObjectId match_products,
      ObjectId apply_products, Stackable stackable, String valid_from, String valid_until,
      ObjectId exclude_products, ExcludeStrategy exclude_strategy,
      ApplicationMode application_mode, DiscountTargetScope discount_target_scope,
      Integer max_applications_per_attachment, Money minimum_order_subtotal_money,
      List<String> customer_groups_any, ObjectId discount_id, ByteString unknownFields) {
    // Hands the adapter and the unknown bytes to Message, which keeps them for unknownFields() and
    // for encode.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    // Takes an unmodifiable copy, so later changes to the Builder's or the caller's list do not
    // reach this message and encode always sees a fixed snapshot.
    this.validity = Internal.immutableCopyOf("validity", validity);
    this.match_products = match_products;
    this.apply_products = apply_products;
    this.stackable = stackable;
    this.valid_from = valid_from;
    this.valid_until = valid_until;
    this.exclude_products = exclude_products;
    this.exclude_strategy = exclude_strategy;
    this.application_mode = application_mode;
    this.discount_target_scope = discount_target_scope;
    this.max_applications_per_attachment = max_applications_per_attachment;
    this.minimum_order_subtotal_money = minimum_order_subtotal_money;
    // Copied the same way as validity, so the group list can't change after construction either.
    this.customer_groups_any = Internal.immutableCopyOf("customer_groups_any", customer_groups_any);
    this.discount_id = discount_id;
  }

  /**
   * Returns a Builder holding this message's values, so a caller can change a few fields and build
   * a new message while the original stays untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    // Internal.copyOf gives the Builder its own mutable list, so add() on the builder's list never
    // touches this message's unmodifiable one.
    builder.validity = Internal.copyOf(validity);
    builder.match_products = match_products;
    builder.apply_products = apply_products;
    builder.stackable = stackable;
    builder.valid_from = valid_from;
    builder.valid_until = valid_until;
    builder.exclude_products = exclude_products;
    builder.exclude_strategy = exclude_strategy;
    builder.application_mode = application_mode;
    builder.discount_target_scope = discount_target_scope;
    builder.max_applications_per_attachment = max_applications_per_attachment;
    builder.minimum_order_subtotal_money = minimum_order_subtotal_money;
    builder.customer_groups_any = Internal.copyOf(customer_groups_any);
    builder.discount_id = discount_id;
    // Unknown bytes are carried over so a rebuilt message still re-encodes fields this code does
    // not recognize; redact clears them afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown bytes first, then every field. The two lists are compared with equals
   * directly because the constructor always fills them from Internal.immutableCopyOf, while the
   * other fields go through Internal.equals, which treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    // Identity short-cut; the instanceof test below also returns false for null.
    if (other == this) return true;
    if (!(other instanceof PricingRule)) return false;
    PricingRule o = (PricingRule) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && validity.equals(o.validity)
        && Internal.equals(match_products, o.match_products)
        && Internal.equals(apply_products, o.apply_products)
        && Internal.equals(stackable, o.stackable)
        && Internal.equals(valid_from, o.valid_from)
        && Internal.equals(valid_until, o.valid_until)
        && Internal.equals(exclude_products, o.exclude_products)
        && Internal.equals(exclude_strategy, o.exclude_strategy)
        && Internal.equals(application_mode, o.application_mode)
        && Internal.equals(discount_target_scope, o.discount_target_scope)
        && Internal.equals(max_applications_per_attachment, o.max_applications_per_attachment)
        && Internal.equals(minimum_order_subtotal_money, o.minimum_order_subtotal_money)
        && customer_groups_any.equals(o.customer_groups_any)
        && Internal.equals(discount_id, o.discount_id);
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field. A value of 0 marks it as
   * not yet computed, so a message whose real hash is 0 recomputes it on each call and gets the
   * same result, since the fields never change.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, a running value of 2 and a field hash of 5 give 2 * 37 + 5 =
      // 79, so field order affects the result.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + validity.hashCode();
      result = result * 37 + (match_products != null ? match_products.hashCode() : 0);
      result = result * 37 + (apply_products != null ? apply_products.hashCode() : 0);
      result = result * 37 + (stackable != null ? stackable.hashCode() : 0);
      result = result * 37 + (valid_from != null ? valid_from.hashCode() : 0);
      result = result * 37 + (valid_until != null ? valid_until.hashCode() : 0);
      result = result * 37 + (exclude_products != null ? exclude_products.hashCode() : 0);
      result = result * 37 + (exclude_strategy != null ? exclude_strategy.hashCode() : 0);
      result = result * 37 + (application_mode != null ? application_mode.hashCode() : 0);
      result = result * 37 + (discount_target_scope != null ? discount_target_scope.hashCode() : 0);
      result = result * 37 + (max_applications_per_attachment != null ? max_applications_per_attachment.hashCode() : 0);
      result = result * 37 + (minimum_order_subtotal_money != null ? minimum_order_subtotal_money.hashCode() : 0);
      result = result * 37 + customer_groups_any.hashCode();
      result = result * 37 + (discount_id != null ? discount_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the fields that are set. Each piece starts with ", " and the final replace swaps
   * the first two characters for the class prefix: with only name "x" set, the buffer holds ",
   * name=x" and becomes "PricingRule{name=x}"; with nothing set, replace on the empty buffer
   * yields "PricingRule{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String values go through Internal.sanitize before they are appended, while enum and nested
    // message values use their own toString.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    // Empty repeated fields are skipped, just as null singular fields are.
    if (!validity.isEmpty()) builder.append(", validity=").append(validity);
    if (match_products != null) builder.append(", match_products=").append(match_products);
    if (apply_products != null) builder.append(", apply_products=").append(apply_products);
    if (stackable != null) builder.append(", stackable=").append(stackable);
    if (valid_from != null) builder.append(", valid_from=").append(Internal.sanitize(valid_from));
    if (valid_until != null) builder.append(", valid_until=").append(Internal.sanitize(valid_until));
    if (exclude_products != null) builder.append(", exclude_products=").append(exclude_products);
    if (exclude_strategy != null) builder.append(", exclude_strategy=").append(exclude_strategy);
    if (application_mode != null) builder.append(", application_mode=").append(application_mode);
    if (discount_target_scope != null) builder.append(", discount_target_scope=").append(discount_target_scope);
    if (max_applications_per_attachment != null) builder.append(", max_applications_per_attachment=").append(max_applications_per_attachment);
    if (minimum_order_subtotal_money != null) builder.append(", minimum_order_subtotal_money=").append(minimum_order_subtotal_money);
    if (!customer_groups_any.isEmpty()) builder.append(", customer_groups_any=").append(Internal.sanitize(customer_groups_any));
    if (discount_id != null) builder.append(", discount_id=").append(discount_id);
    return builder.replace(0, 2, "PricingRule{").append('}').toString();
  }

  /**
   * Maps each constant to the integer written on the wire: getValue gives the number for encoding
   * and fromValue goes the other way.
   */
  public enum Stackable implements WireEnum {
    BASE(1),

    STACKABLE(2),

    EXCLUSIVE(3);

    /**
     * Adapter used by ProtoAdapter_PricingRule for tag 9.
     */
    public static final ProtoAdapter<Stackable> ADAPTER = new ProtoAdapter_Stackable();

    private final int value;

    Stackable(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Stackable fromValue(int value) {
      // Numbers outside 1 to 3, including 0, give null; the enum adapter turns that null into an
      // EnumConstantNotFoundException, which decode catches.
      switch (value) {
        case 1: return BASE;
        case 2: return STACKABLE;
        case 3: return EXCLUSIVE;
        default: return null;
      }
    }

    /**
     * Number written on the wire for this constant, for example 3 for EXCLUSIVE.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Reads a varint and resolves it through fromValue; it writes getValue() of the constant.
     */
    private static final class ProtoAdapter_Stackable extends EnumAdapter<Stackable> {
      ProtoAdapter_Stackable() {
        super(Stackable.class, Syntax.PROTO_2, null);
      }

      /**
       * Delegates to the public lookup, so an unknown number gives null and the base adapter
       * raises the exception.
       */
      @Override
      protected Stackable fromValue(int value) {
        return Stackable.fromValue(value);
      }
    }
  }

  /**
   * Uses wire numbers 1 and 2 and serves tag 13; like Stackable, any other number resolves to null
   * and is kept by decode as an unknown field.
   */
  public enum ExcludeStrategy implements WireEnum {
    LEAST_EXPENSIVE(1),

    MOST_EXPENSIVE(2);

    public static final ProtoAdapter<ExcludeStrategy> ADAPTER = new ProtoAdapter_ExcludeStrategy();

    private final int value;

    ExcludeStrategy(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ExcludeStrategy fromValue(int value) {
      switch (value) {
        case 1: return LEAST_EXPENSIVE;
        case 2: return MOST_EXPENSIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ExcludeStrategy extends EnumAdapter<ExcludeStrategy> {
      ProtoAdapter_ExcludeStrategy() {
        super(ExcludeStrategy.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ExcludeStrategy fromValue(int value) {
        return ExcludeStrategy.fromValue(value);
      }
    }
  }

  /**
   * Uses wire numbers 1 and 2 and serves tag 14; unknown numbers are handled the same way as for
   * the other enums.
   */
  public enum ApplicationMode implements WireEnum {
    AUTOMATIC(1),

    ATTACHED(2);

    public static final ProtoAdapter<ApplicationMode> ADAPTER = new ProtoAdapter_ApplicationMode();

    private final int value;

    ApplicationMode(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ApplicationMode fromValue(int value) {
      switch (value) {
        case 1: return AUTOMATIC;
        case 2: return ATTACHED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ApplicationMode extends EnumAdapter<ApplicationMode> {
      ProtoAdapter_ApplicationMode() {
        super(ApplicationMode.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ApplicationMode fromValue(int value) {
        return ApplicationMode.fromValue(value);
      }
    }
  }

  /**
   * Uses wire numbers 1 and 2 and serves tag 15; unknown numbers end up in the unknown-field bytes
   * rather than in this field.
   */
  public enum DiscountTargetScope implements WireEnum {
    LINE_ITEM(1),

    WHOLE_PURCHASE(2);

    public static final ProtoAdapter<DiscountTargetScope> ADAPTER = new ProtoAdapter_DiscountTargetScope();

    private final int value;

    DiscountTargetScope(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DiscountTargetScope fromValue(int value) {
      switch (value) {
        case 1: return LINE_ITEM;
        case 2: return WHOLE_PURCHASE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DiscountTargetScope extends EnumAdapter<DiscountTargetScope> {
      ProtoAdapter_DiscountTargetScope() {
        super(DiscountTargetScope.class, Syntax.PROTO_2, null);
      }

      @Override
      protected DiscountTargetScope fromValue(int value) {
        return DiscountTargetScope.fromValue(value);
      }
    }
  }

  /**
   * Mutable holder that checks almost nothing: fields are public and can be set directly or
   * through the chaining setters, and only the two list setters check their input. The lists are
   * copied at build(), so the same Builder can go on to build further messages.
   */
  public static final class Builder extends Message.Builder<PricingRule, Builder> {
    public String id;

    public String name;

    public List<ObjectId> validity;

    public ObjectId match_products;

    public ObjectId apply_products;

    public Stackable stackable;

    public String valid_from;

    public String valid_until;

    public ObjectId exclude_products;

    public ExcludeStrategy exclude_strategy;

    public ApplicationMode application_mode;

    public DiscountTargetScope discount_target_scope;

    public Integer max_applications_per_attachment;

    public Money minimum_order_subtotal_money;

    public List<String> customer_groups_any;

    public ObjectId discount_id;

    /**
     * Starts both lists as empty mutable lists, so decode can call add() on them without a null
     * check.
     */
    public Builder() {
      validity = Internal.newMutableList();
      customer_groups_any = Internal.newMutableList();
    }

    /**
     * The ID of this pricing rule.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * The name of the pricing rule
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Time window and schedule when this rule is active
     */
    public Builder validity(List<ObjectId> validity) {
      // Throws if the list holds a null element. The list is stored by reference, so edits to it
      // before build() show up in the built message, and a later add() fails if the caller passed
      // an unmodifiable list.
      Internal.checkElementsNotNull(validity);
      this.validity = validity;
      return this;
    }

    /**
     * The products this rule will match against.
     */
    public Builder match_products(ObjectId match_products) {
      this.match_products = match_products;
      return this;
    }

    /**
     * The products this rule will apply the discount to.
     */
    public Builder apply_products(ObjectId apply_products) {
      this.apply_products = apply_products;
      return this;
    }

    /**
     * The rule policy towards other pricing rules.
     */
    public Builder stackable(Stackable stackable) {
      this.stackable = stackable;
      return this;
    }

    /**
     * Start time of the time window when the pricing rule is valid.
     */
    public Builder valid_from(String valid_from) {
      this.valid_from = valid_from;
      return this;
    }

    /**
     * End time of the time window when the pricing rule is valid.
     */
    public Builder valid_until(String valid_until) {
      this.valid_until = valid_until;
      return this;
    }

    /**
     * The set of products to exclude from the apply products.
     */
    public Builder exclude_products(ObjectId exclude_products) {
      this.exclude_products = exclude_products;
      return this;
    }

    /**
     * Select strategy when products are used as both match
     * and apply products.
     */
    public Builder exclude_strategy(ExcludeStrategy exclude_strategy) {
      this.exclude_strategy = exclude_strategy;
      return this;
    }

    /**
     * The application mode for the rule.
     */
    public Builder application_mode(ApplicationMode application_mode) {
      this.application_mode = application_mode;
      return this;
    }

    /**
     * The scope of the discount: line items or the whole purchase.
     */
    public Builder discount_target_scope(DiscountTargetScope discount_target_scope) {
      this.discount_target_scope = discount_target_scope;
      return this;
    }

    /**
     * The max deal size for the attachable rule.
     */
    public Builder max_applications_per_attachment(Integer max_applications_per_attachment) {
      this.max_applications_per_attachment = max_applications_per_attachment;
      return this;
    }

    /**
     * Threshold for the minimum order subtotal.
     */
    public Builder minimum_order_subtotal_money(Money minimum_order_subtotal_money) {
      this.minimum_order_subtotal_money = minimum_order_subtotal_money;
      return this;
    }

    /**
     * Customer groups to which the rule applies, if any.
     */
    public Builder customer_groups_any(List<String> customer_groups_any) {
      // Same rule as validity(): null elements are rejected, and the list is kept by reference
      // until build() copies it.
      Internal.checkElementsNotNull(customer_groups_any);
      this.customer_groups_any = customer_groups_any;
      return this;
    }

    /**
     * The discount this rule applies.
     */
    public Builder discount_id(ObjectId discount_id) {
      this.discount_id = discount_id;
      return this;
    }

    /**
     * Builds a new immutable message from the current values plus the unknown fields gathered
     * through addUnknownField and addUnknownFields. Fields never set stay null, and no field is
     * checked for presence.
     */
    @Override
    public PricingRule build() {
      return new PricingRule(id, name, validity, match_products, apply_products, stackable, valid_from, valid_until, exclude_products, exclude_strategy, application_mode, discount_target_scope, max_applications_per_attachment, minimum_order_subtotal_money, customer_groups_any, discount_id, super.buildUnknownFields());
    }
  }

  /**
   * Codec for the message. encodedSize, encode and decode must agree on the tag and adapter for
   * every field, so a new field has to be added to all three, and also to newBuilder, equals,
   * hashCode, toString and, for message-typed fields, redact.
   */
  private static final class ProtoAdapter_PricingRule extends ProtoAdapter<PricingRule> {
    public ProtoAdapter_PricingRule() {
      // LENGTH_DELIMITED because an embedded PricingRule is written as a length-prefixed run of
      // bytes; the type URL string identifies this message type.
      super(FieldEncoding.LENGTH_DELIMITED, PricingRule.class, "type.googleapis.com/squareup.api.items.PricingRule", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PricingRule value) {
      // Sums the size of each field with its tag. Null singular fields and empty lists add 0, and
      // the unknown bytes count at their raw size, matching exactly what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ObjectId.ADAPTER.asRepeated().encodedSizeWithTag(3, value.validity)
          + ObjectId.ADAPTER.encodedSizeWithTag(7, value.match_products)
          + ObjectId.ADAPTER.encodedSizeWithTag(8, value.apply_products)
          + Stackable.ADAPTER.encodedSizeWithTag(9, value.stackable)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.valid_from)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.valid_until)
          + ObjectId.ADAPTER.encodedSizeWithTag(12, value.exclude_products)
          + ExcludeStrategy.ADAPTER.encodedSizeWithTag(13, value.exclude_strategy)
          + ApplicationMode.ADAPTER.encodedSizeWithTag(14, value.application_mode)
          + DiscountTargetScope.ADAPTER.encodedSizeWithTag(15, value.discount_target_scope)
          + ProtoAdapter.INT32.encodedSizeWithTag(16, value.max_applications_per_attachment)
          + Money.ADAPTER.encodedSizeWithTag(17, value.minimum_order_subtotal_money)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.customer_groups_any)
          + ObjectId.ADAPTER.encodedSizeWithTag(6, value.discount_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PricingRule value) throws IOException {
      // Fields are written in declaration order, not tag order, which is why tag 6 comes last;
      // protobuf readers accept tags in any order, and so does decode's switch. Null fields write
      // nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      // Each validity element is written as its own tag 3 record, since message values are never
      // packed.
      ObjectId.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.validity);
      ObjectId.ADAPTER.encodeWithTag(writer, 7, value.match_products);
      ObjectId.ADAPTER.encodeWithTag(writer, 8, value.apply_products);
      Stackable.ADAPTER.encodeWithTag(writer, 9, value.stackable);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.valid_from);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.valid_until);
      ObjectId.ADAPTER.encodeWithTag(writer, 12, value.exclude_products);
      ExcludeStrategy.ADAPTER.encodeWithTag(writer, 13, value.exclude_strategy);
      ApplicationMode.ADAPTER.encodeWithTag(writer, 14, value.application_mode);
      DiscountTargetScope.ADAPTER.encodeWithTag(writer, 15, value.discount_target_scope);
      ProtoAdapter.INT32.encodeWithTag(writer, 16, value.max_applications_per_attachment);
      Money.ADAPTER.encodeWithTag(writer, 17, value.minimum_order_subtotal_money);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.customer_groups_any);
      ObjectId.ADAPTER.encodeWithTag(writer, 6, value.discount_id);
      // Unknown bytes go out last and unchanged, so fields this code does not know survive a
      // decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag and value pairs until this message's bytes end and fills a fresh Builder. A
     * singular tag seen twice keeps the last value, while the repeated tags 3 and 18 append.
     */
    @Override
    public PricingRule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that must be handed back to endMessageAndGetUnknownFields;
      // the pair marks the bounds of this message inside a larger stream.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // Appends straight to the Builder's list and relies on the mutable list created in the
          // Builder constructor.
          case 3: builder.validity.add(ObjectId.ADAPTER.decode(reader)); break;
          case 7: builder.match_products(ObjectId.ADAPTER.decode(reader)); break;
          case 8: builder.apply_products(ObjectId.ADAPTER.decode(reader)); break;
          // An enum number this code does not know, such as 7 for stackable, makes the adapter
          // throw. The catch stores 7 as an unknown varint under tag 9, so stackable stays null
          // but the value is written back on encode.
          case 9: {
            try {
              builder.stackable(Stackable.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.valid_from(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.valid_until(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.exclude_products(ObjectId.ADAPTER.decode(reader)); break;
          case 13: {
            try {
              builder.exclude_strategy(ExcludeStrategy.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 14: {
            try {
              builder.application_mode(ApplicationMode.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: {
            try {
              builder.discount_target_scope(DiscountTargetScope.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 16: builder.max_applications_per_attachment(ProtoAdapter.INT32.decode(reader)); break;
          case 17: builder.minimum_order_subtotal_money(Money.ADAPTER.decode(reader)); break;
          // Each tag 18 record adds one group name, so duplicates are kept in arrival order.
          case 18: builder.customer_groups_any.add(ProtoAdapter.STRING.decode(reader)); break;
          // Tag 6 can arrive anywhere in the stream; it is matched by value like any other case.
          case 6: builder.discount_id(ObjectId.ADAPTER.decode(reader)); break;
          // Tags missing from this switch are consumed by readUnknownField, which records them so
          // endMessageAndGetUnknownFields can return their bytes.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown bytes gathered by the reader; build() combines them with any enum
      // values stored in the catch blocks above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy in which each nested message field is replaced by its adapter's redacted form
     * and the unknown bytes are dropped. String, enum and integer fields are copied unchanged
     * because nothing here touches them.
     */
    @Override
    public PricingRule redact(PricingRule value) {
      // Starting from newBuilder gives mutable list copies, so the redaction steps never reach the
      // input message.
      Builder builder = value.newBuilder();
      // Redacts each validity element in the Builder's own list copy and leaves the original
      // message's list as it was.
      Internal.redactElements(builder.validity, ObjectId.ADAPTER);
      if (builder.match_products != null) builder.match_products = ObjectId.ADAPTER.redact(builder.match_products);
      if (builder.apply_products != null) builder.apply_products = ObjectId.ADAPTER.redact(builder.apply_products);
      if (builder.exclude_products != null) builder.exclude_products = ObjectId.ADAPTER.redact(builder.exclude_products);
      if (builder.minimum_order_subtotal_money != null) builder.minimum_order_subtotal_money = Money.ADAPTER.redact(builder.minimum_order_subtotal_money);
      if (builder.discount_id != null) builder.discount_id = ObjectId.ADAPTER.redact(builder.discount_id);
      // Unknown bytes are dropped entirely, so the redacted copy re-encodes only the recognized
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
