/*
 * Builds outbound service metadata for IMS MFS transactions. For each selected import
 * configuration, setFunctionDescriptions reads the user's applied properties by fixed array
 * positions, filters device files, and derives the input and output complex type names and
 * namespaces. It then creates input and output data descriptions and fills an IMSInteractionSpec
 * from the interaction-spec property group. Each result becomes one function description at the
 * same index as its configuration. Per-configuration values such as the logical page and namespace
 * prefix are held in fields, so they must be set before the name helpers read them. The other
 * accessors store the service's name, namespace, comment, selection properties and connection
 * configuration.
 */
package com.ibm.ims.mfs.emd.description;

import com.ibm.connector2.ims.ico.IMSInteractionSpec;
import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;
import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMCommitModeProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMExecutionTimeoutProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMIgnorePURGCallProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMInteractionVerbProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMLtermNameProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPurgeAsyncOutputProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMReRouteNameProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMReRouteProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMSocketTimeoutProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMSyncLevelProperty;
import com.ibm.ims.mfs.emd.discovery.MFSMetadataImportConfiguration;
import com.ibm.ims.mfs.emd.discovery.MFSMetadataObject;
import com.ibm.ims.mfs.emd.extension.properties.MultiValuedPropertyImpl;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.BindingDescription;
import commonj.connector.metadata.description.FunctionDescription;
import commonj.connector.metadata.description.OutboundServiceDescription;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.MetadataSelection;
import commonj.connector.metadata.discovery.connection.OutboundConnectionConfiguration;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.util.Vector;

import javax.resource.ResourceException;
import javax.xml.namespace.QName;

/**
 * 
 * This class is the object identifying an outbound service.
 * There will be one function description for every
 * metadata object selected by the user.  Each function
 * carries the input and output data descriptions and the
 * interaction spec used for the interaction with IMS. <br><br>
 * 
 *
 */
public class MFSOutboundServiceDescriptionImpl implements OutboundServiceDescription 
{ 

    private static final String copyright = "Licensed Material - Property of IBM "
        + "5655-J38(C) Copyright IBM Corp. 2007  All Rights Reserved. "
        + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted "
        + "by GSA ADP Schedule Contract with IBM Corp. ";

    /**
     * Namespace of the Service Description
     */
    private String namespace;
    
    /**
     * Namespace prefix for the generated schema types, chosen again for each configuration in
     * setFunctionDescriptions. It comes from the user's namespace property when the generated data
     * binding type is configured, or from a fixed namespace when the generated records type is
     * configured. Data description QNames are built as this prefix, a slash and the type name.
     */
    private String namespace_xsd;
    
    /**
     * Name of the Service Description
     */
    private String name;
    
    /**
     * Function descriptions contained inside 
     */
    protected MFSOutboundFunctionDescriptionImpl[] functionDescriptions;
    
    /**
     * Advanced configuration container
     */
    protected OutboundConnectionConfiguration configuration;
    
    /**
     * Comment describing the Service
     */
    private String comment;
    
    /**
     * Description Group of Properties
     */
    private PropertyGroup pg;
    
    /**
     * Holds the most recent selection passed to setFunctionDescriptions.
     */
    public MetadataSelection user_selection;
    
    /**
     * Logical page number of the configuration currently being processed. getInputComplexTypeName
     * reads this field, so it must be assigned before that call in each loop pass.
     */
    public String user_selected_logical_page_number;
    
    /**
     * Message lookup by key, used here only for the error text printed when interaction-spec
     * properties cannot be applied.
     */
    public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
    
    /**
     * Constructor for MFSOutboundServiceDescriptionImpl.
     */
    public MFSOutboundServiceDescriptionImpl() 
    {
        super();
    }

    /**
     * @see commonj.connector.metadata.OutboundComponentMetadata#getOutboundConnectionAdvancedConfiguration()
     */
    public OutboundConnectionConfiguration getOutboundConnectionAdvancedConfiguration() 
    {
      // This getter and getMetadataConnectionConfiguration return the same field, so setting
      // either configuration replaces the other.
      return this.configuration;
    }

