/*
 * Holds one event in a cash drawer shift as an immutable Wire proto2 message: an id, a Type, an
 * amount, a time, the employee as both an id string and a nested EmployeeInfo, related payment and
 * refund ids, and a description. CashDrawerShift keeps these in its repeated tag 19 and redacts
 * them through this class's adapter. The Builder round trip matches CashDrawerShift: build() fills
 * the full constructor and newBuilder() copies the fields back for editing. The adapter writes the
 * nine tags in order followed by unknown bytes. Decode rebuilds through a fresh Builder and keeps
 * unrecognized Type numbers as unknown fields.
 */
package com.squareup.protos.client.cashdrawers;

import com.squareup.protos.client.ISO8601Date;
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

import okio.ByteString;

public final class CashDrawerShiftEvent extends Message<CashDrawerShiftEvent, CashDrawerShiftEvent.Builder> {
  public static final ProtoAdapter<CashDrawerShiftEvent> ADAPTER = new ProtoAdapter_CashDrawerShiftEvent();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CLIENT_EVENT_ID = "";

  /**
   * Default for an absent tag 2. Nothing here applies it, so event_type stays null when the tag is
   * missing.
   */
  public static final Type DEFAULT_EVENT_TYPE = Type.NO_SALE;

  public static final String DEFAULT_EMPLOYEE_ID = "";

  public static final String DEFAULT_CLIENT_PAYMENT_ID = "";

  public static final String DEFAULT_CLIENT_REFUND_ID = "";

  public static final String DEFAULT_DESCRIPTION = "";

  /**
   * Each tag number here must match the cases in encodedSize, encode and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_event_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent$Type#ADAPTER"
  )
  public final Type event_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money event_money;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date occurred_at;

  /**
   * Tag 5 and tag 6 are stored and encoded independently of each other.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.cashdrawers.EmployeeInfo#ADAPTER"
  )
  public final EmployeeInfo employee;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_payment_id;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_refund_id;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * Convenience form for events with no unknown fields.
   */
  public CashDrawerShiftEvent(String client_event_id, Type event_type, Money event_money,
      ISO8601Date occurred_at, String employee_id, EmployeeInfo employee, String client_payment_id,
      String client_refund_id, String description) {
    this(client_event_id, event_type, event_money, occurred_at, employee_id, employee,
        client_payment_id, client_refund_id, description, ByteString.EMPTY);
  }

  public CashDrawerShiftEvent(String client_event_id, Type event_type, Money event_money,
      ISO8601Date occurred_at, String employee_id, EmployeeInfo employee, String client_payment_id,
      String client_refund_id, String description, ByteString unknownFields) {
    // Runs first so Message keeps the adapter and unknown bytes used by encode, equals and
    // hashCode.
    super(ADAPTER, unknownFields);
    this.client_event_id = client_event_id;
    this.event_type = event_type;
    this.event_money = event_money;
    this.occurred_at = occurred_at;
    this.employee_id = employee_id;
    this.employee = employee;
    this.client_payment_id = client_payment_id;
    this.client_refund_id = client_refund_id;
    this.description = description;
  }

