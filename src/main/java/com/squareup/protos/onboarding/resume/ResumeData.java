/*
 * Holds one immutable protocol-buffer message of onboarding answers (strings, string lists and
 * three-state flags) and converts it to and from the proto2 wire format. A mutable Builder
 * collects values, either set by callers or appended by the nested adapter's decode loop, and
 * build hands them to the constructor, which fixes the list fields. The adapter's encodedSize and
 * encode walk the same tags in the same order, then append any unknown fields kept from decoding,
 * so bytes the class does not recognise survive a decode and re-encode. newBuilder reverses build
 * for copy-and-modify edits, and equals, hashCode and toString cover every field plus the unknown
 * bytes.
 */
package com.squareup.protos.onboarding.resume;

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
 * Instances come only from the Builder, either directly or through ADAPTER.decode. Every field is
 * final, and equals, hashCode and toString call list methods without null checks, relying on the
 * lists the constructor obtains from Internal.immutableCopyOf.
 */
public final class ResumeData extends Message<ResumeData, ResumeData.Builder> {
  /**
   * Shared codec for reading and writing; the constructor passes it to the Message superclass
   * through super(ADAPTER, ...), so encoding any instance routes through ProtoAdapter_ResumeData.
   */
  public static final ProtoAdapter<ResumeData> ADAPTER = new ProtoAdapter_ResumeData();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BUSINESS_CATEGORY = "";

  public static final String DEFAULT_BUSINESS_SUBCATEGORY = "";

  public static final String DEFAULT_BUSINESS_TYPE = "";

  public static final String DEFAULT_ESTIMATED_REVENUE = "";

  public static final String DEFAULT_ESTIMATED_USAGE_TYPE = "";

  public static final String DEFAULT_RECOMMENDATION = "";

  public static final String DEFAULT_VARIANT = "";

  public static final Boolean DEFAULT_CBD_QUESTION_COMPLETED = false;

  public static final Boolean DEFAULT_CBD_SELL_COMPLETED = false;

  public static final Boolean DEFAULT_WORLD_COMPLETED_BUSINESS_INFO = false;

  public static final String DEFAULT_SESSION_INTENT = "";

