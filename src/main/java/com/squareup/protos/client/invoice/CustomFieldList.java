/*
 * Wraps a repeated list of CustomField messages, all under protobuf tag 1, and reads and writes it
 * through Wire's ProtoAdapter. Decoding appends each tag-1 entry to a Builder's list in wire order
 * and then calls build(), which freezes the list into the message. newBuilder() goes the other way
 * and hands back a mutable copy. Tags other than 1 are kept as raw unknown-field bytes, written
 * back after the list on encode, and counted by equals and hashCode.
 */
package com.squareup.protos.client.invoice;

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

public final class CustomFieldList extends Message<CustomFieldList, CustomFieldList.Builder> {
  public static final ProtoAdapter<CustomFieldList> ADAPTER = new ProtoAdapter_CustomFieldList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.CustomField#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CustomField> custom_fields;

  public CustomFieldList(List<CustomField> custom_fields) {
    this(custom_fields, ByteString.EMPTY);
  }

  public CustomFieldList(List<CustomField> custom_fields, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Freezes the list, and Wire rejects a null list or a null element here. So custom_fields is
    // never null, and it is empty when nothing was set.
    this.custom_fields = Internal.immutableCopyOf("custom_fields", custom_fields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.custom_fields = Internal.copyOf(custom_fields);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomFieldList)) return false;
    CustomFieldList o = (CustomFieldList) other;
    return unknownFields().equals(o.unknownFields())
        && custom_fields.equals(o.custom_fields);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed. A
    // message whose hash really is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + custom_fields.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!custom_fields.isEmpty()) builder.append(", custom_fields=").append(custom_fields);
    // Each part starts with ", ", so replacing the first two characters swaps that separator for
    // the prefix. One field gives "CustomFieldList{custom_fields=[...]}", and an empty list gives
    // "CustomFieldList{}", because replace on an empty buffer just inserts.
    return builder.replace(0, 2, "CustomFieldList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomFieldList, Builder> {
    public List<CustomField> custom_fields;

    public Builder() {
      custom_fields = Internal.newMutableList();
    }

    public Builder custom_fields(List<CustomField> custom_fields) {
      Internal.checkElementsNotNull(custom_fields);
      // Keeps the caller's list itself, not a copy, so changes made to it before build() still
      // reach the message; build() then freezes it.
      this.custom_fields = custom_fields;
      return this;
    }

    @Override
    public CustomFieldList build() {
      return new CustomFieldList(custom_fields, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomFieldList extends ProtoAdapter<CustomFieldList> {
    public ProtoAdapter_CustomFieldList() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomFieldList.class, "type.googleapis.com/squareup.client.invoice.CustomFieldList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CustomFieldList value) {
      // The repeated adapter sizes each element as its own tag-1 entry with a length prefix, so an
      // empty list adds 0 bytes.
      return CustomField.ADAPTER.asRepeated().encodedSizeWithTag(1, value.custom_fields)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomFieldList value) throws IOException {
      CustomField.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.custom_fields);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomFieldList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated entries arrive one at a time, so each occurrence of tag 1 appends one element
          // in the order read.
          case 1: builder.custom_fields.add(CustomField.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CustomFieldList redact(CustomFieldList value) {
      Builder builder = value.newBuilder();
      // Each element is redacted by CustomField's own adapter, and the list's unknown fields are
      // then dropped.
      Internal.redactElements(builder.custom_fields, CustomField.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
