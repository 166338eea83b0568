/*
 * Holds a list of strings as an immutable protobuf message, encoded by the nested adapter as one
 * tag-1 entry per element and parceled by CREATOR through the same adapter. The constructor stores
 * an immutable copy, so features is never null and an empty list stands for absent. Builders work
 * on their own mutable list, which decode appends to element by element and build copies again.
 * overlay replaces the whole list when the other message's list is non-empty instead of merging
 * the two.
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
 * Markers that turn features off for the account.
 */
public final class RiskProfile extends AndroidMessage<RiskProfile, RiskProfile.Builder>
    implements PopulatesDefaults<RiskProfile>, OverlaysMessage<RiskProfile> {
  /**
   * Initialized before CREATOR, which captures it.
   */
  public static final ProtoAdapter<RiskProfile> ADAPTER = new ProtoAdapter_RiskProfile();

  public static final Parcelable.Creator<RiskProfile> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> features;

  public RiskProfile(List<String> features) {
    this(features, ByteString.EMPTY);
  }

  public RiskProfile(List<String> features, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf rejects a null list, so callers pass an empty list for no features.
    this.features = Internal.immutableCopyOf("features", features);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy lets builder edits leave this message's list untouched.
    builder.features = Internal.copyOf(features);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RiskProfile)) return false;
    RiskProfile o = (RiskProfile) other;
    // features is never null, so its equals is called directly.
    return unknownFields().equals(o.unknownFields())
        && features.equals(o.features);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + features.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, giving "RiskProfile{}".
    if (!features.isEmpty()) builder.append(", features=").append(features);
    return builder.replace(0, 2, "RiskProfile{").append('}').toString();
  }

  @Override
  public RiskProfile populateDefaults() {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  @Override
  public RiskProfile overlay(RiskProfile overlay) {
    Builder builder = null;
    // Overlaying ["b"] on ["a"] gives ["b"], not ["a", "b"]; an empty overlay list returns this.
    if (!overlay.features.isEmpty()) builder = requireBuilder(builder).features(overlay.features);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<RiskProfile, Builder> {
    public List<String> features;

    public Builder() {
      // Starts empty so decode can append straight to it.
      features = Internal.newMutableList();
    }

    public Builder features(List<String> features) {
      // Rejects null elements; the list itself is stored as passed and only copied by build.
      Internal.checkElementsNotNull(features);
      this.features = features;
      return this;
    }

    @Override
    public RiskProfile build() {
      return new RiskProfile(features, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RiskProfile extends ProtoAdapter<RiskProfile> {
    public ProtoAdapter_RiskProfile() {
      super(FieldEncoding.LENGTH_DELIMITED, RiskProfile.class);
    }

    @Override
    public int encodedSize(RiskProfile value) {
      // Each element is counted with its own tag-1 key; an empty list adds nothing.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.features)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RiskProfile value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.features);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RiskProfile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is appended, so wire order is kept and duplicates survive.
          case 1: builder.features.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RiskProfile redact(RiskProfile value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the features list is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
