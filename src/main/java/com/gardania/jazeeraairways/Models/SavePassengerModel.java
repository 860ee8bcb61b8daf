/*
 * Holds a list of saved passenger profiles plus a success flag. The public fields carry no
 * annotations, so a name-based mapper sees these exact field names.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class SavePassengerModel {
    public ArrayList<GetSavePassengersDatum> getSavePassengersData;
    public boolean success;

    /**
     * Implements Serializable, so one passenger can travel through Java serialization on its own;
     * the outer model does not implement it.
     */
    public static class GetSavePassengersDatum implements Serializable {
        public String dateOfBirth;
        public String firstName;
        public String gender;
        public int id;
        public String lastName;
        public String nationality;
        public String title;
        public boolean isSelected;
    }
}
