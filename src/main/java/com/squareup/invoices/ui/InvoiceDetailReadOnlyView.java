package com.squareup.invoices.ui;

import android.content.Context;
import android.util.AttributeSet;
import com.squareup.dagger.Components;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;
import java.util.List;
import javax.inject.Inject;

/** One of the customer's invoices, read-only: its sections, items and attached files. */
public class InvoiceDetailReadOnlyView extends AbstractInvoiceDetailView {
  @Inject InvoiceDetailReadOnlyPresenter presenter;

  public InvoiceDetailReadOnlyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, InvoiceDetailReadOnlyScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** The files are listed, not opened: this copy of the invoice is read-only. */
  @Override void showFileAttachmentRows(List<FileAttachmentMetadata> metadataList) {
    fileAttachmentsContainer.removeAllViews();
    for (FileAttachmentMetadata metadata : metadataList) {
      fileAttachmentsContainer.addView(createFileAttachmentRow(metadata, metadataList.size() == 1));
    }
  }
}
