/*
 * Java Wire model of a proto2 response that declares no fields, so each instance is only the
 * unknown-field bytes it was built or decoded with. The private adapter writes those bytes
 * verbatim, reports their length as the encoded size, and on decode routes every tag into them.
 * Builder, newBuilder and redact pass the bytes along or drop them, and equals and hashCode
 * compare and hash nothing else. The nested Error enum declares no constants, so its lookup finds
 * nothing for any number.
 */
package com.squareup.protos.bookkeeper;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import java.io.IOException;

import okio.ByteString;

public final class ReverseSweepBizbankMoneyResponse extends Message<ReverseSweepBizbankMoneyResponse, ReverseSweepBizbankMoneyResponse.Builder> {
  public static final ProtoAdapter<ReverseSweepBizbankMoneyResponse> ADAPTER = new ProtoAdapter_ReverseSweepBizbankMoneyResponse();

  private static final long serialVersionUID = 0L;

  public ReverseSweepBizbankMoneyResponse() {
    this(ByteString.EMPTY);
  }

  public ReverseSweepBizbankMoneyResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown bytes in means newBuilder().build() returns an instance equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReverseSweepBizbankMoneyResponse)) return false;
    ReverseSweepBizbankMoneyResponse o = (ReverseSweepBizbankMoneyResponse) other;
    // With no declared fields, two instances are equal exactly when their unknown bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The base class keeps the cached hash in this field; 0 stands for not yet computed, so only
    // the first call hashes the unknown bytes.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, so replace(0, 2, ...) on the empty builder just inserts the prefix
    // and the text is ReverseSweepBizbankMoneyResponse{}.
    return builder.replace(0, 2, "ReverseSweepBizbankMoneyResponse{").append('}').toString();
  }

  public enum Error implements WireEnum {
  ;

    public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

    private final int value;

    Error(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Error fromValue(int value) {
      // No case labels, so every value, including 0, returns null.
      switch (value) {
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Error extends EnumAdapter<Error> {
      ProtoAdapter_Error() {
        // A null identity is passed because the enum has no constant that could serve as one.
        super(Error.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Error fromValue(int value) {
        return Error.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<ReverseSweepBizbankMoneyResponse, Builder> {
    public Builder() {
    }

    @Override
    public ReverseSweepBizbankMoneyResponse build() {
      return new ReverseSweepBizbankMoneyResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReverseSweepBizbankMoneyResponse extends ProtoAdapter<ReverseSweepBizbankMoneyResponse> {
    public ProtoAdapter_ReverseSweepBizbankMoneyResponse() {
      // Registers the type URL this message is known by and the LENGTH_DELIMITED framing it uses
      // when nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, ReverseSweepBizbankMoneyResponse.class, "type.googleapis.com/squareup.bookkeeper.ReverseSweepBizbankMoneyResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReverseSweepBizbankMoneyResponse value) {
      // Only the unknown bytes are written, so their length is the whole encoded size; an instance
      // with none encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReverseSweepBizbankMoneyResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReverseSweepBizbankMoneyResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; every tag read before then is
      // kept through readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // endMessageAndGetUnknownFields needs the token from beginMessage and returns what
      // readUnknownField recorded in between, which becomes the built instance's unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReverseSweepBizbankMoneyResponse redact(ReverseSweepBizbankMoneyResponse value) {
      Builder builder = value.newBuilder();
      // Redaction only clears the unknown bytes, so the redacted copy encodes to nothing.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
