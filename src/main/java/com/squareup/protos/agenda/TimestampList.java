/*
 * Carries an ordered, repeated list of DateTime values as an immutable Wire message. The
 * constructors copy the list, decode appends one element per tag-1 record to a builder before
 * building, and newBuilder copies the list back out so edits never reach a built message. Tags the
 * decoder does not know are kept and written back after the list.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import shadow.com.squareup.protos.common.time.DateTime;

public final class TimestampList extends Message<TimestampList, TimestampList.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TimestampList> ADAPTER = new ProtoAdapter_TimestampList();

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DateTime> timestamp;

  public TimestampList(List<DateTime> timestamp) {
    this(timestamp, ByteString.EMPTY);
  }

  public TimestampList(List<DateTime> timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying here means later changes to the builder's list after build do not show up in this
    // message.
    this.timestamp = Internal.immutableCopyOf("timestamp", timestamp);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.timestamp = Internal.copyOf(timestamp);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TimestampList)) return false;
    TimestampList o = (TimestampList) other;
    return unknownFields().equals(o.unknownFields())
        && timestamp.equals(o.timestamp);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; a computed value of 0 looks unset and is simply recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + timestamp.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!timestamp.isEmpty()) builder.append(", timestamp=").append(timestamp);
    // Every part starts with ", ", so replacing the first two characters swaps that separator for
    // the prefix; an empty list leaves the builder empty and yields TimestampList{}.
    return builder.replace(0, 2, "TimestampList{").append('}').toString();
  }

  private static final class ProtoAdapter_TimestampList extends ProtoAdapter<TimestampList> {
    public ProtoAdapter_TimestampList() {
      super(FieldEncoding.LENGTH_DELIMITED, TimestampList.class, "type.googleapis.com/squareup.agenda.TimestampList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TimestampList value) {
      // Each element becomes its own tag-1 record, so the size sums every element plus the raw
      // unknown bytes; encode must write the same parts in the same order.
      return DateTime.ADAPTER.asRepeated().encodedSizeWithTag(1, value.timestamp)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TimestampList value) throws IOException {
      DateTime.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.timestamp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TimestampList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Three tag-1 records in the input give a three-element list in arrival order.
          case 1: builder.timestamp.add(DateTime.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TimestampList redact(TimestampList value) {
      Builder builder = value.newBuilder();
      // newBuilder gave a mutable copy, so elements are redacted in that copy while the original
      // message stays unchanged; unknown fields are then dropped because their contents cannot be
      // inspected.
      Internal.redactElements(builder.timestamp, DateTime.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TimestampList, Builder> {
    public List<DateTime> timestamp;

    public Builder() {
      timestamp = Internal.newMutableList();
    }

    public Builder timestamp(List<DateTime> timestamp) {
      // Lists holding null elements are rejected, but the caller's list itself is stored; build
      // makes the copy.
      Internal.checkElementsNotNull(timestamp);
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public TimestampList build() {
      return new TimestampList(timestamp, super.buildUnknownFields());
    }
  }
}
