/*
 * Defines an immutable protocol-buffer message, built with the Wire library, that describes one
 * fee on a bill: an id pair, write-side backing details wrapping a Fee, read-side display details
 * (a name and an inclusion type), how the fee was applied, and the applied money. Instances come
 * from the public constructors, from Builder.build() or from ADAPTER.decode, and newBuilder()
 * copies an instance back into a mutable Builder for edits. Each nested message type repeats the
 * same pattern: final fields, a Builder, and a private ProtoAdapter whose encodedSize, encode and
 * decode walk the fields in tag order and carry unrecognised tags through as unknown fields. Each
 * adapter's redact rebuilds a value with its nested messages redacted and its unknown fields
 * dropped.
 */
package com.squareup.protos.client.bills;

import com.squareup.api.items.Fee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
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
 * Immutable: all fields are final and set once by the six-argument constructor, so to change a
 * value call newBuilder(), set the fields and call build().
 */
public final class FeeLineItem extends Message<FeeLineItem, FeeLineItem.Builder> {
  /**
   * Shared codec for this message; both constructors hand it to the superclass so that generic
   * Message methods can encode and redact through it.
   */
  public static final ProtoAdapter<FeeLineItem> ADAPTER = new ProtoAdapter_FeeLineItem();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for application_method; neither the constructors nor build() substitute it,
   * so an unset field stays null on the object.
   */
  public static final ApplicationMethod DEFAULT_APPLICATION_METHOD = ApplicationMethod.AUTOMATIC;

  /**
   * Every field is optional and may be null; each tag number is the wire field number and must
   * match the case labels in ProtoAdapter_FeeLineItem.decode and the tags used in encode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair fee_line_item_id_pair;

  /**
   * Carries the full Fee definition; redact passes it through BackingDetails' adapter, which in
   * turn redacts the Fee.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$BackingDetails#ADAPTER"
  )
  public final BackingDetails write_only_backing_details;

  /**
   * Unlike the other nested messages, its adapter's redact leaves both of its fields as they are
   * and only clears unknown fields.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$DisplayDetails#ADAPTER"
  )
  public final DisplayDetails read_only_display_details;

  /**
   * Decoded numbers other than AUTOMATIC's 1 and MANUAL's 2 never land here; decode stores them as
   * unknown fields instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$ApplicationMethod#ADAPTER"
  )
  public final ApplicationMethod application_method;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * Convenience constructor for values created in code; it carries no unknown fields.
   */
  public FeeLineItem(IdPair fee_line_item_id_pair, BackingDetails write_only_backing_details,
      DisplayDetails read_only_display_details, ApplicationMethod application_method,
      Amounts amounts) {
    this(fee_line_item_id_pair, write_only_backing_details, read_only_display_details,
        application_method, amounts, ByteString.EMPTY);
  }

  /**
   * Every creation path, including build() and decode, ends up in this constructor.
   */
  public FeeLineItem(IdPair fee_line_item_id_pair, BackingDetails write_only_backing_details,
      DisplayDetails read_only_display_details, ApplicationMethod application_method,
      Amounts amounts, ByteString unknownFields) {
    // Handing the unknown bytes to the superclass keeps tags this class does not recognise, so
    // encode can write them back out.
    super(ADAPTER, unknownFields);
    this.fee_line_item_id_pair = fee_line_item_id_pair;
    this.write_only_backing_details = write_only_backing_details;
    this.read_only_display_details = read_only_display_details;
    this.application_method = application_method;
    this.amounts = amounts;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown bytes, so build() on an unmodified builder yields an
    // instance equal to this one.
    Builder builder = new Builder();
    builder.fee_line_item_id_pair = fee_line_item_id_pair;
    builder.write_only_backing_details = write_only_backing_details;
    builder.read_only_display_details = read_only_display_details;
    builder.application_method = application_method;
    builder.amounts = amounts;
    // Without this copy, a decode-edit-encode cycle would drop tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FeeLineItem)) return false;
    FeeLineItem o = (FeeLineItem) other;
    // Unknown fields count toward equality, so two items with the same known fields but different
    // unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fee_line_item_id_pair, o.fee_line_item_id_pair)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(read_only_display_details, o.read_only_display_details)
        && Internal.equals(application_method, o.application_method)
        && Internal.equals(amounts, o.amounts);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // combination that really hashes to 0 is recomputed on each call. Example: with only amounts
    // set and an unknown-field hash u, the result is u·37^5 + amounts.hashCode(), with int
    // overflow wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fee_line_item_id_pair != null ? fee_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
      result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // with the type name strips that separator. For example, only MANUAL set gives
    // FeeLineItem{application_method=MANUAL}, and no fields set gives FeeLineItem{}.
    StringBuilder builder = new StringBuilder();
    if (fee_line_item_id_pair != null) builder.append(", fee_line_item_id_pair=").append(fee_line_item_id_pair);
    if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
    if (read_only_display_details != null) builder.append(", read_only_display_details=").append(read_only_display_details);
    if (application_method != null) builder.append(", application_method=").append(application_method);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    return builder.replace(0, 2, "FeeLineItem{").append('}').toString();
  }

