/*
 * Holds two optional nested PollingSettings messages, pairing_polling_settings under tag 1 and
 * checkout_polling_settings under tag 2, plus any unknown fields. Instances are immutable: callers
 * copy one through newBuilder, change it with the chained setters, then call build, which also
 * adds any buffered unknown bytes. The private adapter encodes each non-null nested message with
 * its tag through PollingSettings.ADAPTER and decodes by switching on tags. It redacts by
 * redacting each nested message and dropping unknown fields.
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

public final class ConnectedTerminalPollSettingsResponse extends Message<ConnectedTerminalPollSettingsResponse, ConnectedTerminalPollSettingsResponse.Builder> {
  public static final ProtoAdapter<ConnectedTerminalPollSettingsResponse> ADAPTER = new ProtoAdapter_ConnectedTerminalPollSettingsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Either field may be null, because the constructor stores values as given and nothing fills in
   * a default, so readers must check for null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.clientnotifier.service.PollingSettings#ADAPTER"
  )
  public final PollingSettings pairing_polling_settings;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.clientnotifier.service.PollingSettings#ADAPTER"
  )
  public final PollingSettings checkout_polling_settings;

  public ConnectedTerminalPollSettingsResponse(PollingSettings pairing_polling_settings, PollingSettings checkout_polling_settings) {
    this(pairing_polling_settings, checkout_polling_settings, ByteString.EMPTY);
  }

  /**
   * Primary constructor used by build; the two-argument form delegates here with ByteString.EMPTY,
   * meaning no unknown fields.
   */
  public ConnectedTerminalPollSettingsResponse(PollingSettings pairing_polling_settings, PollingSettings checkout_polling_settings, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pairing_polling_settings = pairing_polling_settings;
    this.checkout_polling_settings = checkout_polling_settings;
  }

  /**
   * Copies both field references and the unknown bytes into a fresh builder, so building it
   * unchanged yields a message equal to this one; the nested messages are shared, not copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pairing_polling_settings = pairing_polling_settings;
    builder.checkout_polling_settings = checkout_polling_settings;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectedTerminalPollSettingsResponse)) return false;
    ConnectedTerminalPollSettingsResponse o = (ConnectedTerminalPollSettingsResponse) other;
    // Unknown bytes are compared first, so two responses with identical settings but different
    // unknown fields are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pairing_polling_settings, o.pairing_polling_settings)
        && Internal.equals(checkout_polling_settings, o.checkout_polling_settings);
  }

  @Override
  public int hashCode() {
    // Fields are combined in fixed order with multiplier 37, and a null field adds 0. With unknown
    // hash u, pairing hash p and no checkout settings, the result is (u*37 + p)*37. As in the
    // other messages, a zero result is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pairing_polling_settings != null ? pairing_polling_settings.hashCode() : 0);
      result = result * 37 + (checkout_polling_settings != null ? checkout_polling_settings.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field appends ", name=value", and replace(0, 2, ...) swaps the first ", " for
    // the type prefix; with no fields it only inserts the prefix, giving
    // ConnectedTerminalPollSettingsResponse{}.
    if (pairing_polling_settings != null) builder.append(", pairing_polling_settings=").append(pairing_polling_settings);
    if (checkout_polling_settings != null) builder.append(", checkout_polling_settings=").append(checkout_polling_settings);
    return builder.replace(0, 2, "ConnectedTerminalPollSettingsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConnectedTerminalPollSettingsResponse, Builder> {
    public PollingSettings pairing_polling_settings;

    public PollingSettings checkout_polling_settings;

    public Builder() {
    }

    public Builder pairing_polling_settings(PollingSettings pairing_polling_settings) {
      this.pairing_polling_settings = pairing_polling_settings;
      return this;
    }

    public Builder checkout_polling_settings(PollingSettings checkout_polling_settings) {
      this.checkout_polling_settings = checkout_polling_settings;
      return this;
    }

    @Override
    public ConnectedTerminalPollSettingsResponse build() {
      return new ConnectedTerminalPollSettingsResponse(pairing_polling_settings, checkout_polling_settings, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectedTerminalPollSettingsResponse extends ProtoAdapter<ConnectedTerminalPollSettingsResponse> {
    public ProtoAdapter_ConnectedTerminalPollSettingsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ConnectedTerminalPollSettingsResponse.class, "type.googleapis.com/squareup.clientnotifier.service.ConnectedTerminalPollSettingsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ConnectedTerminalPollSettingsResponse value) {
      // Must stay consistent with encode: a null field contributes 0 here and writes nothing
      // there, and the unknown bytes are counted because encode appends them.
      return PollingSettings.ADAPTER.encodedSizeWithTag(1, value.pairing_polling_settings)
          + PollingSettings.ADAPTER.encodedSizeWithTag(2, value.checkout_polling_settings)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConnectedTerminalPollSettingsResponse value) throws IOException {
      PollingSettings.ADAPTER.encodeWithTag(writer, 1, value.pairing_polling_settings);
      PollingSettings.ADAPTER.encodeWithTag(writer, 2, value.checkout_polling_settings);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConnectedTerminalPollSettingsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag replaces the earlier value because the setter just overwrites; any tag
          // other than 1 or 2 is kept as unknown bytes.
          case 1: builder.pairing_polling_settings(PollingSettings.ADAPTER.decode(reader)); break;
          case 2: builder.checkout_polling_settings(PollingSettings.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ConnectedTerminalPollSettingsResponse redact(ConnectedTerminalPollSettingsResponse value) {
      Builder builder = value.newBuilder();
      // Nested settings are redacted through their own adapter, which for PollingSettings only
      // drops unknown bytes; null fields stay null.
      if (builder.pairing_polling_settings != null) builder.pairing_polling_settings = PollingSettings.ADAPTER.redact(builder.pairing_polling_settings);
      if (builder.checkout_polling_settings != null) builder.checkout_polling_settings = PollingSettings.ADAPTER.redact(builder.checkout_polling_settings);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
