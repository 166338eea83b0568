/*
 * Wire proto2 messages for an order. Order holds ids, a ticket name, a version and a repeated list
 * of LineItem. LineItem holds a quantity, a note, an ItemType and a Money price. QuantityUnit
 * pairs a measurement unit with a precision and a catalog reference. Each message is immutable,
 * copies out to a Builder through newBuilder, and is read and written by a nested ProtoAdapter
 * that keeps unrecognized tags as unknown fields, so a decode followed by an encode returns them.
 * Redaction walks down into nested messages and drops unknown fields.
 */
package com.squareup.orders.model;

import com.squareup.protos.connect.v2.common.MeasurementUnit;
import com.squareup.protos.connect.v2.common.Money;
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
 * An order: what is sold at a location, line by line.
 */
public final class Order extends Message<Order, Order.Builder> {
  /**
   * Codec for Order; the constructors pass it to Message, and it uses LineItem's codec for field
   * 3.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  private static final long serialVersionUID = 0L;

  /**
   * Proto defaults for the scalar fields; the constructor keeps nulls as given and never
   * substitutes these, so an unset field reads as null.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_LOCATION_ID = "";

  public static final String DEFAULT_TICKET_NAME = "";

  public static final Integer DEFAULT_VERSION = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  /**
   * Repeated field: never null once built, empty when no lines were given, and kept in the order
   * given or decoded.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.orders.model.Order$LineItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem> line_items;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ticket_name;

  /**
   * Boxed so an unset version (null) differs from 0 and is skipped on encode; as an int32 varint,
   * a negative version takes ten bytes after its tag.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  public Order(String id, String location_id, List<LineItem> line_items, String ticket_name,
      Integer version) {
    this(id, location_id, line_items, ticket_name, version, ByteString.EMPTY);
  }

  public Order(String id, String location_id, List<LineItem> line_items, String ticket_name,
      Integer version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.location_id = location_id;
    // immutableCopyOf rejects a null list or a null element and returns an unmodifiable copy, so
    // later changes to the caller's list don't reach this message. This is why equals, hashCode
    // and toString use line_items without a null check.
    this.line_items = Internal.immutableCopyOf("line_items", line_items);
    this.ticket_name = ticket_name;
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.location_id = location_id;
    // Gives the builder a list it may change without touching this message.
    builder.line_items = Internal.copyOf(line_items);
    builder.ticket_name = ticket_name;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Order)) return false;
    Order o = (Order) other;
    // Unknown fields count, so orders equal in every declared field differ if one carries
    // unrecognized tags; List.equals makes the order of lines matter.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(location_id, o.location_id)
        && line_items.equals(o.line_items)
        && Internal.equals(ticket_name, o.ticket_name)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Message's hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really is 0 is recomputed on every call, to the same value.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
      result = result * 37 + line_items.hashCode();
      result = result * 37 + (ticket_name != null ? ticket_name.hashCode() : 0);
      // Integer.hashCode is the value itself, so two orders alike but for version 3 and version 4
      // get hashes exactly 1 apart, modulo 2^32.
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (location_id != null) builder.append(", location_id=").append(Internal.sanitize(location_id));
    // Lines are left out when the list is empty, the other fields when null.
    if (!line_items.isEmpty()) builder.append(", line_items=").append(line_items);
    if (ticket_name != null) builder.append(", ticket_name=").append(Internal.sanitize(ticket_name));
    if (version != null) builder.append(", version=").append(version);
    // Each present field appends a leading ", ", and this replace turns the first one into the
    // prefix; an order with only id "o1" prints Order{id=o1}.
    return builder.replace(0, 2, "Order{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Order, Builder> {
    public String id;

    public String location_id;

    /**
     * Public and mutable: decode adds to it directly, and line_items() replaces it.
     */
    public List<LineItem> line_items;

    public String ticket_name;

    public Integer version;

