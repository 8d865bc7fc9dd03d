package com.ibm.ims.mfs.emd.databinding.generator;

import java.util.Iterator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

public class MFSMultipleOutputWrapperDataBindingEmitterJET
{
  private static final String copyright = "Licensed Material - Property of Sample Vendor Inc. (C) Copyright Sample Vendor Inc. 2007  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc. ";

  private static final String NL = System.getProperty("line.separator");

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    MFSMPODataBindingGenerationAdapter adapter = (MFSMPODataBindingGenerationAdapter) argument;
    stringBuffer.append("\r\npackage ");
    stringBuffer.append(adapter.getPackageName());
    stringBuffer.append(";\r\n\r\nimport java.io.IOException; \r\nimport java.io.*; \r\nimport java.util.*;\r\nimport javax.resource.cci.InteractionSpec; \r\nimport com.ibm.connector2.ims.ico.IMSInteractionSpec;  \r\nimport commonj.connector.runtime.DataBindingException; \r\nimport commonj.sdo.DataObject; \r\n");
    stringBuffer.append("/**\r\n * @generated\r\n * Generated Class: ");
    stringBuffer.append(adapter.getWrapperClassName());
    stringBuffer.append("\r\n * @type-descriptor.message-buffer\r\n");
    for (int i = 0; i < adapter.mpovec.size(); i++) {
      String outputClassName = adapter.mpovec.get(i).toString();
      String outputFullPackageName = adapter.getPackageName() + "." + outputClassName;
      stringBuffer.append(" * @type-descriptor.multiple-output class-name=\"");
      stringBuffer.append(outputFullPackageName);
      stringBuffer.append("\"\r\n");
    }
    stringBuffer.append(" */\r\n\r\npublic class ");
    stringBuffer.append(adapter.getWrapperClassName());
    stringBuffer.append(" implements javax.resource.cci.Record,\r\n\t\tjavax.resource.cci.Streamable, com.ibm.etools.marshall.RecordBytes, com.ibm.ims.mfs.emd.MFSSOARecord");
    if (MFSDataBindingGenerator.isWID()) {
      stringBuffer.append(",commonj.connector.runtime.DataBinding ");
    }
    stringBuffer.append("{");
    if (MFSDataBindingGenerator.isWID()) {
      stringBuffer.append("\r\n\tprivate static com.ibm.websphere.bo.BOFactory BOfactory_ = null; ");
    }
    stringBuffer.append("\r\n\tprivate byte[] buffer_ = null; \r\n\tpublic static IMSInteractionSpec ispec = null; ");
    stringBuffer.append("\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void setInteractionSpec(IMSInteractionSpec is) { ");
    for (int i = 0; i < adapter.mpovec.size(); i++) {
      String outputClassName = adapter.mpovec.get(i).toString();
      stringBuffer.append("\r\n\t\t");
      stringBuffer.append(outputClassName + ".ispec = is; ");
    }
    stringBuffer.append("\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Streamable#write(OutputStream)\r\n\t */\r\n\tpublic void write(java.io.OutputStream outputStream)\r\n\t\t\tthrows java.io.IOException {\r\n\t\toutputStream.write(buffer_);\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#equals()\r\n\t */\r\n\tpublic boolean equals(Object object) {\r\n\t\treturn (super.equals(object));\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#setRecordName(String)\r\n\t */\r\n\tpublic void setRecordName(String recordName) {\r\n\t\treturn;\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#clone()\r\n\t */\r\n\tpublic Object clone() throws CloneNotSupportedException {\r\n\t\treturn (super.clone());\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#hashCode()\r\n\t */\r\n\tpublic int hashCode() {\r\n\t\treturn (super.hashCode());\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic int getSize() {\r\n\t\tif (buffer_ != null)\r\n\t\t\treturn (buffer_.length);\r\n\t\telse\r\n\t\t\treturn (0);\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Streamable#read(InputStream)\r\n\t */\r\n\tpublic void read(java.io.InputStream inputStream)\r\n\t\t\tthrows java.io.IOException {\r\n\t\tbyte[] input = new byte[inputStream.available()];\r\n\t\tinputStream.read(input);\r\n\t\tbuffer_ = input;\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic byte[] getBytes() {\r\n\t\treturn (buffer_);\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic ");
    stringBuffer.append(adapter.getWrapperClassName());
    stringBuffer.append("() {\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#setRecordShortDescription(String)\r\n\t */\r\n\tpublic void setRecordShortDescription(String shortDescription) {\r\n\t\treturn;\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#getRecordName()\r\n\t */\r\n\tpublic String getRecordName() {\r\n\t\treturn (this.getClass().getName());\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see java.lang.Object#toString\r\n\t */\r\n\tpublic String toString() {\r\n\t\tStringBuffer sb = new StringBuffer(super.toString());\r\n\t\tsb.append(\"\\n\");\r\n\t\tcom.ibm.etools.marshall.util.ConversionUtils.dumpBytes(sb, buffer_);\r\n\t\treturn (sb.toString());\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void setBytes(byte[] bytes) {\r\n\t\tif ((bytes != null) && (bytes.length != 0))\r\n\t\t\tbuffer_ = bytes;\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#getRecordShortDescription()\r\n\t */\r\n\tpublic String getRecordShortDescription() {\r\n\t\treturn (this.getClass().getName());\r\n\t}\r\n\r\n");
    for (int i = 0; i < adapter.mpovec.size(); i++) {
      String outputClassName = adapter.mpovec.get(i).toString();
      String outputFullPackageName = adapter.getPackageName() + "." + outputClassName;
      // local variable name in the generated code: class name with a lower-case first letter
      String firstChar = outputClassName.substring(0, 1).toLowerCase();
      String restOfName = outputClassName.substring(1);
      String new_outputClassName = firstChar.concat(restOfName);
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic ");
      stringBuffer.append(outputFullPackageName);
      stringBuffer.append(" get");
      stringBuffer.append(outputClassName);
      stringBuffer.append("()");
      stringBuffer.append(NL);
      stringBuffer.append("\t{");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t");
      stringBuffer.append(outputFullPackageName);
      stringBuffer.append(" ");
      stringBuffer.append(new_outputClassName);
      stringBuffer.append(" = new ");
      stringBuffer.append(outputFullPackageName);
      stringBuffer.append("();");
      stringBuffer.append(NL);
      stringBuffer.append("\t\tif (");
      stringBuffer.append(new_outputClassName);
      stringBuffer.append(".match(buffer_)){");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t");
      stringBuffer.append(new_outputClassName);
      stringBuffer.append(".populate(buffer_);");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\treturn (");
      stringBuffer.append(new_outputClassName);
      stringBuffer.append(");");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t}");
      stringBuffer.append(NL);
      stringBuffer.append("\t\telse");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\treturn null;");
      stringBuffer.append(NL);
      stringBuffer.append("\t}");
      stringBuffer.append(NL);
      stringBuffer.append(NL);
      stringBuffer.append("/**\r\n\t * @generated\r\n\t */\r\n\tpublic void set");
      stringBuffer.append(outputClassName);
      stringBuffer.append(" (");
      stringBuffer.append(outputFullPackageName);
      stringBuffer.append(" ");
      stringBuffer.append(new_outputClassName);
      stringBuffer.append(")\r\n\t{\r\n\t\tif (");
      stringBuffer.append(new_outputClassName);
      stringBuffer.append(" != null)\r\n\t\t\tbuffer_ = ");
      stringBuffer.append(new_outputClassName);
      stringBuffer.append(".getBytes();\r\n\t}\r\n");
    }
    if (MFSDataBindingGenerator.isWID()) {
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic DataObject getDataObject() throws DataBindingException {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\tif (BOfactory_ == null)");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t{");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\tif (BOfactory_ == null)");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\t{");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\t\tcom.ibm.websphere.sca.ServiceManager serviceManager = new com.ibm.websphere.sca.ServiceManager();");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\t\tBOfactory_ = (com.ibm.websphere.bo.BOFactory)serviceManager.locateService(\"com/ibm/websphere/bo/BOFactory\");");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\t}");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t}");
      stringBuffer.append(NL);
      stringBuffer.append("\t\tDataObject dataObject = BOfactory_.create(\"");
      stringBuffer.append(adapter.getTargetNamespace());
      stringBuffer.append("\", \"");
      stringBuffer.append(adapter.getClassName());
      stringBuffer.append("\");");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t ");
      stringBuffer.append(NL);
      int i = 0;
      if (adapter.getRootClass().getEReferences().size() > 0) {
        EReference refElement = adapter.getRootClass().getEReferences().get(0);
        String refName = refElement.getName();
        if (refName.indexOf("Pages") > 0) {
          EClassifier classifier = refElement.getEType();
          if (classifier instanceof EClass) {
            EClass nextClass = (EClass) classifier;
            Iterator iterator = nextClass.getEAllStructuralFeatures().iterator();
            while (iterator.hasNext() && i < adapter.mpovec.size()) {
              EStructuralFeature element = (EStructuralFeature) iterator.next();
              if (element instanceof EAttribute || element instanceof EReference) {
                String featureName = element.getName();
                String featureNameFirstSub = featureName.substring(0, 1).toUpperCase() + featureName.substring(1);
                String nameInXML = ExtendedMetaData.INSTANCE.getName(element);
                stringBuffer.append("\t\ttry { dataObject.set (\"");
                stringBuffer.append(nameInXML);
                stringBuffer.append("\", get");
                stringBuffer.append(adapter.mpovec.get(i).toString());
                stringBuffer.append("().getDataObject()); } catch (Exception exc) {}");
                stringBuffer.append(NL);
              }
              i++;
            }
          }
        } else {
          Iterator iterator = adapter.getRootClass().getEAllStructuralFeatures().iterator();
          while (iterator.hasNext() && i < adapter.mpovec.size()) {
            EStructuralFeature element = (EStructuralFeature) iterator.next();
            if (element instanceof EAttribute || element instanceof EReference) {
              String featureName = element.getName();
              String featureNameFirstSub = featureName.substring(0, 1).toUpperCase() + featureName.substring(1);
              String nameInXML = ExtendedMetaData.INSTANCE.getName(element);
              stringBuffer.append("\t\ttry { dataObject.set (\"");
              stringBuffer.append(nameInXML);
              stringBuffer.append("\", get");
              stringBuffer.append(adapter.mpovec.get(i).toString());
              stringBuffer.append("().getDataObject()); } catch (Exception exc) {}");
              stringBuffer.append(NL);
            }
            i++;
          }
        }
      }
      if (MFSDataBindingGenerator.genBG) {
        stringBuffer.append(NL);
        stringBuffer.append("\t\tDataObject dataObjectBG = BOfactory_.create(\"");
        stringBuffer.append(adapter.getTargetNamespace() + "BG");
        stringBuffer.append("\", \"");
        stringBuffer.append(adapter.getClassName() + "BG");
        stringBuffer.append("\");");
        stringBuffer.append(NL);
        stringBuffer.append("\t\tdataObjectBG.setDataObject(\"" + adapter.getClassName() + "\", dataObject);");
        stringBuffer.append(NL);
        stringBuffer.append("\t\treturn (dataObjectBG);");
      } else {
        stringBuffer.append("\t\treturn (dataObject);");
      }
      stringBuffer.append(NL);
      stringBuffer.append(NL);
      stringBuffer.append("\t}\t\t");
      stringBuffer.append(NL);
      stringBuffer.append("\t");
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic void setDataObject(DataObject dataObject) throws DataBindingException {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t");
      stringBuffer.append(NL);
      if (MFSDataBindingGenerator.genBG) {
        stringBuffer.append("\t\tdataObject=dataObject.getDataObject(\"" + adapter.getClassName() + "\");");
        stringBuffer.append(NL);
      }
      i = 0;
      if (adapter.getRootClass().getEReferences().size() > 0) {
        EReference refElement = adapter.getRootClass().getEReferences().get(0);
        String refName = refElement.getName();
        if (refName.indexOf("Pages") > 0) {
          EClassifier classifier = refElement.getEType();
          if (classifier instanceof EClass) {
            EClass nextClass = (EClass) classifier;
            Iterator iterator = nextClass.getEAllStructuralFeatures().iterator();
            while (iterator.hasNext() && i < adapter.mpovec.size()) {
              EStructuralFeature element = (EStructuralFeature) iterator.next();
              if (element instanceof EAttribute || element instanceof EReference) {
                String featureName = element.getName();
                String featureNameFirstSub = featureName.substring(0, 1).toUpperCase() + featureName.substring(1);
                String nameInXML = ExtendedMetaData.INSTANCE.getName(element);
                stringBuffer.append("\t");
                stringBuffer.append(NL);
                stringBuffer.append("\t\tif (dataObject.isSet (\"");
                stringBuffer.append(nameInXML);
                stringBuffer.append("\"))");
                stringBuffer.append(NL);
                stringBuffer.append("\t\t\tset");
                stringBuffer.append(adapter.mpovec.get(i).toString());
                stringBuffer.append(" ((");
                stringBuffer.append(adapter.mpovec.get(i).toString());
                stringBuffer.append(")");
                stringBuffer.append(" (dataObject.get (\"");
                stringBuffer.append(nameInXML);
                stringBuffer.append("\")));");
                stringBuffer.append(NL);
              }
              i++;
            }
          }
        } else {
          Iterator iterator = adapter.getRootClass().getEAllStructuralFeatures().iterator();
          while (iterator.hasNext() && i < adapter.mpovec.size()) {
            EStructuralFeature element = (EStructuralFeature) iterator.next();
            if (element instanceof EAttribute || element instanceof EReference) {
              String featureName = element.getName();
              String featureNameFirstSub = featureName.substring(0, 1).toUpperCase() + featureName.substring(1);
              String nameInXML = ExtendedMetaData.INSTANCE.getName(element);
              stringBuffer.append("\t");
              stringBuffer.append(NL);
              stringBuffer.append("\t\tif (dataObject.isSet (\"");
              stringBuffer.append(nameInXML);
              stringBuffer.append("\"))");
              stringBuffer.append(NL);
              stringBuffer.append("\t\t\tset");
              stringBuffer.append(adapter.mpovec.get(i).toString());
              stringBuffer.append(" ((");
              stringBuffer.append(adapter.mpovec.get(i).toString());
              stringBuffer.append(")");
              stringBuffer.append(" (dataObject.get (\"");
              stringBuffer.append(nameInXML);
              stringBuffer.append("\")));");
              stringBuffer.append(NL);
            }
            i++;
          }
        }
      }
      stringBuffer.append("\t}\t\t\t");
      stringBuffer.append(NL);
    }
    if (!adapter.isRoot()) {
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated for MPO");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic boolean match(Object obj) {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\tif (((IMSInteractionSpec) ispec).getMapName().equalsIgnoreCase(\"");
      // map name: at most 8 characters, blank-padded, without a trailing "Page1"
      String mapName = null;
      if (adapter.getClassName().length() > 13 && adapter.getClassName().indexOf("Page1") > 0) {
        mapName = adapter.getClassName().substring(0, adapter.getClassName().length() - 5).substring(0, 8);
      } else if (adapter.getClassName().indexOf("Page1") > 0) {
        mapName = adapter.getClassName().substring(0, adapter.getClassName().length() - 5) + "        ".substring(adapter.getClassName().length() - 5);
      } else if (adapter.getClassName().length() > 8) {
        mapName = adapter.getClassName().substring(0, 8);
      } else {
        mapName = adapter.getClassName() + "        ".substring(adapter.getClassName().length());
      }
      stringBuffer.append(mapName);
      stringBuffer.append("\"))");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\treturn true;");
      stringBuffer.append(NL);
      stringBuffer.append("\t\telse");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\treturn false;");
      stringBuffer.append(NL);
      stringBuffer.append("\t}");
      stringBuffer.append(NL);
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic void populate(Object obj) {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\tif (obj.getClass().isArray()) {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\ttry {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\t\t\tbuffer_ = new byte[((byte[]) obj).length];");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\t\t\tbuffer_ = (byte[]) obj;");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\t} catch (ClassCastException exc) {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\t}");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t}");
      stringBuffer.append(NL);
      stringBuffer.append("\t}");
      stringBuffer.append(NL);
    }
    stringBuffer.append("\t\t\t\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\t\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\t\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\t\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\t\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t");
    stringBuffer.append(NL);
    stringBuffer.append("}");
    return stringBuffer.toString();
  }
}
