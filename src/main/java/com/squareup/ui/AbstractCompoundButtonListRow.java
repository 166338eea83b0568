/*
 * A checkable list row with a title, an optional subtitle and a compound button, whose button
 * background is chosen by the subclass. The checked state lives in a field and is copied to the
 * button by showItem, setChecked and toggle; isChecked reads only that field.
 */
package com.squareup.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.sdk.reader.api.R;
import com.squareup.util.Strings;
import com.squareup.util.Views;

public abstract class AbstractCompoundButtonListRow extends LinearLayout implements Checkable {
  protected CompoundButton button;
  protected TextView name;
  protected TextView options;
  private boolean isChecked;

  protected AbstractCompoundButtonListRow(Context context, Drawable buttonBackground) {
    super(context);
    setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.marin_title_subtitle_row_height));
    setBackgroundResource(R.drawable.marin_selector_ultra_light_gray_when_pressed);

    // The layout is inflated into this row itself, so the title, subtitle and button lookups below
    // must come after it.
    inflate(context, R.layout.check_box_list_row, this);

    name = (TextView) Views.findById(this, R.id.title);
    options = (TextView) Views.findById(this, R.id.subtitle);
    button = (CompoundButton) Views.findById(this, R.id.button);
    button.setBackground(buttonBackground);
  }

  public void showItem(String itemName, String optionNames, boolean isSelected) {
    name.setText(itemName);
    options.setText(optionNames);
    // A blank optionNames hides the subtitle as GONE, so the row keeps no space for an empty line.
    Views.setVisibleOrGone(options, !Strings.isBlank(optionNames));
    isChecked = isSelected;
    button.setChecked(isSelected);
  }

  /**
   * The stored state and the button change together here, as in showItem and toggle.
   */
  @Override public void setChecked(boolean checked) {
    this.isChecked = checked;
    button.setChecked(checked);
  }

  /**
   * Returns the stored field rather than asking the button.
   */
  @Override public boolean isChecked() {
    return isChecked;
  }

  @Override public void toggle() {
    isChecked = !isChecked;
    button.setChecked(isChecked);
  }
}
