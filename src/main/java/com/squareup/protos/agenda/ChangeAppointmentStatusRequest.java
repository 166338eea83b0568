/*
 * Immutable protobuf request asking that an action be applied to one appointment, carrying a
 * request context, the action, the appointment id, a nested client message and a fee flag under
 * tags 1 to 5. Callers assemble it through the Builder, whose setters each assign one field and
 * return the builder so calls chain, and build passes every field plus collected unknown bytes to
 * the constructor. The private adapter writes and sizes fields in the same tag order, decodes by
 * dispatching on each tag into a fresh Builder, and redacts by redacting the two nested messages
 * and dropping unknown bytes.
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

public final class ChangeAppointmentStatusRequest extends Message<ChangeAppointmentStatusRequest, ChangeAppointmentStatusRequest.Builder> {
  public static final ProtoAdapter<ChangeAppointmentStatusRequest> ADAPTER = new ProtoAdapter_ChangeAppointmentStatusRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructor or by build; a field that was never
   * set stays null.
   */
  public static final ReservationAction DEFAULT_ACTION = ReservationAction.ACCEPT;

  public static final String DEFAULT_APPOINTMENT_ID = "";

  public static final Boolean DEFAULT_CHARGE_FEE = false;

  /**
   * Information about the request.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.agenda.RequestContext#ADAPTER"
  )
  public final RequestContext context;

  /**
   * The action to apply to the appointment.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.agenda.ReservationAction#ADAPTER"
  )
  public final ReservationAction action;

  /**
   * The id of the appointment to which this request pertains.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String appointment_id;

  /**
   * Nested message under tag 4; unlike the scalar fields, redact replaces it with the result of
   * its own adapter's redact.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.agenda.ClientMessage#ADAPTER"
  )
  public final ClientMessage client_message;

  /**
   * Whether a fee should be charged.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean charge_fee;

  public ChangeAppointmentStatusRequest(RequestContext context, ReservationAction action, String appointment_id, ClientMessage client_message, Boolean charge_fee) {
    this(context, action, appointment_id, client_message, charge_fee, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, null included; unknownFields holds bytes for tags this class
   * did not recognize so encode can write them back.
   */
  public ChangeAppointmentStatusRequest(RequestContext context, ReservationAction action, String appointment_id, ClientMessage client_message, Boolean charge_fee, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.context = context;
    this.action = action;
    this.appointment_id = appointment_id;
    this.client_message = client_message;
    this.charge_fee = charge_fee;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.context = context;
    builder.action = action;
    builder.appointment_id = appointment_id;
    builder.client_message = client_message;
    builder.charge_fee = charge_fee;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeAppointmentStatusRequest)) return false;
    ChangeAppointmentStatusRequest o = (ChangeAppointmentStatusRequest) other;
    // Unknown bytes take part in equality, so two requests with identical known fields but
    // different preserved unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(context, o.context)
        && Internal.equals(action, o.action)
        && Internal.equals(appointment_id, o.appointment_id)
        && Internal.equals(client_message, o.client_message)
        && Internal.equals(charge_fee, o.charge_fee);
  }

  @Override
  public int hashCode() {
    // Each field folds in with multiplier 37, a null field adding 0; the result is cached in the
    // inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (context != null ? context.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (appointment_id != null ? appointment_id.hashCode() : 0);
      result = result * 37 + (client_message != null ? client_message.hashCode() : 0);
      result = result * 37 + (charge_fee != null ? charge_fee.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (context != null) builder.append(", context=").append(context);
    if (action != null) builder.append(", action=").append(action);
    // appointment_id is the only string field and the only one passed through Internal.sanitize
    // before printing.
    if (appointment_id != null) builder.append(", appointment_id=").append(Internal.sanitize(appointment_id));
    if (client_message != null) builder.append(", client_message=").append(client_message);
    if (charge_fee != null) builder.append(", charge_fee=").append(charge_fee);
    // Drops the leading ", " of the first printed field; if all five fields are null the output is
    // just "ChangeAppointmentStatusRequest{}".
    return builder.replace(0, 2, "ChangeAppointmentStatusRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ChangeAppointmentStatusRequest extends ProtoAdapter<ChangeAppointmentStatusRequest> {
    public ProtoAdapter_ChangeAppointmentStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ChangeAppointmentStatusRequest.class, "type.googleapis.com/squareup.agenda.ChangeAppointmentStatusRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ChangeAppointmentStatusRequest value) {
      // Must mirror encode field for field, unknown bytes included, because this size becomes the
      // length prefix when the message is nested.
      return RequestContext.ADAPTER.encodedSizeWithTag(1, value.context)
          + ReservationAction.ADAPTER.encodedSizeWithTag(2, value.action)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.appointment_id)
          + ClientMessage.ADAPTER.encodedSizeWithTag(4, value.client_message)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.charge_fee)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChangeAppointmentStatusRequest value) throws IOException {
      RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context);
      ReservationAction.ADAPTER.encodeWithTag(writer, 2, value.action);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.appointment_id);
      ClientMessage.ADAPTER.encodeWithTag(writer, 4, value.client_message);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.charge_fee);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChangeAppointmentStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.context(RequestContext.ADAPTER.decode(reader)); break;
          case 2: {
            // An action number with no matching ReservationAction constant is not lost: it is
            // stored as a varint unknown field under tag 2, so re-encoding emits it again while
            // action itself stays null.
            try {
              builder.action(ReservationAction.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            } break;
          case 3: builder.appointment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.client_message(ClientMessage.ADAPTER.decode(reader)); break;
          case 5: builder.charge_fee(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any other tag is read and kept by the reader as unknown-field bytes, which are
            // collected once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      // endMessageAndGetUnknownFields needs the token from beginMessage and must run after the
      // loop, closing this message and returning the bytes kept for unrecognized tags.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChangeAppointmentStatusRequest redact(ChangeAppointmentStatusRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested messages are redacted; action, appointment_id and charge_fee carry over
      // unchanged.
      if (builder.context != null) builder.context = RequestContext.ADAPTER.redact(builder.context);
      if (builder.client_message != null) builder.client_message = ClientMessage.ADAPTER.redact(builder.client_message);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ChangeAppointmentStatusRequest, Builder> {
    public RequestContext context;

    public ReservationAction action;

    public String appointment_id;

    public ClientMessage client_message;

    public Boolean charge_fee;

    public Builder() {
    }

    /**
     * Information about the request.
     */
    public Builder context(RequestContext context) {
      this.context = context;
      return this;
    }

    /**
     * The action to apply to the appointment.
     */
    public Builder action(ReservationAction action) {
      this.action = action;
      return this;
    }

    /**
     * The id of the appointment to which this request pertains.
     */
    public Builder appointment_id(String appointment_id) {
      this.appointment_id = appointment_id;
      return this;
    }

    public Builder client_message(ClientMessage client_message) {
      this.client_message = client_message;
      return this;
    }

    /**
     * Whether a fee should be charged.
     */
    public Builder charge_fee(Boolean charge_fee) {
      this.charge_fee = charge_fee;
      return this;
    }

    @Override
    public ChangeAppointmentStatusRequest build() {
      // Null fields pass straight through; nothing here requires any field to be set.
      return new ChangeAppointmentStatusRequest(context, action, appointment_id, client_message, charge_fee, super.buildUnknownFields());
    }
  }
}
