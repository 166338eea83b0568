/*
 * Immutable protobuf message for a surcharge line on a bill. It holds an id pair, BackingDetails
 * wrapping a Surcharge, an Amounts with the applied money, a repeated list of fee line items, a
 * pricing-engine state, a quantity string and a write-only deleted flag. Values are assembled in
 * Builder and frozen by build(); the constructor copies the fee list into an unmodifiable one, and
 * newBuilder copies it back into one the builder can grow. The static ADAPTER encodes, decodes and
 * redacts instances, delegating every nested message to that type's own adapter. Unrecognised tags
 * met while decoding are kept as unknown fields and written back by encode.
 */
package com.squareup.protos.client.bills;

import com.squareup.api.items.Surcharge;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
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

public final class SurchargeLineItem extends Message<SurchargeLineItem, SurchargeLineItem.Builder> {
  /**
   * Codec for this message. It is also passed to Message in the constructor, and decode builds
   * each instance it reads through Builder.
   */
  public static final ProtoAdapter<SurchargeLineItem> ADAPTER = new ProtoAdapter_SurchargeLineItem();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default for tag 6, but nothing in this class applies it. An unset quantity stays null
   * in the field, in equals, hashCode and toString, and encode writes nothing for it.
   */
  public static final String DEFAULT_QUANTITY = "";

  /**
   * Schema default for tag 7, likewise not applied, so write_only_deleted is null unless it is set
   * or read.
   */
  public static final Boolean DEFAULT_WRITE_ONLY_DELETED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair surcharge_line_item_id_pair;

