/*
 * Defines an immutable protocol-buffer message wrapping a single SurchargeLineItem under tag 1.
 * Messages are made through the Builder or the constructors, and the private ProtoAdapter moves
 * them to and from wire bytes. decode collects tag 1 and keeps every other tag as unknown bytes,
 * and encode writes the item and then those bytes. equals and hashCode take in both the item and
 * the unknown bytes, and redact keeps the redacted item but drops the unknown bytes.
 */
package com.squareup.protos.client.bills;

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

public final class ReturnSurchargeLineItem extends Message<ReturnSurchargeLineItem, ReturnSurchargeLineItem.Builder> {
  public static final ProtoAdapter<ReturnSurchargeLineItem> ADAPTER = new ProtoAdapter_ReturnSurchargeLineItem();

  private static final long serialVersionUID = 0L;

  /**
   * The adapter named here reads and writes the nested item. The field stays null when it was
   * never set.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem#ADAPTER"
  )
  public final SurchargeLineItem surcharge_line_item;

  public ReturnSurchargeLineItem(SurchargeLineItem surcharge_line_item) {
    // Starts with no unknown bytes, which fits messages built in code rather than decoded.
    this(surcharge_line_item, ByteString.EMPTY);
  }

  public ReturnSurchargeLineItem(SurchargeLineItem surcharge_line_item, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.surcharge_line_item = surcharge_line_item;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.surcharge_line_item = surcharge_line_item;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReturnSurchargeLineItem)) return false;
    ReturnSurchargeLineItem o = (ReturnSurchargeLineItem) other;
    // Compares unknown bytes first, then the item, treating two null items as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(surcharge_line_item, o.surcharge_line_item);
  }

  @Override
  public int hashCode() {
    // Zero marks a hash not yet computed, so a real hash of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (surcharge_line_item != null ? surcharge_line_item.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (surcharge_line_item != null) builder.append(", surcharge_line_item=").append(surcharge_line_item);
    // Replacing the first two characters removes the leading ", ". For example, ",
    // surcharge_line_item=S" becomes "ReturnSurchargeLineItem{surcharge_line_item=S}".
    return builder.replace(0, 2, "ReturnSurchargeLineItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReturnSurchargeLineItem, Builder> {
    public SurchargeLineItem surcharge_line_item;

    public Builder() {
    }

    public Builder surcharge_line_item(SurchargeLineItem surcharge_line_item) {
      this.surcharge_line_item = surcharge_line_item;
      return this;
    }

    @Override
    public ReturnSurchargeLineItem build() {
      return new ReturnSurchargeLineItem(surcharge_line_item, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReturnSurchargeLineItem extends ProtoAdapter<ReturnSurchargeLineItem> {
    public ProtoAdapter_ReturnSurchargeLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ReturnSurchargeLineItem.class, "type.googleapis.com/squareup.client.bills.ReturnSurchargeLineItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReturnSurchargeLineItem value) {
      // Must equal the bytes encode emits, or a writer that reserves this length would go wrong.
      return SurchargeLineItem.ADAPTER.encodedSizeWithTag(1, value.surcharge_line_item)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReturnSurchargeLineItem value) throws IOException {
      SurchargeLineItem.ADAPTER.encodeWithTag(writer, 1, value.surcharge_line_item);
      // Unknown bytes are written last, after the known field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReturnSurchargeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value through the setter, so the last one on
          // the wire wins.
          case 1: builder.surcharge_line_item(SurchargeLineItem.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReturnSurchargeLineItem redact(ReturnSurchargeLineItem value) {
      Builder builder = value.newBuilder();
      // Only a non-null item is redacted, and the unknown bytes are cleared afterward.
      if (builder.surcharge_line_item != null) builder.surcharge_line_item = SurchargeLineItem.ADAPTER.redact(builder.surcharge_line_item);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
