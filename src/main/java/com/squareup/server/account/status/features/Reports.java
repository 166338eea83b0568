/*
 * Immutable protobuf message holding three optional Boolean report settings, where null means the
 * field was not sent. The nested adapter turns it to and from protobuf bytes, and CREATOR reuses
 * that adapter so the message can travel in an Android Parcel. Builder is the only path to a
 * changed copy: newBuilder, populateDefaults, overlay and redact all copy the current values into
 * a Builder, change some, and build a new instance. populateDefaults fills any null flag with
 * false, while overlay lets a second message's non-null flags replace this one's.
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

public final class Reports extends AndroidMessage<Reports, Reports.Builder>
    implements PopulatesDefaults<Reports>, OverlaysMessage<Reports> {
  /**
   * ADAPTER must stay above CREATOR, because static fields initialise in textual order and CREATOR
   * reads ADAPTER when it is built.
   */
  public static final ProtoAdapter<Reports> ADAPTER = new ProtoAdapter_Reports();

  public static final Parcelable.Creator<Reports> CREATOR =
      AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_USE_ALTERNATE_SALES_SUMMARY = false;

  /**
   * Each default is chained to the one before, so all three are false and changing the first one
   * changes the other two.
   */
  public static final Boolean DEFAULT_HIDE_TIPS = DEFAULT_USE_ALTERNATE_SALES_SUMMARY;

  public static final Boolean DEFAULT_SEE_MEASUREMENT_UNIT = DEFAULT_HIDE_TIPS;

  /**
   * Only tags 1, 3 and 4 are mapped; any other tag read from the wire, tag 2 included, is kept as
   * an unknown field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_alternate_sales_summary;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_tips;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean see_measurement_unit;

  public Reports(Boolean use_alternate_sales_summary, Boolean hide_tips,
      Boolean see_measurement_unit) {
    // Messages built this way carry no unknown fields.
    this(use_alternate_sales_summary, hide_tips, see_measurement_unit, ByteString.EMPTY);
  }

  public Reports(Boolean use_alternate_sales_summary, Boolean hide_tips,
      Boolean see_measurement_unit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.use_alternate_sales_summary = use_alternate_sales_summary;
    this.hide_tips = hide_tips;
    this.see_measurement_unit = see_measurement_unit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_alternate_sales_summary = use_alternate_sales_summary;
    builder.hide_tips = hide_tips;
    builder.see_measurement_unit = see_measurement_unit;
    // Copying the unknown fields means a message rebuilt from this builder re-encodes the bytes it
    // was decoded with.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Reports)) return false;
    Reports o = (Reports) other;
    // Unknown fields count toward equality, so two messages with the same flags but different
    // unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(use_alternate_sales_summary, o.use_alternate_sales_summary)
        && Internal.equals(hide_tips, o.hide_tips)
        && Internal.equals(see_measurement_unit, o.see_measurement_unit);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (use_alternate_sales_summary != null ? use_alternate_sales_summary.hashCode() : 0);
      result = result * 37 + (hide_tips != null ? hide_tips.hashCode() : 0);
      result = result * 37 + (see_measurement_unit != null ? see_measurement_unit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (use_alternate_sales_summary != null) builder.append(", use_alternate_sales_summary=").append(use_alternate_sales_summary);
    if (hide_tips != null) builder.append(", hide_tips=").append(hide_tips);
    if (see_measurement_unit != null) builder.append(", see_measurement_unit=").append(see_measurement_unit);
    // Every appended part begins with ", ", so replacing the first two characters opens the text:
    // only hide_tips=true gives ", hide_tips=true", which becomes "Reports{hide_tips=true}", and
    // with all flags null the empty buffer becomes "Reports{}".
    return builder.replace(0, 2, "Reports{").append('}').toString();
  }

  @Override
  public Reports populateDefaults() {
    // The builder is created only when a flag is null, so a fully set message returns itself; with
    // only hide_tips null, one copy is built that has hide_tips false and the other two flags
    // unchanged.
    Builder builder = null;
    if (use_alternate_sales_summary == null) {
      builder = requireBuilder(builder).use_alternate_sales_summary(DEFAULT_USE_ALTERNATE_SALES_SUMMARY);
    }
    if (hide_tips == null) {
      builder = requireBuilder(builder).hide_tips(DEFAULT_HIDE_TIPS);
    }
    if (see_measurement_unit == null) {
      builder = requireBuilder(builder).see_measurement_unit(DEFAULT_SEE_MEASUREMENT_UNIT);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public Reports overlay(Reports overlay) {
    Builder builder = null;
    if (overlay.use_alternate_sales_summary != null) {
      builder = requireBuilder(builder).use_alternate_sales_summary(overlay.use_alternate_sales_summary);
    }
    if (overlay.hide_tips != null) {
      builder = requireBuilder(builder).hide_tips(overlay.hide_tips);
    }
    if (overlay.see_measurement_unit != null) {
      builder = requireBuilder(builder).see_measurement_unit(overlay.see_measurement_unit);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Lets a chain of optional edits share one builder, created on the first edit only.
    return builder == null ? newBuilder() : builder;
  }

  /**
   * build performs no checks, so any flag may be left null.
   */
  public static final class Builder extends Message.Builder<Reports, Builder> {
    public Boolean use_alternate_sales_summary;

    public Boolean hide_tips;

    public Boolean see_measurement_unit;

    public Builder() {
    }

    public Builder use_alternate_sales_summary(Boolean use_alternate_sales_summary) {
      this.use_alternate_sales_summary = use_alternate_sales_summary;
      return this;
    }

    public Builder hide_tips(Boolean hide_tips) {
      this.hide_tips = hide_tips;
      return this;
    }

    public Builder see_measurement_unit(Boolean see_measurement_unit) {
      this.see_measurement_unit = see_measurement_unit;
      return this;
    }

    @Override
    public Reports build() {
      return new Reports(use_alternate_sales_summary, hide_tips, see_measurement_unit, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Reports extends ProtoAdapter<Reports> {
    public ProtoAdapter_Reports() {
      // Length-delimited because an embedded message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Reports.class);
    }

    @Override
    public int encodedSize(Reports value) {
      // The sum must match exactly what encode writes: a null flag adds nothing, and unknown
      // fields add their raw byte count.
      return (value.use_alternate_sales_summary != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_alternate_sales_summary) : 0)
          + (value.hide_tips != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.hide_tips) : 0)
          + (value.see_measurement_unit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.see_measurement_unit) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Reports value) throws IOException {
      if (value.use_alternate_sales_summary != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_alternate_sales_summary);
      }
      if (value.hide_tips != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.hide_tips);
      }
      if (value.see_measurement_unit != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.see_measurement_unit);
      }
      // Unknown fields are written after the known flags, exactly as they were kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Reports decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage pairs with endMessageAndGetUnknownFields below, and nextTag
      // returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value replaces the earlier one, because each setter
          // overwrites.
          case 1: builder.use_alternate_sales_summary(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.hide_tips(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.see_measurement_unit(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Skipped fields are still recorded by the reader and come back through
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Reports redact(Reports value) {
      // All three flags are kept; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
