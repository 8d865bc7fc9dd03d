// Stand-in for the transaction resource adapter's discovery class this plug-in extends.
package com.ibm.ims.ico.emd.discovery.connection;

import com.ibm.ims.ico.emd.discovery.properties.IMSTMPG_ManagedConnectionFactory;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.connection.ConnectionType;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.metadata.discovery.connection.OutboundConnectionConfiguration;
import commonj.connector.metadata.discovery.connection.OutboundConnectionType;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

/**
 * Outbound connection to an IMS host. Its configuration holds the IMS TM managed connection
 * factory properties; there is no IMS host here, so no metadata connection can be opened and
 * there is no factory bean to copy properties to or from.
 */
public class IMSTMOutboundConnectionType implements OutboundConnectionType {

	public boolean isSupportedInMetadataService() {
		return false;
	}

	public OutboundConnectionConfiguration createOutboundConnectionConfiguration() {
		return new OutboundConnectionConfiguration() {
			private PropertyGroup applied;

			public ConnectionType getConnectionType() {
				return IMSTMOutboundConnectionType.this;
			}

			public PropertyGroup createManagedConnectionFactoryProperties() {
				try {
					return new IMSTMPG_ManagedConnectionFactory();
				} catch (MetadataException e) {
					throw new IllegalStateException(e);
				}
			}

			public boolean applyManagedConnectionFactoryProperties(PropertyGroup properties) {
				applied = properties;
				return true;
			}

			public PropertyGroup getAppliedProperties() {
				return applied;
			}
		};
	}

	public MetadataConnection openMetadataConnection(OutboundConnectionConfiguration configuration)
			throws MetadataException {
		throw new MetadataException("No IMS host is available to open a metadata connection to");
	}

	/** The beans hold no managed connection factory: there is none for IMS TM here. */
	public OutboundConnectionBeans createOutboundConnectionBeans() {
		return () -> null;
	}

	public void synchronizeFromOutboundBeansToUnifiedPropertyGroup(OutboundConnectionBeans beans, PropertyGroup pg)
			throws MetadataException {
	}

	public void synchronizeFromUnifiedPropertyGroupToBeans(PropertyGroup pg, OutboundConnectionBeans beans)
			throws MetadataException {
	}
}
