/*
 * Models a confirmation as an immutable proto2 message holding a string id, a reference to an
 * appointment object and that appointment's start time, together with a Wire adapter that
 * serializes it. Construction goes through Builder or the constructors. decode reads tags 1 to 3
 * into a Builder, keeps any other tag as unknown bytes, and builds the result. encode and
 * encodedSize walk the same three tags so their byte counts agree, and redact copies the message
 * through newBuilder while redacting the two nested values.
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
 * A Confirmation holds its id, the confirmed appointment and the appointment's start date.
 */
public final class Confirmation extends Message<Confirmation, Confirmation.Builder> {
  /**
   * Shared adapter, created during class initialization and passed to the Message superclass by
   * each constructor call.
   */
  public static final ProtoAdapter<Confirmation> ADAPTER = new ProtoAdapter_Confirmation();

  private static final long serialVersionUID = 0L;

  /**
   * Published default only: an unset id stays null, because no code here replaces it with this
   * value.
   */
  public static final String DEFAULT_ID = "";

  /**
   * The string id of the confirmation
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The appointment to which the confirmation is referencing
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId appointment;

  /**
   * The start_date of the confirmed appointment
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime appointment_start_date;

  public Confirmation(String id, ObjectId appointment, DateTime appointment_start_date) {
    this(id, appointment, appointment_start_date, ByteString.EMPTY);
  }

  /**
   * Canonical constructor with no null checks. The unknown bytes hold any tag other than 1 to 3,
   * so a decode-then-encode round trip preserves them.
   */
  public Confirmation(String id, ObjectId appointment, DateTime appointment_start_date,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.appointment = appointment;
    this.appointment_start_date = appointment_start_date;
  }

  @Override
  public Builder newBuilder() {
    // Copies the same id, appointment and start-date references plus the unknown bytes into a new
    // Builder, leaving this instance as it was.
    Builder builder = new Builder();
    builder.id = id;
    builder.appointment = appointment;
    builder.appointment_start_date = appointment_start_date;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Confirmation)) return false;
    Confirmation o = (Confirmation) other;
    // Unknown bytes are compared first, so confirmations with identical fields but different
    // unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(appointment, o.appointment)
        && Internal.equals(appointment_start_date, o.appointment_start_date);
  }

  @Override
  public int hashCode() {
    // Caches the mix in Message's hashCode field, with 0 meaning not computed. A genuine 0 result
    // is recomputed each call, and caching works only because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (appointment != null ? appointment.hashCode() : 0);
      result = result * 37 + (appointment_start_date != null ? appointment_start_date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (appointment != null) builder.append(", appointment=").append(appointment);
    if (appointment_start_date != null) builder.append(", appointment_start_date=").append(appointment_start_date);
    // Each part begins with ", ", and replace(0, 2, ...) swaps the first separator for the prefix:
    // id "c1" alone prints "Confirmation{id=c1}". With nothing set, the result is
    // "Confirmation{}". Only the id string goes through Internal.sanitize.
    return builder.replace(0, 2, "Confirmation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Confirmation, Builder> {
    public String id;

    public ObjectId appointment;

    public DateTime appointment_start_date;

    public Builder() {
    }

    /**
     * The string id of the confirmation
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * The appointment to which the confirmation is referencing
     */
    public Builder appointment(ObjectId appointment) {
      this.appointment = appointment;
      return this;
    }

    /**
     * The start_date of the confirmed appointment
     */
    public Builder appointment_start_date(DateTime appointment_start_date) {
      this.appointment_start_date = appointment_start_date;
      return this;
    }

    @Override
    public Confirmation build() {
      // There are no required-field checks: id, appointment or start date may be null, and the
      // gathered unknown bytes are attached.
      return new Confirmation(id, appointment, appointment_start_date, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Confirmation extends ProtoAdapter<Confirmation> {
    public ProtoAdapter_Confirmation() {
      super(FieldEncoding.LENGTH_DELIMITED, Confirmation.class, "type.googleapis.com/squareup.agenda.Confirmation", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Confirmation value) {
      // An id of "c1" costs 4 bytes: a key byte, a length byte and two characters. Each nested
      // value costs a key byte, a length varint and its own encoded size, and a null field costs
      // nothing.
      return 0
          + STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.appointment)
          + DateTime.ADAPTER.encodedSizeWithTag(3, value.appointment_start_date)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Confirmation value) throws IOException {
      STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.appointment);
      DateTime.ADAPTER.encodeWithTag(writer, 3, value.appointment_start_date);
      // The preserved unknown bytes go after the three known tags, already tagged, so they are
      // written back as read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Confirmation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token opened by beginMessage must be returned to endMessageAndGetUnknownFields once
      // nextTag reports -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(STRING.decode(reader)); break;
          case 2: builder.appointment(ObjectId.ADAPTER.decode(reader)); break;
          // A repeated tag replaces the earlier value: a second appointment entry is not merged
          // with the first, it overwrites it.
          case 3: builder.appointment_start_date(DateTime.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here, but the reader buffers them for the builder
            // after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Confirmation redact(Confirmation value) {
      Builder builder = value.newBuilder();
      // The id string is kept. The appointment and start date go through their own adapters'
      // redact, and the unknown bytes are cleared afterwards.
      if (builder.appointment != null) builder.appointment = ObjectId.ADAPTER.redact(builder.appointment);
      if (builder.appointment_start_date != null) builder.appointment_start_date = DateTime.ADAPTER.redact(builder.appointment_start_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
