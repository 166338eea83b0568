/*
 * Defines an immutable proto2 message, run on the Wire library, that describes a notification: an
 * id, a repeated list of ActionPayload entries, display flags, text fields and a
 * NotificationCategory. Instances come from Builder, which callers fill in directly and which the
 * nested adapter's decode fills in one tagged field at a time before calling build. The adapter's
 * encodedSize and encode walk tags 1 to 9 in the same order and append unknown fields last, so
 * bytes this class does not recognise survive a decode and re-encode. newBuilder copies a message
 * back into a builder for edits, and redact uses it to produce a copy with nested payloads
 * redacted and unknown fields dropped.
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
import java.util.List;

import okio.ByteString;

public final class Notification extends Message<Notification, Notification.Builder> {
  /**
   * One shared adapter for encoding, decoding and redaction; every constructor passes it to the
   * superclass.
   */
  public static final ProtoAdapter<Notification> ADAPTER = new ProtoAdapter_Notification();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructor, builder or decoder: a field that
   * was never set stays null, so code reading a message must fall back to these itself, e.g. treat
   * a null can_be_dismissed as true.
   */
  public static final String DEFAULT_ID = "";

  public static final Boolean DEFAULT_CAN_BE_DISMISSED = true;

  public static final Boolean DEFAULT_IS_BACKGROUND = false;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_MESSAGE = "";

  public static final String DEFAULT_CANCEL_BUTTON_TITLE = "";

  /**
   * Takes its value from DEFAULT_IS_BACKGROUND (false), so changing that constant changes this one
   * too.
   */
  public static final Boolean DEFAULT_DISPLAY_AS_LOCAL_NOTIFICATION = DEFAULT_IS_BACKGROUND;

  /**
   * The default is the first enum constant, wire value 1.
   */
  public static final NotificationCategory DEFAULT_CATEGORY = NotificationCategory.APPOINTMENT_ACCEPTED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * equals, hashCode and toString use this list without a null check, so a built message relies on
   * it being non-null; an empty list means no payloads were sent.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.agenda.ActionPayload#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ActionPayload> action_payloads;

  /**
   * Boxed so that null can mean the tag was absent, which differs from an explicit false; the same
   * holds for the other Boolean and String fields.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_be_dismissed;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_background;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cancel_button_title;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean display_as_local_notification;

  /**
   * Null both when tag 9 was absent and when it carried a number with no matching constant; in the
   * second case decode keeps the raw number in unknownFields instead.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.agenda.NotificationCategory#ADAPTER"
  )
  public final NotificationCategory category;

  /**
   * For messages with no unrecognised data; delegates with ByteString.EMPTY.
   */
  public Notification(String id, List<ActionPayload> action_payloads,
      Boolean can_be_dismissed, Boolean is_background, String title, String message,
      String cancel_button_title, Boolean display_as_local_notification,
      NotificationCategory category) {
    this(id, action_payloads, can_be_dismissed, is_background, title, message, cancel_button_title, display_as_local_notification, category, ByteString.EMPTY);
  }

  /**
   * Builder.build calls this one; unknownFields carries encoded tags this class does not model, so
   * they can be written back out unchanged.
   */
  public Notification(String id, List<ActionPayload> action_payloads,
      Boolean can_be_dismissed, Boolean is_background, String title, String message,
      String cancel_button_title, Boolean display_as_local_notification,
      NotificationCategory category, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    // Stored as an immutable copy, so later changes to the caller's or builder's list do not reach
    // this message.
    this.action_payloads = Internal.immutableCopyOf("action_payloads", action_payloads);
    this.can_be_dismissed = can_be_dismissed;
    this.is_background = is_background;
    this.title = title;
    this.message = message;
    this.cancel_button_title = cancel_button_title;
    this.display_as_local_notification = display_as_local_notification;
    this.category = category;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    // Gives the builder a mutable copy, so adding to the builder's list leaves this message
    // untouched.
    builder.action_payloads = Internal.copyOf(action_payloads);
    builder.can_be_dismissed = can_be_dismissed;
    builder.is_background = is_background;
    builder.title = title;
    builder.message = message;
    builder.cancel_button_title = cancel_button_title;
    builder.display_as_local_notification = display_as_local_notification;
    builder.category = category;
    // Unknown fields carry over, so a message rebuilt from this builder re-encodes the same extra
    // bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Notification)) return false;
    Notification o = (Notification) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && action_payloads.equals(o.action_payloads)
        && Internal.equals(can_be_dismissed, o.can_be_dismissed)
        && Internal.equals(is_background, o.is_background)
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(cancel_button_title, o.cancel_button_title)
        && Internal.equals(display_as_local_notification, o.display_as_local_notification)
        && Internal.equals(category, o.category);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on each call and still gives the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
      // null; from a running value h, an absent id gives h*37.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + action_payloads.hashCode();
      result = result * 37 + (can_be_dismissed != null ? can_be_dismissed.hashCode() : 0);
      result = result * 37 + (is_background != null ? is_background.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (cancel_button_title != null ? cancel_button_title.hashCode() : 0);
      result = result * 37 + (display_as_local_notification != null ? display_as_local_notification.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and the final replace swaps the first
    // two characters for "Notification{". With only id "a" set, ", id=a" becomes
    // "Notification{id=a}"; with nothing set the empty buffer becomes "Notification{}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (!action_payloads.isEmpty()) builder.append(", action_payloads=").append(action_payloads);
    if (can_be_dismissed != null) builder.append(", can_be_dismissed=").append(can_be_dismissed);
    if (is_background != null) builder.append(", is_background=").append(is_background);
    if (title != null) builder.append(", title=").append(Internal.sanitize(title));
    if (message != null) builder.append(", message=").append(Internal.sanitize(message));
    if (cancel_button_title != null) builder.append(", cancel_button_title=").append(Internal.sanitize(cancel_button_title));
    if (display_as_local_notification != null) builder.append(", display_as_local_notification=").append(display_as_local_notification);
    if (category != null) builder.append(", category=").append(category);
    return builder.replace(0, 2, "Notification{").append('}').toString();
  }

  /**
   * Mutable staging object whose public fields mirror the message; setters return this for
   * chaining, and build hands the current values plus collected unknown fields to the main
   * constructor.
   */
  public static final class Builder extends Message.Builder<Notification, Builder> {
    public String id;

    public List<ActionPayload> action_payloads;

    public Boolean can_be_dismissed;

    public Boolean is_background;

    public String title;

    public String message;

    public String cancel_button_title;

    public Boolean display_as_local_notification;

    public NotificationCategory category;

    public Builder() {
      // Starts with an empty mutable list so decode can append payloads one at a time without
      // calling the setter.
      action_payloads = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder action_payloads(List<ActionPayload> action_payloads) {
      // Rejects a list holding null entries when it is set; the list itself is kept by reference
      // until build copies it.
      Internal.checkElementsNotNull(action_payloads);
      this.action_payloads = action_payloads;
      return this;
    }

    public Builder can_be_dismissed(Boolean can_be_dismissed) {
      this.can_be_dismissed = can_be_dismissed;
      return this;
    }

    public Builder is_background(Boolean is_background) {
      this.is_background = is_background;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder cancel_button_title(String cancel_button_title) {
      this.cancel_button_title = cancel_button_title;
      return this;
    }

    public Builder display_as_local_notification(Boolean display_as_local_notification) {
      this.display_as_local_notification = display_as_local_notification;
      return this;
    }

    public Builder category(NotificationCategory category) {
      this.category = category;
      return this;
    }

    @Override
    public Notification build() {
      // buildUnknownFields gathers what addUnknownField and addUnknownFields collected, including
      // unrecognised category numbers from decode.
      return new Notification(id, action_payloads, can_be_dismissed, is_background, title, message, cancel_button_title, display_as_local_notification, category, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Notification extends ProtoAdapter<Notification> {
    public ProtoAdapter_Notification() {
      // LENGTH_DELIMITED because an embedded message is written as a length-prefixed block; the
      // type URL names the type when it is packed into google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, Notification.class, "type.googleapis.com/squareup.agenda.Notification", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Notification value) {
      // Must match exactly what encode writes, field by field: a null field adds 0 bytes because
      // it is not written, and the repeated payloads add one tagged entry per element.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ActionPayload.ADAPTER.asRepeated().encodedSizeWithTag(2, value.action_payloads)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_be_dismissed)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_background)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.message)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.cancel_button_title)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.display_as_local_notification)
          + NotificationCategory.ADAPTER.encodedSizeWithTag(9, value.category)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Notification value) throws IOException {
      // Fields are written in tag order and null values are skipped; the unknown fields go last as
      // raw bytes that already contain their own tags.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ActionPayload.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.action_payloads);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_be_dismissed);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_background);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.message);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cancel_button_title);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.display_as_local_notification);
      NotificationCategory.ADAPTER.encodeWithTag(writer, 9, value.category);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Notification decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
      // nested message and return the unknown tags read in between.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A scalar tag seen more than once keeps its
      // last value, because each setter overwrites; tag 2 instead appends one ActionPayload per
      // occurrence.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.action_payloads.add(ActionPayload.ADAPTER.decode(reader)); break;
          case 3: builder.can_be_dismissed(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.is_background(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.cancel_button_title(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.display_as_local_notification(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: {
            // A number with no enum constant makes the enum adapter throw; the catch re-adds it as
            // a varint unknown field under tag 9, so category stays null but the value is
            // re-encoded. A wire value of 7 gives category == null and unknownFields holding tag 9
            // with value 7.
            try {
              builder.category(NotificationCategory.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skips an unrecognised tag; the reader keeps its bytes and returns them from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Notification redact(Notification value) {
      Builder builder = value.newBuilder();
      // Replaces each ActionPayload with its adapter's redacted form, then clears unknown fields;
      // the string fields stay because none of their annotations is marked redacted.
      Internal.redactElements(builder.action_payloads, ActionPayload.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
