/*
 * Immutable Wire protobuf message holding a single optional boolean flag, with a Builder for edits
 * and a ProtoAdapter that reads and writes it as field 1. Instances come from decode or build()
 * and are copied back with newBuilder(). populateDefaults() gives a missing flag the value false,
 * overlay() merges in another instance's flag, and unrecognized wire fields are carried along
 * throughout.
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

public final class AppointmentSettings extends AndroidMessage<AppointmentSettings, AppointmentSettings.Builder>
    implements PopulatesDefaults<AppointmentSettings>, OverlaysMessage<AppointmentSettings> {
  /**
   * Declared before CREATOR, because CREATOR is built from it during static initialization and
   * would otherwise receive null.
   */
  public static final ProtoAdapter<AppointmentSettings> ADAPTER = new ProtoAdapter_AppointmentSettings();

  public static final Parcelable.Creator<AppointmentSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Applied only by populateDefaults(); a decoded message without tag 1 keeps a null flag, so
   * "absent" and false stay distinguishable until defaults are populated.
   */
  public static final Boolean DEFAULT_RECENTLY_JOINED_APPOINTMENTS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean recently_joined_appointments;

  public AppointmentSettings(Boolean recently_joined_appointments) {
    this(recently_joined_appointments, ByteString.EMPTY);
  }

  public AppointmentSettings(Boolean recently_joined_appointments, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recently_joined_appointments = recently_joined_appointments;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recently_joined_appointments = recently_joined_appointments;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppointmentSettings)) return false;
    AppointmentSettings o = (AppointmentSettings) other;
    // Unknown fields count toward equality, so equal flags with differing unrecognized bytes
    // compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recently_joined_appointments, o.recently_joined_appointments);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; a null flag adds 0
    // after the unknown-field hash is multiplied by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recently_joined_appointments != null ? recently_joined_appointments.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recently_joined_appointments != null) builder.append(", recently_joined_appointments=").append(recently_joined_appointments);
    // With no flag set this yields "AppointmentSettings{}", because replace on the empty builder
    // only inserts the prefix.
    return builder.replace(0, 2, "AppointmentSettings{").append('}').toString();
  }

  /**
   * Returns this when the flag is already set, whether true or false; only a null flag produces a
   * new instance holding false.
   */
  @Override
  public AppointmentSettings populateDefaults() {
    Builder builder = null;
    if (recently_joined_appointments == null) builder = requireBuilder(builder).recently_joined_appointments(DEFAULT_RECENTLY_JOINED_APPOINTMENTS);
    return builder == null ? this : builder.build();
  }

  /**
   * Example: this {true} overlaid with {null} returns this itself; overlaid with {false}, it
   * returns a new instance holding false plus this instance's unknown fields.
   */
  @Override
  public AppointmentSettings overlay(AppointmentSettings overlay) {
    Builder builder = null;
    if (overlay.recently_joined_appointments != null) builder = requireBuilder(builder).recently_joined_appointments(overlay.recently_joined_appointments);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<AppointmentSettings, Builder> {
    public Boolean recently_joined_appointments;

    public Builder() {
    }

    public Builder recently_joined_appointments(Boolean recently_joined_appointments) {
      this.recently_joined_appointments = recently_joined_appointments;
      return this;
    }

    @Override
    public AppointmentSettings build() {
      return new AppointmentSettings(recently_joined_appointments, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppointmentSettings extends ProtoAdapter<AppointmentSettings> {
    public ProtoAdapter_AppointmentSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, AppointmentSettings.class);
    }

    /**
     * BOOL's size with tag 1 is counted only when the flag is set, plus the raw unknown bytes that
     * encode() appends after it.
     */
    @Override
    public int encodedSize(AppointmentSettings value) {
      return (value.recently_joined_appointments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.recently_joined_appointments) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppointmentSettings value) throws IOException {
      if (value.recently_joined_appointments != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.recently_joined_appointments);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Loops until nextTag() returns -1; a repeated tag 1 keeps its last value, and any other tag
     * is kept as an unknown field for re-encoding.
     */
    @Override
    public AppointmentSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recently_joined_appointments(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * The flag is not redacted, so redaction only removes the unknown fields.
     */
    @Override
    public AppointmentSettings redact(AppointmentSettings value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
