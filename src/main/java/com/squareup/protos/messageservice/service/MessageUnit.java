/*
 * Holds one immutable protobuf message with string tokens, a read state, a message class, an
 * unsigned creation time, a message id, and a group of six format payloads of which at most one
 * may be set. Callers fill a Builder and call build(). Each format setter on the Builder clears
 * the other five, and the constructor rejects any instance with more than one format present. The
 * nested adapter turns instances into tagged wire bytes and back, and keeps unrecognised fields in
 * unknownFields so they survive a decode and re-encode. Decoding goes through the same Builder and
 * build(), so decoded data obeys the same one-format rule.
 */
package com.squareup.protos.messageservice.service;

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

public final class MessageUnit extends Message<MessageUnit, MessageUnit.Builder> {
  public static final ProtoAdapter<MessageUnit> ADAPTER = new ProtoAdapter_MessageUnit();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class puts the DEFAULT_ constants in place of null: an absent field stays null
   * after construction or decode, and callers must apply these defaults themselves.
   */
  public static final String DEFAULT_REQUEST_TOKEN = "";

  public static final String DEFAULT_MESSAGE_FORMAT_ID = "";

  public static final State DEFAULT_STATE = State.UNREAD;

  public static final String DEFAULT_MESSAGE_UNIT_TOKEN = "";

  public static final MessageClass DEFAULT_MESSAGE_CLASS = MessageClass.DO_NOT_USE_MESSAGE_CLASS;

  public static final Long DEFAULT_CREATED_AT = 0L;

