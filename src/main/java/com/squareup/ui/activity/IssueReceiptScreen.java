/*
 * A card screen, nested under any parent key, that lays out the receipt view for one tender and
 * gives it a coordinator built from its subcomponent. The key carries the parent key and the
 * tender id through parcelling, so both survive when the screen is restored, and the coordinator
 * gets the runner and the tender id.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;
import android.view.View;

import com.squareup.activity.ui.IssueReceiptCoordinator;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

/** A new receipt for one tender of the bill on show: emailed, texted or printed. */
@CardScreen @WithComponent(IssueReceiptScreen.Component.class)
public final class IssueReceiptScreen extends RegisterTreeKey
    implements LayoutScreen, CoordinatorProvider {
  /**
   * Reads back the parent key and then the tender id, the order in which doWriteToParcel writes
   * them; the two must stay in step.
   */
  public static final Parcelable.Creator<IssueReceiptScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new IssueReceiptScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader()), parcel.readString()));

  /**
   * Returned as the parent key, so the screen nests under whichever screen opened it rather than
   * under a fixed scope.
   */
  private final RegisterTreeKey parentKey;
  /** The tender's server id, or its client id if the server has none yet. */
  public final String tenderId;

  public IssueReceiptScreen(RegisterTreeKey parentKey, String tenderId) {
    this.parentKey = parentKey;
    this.tenderId = tenderId;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_issue_receipt_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // The subcomponent is found through the view, and its runner and this tender id go to a new
    // coordinator for that view.
    Component component = Components.component(view, Component.class);
    return component.issueReceiptCoordinatorFactory()
        .create(component.issueReceiptScreenRunner(), tenderId);
  }

  /**
   * The superclass writes first; then the parent key is written as a parcelable and the tender id
   * as a string, matching CREATOR.
   */
  @Override protected void doWriteToParcel(android.os.Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
    dest.writeString(tenderId);
  }

  @Subcomponent public interface Component {
    IssueReceiptScreenRunner issueReceiptScreenRunner();

    IssueReceiptCoordinator.Factory issueReceiptCoordinatorFactory();

    BuyerLocaleOverride customLocale();

    void inject(IssueReceiptCoordinator coordinator);
  }
}
