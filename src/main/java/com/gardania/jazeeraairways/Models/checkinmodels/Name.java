/*
 * Adds getters for title, first and last name over the inherited fields; middle and suffix have no
 * getter in this class.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3;

/**
 * A person's name ("title", "first", "middle", "last", "suffix"); the fields are those of
 * BoardingPassBySegmentv3.Name, read here through accessors.
 */
public class Name extends BoardingPassBySegmentv3.Name {

    public String getTitle() {
        return title;
    }

    public String getFirst() {
        return first;
    }

    public String getLast() {
        return last;
    }
}
