// Stand-in for the shaded tape library: an ObjectQueue kept in a file, each entry written by a Converter.
package shadow.com.squareup.tape;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * The file starts with a header: the number of entries (int) and the offset of the first (long). Each
 * entry follows as its length (int) and its bytes. Removing moves the first offset on; a queue that
 * becomes empty is cut back to its header.
 */
public class FileObjectQueue<T> implements ObjectQueue<T> {
  private static final int HEADER = 12;

  private final File file;
  private final RandomAccessFile raf;
  private final Converter<T> converter;
  private int count;
  private long first;
  private Listener<T> listener;

  public FileObjectQueue(File file, Converter<T> converter) throws IOException {
    this.file = file;
    this.converter = converter;
    this.raf = new RandomAccessFile(file, "rwd");
    if (raf.length() < HEADER) {
      count = 0;
      first = HEADER;
      raf.setLength(HEADER);
      writeHeader();
    } else {
      raf.seek(0);
      count = raf.readInt();
      first = raf.readLong();
      if (count < 0 || first < HEADER || first > raf.length()) {
        throw new IOException("Corrupt queue header in " + file + ": count " + count + ", first " + first);
      }
    }
  }

  @Override public int size() {
    return count;
  }

  @Override public void add(T entry) {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      converter.toStream(entry, bytes);
      byte[] data = bytes.toByteArray();
      long end = raf.length();
      raf.seek(end);
      raf.writeInt(data.length);
      raf.write(data);
      count++;
      writeHeader();
    } catch (IOException e) {
      throw new FileException("Failed to add entry.", e, file);
    }
    if (listener != null) listener.onAdd(this, entry);
  }

  @Override public T peek() {
    List<T> head = peek(1);
    return head.isEmpty() ? null : head.get(0);
  }

  /** Up to max entries from the head, oldest first. */
  public List<T> peek(int max) {
    List<T> entries = new ArrayList<>();
    try {
      long position = first;
      for (int i = 0; i < count && i < max; i++) {
        byte[] data = readAt(position);
        entries.add(converter.from(data));
        position += 4 + data.length;
      }
    } catch (IOException e) {
      throw new FileException("Failed to peek.", e, file);
    }
    return entries;
  }

  @Override public void remove() {
    if (count == 0) return;
    try {
      raf.seek(first);
      int length = raf.readInt();
      count--;
      if (count == 0) {
        first = HEADER;
        raf.setLength(HEADER);
      } else {
        first += 4 + length;
      }
      writeHeader();
    } catch (IOException e) {
      throw new FileException("Failed to remove.", e, file);
    }
    if (listener != null) listener.onRemove(this);
  }

  /** Reads the lengths of all entries; throws when one runs past the end of the file. */
  public void checkQueueIntegrity() throws IOException {
    long position = first;
    long length = raf.length();
    for (int i = 0; i < count; i++) {
      if (position + 4 > length) throw new IOException("Entry " + i + " starts past the end of " + file);
      raf.seek(position);
      int size = raf.readInt();
      if (size < 0 || position + 4 + size > length) {
        throw new IOException("Entry " + i + " of " + size + " bytes runs past the end of " + file);
      }
      position += 4 + size;
    }
  }

  @Override public void setListener(Listener<T> listener) {
    if (listener != null) {
      for (T entry : peek(count)) listener.onAdd(this, entry);
    }
    this.listener = listener;
  }

  public void close() {
    try {
      raf.close();
    } catch (IOException e) {
      throw new FileException("Failed to close.", e, file);
    }
  }

  private byte[] readAt(long position) throws IOException {
    raf.seek(position);
    int length = raf.readInt();
    if (length < 0 || position + 4 + length > raf.length()) {
      throw new IOException("Entry at " + position + " runs past the end of " + file);
    }
    byte[] data = new byte[length];
    raf.readFully(data);
    return data;
  }

  private void writeHeader() throws IOException {
    raf.seek(0);
    raf.writeInt(count);
    raf.writeLong(first);
  }

  /** Turns entries into bytes and back. */
  public interface Converter<T> {
    T from(byte[] bytes) throws IOException;

    void toStream(T o, OutputStream bytes) throws IOException;
  }
}
