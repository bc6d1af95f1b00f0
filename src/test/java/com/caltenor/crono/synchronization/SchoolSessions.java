/*
 * Builds a logged-in CronoSession from the school.json test resource and installs it as the SDK's
 * active session, so synchronisation tests can run for a named user without a login. activate
 * finds the user in the users array and combines that entry with the school and schoolLevel
 * objects. The result is a user, a school and a single level that holds the user's one role, and
 * the session is handed to CronoSessionManager. forgetContent clears what a synchronisation
 * stored, for use after each test.
 */
package com.caltenor.crono.synchronization;

import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoGrade;
import com.caltenor.crono.entities.educational.CronoLevel;
import com.caltenor.crono.entities.educational.CronoSchool;
import com.caltenor.crono.entities.user.CronoRole;
import com.caltenor.crono.session.CronoSessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The session a successful login leaves for a user of the stand-in servers' school (school.json), made
 * active through the SDK.
 */
public final class SchoolSessions {

    private SchoolSessions() {
    }

    /**
     * Returns the same session it makes active and reads school.json again on every call. For an
     * unknown userName, person stays null and the role lookup throws NullPointerException.
     */
    public static CronoSession activate(String userName) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(SchoolSessions.class.getResourceAsStream(
                "/com/caltenor/host/servers/data/school.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject person = null;
        // There is no break, so if several entries share the name, the last one wins.
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user").getAsString().equals(userName)) person = user.getAsJsonObject();
        }
        JsonObject schoolData = data.getAsJsonObject("school");
        JsonObject levelData = data.getAsJsonObject("schoolLevel");
        CronoRole role = new CronoRole(person.get("roleId").getAsInt());

        CronoUser user = new CronoUser(person.get("personId").getAsLong(), userName, person.get("name").getAsString(),
                person.get("surname").getAsString(), "tz");
        CronoSchool school = new CronoSchool();
        school.schoolId = schoolData.get("schoolId").getAsLong();
        school.school = schoolData.get("school").getAsString();
        school.countryId = schoolData.get("countryId").getAsLong();
        school.languageCode = schoolData.get("languageCode").getAsString();
        CronoLevel level = new CronoLevel();
        level.identification = levelData.get("schoolLevelId").getAsInt();
        level.name = levelData.get("schoolLevel").getAsString();
        level.schoolCompanyId = levelData.get("schoolLevelCompanyId").getAsLong();
        level.colegio_nivel_ciclo_id = levelData.get("colegio_nivel_ciclo_id").getAsLong();
        level.schoolPeriodActive = true;
        // The level points to the school and user built above by id, and its roles list holds
        // exactly one role: the one built from the user's roleId.
        level.schoolId = school.schoolId;
        level.userId = user.identification;
        level.roles = new ArrayList<>();
        level.roles.add(role);
        // Grades are added only when the role id is 26; for any other role the level keeps
        // whatever grades list CronoLevel starts with, and that list must not be null for the add
        // below.
        if (role.identification == 26) {
            for (JsonElement g : data.getAsJsonArray("grades")) {
                CronoGrade grade = new CronoGrade();
                grade.setIdentification(g.getAsJsonObject().get("gradeId").getAsInt());
                grade.setName(g.getAsJsonObject().get("gradeDescription").getAsString());
                level.grades.add(grade);
            }
        }

        // The single level is both the session's list of levels and its active level, and the role
        // is also the logged main role, so every path through the session reaches the same
        // objects.
        CronoSession session = new CronoSession();
        session.setUser(user);
        session.setToken("token");
        session.setSchool(school);
        session.setLevels(new ArrayList<>());
        session.getLevels().add(level);
        session.setUserActiveLevel(level);
        session.setLoggedMainRole(role);
        // The session is process-wide and stays active for later tests until another activate
        // replaces it.
        CronoSessionManager.sharedInstance().setActiveSession(session);
        return session;
    }

    /** Empties the stored content and the SDK's process-wide content cache, for the test classes that follow. */
    public static void forgetContent() {
        // Storage is emptied before the cache is reloaded, so the reload finds nothing; in the
        // other order the reload would bring back the old entities.
        CronoStorageManager.sharedInstance().removeMainEntities();
        CronoContent.sharedInstance().syncLoadContent();
    }
}
