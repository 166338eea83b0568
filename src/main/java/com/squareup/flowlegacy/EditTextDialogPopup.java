/*
 * Shows a themed alert dialog holding one text field and reports the typed text back to a
 * PopupPresenter. Params carries the prefilled value, hint, title resource and input type through
 * parcels. createDialog inflates the layout from getLayout, wires the editor and buttons, and
 * returns the dialog for the base class to show. The keyboard's done action and the positive
 * button report the field's text, while the negative button and cancelling report null.
 */
package com.squareup.flowlegacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Views;
import com.squareup.widgets.SelectableEditText;
import com.squareup.widgets.dialog.ThemedAlertDialog;

import shadow.com.squareup.mortar.PopupPresenter;

/**
 * A dialog popup whose content view consists of just a text field
 * and two buttons.
 */
public class EditTextDialogPopup extends DialogPopup<EditTextDialogPopup.Params, String> {
  public static class Params implements Parcelable {
    /**
     * Reads two strings and then two ints, the same order writeToParcel writes them, so a change
     * to one side must be made on the other too.
     */
    public static final Parcelable.Creator<Params> CREATOR = new Parcelable.Creator<Params>() {
      @Override public Params createFromParcel(Parcel source) {
        return new Params(source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt());
      }

      @Override public Params[] newArray(int size) {
        return new Params[size];
      }
    };

    private final String value;
    private final String hint;
    private final int titleId;
    private final int inputType;

    public Params(String value, String hint, int titleId) {
      // An input type of -1 means the layout's own input type is kept, as the check before
      // setInputType shows.
      this(value, hint, titleId, -1);
    }

    public Params(String value, String hint, int titleId, int inputType) {
      this.value = value;
      this.hint = hint;
      this.titleId = titleId;
      this.inputType = inputType;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(value);
      dest.writeString(hint);
      dest.writeInt(titleId);
      dest.writeInt(inputType);
    }
  }

  protected View root;
  protected SelectableEditText editor;

  public EditTextDialogPopup(Context context) {
    super(context);
  }

  @Override protected Dialog createDialog(Params data, boolean wasBackPressed,
      PopupPresenter<Params, String> presenter) {
    String value = data.value;
    String hint = data.hint;
    int titleId = data.titleId;
    int inputType = data.inputType;

    // root and editor are replaced on every createDialog call, so getResult always reads the
    // editor of the most recently built dialog.
    root = LayoutInflater.from(getContext()).inflate(getLayout(), null);
    editor = (SelectableEditText) Views.findById(root, R.id.editor);
    editor.setText(value);
    editor.setHint(hint);
    editor.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override
      public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // The done action bypasses the dialog buttons, so it reports the result, hides the
        // keyboard and dismisses the popup itself; returning false for other actions leaves them
        // to default handling.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
          presenter.onDismissed(getResult());
          Views.hideSoftKeyboard(editor);
          EditTextDialogPopup.this.dismiss();
          return true;
        }
        return false;
      }
    });

    if (inputType != -1) {
      editor.setInputType(inputType);
    }

    Dialog dialog = new ThemedAlertDialog.Builder(getContext()).setTitle(titleId)
        .setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
          presenter.onDismissed(null);
          Views.hideSoftKeyboard(editor);
        })
        .setPositiveButton(R.string.done, (dialogInterface, which) -> {
          presenter.onDismissed(getResult());
          Views.hideSoftKeyboard(editor);
        })
        .setOnCancelListener(dialogInterface -> presenter.onDismissed(null))
        .setView(root)
        .create();

    // Asks for the soft keyboard to be visible as soon as the dialog window shows, so the user can
    // type right away.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    return dialog;
  }

  private String getResult() {
    return editor.getText().toString();
  }

  /**
   * Subclasses may return another layout, but it must contain a SelectableEditText with id editor,
   * because createDialog casts the view found under that id.
   */
  protected int getLayout() {
    return R.layout.editor_dialog;
  }
}
