/*
 * Holds an immutable, ordered list of WeekDayNum messages as repeated protobuf field 1, rather
 * than plain ints. Its adapter hands every element to WeekDayNum.ADAPTER for size, encoding,
 * decoding and redaction, so changes to that message's fields flow through here. A Builder
 * assembles the list and build() freezes it.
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

public final class ByWDayList extends Message<ByWDayList, ByWDayList.Builder> {
  public static final ProtoAdapter<ByWDayList> ADAPTER = new ProtoAdapter_ByWDayList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.agenda.WeekDayNum#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<WeekDayNum> weekdaynum;

  public ByWDayList(List<WeekDayNum> weekdaynum) {
    this(weekdaynum, ByteString.EMPTY);
  }

  public ByWDayList(List<WeekDayNum> weekdaynum, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is frozen here, and newBuilder() hands out a separate copy, so a built message and
    // a builder made from it never share storage.
    this.weekdaynum = Internal.immutableCopyOf("weekdaynum", weekdaynum);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.weekdaynum = Internal.copyOf(this.weekdaynum);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ByWDayList)) return false;
    ByWDayList o = (ByWDayList) other;
    // Element equality is delegated to WeekDayNum.equals, in list order.
    return unknownFields().equals(o.unknownFields())
        && weekdaynum.equals(o.weekdaynum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + weekdaynum.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!weekdaynum.isEmpty()) builder.append(", weekdaynum=").append(weekdaynum);
    // With [a, b] this gives ByWDayList{weekdaynum=[a, b]} using each element's own toString; an
    // empty list gives ByWDayList{}.
    return builder.replace(0, 2, "ByWDayList{").append('}').toString();
  }

  private static final class ProtoAdapter_ByWDayList extends ProtoAdapter<ByWDayList> {
    public ProtoAdapter_ByWDayList() {
      super(FieldEncoding.LENGTH_DELIMITED, ByWDayList.class, "type.googleapis.com/squareup.agenda.ByWDayList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ByWDayList value) {
      // Each element is written as a tag-1 length-delimited record, so it costs one tag byte, its
      // length prefix and its own encoded size.
      return WeekDayNum.ADAPTER.asRepeated().encodedSizeWithTag(1, value.weekdaynum)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ByWDayList value) throws IOException {
      WeekDayNum.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.weekdaynum);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ByWDayList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record decodes one nested message and appends it; other tags are kept as
          // unknown bytes.
          case 1: builder.weekdaynum.add(WeekDayNum.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ByWDayList redact(ByWDayList value) {
      Builder builder = value.newBuilder();
      // Runs on the builder's own copy, so redacting each element through its adapter leaves the
      // input message unchanged.
      Internal.redactElements(builder.weekdaynum, WeekDayNum.ADAPTER);
      // Then the outer unknown bytes are dropped too.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ByWDayList, Builder> {
    public List<WeekDayNum> weekdaynum;

    public Builder() {
      // Starts empty so decode can append without a null check.
      weekdaynum = Internal.newMutableList();
    }

    public Builder weekdaynum(List<WeekDayNum> weekdaynum) {
      Internal.checkElementsNotNull(weekdaynum);
      this.weekdaynum = weekdaynum;
      return this;
    }

    @Override
    public ByWDayList build() {
      return new ByWDayList(weekdaynum, super.buildUnknownFields());
    }
  }
}
