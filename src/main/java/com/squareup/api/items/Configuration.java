/*
 * Holds an id and a page layout as an immutable proto2 message that Wire moves to and from bytes.
 * ADAPTER writes field 1 (id) and field 2 (page_layout), then any unknown fields kept from
 * decoding. decode rebuilds the message through a Builder. newBuilder copies every field and the
 * unknown bytes, so editing and rebuilding keeps data this class does not understand.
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

public final class Configuration extends Message<Configuration, Configuration.Builder> {
  public static final ProtoAdapter<Configuration> ADAPTER = new ProtoAdapter_Configuration();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here substitutes these defaults: an absent id or page_layout stays null, and readers
   * fall back to the default themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final PageLayout DEFAULT_PAGE_LAYOUT = PageLayout.IMAGE_TILES_5X5;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.items.PageLayout#ADAPTER"
  )
  public final PageLayout page_layout;

  public Configuration(String id, PageLayout page_layout) {
    this(id, page_layout, ByteString.EMPTY);
  }

  public Configuration(String id, PageLayout page_layout, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.page_layout = page_layout;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.page_layout = page_layout;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Configuration)) return false;
    Configuration o = (Configuration) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(page_layout, o.page_layout);
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A message
   * whose hash really is 0 is therefore recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (page_layout != null ? page_layout.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (page_layout != null) builder.append(", page_layout=").append(page_layout);
    // Each present field adds a leading ", " that replace(0, 2, ...) overwrites with the type
    // name, so ", id=x" becomes "Configuration{id=x}". With no fields set, the empty builder
    // simply gets "Configuration{}".
    return builder.replace(0, 2, "Configuration{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Configuration, Builder> {
    public String id;

    public PageLayout page_layout;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder page_layout(PageLayout page_layout) {
      this.page_layout = page_layout;
      return this;
    }

    @Override
    public Configuration build() {
      return new Configuration(id, page_layout, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Configuration extends ProtoAdapter<Configuration> {
    public ProtoAdapter_Configuration() {
      super(FieldEncoding.LENGTH_DELIMITED, Configuration.class, "type.googleapis.com/squareup.api.items.Configuration", Syntax.PROTO_2, null);
    }

    /**
     * This must add up the same fields encode writes. Null fields contribute 0 because
     * encodedSizeWithTag skips them.
     */
    @Override
    public int encodedSize(Configuration value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + PageLayout.ADAPTER.encodedSizeWithTag(2, value.page_layout)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Configuration value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      PageLayout.ADAPTER.encodeWithTag(writer, 2, value.page_layout);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Configuration decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.page_layout(PageLayout.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags go to the reader's unknown-field buffer, which
            // endMessageAndGetUnknownFields hands back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * id and page_layout pass through unchanged, and only the unknown fields are cleared.
     */
    @Override
    public Configuration redact(Configuration value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
