/*
 * Holds the state of one logged-in user: the user, session token, school, the levels the user
 * belongs to, and which level and role are in use. Level helpers scan the levels list, keep only
 * levels whose schoolPeriodActive flag is true, and look for fixed role ids. CronoUser maps these
 * ids as 26 school admin, 16 student, 18 teacher, 17 family and 45 guest. The logged role is
 * cached in loggedRole. While it is null, getLoggedRoleId, getLoggedRole and
 * getLevelsWithSchoolPeriodActiveForTeacherOrStudent fill it from the first role of activeLevel,
 * so the active level should be set before they are called.
 */
package com.caltenor.crono.entities;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.entities.educational.CronoGrade;
import com.caltenor.crono.entities.educational.CronoLevel;
import com.caltenor.crono.entities.educational.CronoSchool;
import com.caltenor.crono.entities.user.CronoRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CronoSession {

    /**
     * Logged user.
     */
    private CronoUser user;

    /**
     * User session token.
     */
    private String token;

    /**
     * User IP.
     */
    private String ip;

    /**
     * School that the user is linked to.
     */
    private CronoSchool school;

    /**
     * Levels in which he is dedicated.
     */
    private ArrayList<CronoLevel> levels;

    /**
     * Last synchronization date.
     */
    private long lastSynchronization;

    /**
     * Name of the last synchronization device.
     */
    private String lastNameSynchronizationDevice;

    /**
     * Date of last login.
     */
    private long lastAccessed;

    /**
     * Date of last latest activity.
     */
    private long lastTimeActive;

    /**
     * Date of the last connections widget update.
     */
    private Long lastConnectionsWidgetUpdate;

    private String device;
    /**
     * Level in use. Storing it through setUserActiveLevel also replaces user.roles, while
     * setActiveLevel only stores it; the lazy role fallback and getColegioNivelCicloID read it.
     */
    private CronoLevel activeLevel;

    /**
     * Role the session acts under. Null means not chosen yet, and the lazy getters then take the
     * first role of activeLevel; once filled, a later change of active level does not refresh it
     * unless it is set again.
     */
    private CronoRole loggedRole;

    /**
     * Stores the level and, when both the user and the level are non-null, points user.roles at
     * the level's own roles list, so CronoUser checks such as isTeacher then answer for this
     * level; loggedRole is left unchanged.
     */
    public void setUserActiveLevel(CronoLevel cronoUserActiveLevel) {
        activeLevel = cronoUserActiveLevel;
        if(user != null && cronoUserActiveLevel != null){
            user.roles = cronoUserActiveLevel.roles;
        }
    }

    /**
     * Caches the first role of activeLevel when no role is set yet, then returns its id, or 0 when
     * there is no logged role and no active level with a non-empty role list.
     */
    public long getLoggedRoleId() {
        if (loggedRole == null && activeLevel != null && activeLevel.roles != null && activeLevel.roles.size() > 0) {
            loggedRole = activeLevel.roles.get(0);
        }
        return loggedRole != null ? loggedRole.identification : 0L;
    }

    /**
     * Considers only roles with ids 26, 16, 18, 17 or 45. A role whose id equals roleId is picked
     * and stops the scan; otherwise each such role replaces the previous pick, so the last one in
     * list order stays. Example: roles [16, 18] with roleId 99 select 18; with roleId 16 they
     * select 16 and stop.
     */
    public void setLoggedMainRoleFrom(ArrayList<CronoRole> roles, long roleId) {
        boolean roleIdFound = false;

        if (roles != null) {
            for (CronoRole role : roles) {
                if (role.identification == 26 || role.identification == 16
                        || role.identification == 18 || role.identification == 17
                        || role.identification == 45) {
                    if (role.identification == roleId) {
                        roleIdFound = true;
                        setLoggedMainRole(role);
                        break;
                    } else {
                        roleIdFound = true;
                        setLoggedMainRole(role);
                    }
                }
            }
        }

        // roleIdFound turns true on any of those ids, not only on a match with roleId, so this
        // branch runs only when the list holds none of them; a null or empty list then leaves
        // loggedRole as it was.
        if (!roleIdFound) {
            // No main role found: fall back to the first role
            if (roles != null && roles.size() > 0) {
                setLoggedMainRole(roles.get(0));
            }
        }
    }

    public void setLoggedMainRole(CronoRole role) {
        loggedRole = role;
    }

    /**
     * True as soon as one level has an active school period; false for a null or empty list.
     */
    public boolean hasOneOrMoreLevelActive() {
        if (this.levels == null) {
            return false;
        }

        for (CronoLevel level : this.levels) {
            if (level.schoolPeriodActive == true) {
                return true;
            }
        }

        return false;
    }

    /**
     * True whenever findUniqueActiveLevel gives null, which covers two or more active levels but
     * also no active level at all and a null levels list.
     */
    public boolean hasMoreThanOneLevel() {
        return null == findUniqueActiveLevel();
    }

    public CronoLevel findUniqueActiveLevel() {
        return findUniqueActiveLevelFilter(false);
    }

    /**
     * Returns the single active level, or null when there are none or more than one. With the
     * filter on, active levels without role 16, 18 or 26 are skipped before counting, so a user
     * active in two levels with a supported role in only one still gets that level. The local
     * activeLevel hides the field and leaves it unchanged.
     */
    public CronoLevel findUniqueActiveLevelFilter(boolean filterForOnlySupportedRoles) {
        if (this.levels == null) {
            return null;
        }

        int activeLevelsCount = 0;
        CronoLevel activeLevel = null;
        for (CronoLevel level : this.levels) {
            if (level.schoolPeriodActive == true) {
                boolean hasAValidRole = false;
                if (filterForOnlySupportedRoles) {
                    for (CronoRole role : level.roles) {
                        if (role.identification == 18 || role.identification == 16 || role.identification == 26) {
                            hasAValidRole = true;
                            break;
                        }
                    }

                    if (!hasAValidRole) {
                        // Next level.
                        continue;
                    }
                }

                // A second qualifying level ends the search at once with null.
                if (activeLevelsCount >= 1) {
                    return null;
                }

                activeLevelsCount++;
                activeLevel = level;
            }
        }

        return activeLevel;
    }

    /**
     * Makes the first active level that holds role 26 the active one through setUserActiveLevel,
     * so the user's roles are replaced as well; when no level matches, nothing changes.
     */
    public void findLevelWithAdminSchoolRoleAndSetActive() {
        if (this.levels != null) {
            for (CronoLevel level : this.levels) {
                if (level.schoolPeriodActive == true) {
                    for (CronoRole role : level.roles) {
                        if (role.identification == 26) {
                            setUserActiveLevel(level);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * True if any level with an active period holds role 16 or 18; levels with an inactive period
     * are ignored.
     */
    public boolean hasLevelWithTeacherOrStudent() {
        if (this.levels != null) {
            for (CronoLevel level : this.levels) {
                if (level.schoolPeriodActive == true) {
                    for (CronoRole role : level.roles) {
                        if (role.identification == 16) {
                            return true;
                        }
                        if (role.identification == 18) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Collects active levels that contain a role with the logged role's id, resolving loggedRole
     * lazily on first need. If it stays null, because there is no active level or it has no roles,
     * the result is empty. Levels keep list order and appear once each because of the break.
     */
    public ArrayList<CronoLevel> getLevelsWithSchoolPeriodActiveForTeacherOrStudent() {
        ArrayList<CronoLevel> levelsWithTeacherOrStudent = new ArrayList<>();
        if (this.levels == null) {
            return  levelsWithTeacherOrStudent;
        }
        for (CronoLevel level : this.levels) {
            if (level.schoolPeriodActive == true) {
                for (CronoRole role : level.roles) {
                    if(this.loggedRole == null){
                        getLoggedRoleId();
                    }
                    if(this.loggedRole != null && this.loggedRole.identification == role.identification) {
                        levelsWithTeacherOrStudent.add(level);
                        break;
                    }
                }
            }
        }
        return levelsWithTeacherOrStudent;
    }

    /**
     * Keeps active levels that have at least one grade and sorts each kept level's grades by name
     * in place, which changes the shared level objects. It then orders the result by ascending
     * identification. Example: kept ids 7 and 3 give [3, 7]; a level with an empty grades list is
     * dropped.
     */
    public ArrayList<CronoLevel> getLevelsWithSchoolPeriodActiveForAdmin() {
        ArrayList<CronoLevel> levelsWithSchoolPeriodActive = new ArrayList<>();
        if (this.levels == null) {
            return  levelsWithSchoolPeriodActive;
        }

        for (CronoLevel level : this.levels) {
            if (level.schoolPeriodActive == true && level.grades!= null && level.grades.size() > 0) {
                level.grades.sort(Comparator.comparing(CronoGrade::getName));
                levelsWithSchoolPeriodActive.add(level);
            }
        }
        Collections.sort(levelsWithSchoolPeriodActive, (level1, level2) -> {
            return level1.getIdentification() - level2.getIdentification();
        });
        return levelsWithSchoolPeriodActive;
    }

    /**
     * Returns the active level's colegio_nivel_ciclo_id as text, or null when no active level is
     * set.
     */
    public String getColegioNivelCicloID() {
        if(this.activeLevel != null){
            return String.valueOf(this.activeLevel.colegio_nivel_ciclo_id);
        }
        return null;
    }

    public CronoUser getUser() {
        return user;
    }

    public void setUser(CronoUser user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public CronoSchool getSchool() {
        return school;
    }

    public void setSchool(CronoSchool school) {
        this.school = school;
    }

    public ArrayList<CronoLevel> getLevels() {
        return levels;
    }

    public void setLevels(ArrayList<CronoLevel> levels) {
        this.levels = levels;
    }

    public long getLastSynchronization() {
        return lastSynchronization;
    }

    public void setLastSynchronization(long lastSynchronization) {
        this.lastSynchronization = lastSynchronization;
    }

    public String getLastNameSynchronizationDevice() {
        return lastNameSynchronizationDevice;
    }

    public void setLastNameSynchronizationDevice(String lastNameSynchronizationDevice) {
        this.lastNameSynchronizationDevice = lastNameSynchronizationDevice;
    }

    public long getLastAccessed() {
        return lastAccessed;
    }

    /**
     * A login also counts as activity, so lastTimeActive is overwritten with the same value.
     */
    public void setLastAccessed(long lastAccessed) {
        this.lastAccessed = lastAccessed;

        this.setLastTimeActive(lastAccessed);
    }

    public CronoLevel getActiveLevel() {
        return activeLevel;
    }

    /**
     * Unlike setUserActiveLevel, this leaves user.roles unchanged.
     */
    public void setActiveLevel(CronoLevel level) {
        this.activeLevel = level;
    }

    /**
     * Uses the same lazy fallback as getLoggedRoleId but returns the role itself, and logs debug
     * lines that include the whole session's toString; returns null when no role can be found.
     */
    public CronoRole getLoggedRole() {
        CronoLogManager.sharedInstance().debug("[getLoggedRole]");
        if(loggedRole == null) {
            CronoLogManager.sharedInstance().debug("[getLoggedRole] " + getActiveLevel());
            CronoLogManager.sharedInstance().debug("[session] " + this);
            if(getActiveLevel() != null && getActiveLevel().getRoles().size() > 0) {
                loggedRole = getActiveLevel().getRoles().get(0);
            }
        }
        return loggedRole;
    }

    public long getLastTimeActive() {
        return lastTimeActive;
    }

    public void setLastTimeActive(long lastTimeActive) {
        this.lastTimeActive = lastTimeActive;
    }

    public Long getLastConnectionsWidgetUpdate() {
        return lastConnectionsWidgetUpdate;
    }

    public void setLastConnectionsWidgetUpdate(Long lastConnectionsWidgetUpdate) {
        this.lastConnectionsWidgetUpdate = lastConnectionsWidgetUpdate;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLoggedRole(CronoRole cronoRole) {
        loggedRole = cronoRole;
    }

    @Override
    public String toString() {
        return "CronoSession{" +
                "user=" + user +
                ", token='" + token + '\'' +
                ", ip='" + ip + '\'' +
                ", school=" + school +
                ", levels=" + levels +
                ", lastSynchronization=" + lastSynchronization +
                ", lastNameSynchronizationDevice='" + lastNameSynchronizationDevice + '\'' +
                ", lastAccessed=" + lastAccessed +
                ", lastTimeActive=" + lastTimeActive +
                ", lastConnectionsWidgetUpdate=" + lastConnectionsWidgetUpdate +
                ", device='" + device + '\'' +
                ", activeLevel=" + activeLevel +
                ", loggedRole=" + loggedRole +
                '}';
    }
}
