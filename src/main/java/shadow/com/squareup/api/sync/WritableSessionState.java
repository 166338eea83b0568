/*
 * Holds a write's place in its session as an immutable Wire protobuf message with two optional
 * int64 fields. Instances come from the constructors or from Builder, and newBuilder copies the
 * fields and unknown fields back into a Builder for edits. ADAPTER writes tag 1, then tag 2, then
 * any retained unknown bytes. It decodes by filling a Builder tag by tag. Equality, hashing and
 * redaction all treat the unknown fields as part of the value.
 */
package shadow.com.squareup.api.sync;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The session a write request is made in, and its place in that session.
 */
public final class WritableSessionState extends Message<WritableSessionState, WritableSessionState.Builder> {
  public static final ProtoAdapter<WritableSessionState> ADAPTER = new ProtoAdapter_WritableSessionState();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding leaves an absent seq as null; this constant is the proto default of 0 that null
   * stands for.
   */
  public static final Long DEFAULT_SEQ = 0L;

  public static final Long DEFAULT_SESSION_ID = 0L;

  /**
   * The sequence number of the write within its session.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq;

  /**
   * Tag 2 holds the session id and is null when the field is absent from the encoded bytes.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long session_id;

  public WritableSessionState(Long seq, Long session_id) {
    this(seq, session_id, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps the bytes of tags this class does not know, so re-encoding the message
   * carries them forward.
   */
  public WritableSessionState(Long seq, Long session_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.seq = seq;
    this.session_id = session_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seq = seq;
    builder.session_id = session_id;
    // Copying the unknown fields means a message rebuilt from this builder still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WritableSessionState)) return false;
    WritableSessionState o = (WritableSessionState) other;
    // Two messages with the same seq and session_id but different unknown bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seq, o.seq)
        && Internal.equals(session_id, o.session_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call. For seq=5 and session_id=null the result is
    // (u*37+5)*37, where u is the unknown-fields hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (seq != null ? seq.hashCode() : 0);
      result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (seq != null) builder.append(", seq=").append(seq);
    if (session_id != null) builder.append(", session_id=").append(session_id);
    // Each part starts with ", ", so swapping the first two characters for the prefix gives, for
    // seq=3 and session_id=7, "WritableSessionState{seq=3, session_id=7}". With both fields null,
    // the empty builder becomes "WritableSessionState{}".
    return builder.replace(0, 2, "WritableSessionState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WritableSessionState, Builder> {
    public Long seq;

    public Long session_id;

    public Builder() {
    }

    /**
     * The sequence number of the write within its session.
     */
    public Builder seq(Long seq) {
      this.seq = seq;
      return this;
    }

    public Builder session_id(Long session_id) {
      this.session_id = session_id;
      return this;
    }

    @Override
    public WritableSessionState build() {
      // buildUnknownFields gathers whatever unknown fields were added to this builder, such as
      // those copied by newBuilder or collected during decoding.
      return new WritableSessionState(seq, session_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WritableSessionState extends ProtoAdapter<WritableSessionState> {
    public ProtoAdapter_WritableSessionState() {
      super(FieldEncoding.LENGTH_DELIMITED, WritableSessionState.class, "type.googleapis.com/squareup.api.sync.WritableSessionState", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(WritableSessionState value) {
      // A null field adds nothing to the size, and this total must match exactly what encode
      // writes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.session_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WritableSessionState value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.session_id);
      // Unknown bytes always come after the known tags, so their position can differ from the
      // order in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WritableSessionState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message started, and it must be handed back to
      // endMessageAndGetUnknownFields once the loop ends.
      long token = reader.beginMessage();
      // nextTag returns -1 when the message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.seq(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.session_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are read and kept by the reader, so they end up in
            // unknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WritableSessionState redact(WritableSessionState value) {
      Builder builder = value.newBuilder();
      // Redaction only drops the unknown fields, because neither seq nor session_id is marked as
      // redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
