/*
 * Holds an immutable protocol-buffer message for a service record: id, name, four 64-bit time
 * values, a Money price, description, ordinal, price type, price-description enum and text, a
 * repeated list of staff ObjectIds, and three deprecated fields. Values are gathered in the
 * mutable Builder, and build() turns them into a Service along with any unknown fields.
 * ProtoAdapter_Service writes each field under its tag, 1 to 15, and reads tags back through a
 * fresh Builder. Unknown tags and enum numbers that no constant matches are kept as unknown-field
 * bytes, so they are written out again when the message is re-encoded.
 */
package com.squareup.protos.agenda;

import com.squareup.protos.common.Money;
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

public final class Service extends Message<Service, Service.Builder> {
  /**
   * The single adapter shared by every instance; each constructor hands it to Message through
   * super, and encode, decode and redact all go through it.
   */
  public static final ProtoAdapter<Service> ADAPTER = new ProtoAdapter_Service();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in build or decode fills these values in: a field that was never set stays null on the
   * message, so readers must treat null and these defaults as their own choice.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final Long DEFAULT_SERVICE_TIME = 0L;

  public static final Long DEFAULT_PROCESS_TIME = 0L;

  public static final Long DEFAULT_FINISH_TIME = 0L;

  public static final Long DEFAULT_TRANSITION_TIME = 0L;

  public static final String DEFAULT_DESCRIPTION = "";

  public static final Integer DEFAULT_ORDINAL = 0;

  public static final PriceType DEFAULT_PRICE_TYPE = PriceType.FIXED;

  public static final PriceDescription DEFAULT_PRICE_DESCRIPTION = PriceDescription.NO_DESCRIPTION;

