/*
 * Holds a user's identity, credentials, names, gender and role list, and answers role questions by
 * looking for fixed role ids in that list. Display helpers build a full name and pick a default
 * avatar image name from gender and role. The chosen avatar index is kept in app preferences under
 * a key built from the user's id. getTypeUser defers to the current session's logged role whenever
 * the user has roles and a session exists. updateValuesFrom merges another copy of the user,
 * guarded by timestamp, and equals and hashCode compare the same set of stored fields.
 */
package com.caltenor.crono.entities;

import android.text.TextUtils;

import com.caltenor.crono.CronoSDKManager;
import com.caltenor.crono.entities.user.CronoRole;
import com.caltenor.crono.session.CronoSessionManager;

import java.io.Serializable;
import java.util.ArrayList;

public class CronoUser implements Serializable, IGroupable {
    public static final int TYPE_GENDER_NONE = -1;
    public static final int TYPE_GENDER_MALE = 0;
    public static final int TYPE_GENDER_FEMALE = 1;

    public static final int DEFAULT_AVATAR = 0;
    /**
     * Prefix of the preferences key for the avatar; with the id and the closing bracket it forms
     * profile_image_[42] for id 42.
     */
    public static final String ICON_AVATAR_PATH = "profile_image_[";
    public static final String SQUARE_BRACKET_OPENED = "[";
    public static final String SQUARE_BRACKET_CLOSED = "]";

    public long identification;
    public String loginUser;
    public String passwordUser;
    public String pin;
    public Boolean userCreatedByUser = false;
    public String name;
    public String surname1;
    public String surname2;
    public String innerNameIconFace;
    public String urlIconFace;
    /**
     * Holds one of the TYPE_GENDER_ constants; both constructors start it at TYPE_GENDER_NONE.
     */
    public int gender;
    /**
     * List scanned by checkIsRoleId; CronoSession.setUserActiveLevel may replace it with a level's
     * own list.
     */
    public ArrayList<CronoRole> roles;
    /**
     * Compared by updateValuesFrom: an incoming value that is higher or equal wins.
     */
    public long timestamp;
    public String passwordRaw;
    public String timezone;

    /**
     * Cached copy of the preference value, refreshed on every getIconAvatar call, so the
     * preference and not this field is the source.
     */
    private int iconAvatar;
    /**
     * Fallback returned by getTypeUser only when the user has no roles or no session is current.
     */
    private int typeUser;
    private Boolean isCaptain;
    private String teamId;

    /**
     * Starts with no gender and an empty, non-null role list, so role checks work before any roles
     * are loaded.
     */
    public CronoUser() {
        gender = TYPE_GENDER_NONE;
        roles = new ArrayList<>();
    }

    /**
     * Chains to the no-argument constructor first so that gender and roles get their defaults.
     */
    public CronoUser(long identification, String loginUser, String name, String surname1, String timezone) {
        this();

        this.identification = identification;
        this.loginUser = loginUser;
        this.name = name;
        this.surname1 = surname1;
        this.timezone = timezone;
    }

    /**
     * When this user has roles and a session is open, returns the session's logged role id, which
     * belongs to the logged-in session and not necessarily to this instance; otherwise returns the
     * stored typeUser.
     */
    public long getTypeUser() {
        if(roles != null && !roles.isEmpty() && CronoSessionManager.sharedInstance().getCurrentSession() != null) {
            return CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().identification;
        }
        return typeUser;
    }

    /**
     * Joins name and first surname with one space, falling back to whichever one is non-empty. For
     * example, name Ana with an empty surname1 gives Ana, and both empty give the empty string;
     * surname2 is never used.
     */
    public String completeName() {
        if (!TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(this.surname1)) {
            return this.name + " " + this.surname1;
        } else if (!TextUtils.isEmpty(this.name)) {
            return this.name;
        } else if (!TextUtils.isEmpty(this.surname1)) {
            return this.surname1;
        } else {
            return "";
        }
    }

    /**
     * Image names returned by getDefaultIconFace; the guest image name there is written as a
     * literal.
     */
    public static final String DEFAULT_LOGIN_BOY_IMAGE = "DefaultLoginBoyImage";
    public static final String DEFAULT_LOGIN_GIRL_IMAGE = "DefaultLoginGirlImage";
    public static final String DEFAULT_LOGIN_TEACHER_IMAGE = "DefaultLoginTeacherImage";
    public static final String DEFAULT_LOGIN_TEACHER_WOMAN_IMAGE = "DefaultLoginTeacherWomanImage";

