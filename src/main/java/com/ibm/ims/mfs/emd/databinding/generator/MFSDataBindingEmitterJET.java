package com.ibm.ims.mfs.emd.databinding.generator;

import com.ibm.ims.mfs.emd.description.GeneralUtil;

import java.util.Iterator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MFSDataBindingEmitterJET
 {
  protected final String NL = System.getProperties().getProperty("line.separator"); //$NON-NLS-1$

 private GeneralUtil util = new GeneralUtil();
 
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    MFSDataBindingGenerationAdapter gen=(MFSDataBindingGenerationAdapter)argument;
	boolean isMID=gen.isMID();
	// set when a generated getter calls validate_attributes_bitSet_information
	boolean needvalidate=false;
	String mfldName="";
	
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("package com.ibm.ims.mfs.emd.databinding;");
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
    stringBuffer.append(NL);
    stringBuffer.append("public class ");
    stringBuffer.append(gen.getClassName());
    stringBuffer.append(" implements javax.resource.cci.Streamable,com.ibm.etools.marshall.RecordBytes,com.ibm.ims.mfs.emd.MFSSOARecord");
    if (MFSDataBindingGenerator.isWID()) {
    stringBuffer.append(",commonj.connector.runtime.DataBinding ");
    }
    stringBuffer.append("{");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\t/**");
    stringBuffer.append(NL);
    stringBuffer.append("\t * ");
    stringBuffer.append(NL);
    stringBuffer.append("\t */");
    stringBuffer.append(NL);
    stringBuffer.append("\tprivate byte[] buffer_= null;");
    stringBuffer.append(NL);
    stringBuffer.append("\tBitSet bitSet =null;");
    stringBuffer.append(NL);
    stringBuffer.append("\tprivate final int buffersize_ ;");
    stringBuffer.append(NL);
    stringBuffer.append("\tprivate static final long serialVersionUID = 1L;");
    stringBuffer.append(NL);
    if (MFSDataBindingGenerator.isWID()) {
    stringBuffer.append("\tprivate static com.ibm.websphere.bo.BOFactory BOfactory_ = null;");
    stringBuffer.append(NL);
    }
    stringBuffer.append("\tprivate int offset = 4;");
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic static InteractionSpec ispec = null;");
    stringBuffer.append("\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t");
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic ");
    stringBuffer.append(gen.getClassName());
    stringBuffer.append(" (){");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tbuffersize_=");
    if (gen.getLogicalPage() == null) {
    stringBuffer.append(gen.getTotalLength());
    } else {
    stringBuffer.append(gen.getLogicalPage().getPagesize());
    }
    stringBuffer.append(";");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tinitialize() ;");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append("\t");
    stringBuffer.append(NL);
    stringBuffer.append("\r\n\tpublic void initialize() {\r\n\t    buffer_ = new byte[buffersize_];\r\n\t   ");
    
	// initial literal values of the MID fields
	if (gen.InitialLiteralValueExists && gen.isMID()){
		for(int i=0; i< gen.MfldLiteralVector.size(); i++){
    stringBuffer.append("\r\n// Fill in ");
    stringBuffer.append(gen.MfldLengthVector.get(i));
    stringBuffer.append(" bytes starting at position ");
    stringBuffer.append(gen.getInputStartPosition(gen.MfldLiteralVector.get(i).toString().toUpperCase()));
    stringBuffer.append("\r\n\t    MarshallStringUtils.marshallFixedLengthStringIntoBuffer (\"");
    stringBuffer.append(gen.MfldLiteralVector.get(i));
    stringBuffer.append("\", buffer_, offset+");
    stringBuffer.append(Integer.parseInt(gen.getInputStartPosition(gen.MfldLiteralVector.get(i).toString().toUpperCase()))-4);
    stringBuffer.append(", \"");
    stringBuffer.append(gen.getCodePage());
    stringBuffer.append("\", ");
    stringBuffer.append(gen.MfldLengthVector.get(i));
    if (gen.getJustification(gen.MfldLiteralVector.get(i).toString()).equals("L")) {
    stringBuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_LEFT, \"");
    }else{
    stringBuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_RIGHT, \"");
    }
    stringBuffer.append( gen.getTranCodeLiteralPaddingCharacter() +"\");");
    }
    }
    
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append("\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void setInteractionSpec(IMSInteractionSpec is) {");
    stringBuffer.append("\r\n\t\t ispec = is;  \r\n\t}");
    stringBuffer.append(NL);
    if (gen.isMID()){
    stringBuffer.append("\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void setInteractionSpec(InteractionSpec is) {");
    stringBuffer.append("\r\n\t\t ispec = is;  \r\n\t}");
    stringBuffer.append(NL);
    }
    stringBuffer.append("\tpublic void read(InputStream istream) throws IOException {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tbyte[] input = new byte[istream.available()];");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tistream.read(input);");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tbuffer_ = input;");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);

