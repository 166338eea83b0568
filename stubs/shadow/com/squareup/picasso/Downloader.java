// Stand-in for the shaded picasso library: fetches the bytes of web images.
package shadow.com.squareup.picasso;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public interface Downloader {
  /** Fetches uri; networkPolicy is NetworkPolicy flags (0: network, then cache). */
  Response load(Uri uri, int networkPolicy) throws IOException;

  void shutdown();

  final class Response {
    private final InputStream stream;
    private final boolean cached;
    private final long contentLength;

    public Response(InputStream stream, boolean loadedFromCache, long contentLength) {
      this.stream = stream;
      this.cached = loadedFromCache;
      this.contentLength = contentLength;
    }

    public InputStream getInputStream() {
      return stream;
    }

    public boolean isCached() {
      return cached;
    }

    public long getContentLength() {
      return contentLength;
    }
  }
}
