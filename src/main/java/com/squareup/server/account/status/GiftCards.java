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

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> card_prefixes;

  public GiftCards(List<String> card_prefixes) {
    this(card_prefixes, ByteString.EMPTY);
  }

  public GiftCards(List<String> card_prefixes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card_prefixes = Internal.immutableCopyOf("card_prefixes", card_prefixes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.card_prefixes = Internal.copyOf(card_prefixes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GiftCards)) return false;
    GiftCards o = (GiftCards) other;
    return unknownFields().equals(o.unknownFields())
        && card_prefixes.equals(o.card_prefixes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + card_prefixes.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!card_prefixes.isEmpty()) builder.append(", card_prefixes=").append(card_prefixes);
    return builder.replace(0, 2, "GiftCards{").append('}').toString();
  }

  @Override
  public GiftCards populateDefaults() {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  @Override
  public GiftCards overlay(GiftCards overlay) {
    Builder builder = null;
    if (!overlay.card_prefixes.isEmpty()) builder = requireBuilder(builder).card_prefixes(overlay.card_prefixes);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<GiftCards, Builder> {
    public List<String> card_prefixes;

    public Builder() {
      card_prefixes = Internal.newMutableList();
    }

    public Builder card_prefixes(List<String> card_prefixes) {
      Internal.checkElementsNotNull(card_prefixes);
      this.card_prefixes = card_prefixes;
      return this;
    }

    @Override
    public GiftCards build() {
      return new GiftCards(card_prefixes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GiftCards extends ProtoAdapter<GiftCards> {
    public ProtoAdapter_GiftCards() {
      super(FieldEncoding.LENGTH_DELIMITED, GiftCards.class);
    }

    @Override
    public int encodedSize(GiftCards value) {
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.card_prefixes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GiftCards value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.card_prefixes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GiftCards decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.card_prefixes.add(ProtoAdapter.STRING.decode(reader)); break;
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
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
