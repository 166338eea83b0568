/*
 * Models a reply made of a status, three repeated lists of residual itemizations, tips and
 * tenders, an amount-based-refund flag and a unit token. Each nested message has the same shape as
 * the outer one: an immutable value, a mutable Builder, and a private adapter that sizes, encodes,
 * decodes and redacts it. The outer adapter hands each list element to the nested adapter's
 * asRepeated form, and decode appends one element for each occurrence of tags 2 to 4. Lists become
 * unmodifiable at construction and are copied into mutable lists by newBuilder, so a built
 * response does not change after build.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.IdPair;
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

public final class GetResidualBillResponse extends Message<GetResidualBillResponse, GetResidualBillResponse.Builder> {
  /**
   * Shared codec, handed to the superclass by the constructor and used to size, encode, decode and
   * redact the whole response.
   */
  public static final ProtoAdapter<GetResidualBillResponse> ADAPTER = new ProtoAdapter_GetResidualBillResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default for field 5. The field holds null when the flag was absent on the wire, so code
   * that reads it must map null to this value itself.
   */
  public static final Boolean DEFAULT_CAN_ONLY_ISSUE_AMOUNT_BASED_REFUND = false;

  /**
   * Proto2 default for field 6, the empty string; an absent token is still null in the field.
   */
  public static final String DEFAULT_SOLD_FROM_UNIT_TOKEN = "";

  /**
   * Field 1; null when absent, and redact passes it through Status's own adapter.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Repeated field 2, holding one element per tag-2 record in the order decode met them.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.GetResidualBillResponse$ResidualItemization#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ResidualItemization> residual_itemization;

  /**
   * Repeated field 3, holding one ResidualTip per tag-3 record in wire order.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.GetResidualBillResponse$ResidualTip#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ResidualTip> residual_tip;

  /**
   * Repeated field 4, holding one ResidualTender per tag-4 record in wire order.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.GetResidualBillResponse$ResidualTender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ResidualTender> residual_tender;

  /**
   * Boxed so that absent (null) can be told apart from an explicit false; equals treats the two as
   * different.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_only_issue_amount_based_refund;

  /**
   * Field 6; toString passes it through Internal.sanitize before printing.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sold_from_unit_token;

  public GetResidualBillResponse(Status status, List<ResidualItemization> residual_itemization,
      List<ResidualTip> residual_tip, List<ResidualTender> residual_tender,
      Boolean can_only_issue_amount_based_refund, String sold_from_unit_token) {
    // Delegates with empty unknown fields, for callers who build a response by hand.
    this(status, residual_itemization, residual_tip, residual_tender,
        can_only_issue_amount_based_refund, sold_from_unit_token, ByteString.EMPTY);
  }

  /**
   * Main constructor, used by build and decode; unknownFields are the bytes of tags this class
   * cannot parse, and encode writes them out after the known fields.
   */
  public GetResidualBillResponse(Status status, List<ResidualItemization> residual_itemization,
      List<ResidualTip> residual_tip, List<ResidualTender> residual_tender,
      Boolean can_only_issue_amount_based_refund, String sold_from_unit_token,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Each list goes through Wire's immutableCopyOf, which gives an unmodifiable copy, so changes
    // to the Builder's or the caller's list after build do not reach this message.
    this.residual_itemization = Internal.immutableCopyOf("residual_itemization", residual_itemization);
    this.residual_tip = Internal.immutableCopyOf("residual_tip", residual_tip);
    this.residual_tender = Internal.immutableCopyOf("residual_tender", residual_tender);
    this.can_only_issue_amount_based_refund = can_only_issue_amount_based_refund;
    this.sold_from_unit_token = sold_from_unit_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The Builder gets mutable copies of the three lists, so adding to them cannot touch this
    // message's unmodifiable lists.
    builder.residual_itemization = Internal.copyOf(residual_itemization);
    builder.residual_tip = Internal.copyOf(residual_tip);
    builder.residual_tender = Internal.copyOf(residual_tender);
    builder.can_only_issue_amount_based_refund = can_only_issue_amount_based_refund;
    builder.sold_from_unit_token = sold_from_unit_token;
    // Unknown bytes are carried over, so a rebuilt response still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetResidualBillResponse)) return false;
    GetResidualBillResponse o = (GetResidualBillResponse) other;
    // Lists are compared element by element and in order, so the same entries in a different order
    // make two responses unequal; unknown bytes count as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && residual_itemization.equals(o.residual_itemization)
        && residual_tip.equals(o.residual_tip)
        && residual_tender.equals(o.residual_tender)
        && Internal.equals(can_only_issue_amount_based_refund, o.can_only_issue_amount_based_refund)
        && Internal.equals(sold_from_unit_token, o.sold_from_unit_token);
  }

  @Override
  public int hashCode() {
    // Cached hash, where 0 means not yet computed. Take unknown hash u, a null status and three
    // empty lists, each of which hashes to 1 under the List contract. The value after the lists is
    // then 1874161u + 1407, wrapping on int overflow, before the flag and the token are mixed in.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + residual_itemization.hashCode();
      result = result * 37 + residual_tip.hashCode();
      result = result * 37 + residual_tender.hashCode();
      result = result * 37 + (can_only_issue_amount_based_refund != null ? can_only_issue_amount_based_refund.hashCode() : 0);
      result = result * 37 + (sold_from_unit_token != null ? sold_from_unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // Empty lists and null fields are left out, so an all-default response prints as
    // 'GetResidualBillResponse{}'.
    if (!residual_itemization.isEmpty()) builder.append(", residual_itemization=").append(residual_itemization);
    if (!residual_tip.isEmpty()) builder.append(", residual_tip=").append(residual_tip);
    if (!residual_tender.isEmpty()) builder.append(", residual_tender=").append(residual_tender);
    if (can_only_issue_amount_based_refund != null) builder.append(", can_only_issue_amount_based_refund=").append(can_only_issue_amount_based_refund);
    // Of the outer fields, only this token passes through Internal.sanitize before printing.
    if (sold_from_unit_token != null) builder.append(", sold_from_unit_token=").append(Internal.sanitize(sold_from_unit_token));
    return builder.replace(0, 2, "GetResidualBillResponse{").append('}').toString();
  }

  /**
   * Nested message pairing an IdPair, an Itemization and a quantity string, each optional and null
   * when absent. It has its own Builder and adapter and is the element type of the outer field 2.
   */
  public static final class ResidualItemization extends Message<ResidualItemization, ResidualItemization.Builder> {
    public static final ProtoAdapter<ResidualItemization> ADAPTER = new ProtoAdapter_ResidualItemization();

    private static final long serialVersionUID = 0L;

    /**
     * Field 1, encoded with IdPair's adapter; null when absent.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final IdPair source_itemization_token_pair;

    /**
     * Field 2, encoded with Itemization's adapter; redact passes it through that adapter.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER"
    )
    public final Itemization itemization;

    /** The quantity the source bill sold of the itemization, before any return. */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_itemization_quantity;

    /**
     * Builds with no unknown bytes.
     */
    public ResidualItemization(IdPair source_itemization_token_pair, Itemization itemization,
        String source_itemization_quantity) {
      this(source_itemization_token_pair, itemization, source_itemization_quantity, ByteString.EMPTY);
    }

    /**
     * Used by build and decode to keep bytes of unrecognised tags.
     */
    public ResidualItemization(IdPair source_itemization_token_pair, Itemization itemization,
        String source_itemization_quantity, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.source_itemization_token_pair = source_itemization_token_pair;
      this.itemization = itemization;
      this.source_itemization_quantity = source_itemization_quantity;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies the field references and the unknown bytes into a fresh Builder, so a caller can
      // change one field and rebuild.
      builder.source_itemization_token_pair = source_itemization_token_pair;
      builder.itemization = itemization;
      builder.source_itemization_quantity = source_itemization_quantity;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ResidualItemization)) return false;
      ResidualItemization o = (ResidualItemization) other;
      // All three fields and the unknown bytes must match; null equals only null.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(source_itemization_token_pair, o.source_itemization_token_pair)
          && Internal.equals(itemization, o.itemization)
          && Internal.equals(source_itemization_quantity, o.source_itemization_quantity);
    }

    @Override
    public int hashCode() {
      // Cached like the outer hash, with 0 meaning not yet computed; each null field adds 0 before
      // the next multiply by 37.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (source_itemization_token_pair != null ? source_itemization_token_pair.hashCode() : 0);
        result = result * 37 + (itemization != null ? itemization.hashCode() : 0);
        result = result * 37 + (source_itemization_quantity != null ? source_itemization_quantity.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (source_itemization_token_pair != null) builder.append(", source_itemization_token_pair=").append(source_itemization_token_pair);
      if (itemization != null) builder.append(", itemization=").append(itemization);
      if (source_itemization_quantity != null) builder.append(", source_itemization_quantity=").append(source_itemization_quantity);
      return builder.replace(0, 2, "ResidualItemization{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ResidualItemization, Builder> {
      public IdPair source_itemization_token_pair;

      public Itemization itemization;

      public String source_itemization_quantity;

      public Builder() {
      }

      public Builder source_itemization_token_pair(IdPair source_itemization_token_pair) {
        this.source_itemization_token_pair = source_itemization_token_pair;
        return this;
      }

      public Builder itemization(Itemization itemization) {
        this.itemization = itemization;
        return this;
      }

      public Builder source_itemization_quantity(String source_itemization_quantity) {
        this.source_itemization_quantity = source_itemization_quantity;
        return this;
      }

      @Override
      public ResidualItemization build() {
        // Builds from the current field values plus any unknown bytes collected on this Builder.
        return new ResidualItemization(source_itemization_token_pair, itemization,
            source_itemization_quantity, super.buildUnknownFields());
      }
    }

    /**
     * Codec for the nested itemization; the outer adapter reaches it through
     * ResidualItemization.ADAPTER.asRepeated for field 2.
     */
    private static final class ProtoAdapter_ResidualItemization extends ProtoAdapter<ResidualItemization> {
      public ProtoAdapter_ResidualItemization() {
        super(FieldEncoding.LENGTH_DELIMITED, ResidualItemization.class, "type.googleapis.com/squareup.client.bills.GetResidualBillResponse.ResidualItemization", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ResidualItemization value) {
        // Each null field adds 0 bytes; the IdPair and Itemization sizes include their own key and
        // length prefix.
        return IdPair.ADAPTER.encodedSizeWithTag(1, value.source_itemization_token_pair)
            + Itemization.ADAPTER.encodedSizeWithTag(2, value.itemization)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_itemization_quantity)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ResidualItemization value) throws IOException {
        IdPair.ADAPTER.encodeWithTag(writer, 1, value.source_itemization_token_pair);
        Itemization.ADAPTER.encodeWithTag(writer, 2, value.itemization);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_itemization_quantity);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ResidualItemization decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags 1 to 3 fill the Builder, and a tag seen twice keeps the later value; any other tag
        // is kept as an unknown field.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.source_itemization_token_pair(IdPair.ADAPTER.decode(reader)); break;
            case 2: builder.itemization(Itemization.ADAPTER.decode(reader)); break;
            case 3: builder.source_itemization_quantity(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ResidualItemization redact(ResidualItemization value) {
        Builder builder = value.newBuilder();
        // Nested messages are redacted through their own adapters, and null ones are left alone.
        // The quantity string is kept, and the unknown bytes are then dropped.
        if (builder.source_itemization_token_pair != null) builder.source_itemization_token_pair = IdPair.ADAPTER.redact(builder.source_itemization_token_pair);
        if (builder.itemization != null) builder.itemization = Itemization.ADAPTER.redact(builder.itemization);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message wrapping one TipLineItem as field 1; it is the element type of the outer field
   * 3.
   */
  public static final class ResidualTip extends Message<ResidualTip, ResidualTip.Builder> {
    public static final ProtoAdapter<ResidualTip> ADAPTER = new ProtoAdapter_ResidualTip();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.TipLineItem#ADAPTER"
    )
    public final TipLineItem residual_tip;

    public ResidualTip(TipLineItem residual_tip) {
      this(residual_tip, ByteString.EMPTY);
    }

    public ResidualTip(TipLineItem residual_tip, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.residual_tip = residual_tip;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.residual_tip = residual_tip;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ResidualTip)) return false;
      ResidualTip o = (ResidualTip) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(residual_tip, o.residual_tip);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With unknown hash u and tip hash t the result is u*37 + t; a null tip gives u*37.
        result = result * 37 + (residual_tip != null ? residual_tip.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (residual_tip != null) builder.append(", residual_tip=").append(residual_tip);
      return builder.replace(0, 2, "ResidualTip{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ResidualTip, Builder> {
      public TipLineItem residual_tip;

      public Builder() {
      }

      public Builder residual_tip(TipLineItem residual_tip) {
        this.residual_tip = residual_tip;
        return this;
      }

      @Override
      public ResidualTip build() {
        return new ResidualTip(residual_tip, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ResidualTip extends ProtoAdapter<ResidualTip> {
      public ProtoAdapter_ResidualTip() {
        super(FieldEncoding.LENGTH_DELIMITED, ResidualTip.class, "type.googleapis.com/squareup.client.bills.GetResidualBillResponse.ResidualTip", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ResidualTip value) {
        // An absent tip adds 0 bytes, so a ResidualTip with no tip and no unknown bytes encodes to
        // zero bytes.
        return TipLineItem.ADAPTER.encodedSizeWithTag(1, value.residual_tip)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ResidualTip value) throws IOException {
        TipLineItem.ADAPTER.encodeWithTag(writer, 1, value.residual_tip);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tag 1 into a fresh Builder, with a later tag 1 replacing an earlier one, and keeps
       * every other tag as unknown bytes.
       */
      @Override
      public ResidualTip decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.residual_tip(TipLineItem.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ResidualTip redact(ResidualTip value) {
        Builder builder = value.newBuilder();
        // The tip is redacted by TipLineItem's adapter when present; unknown bytes are cleared
        // either way.
        if (builder.residual_tip != null) builder.residual_tip = TipLineItem.ADAPTER.redact(builder.residual_tip);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message pairing a source tender token string with a Tender; it is the element type of
   * the outer field 4.
   */
  public static final class ResidualTender extends Message<ResidualTender, ResidualTender.Builder> {
    public static final ProtoAdapter<ResidualTender> ADAPTER = new ProtoAdapter_ResidualTender();

    private static final long serialVersionUID = 0L;

    /**
     * Proto2 default for field 1; an absent token is null in the field.
     */
    public static final String DEFAULT_SOURCE_TENDER_SERVER_TOKEN = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_tender_server_token;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Tender#ADAPTER"
    )
    public final Tender tender;

    public ResidualTender(String source_tender_server_token, Tender tender) {
      this(source_tender_server_token, tender, ByteString.EMPTY);
    }

    public ResidualTender(String source_tender_server_token, Tender tender,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.source_tender_server_token = source_tender_server_token;
      this.tender = tender;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.source_tender_server_token = source_tender_server_token;
      builder.tender = tender;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ResidualTender)) return false;
      ResidualTender o = (ResidualTender) other;
      // Token and tender are compared with null-aware equality, together with the unknown bytes.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(source_tender_server_token, o.source_tender_server_token)
          && Internal.equals(tender, o.tender);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (source_tender_server_token != null ? source_tender_server_token.hashCode() : 0);
        result = result * 37 + (tender != null ? tender.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The token is printed through Internal.sanitize; the tender is printed with its own
      // toString.
      if (source_tender_server_token != null) builder.append(", source_tender_server_token=").append(Internal.sanitize(source_tender_server_token));
      if (tender != null) builder.append(", tender=").append(tender);
      return builder.replace(0, 2, "ResidualTender{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ResidualTender, Builder> {
      public String source_tender_server_token;

      public Tender tender;

      public Builder() {
      }

      public Builder source_tender_server_token(String source_tender_server_token) {
        this.source_tender_server_token = source_tender_server_token;
        return this;
      }

      public Builder tender(Tender tender) {
        this.tender = tender;
        return this;
      }

      @Override
      public ResidualTender build() {
        return new ResidualTender(source_tender_server_token, tender, super.buildUnknownFields());
      }
    }

    /**
     * Codec for the nested tender entry, used by the outer adapter for each tag-4 record.
     */
    private static final class ProtoAdapter_ResidualTender extends ProtoAdapter<ResidualTender> {
      public ProtoAdapter_ResidualTender() {
        super(FieldEncoding.LENGTH_DELIMITED, ResidualTender.class, "type.googleapis.com/squareup.client.bills.GetResidualBillResponse.ResidualTender", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ResidualTender value) {
        // A null token or tender adds 0 bytes. A 4-character ASCII token with a null tender and no
        // unknown bytes sizes to 6: one key byte, one length byte and four content bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_tender_server_token)
            + Tender.ADAPTER.encodedSizeWithTag(2, value.tender)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ResidualTender value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_tender_server_token);
        Tender.ADAPTER.encodeWithTag(writer, 2, value.tender);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ResidualTender decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.source_tender_server_token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.tender(Tender.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ResidualTender redact(ResidualTender value) {
        Builder builder = value.newBuilder();
        // Only the tender is redacted through its adapter; the token string is kept as it is.
        if (builder.tender != null) builder.tender = Tender.ADAPTER.redact(builder.tender);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable counterpart of the response; its list fields are public, so callers and decode may add
   * to them directly before build.
   */
  public static final class Builder extends Message.Builder<GetResidualBillResponse, Builder> {
    public Status status;

    public List<ResidualItemization> residual_itemization;

    public List<ResidualTip> residual_tip;

    public List<ResidualTender> residual_tender;

    public Boolean can_only_issue_amount_based_refund;

    public String sold_from_unit_token;

    public Builder() {
      // Lists start empty and mutable so decode can append to them without a setter, and a fresh
      // Builder never hands null lists to build.
      residual_itemization = Internal.newMutableList();
      residual_tip = Internal.newMutableList();
      residual_tender = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder residual_itemization(List<ResidualItemization> residual_itemization) {
      // Checks the elements for null, then stores the caller's list itself. The copy happens only
      // at build, so changes made to that list before build still show up.
      Internal.checkElementsNotNull(residual_itemization);
      this.residual_itemization = residual_itemization;
      return this;
    }

    public Builder residual_tip(List<ResidualTip> residual_tip) {
      Internal.checkElementsNotNull(residual_tip);
      this.residual_tip = residual_tip;
      return this;
    }

    public Builder residual_tender(List<ResidualTender> residual_tender) {
      Internal.checkElementsNotNull(residual_tender);
      this.residual_tender = residual_tender;
      return this;
    }

    /**
     * Setting null marks the flag as absent, and then nothing is encoded for tag 5.
     */
    public Builder can_only_issue_amount_based_refund(Boolean can_only_issue_amount_based_refund) {
      this.can_only_issue_amount_based_refund = can_only_issue_amount_based_refund;
      return this;
    }

    public Builder sold_from_unit_token(String sold_from_unit_token) {
      this.sold_from_unit_token = sold_from_unit_token;
      return this;
    }

    @Override
    public GetResidualBillResponse build() {
      // Unknown bytes collected on this Builder go into the new message.
      return new GetResidualBillResponse(status, residual_itemization, residual_tip, residual_tender,
          can_only_issue_amount_based_refund, sold_from_unit_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetResidualBillResponse extends ProtoAdapter<GetResidualBillResponse> {
    /**
     * Registers the response as a length-delimited proto2 message under its type URL.
     */
    public ProtoAdapter_GetResidualBillResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetResidualBillResponse.class, "type.googleapis.com/squareup.client.bills.GetResidualBillResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetResidualBillResponse value) {
      // asRepeated sizes each list element as its own tag-2, tag-3 or tag-4 record with a key and
      // length prefix, and an empty list adds 0. Two residual tips whose bodies are 10 bytes each
      // add 2 × (1 + 1 + 10) = 24 bytes.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + ResidualItemization.ADAPTER.asRepeated().encodedSizeWithTag(2, value.residual_itemization)
          + ResidualTip.ADAPTER.asRepeated().encodedSizeWithTag(3, value.residual_tip)
          + ResidualTender.ADAPTER.asRepeated().encodedSizeWithTag(4, value.residual_tender)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_only_issue_amount_based_refund)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.sold_from_unit_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetResidualBillResponse value) throws IOException {
      // Fields are written in tag order and then the unknown bytes, so a response that is decoded
      // and encoded again keeps them after the known fields.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      ResidualItemization.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.residual_itemization);
      ResidualTip.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.residual_tip);
      ResidualTender.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.residual_tender);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_only_issue_amount_based_refund);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sold_from_unit_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetResidualBillResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that must be handed back once the tags run out, when nextTag
      // returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each repeated tag appends one decoded element to the Builder's mutable list, keeping
          // wire order; tags 2 to 4 may be interleaved.
          case 2: builder.residual_itemization.add(ResidualItemization.ADAPTER.decode(reader)); break;
          case 3: builder.residual_tip.add(ResidualTip.ADAPTER.decode(reader)); break;
          case 4: builder.residual_tender.add(ResidualTender.ADAPTER.decode(reader)); break;
          // Scalar fields overwrite, so a second tag 5 wins over the first.
          case 5: builder.can_only_issue_amount_based_refund(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.sold_from_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this nested message and yields the recorded unknown
      // bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetResidualBillResponse redact(GetResidualBillResponse value) {
      Builder builder = value.newBuilder();
      // Status is redacted through its own adapter when present.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Works in place on the Builder's mutable copies, so the original response's lists are left
      // untouched.
      Internal.redactElements(builder.residual_itemization, ResidualItemization.ADAPTER);
      Internal.redactElements(builder.residual_tip, ResidualTip.ADAPTER);
      Internal.redactElements(builder.residual_tender, ResidualTender.ADAPTER);
      // Unknown bytes are dropped; the flag and sold_from_unit_token are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
