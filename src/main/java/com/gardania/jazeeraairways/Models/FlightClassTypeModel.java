/*
 * Holds one ticket type with a currency symbol and a fare, all as Strings set through the
 * constructor and changeable through setters.
 */
package com.gardania.jazeeraairways.Models;

public class FlightClassTypeModel {

    private String ticketType;
    private String currencySymbol;
    private String ticketFare;

    /**
     * Arguments are stored as given, in ticketType, currencySymbol, ticketFare order; nothing is
     * validated or formatted, so the fare text must already be display-ready.
     */
    public FlightClassTypeModel(String ticketType, String currencySymbol, String ticketFare) {
        this.ticketType = ticketType;
        this.currencySymbol = currencySymbol;
        this.ticketFare = ticketFare;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getTicketFare() {
        return ticketFare;
    }

    public void setTicketFare(String ticketFare) {
        this.ticketFare = ticketFare;
    }
}
