/*
 * Writes files into the national and international news folders and checks what the news manager
 * builds from them. The national folder holds only a Photos directory and yields a carousel that
 * lists every photo. The international folder holds one page per role and yields an HTML news that
 * holds just the page for the given user. Paths are compared as canonical files, so paths joined
 * differently still match.
 */
package com.caltenor.crono.content

import com.caltenor.crono.LoggedIn
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.entities.peripherals.CronoNews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The installed news: a photo carousel, or the page for the user's role. */
@RunWith(RobolectricTestRunner::class)
class CronoNewsManagerTest {

    /**
     * Creates each file with any missing parent folders and placeholder text, and returns the
     * files in argument order so they can be destructured.
     */
    private fun install(folder: String, vararg files: String) =
        files.map { File(folder, it).apply { parentFile!!.mkdirs(); writeText("news") } }

    @Test
    fun newsShowTheCarouselOrThePageForTheUsersRole() {
        val photos = install(CronoStoragePaths.getPathPeripheralsNewsNational(), "Photos/1.jpg", "Photos/2.jpg")
        // The two pages differ in extension as well as name: .html for students, .htm for
        // teachers.
        val (studentPage, teacherPage) = install(CronoStoragePaths.getPathPeripheralsNewsInternational(), "index_alu.html", "index_prof.htm")
        val student = LoggedIn.user(1002, LoggedIn.STUDENT)
        val teacher = LoggedIn.user(1001, LoggedIn.TEACHER)

        val carousel = CronoNewsManager.getNationalNewsForUser(student)
        assertEquals(CronoNews.TypeNewsContentCarousel, carousel.typeNewsContent)
        assertEquals(photos.map { it.canonicalFile }.toSet(), carousel.arrayOfPathResources.map { File(it).canonicalFile }.toSet())

        val forStudent = CronoNewsManager.getInternationalNewsForUser(student)
        assertEquals(CronoNews.TypeNewsContentHTML, forStudent.typeNewsContent)
        assertEquals(listOf(studentPage.canonicalFile), forStudent.arrayOfPathResources.map { File(it).canonicalFile })
        assertEquals(listOf(teacherPage.canonicalFile), CronoNewsManager.getInternationalNewsForUser(teacher).arrayOfPathResources.map { File(it).canonicalFile })
    }
}
