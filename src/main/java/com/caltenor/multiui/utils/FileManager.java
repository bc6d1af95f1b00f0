/*
 * Static helpers over java.io that check, create, list, delete, read and write files by path
 * string. Most methods turn bad input or an I/O exception into a false or null result instead of
 * throwing, so callers must test the return value. The public writeFile goes through the private
 * overload and getBytesFromInputStream, which holds the whole source in memory before any byte is
 * written. getOutputToWrite, getWriter and getInputToRead open a stream that the caller then owns
 * and must close.
 */
package com.caltenor.multiui.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.InputStream;

public class FileManager {

    public static final String CLASS = "FileManager";

    /**
     * Reads the stream to its end in reads of at most 16384 bytes, without closing it. Returns
     * null for a null stream or when a read throws; an empty stream gives a zero-length array.
     */
    public static byte[] getBytesFromInputStream(InputStream theInputStream) {
        if (theInputStream == null)
            return null;
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        try {
            int bufferSize = 16384;
            byte buffer[] = new byte[bufferSize];
            // read may return fewer bytes than requested, so each pass copies only len bytes; -1
            // marks the end of the stream and stops the loop.
            for (int len; (len = theInputStream.read(buffer, 0, bufferSize)) != -1;) {
                byteBuffer.write(buffer, 0, len);
            }
            byteBuffer.flush();
        } catch(Exception ex) {
            return null;
        }
        return byteBuffer.toByteArray();
    }

    public static boolean fileExists(String theFilePath) {
        if (theFilePath == null || theFilePath.length() == 0)
            return false; // Avoid NullPointerException
        File child = new File(theFilePath);
        return child.exists();
    }

    public static boolean deleteFile(String theFilePath) {
        // Returns true once the File is built, whatever delete() reports, so true does not prove
        // the file is gone; a null path makes the File constructor throw and gives false.
        try {
            File child = new File(theFilePath);
            child.delete();
            return true;
        } catch (Exception ex) {

        }
        return false;
    }

    public static boolean createDirectory(String theDirectoryPath) {
        try {
            if (theDirectoryPath == null || theDirectoryPath.length() == 0)
                return false; // Avoid NullPointerException
            File dir = new File(theDirectoryPath);
            // An existing path counts as success even when it is a regular file, because exists()
            // does not check the type.
            if (!dir.exists()) {
                //
                // If it can't create all directories of the path, returns "false"
                //
                if (!dir.mkdirs()) {
                    return false;
                }
            }
            return true;
        } catch (Exception ex) {

        }
        return false;
    }

    public static boolean deleteDirectory(String theDirectoryPath) {
        try {
            if (theDirectoryPath == null || theDirectoryPath.length() == 0)
                return false; // Avoid NullPointerException
            File dir = new File(theDirectoryPath);
            // A missing path or a plain file is left untouched but still reports true, and each
            // child's delete result is ignored; if listFiles returns null after an I/O error, the
            // loop throws and the method returns false.
            if (dir.exists() && dir.isDirectory()) {
                // Delete every subdirectory and su child (files)
                for (File child : dir.listFiles()) {
                    // Subdirectories are emptied first by recursion because File.delete removes
                    // only empty directories.
                    if(child.isDirectory())
                        deleteDirectory(child.getAbsolutePath());
                    else
                        child.delete();
                }
                // Delete parent directory after deleting every child in it.
                dir.delete();
            }
            return true;
        } catch (Exception ex) {

        }
        return false;
    }

    public static String[] getChildNames(String theFilePath, FilenameFilter theFilenameFilter) {
        if (theFilePath == null || theFilePath.length() == 0 || theFilenameFilter == null)
            return null; // Avoid NullPointerException
        File parent = new File(theFilePath);
        if (!parent.exists() || !parent.isDirectory())
            return null;
        File[] children = parent.listFiles(theFilenameFilter);
        //
        // Count how many real files are in the directory (exclude nested dirs)
        //
        int count = 0;
        // The first pass counts non-directories to size the array, and the second copies their
        // names; for example, filter matches a.txt, sub/ and b.txt give a count of 2 and the
        // result {a.txt, b.txt}, in listFiles order.
        for (int i = 0; i < children.length; i++) {
            File file = children[i];
            if (file.isDirectory())
                continue;
            count++;
        }
        //
        // The second time, we're copying only the real file names.
        // This means, this collection represent children files of the
        // directory, not the nested (sub) directories, if there are.
        //
        String[] returnData = new String[count];
        int currentIndex = 0;
        for (int i = 0; i < children.length; i++) {
            File file = children[i];
            if (file.isDirectory())
                continue;
            returnData[currentIndex] = file.getName();
            currentIndex++;
        }
        return returnData;
    }

    public static File[] getChildFiles(String theFilePath) {
        if (theFilePath == null || theFilePath.length() == 0)
            return null; // Avoid NullPointerException
        File parent = new File(theFilePath);
        if (!parent.exists() || !parent.isDirectory())
            return null;
        // Unlike getChildNames, this keeps subdirectories and applies no filter.
        File[] children = parent.listFiles();
        return children;
    }

    public static boolean writeBytesInFile(String thePath, byte[] theBytes) {
        FileOutputStream fileOutputStream = null;
        try {
            // The stream opens without append, so any existing file is truncated; a null array
            // makes write throw, which the catch below turns into false.
            fileOutputStream = new FileOutputStream(thePath);
            fileOutputStream.write(theBytes);
            fileOutputStream.close();
            return true;
        } catch (Exception ex) {
            // The stream is closed on the failure path too, so a failed write does not leave the
            // file handle open.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {

                }
            }
            return false;
        }
    }

    public static boolean writeFile(Context theContext, InputStream theSource, String theDestinationPath) {
        if (theSource == null || theDestinationPath == null || theDestinationPath.length() == 0)
            return false;
        try {
            // Opening the destination creates or truncates it; if it cannot be opened, the stack
            // trace is printed and the method returns false before any byte is read from the
            // source.
            return FileManager.writeFile(theSource, new FileOutputStream(theDestinationPath));
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    // Helping method

    private static boolean writeFile(InputStream theSource, FileOutputStream theDestination) {
        try {
            theDestination.write(FileManager.getBytesFromInputStream(theSource));
            theDestination.close();
            return true;
        } catch (Exception ex) {
            try {
                theDestination.close();
            } catch (Exception e) {

            }
        }
        return false;
    }

    public static FileOutputStream getOutputToWrite(Context theContext, String theDestinationPath) {
        if (theDestinationPath == null)
            return null;
        try {
            // The caller owns the returned stream and must close it; it overwrites any existing
            // file rather than appending.
            return new FileOutputStream(theDestinationPath);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static FileWriter getWriter(Context theContext, String theDestinationPath) {
        if (theDestinationPath == null)
            return null;
        try {
            // FileWriter encodes characters with the platform default charset and truncates any
            // existing file.
            FileWriter writer = new FileWriter(theDestinationPath);
            return writer;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static FileInputStream getInputToRead(Context theContext, String theSourcePath) {
        if (theSourcePath == null)
            return null;
        try {
            // Failure returns null silently, while getOutputToWrite and getWriter print the stack
            // trace first.
            return new FileInputStream(theSourcePath);
        } catch (Exception ex) {
            return null;
        }
    }

}