  /**
   * The numbers 1 and 2 are the values written to and read from the wire, not the ordinals.
   */
  public enum ApplicationMethod implements WireEnum {
    AUTOMATIC(1),

    MANUAL(2);

    public static final ProtoAdapter<ApplicationMethod> ADAPTER = new ProtoAdapter_ApplicationMethod();

    private final int value;

    ApplicationMethod(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number other than 1 or 2; the enum adapter turns that null into the
     * EnumConstantNotFoundException that decode catches.
     */
    public static ApplicationMethod fromValue(int value) {
      switch (value) {
        case 1: return AUTOMATIC;
        case 2: return MANUAL;
        default: return null;
      }
    }

    /**
     * The wire number the enum adapter uses when encoding; for example, MANUAL encodes as varint
     * 2.
     */
    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ApplicationMethod extends EnumAdapter<ApplicationMethod> {
      ProtoAdapter_ApplicationMethod() {
        super(ApplicationMethod.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ApplicationMethod fromValue(int value) {
        return ApplicationMethod.fromValue(value);
      }
    }
  }

  /**
   * Wraps the full Fee; its adapter's redact recursively redacts that Fee.
   */
  public static final class BackingDetails extends Message<BackingDetails, BackingDetails.Builder> {
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Fee#ADAPTER"
    )
    public final Fee fee;

    public BackingDetails(Fee fee) {
      this(fee, ByteString.EMPTY);
    }

    public BackingDetails(Fee fee, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.fee = fee;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.fee = fee;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(fee, o.fee);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (fee != null ? fee.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (fee != null) builder.append(", fee=").append(fee);
      return builder.replace(0, 2, "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public Fee fee;

      public Builder() {
      }

      public Builder fee(Fee fee) {
        this.fee = fee;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(fee, super.buildUnknownFields());
      }
    }

    /**
     * Length-delimited, so it reads its fields between the reader's beginMessage and endMessage
     * calls for this nested scope.
     */
    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      public ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class, "type.googleapis.com/squareup.client.bills.FeeLineItem.BackingDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        // Must add up the same parts that encode writes, because the size is used for the length
        // prefix; a null fee contributes 0 bytes.
        return Fee.ADAPTER.encodedSizeWithTag(1, value.fee)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        // A null fee writes nothing, so a BackingDetails with no fee encodes to just its unknown
        // bytes.
        Fee.ADAPTER.encodeWithTag(writer, 1, value.fee);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this length-delimited message; any tag other than 1
        // goes into the reader's unknown-field buffer.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.fee(Fee.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Attaches the unknown bytes collected by readUnknownField, so a later encode reproduces
        // them.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BackingDetails redact(BackingDetails value) {
        // Redaction works on a builder copy, which leaves the original instance untouched, and it
        // drops unknown fields so that no unrecognised data survives in the redacted copy.
        Builder builder = value.newBuilder();
        if (builder.fee != null) builder.fee = Fee.ADAPTER.redact(builder.fee);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class DisplayDetails extends Message<DisplayDetails, DisplayDetails.Builder> {
    public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

    private static final long serialVersionUID = 0L;

    /**
     * Declared default for name; neither the constructors nor build() apply it.
     */
    public static final String DEFAULT_NAME = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 2,
        adapter = "com.squareup.api.items.Fee$InclusionType#ADAPTER"
    )
    public final Fee.InclusionType inclusion_type;

    public DisplayDetails(String name, Fee.InclusionType inclusion_type) {
      this(name, inclusion_type, ByteString.EMPTY);
    }

    public DisplayDetails(String name, Fee.InclusionType inclusion_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.inclusion_type = inclusion_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.inclusion_type = inclusion_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DisplayDetails)) return false;
      DisplayDetails o = (DisplayDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name, o.name)
          && Internal.equals(inclusion_type, o.inclusion_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (inclusion_type != null ? inclusion_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The free-text name is passed through Internal.sanitize before it is appended, unlike the
      // other fields.
      if (name != null) builder.append(", name=").append(Internal.sanitize(name));
      if (inclusion_type != null) builder.append(", inclusion_type=").append(inclusion_type);
      return builder.replace(0, 2, "DisplayDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
      public String name;

      public Fee.InclusionType inclusion_type;

      public Builder() {
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder inclusion_type(Fee.InclusionType inclusion_type) {
        this.inclusion_type = inclusion_type;
        return this;
      }

      @Override
      public DisplayDetails build() {
        return new DisplayDetails(name, inclusion_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
      public ProtoAdapter_DisplayDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.FeeLineItem.DisplayDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(DisplayDetails value) {
        // A null name or inclusion_type contributes 0 bytes, matching encode, which writes nothing
        // for null fields.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + Fee.InclusionType.ADAPTER.encodedSizeWithTag(2, value.inclusion_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        Fee.InclusionType.ADAPTER.encodeWithTag(writer, 2, value.inclusion_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DisplayDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            // An inclusion type number this enum does not know is kept as an unknown varint field
            // under tag 2 instead of failing the whole decode; inclusion_type then stays null, and
            // the number survives a re-encode.
            case 2: {
              try {
                builder.inclusion_type(Fee.InclusionType.ADAPTER.decode(reader));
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
      public DisplayDetails redact(DisplayDetails value) {
        // Only the unknown fields are cleared here; name and inclusion_type are copied into the
        // result unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    public Amounts(Money applied_money) {
      this(applied_money, ByteString.EMPTY);
    }

    public Amounts(Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money applied_money;

      public Builder() {
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.FeeLineItem.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        // A null applied_money adds no bytes; otherwise the Money adapter sizes the nested message
        // together with its tag and length prefix.
        return Money.ADAPTER.encodedSizeWithTag(1, value.applied_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.applied_money(Money.ADAPTER.decode(reader)); break;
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
        Builder builder = value.newBuilder();
        // Money is redacted through its own adapter, and a null value stays null.
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable staging area with plain, unsynchronised fields; the setters return this for chaining,
   * and build() copies the current values and the accumulated unknown fields into a new immutable
   * FeeLineItem.
   */
  public static final class Builder extends Message.Builder<FeeLineItem, Builder> {
    public IdPair fee_line_item_id_pair;

    public BackingDetails write_only_backing_details;

    public DisplayDetails read_only_display_details;

    public ApplicationMethod application_method;

    public Amounts amounts;

    public Builder() {
    }

    public Builder fee_line_item_id_pair(IdPair fee_line_item_id_pair) {
      this.fee_line_item_id_pair = fee_line_item_id_pair;
      return this;
    }

    public Builder write_only_backing_details(BackingDetails write_only_backing_details) {
      this.write_only_backing_details = write_only_backing_details;
      return this;
    }

    public Builder read_only_display_details(DisplayDetails read_only_display_details) {
      this.read_only_display_details = read_only_display_details;
      return this;
    }

    public Builder application_method(ApplicationMethod application_method) {
      this.application_method = application_method;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    @Override
    public FeeLineItem build() {
      // buildUnknownFields gathers the bytes added through addUnknownField or addUnknownFields
      // during decode or newBuilder.
      return new FeeLineItem(fee_line_item_id_pair, write_only_backing_details,
          read_only_display_details, application_method, amounts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FeeLineItem extends ProtoAdapter<FeeLineItem> {
    public ProtoAdapter_FeeLineItem() {
      // The type URL and the proto2 syntax identify this message type to Wire.
      super(FieldEncoding.LENGTH_DELIMITED, FeeLineItem.class, "type.googleapis.com/squareup.client.bills.FeeLineItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FeeLineItem value) {
      // Sums each tagged field's size, with null fields counting zero, plus the raw unknown bytes;
      // the total has to agree with encode byte for byte.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.fee_line_item_id_pair)
          + BackingDetails.ADAPTER.encodedSizeWithTag(2, value.write_only_backing_details)
          + DisplayDetails.ADAPTER.encodedSizeWithTag(3, value.read_only_display_details)
          + ApplicationMethod.ADAPTER.encodedSizeWithTag(4, value.application_method)
          + Amounts.ADAPTER.encodedSizeWithTag(5, value.amounts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeeLineItem value) throws IOException {
      // Known fields go out in tag order 1 to 5, and the preserved unknown bytes are appended
      // verbatim after them.
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.fee_line_item_id_pair);
      BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.write_only_backing_details);
      DisplayDetails.ADAPTER.encodeWithTag(writer, 3, value.read_only_display_details);
      ApplicationMethod.ADAPTER.encodeWithTag(writer, 4, value.application_method);
      Amounts.ADAPTER.encodeWithTag(writer, 5, value.amounts);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Each case just calls the setter, so when a tag appears more than once the last occurrence
     * replaces the earlier ones.
     */
    @Override
    public FeeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to close
      // this nested scope.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.fee_line_item_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.write_only_backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          case 3: builder.read_only_display_details(DisplayDetails.ADAPTER.decode(reader)); break;
          // Example: a varint 7 under tag 4 makes fromValue return null, so the adapter throws and
          // the catch stores unknown field 4 = 7. application_method stays null, and encode later
          // re-emits the 7 after the known fields.
          case 4: {
            try {
              builder.application_method(ApplicationMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FeeLineItem redact(FeeLineItem value) {
      Builder builder = value.newBuilder();
      // application_method is left alone because an enum has nothing to redact; each non-null
      // nested message is replaced by its adapter's redacted copy.
      if (builder.fee_line_item_id_pair != null) builder.fee_line_item_id_pair = IdPair.ADAPTER.redact(builder.fee_line_item_id_pair);
      if (builder.write_only_backing_details != null) builder.write_only_backing_details = BackingDetails.ADAPTER.redact(builder.write_only_backing_details);
      if (builder.read_only_display_details != null) builder.read_only_display_details = DisplayDetails.ADAPTER.redact(builder.read_only_display_details);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      // Unknown fields are dropped at this level as well, not only in the nested messages.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
