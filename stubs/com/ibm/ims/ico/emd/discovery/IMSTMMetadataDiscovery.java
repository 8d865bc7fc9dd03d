// Stand-in for the transaction resource adapter's discovery class this plug-in extends.
package com.ibm.ims.ico.emd.discovery;

import commonj.connector.metadata.MetadataConfigurationType;

import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Shared discovery state: the configuration the host chose, one logger, and the texts of a
 * resource bundle.
 */
public class IMSTMMetadataDiscovery {

	/** What the host asked to generate; null until the plug-in stores the host's choice. */
	public static MetadataConfigurationType[] configuration;

	private static final Logger logger = Logger.getLogger(IMSTMMetadataDiscovery.class.getName());

	private final ResourceBundle bundle;

	public IMSTMMetadataDiscovery(String bundleName) {
		bundle = ResourceBundle.getBundle(bundleName);
	}

	public static Logger getLogger() {
		return logger;
	}

	/** The bundle's text for the key, or the key itself when the bundle has no such entry. */
	public String getPropertyName(String key) {
		return bundle.containsKey(key) ? bundle.getString(key) : key;
	}

	/** The bundle's text for the key, or the key itself when the bundle has no such entry. */
	public String getPropertyDescription(String key) {
		return bundle.containsKey(key) ? bundle.getString(key) : key;
	}
}