  public static final String DEFAULT_PRICE_DESCRIPTION_TEXT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long service_time;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long process_time;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long finish_time;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transition_time;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money price;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * Although deprecated, tags 9, 10 and 14 are still sized, encoded, decoded and compared like the
   * other fields, so removing them here would drop their data from every round trip.
   */
  @Deprecated
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.agenda.ObjectIdSet#ADAPTER"
  )
  public final ObjectIdSet OBSOLETE_staff;

  @Deprecated
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId business;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.agenda.PriceType#ADAPTER"
  )
  public final PriceType price_type;

  /**
   * Each element is written as its own tag-13 entry, and on decode each tag-13 entry is appended
   * to the list in the order it arrives.
   */
  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> staff;

  @Deprecated
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.agenda.Service$PriceDescription#ADAPTER"
  )
  public final PriceDescription price_description;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String price_description_text;

  public Service(String id, String name, Long service_time, Long process_time, Long finish_time,
      Long transition_time, Money price, String description, ObjectIdSet OBSOLETE_staff,
      ObjectId business, Integer ordinal, PriceType price_type, List<ObjectId> staff,
      PriceDescription price_description, String price_description_text) {
    // Convenience form for callers with no unknown fields; it delegates with ByteString.EMPTY, so
    // the result is the same as a built message whose builder saw no unknown tags.
    this(id, name, service_time, process_time, finish_time, transition_time, price, description, OBSOLETE_staff, business, ordinal, price_type, staff, price_description, price_description_text, ByteString.EMPTY);
  }

  public Service(String id, String name, Long service_time, Long process_time, Long finish_time,
      Long transition_time, Money price, String description, ObjectIdSet OBSOLETE_staff,
      ObjectId business, Integer ordinal, PriceType price_type, List<ObjectId> staff,
      PriceDescription price_description, String price_description_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.service_time = service_time;
    this.process_time = process_time;
    this.finish_time = finish_time;
    this.transition_time = transition_time;
    this.price = price;
    this.description = description;
    this.OBSOLETE_staff = OBSOLETE_staff;
    this.business = business;
    this.ordinal = ordinal;
    this.price_type = price_type;
    // staff is the only argument that goes through Wire's immutable copy; all the others are
    // stored as given, which is fine because they are immutable values or messages.
    this.staff = Internal.immutableCopyOf("staff", staff);
    this.price_description = price_description;
    this.price_description_text = price_description_text;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field into a new Builder so a changed copy can be built while this instance
    // stays as it is.
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.service_time = service_time;
    builder.process_time = process_time;
    builder.finish_time = finish_time;
    builder.transition_time = transition_time;
    builder.price = price;
    builder.description = description;
    builder.OBSOLETE_staff = OBSOLETE_staff;
    builder.business = business;
    builder.ordinal = ordinal;
    builder.price_type = price_type;
    // The list is copied rather than shared, because Builder.staff is public and mutable and edits
    // to it must not reach this message's list.
    builder.staff = Internal.copyOf(staff);
    builder.price_description = price_description;
    builder.price_description_text = price_description_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Service)) return false;
    Service o = (Service) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unknown bytes are not equal; staff is compared without a null check because the
    // constructor always stores a list.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(service_time, o.service_time)
        && Internal.equals(process_time, o.process_time)
        && Internal.equals(finish_time, o.finish_time)
        && Internal.equals(transition_time, o.transition_time)
        && Internal.equals(price, o.price)
        && Internal.equals(description, o.description)
        && Internal.equals(OBSOLETE_staff, o.OBSOLETE_staff)
        && Internal.equals(business, o.business)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(price_type, o.price_type)
        && staff.equals(o.staff)
        && Internal.equals(price_description, o.price_description)
        && Internal.equals(price_description_text, o.price_description_text);
  }

  @Override
  public int hashCode() {
    // The result is cached in Message's hashCode field, with 0 meaning not yet computed; a message
    // whose hash really is 0 recomputes it on every call, which is harmless but slower.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, and a null field adds 0;
      // for example, a running value r with id null and name "a" becomes (r*37)*37 +
      // "a".hashCode().
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (service_time != null ? service_time.hashCode() : 0);
      result = result * 37 + (process_time != null ? process_time.hashCode() : 0);
      result = result * 37 + (finish_time != null ? finish_time.hashCode() : 0);
      result = result * 37 + (transition_time != null ? transition_time.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (OBSOLETE_staff != null ? OBSOLETE_staff.hashCode() : 0);
      result = result * 37 + (business != null ? business.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (price_type != null ? price_type.hashCode() : 0);
      // staff is the one field hashed without a null guard, matching equals, and an empty list
      // still adds its own hash instead of 0.
      result = result * 37 + staff.hashCode();
      result = result * 37 + (price_description != null ? price_description.hashCode() : 0);
      result = result * 37 + (price_description_text != null ? price_description_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (service_time != null) builder.append(", service_time=").append(service_time);
    if (process_time != null) builder.append(", process_time=").append(process_time);
    if (finish_time != null) builder.append(", finish_time=").append(finish_time);
    if (transition_time != null) builder.append(", transition_time=").append(transition_time);
    if (price != null) builder.append(", price=").append(price);
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (OBSOLETE_staff != null) builder.append(", OBSOLETE_staff=").append(OBSOLETE_staff);
    if (business != null) builder.append(", business=").append(business);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (price_type != null) builder.append(", price_type=").append(price_type);
    if (!staff.isEmpty()) builder.append(", staff=").append(staff);
    if (price_description != null) builder.append(", price_description=").append(price_description);
    if (price_description_text != null) builder.append(", price_description_text=").append(Internal.sanitize(price_description_text));
    // Every present field is appended with a leading ", ", and the first two characters are then
    // replaced by "Service{"; for example, id "a" and ordinal 3 give ", id=a, ordinal=3" and then
    // "Service{id=a, ordinal=3}", while a message with nothing set gives "Service{}".
    return builder.replace(0, 2, "Service{").append('}').toString();
  }

  /**
   * Wire numbers 0 to 5 map to the constants; a number outside that range has no constant and is
   * handled in decode rather than here.
   */
  public enum PriceDescription implements WireEnum {
    NO_DESCRIPTION(0),

    STARTING_AT(1),

    PRICE_VARIES(2),

    CALL_US(3),

    BLANK(4),

    FREE(5);

    public static final ProtoAdapter<PriceDescription> ADAPTER = new ProtoAdapter_PriceDescription();

    private final int value;

    PriceDescription(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static PriceDescription fromValue(int value) {
      // Maps a wire number back to a constant by exact match; for example, 2 gives PRICE_VARIES
      // and 7 gives null, which EnumAdapter turns into the EnumConstantNotFoundException caught in
      // decode.
      switch (value) {
        case 0: return NO_DESCRIPTION;
        case 1: return STARTING_AT;
        case 2: return PRICE_VARIES;
        case 3: return CALL_US;
        case 4: return BLANK;
        case 5: return FREE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_PriceDescription extends EnumAdapter<PriceDescription> {
      ProtoAdapter_PriceDescription() {
        // NO_DESCRIPTION, number 0, is given as the identity value for this proto2 enum.
        super(PriceDescription.class, Syntax.PROTO_2, NO_DESCRIPTION);
      }

      @Override
      protected PriceDescription fromValue(int value) {
        return PriceDescription.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Service extends ProtoAdapter<Service> {
    public ProtoAdapter_Service() {
      // Messages are length-delimited when nested; the type URL and PROTO_2 syntax are fixed per
      // type, and no source file is given.
      super(FieldEncoding.LENGTH_DELIMITED, Service.class, "type.googleapis.com/squareup.agenda.Service", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Service value) {
      // This must add up exactly what encode writes, tag for tag, or a length prefix written by an
      // enclosing message would not match the bytes; a null field adds 0, and unknown bytes are
      // counted last at their raw size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.service_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.process_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.finish_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.transition_time)
          + Money.ADAPTER.encodedSizeWithTag(7, value.price)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.description)
          + ObjectIdSet.ADAPTER.encodedSizeWithTag(9, value.OBSOLETE_staff)
          + ObjectId.ADAPTER.encodedSizeWithTag(10, value.business)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.ordinal)
          + PriceType.ADAPTER.encodedSizeWithTag(12, value.price_type)
          + ObjectId.ADAPTER.asRepeated().encodedSizeWithTag(13, value.staff)
          + PriceDescription.ADAPTER.encodedSizeWithTag(14, value.price_description)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.price_description_text)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Service value) throws IOException {
      // Fields go out in tag order, and a null field or an empty staff list writes nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.service_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.process_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.finish_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.transition_time);
      Money.ADAPTER.encodeWithTag(writer, 7, value.price);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.description);
      ObjectIdSet.ADAPTER.encodeWithTag(writer, 9, value.OBSOLETE_staff);
      ObjectId.ADAPTER.encodeWithTag(writer, 10, value.business);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.ordinal);
      PriceType.ADAPTER.encodeWithTag(writer, 12, value.price_type);
      ObjectId.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.staff);
      PriceDescription.ADAPTER.encodeWithTag(writer, 14, value.price_description);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.price_description_text);
      // Unknown bytes are written after all known fields, unchanged, which keeps data from newer
      // senders and unmatched enum numbers through a decode-then-encode pass.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Service decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to be handed back to endMessageAndGetUnknownFields once
      // the loop ends, which marks where this message's bytes stop inside a larger stream.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; for the non-repeated tags a later entry
      // overwrites an earlier one through the setter, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.service_time(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.process_time(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.finish_time(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.transition_time(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.price(Money.ADAPTER.decode(reader)); break;
          case 8: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.OBSOLETE_staff(ObjectIdSet.ADAPTER.decode(reader)); break;
          case 10: builder.business(ObjectId.ADAPTER.decode(reader)); break;
          case 11: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 12: {
            try {
              builder.price_type(PriceType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no PriceType constant is kept as a varint unknown field under the
              // same tag; for example, a tag 12 value of 9 leaves price_type null but writes tag
              // 12 value 9 again on re-encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Adds to the Builder's list directly instead of calling staff(), so repeated entries
          // build up one element at a time.
          case 13: builder.staff.add(ObjectId.ADAPTER.decode(reader)); break;
          case 14: {
            try {
              builder.price_description(PriceDescription.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: builder.price_description_text(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag outside 1 to 15 is read and kept by the reader, then returned as bytes by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields are attached before build, so they end up in the message that is returned.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Service redact(Service value) {
      // Starts from a copy of the message, so the value passed in is left unchanged; only the
      // nested-message fields price, OBSOLETE_staff, business and each staff element go through
      // their own adapter's redact.
      Builder builder = value.newBuilder();
      if (builder.price != null) builder.price = Money.ADAPTER.redact(builder.price);
      if (builder.OBSOLETE_staff != null) builder.OBSOLETE_staff = ObjectIdSet.ADAPTER.redact(builder.OBSOLETE_staff);
      if (builder.business != null) builder.business = ObjectId.ADAPTER.redact(builder.business);
      // Replaces each staff element in the Builder's copied list with its redacted form, so that
      // list has to stay mutable here.
      Internal.redactElements(builder.staff, ObjectId.ADAPTER);
      // Unknown bytes are dropped because they can't be inspected for content that needs hiding.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Service, Builder> {
    public String id;

    public String name;

    public Long service_time;

    public Long process_time;

    public Long finish_time;

    public Long transition_time;

    public Money price;

    public String description;

    public ObjectIdSet OBSOLETE_staff;

    public ObjectId business;

    public Integer ordinal;

    public PriceType price_type;

    /**
     * Public and mutable like the other fields, so code that sets it directly skips the
     * null-element check done in staff().
     */
    public List<ObjectId> staff;

    public PriceDescription price_description;

    public String price_description_text;

    public Builder() {
      // Starts with an empty list so decode can append to it, and so build never passes a null
      // list when staff() was not called.
      staff = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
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

    public Builder transition_time(Long transition_time) {
      this.transition_time = transition_time;
      return this;
    }

    public Builder price(Money price) {
      this.price = price;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    @Deprecated
    public Builder OBSOLETE_staff(ObjectIdSet OBSOLETE_staff) {
      this.OBSOLETE_staff = OBSOLETE_staff;
      return this;
    }

    @Deprecated
    public Builder business(ObjectId business) {
      this.business = business;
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

    public Builder staff(List<ObjectId> staff) {
      // Rejects a list holding null elements before keeping it; the caller's list itself is
      // stored, so changes made to it before build() still show up in the built message.
      Internal.checkElementsNotNull(staff);
      this.staff = staff;
      return this;
    }

    @Deprecated
    public Builder price_description(PriceDescription price_description) {
      this.price_description = price_description;
      return this;
    }

    public Builder price_description_text(String price_description_text) {
      this.price_description_text = price_description_text;
      return this;
    }

    @Override
    public Service build() {
      // Passes super.buildUnknownFields() so tags collected through addUnknownField or
      // addUnknownFields are carried into the message, where encode writes them after the known
      // fields.
      return new Service(id, name, service_time, process_time, finish_time, transition_time, price, description, OBSOLETE_staff, business, ordinal, price_type, staff, price_description, price_description_text, super.buildUnknownFields());
    }
  }
}
