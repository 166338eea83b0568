/*
 * Holds a repeated list of Error messages under tag 1 and an optional Cart under tag 2, plus any
 * unknown fields. Instances are immutable. Changes go through newBuilder, whose setters collect
 * values until build passes them to the full constructor. The nested adapter writes the fields in
 * tag order and then the unknown bytes. It decodes by appending each tag-1 record to the builder's
 * error list and keeping the last tag-2 cart. It redacts by redacting each nested message and
 * dropping unknown fields.
 */
package com.squareup.protos.transactionsfe;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.connect.v2.resources.Error;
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

public final class GetClientBillCartResponse extends Message<GetClientBillCartResponse, GetClientBillCartResponse.Builder> {
  public static final ProtoAdapter<GetClientBillCartResponse> ADAPTER = new ProtoAdapter_GetClientBillCartResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  public GetClientBillCartResponse(List<Error> errors, Cart cart) {
    this(errors, cart, ByteString.EMPTY);
  }

  public GetClientBillCartResponse(List<Error> errors, Cart cart, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The stored list cannot be modified, and a null list or a null element fails here rather than
    // later at encode time.
    this.errors = Internal.immutableCopyOf("errors", errors);
    this.cart = cart;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.errors = Internal.copyOf(errors);
    builder.cart = cart;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetClientBillCartResponse)) return false;
    GetClientBillCartResponse o = (GetClientBillCartResponse) other;
    // Unknown fields take part in equality. The error lists must match element by element in
    // order, and a null cart equals only another null cart.
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors)
        && Internal.equals(cart, o.cart);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A fold
    // that happens to produce 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + errors.hashCode();
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading comma and space. replace(0, 2, ...) then swaps
    // the first of these for the class prefix, so a response with only a cart prints as
    // GetClientBillCartResponse{cart=...}.
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    if (cart != null) builder.append(", cart=").append(cart);
    return builder.replace(0, 2, "GetClientBillCartResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetClientBillCartResponse, Builder> {
    public List<Error> errors;

    public Cart cart;

    public Builder() {
      // Starts with an empty mutable list so decode can append errors one at a time without
      // calling the list setter.
      errors = Internal.newMutableList();
    }

    public Builder errors(List<Error> errors) {
      // Null elements are rejected, but the caller's list is kept by reference. Later changes to
      // that list before build are therefore picked up.
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    @Override
    public GetClientBillCartResponse build() {
      return new GetClientBillCartResponse(errors, cart, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetClientBillCartResponse extends ProtoAdapter<GetClientBillCartResponse> {
    public ProtoAdapter_GetClientBillCartResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetClientBillCartResponse.class, "type.googleapis.com/squareup.transactionsfe.GetClientBillCartResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetClientBillCartResponse value) {
      // This must add up the same pieces that encode writes. A null cart contributes 0, and an
      // empty error list contributes nothing.
      return Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
          + Cart.ADAPTER.encodedSizeWithTag(2, value.cart)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetClientBillCartResponse value) throws IOException {
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors);
      Cart.ADAPTER.encodeWithTag(writer, 2, value.cart);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetClientBillCartResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one error and wire order is kept. A second tag-2 record
          // replaces the cart read earlier.
          case 1: builder.errors.add(Error.ADAPTER.decode(reader)); break;
          case 2: builder.cart(Cart.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetClientBillCartResponse redact(GetClientBillCartResponse value) {
      Builder builder = value.newBuilder();
      // Each error is redacted inside the builder's own list, which newBuilder obtained through
      // Internal.copyOf, so the source message keeps its original list.
      Internal.redactElements(builder.errors, Error.ADAPTER);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