  /**
   * Tag 2, a nested message wrapping a Surcharge; null when absent.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$BackingDetails#ADAPTER"
  )
  public final BackingDetails backing_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * Tag 4, repeated. After construction the list is not null and cannot be modified; it is empty
   * when no fee records were read or set.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FeeLineItem> fee;

  /**
   * Tag 5, a message type declared inside Cart.FeatureDetails, which redact passes through its own
   * adapter.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$PricingEngineState#ADAPTER"
  )
  public final Cart.FeatureDetails.PricingEngineState pricing_engine_state;

  /**
   * Tag 6, carried as text; this class neither parses it nor checks its range.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String quantity;

  /**
   * Tag 7, a nullable Boolean, so an absent flag and an explicit false stay distinguishable.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  public SurchargeLineItem(IdPair surcharge_line_item_id_pair, BackingDetails backing_details,
      Amounts amounts, List<FeeLineItem> fee,
      Cart.FeatureDetails.PricingEngineState pricing_engine_state, String quantity,
      Boolean write_only_deleted) {
    this(surcharge_line_item_id_pair, backing_details, amounts, fee, pricing_engine_state, quantity,
        write_only_deleted, ByteString.EMPTY);
  }

  /**
   * Main constructor, used by build() and decode. Every field except fee is stored as given.
   */
  public SurchargeLineItem(IdPair surcharge_line_item_id_pair, BackingDetails backing_details,
      Amounts amounts, List<FeeLineItem> fee,
      Cart.FeatureDetails.PricingEngineState pricing_engine_state, String quantity,
      Boolean write_only_deleted, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.surcharge_line_item_id_pair = surcharge_line_item_id_pair;
    this.backing_details = backing_details;
    this.amounts = amounts;
    // immutableCopyOf gives the message its own unmodifiable list, so later edits to the caller's
    // or the builder's list do not reach it. Passing null for fee throws instead of producing an
    // empty list.
    this.fee = Internal.immutableCopyOf("fee", fee);
    this.pricing_engine_state = pricing_engine_state;
    this.quantity = quantity;
    this.write_only_deleted = write_only_deleted;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.surcharge_line_item_id_pair = surcharge_line_item_id_pair;
    builder.backing_details = backing_details;
    builder.amounts = amounts;
    // copyOf gives the builder a list of its own that it can add to, leaving this message's list
    // untouched.
    builder.fee = Internal.copyOf(fee);
    builder.pricing_engine_state = pricing_engine_state;
    builder.quantity = quantity;
    builder.write_only_deleted = write_only_deleted;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurchargeLineItem)) return false;
    SurchargeLineItem o = (SurchargeLineItem) other;
    // fee is compared with List.equals, so order and count matter: fees [a, b] and [b, a] make two
    // items unequal. Unknown bytes are compared as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(surcharge_line_item_id_pair, o.surcharge_line_item_id_pair)
        && Internal.equals(backing_details, o.backing_details)
        && Internal.equals(amounts, o.amounts)
        && fee.equals(o.fee)
        && Internal.equals(pricing_engine_state, o.pricing_engine_state)
        && Internal.equals(quantity, o.quantity)
        && Internal.equals(write_only_deleted, o.write_only_deleted);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (surcharge_line_item_id_pair != null ? surcharge_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (backing_details != null ? backing_details.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      // fee needs no null check here, because the constructor has already replaced any input with
      // a non-null list.
      result = result * 37 + fee.hashCode();
      result = result * 37 + (pricing_engine_state != null ? pricing_engine_state.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (surcharge_line_item_id_pair != null) builder.append(", surcharge_line_item_id_pair=").append(surcharge_line_item_id_pair);
    if (backing_details != null) builder.append(", backing_details=").append(backing_details);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    // An empty fee list is left out just like a null field, so a message with nothing set prints
    // SurchargeLineItem{}.
    if (!fee.isEmpty()) builder.append(", fee=").append(fee);
    if (pricing_engine_state != null) builder.append(", pricing_engine_state=").append(pricing_engine_state);
    // quantity is the only string field here, and it passes through Internal.sanitize before it is
    // appended.
    if (quantity != null) builder.append(", quantity=").append(Internal.sanitize(quantity));
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    return builder.replace(0, 2, "SurchargeLineItem{").append('}').toString();
  }

  /**
   * Nested message with one Surcharge at tag 1. Sizing, encoding and redaction all delegate to
   * Surcharge's adapter.
   */
  public static final class BackingDetails extends Message<BackingDetails, BackingDetails.Builder> {
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Surcharge#ADAPTER"
    )
    public final Surcharge surcharge;

    public BackingDetails(Surcharge surcharge) {
      this(surcharge, ByteString.EMPTY);
    }

    public BackingDetails(Surcharge surcharge, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.surcharge = surcharge;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.surcharge = surcharge;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(surcharge, o.surcharge);
    }

    /**
     * Uses the same cached scheme as the outer hashCode: unknown hash 4 and surcharge hash 10 give
     * 4 * 37 + 10 = 158.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (surcharge != null ? surcharge.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (surcharge != null) builder.append(", surcharge=").append(surcharge);
      return builder.replace(0, 2, "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public Surcharge surcharge;

      public Builder() {
      }

      public Builder surcharge(Surcharge surcharge) {
        this.surcharge = surcharge;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(surcharge, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      public ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class, "type.googleapis.com/squareup.client.bills.SurchargeLineItem.BackingDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        return Surcharge.ADAPTER.encodedSizeWithTag(1, value.surcharge)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        Surcharge.ADAPTER.encodeWithTag(writer, 1, value.surcharge);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.surcharge(Surcharge.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BackingDetails redact(BackingDetails value) {
        Builder builder = value.newBuilder();
        // Redacts the Surcharge when it is present and drops the unknown fields.
        if (builder.surcharge != null) builder.surcharge = Surcharge.ADAPTER.redact(builder.surcharge);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message with the applied money at tag 1. It has the same shape as
   * RoundingAdjustmentLineItem.Amounts but is a separate class with its own type URL, so an
   * instance of one never equals an instance of the other.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    public Amounts(Money applied_money) {
      this(applied_money, ByteString.EMPTY);
    }

    public Amounts(Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money applied_money;

      public Builder() {
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        // The type URL names this nested message by its full proto path, under the outer message's
        // name.
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.SurchargeLineItem.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        return Money.ADAPTER.encodedSizeWithTag(1, value.applied_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.applied_money(Money.ADAPTER.decode(reader)); break;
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
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable builder. Its fields are public, so decode and redact read and write them directly as
   * well as through the setters.
   */
  public static final class Builder extends Message.Builder<SurchargeLineItem, Builder> {
    public IdPair surcharge_line_item_id_pair;

    public BackingDetails backing_details;

    public Amounts amounts;

    public List<FeeLineItem> fee;

    public Cart.FeatureDetails.PricingEngineState pricing_engine_state;

    public String quantity;

    public Boolean write_only_deleted;

    public Builder() {
      // fee starts as an empty mutable list, so decode can append to builder.fee for each tag 4
      // record without calling the setter.
      fee = Internal.newMutableList();
    }

    public Builder surcharge_line_item_id_pair(IdPair surcharge_line_item_id_pair) {
      this.surcharge_line_item_id_pair = surcharge_line_item_id_pair;
      return this;
    }

    public Builder backing_details(BackingDetails backing_details) {
      this.backing_details = backing_details;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder fee(List<FeeLineItem> fee) {
      // Throws if the list or any element in it is null, then keeps the caller's list itself
      // rather than a copy. Edits the caller makes afterwards are therefore seen until build()
      // copies the list.
      Internal.checkElementsNotNull(fee);
      this.fee = fee;
      return this;
    }

    public Builder pricing_engine_state(Cart.FeatureDetails.PricingEngineState pricing_engine_state) {
      this.pricing_engine_state = pricing_engine_state;
      return this;
    }

    public Builder quantity(String quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    @Override
    public SurchargeLineItem build() {
      // The constructor copies fee, so building twice gives two messages with separate lists, and
      // the builder stays usable afterwards.
      return new SurchargeLineItem(surcharge_line_item_id_pair, backing_details, amounts, fee,
          pricing_engine_state, quantity, write_only_deleted, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurchargeLineItem extends ProtoAdapter<SurchargeLineItem> {
    public ProtoAdapter_SurchargeLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, SurchargeLineItem.class, "type.googleapis.com/squareup.client.bills.SurchargeLineItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SurchargeLineItem value) {
      // asRepeated sizes fee as one tag-4 record per element, so the total is the sum over the
      // elements and an empty list adds 0.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.surcharge_line_item_id_pair)
          + BackingDetails.ADAPTER.encodedSizeWithTag(2, value.backing_details)
          + Amounts.ADAPTER.encodedSizeWithTag(3, value.amounts)
          + FeeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.fee)
          + Cart.FeatureDetails.PricingEngineState.ADAPTER.encodedSizeWithTag(5, value.pricing_engine_state)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.quantity)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.write_only_deleted)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurchargeLineItem value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.surcharge_line_item_id_pair);
      BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.backing_details);
      Amounts.ADAPTER.encodeWithTag(writer, 3, value.amounts);
      FeeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.fee);
      Cart.FeatureDetails.PricingEngineState.ADAPTER.encodeWithTag(writer, 5, value.pricing_engine_state);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.quantity);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.write_only_deleted);
      // Unknown bytes go last, after the seven known tags, and encodedSize counts them the same
      // way.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurchargeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.surcharge_line_item_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          case 3: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          // Each tag 4 record appends one fee in reading order, so a message with three fee
          // records decodes to a three-element list in that order.
          case 4: builder.fee.add(FeeLineItem.ADAPTER.decode(reader)); break;
          case 5: builder.pricing_engine_state(Cart.FeatureDetails.PricingEngineState.ADAPTER.decode(reader)); break;
          // Tags 6 and 7 are read with the built-in string and bool adapters, and neither needs
          // the enum-number catch used in other decoders.
          case 6: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the read started by beginMessage and attaches the skipped tags as unknown fields
      // before build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SurchargeLineItem redact(SurchargeLineItem value) {
      // Works on the builder's copy. Nested messages are redacted through their adapters, each fee
      // is replaced in place by redactElements, quantity and write_only_deleted are kept as they
      // are, and the unknown fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.surcharge_line_item_id_pair != null) builder.surcharge_line_item_id_pair = IdPair.ADAPTER.redact(builder.surcharge_line_item_id_pair);
      if (builder.backing_details != null) builder.backing_details = BackingDetails.ADAPTER.redact(builder.backing_details);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      Internal.redactElements(builder.fee, FeeLineItem.ADAPTER);
      if (builder.pricing_engine_state != null) builder.pricing_engine_state = Cart.FeatureDetails.PricingEngineState.ADAPTER.redact(builder.pricing_engine_state);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
