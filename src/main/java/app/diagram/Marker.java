/*
 * Empty class with no fields or methods, so it carries neither state nor behavior.
 */
package app.diagram;

class Marker {
}
