package app.diagram;

/**
 * What a hit test is made for.
 */
public interface HitContext {
}
