/*
 * Removes stored content files and resource records that are no longer needed, and rebuilds
 * resource and class data after bulk file deletions. Orphan cleaning works in two passes: it first
 * deletes files in the content directory whose resource id is not among the stored resources, then
 * removes every stored resource that no stored class references, together with its internal file.
 * The bulk cleaners run on a named background thread in a fixed order: delete files (for all users
 * or for one), reset each resource's file parameters, collect the classes that CronoContent
 * refreshes for them, save resources and then classes, and finally call the finish block.
 */
package com.caltenor.crono.synchronization;

import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.CronoStorageUtils;
import com.caltenor.crono.core.storage.helpers.CronoFileUtils;
import com.caltenor.crono.core.utils.FinishBlock;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.educational.CronoClass;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class CronoCleaner {
    private static final String CRONO_TASK_CLEANER_REMOVE_ALL = "CronoTaskCleanerRemoveAll";
    private static final String CRONO_TASK_CLEANER_REMOVE_FILE = "CronoTaskCleanerRemoveFile";
    private static final String CRONO_TASK_CLEANER_RESOURCES = "CronoTaskCleanerResources";

    // Singleton pattern:
    private static CronoCleaner sharedInstance;

    /**
     * Lazy singleton; the method is synchronized so two threads cannot each create an instance.
     */
    public static synchronized CronoCleaner sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CronoCleaner();
        }
        return sharedInstance;
    }

    // - Clean Resources not registered
    private boolean isCleaningOrphanResources;

    /**
     * Async clean orphan resources presents in the file system
     */
    public void asyncCleanOrphanResourcesOnCompletion(final FinishBlock finishBlock) {
        // The finish block runs on the new thread, not on the caller's. It is also called when the
        // sync method returns early because another cleaning is already running.
        Thread taskCleaner = new Thread() {
            @Override
            public void run() {
                syncCleanOrphanResources();
                if (finishBlock != null) {
                    finishBlock.onFinishBlock();
                }
            }
        };
        taskCleaner.setName(CRONO_TASK_CLEANER_RESOURCES);
        taskCleaner.start();
    }

    public void syncCleanOrphanResources() {
        // The test and the set happen in one synchronized block, so two threads cannot both pass
        // the check.
        synchronized (this) {
            if (isCleaningOrphanResources) return;
            isCleaningOrphanResources = true;
        }

        //Borrar archivos que ya no son utilizados
        HashMap<Long, CronoResource> allResources = CronoStorageManager.sharedInstance().loadAllResourcesStored();
        for (File fileOnCurrentDirectory : CronoFileUtils.listItemsForAllUserInDirectoryAtPath(CronoStoragePaths.getPathContentFiles())) {
            // An id of 0 means the path did not yield a resource id, and such files are kept. The
            // map is keyed by Long, so longValue() is needed: an Integer key would never equal a
            // Long key, and every file would look orphaned. For example, a file whose id is 42 is
            // deleted when no stored resource has id 42.
            Integer resourceId = CronoStorageUtils.getIdFromPathFileResource(fileOnCurrentDirectory.getAbsolutePath());
            if (resourceId != 0 && allResources.get(resourceId.longValue()) == null) {
                CronoFileUtils.removeItemAtPath(fileOnCurrentDirectory.getAbsolutePath());
            }
        }

        //Borrar recursos que ya no son utilizados
        HashMap<Long, CronoClass> allClasses = CronoStorageManager.sharedInstance().loadAllClassesStored();
        // This pass uses the resource map loaded before the file pass. If no classes are stored at
        // all, no resource is found in a class, so every resource is removed.
        for (CronoResource resource : allResources.values()) {
            boolean isSomeResourceInClass = false;
            for (CronoClass cronoClass : allClasses.values()) {
                isSomeResourceInClass = cronoClass.isResourceInClass(resource);
                if (isSomeResourceInClass) {
                    break;
                }
            }

            if (!isSomeResourceInClass) {
                // The record is removed first, then its file, but only when the resource has an
                // internal location.
                CronoStorageManager.sharedInstance().removeResource(resource);
                if (resource.getAbsoluteInternalLocation() != null) {
                    CronoFileUtils.removeItemAtPath(resource.getAbsoluteInternalLocation());
                }
            }
        }

        synchronized (this) {
            isCleaningOrphanResources = false;
        }
    }

    /**
     * Clean All resources comunicating when the process finish
     */
    public static void asyncCleanAllResourcesOnCompletion(final FinishBlock finishBlock) {
        // Files are deleted before the resources' file parameters are reset, so the saved records
        // describe a content directory that has already been emptied.
        Thread taskCleaner = new Thread() {
            @Override
            public void run() {
                deleteAllFilesFromContent();
                ArrayList<CronoResource> resources = CronoContent.sharedInstance().getAllResources();
                // Classes refreshed for several resources are merged into one map keyed by class
                // id, so each class is saved only once.
                HashMap<Long, CronoClass> classes = updateResourcesAndClassesModified(resources);
                saveNewDataInTheDatabase(resources, classes);
                if (finishBlock != null) {
                    finishBlock.onFinishBlock();
                }
            }
        };
        taskCleaner.setName(CRONO_TASK_CLEANER_RESOURCES);
        taskCleaner.start();
    }

    /**
     * Clean selected teacher's user files  communicating when the process finish
     */
    public static void asyncCleanAllSelectedTeacherUserResources(final int levelUser, final FinishBlock finishBlock) {
        // The same levelUser value is used both to list the user's files for deletion and to
        // filter the resources that are then reset and saved.
        Thread taskCleaner = new Thread() {
            @Override
            public void run() {
                deleteAllTeacherFilesIfTheyAreNotShared(levelUser);
                ArrayList<CronoResource> resources = CronoFileUtils.getResourcesFiltered(levelUser, CronoStoragePaths.getPathContentFiles());
                HashMap<Long, CronoClass> classes = updateResourcesAndClassesModified(resources);
                saveNewDataInTheDatabase(resources, classes);
                if (finishBlock != null) {
                    finishBlock.onFinishBlock();
                }
            }
        };
        taskCleaner.setName(CRONO_TASK_CLEANER_RESOURCES);
        taskCleaner.start();
    }

    /**
     * For each resource, this resets its file parameters and asks CronoContent to refresh the
     * classes that contain it. It returns those classes keyed by identification, and a later entry
     * for the same id replaces an earlier one.
     */
    private static HashMap<Long, CronoClass> updateResourcesAndClassesModified(ArrayList<CronoResource> resources) {
        HashMap<Long, CronoClass> classes = new HashMap<>();
        for (CronoResource resource : resources) {
            resource.resetInnerFileParams();
            ArrayList<CronoClass> classesResource = CronoContent.sharedInstance().refreshStructureClassesWithResource(resource);
            for (CronoClass cc : classesResource) {
                classes.put(cc.getIdentification(), cc);
            }
        }
        return classes;
    }

    private static void deleteAllFilesFromContent() {
        ArrayList<File> arrayListUser = CronoFileUtils.listItemsForAllUserInDirectoryAtPath(CronoStoragePaths.getPathContentFiles());

        if (arrayListUser.size() > 0) {
            for (File fileUser : arrayListUser) {
                // Paths containing "realm" are skipped, so those files survive the wipe.
                if (!fileUser.getPath().contains("realm")) {
                    CronoFileUtils.removeItemAtPath(fileUser.getPath());
                }
            }
        }

    }

    /**
     * Resources are saved before the classes that refer to them.
     */
    private static void saveNewDataInTheDatabase(ArrayList<CronoResource> libraryResources, HashMap<Long, CronoClass> classes) {
        CronoStorageManager.sharedInstance().saveEntities(libraryResources);
        CronoStorageManager.sharedInstance().saveEntities(classes.values());
    }


    private static void deleteAllTeacherFilesIfTheyAreNotShared(int idUser) {
        HashSet<File> arrayListUser = CronoFileUtils.listItemsForUserInDirectoryAtPath(idUser, CronoStoragePaths.getPathContentFiles());
        // A null or empty listing deletes nothing.
        if (arrayListUser != null && arrayListUser.size() > 0) {
            for (File fileUser : arrayListUser) {
                if (!fileUser.getPath().contains("realm")) {
                    CronoFileUtils.removeItemAtPath(fileUser.getPath());
                }
            }
        }
    }

    public static void cleanTemporalFiles() {
        // Removes the whole temporary-files path in one call.
        CronoFileUtils.removeItemAtPath(CronoStoragePaths.getPathTempFiles());
    }
}
