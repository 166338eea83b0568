/*
 * Immutable proto2 message describing an engagement event: an action, a click URL, an entity, a
 * message state change, and at most one of three identifiers (request_token, message_id,
 * message_unit_token). Callers set values on the Builder, whose identifier setters clear the other
 * two, and build() hands everything to the constructor, which rejects more than one non-null
 * identifier. The nested adapter writes fields by tag, reads them back into a Builder, and keeps
 * unrecognized enum values and tags as unknown fields so they survive a re-encode. Redaction
 * redacts the entity and drops unknown fields.
 */
package com.squareup.protos.messageservice.service;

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

public final class TrackEngagementRequest extends Message<TrackEngagementRequest, TrackEngagementRequest.Builder> {
  /**
   * The constructor passes this singleton to the superclass, and the encode, decode and redact
   * paths all run through it.
   */
  public static final ProtoAdapter<TrackEngagementRequest> ADAPTER = new ProtoAdapter_TrackEngagementRequest();

  private static final long serialVersionUID = 0L;

  public static final Action DEFAULT_ACTION = Action.DO_NOT_USE_ACTION;

  public static final String DEFAULT_CLICK_URL = "";

  public static final MessageStateChange DEFAULT_CHANGE_MESSAGE_STATE = MessageStateChange.DO_NOT_USE_MESSAGE_STATE_CHANGE;

  public static final String DEFAULT_REQUEST_TOKEN = "";

  public static final String DEFAULT_MESSAGE_ID = "";

