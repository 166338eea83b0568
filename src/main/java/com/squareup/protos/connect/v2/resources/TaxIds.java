/*
 * Holds an optional EU VAT number as an immutable Wire protobuf message, with a nested Builder for
 * construction and a private adapter that encodes, decodes and redacts it. The field has tag 1 and
 * is marked redacted, so toString masks it and redact drops it. Decoding fills a Builder with tag
 * 1 and any unrecognised fields, and build() then creates the message. newBuilder() goes the other
 * way, so an existing message can be copied and changed.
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

import okio.ByteString;

public final class TaxIds extends Message<TaxIds, TaxIds.Builder> {
  public static final ProtoAdapter<TaxIds> ADAPTER = new ProtoAdapter_TaxIds();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EU_VAT = "";

  /**
   * EU VAT number
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String eu_vat;

  public TaxIds(String eu_vat) {
    // Starts with no unknown fields, so encoding writes only tag 1, and only when eu_vat is set.
    this(eu_vat, ByteString.EMPTY);
  }

  public TaxIds(String eu_vat, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.eu_vat = eu_vat;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.eu_vat = eu_vat;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TaxIds)) return false;
    TaxIds o = (TaxIds) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(eu_vat, o.eu_vat);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // really works out to 0 is recomputed on each call. With eu_vat null and an unknown-field hash
    // of h, the result is h * 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (eu_vat != null ? eu_vat.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (eu_vat != null) {
      // The value itself is never printed; two block characters show only that a VAT number is
      // present.
      builder.append(", eu_vat=\u2588\u2588");
    }
    // replace swaps the leading ", " of the first field for the class prefix. With eu_vat null the
    // builder is empty, so replace just inserts and the output is TaxIds{}.
    return builder.replace(0, 2, "TaxIds{").append('}').toString();
  }

  private static final class ProtoAdapter_TaxIds extends ProtoAdapter<TaxIds> {
    public ProtoAdapter_TaxIds() {
      super(FieldEncoding.LENGTH_DELIMITED, TaxIds.class, "type.googleapis.com/squareup.connect.v2.resources.TaxIds", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TaxIds value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.eu_vat);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, TaxIds value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.eu_vat);
      // Unknown fields are written after the known field, so fields this class does not know
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TaxIds decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.eu_vat(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TaxIds redact(TaxIds value) {
      Builder builder = value.newBuilder();
      // Both the VAT number and any unknown fields are dropped, so nothing of either reaches the
      // redacted copy.
      builder.eu_vat = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TaxIds, Builder> {
    public String eu_vat;

    public Builder() {
    }

    /**
     * EU VAT number
     */
    public Builder eu_vat(String eu_vat) {
      this.eu_vat = eu_vat;
      return this;
    }

    @Override
    public TaxIds build() {
      return new TaxIds(eu_vat, super.buildUnknownFields());
    }
  }
}
