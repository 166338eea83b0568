/*
 * Immutable protobuf message with four optional strings on tags 1 to 4 (id, title, body, url) plus
 * retained unknown bytes. Values come from the constructors or the Builder, and newBuilder copies
 * a message back into a Builder so that overlay can change just the fields another message
 * supplies. The nested adapter encodes the present strings in tag order, appends the unknown
 * bytes, and decodes through a Builder, so unrecognised tags survive a round trip.
 * populateDefaults has no defaults to apply and always returns the same instance.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * A message from the server to show the merchant.
 */
public final class Notification extends AndroidMessage<Notification, Notification.Builder>
    implements PopulatesDefaults<Notification>, OverlaysMessage<Notification> {
  /**
   * Declared before CREATOR because static initialisers run in order and CREATOR needs a non-null
   * adapter.
   */
  public static final ProtoAdapter<Notification> ADAPTER = new ProtoAdapter_Notification();

  /**
   * Parcelable creator built on ADAPTER, so parcels are read through the same decoding path as
   * protobuf bytes.
   */
  public static final Parcelable.Creator<Notification> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1; null means absent, and encode, encodedSize and toString then leave it out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Tag 2; optional like the other strings, so the message is valid with any of them null.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * Tag 3; when present it is written after title and before url, following tag order.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String body;

  /**
   * Tag 4, the last known tag; kept as a plain string with no parsing or validation here.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  /**
   * For callers with no unknown fields; delegates to the full constructor so the fields are
   * assigned in one place.
   */
  public Notification(String id, String title, String body, String url) {
    this(id, title, body, url, ByteString.EMPTY);
  }

  /**
   * Used by build and decode to carry unknown bytes, which encode later writes after the four
   * strings.
   */
  public Notification(String id, String title, String body, String url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.body = body;
    this.url = url;
  }

  /**
   * Copies all four strings and the unknown bytes, so building it unchanged yields an equal
   * message; overlay starts from this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.body = body;
    builder.url = url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes are compared first, then each string with Internal.equals, where null matches
   * only null. A message decoded with an extra tag is therefore not equal to one built with the
   * same four strings.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Notification)) return false;
    Notification o = (Notification) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(body, o.body)
        && Internal.equals(url, o.url);
  }

  /**
   * Cached in the inherited hashCode field after the first call. Each step multiplies by 37 and
   * adds the next field's hash, with null adding 0; because 0 also means "not computed", a true
   * hash of 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (body != null ? body.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds ", name=value" pieces for present fields only, so null fields never appear as "null".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (body != null) builder.append(", body=").append(body);
    if (url != null) builder.append(", url=").append(url);
    // Swaps the first ", " for the prefix: id "n1" and url "u" give Notification{id=n1, url=u},
    // and all-null gives Notification{} because replace clamps its end to the empty buffer.
    return builder.replace(0, 2, "Notification{").append('}').toString();
  }

  /**
   * None of the four strings has a default, so no builder is made and this instance is returned.
   */
  @Override
  public Notification populateDefaults() {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  /**
   * Copies each non-null field of the argument onto a copy of this message and keeps this
   * message's value where the argument is null. Example: this has title "A" and body "B", the
   * argument has only title "C", and the result has title "C" and body "B". Unknown bytes come
   * only from this message; if the argument has no non-null field, this instance is returned, and
   * a null argument throws NullPointerException.
   */
  @Override
  public Notification overlay(Notification overlay) {
    Builder builder = null;
    if (overlay.id != null) builder = requireBuilder(builder).id(overlay.id);
    if (overlay.title != null) builder = requireBuilder(builder).title(overlay.title);
    if (overlay.body != null) builder = requireBuilder(builder).body(overlay.body);
    if (overlay.url != null) builder = requireBuilder(builder).url(overlay.url);
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder only on the first change, letting overlay return this with no allocation
   * when nothing differs.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable, unsynchronised staging area; decode, newBuilder and overlay all fill one and finish
   * with build.
   */
  public static final class Builder extends Message.Builder<Notification, Builder> {
    public String id;

    public String title;

    public String body;

    public String url;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder body(String body) {
      this.body = body;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    /**
     * Combines the four fields with the unknown bytes collected so far into a new immutable
     * message.
     */
    @Override
    public Notification build() {
      return new Notification(id, title, body, url, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED tells Wire this message is written with a byte length when nested inside
   * another message.
   */
  private static final class ProtoAdapter_Notification extends ProtoAdapter<Notification> {
    public ProtoAdapter_Notification() {
      super(FieldEncoding.LENGTH_DELIMITED, Notification.class);
    }

    /**
     * Must agree with encode. Each present string adds a one-byte key, a length varint and its
     * UTF-8 bytes: title "Hi" costs 1 + 1 + 2 = 4, and a body of 200 ASCII characters costs 1 + 2
     * + 200 = 203 because a length of 128 or more needs two varint bytes.
     */
    @Override
    public int encodedSize(Notification value) {
      return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + (value.body != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.body) : 0)
          + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.url) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes tags 1 to 4 in order, skipping nulls, then the unknown bytes unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, Notification value) throws IOException {
      if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      if (value.body != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.body);
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Loops until nextTag returns -1; a tag seen twice keeps its last value, since the setters
     * only assign.
     */
    @Override
    public Notification decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Reader handle for this message's bounds, to be passed back to
      // endMessageAndGetUnknownFields; it has nothing to do with the id field.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.body(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 to 4 are captured by readUnknownField rather than skipped, so they
          // reach the built message.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields must be attached before build, or they would be lost from equals, hashCode
      // and re-encoding.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Clears only the unknown bytes; no field is marked redacted, so all four strings stay.
     */
    @Override
    public Notification redact(Notification value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
