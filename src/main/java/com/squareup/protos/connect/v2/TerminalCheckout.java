/*
 * Wire message for a terminal checkout: two strings, two enums, one nested message, a repeated
 * list and any unknown fields. The Builder collects values, and decode feeds it tag by tag;
 * build() passes them to the full constructor, and newBuilder() goes the other way, so a change
 * means building a new message. ProtoAdapter_TerminalCheckout writes tags 1 to 6 in order and then
 * the unknown bytes, and its encodedSize must count exactly that output. equals, hashCode and
 * toString each read the same six fields plus the unknown bytes.
 */
package com.squareup.protos.connect.v2;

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

public final class TerminalCheckout extends Message<TerminalCheckout, TerminalCheckout.Builder> {
  public static final ProtoAdapter<TerminalCheckout> ADAPTER = new ProtoAdapter_TerminalCheckout();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructor, the Builder or decode, so an absent
   * field stays null.
   */
  public static final String DEFAULT_STATUS = "";

  public static final String DEFAULT_DEADLINE_DURATION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String status;

  /**
   * RFC 3339 duration the checkout stays open.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String deadline_duration;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.ActionCancelReason#ADAPTER"
  )
  public final ActionCancelReason cancel_reason;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.CheckoutOptions$PaymentType#ADAPTER"
  )
  public final CheckoutOptions.PaymentType payment_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.DeviceCheckoutOptions#ADAPTER"
  )
  public final DeviceCheckoutOptions device_options;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.AuxiliaryInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AuxiliaryInfo> auxiliary_info;

  public TerminalCheckout(String status, String deadline_duration, ActionCancelReason cancel_reason, CheckoutOptions.PaymentType payment_type, DeviceCheckoutOptions device_options, List<AuxiliaryInfo> auxiliary_info) {
    this(status, deadline_duration, cancel_reason, payment_type, device_options, auxiliary_info, ByteString.EMPTY);
  }

  /**
   * Every other constructor path, including Builder.build() and decode, ends here with the unknown
   * bytes passed to super.
   */
  public TerminalCheckout(String status, String deadline_duration, ActionCancelReason cancel_reason, CheckoutOptions.PaymentType payment_type, DeviceCheckoutOptions device_options, List<AuxiliaryInfo> auxiliary_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.deadline_duration = deadline_duration;
    this.cancel_reason = cancel_reason;
    this.payment_type = payment_type;
    this.device_options = device_options;
    // Unlike the other fields, the list is dereferenced without a null check in equals, hashCode
    // and toString, so the message relies on it being non-null.
    this.auxiliary_info = Internal.immutableCopyOf("auxiliary_info", auxiliary_info);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.deadline_duration = deadline_duration;
    builder.cancel_reason = cancel_reason;
    builder.payment_type = payment_type;
    builder.device_options = device_options;
    // The builder gets a list from Internal.copyOf instead of this message's own list field.
    // decode adds to the builder's list and redact changes it in place.
    builder.auxiliary_info = Internal.copyOf(auxiliary_info);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TerminalCheckout)) return false;
    TerminalCheckout o = (TerminalCheckout) other;
    // The unknown bytes are compared first. Two messages with equal fields but different unknown
    // bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(deadline_duration, o.deadline_duration)
        && Internal.equals(cancel_reason, o.cancel_reason)
        && Internal.equals(payment_type, o.payment_type)
        && Internal.equals(device_options, o.device_options)
        && auxiliary_info.equals(o.auxiliary_info);
  }

  @Override
  public int hashCode() {
    // The hash starts from the unknown-field hash and folds in each field as result * 37 +
    // fieldHash, using 0 for a null field, then caches the result. A computed hash of 0 looks
    // uncached, so it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (deadline_duration != null ? deadline_duration.hashCode() : 0);
      result = result * 37 + (cancel_reason != null ? cancel_reason.hashCode() : 0);
      result = result * 37 + (payment_type != null ? payment_type.hashCode() : 0);
      result = result * 37 + (device_options != null ? device_options.hashCode() : 0);
      result = result * 37 + auxiliary_info.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ". replace(0, 2, ...) then turns the first
    // separator into the type prefix. On an empty builder, StringBuilder.replace clamps the end
    // index, giving TerminalCheckout{}. Strings pass through Internal.sanitize; enums and messages
    // use their own toString.
    if (status != null) builder.append(", status=").append(Internal.sanitize(status));
    if (deadline_duration != null) builder.append(", deadline_duration=").append(Internal.sanitize(deadline_duration));
    if (cancel_reason != null) builder.append(", cancel_reason=").append(cancel_reason);
    if (payment_type != null) builder.append(", payment_type=").append(payment_type);
    if (device_options != null) builder.append(", device_options=").append(device_options);
    if (!auxiliary_info.isEmpty()) builder.append(", auxiliary_info=").append(auxiliary_info);
    return builder.replace(0, 2, "TerminalCheckout{").append('}').toString();
  }

  /**
   * Mutable collector with public fields. The setters return this for chaining, and nothing is
   * validated before build() apart from the list elements.
   */
  public static final class Builder extends Message.Builder<TerminalCheckout, Builder> {
    public String status;

    public String deadline_duration;

    public ActionCancelReason cancel_reason;

    public CheckoutOptions.PaymentType payment_type;

    public DeviceCheckoutOptions device_options;

    public List<AuxiliaryInfo> auxiliary_info;

    public Builder() {
      // Starting with a list lets decode add each tag 6 element straight to it.
      auxiliary_info = Internal.newMutableList();
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    public Builder deadline_duration(String deadline_duration) {
      this.deadline_duration = deadline_duration;
      return this;
    }

    public Builder cancel_reason(ActionCancelReason cancel_reason) {
      this.cancel_reason = cancel_reason;
      return this;
    }

    public Builder payment_type(CheckoutOptions.PaymentType payment_type) {
      this.payment_type = payment_type;
      return this;
    }

    public Builder device_options(DeviceCheckoutOptions device_options) {
      this.device_options = device_options;
      return this;
    }

    /**
     * Internal.checkElementsNotNull runs first. The caller's list object itself is then stored, so
     * changes the caller makes to it before build() reach the message.
     */
    public Builder auxiliary_info(List<AuxiliaryInfo> auxiliary_info) {
      Internal.checkElementsNotNull(auxiliary_info);
      this.auxiliary_info = auxiliary_info;
      return this;
    }

    @Override
    public TerminalCheckout build() {
      // Unknown fields gathered through addUnknownField and addUnknownFields are turned into bytes
      // here and handed to the constructor.
      return new TerminalCheckout(status, deadline_duration, cancel_reason, payment_type, device_options, auxiliary_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TerminalCheckout extends ProtoAdapter<TerminalCheckout> {
    public ProtoAdapter_TerminalCheckout() {
      super(FieldEncoding.LENGTH_DELIMITED, TerminalCheckout.class, "type.googleapis.com/squareup.connect.v2.TerminalCheckout", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TerminalCheckout value) {
      // Sums each field's tagged size plus the raw unknown bytes. A parent message writes this
      // number as the length prefix before calling encode, so it must match what encode writes
      // byte for byte.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.deadline_duration)
          + ActionCancelReason.ADAPTER.encodedSizeWithTag(3, value.cancel_reason)
          + CheckoutOptions.PaymentType.ADAPTER.encodedSizeWithTag(4, value.payment_type)
          + DeviceCheckoutOptions.ADAPTER.encodedSizeWithTag(5, value.device_options)
          + AuxiliaryInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.auxiliary_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TerminalCheckout value) throws IOException {
      // Fields go out in tag order and the unknown bytes go last. A decoded message therefore
      // re-encodes with its unknown fields moved after the known ones.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deadline_duration);
      ActionCancelReason.ADAPTER.encodeWithTag(writer, 3, value.cancel_reason);
      CheckoutOptions.PaymentType.ADAPTER.encodeWithTag(writer, 4, value.payment_type);
      DeviceCheckoutOptions.ADAPTER.encodeWithTag(writer, 5, value.device_options);
      AuxiliaryInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.auxiliary_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TerminalCheckout decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. For tags 1 to 5 the setter replaces the
      // value, so a later occurrence overwrites an earlier one. Tag 6 appends one element per
      // occurrence.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.deadline_duration(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            // A number with no ActionCancelReason constant raises EnumConstantNotFoundException.
            // The raw number is then kept as a VARINT unknown field under tag 3, so encode writes
            // it back. cancel_reason keeps its earlier value, or null if it had none.
            try {
              builder.cancel_reason(ActionCancelReason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              // Same handling as tag 3: an unmatched payment type number is saved as a VARINT
              // unknown field under tag 4.
              builder.payment_type(CheckoutOptions.PaymentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.device_options(DeviceCheckoutOptions.ADAPTER.decode(reader)); break;
          case 6: builder.auxiliary_info.add(AuxiliaryInfo.ADAPTER.decode(reader)); break;
          default: {
            // Reading the unknown field through the reader consumes its bytes and records them
            // among the unknown fields returned at the end.
            reader.readUnknownField(tag);
          }
        }
      }
      // This must come after the loop. The token from beginMessage closes this message and yields
      // the unknown bytes it read, which are added after any unknown enum numbers already
      // recorded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TerminalCheckout redact(TerminalCheckout value) {
      // Redaction keeps status, deadline_duration and both enums. It redacts device_options and
      // each auxiliary_info element through their own adapters, and drops the unknown bytes.
      Builder builder = value.newBuilder();
      if (builder.device_options != null) builder.device_options = DeviceCheckoutOptions.ADAPTER.redact(builder.device_options);
      Internal.redactElements(builder.auxiliary_info, AuxiliaryInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
