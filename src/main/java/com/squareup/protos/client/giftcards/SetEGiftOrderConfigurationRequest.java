/*
 * Holds a request to set an eGift order configuration, together with any new custom themes and a
 * client request id string. Instances are immutable: to change one, call newBuilder, edit the
 * Builder, then build a new request. The nested ProtoAdapter is the codec: encode writes tags 1, 2
 * and 4 in order, decode fills a fresh Builder tag by tag, and redact rebuilds a copy. Fields this
 * class does not declare survive a decode/encode round trip as unknownFields bytes.
 */
package com.squareup.protos.client.giftcards;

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

public final class SetEGiftOrderConfigurationRequest extends Message<SetEGiftOrderConfigurationRequest, SetEGiftOrderConfigurationRequest.Builder> {
  /**
   * Created once; every constructor hands it to the Message base, so serialization of any instance
   * goes through this adapter.
   */
  public static final ProtoAdapter<SetEGiftOrderConfigurationRequest> ADAPTER = new ProtoAdapter_SetEGiftOrderConfigurationRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Empty-string default for client_request_uuid; the constructors don't apply it, so an unset
   * field stays null.
   */
  public static final String DEFAULT_CLIENT_REQUEST_UUID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.giftcards.EGiftOrderConfiguration#ADAPTER"
  )
  public final EGiftOrderConfiguration order_configuration;

  /**
   * equals, hashCode and toString call methods on this list without a null check, so it must be
   * non-null; an empty list means no new themes.
   */
  @WireField(
      tag = 2,
      label = WireField.Label.REPEATED,
      adapter = "com.squareup.protos.client.giftcards.EGiftTheme#ADAPTER"
  )
  public final List<EGiftTheme> new_custom_egift_themes;

  /**
   * Tag 3 is not declared here; a tag-3 field met while decoding is kept among the unknown fields.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_request_uuid;

  public SetEGiftOrderConfigurationRequest(EGiftOrderConfiguration order_configuration,
      List<EGiftTheme> new_custom_egift_themes, String client_request_uuid) {
    // For values built in code: no unknown fields are attached.
    this(order_configuration, new_custom_egift_themes, client_request_uuid, ByteString.EMPTY);
  }

  public SetEGiftOrderConfigurationRequest(EGiftOrderConfiguration order_configuration,
      List<EGiftTheme> new_custom_egift_themes, String client_request_uuid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order_configuration = order_configuration;
    // Stored as an immutable copy, so later edits to the caller's list, such as a Builder's, don't
    // change this message.
    this.new_custom_egift_themes = Internal.immutableCopyOf("new_custom_egift_themes", new_custom_egift_themes);
    this.client_request_uuid = client_request_uuid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order_configuration = order_configuration;
    // Copied into a fresh mutable list, so adding to the builder's list leaves this message's list
    // untouched.
    builder.new_custom_egift_themes = Internal.copyOf(this.new_custom_egift_themes);
    builder.client_request_uuid = client_request_uuid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetEGiftOrderConfigurationRequest)) return false;
    SetEGiftOrderConfigurationRequest o = (SetEGiftOrderConfigurationRequest) other;
    // Unknown fields count too: two requests with equal known fields but different retained
    // unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(order_configuration, o.order_configuration)
        && new_custom_egift_themes.equals(o.new_custom_egift_themes)
        && Internal.equals(client_request_uuid, o.client_request_uuid);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed, so a hash that really is 0 is recomputed on each call. Each step multiplies by 37
    // and adds the next hash, with null counting as 0: unknown-fields hash 1, configuration 2,
    // themes 3 and a null uuid give ((1*37+2)*37+3)*37+0 = 53502.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (order_configuration != null ? order_configuration.hashCode() : 0);
      result = result * 37 + new_custom_egift_themes.hashCode();
      result = result * 37 + (client_request_uuid != null ? client_request_uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (order_configuration != null) builder.append(", order_configuration=").append(order_configuration);
    if (!new_custom_egift_themes.isEmpty()) builder.append(", new_custom_egift_themes=").append(new_custom_egift_themes);
    // The uuid goes through Internal.sanitize before printing, unlike the message-typed fields.
    if (client_request_uuid != null) builder.append(", client_request_uuid=").append(Internal.sanitize(client_request_uuid));
    // Every part starts with ", ", so replacing the first two characters puts the class name and
    // brace in front. If every field is unset, the builder is empty, the replace only inserts, and
    // the result is SetEGiftOrderConfigurationRequest{}.
    return builder.replace(0, 2, "SetEGiftOrderConfigurationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetEGiftOrderConfigurationRequest, Builder> {
    public EGiftOrderConfiguration order_configuration;

    public List<EGiftTheme> new_custom_egift_themes;

    public String client_request_uuid;

    public Builder() {
      // Starts as a mutable list so that decode can append themes one at a time.
      new_custom_egift_themes = Internal.newMutableList();
    }

    public Builder order_configuration(EGiftOrderConfiguration order_configuration) {
      this.order_configuration = order_configuration;
      return this;
    }

    public Builder new_custom_egift_themes(List<EGiftTheme> new_custom_egift_themes) {
      // Rejects a list holding null elements. The list itself is stored without copying, so it
      // stays shared with the caller until build makes the immutable copy.
      Internal.checkElementsNotNull(new_custom_egift_themes);
      this.new_custom_egift_themes = new_custom_egift_themes;
      return this;
    }

    public Builder client_request_uuid(String client_request_uuid) {
      this.client_request_uuid = client_request_uuid;
      return this;
    }

    @Override
    public SetEGiftOrderConfigurationRequest build() {
      // buildUnknownFields returns the bytes collected by addUnknownFields, so they carry into the
      // new message.
      return new SetEGiftOrderConfigurationRequest(order_configuration, new_custom_egift_themes, client_request_uuid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetEGiftOrderConfigurationRequest extends ProtoAdapter<SetEGiftOrderConfigurationRequest> {
    public ProtoAdapter_SetEGiftOrderConfigurationRequest() {
      // Declares length-delimited encoding, the type URL string and proto2 syntax for this
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, SetEGiftOrderConfigurationRequest.class, "type.googleapis.com/squareup.client.giftcards.SetEGiftOrderConfigurationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetEGiftOrderConfigurationRequest value) {
      // Must total exactly what encode writes: the same three tags plus the raw unknown bytes. A
      // null singular field or an empty list adds 0.
      return EGiftOrderConfiguration.ADAPTER.encodedSizeWithTag(1, value.order_configuration)
          + EGiftTheme.ADAPTER.asRepeated().encodedSizeWithTag(2, value.new_custom_egift_themes)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.client_request_uuid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetEGiftOrderConfigurationRequest value) throws IOException {
      EGiftOrderConfiguration.ADAPTER.encodeWithTag(writer, 1, value.order_configuration);
      EGiftTheme.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.new_custom_egift_themes);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_request_uuid);
      // Unknown fields are written after all known ones, so their original position among known
      // fields is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetEGiftOrderConfigurationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.order_configuration(EGiftOrderConfiguration.ADAPTER.decode(reader)); break;
          // Each tag-2 occurrence appends one theme, so themes keep the order they had in the
          // input.
          case 2: builder.new_custom_egift_themes.add(EGiftTheme.ADAPTER.decode(reader)); break;
          case 4: builder.client_request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          // readUnknownField records the field so that endMessageAndGetUnknownFields below can
          // return it.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetEGiftOrderConfigurationRequest redact(SetEGiftOrderConfigurationRequest value) {
      Builder builder = value.newBuilder();
      // The nested configuration is redacted through its own adapter and unknown fields are
      // dropped; client_request_uuid is copied unchanged.
      if (builder.order_configuration != null) builder.order_configuration = EGiftOrderConfiguration.ADAPTER.redact(builder.order_configuration);
      Internal.redactElements(builder.new_custom_egift_themes, EGiftTheme.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
