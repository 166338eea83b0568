/*
 * Models a coupon as an immutable Wire protobuf message whose fields are an id string, a Discount,
 * two enums (Reason, ItemConstraintType) and two nested messages, Reward and Condition. Reward in
 * turn holds an optional Scope and a repeated list of ItemConstraint messages, each listing
 * constraint ids with an optional quantity. Every message class follows one pattern: a Builder
 * collects fields, build passes them plus the accumulated unknown bytes to the constructor, and a
 * private ProtoAdapter sizes, encodes, decodes through the Builder and redacts. Adding a field
 * means changing the constructor, newBuilder, equals, hashCode, toString, Builder and all four
 * adapter methods together.
 */
package com.squareup.protos.client.coupons;

import com.squareup.api.items.Discount;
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

public final class Coupon extends Message<Coupon, Coupon.Builder> {
  public static final ProtoAdapter<Coupon> ADAPTER = new ProtoAdapter_Coupon();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT constants record schema defaults; nothing in this class applies them, so unset
   * fields remain null after both build and decode.
   */
  public static final String DEFAULT_COUPON_ID = "";

  public static final Reason DEFAULT_REASON = Reason.UNKNOWN_REASON;

  public static final ItemConstraintType DEFAULT_ITEM_CONSTRAINT_TYPE = ItemConstraintType.UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.items.Discount#ADAPTER"
  )
  public final Discount discount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.coupons.Coupon$Reason#ADAPTER"
  )
  public final Reason reason;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.coupons.Coupon$ItemConstraintType#ADAPTER"
  )
  public final ItemConstraintType item_constraint_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.coupons.Coupon$Reward#ADAPTER"
  )
  public final Reward reward;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.coupons.Coupon$Condition#ADAPTER"
  )
  public final Condition condition;

  public Coupon(String coupon_id, Discount discount, Reason reason,
      ItemConstraintType item_constraint_type, Reward reward, Condition condition) {
    this(coupon_id, discount, reason, item_constraint_type, reward, condition, ByteString.EMPTY);
  }

  /**
   * Stores each argument unchanged, including null; no field is required, so neither build nor
   * decode rejects a missing one.
   */
  public Coupon(String coupon_id, Discount discount, Reason reason,
      ItemConstraintType item_constraint_type, Reward reward, Condition condition,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_id = coupon_id;
    this.discount = discount;
    this.reason = reason;
    this.item_constraint_type = item_constraint_type;
    this.reward = reward;
    this.condition = condition;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_id = coupon_id;
    builder.discount = discount;
    builder.reason = reason;
    builder.item_constraint_type = item_constraint_type;
    builder.reward = reward;
    builder.condition = condition;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Coupon)) return false;
    Coupon o = (Coupon) other;
    // Unknown field bytes take part in equality, so two coupons with equal modeled fields but
    // different unrecognized data compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_id, o.coupon_id)
        && Internal.equals(discount, o.discount)
        && Internal.equals(reason, o.reason)
        && Internal.equals(item_constraint_type, o.item_constraint_type)
        && Internal.equals(reward, o.reward)
        && Internal.equals(condition, o.condition);
  }

  @Override
  public int hashCode() {
    // Folds each field into the running value by multiplying by 37, with null counting as 0; the
    // result is cached in the inherited hashCode field, where 0 means not computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coupon_id != null ? coupon_id.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (item_constraint_type != null ? item_constraint_type.hashCode() : 0);
      result = result * 37 + (reward != null ? reward.hashCode() : 0);
      result = result * 37 + (condition != null ? condition.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields appear, and coupon_id goes through Internal.sanitize. The leading ", "
    // of the first entry is replaced with "Coupon{", so reason LOYALTY with item_constraint_type
    // CATEGORY prints as Coupon{reason=LOYALTY, item_constraint_type=CATEGORY}.
    if (coupon_id != null) builder.append(", coupon_id=").append(Internal.sanitize(coupon_id));
    if (discount != null) builder.append(", discount=").append(discount);
    if (reason != null) builder.append(", reason=").append(reason);
    if (item_constraint_type != null) builder.append(", item_constraint_type=").append(item_constraint_type);
    if (reward != null) builder.append(", reward=").append(reward);
    if (condition != null) builder.append(", condition=").append(condition);
    return builder.replace(0, 2, "Coupon{").append('}').toString();
  }

  public enum Reason implements WireEnum {
    UNKNOWN_REASON(0),

    LOYALTY(1);

    public static final ProtoAdapter<Reason> ADAPTER = new ProtoAdapter_Reason();

    private final int value;

    Reason(int value) {
      this.value = value;
    }

    /**
     * Maps wire numbers back to constants and returns null for anything else, which the adapter
     * reports as EnumConstantNotFoundException so that decode can keep the number as an unknown
     * field.
     */
    public static Reason fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_REASON;
        case 1: return LOYALTY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Reason extends EnumAdapter<Reason> {
      ProtoAdapter_Reason() {
        super(Reason.class, Syntax.PROTO_2, Reason.UNKNOWN_REASON);
      }

      @Override
      protected Reason fromValue(int value) {
        return Reason.fromValue(value);
      }
    }
  }

  public enum ItemConstraintType implements WireEnum {
    UNKNOWN(0),

    CATEGORY(1),

    VARIATION(2);

    public static final ProtoAdapter<ItemConstraintType> ADAPTER = new ProtoAdapter_ItemConstraintType();

    private final int value;

    ItemConstraintType(int value) {
      this.value = value;
    }

    /**
     * Numbers 0 to 2 map to constants; any other number, negative or larger, returns null and
     * takes the unknown-field path in decode.
     */
    public static ItemConstraintType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return CATEGORY;
        case 2: return VARIATION;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ItemConstraintType extends EnumAdapter<ItemConstraintType> {
      ProtoAdapter_ItemConstraintType() {
        super(ItemConstraintType.class, Syntax.PROTO_2, ItemConstraintType.UNKNOWN);
      }

      @Override
      protected ItemConstraintType fromValue(int value) {
        return ItemConstraintType.fromValue(value);
      }
    }
  }

  /**
   * The Builder starts item_constraint as an empty mutable list, which is why equals, hashCode and
   * toString below call list methods on it without null checks.
   */
  public static final class Reward extends Message<Reward, Reward.Builder> {
    public static final ProtoAdapter<Reward> ADAPTER = new ProtoAdapter_Reward();

    private static final long serialVersionUID = 0L;

    public static final Scope DEFAULT_SCOPE = Scope.CART;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.coupons.Scope#ADAPTER"
    )
    public final Scope scope;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.coupons.Coupon$Reward$ItemConstraint#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ItemConstraint> item_constraint;

    public Reward(Scope scope, List<ItemConstraint> item_constraint) {
      this(scope, item_constraint, ByteString.EMPTY);
    }

    public Reward(Scope scope, List<ItemConstraint> item_constraint, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.scope = scope;
      this.item_constraint = Internal.immutableCopyOf("item_constraint", item_constraint);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.scope = scope;
      builder.item_constraint = Internal.copyOf(item_constraint);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Reward)) return false;
      Reward o = (Reward) other;
      // List equality compares elements in order, so two rewards with the same constraints in a
      // different order are unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(scope, o.scope)
          && item_constraint.equals(o.item_constraint);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (scope != null ? scope.hashCode() : 0);
        result = result * 37 + item_constraint.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (scope != null) builder.append(", scope=").append(scope);
      // An empty list is left out of the text entirely, just as a null scalar field is.
      if (!item_constraint.isEmpty()) builder.append(", item_constraint=").append(item_constraint);
      return builder.replace(0, 2, "Reward{").append('}').toString();
    }

    /**
     * Forms one constraint entry inside a Reward: a repeated list of id strings plus an optional
     * count.
     */
    public static final class ItemConstraint extends Message<ItemConstraint, ItemConstraint.Builder> {
      public static final ProtoAdapter<ItemConstraint> ADAPTER = new ProtoAdapter_ItemConstraint();

      private static final long serialVersionUID = 0L;

      /**
       * Not applied anywhere; a missing quantity decodes as null and is then not written by
       * encode.
       */
      public static final Integer DEFAULT_QUANTITY = 0;

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> constraint_id;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer quantity;

      public ItemConstraint(List<String> constraint_id, Integer quantity) {
        this(constraint_id, quantity, ByteString.EMPTY);
      }

      public ItemConstraint(List<String> constraint_id, Integer quantity,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.constraint_id = Internal.immutableCopyOf("constraint_id", constraint_id);
        this.quantity = quantity;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.constraint_id = Internal.copyOf(constraint_id);
        builder.quantity = quantity;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ItemConstraint)) return false;
        ItemConstraint o = (ItemConstraint) other;
        return unknownFields().equals(o.unknownFields())
            && constraint_id.equals(o.constraint_id)
            && Internal.equals(quantity, o.quantity);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + constraint_id.hashCode();
          result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!constraint_id.isEmpty()) builder.append(", constraint_id=").append(Internal.sanitize(constraint_id));
        if (quantity != null) builder.append(", quantity=").append(quantity);
        return builder.replace(0, 2, "ItemConstraint{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<ItemConstraint, Builder> {
        public List<String> constraint_id;

        public Integer quantity;

        public Builder() {
          // Starting with an empty list lets decode append ids one at a time through
          // constraint_id.add.
          constraint_id = Internal.newMutableList();
        }

        /**
         * Checks the elements, then keeps the caller's list object itself, so changes the caller
         * makes to it before build are seen by build.
         */
        public Builder constraint_id(List<String> constraint_id) {
          Internal.checkElementsNotNull(constraint_id);
          this.constraint_id = constraint_id;
          return this;
        }

        public Builder quantity(Integer quantity) {
          this.quantity = quantity;
          return this;
        }

        @Override
        public ItemConstraint build() {
          return new ItemConstraint(constraint_id, quantity, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_ItemConstraint extends ProtoAdapter<ItemConstraint> {
        public ProtoAdapter_ItemConstraint() {
          super(FieldEncoding.LENGTH_DELIMITED, ItemConstraint.class, "type.googleapis.com/squareup.client.coupons.Coupon.Reward.ItemConstraint", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(ItemConstraint value) {
          // Repeated strings are sized as one tagged entry per element, matching decode, which
          // reads them one tag at a time; an empty list adds 0.
          return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.constraint_id)
              + ProtoAdapter.INT32.encodedSizeWithTag(2, value.quantity)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ItemConstraint value) throws IOException {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.constraint_id);
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public ItemConstraint decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // Each tag 1 occurrence appends one id, so ids keep their wire order. For tag 2 the
              // last value wins: quantities 3 then 5 decode as 5.
              case 1: builder.constraint_id.add(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.quantity(ProtoAdapter.INT32.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public ItemConstraint redact(ItemConstraint value) {
          // No field is marked for redaction, so only the unknown bytes are dropped.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * item_constraint starts as an empty mutable list so decode can append to it; calling
     * item_constraint(...) replaces that list and discards anything added earlier.
     */
    public static final class Builder extends Message.Builder<Reward, Builder> {
      public Scope scope;

      public List<ItemConstraint> item_constraint;

      public Builder() {
        item_constraint = Internal.newMutableList();
      }

      public Builder scope(Scope scope) {
        this.scope = scope;
        return this;
      }

      public Builder item_constraint(List<ItemConstraint> item_constraint) {
        Internal.checkElementsNotNull(item_constraint);
        this.item_constraint = item_constraint;
        return this;
      }

      @Override
      public Reward build() {
        return new Reward(scope, item_constraint, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Reward extends ProtoAdapter<Reward> {
      public ProtoAdapter_Reward() {
        super(FieldEncoding.LENGTH_DELIMITED, Reward.class, "type.googleapis.com/squareup.client.coupons.Coupon.Reward", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Reward value) {
        // The list term sums each element's tagged, length-prefixed encoding, so it relies on
        // ItemConstraint's encodedSize being exact.
        return Scope.ADAPTER.encodedSizeWithTag(1, value.scope)
            + ItemConstraint.ADAPTER.asRepeated().encodedSizeWithTag(2, value.item_constraint)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Reward value) throws IOException {
        Scope.ADAPTER.encodeWithTag(writer, 1, value.scope);
        ItemConstraint.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_constraint);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Reward decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Once nextTag returns -1, the token from beginMessage is passed back to
        // endMessageAndGetUnknownFields; -1 marks the end of this nested message's bytes, not of
        // the whole input.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.scope(Scope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // As with Coupon's enum fields, an unrecognized scope number is saved as an
                // unknown varint rather than aborting the decode.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Each occurrence decodes one nested message and appends it, building the list in wire
            // order.
            case 2: builder.item_constraint.add(ItemConstraint.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Reward redact(Reward value) {
        Builder builder = value.newBuilder();
        // Runs each element through ItemConstraint.ADAPTER's redact, so unknown bytes inside the
        // nested constraints are removed as well as those at this level.
        Internal.redactElements(builder.item_constraint, ItemConstraint.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Declares no fields, so everything found on the wire lands in unknownFields and passes
   * unchanged through encode, newBuilder and equals.
   */
  public static final class Condition extends Message<Condition, Condition.Builder> {
    public static final ProtoAdapter<Condition> ADAPTER = new ProtoAdapter_Condition();

    private static final long serialVersionUID = 0L;

    public Condition() {
      this(ByteString.EMPTY);
    }

    public Condition(ByteString unknownFields) {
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
      if (!(other instanceof Condition)) return false;
      return unknownFields().equals(((Condition) other).unknownFields());
    }

    @Override
    public int hashCode() {
      // Unlike the other messages, this hash is not cached; it is the hash of the unknown bytes
      // alone.
      return unknownFields().hashCode();
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The builder is empty here, and replace clamps its end index to the length, so the result
      // is always Condition{}.
      return builder.replace(0, 2, "Condition{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Condition, Builder> {
      public Builder() {
      }

      @Override
      public Condition build() {
        return new Condition(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Condition extends ProtoAdapter<Condition> {
      public ProtoAdapter_Condition() {
        super(FieldEncoding.LENGTH_DELIMITED, Condition.class, "type.googleapis.com/squareup.client.coupons.Coupon.Condition", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Condition value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Condition value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Condition decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // The switch has only a default branch, so every tag is read as an unknown field and kept.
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
      public Condition redact(Condition value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<Coupon, Builder> {
    /**
     * These fields are public and can be set directly, as newBuilder and redact do, without going
     * through the fluent setters.
     */
    public String coupon_id;

    public Discount discount;

    public Reason reason;

    public ItemConstraintType item_constraint_type;

    public Reward reward;

    public Condition condition;

    public Builder() {
    }

    public Builder coupon_id(String coupon_id) {
      this.coupon_id = coupon_id;
      return this;
    }

    public Builder discount(Discount discount) {
      this.discount = discount;
      return this;
    }

    public Builder reason(Reason reason) {
      this.reason = reason;
      return this;
    }

    public Builder item_constraint_type(ItemConstraintType item_constraint_type) {
      this.item_constraint_type = item_constraint_type;
      return this;
    }

    public Builder reward(Reward reward) {
      this.reward = reward;
      return this;
    }

    public Builder condition(Condition condition) {
      this.condition = condition;
      return this;
    }

    @Override
    public Coupon build() {
      // Passes whatever the builder holds, nulls included, and attaches the unknown bytes gathered
      // by addUnknownFields or addUnknownField.
      return new Coupon(coupon_id, discount, reason, item_constraint_type, reward, condition,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Coupon extends ProtoAdapter<Coupon> {
    public ProtoAdapter_Coupon() {
      super(FieldEncoding.LENGTH_DELIMITED, Coupon.class, "type.googleapis.com/squareup.client.coupons.Coupon", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Coupon value) {
      // Sizes each field with its own tag, with null fields adding 0, plus the raw unknown bytes;
      // the sum must match what encode writes below.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_id)
          + Discount.ADAPTER.encodedSizeWithTag(2, value.discount)
          + Reason.ADAPTER.encodedSizeWithTag(3, value.reason)
          + ItemConstraintType.ADAPTER.encodedSizeWithTag(4, value.item_constraint_type)
          + Reward.ADAPTER.encodedSizeWithTag(5, value.reward)
          + Condition.ADAPTER.encodedSizeWithTag(6, value.condition)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Coupon value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id);
      Discount.ADAPTER.encodeWithTag(writer, 2, value.discount);
      Reason.ADAPTER.encodeWithTag(writer, 3, value.reason);
      ItemConstraintType.ADAPTER.encodeWithTag(writer, 4, value.item_constraint_type);
      Reward.ADAPTER.encodeWithTag(writer, 5, value.reward);
      Condition.ADAPTER.encodeWithTag(writer, 6, value.condition);
      // Unknown bytes are written after all known fields, so a re-encoded message can place them
      // differently from where they appeared in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Coupon decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tags 1 to 6 match the @WireField tags above; each setter overwrites, so for any field
          // the last occurrence on the wire wins.
          case 1: builder.coupon_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.discount(Discount.ADAPTER.decode(reader)); break;
          case 3: {
            try {
              builder.reason(Reason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized Reason number is preserved under tag 3 as a varint, the same
              // treatment tag 4 gets below.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              builder.item_constraint_type(ItemConstraintType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.reward(Reward.ADAPTER.decode(reader)); break;
          case 6: builder.condition(Condition.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are consumed here and returned by endMessageAndGetUnknownFields
            // after the loop, which attaches them to the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Coupon redact(Coupon value) {
      Builder builder = value.newBuilder();
      // Redacts each message-typed field only if present; coupon_id and the two enums are kept as
      // they are, since none of them is marked for redaction.
      if (builder.discount != null) builder.discount = Discount.ADAPTER.redact(builder.discount);
      if (builder.reward != null) builder.reward = Reward.ADAPTER.redact(builder.reward);
      if (builder.condition != null) builder.condition = Condition.ADAPTER.redact(builder.condition);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
