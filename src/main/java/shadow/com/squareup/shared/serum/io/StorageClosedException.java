package shadow.com.squareup.shared.serum.io;

/**
 * Thrown if a store operation is performed on a closed store
 */
public class StorageClosedException extends RuntimeException {
  /**
   * Unchecked, so store methods can throw it without declaring it.
   */
  public StorageClosedException(String message) {
    super(message);
  }
}
