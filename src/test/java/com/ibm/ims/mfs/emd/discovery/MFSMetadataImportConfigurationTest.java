/*
 * Checks the property group an import configuration builds for a MID: the logical pages, MODs and
 * device types it offers, the defaults it fills in, and what survives reapplying, rebuilding,
 * saving and loading. Groups come from DiscoveryRun.select over the shared samples, or from
 * onSource over one source written into a temporary directory. The helpers cast property lookups
 * for the assertions; a name that is not in the group gives null, which fails at first use.
 */
package com.ibm.ims.mfs.emd.discovery;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ims.ico.emd.discovery.properties.IMSTMLtermNameProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMMapNameProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMRequestTypeProperty;
import com.ibm.ims.mfs.emd.DiscoveryRun;
import com.ibm.ims.mfs.emd.discovery.properties.MFSBGConversationOptionProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceFeatureProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceTypeProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSLogicalPageProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSMODNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSNameSpaceProperty;
import com.ibm.ims.mfs.emd.extension.properties.MultiValuedPropertyImpl;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MFSMetadataImportConfigurationTest {

	private static final MetadataConfigurationType BINDING = MetadataConfigurationType.GENERATED_DATA_BINDING;

	private static SingleValuedPropertyImpl single(PropertyGroup group, String name) {
		return (SingleValuedPropertyImpl) group.getProperty(name);
	}

	private static PropertyGroup interactionSpec(PropertyGroup group) {
		// The interaction spec is a group nested inside the configuration group, looked up by this
		// literal name.
		return (PropertyGroup) group.getProperty("IMSInteractionSpec");
	}

	@Test
	void configurationOfAMIDWithTwoLogicalPages() throws Exception {
		PropertyGroup group = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES).select("ORDIN");

		// ORDIN's message spans two logical pages, so pages 1 and 2 are offered.
		assertArrayEquals(new String[] {"1", "2"},
				single(group, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP).getPropertyType().getValidValuesAsStrings());
		MultiValuedPropertyImpl mods = (MultiValuedPropertyImpl) group.getProperty(MFSMODNameProperty.MFS_MOD_NAME);
		// Only ORDOUT, the MID's next message, is preselected, while ORDOUT, PAYOUT and PAYERR are
		// all offered as valid values.
		assertArrayEquals(new String[] {"ORDOUT"}, mods.getValuesAsStrings());
		assertArrayEquals(new String[] {"ORDOUT", "PAYOUT", "PAYERR"}, mods.getPropertyType().getValidValuesAsStrings());
		assertArrayEquals(new String[] {"3270,2", "3270-A2"},
				single(group, MFSDeviceTypeProperty.MFS_DEVICE_TYPE).getPropertyType().getValidValuesAsStrings());
		assertEquals("IGNORE", single(group, MFSDeviceFeatureProperty.MFS_DEVICE_FEAT).getValueAsString());
		assertEquals("true", single(group, MFSBGConversationOptionProperty.MFS_BG_CONV_PROPERTY).getValueAsString());
		// The map name is filled from the preselected MOD, ORDOUT, and is marked read-only.
		SingleValuedPropertyImpl mapName = single(interactionSpec(group), IMSTMMapNameProperty.MAP_NAME_PROPERTY_NAME);
		assertEquals("ORDOUT", mapName.getValueAsString());
		assertTrue(mapName.getPropertyType().isReadOnly());
		// Request type 3 is expected for a MID, not the stub bean's default of 1.
		assertEquals(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_3,
				single(interactionSpec(group), IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_PROPERTY_NAME).getValueAsString());
	}

	@Test
	void midWithoutNextMessageOffersTheDefaultMOD(@TempDir Path dir) throws Exception {
		// LONEIN names no next message, so DFSMO2 is preselected, while LONEOUT, the only output
		// message in the file, is still offered.
		PropertyGroup group = DiscoveryRun.onSource(BINDING, dir.resolve("LONE.mfs"),
				"LONEF    FMT",
				"         DEV   TYPE=(3270,2),FEAT=IGNORE",
				"         DIV   TYPE=INOUT",
				"         DPAGE",
				"KEY      DFLD  POS=(2,2),LTH=5",
				"         FMTEND",
				"LONEIN   MSG   TYPE=INPUT,SOR=(LONEF,IGNORE)",
				"         MFLD  KEY,LTH=5",
				"         MSGEND",
				"LONEOUT  MSG   TYPE=OUTPUT,SOR=(LONEF,IGNORE)",
				"         MFLD  KEY,LTH=5",
				"         MSGEND",
				"         END", "").select("LONEIN");

		MultiValuedPropertyImpl mods = (MultiValuedPropertyImpl) group.getProperty(MFSMODNameProperty.MFS_MOD_NAME);
		assertArrayEquals(new String[] {"DFSMO2"}, mods.getValuesAsStrings());
		assertArrayEquals(new String[] {"LONEOUT"}, mods.getPropertyType().getValidValuesAsStrings());
		// With the default MOD preselected, no map name is filled in.
		assertNull(single(interactionSpec(group), IMSTMMapNameProperty.MAP_NAME_PROPERTY_NAME).getValue());
	}

	@Test
	void valuesAppliedBeforeARebuildComeBack() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		PropertyGroup applied = run.select("ORDIN");
		single(applied, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP).setValueAsString("1");
		single(interactionSpec(applied), IMSTMLtermNameProperty.LTERM_NAME_PROPERTY_NAME).setValueAsString("LTERM7");
		MultiValuedPropertyImpl mods = (MultiValuedPropertyImpl) applied.getProperty(MFSMODNameProperty.MFS_MOD_NAME);
		// unSet removes the preselected ORDOUT, so PAYERR is the only MOD.
		mods.unSet();
		mods.addValue("PAYERR");

		// A new configuration for the same MID starts from its defaults, page 2 and ORDOUT, so the
		// values checked below can only come from the applied group.
		MetadataImportConfiguration rebuilt = new MFSMetadataImportConfiguration((MFSMetadataObject) run.mid("ORDIN"), null);
		rebuilt.applyConfigurationProperties(applied);
		PropertyGroup group = rebuilt.createConfigurationProperties();

		assertEquals("1", single(group, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP).getValueAsString());
		assertEquals("LTERM7", single(interactionSpec(group), IMSTMLtermNameProperty.LTERM_NAME_PROPERTY_NAME).getValueAsString());
		assertArrayEquals(new String[] {"PAYERR"},
				((MultiValuedPropertyImpl) group.getProperty(MFSMODNameProperty.MFS_MOD_NAME)).getValuesAsStrings());
	}

	@Test
	void namespaceShownStaysAfterAServiceDescription() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		// The namespace is read before any service description, since building one must not change
		// it.
		String namespace = single(run.select("PAYIN"), MFSNameSpaceProperty.MFS_NAMESPACE_PROP).getValueAsString();
		run.service();

		MetadataImportConfiguration configuration = run.mid("PAYIN").createImportConfiguration();
		// Reapplying the configuration's own group after a description must keep the namespace;
		// the input type's namespace is expected to be that namespace plus /PAYIN_Page1BG.
		configuration.applyConfigurationProperties(configuration.createConfigurationProperties());

		assertEquals(namespace + "/PAYIN_Page1BG",
				run.service().getFunctionDescriptions()[0].getInputDataDescription().getName().getNamespaceURI());
	}

	@Test
	void generatedRecordsHaveNoBusinessGraphOrNamespace() throws Exception {
		// GENERATED_RECORDS leaves out the business-graph conversation option and the namespace,
		// but the interaction spec group stays.
		PropertyGroup group = new DiscoveryRun(MetadataConfigurationType.GENERATED_RECORDS, DiscoveryRun.SAMPLES).select("PAYIN");

		assertNull(group.getProperty(MFSBGConversationOptionProperty.MFS_BG_CONV_PROPERTY));
		assertNull(group.getProperty(MFSNameSpaceProperty.MFS_NAMESPACE_PROP));
		assertNotNull(interactionSpec(group));
	}

	@Test
	void savedConfigurationLoadsIntoAFreshGroup() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		// With PAYERR as a second argument, select yields ORDOUT and PAYERR as the MODs.
		PropertyGroup applied = run.select("ORDIN", "PAYERR");
		single(applied, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP).setValueAsString("1");
		// The value holds <, & and quotes, to check that the saved string gives them back
		// unchanged.
		single(interactionSpec(applied), IMSTMLtermNameProperty.LTERM_NAME_PROPERTY_NAME).setValueAsString("A<B & \"C\"");

		String saved = applied.convertToString();
		// The fresh group starts from defaults (page 2, ORDOUT only), so page 1 and both MODs can
		// only come from populateFromString.
		PropertyGroup fresh = new MFSMetadataImportConfiguration((MFSMetadataObject) run.mid("ORDIN"), null)
				.createConfigurationProperties();
		fresh.populateFromString(saved);

		assertEquals("1", single(fresh, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP).getValueAsString());
		assertArrayEquals(new String[] {"ORDOUT", "PAYERR"},
				((MultiValuedPropertyImpl) fresh.getProperty(MFSMODNameProperty.MFS_MOD_NAME)).getValuesAsStrings());
		assertEquals("A<B & \"C\"", single(interactionSpec(fresh), IMSTMLtermNameProperty.LTERM_NAME_PROPERTY_NAME).getValueAsString());
	}

	@Test
	void logicalPageOutsideTheMessageIsRefused() throws Exception {
		PropertyGroup group = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES).select("ORDIN");
		SingleValuedPropertyImpl page = single(group, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP);

		// Page 3 lies outside ORDIN's two pages: the setter throws MetadataException and leaves
		// the value at its previous 2.
		org.junit.jupiter.api.Assertions.assertThrows(MetadataException.class, () -> page.setValueAsString("3"));
		assertEquals("2", page.getValueAsString());
	}
}
