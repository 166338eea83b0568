// Stand-in for the shaded picasso library: a Cache that drops the least recently used images past a size.
package shadow.com.squareup.picasso;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

public final class LruCache implements Cache {
  private final android.util.LruCache<String, Bitmap> cache;

  /** Holds up to a seventh of the memory class of the app. */
  public LruCache(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    int megabytes = am == null ? 16 : am.getMemoryClass();
    cache = new android.util.LruCache<String, Bitmap>(1024 * 1024 * megabytes / 7) {
      @Override protected int sizeOf(String key, Bitmap value) {
        return value.getAllocationByteCount();
      }
    };
  }

  @Override public Bitmap get(String key) {
    return cache.get(key);
  }

  @Override public void set(String key, Bitmap bitmap) {
    cache.put(key, bitmap);
  }

  @Override public void clear() {
    cache.evictAll();
  }
}
