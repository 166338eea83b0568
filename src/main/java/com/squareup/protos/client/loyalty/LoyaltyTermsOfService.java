/*
 * Holds a loyalty program's terms of service as a repeated list of Copy messages, each pairing a
 * locale string with content text, all immutable protobuf messages built through Builders. Decode
 * appends one Copy for each tag-1 field in the order they arrive, and encode writes the list back
 * under tag 1 in list order, followed by the kept unknown bytes. Both the outer message and Copy
 * keep unknown tags through a round trip, and redact clears unknown bytes at both levels.
 */
package com.squareup.protos.client.loyalty;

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
 * The program's terms of service, in one copy per locale.
 */
public final class LoyaltyTermsOfService extends Message<LoyaltyTermsOfService, LoyaltyTermsOfService.Builder> {
  public static final ProtoAdapter<LoyaltyTermsOfService> ADAPTER = new ProtoAdapter_LoyaltyTermsOfService();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyTermsOfService$Copy#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LoyaltyTermsOfService.Copy> copies;

  public LoyaltyTermsOfService(List<LoyaltyTermsOfService.Copy> copies) {
    this(copies, ByteString.EMPTY);
  }

  public LoyaltyTermsOfService(List<LoyaltyTermsOfService.Copy> copies, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is passed through Internal.immutableCopyOf under the name copies. The equals,
    // hashCode and toString below use copies with no null check.
    this.copies = Internal.immutableCopyOf("copies", copies);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its list through Internal.copyOf, and redact then edits the elements of
    // that builder list in place.
    builder.copies = Internal.copyOf(copies);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyTermsOfService)) return false;
    LoyaltyTermsOfService o = (LoyaltyTermsOfService) other;
    // List equality is order-sensitive, so the same copies in a different order make the messages
    // unequal. Unknown fields count too.
    return unknownFields().equals(o.unknownFields())
        && copies.equals(o.copies);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means uncomputed, then combined as unknown
    // hash times 37 plus the list hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + copies.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, so a message with no copies prints LoyaltyTermsOfService{}.
    if (!copies.isEmpty()) builder.append(", copies=").append(copies);
    return builder.replace(0, 2, "LoyaltyTermsOfService{").append('}').toString();
  }

  public static final class Copy extends Message<Copy, Copy.Builder> {
    public static final ProtoAdapter<Copy> ADAPTER = new ProtoAdapter_Copy();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so an absent locale or content stays null
     * rather than becoming "".
     */
    public static final String DEFAULT_LOCALE = "";

    public static final String DEFAULT_CONTENT = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String locale;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content;

    /**
     * Builds a Copy with no unknown fields.
     */
    public Copy(String locale, String content) {
      this(locale, content, ByteString.EMPTY);
    }

    public Copy(String locale, String content, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.locale = locale;
      this.content = content;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.locale = locale;
      builder.content = content;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Copy)) return false;
      Copy o = (Copy) other;
      // Equality compares unknown fields as well as locale and content, with nulls allowed on
      // either side.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(locale, o.locale)
          && Internal.equals(content, o.content);
    }

    @Override
    public int hashCode() {
      // Uses the same cache in the inherited hashCode field, where 0 means uncomputed, with a
      // factor of 37 and 0 for a null string.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (locale != null ? locale.hashCode() : 0);
        result = result * 37 + (content != null ? content.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Each present string adds ", name=value" through Internal.sanitize. The replace then swaps
      // the leading ", " for the prefix, so an empty Copy prints Copy{}.
      StringBuilder builder = new StringBuilder();
      if (locale != null) builder.append(", locale=").append(Internal.sanitize(locale));
      if (content != null) builder.append(", content=").append(Internal.sanitize(content));
      return builder.replace(0, 2, "Copy{").append('}').toString();
    }

    /**
     * Setters overwrite, so a repeated tag on the wire leaves only its last value.
     */
    public static final class Builder extends Message.Builder<Copy, Builder> {
      public String locale;

      public String content;

      public Builder() {
      }

      public Builder locale(String locale) {
        this.locale = locale;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      @Override
      public Copy build() {
        return new Copy(locale, content, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Copy extends ProtoAdapter<Copy> {
      public ProtoAdapter_Copy() {
        super(FieldEncoding.LENGTH_DELIMITED, Copy.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyTermsOfService.Copy", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Copy value) {
        // A null string adds 0. Otherwise each string counts its tag, its length prefix and its
        // UTF-8 bytes, then the unknown bytes are added.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Copy value) throws IOException {
        // Writes the locale, then the content, then the unknown bytes, matching what encodedSize
        // counted.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Copy decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads tag 1 as the locale and tag 2 as the content. Any other tag is skipped and kept as
        // an unknown field.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.locale(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Copy redact(Copy value) {
        // Neither string is marked for redaction, so only unknown fields are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<LoyaltyTermsOfService, Builder> {
    public List<LoyaltyTermsOfService.Copy> copies;

    public Builder() {
      // Starts with an empty mutable list because decode adds to builder.copies directly rather
      // than calling the setter.
      copies = Internal.newMutableList();
    }

    public Builder copies(List<LoyaltyTermsOfService.Copy> copies) {
      // Every element is checked for null before the list is stored. The list is kept by
      // reference, so later changes to it before build are seen by build.
      Internal.checkElementsNotNull(copies);
      this.copies = copies;
      return this;
    }

    @Override
    public LoyaltyTermsOfService build() {
      return new LoyaltyTermsOfService(copies, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyTermsOfService extends ProtoAdapter<LoyaltyTermsOfService> {
    public ProtoAdapter_LoyaltyTermsOfService() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyTermsOfService.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyTermsOfService", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyTermsOfService value) {
      // asRepeated counts each Copy as its own tag-1 field, so the size is the sum over the
      // elements, and an empty list adds 0.
      return LoyaltyTermsOfService.Copy.ADAPTER.asRepeated().encodedSizeWithTag(1, value.copies)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyTermsOfService value) throws IOException {
      LoyaltyTermsOfService.Copy.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.copies);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyTermsOfService decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 field adds one Copy. For example, three locales on the wire give a
          // three-element list in wire order.
          case 1: builder.copies.add(LoyaltyTermsOfService.Copy.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyTermsOfService redact(LoyaltyTermsOfService value) {
      Builder builder = value.newBuilder();
      // Applies Copy's redact to every element of the builder's list, which strips each Copy's
      // unknown fields, before the outer unknown fields are cleared.
      Internal.redactElements(builder.copies, LoyaltyTermsOfService.Copy.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
