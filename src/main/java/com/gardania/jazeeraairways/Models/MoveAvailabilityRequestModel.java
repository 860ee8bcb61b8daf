/*
 * Gson-bound request body listing the trips to search. Each TripAvailabilityModel gives a journey
 * key, Stations with lists of origin and destination codes and MAC flags, a Dates window of begin
 * and end strings, a passenger move type and a type. Every nested type is an inner class, so
 * creating one needs an enclosing MoveAvailabilityRequestModel.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoveAvailabilityRequestModel {

    @SerializedName("tripAvailabilityModels")
    public List<TripAvailabilityModel> tripAvailabilityModels;



    public class TripAvailabilityModel {

        @SerializedName("journeyKey")
        public String journeyKey;
        @SerializedName("stations")
        public Stations stations;

        @SerializedName("dates")
        public Dates dates;

        @SerializedName("passengerMoveType")
        public String passengerMoveType;

        @SerializedName("type")
        public String type;


    }


    public class  Stations {

        @SerializedName("originStationCodes")
        public List<String> originStationCodes;

        @SerializedName("destinationStationCodes")
        public List<String> destinationStationCodes;

        @SerializedName("searchDestinationMacs")
        public boolean searchDestinationMacs;

        @SerializedName("searchOriginMacs")
        public boolean searchOriginMacs;
    }



    public class Dates  {

        @SerializedName("beginDate")
        public String beginDate;


        @SerializedName("endDate")
        public String endDate;


    }




}
