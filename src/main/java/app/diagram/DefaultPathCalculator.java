package app.diagram;

/**
 * The path calculator every context starts with.
 */
class DefaultPathCalculator implements PathCalculator {
}
