/*
 * Holds one booked service as an immutable proto2 message with eleven optional tagged fields,
 * among them ObjectId links, three INT64 times, a Money price, an ordinal and a PriceType, plus
 * any unrecognized bytes from the wire. Messages come from the nested Builder or ADAPTER.decode,
 * and newBuilder hands back an editable copy for build. The private adapter converts instances to
 * and from tagged bytes, sizes them and makes redacted copies, keeping unmapped PriceType numbers
 * as unknown fields so they survive a round trip. A new field must be added to the constructor,
 * newBuilder, equals, hashCode, toString, the adapter and the Builder together.
 */
package com.squareup.protos.agenda;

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

import shadow.com.squareup.api.sync.ObjectId;

public final class BookedService extends Message<BookedService, BookedService.Builder> {
  /**
   * Shared adapter handed to the superclass by the constructor; other code encodes and decodes
   * BookedService through it.
   */
  public static final ProtoAdapter<BookedService> ADAPTER = new ProtoAdapter_BookedService();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_OBSOLETE_SERVICE_ID = "";

  public static final String DEFAULT_NAME = "";

  /**
   * Neither decode nor build substitutes these constants, so a field missing from the wire reads
   * as null, not as 0 or FIXED.
   */
  public static final Long DEFAULT_SERVICE_TIME = 0L;

  public static final Long DEFAULT_PROCESS_TIME = 0L;

  public static final Long DEFAULT_FINISH_TIME = 0L;

  public static final Integer DEFAULT_ORDINAL = 0;

  public static final PriceType DEFAULT_PRICE_TYPE = PriceType.FIXED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Deprecated, yet still encoded, decoded, compared, hashed and printed under tag 2 like any
   * other field, so setting it still changes the bytes and equality.
   */
  @Deprecated
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String OBSOLETE_service_id;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId appointment;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The three time fields are INT64, so each is written as a varint: a value like 30 takes one
   * byte after the tag, while a negative value takes ten.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long service_time;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long process_time;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long finish_time;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money price;

