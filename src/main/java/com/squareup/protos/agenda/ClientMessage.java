/*
 * Carries the settings for a message to a client: an optional custom text and three Boolean
 * switches for SMS, email and sending that text, with the Wire adapter that reads and writes them
 * in proto2 form. Values flow either through Builder setters into build(), or from bytes through
 * ADAPTER.decode, which fills a Builder field by field. encode writes tags 1 to 4 in order and
 * then the preserved unknown bytes. The flags are boxed, so null stands for unset, which differs
 * from false both on the wire and in equals.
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

public final class ClientMessage extends Message<ClientMessage, ClientMessage.Builder> {
  /**
   * One shared adapter, created during class initialization and passed to the Message superclass
   * by every constructor call.
   */
  public static final ProtoAdapter<ClientMessage> ADAPTER = new ProtoAdapter_ClientMessage();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CUSTOM_CLIENT_MESSAGE_BODY = "";

  /**
   * These false defaults are only published constants. The constructors keep null as given, so a
   * reader of a never-set flag sees null, not false.
   */
  public static final Boolean DEFAULT_SEND_SMS = false;

  public static final Boolean DEFAULT_SEND_EMAIL = false;

  public static final Boolean DEFAULT_SEND_CUSTOM_CLIENT_MESSAGE_BODY_TO_CLIENT = false;

  /**
   * Text of a custom message for the client.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_client_message_body;

  /**
   * Set to true to send a SMS message to the client.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_sms;

  /**
   * Set to true to send an email message to the client.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_email;

  /**
   * Set to true to send custom_client_message_body to the client.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_custom_client_message_body_to_client;

  /**
   * Convenience constructor with empty unknown bytes. Arguments map by position, and the three
   * flags are all Boolean, so swapping send_sms and send_email still compiles.
   */
  public ClientMessage(String custom_client_message_body, Boolean send_sms, Boolean send_email,
      Boolean send_custom_client_message_body_to_client) {
    this(custom_client_message_body, send_sms, send_email, send_custom_client_message_body_to_client, ByteString.EMPTY);
  }

  public ClientMessage(String custom_client_message_body, Boolean send_sms, Boolean send_email,
      Boolean send_custom_client_message_body_to_client, ByteString unknownFields) {
    // No argument is validated. A body may be set while send_custom_client_message_body_to_client
    // is null or false, and nothing here ties them together.
    super(ADAPTER, unknownFields);
    this.custom_client_message_body = custom_client_message_body;
    this.send_sms = send_sms;
    this.send_email = send_email;
    this.send_custom_client_message_body_to_client = send_custom_client_message_body_to_client;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes into a new Builder, leaving this instance
    // untouched; redact builds its copy this way.
    Builder builder = new Builder();
    builder.custom_client_message_body = custom_client_message_body;
    builder.send_sms = send_sms;
    builder.send_email = send_email;
    builder.send_custom_client_message_body_to_client = send_custom_client_message_body_to_client;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientMessage)) return false;
    ClientMessage o = (ClientMessage) other;
    // Null and false differ here: a message with send_sms unset is not equal to one with send_sms
    // false. Unknown bytes are compared as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(custom_client_message_body, o.custom_client_message_body)
        && Internal.equals(send_sms, o.send_sms)
        && Internal.equals(send_email, o.send_email)
        && Internal.equals(send_custom_client_message_body_to_client, o.send_custom_client_message_body_to_client);
  }

  @Override
  public int hashCode() {
    // Lazily fills the cached hashCode field from Message, with 0 meaning not computed. A result
    // that really is 0 is recomputed on each call, and caching is sound only because every field
    // is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (custom_client_message_body != null ? custom_client_message_body.hashCode() : 0);
      result = result * 37 + (send_sms != null ? send_sms.hashCode() : 0);
      result = result * 37 + (send_email != null ? send_email.hashCode() : 0);
      result = result * 37 + (send_custom_client_message_body_to_client != null ? send_custom_client_message_body_to_client.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (custom_client_message_body != null) builder.append(", custom_client_message_body=").append(Internal.sanitize(custom_client_message_body));
    if (send_sms != null) builder.append(", send_sms=").append(send_sms);
    if (send_email != null) builder.append(", send_email=").append(send_email);
    if (send_custom_client_message_body_to_client != null) builder.append(", send_custom_client_message_body_to_client=").append(send_custom_client_message_body_to_client);
    // Every appended part starts with ", ", and replace(0, 2, ...) turns the first separator into
    // the prefix. send_sms true plus send_email false gives "ClientMessage{send_sms=true,
    // send_email=false}". With no field set, the result is "ClientMessage{}". Only the body text
    // is passed through Internal.sanitize.
    return builder.replace(0, 2, "ClientMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientMessage, Builder> {
    public String custom_client_message_body;

    public Boolean send_sms;

    public Boolean send_email;

    public Boolean send_custom_client_message_body_to_client;

    public Builder() {
    }

    /**
     * Text of a custom message for the client.
     */
    public Builder custom_client_message_body(String custom_client_message_body) {
      this.custom_client_message_body = custom_client_message_body;
      return this;
    }

    /**
     * Set to true to send a SMS message to the client.
     */
    public Builder send_sms(Boolean send_sms) {
      this.send_sms = send_sms;
      return this;
    }

    /**
     * Set to true to send an email message to the client.
     */
    public Builder send_email(Boolean send_email) {
      this.send_email = send_email;
      return this;
    }

    /**
     * Set to true to send custom_client_message_body to the client.
     */
    public Builder send_custom_client_message_body_to_client(
        Boolean send_custom_client_message_body_to_client) {
      this.send_custom_client_message_body_to_client = send_custom_client_message_body_to_client;
      return this;
    }

    @Override
    public ClientMessage build() {
      // Any unset field goes in as null, and buildUnknownFields supplies the bytes gathered by
      // decode or by newBuilder.
      return new ClientMessage(custom_client_message_body, send_sms, send_email, send_custom_client_message_body_to_client, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientMessage extends ProtoAdapter<ClientMessage> {
    public ProtoAdapter_ClientMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientMessage.class, "type.googleapis.com/squareup.agenda.ClientMessage", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClientMessage value) {
      // With body "hi" and send_sms true: tag 1 costs a key byte, a length byte and two text
      // bytes; tag 2 costs a key byte and a value byte; each unset flag adds 0. That is 6 bytes
      // plus the unknown byte count. This must agree with encode byte for byte.
      return 0
          + STRING.encodedSizeWithTag(1, value.custom_client_message_body)
          + BOOL.encodedSizeWithTag(2, value.send_sms)
          + BOOL.encodedSizeWithTag(3, value.send_email)
          + BOOL.encodedSizeWithTag(4, value.send_custom_client_message_body_to_client)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientMessage value) throws IOException {
      // Fields are written in tag order, and a null field writes nothing. A false flag is
      // therefore sent, but an unset one is omitted.
      STRING.encodeWithTag(writer, 1, value.custom_client_message_body);
      BOOL.encodeWithTag(writer, 2, value.send_sms);
      BOOL.encodeWithTag(writer, 3, value.send_email);
      BOOL.encodeWithTag(writer, 4, value.send_custom_client_message_body_to_client);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the region that beginMessage opened. The token must then
      // go back to endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.custom_client_message_body(STRING.decode(reader)); break;
          case 2: builder.send_sms(BOOL.decode(reader)); break;
          case 3: builder.send_email(BOOL.decode(reader)); break;
          // If a tag appears twice, the later value wins, since each setter replaces the field.
          case 4: builder.send_custom_client_message_body_to_client(BOOL.decode(reader)); break;
          default: {
            // Any tag above 4 is skipped here but buffered by the reader, then added to the
            // builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClientMessage redact(ClientMessage value) {
      // Only the unknown bytes are removed. The message text and all three flags are returned
      // unchanged in the copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
