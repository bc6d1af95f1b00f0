package com.caltenor.crono.synchronization.entities.processes;

import com.google.gson.JsonObject;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.utils.JSONUtils;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoResourceType;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoEvaluationPeriod;
import com.caltenor.crono.entities.educational.CronoGrade;
import com.caltenor.crono.entities.educational.CronoGroup;
import com.caltenor.crono.entities.educational.CronoLearnerEvaluation;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.entities.educational.CronoTask;
import com.caltenor.crono.entities.user.CronoRole;
import com.caltenor.crono.synchronization.entities.model.CronoProcessModelCountry;
import com.caltenor.crono.synchronization.entities.model.CronoProcessModelStage;
import com.caltenor.crono.synchronization.entities.model.CronoProcessModelSubjectProgram;
import com.caltenor.crono.synchronization.entities.model.CronoProcessModelTaskType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Esta clase se usa para parsear en entidades Crono los datos recibidos
 */
public class CronoProcessorUtil {

    /**
     * This is the JSON key for the user's pin.
     */
    private static final String CRONO_USER_CONNECT_PIN_FIELD = "pin";

    /**
     * Unlike the parsers below, this method has no try/catch, so a malformed entry aborts the
     * whole list and the exception reaches the caller.
     */
    public static ArrayList<CronoRole> getRoles(ArrayList<LinkedHashMap> rolesList) {
        // The list is presized to the input, which yields exactly one role per entry.
        ArrayList<CronoRole> roles = new ArrayList<CronoRole>(rolesList.size());
        for (LinkedHashMap rolHashMap : rolesList) {
            // The id goes through toString, so an Integer, a Long or a numeric String all parse. A
            // missing "rol" map or id throws.
            int intIdentification = Integer.parseInt(
                    ((LinkedHashMap) rolHashMap.get("rol")).get("id").toString());
            CronoRole role = new CronoRole();
            role.identification = intIdentification;
            roles.add(role);
        }
        return roles;
    }

    /**
     * parserUser
     *
     * @param userJsonObject: jsonObject con los datos del usuario para parsear
     * @return user: usuario con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoUser parserUser(JsonObject userJsonObject) {
        // Every parser below follows one rule: an exception is logged and the partly filled object
        // is returned. Fields set before the failing line keep their values, and later ones stay
        // at their defaults, so the order of the assignments matters.
        CronoUser user = new CronoUser();
        try {
            user.identification = JSONUtils.getLong(userJsonObject, "id");
            user.name = JSONUtils.getString(userJsonObject, "name");
            user.setPin(JSONUtils.getString(userJsonObject, CRONO_USER_CONNECT_PIN_FIELD));
            user.passwordUser = JSONUtils.getString(userJsonObject, "password");
            user.loginUser = JSONUtils.getString(userJsonObject, "username");
            user.surname1 = JSONUtils.getString(userJsonObject, "surname1");
            user.surname2 = JSONUtils.getString(userJsonObject, "surname2");
            // The value is scaled down by 1000 with integer division; for example 1700000000500
            // becomes 1700000000.
            user.timestamp = JSONUtils.getLong(userJsonObject, "timestamp1") / 1000;
            user.urlIconFace = JSONUtils.getString(userJsonObject, "photo");

            // Only "M" gives 0 and "F" gives 1, both compared case-sensitively; any other value
            // leaves gender unchanged.
            if (userJsonObject.has("sex")) {
                if (userJsonObject.get("sex").getAsString().equals("M")) {
                    user.gender = 0;
                } else if (userJsonObject.get("sex").getAsString().equals("F")) {
                    user.gender = 1;
                }
            }
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return user;
    }

    /**
     * parserUser
     *
     * @param userJsonObject: LinkedHashMap con los datos del usuario para parsear
     * @return user: usuario con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoUser parserUser(LinkedHashMap<String, Object> userJsonObject) {

        CronoUser user = new CronoUser();
        try {
            // The id must be stored as an Integer. A Long here throws before any other field is
            // set.
            user.identification = (Integer) userJsonObject.get("id");
            user.name = (String) userJsonObject.get("name");
            user.passwordUser = (String) userJsonObject.get("password");
            user.setPin((String) userJsonObject.get("pin"));
            user.loginUser = (String) userJsonObject.get("username");
            user.surname1 = (String) userJsonObject.get("surname1");
            user.surname2 = (String) userJsonObject.get("surname2");
            // timestamp1 must be a Long in the map. An Integer makes the cast throw, after every
            // field except the photo has already been set.
            user.timestamp = (Long) userJsonObject.get("timestamp1") / 1000;
            user.urlIconFace = (String) userJsonObject.get("photo");

            if (userJsonObject.get("sex") != null) {
                // The comparison ignores case, so "m" and "M" both give 0, and "f" or "F" give 1.
                // Other values leave gender unchanged.
                if (((String) userJsonObject.get("sex")).equalsIgnoreCase("M")) {
                    user.gender = 0;
                } else if (((String) userJsonObject.get("sex")).equalsIgnoreCase("F")) {
                    user.gender = 1;
                }
            }
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return user;
    }

    /**
     * parseStage
     *
     * @param stageJsonObject: jsonObject con los datos Stage para parsear
     * @return stage: Stage con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoProcessModelStage parseStage(JsonObject stageJsonObject) {
        CronoProcessModelStage stage = new CronoProcessModelStage();
        try {
            stage.identification = JSONUtils.getString(stageJsonObject, "id");
            stage.name = JSONUtils.getString(stageJsonObject, "name");
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return stage;
    }

    /**
     * parseStage
     *
     * @param stageHash: LinkedHashMap con los datos de Stage para parsear
     * @return stage: Stage con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoProcessModelStage parseStage(LinkedHashMap stageHash) {

        CronoProcessModelStage stage = new CronoProcessModelStage();
        try {
            stage.identification = (String) stageHash.get("id");
            stage.name = (String) stageHash.get("name");
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return stage;
    }

    /**
     * parseCountry
     *
     * @param countryJsonObject: jsonObject con los datos de pais para parsear
     * @return CronoProcessModelCountry: datos del pais recogidos del jsonObject
     */

