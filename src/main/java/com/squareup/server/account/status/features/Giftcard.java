/*
 * Holds seven optional boolean flags as an immutable Wire protobuf message, where a null flag
 * means the value was not sent. Instances are made through Builder, which the constructors,
 * newBuilder, populateDefaults and overlay all go through. populateDefaults fills nulls with
 * false, and overlay lets a second instance's set flags replace this one's. ProtoAdapter_Giftcard
 * turns the message to and from protobuf bytes, keeping tags it does not know. CREATOR reuses the
 * same adapter for Parcelable.
 */
package com.squareup.server.account.status.features;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class Giftcard extends AndroidMessage<Giftcard, Giftcard.Builder>
    implements PopulatesDefaults<Giftcard>, OverlaysMessage<Giftcard> {
  /**
   * ADAPTER must stay above CREATOR. Static fields start up in source order, so CREATOR would
   * otherwise be handed a null adapter.
   */
  public static final ProtoAdapter<Giftcard> ADAPTER = new ProtoAdapter_Giftcard();

  public static final Parcelable.Creator<Giftcard> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * These constants are read only by populateDefaults. Every one is false, so a filled-in message
   * reports each feature as off unless the sender set it.
   */
  public static final Boolean DEFAULT_ANDROID_THIRD_PARTY_GC_SUPPORT = false;
  public static final Boolean DEFAULT_CAN_USE_CASHOUT_REASON = false;
  public static final Boolean DEFAULT_CONFIGURE_EGIFT_ON_POS = false;
  public static final Boolean DEFAULT_GIFTCARD_ADD_ON = false;
  public static final Boolean DEFAULT_REFUND_TO_GIFT_CARD_ANDROID = false;
  public static final Boolean DEFAULT_SELL_EGIFT_ON_POS = false;
  public static final Boolean DEFAULT_SHOW_PLASTIC_GIFT_CARDS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean android_third_party_gc_support;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cashout_reason;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean configure_egift_on_pos;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean giftcard_add_on;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean refund_to_gift_card_android;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sell_egift_on_pos;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_plastic_gift_cards;

  /**
   * Starts with no unknown fields. Only decode and Builder.build pass real unknown bytes through
   * the longer constructor.
   */
  public Giftcard(Boolean android_third_party_gc_support, Boolean can_use_cashout_reason, Boolean configure_egift_on_pos, Boolean giftcard_add_on, Boolean refund_to_gift_card_android, Boolean sell_egift_on_pos, Boolean show_plastic_gift_cards) {
    this(android_third_party_gc_support, can_use_cashout_reason, configure_egift_on_pos, giftcard_add_on, refund_to_gift_card_android, sell_egift_on_pos, show_plastic_gift_cards, ByteString.EMPTY);
  }

  /**
   * No argument is checked, so any flag may be null, and null is how "not sent" is kept apart from
   * an explicit false.
   */
  public Giftcard(Boolean android_third_party_gc_support, Boolean can_use_cashout_reason, Boolean configure_egift_on_pos, Boolean giftcard_add_on, Boolean refund_to_gift_card_android, Boolean sell_egift_on_pos, Boolean show_plastic_gift_cards, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.android_third_party_gc_support = android_third_party_gc_support;
    this.can_use_cashout_reason = can_use_cashout_reason;
    this.configure_egift_on_pos = configure_egift_on_pos;
    this.giftcard_add_on = giftcard_add_on;
    this.refund_to_gift_card_android = refund_to_gift_card_android;
    this.sell_egift_on_pos = sell_egift_on_pos;
    this.show_plastic_gift_cards = show_plastic_gift_cards;
  }

  /**
   * Copies every flag plus the unknown bytes. This makes it the base for populateDefaults and
   * overlay, so a field added here but not in Builder.build would be lost on every edit.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.android_third_party_gc_support = android_third_party_gc_support;
    builder.can_use_cashout_reason = can_use_cashout_reason;
    builder.configure_egift_on_pos = configure_egift_on_pos;
    builder.giftcard_add_on = giftcard_add_on;
    builder.refund_to_gift_card_android = refund_to_gift_card_android;
    builder.sell_egift_on_pos = sell_egift_on_pos;
    builder.show_plastic_gift_cards = show_plastic_gift_cards;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Giftcard)) return false;
    Giftcard o = (Giftcard) other;
    // Unknown bytes take part in equality. Two messages with the same seven flags are unequal if
    // one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(android_third_party_gc_support, o.android_third_party_gc_support)
        && Internal.equals(can_use_cashout_reason, o.can_use_cashout_reason)
        && Internal.equals(configure_egift_on_pos, o.configure_egift_on_pos)
        && Internal.equals(giftcard_add_on, o.giftcard_add_on)
        && Internal.equals(refund_to_gift_card_android, o.refund_to_gift_card_android)
        && Internal.equals(sell_egift_on_pos, o.sell_egift_on_pos)
        && Internal.equals(show_plastic_gift_cards, o.show_plastic_gift_cards);
  }

  @Override
  public int hashCode() {
    // The cache field is inherited, and zero marks it as not yet computed. A total that really is
    // zero is recomputed on each call but stays correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the flag's hash: 1231 for true, 1237 for false and 0
      // for null. With hash h for the unknown bytes and only this flag true, the result is
      // (h*37+1231)*37^6, wrapping on int overflow.
      result = result * 37 + (android_third_party_gc_support != null ? android_third_party_gc_support.hashCode() : 0);
      result = result * 37 + (can_use_cashout_reason != null ? can_use_cashout_reason.hashCode() : 0);
      result = result * 37 + (configure_egift_on_pos != null ? configure_egift_on_pos.hashCode() : 0);
      result = result * 37 + (giftcard_add_on != null ? giftcard_add_on.hashCode() : 0);
      result = result * 37 + (refund_to_gift_card_android != null ? refund_to_gift_card_android.hashCode() : 0);
      result = result * 37 + (sell_egift_on_pos != null ? sell_egift_on_pos.hashCode() : 0);
      result = result * 37 + (show_plastic_gift_cards != null ? show_plastic_gift_cards.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (android_third_party_gc_support != null) builder.append(", android_third_party_gc_support=").append(android_third_party_gc_support);
    if (can_use_cashout_reason != null) builder.append(", can_use_cashout_reason=").append(can_use_cashout_reason);
    if (configure_egift_on_pos != null) builder.append(", configure_egift_on_pos=").append(configure_egift_on_pos);
    if (giftcard_add_on != null) builder.append(", giftcard_add_on=").append(giftcard_add_on);
    if (refund_to_gift_card_android != null) builder.append(", refund_to_gift_card_android=").append(refund_to_gift_card_android);
    if (sell_egift_on_pos != null) builder.append(", sell_egift_on_pos=").append(sell_egift_on_pos);
    if (show_plastic_gift_cards != null) builder.append(", show_plastic_gift_cards=").append(show_plastic_gift_cards);
    // Every appended flag starts with ", ", and the replace swaps the first one for the prefix.
    // With only giftcard_add_on false the output is "Giftcard{giftcard_add_on=false}". With
    // nothing set the empty buffer gives "Giftcard{}".
    return builder.replace(0, 2, "Giftcard{").append('}').toString();
  }

  @Override
  public Giftcard populateDefaults() {
    // The builder stays null until a null flag is found, so a message with all seven flags set
    // comes back as the same instance. Otherwise one copy is built, with its unknown bytes kept.
    Builder builder = null;
    if (android_third_party_gc_support == null) builder = requireBuilder(builder).android_third_party_gc_support(DEFAULT_ANDROID_THIRD_PARTY_GC_SUPPORT);
    if (can_use_cashout_reason == null) builder = requireBuilder(builder).can_use_cashout_reason(DEFAULT_CAN_USE_CASHOUT_REASON);
    if (configure_egift_on_pos == null) builder = requireBuilder(builder).configure_egift_on_pos(DEFAULT_CONFIGURE_EGIFT_ON_POS);
    if (giftcard_add_on == null) builder = requireBuilder(builder).giftcard_add_on(DEFAULT_GIFTCARD_ADD_ON);
    if (refund_to_gift_card_android == null) builder = requireBuilder(builder).refund_to_gift_card_android(DEFAULT_REFUND_TO_GIFT_CARD_ANDROID);
    if (sell_egift_on_pos == null) builder = requireBuilder(builder).sell_egift_on_pos(DEFAULT_SELL_EGIFT_ON_POS);
    if (show_plastic_gift_cards == null) builder = requireBuilder(builder).show_plastic_gift_cards(DEFAULT_SHOW_PLASTIC_GIFT_CARDS);
    return builder == null ? this : builder.build();
  }

  @Override
  public Giftcard overlay(Giftcard overlay) {
    // A non-null flag in the argument wins and a null one keeps this message's value. For example,
    // this {1:true, 2:false} overlaid with {2:true} gives {1:true, 2:true}. Only this message's
    // unknown bytes survive, and a null argument throws NullPointerException on the first field
    // read.
    Builder builder = null;
    if (overlay.android_third_party_gc_support != null) builder = requireBuilder(builder).android_third_party_gc_support(overlay.android_third_party_gc_support);
    if (overlay.can_use_cashout_reason != null) builder = requireBuilder(builder).can_use_cashout_reason(overlay.can_use_cashout_reason);
    if (overlay.configure_egift_on_pos != null) builder = requireBuilder(builder).configure_egift_on_pos(overlay.configure_egift_on_pos);
    if (overlay.giftcard_add_on != null) builder = requireBuilder(builder).giftcard_add_on(overlay.giftcard_add_on);
    if (overlay.refund_to_gift_card_android != null) builder = requireBuilder(builder).refund_to_gift_card_android(overlay.refund_to_gift_card_android);
    if (overlay.sell_egift_on_pos != null) builder = requireBuilder(builder).sell_egift_on_pos(overlay.sell_egift_on_pos);
    if (overlay.show_plastic_gift_cards != null) builder = requireBuilder(builder).show_plastic_gift_cards(overlay.show_plastic_gift_cards);
    return builder == null ? this : builder.build();
  }

  /**
   * Makes at most one copy per call, however many flags change, so build runs once at the end.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Fields are public and can be set directly or through the chained setters. build does no
   * checking, so any mix of nulls is allowed.
   */
  public static final class Builder extends Message.Builder<Giftcard, Builder> {
    public Boolean android_third_party_gc_support;

    public Boolean can_use_cashout_reason;

    public Boolean configure_egift_on_pos;

    public Boolean giftcard_add_on;

    public Boolean refund_to_gift_card_android;

    public Boolean sell_egift_on_pos;

    public Boolean show_plastic_gift_cards;

    public Builder() {
    }

    public Builder android_third_party_gc_support(Boolean android_third_party_gc_support) {
      this.android_third_party_gc_support = android_third_party_gc_support;
      return this;
    }

    public Builder can_use_cashout_reason(Boolean can_use_cashout_reason) {
      this.can_use_cashout_reason = can_use_cashout_reason;
      return this;
    }

    public Builder configure_egift_on_pos(Boolean configure_egift_on_pos) {
      this.configure_egift_on_pos = configure_egift_on_pos;
      return this;
    }

    public Builder giftcard_add_on(Boolean giftcard_add_on) {
      this.giftcard_add_on = giftcard_add_on;
      return this;
    }

    public Builder refund_to_gift_card_android(Boolean refund_to_gift_card_android) {
      this.refund_to_gift_card_android = refund_to_gift_card_android;
      return this;
    }

    public Builder sell_egift_on_pos(Boolean sell_egift_on_pos) {
      this.sell_egift_on_pos = sell_egift_on_pos;
      return this;
    }

    public Builder show_plastic_gift_cards(Boolean show_plastic_gift_cards) {
      this.show_plastic_gift_cards = show_plastic_gift_cards;
      return this;
    }

    @Override
    public Giftcard build() {
      // Adds the unknown bytes that were collected through addUnknownFields, from newBuilder or
      // decode.
      return new Giftcard(android_third_party_gc_support, can_use_cashout_reason, configure_egift_on_pos, giftcard_add_on, refund_to_gift_card_android, sell_egift_on_pos, show_plastic_gift_cards, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Giftcard extends ProtoAdapter<Giftcard> {
    public ProtoAdapter_Giftcard() {
      // LENGTH_DELIMITED is how a Giftcard is written when nested inside another message: a length
      // prefix, then the bytes from encode.
      super(FieldEncoding.LENGTH_DELIMITED, Giftcard.class);
    }

    @Override
    public int encodedSize(Giftcard value) {
      // Must match encode field for field. Each set flag costs two bytes, one for the tag and one
      // for the 0 or 1 value, since tags 1 to 7 fit in a single key byte. So three set flags and
      // no unknown bytes give 6, and null flags add nothing.
      return (value.android_third_party_gc_support != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.android_third_party_gc_support) : 0)
          + (value.can_use_cashout_reason != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_use_cashout_reason) : 0)
          + (value.configure_egift_on_pos != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.configure_egift_on_pos) : 0)
          + (value.giftcard_add_on != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.giftcard_add_on) : 0)
          + (value.refund_to_gift_card_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.refund_to_gift_card_android) : 0)
          + (value.sell_egift_on_pos != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sell_egift_on_pos) : 0)
          + (value.show_plastic_gift_cards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.show_plastic_gift_cards) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Giftcard value) throws IOException {
      // Known tags are always written in ascending order and unknown bytes after them. A decoded
      // message whose input mixed the two comes out in this order, not its original one.
      if (value.android_third_party_gc_support != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.android_third_party_gc_support);
      if (value.can_use_cashout_reason != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_use_cashout_reason);
      if (value.configure_egift_on_pos != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.configure_egift_on_pos);
      if (value.giftcard_add_on != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.giftcard_add_on);
      if (value.refund_to_gift_card_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.refund_to_gift_card_android);
      if (value.sell_egift_on_pos != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sell_egift_on_pos);
      if (value.show_plastic_gift_cards != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.show_plastic_gift_cards);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Giftcard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessageAndGetUnknownFields below. Reading the body between those
      // two calls is what ties the collected unknown bytes to this message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag seen twice simply calls the
      // setter again, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.android_third_party_gc_support(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.can_use_cashout_reason(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.configure_egift_on_pos(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.giftcard_add_on(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.refund_to_gift_card_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.sell_egift_on_pos(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.show_plastic_gift_cards(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Reading an unknown tag skips its value and records it for the reader to hand back
            // when the message ends, so it is re-emitted on encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Giftcard redact(Giftcard value) {
      // Redaction only strips unknown bytes. All seven flags pass through unchanged, since none is
      // marked as sensitive.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
