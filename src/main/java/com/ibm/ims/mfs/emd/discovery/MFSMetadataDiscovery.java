/*
 * Serves as the discovery entry point for a tool: it reports one shared adapter type, builds a
 * metadata tree from a connection, and turns a selection from that tree into an outbound service
 * description. getMetadataTree records the connection's type in a static field that
 * createServiceDescription then attaches to the description, so the tree must be requested first;
 * until then the attached connection type is null. The tool context and the chosen configuration
 * also live in statics, the latter on IMSTMMetadataDiscovery, so every instance shares them.
 */
package com.ibm.ims.mfs.emd.discovery;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.description.MFSOutboundServiceDescriptionImpl;
import com.ibm.ims.mfs.emd.discovery.connection.MFSMetadataConnection;
import com.ibm.ims.mfs.emd.discovery.connection.MFSOutboundConnectionType;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.ServiceDescription;
import commonj.connector.metadata.discovery.AdapterType;
import commonj.connector.metadata.discovery.AdapterTypeSummary;
import commonj.connector.metadata.discovery.MetadataDiscovery;
import commonj.connector.metadata.discovery.MetadataSelection;
import commonj.connector.metadata.discovery.MetadataTree;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.tool.ToolContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.logging.Logger;

public class MFSMetadataDiscovery
    implements MetadataDiscovery {
	
	private final static String copyright =
		 "Licensed Material - Property of Example Corp "
           + "5655-J38(C) Copyright Example Corp. 2007  All Rights Reserved. "
           + "US Government Users Restricted Rights - Use, duplication or disclosure "
           + "restricted by GSA ADP Schedule Contract with Example Corp. ";
	
	private final static String CLASSNAME = "MFSMetadataDiscovery";
  public MFSMetadataTree tree;
  private static Logger logger;
  private static MFSOutboundConnectionType connType;
  public static File mylogfile = null;
  public static FileOutputStream outStream = null;
  public static PrintWriter logWriter = null;
  public static ToolContext toolContext;
  public MFSMetadataConnection connection;
  /**
   * Built once at class initialization, before getLogger has assigned the logger field, so the
   * constructor receives null.
   */
  public static MFSAdapterType adapterType = new MFSAdapterType(logger);


  public MFSMetadataDiscovery()
      throws MetadataException {

  }

  public AdapterTypeSummary[] getAdapterTypeSummaries() throws
      MetadataException {
    // Always a one-element array holding the shared adapter type.
    return new MFSAdapterType[] {adapterType};

  }

  public AdapterType getAdapterType(String adatperTypeID) throws
      MetadataException {
    // The ID is ignored; the same shared adapter type is returned for any value, including null.
    return adapterType;
  }

  public MetadataTree getMetadataTree(MetadataConnection conn) throws
      MetadataException {

    // The connection must be an MFSMetadataConnection; its type goes into a static, so a later
    // call from any instance replaces it.
    this.connection = (MFSMetadataConnection) conn;
    MFSMetadataDiscovery.connType = (MFSOutboundConnectionType) connection.
        getConnectionType();
    return new MFSMetadataTree( (MFSMetadataConnection) conn);

  }

  public ServiceDescription createServiceDescription(MetadataSelection
      metadataSelection) throws MetadataException {

    MFSMetadataSelection selection = (MFSMetadataSelection)metadataSelection;

    // A new description is built per call from the selection's functions and the connection type
    // last recorded by getMetadataTree.
    MFSOutboundServiceDescriptionImpl serviceDescription = new MFSOutboundServiceDescriptionImpl();
    serviceDescription.setFunctionDescriptions(selection);
    serviceDescription.setMetadataConnectionConfiguration(getMetadataConnection());
    return serviceDescription;
  }

  public static Logger getLogger() {


    // Created on first call and reused after that.
    if(logger == null){
    	    logger = Logger.getLogger("com.ibm.ims.mfs.emd");
    }

   return logger;
  }
  
  public ToolContext getToolContext() {
	    return toolContext;
  }

  public void setToolContext(ToolContext tContext) {
  		// Stored in a static, so setting it through one instance changes it for all.
  		toolContext = tContext;
  }

public static MFSOutboundConnectionType getMetadataConnection() {
	return MFSMetadataDiscovery.connType;
}

public void setEditing(boolean b) {
	
}

public MetadataConfigurationType[] getConfiguration() {
	return IMSTMMetadataDiscovery.configuration;
}

/**
 * Lists the two configuration types offered to the tool.
 */
public MetadataConfigurationType[] getSupportedConfiguration() {
	return new MetadataConfigurationType[] {MetadataConfigurationType.GENERATED_DATA_BINDING,
			MetadataConfigurationType.GENERATED_RECORDS};
}

public void setConfiguration(MetadataConfigurationType[] configuration)
		throws MetadataException {
	// Keeps the array reference as given, in a static shared with IMSTMMetadataDiscovery, which
	// getConfiguration returns.
	IMSTMMetadataDiscovery.configuration = configuration;
}

}
