/*
 * Carries an optional 64-bit relative_due_on on tag 1 and an optional tipping_enabled flag on tag
 * 2 as an immutable Wire proto2 message. Builder setters collect the values, and build hands them,
 * with any unknown bytes, to the full constructor. The nested adapter encodes tag 1, then tag 2,
 * then the unknown bytes, and decodes them back. Redaction keeps both fields and drops only the
 * unknown bytes.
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

import okio.ByteString;

public final class PaymentRequestDefaults extends Message<PaymentRequestDefaults, PaymentRequestDefaults.Builder> {
  public static final ProtoAdapter<PaymentRequestDefaults> ADAPTER = new ProtoAdapter_PaymentRequestDefaults();

  private static final long serialVersionUID = 0L;

  /**
   * Reference defaults only: fields left unset stay null and are not replaced by these values.
   */
  public static final Long DEFAULT_RELATIVE_DUE_ON = 0L;

  public static final Boolean DEFAULT_TIPPING_ENABLED = false;

  /**
   * Null when unset, and then encode writes nothing for tag 1.
   */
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

  public PaymentRequestDefaults(Long relative_due_on, Boolean tipping_enabled) {
    this(relative_due_on, tipping_enabled, ByteString.EMPTY);
  }

  /**
   * Used by build, and so by decode, to carry forward the bytes of tags this class does not know.
   */
  public PaymentRequestDefaults(Long relative_due_on, Boolean tipping_enabled,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.relative_due_on = relative_due_on;
    this.tipping_enabled = tipping_enabled;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.relative_due_on = relative_due_on;
    builder.tipping_enabled = tipping_enabled;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentRequestDefaults)) return false;
    PaymentRequestDefaults o = (PaymentRequestDefaults) other;
    // Unknown bytes take part in equality, so two messages with the same two fields can still
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(relative_due_on, o.relative_due_on)
        && Internal.equals(tipping_enabled, o.tipping_enabled);
  }

  /**
   * Cached in the inherited hashCode field after the first call, with 0 meaning not yet computed.
   * With both fields null the result is unknownFields().hashCode() * 37 * 37.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (relative_due_on != null ? relative_due_on.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * With both fields null the buffer is empty, and replace(0, 2, ...) still gives
   * "PaymentRequestDefaults{}". With only tipping_enabled set to true the result is
   * "PaymentRequestDefaults{tipping_enabled=true}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (relative_due_on != null) builder.append(", relative_due_on=").append(relative_due_on);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    return builder.replace(0, 2, "PaymentRequestDefaults{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PaymentRequestDefaults, Builder> {
    public Long relative_due_on;

    public Boolean tipping_enabled;

    public Builder() {
    }

    public Builder relative_due_on(Long relative_due_on) {
      this.relative_due_on = relative_due_on;
      return this;
    }

    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    @Override
    public PaymentRequestDefaults build() {
      return new PaymentRequestDefaults(relative_due_on, tipping_enabled,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaymentRequestDefaults extends ProtoAdapter<PaymentRequestDefaults> {
    public ProtoAdapter_PaymentRequestDefaults() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentRequestDefaults.class, "type.googleapis.com/squareup.client.invoice.PaymentRequestDefaults", Syntax.PROTO_2, null);
    }

    /**
     * Example: relative_due_on = 7 and tipping_enabled = true take 2 bytes each (a one-byte key
     * and a one-byte varint), so 4 bytes plus any unknown bytes.
     */
    @Override
    public int encodedSize(PaymentRequestDefaults value) {
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.relative_due_on)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.tipping_enabled)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentRequestDefaults value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.relative_due_on);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.tipping_enabled);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * A repeated tag overwrites the earlier value. Other tags are skipped and returned as unknown
     * bytes by endMessageAndGetUnknownFields.
     */
    @Override
    public PaymentRequestDefaults decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.relative_due_on(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Neither field is redacted, so the result differs from the input only in having no unknown
     * fields.
     */
    @Override
    public PaymentRequestDefaults redact(PaymentRequestDefaults value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
