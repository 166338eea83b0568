/*
 * Defines an immutable protocol buffer message on the Wire runtime that groups a tender's id pair,
 * its amounts, its completion details and extra tender details, plus the nested messages Amounts
 * and CompleteDetails. Every message here follows one cycle: a caller fills the public fields of a
 * mutable Builder, build freezes them together with any unknown fields, and newBuilder turns a
 * message back into an equivalent Builder. Each static ADAPTER serialises through encodedSize and
 * encode, and deserialises through decode, which drives a fresh Builder tag by tag. redact returns
 * a copy whose nested messages are redacted by their own adapters and whose unknown fields are
 * dropped.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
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
 * All four fields are public, final and nullable, and nothing in this class requires any of them,
 * so a message decoded from bytes that lack tag 2 simply has amounts equal to null.
 */
public final class CompleteTender extends Message<CompleteTender, CompleteTender.Builder> {
  /**
   * Single codec instance for this type, which both constructors also pass to the Message
   * superclass.
   */
  public static final ProtoAdapter<CompleteTender> ADAPTER = new ProtoAdapter_CompleteTender();

  private static final long serialVersionUID = 0L;

  /**
   * The tag in each annotation must agree with the number used for the same field in encodedSize,
   * encode and the decode switch below; changing only one of them breaks the round trip between
   * objects and bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair tender_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CompleteTender$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CompleteTender$CompleteDetails#ADAPTER"
  )
  public final CompleteDetails complete_details;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Tender$CompleteTenderDetails#ADAPTER"
  )
  public final Tender.CompleteTenderDetails extra_tender_details;

  /**
   * For messages built in code: it supplies ByteString.EMPTY, so the instance carries no unknown
   * fields.
   */
  public CompleteTender(IdPair tender_id_pair, Amounts amounts, CompleteDetails complete_details,
      Tender.CompleteTenderDetails extra_tender_details) {
    this(tender_id_pair, amounts, complete_details, extra_tender_details, ByteString.EMPTY);
  }

  /**
   * Builder.build calls this with the unknown fields gathered during decode; keeping those bytes
   * lets encode write back tags this class does not declare.
   */
  public CompleteTender(IdPair tender_id_pair, Amounts amounts, CompleteDetails complete_details,
      Tender.CompleteTenderDetails extra_tender_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_id_pair = tender_id_pair;
    this.amounts = amounts;
    this.complete_details = complete_details;
    this.extra_tender_details = extra_tender_details;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so newBuilder().build() equals this message.
    // Nested messages are handed over by reference, not copied.
    Builder builder = new Builder();
    builder.tender_id_pair = tender_id_pair;
    builder.amounts = amounts;
    builder.complete_details = complete_details;
    builder.extra_tender_details = extra_tender_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown fields take part in equality: two messages with identical declared fields but
    // different unrecognised bytes are unequal. Internal.equals handles the fields that may be
    // null.
    if (other == this) return true;
    if (!(other instanceof CompleteTender)) return false;
    CompleteTender o = (CompleteTender) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_id_pair, o.tender_id_pair)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(complete_details, o.complete_details)
        && Internal.equals(extra_tender_details, o.extra_tender_details);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed; a message
    // whose hash really is 0 is simply recomputed on each call, with the same result because every
    // field is final. Example: with an unknown-field hash of 1 and all four fields null, each step
    // multiplies by 37 and adds 0, giving 37 to the fourth power, 1874161.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (complete_details != null ? complete_details.hashCode() : 0);
      result = result * 37 + (extra_tender_details != null ? extra_tender_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended behind a comma and space, and replace then swaps the first
    // two characters for the class name and brace. With only amounts set, ", amounts=A" becomes
    // "CompleteTender{amounts=A}"; with nothing set the buffer is empty, replace clamps its end to
    // the length, and the result is "CompleteTender{}".
    StringBuilder builder = new StringBuilder();
    if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (complete_details != null) builder.append(", complete_details=").append(complete_details);
    if (extra_tender_details != null) builder.append(", extra_tender_details=").append(extra_tender_details);
    return builder.replace(0, 2, "CompleteTender{").append('}').toString();
  }

