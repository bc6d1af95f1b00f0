/*
 * Stores activity groups, teams and members in the default Realm as separate flat rows and
 * reassembles them by query. Writes and deletions open an instance, run one transaction, cancel it
 * on any exception, report success as a Boolean and close the instance in every case. The readers
 * that return Realm objects leave their instance open, and the two list readers rebuild each
 * activity's teams and each team's students inside a transaction by matching activityId and
 * teamId. Deleting an activity removes only its own row; its teams and members are removed by a
 * separate call to removeDependenciesByActivityId.
 */
package com.caltenor.crono.core.storage

import com.caltenor.crono.core.contract.CronoActivityGroupsDao
import com.caltenor.crono.core.storage.dao.CronoGroupActivityDB
import com.caltenor.crono.core.storage.dao.CronoGroupUserDB
import com.caltenor.crono.core.storage.dao.CronoTeamDB
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

/**
 * Realm field names used in the queries below; each must equal the property name in the stored
 * models, or the query throws at runtime.
 */
const val ACTIVITY_ID_FIELD = "activityId"
const val CLASS_ID_FIELD = "idClass"
const val IDENTIFIER_FIELD = "identifier"
const val TEAM_ID_FIELD = "teamId"
const val TEAM_TITLE_FIELD = "title"
const val USER_ID_FIELD = "idUser"

class CronoActivityGroupsImpl: CronoActivityGroupsDao {

    override suspend fun addActivityGroup(cronoGroupDB: CronoGroupActivityDB): Boolean {

        val databaseInstance = Realm.getDefaultInstance()

        return try {
            databaseInstance.apply {
                beginTransaction()
                // Each object is upserted by its primary key, so saving the same activity again
                // replaces its rows instead of adding duplicates; teams and students are also
                // written as rows of their own.
                copyToRealmOrUpdate(cronoGroupDB)
                cronoGroupDB.teams.forEach {
                    copyToRealmOrUpdate(it)
                    it.students.forEach { student ->
                        copyToRealmOrUpdate(student)
                    }
                }

                cronoGroupDB.studentsWithoutTeam.forEach {
                    copyToRealmOrUpdate(it)
                }

                commitTransaction()
            }
            true
        } catch (e: Exception) {
            // Cancel only while a transaction is open, since the exception may come before
            // beginTransaction took effect or after the commit.
            if (databaseInstance.isInTransaction) databaseInstance.cancelTransaction()
            false
        } finally {
            databaseInstance.close()
        }
    }

    /**
     * The transaction is open because the loop assigns teams and students on managed activities,
     * and it commits only after every activity is processed. Teams are matched by activityId and
     * students by teamId and activityId.
     */
    override suspend fun getAllActivitiesGroups(idClass: Long): List<CronoGroupActivityDB> {

        val instance = Realm.getDefaultInstance()
        instance.beginTransaction()

        return instance.where(CronoGroupActivityDB::class.java)
            .equalTo(CLASS_ID_FIELD, idClass)
            .findAll().onEach { cronoGroupActivityDB ->

                val teams = instance.where(CronoTeamDB::class.java)
                    .equalTo(ACTIVITY_ID_FIELD, cronoGroupActivityDB.identifier)
                    .findAll()

                cronoGroupActivityDB.teams = RealmList<CronoTeamDB>().apply {
                    addAll(instance.copyToRealm(teams))
                }.also { cronoTeamDBS ->
                    cronoTeamDBS.onEach { cronoTeamDB ->
                        val students = instance.where(CronoGroupUserDB::class.java)
                            .equalTo(TEAM_ID_FIELD, cronoTeamDB.identifier)
                            .equalTo(ACTIVITY_ID_FIELD, cronoGroupActivityDB.identifier)
                            .findAll()

                        cronoTeamDB.students = RealmList<CronoGroupUserDB>().apply {
                            addAll(instance.copyToRealm(students))
                        }
                    }
                }
            }.also {
                // The commit runs only after onEach has reassigned every activity's teams. The
                // instance is not closed, so the returned results stay readable.
                instance.commitTransaction()
            }
    }

