// Stand-in for the shaded picasso OkHttp3 downloader: fetches images over OkHttp and keeps them in a disk cache
// of bounded size, served when the network fails or the request is offline-only.
package shadow.com.squareup.picasso;

import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import okhttp3.OkHttpClient;

/**
 * Unlike the public downloader, which leaves caching to the OkHttp client's HTTP cache, this stub
 * keeps its own file cache of every successful body, ignores cache headers, falls back to a cached
 * copy instead of throwing when the network fails, and its shutdown closes nothing.
 */
public final class OkHttp3Downloader implements Downloader {
  private final OkHttpClient client;
  private final File cacheDir;
  private final long maxSize;

  public OkHttp3Downloader(OkHttpClient client, File cacheDir, long maxSize) {
    this.client = client;
    this.cacheDir = cacheDir;
    this.maxSize = maxSize;
  }

  @Override public Response load(Uri uri, int networkPolicy) throws IOException {
    File cached = new File(cacheDir, key(uri.toString()));
    if (!NetworkPolicy.isOfflineOnly(networkPolicy)) {
      IOException failure;
      try (okhttp3.Response response =
               client.newCall(new okhttp3.Request.Builder().url(uri.toString()).build()).execute()) {
        if (response.isSuccessful() && response.body() != null) {
          byte[] bytes = response.body().bytes();
          store(cached, bytes);
          return new Response(new ByteArrayInputStream(bytes), false, bytes.length);
        }
        failure = new IOException(response.code() + " " + response.message());
      } catch (IOException e) {
        failure = e;
      }
      if (!cached.isFile()) throw failure;
    }
    if (!cached.isFile()) throw new IOException("not in the disk cache: " + uri);
    return new Response(new FileInputStream(cached), true, cached.length());
  }

  /** Empties the disk cache. */
  public void clear() {
    File[] files = cacheDir.listFiles();
    if (files != null) for (File f : files) f.delete();
  }

  @Override public void shutdown() {
  }

  private void store(File file, byte[] bytes) throws IOException {
    if (bytes.length > maxSize) return;
    cacheDir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(bytes);
    }
    File[] files = cacheDir.listFiles();
    if (files == null) return;
    Arrays.sort(files, Comparator.comparingLong(File::lastModified));
    long total = 0;
    for (File f : files) total += f.length();
    for (int i = 0; total > maxSize && i < files.length; i++) {
      if (files[i].equals(file)) continue;
      total -= files[i].length();
      files[i].delete();
    }
  }

  private static String key(String url) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-1").digest(url.getBytes("UTF-8"));
      return String.format("%040x", new BigInteger(1, digest));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
