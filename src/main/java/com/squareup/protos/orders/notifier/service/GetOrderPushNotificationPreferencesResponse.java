/*
 * Carries an optional nested OrderPushNotificationPreferences under tag 1 and a repeated list of
 * Error values under tag 2, with conversion to and from protobuf bytes. The nested adapter sizes
 * and encodes both fields through the element types' own adapters, then appends the retained
 * unknown bytes. decode fills a Builder whose errors list grows by one element for each tag 2 it
 * reads, and build() hands that list to the constructor. redact sends the nested preferences and
 * each error through their adapters and then drops this message's unknown fields.
 */
package com.squareup.protos.orders.notifier.service;

import com.squareup.protos.connect.v2.resources.Error;
import com.squareup.protos.orders.notifier.pushnotification.OrderPushNotificationPreferences;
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

public final class GetOrderPushNotificationPreferencesResponse extends Message<GetOrderPushNotificationPreferencesResponse, GetOrderPushNotificationPreferencesResponse.Builder> {
  public static final ProtoAdapter<GetOrderPushNotificationPreferencesResponse> ADAPTER = new ProtoAdapter_GetOrderPushNotificationPreferencesResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.orders.notifier.pushnotification.OrderPushNotificationPreferences#ADAPTER"
  )
  public final OrderPushNotificationPreferences order_push_notification_preferences;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  public GetOrderPushNotificationPreferencesResponse(OrderPushNotificationPreferences order_push_notification_preferences, List<Error> errors) {
    this(order_push_notification_preferences, errors, ByteString.EMPTY);
  }

  public GetOrderPushNotificationPreferencesResponse(OrderPushNotificationPreferences order_push_notification_preferences, List<Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order_push_notification_preferences = order_push_notification_preferences;
    // The field name is passed along with the list so that Internal.immutableCopyOf can name it in
    // any failure it reports.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order_push_notification_preferences = order_push_notification_preferences;
    // The list goes through Internal.copyOf rather than being assigned directly, because decode
    // appends to builder.errors and redact rewrites its elements in place.
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOrderPushNotificationPreferencesResponse)) return false;
    GetOrderPushNotificationPreferencesResponse o = (GetOrderPushNotificationPreferencesResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(order_push_notification_preferences, o.order_push_notification_preferences)
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (order_push_notification_preferences != null ? order_push_notification_preferences.hashCode() : 0);
      // Worked example: with unset preferences and no errors, the result is (h*37+0)*37+1 =
      // h*1369+1, since an empty List hashes to 1.
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (order_push_notification_preferences != null) builder.append(", order_push_notification_preferences=").append(order_push_notification_preferences);
    // An empty errors list is left out, so a response holding only preferences prints just that
    // one field between the braces.
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "GetOrderPushNotificationPreferencesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetOrderPushNotificationPreferencesResponse, Builder> {
    public OrderPushNotificationPreferences order_push_notification_preferences;

    /**
     * It starts as an empty mutable list so that decode can append each tag 2 element without
     * first calling errors(List).
     */
    public List<Error> errors = Internal.newMutableList();

    public Builder() {
    }

    public Builder order_push_notification_preferences(OrderPushNotificationPreferences order_push_notification_preferences) {
      this.order_push_notification_preferences = order_push_notification_preferences;
      return this;
    }

    public Builder errors(List<Error> errors) {
      // Lists with null elements are rejected first. The caller's list object is then kept as it
      // is, so changes made to it before build() still reach the message.
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public GetOrderPushNotificationPreferencesResponse build() {
      return new GetOrderPushNotificationPreferencesResponse(order_push_notification_preferences, errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetOrderPushNotificationPreferencesResponse extends ProtoAdapter<GetOrderPushNotificationPreferencesResponse> {
    public ProtoAdapter_GetOrderPushNotificationPreferencesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOrderPushNotificationPreferencesResponse.class, "type.googleapis.com/squareup.orders.notifier.service.GetOrderPushNotificationPreferencesResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetOrderPushNotificationPreferencesResponse value) {
      // The size must count exactly what encode writes (tag 1, every tag 2 entry and the unknown
      // bytes), because it becomes the length prefix when this message is nested.
      return OrderPushNotificationPreferences.ADAPTER.encodedSizeWithTag(1, value.order_push_notification_preferences)
          + Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOrderPushNotificationPreferencesResponse value) throws IOException {
      OrderPushNotificationPreferences.ADAPTER.encodeWithTag(writer, 1, value.order_push_notification_preferences);
      // The fields are written in tag order, and each error is written as its own tag 2 entry
      // before the unknown bytes are appended.
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOrderPushNotificationPreferencesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.order_push_notification_preferences(OrderPushNotificationPreferences.ADAPTER.decode(reader)); break;
          // Each tag 2 occurrence decodes one Error and appends it, so the list order follows the
          // order on the wire.
          case 2: builder.errors.add(Error.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetOrderPushNotificationPreferencesResponse redact(GetOrderPushNotificationPreferencesResponse value) {
      Builder builder = value.newBuilder();
      // A null nested message is skipped; otherwise it is replaced by the version its own adapter
      // returns.
      if (builder.order_push_notification_preferences != null) builder.order_push_notification_preferences = OrderPushNotificationPreferences.ADAPTER.redact(builder.order_push_notification_preferences);
      // Each error in the builder's list is replaced in place by Error.ADAPTER's redacted form.
      Internal.redactElements(builder.errors, Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
