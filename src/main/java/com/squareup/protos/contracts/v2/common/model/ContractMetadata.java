/*
 * Immutable protobuf message describing a contract: tokens, title, number, timestamps, recipients,
 * payments, template reference, status, lock version and archive flag. It comes with a nested
 * Builder for assembling values and a ProtoAdapter for the wire format. Decoding runs through
 * ProtoAdapter_ContractMetadata.decode, which fills a Builder tag by tag and then calls build,
 * which calls the full constructor; newBuilder goes the other way and loads a message back into a
 * Builder. Fields this class does not recognise are carried as unknownFields bytes, so they
 * survive a decode and re-encode. Singular fields may be null to mean unset, while the two list
 * fields are expected to be non-null, since equals, hashCode and toString use them without a null
 * check.
 */
package com.squareup.protos.contracts.v2.common.model;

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

import shadow.com.squareup.protos.common.time.DateTime;

public final class ContractMetadata extends Message<ContractMetadata, ContractMetadata.Builder> {
  /**
   * Shared codec instance. The constructor hands it to the Message base class, and the encoding,
   * decoding and redaction logic all live in the class it instantiates.
   */
  public static final ProtoAdapter<ContractMetadata> ADAPTER = new ProtoAdapter_ContractMetadata();

  private static final long serialVersionUID = 0L;

  /**
   * Declared proto2 defaults for the singular fields. The fields themselves stay null when a value
   * was never set or decoded, so code reading a missing value must fall back to these constants
   * itself.
   */
  public static final String DEFAULT_CONTRACT_TOKEN = "";

  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_CONTRACT_TITLE = "";

  public static final String DEFAULT_CONTRACT_NUMBER = "";

  public static final String DEFAULT_TEMPLATE_TOKEN = "";

  public static final String DEFAULT_TEMPLATE_NAME = "";

  public static final ContractStatus DEFAULT_STATUS = ContractStatus.UNKNOWN_STATUS;

  public static final Integer DEFAULT_LOCK_VERSION = 0;

