/*
 * Tracking record wrapping a caller's string map, with type 5 and a typeXMLName taken from the
 * map's id entry when present.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import java.util.HashMap;

public class CronoTrackCaltenorBIDictionary extends CronoTrackCaltenorBI {
    
	public  HashMap<String,String> data;
	
	/**
	 * data must be non-null, since data.get is called on it. The map reference itself is stored,
	 * so later changes to the map change equals, hashCode and getIdentifier. Without an id entry,
	 * typeXMLName stays null.
	 */
	public static CronoTrackCaltenorBIDictionary cronoTrackCaltenorBIDictionary(HashMap<String,String> data){
		
		CronoTrackCaltenorBIDictionary trackCaltenorBIInformation = new CronoTrackCaltenorBIDictionary();
		
		trackCaltenorBIInformation.data = data;
		trackCaltenorBIInformation.type = 5;

		if (data.get("id") != null) {
			trackCaltenorBIInformation.typeXMLName = data.get("id");
		}
		
		return trackCaltenorBIInformation;
	}

	public HashMap<String, String> getData() {
		return data;
	}

	public void setData(HashMap<String, String> data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CronoTrackCaltenorBIDictionary that = (CronoTrackCaltenorBIDictionary) o;

		return data != null ? data.equals(that.data) : that.data == null;

	}

	@Override
	public int hashCode() {
		return data != null ? data.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "CronoTrackCaltenorBIDictionary{" +
				"data=" + data +
				'}';
	}

	/**
	 * Reads id from data on each call and returns null when it is missing. Being a getter, it also
	 * adds an identifier key in dictionaryOfPropertiesAndValues.
	 */
	public String getIdentifier() {
		return data.get("id");
	}

}
