/*
 * Lists the message input descriptors found in MFS source files as selectable metadata objects.
 * The constructor reads the source file names, code pages and download format from the
 * connection's applied properties. listMetadataObjects turns these into parser options, runs
 * MFSImporterSOA over the files, and wraps one object per MID name in a response. Each listed
 * object is also put in a static map keyed by location, which getMetadataObject reads. The code
 * pages, that map and several name fields are static, so every instance shares them.
 */
package com.ibm.ims.mfs.emd.discovery;

import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;
import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.discovery.connection.MFSMetadataConnection;
import com.ibm.ims.mfs.emd.discovery.connection.MFSOutboundConnectionType;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceCharTableProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDownloadFormatProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSHostCodePageProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSPG_MFSProperties;
import com.ibm.ims.mfs.emd.discovery.properties.MFSSourceDirProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSTextCodePageProperty;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.MetadataObject;
import commonj.connector.metadata.discovery.MetadataObjectResponse;
import commonj.connector.metadata.discovery.MetadataSelection;
import commonj.connector.metadata.discovery.MetadataTree;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class MFSMetadataTree implements MetadataTree {
	private static final String copyright = "Licensed Material - Property of IBM" //$NON-NLS-1$
			+ " 5655-J38(C) Copyright IBM Corp. 2007 " //$NON-NLS-1$
			+ " All Rights Reserved. US Government Users Restricted Rights" //$NON-NLS-1$
			+ " - Use, duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$
			+ " Schedule Contract with IBM Corp. "; //$NON-NLS-1$

	public List objects = new ArrayList();
	public ArrayList mfsObjects;
	public MFSMetadataObject midParent = null;
	public static MFSMetadataObject mid = null;
	public MFSMetadataObject modParent = null;
	public MFSMetadataObject mod = null;
	public String modObject = null;
	private static Logger logger;
	/**
	 * Shared by all trees and never cleared here, so a later listing replaces entries with the
	 * same location and keeps all others.
	 */
	private static Hashtable treeNodes = new Hashtable();
	private String MFSFormat = null;
	/**
	 * Set by each constructor, so the most recently built tree decides the encodings that every
	 * tree passes to the parser.
	 */
	public static String hostCP = null;
	public static String textCP = null;
	private String charTabPath = null;
	public String[] midValues = null;
	public String[] modValues = null;
	public MFSMetadataConnection connection;
	public Vector filenames = new Vector();
	public ArrayList midObjects = new ArrayList();
	public ArrayList modObjects = new ArrayList();
	public static Vector midList = null;
	public Vector modList = null;
	public static String modName = null;
	public static String midName = null;
	private Hashtable options = new Hashtable();
	public int midNameSize;
	public int modNameSize;

	/**
	 * Any exception while reading the configuration, such as a property of an unexpected class, is
	 * logged and rethrown as a MetadataException.
	 */
	public MFSMetadataTree(MetadataConnection metadataConnection) throws MetadataException {
		this.connection = (MFSMetadataConnection) metadataConnection;
		try {
			MFSOutboundConnectionType conf = (MFSOutboundConnectionType) metadataConnection
					.getConnectionCofiguration();

			PropertyGroup pg = conf.getAppliedProperties();
			MFSSourceDirProperty mfsSrc = (MFSSourceDirProperty) pg
					.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR);
			// Each configured source name is copied into filenames; with no values the vector
			// stays empty and the parser later gets no files.
			if (mfsSrc.getValues() != null) {
				String[] mfsSrcFileTemp = mfsSrc.getValuesAsStrings();
				for (int i = 0; i < mfsSrcFileTemp.length; i++) {
					filenames.add(mfsSrcFileTemp[i]);
				}
			}
			MFSDeviceCharTableProperty charTab = (MFSDeviceCharTableProperty) pg.getProperty(MFSDeviceCharTableProperty.MFS_DEVICE_CHAR);
			if (charTab.getValue() != null){
			charTabPath = charTab.getValueAsString();
			}
			PropertyGroup mfsPg = (PropertyGroup)pg.getProperty(MFSPG_MFSProperties.MFS_PROPERTY_GROUP);
			SingleValuedPropertyImpl mfsHcp = (SingleValuedPropertyImpl)mfsPg.getProperty(MFSHostCodePageProperty.HOST_CODEPAGE_PROPERTY_NAME);
			// If the value has no space, indexOf returns -1, subSequence throws, and the catch
			// below turns that into a MetadataException; for "A B" the result is "A".
			if (mfsHcp.getValueAsString()!= null){
				// keep only the part of the value before the first space
				hostCP = (String)mfsHcp.getValueAsString().subSequence(0, mfsHcp.getValueAsString().indexOf(" "));
			}
			SingleValuedPropertyImpl mfsTcp = (SingleValuedPropertyImpl)mfsPg.getProperty(MFSTextCodePageProperty.TEXT_CODEPAGE_PROPERTY_NAME);
			
			if (mfsTcp.getValueAsString()!= null){
				textCP = (String)mfsTcp.getValueAsString().subSequence(0, mfsTcp.getValueAsString().indexOf(" "));
			}
			
			SingleValuedPropertyImpl mfsFmt = (SingleValuedPropertyImpl)mfsPg.getProperty(MFSDownloadFormatProperty.DOWNLOAD_FORMAT_PROPERTY_NAME);
			
			if (mfsFmt.getValueAsString()!= null){
				
				MFSFormat = mfsFmt.getValueAsString();
			}
			
		} catch (Exception e) {

			IMSTMMetadataDiscovery.getLogger().severe(e.getMessage());
			throw new MetadataException(e.getMessage(), e);
		}
	}

	public PropertyGroup createFilterProperties() {
		return null;
	}

	/**
	 * Accepts names ending in ".mfs" in any letter case, so "X.MFS" passes; the directory is
	 * ignored.
	 */
	public static FilenameFilter createFileNameFilter() {
		return new FilenameFilter() {

			public boolean accept(File dir, String filename) {

				boolean retValue = false;
				if (filename.toLowerCase().endsWith(".mfs")) {

					retValue = true;
				}

				return retValue;
			}
		};
	}

	public MetadataSelection createMetaDataSelection() {

		return new MFSMetadataSelection(logger);
	}

	public MetadataConnection getMetadataConnection() {

		return connection;
	}

	public int getSelectionStyle() {
		return 0;
	}

	/**
	 * Needs the constructor's values: it builds the parser options, parses, then makes one object
	 * per MID name, each with children and selectable for import.
	 */
	public MetadataObjectResponse listMetadataObjects(
			PropertyGroup filterParameters) throws MetadataException {
		MFSMetadataObjectResponse response = null;
		MFSMetadataObjectIterator iterator = null;

		
				// MFSFormat stays null unless the download format property has a value; null or any
				// value other than "text" or "binary" leaves the binary option unset.
				if ("text".equals(MFSFormat)){
		// options lives as long as the tree, so when the format is unset on a later call the
		// binary value from an earlier call stays in place.
		options.put("binary",false);
				}
				else if("binary".equals(MFSFormat)){
					options.put("binary",true);
				}
				// Hashtable rejects null values, so this throws NullPointerException when no tree
				// has yet set a host code page.
				options.put("hostEncoding",hostCP);
				options.put("fileEncoding",textCP);
		// Throws MetadataException on a failed parse, so no name lists are read and no objects are
		// listed in that case.
		importMFSSource();
		midList = MFSImporterSOA.getMIDNames();
		modList = MFSImporterSOA.getMODNames();
		midNameSize = midList.size();
		modNameSize = modList.size();
		midValues = new String[midNameSize];
		// Clearing stops a repeated listing from duplicating objects; treeNodes is not cleared, so
		// objects from earlier listings stay reachable by location.
		objects.clear();
		
		// Only MID names become objects; the MOD names are counted but not listed. A MID named "A"
		// gets display name, MID name and location "A".
		if (midNameSize > 0) {
			for (int i = 0; i < midNameSize; i++) {
				midValues[i] = (String) midList.get(i);
				midName = midValues[i];
				mid = new MFSMetadataObject(midValues[i], logger);
				mid.setDisplayName(midValues[i]);
				mid.setMIDName(midValues[i]);
				mid.setLocation(mid.getMIDName().toString());
				mid.setHasChildren(true);
				mid.setSelectableForImport(true);
				mid.setType(MetadataObject.MetadataObjectType.OPERATION);
				addToTree(mid.getLocation(), mid);
				objects.add(mid);
			}
		}
		iterator = new MFSMetadataObjectIterator(objects, logger);

		// The response is identified by the text form of the object list.
		response = new MFSMetadataObjectResponse(objects.toString(), iterator,
				logger);

		return response;
	}

	/**
	 * Resets the parser's static state first so results from an earlier parse are not mixed in,
	 * then parses every file with the current options.
	 */
	private void importMFSSource() throws MetadataException {

		MFSImporterSOA.reset_parsing_variables();

		// Create a SOA Format MFSParser object
		MFSImporterSOA importer = new MFSImporterSOA();

		// Parse the mfs source and load it into a Hash Table

		importer.parserLoad(filenames,options);

		if (!MFSImporterSOA.allPassed) {
			// A failed run whose output is exactly "Parse succeeded \n" is still treated as
			// success: its messages are logged and no exception is thrown.
			if (MFSImporterSOA.parseOutput.toString().equals("Parse succeeded \n")) {
				IMSTMMetadataDiscovery.getLogger().info(MFSImporterSOA.parsing_error_messages);
			} else {
				// The removal note is appended to the output, and that whole text becomes the
				// exception message.
				MFSImporterSOA.parseOutput
						.append(("Please remove the error file "
								+ MFSImporterSOA.resultFile + " to continue."));
				MFSImporterSOA.parsing_error_messages = MFSImporterSOA.parseOutput
						.toString();
				IMSTMMetadataDiscovery.getLogger().info(
						"Please remove the error file " + MFSImporterSOA.resultFile
								+ " to continue.");
				throw new MetadataException(
							MFSImporterSOA.parsing_error_messages);

			}

		} else if (MFSImporterSOA.allPassed) {
			// On success the output is copied into parsing_error_messages and logged.
			MFSImporterSOA.parsing_error_messages = MFSImporterSOA.parseOutput
					.toString();
			IMSTMMetadataDiscovery.getLogger().info(MFSImporterSOA.parsing_error_messages);

		}

	}

	public MetadataObject getMetadataObject(String objectLocationID)
			throws MetadataException {

		
		// Returns null for a location not yet added by any listing.
		return (MetadataObject) treeNodes.get(objectLocationID);
	}

	/**
	 * A second object with the same location replaces the first.
	 */
	protected static void addToTree(String location, MetadataObject metaObject) {
		treeNodes.put(location, metaObject);
		
	}

}
