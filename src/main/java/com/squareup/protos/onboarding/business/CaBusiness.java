/*
 * An immutable protobuf (proto2) message built on the Wire library, holding a Canadian business
 * record: five optional strings, a repeated list of MerchantAnalytic entries and a Type enum.
 * Instances are made through Builder.build() or decoded by ADAPTER. ADAPTER writes fields in tag
 * order 1 to 7 and then appends any unknown fields, and decoding fills a Builder in the same way.
 * Tag values the code does not recognise are carried as unknown fields, so a decode and re-encode
 * keeps them.
 */
package com.squareup.protos.onboarding.business;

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
import java.util.List;

import okio.ByteString;

public final class CaBusiness extends Message<CaBusiness, CaBusiness.Builder> {
  /**
   * Every instance passes this shared adapter to the Message superclass, and it does all encoding,
   * decoding and redaction.
   */
  public static final ProtoAdapter<CaBusiness> ADAPTER = new ProtoAdapter_CaBusiness();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor never applies these DEFAULT_ constants, so a field that was not set stays null
   * rather than "".
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_CATEGORY = "";

  public static final String DEFAULT_SUB_CATEGORY = "";

  public static final String DEFAULT_GST_HST_NUMBER = "";

  public static final String DEFAULT_QST_NUMBER = "";

  public static final Type DEFAULT_TYPE = Type.UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_category;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gst_hst_number;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qst_number;

  /**
   * equals, hashCode and toString call methods on this list with no null check, so the code relies
   * on it never being null.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.onboarding.business.MerchantAnalytic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantAnalytic> merchant_analytic;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.onboarding.business.CaBusiness$Type#ADAPTER"
  )
  public final Type type;

  public CaBusiness(String name, String category, String sub_category, String gst_hst_number,
      String qst_number, List<MerchantAnalytic> merchant_analytic, Type type) {
    this(name, category, sub_category, gst_hst_number, qst_number, merchant_analytic, type, ByteString.EMPTY);
  }

  public CaBusiness(String name, String category, String sub_category, String gst_hst_number,
      String qst_number, List<MerchantAnalytic> merchant_analytic, Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.category = category;
    this.sub_category = sub_category;
    this.gst_hst_number = gst_hst_number;
    this.qst_number = qst_number;
    // Stores an unmodifiable copy, so later edits to the builder's list do not change this
    // message.
    this.merchant_analytic = Internal.immutableCopyOf("merchant_analytic", merchant_analytic);
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.category = category;
    builder.sub_category = sub_category;
    builder.gst_hst_number = gst_hst_number;
    builder.qst_number = qst_number;
    // Gives the builder a mutable copy, so edits made through the builder never reach this
    // immutable message.
    builder.merchant_analytic = Internal.copyOf(merchant_analytic);
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CaBusiness)) return false;
    CaBusiness o = (CaBusiness) other;
    // Unknown fields are part of equality, so two messages with the same known fields but
    // different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(category, o.category)
        && Internal.equals(sub_category, o.sub_category)
        && Internal.equals(gst_hst_number, o.gst_hst_number)
        && Internal.equals(qst_number, o.qst_number)
        && merchant_analytic.equals(o.merchant_analytic)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash. For example, an unknown-fields
      // hash of 1 and a name hash of 2 give 1*37+2 = 39.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (sub_category != null ? sub_category.hashCode() : 0);
      result = result * 37 + (gst_hst_number != null ? gst_hst_number.hashCode() : 0);
      result = result * 37 + (qst_number != null ? qst_number.hashCode() : 0);
      result = result * 37 + merchant_analytic.hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds a ", " separator, and replace(0, 2, ...) turns the first separator
    // into the prefix. With only name "A" set, ", name=A" becomes "CaBusiness{name=A}". With no
    // fields set, the result is "CaBusiness{}".
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (category != null) builder.append(", category=").append(Internal.sanitize(category));
    if (sub_category != null) builder.append(", sub_category=").append(Internal.sanitize(sub_category));
    if (gst_hst_number != null) builder.append(", gst_hst_number=").append(Internal.sanitize(gst_hst_number));
    if (qst_number != null) builder.append(", qst_number=").append(Internal.sanitize(qst_number));
    if (!merchant_analytic.isEmpty()) builder.append(", merchant_analytic=").append(merchant_analytic);
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "CaBusiness{").append('}').toString();
  }

  private static final class ProtoAdapter_CaBusiness extends ProtoAdapter<CaBusiness> {
    public ProtoAdapter_CaBusiness() {
      super(FieldEncoding.LENGTH_DELIMITED, CaBusiness.class, "type.googleapis.com/squareup.onboarding.business.CaBusiness", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CaBusiness value) {
      // Must cover the same fields as encode(), because the size is used to frame the message.
      // Null fields add nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.category)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_category)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.gst_hst_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.qst_number)
          + MerchantAnalytic.ADAPTER.asRepeated().encodedSizeWithTag(6, value.merchant_analytic)
          + Type.ADAPTER.encodedSizeWithTag(7, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CaBusiness value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_category);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gst_hst_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.qst_number);
      MerchantAnalytic.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.merchant_analytic);
      Type.ADAPTER.encodeWithTag(writer, 7, value.type);
      // Unknown fields are written back as raw bytes after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CaBusiness decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed to endMessageAndGetUnknownFields so the reader can close this
      // message and return the unknown fields it collected.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a scalar tag appears more than once, each decode overwrites the builder value, so
          // the last one wins.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.category(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sub_category(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.gst_hst_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.qst_number(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 6 record appends one element, which keeps the order from the wire.
          case 6: builder.merchant_analytic.add(MerchantAnalytic.ADAPTER.decode(reader)); break;
          case 7: {
            try {
              // A number that Type.fromValue does not know, such as 5, makes the adapter throw.
              // The number is then kept as an unknown varint field 7 holding 5, and type keeps
              // whatever value it had before.
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skips a tag this message does not define and records it so it is included in the
            // unknown fields at the end.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CaBusiness redact(CaBusiness value) {
      // Only list elements are redacted and unknown fields dropped. The strings and type are
      // copied unchanged.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.merchant_analytic, MerchantAnalytic.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The type of business entity (e.g., Business, Individual)
   */
  public enum Type implements WireEnum {
    /**
     * The numbers passed to each constant are the values written on the wire and returned by
     * getValue().
     */
    UNKNOWN(0),