  public static final String DEFAULT_MESSAGE_UNIT_TOKEN = "";

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.messageservice.service.Action#ADAPTER"
  )
  public final Action action;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String click_url;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.messageservice.service.Entity#ADAPTER"
  )
  public final Entity entity;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.messageservice.service.MessageStateChange#ADAPTER"
  )
  public final MessageStateChange change_message_state;

  /**
   * Tag 1, though it is declared after tags 3, 4, 5 and 7; encode writes fields in declaration
   * order, not tag order.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_unit_token;

  public TrackEngagementRequest(Action action, String click_url, Entity entity, MessageStateChange change_message_state, String request_token, String message_id, String message_unit_token) {
    // Passes ByteString.EMPTY, so a message built this way carries no unknown fields.
    this(action, click_url, entity, change_message_state, request_token, message_id, message_unit_token, ByteString.EMPTY);
  }

  public TrackEngagementRequest(Action action, String click_url, Entity entity, MessageStateChange change_message_state, String request_token, String message_id, String message_unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // request_token, message_id and message_unit_token are mutually exclusive
    if (Internal.countNonNull(request_token, message_id, message_unit_token) > 1) {
      throw new IllegalArgumentException("at most one of request_token, message_id, message_unit_token may be non-null");
    }
    this.action = action;
    this.click_url = click_url;
    this.entity = entity;
    this.change_message_state = change_message_state;
    this.request_token = request_token;
    this.message_id = message_id;
    this.message_unit_token = message_unit_token;
  }

  @Override
  public Builder newBuilder() {
    // Fields are copied directly rather than through the setters, because each identifier setter
    // nulls its siblings; calling message_id(null) after request_token(x) would erase x.
    Builder builder = new Builder();
    builder.action = action;
    builder.click_url = click_url;
    builder.entity = entity;
    builder.change_message_state = change_message_state;
    builder.request_token = request_token;
    builder.message_id = message_id;
    builder.message_unit_token = message_unit_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrackEngagementRequest)) return false;
    TrackEngagementRequest o = (TrackEngagementRequest) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognized data are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(action, o.action)
        && Internal.equals(click_url, o.click_url)
        && Internal.equals(entity, o.entity)
        && Internal.equals(change_message_state, o.change_message_state)
        && Internal.equals(request_token, o.request_token)
        && Internal.equals(message_id, o.message_id)
        && Internal.equals(message_unit_token, o.message_unit_token);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
    // field folds in as result * 37 + fieldHash: a running value of 2 and a field hash of 5 gives
    // 79.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (click_url != null ? click_url.hashCode() : 0);
      result = result * 37 + (entity != null ? entity.hashCode() : 0);
      result = result * 37 + (change_message_state != null ? change_message_state.hashCode() : 0);
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      result = result * 37 + (message_id != null ? message_id.hashCode() : 0);
      result = result * 37 + (message_unit_token != null ? message_unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (action != null) builder.append(", action=").append(action);
    // String values go through Internal.sanitize before they are appended; enum and entity values
    // are appended as they are.
    if (click_url != null) builder.append(", click_url=").append(Internal.sanitize(click_url));
    if (entity != null) builder.append(", entity=").append(entity);
    if (change_message_state != null) builder.append(", change_message_state=").append(change_message_state);
    if (request_token != null) builder.append(", request_token=").append(Internal.sanitize(request_token));
    if (message_id != null) builder.append(", message_id=").append(Internal.sanitize(message_id));
    if (message_unit_token != null) builder.append(", message_unit_token=").append(Internal.sanitize(message_unit_token));
    // Every field adds a leading ", ", so replacing the first two characters turns ", action=X"
    // into "TrackEngagementRequest{action=X". With no fields set the buffer is empty, the range is
    // clamped, and the result is "TrackEngagementRequest{}".
    return builder.replace(0, 2, "TrackEngagementRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_TrackEngagementRequest extends ProtoAdapter<TrackEngagementRequest> {
    public ProtoAdapter_TrackEngagementRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TrackEngagementRequest.class, "type.googleapis.com/squareup.messageservice.service.TrackEngagementRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TrackEngagementRequest value) {
      // encodedSizeWithTag returns 0 for a null value, so unset fields add nothing. This sum must
      // match exactly what encode writes, field for field.
      return Action.ADAPTER.encodedSizeWithTag(3, value.action)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.click_url)
          + Entity.ADAPTER.encodedSizeWithTag(5, value.entity)
          + MessageStateChange.ADAPTER.encodedSizeWithTag(7, value.change_message_state)
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.message_unit_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrackEngagementRequest value) throws IOException {
      Action.ADAPTER.encodeWithTag(writer, 3, value.action);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.click_url);
      Entity.ADAPTER.encodeWithTag(writer, 5, value.entity);
      MessageStateChange.ADAPTER.encodeWithTag(writer, 7, value.change_message_state);
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.message_unit_token);
      // Unknown fields are written raw after the known fields, so bytes kept by decode round-trip
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TrackEngagementRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be handed to endMessageAndGetUnknownFields after the loop,
      // which closes this message's bounds.
      long token = reader.beginMessage();
      int tag;
      // nextTag returns -1 once this message's bytes are used up.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 3: {
            try {
              // A numeric value with no matching Action constant does not fail the decode. It is
              // stored as a varint unknown field under tag 3, so a value of 99 becomes an unknown
              // field (3, VARINT, 99) and the action stays null.
              builder.action(Action.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.click_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.entity(Entity.ADAPTER.decode(reader)); break;
          case 7: {
            try {
              builder.change_message_state(MessageStateChange.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // The identifier setters clear each other, so duplicate identifiers on the wire never
          // reach the constructor check. If tag 1 "a" is followed by tag 2 "b", the result has
          // message_id "b" and a null request_token.
          case 1: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.message_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skips the field's bytes and records it, so the call after the loop can return it
            // with the other unknown fields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TrackEngagementRequest redact(TrackEngagementRequest value) {
      Builder builder = value.newBuilder();
      // Only the entity is redacted, through its own adapter. click_url and the identifiers stay
      // as they are.
      if (builder.entity != null) builder.entity = Entity.ADAPTER.redact(builder.entity);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public, so assigning them directly bypasses the clearing done by the identifier
   * setters; build() then throws if two identifiers are non-null.
   */
  public static final class Builder extends Message.Builder<TrackEngagementRequest, Builder> {
    public Action action;

    public String click_url;

    public Entity entity;

    public MessageStateChange change_message_state;

    public String request_token;

    public String message_id;

    public String message_unit_token;

    public Builder() {
    }

    public Builder action(Action action) {
      this.action = action;
      return this;
    }

    public Builder click_url(String click_url) {
      this.click_url = click_url;
      return this;
    }

    public Builder entity(Entity entity) {
      this.entity = entity;
      return this;
    }

    public Builder change_message_state(MessageStateChange change_message_state) {
      this.change_message_state = change_message_state;
      return this;
    }

    /**
     * The siblings are cleared even when the argument is null, so request_token(null) leaves all
     * three identifiers null.
     */
    public Builder request_token(String request_token) {
      this.request_token = request_token;
      this.message_id = null;
      this.message_unit_token = null;
      return this;
    }

    public Builder message_id(String message_id) {
      this.message_id = message_id;
      this.request_token = null;
      this.message_unit_token = null;
      return this;
    }

    public Builder message_unit_token(String message_unit_token) {
      this.message_unit_token = message_unit_token;
      this.request_token = null;
      this.message_id = null;
      return this;
    }

    @Override
    public TrackEngagementRequest build() {
      // The constructor's one-identifier check runs here, so an illegal combination surfaces as an
      // IllegalArgumentException from build().
      return new TrackEngagementRequest(action, click_url, entity, change_message_state, request_token, message_id, message_unit_token, super.buildUnknownFields());
    }
  }
}
