/*
 * Defines the InvoiceTimeline proto2 message and the types nested in it, each an immutable value
 * with a Builder and a Wire ProtoAdapter. InvoiceTimeline declares no fields of its own, so
 * everything decoded into it is kept as unknown bytes and written back unchanged. CallToAction
 * pairs a CallToActionTarget enum at tag 1 with a nested CallToActionLink message at tag 2, and
 * CallToActionLink holds one CallToActionLinkType enum at tag 1. Both enums have a single constant
 * numbered 1, and decoders keep any other number as an unknown varint field rather than failing.
 * Each type's redact() drops unknown fields, and CallToAction's also redacts its nested link.
 */
package com.squareup.protos.client.invoice;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class InvoiceTimeline extends Message<InvoiceTimeline, InvoiceTimeline.Builder> {
  /**
   * Shared codec for the outer message; since there are no declared fields, it only moves unknown
   * bytes.
   */
  public static final ProtoAdapter<InvoiceTimeline> ADAPTER = new ProtoAdapter_InvoiceTimeline();

  private static final long serialVersionUID = 0L;

  /**
   * A timeline with no unknown bytes, which encodes to zero bytes because encodedSize is just the
   * unknown-field length.
   */
  public InvoiceTimeline() {
    this(ByteString.EMPTY);
  }

  /**
   * The unknown-field bytes are the whole state, supplied by decode or by a Builder.
   */
  public InvoiceTimeline(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceTimeline)) return false;
    // With no declared fields, two timelines are equal exactly when their unknown bytes match.
    return unknownFields().equals(((InvoiceTimeline) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Cached like the other messages, with 0 meaning not yet computed; an empty timeline's hash
      // comes only from its empty unknown bytes.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is always empty here and replace(0, 2, ...) on an empty StringBuilder just
    // inserts the prefix, so every timeline prints as InvoiceTimeline{} whatever unknown bytes it
    // holds.
    return builder.replace(0, 2, "InvoiceTimeline{").append('}').toString();
  }

  /**
   * A button on the invoice timeline, and where it leads.
   */
  public static final class CallToAction extends Message<CallToAction, CallToAction.Builder> {
    /**
     * Codec for CallToAction, also used by CallToAction's redact path through its nested link's
     * adapter.
     */
    public static final ProtoAdapter<CallToAction> ADAPTER = new ProtoAdapter_CallToAction();

    private static final long serialVersionUID = 0L;

    /**
     * Not read anywhere in this class; an unset target stays null instead of becoming LINK.
     */
    public static final InvoiceTimeline.CallToActionTarget DEFAULT_TARGET = InvoiceTimeline.CallToActionTarget.LINK;

    /**
     * Null when tag 1 is absent or carried a number with no CallToActionTarget constant; the
     * latter number is kept in unknownFields.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.InvoiceTimeline$CallToActionTarget#ADAPTER"
    )
    public final InvoiceTimeline.CallToActionTarget target;

    /**
     * Nested message written length-delimited under tag 2; null means the tag is left out
     * entirely.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.invoice.InvoiceTimeline$CallToActionLink#ADAPTER"
    )
    public final InvoiceTimeline.CallToActionLink call_to_action_link;

    public CallToAction(InvoiceTimeline.CallToActionTarget target,
        InvoiceTimeline.CallToActionLink call_to_action_link) {
      this(target, call_to_action_link, ByteString.EMPTY);
    }

    /**
     * Values are stored as given, null included.
     */
    public CallToAction(InvoiceTimeline.CallToActionTarget target,
        InvoiceTimeline.CallToActionLink call_to_action_link, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.target = target;
      this.call_to_action_link = call_to_action_link;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.target = target;
      builder.call_to_action_link = call_to_action_link;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CallToAction)) return false;
      CallToAction o = (CallToAction) other;
      // The nested link is compared through its own equals, so its unknown fields matter here too.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(target, o.target)
          && Internal.equals(call_to_action_link, o.call_to_action_link);
    }

    @Override
    public int hashCode() {
      // Folds in unknown fields, target and link in that order with multiplier 37; the cached
      // value 0 means not yet computed.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (target != null ? target.hashCode() : 0);
        result = result * 37 + (call_to_action_link != null ? call_to_action_link.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (target != null) builder.append(", target=").append(target);
      if (call_to_action_link != null) builder.append(", call_to_action_link=").append(call_to_action_link);
      // The nested link prints through its own toString; target LINK with a link of type ESTIMATE
      // gives CallToAction{target=LINK, call_to_action_link=CallToActionLink{link_type=ESTIMATE}}.
      return builder.replace(0, 2, "CallToAction{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CallToAction, Builder> {
      public InvoiceTimeline.CallToActionTarget target;

      public InvoiceTimeline.CallToActionLink call_to_action_link;

      public Builder() {
      }

      public Builder target(InvoiceTimeline.CallToActionTarget target) {
        this.target = target;
        return this;
      }

      public Builder call_to_action_link(InvoiceTimeline.CallToActionLink call_to_action_link) {
        this.call_to_action_link = call_to_action_link;
        return this;
      }

      @Override
      public CallToAction build() {
        return new CallToAction(target, call_to_action_link, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CallToAction extends ProtoAdapter<CallToAction> {
      public ProtoAdapter_CallToAction() {
        super(FieldEncoding.LENGTH_DELIMITED, CallToAction.class, "type.googleapis.com/squareup.client.invoice.InvoiceTimeline.CallToAction", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CallToAction value) {
        // The link counts with its key and length prefix: a link holding ESTIMATE has a two-byte
        // body (key 8, value 1), so tag 2 adds four bytes and target LINK adds two more, six in
        // all.
        return InvoiceTimeline.CallToActionTarget.ADAPTER.encodedSizeWithTag(1, value.target)
            + InvoiceTimeline.CallToActionLink.ADAPTER.encodedSizeWithTag(2, value.call_to_action_link)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CallToAction value) throws IOException {
        InvoiceTimeline.CallToActionTarget.ADAPTER.encodeWithTag(writer, 1, value.target);
        InvoiceTimeline.CallToActionLink.ADAPTER.encodeWithTag(writer, 2, value.call_to_action_link);
        // Unknown bytes follow the two known tags, matching the order that encodedSize accounts
        // for.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CallToAction decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Reader handle for this message's bounds; it must be returned through
        // endMessageAndGetUnknownFields after the loop.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.target(InvoiceTimeline.CallToActionTarget.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A target number without a constant, such as 2, leaves target null and is kept as
                // an unknown varint under tag 1 so it is written back on encode.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // The nested decode consumes exactly the length-delimited bytes of tag 2; a second tag
            // 2 replaces the first link instead of merging.
            case 2: builder.call_to_action_link(InvoiceTimeline.CallToActionLink.ADAPTER.decode(reader)); break;
            default: {
              // Any other tag is buffered by the reader and comes back as unknown fields below.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CallToAction redact(CallToAction value) {
        Builder builder = value.newBuilder();
        // The nested link is redacted first, which clears its own unknown fields, then this
        // message's unknown fields are cleared.
        if (builder.call_to_action_link != null) builder.call_to_action_link = InvoiceTimeline.CallToActionLink.ADAPTER.redact(builder.call_to_action_link);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class CallToActionLink extends Message<CallToActionLink, CallToActionLink.Builder> {
    /**
     * Codec for the link message, used directly and by CallToAction for its tag 2 field.
     */
    public static final ProtoAdapter<CallToActionLink> ADAPTER = new ProtoAdapter_CallToActionLink();

    private static final long serialVersionUID = 0L;

    /**
     * Not read anywhere in this class; an unset link_type stays null rather than becoming
     * ESTIMATE.
     */
    public static final InvoiceTimeline.CallToActionLink.CallToActionLinkType DEFAULT_LINK_TYPE = InvoiceTimeline.CallToActionLink.CallToActionLinkType.ESTIMATE;

    /**
     * Null when tag 1 is absent or held a number with no constant; such a number is kept in
     * unknownFields.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.InvoiceTimeline$CallToActionLink$CallToActionLinkType#ADAPTER"
    )
    public final InvoiceTimeline.CallToActionLink.CallToActionLinkType link_type;

    public CallToActionLink(InvoiceTimeline.CallToActionLink.CallToActionLinkType link_type) {
      this(link_type, ByteString.EMPTY);
    }

    public CallToActionLink(InvoiceTimeline.CallToActionLink.CallToActionLinkType link_type,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.link_type = link_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.link_type = link_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CallToActionLink)) return false;
      CallToActionLink o = (CallToActionLink) other;
      // Unknown fields take part in equality, so two links with the same link_type can still
      // differ.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(link_type, o.link_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (link_type != null ? link_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (link_type != null) builder.append(", link_type=").append(link_type);
      // A link with ESTIMATE prints as CallToActionLink{link_type=ESTIMATE}, and an empty one as
      // CallToActionLink{}.
      return builder.replace(0, 2, "CallToActionLink{").append('}').toString();
    }

    /**
     * Only the wire number 1 has a constant; adding one needs a matching case in fromValue, or its
     * number keeps decoding as an unknown field.
     */
    public enum CallToActionLinkType implements WireEnum {
      ESTIMATE(1);

      public static final ProtoAdapter<CallToActionLinkType> ADAPTER = new ProtoAdapter_CallToActionLinkType();

      private final int value;

      CallToActionLinkType(int value) {
        this.value = value;
      }

      /**
       * The constant with this wire number, or null for any other number.
       */
      public static CallToActionLinkType fromValue(int value) {
        switch (value) {
          case 1: return ESTIMATE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Connects the Wire enum codec to fromValue; a null result makes the codec throw
       * EnumConstantNotFoundException, caught by the link's decode.
       */
      private static final class ProtoAdapter_CallToActionLinkType extends EnumAdapter<CallToActionLinkType> {
        ProtoAdapter_CallToActionLinkType() {
          super(CallToActionLinkType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected CallToActionLinkType fromValue(int value) {
          return CallToActionLinkType.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<CallToActionLink, Builder> {
      public InvoiceTimeline.CallToActionLink.CallToActionLinkType link_type;

      public Builder() {
      }

      public Builder link_type(InvoiceTimeline.CallToActionLink.CallToActionLinkType link_type) {
        this.link_type = link_type;
        return this;
      }

      @Override
      public CallToActionLink build() {
        return new CallToActionLink(link_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CallToActionLink extends ProtoAdapter<CallToActionLink> {
      public ProtoAdapter_CallToActionLink() {
        super(FieldEncoding.LENGTH_DELIMITED, CallToActionLink.class, "type.googleapis.com/squareup.client.invoice.InvoiceTimeline.CallToActionLink", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CallToActionLink value) {
        // Zero for a null link_type, two bytes for ESTIMATE (key 8, value 1), plus the unknown
        // bytes.
        return InvoiceTimeline.CallToActionLink.CallToActionLinkType.ADAPTER.encodedSizeWithTag(1, value.link_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CallToActionLink value) throws IOException {
        InvoiceTimeline.CallToActionLink.CallToActionLinkType.ADAPTER.encodeWithTag(writer, 1, value.link_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CallToActionLink decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.link_type(InvoiceTimeline.CallToActionLink.CallToActionLinkType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unrecognized link type, such as 5, leaves link_type null and is kept as an
                // unknown varint under tag 1.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CallToActionLink redact(CallToActionLink value) {
        Builder builder = value.newBuilder();
        // Only unknown fields are dropped; link_type is copied through unchanged.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Only the wire number 1 has a constant; any other target number is preserved by decoding as an
   * unknown field.
   */
  public enum CallToActionTarget implements WireEnum {
    LINK(1);

    public static final ProtoAdapter<CallToActionTarget> ADAPTER = new ProtoAdapter_CallToActionTarget();

    private final int value;

    CallToActionTarget(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static CallToActionTarget fromValue(int value) {
      switch (value) {
        case 1: return LINK;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Connects the Wire enum codec to fromValue; a null result surfaces as
     * EnumConstantNotFoundException in CallToAction's decode.
     */
    private static final class ProtoAdapter_CallToActionTarget extends EnumAdapter<CallToActionTarget> {
      ProtoAdapter_CallToActionTarget() {
        super(CallToActionTarget.class, Syntax.PROTO_2, null);
      }

      @Override
      protected CallToActionTarget fromValue(int value) {
        return CallToActionTarget.fromValue(value);
      }
    }
  }

  /**
   * Has no setters; the only content it can carry is unknown fields added through the
   * Message.Builder base, as newBuilder() and decode do.
   */
  public static final class Builder extends Message.Builder<InvoiceTimeline, Builder> {
    public Builder() {
    }

    @Override
    public InvoiceTimeline build() {
      return new InvoiceTimeline(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceTimeline extends ProtoAdapter<InvoiceTimeline> {
    public ProtoAdapter_InvoiceTimeline() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceTimeline.class, "type.googleapis.com/squareup.client.invoice.InvoiceTimeline", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceTimeline value) {
      // The encoded form is exactly the unknown bytes, so an empty timeline takes zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceTimeline value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceTimeline decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag lands in the default branch because the message declares none, and each one is
      // buffered for endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceTimeline redact(InvoiceTimeline value) {
      // Clearing unknown fields empties the timeline completely, since they are all it holds.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