    BUSINESS(1),

    INDIVIDUAL(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // A null result for an unlisted number is what leads the adapter to throw the exception that
      // decode catches.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return BUSINESS;
        case 2: return INDIVIDUAL;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        // UNKNOWN is given to the adapter as the enum's default constant.
        super(Type.class, Syntax.PROTO_2, Type.UNKNOWN);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * A mutable builder whose public fields can also be set directly. build() is the only path to a
   * CaBusiness and requires no field to be set.
   */
  public static final class Builder extends Message.Builder<CaBusiness, Builder> {
    public String name;

    public String category;

    public String sub_category;

    public String gst_hst_number;

    public String qst_number;

    public List<MerchantAnalytic> merchant_analytic;

    public Type type;

    public Builder() {
      // The list starts empty and mutable so decode() can add elements to it one by one.
      merchant_analytic = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    public Builder sub_category(String sub_category) {
      this.sub_category = sub_category;
      return this;
    }

    public Builder gst_hst_number(String gst_hst_number) {
      this.gst_hst_number = gst_hst_number;
      return this;
    }

    public Builder qst_number(String qst_number) {
      this.qst_number = qst_number;
      return this;
    }

    public Builder merchant_analytic(List<MerchantAnalytic> merchant_analytic) {
      // Rejects a list with null elements. The list itself is stored by reference, so the caller's
      // later edits show up until build() copies it.
      Internal.checkElementsNotNull(merchant_analytic);
      this.merchant_analytic = merchant_analytic;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    @Override
    public CaBusiness build() {
      // Passes along any unknown fields added through addUnknownField or addUnknownFields, such as
      // those collected during decode.
      return new CaBusiness(name, category, sub_category, gst_hst_number, qst_number, merchant_analytic, type, super.buildUnknownFields());
    }
  }
}
