/*
 * Loads app settings from an XML file in the peripherals configuration folder into one shared
 * instance and serves them through getters, many of which have built-in fallbacks. Many getters
 * check their field and, while it is still unset, call parseConfigurationFromDefaultPath. That
 * method resets the fields, checks that the file exists, and walks the root's direct children.
 * Each element name is sent either to a field or to a helper that builds lists and maps of
 * languages, MIME types, menu link categories, offline-resource limits, model names, LRS endpoints
 * and article ids. Any exception while reading or walking the file deletes that file, so later
 * calls fall back to defaults. Other getters and lookups read only what the last parse left and
 * never parse themselves.
 */
package com.caltenor.crono.core.system.configuration;

import android.util.Log;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.helpers.CronoFileUtils;
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataMimeType;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.MimeType;
import com.caltenor.crono.entities.educational.LinkCategory;
import com.caltenor.utils.MimeTypeFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Keeps the parsed configuration in instance fields; callers reach the single instance through
 * sharedInstance().
 */
public class CronoConfigurationCaltenor {
    public static final int DEFAULT_VALUE_RES_MODEL = 0;
    /**
     * Default for missing key or value attributes, and the result of LRS lookups made before any
     * endpoints were parsed.
     */
    public static final String EMPTY_STRING = "";
    private static CronoConfigurationCaltenor sharedInstance = null;

    private ArrayList<String> availableLanguages;
    private String defaultLanguage;
    private String urlLibrary;
    /**
     * Zero means not loaded: searchCahracters parses again while it is zero and then falls back to
     * 3, so a configured 0 is treated as unset.
     */
    private int searchCharacters = 0;
    private String minApplicationVersion;
    private boolean mandatoryUpdate;
    private String urlApplicationUpdate;
    /**
     * Session timeout in minutes; zero means unset in the same way as searchCharacters, and
     * getTimeoutMilisSession converts it to milliseconds.
     */
    private int timeoutMinutesSession = 0;
    /**
     * Starts false on a new instance, but reset sets it true, so after any parse it is true unless
     * a DeleteResource element says otherwise.
     */
    private boolean mustDeleteResourceOpeningExternal;
    private String[] eClicker;
    private List<LinkCategory> menuOptionsLinks;
    private boolean qrOptionShowed;
    /**
     * The three MIME lists hold MimeType objects built during parsing, or null before any
     * Mime-Types element is read; the getters substitute built-in lists only for null.
     */
    private ArrayList mimeTypesMediaAudio;
    private ArrayList mimeTypesMediaVideo;
    private ArrayList mimeTypesWeb;
    /**
     * Filled from system-properties entries, keyed by each entry's key attribute; reset leaves it
     * unchanged.
     */
    private HashMap<String, String> properties;
    /**
     * School id mapped to the grade numbers listed for it; set only when the ResourcesOffline
     * element carries the Limit=TRUE marker, and read by isLimit.
     */
    public LinkedHashMap<String, List<Integer>> resourcesOffline;

    private boolean isRaAvailable;
    private String urlJsonFile;
    private String raJsonFileName;
    /**
     * Flat map from endpoint type plus a suffix (_url, _key, _secret) to that endpoint's values,
     * filled only for endpoints that have all three parts.
     */
    private LinkedHashMap<String, String> lrsEndpoints;
    private String remoteModelNameML;
    /**
     * Model key mapped to either its id or its value, depending on the sign of the id; see
     * parseRAModel.
     */
    private LinkedHashMap<String, String> raModel;

    /**
     * Starts as an empty list; reset leaves it alone, so it changes only when an Articles element
     * is parsed or when resetValidArticles sets it to null.
     */
    private List<Integer> validArticleIds = new ArrayList<>();

    /**
     * Element names inside lrs_endpoints, and the suffixes appended to an endpoint's type to form
     * keys in lrsEndpoints.
     */
    public static final String BASIC_KEY = "basic_key";
    public static final String BASIC_SECRET = "basic_secret";
    public static final String SECRET_KEY = "secret_keys";
    public static final String LRS_ENDPOINT = "lrs_endpoint";
    public static final String LRS_ENDPOINTS = "lrs_endpoints";
    public static final String LRS_KEY_ENDPOINT = "_key";
    public static final String LRS_SECRET_ENDPOINT = "_secret";
    public static final String LRS_URL_ENDPOINT = "_url";

    public static final String TRACE_TYPE = "type";
    public static final String LRS_URL_ENDPOINT_XML = "url";

    /**
     * Attribute and element names used by parseRAModel and parseResourcesOffline.
     */
    public static final String RA_MODEL = "RA_MODEL";
    public static final String RA_MODEL_NAME = "RA_modelName";
    public static final String ID = "id";
    public static final String VALUE = "value";
    public static final String KEY = "key";

    /**
     * Element and attribute names in ResourcesOffline; the Limit key must pair with the exact
     * value TRUE for the section to be read.
     */
    public static final String SCHOOL = "School";
    public static final String SCHOOL_ID = "idColegio";
    public static final String GRADE = "Grade";
    public static final String LIMIT = "Limit";
    public static final String VALUE_LIMIT = "TRUE";

