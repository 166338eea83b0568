/*
 * Holds an optional pause, as two millisecond counts, in an immutable proto2 message that converts
 * to and from protobuf bytes. To change a value, call newBuilder(), which seeds a Builder with the
 * current fields and unknown fields, then call build(), which makes a new instance. The nested
 * adapter writes tag 1, then tag 2, then any unknown fields kept from an earlier decode, so a
 * decode and re-encode keeps tags this class does not model. equals and hashCode include those
 * unknown fields; toString leaves them out.
 */
package com.squareup.api.items;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * A pause inside a service variation during which the staff member is free.
 */
public final class Intermission extends Message<Intermission, Intermission.Builder> {
  /**
   * The single adapter each constructor hands to Message; encode, decode and redact of this type
   * go through it.
   */
  public static final ProtoAdapter<Intermission> ADAPTER = new ProtoAdapter_Intermission();

  private static final long serialVersionUID = 0L;

  /** Milliseconds from the start of the service to the start of the pause. */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long start_after_duration;

  /** Milliseconds the pause lasts. */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long gap_duration;

  public Intermission() {
    // Leaves both durations null, meaning unset rather than zero.
    this(null, null);
  }

  public Intermission(Long start_after_duration, Long gap_duration) {
    this(start_after_duration, gap_duration, ByteString.EMPTY);
  }

  /**
   * unknownFields carries tags that decode did not recognise, so encode can write them back
   * unchanged.
   */
  public Intermission(Long start_after_duration, Long gap_duration, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_after_duration = start_after_duration;
    this.gap_duration = gap_duration;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_after_duration = start_after_duration;
    builder.gap_duration = gap_duration;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Intermission)) return false;
    Intermission o = (Intermission) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_after_duration, o.start_after_duration)
        && Internal.equals(gap_duration, o.gap_duration);
  }

  @Override
  public int hashCode() {
    // Lazily caches the hash in the inherited field, where 0 means not yet computed; a message
    // whose hash works out to exactly 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_after_duration != null ? start_after_duration.hashCode() : 0);
      result = result * 37 + (gap_duration != null ? gap_duration.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (start_after_duration != null) builder.append(", start_after_duration=").append(start_after_duration);
    if (gap_duration != null) builder.append(", gap_duration=").append(gap_duration);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // swaps that for the header. With 60000 and 15000 set the text is
    // "Intermission{start_after_duration=60000, gap_duration=15000}", and with neither set it is
    // "Intermission{}", because replace clamps its end to the empty buffer's length.
    return builder.replace(0, 2, "Intermission{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Intermission, Builder> {
    public Long start_after_duration;

    public Long gap_duration;

    public Builder() {
    }

    public Builder start_after_duration(Long start_after_duration) {
      this.start_after_duration = start_after_duration;
      return this;
    }

    public Builder gap_duration(Long gap_duration) {
      this.gap_duration = gap_duration;
      return this;
    }

    @Override
    public Intermission build() {
      // buildUnknownFields returns whatever addUnknownFields gathered, including the fields that
      // newBuilder copied in.
      return new Intermission(start_after_duration, gap_duration, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Intermission extends ProtoAdapter<Intermission> {
    public ProtoAdapter_Intermission() {
      super(FieldEncoding.LENGTH_DELIMITED, Intermission.class, "type.googleapis.com/squareup.api.items.Intermission", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Intermission value) {
      // Must count exactly the bytes that encode writes, field for field, because the length
      // prefix written for this message comes from it.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_after_duration)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.gap_duration)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Intermission value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_after_duration);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gap_duration);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Intermission decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the later
      // value wins, because the setters only assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_after_duration(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.gap_duration(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags skipped by readUnknownField come back here and become part of the built
      // message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Intermission redact(Intermission value) {
      // Both durations are kept, and only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
