/*
 * Static file helpers built on java.io.File and NativeFileUtils: path checks, listing, copy, move,
 * delete, text read and write, size formatting and a MIME-type to extension lookup. Two methods
 * also walk every class that each user who has ever logged in holds for a role. They gather
 * available resources from the classes' collections and from projects reached only once across all
 * users, classes and subjects. Files in a directory are then kept when their name equals a
 * resource's getNameFileInDisc. saveTextInPath depends on createDirectoriesForFileAtPath creating
 * the empty file before writeTextAtPath fills it, and moveItemAtPath deletes an existing
 * destination before moving.
 */
package com.caltenor.crono.core.storage.helpers;

import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.NativeFileUtils;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.session.CronoSessionManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CronoFileUtils {


    public boolean cancelOperation;

    /**
     * Builds a new list on every call holding only CronoStoragePaths.pathMemInt, sorted by
     * ascending length so a prefix search meets shorter roots first; with one entry the sort
     * changes nothing.
     */
    private static synchronized ArrayList absoluteDirectories() {
        ArrayList directories;
        (directories = new ArrayList()).add(CronoStoragePaths.pathMemInt);
        // Shortest paths first
        Collections.sort(directories, new Comparator<String>() {
            // Orders by length alone; equal lengths give 0, and Collections.sort is stable, so
            // such entries keep their insertion order.
            public int compare(String first, String second) {
                return first.length() < second.length() ? -1 : (first.length() > second.length() ? 1 : 0);
            }
        });
        return directories;
    }

    /**
     * Returns the first root that the path starts with (indexOf equal to 0), or null when the path
     * is "/" or no root matches; a path beginning with pathMemInt yields pathMemInt.
     */
    private static String absoluteDirectoryForPath(String path) {
        assertPath(path);
        if (path.equals("/")) {
            return null;
        } else {
            Iterator directoriesIterator = absoluteDirectories().iterator();

            String directory;
            // Each pass checks hasNext, then takes the next root and tests it as a prefix, exiting
            // with that root once one matches.
            do {
                if (!directoriesIterator.hasNext()) {
                    return null;
                }
            } while(path.indexOf(directory = (String) directoriesIterator.next()) != 0);

            return directory;
        }
    }

    /**
     * Keeps the path when it lies under a known root; otherwise the input is dropped and the
     * temporary directory path is returned instead.
     */
    private static String absolutePath(String path) {
        assertPath(path);
        return absoluteDirectoryForPath(path) != null ? path : pathForDocumentsDirectoryWithPath();
    }

    /**
     * Shared precondition: null throws NullPointerException and the empty string throws
     * RuntimeException.
     */
    private static void assertPath(String path) {
        if(path == null)
            throw  new NullPointerException("Invalid path. Path cannot be nil.");

        if (path.equals(""))
            throw new RuntimeException("Invalid path. Path cannot be empty string.");
    }

    /**
     * Lists only the immediate children, as absolute path strings, without recursion; returns null
     * when the path is not a directory.
     */
    public static ArrayList contentsOfDirectoryAtPath(String path) {
        File file = new File(path);
        ArrayList contents = new ArrayList();
        if (path != null && file.isDirectory()) {
            File[] files;
            int count = (files = file.listFiles()).length;

            for(int index = 0; index < count; ++index) {
                File child = files[index];
                contents.add(child.getAbsolutePath());
            }

            return contents;
        } else {
            return null;
        }
    }

    /**
     * Returns false without copying when the destination exists and overwrite is false; overwrite
     * is unboxed only in that case, otherwise the result of NativeFileUtils.copyFile is returned.
     */
    public static Boolean copyItemAtPath(String sourcePath, String destinationPath, Boolean overwrite) throws IOException {
        return existsItemAtPath(destinationPath) && !overwrite.booleanValue()?Boolean.valueOf(false):NativeFileUtils.copyFile(sourcePath,destinationPath);
    }


    /**
     * Always overwrites an existing destination.
     */
    public static Boolean copyItemsAtPath(String sourcePath, String destinationPath) throws IOException {
        return copyItemAtPath(sourcePath, destinationPath, Boolean.valueOf(true));
    }

    /**
     * Creates no directories: returns false when the parent is missing, true when the file already
     * exists, and otherwise creates an empty file.
     */
    public static Boolean createDirectoriesForFileAtPath(String path) throws IOException {
        File file = new File(path);
        if(!file.getParentFile().exists())
            return false;

        if (file.exists())
            return true;

        // createNewFile returns false if the file appeared in the meantime; an IOException is
        // printed to stderr and rethrown.
        try {
            return file.createNewFile();
        } catch (IOException e) {
            System.err.println("Error creando fichero: " + file.getAbsolutePath() +
                    " del path recibido como parametro: "+ path);
            throw e;
        }
    }
	
	/**
	 * Any exception from the recursive folder creation is printed and reported as false.
	 */
	public static Boolean createDirectoriesForPath(String path){
        try {
            return NativeFileUtils.createFolderRecursive(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Steps run in order: the overwrite check, then creation of the empty file, then the write. A
     * missing parent directory makes the method return false without writing, and every exception
     * also ends in false.
     */
    public static Boolean saveTextInPath(String path, Object content, Boolean overwrite) {
        try {
			if(existsItemAtPath(path) && !overwrite.booleanValue())
                return false;

            if(createDirectoriesForFileAtPath(path))
               return writeTextAtPath(path, content);
        } catch (Exception e) {
            System.err.println("Error escribiendo fichero: "+ path);
            e.printStackTrace();
        }

        return  false;
    }

    public static Boolean existsItemAtPath(String path) {
        return (new File(path)).exists();
    }

    public static ArrayList listFilesInDirectoryAtPath(String path) {
        return listFilesInDirectoryAtPath(path, Boolean.valueOf(false));
    }

    public static ArrayList listFilesInDirectoryAtPath(String path, Boolean recursive) {
        return listFilesInDirectory(path, (String)null, (String)null, (String)null, recursive.booleanValue());
    }

    /**
     * Returns absolute paths filtered by an optional name prefix, name suffix and full-path
     * suffix, where null skips that filter; prefix "a" with suffix ".txt" keeps "a1.txt" and drops
     * "b.txt". When recursive, subdirectories are descended into and are not listed themselves;
     * when not recursive, directories go through the same filters as files. Returns null when the
     * path cannot be listed.
     */
    public static ArrayList listFilesInDirectory(String path, String prefix, String suffix, String pathSuffix, boolean recursive) {
        File[] files;
        if ((files = (new File(path)).listFiles()) == null) {
            return null;
        } else {
            ArrayList result = new ArrayList();
            File[] filesCopy = files;
            int count = files.length;

            for(int index = 0; index < count; ++index) {
                File file = filesCopy[index];
                if (recursive && file.isDirectory()) {
                    ArrayList subResult;
                    // A subdirectory that cannot be listed gives null and is skipped.
                    if ((subResult = listFilesInDirectory(file.getAbsolutePath(), prefix, suffix, pathSuffix, recursive)) != null) {
                        result.addAll(subResult);
                    }
                } else {
                    String absolutePath = file.getAbsoluteFile().toString();
                    if ((pathSuffix == null || absolutePath.endsWith(pathSuffix.toString())) && (prefix == null || file.getName().startsWith(prefix)) && (suffix == null || file.getName().endsWith(suffix))) {
                        result.add(absolutePath);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Returns files directly in the path whose name matches an available resource that some
     * logged-in user reaches for the role, through class collections or through projects that
     * occur exactly once.
     */
    public static HashSet<java.io.File> listItemsForUserInDirectoryAtPath(int role, String path){
        List<CronoUser> users = CronoSessionManager.sharedInstance().getUsersLoguedSometime();
        File directory = new File(path);
        // A project met a second time, whether through another user, class or subject, goes into
        // repitedProjects.
        HashSet<CronoProject> visitedProjects = new HashSet<>();
        HashSet<CronoProject> repitedProjects = new HashSet<>();
        HashSet<java.io.File> fileParams = new HashSet<>(Arrays.asList(directory.listFiles()));
        HashSet<java.io.File> fileToKeep = new HashSet<>();
        ArrayList<CronoResource> resources = new ArrayList<>();

        for (CronoUser user : users){

            for (CronoClass clazz : CronoContent.sharedInstance().getClassesForUser(user,role)){

                for (CronoCollection collection : clazz.getAllCollections()){
                    if (collection.getResources().size() > 0)
                        for (CronoResource resource : collection.getResources()){
                            if (resource.isAvailable()) resources.add(resource);
                        }
                }


                for (CronoSubject subject : clazz.getSubjects()){
                    for (CronoProject project : subject.getProjects()){
                        if (visitedProjects.contains(project)) repitedProjects.add(project);
                        else visitedProjects.add(project);
                    }
                }
            }
        }

        // Leaves only projects seen exactly once: a project P in classes A and B ends with visited
        // {P} and repeated {P}, so the removal empties the set and P adds no resources.
        visitedProjects.removeAll(repitedProjects);

        for (CronoProject project : visitedProjects){
            for (CronoResource resource : project.getResources()){
                if (resource.isAvailable()) resources.add(resource);
            }
        }


        // Matching is by file name only, against each resource's getNameFileInDisc.
        addFilesToHashSetList(fileParams, fileToKeep, resources);

        return fileToKeep;
    }



    /**
     * Same traversal as listItemsForUserInDirectoryAtPath, but returns the resource list itself; a
     * resource reached through several users or classes appears once per path.
     */
    public static ArrayList<CronoResource> getResourcesFiltered(int role,String path){

        List<CronoUser> users = CronoSessionManager.sharedInstance().getUsersLoguedSometime();
        ArrayList<CronoResource> resources = new ArrayList<>();

        File directory = new File(path);
        HashSet<CronoProject> visitedProjects = new HashSet<>();
        HashSet<CronoProject> repitedProjects = new HashSet<>();
        HashSet<java.io.File> fileParams = new HashSet<>(Arrays.asList(directory.listFiles()));
        HashSet<java.io.File> fileToKeep = new HashSet<>();
        ArrayList<CronoResource> resourcesForFiles = new ArrayList<>();


        for (CronoUser user : users){

            for (CronoClass clazz : CronoContent.sharedInstance().getClassesForUser(user,role)){

                for (CronoCollection collection : clazz.getAllCollections()){
                    if (collection.getResources().size() > 0)
                        for (CronoResource resource : collection.getResources()){
                            if (resource.isAvailable()) {
                                resources.add(resource);
                                resourcesForFiles.add(resource);
                            }
                        }
                }


                for (CronoSubject subject : clazz.getSubjects()){
                    for (CronoProject project : subject.getProjects()){
                        if (visitedProjects.contains(project)) repitedProjects.add(project);
                        else visitedProjects.add(project);
                    }
                }
            }
        }

        visitedProjects.removeAll(repitedProjects);

        for (CronoProject project : visitedProjects){
            for (CronoResource resource : project.getResources()){
                if (resource.isAvailable()) {
                    resources.add(resource);
                    resourcesForFiles.add(resource);
                }

            }
        }


        addFilesToHashSetList(fileParams, fileToKeep, resourcesForFiles);

        return resources;
    }


    /**
     * Compares every file with every resource; fileToKeep is a set, so a file matched by several
     * resources is stored once.
     */
    private static void addFilesToHashSetList (HashSet<java.io.File> recivedFile, HashSet<java.io.File> fileToKeep, ArrayList<CronoResource> recivedResources){

        //itero los archivos del dir en general
        for (java.io.File file : recivedFile){
            //itero los recursos recibidos desencapsulados dentro de Colection y proyect
            for (CronoResource recource : recivedResources){
                //veo si el archivo esta en la lista de recursos, si esta lo agrego a la listaFinal
                if (file.getName().equals(recource.getNameFileInDisc())){
                    fileToKeep.add(file);
                }
            }
        }
    }

    /**
     * Lists immediate children and drops any whose absolute path contains "realm" anywhere, parent
     * directories included, so a path that itself contains "realm" yields an empty list.
     */
    public static ArrayList<File> listItemsForAllUserInDirectoryAtPath(String path) {

        File directory = new File(path);
        ArrayList<File> fileParams = new ArrayList<>(Arrays.asList(directory.listFiles()));
        ArrayList<java.io.File> fileToKeep = new ArrayList<>();

        //Elimino todos los archivos que tengan realm en el path
        for (java.io.File f : fileParams) {
            if(!f.getAbsolutePath().contains("realm")){
                fileToKeep.add(f);
            }
        }

        return fileToKeep;
    }

    /**
     * An existing destination gives false when overwrite is off or its deletion fails. Otherwise
     * an empty file is created at the destination, and then NativeFileUtils.moveFile runs.
     */
    public static Boolean moveItemAtPath(String sourcePath, String destinationPath, boolean overwrite) throws IOException {
        if(existsItemAtPath(destinationPath) && (!overwrite || !removeItemAtPath(destinationPath)))
            return false;

        return (createDirectoriesForFileAtPath(destinationPath) && NativeFileUtils.moveFile(sourcePath,destinationPath));
    }

    /**
     * Returns the temporary directory path from NativeFileUtils.
     */
    public static String pathForDocumentsDirectoryWithPath() {
        return NativeFileUtils.pathForTemporaryDirectory();
    }

    /**
     * A null path counts as a successful removal.
     */
    public static Boolean removeDirectoryAtPath(String path) {
        return path != null? NativeFileUtils.deleteFile(path): Boolean.valueOf(true);
    }

    public static Boolean removeItemAtPath(String path) {
        return NativeFileUtils.deleteFile(path);
    }

    /**
     * Divides by 1024 while the value exceeds 1024, so exactly 1024 stays "1024 bytes". Bytes and
     * KB print with no decimals, and MB and above with two. 1536 becomes 1.5 KB and prints "2 KB"
     * under the Formatter's half-up rounding, while 3145728 becomes 3 MB and prints "3.00 MB". The
     * decimal separator follows the default locale.
     */
    public static String sizeFormatted(Long size) {
        double value = size.doubleValue();
        String[] units = new String[]{"bytes", "KB", "MB", "GB", "TB"};

        int unitIndex;
        for(unitIndex = 0;value > 1024.0D ;value /= 1024.0D) {
            ++unitIndex;
        }

        String format = unitIndex > 1? "%.2f %s": "%.0f %s";
        StringBuilder builder = new StringBuilder();
        Formatter formatter;
        (formatter = new Formatter(builder)).format(format, value, units[unitIndex]);
        return formatter.toString();
    }


    public static Long sizeOfItemRecursivePath(String path) {
        return NativeFileUtils.folderSize(path);
    }


    /**
     * Null when nothing exists at the path.
     */
    public static Long sizeOfItemAtPath(String path) {
        File file = new File(path);
        return file.exists()? file.length(): null;
    }

    /**
     * Logs path and content at debug level, then replaces any existing file contents with
     * content.toString() in the platform default charset.
     */
    public static Boolean writeTextAtPath(String path, Object content) {
        CronoLogManager.sharedInstance().debug("[CronoFileUtils.writeTextAtPath.path] "+path);
        CronoLogManager.sharedInstance().debug("[CronoFileUtils.writeTextAtPath.content] "+content);
        File file = new File(path);

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content.toString());
            writer.close();
            return true;
        } catch (FileNotFoundException e) {
            CronoLogManager.sharedInstance().error(e);
            return false;
        } catch (IOException e) {
            CronoLogManager.sharedInstance().error(e);
            return false;
        } finally {
            if (writer != null) {
                try {
                    // Closing again after a successful close is a no-op for BufferedWriter, so the
                    // finally block only matters when the write failed.
                    writer.close();
                } catch (IOException closeException) {
                    CronoLogManager.sharedInstance().error(closeException);
                }
            }
        }
    }

    /**
     * The buffer is sized from the byte length and only the chars actually read are kept. Returns
     * null when reading fails.
     */
    public static String readTextAtPath(String path) {
        File file       = new File(path);
        FileReader reader  = null;
        String text = null;

        try {
            reader = new FileReader(file);
            // The char count can be smaller than the byte length when characters take several
            // bytes, which is why reading also stops on -1.
            char[] buffer = new char[(int)file.length()];
            int length = 0;
            int read;
            while (length < buffer.length && (read = reader.read(buffer, length, buffer.length - length)) != -1) length += read;
            text = new String(buffer, 0, length);
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        } finally {
            // Runs after the catch block may already have closed the reader; a further close on a
            // FileReader has no effect.
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }

        }

        return text;
    }

    /**
     * Builds the map on every call; an unknown format returns null. "application/vnd.ms-excel" is
     * put twice and the second put replaces the first, so it maps to "xlsx". The bare "pdf" key is
     * accepted too.
     */
    public static String extensionFromFormat(String format){

        HashMap<String, String> formats = new HashMap<String, String>();
        formats.put("audio/x-aac", "aac");
        formats.put("audio/mpeg", "mp3");
        formats.put("audio/midi", "mid");
        formats.put("video/quicktime", "mov");
        formats.put("video/mp4", "mp4");
        formats.put("video/mpv", "m4v");
        formats.put("video/3gpp", "3gp");
        formats.put("application/x-ibooks+zip", "ibooks");
        formats.put("application/pdf", "pdf");
        formats.put("pdf", "pdf");
        formats.put("image/bmp", "bmp");
        formats.put("image/png", "png");
        formats.put("image/gif", "gif");
        formats.put("application/zip", "zip");
        formats.put("application/vnd.ms-excel", "xls");
        formats.put("application/vnd.ms-excel", "xlsx");


        formats.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx");
        formats.put("application/sbook", "sbook");
        formats.put("application/msword", "doc");
        formats.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");

        formats.put("application/vnd.ms-powerpoint", "ppt");
        formats.put("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx");

        formats.put("application/x-iwork-keynote-sffkey","key");
        formats.put("application/x-iwork-pages-sffpages","pages");
        formats.put("application/x-iwork-numbers-sffnumbers", "numbers");

        return formats.get(format);
    }

}
