/*
 * Describes one e-gift theme as an immutable protobuf message made of three optional strings: an
 * image URL, a background color and a read-only token. Instances come from Builder.build() or from
 * ADAPTER.decode, which fills a Builder tag by tag. Unrecognised tags are kept as unknownFields,
 * which count in equals and hashCode and are written back by encode. Redaction leaves the three
 * strings as they are and only drops the unknown fields.
 */
package com.squareup.protos.client.giftcards;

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

public final class EGiftTheme extends Message<EGiftTheme, EGiftTheme.Builder> {
  /**
   * The one codec for this type; the order-configuration message also uses it to size, write, read
   * and redact its repeated theme list.
   */
  public static final ProtoAdapter<EGiftTheme> ADAPTER = new ProtoAdapter_EGiftTheme();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default constants for callers; the constructors never substitute them, so an unset
   * field stays null.
   */
  public static final String DEFAULT_IMAGE_URL = "";

  public static final String DEFAULT_BACKGROUND_COLOR = "";

  public static final String DEFAULT_READ_ONLY_TOKEN = "";

  /**
   * URL of the theme image.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String image_url;

  /**
   * Background color of the theme.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String background_color;

  /**
   * Read-only token of this theme.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String read_only_token;

  public EGiftTheme(String image_url, String background_color, String read_only_token) {
    this(image_url, background_color, read_only_token, ByteString.EMPTY);
  }

  /**
   * Stores the three strings as given, including nulls; absent fields are left null and appear
   * neither in toString nor on the wire.
   */
  public EGiftTheme(String image_url, String background_color, String read_only_token,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.image_url = image_url;
    this.background_color = background_color;
    this.read_only_token = read_only_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.image_url = image_url;
    builder.background_color = background_color;
    builder.read_only_token = read_only_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EGiftTheme)) return false;
    EGiftTheme o = (EGiftTheme) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(image_url, o.image_url)
        && Internal.equals(background_color, o.background_color)
        && Internal.equals(read_only_token, o.read_only_token);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. Fields
    // are mixed in with multiplier 37, and null contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
      result = result * 37 + (background_color != null ? background_color.hashCode() : 0);
      result = result * 37 + (read_only_token != null ? read_only_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (image_url != null) builder.append(", image_url=").append(Internal.sanitize(image_url));
    if (background_color != null) builder.append(", background_color=").append(Internal.sanitize(background_color));
    if (read_only_token != null) builder.append(", read_only_token=").append(Internal.sanitize(read_only_token));
    // Drops the leading ", " of the first present field. For example, only background_color "b"
    // gives "EGiftTheme{background_color=b}", and no fields give "EGiftTheme{}".
    return builder.replace(0, 2, "EGiftTheme{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EGiftTheme, Builder> {
    public String image_url;

    public String background_color;

    public String read_only_token;

    /**
     * No collections to set up, since every field is a single optional string.
     */
    public Builder() {
    }

    /**
     * URL of the theme image.
     */
    public Builder image_url(String image_url) {
      this.image_url = image_url;
      return this;
    }

    /**
     * Background color of the theme.
     */
    public Builder background_color(String background_color) {
      this.background_color = background_color;
      return this;
    }

    /**
     * Read-only token of this theme.
     */
    public Builder read_only_token(String read_only_token) {
      this.read_only_token = read_only_token;
      return this;
    }

    @Override
    public EGiftTheme build() {
      // Passes the collected unknown fields so that a decode-then-build keeps unrecognised tags.
      return new EGiftTheme(image_url, background_color, read_only_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EGiftTheme extends ProtoAdapter<EGiftTheme> {
    public ProtoAdapter_EGiftTheme() {
      super(FieldEncoding.LENGTH_DELIMITED, EGiftTheme.class, "type.googleapis.com/squareup.client.giftcards.EGiftTheme", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EGiftTheme value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.background_color)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.read_only_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EGiftTheme value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.background_color);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.read_only_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EGiftTheme decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of this length-delimited message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.background_color(ProtoAdapter.STRING.decode(reader)); break;
          // If a tag appears more than once, the later value replaces the earlier one.
          case 3: builder.read_only_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EGiftTheme redact(EGiftTheme value) {
      // The image URL, color and token all pass through unchanged; only the unknown fields are
      // cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
