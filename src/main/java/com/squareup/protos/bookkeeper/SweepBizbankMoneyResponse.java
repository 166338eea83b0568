/*
 * Java Wire model of a proto2 response that declares no fields; anything a received message
 * carried survives only as raw unknown-field bytes inside an instance. Decoding funnels every tag
 * into those bytes, encoding writes them back unchanged, and sizing reports their length. Builder
 * and newBuilder move the bytes between mutable and immutable form, redact empties them, and
 * equality and hashing depend on them alone. The nested Error enum declares no constants.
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

public final class SweepBizbankMoneyResponse extends Message<SweepBizbankMoneyResponse, SweepBizbankMoneyResponse.Builder> {
  public static final ProtoAdapter<SweepBizbankMoneyResponse> ADAPTER = new ProtoAdapter_SweepBizbankMoneyResponse();

  private static final long serialVersionUID = 0L;

  public SweepBizbankMoneyResponse() {
    this(ByteString.EMPTY);
  }

  public SweepBizbankMoneyResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries the unknown bytes over so that building the returned builder unchanged reproduces an
    // equal response.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SweepBizbankMoneyResponse)) return false;
    SweepBizbankMoneyResponse o = (SweepBizbankMoneyResponse) other;
    // Equality reduces to comparing the unknown bytes, since there is nothing else to compare.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily from the unknown bytes and cached in the base class field, with
    // 0 meaning not computed yet.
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
    // The builder stays empty, so the prefix replaces nothing and the result is
    // SweepBizbankMoneyResponse{}.
    return builder.replace(0, 2, "SweepBizbankMoneyResponse{").append('}').toString();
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
      // The switch has only a default branch, so this lookup returns null for every number.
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
        // The identity argument is null because no constant exists to stand for the default.
        super(Error.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Error fromValue(int value) {
        return Error.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<SweepBizbankMoneyResponse, Builder> {
    public Builder() {
    }

    @Override
    public SweepBizbankMoneyResponse build() {
      // Whatever unknown bytes were added to this builder become the only content of the new
      // response.
      return new SweepBizbankMoneyResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SweepBizbankMoneyResponse extends ProtoAdapter<SweepBizbankMoneyResponse> {
    public ProtoAdapter_SweepBizbankMoneyResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SweepBizbankMoneyResponse.class, "type.googleapis.com/squareup.bookkeeper.SweepBizbankMoneyResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SweepBizbankMoneyResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SweepBizbankMoneyResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SweepBizbankMoneyResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag reports -1 at the end of the message, and every tag in between
      // goes to readUnknownField since no field tags are declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage ties this call to the same message, returning the bytes
      // recorded while the loop ran.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SweepBizbankMoneyResponse redact(SweepBizbankMoneyResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves an empty response that is equal to new
      // SweepBizbankMoneyResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
