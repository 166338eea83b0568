/*
 * Holds one confirmation message record for an appointment as an immutable protobuf message with
 * five optional fields: a string id, the appointment's object id, its start time, a delivery
 * method and a status. Instances come from the two constructors or from Builder.
 * ProtoAdapter_ConfirmationMessage converts them to and from the wire format and keeps tags it
 * does not recognise in unknownFields, so a decode followed by an encode carries them through.
 * newBuilder and build copy every field in both directions, which is how redact and callers derive
 * modified copies.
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

public final class ConfirmationMessage extends Message<ConfirmationMessage, ConfirmationMessage.Builder> {
  /**
   * Single adapter instance that every constructor passes to Message, and that encodes, decodes
   * and redacts this type.
   */
  public static final ProtoAdapter<ConfirmationMessage> ADAPTER = new ProtoAdapter_ConfirmationMessage();

  private static final long serialVersionUID = 0L;

  /**
   * Default values for absent fields; the constructors and decoder in this class leave an absent
   * field null instead of substituting these.
   */
  public static final String DEFAULT_ID = "";

  public static final LeadTimeMessageDeliveryMethod DEFAULT_DELIVERY_METHOD = LeadTimeMessageDeliveryMethod.SMS;

  public static final LeadTimeMessageStatus DEFAULT_STATUS = LeadTimeMessageStatus.QUEUED;

  /**
   * Tag numbers in these annotations must match the tags used in encodedSize, encode and decode
   * below, or a field would be written under one number and read back under another.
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

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.agenda.LeadTimeMessageDeliveryMethod#ADAPTER"
  )
  public final LeadTimeMessageDeliveryMethod delivery_method;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.agenda.LeadTimeMessageStatus#ADAPTER"
  )
  public final LeadTimeMessageStatus status;

  /**
   * Convenience constructor for messages built in code, with no unknown fields.
   */
  public ConfirmationMessage(String id, ObjectId appointment, DateTime appointment_start_date,
      LeadTimeMessageDeliveryMethod delivery_method, LeadTimeMessageStatus status) {
    this(id, appointment, appointment_start_date, delivery_method, status, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given, with no null checks or defaults, so any field may be null,
   * meaning unset.
   */
  public ConfirmationMessage(String id, ObjectId appointment, DateTime appointment_start_date,
      LeadTimeMessageDeliveryMethod delivery_method, LeadTimeMessageStatus status,
      ByteString unknownFields) {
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
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConfirmationMessage)) return false;
    ConfirmationMessage o = (ConfirmationMessage) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(appointment, o.appointment)
        && Internal.equals(appointment_start_date, o.appointment_start_date)
        && Internal.equals(delivery_method, o.delivery_method)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call but still gets the same answer.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with 0 for a null field, so the
      // order of fields affects the result.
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
    // Each present field is prefixed with ", "; strings pass through Internal.sanitize while other
    // values use their own toString.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (appointment != null) builder.append(", appointment=").append(appointment);
    if (appointment_start_date != null) builder.append(", appointment_start_date=").append(appointment_start_date);
    if (delivery_method != null) builder.append(", delivery_method=").append(delivery_method);
    if (status != null) builder.append(", status=").append(status);
    // Replacing the first two characters swaps the leading ", " for the class name and brace: id
    // "a" and status QUEUED give ConfirmationMessage{id=a, status=QUEUED}, and with no fields set
    // the replace on the empty builder gives ConfirmationMessage{}.
    return builder.replace(0, 2, "ConfirmationMessage{").append('}').toString();
  }

  /**
   * Mutable, unsynchronised holder whose public fields and chained setters collect values before
   * build(); it performs no validation.
   */
  public static final class Builder extends Message.Builder<ConfirmationMessage, Builder> {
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

    public Builder delivery_method(LeadTimeMessageDeliveryMethod delivery_method) {
      this.delivery_method = delivery_method;
      return this;
    }

    public Builder status(LeadTimeMessageStatus status) {
      this.status = status;
      return this;
    }

    @Override
    public ConfirmationMessage build() {
      // buildUnknownFields returns the bytes gathered through addUnknownField and
      // addUnknownFields, so unknown tags from decode or newBuilder carry into the result.
      return new ConfirmationMessage(id, appointment, appointment_start_date, delivery_method, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConfirmationMessage extends ProtoAdapter<ConfirmationMessage> {
    ProtoAdapter_ConfirmationMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, ConfirmationMessage.class, "type.googleapis.com/squareup.agenda.ConfirmationMessage", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ConfirmationMessage value) {
      // Must agree byte for byte with encode; a null field adds nothing, and the stored unknown
      // bytes count at their full length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.appointment)
          + DateTime.ADAPTER.encodedSizeWithTag(3, value.appointment_start_date)
          + LeadTimeMessageDeliveryMethod.ADAPTER.encodedSizeWithTag(4, value.delivery_method)
          + LeadTimeMessageStatus.ADAPTER.encodedSizeWithTag(5, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConfirmationMessage value) throws IOException {
      // Known fields go out in tag order, then the stored unknown bytes are appended unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.appointment);
      DateTime.ADAPTER.encodeWithTag(writer, 3, value.appointment_start_date);
      LeadTimeMessageDeliveryMethod.ADAPTER.encodeWithTag(writer, 4, value.delivery_method);
      LeadTimeMessageStatus.ADAPTER.encodeWithTag(writer, 5, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConfirmationMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage goes back to endMessageAndGetUnknownFields after the loop,
      // which closes this message's bounds and returns the unknown fields the reader gathered.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag repeats, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.appointment(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.appointment_start_date(DateTime.ADAPTER.decode(reader)); break;
          case 4: {
            try {
              builder.delivery_method(LeadTimeMessageDeliveryMethod.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // An enum number with no matching constant is kept as an unknown varint under tag 4
              // rather than dropped, so it is written back on re-encode while delivery_method
              // stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.status(LeadTimeMessageStatus.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are consumed here and recorded by the reader, to be collected by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ConfirmationMessage redact(ConfirmationMessage value) {
      // Nested messages are redacted by their own adapters; id, delivery_method and status are
      // copied unchanged, and all unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.appointment != null) builder.appointment = ObjectId.ADAPTER.redact(builder.appointment);
      if (builder.appointment_start_date != null) builder.appointment_start_date = DateTime.ADAPTER.redact(builder.appointment_start_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
