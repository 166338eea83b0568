/*
 * A card-layer container key whose parent is the given ChooseCustomerScope, shown with the
 * crm_choose_customer_view layout. Its coordinator comes from the Component found on the view.
 * That Component also exposes a Runner, which supplies list items, loading state, the search term
 * and scroll position, and takes the user's actions. The scope is written into the parcel after
 * the base key's data and read back by CREATOR.
 */
package com.squareup.ui.crm;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.RolodexContactLoaderHelper;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import io.reactivex.Observable;

import java.util.List;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

/** The searchable list of customers of a {@link ChooseCustomerScope}; a tap chooses one. */
@CardScreen @WithComponent(ChooseCustomerScreen.Component.class)
public final class ChooseCustomerScreen extends RegisterTreeKey
    implements LayoutScreen, CoordinatorProvider {
  public final ChooseCustomerScope scope;

  public ChooseCustomerScreen(ChooseCustomerScope scope) {
    this.scope = scope;
  }

  @Override public Object getParentKey() {
    return scope;
  }

  @Override public int screenLayout() {
    return R.layout.crm_choose_customer_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // Looks up this screen's Component from the view, so the view's context must carry that
    // Component.
    return Components.component(view, Component.class).coordinator();
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(scope, flags);
  }

  /**
   * The scope is read with ChooseCustomerScope's class loader so that its class can be found when
   * unparcelling.
   */
  public static final Parcelable.Creator<ChooseCustomerScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(source -> new ChooseCustomerScreen(
          source.readParcelable(ChooseCustomerScope.class.getClassLoader())));

  @Subcomponent public interface Component {
    ChooseCustomerCoordinator coordinator();

    Runner runner();
  }

  public interface Runner {
    String getTitle();

    /** Whether the up button closes (X) rather than goes back. */
    Boolean actionBarGlyphIsX();

    String getSearchTerm();

    void setSearchTerm(String searchTerm);

    Observable<List<BaseCustomerListItem>> getCustomerListItems();

    Observable<RolodexContactLoaderHelper.VisualState> getScreenLoadingState();

    void onNearEndOfListChanged(boolean nearEndOfList);

    void setContactListScrollPosition(int position);

    Observable<Integer> getScrollPosition();

    void showCreateCustomerScreen();

    void cancelChooseCustomer();
  }
}
