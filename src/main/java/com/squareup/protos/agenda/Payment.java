/*
 * Defines the immutable wire message that describes one payment attached to an appointment, plus
 * the Builder, the two enums and the adapter that reads and writes it. Decoding fills a Builder
 * tag by tag and then builds, while encoding writes fields in tag order followed by any retained
 * unknown bytes. Redaction copies a message into a Builder, nulls the two fields marked redacted,
 * redacts nested messages and drops unknown fields. Instances are never changed after
 * construction, so the hash is computed lazily and cached in the inherited hashCode field.
 */
package com.squareup.protos.agenda;

import com.squareup.protos.client.bills.Bill;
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

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.protos.common.time.DateTime;

/**
 * Information about a payment for an appointment.
 */
public final class Payment extends Message<Payment, Payment.Builder> {

  /**
   * Singleton adapter shared by every Payment; the constructor hands it to the base Message, and
   * encode, decode, size and redact calls all go through it.
   */
  public static final ProtoAdapter<Payment> ADAPTER = new ProtoAdapter_Payment();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructor or Builder: an unset field stays
   * null, so callers wanting the default must read these constants themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final PaymentType DEFAULT_PAYMENT_TYPE = PaymentType.PREPAYMENT;

  public static final PaymentState DEFAULT_PAYMENT_STATE = PaymentState.NOT_CHARGED;

  public static final String DEFAULT_LAST_FOUR_OF_PAN = "";

  /**
   * The id of this payment, a.k.a this payment request.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Type describing what kind of payment this is.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.agenda.Payment$PaymentType#ADAPTER"
  )
  public final PaymentType payment_type;

  /**
   * Appointment this payment belongs to.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId appointment;

  /**
   * The bill that was charged if the appointment was paid on a checkout
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Bill#ADAPTER",
      redacted = true
  )
  public final Bill bill;

  /**
   * No show fee amount paid if this is a NO_SHOW payment_type
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money no_show_fee_amount;

  /**
   * State the payment is in such as NOT_CHARGED, CHARGED, etc.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.agenda.Payment$PaymentState#ADAPTER"
  )
  public final PaymentState payment_state;

  /**
   * The time the payment was charged
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime charged_at;

  /**
   * Last four digits of the card.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String last_four_of_pan;

  public Payment(String id, PaymentType payment_type, ObjectId appointment, Bill bill,
      Money no_show_fee_amount, PaymentState payment_state, DateTime charged_at,
      String last_four_of_pan) {
    // Passes ByteString.EMPTY, meaning a Payment built this way carries no unknown fields to
    // re-emit on encode.
    this(id, payment_type, appointment, bill, no_show_fee_amount, payment_state, charged_at, last_four_of_pan, ByteString.EMPTY);
  }

  public Payment(String id, PaymentType payment_type, ObjectId appointment, Bill bill,
      Money no_show_fee_amount, PaymentState payment_state, DateTime charged_at,
      String last_four_of_pan, ByteString unknownFields) {
    // The adapter and unknown bytes go to the base class first; every field below is stored as
    // given, including null, with no validation or defaulting.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.payment_type = payment_type;
    this.appointment = appointment;
    this.bill = bill;
    this.no_show_fee_amount = no_show_fee_amount;
    this.payment_state = payment_state;
    this.charged_at = charged_at;
    this.last_four_of_pan = last_four_of_pan;
  }

  @Override
  public Builder newBuilder() {
    // Copies references, not deep copies, into a fresh Builder; carrying unknownFields over means
    // a decode, newBuilder, build, encode round trip keeps fields this class does not know.
    Builder builder = new Builder();
    builder.id = id;
    builder.payment_type = payment_type;
    builder.appointment = appointment;
    builder.bill = bill;
    builder.no_show_fee_amount = no_show_fee_amount;
    builder.payment_state = payment_state;
    builder.charged_at = charged_at;
    builder.last_four_of_pan = last_four_of_pan;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Payment)) return false;
    Payment o = (Payment) other;
    // Unknown fields take part in equality, so two payments with identical known fields but
    // different retained unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(payment_type, o.payment_type)
        && Internal.equals(appointment, o.appointment)
        && Internal.equals(bill, o.bill)
        && Internal.equals(no_show_fee_amount, o.no_show_fee_amount)
        && Internal.equals(payment_state, o.payment_state)
        && Internal.equals(charged_at, o.charged_at)
        && Internal.equals(last_four_of_pan, o.last_four_of_pan);
  }

  @Override
  public int hashCode() {
    // A stored value of 0 means not yet computed. If the mix below happens to produce 0, the value
    // is recomputed on each call, which costs time but stays correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null; for example an
      // unknownFields hash of 0 and an id hash of 5 gives 0*37+5 = 5 before payment_type is folded
      // in.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (payment_type != null ? payment_type.hashCode() : 0);
      result = result * 37 + (appointment != null ? appointment.hashCode() : 0);
      result = result * 37 + (bill != null ? bill.hashCode() : 0);
      result = result * 37 + (no_show_fee_amount != null ? no_show_fee_amount.hashCode() : 0);
      result = result * 37 + (payment_state != null ? payment_state.hashCode() : 0);
      result = result * 37 + (charged_at != null ? charged_at.hashCode() : 0);
      result = result * 37 + (last_four_of_pan != null ? last_four_of_pan.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, and each is prefixed with ", " so the first prefix can be
    // swapped for the type name at the end.
    if (id != null) {
      builder.append(", id=");
      builder.append(Internal.sanitize(id));
    }
    if (payment_type != null) {
      builder.append(", payment_type=");
      builder.append(payment_type);
    }
    if (appointment != null) {
      builder.append(", appointment=");
      builder.append(appointment);
    }
    if (bill != null) {
      // The bill is marked redacted, so only a fixed marker is printed in its place and none of
      // its contents appear in logs.
      builder.append(", bill=").append("██");
    }
    if (no_show_fee_amount != null) {
      builder.append(", no_show_fee_amount=");
      builder.append(no_show_fee_amount);
    }
    if (payment_state != null) {
      builder.append(", payment_state=");
      builder.append(payment_state);
    }
    if (charged_at != null) {
      builder.append(", charged_at=");
      builder.append(charged_at);
    }
    if (last_four_of_pan != null) {
      // The card digits are hidden the same way as the bill, since this field is also marked
      // redacted.
      builder.append(", last_four_of_pan=").append("██");
    }
    // Replaces the leading ", " with "Payment{". When every field is null the buffer is empty,
    // replace clamps the range, and the result is "Payment{}".
    return builder.replace(0, 2, "Payment{").append('}').toString();
  }

  /**
   * Mutable counterpart used by decode, newBuilder and redact. Setters return this for chaining,
   * and public fields let redact overwrite values directly.
   */
  public static final class Builder extends Message.Builder<Payment, Builder> {
    public String id;

