/*
 * Carries a credential as a Wire protocol buffer message made of an integer version and a
 * signed_logged_in_user text. Instances are immutable, and derived copies come from Builder, which
 * newBuilder seeds with the current fields and unknown fields.
 * ProtoAdapter_StoreAndForwardUserCredential encodes, decodes and redacts, and CREATOR reuses it
 * for parceling. populateDefaults fills in a missing version, and overlay takes over the non-null
 * fields of another credential.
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

public final class StoreAndForwardUserCredential extends AndroidMessage<StoreAndForwardUserCredential, StoreAndForwardUserCredential.Builder> implements PopulatesDefaults<StoreAndForwardUserCredential>, OverlaysMessage<StoreAndForwardUserCredential> {
  /**
   * Declared before CREATOR because CREATOR's initializer reads it; in the reverse order,
   * newCreator would receive a null adapter.
   */
  public static final ProtoAdapter<StoreAndForwardUserCredential> ADAPTER = new ProtoAdapter_StoreAndForwardUserCredential();

  public static final Parcelable.Creator<StoreAndForwardUserCredential> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The value populateDefaults writes when version is null.
   */
  public static final Integer DEFAULT_VERSION = 0;

  public static final String DEFAULT_SIGNED_LOGGED_IN_USER = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String signed_logged_in_user;

  /**
   * Starts with no unknown fields; only decoding or a Builder adds them.
   */
  public StoreAndForwardUserCredential(Integer version, String signed_logged_in_user) {
    this(version, signed_logged_in_user, ByteString.EMPTY);
  }

  public StoreAndForwardUserCredential(Integer version, String signed_logged_in_user,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
    this.signed_logged_in_user = signed_logged_in_user;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version = version;
    builder.signed_logged_in_user = signed_logged_in_user;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StoreAndForwardUserCredential)) return false;
    StoreAndForwardUserCredential o = (StoreAndForwardUserCredential) other;
    // Unknown fields take part in the comparison, so credentials that differ only in unrecognised
    // tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(version, o.version)
        && Internal.equals(signed_logged_in_user, o.signed_logged_in_user);
  }

  @Override
  public int hashCode() {
    // The hash is cached with zero meaning not yet computed. For example, with unknown-field hash
    // u, version 2 and a null user, the result is (u*37+2)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (signed_logged_in_user != null ? signed_logged_in_user.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    if (signed_logged_in_user != null) builder.append(", signed_logged_in_user=").append(signed_logged_in_user);
    // Every part starts with ", ", and that separator is replaced by the prefix. With only version
    // 3 set, the result is "StoreAndForwardUserCredential{version=3}"; with both fields null, it
    // is the prefix followed by "}".
    return builder.replace(0, 2, "StoreAndForwardUserCredential{").append('}').toString();
  }

  @Override
  public StoreAndForwardUserCredential populateDefaults() {
    Builder builder = null;
    // Only version is defaulted, and a null signed_logged_in_user stays null. When version is
    // already set, this instance is returned unchanged.
    if (version == null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.version(DEFAULT_VERSION);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Non-null fields of update replace this credential's values, and null ones keep them; update's
   * unknown fields are ignored. If update sets nothing, this itself is returned.
   */
  @Override
  public StoreAndForwardUserCredential overlay(StoreAndForwardUserCredential update) {
    Builder builder = null;
    if (update.version != null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.version(update.version);
    }
    if (update.signed_logged_in_user != null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.signed_logged_in_user(update.signed_logged_in_user);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copy on first need, so later changes reuse the same builder.
   */
  private Builder requireBuilder(Builder builder) {
    if (builder == null) {
      return newBuilder();
    }
    return builder;
  }

  public static final class Builder extends Message.Builder<StoreAndForwardUserCredential, Builder> {
    public Integer version;

    public String signed_logged_in_user;

    public Builder() {
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder signed_logged_in_user(String signed_logged_in_user) {
      this.signed_logged_in_user = signed_logged_in_user;
      return this;
    }

    @Override
    public StoreAndForwardUserCredential build() {
      // No field is required, so build always succeeds, and an empty builder gives a credential
      // with both fields null.
      return new StoreAndForwardUserCredential(version, signed_logged_in_user, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StoreAndForwardUserCredential extends ProtoAdapter<StoreAndForwardUserCredential> {
    public ProtoAdapter_StoreAndForwardUserCredential() {
      super(FieldEncoding.LENGTH_DELIMITED, StoreAndForwardUserCredential.class);
    }

    @Override
    public int encodedSize(StoreAndForwardUserCredential value) {
      // A null field adds nothing. A negative version costs ten bytes, because int32 varints
      // sign-extend to 64 bits.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.signed_logged_in_user)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoreAndForwardUserCredential value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signed_logged_in_user);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoreAndForwardUserCredential decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Repeated tags overwrite earlier ones, so
      // the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.signed_logged_in_user(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are kept and attached after the loop, so re-encoding preserves them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StoreAndForwardUserCredential redact(StoreAndForwardUserCredential value) {
      Builder builder = value.newBuilder();
      // Redaction keeps version and signed_logged_in_user as they are and drops only the unknown
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
