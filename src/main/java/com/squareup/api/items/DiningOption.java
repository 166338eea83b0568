/*
 * Carries a dining option's id, name, ordinal and catalog object reference as an immutable proto2
 * message with fields 1 to 4, which ADAPTER encodes and decodes through Wire. Decoding fills a
 * Builder tag by tag and keeps unrecognised tags as unknown fields. newBuilder copies everything
 * back, unknown fields included, so a decode, edit and encode pass loses nothing. equals and
 * hashCode both cover the four fields plus the unknown bytes.
 */
package com.squareup.api.items;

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

public final class DiningOption extends Message<DiningOption, DiningOption.Builder> {
  public static final ProtoAdapter<DiningOption> ADAPTER = new ProtoAdapter_DiningOption();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors store whatever they are given, nulls included. These defaults only apply
   * where a caller substitutes them for a null field.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_ORDINAL = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The ordinal is a boxed Integer so an absent ordinal (null) differs from an explicit 0. Both
   * encode and encodedSize write nothing for null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * Starts with an empty unknown-field set, so the result encodes only these four fields.
   */
  public DiningOption(String id, String name, Integer ordinal,
      MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, ordinal, catalog_object_reference, ByteString.EMPTY);
  }

  public DiningOption(String id, String name, Integer ordinal,
      MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    // Message keeps the adapter and unknown bytes; encode and equals read them back through
    // unknownFields().
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.ordinal = ordinal;
    this.catalog_object_reference = catalog_object_reference;
  }

  /**
   * References are copied as they are, so the nested reference object is shared with the builder.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.ordinal = ordinal;
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DiningOption)) return false;
    DiningOption o = (DiningOption) other;
    // Unknown bytes are compared first, so two options with equal fields but different kept
    // unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override
  public int hashCode() {
    // Each field folds in as result * 37 + its hash, with null as 0. With unknown-field hash u,
    // ordinal 3 and the other fields null, the result is u * 37^4 + 111, since 3 is multiplied by
    // 37 once by the last step. The result is cached unless it is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    // Strings pass through Internal.sanitize before appending, while the ordinal and the nested
    // reference use their own toString.
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    return builder.replace(0, 2, "DiningOption{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DiningOption, Builder> {
    public String id;

    public String name;

    public Integer ordinal;

    public MerchantCatalogObjectReference catalog_object_reference;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override
    public DiningOption build() {
      // buildUnknownFields gathers what addUnknownFields and addUnknownField collected, so decoded
      // extras reach the new message.
      return new DiningOption(id, name, ordinal, catalog_object_reference,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DiningOption extends ProtoAdapter<DiningOption> {
    public ProtoAdapter_DiningOption() {
      super(FieldEncoding.LENGTH_DELIMITED, DiningOption.class, "type.googleapis.com/squareup.api.items.DiningOption", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DiningOption value) {
      // The terms must match encode field for field. A null field adds 0, and unknown bytes add
      // their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ordinal)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(4, value.catalog_object_reference)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DiningOption value) throws IOException {
      // Fields are written in tag order, and kept unknown fields always follow them, whatever
      // their position in the bytes originally read.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ordinal);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 4, value.catalog_object_reference);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DiningOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag seen twice keeps its last value, because each case just calls the setter again.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          // The nested reference is read by its own adapter from a length-delimited field.
          case 4: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          // Tags other than 1 to 4 are stored rather than rejected, so re-encoding writes them
          // back.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DiningOption redact(DiningOption value) {
      Builder builder = value.newBuilder();
      // Only the nested reference is redacted, through its own adapter's redact. id, name and
      // ordinal pass through unchanged, and unknown fields are cleared.
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
