package com.caltenor.crono.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.entities.CronoResourceType;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.multiui.R;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

/**
 * Path, time and icon helpers shared by the SDK and the app.
 */
public class CronoUtils {

    private static final Pattern CONTENT_DISPOSITION_FILENAME =
            Pattern.compile("filename=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    /**
     * Joins a path or URL and a component with exactly one "/", e.g. ("https://h/", "/a") gives
     * "https://h/a". An empty side returns the other one.
     */
    public static String stringByAppendingPathComponent(String base, String component) {
        if (base == null || base.isEmpty()) {
            return component;
        }
        if (component == null || component.isEmpty()) {
            return base;
        }
        int end = base.length();
        while (end > 0 && base.charAt(end - 1) == '/') {
            end--;
        }
        int start = 0;
        while (start < component.length() && component.charAt(start) == '/') {
            start++;
        }
        return base.substring(0, end) + "/" + component.substring(start);
    }

    /**
     * Last component of a path or URL, trailing slashes ignored: "/a/b.png" gives "b.png". Null
     * gives "".
     */
    public static String lastPathComponent(String path) {
        if (path == null) {
            return "";
        }
        int end = path.length();
        while (end > 1 && path.charAt(end - 1) == '/') {
            end--;
        }
        String trimmed = path.substring(0, end);
        int slash = trimmed.lastIndexOf('/');
        return (slash >= 0 && trimmed.length() > 1) ? trimmed.substring(slash + 1) : trimmed;
    }

    /**
     * Extension of the last component, without the dot: "/a/b.png" gives "png", "/a/b" gives "".
     */
    public static String pathExtension(String path) {
        String last = lastPathComponent(path);
        int dot = last.lastIndexOf('.');
        return dot >= 0 ? last.substring(dot + 1) : "";
    }

    /**
     * Now, in epoch milliseconds, as digits.
     */
    public static String currentTimestampString() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Now, in epoch seconds.
     */
    public static long currentTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Case-insensitive substring test; false when either side is null.
     */
    public static boolean containsIgnoreCase(String text, String search) {
        if (text == null || search == null) {
            return false;
        }
        return text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }

    /**
     * Start (00:00:00.000, local time) of the day holding the epoch-milliseconds instant.
     */
    public static Date dateInitDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * File name for a download: the Content-Disposition filename, else the last segment of the
     * request URL.
     */
    public static String getSuggestedFilename(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher matcher = CONTENT_DISPOSITION_FILENAME.matcher(disposition);
            if (matcher.find()) {
                String name = matcher.group(1).trim();
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        return segments.isEmpty() ? "" : segments.get(segments.size() - 1);
    }

    /**
     * The downloaded icon of the resource type (icons folder, innerNameIcon), or null when it is
     * not on disk.
     */
    public static Drawable getIconResource(Context context, CronoResourceType type) {
        Bitmap bitmap = loadIconFile(type == null ? null : type.innerNameIcon);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Same icon as getIconResource, drawn as a circle; null when it is not on disk.
     */
    public static Drawable getIconResourceRounded(Context context, CronoResourceType type) {
        Bitmap bitmap = loadIconFile(type == null ? null : type.innerNameIcon);
        if (bitmap == null) {
            return null;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCircular(true);
        return drawable;
    }

    /**
     * Icon of the subject as a BitmapDrawable, never null: the downloaded icon, else a bundled
     * drawable of the same name, else the generic subject icon.
     */
    public static Drawable getIconSubject(Context context, CronoSubject subject) {
        String name = subject == null ? null : subject.innerNameIcon;
        Bitmap bitmap = loadIconFile(name);
        if (bitmap == null) {
            int resourceId = getResourceId(context, name);
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    resourceId > 0 ? resourceId : R.drawable.ic_ico_curso_materia);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Id of the bundled drawable named like the icon file without its extension ("rty_34.png"
     * gives R.drawable.rty_34); 0 when there is none.
     */
    public static int getResourceId(Context context, String innerNameIcon) {
        if (innerNameIcon == null || innerNameIcon.isEmpty()) {
            return 0;
        }
        String name = innerNameIcon;
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static Bitmap loadIconFile(String innerNameIcon) {
        if (innerNameIcon == null || innerNameIcon.isEmpty()) {
            return null;
        }
        File file = new File(CronoStoragePaths.getPathIconFiles(), innerNameIcon);
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
