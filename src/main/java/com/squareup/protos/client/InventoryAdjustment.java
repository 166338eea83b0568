/*
 * Defines an immutable proto2 message that holds nine optional fields describing a stock
 * adjustment, and the Wire codec and builder that go with it. Decoding reads tags into a Builder
 * and then calls build() to make the message. Encoding writes the non-null fields in tag order and
 * then appends any unknown bytes, so unrecognised data survives a round trip. newBuilder copies an
 * instance back into a builder so it can be edited, and redact returns a copy with cost_money
 * redacted and the unknown fields removed. Any field may be null, and equality and hashing also
 * cover the preserved unknown bytes.
 */
package com.squareup.protos.client;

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

import okio.ByteString;

public final class InventoryAdjustment extends Message<InventoryAdjustment, InventoryAdjustment.Builder> {
  /**
   * Shared codec for this message. It is handed to Message's constructor, so every instance
   * encodes, decodes and redacts through the nested adapter below.
   */
  public static final ProtoAdapter<InventoryAdjustment> ADAPTER = new ProtoAdapter_InventoryAdjustment();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decode leave an absent field null rather than putting this value or the
   * other DEFAULT_ constants in its place, so callers who want a default must apply it themselves.
   */
  public static final String DEFAULT_VARIATION_TOKEN = "";

  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final Long DEFAULT_ADJUST_COUNT = 0L;

  public static final InventoryAdjustmentReason DEFAULT_REASON = InventoryAdjustmentReason.DO_NOT_USE_REASON;

  public static final String DEFAULT_REFUND_BILL_SERVER_TOKEN = "";

  public static final String DEFAULT_BILL_TOKEN = "";

  public static final Long DEFAULT_CATALOG_VERSION = 0L;

  public static final String DEFAULT_ADJUST_QUANTITY_DECIMAL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String variation_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long adjust_count;

  /**
   * Null when tag 4 is absent, and also when it carries a number the enum does not know. In that
   * second case the raw number is kept in unknownFields instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.InventoryAdjustmentReason#ADAPTER"
  )
  public final InventoryAdjustmentReason reason;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cost_money;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String refund_bill_server_token;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bill_token;

  /**
   * The tags go from 7 to 12 and 14. Any other number on the wire, such as 8, falls to the default
   * branch in decode and is kept as an unknown field, not dropped.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long catalog_version;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String adjust_quantity_decimal;

  /**
   * For callers with no unknown fields. It passes ByteString.EMPTY, so re-encoding appends nothing
   * after the known fields.
   */
  public InventoryAdjustment(String variation_token, String unit_token, Long adjust_count,
      InventoryAdjustmentReason reason, Money cost_money, String refund_bill_server_token,
      String bill_token, Long catalog_version, String adjust_quantity_decimal) {
    this(variation_token, unit_token, adjust_count, reason, cost_money, refund_bill_server_token, bill_token, catalog_version, adjust_quantity_decimal, ByteString.EMPTY);
  }

