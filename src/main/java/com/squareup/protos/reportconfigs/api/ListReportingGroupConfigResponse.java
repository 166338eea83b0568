/*
 * Holds a response made of an ordered list of ReportingGroupConfig entries, each carrying an
 * optional string id, and converts it to and from protobuf bytes through the static ADAPTER
 * objects. The message stores its list as an immutable copy. newBuilder hands out a mutable copy
 * that decode or callers extend, and build copies it back. The outer adapter uses
 * ReportingGroupConfig.ADAPTER for each element when sizing, writing, reading and redacting.
 * Unrecognized tags at either level are kept as unknown bytes and written back after the known
 * fields.
 */
package com.squareup.protos.reportconfigs.api;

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

public final class ListReportingGroupConfigResponse extends Message<ListReportingGroupConfigResponse, ListReportingGroupConfigResponse.Builder> {
  public static final ProtoAdapter<ListReportingGroupConfigResponse> ADAPTER = new ProtoAdapter_ListReportingGroupConfigResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Never null once constructed, and empty when no entries were decoded or set. This is why
   * hashCode and toString use it without a null check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.reportconfigs.api.ListReportingGroupConfigResponse$ReportingGroupConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ListReportingGroupConfigResponse.ReportingGroupConfig> reporting_group_config;

  public ListReportingGroupConfigResponse(List<ListReportingGroupConfigResponse.ReportingGroupConfig> reporting_group_config) {
    this(reporting_group_config, ByteString.EMPTY);
  }

  public ListReportingGroupConfigResponse(List<ListReportingGroupConfigResponse.ReportingGroupConfig> reporting_group_config, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Throws on a null list or a null element. It stores an immutable copy, so later changes to
    // the builder's list don't reach the message.
    this.reporting_group_config = Internal.immutableCopyOf("reporting_group_config", reporting_group_config);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to or clearing the builder's list leaves this message unchanged.
    builder.reporting_group_config = Internal.copyOf(reporting_group_config);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListReportingGroupConfigResponse)) return false;
    ListReportingGroupConfigResponse o = (ListReportingGroupConfigResponse) other;
    // List equality compares entries in order, so the same ids in a different order are not equal.
    return unknownFields().equals(o.unknownFields())
        && reporting_group_config.equals(o.reporting_group_config);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-bytes hash u and list hash l, the cached result is u*37 + l. An empty list
      // still contributes its List.hashCode.
      result = result * 37 + reporting_group_config.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, giving ListReportingGroupConfigResponse{}. One entry with id "a"
    // gives ListReportingGroupConfigResponse{reporting_group_config=[ReportingGroupConfig{id=a}]}.
    if (!reporting_group_config.isEmpty()) builder.append(", reporting_group_config=").append(reporting_group_config);
    return builder.replace(0, 2, "ListReportingGroupConfigResponse{").append('}').toString();
  }

  /**
   * Entry message with one optional string id and its own builder, adapter and unknown bytes.
   */
  public static final class ReportingGroupConfig extends Message<ReportingGroupConfig, ReportingGroupConfig.Builder> {
    public static final ProtoAdapter<ReportingGroupConfig> ADAPTER = new ProtoAdapter_ReportingGroupConfig();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied on build or decode. An unset id stays null and is not written.
     */
    public static final String DEFAULT_ID = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    public ReportingGroupConfig(String id) {
      this(id, ByteString.EMPTY);
    }

    public ReportingGroupConfig(String id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.id = id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReportingGroupConfig)) return false;
      ReportingGroupConfig o = (ReportingGroupConfig) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(id, o.id);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (id != null ? id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (id != null) builder.append(", id=").append(Internal.sanitize(id));
      return builder.replace(0, 2, "ReportingGroupConfig{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ReportingGroupConfig, Builder> {
      public String id;

      public Builder() {
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      @Override
      public ReportingGroupConfig build() {
        return new ReportingGroupConfig(id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReportingGroupConfig extends ProtoAdapter<ReportingGroupConfig> {
      public ProtoAdapter_ReportingGroupConfig() {
        super(FieldEncoding.LENGTH_DELIMITED, ReportingGroupConfig.class, "type.googleapis.com/squareup.reportconfigs.api.ListReportingGroupConfigResponse.ReportingGroupConfig", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ReportingGroupConfig value) {
        // A null id adds nothing here and encode writes nothing for it, which keeps the size and
        // the output in step. Only the unknown bytes then remain.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReportingGroupConfig value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReportingGroupConfig decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If tag 1 appears more than once, the last id read is the one kept.
            case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ReportingGroupConfig redact(ReportingGroupConfig value) {
        Builder builder = value.newBuilder();
        // Keeps id and drops only the unknown bytes.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Unlike the message, the builder holds a mutable list, and the setter may replace that list
   * wholesale.
   */
  public static final class Builder extends Message.Builder<ListReportingGroupConfigResponse, Builder> {
    public List<ListReportingGroupConfigResponse.ReportingGroupConfig> reporting_group_config;

    public Builder() {
      // Starts with an empty mutable list, so decode can add to it directly and build always has a
      // list to copy.
      reporting_group_config = Internal.newMutableList();
    }

    public Builder reporting_group_config(List<ListReportingGroupConfigResponse.ReportingGroupConfig> reporting_group_config) {
      // Throws if the list holds a null element. The given list itself is stored, not copied, so
      // edits the caller makes before build are still seen.
      Internal.checkElementsNotNull(reporting_group_config);
      this.reporting_group_config = reporting_group_config;
      return this;
    }

    @Override
    public ListReportingGroupConfigResponse build() {
      return new ListReportingGroupConfigResponse(reporting_group_config, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListReportingGroupConfigResponse extends ProtoAdapter<ListReportingGroupConfigResponse> {
    public ProtoAdapter_ListReportingGroupConfigResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListReportingGroupConfigResponse.class, "type.googleapis.com/squareup.reportconfigs.api.ListReportingGroupConfigResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListReportingGroupConfigResponse value) {
      // asRepeated sizes each entry as its own tag-1 record. For example, two entries give two key
      // bytes, two length prefixes and two bodies. An empty list adds 0.
      return ListReportingGroupConfigResponse.ReportingGroupConfig.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reporting_group_config)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListReportingGroupConfigResponse value) throws IOException {
      ListReportingGroupConfigResponse.ReportingGroupConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reporting_group_config);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListReportingGroupConfigResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one entry. Entries keep wire order, and records interleaved
          // with other tags still collect into one list.
          case 1: builder.reporting_group_config.add(ListReportingGroupConfigResponse.ReportingGroupConfig.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListReportingGroupConfigResponse redact(ListReportingGroupConfigResponse value) {
      Builder builder = value.newBuilder();
      // Replaces each entry in the builder's list with its redacted form, which clears that
      // entry's unknown bytes. This relies on the mutable copy made by newBuilder.
      Internal.redactElements(builder.reporting_group_config, ListReportingGroupConfigResponse.ReportingGroupConfig.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