    public static CronoProcessModelCountry parseCountry(JsonObject countryJsonObject) {
        CronoProcessModelCountry countryProcessModel = new CronoProcessModelCountry();
        try {
            countryProcessModel.identification = JSONUtils.getLong(countryJsonObject, "id");
            countryProcessModel.name = JSONUtils.getString(countryJsonObject, "name");
            countryProcessModel.key = JSONUtils.getString(countryJsonObject, "key");
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return countryProcessModel;
    }

    /**
     * parseCountry
     *
     * @param countryHash: LinkedHashMap con los datos de pais para parsear
     * @return CronoProcessModelCountry: datos del pais recogidos del LinkedHashMap
     */

    public static CronoProcessModelCountry parseCountry(LinkedHashMap countryHash) {

        CronoProcessModelCountry countryProcessModel = new CronoProcessModelCountry();
        try {
            countryProcessModel.identification = (Integer) countryHash.get("id");
            countryProcessModel.name = (String) countryHash.get("name");
            countryProcessModel.key = (String) countryHash.get("key");
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return countryProcessModel;
    }

    /**
     * parseSchoolClassSubject
     *
     * @param schoolClassSubjectJsonObject: jsonObject con los datos de SchoolClassSubject para
     *                                      parsear
     * @return schoolClassSubject: SchoolClassSubject con todos los campos obtenidos de los datos
     * del jsonObject
     */
    public static CronoSubject parseSchoolClassSubject(JsonObject schoolClassSubjectJsonObject) {

        CronoSubject schoolClassSubject = new CronoSubject();
        try {
            schoolClassSubject.identification = JSONUtils.getLong(schoolClassSubjectJsonObject,
                    "id");
            schoolClassSubject.name = JSONUtils.getString(schoolClassSubjectJsonObject, "name",
                    true);
            schoolClassSubject.order = JSONUtils.getInt(schoolClassSubjectJsonObject, "order");
            schoolClassSubject.timestamp = JSONUtils.getLong(schoolClassSubjectJsonObject,
                    "timestamp1") / 1000;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return schoolClassSubject;
    }

    /**
     * parseEvaluationPeriod
     *
     * @param evaluationPeriodJsonObject: jsonObject con los datos de evaluationPeriod para parsear
     * @return evaluationPeriod: evaluationPeriod con todos los campos obtenidos de los datos
     * del jsonObject
     */
    public static CronoEvaluationPeriod parseEvaluationPeriod(JsonObject evaluationPeriodJsonObject) {
        CronoEvaluationPeriod cronoEvaluationPeriod = new CronoEvaluationPeriod();
        try {
            cronoEvaluationPeriod.identification = JSONUtils.getLong(evaluationPeriodJsonObject,
                    "id");
            cronoEvaluationPeriod.name = JSONUtils.getString(evaluationPeriodJsonObject, "name");

            // Status counts as active only when it equals "ACTIVE" exactly, including case. The
            // map overload compares without regard to case.
            if (evaluationPeriodJsonObject.has("status")) {
                try {
                    // A ClassCastException sends the value to the Boolean reading below. Other
                    // exception types go to the outer catch instead.
                    cronoEvaluationPeriod.active = evaluationPeriodJsonObject.get("status")
                            .getAsString().equals("ACTIVE");
                } catch (ClassCastException e) {
                    cronoEvaluationPeriod.active =
                            evaluationPeriodJsonObject.get("status").getAsBoolean();
                }
            }

            cronoEvaluationPeriod.startDate = JSONUtils.getLong(evaluationPeriodJsonObject,
                    "startDate") / 1000;
            cronoEvaluationPeriod.endDate = JSONUtils.getLong(evaluationPeriodJsonObject, "endDate")
                    / 1000;
            cronoEvaluationPeriod.startWeek = JSONUtils.getInt(evaluationPeriodJsonObject,
                    "startWeek");
            cronoEvaluationPeriod.endWeek = JSONUtils.getInt(evaluationPeriodJsonObject, "endWeek");
            // As in the map overload, schedulerActive is written after status and wins whenever
            // both keys are present.
            if (evaluationPeriodJsonObject.has("schedulerActive")) {
                try {
                    cronoEvaluationPeriod.active =
                            evaluationPeriodJsonObject.get("schedulerActive").getAsString()
                                    .equals("true");
                } catch (ClassCastException e) {
                    cronoEvaluationPeriod.active =
                            evaluationPeriodJsonObject.get("schedulerActive").getAsBoolean();
                }
            }
            // This is scaled down by 1000 like the dates above, for example 2500 becomes 2.
            cronoEvaluationPeriod.timestamp = JSONUtils.getLong(evaluationPeriodJsonObject,
                    "timestamp1") / 1000;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoEvaluationPeriod;
    }

    /**
     * parseEvaluationPeriod
     *
     * @param evaluationPeriodJsonObject: LinkedHashMap con los datos de evaluationPeriod para
     *                                    parsear
     * @return evaluationPeriod: evaluationPeriod con todos los campos obtenidos de los datos del
     * LinkedHashMap
     */
    public static CronoEvaluationPeriod parseEvaluationPeriod(LinkedHashMap evaluationPeriodJsonObject) {
        CronoEvaluationPeriod cronoEvaluationPeriod = new CronoEvaluationPeriod();
        try {
            // The evaluation period id is read first so that the catch block below can log which
            // period failed; a failure on the id itself leaves identification at its default.
            cronoEvaluationPeriod.identification =
                    ((Integer) evaluationPeriodJsonObject.get("id")).intValue();
            cronoEvaluationPeriod.name = (String) evaluationPeriodJsonObject.get("name");
            // Status may arrive as a String, an Integer or a Boolean. The String cast is tried
            // first, and its ClassCastException routes the other two types to the checks below.
            if (evaluationPeriodJsonObject.get("status") != null) {
                try {
                    cronoEvaluationPeriod.active =
                            ((String) evaluationPeriodJsonObject.get("status")).equalsIgnoreCase(
                                    "ACTIVE");
                } catch (ClassCastException cce) {
                    // For an Integer status, any non-zero value means active; for example 0 gives
                    // false and 2 gives true. A value of any other type leaves active unchanged.
                    if (evaluationPeriodJsonObject.get("status") instanceof Integer) {
                        if (((Integer) evaluationPeriodJsonObject.get("status")).intValue() == 0)
                            cronoEvaluationPeriod.active = false;
                        else
                            cronoEvaluationPeriod.active = true;
                    }
                    if (evaluationPeriodJsonObject.get("status") instanceof Boolean)
                        cronoEvaluationPeriod.active =
                                (Boolean) evaluationPeriodJsonObject.get("status");
                }

            }

            // Both dates must be stored as Long. Any other type makes the cast throw, and then the
            // weeks, schedulerActive and timestamp are not read.
            cronoEvaluationPeriod.startDate = (Long) evaluationPeriodJsonObject.get("startDate") / 1000;
            cronoEvaluationPeriod.endDate = (Long) evaluationPeriodJsonObject.get("endDate") / 1000;
            // The weeks are optional; when they are missing, the previous values are kept.
            if (evaluationPeriodJsonObject.get("startWeek") != null) {
                cronoEvaluationPeriod.startWeek =
                        (Integer) evaluationPeriodJsonObject.get("startWeek");
            }
            if (evaluationPeriodJsonObject.get("endWeek") != null) {
                cronoEvaluationPeriod.endWeek = (Integer) evaluationPeriodJsonObject.get("endWeek");
            }

            // This runs after the status block and writes the same active field, so when
            // schedulerActive is present it always overrides whatever status produced.
            if (evaluationPeriodJsonObject.get("schedulerActive") != null) {
                try {
                    cronoEvaluationPeriod.active =
                            ((String) evaluationPeriodJsonObject.get("schedulerActive")).equals(
                                    "true");
                } catch (ClassCastException cce) {
                    cronoEvaluationPeriod.active =
                            (Boolean) evaluationPeriodJsonObject.get("schedulerActive");
                }
            }

            // The timestamp accepts any Number, Integer or Long, and is skipped when absent.
            // Integer division truncates, so 1500000000999 becomes 1500000000.
            Object mObjectTimestamp = evaluationPeriodJsonObject.get("timestamp1");
            if (mObjectTimestamp instanceof Number) {
                cronoEvaluationPeriod.timestamp = ((Number) mObjectTimestamp).longValue() / 1000;
            }
        } catch (Exception e) {
            // This is logged before the exception so the failing period can be matched to its
            // record. Fields assigned before the failure keep their values, and the rest stay at
            // their defaults.
            CronoLogManager.sharedInstance().error(
                    "identificacion: " + cronoEvaluationPeriod.identification);
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoEvaluationPeriod;
    }

    /**
     * parseGrade
     *
     * @param gradeJsonObject: jsonObject con los datos de Grade para parsear
     * @return grade: Grade con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoGrade parseGrade(JsonObject gradeJsonObject) {
        CronoGrade grade = new CronoGrade();
        try {
            grade.setIdentification(JSONUtils.getInt(gradeJsonObject, "id"));
            grade.setName(JSONUtils.getString(gradeJsonObject, "name", true));
            grade.setTimestamp(JSONUtils.getLong(gradeJsonObject, "timestamp1") / 1000);
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return grade;
    }

    /**
     * parseGrade
     *
     * @param gradeJsonObject: LinkedHashMap con los datos de Grade para parsear
     * @return grade: Grade con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoGrade parseGrade(LinkedHashMap gradeJsonObject) {

        CronoGrade grade = new CronoGrade();
        try {
            grade.setIdentification((Integer) gradeJsonObject.get("id"));
            grade.setName((String) gradeJsonObject.get("name"));
            // timestamp1 must be a Long in the map; an Integer value makes the cast throw after
            // the id and name are already set.
            grade.setTimestamp((Long) gradeJsonObject.get("timestamp1") / 1000);
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return grade;
    }

    /**
     * parseSchoolClass
     *
     * @param schoolClassJsonObject: jsonObject con los datos de SchoolClass para parsear
     * @return schoolClass: SchoolClass con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoClass parseSchoolClass(JsonObject schoolClassJsonObject) {
        CronoClass schoolClass = new CronoClass();
        try {
            schoolClass.setIdentification(JSONUtils.getLong(schoolClassJsonObject, "id"));
            schoolClass.setName(JSONUtils.getString(schoolClassJsonObject, "name", true));
            schoolClass.setOrder(JSONUtils.getInt(schoolClassJsonObject, "order"));
            schoolClass.setTimestamp(JSONUtils.getLong(schoolClassJsonObject, "timestamp1") / 1000);

        } catch (Exception e) {
            // This error is both printed to standard error and logged; the other parsers only log.
            e.printStackTrace();
            CronoLogManager.sharedInstance().error(e);
        }
        return schoolClass;
    }


    public static CronoGroup parseGroup(HashMap lGroupObject) {

        CronoGroup schoolGroup = new CronoGroup();

        try {

            // Each value must have exactly this type, Integer or String; a mismatch throws
            // ClassCastException.
            Integer groupRefId = (Integer) lGroupObject.get("groupRefId");
            String groupCode = (String) lGroupObject.get("groupCode");
            String groupDescription = (String) lGroupObject.get("groupDescription");

            // The group is built only after all three reads succeed. A missing groupRefId throws
            // on intValue, and the default empty CronoGroup is returned instead.
            schoolGroup = new CronoGroup(groupRefId.intValue(), groupCode, groupDescription);

        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }

        return schoolGroup;
    }

    public static CronoClass parseSchoolClass(LinkedHashMap schoolClassHashMap) {
        CronoClass schoolClass = new CronoClass();
        try {
            schoolClass.setIdentification(((Integer) schoolClassHashMap.get("id")).intValue());
            schoolClass.setName((String) schoolClassHashMap.get("name"));
            // The order is unboxed into the setter, so a missing order throws and the timestamp is
            // not read.
            schoolClass.setOrder((Integer) schoolClassHashMap.get("order"));

            // Any Number is accepted and a missing timestamp is skipped, so a class without
            // timestamp1 still keeps its id, name and order.
            Object mObjectTimestamp = schoolClassHashMap.get("timestamp1");
            if (mObjectTimestamp instanceof Number) {
                schoolClass.setTimestamp(((Number) mObjectTimestamp).longValue() / 1000);
            }
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return schoolClass;
    }

    /**
     * parseResourceType
     *
     * @param resourceType: jsonObject con los datos de ResourceType para parsear
     * @return ResourceType: ResourceType con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoResourceType parseResourceType(JsonObject resourceType) {
        CronoResourceType cronoResourceType = new CronoResourceType();
        try {
            cronoResourceType.identification = JSONUtils.getLong(resourceType, "id");
            cronoResourceType.urlIcon = JSONUtils.getString(resourceType, "icon");
            cronoResourceType.type = JSONUtils.getString(resourceType, "type");
            cronoResourceType.timestamp = JSONUtils.getLong(resourceType, "timestamp1") / 1000;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoResourceType;
    }

    /**
     * parseResourceType
     *
     * @param resourceType: LinkedHashMap con los datos de ResourceType para parsear
     * @return ResourceType: ResourceType con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoResourceType parseResourceType(LinkedHashMap resourceType) {
        CronoResourceType cronoResourceType = new CronoResourceType();
        try {
            cronoResourceType.setIdentification(((Integer) resourceType.get("id")).intValue());
            cronoResourceType.urlIcon = (String) resourceType.get("icon");
            cronoResourceType.type = (String) resourceType.get("type");
            // timestamp1 must be a Long; the id must be an Integer.
            cronoResourceType.setTimestamp((Long) resourceType.get("timestamp1") / 1000);
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoResourceType;
    }

    /**
     * parseCollection
     *
     * @param collection: LinkedHashMap con los datos de collection para parsear
     * @return collection: collection con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoCollection parseCollection(LinkedHashMap collection) {
        CronoCollection cronoCollection = new CronoCollection();
        try {
            cronoCollection.identification = ((Integer) collection.get("id")).intValue();
            LinkedHashMap lom = (LinkedHashMap) collection.get("lom");
            // The lom structure takes precedence. The top-level description, catalog and title are
            // read only when lom is absent.
            if (lom != null) {
                LinkedHashMap general = (LinkedHashMap) lom.get("general");
                if (general != null) {
                    cronoCollection.descriptionCollection =
                            parseValueLom((LinkedHashMap) general.get("description"));
                    // The catalog is read only when an identifier node exists. A missing
                    // description or title simply yields null through parseValueLom.
                    if (general.get("identifier") != null) {
                        cronoCollection.catalog =
                                parseValueLom((LinkedHashMap) ((LinkedHashMap) general.get(
                                        "identifier")).get("catalog"));
                    }
                    cronoCollection.title = parseValueLom((LinkedHashMap) general.get("title"));
                }
            } else {
                cronoCollection.descriptionCollection = (String) collection.get("description");
                cronoCollection.catalog = (String) collection.get("catalog");
                cronoCollection.title = (String) collection.get("title");
            }
            if (collection.get("extraattributes") != null) {
                cronoCollection.extraAttributes =
                        parseExtraattributes((ArrayList) collection.get("extraattributes"));
            }

            // timestamp1 must be a Long, and it is read last, so a cast failure here keeps every
            // other field.
            cronoCollection.timestamp = (Long) collection.get("timestamp1") / 1000;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoCollection;
    }

    /**
     * parseSubject
     *
     * @param subject: jsonObject con los datos de subject para parsear
     * @return Subject: subject con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoSubject parseSubject(JsonObject subject) {
        CronoSubject cronoSubject = new CronoSubject();
        try {
            cronoSubject.identification = JSONUtils.getLong(subject, "id");
            cronoSubject.name = JSONUtils.getString(subject, "name", true);
            cronoSubject.order = JSONUtils.getInt(subject, "order");
            cronoSubject.type = JSONUtils.getString(subject, "type");
            cronoSubject.urlIcon = JSONUtils.getString(subject, "icon");
            cronoSubject.color = JSONUtils.getString(subject, "color");
            cronoSubject.timestamp = JSONUtils.getLong(subject, "timestamp1") / 1000;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoSubject;
    }

    /**
     * parseSubject
     *
     * @param subject: LinkedHashMap con los datos de subject para parsear
     * @return Subject: subject con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoSubject parseSubject(LinkedHashMap subject) {
        CronoSubject cronoSubject = new CronoSubject();
        try {
            cronoSubject.identification = ((Integer) subject.get("id")).intValue();
            cronoSubject.name = (String) subject.get("name");
            // order is unboxed into an int, so a missing order throws, and then type, icon, color
            // and timestamp are not read.
            cronoSubject.order = (Integer) subject.get("order");
            cronoSubject.type = (String) subject.get("type");
            cronoSubject.urlIcon = (String) subject.get("icon");
            cronoSubject.color = (String) subject.get("color");
            cronoSubject.timestamp = (Long) subject.get("timestamp1") / 1000;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoSubject;
    }

    /**
     * parseProject
     *
     * @param project: LinkedHashMap con los datos de project para parsear
     * @return project: project con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoProject parseProject(LinkedHashMap project) {
        CronoProject cronoProject = new CronoProject();
        try {
            cronoProject.setIdentification(((Integer) project.get("id")).intValue());

            LinkedHashMap lom = (LinkedHashMap) project.get("lom");
            if (lom != null) {
                LinkedHashMap general = ((LinkedHashMap) lom.get("general"));
                if (general != null) {
                    if (general.get("identifier") != null) {
                        cronoProject.setCatalog(
                                parseValueLom((LinkedHashMap) ((LinkedHashMap) general.get(
                                        "identifier")).get("catalog")));
                    }
                    cronoProject.setDescriptionProject(
                            parseValueLom((LinkedHashMap) general.get("description")));
                    cronoProject.setTitle(parseValueLom((LinkedHashMap) general.get("title")));
                }
            } else {
                cronoProject.setCatalog((String) project.get("catalog"));
                cronoProject.setTitle((String) project.get("title"));
            }

            if (project.get("extraattributes") != null) {
                cronoProject.setExtraAttributes(
                        parseExtraattributes((ArrayList) project.get("extraattributes")));
            }
            // The timestamp is read last, so a cast failure here loses only this field.
            cronoProject.setTimestamp((Long) project.get("timestamp1") / 1000);
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoProject;
    }

    /**
     * parseResource
     *
     * @param resource: LinkedHashMap con los datos de Resource para parsear
     * @return Resource: Resource con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoResource parseResource(LinkedHashMap resource) {

        CronoResource cronoResource = new CronoResource();
        try {
            cronoResource.setIdentification(((Integer) resource.get("id")).intValue());

            LinkedHashMap lom = ((LinkedHashMap) resource.get("lom"));

            // When lom is present, all descriptive and technical fields come only from it, and the
            // top-level keys are ignored. If lom has no general block, catalog and title stay
            // unset.
            if (lom != null) {
                LinkedHashMap general = (LinkedHashMap) lom.get("general");
                if (general != null) {
                    if (general.get("identifier") != null) {
                        cronoResource.setCatalog(
                                parseValueLom((LinkedHashMap) ((LinkedHashMap) general.get(
                                        "identifier")).get("catalog")));
                    }
                    // A lom without a title leaves the title null.
                    String title = parseValueLom((LinkedHashMap) general.get("title"));
                    cronoResource.setTitle(title != null ? title.trim() : null);
                }

                LinkedHashMap technical = (LinkedHashMap) lom.get("technical");
                if (technical != null) {
                    cronoResource.setExternalLocation((String) technical.get("location"));
                    String size = (String) technical.get("size");
                    if (size != null) {
                        // In the lom path only null is skipped, so an empty size string throws
                        // NumberFormatException. The fallback path below also skips empty strings.
                        cronoResource.setSize(Long.parseLong(size));
                    }
                    cronoResource.setFormat((String) technical.get("format"));
                }

            } else {
                cronoResource.setDescriptionResource((String) resource.get("description"));
                cronoResource.setCatalog((String) resource.get("catalog"));
                cronoResource.setTitle((String) resource.get("title"));

                cronoResource.setExternalLocation((String) resource.get("location"));
                String size = (String) resource.get("size");
                // Here an empty size string is treated like a missing one and left unset.
                if (size != null && !size.isEmpty()) {
                    cronoResource.setSize(Long.parseLong(size));
                }
                cronoResource.setFormat((String) resource.get("format"));
            }

            if (resource.get("extraattributes") != null) {
                cronoResource.setExtraAttributes(
                        parseExtraattributes((ArrayList) resource.get("extraattributes")));
            }
            // Going through toString lets timestamp1 be an Integer, a Long or a numeric String. A
            // missing key throws and leaves the timestamp unset.
            cronoResource.setTimestamp(
                    Long.parseLong(resource.get("timestamp1").toString()) / 1000);
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoResource;
    }

    /**
     * parseSubjectProgram
     *
     * @param program: jsonObject con los datos de SubjectProgram para parsear
     * @return subjectProgram: SubjectProgram con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoProcessModelSubjectProgram parseSubjectProgram(JsonObject program) {
        CronoProcessModelSubjectProgram subjectProgram = new CronoProcessModelSubjectProgram();
        try {
            subjectProgram.identification = JSONUtils.getLong(program, "id");
            subjectProgram.type = JSONUtils.getString(program, "type");
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return subjectProgram;
    }

    /**
     * parseSubjectProgram
     *
     * @param program: LinkedHashMap con los datos de SubjectProgram para parsear
     * @return subjectProgram: SubjectProgram con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoProcessModelSubjectProgram parseSubjectProgram(LinkedHashMap program) {
        CronoProcessModelSubjectProgram subjectProgram = new CronoProcessModelSubjectProgram();
        try {
            // Both fields are optional. A missing key leaves the default and does not throw, but a
            // non-Integer id still throws.
            if (program.get("id") != null) {
                subjectProgram.identification = ((Integer) program.get("id")).intValue();
            }
            if (program.get("type") != null) {
                subjectProgram.type = (String) program.get("type");
            }
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return subjectProgram;
    }

    /**
     * parseRole
     *
     * @param role: jsonObject con los datos de Role para parsear
     * @return cronoRole: cronoRole con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoRole parseRole(JsonObject role) {
        CronoRole cronoRole = new CronoRole();
        try {
            cronoRole.identification = JSONUtils.getInt(role, "id");
            cronoRole.name = JSONUtils.getString(role, "name");
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoRole;
    }

    /**
     * parseRole
     *
     * @param role: LinkedHashMap con los datos de Role para parsear
     * @return cronoRole: cronoRole con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoRole parseRole(LinkedHashMap role) {
        CronoRole cronoRole = new CronoRole();
        try {
            // A missing id throws on unboxing and leaves the name unset.
            cronoRole.identification = (Integer) role.get("id");
            cronoRole.name = (String) role.get("name");
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoRole;
    }

    /**
     * parseTask
     *
     * @param task:     LinkedHashMap con los datos de Task para parsear
     * @param typeTask: tipo que le asignamos a la tarea
     * @return Task: Task con todos los campos obtenidos de los datos del LinkedHashMap
     */
    public static CronoTask parseTask(LinkedHashMap task, CronoTask.TypeTask typeTask) {
        CronoTask cronoTask = new CronoTask();
        try {
            // The id goes through toString, so an Integer, a Long or a numeric String are all
            // accepted.
            cronoTask.identification = Long.parseLong(task.get("id").toString());
            cronoTask.name = (String) task.get("name");
            // This always starts as an empty string, whatever the input holds.
            cronoTask.usersIdentifiers = "";
            cronoTask.typeTask = typeTask;
            if (task.get("type") != null) {
                // The type must exactly match a TypeTaskEvaluable constant name. Any other value
                // makes valueOf throw, and then the description and dates are skipped.
                cronoTask.typeTaskEvaluable =
                        CronoTask.TypeTaskEvaluable.valueOf((String) task.get("type"));
            } else {
                cronoTask.typeTaskEvaluable = CronoTask.TypeTaskEvaluable.NONETYPE;
            }
            // descriptionTask takes precedence over description, and only one of the two is ever
            // read.
            if (task.get("descriptionTask") != null) {
                cronoTask.descriptionTask = JSONUtils.getString((String) task.get("descriptionTask"),
                        true).trim();
            } else if (task.get("description") != null) {
                cronoTask.descriptionTask = JSONUtils.getString((String) task.get("description"),
                        false).trim();
            }

            // Missing dates default to 0 instead of throwing, so a task without dates still gets
            // its timestamp.
            cronoTask.startDate =
                    JSONUtils.getLongWithValueDefault(task, "startDate", 0L) / 1000;
            cronoTask.endDate = JSONUtils.getLongWithValueDefault(task, "finishdate", 0L);
            cronoTask.timestamp =
                    JSONUtils.getLongWithValueDefault(task, "timestamp1", 0L) / 1000;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoTask;
    }

    /**
     * parseTask
     *
     * @param task: jsonObject con los datos de Task para parsear
     * @return Task: Task con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoTask parseTask(JsonObject task) {
        CronoTask cronoTask = new CronoTask();

        try {
            cronoTask.identification = JSONUtils.getLong(task, "id");
            cronoTask.name = JSONUtils.getString(task, "name");
            cronoTask.usersIdentifiers = "";
            // descriptionTask takes precedence; description is read only when descriptionTask is
            // absent.
            if (task.has("descriptionTask")) {
                cronoTask.descriptionTask = JSONUtils.getString(task, "descriptionTask",
                        true).trim();
            } else if (task.has("description")) {
                cronoTask.descriptionTask = JSONUtils.getString(task, "description",
                        true).trim();
            }

            // startDate and the timestamp are scaled down by 1000, for example 1200 becomes 1.
            cronoTask.startDate = JSONUtils.getLong(task, "startDate") / 1000;
            cronoTask.endDate = JSONUtils.getLong(task, "finishdate");
            cronoTask.timestamp = JSONUtils.getLong(task, "timestamp1") / 1000;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoTask;
    }

    /**
     * parseLearnerEvaluation
     *
     * @param learnerEvaluationJsonObject: jsonObject con los datos de learnerEvaluation para parsear
     * @return cronoTask: LearnerEvaluation con todos los campos obtenidos de los datos del jsonObject
     */
    public static CronoLearnerEvaluation parseLearnerEvaluation(JsonObject learnerEvaluationJsonObject) {

        CronoLearnerEvaluation cronoTask = new CronoLearnerEvaluation();
        try {
            cronoTask.identification = JSONUtils.getLong(learnerEvaluationJsonObject, "id");
            cronoTask.note = JSONUtils.getString(learnerEvaluationJsonObject, "note");
            cronoTask.score = JSONUtils.getString(learnerEvaluationJsonObject, "score");
            cronoTask.timestamp =
                    JSONUtils.getLong(learnerEvaluationJsonObject, "timestamp1") / 1000;

        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return cronoTask;
    }

    /**
     * parseLearnerEvaluation
     *
     * @param learnerEvaluationJsonObject: LinkedHashMap con los datos de learnerEvaluation para
     *                                     parsear
     * @return cronoTask: LearnerEvaluation con todos los campos obtenidos de los datos del
     * LinkedHashMap
     */
    public static CronoLearnerEvaluation parseLearnerEvaluation(
            LinkedHashMap learnerEvaluationJsonObject) {

        CronoLearnerEvaluation cronoTask = new CronoLearnerEvaluation();
        try {
            // Going through toString accepts any numeric representation of the id. A missing id
            // throws and leaves every field unset.
            cronoTask.identification = Long.parseLong(learnerEvaluationJsonObject.get("id").toString());
            cronoTask.note = (String) learnerEvaluationJsonObject.get("note");
            cronoTask.score = (String) learnerEvaluationJsonObject.get("score");
            cronoTask.timestamp =
                    JSONUtils.getLong(learnerEvaluationJsonObject, "timestamp1") / 1000;

        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }

        return cronoTask;
    }

    public static CronoProcessModelTaskType parseTaskType(LinkedHashMap taskType) {
        CronoProcessModelTaskType cronoTaskType = new CronoProcessModelTaskType();

        try {
            // The id goes through toString, so numeric and String ids both parse. A missing id
            // throws before name and order are read.
            cronoTaskType.identification = Long.parseLong(taskType.get("id").toString());
            cronoTaskType.name = (String) taskType.get("name");
            cronoTaskType.order = JSONUtils.getInt(taskType, "order");
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }

        return cronoTaskType;
    }

    /**
     * Devuelve el valor del primer elemento de la lista "string" de un nodo LOM, o null.
     */
    static String parseValueLom(LinkedHashMap lom) {
        String value = null;
        try {
            if (lom != null) {
                ArrayList list = (ArrayList) lom.get("string");
                if (list != null && list.size() > 0) {
                    LinkedHashMap container = (LinkedHashMap) list.get(0);
                    LinkedHashMap string = (LinkedHashMap) container.get("string");
                    value = (String) string.get("value");
                }
            }
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return value;
    }

    /**
     * Convierte la lista de "extraattribute" en un mapa clave/valor, omitiendo entradas incompletas.
     */
    static HashMap<String, String> parseExtraattributes(ArrayList extraattributes) {
        HashMap<String, String> extras = new HashMap<String, String>();
        try {
            for (int i = 0; i < extraattributes.size(); i++) {
                // An element without an "extraattribute" map throws here and stops the loop. Pairs
                // collected before that point are still returned.
                LinkedHashMap extraallAttribute = (LinkedHashMap) extraattributes.get(i);
                LinkedHashMap extraItem =
                        (LinkedHashMap) extraallAttribute.get("extraattribute");

                String value = (String) extraItem.get("value");
                String key = (String) extraItem.get("key");

                if (value != null && key != null) {
                    extras.put(key, value);
                }
            }
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return extras;
    }

}