  public static final Boolean DEFAULT_IS_ARCHIVED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contract_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contract_title;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contract_number;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime created_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.contracts.v2.common.model.Recipient#ADAPTER"
  )
  public final Recipient recipient;

  /**
   * Tag 15 is declared between tags 6 and 7, and encode writes fields in this declared order
   * rather than tag order; decode accepts the tags in any order, so the placement does not affect
   * reading.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.contracts.v2.common.model.Recipient#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Recipient> recipients;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime recipient_signed_on;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.contracts.v2.common.model.ContractPayment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ContractPayment> contract_payments;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String template_token;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String template_name;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.contracts.v2.common.model.ContractStatus#ADAPTER"
  )
  public final ContractStatus status;

  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime published_at;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer lock_version;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_archived;

  public ContractMetadata(String contract_token, String unit_token, String contract_title,
      String contract_number, DateTime created_at, Recipient recipient, List<Recipient> recipients,
      DateTime recipient_signed_on, List<ContractPayment> contract_payments, String template_token,
      String template_name, ContractStatus status, DateTime published_at, Integer lock_version,
      Boolean is_archived) {
    // Constructor for messages built in code, which have no unknown fields, so ByteString.EMPTY is
    // passed through to the full constructor.
    this(contract_token, unit_token, contract_title, contract_number, created_at, recipient, recipients, recipient_signed_on, contract_payments, template_token, template_name, status, published_at, lock_version, is_archived, ByteString.EMPTY);
  }

  public ContractMetadata(String contract_token, String unit_token, String contract_title,
      String contract_number, DateTime created_at, Recipient recipient, List<Recipient> recipients,
      DateTime recipient_signed_on, List<ContractPayment> contract_payments, String template_token,
      String template_name, ContractStatus status, DateTime published_at, Integer lock_version,
      Boolean is_archived, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contract_token = contract_token;
    this.unit_token = unit_token;
    this.contract_title = contract_title;
    this.contract_number = contract_number;
    this.created_at = created_at;
    this.recipient = recipient;
    // The repeated fields are stored as Wire immutable lists, with the field name passed for error
    // messages, so the message cannot be changed through them even though Builder lists are
    // mutable.
    this.recipients = Internal.immutableCopyOf("recipients", recipients);
    this.recipient_signed_on = recipient_signed_on;
    this.contract_payments = Internal.immutableCopyOf("contract_payments", contract_payments);
    this.template_token = template_token;
    this.template_name = template_name;
    this.status = status;
    this.published_at = published_at;
    this.lock_version = lock_version;
    this.is_archived = is_archived;
  }

  @Override
  public Builder newBuilder() {
    // Preloads a Builder with every field and the unknown fields, so a caller can change one value
    // and build a modified copy; redact depends on this. Internal.copyOf gives the builder lists
    // it can add to or redact in place without touching this message's read-only lists.
    Builder builder = new Builder();
    builder.contract_token = contract_token;
    builder.unit_token = unit_token;
    builder.contract_title = contract_title;
    builder.contract_number = contract_number;
    builder.created_at = created_at;
    builder.recipient = recipient;
    builder.recipients = Internal.copyOf(recipients);
    builder.recipient_signed_on = recipient_signed_on;
    builder.contract_payments = Internal.copyOf(contract_payments);
    builder.template_token = template_token;
    builder.template_name = template_name;
    builder.status = status;
    builder.published_at = published_at;
    builder.lock_version = lock_version;
    builder.is_archived = is_archived;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown fields are compared first, then every field; singular fields use the null-tolerant
    // Internal.equals, and the lists use plain equals because they are non-null. Two messages that
    // differ only in their unknown bytes are therefore not equal.
    if (other == this) return true;
    if (!(other instanceof ContractMetadata)) return false;
    ContractMetadata o = (ContractMetadata) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contract_token, o.contract_token)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(contract_title, o.contract_title)
        && Internal.equals(contract_number, o.contract_number)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(recipient, o.recipient)
        && recipients.equals(o.recipients)
        && Internal.equals(recipient_signed_on, o.recipient_signed_on)
        && contract_payments.equals(o.contract_payments)
        && Internal.equals(template_token, o.template_token)
        && Internal.equals(template_name, o.template_name)
        && Internal.equals(status, o.status)
        && Internal.equals(published_at, o.published_at)
        && Internal.equals(lock_version, o.lock_version)
        && Internal.equals(is_archived, o.is_archived);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0 recomputes it on each call, which is harmless because the
    // fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds one field's hash, with null adding 0, and int overflow
      // simply wraps. For example, an unknown-fields hash of 1 with a null contract_token gives
      // 37, and a unit_token hashing to 5 then gives 37*37+5 = 1374.
      result = result * 37 + (contract_token != null ? contract_token.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (contract_title != null ? contract_title.hashCode() : 0);
      result = result * 37 + (contract_number != null ? contract_number.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (recipient != null ? recipient.hashCode() : 0);
      result = result * 37 + recipients.hashCode();
      result = result * 37 + (recipient_signed_on != null ? recipient_signed_on.hashCode() : 0);
      result = result * 37 + contract_payments.hashCode();
      result = result * 37 + (template_token != null ? template_token.hashCode() : 0);
      result = result * 37 + (template_name != null ? template_name.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (published_at != null ? published_at.hashCode() : 0);
      result = result * 37 + (lock_version != null ? lock_version.hashCode() : 0);
      result = result * 37 + (is_archived != null ? is_archived.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field appends a ", name=value" piece; string fields go through
    // Internal.sanitize, and lists are shown only when non-empty.
    StringBuilder builder = new StringBuilder();
    if (contract_token != null) builder.append(", contract_token=").append(Internal.sanitize(contract_token));
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (contract_title != null) builder.append(", contract_title=").append(Internal.sanitize(contract_title));
    if (contract_number != null) builder.append(", contract_number=").append(Internal.sanitize(contract_number));
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (recipient != null) builder.append(", recipient=").append(recipient);
    if (!recipients.isEmpty()) builder.append(", recipients=").append(recipients);
    if (recipient_signed_on != null) builder.append(", recipient_signed_on=").append(recipient_signed_on);
    if (!contract_payments.isEmpty()) builder.append(", contract_payments=").append(contract_payments);
    if (template_token != null) builder.append(", template_token=").append(Internal.sanitize(template_token));
    if (template_name != null) builder.append(", template_name=").append(Internal.sanitize(template_name));
    if (status != null) builder.append(", status=").append(status);
    if (published_at != null) builder.append(", published_at=").append(published_at);
    if (lock_version != null) builder.append(", lock_version=").append(lock_version);
    if (is_archived != null) builder.append(", is_archived=").append(is_archived);
    // Replacing the first two characters swaps the leading ", " for the class name. For example,
    // with only lock_version 3 set, ", lock_version=3" becomes "ContractMetadata{lock_version=3}".
    // With nothing set, StringBuilder.replace clamps the end to the empty length, giving
    // "ContractMetadata{}".
    return builder.replace(0, 2, "ContractMetadata{").append('}').toString();
  }

  private static final class ProtoAdapter_ContractMetadata extends ProtoAdapter<ContractMetadata> {
    public ProtoAdapter_ContractMetadata() {
      // Registers the length-delimited encoding, the message class, its type URL and proto2 syntax
      // with the base adapter.
      super(FieldEncoding.LENGTH_DELIMITED, ContractMetadata.class, "type.googleapis.com/squareup.contracts.v2.common.model.ContractMetadata", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ContractMetadata value) {
      // Adds up each field's tagged size plus the raw unknown bytes; a null field contributes
      // nothing and a list contributes one entry per element. This must cover exactly the fields
      // that encode writes, because the total becomes the length prefix when this message is
      // nested inside another.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.contract_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.contract_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.contract_number)
          + DateTime.ADAPTER.encodedSizeWithTag(5, value.created_at)
          + Recipient.ADAPTER.encodedSizeWithTag(6, value.recipient)
          + Recipient.ADAPTER.asRepeated().encodedSizeWithTag(15, value.recipients)
          + DateTime.ADAPTER.encodedSizeWithTag(7, value.recipient_signed_on)
          + ContractPayment.ADAPTER.asRepeated().encodedSizeWithTag(8, value.contract_payments)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.template_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.template_name)
          + ContractStatus.ADAPTER.encodedSizeWithTag(11, value.status)
          + DateTime.ADAPTER.encodedSizeWithTag(12, value.published_at)
          + ProtoAdapter.INT32.encodedSizeWithTag(13, value.lock_version)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.is_archived)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContractMetadata value) throws IOException {
      // Writes the fields in declaration order, skipping nulls, then appends the unknown fields
      // verbatim so unrecognised data round-trips.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contract_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contract_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.contract_number);
      DateTime.ADAPTER.encodeWithTag(writer, 5, value.created_at);
      Recipient.ADAPTER.encodeWithTag(writer, 6, value.recipient);
      Recipient.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.recipients);
      DateTime.ADAPTER.encodeWithTag(writer, 7, value.recipient_signed_on);
      ContractPayment.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.contract_payments);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.template_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.template_name);
      ContractStatus.ADAPTER.encodeWithTag(writer, 11, value.status);
      DateTime.ADAPTER.encodeWithTag(writer, 12, value.published_at);
      ProtoAdapter.INT32.encodeWithTag(writer, 13, value.lock_version);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.is_archived);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContractMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed later by endMessageAndGetUnknownFields to close this
      // message and return the unknown fields the reader buffered; nextTag returns -1 at the end
      // of the message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For singular fields, a tag that appears twice overwrites the earlier value, so the
          // last occurrence wins; tags 15 and 8 instead append to their lists.
          case 1: builder.contract_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.contract_title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.contract_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
          case 6: builder.recipient(Recipient.ADAPTER.decode(reader)); break;
          case 15: builder.recipients.add(Recipient.ADAPTER.decode(reader)); break;
          case 7: builder.recipient_signed_on(DateTime.ADAPTER.decode(reader)); break;
          case 8: builder.contract_payments.add(ContractPayment.ADAPTER.decode(reader)); break;
          case 9: builder.template_token(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.template_name(ProtoAdapter.STRING.decode(reader)); break;
          case 11: {
            // A number with no matching ContractStatus constant throws
            // EnumConstantNotFoundException. The raw number is kept as an unknown varint under tag
            // 11 so that re-encoding preserves it, and status keeps its earlier value, or null if
            // none was decoded.
            try {
              builder.status(ContractStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.published_at(DateTime.ADAPTER.decode(reader)); break;
          case 13: builder.lock_version(ProtoAdapter.INT32.decode(reader)); break;
          case 14: builder.is_archived(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any other tag is read and buffered by the reader, to be returned as an unknown field
            // when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build runs the full constructor, which turns the builder's lists into read-only ones.
      return builder.build();
    }

    @Override
    public ContractMetadata redact(ContractMetadata value) {
      // Starts from a full copy and replaces each nested message (timestamps, recipient,
      // recipients, payments) with its adapter's redacted form. It also drops the unknown fields,
      // since nothing is known about what they hold. Strings, status, lock_version and is_archived
      // are left as they are.
      Builder builder = value.newBuilder();
      if (builder.created_at != null) builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
      if (builder.recipient != null) builder.recipient = Recipient.ADAPTER.redact(builder.recipient);
      // Elements are replaced in place, which relies on newBuilder having given the builder
      // mutable lists.
      Internal.redactElements(builder.recipients, Recipient.ADAPTER);
      if (builder.recipient_signed_on != null) builder.recipient_signed_on = DateTime.ADAPTER.redact(builder.recipient_signed_on);
      Internal.redactElements(builder.contract_payments, ContractPayment.ADAPTER);
      if (builder.published_at != null) builder.published_at = DateTime.ADAPTER.redact(builder.published_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart of the message with public fields; each setter returns this for chaining.
   * build does not clear the builder, so the same builder can produce further messages.
   */
  public static final class Builder extends Message.Builder<ContractMetadata, Builder> {
    public String contract_token;

    public String unit_token;

    public String contract_title;

    public String contract_number;

    public DateTime created_at;

    public Recipient recipient;

    public List<Recipient> recipients;

    public DateTime recipient_signed_on;

    public List<ContractPayment> contract_payments;

    public String template_token;

    public String template_name;

    public ContractStatus status;

    public DateTime published_at;

    public Integer lock_version;

    public Boolean is_archived;

    public Builder() {
      // The lists start empty rather than null so decode can call add on them directly and a fresh
      // builder never passes null lists to the constructor.
      recipients = Internal.newMutableList();
      contract_payments = Internal.newMutableList();
    }

    public Builder contract_token(String contract_token) {
      this.contract_token = contract_token;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder contract_title(String contract_title) {
      this.contract_title = contract_title;
      return this;
    }

    public Builder contract_number(String contract_number) {
      this.contract_number = contract_number;
      return this;
    }

    public Builder created_at(DateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder recipient(Recipient recipient) {
      this.recipient = recipient;
      return this;
    }

    public Builder recipients(List<Recipient> recipients) {
      // Rejects a list containing null immediately. The list is then stored by reference, so
      // changes the caller makes to it before build still show up in the built message.
      Internal.checkElementsNotNull(recipients);
      this.recipients = recipients;
      return this;
    }

    public Builder recipient_signed_on(DateTime recipient_signed_on) {
      this.recipient_signed_on = recipient_signed_on;
      return this;
    }

    public Builder contract_payments(List<ContractPayment> contract_payments) {
      // Same null-element check as for recipients; the caller's list is kept by reference until
      // build.
      Internal.checkElementsNotNull(contract_payments);
      this.contract_payments = contract_payments;
      return this;
    }

    public Builder template_token(String template_token) {
      this.template_token = template_token;
      return this;
    }

    public Builder template_name(String template_name) {
      this.template_name = template_name;
      return this;
    }

    public Builder status(ContractStatus status) {
      this.status = status;
      return this;
    }

    public Builder published_at(DateTime published_at) {
      this.published_at = published_at;
      return this;
    }

    public Builder lock_version(Integer lock_version) {
      this.lock_version = lock_version;
      return this;
    }

    public Builder is_archived(Boolean is_archived) {
      this.is_archived = is_archived;
      return this;
    }

    @Override
    public ContractMetadata build() {
      // Passes every field together with the unknown fields collected through addUnknownField and
      // addUnknownFields, which decode fills for unrecognised tags and unknown enum numbers.
      return new ContractMetadata(contract_token, unit_token, contract_title, contract_number, created_at, recipient, recipients, recipient_signed_on, contract_payments, template_token, template_name, status, published_at, lock_version, is_archived, super.buildUnknownFields());
    }
  }
}