    public Builder() {
      // Starts with an empty mutable list so decode can add lines one at a time.
      line_items = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    public Builder line_items(List<LineItem> line_items) {
      // Throws if any element is null; the list is stored as given and only copied when build runs
      // the constructor.
      Internal.checkElementsNotNull(line_items);
      this.line_items = line_items;
      return this;
    }

    public Builder ticket_name(String ticket_name) {
      this.ticket_name = ticket_name;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    @Override
    public Order build() {
      // Every field is optional, so build never fails on unset values; line_items goes through the
      // copy in the constructor.
      return new Order(id, location_id, line_items, ticket_name, version, super.buildUnknownFields());
    }
  }

  /**
   * One line of an order. quantity is a decimal number written as a string.
   */
  public static final class LineItem extends Message<LineItem, LineItem.Builder> {
    /**
     * Codec for LineItem, used by Order's adapter for each element of field 3.
     */
    public static final ProtoAdapter<LineItem> ADAPTER = new ProtoAdapter_LineItem();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_QUANTITY = "";

    public static final String DEFAULT_NOTE = "";

    /**
     * Proto default only: an absent item type leaves item_type null rather than CUSTOM_AMOUNT.
     */
    public static final LineItem.ItemType DEFAULT_ITEM_TYPE = LineItem.ItemType.CUSTOM_AMOUNT;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String quantity;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String note;

    /**
     * Decoded through ItemType's adapter; a number without a constant is kept as an unknown field
     * instead of here (see decode).
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.orders.model.Order$LineItem$ItemType#ADAPTER"
    )
    public final LineItem.ItemType item_type;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money base_price_money;

    public LineItem(String quantity, String note, LineItem.ItemType item_type,
        Money base_price_money) {
      this(quantity, note, item_type, base_price_money, ByteString.EMPTY);
    }

    public LineItem(String quantity, String note, LineItem.ItemType item_type,
        Money base_price_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored as given: quantity is not parsed, so any string is accepted here.
      this.quantity = quantity;
      this.note = note;
      this.item_type = item_type;
      this.base_price_money = base_price_money;
    }

    @Override
    public Builder newBuilder() {
      // Copies all four fields and the unknown fields, so building the untouched builder gives an
      // equal LineItem.
      Builder builder = new Builder();
      builder.quantity = quantity;
      builder.note = note;
      builder.item_type = item_type;
      builder.base_price_money = base_price_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LineItem)) return false;
      LineItem o = (LineItem) other;
      // Unknown fields and all four declared fields must match, each declared field compared
      // null-safely through Internal.equals.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(quantity, o.quantity)
          && Internal.equals(note, o.note)
          && Internal.equals(item_type, o.item_type)
          && Internal.equals(base_price_money, o.base_price_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Same caching as Order: 0 means not computed, and each field adds its hash, or 0 when null,
      // after multiplying the running result by 37.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
        result = result * 37 + (note != null ? note.hashCode() : 0);
        result = result * 37 + (item_type != null ? item_type.hashCode() : 0);
        result = result * 37 + (base_price_money != null ? base_price_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (quantity != null) builder.append(", quantity=").append(Internal.sanitize(quantity));
      if (note != null) builder.append(", note=").append(Internal.sanitize(note));
      if (item_type != null) builder.append(", item_type=").append(item_type);
      if (base_price_money != null) builder.append(", base_price_money=").append(base_price_money);
      // Quantity "2" with item type CUSTOM_AMOUNT prints LineItem{quantity=2,
      // item_type=CUSTOM_AMOUNT}.
      return builder.replace(0, 2, "LineItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LineItem, Builder> {
      public String quantity;

      public String note;

      public LineItem.ItemType item_type;

      public Money base_price_money;

      public Builder() {
      }

      public Builder quantity(String quantity) {
        this.quantity = quantity;
        return this;
      }

      public Builder note(String note) {
        this.note = note;
        return this;
      }

      public Builder item_type(LineItem.ItemType item_type) {
        this.item_type = item_type;
        return this;
      }

      public Builder base_price_money(Money base_price_money) {
        this.base_price_money = base_price_money;
        return this;
      }

      @Override
      public LineItem build() {
        return new LineItem(quantity, note, item_type, base_price_money, super.buildUnknownFields());
      }
    }

    /**
     * Wire enum: the number passed to the constructor, not the ordinal, is what goes on the wire.
     */
    public enum ItemType implements WireEnum {
      CUSTOM_AMOUNT(1);

      public static final ProtoAdapter<ItemType> ADAPTER = new ProtoAdapter_ItemType();

      /**
       * The proto number, returned by getValue.
       */
      private final int value;

      private ItemType(int value) {
        this.value = value;
      }

      /**
       * Maps a wire number back to its constant; any number but 1 gives null, which EnumAdapter
       * turns into an EnumConstantNotFoundException.
       */
      public static ItemType fromValue(int value) {
        switch (value) {
          case 1: return CUSTOM_AMOUNT;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Adapter for ItemType fields; it writes the varint from getValue and reads it back through
       * fromValue.
       */
      private static final class ProtoAdapter_ItemType extends EnumAdapter<ItemType> {
        ProtoAdapter_ItemType() {
          super(ItemType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected ItemType fromValue(int value) {
          return ItemType.fromValue(value);
        }
      }
    }

    private static final class ProtoAdapter_LineItem extends ProtoAdapter<LineItem> {
      public ProtoAdapter_LineItem() {
        super(FieldEncoding.LENGTH_DELIMITED, LineItem.class, "type.googleapis.com/squareup.orders.model.Order.LineItem", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(LineItem value) {
        // Null fields add 0, so an empty LineItem sizes to its unknown-field bytes alone.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.quantity)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.note)
            + LineItem.ItemType.ADAPTER.encodedSizeWithTag(3, value.item_type)
            + Money.ADAPTER.encodedSizeWithTag(4, value.base_price_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LineItem value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.quantity);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.note);
        // The enum goes out as a varint of getValue(): CUSTOM_AMOUNT is written as key byte 0x18
        // (field 3, wire type 0) followed by 0x01.
        LineItem.ItemType.ADAPTER.encodeWithTag(writer, 3, value.item_type);
        Money.ADAPTER.encodeWithTag(writer, 4, value.base_price_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LineItem decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.note(ProtoAdapter.STRING.decode(reader)); break;
            case 3: {
              // A number with no constant, say 7, leaves item_type unset and is stored as unknown
              // varint field 3 with value 7, so re-encoding writes it back.
              try {
                builder.item_type(LineItem.ItemType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 4: builder.base_price_money(Money.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Attaches the buffered unknown tags, including any unrecognized item type.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public LineItem redact(LineItem value) {
        Builder builder = value.newBuilder();
        // Only the price is redacted, by Money's own adapter; quantity, note and item type are
        // kept and unknown fields dropped.
        if (builder.base_price_money != null) builder.base_price_money = Money.ADAPTER.redact(builder.base_price_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The unit a quantity is measured in, with the number of decimal places it is given to.
   */
  public static final class QuantityUnit extends Message<QuantityUnit, QuantityUnit.Builder> {
    public static final ProtoAdapter<QuantityUnit> ADAPTER = new ProtoAdapter_QuantityUnit();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults; as elsewhere, unset fields stay null rather than taking these values.
     */
    public static final Integer DEFAULT_PRECISION = 0;

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit#ADAPTER"
    )
    public final MeasurementUnit measurement_unit;

    /**
     * Any int32 is stored unchecked here, and a null precision is not encoded.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer precision;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * INT64 on the wire, so the boxed Long keeps the full 64-bit range.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    public QuantityUnit(MeasurementUnit measurement_unit, Integer precision,
        String catalog_object_id, Long catalog_object_version) {
      this(measurement_unit, precision, catalog_object_id, catalog_object_version, ByteString.EMPTY);
    }

    public QuantityUnit(MeasurementUnit measurement_unit, Integer precision,
        String catalog_object_id, Long catalog_object_version, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.measurement_unit = measurement_unit;
      this.precision = precision;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.measurement_unit = measurement_unit;
      builder.precision = precision;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof QuantityUnit)) return false;
      QuantityUnit o = (QuantityUnit) other;
      // Compares the measurement unit with its own equals, and the other fields null-safely.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(measurement_unit, o.measurement_unit)
          && Internal.equals(precision, o.precision)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Same cached hash with the 37 multiplier as the other messages, taken in field order.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
        result = result * 37 + (precision != null ? precision.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (measurement_unit != null) builder.append(", measurement_unit=").append(measurement_unit);
      if (precision != null) builder.append(", precision=").append(precision);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(Internal.sanitize(catalog_object_id));
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      return builder.replace(0, 2, "QuantityUnit{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<QuantityUnit, Builder> {
      public MeasurementUnit measurement_unit;

      public Integer precision;

      public String catalog_object_id;

      public Long catalog_object_version;

      public Builder() {
      }

      public Builder measurement_unit(MeasurementUnit measurement_unit) {
        this.measurement_unit = measurement_unit;
        return this;
      }

      public Builder precision(Integer precision) {
        this.precision = precision;
        return this;
      }

      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      @Override
      public QuantityUnit build() {
        return new QuantityUnit(measurement_unit, precision, catalog_object_id,
            catalog_object_version, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_QuantityUnit extends ProtoAdapter<QuantityUnit> {
      public ProtoAdapter_QuantityUnit() {
        super(FieldEncoding.LENGTH_DELIMITED, QuantityUnit.class, "type.googleapis.com/squareup.orders.model.Order.QuantityUnit", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(QuantityUnit value) {
        // Each term is 0 for a null field, so the size covers only the fields that encode writes.
        return MeasurementUnit.ADAPTER.encodedSizeWithTag(1, value.measurement_unit)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.precision)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_object_version)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, QuantityUnit value) throws IOException {
        // Written in tag order 1 to 4, then the unknown fields, matching encodedSize term by term.
        MeasurementUnit.ADAPTER.encodeWithTag(writer, 1, value.measurement_unit);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.precision);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_object_version);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public QuantityUnit decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags 1 to 4 fill the builder; a repeated tag overwrites the earlier value, and other
        // tags are buffered as unknown.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.measurement_unit(MeasurementUnit.ADAPTER.decode(reader)); break;
            case 2: builder.precision(ProtoAdapter.INT32.decode(reader)); break;
            case 3: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public QuantityUnit redact(QuantityUnit value) {
        Builder builder = value.newBuilder();
        // Redacts the measurement unit through its adapter and keeps the precision and catalog
        // reference.
        if (builder.measurement_unit != null) builder.measurement_unit = MeasurementUnit.ADAPTER.redact(builder.measurement_unit);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Adapter for Order: writes tags 1 to 5 in order, then the unknown fields, and reads them back
   * in any order.
   */
  private static final class ProtoAdapter_Order extends ProtoAdapter<Order> {
    public ProtoAdapter_Order() {
      super(FieldEncoding.LENGTH_DELIMITED, Order.class, "type.googleapis.com/squareup.orders.model.Order", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Order value) {
      // asRepeated sizes each line as its own tag-3 record with a length prefix, so two lines add
      // two records; an empty list adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.location_id)
          + LineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.line_items)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ticket_name)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Order value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location_id);
      // Lines go out in list order, each as a separate length-delimited field 3.
      LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.line_items);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ticket_name);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Order decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.location_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record adds one line to the builder's list, so lines keep their order on
          // the wire.
          case 3: builder.line_items.add(LineItem.ADAPTER.decode(reader)); break;
          case 4: builder.ticket_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags read by readUnknownField come back here and are kept on the order.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Order redact(Order value) {
      Builder builder = value.newBuilder();
      // Replaces each line in the builder's copy with its redacted form, leaving value's own list
      // unchanged; ids, ticket name and version are kept.
      Internal.redactElements(builder.line_items, LineItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
