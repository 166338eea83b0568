/*
 * Describes search criteria for team members: any number of location IDs, an optional status and
 * an optional email address. The adapter writes location IDs as repeated tag-1 strings, the status
 * as a tag-2 enum number and the email as a tag-3 string, followed by any unknown bytes. Decoding
 * gathers these into a Builder. Enum numbers that this build does not recognize are kept as
 * unknown fields rather than causing a failure, so a decode and re-encode passes them through.
 * Built filters hold an immutable copy of the location list, while builders own a mutable one.
 */
package com.squareup.team_api.endpoints;

import com.squareup.team_api.resources.TeamMember;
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

public final class SearchTeamMembersFilter extends Message<SearchTeamMembersFilter, SearchTeamMembersFilter.Builder> {
  public static final ProtoAdapter<SearchTeamMembersFilter> ADAPTER = new ProtoAdapter_SearchTeamMembersFilter();

  private static final long serialVersionUID = 0L;

  /**
   * This is the proto2 default for status, but nothing here applies it. A filter decoded without
   * tag 2 therefore has a null status, not this value.
   */
  public static final TeamMember.Status DEFAULT_STATUS = TeamMember.Status.STATUS_DO_NOT_USE;

  /**
   * Like the status default, this empty-string email default is never applied, so an absent email
   * stays null.
   */
  public static final String DEFAULT_EMAIL_ADDRESS = "";

  /**
   * Location IDs to filter the results by.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> location_ids;

  /**
   * Team member status to filter the results by.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.team_api.resources.TeamMember$Status#ADAPTER"
  )
  public final TeamMember.Status status;

  /**
   * Email address to filter the results by.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_address;

  public SearchTeamMembersFilter(List<String> location_ids, TeamMember.Status status, String email_address) {
    this(location_ids, status, email_address, ByteString.EMPTY);
  }

  public SearchTeamMembersFilter(List<String> location_ids, TeamMember.Status status, String email_address, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The location list is copied into an immutable list, so the builder or caller can keep
    // changing its own list afterwards.
    this.location_ids = Internal.immutableCopyOf("location_ids", location_ids);
    this.status = status;
    this.email_address = email_address;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.location_ids = Internal.copyOf(location_ids);
    builder.status = status;
    builder.email_address = email_address;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchTeamMembersFilter)) return false;
    SearchTeamMembersFilter o = (SearchTeamMembersFilter) other;
    // Location IDs are compared as ordered lists, so the same IDs in a different order make two
    // filters unequal.
    return unknownFields().equals(o.unknownFields())
        && location_ids.equals(o.location_ids)
        && Internal.equals(status, o.status)
        && Internal.equals(email_address, o.email_address);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + location_ids.hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Location IDs and the email are passed through sanitize before printing, while status is
    // appended as is.
    if (!location_ids.isEmpty()) builder.append(", location_ids=").append(Internal.sanitize(location_ids));
    if (status != null) builder.append(", status=").append(status);
    if (email_address != null) builder.append(", email_address=").append(Internal.sanitize(email_address));
    return builder.replace(0, 2, "SearchTeamMembersFilter{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchTeamMembersFilter, Builder> {
    public List<String> location_ids;

    public TeamMember.Status status;

    public String email_address;

    public Builder() {
      // Starting with an empty list lets decode append each tag-1 ID without calling the setter.
      location_ids = Internal.newMutableList();
    }

    /**
     * Location IDs to filter the results by.
     */
    public Builder location_ids(List<String> location_ids) {
      // Null elements are rejected here, but the list is stored as given and is copied only at
      // build.
      Internal.checkElementsNotNull(location_ids);
      this.location_ids = location_ids;
      return this;
    }

    /**
     * Team member status to filter the results by.
     */
    public Builder status(TeamMember.Status status) {
      this.status = status;
      return this;
    }

    /**
     * Email address to filter the results by.
     */
    public Builder email_address(String email_address) {
      this.email_address = email_address;
      return this;
    }

    @Override
    public SearchTeamMembersFilter build() {
      return new SearchTeamMembersFilter(location_ids, status, email_address, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchTeamMembersFilter extends ProtoAdapter<SearchTeamMembersFilter> {
    public ProtoAdapter_SearchTeamMembersFilter() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchTeamMembersFilter.class, "type.googleapis.com/squareup.team_api.SearchTeamMembersFilter", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchTeamMembersFilter value) {
      // A null status or email adds no bytes, and neither does an empty location list. A blank
      // filter therefore encodes to nothing beyond its unknown fields.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.location_ids)
          + TeamMember.Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.email_address)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchTeamMembersFilter value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.location_ids);
      TeamMember.Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email_address);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchTeamMembersFilter decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one ID. For example, a filter with IDs A and B arrives as
          // two records and is rebuilt as [A, B] in that order.
          case 1: builder.location_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // A number with no matching Status constant throws. It is then kept as a varint
            // unknown field under tag 2, and status keeps whatever value it already had, null if
            // none. Re-encoding still emits that number.
            try {
              builder.status(TeamMember.Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If tag 3 repeats, the last email read wins.
          case 3: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchTeamMembersFilter redact(SearchTeamMembersFilter value) {
      Builder builder = value.newBuilder();
      // Redaction drops only unknown fields, including enum numbers kept during decode. Location
      // IDs, status and email are copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
