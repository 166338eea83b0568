/*
 * Holds a response carrying a repeated list of Notification messages under tag 1 and converts it
 * to and from protobuf wire form. The message keeps its list in an immutable form. newBuilder
 * gives a Builder a mutable copy, and build makes a new message from the Builder's list and
 * unknown bytes. The nested adapter writes each notification as its own tagged entry, followed by
 * any retained unknown bytes, and decoding appends entries one at a time in wire order.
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

public final class CheckNotificationsResponse extends Message<CheckNotificationsResponse, CheckNotificationsResponse.Builder> {
  public static final ProtoAdapter<CheckNotificationsResponse> ADAPTER = new ProtoAdapter_CheckNotificationsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * equals, hashCode and toString use this list without null checks; an empty list means no
   * notifications.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.agenda.Notification#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Notification> notifications;

  public CheckNotificationsResponse(List<Notification> notifications) {
    this(notifications, ByteString.EMPTY);
  }

  public CheckNotificationsResponse(List<Notification> notifications, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored through Internal.immutableCopyOf, so the list cannot be changed through this message
    // after construction.
    this.notifications = Internal.immutableCopyOf("notifications", notifications);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so adding to it leaves this message unchanged.
    builder.notifications = Internal.copyOf(notifications);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckNotificationsResponse)) return false;
    CheckNotificationsResponse o = (CheckNotificationsResponse) other;
    // Lists compare element by element in order, and the unknown bytes must match as well.
    return unknownFields().equals(o.unknownFields())
        && notifications.equals(o.notifications);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the same caching scheme as the request: 0 means not yet computed, and the result is
      // stored in the inherited field.
      result = result * 37 + notifications.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is omitted entirely, printing CheckNotificationsResponse{}.
    if (!notifications.isEmpty()) builder.append(", notifications=").append(notifications);
    return builder.replace(0, 2, "CheckNotificationsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckNotificationsResponse, Builder> {
    public List<Notification> notifications;

    public Builder() {
      // Starts as an empty mutable list so decode can append to it directly.
      notifications = Internal.newMutableList();
    }

    public Builder notifications(List<Notification> notifications) {
      // Null elements are rejected here; the given list object itself is held until build.
      Internal.checkElementsNotNull(notifications);
      this.notifications = notifications;
      return this;
    }

    @Override
    public CheckNotificationsResponse build() {
      return new CheckNotificationsResponse(notifications, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckNotificationsResponse extends ProtoAdapter<CheckNotificationsResponse> {
    public ProtoAdapter_CheckNotificationsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckNotificationsResponse.class, "type.googleapis.com/squareup.agenda.CheckNotificationsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CheckNotificationsResponse value) {
      // asRepeated sizes every element with its own tag 1, so three notifications count three tags
      // plus three length-prefixed bodies.
      return Notification.ADAPTER.asRepeated().encodedSizeWithTag(1, value.notifications)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckNotificationsResponse value) throws IOException {
      Notification.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.notifications);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckNotificationsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one notification, so the list keeps wire order and any
          // duplicates.
          case 1: builder.notifications.add(Notification.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CheckNotificationsResponse redact(CheckNotificationsResponse value) {
      Builder builder = value.newBuilder();
      // Each notification in the builder's copy is replaced by its redacted form; unknown fields
      // are then dropped.
      Internal.redactElements(builder.notifications, Notification.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
