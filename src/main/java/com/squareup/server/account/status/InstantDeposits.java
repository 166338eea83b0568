/*
 * Wraps one optional Boolean flag for protobuf encoding, Android parceling, default filling and
 * overlay merging. newBuilder() copies the flag and the unknown-field bytes, and build() makes a
 * fresh immutable instance. populateDefaults and overlay take that path only when they actually
 * change something; otherwise they return this. The private adapter maps the flag to tag 1 and
 * carries any other tags through decoding and re-encoding as raw unknown bytes.
 */
package com.squareup.server.account.status;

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

/**
 * Instant deposits to the merchant's linked debit card.
 */
public final class InstantDeposits extends AndroidMessage<InstantDeposits, InstantDeposits.Builder>
    implements PopulatesDefaults<InstantDeposits>, OverlaysMessage<InstantDeposits> {
  public static final ProtoAdapter<InstantDeposits> ADAPTER = new ProtoAdapter_InstantDeposits();

  public static final Parcelable.Creator<InstantDeposits> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults writes this when the flag is null. Until defaults are filled, null and false
   * stay distinct under equals.
   */
  public static final Boolean DEFAULT_LINKED_CARD_PRESENT = false;

  /**
   * Encoded as BOOL under tag 1. Null means absent and is skipped when encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean linked_card_present;

  public InstantDeposits(Boolean linked_card_present) {
    this(linked_card_present, ByteString.EMPTY);
  }

  public InstantDeposits(Boolean linked_card_present, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.linked_card_present = linked_card_present;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.linked_card_present = linked_card_present;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstantDeposits)) return false;
    InstantDeposits o = (InstantDeposits) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(linked_card_present, o.linked_card_present);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean.hashCode gives 1231 for TRUE and 1237 for FALSE, and null adds 0, so with equal
      // unknown fields the three states hash apart. A computed 0 is not cached and is recomputed
      // on later calls.
      result = result * 37 + (linked_card_present != null ? linked_card_present.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (linked_card_present != null) builder.append(", linked_card_present=").append(linked_card_present);
    // With the flag null the result is "InstantDeposits{}", because replace clamps its end index
    // to the empty builder's length.
    return builder.replace(0, 2, "InstantDeposits{").append('}').toString();
  }

  @Override
  public InstantDeposits populateDefaults() {
    Builder builder = null;
    // Only null is replaced. An explicit false or true is already a value and leaves this
    // unchanged.
    if (linked_card_present == null) builder = requireBuilder(builder).linked_card_present(DEFAULT_LINKED_CARD_PRESENT);
    return builder == null ? this : builder.build();
  }

  @Override
  public InstantDeposits overlay(InstantDeposits overlay) {
    Builder builder = null;
    // Only null counts as "no data", so an overlay false does override a true. The overlay's
    // unknown fields are dropped and this side's are kept.
    if (overlay.linked_card_present != null) builder = requireBuilder(builder).linked_card_present(overlay.linked_card_present);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<InstantDeposits, Builder> {
    public Boolean linked_card_present;

    public Builder() {
    }

    public Builder linked_card_present(Boolean linked_card_present) {
      this.linked_card_present = linked_card_present;
      return this;
    }

    @Override
    public InstantDeposits build() {
      return new InstantDeposits(linked_card_present, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstantDeposits extends ProtoAdapter<InstantDeposits> {
    public ProtoAdapter_InstantDeposits() {
      super(FieldEncoding.LENGTH_DELIMITED, InstantDeposits.class);
    }

    @Override
    public int encodedSize(InstantDeposits value) {
      // A set flag under tag 1 takes 2 bytes, one for the tag and one for the value; a null flag
      // takes 0. The result must match what encode writes.
      return (value.linked_card_present != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.linked_card_present) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstantDeposits value) throws IOException {
      if (value.linked_card_present != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.linked_card_present);
      // Unknown bytes are written after the flag, so tags this class does not declare survive a
      // decode/encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstantDeposits decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the last value read wins.
          case 1: builder.linked_card_present(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InstantDeposits redact(InstantDeposits value) {
      Builder builder = value.newBuilder();
      // Keeps the flag and strips only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
