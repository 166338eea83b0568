/*
 * Holds one optional proto2 boolean under tag 1, which says whether a new order should trigger a
 * push notification, and converts it to and from protobuf bytes. Values are assembled through
 * Builder, either by callers or by the nested adapter's decode, which reads tags into a Builder
 * and then calls build(). The adapter writes the flag and then any retained unknown-field bytes,
 * so fields it does not know survive a decode and re-encode. equals, hashCode and toString each
 * handle the unset (null) flag explicitly.
 */
package com.squareup.protos.orders.notifier.pushnotification;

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

public final class OrderPushNotificationPreferences extends Message<OrderPushNotificationPreferences, OrderPushNotificationPreferences.Builder> {
  public static final ProtoAdapter<OrderPushNotificationPreferences> ADAPTER = new ProtoAdapter_OrderPushNotificationPreferences();

  private static final long serialVersionUID = 0L;

  /**
   * build() does not substitute this value, so a flag that was never set stays null in the
   * message.
   */
  public static final Boolean DEFAULT_ENABLE_NEW_ORDER_PUSH = false;

  /**
   * Whether to send a push notification when new order is created.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_new_order_push;

  public OrderPushNotificationPreferences(Boolean enable_new_order_push) {
    this(enable_new_order_push, ByteString.EMPTY);
  }

  public OrderPushNotificationPreferences(Boolean enable_new_order_push, ByteString unknownFields) {
    // Unknown fields are handed to the Message superclass, and newBuilder, equals, hashCode and
    // encode all read them back through unknownFields().
    super(ADAPTER, unknownFields);
    this.enable_new_order_push = enable_new_order_push;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.enable_new_order_push = enable_new_order_push;
    // Carrying the unknown fields over means build() on an unchanged builder yields a message
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OrderPushNotificationPreferences)) return false;
    OrderPushNotificationPreferences o = (OrderPushNotificationPreferences) other;
    // Unknown fields take part in equality, so two messages with the same flag but different
    // retained bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(enable_new_order_push, o.enable_new_order_push);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean hashes are 1231 for true and 1237 for false, so with unknown-field hash h the
      // result is h*37+1231 when enabled, h*37+1237 when disabled, and h*37 when unset.
      result = result * 37 + (enable_new_order_push != null ? enable_new_order_push.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (enable_new_order_push != null) builder.append(", enable_new_order_push=").append(enable_new_order_push);
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // with the class prefix drops that separator, giving
    // OrderPushNotificationPreferences{enable_new_order_push=true}. When the flag is null the
    // builder is empty, StringBuilder.replace clamps the end to the length, and the result is
    // OrderPushNotificationPreferences{}.
    return builder.replace(0, 2, "OrderPushNotificationPreferences{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OrderPushNotificationPreferences, Builder> {
    public Boolean enable_new_order_push;

    public Builder() {
    }

    /**
     * Whether to send a push notification when new order is created.
     */
    public Builder enable_new_order_push(Boolean enable_new_order_push) {
      this.enable_new_order_push = enable_new_order_push;
      return this;
    }

    @Override
    public OrderPushNotificationPreferences build() {
      return new OrderPushNotificationPreferences(enable_new_order_push, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OrderPushNotificationPreferences extends ProtoAdapter<OrderPushNotificationPreferences> {
    public ProtoAdapter_OrderPushNotificationPreferences() {
      // Declares the message length-delimited when nested, names it by its type URL and applies
      // proto2 rules.
      super(FieldEncoding.LENGTH_DELIMITED, OrderPushNotificationPreferences.class, "type.googleapis.com/squareup.orders.notifier.OrderPushNotificationPreferences", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OrderPushNotificationPreferences value) {
      return BOOL.encodedSizeWithTag(1, value.enable_new_order_push)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrderPushNotificationPreferences value) throws IOException {
      BOOL.encodeWithTag(writer, 1, value.enable_new_order_push);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrderPushNotificationPreferences decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of this message. If tag 1 appears more than
      // once, the last value wins because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.enable_new_order_push(BOOL.decode(reader)); break;
          default: {
            // Any other tag is kept by the reader as an unknown field so that it can be attached
            // to the builder when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OrderPushNotificationPreferences redact(OrderPushNotificationPreferences value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the flag itself is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