  public InventoryAdjustment(String variation_token, String unit_token, Long adjust_count,
      InventoryAdjustmentReason reason, Money cost_money, String refund_bill_server_token,
      String bill_token, Long catalog_version, String adjust_quantity_decimal, ByteString unknownFields) {
    // Message keeps the adapter and the unknown bytes, which then feed unknownFields(), equals,
    // hashCode and encode. Fields are stored as given, with no null checks and no defaults.
    super(ADAPTER, unknownFields);
    this.variation_token = variation_token;
    this.unit_token = unit_token;
    this.adjust_count = adjust_count;
    this.reason = reason;
    this.cost_money = cost_money;
    this.refund_bill_server_token = refund_bill_server_token;
    this.bill_token = bill_token;
    this.catalog_version = catalog_version;
    this.adjust_quantity_decimal = adjust_quantity_decimal;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so calling build() on an untouched builder gives
    // an instance equal to this one.
    Builder builder = new Builder();
    builder.variation_token = variation_token;
    builder.unit_token = unit_token;
    builder.adjust_count = adjust_count;
    builder.reason = reason;
    builder.cost_money = cost_money;
    builder.refund_bill_server_token = refund_bill_server_token;
    builder.bill_token = bill_token;
    builder.catalog_version = catalog_version;
    builder.adjust_quantity_decimal = adjust_quantity_decimal;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InventoryAdjustment)) return false;
    InventoryAdjustment o = (InventoryAdjustment) other;
    // Unknown bytes are compared first, so two messages whose known fields match but whose
    // preserved unknown data differs are not equal. Each field uses Internal.equals, a null-safe
    // comparison in which two nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(variation_token, o.variation_token)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(adjust_count, o.adjust_count)
        && Internal.equals(reason, o.reason)
        && Internal.equals(cost_money, o.cost_money)
        && Internal.equals(refund_bill_server_token, o.refund_bill_server_token)
        && Internal.equals(bill_token, o.bill_token)
        && Internal.equals(catalog_version, o.catalog_version)
        && Internal.equals(adjust_quantity_decimal, o.adjust_quantity_decimal);
  }

  @Override
  public int hashCode() {
    // Computed on first use and cached in the inherited hashCode field, where 0 means not yet
    // computed. A message whose real hash is 0 is recomputed on every call and gets the same
    // answer each time, because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, with null counting as 0.
      // Because of this, swapping the values of two fields of the same type normally changes the
      // result.
      result = result * 37 + (variation_token != null ? variation_token.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (adjust_count != null ? adjust_count.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (cost_money != null ? cost_money.hashCode() : 0);
      result = result * 37 + (refund_bill_server_token != null ? refund_bill_server_token.hashCode() : 0);
      result = result * 37 + (bill_token != null ? bill_token.hashCode() : 0);
      result = result * 37 + (catalog_version != null ? catalog_version.hashCode() : 0);
      result = result * 37 + (adjust_quantity_decimal != null ? adjust_quantity_decimal.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds ", name=value", and the final replace swaps the leading two
    // characters for the class prefix. With only adjust_count 5 set, the buffer ", adjust_count=5"
    // becomes "InventoryAdjustment{adjust_count=5}". With nothing set, replace clamps to the empty
    // buffer and the result is "InventoryAdjustment{}".
    StringBuilder builder = new StringBuilder();
    // String fields pass through Internal.sanitize before being appended. Numbers, the enum and
    // the nested Money use their own toString.
    if (variation_token != null) builder.append(", variation_token=").append(Internal.sanitize(variation_token));
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (adjust_count != null) builder.append(", adjust_count=").append(adjust_count);
    if (reason != null) builder.append(", reason=").append(reason);
    if (cost_money != null) builder.append(", cost_money=").append(cost_money);
    if (refund_bill_server_token != null) builder.append(", refund_bill_server_token=").append(Internal.sanitize(refund_bill_server_token));
    if (bill_token != null) builder.append(", bill_token=").append(Internal.sanitize(bill_token));
    if (catalog_version != null) builder.append(", catalog_version=").append(catalog_version);
    if (adjust_quantity_decimal != null) builder.append(", adjust_quantity_decimal=").append(Internal.sanitize(adjust_quantity_decimal));
    return builder.replace(0, 2, "InventoryAdjustment{").append('}').toString();
  }

  private static final class ProtoAdapter_InventoryAdjustment extends ProtoAdapter<InventoryAdjustment> {
    public ProtoAdapter_InventoryAdjustment() {
      // Length-delimited because a message nests as a run of bytes. The type URL names this
      // message when it is packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, InventoryAdjustment.class, "type.googleapis.com/squareup.client.posfe.inventory.InventoryAdjustment", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InventoryAdjustment value) {
      // Must cover exactly the fields that encode writes. A null field adds 0, and the unknown
      // bytes count at their raw length because encode copies them as they are.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.variation_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.adjust_count)
          + InventoryAdjustmentReason.ADAPTER.encodedSizeWithTag(4, value.reason)
          + Money.ADAPTER.encodedSizeWithTag(5, value.cost_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.refund_bill_server_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.bill_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(12, value.catalog_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.adjust_quantity_decimal)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InventoryAdjustment value) throws IOException {
      // Null fields write nothing. The unknown bytes go last, so fields this class does not model
      // are written back unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variation_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.adjust_count);
      InventoryAdjustmentReason.ADAPTER.encodeWithTag(writer, 4, value.reason);
      Money.ADAPTER.encodeWithTag(writer, 5, value.cost_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.refund_bill_server_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bill_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 12, value.catalog_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.adjust_quantity_decimal);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InventoryAdjustment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds. nextTag returns -1 at the end, and the same token
      // must then be passed to endMessageAndGetUnknownFields to collect the unknown fields read in
      // between.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, each later value overwrites the builder field, so the
          // last one wins.
          case 1: builder.variation_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.adjust_count(ProtoAdapter.INT64.decode(reader)); break;
          case 4: {
            try {
              builder.reason(InventoryAdjustmentReason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no InventoryAdjustmentReason constant leaves reason unset and is
              // stored as a varint unknown field under tag 4. For example, decoding value 99 and
              // encoding again still emits tag 4 with 99.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.cost_money(Money.ADAPTER.decode(reader)); break;
          case 6: builder.refund_bill_server_token(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.bill_token(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.catalog_version(ProtoAdapter.INT64.decode(reader)); break;
          case 14: builder.adjust_quantity_decimal(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Consumes the payload of the unrecognised field and records it, so
            // endMessageAndGetUnknownFields can return it.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InventoryAdjustment redact(InventoryAdjustment value) {
      Builder builder = value.newBuilder();
      // Money's own adapter redacts the nested value. A null cost_money is left as null, and every
      // other field keeps its decoded value.
      if (builder.cost_money != null) builder.cost_money = Money.ADAPTER.redact(builder.cost_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart with public fields, and each setter returns this so calls can be chained.
   * build() copies the current values into a new message, so the builder can still be changed and
   * built again afterwards.
   */
  public static final class Builder extends Message.Builder<InventoryAdjustment, Builder> {
    public String variation_token;

    public String unit_token;

    public Long adjust_count;

    public InventoryAdjustmentReason reason;

    public Money cost_money;

    public String refund_bill_server_token;

    public String bill_token;

    public Long catalog_version;

    public String adjust_quantity_decimal;

    public Builder() {
    }

    /**
     * variation we are adjusting inventory for
     */
    public Builder variation_token(String variation_token) {
      this.variation_token = variation_token;
      return this;
    }

    /**
     * unit we are adjusting inventory for
     */
    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    /**
     * number of items to adjust stock by
     */
    public Builder adjust_count(Long adjust_count) {
      this.adjust_count = adjust_count;
      return this;
    }

    /**
     * reason for inventory adjustment
     */
    public Builder reason(InventoryAdjustmentReason reason) {
      this.reason = reason;
      return this;
    }

    public Builder cost_money(Money cost_money) {
      this.cost_money = cost_money;
      return this;
    }

    public Builder refund_bill_server_token(String refund_bill_server_token) {
      this.refund_bill_server_token = refund_bill_server_token;
      return this;
    }

    public Builder bill_token(String bill_token) {
      this.bill_token = bill_token;
      return this;
    }

    public Builder catalog_version(Long catalog_version) {
      this.catalog_version = catalog_version;
      return this;
    }

    public Builder adjust_quantity_decimal(String adjust_quantity_decimal) {
      this.adjust_quantity_decimal = adjust_quantity_decimal;
      return this;
    }

    @Override
    public InventoryAdjustment build() {
      // super.buildUnknownFields() supplies the unknown bytes gathered through addUnknownFields
      // and addUnknownField, such as those added by decode or newBuilder.
      return new InventoryAdjustment(variation_token, unit_token, adjust_count, reason, cost_money, refund_bill_server_token, bill_token, catalog_version, adjust_quantity_decimal, super.buildUnknownFields());
    }
  }
}
