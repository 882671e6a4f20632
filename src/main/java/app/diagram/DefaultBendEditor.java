package app.diagram;

/**
 * The bend editor every context starts with.
 */
class DefaultBendEditor implements BendEditor {
}
