/*
 * Holds one client record as an immutable proto2 message with sixteen optional fields, plus a
 * Builder for making and changing copies and an adapter that turns it to and from wire bytes.
 * Values flow from Builder through the constructor into final fields, and newBuilder goes the
 * other way, so a change means copying into a Builder and calling build. The adapter's decode
 * reads tags into a Builder and keeps any tag it doesn't know, or any unknown enum number, as
 * unknown fields that encode writes back after the known ones. Fields marked redacted are masked
 * by toString and cleared by the adapter's redact.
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

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.protos.common.time.DateTime;

public final class Client extends Message<Client, Client.Builder> {
  /**
   * Single codec instance handed to the base class in the constructor; size, encode, decode and
   * redact for Client all go through it.
   */
  public static final ProtoAdapter<Client> ADAPTER = new ProtoAdapter_Client();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for the optional fields; nothing in this class substitutes them, so an unset field
   * stays null rather than taking one of these values.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_FIRST_NAME = "";

  public static final String DEFAULT_LAST_NAME = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_EMAIL_ADDRESS = "";

  public static final Boolean DEFAULT_SMS_NOTIFICATIONS_ENABLED = false;

  public static final Boolean DEFAULT_EMAIL_NOTIFICATIONS_ENABLED = false;

  public static final String DEFAULT_NOTES = "";

  public static final String DEFAULT_COMPANY_NAME = "";

  public static final String DEFAULT_CELLPHONE = "";

  public static final ClientExternalSourceType DEFAULT_EXTERNAL_SOURCE = ClientExternalSourceType.NOT_IMPORTED;

  public static final String DEFAULT_EXTERNAL_REFERENCE_ID = "";

  public static final String DEFAULT_CONTACT_TOKEN = "";

  /**
   * Each tag number here has to match the same number in encodedSize, encode and decode, or
   * existing bytes stop round-tripping.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * redacted = true ties this field to the masking in toString and the clearing in
   * ProtoAdapter_Client.redact.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String first_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String last_name;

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

  /**
   * Deprecated but still encoded, decoded, compared and hashed like every other field.
   */
  @Deprecated
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId business;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sms_notifications_enabled;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean email_notifications_enabled;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String notes;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String company_name;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
      redacted = true
  )
  public final DateTime birthday;

  @Deprecated
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String cellphone;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
      redacted = true
  )
  public final GlobalAddress address;

  /**
   * Decoding a number that has no ClientExternalSourceType constant leaves this null and keeps the
   * raw number in unknownFields instead.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.agenda.ClientExternalSourceType#ADAPTER"
  )
  public final ClientExternalSourceType external_source;

  /**
   * The id of the contact in external_source
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String external_reference_id;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  /**
   * Takes the builder's references as they are, with no copying or validation; the unknown-field
   * bytes go to the base class, which returns them from unknownFields().
   */
  public Client(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = builder.id;
    this.first_name = builder.first_name;
    this.last_name = builder.last_name;
    this.phone_number = builder.phone_number;
    this.email_address = builder.email_address;
    this.business = builder.business;
    this.sms_notifications_enabled = builder.sms_notifications_enabled;
    this.email_notifications_enabled = builder.email_notifications_enabled;
    this.notes = builder.notes;
    this.company_name = builder.company_name;
    this.birthday = builder.birthday;
    this.cellphone = builder.cellphone;
    this.address = builder.address;
    this.external_source = builder.external_source;
    this.external_reference_id = builder.external_reference_id;
    this.contact_token = builder.contact_token;
  }

  /**
   * Reverse of the constructor: puts every field reference and the unknown fields into a fresh
   * Builder, so editing and rebuilding keeps data this code doesn't recognise.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.phone_number = phone_number;
    builder.email_address = email_address;
    builder.business = business;
    builder.sms_notifications_enabled = sms_notifications_enabled;
    builder.email_notifications_enabled = email_notifications_enabled;
    builder.notes = notes;
    builder.company_name = company_name;
    builder.birthday = birthday;
    builder.cellphone = cellphone;
    builder.address = address;
    builder.external_source = external_source;
    builder.external_reference_id = external_reference_id;
    builder.contact_token = contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Client)) return false;
    Client o = (Client) other;
    // Unknown fields are compared first, so two clients with the same known values but different
    // unparsed bytes are not equal; Internal.equals lets two nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(email_address, o.email_address)
        && Internal.equals(business, o.business)
        && Internal.equals(sms_notifications_enabled, o.sms_notifications_enabled)
        && Internal.equals(email_notifications_enabled, o.email_notifications_enabled)
        && Internal.equals(notes, o.notes)
        && Internal.equals(company_name, o.company_name)
        && Internal.equals(birthday, o.birthday)
        && Internal.equals(cellphone, o.cellphone)
        && Internal.equals(address, o.address)
        && Internal.equals(external_source, o.external_source)
        && Internal.equals(external_reference_id, o.external_reference_id)
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from the base message where 0 means not yet computed, so a client
    // whose real hash is 0 is rehashed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with null adding 0; for example a
      // running value of 1 and an id hash of 2 give 1*37+2 = 39, and a null first_name then gives
      // 39*37 = 1443.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      result = result * 37 + (business != null ? business.hashCode() : 0);
      result = result * 37 + (sms_notifications_enabled != null ? sms_notifications_enabled.hashCode() : 0);
      result = result * 37 + (email_notifications_enabled != null ? email_notifications_enabled.hashCode() : 0);
      result = result * 37 + (notes != null ? notes.hashCode() : 0);
      result = result * 37 + (company_name != null ? company_name.hashCode() : 0);
      result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
      result = result * 37 + (cellphone != null ? cellphone.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (external_source != null ? external_source.hashCode() : 0);
      result = result * 37 + (external_reference_id != null ? external_reference_id.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with the separator ", " so the first one can be swapped for the prefix at
    // the end; string values go through Internal.sanitize.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    // Redacted fields only show that they are set, never their value.
    if (first_name != null) builder.append(", first_name=██");
    if (last_name != null) builder.append(", last_name=██");
    if (phone_number != null) builder.append(", phone_number=██");
    if (email_address != null) builder.append(", email_address=██");
    if (business != null) builder.append(", business=").append(business);
    if (sms_notifications_enabled != null) builder.append(", sms_notifications_enabled=").append(sms_notifications_enabled);
    if (email_notifications_enabled != null) builder.append(", email_notifications_enabled=").append(email_notifications_enabled);
    if (notes != null) builder.append(", notes=").append(Internal.sanitize(notes));
    if (company_name != null) builder.append(", company_name=").append(Internal.sanitize(company_name));
    if (birthday != null) builder.append(", birthday=██");
    if (cellphone != null) builder.append(", cellphone=██");
    if (address != null) builder.append(", address=██");
    if (external_source != null) builder.append(", external_source=").append(external_source);
    if (external_reference_id != null) builder.append(", external_reference_id=").append(Internal.sanitize(external_reference_id));
    if (contact_token != null) builder.append(", contact_token=").append(Internal.sanitize(contact_token));
    // replace(0, 2, ...) turns the leading separator into "Client{"; with no field set the buffer
    // is empty, StringBuilder clamps the end to length 0, and the result is "Client{}".
    return builder.replace(0, 2, "Client{").append('}').toString();
  }

  /**
   * Mutable staging area for a Client; fields are public and may be set directly or through the
   * chained setters.
   */
  public static final class Builder extends Message.Builder<Client, Builder> {
    public String id;

    public String first_name;

    public String last_name;

    public String phone_number;

    public String email_address;

    public ObjectId business;

    public Boolean sms_notifications_enabled;

    public Boolean email_notifications_enabled;

    public String notes;

    public String company_name;

    public DateTime birthday;

    public String cellphone;

    public GlobalAddress address;

    public ClientExternalSourceType external_source;

    /**
     * The id of the contact in external_source
     */
    public String external_reference_id;

    public String contact_token;

    public Builder() {
    }

    /**
     * Each setter stores the value as given, null included, and returns this for chaining.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public Builder last_name(String last_name) {
      this.last_name = last_name;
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

    @Deprecated
    public Builder business(ObjectId business) {
      this.business = business;
      return this;
    }

    public Builder sms_notifications_enabled(Boolean sms_notifications_enabled) {
      this.sms_notifications_enabled = sms_notifications_enabled;
      return this;
    }

    public Builder email_notifications_enabled(Boolean email_notifications_enabled) {
      this.email_notifications_enabled = email_notifications_enabled;
      return this;
    }

    public Builder notes(String notes) {
      this.notes = notes;
      return this;
    }

    public Builder company_name(String company_name) {
      this.company_name = company_name;
      return this;
    }

    public Builder birthday(DateTime birthday) {
      this.birthday = birthday;
      return this;
    }

    @Deprecated
    public Builder cellphone(String cellphone) {
      this.cellphone = cellphone;
      return this;
    }

    public Builder address(GlobalAddress address) {
      this.address = address;
      return this;
    }

    public Builder external_source(ClientExternalSourceType external_source) {
      this.external_source = external_source;
      return this;
    }

    /**
     * The id of the contact in external_source
     */
    public Builder external_reference_id(String external_reference_id) {
      this.external_reference_id = external_reference_id;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public Client build() {
      // Hands the unknown fields gathered through addUnknownField and addUnknownFields to the new
      // Client.
      return new Client(this, super.buildUnknownFields());
    }
  }

  /**
   * Proto2 codec for Client; encodedSize and encode must cover the same fields the same way, since
   * the length prefix written for a nested Client comes from encodedSize.
   */
  private static final class ProtoAdapter_Client extends ProtoAdapter<Client> {
    public ProtoAdapter_Client() {
      super(FieldEncoding.LENGTH_DELIMITED, Client.class, "type.googleapis.com/squareup.agenda.Client", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Client value) {
      // Null fields add nothing to the size, and unknown fields count as their raw byte length
      // because encode writes them verbatim.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.email_address)
          + ObjectId.ADAPTER.encodedSizeWithTag(6, value.business)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.sms_notifications_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.email_notifications_enabled)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.notes)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.company_name)
          + DateTime.ADAPTER.encodedSizeWithTag(11, value.birthday)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.cellphone)
          + GlobalAddress.ADAPTER.encodedSizeWithTag(13, value.address)
          + ClientExternalSourceType.ADAPTER.encodedSizeWithTag(14, value.external_source)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.external_reference_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Client value) throws IOException {
      // Fields go out in tag order 1 to 16, each skipped when null, and the saved unknown bytes
      // are appended last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email_address);
      ObjectId.ADAPTER.encodeWithTag(writer, 6, value.business);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.sms_notifications_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.email_notifications_enabled);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.notes);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.company_name);
      DateTime.ADAPTER.encodeWithTag(writer, 11, value.birthday);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.cellphone);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 13, value.address);
      ClientExternalSourceType.ADAPTER.encodeWithTag(writer, 14, value.external_source);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.external_reference_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Client decode(ProtoReader reader) throws IOException {
      // Starts from an empty Builder, so any tag absent from the input stays null in the result.
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs after the loop to
      // close this message and collect the unknown fields read in between.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a tag seen twice keeps its last value
      // because each case simply calls the setter again.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.last_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.business(ObjectId.ADAPTER.decode(reader)); break;
          case 7: builder.sms_notifications_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.email_notifications_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.notes(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.company_name(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.birthday(DateTime.ADAPTER.decode(reader)); break;
          case 12: builder.cellphone(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.address(GlobalAddress.ADAPTER.decode(reader)); break;
          // An enum number with no constant, for example 7, raises EnumConstantNotFoundException;
          // the number is then stored as a VARINT unknown field under tag 14 so encoding writes it
          // back out.
          case 14: {
            try {
              builder.external_source(ClientExternalSourceType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: builder.external_reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here but recorded by the reader and returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Client redact(Client value) {
      // Works on a copy from newBuilder, so the message passed in is left unchanged.
      Builder builder = value.newBuilder();
      // Clears every field marked redacted, so each of these is null in the result.
      builder.first_name = null;
      builder.last_name = null;
      builder.phone_number = null;
      builder.email_address = null;
      // business isn't marked redacted, but it is passed through ObjectId's adapter so any
      // redaction rules of that nested type still apply.
      if (builder.business != null) builder.business = ObjectId.ADAPTER.redact(builder.business);
      builder.birthday = null;
      builder.cellphone = null;
      builder.address = null;
      // Unknown fields are dropped too, so bytes that no field declaration covers never survive
      // redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
