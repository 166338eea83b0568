// Stand-in for Retrofit's Call: one invocation of a service method, run once, at once or in the background.
package retrofit2;

import java.io.IOException;
import okhttp3.Request;

public interface Call<T> extends Cloneable {
  Response<T> execute() throws IOException;

  void enqueue(Callback<T> callback);

  boolean isExecuted();

  void cancel();

  boolean isCanceled();

  /** A new call of the same request, which may be run even if this one has been. */
  Call<T> clone();

  Request request();
}
