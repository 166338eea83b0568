// Stand-in for the shaded tape library: an IOException of a queue file, unchecked.
package shadow.com.squareup.tape;

import java.io.File;
import java.io.IOException;

public class FileException extends RuntimeException {
  private final File file;

  public FileException(String message, IOException cause, File file) {
    super(message, cause);
    this.file = file;
  }

  public File getFile() {
    return file;
  }
}
