/*
 * Proto2 message for one employment record: a merchant token under tag 2 and a repeated list of
 * Unit messages under tag 3, plus any unknown fields met while decoding. Decode fills a Builder
 * tag by tag, and build hands its values and the buffered unknown bytes to the constructor. Encode
 * writes the fields in tag order and appends the unknown bytes last, and newBuilder goes the other
 * way so a message can be edited and rebuilt.
 */
package com.squareup.protos.agenda;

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

public final class Employment extends Message<Employment, Employment.Builder> {
  public static final ProtoAdapter<Employment> ADAPTER = new ProtoAdapter_Employment();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  /**
   * The merchant ID corresponding to the employer.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Repeated: each Unit is its own tag-3 record on the wire, and decode appends one list entry per
   * record.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.agenda.Unit#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Unit> units;

  public Employment(String merchant_token, List<Unit> units) {
    this(merchant_token, units, ByteString.EMPTY);
  }

  public Employment(String merchant_token, List<Unit> units, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.units = Internal.immutableCopyOf("units", units);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.units = Internal.copyOf(units);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Employment)) return false;
    Employment o = (Employment) other;
    // Unknown fields count, so messages with equal token and units but different carried unknown
    // bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && units.equals(o.units);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed; the value is (h * 37
    // + t) * 37 + u for unknown-field hash h, token hash t (0 if null) and list hash u, with int
    // wraparound, and a true result of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + units.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (!units.isEmpty()) builder.append(", units=").append(units);
    // Each present field adds a piece starting with ", ", and replace turns the first two
    // characters into the class prefix; with no token and no units the empty buffer becomes
    // "Employment{}".
    return builder.replace(0, 2, "Employment{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Employment, Builder> {
    public String merchant_token;

    public List<Unit> units;

    public Builder() {
      // Starts non-null so decode can append units one at a time without calling units(List).
      this.units = Internal.newMutableList();
    }

    /**
     * The merchant ID corresponding to the employer.
     */
    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder units(List<Unit> units) {
      // After the element check the caller's list itself is kept, so changes made to it before
      // build are seen by build.
      Internal.checkElementsNotNull(units);
      this.units = units;
      return this;
    }

    @Override
    public Employment build() {
      return new Employment(merchant_token, units, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Employment extends ProtoAdapter<Employment> {
    public ProtoAdapter_Employment() {
      super(FieldEncoding.LENGTH_DELIMITED, Employment.class, "type.googleapis.com/squareup.agenda.Employment", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Employment value) {
      // Must equal the bytes encode writes: field 2, then each tag-3 Unit record, then the unknown
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
          + Unit.ADAPTER.asRepeated().encodedSizeWithTag(3, value.units)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Employment value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token);
      Unit.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.units);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Employment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at this message's end; a second tag 2 is decoded again and overwrites
      // the first, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 2: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.units.add(Unit.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Must follow the loop: the token from beginMessage closes this nested message, and the
      // bytes of unrecognized tags are carried into the built message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Employment redact(Employment value) {
      Builder builder = value.newBuilder();
      // merchant_token is not marked redacted and stays as is; each Unit is redacted by
      // Unit.ADAPTER, and unknown fields are cleared.
      Internal.redactElements(builder.units, Unit.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
