/*
 * Carries three optional 64-bit integer fields, delay_to_first_poll_ms, poll_interval_ms and
 * active_polling_duration_ms, under tags 1 to 3, plus unknown bytes. The builder's setters gather
 * values, and build snapshots them into an immutable message. The private adapter encodes each
 * non-null field as an int64 varint, decodes by tag and redacts by dropping only unknown bytes.
 * ConnectedTerminalPollSettingsResponse nests this type twice and redacts it through this adapter.
 */
package com.squareup.protos.clientnotifier.service;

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

public final class PollingSettings extends Message<PollingSettings, PollingSettings.Builder> {
  public static final ProtoAdapter<PollingSettings> ADAPTER = new ProtoAdapter_PollingSettings();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are 0 but are never applied: an unset field stays null in both the
   * builder and the message, so a reader that wants 0 must substitute one of these itself.
   */
  public static final Long DEFAULT_DELAY_TO_FIRST_POLL_MS = 0L;

  public static final Long DEFAULT_POLL_INTERVAL_MS = 0L;

  public static final Long DEFAULT_ACTIVE_POLLING_DURATION_MS = 0L;

  /**
   * Encoded with ProtoAdapter.INT64 as a varint, so a negative value takes ten bytes on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long delay_to_first_poll_ms;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long poll_interval_ms;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long active_polling_duration_ms;

  /**
   * Convenience form with no unknown fields; values are stored as given, including null.
   */
  public PollingSettings(Long delay_to_first_poll_ms, Long poll_interval_ms, Long active_polling_duration_ms) {
    this(delay_to_first_poll_ms, poll_interval_ms, active_polling_duration_ms, ByteString.EMPTY);
  }

  public PollingSettings(Long delay_to_first_poll_ms, Long poll_interval_ms, Long active_polling_duration_ms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.delay_to_first_poll_ms = delay_to_first_poll_ms;
    this.poll_interval_ms = poll_interval_ms;
    this.active_polling_duration_ms = active_polling_duration_ms;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.delay_to_first_poll_ms = delay_to_first_poll_ms;
    builder.poll_interval_ms = poll_interval_ms;
    builder.active_polling_duration_ms = active_polling_duration_ms;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PollingSettings)) return false;
    PollingSettings o = (PollingSettings) other;
    // Unknown bytes are compared first; a field set to 0 is not equal to the same field left null,
    // because Internal.equals compares the boxed values directly.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(delay_to_first_poll_ms, o.delay_to_first_poll_ms)
        && Internal.equals(poll_interval_ms, o.poll_interval_ms)
        && Internal.equals(active_polling_duration_ms, o.active_polling_duration_ms);
  }

  @Override
  public int hashCode() {
    // With unknown hash u and only poll_interval_ms = 5 set, the result is ((u*37 + 0)*37 + 5)*37
    // + 0, since Long.hashCode(5) is 5; a result of 0 is not cached and is recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (delay_to_first_poll_ms != null ? delay_to_first_poll_ms.hashCode() : 0);
      result = result * 37 + (poll_interval_ms != null ? poll_interval_ms.hashCode() : 0);
      result = result * 37 + (active_polling_duration_ms != null ? active_polling_duration_ms.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Numbers are appended without Internal.sanitize because they cannot contain separators; with
    // no field set, the result is PollingSettings{}.
    if (delay_to_first_poll_ms != null) builder.append(", delay_to_first_poll_ms=").append(delay_to_first_poll_ms);
    if (poll_interval_ms != null) builder.append(", poll_interval_ms=").append(poll_interval_ms);
    if (active_polling_duration_ms != null) builder.append(", active_polling_duration_ms=").append(active_polling_duration_ms);
    return builder.replace(0, 2, "PollingSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PollingSettings, Builder> {
    public Long delay_to_first_poll_ms;

    public Long poll_interval_ms;

    public Long active_polling_duration_ms;

    public Builder() {
    }

    public Builder delay_to_first_poll_ms(Long delay_to_first_poll_ms) {
      this.delay_to_first_poll_ms = delay_to_first_poll_ms;
      return this;
    }

    public Builder poll_interval_ms(Long poll_interval_ms) {
      this.poll_interval_ms = poll_interval_ms;
      return this;
    }

    public Builder active_polling_duration_ms(Long active_polling_duration_ms) {
      this.active_polling_duration_ms = active_polling_duration_ms;
      return this;
    }

    @Override
    public PollingSettings build() {
      return new PollingSettings(delay_to_first_poll_ms, poll_interval_ms, active_polling_duration_ms, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PollingSettings extends ProtoAdapter<PollingSettings> {
    public ProtoAdapter_PollingSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, PollingSettings.class, "type.googleapis.com/squareup.clientnotifier.service.PollingSettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PollingSettings value) {
      // Each present field costs one tag byte plus its varint. For example, poll_interval_ms =
      // 1500 needs 2 varint bytes, so 3 bytes in all. Null fields add 0, matching encode, which
      // skips them.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.delay_to_first_poll_ms)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.poll_interval_ms)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.active_polling_duration_ms)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PollingSettings value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delay_to_first_poll_ms);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.poll_interval_ms);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.active_polling_duration_ms);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PollingSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value; tags other than 1 to 3 are saved as
          // unknown bytes.
          case 1: builder.delay_to_first_poll_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.poll_interval_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.active_polling_duration_ms(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PollingSettings redact(PollingSettings value) {
      // Only unknown bytes are dropped, so all three numeric values survive redaction unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
