/*
 * Carries an int64 relative_due_on under tag 1, a bool tipping_enabled under tag 2 and a repeated
 * list of Reminder messages under tag 3, plus any unrecognized bytes. Reminder is itself a message
 * with no declared fields whose whole content lives in its unknown bytes. The private adapter
 * decodes into a Builder, appending each tag 3 entry to the builder's list, and build() hands
 * everything to the four-argument constructor; encode writes the fields in tag order followed by
 * the unknown bytes. equals, hashCode and toString all use the three fields plus the unknown
 * bytes.
 */
package com.squareup.protos.client.inv_template;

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

public final class TemplatePaymentRequest extends Message<TemplatePaymentRequest, TemplatePaymentRequest.Builder> {
  public static final ProtoAdapter<TemplatePaymentRequest> ADAPTER = new ProtoAdapter_TemplatePaymentRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructor or by decode: a missing tag 1 or 2
   * leaves the field null, and a caller wanting the default must substitute it.
   */
  public static final Long DEFAULT_RELATIVE_DUE_ON = 0L;

  public static final Boolean DEFAULT_TIPPING_ENABLED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_due_on;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_enabled;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.inv_template.TemplatePaymentRequest$Reminder#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TemplatePaymentRequest.Reminder> reminders;

  public TemplatePaymentRequest(Long relative_due_on, Boolean tipping_enabled, List<TemplatePaymentRequest.Reminder> reminders) {
    this(relative_due_on, tipping_enabled, reminders, ByteString.EMPTY);
  }

  public TemplatePaymentRequest(Long relative_due_on, Boolean tipping_enabled, List<TemplatePaymentRequest.Reminder> reminders, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.relative_due_on = relative_due_on;
    this.tipping_enabled = tipping_enabled;
    this.reminders = Internal.immutableCopyOf("reminders", reminders);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.relative_due_on = relative_due_on;
    builder.tipping_enabled = tipping_enabled;
    builder.reminders = Internal.copyOf(reminders);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TemplatePaymentRequest)) return false;
    TemplatePaymentRequest o = (TemplatePaymentRequest) other;
    // reminders is compared with List.equals, which goes element by element in order, so the same
    // reminders in a different order make two requests unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(relative_due_on, o.relative_due_on)
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && reminders.equals(o.reminders);
  }

  @Override
  public int hashCode() {
    // Cached in Message's hashCode field with 0 meaning unset; for example, unknown-bytes hash 2,
    // relative_due_on 3, a null tipping_enabled and an empty reminders list (hash 1) give ((2 * 37
    // + 3) * 37 + 0) * 37 + 1 = 105414.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (relative_due_on != null ? relative_due_on.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      result = result * 37 + reminders.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (relative_due_on != null) builder.append(", relative_due_on=").append(relative_due_on);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    // Null scalars and an empty list are left out, and replace swaps the leading ", " for the
    // prefix; for example, relative_due_on 7 and tipping_enabled false print as
    // TemplatePaymentRequest{relative_due_on=7, tipping_enabled=false}.
    if (!reminders.isEmpty()) builder.append(", reminders=").append(reminders);
    return builder.replace(0, 2, "TemplatePaymentRequest{").append('}').toString();
  }

  /**
   * With no declared fields, its encode writes back only the unknown bytes that decode collected,
   * and redact leaves it empty.
   */
  public static final class Reminder extends Message<Reminder, Reminder.Builder> {
    public static final ProtoAdapter<Reminder> ADAPTER = new ProtoAdapter_Reminder();

    private static final long serialVersionUID = 0L;

    public Reminder() {
      this(ByteString.EMPTY);
    }

    public Reminder(ByteString unknownFields) {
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
      if (!(other instanceof Reminder)) return false;
      Reminder o = (Reminder) other;
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always prints Reminder{}, because the builder is empty when replace inserts the prefix.
      return builder.replace(0, 2, "Reminder{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Reminder, Builder> {
      public Builder() {
      }

      @Override
      public Reminder build() {
        return new Reminder(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Reminder extends ProtoAdapter<Reminder> {
      public ProtoAdapter_Reminder() {
        super(FieldEncoding.LENGTH_DELIMITED, Reminder.class, "type.googleapis.com/squareup.client.inv_template.TemplatePaymentRequest.Reminder", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Reminder value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Reminder value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Reminder decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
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
      public Reminder redact(Reminder value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<TemplatePaymentRequest, Builder> {
    public Long relative_due_on;

    public Boolean tipping_enabled;

    /**
     * Starts as a new mutable list in the constructor so that decode can add to it; after
     * reminders(...) replaces it, later adds go to whatever list was passed in.
     */
    public List<TemplatePaymentRequest.Reminder> reminders;

    public Builder() {
      reminders = Internal.newMutableList();
    }

    public Builder relative_due_on(Long relative_due_on) {
      this.relative_due_on = relative_due_on;
      return this;
    }

    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    public Builder reminders(List<TemplatePaymentRequest.Reminder> reminders) {
      // Rejects a list that holds a null element before storing it; the list object itself is kept
      // as passed.
      Internal.checkElementsNotNull(reminders);
      this.reminders = reminders;
      return this;
    }

    @Override
    public TemplatePaymentRequest build() {
      return new TemplatePaymentRequest(relative_due_on, tipping_enabled, reminders, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TemplatePaymentRequest extends ProtoAdapter<TemplatePaymentRequest> {
    public ProtoAdapter_TemplatePaymentRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TemplatePaymentRequest.class, "type.googleapis.com/squareup.client.inv_template.TemplatePaymentRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TemplatePaymentRequest value) {
      // Must equal the bytes encode writes; asRepeated() sizes each reminder as its own tagged tag
      // 3 entry, since message fields are not packed in protobuf.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.relative_due_on)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.tipping_enabled)
          + TemplatePaymentRequest.Reminder.ADAPTER.asRepeated().encodedSizeWithTag(3, value.reminders)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TemplatePaymentRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.relative_due_on);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.tipping_enabled);
      TemplatePaymentRequest.Reminder.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.reminders);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TemplatePaymentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or 2 overwrites the earlier value, while each tag 3 adds one
          // Reminder, so reminders keep their wire order.
          case 1: builder.relative_due_on(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.reminders.add(TemplatePaymentRequest.Reminder.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TemplatePaymentRequest redact(TemplatePaymentRequest value) {
      Builder builder = value.newBuilder();
      // Each reminder in the builder's list is redacted with Reminder's adapter, which clears its
      // unknown bytes; relative_due_on and tipping_enabled are kept unchanged.
      Internal.redactElements(builder.reminders, TemplatePaymentRequest.Reminder.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
