/*
 * Immutable protocol-buffer message holding a display state, a nested wrapper around a template
 * Invoice and a creation date, plus any fields the reader did not recognise. Values come from the
 * Builder or the constructors, go back to a Builder through newBuilder, and are turned to and from
 * bytes by the private adapter exposed as ADAPTER. That adapter hands each field to its type's
 * adapter: DisplayState.ADAPTER for tag 1, RecurringSeriesTemplate.ADAPTER for tag 2 and
 * ISO8601Date.ADAPTER for tag 3. RecurringSeriesTemplate in turn delegates its single tag to
 * Invoice.ADAPTER. Any field may be null, which means it is absent on the wire.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.client.ISO8601Date;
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

/**
 * A recurring series of invoices, each made from the template invoice.
 */
public final class RecurringSeriesDisplayDetails extends Message<RecurringSeriesDisplayDetails, RecurringSeriesDisplayDetails.Builder> {
  /**
   * The WireField annotations in this file name ADAPTER fields inside strings, so these fields
   * must keep the name ADAPTER.
   */
  public static final ProtoAdapter<RecurringSeriesDisplayDetails> ADAPTER = new ProtoAdapter_RecurringSeriesDisplayDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode apply this default, so an absent display_state stays null.
   * Code that wants DRAFT for a missing value must use this constant itself.
   */
  public static final RecurringSeriesDisplayDetails.DisplayState DEFAULT_DISPLAY_STATE = RecurringSeriesDisplayDetails.DisplayState.DRAFT;

  /**
   * The tag numbers here must match the numbers the adapter writes and reads below. Changing one
   * side without the other changes the wire format.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails$DisplayState#ADAPTER"
  )
  public final RecurringSeriesDisplayDetails.DisplayState display_state;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails$RecurringSeriesTemplate#ADAPTER"
  )
  public final RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  public RecurringSeriesDisplayDetails(RecurringSeriesDisplayDetails.DisplayState display_state,
      RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template,
      ISO8601Date created_at) {
    // Builds a message with no unknown fields.
    this(display_state, recurring_series_template, created_at, ByteString.EMPTY);
  }

  public RecurringSeriesDisplayDetails(RecurringSeriesDisplayDetails.DisplayState display_state,
      RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template,
      ISO8601Date created_at, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes. The fields are stored as given with
    // no null checks.
    super(ADAPTER, unknownFields);
    this.display_state = display_state;
    this.recurring_series_template = recurring_series_template;
    this.created_at = created_at;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so calling build() on the untouched builder gives
    // an equal message.
    Builder builder = new Builder();
    builder.display_state = display_state;
    builder.recurring_series_template = recurring_series_template;
    builder.created_at = created_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Equality counts unknown fields, so two messages with the same known fields but different
    // unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
    if (other == this) return true;
    if (!(other instanceof RecurringSeriesDisplayDetails)) return false;
    RecurringSeriesDisplayDetails o = (RecurringSeriesDisplayDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(display_state, o.display_state)
        && Internal.equals(recurring_series_template, o.recurring_series_template)
        && Internal.equals(created_at, o.created_at);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the Message base class, and 0 means "not yet computed". A message
    // whose hash really is 0 is rehashed on every call. The value is ((u*37 + d)*37 + t)*37 + c,
    // where u is the unknown-fields hash and each null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (display_state != null ? display_state.hashCode() : 0);
      result = result * 37 + (recurring_series_template != null ? recurring_series_template.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps those two
    // characters for the class name and brace. With every field null the builder is empty; replace
    // clamps its end to the length, giving RecurringSeriesDisplayDetails{}. Unknown fields are not
    // printed.
    StringBuilder builder = new StringBuilder();
    if (display_state != null) builder.append(", display_state=").append(display_state);
    if (recurring_series_template != null) builder.append(", recurring_series_template=").append(recurring_series_template);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    return builder.replace(0, 2, "RecurringSeriesDisplayDetails{").append('}').toString();
  }

  /**
   * There is a single constant, DRAFT, on wire number 1. getValue returns the number written to
   * the wire.
   */
  public enum DisplayState implements WireEnum {
    DRAFT(1);

    public static final ProtoAdapter<DisplayState> ADAPTER = new ProtoAdapter_DisplayState();

    private final int value;

    DisplayState(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static DisplayState fromValue(int value) {
      switch (value) {
        case 1: return DRAFT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Lets the generic enum adapter map wire numbers to constants through fromValue. When
     * fromValue returns null, decoding throws EnumConstantNotFoundException, which the outer
     * decode catches.
     */
    private static final class ProtoAdapter_DisplayState extends EnumAdapter<DisplayState> {
      ProtoAdapter_DisplayState() {
        super(DisplayState.class, Syntax.PROTO_2, null);
      }

      @Override
      protected DisplayState fromValue(int value) {
        return DisplayState.fromValue(value);
      }
    }
  }

  /**
   * Wrapper message whose only field is the template Invoice. It follows the same pattern for
   * builder, equality, hashing, printing and adapter as the outer message.
   */
  public static final class RecurringSeriesTemplate extends Message<RecurringSeriesTemplate, RecurringSeriesTemplate.Builder> {
    public static final ProtoAdapter<RecurringSeriesTemplate> ADAPTER = new ProtoAdapter_RecurringSeriesTemplate();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
    )
    public final Invoice template;

    public RecurringSeriesTemplate(Invoice template) {
      this(template, ByteString.EMPTY);
    }

    public RecurringSeriesTemplate(Invoice template, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.template = template;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.template = template;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof RecurringSeriesTemplate)) return false;
      RecurringSeriesTemplate o = (RecurringSeriesTemplate) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(template, o.template);
    }

