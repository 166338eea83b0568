/*
 * Describes a device as thirteen optional fields (eleven strings, two 32-bit screen dimensions and
 * a nested Sim message), along with unrecognized wire fields. Builder gathers the values and
 * build() produces an immutable Device. The nested adapter sizes, writes and reads the protobuf
 * form in tag order 1 to 13. Its redact returns a copy with the Sim redacted through Sim's own
 * adapter and the unknown fields removed. Equality and hashing cover every field plus the unknown
 * fields; toString covers every non-null field.
 */
package com.squareup.protos.eventstream.v1;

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

public final class Device extends Message<Device, Device.Builder> {
  public static final ProtoAdapter<Device> ADAPTER = new ProtoAdapter_Device();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ANDROID_ID = "";

  public static final String DEFAULT_BRAND = "";

  public static final String DEFAULT_INSTALLATION_ID = "";

  public static final String DEFAULT_MANUFACTURER = "";

  public static final String DEFAULT_MODEL = "";

  public static final String DEFAULT_NETWORK_CARRIER = "";

  public static final String DEFAULT_LANGUAGE = "";

  public static final String DEFAULT_LOCALE_COUNTRY_CODE = "";

  public static final String DEFAULT_ORIENTATION = "";

  /**
   * Like the string defaults, these are never substituted by build() or decode(), so an unset
   * screen dimension reads as null, not 0.
   */
  public static final Integer DEFAULT_SCREEN_WIDTH = 0;

  public static final Integer DEFAULT_SCREEN_HEIGHT = 0;

  public static final String DEFAULT_ADVERTISING_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String android_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String brand;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String installation_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String manufacturer;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String model;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String network_carrier;

  /**
   * Embedded as a length-delimited message through Sim's adapter, which encodedSize, encode,
   * decode and redact all call directly.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.eventstream.v1.Sim#ADAPTER"
  )
  public final Sim sim;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String language;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locale_country_code;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String orientation;

  /**
   * INT32 values are varint-encoded. Protobuf sign-extends a negative int32 to 64 bits, so a
   * negative width would take ten bytes on the wire.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer screen_width;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer screen_height;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String advertising_id;

  /**
   * Used by callers with no unknown fields to carry; it delegates with ByteString.EMPTY.
   */
  public Device(String android_id, String brand, String installation_id, String manufacturer, String model, String network_carrier, Sim sim, String language, String locale_country_code, String orientation, Integer screen_width, Integer screen_height, String advertising_id) {
    this(android_id, brand, installation_id, manufacturer, model, network_carrier, sim, language, locale_country_code, orientation, screen_width, screen_height, advertising_id, ByteString.EMPTY);
  }

