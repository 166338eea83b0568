/*
 * A dialog screen in the buyer scope that asks the user to confirm discarding a non-EMV payment.
 * Its state is the enclosing BuyerScope and an authFailed flag. doWriteToParcel writes them and
 * CREATOR reads them back in the same order. Factory builds the dialog. The confirm button first
 * requires explicitly granted CANCEL_BUYER_FLOW permission and only then asks the scope runner to
 * drop the payment or tender, passing authFailed along.
 */
package com.squareup.ui.buyer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

@DialogScreen(CancelNonEmvPaymentScreen.Factory.class)
public final class CancelNonEmvPaymentScreen extends InBuyerScope {
  public static final Parcelable.Creator<CancelNonEmvPaymentScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> {
        BuyerScope buyerPath = parcel.readParcelable(BuyerScope.class.getClassLoader());
        // The flag is stored as an int. Only 1 reads as true, so 0 or any other value gives false.
        boolean authFailed = parcel.readInt() == 1;
        return new CancelNonEmvPaymentScreen(buyerPath, authFailed);
      });

  final boolean authFailed;

  public CancelNonEmvPaymentScreen(BuyerScope buyerPath, boolean authFailed) {
    super(buyerPath);
    this.authFailed = authFailed;
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Must stay in step with CREATOR: buyerPath first, then the flag as 1 or 0.
    dest.writeParcelable(buyerPath, flags);
    dest.writeInt(authFailed ? 1 : 0);
  }

  public static class Factory implements DialogFactory {
    @Override
    public Single<Dialog> create(Context context) {
      BuyerScopeComponent componentParent = Components.component(context, BuyerScopeComponent.class);
      // Assumes the key currently shown for this context is this screen. Any other key type would
      // throw ClassCastException here.
      CancelNonEmvPaymentScreen screen = (CancelNonEmvPaymentScreen) RegisterTreeKey.get(context);
      BuyerScopeRunner buyerScopeRunner = componentParent.scopeRunner();
      EmployeePermissionEnforcer permissionGatekeeper = componentParent.permissionPasscodeGatekeeper();

      AlertDialog alertDialog = new ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.discard_payment_prompt_confirm, (dialog, which) ->
              permissionGatekeeper.runWhenAccessExplicitlyGranted(
                  Permission.CANCEL_BUYER_FLOW, new EmployeePermissionEnforcer.When() {
                    // Runs only after access is explicitly granted. If access is refused, nothing
                    // is dropped and the payment continues.
                    @Override public void success() {
                      buyerScopeRunner.dropPaymentOrTender(
                          screen.authFailed, "CancelNonEmvPaymentScreen#discard");
                    }
                  }))
          .setNegativeButton(R.string.discard_payment_prompt_cancel)
          .setMessage(R.string.discard_payment_prompt_message)
          .setTitle(R.string.discard_payment_prompt_title)
          .create();

      // A stray tap outside the dialog cannot dismiss it, so the user has to choose one of the two
      // buttons.
      alertDialog.setCanceledOnTouchOutside(false);

      // The dialog is built synchronously and wrapped in an already-completed Single, as the
      // DialogFactory contract expects.
      return Single.just(alertDialog);
    }
  }
}
