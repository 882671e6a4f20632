/*
 * Serializable holder of a single package-visible name field, with no methods.
 */
package app.diagram;

import java.io.Serializable;

final class NamedValue implements Serializable {

  String name;


}
