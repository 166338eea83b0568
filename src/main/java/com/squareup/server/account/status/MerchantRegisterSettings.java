/*
 * Holds the team-permission settings as an immutable protocol buffer message: a flag, a role token
 * and a repeated list of guest permission strings. ProtoAdapter_MerchantRegisterSettings encodes
 * and decodes it, and the parcel creator reuses that adapter. Builder collects the fields, and
 * newBuilder pre-fills one from an existing message. populateDefaults and overlay create that
 * builder only when a field changes and otherwise return the same instance. Unknown tags are kept
 * through decode, equality and re-encoding, and redaction drops only them.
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
 * How the merchant's team uses the app.
 */
public final class MerchantRegisterSettings extends AndroidMessage<MerchantRegisterSettings, MerchantRegisterSettings.Builder>
    implements PopulatesDefaults<MerchantRegisterSettings>, OverlaysMessage<MerchantRegisterSettings> {
  public static final ProtoAdapter<MerchantRegisterSettings> ADAPTER = new ProtoAdapter_MerchantRegisterSettings();

  public static final Parcelable.Creator<MerchantRegisterSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Written by populateDefaults when use_team_permissions is unset. encode skips only null, so an
   * explicit false is still written under tag 1.
   */
  public static final Boolean DEFAULT_USE_TEAM_PERMISSIONS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_team_permissions;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String team_role_token;

  /**
   * The permissions of the guest, whoever unlocks the app with the team passcode.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> guest_permissions;

  public MerchantRegisterSettings(Boolean use_team_permissions, String team_role_token, List<String> guest_permissions) {
    this(use_team_permissions, team_role_token, guest_permissions, ByteString.EMPTY);
  }

  public MerchantRegisterSettings(Boolean use_team_permissions, String team_role_token, List<String> guest_permissions, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.use_team_permissions = use_team_permissions;
    this.team_role_token = team_role_token;
    // Stored as an immutable copy, so edits to the builder's list after build don't reach the
    // message. It is never null, which is why equals, hashCode, toString and the adapter use it
    // without a check.
    this.guest_permissions = Internal.immutableCopyOf("guest_permissions", guest_permissions);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_team_permissions = use_team_permissions;
    builder.team_role_token = team_role_token;
    // A mutable copy, so the builder can add to it without touching this message.
    builder.guest_permissions = Internal.copyOf(guest_permissions);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantRegisterSettings)) return false;
    MerchantRegisterSettings o = (MerchantRegisterSettings) other;
    // Unknown fields take part in equality, and list equality is order-sensitive, so ["a","b"] and
    // ["b","a"] differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(use_team_permissions, o.use_team_permissions)
        && Internal.equals(team_role_token, o.team_role_token)
        && guest_permissions.equals(o.guest_permissions);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; each field folds
    // in as running value times 37 plus its hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (use_team_permissions != null ? use_team_permissions.hashCode() : 0);
      result = result * 37 + (team_role_token != null ? team_role_token.hashCode() : 0);
      result = result * 37 + guest_permissions.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (use_team_permissions != null) builder.append(", use_team_permissions=").append(use_team_permissions);
    if (team_role_token != null) builder.append(", team_role_token=").append(team_role_token);
    if (!guest_permissions.isEmpty()) builder.append(", guest_permissions=").append(guest_permissions);
    // With nothing set the builder is empty and the result is "MerchantRegisterSettings{}".
    return builder.replace(0, 2, "MerchantRegisterSettings{").append('}').toString();
  }

  @Override
  public MerchantRegisterSettings populateDefaults() {
    Builder builder = null;
    // Only the flag has a default. team_role_token and guest_permissions stay as they are, so a
    // message whose flag is already set comes back as the same instance.
    if (use_team_permissions == null) builder = requireBuilder(builder).use_team_permissions(DEFAULT_USE_TEAM_PERMISSIONS);
    return builder == null ? this : builder.build();
  }

  @Override
  public MerchantRegisterSettings overlay(MerchantRegisterSettings overlay) {
    Builder builder = null;
    if (overlay.use_team_permissions != null) builder = requireBuilder(builder).use_team_permissions(overlay.use_team_permissions);
    if (overlay.team_role_token != null) builder = requireBuilder(builder).team_role_token(overlay.team_role_token);
    // A non-empty overlay list replaces the whole list, e.g. ["x"] over ["a","b"] gives ["x"]. An
    // empty overlay list can't clear it.
    if (!overlay.guest_permissions.isEmpty()) builder = requireBuilder(builder).guest_permissions(overlay.guest_permissions);
    // Returns this when the overlay sets nothing, so an unchanged result can be spotted by
    // identity.
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<MerchantRegisterSettings, Builder> {
    public Boolean use_team_permissions;

    public String team_role_token;

    public List<String> guest_permissions;

    public Builder() {
      // Mutable from the start because decode adds each tag 3 string straight to it.
      guest_permissions = Internal.newMutableList();
    }

    public Builder use_team_permissions(Boolean use_team_permissions) {
      this.use_team_permissions = use_team_permissions;
      return this;
    }

    public Builder team_role_token(String team_role_token) {
      this.team_role_token = team_role_token;
      return this;
    }

    public Builder guest_permissions(List<String> guest_permissions) {
      // Throws if the list holds a null element. The list is stored as given until build copies
      // it.
      Internal.checkElementsNotNull(guest_permissions);
      this.guest_permissions = guest_permissions;
      return this;
    }

    @Override
    public MerchantRegisterSettings build() {
      return new MerchantRegisterSettings(use_team_permissions, team_role_token, guest_permissions, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantRegisterSettings extends ProtoAdapter<MerchantRegisterSettings> {
    public ProtoAdapter_MerchantRegisterSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantRegisterSettings.class);
    }

    @Override
    public int encodedSize(MerchantRegisterSettings value) {
      // Must agree with encode: an unset field adds no bytes, and each permission string costs its
      // own tag and length.
      return (value.use_team_permissions != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_team_permissions) : 0)
          + (value.team_role_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.team_role_token) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.guest_permissions)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantRegisterSettings value) throws IOException {
      if (value.use_team_permissions != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_team_permissions);
      if (value.team_role_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.team_role_token);
      // Writes one tag 3 record per permission in list order; an empty list writes nothing.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.guest_permissions);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantRegisterSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1. A repeated tag 1 or 2 keeps the last value, while
      // each tag 3 appends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.use_team_permissions(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.team_role_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.guest_permissions.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is skipped and buffered by the reader, then attached to the builder
            // when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MerchantRegisterSettings redact(MerchantRegisterSettings value) {
      // All three fields are kept; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
