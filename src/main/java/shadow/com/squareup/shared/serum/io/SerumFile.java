package shadow.com.squareup.shared.serum.io;

import java.io.File;

/** Reads and writes one value of type T as the whole content of a file; failures are unchecked. */
public interface SerumFile<T> {
  T readValue(File file);

  void writeValue(File file, T value);
}
