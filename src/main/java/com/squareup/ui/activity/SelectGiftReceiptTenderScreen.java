/*
 * Card screen key for choosing a gift receipt's tender. It sits under a parent key that it stores
 * and writes into its parcel. CREATOR reads that parent back with RegisterTreeKey's class loader
 * and rebuilds the screen. @WithComponent names the subcomponent that injects
 * SelectGiftReceiptTenderView.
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

/** Lists the tenders of a split-tender bill to choose the one a gift receipt is printed for. */
@CardScreen @WithComponent(SelectGiftReceiptTenderScreen.Component.class)
public final class SelectGiftReceiptTenderScreen extends RegisterTreeKey implements LayoutScreen {
  public static final Parcelable.Creator<SelectGiftReceiptTenderScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new SelectGiftReceiptTenderScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  private final RegisterTreeKey parentKey;

  public SelectGiftReceiptTenderScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_select_gift_receipt_tender_view;
  }

  @Override protected void doWriteToParcel(android.os.Parcel dest, int flags) {
    // The superclass writes its part first and the parent goes after it. CREATOR reads only the
    // parent, so any field added here must be written and read in matching order.
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
  }

  @Subcomponent public interface Component {
    void inject(SelectGiftReceiptTenderView view);
  }
}
