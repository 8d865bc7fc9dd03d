// Stand-in for the MFS source tooling the plug-in runs on: factory of type descriptors.
package com.ibm.etools.typedescriptor;

public interface TypeDescriptorFactory {
	SimpleInstanceTD createSimpleInstanceTD();

	StringTD createStringTD();
}
