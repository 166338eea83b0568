/*
 * Wraps an immutable, ordered list of int32 values stored as repeated protobuf field 1, with a
 * nested adapter for sizing, encoding, decoding and redaction and a Builder for assembly. The
 * adapter decodes into a Builder and calls build(); encode writes the list first and then any
 * unknown field bytes kept from decoding.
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

public final class ByMoList extends Message<ByMoList, ByMoList.Builder> {
  /**
   * The single adapter instance used by the constructors and by every serialization path for this
   * type.
   */
  public static final ProtoAdapter<ByMoList> ADAPTER = new ProtoAdapter_ByMoList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> monthnum;

  public ByMoList(List<Integer> monthnum) {
    this(monthnum, ByteString.EMPTY);
  }

  public ByMoList(List<Integer> monthnum, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.monthnum = Internal.immutableCopyOf("monthnum", monthnum);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copied so the builder's list is mutable while this message's list stays as it is.
    builder.monthnum = Internal.copyOf(this.monthnum);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ByMoList)) return false;
    ByMoList o = (ByMoList) other;
    // Unknown bytes are compared first, so two messages with the same monthnum values but
    // different unknown fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && monthnum.equals(o.monthnum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + monthnum.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!monthnum.isEmpty()) builder.append(", monthnum=").append(monthnum);
    // With no values the builder is empty and replace() only inserts the prefix, giving
    // ByMoList{}; with [3] it gives ByMoList{monthnum=[3]}.
    return builder.replace(0, 2, "ByMoList{").append('}').toString();
  }

  private static final class ProtoAdapter_ByMoList extends ProtoAdapter<ByMoList> {
    public ProtoAdapter_ByMoList() {
      super(FieldEncoding.LENGTH_DELIMITED, ByMoList.class, "type.googleapis.com/squareup.agenda.ByMoList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ByMoList value) {
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.monthnum)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ByMoList value) throws IOException {
      // Writes nothing for an empty list, so an empty message encodes to just its unknown bytes.
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.monthnum);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ByMoList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A value that arrives twice is appended twice; duplicates are neither merged nor
          // rejected.
          case 1: builder.monthnum.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ByMoList redact(ByMoList value) {
      Builder builder = value.newBuilder();
      // Drops only the unknown bytes; the int32 values stay as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ByMoList, Builder> {
    public List<Integer> monthnum;

    public Builder() {
      monthnum = Internal.newMutableList();
    }

    public Builder monthnum(List<Integer> monthnum) {
      Internal.checkElementsNotNull(monthnum);
      // Stored as given; build() then takes its own unmodifiable copy of it.
      this.monthnum = monthnum;
      return this;
    }

    @Override
    public ByMoList build() {
      return new ByMoList(monthnum, super.buildUnknownFields());
    }
  }
}
