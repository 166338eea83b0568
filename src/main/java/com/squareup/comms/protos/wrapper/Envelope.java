/*
 * Defines a Wire proto2 message that carries an opaque byte payload together with a message name
 * and a uuid, on tags 1, 2 and 3. Instances are immutable: Builder collects field values, build()
 * makes the Envelope, and newBuilder() copies one back into a Builder. ADAPTER turns Envelopes
 * into wire bytes and back. decode fills a Builder from the reader, while encode and encodedSize
 * walk the same three tags. Tags the class does not know are kept and written back unchanged.
 */
package com.squareup.comms.protos.wrapper;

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

public final class Envelope extends Message<Envelope, Envelope.Builder> {
  public static final ProtoAdapter<Envelope> ADAPTER = new ProtoAdapter_Envelope();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructor or by decode, so a field missing
   * from the input stays null.
   */
  public static final String DEFAULT_MESSAGE_NAME = "";

  public static final ByteString DEFAULT_MESSAGE_BODY = ByteString.EMPTY;

  public static final String DEFAULT_UUID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString message_body;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  public Envelope(String message_name, ByteString message_body, String uuid) {
    this(message_name, message_body, uuid, ByteString.EMPTY);
  }

  public Envelope(String message_name, ByteString message_body, String uuid,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message_name = message_name;
    this.message_body = message_body;
    this.uuid = uuid;
  }

  /**
   * Copies all three fields and the unknown fields, so newBuilder().build() gives an Envelope
   * equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.message_name = message_name;
    builder.message_body = message_body;
    builder.uuid = uuid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Envelope)) return false;
    Envelope o = (Envelope) other;
    // Unknown fields take part in equality: two envelopes with the same three fields but different
    // unrecognised tags are not equal. Internal.equals lets null match null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(message_name, o.message_name)
        && Internal.equals(message_body, o.message_body)
        && Internal.equals(uuid, o.uuid);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that really is 0 is recomputed on each call. Unknown fields are folded in first, then each
    // field times 37, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (message_name != null ? message_name.hashCode() : 0);
      result = result * 37 + (message_body != null ? message_body.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (message_name != null) builder.append(", message_name=").append(Internal.sanitize(message_name));
    if (message_body != null) builder.append(", message_body=").append(message_body);
    if (uuid != null) builder.append(", uuid=").append(Internal.sanitize(uuid));
    // Every present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the prefix. For example, name "a" and uuid "u" with no body give
    // "Envelope{message_name=a, uuid=u}". With every field null, replace clamps to the empty
    // length and gives "Envelope{}".
    return builder.replace(0, 2, "Envelope{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Envelope, Builder> {
    public String message_name;

    public ByteString message_body;

    public String uuid;

    public Builder() {
    }

    public Builder message_name(String message_name) {
      this.message_name = message_name;
      return this;
    }

    public Builder message_body(ByteString message_body) {
      this.message_body = message_body;
      return this;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    @Override
    public Envelope build() {
      return new Envelope(message_name, message_body, uuid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Envelope extends ProtoAdapter<Envelope> {
    public ProtoAdapter_Envelope() {
      super(FieldEncoding.LENGTH_DELIMITED, Envelope.class, "type.googleapis.com/squareup.comms.Envelope", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Envelope value) {
      // Must match encode exactly: each non-null field adds its tag-plus-value size, the unknown
      // bytes add their raw size, and an Envelope with no fields has size 0.
      return (value.message_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.message_name) : 0)
          + (value.message_body != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.message_body) : 0)
          + (value.uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.uuid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Envelope value) throws IOException {
      if (value.message_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_name);
      if (value.message_body != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.message_body);
      if (value.uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uuid);
      // Unknown bytes go last and unchanged, so unrecognised tags survive a decode and encode
      // round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Envelope decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message. A repeated tag overwrites the
      // earlier value, because each setter replaces the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.message_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message_body(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed so decoding can go on. The reader keeps them, and
            // endMessageAndGetUnknownFields returns them below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Envelope redact(Envelope value) {
      // No field is marked as redacted, so redaction keeps all three values and only drops the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
