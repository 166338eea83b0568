/*
 * Defines an immutable proto2 message describing a checkout link, together with its mutable
 * Builder and the ProtoAdapter that reads and writes it. Callers fill a Builder and call build,
 * which copies the builder's state into final fields; newBuilder goes the other way so a message
 * can be edited and rebuilt. The adapter's decode feeds each tag from a ProtoReader into a fresh
 * Builder, while encode and encodedSize walk the same nineteen tags in ascending order and then
 * append the unknown-field bytes the message kept. Unrecognized tags and enum numbers are held in
 * unknownFields so they survive a decode and re-encode, and redact strips them.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

public final class CatalogCheckoutLink extends Message<CatalogCheckoutLink, CatalogCheckoutLink.Builder> {
  /**
   * Single shared adapter for this type; the constructor passes it to the Message superclass, so
   * every instance encodes, decodes and redacts through this same object.
   */
  public static final ProtoAdapter<CatalogCheckoutLink> ADAPTER = new ProtoAdapter_CatalogCheckoutLink();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is applied by the constructor, the builder or the adapter: a
   * field left unset stays null in the built message and is omitted on encode, so a reader that
   * wants the default must substitute it itself.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final CheckoutLinkType DEFAULT_LINK_TYPE = CheckoutLinkType.CHECKOUT_LINK_TYPE_DO_NOT_USE;

  public static final Boolean DEFAULT_ENABLED = true;

  public static final Boolean DEFAULT_ECOM_AVAILABLE = Boolean.TRUE;

  public static final EcomVisibility DEFAULT_ECOM_VISIBILITY = EcomVisibility.HIDDEN;

  /**
   * Unlike the empty-string defaults around it, this default is non-empty, but it is still only a
   * constant and is never written into source automatically.
   */
  public static final String DEFAULT_SOURCE = "EXTERNAL_API";

  public static final String DEFAULT_REFERENCE_ID = "";

  public static final Boolean DEFAULT_ALLOW_TIPPING = false;

  public static final Boolean DEFAULT_SUBSCRIPTION_ONLY = false;

  public static final String DEFAULT_SHORT_URL = "";

  public static final String DEFAULT_LONG_URL = "";

  public static final String DEFAULT_URL = "";

  /**
   * The tag in each annotation must match the number used for that field in encodedSize, encode
   * and decode; a null value means the field was absent on the wire or never set.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CheckoutLinkType#ADAPTER"
  )
  public final CheckoutLinkType link_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enabled;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ecom_available;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.EcomVisibility#ADAPTER"
  )
  public final EcomVisibility ecom_visibility;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CheckoutLinkButtonSettings#ADAPTER"
  )
  public final CheckoutLinkButtonSettings checkout_button;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CheckoutLinkOrderDetails#ADAPTER"
  )
  public final CheckoutLinkOrderDetails order_details;

  /**
   * Repeated fields are filled by the constructor with an immutable copy of the builder's list,
   * which is why equals, hashCode and toString use them without null checks.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> subscription_plan_ids;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_tipping;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CheckoutLinkDonationGoal#ADAPTER"
  )
  public final CheckoutLinkDonationGoal donation_goal;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean subscription_only;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String short_url;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String long_url;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CheckoutLinkCustomField#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CheckoutLinkCustomField> custom_fields;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> image_ids;

  /**
   * Copies every builder field into the final fields; the three lists go through
   * Internal.immutableCopyOf, so later changes to the builder's lists do not reach this message,
   * and unknownFields goes to the superclass, where unknownFields() reads it back.
   */
  public CatalogCheckoutLink(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = builder.name;
    this.description = builder.description;
    this.link_type = builder.link_type;
    this.enabled = builder.enabled;
    this.ecom_available = builder.ecom_available;
    this.ecom_visibility = builder.ecom_visibility;
    this.source = builder.source;
    this.reference_id = builder.reference_id;
    this.checkout_button = builder.checkout_button;
    this.order_details = builder.order_details;
    this.subscription_plan_ids = Internal.immutableCopyOf("subscription_plan_ids", builder.subscription_plan_ids);
    this.allow_tipping = builder.allow_tipping;
    this.donation_goal = builder.donation_goal;
    this.subscription_only = builder.subscription_only;
    this.short_url = builder.short_url;
    this.long_url = builder.long_url;
    this.url = builder.url;
    this.custom_fields = Internal.immutableCopyOf("custom_fields", builder.custom_fields);
    this.image_ids = Internal.immutableCopyOf("image_ids", builder.image_ids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.description = description;
    builder.link_type = link_type;
    builder.enabled = enabled;
    builder.ecom_available = ecom_available;
    builder.ecom_visibility = ecom_visibility;
    builder.source = source;
    builder.reference_id = reference_id;
    builder.checkout_button = checkout_button;
    builder.order_details = order_details;
    builder.subscription_plan_ids = Internal.copyOf(subscription_plan_ids);
    builder.allow_tipping = allow_tipping;
    builder.donation_goal = donation_goal;
    builder.subscription_only = subscription_only;
    builder.short_url = short_url;
    builder.long_url = long_url;
    builder.url = url;
    builder.custom_fields = Internal.copyOf(custom_fields);
    builder.image_ids = Internal.copyOf(image_ids);
    // Carrying the unknown fields over keeps bytes this code does not understand when the message
    // is edited and rebuilt, for example after a decode, an edit and a re-encode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity check first, then a type check before the cast.
    if (other == this) return true;
    if (!(other instanceof CatalogCheckoutLink)) return false;
    CatalogCheckoutLink o = (CatalogCheckoutLink) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognized bytes are not equal; the lists are compared with List.equals, so
    // element order matters.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(description, o.description)
        && Internal.equals(link_type, o.link_type)
        && Internal.equals(enabled, o.enabled)
        && Internal.equals(ecom_available, o.ecom_available)
        && Internal.equals(ecom_visibility, o.ecom_visibility)
        && Internal.equals(source, o.source)
        && Internal.equals(reference_id, o.reference_id)
        && Internal.equals(checkout_button, o.checkout_button)
        && Internal.equals(order_details, o.order_details)
        && subscription_plan_ids.equals(o.subscription_plan_ids)
        && Internal.equals(allow_tipping, o.allow_tipping)
        && Internal.equals(donation_goal, o.donation_goal)
        && Internal.equals(subscription_only, o.subscription_only)
        && Internal.equals(short_url, o.short_url)
        && Internal.equals(long_url, o.long_url)
        && Internal.equals(url, o.url)
        && custom_fields.equals(o.custom_fields)
        && image_ids.equals(o.image_ids);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field hashCode, with 0 meaning not yet computed; a
    // message whose hash really works out to 0 recomputes it on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, in the
      // same field order as equals; int overflow simply wraps. For instance, if the start value
      // were 0 and only name "a" were set, name gives 0*37+97 = 97 and the unset description gives
      // 97*37 = 3589, and so on down the fields.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (link_type != null ? link_type.hashCode() : 0);
      result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
      result = result * 37 + (ecom_available != null ? ecom_available.hashCode() : 0);
      result = result * 37 + (ecom_visibility != null ? ecom_visibility.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (reference_id != null ? reference_id.hashCode() : 0);
      result = result * 37 + (checkout_button != null ? checkout_button.hashCode() : 0);
      result = result * 37 + (order_details != null ? order_details.hashCode() : 0);
      result = result * 37 + subscription_plan_ids.hashCode();
      result = result * 37 + (allow_tipping != null ? allow_tipping.hashCode() : 0);
      result = result * 37 + (donation_goal != null ? donation_goal.hashCode() : 0);
      result = result * 37 + (subscription_only != null ? subscription_only.hashCode() : 0);
      result = result * 37 + (short_url != null ? short_url.hashCode() : 0);
      result = result * 37 + (long_url != null ? long_url.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + custom_fields.hashCode();
      result = result * 37 + image_ids.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present field is appended with a leading ", " separator, and replace(0, 2, ...) then
    // swaps that first separator for the type name and brace. With only name "x" set the buffer is
    // ", name=x" and the result is CatalogCheckoutLink{name=x}; with nothing set the buffer is
    // empty, replace clamps its end to the length, and the result is CatalogCheckoutLink{}.
    StringBuilder builder = new StringBuilder();
    // String values and string lists pass through Internal.sanitize, while enums, booleans, nested
    // messages and custom_fields are appended via their own toString.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (link_type != null) builder.append(", link_type=").append(link_type);
    if (enabled != null) builder.append(", enabled=").append(enabled);
    if (ecom_available != null) builder.append(", ecom_available=").append(ecom_available);
    if (ecom_visibility != null) builder.append(", ecom_visibility=").append(ecom_visibility);
    if (source != null) builder.append(", source=").append(Internal.sanitize(source));
    if (reference_id != null) builder.append(", reference_id=").append(Internal.sanitize(reference_id));
    if (checkout_button != null) builder.append(", checkout_button=").append(checkout_button);
    if (order_details != null) builder.append(", order_details=").append(order_details);
    // Lists appear only when non-empty, so an empty list adds nothing to the output.
    if (!subscription_plan_ids.isEmpty()) builder.append(", subscription_plan_ids=").append(Internal.sanitize(subscription_plan_ids));
    if (allow_tipping != null) builder.append(", allow_tipping=").append(allow_tipping);
    if (donation_goal != null) builder.append(", donation_goal=").append(donation_goal);
    if (subscription_only != null) builder.append(", subscription_only=").append(subscription_only);
    if (short_url != null) builder.append(", short_url=").append(Internal.sanitize(short_url));
    if (long_url != null) builder.append(", long_url=").append(Internal.sanitize(long_url));
    if (url != null) builder.append(", url=").append(Internal.sanitize(url));
    if (!custom_fields.isEmpty()) builder.append(", custom_fields=").append(custom_fields);
    if (!image_ids.isEmpty()) builder.append(", image_ids=").append(Internal.sanitize(image_ids));
    return builder.replace(0, 2, "CatalogCheckoutLink{").append('}').toString();
  }

  /**
   * Mutable staging area for a message; its fields are public, so they can also be assigned
   * directly, which skips the element checks that the list setters perform.
   */
  public static final class Builder extends Message.Builder<CatalogCheckoutLink, Builder> {
    public String name;

    public String description;

    public CheckoutLinkType link_type;

    public Boolean enabled;

    public Boolean ecom_available;

    public EcomVisibility ecom_visibility;

    public String source;

    public String reference_id;

    public CheckoutLinkButtonSettings checkout_button;

    public CheckoutLinkOrderDetails order_details;

    public List<String> subscription_plan_ids;

    public Boolean allow_tipping;

    public CheckoutLinkDonationGoal donation_goal;

    public Boolean subscription_only;

    public String short_url;

    public String long_url;

    public String url;

    public List<CheckoutLinkCustomField> custom_fields;

    public List<String> image_ids;

    /**
     * The three lists start empty and mutable so that decode can add to them one element at a time
     * without calling a setter.
     */
    public Builder() {
      subscription_plan_ids = Internal.newMutableList();
      custom_fields = Internal.newMutableList();
      image_ids = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder link_type(CheckoutLinkType link_type) {
      this.link_type = link_type;
      return this;
    }

    public Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder ecom_available(Boolean ecom_available) {
      this.ecom_available = ecom_available;
      return this;
    }

    public Builder ecom_visibility(EcomVisibility ecom_visibility) {
      this.ecom_visibility = ecom_visibility;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder reference_id(String reference_id) {
      this.reference_id = reference_id;
      return this;
    }

    public Builder checkout_button(CheckoutLinkButtonSettings checkout_button) {
      this.checkout_button = checkout_button;
      return this;
    }

    public Builder order_details(CheckoutLinkOrderDetails order_details) {
      this.order_details = order_details;
      return this;
    }

    /**
     * Replaces the current list rather than appending to it, after rejecting null elements; the
     * builder keeps the caller's list object itself, so changes the caller makes afterwards are
     * still seen until build copies it.
     */
    public Builder subscription_plan_ids(List<String> subscription_plan_ids) {
      Internal.checkElementsNotNull(subscription_plan_ids);
      this.subscription_plan_ids = subscription_plan_ids;
      return this;
    }

    public Builder allow_tipping(Boolean allow_tipping) {
      this.allow_tipping = allow_tipping;
      return this;
    }

    public Builder donation_goal(CheckoutLinkDonationGoal donation_goal) {
      this.donation_goal = donation_goal;
      return this;
    }

    public Builder subscription_only(Boolean subscription_only) {
      this.subscription_only = subscription_only;
      return this;
    }

    public Builder short_url(String short_url) {
      this.short_url = short_url;
      return this;
    }

    public Builder long_url(String long_url) {
      this.long_url = long_url;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    /**
     * Same replace-and-check rule as subscription_plan_ids.
     */
    public Builder custom_fields(List<CheckoutLinkCustomField> custom_fields) {
      Internal.checkElementsNotNull(custom_fields);
      this.custom_fields = custom_fields;
      return this;
    }

    /**
     * Same replace-and-check rule as subscription_plan_ids.
     */
    public Builder image_ids(List<String> image_ids) {
      Internal.checkElementsNotNull(image_ids);
      this.image_ids = image_ids;
      return this;
    }

    @Override
    public CatalogCheckoutLink build() {
      return new CatalogCheckoutLink(this, super.buildUnknownFields());
    }
  }

  /**
   * Binary codec for CatalogCheckoutLink; encodedSize and encode must agree byte for byte, and a
   * new field needs a case in decode plus entries in both write methods.
   */
  private static final class ProtoAdapter_CatalogCheckoutLink extends ProtoAdapter<CatalogCheckoutLink> {
    public ProtoAdapter_CatalogCheckoutLink() {
      // Registers length-delimited encoding, the message class, its type URL, proto2 syntax and no
      // source file path.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogCheckoutLink.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogCheckoutLink", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogCheckoutLink value) {
      // Sums the tagged size of each field in tag order plus the raw unknown bytes;
      // encodedSizeWithTag gives 0 for a null field, and a repeated adapter counts one tag and
      // value per element, so an empty list adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + CheckoutLinkType.ADAPTER.encodedSizeWithTag(3, value.link_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.ecom_available)
          + EcomVisibility.ADAPTER.encodedSizeWithTag(6, value.ecom_visibility)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.source)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.reference_id)
          + CheckoutLinkButtonSettings.ADAPTER.encodedSizeWithTag(9, value.checkout_button)
          + CheckoutLinkOrderDetails.ADAPTER.encodedSizeWithTag(10, value.order_details)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.subscription_plan_ids)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.allow_tipping)
          + CheckoutLinkDonationGoal.ADAPTER.encodedSizeWithTag(13, value.donation_goal)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.subscription_only)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.short_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.long_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.url)
          + CheckoutLinkCustomField.ADAPTER.asRepeated().encodedSizeWithTag(18, value.custom_fields)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(19, value.image_ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogCheckoutLink value) throws IOException {
      // Writes the fields in ascending tag order, skipping null ones, then the unknown bytes
      // verbatim; because those bytes land after the known fields, a round trip can move them
      // relative to their position in the input.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      CheckoutLinkType.ADAPTER.encodeWithTag(writer, 3, value.link_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ecom_available);
      EcomVisibility.ADAPTER.encodeWithTag(writer, 6, value.ecom_visibility);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.source);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.reference_id);
      CheckoutLinkButtonSettings.ADAPTER.encodeWithTag(writer, 9, value.checkout_button);
      CheckoutLinkOrderDetails.ADAPTER.encodeWithTag(writer, 10, value.order_details);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.subscription_plan_ids);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.allow_tipping);
      CheckoutLinkDonationGoal.ADAPTER.encodeWithTag(writer, 13, value.donation_goal);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.subscription_only);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.short_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.long_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.url);
      CheckoutLinkCustomField.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.custom_fields);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 19, value.image_ids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogCheckoutLink decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs to close this
      // message level, and nextTag returns -1 when the message ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Singular setters overwrite, so if tag 1 arrives twice as "a" and then "b", name ends
          // up as "b"; the same last-wins rule holds for the nested messages at tags 9, 10 and 13.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              // A number with no matching CheckoutLinkType constant is stored as an unknown varint
              // under tag 3 instead of failing the decode, so re-encoding writes it back.
              builder.link_type(CheckoutLinkType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.ecom_available(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: {
            try {
              // Same fallback for an EcomVisibility number that has no constant, kept under tag 6.
              builder.ecom_visibility(EcomVisibility.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.source(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.checkout_button(CheckoutLinkButtonSettings.ADAPTER.decode(reader)); break;
          case 10: builder.order_details(CheckoutLinkOrderDetails.ADAPTER.decode(reader)); break;
          // Repeated fields append one element per occurrence: tag 11 carrying "p1" and then "p2"
          // yields [p1, p2].
          case 11: builder.subscription_plan_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.allow_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.donation_goal(CheckoutLinkDonationGoal.ADAPTER.decode(reader)); break;
          case 14: builder.subscription_only(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.short_url(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.long_url(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.custom_fields.add(CheckoutLinkCustomField.ADAPTER.decode(reader)); break;
          case 19: builder.image_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are consumed here so the loop stays aligned with the stream; the
            // reader keeps their bytes, which endMessageAndGetUnknownFields returns below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Both the enum fallbacks added above and the reader's skipped tags end up in the builder's
      // unknown fields before build.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogCheckoutLink redact(CatalogCheckoutLink value) {
      // Works on a newBuilder copy, so the input message is untouched: nested messages are
      // replaced by their adapters' redacted versions, and strings, booleans, enums and the string
      // lists pass through unchanged.
      Builder builder = value.newBuilder();
      if (builder.checkout_button != null) builder.checkout_button = CheckoutLinkButtonSettings.ADAPTER.redact(builder.checkout_button);
      if (builder.order_details != null) builder.order_details = CheckoutLinkOrderDetails.ADAPTER.redact(builder.order_details);
      if (builder.donation_goal != null) builder.donation_goal = CheckoutLinkDonationGoal.ADAPTER.redact(builder.donation_goal);
      // Redacts the custom_fields elements inside the builder's own list copy, leaving the input
      // message's list as it was.
      Internal.redactElements(builder.custom_fields, CheckoutLinkCustomField.ADAPTER);
      // Dropping unknown fields means bytes whose content this adapter cannot inspect do not reach
      // the redacted message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
