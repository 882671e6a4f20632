package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import e.H.G.NodeTextModel;

/**
 * This contains the already-created NodeRealizer configurations.
 */
public final class RealizerConfigs {
	private static final RealizerConfigs instance = new RealizerConfigs();
	/**
	 * Kept apart from configs, so getConfigNames does not list it and getConfig cannot find it by
	 * name.
	 */
	private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
	Map configs = new HashMap();
	/**
	 * A read-only view of the live key set: names added or removed later show up here at once, and
	 * callers cannot change configs through it.
	 */
	Set configNames = Collections.unmodifiableSet(configs.keySet());

	private RealizerConfigs() {
	}
	
	public static RealizerConfigs getInstance() {
		return instance;
	}
	
	/**
	 * Creates a map suitable for use with {@link #addConfig(String,Map)}.
	 * @return  An empty Map.
	 */
	public Map createMap() {
		return new HashMap();
	}
	
	/**
	 * Adds a configuration.
	 * @param name a <code>String</code> that is used for later reference.
	 * @param models a <code>Map</code> that contains the
	 *		Models to be used, keyed by their model type. Models
	 *		that are not present in the given map are <code>null</code>.
	 */
	public void addConfig( final String name, Map models ) {
		RealizerConfig rc = createConfig(name, models);
		// An existing config of the same name is replaced; states that already hold the old
		// instance keep it until applyConfig is called for them again.
		configs.put(name, rc);
	}
	
	/**
	 * Returns the model identified by the <code>type</code> parameter
	 * for the specified configuration.
	 * @param configurationName	that identifies the desired configuration.
	 * @param modelType			that identifies the desired model within
	 *							the configuration.
	 * @return A <code>java.lang.Object</code> that is the <code>Model</code> for the
	 *			specified modelType in the specified configuration, or <code>null</code>
	 *			if no configuration exists for the specified name or the
	 *			<code>modelType</code> does not identify a known model.
	 */
	public Object getConfigValue( String configurationName, Class modelType ) {
		RealizerConfig rc = (RealizerConfig)configs.get(configurationName);
		if (rc == null)
			return null;
		
		// Matched by exact Class identity, so a subclass or any other key yields null.
		if (modelType == EdgeLabelModel.class)
			return rc.edgeLabelModel;
		else if (modelType == NodeLabelModel.class)
			return rc.nodeLabelModel;
		else if (modelType == NodeLayoutModel.class)
			return rc.nodeLayoutModel;
		else if (modelType == NodeShapeModel.class)
			return rc.nodeShapeModel;
		else if (modelType == NodeColorModel.class)
			return rc.nodeColorModel;
		else if (modelType == NodeStyleModel.class)
			return rc.nodeStyleModel;
		else if (modelType == NodeBorderModel.class)
			return rc.nodeBorderModel;
		else if (modelType == BoundsApplier.class)
			return rc.boundsApplier;
		else if (modelType == NodeDecorator.class)
			return rc.nodeDecorator;
		else if (modelType == NodeFillModel.class)
			return rc.nodeFillModel;
		else if (modelType == NodeIconModel.class)
			return rc.nodeIconModel;
		else if (modelType == NodeTextModel.class)
			return rc.nodeTextModel;
		else if (modelType == NodeSizeModel.class)
			return rc.nodeSizeModel;
		else if (modelType == NodeStateModel.class)
			return rc.nodeStateModel;
		else if (modelType == NodeGroupModel.class)
			return rc.nodeGroupModel;
		else if (modelType == NodeTooltipModel.class)
			return rc.nodeTooltipModel;
		else if (modelType == NodeDefaultModel.class)
			return rc.nodeDefaultModel;
		else
			return null;
	}
	
	/**
	 * Returns the default configuration for all available models.
	 * @return the actually used <code>RealizerConfig</code> instance.
	 */
	RealizerConfig getDefaultConfig() {
		return defaultConfig;
	}
	
