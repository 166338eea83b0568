/*
 * Exposes each row of a ticket query cursor as a TicketRow. Column positions are looked up once by
 * name when the object is built. getCurrent returns an object whose getters read those columns
 * through the cursor's accessors. The ticket name and the OpenTicket come from parsing the DATA
 * blob.
 */
package com.squareup.tickets;

import android.database.Cursor;

import com.squareup.permissions.Employee;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.AbstractReadOnlyCursorList;
import com.squareup.util.Strings;

import java.util.Date;

public class TicketRowCursor extends AbstractReadOnlyCursorList<TicketRowCursorList.TicketRow> {

  /**
   * Field initializers run after super(cursor), so the lookups have a cursor to read; later, only
   * the employee columns are checked against -1.
   */
  private final int nameIndex = getColumnIndex("TICKET_NAME");
  private final int idIndex = getColumnIndex("TICKET_ID");
  private final int amountIndex = getColumnIndex("TICKET_AMOUNT");
  private final int updatedIndex = getColumnIndex("TICKET_UPDATED");
  private final int createdIndex = getColumnIndex("TICKET_CREATED");
  private final int employeeTokenIndex = getColumnIndex("TICKET_EMPLOYEE_TOKEN");
  private final int employeeNameIndex = getColumnIndex("TICKET_EMPLOYEE_NAME");
  private final int protoIndex = getColumnIndex("DATA");

  public TicketRowCursor(Cursor cursor) {
    super(cursor);
  }

  @Override public TicketRowCursorList.TicketRow getCurrent() {
    return new TicketRowCursorList.TicketRow() {
      @Override public String getName() {
        // Parses the DATA blob on every call; a non-blank name in the proto wins, otherwise the
        // TICKET_NAME column is used.
        final OpenTicket openTicket = getOpenTicket();
        String localName = getString(nameIndex);
        return openTicket != null && !StringUtils.isBlank(openTicket.getName()) ? openTicket
            .getName() : localName;
      }

      @Override public String getId() {
        return getString(idIndex);
      }

      @Override public String getEmployeeToken() {
        return employeeTokenIndex != -1 ? getString(employeeTokenIndex) : null;
      }

      @Override public TextModel<String> getEmployeeName() {
        // A missing or blank name column falls through: with an employee token the label is the
        // unknown-employee string, without one it is the unassigned string.
        if (employeeNameIndex != -1) {
          String name = getString(employeeNameIndex);
          if (!Strings.isBlank(name)) {
            return new FixedText<>(name);
          }
        }

        if (!Strings.isBlank(getEmployeeToken())) {
          return new ResourceString(Employee.getUnknownNameRes());
        } else {
          return new ResourceString(Employee.getUnassignedNameRes());
        }
      }

      @Override public long getPriceAmount() {
        return getLong(amountIndex);
      }

      @Override public Date getTimeUpdated() {
        return new Date(getLong(updatedIndex));
      }

      @Override public Date getTimeCreated() {
        // Created time may be null in the row, so null is passed through; the updated time has no
        // such check.
        return isNull(createdIndex) ? null : new Date(getLong(createdIndex));
      }

      @Override public OpenTicket getOpenTicket() {
        return OpenTicket.createTicket(TicketWrapper.protoFromByteArray(getBlob(protoIndex)));
      }
    };
  }
}
