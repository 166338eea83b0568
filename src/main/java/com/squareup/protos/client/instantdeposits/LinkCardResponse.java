/*
 * Immutable protobuf response that pairs a call Status with a State enum value, plus the bytes of
 * unrecognised tags. The nested State enum maps the wire values 1 to 3 to constants, and its
 * adapter decodes through State.fromValue. When decoding, the message adapter catches a state
 * number that has no constant and stores it as an unknown varint field, so no data is lost.
 * Builders, equals, hashCode and encoding cover both fields and the unknown bytes, and redaction
 * leaves state alone.
 */
package com.squareup.protos.client.instantdeposits;

import com.squareup.protos.client.Status;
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

public final class LinkCardResponse extends Message<LinkCardResponse, LinkCardResponse.Builder> {
  /**
   * The shared adapter that the constructors hand to the Message base; all encode, decode and
   * redact calls go through it.
   */
  public static final ProtoAdapter<LinkCardResponse> ADAPTER = new ProtoAdapter_LinkCardResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The proto default for state. The constructors and decode do not fill it in, so an absent or
   * unrecognised state stays null.
   */
  public static final LinkCardResponse.State DEFAULT_STATE = LinkCardResponse.State.VERIFICATION_PENDING;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.instantdeposits.LinkCardResponse$State#ADAPTER"
  )
  public final LinkCardResponse.State state;

  public LinkCardResponse(Status status, LinkCardResponse.State state) {
    this(status, state, ByteString.EMPTY);
  }

  /**
   * Both fields may be null. unknownFields also holds any state number that had no matching
   * constant during decoding.
   */
  public LinkCardResponse(Status status, LinkCardResponse.State state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.state = state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkCardResponse)) return false;
    LinkCardResponse o = (LinkCardResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(state, o.state);
  }

  @Override
  public int hashCode() {
    // The hash is stored in the inherited field, with 0 meaning not yet computed. With unknown
    // hash u, status hash s and state hash t, the result is (u*37+s)*37+t; note that an enum's
    // hashCode comes from Object, so it may differ between JVM runs.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (state != null) builder.append(", state=").append(state);
    // replace(0, 2, ...) swaps the first ", " for the class name and brace; with no fields set,
    // the result is "LinkCardResponse{}".
    return builder.replace(0, 2, "LinkCardResponse{").append('}').toString();
  }

  public enum State implements WireEnum {
    VERIFICATION_PENDING(1),

    UNSUPPORTED(2),

    CLIENT_UPGRADE_REQUIRED(3);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      // Any number outside 1 to 3 gives null, and the adapter below turns that into an
      // EnumConstantNotFoundException, which decode handles.
      switch (value) {
        case 1: return VERIFICATION_PENDING;
        case 2: return UNSUPPORTED;
        case 3: return CLIENT_UPGRADE_REQUIRED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class, Syntax.PROTO_2, null);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<LinkCardResponse, Builder> {
    public Status status;

    public LinkCardResponse.State state;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder state(LinkCardResponse.State state) {
      this.state = state;
      return this;
    }

    @Override
    public LinkCardResponse build() {
      // Builds without checks, so status and state may each be null.
      return new LinkCardResponse(status, state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LinkCardResponse extends ProtoAdapter<LinkCardResponse> {
    public ProtoAdapter_LinkCardResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkCardResponse.class, "type.googleapis.com/squareup.client.instantdeposits.LinkCardResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LinkCardResponse value) {
      // Each null field adds 0 bytes; an enum value is written as a varint of getValue.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + LinkCardResponse.State.ADAPTER.encodedSizeWithTag(2, value.state)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkCardResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      LinkCardResponse.State.ADAPTER.encodeWithTag(writer, 2, value.state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkCardResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: {
            // An unrecognised state number does not fail the whole decode. For example, a state of
            // 7 is stored as unknown tag 2 with varint 7, and the state field stays null, so
            // re-encoding writes 7 back out.
            try {
              builder.state(LinkCardResponse.State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other unrecognised tags are buffered by the reader and attached after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LinkCardResponse redact(LinkCardResponse value) {
      Builder builder = value.newBuilder();
      // Only status is passed to an adapter's redact. state is a plain enum and is kept as it is.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Clearing the unknown bytes also drops any unrecognised state number kept there during
      // decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
