/*
 * Holds an immutable, ordered list of int32 values in protobuf field 1 and converts it to and from
 * wire bytes through the nested adapter. Decoding fills a Builder and ends in build(), while
 * newBuilder() hands out a mutable copy. Tags the reader does not know are kept as unknown bytes,
 * written out again on encode and counted in equality.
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

public final class ByMoDayList extends Message<ByMoDayList, ByMoDayList.Builder> {
  public static final ProtoAdapter<ByMoDayList> ADAPTER = new ProtoAdapter_ByMoDayList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> monthdaynum;

  public ByMoDayList(List<Integer> monthdaynum) {
    this(monthdaynum, ByteString.EMPTY);
  }

  public ByMoDayList(List<Integer> monthdaynum, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The stored list is unmodifiable, so the message cannot change after construction; a null
    // list or a null element is refused here.
    this.monthdaynum = Internal.immutableCopyOf("monthdaynum", monthdaynum);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.monthdaynum = Internal.copyOf(this.monthdaynum);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ByMoDayList)) return false;
    ByMoDayList o = (ByMoDayList) other;
    // List order and unknown bytes both count: [1, 2] never equals [2, 1].
    return unknownFields().equals(o.unknownFields())
        && monthdaynum.equals(o.monthdaynum);
  }

  @Override
  public int hashCode() {
    // 0 marks the cache as empty, so a hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + monthdaynum.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!monthdaynum.isEmpty()) builder.append(", monthdaynum=").append(monthdaynum);
    // The leading ", " is overwritten by the prefix: [1, 15] gives ByMoDayList{monthdaynum=[1,
    // 15]}, and an empty list gives ByMoDayList{}.
    return builder.replace(0, 2, "ByMoDayList{").append('}').toString();
  }

  private static final class ProtoAdapter_ByMoDayList extends ProtoAdapter<ByMoDayList> {
    public ProtoAdapter_ByMoDayList() {
      super(FieldEncoding.LENGTH_DELIMITED, ByMoDayList.class, "type.googleapis.com/squareup.agenda.ByMoDayList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ByMoDayList value) {
      // Each element is its own tag-1 record, so [5, 31] takes one tag byte plus one varint byte
      // per value, 4 bytes in all, plus the unknown bytes as they are.
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.monthdaynum)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ByMoDayList value) throws IOException {
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.monthdaynum);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ByMoDayList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.monthdaynum.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must come after the loop, since the token from beginMessage() closes this message and
      // returns what readUnknownField() kept.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ByMoDayList redact(ByMoDayList value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ByMoDayList, Builder> {
    public List<Integer> monthdaynum;

    public Builder() {
      monthdaynum = Internal.newMutableList();
    }

    public Builder monthdaynum(List<Integer> monthdaynum) {
      Internal.checkElementsNotNull(monthdaynum);
      // The caller's list is kept, not copied, so changing it afterwards changes what build() will
      // see.
      this.monthdaynum = monthdaynum;
      return this;
    }

    @Override
    public ByMoDayList build() {
      return new ByMoDayList(monthdaynum, super.buildUnknownFields());
    }
  }
}
