/*
 * A protobuf message with no declared fields, so every field it reads is carried as unknown-field
 * bytes. Decoding stores every tag through readUnknownField, and encoding writes those bytes back
 * unchanged. equals and hashCode depend only on those bytes, and redact therefore yields an empty
 * message.
 */
package com.squareup.protos.client.invoice;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class FileAttachmentList extends Message<FileAttachmentList, FileAttachmentList.Builder> {
  public static final ProtoAdapter<FileAttachmentList> ADAPTER = new ProtoAdapter_FileAttachmentList();

  private static final long serialVersionUID = 0L;

  public FileAttachmentList() {
    this(ByteString.EMPTY);
  }

  public FileAttachmentList(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FileAttachmentList)) return false;
    // With no declared fields, two lists are equal exactly when their unknown-field bytes match.
    return unknownFields().equals(((FileAttachmentList) other).unknownFields());
  }

  @Override
  public int hashCode() {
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
    // The buffer is always empty here, so replace just inserts the prefix. The text is always
    // "FileAttachmentList{}", even when unknown fields are held.
    return builder.replace(0, 2, "FileAttachmentList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FileAttachmentList, Builder> {
    public Builder() {
    }

    @Override
    public FileAttachmentList build() {
      return new FileAttachmentList(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileAttachmentList extends ProtoAdapter<FileAttachmentList> {
    public ProtoAdapter_FileAttachmentList() {
      super(FieldEncoding.LENGTH_DELIMITED, FileAttachmentList.class, "type.googleapis.com/squareup.client.invoice.FileAttachmentList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FileAttachmentList value) {
      // Only the kept unknown bytes are written, so the size is their length, and a message read
      // from nothing encodes to 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileAttachmentList value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileAttachmentList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, so each field read is kept and later written back by encode.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FileAttachmentList redact(FileAttachmentList value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes all content, so every redacted list is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
