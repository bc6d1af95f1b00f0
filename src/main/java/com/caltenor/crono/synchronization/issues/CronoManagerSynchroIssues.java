/*
 * Keeps an in-memory list of synchronization issues in one lazily created shared instance. Callers
 * add issues and then query or clear them by sync id. Every query scans the whole list and returns
 * a new list, which is empty when nothing matches.
 */
package com.caltenor.crono.synchronization.issues;

import java.util.ArrayList;
import java.util.HashMap;

public class CronoManagerSynchroIssues {
	
	ArrayList<CronoSynchroIssue> issues=new ArrayList<>();
	
	private static CronoManagerSynchroIssues sharedInstance=null;
	
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static CronoManagerSynchroIssues sharedInstance(){
        if(sharedInstance == null)
        	CronoManagerSynchroIssues.sharedInstance = new CronoManagerSynchroIssues();
        return CronoManagerSynchroIssues.sharedInstance;
    }	
	
    public void addIssue(CronoSynchroIssue issue){
    	if (issues == null) 
    		issues = new ArrayList<>();
    	
    	issues.add(issue);
    }
    
    
    public ArrayList<CronoSynchroIssue> getIssuesForSyncId(int syncId){
    	
    	ArrayList<CronoSynchroIssue> result = new ArrayList<>();
    	
    	for(CronoSynchroIssue issue: issues){
    		if(issue.syncId == syncId)
    			result.add(issue);
    	}
    	
    	return result;
    }
    
    
    public void removeIssuesForSyncId(int syncId){
    	
    	int i=0;
    	
    	// The index moves on only when nothing is removed, because a removal shifts the next
    	// element into position i.
    	while(i<issues.size()){
    		CronoSynchroIssue issue = issues.get(i);
    		if(issue.syncId == syncId){
    			issues.remove(i);    			
    		}else{
    			i++;
    		}
    	}
    	    	
    }

    
    public ArrayList<Integer> getTypesIssuesForSyncId(int syncId){
    	
    	// The map works as a set of distinct types, so three issues of type 4 give one entry; the
    	// result order follows HashMap iteration, not insertion order.
    	HashMap<Integer, Integer> result = new HashMap<>();
    	
    	for(CronoSynchroIssue issue: issues){
    		if(issue.syncId == syncId){
	    		if(result.get(issue.type) == null)
	    			result.put(issue.type, issue.type);
    		}
    	}
    	
    	return new ArrayList<Integer>(result.values());
    }
        

    
    public ArrayList<String> getMessageIssuesForSyncId(int syncId){
    	
    	ArrayList<String> result = new ArrayList<>();
    	
    	for(CronoSynchroIssue issue: issues){
    		if(issue.syncId == syncId){
	    		result.add(issue.getMessage());
    		}
    	}
    	
    	return result;
    }
    
}
