package com.caltenor.multiui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.multiui.R;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.model.News;
import com.caltenor.utils.TypeNewsContent;
import com.caltenor.utils.TypeNewsCaltenor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * This class is the main class of organize common functions of Applicaction as static util class
 */
public class Utils {

    public static final long ONE_LONG = 1L;
    public static final int NUMBER_TEN = 10;

    public static final int MAX_LEADING_ZEROES = 63;
    public static final int ONE_KILOBYTE = 1024;
    /**
     * The character index is the power of 1024: 0 is bytes, 1 is K, and so on up to 6, E.
     */
    public static final String UNIT_PREFIXES = " KMGTPE";
    public static final String BYTES_UNIT = " B";

    /**
     * Used by the {@link #getHumanReadableSize} method.
     */
    public static final String SIZE_STRING_FORMAT = "%.1f %cB";


    /**
     * Connection timeout in milliseconds for URL availability checks.
     */
    private static final int CONNECTION_TIMEOUT = 5000;


    public static final int getInt(String sInt, final int defaultInt) {
        try {
            // A null or non-numeric string throws NumberFormatException and yields the default.
            return Integer.parseInt(sInt);
        } catch (NumberFormatException nfe) {
            return defaultInt;
        }
    }

    public static boolean isIPValid(String IP) {
        // The last colon is taken as the host/port separator. With no colon, or with several
        // colons and the last one not following ']', the whole string is the host.
        int iSeparatorPort = IP.lastIndexOf(':');
        if (iSeparatorPort == -1
                || (IP.indexOf(':') != iSeparatorPort && IP.charAt(iSeparatorPort - 1) != ']')) {
            iSeparatorPort = IP.length();
        }

        String sIP = IP.substring(0, iSeparatorPort);

        boolean bIsValid = true;

        // A trailing colon with nothing after it skips the port check, and the colon is already
        // excluded from the host part.
        if (iSeparatorPort < IP.length() - 1) {
            int iPort = getInt(IP.substring(iSeparatorPort + 1), -1);
            // A non-numeric port comes back from getInt as -1 and is rejected. The valid range is
            // 0 to 65535 inclusive.
            bIsValid = iPort > -1 && iPort < 65536;
        }

        if (bIsValid) {
            bIsValid = isValidIp4Address(sIP) || isValidIp6Address(sIP);
        }

        return bIsValid;
    }

    public static boolean isValidIp4Address(String ip) {
        boolean bIsValid = false;
        try {
            // getByName is the static InetAddress method here. Only a dotted-quad literal reaches
            // it, so no host name is resolved.
            bIsValid = ip.matches("(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}")
                    && Inet4Address.getByName(ip) != null;
        } catch (UnknownHostException ex) {
        }
        return bIsValid;
    }

    public static boolean isValidIp6Address(String ip) {
        boolean bIsValid = false;
        try {
            bIsValid = ip.contains(":") && ip.matches("\\[?[0-9A-Fa-f:.]+(%\\w+)?\\]?")
                    && Inet6Address.getByName(ip) != null;
        } catch (UnknownHostException ex) {
        }
        return bIsValid;
    }