	/**
	 * @param name The name of the configuration to look for
	 * @return The configuration with the specified name.
	 * @exception IllegalArgumentException if there is no configuration for the given name
	 */
	RealizerConfig getConfig( String name ) {
		RealizerConfig rc = (RealizerConfig)configs.get(name);
		if (rc == null)
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \""+name+"\"");
		return rc;
	}
	
	/**
	 * Sets the specified configuration for this NodeRealizer. The model
	 * values from the specified configuration are transferred to this
	 * NodeRealizer.
	 * @param nodeRealizerState The NodeRealizerState to configure 
	 * @param configName The name of the configuration that this
	 * <code>NodeRealizerState</code> will attempt to use.
	 * @exception IllegalArgumentException if there is no configuration for the given name
	 */
	public void applyConfig( NodeRealizerState nodeRealizerState, String configName ) {
		RealizerConfig rc = getConfig(configName);
		// Identity comparison: re-applying the instance a state already holds skips the refresh,
		// while a replacement registered under the same name triggers one.
		if( nodeRealizerState.config != rc ) {
			nodeRealizerState.config = rc;
			refreshRealizer(nodeRealizerState);
		}
	}

	/**
	 * This is the immutable set of configuration names.
	 * @return A set of all names for the possible configurations.
	 */
	public Set getConfigNames() {
		return configNames;
	}
	
	/**
	 * Removes the configuration with the given name.
	 */
	public void removeConfig( String name ) {
		// States that already hold the removed config keep using it.
		configs.remove(name);
	}

	static void refreshRealizer(NodeRealizerState state) {
		// The state model, if present, acts before updateState and updateLayout, so both updates
		// run on its result; a config without one just updates.
		final NodeStateModel nsm = state.config.nodeStateModel;
		if( nsm != null ) {
			nsm.apply(state);
		}
		state.updateState();
		state.updateLayout();
	}
	
	/**
	 * Creates a configuration from the given models and assigns it to the
	 * given realizer.
	 * @param state The NodeRealizerState to assign to.
	 * @param name Identifies this configuration
	 * @param models The models of the new configuration, keyed by their model type.
	 */
	static void applyNewConfig(NodeRealizerState state, String name, Map models) {
			// The new config is not registered in configs, so it cannot be found by name, and the
			// refresh always runs.
			state.config = createConfig(name, models);
			refreshRealizer(state);
	}

	/**
	 * A missing key leaves that field null; a value of the wrong type throws ClassCastException
	 * here.
	 */
	private static RealizerConfig createConfig(String name, Map models) {
		RealizerConfig rc = new RealizerConfig(name);
		
		rc.edgeLabelModel = (EdgeLabelModel) models.get(EdgeLabelModel.class);
		rc.nodeLabelModel = (NodeLabelModel) models.get(NodeLabelModel.class);
		rc.nodeLayoutModel = (NodeLayoutModel) models.get(NodeLayoutModel.class);
		rc.nodeShapeModel = (NodeShapeModel) models.get(NodeShapeModel.class);
		rc.nodeColorModel = (NodeColorModel) models.get(NodeColorModel.class);
		rc.nodeStyleModel = (NodeStyleModel) models.get(NodeStyleModel.class);
		rc.nodeBorderModel = (NodeBorderModel) models.get(NodeBorderModel.class);
		rc.boundsApplier = (BoundsApplier) models.get(BoundsApplier.class);
		rc.nodeDecorator = (NodeDecorator) models.get(NodeDecorator.class);
		rc.nodeFillModel = (NodeFillModel) models.get(NodeFillModel.class);
		rc.nodeIconModel = (NodeIconModel) models.get(NodeIconModel.class);
		rc.nodeTextModel = (NodeTextModel) models.get(NodeTextModel.class);
		rc.nodeSizeModel = (NodeSizeModel) models.get(NodeSizeModel.class);
		rc.nodeStateModel = (NodeStateModel) models.get(NodeStateModel.class);
		rc.nodeGroupModel = (NodeGroupModel) models.get(NodeGroupModel.class);
		rc.nodeTooltipModel = (NodeTooltipModel) models.get(NodeTooltipModel.class);
		rc.nodeDefaultModel = (NodeDefaultModel) models.get(NodeDefaultModel.class);
		
		return rc;
	}

}
