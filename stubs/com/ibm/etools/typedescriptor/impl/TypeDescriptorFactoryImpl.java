// Stand-in for the MFS source tooling the plug-in runs on: factory of type descriptors.
package com.ibm.etools.typedescriptor.impl;

import com.ibm.etools.typedescriptor.SimpleInstanceTD;
import com.ibm.etools.typedescriptor.StringTD;
import com.ibm.etools.typedescriptor.TypeDescriptorFactory;

public class TypeDescriptorFactoryImpl implements TypeDescriptorFactory {
	public SimpleInstanceTD createSimpleInstanceTD() {
		return new SimpleInstanceTDImpl();
	}

	public StringTD createStringTD() {
		return new StringTDImpl();
	}
}
