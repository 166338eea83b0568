/*
 * Models an immutable Wire proto2 message with seven optional fields: a UnitMetadata, two
 * booleans, an attachment-limits message, a UnitAnalytics, a reminder-settings message and a
 * repeated string list. The two nested message types follow the same pattern as the outer class,
 * and the outer message carries them as tags 4 and 6. Values are staged in a mutable Builder whose
 * build() hands them, with any collected unknown bytes, to the full constructor. Each private
 * adapter writes fields in tag order and then the preserved unknown bytes, reads tags into a fresh
 * Builder until the message ends, and redacts by recursing into nested messages and dropping
 * unknown fields.
 */
package com.squareup.protos.client.invoice;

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

/**
 * What the invoices screens know of the unit: its defaults, limits, figures and reminder settings.
 */
public final class UnitMetadataDisplayDetails extends Message<UnitMetadataDisplayDetails, UnitMetadataDisplayDetails.Builder> {
  /**
   * Single adapter for this type: the constructor passes it to Message, and other messages name it
   * in their WireField annotations and call it to nest this message inside themselves.
   */
  public static final ProtoAdapter<UnitMetadataDisplayDetails> ADAPTER = new ProtoAdapter_UnitMetadataDisplayDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for has_invoices. The constructor and decoder leave an absent field null rather
   * than filling in this value, so null means absent and this constant is what absence stands for.
   */
  public static final Boolean DEFAULT_HAS_INVOICES = false;

