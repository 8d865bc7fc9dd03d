/*
 * Loads an XML Schema file through an EMF resource set and keeps the parsed schema for callers.
 * The constructor does all the work: it maps the "xsd" extension to the XSD resource factory,
 * loads the resource at the given URI and stores its schema. Any other resource type raises an
 * IOException instead, so a constructed helper holds a schema loaded as an XSD resource.
 */
package com.ibm.ims.mfs.emd.databinding.generator;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;

import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;

public class MFSXSDFileHelper
{
  private static final String copyright = "Licensed Material - Property of Sample Vendor Inc. (C) Copyright Sample Vendor Inc. 2007  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc. ";

  private XSDSchema    schema_      = null;
  /**
   * Used here only to look up the text of the constructor's error message.
   */
  public IMSTMMetadataDiscovery propertiesFile =
                      new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");

  public MFSXSDFileHelper(URI schemaFileLocation) throws IOException {
        ResourceSet rs = new ResourceSetImpl();
        // Must come before getResource, because the factory is chosen by file extension when the
        // resource is created.
        rs.getResourceFactoryRegistry().getExtensionToFactoryMap()
                .put(
                        "xsd",
                        new XSDResourceFactoryImpl());
        Resource resource = rs
                .getResource(
                		schemaFileLocation,
                        true);
        if (resource instanceof XSDResourceImpl){
	        schema_ = ((XSDResourceImpl)resource).getSchema();
        } else {                    
        	throw new IOException(propertiesFile.getPropertyName("URI_NOT_TYPE_SCHEMA_ERROR"));
        }
  }
  
  public XSDSchema getSchema(){
  	return schema_;
  }
 }
