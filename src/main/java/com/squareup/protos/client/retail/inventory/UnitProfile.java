/*
 * Holds a unit's profile (name, token, address, phone number, email) as an immutable proto2
 * message and converts it to and from wire bytes through the nested adapter. Values change by
 * copying into a Builder with newBuilder, setting fields and calling build. Decode fills a Builder
 * tag by tag the same way. Four of the five fields are marked redacted, and both toString and
 * redact hide those four while leaving token visible. Unknown tags read during decode are kept as
 * bytes, and encode writes them back out after the known fields.
 */
package com.squareup.protos.client.retail.inventory;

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

/**
 * Profile data of a unit.
 */
public final class UnitProfile extends Message<UnitProfile, UnitProfile.Builder> {
  /**
   * Shared codec that every instance hands to the Message superclass; size, encode, decode and
   * redact all go through it.
   */
  public static final ProtoAdapter<UnitProfile> ADAPTER = new ProtoAdapter_UnitProfile();

  private static final long serialVersionUID = 0L;

  /**
   * Unset fields stay null, and nothing in this class substitutes these defaults for null.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_EMAIL_ADDRESS = "";

  /**
   * Tag numbers here must match the adapter's encode order and decode switch. redacted = true
   * marks the field for nulling in redact and masking in toString.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
      redacted = true
  )
  public final GlobalAddress address;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone_number;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email_address;

  public UnitProfile(String name, String token, GlobalAddress address, String phone_number,
      String email_address) {
    // Delegates with an empty byte string, for callers that have no unknown fields to preserve.
    this(name, token, address, phone_number, email_address, ByteString.EMPTY);
  }

  public UnitProfile(String name, String token, GlobalAddress address, String phone_number,
      String email_address, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.token = token;
    this.address = address;
    this.phone_number = phone_number;
    this.email_address = email_address;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so build() on an untouched builder gives a message
    // equal to this one.
    Builder builder = new Builder();
    builder.name = name;
    builder.token = token;
    builder.address = address;
    builder.phone_number = phone_number;
    builder.email_address = email_address;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnitProfile)) return false;
    UnitProfile o = (UnitProfile) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognized tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(token, o.token)
        && Internal.equals(address, o.address)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(email_address, o.email_address);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose real hash is 0 recomputes on every call. Each field folds in with multiplier
    // 37 and null counts as 0: with unknown-field hash h and only name set, the result is h*37^5 +
    // name.hashCode()*37^4, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Redacted fields print a fixed placeholder instead of their value; only token shows its
    // content, passed through Internal.sanitize.
    if (name != null) builder.append(", name=██");
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (address != null) builder.append(", address=██");
    if (phone_number != null) builder.append(", phone_number=██");
    if (email_address != null) builder.append(", email_address=██");
    // Every part begins with ", ", so replacing the first two characters gives for example
    // UnitProfile{token=abc, address=██}. With all fields null the buffer is empty, replace clamps
    // its end, and the result is UnitProfile{}.
    return builder.replace(0, 2, "UnitProfile{").append('}').toString();
  }

  /**
   * Mutable counterpart with public fields and chaining setters. build checks nothing, so any
   * field left unset is null in the message.
   */
  public static final class Builder extends Message.Builder<UnitProfile, Builder> {
    public String name;

    public String token;

    public GlobalAddress address;

    public String phone_number;

    public String email_address;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder address(GlobalAddress address) {
      this.address = address;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder email_address(String email_address) {
      this.email_address = email_address;
      return this;
    }

    @Override
    public UnitProfile build() {
      // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those kept
      // by decode or copied by newBuilder.
      return new UnitProfile(name, token, address, phone_number, email_address, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitProfile extends ProtoAdapter<UnitProfile> {
    public ProtoAdapter_UnitProfile() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitProfile.class, "type.googleapis.com/squareup.client.retail.inventory.UnitProfile", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnitProfile value) {
      // Wire's encodedSizeWithTag returns 0 for a null value, so unset fields cost nothing. The
      // sum must stay in step with encode, which writes the same fields plus the raw unknown
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
          + GlobalAddress.ADAPTER.encodedSizeWithTag(3, value.address)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.email_address)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitProfile value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 3, value.address);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email_address);
      // Unknown bytes are already in tagged wire form and are appended after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitProfile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The returned value must be passed to endMessageAndGetUnknownFields to close this message
      // level. This local token has nothing to do with the token field.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.address(GlobalAddress.ADAPTER.decode(reader)); break;
          case 4: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The reader skips unrecognized tags and buffers them rather than dropping them, so
            // they survive a re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnitProfile redact(UnitProfile value) {
      // Starts from a full copy, nulls the four redacted fields and drops the unknown bytes, so
      // only token remains. Address is nulled outright rather than redacted recursively.
      Builder builder = value.newBuilder();
      builder.name = null;
      builder.address = null;
      builder.phone_number = null;
      builder.email_address = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
