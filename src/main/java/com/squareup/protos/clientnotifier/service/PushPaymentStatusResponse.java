/*
 * Defines an immutable protocol buffer message that reports a payment's status, how the payment
 * was entered, and at most one of two buyer authorizations. It comes with a Builder and the Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. Instances are made through the public
 * constructors or through Builder.build(), and both paths end in the constructor that enforces the
 * one-authorization rule. The adapter's decode fills a Builder tag by tag and keeps unrecognized
 * tags and enum numbers as unknown bytes, so encode writes them back unchanged. newBuilder copies
 * an instance back into a Builder, and redact uses that copy to strip nested data and unknown
 * bytes.
 */
package com.squareup.protos.clientnotifier.service;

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

/**
 * Response of the PushPaymentStatus endpoint.
 *
 * At most one of cash_app_authorization and alipay_buyer_authorization may be set.
 */
public final class PushPaymentStatusResponse extends Message<PushPaymentStatusResponse, PushPaymentStatusResponse.Builder> {
  /**
   * Single adapter instance that every constructor passes to the superclass and that nesting
   * messages use to serialize this type.
   */
  public static final ProtoAdapter<PushPaymentStatusResponse> ADAPTER = new ProtoAdapter_PushPaymentStatusResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for status; neither the constructor nor decode substitutes it, so an absent
   * status stays null.
   */
  public static final PushPaymentStatusState DEFAULT_STATUS = PushPaymentStatusState.DO_NOT_USE;

  /**
   * Declared default for entry_method; as with DEFAULT_STATUS, an absent entry_method stays null.
   */
  public static final EntryMethod DEFAULT_ENTRY_METHOD = EntryMethod.ENTRY_METHOD_DO_NOT_USE;

