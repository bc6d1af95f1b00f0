package com.caltenor.utils;

/**
 * State of a CronoGrade row in the synchronisation list: the profile cells (teacher, student)
 * that are not grades to synchronise. A real grade has no state.
 */
public enum TypeGradeState {
    TypeCellSynchroProfileTeacher,
    TypeCellSynchroProfileStudent
}
