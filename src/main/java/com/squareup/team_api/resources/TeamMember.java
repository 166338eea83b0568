/*
 * Represents a team member as an immutable protobuf message. It holds an id, a Status, four name
 * and contact strings, and a nested AssignedLocations message that pairs an AssignmentType with a
 * repeated list of location ids. The outer and nested messages follow the same cycle: Builder
 * collects fields, build calls the constructor, newBuilder copies an instance back into a Builder,
 * and a private ProtoAdapter sizes, encodes, decodes and redacts. A Status or AssignmentType
 * number that matches no constant survives decoding as an unknown varint field. Redaction changes
 * only the nested locations message and the unknown fields; the strings and the status come back
 * as they were.
 */
package com.squareup.team_api.resources;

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
import java.util.List;

import okio.ByteString;

/**
 * A member of the seller's team: who they are, how to reach them and where they work.
 */
public final class TeamMember extends Message<TeamMember, TeamMember.Builder> {
  public static final ProtoAdapter<TeamMember> ADAPTER = new ProtoAdapter_TeamMember();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor decode applies any of these defaults, so an absent string field
   * stays null.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_GIVEN_NAME = "";

  public static final String DEFAULT_FAMILY_NAME = "";

  public static final String DEFAULT_EMAIL_ADDRESS = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  /**
   * Like every field here, optional: null means absent, and encode then writes no bytes for this
   * tag.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Null when tag 2 is missing or carries a number outside 0 to 2. In the second case the number
   * stays in unknownFields, so equals treats this member as different from one with no status at
   * all.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.team_api.resources.TeamMember$Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String given_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String family_name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_address;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number;

  /**
   * Tag 7 is one length-delimited record. Sizing, encoding and decoding all delegate to
   * AssignedLocations.ADAPTER.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.team_api.resources.TeamMember$AssignedLocations#ADAPTER"
  )
  public final AssignedLocations assigned_locations;

  /**
   * Creates a member with no unknown fields, for code that builds one directly instead of decoding
   * it.
   */
  public TeamMember(String id, Status status, String given_name, String family_name, String email_address, String phone_number, AssignedLocations assigned_locations) {
    this(id, status, given_name, family_name, email_address, phone_number, assigned_locations, ByteString.EMPTY);
  }

