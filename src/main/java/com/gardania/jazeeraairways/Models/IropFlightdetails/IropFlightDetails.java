/*
 * With no @SerializedName, Gson binds response by its field name, so renaming the field changes
 * the key that is read.
 */
package com.gardania.jazeeraairways.Models.IropFlightdetails;

/**
 * Disrupted flight details of a booking: whether it is an IROP and the journeys concerned.
 */
public class IropFlightDetails {

    private Response response;

    public Response getResponse() {
        return response;
    }
}
