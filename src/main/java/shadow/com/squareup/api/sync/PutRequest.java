/*
 * Carries a list of ObjectWrapper values as a Wire message with a single repeated field, tag 1.
 * The Builder gathers elements in a mutable list, and build() freezes them into the message.
 * ProtoAdapter_PutRequest turns messages into bytes and back, keeping unrecognized tags as unknown
 * fields so they survive a decode and re-encode. Redaction redacts each element and drops the
 * unknown fields.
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
import java.util.List;

import okio.ByteString;

/**
 * Writes objects in a writable session; deleted objects carry only their id.
 */
public final class PutRequest extends Message<PutRequest, PutRequest.Builder> {
  /**
   * Single adapter instance used for encoding, decoding, sizing and redacting; the Message
   * superclass also holds it through the constructor below.
   */
  public static final ProtoAdapter<PutRequest> ADAPTER = new ProtoAdapter_PutRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.api.sync.ObjectWrapper#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectWrapper> objects;

  public PutRequest(List<ObjectWrapper> objects) {
    this(objects, ByteString.EMPTY);
  }

  public PutRequest(List<ObjectWrapper> objects, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is copied into an immutable one, so later changes to the caller's list or to a
    // Builder never reach this message.
    this.objects = Internal.immutableCopyOf("objects", objects);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so editing the builder leaves this message's list untouched.
    builder.objects = Internal.copyOf(objects);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PutRequest)) return false;
    PutRequest o = (PutRequest) other;
    return unknownFields().equals(o.unknownFields())
        && objects.equals(o.objects);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // result that is itself 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + objects.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!objects.isEmpty()) builder.append(", objects=").append(objects);
    // The leading ", " of the first part is swapped for the class name: with one element this
    // gives PutRequest{objects=[...]}, and with no elements the empty builder becomes
    // PutRequest{}.
    return builder.replace(0, 2, "PutRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PutRequest, Builder> {
    public List<ObjectWrapper> objects;

    public Builder() {
      objects = Internal.newMutableList();
    }

    public Builder objects(List<ObjectWrapper> objects) {
      // Null elements are rejected here; the list itself is kept as given, not copied, until
      // build().
      Internal.checkElementsNotNull(objects);
      this.objects = objects;
      return this;
    }

    @Override
    public PutRequest build() {
      return new PutRequest(objects, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PutRequest extends ProtoAdapter<PutRequest> {
    public ProtoAdapter_PutRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PutRequest.class, "type.googleapis.com/squareup.api.sync.PutRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PutRequest value) {
      // Must equal the byte count encode writes: each element's tagged, length-prefixed size plus
      // the raw unknown-field bytes.
      return ObjectWrapper.ADAPTER.asRepeated().encodedSizeWithTag(1, value.objects)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PutRequest value) throws IOException {
      ObjectWrapper.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.objects);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PutRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; each tag-1 entry appends one element, so
      // elements keep their wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.objects.add(ObjectWrapper.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The bytes of every skipped tag are collected here and become the built message's
      // unknownFields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PutRequest redact(PutRequest value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.objects, ObjectWrapper.ADAPTER);
      // The redacted message keeps no unknown fields; only the elements, each passed through
      // ObjectWrapper.ADAPTER's redaction, remain.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
