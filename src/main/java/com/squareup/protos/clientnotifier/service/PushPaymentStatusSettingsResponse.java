/*
 * Defines a protocol buffer response message that holds one optional nested PollingSettings field,
 * along with its Builder and adapter. Instances come from the constructors, from Builder.build(),
 * or from the adapter's decode, which fills a Builder and keeps unrecognized tags as unknown bytes
 * for encode to write back. newBuilder copies an instance into a Builder, and redact uses that
 * copy to replace the nested settings with their redacted form and drop the unknown bytes.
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

public final class PushPaymentStatusSettingsResponse extends Message<PushPaymentStatusSettingsResponse, PushPaymentStatusSettingsResponse.Builder> {
  public static final ProtoAdapter<PushPaymentStatusSettingsResponse> ADAPTER = new ProtoAdapter_PushPaymentStatusSettingsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Carried as tag 1 on the wire; it is null when absent, because no default is substituted.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.clientnotifier.service.PollingSettings#ADAPTER"
  )
  public final PollingSettings polling_settings;

  public PushPaymentStatusSettingsResponse(PollingSettings polling_settings) {
    this(polling_settings, ByteString.EMPTY);
  }

  /**
   * No validation is done here, so polling_settings may be null.
   */
  public PushPaymentStatusSettingsResponse(PollingSettings polling_settings, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.polling_settings = polling_settings;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.polling_settings = polling_settings;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushPaymentStatusSettingsResponse)) return false;
    PushPaymentStatusSettingsResponse o = (PushPaymentStatusSettingsResponse) other;
    // Unknown bytes take part in equality, so identical settings with different preserved unknown
    // tags compare as unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(polling_settings, o.polling_settings);
  }

  @Override
  public int hashCode() {
    // Uses the hashCode field inherited from Message as a cache, with 0 meaning not yet computed;
    // a computed value of 0 is simply recomputed on the next call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (polling_settings != null ? polling_settings.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (polling_settings != null) builder.append(", polling_settings=").append(polling_settings);
    // Replace drops the leading comma and space of the single optional entry; with
    // polling_settings null the output is PushPaymentStatusSettingsResponse{}.
    return builder.replace(0, 2, "PushPaymentStatusSettingsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushPaymentStatusSettingsResponse, Builder> {
    public PollingSettings polling_settings;

    public Builder() {
    }

    /**
     * Returns the builder for chaining, and a later call overwrites the value from an earlier one.
     */
    public Builder polling_settings(PollingSettings polling_settings) {
      this.polling_settings = polling_settings;
      return this;
    }

    @Override
    public PushPaymentStatusSettingsResponse build() {
      return new PushPaymentStatusSettingsResponse(polling_settings, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushPaymentStatusSettingsResponse extends ProtoAdapter<PushPaymentStatusSettingsResponse> {
    public ProtoAdapter_PushPaymentStatusSettingsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PushPaymentStatusSettingsResponse.class, "type.googleapis.com/squareup.clientnotifier.service.PushPaymentStatusSettingsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PushPaymentStatusSettingsResponse value) {
      // A null polling_settings contributes 0, so an empty response encodes to just its unknown
      // bytes.
      return PollingSettings.ADAPTER.encodedSizeWithTag(1, value.polling_settings)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushPaymentStatusSettingsResponse value) throws IOException {
      PollingSettings.ADAPTER.encodeWithTag(writer, 1, value.polling_settings);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushPaymentStatusSettingsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier value through the setter rather than merging the
          // two.
          case 1: builder.polling_settings(PollingSettings.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PushPaymentStatusSettingsResponse redact(PushPaymentStatusSettingsResponse value) {
      Builder builder = value.newBuilder();
      // Only the nested message has content to redact, and a null value is left as it is.
      if (builder.polling_settings != null) builder.polling_settings = PollingSettings.ADAPTER.redact(builder.polling_settings);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
