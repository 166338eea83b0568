/*
 * Holds an immutable proto2 message that identifies one client installation by a product, a device
 * and an application identifier string, and pairs it with a Wire ProtoAdapter that converts it to
 * and from bytes. Instances come from the constructors or from Builder, whose build() passes the
 * collected fields plus any buffered unknown bytes to the four-argument constructor.
 * ADAPTER.decode fills a Builder tag by tag, encode writes tags 2, 3 and 4 and then the preserved
 * unknown bytes, and redact rebuilds a copy through newBuilder. Every field may be null, and null
 * fields are skipped when encoding and printing.
 */
package com.squareup.protos.agenda;

import com.squareup.protos.common.client.Device;
import com.squareup.protos.common.client.Product;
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

public final class ClientInstallationIdentity
    extends Message<ClientInstallationIdentity, ClientInstallationIdentity.Builder> {
  /**
   * One shared adapter, created during class initialization and handed to the Message superclass
   * by every constructor call.
   */
  public static final ProtoAdapter<ClientInstallationIdentity> ADAPTER = new ProtoAdapter_ClientInstallationIdentity();

  private static final long serialVersionUID = 0L;

  /**
   * Only a published constant: no code here substitutes it, so an unset identifier stays null
   * rather than becoming this value.
   */
  public static final String DEFAULT_FULLY_QUALIFIED_APPLICATION_IDENTIFIER = "";

  /**
   * Information about the Square product.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.client.Product#ADAPTER"
  )
  public final Product product;

  /**
   * Information about the device running the client application.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.client.Device#ADAPTER"
  )
  public final Device device;

  /**
   * Fully qualified application identifier.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fully_qualified_application_identifier;

  public ClientInstallationIdentity(Product product, Device device,
      String fully_qualified_application_identifier) {
    this(product, device, fully_qualified_application_identifier, ByteString.EMPTY);
  }

  /**
   * Canonical constructor. unknownFields carries the bytes of any tag other than 2, 3 and 4 (tag 1
   * included), so they survive a decode-then-encode round trip. No field is checked for null.
   */
  public ClientInstallationIdentity(Product product, Device device,
      String fully_qualified_application_identifier, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.product = product;
    this.device = device;
    this.fully_qualified_application_identifier = fully_qualified_application_identifier;
  }

  @Override
  public Builder newBuilder() {
    // Copies the same field references and the unknown bytes into a fresh Builder, so edits to the
    // builder never touch this instance; redact depends on this to produce a modified copy.
    Builder builder = new Builder();
    builder.product = product;
    builder.device = device;
    builder.fully_qualified_application_identifier = fully_qualified_application_identifier;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientInstallationIdentity)) return false;
    ClientInstallationIdentity o = (ClientInstallationIdentity) other;
    // Unknown bytes take part in equality, so two messages with equal fields but different
    // unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(product, o.product)
        && Internal.equals(device, o.device)
        && Internal.equals(fully_qualified_application_identifier, o.fully_qualified_application_identifier);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, where 0 means not yet computed. If the
    // mixed result happens to be 0, it is recomputed on every call. Caching is sound only because
    // every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (product != null ? product.hashCode() : 0);
      result = result * 37 + (device != null ? device.hashCode() : 0);
      result = result * 37 + (fully_qualified_application_identifier != null ? fully_qualified_application_identifier.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (product != null) builder.append(", product=").append(product);
    if (device != null) builder.append(", device=").append(device);
    if (fully_qualified_application_identifier != null) builder.append(", fully_qualified_application_identifier=").append(Internal.sanitize(fully_qualified_application_identifier));
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // swaps that separator for the class prefix. With only device set, ", device=X" becomes
    // "ClientInstallationIdentity{device=X}". With nothing set, the builder is empty, replace
    // clamps its end to the length, and the result is "ClientInstallationIdentity{}".
    return builder.replace(0, 2, "ClientInstallationIdentity{").append('}').toString();
  }

  public static final class Builder
      extends Message.Builder<ClientInstallationIdentity, Builder> {
    public Product product;

    public Device device;

    public String fully_qualified_application_identifier;

    public Builder() {
    }

    /**
     * Information about the Square product.
     */
    public Builder product(Product product) {
      this.product = product;
      return this;
    }

    /**
     * Information about the device running the client application.
     */
    public Builder device(Device device) {
      this.device = device;
      return this;
    }

    /**
     * Fully qualified application identifier.
     */
    public Builder fully_qualified_application_identifier(
        String fully_qualified_application_identifier) {
      this.fully_qualified_application_identifier = fully_qualified_application_identifier;
      return this;
    }

    @Override
    public ClientInstallationIdentity build() {
      // There are no required-field checks: any unset field goes in as null, and
      // buildUnknownFields supplies whatever unknown bytes were added.
      return new ClientInstallationIdentity(product, device, fully_qualified_application_identifier, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientInstallationIdentity extends ProtoAdapter<ClientInstallationIdentity> {
    public ProtoAdapter_ClientInstallationIdentity() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientInstallationIdentity.class, "type.googleapis.com/squareup.agenda.ClientInstallationIdentity", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClientInstallationIdentity value) {
      // Sums each field's tagged size plus the raw unknown bytes, and a null field adds nothing.
      // It must match exactly what encode writes, because the length prefix of an embedded
      // length-delimited message is taken from this size.
      return 0
          + Product.ADAPTER.encodedSizeWithTag(2, value.product)
          + Device.ADAPTER.encodedSizeWithTag(3, value.device)
          + STRING.encodedSizeWithTag(4, value.fully_qualified_application_identifier)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientInstallationIdentity value) throws IOException {
      Product.ADAPTER.encodeWithTag(writer, 2, value.product);
      Device.ADAPTER.encodeWithTag(writer, 3, value.device);
      STRING.encodeWithTag(writer, 4, value.fully_qualified_application_identifier);
      // The unknown bytes are already in tagged form, so appending them after the known fields
      // reproduces them unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientInstallationIdentity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's boundary. It must be passed back to
      // endMessageAndGetUnknownFields once nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, because each setter simply replaces the
          // field.
          case 2: builder.product(Product.ADAPTER.decode(reader)); break;
          case 3: builder.device(Device.ADAPTER.decode(reader)); break;
          case 4: builder.fully_qualified_application_identifier(STRING.decode(reader)); break;
          default: {
            // Unrecognised tags, tag 1 among them, are skipped here. The reader buffers them, and
            // they are attached after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClientInstallationIdentity redact(ClientInstallationIdentity value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted by their own adapters. The identifier string is kept as it
      // is, and the unknown bytes are dropped.
      if (builder.product != null) builder.product = Product.ADAPTER.redact(builder.product);
      if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
