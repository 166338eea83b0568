/*
 * Defines a protobuf message, encoded with the Wire runtime, that holds a repeated list of per-day
 * deposit settings and two optional Boolean flags under tags 1 to 3. Instances are immutable: the
 * constructor freezes a copy of the list, newBuilder hands out a mutable copy, and build() freezes
 * it again. The adapter writes the known fields and then any preserved unknown bytes, decode
 * rebuilds the message through a Builder, and redact passes each list element through that
 * element's own adapter before dropping unknown fields.
 */
package com.squareup.protos.client.depositsettings;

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

public final class WeeklyDepositSchedule extends Message<WeeklyDepositSchedule, WeeklyDepositSchedule.Builder> {
  public static final ProtoAdapter<WeeklyDepositSchedule> ADAPTER = new ProtoAdapter_WeeklyDepositSchedule();

  private static final long serialVersionUID = 0L;

  /**
   * No code here applies this default: an unset flag stays null in the message and is left out of
   * the encoding, so a reader wanting false must substitute the constant itself.
   */
  public static final Boolean DEFAULT_SETTLE_IF_OPTIONAL = false;

  public static final Boolean DEFAULT_PAUSED_SETTLEMENT = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.depositsettings.DayOfWeekDepositSettings#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DayOfWeekDepositSettings> day_of_week_deposit_settings;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean settle_if_optional;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean paused_settlement;

  public WeeklyDepositSchedule(List<DayOfWeekDepositSettings> day_of_week_deposit_settings, Boolean settle_if_optional, Boolean paused_settlement) {
    this(day_of_week_deposit_settings, settle_if_optional, paused_settlement, ByteString.EMPTY);
  }

  public WeeklyDepositSchedule(List<DayOfWeekDepositSettings> day_of_week_deposit_settings, Boolean settle_if_optional, Boolean paused_settlement, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Keeps an immutable copy, so later changes to the caller's or the builder's list don't reach
    // the message; a null list is rejected here.
    this.day_of_week_deposit_settings = Internal.immutableCopyOf("day_of_week_deposit_settings", day_of_week_deposit_settings);
    this.settle_if_optional = settle_if_optional;
    this.paused_settlement = paused_settlement;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh mutable copy, because redact edits the builder's list in place and must not change
    // this message.
    builder.day_of_week_deposit_settings = Internal.copyOf(day_of_week_deposit_settings);
    builder.settle_if_optional = settle_if_optional;
    builder.paused_settlement = paused_settlement;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WeeklyDepositSchedule)) return false;
    WeeklyDepositSchedule o = (WeeklyDepositSchedule) other;
    // Both flags compare null-aware, so an unset flag (null) is not equal to one set to false.
    return unknownFields().equals(o.unknownFields())
        && day_of_week_deposit_settings.equals(o.day_of_week_deposit_settings)
        && Internal.equals(settle_if_optional, o.settle_if_optional)
        && Internal.equals(paused_settlement, o.paused_settlement);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example, settle_if_optional = true adds Boolean.TRUE's 1231 where null adds 0. Overflow
      // simply wraps.
      result = result * 37 + day_of_week_deposit_settings.hashCode();
      result = result * 37 + (settle_if_optional != null ? settle_if_optional.hashCode() : 0);
      result = result * 37 + (paused_settlement != null ? paused_settlement.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list and null flags are omitted, so a message with nothing set prints as
    // WeeklyDepositSchedule{}.
    if (!day_of_week_deposit_settings.isEmpty()) builder.append(", day_of_week_deposit_settings=").append(day_of_week_deposit_settings);
    if (settle_if_optional != null) builder.append(", settle_if_optional=").append(settle_if_optional);
    if (paused_settlement != null) builder.append(", paused_settlement=").append(paused_settlement);
    return builder.replace(0, 2, "WeeklyDepositSchedule{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WeeklyDepositSchedule, Builder> {
    public List<DayOfWeekDepositSettings> day_of_week_deposit_settings;

    public Boolean settle_if_optional;

    public Boolean paused_settlement;

    public Builder() {
      day_of_week_deposit_settings = Internal.newMutableList();
    }

    public Builder day_of_week_deposit_settings(List<DayOfWeekDepositSettings> day_of_week_deposit_settings) {
      // Rejects a null list or null element, then keeps the caller's list itself rather than a
      // copy, so edits made to that list before build() still appear.
      Internal.checkElementsNotNull(day_of_week_deposit_settings);
      this.day_of_week_deposit_settings = day_of_week_deposit_settings;
      return this;
    }

    public Builder settle_if_optional(Boolean settle_if_optional) {
      this.settle_if_optional = settle_if_optional;
      return this;
    }

    public Builder paused_settlement(Boolean paused_settlement) {
      this.paused_settlement = paused_settlement;
      return this;
    }

    @Override
    public WeeklyDepositSchedule build() {
      // The constructor copies the list here, so the builder can keep changing and be reused after
      // this call.
      return new WeeklyDepositSchedule(day_of_week_deposit_settings, settle_if_optional, paused_settlement, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WeeklyDepositSchedule extends ProtoAdapter<WeeklyDepositSchedule> {
    public ProtoAdapter_WeeklyDepositSchedule() {
      super(FieldEncoding.LENGTH_DELIMITED, WeeklyDepositSchedule.class, "type.googleapis.com/squareup.client.depositsettings.WeeklyDepositSchedule", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(WeeklyDepositSchedule value) {
      // A null flag or an empty list adds 0 bytes, matching encode, which writes nothing for them.
      return DayOfWeekDepositSettings.ADAPTER.asRepeated().encodedSizeWithTag(1, value.day_of_week_deposit_settings)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.settle_if_optional)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.paused_settlement)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WeeklyDepositSchedule value) throws IOException {
      // Each element becomes its own tag-1 record, and the preserved unknown bytes always follow
      // the known fields rather than keeping their original position.
      DayOfWeekDepositSettings.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.day_of_week_deposit_settings);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.settle_if_optional);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.paused_settlement);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WeeklyDepositSchedule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one element, so the elements stay in wire order; a repeated tag
          // 2 or 3 overwrites the earlier value, so the last one read wins.
          case 1: builder.day_of_week_deposit_settings.add(DayOfWeekDepositSettings.ADAPTER.decode(reader)); break;
          case 2: builder.settle_if_optional(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.paused_settlement(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WeeklyDepositSchedule redact(WeeklyDepositSchedule value) {
      Builder builder = value.newBuilder();
      // Replaces each element in place with its redacted form, so redaction reaches into every
      // nested settings message; this works on the copy made by newBuilder.
      Internal.redactElements(builder.day_of_week_deposit_settings, DayOfWeekDepositSettings.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