    /**
     * The student check runs before the teacher and admin checks, so a user who holds both student
     * and teacher roles gets the child image. Unknown gender, or a gender with none of those
     * roles, such as a family-only user, falls through to GuestLoginImage.
     */
    public String getDefaultIconFace() {
        if (this.gender == CronoUser.TYPE_GENDER_MALE) {
            if (this.isStudent()) {
                return DEFAULT_LOGIN_BOY_IMAGE;
            } else if (this.isTeacher() || this.isAdminSchool()) {
                return DEFAULT_LOGIN_TEACHER_IMAGE;
            }
        } else if (this.gender == CronoUser.TYPE_GENDER_FEMALE) {
            if (this.isStudent()) {
                return DEFAULT_LOGIN_GIRL_IMAGE;
            } else if (this.isTeacher() || this.isAdminSchool()) {
                return DEFAULT_LOGIN_TEACHER_WOMAN_IMAGE;
            }
        }

        return "GuestLoginImage";
    }

    /**
     * Copies the other user's fields only when its timestamp is at least this one's. With an own
     * stamp of 100, an incoming 100 or 120 overwrites and an incoming 90 changes nothing.
     * identification, loginUser, passwordRaw and timezone are kept, and roles then shares the
     * other user's list.
     */
    public void updateValuesFrom(CronoUser user) {
        if (this.timestamp <= user.timestamp) {
            this.passwordUser = user.passwordUser;
            this.pin = user.pin;
            this.userCreatedByUser = user.userCreatedByUser;
            this.name = user.name;
            this.surname1 = user.surname1;
            this.surname2 = user.surname2;
            this.urlIconFace = user.urlIconFace;
            this.innerNameIconFace = user.innerNameIconFace;
            this.gender = user.gender;
            this.roles = user.roles;
            this.timestamp = user.timestamp;
        }
    }

    public boolean isAdminSchool() {
        return checkIsRoleId(26);
    }

    public boolean isAdminServerApp() {
        return checkIsRoleId(44);
    }

    public boolean isTeacher() {
        return checkIsRoleId(18);
    }

    public boolean isStudent() {
        return checkIsRoleId(16);
    }

    public boolean isFamiliar() {
        return checkIsRoleId(17);
    }

    public boolean isGuest() {
        return checkIsRoleId(45);
    }

    /**
     * Linear scan of roles for the given id; a null list gives false. The role helpers above each
     * pass one fixed id.
     */
    public boolean checkIsRoleId(int roleid) {
        if (this.roles != null) {
            for (CronoRole role : this.roles) {
                if (role.identification == roleid) {
                    return true;
                }
            }
        }

        return false;
    }

    public long getIdentification() {
        return identification;
    }

