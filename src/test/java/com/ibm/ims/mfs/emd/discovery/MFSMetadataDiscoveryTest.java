package com.ibm.ims.mfs.emd.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ims.mfs.emd.DiscoveryRun;
import com.ibm.ims.mfs.emd.discovery.connection.MFSMetadataConnection;
import com.ibm.ims.mfs.emd.discovery.connection.MFSOutboundConnectionType;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.AdapterType;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MFSMetadataDiscoveryTest {

	private static final MetadataConfigurationType BINDING = MetadataConfigurationType.GENERATED_DATA_BINDING;

	@Test
	void adapterTypeHandsOutTheMFSConnectionType() throws Exception {
		MFSMetadataDiscovery discovery = new MFSMetadataDiscovery();
		AdapterType type = discovery.getAdapterType(discovery.getAdapterTypeSummaries()[0].getId());

		assertEquals(1, type.getOutboundConnectionTypes().length);
		assertTrue(type.getOutboundConnectionTypes()[0] instanceof MFSOutboundConnectionType);
	}

	@Test
	void appliedConnectionPropertiesReachTheOpenedConnection() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);

		MFSMetadataConnection connection = (MFSMetadataConnection) run.tree.getMetadataConnection();
		assertSame(run.connectionProperties,
				((MFSOutboundConnectionType) connection.getConnectionCofiguration()).getAppliedProperties());
		assertSame(run.connectionType, MFSMetadataDiscovery.getMetadataConnection());
	}

	@Test
	void listsTheMIDsOfTheSources() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);

		assertEquals(List.of("PAYIN", "ORDIN"), DiscoveryRun.names(run.tree.listMetadataObjects(null)));
	}

	@Test
	void childrenOfAMIDAreItselfAndItsNextMOD() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);

		assertEquals(List.of("ORDIN", "ORDOUT"), DiscoveryRun.names(run.mid("ORDIN").getChildren(null)));
	}

	@Test
	void listsSourcesDownloadedInTheHostCodePage(@TempDir Path dir) throws Exception {
		StringBuilder records = new StringBuilder();
		for (String line : Files.readAllLines(Path.of(DiscoveryRun.SAMPLES[1])))
			records.append(String.format("%-80s", line));
		Path binary = dir.resolve("ORDERS.bin");
		Files.write(binary, records.toString().getBytes("Cp1140"));

		DiscoveryRun run = new DiscoveryRun(BINDING, "binary", null, new String[] {binary.toString()});

		assertEquals(List.of("ORDIN"), DiscoveryRun.names(run.tree.listMetadataObjects(null)));
	}

	@Test
	void sourceWithASyntaxErrorIsNamedInTheError(@TempDir Path dir) throws Exception {
		File bad = dir.resolve("BROKEN.mfs").toFile();
		Files.writeString(bad.toPath(), "BADIN    MSG   TYPE=INPUT,SOR=(F,IGNORE\n         MSGEND\n         END\n");
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES[0], bad.getPath());

		MetadataException error = assertThrows(MetadataException.class, () -> run.tree.listMetadataObjects(null));
		assertTrue(error.getMessage().contains(bad.getPath()), error.getMessage());
	}
}
