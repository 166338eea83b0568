// Stand-in for the shaded picasso library: receives a loaded image.
package shadow.com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface Target {
  void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

  void onBitmapFailed(Drawable errorDrawable);

  void onPrepareLoad(Drawable placeHolderDrawable);
}
