/*
 * Defines an immutable protocol-buffer message with four optional fields (two strings and two
 * nested messages), plus its mutable Builder and the ProtoAdapter that reads and writes it in the
 * Wire proto2 binary format. Decoding fills a Builder tag by tag and then calls build(). Encoding
 * and size calculation go through the field adapters in tag order. Bytes for tags this class does
 * not know are kept as unknown fields, carried through newBuilder() and build(), and written back
 * out after the known fields.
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

import shadow.com.squareup.api.sync.ObjectId;

/**
 * Instances are immutable; equality and hashing cover the four fields and also the retained
 * unknown-field bytes.
 */
public final class Menu extends Message<Menu, Menu.Builder> {
  /**
   * Every constructor passes this single shared adapter to the base Message, which uses it to
   * serialize the instance.
   */
  public static final ProtoAdapter<Menu> ADAPTER = new ProtoAdapter_Menu();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode apply these defaults: a field missing from the input stays
   * null, and callers must substitute the default themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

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
   * A nested message, so redact() replaces it with its own redacted copy.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId root_tag;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * Same as the full constructor but with no unknown fields, suitable for values built in code
   * rather than decoded.
   */
  public Menu(String id, String name, ObjectId root_tag,
      MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, root_tag, catalog_object_reference, ByteString.EMPTY);
  }

  public Menu(String id, String name, ObjectId root_tag,
      MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.root_tag = root_tag;
    this.catalog_object_reference = catalog_object_reference;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.root_tag = root_tag;
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Menu)) return false;
    Menu o = (Menu) other;
    // Two messages whose fields match but whose unknown-field bytes differ compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(root_tag, o.root_tag)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in hashCode, where 0 means not yet computed; a hash that
    // really is 0 is simply recomputed on each call. Each field is folded in with a factor of 37,
    // and a null field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (root_tag != null ? root_tag.hashCode() : 0);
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
    if (root_tag != null) builder.append(", root_tag=").append(root_tag);
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    // Each present field is written with a leading ", ", so replacing the first two characters
    // turns ", id=a" into "Menu{id=a}". With every field null the buffer is empty, replace clamps
    // its end to length 0, and the result is "Menu{}".
    return builder.replace(0, 2, "Menu{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Menu, Builder> {
    public String id;

    public String name;

    public ObjectId root_tag;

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

    public Builder root_tag(ObjectId root_tag) {
      this.root_tag = root_tag;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override
    public Menu build() {
      // Collects any unknown fields added to the builder so they survive the copy into the
      // immutable message.
      return new Menu(id, name, root_tag, catalog_object_reference, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Menu extends ProtoAdapter<Menu> {
    public ProtoAdapter_Menu() {
      // Messages are length-delimited on the wire, and the type URL identifies this message when
      // it is packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, Menu.class, "type.googleapis.com/squareup.api.items.Menu", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Menu value) {
      // The result must equal the byte count encode() writes, because an enclosing message writes
      // this number as the length prefix. A null field adds 0; for example, an id of "abc" adds 5
      // bytes: a 1-byte key, a 1-byte length and 3 bytes of text.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.root_tag)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(4, value.catalog_object_reference)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Menu value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.root_tag);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 4, value.catalog_object_reference);
      // Unknown fields are written after the known fields so that data from newer schemas passes
      // through unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Menu decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. If a tag appears more than once, the
      // setter keeps the last value, including for the nested messages.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.root_tag(ObjectId.ADAPTER.decode(reader)); break;
          case 4: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          default: {
            // Consumes the unrecognised field so decoding can continue, and buffers its bytes for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must be called with the token from beginMessage once the loop ends. It returns the
      // buffered unknown bytes, which build() then stores.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Menu redact(Menu value) {
      // Works on a copy, so the original value is left unchanged. Nested messages go through their
      // own adapters' redact, the strings are kept as they are, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.root_tag != null) builder.root_tag = ObjectId.ADAPTER.redact(builder.root_tag);
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
