/*
 * Immutable protobuf response holding a Status under tag 1 and a list of InventoryTrackingStatus
 * entries under tag 2. Each entry pairs a variation token with an enabled flag. The outer message
 * and the nested entry follow the same pattern: a Builder gathers values, build() calls the full
 * constructor, and a private adapter sizes, encodes, decodes and redacts. The outer adapter hands
 * the status to Status.ADAPTER and each entry to InventoryTrackingStatus.ADAPTER, so those
 * adapters' rules apply inside it. Unrecognised tags are kept separately at each level, with the
 * message they were read in.
 */
package com.squareup.protos.client.posfe.inventory;

import com.squareup.protos.client.Status;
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

public final class GetInventoryTrackingEnabledResponse extends Message<GetInventoryTrackingEnabledResponse, GetInventoryTrackingEnabledResponse.Builder> {
  public static final ProtoAdapter<GetInventoryTrackingEnabledResponse> ADAPTER = new ProtoAdapter_GetInventoryTrackingEnabledResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Decoded by Status.ADAPTER; if tag 1 occurs more than once, the last record read replaces the
   * earlier one.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Entries stay in the order they were decoded or given to the builder.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.posfe.inventory.GetInventoryTrackingEnabledResponse$InventoryTrackingStatus#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GetInventoryTrackingEnabledResponse.InventoryTrackingStatus> statuses;

  public GetInventoryTrackingEnabledResponse(Status status,
      List<GetInventoryTrackingEnabledResponse.InventoryTrackingStatus> statuses) {
    this(status, statuses, ByteString.EMPTY);
  }