  public static final Boolean DEFAULT_HAS_ESTIMATES = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.UnitMetadata#ADAPTER"
  )
  public final UnitMetadata unit_metadata;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_invoices;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_estimates;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.UnitMetadataDisplayDetails$InvoiceFileAttachmentsLimits#ADAPTER"
  )
  public final UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits limits;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.invoice.UnitAnalytics#ADAPTER"
  )
  public final UnitAnalytics analytics;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.UnitMetadataDisplayDetails$InvoiceAutomaticReminderSettings#ADAPTER"
  )
  public final UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings;

  /**
   * Never null, because the constructor stores an immutable copy, so an absent field reads as an
   * empty list; decode appends one entry for each tag-7 occurrence, in wire order.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> blocked_sms_recipients;

  /**
   * For callers with no unknown fields to preserve; it delegates with an empty ByteString.
   */
  public UnitMetadataDisplayDetails(UnitMetadata unit_metadata, Boolean has_invoices,
      Boolean has_estimates, UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits limits,
      UnitAnalytics analytics,
      UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings,
      List<String> blocked_sms_recipients) {
    this(unit_metadata, has_invoices, has_estimates, limits, analytics,
        invoice_automatic_reminder_settings, blocked_sms_recipients, ByteString.EMPTY);
  }

  public UnitMetadataDisplayDetails(UnitMetadata unit_metadata, Boolean has_invoices,
      Boolean has_estimates, UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits limits,
      UnitAnalytics analytics,
      UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings,
      List<String> blocked_sms_recipients, ByteString unknownFields) {
    // Message keeps the adapter and the unknown bytes; unknownFields() returns those bytes to
    // encode, equals, hashCode and newBuilder.
    super(ADAPTER, unknownFields);
    this.unit_metadata = unit_metadata;
    this.has_invoices = has_invoices;
    this.has_estimates = has_estimates;
    this.limits = limits;
    this.analytics = analytics;
    this.invoice_automatic_reminder_settings = invoice_automatic_reminder_settings;
    // Internal.immutableCopyOf rejects a null list or a null element and stores an immutable copy,
    // so later changes to the caller's or the builder's list do not reach this message.
    this.blocked_sms_recipients = Internal.immutableCopyOf("blocked_sms_recipients", blocked_sms_recipients);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_metadata = unit_metadata;
    builder.has_invoices = has_invoices;
    builder.has_estimates = has_estimates;
    builder.limits = limits;
    builder.analytics = analytics;
    builder.invoice_automatic_reminder_settings = invoice_automatic_reminder_settings;
    builder.blocked_sms_recipients = Internal.copyOf(blocked_sms_recipients);
    // Carries the preserved unknown fields forward, so a modify-and-rebuild round trip still
    // re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnitMetadataDisplayDetails)) return false;
    UnitMetadataDisplayDetails o = (UnitMetadataDisplayDetails) other;
    // Unknown fields count toward equality, so two messages decoded from inputs that differ only
    // in unrecognized tags are unequal. Internal.equals treats two nulls as equal, and the list is
    // compared directly because the constructor guarantees it is non-null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_metadata, o.unit_metadata)
        && Internal.equals(has_invoices, o.has_invoices)
        && Internal.equals(has_estimates, o.has_estimates)
        && Internal.equals(limits, o.limits)
        && Internal.equals(analytics, o.analytics)
        && Internal.equals(invoice_automatic_reminder_settings, o.invoice_automatic_reminder_settings)
        && blocked_sms_recipients.equals(o.blocked_sms_recipients);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really comes out 0 is recomputed on every call. Caching holds only because every field is
    // final.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null; int overflow
      // wraps silently. With unknown-field hash U, only has_invoices = true and an empty list, the
      // result is U·37^7 + 1231·37^5 + 1 wrapped to 32 bits, since Boolean.TRUE hashes to 1231 and
      // an empty List to 1.
      result = unknownFields().hashCode();
      result = result * 37 + (unit_metadata != null ? unit_metadata.hashCode() : 0);
      result = result * 37 + (has_invoices != null ? has_invoices.hashCode() : 0);
      result = result * 37 + (has_estimates != null ? has_estimates.hashCode() : 0);
      result = result * 37 + (limits != null ? limits.hashCode() : 0);
      result = result * 37 + (analytics != null ? analytics.hashCode() : 0);
      result = result * 37 + (invoice_automatic_reminder_settings != null ? invoice_automatic_reminder_settings.hashCode() : 0);
      result = result * 37 + blocked_sms_recipients.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and the replace below swaps the first
    // two characters for the type name and a brace. With only has_invoices = true, ",
    // has_invoices=true" becomes "UnitMetadataDisplayDetails{has_invoices=true}". With nothing set
    // the buffer is empty, replace clamps its end to the length, and the result is
    // "UnitMetadataDisplayDetails{}".
    StringBuilder builder = new StringBuilder();
    if (unit_metadata != null) builder.append(", unit_metadata=").append(unit_metadata);
    if (has_invoices != null) builder.append(", has_invoices=").append(has_invoices);
    if (has_estimates != null) builder.append(", has_estimates=").append(has_estimates);
    if (limits != null) builder.append(", limits=").append(limits);
    if (analytics != null) builder.append(", analytics=").append(analytics);
    if (invoice_automatic_reminder_settings != null) builder.append(", invoice_automatic_reminder_settings=").append(invoice_automatic_reminder_settings);
    // The recipient strings pass through Internal.sanitize before printing, while the nested
    // fields print through their own toString.
    if (!blocked_sms_recipients.isEmpty()) builder.append(", blocked_sms_recipients=").append(Internal.sanitize(blocked_sms_recipients));
    return builder.replace(0, 2, "UnitMetadataDisplayDetails{").append('}').toString();
  }

  /**
   * Nested message carried as tag 4 of the outer message, holding two optional int32 values and a
   * repeated enum list, with its own Builder and adapter in the same pattern as the outer class.
   */
  public static final class InvoiceFileAttachmentsLimits extends Message<InvoiceFileAttachmentsLimits, InvoiceFileAttachmentsLimits.Builder> {
    public static final ProtoAdapter<InvoiceFileAttachmentsLimits> ADAPTER = new ProtoAdapter_InvoiceFileAttachmentsLimits();

    private static final long serialVersionUID = 0L;

    /**
     * As with the outer defaults, a missing max_count stays null rather than becoming 0.
     */
    public static final Integer DEFAULT_MAX_COUNT = 0;

    public static final Integer DEFAULT_MAX_TOTAL_SIZE_BYTES = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_count;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_total_size_bytes;

    /**
     * Holds only values the local MimeType enum defines, because decode diverts any other number
     * on tag 3 into the unknown fields.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.invoice.FileAttachmentMetadata$MimeType#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<FileAttachmentMetadata.MimeType> allowed_mime_type;

    public InvoiceFileAttachmentsLimits(Integer max_count, Integer max_total_size_bytes,
        List<FileAttachmentMetadata.MimeType> allowed_mime_type) {
      this(max_count, max_total_size_bytes, allowed_mime_type, ByteString.EMPTY);
    }

    public InvoiceFileAttachmentsLimits(Integer max_count, Integer max_total_size_bytes,
        List<FileAttachmentMetadata.MimeType> allowed_mime_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.max_count = max_count;
      this.max_total_size_bytes = max_total_size_bytes;
      this.allowed_mime_type = Internal.immutableCopyOf("allowed_mime_type", allowed_mime_type);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.max_count = max_count;
      builder.max_total_size_bytes = max_total_size_bytes;
      // This is a mutable copy, so edits through the builder leave this message's immutable list
      // alone.
      builder.allowed_mime_type = Internal.copyOf(allowed_mime_type);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InvoiceFileAttachmentsLimits)) return false;
      InvoiceFileAttachmentsLimits o = (InvoiceFileAttachmentsLimits) other;
      // Unknown fields take part in equality here as well, so a value diverted by decode makes two
      // otherwise equal limits differ.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(max_count, o.max_count)
          && Internal.equals(max_total_size_bytes, o.max_total_size_bytes)
          && allowed_mime_type.equals(o.allowed_mime_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Worked example: with max_count = 3, nothing else set and unknown-field hash U, the
        // result is U·37^3 + 3·37^2 + 1, since Integer 3 hashes to 3 and the empty list to 1.
        result = unknownFields().hashCode();
        result = result * 37 + (max_count != null ? max_count.hashCode() : 0);
        result = result * 37 + (max_total_size_bytes != null ? max_total_size_bytes.hashCode() : 0);
        result = result * 37 + allowed_mime_type.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (max_count != null) builder.append(", max_count=").append(max_count);
      if (max_total_size_bytes != null) builder.append(", max_total_size_bytes=").append(max_total_size_bytes);
      if (!allowed_mime_type.isEmpty()) builder.append(", allowed_mime_type=").append(allowed_mime_type);
      return builder.replace(0, 2, "InvoiceFileAttachmentsLimits{").append('}').toString();
    }

    /**
     * The fields are public, so newBuilder and the decoder assign them directly and the
     * list-setter check is skipped on those paths.
     */
    public static final class Builder extends Message.Builder<InvoiceFileAttachmentsLimits, Builder> {
      public Integer max_count;

      public Integer max_total_size_bytes;

      public List<FileAttachmentMetadata.MimeType> allowed_mime_type;

      public Builder() {
        // Starts the list mutable and non-null so decode can append to it without a null check.
        allowed_mime_type = Internal.newMutableList();
      }

      public Builder max_count(Integer max_count) {
        this.max_count = max_count;
        return this;
      }

      public Builder max_total_size_bytes(Integer max_total_size_bytes) {
        this.max_total_size_bytes = max_total_size_bytes;
        return this;
      }

      public Builder allowed_mime_type(List<FileAttachmentMetadata.MimeType> allowed_mime_type) {
        // Rejects a null element now rather than at build(). The list is stored by reference, so
        // later changes by the caller show up in the builder until build() copies it.
        Internal.checkElementsNotNull(allowed_mime_type);
        this.allowed_mime_type = allowed_mime_type;
        return this;
      }

      @Override
      public InvoiceFileAttachmentsLimits build() {
        // super.buildUnknownFields() returns the bytes gathered through addUnknownField and
        // addUnknownFields, including enum values diverted by decode.
        return new InvoiceFileAttachmentsLimits(max_count, max_total_size_bytes, allowed_mime_type,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InvoiceFileAttachmentsLimits extends ProtoAdapter<InvoiceFileAttachmentsLimits> {
      public ProtoAdapter_InvoiceFileAttachmentsLimits() {
        // LENGTH_DELIMITED is how this message is framed when nested in another; the type URL
        // names it for packing into Any; PROTO_2 lets absent fields stay null instead of
        // collapsing to defaults.
        super(FieldEncoding.LENGTH_DELIMITED, InvoiceFileAttachmentsLimits.class, "type.googleapis.com/squareup.client.invoice.UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(InvoiceFileAttachmentsLimits value) {
        // Must add up to exactly the bytes encode writes, because an enclosing message writes this
        // size as the length prefix. A null scalar adds 0 and an empty repeated field adds
        // nothing, so adding a field means changing both methods together.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.max_count)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_total_size_bytes)
            + FileAttachmentMetadata.MimeType.ADAPTER.asRepeated().encodedSizeWithTag(3, value.allowed_mime_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InvoiceFileAttachmentsLimits value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.max_count);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_total_size_bytes);
        FileAttachmentMetadata.MimeType.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.allowed_mime_type);
        // Unknown fields go last, so unrecognized enum values from tag 3 are written after the
        // known ones and their original position among them is not restored.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InvoiceFileAttachmentsLimits decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token ties this read to its nesting level; it must be handed back to
        // endMessageAndGetUnknownFields after nextTag returns -1 at the end of this message's
        // bytes.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.max_count(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.max_total_size_bytes(ProtoAdapter.INT32.decode(reader)); break;
            case 3: {
              try {
                // An enum number that MimeType does not define throws here. Its raw value is then
                // kept as a varint unknown field under tag 3, so re-encoding passes it on instead
                // of losing it.
                builder.allowed_mime_type.add(FileAttachmentMetadata.MimeType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              // Skips a field with an unrecognized tag while the reader records it; the call after
              // the loop returns those bytes.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public InvoiceFileAttachmentsLimits redact(InvoiceFileAttachmentsLimits value) {
        // Redaction only drops the unknown fields; the two counts and the enum list carry over
        // unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message carried as tag 6 of the outer message: two optional int32 limits and a repeated
   * list of InvoiceReminderConfig messages.
   */
  public static final class InvoiceAutomaticReminderSettings extends Message<InvoiceAutomaticReminderSettings, InvoiceAutomaticReminderSettings.Builder> {
    public static final ProtoAdapter<InvoiceAutomaticReminderSettings> ADAPTER = new ProtoAdapter_InvoiceAutomaticReminderSettings();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_AUTOMATIC_REMINDER_COUNT_LIMIT = 0;

    public static final Integer DEFAULT_CUSTOM_MESSAGE_CHAR_LIMIT = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer automatic_reminder_count_limit;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer custom_message_char_limit;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.invoice.InvoiceReminderConfig#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<InvoiceReminderConfig> default_reminder;

    public InvoiceAutomaticReminderSettings(Integer automatic_reminder_count_limit,
        Integer custom_message_char_limit, List<InvoiceReminderConfig> default_reminder) {
      this(automatic_reminder_count_limit, custom_message_char_limit, default_reminder,
          ByteString.EMPTY);
    }

    public InvoiceAutomaticReminderSettings(Integer automatic_reminder_count_limit,
        Integer custom_message_char_limit, List<InvoiceReminderConfig> default_reminder,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.automatic_reminder_count_limit = automatic_reminder_count_limit;
      this.custom_message_char_limit = custom_message_char_limit;
      // Same rule as the other lists: a null list or element is rejected, and the message keeps an
      // immutable copy.
      this.default_reminder = Internal.immutableCopyOf("default_reminder", default_reminder);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.automatic_reminder_count_limit = automatic_reminder_count_limit;
      builder.custom_message_char_limit = custom_message_char_limit;
      builder.default_reminder = Internal.copyOf(default_reminder);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InvoiceAutomaticReminderSettings)) return false;
      InvoiceAutomaticReminderSettings o = (InvoiceAutomaticReminderSettings) other;
      // Lists are compared element by element in order, so the same reminders in a different order
      // make the settings unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(automatic_reminder_count_limit, o.automatic_reminder_count_limit)
          && Internal.equals(custom_message_char_limit, o.custom_message_char_limit)
          && default_reminder.equals(o.default_reminder);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (automatic_reminder_count_limit != null ? automatic_reminder_count_limit.hashCode() : 0);
        result = result * 37 + (custom_message_char_limit != null ? custom_message_char_limit.hashCode() : 0);
        result = result * 37 + default_reminder.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (automatic_reminder_count_limit != null) builder.append(", automatic_reminder_count_limit=").append(automatic_reminder_count_limit);
      if (custom_message_char_limit != null) builder.append(", custom_message_char_limit=").append(custom_message_char_limit);
      if (!default_reminder.isEmpty()) builder.append(", default_reminder=").append(default_reminder);
      return builder.replace(0, 2, "InvoiceAutomaticReminderSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InvoiceAutomaticReminderSettings, Builder> {
      public Integer automatic_reminder_count_limit;

      public Integer custom_message_char_limit;

      public List<InvoiceReminderConfig> default_reminder;

      public Builder() {
        // Starts the list mutable and non-null so the decoder's add on tag 3 needs no null check.
        default_reminder = Internal.newMutableList();
      }

      public Builder automatic_reminder_count_limit(Integer automatic_reminder_count_limit) {
        this.automatic_reminder_count_limit = automatic_reminder_count_limit;
        return this;
      }

      public Builder custom_message_char_limit(Integer custom_message_char_limit) {
        this.custom_message_char_limit = custom_message_char_limit;
        return this;
      }

      public Builder default_reminder(List<InvoiceReminderConfig> default_reminder) {
        // Stored by reference after the null-element check; build() makes the immutable copy.
        Internal.checkElementsNotNull(default_reminder);
        this.default_reminder = default_reminder;
        return this;
      }

      @Override
      public InvoiceAutomaticReminderSettings build() {
        return new InvoiceAutomaticReminderSettings(automatic_reminder_count_limit,
            custom_message_char_limit, default_reminder, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InvoiceAutomaticReminderSettings extends ProtoAdapter<InvoiceAutomaticReminderSettings> {
      public ProtoAdapter_InvoiceAutomaticReminderSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, InvoiceAutomaticReminderSettings.class, "type.googleapis.com/squareup.client.invoice.UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(InvoiceAutomaticReminderSettings value) {
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.automatic_reminder_count_limit)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.custom_message_char_limit)
            + InvoiceReminderConfig.ADAPTER.asRepeated().encodedSizeWithTag(3, value.default_reminder)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InvoiceAutomaticReminderSettings value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.automatic_reminder_count_limit);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.custom_message_char_limit);
        InvoiceReminderConfig.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.default_reminder);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InvoiceAutomaticReminderSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.automatic_reminder_count_limit(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.custom_message_char_limit(ProtoAdapter.INT32.decode(reader)); break;
            // Each tag-3 occurrence decodes one InvoiceReminderConfig and appends it, so list
            // order follows wire order.
            case 3: builder.default_reminder.add(InvoiceReminderConfig.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public InvoiceAutomaticReminderSettings redact(InvoiceAutomaticReminderSettings value) {
        Builder builder = value.newBuilder();
        // Applies InvoiceReminderConfig's redact to every element of the builder's list, which
        // newBuilder made a mutable copy, so the original message's list is not touched.
        Internal.redactElements(builder.default_reminder, InvoiceReminderConfig.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable staging area for the outer message; singular setters overwrite, and only build()
   * freezes the values into an immutable message.
   */
  public static final class Builder extends Message.Builder<UnitMetadataDisplayDetails, Builder> {
    public UnitMetadata unit_metadata;

    public Boolean has_invoices;

    public Boolean has_estimates;

    public UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits limits;

    public UnitAnalytics analytics;

    public UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings;

    public List<String> blocked_sms_recipients;

    public Builder() {
      // Starts non-null and mutable so decode can append on tag 7 directly.
      blocked_sms_recipients = Internal.newMutableList();
    }

    public Builder unit_metadata(UnitMetadata unit_metadata) {
      this.unit_metadata = unit_metadata;
      return this;
    }

    public Builder has_invoices(Boolean has_invoices) {
      this.has_invoices = has_invoices;
      return this;
    }

    public Builder has_estimates(Boolean has_estimates) {
      this.has_estimates = has_estimates;
      return this;
    }

    public Builder limits(UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits limits) {
      this.limits = limits;
      return this;
    }

    public Builder analytics(UnitAnalytics analytics) {
      this.analytics = analytics;
      return this;
    }

    public Builder invoice_automatic_reminder_settings(UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings) {
      this.invoice_automatic_reminder_settings = invoice_automatic_reminder_settings;
      return this;
    }

    public Builder blocked_sms_recipients(List<String> blocked_sms_recipients) {
      // Rejects a null element here; the list is stored by reference and copied only at build().
      Internal.checkElementsNotNull(blocked_sms_recipients);
      this.blocked_sms_recipients = blocked_sms_recipients;
      return this;
    }

    @Override
    public UnitMetadataDisplayDetails build() {
      // Passes the gathered unknown bytes along, so fields this code does not recognize survive a
      // decode and a later encode.
      return new UnitMetadataDisplayDetails(unit_metadata, has_invoices, has_estimates, limits,
          analytics, invoice_automatic_reminder_settings, blocked_sms_recipients,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitMetadataDisplayDetails extends ProtoAdapter<UnitMetadataDisplayDetails> {
    public ProtoAdapter_UnitMetadataDisplayDetails() {
      // Same framing, type URL and proto2 syntax choices as the nested adapters, for the outer
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, UnitMetadataDisplayDetails.class, "type.googleapis.com/squareup.client.invoice.UnitMetadataDisplayDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnitMetadataDisplayDetails value) {
      // For each nested message the tagged size covers its tag, its length prefix and its own
      // encodedSize, so the nested adapters' sizes must match what they write.
      return UnitMetadata.ADAPTER.encodedSizeWithTag(1, value.unit_metadata)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_invoices)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_estimates)
          + UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits.ADAPTER.encodedSizeWithTag(4, value.limits)
          + UnitAnalytics.ADAPTER.encodedSizeWithTag(5, value.analytics)
          + UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings.ADAPTER.encodedSizeWithTag(6, value.invoice_automatic_reminder_settings)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.blocked_sms_recipients)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitMetadataDisplayDetails value) throws IOException {
      // Writes fields in ascending tag order; null fields are skipped by each encodeWithTag.
      UnitMetadata.ADAPTER.encodeWithTag(writer, 1, value.unit_metadata);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_invoices);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_estimates);
      UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits.ADAPTER.encodeWithTag(writer, 4, value.limits);
      UnitAnalytics.ADAPTER.encodeWithTag(writer, 5, value.analytics);
      UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings.ADAPTER.encodeWithTag(writer, 6, value.invoice_automatic_reminder_settings);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.blocked_sms_recipients);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitMetadataDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order and may repeat: a repeated singular tag overwrites the
      // earlier value through its setter, while tag 7 appends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_metadata(UnitMetadata.ADAPTER.decode(reader)); break;
          case 2: builder.has_invoices(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.has_estimates(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.limits(UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits.ADAPTER.decode(reader)); break;
          case 5: builder.analytics(UnitAnalytics.ADAPTER.decode(reader)); break;
          case 6: builder.invoice_automatic_reminder_settings(UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings.ADAPTER.decode(reader)); break;
          case 7: builder.blocked_sms_recipients.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects the bytes of every skipped field so build() can keep them as unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnitMetadataDisplayDetails redact(UnitMetadataDisplayDetails value) {
      Builder builder = value.newBuilder();
      // Each nested message is replaced by its adapter's redacted copy; the booleans and the
      // string list carry over, and the unknown fields are then dropped.
      if (builder.unit_metadata != null) builder.unit_metadata = UnitMetadata.ADAPTER.redact(builder.unit_metadata);
      if (builder.limits != null) builder.limits = UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits.ADAPTER.redact(builder.limits);
      if (builder.analytics != null) builder.analytics = UnitAnalytics.ADAPTER.redact(builder.analytics);
      if (builder.invoice_automatic_reminder_settings != null) builder.invoice_automatic_reminder_settings = UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings.ADAPTER.redact(builder.invoice_automatic_reminder_settings);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
