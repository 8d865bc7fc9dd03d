// Stand-in for the transaction resource adapter's interaction spec bean.
package com.ibm.connector2.ims.ico;

import javax.resource.ResourceException;
import javax.resource.cci.InteractionSpec;

/**
 * How an interaction runs in IMS. Codes: verb 0-6 (default 1, SYNC_SEND_RECEIVE), request type
 * 1-3 (default 1), commit mode 0-1 (default 1, SEND_THEN_COMMIT), sync level 0-1 (default 0,
 * NONE); timeouts in milliseconds, 0 for the default.
 */
public class IMSInteractionSpec implements InteractionSpec {

	private int interactionVerb = 1;

	private int imsRequestType = 1;

	private int commitMode = 1;

	private int syncLevel = 0;

	private int executionTimeout = 0;

	private int socketTimeout = 0;

	private boolean purgeAsyncOutput;

	private boolean ignorePURGCall;

	private boolean reRoute;

	private boolean useConvID;

	private String reRouteName;

	private String ltermName;

	private String mapName;

	private String altClientID;

	private String convID;

	public int getInteractionVerb() {
		return interactionVerb;
	}

	/**
	 * Stores any int without a check, as every setter in this stub does even though each declares
	 * ResourceException; the IMS TM resource adapter's own bean rejects an interaction verb
	 * outside its supported codes with a ResourceException.
	 */
	public void setInteractionVerb(int interactionVerb) throws ResourceException {
		this.interactionVerb = interactionVerb;
	}

	public int getImsRequestType() {
		return imsRequestType;
	}

	public void setImsRequestType(int imsRequestType) throws ResourceException {
		this.imsRequestType = imsRequestType;
	}

	public int getCommitMode() {
		return commitMode;
	}

	public void setCommitMode(int commitMode) throws ResourceException {
		this.commitMode = commitMode;
	}

	public int getSyncLevel() {
		return syncLevel;
	}

	public void setSyncLevel(int syncLevel) throws ResourceException {
		this.syncLevel = syncLevel;
	}

	public int getExecutionTimeout() {
		return executionTimeout;
	}

	public void setExecutionTimeout(int executionTimeout) throws ResourceException {
		this.executionTimeout = executionTimeout;
	}

	public int getSocketTimeout() {
		return socketTimeout;
	}

	public void setSocketTimeout(int socketTimeout) throws ResourceException {
		this.socketTimeout = socketTimeout;
	}

	public boolean getPurgeAsyncOutput() {
		return purgeAsyncOutput;
	}

	public void setPurgeAsyncOutput(boolean purgeAsyncOutput) throws ResourceException {
		this.purgeAsyncOutput = purgeAsyncOutput;
	}

	public boolean getIgnorePURGCall() {
		return ignorePURGCall;
	}

	public void setIgnorePURGCall(boolean ignorePURGCall) throws ResourceException {
		this.ignorePURGCall = ignorePURGCall;
	}

	public boolean getReRoute() {
		return reRoute;
	}

	public void setReRoute(boolean reRoute) throws ResourceException {
		this.reRoute = reRoute;
	}

	public boolean getUseConvID() {
		return useConvID;
	}

	public void setUseConvID(boolean useConvID) throws ResourceException {
		this.useConvID = useConvID;
	}

	public String getReRouteName() {
		return reRouteName;
	}

	public void setReRouteName(String reRouteName) throws ResourceException {
		this.reRouteName = reRouteName;
	}

	public String getLtermName() {
		return ltermName;
	}

	public void setLtermName(String ltermName) throws ResourceException {
		this.ltermName = ltermName;
	}

	public String getMapName() {
		return mapName;
	}

	public void setMapName(String mapName) throws ResourceException {
		this.mapName = mapName;
	}

	public String getAltClientID() {
		return altClientID;
	}

	public void setAltClientID(String altClientID) throws ResourceException {
		this.altClientID = altClientID;
	}

	public String getConvID() {
		return convID;
	}

	public void setConvID(String convID) throws ResourceException {
		this.convID = convID;
	}
}
