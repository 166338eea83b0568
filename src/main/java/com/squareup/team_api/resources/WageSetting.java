/*
 * Holds one team member's id and their list of job assignments as an immutable Wire protobuf
 * message. A Builder makes or edits copies, and a nested adapter sizes, writes, reads and redacts
 * the message. Decoding fills a fresh Builder tag by tag and then calls build(), whose constructor
 * freezes the list. newBuilder() goes the other way and hands back a mutable copy. Bytes for tags
 * the adapter does not know are kept as unknown fields, so they survive a decode-encode round trip
 * and count in equals and hashCode.
 */
package com.squareup.team_api.resources;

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

/**
 * A team member's jobs and their pay.
 */
public final class WageSetting extends Message<WageSetting, WageSetting.Builder> {
  public static final ProtoAdapter<WageSetting> ADAPTER = new ProtoAdapter_WageSetting();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default for field 1, but nothing here applies it, so a message built or decoded without
   * the field keeps team_member_id null.
   */
  public static final String DEFAULT_TEAM_MEMBER_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String team_member_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.team_api.resources.JobAssignment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<JobAssignment> job_assignments;

  public WageSetting(String team_member_id, List<JobAssignment> job_assignments) {
    this(team_member_id, job_assignments, ByteString.EMPTY);
  }

  public WageSetting(String team_member_id, List<JobAssignment> job_assignments, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.team_member_id = team_member_id;
    // Freezes the list into an unmodifiable copy, so later edits to the builder's list cannot
    // change this message.
    this.job_assignments = Internal.immutableCopyOf("job_assignments", job_assignments);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.team_member_id = team_member_id;
    // Gives the builder a mutable copy, so adding to the builder's list leaves this message's list
    // unchanged.
    builder.job_assignments = Internal.copyOf(job_assignments);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WageSetting)) return false;
    WageSetting o = (WageSetting) other;
    // Unknown fields count too: two messages with equal known fields but different unknown bytes
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(team_member_id, o.team_member_id)
        && job_assignments.equals(o.job_assignments);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really comes out 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (team_member_id != null ? team_member_id.hashCode() : 0);
      result = result * 37 + job_assignments.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (team_member_id != null) builder.append(", team_member_id=").append(Internal.sanitize(team_member_id));
    if (!job_assignments.isEmpty()) builder.append(", job_assignments=").append(job_assignments);
    // Each field appends a leading ", " and replace(0, 2, ...) swaps the first one for the prefix,
    // so id "a" alone gives "WageSetting{team_member_id=a}"; with nothing set the empty builder
    // still yields "WageSetting{}".
    return builder.replace(0, 2, "WageSetting{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WageSetting, Builder> {
    public String team_member_id;

    public List<JobAssignment> job_assignments;

    public Builder() {
      // Starts with an empty mutable list so decode can add assignments one at a time.
      job_assignments = Internal.newMutableList();
    }

    public Builder team_member_id(String team_member_id) {
      this.team_member_id = team_member_id;
      return this;
    }

    public Builder job_assignments(List<JobAssignment> job_assignments) {
      // Rejects null elements at once but stores the caller's list itself; the copy is made only
      // when build() runs the constructor.
      Internal.checkElementsNotNull(job_assignments);
      this.job_assignments = job_assignments;
      return this;
    }

    @Override
    public WageSetting build() {
      return new WageSetting(team_member_id, job_assignments, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WageSetting extends ProtoAdapter<WageSetting> {
    public ProtoAdapter_WageSetting() {
      super(FieldEncoding.LENGTH_DELIMITED, WageSetting.class, "type.googleapis.com/squareup.team_api.WageSetting", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(WageSetting value) {
      // Must match what encode writes: field 1, then each element of field 2 under its own tag,
      // then the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.team_member_id)
          + JobAssignment.ADAPTER.asRepeated().encodedSizeWithTag(2, value.job_assignments)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WageSetting value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.team_member_id);
      JobAssignment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.job_assignments);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WageSetting decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; each tag-2 record appends one assignment,
      // while a second tag-1 record overwrites the earlier id.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.team_member_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.job_assignments.add(JobAssignment.ADAPTER.decode(reader)); break;
          default: {
            // Skips the field but keeps its bytes so endMessageAndGetUnknownFields can hand them
            // back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WageSetting redact(WageSetting value) {
      Builder builder = value.newBuilder();
      // Redacts each assignment with its own adapter and drops unknown fields; the team member id
      // is copied through unchanged.
      Internal.redactElements(builder.job_assignments, JobAssignment.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