    /**
     * @see commonj.connector.metadata.OutboundComponentMetadata#setOutboundConnectionAdvancedConfiguration(OutboundConnectionConfiguration)
     */
    public void setOutboundConnectionAdvancedConfiguration(OutboundConnectionConfiguration input) {
        this.configuration = input;    
    }

    /**
     * @see commonj.connector.metadata.description.ComponentMetadataDescription#getComment()
     */
    public String getComment() {
      return this.comment;
    }

    /**
     * @see commonj.connector.metadata.description.ComponentMetadataDescription#setComment(String)
     */
    public void setComment(String comment) {
       IMSTMMetadataDiscovery.getLogger().info("comment is "+comment);
        this.comment = comment;
    }
    

    /**
     * @see commonj.connector.metadata.description.OutboundServiceDescription#getFunctionDescriptions()
     */
    public FunctionDescription[] getFunctionDescriptions() {
       return functionDescriptions;
    }

    /**
     * @see commonj.connector.metadata.description.OutboundServiceDescription#setFunctionDescriptions(MetadataSelection)
     */
    public void setFunctionDescriptions(MetadataSelection selection) throws MetadataException {

    	// Clears the static first_namespace shared through MFSMetadataImportConfiguration before
    	// any configuration of this selection is processed.
    	user_selection = selection;
        MFSMetadataImportConfiguration.first_namespace = null;
        
        MetadataImportConfiguration[] confArray = selection.getSelection();
        // Sized to the selection, so slot i always belongs to confArray[i]. An empty selection
        // yields an empty array and no loop passes.
        functionDescriptions = new  MFSOutboundFunctionDescriptionImpl[confArray.length];
        String inputcomplextype; 
        Vector outputcomplextypes;
        MFSMetadataObject metadataObj;
        boolean isWID = false;
        
        //Here we create the same number of function descriptions as the metadata objects selected by the user
        for (int i = 0; i < confArray.length; i++) 
        {
        	// Every selected configuration must be an MFSMetadataImportConfiguration, or this cast
        	// throws ClassCastException.
        	MFSMetadataImportConfiguration config = (MFSMetadataImportConfiguration) confArray[i];
        	
        	/*
        	 * The metadata object names the function; the selected import
        	 * configuration holds the properties the user applied.
        	 */
        	metadataObj = config.getMetadataObject();
        	
        	/*
        	 * User chooses a devicetype and a feature. The files associated with the
        	 * chosen devicetype and feature are then filtered in the MFSImporterSOA class.
        	 */
           filter_devicetype_feature(config);
        	
        	/*
        	 * The logical page number is used to describe the specific
        	 * layout of a MID.
        	*/
            user_selected_logical_page_number = get_select_logical_page_number(config);
            
            
            /*
             * A generated data binding configuration means the WebSphere Integration
             * Developer, which can use Business Graphs.
             */
            MetadataConfigurationType [] configs =  IMSTMMetadataDiscovery.configuration;
            // Scans the configured types and stops at the first generated data binding or
            // generated records entry. If neither is present, namespace_xsd keeps its earlier
            // value, which is null on the first pass.
            for(int j =0; j<configs.length; j++){
        	    if(configs[j] == MetadataConfigurationType.GENERATED_DATA_BINDING)
        	    {
        		  namespace_xsd = get_namespace(config);
        	      isWID = true;
                  break;
        	    }
        	    else if(configs[j] ==  MetadataConfigurationType.GENERATED_RECORDS)
        	    {
        	      namespace_xsd = "http://www.ibm.com/xmlns/prod/ims/mfs/j2c";
        	      break;
        	    }
            }
            
                 
            
            // Depends on the page number assigned just above. For example, display name ABC with
            // page 1 gives ABC_Page1.
            inputcomplextype = getInputComplexTypeName(metadataObj);
        	outputcomplextypes = getOutputComplexTypeName(config);
        	
            IMSTMMetadataDiscovery.getLogger().info("Creating Service for " + metadataObj.getDisplayName() );
            //Populate the Input and Output data descriptions.
            MFSDataDescriptionImpl inputDataDesc = new MFSDataDescriptionImpl();
            MFSDataDescriptionImpl outputDataDesc = new MFSDataDescriptionImpl();
            
            inputDataDesc.setUserSelectedLogicalPageNumber(user_selected_logical_page_number);
            /*
             * Check to see if the user has selected the Business Graph Checkbox.
             * If the user has not the service description will only have an input
             * and output Complex Type which will be a flat structure. Otherwise
             * it will have a flat structure and a Business Graph Complex Type.
             */
           if (isWID && BG_checkbox_ischecked(config)) 
           {
        	 // With prefix urn:x and type ABC_Page1, the QName is namespace urn:x/ABC_Page1BG with
        	 // local part ABC_Page1BG. Both data descriptions record that namespace as their input
        	 // namespace.
        	 inputDataDesc.setName(new QName(namespace_xsd + "/" + inputcomplextype + "BG", inputcomplextype + "BG"));
        	 inputDataDesc.input_namespace =  namespace_xsd + "/" + inputcomplextype + "BG";
        	 outputDataDesc.input_namespace =  namespace_xsd + "/" + inputcomplextype + "BG";
           }
           else
           { 
        	 inputDataDesc.setName(new QName(namespace_xsd + "/" + inputcomplextype, inputcomplextype));
        	 inputDataDesc.input_namespace =  namespace_xsd + "/" + inputcomplextype;
        	 outputDataDesc.input_namespace =  namespace_xsd + "/" + inputcomplextype;
           }
                                 
           inputDataDesc.setComment("comment for the input data description");
           inputDataDesc.setDataBindingGeneratorClassName("com.ibm.ims.mfs.emd.databinding.generator.MFSDataBindingGenerator");
           inputDataDesc.setGenericDataBindingClassName("com.ibm.ims.mfs.emd.databinding");
           
           if (isWID && BG_checkbox_ischecked(config)) 
           {
        	 // The business graph schema for the input is generated only under the same condition
        	 // that added the BG suffix to the name.
        	 inputDataDesc.generateInputBusinessGraphXSDFile(getSelectedMIDMODNames(config));
           }

           if(outputcomplextypes!=null){
        	// When several output types are selected, only the first names the response. Without
        	// the business graph, ResponseType is added to the local part but not to the
        	// namespace: O1 gives namespace urn:x/O1 and local part O1ResponseType. With the
        	// business graph, ResponseTypeBG is added to both.
        	if(outputcomplextypes.size()>1){   
        	  if (isWID && BG_checkbox_ischecked(config)) 
              {
                outputDataDesc.setName(new QName(namespace_xsd + "/" + outputcomplextypes.get(0).toString() + "ResponseTypeBG",  outputcomplextypes.get(0).toString() + "ResponseTypeBG"));
                inputDataDesc.output_namespace =  namespace_xsd + "/" + outputcomplextypes.get(0).toString() +  "ResponseTypeBG";
                outputDataDesc.output_namespace =  namespace_xsd + "/" + outputcomplextypes.get(0).toString() +  "ResponseTypeBG";
              }
        	  else
              {
        		outputDataDesc.setName(new QName(namespace_xsd + "/" + outputcomplextypes.get(0).toString(), outputcomplextypes.get(0).toString() + "ResponseType"));
        		inputDataDesc.output_namespace =  namespace_xsd + "/" + outputcomplextypes.get(0).toString();
        		outputDataDesc.output_namespace =  namespace_xsd + "/" + outputcomplextypes.get(0).toString();
              }
              outputDataDesc.setComment("comment for the output data description");
              outputDataDesc.setDataBindingGeneratorClassName("com.ibm.ims.mfs.emd.databinding.generator.MFSDataBindingGenerator");
              outputDataDesc.setGenericDataBindingClassName("com.ibm.ims.mfs.emd.databinding");
           
              if (isWID && BG_checkbox_ischecked(config)) 
              {
                outputDataDesc.generateOutputMPOBusinessGraphXSDFile(getSelectedMIDMODNames(config));
              }         
        	}
           else if(outputcomplextypes.size() == 1){ 
             if (isWID && BG_checkbox_ischecked(config)) 
             {
               outputDataDesc.setName(new QName(namespace_xsd + "/" + outputcomplextypes.get(0).toString() + "BG",  outputcomplextypes.get(0).toString() + "BG"));
               inputDataDesc.output_namespace =  namespace_xsd + "/" + outputcomplextypes.get(0).toString() +  "BG";
               outputDataDesc.output_namespace =  namespace_xsd + "/" + outputcomplextypes.get(0).toString() +  "BG";
             }
             else
             {         		
             	outputDataDesc.setName(new QName(namespace_xsd + "/" + outputcomplextypes.get(0).toString(), outputcomplextypes.get(0).toString()));
             	inputDataDesc.output_namespace =  namespace_xsd + "/" + outputcomplextypes.get(0).toString();
             	outputDataDesc.output_namespace =  namespace_xsd + "/" + outputcomplextypes.get(0).toString();
             }        
             outputDataDesc.setComment("comment for the output data description");
             outputDataDesc.setDataBindingGeneratorClassName("com.ibm.ims.mfs.emd.databinding.generator.MFSDataBindingGenerator");
             outputDataDesc.setGenericDataBindingClassName("com.ibm.ims.mfs.emd.databinding");
           
             if (isWID && BG_checkbox_ischecked(config)) 
             {
             outputDataDesc.generateOutputBusinessGraphXSDFile(getSelectedMIDMODNames(config));
             }                      	     
           }
          }        
           // Both schemas get the same name list, with the MID display name first and then each
           // selected MOD name.
           inputDataDesc.SetSchemaDefinitions(getSelectedMIDMODNames(config),"input");
           outputDataDesc.SetSchemaDefinitions(getSelectedMIDMODNames(config),"output");
           
           IMSTMMetadataDiscovery.getLogger().info("Finished populating MFSDataDescription");
           
           //Create an Interaction Spec and set all the properties based on user input
           IMSInteractionSpec iSpec = new IMSInteractionSpec();

           // We set properties if selected
           try
           {
              // Finds the interaction-spec group by the name of config.iSpec and reads its
              // descriptors by position. Index 0 is the verb, 2 execution timeout, 3 commit mode,
              // 4 sync level, 5 socket timeout, 6 ignore PURG, 7 purge async output, 8 reroute, 9
              // reroute name and 10 LTERM name. Index 1 is not read. Reordering the group breaks
              // these casts.
              PropertyDescriptor[] pd_array  = ((PropertyGroup)config.getAppliedConfigurationProperties().getProperty(config.iSpec.getName())).getProperties();
              
              IMSTMInteractionVerbProperty interactionVerb_selected = (IMSTMInteractionVerbProperty)pd_array[0];
              // Labels are compared ignoring case, and each label ends with its numeric code in
              // parentheses. SYNC_SEND_RECEIVE (1) sets verb 1. A label that matches none of the
              // seven leaves the verb as the new spec had it.
              if(interactionVerb_selected.getValueAsString().equalsIgnoreCase("SYNC_SEND (0)"))
              {
              	iSpec.setInteractionVerb(0);
              }
              else if(interactionVerb_selected.getValueAsString().equalsIgnoreCase("SYNC_SEND_RECEIVE (1)")){
              	iSpec.setInteractionVerb(1);
              }
              else if(interactionVerb_selected.getValueAsString().equalsIgnoreCase("SYNC_RECEIVE (2)")){
              	iSpec.setInteractionVerb(2);
              }
              else if(interactionVerb_selected.getValueAsString().equalsIgnoreCase("SYNC_END_CONVERSATION (3)")){
              	iSpec.setInteractionVerb(3);
              }
              else if(interactionVerb_selected.getValueAsString().equalsIgnoreCase("SYNC_RECEIVE_ASYNCOUTPUT (4)")){
              	iSpec.setInteractionVerb(4);
              }
              else if(interactionVerb_selected.getValueAsString().equalsIgnoreCase("SYNC_RECEIVE_ASYNCOUTPUT_SINGLE_NOWAIT (5)")){
              	iSpec.setInteractionVerb(5);
              }
              else if(interactionVerb_selected.getValueAsString().equalsIgnoreCase("SYNC_RECEIVE_ASYNCOUTPUT_SINGLE_WAIT (6)")){
              	iSpec.setInteractionVerb(6);
              }                
              // Every function gets request type 3 regardless of user input.
              iSpec.setImsRequestType(3);
              
              IMSTMExecutionTimeoutProperty executiontimeout_selected = (IMSTMExecutionTimeoutProperty)pd_array[2];
              // A null timeout becomes 0. A non-numeric value makes parseInt throw
              // NumberFormatException, which the ResourceException handler below does not catch,
              // so it ends setFunctionDescriptions.
              if (executiontimeout_selected.getValueAsString() == null)
              {  
                iSpec.setExecutionTimeout(0);
              }
              else
              {
                iSpec.setExecutionTimeout(Integer.parseInt(executiontimeout_selected.getValueAsString()));
              }  
                                           
              IMSTMCommitModeProperty commitmode_selected = (IMSTMCommitModeProperty)pd_array[3];
              // Only COMMIT_THEN_SEND (0) gives commit mode 0, and any other label gives 1.
              if(commitmode_selected.getValueAsString().equalsIgnoreCase("COMMIT_THEN_SEND (0)"))
              {
              	iSpec.setCommitMode(0);
              }
              else
              {
              	iSpec.setCommitMode(1);
              }
                
              IMSTMSyncLevelProperty synclevel_selected = (IMSTMSyncLevelProperty)pd_array[4];
              // Sync level is set only when a value exists. NONE (0) gives 0 and any other label
              // gives 1.
              if (synclevel_selected.getValueAsString() != null)
              {
                if(synclevel_selected.getValueAsString().equalsIgnoreCase("NONE (0)"))
                {
                	iSpec.setSyncLevel(0);
                }
                else
                {
                	iSpec.setSyncLevel(1);
                }
              }                
                    
              IMSTMSocketTimeoutProperty sockettimeout_selected = (IMSTMSocketTimeoutProperty)pd_array[5]; 
              if (sockettimeout_selected.getValueAsString() == null)
              {
            	  iSpec.setSocketTimeout(0);
              }
              else
              {
            	  iSpec.setSocketTimeout(Integer.parseInt(sockettimeout_selected.getValueAsString()));
              }               
                
              IMSTMIgnorePURGCallProperty ignorePURGcall_selected = (IMSTMIgnorePURGCallProperty)pd_array[6];
              // The string true in any case sets the flag. Any other non-null value clears it, and
              // null leaves the spec unchanged. The same rule holds for purge async output and
              // reroute below.
              if (ignorePURGcall_selected.getValueAsString() != null)
              {
                if(ignorePURGcall_selected.getValueAsString().equalsIgnoreCase("true"))
                {
                	iSpec.setIgnorePURGCall(true);
                }
                else
                {
                	iSpec.setIgnorePURGCall(false);
                }
              } 
                
              IMSTMPurgeAsyncOutputProperty purgeasyncoutput_selected = (IMSTMPurgeAsyncOutputProperty)pd_array[7];
              if (purgeasyncoutput_selected.getValueAsString() != null)
              {
                if(purgeasyncoutput_selected.getValueAsString().equalsIgnoreCase("true"))
                {
                	iSpec.setPurgeAsyncOutput(true);
                }
                else
                {
                	iSpec.setPurgeAsyncOutput(false);
                }
              }
                
              IMSTMReRouteProperty reroute_selected = (IMSTMReRouteProperty)pd_array[8];
              if (reroute_selected.getValueAsString() != null)
              {
                if(reroute_selected.getValueAsString().equalsIgnoreCase("true"))
                {
                	iSpec.setReRoute(true);
                }
                else
                {
                	iSpec.setReRoute(false);
                }
              }
              
              // A reroute name is applied only when reroute is on and purge async output is off.
              // Reading the flags back from the spec means earlier unset values count as the
              // spec's own values.
              if (iSpec.getPurgeAsyncOutput() != true && iSpec.getReRoute() == true)
              {
                IMSTMReRouteNameProperty rerouteName_selected = (IMSTMReRouteNameProperty)pd_array[9];
                if (rerouteName_selected != null)
                {
                	iSpec.setReRouteName(rerouteName_selected.getValueAsString());
                }
              }
              
              // The LTERM name is copied whenever the descriptor exists, even if its value is
              // null.
              IMSTMLtermNameProperty ltermName_selected = (IMSTMLtermNameProperty)pd_array[10]; 
                if (ltermName_selected != null)
                {
                	iSpec.setLtermName(ltermName_selected.getValueAsString());
                }

                //The map name is the first selected output type
                iSpec.setMapName(outputcomplextypes.get(0).toString());

              
           } //end try
            
           catch (ResourceException e)
           {
        	 // A ResourceException from any setter is reported and the loop continues, so the
        	 // function keeps a spec with only the properties set before the failure.
        	 System.err.println(propertiesFile.getPropertyName("IMSINTERACTIONSPEC_ERROR"));
             e.printStackTrace();
           }
           IMSTMMetadataDiscovery.getLogger().info("Map Name is "+iSpec.getMapName());

           // Set the function description's information.
           MFSOutboundFunctionDescriptionImpl funcDesc = new MFSOutboundFunctionDescriptionImpl();
           // The function takes the metadata object's display name, which is also the base of its
           // input type name.
           funcDesc.setName(metadataObj.getDisplayName());
           IMSTMMetadataDiscovery.getLogger().info("Function Description Name " + funcDesc.getName());
           funcDesc.setInputDataDescription(inputDataDesc);
           if(outputDataDesc!=null)
           {
        	 funcDesc.setOutputDataDescription(outputDataDesc);
           } 
           funcDesc.setInteractionSpec(iSpec);
           // Keeps the import configuration with the function so its applied properties remain
           // available from the function description.
           funcDesc.setImportConfiguration(config);
           funcDesc.setComment("Comment for the MFS Outbound Functional Description " + metadataObj.getDisplayName()) ; 
             
           //Add the newly created function description to the existing array which is the same size
           //as the input array from the selection
           this.functionDescriptions[i] = new MFSOutboundFunctionDescriptionImpl();
           // Fills the slot that matches this configuration's index in the selection.
           this.functionDescriptions[i] = funcDesc;
  
           IMSTMMetadataDiscovery.getLogger().info("Finished populating FunctionDescription");    
        }

    }
    
