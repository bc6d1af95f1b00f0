/*
 * Lets a type carry a nullable team identifier, which stays null until it is assigned to a team.
 */
package com.caltenor.crono.entities

interface IGroupable {
    var teamId: String?
}
