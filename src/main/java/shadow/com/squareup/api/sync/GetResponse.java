/*
 * Returns one batch of synced objects as a protobuf message: the server's current version under
 * tag 1, a repeated list of ObjectWrapper messages under tag 2 and a count under tag 3. All three
 * are optional, but the list is never null. The Builder starts with an empty list that decode
 * appends to, and build passes every field with the retained unknown bytes to the constructor. The
 * nested adapter writes the fields in tag order, followed by the unknown bytes. Nothing here ties
 * total_object_count to the length of objects.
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
 * The objects changed since the requested server version, one batch of them.
 */
public final class GetResponse extends Message<GetResponse, GetResponse.Builder> {
  public static final ProtoAdapter<GetResponse> ADAPTER = new ProtoAdapter_GetResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decode do not apply these defaults, so absent scalar fields stay null.
   */
  public static final Long DEFAULT_CURRENT_SERVER_VERSION = 0L;

  public static final Integer DEFAULT_TOTAL_OBJECT_COUNT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long current_server_version;

  /**
   * equality, hashing and toString call methods on this list without a null check. Decoding a
   * message that has no tag 2 yields an empty list.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectWrapper#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectWrapper> objects;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer total_object_count;

  public GetResponse(Long current_server_version, List<ObjectWrapper> objects,
      Integer total_object_count) {
    this(current_server_version, objects, total_object_count, ByteString.EMPTY);
  }

  public GetResponse(Long current_server_version, List<ObjectWrapper> objects,
      Integer total_object_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.current_server_version = current_server_version;
    this.objects = Internal.immutableCopyOf("objects", objects);
    this.total_object_count = total_object_count;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.current_server_version = current_server_version;
    builder.objects = Internal.copyOf(objects);
    builder.total_object_count = total_object_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetResponse)) return false;
    GetResponse o = (GetResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(current_server_version, o.current_server_version)
        && objects.equals(o.objects)
        && Internal.equals(total_object_count, o.total_object_count);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field, with zero meaning not yet computed. The list's
    // contribution depends on each element and on their order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (current_server_version != null ? current_server_version.hashCode() : 0);
      result = result * 37 + objects.hashCode();
      result = result * 37 + (total_object_count != null ? total_object_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (current_server_version != null) builder.append(", current_server_version=").append(current_server_version);
    // An empty objects list is left out of the text. The scalar fields, by contrast, are left out
    // only when null.
    if (!objects.isEmpty()) builder.append(", objects=").append(objects);
    if (total_object_count != null) builder.append(", total_object_count=").append(total_object_count);
    return builder.replace(0, 2, "GetResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetResponse, Builder> {
    public Long current_server_version;

    public List<ObjectWrapper> objects;

    public Integer total_object_count;

    public Builder() {
      // Starting with an empty mutable list lets decode add each object straight to
      // builder.objects, without calling the setter.
      objects = Internal.newMutableList();
    }

    public Builder current_server_version(Long current_server_version) {
      this.current_server_version = current_server_version;
      return this;
    }

    /**
     * Rejects null elements, then keeps the caller's list itself. Later adds through
     * builder.objects therefore also change the caller's list.
     */
    public Builder objects(List<ObjectWrapper> objects) {
      Internal.checkElementsNotNull(objects);
      this.objects = objects;
      return this;
    }

    public Builder total_object_count(Integer total_object_count) {
      this.total_object_count = total_object_count;
      return this;
    }

    @Override
    public GetResponse build() {
      return new GetResponse(current_server_version, objects, total_object_count,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetResponse extends ProtoAdapter<GetResponse> {
    public ProtoAdapter_GetResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetResponse.class, "type.googleapis.com/squareup.api.sync.GetResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetResponse value) {
      // total_object_count is an int32 varint. A count of 3 costs one key byte and one value byte,
      // while a negative count takes ten value bytes. The list adds each element's tag plus its
      // length-prefixed size.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.current_server_version)
          + ObjectWrapper.ADAPTER.asRepeated().encodedSizeWithTag(2, value.objects)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_object_count)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetResponse value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.current_server_version);
      ObjectWrapper.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.objects);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.total_object_count);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.current_server_version(ProtoAdapter.INT64.decode(reader)); break;
          // Each tag-2 record decodes one object and appends it, which preserves wire order. Tags
          // 1 and 3 overwrite their earlier value when repeated.
          case 2: builder.objects.add(ObjectWrapper.ADAPTER.decode(reader)); break;
          case 3: builder.total_object_count(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redacts every object in the builder's list from newBuilder, keeps the version and count, and
     * drops the unknown fields.
     */
    @Override
    public GetResponse redact(GetResponse value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.objects, ObjectWrapper.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
