/*
 * Stands for a message whose content is held only as raw unknown-field bytes. decode passes every
 * tag to readUnknownField, encode writes the collected bytes back out, and equality and hashing
 * look at those bytes alone. Because the message has no named fields, populateDefaults has nothing
 * to fill, and overlay picks one of the two messages whole instead of merging them.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * The coupon a reward tier gives. The app reads none of its fields, so they are kept as they
 * came, as unknown fields, and written back unchanged.
 */
public final class CouponDefinition extends AndroidMessage<CouponDefinition, CouponDefinition.Builder>
    implements PopulatesDefaults<CouponDefinition>, OverlaysMessage<CouponDefinition> {
  public static final ProtoAdapter<CouponDefinition> ADAPTER = new ProtoAdapter_CouponDefinition();

  public static final Parcelable.Creator<CouponDefinition> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public CouponDefinition() {
    this(ByteString.EMPTY);
  }

  public CouponDefinition(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CouponDefinition)) return false;
    return unknownFields().equals(((CouponDefinition) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // This hash is not cached; it is worked out from the bytes on each call.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // Prints no content, since the message has no named fields to show.
    return "CouponDefinition{}";
  }

  @Override
  public CouponDefinition populateDefaults() {
    // No field has a default, so the same instance is always returned.
    return this;
  }

  /** An update replaces the definition whole when it carries anything. */
  @Override
  public CouponDefinition overlay(CouponDefinition overlay) {
    // Emptiness is judged by byte count: an overlay that holds zero bytes leaves this in place,
    // and any other overlay is returned as the same object, not as a mix of the two.
    return overlay.unknownFields().size() == 0 ? this : overlay;
  }

  public static final class Builder extends Message.Builder<CouponDefinition, Builder> {
    public Builder() {
    }

    @Override
    public CouponDefinition build() {
      return new CouponDefinition(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CouponDefinition extends ProtoAdapter<CouponDefinition> {
    public ProtoAdapter_CouponDefinition() {
      super(FieldEncoding.LENGTH_DELIMITED, CouponDefinition.class);
    }

    @Override
    public int encodedSize(CouponDefinition value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CouponDefinition value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CouponDefinition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Every tag is read as unknown, whatever its number, and the reader collects the bytes
        // until the message ends.
        reader.readUnknownField(tag);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CouponDefinition redact(CouponDefinition value) {
      // Clearing the unknown fields removes all of the content, so the redacted copy equals new
      // CouponDefinition().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
