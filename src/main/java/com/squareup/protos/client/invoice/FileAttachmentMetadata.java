/*
 * Describes an attached file by name, extension and size in bytes as a proto2 message. All three
 * fields are optional and stay null when absent. The ProtoAdapter writes tags 1 to 3 in order,
 * skips null fields, and then appends any unknown-field bytes. Decoding fills a Builder tag by tag
 * and keeps tags it does not know for round trips. The nested MimeType enum maps wire number 1 to
 * JPEG.
 */
package com.squareup.protos.client.invoice;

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

/**
 * A file attached to an invoice.
 */
public final class FileAttachmentMetadata extends Message<FileAttachmentMetadata, FileAttachmentMetadata.Builder> {
  public static final ProtoAdapter<FileAttachmentMetadata> ADAPTER = new ProtoAdapter_FileAttachmentMetadata();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor the decoder applies these defaults, so an unset field reads as
   * null, not as "" or 0.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_EXTENSION = "";

  public static final Long DEFAULT_SIZE_BYTES = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extension;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long size_bytes;

  public FileAttachmentMetadata(String name, String extension, Long size_bytes) {
    this(name, extension, size_bytes, ByteString.EMPTY);
  }

  public FileAttachmentMetadata(String name, String extension, Long size_bytes,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Fields are stored as given, with no checks, so null is the only mark of an absent field.
    this.name = name;
    this.extension = extension;
    this.size_bytes = size_bytes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.extension = extension;
    builder.size_bytes = size_bytes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FileAttachmentMetadata)) return false;
    FileAttachmentMetadata o = (FileAttachmentMetadata) other;
    // Internal.equals treats two nulls as equal. So an unset field matches only another unset
    // field, never an empty string or zero.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(extension, o.extension)
        && Internal.equals(size_bytes, o.size_bytes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Null fields add 0, and each step multiplies by 37 before adding, so which field a value
      // sits in matters to the hash.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (extension != null ? extension.hashCode() : 0);
      result = result * 37 + (size_bytes != null ? size_bytes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Internal.sanitize escapes characters such as commas and braces, so string content cannot be
    // mistaken for the output's own separators.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (extension != null) builder.append(", extension=").append(Internal.sanitize(extension));
    if (size_bytes != null) builder.append(", size_bytes=").append(size_bytes);
    return builder.replace(0, 2, "FileAttachmentMetadata{").append('}').toString();
  }

  public enum MimeType implements WireEnum {
    JPEG(1);

    public static final ProtoAdapter<MimeType> ADAPTER = new ProtoAdapter_MimeType();

    private final int value;

    MimeType(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static MimeType fromValue(int value) {
      // JPEG is the only constant, and a null here makes the EnumAdapter throw
      // EnumConstantNotFoundException when decoding.
      switch (value) {
        case 1: return JPEG;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_MimeType extends EnumAdapter<MimeType> {
      ProtoAdapter_MimeType() {
        // No identity constant is given; MimeType has no constant numbered 0.
        super(MimeType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected MimeType fromValue(int value) {
        return MimeType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<FileAttachmentMetadata, Builder> {
    public String name;

    public String extension;

    public Long size_bytes;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder extension(String extension) {
      this.extension = extension;
      return this;
    }

    public Builder size_bytes(Long size_bytes) {
      this.size_bytes = size_bytes;
      return this;
    }

    @Override
    public FileAttachmentMetadata build() {
      return new FileAttachmentMetadata(name, extension, size_bytes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileAttachmentMetadata extends ProtoAdapter<FileAttachmentMetadata> {
    public ProtoAdapter_FileAttachmentMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, FileAttachmentMetadata.class, "type.googleapis.com/squareup.client.invoice.FileAttachmentMetadata", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FileAttachmentMetadata value) {
      // Null fields add 0 bytes. Example: name "abc" costs 1 tag byte + 1 length byte + 3 = 5, and
      // size_bytes 300 costs 1 tag byte + 2 varint bytes = 3.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.extension)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.size_bytes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileAttachmentMetadata value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extension);
      // size_bytes goes out as a plain INT64 varint, so a negative value takes the full 10 bytes.
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.size_bytes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileAttachmentMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.extension(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 3: builder.size_bytes(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FileAttachmentMetadata redact(FileAttachmentMetadata value) {
      Builder builder = value.newBuilder();
      // None of the fields is marked redacted, so only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
