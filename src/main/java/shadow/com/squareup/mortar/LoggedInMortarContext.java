package shadow.com.squareup.mortar;

import shadow.mortar.MortarScope;

/** Gives the Mortar scope of the logged-in session and the components it holds. */
public interface LoggedInMortarContext {
  MortarScope getLoggedInMortarScope();

  /** The logged-in scope's component that implements componentClass. */
  <T> T getLoggedInComponent(Class<T> componentClass);
}
