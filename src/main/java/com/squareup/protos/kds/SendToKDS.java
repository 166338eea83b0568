/*
 * Lists line item IDs to send, with an optional vector clock and an optional cart relationship
 * update, as a Wire protobuf message. The target is named by at most one of bill_id, order_id or
 * open_ticket_token_pair. These three behave as a oneof: each Builder setter for one of them
 * clears the other two, and the constructor throws if more than one is non-null. The adapter
 * computes sizes and encodes field by field. It decodes through the Builder and build, so the
 * oneof check runs on decoded input too. Unknown tags are kept through decode and encode so they
 * round-trip.
 */
package com.squareup.protos.kds;

import com.squareup.protos.client.tickets.VectorClock;
import com.squareup.protos.common.token.TokenPair;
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

public final class SendToKDS extends Message<SendToKDS, SendToKDS.Builder> {
  public static final ProtoAdapter<SendToKDS> ADAPTER = new ProtoAdapter_SendToKDS();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BILL_ID = "";

  public static final String DEFAULT_ORDER_ID = "";

  /**
   * IDs of LineItems to send.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> line_item_ids;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.tickets.VectorClock#ADAPTER"
  )
  public final VectorClock vector_clock;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.kds.CartRelationshipUpdate#ADAPTER"
  )
  public final CartRelationshipUpdate cart_relationship_update;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bill_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String order_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.token.TokenPair#ADAPTER"
  )
  public final TokenPair open_ticket_token_pair;

  public SendToKDS(List<String> line_item_ids, VectorClock vector_clock,
      CartRelationshipUpdate cart_relationship_update, String bill_id, String order_id,
      TokenPair open_ticket_token_pair) {
    this(line_item_ids, vector_clock, cart_relationship_update, bill_id, order_id, open_ticket_token_pair, ByteString.EMPTY);
  }

  public SendToKDS(List<String> line_item_ids, VectorClock vector_clock,
      CartRelationshipUpdate cart_relationship_update, String bill_id, String order_id,
      TokenPair open_ticket_token_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Example: bill_id "b1" with order_id "o1" counts 2 and throws. Builder setters cannot produce
    // this state. Writing the public Builder fields directly, or calling this constructor, can.
    if (Internal.countNonNull(bill_id, order_id, open_ticket_token_pair) > 1) {
      throw new IllegalArgumentException("at most one of bill_id, order_id, open_ticket_token_pair may be non-null");
    }
    // The list is stored through Internal.immutableCopyOf and is never null afterwards. equals,
    // hashCode and toString therefore call methods on it without a null check.
    this.line_item_ids = Internal.immutableCopyOf("line_item_ids", line_item_ids);
    this.vector_clock = vector_clock;
    this.cart_relationship_update = cart_relationship_update;
    this.bill_id = bill_id;
    this.order_id = order_id;
    this.open_ticket_token_pair = open_ticket_token_pair;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its list through Internal.copyOf, so the builder has its own list to add to
    // or replace.
    builder.line_item_ids = Internal.copyOf(line_item_ids);
    builder.vector_clock = vector_clock;
    builder.cart_relationship_update = cart_relationship_update;
    builder.bill_id = bill_id;
    builder.order_id = order_id;
    builder.open_ticket_token_pair = open_ticket_token_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendToKDS)) return false;
    SendToKDS o = (SendToKDS) other;
    return unknownFields().equals(o.unknownFields())
        && line_item_ids.equals(o.line_item_ids)
        && Internal.equals(vector_clock, o.vector_clock)
        && Internal.equals(cart_relationship_update, o.cart_relationship_update)
        && Internal.equals(bill_id, o.bill_id)
        && Internal.equals(order_id, o.order_id)
        && Internal.equals(open_ticket_token_pair, o.open_ticket_token_pair);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds into the running hash as result * 37 + fieldHash. Null fields contribute
      // 0, and the list always contributes its own hash, which is fixed for an empty list. A
      // result of 0 is recomputed on every call.
      result = result * 37 + line_item_ids.hashCode();
      result = result * 37 + (vector_clock != null ? vector_clock.hashCode() : 0);
      result = result * 37 + (cart_relationship_update != null ? cart_relationship_update.hashCode() : 0);
      result = result * 37 + (bill_id != null ? bill_id.hashCode() : 0);
      result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
      result = result * 37 + (open_ticket_token_pair != null ? open_ticket_token_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out entirely. Strings go through Internal.sanitize before they are
    // appended. Nested messages use their own toString.
    if (!line_item_ids.isEmpty()) builder.append(", line_item_ids=").append(Internal.sanitize(line_item_ids));
    if (vector_clock != null) builder.append(", vector_clock=").append(vector_clock);
    if (cart_relationship_update != null) builder.append(", cart_relationship_update=").append(cart_relationship_update);
    if (bill_id != null) builder.append(", bill_id=").append(Internal.sanitize(bill_id));
    if (order_id != null) builder.append(", order_id=").append(Internal.sanitize(order_id));
    if (open_ticket_token_pair != null) builder.append(", open_ticket_token_pair=").append(open_ticket_token_pair);
    return builder.replace(0, 2, "SendToKDS{").append('}').toString();
  }

  private static final class ProtoAdapter_SendToKDS extends ProtoAdapter<SendToKDS> {
    ProtoAdapter_SendToKDS() {
      super(FieldEncoding.LENGTH_DELIMITED, SendToKDS.class, "type.googleapis.com/squareup.kds.SendToKDS", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendToKDS value) {
      // Null singular fields and an empty repeated list each add 0 bytes. The total must match
      // what encode writes, field for field.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.line_item_ids)
          + VectorClock.ADAPTER.encodedSizeWithTag(7, value.vector_clock)
          + CartRelationshipUpdate.ADAPTER.encodedSizeWithTag(8, value.cart_relationship_update)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.bill_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.order_id)
          + TokenPair.ADAPTER.encodedSizeWithTag(5, value.open_ticket_token_pair)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendToKDS value) throws IOException {
      // Fields are written in declaration order, not tag order. Protobuf readers accept fields in
      // any order, so decode does not depend on this sequence.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.line_item_ids);
      VectorClock.ADAPTER.encodeWithTag(writer, 7, value.vector_clock);
      CartRelationshipUpdate.ADAPTER.encodeWithTag(writer, 8, value.cart_relationship_update);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bill_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_id);
      TokenPair.ADAPTER.encodeWithTag(writer, 5, value.open_ticket_token_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendToKDS decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag read calls the matching Builder setter. Unknown tags are skipped by the reader
      // and collected when the message ends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 7: builder.vector_clock(VectorClock.ADAPTER.decode(reader)); break;
          case 8: builder.cart_relationship_update(CartRelationshipUpdate.ADAPTER.decode(reader)); break;
          // The bill_id, order_id and open_ticket_token_pair setters clear their siblings. If
          // input carries more than one of them, the last one read is kept and the constructor
          // check passes.
          case 2: builder.bill_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.order_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 4 appends one ID, so repeated entries keep their wire order and
          // duplicates are kept. This relies on the list the Builder constructor creates.
          case 4: builder.line_item_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.open_ticket_token_pair(TokenPair.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields are attached before build, so they end up in the message and are written
      // again by encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendToKDS redact(SendToKDS value) {
      // Only the three nested messages are redacted. line_item_ids, bill_id and order_id keep
      // their values. Unknown fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.vector_clock != null) builder.vector_clock = VectorClock.ADAPTER.redact(builder.vector_clock);
      if (builder.cart_relationship_update != null) builder.cart_relationship_update = CartRelationshipUpdate.ADAPTER.redact(builder.cart_relationship_update);
      if (builder.open_ticket_token_pair != null) builder.open_ticket_token_pair = TokenPair.ADAPTER.redact(builder.open_ticket_token_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SendToKDS, Builder> {
    public List<String> line_item_ids;

    public VectorClock vector_clock;

    public CartRelationshipUpdate cart_relationship_update;

    public String bill_id;

    public String order_id;

    public TokenPair open_ticket_token_pair;

    public Builder() {
      // Starting with a mutable list lets decode call add without a null check.
      line_item_ids = Internal.newMutableList();
    }

    /**
     * IDs of LineItems to send.
     */
    public Builder line_item_ids(List<String> line_item_ids) {
      // checkElementsNotNull rejects the list before it is stored. The caller's list itself is
      // kept, and build copies it.
      Internal.checkElementsNotNull(line_item_ids);
      this.line_item_ids = line_item_ids;
      return this;
    }

    public Builder vector_clock(VectorClock vector_clock) {
      this.vector_clock = vector_clock;
      return this;
    }

    public Builder cart_relationship_update(CartRelationshipUpdate cart_relationship_update) {
      this.cart_relationship_update = cart_relationship_update;
      return this;
    }

    /**
     * Setting one target clears the other two, so a Builder holds at most one of them and build
     * does not throw for this reason.
     */
    public Builder bill_id(String bill_id) {
      this.bill_id = bill_id;
      this.order_id = null;
      this.open_ticket_token_pair = null;
      return this;
    }

    public Builder order_id(String order_id) {
      this.order_id = order_id;
      this.bill_id = null;
      this.open_ticket_token_pair = null;
      return this;
    }

    public Builder open_ticket_token_pair(TokenPair open_ticket_token_pair) {
      this.open_ticket_token_pair = open_ticket_token_pair;
      this.bill_id = null;
      this.order_id = null;
      return this;
    }

    @Override
    public SendToKDS build() {
      // The oneof check and the list copy happen in the constructor called here.
      return new SendToKDS(line_item_ids, vector_clock, cart_relationship_update, bill_id, order_id, open_ticket_token_pair, super.buildUnknownFields());
    }
  }
}
