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

/**
 * The account's developer platform (mobile) features: whether it may use the Reader SDK. A null
 * flag was not sent; populateDefaults turns it into false, and overlay merges two instances.
 */
public final class Devplatmobile extends AndroidMessage<Devplatmobile, Devplatmobile.Builder> implements PopulatesDefaults<Devplatmobile>, OverlaysMessage<Devplatmobile> {
  public static final ProtoAdapter<Devplatmobile> ADAPTER = new ProtoAdapter_Devplatmobile();

  public static final Parcelable.Creator<Devplatmobile> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_USE_PAYSDK = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_paysdk;

  public Devplatmobile(Boolean use_paysdk) {
    this(use_paysdk, ByteString.EMPTY);
  }

  public Devplatmobile(Boolean use_paysdk, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.use_paysdk = use_paysdk;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_paysdk = use_paysdk;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Devplatmobile)) return false;
    Devplatmobile o = (Devplatmobile) other;
    // Unknown fields count toward equality, so two messages with identical flags but different
    // unread bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(use_paysdk, o.use_paysdk);
  }

  @Override
  public int hashCode() {
    // Zero means "not yet computed". A hash that really comes out as 0 is recomputed on each call,
    // which is still correct, just not cached.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (use_paysdk != null ? use_paysdk.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (use_paysdk != null) {
      builder.append(", use_paysdk=");
      builder.append(use_paysdk);
    }
    // Each field adds a leading ", ", and this replaces the first one with the prefix. With no
    // fields set the buffer is empty, the replace is clamped, and the result is "Devplatmobile{}".
    return builder.replace(0, 2, "Devplatmobile{").append('}').toString();
  }

  @Override
  public Devplatmobile populateDefaults() {
    // Returns this unchanged when the flag is already set; otherwise a null flag becomes false.
    Builder requiredBuilder = null;
    if (this.use_paysdk == null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.use_paysdk = DEFAULT_USE_PAYSDK;
    }
    return requiredBuilder == null ? this : requiredBuilder.build();
  }

  /**
   * Non-null flags in other win, and null flags in other keep this value. Only this message's
   * unknown fields survive. A null other throws.
   */
  @Override
  public Devplatmobile overlay(Devplatmobile other) {
    Builder requiredBuilder = null;
    if (other.use_paysdk != null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.use_paysdk = other.use_paysdk;
    }
    return requiredBuilder == null ? this : requiredBuilder.build();
  }

  /**
   * Creates the builder on first need only, so build runs at most once.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Devplatmobile, Builder> {
    public Boolean use_paysdk;

    public Builder() {
    }

    public Builder use_paysdk(Boolean use_paysdk) {
      this.use_paysdk = use_paysdk;
      return this;
    }

    @Override
    public Devplatmobile build() {
      return new Devplatmobile(use_paysdk, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Devplatmobile extends ProtoAdapter<Devplatmobile> {
    public ProtoAdapter_Devplatmobile() {
      super(FieldEncoding.LENGTH_DELIMITED, Devplatmobile.class);
    }

    @Override
    public int encodedSize(Devplatmobile value) {
      // This sum must agree with encode byte for byte, in the same fields and order.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_paysdk) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Devplatmobile value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_paysdk);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Devplatmobile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so the last occurrence wins. A return of -1
      // ends the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.use_paysdk(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are kept, not dropped, and are re-emitted by encode after tag 1.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Devplatmobile redact(Devplatmobile value) {
      // Only unknown fields are removed; the flag stays as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
