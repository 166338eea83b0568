/*
 * Card screen key for choosing the tender to refund, held under a parent key it stores. The parent
 * is parcelled after the superclass's data. CREATOR reads it back with RegisterTreeKey's class
 * loader to make a new screen. @WithComponent points at the subcomponent that injects
 * SelectRefundTenderView.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

/** Lists the tenders of a split-tender bill to choose the one to refund; a tender refunded whole can't be chosen. */
@CardScreen @WithComponent(SelectRefundTenderScreen.Component.class)
public final class SelectRefundTenderScreen extends RegisterTreeKey implements LayoutScreen {
  public static final Parcelable.Creator<SelectRefundTenderScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new SelectRefundTenderScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  private final RegisterTreeKey parentKey;

  public SelectRefundTenderScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_select_refund_tender_view;
  }

  @Override protected void doWriteToParcel(android.os.Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // The write order is superclass data first, then the parent, and CREATOR reads only the parent
    // back. Any field added later must be written and read in the same position.
    dest.writeParcelable(parentKey, flags);
  }

  @Subcomponent public interface Component {
    void inject(SelectRefundTenderView view);
  }
}