  /**
   * INT32 on the wire, so a negative ordinal is sign-extended and takes ten bytes, like a negative
   * INT64.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * Decode keeps PriceType numbers it cannot map as an unknown field instead of failing, so
   * price_type can be null even when tag 10 was present.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.agenda.PriceType#ADAPTER"
  )
  public final PriceType price_type;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId service;

  public BookedService(String id, String OBSOLETE_service_id, ObjectId appointment, String name, Long service_time, Long process_time, Long finish_time, Money price, Integer ordinal, PriceType price_type, ObjectId service) {
    this(id, OBSOLETE_service_id, appointment, name, service_time, process_time, finish_time, price, ordinal, price_type, service, ByteString.EMPTY);
  }

  /**
   * Each argument is stored as given, with no null checks or defaults; null means the field is
   * absent and is left out of encoding.
   */
  public BookedService(String id, String OBSOLETE_service_id, ObjectId appointment, String name, Long service_time, Long process_time, Long finish_time, Money price, Integer ordinal, PriceType price_type, ObjectId service, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.OBSOLETE_service_id = OBSOLETE_service_id;
    this.appointment = appointment;
    this.name = name;
    this.service_time = service_time;
    this.process_time = process_time;
    this.finish_time = finish_time;
    this.price = price;
    this.ordinal = ordinal;
    this.price_type = price_type;
    this.service = service;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.OBSOLETE_service_id = OBSOLETE_service_id;
    builder.appointment = appointment;
    builder.name = name;
    builder.service_time = service_time;
    builder.process_time = process_time;
    builder.finish_time = finish_time;
    builder.price = price;
    builder.ordinal = ordinal;
    builder.price_type = price_type;
    builder.service = service;
    // Unknown fields, including unmapped PriceType numbers, go into the copy so a rebuilt message
    // still carries them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BookedService)) return false;
    BookedService o = (BookedService) other;
    // Comparison starts with the unknown fields, so two messages differing only in unrecognized
    // bytes, such as a stored PriceType number, are unequal; nulls compare equal through
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(OBSOLETE_service_id, o.OBSOLETE_service_id)
        && Internal.equals(appointment, o.appointment)
        && Internal.equals(name, o.name)
        && Internal.equals(service_time, o.service_time)
        && Internal.equals(process_time, o.process_time)
        && Internal.equals(finish_time, o.finish_time)
        && Internal.equals(price, o.price)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(price_type, o.price_type)
        && Internal.equals(service, o.service);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not computed yet, so the hash is rebuilt from all eleven fields
    // and the unknown fields, each step multiplying by 37 and adding 0 for a null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (OBSOLETE_service_id != null ? OBSOLETE_service_id.hashCode() : 0);
      result = result * 37 + (appointment != null ? appointment.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (service_time != null ? service_time.hashCode() : 0);
      result = result * 37 + (process_time != null ? process_time.hashCode() : 0);
      result = result * 37 + (finish_time != null ? finish_time.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (price_type != null ? price_type.hashCode() : 0);
      result = result * 37 + (service != null ? service.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (OBSOLETE_service_id != null) builder.append(", OBSOLETE_service_id=").append(Internal.sanitize(OBSOLETE_service_id));
    if (appointment != null) builder.append(", appointment=").append(appointment);
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (service_time != null) builder.append(", service_time=").append(service_time);
    if (process_time != null) builder.append(", process_time=").append(process_time);
    if (finish_time != null) builder.append(", finish_time=").append(finish_time);
    if (price != null) builder.append(", price=").append(price);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (price_type != null) builder.append(", price_type=").append(price_type);
    if (service != null) builder.append(", service=").append(service);
    // Parts all start with ", ", and the first two characters are swapped for the class name, so a
    // message with only ordinal 2 set prints BookedService{ordinal=2}.
    return builder.replace(0, 2, "BookedService{").append('}').toString();
  }

  private static final class ProtoAdapter_BookedService extends ProtoAdapter<BookedService> {
    public ProtoAdapter_BookedService() {
      // Messages use LENGTH_DELIMITED encoding, so a BookedService nested in another message is
      // written with a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, BookedService.class, "type.googleapis.com/squareup.agenda.BookedService", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BookedService value) {
      // Null fields add 0 bytes and encode writes nothing for them, so this sum must cover exactly
      // the fields encode writes, plus the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.OBSOLETE_service_id)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.appointment)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.service_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.process_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.finish_time)
          + Money.ADAPTER.encodedSizeWithTag(8, value.price)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.ordinal)
          + PriceType.ADAPTER.encodedSizeWithTag(10, value.price_type)
          + ObjectId.ADAPTER.encodedSizeWithTag(11, value.service)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BookedService value) throws IOException {
      // Fields are written in tag order 1 to 11 and unknown fields last, so bytes kept from an
      // earlier decode follow all known fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.OBSOLETE_service_id);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.appointment);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.service_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.process_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.finish_time);
      Money.ADAPTER.encodeWithTag(writer, 8, value.price);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.ordinal);
      PriceType.ADAPTER.encodeWithTag(writer, 10, value.price_type);
      ObjectId.ADAPTER.encodeWithTag(writer, 11, value.service);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BookedService decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the message end; a repeated tag replaces the earlier
      // value, including for message fields such as price.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.OBSOLETE_service_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.appointment(ObjectId.ADAPTER.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.service_time(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.process_time(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.finish_time(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.price(Money.ADAPTER.decode(reader)); break;
          case 9: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 10: {
            try {
              builder.price_type(PriceType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The decode threw after reading the number, so the raw value, say 7, is stored as
              // an unknown VARINT field under tag 10; price_type stays null, and encode later
              // writes the 7 back out with the unknown fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 11: builder.service(ObjectId.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      // Merges the reader's unknown fields after any added by the PriceType fallback, so both
      // reach the built message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BookedService redact(BookedService value) {
      Builder builder = value.newBuilder();
      // Only appointment, price and service pass through their adapters' redact; strings, times,
      // ordinal and price_type are kept as is.
      if (builder.appointment != null) builder.appointment = ObjectId.ADAPTER.redact(builder.appointment);
      if (builder.price != null) builder.price = Money.ADAPTER.redact(builder.price);
      if (builder.service != null) builder.service = ObjectId.ADAPTER.redact(builder.service);
      // Unknown fields, including stored PriceType numbers, are removed from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart with public fields; each setter assigns and returns this for chaining,
   * with no validation, and build may be called with any fields unset.
   */
  public static final class Builder extends Message.Builder<BookedService, Builder> {
    public String id;

    public String OBSOLETE_service_id;

    public ObjectId appointment;

    public String name;

    public Long service_time;

    public Long process_time;

    public Long finish_time;

    public Money price;

    public Integer ordinal;

    public PriceType price_type;

    public ObjectId service;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Callers of this setter get a deprecation warning, but the value is still kept and built into
     * the message.
     */
    @Deprecated
    public Builder OBSOLETE_service_id(String OBSOLETE_service_id) {
      this.OBSOLETE_service_id = OBSOLETE_service_id;
      return this;
    }

    public Builder appointment(ObjectId appointment) {
      this.appointment = appointment;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder service_time(Long service_time) {
      this.service_time = service_time;
      return this;
    }

    public Builder process_time(Long process_time) {
      this.process_time = process_time;
      return this;
    }

    public Builder finish_time(Long finish_time) {
      this.finish_time = finish_time;
      return this;
    }

    public Builder price(Money price) {
      this.price = price;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder price_type(PriceType price_type) {
      this.price_type = price_type;
      return this;
    }

    public Builder service(ObjectId service) {
      this.service = service;
      return this;
    }

    @Override
    public BookedService build() {
      // Unset fields stay null, and unknown fields added through the builder, such as an unmapped
      // PriceType number, are passed to the new message.
      return new BookedService(id, OBSOLETE_service_id, appointment, name, service_time, process_time, finish_time, price, ordinal, price_type, service, super.buildUnknownFields());
    }
  }
}
