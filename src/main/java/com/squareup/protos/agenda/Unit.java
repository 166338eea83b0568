/*
 * Describes a business unit as an immutable Wire message with a token, display name, phone number,
 * time zone and nested GlobalAddress, all optional and null when unset. Instances come from the
 * builder or from decode, which fills a builder tag by tag and then builds; newBuilder copies the
 * fields back out for edits. The phone number is marked redacted, so toString hides its value and
 * redact removes it, while redact also passes the address through its own adapter. Unrecognised
 * tags survive decoding and are written back after the known fields.
 */
package com.squareup.protos.agenda;

import com.squareup.protos.common.location.GlobalAddress;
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

public final class Unit extends Message<Unit, Unit.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<Unit> ADAPTER = new ProtoAdapter_Unit();

  /**
   * These defaults are not applied by the constructor or decoder; a field never set stays null and
   * callers substitute the default themselves.
   */
  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_TIME_ZONE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String display_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone_number;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String time_zone;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  public final GlobalAddress address;

  public Unit(String unit_token, String display_name, String phone_number, String time_zone, GlobalAddress address) {
    this(unit_token, display_name, phone_number, time_zone, address, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given with no validation, so any may be null; carrying the unknown-field
   * bytes lets re-encoding keep data this class cannot read.
   */
  public Unit(String unit_token, String display_name, String phone_number, String time_zone, GlobalAddress address, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.display_name = display_name;
    this.phone_number = phone_number;
    this.time_zone = time_zone;
    this.address = address;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.display_name = display_name;
    builder.phone_number = phone_number;
    builder.time_zone = time_zone;
    builder.address = address;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Unit)) return false;
    Unit o = (Unit) other;
    // Unknown-field bytes take part in equality, so units with identical known fields but
    // different unknown data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(display_name, o.display_name)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(time_zone, o.time_zone)
        && Internal.equals(address, o.address);
  }

  @Override
  public int hashCode() {
    // Cached and recomputed only while it reads 0; with all five fields null the result is the
    // unknown-field hash multiplied by 37 five times, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (time_zone != null ? time_zone.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings pass through sanitize before printing, and unset fields are left out entirely.
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (display_name != null) builder.append(", display_name=").append(Internal.sanitize(display_name));
    // Redacted field: only its presence is shown.
    if (phone_number != null) builder.append(", phone_number=\u2588\u2588");
    if (time_zone != null) builder.append(", time_zone=").append(Internal.sanitize(time_zone));
    if (address != null) builder.append(", address=").append(address);
    return builder.replace(0, 2, "Unit{").append('}').toString();
  }

  private static final class ProtoAdapter_Unit extends ProtoAdapter<Unit> {
    public ProtoAdapter_Unit() {
      super(FieldEncoding.LENGTH_DELIMITED, Unit.class, "type.googleapis.com/squareup.agenda.Unit", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Unit value) {
      // Unset fields add nothing to the size, matching encode, which skips them; both methods must
      // use the same tags and adapters or the length written for this message will not match its
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.time_zone)
          + GlobalAddress.ADAPTER.encodedSizeWithTag(5, value.address)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Unit value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.time_zone);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 5, value.address);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Unit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value overwrites the earlier one, so the
          // last occurrence wins.
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.time_zone(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.address(GlobalAddress.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Unit redact(Unit value) {
      Builder builder = value.newBuilder();
      // Setting null rather than an empty string means the redacted message encodes no tag 3 at
      // all and toString prints no phone_number entry.
      builder.phone_number = null;
      // Only a present address is redacted, using its own adapter so whatever it marks sensitive
      // is removed as well.
      if (builder.address != null) builder.address = GlobalAddress.ADAPTER.redact(builder.address);
      // Unknown fields are dropped since their contents cannot be checked for sensitive data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Unit, Builder> {
    public GlobalAddress address;

    public String display_name;

    public String phone_number;

    public String time_zone;

    public String unit_token;

    public Builder() {
    }

    /**
     * Each setter returns the builder for chaining and accepts null, which leaves that field unset
     * in the built message.
     */
    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder display_name(String display_name) {
      this.display_name = display_name;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder time_zone(String time_zone) {
      this.time_zone = time_zone;
      return this;
    }

    public Builder address(GlobalAddress address) {
      this.address = address;
      return this;
    }

    @Override
    public Unit build() {
      return new Unit(unit_token, display_name, phone_number, time_zone, address, super.buildUnknownFields());
    }
  }
}
