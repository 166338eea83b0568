/*
 * Converts Wire protobuf messages to and from JSON for Gson by keeping each message as base64
 * proto bytes inside a one-field object. serialize encodes with the message class's ProtoAdapter
 * and wraps the text. deserialize reads that key back and decodes it. When the key is absent, it
 * hands the whole object to the legacy message Gson.
 */
package com.squareup.queue;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.squareup.LegacyMessageGsonProvider;
import com.squareup.util.Base64;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * A {@link JsonDeserializer} and {@link JsonSerializer} for Wire's {@link Message} type.
 *
 * <p> Messages are stored as their base64 encoded proto bytes. Json without those bytes is read
 * with the legacy message Gson.
 */
public class WireMessageJsonAdapter implements JsonDeserializer<Message>, JsonSerializer<Message> {
  /**
   * Equals the MessageWrapper field name, so with Gson's default field naming the wrapper that
   * serialize writes carries exactly the key deserialize looks for.
   */
  private static final String DATA_KEY = "proto_serialized_data";

  private static class MessageWrapper {
    private final String proto_serialized_data;

    @SuppressWarnings("unused")
    private MessageWrapper(String proto_serialized_data) {
      this.proto_serialized_data = proto_serialized_data;
    }
  }

  @Override public Message deserialize(JsonElement json, Type type,
      JsonDeserializationContext context) {
    JsonElement messageTree = json.getAsJsonObject().get(DATA_KEY);
    if (messageTree == null) {
      // Legacy format without serialized proto bytes.
      return LegacyMessageGsonProvider.gson().fromJson(json, type);
    }
    try {
      byte[] messageBytes =
          Base64.decode(messageTree.getAsString(), Base64.NO_WRAP);
      // The type must be a concrete Message class for the cast to hold. A decode IOException is
      // rethrown as JsonParseException, so Gson callers see one kind of failure.
      return ProtoAdapter.get((Class<Message>) type).decode(messageBytes);
    } catch (IOException e) {
      throw new JsonParseException(e);
    }
  }

  @Override public JsonElement serialize(Message src, Type typeOfSrc,
      JsonSerializationContext context) {
    byte[] protoBytes = ProtoAdapter.get((Class<Message>) typeOfSrc).encode(src);
    String base64EncodedString = Base64.encodeToString(protoBytes, Base64.NO_WRAP);
    MessageWrapper wrapper = new MessageWrapper(base64EncodedString);
    return context.serialize(wrapper);
  }
}
