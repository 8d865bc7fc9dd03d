package com.ibm.ims.mfs.emd.discovery;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.MetadataObject;
import commonj.connector.metadata.discovery.MetadataSelection;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Holds the import configurations chosen for one discovery run and hands them back with their
 * applied properties.
 */
public class MFSMetadataSelection implements MetadataSelection {

	private static final String copyright = "Licensed Material - Property of IBM" //$NON-NLS-1$
			+ " 5655-J38(C) Copyright IBM Corp. 2007 " //$NON-NLS-1$
			+ " All Rights Reserved. US Government Users Restricted Rights" //$NON-NLS-1$
			+ " - Use, duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$
			+ " Schedule Contract with IBM Corp. "; //$NON-NLS-1$

	public static final short INBOUND = 0;
	public static final short OUTBOUND = 1;

	private short directionality;
	private ArrayList selection = new ArrayList();
	Logger logger;
	private static String namespace = null;
	private String path;
	private MetadataConnection connection;
	private MetadataObject metadataObj;
	/**
	 * The selection properties last applied to this selection.
	 */
	public PropertyGroup appliedProperties;

	/**
	 * Constructor
	 */

	public MFSMetadataSelection(Logger _logger) {
		this.logger = _logger;
	}

	public short getDirectionality() {
		return directionality;
	}

	public void setDirectionality(short direction) {
		this.directionality = direction;
	}

	public void add(MetadataImportConfiguration impooortConfiguration)
			throws MetadataException {
		selection.add(impooortConfiguration);
	}

	public void remove(MetadataImportConfiguration importConfiguration) {

		selection.remove(importConfiguration);

	}
	
	public MetadataImportConfiguration[] getSelection() {
		// The array is typed to the concrete configuration class, so every element added through
		// add must be an MFSMetadataImportConfiguration or the cast below throws
		// ClassCastException; an empty selection yields an empty array.
		MFSMetadataImportConfiguration[] iMports = new MFSMetadataImportConfiguration[selection.size()];
		int i = 0;
		for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
			MFSMetadataImportConfiguration importedFile = (MFSMetadataImportConfiguration) iterator
					.next();
			iMports[i++] = importedFile;
			try {
				// Each configuration is given back its own applied properties; the selection's
				// applied properties are left as they are.
				importedFile.applyConfigurationProperties(importedFile
						.getAppliedConfigurationProperties());
			} catch (MetadataException e) {
				IMSTMMetadataDiscovery.getLogger().severe(e.getMessage());
				e.printStackTrace();
			}

		}

		return iMports;
	}

	
	/**
	 * Creates the properties that control metadata selection.
	 * <p>
	 * Metadata Discovery calls this method immediatelybefore requesting that
	 * Metadata Selection opens a GUI for metadata selection. Properties
	 * returned from this method will be encapsulated in the resulting
	 * <code>DataBindingWizard</code> for the selection task.
	 * </p>
	 * 
	 * @return <code>PropertyGroup</code> describing the selection properties
	 */

	public PropertyGroup createSelectionProperties() {
		// Always returns null, so callers get no selection property group from this class.
		return null;
	}

	public MetadataImportConfiguration canAdd(MetadataObject metadataObject) {

		// The argument must be an MFSMetadataObject; any other MetadataObject type fails the cast.
		return new MFSMetadataImportConfiguration((MFSMetadataObject) metadataObject,logger);

	}

	

	/**
	 * Supplies the values for the selection properties.
	 * <p>
	 * Metadata Discovery calls this method when the Metadata Selection task
	 * completes. Implementations can retrieve the property values to use for
	 * selection. Be aware that the return value from
	 * {@link #isSelectionComplete() isSelectionComplete} may be false if the
	 * user does not provide a complete set of values.
	 * </p>
	 * 
	 * @param selectionValues
	 *            the values for the selection properties. This set is
	 *            obtained from the
	 *            <code>DataBindingWizard</code> returned from
	 * {@link #createSelectionProperties() createSelectionProperties}
	 * @throws MetadataException
	 *             Selection exception was encountered applying the properties
	 */

	public void applySelectionProperties(PropertyGroup selectionValues)
			throws MetadataException {

		// Stores the values for this selection, as getAppliedSelectionProperties returns them.
		appliedProperties = selectionValues;

	}

	/**
	 * Retrieves the property values specified within this
	 * <code>MetadataSelection</code>. The means by which the
	 * <code>MetadataSelection</code> has had <code>PropertyGroup</code>
	 * values applied is not defined by this API.
	 * <p>
	 * Use this method primarily to view the properties from other selections.
	 * It might not be possible to reapply the properties used, or to apply
	 * them to other selections.
	 * </p>
	 * 
	 * <p>
	 * This method is invoked by the Metadata Discovery tooling when it populates
	 * the Metadata Selection window with
	 * {@link commonj.connector.metadata.discovery.properties.PropertyGroup PropertyGroup}s.
	 * </p>
	 * 
	 * @return A <code>PropertyGroup</code> object that represents the
	 *         previously applied properties for the selection.
	 * 
	 */
	public PropertyGroup getAppliedSelectionProperties() {
		return appliedProperties;
	}

	/**
	 * Returns the path to the metadata objects being selected.
	 * <p>
	 * This value is set by the Metadata Discovery task into the implementation
	 * before requesting the Metadata Selection task.
	 * </p>
	 * 
	 * @return location value
	 */
	public String getPath() {
		return this.path;

	}

	/**
	 * Returns the connection used for selecting metadata.
	 * <p>
	 * This value is set by the metadata discovery task into the implementation
	 * before requesting the Metadata Selection task.
	 * </p>
	 * 
	 * @return a <code>MetadataConnection</code> object reflecting the
	 *         connection used to reach the metadata
	 */
	public MetadataConnection getConnection() {

		return this.connection;

	}

	/**
	 * Sets the connection used for selecting metadata.
	 * 
	 * @param connection
	 *            the <code>MetadataConnection</code> to use
	 */
	public void setConnection(MetadataConnection connection) {

		this.connection = connection;

	}

	/**
	 * Creates an import configuration for each of the supplied metadata
	 * objects.
	 * 
	 * @param metadataObjects
	 *            the <code>MetadataObject</code> objects
	 * @return result an array of {@link MetadataImportConfiguration} objects,
	 *         one for each of the given metadata objects
	 */

	public MetadataImportConfiguration[] canAdd(
			MetadataObject[] metadataObjects) {

		// The result has exactly one slot per input object in the same order; a null array throws
		// NullPointerException.
		MFSMetadataImportConfiguration metadataConfigs[] = new MFSMetadataImportConfiguration[metadataObjects.length];

		for (int i = 0; i < metadataObjects.length; i++) {

			metadataConfigs[i] = (MFSMetadataImportConfiguration) canAdd(metadataObjects[i]);
		}

		return metadataConfigs;
	}

	/**
	 * If a message exists giving additional details on the result of the
	 * selection, this method returns the message text, or <code>null</code>.
	 * 
	 * @return the message text
	 */
	public String getMessage() {
		return null;
	}

	/**
	 * Indicates whether or not the selection task has been successfully
	 * completed. When multiple selection dialogs are used only the last must
	 * return <code>true</code>, all others may return <code>false</code>.
	 * 
	 * @return <code>true</code> if selection has completed successfully
	 */

	public boolean isSelectionComplete() {
		// Always true, so the tooling treats selection as complete without checking any input.
		return true;
	}

	public PropertyGroup edit(MetadataImportConfiguration mdob) {
		// Configuration properties are created on the given configuration, but the method still
		// returns null.
		mdob.createConfigurationProperties();

		return null;
	}

}