  public GetInventoryTrackingEnabledResponse(Status status,
      List<GetInventoryTrackingEnabledResponse.InventoryTrackingStatus> statuses,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.statuses = Internal.immutableCopyOf("statuses", statuses);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.statuses = Internal.copyOf(statuses);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInventoryTrackingEnabledResponse)) return false;
    GetInventoryTrackingEnabledResponse o = (GetInventoryTrackingEnabledResponse) other;
    // Unknown bytes count, and List.equals makes the order of statuses matter: the same two
    // entries in swapped order are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && statuses.equals(o.statuses);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means "not computed"; a null status adds 0,
    // and an empty statuses list adds List.hashCode's 1.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + statuses.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Status and entries are printed with their own toString, and the first ", " is replaced by
    // the prefix; with neither set the output is "GetInventoryTrackingEnabledResponse{}".
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!statuses.isEmpty()) builder.append(", statuses=").append(statuses);
    return builder.replace(0, 2, "GetInventoryTrackingEnabledResponse{").append('}').toString();
  }

  /**
   * Has its own adapter, builder, unknown fields and cached hash, independent of the outer
   * message.
   */
  public static final class InventoryTrackingStatus extends Message<InventoryTrackingStatus, InventoryTrackingStatus.Builder> {
    public static final ProtoAdapter<InventoryTrackingStatus> ADAPTER = new ProtoAdapter_InventoryTrackingStatus();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_VARIATION_TOKEN = "";

    /**
     * A missing flag leaves enabled null, not DEFAULT_ENABLED, so null and false are different
     * values for equals and hashCode.
     */
    public static final Boolean DEFAULT_ENABLED = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variation_token;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enabled;

    public InventoryTrackingStatus(String variation_token, Boolean enabled) {
      this(variation_token, enabled, ByteString.EMPTY);
    }

    public InventoryTrackingStatus(String variation_token, Boolean enabled,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.variation_token = variation_token;
      this.enabled = enabled;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.variation_token = variation_token;
      builder.enabled = enabled;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InventoryTrackingStatus)) return false;
      InventoryTrackingStatus o = (InventoryTrackingStatus) other;
      // Unknown bytes, token and flag all count toward equality.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(variation_token, o.variation_token)
          && Internal.equals(enabled, o.enabled);
    }

    @Override
    public int hashCode() {
      // Same caching as the outer class: 0 means "not computed", and each field adds result * 37 +
      // its hash, or 0 when null.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (variation_token != null ? variation_token.hashCode() : 0);
        result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Only set fields appear; with only enabled = true set the result is
      // "InventoryTrackingStatus{enabled=true}".
      StringBuilder builder = new StringBuilder();
      if (variation_token != null) builder.append(", variation_token=").append(Internal.sanitize(variation_token));
      if (enabled != null) builder.append(", enabled=").append(enabled);
      return builder.replace(0, 2, "InventoryTrackingStatus{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InventoryTrackingStatus, Builder> {
      public String variation_token;

      public Boolean enabled;

      public Builder() {
      }

      public Builder variation_token(String variation_token) {
        this.variation_token = variation_token;
        return this;
      }

      public Builder enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
      }

      @Override
      public InventoryTrackingStatus build() {
        // The entry's own unknown fields are passed in, separately from the outer message's.
        return new InventoryTrackingStatus(variation_token, enabled, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InventoryTrackingStatus extends ProtoAdapter<InventoryTrackingStatus> {
      public ProtoAdapter_InventoryTrackingStatus() {
        super(FieldEncoding.LENGTH_DELIMITED, InventoryTrackingStatus.class, "type.googleapis.com/squareup.client.posfe.inventory.GetInventoryTrackingEnabledResponse.InventoryTrackingStatus", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(InventoryTrackingStatus value) {
        // enabled = false is not null, so it is written and counted: one key byte for tag 2 as a
        // varint plus one value byte, 2 bytes in all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.variation_token)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InventoryTrackingStatus value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variation_token);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InventoryTrackingStatus decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads until nextTag returns -1, and a repeated tag overwrites, so the last token or flag
        // wins. Other tags are recorded and returned by endMessageAndGetUnknownFields.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.variation_token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public InventoryTrackingStatus redact(InventoryTrackingStatus value) {
        // Token and flag are kept; only the entry's unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<GetInventoryTrackingEnabledResponse, Builder> {
    public Status status;

    public List<GetInventoryTrackingEnabledResponse.InventoryTrackingStatus> statuses;

    public Builder() {
      // Mutable from the start so decode can add each decoded entry to statuses directly.
      statuses = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    /**
     * Stores the caller's list object itself, so code that later adds to builder.statuses needs
     * that list to accept additions.
     */
    public Builder statuses(List<GetInventoryTrackingEnabledResponse.InventoryTrackingStatus> statuses) {
      Internal.checkElementsNotNull(statuses);
      this.statuses = statuses;
      return this;
    }

    @Override
    public GetInventoryTrackingEnabledResponse build() {
      return new GetInventoryTrackingEnabledResponse(status, statuses, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetInventoryTrackingEnabledResponse extends ProtoAdapter<GetInventoryTrackingEnabledResponse> {
    public ProtoAdapter_GetInventoryTrackingEnabledResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetInventoryTrackingEnabledResponse.class, "type.googleapis.com/squareup.client.posfe.inventory.GetInventoryTrackingEnabledResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetInventoryTrackingEnabledResponse value) {
      // Each entry is sized by the nested adapter as its own length-delimited tag-2 record; a null
      // status or empty list adds 0.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + GetInventoryTrackingEnabledResponse.InventoryTrackingStatus.ADAPTER.asRepeated().encodedSizeWithTag(2, value.statuses)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetInventoryTrackingEnabledResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // Written as one tag-2 record per entry, in list order, after the status and before the
      // outer unknown bytes.
      GetInventoryTrackingEnabledResponse.InventoryTrackingStatus.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.statuses);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetInventoryTrackingEnabledResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag 2 decodes one complete entry and appends it, while a repeated tag 1 replaces the
      // status. Unrecognised outer tags are recorded and returned by
      // endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.statuses.add(GetInventoryTrackingEnabledResponse.InventoryTrackingStatus.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetInventoryTrackingEnabledResponse redact(GetInventoryTrackingEnabledResponse value) {
      // Redaction works on a builder: status goes through Status.ADAPTER.redact when present, and
      // redactElements is applied to builder.statuses with the entry adapter, whose redact clears
      // only each entry's unknown bytes.
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      Internal.redactElements(builder.statuses, GetInventoryTrackingEnabledResponse.InventoryTrackingStatus.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
