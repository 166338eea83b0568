/*
 * Holds an immutable response carrying a status, a list of eGift themes and an order
 * configuration, read and written by the nested ProtoAdapter under tags 1, 2 and 3. Decode builds
 * the response through a Builder, while encode and encodedSize walk the same fields in the same
 * tag order. Fields with other tags are carried as unknownFields bytes, so re-encoding keeps them.
 * To change a response, call newBuilder, modify the Builder, then build a new instance.
 */
package com.squareup.protos.client.giftcards;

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

public final class SetEGiftOrderConfigurationResponse extends Message<SetEGiftOrderConfigurationResponse, SetEGiftOrderConfigurationResponse.Builder> {
  /**
   * A single adapter instance is passed to the Message base by every constructor, so all
   * serialization of a response goes through it.
   */
  public static final ProtoAdapter<SetEGiftOrderConfigurationResponse> ADAPTER = new ProtoAdapter_SetEGiftOrderConfigurationResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Must be non-null, since equals, hashCode and toString call its methods without a check; an
   * empty list means no themes.
   */
  @WireField(
      tag = 2,
      label = WireField.Label.REPEATED,
      adapter = "com.squareup.protos.client.giftcards.EGiftTheme#ADAPTER"
  )
  public final List<EGiftTheme> all_egift_themes;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.giftcards.EGiftOrderConfiguration#ADAPTER"
  )
  public final EGiftOrderConfiguration order_configuration;

  public SetEGiftOrderConfigurationResponse(Status status, List<EGiftTheme> all_egift_themes,
      EGiftOrderConfiguration order_configuration) {
    // With no unknown fields, a response made here encodes only its three known fields.
    this(status, all_egift_themes, order_configuration, ByteString.EMPTY);
  }

  public SetEGiftOrderConfigurationResponse(Status status, List<EGiftTheme> all_egift_themes,
      EGiftOrderConfiguration order_configuration, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // The immutable copy keeps this response unchanged if the source list, such as a Builder's, is
    // modified after construction.
    this.all_egift_themes = Internal.immutableCopyOf("all_egift_themes", all_egift_themes);
    this.order_configuration = order_configuration;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Internal.copyOf gives the builder its own mutable list, so edits to it don't reach this
    // response.
    builder.all_egift_themes = Internal.copyOf(this.all_egift_themes);
    builder.order_configuration = order_configuration;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetEGiftOrderConfigurationResponse)) return false;
    SetEGiftOrderConfigurationResponse o = (SetEGiftOrderConfigurationResponse) other;
    // The unknown bytes are compared first, then each known field; Internal.equals handles null
    // singular fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(status, o.status)
        && all_egift_themes.equals(o.all_egift_themes)
        && Internal.equals(order_configuration, o.order_configuration);
  }

  @Override
  public int hashCode() {
    // Cached in the hashCode field from Message. Example: unknown-fields hash 0, status hash 5, an
    // empty theme list (hash 1) and a null configuration give (0*37+5)*37+1 = 186, then 186*37+0 =
    // 6882.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + all_egift_themes.hashCode();
      result = result * 37 + (order_configuration != null ? order_configuration.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!all_egift_themes.isEmpty()) builder.append(", all_egift_themes=").append(all_egift_themes);
    if (order_configuration != null) builder.append(", order_configuration=").append(order_configuration);
    // Drops the leading ", " of the first printed field; a response with only themes set prints as
    // SetEGiftOrderConfigurationResponse{all_egift_themes=[...]}.
    return builder.replace(0, 2, "SetEGiftOrderConfigurationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetEGiftOrderConfigurationResponse, Builder> {
    public Status status;

    public List<EGiftTheme> all_egift_themes;

    public EGiftOrderConfiguration order_configuration;

    public Builder() {
      // An empty mutable list, ready for decode to append into.
      all_egift_themes = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder all_egift_themes(List<EGiftTheme> all_egift_themes) {
      // Null elements are rejected up front; the list is kept as given and copied only when build
      // runs.
      Internal.checkElementsNotNull(all_egift_themes);
      this.all_egift_themes = all_egift_themes;
      return this;
    }

    public Builder order_configuration(EGiftOrderConfiguration order_configuration) {
      this.order_configuration = order_configuration;
      return this;
    }

    @Override
    public SetEGiftOrderConfigurationResponse build() {
      // The builder's list is passed as is; the constructor makes the immutable copy.
      return new SetEGiftOrderConfigurationResponse(status, all_egift_themes, order_configuration, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetEGiftOrderConfigurationResponse extends ProtoAdapter<SetEGiftOrderConfigurationResponse> {
    public ProtoAdapter_SetEGiftOrderConfigurationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetEGiftOrderConfigurationResponse.class, "type.googleapis.com/squareup.client.giftcards.SetEGiftOrderConfigurationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetEGiftOrderConfigurationResponse value) {
      // The size of exactly what encode emits; unset singular fields and an empty list contribute
      // nothing.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + EGiftTheme.ADAPTER.asRepeated().encodedSizeWithTag(2, value.all_egift_themes)
          + EGiftOrderConfiguration.ADAPTER.encodedSizeWithTag(3, value.order_configuration)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetEGiftOrderConfigurationResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      EGiftTheme.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.all_egift_themes);
      EGiftOrderConfiguration.ADAPTER.encodeWithTag(writer, 3, value.order_configuration);
      // The unknown bytes go last, after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetEGiftOrderConfigurationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops over field tags until nextTag signals the end with -1; fields may arrive in any
      // order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Appends one theme per tag-2 field, so repeated entries accumulate instead of replacing
          // each other.
          case 2: builder.all_egift_themes.add(EGiftTheme.ADAPTER.decode(reader)); break;
          case 3: builder.order_configuration(EGiftOrderConfiguration.ADAPTER.decode(reader)); break;
          // Unrecognised tags are read so the reader moves past them, and they end up in the
          // unknown-field bytes.
          default: reader.readUnknownField(tag); break;
        }
      }
      // Collects what readUnknownField gathered, so a later encode writes it back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetEGiftOrderConfigurationResponse redact(SetEGiftOrderConfigurationResponse value) {
      Builder builder = value.newBuilder();
      // Status and the configuration are redacted only when set, and the theme list element by
      // element. Unknown fields are removed before the copy is built.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      Internal.redactElements(builder.all_egift_themes, EGiftTheme.ADAPTER);
      if (builder.order_configuration != null) builder.order_configuration = EGiftOrderConfiguration.ADAPTER.redact(builder.order_configuration);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
