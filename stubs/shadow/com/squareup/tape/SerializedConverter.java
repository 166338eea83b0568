// Stand-in for the shaded tape library: stores queue entries with Java serialization.
package shadow.com.squareup.tape;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Stores each entry as one Java-serialized object, and turns a class that cannot be found on
 * reading into an IOException.
 */
public class SerializedConverter<T extends Serializable> implements FileObjectQueue.Converter<T> {
  @SuppressWarnings("unchecked")
  @Override public T from(byte[] bytes) throws IOException {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
      return (T) in.readObject();
    } catch (ClassNotFoundException e) {
      throw new IOException(e);
    }
  }

  @Override public void toStream(T o, OutputStream bytes) throws IOException {
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(o);
    out.flush();
  }
}
