/*
 * Callbacks for state changes, received datagrams and connection errors from the UDP finder.
 */
package com.caltenor.crono.synchronization.webconsole;

public interface CronoReachabilityListener {
	
	public void newState(String state);
	public void datagramReceived(byte [] data);
	public void connetionError(Exception e);
	
	
}
