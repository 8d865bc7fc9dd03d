/*
 * Round-trips the IMS interaction and connection spec beans through the editable types that
 * MFSMetadataEdit hands out. Each test fills a bean, copies it into a property group, copies the
 * group into a new bean and compares field by field. The interaction test makes two trips on the
 * same group, so the second trip also checks that values left from the first are overwritten
 * rather than kept.
 */
package com.ibm.ims.mfs.emd.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.connector2.ims.ico.IMSConnectionSpec;
import com.ibm.connector2.ims.ico.IMSInteractionSpec;

import commonj.connector.metadata.discovery.EditableType;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import org.junit.jupiter.api.Test;

class MFSMetadataEditTest {

	/**
	 * Both tests share this field, but JUnit makes a new test instance for each method by default,
	 * so each test gets a fresh edit.
	 */
	private final MFSMetadataEdit edit = new MFSMetadataEdit();

	@Test
	void interactionSpecGoesBeanToGroupToBean() throws Exception {
		EditableType type = edit.getInteractionSpecType(IMSInteractionSpec.class.getName());
		PropertyGroup group = type.createProperties();
		IMSInteractionSpec bean = new IMSInteractionSpec();
		// Verb 4, commit mode 0 and sync level 1 differ from the bean defaults of 1, 1 and 0, so a
		// property the type dropped would leave a default in the copy and fail its check.
		bean.setInteractionVerb(4);
		bean.setCommitMode(0);
		bean.setSyncLevel(1);
		bean.setExecutionTimeout(5000);
		bean.setSocketTimeout(300);
		bean.setLtermName("LTERM1");
		bean.setMapName("PAYOUT");
		bean.setReRouteName("ROUTE1");
		bean.setPurgeAsyncOutput(true);
		bean.setReRoute(true);

		type.synchronizeFromBeanToPropertyGroup(bean, group);
		IMSInteractionSpec copy = new IMSInteractionSpec();
		type.synchronizeFromPropertyGroupToBean(group, copy);

		assertEquals(4, copy.getInteractionVerb());
		assertEquals(0, copy.getCommitMode());
		assertEquals(1, copy.getSyncLevel());
		assertEquals(5000, copy.getExecutionTimeout());
		assertEquals(300, copy.getSocketTimeout());
		assertEquals("LTERM1", copy.getLtermName());
		assertEquals("PAYOUT", copy.getMapName());
		assertEquals("ROUTE1", copy.getReRouteName());
		assertTrue(copy.getPurgeAsyncOutput());
		assertTrue(copy.getReRoute());
		// IgnorePURGCall and useConvID were never set, so they must come back false.
		assertFalse(copy.getIgnorePURGCall());
		assertFalse(copy.getUseConvID());

		// Verb 2, and flags set so that each pair of them differs in one of the two trips.
		bean.setInteractionVerb(2);
		bean.setReRoute(false);
		bean.setIgnorePURGCall(true);
		// The group still holds reRoute true from the first trip, so the copy shows false only if
		// the sync overwrites it.
		type.synchronizeFromBeanToPropertyGroup(bean, group);
		copy = new IMSInteractionSpec();
		type.synchronizeFromPropertyGroupToBean(group, copy);

		assertEquals(2, copy.getInteractionVerb());
		assertTrue(copy.getPurgeAsyncOutput());
		assertFalse(copy.getReRoute());
		assertTrue(copy.getIgnorePURGCall());
		assertFalse(copy.getUseConvID());
	}

	@Test
	void connectionSpecGoesBeanToGroupToBean() throws Exception {
		EditableType type = edit.getConnectionSpecType(IMSConnectionSpec.class.getName());
		PropertyGroup group = type.createProperties();
		IMSConnectionSpec bean = new IMSConnectionSpec();
		bean.setClientID("CLIENT01");
		bean.setUserName("USER1");
		bean.setGroupName("GROUP1");
		// The password has to survive this trip between bean and group; only the saved string form
		// of the connection group leaves it out.
		bean.setPassword("secret");

		type.synchronizeFromBeanToPropertyGroup(bean, group);
		IMSConnectionSpec copy = new IMSConnectionSpec();
		type.synchronizeFromPropertyGroupToBean(group, copy);

		assertEquals("CLIENT01", copy.getClientID());
		assertEquals("USER1", copy.getUserName());
		assertEquals("GROUP1", copy.getGroupName());
		assertEquals("secret", copy.getPassword());
	}
}
