/*
 * Carries an array of journeys, each with a source and a destination station. All fields are
 * private with no accessors, so outside this class they are reached only through reflection, as
 * Gson does.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

/* Special Allowances Meals Request Model*/
public class SpecialAllowancesMealsRequestModel {

    @SerializedName("journeys")
    private Journey [] journeys;

    /**
     * A non-static inner class, so creating one with new needs an enclosing
     * SpecialAllowancesMealsRequestModel instance.
     */
    public class Journey {
        @SerializedName("destinationStation")
        private String destinationStation;

        @SerializedName("sourceStation")
        private String sourceStation;
    }
}