    public PaymentType payment_type;

    public ObjectId appointment;

    public Bill bill;

    public Money no_show_fee_amount;

    public PaymentState payment_state;

    public DateTime charged_at;

    public String last_four_of_pan;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder payment_type(PaymentType payment_type) {
      this.payment_type = payment_type;
      return this;
    }

    public Builder appointment(ObjectId appointment) {
      this.appointment = appointment;
      return this;
    }

    public Builder bill(Bill bill) {
      this.bill = bill;
      return this;
    }

    public Builder no_show_fee_amount(Money no_show_fee_amount) {
      this.no_show_fee_amount = no_show_fee_amount;
      return this;
    }

    public Builder payment_state(PaymentState payment_state) {
      this.payment_state = payment_state;
      return this;
    }

    public Builder charged_at(DateTime charged_at) {
      this.charged_at = charged_at;
      return this;
    }

    public Builder last_four_of_pan(String last_four_of_pan) {
      this.last_four_of_pan = last_four_of_pan;
      return this;
    }

    @Override
    public Payment build() {
      // buildUnknownFields gathers whatever was added through addUnknownField or addUnknownFields,
      // such as out-of-range enum numbers seen during decode.
      return new Payment(id, payment_type, appointment, bill, no_show_fee_amount, payment_state, charged_at, last_four_of_pan, super.buildUnknownFields());
    }
  }

  /**
   * The state of a payment.
   */
  public enum PaymentState implements WireEnum {
    /**
     * This payment request was created but no attempt was made to charge this payment.
     */
    NOT_CHARGED(0),

    /**
     * Payment has been successfully charged.
     */
    CHARGED(1),

    /**
     * A charge attempt is in progress.
     */
    CHARGE_IN_PROGRESS(2),

    /**
     * An attempt to charge this payment failed.
     */
    FAILED_TO_CHARGE(3),

    /**
     * This payment request has been cancelled and can no longer be charged.
     */
    CANCELLED(4),

    /**
     * This payment request has expired and will never be charged.
     */
    EXPIRED(5),

    /**
     * An attempt to charge this payment failed, but the charge may be retried.
     */
    CHARGE_FAILED_RETRIABLE(6);

    /**
     * Used for tag 6. Decoding a number with no matching constant makes the adapter throw, which
     * Payment's decode catches.
     */
    public static final ProtoAdapter<PaymentState> ADAPTER = new ProtoAdapter_PaymentState();

    /**
     * Wire number sent on the wire; getValue returns it instead of the ordinal, so reordering
     * constants would not change the encoding but changing a number would.
     */
    private final int value;

