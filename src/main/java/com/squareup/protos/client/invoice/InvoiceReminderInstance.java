/*
 * Holds an immutable proto2 message with three optional fields and converts it to and from
 * protobuf bytes through the Wire library. The fields are a string at tag 1, an int32 at tag 2 and
 * a string at tag 3. Instances come from the constructors, from Builder.build(), or from
 * ADAPTER.decode(), which fills a Builder tag by tag. newBuilder() copies every field and the
 * unknown fields back into a Builder for edits. Tags the adapter does not recognize are kept as
 * raw bytes and written back out after the known fields, so that data survives a decode and encode
 * round trip.
 */
package com.squareup.protos.client.invoice;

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

/**
 * A reminder of one payment request, made from an InvoiceReminderConfig.
 */
public final class InvoiceReminderInstance extends Message<InvoiceReminderInstance, InvoiceReminderInstance.Builder> {
  /**
   * Shared codec for this type, handed to the Message base by every constructor; encoding, size
   * calculation, decoding and redaction all go through it.
   */
  public static final ProtoAdapter<InvoiceReminderInstance> ADAPTER = new ProtoAdapter_InvoiceReminderInstance();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class reads the DEFAULT_ constants: an unset field stays null in the object
   * and is left out of the encoding, so a reader wanting the proto default must fall back to these
   * itself.
   */
  public static final String DEFAULT_TOKEN = "";

  public static final Integer DEFAULT_RELATIVE_DAYS = 0;

  public static final String DEFAULT_CUSTOM_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  /**
   * Encoded as a varint: 3 at tag 2 costs two bytes (key 16, value 3), while any negative value
   * takes the ten-byte varint that protobuf uses for negative int32.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_days;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_message;

  public InvoiceReminderInstance(String token, Integer relative_days, String custom_message) {
    this(token, relative_days, custom_message, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as given, including null; nothing is validated or defaulted here.
   */
  public InvoiceReminderInstance(String token, Integer relative_days, String custom_message,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.relative_days = relative_days;
    this.custom_message = custom_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.relative_days = relative_days;
    builder.custom_message = custom_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceReminderInstance)) return false;
    InvoiceReminderInstance o = (InvoiceReminderInstance) other;
    // Unknown fields take part in equality, so two messages with the same three values but
    // different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(relative_days, o.relative_days)
        && Internal.equals(custom_message, o.custom_message);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field with 0 meaning not yet computed; a
    // message whose hash really is 0 is simply recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (relative_days != null ? relative_days.hashCode() : 0);
      result = result * 37 + (custom_message != null ? custom_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (relative_days != null) builder.append(", relative_days=").append(relative_days);
    if (custom_message != null) builder.append(", custom_message=").append(Internal.sanitize(custom_message));
    // Each present field appends a leading ", " and replace(0, 2, ...) swaps the first one for the
    // type name; only relative_days=3 gives InvoiceReminderInstance{relative_days=3}, and with no
    // fields the empty buffer becomes InvoiceReminderInstance{}.
    return builder.replace(0, 2, "InvoiceReminderInstance{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceReminderInstance, Builder> {
    public String token;

    public Integer relative_days;

    public String custom_message;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder relative_days(Integer relative_days) {
      this.relative_days = relative_days;
      return this;
    }

    public Builder custom_message(String custom_message) {
      this.custom_message = custom_message;
      return this;
    }

    @Override
    public InvoiceReminderInstance build() {
      return new InvoiceReminderInstance(token, relative_days, custom_message,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceReminderInstance extends ProtoAdapter<InvoiceReminderInstance> {
    public ProtoAdapter_InvoiceReminderInstance() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceReminderInstance.class, "type.googleapis.com/squareup.client.invoice.InvoiceReminderInstance", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceReminderInstance value) {
      // Must add up to exactly what encode writes; a null field contributes 0, and a token of
      // "abc" adds 5 bytes (key, length byte, three characters).
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.relative_days)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.custom_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceReminderInstance value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.relative_days);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.custom_message);
      // Unknown fields go last, after the known tags, as the raw bytes captured during decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceReminderInstance decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This long is the reader's handle for the enclosing message, unrelated to the token field,
      // and must be handed back to endMessageAndGetUnknownFields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the setter, so the last occurrence
          // wins.
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.relative_days(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.custom_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skipped tags are buffered by the reader and returned by
            // endMessageAndGetUnknownFields below, which is how they survive a round trip.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceReminderInstance redact(InvoiceReminderInstance value) {
      // Redaction only drops unknown fields; token, relative_days and custom_message are copied
      // through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
