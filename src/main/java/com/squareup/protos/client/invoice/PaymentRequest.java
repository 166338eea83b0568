/*
 * Holds one invoice payment request as an immutable Wire proto2 message with ten tagged fields,
 * plus any unknown fields kept from decoding. Instances come from the Builder or the constructors.
 * A message is changed by calling newBuilder, then the setters, then build. The nested adapter
 * encodes the fields in tag order 1 to 10 and then appends the unknown bytes, and it decodes them
 * back into a Builder. The nested AmountType enum maps wire numbers 1 to 5 to constants; a number
 * it does not know is kept as an unknown field rather than failing the decode.
 */
package com.squareup.protos.client.invoice;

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

/**
 * One part of an invoice's amount (a deposit, an installment or the remainder) and when it is due.
 */
public final class PaymentRequest extends Message<PaymentRequest, PaymentRequest.Builder> {
  /**
   * The single codec for this message. The constructor hands it to the superclass, which uses it
   * to serialize instances.
   */
  public static final ProtoAdapter<PaymentRequest> ADAPTER = new ProtoAdapter_PaymentRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This constant and the DEFAULT_ constants below up to DEFAULT_RELATIVE_DUE_ON are reference
   * values only. Fields left unset stay null, and nothing in this class puts these defaults in
   * their place.
   */
  public static final String DEFAULT_TOKEN = "";

  public static final PaymentRequest.AmountType DEFAULT_AMOUNT_TYPE = PaymentRequest.AmountType.FIXED_DEPOSIT;

  public static final String DEFAULT_PAYMENT_METHOD = "";

  public static final String DEFAULT_AUTOMATIC_PAYMENT_SOURCE = "";

  public static final String DEFAULT_INSTRUMENT_TOKEN = "";

  public static final Long DEFAULT_PERCENTAGE_AMOUNT = 0L;

  public static final Boolean DEFAULT_TIPPING_ENABLED = false;

  public static final Long DEFAULT_RELATIVE_DUE_ON = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  /**
   * Null when tag 2 is absent or when the decoded number is not 1 to 5; in the second case the raw
   * number is kept in the unknown fields.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.PaymentRequest$AmountType#ADAPTER"
  )
  public final PaymentRequest.AmountType amount_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_method;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String automatic_payment_source;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instrument_token;

  /**
   * The share of the invoice total, in percent, for the percentage amount types.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long percentage_amount;

  /**
   * Encoded as a nested message through Money's adapter, and replaced by its redacted form when
   * this message is redacted.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money fixed_amount;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_enabled;

  /**
   * Days after the invoice is sent.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_due_on;

  /**
   * A repeated field: encode writes one tag-10 record per element, and decode appends one element
   * for each tag-10 record it meets, keeping wire order.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderInstance#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceReminderInstance> reminders;

  /**
   * Builds a message that carries no unknown fields.
   */
  public PaymentRequest(String token, PaymentRequest.AmountType amount_type, String payment_method,
      String automatic_payment_source, String instrument_token, Long percentage_amount,
      Money fixed_amount, Boolean tipping_enabled, Long relative_due_on,
      List<InvoiceReminderInstance> reminders) {
    this(token, amount_type, payment_method, automatic_payment_source, instrument_token,
        percentage_amount, fixed_amount, tipping_enabled, relative_due_on, reminders,
        ByteString.EMPTY);
  }