    PaymentState(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static PaymentState fromValue(int value) {
      // Maps wire numbers back to constants; any number outside 0 to 6, for example 7, yields
      // null, which the adapter turns into an exception.
      switch (value) {
        case 0: return NOT_CHARGED;
        case 1: return CHARGED;
        case 2: return CHARGE_IN_PROGRESS;
        case 3: return FAILED_TO_CHARGE;
        case 4: return CANCELLED;
        case 5: return EXPIRED;
        case 6: return CHARGE_FAILED_RETRIABLE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Enum adapter for proto2 that delegates number lookup to fromValue above.
     */
    private static final class ProtoAdapter_PaymentState extends EnumAdapter<PaymentState> {
      ProtoAdapter_PaymentState() {
        super(PaymentState.class, Syntax.PROTO_2, NOT_CHARGED);
      }

      @Override
      protected PaymentState fromValue(int value) {
        return PaymentState.fromValue(value);
      }
    }
  }

  /**
   * Payment type describes if the purpose of this payment is a PREPAYMENT for an appointment,
   * a no show fee or a checkout.
   */
  public enum PaymentType implements WireEnum {
    /**
     * The purpose of this payment is for prepayment.
     */
    PREPAYMENT(0),

    /**
     * The purpose of this payment is for a no show fee.
     */
    NO_SHOW(1),

    /**
     * The purpose of this payment was for a bill charged from a checkout.
     */
    CHECKOUT(2);

    /**
     * Used for tag 2, with the same unknown-number handling as PaymentState.
     */
    public static final ProtoAdapter<PaymentType> ADAPTER = new ProtoAdapter_PaymentType();

    private final int value;

    PaymentType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static PaymentType fromValue(int value) {
      // Only 0, 1 and 2 are recognized; any other number returns null.
      switch (value) {
        case 0: return PREPAYMENT;
        case 1: return NO_SHOW;
        case 2: return CHECKOUT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_PaymentType extends EnumAdapter<PaymentType> {
      ProtoAdapter_PaymentType() {
        super(PaymentType.class, Syntax.PROTO_2, PREPAYMENT);
      }

      @Override
      protected PaymentType fromValue(int value) {
        return PaymentType.fromValue(value);
      }
    }
  }

  /**
   * Reads and writes Payment as a length-delimited message whose type URL names
   * squareup.agenda.Payment.
   */
  private static final class ProtoAdapter_Payment extends ProtoAdapter<Payment> {
    public ProtoAdapter_Payment() {
      super(FieldEncoding.LENGTH_DELIMITED, Payment.class, "type.googleapis.com/squareup.agenda.Payment", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Payment value) {
      // Must agree byte for byte with encode below. A null field adds 0 here and is skipped there,
      // and the unknown bytes are counted by their raw size because encode writes them unchanged.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + PaymentType.ADAPTER.encodedSizeWithTag(2, value.payment_type)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.appointment)
          + Bill.ADAPTER.encodedSizeWithTag(4, value.bill)
          + Money.ADAPTER.encodedSizeWithTag(5, value.no_show_fee_amount)
          + PaymentState.ADAPTER.encodedSizeWithTag(6, value.payment_state)
          + DateTime.ADAPTER.encodedSizeWithTag(7, value.charged_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.last_four_of_pan)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Payment value) throws IOException {
      // Fields are written in ascending tag order, and unknown bytes go last, after all known
      // fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      PaymentType.ADAPTER.encodeWithTag(writer, 2, value.payment_type);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.appointment);
      Bill.ADAPTER.encodeWithTag(writer, 4, value.bill);
      Money.ADAPTER.encodeWithTag(writer, 5, value.no_show_fee_amount);
      PaymentState.ADAPTER.encodeWithTag(writer, 6, value.payment_state);
      DateTime.ADAPTER.encodeWithTag(writer, 7, value.charged_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.last_four_of_pan);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Payment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
      // loop, which closes this message and returns the unknown bytes skipped inside it.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice overwrites the earlier
      // value through the setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // An unrecognized enum number is not dropped. For example, payment_type 9 makes
              // fromValue return null and the adapter throw, and the catch keeps 9 as an unknown
              // varint under tag 2 while payment_type stays null, so re-encoding reproduces it.
              builder.payment_type(PaymentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.appointment(ObjectId.ADAPTER.decode(reader)); break;
          case 4: builder.bill(Bill.ADAPTER.decode(reader)); break;
          case 5: builder.no_show_fee_amount(Money.ADAPTER.decode(reader)); break;
          case 6: {
            try {
              // Same handling as tag 2: an out-of-range state number is kept as an unknown varint
              // under tag 6 and payment_state remains unset.
              builder.payment_state(PaymentState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.charged_at(DateTime.ADAPTER.decode(reader)); break;
          case 8: builder.last_four_of_pan(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are consumed so reading can continue, and their bytes are
            // collected by the reader for retrieval when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields from the reader are added after those recorded by the enum catches, so both
      // kinds survive into the built message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Payment redact(Payment value) {
      // Works on a copy via newBuilder, so the message passed in is left unchanged.
      Builder builder = value.newBuilder();
      // Nested messages are passed through their own adapters so their redacted fields are removed
      // too; null checks avoid redacting absent fields.
      if (builder.appointment != null) builder.appointment = ObjectId.ADAPTER.redact(builder.appointment);
      // bill and last_four_of_pan carry redacted = true, so they are removed entirely, while id,
      // payment_type and payment_state are kept as they are.
      builder.bill = null;
      if (builder.no_show_fee_amount != null) builder.no_show_fee_amount = Money.ADAPTER.redact(builder.no_show_fee_amount);
      if (builder.charged_at != null) builder.charged_at = DateTime.ADAPTER.redact(builder.charged_at);
      builder.last_four_of_pan = null;
      // Unknown fields are dropped because their contents cannot be inspected for sensitive data;
      // this also discards enum numbers kept by decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
