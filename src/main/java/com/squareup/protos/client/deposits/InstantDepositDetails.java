/*
 * Holds six optional values (two Money amounts, an InstrumentType, a Status, an EligibilityBlocker
 * and a Boolean) as an immutable proto2 message in the Wire library. Callers assemble instances
 * through the nested Builder. ADAPTER converts them to and from wire bytes. Bytes for tags the
 * class does not model, and enum numbers it cannot map, are kept in unknownFields and written back
 * on encode, so a decode followed by an encode keeps them. newBuilder copies every field plus
 * those bytes, and redact builds on that copy.
 */
package com.squareup.protos.client.deposits;

import com.squareup.protos.client.Status;
import com.squareup.protos.client.instantdeposits.EligibilityBlocker;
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

public final class InstantDepositDetails extends Message<InstantDepositDetails, InstantDepositDetails.Builder> {
  public static final ProtoAdapter<InstantDepositDetails> ADAPTER = new ProtoAdapter_InstantDepositDetails();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are for callers to fall back on: neither constructor nor build substitutes
   * them, so a field absent from the wire stays null on the decoded message.
   */
  public static final InstrumentType DEFAULT_PRIMARY_INSTRUMENT = InstrumentType.CARD;

  public static final EligibilityBlocker DEFAULT_ELIGIBILITY_BLOCKER = EligibilityBlocker.UNKNOWN;