    public static void showKeyboard(Context context, View codEditText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(codEditText, InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyboard(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = context.getCurrentFocus();
        // With no focused view, a fresh View is used so there is an object to ask for a window
        // token.
        if (view == null) {
            view = new View(context);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isInsideView(View view, float x, float y, int tolerance) {

        int location[] = new int[2];
        int viewVisibleX[];
        int viewVisibleY[];

        // Coordinates are screen-absolute, so x and y must be screen coordinates too. The
        // tolerance widens every side, and the edges count as inside.
        view.getLocationOnScreen(location);

        viewVisibleX = new int[2];
        viewVisibleX[0] = (location[0] - tolerance);
        viewVisibleX[1] = (location[0] + view.getWidth() + tolerance);

        viewVisibleY = new int[2];
        viewVisibleY[0] = (location[1] - tolerance);
        viewVisibleY[1] = (location[1] + view.getHeight() + tolerance);

        return !(x < viewVisibleX[0] || x > viewVisibleX[1] || y < viewVisibleY[0] || y > viewVisibleY[1]);

    }



    /*=====================User UTILS============================*/

    public static Drawable getUserImage(Context context, CronoUser user) {
        // Fallback order is the named icon file, then the role/gender default, then the astronaut
        // for a null user.
        if (user != null) {
            if (user.getInnerNameIconFace() != null && !user.getInnerNameIconFace().isEmpty()) {
                Drawable resource = Utils.getResourceIconPath(context, user.getInnerNameIconFace());
                if (resource != null) {
                    return resource;
                }
                return getUserImageDefault(context, user);
            } else {
                return getUserImageDefault(context, user);
            }
        } else {
            /*
             * This case is control when user is null and default image is the astronaut
             * */
            return ContextCompat.getDrawable(context, R.drawable.perfil_img_astronauta);
        }
    }

    public static void setImageProfile(CronoUser user, Context context, ImageView imageView) {
        /*
         * Context available ?
         * */
        if (context != null) {
            // The astronaut is shown at once, while the real image is resolved off the main
            // thread, since it reads icon files and stored sessions.
            imageView.setImageResource(R.drawable.perfil_img_astronauta);
            ExecutorService service = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            service.execute(() -> {
                Drawable resource = getUserImage(context, user);
                // Glide must be started on the main thread, hence the post to the main looper.
                handler.post(() -> {
                    Glide.with(context.getApplicationContext())
                            .load(resource)
                            .circleCrop()
                            .placeholder(R.drawable.perfil_img_astronauta)
                            .error(R.drawable.perfil_img_astronauta)
                            .into(imageView);
                });
            });
            service.shutdown();
        }
    }

    private static Drawable getUserImageDefault(Context context, CronoUser user) {
        return ContextCompat.getDrawable(context, getDefaultDrawableId(user));
    }

    public static int getDefaultDrawableId(CronoUser user) {
        // The role comes from the stored session whose user id matches, and the first match wins.
        // With no match the role is -1, which falls through to the astronaut image.
        List<CronoSession> sessions = CronoSessionManager.sharedInstance().getAllStoredSession();
        /*
         * First we check in sessions all user and compare with param user, when is equal to param we take type of logged role.
         * */
        long role = sessions.stream().filter(session -> session.getUser().getIdentification() == user.getIdentification()).map(session -> session.getLoggedRole().getIdentification()).findFirst().orElse(-1);
        // Role 16 prefers the user's own avatar id. 0 means none is set, and the gendered kid
        // image is used instead.
        if (16L == role) {
            if (user.getIconAvatar() != 0) {
                return user.getIconAvatar();
            } else {
                return getDefaultKidDrawableId(getGender(user));
            }
        } else if (18L == role) {
            return getDefaultPersonDrawableId(getGender(user));
        } else {
            return R.drawable.perfil_img_astronauta;
        }
    }

    /**
     * Method to reveive user and get Gender type
     *
     * @param user {@link CronoUser}
     * @return int id
     */
    private static int getGender(CronoUser user) {
        int gender = user.getGender();
        // When the user object carries no gender, the copy held by CronoContent is checked. If
        // that is also missing, the none value is returned.
        if (gender == CronoUser.getTypeGenderNone()) {
            CronoUser cronoUser = CronoContent.sharedInstance().getUser(user.getIdentification());
            if (cronoUser != null) {
                gender = cronoUser.getGender();
            }
        }
        return gender;
    }

    /**
     * Metoed to get general profile normal male-female-none
     *
     * @param gender int for indicate gender type
     * @return ID for drawable.
     */
    public static int getDefaultPersonDrawableId(int gender) {
        if (gender == CronoUser.getTypeGenderMale()) {
            return R.drawable.perfil_img_hombre;
        } else if (gender == CronoUser.getTypeGenderFemale()) {
            return R.drawable.perfil_img_mujer;
        } else {
            return R.drawable.perfil_img_astronauta;
        }
    }

    /**
     * Metoed to get general profile kid male-female-none
     *
     * @param gender int for indicate gender type
     * @return ID for drawable.
     */
    public static int getDefaultKidDrawableId(int gender) {
        if (gender == CronoUser.getTypeGenderMale()) {
            return R.drawable.perfil_img_chico;
        } else if (gender == CronoUser.getTypeGenderFemale()) {
            return R.drawable.perfil_img_chica;
        } else {
            return R.drawable.perfil_img_astronauta;
        }
    }


    /**
     * @return String - name (public user name)
     */
    public static String getUserName(CronoUser user) {
        // An administrator without a login name is shown with the localized label instead of a
        // personal name.
        if (26L == user.getTypeUser()) {
            if (user.getLoginUser() == null) {
                return LanguageManager.sharedInstance().localize(R.string.ADMINISTRATOR);
            }
            if (user.getSurname1() != null) {
                return user.getName() + " " + user.getSurname1();
            } else {
                return user.getName();
            }
        } else if (45L == user.getTypeUser()) {
            return LanguageManager.sharedInstance().localize(R.string.guest);
        } else {
            if (user.getSurname1() != null) {
                return user.getName() + " " + user.getSurname1();
            } else {
                return user.getName();
            }
        }
    }


    /**
     * @return String - Title for user (profile type user)
     */
    public static String getUseType(CronoUser user) {
        String userType;
        switch ((int) user.getTypeUser()) {
            case 26:
                userType = LanguageManager.sharedInstance().localize(R.string.ADMINISTRATOR);
                break;
            case 17:
                userType = LanguageManager.sharedInstance().localize(R.string.FAMILIAR);
                break;
            case 16:
                userType = LanguageManager.sharedInstance().localize(R.string.STUDENT);
                break;
            case 18:
                userType = LanguageManager.sharedInstance().localize(R.string.TEACHER);
                break;
            case 45:
                userType = LanguageManager.sharedInstance().localize(R.string.guest);
                break;
            default:
                userType = LanguageManager.sharedInstance().localize(R.string.NONE);
                break;
        }
        return userType;
    }

    /*=======================PATHS UTILS===========================*/



    /**
     * Method to get file in Asstes of application
     *
     * @param context  {@link Context} from application
     * @param fileName name of file inside to assets
     * @return {@link InputStream}
     */
    public static InputStream getInputStreamFromAsset(Context context, String fileName) {
        try {
            return context.getAssets().open(fileName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Method that checks if any file in the assets root contains the given name.
     *
     * @param context     {@link Context}
     * @param orignalName text to look for in the file names
     * @return boolean
     */
    public static boolean hasLocale(Context context, String orignalName) {
        AssetManager assetManager = context.getAssets();
        try {
            for (String item : assetManager.list("")) {
                if (item.contains(orignalName)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /*=======================NEWS UTILS===========================*/

    public static List<News> getNews() {
        List<News> allNews = new ArrayList<>();
        // National news is added before international, so index 0 is the national entry whenever
        // it exists.
        String newsNational = CronoStoragePaths.getPathPeripheralsNewsNational();
        if (newsNational != null) {
            News newsNationals = catchTheseNews(newsNational, TypeNewsCaltenor.TypeNewsCaltenorNational);
            if (newsNationals != null) {
                allNews.add(newsNationals);

            }
        }

        String newsInternational = CronoStoragePaths.getPathPeripheralsNewsInternational();

        if (newsInternational != null) {
            News newsInternationals = catchTheseNews(newsInternational, TypeNewsCaltenor.TypeNewsCaltenorInternational);
            if (newsInternationals != null) {
                allNews.add(newsInternationals);

            }
        }
        return allNews;
    }

    public static String getUrlWidgetNews(Context context) {
        String path = null;
        List<News> newsList = getNews();
        if (!newsList.isEmpty()) {
            if (!newsList.get(0).getArrayOfPathResources().isEmpty()) {
                path = newsList.get(0).getArrayOfPathResources().get(0);
            }
        }
        return "file://" + path;
    }

    private static News catchTheseNews(String s, TypeNewsCaltenor international) {
        File newsFolder = new File(s);
        List<String> auxPhotos = new ArrayList<>();
        if (newsFolder.exists() && newsFolder.isDirectory()) {
            final File photosFolder = new File(s, "Photos");
            // A Photos subfolder takes precedence: every file in it becomes a carousel item, and
            // the role HTML is not looked up.
            if (photosFolder.exists() && photosFolder.isDirectory()) {
                final File[] photos = photosFolder.listFiles();
                for (File file : photos) {
                    auxPhotos.add(file.getPath());
                }

                return new News(TypeNewsContent.TypeNewsContentCarousel, international, null, auxPhotos);
            } else {
                // Role 16 (labelled STUDENT in getUseType) gets the student index pages. Every
                // other role gets the teacher ones.
                List<String> newsRol = (16 == CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().getIdentification()) ? getNewsByRole("index_alu.html", "index_alu.htm", s) : getNewsByRole("index_prof.html", "index_prof.htm", s);
                return new News(TypeNewsContent.TypeNewsContentHTML, international, null, newsRol);
            }
        }
        return null;
    }

    public static List<String> getNewsByRole(String roleNameHtml, String roleNameHtm, String categoryFolder) {
        final File file = findIndexRolFile(roleNameHtml, roleNameHtm, categoryFolder);
        List<String> newsRol = new ArrayList<>(1);
        // The list is empty when no candidate file was found.
        if (file.exists() && file.isFile()) {
            newsRol.add(file.getPath());
        }
        return newsRol;
    }

    /**
     * Candidates are tried in a fixed order, and the last one is returned even if it does not
     * exist. Callers must check exists() themselves.
     */
    public static File findIndexRolFile(String roleNameHtml, String roleNameHtm, String categoryFolder) {
        File result = new File(categoryFolder, roleNameHtml);
        if (!result.exists()) {
            result = new File(categoryFolder, roleNameHtm);
        }
        if (!result.exists()) {
            result = new File(categoryFolder, "index.html");
        }
        if (!result.exists()) {
            result = new File(categoryFolder, "genially.html");
        }

        if (!result.exists()) {
            result = new File(categoryFolder, "index.htm");
        }
        return result;
    }

    /*======================PATHS UTILS============================*/

    /**
     * Method for return the path of the lang file (strings_XX.xml) for the given language.
     *
     * @param currentLanguage language code
     * @return string object
     */
    public static String getLanguageFilePathWithLanguage(String currentLanguage) {
        return CronoStoragePaths.getPathPeripheralsLanguages() + "/strings_" + currentLanguage + ".xml";
    }

    /**
     * Method to load the profile icon with the given name from the icon files folder.
     *
     * @param context  {@link Context}
     * @param iconName string name of icon
     * @return {@link Drawable} created from the icon file, or null if it can't be loaded
     */

    public static Drawable getResourceIconPath(Context context, String iconName) {
        String path = CronoStoragePaths.getPathIconFiles() + "/" + iconName;
        return Drawable.createFromPath(path);
    }


    public static final boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        Log.d(Utils.class.getName(), "[isOnline] Connection is not available. ");
        return false;
    }

    public static final boolean isConnected(Context context, String sUrl) {

        int iResponseCode = -1;
        // Only an HTTP 200 answer counts as connected. Any exception, or the device being offline,
        // leaves the code at -1 and returns false. The request runs on the calling thread.
        if (isOnline(context)) {
            HttpURLConnection urlc = null;
            try {
                URL url = new URL(sUrl);

                urlc = (HttpURLConnection) url.openConnection();
                urlc.setRequestProperty("Connection", "close");
                urlc.setConnectTimeout(CONNECTION_TIMEOUT); // Timeout 5 secs.
                urlc.setReadTimeout(CONNECTION_TIMEOUT);
                urlc.connect();
                iResponseCode = urlc.getResponseCode();
            } catch (Exception ex) {
                // Context is not available or URL is not valid
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
        }

        if (iResponseCode != HttpURLConnection.HTTP_OK) {
            Log.d(Utils.class.getName(), "[isOnline] URL is not available. ");
            return false;
        }

        return true;

    }


    public static int getPixelByDpiValue(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The result is truncated, not rounded. At density 1.5, 7 dp gives 10.5, which becomes 10
        // px.
        return (int) (value * scale);

    }

    public static int getPixelByDpiValue(Context context, double value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale);

    }

    public static String file2string(String fileURI) {
        try {
            File file = new File(fileURI);
            // A missing file, like any read error, yields null.
            if (!file.exists()) return null;
            FileInputStream iis = new FileInputStream(file);
            String sData = convertStreamToString(iis);
            iis.close();
            return sData;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String file2string(InputStream inputStream) {
        try {
            String content = convertStreamToString(inputStream);
            inputStream.close();
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = "";
        // Every line gets "\n" appended, so "\r\n" endings become "\n" and the result always ends
        // with a newline when the input is non-empty. Bytes are decoded with the platform default
        // charset.
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        // Closing the reader also closes the wrapped stream.
        reader.close();
        return sb.toString();
    }

    public static String file2string(InputStream inputStream, String encoding) throws IOException {
        // The caller keeps ownership of the stream and must close it.
        return IOUtils.toString(inputStream, encoding);
    }

    public static void rotateImage(Float offset,
                                   ImageView view) {
        AnimationSet set = new AnimationSet(true);
        Interpolator interpolator = new DecelerateInterpolator();
        set.setInterpolator(interpolator);
        // Fill-after keeps the final angle once the animation ends.
        set.setFillAfter(true);
        set.setFillEnabled(true);

        // The rotation goes from offset to 180 - offset about the view centre. Offset 0 turns
        // 0→180, and offset 180 turns back 180→0. A null offset throws on unboxing.
        RotateAnimation rotate = new RotateAnimation(offset, 180 - offset, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(400);
        rotate.setFillAfter(true);
        set.addAnimation(rotate);
        view.startAnimation(set);
    }

    public static Spanned fromHtml(String content) {
        // FROM_HTML_MODE_COMPACT needs API level 24 or higher.
        return Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
    }


    public static boolean isAbailableVersionUpdates() {

        String sAppVersion = CronoConfigurationCaltenor.sharedInstance().getApplicationVersion(); // Leer de configuración.
        // The result is true only when the configured version string is a number above 105.
        return NumberUtils.isParsable(sAppVersion) && 105 < Double.parseDouble(sAppVersion);
    }

    /**
     * Checks if the application is installed on the device
     */
    public static boolean isThisPackageInstalledIntoDevice(String url, Context context) {
        PackageManager packageManager = context.getPackageManager();

        try {
            // The argument is a package name. NameNotFoundException means it is not installed.
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Validate if received Calendar is on the same day as the other one
     *
     * @param cal    Calendar to be validated
     * @param ddDate Calendar to be chechked agains
     */
    public static boolean isForToday(Calendar cal, Calendar ddDate) {
        // Both day-of-year and year must match. Each calendar uses its own time zone.
        return (cal.get(Calendar.DAY_OF_YEAR) == ddDate.get(Calendar.DAY_OF_YEAR)) && (cal.get(Calendar.YEAR) == ddDate.get(Calendar.YEAR));
    }

    /**
     * Validate if received Calendar is for this week
     *
     * @param cal    Calendar to be validated
     * @param ddDate Calendar to be chechked agains
     */
    public static boolean isForThisWeek(Calendar cal, Calendar ddDate) {
        // The day must be a later day than ddDate's (the dates themselves, as the day of the year
        // starts again on 1 January inside a week) in the same week of the same week-based year,
        // so the same day returns false.
        return (cal.after(ddDate) && !isForToday(cal, ddDate)
            && (cal.get(Calendar.WEEK_OF_YEAR) == ddDate.get(Calendar.WEEK_OF_YEAR))
            && (cal.getWeekYear() == ddDate.getWeekYear()));
    }

    /**
     * Validate if received Calendar is in the paast
     *
     * @param cal    Calendar to be validated
     * @param ddDate Calendar to be chechked agains
     */
    public static boolean isForPast(Calendar cal, Calendar ddDate) {
        return ddDate.getTimeInMillis() > cal.getTimeInMillis();
    }

    /**
     * Validate if received Calendar is in the future
     *
     * @param cal    Calendar to be validated
     * @param ddDate Calendar to be chechked agains
     */
    public static boolean isForFuture(Calendar cal, Calendar ddDate) {

        // The result is true for a later week in the same week-based year, or for any later one
        // (the last days of December can belong to week 1 of the next year).
        return ((cal.get(Calendar.WEEK_OF_YEAR) > ddDate.get(Calendar.WEEK_OF_YEAR))
            && (cal.getWeekYear() == ddDate.getWeekYear()))
            || ((cal.getWeekYear() > ddDate.getWeekYear()));
    }

    public static String getHumanReadableSize(long size) {
        // Negative sizes yield an empty string rather than a formatted value.
        if (0 > size) {
            return "";
        }
        // Sizes below 1024 return before the prefix table, so the leading space in UNIT_PREFIXES
        // is never used by the format.
        if (ONE_KILOBYTE > size) {
            return size + BYTES_UNIT;
        }
        // The unit index is the position of the highest set bit divided by ten, because each
        // prefix step is 2^10. For example, 1536 has its highest bit at 10, so 63 - 53 = 10, 10 /
        // 10 = 1 ('K'), 1536 / 1024 = 1.5, giving "1.5 KB". Long.MAX_VALUE has its highest bit at
        // 62, which gives index 6 ('E'), the last prefix.
        final int unitIndex = (MAX_LEADING_ZEROES - Long.numberOfLeadingZeros(size)) / NUMBER_TEN;
        // The shift is 1L, not 1, so that unit 6 (a shift of 60) does not overflow an int.
        final double result = (double) size / (ONE_LONG << (unitIndex * NUMBER_TEN));
        return String.format(Locale.getDefault(), SIZE_STRING_FORMAT, result, UNIT_PREFIXES.charAt(unitIndex));
    }
}
