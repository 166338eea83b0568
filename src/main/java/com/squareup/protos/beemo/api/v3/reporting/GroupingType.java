/*
 * Holds an immutable proto2 message with an optional GroupByType at tag 1 and an optional string
 * at tag 2, and converts it to and from the wire format through the nested adapter. Decoding feeds
 * each field into a Builder, whose build() creates the message, and newBuilder goes the other way
 * so that a copy can be edited. Unrecognised tags and unrecognised enum numbers are kept as
 * unknown field bytes. Encoding writes those bytes back after the known fields, so data this code
 * does not understand survives a decode and re-encode.
 */
package com.squareup.protos.beemo.api.v3.reporting;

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

public final class GroupingType extends Message<GroupingType, GroupingType.Builder> {
  public static final ProtoAdapter<GroupingType> ADAPTER = new ProtoAdapter_GroupingType();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are published for callers, but the constructor does not apply them: an absent
   * field stays null rather than becoming NONE or the empty string.
   */
  public static final GroupByType DEFAULT_GROUP_BY_TYPE = GroupByType.NONE;

  public static final String DEFAULT_REPORTING_GROUP_CONFIG_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByType#ADAPTER"
  )
  public final GroupByType group_by_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reporting_group_config_id;

  public GroupingType(GroupByType group_by_type, String reporting_group_config_id) {
    this(group_by_type, reporting_group_config_id, ByteString.EMPTY);
  }

  /**
   * Takes the unknown field bytes already encoded; either known field may be null, which means it
   * was not set.
   */
  public GroupingType(GroupByType group_by_type, String reporting_group_config_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_by_type = group_by_type;
    this.reporting_group_config_id = reporting_group_config_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_by_type = group_by_type;
    builder.reporting_group_config_id = reporting_group_config_id;
    // Carries the unknown fields over, so building the copy without changes gives a message equal
    // to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupingType)) return false;
    GroupingType o = (GroupingType) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_by_type, o.group_by_type)
        && Internal.equals(reporting_group_config_id, o.reporting_group_config_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group_by_type != null ? group_by_type.hashCode() : 0);
      result = result * 37 + (reporting_group_config_id != null ? reporting_group_config_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group_by_type != null) builder.append(", group_by_type=").append(group_by_type);
    if (reporting_group_config_id != null) builder.append(", reporting_group_config_id=").append(Internal.sanitize(reporting_group_config_id));
    // Each appended part starts with a comma and space, and replace swaps those first two
    // characters for the opening. With only group_by_type set this gives
    // GroupingType{group_by_type=...}. With nothing set the buffer is empty and the result is
    // GroupingType{}.
    return builder.replace(0, 2, "GroupingType{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupingType, Builder> {
    public GroupByType group_by_type;

    public String reporting_group_config_id;

    public Builder() {
    }

    public Builder group_by_type(GroupByType group_by_type) {
      this.group_by_type = group_by_type;
      return this;
    }

    public Builder reporting_group_config_id(String reporting_group_config_id) {
      this.reporting_group_config_id = reporting_group_config_id;
      return this;
    }

    @Override
    public GroupingType build() {
      return new GroupingType(group_by_type, reporting_group_config_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupingType extends ProtoAdapter<GroupingType> {
    public ProtoAdapter_GroupingType() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupingType.class, "type.googleapis.com/squareup.beemo.api.v3.reporting.GroupingType", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GroupingType value) {
      // This must agree with encode byte for byte: a null field adds nothing, and the unknown
      // bytes are counted exactly as they will be copied.
      return GroupByType.ADAPTER.encodedSizeWithTag(1, value.group_by_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.reporting_group_config_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupingType value) throws IOException {
      GroupByType.ADAPTER.encodeWithTag(writer, 1, value.group_by_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reporting_group_config_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupingType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, so fields may arrive in any order, and a
      // repeated tag replaces the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.group_by_type(GroupByType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number the enum does not know is kept as a varint unknown field under the same
              // tag, so re-encoding writes it back instead of dropping it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.reporting_group_config_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this nested message and returns the bytes of every tag
      // passed to readUnknownField above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupingType redact(GroupingType value) {
      // Neither field is marked for redaction, so only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
