/*
 * Keeps one process-wide summary of the current booking, built lazily from the booking-state JSON
 * string that SingeltonClass holds. The first call to getSearchDetails, getPaxDetails or
 * getJourneys parses that JSON with Gson into a MealsModel. It converts the result into the inner
 * SearchDetails, Journeys and PassengerDetails types and caches it in a field, so later calls skip
 * parsing. A changed JSON string is not picked up until resetBokingSession replaces the instance.
 * _segments is not filled from JSON and changes only through its setter.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.SingeltonClass;

import java.util.ArrayList;
import java.util.List;

public class BokingSession {

    /**
     * The current instance; getInstance creates it on first call and resetBokingSession replaces
     * it entirely.
     */
    private static BokingSession ourInstance;

    public static BokingSession getInstance() {
            if (ourInstance == null) {
                ourInstance = new BokingSession();
            }

            return ourInstance;
    }


    private SearchDetails searchDetails;
    private List<PassengerDetails> paxDetails;
    private List<Journeys> journeys;
    private List<Segments> _segments;

    /**
     * Replaces the static instance with a new empty one instead of clearing fields. This object,
     * and any reference a caller kept, still hold the old caches, so call getInstance again after
     * resetting. It also clears the journey-deleted flag in SingeltonClass.
     */
    public void resetBokingSession() {
        ourInstance = new BokingSession();
        //reset the journey deleted flag
        SingeltonClass.Instance().isJourneyDeleted = false;
    }

    /**
     * Parses on first use. If the JSON parses to null the field stays null, so every later call
     * parses again and still returns null.
     */
    public SearchDetails getSearchDetails() {
        if (searchDetails == null) {
            GetSearchDetails();
        }
        return searchDetails;
    }

    private void setSearchDetails(SearchDetails searchDetails) {
        this.searchDetails = searchDetails;
    }

    /**
     * Cached on first call. GetPassengerDetails returns an empty list when nothing parses, and
     * that empty list is cached too, so later calls do not retry until the session is reset.
     */
    public List<PassengerDetails> getPaxDetails() {
        if (paxDetails == null) {
            paxDetails = GetPassengerDetails();
        }

        return paxDetails;
    }

    public void setPaxDetails(List<PassengerDetails> paxDetails) {
        this.paxDetails = paxDetails;
    }

    /**
     * GetJourneys already stores its result in the field, so this assignment repeats that store;
     * an empty list is cached like any other.
     */
    public List<Journeys> getJourneys() {
        if (journeys == null) {
            journeys = GetJourneys();
        }

        return journeys;
    }

    public void setJourneys(List<Journeys> journeys) {
        this.journeys = journeys;
    }

    /**
     * Returns the static instance, which is a different object from this one after
     * resetBokingSession.
     */
    public BokingSession getOurInstance() {
        return ourInstance;
    }

    /**
     * Null until set_segments is called; nothing in this class fills it.
     */
    public List<Segments> get_segments() {
        return _segments;
    }

    public void set_segments(List<Segments> _segments) {
        this._segments = _segments;
    }

    private BokingSession() {
    }

    /**
     * Parses the stored JSON again on each call, without caching; a null JSON string yields null,
     * which the callers check.
     */
    private MealsModel InstantiateData() {
        Gson gson = new Gson();
        return gson.fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
    }

    /**
     * Takes origin, destination and times from journey 0 only, so it needs at least one journey.
     * Oneway is true when there is exactly one journey, and roundtrip is just the opposite of
     * multicity. With one journey, oneway and roundtrip are both true. With AAA to BBB then BBB to
     * AAA, oneway and multicity are false and roundtrip is true.
     */
    private SearchDetails GetSearchDetails() {
        MealsModel mealsInfo = InstantiateData();
        if (mealsInfo != null)
            setSearchDetails(new SearchDetails(mealsInfo.data.booking.journeys.get(0).designator.origin, mealsInfo.data.booking.journeys.get(0).designator.destination, mealsInfo.data.booking.journeys.get(0).designator.departure, mealsInfo.data.booking.journeys.get(0).designator.arrival, mealsInfo.data.booking.journeys.size() == 1, (!checkMultiCity(mealsInfo)), checkMultiCity(mealsInfo)));

        return searchDetails;
    }

    /**
     * Returns the cached list if there is one. Otherwise it builds one Journeys for each booking
     * journey that is non-null and has at least one segment, and stores the list even when it is
     * empty. Each segment's fare class comes from the productClass of its first fare, so every
     * segment needs at least one fare. The method is public, and calling it directly has the same
     * effect as getJourneys.
     */
    public List<Journeys> GetJourneys() {
        if (journeys != null)
            return journeys;

        List<Journeys> journeysList = new ArrayList<>();
        MealsModel mealsInfo = InstantiateData();
        if (mealsInfo != null && mealsInfo.data.booking.journeys != null && mealsInfo.data.booking.journeys.size() > 0)
            for (com.gardania.jazeeraairways.Models.Journeys journeys : mealsInfo.data.booking.journeys) {
                if (journeys != null && journeys.segments != null && journeys.segments.size() > 0) {
                    List<Segments> segmentsList = new ArrayList<>();
                    for (com.gardania.jazeeraairways.Models.Journeys.segments segment : journeys.segments)
                        segmentsList.add(new Segments(segment.designator.origin, segment.designator.destination, segment.segmentKey, segment.fares.get(0).productClass));
                    journeysList.add(new Journeys(journeys.journeyKey, segmentsList));
                }
            }
        this.journeys = journeysList;
        return journeysList;
    }

    /**
     * Does not store into paxDetails itself; getPaxDetails does that. Passengers keep their
     * booking order and passenger key. passengerTypeCode fills both paxType and type, and
     * residentCountry becomes countryName. Every entry starts with an empty segment list and is
     * neither selected nor the primary contact.
     */
    private List<PassengerDetails> GetPassengerDetails() {
        if (paxDetails != null)
            return paxDetails;

        MealsModel mealsInfo = InstantiateData();
        List<PassengerDetails> paxDetailsList = new ArrayList<>();
        if (mealsInfo != null) {
            for (Booking.Passenger passenger : mealsInfo.data.booking.passengers) {

                // A null title becomes empty text; this is the only argument in which the two
                // branches differ.
                if (passenger.value.name.title == null) {
                    paxDetailsList.add(new PassengerDetails(passenger.value.passengerTypeCode, passenger.value.passengerTypeCode, "", passenger.value.name.first, passenger.value.name.last, passenger.value.info.nationality, passenger.value.info.residentCountry, passenger.value.info.dateOfBirth, passenger.key, new ArrayList<>(), false, false, passenger.value.infant));

                } else {
                    paxDetailsList.add(new PassengerDetails(passenger.value.passengerTypeCode, passenger.value.passengerTypeCode, passenger.value.name.title, passenger.value.name.first, passenger.value.name.last, passenger.value.info.nationality, passenger.value.info.residentCountry, passenger.value.info.dateOfBirth, passenger.key, new ArrayList<>(), false, false, passenger.value.infant));

                }
            }
        }
        return paxDetailsList;
    }

    /**
     * Reads journeys 0 and 1 only when there are at least two; otherwise the result is false. The
     * result is true when journey 1 does not end where journey 0 starts, unless both are ist or saw.
     */
    private boolean checkMultiCity(MealsModel mealsInfo) {
        // Example: journey 0 AAA to BBB and journey 1 BBB to CCC give true, since CCC is not AAA.
        // Journey 0 from IST and journey 1 ending at SAW give false through the ist/saw exception.
        // The origin comparison is case-sensitive, while the ist/saw checks ignore case.
        return mealsInfo.data.booking.journeys.size() > 1 && !mealsInfo.data.booking.journeys.get(0).designator.origin.equals(mealsInfo.data.booking.journeys.get(1).designator.destination) && !((mealsInfo.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist") || mealsInfo.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw")) && (mealsInfo.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist") || mealsInfo.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw")));
    }

    /**
     * Inner and non-static with a package-private constructor, so only code in this package can
     * build one, and each one is tied to an enclosing session. The three trip flags are stored
     * separately, and the setters do not keep them consistent with each other.
     */
    public class SearchDetails {
        private String origin;
        private String destination;
        String departure;
        String arrival;
        private boolean isoneway;
        private boolean isroundtrip;
        private boolean ismulticity;

        SearchDetails(String origin, String destination, String departure, String arrival, boolean oneway, boolean roundtrip, boolean multicity) {
            this.origin = origin;
            this.destination = destination;
            this.departure = departure;
            this.arrival = arrival;
            isoneway = oneway;
            isroundtrip = roundtrip;
            ismulticity = multicity;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getArrival() {
            return arrival;
        }

        public void setArrival(String arrival) {
            this.arrival = arrival;
        }

        public boolean isIsoneway() {
            return isoneway;
        }

        public void setIsoneway(boolean isoneway) {
            this.isoneway = isoneway;
        }

        public boolean isIsroundtrip() {
            return isroundtrip;
        }

        public void setIsroundtrip(boolean isroundtrip) {
            this.isroundtrip = isroundtrip;
        }

        public boolean isIsmulticity() {
            return ismulticity;
        }

        public void setIsmulticity(boolean ismulticity) {
            this.ismulticity = ismulticity;
        }
    }

    /**
     * A journey key with its converted segments, in the order the booking lists them.
     */
    public class Journeys {
        private String journeyKey;
        private List<Segments> segments;

        Journeys(String journeyKey, List<Segments> segments) {
            this.journeyKey = journeyKey;
            this.segments = segments;
        }

        public List<Segments> getSegments() {
            return segments;
        }

        public void setSegments(List<Segments> segments) {
            this.segments = segments;
        }

        public String getJourneyKey() {
            return journeyKey;
        }

        public void setJourneyKey(String journeyKey) {
            this.journeyKey = journeyKey;
        }
    }

    public class Segments {
        private String segmentKey;
        private String origin;
        private String destination;
        private String fareClass;

        /**
         * The parameter order is origin, destination, segmentKey, fareClass, which differs from
         * the order the fields are declared in, so callers must pass arguments in this order.
         */
        Segments(String origin, String destination, String segmentKey, String fareClass) {
            this.segmentKey = segmentKey;
            this.origin = origin;
            this.destination = destination;
            this.fareClass = fareClass;

        }

        public String getSegmentKey() {
            return segmentKey;
        }

        public void setSegmentKey(String segmentKey) {
            this.segmentKey = segmentKey;
        }

        public String getFareClass() {
            return fareClass;
        }

        public void setFareClass(String fareClass) {
            this.fareClass = fareClass;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }
    }

    /**
     * Editable view of one passenger. The name and type fields come from the parsed booking.
     * Selection, primary contact and the segment list start as false, false and empty in
     * GetPassengerDetails and are changed through the setters.
     */
    public class PassengerDetails {
        private String paxType;
        private String type;
        private String title;
        private String firstname;
        private String lastName;
        private String nationality;
        private String countryName;
        private String dateOfBirth;
        private List<PassengerSegments> paxSegments;
        private boolean isSelected;
        private boolean isPrimaryContact;
        private String paxKey;
        private Booking.Infant infant;

        PassengerDetails(String paxType, String type, String title, String firstname, String lastName, String nationality, String countryName, String dateOfBirth, String paxKey, List<PassengerSegments> segments, boolean isselected, boolean isprimaryContact, Booking.Infant infant) {
            this.paxType = paxType;
            this.type = type;
            this.title = title;
            this.firstname = firstname;
            this.lastName = lastName;
            this.nationality = nationality;
            this.countryName = countryName;
            this.dateOfBirth = dateOfBirth;
            this.isSelected = isselected;
            this.isPrimaryContact = isprimaryContact;
            this.paxKey = paxKey;
            this.paxSegments = segments;
            this.infant = infant;
        }

        public String getPaxType() {
            return paxType;
        }

        public void setPaxType(String paxType) {
            this.paxType = paxType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isPrimaryContact() {
            return isPrimaryContact;
        }

        public void setPrimaryContact(boolean primaryContact) {
            isPrimaryContact = primaryContact;
        }

        public String getPaxKey() {
            return paxKey;
        }

        public void setPaxKey(String paxKey) {
            this.paxKey = paxKey;
        }

        public List<PassengerSegments> getPaxSegments() {
            return paxSegments;
        }

        public void setPaxSegments(List<PassengerSegments> paxSegments) {
            this.paxSegments = paxSegments;
        }

        /**
         * Stores the whole infant object but reports only whether it is present: true when the
         * infant, its name and its first name are all non-null, and false otherwise, even if other
         * infant data exists.
         */
        public boolean getInfant() {
            if(infant!=null&&infant.name!=null&&infant.name.first!=null)
            return true;
            else
            return false;
        }

        public void setInfant(Booking.Infant infant) {
            this.infant = infant;
        }

        /**
         * Prints only the first and last name, for example PassengerDetails{firstname='A',
         * lastName='B'}.
         */
        @Override
        public String toString() {
            return "PassengerDetails{" +
                    "firstname='" + firstname + '\'' +
                    ", lastName='" + lastName + '\'' +
                    '}';
        }
    }

    /**
     * Static nested, unlike the other types here, so callers can create it without a session
     * instance; the seat price is held as text.
     */
    public static class PassengerSegments {
        private String seatDesignator;
        private String unitKey;
        private String segmentKey;
        private String seatPrice;
        private boolean isprePurchased;
        /**
         * Public and not set by the constructor, so it stays null until a caller assigns it.
         */
        public String passKey;

        public PassengerSegments(String seatDesignator, String unitKey, String segmentKey, String seatPrice, boolean isprePurchased) {
            this.seatDesignator = seatDesignator;
            this.unitKey = unitKey;
            this.segmentKey = segmentKey;
            this.seatPrice = seatPrice;
            this.isprePurchased = isprePurchased;
        }

        public boolean isIsprePurchased() {
            return isprePurchased;
        }

        public void setIsprePurchased(boolean isprePurchased) {
            this.isprePurchased = isprePurchased;
        }

        public String getSeatDesignator() {
            return seatDesignator;
        }

        public void setSeatDesignator(String seatDesignator) {
            this.seatDesignator = seatDesignator;
        }

        public String getUnitKey() {
            return unitKey;
        }

        public void setUnitKey(String unitKey) {
            this.unitKey = unitKey;
        }

        public String getSegmentKey() {
            return segmentKey;
        }

        public void setSegmentKey(String segmentKey) {
            this.segmentKey = segmentKey;
        }

        public String getSeatPrice() {
            return seatPrice;
        }

        public void setSeatPrice(String seatPrice) {
            this.seatPrice = seatPrice;
        }
    }
}
