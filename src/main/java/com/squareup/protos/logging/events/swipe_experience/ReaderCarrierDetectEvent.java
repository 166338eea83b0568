/*
 * Holds a proto2 event message with an enum field and a nested message field, along with Wire
 * adapters for the message, the enum and the nested type. The outer adapter hands tag 1 to the
 * Event enum adapter and tag 2 to CarrierDetectInfo's adapter, which reads and writes one boolean
 * inside its own length-delimited payload. The Builders hold mutable values until build produces
 * an immutable instance, and newBuilder goes the other way. An unrecognized enum number is kept as
 * an unknown varint field, and unknown tags at each level stay in that level's own unknown fields.
 * Redaction recurses into the nested message before clearing the outer unknown fields.
 */
package com.squareup.protos.logging.events.swipe_experience;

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

public final class ReaderCarrierDetectEvent extends Message<ReaderCarrierDetectEvent, ReaderCarrierDetectEvent.Builder> {
  public static final ProtoAdapter<ReaderCarrierDetectEvent> ADAPTER = new ProtoAdapter_ReaderCarrierDetectEvent();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied anywhere in this class: a missing tag 1 leaves event null.
   */
  public static final ReaderCarrierDetectEvent.Event DEFAULT_EVENT = ReaderCarrierDetectEvent.Event.SIGNAL_FOUND;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent$Event#ADAPTER"
  )
  public final ReaderCarrierDetectEvent.Event event;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent$CarrierDetectInfo#ADAPTER"
  )
  public final ReaderCarrierDetectEvent.CarrierDetectInfo carrier_detect_info;

  /**
   * Convenience constructor for values made in code, starting with no unknown fields.
   */
  public ReaderCarrierDetectEvent(ReaderCarrierDetectEvent.Event event, ReaderCarrierDetectEvent.CarrierDetectInfo carrier_detect_info) {
    this(event, carrier_detect_info, ByteString.EMPTY);
  }

  public ReaderCarrierDetectEvent(ReaderCarrierDetectEvent.Event event, ReaderCarrierDetectEvent.CarrierDetectInfo carrier_detect_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.event = event;
    this.carrier_detect_info = carrier_detect_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.event = event;
    builder.carrier_detect_info = carrier_detect_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReaderCarrierDetectEvent)) return false;
    ReaderCarrierDetectEvent o = (ReaderCarrierDetectEvent) other;
    // The nested info compares through its own equals, so its unknown fields matter here too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(event, o.event)
        && Internal.equals(carrier_detect_info, o.carrier_detect_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (event != null ? event.hashCode() : 0);
      // The nested message contributes its own cached hashCode, so computing this hash may also
      // fill that cache.
      result = result * 37 + (carrier_detect_info != null ? carrier_detect_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (event != null) builder.append(", event=").append(event);
    // The nested info prints through its own toString, giving for example
    // ReaderCarrierDetectEvent{event=SIGNAL_FOUND,
    // carrier_detect_info=CarrierDetectInfo{is_early_packet=true}}.
    if (carrier_detect_info != null) builder.append(", carrier_detect_info=").append(carrier_detect_info);
    return builder.replace(0, 2, "ReaderCarrierDetectEvent{").append('}').toString();
  }

  public enum Event implements WireEnum {
    /**
     * Written on the wire as varint 1 and matched by fromValue below.
     */
    SIGNAL_FOUND(1);

    public static final ProtoAdapter<Event> ADAPTER = new ProtoAdapter_Event();

    private final int value;

    Event(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Event fromValue(int value) {
      // Returns null for any number except 1, and decode turns that into an unknown field.
      switch (value) {
        case 1: return SIGNAL_FOUND;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Event extends EnumAdapter<Event> {
      ProtoAdapter_Event() {
        super(Event.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Event fromValue(int value) {
        return Event.fromValue(value);
      }
    }
  }

  /**
   * A nested message type with its own adapter, builder and unknown fields. Inside the outer
   * message it travels as a length-delimited field under tag 2.
   */
  public static final class CarrierDetectInfo extends Message<CarrierDetectInfo, CarrierDetectInfo.Builder> {
    public static final ProtoAdapter<CarrierDetectInfo> ADAPTER = new ProtoAdapter_CarrierDetectInfo();

    private static final long serialVersionUID = 0L;

    /**
     * A missing tag 1 decodes to null, not false. Code that wants false for an absent field has to
     * substitute this value itself.
     */
    public static final Boolean DEFAULT_IS_EARLY_PACKET = false;

    /** The signal came before the reader was known to be ready. */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_early_packet;

    /**
     * Convenience constructor for values made in code, starting with no unknown fields.
     */
    public CarrierDetectInfo(Boolean is_early_packet) {
      this(is_early_packet, ByteString.EMPTY);
    }

    public CarrierDetectInfo(Boolean is_early_packet, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.is_early_packet = is_early_packet;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.is_early_packet = is_early_packet;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CarrierDetectInfo)) return false;
      CarrierDetectInfo o = (CarrierDetectInfo) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(is_early_packet, o.is_early_packet);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, while null contributes 0.
        result = result * 37 + (is_early_packet != null ? is_early_packet.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (is_early_packet != null) builder.append(", is_early_packet=").append(is_early_packet);
      // Prints, for example, CarrierDetectInfo{is_early_packet=false} when the field is set and
      // CarrierDetectInfo{} when it is null.
      return builder.replace(0, 2, "CarrierDetectInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CarrierDetectInfo, Builder> {
      public Boolean is_early_packet;

      public Builder() {
      }

      public Builder is_early_packet(Boolean is_early_packet) {
        this.is_early_packet = is_early_packet;
        return this;
      }

      @Override
      public CarrierDetectInfo build() {
        // Passes along unknown fields collected from decode or newBuilder.
        return new CarrierDetectInfo(is_early_packet, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CarrierDetectInfo extends ProtoAdapter<CarrierDetectInfo> {
      public ProtoAdapter_CarrierDetectInfo() {
        super(FieldEncoding.LENGTH_DELIMITED, CarrierDetectInfo.class, "type.googleapis.com/squareup.logging.events.swipe_experience.ReaderCarrierDetectEvent.CarrierDetectInfo", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CarrierDetectInfo value) {
        // A set boolean under tag 1 costs one key byte plus one varint byte. Either true or false
        // therefore makes a 2-byte payload, plus any unknown fields.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_early_packet)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CarrierDetectInfo value) throws IOException {
        // False is written as well as true; only null is skipped, so false stays distinguishable
        // from absent on the wire.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_early_packet);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CarrierDetectInfo decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reading between beginMessage and the end token confines this loop to the nested payload,
        // leaving the outer message's later tags alone.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.is_early_packet(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognized nested tags go into this nested message's unknown fields, not the
              // outer one's.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CarrierDetectInfo redact(CarrierDetectInfo value) {
        Builder builder = value.newBuilder();
        // The boolean has no redaction marker, so it survives and only the nested unknown fields
        // are removed.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<ReaderCarrierDetectEvent, Builder> {
    public ReaderCarrierDetectEvent.Event event;

    public ReaderCarrierDetectEvent.CarrierDetectInfo carrier_detect_info;

    public Builder() {
    }

    public Builder event(ReaderCarrierDetectEvent.Event event) {
      this.event = event;
      return this;
    }

    public Builder carrier_detect_info(ReaderCarrierDetectEvent.CarrierDetectInfo carrier_detect_info) {
      this.carrier_detect_info = carrier_detect_info;
      return this;
    }

    @Override
    public ReaderCarrierDetectEvent build() {
      // Passes along unknown fields collected from decode or newBuilder.
      return new ReaderCarrierDetectEvent(event, carrier_detect_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReaderCarrierDetectEvent extends ProtoAdapter<ReaderCarrierDetectEvent> {
    public ProtoAdapter_ReaderCarrierDetectEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, ReaderCarrierDetectEvent.class, "type.googleapis.com/squareup.logging.events.swipe_experience.ReaderCarrierDetectEvent", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReaderCarrierDetectEvent value) {
      // The nested field counts a key byte, a length varint and the nested encodedSize. So
      // carrier_detect_info with is_early_packet true adds 1 + 1 + 2 = 4 bytes, and event
      // SIGNAL_FOUND adds 2.
      return ReaderCarrierDetectEvent.Event.ADAPTER.encodedSizeWithTag(1, value.event)
          + ReaderCarrierDetectEvent.CarrierDetectInfo.ADAPTER.encodedSizeWithTag(2, value.carrier_detect_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReaderCarrierDetectEvent value) throws IOException {
      ReaderCarrierDetectEvent.Event.ADAPTER.encodeWithTag(writer, 1, value.event);
      // The length prefix for tag 2 comes from CarrierDetectInfo's encodedSize, so that size and
      // its encode must agree.
      ReaderCarrierDetectEvent.CarrierDetectInfo.ADAPTER.encodeWithTag(writer, 2, value.carrier_detect_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReaderCarrierDetectEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.event(ReaderCarrierDetectEvent.Event.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized number such as 9 becomes unknown varint field 1 with value 9.
              // event stays null unless an earlier tag 1 set it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // The nested payload is decoded on its own, and a later tag 2 replaces any earlier one
          // through the setter.
          case 2: builder.carrier_detect_info(ReaderCarrierDetectEvent.CarrierDetectInfo.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are buffered by the reader and collected at the end of the message.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReaderCarrierDetectEvent redact(ReaderCarrierDetectEvent value) {
      Builder builder = value.newBuilder();
      // Redaction recurses only when the nested message is present, which removes its unknown
      // fields too; a null field stays null.
      if (builder.carrier_detect_info != null) builder.carrier_detect_info = ReaderCarrierDetectEvent.CarrierDetectInfo.ADAPTER.redact(builder.carrier_detect_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