    /**
     * Log messages for the failure path of parseConfigurationFromPath: one is written after the
     * configuration file is deleted, the other when deleting it fails.
     */
    public static final String XML_DELETED = "Archivo de configuración eliminado debido a un error.";
    public static final String XML_NOT_DELETED = "Error al intentar eliminar el archivo de configuración.";
    public static final String NUMBER_FORMAT_EXCEPTION = "NumberFormatException";

    /**
     * Creates the single instance on first use; only creation is synchronized, so the getters and
     * the parsing run without any lock.
     */
    public static synchronized CronoConfigurationCaltenor sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CronoConfigurationCaltenor();
        }
        return sharedInstance;
    }

    /**
     * Returns parsed fields to their unloaded state before each parse, so a value missing from the
     * new file falls back to its getter's default. mustDeleteResourceOpeningExternal goes to true,
     * not false. properties, resourcesOffline, remoteModelNameML, raModel and validArticleIds are
     * not touched and keep whatever an earlier parse stored.
     */
    public void reset() {
        this.availableLanguages = null;
        this.defaultLanguage = null;
        this.urlLibrary = null;
        this.searchCharacters = 0;
        this.minApplicationVersion = null;
        this.mandatoryUpdate = false;
        this.urlApplicationUpdate = null;
        this.timeoutMinutesSession = 0;
        this.mustDeleteResourceOpeningExternal = true;
        this.eClicker = null;
        this.menuOptionsLinks = null;
        this.qrOptionShowed = false;
        this.mimeTypesMediaAudio = null;
        this.mimeTypesMediaVideo = null;
        this.mimeTypesWeb = null;
        this.isRaAvailable = false;
        this.urlJsonFile = null;
        this.raJsonFileName = null;
        this.lrsEndpoints = null;
    }

    /**
     * This getter and the three after it return the last parsed values without parsing; before any
     * parse they are null or false.
     */
    public String getRaJsonFileName() {
        return raJsonFileName;
    }

    public String getUrlJsonFile() {
        return urlJsonFile;
    }

    public String getRemoteModelNameML() {
        return remoteModelNameML;
    }

    public Boolean getRaAvailable() {
        return isRaAvailable;
    }

    /**
     * Parses on demand when no Languages element has been read. A Languages element with no
     * Language children yields an empty list, which is returned as is; the three built-in codes
     * are used only while the field is still null, for example when the file is missing.
     */
    public ArrayList<String> availableLanguages() {
        if (this.availableLanguages == null) {
            parseConfigurationFromDefaultPath();
        }
        // The local copy lets the fallback list be returned without storing it, so the next call
        // parses again.
        ArrayList<String> availableLanguages = this.availableLanguages;
        if (availableLanguages == null) {
            availableLanguages = new ArrayList<>();
            availableLanguages.add("es");
            availableLanguages.add("en");
            availableLanguages.add("pt");
        }
        return availableLanguages;
    }

    /**
     * Parses when unset but has no fallback, so it returns null if the file is missing or lacks
     * DefaultLanguage.
     */
    public String getDefaultLanguage() {
        if (this.defaultLanguage == null) {
            parseConfigurationFromDefaultPath();
        }
        return this.defaultLanguage;
    }

    /**
     * Parses if unset, then returns a fixed address when the file still supplied none.
     */
    public String URLLibrary() {
        if (this.urlLibrary == null) {
            parseConfigurationFromDefaultPath();
        }
        if (this.urlLibrary == null) {
            return "http://library.example/library";
        }
        return this.urlLibrary;
    }

    /**
     * Zero stands for unset here, so an explicit 0 in the file also triggers a reparse and the
     * fallback of 3. Each call made while the value is unset repeats the file check and the reset.
     */
    public Integer searchCahracters() {
        if (this.searchCharacters == 0) {
            parseConfigurationFromDefaultPath();
        }
        if (this.searchCharacters == 0) {
            return 3;
        }
        return this.searchCharacters;
    }

    /**
     * Returns the configured version text, or a fixed fallback string when none was parsed; the
     * value is kept as text, not as a number.
     */
    public String getApplicationVersion() {
        if (this.minApplicationVersion == null) {
            parseConfigurationFromDefaultPath();
        }
        if (this.minApplicationVersion == null) {
            return "31";
        }
        return this.minApplicationVersion;
    }

    /**
     * Reads only the last parsed value and never parses; false until a MandatoryUpdate element has
     * been read.
     */
    public boolean isMandatoryUpdate() {
        return this.mandatoryUpdate;
    }

    /**
     * Parses when unset and returns a fixed update address when the file still gives none; compare
     * getURLApplicationUpdate, which returns the raw field.
     */
    public String URLApplicationUpdate() {
        if (this.urlApplicationUpdate == null) {
            parseConfigurationFromDefaultPath();
        }
        if (this.urlApplicationUpdate == null) {
            return "https://itunes.apple.com/mx/app/unoi/id551996504?mt=8";
        }
        return this.urlApplicationUpdate;
    }

    /**
     * Converts the configured minutes to milliseconds, e.g. 15 gives 900000; when the value is
     * unset or 0 it uses 40 minutes, which is 2400000.
     */
    public long getTimeoutMilisSession() {
        if (this.timeoutMinutesSession == 0) {
            parseConfigurationFromDefaultPath();
        }
        if (this.timeoutMinutesSession == 0) {
            return TimeUnit.MINUTES.toMillis(40);
        }
        return TimeUnit.MINUTES.toMillis(this.timeoutMinutesSession);
    }

    /**
     * Never parses; see the field for how reset changes its default.
     */
    public boolean mustDeleteResourceOpeningExternal() {
        return this.mustDeleteResourceOpeningExternal;
    }

    /**
     * May return null when there is no EClicker element; slots the file did not fill are null.
     */
    public String[] eClicker() {
        if (this.eClicker == null) {
            parseConfigurationFromDefaultPath();
        }
        return this.eClicker;
    }

    /**
     * Parses when unset; returns null if the file is missing, otherwise the categories built from
     * Menu-Options-Links, with the untitled category last.
     */
    public List<LinkCategory> getOptionsCategoryLinks() {

        if (this.menuOptionsLinks == null) {
            parseConfigurationFromDefaultPath();
        }
        return this.menuOptionsLinks;
    }

    public boolean QROptionShowed() {
        return this.qrOptionShowed;
    }

    /**
     * The fallback list applies only when no Mime-Types element was parsed; a Mime-Types element
     * without audio entries gives an empty list, which is returned as is.
     */
    public ArrayList<CronoStorageMetadataMimeType> mimeTypesMediaAudio() {
        if (this.mimeTypesMediaAudio == null) {
            parseConfigurationFromDefaultPath();
        }
        ArrayList mimeTypesMediaAudio = this.mimeTypesMediaAudio;
        if (mimeTypesMediaAudio == null) {
            mimeTypesMediaAudio = new ArrayList<>();
            mimeTypesMediaAudio.add(CronoStorageMetadataMimeType.initWithMimeType("audio/x-aac", ".aac", 0, 0));
            mimeTypesMediaAudio.add(CronoStorageMetadataMimeType.initWithMimeType("audio/mpeg", ".mp3", 0, 0));
            mimeTypesMediaAudio.add(CronoStorageMetadataMimeType.initWithMimeType("audio/midi", ".mid", 0, 0));
        }
        return mimeTypesMediaAudio;
    }

    /**
     * Same rule as the audio list: the defaults are used only while the field is null.
     */
    public ArrayList<CronoStorageMetadataMimeType> mimeTypesMediaVideo() {
        if (this.mimeTypesMediaVideo == null) {
            parseConfigurationFromDefaultPath();
        }
        ArrayList mimeTypesMediaVideo = this.mimeTypesMediaVideo;
        if (mimeTypesMediaVideo == null) {
            mimeTypesMediaVideo = new ArrayList<>();
            mimeTypesMediaVideo.add(CronoStorageMetadataMimeType.initWithMimeType("video/quicktime", ".mov", 0, 0));
            mimeTypesMediaVideo.add(CronoStorageMetadataMimeType.initWithMimeType("video/mp4", ".mp4", 0, 0));
            mimeTypesMediaVideo.add(CronoStorageMetadataMimeType.initWithMimeType("video/mpv", ".m4v", 0, 0));
            mimeTypesMediaVideo.add(CronoStorageMetadataMimeType.initWithMimeType("video/3gpp", ".3gp", 0, 0));
        }
        return mimeTypesMediaVideo;
    }

    /**
     * Same rule again: the defaults are used only when no Mime-Types element was parsed.
     */
    public ArrayList<CronoStorageMetadataMimeType> NSMmimeTypesWeb() {
        if (this.mimeTypesWeb == null) {
            parseConfigurationFromDefaultPath();
        }
        ArrayList mimeTypesWeb = this.mimeTypesWeb;
        if (mimeTypesWeb == null) {
            mimeTypesWeb = new ArrayList<>();
            mimeTypesWeb.add(CronoStorageMetadataMimeType.initWithMimeType("text/html", ".html", 1, 0));
            mimeTypesWeb.add(CronoStorageMetadataMimeType.initWithMimeType("text/htm", ".htm", 1, 0));
            mimeTypesWeb.add(CronoStorageMetadataMimeType.initWithMimeType("text/plain", ".html", 1, 0));
            mimeTypesWeb.add(CronoStorageMetadataMimeType.initWithMimeType("application/zip", ".zip", 0, 1));
        }
        return mimeTypesWeb;
    }

    /**
     * Parses the file at configurationPath, or the given stream when that file does not exist, and
     * copies each recognized direct child of the root into fields. The only caller first checks
     * that the file exists, so the stream is used only if the file disappears in between. The
     * stream passed in is never closed here; its owner closes it.
     */
    private void parseConfigurationFromPath(String configurationPath, InputStream xmlInputFile) {
        Log.d("DEBUG", "Parsing file: " + configurationPath);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // Turns off loading of external general and parameter entities, so entity references
            // in the file are not resolved from outside sources.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // Parser does not support these features; it keeps its defaults
        }
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputStream localFile;
            if(new File(configurationPath).exists())
                localFile = new FileInputStream(configurationPath);
            else {
                localFile = xmlInputFile;
            }
            Document doc;
            try {
                doc = db.parse(localFile);
            } finally {
                // Closes only the stream this method opened from the file.
                if (localFile != xmlInputFile) {
                    localFile.close();
                }
            }
            Element docElement = doc.getDocumentElement();

            // Only direct children of the root are read. Whitespace text nodes are named #text and
            // match no case, and unknown elements are ignored. If an element appears twice, the
            // later one overwrites the earlier.
            NodeList elements = docElement.getChildNodes();
            for (int it = 0; it < elements.getLength(); it++) {
                Node value = elements.item(it);
                String key = value.getNodeName();
                switch (key) {
                    // Collects the text of each Language child in document order; other children
                    // are skipped.
                    case "Languages":
                        NodeList languagesNodes = value.getChildNodes();
                        ArrayList<String> languagesArray = new ArrayList<>();
                        for (int i = 0; i < languagesNodes.getLength(); i++) {
                            if (languagesNodes.item(i).getNodeName().equals("Language")) {
                                languagesArray.add(obtenerTexto(languagesNodes.item(i)));
                            }
                        }

                        this.availableLanguages = languagesArray;
                        break;
                    case "DefaultLanguage":
                        // Simple value elements read their first child's text. An empty element
                        // has no child, which throws and sends control to the catch below,
                        // deleting the file.
                        this.defaultLanguage = value.getFirstChild().getNodeValue();
                        break;
                    case "URLLibrary":
                        this.urlLibrary = value.getFirstChild().getNodeValue();
                        break;
                    case "SearchCharacters":
                        // parseInt rejects surrounding whitespace and non-digits. That exception
                        // also reaches the catch and deletes the file, while fields set earlier in
                        // this loop keep their new values.
                        this.searchCharacters = Integer.parseInt(value.getFirstChild().getNodeValue());
                        break;
                    case "ApplicationVersion":
                        this.minApplicationVersion = value.getFirstChild().getNodeValue();
                        break;
                    case "MandatoryUpdate":
                        // Boolean.parseBoolean gives true only for "true" in any letter case;
                        // anything else, including "yes", gives false.
                        this.mandatoryUpdate = Boolean.parseBoolean(value.getFirstChild().getNodeValue());
                        break;
                    case "URLApplicationUpdate":
                        this.urlApplicationUpdate = value.getFirstChild().getNodeValue();
                        break;
                    case "TimeoutSession":
                        this.timeoutMinutesSession = Integer.parseInt(value.getFirstChild().getNodeValue());
                        break;
                    case "DeleteResource":
                        this.mustDeleteResourceOpeningExternal = Boolean.parseBoolean(value.getFirstChild().getNodeValue());
                        break;
                    case "remoteModelNameML":
                        this.remoteModelNameML = value.getFirstChild().getNodeValue();
                        break;
                    case "RA_VISIBLE":
                        this.isRaAvailable = Boolean.parseBoolean(value.getFirstChild().getNodeValue());
                        break;
                    case "RA_URL_BASE":
                        this.urlJsonFile = value.getFirstChild().getNodeValue();
                        break;
                    case "RA_FILE":
                        this.raJsonFileName = value.getFirstChild().getNodeValue();
                        break;
                    // Each of the three group elements is scanned, and every entry inside is
                    // classified by its own element name, not by the group it sits in.
                    // Mime-Type-Media-Audio entries go to audio, Mime-Types-Media-Video entries to
                    // video and Mime-Types-WEB entries to web. The three lists replace the fields
                    // even when they are empty.
                    case "Mime-Types":
                        NodeList mimeTypesNodes = value.getChildNodes();
                        ArrayList mimeTypesArray = new ArrayList();
                        ArrayList mimeTypesAudioArray = new ArrayList();
                        ArrayList mimeTypesVideoArray = new ArrayList();
                        ArrayList mimeTypesWebArray = new ArrayList();
                        for (int i = 0; i < mimeTypesNodes.getLength(); i++) {
                            Node mimeTypeToJava = mimeTypesNodes.item(i);
                            if (mimeTypeToJava.getNodeName().equals("Mime-Types-Media-Audio")
                                    || mimeTypeToJava.getNodeName().equals("Mime-Types-Media-Video")
                                    || mimeTypeToJava.getNodeName().equals("Mime-Types-WEB")) {
                                NodeList mimeNodes = mimeTypeToJava.getChildNodes();
                                for (int j = 0; j < mimeNodes.getLength(); j++) {
                                    Node node = mimeNodes.item(j);
                                    if (node.getNodeName().equals("Mime-Type-Media-Audio")) {
                                        NamedNodeMap attribs = node.getAttributes();
                                        // Reads the mime, extension and ignore attributes; other
                                        // attributes are skipped, and missing ones leave the
                                        // MimeType defaults.
                                        MimeType mimeTypeTemp = new MimeType();
                                        mimeTypeTemp.setType(MimeTypeFiles.Audio);
                                        for (int k = 0; k < attribs.getLength(); k++) {
                                            Node attr = attribs.item(k);
                                            if (attr.getNodeName().equals("mime")) {
                                                mimeTypeTemp.setMime(attr.getNodeValue());
                                            }
                                            if (attr.getNodeName().equals("extension")) {
                                                mimeTypeTemp.setExtension(attr.getNodeValue());
                                            }
                                            if (attr.getNodeName().equals("ignore")) {
                                                mimeTypeTemp.setIgnore(attr.getNodeValue());
                                            }
                                        }
                                        mimeTypesArray.add(mimeTypeTemp);
                                        mimeTypesAudioArray.add(mimeTypeTemp);
                                    } else if (node.getNodeName().equals("Mime-Types-Media-Video")) {
                                        NamedNodeMap attribs = node.getAttributes();
                                        MimeType mimeTypeTemp = new MimeType();
                                        mimeTypeTemp.setType(MimeTypeFiles.Video);
                                        for (int k = 0; k < attribs.getLength(); k++) {
                                            Node attr = attribs.item(k);
                                            if (attr.getNodeName().equals("mime")) {
                                                mimeTypeTemp.setMime(attr.getNodeValue());
                                            }
                                            if (attr.getNodeName().equals("extension")) {
                                                mimeTypeTemp.setExtension(attr.getNodeValue());
                                            }
                                            if (attr.getNodeName().equals("ignore")) {
                                                mimeTypeTemp.setIgnore(attr.getNodeValue());
                                            }
                                        }
                                        mimeTypesArray.add(mimeTypeTemp);
                                        mimeTypesVideoArray.add(mimeTypeTemp);
                                    } else if (node.getNodeName().equals("Mime-Types-WEB")) {
                                        // Web entries use the shared helper, which reads the same
                                        // three attributes.
                                        MimeType mimeTypeTemp = getMimeTypeWeb(node.getAttributes());
                                        mimeTypesArray.add(mimeTypeTemp);
                                        mimeTypesWebArray.add(mimeTypeTemp);
                                    }
                                }
                            }
                        }
                        this.mimeTypesMediaAudio = mimeTypesAudioArray;
                        this.mimeTypesMediaVideo = mimeTypesVideoArray;
                        this.mimeTypesWeb = mimeTypesWebArray;
                        break;
                    case "system-properties":
                        this.properties = getSystemProperties(value);
                        break;
                    // Fills the slots in document order from URLScheme-Student texts; with only
                    // one entry the second slot stays null.
                    case "EClicker":
                        NodeList eClickerNodes = value.getChildNodes();
                        String[] eClickerArray = new String[2];
                        int j = 0;
                        for (int i = 0; i < eClickerNodes.getLength(); i++) {
                            if (eClickerNodes.item(i).getNodeName().equals("URLScheme-Student")) {
                                eClickerArray[j] = eClickerNodes.item(i).getTextContent();
                                j += 1;
                            }
                        }
                        this.eClicker = eClickerArray;
                        break;
                    // Named categories come first, built from the Menu-Options-Link-Category
                    // children. The Menu-Options-Link entries sitting directly under this element
                    // then form one more category titled no.title, which is appended last even
                    // when it has no links.
                    case "Menu-Options-Links":
                        this.menuOptionsLinks = getLinksCategoryList(value);
                        LinkedHashMap<String, String> links = getMenuOptionsLinks(value);
                        LinkCategory linkCategory = new LinkCategory(links, "no.title");
                        this.menuOptionsLinks.add(linkCategory);
                        break;
                    case "ResourcesOffline":
                        parseResourcesOffline(value);
                        break;
                    case "RA_MODEL":
                        parseRAModel(value);
                        break;
                    case "lrs_endpoints":
                        parseLRSEndpointsOnlyOnePrePro(value);
                        break;

                    // Each articleId child's trimmed text is parsed as an integer, e.g. " 42 "
                    // gives 42. Blank entries are skipped, non-numeric ones throw and end in the
                    // catch, and the new list replaces the old one.
                    case "Articles":
                        NodeList articleNodes = value.getChildNodes();

                        List<Integer> articleIds = new ArrayList<>();

                        for (int i = 0; i < articleNodes.getLength(); i++) {
                            Node articleNode = articleNodes.item(i);

                            if (articleNode.getNodeName().equals("articleId")) {
                                String id_string = articleNode.getTextContent().trim();
                                if (!id_string.isEmpty()) {
                                    articleIds.add(Integer.valueOf(id_string));
                                }

                            }
                        }

                        this.validArticleIds = articleIds;
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception while building, reading or walking the document lands here and deletes
            // the configuration file at the default path, so later parses find no file and the
            // getters use their fallbacks. Fields set before the failure keep their values.
            File file = new File(CronoUtils.stringByAppendingPathComponent(CronoStoragePaths.getPathPeripheralsConfiguration(), "Configuration.xml"));
            if (file.delete()) {
                CronoLogManager.sharedInstance().debug(CronoConfigurationCaltenor.XML_DELETED);
            } else {
                CronoLogManager.sharedInstance().error(CronoConfigurationCaltenor.XML_NOT_DELETED);
            }
        }
    }

    public void parseConfigurationFromDefaultPath() {
        parseConfigurationFromDefaultPath(null);
    }

    /**
     * Resets the fields, then parses the configuration file only if it exists in the peripherals
     * configuration folder. When the file is missing, nothing is parsed and every reset field
     * reads as unset. The stream is passed on without being closed.
     */
    public void parseConfigurationFromDefaultPath(InputStream xmlDefaultFile) {
        boolean configurationFileExists = CronoFileUtils.existsItemAtPath(CronoUtils.stringByAppendingPathComponent(CronoStoragePaths.getPathPeripheralsConfiguration(),
                "Configuration.xml"));
        CronoLogManager.sharedInstance().debug("[parseConfigurationFromDefaultPath] " + configurationFileExists);
        // The reset runs before the existence check, so even a missing file clears values read
        // earlier.
        this.reset();
        if (configurationFileExists) {
            this.parseConfigurationFromPath(CronoUtils.stringByAppendingPathComponent(CronoStoragePaths.getPathPeripheralsConfiguration(),
                    "Configuration.xml"), xmlDefaultFile);
        } else if (CronoFileUtils.existsItemAtPath(CronoUtils.stringByAppendingPathComponent(CronoStoragePaths.getPathPeripheralsConfiguration(),
                "Configuration.xml"))) {
            this.parseConfigurationFromPath(CronoUtils.stringByAppendingPathComponent(CronoStoragePaths.getPathPeripheralsConfiguration(),
                    "Configuration.xml"), xmlDefaultFile);
        }
    }

    /**
     * Returns the raw field with no parse and no fallback, so it can be null where
     * URLApplicationUpdate would not be.
     */
    public String getURLApplicationUpdate() {
        return urlApplicationUpdate;
    }

    /**
     * Joins the node values of all direct children in order, so text split into several pieces,
     * such as plain text followed by a CDATA section, comes back as one string.
     */
    private String obtenerTexto(Node nodo) {
        StringBuilder sb = new StringBuilder();
        NodeList nodos = nodo.getChildNodes();
        for (int i = 0; i < nodos.getLength(); i++) {
            Node tempNode = nodos.item(i);
            sb.append(tempNode.getNodeValue());
        }
        return sb.toString();
    }

    /**
     * Builds a web MimeType from the mime, extension and ignore attributes; attributes it does not
     * know are skipped.
     */
    private MimeType getMimeTypeWeb(NamedNodeMap attribs) {
        MimeType mimeTypeTemp = new MimeType();
        mimeTypeTemp.setType(MimeTypeFiles.Web);
        for (int k = 0; k < attribs.getLength(); k++) {
            Node attr = attribs.item(k);
            if (attr.getNodeName().equals("mime")) {
                mimeTypeTemp.setMime(attr.getNodeValue());
            }
            if (attr.getNodeName().equals("extension")) {
                mimeTypeTemp.setExtension(attr.getNodeValue());
            }
            if (attr.getNodeName().equals("ignore")) {
                mimeTypeTemp.setIgnore(attr.getNodeValue());
            }
        }
        return mimeTypeTemp;
    }

    /**
     * Maps each system-property element's key attribute to its value attribute. A missing
     * attribute becomes an empty string, a repeated key keeps the last value, and the HashMap
     * keeps no order.
     */
    private HashMap<String, String> getSystemProperties(Node systemPropertiesNode) {
        HashMap<String, String> map = new HashMap<>();
        NodeList systemPropertiesNodes = systemPropertiesNode.getChildNodes();
        for (int i = 0; i < systemPropertiesNodes.getLength(); i++) {
            Node linkNode = systemPropertiesNodes.item(i);
            if (linkNode.getNodeName().equals("system-property")) {
                NamedNodeMap attribs = linkNode.getAttributes();
                String title = EMPTY_STRING;
                String link = EMPTY_STRING;
                for (int k = 0; k < attribs.getLength(); k++) {
                    Node attr = attribs.item(k);
                    if (attr.getNodeName().equals("key")) {
                        title = attr.getNodeValue();
                    }
                    if (attr.getNodeName().equals("value")) {
                        link = attr.getNodeValue();
                    }
                }
                map.put(title, link);
            }
        }
        return map;
    }

    /**
     * Builds an ordered title-to-link map from the direct Menu-Options-Link children only, so
     * links inside nested categories are not picked up here. Missing attributes become empty
     * strings. A repeated key keeps its first position but takes the later value, e.g. A=x, B=y,
     * A=z gives A=z, B=y.
     */
    private LinkedHashMap<String, String> getMenuOptionsLinks(Node endpointNode) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        NodeList menuOptionsNodes = endpointNode.getChildNodes();
        for (int i = 0; i < menuOptionsNodes.getLength(); i++) {
            Node linkNode = menuOptionsNodes.item(i);
            if (linkNode.getNodeName().equals("Menu-Options-Link")) {
                NamedNodeMap attribs = linkNode.getAttributes();
                String title = EMPTY_STRING;
                String link = EMPTY_STRING;
                for (int k = 0; k < attribs.getLength(); k++) {
                    Node attr = attribs.item(k);
                    if (attr.getNodeName().equals("key")) {
                        title = attr.getNodeValue();
                    }
                    if (attr.getNodeName().equals("value")) {
                        link = attr.getNodeValue();
                    }
                }
                map.put(title, link);
            }
        }
        return map;
    }

    /**
     * Makes one LinkCategory per Menu-Options-Link-Category child, in document order, each with
     * the links nested inside it.
     */
    private List<LinkCategory> getLinksCategoryList(Node endpointNode) {
        List<LinkCategory> linksCategories = new ArrayList<>();
        NodeList menuOptionsNodes = endpointNode.getChildNodes();
        for (int i = 0; i < menuOptionsNodes.getLength(); i++) {
            Node linkNode = menuOptionsNodes.item(i);
            if (linkNode.getNodeName().equals("Menu-Options-Link-Category")) {
                NamedNodeMap attribs = linkNode.getAttributes();
                // The name is the value of the first attribute in the element's attribute map,
                // whatever that attribute is called, so the category element is expected to carry
                // one attribute. With none, item(0) is null and the call throws.
                String name = attribs.item(0).getNodeValue();
                LinkCategory linkCategory = new LinkCategory(name);
                LinkedHashMap<String, String> links = getMenuOptionsLinks(linkNode);
                linkCategory.setLinks(links);
                linksCategories.add(linkCategory);
            }
        }
        return linksCategories;
    }

    /**
     * Reads the offline-resource limits only when this element has key=Limit and value=TRUE
     * exactly; otherwise resourcesOffline keeps whatever it held. Each School child maps its
     * idColegio attribute to the integers in its Grade children, e.g. idColegio=12 with Grades 3
     * and 4 gives 12 -> [3, 4]. A repeated school id replaces the earlier list.
     */
    private void parseResourcesOffline(Node nodeList) {
        NamedNodeMap attribs = nodeList.getAttributes();
        Node keyAttr = attribs.getNamedItem(KEY);
        Node valueAttr = attribs.getNamedItem(VALUE);

        if (keyAttr != null && valueAttr != null &&
                keyAttr.getNodeValue().equals(LIMIT) && valueAttr.getNodeValue().equals(VALUE_LIMIT)) {
            NodeList childNodeList = nodeList.getChildNodes();

            resourcesOffline = new LinkedHashMap<>();

            for (int i = 0; i < childNodeList.getLength(); i++) {
                Node childNode = childNodeList.item(i);
                if (childNode.getNodeName().equals(SCHOOL)) {
                    NamedNodeMap childNodeAttribs = childNode.getAttributes();
                    Node idAttr = childNodeAttribs.getNamedItem(SCHOOL_ID);
                    // A School without idColegio makes idAttr null and throws, which ends the
                    // whole parse in the catch.
                    String idAttrValue = idAttr.getNodeValue();
                    NodeList gradeNodeList = childNode.getChildNodes();
                    List<Integer> gradeNumbers = new ArrayList<>();
                    for (int j = 0; j < gradeNodeList.getLength(); j++) {
                        Node gradeNode = gradeNodeList.item(j);
                        if (gradeNode.getNodeName().equals(GRADE)) {
                            // The Grade text goes to parseInt untrimmed, so whitespace around the
                            // number throws.
                            gradeNumbers.add(Integer.parseInt(gradeNode.getTextContent()));
                        }

                    }
                    resourcesOffline.put(idAttrValue, gradeNumbers);
                }
            }
        }
    }

    /**
     * True only when the school id has a grade list that contains the grade; the int is boxed to
     * Integer for contains. With 12 -> [3, 4], isLimit("12", 4) is true, while isLimit("12", 5)
     * and isLimit("99", 4) are false. Never parses; it uses what the last parse stored.
     */
    public boolean isLimit(String currentSchool, int gradeDectected) {
        if (resourcesOffline != null && resourcesOffline.containsKey(currentSchool)) {
            List<Integer> gradesList = resourcesOffline.get(currentSchool);
            return (gradesList != null && gradesList.contains(gradeDectected)) ? true : false;
        }
        return false;
    }

    /**
     * Rebuilds raModel from RA_modelName children that carry key, id and value attributes. A
     * positive id stores the id text under the key, a negative id stores the value attribute
     * instead, and id 0 stores nothing. For example, key=a id=5 gives a -> 5, while key=b id=-1
     * value=c gives b -> c. Non-numeric ids are logged and skipped without stopping the parse.
     */
    private void parseRAModel(Node nodeList) {
        NodeList nodeChilds = nodeList.getChildNodes();
        raModel = new LinkedHashMap<>();
        for (int i = 0; i < nodeChilds.getLength(); i++) {
            Node endpointNode = nodeChilds.item(i);
            if (endpointNode.getNodeName().equals(RA_MODEL_NAME)) {
                NamedNodeMap attribs = endpointNode.getAttributes();

                Node keyAttr = attribs.getNamedItem(KEY);
                Node idAttr = attribs.getNamedItem(ID);
                Node valueAttr = attribs.getNamedItem(VALUE);


                if (keyAttr != null && idAttr != null && valueAttr != null) {
                    String key = keyAttr.getNodeValue();
                    String id = idAttr.getNodeValue();
                    String value = valueAttr.getNodeValue();
                    try {
                        Integer id_int = Integer.parseInt(id);
                        if (id_int > 0)
                            raModel.put(key, id);
                        else if (id_int < 0)
                            raModel.put(key, value);
                    } catch (NumberFormatException e) {
                        Log.d(NUMBER_FORMAT_EXCEPTION, e.toString());
                    }
                }
            }
        }
    }

    /**
     * Rebuilds lrsEndpoints from lrs_endpoint elements that have a type attribute. Each one needs
     * a url child and a secret_keys child holding basic_key and basic_secret; only when all three
     * are found are they stored under type plus _url, _key and _secret. For type=student that
     * gives student_url, student_key and student_secret. Text values are trimmed, and a repeated
     * type overwrites the earlier one.
     */
    private void parseLRSEndpointsOnlyOnePrePro(Node nodeList) {
        NodeList nodeChilds = nodeList.getChildNodes();
        lrsEndpoints = new LinkedHashMap<>();

        for (int i = 0; i < nodeChilds.getLength(); i++) {
            Node node = nodeChilds.item(i);

            // Non-element nodes such as whitespace text are skipped, as are elements with other
            // names.
            if (node.getNodeType() != Node.ELEMENT_NODE || !node.getNodeName().equals(LRS_ENDPOINT)) {
                continue;
            }

            NamedNodeMap attribs = node.getAttributes();
            Node typeAttr = attribs.getNamedItem(TRACE_TYPE);

            if (typeAttr == null) continue;

            String type = typeAttr.getNodeValue();
            NodeList configChilds = node.getChildNodes();
            String url = null;
            String key = null;
            String secret = null;

            for (int j = 0; j < configChilds.getLength(); j++) {
                Node configNode = configChilds.item(j);
                if (configNode.getNodeType() != Node.ELEMENT_NODE) continue;

                String nodeName = configNode.getNodeName();
                if (nodeName.equals(LRS_URL_ENDPOINT_XML)) {
                    url = configNode.getTextContent().trim();
                } else if (nodeName.equals(SECRET_KEY)) {
                    NodeList secretChilds = configNode.getChildNodes();
                    for (int k = 0; k < secretChilds.getLength(); k++) {
                        Node secretNode = secretChilds.item(k);
                        if (secretNode.getNodeType() != Node.ELEMENT_NODE) continue;

                        String secretName = secretNode.getNodeName();
                        String secretValue = secretNode.getTextContent().trim();
                        if (secretName.equals(BASIC_KEY)) key = secretValue;
                        else if (secretName.equals(BASIC_SECRET)) secret = secretValue;
                    }
                }
            }

            // An endpoint missing any of the three parts adds nothing, so lookups never see half
            // an entry.
            if (url != null && key != null && secret != null) {
                lrsEndpoints.put(type + LRS_URL_ENDPOINT, url);
                lrsEndpoints.put(type + LRS_KEY_ENDPOINT, key);
                lrsEndpoints.put(type + LRS_SECRET_ENDPOINT, secret);
            }
        }
    }

    /**
     * Returns {url, key, secret} for one endpoint type, using the same key suffixes as the parser.
     * Empty strings come back only when lrsEndpoints was never built; once the map exists, a type
     * it lacks yields nulls from get. Never parses.
     */
    public String[] getLRSEndpoints(String lrsKey) {
        String lrsEndpoint = EMPTY_STRING;
        String lrsEndpointKey = EMPTY_STRING;
        String lrsEndpointSecret = EMPTY_STRING;
        String key = lrsKey + LRS_URL_ENDPOINT;
        String keyName = lrsKey + LRS_KEY_ENDPOINT;
        String secretName = lrsKey + LRS_SECRET_ENDPOINT;

        if (lrsEndpoints != null) {
            lrsEndpoint = lrsEndpoints.get(key);
            lrsEndpointKey = lrsEndpoints.get(keyName);
            lrsEndpointSecret = lrsEndpoints.get(secretName);
        }
        return new String[]{lrsEndpoint, lrsEndpointKey, lrsEndpointSecret};
    }

    /**
     * Parses when raModel is null; the result is still null if the file is missing or has no
     * RA_MODEL element.
     */
    public LinkedHashMap<String, String> getRaModel() {
        if (this.raModel == null)
            parseConfigurationFromDefaultPath();
        return raModel;
    }

    /**
     * Empties the map but keeps the object, so getLRSEndpoints afterwards returns nulls rather
     * than empty strings.
     */
    public void cleanLrsEndpoints() {
        if (lrsEndpoints != null)
            lrsEndpoints.clear();
    }

    /**
     * Sets the list to null; getArticleIdValues then returns an empty list unless a later parse
     * reads an Articles element.
     */
    public void resetValidArticles() {
        this.validArticleIds = null;
    }

    /**
     * Always calls parseConfigurationFromDefaultPath first, which resets the other fields and
     * rereads the file when it is present. The list from the last Articles element read survives
     * even a missing file, because reset does not touch it, and null becomes a new empty list. The
     * stored list itself is returned, not a copy.
     */
    public List<Integer> getArticleIdValues() {

        parseConfigurationFromDefaultPath();
        if (validArticleIds == null) {
            return new ArrayList<>();
        }
        return validArticleIds;
    }
}
