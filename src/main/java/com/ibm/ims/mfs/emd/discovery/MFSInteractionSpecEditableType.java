/*
 * Maps the settings of an IMSInteractionSpec bean to and from a property group that an editing
 * tool shows, in both directions. createProperties supplies the group.
 * synchronizeFromBeanToPropertyGroup writes each bean field into its named single-valued property
 * as text, turning integer codes into labels, numbers into decimal text and booleans into "true"
 * or "false". synchronizeFromPropertyGroupToBean parses that text back into the bean. Both sync
 * methods cast the bean to IMSInteractionSpec and each looked-up property to
 * SingleValuedPropertyImpl, and dereference the lookup without a null check, so every property
 * name used here must be present in the group.
 */
package com.ibm.ims.mfs.emd.discovery;

import com.ibm.connector2.ims.ico.IMSInteractionSpec;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMAltClientIDProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMCommitModeProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMConvIDProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMExecutionTimeoutProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMIgnorePURGCallProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMInteractionVerbProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMLtermNameProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMMapNameProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPG_InteractionSpec;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPurgeAsyncOutputProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMReRouteNameProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMReRouteProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMRequestTypeProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMSocketTimeoutProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMSyncLevelProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMUseConvIDProperty;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.EditableType;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import javax.resource.ResourceException;

/**
 * Holds no instance state, so one instance can serve any number of beans and groups.
 */
public class MFSInteractionSpecEditableType

  implements EditableType

