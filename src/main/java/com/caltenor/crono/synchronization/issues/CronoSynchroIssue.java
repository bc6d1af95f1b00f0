/*
 * Records one synchronization issue: its type constant, an optional error, the sync id it belongs
 * to and an optional info message.
 */
package com.caltenor.crono.synchronization.issues;

import com.caltenor.crono.entities.CronoError;

public class CronoSynchroIssue {
	
	public int type;
	public CronoError error;
	public int syncId;
	public String infoMessage;

	
	
	private void init(int type, CronoError error, int syncId, String infoMessage){
		this.type=type;
		this.error=error;
		this.syncId=syncId;
		this.infoMessage=infoMessage;
	}
	
	
	public CronoSynchroIssue(int type, CronoError error, int syncId, String infoMessage){
		init(type, error, syncId, infoMessage);
	}
	
	public CronoSynchroIssue(int type, CronoError error, int syncId){
		init(type, error, syncId, null);
	}
	
    public String getMessage(){
    	
    	// Info returns the info message, and Error returns the error's localized message when
    	// there is one. Every other case, Warning included, falls through to the error's
    	// human-readable description, or to the info message when there is no error.
    	switch(this.type){
    	case CronoSynchroIssueType.Info:
    		return this.infoMessage;
    	case CronoSynchroIssueType.HumanReadableError:
    	case CronoSynchroIssueType.Error:

			if(this.type == CronoSynchroIssueType.Error && error != null && error.getLocalizedMessage() != null){
				return error.getLocalizedMessage();
			}

    	default:

    	    if(error != null){
    	        return error.humanReadableDescription();
            }
    	}

    	return this.infoMessage;
    }
}
