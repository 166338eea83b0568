/*
 * Protobuf message holding two optional flags, one for an item tutorial and one for a payment
 * tutorial, with a builder, Parcelable creator and Wire adapter. A null flag means unset: it is
 * not encoded, not printed and does not count as false in equals. populateDefaults turns each null
 * flag into false, and overlay copies set flags from another instance onto a copy. Both return the
 * same instance when nothing changes.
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
 * Which first-run tutorials the server asks the app to show.
 */
public final class Tutorial extends AndroidMessage<Tutorial, Tutorial.Builder>
    implements PopulatesDefaults<Tutorial>, OverlaysMessage<Tutorial> {
  public static final ProtoAdapter<Tutorial> ADAPTER = new ProtoAdapter_Tutorial();

  public static final Parcelable.Creator<Tutorial> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Both defaults are false. They apply only through populateDefaults, not in the constructor or
   * decoder.
   */
  public static final Boolean DEFAULT_SHOW_ITEM_TUTORIAL = false;
  public static final Boolean DEFAULT_SHOW_PAYMENT_TUTORIAL = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_item_tutorial;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_payment_tutorial;

  public Tutorial(Boolean show_item_tutorial, Boolean show_payment_tutorial) {
    this(show_item_tutorial, show_payment_tutorial, ByteString.EMPTY);
  }

  public Tutorial(Boolean show_item_tutorial, Boolean show_payment_tutorial, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.show_item_tutorial = show_item_tutorial;
    this.show_payment_tutorial = show_payment_tutorial;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.show_item_tutorial = show_item_tutorial;
    builder.show_payment_tutorial = show_payment_tutorial;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Tutorial)) return false;
    Tutorial o = (Tutorial) other;
    // Internal.equals treats null and false as different, so Tutorial(null, null) does not equal
    // Tutorial(false, false) until populateDefaults has been applied.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(show_item_tutorial, o.show_item_tutorial)
        && Internal.equals(show_payment_tutorial, o.show_payment_tutorial);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (show_item_tutorial != null ? show_item_tutorial.hashCode() : 0);
      result = result * 37 + (show_payment_tutorial != null ? show_payment_tutorial.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A flag set to false is non-null and is printed, so Tutorial(false, null) prints
    // Tutorial{show_item_tutorial=false}.
    if (show_item_tutorial != null) builder.append(", show_item_tutorial=").append(show_item_tutorial);
    if (show_payment_tutorial != null) builder.append(", show_payment_tutorial=").append(show_payment_tutorial);
    return builder.replace(0, 2, "Tutorial{").append('}').toString();
  }

  @Override
  public Tutorial populateDefaults() {
    // For show_item_tutorial=true and show_payment_tutorial=null, the first check is skipped and
    // the second creates the builder, giving true and false. With both flags set, no builder is
    // made and this instance is returned.
    Builder builder = null;
    if (show_item_tutorial == null) builder = requireBuilder(builder).show_item_tutorial(DEFAULT_SHOW_ITEM_TUTORIAL);
    if (show_payment_tutorial == null) builder = requireBuilder(builder).show_payment_tutorial(DEFAULT_SHOW_PAYMENT_TUTORIAL);
    return builder == null ? this : builder.build();
  }

  @Override
  public Tutorial overlay(Tutorial overlay) {
    // Set flags in overlay win, including an explicit false. For this (true, true) and overlay
    // (false, null), the result is (false, true).
    Builder builder = null;
    if (overlay.show_item_tutorial != null) builder = requireBuilder(builder).show_item_tutorial(overlay.show_item_tutorial);
    if (overlay.show_payment_tutorial != null) builder = requireBuilder(builder).show_payment_tutorial(overlay.show_payment_tutorial);
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copy only on first use, so calls that change nothing allocate nothing.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Tutorial, Builder> {
    public Boolean show_item_tutorial;

    public Boolean show_payment_tutorial;

    public Builder() {
    }

    public Builder show_item_tutorial(Boolean show_item_tutorial) {
      this.show_item_tutorial = show_item_tutorial;
      return this;
    }

    public Builder show_payment_tutorial(Boolean show_payment_tutorial) {
      this.show_payment_tutorial = show_payment_tutorial;
      return this;
    }

    @Override
    public Tutorial build() {
      return new Tutorial(show_item_tutorial, show_payment_tutorial, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Tutorial extends ProtoAdapter<Tutorial> {
    public ProtoAdapter_Tutorial() {
      super(FieldEncoding.LENGTH_DELIMITED, Tutorial.class);
    }

    @Override
    public int encodedSize(Tutorial value) {
      // Must match encode byte for byte, because it sizes the length prefix when this message is
      // nested.
      return (value.show_item_tutorial != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_item_tutorial) : 0)
          + (value.show_payment_tutorial != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show_payment_tutorial) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tutorial value) throws IOException {
      // A false flag is still encoded when non-null, which keeps an explicit false distinct from
      // unset after a round trip.
      if (value.show_item_tutorial != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_item_tutorial);
      if (value.show_payment_tutorial != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show_payment_tutorial);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tutorial decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.show_item_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.show_payment_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are kept by the reader and reattached below. A repeated tag 1 or 2
            // overwrites the earlier value.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Tutorial redact(Tutorial value) {
      // Flags are not redacted; only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
