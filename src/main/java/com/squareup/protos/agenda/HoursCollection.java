/*
 * HoursCollection is an immutable proto2 Wire message pairing an id and an optional HoursWrapper
 * with at most one of a staff or business ObjectId. The nested HoursWrapper carries a repeated
 * list of Hours as a single sub-message under tag 4. A null wrapper and a wrapper with an empty
 * list are therefore distinct values with different encodings. As in Hours, the constructor
 * rejects both owners being set and the Builder setters clear the other owner. Each message type
 * has a private adapter: the collection's adapter delegates to HoursWrapper.ADAPTER, which
 * delegates each list element to Hours.ADAPTER.
 */
package com.squareup.protos.agenda;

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

import shadow.com.squareup.api.sync.ObjectId;

public final class HoursCollection extends Message<HoursCollection, HoursCollection.Builder> {
  public static final ProtoAdapter<HoursCollection> ADAPTER = new ProtoAdapter_HoursCollection();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  /**
   * Tags are written in the order 1, 4, 2, 3, matching declaration order. The adapter methods must
   * use the same numbers as these annotations.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.agenda.HoursCollection$HoursWrapper#ADAPTER"
  )
  public final HoursWrapper hours_wrapper;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId staff;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId business;

  public HoursCollection(String id, HoursWrapper hours_wrapper, ObjectId staff, ObjectId business) {
    this(id, hours_wrapper, staff, business, ByteString.EMPTY);
  }

  public HoursCollection(String id, HoursWrapper hours_wrapper, ObjectId staff, ObjectId business,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // One owner gives a count of 1 and passes; both owners give 2 and throw
    // IllegalArgumentException before any assignment.
    if (Internal.countNonNull(staff, business) > 1) {
      throw new IllegalArgumentException("at most one of staff, business may be non-null");
    }
    this.id = id;
    this.hours_wrapper = hours_wrapper;
    this.staff = staff;
    this.business = business;
  }

  /**
   * The wrapper reference is shared rather than copied; this is safe to rely on because
   * HoursWrapper holds an unmodifiable list.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.hours_wrapper = hours_wrapper;
    builder.staff = staff;
    builder.business = business;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HoursCollection)) return false;
    HoursCollection o = (HoursCollection) other;
    // Unknown fields take part in equality. The wrapper comparison goes down into
    // HoursWrapper.equals and from there into each Hours.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(hours_wrapper, o.hours_wrapper)
        && Internal.equals(staff, o.staff)
        && Internal.equals(business, o.business);
  }

  @Override
  public int hashCode() {
    // The hash is cached like the one in Hours, with 0 meaning "not computed". Fields are mixed in
    // with factor 37 in a fixed order, and null contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (hours_wrapper != null ? hours_wrapper.hashCode() : 0);
      result = result * 37 + (staff != null ? staff.hashCode() : 0);
      result = result * 37 + (business != null ? business.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (hours_wrapper != null) builder.append(", hours_wrapper=").append(hours_wrapper);
    if (staff != null) builder.append(", staff=").append(staff);
    if (business != null) builder.append(", business=").append(business);
    // ", id=..." style parts are joined, and their first separator is replaced by
    // "HoursCollection{". A message with no fields prints "HoursCollection{}".
    return builder.replace(0, 2, "HoursCollection{").append('}').toString();
  }

  /**
   * The public fields can be set directly, which skips the mutual clearing of staff and business
   * and leaves the check to build().
   */
  public static final class Builder extends Message.Builder<HoursCollection, Builder> {
    public String id;

    public HoursWrapper hours_wrapper;

    public ObjectId staff;

    public ObjectId business;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder hours_wrapper(HoursWrapper hours_wrapper) {
      this.hours_wrapper = hours_wrapper;
      return this;
    }

    /**
     * Clears business, since at most one of staff and business may be set.
     */
    public Builder staff(ObjectId staff) {
      this.staff = staff;
      this.business = null;
      return this;
    }

    /**
     * Clears staff, since at most one of staff and business may be set.
     */
    public Builder business(ObjectId business) {
      this.business = business;
      this.staff = null;
      return this;
    }

