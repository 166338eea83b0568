/*
 * Defines an immutable protocol-buffer message for a staff record, together with its Builder, two
 * enums and the adapter that converts the message to and from the wire format. An instance comes
 * either from the Builder or from ProtoAdapter_Staff.decode, which reads each tag into a Builder
 * and then calls build. encode and encodedSize walk the same fifteen fields in the same tag order,
 * so the two must stay in step. The three fields marked redacted are masked by toString and
 * dropped by redact. Bytes for tags the decoder does not recognise are kept as unknown fields, so
 * re-encoding a decoded message keeps them.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import shadow.com.squareup.api.sync.ObjectId;

public final class Staff extends Message<Staff, Staff.Builder> {
  /**
   * Every Staff hands this adapter to the Message superclass, so encoding, decoding and redaction
   * of any instance all go through ProtoAdapter_Staff.
   */
  public static final ProtoAdapter<Staff> ADAPTER = new ProtoAdapter_Staff();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_FIRST_NAME = "";

  public static final String DEFAULT_LAST_NAME = "";

  public static final String DEFAULT_USER_TOKEN = "";

  /**
   * Neither the constructors nor decode apply these defaults: a field absent from the wire stays
   * null, so a caller that wants the default must substitute the constant itself.
   */
  public static final Boolean DEFAULT_SMS_NOTIFICATIONS_ENABLED = true;

  /**
   * This is chained to the SMS default, and the iOS default below is chained to this one, so all
   * three are true and change together if the SMS default changes.
   */
  public static final Boolean DEFAULT_EMAIL_NOTIFICATIONS_ENABLED = DEFAULT_SMS_NOTIFICATIONS_ENABLED;

  public static final Boolean DEFAULT_IOS_NOTIFICATIONS_ENABLED = DEFAULT_EMAIL_NOTIFICATIONS_ENABLED;

  public static final Boolean DEFAULT_HAS_PROMPTED_TO_DISABLE_SMS_NOTIFICATIONS = false;

  public static final String DEFAULT_PERSON_TOKEN = "";

  /**
   * BLUE is the constant numbered 1, the lowest value ColorScheme defines.
   */
  public static final ColorScheme DEFAULT_COLOR_SCHEME = ColorScheme.BLUE;

  /**
   * NO_ACCESS is the Role constant numbered 0.
   */
  public static final Role DEFAULT_ROLE = Role.NO_ACCESS;

  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_EMPLOYEE_TOKEN = "";

  public static final String DEFAULT_ZOOM_USER_ID = "";

  /**
   * The tag number is the field's identity on the wire; changing it would make this class unable
   * to read data encoded with the old number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Because this field is marked redacted, toString prints a mask in its place and redact sets it
   * to null.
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

  /**
   * This is a nested message, so redact passes it through its own adapter's redact instead of
   * clearing it.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId business;

  /**
   * Although deprecated, this field is still encoded, decoded, compared and hashed like every
   * other field.
   */
  @Deprecated
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_token;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sms_notifications_enabled;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean email_notifications_enabled;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ios_notifications_enabled;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_prompted_to_disable_sms_notifications;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String person_token;

  /**
   * A number on the wire that ColorScheme does not define never reaches this field; decode keeps
   * it as an unknown field under tag 11 instead.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.agenda.Staff$ColorScheme#ADAPTER"
  )
  public final ColorScheme color_scheme;

  @Deprecated
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.agenda.Staff$Role#ADAPTER"
  )
  public final Role role;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone_number;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_token;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String zoom_user_id;

  /**
   * Starts the message with no unknown fields, by passing ByteString.EMPTY to the full
   * constructor.
   */
  public Staff(String id, String first_name, String last_name, ObjectId business,
      String user_token, Boolean sms_notifications_enabled, Boolean email_notifications_enabled,
      Boolean ios_notifications_enabled, Boolean has_prompted_to_disable_sms_notifications,
      String person_token, ColorScheme color_scheme, Role role, String phone_number,
      String employee_token, String zoom_user_id) {
    this(id, first_name, last_name, business, user_token, sms_notifications_enabled, email_notifications_enabled, ios_notifications_enabled, has_prompted_to_disable_sms_notifications, person_token, color_scheme, role, phone_number, employee_token, zoom_user_id, ByteString.EMPTY);
  }

  /**
   * Each argument is stored exactly as given, with no checks; any field may be null, and null
   * means the field is absent.
   */
  public Staff(String id, String first_name, String last_name, ObjectId business,
      String user_token, Boolean sms_notifications_enabled, Boolean email_notifications_enabled,
      Boolean ios_notifications_enabled, Boolean has_prompted_to_disable_sms_notifications,
      String person_token, ColorScheme color_scheme, Role role, String phone_number,
      String employee_token, String zoom_user_id, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes, which back unknownFields() and
    // serialization.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.first_name = first_name;
    this.last_name = last_name;
    this.business = business;
    this.user_token = user_token;
    this.sms_notifications_enabled = sms_notifications_enabled;
    this.email_notifications_enabled = email_notifications_enabled;
    this.ios_notifications_enabled = ios_notifications_enabled;
    this.has_prompted_to_disable_sms_notifications = has_prompted_to_disable_sms_notifications;
    this.person_token = person_token;
    this.color_scheme = color_scheme;
    this.role = role;
    this.phone_number = phone_number;
    this.employee_token = employee_token;
    this.zoom_user_id = zoom_user_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown bytes, so calling build on an unchanged builder gives an
    // equal message; redact relies on this copy before it clears fields.
    Builder builder = new Builder();
    builder.id = id;
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.business = business;
    builder.user_token = user_token;
    builder.sms_notifications_enabled = sms_notifications_enabled;
    builder.email_notifications_enabled = email_notifications_enabled;
    builder.ios_notifications_enabled = ios_notifications_enabled;
    builder.has_prompted_to_disable_sms_notifications = has_prompted_to_disable_sms_notifications;
    builder.person_token = person_token;
    builder.color_scheme = color_scheme;
    builder.role = role;
    builder.phone_number = phone_number;
    builder.employee_token = employee_token;
    builder.zoom_user_id = zoom_user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Internal.equals treats two nulls as equal. Unknown fields are compared too, so two messages
    // with identical known fields but different unknown bytes are not equal.
    if (other == this) return true;
    if (!(other instanceof Staff)) return false;
    Staff o = (Staff) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name)
        && Internal.equals(business, o.business)
        && Internal.equals(user_token, o.user_token)
        && Internal.equals(sms_notifications_enabled, o.sms_notifications_enabled)
        && Internal.equals(email_notifications_enabled, o.email_notifications_enabled)
        && Internal.equals(ios_notifications_enabled, o.ios_notifications_enabled)
        && Internal.equals(has_prompted_to_disable_sms_notifications, o.has_prompted_to_disable_sms_notifications)
        && Internal.equals(person_token, o.person_token)
        && Internal.equals(color_scheme, o.color_scheme)
        && Internal.equals(role, o.role)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(employee_token, o.employee_token)
        && Internal.equals(zoom_user_id, o.zoom_user_id);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field in Message, and 0 means "not computed yet". If the computed result
    // happens to be 0, it is recomputed on every call, which still gives the correct value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0. For
      // example, a running result of 2 and an id hash of 5 give 2*37+5 = 79. Overflow wraps as
      // normal int arithmetic.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      result = result * 37 + (business != null ? business.hashCode() : 0);
      result = result * 37 + (user_token != null ? user_token.hashCode() : 0);
      result = result * 37 + (sms_notifications_enabled != null ? sms_notifications_enabled.hashCode() : 0);
      result = result * 37 + (email_notifications_enabled != null ? email_notifications_enabled.hashCode() : 0);
      result = result * 37 + (ios_notifications_enabled != null ? ios_notifications_enabled.hashCode() : 0);
      result = result * 37 + (has_prompted_to_disable_sms_notifications != null ? has_prompted_to_disable_sms_notifications.hashCode() : 0);
      result = result * 37 + (person_token != null ? person_token.hashCode() : 0);
      result = result * 37 + (color_scheme != null ? color_scheme.hashCode() : 0);
      result = result * 37 + (role != null ? role.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
      result = result * 37 + (zoom_user_id != null ? zoom_user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each non-null field is appended with a leading ", ", and null fields are left out. String
    // values go through Internal.sanitize before they are appended.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    // For redacted fields only a fixed mask is written, which shows that the field is set but
    // never its content.
    if (first_name != null) builder.append(", first_name=██");
    if (last_name != null) builder.append(", last_name=██");
    if (business != null) builder.append(", business=").append(business);
    if (user_token != null) builder.append(", user_token=").append(Internal.sanitize(user_token));
    if (sms_notifications_enabled != null) builder.append(", sms_notifications_enabled=").append(sms_notifications_enabled);
    if (email_notifications_enabled != null) builder.append(", email_notifications_enabled=").append(email_notifications_enabled);
    if (ios_notifications_enabled != null) builder.append(", ios_notifications_enabled=").append(ios_notifications_enabled);
    if (has_prompted_to_disable_sms_notifications != null) builder.append(", has_prompted_to_disable_sms_notifications=").append(has_prompted_to_disable_sms_notifications);
    if (person_token != null) builder.append(", person_token=").append(Internal.sanitize(person_token));
    if (color_scheme != null) builder.append(", color_scheme=").append(color_scheme);
    if (role != null) builder.append(", role=").append(role);
    if (phone_number != null) builder.append(", phone_number=██");
    if (employee_token != null) builder.append(", employee_token=").append(Internal.sanitize(employee_token));
    if (zoom_user_id != null) builder.append(", zoom_user_id=").append(Internal.sanitize(zoom_user_id));
    // Replaces the first two characters, the leading ", ", with "Staff{". With only id "a" set, ",
    // id=a" becomes "Staff{id=a}". With every field null the buffer is empty;
    // StringBuilder.replace clamps the end index to the length, so the result is "Staff{}".
    return builder.replace(0, 2, "Staff{").append('}').toString();
  }

  /**
   * The number in each constant is the value written on the wire; getValue returns it when the
   * field is encoded.
   */
  public enum Role implements WireEnum {
    NO_ACCESS(0),

    SELF_ACCESS(1),

    ALL_STAFF_ACCESS(2),

    FULL_ACCESS(3);

    public static final ProtoAdapter<Role> ADAPTER = new ProtoAdapter_Role();

    private final int value;

    Role(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number not listed, such as 4 or -1. The enum adapter turns that null
     * into EnumConstantNotFoundException, which decode catches.
     */
    public static Role fromValue(int value) {
      switch (value) {
        case 0: return NO_ACCESS;
        case 1: return SELF_ACCESS;
        case 2: return ALL_STAFF_ACCESS;
        case 3: return FULL_ACCESS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Role extends EnumAdapter<Role> {
      ProtoAdapter_Role() {
        // NO_ACCESS, the constant numbered 0, is passed as the adapter's identity value.
        super(Role.class, Syntax.PROTO_2, NO_ACCESS);
      }

      @Override
      protected Role fromValue(int value) {
        return Role.fromValue(value);
      }
    }
  }

  /**
   * Numbering starts at 1, so no constant stands for 0.
   */
  public enum ColorScheme implements WireEnum {
    BLUE(1),

    GREEN(2),

    ORANGE(3),

    PURPLE(4),

    YELLOW(5),

    TURQUOISE(6),

    DARK_BLUE(7),

    DARK_ORANGE(8),

    DARK_PURPLE(9),

    MUTED_BLUE(10),

    MINT(11),

    BLACK(12);

    public static final ProtoAdapter<ColorScheme> ADAPTER = new ProtoAdapter_ColorScheme();

    private final int value;

    ColorScheme(int value) {
      this.value = value;
    }

    /**
     * A value of 0 or 13 returns null here, and decoding it is handled as an unknown enum value.
     */
    public static ColorScheme fromValue(int value) {
      switch (value) {
        case 1: return BLUE;
        case 2: return GREEN;
        case 3: return ORANGE;
        case 4: return PURPLE;
        case 5: return YELLOW;
        case 6: return TURQUOISE;
        case 7: return DARK_BLUE;
        case 8: return DARK_ORANGE;
        case 9: return DARK_PURPLE;
        case 10: return MUTED_BLUE;
        case 11: return MINT;
        case 12: return BLACK;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ColorScheme extends EnumAdapter<ColorScheme> {
      ProtoAdapter_ColorScheme() {
        // Passes null as the identity because, unlike Role, this enum has no constant numbered 0.
        super(ColorScheme.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ColorScheme fromValue(int value) {
        return ColorScheme.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Staff extends ProtoAdapter<Staff> {
    public ProtoAdapter_Staff() {
      // The message is length-delimited when nested in another message. The string is its type
      // URL, the syntax is proto2, and the identity is null.
      super(FieldEncoding.LENGTH_DELIMITED, Staff.class, "type.googleapis.com/squareup.agenda.Staff", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Staff value) {
      // This size must match what encode writes, byte for byte. encodedSizeWithTag gives 0 for a
      // null value, so absent fields cost nothing. Unknown bytes count at their raw length because
      // encode writes them unchanged.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_name)
          + ObjectId.ADAPTER.encodedSizeWithTag(4, value.business)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sms_notifications_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.email_notifications_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.ios_notifications_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.has_prompted_to_disable_sms_notifications)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.person_token)
          + ColorScheme.ADAPTER.encodedSizeWithTag(11, value.color_scheme)
          + Role.ADAPTER.encodedSizeWithTag(12, value.role)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.employee_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.zoom_user_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Staff value) throws IOException {
      // Fields are written in ascending tag order, and the tag adapters write nothing for a null
      // value.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name);
      ObjectId.ADAPTER.encodeWithTag(writer, 4, value.business);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sms_notifications_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.email_notifications_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.ios_notifications_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.has_prompted_to_disable_sms_notifications);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.person_token);
      ColorScheme.ADAPTER.encodeWithTag(writer, 11, value.color_scheme);
      Role.ADAPTER.encodeWithTag(writer, 12, value.role);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.employee_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.zoom_user_id);
      // Unknown bytes are appended after every known field, so a decode followed by an encode
      // moves them to the end, wherever they appeared in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Staff decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields. nextTag
      // returns -1 when the message ends, which stops the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // If a tag appears more than once, each setter call overwrites the one before, so the
            // last occurrence wins; the nested business message is replaced, not merged.
            builder.id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.first_name(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.last_name(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 4: {
            builder.business(ObjectId.ADAPTER.decode(reader));
            break;
          }
          case 5: {
            builder.user_token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 6: {
            builder.sms_notifications_enabled(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 7: {
            builder.email_notifications_enabled(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 8: {
            builder.ios_notifications_enabled(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 9: {
            builder.has_prompted_to_disable_sms_notifications(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 10: {
            builder.person_token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 11: {
            try {
              // If the number is not a defined constant, it is kept as a varint unknown field
              // under this tag so re-encoding keeps it. For example, a value of 20 becomes an
              // unknown field with tag 11 and value 20, and color_scheme keeps whatever it held
              // before, usually null.
              builder.color_scheme(ColorScheme.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: {
            try {
              // Role takes the same path: an undefined number such as 9 is stored as an unknown
              // varint under tag 12 instead of failing the decode.
              builder.role(Role.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 13: {
            builder.phone_number(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 14: {
            builder.employee_token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 15: {
            builder.zoom_user_id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // The reader keeps the bytes of each skipped tag, and they are collected when the
            // message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      // No field is required, so a message with missing tags still builds, and the missing fields
      // are null.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Staff redact(Staff value) {
      // Starts from a full copy, then clears each redacted field and redacts the nested business
      // message recursively.
      Builder builder = value.newBuilder();
      builder.first_name = null;
      builder.last_name = null;
      if (builder.business != null) builder.business = ObjectId.ADAPTER.redact(builder.business);
      builder.phone_number = null;
      // The unknown bytes are dropped as well, because their content is not known to this adapter
      // and could hold redacted data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and can be set directly or through the chained setters. build does not
   * reset the builder, so it can be changed and built again.
   */
  public static final class Builder extends Message.Builder<Staff, Builder> {
    public String id;

    public String first_name;

    public String last_name;

    public ObjectId business;

    public String user_token;

    public Boolean sms_notifications_enabled;

    public Boolean email_notifications_enabled;

    public Boolean ios_notifications_enabled;

    public Boolean has_prompted_to_disable_sms_notifications;

    public String person_token;

    public ColorScheme color_scheme;

    public Role role;

    public String phone_number;

    public String employee_token;

    public String zoom_user_id;

    public Builder() {
    }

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

    public Builder business(ObjectId business) {
      this.business = business;
      return this;
    }

    /**
     * Still used by decode for tag 5, so deprecated data keeps reaching the message.
     */
    @Deprecated
    public Builder user_token(String user_token) {
      this.user_token = user_token;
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

    public Builder ios_notifications_enabled(Boolean ios_notifications_enabled) {
      this.ios_notifications_enabled = ios_notifications_enabled;
      return this;
    }

    public Builder has_prompted_to_disable_sms_notifications(Boolean has_prompted_to_disable_sms_notifications) {
      this.has_prompted_to_disable_sms_notifications = has_prompted_to_disable_sms_notifications;
      return this;
    }

    public Builder person_token(String person_token) {
      this.person_token = person_token;
      return this;
    }

    public Builder color_scheme(ColorScheme color_scheme) {
      this.color_scheme = color_scheme;
      return this;
    }

    @Deprecated
    public Builder role(Role role) {
      this.role = role;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder employee_token(String employee_token) {
      this.employee_token = employee_token;
      return this;
    }

    public Builder zoom_user_id(String zoom_user_id) {
      this.zoom_user_id = zoom_user_id;
      return this;
    }

    @Override
    public Staff build() {
      // build does no validation; any field not set is passed as null. buildUnknownFields returns
      // the bytes gathered by earlier addUnknownField and addUnknownFields calls.
      return new Staff(id, first_name, last_name, business, user_token, sms_notifications_enabled, email_notifications_enabled, ios_notifications_enabled, has_prompted_to_disable_sms_notifications, person_token, color_scheme, role, phone_number, employee_token, zoom_user_id, super.buildUnknownFields());
    }
  }
}
