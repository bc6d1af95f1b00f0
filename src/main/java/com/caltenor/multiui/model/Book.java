package com.caltenor.multiui.model;

import java.util.ArrayList;

/**
 * The structure of an HTML book: its units, each with its lessons and digital objects.
 */
public class Book {

    private ArrayList<Unit> units = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to it changes this Book.
     */
    public ArrayList<Unit> getUnits() {
        return units;
    }

    /**
     * The digital objects of every unit, unit by unit in order.
     */
    public ArrayList<DigitalObject> getAllDigitalObjects() {
        ArrayList<DigitalObject> digitalObjects = new ArrayList<>();
        for (Unit unit : units) {
            digitalObjects.addAll(unit.getDigitalObjects());
        }
        return digitalObjects;
    }
}
