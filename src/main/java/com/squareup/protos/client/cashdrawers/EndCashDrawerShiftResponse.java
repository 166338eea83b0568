/*
 * Holds the reply to ending a cash drawer shift as a Wire protocol buffer message with one
 * optional enum field, status, plus any unrecognized fields kept as raw bytes. Instances come from
 * Builder, are written and read by the nested ProtoAdapter, and are turned back into a Builder by
 * newBuilder for edits. Decoding gathers fields into a Builder and calls build at the end, so
 * every field of the message is final and set once in the constructor.
 */
package com.squareup.protos.client.cashdrawers;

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

public final class EndCashDrawerShiftResponse extends Message<EndCashDrawerShiftResponse, EndCashDrawerShiftResponse.Builder> {
  public static final ProtoAdapter<EndCashDrawerShiftResponse> ADAPTER = new ProtoAdapter_EndCashDrawerShiftResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decode never substitute this value, so a response without tag 1 has status
   * null rather than ENDED.
   */
  public static final Status DEFAULT_STATUS = Status.ENDED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.cashdrawers.EndCashDrawerShiftResponse$Status#ADAPTER"
  )
  public final Status status;

  public EndCashDrawerShiftResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the bytes of tags this class does not read, so decoding and then
   * re-encoding a message keeps them instead of dropping them.
   */
  public EndCashDrawerShiftResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EndCashDrawerShiftResponse)) return false;
    EndCashDrawerShiftResponse o = (EndCashDrawerShiftResponse) other;
    // Unknown fields take part in equality, so two responses with the same status but different
    // leftover bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message where 0 means not yet computed, so a hash
    // that happens to be 0 is recomputed on every call; the value is the unknown-field hash times
    // 37 plus the status hash, or plus 0 when status is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // Each present field is appended with a leading comma and space, and replace swaps those first
    // two characters for the class prefix: status ENDED gives
    // EndCashDrawerShiftResponse{status=ENDED}, and with no status the empty builder becomes
    // EndCashDrawerShiftResponse{}.
    return builder.replace(0, 2, "EndCashDrawerShiftResponse{").append('}').toString();
  }

  public enum Status implements WireEnum {
    ENDED(1);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /**
     * Only 1 maps to a constant; any other number returns null, which the enum adapter turns into
     * EnumConstantNotFoundException during decoding.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 1: return ENDED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        super(Status.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<EndCashDrawerShiftResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public EndCashDrawerShiftResponse build() {
      return new EndCashDrawerShiftResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EndCashDrawerShiftResponse extends ProtoAdapter<EndCashDrawerShiftResponse> {
    public ProtoAdapter_EndCashDrawerShiftResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EndCashDrawerShiftResponse.class, "type.googleapis.com/squareup.client.cashdrawers.EndCashDrawerShiftResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EndCashDrawerShiftResponse value) {
      // A null status adds 0 bytes and is not written by encode either; this total must match what
      // encode writes, with the unknown bytes counted once after the known field.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EndCashDrawerShiftResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EndCashDrawerShiftResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a second tag 1 overwrites the earlier
      // status, and other tags are skipped by readUnknownField and later returned by
      // endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized status number, say 2, leaves status null but is stored as an
              // unknown varint field on tag 1, so re-encoding writes the 2 back out.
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
    public EndCashDrawerShiftResponse redact(EndCashDrawerShiftResponse value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; status is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
