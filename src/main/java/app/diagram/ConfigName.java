package app.diagram;

/**
 * toString returns the stored name unchanged, null included.
 */
final class ConfigName
{
	private final String name;
	
	/**
	 * Creates a <code>ConfigName</code> with the provided
	 * <code>name</code>.
	 * 
	 * @param name
	 *            the name of this configuration label
	 */
	ConfigName(final String name)
	{
		this.name = name;
	}
	
	/**
	 * Returns the name of this <code>ConfigName</code>.
	 * 
	 * @return the name
	 */
	public String toString()
	{
		return this.name;
	}
}
