/*
 * Carries an ordered list of int32 values in repeated protobuf field 1 as an immutable message. An
 * adapter converts it to and from wire bytes, and a Builder assembles or edits it. Values can be
 * negative, and nothing here checks their range.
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

public final class BySpList extends Message<BySpList, BySpList.Builder> {
  /**
   * Used by the constructors and by every encode, decode and redact path of this class.
   */
  public static final ProtoAdapter<BySpList> ADAPTER = new ProtoAdapter_BySpList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> setposday;

  public BySpList(List<Integer> setposday) {
    this(setposday, ByteString.EMPTY);
  }

  public BySpList(List<Integer> setposday, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // A null list or a null element fails here, so every built message holds a non-null,
    // unmodifiable list.
    this.setposday = Internal.immutableCopyOf("setposday", setposday);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.setposday = Internal.copyOf(this.setposday);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BySpList)) return false;
    BySpList o = (BySpList) other;
    return unknownFields().equals(o.unknownFields())
        && setposday.equals(o.setposday);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + setposday.hashCode();
      // Stored in the inherited cache, which can be reused because the fields never change after
      // construction.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!setposday.isEmpty()) builder.append(", setposday=").append(setposday);
    return builder.replace(0, 2, "BySpList{").append('}').toString();
  }

  private static final class ProtoAdapter_BySpList extends ProtoAdapter<BySpList> {
    public ProtoAdapter_BySpList() {
      super(FieldEncoding.LENGTH_DELIMITED, BySpList.class, "type.googleapis.com/squareup.agenda.BySpList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BySpList value) {
      // A negative int32 is sign-extended to 64 bits on the wire, so [-1] takes 1 tag byte plus 10
      // varint bytes, 11 in total, where [1] takes 2.
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.setposday)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BySpList value) throws IOException {
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.setposday);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BySpList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 once this message's bytes are used up, which ends the loop; any tag
      // other than 1 goes to readUnknownField() so it survives re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setposday.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BySpList redact(BySpList value) {
      Builder builder = value.newBuilder();
      // The values are plain ints, so redaction only clears unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BySpList, Builder> {
    public List<Integer> setposday;

    public Builder() {
      setposday = Internal.newMutableList();
    }

    public Builder setposday(List<Integer> setposday) {
      Internal.checkElementsNotNull(setposday);
      this.setposday = setposday;
      // Returns the builder so setter calls can be chained before build().
      return this;
    }

    @Override
    public BySpList build() {
      // Combines the list with whatever unknown bytes were added to this builder.
      return new BySpList(setposday, super.buildUnknownFields());
    }
  }
}
