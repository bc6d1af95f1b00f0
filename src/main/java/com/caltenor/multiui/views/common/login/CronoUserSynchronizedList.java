/*
 * Keeps the list of logged-in users as one Gson JSON string in UnoiApplication.securePreferences.
 * Each static mutator reads the whole list, changes that in-memory copy, and writes all of it
 * back, so a list obtained earlier does not see those changes. The newest user sits at the front,
 * and re-adding a user with the same identification moves it there. For the login view, the list
 * is reordered behind a placeholder user of type 45.
 */
package com.caltenor.multiui.views.common.login;

import com.google.gson.Gson;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.utils.tests.CronoUtilForUnitTest;
import com.caltenor.multiui.commons.UnoiApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CronoUserSynchronizedList {

    private static String SHAREDKEY_LOGIN_USERS_LIST = "LoginUserList";

    /**
     * Front is the most recently added user; Gson fills this field from the stored JSON.
     */
    private LinkedList<CronoUser> usersLoggedList = new LinkedList<>();


    public static void addUserLogged(CronoUser cronoUser){
        CronoUserSynchronizedList loginList = getLoginUserList();
        loginList.addCronoUserLogged(cronoUser);
        saveLoginUserList(loginList);
    }


    public static void removeAll(){
        CronoUserSynchronizedList loginList = getLoginUserList();
        loginList.removeAllUsers();
        saveLoginUserList(loginList);
    }

    public static void removeUserLogged(CronoUser cronoUser) {
        CronoUserSynchronizedList loginList = getLoginUserList();
        loginList.removeCronoUserLogged(cronoUser);
        saveLoginUserList(loginList);
    }

    public static void removeUserLogged(UserPageItem userPageItem) {
        CronoUserSynchronizedList loginList = getLoginUserList();
        loginList.removeCronoUserLogged(userPageItem.getCronoUser());
        saveLoginUserList(loginList);
    }


    /**
     * Builds three random users for tests; it neither reads nor writes storage.
     */
    public static List<CronoUser> getUserLoggedListTest(){
        List<CronoUser> students= new ArrayList<CronoUser>();
        students.add(CronoUtilForUnitTest.generateRandomUser());
        students.add(CronoUtilForUnitTest.generateRandomUser());
        students.add(CronoUtilForUnitTest.generateRandomUser());
        return students;
    }

    /**
     * Loads the stored list fresh and scans it linearly, matching on identification only.
     */
    public static boolean existCronoUser(long identification) {
        List<CronoUser> loginList = getUserLoggedList();
        for (int x = 0; x < loginList.size(); x++) {
            if (identification == loginList.get(x).getIdentification())
                return true;
        }
        return false;
    }


    /**
     * The returned list belongs to a freshly deserialized copy, so changing it has no effect on
     * storage.
     */
    public static List<CronoUser> getUserLoggedList() {
        CronoUserSynchronizedList loginUserList = getLoginUserList();
        List<CronoUser> userList = new ArrayList<>();
        if(loginUserList != null) {
            userList = loginUserList.getUserList();
        }
            return userList;
    }

    private List<CronoUser> getUserList(){
        return usersLoggedList;
    }

    /**
     * The placeholder always comes first, then the last (oldest) stored user, then the rest in
     * order. Example: stored [C, B, A] with C newest gives [placeholder, A, C, B]. An empty store
     * gives just [placeholder].
     */
    public static List<CronoUser> getUserLoggedListForLoginView() {
        List<CronoUser> auxList = new ArrayList<>();
        List<CronoUser> userLoggedList = getUserLoggedList();
        if(userLoggedList == null ){
            userLoggedList = new  ArrayList<>();
        }
        CronoUser addCronoUser = new CronoUser();
        addCronoUser.setTypeUser(45);
        auxList.add(addCronoUser);

        if(userLoggedList.size()>0){
            auxList.add(userLoggedList.get(userLoggedList.size()-1));
            for (int x=0;x<userLoggedList.size()-1;x++){
                auxList.add(userLoggedList.get(x));
            }
        }
        return auxList;
    }

    /**
     * A missing key or JSON that fails to parse both yield a new empty list instead of an error.
     */
    private static CronoUserSynchronizedList getLoginUserList() {
        Gson gson = new Gson();
        String userLoggedListSharedValue = UnoiApplication.securePreferences.getString(SHAREDKEY_LOGIN_USERS_LIST, null);
        CronoUserSynchronizedList userLoggedList = null;
        if(userLoggedListSharedValue!=null){
            try {
                userLoggedList = gson.fromJson(userLoggedListSharedValue,CronoUserSynchronizedList.class);
            }catch (Exception e){
                userLoggedList = new CronoUserSynchronizedList();
            }
        }else{
            userLoggedList = new CronoUserSynchronizedList();
        }
        return userLoggedList;
    }

    /**
     * Serializes the whole object and replaces the previous value under the same key.
     */
    public static void saveLoginUserList( CronoUserSynchronizedList loginList){
        Gson gson = new Gson();
        String loginUserStringList = gson.toJson(loginList);
        UnoiApplication.securePreferences.put(SHAREDKEY_LOGIN_USERS_LIST, loginUserStringList);
    }

    /**
     * Returns the first user with this identification, or null if none matches.
     */
    private CronoUser getCronoUser(long identification){
        for (int x = 0;x<usersLoggedList.size();x++){
            if(usersLoggedList.get(x).getIdentification()==identification){
                return usersLoggedList.get(x);
            }
        }
        return null;
    }

    public void addCronoUserLogged(CronoUser user) {
        //Busco si existe el usuario en la lista, de existir lo repongo
        CronoUser user1 = getCronoUser(user.getIdentification());
        // Matching is by identification, so a newer object for the same person replaces the old
        // entry. Example: [B, A] plus A' with A's identification gives [A', B].
        if(user1!=null){
            //Se repone el usuario con los datos mas actualizados pero en el primer lugar.
            removeCronoUserLogged(user1);
        }
        usersLoggedList.addFirst(user);
    }

    public void removeCronoUserLogged(CronoUser user){
        // Removes the first element equal to user by equals; addCronoUserLogged passes the exact
        // stored instance, so its removal always matches.
        usersLoggedList.remove(user);
    }

    public void removeAllUsers(){
        usersLoggedList.clear();
    }
}
