/*
 * Immutable protobuf message with three optional fields, a string id, an ObjectId appointment and
 * a string last_four_of_pan, plus any unknown fields read from the wire. Values are collected in
 * Builder and frozen by build(), and newBuilder() copies them back out for edits. ADAPTER encodes
 * and decodes the proto2 wire form under tags 1 to 3, and decoding goes through a Builder. Both
 * redact() and toString() keep last_four_of_pan out of their output.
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

public final class Instrument extends Message<Instrument, Instrument.Builder> {
  /**
   * Each constructor passes this adapter to Message, so every instance encodes through
   * ProtoAdapter_Instrument.
   */
  public static final ProtoAdapter<Instrument> ADAPTER = new ProtoAdapter_Instrument();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_LAST_FOUR_OF_PAN = "";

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

  /**
   * Marked redacted, so the adapter's redact() sets it to null and toString() prints a mask in its
   * place.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String last_four_of_pan;

  public Instrument(String id, ObjectId appointment, String last_four_of_pan) {
    this(id, appointment, last_four_of_pan, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class does not read, so decoding and then encoding
   * again keeps them.
   */
  public Instrument(String id, ObjectId appointment, String last_four_of_pan, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.appointment = appointment;
    this.last_four_of_pan = last_four_of_pan;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.appointment = appointment;
    builder.last_four_of_pan = last_four_of_pan;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Instrument)) return false;
    Instrument o = (Instrument) other;
    // Unknown fields count toward equality, so two messages with the same three fields but
    // different unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(appointment, o.appointment)
        && Internal.equals(last_four_of_pan, o.last_four_of_pan);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (appointment != null ? appointment.hashCode() : 0);
      result = result * 37 + (last_four_of_pan != null ? last_four_of_pan.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (appointment != null) builder.append(", appointment=").append(appointment);
    // Only a fixed mask is appended, so the value never appears in the string.
    if (last_four_of_pan != null) builder.append(", last_four_of_pan=██");
    // Each present field adds a leading ", ", and replacing the first two characters turns it into
    // the prefix: with id "a" only, ", id=a" becomes "Instrument{id=a}", and with no fields set
    // the result is "Instrument{}".
    return builder.replace(0, 2, "Instrument{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Instrument, Builder> {
    public String id;

    public ObjectId appointment;

    public String last_four_of_pan;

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

    public Builder last_four_of_pan(String last_four_of_pan) {
      this.last_four_of_pan = last_four_of_pan;
      return this;
    }

    @Override
    public Instrument build() {
      // buildUnknownFields() returns the bytes collected through addUnknownFields(), which is how
      // decoded unknown fields reach the message.
      return new Instrument(id, appointment, last_four_of_pan, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Instrument extends ProtoAdapter<Instrument> {
    public ProtoAdapter_Instrument() {
      // LENGTH_DELIMITED is the encoding used when this message is nested in another message, and
      // the type URL names it in the squareup.agenda package.
      super(FieldEncoding.LENGTH_DELIMITED, Instrument.class, "type.googleapis.com/squareup.agenda.Instrument", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Instrument value) {
      // encodedSizeWithTag gives 0 for a null value, so unset fields add no bytes, and the sum
      // must match exactly what encode() writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.appointment)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_four_of_pan)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Instrument value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.appointment);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_four_of_pan);
      // Unknown fields are written raw after the known ones, so an encode after a decode keeps
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Instrument decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. A tag that appears twice leaves the last
      // value, because the builder setters overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.appointment(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.last_four_of_pan(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are read here so that endMessageAndGetUnknownFields() can return
          // their bytes.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Instrument redact(Instrument value) {
      Builder builder = value.newBuilder();
      // The nested appointment is redacted by its own adapter rather than kept or dropped whole.
      if (builder.appointment != null) builder.appointment = ObjectId.ADAPTER.redact(builder.appointment);
      builder.last_four_of_pan = null;
      // Unknown fields are cleared because they could hold sensitive data that the redact step
      // cannot inspect.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
