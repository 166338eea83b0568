/*
 * Defines an immutable protocol-buffer message for a catalog pricing rule. The message links a
 * discount, product sets, time periods and customer groups, and adds stacking, exclusion and
 * application enums, date and time strings, an application cap and a minimum subtotal. Values
 * enter through the mutable Builder, and build() freezes them into a message by copying the two
 * repeated lists into immutable lists. ADAPTER turns messages into bytes and back: decode fills a
 * Builder tag by tag and then builds it, and encode writes fields in tag order. Unrecognized tags
 * and unrecognized enum numbers are kept as unknown fields, so a decode followed by an encode
 * carries them through unchanged.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.protos.connect.v2.common.Money;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Instances never change after construction, so equals and hashCode depend on every declared field
 * plus the retained unknown-field bytes.
 */
public final class CatalogPricingRule extends Message<CatalogPricingRule, CatalogPricingRule.Builder> {
  /**
   * The single codec for this type, handed to the superclass in the constructor; it holds the
   * encode, decode, size and redaction logic for every field listed below.
   */
  public static final ProtoAdapter<CatalogPricingRule> ADAPTER = new ProtoAdapter_CatalogPricingRule();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are only published values; neither the constructor nor the builder
   * substitutes them, so a field that was never set stays null on the built message.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DISCOUNT_ID = "";

  public static final String DEFAULT_MATCH_PRODUCTS_ID = "";

  public static final String DEFAULT_APPLY_PRODUCTS_ID = "";

  /**
   * An unset stackable field reads as null on the message and is left out of the encoded bytes,
   * even though this constant exists.
   */
  public static final AggregationStrategy DEFAULT_STACKABLE = AggregationStrategy.EXCLUSIVE;

  public static final String DEFAULT_EXCLUDE_PRODUCTS_ID = "";

  public static final String DEFAULT_VALID_FROM_DATE = "";

  public static final String DEFAULT_VALID_FROM_LOCAL_TIME = "";

  public static final String DEFAULT_VALID_UNTIL_DATE = "";

  public static final String DEFAULT_VALID_UNTIL_LOCAL_TIME = "";

  /**
   * As with the other defaults, the constructor never assigns this, so callers that need a value
   * for an absent exclude_strategy must apply it themselves.
   */
  public static final ExcludeStrategy DEFAULT_EXCLUDE_STRATEGY = ExcludeStrategy.LEAST_EXPENSIVE;

  public static final CatalogPricingRuleApplicationMode DEFAULT_APPLICATION_MODE = CatalogPricingRuleApplicationMode.AUTOMATIC;

  public static final DiscountTargetScope DEFAULT_DISCOUNT_TARGET_SCOPE = DiscountTargetScope.LINE_ITEM;

  /**
   * Holds the same boxed Integer type as the field it pairs with; like the other defaults, it is
   * never assigned automatically when max_applications_per_attachment is absent.
   */
  public static final Integer DEFAULT_MAX_APPLICATIONS_PER_ATTACHMENT = -1;

