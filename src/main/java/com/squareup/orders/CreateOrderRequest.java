/*
 * Wire proto2 message carrying an order in field 1 and a key string in field 2, with a Builder and
 * a nested adapter. Messages are immutable: newBuilder copies the fields and unknown fields out
 * for edits, and build makes a new message. The adapter writes field 1, field 2, then the unknown
 * fields. Its decoder keeps unrecognized tags, so a decode followed by an encode writes them back.
 */
package com.squareup.orders;

import com.squareup.orders.model.Order;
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
 * Creates an order. A retry with the same idempotency key creates it once.
 */
public final class CreateOrderRequest extends Message<CreateOrderRequest, CreateOrderRequest.Builder> {
  /**
   * Codec for this message; both constructors pass it to Message.
   */
  public static final ProtoAdapter<CreateOrderRequest> ADAPTER = new ProtoAdapter_CreateOrderRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default only: an unset key stays null, and nothing here substitutes this value.
   */
  public static final String DEFAULT_IDEMPOTENCY_KEY = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.orders.model.Order#ADAPTER"
  )
  public final Order order;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_key;

  public CreateOrderRequest(Order order, String idempotency_key) {
    this(order, idempotency_key, ByteString.EMPTY);
  }

  public CreateOrderRequest(Order order, String idempotency_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order = order;
    this.idempotency_key = idempotency_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order = order;
    builder.idempotency_key = idempotency_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateOrderRequest)) return false;
    CreateOrderRequest o = (CreateOrderRequest) other;
    // Unknown fields count, so two requests with the same order and key differ if one carries
    // unrecognized tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(order, o.order)
        && Internal.equals(idempotency_key, o.idempotency_key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 means the hash is not cached yet; with unknown-field hash u, order hash a and key hash k
    // the result is (u*37 + a)*37 + k, wrapping on overflow.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (order != null ? order.hashCode() : 0);
      result = result * 37 + (idempotency_key != null ? idempotency_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (order != null) builder.append(", order=").append(order);
    if (idempotency_key != null) builder.append(", idempotency_key=").append(Internal.sanitize(idempotency_key));
    // Each field adds a leading ", ", and replacing the first two characters swaps it for the
    // prefix: a key "k" alone gives CreateOrderRequest{idempotency_key=k}, and with both fields
    // null the empty builder gives CreateOrderRequest{}.
    return builder.replace(0, 2, "CreateOrderRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateOrderRequest, Builder> {
    public Order order;

    public String idempotency_key;

    public Builder() {
    }

    public Builder order(Order order) {
      this.order = order;
      return this;
    }

    public Builder idempotency_key(String idempotency_key) {
      this.idempotency_key = idempotency_key;
      return this;
    }

    @Override
    public CreateOrderRequest build() {
      // Nothing is required, so build succeeds with either field null.
      return new CreateOrderRequest(order, idempotency_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateOrderRequest extends ProtoAdapter<CreateOrderRequest> {
    public ProtoAdapter_CreateOrderRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateOrderRequest.class, "type.googleapis.com/squareup.orders.CreateOrderRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateOrderRequest value) {
      // A null field sizes to 0 and is not written, so the sum matches exactly what encode emits;
      // a writer of an enclosing message uses this size as the length prefix.
      return Order.ADAPTER.encodedSizeWithTag(1, value.order)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotency_key)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateOrderRequest value) throws IOException {
      Order.ADAPTER.encodeWithTag(writer, 1, value.order);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateOrderRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // value, and any other tag is buffered by readUnknownField and attached at endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.order(Order.ADAPTER.decode(reader)); break;
          case 2: builder.idempotency_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateOrderRequest redact(CreateOrderRequest value) {
      // Redacts the nested order through its own adapter, keeps the key as it is and drops the
      // unknown fields.
      Builder builder = value.newBuilder();
      if (builder.order != null) builder.order = Order.ADAPTER.redact(builder.order);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