  /**
   * The full constructor, used by Builder.build and so by decode. unknownFields carries the bytes
   * of tags this class does not model, and encode writes them back out unchanged.
   */
  public PaymentRequest(String token, PaymentRequest.AmountType amount_type, String payment_method,
      String automatic_payment_source, String instrument_token, Long percentage_amount,
      Money fixed_amount, Boolean tipping_enabled, Long relative_due_on,
      List<InvoiceReminderInstance> reminders, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.amount_type = amount_type;
    this.payment_method = payment_method;
    this.automatic_payment_source = automatic_payment_source;
    this.instrument_token = instrument_token;
    this.percentage_amount = percentage_amount;
    this.fixed_amount = fixed_amount;
    this.tipping_enabled = tipping_enabled;
    this.relative_due_on = relative_due_on;
    // The list goes through Internal.immutableCopyOf instead of being stored directly. equals,
    // hashCode and toString then call methods on it with no null check, while every optional field
    // above is null-checked.
    this.reminders = Internal.immutableCopyOf("reminders", reminders);
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder. reminders goes through
   * Internal.copyOf rather than sharing this message's field.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.amount_type = amount_type;
    builder.payment_method = payment_method;
    builder.automatic_payment_source = automatic_payment_source;
    builder.instrument_token = instrument_token;
    builder.percentage_amount = percentage_amount;
    builder.fixed_amount = fixed_amount;
    builder.tipping_enabled = tipping_enabled;
    builder.relative_due_on = relative_due_on;
    builder.reminders = Internal.copyOf(reminders);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when the unknown bytes and then each of the ten fields match, so a
   * decoded message that carried an unknown tag differs from one built without it.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentRequest)) return false;
    PaymentRequest o = (PaymentRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(amount_type, o.amount_type)
        && Internal.equals(payment_method, o.payment_method)
        && Internal.equals(automatic_payment_source, o.automatic_payment_source)
        && Internal.equals(instrument_token, o.instrument_token)
        && Internal.equals(percentage_amount, o.percentage_amount)
        && Internal.equals(fixed_amount, o.fixed_amount)
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && Internal.equals(relative_due_on, o.relative_due_on)
        && reminders.equals(o.reminders);
  }

  /**
   * Computed once and cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really is 0 is recomputed on each call. Worked case: with every field null
   * and no reminders, each of the ten steps multiplies by 37 and adds 0, except the last, which
   * adds the empty list's hash of 1, giving unknownFields().hashCode() * 37^10 + 1 in wrapping int
   * arithmetic.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (amount_type != null ? amount_type.hashCode() : 0);
      result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
      result = result * 37 + (automatic_payment_source != null ? automatic_payment_source.hashCode() : 0);
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      result = result * 37 + (percentage_amount != null ? percentage_amount.hashCode() : 0);
      result = result * 37 + (fixed_amount != null ? fixed_amount.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      result = result * 37 + (relative_due_on != null ? relative_due_on.hashCode() : 0);
      result = result * 37 + reminders.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Each non-null field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
   * separator for the class name and brace. For example, only amount_type set to REMAINDER gives
   * "PaymentRequest{amount_type=REMAINDER}". With nothing set the buffer is empty, and the result
   * is "PaymentRequest{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (amount_type != null) builder.append(", amount_type=").append(amount_type);
    if (payment_method != null) builder.append(", payment_method=").append(Internal.sanitize(payment_method));
    if (automatic_payment_source != null) builder.append(", automatic_payment_source=").append(Internal.sanitize(automatic_payment_source));
    if (instrument_token != null) builder.append(", instrument_token=").append(Internal.sanitize(instrument_token));
    if (percentage_amount != null) builder.append(", percentage_amount=").append(percentage_amount);
    if (fixed_amount != null) builder.append(", fixed_amount=").append(fixed_amount);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    if (relative_due_on != null) builder.append(", relative_due_on=").append(relative_due_on);
    // An empty reminders list is left out, in the same way a null field is.
    if (!reminders.isEmpty()) builder.append(", reminders=").append(reminders);
    return builder.replace(0, 2, "PaymentRequest{").append('}').toString();
  }

  /**
   * A Wire enum whose constants carry the numbers 1 to 5 written on tag 2. getValue supplies the
   * number for encoding, and fromValue maps it back during decoding.
   */
  public enum AmountType implements WireEnum {
    FIXED_DEPOSIT(1),

    FIXED_INSTALLMENT(2),

    PERCENTAGE_DEPOSIT(3),

    PERCENTAGE_INSTALLMENT(4),

    REMAINDER(5);

    public static final ProtoAdapter<AmountType> ADAPTER = new ProtoAdapter_AmountType();

    private final int value;

    AmountType(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static AmountType fromValue(int value) {
      switch (value) {
        case 1: return FIXED_DEPOSIT;
        case 2: return FIXED_INSTALLMENT;
        case 3: return PERCENTAGE_DEPOSIT;
        case 4: return PERCENTAGE_INSTALLMENT;
        case 5: return REMAINDER;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_AmountType extends EnumAdapter<AmountType> {
      ProtoAdapter_AmountType() {
        // Declared as proto2 with a null identity value. When fromValue finds no constant for a
        // number, the decode throws EnumConstantNotFoundException, which PaymentRequest's decoder
        // catches.
        super(AmountType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected AmountType fromValue(int value) {
        return AmountType.fromValue(value);
      }
    }
  }

  /**
   * A mutable holder with public fields. Setters return this for chaining, and build passes the
   * current values plus the collected unknown bytes to the full constructor. Nothing is validated,
   * so any mix of set and unset fields builds.
   */
  public static final class Builder extends Message.Builder<PaymentRequest, Builder> {
    public String token;

    public PaymentRequest.AmountType amount_type;

    public String payment_method;

    public String automatic_payment_source;

    public String instrument_token;

    public Long percentage_amount;

    public Money fixed_amount;

    public Boolean tipping_enabled;

    public Long relative_due_on;

    public List<InvoiceReminderInstance> reminders;

    public Builder() {
      // Starts with an empty list so decode can add reminders one at a time without a setter call.
      reminders = Internal.newMutableList();
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder amount_type(PaymentRequest.AmountType amount_type) {
      this.amount_type = amount_type;
      return this;
    }

    public Builder payment_method(String payment_method) {
      this.payment_method = payment_method;
      return this;
    }

    public Builder automatic_payment_source(String automatic_payment_source) {
      this.automatic_payment_source = automatic_payment_source;
      return this;
    }

    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    public Builder percentage_amount(Long percentage_amount) {
      this.percentage_amount = percentage_amount;
      return this;
    }

    public Builder fixed_amount(Money fixed_amount) {
      this.fixed_amount = fixed_amount;
      return this;
    }

    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    public Builder relative_due_on(Long relative_due_on) {
      this.relative_due_on = relative_due_on;
      return this;
    }

    /**
     * Runs Internal.checkElementsNotNull over the list before keeping it. The list itself is
     * stored by reference, so changes made to it before build still show in the built message.
     */
    public Builder reminders(List<InvoiceReminderInstance> reminders) {
      Internal.checkElementsNotNull(reminders);
      this.reminders = reminders;
      return this;
    }

    @Override
    public PaymentRequest build() {
      return new PaymentRequest(token, amount_type, payment_method, automatic_payment_source,
          instrument_token, percentage_amount, fixed_amount, tipping_enabled, relative_due_on,
          reminders, super.buildUnknownFields());
    }
  }

  /**
   * Codec for this message, registered under the type URL given here and length-delimited when
   * nested inside another message.
   */
  private static final class ProtoAdapter_PaymentRequest extends ProtoAdapter<PaymentRequest> {
    public ProtoAdapter_PaymentRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentRequest.class, "type.googleapis.com/squareup.client.invoice.PaymentRequest", Syntax.PROTO_2, null);
    }

    /**
     * Sums each field's tagged size plus the raw unknown bytes, and must stay in step with encode,
     * which writes the same fields under the same tags. Null fields add nothing. For example, a
     * message with only relative_due_on = 30 takes one key byte for tag 9 plus one varint byte, 2
     * bytes in all.
     */
    @Override
    public int encodedSize(PaymentRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + PaymentRequest.AmountType.ADAPTER.encodedSizeWithTag(2, value.amount_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.payment_method)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.automatic_payment_source)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.instrument_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.percentage_amount)
          + Money.ADAPTER.encodedSizeWithTag(7, value.fixed_amount)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.tipping_enabled)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.relative_due_on)
          + InvoiceReminderInstance.ADAPTER.asRepeated().encodedSizeWithTag(10, value.reminders)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      PaymentRequest.AmountType.ADAPTER.encodeWithTag(writer, 2, value.amount_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.payment_method);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.automatic_payment_source);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.instrument_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.percentage_amount);
      Money.ADAPTER.encodeWithTag(writer, 7, value.fixed_amount);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.tipping_enabled);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.relative_due_on);
      // Each reminder is written as its own tag-10 record because the elements are messages.
      InvoiceReminderInstance.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.reminders);
      // Unknown bytes go last, after the known fields, so a decoded message re-encodes with the
      // tags it did not recognize still present.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The long from beginMessage must be handed back to endMessageAndGetUnknownFields. This
      // local is unrelated to the token field.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.amount_type(PaymentRequest.AmountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number outside 1 to 5 is stored as an unknown varint under tag 2 instead of
              // failing the decode, so it survives re-encoding, and amount_type stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.payment_method(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.automatic_payment_source(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.percentage_amount(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.fixed_amount(Money.ADAPTER.decode(reader)); break;
          case 8: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.relative_due_on(ProtoAdapter.INT64.decode(reader)); break;
          case 10: builder.reminders.add(InvoiceReminderInstance.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is skipped by the reader and collected as unknown bytes.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop: it closes the message begun above and returns the skipped fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy in which fixed_amount and each reminder go through their own adapters'
     * redact, the other fields are kept as they are, and the unknown bytes are dropped.
     */
    @Override
    public PaymentRequest redact(PaymentRequest value) {
      Builder builder = value.newBuilder();
      if (builder.fixed_amount != null) builder.fixed_amount = Money.ADAPTER.redact(builder.fixed_amount);
      // Replaces each reminder with its redacted form inside the builder's list.
      Internal.redactElements(builder.reminders, InvoiceReminderInstance.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
