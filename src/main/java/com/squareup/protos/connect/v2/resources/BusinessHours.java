/*
 * BusinessHours is an immutable Wire protobuf message that holds one repeated field: a list of
 * BusinessHoursPeriod messages under tag 1. Decoding adds each tag-1 element to a Builder's list,
 * keeping the order in which they arrive. Encoding writes the list back under the same tag through
 * BusinessHoursPeriod's adapter. Unknown tags are kept as bytes that take part in equality and are
 * re-emitted on encode.
 */
package com.squareup.protos.connect.v2.resources;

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

/**
 * The hours of operation for a location.
 */
public final class BusinessHours extends Message<BusinessHours, BusinessHours.Builder> {
  /**
   * Shared codec for every BusinessHours; it delegates each list element to
   * BusinessHoursPeriod.ADAPTER.
   */
  public static final ProtoAdapter<BusinessHours> ADAPTER = new ProtoAdapter_BusinessHours();

  private static final long serialVersionUID = 0L;

  /**
   * The individual time periods when the location is open, expressed as an array of
   * BusinessHoursPeriod objects.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.BusinessHoursPeriod#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BusinessHoursPeriod> periods;

  public BusinessHours(List<BusinessHoursPeriod> periods) {
    this(periods, ByteString.EMPTY);
  }

  public BusinessHours(List<BusinessHoursPeriod> periods, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message's list is built through Internal.immutableCopyOf, which is given the field name
    // "periods" for any error it raises; a message with no periods holds an empty list, not null,
    // which equals, hashCode and toString rely on.
    this.periods = Internal.immutableCopyOf("periods", periods);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy of the list, so adding to or removing from it does not
    // reach this message.
    builder.periods = Internal.copyOf(periods);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BusinessHours)) return false;
    BusinessHours o = (BusinessHours) other;
    // Lists are compared element by element in order, so the same periods in a different order
    // make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && periods.equals(o.periods);
  }

  @Override
  public int hashCode() {
    // The hash is cached the same way as in other messages: the unknown-field hash times 37, plus
    // the list hash, stored in the inherited field, with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + periods.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, giving "BusinessHours{}"; otherwise the list's own toString
    // follows "periods=".
    if (!periods.isEmpty()) builder.append(", periods=").append(periods);
    return builder.replace(0, 2, "BusinessHours{").append('}').toString();
  }

  private static final class ProtoAdapter_BusinessHours extends ProtoAdapter<BusinessHours> {
    public ProtoAdapter_BusinessHours() {
      super(FieldEncoding.LENGTH_DELIMITED, BusinessHours.class, "type.googleapis.com/squareup.connect.v2.resources.BusinessHours", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BusinessHours value) {
      // The repeated adapter sizes and writes each element under tag 1; encode must use the same
      // adapter so the sizes match.
      return BusinessHoursPeriod.ADAPTER.asRepeated().encodedSizeWithTag(1, value.periods)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BusinessHours value) throws IOException {
      BusinessHoursPeriod.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.periods);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BusinessHours decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence decodes one period and appends it. The builder's list starts
          // empty, so the add needs no null check, and order on the wire becomes order in the
          // list.
          case 1: builder.periods.add(BusinessHoursPeriod.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is kept through readUnknownField and attached after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BusinessHours redact(BusinessHours value) {
      Builder builder = value.newBuilder();
      // Redaction applies BusinessHoursPeriod's own redact to every element of the copied list,
      // then drops this message's unknown fields.
      Internal.redactElements(builder.periods, BusinessHoursPeriod.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BusinessHours, Builder> {
    public List<BusinessHoursPeriod> periods;

    public Builder() {
      // Starting from a new mutable list lets decode and callers append without first assigning a
      // list.
      this.periods = Internal.newMutableList();
    }

    /**
     * The individual time periods when the location is open, expressed as an array of
     * BusinessHoursPeriod objects.
     */
    public Builder periods(List<BusinessHoursPeriod> periods) {
      // Throws if the list or any element is null. The list itself is then stored without copying,
      // so later changes to it by the caller show up in this builder until build() runs.
      Internal.checkElementsNotNull(periods);
      this.periods = periods;
      return this;
    }

    /**
     * The constructor's immutable copy happens here, so changes made to the builder's list after
     * build() do not affect the returned message.
     */
    @Override
    public BusinessHours build() {
      return new BusinessHours(periods, super.buildUnknownFields());
    }
  }
}
