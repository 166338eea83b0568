/*
 * Defines a RegisterTreeKey and its Dagger subcomponent for a customer-picking step, carrying a
 * parent key, a result key, a title resource, a validation type, a CrmScopeType and three flags.
 * register() fetches this scope's Component and registers its runner with the scope's
 * BundleService. The Module binds ChooseCustomerScopeRunner as ChooseCustomerScreen.Runner and
 * provides two qualified RolodexContactLoader bindings. doWriteToParcel and CREATOR write and read
 * the fields in one fixed order so the key can be rebuilt from a Parcel.
 */
package com.squareup.ui.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.dagger.Components;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.edit.UpdateCustomerFlowKt;
import com.squareup.ui.crm.flow.CrmScopeType;
import com.squareup.ui.crm.flow.CrmScopeTypeKt;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;

import io.reactivex.Scheduler;

import javax.inject.Qualifier;

import shadow.mortar.MortarScope;
import shadow.mortar.bundler.BundleService;

@WithComponent(ChooseCustomerScope.Component.class)
public class ChooseCustomerScope extends RegisterTreeKey implements RegistersInScope, PaymentExempt {
  public final RegisterTreeKey parentKey;
  public final ChooseCustomerFlow.ChooseCustomerResultKey chooseCustomerResultKey;
  public final int titleResId;
  public final UpdateCustomerFlow.ContactValidationType createNewCustomerValidationType;
  public final CrmScopeType crmScopeType;
  public final boolean isFirstCardScreen;
  public final boolean sortByRecentContacts;
  public final boolean retrieveGroups;

  /**
   * This shorter constructor delegates to the full one with retrieveGroups set to false.
   */
  public ChooseCustomerScope(RegisterTreeKey parentKey,
      ChooseCustomerFlow.ChooseCustomerResultKey chooseCustomerResultKey, int titleResId,
      UpdateCustomerFlow.ContactValidationType createNewCustomerValidationType, CrmScopeType crmScopeType,
      boolean isFirstCardScreen, boolean sortByRecentContacts) {
    this(parentKey, chooseCustomerResultKey, titleResId, createNewCustomerValidationType,
        crmScopeType, isFirstCardScreen, sortByRecentContacts, false);
  }

  public ChooseCustomerScope(RegisterTreeKey parentKey,
      ChooseCustomerFlow.ChooseCustomerResultKey chooseCustomerResultKey, int titleResId,
      UpdateCustomerFlow.ContactValidationType createNewCustomerValidationType, CrmScopeType crmScopeType,
      boolean isFirstCardScreen, boolean sortByRecentContacts, boolean retrieveGroups) {
    this.parentKey = parentKey;
    this.chooseCustomerResultKey = chooseCustomerResultKey;
    this.titleResId = titleResId;
    this.createNewCustomerValidationType = createNewCustomerValidationType;
    this.crmScopeType = crmScopeType;
    this.isFirstCardScreen = isFirstCardScreen;
    this.sortByRecentContacts = sortByRecentContacts;
    this.retrieveGroups = retrieveGroups;
  }

  /**
   * Returns the stored parentKey unchanged, which is also the first value written to the Parcel
   * after the superclass data.
   */
  @Override public Object getParentKey() {
    return parentKey;
  }

  /**
   * Looks up the Component bound to this Mortar scope and registers its runner with that scope's
   * BundleService, so the runner takes part in the scope's bundle save and load.
   */
  @Override public void register(MortarScope scope) {
    Component component = Components.component(scope, Component.class);
    BundleService.getBundleService(scope).register(component.runner());
  }

  /**
   * Both qualifiers exist because two bindings share the type RolodexContactLoader, and Dagger
   * needs a qualifier to tell them apart.
   */
  @Qualifier
  public @interface ChooseCustomerRolodexContactLoader {
  }

  @Qualifier
  public @interface ChooseCustomerRecentRolodexContactLoader {
  }