  /**
   * The name of the pricing rule
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The set of `TIME_PERIOD` object IDs associated with the pricing rule
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> time_period_ids;

  /**
   * The ID of the `DISCOUNT` object
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String discount_id;

  /**
   * The ID of the `PRODUCT_SET` object matching the items for which the pricing rule offers the discount.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String match_products_id;

  /**
   * Deprecated
   * @deprecated
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @Deprecated
  public final String apply_products_id;

  /**
   * Whether this pricing rule stacks with other pricing rules.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.AggregationStrategy#ADAPTER"
  )
  public final AggregationStrategy stackable;

  /**
   * The ID of the `PRODUCT_SET` object matching the items to exclude from the pricing rule.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String exclude_products_id;

  /**
   * The first date this pricing rule's time period takes effect.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_from_date;

  /**
   * The first time of day this pricing rule's time period takes effect.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_from_local_time;

  /**
   * The last date this pricing rule's time period takes effect.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_until_date;

  /**
   * The last time of day this pricing rule's time period takes effect.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_until_local_time;

  /**
   * The method for determining which items to discount.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.ExcludeStrategy#ADAPTER"
  )
  public final ExcludeStrategy exclude_strategy;

  /**
   * The application mode of the pricing rule.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogPricingRuleApplicationMode#ADAPTER"
  )
  public final CatalogPricingRuleApplicationMode application_mode;

  /**
   * The discount target scope of the pricing rule.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.DiscountTargetScope#ADAPTER"
  )
  public final DiscountTargetScope discount_target_scope;

  /**
   * Optionally restricts the number of times per order the rule can use the linked discount.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer max_applications_per_attachment;

  /**
   * The monetary threshold at which the pricing rule becomes eligible for application.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money minimum_order_subtotal_money;

  /**
   * Customer group IDs to which the pricing rule applies.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> customer_group_ids_any;

  /**
   * Builds the message from a builder's current state. Scalar fields are copied by reference. The
   * two lists are copied into immutable lists, so changes made to the builder after build() do not
   * reach this message.
   */
  public CatalogPricingRule(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = builder.name;
    // This is a copy, not the builder's list, which keeps the message immutable even when the
    // builder goes on receiving add() calls from decode or from callers.
    this.time_period_ids = Internal.immutableCopyOf("time_period_ids", builder.time_period_ids);
    this.discount_id = builder.discount_id;
    this.match_products_id = builder.match_products_id;
    this.apply_products_id = builder.apply_products_id;
    this.stackable = builder.stackable;
    this.exclude_products_id = builder.exclude_products_id;
    this.valid_from_date = builder.valid_from_date;
    this.valid_from_local_time = builder.valid_from_local_time;
    this.valid_until_date = builder.valid_until_date;
    this.valid_until_local_time = builder.valid_until_local_time;
    this.exclude_strategy = builder.exclude_strategy;
    this.application_mode = builder.application_mode;
    this.discount_target_scope = builder.discount_target_scope;
    this.max_applications_per_attachment = builder.max_applications_per_attachment;
    this.minimum_order_subtotal_money = builder.minimum_order_subtotal_money;
    // The second repeated field gets the same immutable copy, so both list fields stay non-null
    // and unmodifiable for equals, hashCode and toString.
    this.customer_group_ids_any = Internal.immutableCopyOf("customer_group_ids_any", builder.customer_group_ids_any);
  }

