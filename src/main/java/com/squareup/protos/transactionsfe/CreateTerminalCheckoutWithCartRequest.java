/*
 * Defines an immutable Wire protocol-buffer message that holds one optional Cart under field tag
 * 1, plus unknown-field bytes. Builder.cart() sets the value and build() passes it straight to the
 * constructor, while newBuilder() reverses that for edits. The nested adapter writes the cart only
 * when present, then the unknown bytes, and decode() reads them back through a Builder. redact()
 * hands the cart to Cart's own adapter.
 */
package com.squareup.protos.transactionsfe;

import com.squareup.protos.client.bills.Cart;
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

public final class CreateTerminalCheckoutWithCartRequest extends Message<CreateTerminalCheckoutWithCartRequest, CreateTerminalCheckoutWithCartRequest.Builder> {
  public static final ProtoAdapter<CreateTerminalCheckoutWithCartRequest> ADAPTER = new ProtoAdapter_CreateTerminalCheckoutWithCartRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  public CreateTerminalCheckoutWithCartRequest(Cart cart) {
    this(cart, ByteString.EMPTY);
  }

  public CreateTerminalCheckoutWithCartRequest(Cart cart, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given, with no copy or null check. Null means the cart is absent.
    this.cart = cart;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cart = cart;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateTerminalCheckoutWithCartRequest)) return false;
    CreateTerminalCheckoutWithCartRequest o = (CreateTerminalCheckoutWithCartRequest) other;
    // Internal.equals handles a null cart on either side, so two requests without carts and with
    // equal unknown bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cart, o.cart);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A missing cart contributes 0, so in that case the hash is unknownFields().hashCode() * 37.
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Without a cart the buffer stays empty, and replace(0, 2, ...) yields
    // CreateTerminalCheckoutWithCartRequest{}.
    if (cart != null) builder.append(", cart=").append(cart);
    return builder.replace(0, 2, "CreateTerminalCheckoutWithCartRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateTerminalCheckoutWithCartRequest, Builder> {
    public Cart cart;

    public Builder() {
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    @Override
    public CreateTerminalCheckoutWithCartRequest build() {
      return new CreateTerminalCheckoutWithCartRequest(cart, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateTerminalCheckoutWithCartRequest extends ProtoAdapter<CreateTerminalCheckoutWithCartRequest> {
    public ProtoAdapter_CreateTerminalCheckoutWithCartRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateTerminalCheckoutWithCartRequest.class, "type.googleapis.com/squareup.transactionsfe.CreateTerminalCheckoutWithCartRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateTerminalCheckoutWithCartRequest value) {
      // Wire's encodedSizeWithTag returns 0 for a null value, so an absent cart adds nothing
      // beyond the unknown bytes.
      return Cart.ADAPTER.encodedSizeWithTag(1, value.cart)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        CreateTerminalCheckoutWithCartRequest value) throws IOException {
      // Writes nothing for a null cart, which matches the size computed above.
      Cart.ADAPTER.encodeWithTag(writer, 1, value.cart);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateTerminalCheckoutWithCartRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each decode replaces the previous cart, so the last
          // one read wins.
          case 1: builder.cart(Cart.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateTerminalCheckoutWithCartRequest redact(CreateTerminalCheckoutWithCartRequest value) {
      Builder builder = value.newBuilder();
      // The null check skips redaction when no cart is set. Otherwise the cart is replaced by its
      // redacted copy.
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
