/*
 * Immutable protobuf message holding one repeated list of 32-bit integers under tag 1, with a
 * Builder for assembling it and a private adapter that sizes, encodes, decodes and redacts it.
 * Decoding fills a fresh Builder one value per tag-1 occurrence and keeps every other tag as
 * unknown bytes, which encode writes back after the list so they survive a round trip. equals and
 * hashCode cover both the list and those unknown bytes, while toString shows only the list.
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

public final class ByYrDayList extends Message<ByYrDayList, ByYrDayList.Builder> {
  public static final ProtoAdapter<ByYrDayList> ADAPTER = new ProtoAdapter_ByYrDayList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> yeardaynum;

  public ByYrDayList(List<Integer> yeardaynum) {
    this(yeardaynum, ByteString.EMPTY);
  }

  public ByYrDayList(List<Integer> yeardaynum, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.yeardaynum = Internal.immutableCopyOf("yeardaynum", yeardaynum);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.yeardaynum = Internal.copyOf(yeardaynum);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ByYrDayList)) return false;
    ByYrDayList o = (ByYrDayList) other;
    return unknownFields().equals(o.unknownFields())
        && yeardaynum.equals(o.yeardaynum);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached inherited field where 0 means not yet computed, so a message whose
    // combined hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + yeardaynum.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!yeardaynum.isEmpty()) builder.append(", yeardaynum=").append(yeardaynum);
    // Each field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class prefix; with an empty list the builder is empty, replace clamps its
    // end to length 0, and the result is "ByYrDayList{}".
    return builder.replace(0, 2, "ByYrDayList{").append('}').toString();
  }

  private static final class ProtoAdapter_ByYrDayList extends ProtoAdapter<ByYrDayList> {
    public ProtoAdapter_ByYrDayList() {
      super(FieldEncoding.LENGTH_DELIMITED, ByYrDayList.class, "type.googleapis.com/squareup.agenda.ByYrDayList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ByYrDayList value) {
      // Must count exactly what encode writes, the tagged repeated field plus the raw unknown
      // bytes, or the length prefix of an enclosing message would be wrong.
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.yeardaynum)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ByYrDayList value) throws IOException {
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.yeardaynum);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ByYrDayList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 value is appended, so values accumulate in the order they appear on the
          // wire; this relies on the fresh Builder's list being mutable.
          case 1: builder.yeardaynum.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ByYrDayList redact(ByYrDayList value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ByYrDayList, Builder> {
    public List<Integer> yeardaynum;

    public Builder() {
      yeardaynum = Internal.newMutableList();
    }

    public Builder yeardaynum(List<Integer> yeardaynum) {
      // Null elements are rejected up front; the list reference itself is stored as given, so
      // later edits through builder.yeardaynum act on the caller's list.
      Internal.checkElementsNotNull(yeardaynum);
      this.yeardaynum = yeardaynum;
      return this;
    }

    @Override
    public ByYrDayList build() {
      return new ByYrDayList(yeardaynum, super.buildUnknownFields());
    }
  }
}
