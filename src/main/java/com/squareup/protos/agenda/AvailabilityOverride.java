/*
 * Holds one availability override as an immutable proto2 message with four optional fields (id,
 * staff, unit_token, available_range) plus any unrecognized bytes from the wire. Instances come
 * from the nested Builder or from ADAPTER.decode, and newBuilder returns an editable copy that
 * build turns back into a new message. The private adapter converts between instances and tagged
 * bytes, sizes them and makes redacted copies, while equals, hashCode and toString walk the same
 * fields together with the unknown fields. A new field has to be added to the constructor,
 * newBuilder, equals, hashCode, toString, every adapter method and the Builder together, or round
 * trips lose it.
 */
package com.squareup.protos.agenda;

import com.squareup.protos.timecards.LocalDateTimeRange;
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

public final class AvailabilityOverride extends Message<AvailabilityOverride, AvailabilityOverride.Builder> {
  /**
   * One shared adapter, passed to the superclass in the constructor, so all encoding of this type
   * goes through ProtoAdapter_AvailabilityOverride.
   */
  public static final ProtoAdapter<AvailabilityOverride> ADAPTER = new ProtoAdapter_AvailabilityOverride();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_UNIT_TOKEN = "";

  /**
   * Each tag here must match the numbers used in encode, encodedSize and the decode switch.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId staff;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.timecards.LocalDateTimeRange#ADAPTER"
  )
  public final LocalDateTimeRange available_range;

  public AvailabilityOverride(String id, ObjectId staff, String unit_token, LocalDateTimeRange available_range) {
    this(id, staff, unit_token, available_range, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, without null checks or defaults, so any field may be null, meaning
   * absent on the wire.
   */
  public AvailabilityOverride(String id, ObjectId staff, String unit_token, LocalDateTimeRange available_range, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.staff = staff;
    this.unit_token = unit_token;
    this.available_range = available_range;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.staff = staff;
    builder.unit_token = unit_token;
    builder.available_range = available_range;
    // Copying unknown fields keeps unrecognized data when the copy is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AvailabilityOverride)) return false;
    AvailabilityOverride o = (AvailabilityOverride) other;
    // Unknown fields count toward equality, so equal known fields with different unrecognized
    // bytes compare unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(staff, o.staff)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(available_range, o.available_range);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 marks the cached hash as not yet computed, so a message whose hash really is 0 is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (staff != null ? staff.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (available_range != null ? available_range.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (staff != null) builder.append(", staff=").append(staff);
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (available_range != null) builder.append(", available_range=").append(available_range);
    // Each part begins with ", ", so replacing the first two characters turns that separator into
    // the class name; with every field null the builder is empty and the result is
    // AvailabilityOverride{}.
    return builder.replace(0, 2, "AvailabilityOverride{").append('}').toString();
  }

  private static final class ProtoAdapter_AvailabilityOverride extends ProtoAdapter<AvailabilityOverride> {
    public ProtoAdapter_AvailabilityOverride() {
      super(FieldEncoding.LENGTH_DELIMITED, AvailabilityOverride.class, "type.googleapis.com/squareup.agenda.AvailabilityOverride", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AvailabilityOverride value) {
      // Null fields add 0 bytes and encode skips them, so this sum must match encode field for
      // field.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.staff)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.unit_token)
          + LocalDateTimeRange.ADAPTER.encodedSizeWithTag(4, value.available_range)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AvailabilityOverride value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.staff);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unit_token);
      LocalDateTimeRange.ADAPTER.encodeWithTag(writer, 4, value.available_range);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AvailabilityOverride decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.staff(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.available_range(LocalDateTimeRange.ADAPTER.decode(reader)); break;
          // Unknown tags are kept by the reader and collected after the loop.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AvailabilityOverride redact(AvailabilityOverride value) {
      Builder builder = value.newBuilder();
      // Only the nested messages go through their own redact; id and unit_token are copied as is
      // and unknown fields are cleared.
      if (builder.staff != null) builder.staff = ObjectId.ADAPTER.redact(builder.staff);
      if (builder.available_range != null) builder.available_range = LocalDateTimeRange.ADAPTER.redact(builder.available_range);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AvailabilityOverride, Builder> {
    public String id;

    public ObjectId staff;

    public String unit_token;

    public LocalDateTimeRange available_range;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder staff(ObjectId staff) {
      this.staff = staff;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder available_range(LocalDateTimeRange available_range) {
      this.available_range = available_range;
      return this;
    }

    @Override
    public AvailabilityOverride build() {
      // Null fields stay null here; nothing fills in DEFAULT_ID or DEFAULT_UNIT_TOKEN.
      return new AvailabilityOverride(id, staff, unit_token, available_range, super.buildUnknownFields());
    }
  }
}