    public void setIdentification(long identification) {
        this.identification = identification;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public String getPasswordUser() {
        return passwordUser;
    }

    public void setPasswordUser(String passwordUser) {
        this.passwordUser = passwordUser;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public Boolean getUserCreatedByUser() {
        return userCreatedByUser;
    }

    public void setUserCreatedByUser(Boolean userCreatedByUser) {
        this.userCreatedByUser = userCreatedByUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname1() {
        return surname1;
    }

    public void setSurname1(String surname1) {
        this.surname1 = surname1;
    }

    public String getSurname2() {
        return surname2;
    }

    public void setSurname2(String surname2) {
        this.surname2 = surname2;
    }

    public String getInnerNameIconFace() {
        return innerNameIconFace;
    }

    public void setInnerNameIconFace(String innerNameIconFace) {
        this.innerNameIconFace = innerNameIconFace;
    }

    public String getUrlIconFace() {
        return urlIconFace;
    }

    public void setUrlIconFace(String urlIconFace) {
        this.urlIconFace = urlIconFace;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public ArrayList<CronoRole> getRoles() {
        return roles;
    }

    public void setRoles(ArrayList<CronoRole> roles) {
        this.roles = roles;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPasswordRaw() {
        return passwordRaw;
    }

    public void setPasswordRaw(String passwordRaw) {
        this.passwordRaw = passwordRaw;
    }

    public String getTimezone() {
        return timezone;
    }

    public Boolean getTeamCaptain() {
        return isCaptain;
    }

    public void setTeamCaptain(Boolean teamCaptain) {
        isCaptain = teamCaptain;
    }

    @Override
    public String getTeamId() { return teamId; }

    @Override
    public void setTeamId(String teamId) { this.teamId = teamId; }

    /**
     * Compares every stored field, including credentials and roles, but not timezone, avatar,
     * typeUser, captain flag or team id; hashCode below uses exactly the same fields, so equal
     * users hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoUser user = (CronoUser) o;

        if (identification != user.identification) return false;
        if (gender != user.gender) return false;
        if (timestamp != user.timestamp) return false;
        if (loginUser != null ? !loginUser.equals(user.loginUser) : user.loginUser != null)
            return false;
        if (passwordUser != null ? !passwordUser.equals(user.passwordUser) : user.passwordUser != null)
            return false;
        if (pin != null ? !pin.equals(user.pin) : user.pin != null) return false;
        if (userCreatedByUser != null ? !userCreatedByUser.equals(user.userCreatedByUser) : user.userCreatedByUser != null)
            return false;
        if (name != null ? !name.equals(user.name) : user.name != null) return false;
        if (surname1 != null ? !surname1.equals(user.surname1) : user.surname1 != null)
            return false;
        if (surname2 != null ? !surname2.equals(user.surname2) : user.surname2 != null)
            return false;
        if (innerNameIconFace != null ? !innerNameIconFace.equals(user.innerNameIconFace) : user.innerNameIconFace != null)
            return false;
        if (urlIconFace != null ? !urlIconFace.equals(user.urlIconFace) : user.urlIconFace != null)
            return false;
        if (roles != null ? !roles.equals(user.roles) : user.roles != null) return false;
        return passwordRaw != null ? passwordRaw.equals(user.passwordRaw) : user.passwordRaw == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its upper and lower halves, the same fold
        // used for timestamp further down.
        int result = (int) (identification ^ (identification >>> 32));
        result = 31 * result + (loginUser != null ? loginUser.hashCode() : 0);
        result = 31 * result + (passwordUser != null ? passwordUser.hashCode() : 0);
        result = 31 * result + (pin != null ? pin.hashCode() : 0);
        result = 31 * result + (userCreatedByUser != null ? userCreatedByUser.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (surname1 != null ? surname1.hashCode() : 0);
        result = 31 * result + (surname2 != null ? surname2.hashCode() : 0);
        result = 31 * result + (innerNameIconFace != null ? innerNameIconFace.hashCode() : 0);
        result = 31 * result + (urlIconFace != null ? urlIconFace.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + (roles != null ? roles.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (passwordRaw != null ? passwordRaw.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CronoUser{" +
                "identification=" + identification +
                ", loginUser='" + loginUser + '\'' +
                ", passwordUser='" + passwordUser + '\'' +
                ", pin='" + pin + '\'' +
                ", userCreatedByUser='" + userCreatedByUser + '\'' +
                ", name='" + name + '\'' +
                ", surname1='" + surname1 + '\'' +
                ", surname2='" + surname2 + '\'' +
                ", innerNameIconFace='" + innerNameIconFace + '\'' +
                ", urlIconFace='" + urlIconFace + '\'' +
                ", gender=" + gender +
                ", roles=" + roles +
                ", timestamp=" + timestamp +
                ", passwordRaw='" + passwordRaw + '\'' +
                '}';
    }

    public static int getTypeGenderNone() {
        return TYPE_GENDER_NONE;
    }

    public static int getTypeGenderMale() {
        return TYPE_GENDER_MALE;
    }

    public static int getTypeGenderFemale() {
        return TYPE_GENDER_FEMALE;
    }

    public void setTypeUser(int idTypeUser){
        this.typeUser = idTypeUser;
    }

    /**
     * Looks only at the given list, not at this user's roles. It needs at least two roles, one of
     * them with id 26 or 18, so a single-role list returns false even when that role is 26.
     */
    public boolean checkShowRole(ArrayList<CronoRole> allRoles){
        if( 1 < allRoles.size()){
            for (CronoRole role : allRoles) {
                if((role.identification == 26) || (role.identification == 18))
                    return true;
            }
        }
        return false;
    }

    /**
     * Reads the avatar index from app preferences with the id-based key, defaulting to 0 when
     * unset, and caches it in the field.
     */
    public int getIconAvatar() {
        String keyAvatarPref = ICON_AVATAR_PATH + identification + SQUARE_BRACKET_CLOSED;
        this.iconAvatar = CronoSDKManager.INSTANCE.getAppPreferences().getInt(keyAvatarPref, DEFAULT_AVATAR);
        return iconAvatar;
    }

    /**
     * Writes the preference before the field, so a later getIconAvatar on any instance with the
     * same id sees the new value.
     */
    public void setIconAvatar(int iconAvatar) {
        String keyAvatarPref = ICON_AVATAR_PATH + identification + SQUARE_BRACKET_CLOSED;
        CronoSDKManager.INSTANCE.getAppPreferences().put(keyAvatarPref, iconAvatar);
        this.iconAvatar = iconAvatar;
    }
}
