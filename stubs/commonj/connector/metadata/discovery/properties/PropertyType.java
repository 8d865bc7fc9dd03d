// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.properties;

public interface PropertyType extends Cloneable {
	Class getType();

	Object getDefaultValue();

	Object[] getValidValues();

	String[] getValidValuesAsStrings();

	boolean isReadOnly();

	boolean isRequired();

	boolean isHidden();

	boolean isSensitive();
}
