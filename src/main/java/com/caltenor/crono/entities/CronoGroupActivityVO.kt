/*
 * Holds one group activity as plain data: its title, optional description and date, the teams
 * formed for it and the students left without a team.
 */
package com.caltenor.crono.entities

/**
 * Every field has a default, so an instance can be built with no arguments; nullable ids start at
 * 0, not null.
 */
data class CronoGroupActivityVO(var identifier: String? = "",
                                var idUser: Long? = 0,
                                var idClass: Long? = 0,
                                var title: String = "",
                                var description: String? = "",
                                var date: Long? = 0,
                                var teams: List<CronoTeamVO> = listOf(),
                                var studentsWithoutTeam: MutableList<CronoUser> = mutableListOf())
