/*
 * Lets a view save a Bundle next to its parent class's state. writeToParcel writes the parent
 * state and then the bundle, and CREATOR reads them back in that same order through the private
 * Parcel constructor.
 */
package shadow.com.squareup.mortar;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A view's saved state that carries a {@link Bundle} beside its parent's state. */
public class BundleSavedState extends View.BaseSavedState {
  public final Bundle bundle;

  public BundleSavedState(Parcelable superState, Bundle bundle) {
    super(superState);
    this.bundle = bundle;
  }

  private BundleSavedState(Parcel in) {
    super(in);
    // Using this class's loader lets the Bundle unparcel values whose classes the system loader
    // cannot find.
    bundle = in.readBundle(BundleSavedState.class.getClassLoader());
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeBundle(bundle);
  }

  public static final Parcelable.Creator<BundleSavedState> CREATOR =
      new Parcelable.Creator<BundleSavedState>() {
        @Override public BundleSavedState createFromParcel(Parcel in) {
          return new BundleSavedState(in);
        }

        @Override public BundleSavedState[] newArray(int size) {
          return new BundleSavedState[size];
        }
      };
}
