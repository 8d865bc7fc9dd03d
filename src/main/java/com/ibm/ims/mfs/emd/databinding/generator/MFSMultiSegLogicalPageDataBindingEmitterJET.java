package com.ibm.ims.mfs.emd.databinding.generator;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

/**
 * Emits the class of a logical page made of several segments. The page class holds one buffer of
 * the page size and one object of each generated segment class (LogicalPage.getSegnames()), all
 * sharing that buffer: the segment classes use offsets from the start of the page. Segment k
 * covers the bytes from the end of segment k-1 to LogicalPage.getSegEndpoint(k).
 */
public class MFSMultiSegLogicalPageDataBindingEmitterJET
{
  protected final String NL = System.getProperties().getProperty("line.separator"); //$NON-NLS-1$

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    MFSDataBindingMultiSegLogicalPageAdaper adapter = (MFSDataBindingMultiSegLogicalPageAdaper) argument;
    LogicalPage logicalpage = adapter.getLogicalpage();
    String className = adapter.getWrapperClassName();
    Vector<String> segnames = logicalpage.getSegnames();
    int segcount = segnames.size();

    // segment class names, their full names and the field names holding them
    String[] segClassNames = new String[segcount];
    String[] segFullNames = new String[segcount];
    String[] segVarNames = new String[segcount];
    // segment k covers the bytes segStart[k] up to segEnd[k] of the page buffer
    int[] segStart = new int[segcount];
    int[] segEnd = new int[segcount];
    for (int k = 0; k < segcount; k++) {
      segClassNames[k] = segnames.get(k);
      segFullNames[k] = adapter.getPackageName() + "." + segClassNames[k];
      segVarNames[k] = segClassNames[k].substring(0, 1).toLowerCase() + segClassNames[k].substring(1) + "_";
      segStart[k] = (k == 0) ? 0 : segEnd[k - 1];
      // getSegEndpoint accumulates in place, so it is called once per segment in ascending order
      if (k < logicalpage.getSegEndpoints().size()) {
        segEnd[k] = logicalpage.getSegEndpoint(k);
      } else {
        segEnd[k] = logicalpage.getPagesize();
      }
    }

    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("package ");
    stringBuffer.append(adapter.getPackageName());
    stringBuffer.append(";");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("import java.io.IOException;");
    stringBuffer.append(NL);
    stringBuffer.append("import java.io.*;");
    stringBuffer.append(NL);
    stringBuffer.append("import java.util.*;");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("import com.ibm.etools.marshall.util.*;");
    stringBuffer.append(NL);
    stringBuffer.append("import com.ibm.connector2.ims.ico.IMSInteractionSpec;");
    stringBuffer.append(NL);
    stringBuffer.append("import javax.resource.cci.InteractionSpec;");
    stringBuffer.append(NL);
    stringBuffer.append("import commonj.connector.runtime.DataBindingException;");
    stringBuffer.append(NL);
    stringBuffer.append("import commonj.sdo.DataObject;");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("/**");
    stringBuffer.append(NL);
    stringBuffer.append(" * @generated");
    stringBuffer.append(NL);
    stringBuffer.append(" * Generated Class: ");
    stringBuffer.append(className);
    stringBuffer.append(NL);
    stringBuffer.append(" * Logical page of ");
    stringBuffer.append(segcount);
    stringBuffer.append(" segments");
    stringBuffer.append(NL);
    for (int k = 0; k < segcount; k++) {
      stringBuffer.append(" * segment ");
      stringBuffer.append(segClassNames[k]);
      stringBuffer.append(": bytes ");
      stringBuffer.append(segStart[k]);
      stringBuffer.append(" to ");
      stringBuffer.append(segEnd[k]);
      stringBuffer.append(NL);
    }
    stringBuffer.append(" */");
    stringBuffer.append(NL);
    stringBuffer.append("public class ");
    stringBuffer.append(className);
    stringBuffer.append(" implements javax.resource.cci.Streamable,com.ibm.etools.marshall.RecordBytes,com.ibm.ims.mfs.emd.MFSSOARecord");
    if (MFSDataBindingGenerator.isWID()) {
      stringBuffer.append(",commonj.connector.runtime.DataBinding ");
    }
    stringBuffer.append("{");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tprivate byte[] buffer_= null;");
    stringBuffer.append(NL);
    stringBuffer.append("\tprivate final int buffersize_ ;");
    stringBuffer.append(NL);
    stringBuffer.append("\tprivate static final long serialVersionUID = 1L;");
    stringBuffer.append(NL);
    if (MFSDataBindingGenerator.isWID()) {
      stringBuffer.append("\tprivate static com.ibm.websphere.bo.BOFactory BOfactory_ = null;");
      stringBuffer.append(NL);
    }
    stringBuffer.append("\tpublic static InteractionSpec ispec = null;");
    stringBuffer.append(NL);
    for (int k = 0; k < segcount; k++) {
      stringBuffer.append("\tprivate ");
      stringBuffer.append(segFullNames[k]);
      stringBuffer.append(" ");
      stringBuffer.append(segVarNames[k]);
      stringBuffer.append(" = new ");
      stringBuffer.append(segFullNames[k]);
      stringBuffer.append("();");
      stringBuffer.append(NL);
    }
    stringBuffer.append("\t");
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic ");
    stringBuffer.append(className);
    stringBuffer.append(" (){");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tbuffersize_=");
    stringBuffer.append(logicalpage.getPagesize());
    stringBuffer.append(";");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tinitialize() ;");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void initialize() {");
    stringBuffer.append(NL);
    stringBuffer.append("\t    buffer_ = new byte[buffersize_];");
    stringBuffer.append(NL);
    stringBuffer.append("\t    shareBuffer();");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\t/**");
    stringBuffer.append(NL);
    stringBuffer.append("\t * @generated");
    stringBuffer.append(NL);
    stringBuffer.append("\t * every segment works on the page buffer");
    stringBuffer.append(NL);
    stringBuffer.append("\t */");
    stringBuffer.append(NL);
    stringBuffer.append("\tprivate void shareBuffer() {");
    stringBuffer.append(NL);
    for (int k = 0; k < segcount; k++) {
      stringBuffer.append("\t\t");
      stringBuffer.append(segVarNames[k]);
      stringBuffer.append(".setBytes(buffer_);");
      stringBuffer.append(NL);
    }
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\t/**");
    stringBuffer.append(NL);
    stringBuffer.append("\t * @generated");
    stringBuffer.append(NL);
    stringBuffer.append("\t */");
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void setInteractionSpec(IMSInteractionSpec is) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tispec = is;");
    stringBuffer.append(NL);
    for (int k = 0; k < segcount; k++) {
      stringBuffer.append("\t\t");
      stringBuffer.append(segFullNames[k]);
      stringBuffer.append(".ispec = is;");
      stringBuffer.append(NL);
    }
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void read(InputStream istream) throws IOException {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tbyte[] input = new byte[istream.available()];");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tistream.read(input);");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tbuffer_ = input;");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tshareBuffer();");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void write(OutputStream ostream) throws IOException {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tif(ostream != null)");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\tostream.write(buffer_);");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic byte[] getBytes() {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn buffer_;");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\t/***");
    stringBuffer.append(NL);
    stringBuffer.append("\t*@return the current page's size");
    stringBuffer.append(NL);
    stringBuffer.append("\t*/");
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic int getSize() {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn  ");
    stringBuffer.append(logicalpage.getPagesize());
    stringBuffer.append(";");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void setBytes(byte[] arg0) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tbuffer_=arg0;");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tshareBuffer();");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic String getRecordName() {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn (this.getClass().getName());");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic String getRecordShortDescription() {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn (this.getClass().getName());");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void setRecordName(String name) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn;");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void setRecordShortDescription(String description) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn  ;");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic Object clone() throws CloneNotSupportedException {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn (super.clone());");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic String toString()");
    stringBuffer.append(NL);
    stringBuffer.append("\t{");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tStringBuffer sb = new StringBuffer(super.toString());");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tsb.append (\"\\n\");");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tConversionUtils.dumpBytes (sb, buffer_);");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn (sb.toString());");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);

    // one getter and setter per segment
    for (int k = 0; k < segcount; k++) {
      String paramName = segClassNames[k].substring(0, 1).toLowerCase() + segClassNames[k].substring(1);
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic ");
      stringBuffer.append(segFullNames[k]);
      stringBuffer.append(" get");
      stringBuffer.append(segClassNames[k]);
      stringBuffer.append("()");
      stringBuffer.append(NL);
      stringBuffer.append("\t{");
      stringBuffer.append(NL);
      stringBuffer.append("\t\treturn (");
      stringBuffer.append(segVarNames[k]);
      stringBuffer.append(");");
      stringBuffer.append(NL);
      stringBuffer.append("\t}");
      stringBuffer.append(NL);
      stringBuffer.append(NL);
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated");
      stringBuffer.append(NL);
      stringBuffer.append("\t * copies bytes ");
      stringBuffer.append(segStart[k]);
      stringBuffer.append(" to ");
      stringBuffer.append(segEnd[k]);
      stringBuffer.append(" of the segment into the page");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic void set");
      stringBuffer.append(segClassNames[k]);
      stringBuffer.append(" (");
      stringBuffer.append(segFullNames[k]);
      stringBuffer.append(" ");
      stringBuffer.append(paramName);
      stringBuffer.append(")");
      stringBuffer.append(NL);
      stringBuffer.append("\t{");
      stringBuffer.append(NL);
      stringBuffer.append("\t\tif (");
      stringBuffer.append(paramName);
      stringBuffer.append(" != null && ");
      stringBuffer.append(paramName);
      stringBuffer.append(".getBytes() != null && ");
      stringBuffer.append(paramName);
      stringBuffer.append(".getBytes() != buffer_");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\t&& ");
      stringBuffer.append(paramName);
      stringBuffer.append(".getBytes().length >= ");
      stringBuffer.append(segEnd[k]);
      stringBuffer.append(" && buffer_.length >= ");
      stringBuffer.append(segEnd[k]);
      stringBuffer.append(")");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\tSystem.arraycopy(");
      stringBuffer.append(paramName);
      stringBuffer.append(".getBytes(), ");
      stringBuffer.append(segStart[k]);
      stringBuffer.append(", buffer_, ");
      stringBuffer.append(segStart[k]);
      stringBuffer.append(", ");
      stringBuffer.append(segEnd[k] - segStart[k]);
      stringBuffer.append(");");
      stringBuffer.append(NL);
      stringBuffer.append("\t}");
      stringBuffer.append(NL);
      stringBuffer.append(NL);
    }

    if (MFSDataBindingGenerator.isWID()) {
      // XML names of the page's segment elements, found by the segment class names
      String[] segXMLNames = new String[segcount];
      for (int k = 0; k < segcount; k++) {
        for (Iterator iterator = adapter.getRootClass().getEReferences().iterator(); iterator.hasNext();) {
          EReference reference = (EReference) iterator.next();
          if (reference.getEType().getName().equals(segClassNames[k])) {
            segXMLNames[k] = ExtendedMetaData.INSTANCE.getName(reference);
            break;
          }
        }
      }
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
      stringBuffer.append(adapter.getSchemaTypeName_());
      stringBuffer.append("\");");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t ");
      stringBuffer.append(NL);
      for (int k = 0; k < segcount; k++) {
        if (segXMLNames[k] == null) {
          continue;
        }
        stringBuffer.append("\t\ttry { dataObject.setDataObject (\"");
        stringBuffer.append(segXMLNames[k]);
        stringBuffer.append("\", ");
        stringBuffer.append(segVarNames[k]);
        stringBuffer.append(".getDataObject()); } catch (Exception exc) {}");
        stringBuffer.append(NL);
      }
      if (adapter.BGpath != null && adapter.BGpath.indexOf("/") > -1) {
        int index = adapter.BGpath.indexOf("/");
        String bgFirst = adapter.BGpath.substring(0, index);
        String bgRest = adapter.BGpath.substring(index + 1);
        stringBuffer.append(NL);
        stringBuffer.append("\t\tDataObject dataObject1 = BOfactory_.create(\"");
        stringBuffer.append(adapter.getTargetNamespace());
        stringBuffer.append("\", \"");
        stringBuffer.append(bgFirst);
        stringBuffer.append("\");");
        stringBuffer.append(NL);
        stringBuffer.append("\t\tdataObject1.setDataObject(\"" + bgRest + "\", dataObject);");
        stringBuffer.append(NL);
        if (MFSDataBindingGenerator.genBG && !adapter.isMPO()) {
          stringBuffer.append(NL);
          stringBuffer.append("\t\tDataObject dataObjectBG = BOfactory_.create(\"");
          stringBuffer.append(adapter.getTargetNamespace() + "BG");
          stringBuffer.append("\", \"");
          stringBuffer.append(bgFirst + "BG");
          stringBuffer.append("\");");
          stringBuffer.append(NL);
          stringBuffer.append("\t\tdataObjectBG.setDataObject(\"" + bgFirst + "\", dataObject1);");
          stringBuffer.append(NL);
          stringBuffer.append("\t\treturn (dataObjectBG);");
        } else {
          stringBuffer.append("\t\treturn (dataObject1);");
        }
      } else {
        stringBuffer.append("\t\treturn (dataObject);");
      }
      stringBuffer.append(NL);
      stringBuffer.append("\t}\t\t");
      stringBuffer.append(NL);
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic void setDataObject(DataObject dataObject) throws DataBindingException {");
      stringBuffer.append(NL);
      if (MFSDataBindingGenerator.genBG && adapter.BGpath != null && !adapter.isMPO()) {
        stringBuffer.append("\t\tdataObject=dataObject.getDataObject(\"" + adapter.BGpath + "\");");
        stringBuffer.append(NL);
      }
      for (int k = 0; k < segcount; k++) {
        if (segXMLNames[k] == null) {
          continue;
        }
        stringBuffer.append("\t\tif (dataObject.isSet (\"");
        stringBuffer.append(segXMLNames[k]);
        stringBuffer.append("\"))");
        stringBuffer.append(NL);
        stringBuffer.append("\t\t\t");
        stringBuffer.append(segVarNames[k]);
        stringBuffer.append(".setDataObject (dataObject.getDataObject (\"");
        stringBuffer.append(segXMLNames[k]);
        stringBuffer.append("\"));");
        stringBuffer.append(NL);
      }
      stringBuffer.append("\t}\t\t\t");
      stringBuffer.append(NL);
      stringBuffer.append(NL);
    }

    // the page's condition selects it; otherwise the map name for MPO, otherwise always
    LPageCondition lpagecondition = logicalpage.getCondition();
    if (lpagecondition != null) {
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated for conditional logicalpage");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic boolean match(Object obj) {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\ttry {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\tString ");
      stringBuffer.append(lpagecondition.getMessageField());
      stringBuffer.append("= MarshallStringUtils.unmarshallFixedLengthStringFromBuffer((byte[]) obj, ");
      stringBuffer.append(lpagecondition.getStartPosition() + ",\"" + adapter.getCodePage() + "\"");
      stringBuffer.append("," + lpagecondition.getLength() + ");");
      stringBuffer.append(NL);
      String operator = lpagecondition.getOperator();
      if (operator.equals("equal")) {
        stringBuffer.append("\t\t\tif( " + lpagecondition.getMessageField() + ".equals(\"" + lpagecondition.getValue() + "\"))");
      } else if (operator.equals("lessThanOrEqual")) {
        stringBuffer.append("\t\t\tif( Double.parseDouble(" + lpagecondition.getMessageField() + ") <= " + lpagecondition.getValue() + "d)");
      } else if (operator.equals("lessThan")) {
        stringBuffer.append("\t\t\tif( Double.parseDouble(" + lpagecondition.getMessageField() + ") < " + lpagecondition.getValue() + "d)");
      } else if (operator.equals("greaterThan")) {
        stringBuffer.append("\t\t\tif( Double.parseDouble(" + lpagecondition.getMessageField() + ") > " + lpagecondition.getValue() + "d)");
      } else if (operator.equals("greaterThanOrEqual")) {
        stringBuffer.append("\t\t\tif( Double.parseDouble(" + lpagecondition.getMessageField() + ") >= " + lpagecondition.getValue() + "d)");
      } else if (operator.equals("notEqual")) {
        stringBuffer.append("\t\t\tif( !" + lpagecondition.getMessageField() + ".equals(\"" + lpagecondition.getValue() + "\"))");
      }
      stringBuffer.append(NL);
      stringBuffer.append("\t\t\t\treturn true;");
      stringBuffer.append(NL);
      stringBuffer.append(NL);
      stringBuffer.append("\t\t} catch (ClassCastException | NumberFormatException exc) {\t}");
      stringBuffer.append(NL);
      stringBuffer.append("\t\treturn false;");
      stringBuffer.append(NL);
      stringBuffer.append(NL);
      stringBuffer.append("\t}");
      stringBuffer.append(NL);
    } else if (adapter.isMPO()) {
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated for MPO");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic boolean match(Object obj) {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\tif (((IMSInteractionSpec) ispec).getMapName().equalsIgnoreCase(\"");
      // map name: class name without the page suffix, cut or blank-padded to 8 characters
      String mapName = null;
      if (className.length() > 13 && className.indexOf("Page1") > 0) {
        mapName = className.substring(0, className.length() - 5).substring(0, 8);
      } else if (className.indexOf("Page1") > 0) {
        mapName = className.substring(0, className.length() - 5) + "        ".substring(className.length() - 5);
      } else if (className.length() > 8) {
        mapName = className.substring(0, 8);
      } else {
        mapName = className + "        ".substring(className.length());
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
    } else {
      stringBuffer.append("\t/**");
      stringBuffer.append(NL);
      stringBuffer.append("\t * @generated for default conditional logicalpage");
      stringBuffer.append(NL);
      stringBuffer.append("\t */");
      stringBuffer.append(NL);
      stringBuffer.append("\tpublic boolean match(Object obj) {");
      stringBuffer.append(NL);
      stringBuffer.append("\t\treturn true;");
      stringBuffer.append(NL);
      stringBuffer.append("\t}");
      stringBuffer.append(NL);
    }
    stringBuffer.append("\t/**");
    stringBuffer.append(NL);
    stringBuffer.append("\t * @generated");
    stringBuffer.append(NL);
    stringBuffer.append("\t */");
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void populate(Object obj) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tbuffer_ = new byte[buffersize_];");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tif (obj.getClass().isArray()) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\t\ttry {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\t\t\t\tbuffer_ = (byte[]) obj;");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\t\t} catch (ClassCastException exc) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\t\t}");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t}");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tshareBuffer();");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append("}");
    return stringBuffer.toString();
  }
}
