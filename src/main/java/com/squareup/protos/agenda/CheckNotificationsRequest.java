/*
 * Holds a request naming the current unit and the client installation, both optional message
 * fields that may be null, and converts it to and from protobuf wire form. Instances cannot be
 * changed; newBuilder copies both fields and the retained unknown bytes into a Builder, and build
 * makes a fresh message from them. The nested adapter writes tag 1, then tag 2, then any unknown
 * bytes kept from decoding. It reads fields in any order back into a Builder and also produces
 * redacted copies.
 */
package com.squareup.protos.agenda;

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

public final class CheckNotificationsRequest extends Message<CheckNotificationsRequest, CheckNotificationsRequest.Builder> {
  /**
   * Single adapter instance handed to the superclass, so every instance encodes and decodes
   * through it.
   */
  public static final ProtoAdapter<CheckNotificationsRequest> ADAPTER = new ProtoAdapter_CheckNotificationsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 on the wire; null means the field was absent, and it is then skipped when encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.agenda.UnitIdentifier#ADAPTER"
  )
  public final UnitIdentifier current_unit;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.agenda.ClientInstallationIdentity#ADAPTER"
  )
  public final ClientInstallationIdentity installation_identity;

  public CheckNotificationsRequest(UnitIdentifier current_unit,
      ClientInstallationIdentity installation_identity) {
    // Starts with no unknown fields, so a request made this way encodes only its two known fields.
    this(current_unit, installation_identity, ByteString.EMPTY);
  }

  public CheckNotificationsRequest(UnitIdentifier current_unit,
      ClientInstallationIdentity installation_identity, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.current_unit = current_unit;
    this.installation_identity = installation_identity;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.current_unit = current_unit;
    builder.installation_identity = installation_identity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown fields are compared too, so two requests with equal known fields but different
    // retained unknown bytes are not equal.
    if (other == this) return true;
    if (!(other instanceof CheckNotificationsRequest)) return false;
    CheckNotificationsRequest o = (CheckNotificationsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(current_unit, o.current_unit)
        && Internal.equals(installation_identity, o.installation_identity);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field; 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with factor 37, and a null field counts as 0.
      result = result * 37 + (current_unit != null ? current_unit.hashCode() : 0);
      result = result * 37 + (installation_identity != null ? installation_identity.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (current_unit != null) builder.append(", current_unit=").append(current_unit);
    if (installation_identity != null) builder.append(", installation_identity=").append(installation_identity);
    // Each present field adds a leading ", "; replacing the first two characters turns the first
    // separator into the class prefix, and with no fields the replace clamps to the empty length,
    // giving CheckNotificationsRequest{}.
    return builder.replace(0, 2, "CheckNotificationsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckNotificationsRequest, Builder> {
    public UnitIdentifier current_unit;

    public ClientInstallationIdentity installation_identity;

    public Builder() {
    }

    public Builder current_unit(UnitIdentifier current_unit) {
      this.current_unit = current_unit;
      return this;
    }

    public Builder installation_identity(ClientInstallationIdentity installation_identity) {
      this.installation_identity = installation_identity;
      return this;
    }

    @Override
    public CheckNotificationsRequest build() {
      // Unknown fields gathered on the builder, for example from decoding, are carried into the
      // new message.
      return new CheckNotificationsRequest(current_unit, installation_identity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckNotificationsRequest extends ProtoAdapter<CheckNotificationsRequest> {
    public ProtoAdapter_CheckNotificationsRequest() {
      // Length-delimited because this is a message type; the string is its type URL.
      super(FieldEncoding.LENGTH_DELIMITED, CheckNotificationsRequest.class, "type.googleapis.com/squareup.agenda.CheckNotificationsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CheckNotificationsRequest value) {
      // Must match exactly what encode writes: each tagged field's size, which is zero for a null
      // field, plus the raw unknown bytes.
      return UnitIdentifier.ADAPTER.encodedSizeWithTag(1, value.current_unit)
          + ClientInstallationIdentity.ADAPTER.encodedSizeWithTag(2, value.installation_identity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckNotificationsRequest value) throws IOException {
      UnitIdentifier.ADAPTER.encodeWithTag(writer, 1, value.current_unit);
      ClientInstallationIdentity.ADAPTER.encodeWithTag(writer, 2, value.installation_identity);
      // Unknown bytes are written back last, so fields from a newer schema survive a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckNotificationsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
      // loop; nextTag returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value replaces the earlier one.
          case 1: builder.current_unit(UnitIdentifier.ADAPTER.decode(reader)); break;
          case 2: builder.installation_identity(ClientInstallationIdentity.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept rather than dropped, and are returned by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CheckNotificationsRequest redact(CheckNotificationsRequest value) {
      // Redaction works on a builder copy: nested messages are redacted by their own adapters, and
      // unknown fields are cleared because their contents cannot be inspected.
      Builder builder = value.newBuilder();
      if (builder.current_unit != null) builder.current_unit = UnitIdentifier.ADAPTER.redact(builder.current_unit);
      if (builder.installation_identity != null) builder.installation_identity = ClientInstallationIdentity.ADAPTER.redact(builder.installation_identity);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
