/*
 * Defines an immutable protobuf message that pairs a client Status with a repeated list of
 * user-experience hints, with a Builder and a private adapter for the wire form. Decoding adds
 * each hint to the builder's list in wire order. A hint number with no matching constant is kept
 * as an unknown varint field instead of failing the decode. Redaction clears unknown bytes and
 * also runs the nested status through its own adapter's redact.
 */
package com.squareup.protos.client.flipper;

import com.squareup.protos.client.Status;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class AugmentedStatus extends Message<AugmentedStatus, AugmentedStatus.Builder> {
  public static final ProtoAdapter<AugmentedStatus> ADAPTER = new ProtoAdapter_AugmentedStatus();

  private static final long serialVersionUID = 0L;

  /**
   * This is the Status type imported from com.squareup.protos.client, not the felica Status enum.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.flipper.AugmentedStatus$UserExperienceHint#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserExperienceHint> ux_hint;

  public AugmentedStatus(Status status, List<UserExperienceHint> ux_hint) {
    this(status, ux_hint, ByteString.EMPTY);
  }

  public AugmentedStatus(Status status, List<UserExperienceHint> ux_hint,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Stores the list through Internal.immutableCopyOf, so the message's list cannot be changed
    // through the list it was given.
    this.ux_hint = Internal.immutableCopyOf("ux_hint", ux_hint);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The builder gets its own mutable list, so edits made through the builder do not reach this
    // message.
    builder.ux_hint = Internal.copyOf(ux_hint);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AugmentedStatus)) return false;
    AugmentedStatus o = (AugmentedStatus) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && ux_hint.equals(o.ux_hint);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + ux_hint.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty hint list is left out, so with only status set, just status appears inside the
    // braces.
    if (!ux_hint.isEmpty()) builder.append(", ux_hint=").append(ux_hint);
    return builder.replace(0, 2, "AugmentedStatus{").append('}').toString();
  }

  public enum UserExperienceHint implements WireEnum {
    SUGGEST_RETRY(1),

    SUGGEST_ACTIVATION(2);

    public static final ProtoAdapter<UserExperienceHint> ADAPTER = new ProtoAdapter_UserExperienceHint();

    private final int value;

    UserExperienceHint(int value) {
      this.value = value;
    }

    /**
     * Returns null for unlisted numbers, which makes the enum adapter raise
     * EnumConstantNotFoundException when decoding.
     */
    public static UserExperienceHint fromValue(int value) {
      switch (value) {
        case 1: return SUGGEST_RETRY;
        case 2: return SUGGEST_ACTIVATION;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_UserExperienceHint extends EnumAdapter<UserExperienceHint> {
      ProtoAdapter_UserExperienceHint() {
        super(UserExperienceHint.class, Syntax.PROTO_2, null);
      }

      @Override
      protected UserExperienceHint fromValue(int value) {
        return UserExperienceHint.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<AugmentedStatus, Builder> {
    public Status status;

    public List<UserExperienceHint> ux_hint;

    public Builder() {
      // Starts with an empty mutable list, so decode can add hints without setting a list first.
      ux_hint = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder ux_hint(List<UserExperienceHint> ux_hint) {
      // Throws if the list has a null element. The list is stored as given, so later changes to it
      // show up in this builder.
      Internal.checkElementsNotNull(ux_hint);
      this.ux_hint = ux_hint;
      return this;
    }

    @Override
    public AugmentedStatus build() {
      return new AugmentedStatus(status, ux_hint, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AugmentedStatus extends ProtoAdapter<AugmentedStatus> {
    public ProtoAdapter_AugmentedStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, AugmentedStatus.class, "type.googleapis.com/squareup.client.flipper.AugmentedStatus", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AugmentedStatus value) {
      // Each hint is sized with its own key, for example two hints cost 2 key bytes plus 2
      // one-byte varints, so 4; an empty list costs 0.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + UserExperienceHint.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ux_hint)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AugmentedStatus value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // Unknown bytes, including unmatched hint numbers, are written after all the known hints.
      UserExperienceHint.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ux_hint);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AugmentedStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later status replaces the earlier one rather than merging
          // with it.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              // Each tag 2 entry is appended, so the hints keep the order they had on the wire.
              builder.ux_hint.add(UserExperienceHint.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unmatched hint, for example number 5, is not added to the list; it is stored as
              // an unknown tag 2 varint 5 and written out again on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AugmentedStatus redact(AugmentedStatus value) {
      Builder builder = value.newBuilder();
      // Redacts the nested status through its own adapter; the hint list is kept as it is.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