if(gen.getLogicalPage()==null){
    // no logical page: write the LL/ZZ prefix before the buffer
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void write(OutputStream ostream) throws IOException {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tshort LL = ");
    stringBuffer.append(gen.getTotalLength()+";");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tMarshallIntegerUtils.marshallTwoByteIntegerIntoBuffer(LL, buffer_, 0, true, MarshallIntegerUtils.SIGN_CODING_TWOS_COMPLEMENT);");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tshort ZZ = 0;");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tMarshallIntegerUtils.marshallTwoByteIntegerIntoBuffer(ZZ, buffer_, 2,");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\t\ttrue, MarshallIntegerUtils.SIGN_CODING_TWOS_COMPLEMENT);");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tostream.write(buffer_);");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    }else{
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void write(OutputStream ostream) throws IOException {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tif(ostream != null)");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\tostream.write(buffer_);");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    }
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
    stringBuffer.append("\t*@return the current page or seg's size");
    stringBuffer.append(NL);
    stringBuffer.append("\t*/");
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic int getSize() {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn  ");
    stringBuffer.append(gen.getTotalLength());
    stringBuffer.append(";");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void setBytes(byte[] arg0) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tbuffer_=arg0;");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append(" ");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic String getRecordName() {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn (this.getClass().getName());");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic String getRecordShortDescription() {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn (this.getClass().getName());");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void setRecordName(String name) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn;");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t ");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void setRecordShortDescription(String description) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn  ;");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
    stringBuffer.append(NL);
    stringBuffer.append(" ");
    stringBuffer.append(NL);
    stringBuffer.append("\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t");
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic Object clone() throws CloneNotSupportedException {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\treturn (super.clone());");
    stringBuffer.append(NL);
    stringBuffer.append("\t}");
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
  //add the pfkey get/set methods
    
    if (gen.getPFKeyDeviceField()!= null){
    	String PFkeylength=(String)gen.getMfldLengthMap().get(gen.getPFKeyDeviceField());
    	String PFkeystartposition=gen.getInputStartPosition(gen.getPFKeyDeviceField());
    
    	if (PFkeylength !=null){
    	// the key literal goes after the attribute bytes, as the other setters put their data
    	int PFkeyattributes=(gen.getMfldEattrYesTable().containsKey(gen.getPFKeyDeviceField())?Integer.parseInt((String)gen.getMfldEattrYesTable().get(gen.getPFKeyDeviceField())):0)+(gen.getMfldAttrYesSet().contains(gen.getPFKeyDeviceField())?2:0);
    	for (int i=1; i<=gen.getFunctionKeylist().size(); i++){
    	 stringBuffer.append("\tpublic String getPFK"+i+"()");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t{");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\treturn \""+gen.getFunctionKeylist().get(i-1)+"\";");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t}");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\tpublic void setPFK"+i+"()");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t{");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\tMarshallStringUtils.marshallFixedLengthStringIntoBuffer (\""+" ".repeat(PFkeyattributes)+gen.getFunctionKeylist().get(i-1)
    			 +"\", buffer_, "+PFkeystartposition+", \""+gen.getCodePage()+"\", "+PFkeylength
    			 +", MarshallStringUtils.STRING_JUSTIFICATION_LEFT, null);");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t}");
    	 stringBuffer.append(NL);
    	 stringBuffer.append(NL);
    	}

    	String fixedFeatureName=gen.getPFKeyDeviceField();
    	mfldName=fixedFeatureName;
    	 stringBuffer.append("\t/**");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t * @generated to support PFKEY");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t */");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\tpublic void set");
    	 stringBuffer.append(fixedFeatureName);
    	 stringBuffer.append(" (");
    	 stringBuffer.append("String data ");
    	 stringBuffer.append(")");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t{");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t// look up default fill character - to do");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\tString padding = \"");
    	 stringBuffer.append(gen.getFillCharacter(fixedFeatureName));
    	 stringBuffer.append("\";");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t    if (data != null) ");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t{");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\tif (data.length() > ");
    	 stringBuffer.append(PFkeylength);
    	 stringBuffer.append(")");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\tthrow new IllegalArgumentException(MarshallResource.instance().getString(MarshallResource.IWAA0124E, data, \"");
    	 stringBuffer.append(PFkeylength);
    	 stringBuffer.append("\", \"");
    	 stringBuffer.append(fixedFeatureName);
    	 stringBuffer.append("\"));");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t// fill ");
    	 stringBuffer.append(PFkeylength);
    	 stringBuffer.append(" bytes starting at position ");
    	 stringBuffer.append(PFkeystartposition);
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\ttry{");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\tint input=Integer.parseInt(data);      //maybe throw exception");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\tif(input>0 && input<="+gen.getFunctionKeylist().size()+"){");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\t\tClass c=this.getClass();");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\t\tjava.lang.reflect.Method setter=c.getDeclaredMethod(\"setPFK\"+input);  // maybe throw exception");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\t\tsetter.invoke(this);");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\t}");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\telse{");
    	 stringBuffer.append(NL);
    	 if(gen.getMfldEattrYesTable().containsKey(mfldName) || gen.getMfldAttrYesSet().contains(mfldName)){
					int attributesLength=0;
					if(gen.getMfldEattrYesTable().containsKey(mfldName)){
						attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
					}
					if(gen.getMfldAttrYesSet().contains(mfldName)){
						attributesLength=attributesLength + 2;
					}
    	 stringBuffer.append("\t\t\t\t\tfor(int i=0;i<");
    	 stringBuffer.append(attributesLength);
    	 stringBuffer.append(";i++)");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\t\tdata=\" \"+data;");
    	 stringBuffer.append(NL);
    	 }
    	 stringBuffer.append("\t\t\t\t\tMarshallStringUtils.marshallFixedLengthStringIntoBuffer (data, buffer_, ");
    	 stringBuffer.append(PFkeystartposition);
    	 stringBuffer.append(", \"");
    	 stringBuffer.append(gen.getCodePage());
    	 stringBuffer.append("\", ");
    	 stringBuffer.append(PFkeylength);
    	 if (gen.getJustification(fixedFeatureName).equals("L")) {
    	 stringBuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_LEFT, padding);");
    	 }else{
    	 stringBuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_RIGHT, padding);");
    	 }
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\t}");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t}catch(Exception e){");
    	 stringBuffer.append(NL);
    	 if(gen.getMfldEattrYesTable().containsKey(mfldName) || gen.getMfldAttrYesSet().contains(mfldName)){
					int attributesLength=0;
					if(gen.getMfldEattrYesTable().containsKey(mfldName)){
						attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
					}
					if(gen.getMfldAttrYesSet().contains(mfldName)){
						attributesLength=attributesLength + 2;
					}
    	 stringBuffer.append("\t\t\t\tfor(int i=0;i<");
    	 stringBuffer.append(attributesLength);
    	 stringBuffer.append(";i++)");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t\tdata=\" \"+data;");
    	 stringBuffer.append(NL);
    	 }
    	 stringBuffer.append("\t\t\t\tMarshallStringUtils.marshallFixedLengthStringIntoBuffer (data, buffer_, ");
    	 stringBuffer.append(PFkeystartposition);
    	 stringBuffer.append(", \"");
    	 stringBuffer.append(gen.getCodePage());
    	 stringBuffer.append("\", ");
    	 stringBuffer.append(PFkeylength);
    	 if (gen.getJustification(fixedFeatureName).equals("L")) {
    	 stringBuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_LEFT, padding);");
    	 }else{
    	 stringBuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_RIGHT, padding);");
    	 }
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t\t}");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t\t}");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t}");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t/**");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t * @generated");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t */");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\tpublic String get");
    	 stringBuffer.append(fixedFeatureName);
    	 stringBuffer.append("()");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t{");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t    String ");
    	 stringBuffer.append(fixedFeatureName);
    	 stringBuffer.append(" = null;");
    	 stringBuffer.append(NL);
				int startPosition=Integer.parseInt(PFkeystartposition);
				// skip the attribute bytes in front of the field data
				int offset=0;
				if(gen.getMfldEattrYesTable().containsKey(mfldName)){
					offset=offset+Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName));
				}
				if(gen.getMfldAttrYesSet().contains(mfldName)){
					offset=offset+2;
				}
    	 stringBuffer.append("\t    ");
    	 stringBuffer.append(fixedFeatureName);
    	 stringBuffer.append(" = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer (buffer_, ");
    	 stringBuffer.append(startPosition+offset);
    	 stringBuffer.append(", \"");
    	 stringBuffer.append(gen.getCodePage());
    	 stringBuffer.append("\", ");
    	 stringBuffer.append(Integer.parseInt(PFkeylength)-offset);
    	 stringBuffer.append(");");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t    return (");
    	 stringBuffer.append(fixedFeatureName);
    	 stringBuffer.append(");");
    	 stringBuffer.append(NL);
    	 stringBuffer.append("\t}");
    	 stringBuffer.append(NL);
    	}
    }
    
    stringBuffer.append(NL);
    stringBuffer.append("\t");
    stringBuffer.append(NL);
    for (Iterator iterator = gen.getRootClass().getEAllStructuralFeatures().iterator(); iterator.hasNext();) 
	  {  
	    EStructuralFeature sf =(EStructuralFeature)iterator.next();
		if (!(sf instanceof EAttribute) && !(sf instanceof EReference)){
			continue;
		}
		String featureName=sf.getName();
		
		stringBuffer.append("\t");
		stringBuffer.append(NL);
		// get cap-up feature name
		String fixedFeatureName=featureName.substring(0,1).toUpperCase()+featureName.substring(1);
		if ((featureName.indexOf("functionKey") > -1) || fixedFeatureName.equals(gen.getPFKeyDeviceField())){
			continue;
		}
		
		if(featureName.indexOf("Intensity")<0&&featureName.indexOf("Protected")<0&&featureName.indexOf("Modified")<0
				&&featureName.indexOf("Numeric")<0&&featureName.indexOf("Color")<0&&featureName.indexOf("Highlighting")<0
				&&featureName.indexOf("Outlining")<0&&featureName.indexOf("Detectable")<0&&featureName.indexOf("Validation")<0){
			// plain field: remembered for the attribute getters that follow it
			mfldName=fixedFeatureName;
			if (!gen.isMID() && gen.getMfldLiteralMap().containsKey(featureName.toLowerCase())){
				stringBuffer.append(NL);
				stringBuffer.append("\t/**");
				stringBuffer.append(NL);
				stringBuffer.append("\t * @generated");
				stringBuffer.append(NL);
				stringBuffer.append("\t */");
				stringBuffer.append(NL);
				stringBuffer.append("\tpublic String get");
				stringBuffer.append(fixedFeatureName);
				stringBuffer.append("()");
				stringBuffer.append(NL);
				stringBuffer.append("\t{");
				stringBuffer.append(NL);
				stringBuffer.append("\t\treturn \""+gen.getMfldLiteralMap().get(featureName.toLowerCase())+"\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t}");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				continue;
			}
			stringBuffer.append("\t/**");
			stringBuffer.append(NL);
			stringBuffer.append("\t * @generated");
			stringBuffer.append(NL);
			stringBuffer.append("\t */");
			stringBuffer.append(NL);
			stringBuffer.append("\tpublic void set");
			stringBuffer.append(fixedFeatureName);
			stringBuffer.append(" (");
			stringBuffer.append("String data ");
			stringBuffer.append(")");
			stringBuffer.append(NL);
			stringBuffer.append("\t{");
			stringBuffer.append(NL);
			stringBuffer.append("\t\t// look up default fill character - to do");
			stringBuffer.append(NL);
			stringBuffer.append("\t\tString padding = \"");
			stringBuffer.append(gen.getFillCharacter(fixedFeatureName));
			stringBuffer.append("\";");
			stringBuffer.append(NL);
			stringBuffer.append("\t\t");
			stringBuffer.append(NL);
			stringBuffer.append("\t    if (data != null) ");
			stringBuffer.append(NL);
			stringBuffer.append("\t\t{");
			stringBuffer.append(NL);
			stringBuffer.append("\t\t\tif (data.length() > ");
			stringBuffer.append(gen.getDataSizeValueOfElement(fixedFeatureName));
			stringBuffer.append(")");
			stringBuffer.append(NL);
			stringBuffer.append("\t\t\t\tthrow new IllegalArgumentException(MarshallResource.instance().getString(MarshallResource.IWAA0124E, data, \"");
			stringBuffer.append(gen.getDataSizeValueOfElement(fixedFeatureName));
			stringBuffer.append("\", \"");
			stringBuffer.append(fixedFeatureName);
			stringBuffer.append("\"));");
			stringBuffer.append(NL);
			stringBuffer.append("\t\t\t// fill ");
			stringBuffer.append(gen.getSizeValueOfElement(fixedFeatureName));
			stringBuffer.append(" bytes starting at position ");
			stringBuffer.append(gen.getInputStartPosition(fixedFeatureName));
			stringBuffer.append(NL);
			if(gen.getMfldEattrYesTable().containsKey(mfldName) || gen.getMfldAttrYesSet().contains(mfldName)){
				int attributesLength=0;
				if(gen.getMfldEattrYesTable().containsKey(mfldName)){
					attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
				}
				if(gen.getMfldAttrYesSet().contains(mfldName)){
					attributesLength=attributesLength + 2;
				}
				stringBuffer.append("\t\t\tfor(int i=0;i<");
				stringBuffer.append(attributesLength);
				stringBuffer.append(";i++)");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tdata=\" \"+data;");
				stringBuffer.append(NL);
			}
			stringBuffer.append("\t\t\tMarshallStringUtils.marshallFixedLengthStringIntoBuffer (data, buffer_, ");
			stringBuffer.append(gen.getInputStartPosition(fixedFeatureName));
			stringBuffer.append(", \"");
			stringBuffer.append(gen.getCodePage());
			stringBuffer.append("\", ");
			stringBuffer.append(gen.getSizeValueOfElement(fixedFeatureName));
			if (gen.getJustification(fixedFeatureName).equals("L")) {
				stringBuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_LEFT, padding);\r\n\t    }\r\n\t}\r\n\n\t ");
			}else{
				stringBuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_RIGHT, padding);\r\n\t    }\r\n\t}\r\n\n\t");
			}
			stringBuffer.append(NL);
			stringBuffer.append(NL);
			if (gen.isSystemLiteral(featureName.toLowerCase())){
				// system literal: the getter returns the current date
				stringBuffer.append(NL);
				stringBuffer.append("\t/**");
				stringBuffer.append(NL);
				stringBuffer.append("\t * @generated");
				stringBuffer.append(NL);
				stringBuffer.append("\t */");
				stringBuffer.append(NL);
				stringBuffer.append("\tpublic String get");
				stringBuffer.append(fixedFeatureName);
				stringBuffer.append("()");
				stringBuffer.append(NL);
				stringBuffer.append("\t{");
				stringBuffer.append(NL);
				stringBuffer.append("\t\tjava.text.SimpleDateFormat simple = new java.text.SimpleDateFormat(\""+gen.getDateFormat(gen.getSDATE(featureName))+"\");");
				stringBuffer.append(NL);
				stringBuffer.append("\t\treturn (simple.format(new Date()));");
				stringBuffer.append(NL);
				stringBuffer.append("\t}");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				continue;
			}
			stringBuffer.append(NL);
			stringBuffer.append("\t/**");
			stringBuffer.append(NL);
			stringBuffer.append("\t * @generated");
			stringBuffer.append(NL);
			stringBuffer.append("\t */");
			stringBuffer.append(NL);
			stringBuffer.append("\tpublic String get");
			stringBuffer.append(fixedFeatureName);
			stringBuffer.append("()");
			stringBuffer.append(NL);
			stringBuffer.append("\t{");
			stringBuffer.append(NL);
			stringBuffer.append("\t    String ");
			stringBuffer.append(fixedFeatureName);
			stringBuffer.append(" = null;");
			stringBuffer.append(NL);
			int startPosition=Integer.parseInt(gen.getInputStartPosition(fixedFeatureName));
			int offset=0;
			if(gen.getMfldEattrYesTable().containsKey(mfldName)){
				offset=offset+Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName));
			}
			if(gen.getMfldAttrYesSet().contains(mfldName)){
				offset=offset+2;
			}
			stringBuffer.append("\t    ");
			stringBuffer.append(fixedFeatureName);
			stringBuffer.append(" = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer (buffer_, ");
			stringBuffer.append(startPosition+offset);
			stringBuffer.append(", \"");
			stringBuffer.append(gen.getCodePage());
			stringBuffer.append("\", ");
			stringBuffer.append(Integer.parseInt(gen.getSizeValueOfElement(fixedFeatureName))-offset);
			stringBuffer.append(");");
			stringBuffer.append(NL);
			stringBuffer.append("\t    return (");
			stringBuffer.append(fixedFeatureName);
			stringBuffer.append(");");
			stringBuffer.append(NL);
			stringBuffer.append("\t}");
			stringBuffer.append(NL);
			continue;
		}
		
		// attribute getter of the last plain field (mfldName)
		stringBuffer.append("\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic String get");
		stringBuffer.append( fixedFeatureName );
		stringBuffer.append("() \r\n\t{");
		stringBuffer.append(NL);
		
		if (fixedFeatureName.indexOf("Intensity")>0){
			if (!gen.getMfldEattrYesTable().containsKey(mfldName) && !gen.getMfldAttrYesSet().contains(mfldName)){
				stringBuffer.append("\r\n\t    String initialValue = \"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
				stringBuffer.append("\";");
				stringBuffer.append("\r\n\t    return (initialValue);\r\n\t}");
			}else{
				int attributesLength=0;
				if(gen.getMfldEattrYesTable().containsKey(mfldName)){
					attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
				}
				if(gen.getMfldAttrYesSet().contains(mfldName)){
					attributesLength=attributesLength + 2;
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tbyte[] attributeBytes =  new byte["+attributesLength+"];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tSystem.arraycopy(buffer_, "+gen.getInputStartPosition(mfldName)+", attributeBytes, 0, "+attributesLength+");");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t String initialValue = \"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
				stringBuffer.append("\";");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t if (validate_attributes_bitSet_information(attributeBytes)) {");
				needvalidate=true;
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t \tif(bitSet.get(12))");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t \t\treturn \"high\";");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t \telse if (bitSet.get(13))");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t \t\treturn \"non-displayable\";");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t \telse ");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t \t\treturn \"normal\";");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t }");
				stringBuffer.append("\r\n\treturn initialValue;");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t}");
			}
			stringBuffer.append(NL);
			continue;
		}
		if (fixedFeatureName.indexOf("Detectable")>0){
			if (!gen.getMfldEattrYesTable().containsKey(mfldName) && !gen.getMfldAttrYesSet().contains(mfldName)){
				stringBuffer.append("\r\n\t    String initialValue = \"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName).equals("nondetectable") ? "false" : "true");
				stringBuffer.append("\";");
				stringBuffer.append("\r\n\t    return (initialValue);\r\n\t}");
			}else{
				int attributesLength=0;
				if(gen.getMfldEattrYesTable().containsKey(mfldName)){
					attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
				}
				if(gen.getMfldAttrYesSet().contains(mfldName)){
					attributesLength=attributesLength + 2;
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tbyte[] attributeBytes =  new byte["+attributesLength+"];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tSystem.arraycopy(buffer_, "+gen.getInputStartPosition(mfldName)+", attributeBytes, 0, "+attributesLength+");");
				stringBuffer.append(NL);
				stringBuffer.append("\r\t\t String initialValue = \"");
				stringBuffer.append("false");
				stringBuffer.append("\";");
				stringBuffer.append(NL);
				stringBuffer.append("\r\n\t\tif (validate_attributes_bitSet_information(attributeBytes)) {");
				needvalidate=true;
				stringBuffer.append("\n\t\t\tif (bitSet.get(12))");
				stringBuffer.append("\n\t\t\t\treturn \"true\";");
				stringBuffer.append("\n\t\t\telse if (bitSet.get(13))");
				stringBuffer.append("\n\t\t\t\treturn \"false\";");
				stringBuffer.append("\n\t\t\telse if(bitSet.get(14))");
				stringBuffer.append("\n\t\t\t\treturn \"true\";");
				stringBuffer.append("\n\t\t\telse ");
				stringBuffer.append("\n\t\t\t\treturn \"false\";");
				stringBuffer.append("\n\t\t}");
				stringBuffer.append("\n\t\treturn initialValue;");
				stringBuffer.append("\n\t}");
			}
			stringBuffer.append(NL);
			continue;
		}
		if (fixedFeatureName.indexOf("Protected")>0){
			if (!gen.getMfldEattrYesTable().containsKey(mfldName) && !gen.getMfldAttrYesSet().contains(mfldName)){
				stringBuffer.append("\r\n\t    String initialValue = \"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
				stringBuffer.append("\";");
				stringBuffer.append("\r\n\t    return (initialValue);\r\n\t}");
				continue;
			}
			int attributesLength=0;
			if(gen.getMfldEattrYesTable().containsKey(mfldName)){
				attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
			}
			if(gen.getMfldAttrYesSet().contains(mfldName)){
				attributesLength=attributesLength + 2;
			}
			stringBuffer.append(NL);
			stringBuffer.append("\t\t\tbyte[] attributeBytes =  new byte["+attributesLength+"];");
			stringBuffer.append(NL);
			stringBuffer.append("\t\t\tSystem.arraycopy(buffer_, "+gen.getInputStartPosition(mfldName)+", attributeBytes, 0, "+attributesLength+");");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t    String initialValue = \"");
			stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
			stringBuffer.append("\";");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t if (validate_attributes_bitSet_information(attributeBytes)) {");
			stringBuffer.append(NL);
			needvalidate=true;
			stringBuffer.append("\r\n\t \tif (bitSet.get(9))\t// 10th bit turned on, replace existing information with information returned from the application");
			stringBuffer.append("\r\n\t \t{");
			stringBuffer.append("\r\n\t \t\tif (bitSet.get(10))");
			stringBuffer.append("\r\n\t \t\t\treturn \"true\";");
			stringBuffer.append("\r\n\t \t\telse");
			stringBuffer.append("\r\n\t \t\t\treturn \"false\";");
			stringBuffer.append("\r\n\t \t}");
			stringBuffer.append("\r\n\t \telse\t// 10th bit off, \"OR\" operation, if 11th bit is not on, then return original value from the DFLD, if on, return true for protected.");
			stringBuffer.append("\r\n\t \t{");
			stringBuffer.append("\r\n\t \t\tif (!bitSet.get(10))");
			stringBuffer.append("\r\n\t \t\t\treturn initialValue;");
			stringBuffer.append("\r\n\t \t\telse");
			stringBuffer.append("\r\n\t \t\t\treturn \"true\";");
			stringBuffer.append("\r\n\t \t\t}");
			stringBuffer.append("\r\n\t \t");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t }");
			stringBuffer.append("\r\n\treturn initialValue;");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t}");
			continue;
		}
		if (fixedFeatureName.indexOf("Numeric")>0){
			if (!gen.getMfldEattrYesTable().containsKey(mfldName) && !gen.getMfldAttrYesSet().contains(mfldName)){
				stringBuffer.append("\r\n\t    String initialValue = \"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
				stringBuffer.append("\";");
				stringBuffer.append("\r\n\t    return (initialValue);\r\n\t}");
				continue;
			}
			int attributesLength=0;
			if(gen.getMfldEattrYesTable().containsKey(mfldName)){
				attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
			}
			if(gen.getMfldAttrYesSet().contains(mfldName)){
				attributesLength=attributesLength + 2;
			}
			stringBuffer.append(NL);
			stringBuffer.append("\t\t\tbyte[] attributeBytes =  new byte["+attributesLength+"];");
			stringBuffer.append(NL);
			stringBuffer.append("\t\t\tSystem.arraycopy(buffer_, "+gen.getInputStartPosition(mfldName)+", attributeBytes, 0, "+attributesLength+");");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t    String initialValue = \"");
			stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
			stringBuffer.append("\";");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t if (validate_attributes_bitSet_information(attributeBytes)) {");
			stringBuffer.append(NL);
			needvalidate=true;
			stringBuffer.append("\r\n\t \tif (bitSet.get(9))\t// 10th bit turned on, replace existing information with information returned from the application");
			stringBuffer.append("\r\n\t \t{");
			stringBuffer.append("\r\n\t \t\tif (bitSet.get(11))");
			stringBuffer.append("\r\n\t \t\t\treturn \"true\";");
			stringBuffer.append("\r\n\t \t\telse");
			stringBuffer.append("\r\n\t \t\t\treturn \"false\";");
			stringBuffer.append("\r\n\t \t}");
			stringBuffer.append("\r\n\t \telse\t// 10th bit off, \"OR\" operation, if 11th bit is not on, then return original value from the DFLD, if on, return true  .");
			stringBuffer.append("\r\n\t \t{");
			stringBuffer.append("\r\n\t \t\tif (!bitSet.get(11))");
			stringBuffer.append("\r\n\t \t\t\treturn initialValue;");
			stringBuffer.append("\r\n\t \t\telse");
			stringBuffer.append("\r\n\t \t\t\treturn \"true\";");
			stringBuffer.append("\r\n\t \t\t}");
			stringBuffer.append("\r\n\t}  ");
			stringBuffer.append("\r\n\treturn initialValue;");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t}");
			continue;
		}
		if (fixedFeatureName.indexOf("Modified")>0){
			if (!gen.getMfldEattrYesTable().containsKey(mfldName) && !gen.getMfldAttrYesSet().contains(mfldName)){
				stringBuffer.append("\r\n\t    String initialValue = \"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
				stringBuffer.append("\";");
				stringBuffer.append("\r\n\t    return (initialValue);\r\n\t}");
				continue;
			}
			int attributesLength=0;
			if(gen.getMfldEattrYesTable().containsKey(mfldName)){
				attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
			}
			if(gen.getMfldAttrYesSet().contains(mfldName)){
				attributesLength=attributesLength + 2;
			}
			stringBuffer.append(NL);
			stringBuffer.append("\t\t\tbyte[] attributeBytes =  new byte["+attributesLength+"];");
			stringBuffer.append(NL);
			stringBuffer.append("\t\t\tSystem.arraycopy(buffer_, "+gen.getInputStartPosition(mfldName)+", attributeBytes, 0, "+attributesLength+");");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t    String initialValue = \"");
			stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
			stringBuffer.append("\";");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t if (validate_attributes_bitSet_information(attributeBytes)) {");
			stringBuffer.append(NL);
			needvalidate=true;
			stringBuffer.append("\r\n\t \tif (bitSet.get(9))\t// 10th bit turned on, replace existing information with information returned from the application");
			stringBuffer.append("\r\n\t \t{");
			stringBuffer.append("\r\n\t \t\tif (bitSet.get(15))");
			stringBuffer.append("\r\n\t \t\t\treturn \"true\";");
			stringBuffer.append("\r\n\t \t\telse");
			stringBuffer.append("\r\n\t \t\t\treturn \"false\";");
			stringBuffer.append("\r\n\t \t}");
			stringBuffer.append("\r\n\t \telse\t// 10th bit off, \"OR\" operation, if 11th bit is not on, then return original value from the DFLD, if on, return true  .");
			stringBuffer.append("\r\n\t \t{");
			stringBuffer.append("\r\n\t \t\tif (!bitSet.get(15))");
			stringBuffer.append("\r\n\t \t\t\treturn initialValue;");
			stringBuffer.append("\r\n\t \t\telse");
			stringBuffer.append("\r\n\t \t\t\treturn \"true\";");
			stringBuffer.append("\r\n\t \t\t}");
			stringBuffer.append("\r\n\t \t");
			stringBuffer.append("\r\n\t }");
			stringBuffer.append("\r\n\treturn initialValue;");
			stringBuffer.append(NL);
			stringBuffer.append("\r\n\t}");
			continue;
		}
		if (fixedFeatureName.indexOf("Validation")>0){
			if (!isMID){
				int attributesLength=0;
				if(gen.getMfldEattrYesTable().containsKey(mfldName)){
					attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
				}
				if(gen.getMfldAttrYesSet().contains(mfldName)){
					attributesLength=attributesLength + 2;
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tbyte[] attributeBytes =  new byte["+attributesLength+"];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tSystem.arraycopy(buffer_, "+gen.getInputStartPosition(mfldName)+", attributeBytes, 0, "+attributesLength+");");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tint startingIndex =  ");
				if (gen.getMfldAttrYesSet().contains(mfldName)){
					stringBuffer.append("2;");
				}else{
					stringBuffer.append("0;");
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tString initialValue = ");
				stringBuffer.append("\"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
				stringBuffer.append("\";");
				needvalidate=true;
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t\t");
				stringBuffer.append(NL);
				int extendedAttributesCount=0;
				if (gen.getMfldEattrYesTable().get(mfldName) != null
					&& Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) >= 1
					&& Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) <= 12)
				{
					// each extended attribute is a type byte and a value byte
					extendedAttributesCount = Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) / 2;
					stringBuffer.append("\t\t\tint extendedAttributesCount =  ");
					stringBuffer.append(extendedAttributesCount);
					stringBuffer.append(";");
				}else{
					stringBuffer.append("\t\t\tint extendedAttributesCount = 0;");
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tfor (int i = 0; i < extendedAttributesCount; i++) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t  // determine type (first byte)");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t  byte type = attributeBytes[startingIndex + (i * 2)];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t  byte value = attributeBytes[startingIndex + (i * 2) + 1];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t  int valueBitOffset = (startingIndex * 8) + (i * 2 * 8) + (1 * 8);");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t  if (type == (byte) 0x01) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t      // validation replacement");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t      if (value == 0) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          // reset validation");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          //return initialValue;");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t      } else {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          // check bits 5-6 for possible changes in validation");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          if ((bitSet.get(valueBitOffset + 5) == true)");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              && (bitSet.get(valueBitOffset + 6) == true)) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              initialValue = \"both\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          } else if (bitSet.get(valueBitOffset + 5) == true) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          \tinitialValue = \"fill\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          } else if (bitSet.get(valueBitOffset + 6) == true) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          \tinitialValue = \"field\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          }");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t      }");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t  } else if (type == (byte) 0x02) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t      // validation addition");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t      if (value == 0) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          // reset validation");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t      \t initialValue = \""+gen.getInitialValueOfElement(fixedFeatureName)+"\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t      } else {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          // check bits 5-6 for possible changes in validation");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          if ((bitSet.get(valueBitOffset + 5) == true)");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              && (bitSet.get(valueBitOffset + 6) == true)) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              initialValue = \"both\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          } else if (bitSet.get(valueBitOffset + 5) == true) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              if (initialValue.equals(\"both\") || initialValue.equals(\"field\")){");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t                  // set to BOTH if FIELD was already set, and FILL is added");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t              initialValue = \"both\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              } else {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              \tinitialValue = \"fill\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              }");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          } else if (bitSet.get(valueBitOffset + 6) == true) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              if (initialValue.equals(\"both\") || initialValue.equals(\"fill\")) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t                  // set to BOTH if FILL was already set, and FIELD is added");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              \t initialValue = \"both\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              } else {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              \tinitialValue = \"field\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t              }");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t          }");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t      }");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t  } ");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t}");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\treturn initialValue;");
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t}");
				continue;
			}
			stringBuffer.append(NL);
			stringBuffer.append("\t\tString initialValue = ");
			stringBuffer.append("\"");
			stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
			stringBuffer.append("\";");
			stringBuffer.append(NL);
			stringBuffer.append("\t\treturn initialValue;\r\n\t}");
			continue;
		}
		if (fixedFeatureName.indexOf("Outlining")>0){
			if (!isMID){
				int attributesLength=0;
				if(gen.getMfldEattrYesTable().containsKey(mfldName)){
					attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
				}
				if(gen.getMfldAttrYesSet().contains(mfldName)){
					attributesLength=attributesLength + 2;
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tbyte[] attributeBytes =  new byte["+attributesLength+"];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tSystem.arraycopy(buffer_, "+gen.getInputStartPosition(mfldName)+", attributeBytes, 0, "+attributesLength+");");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tint startingIndex =");
				if (gen.getMfldAttrYesSet().contains(mfldName)){
					stringBuffer.append("2;");
				}else{
					stringBuffer.append("0;");
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tString initialValue = ");
				stringBuffer.append("\"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
				stringBuffer.append("\";");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				needvalidate=true;
				stringBuffer.append(NL);
				int extendedAttributesCount=0;
				if (gen.getMfldEattrYesTable().get(mfldName) != null
					&& Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) >= 1
					&& Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) <= 12)
				{
					extendedAttributesCount = Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) / 2;
					stringBuffer.append("\t\t\tint extendedAttributesCount =  ");
					stringBuffer.append(extendedAttributesCount);
					stringBuffer.append(";");
				}else{
					stringBuffer.append("\t\t\tint extendedAttributesCount = 0;");
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tfor (int i = 0; i < extendedAttributesCount; i++) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t// determine type (first byte)");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\tbyte type = attributeBytes[startingIndex + (i * 2)];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\tbyte value = attributeBytes[startingIndex + (i * 2) + 1];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\tint valueBitOffset = (startingIndex * 8) + (i * 2 * 8) + (1 * 8);");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\tif (type == (byte) 0x03) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t// field outlining replacement");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tif (value == 0) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t\t// remove outlining");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t\tinitialValue = \"un-set\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t} else {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t\t// check bits 4-7 for possible outlining changes");
				stringBuffer.append(NL);
				if (fixedFeatureName.indexOf("Left") > 0) {
					stringBuffer.append("\t\t\t\t\t\tif (bitSet.get(valueBitOffset + 4) == true) {");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t// left");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\tinitialValue = \"true\";");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t}");
				} else if (fixedFeatureName.indexOf("Over") > 0) {
					stringBuffer.append("\t\t\t\t\t\tif (bitSet.get(valueBitOffset + 5) == true) {");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t// over");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\tinitialValue = \"true\";");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t}");
				} else if (fixedFeatureName.indexOf("Right") > 0) {
					stringBuffer.append("\t\t\t\t\t\tif (bitSet.get(valueBitOffset + 6) == true) {");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t// right");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\tinitialValue = \"true\";");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t}");
				} else if (fixedFeatureName.indexOf("Under") > 0) {
					stringBuffer.append("\t\t\t\t\t\tif (bitSet.get(valueBitOffset + 7) == true) {");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t// under");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\tinitialValue = \"true\";");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t}");
				}
				stringBuffer.append("\t\t\t\t\t\t}");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t} else if (type == (byte) 0x04) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t// field outlining addition");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tif (value == 0) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t\t// remove outlining");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t\tinitialValue = \"un-set\";");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t} else { ");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t\t// check bits 4-7 for possible outlining changes");
				stringBuffer.append(NL);
				if (fixedFeatureName.indexOf("Left") > 0) {
					stringBuffer.append("\t\t\t\t\t\tif (bitSet.get(valueBitOffset + 4) == true) {");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t// left");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\tinitialValue = \"true\";");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t}");
				} else if (fixedFeatureName.indexOf("Over") > 0) {
					stringBuffer.append("\t\t\t\t\t\tif (bitSet.get(valueBitOffset + 5) == true) {");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t// over");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\tinitialValue = \"true\";");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t}");
				} else if (fixedFeatureName.indexOf("Right") > 0) {
					stringBuffer.append("\t\t\t\t\t\tif (bitSet.get(valueBitOffset + 6) == true) {");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t// right");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\tinitialValue = \"true\";");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t}");
				} else if (fixedFeatureName.indexOf("Under") > 0) {
					stringBuffer.append("\t\t\t\t\t\tif (bitSet.get(valueBitOffset + 7) == true) {");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t// under");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\tinitialValue = \"true\";");
					stringBuffer.append(NL);
					stringBuffer.append("\t\t\t\t\t\t}");
				}
				stringBuffer.append("\t\t\t\t\t\t}");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t}");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t}");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\treturn initialValue;");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t}");
				continue;
			}
			stringBuffer.append(NL);
			stringBuffer.append("\t\tString initialValue = ");
			stringBuffer.append("\"");
			stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
			stringBuffer.append("\";");
			stringBuffer.append(NL);
			stringBuffer.append("\t\treturn initialValue;\r\n\t}");
			continue;
		}
		if (fixedFeatureName.indexOf("Highlighting")>0){
			if (!isMID){
				int attributesLength=0;
				if(gen.getMfldEattrYesTable().containsKey(mfldName)){
					attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
				}
				if(gen.getMfldAttrYesSet().contains(mfldName)){
					attributesLength=attributesLength + 2;
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tbyte[] attributeBytes =  new byte["+attributesLength+"];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tSystem.arraycopy(buffer_, "+gen.getInputStartPosition(mfldName)+", attributeBytes, 0, "+attributesLength+");");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tint startingIndex =  ");
				if (gen.getMfldAttrYesSet().contains(mfldName)){
					stringBuffer.append("2;");
				}else{
					stringBuffer.append("0;");
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tString initialValue = \"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
				stringBuffer.append("\";");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				needvalidate=true;
				stringBuffer.append(NL);
				int extendedAttributesCount=0;
				if (gen.getMfldEattrYesTable().get(mfldName) != null
					&& Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) >= 1
					&& Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) <= 12)
				{
					extendedAttributesCount = Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) / 2;
					stringBuffer.append("\t\t\tint extendedAttributesCount =  ");
					stringBuffer.append(extendedAttributesCount);
					stringBuffer.append(";");
				}else{
					stringBuffer.append("\t\t\tint extendedAttributesCount = 0;");
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t\tfor (int i = 0; i < extendedAttributesCount; i++) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t// determine type (first byte)");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tbyte type = attributeBytes[startingIndex + (i * 2)];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tbyte value = attributeBytes[startingIndex + (i * 2) + 1];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tint valueBitOffset = (startingIndex * 8) + (i * 2 * 8) + (1 * 8);");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tif (type == (byte) 0xC1) {");
				stringBuffer.append(NL);
				stringBuffer.append("                    // highlighting");
				stringBuffer.append(NL);
				stringBuffer.append("                    if (value == (byte) 0x00) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // device default");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t\tinitialValue = \"default\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF1) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // blink");
				stringBuffer.append(NL);
				stringBuffer.append("                       initialValue = \"blink\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF2) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // reverse video");
				stringBuffer.append(NL);
				stringBuffer.append("                        initialValue = \"reverse\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF4) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // underline");
				stringBuffer.append(NL);
				stringBuffer.append("                        initialValue = \"underline\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    }");
				stringBuffer.append(NL);
				stringBuffer.append("                } ");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t}");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\treturn initialValue;");
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t}");
				continue;
			}
			stringBuffer.append(NL);
			stringBuffer.append("\t\tString initialValue = ");
			stringBuffer.append("\"");
			stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
			stringBuffer.append("\";");
			stringBuffer.append(NL);
			stringBuffer.append("\t\treturn initialValue;\r\n\t}");
			continue;
		}
		if (fixedFeatureName.indexOf("Color")>0){
			if (!isMID){
				int attributesLength=0;
				if(gen.getMfldEattrYesTable().containsKey(mfldName)){
					attributesLength =attributesLength+(Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)));
				}
				if(gen.getMfldAttrYesSet().contains(mfldName)){
					attributesLength=attributesLength + 2;
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tbyte[] attributeBytes =  new byte["+attributesLength+"];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tSystem.arraycopy(buffer_, "+gen.getInputStartPosition(mfldName)+", attributeBytes, 0, "+attributesLength+");");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tint startingIndex =  ");
				if (gen.getMfldAttrYesSet().contains(mfldName)){
					stringBuffer.append("2;");
				}else{
					stringBuffer.append("0;");
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tString initialValue = \"");
				stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
				stringBuffer.append("\";");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				needvalidate=true;
				stringBuffer.append(NL);
				int extendedAttributesCount=0;
				if (gen.getMfldEattrYesTable().get(mfldName) != null
					&& Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) >= 1
					&& Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) <= 12)
				{
					extendedAttributesCount = Integer.parseInt((String)gen.getMfldEattrYesTable().get(mfldName)) / 2;
					stringBuffer.append("\t\t\tint extendedAttributesCount =  ");
					stringBuffer.append(extendedAttributesCount);
					stringBuffer.append(" ;");
				}else{
					stringBuffer.append("\t\t\tint extendedAttributesCount = 0;");
				}
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\tfor (int i = 0; i < extendedAttributesCount; i++) {");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\t// determine type (first byte)");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tbyte type = attributeBytes[startingIndex + (i * 2)];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tbyte value = attributeBytes[startingIndex + (i * 2) + 1];");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tint valueBitOffset = (startingIndex * 8) + (i * 2 * 8) + (1 * 8);");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t\tif (type == (byte) 0xC2) {");
				stringBuffer.append(NL);
				stringBuffer.append("                    // color");
				stringBuffer.append(NL);
				stringBuffer.append("                    if (value == (byte) 0x00) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // device default");
				stringBuffer.append(NL);
				stringBuffer.append("                        initialValue = \"default\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF1) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // blue");
				stringBuffer.append(NL);
				stringBuffer.append("                        initialValue = \"blue\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF2) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // red");
				stringBuffer.append(NL);
				stringBuffer.append("                        initialValue = \"red\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF3) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // pink");
				stringBuffer.append(NL);
				stringBuffer.append("                       initialValue = \"pink\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF4) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // green");
				stringBuffer.append(NL);
				stringBuffer.append("                       initialValue = \"green\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF5) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // turquoise");
				stringBuffer.append(NL);
				stringBuffer.append("                       initialValue = \"turquoise\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF6) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // yellow");
				stringBuffer.append(NL);
				stringBuffer.append("                        initialValue = \"yellow\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    } else if (value == (byte) 0xF7) {");
				stringBuffer.append(NL);
				stringBuffer.append("                        // neutral");
				stringBuffer.append(NL);
				stringBuffer.append("                        initialValue = \"neutral\";");
				stringBuffer.append(NL);
				stringBuffer.append("                    }");
				stringBuffer.append(NL);
				stringBuffer.append("                }");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t}");
				stringBuffer.append(NL);
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\treturn initialValue;");
				stringBuffer.append("\t\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t\t\t\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t");
				stringBuffer.append(NL);
				stringBuffer.append("\t}");
				continue;
			}
			stringBuffer.append(NL);
			stringBuffer.append("\t\tString initialValue = ");
			stringBuffer.append("\"");
			stringBuffer.append(gen.getInitialValueOfElement(fixedFeatureName));
			stringBuffer.append("\";");
			stringBuffer.append(NL);
			stringBuffer.append("\t\treturn initialValue;\r\n\t}");
		}
	  }
    stringBuffer.append(NL);
    	if(needvalidate){
    		// decodes the attribute bytes into bitSet and checks the attribute flag bits
    		stringBuffer.append(NL);
    		stringBuffer.append("\tprivate boolean validate_attributes_bitSet_information(byte[] attributeBytes){");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\tbitSet = new BitSet(attributeBytes.length * 8);");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\tfor (int i = 0; i < (attributeBytes.length * 8); i++) {");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\t\tif (((attributeBytes[i / 8] << (i % 8)) & (0x80)) == 0x80) {");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\t\t\tbitSet.set(i);");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\t\t}");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\t}");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\tif ((bitSet.get(2) != false) || (bitSet.get(3) != false) || (bitSet.get(4) != false)");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\t\t|| (bitSet.get(5) != false) || (bitSet.get(6) != false) || (bitSet.get(7) != false)");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\t\t || (bitSet.get(8) != true)) {");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\t\treturn false;");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\t}");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\treturn true;");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t}");
    	}
        stringBuffer.append(NL);
        
    if (MFSDataBindingGenerator.isWID() ){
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
    stringBuffer.append(gen.getTargetNamespace());
    stringBuffer.append("\", \"");
    stringBuffer.append(gen.getSchemaTypeName());
    stringBuffer.append("\");");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t ");
    stringBuffer.append(NL);
      for (Iterator iterator = gen.getRootClass().getEAllStructuralFeatures().iterator(); iterator.hasNext();) {
        EStructuralFeature sf =(EStructuralFeature)iterator.next();
		if (!(sf instanceof EAttribute) && !(sf instanceof EReference)){
			continue;
		}
		String featureName=sf.getName();
		String fixedFeatureName=featureName.substring(0,1).toUpperCase()+featureName.substring(1);
    		   if (featureName.indexOf("Intensity")<0  &&  featureName.indexOf("Protected") <0 &&
    		         featureName.indexOf("Modified") <0 &&  featureName.indexOf("Numeric") < 0 && 
    		           featureName.indexOf("Color") <0 && featureName.indexOf("Highlighting") < 0 && 
						featureName.indexOf("Outlining") <0 &&  featureName.indexOf("functionKey") < 0 && featureName.indexOf("Detectable")<0 && featureName.indexOf("Validation")<0
    		            ){
				stringBuffer.append("\t\ttry { dataObject.setString (\"");
				stringBuffer.append(fixedFeatureName);
				stringBuffer.append("\", get");
				stringBuffer.append(fixedFeatureName);
				stringBuffer.append("()); } catch (Exception exc) {}");
				stringBuffer.append(NL);
	}
}
if(gen.BGpath != null){
	int index=gen.BGpath.indexOf("/");
	if(index >-1){
		String bgFirst=gen.BGpath.substring(0, index);
		stringBuffer.append(NL);
		stringBuffer.append("\t\tDataObject dataObject1 = BOfactory_.create(\"");
    	stringBuffer.append(gen.getTargetNamespace());
    	stringBuffer.append("\", \"");
    	stringBuffer.append(bgFirst);
    	stringBuffer.append("\");");
    	stringBuffer.append(NL);
    	String bgRest=gen.BGpath.substring(index+1);
    	stringBuffer.append("\t\tdataObject1.setDataObject(\""+bgRest+"\", dataObject);");
    	stringBuffer.append(NL);
    	if (MFSDataBindingGenerator.genBG && !gen.isMPO()){
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\tDataObject dataObjectBG = BOfactory_.create(\"");
    		stringBuffer.append(gen.getTargetNamespace() + "BG");
    		stringBuffer.append("\", \"");
    		stringBuffer.append(gen.BGpath.subSequence(0,(gen.BGpath + "/").indexOf("/")) + "BG");
    		stringBuffer.append("\");");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\tdataObjectBG.setDataObject(\""+bgFirst+"\", dataObject1);");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\treturn (dataObjectBG);");
    	}else{
    		stringBuffer.append("\t\treturn (dataObject1);");
    	}
	}else if (MFSDataBindingGenerator.genBG && isMID){
			stringBuffer.append(NL);
			stringBuffer.append("\t\tDataObject dataObjectBG = BOfactory_.create(\"");
    		stringBuffer.append(gen.getTargetNamespace() + "BG");
    		stringBuffer.append("\", \"");
    		stringBuffer.append(gen.BGpath.subSequence(0,(gen.BGpath + "/").indexOf("/")) + "BG");
    		stringBuffer.append("\");");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\tdataObjectBG.setDataObject(\""+gen.BGpath+"\", dataObject);");
    		stringBuffer.append(NL);
    		stringBuffer.append("\t\treturn (dataObjectBG);");
	}else{
    		stringBuffer.append("\t\treturn (dataObject);");
	}
}else{
	stringBuffer.append("\t\treturn (dataObject);");
}
    stringBuffer.append(NL);
	stringBuffer.append("\t}\t\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t");
    stringBuffer.append(NL);
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic void setDataObject(DataObject dataObject) throws DataBindingException {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t");
    stringBuffer.append(NL);
    
  	if(MFSDataBindingGenerator.genBG&& gen.BGpath != null && (isMID || !gen.isMPO())){
    stringBuffer.append("\t\tdataObject=dataObject.getDataObject(\""+gen.BGpath+"\");");
    stringBuffer.append(NL);
    }
    
for (Iterator iterator = gen.getRootClass().getEAllStructuralFeatures().iterator(); iterator.hasNext();) {      
        EStructuralFeature sf = (EStructuralFeature)iterator.next();
		if (!(sf instanceof EAttribute) && !(sf instanceof EReference)){
			continue;
		}
		String featureName=sf.getName();
		String fixedFeatureName=featureName.substring(0,1).toUpperCase()+featureName.substring(1);
    		   if (featureName.indexOf("Intensity")<0  &&  featureName.indexOf("Protected") <0 &&
    		         featureName.indexOf("Modified") <0 &&  featureName.indexOf("Numeric") < 0 && 
    		           featureName.indexOf("Color") <0 && featureName.indexOf("Highlighting") < 0 && 
						featureName.indexOf("Outlining") <0 &&  featureName.indexOf("functionKey") < 0 && featureName.indexOf("Detectable")<0 && featureName.indexOf("Validation")<0 &&
    		            (gen.isMID() || !gen.getMfldLiteralMap().containsKey(featureName.toLowerCase()) )){
	stringBuffer.append("\t");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tif (dataObject.isSet (\"");
    stringBuffer.append(fixedFeatureName);
    stringBuffer.append("\"))");
    stringBuffer.append(NL);
    stringBuffer.append("\t\t\tset");
    stringBuffer.append(fixedFeatureName);
    stringBuffer.append(" (dataObject.getString (\"");
    stringBuffer.append(fixedFeatureName);
    stringBuffer.append("\"));");
    stringBuffer.append(NL);
	}
}
       stringBuffer.append("\t}\t\t\t");
       stringBuffer.append(NL);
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
      }
      
    //for trancode mfld match
if(!isMID){
     LPageCondition lpagecondition = gen.getLPageCondition();
     if (lpagecondition != null)
    {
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
	  	stringBuffer.append(lpagecondition.getStartPosition()+ ",\""+gen.getCodePage() + "\"");
	  	stringBuffer.append(","+lpagecondition.getLength()+ ");");
	  	stringBuffer.append(NL);
	  	String operator=lpagecondition.getOperator();
	    if(operator.equals("equal")){
	     	stringBuffer.append("\t\t\tif( "+lpagecondition.getMessageField()+".equals(\""+lpagecondition.getValue()+"\"))");
    	}else if(operator.equals("lessThanOrEqual")){
    	 	stringBuffer.append("\t\t\tif( Double.parseDouble("+lpagecondition.getMessageField()+") <= "+lpagecondition.getValue()+"d)");
    	}else if(operator.equals("lessThan")){
    	    stringBuffer.append("\t\t\tif( Double.parseDouble("+lpagecondition.getMessageField()+") < "+lpagecondition.getValue()+"d)");
    	}else if(operator.equals("greaterThan")){
    	    stringBuffer.append("\t\t\tif( Double.parseDouble("+lpagecondition.getMessageField()+") > "+lpagecondition.getValue()+"d)");
    	}else if(operator.equals("greaterThanOrEqual")){
    	    stringBuffer.append("\t\t\tif( Double.parseDouble("+lpagecondition.getMessageField()+") >= "+lpagecondition.getValue()+"d)");
    	}else if(operator.equals("notEqual")){
    		stringBuffer.append("\t\t\tif( !"+lpagecondition.getMessageField()+".equals(\""+lpagecondition.getValue()+"\"))");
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
     }else if(gen.getLogicalPage()== null || !gen.getLogicalPage().isLPageWithMultiSeg()){
     	if (gen.getLogicalPage() != null && gen.getLogicalPage().getCondition() != null){
		lpagecondition=gen.getLogicalPage().getCondition(); 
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
	  	stringBuffer.append(lpagecondition.getStartPosition()+ ",\""+gen.getCodePage() + "\"");
	  	stringBuffer.append(","+lpagecondition.getLength()+ ");");
	  	stringBuffer.append(NL);
	  	String operator=lpagecondition.getOperator();
	    if(operator.equals("equal")){
	     	stringBuffer.append("\t\t\tif( "+lpagecondition.getMessageField()+".equals(\""+lpagecondition.getValue()+"\"))");
    	}else if(operator.equals("lessThanOrEqual")){
    	 	stringBuffer.append("\t\t\tif( Double.parseDouble("+lpagecondition.getMessageField()+") <= "+lpagecondition.getValue()+"d)");
    	}else if(operator.equals("lessThan")){
    	    stringBuffer.append("\t\t\tif( Double.parseDouble("+lpagecondition.getMessageField()+") < "+lpagecondition.getValue()+"d)");
    	}else if(operator.equals("greaterThan")){
    	    stringBuffer.append("\t\t\tif( Double.parseDouble("+lpagecondition.getMessageField()+") > "+lpagecondition.getValue()+"d)");
    	}else if(operator.equals("greaterThanOrEqual")){
    	    stringBuffer.append("\t\t\tif( Double.parseDouble("+lpagecondition.getMessageField()+") >= "+lpagecondition.getValue()+"d)");
    	}else if(operator.equals("notEqual")){
    		stringBuffer.append("\t\t\tif( !"+lpagecondition.getMessageField()+".equals(\""+lpagecondition.getValue()+"\"))");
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
    	}else if(gen.isMPO()){
    stringBuffer.append("\t/**");
    stringBuffer.append(NL);
    stringBuffer.append("\t * @generated for MPO");
    stringBuffer.append(NL);
    stringBuffer.append("\t */");
    stringBuffer.append(NL);
    stringBuffer.append("\tpublic boolean match(Object obj) {");
    stringBuffer.append(NL);
    stringBuffer.append("\t\tif (((IMSInteractionSpec) ispec).getMapName().equalsIgnoreCase(\"");
    // map name: class name without the page/segment suffix, cut or blank-padded to 8 characters
    String mapName = null;
    if (gen.getClassName().length() > 17 && gen.getClassName().indexOf("Page1Seg1") > 0) {
    	mapName = gen.getClassName().substring(0, gen.getClassName().length() - 9).substring(0, 8);
    } else if (gen.getClassName().indexOf("Page1Seg1") > 0) {
    	mapName = gen.getClassName().substring(0, gen.getClassName().length() - 9)
    			+ "        ".substring(gen.getClassName().length() - 9);
    } else if (gen.getClassName().length() > 13 && gen.getClassName().indexOf("Page1") > 0) {
    	mapName = gen.getClassName().substring(0, gen.getClassName().length() - 5).substring(0, 8);
    } else if (gen.getClassName().indexOf("Page1") > 0) {
    	mapName = gen.getClassName().substring(0, gen.getClassName().length() - 5)
    			+ "        ".substring(gen.getClassName().length() - 5);
    } else if (gen.getClassName().length() > 8) {
    	mapName = gen.getClassName().substring(0, 8);
    } else {
    	mapName = gen.getClassName() + "        ".substring(gen.getClassName().length());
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
	  	}else if(gen.getLogicalPage()!= null ){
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
	stringBuffer.append("\t}");
	stringBuffer.append(NL);
	}
	  
    stringBuffer.append("}");
    return stringBuffer.toString();
  }
}
