/*
 * Immutable Wire proto2 message for an appointment reminder. It holds a string id, the
 * appointment's ObjectId, its start DateTime, a delivery method and a status. Instances come from
 * the constructors or Builder, and newBuilder copies an instance back into a Builder for edits.
 * The nested adapter turns the message into bytes and back. Its decode reads tags 1 to 5 into a
 * Builder and keeps unrecognized tags and unrecognized enum numbers as unknown fields, so encode
 * writes them again after the known fields. equals and hashCode cover the five fields plus the
 * unknown-field bytes.
 */
package com.squareup.protos.agenda;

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
import shadow.com.squareup.protos.common.time.DateTime;

/**
 * A reminder message for an appointment.
 */
public final class ReminderMessage extends Message<ReminderMessage, ReminderMessage.Builder> {
  public static final ProtoAdapter<ReminderMessage> ADAPTER = new ProtoAdapter_ReminderMessage();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  /**
   * These default constants are never applied by build or decode; an absent delivery_method or
   * status stays null, and any caller wanting SMS or QUEUED must substitute it.
   */
  public static final LeadTimeMessageDeliveryMethod DEFAULT_DELIVERY_METHOD = LeadTimeMessageDeliveryMethod.SMS;

  public static final LeadTimeMessageStatus DEFAULT_STATUS = LeadTimeMessageStatus.QUEUED;

  /**
   * Every field is nullable; null means the field is absent, and encode writes nothing for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId appointment;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime appointment_start_date;

  /**
   * Defaults to SMS.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.agenda.LeadTimeMessageDeliveryMethod#ADAPTER"
  )
  public final LeadTimeMessageDeliveryMethod delivery_method;

  /**
   * Defaults to QUEUED.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.agenda.LeadTimeMessageStatus#ADAPTER"
  )
  public final LeadTimeMessageStatus status;

  public ReminderMessage(String id, ObjectId appointment, DateTime appointment_start_date,
      LeadTimeMessageDeliveryMethod delivery_method, LeadTimeMessageStatus status) {
    // A message built directly starts with no unknown fields.
    this(id, appointment, appointment_start_date, delivery_method, status, ByteString.EMPTY);
  }

  public ReminderMessage(String id, ObjectId appointment, DateTime appointment_start_date,
      LeadTimeMessageDeliveryMethod delivery_method, LeadTimeMessageStatus status,
      ByteString unknownFields) {
    // Message keeps the adapter and the unknown-field bytes and returns the bytes through
    // unknownFields().
    super(ADAPTER, unknownFields);
    this.id = id;
    this.appointment = appointment;
    this.appointment_start_date = appointment_start_date;
    this.delivery_method = delivery_method;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.appointment = appointment;
    builder.appointment_start_date = appointment_start_date;
    builder.delivery_method = delivery_method;
    builder.status = status;
    // Carrying the unknown fields over makes newBuilder().build() equal to the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReminderMessage)) return false;
    ReminderMessage o = (ReminderMessage) other;
    // Unknown fields are compared first, so two reminders with the same five fields but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(appointment, o.appointment)
        && Internal.equals(appointment_start_date, o.appointment_start_date)
        && Internal.equals(delivery_method, o.delivery_method)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 recomputes it on every call. Caching holds because every field
    // is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds one field's hash, or 0 for null, in
      // declaration order.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (appointment != null ? appointment.hashCode() : 0);
      result = result * 37 + (appointment_start_date != null ? appointment_start_date.hashCode() : 0);
      result = result * 37 + (delivery_method != null ? delivery_method.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", "; only id goes through Internal.sanitize,
    // and the other fields use their own toString.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (appointment != null) builder.append(", appointment=").append(appointment);
    if (appointment_start_date != null) builder.append(", appointment_start_date=").append(appointment_start_date);
    if (delivery_method != null) builder.append(", delivery_method=").append(delivery_method);
    if (status != null) builder.append(", status=").append(status);
    // Replacing the first two characters swaps the leading ", " for the class name, so ", id=a,
    // status=QUEUED" becomes "ReminderMessage{id=a, status=QUEUED}". With no field set, the empty
    // buffer yields "ReminderMessage{}".
    return builder.replace(0, 2, "ReminderMessage{").append('}').toString();
  }

  /**
   * A mutable holder whose public fields and setters accept null; build() does no validation.
   */
  public static final class Builder extends Message.Builder<ReminderMessage, Builder> {
    public String id;

