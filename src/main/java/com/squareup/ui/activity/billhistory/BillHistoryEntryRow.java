package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

/**
 * One line of a bill's history: an optional tile (an item's abbreviation, or a tax's label), a
 * title with an optional subtitle under it, and a value at the end.
 */
public class BillHistoryEntryRow extends LinearLayout {
  private final TextView tile;
  private final TextView title;
  private final TextView subtitle;
  private final TextView value;

  BillHistoryEntryRow(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    tile = new TextView(context);
    tile.setVisibility(GONE);
    addView(tile);
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    title = new TextView(context);
    subtitle = new TextView(context);
    subtitle.setVisibility(GONE);
    texts.addView(title);
    texts.addView(subtitle);
    addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    value = new TextView(context);
    value.setGravity(Gravity.END);
    addView(value);
  }

  public CharSequence getTitle() {
    return title.getText();
  }

  public CharSequence getSubtitle() {
    return subtitle.getVisibility() == VISIBLE ? subtitle.getText() : null;
  }

  public CharSequence getValue() {
    return value.getText();
  }

  private static void setOrHide(TextView view, CharSequence text) {
    view.setText(text);
    view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
  }

  /** Makes the rows; shared by the history's sections. */
  public static class Factory {
    @Inject public Factory() {
    }

    public BillHistoryEntryRow create(Context context, CharSequence title, CharSequence value) {
      return create(context, null, title, null, value);
    }

    public BillHistoryEntryRow create(Context context, CharSequence tile, CharSequence title,
        CharSequence subtitle, CharSequence value) {
      BillHistoryEntryRow row = new BillHistoryEntryRow(context);
      setOrHide(row.tile, tile);
      row.title.setText(title);
      setOrHide(row.subtitle, subtitle);
      row.value.setText(value);
      return row;
    }

    /** A row that does something when tapped, such as a gift card's balance check. */
    public BillHistoryEntryRow createClickable(Context context, CharSequence title,
        CharSequence subtitle, CharSequence value, View.OnClickListener onClick) {
      BillHistoryEntryRow row = create(context, null, title, subtitle, value);
      row.setOnClickListener(onClick);
      return row;
    }
  }
}
