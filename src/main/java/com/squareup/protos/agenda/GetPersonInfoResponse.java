/*
 * Proto2 response describing a person: an email under tag 1, a person token under tag 2 and a
 * repeated list of Employment messages under tag 3, plus unknown fields. Decode fills a Builder
 * tag by tag, decoding each tag-3 record with Employment.ADAPTER and appending it, and build then
 * passes everything to the constructor. Encode writes tags 1, 2 and 3 in order and then the
 * unknown bytes. The email is marked redacted, so toString masks it and redact clears it.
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

public final class GetPersonInfoResponse extends Message<GetPersonInfoResponse, GetPersonInfoResponse.Builder> {
  public static final ProtoAdapter<GetPersonInfoResponse> ADAPTER = new ProtoAdapter_GetPersonInfoResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_PERSON_TOKEN = "";

  /**
   * The person's email.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email;

  /**
   * The identifier for a person.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String person_token;

  /**
   * Repeated: each Employment is a separate tag-3 record, and decode appends one entry per record
   * in arrival order.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.agenda.Employment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Employment> employments;

  public GetPersonInfoResponse(String email, String person_token, List<Employment> employments) {
    this(email, person_token, employments, ByteString.EMPTY);
  }

  /**
   * The unknown bytes go to the superclass for re-encoding; employments passes through
   * Internal.immutableCopyOf, while email and person_token are stored as given, including null.
   */
  public GetPersonInfoResponse(String email, String person_token, List<Employment> employments,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email = email;
    this.person_token = person_token;
    this.employments = Internal.immutableCopyOf("employments", employments);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email = email;
    builder.person_token = person_token;
    builder.employments = Internal.copyOf(employments);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPersonInfoResponse)) return false;
    GetPersonInfoResponse o = (GetPersonInfoResponse) other;
    // Unknown bytes are compared too, and possibly null strings are matched through
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email, o.email)
        && Internal.equals(person_token, o.person_token)
        && employments.equals(o.employments);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning unset: the value is ((h * 37 + e) *
    // 37 + p) * 37 + l for the unknown-field, email, token and list hashes, using 0 for a null
    // string.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (person_token != null ? person_token.hashCode() : 0);
      result = result * 37 + employments.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The email value is never printed: when present, only a fixed mask follows "email=", in line
    // with the field's redacted flag.
    if (email != null) builder.append(", email=██");
    if (person_token != null) builder.append(", person_token=").append(Internal.sanitize(person_token));
    if (!employments.isEmpty()) builder.append(", employments=").append(employments);
    // Replacing the leading ", " with the prefix gives, for example, "GetPersonInfoResponse{}"
    // when no field is set.
    return builder.replace(0, 2, "GetPersonInfoResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPersonInfoResponse, Builder> {
    public String email;

    public String person_token;

    public List<Employment> employments;

    public Builder() {
      // Non-null from the start so decode can append employments directly.
      this.employments = Internal.newMutableList();
    }

    /**
     * The person's email.
     */
    public Builder email(String email) {
      this.email = email;
      return this;
    }

    /**
     * The identifier for a person.
     */
    public Builder person_token(String person_token) {
      this.person_token = person_token;
      return this;
    }

    public Builder employments(List<Employment> employments) {
      // After the element check the caller's list itself is kept, so later edits to it reach
      // build.
      Internal.checkElementsNotNull(employments);
      this.employments = employments;
      return this;
    }

    @Override
    public GetPersonInfoResponse build() {
      return new GetPersonInfoResponse(email, person_token, employments, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPersonInfoResponse extends ProtoAdapter<GetPersonInfoResponse> {
    public ProtoAdapter_GetPersonInfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPersonInfoResponse.class, "type.googleapis.com/squareup.agenda.GetPersonInfoResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetPersonInfoResponse value) {
      // Must match encode byte for byte: tags 1, 2 and 3, then the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.person_token)
          + Employment.ADAPTER.asRepeated().encodedSizeWithTag(3, value.employments)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPersonInfoResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.person_token);
      Employment.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.employments);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPersonInfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1; a second tag 1 or 2 overwrites the first, so the last value
      // wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.person_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.employments.add(Employment.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Unrecognized tags read in the default branch come back here and are carried into the
      // result.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetPersonInfoResponse redact(GetPersonInfoResponse value) {
      Builder builder = value.newBuilder();
      // email is the only field here marked redacted, so it alone is nulled; person_token stays,
      // each Employment is redacted by Employment.ADAPTER, which in turn redacts its Units, and
      // unknown fields are cleared.
      builder.email = null;
      Internal.redactElements(builder.employments, Employment.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
