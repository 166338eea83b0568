/*
 * Defines an added tender as a small tree of immutable Wire messages: the tender itself, optional
 * receipt details (a phone, an email and a receipt-behavior enum), a loyalty status with a
 * repeated list of per-account entries, and a marketing status. Every message type runs the same
 * cycle: its Builder collects fields, build() freezes them together with any unrecognized bytes,
 * newBuilder() opens a copy for edits, and a private adapter sizes, encodes, decodes through a
 * fresh Builder and redacts. Adapters call the nested types' adapters, so encoding, decoding or
 * redacting an AddedTender walks the tree down to Phone and Email. Unknown tags, and
 * receipt_behavior numbers with no matching constant, are kept as unknown fields, so a round trip
 * loses neither.
 */
package com.squareup.protos.client.bills;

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

import com.squareup.protos.client.loyalty.LoyaltyStatusWithId;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class AddedTender extends Message<AddedTender, AddedTender.Builder> {
  /**
   * There is one adapter instance per type, created when the class loads; the constructors hand it
   * to the Message base class, which serializes through it.
   */
  public static final ProtoAdapter<AddedTender> ADAPTER = new ProtoAdapter_AddedTender();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Tender#ADAPTER"
  )
  public final Tender tender;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.AddedTender$ReceiptDetails#ADAPTER"
  )
  public final ReceiptDetails receipt_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.AddedTender$LoyaltyStatus#ADAPTER"
  )
  public final LoyaltyStatus loyalty_status;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.AddedTender$MarketingStatus#ADAPTER"
  )
  public final MarketingStatus marketing_status;

  /**
   * Leaves marketing_status null and unknown fields empty; setting marketing_status needs the
   * five-argument constructor or the Builder.
   */
  public AddedTender(Tender tender, ReceiptDetails receipt_details, LoyaltyStatus loyalty_status) {
    this(tender, receipt_details, loyalty_status, null, ByteString.EMPTY);
  }

  public AddedTender(Tender tender, ReceiptDetails receipt_details, LoyaltyStatus loyalty_status,
      ByteString unknownFields) {
    // Same as the three-argument form but keeps the given unknown bytes; marketing_status is still
    // null.
    this(tender, receipt_details, loyalty_status, null, unknownFields);
  }

  public AddedTender(Tender tender, ReceiptDetails receipt_details, LoyaltyStatus loyalty_status,
      MarketingStatus marketing_status, ByteString unknownFields) {
    // The four parts are stored as given, without copies or null checks; a null part means that
    // field was absent.
    super(ADAPTER, unknownFields);
    this.tender = tender;
    this.receipt_details = receipt_details;
    this.loyalty_status = loyalty_status;
    this.marketing_status = marketing_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender = tender;
    builder.receipt_details = receipt_details;
    builder.loyalty_status = loyalty_status;
    builder.marketing_status = marketing_status;
    // Unknown bytes are carried into the builder too, so a message rebuilt from it re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddedTender)) return false;
    AddedTender o = (AddedTender) other;
    // All four parts and the unknown bytes must match; Internal.equals treats two nulls as equal
    // and a null against a value as unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender, o.tender)
        && Internal.equals(receipt_details, o.receipt_details)
        && Internal.equals(loyalty_status, o.loyalty_status)
        && Internal.equals(marketing_status, o.marketing_status);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 37 and adds the next part's hash, using 0 for null. With
    // unknown-bytes hash u and only tender set, with hash t, the result is (u*37+t)*37*37*37. A 0
    // result counts as not yet cached.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender != null ? tender.hashCode() : 0);
      result = result * 37 + (receipt_details != null ? receipt_details.hashCode() : 0);
      result = result * 37 + (loyalty_status != null ? loyalty_status.hashCode() : 0);
      result = result * 37 + (marketing_status != null ? marketing_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender != null) builder.append(", tender=").append(tender);
    if (receipt_details != null) builder.append(", receipt_details=").append(receipt_details);
    if (loyalty_status != null) builder.append(", loyalty_status=").append(loyalty_status);
    if (marketing_status != null) builder.append(", marketing_status=").append(marketing_status);
    // The first two characters are the leading ", " of the first present part; with no part set
    // the output is "AddedTender{}".
    return builder.replace(0, 2, "AddedTender{").append('}').toString();
  }

  public static final class ReceiptDetails extends Message<ReceiptDetails, ReceiptDetails.Builder> {
    public static final ProtoAdapter<ReceiptDetails> ADAPTER = new ProtoAdapter_ReceiptDetails();

    private static final long serialVersionUID = 0L;

    public static final ReceiptBehavior DEFAULT_RECEIPT_BEHAVIOR = ReceiptBehavior.UNKNOWN;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.AddedTender$ReceiptDetails$Phone#ADAPTER"
    )
    public final Phone phone;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.AddedTender$ReceiptDetails$Email#ADAPTER"
    )
    public final Email email;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.AddedTender$ReceiptDetails$ReceiptBehavior#ADAPTER"
    )
    public final ReceiptBehavior receipt_behavior;

    public ReceiptDetails(Phone phone, Email email, ReceiptBehavior receipt_behavior) {
      this(phone, email, receipt_behavior, ByteString.EMPTY);
    }

    public ReceiptDetails(Phone phone, Email email, ReceiptBehavior receipt_behavior,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.phone = phone;
      this.email = email;
      this.receipt_behavior = receipt_behavior;
    }

    @Override
    public Builder newBuilder() {
      // Phone and Email are shared with the builder, not copied; the builder can only replace
      // them.
      Builder builder = new Builder();
      builder.phone = phone;
      builder.email = email;
      builder.receipt_behavior = receipt_behavior;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReceiptDetails)) return false;
      ReceiptDetails o = (ReceiptDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(phone, o.phone)
          && Internal.equals(email, o.email)
          && Internal.equals(receipt_behavior, o.receipt_behavior);
    }

    @Override
    public int hashCode() {
      // receipt_behavior adds the enum constant's identity hash, which can change between JVM
      // runs, so this hash is only stable within one process.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (phone != null ? phone.hashCode() : 0);
        result = result * 37 + (email != null ? email.hashCode() : 0);
        result = result * 37 + (receipt_behavior != null ? receipt_behavior.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (phone != null) builder.append(", phone=").append(phone);
      if (email != null) builder.append(", email=").append(email);
      if (receipt_behavior != null) builder.append(", receipt_behavior=").append(receipt_behavior);
      return builder.replace(0, 2, "ReceiptDetails{").append('}').toString();
    }

    public static final class Phone extends Message<Phone, Phone.Builder> {
      public static final ProtoAdapter<Phone> ADAPTER = new ProtoAdapter_Phone();

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_PHONE_ID = "";

      public static final String DEFAULT_OBFUSCATED_PHONE = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String phone_id;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String obfuscated_phone;

      public Phone(String phone_id, String obfuscated_phone) {
        this(phone_id, obfuscated_phone, ByteString.EMPTY);
      }

      public Phone(String phone_id, String obfuscated_phone, ByteString unknownFields) {
        // Both strings are stored as given; null marks a field that was not sent.
        super(ADAPTER, unknownFields);
        this.phone_id = phone_id;
        this.obfuscated_phone = obfuscated_phone;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.phone_id = phone_id;
        builder.obfuscated_phone = obfuscated_phone;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Phone)) return false;
        Phone o = (Phone) other;
        // Strings compare by content, and the unknown bytes must match as well.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(phone_id, o.phone_id)
            && Internal.equals(obfuscated_phone, o.obfuscated_phone);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (phone_id != null ? phone_id.hashCode() : 0);
          result = result * 37 + (obfuscated_phone != null ? obfuscated_phone.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (phone_id != null) builder.append(", phone_id=").append(Internal.sanitize(phone_id));
        if (obfuscated_phone != null) builder.append(", obfuscated_phone=").append(Internal.sanitize(obfuscated_phone));
        return builder.replace(0, 2, "Phone{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<Phone, Builder> {
        public String phone_id;

        public String obfuscated_phone;

        public Builder() {
        }

        public Builder phone_id(String phone_id) {
          this.phone_id = phone_id;
          return this;
        }

        public Builder obfuscated_phone(String obfuscated_phone) {
          this.obfuscated_phone = obfuscated_phone;
          return this;
        }

        @Override
        public Phone build() {
          // Unknown bytes gathered by this builder, for example by decode, are packed into the new
          // Phone here.
          return new Phone(phone_id, obfuscated_phone, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Phone extends ProtoAdapter<Phone> {
        public ProtoAdapter_Phone() {
          super(FieldEncoding.LENGTH_DELIMITED, Phone.class, "type.googleapis.com/squareup.client.bills.AddedTender.ReceiptDetails.Phone", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(Phone value) {
          // A null string adds no bytes, so a Phone with neither field set and no unknown bytes
          // encodes to zero bytes.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_id)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.obfuscated_phone)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Phone value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_id);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.obfuscated_phone);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Phone decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // The loop ends when nextTag returns -1 at the end of this Phone's length-delimited
          // bytes.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // A repeated tag overwrites the earlier value through the setter, so the last
              // occurrence wins.
              case 1: builder.phone_id(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.obfuscated_phone(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          // Closes this nested message with its own token, so the reader returns to the enclosing
          // ReceiptDetails at the right position.
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public Phone redact(Phone value) {
          // Both strings are kept; only the unknown bytes are removed.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    public static final class Email extends Message<Email, Email.Builder> {
      public static final ProtoAdapter<Email> ADAPTER = new ProtoAdapter_Email();

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_EMAIL_ID = "";

      public static final String DEFAULT_OBFUSCATED_EMAIL = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String email_id;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String obfuscated_email;

      public Email(String email_id, String obfuscated_email) {
        this(email_id, obfuscated_email, ByteString.EMPTY);
      }

      public Email(String email_id, String obfuscated_email, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.email_id = email_id;
        this.obfuscated_email = obfuscated_email;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.email_id = email_id;
        builder.obfuscated_email = obfuscated_email;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Email)) return false;
        Email o = (Email) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(email_id, o.email_id)
            && Internal.equals(obfuscated_email, o.obfuscated_email);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (email_id != null ? email_id.hashCode() : 0);
          result = result * 37 + (obfuscated_email != null ? obfuscated_email.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (email_id != null) builder.append(", email_id=").append(Internal.sanitize(email_id));
        if (obfuscated_email != null) builder.append(", obfuscated_email=").append(Internal.sanitize(obfuscated_email));
        return builder.replace(0, 2, "Email{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<Email, Builder> {
        public String email_id;

        public String obfuscated_email;

        public Builder() {
        }

        public Builder email_id(String email_id) {
          this.email_id = email_id;
          return this;
        }

        public Builder obfuscated_email(String obfuscated_email) {
          this.obfuscated_email = obfuscated_email;
          return this;
        }

        @Override
        public Email build() {
          return new Email(email_id, obfuscated_email, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Email extends ProtoAdapter<Email> {
        public ProtoAdapter_Email() {
          super(FieldEncoding.LENGTH_DELIMITED, Email.class, "type.googleapis.com/squareup.client.bills.AddedTender.ReceiptDetails.Email", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(Email value) {
          // Sizes the same way as Phone: tags 1 and 2 as strings, with null adding nothing.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.email_id)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.obfuscated_email)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Email value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email_id);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.obfuscated_email);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Email decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // As in Phone, a later tag 1 or 2 replaces the value read earlier.
              case 1: builder.email_id(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.obfuscated_email(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public Email redact(Email value) {
          // Keeps both strings and drops only the unknown bytes, the same as Phone's redaction.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * The wire number of each constant is the int it is built with, read back through getValue, so
     * reordering the constants changes nothing on the wire, but changing a number changes what is
     * written and read.
     */
    public enum ReceiptBehavior implements WireEnum {
      UNKNOWN(0),

      DEFAULT(1),

      SKIP_ASKING(2);

      public static final ProtoAdapter<ReceiptBehavior> ADAPTER = new ProtoAdapter_ReceiptBehavior();

      private final int value;

      ReceiptBehavior(int value) {
        this.value = value;
      }

      /**
       * Any number outside 0 to 2, such as 3 or -1, yields null, which the enum adapter reports as
       * EnumConstantNotFoundException; ReceiptDetails decode catches that.
       */
      public static ReceiptBehavior fromValue(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return DEFAULT;
          case 2: return SKIP_ASKING;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_ReceiptBehavior extends EnumAdapter<ReceiptBehavior> {
        ProtoAdapter_ReceiptBehavior() {
          // UNKNOWN, wire value 0, is given to the base adapter as its identity constant.
          super(ReceiptBehavior.class, Syntax.PROTO_2, ReceiptBehavior.UNKNOWN);
        }

        @Override
        protected ReceiptBehavior fromValue(int value) {
          // Delegates to the enum's own switch, so the number-to-constant mapping lives in one
          // place.
          return ReceiptBehavior.fromValue(value);
        }
      }
    }

    /**
     * Fields start null and build() passes them straight through, so an absent field of a built
     * ReceiptDetails is null, not its DEFAULT_ constant.
     */
    public static final class Builder extends Message.Builder<ReceiptDetails, Builder> {
      public Phone phone;

      public Email email;

      public ReceiptBehavior receipt_behavior;

      public Builder() {
      }

      public Builder phone(Phone phone) {
        this.phone = phone;
        return this;
      }

      public Builder email(Email email) {
        this.email = email;
        return this;
      }

      public Builder receipt_behavior(ReceiptBehavior receipt_behavior) {
        this.receipt_behavior = receipt_behavior;
        return this;
      }

      @Override
      public ReceiptDetails build() {
        return new ReceiptDetails(phone, email, receipt_behavior, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReceiptDetails extends ProtoAdapter<ReceiptDetails> {
      public ProtoAdapter_ReceiptDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, ReceiptDetails.class, "type.googleapis.com/squareup.client.bills.AddedTender.ReceiptDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ReceiptDetails value) {
        // Each part is sized with its own adapter under its tag; nested Phone and Email sizes
        // include their length prefix, and a null part adds 0.
        return Phone.ADAPTER.encodedSizeWithTag(1, value.phone)
            + Email.ADAPTER.encodedSizeWithTag(2, value.email)
            + ReceiptBehavior.ADAPTER.encodedSizeWithTag(3, value.receipt_behavior)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReceiptDetails value) throws IOException {
        Phone.ADAPTER.encodeWithTag(writer, 1, value.phone);
        Email.ADAPTER.encodeWithTag(writer, 2, value.email);
        // The enum is written as a varint of getValue(), and the unknown bytes follow the known
        // fields, as counted in encodedSize.
        ReceiptBehavior.ADAPTER.encodeWithTag(writer, 3, value.receipt_behavior);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReceiptDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.phone(Phone.ADAPTER.decode(reader)); break;
            case 2: builder.email(Email.ADAPTER.decode(reader)); break;
            // An enum number with no constant is not lost. It is stored as a varint unknown field
            // under tag 3, so encoding writes it back. For example, a value of 5 leaves
            // receipt_behavior null and adds tag 3 with value 5 to the unknown bytes.
            case 3: {
              try {
                builder.receipt_behavior(ReceiptBehavior.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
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
      public ReceiptDetails redact(ReceiptDetails value) {
        Builder builder = value.newBuilder();
        // receipt_behavior is kept, and Phone and Email keep their strings when redacted, so at
        // every level the net effect is that unknown bytes are dropped.
        if (builder.phone != null) builder.phone = Phone.ADAPTER.redact(builder.phone);
        if (builder.email != null) builder.email = Email.ADAPTER.redact(builder.email);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The buyer's loyalty standing as the tender was added: whether they are enrolled, and their
   * points, one status per loyalty account that the purchase counts toward.
   */
  public static final class LoyaltyStatus extends Message<LoyaltyStatus, LoyaltyStatus.Builder> {
    public static final ProtoAdapter<LoyaltyStatus> ADAPTER = new ProtoAdapter_LoyaltyStatus();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_IS_ENROLLED = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_enrolled;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.loyalty.LoyaltyStatusWithId#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LoyaltyStatusWithId> punch_status;

    public LoyaltyStatus(Boolean is_enrolled, List<LoyaltyStatusWithId> punch_status) {
      this(is_enrolled, punch_status, ByteString.EMPTY);
    }

    public LoyaltyStatus(Boolean is_enrolled, List<LoyaltyStatusWithId> punch_status,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.is_enrolled = is_enrolled;
      // The list is copied into an immutable one; decode starts from a Builder that already holds
      // an empty list, so punch_status is empty, not null, when no tag 2 arrives.
      this.punch_status = Internal.immutableCopyOf("punch_status", punch_status);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.is_enrolled = is_enrolled;
      // The builder gets a mutable copy, so appends and redactElements can change it without
      // touching this message.
      builder.punch_status = Internal.copyOf(punch_status);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoyaltyStatus)) return false;
      LoyaltyStatus o = (LoyaltyStatus) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(is_enrolled, o.is_enrolled)
          && punch_status.equals(o.punch_status);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (is_enrolled != null ? is_enrolled.hashCode() : 0);
        // A list's hash depends on element order, so two statuses listing the same entries in a
        // different order hash and compare differently.
        result = result * 37 + punch_status.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (is_enrolled != null) builder.append(", is_enrolled=").append(is_enrolled);
      // An empty list is left out of the text, the same way null fields are.
      if (!punch_status.isEmpty()) builder.append(", punch_status=").append(punch_status);
      return builder.replace(0, 2, "LoyaltyStatus{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LoyaltyStatus, Builder> {
      public Boolean is_enrolled;

      public List<LoyaltyStatusWithId> punch_status;

      public Builder() {
        // Starts with an empty mutable list, so decode can append each tag-2 entry without calling
        // a setter.
        punch_status = Internal.newMutableList();
      }

      public Builder is_enrolled(Boolean is_enrolled) {
        this.is_enrolled = is_enrolled;
        return this;
      }

      /**
       * Null elements are rejected here, but the list itself is kept by reference until build()
       * copies it.
       */
      public Builder punch_status(List<LoyaltyStatusWithId> punch_status) {
        Internal.checkElementsNotNull(punch_status);
        this.punch_status = punch_status;
        return this;
      }

      @Override
      public LoyaltyStatus build() {
        return new LoyaltyStatus(is_enrolled, punch_status, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LoyaltyStatus extends ProtoAdapter<LoyaltyStatus> {
      public ProtoAdapter_LoyaltyStatus() {
        super(FieldEncoding.LENGTH_DELIMITED, LoyaltyStatus.class, "type.googleapis.com/squareup.client.bills.AddedTender.LoyaltyStatus", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(LoyaltyStatus value) {
        // The repeated field sizes each element separately under tag 2, and an empty list adds 0.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_enrolled)
            + LoyaltyStatusWithId.ADAPTER.asRepeated().encodedSizeWithTag(2, value.punch_status)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LoyaltyStatus value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enrolled);
        LoyaltyStatusWithId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.punch_status);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LoyaltyStatus decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.is_enrolled(ProtoAdapter.BOOL.decode(reader)); break;
            // Each tag-2 occurrence appends one entry, in the order the entries were read.
            case 2: builder.punch_status.add(LoyaltyStatusWithId.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public LoyaltyStatus redact(LoyaltyStatus value) {
        Builder builder = value.newBuilder();
        // is_enrolled stays. Each LoyaltyStatusWithId is replaced in the builder's list by its
        // redacted form, which leaves the original message's list untouched because newBuilder
        // copied it.
        Internal.redactElements(builder.punch_status, LoyaltyStatusWithId.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** Whether the buyer already gets the seller's marketing, and the legal copy of the email opt-in. */
  public static final class MarketingStatus extends Message<MarketingStatus, MarketingStatus.Builder> {
    public static final ProtoAdapter<MarketingStatus> ADAPTER = new ProtoAdapter_MarketingStatus();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_IS_BUYER_SUBSCRIBED_TO_MARKETING = false;

    public static final String DEFAULT_EMAIL_OPT_IN_LEGAL_COPY = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_buyer_subscribed_to_marketing;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String email_opt_in_legal_copy;

    public MarketingStatus(Boolean is_buyer_subscribed_to_marketing, String email_opt_in_legal_copy) {
      this(is_buyer_subscribed_to_marketing, email_opt_in_legal_copy, ByteString.EMPTY);
    }

    public MarketingStatus(Boolean is_buyer_subscribed_to_marketing, String email_opt_in_legal_copy, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.is_buyer_subscribed_to_marketing = is_buyer_subscribed_to_marketing;
      this.email_opt_in_legal_copy = email_opt_in_legal_copy;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.is_buyer_subscribed_to_marketing = is_buyer_subscribed_to_marketing;
      builder.email_opt_in_legal_copy = email_opt_in_legal_copy;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MarketingStatus)) return false;
      MarketingStatus o = (MarketingStatus) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(is_buyer_subscribed_to_marketing, o.is_buyer_subscribed_to_marketing)
          && Internal.equals(email_opt_in_legal_copy, o.email_opt_in_legal_copy);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A Boolean false adds Boolean.hashCode(false), which is 1237, while null adds 0, so null
        // and false hash differently; equals tells them apart as well.
        result = result * 37 + (is_buyer_subscribed_to_marketing != null ? is_buyer_subscribed_to_marketing.hashCode() : 0);
        result = result * 37 + (email_opt_in_legal_copy != null ? email_opt_in_legal_copy.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (is_buyer_subscribed_to_marketing != null) builder.append(", is_buyer_subscribed_to_marketing=").append(is_buyer_subscribed_to_marketing);
      if (email_opt_in_legal_copy != null) builder.append(", email_opt_in_legal_copy=").append(Internal.sanitize(email_opt_in_legal_copy));
      return builder.replace(0, 2, "MarketingStatus{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MarketingStatus, Builder> {
      public Boolean is_buyer_subscribed_to_marketing;

      public String email_opt_in_legal_copy;

      public Builder() {
      }

      public Builder is_buyer_subscribed_to_marketing(Boolean is_buyer_subscribed_to_marketing) {
        this.is_buyer_subscribed_to_marketing = is_buyer_subscribed_to_marketing;
        return this;
      }

      public Builder email_opt_in_legal_copy(String email_opt_in_legal_copy) {
        this.email_opt_in_legal_copy = email_opt_in_legal_copy;
        return this;
      }

      @Override
      public MarketingStatus build() {
        return new MarketingStatus(is_buyer_subscribed_to_marketing, email_opt_in_legal_copy, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MarketingStatus extends ProtoAdapter<MarketingStatus> {
      public ProtoAdapter_MarketingStatus() {
        super(FieldEncoding.LENGTH_DELIMITED, MarketingStatus.class, "type.googleapis.com/squareup.client.bills.AddedTender.MarketingStatus", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(MarketingStatus value) {
        // With both fields null, only the size of the unknown bytes is returned, which is 0 for a
        // message built in code.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_buyer_subscribed_to_marketing)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.email_opt_in_legal_copy)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MarketingStatus value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_buyer_subscribed_to_marketing);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email_opt_in_legal_copy);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MarketingStatus decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A later occurrence of tag 1 or 2 replaces the value read earlier.
            case 1: builder.is_buyer_subscribed_to_marketing(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.email_opt_in_legal_copy(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public MarketingStatus redact(MarketingStatus value) {
        // Both fields survive redaction; only the unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Every part is optional: build() passes nulls through, so an AddedTender may lack any of its
   * four parts.
   */
  public static final class Builder extends Message.Builder<AddedTender, Builder> {
    public Tender tender;

    public ReceiptDetails receipt_details;

    public LoyaltyStatus loyalty_status;

    public MarketingStatus marketing_status;

    public Builder() {
    }

    /**
     * Setters return this so calls chain, as in new Builder().tender(t).loyalty_status(s).build().
     */
    public Builder tender(Tender tender) {
      this.tender = tender;
      return this;
    }

    public Builder receipt_details(ReceiptDetails receipt_details) {
      this.receipt_details = receipt_details;
      return this;
    }

    public Builder loyalty_status(LoyaltyStatus loyalty_status) {
      this.loyalty_status = loyalty_status;
      return this;
    }

    public Builder marketing_status(MarketingStatus marketing_status) {
      this.marketing_status = marketing_status;
      return this;
    }

    @Override
    public AddedTender build() {
      // This is the one path shown here that sets marketing_status; the shorter constructors
      // always pass null for it.
      return new AddedTender(tender, receipt_details, loyalty_status, marketing_status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddedTender extends ProtoAdapter<AddedTender> {
    public ProtoAdapter_AddedTender() {
      // AddedTender is length-delimited because it is encoded as a nested message, for example as
      // each tag-3 entry of AddTendersResponse.
      super(FieldEncoding.LENGTH_DELIMITED, AddedTender.class, "type.googleapis.com/squareup.client.bills.AddedTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AddedTender value) {
      // Tags 1 to 4 here must match the @WireField tags, encode and the decode cases; if one
      // differs, size, encode and decode disagree about the bytes.
      return Tender.ADAPTER.encodedSizeWithTag(1, value.tender)
          + ReceiptDetails.ADAPTER.encodedSizeWithTag(2, value.receipt_details)
          + LoyaltyStatus.ADAPTER.encodedSizeWithTag(3, value.loyalty_status)
          + MarketingStatus.ADAPTER.encodedSizeWithTag(4, value.marketing_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddedTender value) throws IOException {
      // Parts are written in tag order and skipped when null, and the unknown bytes are appended
      // after them unchanged.
      Tender.ADAPTER.encodeWithTag(writer, 1, value.tender);
      ReceiptDetails.ADAPTER.encodeWithTag(writer, 2, value.receipt_details);
      LoyaltyStatus.ADAPTER.encodeWithTag(writer, 3, value.loyalty_status);
      MarketingStatus.ADAPTER.encodeWithTag(writer, 4, value.marketing_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddedTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each nested adapter reads only the length-delimited bytes of its own field; a repeated
          // tag replaces the earlier part rather than merging with it.
          case 1: builder.tender(Tender.ADAPTER.decode(reader)); break;
          case 2: builder.receipt_details(ReceiptDetails.ADAPTER.decode(reader)); break;
          case 3: builder.loyalty_status(LoyaltyStatus.ADAPTER.decode(reader)); break;
          case 4: builder.marketing_status(MarketingStatus.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags read in the loop come back here and are attached, so encode writes them out
      // again.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AddedTender redact(AddedTender value) {
      // Redacts a builder copy: each present part goes through its own adapter's redact, null
      // parts stay null, and this level's unknown bytes are cleared.
      Builder builder = value.newBuilder();
      if (builder.tender != null) builder.tender = Tender.ADAPTER.redact(builder.tender);
      if (builder.receipt_details != null) builder.receipt_details = ReceiptDetails.ADAPTER.redact(builder.receipt_details);
      if (builder.loyalty_status != null) builder.loyalty_status = LoyaltyStatus.ADAPTER.redact(builder.loyalty_status);
      if (builder.marketing_status != null) builder.marketing_status = MarketingStatus.ADAPTER.redact(builder.marketing_status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
