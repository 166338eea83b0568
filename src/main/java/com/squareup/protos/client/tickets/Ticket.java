/*
 * Immutable protocol buffer message, built on the Wire library, that bundles three optional nested
 * messages: a Cart at tag 1, a VectorClock at tag 2 and a CloseEvent at tag 3. CloseEvent is
 * itself a message with one enum field, CloseReason, whose wire numbers are 1 and 2. Each message
 * type pairs with a Builder and a private adapter. Decode reads tags into the Builder and builds,
 * encode writes the set fields in tag order and then the unknown bytes, and redact rebuilds
 * without unknown fields, recursing into nested messages. Enum numbers the decoder does not know
 * are kept as unknown fields, so a re-encode still carries them.
 */
package com.squareup.protos.client.tickets;

import com.squareup.protos.client.bills.Cart;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Ticket extends Message<Ticket, Ticket.Builder> {
  public static final ProtoAdapter<Ticket> ADAPTER = new ProtoAdapter_Ticket();

  private static final long serialVersionUID = 0L;

  /**
   * Nested message encoded through Cart.ADAPTER; null when absent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  /**
   * VectorClock keeps all of its content as unknown bytes, so this field passes through a decode
   * and encode unchanged.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.tickets.VectorClock#ADAPTER"
  )
  public final VectorClock client_clock;

  /**
   * Null when the ticket carries no close event; encode then writes nothing at tag 3.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.tickets.Ticket$CloseEvent#ADAPTER"
  )
  public final CloseEvent close_event;

  public Ticket(Cart cart, VectorClock client_clock, CloseEvent close_event) {
    this(cart, client_clock, close_event, ByteString.EMPTY);
  }

  public Ticket(Cart cart, VectorClock client_clock, CloseEvent close_event,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cart = cart;
    this.client_clock = client_clock;
    this.close_event = close_event;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cart = cart;
    builder.client_clock = client_clock;
    builder.close_event = close_event;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Ticket)) return false;
    Ticket o = (Ticket) other;
    // Nested messages compare through their own equals, so two tickets match only if every nested
    // part and the unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cart, o.cart)
        && Internal.equals(client_clock, o.client_clock)
        && Internal.equals(close_event, o.close_event);
  }

  @Override
  public int hashCode() {
    // Folds the three nested hashes into the unknown-bytes hash with a multiplier of 37, with a
    // null field adding 0. The result is cached in the inherited hashCode field unless it comes
    // out as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (client_clock != null ? client_clock.hashCode() : 0);
      result = result * 37 + (close_event != null ? close_event.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nested messages print through their own toString, after which the first ", " is replaced by
    // "Ticket{".
    if (cart != null) builder.append(", cart=").append(cart);
    if (client_clock != null) builder.append(", client_clock=").append(client_clock);
    if (close_event != null) builder.append(", close_event=").append(close_event);
    return builder.replace(0, 2, "Ticket{").append('}').toString();
  }

  public static final class CloseEvent extends Message<CloseEvent, CloseEvent.Builder> {
    public static final ProtoAdapter<CloseEvent> ADAPTER = new ProtoAdapter_CloseEvent();

    private static final long serialVersionUID = 0L;

    /**
     * build and decode never fill this in, so a CloseEvent decoded without tag 1 keeps
     * close_reason null.
     */
    public static final CloseReason DEFAULT_CLOSE_REASON = CloseReason.CHARGE;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.tickets.Ticket$CloseEvent$CloseReason#ADAPTER"
    )
    public final CloseReason close_reason;

    public CloseEvent(CloseReason close_reason) {
      this(close_reason, ByteString.EMPTY);
    }

    public CloseEvent(CloseReason close_reason, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.close_reason = close_reason;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.close_reason = close_reason;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CloseEvent)) return false;
      CloseEvent o = (CloseEvent) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(close_reason, o.close_reason);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (close_reason != null ? close_reason.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (close_reason != null) builder.append(", close_reason=").append(close_reason);
      return builder.replace(0, 2, "CloseEvent{").append('}').toString();
    }

    /**
     * Each constant carries the number written on the wire, and getValue and fromValue map between
     * the two.
     */
    public enum CloseReason implements WireEnum {
      CHARGE(1),

      OFFLINE_CHARGE(2);

      public static final ProtoAdapter<CloseReason> ADAPTER = new ProtoAdapter_CloseReason();

      private final int value;

      CloseReason(int value) {
        this.value = value;
      }

      /**
       * Returns null for any number other than 1 or 2, for example 3. During decode, EnumAdapter
       * turns that null into an EnumConstantNotFoundException.
       */
      public static CloseReason fromValue(int value) {
        switch (value) {
          case 1: return CHARGE;
          case 2: return OFFLINE_CHARGE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Connects the Wire enum codec to fromValue; Syntax.PROTO_2 marks the enum as proto2.
       */
      private static final class ProtoAdapter_CloseReason extends EnumAdapter<CloseReason> {
        ProtoAdapter_CloseReason() {
          super(CloseReason.class, Syntax.PROTO_2, null);
        }

        @Override
        protected CloseReason fromValue(int value) {
          return CloseReason.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<CloseEvent, Builder> {
      public CloseReason close_reason;

      public Builder() {
      }

      public Builder close_reason(CloseReason close_reason) {
        this.close_reason = close_reason;
        return this;
      }

      @Override
      public CloseEvent build() {
        return new CloseEvent(close_reason, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CloseEvent extends ProtoAdapter<CloseEvent> {
      public ProtoAdapter_CloseEvent() {
        super(FieldEncoding.LENGTH_DELIMITED, CloseEvent.class, "type.googleapis.com/squareup.client.tickets.Ticket.CloseEvent", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CloseEvent value) {
        // Enum values are varints, so CHARGE at tag 1 takes 2 bytes: one key byte and one value
        // byte.
        return CloseReason.ADAPTER.encodedSizeWithTag(1, value.close_reason)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CloseEvent value) throws IOException {
        CloseReason.ADAPTER.encodeWithTag(writer, 1, value.close_reason);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CloseEvent decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // An unrecognized number, say 3, makes the decode throw. The catch stores it as a
              // VARINT unknown field under tag 1 and leaves close_reason null, so encode later
              // writes the 3 back from the unknown bytes.
              try {
                builder.close_reason(CloseReason.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CloseEvent redact(CloseEvent value) {
        // The enum is not marked redacted, so redaction keeps close_reason. It drops only the
        // unknown fields, including any unrecognized reason stored there.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Setters return the Builder for chaining and validate nothing; any field left unset becomes
   * null in the built Ticket.
   */
  public static final class Builder extends Message.Builder<Ticket, Builder> {
    public Cart cart;

    public VectorClock client_clock;

    public CloseEvent close_event;

    public Builder() {
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder client_clock(VectorClock client_clock) {
      this.client_clock = client_clock;
      return this;
    }

    public Builder close_event(CloseEvent close_event) {
      this.close_event = close_event;
      return this;
    }

    @Override
    public Ticket build() {
      return new Ticket(cart, client_clock, close_event, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Ticket extends ProtoAdapter<Ticket> {
    public ProtoAdapter_Ticket() {
      super(FieldEncoding.LENGTH_DELIMITED, Ticket.class, "type.googleapis.com/squareup.client.tickets.Ticket", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Ticket value) {
      // Each nested size already includes that message's own unknown bytes, and a null field adds
      // 0.
      return Cart.ADAPTER.encodedSizeWithTag(1, value.cart)
          + VectorClock.ADAPTER.encodedSizeWithTag(2, value.client_clock)
          + CloseEvent.ADAPTER.encodedSizeWithTag(3, value.close_event)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Ticket value) throws IOException {
      // Fields go out in tag order 1, 2, 3, each nested message as a length-delimited block, with
      // the ticket's unknown bytes appended last.
      Cart.ADAPTER.encodeWithTag(writer, 1, value.cart);
      VectorClock.ADAPTER.encodeWithTag(writer, 2, value.client_clock);
      CloseEvent.ADAPTER.encodeWithTag(writer, 3, value.close_event);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Ticket decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second occurrence of the same tag replaces the earlier nested message rather than
          // merging with it.
          case 1: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 2: builder.client_clock(VectorClock.ADAPTER.decode(reader)); break;
          case 3: builder.close_event(CloseEvent.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Ticket redact(Ticket value) {
      Builder builder = value.newBuilder();
      // Each present nested message is redacted by its own adapter, and the null checks skip
      // absent parts.
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.client_clock != null) builder.client_clock = VectorClock.ADAPTER.redact(builder.client_clock);
      if (builder.close_event != null) builder.close_event = CloseEvent.ADAPTER.redact(builder.close_event);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