    public ObjectId appointment;

    public DateTime appointment_start_date;

    public LeadTimeMessageDeliveryMethod delivery_method;

    public LeadTimeMessageStatus status;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder appointment(ObjectId appointment) {
      this.appointment = appointment;
      return this;
    }

    public Builder appointment_start_date(DateTime appointment_start_date) {
      this.appointment_start_date = appointment_start_date;
      return this;
    }

    /**
     * Defaults to SMS.
     */
    public Builder delivery_method(LeadTimeMessageDeliveryMethod delivery_method) {
      this.delivery_method = delivery_method;
      return this;
    }

    /**
     * Defaults to QUEUED.
     */
    public Builder status(LeadTimeMessageStatus status) {
      this.status = status;
      return this;
    }

    @Override
    public ReminderMessage build() {
      // buildUnknownFields gathers the bytes added through addUnknownField and addUnknownFields.
      return new ReminderMessage(id, appointment, appointment_start_date, delivery_method, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReminderMessage extends ProtoAdapter<ReminderMessage> {
    public ProtoAdapter_ReminderMessage() {
      // Registers length-delimited message encoding, the type URL and proto2 syntax for this
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, ReminderMessage.class, "type.googleapis.com/squareup.agenda.ReminderMessage", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReminderMessage value) {
      // Sums each field's tag-plus-value size, 0 for a null field, plus the raw unknown bytes. It
      // must match exactly what encode writes, because a nested length-delimited message is
      // prefixed with this size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.appointment)
          + DateTime.ADAPTER.encodedSizeWithTag(3, value.appointment_start_date)
          + LeadTimeMessageDeliveryMethod.ADAPTER.encodedSizeWithTag(4, value.delivery_method)
          + LeadTimeMessageStatus.ADAPTER.encodedSizeWithTag(5, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReminderMessage value) throws IOException {
      // Known fields are written in tag order 1 to 5, and the unknown bytes are then copied
      // unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.appointment);
      DateTime.ADAPTER.encodeWithTag(writer, 3, value.appointment_start_date);
      LeadTimeMessageDeliveryMethod.ADAPTER.encodeWithTag(writer, 4, value.delivery_method);
      LeadTimeMessageStatus.ADAPTER.encodeWithTag(writer, 5, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReminderMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields to close this
      // message and collect its unknown fields.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice keeps its last value,
      // because the setters simply assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.appointment(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.appointment_start_date(DateTime.ADAPTER.decode(reader)); break;
          case 4: {
            try {
              builder.delivery_method(LeadTimeMessageDeliveryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A delivery-method number the enum does not define is kept as an unknown varint on
              // tag 4, so re-encoding still carries it; delivery_method is not set from it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.status(LeadTimeMessageStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized status number is likewise stored as an unknown varint on tag 5 and
              // not assigned to status.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // readUnknownField records the field for endMessageAndGetUnknownFields instead of
            // discarding it.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReminderMessage redact(ReminderMessage value) {
      // Redaction starts from a full copy. The nested ObjectId and DateTime are redacted by their
      // own adapters, while id, delivery_method and status pass through unchanged.
      Builder builder = value.newBuilder();
      if (builder.appointment != null) builder.appointment = ObjectId.ADAPTER.redact(builder.appointment);
      if (builder.appointment_start_date != null) builder.appointment_start_date = DateTime.ADAPTER.redact(builder.appointment_start_date);
      // Clearing the unknown fields means no unrecognized data reaches the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
