/*
 * Tests the MFS outbound connection type: connection properties copied into the managed connection
 * factory bean and back, the saved string form of the connection group, the security properties,
 * and the factory's need for a connection manager. The round trip uses two connection type
 * instances, so the values read back can only come through the beans. The copy starts with a
 * different source file, which the sync must replace.
 */
package com.ibm.ims.mfs.emd.discovery.connection;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ims.ico.emd.discovery.properties.IMSTMPasswordProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMUserNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceCharTableProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDownloadFormatProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSHostCodePageProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSPG_MFSProperties;
import com.ibm.ims.mfs.emd.discovery.properties.MFSSourceDirProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSTextCodePageProperty;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;
import com.ibm.ims.mfs.extension.emd.MFSConnectionFactory;
import com.ibm.ims.mfs.extension.emd.MFSManagedConnectionFactory;

import commonj.connector.metadata.discovery.connection.OutboundConnectionType.OutboundConnectionBeans;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.io.File;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;

import org.junit.jupiter.api.Test;

class MFSOutboundConnectionTypeTest {

	/**
	 * Every name passed here must be single-valued, or the cast fails.
	 */
	private static String value(PropertyGroup group, String name) {
		return ((SingleValuedPropertyImpl) group.getProperty(name)).getValueAsString();
	}

	@Test
	void connectionPropertiesGoToTheFactoryAndBack() throws Exception {
		// Null is passed to the constructor; these tests build property groups and beans with
		// nothing more.
		MFSOutboundConnectionType type = new MFSOutboundConnectionType(null);
		PropertyGroup group = type.createManagedConnectionFactoryProperties();
		((MFSSourceDirProperty) group.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR)).addValue(new File("src/PAY.mfs"));
		((SingleValuedPropertyImpl) group.getProperty(MFSDeviceCharTableProperty.MFS_DEVICE_CHAR)).setValueAsString("DEVTAB");
		// The code pages and the download format live in a nested MFS group, not at the top level.
		PropertyGroup mfs = (PropertyGroup) group.getProperty(MFSPG_MFSProperties.MFS_PROPERTY_GROUP);
		((SingleValuedPropertyImpl) mfs.getProperty(MFSHostCodePageProperty.HOST_CODEPAGE_PROPERTY_NAME)).setValueAsString("037 USA, Canada");
		((SingleValuedPropertyImpl) mfs.getProperty(MFSTextCodePageProperty.TEXT_CODEPAGE_PROPERTY_NAME)).setValueAsString("UTF-8 Unicode");
		((SingleValuedPropertyImpl) mfs.getProperty(MFSDownloadFormatProperty.DOWNLOAD_FORMAT_PROPERTY_NAME)).setValueAsString("binary");

		OutboundConnectionBeans beans = type.createOutboundConnectionBeans();
		type.synchronizeFromUnifiedPropertyGroupToBeans(group, beans);
		MFSManagedConnectionFactory factory = (MFSManagedConnectionFactory) beans.getManagedConnectionFactoryJavaBean();
		// File.getPath is used on both sides so that the separator matches the platform.
		assertEquals(new File("src/PAY.mfs").getPath(), factory.getMFSDirectory());

		MFSOutboundConnectionType other = new MFSOutboundConnectionType(null);
		PropertyGroup copy = other.createManagedConnectionFactoryProperties();
		((MFSSourceDirProperty) copy.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR)).addValue(new File("ORDERS.mfs"));
		other.synchronizeFromOutboundBeansToUnifiedPropertyGroup(beans, copy);

		assertArrayEquals(new String[] {new File("src/PAY.mfs").getPath()},
				((MFSSourceDirProperty) copy.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR)).getValuesAsStrings());
		assertEquals("DEVTAB", value(copy, MFSDeviceCharTableProperty.MFS_DEVICE_CHAR));
		PropertyGroup mfsCopy = (PropertyGroup) copy.getProperty(MFSPG_MFSProperties.MFS_PROPERTY_GROUP);
		assertEquals("037 USA, Canada", value(mfsCopy, MFSHostCodePageProperty.HOST_CODEPAGE_PROPERTY_NAME));
		assertEquals("UTF-8 Unicode", value(mfsCopy, MFSTextCodePageProperty.TEXT_CODEPAGE_PROPERTY_NAME));
		assertEquals("binary", value(mfsCopy, MFSDownloadFormatProperty.DOWNLOAD_FORMAT_PROPERTY_NAME));
	}

	@Test
	void savedConnectionGroupLeavesOutThePassword() throws Exception {
		PropertyGroup group = new MFSOutboundConnectionType(null).createManagedConnectionFactoryProperties();
		((MFSSourceDirProperty) group.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR)).addValue(new File("src/PAY.mfs"));
		((SingleValuedPropertyImpl) group.getProperty(IMSTMUserNameProperty.USERNAME_PROPERTY_NAME)).setValueAsString("USER1");
		((SingleValuedPropertyImpl) group.getProperty(IMSTMPasswordProperty.PASSWORD_PROPERTY_NAME)).setValueAsString("secret");

		String saved = group.convertToString();
		PropertyGroup fresh = new MFSOutboundConnectionType(null).createManagedConnectionFactoryProperties();
		fresh.populateFromString(saved);

		// The saved string must not contain the password, while the user name and the source list
		// are restored into a new group.
		assertFalse(saved.contains("secret"));
		assertEquals("USER1", value(fresh, IMSTMUserNameProperty.USERNAME_PROPERTY_NAME));
		assertArrayEquals(new String[] {new File("src/PAY.mfs").getPath()},
				((MFSSourceDirProperty) fresh.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR)).getValuesAsStrings());
	}

	@Test
	void eachCallGivesTheThreeSecurityProperties() throws Exception {
		MFSOutboundConnectionType type = new MFSOutboundConnectionType(null);
		// A first call with false comes first, so the later call must still return exactly three
		// properties rather than add to or reuse a list built before.
		type.createSecurityProperties(false);

		assertEquals(3, type.createSecurityProperties(true).size());
	}

	@Test
	void connectionFactoryNeedsAManager() throws Exception {
		MFSManagedConnectionFactory managed = new MFSManagedConnectionFactory();
		// A lambda returning null is enough here, because no connection is ever allocated through
		// it.
		ConnectionManager manager = (factory, info) -> null;

		assertInstanceOf(MFSConnectionFactory.class, managed.createConnectionFactory(manager));
		// Without a manager, createConnectionFactory throws ResourceException instead of building
		// a factory.
		assertThrows(ResourceException.class, () -> managed.createConnectionFactory(null));
	}
}