  public static final String DEFAULT_MESSAGE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_format_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.messageservice.service.State#ADAPTER"
  )
  public final State state;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_unit_token;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.messageservice.service.MessageClass#ADAPTER"
  )
  public final MessageClass message_class;

  /**
   * Encoded as an unsigned 64-bit varint but held in a signed Java Long, so a value with the top
   * bit set reads back as a negative number.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long created_at;

  /**
   * Tag 9 is declared ahead of tags 7 and 8, and encode and encodedSize follow this declaration
   * order, so message_id is written before the format fields; protobuf readers accept fields in
   * any order.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_id;

  /**
   * This field starts a group of six format fields (tags 7, 8, 10, 11, 12 and 13) that act as a
   * single choice: the constructor allows at most one non-null, and each Builder setter clears the
   * rest.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.messageservice.service.DefaultFormat#ADAPTER"
  )
  public final DefaultFormat default_format;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.messageservice.service.NotificationMessageFormat#ADAPTER"
  )
  public final NotificationMessageFormat notification_message_format;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.messageservice.service.WarningNotificationFormat#ADAPTER"
  )
  public final WarningNotificationFormat warning_notification_format;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.messageservice.service.IconNotificationFormat#ADAPTER"
  )
  public final IconNotificationFormat icon_notification_format;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.messageservice.service.ModalFormat#ADAPTER"
  )
  public final ModalFormat modal_format;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.messageservice.service.DialogFormat#ADAPTER"
  )
  public final DialogFormat dialog_format;

  /**
   * Convenience form for instances with no unknown fields; it passes ByteString.EMPTY to the full
   * constructor, which runs the same one-format check.
   */
  public MessageUnit(String request_token, String message_format_id, State state,
      String message_unit_token, MessageClass message_class, Long created_at, String message_id,
      DefaultFormat default_format, NotificationMessageFormat notification_message_format,
      WarningNotificationFormat warning_notification_format,
      IconNotificationFormat icon_notification_format, ModalFormat modal_format,
      DialogFormat dialog_format) {
    this(request_token, message_format_id, state, message_unit_token, message_class, created_at, message_id, default_format, notification_message_format, warning_notification_format, icon_notification_format, modal_format, dialog_format, ByteString.EMPTY);
  }

  public MessageUnit(String request_token, String message_format_id, State state,
      String message_unit_token, MessageClass message_class, Long created_at, String message_id,
      DefaultFormat default_format, NotificationMessageFormat notification_message_format,
      WarningNotificationFormat warning_notification_format,
      IconNotificationFormat icon_notification_format, ModalFormat modal_format,
      DialogFormat dialog_format, ByteString unknownFields) {
    // The adapter and the unknown bytes go to the Message base class, which serves them back
    // through unknownFields() for equals, hashCode, encoding and newBuilder.
    super(ADAPTER, unknownFields);
    // The check counts the six format references. For example, with default_format and
    // modal_format both non-null the count is 2, so the constructor throws before any field is
    // assigned. The other seven fields have no check and may all be null.
    if (Internal.countNonNull(default_format, notification_message_format, warning_notification_format, icon_notification_format, modal_format, dialog_format) > 1) {
      throw new IllegalArgumentException("at most one of default_format, notification_message_format, warning_notification_format, icon_notification_format, modal_format, dialog_format may be non-null");
    }
    this.request_token = request_token;
    this.message_format_id = message_format_id;
    this.state = state;
    this.message_unit_token = message_unit_token;
    this.message_class = message_class;
    this.created_at = created_at;
    this.message_id = message_id;
    this.default_format = default_format;
    this.notification_message_format = notification_message_format;
    this.warning_notification_format = warning_notification_format;
    this.icon_notification_format = icon_notification_format;
    this.modal_format = modal_format;
    this.dialog_format = dialog_format;
  }

  /**
   * Builder fields are assigned directly rather than through the setters, so the one-format group
   * is copied as-is without the clearing side effects. Unknown fields are copied too, so
   * toBuilder-then-build keeps them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_token = request_token;
    builder.message_format_id = message_format_id;
    builder.state = state;
    builder.message_unit_token = message_unit_token;
    builder.message_class = message_class;
    builder.created_at = created_at;
    builder.message_id = message_id;
    builder.default_format = default_format;
    builder.notification_message_format = notification_message_format;
    builder.warning_notification_format = warning_notification_format;
    builder.icon_notification_format = icon_notification_format;
    builder.modal_format = modal_format;
    builder.dialog_format = dialog_format;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields count toward equality, so two messages with identical known fields but
   * different unrecognised bytes are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageUnit)) return false;
    MessageUnit o = (MessageUnit) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_token, o.request_token)
        && Internal.equals(message_format_id, o.message_format_id)
        && Internal.equals(state, o.state)
        && Internal.equals(message_unit_token, o.message_unit_token)
        && Internal.equals(message_class, o.message_class)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(message_id, o.message_id)
        && Internal.equals(default_format, o.default_format)
        && Internal.equals(notification_message_format, o.notification_message_format)
        && Internal.equals(warning_notification_format, o.warning_notification_format)
        && Internal.equals(icon_notification_format, o.icon_notification_format)
        && Internal.equals(modal_format, o.modal_format)
        && Internal.equals(dialog_format, o.dialog_format);
  }

  @Override
  public int hashCode() {
    // The result is cached in the hashCode field inherited from Message, and 0 means not yet
    // computed. Caching is valid because every field is final. A message whose real hash is 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with 0 for null, so the same values
      // in different fields give different totals.
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      result = result * 37 + (message_format_id != null ? message_format_id.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (message_unit_token != null ? message_unit_token.hashCode() : 0);
      result = result * 37 + (message_class != null ? message_class.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (message_id != null ? message_id.hashCode() : 0);
      result = result * 37 + (default_format != null ? default_format.hashCode() : 0);
      result = result * 37 + (notification_message_format != null ? notification_message_format.hashCode() : 0);
      result = result * 37 + (warning_notification_format != null ? warning_notification_format.hashCode() : 0);
      result = result * 37 + (icon_notification_format != null ? icon_notification_format.hashCode() : 0);
      result = result * 37 + (modal_format != null ? modal_format.hashCode() : 0);
      result = result * 37 + (dialog_format != null ? dialog_format.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are printed. Strings go through Internal.sanitize; enums and nested
    // messages print through their own toString.
    StringBuilder builder = new StringBuilder();
    if (request_token != null) builder.append(", request_token=").append(Internal.sanitize(request_token));
    if (message_format_id != null) builder.append(", message_format_id=").append(Internal.sanitize(message_format_id));
    if (state != null) builder.append(", state=").append(state);
    if (message_unit_token != null) builder.append(", message_unit_token=").append(Internal.sanitize(message_unit_token));
    if (message_class != null) builder.append(", message_class=").append(message_class);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (message_id != null) builder.append(", message_id=").append(Internal.sanitize(message_id));
    if (default_format != null) builder.append(", default_format=").append(default_format);
    if (notification_message_format != null) builder.append(", notification_message_format=").append(notification_message_format);
    if (warning_notification_format != null) builder.append(", warning_notification_format=").append(warning_notification_format);
    if (icon_notification_format != null) builder.append(", icon_notification_format=").append(icon_notification_format);
    if (modal_format != null) builder.append(", modal_format=").append(modal_format);
    if (dialog_format != null) builder.append(", dialog_format=").append(dialog_format);
    // Each appended part starts with ", ", and the replace swaps the first two characters for the
    // class prefix. With only state set, ", state=UNREAD" becomes "MessageUnit{state=UNREAD}".
    // With every field null the buffer is empty, replace inserts the prefix at 0, and the result
    // is "MessageUnit{}".
    return builder.replace(0, 2, "MessageUnit{").append('}').toString();
  }

  /**
   * Handles the wire format for MessageUnit as a length-delimited proto2 message; the type URL
   * identifies it in places that refer to a message by type name.
   */
  private static final class ProtoAdapter_MessageUnit extends ProtoAdapter<MessageUnit> {
    public ProtoAdapter_MessageUnit() {
      super(FieldEncoding.LENGTH_DELIMITED, MessageUnit.class, "type.googleapis.com/squareup.messageservice.service.MessageUnit", Syntax.PROTO_2, null);
    }

    /**
     * The sum must match exactly what encode writes, field by field and tag by tag, including the
     * raw unknown bytes, because writers size the length prefix from this value.
     * encodedSizeWithTag gives 0 for a null value, so absent fields add nothing.
     */
    @Override
    public int encodedSize(MessageUnit value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message_format_id)
          + State.ADAPTER.encodedSizeWithTag(3, value.state)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.message_unit_token)
          + MessageClass.ADAPTER.encodedSizeWithTag(5, value.message_class)
          + ProtoAdapter.UINT64.encodedSizeWithTag(6, value.created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.message_id)
          + DefaultFormat.ADAPTER.encodedSizeWithTag(7, value.default_format)
          + NotificationMessageFormat.ADAPTER.encodedSizeWithTag(8, value.notification_message_format)
          + WarningNotificationFormat.ADAPTER.encodedSizeWithTag(10, value.warning_notification_format)
          + IconNotificationFormat.ADAPTER.encodedSizeWithTag(11, value.icon_notification_format)
          + ModalFormat.ADAPTER.encodedSizeWithTag(12, value.modal_format)
          + DialogFormat.ADAPTER.encodedSizeWithTag(13, value.dialog_format)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MessageUnit value) throws IOException {
      // A null value writes nothing for its tag, so only present fields reach the output, in the
      // order written here rather than in tag order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message_format_id);
      State.ADAPTER.encodeWithTag(writer, 3, value.state);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.message_unit_token);
      MessageClass.ADAPTER.encodeWithTag(writer, 5, value.message_class);
      ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.message_id);
      DefaultFormat.ADAPTER.encodeWithTag(writer, 7, value.default_format);
      NotificationMessageFormat.ADAPTER.encodeWithTag(writer, 8, value.notification_message_format);
      WarningNotificationFormat.ADAPTER.encodeWithTag(writer, 10, value.warning_notification_format);
      IconNotificationFormat.ADAPTER.encodeWithTag(writer, 11, value.icon_notification_format);
      ModalFormat.ADAPTER.encodeWithTag(writer, 12, value.modal_format);
      DialogFormat.ADAPTER.encodeWithTag(writer, 13, value.dialog_format);
      // Unknown fields are appended unchanged after the known ones, so data from fields this class
      // does not recognise is passed through.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MessageUnit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's bounds; nextTag returns -1 at its end,
      // and the same token must go to endMessageAndGetUnknownFields once the loop finishes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a tag appears more than once, each setter call overwrites the previous value, so
          // the last occurrence in the bytes wins.
          case 1: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message_format_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              // An enum number that State does not define is stored as an unknown varint under tag
              // 3 rather than failing the decode. The state field then stays null, and re-encoding
              // still emits the original number.
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.message_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: {
            try {
              // Handled the same way as tag 3: an undefined MessageClass number is kept as an
              // unknown varint under tag 5, and message_class stays unset.
              builder.message_class(MessageClass.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.created_at(ProtoAdapter.UINT64.decode(reader)); break;
          case 9: builder.message_id(ProtoAdapter.STRING.decode(reader)); break;
          // Decoding goes through the clearing setters, so if the bytes hold several format tags,
          // for example 7 then 12, only the last one (modal_format) remains and build() does not
          // throw.
          case 7: builder.default_format(DefaultFormat.ADAPTER.decode(reader)); break;
          case 8: builder.notification_message_format(NotificationMessageFormat.ADAPTER.decode(reader)); break;
          case 10: builder.warning_notification_format(WarningNotificationFormat.ADAPTER.decode(reader)); break;
          case 11: builder.icon_notification_format(IconNotificationFormat.ADAPTER.decode(reader)); break;
          case 12: builder.modal_format(ModalFormat.ADAPTER.decode(reader)); break;
          case 13: builder.dialog_format(DialogFormat.ADAPTER.decode(reader)); break;
          default: {
            // Skips the field's payload and records it, so it shows up in the unknown bytes
            // collected after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // This must follow the loop: the recorded unknown fields are only complete once nextTag has
      // reported the end of the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MessageUnit redact(MessageUnit value) {
      // Starts from a full copy, so the seven plain fields pass through unchanged; only the nested
      // format messages go through their own adapters' redact.
      Builder builder = value.newBuilder();
      // At most one of these six branches can fire on a valid instance, since the one-format rule
      // holds for value. Assigning the builder field directly keeps the other formats as they are.
      if (builder.default_format != null) builder.default_format = DefaultFormat.ADAPTER.redact(builder.default_format);
      if (builder.notification_message_format != null) builder.notification_message_format = NotificationMessageFormat.ADAPTER.redact(builder.notification_message_format);
      if (builder.warning_notification_format != null) builder.warning_notification_format = WarningNotificationFormat.ADAPTER.redact(builder.warning_notification_format);
      if (builder.icon_notification_format != null) builder.icon_notification_format = IconNotificationFormat.ADAPTER.redact(builder.icon_notification_format);
      if (builder.modal_format != null) builder.modal_format = ModalFormat.ADAPTER.redact(builder.modal_format);
      if (builder.dialog_format != null) builder.dialog_format = DialogFormat.ADAPTER.redact(builder.dialog_format);
      // Unknown fields are dropped so the redacted copy carries no bytes this adapter cannot
      // inspect; a redacted message therefore differs in equals from its source whenever the
      // source had unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and mutable, and direct assignment skips the clearing done by the
   * setters; setting two format fields that way makes build() throw IllegalArgumentException.
   */
  public static final class Builder extends Message.Builder<MessageUnit, Builder> {
    public String request_token;

    public String message_format_id;

    public State state;

    public String message_unit_token;

    public MessageClass message_class;

    public Long created_at;

    public String message_id;

    public DefaultFormat default_format;

    public NotificationMessageFormat notification_message_format;

    public WarningNotificationFormat warning_notification_format;

    public IconNotificationFormat icon_notification_format;

    public ModalFormat modal_format;

    public DialogFormat dialog_format;

    public Builder() {
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    public Builder message_format_id(String message_format_id) {
      this.message_format_id = message_format_id;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder message_unit_token(String message_unit_token) {
      this.message_unit_token = message_unit_token;
      return this;
    }

    public Builder message_class(MessageClass message_class) {
      this.message_class = message_class;
      return this;
    }

    public Builder created_at(Long created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder message_id(String message_id) {
      this.message_id = message_id;
      return this;
    }

    /**
     * Selecting this format clears the other five. Passing null therefore leaves all six formats
     * empty, and the same holds for each of the other format setters.
     */
    public Builder default_format(DefaultFormat default_format) {
      this.default_format = default_format;
      this.notification_message_format = null;
      this.warning_notification_format = null;
      this.icon_notification_format = null;
      this.modal_format = null;
      this.dialog_format = null;
      return this;
    }

    /**
     * Same clearing rule as default_format: after this call only notification_message_format may
     * be non-null in the group.
     */
    public Builder notification_message_format(
        NotificationMessageFormat notification_message_format) {
      this.notification_message_format = notification_message_format;
      this.default_format = null;
      this.warning_notification_format = null;
      this.icon_notification_format = null;
      this.modal_format = null;
      this.dialog_format = null;
      return this;
    }

    /**
     * Clears the other five formats, so a later build() cannot fail the one-format check unless a
     * field was assigned directly.
     */
    public Builder warning_notification_format(
        WarningNotificationFormat warning_notification_format) {
      this.warning_notification_format = warning_notification_format;
      this.default_format = null;
      this.notification_message_format = null;
      this.icon_notification_format = null;
      this.modal_format = null;
      this.dialog_format = null;
      return this;
    }

    /**
     * Clears the other five formats; calling this after modal_format(m) discards m.
     */
    public Builder icon_notification_format(IconNotificationFormat icon_notification_format) {
      this.icon_notification_format = icon_notification_format;
      this.default_format = null;
      this.notification_message_format = null;
      this.warning_notification_format = null;
      this.modal_format = null;
      this.dialog_format = null;
      return this;
    }

    /**
     * Clears the other five formats; the last format setter called before build() decides which
     * format the message carries.
     */
    public Builder modal_format(ModalFormat modal_format) {
      this.modal_format = modal_format;
      this.default_format = null;
      this.notification_message_format = null;
      this.warning_notification_format = null;
      this.icon_notification_format = null;
      this.dialog_format = null;
      return this;
    }

    /**
     * Clears the other five formats, including any set earlier by decode or by another setter.
     */
    public Builder dialog_format(DialogFormat dialog_format) {
      this.dialog_format = dialog_format;
      this.default_format = null;
      this.notification_message_format = null;
      this.warning_notification_format = null;
      this.icon_notification_format = null;
      this.modal_format = null;
      return this;
    }

    @Override
    public MessageUnit build() {
      // super.buildUnknownFields() gathers everything added through addUnknownField or
      // addUnknownFields, including the enum values decode could not map. The constructor then
      // runs the one-format check on the builder's current values.
      return new MessageUnit(request_token, message_format_id, state, message_unit_token, message_class, created_at, message_id, default_format, notification_message_format, warning_notification_format, icon_notification_format, modal_format, dialog_format, super.buildUnknownFields());
    }
  }
}
