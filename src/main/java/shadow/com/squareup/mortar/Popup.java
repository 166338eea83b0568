package shadow.com.squareup.mortar;

import android.content.Context;
import android.os.Parcelable;

/** Something a {@link PopupPresenter} shows with data of type D and that ends with a result R. */
public interface Popup<D extends Parcelable, R> {
  /** Shows data; withFlourish is false when it comes back on restore rather than first showing. */
  void show(D data, boolean withFlourish, PopupPresenter<D, R> presenter);

  boolean isShowing();

  void dismiss();

  Context getContext();
}
