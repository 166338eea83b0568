/*
 * Defines an immutable proto2 message with four optional fields: two string tokens, an
 * AvailabilityState and a catalog version number. Its nested Wire adapter and Builder follow the
 * same route as the adjustment message. decode fills a builder tag by tag and calls build(),
 * encode writes the non-null fields and then any unknown bytes, and newBuilder copies an instance
 * back for editing. redact changes no known field and only removes the preserved unknown bytes,
 * and those bytes also take part in equals and hashCode.
 */
package com.squareup.protos.client;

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

public final class InventoryAvailability extends Message<InventoryAvailability, InventoryAvailability.Builder> {
  /**
   * Passed to Message's constructor and used for every encode, decode and redact of this type.
   */
  public static final ProtoAdapter<InventoryAvailability> ADAPTER = new ProtoAdapter_InventoryAvailability();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_VARIATION_TOKEN = "";

  /**
   * Like the other DEFAULT_ constants, this is not put into a null field by the constructor or by
   * decode.
   */
  public static final AvailabilityState DEFAULT_AVAILABILITY_STATE = AvailabilityState.DO_NOT_USE_AVAILABILITY_STATE;

  public static final Long DEFAULT_CATALOG_VERSION = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String variation_token;

  /**
   * Null when tag 3 is missing or holds a number AvailabilityState does not define. An undefined
   * number is kept in unknownFields instead.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.AvailabilityState#ADAPTER"
  )
  public final AvailabilityState availability_state;

  /**
   * Tag 4 is not handled, so a tag 4 on the wire is preserved as an unknown field.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long catalog_version;

  public InventoryAvailability(String unit_token, String variation_token,
      AvailabilityState availability_state, Long catalog_version) {
    // Uses ByteString.EMPTY, so an instance built this way adds nothing when encoded after its
    // known fields.
    this(unit_token, variation_token, availability_state, catalog_version, ByteString.EMPTY);
  }

  public InventoryAvailability(String unit_token, String variation_token,
      AvailabilityState availability_state, Long catalog_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.variation_token = variation_token;
    this.availability_state = availability_state;
    this.catalog_version = catalog_version;
  }

  @Override
  public Builder newBuilder() {
    // Copies the four fields and the unknown bytes, so an unchanged builder rebuilds an equal
    // message.
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.variation_token = variation_token;
    builder.availability_state = availability_state;
    builder.catalog_version = catalog_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InventoryAvailability)) return false;
    InventoryAvailability o = (InventoryAvailability) other;
    // Null-safe per field. Messages that differ only in their preserved unknown bytes are still
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(variation_token, o.variation_token)
        && Internal.equals(availability_state, o.availability_state)
        && Internal.equals(catalog_version, o.catalog_version);
  }

  @Override
  public int hashCode() {
    // Cached after the first call, with 0 meaning not yet computed. Fields are folded in with the
    // multiplier 37, and a null field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (variation_token != null ? variation_token.hashCode() : 0);
      result = result * 37 + (availability_state != null ? availability_state.hashCode() : 0);
      result = result * 37 + (catalog_version != null ? catalog_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // A message with only catalog_version 3 set gives ", catalog_version=3" here, which becomes
    // "InventoryAvailability{catalog_version=3}". With no fields set, the result is
    // "InventoryAvailability{}".
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (variation_token != null) builder.append(", variation_token=").append(Internal.sanitize(variation_token));
    if (availability_state != null) builder.append(", availability_state=").append(availability_state);
    if (catalog_version != null) builder.append(", catalog_version=").append(catalog_version);
    return builder.replace(0, 2, "InventoryAvailability{").append('}').toString();
  }

  private static final class ProtoAdapter_InventoryAvailability extends ProtoAdapter<InventoryAvailability> {
    public ProtoAdapter_InventoryAvailability() {
      super(FieldEncoding.LENGTH_DELIMITED, InventoryAvailability.class, "type.googleapis.com/squareup.client.posfe.inventory.InventoryAvailability", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InventoryAvailability value) {
      // Has to cover the same fields that encode writes, or the length written for a nested copy
      // would not match its bytes. Null fields add 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.variation_token)
          + AvailabilityState.ADAPTER.encodedSizeWithTag(3, value.availability_state)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.catalog_version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InventoryAvailability value) throws IOException {
      // Fields go out in tag order, and the unknown bytes are appended verbatim at the end.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variation_token);
      AvailabilityState.ADAPTER.encodeWithTag(writer, 3, value.availability_state);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.catalog_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InventoryAvailability decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token is handed back at endMessageAndGetUnknownFields to close this message and
      // collect the unknown fields seen in it.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.variation_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.availability_state(AvailabilityState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised enum number is saved as a varint under tag 3, so encoding again
              // keeps it. For example, value 42 leaves availability_state null and still reappears
              // on the wire.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.catalog_version(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Reads past the unmatched field and records it as unknown.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InventoryAvailability redact(InventoryAvailability value) {
      // No field here needs redacting, so only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Holds mutable copies of the four fields. Setters return this for chaining, and build() can be
   * called repeatedly.
   */
  public static final class Builder extends Message.Builder<InventoryAvailability, Builder> {
    public String unit_token;

    public String variation_token;

    public AvailabilityState availability_state;

    public Long catalog_version;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder variation_token(String variation_token) {
      this.variation_token = variation_token;
      return this;
    }

    public Builder availability_state(AvailabilityState availability_state) {
      this.availability_state = availability_state;
      return this;
    }

    public Builder catalog_version(Long catalog_version) {
      this.catalog_version = catalog_version;
      return this;
    }

    @Override
    public InventoryAvailability build() {
      // Passes the unknown bytes collected on this builder into the new message.
      return new InventoryAvailability(unit_token, variation_token, availability_state, catalog_version, super.buildUnknownFields());
    }
  }
}
