package com.squareup.permissions;

import com.google.gson.annotations.SerializedName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/**
 * An employee logging in to or out of the app with a passcode, logged to the ACTION stream with
 * the version of employee management, the employee and their role.
 */
public class EmployeeManagementEvent extends EventStreamEvent {
  @SerializedName("employee_management_version") final String version;
  @SerializedName("employee_token") final String employeeToken;
  @SerializedName("role_token") final String roleToken;

  private EmployeeManagementEvent(String name, String version, String employeeToken,
      String roleToken) {
    super(EventStream.Name.ACTION, name);
    this.version = version;
    this.employeeToken = employeeToken;
    this.roleToken = roleToken;
  }

  /** An employee (a null token: the guest) unlocked the app with a passcode. */
  public static EmployeeManagementEvent forPasscodeLogin(String version, String employeeToken,
      String roleToken) {
    return new EmployeeManagementEvent("Employee Management: Passcode Login", version,
        employeeToken, roleToken);
  }

  /** The app locked, logging out the employee (a null token: nobody or the guest). */
  public static EmployeeManagementEvent forPasscodeLogout(String version, String employeeToken,
      String roleToken) {
    return new EmployeeManagementEvent("Employee Management: Passcode Logout", version,
        employeeToken, roleToken);
  }
}