    /**
     * User chooses a Logical Page. The Logical Page number is 
     * used to describe the specific layout of a MID.
     * This method retrieves the chosen logical page number.
     */
    private String get_select_logical_page_number(MFSMetadataImportConfiguration import_config)
   {        
     // Reads position 2 of the applied configuration properties, not the interaction-spec group. A
     // different descriptor type there throws ClassCastException.
     PropertyGroup pg = import_config.getAppliedConfigurationProperties();
     PropertyDescriptor[] pd_array  =  pg.getProperties();
     SingleValuedPropertyImpl lpg_number_selected = (SingleValuedPropertyImpl)pd_array[2];
      
     return lpg_number_selected.getValueAsString();
   }
    
    /**
     * Returns the value at position 7 of the applied properties. setFunctionDescriptions uses it
     * as the namespace prefix when generated data binding is configured.
     */
    public String get_namespace(MFSMetadataImportConfiguration import_config)
    {        
      PropertyGroup pg = import_config.getAppliedConfigurationProperties();
      PropertyDescriptor[] pd_array  =  pg.getProperties();
      SingleValuedPropertyImpl namespace = (SingleValuedPropertyImpl)pd_array[7];
       
      return namespace.getValueAsString();
    }
    /*
     * User chooses a devicetype and a feature. The files associated with the
     * chosen devicetype and feature are then filtered by MFSImporterSOA.
     */
    private void filter_devicetype_feature(MFSMetadataImportConfiguration import_config)
    {
     PropertyGroup pg = import_config.getAppliedConfigurationProperties();
     PropertyDescriptor[] pd_array  =  pg.getProperties();
     // Positions 4 and 5 hold the device type and feature. Filtering runs once per configuration,
     // before its type names are derived, so the filter reflects the configuration being
     // processed.
     SingleValuedPropertyImpl type_selected = (SingleValuedPropertyImpl)pd_array[4];
     SingleValuedPropertyImpl feature_selected = (SingleValuedPropertyImpl)pd_array[5];
    
     MFSImporterSOA.filterDevices(type_selected.getValueAsString(), feature_selected.getValueAsString());
    }
    