  public TeamMember(String id, Status status, String given_name, String family_name, String email_address, String phone_number, AssignedLocations assigned_locations, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.status = status;
    this.given_name = given_name;
    this.family_name = family_name;
    this.email_address = email_address;
    this.phone_number = phone_number;
    this.assigned_locations = assigned_locations;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.status = status;
    builder.given_name = given_name;
    builder.family_name = family_name;
    builder.email_address = email_address;
    builder.phone_number = phone_number;
    // Shares the same AssignedLocations instance instead of copying it. It cannot change
    // underneath the builder, because its fields are final and its list is read-only.
    builder.assigned_locations = assigned_locations;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeamMember)) return false;
    TeamMember o = (TeamMember) other;
    // Unknown fields are compared as raw bytes before any named field. Two members with the same
    // fields but unknown bytes in a different order are therefore unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(status, o.status)
        && Internal.equals(given_name, o.given_name)
        && Internal.equals(family_name, o.family_name)
        && Internal.equals(email_address, o.email_address)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(assigned_locations, o.assigned_locations);
  }

  @Override
  public int hashCode() {
    // Returns the cached value when it is non-zero. Otherwise it folds seven fields in declaration
    // order, each step as result * 37 + hash, with null counting as 0 and overflow wrapping, and
    // stores the result unless it is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (given_name != null ? given_name.hashCode() : 0);
      result = result * 37 + (family_name != null ? family_name.hashCode() : 0);
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (assigned_locations != null ? assigned_locations.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (status != null) builder.append(", status=").append(status);
    if (given_name != null) builder.append(", given_name=").append(Internal.sanitize(given_name));
    if (family_name != null) builder.append(", family_name=").append(Internal.sanitize(family_name));
    if (email_address != null) builder.append(", email_address=").append(Internal.sanitize(email_address));
    if (phone_number != null) builder.append(", phone_number=").append(Internal.sanitize(phone_number));
    if (assigned_locations != null) builder.append(", assigned_locations=").append(assigned_locations);
    // Every string field is passed through Internal.sanitize. When nothing is set, the clamped
    // replace yields TeamMember{}.
    return builder.replace(0, 2, "TeamMember{").append('}').toString();
  }

  /**
   * Mutable collector with public fields. Each setter assigns one field and returns this for
   * chaining, and nothing is validated before build.
   */
  public static final class Builder extends Message.Builder<TeamMember, Builder> {
    public String id;

    public Status status;

    public String given_name;

    public String family_name;

    public String email_address;

    public String phone_number;

    public AssignedLocations assigned_locations;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder given_name(String given_name) {
      this.given_name = given_name;
      return this;
    }

    public Builder family_name(String family_name) {
      this.family_name = family_name;
      return this;
    }

    public Builder email_address(String email_address) {
      this.email_address = email_address;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder assigned_locations(AssignedLocations assigned_locations) {
      this.assigned_locations = assigned_locations;
      return this;
    }

    @Override
    public TeamMember build() {
      // The unknown fields collected through addUnknownFields, by newBuilder or by decode, are
      // attached as the last constructor argument.
      return new TeamMember(id, status, given_name, family_name, email_address, phone_number, assigned_locations, super.buildUnknownFields());
    }
  }

  /**
   * Three constants numbered 0 to 2. What goes on the wire is the number passed to the
   * constructor, which getValue returns; the ordinal is not used.
   */
  public enum Status implements WireEnum {
    STATUS_DO_NOT_USE(0),
    ACTIVE(1),
    INACTIVE(2);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 0: return STATUS_DO_NOT_USE;
        case 1: return ACTIVE;
        case 2: return INACTIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Bridges EnumAdapter to Status.fromValue. A null lookup surfaces as
     * EnumConstantNotFoundException, which TeamMember decode catches.
     */
    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        super(Status.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }

  /**
   * Nested message with an optional AssignmentType under tag 1 and a repeated list of location id
   * strings under tag 2. Its type URL nests under TeamMember's own name.
   */
  public static final class AssignedLocations extends Message<AssignedLocations, AssignedLocations.Builder> {
    public static final ProtoAdapter<AssignedLocations> ADAPTER = new ProtoAdapter_AssignedLocations();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.team_api.resources.TeamMember$AssignedLocations$AssignmentType#ADAPTER"
    )
    public final AssignmentType assignment_type;

    /**
     * Holds a read-only list after construction. An instance without ids has an empty list, and
     * toString then leaves it out.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> location_ids;

    public AssignedLocations(AssignmentType assignment_type, List<String> location_ids) {
      this(assignment_type, location_ids, ByteString.EMPTY);
    }

    public AssignedLocations(AssignmentType assignment_type, List<String> location_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.assignment_type = assignment_type;
      // Stores the list read-only. newBuilder later hands out a mutable copy, so builder edits
      // cannot alter this instance.
      this.location_ids = Internal.immutableCopyOf("location_ids", location_ids);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.assignment_type = assignment_type;
      // Gives the builder its own mutable list, separate from this instance's read-only one.
      builder.location_ids = Internal.copyOf(location_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AssignedLocations)) return false;
      AssignedLocations o = (AssignedLocations) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(assignment_type, o.assignment_type)
          && location_ids.equals(o.location_ids);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (assignment_type != null ? assignment_type.hashCode() : 0);
        // The list hash depends on element order, so the same ids in a different order hash, and
        // compare, differently.
        result = result * 37 + location_ids.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (assignment_type != null) builder.append(", assignment_type=").append(assignment_type);
      // The ids are passed through Internal.sanitize as a list before printing.
      if (!location_ids.isEmpty()) builder.append(", location_ids=").append(Internal.sanitize(location_ids));
      return builder.replace(0, 2, "AssignedLocations{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AssignedLocations, Builder> {
      public AssignmentType assignment_type;

      public List<String> location_ids;

      public Builder() {
        // Starts empty and mutable, so decode can append each tag-2 string as it arrives.
        location_ids = Internal.newMutableList();
      }

      public Builder assignment_type(AssignmentType assignment_type) {
        this.assignment_type = assignment_type;
        return this;
      }

      /**
       * Replaces the list after checking that no element is null. The caller's list is kept until
       * build copies it, so changing it before build changes the result.
       */
      public Builder location_ids(List<String> location_ids) {
        Internal.checkElementsNotNull(location_ids);
        this.location_ids = location_ids;
        return this;
      }

      @Override
      public AssignedLocations build() {
        return new AssignedLocations(assignment_type, location_ids, super.buildUnknownFields());
      }
    }

    /**
     * Wire numbers 0 to 2. fromValue returns null for any other number, and the adapter turns that
     * null into the exception that decode catches.
     */
    public enum AssignmentType implements WireEnum {
      ASSIGNMENT_TYPE_DO_NOT_USE(0),
      ALL_CURRENT_AND_FUTURE_LOCATIONS(1),
      EXPLICIT_LOCATIONS(2);

      public static final ProtoAdapter<AssignmentType> ADAPTER = new ProtoAdapter_AssignmentType();

      private final int value;

      AssignmentType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static AssignmentType fromValue(int value) {
        switch (value) {
          case 0: return ASSIGNMENT_TYPE_DO_NOT_USE;
          case 1: return ALL_CURRENT_AND_FUTURE_LOCATIONS;
          case 2: return EXPLICIT_LOCATIONS;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_AssignmentType extends EnumAdapter<AssignmentType> {
        ProtoAdapter_AssignmentType() {
          super(AssignmentType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected AssignmentType fromValue(int value) {
          return AssignmentType.fromValue(value);
        }
      }
    }

    private static final class ProtoAdapter_AssignedLocations extends ProtoAdapter<AssignedLocations> {
      public ProtoAdapter_AssignedLocations() {
        super(FieldEncoding.LENGTH_DELIMITED, AssignedLocations.class, "type.googleapis.com/squareup.team_api.TeamMember.AssignedLocations", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(AssignedLocations value) {
        // Each id is its own tag-2 record: one tag byte, a length, then the UTF-8 bytes. For
        // example, ids "a" and "bc" add (1+1+1) + (1+1+2) = 7 bytes.
        return AssignmentType.ADAPTER.encodedSizeWithTag(1, value.assignment_type)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.location_ids)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, AssignedLocations value) throws IOException {
        AssignmentType.ADAPTER.encodeWithTag(writer, 1, value.assignment_type);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.location_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public AssignedLocations decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.assignment_type(AssignmentType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Keeps an unrecognized assignment number, for example 5, as unknown varint field
                // 1. That way it is written again, after the known fields, on encode.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Appends each id, so ids stay in wire order and duplicates are kept.
            case 2: builder.location_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public AssignedLocations redact(AssignedLocations value) {
        Builder builder = value.newBuilder();
        // Only the unknown fields are removed. The assignment type and the location ids are
        // returned unchanged.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_TeamMember extends ProtoAdapter<TeamMember> {
    public ProtoAdapter_TeamMember() {
      super(FieldEncoding.LENGTH_DELIMITED, TeamMember.class, "type.googleapis.com/squareup.team_api.TeamMember", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TeamMember value) {
      // Adds the tagged sizes for tags 1 to 7 and the unknown bytes, field for field as encode
      // writes them. The nested message's share includes its own length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.given_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.family_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.email_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.phone_number)
          + AssignedLocations.ADAPTER.encodedSizeWithTag(7, value.assigned_locations)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TeamMember value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.given_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.family_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.phone_number);
      AssignedLocations.ADAPTER.encodeWithTag(writer, 7, value.assigned_locations);
      // Unknown bytes go last, including any status number that was preserved during decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TeamMember decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each known tag overwrites its builder field, so a repeated tag 3 leaves the last given
      // name. Tag 7 is decoded into a new AssignedLocations each time, with no merge into an
      // earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Example: status number 9 leaves status null and records (2, VARINT, 9). equals,
              // hashCode and encode then treat that entry like any other unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.given_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.family_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.assigned_locations(AssignedLocations.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The bytes buffered by readUnknownField are appended after any enum numbers the catch block
      // already added. Unknown fields can therefore come out in a different order than they
      // arrived.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TeamMember redact(TeamMember value) {
      Builder builder = value.newBuilder();
      // Redacting the nested locations only strips their unknown fields. The id, names, email and
      // phone number come back unchanged.
      if (builder.assigned_locations != null) builder.assigned_locations = AssignedLocations.ADAPTER.redact(builder.assigned_locations);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
