/*
 * RecyclerView list of customers inside a FrameLayout. The presenter owns the data, and this view
 * only lays out rows and reports events. The adapter asks the presenter for counts, header ids and
 * row binding. Scrolling near the end fires onNearEndOfList. A tap either toggles a check through
 * the presenter or goes out on onContactClicked. init passes the loaders and the mode to the
 * presenter, and takeView and dropView follow attachment to the window.
 */
package com.squareup.ui.crm.cards.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.rows.ContactListBottomRow;
import com.squareup.ui.crm.rows.CustomerUnitRow;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The directory's customers as its loader pages them in, under the initial of each name; a row
 * after the last while more are coming. In multi-select mode a tap checks or unchecks a customer,
 * otherwise it chooses them.
 */
public class ContactListViewV2 extends FrameLayout {
  /**
   * The context's component must implement this, since the constructor looks it up by this type.
   */
  public interface Component {
    void inject(ContactListViewV2 view);
  }

  /** Binds the bottom row when it is shown. */
  public interface BottomRowBinder {
    void bind(View bottomRow);
  }

  @Inject ContactListPresenterV2 presenter;

  private final RecyclerView list;
  private final LinearLayoutManager layoutManager;
  /**
   * Fires on every scroll event that ends within NEAR_END_OF_LIST rows of the last contact, so it
   * can fire many times in a row.
   */
  private final PublishRelay<Unit> nearEndOfList = PublishRelay.create();
  /**
   * Receives taps only when not in multi-select mode.
   */
  private final PublishRelay<Contact> contactClicked = PublishRelay.create();
  /**
   * Non-null exactly while the bottom row is shown; it adds one item after the contacts.
   */
  private BottomRowBinder bottomRowBinder;
  /**
   * Copied from init, so the click handler can read the mode without asking the presenter.
   */
  private boolean inMultiSelectMode;

  public ContactListViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injected first, since the scroll listener and the adapter below read presenter.
    Components.component(context, Component.class).inject(this);
    layoutManager = new LinearLayoutManager(context);
    list = new RecyclerView(context);
    list.setLayoutManager(layoutManager);
    list.setAdapter(new Adapter());
    list.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int count = presenter.getContactCount();
        // Example: with 100 contacts and position 95 last visible, the difference is 5, and the
        // event fires when 5 is at most NEAR_END_OF_LIST. Only contacts are counted, not the
        // bottom row.
        if (count - layoutManager.findLastVisibleItemPosition()
            <= ContactListPresenterV2.NEAR_END_OF_LIST) {
          nearEndOfList.accept(Unit.INSTANCE);
        }
      }
    });
    addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Starts listing what [loader] finds, at [initialScrollPosition]. */
  public void init(RolodexContactLoader loader, RolodexGroupLoader groupLoader,
      int initialScrollPosition, boolean inMultiSelectMode) {
    this.inMultiSelectMode = inMultiSelectMode;
    presenter.init(this, loader, groupLoader, initialScrollPosition, inMultiSelectMode);
  }

  /** The customer tapped, outside multi-select mode. */
  public Observable<Contact> onContactClicked() {
    return contactClicked;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Attach and detach pair takeView with dropView, and dropView runs before super.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** Shows the bottom row; false when it was shown already, so the list still needs a refresh. */
  boolean showBottomRow(BottomRowBinder binder) {
    boolean changed = bottomRowBinder == null;
    bottomRowBinder = binder;
    if (changed) notifyDataSetChanged();
    return changed;
  }

  /** Hides the bottom row; false when it was hidden already. */
  boolean hideBottomRow() {
    boolean changed = bottomRowBinder != null;
    bottomRowBinder = null;
    if (changed) notifyDataSetChanged();
    return changed;
  }

  void notifyDataSetChanged() {
    RecyclerView.Adapter<?> adapter = list.getAdapter();
    // Guarded because getAdapter can return null, though this view sets an adapter in its
    // constructor.
    if (adapter != null) adapter.notifyDataSetChanged();
  }

  void scrollToPosition(int position) {
    list.scrollToPosition(position);
  }

  void scrollToTop() {
    list.scrollToPosition(0);
  }

  Observable<Unit> onNearEndOfList() {
    return nearEndOfList;
  }

  /**
   * View types for contact rows and for the single bottom row.
   */
  private static final int CONTACT = 0;
  private static final int BOTTOM = 1;

  private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override public int getItemCount() {
      // Adds one while a bottom row binder is set.
      return presenter.getContactCount() + (bottomRowBinder == null ? 0 : 1);
    }

    @Override public int getItemViewType(int position) {
      // Any position at or past the contact count is the bottom row.
      return position < presenter.getContactCount() ? CONTACT : BOTTOM;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View row;
      if (viewType == BOTTOM) {
        row = new ContactListBottomRow(parent.getContext());
      } else {
        // A contact row is a header TextView above a CustomerUnitRow. onBindViewHolder finds the
        // header by its id and the row as child 1, so this order must stay.
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(parent.getContext());
        header.setId(R.id.crm_list_header_row_text);
        item.addView(header);
        item.addView(new CustomerUnitRow(parent.getContext()));
        row = item;
      }
      // Full width, with the height set by the content.
      row.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new RecyclerView.ViewHolder(row) {
      };
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (getItemViewType(position) == BOTTOM) {
        // The bottom position exists only while bottomRowBinder is set.
        bottomRowBinder.bind(holder.itemView);
        return;
      }
      LinearLayout item = (LinearLayout) holder.itemView;
      TextView header = item.findViewById(R.id.crm_list_header_row_text);
      // A row shows its header when it starts a section: at position 0, or when its header id
      // differs from the row above. With header ids A, A, B, rows 0 and 2 show headers and row 1
      // hides its own.
      boolean startsSection = position == 0
          || presenter.getHeaderId(position) != presenter.getHeaderId(position - 1);
      header.setVisibility(startsSection ? VISIBLE : GONE);
      if (startsSection) presenter.bindHeader(header, position);
      CustomerUnitRow row = (CustomerUnitRow) item.getChildAt(1);
      presenter.bindContact(row, position);
      row.setOnClickListener(v -> {
        // Read at click time rather than taken from the bound position, because the row may have
        // moved since binding. NO_POSITION means the row is no longer in the adapter, and the tap
        // is ignored.
        int at = holder.getBindingAdapterPosition();
        if (at == RecyclerView.NO_POSITION) return;
        if (inMultiSelectMode) {
          presenter.toggleChecked(at);
        } else {
          contactClicked.accept(presenter.getContact(at));
        }
      });
    }
  }
}
