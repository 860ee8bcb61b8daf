// Stand-in back end for the tests and the start command (not the airline's server): the flights it
// generates, deterministically from the Catalog's markets, for any route and date (three a day each way),
// their keys (journey, segment, leg, fare availability) and their fares.
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Flights {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Local departure times of the three daily flights of the first market; later markets are shifted. */
    private static final int[] SLOT_MINUTES = {2 * 60 + 15, 10 * 60 + 40, 19 * 60 + 5};

    /** One flight on one day: a single segment with a single leg. */
    static final class Flight {
        final String number, origin, destination;
        final LocalDate date;
        final LocalDateTime departure, arrival;
        final LocalDateTime departureUtc, arrivalUtc;
        final int marketIndex, slot;
        final double baseFare;

        Flight(String number, String origin, String destination, LocalDate date, LocalDateTime departure,
               LocalDateTime arrival, LocalDateTime departureUtc, LocalDateTime arrivalUtc, int marketIndex, int slot,
               double baseFare) {
            this.number = number;
            this.origin = origin;
            this.destination = destination;
            this.date = date;
            this.departure = departure;
            this.arrival = arrival;
            this.departureUtc = departureUtc;
            this.arrivalUtc = arrivalUtc;
            this.marketIndex = marketIndex;
            this.slot = slot;
            this.baseFare = baseFare;
        }

        String journeyKey() {
            return Catalog.CARRIER + "~" + number + "~" + origin + "~" + destination + "~" + date;
        }

        String segmentKey() {
            return journeyKey() + "~S";
        }

        String legKey() {
            return journeyKey() + "~L";
        }

        String fareKey(String productClass) {
            return journeyKey() + "~" + productClass;
        }

        /** The flight reference the app shows and matches SSRs with: yyyyMMdd CARRIER NUMBER ORIGINDESTINATION. */
        String reference() {
            return date.toString().replace("-", "") + " " + Catalog.CARRIER + " " + number + " " + origin + destination;
        }

        boolean departed() {
            return departureUtc.isBefore(LocalDateTime.now(ZoneOffset.UTC));
        }
    }

    private final Catalog catalog;

    Flights(Catalog catalog) {
        this.catalog = catalog;
    }

    /** The flights of a route on a local departure date (none for a route that is not a market). */
    List<Flight> on(String origin, String destination, LocalDate date) {
        List<Flight> flights = new ArrayList<>();
        Catalog.Market market = catalog.market(origin, destination);
        if (market == null || date == null) {
            return flights;
        }
        int marketIndex = catalog.markets.indexOf(market);
        boolean returning = market.second.equals(origin);
        Catalog.Station from = catalog.stations.get(origin);
        Catalog.Station to = catalog.stations.get(destination);
        for (int slot = 0; slot < SLOT_MINUTES.length; slot++) {
            int minutes = SLOT_MINUTES[slot] + marketIndex * 20 + (returning ? 55 : 0);
            LocalDateTime departure = date.atStartOfDay().plusMinutes(minutes);
            LocalDateTime departureUtc = departure.minusMinutes(from.utcOffset);
            LocalDateTime arrivalUtc = departureUtc.plusMinutes(market.minutes);
            LocalDateTime arrival = arrivalUtc.plusMinutes(to.utcOffset);
            String number = String.valueOf(100 + marketIndex * 10 + slot * 2 + (returning ? 2 : 1));
            double demand = 1 + ((date.getDayOfMonth() + slot * 3 + marketIndex) % 7) * 0.08;
            double baseFare = Math.round((10 + market.minutes * 0.12) * demand * 1000) / 1000.0;
            flights.add(new Flight(number, origin, destination, date, departure, arrival, departureUtc, arrivalUtc,
                    marketIndex, slot, baseFare));
        }
        return flights;
    }

    /** The flight a journey, segment, leg, fare or SSR key names, or null. */
    Flight byKey(String key) {
        if (key == null) {
            return null;
        }
        String[] parts = key.split("~");
        int start = 0;
        while (start < parts.length && !Catalog.CARRIER.equals(parts[start])) {
            start++;
        }
        if (parts.length < start + 5) {
            return null;
        }
        try {
            return byNumber(parts[start + 1], parts[start + 2], parts[start + 3], LocalDate.parse(parts[start + 4]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    Flight byNumber(String number, String origin, String destination, LocalDate date) {
        for (Flight flight : on(origin, destination, date)) {
            if (flight.number.equals(number)) {
                return flight;
            }
        }
        return null;
    }

    /** A flight by its number alone on a date (the number names the market and direction). */
    Flight byNumber(String number, LocalDate date) {
        for (Catalog.Market market : catalog.markets) {
            for (String[] route : new String[][]{{market.first, market.second}, {market.second, market.first}}) {
                Flight flight = byNumber(number, route[0], route[1], date);
                if (flight != null) {
                    return flight;
                }
            }
        }
        return null;
    }

    /** The fare family named at the end of a fare key. */
    Catalog.FareClass fareClass(String fareKey) {
        if (fareKey != null) {
            for (Catalog.FareClass fareClass : catalog.fareClasses) {
                if (fareKey.endsWith("~" + fareClass.productClass)) {
                    return fareClass;
                }
            }
        }
        return null;
    }

    /** The fare in KWD of one passenger type (ADT, CHD) in a fare family. */
    static double fare(Flight flight, Catalog.FareClass fareClass, String passengerType) {
        double adult = flight.baseFare * fareClass.factor;
        return Math.round(("CHD".equals(passengerType) ? adult * 0.75 : adult) * 1000) / 1000.0;
    }

    /** Airport taxes in KWD per passenger and flight. */
    static double tax(Flight flight) {
        return 2.5 + flight.marketIndex * 0.5;
    }

    static String time(LocalDateTime time) {
        return time.format(DATE_TIME);
    }

    /** A UTC time with its zone letter, the form the app parses UTC times in ("yyyy-MM-dd'T'HH:mm:ss'Z'"). */
    static String utc(LocalDateTime time) {
        return time(time) + "Z";
    }

    /** The date part of a date or date-time text ("2024-05-01", "2024-05-01T10:00:00", "05/01/2024"). */
    static LocalDate date(String text) {
        if (text == null || text.length() < 8) {
            return null;
        }
        try {
            if (text.charAt(2) == '/') {
                return LocalDate.of(Integer.parseInt(text.substring(6, 10)), Integer.parseInt(text.substring(0, 2)),
                        Integer.parseInt(text.substring(3, 5)));
            }
            return LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