  /**
   * Produces a builder that starts with this message's values, so a caller can change a few fields
   * and build a new message while this one stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    // Internal.copyOf gives the builder its own mutable list, so later add() calls on the builder
    // cannot touch this message's immutable list.
    builder.time_period_ids = Internal.copyOf(time_period_ids);
    builder.discount_id = discount_id;
    builder.match_products_id = match_products_id;
    builder.apply_products_id = apply_products_id;
    builder.stackable = stackable;
    builder.exclude_products_id = exclude_products_id;
    builder.valid_from_date = valid_from_date;
    builder.valid_from_local_time = valid_from_local_time;
    builder.valid_until_date = valid_until_date;
    builder.valid_until_local_time = valid_until_local_time;
    builder.exclude_strategy = exclude_strategy;
    builder.application_mode = application_mode;
    builder.discount_target_scope = discount_target_scope;
    builder.max_applications_per_attachment = max_applications_per_attachment;
    builder.minimum_order_subtotal_money = minimum_order_subtotal_money;
    // Copied for the same reason as time_period_ids: the builder may add to it and must not share
    // storage with the frozen message.
    builder.customer_group_ids_any = Internal.copyOf(customer_group_ids_any);
    // Carries the retained unknown bytes into the builder, so a message rebuilt from it still
    // encodes the fields this class does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check answers quickly when a message is compared with itself, before the
    // field-by-field comparison.
    if (other == this) return true;
    if (!(other instanceof CatalogPricingRule)) return false;
    CatalogPricingRule o = (CatalogPricingRule) other;
    // Unknown fields come first in the comparison. The two lists are compared with equals directly
    // because the constructor always makes them non-null. Every nullable field goes through the
    // null-safe Internal.equals, so two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && time_period_ids.equals(o.time_period_ids)
        && Internal.equals(discount_id, o.discount_id)
        && Internal.equals(match_products_id, o.match_products_id)
        && Internal.equals(apply_products_id, o.apply_products_id)
        && Internal.equals(stackable, o.stackable)
        && Internal.equals(exclude_products_id, o.exclude_products_id)
        && Internal.equals(valid_from_date, o.valid_from_date)
        && Internal.equals(valid_from_local_time, o.valid_from_local_time)
        && Internal.equals(valid_until_date, o.valid_until_date)
        && Internal.equals(valid_until_local_time, o.valid_until_local_time)
        && Internal.equals(exclude_strategy, o.exclude_strategy)
        && Internal.equals(application_mode, o.application_mode)
        && Internal.equals(discount_target_scope, o.discount_target_scope)
        && Internal.equals(max_applications_per_attachment, o.max_applications_per_attachment)
        && Internal.equals(minimum_order_subtotal_money, o.minimum_order_subtotal_money)
        && customer_group_ids_any.equals(o.customer_group_ids_any);
  }

  /**
   * The hash is computed once and cached in the inherited hashCode field, which is safe because no
   * field changes after construction.
   */
  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet. A message whose real hash is 0
    // therefore recomputes it on each call, but always gets the same answer.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, using 0 for
      // null. For example, an unknown-field hash of 5 with name unset gives 5*37+0=185 before
      // time_period_ids is folded in.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + time_period_ids.hashCode();
      result = result * 37 + (discount_id != null ? discount_id.hashCode() : 0);
      result = result * 37 + (match_products_id != null ? match_products_id.hashCode() : 0);
      result = result * 37 + (apply_products_id != null ? apply_products_id.hashCode() : 0);
      result = result * 37 + (stackable != null ? stackable.hashCode() : 0);
      result = result * 37 + (exclude_products_id != null ? exclude_products_id.hashCode() : 0);
      result = result * 37 + (valid_from_date != null ? valid_from_date.hashCode() : 0);
      result = result * 37 + (valid_from_local_time != null ? valid_from_local_time.hashCode() : 0);
      result = result * 37 + (valid_until_date != null ? valid_until_date.hashCode() : 0);
      result = result * 37 + (valid_until_local_time != null ? valid_until_local_time.hashCode() : 0);
      result = result * 37 + (exclude_strategy != null ? exclude_strategy.hashCode() : 0);
      result = result * 37 + (application_mode != null ? application_mode.hashCode() : 0);
      result = result * 37 + (discount_target_scope != null ? discount_target_scope.hashCode() : 0);
      result = result * 37 + (max_applications_per_attachment != null ? max_applications_per_attachment.hashCode() : 0);
      result = result * 37 + (minimum_order_subtotal_money != null ? minimum_order_subtotal_money.hashCode() : 0);
      result = result * 37 + customer_group_ids_any.hashCode();
      // Stores the finished value so later calls skip the loop; the order of steps here must match
      // the fields compared in equals to keep the hash consistent with equality.
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and null scalars and empty lists are
    // skipped entirely.
    StringBuilder builder = new StringBuilder();
    // String and list values pass through Internal.sanitize before appending, while enums, the
    // integer and the Money value are appended directly through their own toString.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (!time_period_ids.isEmpty()) builder.append(", time_period_ids=").append(Internal.sanitize(time_period_ids));
    if (discount_id != null) builder.append(", discount_id=").append(Internal.sanitize(discount_id));
    if (match_products_id != null) builder.append(", match_products_id=").append(Internal.sanitize(match_products_id));
    if (apply_products_id != null) builder.append(", apply_products_id=").append(Internal.sanitize(apply_products_id));
    if (stackable != null) builder.append(", stackable=").append(stackable);
    if (exclude_products_id != null) builder.append(", exclude_products_id=").append(Internal.sanitize(exclude_products_id));
    if (valid_from_date != null) builder.append(", valid_from_date=").append(Internal.sanitize(valid_from_date));
    if (valid_from_local_time != null) builder.append(", valid_from_local_time=").append(Internal.sanitize(valid_from_local_time));
    if (valid_until_date != null) builder.append(", valid_until_date=").append(Internal.sanitize(valid_until_date));
    if (valid_until_local_time != null) builder.append(", valid_until_local_time=").append(Internal.sanitize(valid_until_local_time));
    if (exclude_strategy != null) builder.append(", exclude_strategy=").append(exclude_strategy);
    if (application_mode != null) builder.append(", application_mode=").append(application_mode);
    if (discount_target_scope != null) builder.append(", discount_target_scope=").append(discount_target_scope);
    if (max_applications_per_attachment != null) builder.append(", max_applications_per_attachment=").append(max_applications_per_attachment);
    if (minimum_order_subtotal_money != null) builder.append(", minimum_order_subtotal_money=").append(minimum_order_subtotal_money);
    if (!customer_group_ids_any.isEmpty()) builder.append(", customer_group_ids_any=").append(Internal.sanitize(customer_group_ids_any));
    // Replaces the first two characters, the leading ", ", with the class-name header. For
    // example, ", name=A" becomes "CatalogPricingRule{name=A}". If no field is present, the buffer
    // is empty, the end index clamps to 0, and the result is "CatalogPricingRule{}".
    return builder.replace(0, 2, "CatalogPricingRule{").append('}').toString();
  }

  /**
   * The codec behind ADAPTER. encodedSize and encode must list the same fields with the same tags,
   * and decode must accept every tag encode writes, or bytes will not survive a round trip.
   */
  private static final class ProtoAdapter_CatalogPricingRule extends ProtoAdapter<CatalogPricingRule> {
    public ProtoAdapter_CatalogPricingRule() {
      // Declares the message as length-delimited with proto2 syntax, and registers the type URL
      // string used to identify it.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogPricingRule.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogPricingRule", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogPricingRule value) {
      // Adds up the tagged size of each field in the same order that encode writes them. A null
      // field or an empty list contributes nothing. The unknown-field bytes are counted at their
      // raw length because encode copies them out verbatim.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.time_period_ids)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.discount_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.match_products_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.apply_products_id)
          + AggregationStrategy.ADAPTER.encodedSizeWithTag(8, value.stackable)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.exclude_products_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.valid_from_date)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.valid_from_local_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.valid_until_date)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.valid_until_local_time)
          + ExcludeStrategy.ADAPTER.encodedSizeWithTag(14, value.exclude_strategy)
          + CatalogPricingRuleApplicationMode.ADAPTER.encodedSizeWithTag(15, value.application_mode)
          + DiscountTargetScope.ADAPTER.encodedSizeWithTag(16, value.discount_target_scope)
          + ProtoAdapter.INT32.encodedSizeWithTag(17, value.max_applications_per_attachment)
          + Money.ADAPTER.encodedSizeWithTag(18, value.minimum_order_subtotal_money)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(19, value.customer_group_ids_any)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in ascending tag order and then the raw unknown bytes. Fields that
     * are null or empty produce no output, so unset values never appear on the wire.
     */
    @Override
    public void encode(ProtoWriter writer, CatalogPricingRule value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      // A repeated string field is written as one tagged entry per element, which is why decode
      // appends a single element each time it sees tag 2.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.time_period_ids);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.discount_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.match_products_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.apply_products_id);
      AggregationStrategy.ADAPTER.encodeWithTag(writer, 8, value.stackable);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.exclude_products_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.valid_from_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.valid_from_local_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.valid_until_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.valid_until_local_time);
      ExcludeStrategy.ADAPTER.encodeWithTag(writer, 14, value.exclude_strategy);
      CatalogPricingRuleApplicationMode.ADAPTER.encodeWithTag(writer, 15, value.application_mode);
      DiscountTargetScope.ADAPTER.encodeWithTag(writer, 16, value.discount_target_scope);
      ProtoAdapter.INT32.encodeWithTag(writer, 17, value.max_applications_per_attachment);
      Money.ADAPTER.encodeWithTag(writer, 18, value.minimum_order_subtotal_money);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 19, value.customer_group_ids_any);
      // Unknown fields always come after the known ones, including enum values that decode could
      // not map, so their position in the output can differ from the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogPricingRule decode(ProtoReader reader) throws IOException {
      // Decoding fills a fresh builder. Because the builder's lists start empty and mutable,
      // repeated tags can be appended to them directly.
      Builder builder = new Builder();
      // The token marks where this message starts, and endMessageAndGetUnknownFields must receive
      // it to close the same message and collect its unknown bytes.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a scalar tag appears more than
      // once, the later value replaces the earlier one because each setter simply overwrites the
      // field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 2 adds one element, so three tag-2 entries in the input produce
          // a list of three ids in input order.
          case 2: builder.time_period_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.discount_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.match_products_id(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.apply_products_id(ProtoAdapter.STRING.decode(reader)); break;
          // If the wire holds an enum number that AggregationStrategy does not define, the adapter
          // throws. The number is then kept as a varint unknown field under tag 8 instead of being
          // lost, and stackable stays unset.
          case 8: {
            try {
              builder.stackable(AggregationStrategy.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: builder.exclude_products_id(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.valid_from_date(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.valid_from_local_time(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.valid_until_date(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.valid_until_local_time(ProtoAdapter.STRING.decode(reader)); break;
          // Same handling as tag 8: an unmapped ExcludeStrategy number is preserved as an unknown
          // varint under tag 14, and exclude_strategy remains null.
          case 14: {
            try {
              builder.exclude_strategy(ExcludeStrategy.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // An unmapped application mode number is kept in the unknown fields under tag 15, so
          // re-encoding still emits it even though application_mode stays null.
          case 15: {
            try {
              builder.application_mode(CatalogPricingRuleApplicationMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Same preservation for discount_target_scope: an unrecognized number is stored as an
          // unknown varint under tag 16 rather than failing the whole decode.
          case 16: {
            try {
              builder.discount_target_scope(DiscountTargetScope.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A plain int32 value, decoded with no range check, so any value the wire holds,
          // including negatives, reaches the builder.
          case 17: builder.max_applications_per_attachment(ProtoAdapter.INT32.decode(reader)); break;
          // The nested Money message is decoded by its own adapter. A repeated tag 18 replaces the
          // earlier Money rather than merging with it.
          case 18: builder.minimum_order_subtotal_money(Money.ADAPTER.decode(reader)); break;
          case 19: builder.customer_group_ids_any.add(ProtoAdapter.STRING.decode(reader)); break;
          // Tags this class does not declare, such as 3 and 4 here, are read and recorded by the
          // reader so they can be returned with the unknown fields when the message ends.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches every unknown field gathered since beginMessage to the builder, alongside any
      // enum values stored there by the catch blocks above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Produces a copy suitable for logging. The only nested message, the minimum subtotal, is
     * redacted by its own adapter, and every other declared field is kept as it is.
     */
    @Override
    public CatalogPricingRule redact(CatalogPricingRule value) {
      Builder builder = value.newBuilder();
      // The null check is needed because the subtotal is optional, and Money.ADAPTER.redact is
      // only applied when a value is present.
      if (builder.minimum_order_subtotal_money != null) builder.minimum_order_subtotal_money = Money.ADAPTER.redact(builder.minimum_order_subtotal_money);
      // Unknown fields are dropped because their contents cannot be inspected, so the redacted
      // message keeps only declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The mutable side of the message. Its fields are public, so decode and redact write to them
   * directly, and build() turns the current state into an immutable CatalogPricingRule.
   */
  public static final class Builder extends Message.Builder<CatalogPricingRule, Builder> {
    public String name;

    public List<String> time_period_ids;

    public String discount_id;

    public String match_products_id;

    public String apply_products_id;

    public AggregationStrategy stackable;

    public String exclude_products_id;

    public String valid_from_date;

    public String valid_from_local_time;

    public String valid_until_date;

    public String valid_until_local_time;

    public ExcludeStrategy exclude_strategy;

    public CatalogPricingRuleApplicationMode application_mode;

    public DiscountTargetScope discount_target_scope;

    public Integer max_applications_per_attachment;

    public Money minimum_order_subtotal_money;

    public List<String> customer_group_ids_any;

    /**
     * Both lists start empty and mutable, so decode can call add() on them without first going
     * through a setter.
     */
    public Builder() {
      time_period_ids = Internal.newMutableList();
      customer_group_ids_any = Internal.newMutableList();
    }

    /**
     * The name of the pricing rule
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The set of `TIME_PERIOD` object IDs associated with the pricing rule
     */
    public Builder time_period_ids(List<String> time_period_ids) {
      // Rejects a list that contains null elements. It then keeps the caller's list object itself
      // rather than a copy, so the caller's later changes remain visible until build() copies the
      // list.
      Internal.checkElementsNotNull(time_period_ids);
      this.time_period_ids = time_period_ids;
      return this;
    }

    /**
     * The ID of the `DISCOUNT` object
     */
    public Builder discount_id(String discount_id) {
      this.discount_id = discount_id;
      return this;
    }

    /**
     * The ID of the `PRODUCT_SET` object matching the items for which the pricing rule offers the discount.
     */
    public Builder match_products_id(String match_products_id) {
      this.match_products_id = match_products_id;
      return this;
    }

    /**
     * Deprecated
     * @deprecated
     */
    @Deprecated
    public Builder apply_products_id(String apply_products_id) {
      this.apply_products_id = apply_products_id;
      return this;
    }

    /**
     * Whether this pricing rule stacks with other pricing rules.
     */
    public Builder stackable(AggregationStrategy stackable) {
      this.stackable = stackable;
      return this;
    }

    /**
     * The ID of the `PRODUCT_SET` object matching the items to exclude from the pricing rule.
     */
    public Builder exclude_products_id(String exclude_products_id) {
      this.exclude_products_id = exclude_products_id;
      return this;
    }

    /**
     * The first date this pricing rule's time period takes effect.
     */
    public Builder valid_from_date(String valid_from_date) {
      this.valid_from_date = valid_from_date;
      return this;
    }

    /**
     * The first time of day this pricing rule's time period takes effect.
     */
    public Builder valid_from_local_time(String valid_from_local_time) {
      this.valid_from_local_time = valid_from_local_time;
      return this;
    }

    /**
     * The last date this pricing rule's time period takes effect.
     */
    public Builder valid_until_date(String valid_until_date) {
      this.valid_until_date = valid_until_date;
      return this;
    }

    /**
     * The last time of day this pricing rule's time period takes effect.
     */
    public Builder valid_until_local_time(String valid_until_local_time) {
      this.valid_until_local_time = valid_until_local_time;
      return this;
    }

    /**
     * The method for determining which items to discount.
     */
    public Builder exclude_strategy(ExcludeStrategy exclude_strategy) {
      this.exclude_strategy = exclude_strategy;
      return this;
    }

    /**
     * The application mode of the pricing rule.
     */
    public Builder application_mode(CatalogPricingRuleApplicationMode application_mode) {
      this.application_mode = application_mode;
      return this;
    }

    /**
     * The discount target scope of the pricing rule.
     */
    public Builder discount_target_scope(DiscountTargetScope discount_target_scope) {
      this.discount_target_scope = discount_target_scope;
      return this;
    }

    /**
     * Optionally restricts the number of times per order the rule can use the linked discount.
     */
    public Builder max_applications_per_attachment(Integer max_applications_per_attachment) {
      // Stores the boxed value as given. Null clears the field, so it is not encoded, and no range
      // is enforced here.
      this.max_applications_per_attachment = max_applications_per_attachment;
      return this;
    }

    /**
     * The monetary threshold at which the pricing rule becomes eligible for application.
     */
    public Builder minimum_order_subtotal_money(Money minimum_order_subtotal_money) {
      // Only this field has special handling in redact, where the adapter replaces it with Money's
      // redacted form.
      this.minimum_order_subtotal_money = minimum_order_subtotal_money;
      return this;
    }

    /**
     * Customer group IDs to which the pricing rule applies.
     */
    public Builder customer_group_ids_any(List<String> customer_group_ids_any) {
      // Applies the same null-element check as time_period_ids and also keeps the caller's list by
      // reference until build() makes the immutable copy.
      Internal.checkElementsNotNull(customer_group_ids_any);
      this.customer_group_ids_any = customer_group_ids_any;
      return this;
    }

    /**
     * Can be called repeatedly: each call creates a new message from the builder's current fields
     * and copies the lists again, so earlier results are not affected.
     */
    @Override
    public CatalogPricingRule build() {
      // buildUnknownFields gathers the unknown bytes added through addUnknownField and
      // addUnknownFields, for example during decode or newBuilder, so the built message can
      // re-encode them.
      return new CatalogPricingRule(this, super.buildUnknownFields());
    }
  }
}
