// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.description;

import commonj.connector.metadata.MetadataException;

import java.net.URL;

import javax.xml.namespace.QName;

/** Generates the Java data-binding sources for a complex type of a written XSD. */
public interface DataBindingGenerator {
	DataBindingDescription[] generateDataBinding(QName complexTypeName, URL schemaURL) throws MetadataException;

	String[] getDataBindingClassNames(QName complexTypeName, URL schemaURL) throws MetadataException;
}
