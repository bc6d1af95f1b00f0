/*
 * Builds resource file names of the form "res_<id>_0" and reads the identifier back from such a
 * path.
 */
package com.caltenor.crono.core.storage;

import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.CronoResource;

public class CronoStorageUtils {

	public static String generateNameFileForResource(CronoResource cronoResource)
    {
        String name = "res_" + cronoResource.getIdentification();
        return name + "_" + "0";
    }
	
	/**
	 * Takes the text between the first and second "_" of the last path component, so
	 * "/dir/res_42_0" gives 42. A name without a second "_" returns 0, and non-numeric text makes
	 * parseInt throw NumberFormatException.
	 */
	public static Integer getIdFromPathFileResource(String pathFile)
    {
        Integer code = 0;
        String namefile = CronoUtils.lastPathComponent(pathFile);
        Integer indexOfFirstFILE_SEPARATOR = namefile.indexOf("_");
        if (indexOfFirstFILE_SEPARATOR != null && indexOfFirstFILE_SEPARATOR + 1 < namefile.length()) {
            String rest = namefile.substring(indexOfFirstFILE_SEPARATOR+1);
            Integer indexOfSecondFILE_SEPARATOR = rest.indexOf("_");
            if (indexOfSecondFILE_SEPARATOR != -1) {           
            	String codeStr = rest.substring(0, indexOfSecondFILE_SEPARATOR);
            	 code = Integer.parseInt(codeStr);
            }
        }

        return code;
		
    }
	
}
