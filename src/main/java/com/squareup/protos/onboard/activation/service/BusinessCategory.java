/*
 * Defines an immutable protocol-buffer message holding a key, a description, a title and an
 * ordered list of BusinessSubCategory entries, built on the Wire runtime. Instances are made
 * through the constructors, the Builder, or the nested adapter's decode, which fills a Builder
 * field by field and then calls build. The adapter writes each field under its tag number, and the
 * nested messages are encoded through BusinessSubCategory.ADAPTER. Tags this class does not know
 * are carried along as unknown fields, so a decode followed by an encode keeps them.
 */
package com.squareup.protos.onboard.activation.service;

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

public final class BusinessCategory extends Message<BusinessCategory, BusinessCategory.Builder> {
  /**
   * Shared adapter used by the superclass, by encodedSize and encode in other messages, and by the
   * static decode entry points.
   */
  public static final ProtoAdapter<BusinessCategory> ADAPTER = new ProtoAdapter_BusinessCategory();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_SUB_CATEGORIES_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * Repeated field: never null after construction, and an empty list means no entries were present
   * on the wire.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.onboard.activation.service.BusinessSubCategory#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BusinessSubCategory> sub_categories;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_categories_title;

  public BusinessCategory(String key, String description,
      List<BusinessSubCategory> sub_categories, String sub_categories_title) {
    this(key, description, sub_categories, sub_categories_title, ByteString.EMPTY);
  }

  /**
   * The other constructor and build both end here, so the list copy below applies to every
   * instance.
   */
  public BusinessCategory(String key, String description,
      List<BusinessSubCategory> sub_categories, String sub_categories_title,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.description = description;
    // Copies into an unmodifiable list, so later changes to the caller's or builder's list do not
    // reach this message.
    this.sub_categories = Internal.immutableCopyOf("sub_categories", sub_categories);
    this.sub_categories_title = sub_categories_title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.description = description;
    // Hands the builder a mutable copy, so adding to builder.sub_categories cannot alter this
    // immutable message.
    builder.sub_categories = Internal.copyOf(sub_categories);
    builder.sub_categories_title = sub_categories_title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BusinessCategory)) return false;
    BusinessCategory o = (BusinessCategory) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(description, o.description)
        && sub_categories.equals(o.sub_categories)
        && Internal.equals(sub_categories_title, o.sub_categories_title);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed. A message whose hash really is 0 is therefore
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + sub_categories.hashCode();
      result = result * 37 + (sub_categories_title != null ? sub_categories_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds a leading ", ", and the replace below swaps the first two characters
    // for the class name. For example, key "a" alone gives ", key=a", which becomes
    // "BusinessCategory{key=a}". With no fields set it gives "BusinessCategory{}".
    StringBuilder builder = new StringBuilder();
    if (key != null) builder.append(", key=").append(Internal.sanitize(key));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (!sub_categories.isEmpty()) builder.append(", sub_categories=").append(sub_categories);
    if (sub_categories_title != null) {
      builder.append(", sub_categories_title=").append(Internal.sanitize(sub_categories_title));
    }
    return builder.replace(0, 2, "BusinessCategory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BusinessCategory, Builder> {
    public String key;

    public String description;

    public List<BusinessSubCategory> sub_categories;

    public String sub_categories_title;

    public Builder() {
      // Starts with a mutable list so that decode can append entries directly, one per tag-3
      // occurrence.
      sub_categories = Internal.newMutableList();
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder sub_categories(List<BusinessSubCategory> sub_categories) {
      // Null elements are rejected here. The list itself is stored without copying until build.
      Internal.checkElementsNotNull(sub_categories);
      this.sub_categories = sub_categories;
      return this;
    }

    public Builder sub_categories_title(String sub_categories_title) {
      this.sub_categories_title = sub_categories_title;
      return this;
    }

    @Override
    public BusinessCategory build() {
      // Bundles any unknown fields gathered by addUnknownFields into the new message.
      return new BusinessCategory(key, description, sub_categories, sub_categories_title, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BusinessCategory extends ProtoAdapter<BusinessCategory> {
    public ProtoAdapter_BusinessCategory() {
      super(FieldEncoding.LENGTH_DELIMITED, BusinessCategory.class, "type.googleapis.com/squareup.onboard.activation.service.BusinessCategory", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BusinessCategory value) {
      // This must add up to the same tags and values that encode writes. Null scalar fields
      // contribute no bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + BusinessSubCategory.ADAPTER.asRepeated().encodedSizeWithTag(3, value.sub_categories)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.sub_categories_title)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BusinessCategory value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      BusinessSubCategory.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sub_categories);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sub_categories_title);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BusinessCategory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Scalar tags overwrite any earlier value, so when a tag repeats, the last occurrence
          // wins.
          case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 3 appends one decoded sub-category, which keeps the wire order.
          case 3: builder.sub_categories.add(BusinessSubCategory.ADAPTER.decode(reader)); break;
          case 4: builder.sub_categories_title(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Keeps the bytes of an unrecognised tag so they can be re-emitted on encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BusinessCategory redact(BusinessCategory value) {
      Builder builder = value.newBuilder();
      // No string field is marked redacted, so only the nested sub-categories are passed through
      // their own redact.
      Internal.redactElements(builder.sub_categories, BusinessSubCategory.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
