/*
 * Chooses the news content to show a user from a national or international peripherals folder. It
 * prefers a photo gallery when a "Photos" entry exists, then a role-specific HTML page, and
 * otherwise returns an empty marker. Both public getters take their folder path from
 * CronoStoragePaths and share getNewsForUser. The factories set typeNewsContent to 1, 0 or -1 and
 * fill arrayOfPathResources.
 */
package com.caltenor.crono.content;

import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.helpers.CronoFileUtils;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.peripherals.CronoNews;

import java.io.File;
import java.util.ArrayList;

public class CronoNewsManager {

    /**
     * Lists every entry of the directory by its absolute path. When the directory is empty,
     * arrayOfPathResources is not assigned. Any exception yields null, so callers can receive
     * null.
     */
    private static CronoNews createPhotoArrayOfNews(String path) {
        try {
            CronoNews retorno = new CronoNews();
            // 1: photo gallery content
            retorno.typeNewsContent = 1;
            ArrayList<String> files = new ArrayList<>();
            ArrayList<String> contents = CronoFileUtils.contentsOfDirectoryAtPath(path);
            files.addAll(contents);
            if (files.size() > 0) {
                retorno.arrayOfPathResources = new ArrayList<>(files);
            }
            return retorno;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static CronoNews createWEBOfNews(String path) {

        CronoNews retorno = new CronoNews();
        // 0: web page content
        retorno.typeNewsContent = 0;
        // The list holds one element, the page path itself.
        retorno.arrayOfPathResources = new ArrayList<>();
        retorno.arrayOfPathResources.add(path);
        return retorno;
    }

    private static CronoNews createEmptyNews() {

        CronoNews retorno = new CronoNews();
        // -1: no content
        retorno.typeNewsContent = -1;
        return retorno;
    }

    public static CronoNews getNationalNewsForUser(CronoUser currentUser) {

        String pathPeripherals = CronoStoragePaths.sharedInstance().getPathPeripheralsNewsNational();
        return getNewsForUser(currentUser, pathPeripherals);
    }

    public static CronoNews getInternationalNewsForUser(CronoUser currentUser) {

        String pathPeripherals = CronoStoragePaths.sharedInstance().getPathPeripheralsNewsInternational();
        return getNewsForUser(currentUser, pathPeripherals);
    }

    /**
     * Example: a student whose folder has no Photos entry and only index_alu.html finds no .htm,
     * falls back to .html, which exists, and gets web news with that path. A null user is treated
     * like a teacher and gets the prof pages. If neither the .htm nor the .html page exists, empty
     * news is returned.
     */
    private static CronoNews getNewsForUser(CronoUser currentUser, String features) {

        String pathFileNewsImages = CronoUtils.stringByAppendingPathComponent(features, "Photos");
        File fileImages = new File(pathFileNewsImages);
        // The Photos entry takes precedence over any HTML page, even when it is empty, which
        // yields gallery news with no path list.
        if (fileImages.exists()) {
            return createPhotoArrayOfNews(pathFileNewsImages);
        } else {
            String pathFileNewsWeb = null;
            if (currentUser != null && currentUser.isStudent()) {
                pathFileNewsWeb = CronoUtils.stringByAppendingPathComponent(features, "index_alu.htm");
                File file = new File(pathFileNewsWeb);
                if (!file.exists()) {
                    pathFileNewsWeb = CronoUtils.stringByAppendingPathComponent(features, "index_alu.html");
                }
            } else {
                pathFileNewsWeb = CronoUtils.stringByAppendingPathComponent(features, "index_prof.htm");
                File file = new File(pathFileNewsWeb);
                if (!file.exists()) {
                    pathFileNewsWeb = CronoUtils.stringByAppendingPathComponent(features, "index_prof.html");
                }
            }
            File fileHTML = new File(pathFileNewsWeb);
            if (fileHTML.exists()) {
                return createWEBOfNews(pathFileNewsWeb);
            } else {
                return createEmptyNews();
            }

        }

    }
}
