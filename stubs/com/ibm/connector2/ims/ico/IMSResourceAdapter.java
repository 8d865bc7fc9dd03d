// Stand-in for the transaction resource adapter's resource adapter bean.
package com.ibm.connector2.ims.ico;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.spi.ActivationSpec;
import javax.resource.spi.BootstrapContext;
import javax.resource.spi.ResourceAdapter;
import javax.resource.spi.endpoint.MessageEndpointFactory;
import javax.transaction.xa.XAResource;

/** An outbound-only resource adapter: start and stop do nothing, and there are no inbound endpoints. */
public class IMSResourceAdapter implements ResourceAdapter {

	public void start(BootstrapContext context) {
	}

	public void stop() {
	}

	public void endpointActivation(MessageEndpointFactory factory, ActivationSpec spec) throws ResourceException {
		throw new NotSupportedException("IMS TM has no inbound endpoints");
	}

	public void endpointDeactivation(MessageEndpointFactory factory, ActivationSpec spec) {
	}

	public XAResource[] getXAResources(ActivationSpec[] specs) {
		return new XAResource[0];
	}
}