{
  private static final String copyright =
     "Licensed Material - Property of Example Corp "
   + "5635-A01(C) Copyright Example Corp. 2006, 2007  All Rights Reserved. "
   + "US Government Users Restricted Rights - Use, duplication or disclosure "
   + "restricted by GSA ADP Schedule Contract with Example Corp. ";
    
   /*
    *********************************************************************
    * createProperties
    *********************************************************************
    */

   public PropertyGroup createProperties()
   {
    // Any exception while building the group is printed and turned into a null return, so callers
    // get null rather than an exception and must check for it.
    try
    {
        return new IMSTMPG_InteractionSpec(); 
    } catch (Exception e) {
        e.printStackTrace();
        return null;
    }
   }

   
 

   /**
    * Copies every bean field into the group; where a code has no matching label, the property
    * keeps whatever text it already held.
    */
   public void synchronizeFromBeanToPropertyGroup (Object iSpec,
                                PropertyGroup pg) throws MetadataException {

       int i = ((IMSInteractionSpec) iSpec).getInteractionVerb();
       SingleValuedPropertyImpl p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME);
               
       // The verb codes run 0 to 6. A code with no case leaves the
       // property's current value unchanged, and no error is raised.
       switch (i){
           case 0: p.setValueAsString(IMSTMInteractionVerbProperty.INTERACTION_VERB_SEND);
                   break;
                   
           case 1: p.setValueAsString(IMSTMInteractionVerbProperty.INTERACTION_VERB_SEND_RECEIVE);
                   break;
                           
           case 2: p.setValueAsString("SYNC_RECEIVE (2)");
                   break;
                   
           case 3: p.setValueAsString(IMSTMInteractionVerbProperty.INTERACTION_VERB_END_CONV);
                   break;
                   
           case 4: p.setValueAsString(IMSTMInteractionVerbProperty.INTERACTION_VERB_ASYNCOUTPUT);
                   break;
                   
           case 5: p.setValueAsString(IMSTMInteractionVerbProperty.INTERACTION_VERB_ASYNCOUTPUT_SINGLE_NOWAIT);
                   break;
           
           case 6: p.setValueAsString(IMSTMInteractionVerbProperty.INTERACTION_VERB_ASYNCOUTPUT_SINGLE_WAIT);
                   break;
       }
      
       // Request types 1 to 3 get labels; any other value, such as 0, leaves the property as it
       // was.
       i = ((IMSInteractionSpec) iSpec).getImsRequestType();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_PROPERTY_NAME);
       
       switch (i)
       {
           case 1: p.setValueAsString(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_1);
                   break;
                   
           case 2: p.setValueAsString(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_2);
                   break;
                   
           case 3: p.setValueAsString(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_3);
                   break;                   
       }
      
       // Only commit modes 0 and 1 are labelled; any other value leaves the old text in place.
       i = ((IMSInteractionSpec) iSpec).getCommitMode();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMCommitModeProperty.COMMIT_MODE_PROPERTY_NAME);
       
       switch (i)
       {
           case 0: p.setValueAsString("COMMIT_THEN_SEND (0)");
                   break;
                   
           case 1: p.setValueAsString("SEND_THEN_COMMIT (1)");
                   break;
                   
       }
       
       // The timeout is copied as plain decimal text, so 120000 becomes "120000" and -1 becomes
       // "-1".
       i = ((IMSInteractionSpec) iSpec).getExecutionTimeout();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMExecutionTimeoutProperty.EXECUTION_TIMEOUT_PROPERTY_NAME);
       p.setValueAsString(Integer.toString(i));
       
       i = ((IMSInteractionSpec) iSpec).getSyncLevel();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMSyncLevelProperty.SYNC_LEVEL_PROPERTY_NAME);
       
       // Only sync levels 0 and 1 are labelled; any other value leaves the property unchanged.
       switch (i)
       {
           case 0: p.setValueAsString("NONE (0)");
                   break;
                   
           case 1: p.setValueAsString("CONFIRM (1)");
                   break;
                   
       }
       
       // Copied as decimal text, like the execution timeout above.
       i = ((IMSInteractionSpec) iSpec).getSocketTimeout();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMSocketTimeoutProperty.SOCKET_TIMEOUT_PROPERTY_NAME);
       p.setValueAsString(Integer.toString(i));
       
       // Booleans are written as lower-case "true" or "false", the same text the reverse method
       // compares against, ignoring case.
       boolean b = ((IMSInteractionSpec) iSpec).getPurgeAsyncOutput();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMPurgeAsyncOutputProperty.PURGE_ASYNCOUTPUT_PROPERTY_NAME);
       p.setValueAsString(Boolean.toString(b));
       
       b = ((IMSInteractionSpec) iSpec).getIgnorePURGCall();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMIgnorePURGCallProperty.IGNOREPURGCALL_PROPERTY_NAME);
       p.setValueAsString(Boolean.toString(b));
       
       b = ((IMSInteractionSpec) iSpec).getReRoute();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMReRouteProperty.REROUTE_PROPERTY_NAME);
       p.setValueAsString(Boolean.toString(b));
       
       // String fields are copied as they are, null included, with no trimming or length check.
       String s = ((IMSInteractionSpec) iSpec).getReRouteName();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMReRouteNameProperty.REROUTE_NAME_PROPERTY_NAME);
       p.setValueAsString(s);
       
       s = ((IMSInteractionSpec) iSpec).getLtermName();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMLtermNameProperty.LTERM_NAME_PROPERTY_NAME);
       p.setValueAsString(s);
       
       s = ((IMSInteractionSpec) iSpec).getMapName();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMMapNameProperty.MAP_NAME_PROPERTY_NAME);
       p.setValueAsString(s);
       
       s = ((IMSInteractionSpec) iSpec).getAltClientID();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMAltClientIDProperty.ALTERNATE_CLIENTID_PROPERTY_NAME);
       p.setValueAsString(s);
       
       s = ((IMSInteractionSpec) iSpec).getConvID();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMConvIDProperty.CONVID_PROPERTY_NAME);
       p.setValueAsString(s);       
       
       // Written last, after the conversation ID it goes with.
       b = ((IMSInteractionSpec) iSpec).getUseConvID();
       p = (SingleValuedPropertyImpl) pg.getProperty(IMSTMUseConvIDProperty.USECONVID_PROPERTY_NAME);
       p.setValueAsString(Boolean.toString(b));       
       
   }

    /**
     * Walks the group in a fixed order and copies each property into the bean. The four name
     * fields and the conversation ID are always set, even to null. Each other field changes only
     * when its property holds non-null text that matches a known label, or, for the two timeouts,
     * any non-null text, which is then parsed as an int. A null or unmatched value keeps the
     * bean's current setting.
     */
    public void synchronizeFromPropertyGroupToBean (PropertyGroup pg, 
                                 Object iSpec) throws MetadataException {
       try 
       {
           ((IMSInteractionSpec) iSpec).setAltClientID(((SingleValuedPropertyImpl) pg.getProperty(IMSTMAltClientIDProperty.ALTERNATE_CLIENTID_PROPERTY_NAME)).getValueAsString());
           ((IMSInteractionSpec) iSpec).setReRouteName(((SingleValuedPropertyImpl) pg.getProperty(IMSTMReRouteNameProperty.REROUTE_NAME_PROPERTY_NAME)).getValueAsString());
           ((IMSInteractionSpec) iSpec).setLtermName(((SingleValuedPropertyImpl) pg.getProperty(IMSTMLtermNameProperty.LTERM_NAME_PROPERTY_NAME)).getValueAsString());
           ((IMSInteractionSpec) iSpec).setMapName(((SingleValuedPropertyImpl) pg.getProperty(IMSTMMapNameProperty.MAP_NAME_PROPERTY_NAME)).getValueAsString());          
      	 
           // Each label comparison ignores case, so "sync_receive (2)" also selects code 2; text
           // matching none of the seven labels leaves the verb unchanged.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME)).getValueAsString() != null)
       	   {
               if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMInteractionVerbProperty.INTERACTION_VERB_SEND))
        	       ((IMSInteractionSpec) iSpec).setInteractionVerb(0);
               else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMInteractionVerbProperty.INTERACTION_VERB_SEND_RECEIVE))
                   ((IMSInteractionSpec) iSpec).setInteractionVerb(1);
               else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase("SYNC_RECEIVE (2)"))
                   ((IMSInteractionSpec) iSpec).setInteractionVerb(2);
               else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMInteractionVerbProperty.INTERACTION_VERB_END_CONV))
                   ((IMSInteractionSpec) iSpec).setInteractionVerb(3);
               else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMInteractionVerbProperty.INTERACTION_VERB_ASYNCOUTPUT))
                   ((IMSInteractionSpec) iSpec).setInteractionVerb(4);
               else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMInteractionVerbProperty.INTERACTION_VERB_ASYNCOUTPUT_SINGLE_NOWAIT))
                   ((IMSInteractionSpec) iSpec).setInteractionVerb(5);
               else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMInteractionVerbProperty.INTERACTION_VERB_ASYNCOUTPUT_SINGLE_WAIT))
                   ((IMSInteractionSpec) iSpec).setInteractionVerb(6);
      	   }
      	   
           // Labels for request types 1 to 3 are matched ignoring case; anything else keeps the
           // bean's request type.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_PROPERTY_NAME)).getValueAsString() != null)       	 
           {
               if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_1))
                   ((IMSInteractionSpec) iSpec).setImsRequestType(1);
               else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_2))
                   ((IMSInteractionSpec) iSpec).setImsRequestType(2);
               else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_3))
                   ((IMSInteractionSpec) iSpec).setImsRequestType(3);
           }
           // Only the two commit-mode labels change the bean; other text is ignored.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMCommitModeProperty.COMMIT_MODE_PROPERTY_NAME)).getValueAsString() != null) 
           {
            	if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMCommitModeProperty.COMMIT_MODE_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMCommitModeProperty.COMMIT_MODE_0))
                	  ((IMSInteractionSpec) iSpec).setCommitMode(0);
            	else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMCommitModeProperty.COMMIT_MODE_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMCommitModeProperty.COMMIT_MODE_1))
               	   ((IMSInteractionSpec) iSpec).setCommitMode(1);
           }
         
           // Integer.parseInt throws NumberFormatException for text such as "", "10s" or
           // "3000000000" (past the int range); that is not a ResourceException, so it leaves this
           // method unwrapped.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMExecutionTimeoutProperty.EXECUTION_TIMEOUT_PROPERTY_NAME)).getValueAsString() != null) 
           {
               ((IMSInteractionSpec) iSpec).setExecutionTimeout(Integer.parseInt(((SingleValuedPropertyImpl) pg.getProperty(IMSTMExecutionTimeoutProperty.EXECUTION_TIMEOUT_PROPERTY_NAME)).getValueAsString()));
           }
      
           // Only the NONE and CONFIRM labels change the sync level; other text is ignored.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMSyncLevelProperty.SYNC_LEVEL_PROPERTY_NAME)).getValueAsString() != null)
           {
           	if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMSyncLevelProperty.SYNC_LEVEL_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMSyncLevelProperty.SYNC_LEVEL_NONE))
               	   ((IMSInteractionSpec) iSpec).setSyncLevel(0);
           	else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMSyncLevelProperty.SYNC_LEVEL_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(IMSTMSyncLevelProperty.SYNC_LEVEL_CONFIRM))
                   ((IMSInteractionSpec) iSpec).setSyncLevel(1);
           }
           
           // Parsed the same way as the execution timeout, with the same NumberFormatException on
           // non-numeric text.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMSocketTimeoutProperty.SOCKET_TIMEOUT_PROPERTY_NAME)).getValueAsString() != null) 
           {
               ((IMSInteractionSpec) iSpec).setSocketTimeout(Integer.parseInt(((SingleValuedPropertyImpl) pg.getProperty(IMSTMSocketTimeoutProperty.SOCKET_TIMEOUT_PROPERTY_NAME)).getValueAsString()));
           }
           
           // Only "true" or "false", in any case, change the flag; text such as "yes" or "1"
           // leaves it unchanged.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMPurgeAsyncOutputProperty.PURGE_ASYNCOUTPUT_PROPERTY_NAME)).getValueAsString() != null) 
           {
           	if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMPurgeAsyncOutputProperty.PURGE_ASYNCOUTPUT_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(Boolean.toString(true)))
               (((IMSInteractionSpec) iSpec)).setPurgeAsyncOutput(true);
           	else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMPurgeAsyncOutputProperty.PURGE_ASYNCOUTPUT_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(Boolean.toString(false)))
                (((IMSInteractionSpec) iSpec)).setPurgeAsyncOutput(false);
           }
           // Same true/false matching as the purge flag above.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMReRouteProperty.REROUTE_PROPERTY_NAME)).getValueAsString() != null)
           { 
           	if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMReRouteProperty.REROUTE_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(Boolean.toString(true)))
               (((IMSInteractionSpec) iSpec)).setReRoute(true);
           	else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMReRouteProperty.REROUTE_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(Boolean.toString(false)))
                (((IMSInteractionSpec) iSpec)).setReRoute(false);
           }
           // Same true/false matching; other text keeps the current setting.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMIgnorePURGCallProperty.IGNOREPURGCALL_PROPERTY_NAME)).getValueAsString() != null)
           {
           	if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMIgnorePURGCallProperty.IGNOREPURGCALL_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(Boolean.toString(true)))
               (((IMSInteractionSpec) iSpec)).setIgnorePURGCall(true);
           	else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMIgnorePURGCallProperty.IGNOREPURGCALL_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(Boolean.toString(false)))
           	   (((IMSInteractionSpec) iSpec)).setIgnorePURGCall(false);
           }           
           ((IMSInteractionSpec) iSpec).setConvID(((SingleValuedPropertyImpl) pg.getProperty(IMSTMConvIDProperty.CONVID_PROPERTY_NAME)).getValueAsString());
           
           // The conversation ID was set unconditionally just above; this flag follows the same
           // true/false matching as the other booleans.
           if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMUseConvIDProperty.USECONVID_PROPERTY_NAME)).getValueAsString() != null)
           { 
           	if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMUseConvIDProperty.USECONVID_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(Boolean.toString(true)))
               (((IMSInteractionSpec) iSpec)).setUseConvID(true);
           	else if (((SingleValuedPropertyImpl) pg.getProperty(IMSTMUseConvIDProperty.USECONVID_PROPERTY_NAME)).getValueAsString().equalsIgnoreCase(Boolean.toString(false)))
                (((IMSInteractionSpec) iSpec)).setUseConvID(false);
           }        
   }
   catch (ResourceException re)
   {
       // A ResourceException raised anywhere in the block stops the copy at that point, so fields
       // already set stay changed on the bean; it is rethrown as a MetadataException carrying the
       // original message and cause.
       throw new MetadataException(re.getMessage(), re);
   }
        

    }
}
