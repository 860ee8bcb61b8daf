// Stand-in back end for the tests and the start command (not the airline's server): the small fixed data it
// serves — stations, the markets (routes) between them, countries, titles, document types, currencies, the
// SSRs (extras) it sells and the fare bundles. Everything else the stand-in answers is computed from these
// and from the requests.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    /** The carrier code of the flights (the one the app prints before a flight number). */
    static final String CARRIER = "J9";

    static final class Station {
        final String code, name, cityName, cityNameArabic, airport, countryCode, terminal;
        /** Offset of local time from UTC, in minutes. */
        final int utcOffset;

        Station(String code, String name, String cityNameArabic, String airport, String countryCode, int utcOffset,
                String terminal) {
            this.code = code;
            this.name = name;
            this.cityName = name;
            this.cityNameArabic = cityNameArabic;
            this.airport = airport;
            this.countryCode = countryCode;
            this.utcOffset = utcOffset;
            this.terminal = terminal;
        }
    }

    static final class Country {
        final String code, code3, name, nameArabic, isdCode, currency;

        Country(String code, String code3, String name, String nameArabic, String isdCode, String currency) {
            this.code = code;
            this.code3 = code3;
            this.name = name;
            this.nameArabic = nameArabic;
            this.isdCode = isdCode;
            this.currency = currency;
        }
    }

    /** A route flown both ways, with its block time. */
    static final class Market {
        final String first, second;
        final int minutes;

        Market(String first, String second, int minutes) {
            this.first = first;
            this.second = second;
            this.minutes = minutes;
        }
    }

    /** An extra sold as an SSR: its type groups it the way the app's extras screens do. */
    static final class Ssr {
        final String code, name, type;
        /** Price per passenger and flight in KWD; 0 for free services. */
        final double price;
        final boolean perSegment;

        Ssr(String code, String name, String type, double price, boolean perSegment) {
            this.code = code;
            this.name = name;
            this.type = type;
            this.price = price;
            this.perSegment = perSegment;
        }

        /** The SSR type of the availability the app reads: meals, checked baggage allowances, and the rest. */
        String availabilityType() {
            return "Meal".equals(type) ? "Meal" : "Baggage".equals(type) ? "BaggageAllowance" : "Standard";
        }

        /** The nest (group) of SSRs that the app reads for meals, lounges and extra seats; null for the rest. */
        String nest() {
            return "Meal".equals(type) ? "MEAL" : "Lounge".equals(type) ? "LOUN" : "ExtraSeat".equals(type) ? "EXST" : null;
        }

        /** The fee an SSR is charged under; the wheelchair services share one. */
        String feeCode() {
            return "Wheelchair".equals(type) ? "WCHR" : code;
        }
    }

    static final class Bundle {
        final String code, name, feeCode;
        final double price;
        final String[] ssrCodes;

        Bundle(String code, String name, double price, String... ssrCodes) {
            this.code = code;
            this.name = name;
            this.feeCode = code + "F";
            this.price = price;
            this.ssrCodes = ssrCodes;
        }
    }

    /** A fare family the flights are sold in: product class, name and price factor over the base fare. */
    static final class FareClass {
        final String productClass, name, classOfService;
        final double factor;
        final int seats;

        FareClass(String productClass, String name, String classOfService, double factor, int seats) {
            this.productClass = productClass;
            this.name = name;
            this.classOfService = classOfService;
            this.factor = factor;
            this.seats = seats;
        }
    }

    /** A promotion code: a general discount, or a special fare for a kind of passenger (checked by ID). */
    static final class Promo {
        final String code, name, passengerDiscountCode;
        final int percent;

        Promo(String code, String name, int percent, String passengerDiscountCode) {
            this.code = code;
            this.name = name;
            this.percent = percent;
            this.passengerDiscountCode = passengerDiscountCode;
        }

        boolean special() {
            return passengerDiscountCode != null;
        }
    }

    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Country> countries = new LinkedHashMap<>();
    final List<Market> markets = new ArrayList<>();
    final Map<String, Ssr> ssrs = new LinkedHashMap<>();
    /** The areas of Kuwait where a PCR test sold with the booking (PCRT, PCRK) is taken. */
    final List<String> pcrAreas = List.of("Kuwait City", "Hawalli", "Salmiya", "Farwaniya", "Jahra", "Ahmadi");
    final Map<String, Bundle> bundles = new LinkedHashMap<>();
    final List<FareClass> fareClasses = new ArrayList<>();
    final Map<String, Promo> promos = new LinkedHashMap<>();
    /** Gift vouchers issued (reference code: value and currency); what is used of them is in the Store. */
    final Map<String, Double> voucherValues = new LinkedHashMap<>();
    final Map<String, String> voucherCurrencies = new LinkedHashMap<>();
    /** Fees added with ADD_FEE and kin, by fee code: price in KWD (0: the amount is set by UPDATE_FEE). */
    final Map<String, Double> feePrices = new LinkedHashMap<>();
    /** The fare lock (hold) fee: the booking is held this many hours without payment. */
    final String fareLockFeeCode = "HOLD";
    final int fareLockHours = 24;
    /** Value of one unit of each currency in KWD (prices are kept in KWD). */
    final Map<String, Double> rates = new LinkedHashMap<>();
    /** Titles: key, description, gender. */
    final String[][] titles = {{"MR", "Mr", "Male"}, {"MRS", "Mrs", "Female"}, {"MS", "Ms", "Female"},
            {"MSTR", "Master", "Male"}, {"MISS", "Miss", "Female"}};
    /** Document types: code, name, group. */
    final String[][] documentTypes = {{"PASS", "Passport", "P"}, {"I", "GCC ID", "N"}, {"V", "Visa", "V"}};
    /** Check-in opens this many hours before departure and closes this many minutes before it. */
    final int checkInOpensHours = 48;
    final int checkInClosesMinutes = 60;
    /** Stations whose flights take no mobile boarding pass: their passengers get a printed one at the airport. */
    final List<String> boardingPassAtAirport = List.of("DXB");
    /** The route with a sector alert (from, to) and the trip type it is shown on (ONEWAY, ROUNDTRIP, MULTICITY or ALL). */
    final String[] sectorAlert = {"CAI", "DXB", "MULTICITY"};

    Catalog() {
        station("KWI", "Kuwait", "الكويت", "Kuwait International Airport", "KW", 180, "T5");
        station("DXB", "Dubai", "دبي", "Dubai International Airport", "AE", 240, "T1");
        station("BAH", "Bahrain", "البحرين", "Bahrain International Airport", "BH", 180, "T1");
        station("CAI", "Cairo", "القاهرة", "Cairo International Airport", "EG", 120, "T2");
        station("BOM", "Mumbai", "مومباي", "Chhatrapati Shivaji Maharaj International Airport", "IN", 330, "T2");
        station("IST", "Istanbul", "إسطنبول", "Istanbul Airport", "TR", 180, "I");

        country("KW", "KWT", "Kuwait", "الكويت", "965", "KWD");
        country("AE", "ARE", "United Arab Emirates", "الإمارات العربية المتحدة", "971", "AED");
        country("BH", "BHR", "Bahrain", "البحرين", "973", "BHD");
        country("EG", "EGY", "Egypt", "مصر", "20", "EGP");
        country("IN", "IND", "India", "الهند", "91", "INR");
        country("TR", "TUR", "Turkey", "تركيا", "90", "TRY");
        country("GB", "GBR", "United Kingdom", "المملكة المتحدة", "44", "GBP");
        country("US", "USA", "United States", "الولايات المتحدة", "1", "USD");

        markets.add(new Market("KWI", "DXB", 105));
        markets.add(new Market("KWI", "BAH", 60));
        markets.add(new Market("KWI", "CAI", 180));
        markets.add(new Market("KWI", "BOM", 215));
        markets.add(new Market("KWI", "IST", 255));
        markets.add(new Market("DXB", "CAI", 235));

        rates.put("KWD", 1.0);
        rates.put("AED", 0.0837);
        rates.put("BHD", 0.8156);
        rates.put("EGP", 0.0063);
        rates.put("INR", 0.0037);
        rates.put("TRY", 0.0095);
        rates.put("GBP", 0.3900);
        rates.put("USD", 0.3075);

        fareClasses.add(new FareClass("EL", "Economy Light", "L", 1.0, 9));
        fareClasses.add(new FareClass("EV", "Economy Value", "V", 1.35, 9));
        fareClasses.add(new FareClass("EE", "Economy Extra", "E", 1.8, 9));
        fareClasses.add(new FareClass("BU", "Business", "J", 3.2, 4));

        ssr("VGML", "Vegetarian meal", "Meal", 2.5, true);
        ssr("CHML", "Chicken meal", "Meal", 2.5, true);
        ssr("FSML", "Fish meal", "Meal", 3.0, true);
        ssr("XB10", "Checked baggage 10 kg", "Baggage", 6.0, false);
        ssr("XB20", "Checked baggage 20 kg", "Baggage", 10.0, false);
        ssr("XB30", "Checked baggage 30 kg", "Baggage", 14.0, false);
        ssr("CB07", "Extra hand baggage 7 kg", "HandBaggage", 4.0, false);
        ssr("XBPT", "Cross-airline baggage transfer", "CrossAirlineBaggage", 5.0, false);
        ssr("NSBG", "Non-standard baggage", "NonStandardBaggage", 8.0, false);
        ssr("SPEQ", "Sports equipment", "NonStandardBaggage", 8.0, false);
        ssr("MUSI", "Musical instrument", "NonStandardBaggage", 8.0, false);
        ssr("LOUN", "Lounge access", "Lounge", 12.0, true);
        ssr("LOUC", "Lounge access (child)", "Lounge", 6.0, true);
        ssr("VIV1", "Terminal lounge, one guest", "VivLounge", 15.0, true);
        ssr("VIV2", "Terminal lounge, two guests", "VivLounge", 28.0, true);
        ssr("VIVA", "Terminal lounge, adult", "VivLounge", 15.0, true);
        ssr("VIVC", "Terminal lounge, child", "VivLounge", 8.0, true);
        ssr("PRRT", "Priority services", "Priority", 5.0, false);
        ssr("HMAD", "Meet and assist on departure", "MeetAndAssist", 10.0, false);
        ssr("HMAA", "Meet and assist on arrival", "MeetAndAssist", 10.0, false);
        ssr("HSPC", "Special assistance", "SpecialAssistance", 0.0, false);
        ssr("HVIS", "Visa delivery and immigration support", "VisaDelivery", 15.0, false);
        ssr("WCHR", "Wheelchair to the aircraft door", "Wheelchair", 0.0, true);
        ssr("WCHS", "Wheelchair up the steps", "Wheelchair", 0.0, true);
        ssr("WCHC", "Wheelchair to the seat", "Wheelchair", 0.0, true);
        ssr("PFLY", "Park and fly", "ParkAndFly", 7.0, false);
        ssr("PCAR", "Park and fly parking", "ParkAndFly", 0.0, false); // charged as the PCAR fee the app prices for the stay
        ssr("PCRT", "PCR test", "PcrTest", 15.0, false);
        ssr("PCRK", "PCR test at home", "PcrTest", 20.0, false);
        ssr("FLYA", "Earlier flight on the day", "FlyAhead", 8.0, false);
        ssr("EXST", "Extra seat", "ExtraSeat", 20.0, true);
        ssr("INFT", "Infant", "Infant", 10.0, false);
        ssr("ONLN", "Online check-in", "CheckIn", 0.0, true);
        ssr("UMNR", "Unaccompanied minor", "Umnr", 15.0, true);

        ssr("DFPF", "Perfume", "DutyFree", 18.0, true);
        ssr("DFCH", "Chocolates", "DutyFree", 4.5, true);

        feePrices.put("PFL", 1.0);
        feePrices.put("PCAR", 3.0);
        feePrices.put("MINS", 0.0);
        feePrices.put(fareLockFeeCode, 2.5);
        feePrices.put("DFAR", 0.0);
        feePrices.put("CFAR", 0.0);

        promos.put("WEB10", new Promo("WEB10", "10% off online", 10, null));
        promos.put("STUDENT", new Promo("STUDENT", "Student fare", 15, "STU"));

        voucher("GIFT10", 10.0, "KWD");
        voucher("GIFT100", 100.0, "KWD");
        voucher("GIFT300AED", 300.0, "AED");

        bundle("VALU", "Value", 9.0, "XB20", "CHML");
        bundle("EXTR", "Extra", 18.0, "XB30", "CHML", "PRRT", "LOUN");
    }

    private void voucher(String code, double value, String currency) {
        voucherValues.put(code, value);
        voucherCurrencies.put(code, currency);
    }

    private void station(String code, String name, String cityNameArabic, String airport, String countryCode,
                         int utcOffset, String terminal) {
        stations.put(code, new Station(code, name, cityNameArabic, airport, countryCode, utcOffset, terminal));
    }

    private void country(String code, String code3, String name, String nameArabic, String isdCode, String currency) {
        countries.put(code, new Country(code, code3, name, nameArabic, isdCode, currency));
    }

    private void ssr(String code, String name, String type, double price, boolean perSegment) {
        ssrs.put(code, new Ssr(code, name, type, price, perSegment));
    }

    private void bundle(String code, String name, double price, String... ssrCodes) {
        bundles.put(code, new Bundle(code, name, price, ssrCodes));
    }

    List<Ssr> ssrsOfType(String type) {
        List<Ssr> found = new ArrayList<>();
        for (Ssr ssr : ssrs.values()) {
            if (ssr.type.equals(type)) {
                found.add(ssr);
            }
        }
        return found;
    }

    /** The stations served from a station (its markets). */
    List<String> destinations(String station) {
        List<String> destinations = new ArrayList<>();
        for (Market market : markets) {
            if (market.first.equals(station)) {
                destinations.add(market.second);
            } else if (market.second.equals(station)) {
                destinations.add(market.first);
            }
        }
        return destinations;
    }

    Market market(String origin, String destination) {
        for (Market market : markets) {
            if (market.first.equals(origin) && market.second.equals(destination)
                    || market.second.equals(origin) && market.first.equals(destination)) {
                return market;
            }
        }
        return null;
    }

    String currencyOf(String station) {
        Station found = stations.get(station);
        Country country = found == null ? null : countries.get(found.countryCode);
        return country == null ? "KWD" : country.currency;
    }

    /** An amount in KWD expressed in a currency (three decimals for KWD and BHD, two otherwise). */
    double convert(double kwd, String currency) {
        Double rate = rates.get(currency);
        double value = rate == null ? kwd : kwd / rate;
        double scale = "KWD".equals(currency) || "BHD".equals(currency) || rate == null ? 1000 : 100;
        return Math.round(value * scale) / scale;
    }

    /** An amount from one currency to another. */
    double convert(double amount, String from, String to) {
        Double rate = rates.get(from);
        return convert(amount * (rate == null ? 1 : rate), to);
    }
}