  /**
   * The argument list is positional. Swapping two String arguments still compiles but stores the
   * values in the wrong fields, and build() depends on this exact order.
   */
  public Device(String android_id, String brand, String installation_id, String manufacturer, String model, String network_carrier, Sim sim, String language, String locale_country_code, String orientation, Integer screen_width, Integer screen_height, String advertising_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.android_id = android_id;
    this.brand = brand;
    this.installation_id = installation_id;
    this.manufacturer = manufacturer;
    this.model = model;
    this.network_carrier = network_carrier;
    this.sim = sim;
    this.language = language;
    this.locale_country_code = locale_country_code;
    this.orientation = orientation;
    this.screen_width = screen_width;
    this.screen_height = screen_height;
    this.advertising_id = advertising_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field reference and the unknown fields into a fresh builder, so editing the
    // builder leaves this message untouched. redact relies on this to produce a modified copy.
    Builder builder = new Builder();
    builder.android_id = android_id;
    builder.brand = brand;
    builder.installation_id = installation_id;
    builder.manufacturer = manufacturer;
    builder.model = model;
    builder.network_carrier = network_carrier;
    builder.sim = sim;
    builder.language = language;
    builder.locale_country_code = locale_country_code;
    builder.orientation = orientation;
    builder.screen_width = screen_width;
    builder.screen_height = screen_height;
    builder.advertising_id = advertising_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Device)) return false;
    Device o = (Device) other;
    // Unknown fields are compared first, then each field in tag order with a null-tolerant
    // comparison; sim is compared through Sim's own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(android_id, o.android_id)
        && Internal.equals(brand, o.brand)
        && Internal.equals(installation_id, o.installation_id)
        && Internal.equals(manufacturer, o.manufacturer)
        && Internal.equals(model, o.model)
        && Internal.equals(network_carrier, o.network_carrier)
        && Internal.equals(sim, o.sim)
        && Internal.equals(language, o.language)
        && Internal.equals(locale_country_code, o.locale_country_code)
        && Internal.equals(orientation, o.orientation)
        && Internal.equals(screen_width, o.screen_width)
        && Internal.equals(screen_height, o.screen_height)
        && Internal.equals(advertising_id, o.advertising_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached in the inherited hashCode field, where 0 marks "not computed", so a hash that happens
    // to be 0 is recomputed on every call. Each step multiplies by 37 and adds the next field's
    // hash (null adds 0), with int overflow wrapping. For unknown-field hash u and two fields h1
    // and h2, this gives (u*37 + h1)*37 + h2.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (android_id != null ? android_id.hashCode() : 0);
      result = result * 37 + (brand != null ? brand.hashCode() : 0);
      result = result * 37 + (installation_id != null ? installation_id.hashCode() : 0);
      result = result * 37 + (manufacturer != null ? manufacturer.hashCode() : 0);
      result = result * 37 + (model != null ? model.hashCode() : 0);
      result = result * 37 + (network_carrier != null ? network_carrier.hashCode() : 0);
      result = result * 37 + (sim != null ? sim.hashCode() : 0);
      result = result * 37 + (language != null ? language.hashCode() : 0);
      result = result * 37 + (locale_country_code != null ? locale_country_code.hashCode() : 0);
      result = result * 37 + (orientation != null ? orientation.hashCode() : 0);
      result = result * 37 + (screen_width != null ? screen_width.hashCode() : 0);
      result = result * 37 + (screen_height != null ? screen_height.hashCode() : 0);
      result = result * 37 + (advertising_id != null ? advertising_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (android_id != null) builder.append(", android_id=").append(Internal.sanitize(android_id));
    if (brand != null) builder.append(", brand=").append(Internal.sanitize(brand));
    if (installation_id != null) builder.append(", installation_id=").append(Internal.sanitize(installation_id));
    if (manufacturer != null) builder.append(", manufacturer=").append(Internal.sanitize(manufacturer));
    if (model != null) builder.append(", model=").append(Internal.sanitize(model));
    if (network_carrier != null) builder.append(", network_carrier=").append(Internal.sanitize(network_carrier));
    if (sim != null) builder.append(", sim=").append(sim);
    if (language != null) builder.append(", language=").append(Internal.sanitize(language));
    if (locale_country_code != null) builder.append(", locale_country_code=").append(Internal.sanitize(locale_country_code));
    if (orientation != null) builder.append(", orientation=").append(Internal.sanitize(orientation));
    if (screen_width != null) builder.append(", screen_width=").append(screen_width);
    if (screen_height != null) builder.append(", screen_height=").append(screen_height);
    if (advertising_id != null) builder.append(", advertising_id=").append(Internal.sanitize(advertising_id));
    // Fields are appended only when non-null, each with a leading ", ". Replacing the first two
    // characters with "Device{" turns ", model=X" into "Device{model=X}". An all-null device gives
    // "Device{}" because replace clamps its end to the empty length.
    return builder.replace(0, 2, "Device{").append('}').toString();
  }

  /**
   * Mutable counterpart with public fields; each setter returns the builder so calls can be
   * chained before build().
   */
  public static final class Builder extends Message.Builder<Device, Builder> {
    public String android_id;

    public String brand;

    public String installation_id;

    public String manufacturer;

    public String model;

    public String network_carrier;

    public Sim sim;

    public String language;

    public String locale_country_code;

    public String orientation;

    public Integer screen_width;

    public Integer screen_height;

    public String advertising_id;

    public Builder() {
    }

    public Builder android_id(String android_id) {
      this.android_id = android_id;
      return this;
    }

    public Builder brand(String brand) {
      this.brand = brand;
      return this;
    }

    public Builder installation_id(String installation_id) {
      this.installation_id = installation_id;
      return this;
    }

    public Builder manufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }

    public Builder model(String model) {
      this.model = model;
      return this;
    }

    public Builder network_carrier(String network_carrier) {
      this.network_carrier = network_carrier;
      return this;
    }

    public Builder sim(Sim sim) {
      this.sim = sim;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder locale_country_code(String locale_country_code) {
      this.locale_country_code = locale_country_code;
      return this;
    }

    public Builder orientation(String orientation) {
      this.orientation = orientation;
      return this;
    }

    public Builder screen_width(Integer screen_width) {
      this.screen_width = screen_width;
      return this;
    }

    public Builder screen_height(Integer screen_height) {
      this.screen_height = screen_height;
      return this;
    }

    public Builder advertising_id(String advertising_id) {
      this.advertising_id = advertising_id;
      return this;
    }

    @Override
    public Device build() {
      // Arguments must follow the constructor's order exactly; buildUnknownFields contributes any
      // bytes added through addUnknownFields, such as those newBuilder or decode supplied.
      return new Device(android_id, brand, installation_id, manufacturer, model, network_carrier, sim, language, locale_country_code, orientation, screen_width, screen_height, advertising_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Device extends ProtoAdapter<Device> {
    public ProtoAdapter_Device() {
      // Length-delimited encoding means a Device nested in another message is written as a length
      // prefix followed by its bytes; the type URL string identifies the message type.
      super(FieldEncoding.LENGTH_DELIMITED, Device.class, "type.googleapis.com/squareup.eventstream.v1.Device", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Device value) {
      // This must match encode byte for byte, since an enclosing message writes it as the length
      // prefix. Each present field costs a key plus its payload. screen_width 1080 costs 1 key
      // byte (11<<3 = 88) plus 2 varint bytes, 3 in all. brand "abc" costs 1 key byte, 1 length
      // byte and 3 data bytes, 5 in all. Null fields add 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.android_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.installation_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.manufacturer)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.model)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.network_carrier)
          + Sim.ADAPTER.encodedSizeWithTag(7, value.sim)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.language)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.locale_country_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.orientation)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.screen_width)
          + ProtoAdapter.INT32.encodedSizeWithTag(12, value.screen_height)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.advertising_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Device value) throws IOException {
      // Fields go out in ascending tag order with nulls skipped, and the unknown fields are
      // appended last as raw bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.android_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.installation_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.manufacturer);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.model);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.network_carrier);
      Sim.ADAPTER.encodeWithTag(writer, 7, value.sim);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.language);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.locale_country_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.orientation);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.screen_width);
      ProtoAdapter.INT32.encodeWithTag(writer, 12, value.screen_height);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.advertising_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Device decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message. Fields may arrive in any order,
      // and a repeated tag overwrites the earlier value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.android_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.brand(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.installation_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.manufacturer(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.model(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.network_carrier(ProtoAdapter.STRING.decode(reader)); break;
          // The nested Sim is decoded from its length-delimited bytes by its adapter; a second tag
          // 7 replaces the first rather than merging with it.
          case 7: builder.sim(Sim.ADAPTER.decode(reader)); break;
          case 8: builder.language(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.locale_country_code(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.orientation(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.screen_width(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.screen_height(ProtoAdapter.INT32.decode(reader)); break;
          case 13: builder.advertising_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are buffered by the reader and returned by
            // endMessageAndGetUnknownFields, which needs the token from beginMessage, so they
            // survive a decode followed by a re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Device redact(Device value) {
      Builder builder = value.newBuilder();
      // Only a present sim is handed to Sim's adapter. The string and integer fields pass through
      // unchanged, and the unknown fields are cleared next.
      if (builder.sim != null) builder.sim = Sim.ADAPTER.redact(builder.sim);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