    override suspend fun getAllActivitiesGroupsByUser(idClass: Long, idUser: Long?): List<CronoGroupActivityDB> {

        val instance = Realm.getDefaultInstance()
        instance.beginTransaction()

        // Same reassembly as getAllActivitiesGroups, but limited to activities that match both the
        // class and idUser.
        return instance.where(CronoGroupActivityDB::class.java)
            .equalTo(CLASS_ID_FIELD, idClass)
            .equalTo(USER_ID_FIELD, idUser)
            .findAll().onEach { cronoGroupActivityDB ->

                val teams = instance.where(CronoTeamDB::class.java)
                    .equalTo(ACTIVITY_ID_FIELD, cronoGroupActivityDB.identifier)
                    .findAll()

                cronoGroupActivityDB.teams = RealmList<CronoTeamDB>().apply {
                    addAll(instance.copyToRealm(teams))
                }.also { cronoTeamDBS ->
                    cronoTeamDBS.onEach { cronoTeamDB ->
                        val students = instance.where(CronoGroupUserDB::class.java)
                            .equalTo(TEAM_ID_FIELD, cronoTeamDB.identifier)
                            .equalTo(ACTIVITY_ID_FIELD, cronoGroupActivityDB.identifier)
                            .findAll()

                        cronoTeamDB.students = RealmList<CronoGroupUserDB>().apply {
                            addAll(instance.copyToRealm(students))
                        }
                    }
                }
            }.also {
                instance.commitTransaction()
            }
    }

    // The largest numeric identifier among the activity groups, null when none is a number
    override suspend fun getMaxIdForActivitiesGroups(): Int? {
        val instance = Realm.getDefaultInstance()
        // Identifiers are strings, and non-numeric ones are dropped: "3", "10" and "a" give 10.
        // The instance closes only after maxOrNull has read the results.
        return instance.where(CronoGroupActivityDB::class.java)
            .findAll().mapNotNull { it.identifier?.toIntOrNull() }.maxOrNull()
            .also { instance.close() }
    }

    override suspend fun getActivityGroupById(identifier: String): CronoGroupActivityDB? {
        // The instance stays open so the returned managed object remains readable; the result is
        // null when no row matches.
        val instance = Realm.getDefaultInstance()
        return instance.where(CronoGroupActivityDB::class.java)
            .equalTo(IDENTIFIER_FIELD, identifier).findFirst()
    }

    override suspend fun deleteActivityGroupById(identifier: String): Boolean {

        val instance = Realm.getDefaultInstance()

        return try {
            instance.apply {
                beginTransaction()
                // Every row with this identifier is deleted. With no match, the commit changes
                // nothing and the method still returns true. Teams and members stay until
                // removeDependenciesByActivityId runs.
                val activityGroup = where(CronoGroupActivityDB::class.java)
                    .equalTo(IDENTIFIER_FIELD, identifier)
                    .findAll()

                activityGroup.deleteAllFromRealm()
                commitTransaction()
            }
            true
        } catch (e: Exception) {
            if (instance.isInTransaction) instance.cancelTransaction()
            false
        } finally {
            instance.close()
        }
    }

    override suspend fun getTeamsByIdActivityGroup(idActivityGroup: String): List<CronoTeamDB> {

        val instance = Realm.getDefaultInstance()
        // Teams come back in ascending order of title.
        val teams = instance.where(CronoTeamDB::class.java)
            .equalTo(ACTIVITY_ID_FIELD, idActivityGroup)
            .sort(TEAM_TITLE_FIELD, Sort.ASCENDING)
            .findAll()

        return teams
    }

    override suspend fun getStudentsByTeamId(activityId: String, teamId: String): List<CronoGroupUserDB> {
        val instance = Realm.getDefaultInstance()
        // Filtering by activity as well as team keeps out member rows that carry the same teamId
        // under another activity.
        val studentsResults = instance.where(CronoGroupUserDB::class.java)
            .equalTo(TEAM_ID_FIELD, teamId)
            .equalTo(ACTIVITY_ID_FIELD, activityId)
            .findAll()

        return studentsResults
    }

    override suspend fun removeDependenciesByActivityId(activityId: String): Boolean {

        val instance = Realm.getDefaultInstance()

        return try {
            instance.apply {
                beginTransaction()

                val teamsByActivityId = where(CronoTeamDB::class.java)
                    .equalTo(ACTIVITY_ID_FIELD, activityId)
                    .findAll()

                // Matching on activityId alone also catches teamless members, whose teamId is
                // empty.
                val studentsByActivityId = where(CronoGroupUserDB::class.java)
                    .equalTo(ACTIVITY_ID_FIELD, activityId)
                    .findAll()

                // Both deletes run in the same transaction, so teams and members are removed
                // together, or neither is removed if an exception cancels the transaction.
                teamsByActivityId.deleteAllFromRealm()
                studentsByActivityId.deleteAllFromRealm()

                commitTransaction()
            }

            true
        } catch (e: Exception) {
            if (instance.isInTransaction) instance.cancelTransaction()
            false
        } finally {
            instance.close()
        }
    }
}
