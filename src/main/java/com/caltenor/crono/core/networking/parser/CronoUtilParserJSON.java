/*
 * Turns server JSON into Crono entities, mostly through Gson element trees and once through a
 * Jackson map. parseSession is the main path: it reads the token, the p value and the person, then
 * walks every school's periods through parseCronoLevel, which calls parseProfile and parseGrade
 * for each level. It merges levels by colegio_nivel_ciclo_id and keeps the single school whose
 * active levels qualify. checkAndParseErrorLogin maps server error codes on an error body to
 * CronoError codes. parseConfigurationPeripherals fills a caller-supplied ConfigurationPeripherals
 * in place and reports failure through its return value; every method is static and no mutable
 * state is shared.
 */
package com.caltenor.crono.core.networking.parser;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.caltenor.common.logger.LoginType;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.ConfigurationPeripherals;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoGrade;
import com.caltenor.crono.entities.educational.CronoLevel;
import com.caltenor.crono.entities.educational.CronoSchool;
import com.caltenor.crono.entities.user.CronoRole;

import es.sdos.customlogger.log.CustomLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class CronoUtilParserJSON {
    /**
     * Key under the person object whose string value parseSession stores as the user's timezone.
     */
    private static final String TIMEZONE_JSON_PARAMETER = "tz";

    //########################################################
    //########################################################
    // Core - Networking - Parser - AUT
    //########################################################
    //########################################################



    public static ArrayList<CronoLevel> parseCronoLevel(JsonElement jsonObjectToParse) {
        // Stays empty when the period carries no levels, so callers can tell "no levels" (empty
        // list) from "unparseable period" (null from the catch).
        ArrayList<CronoLevel> levels = new ArrayList<>();

        try{
            // The period must be an object with a non-empty schoolLevels array whose first entry
            // holds a schoolLevel array; only that first entry is read, and any other shape yields
            // the empty list.
            if (jsonObjectToParse.isJsonObject() &&
                    jsonObjectToParse.getAsJsonObject().has("schoolLevels") &&
                    jsonObjectToParse.getAsJsonObject().getAsJsonArray("schoolLevels").size() > 0 &&
                    jsonObjectToParse.getAsJsonObject().getAsJsonArray("schoolLevels").get(0).getAsJsonObject().has("schoolLevel")) {
                JsonArray array = jsonObjectToParse.getAsJsonObject().getAsJsonArray("schoolLevels").get(0).getAsJsonObject().getAsJsonArray("schoolLevel");

                for (JsonElement cronoLevelObject : array ) {
                    CronoLevel cronoLevel = new CronoLevel();

                    // The period fields are copied onto every level of this period; schoolPeriodId
                    // is read without a presence check, so a period lacking it throws and the
                    // whole period returns null.
                    cronoLevel.schoolPeriodId = jsonObjectToParse.getAsJsonObject().get("schoolPeriodId").getAsInt();
                    if (jsonObjectToParse.getAsJsonObject().get("schoolPeriodCode") != null)        cronoLevel.schoolPeriodCode = jsonObjectToParse.getAsJsonObject().get("schoolPeriodCode").getAsString();
                    if (jsonObjectToParse.getAsJsonObject().get("schoolPeriod") != null)            cronoLevel.schoolPeriod = jsonObjectToParse.getAsJsonObject().get("schoolPeriod").getAsString();
                    if (jsonObjectToParse.getAsJsonObject().get("schoolPeriodActive") != null)      cronoLevel.schoolPeriodActive = jsonObjectToParse.getAsJsonObject().get("schoolPeriodActive").getAsBoolean();

                    if (cronoLevelObject.getAsJsonObject().get("schoolLevelId") != null)            cronoLevel.identification = cronoLevelObject.getAsJsonObject().get("schoolLevelId").getAsInt();
                    if (cronoLevelObject.getAsJsonObject().get("schoolLevelCode") != null)          cronoLevel.code = cronoLevelObject.getAsJsonObject().get("schoolLevelCode").getAsString();
                    if (cronoLevelObject.getAsJsonObject().get("schoolLevel") != null)              cronoLevel.name = cronoLevelObject.getAsJsonObject().get("schoolLevel").getAsString();

                    if (cronoLevelObject.getAsJsonObject().get("schoolLevelCompanyId") != null)       cronoLevel.schoolCompanyId = cronoLevelObject.getAsJsonObject().get("schoolLevelCompanyId").getAsInt();
                    if (cronoLevelObject.getAsJsonObject().get("colegio_nivel_ciclo_id") != null)   cronoLevel.colegio_nivel_ciclo_id = cronoLevelObject.getAsJsonObject().get("colegio_nivel_ciclo_id").getAsInt();

                    // Profiles sit one level deeper, in the profile array of the first profiles
                    // entry; a level without profiles throws here, which discards every level of
                    // this period.
                    JsonArray arrayProfiles = cronoLevelObject.getAsJsonObject().getAsJsonArray("profiles");
                    JsonArray arrayProfiles_inside = arrayProfiles.get(0).getAsJsonObject().getAsJsonArray("profile");

                    cronoLevel.roles = new ArrayList<>(arrayProfiles_inside.size());
                    for (JsonElement cronoRoleObject : arrayProfiles_inside) {
                        CronoRole cronoRole = CronoUtilParserJSON.parseProfile(cronoRoleObject.getAsJsonObject());
                        if (cronoRole != null) cronoLevel.roles.add(cronoRole);

                        // Grades hang off each profile rather than the level, so the grades of all
                        // of a level's profiles end up appended together in cronoLevel.grades.
                        if (cronoRoleObject.getAsJsonObject().has("grades")){
                            JsonArray arrayGrades = cronoRoleObject.getAsJsonObject().getAsJsonArray("grades");

                            if (arrayGrades.size() > 0){
                                // Only the first grades entry is read; a profile with an empty
                                // grades array adds nothing.
                                for (JsonElement gradeObject : arrayGrades.get(0).getAsJsonObject().getAsJsonArray("grade")){
                                    CronoGrade gradeStudent = CronoUtilParserJSON.parseGrade(gradeObject.getAsJsonObject());
                                    if(gradeStudent != null)
                                        cronoLevel.grades.add(gradeStudent);
                                }
                            }
                        }



                    }

                    levels.add(cronoLevel);
                }
            }


        }catch (Exception e){
            e.printStackTrace();
            // Any malformed part drops the whole period; parseSession skips a null result, so
            // those levels simply never reach the session.
            return null;
        }



        return levels;
    }

    /**
     * Returns null when the body has no error key, a mapped CronoError for a known code, and
     * CronoError(-1) for anything else, including bodies that are not JSON objects.
     */
    public static CronoError checkAndParseErrorLogin(String jsonWithError) {
        try {
            String json = jsonWithError;
            CronoLogManager.sharedInstance().debug("[checkAndParseErrorLogin]" + json);
            // A body that is not a JSON object throws here and ends in the catch below as
            // CronoError(-1).
            JsonObject jsonObjectToParse = JsonParser.parseString(json).getAsJsonObject();

            if (jsonObjectToParse.has("error")) {
                // TODO ADD PARSER ERROR FOR DIFFERENT ERROR CODES
                JsonElement errorElement = jsonObjectToParse.get("error");
                // Only the first element of a non-empty error array is inspected; an error given
                // as an object, string or empty array falls through to CronoError(-1).
                if (errorElement.isJsonArray() && errorElement.getAsJsonArray().size() > 0) {
                    int typeError = 0;
                    JsonArray jsonArrayError = errorElement.getAsJsonArray();
                    JsonObject jsonObjectError = jsonArrayError.get(0).getAsJsonObject();


                    if (jsonObjectError.has("errorCode")) {
                        String errorCode = jsonObjectError.get("errorCode").getAsString();

                        // Two-step mapping: server code to a small type number, then type number
                        // to CronoError code. For example, NC1510 gives type 2 and so
                        // CronoError(300010), and NC101 gives type 4 and so CronoError(300003).
                        switch (errorCode) {
                            case "L121":
                                typeError = 0;
                                break;
                            case "L122":
                                typeError = 1;
                                break;
                            case "NC101":
                                typeError = 4;
                                break;
                            case "NC151":
                                typeError = 3;
                                break;
                            case "NC1510":
                                typeError = 2;
                                break;
                            default:
                                typeError = -1;
                                break;
                        }

                        if (typeError == 0) {
                            return new CronoError(300001);
                        } else if (typeError == 1) {
                            return new CronoError(300002);
                        } else if (typeError == 2) {
                            return new CronoError(300010);
                        } else if (typeError == 3) {
                            return new CronoError(300011);
                        } else if (typeError == 4) {
                            return new CronoError(300003);
                        }

                    }
                }

                // Reached for unknown codes (type -1), a missing errorCode and non-array error
                // values alike.
                return new CronoError(-1);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new CronoError(-1);
        }
    }

    /**
     * Gson runtime exceptions from bad JSON or unexpected shapes propagate unchecked;
     * CronoParserException is raised only for a missing person or for a second qualifying school.
     */
    public static CronoSession parseSession(String jsonSession) throws CronoParserException {
        CronoLogManager.sharedInstance().debug("Parseando jsonSession");

        JsonObject jsonObjectToParse = JsonParser.parseString(jsonSession).getAsJsonObject();

        CronoSession cronoSession = new CronoSession();

        if (jsonObjectToParse.has("t")) {
            // toString on a string primitive keeps the surrounding quotes, so every double quote
            // is stripped afterwards; quotes inside the token value would be removed as well.
            String token = jsonObjectToParse.get("t").toString();
            if (token.contains("\"")) {
                token = token.replace("\"", "");
            }

            cronoSession.setToken(token);
        }

        if (jsonObjectToParse.has("p")) {
            JsonElement ipElement = jsonObjectToParse.get("p");
            // A primitive is stored as its plain string; an object or array is stored as its JSON
            // text.
            cronoSession.setIp(ipElement.isJsonPrimitive() ? ipElement.getAsString() : ipElement.toString());
        }


        cronoSession.setUser(new CronoUser());
        CronoUser cronoUser = cronoSession.getUser();
        JsonObject jsonUser = null;
        // The person object is mandatory: without it parsing stops with ERR_PARSING before any
        // school is read.
        if (jsonObjectToParse.has("person")) jsonUser = jsonObjectToParse.get("person").getAsJsonObject();
        else throw new CronoParserException(new CronoError(CronoError.ERR_PARSING));

        if (jsonUser != null) {
            if (jsonUser.has("personId"))           cronoUser.identification =  jsonUser.get("personId").getAsLong();
            if (jsonUser.has("user"))               cronoUser.loginUser =       jsonUser.get("user").getAsString();
            if (jsonUser.has("name"))               cronoUser.name =            jsonUser.get("name").getAsString();
            if (jsonUser.has("surname"))            cronoUser.surname1 =        jsonUser.get("surname").getAsString();
            if (jsonUser.has(TIMEZONE_JSON_PARAMETER))cronoUser.timezone =      jsonUser.get(TIMEZONE_JSON_PARAMETER).getAsString();
        }

        // Schools are taken from the school array of the first schools entry; a person without
        // schools throws an unchecked exception here.
        JsonArray arraySchools = jsonUser.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("school");
        CronoLogManager.sharedInstance().debug("[schools.size] " + arraySchools.size());

        for (JsonElement jsonElement : arraySchools) {
            // Gson maps the school's own fields by name; the nested periods are then read by hand
            // from the same element.
            CronoSchool cronoSchool = new Gson().fromJson(jsonElement, CronoSchool.class);
            CronoLogManager.sharedInstance().debug("[Parseada school] " + cronoSchool);

            // Array Periods
            JsonArray arrayPeriods = jsonElement.getAsJsonObject().getAsJsonArray("schoolPeriods").get(0)
                    .getAsJsonObject().getAsJsonArray("schoolPeriod");

            // Keyed by colegio_nivel_ciclo_id so that the same level seen in several periods of
            // one school becomes one entry; the map is rebuilt for each school.
            HashMap<Long, CronoLevel> mapLevels = new HashMap<>(arrayPeriods.size());
            CronoLogManager.sharedInstance().debug("[Periodos detectados] " + arrayPeriods.size());

            for(JsonElement periodElement: arrayPeriods){

                // Get Levels
                ArrayList<CronoLevel> levels = CronoUtilParserJSON.parseCronoLevel(periodElement);
                CronoLogManager.sharedInstance().debug("[Levels detectados] " + mapLevels.size());

                // A null result (failed period) and an empty result are both skipped.
                if (levels != null && levels.size() > 0) {
                    for (CronoLevel cronoLevel : levels) {

                        cronoLevel.schoolId = cronoSchool.schoolId;
                        cronoLevel.userId = cronoSession.getUser().identification;

                        CronoLevel cronoLevelFound;
                        // First occurrence wins: later duplicates only contribute roles and
                        // grades. For example, level 5 from an active period with roles [A]
                        // followed by level 5 from an inactive period with roles [B] leaves one
                        // active level 5 with roles [A, B].
                        cronoLevelFound = mapLevels.get(cronoLevel.colegio_nivel_ciclo_id);

                        if (cronoLevelFound == null) {
                            mapLevels.put(cronoLevel.colegio_nivel_ciclo_id, cronoLevel);
                        } else {
                            // The duplicate's period fields, including schoolPeriodActive, are
                            // dropped; only the first occurrence's period decides whether the
                            // merged level counts as active.
                            cronoLevelFound.roles.addAll(cronoLevel.roles);
                            cronoLevelFound.grades.addAll(cronoLevel.grades);
                        }
                    }
                }
            }


            CronoLogManager.sharedInstance().debug("[Levels registrados] " + mapLevels.size());

            boolean existLevelsActives = false;
            boolean existLevelsWithValidReferenceRoles = false;

            // A school qualifies when at least one level is active and, with more than one school,
            // at least one active level holds a role with id 18, 16 or 26.
            for (CronoLevel level : mapLevels.values()) {
                CronoLogManager.sharedInstance().debug("[Level item] " + level);

                if (level.schoolPeriodActive) {
                    existLevelsActives = true;

                    // With several schools, only levels holding one of the reference roles count
                    if (arraySchools.size() > 1) {
                        for (int i = 0; i < level.roles.size(); i++) {
                            CronoRole role = level.roles.get(i);

                            if (role.identification == 18 ||
                                    role.identification == 16 ||
                                    role.identification == 26) {
                                existLevelsWithValidReferenceRoles = true;
                                break;
                            }
                        }
                    } else {
                        existLevelsWithValidReferenceRoles = true;
                    }
                }
            }

            // The first qualifying school sets the school and levels; levels are already non-empty
            // at that point, so a second qualifying school is rejected with CronoError(300002)
            // instead of overwriting the first.
            if (existLevelsActives && existLevelsWithValidReferenceRoles) {
                if (cronoSession.getLevels() != null && cronoSession.getLevels().size() > 0) {
                    throw new CronoParserException(new CronoError(300002));
                } else {
                    cronoSession.setSchool(cronoSchool);

                    cronoSession.setLevels(new ArrayList<CronoLevel>());
                    // The merged levels are copied into a fresh list, so the session list does not
                    // change when this map is rebuilt for the next school.
                    cronoSession.getLevels().addAll(mapLevels.values());
                }
            }
        }

        // Runs after all schools, so it sees only the levels of the one qualifying school, or none
        // when no school qualified.
        cronoSession.setUserActiveLevel(cronoSession.findUniqueActiveLevelFilter(true));

        // The whole session text is written to the custom log under the login type before
        // returning.
        CustomLog.getInstance().writeData(LoginType.INSTANCE, cronoSession.toString());


        return cronoSession;
    }



    //########################################################
    //########################################################
    // Core - Networking - Parser - UTIL
    //########################################################
    //########################################################

    public static CronoError parseConfigurationPeripherals(String json, ConfigurationPeripherals config) throws IOException {
        // Jackson reads the body as an untyped map; malformed JSON surfaces as an IOException to
        // the caller rather than as a CronoError.
        ObjectMapper mapper = new ObjectMapper();
        HashMap jsonObjectToParse = null;
        jsonObjectToParse = mapper.readValue(json, HashMap.class);

        return CronoUtilParserJSON.parseConfigurationPeripherals(jsonObjectToParse, config);

    }

    /**
     * Returns null on success and ERR_PARSING on any failure; setters already applied before a
     * failure are not undone, so config may be partly updated.
     */
    public static CronoError parseConfigurationPeripherals(HashMap jsonObjectToParse, ConfigurationPeripherals config) {

        try {
            // A missing items key is treated as success with nothing to set.
            ArrayList jsonParsed = (ArrayList) jsonObjectToParse.get("items");

            if (jsonParsed != null) {
                for (Object jsonObject : jsonParsed) {
                    HashMap parseJson = ((HashMap) jsonObject);
                    // Each item is checked for NN, NI, CF and LG in that order, and only the first
                    // key present is used; an item holding several keys sets one group only.
                    HashMap parsed = (HashMap) parseJson.get("NN");

                    if (parsed != null) {
                        // The casts assume Jackson's default number mapping: an id within int
                        // range becomes Integer, while a larger id becomes Long and the cast fails
                        // into the ERR_PARSING branch. A later item with the same key overwrites
                        // an earlier one.
                        config.setNewsNationalId((Integer) parsed.get("id"));
                        config.setNewsNationalLink((String) parsed.get("link"));

                    } else {
                        parsed = (HashMap) parseJson.get("NI");

                        if (parsed != null) {
                            config.setNewsInternationalId((Integer) parsed.get("id"));
                            config.setNewsInternationalLink((String) parsed.get("link"));

                        } else {
                            parsed = (HashMap) parseJson.get("CF");

                            if (parsed != null) {
                                config.setConfigurationId((Integer) parsed.get("id"));
                                config.setConfigurationLink((String) parsed.get("link"));

                            } else {
                                parsed = (HashMap) parseJson.get("LG");

                                if (parsed != null) {
                                    config.setLanguageId((Integer) parsed.get("id"));
                                    config.setLanguageLink((String) parsed.get("link"));
                                }
                            }
                        }
                    }
                }
            }
            // Items with none of the four keys are ignored without error.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return new CronoError(CronoError.ERR_PARSING);
        }

    }

    /**
     * profileId is required: a profile without it throws, and inside parseCronoLevel that discards
     * the enclosing period; code and name stay unset when absent.
     */
    public static CronoRole parseProfile(JsonObject jsonObject) {
        if (jsonObject == null) return null;
        CronoRole cronoRole = new CronoRole();
        cronoRole.identification = jsonObject.get("profileId").getAsInt();

        if (jsonObject.get("profileCode") != null)cronoRole.code = jsonObject.get("profileCode").getAsString();
        if (jsonObject.get("profile") != null) cronoRole.name = jsonObject.get("profile").getAsString();

        return cronoRole;
    }

    /**
     * Converts every element of the array; a non-object element throws, and the list is pre-sized
     * to the array length.
     */
    public static ArrayList<CronoRole> parseProfiles(JsonArray arrayProfiles){
        ArrayList<CronoRole> roles = new ArrayList<CronoRole>(arrayProfiles.size());

        for(JsonElement jsonElement: arrayProfiles){
            CronoRole role = CronoUtilParserJSON.parseProfile(jsonElement.getAsJsonObject());
            if(role != null) roles.add(role);
        }
        return roles;
    }

    /**
     * Both gradeId and grade are required; a missing one throws, which parseCronoLevel turns into
     * a null result for the period.
     */
    static CronoGrade parseGrade(JsonObject jsonObject) {
        if (jsonObject == null) return null;
        CronoGrade cronoGrade = new CronoGrade();
        cronoGrade.setIdentification(jsonObject.get("gradeId").getAsInt());
        cronoGrade.setName(jsonObject.get("grade").getAsString());

        return cronoGrade;
    }

}