  @dagger.Module(includes = Module.WithBinds.class) public static class Module {
    @dagger.Module public abstract class WithBinds {
      @Binds abstract ChooseCustomerScreen.Runner chooseCustomerScreenRunner(
          ChooseCustomerScopeRunner runner);
    }

    /**
     * This method and the recent variant build loaders from the same four dependencies in the same
     * way. Only the qualifier differs, and each method calls new, so the two bindings yield
     * separate loader objects.
     */
    @Provides @ChooseCustomerRolodexContactLoader RolodexContactLoader rolodexContactLoader(
        ConnectivityMonitor connectivityMonitor, @Main Scheduler mainScheduler,
        @Main ThreadEnforcer mainThreadEnforcer, RolodexServiceHelper helper) {
      return new RolodexContactLoader(connectivityMonitor, mainScheduler, mainThreadEnforcer,
          helper);
    }

    @Provides @ChooseCustomerRecentRolodexContactLoader
    RolodexContactLoader recentRolodexContactLoader(ConnectivityMonitor connectivityMonitor,
        @Main Scheduler mainScheduler, @Main ThreadEnforcer mainThreadEnforcer,
        RolodexServiceHelper helper) {
      return new RolodexContactLoader(connectivityMonitor, mainScheduler, mainThreadEnforcer,
          helper);
    }
  }

  /**
   * runner() is what register() uses. chooseCustomerScreen() opens the screen's own subcomponent
   * beneath this one.
   */
  @Subcomponent(modules = ChooseCustomerScope.Module.class) public interface Component {
    ChooseCustomerScopeRunner runner();

    ChooseCustomerScreen.Component chooseCustomerScreen();
  }

  /**
   * An enclosing component implements this interface to create the ChooseCustomerScope
   * subcomponent.
   */
  public interface ParentComponent {
    Component chooseCustomerScope();
  }

  /**
   * The write order is: superclass data, parentKey, result key, titleResId, validation type,
   * CrmScopeType, then the three flags. CREATOR must read the values in exactly this order, so a
   * new field has to be added at the same position in both places.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
    // Enum-like values are stored as ints through the Kt toInt helpers and turned back by the
    // matching to… helpers in CREATOR.
    dest.writeInt(ChooseCustomerFlowKt.toInt(chooseCustomerResultKey));
    dest.writeInt(titleResId);
    dest.writeInt(UpdateCustomerFlowKt.toInt(createNewCustomerValidationType));
    dest.writeInt(CrmScopeTypeKt.toInt(crmScopeType));
    // Each flag is written as 1 or 0, and the reader treats only 1 as true.
    dest.writeInt(isFirstCardScreen ? 1 : 0);
    dest.writeInt(sortByRecentContacts ? 1 : 0);
    dest.writeInt(retrieveGroups ? 1 : 0);
  }

  /**
   * Java evaluates constructor arguments left to right, so the successive readInt calls consume
   * the ints in write order. For example, the second readInt becomes titleResId and the last
   * becomes retrieveGroups. parentKey is read first, with RegisterTreeKey's class loader.
   */
  public static final Parcelable.Creator<ChooseCustomerScope> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      source -> {
        RegisterTreeKey parentKey = source.readParcelable(
            RegisterTreeKey.class.getClassLoader());
        return new ChooseCustomerScope(parentKey,
            ChooseCustomerFlowKt.toChooseCustomerResultKey(source.readInt()),
            source.readInt(), UpdateCustomerFlowKt.toContactValidationType(source.readInt()),
            CrmScopeTypeKt.toCrmScopeType(source.readInt()), source.readInt() == 1,
            source.readInt() == 1, source.readInt() == 1);
      });

  /**
   * Appends a slash and the result key's string form to the base name, so two scopes that differ
   * only in chooseCustomerResultKey get different names.
   */
  @Override
  public String getName() {
    return super.getName() + "/" + chooseCustomerResultKey;
  }
}