  /**
   * Singular fields hold null when unset. A null value adds nothing to encodedSize, is skipped by
   * encode and is left out of toString, so null and a present value differ on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_category;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_subcategory;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String estimated_revenue;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String estimated_usage_type;

  /**
   * Still read and written at tag 6 exactly like the other repeated string fields, beside
   * payment_types at tag 7; the two are independent lists and nothing here merges them.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  @Deprecated
  public final List<String> payment_type;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> payment_types;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> payment_locations;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> payment_devices;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> features;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recommendation;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String variant;

  /**
   * Boxed so each flag has three states: null (absent and not written), true or false. equals
   * compares them with Internal.equals, so null does not equal false.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cbd_question_completed;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cbd_sell_completed;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean world_completed_business_info;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_intent;

  /**
   * The highest tag in the message; decode matches tags by number, so the gap after 16 has no
   * effect on parsing, and each occurrence on the wire appends one string.
   */
  @WireField(
      tag = 999,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> fields_to_clear;

  /**
   * Called from Builder.build in this file. Scalar values are taken as they are, while each list
   * passes through Internal.immutableCopyOf together with its field name.
   */
  public ResumeData(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.business_category = builder.business_category;
    this.business_subcategory = builder.business_subcategory;
    this.business_type = builder.business_type;
    this.estimated_revenue = builder.estimated_revenue;
    this.estimated_usage_type = builder.estimated_usage_type;
    this.payment_type = Internal.immutableCopyOf("payment_type", builder.payment_type);
    this.payment_types = Internal.immutableCopyOf("payment_types", builder.payment_types);
    this.payment_locations = Internal.immutableCopyOf("payment_locations", builder.payment_locations);
    this.payment_devices = Internal.immutableCopyOf("payment_devices", builder.payment_devices);
    this.features = Internal.immutableCopyOf("features", builder.features);
    this.recommendation = builder.recommendation;
    this.variant = builder.variant;
    this.cbd_question_completed = builder.cbd_question_completed;
    this.cbd_sell_completed = builder.cbd_sell_completed;
    this.world_completed_business_info = builder.world_completed_business_info;
    this.session_intent = builder.session_intent;
    this.fields_to_clear = Internal.immutableCopyOf("fields_to_clear", builder.fields_to_clear);
  }

  /**
   * Produces a Builder holding this message's values and unknown fields, so newBuilder().build()
   * with no edits yields an equal message. List fields go through Internal.copyOf rather than
   * handing over the message's own fields.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.business_category = business_category;
    builder.business_subcategory = business_subcategory;
    builder.business_type = business_type;
    builder.estimated_revenue = estimated_revenue;
    builder.estimated_usage_type = estimated_usage_type;
    builder.payment_type = Internal.copyOf(payment_type);
    builder.payment_types = Internal.copyOf(payment_types);
    builder.payment_locations = Internal.copyOf(payment_locations);
    builder.payment_devices = Internal.copyOf(payment_devices);
    builder.features = Internal.copyOf(features);
    builder.recommendation = recommendation;
    builder.variant = variant;
    builder.cbd_question_completed = cbd_question_completed;
    builder.cbd_sell_completed = cbd_sell_completed;
    builder.world_completed_business_info = world_completed_business_info;
    builder.session_intent = session_intent;
    builder.fields_to_clear = Internal.copyOf(fields_to_clear);
    // Without this step, a round trip through newBuilder().build() would drop bytes from
    // unrecognised tags; redact copies them in here and then clears them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if every field and the raw unknown-field bytes match. Scalars use
   * Internal.equals so either side may be null, while list fields call equals directly because the
   * constructor assigns every list.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResumeData)) return false;
    ResumeData o = (ResumeData) other;
    // Lists compare element by element in order, so [a, b] and [b, a] are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(business_category, o.business_category)
        && Internal.equals(business_subcategory, o.business_subcategory)
        && Internal.equals(business_type, o.business_type)
        && Internal.equals(estimated_revenue, o.estimated_revenue)
        && Internal.equals(estimated_usage_type, o.estimated_usage_type)
        && payment_type.equals(o.payment_type)
        && payment_types.equals(o.payment_types)
        && payment_locations.equals(o.payment_locations)
        && payment_devices.equals(o.payment_devices)
        && features.equals(o.features)
        && Internal.equals(recommendation, o.recommendation)
        && Internal.equals(variant, o.variant)
        && Internal.equals(cbd_question_completed, o.cbd_question_completed)
        && Internal.equals(cbd_sell_completed, o.cbd_sell_completed)
        && Internal.equals(world_completed_business_info, o.world_completed_business_info)
        && Internal.equals(session_intent, o.session_intent)
        && fields_to_clear.equals(o.fields_to_clear);
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed. A message
   * whose hash really comes out as 0 is recomputed on every call, which still gives the same
   * answer because all fields are final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 for a null scalar. For
      // example, with an unknown-field hash of h and a null business_category, result becomes h *
      // 37 + 0.
      result = result * 37 + (business_category != null ? business_category.hashCode() : 0);
      result = result * 37 + (business_subcategory != null ? business_subcategory.hashCode() : 0);
      result = result * 37 + (business_type != null ? business_type.hashCode() : 0);
      result = result * 37 + (estimated_revenue != null ? estimated_revenue.hashCode() : 0);
      result = result * 37 + (estimated_usage_type != null ? estimated_usage_type.hashCode() : 0);
      result = result * 37 + payment_type.hashCode();
      result = result * 37 + payment_types.hashCode();
      result = result * 37 + payment_locations.hashCode();
      result = result * 37 + payment_devices.hashCode();
      result = result * 37 + features.hashCode();
      result = result * 37 + (recommendation != null ? recommendation.hashCode() : 0);
      result = result * 37 + (variant != null ? variant.hashCode() : 0);
      result = result * 37 + (cbd_question_completed != null ? cbd_question_completed.hashCode() : 0);
      result = result * 37 + (cbd_sell_completed != null ? cbd_sell_completed.hashCode() : 0);
      result = result * 37 + (world_completed_business_info != null ? world_completed_business_info.hashCode() : 0);
      result = result * 37 + (session_intent != null ? session_intent.hashCode() : 0);
      result = result * 37 + fields_to_clear.hashCode();
      // Stored only after the whole sum is finished, so another caller sees either 0 and
      // recomputes the same value, or the completed value.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the fields that are set (non-null scalars and non-empty lists), each prefixed with
   * ", ". Strings and string lists go through Internal.sanitize, while the Boolean flags are
   * appended as they are.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (business_category != null) builder.append(", business_category=").append(Internal.sanitize(business_category));
    if (business_subcategory != null) builder.append(", business_subcategory=").append(Internal.sanitize(business_subcategory));
    if (business_type != null) builder.append(", business_type=").append(Internal.sanitize(business_type));
    if (estimated_revenue != null) builder.append(", estimated_revenue=").append(Internal.sanitize(estimated_revenue));
    if (estimated_usage_type != null) builder.append(", estimated_usage_type=").append(Internal.sanitize(estimated_usage_type));
    if (!payment_type.isEmpty()) builder.append(", payment_type=").append(Internal.sanitize(payment_type));
    if (!payment_types.isEmpty()) builder.append(", payment_types=").append(Internal.sanitize(payment_types));
    if (!payment_locations.isEmpty()) builder.append(", payment_locations=").append(Internal.sanitize(payment_locations));
    if (!payment_devices.isEmpty()) builder.append(", payment_devices=").append(Internal.sanitize(payment_devices));
    if (!features.isEmpty()) builder.append(", features=").append(Internal.sanitize(features));
    if (recommendation != null) builder.append(", recommendation=").append(Internal.sanitize(recommendation));
    if (variant != null) builder.append(", variant=").append(Internal.sanitize(variant));
    if (cbd_question_completed != null) builder.append(", cbd_question_completed=").append(cbd_question_completed);
    if (cbd_sell_completed != null) builder.append(", cbd_sell_completed=").append(cbd_sell_completed);
    if (world_completed_business_info != null) builder.append(", world_completed_business_info=").append(world_completed_business_info);
    if (session_intent != null) builder.append(", session_intent=").append(Internal.sanitize(session_intent));
    if (!fields_to_clear.isEmpty()) builder.append(", fields_to_clear=").append(Internal.sanitize(fields_to_clear));
    // Replaces the first entry's leading ", " with the class name. With only business_type set to
    // x, ", business_type=x" becomes "ResumeData{business_type=x}". When nothing is set the buffer
    // is empty, replace clamps its end to the length 0, and the result is "ResumeData{}".
    return builder.replace(0, 2, "ResumeData{").append('}').toString();
  }

  /**
   * Private codec behind ADAPTER. The superclass call fixes length-delimited encoding, proto2
   * syntax and the type URL, so when this message is nested as a field it is framed by a length
   * prefix.
   */
  private static final class ProtoAdapter_ResumeData extends ProtoAdapter<ResumeData> {
    public ProtoAdapter_ResumeData() {
      super(FieldEncoding.LENGTH_DELIMITED, ResumeData.class, "type.googleapis.com/squareup.onboarding.resume.common.ResumeData", Syntax.PROTO_2, null);
    }

    /**
     * Must return exactly the byte count that encode writes, because callers size buffers and
     * length prefixes from it. Any tag added to encode needs a matching term here with the same
     * adapter and number.
     */
    @Override
    public int encodedSize(ResumeData value) {
      // A null scalar or an empty list adds 0. The unknown-field bytes count at their raw size
      // because encode writes them unchanged.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.business_category)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.business_subcategory)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.business_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.estimated_revenue)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.estimated_usage_type)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.payment_type)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.payment_types)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.payment_locations)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.payment_devices)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.features)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.recommendation)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.variant)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.cbd_question_completed)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.cbd_sell_completed)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.world_completed_business_info)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.session_intent)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(999, value.fields_to_clear)
          + value.unknownFields().size();
    }

    /**
     * Writes known fields in ascending tag order and the unknown bytes last. decode accepts any
     * order, so this order only keeps the output stable from byte to byte.
     */
    @Override
    public void encode(ProtoWriter writer, ResumeData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.business_category);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.business_subcategory);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.business_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.estimated_revenue);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.estimated_usage_type);
      // Each repeated string is written as its own tagged entry, which matches decode adding one
      // element for each occurrence of tags 6 to 10 or 999.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.payment_type);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.payment_types);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.payment_locations);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.payment_devices);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.features);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.recommendation);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.variant);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.cbd_question_completed);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.cbd_sell_completed);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.world_completed_business_info);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.session_intent);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 999, value.fields_to_clear);
      // Unknown fields go after every known field, so data decoded with extra tags re-emits those
      // bytes even though this class cannot interpret them.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fills a fresh Builder by reading tag-value pairs until nextTag returns -1 at the end of this
     * message. The token from beginMessage marks this message's bounds for collecting unknown
     * fields.
     */
    @Override
    public ResumeData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A singular field that appears twice keeps the later value: tag 11 read as a, then as b,
      // leaves recommendation as b. Repeated fields append instead, so wire order becomes list
      // order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.business_category(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.business_subcategory(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.business_type(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.estimated_revenue(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.estimated_usage_type(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.payment_type.add(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.payment_types.add(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.payment_locations.add(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.payment_devices.add(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.features.add(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.recommendation(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.variant(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.cbd_question_completed(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.cbd_sell_completed(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.world_completed_business_info(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.session_intent(ProtoAdapter.STRING.decode(reader)); break;
          case 999: builder.fields_to_clear.add(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read past and kept by the reader rather than discarded, then
          // collected after the loop.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop so the token closes this message's bounds; the collected unknown
      // bytes go into the builder and travel with the built message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Removes only the unknown-field bytes and keeps every known field, since no field here
     * carries a redaction marker. The result equals the input whenever the input had no unknown
     * fields.
     */
    @Override
    public ResumeData redact(ResumeData value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable collector for ResumeData values. Fields may be set directly or through the chaining
   * setters, and build may be called repeatedly, each time making a new message from the current
   * values.
   */
  public static final class Builder extends Message.Builder<ResumeData, Builder> {
    public String business_category;

    public String business_subcategory;

    public String business_type;

    public String estimated_revenue;

    public String estimated_usage_type;

    public List<String> payment_type;

    public List<String> payment_types;

    public List<String> payment_locations;

    public List<String> payment_devices;

    public List<String> features;

    public String recommendation;

    public String variant;

    public Boolean cbd_question_completed;

    public Boolean cbd_sell_completed;

    public Boolean world_completed_business_info;

    public String session_intent;

    public List<String> fields_to_clear;

    /**
     * Starts every list empty and non-null, so decode can call add on them at once and build
     * receives lists even for fields never set.
     */
    public Builder() {
      payment_type = Internal.newMutableList();
      payment_types = Internal.newMutableList();
      payment_locations = Internal.newMutableList();
      payment_devices = Internal.newMutableList();
      features = Internal.newMutableList();
      fields_to_clear = Internal.newMutableList();
    }

    /**
     * Scalar setters store the value as given, null included, and return this for chaining; a null
     * value leaves the field unset when encoded.
     */
    public Builder business_category(String business_category) {
      this.business_category = business_category;
      return this;
    }

    public Builder business_subcategory(String business_subcategory) {
      this.business_subcategory = business_subcategory;
      return this;
    }

    public Builder business_type(String business_type) {
      this.business_type = business_type;
      return this;
    }

    public Builder estimated_revenue(String estimated_revenue) {
      this.estimated_revenue = estimated_revenue;
      return this;
    }

    public Builder estimated_usage_type(String estimated_usage_type) {
      this.estimated_usage_type = estimated_usage_type;
      return this;
    }

    /**
     * Marked deprecated, yet it still sets the tag 6 list that encode writes.
     */
    @Deprecated
    public Builder payment_type(List<String> payment_type) {
      // Rejects a list with null elements before storing it. The list object itself is kept, so
      // changes the caller makes to it before build still show up in the built message.
      Internal.checkElementsNotNull(payment_type);
      this.payment_type = payment_type;
      return this;
    }

    public Builder payment_types(List<String> payment_types) {
      Internal.checkElementsNotNull(payment_types);
      this.payment_types = payment_types;
      return this;
    }

    public Builder payment_locations(List<String> payment_locations) {
      Internal.checkElementsNotNull(payment_locations);
      this.payment_locations = payment_locations;
      return this;
    }

    public Builder payment_devices(List<String> payment_devices) {
      Internal.checkElementsNotNull(payment_devices);
      this.payment_devices = payment_devices;
      return this;
    }

    public Builder features(List<String> features) {
      Internal.checkElementsNotNull(features);
      this.features = features;
      return this;
    }

    public Builder recommendation(String recommendation) {
      this.recommendation = recommendation;
      return this;
    }

    public Builder variant(String variant) {
      this.variant = variant;
      return this;
    }

    public Builder cbd_question_completed(Boolean cbd_question_completed) {
      this.cbd_question_completed = cbd_question_completed;
      return this;
    }

    public Builder cbd_sell_completed(Boolean cbd_sell_completed) {
      this.cbd_sell_completed = cbd_sell_completed;
      return this;
    }

    public Builder world_completed_business_info(Boolean world_completed_business_info) {
      this.world_completed_business_info = world_completed_business_info;
      return this;
    }

    public Builder session_intent(String session_intent) {
      this.session_intent = session_intent;
      return this;
    }

    /**
     * Follows the same pattern as the other list setters. Replacing the list drops any values that
     * earlier add calls placed in the previous one.
     */
    public Builder fields_to_clear(List<String> fields_to_clear) {
      Internal.checkElementsNotNull(fields_to_clear);
      this.fields_to_clear = fields_to_clear;
      return this;
    }

    /**
     * Takes the unknown fields gathered by the superclass builder and passes them with this
     * builder to the constructor; the builder stays usable afterwards.
     */
    @Override
    public ResumeData build() {
      return new ResumeData(this, super.buildUnknownFields());
    }
  }
}