  @Override
  public Builder newBuilder() {
    // No lists exist here, so every field is passed over as a reference, and the unknown bytes are
    // carried along so a rebuilt event re-encodes them.
    Builder builder = new Builder();
    builder.client_event_id = client_event_id;
    builder.event_type = event_type;
    builder.event_money = event_money;
    builder.occurred_at = occurred_at;
    builder.employee_id = employee_id;
    builder.employee = employee;
    builder.client_payment_id = client_payment_id;
    builder.client_refund_id = client_refund_id;
    builder.description = description;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashDrawerShiftEvent)) return false;
    CashDrawerShiftEvent o = (CashDrawerShiftEvent) other;
    // Equal only when the unknown bytes and all nine fields match. Internal.equals treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_event_id, o.client_event_id)
        && Internal.equals(event_type, o.event_type)
        && Internal.equals(event_money, o.event_money)
        && Internal.equals(occurred_at, o.occurred_at)
        && Internal.equals(employee_id, o.employee_id)
        && Internal.equals(employee, o.employee)
        && Internal.equals(client_payment_id, o.client_payment_id)
        && Internal.equals(client_refund_id, o.client_refund_id)
        && Internal.equals(description, o.description);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds each field's hash in tag order as result * 37 + hash, using 0 for null. The result
      // is cached in Message's hashCode field, where 0 means not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + (client_event_id != null ? client_event_id.hashCode() : 0);
      result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
      result = result * 37 + (event_money != null ? event_money.hashCode() : 0);
      result = result * 37 + (occurred_at != null ? occurred_at.hashCode() : 0);
      result = result * 37 + (employee_id != null ? employee_id.hashCode() : 0);
      result = result * 37 + (employee != null ? employee.hashCode() : 0);
      result = result * 37 + (client_payment_id != null ? client_payment_id.hashCode() : 0);
      result = result * 37 + (client_refund_id != null ? client_refund_id.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, and string values pass through Internal.sanitize.
    if (client_event_id != null) builder.append(", client_event_id=").append(Internal.sanitize(client_event_id));
    if (event_type != null) builder.append(", event_type=").append(event_type);
    if (event_money != null) builder.append(", event_money=").append(event_money);
    if (occurred_at != null) builder.append(", occurred_at=").append(occurred_at);
    if (employee_id != null) builder.append(", employee_id=").append(Internal.sanitize(employee_id));
    if (employee != null) builder.append(", employee=").append(employee);
    if (client_payment_id != null) builder.append(", client_payment_id=").append(Internal.sanitize(client_payment_id));
    if (client_refund_id != null) builder.append(", client_refund_id=").append(Internal.sanitize(client_refund_id));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    // Swaps the leading ", " for the prefix, e.g. ", event_type=PAID_IN" becomes
    // CashDrawerShiftEvent{event_type=PAID_IN}. With no fields set, the result is
    // CashDrawerShiftEvent{}.
    return builder.replace(0, 2, "CashDrawerShiftEvent{").append('}').toString();
  }

  /**
   * Each constant carries the number written on the wire, from 1 to 9.
   */
  public enum Type implements WireEnum {
    NO_SALE(1),

    CASH_TENDER_PAYMENT(2),

    CASH_TENDER_CANCELLED_PAYMENT(3),

    CASH_TENDER_REFUND(4),

    OTHER_TENDER_PAYMENT(5),

    OTHER_TENDER_CANCELLED_PAYMENT(6),

    OTHER_TENDER_REFUND(7),

    PAID_IN(8),

    PAID_OUT(9);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 1 to 9. ProtoAdapter_Type then throws
     * EnumConstantNotFoundException, which decode catches.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 1: return NO_SALE;
        case 2: return CASH_TENDER_PAYMENT;
        case 3: return CASH_TENDER_CANCELLED_PAYMENT;
        case 4: return CASH_TENDER_REFUND;
        case 5: return OTHER_TENDER_PAYMENT;
        case 6: return OTHER_TENDER_CANCELLED_PAYMENT;
        case 7: return OTHER_TENDER_REFUND;
        case 8: return PAID_IN;
        case 9: return PAID_OUT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Reads and writes Type as a varint through getValue and the fromValue override below.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * Fields are public so that newBuilder, decode and redact can assign them directly. The setters
   * offer the chained form.
   */
  public static final class Builder extends Message.Builder<CashDrawerShiftEvent, Builder> {
    public String client_event_id;

    public Type event_type;

    public Money event_money;

    public ISO8601Date occurred_at;

    public String employee_id;

    public EmployeeInfo employee;

    public String client_payment_id;

    public String client_refund_id;

    public String description;

    public Builder() {
    }

    public Builder client_event_id(String client_event_id) {
      this.client_event_id = client_event_id;
      return this;
    }

    public Builder event_type(Type event_type) {
      this.event_type = event_type;
      return this;
    }

    public Builder event_money(Money event_money) {
      this.event_money = event_money;
      return this;
    }

    public Builder occurred_at(ISO8601Date occurred_at) {
      this.occurred_at = occurred_at;
      return this;
    }

    public Builder employee_id(String employee_id) {
      this.employee_id = employee_id;
      return this;
    }

    public Builder employee(EmployeeInfo employee) {
      this.employee = employee;
      return this;
    }

    public Builder client_payment_id(String client_payment_id) {
      this.client_payment_id = client_payment_id;
      return this;
    }

    public Builder client_refund_id(String client_refund_id) {
      this.client_refund_id = client_refund_id;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public CashDrawerShiftEvent build() {
      // Unset fields go in as null, and buildUnknownFields returns whatever addUnknownField and
      // addUnknownFields collected.
      return new CashDrawerShiftEvent(client_event_id, event_type, event_money, occurred_at,
          employee_id, employee, client_payment_id, client_refund_id, description,
          super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED because each event inside CashDrawerShift's tag 19 is written as
   * length-prefixed bytes.
   */
  private static final class ProtoAdapter_CashDrawerShiftEvent extends ProtoAdapter<CashDrawerShiftEvent> {
    public ProtoAdapter_CashDrawerShiftEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, CashDrawerShiftEvent.class, "type.googleapis.com/squareup.client.cashdrawers.CashDrawerShiftEvent", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CashDrawerShiftEvent value) {
      // Adds up the tagged size of each non-null field plus the raw unknown bytes. It must match
      // what encode writes, since the enclosing shift writes this number as the event's length
      // prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_event_id)
          + Type.ADAPTER.encodedSizeWithTag(2, value.event_type)
          + Money.ADAPTER.encodedSizeWithTag(3, value.event_money)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(4, value.occurred_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.employee_id)
          + EmployeeInfo.ADAPTER.encodedSizeWithTag(6, value.employee)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.client_payment_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.client_refund_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.description)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashDrawerShiftEvent value) throws IOException {
      // Fields are written in tag order and null ones are skipped.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_event_id);
      Type.ADAPTER.encodeWithTag(writer, 2, value.event_type);
      Money.ADAPTER.encodeWithTag(writer, 3, value.event_money);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 4, value.occurred_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.employee_id);
      EmployeeInfo.ADAPTER.encodeWithTag(writer, 6, value.employee);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.client_payment_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.client_refund_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.description);
      // Unknown bytes go last, unchanged, so fields this code doesn't know survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashDrawerShiftEvent decode(ProtoReader reader) throws IOException {
      // Each tag calls its setter, so a tag that appears twice keeps the later value. nextTag
      // returns -1 at the end of this event's bytes.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_event_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // A number outside 1 to 9, such as 12, makes the adapter throw. The raw 12 is saved
              // as an unknown varint under tag 2 and event_type is left as it was.
              builder.event_type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.event_money(Money.ADAPTER.decode(reader)); break;
          case 4: builder.occurred_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 5: builder.employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.employee(EmployeeInfo.ADAPTER.decode(reader)); break;
          case 7: builder.client_payment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.client_refund_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are skipped and buffered for endMessageAndGetUnknownFields below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects the buffered unknown fields only after the loop has consumed every tag of this
      // event.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CashDrawerShiftEvent redact(CashDrawerShiftEvent value) {
      // Works on a newBuilder copy. Only the nested Money, ISO8601Date and EmployeeInfo values go
      // through their adapters' redact, while id strings, description and event_type stay as they
      // were.
      Builder builder = value.newBuilder();
      if (builder.event_money != null) builder.event_money = Money.ADAPTER.redact(builder.event_money);
      if (builder.occurred_at != null) builder.occurred_at = ISO8601Date.ADAPTER.redact(builder.occurred_at);
      if (builder.employee != null) builder.employee = EmployeeInfo.ADAPTER.redact(builder.employee);
      // Unknown bytes are discarded, so a redacted event carries only declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
