package com.ibm.ims.mfs.extension.emd;

import com.ibm.ims.ico.emd.discovery.properties.IMSTMPasswordProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMUserNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceCharTableProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDownloadFormatProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSHostCodePageProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSSourceDirProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSTextCodePageProperty;

import java.beans.PropertyChangeSupport;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

public class MFSManagedConnectionFactory implements ManagedConnectionFactory,
        Serializable
{

    private static final long        serialVersionUID    = 1L;
    private static final String      copyright           = "Licensed Material - Property of IBM "
                                                               + "5655-J38(C) Copyright IBM Corp. 2007  All Rights Reserved. "
                                                               + "US Government Users Restricted Rights - Use, duplication or "
                                                               + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";
    // static fields
    private static PrintWriter       logWriter           = null;
    /**
     * This is static, so the latest non-null manager passed to any factory instance replaces the
     * one held for every instance.
     */
    protected static ConnectionManager myConnectionManager = null;

    // instance fields
    private String                   mfsDirectory        = MFSSourceDirProperty.MFS_SOURCE_DIR;
    private String                   deviceCharTab       = MFSDeviceCharTableProperty.MFS_DEVICE_CHAR;
    private String                   hostCodePage        = MFSHostCodePageProperty.HOST_CODEPAGE_PROPERTY_NAME;
    private String                   textCodePage        = MFSTextCodePageProperty.TEXT_CODEPAGE_PROPERTY_NAME;
    private String                   downloadFmt         = MFSDownloadFormatProperty.DOWNLOAD_FORMAT_PROPERTY_NAME;
    private String                   userName            = IMSTMUserNameProperty.USERNAME_PROPERTY_NAME;
    private String                   password            = IMSTMPasswordProperty.PASSWORD_PROPERTY_NAME;

    private String                   classHashName       = null;

    /**
     * Transient, so after deserialization it is null; getPropertyChange builds it again on first
     * use.
     */
    private transient PropertyChangeSupport propertyChanges     = null;

    /**
     * this method get the MFS Source Name Directory
     * 
     * @return
     */
    public String getMFSDirectory()
    {

        return this.mfsDirectory;
    }

    /**
     * this method set the MFS Source Name Directory, firePropertyChnage for client to listen to
     * 
     * @param aDirectory
     * @throws ResourceException
     */
    public void setMFSDirectory(String aDirectory) throws ResourceException
    {

        String oldDirectory = mfsDirectory;
        // Only null is ignored here; an empty directory string is stored, unlike the other
        // setters, which also skip empty text.
        if (aDirectory != null)
        {
            this.mfsDirectory = aDirectory;
        }
        // The event fires even when nothing changed; PropertyChangeSupport itself drops it when
        // the old and new values are equal.
        this.firePropertyChange(MFSSourceDirProperty.MFS_SOURCE_DIR,
                new String(oldDirectory), new String(mfsDirectory));
    }

    /**
     * this method get the MFS Device Characters Table Name
     * 
     * @return
     */
    public String getDeviceCharTab()
    {

        return this.deviceCharTab;
    }

    /**
     * this method set the MFS Device Characters Table Name
     * 
     * @param aDeviceCharTab
     * @throws ResourceException
     */
    public void setDeviceCharTab(String aDeviceCharTab)
            throws ResourceException
    {

        String oldDeviceCharTab = deviceCharTab;
        // A null or empty argument keeps the current value, so the field can never be cleared
        // through this setter.
        if (!(aDeviceCharTab == null || aDeviceCharTab.length() == 0))
        {
            this.deviceCharTab = aDeviceCharTab;
        }
        this.firePropertyChange(MFSDeviceCharTableProperty.MFS_DEVICE_CHAR,
                new String(oldDeviceCharTab), new String(deviceCharTab));
    }

    /**
     * this method get the MFS Host Codepage
     * 
     * @return
     */
    public String getHostCodePage()
    {

        return this.hostCodePage;
    }

    /**
     * this method set the MFS Host Codepage
     * 
     * @param aHostCodePage
     * @throws ResourceException
     */
    public void setHostCodePage(String aHostCodePage) throws ResourceException
    {

        String oldHostCodePage = hostCodePage;
        if (!(aHostCodePage == null || aHostCodePage.length() == 0))
        {
            this.hostCodePage = aHostCodePage;
        }
        this.firePropertyChange(MFSHostCodePageProperty.HOST_CODEPAGE_PROPERTY_NAME,
                new String(oldHostCodePage), new String(hostCodePage));
    }

    /**
     * this method get the MFS Download Format
     * 
     * @return
     */
    public String getDownloadFormat()
    {

        return this.downloadFmt;
    }

    /**
     * this method set the MFS Download Format
     * 
     * @param aFormat
     * @throws ResourceException
     */
    public void setDownloadFormat(String aFormat) throws ResourceException
    {

        String oldDownloadFmt = downloadFmt;
        if (!(aFormat == null || aFormat.length() == 0))
        {
            this.downloadFmt = aFormat;
        }
        this.firePropertyChange(MFSDownloadFormatProperty.DOWNLOAD_FORMAT_PROPERTY_NAME,
                new String(oldDownloadFmt), new String(downloadFmt));
    }

    /**
     * this method get the MFS Text Translate Table Name
     * 
     * @return
     */
    public String getTextCodePage()
    {

        return this.textCodePage;
    }

    /**
     * this method set the MFS Text Translate Table Name
     * 
     * @param aTextCodePage
     * @throws ResourceException
     */
    public void setTextCodePage(String aTextCodePage) throws ResourceException
    {

        String oldTextCodePage = textCodePage;
        if (!(aTextCodePage == null || aTextCodePage.length() == 0))
        {
            this.textCodePage = aTextCodePage;
        }
        this.firePropertyChange(MFSTextCodePageProperty.TEXT_CODEPAGE_PROPERTY_NAME,
                new String(oldTextCodePage), new String(textCodePage));
    }

    /**
     * this method get TCP connection username
     * 
     * @return
     */
    public String getUserName()
    {

        return this.userName;
    }

    /**
     * this method set TCP connection username
     * 
     */
    public void setUserName(String aUserName) throws ResourceException
    {

        String oldUserName = userName;
        if (!(aUserName == null || aUserName.length() == 0))
        {
            this.userName = aUserName;
        }
        this.firePropertyChange(IMSTMUserNameProperty.USERNAME_PROPERTY_NAME,
                new String(oldUserName), new String(userName));
    }

    /**
     * this method get TCP connection password
     * 
     * @return
     */
    public String getpw()
    {

        return this.password;
    }

    /**
     * this method set TCP connection password
     * 
     */
    public void setpw(String apw) throws ResourceException
    {

        String oldpw = password;
        if (!(apw == null || apw.length() == 0))
        {
            this.password = apw;
        }
        // The old and new password both go to every listener in the event.
        this.firePropertyChange(IMSTMPasswordProperty.PASSWORD_PROPERTY_NAME,
                new String(oldpw), new String(password));
    }

    public void firePropertyChange(String propertyName, Object oldValue,
            Object newValue)
    {

        // The support object is created lazily, so events work whether the instance was just built
        // or deserialized.
        this.getPropertyChange().firePropertyChange(propertyName, oldValue,
                newValue);
    }

    public PropertyChangeSupport getPropertyChange()
    {

        if (propertyChanges == null)
        {
            // The event source is this factory.
            propertyChanges = new PropertyChangeSupport(this);
        }
        return propertyChanges;
    }

    /**
     * Creates instance of MFSConnectionFactory without connection manager
     */
    public Object createConnectionFactory() throws ResourceException
    {

        MFSConnectionFactory cf = new MFSConnectionFactory();
        cf.setManagedConnectionFactory(this);
        return cf;
    }

    /**
     * Creates instance of MFSConnectionFactory with the supplied connection manager. A self-managed
     * connection factory (null connection manager) is not supported.
     * 
     * @param aConnManager
     *            the connection manager; a ResourceException is thrown when it is null.
     */
    public Object createConnectionFactory(ConnectionManager aConnManager)
            throws ResourceException
    {

        // A null manager is refused, so every factory returned here has a manager; the exception
        // carries no message.
        if (aConnManager != null) // non self-managed connection factory
        {
            // keep the supplied connection manager
            myConnectionManager = aConnManager;
            MFSConnectionFactory cf = new MFSConnectionFactory(aConnManager);
            cf.setManagedConnectionFactory(this);
            return cf;
        }
        else
        // self-managed connection factory
        {
            // self-managed CF is not supported
            throw new ResourceException();
        }
    }

    /**
     * Not supported by this factory; always throws ResourceException.
     */
    public ManagedConnection createManagedConnection(Subject aSubject,
            ConnectionRequestInfo aConnectionRequestInfo)
            throws ResourceException
    {

        // No managed connections are ever created; the exception carries no message.
        throw new ResourceException();
    }

    /**
     * Returns a java.io.PrintWriter object or a null reference.
     */
    public PrintWriter getLogWriter() throws ResourceException
    {

        // The log writer is static, so every instance shares the one writer and setLogWriter on
        // any of them replaces it for all.
        return this.logWriter;
    }

    /**
     * Returns an instance of ManagedConnection that matches the passed connection requirement or
     * else return null. This implementation performs no matching and always returns null.
     * 
     * @param aConnectionSet
     *            the candidate connections.
     * @param aSubject
     *            the caller security subject.
     * @param aConnRequestInfo
     *            the connection request information.
     */
    public ManagedConnection matchManagedConnections(Set aConnectionSet,
            Subject aSubject, ConnectionRequestInfo aConnRequestInfo)
            throws ResourceException
    {

        if (aConnectionSet == null || aConnectionSet.isEmpty())
        {
            return null;
        }
        else
        {
            // Candidates are stepped over without being compared, so the result is null for any
            // set.
            for (Iterator itr = aConnectionSet.iterator(); itr.hasNext();)
            {
                // candidates are not checked further
                itr.next();
            }
        }
        return null;
    }

    /**
     * Set the log writer.
     */
    public void setLogWriter(PrintWriter aLogWriter) throws ResourceException
    {

        this.logWriter = aLogWriter;
    }

    private String getClassHashName()
    {

        if (classHashName == null)
        {
            // Object.toString gives the class name plus the identity hash, and it is cached on
            // first use.
            classHashName = super.toString();
        }
        return classHashName;
    }

}
