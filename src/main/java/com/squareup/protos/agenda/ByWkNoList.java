/*
 * Models an immutable message with one repeated int32 field, tag 1, and keeps the raw bytes of any
 * other fields it meets while decoding. The adapter converts between message and bytes, and
 * newBuilder() and build() move the data between mutable and frozen form. Equality and hashing
 * cover both the list and those unknown bytes.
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

public final class ByWkNoList extends Message<ByWkNoList, ByWkNoList.Builder> {
  public static final ProtoAdapter<ByWkNoList> ADAPTER = new ProtoAdapter_ByWkNoList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> weeknum;

  public ByWkNoList(List<Integer> weeknum) {
    // Starts with no unknown bytes, for messages built in code rather than decoded.
    this(weeknum, ByteString.EMPTY);
  }

  public ByWkNoList(List<Integer> weeknum, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.weeknum = Internal.immutableCopyOf("weeknum", weeknum);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Editing the returned builder never touches this message, since its list is a separate
    // mutable copy.
    builder.weeknum = Internal.copyOf(this.weeknum);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ByWkNoList)) return false;
    ByWkNoList o = (ByWkNoList) other;
    return unknownFields().equals(o.unknownFields())
        && weeknum.equals(o.weeknum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds in the list hash with multiplier 37: unknown hash u and list hash l give u * 37 + l,
      // wrapping on int overflow.
      result = result * 37 + weeknum.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out of the text entirely.
    if (!weeknum.isEmpty()) builder.append(", weeknum=").append(weeknum);
    return builder.replace(0, 2, "ByWkNoList{").append('}').toString();
  }

  private static final class ProtoAdapter_ByWkNoList extends ProtoAdapter<ByWkNoList> {
    public ProtoAdapter_ByWkNoList() {
      // Length-delimited as every protobuf message is when nested; the type URL names this message
      // when it is packed into google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, ByWkNoList.class, "type.googleapis.com/squareup.agenda.ByWkNoList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ByWkNoList value) {
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.weeknum)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ByWkNoList value) throws IOException {
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.weeknum);
      // Unknown bytes go after every tag-1 record, exactly as decode collected them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ByWkNoList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.weeknum.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message with its beginMessage() token and attaches the fields skipped in the
      // loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ByWkNoList redact(ByWkNoList value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ByWkNoList, Builder> {
    public List<Integer> weeknum;

    public Builder() {
      weeknum = Internal.newMutableList();
    }

    public Builder weeknum(List<Integer> weeknum) {
      // Throws before assigning, so a list with a null element never reaches the builder.
      Internal.checkElementsNotNull(weeknum);
      this.weeknum = weeknum;
      return this;
    }

    @Override
    public ByWkNoList build() {
      return new ByWkNoList(weeknum, super.buildUnknownFields());
    }
  }
}
