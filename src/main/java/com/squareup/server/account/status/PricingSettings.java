/*
 * Holds one optional boolean pricing flag as an immutable protobuf message that can be encoded,
 * decoded, parceled and merged. Instances come from the constructors or the Builder, travel on the
 * wire through the nested adapter, and are copied back into a Builder by newBuilder whenever a
 * changed instance is needed. populateDefaults and overlay make that copy only when a field
 * actually changes, so a call that changes nothing returns the same instance. Unknown fields read
 * from the wire stay with the message through every copy and re-encoding.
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

public final class PricingSettings extends AndroidMessage<PricingSettings, PricingSettings.Builder>
    implements PopulatesDefaults<PricingSettings>, OverlaysMessage<PricingSettings> {
  /**
   * Must stay above CREATOR: static fields initialize in order, and CREATOR captures this adapter,
   * so moving it below would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<PricingSettings> ADAPTER = new ProtoAdapter_PricingSettings();

  /**
   * Parcels are written and read as the protobuf bytes produced by ADAPTER.
   */
  public static final Parcelable.Creator<PricingSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Value that populateDefaults fills in when the flag is absent.
   */
  public static final Boolean DEFAULT_USE_PRODUCT_SET_TAXES = false;

  /**
   * Null means the field was absent on the wire, which is distinct from an explicit false.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_product_set_taxes;

  public PricingSettings(Boolean use_product_set_taxes) {
    this(use_product_set_taxes, ByteString.EMPTY);
  }

  public PricingSettings(Boolean use_product_set_taxes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.use_product_set_taxes = use_product_set_taxes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_product_set_taxes = use_product_set_taxes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PricingSettings)) return false;
    PricingSettings o = (PricingSettings) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(use_product_set_taxes, o.use_product_set_taxes);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; for a
    // flag of true the last step adds Boolean.TRUE.hashCode(), 1231, to 37 times the unknown-field
    // hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (use_product_set_taxes != null ? use_product_set_taxes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (use_product_set_taxes != null) builder.append(", use_product_set_taxes=").append(use_product_set_taxes);
    // Each present field is appended with a leading ", ", so replacing the first two characters
    // turns ", use_product_set_taxes=true" into "PricingSettings{use_product_set_taxes=true}";
    // with nothing appended the prefix is simply inserted, giving "PricingSettings{}".
    return builder.replace(0, 2, "PricingSettings{").append('}').toString();
  }

  @Override
  public PricingSettings populateDefaults() {
    Builder builder = null;
    // A null flag becomes false in a new instance; a flag already set, true or false, leaves this
    // instance returned as is.
    if (use_product_set_taxes == null) builder = requireBuilder(builder).use_product_set_taxes(DEFAULT_USE_PRODUCT_SET_TAXES);
    return builder == null ? this : builder.build();
  }

  @Override
  public PricingSettings overlay(PricingSettings overlay) {
    Builder builder = null;
    // Only a non-null flag in the overlay wins, and the result keeps this message's unknown
    // fields, not the overlay's.
    if (overlay.use_product_set_taxes != null) builder = requireBuilder(builder).use_product_set_taxes(overlay.use_product_set_taxes);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Creates the copy lazily, so no copy is made unless a field changes.
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<PricingSettings, Builder> {
    public Boolean use_product_set_taxes;

    public Builder() {
    }

    public Builder use_product_set_taxes(Boolean use_product_set_taxes) {
      this.use_product_set_taxes = use_product_set_taxes;
      return this;
    }

    @Override
    public PricingSettings build() {
      return new PricingSettings(use_product_set_taxes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PricingSettings extends ProtoAdapter<PricingSettings> {
    public ProtoAdapter_PricingSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, PricingSettings.class);
    }

    @Override
    public int encodedSize(PricingSettings value) {
      // Must agree byte for byte with encode; a set flag costs two bytes, one for the tag-1 key
      // and one for the varint value.
      return (value.use_product_set_taxes != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_product_set_taxes) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PricingSettings value) throws IOException {
      if (value.use_product_set_taxes != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_product_set_taxes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PricingSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag 1 overwrites the earlier
      // value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.use_product_set_taxes(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Keeps the unrecognized field so it is re-encoded unchanged later.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PricingSettings redact(PricingSettings value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
