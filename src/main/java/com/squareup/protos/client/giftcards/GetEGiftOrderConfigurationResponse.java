/*
 * Holds a response with an optional order configuration and a repeated list of themes, plus any
 * unknown fields, and converts it to and from protobuf bytes. Instances are immutable. The Builder
 * collects values and build() hands them to the constructor, which stores an immutable copy of the
 * list; newBuilder() goes the other way with a mutable copy. The adapter writes tag 1, then each
 * list element under tag 2, then the unknown bytes, and decode fills a Builder tag by tag before
 * building. equals and hashCode cover both fields and the unknown bytes.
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

public final class GetEGiftOrderConfigurationResponse extends Message<GetEGiftOrderConfigurationResponse, GetEGiftOrderConfigurationResponse.Builder> {
  public static final ProtoAdapter<GetEGiftOrderConfigurationResponse> ADAPTER = new ProtoAdapter_GetEGiftOrderConfigurationResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1. It is null when absent, and then it is neither encoded nor printed.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.giftcards.EGiftOrderConfiguration#ADAPTER"
  )
  public final EGiftOrderConfiguration order_configuration;

  /**
   * Tag 2, repeated. It is never null after construction and is empty when no themes were given or
   * decoded.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.EGiftTheme#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EGiftTheme> all_egift_themes;

  public GetEGiftOrderConfigurationResponse(EGiftOrderConfiguration order_configuration,
      List<EGiftTheme> all_egift_themes) {
    this(order_configuration, all_egift_themes, ByteString.EMPTY);
  }

  public GetEGiftOrderConfigurationResponse(EGiftOrderConfiguration order_configuration,
      List<EGiftTheme> all_egift_themes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order_configuration = order_configuration;
    // The field name goes to immutableCopyOf so that a rejected list reports which field it came
    // from. The stored list cannot be changed through the caller's reference.
    this.all_egift_themes = Internal.immutableCopyOf("all_egift_themes", all_egift_themes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order_configuration = order_configuration;
    // Internal.copyOf gives the builder its own mutable list, so edits made through the builder
    // never reach this message.
    builder.all_egift_themes = Internal.copyOf(all_egift_themes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetEGiftOrderConfigurationResponse)) return false;
    GetEGiftOrderConfigurationResponse o = (GetEGiftOrderConfigurationResponse) other;
    // Unknown bytes count here: two responses with the same known fields but different unknown
    // bytes are not equal. Internal.equals handles a null order_configuration on either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(order_configuration, o.order_configuration)
        && all_egift_themes.equals(o.all_egift_themes);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that truly comes out as 0 is simply recomputed on each call. Example: unknown hash u, a null
    // configuration and list hash t give (u*37 + 0)*37 + t.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (order_configuration != null ? order_configuration.hashCode() : 0);
      result = result * 37 + all_egift_themes.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (order_configuration != null) builder.append(", order_configuration=").append(order_configuration);
    // Each present field is appended with a leading ', '. replace(0, 2, ...) turns the first one
    // into the class name and brace, so an empty list with a null configuration prints as
    // GetEGiftOrderConfigurationResponse{}.
    if (!all_egift_themes.isEmpty()) builder.append(", all_egift_themes=").append(all_egift_themes);
    return builder.replace(0, 2, "GetEGiftOrderConfigurationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetEGiftOrderConfigurationResponse, Builder> {
    public EGiftOrderConfiguration order_configuration;

    public List<EGiftTheme> all_egift_themes;

    public Builder() {
      // Starts with a mutable list so that decode can add elements one at a time without calling
      // the setter.
      all_egift_themes = Internal.newMutableList();
    }

    public Builder order_configuration(EGiftOrderConfiguration order_configuration) {
      this.order_configuration = order_configuration;
      return this;
    }

    public Builder all_egift_themes(List<EGiftTheme> all_egift_themes) {
      // Rejects a list that holds null. The list object itself is stored here, not copied; the
      // copy is made when build() passes it to the constructor.
      Internal.checkElementsNotNull(all_egift_themes);
      this.all_egift_themes = all_egift_themes;
      return this;
    }

    @Override
    public GetEGiftOrderConfigurationResponse build() {
      return new GetEGiftOrderConfigurationResponse(order_configuration, all_egift_themes,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetEGiftOrderConfigurationResponse extends ProtoAdapter<GetEGiftOrderConfigurationResponse> {
    public ProtoAdapter_GetEGiftOrderConfigurationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetEGiftOrderConfigurationResponse.class, "type.googleapis.com/squareup.client.giftcards.GetEGiftOrderConfigurationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetEGiftOrderConfigurationResponse value) {
      // encodedSizeWithTag adds 0 for a null configuration and for an empty list, so an empty
      // response's size is just its unknown bytes. The sum matches exactly what encode writes.
      return EGiftOrderConfiguration.ADAPTER.encodedSizeWithTag(1, value.order_configuration)
          + EGiftTheme.ADAPTER.asRepeated().encodedSizeWithTag(2, value.all_egift_themes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        GetEGiftOrderConfigurationResponse value) throws IOException {
      EGiftOrderConfiguration.ADAPTER.encodeWithTag(writer, 1, value.order_configuration);
      // asRepeated writes one tag-2 entry per element, in list order.
      EGiftTheme.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.all_egift_themes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetEGiftOrderConfigurationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the later value replaces the earlier one.
          case 1: builder.order_configuration(EGiftOrderConfiguration.ADAPTER.decode(reader)); break;
          // Each tag-2 entry appends one theme, so the order on the wire is kept.
          case 2: builder.all_egift_themes.add(EGiftTheme.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetEGiftOrderConfigurationResponse redact(GetEGiftOrderConfigurationResponse value) {
      Builder builder = value.newBuilder();
      // Nested values are redacted through their own adapters. The null check keeps an absent
      // configuration from being passed in.
      if (builder.order_configuration != null) builder.order_configuration = EGiftOrderConfiguration.ADAPTER.redact(builder.order_configuration);
      // Replaces each theme in the builder's own copy of the list with its redacted form, so the
      // original message is untouched.
      Internal.redactElements(builder.all_egift_themes, EGiftTheme.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
