/*
 * Holds an immutable pair of optional string bounds and converts it to and from protobuf wire
 * bytes through the nested adapter. Callers build instances with the Builder or the constructors.
 * The adapter's decode fills a Builder field by field, and newBuilder copies an instance back into
 * a Builder for edits. Fields the decoder does not recognize are kept in unknownFields, written
 * back after the known fields on encode, and counted in equals and hashCode. So two ranges with
 * the same bounds but different unknown bytes are not equal.
 */
package com.squareup.protos.connect.v2.common;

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

public final class TimeRange extends Message<TimeRange, TimeRange.Builder> {
  /**
   * Passed to the base Message by each constructor, which ties every instance to this adapter for
   * serialization.
   */
  public static final ProtoAdapter<TimeRange> ADAPTER = new ProtoAdapter_TimeRange();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_START_AT = "";

  public static final String DEFAULT_END_AT = "";

  /**
   * Timestamp lower bound.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String start_at;

  /**
   * Timestamp upper bound.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String end_at;

  /**
   * Builds a range with no unknown fields; either bound may be null, meaning the field is absent.
   */
  public TimeRange(String start_at, String end_at) {
    this(start_at, end_at, ByteString.EMPTY);
  }

  public TimeRange(String start_at, String end_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_at = start_at;
    this.end_at = end_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_at = start_at;
    builder.end_at = end_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TimeRange)) return false;
    TimeRange o = (TimeRange) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_at, o.start_at)
        && Internal.equals(end_at, o.end_at);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field. A zero there means not
    // yet computed, so a range whose hash really is zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_at != null ? start_at.hashCode() : 0);
      result = result * 37 + (end_at != null ? end_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (start_at != null) builder.append(", start_at=").append(Internal.sanitize(start_at));
    if (end_at != null) builder.append(", end_at=").append(Internal.sanitize(end_at));
    // Each present field is appended with a leading comma and space, and replacing the first two
    // characters swaps that prefix for the class name. So with only start_at set the result is
    // TimeRange{start_at=...}, and with both null the empty buffer becomes TimeRange{}.
    return builder.replace(0, 2, "TimeRange{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TimeRange, Builder> {
    public String start_at;

    public String end_at;

    public Builder() {
    }

    /**
     * Timestamp lower bound.
     */
    public Builder start_at(String start_at) {
      this.start_at = start_at;
      return this;
    }

    /**
     * Timestamp upper bound.
     */
    public Builder end_at(String end_at) {
      this.end_at = end_at;
      return this;
    }

    @Override
    public TimeRange build() {
      return new TimeRange(start_at, end_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TimeRange extends ProtoAdapter<TimeRange> {
    public ProtoAdapter_TimeRange() {
      // Length-delimited encoding means an embedded TimeRange is written as a length prefix
      // followed by its field records.
      super(FieldEncoding.LENGTH_DELIMITED, TimeRange.class, "type.googleapis.com/squareup.connect.v2.common.TimeRange", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TimeRange value) {
      // Must equal the byte count encode writes. A null field adds 0, and a present string costs
      // one key byte, a length varint and its UTF-8 bytes, so start_at "abc" adds 1 + 1 + 3 = 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.start_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.end_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TimeRange value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.start_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.end_at);
      // Unknown bytes are appended after the known fields as already-encoded records.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TimeRange decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag calls the setter again, so
      // the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_at(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.end_at(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skipped tags are buffered by the reader and handed back by
            // endMessageAndGetUnknownFields below, so they survive a later re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TimeRange redact(TimeRange value) {
      // Redaction keeps both bounds unchanged and only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