    private Vector getSelectedMIDMODNames(MFSMetadataImportConfiguration import_config) throws MetadataException
    {
      // Builds the list from the MID display name followed by the MOD names in selection order.
      // MID M1 with MODs O1 and O2 gives M1, O1, O2.
      Vector names  = new Vector();
      names.add(import_config.getMetadataObject().getDisplayName());
      Vector modnames = getOutputComplexTypeName(import_config);
      for(int i= 0; i<modnames.size(); i++){
    	names.add(modnames.get(i));
      }
      return names;
    }

    private String getInputComplexTypeName(MFSMetadataObject metadataObj) throws MetadataException
    {
      return metadataObj.getDisplayName() + "_Page"+user_selected_logical_page_number;
    }
    
    private boolean BG_checkbox_ischecked(MFSMetadataImportConfiguration import_config) throws MetadataException
    {
     PropertyGroup pg = import_config.getAppliedConfigurationProperties();
     // Reads the checkbox afresh on each call, and it is called several times per configuration.
     PropertyDescriptor[] pd_array  =  pg.getProperties();
     SingleValuedPropertyImpl BGcheckbox = null;
     if ( pd_array.length > 6 ) 
     {
       BGcheckbox = (SingleValuedPropertyImpl)pd_array[6];
     }
      
     // The comparison is case-sensitive, unlike the interaction-spec flags: only exactly true
     // returns true.
     if(BGcheckbox.getValueAsString().equals("true"))
     {
 	  return true;
     }
     else
     {
	  return false;
     }
    }
    
    
    private Vector getOutputComplexTypeName(MFSMetadataImportConfiguration import_config) throws MetadataException
    {
      Vector selected_user_mods = new Vector();
      
      /*
       * MFSMetadataImportConfigurations contain PropertyGroups which
       * hold all the properties that the user has selected.
       */
      PropertyGroup pg = import_config.getAppliedConfigurationProperties();
      PropertyDescriptor[] pd_array  =  pg.getProperties();
      // Position 3 holds the multi-valued MOD selection. Each value is converted with toString in
      // its original order, and an empty selection returns an empty Vector.
      MultiValuedPropertyImpl mfs_mods = (MultiValuedPropertyImpl)pd_array[3];
      Object[] mods = mfs_mods.getValues();
      for(int j = 0; j<mods.length; j++)
      {
        selected_user_mods.add(mods[j].toString());
      }
      
      return selected_user_mods;
    }
    
