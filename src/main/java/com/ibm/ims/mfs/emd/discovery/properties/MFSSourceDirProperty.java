/*
 * Defines the required multi-valued MFSSourceDir property, whose values are File objects. It
 * exposes the MultiFileProperty view: plain files that need not exist, filtered by an optional
 * extension list. Values pass the inherited addValue checks, which also notify this object's own
 * vetoableChange as registered in the constructor, and clone repeats that registration on each
 * copy.
 */
package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.extension.properties.MultiValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.extensions.MultiFileProperty;

import java.io.File;

public class MFSSourceDirProperty extends MultiValuedPropertyImpl implements MultiFileProperty {
    private static final String copyright = 
    "Licensed Material - Property of Example Systems 5655-J38(C) "
    +"Copyright Example Systems 2007  All Rights Reserved. US Government "
    +"Users Restricted Rights - Use, duplication or disclosure "
    +"restricted by GSA ADP Schedule Contract with Example Systems. ";

    public static String MFS_SOURCE_DIR = "MFSSourceDir";

    public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");


    /**
     * Both arguments are ignored; values must be File instances or addValue refuses them.
     */
    public MFSSourceDirProperty(String name, Class type)
            throws MetadataException {

        super(MFS_SOURCE_DIR, File.class);

        //Name
        setName( MFS_SOURCE_DIR );

        //Description
        setDescription(propertiesFile.getPropertyDescription("MFS_SOURCE_DIR_DESC"));

        //DisplayName
        setDisplayName(propertiesFile.getPropertyName("MFS_SOURCE_DIR_DISPLAY_NAME"));

        //Is this a mandatory property
        setRequired(true);

        //set veto attribute. Make sure to address value checking in vetoableChange method
        addVetoablePropertyChangeListener(this);

    }

    /**
     * false means the values are files, not directories.
     */
    public boolean isDirectory()
    {
        return false;
    }

    //METHODS TO prepare Return value
    public boolean mustExist()
    {
        return false;
    }
    /**
     * Null until setFileExtensions is called; the setter stores and the getter returns the
     * caller's array itself, so later changes to that array show through.
     */
    String [] extensions;
    public String[] getFileExtensions()
    {
        return extensions;
    }
    public void setFileExtensions(String [] extensions)
    {
        this.extensions = extensions;
    }
    /**
     * Object.clone skips the constructor, so the copy registers itself as vetoable listener here.
     */
    public Object clone(){
        MFSSourceDirProperty mfsFiles = (MFSSourceDirProperty)super.clone();
        mfsFiles.addVetoablePropertyChangeListener(mfsFiles);
        return mfsFiles;
    }


}
