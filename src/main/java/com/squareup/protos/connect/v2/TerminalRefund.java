/*
 * Wire message holding three optional strings for a terminal refund, plus unknown fields. The
 * Builder gathers values, build() calls the full constructor, and newBuilder() moves the current
 * values back into a builder for changes. The nested adapter converts to and from the protobuf
 * wire format, writing tags 1, 2 and 3 in order and the unknown bytes after them.
 */
package com.squareup.protos.connect.v2;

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

public final class TerminalRefund extends Message<TerminalRefund, TerminalRefund.Builder> {
  public static final ProtoAdapter<TerminalRefund> ADAPTER = new ProtoAdapter_TerminalRefund();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied anywhere here, so a field that was never set stays null
   * rather than "".
   */
  public static final String DEFAULT_STATUS = "";

  public static final String DEFAULT_CREATED_AT = "";

  public static final String DEFAULT_DEADLINE_DURATION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String created_at;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String deadline_duration;

  public TerminalRefund(String status, String created_at, String deadline_duration) {
    this(status, created_at, deadline_duration, ByteString.EMPTY);
  }

  /**
   * All construction paths, including build() and decode, reach this constructor. It stores the
   * strings as given with no checks.
   */
  public TerminalRefund(String status, String created_at, String deadline_duration, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.created_at = created_at;
    this.deadline_duration = deadline_duration;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.created_at = created_at;
    builder.deadline_duration = deadline_duration;
    // The unknown bytes go to the builder too, so a message rebuilt from it keeps them unless they
    // are cleared.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TerminalRefund)) return false;
    TerminalRefund o = (TerminalRefund) other;
    // Equality needs identical unknown bytes as well as equal strings, with null equal only to
    // null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(deadline_duration, o.deadline_duration);
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result * 37 + hash, with 0 for null. Example: unknown-field hash
    // u and status "A" (hash 65) with the other two fields null gives ((u*37 + 65)*37)*37, which
    // is u*50653 + 88985. A computed 0 is never cached, so it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (deadline_duration != null ? deadline_duration.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields appear, each after ", ". replace(0, 2, ...) swaps the first separator
    // for the type name, so with just status set the result reads TerminalRefund{status=...}.
    if (status != null) builder.append(", status=").append(Internal.sanitize(status));
    if (created_at != null) builder.append(", created_at=").append(Internal.sanitize(created_at));
    if (deadline_duration != null) builder.append(", deadline_duration=").append(Internal.sanitize(deadline_duration));
    return builder.replace(0, 2, "TerminalRefund{").append('}').toString();
  }

  /**
   * Public fields with chaining setters. The builder does no validation and keeps unknown fields
   * until build().
   */
  public static final class Builder extends Message.Builder<TerminalRefund, Builder> {
    public String status;

    public String created_at;

    public String deadline_duration;

    public Builder() {
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    public Builder created_at(String created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder deadline_duration(String deadline_duration) {
      this.deadline_duration = deadline_duration;
      return this;
    }

    @Override
    public TerminalRefund build() {
      return new TerminalRefund(status, created_at, deadline_duration, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TerminalRefund extends ProtoAdapter<TerminalRefund> {
    public ProtoAdapter_TerminalRefund() {
      super(FieldEncoding.LENGTH_DELIMITED, TerminalRefund.class, "type.googleapis.com/squareup.connect.v2.TerminalRefund", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TerminalRefund value) {
      // The tagged string sizes plus the unknown bytes must equal what encode writes, because a
      // parent message uses this value as the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.deadline_duration)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TerminalRefund value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deadline_duration);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TerminalRefund decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each setter overwrites, so if status appears twice in the input, for example "a" then "b",
      // the message ends with "b".
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.created_at(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.deadline_duration(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are consumed here so their bytes come back from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // This call closes the message opened by beginMessage and attaches the unknown bytes it
      // collected. It must run after the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TerminalRefund redact(TerminalRefund value) {
      // Redaction keeps all three strings and only clears the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
