/*
 * Sets up a resource as a synchronisation leaves it: a file in the content folder and a class that
 * holds the resource. It then runs the asynchronous clean and waits on a latch for its completion
 * callback. The checks cover the file on disk, the content cache, the stored resource list and the
 * copy nested in the stored class. Each of these places must show the resource as not available.
 */
package com.caltenor.crono.synchronization

import com.caltenor.crono.LoggedIn
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Removing the downloaded resources (settings drawer). */
@RunWith(RobolectricTestRunner::class)
class CronoCleanerTest {

    @After
    fun logout() = LoggedIn.logout()

    @Test
    fun removingResourcesDeletesTheFilesAndMarksThemNotDownloaded() {
        // A downloaded resource, as the synchronisation leaves it.
        val file = File(CronoStoragePaths.getPathContentFiles(), "res_41_0.pdf").apply { writeText("%PDF") }
        // The location is only the file name, the same file just written in the content folder.
        val guide = CronoResource().apply { identification = 41; title = "Guide"; format = "application/pdf"; internalRelativeLocation = file.name }
        val clazz = CronoClass().apply {
            identification = 31
            levelId = LoggedIn.LEVEL.toLong()
            subjects = arrayListOf(CronoSubject().apply {
                identification = 61
                projects = arrayListOf(CronoProject().apply { identification = 51; resources = arrayListOf(guide); additionalResources = arrayListOf() })
            })
        }
        // Saved before login, so the cache reload at login picks them up and the resource shows as
        // available.
        CronoStorageManager.sharedInstance().saveEntities(arrayListOf<Any>(guide, clazz))
        LoggedIn.login(LoggedIn.user(1009, 26))
        assertTrue(CronoContent.sharedInstance().getResource(41).isAvailable)

        val done = CountDownLatch(1)
        CronoCleaner.asyncCleanAllResourcesOnCompletion { done.countDown() }
        // The clean completes through the callback; if the callback does not come within 20
        // seconds the test fails instead of hanging.
        assertTrue(done.await(20, TimeUnit.SECONDS))

        assertFalse(file.exists())
        assertFalse(CronoContent.sharedInstance().getResource(41).isAvailable)
        assertFalse(CronoStorageManager.sharedInstance().loadAllResourcesStored()[41L]!!.isAvailable)
        // The resource nested in the stored class is checked as well, since it is read through a
        // different call from the flat list.
        assertFalse(CronoStorageManager.sharedInstance().loadClassWithID(31).subjects[0].projects[0].resources[0].isAvailable)
    }
}