  /**
   * The current status of the payment
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.clientnotifier.service.PushPaymentStatusState#ADAPTER"
  )
  public final PushPaymentStatusState status;

  /**
   * Method with which the payment was initiated
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.clientnotifier.service.EntryMethod#ADAPTER"
  )
  public final EntryMethod entry_method;

  /**
   * Cash App buyer authorization
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.clientnotifier.service.CashAppBuyerPermission#ADAPTER"
  )
  public final CashAppBuyerPermission cash_app_authorization;

  /**
   * Alipay buyer authorization
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.clientnotifier.service.AlipayBuyerPermission#ADAPTER"
  )
  public final AlipayBuyerPermission alipay_buyer_authorization;

  public PushPaymentStatusResponse(PushPaymentStatusState status, EntryMethod entry_method, CashAppBuyerPermission cash_app_authorization, AlipayBuyerPermission alipay_buyer_authorization) {
    this(status, entry_method, cash_app_authorization, alipay_buyer_authorization, ByteString.EMPTY);
  }

  /**
   * Every instance passes through here, including those from Builder.build() and decode, so the
   * authorization check applies to all of them; status and entry_method have no such limit and may
   * both be null.
   */
  public PushPaymentStatusResponse(PushPaymentStatusState status, EntryMethod entry_method, CashAppBuyerPermission cash_app_authorization, AlipayBuyerPermission alipay_buyer_authorization, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // countNonNull counts the non-null arguments: both authorizations set gives 2 and throws, one
    // set gives 1, and neither gives 0; assigning both public Builder fields directly and then
    // calling build() also reaches this throw.
    if (Internal.countNonNull(cash_app_authorization, alipay_buyer_authorization) > 1) {
      throw new IllegalArgumentException("at most one of cash_app_authorization, alipay_buyer_authorization may be non-null");
    }
    this.status = status;
    this.entry_method = entry_method;
    this.cash_app_authorization = cash_app_authorization;
    this.alipay_buyer_authorization = alipay_buyer_authorization;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the retained unknown bytes, so build() on an unmodified builder
    // yields an equal message that already satisfies the one-authorization rule.
    Builder builder = new Builder();
    builder.status = status;
    builder.entry_method = entry_method;
    builder.cash_app_authorization = cash_app_authorization;
    builder.alipay_buyer_authorization = alipay_buyer_authorization;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushPaymentStatusResponse)) return false;
    PushPaymentStatusResponse o = (PushPaymentStatusResponse) other;
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different preserved unknown tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(entry_method, o.entry_method)
        && Internal.equals(cash_app_authorization, o.cash_app_authorization)
        && Internal.equals(alipay_buyer_authorization, o.alipay_buyer_authorization);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a result
    // that is itself 0 is recomputed on every call, which gives the same value because the fields
    // are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, using 0 for null, so the
      // order of the fields affects the result.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
      result = result * 37 + (cash_app_authorization != null ? cash_app_authorization.hashCode() : 0);
      result = result * 37 + (alipay_buyer_authorization != null ? alipay_buyer_authorization.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each with a leading comma and space.
    if (status != null) builder.append(", status=").append(status);
    if (entry_method != null) builder.append(", entry_method=").append(entry_method);
    if (cash_app_authorization != null) builder.append(", cash_app_authorization=").append(cash_app_authorization);
    if (alipay_buyer_authorization != null) builder.append(", alipay_buyer_authorization=").append(alipay_buyer_authorization);
    // Replacing the first two characters swaps the first field's leading comma and space for the
    // class name and brace; with no fields set the buffer is empty, replace clamps its end to the
    // length, and the result is PushPaymentStatusResponse{}.
    return builder.replace(0, 2, "PushPaymentStatusResponse{").append('}').toString();
  }

  /**
   * Mutable builder whose public fields can also be assigned directly; the two authorization
   * setters keep those fields exclusive, but direct assignment does not.
   */
  public static final class Builder extends Message.Builder<PushPaymentStatusResponse, Builder> {
    public PushPaymentStatusState status;

    public EntryMethod entry_method;

    public CashAppBuyerPermission cash_app_authorization;

    public AlipayBuyerPermission alipay_buyer_authorization;

    public Builder() {
    }

    /**
     * The current status of the payment
     */
    public Builder status(PushPaymentStatusState status) {
      this.status = status;
      return this;
    }

    /**
     * Method with which the payment was initiated
     */
    public Builder entry_method(EntryMethod entry_method) {
      this.entry_method = entry_method;
      return this;
    }

    /**
     * Cash App buyer authorization; always clears alipay_buyer_authorization
     */
    public Builder cash_app_authorization(CashAppBuyerPermission cash_app_authorization) {
      this.cash_app_authorization = cash_app_authorization;
      alipay_buyer_authorization = null;
      return this;
    }

    /**
     * Alipay buyer authorization; always clears cash_app_authorization
     */
    public Builder alipay_buyer_authorization(AlipayBuyerPermission alipay_buyer_authorization) {
      this.alipay_buyer_authorization = alipay_buyer_authorization;
      cash_app_authorization = null;
      return this;
    }

    @Override
    public PushPaymentStatusResponse build() {
      // buildUnknownFields returns the bytes gathered through addUnknownField and
      // addUnknownFields; the constructor then rejects a builder that has both authorizations
      // non-null.
      return new PushPaymentStatusResponse(status, entry_method, cash_app_authorization, alipay_buyer_authorization, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushPaymentStatusResponse extends ProtoAdapter<PushPaymentStatusResponse> {
    public ProtoAdapter_PushPaymentStatusResponse() {
      // Registers the type for length-delimited embedding under this type URL, with proto2 syntax.
      super(FieldEncoding.LENGTH_DELIMITED, PushPaymentStatusResponse.class, "type.googleapis.com/squareup.clientnotifier.service.PushPaymentStatusResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PushPaymentStatusResponse value) {
      // Sums each field's tagged size and the raw unknown bytes; encodedSizeWithTag gives 0 for a
      // null value, so absent fields add nothing, and this total must match what encode writes.
      return PushPaymentStatusState.ADAPTER.encodedSizeWithTag(1, value.status)
          + EntryMethod.ADAPTER.encodedSizeWithTag(3, value.entry_method)
          + CashAppBuyerPermission.ADAPTER.encodedSizeWithTag(2, value.cash_app_authorization)
          + AlipayBuyerPermission.ADAPTER.encodedSizeWithTag(4, value.alipay_buyer_authorization)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushPaymentStatusResponse value) throws IOException {
      // Fields are written in declaration order (tags 1, 3, 2, 4) rather than tag order, which
      // protobuf readers accept; a null value writes nothing.
      PushPaymentStatusState.ADAPTER.encodeWithTag(writer, 1, value.status);
      EntryMethod.ADAPTER.encodeWithTag(writer, 3, value.entry_method);
      CashAppBuyerPermission.ADAPTER.encodeWithTag(writer, 2, value.cash_app_authorization);
      AlipayBuyerPermission.ADAPTER.encodeWithTag(writer, 4, value.alipay_buyer_authorization);
      // Unknown bytes are appended verbatim after the known fields, which keeps tags this class
      // does not recognize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushPaymentStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields once nextTag
      // returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An enum number with no matching constant throws EnumConstantNotFoundException; that
            // raw number is kept as an unknown varint under tag 1 and status stays null, so
            // re-encoding still emits it.
            try {
              builder.status(PushPaymentStatusState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.entry_method(EntryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Decoding goes through the setters, so if the input has both tag 2 and tag 4 the later
          // one wins: tag 2 followed by tag 4 leaves only alipay_buyer_authorization set, and
          // build() does not throw.
          case 2: builder.cash_app_authorization(CashAppBuyerPermission.ADAPTER.decode(reader)); break;
          case 4: builder.alipay_buyer_authorization(AlipayBuyerPermission.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are consumed here and buffered by the reader, then collected by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PushPaymentStatusResponse redact(PushPaymentStatusResponse value) {
      Builder builder = value.newBuilder();
      // Each nested authorization is replaced by its own redacted form, while status and
      // entry_method are enum values and are kept as they are.
      if (builder.cash_app_authorization != null) builder.cash_app_authorization = CashAppBuyerPermission.ADAPTER.redact(builder.cash_app_authorization);
      if (builder.alipay_buyer_authorization != null) builder.alipay_buyer_authorization = AlipayBuyerPermission.ADAPTER.redact(builder.alipay_buyer_authorization);
      // Unknown bytes are dropped, so a redacted message re-encodes only its known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