    @Override
    public int hashCode() {
      // Same lazy cache as the outer hashCode: the unknown-fields hash times 37, plus the
      // template's hash, or plus 0 when template is null.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (template != null ? template.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (template != null) builder.append(", template=").append(template);
      // With template null this yields RecurringSeriesTemplate{}.
      return builder.replace(0, 2, "RecurringSeriesTemplate{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RecurringSeriesTemplate, Builder> {
      public Invoice template;

      public Builder() {
      }

      public Builder template(Invoice template) {
        this.template = template;
        return this;
      }

      @Override
      public RecurringSeriesTemplate build() {
        // No field is required, so a null template builds without error. The unknown bytes
        // collected by the builder are attached as they are.
        return new RecurringSeriesTemplate(template, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_RecurringSeriesTemplate extends ProtoAdapter<RecurringSeriesTemplate> {
      public ProtoAdapter_RecurringSeriesTemplate() {
        super(FieldEncoding.LENGTH_DELIMITED, RecurringSeriesTemplate.class, "type.googleapis.com/squareup.client.invoice.RecurringSeriesDisplayDetails.RecurringSeriesTemplate", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(RecurringSeriesTemplate value) {
        // A null template adds 0 bytes, so a wrapper with no template and no unknown fields has
        // size 0.
        return Invoice.ADAPTER.encodedSizeWithTag(1, value.template)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, RecurringSeriesTemplate value) throws IOException {
        // The known field is written first, then the unknown bytes are copied back unchanged, so a
        // round trip keeps fields this code does not know.
        Invoice.ADAPTER.encodeWithTag(writer, 1, value.template);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public RecurringSeriesTemplate decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage returns a token that must be passed to endMessageAndGetUnknownFields after
        // the loop. nextTag returns -1 once this message's bytes are used up.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If tag 1 appears twice, the later Invoice replaces the earlier one.
            case 1: builder.template(Invoice.ADAPTER.decode(reader)); break;
            default: {
              // Skips the unrecognised field while the reader records its bytes; they come back
              // from endMessageAndGetUnknownFields.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public RecurringSeriesTemplate redact(RecurringSeriesTemplate value) {
        Builder builder = value.newBuilder();
        // Redacts the nested Invoice through its own adapter, then drops every unknown field so no
        // unrecognised bytes survive.
        if (builder.template != null) builder.template = Invoice.ADAPTER.redact(builder.template);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable holder with public fields that can be set directly or through the chained setters.
   * build() does no validation, and every field may stay null.
   */
  public static final class Builder extends Message.Builder<RecurringSeriesDisplayDetails, Builder> {
    public RecurringSeriesDisplayDetails.DisplayState display_state;

    public RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template;

    public ISO8601Date created_at;

    public Builder() {
    }

    public Builder display_state(RecurringSeriesDisplayDetails.DisplayState display_state) {
      this.display_state = display_state;
      return this;
    }

    public Builder recurring_series_template(RecurringSeriesDisplayDetails.RecurringSeriesTemplate recurring_series_template) {
      this.recurring_series_template = recurring_series_template;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    @Override
    public RecurringSeriesDisplayDetails build() {
      return new RecurringSeriesDisplayDetails(display_state, recurring_series_template, created_at,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurringSeriesDisplayDetails extends ProtoAdapter<RecurringSeriesDisplayDetails> {
    public ProtoAdapter_RecurringSeriesDisplayDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurringSeriesDisplayDetails.class, "type.googleapis.com/squareup.client.invoice.RecurringSeriesDisplayDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurringSeriesDisplayDetails value) {
      // This sum must equal the number of bytes encode writes, and null fields add 0. For example,
      // with only display_state = DRAFT it is a one-byte key plus a one-byte varint 1, so 2 bytes
      // plus the unknown fields.
      return RecurringSeriesDisplayDetails.DisplayState.ADAPTER.encodedSizeWithTag(1, value.display_state)
          + RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.encodedSizeWithTag(2, value.recurring_series_template)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.created_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurringSeriesDisplayDetails value) throws IOException {
      // Fields are written in tag order, followed by the raw unknown bytes.
      RecurringSeriesDisplayDetails.DisplayState.ADAPTER.encodeWithTag(writer, 1, value.display_state);
      RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.encodeWithTag(writer, 2, value.recurring_series_template);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.created_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurringSeriesDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An enum number with no constant, such as 2, is not lost: it is kept as an unknown
            // varint field under tag 1, so re-encoding writes it back.
            try {
              builder.display_state(RecurringSeriesDisplayDetails.DisplayState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Repeated tags 2 or 3 overwrite earlier values, so the last one read wins.
          case 2: builder.recurring_series_template(RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.decode(reader)); break;
          case 3: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop, using the token from beginMessage, to close the message and
      // collect the skipped fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RecurringSeriesDisplayDetails redact(RecurringSeriesDisplayDetails value) {
      Builder builder = value.newBuilder();
      // Nested template and date are redacted through their own adapters. display_state is left as
      // it is, and the unknown fields are then dropped.
      if (builder.recurring_series_template != null) builder.recurring_series_template = RecurringSeriesDisplayDetails.RecurringSeriesTemplate.ADAPTER.redact(builder.recurring_series_template);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
