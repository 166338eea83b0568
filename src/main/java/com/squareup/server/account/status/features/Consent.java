/*
 * Carries two optional on/off consent flags as an immutable protobuf message that can also travel
 * in an Android Parcel. Instances are made through Builder and turned into and out of bytes by the
 * nested adapter, and a field absent from input stays null. populateDefaults replaces nulls with
 * false, and overlay lays another message's set fields over this one. Both make at most one
 * Builder and return this unchanged when nothing needs to change. Tags the adapter does not know
 * are kept as unknown fields and written back out on encode.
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

public final class Consent extends AndroidMessage<Consent, Consent.Builder> implements PopulatesDefaults<Consent>, OverlaysMessage<Consent> {
  public static final ProtoAdapter<Consent> ADAPTER = new ProtoAdapter_Consent();

  /**
   * Parcels are written and read through ADAPTER's protobuf encoding, so a field change must be
   * made in the adapter too.
   */
  public static final Parcelable.Creator<Consent> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_SHOULD_INITIALIZE_CONSENT_LIBRARY = false;

  /**
   * Tied to the other default, so both are false and changing the first one also changes this one.
   */
  public static final Boolean DEFAULT_SHOULD_ENABLE_CONSENT_HANDLING = DEFAULT_SHOULD_INITIALIZE_CONSENT_LIBRARY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_initialize_consent_library;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_enable_consent_handling;

  public Consent(Boolean should_initialize_consent_library, Boolean should_enable_consent_handling) {
    this(should_initialize_consent_library, should_enable_consent_handling, ByteString.EMPTY);
  }

  /**
   * A null field means not set; unknownFields keeps the bytes of tags this class does not read.
   */
  public Consent(Boolean should_initialize_consent_library, Boolean should_enable_consent_handling, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.should_initialize_consent_library = should_initialize_consent_library;
    this.should_enable_consent_handling = should_enable_consent_handling;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.should_initialize_consent_library = should_initialize_consent_library;
    builder.should_enable_consent_handling = should_enable_consent_handling;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Consent)) return false;
    Consent o = (Consent) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(should_initialize_consent_library, o.should_initialize_consent_library)
        && Internal.equals(should_enable_consent_handling, o.should_enable_consent_handling);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and a hash that works out to 0 is recomputed
    // on every call. With unknown-fields hash u and fields TRUE then FALSE, the result is
    // (u*37+1231)*37+1237.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (should_initialize_consent_library != null ? should_initialize_consent_library.hashCode() : 0);
      result = result * 37 + (should_enable_consent_handling != null ? should_enable_consent_handling.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field adds a leading ", " that the replace below swaps for "Consent{". With both
    // fields null the builder is empty, replace clamps its end to 0, and the result is
    // "Consent{}".
    StringBuilder builder = new StringBuilder();
    if (should_initialize_consent_library != null) {
      builder.append(", should_initialize_consent_library=");
      builder.append(should_initialize_consent_library);
    }
    if (should_enable_consent_handling != null) {
      builder.append(", should_enable_consent_handling=");
      builder.append(should_enable_consent_handling);
    }
    return builder.replace(0, 2, "Consent{").append('}').toString();
  }

  @Override
  public Consent populateDefaults() {
    // The builder is made only at the first null field, so a fully set message comes back as the
    // same instance.
    Builder requiredBuilder = null;
    if (this.should_initialize_consent_library == null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.should_initialize_consent_library = DEFAULT_SHOULD_INITIALIZE_CONSENT_LIBRARY;
    }
    if (this.should_enable_consent_handling == null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.should_enable_consent_handling = DEFAULT_SHOULD_ENABLE_CONSENT_HANDLING;
    }
    return requiredBuilder == null ? this : requiredBuilder.build();
  }

  @Override
  public Consent overlay(Consent other) {
    Builder requiredBuilder = null;
    if (other.should_initialize_consent_library != null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.should_initialize_consent_library = other.should_initialize_consent_library;
    }
    if (other.should_enable_consent_handling != null) {
      requiredBuilder = requireBuilder(requiredBuilder);
      requiredBuilder.should_enable_consent_handling = other.should_enable_consent_handling;
    }
    return requiredBuilder == null ? this : requiredBuilder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Consent, Builder> {
    public Boolean should_initialize_consent_library;

    public Boolean should_enable_consent_handling;

    public Builder() {
    }

    public Builder should_initialize_consent_library(Boolean should_initialize_consent_library) {
      this.should_initialize_consent_library = should_initialize_consent_library;
      return this;
    }

    public Builder should_enable_consent_handling(Boolean should_enable_consent_handling) {
      this.should_enable_consent_handling = should_enable_consent_handling;
      return this;
    }

    @Override
    public Consent build() {
      return new Consent(should_initialize_consent_library, should_enable_consent_handling, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Consent extends ProtoAdapter<Consent> {
    public ProtoAdapter_Consent() {
      super(FieldEncoding.LENGTH_DELIMITED, Consent.class);
    }

    @Override
    public int encodedSize(Consent value) {
      // Must match encode byte for byte; a null field adds nothing because Wire skips null values
      // when sizing and writing.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.should_initialize_consent_library) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.should_enable_consent_handling) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Consent value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.should_initialize_consent_library);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_enable_consent_handling);
      // Writing unknown fields back keeps data from newer senders through a decode and encode
      // round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Consent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.should_initialize_consent_library(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.should_enable_consent_handling(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Skipped values are buffered by the reader and collected by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Consent redact(Consent value) {
      // Only unknown fields are dropped; both flags are kept since neither is marked as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
