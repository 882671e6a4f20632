package app.diagram;

/**
 * What a handler is drawn for.
 */
public interface RenderContext {
}
