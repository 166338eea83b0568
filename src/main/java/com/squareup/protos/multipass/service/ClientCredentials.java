/*
 * Wraps a single optional DeviceDetails message at tag 1 and serialises it as a nested,
 * length-prefixed sub-message through DeviceDetails.ADAPTER. Builder assembles instances, and
 * decode fills one field by field while keeping unrecognised tags as unknown bytes that encode
 * appends after the nested field. redact passes the nested value through
 * DeviceDetails.ADAPTER.redact and drops the unknown bytes at this level. CreateOtkRequest holds
 * this type as its client_credentials field.
 */
package com.squareup.protos.multipass.service;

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

public final class ClientCredentials extends Message<ClientCredentials, ClientCredentials.Builder> {
  public static final ProtoAdapter<ClientCredentials> ADAPTER = new ProtoAdapter_ClientCredentials();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is handled only through the DeviceDetails.ADAPTER named here for sizing, encoding,
   * decoding and redaction.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.service.DeviceDetails#ADAPTER"
  )
  public final DeviceDetails device_details;

  public ClientCredentials(DeviceDetails device_details) {
    this(device_details, ByteString.EMPTY);
  }

  public ClientCredentials(DeviceDetails device_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_details = device_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_details = device_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientCredentials)) return false;
    ClientCredentials o = (ClientCredentials) other;
    // The nested value is compared with DeviceDetails.equals. Through Internal.equals, null on
    // both sides counts as equal and null on one side does not.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device_details, o.device_details);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The nested message's own hash is folded in after the unknown-field hash, and the total is
      // cached for later calls.
      result = result * 37 + (device_details != null ? device_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested value prints with its own toString, so this output reflects whatever
    // DeviceDetails chooses to show.
    if (device_details != null) builder.append(", device_details=").append(device_details);
    return builder.replace(0, 2, "ClientCredentials{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientCredentials, Builder> {
    public DeviceDetails device_details;

    public Builder() {
    }

    public Builder device_details(DeviceDetails device_details) {
      this.device_details = device_details;
      return this;
    }

    @Override
    public ClientCredentials build() {
      return new ClientCredentials(device_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientCredentials extends ProtoAdapter<ClientCredentials> {
    public ProtoAdapter_ClientCredentials() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientCredentials.class, "type.googleapis.com/squareup.multipass.service.ClientCredentials", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClientCredentials value) {
      // The cost is a key byte, a length varint and the nested size. A 20-byte DeviceDetails adds
      // 1 + 1 + 20 = 22. A 200-byte one needs a two-byte length, giving 203. A null field adds
      // nothing.
      return DeviceDetails.ADAPTER.encodedSizeWithTag(1, value.device_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientCredentials value) throws IOException {
      // The nested bytes go first, followed by the unknown bytes exactly as they were read.
      DeviceDetails.ADAPTER.encodeWithTag(writer, 1, value.device_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientCredentials decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier DeviceDetails instead of merging with it.
          case 1: builder.device_details(DeviceDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClientCredentials redact(ClientCredentials value) {
      Builder builder = value.newBuilder();
      // The null check keeps an absent field absent rather than passing null to the nested redact.
      if (builder.device_details != null) builder.device_details = DeviceDetails.ADAPTER.redact(builder.device_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
