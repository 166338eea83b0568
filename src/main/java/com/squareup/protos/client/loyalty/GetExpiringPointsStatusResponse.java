/*
 * Carries the reply to an expiring points query. It holds an optional status under tag 1 and a
 * repeated list of deadline messages under tag 2, each deadline wrapping an optional calendar
 * date. Decoding appends deadlines in wire order, so any ordering chosen by the sender survives. A
 * built message owns an unmodifiable list, while its Builder works on a mutable one. Redaction
 * walks both levels, redacting the status and every deadline's date and discarding unknown bytes
 * at each level.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.Status;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import shadow.com.squareup.protos.common.time.YearMonthDay;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetExpiringPointsStatusResponse extends Message<GetExpiringPointsStatusResponse, GetExpiringPointsStatusResponse.Builder> {
  public static final ProtoAdapter<GetExpiringPointsStatusResponse> ADAPTER = new ProtoAdapter_GetExpiringPointsStatusResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /** When the customer's points expire, the soonest first. */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse$ExpiringPointsDeadline#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ExpiringPointsDeadline> deadlines;

  /**
   * Both shorter constructors pass an empty list, so deadlines is never null on any instance.
   */
  public GetExpiringPointsStatusResponse(Status status) {
    this(status, java.util.Collections.<ExpiringPointsDeadline>emptyList(), ByteString.EMPTY);
  }

  public GetExpiringPointsStatusResponse(Status status, ByteString unknownFields) {
    this(status, java.util.Collections.<ExpiringPointsDeadline>emptyList(), unknownFields);
  }

  public GetExpiringPointsStatusResponse(Status status, List<ExpiringPointsDeadline> deadlines,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Copies the list into an unmodifiable one, so later changes to the caller's or builder's list
    // cannot alter this message; a null list or a null element fails here.
    this.deadlines = Internal.immutableCopyOf("deadlines", deadlines);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Gives the builder its own mutable copy, so adding or removing deadlines there leaves this
    // message unchanged.
    builder.deadlines = Internal.copyOf(deadlines);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetExpiringPointsStatusResponse)) return false;
    GetExpiringPointsStatusResponse o = (GetExpiringPointsStatusResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && deadlines.equals(o.deadlines);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // For unknown-field hash u, status hash s and list hash d the value is (u * 37 + s) * 37 +
      // d; an empty list still contributes its own list hash, unlike null fields, which add 0.
      result = result * 37 + deadlines.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty list is left out of the printed form, just like a null field.
    if (!deadlines.isEmpty()) builder.append(", deadlines=").append(deadlines);
    return builder.replace(0, 2, "GetExpiringPointsStatusResponse{").append('}').toString();
  }

  /**
   * A date on which points of the account expire.
   */
  public static final class ExpiringPointsDeadline extends Message<ExpiringPointsDeadline, ExpiringPointsDeadline.Builder> {
    /**
     * Codec for a single deadline; the outer adapter uses it once per list element.
     */
    public static final ProtoAdapter<ExpiringPointsDeadline> ADAPTER = new ProtoAdapter_ExpiringPointsDeadline();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.protos.common.time.YearMonthDay#ADAPTER"
    )
    public final YearMonthDay expires_at;

    public ExpiringPointsDeadline(YearMonthDay expires_at) {
      this(expires_at, ByteString.EMPTY);
    }

    /**
     * A null date means the field is absent and nothing is written for tag 1.
     */
    public ExpiringPointsDeadline(YearMonthDay expires_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.expires_at = expires_at;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.expires_at = expires_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ExpiringPointsDeadline)) return false;
      ExpiringPointsDeadline o = (ExpiringPointsDeadline) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(expires_at, o.expires_at);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With unknown-field hash u and date hash y, the cached value is u * 37 + y.
        result = result * 37 + (expires_at != null ? expires_at.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (expires_at != null) builder.append(", expires_at=").append(expires_at);
      return builder.replace(0, 2, "ExpiringPointsDeadline{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ExpiringPointsDeadline, Builder> {
      public YearMonthDay expires_at;

      public Builder() {
      }

      public Builder expires_at(YearMonthDay expires_at) {
        this.expires_at = expires_at;
        return this;
      }

      @Override
      public ExpiringPointsDeadline build() {
        return new ExpiringPointsDeadline(expires_at, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ExpiringPointsDeadline extends ProtoAdapter<ExpiringPointsDeadline> {
      public ProtoAdapter_ExpiringPointsDeadline() {
        super(FieldEncoding.LENGTH_DELIMITED, ExpiringPointsDeadline.class, "type.googleapis.com/squareup.client.loyalty.GetExpiringPointsStatusResponse.ExpiringPointsDeadline", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ExpiringPointsDeadline value) {
        // A null date adds zero bytes, so an empty deadline encodes to just its unknown bytes.
        return YearMonthDay.ADAPTER.encodedSizeWithTag(1, value.expires_at)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ExpiringPointsDeadline value) throws IOException {
        YearMonthDay.ADAPTER.encodeWithTag(writer, 1, value.expires_at);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ExpiringPointsDeadline decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 replaces the earlier date; other tags are buffered and kept as
            // unknown fields.
            case 1: builder.expires_at(YearMonthDay.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ExpiringPointsDeadline redact(ExpiringPointsDeadline value) {
        Builder builder = value.newBuilder();
        // Redaction recurses into the date through its own adapter and clears unknown bytes.
        if (builder.expires_at != null) builder.expires_at = YearMonthDay.ADAPTER.redact(builder.expires_at);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<GetExpiringPointsStatusResponse, Builder> {
    public Status status;

    public List<ExpiringPointsDeadline> deadlines;

    public Builder() {
      // Starts with an empty mutable list so decode can append to it directly without any setter
      // call.
      deadlines = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder deadlines(List<ExpiringPointsDeadline> deadlines) {
      // Rejects null elements up front but keeps the caller's list itself, so changes the caller
      // makes before build still appear in the result.
      Internal.checkElementsNotNull(deadlines);
      this.deadlines = deadlines;
      return this;
    }

    @Override
    public GetExpiringPointsStatusResponse build() {
      return new GetExpiringPointsStatusResponse(status, deadlines, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetExpiringPointsStatusResponse extends ProtoAdapter<GetExpiringPointsStatusResponse> {
    public ProtoAdapter_GetExpiringPointsStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetExpiringPointsStatusResponse.class, "type.googleapis.com/squareup.client.loyalty.GetExpiringPointsStatusResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetExpiringPointsStatusResponse value) {
      // Repeated message entries are sized one by one, each with its own tag 2 and length prefix;
      // an empty list adds zero bytes.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + ExpiringPointsDeadline.ADAPTER.asRepeated().encodedSizeWithTag(2, value.deadlines)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetExpiringPointsStatusResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // Elements are written in list order, and decode reads them back in the same order.
      ExpiringPointsDeadline.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.deadlines);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetExpiringPointsStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each tag 2 adds one element rather than replacing the list; a list of three deadlines
          // arrives as three separate tag 2 entries and rebuilds as three elements.
          case 2: builder.deadlines.add(ExpiringPointsDeadline.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetExpiringPointsStatusResponse redact(GetExpiringPointsStatusResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Replaces each element of the builder's list, which newBuilder already copied, with its
      // redacted form, so the input message is not modified.
      Internal.redactElements(builder.deadlines, ExpiringPointsDeadline.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
