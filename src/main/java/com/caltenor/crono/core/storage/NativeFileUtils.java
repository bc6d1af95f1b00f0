/*
 * Wraps java.io and java.util.zip for whole-file work: copying files or trees, moving, deleting
 * trees, reading and writing text, measuring folder sizes, creating nested folders, and building
 * or extracting zip archives. The methods are static and log through
 * CronoLogManager.sharedInstance(). Failures are reported in different ways: some methods throw
 * IOException, some print the error and return false or null, and zip returns nothing. unzip
 * delegates to extractFolder and turns its result into AsyncTaskCompletionBlock callbacks.
 */
package com.caltenor.crono.core.storage;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.utils.AsyncTaskCompletionBlock;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class NativeFileUtils {
	/**
	 * 40 * 1024 = 40960 bytes, used by zip as its read buffer and as its BufferedInputStream size.
	 */
	public static int BUFFER_SIZE_STANDARD = 40 * 1024;

	
	/**
	 * Returns the root held by CronoStoragePaths, which ends in "/". It matches
	 * getExternalFilesDir(null) only after CronoStoragePaths.sharedInstance(Context) has run.
	 */
	public static String pathForTemporaryDirectory() {		
		return CronoStoragePaths.pathMemInt;
	}
	
	public static boolean copyFile(String source, String destination) throws IOException {
		File sourceFile = new File(source);
		File destinationFile =  new File(destination);
		return copyDirectoryOneLocationToAnotherLocation(sourceFile, destinationFile);		
	}
	
	/**
	 * Copies depth-first. A directory is recreated at dst and each child is copied to the matching
	 * child path. A file is streamed through a 1024-byte buffer. Returns true whenever no
	 * IOException escapes.
	 */
	public static boolean copyDirectoryOneLocationToAnotherLocation( File src, File dst) throws IOException {
	        if (src.isDirectory()) {
	 
	            //if directory not exists, create it
	            if (!dst.exists()) {
	                // mkdir creates only the last level, so the parent of the top dst must already
	                // exist. Deeper levels exist because the recursion creates them in order.
	                dst.mkdir();
	            }
			
	            //list all the directory contents
	            String files[] = src.list();
	 
	            // files holds the child names, and the same index addresses the source child and
	            // the destination child.
	            for (int i = 0; i < src.listFiles().length; i++) {
	                //construct the src and dest file structure
	                File srcFile = new File(src, files[i]);
	                File destFile = new File(dst, files[i]);
	                //recursive copy
	                copyDirectoryOneLocationToAnotherLocation(srcFile,destFile);
	            }
			
	        } else {
	                //if file, then copy it
	                //Use bytes stream to support all file types
	                InputStream in = new FileInputStream(src);
	                try {
	                OutputStream out = new FileOutputStream(dst);
	                try {
	 
	                byte[] buffer = new byte[1024];
	 
	                int length;
	                //copy the file content in bytes
	                while ((length = in.read(buffer)) > 0) {
	                out.write(buffer, 0, length);
	                }
	 
	                } finally {
	                out.close();
	                }
	                } finally {
	                in.close();
	                }
	        }
	        return true;
	    }
	
	/**
	 * Deletes the source only after copyFileUsingStream succeeds, so a failed copy leaves it in
	 * place. A directory source cannot be opened as a stream and yields false.
	 */
	public static boolean moveFile(String source, String destination)throws IOException {
		File sourceFile = new File(source);
		File destinationFile =  new File(destination);
		boolean result = copyFileUsingStream(sourceFile, destinationFile);
		if (result) {
			sourceFile.delete();
		}
		return result;
	}
	
	public static boolean deleteFile(String path) {
		File directory = new File(path);
		return deleteRecursive(directory);
	}
	
	/**
	 * Children are deleted before their parent because File.delete fails on a non-empty directory.
	 * Only the result for the top entry is returned.
	 */
	private static  boolean deleteRecursive(File fileOrDirectory) {
	
		CronoLogManager.sharedInstance().debug("Borrando directorio/fichero: "+fileOrDirectory);
	    if (fileOrDirectory.isDirectory())
	        for (File child : fileOrDirectory.listFiles())
	            deleteRecursive(child);
	
	    return fileOrDirectory.delete();
	}
	
	/**
	 * Returns null for a missing file, and also for any exception, after printing its stack trace.
	 */
	public static String file2string(String path){
		try {
		      File fl = new File(path);
		      if(!fl.exists()){
		    	  return null;
		      }
		      else{
		    	  FileInputStream fin = new FileInputStream(fl);
					try {
					String ret = convertStreamToString(fin);
					//Make sure you close all streams.
					fin.close();        
					return ret;
					} finally {
						fin.close();
					}
		    
		      }
				
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		
	}
	
	/**
	 * Uses the platform default charset and appends "\n" after every line, so "a\r\nb" becomes
	 * "a\nb\n" and an empty stream gives "". Closing the reader also closes the stream.
	 */
	public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
          sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString(); 
    }
	
	/**
	 * An existing dest is overwritten. A failure while opening or copying is printed and gives
	 * false; only an IOException from close is thrown.
	 */
	public static boolean copyFileUsingStream(File source, File dest) throws IOException {
	    boolean result = false;
		InputStream is = null;
	    OutputStream os = null;
	    try {
	        is = new FileInputStream(source);
	        os = new FileOutputStream(dest);
	        byte[] buffer = new byte[1024];
	        int length;
	        while ((length = is.read(buffer)) > 0) {
	            os.write(buffer, 0, length);
	        }
			result = true;
	    }catch(Exception exception){
			exception.printStackTrace();
		} finally {
	        if(is != null)
				is.close();
	        if(os != null)
				os.close();
	    }
		
		return result;
	}

    public static Long folderSize(String path) {
        return folderSize(new File(path));
    }

    /**
     * Sums regular file lengths recursively: files of 10 and 20 bytes plus a subfolder holding 5
     * bytes give 35.
     */
    public static Long folderSize(File directory) {
        long length = 0;
        if (!directory.exists()) {
        	return 0L;
        }
        // listFiles returns null for a plain file or an unreadable folder, so either counts as 0
        // rather than its own length.
        if(directory.listFiles() == null){
        	return 0L;
        }
        for (File file : directory.listFiles()) {
            if (file.isFile())
                length += file.length();
            else
                length += folderSize(file);
        }
        
        return length;
    }
	
	/**
	 * Overwrites any existing file using the default charset. Returns true only when both the
	 * write and the close succeed.
	 */
	public static boolean writeStringToFile(String path, String text){
		boolean exit = false;
		try {
		FileWriter out;
		
			out = new FileWriter(path);
		
		try {
		out.write(text);
		} finally {
	    out.close();
		}
	    	exit = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	    return exit;
	}

	public static boolean createFolderRecursive(String folder) {
		boolean result;
		result = createFolderRecursive(new File(folder));
		if (result){
			CronoLogManager.sharedInstance().verbose("Creando carpeta Ok: " + folder);
		}else{
			CronoLogManager.sharedInstance().verbose("Creando carpeta KO: " + folder);
		}
		return result;
	}
	
	/**
	 * Returns true when folder already exists, even if it is a regular file. Otherwise missing
	 * ancestors are created first through recursion, a failing ancestor stops with false, and the
	 * final mkdir result is returned.
	 */
	public static boolean createFolderRecursive(File folder) {
		CronoLogManager.sharedInstance().verbose("Creando carpeta: "+folder.getAbsolutePath());
		
		boolean isCreated=true;
		if (folder.exists()){
			CronoLogManager.sharedInstance().verbose("Creando carpeta Ok (ya existia): "+folder.getAbsolutePath());
			return isCreated;
		}
		else {
		File parent = folder.getParentFile();
		if ( !parent.exists() ){
			isCreated =  createFolderRecursive(parent);
			 if (!isCreated){
				 return isCreated;
			 }
			
		}
		isCreated = folder.mkdir();
		return isCreated;
		}
	}

	/**
	 * When block is given, calls completed() on success, onError("<unknown>") when extraction
	 * returns false, or onError with the exception message on an IOException. The return value
	 * follows the same outcome.
	 */
	public static boolean unzip(String pathFile, String destPath, AsyncTaskCompletionBlock block){
    	try {

        	boolean status = extractFolder(pathFile);
        	 if(block != null){
        		 if(status){
        			 block.completed();
        		 }
        		 else{
        			 block.onError("<unknown>");
        		 }
        	 }
        	return status;
        	
		} catch (IOException e) {  
			//ERRORES
			String message = e.getMessage();
			// extractFolder catches its own exceptions, so this branch sees IOExceptions that
			// escape it, such as one from closing the archive.
			CronoLogManager.sharedInstance().error(e);
			 if(block != null){
    			 	block.onError(message);
	        	 }
			return false;
		}
       
    }
    
    
    /**
     * Extracts into the path without its last four characters, so "/data/pkg.zip" unpacks into
     * "/data/pkg". Each entry ending in ".zip" is unpacked in turn next to itself. Any exception
     * is logged and gives false, and entries already written remain on disk.
     */
    @SuppressWarnings("unused")
	public static boolean extractFolder(String zipFile) throws ZipException, IOException {
        System.out.println(zipFile);
        File fileZip = new File(zipFile);
        CronoLogManager.sharedInstance().debug("[NativeFileUtiles.extractFolder] "+ zipFile);
		ZipFile zip = null;
		try {
			zip = new ZipFile(fileZip);

			// Quito la extension del fichero para obtener la carpeta destino
			// ej: /path/nombre.zip -> /path/nombre
			
			String newPath = zipFile.substring(0,zipFile.length()-4);
			// The trailing separator makes the prefix check match whole folder names only, so
			// "/data/pkg2" cannot pass as "/data/pkg".
			String canonicalDestDir = new File(newPath).getCanonicalPath() + File.separator;

			// Recorro cada entrada del archivo zip para obtener sus nombres
			// y generando asi la estructura de directorios dentro de la nueva
			// carpeta
			@SuppressWarnings("rawtypes")
			Enumeration zipFileEntries = zip.entries();
			while (zipFileEntries.hasMoreElements()) {

				ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
				String currentEntry = entry.getName();

				File destFile = new File(newPath, currentEntry);
	            String canonicalizedPath = destFile.getCanonicalPath();
	            // An entry whose name uses ".." or an absolute part resolves outside the target
	            // folder, which aborts the whole extraction.
	            if (!canonicalizedPath.startsWith(canonicalDestDir)) {
	                throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", canonicalizedPath));
				}
	            
		    	// A directory entry gets only its parent created here. Its own folder appears once
		    	// a file inside it is written.
		    	destFile.getParentFile().mkdirs();
		    	if(!entry.isDirectory()){
					BufferedInputStream is = new BufferedInputStream(zip.getInputStream(entry));
					try {
					int currentByte;
		
					// buffer for writing file
					byte data[] = new byte[2048];
					FileOutputStream fos = new FileOutputStream(destFile);
					BufferedOutputStream dest = new BufferedOutputStream(fos,
							2048);
					try {
		
					// read and write until last byte is encountered
					while ((currentByte = is.read(data, 0, 2048)) != -1) {
						dest.write(data, 0, currentByte);
					}
					dest.flush();
					} finally {
					dest.close();
					}
					} finally {
					is.close();
					}
				}
				
				
		    	// Si se encuentra una archivo ZIP se procede a extraer
				if (currentEntry.endsWith(".zip")) {
					// creates a folder (named zipFileName folder)
					extractFolder(destFile.getAbsolutePath());
				}
			}
			
			return true;
		} catch (Exception e) {
			CronoLogManager.sharedInstance().error(e.getMessage()+ " "+ zipFile);
			return false;
		} finally {
			if (zip != null) {
				zip.close();
			}
		}
    }

    /**
     * Converts each element with toString, so the list may hold path strings or File objects.
     */
    public static void zip(ArrayList filesLocation, String zippedFile){
    	String[] files = new String[filesLocation.size()];
    	int i=0;
    	for (Object fileLocation : filesLocation) {
        	files[i] = fileLocation.toString();
    		i++;
		}
    	zip(files, zippedFile);
    }
    
    public static void zip(String filePath, String zippedFile){
    	String[] files = new String[1];
    	files[0] = filePath;
    	zip(files, zippedFile);
    }
    
    /**
     * Writes each file as a top-level entry named by the text after its last "/". A failure such
     * as a missing input, or a repeated name rejected by putNextEntry, stops the loop and is only
     * printed, so a partial archive remains.
     */
    public static void zip(String[] filesLocation, String zippedFile) {
              try  {
                BufferedInputStream origin = null;
                FileOutputStream dest = new FileOutputStream(zippedFile);
                ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
                try {
                byte data[] = new byte[BUFFER_SIZE_STANDARD];
          
                for(int i = 0; i < filesLocation.length; i++) {
                	CronoLogManager.sharedInstance().verbose("Compress Adding: " + filesLocation[i]);
                	FileInputStream fi = new FileInputStream(filesLocation[i]);
                	origin = new BufferedInputStream(fi, BUFFER_SIZE_STANDARD);
                	try {
          
					/*
					 * We will be passing only the name of the file name itself,
					 * and not the entire path. The - rest of the path which we
					 * see in the destZIP file will correspond to the path
					 * location in the zip archive, a virtual path. We can deal
					 * with it here, but that is not something which is a
					 * "compression" feature. So, let us not bother decoding and
					 * showing the actual path where the file is stored, to the
					 * compression routine.
					 */
					ZipEntry entry = new ZipEntry(filesLocation[i].substring(filesLocation[i].lastIndexOf("/") + 1));
                	out.putNextEntry(entry);
          
                	int count;
          
                	while ((count = origin.read(data, 0, BUFFER_SIZE_STANDARD)) != -1) {
                		out.write(data, 0, count);
                 }
                 } finally {
                 origin.close();
                 }
          
              
          
                }
                } finally {
          // Closing finishes the last entry and writes the central directory, which the archive
          // needs to be readable.
          out.close();
                }
              
              } catch(Exception exception) {
            	  exception.printStackTrace();
               }
     }	
    
}
