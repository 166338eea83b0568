/*
 * Holds two string lists and an optional 64-bit minimum and moves them through protobuf encoding,
 * Android parceling, default filling and overlay merging. Messages are immutable: edits go through
 * newBuilder(), which copies both lists with Internal.copyOf and keeps the unknown-field bytes,
 * and then build(). The adapter reads each tag-1 or tag-2 occurrence as one list element and
 * appends it, so wire order becomes list order. populateDefaults touches only transaction_minimum.
 * overlay replaces whole lists and the scalar wherever the overlay carries data, and returns this
 * when nothing applies.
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
import java.util.List;

import okio.ByteString;

/**
 * Gift card settings of the account.
 */
public final class GiftCards extends AndroidMessage<GiftCards, GiftCards.Builder>
    implements PopulatesDefaults<GiftCards>, OverlaysMessage<GiftCards> {
  public static final ProtoAdapter<GiftCards> ADAPTER = new ProtoAdapter_GiftCards();

  public static final Parcelable.Creator<GiftCards> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults writes this value into a null transaction_minimum. A field set to 0 and one
   * left null compare unequal, even though both read as zero once defaults are filled.
   */
  public static final Long DEFAULT_TRANSACTION_MINIMUM = 0L;

  /**
   * The code below reads this list without null checks in equals, hashCode, toString and the
   * adapter. When the field is absent on the wire the list is empty.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> names;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> bins;

  /**
   * Null means absent, and encode then writes nothing for tag 3.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_minimum;

  public GiftCards(List<String> names, List<String> bins, Long transaction_minimum) {
    this(names, bins, transaction_minimum, ByteString.EMPTY);
  }

  public GiftCards(List<String> names, List<String> bins, Long transaction_minimum, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.names = Internal.immutableCopyOf("names", names);
    this.bins = Internal.immutableCopyOf("bins", bins);
    this.transaction_minimum = transaction_minimum;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.names = Internal.copyOf(names);
    builder.bins = Internal.copyOf(bins);
    builder.transaction_minimum = transaction_minimum;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GiftCards)) return false;
    GiftCards o = (GiftCards) other;
    return unknownFields().equals(o.unknownFields())
        && names.equals(o.names)
        && bins.equals(o.bins)
        && Internal.equals(transaction_minimum, o.transaction_minimum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Lists contribute through List.hashCode, which depends on element order. The same names in
      // another order give a different hash and also fail equals.
      result = result * 37 + names.hashCode();
      result = result * 37 + bins.hashCode();
      result = result * 37 + (transaction_minimum != null ? transaction_minimum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out. For example, an instance holding only transaction_minimum = 0
    // prints as "GiftCards{transaction_minimum=0}".
    if (!names.isEmpty()) builder.append(", names=").append(names);
    if (!bins.isEmpty()) builder.append(", bins=").append(bins);
    if (transaction_minimum != null) builder.append(", transaction_minimum=").append(transaction_minimum);
    return builder.replace(0, 2, "GiftCards{").append('}').toString();
  }

  @Override
  public GiftCards populateDefaults() {
    Builder builder = null;
    // The lists get no default; only the scalar is filled, with 0L, when it is absent.
    if (transaction_minimum == null) builder = requireBuilder(builder).transaction_minimum(DEFAULT_TRANSACTION_MINIMUM);
    return builder == null ? this : builder.build();
  }

  @Override
  public GiftCards overlay(GiftCards overlay) {
    Builder builder = null;
    // A non-empty overlay list replaces this list wholesale rather than being appended, and an
    // empty overlay list cannot clear an existing one. For example, names [a, b] overlaid with [c]
    // gives [c], while overlaid with [] it stays [a, b].
    if (!overlay.names.isEmpty()) builder = requireBuilder(builder).names(overlay.names);
    if (!overlay.bins.isEmpty()) builder = requireBuilder(builder).bins(overlay.bins);
    if (overlay.transaction_minimum != null) builder = requireBuilder(builder).transaction_minimum(overlay.transaction_minimum);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<GiftCards, Builder> {
    public List<String> names;

    public List<String> bins;

    public Long transaction_minimum;

    public Builder() {
      // The lists start mutable because decode calls add on them directly.
      names = Internal.newMutableList();
      bins = Internal.newMutableList();
    }

    public Builder names(List<String> names) {
      // Null elements are rejected at call time. The list itself is stored by reference, so any
      // later change the caller makes to it shows up when build() runs.
      Internal.checkElementsNotNull(names);
      this.names = names;
      return this;
    }

    public Builder bins(List<String> bins) {
      Internal.checkElementsNotNull(bins);
      this.bins = bins;
      return this;
    }

    public Builder transaction_minimum(Long transaction_minimum) {
      this.transaction_minimum = transaction_minimum;
      return this;
    }

    @Override
    public GiftCards build() {
      return new GiftCards(names, bins, transaction_minimum, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GiftCards extends ProtoAdapter<GiftCards> {
    public ProtoAdapter_GiftCards() {
      super(FieldEncoding.LENGTH_DELIMITED, GiftCards.class);
    }

    @Override
    public int encodedSize(GiftCards value) {
      // Each element of a repeated field is sized with its own tag, and an empty list adds 0
      // bytes. For example, names = ["ab"] costs 1 tag byte + 1 length byte + 2 data bytes = 4.
      // This sum must match what encode writes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.names)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.bins)
          + (value.transaction_minimum != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.transaction_minimum) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GiftCards value) throws IOException {
      // Each element is written as a separate tag-1 field in list order; an empty list writes
      // nothing.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.names);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.bins);
      if (value.transaction_minimum != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.transaction_minimum);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GiftCards decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence adds one element, so a list whose elements are interleaved with other
          // tags is rebuilt in arrival order.
          case 1: builder.names.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.bins.add(ProtoAdapter.STRING.decode(reader)); break;
          // When tag 3 appears more than once, the last value read wins.
          case 3: builder.transaction_minimum(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GiftCards redact(GiftCards value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; names, bins and the minimum are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
