/*
 * Base of node realizers that carries the configuration currently applied and the two refresh
 * hooks run after it.
 */
package app.diagram;

/**
 * The part of a node realizer that a configuration of RealizerConfigs sets; it starts with the
 * default configuration.
 */
public abstract class NodeRealizerState
{
	/**
	 * Read from the RealizerConfigs singleton when each realizer is built.
	 */
	RealizerConfig config = RealizerConfigs.getInstance().getDefaultConfig();
	
	/**
	 * Called after a configuration was applied, before updateLayout.
	 */
	protected abstract void updateState();
	
	/**
	 * Called after a configuration was applied, after updateState.
	 */
	protected abstract void updateLayout();
}