    /**
     * @see commonj.connector.metadata.description.OutboundServiceDescription#getMetadataConnectionConfiguration()
     */
    public OutboundConnectionConfiguration getMetadataConnectionConfiguration() 
    {
      return this.configuration;
    }

    /**
     * @see commonj.connector.metadata.description.OutboundServiceDescription#setMetadataConnectionConfiguration(OutboundConnectionConfiguration)
     */
    public void setMetadataConnectionConfiguration(OutboundConnectionConfiguration configuration) throws MetadataException 
    {
      IMSTMMetadataDiscovery.getLogger().info("Configuration is: " + configuration);
      // Shares the configuration field with setOutboundConnectionAdvancedConfiguration.
      this.configuration = configuration;
    }

    /**
     * @see commonj.connector.metadata.description.OutboundServiceDescription#getMetadataSelectionProperties()
     */
    public PropertyGroup getMetadataSelectionProperties() 
    {
      return this.pg;
    }

    /**
     * @see commonj.connector.metadata.description.MetadataNodeDescription#setMetadataSelectionProperties(PropertyGroup)
     */
    public void setMetadataSelectionProperties(PropertyGroup pg) {
      IMSTMMetadataDiscovery.getLogger().info("Property Group is: " + pg); 
      // Also writes the property group to the log before storing it.
      this.pg = pg;
    }
    
    /**
     * @see commonj.connector.metadata.description.WSDLServiceDescription#getName()
     */
    public String getName() {
        return this.name;    
    }

    /**
     * @see commonj.connector.metadata.description.WSDLServiceDescription#setName(String)
     */
    public void setName(String name){
    	IMSTMMetadataDiscovery.getLogger().info("Name is "+name);
       this.name = name; 
    }

    /**
     * @see commonj.connector.metadata.description.WSDLServiceDescription#getNameSpace()
     */
    public String getNameSpace() {
        return this.namespace;
    }

    /**
     * @see commonj.connector.metadata.description.WSDLServiceDescription#setNameSpace(String)
     */
    public void setNameSpace(String namespace) {
       IMSTMMetadataDiscovery.getLogger().info("Namespace is "+namespace);
       this.namespace = namespace;
    }

	public BindingDescription[] getBindingDescription() {
		// This service supplies no binding descriptions.
		return null;
	}
	
}