  public static final Boolean DEFAULT_SHOW_INSTRUMENT_CHANGED_SCREEN = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money max_deposit_amount;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money fee_amount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.deposits.InstrumentType#ADAPTER"
  )
  public final InstrumentType primary_instrument;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status eligibility_status;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.instantdeposits.EligibilityBlocker#ADAPTER"
  )
  public final EligibilityBlocker eligibility_blocker;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_instrument_changed_screen;

  public InstantDepositDetails(Money max_deposit_amount, Money fee_amount, InstrumentType primary_instrument, Status eligibility_status, EligibilityBlocker eligibility_blocker, Boolean show_instrument_changed_screen) {
    this(max_deposit_amount, fee_amount, primary_instrument, eligibility_status, eligibility_blocker, show_instrument_changed_screen, ByteString.EMPTY);
  }

  /**
   * Any of the six fields may be null, and every method below checks for null before use;
   * unknownFields is written back verbatim after the known fields on encode.
   */
  public InstantDepositDetails(Money max_deposit_amount, Money fee_amount, InstrumentType primary_instrument, Status eligibility_status, EligibilityBlocker eligibility_blocker, Boolean show_instrument_changed_screen, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.max_deposit_amount = max_deposit_amount;
    this.fee_amount = fee_amount;
    this.primary_instrument = primary_instrument;
    this.eligibility_status = eligibility_status;
    this.eligibility_blocker = eligibility_blocker;
    this.show_instrument_changed_screen = show_instrument_changed_screen;
  }

  /**
   * Copies the unknown bytes as well as the fields, so calling build() on the untouched builder
   * yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.max_deposit_amount = max_deposit_amount;
    builder.fee_amount = fee_amount;
    builder.primary_instrument = primary_instrument;
    builder.eligibility_status = eligibility_status;
    builder.eligibility_blocker = eligibility_blocker;
    builder.show_instrument_changed_screen = show_instrument_changed_screen;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstantDepositDetails)) return false;
    InstantDepositDetails o = (InstantDepositDetails) other;
    // Unknown bytes take part in equality, so two messages with the same six fields but different
    // unrecognised content are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(max_deposit_amount, o.max_deposit_amount)
        && Internal.equals(fee_amount, o.fee_amount)
        && Internal.equals(primary_instrument, o.primary_instrument)
        && Internal.equals(eligibility_status, o.eligibility_status)
        && Internal.equals(eligibility_blocker, o.eligibility_blocker)
        && Internal.equals(show_instrument_changed_screen, o.show_instrument_changed_screen);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call. Each step multiplies by 37 and
    // adds the next field's hash, or 0 for null: with unknown-bytes hash u and only fee_amount set
    // with hash f, the result is (u*37*37 + f) * 37^4.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (max_deposit_amount != null ? max_deposit_amount.hashCode() : 0);
      result = result * 37 + (fee_amount != null ? fee_amount.hashCode() : 0);
      result = result * 37 + (primary_instrument != null ? primary_instrument.hashCode() : 0);
      result = result * 37 + (eligibility_status != null ? eligibility_status.hashCode() : 0);
      result = result * 37 + (eligibility_blocker != null ? eligibility_blocker.hashCode() : 0);
      result = result * 37 + (show_instrument_changed_screen != null ? show_instrument_changed_screen.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field is appended with a leading ", ", and the final replace swaps the first two
    // characters for the class name and brace, so with only fee_amount set the output is
    // "InstantDepositDetails{fee_amount=...}".
    StringBuilder builder = new StringBuilder();
    if (max_deposit_amount != null) builder.append(", max_deposit_amount=").append(max_deposit_amount);
    if (fee_amount != null) builder.append(", fee_amount=").append(fee_amount);
    if (primary_instrument != null) builder.append(", primary_instrument=").append(primary_instrument);
    if (eligibility_status != null) builder.append(", eligibility_status=").append(eligibility_status);
    if (eligibility_blocker != null) builder.append(", eligibility_blocker=").append(eligibility_blocker);
    if (show_instrument_changed_screen != null) builder.append(", show_instrument_changed_screen=").append(show_instrument_changed_screen);
    return builder.replace(0, 2, "InstantDepositDetails{").append('}').toString();
  }

  /**
   * Fields can be set directly or through the chaining setters, and nothing is validated, so any
   * field left unset becomes null in the built message.
   */
  public static final class Builder extends Message.Builder<InstantDepositDetails, Builder> {
    public Money max_deposit_amount;

    public Money fee_amount;

    public InstrumentType primary_instrument;

    public Status eligibility_status;

    public EligibilityBlocker eligibility_blocker;

    public Boolean show_instrument_changed_screen;

    public Builder() {
    }

    public Builder max_deposit_amount(Money max_deposit_amount) {
      this.max_deposit_amount = max_deposit_amount;
      return this;
    }

    public Builder fee_amount(Money fee_amount) {
      this.fee_amount = fee_amount;
      return this;
    }

    public Builder primary_instrument(InstrumentType primary_instrument) {
      this.primary_instrument = primary_instrument;
      return this;
    }

    public Builder eligibility_status(Status eligibility_status) {
      this.eligibility_status = eligibility_status;
      return this;
    }

    public Builder eligibility_blocker(EligibilityBlocker eligibility_blocker) {
      this.eligibility_blocker = eligibility_blocker;
      return this;
    }

    public Builder show_instrument_changed_screen(Boolean show_instrument_changed_screen) {
      this.show_instrument_changed_screen = show_instrument_changed_screen;
      return this;
    }

    @Override
    public InstantDepositDetails build() {
      return new InstantDepositDetails(max_deposit_amount, fee_amount, primary_instrument, eligibility_status, eligibility_blocker, show_instrument_changed_screen, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstantDepositDetails extends ProtoAdapter<InstantDepositDetails> {
    public ProtoAdapter_InstantDepositDetails() {
      // Registers the message as length-delimited with proto2 syntax; the type URL is the name
      // Wire uses for this type when it is packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, InstantDepositDetails.class, "type.googleapis.com/squareup.client.deposits.InstantDepositDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InstantDepositDetails value) {
      // Must agree with encode: each adapter counts tag plus payload, contributing 0 for a null
      // field, and the already-tagged unknown bytes are counted at their raw length.
      return Money.ADAPTER.encodedSizeWithTag(1, value.max_deposit_amount)
          + Money.ADAPTER.encodedSizeWithTag(2, value.fee_amount)
          + InstrumentType.ADAPTER.encodedSizeWithTag(3, value.primary_instrument)
          + Status.ADAPTER.encodedSizeWithTag(4, value.eligibility_status)
          + EligibilityBlocker.ADAPTER.encodedSizeWithTag(5, value.eligibility_blocker)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_instrument_changed_screen)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstantDepositDetails value) throws IOException {
      // Fields are written in tag order 1 to 6. encodeWithTag skips a null value, so a message
      // with no fields set encodes to just its unknown bytes.
      Money.ADAPTER.encodeWithTag(writer, 1, value.max_deposit_amount);
      Money.ADAPTER.encodeWithTag(writer, 2, value.fee_amount);
      InstrumentType.ADAPTER.encodeWithTag(writer, 3, value.primary_instrument);
      Status.ADAPTER.encodeWithTag(writer, 4, value.eligibility_status);
      EligibilityBlocker.ADAPTER.encodeWithTag(writer, 5, value.eligibility_blocker);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_instrument_changed_screen);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstantDepositDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to close
      // this same message; nextTag returns -1 at its end.
      long token = reader.beginMessage();
      // When a tag appears more than once, the later value replaces the earlier one, because each
      // setter overwrites; nested Money messages are not merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.max_deposit_amount(Money.ADAPTER.decode(reader)); break;
          case 2: builder.fee_amount(Money.ADAPTER.decode(reader)); break;
          // An enum number absent from InstrumentType makes the adapter throw. Instead of failing
          // the whole decode, the number is stored as a varint unknown field under tag 3, so
          // primary_instrument stays null but the value survives re-encoding. Tag 5 handles
          // EligibilityBlocker the same way.
          case 3: {
            try {
              builder.primary_instrument(InstrumentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.eligibility_status(Status.ADAPTER.decode(reader)); break;
          case 5: {
            try {
              builder.eligibility_blocker(EligibilityBlocker.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.show_instrument_changed_screen(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Runs after the loop, so the reader's buffered unknown fields are added once, after any
      // unmapped enum values the loop already added.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InstantDepositDetails redact(InstantDepositDetails value) {
      Builder builder = value.newBuilder();
      // Only the nested messages go through their own redact; primary_instrument,
      // eligibility_blocker and the boolean are copied unchanged.
      if (builder.max_deposit_amount != null) builder.max_deposit_amount = Money.ADAPTER.redact(builder.max_deposit_amount);
      if (builder.fee_amount != null) builder.fee_amount = Money.ADAPTER.redact(builder.fee_amount);
      if (builder.eligibility_status != null) builder.eligibility_status = Status.ADAPTER.redact(builder.eligibility_status);
      // Unknown bytes are dropped entirely, so no unrecognised content survives in the redacted
      // copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
