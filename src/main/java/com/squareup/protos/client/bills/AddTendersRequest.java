/*
 * Bundles a Cart (tag 1), a list of AddTender entries (tag 2) and an IdPair for the bill (tag 3)
 * into one request, and converts it to and from protobuf bytes. The builder starts with an empty
 * mutable list that decode appends to, one AddTender per tag 2 record. build() hands that list to
 * the constructor. Nested values are encoded, sized, decoded and redacted through their own
 * ADAPTERs, and unknown fields are carried through each step except redaction.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.IdPair;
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

public final class AddTendersRequest extends Message<AddTendersRequest, AddTendersRequest.Builder> {
  public static final ProtoAdapter<AddTendersRequest> ADAPTER = new ProtoAdapter_AddTendersRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.AddTender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AddTender> add_tender;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair bill_id_pair;

  public AddTendersRequest(Cart cart, List<AddTender> add_tender, IdPair bill_id_pair) {
    this(cart, add_tender, bill_id_pair, ByteString.EMPTY);
  }

  public AddTendersRequest(Cart cart, List<AddTender> add_tender, IdPair bill_id_pair,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cart = cart;
    // The list goes through Internal.immutableCopyOf with the field name, while cart and
    // bill_id_pair are stored as passed; equals, hashCode and toString then use add_tender without
    // a null check.
    this.add_tender = Internal.immutableCopyOf("add_tender", add_tender);
    this.bill_id_pair = bill_id_pair;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cart = cart;
    // The builder gets its list through Internal.copyOf, and redact later rewrites that list's
    // elements in place, so it must be a list the builder can change.
    builder.add_tender = Internal.copyOf(add_tender);
    builder.bill_id_pair = bill_id_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddTendersRequest)) return false;
    AddTendersRequest o = (AddTendersRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cart, o.cart)
        && add_tender.equals(o.add_tender)
        && Internal.equals(bill_id_pair, o.bill_id_pair);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + add_tender.hashCode();
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cart != null) builder.append(", cart=").append(cart);
    // An empty tender list is left out of the text, the same way null singular fields are.
    if (!add_tender.isEmpty()) builder.append(", add_tender=").append(add_tender);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    return builder.replace(0, 2, "AddTendersRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddTendersRequest, Builder> {
    public Cart cart;

    public List<AddTender> add_tender;

    public IdPair bill_id_pair;

    public Builder() {
      // Starting with a mutable list lets decode add tenders with add_tender.add without ever
      // calling the setter.
      add_tender = Internal.newMutableList();
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder add_tender(List<AddTender> add_tender) {
      // Null elements are rejected up front, and the list object itself is then kept, not copied,
      // so the builder and the caller share it.
      Internal.checkElementsNotNull(add_tender);
      this.add_tender = add_tender;
      return this;
    }

    public Builder bill_id_pair(IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    @Override
    public AddTendersRequest build() {
      return new AddTendersRequest(cart, add_tender, bill_id_pair, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddTendersRequest extends ProtoAdapter<AddTendersRequest> {
    public ProtoAdapter_AddTendersRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AddTendersRequest.class, "type.googleapis.com/squareup.client.bills.AddTendersRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AddTendersRequest value) {
      // Each AddTender is written as its own tag 2 record, so the size is the sum over the
      // elements of key, length varint and body; an empty list adds 0.
      return Cart.ADAPTER.encodedSizeWithTag(1, value.cart)
          + AddTender.ADAPTER.asRepeated().encodedSizeWithTag(2, value.add_tender)
          + IdPair.ADAPTER.encodedSizeWithTag(3, value.bill_id_pair)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddTendersRequest value) throws IOException {
      Cart.ADAPTER.encodeWithTag(writer, 1, value.cart);
      AddTender.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.add_tender);
      IdPair.ADAPTER.encodeWithTag(writer, 3, value.bill_id_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddTendersRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.cart(Cart.ADAPTER.decode(reader)); break;
          // Each tag 2 record appends one AddTender, so the tenders keep the order they had on the
          // wire; unlike cart and bill_id_pair, repeats add rather than replace.
          case 2: builder.add_tender.add(AddTender.ADAPTER.decode(reader)); break;
          case 3: builder.bill_id_pair(IdPair.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AddTendersRequest redact(AddTendersRequest value) {
      Builder builder = value.newBuilder();
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      // The result of redactElements is not kept, so it has to change the builder's list in place,
      // replacing each AddTender with its redacted form.
      Internal.redactElements(builder.add_tender, AddTender.ADAPTER);
      if (builder.bill_id_pair != null) builder.bill_id_pair = IdPair.ADAPTER.redact(builder.bill_id_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