    @Override
    public HoursCollection build() {
      // build() goes through the validating constructor, so conflicting owners are rejected here.
      return new HoursCollection(id, hours_wrapper, staff, business, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HoursCollection extends ProtoAdapter<HoursCollection> {
    ProtoAdapter_HoursCollection() {
      super(FieldEncoding.LENGTH_DELIMITED, HoursCollection.class, "type.googleapis.com/squareup.agenda.HoursCollection", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(HoursCollection value) {
      // Absent fields add 0 bytes. For a present wrapper the size includes its tag, length prefix
      // and every nested Hours, as computed by HoursWrapper.ADAPTER.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + HoursWrapper.ADAPTER.encodedSizeWithTag(4, value.hours_wrapper)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.staff)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.business)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HoursCollection value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      HoursWrapper.ADAPTER.encodeWithTag(writer, 4, value.hours_wrapper);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.staff);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.business);
      // Unknown bytes go last, so fields this class does not define survive a decode-then-encode
      // round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HoursCollection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.hours_wrapper(HoursWrapper.ADAPTER.decode(reader)); break;
          // Owners are set through the setters, so when both tags 2 and 3 are present the last one
          // in the stream wins and build() succeeds.
          case 2: builder.staff(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.business(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public HoursCollection redact(HoursCollection value) {
      // The id string is kept. The wrapper is redacted recursively, which redacts every Hours in
      // its list, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.hours_wrapper != null) builder.hours_wrapper = HoursWrapper.ADAPTER.redact(builder.hours_wrapper);
      if (builder.staff != null) builder.staff = ObjectId.ADAPTER.redact(builder.staff);
      if (builder.business != null) builder.business = ObjectId.ADAPTER.redact(builder.business);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wraps a repeated list of hours.
   */
  public static final class HoursWrapper extends Message<HoursWrapper, HoursWrapper.Builder> {
    /**
     * This adapter serialises the wrapper on its own and is also named by the
     * "HoursCollection$HoursWrapper#ADAPTER" reference on the hours_wrapper field.
     */
    public static final ProtoAdapter<HoursWrapper> ADAPTER = new ProtoAdapter_HoursWrapper();

    private static final long serialVersionUID = 0L;

    /**
     * A repeated field of messages: each Hours is encoded as its own tag-1 record, and list order
     * is kept on the wire.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.agenda.Hours#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Hours> hours;

    public HoursWrapper(List<Hours> hours) {
      this(hours, ByteString.EMPTY);
    }

    public HoursWrapper(List<Hours> hours, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // immutableCopyOf stores an unmodifiable copy. Later changes to the caller's or the
      // builder's list do not reach the message.
      this.hours = Internal.immutableCopyOf("hours", hours);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // copyOf gives the builder a mutable copy, so redact and callers can change elements without
      // touching this immutable message.
      builder.hours = Internal.copyOf(hours);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof HoursWrapper)) return false;
      HoursWrapper o = (HoursWrapper) other;
      // List equality depends on order, so the same Hours in a different order makes two wrappers
      // unequal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && hours.equals(o.hours);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + hours.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // An empty list is left out entirely, so a wrapper with no hours prints as "HoursWrapper{}".
      if (!hours.isEmpty()) builder.append(", hours=").append(hours);
      return builder.replace(0, 2, "HoursWrapper{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<HoursWrapper, Builder> {
      public List<Hours> hours;

      public Builder() {
        // The builder starts with an empty mutable list. decode appends to it directly, and an
        // unset builder builds a wrapper with no hours.
        hours = Internal.newMutableList();
      }

      public Builder hours(List<Hours> hours) {
        // Null elements are rejected here. The list itself is stored by reference, so changes the
        // caller makes before build() are still picked up, and build() then copies it.
        Internal.checkElementsNotNull(hours);
        this.hours = hours;
        return this;
      }

      @Override
      public HoursWrapper build() {
        return new HoursWrapper(hours, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_HoursWrapper extends ProtoAdapter<HoursWrapper> {
      ProtoAdapter_HoursWrapper() {
        super(FieldEncoding.LENGTH_DELIMITED, HoursWrapper.class, "type.googleapis.com/squareup.agenda.HoursCollection.HoursWrapper", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(HoursWrapper value) {
        // asRepeated sizes each element as a separate tag-1 entry. An empty list adds 0 bytes.
        return Hours.ADAPTER.asRepeated().encodedSizeWithTag(1, value.hours)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, HoursWrapper value) throws IOException {
        Hours.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hours);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public HoursWrapper decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each tag-1 occurrence appends one decoded Hours. The list follows stream order, and
            // repeated occurrences accumulate instead of replacing earlier ones.
            case 1: builder.hours.add(Hours.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public HoursWrapper redact(HoursWrapper value) {
        Builder builder = value.newBuilder();
        // Each element of the builder's mutable copy is replaced with Hours.ADAPTER.redact of that
        // element before the wrapper is rebuilt.
        Internal.redactElements(builder.hours, Hours.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