  /**
   * Nested message for the money side of a tender: two Money values plus a tip percentage carried
   * as a string rather than a number. Any of the three may be null.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    /**
     * This class never reads the constant: constructors and build store what they are given, so an
     * Amounts decoded without tag 3 has tip_percentage null, not this value.
     */
    public static final String DEFAULT_TIP_PERCENTAGE = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_charged_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tip_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tip_percentage;

    public Amounts(Money total_charged_money, Money tip_money, String tip_percentage) {
      this(total_charged_money, tip_money, tip_percentage, ByteString.EMPTY);
    }

    public Amounts(Money total_charged_money, Money tip_money, String tip_percentage,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_charged_money = total_charged_money;
      this.tip_money = tip_money;
      this.tip_percentage = tip_percentage;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_charged_money = total_charged_money;
      builder.tip_money = tip_money;
      builder.tip_percentage = tip_percentage;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_charged_money, o.total_charged_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(tip_percentage, o.tip_percentage);
    }

    @Override
    public int hashCode() {
      // Uses the same caching scheme as the outer message, over three fields.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_charged_money != null ? total_charged_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (tip_percentage != null ? tip_percentage.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_charged_money != null) builder.append(", total_charged_money=").append(total_charged_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      // Strings go through Internal.sanitize before being appended, while the Money fields use
      // their own toString.
      if (tip_percentage != null) builder.append(", tip_percentage=").append(Internal.sanitize(tip_percentage));
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    /**
     * Mutable builder with public fields. Each setter overwrites the previous value and returns
     * this for chaining, and build validates nothing.
     */
    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money total_charged_money;

      public Money tip_money;

      public String tip_percentage;

      public Builder() {
      }

      public Builder total_charged_money(Money total_charged_money) {
        this.total_charged_money = total_charged_money;
        return this;
      }

      public Builder tip_money(Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      public Builder tip_percentage(String tip_percentage) {
        this.tip_percentage = tip_percentage;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(total_charged_money, tip_money, tip_percentage,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.CompleteTender.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        // The result must equal the byte count that encode produces: one term per field under the
        // same tag as in encode, plus the length of the preserved unknown bytes written at the
        // end.
        return Money.ADAPTER.encodedSizeWithTag(1, value.total_charged_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.tip_money)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.tip_percentage)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        // Writes the declared fields in tag order, then the unknown bytes verbatim. A tag this
        // class does not declare is therefore emitted again, placed after the declared fields
        // whatever its original position.
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_charged_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.tip_money);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tip_percentage);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage returns a token that endMessageAndGetUnknownFields needs after the loop, to
        // finish this nested message and return the fields skipped by readUnknownField; nextTag
        // returns -1 once the message ends.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Setters overwrite, so if tag 1 appears twice the later Money wins instead of being
            // merged with the first.
            case 1: builder.total_charged_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.tip_percentage(ProtoAdapter.STRING.decode(reader)); break;
            // Any other tag is not discarded: readUnknownField records it, so it comes back in the
            // unknown fields collected after the loop.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        // Starts from a copy, replaces each non-null Money with its redacted form, and leaves
        // tip_percentage unchanged. Clearing the unknown fields means no unrecognised bytes
        // survive redaction.
        Builder builder = value.newBuilder();
        if (builder.total_charged_money != null) builder.total_charged_money = Money.ADAPTER.redact(builder.total_charged_money);
        if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Declares no fields. Everything decode reads ends up in unknownFields, encode writes those
   * bytes back unchanged, and equality and hashing depend on them alone.
   */
  public static final class CompleteDetails extends Message<CompleteDetails, CompleteDetails.Builder> {
    public static final ProtoAdapter<CompleteDetails> ADAPTER = new ProtoAdapter_CompleteDetails();

    private static final long serialVersionUID = 0L;

    public CompleteDetails() {
      this(ByteString.EMPTY);
    }

    public CompleteDetails(ByteString unknownFields) {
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
      if (!(other instanceof CompleteDetails)) return false;
      return unknownFields().equals(((CompleteDetails) other).unknownFields());
    }

    @Override
    public int hashCode() {
      // Unlike the other messages here, this hash is not cached and is recomputed on every call.
      return unknownFields().hashCode();
    }

    @Override
    public String toString() {
      // The buffer is always empty, so the result is always "CompleteDetails{}", and unknown
      // fields are never shown.
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, 2, "CompleteDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CompleteDetails, Builder> {
      public Builder() {
      }

      @Override
      public CompleteDetails build() {
        return new CompleteDetails(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CompleteDetails extends ProtoAdapter<CompleteDetails> {
      public ProtoAdapter_CompleteDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, CompleteDetails.class, "type.googleapis.com/squareup.client.bills.CompleteTender.CompleteDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CompleteDetails value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CompleteDetails value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CompleteDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // The switch has only its default branch, so every tag goes to readUnknownField.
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
      public CompleteDetails redact(CompleteDetails value) {
        // Clearing unknown fields removes all the content this type can hold, so a redacted
        // CompleteDetails is always empty.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Builder for the outer message. build performs no checks, so any combination of null fields is
   * accepted.
   */
  public static final class Builder extends Message.Builder<CompleteTender, Builder> {
    public IdPair tender_id_pair;

    public Amounts amounts;

    public CompleteDetails complete_details;

    public Tender.CompleteTenderDetails extra_tender_details;

    public Builder() {
    }

    public Builder tender_id_pair(IdPair tender_id_pair) {
      this.tender_id_pair = tender_id_pair;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder complete_details(CompleteDetails complete_details) {
      this.complete_details = complete_details;
      return this;
    }

    public Builder extra_tender_details(Tender.CompleteTenderDetails extra_tender_details) {
      this.extra_tender_details = extra_tender_details;
      return this;
    }

    @Override
    public CompleteTender build() {
      return new CompleteTender(tender_id_pair, amounts, complete_details, extra_tender_details,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CompleteTender extends ProtoAdapter<CompleteTender> {
    public ProtoAdapter_CompleteTender() {
      super(FieldEncoding.LENGTH_DELIMITED, CompleteTender.class, "type.googleapis.com/squareup.client.bills.CompleteTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CompleteTender value) {
      // Each nested message is sized by its own adapter, and the sum covers the same four tags
      // that encode writes.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.tender_id_pair)
          + Amounts.ADAPTER.encodedSizeWithTag(2, value.amounts)
          + CompleteDetails.ADAPTER.encodedSizeWithTag(3, value.complete_details)
          + Tender.CompleteTenderDetails.ADAPTER.encodedSizeWithTag(4, value.extra_tender_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CompleteTender value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.tender_id_pair);
      Amounts.ADAPTER.encodeWithTag(writer, 2, value.amounts);
      CompleteDetails.ADAPTER.encodeWithTag(writer, 3, value.complete_details);
      Tender.CompleteTenderDetails.ADAPTER.encodeWithTag(writer, 4, value.extra_tender_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CompleteTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Nested messages are decoded by their own adapters; each one reads its field's bytes
          // before the loop asks for the next tag.
          case 1: builder.tender_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 3: builder.complete_details(CompleteDetails.ADAPTER.decode(reader)); break;
          case 4: builder.extra_tender_details(Tender.CompleteTenderDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CompleteTender redact(CompleteTender value) {
      // The null checks keep absent fields absent instead of passing null to a nested redact. Each
      // present nested message, including CompleteDetails, is replaced by its redacted copy, and
      // then unknown fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.tender_id_pair != null) builder.tender_id_pair = IdPair.ADAPTER.redact(builder.tender_id_pair);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      if (builder.complete_details != null) builder.complete_details = CompleteDetails.ADAPTER.redact(builder.complete_details);
      if (builder.extra_tender_details != null) builder.extra_tender_details = Tender.CompleteTenderDetails.ADAPTER.redact(builder.extra_tender_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
