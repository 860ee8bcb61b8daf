// Stand-in back end for the tests and the start command (not the airline's server): the start job —
// the reference data of SplashScreen1 (stations and markets, settings, titles and document types,
// countries) and the configuration calls of SplashScreen1, SliderMenuActivity and HomeFragment, all
// answered from the Catalog. The TOKEN calls are in AccountHandlers.
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Binds each path constant to a GET handler through BackendServer.route, and every handler answers
 * with a value built from Gson JSON trees by Json.obj and Json.arr. Most handlers only read
 * call.store.catalog, so the answers follow whatever stations, countries, SSRs, bundles and promos
 * the Catalog holds, while holdTime reads a system property and some fields are fixed literals.
 * The banner list and the banner image work as a pair: each URL that banners returns points at the
 * /banners/ route, whose handler paints a solid PNG coloured from the hash of the request suffix.
 * The countries answer can be slowed through a system property, and the trip-add settings route is
 * answered by PartnerHandlers.
 */
final class StartHandlers {

    /** The SSR types a Savers Club member buys at a discount, and the discount (percent). */
    static final List<String> SAVERS_CLUB_SSR_TYPES = List.of("Baggage", "Meal");
    static final int SAVERS_CLUB_SSR_DISCOUNT = 20;

    private StartHandlers() {
    }

    static void register(BackendServer server) {
        server.route(CONSTATNTS.GET_STATIONS, "GET", StartHandlers::stations);
        server.route(CONSTATNTS.GET_SETTINGS, "GET", call -> settings(call.store.catalog));
        server.route(CONSTATNTS.GET_ALLRESOURCES, "GET", call -> allResources(call.store.catalog));
        server.route(CONSTATNTS.GET_ALL_COUNTRIES, "GET", StartHandlers::countries);
        server.route(CONSTATNTS.GET_RESOURCE_COUNTRIES, "GET", StartHandlers::resourceCountries);
        server.route(CONSTATNTS.GET_SiteCore, "GET", call -> Json.obj("ref", UUID.randomUUID().toString()));
        server.route(CONSTATNTS.RESOURCES_SSRS_CODES, "GET", StartHandlers::ssrResources);
        server.route(CONSTATNTS.GET_RESOURCE_SSRS, "GET", StartHandlers::ssrResources);
        server.route(CONSTATNTS.GET_MEALS_NAMES, "GET", StartHandlers::mealNames);
        server.route(CONSTATNTS.getMealsItems, "GET", StartHandlers::mealItems);
        server.route(CONSTATNTS.getDutyFreeItemDetails, "GET", StartHandlers::dutyFree);
        server.route(CONSTATNTS.BundleFareDetailsSettings, "GET", StartHandlers::bundleSettings);
        server.route(CONSTATNTS.Get_Bundle_Fares, "GET", StartHandlers::bundleFares);
        server.route(CONSTATNTS.CROSS_AIRLINE_RESOURCES, "GET", StartHandlers::crossAirlineResources);
        server.route(CONSTATNTS.FlyAHeadSettingDetails, "GET", StartHandlers::flyAheadSettings);
        server.route(CONSTATNTS.ENABLEDPAYMENTGATEWAYPAYMENTS, "GET",
                call -> Json.obj("enablePaymentGatewayFee", Json.arr(), "paymentGatewayFeecode", Json.arr()));
        server.route(CONSTATNTS.GET_MOBILEBANNERSFROM_CMS, "GET", StartHandlers::banners);
        server.route(CONSTATNTS.BASE_URL + "/banners/", "GET", StartHandlers::bannerImage);
        server.route(CONSTATNTS.SECTOR_ALERT_MESSAGE, "GET", call -> sectorAlerts(call.store.catalog));
        server.route(CONSTATNTS.getRestrictionStationsList, "GET", call -> restrictedStations(call.store.catalog));
        server.route(CONSTATNTS.getGstNumber, "GET", StartHandlers::gstNumbers);
        server.route(CONSTATNTS.GETHOLDTIME, "GET", call -> holdTime());
        server.route(CONSTATNTS.ALL_PROMO_CODES, "GET", StartHandlers::allPromoCodes);
        server.route(CONSTATNTS.getPromoCodeDataList, "GET", StartHandlers::promoCodeList);
        server.route(CONSTATNTS.PASSENGER_DISC_PROMO, "GET", StartHandlers::passengerDiscountPromos);
        server.route(CONSTATNTS.GET_IDPROMOLINK, "GET", StartHandlers::idPromoLinks);
        server.route(CONSTATNTS.SaversSsrsDiscount, "GET", StartHandlers::saversDiscounts);
        server.route(CONSTATNTS.getSaversClubSsrsDiscountPercentage, "GET", StartHandlers::saversDiscounts);
        server.route(CONSTATNTS.tripAddSettingDetails, "GET", PartnerHandlers::tripAddSettings);
        // The IP lookup the code names in full (https://extreme-ip-lookup.com/json/?key=...).
        server.route("https://extreme-ip-lookup.com/json/", "GET", StartHandlers::ipLookup);
    }

    /**
     * Stations with their markets (JSONArray), saved by SplashScreen1 into the app's database. No station has
     * an outside search engine, so none has the key externalSearchEngine (the app reads any value as one).
     */
    private static Object stations(Call call) {
        Catalog catalog = call.store.catalog;
        JsonArray stations = new JsonArray();
        for (Catalog.Station station : catalog.stations.values()) {
            Catalog.Country country = catalog.countries.get(station.countryCode);
            stations.add(Json.obj(
                    "stationcode", station.code,
                    "stationName", station.name,
                    "citycode", station.code,
                    "cityName", station.cityName,
                    "countryCode", station.countryCode,
                    "countryName", country.name,
                    "countryDefaultCurrency", country.currency,
                    "countryArabicName", country.nameArabic,
                    "stationCityArabicName", station.cityNameArabic,
                    "enAirportName", station.airport,
                    "arAirportName", station.airport,
                    "ruAirportName", station.airport,
                    "markets", catalog.destinations(station.code)));
        }
        return stations;
    }

    /** GET_MOBILEBANNERSFROM_CMS + language: the image URLs of the home carousel, a banner per market. */
    private static Object banners(Call call) {
        JsonArray banners = new JsonArray();
        for (Catalog.Market market : call.store.catalog.markets) {
            banners.add(CONSTATNTS.BASE_URL + "/banners/" + call.suffix + "/" + market.first + "-" + market.second + ".png");
        }
        return banners;
    }

    /** A banner's image: a plain placeholder, one colour per banner. */
    private static Object bannerImage(Call call) throws IOException {
        BufferedImage image = new BufferedImage(1080, 540, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(call.suffix.hashCode() & 0x7F7F7F));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** SECTOR_ALERT_MESSAGE: the alert of the Catalog's route, told from its stations and countries. */
    private static Object sectorAlerts(Catalog catalog) {
        Catalog.Station from = catalog.stations.get(catalog.sectorAlert[0]);
        Catalog.Station to = catalog.stations.get(catalog.sectorAlert[1]);
        String message = "<p>Travellers from " + from.cityName + " to " + to.cityName + " need a visa for "
                + catalog.countries.get(to.countryCode).name + " before they board.</p>";
        return Json.obj("success", true, "sectorResponse", Json.arr(Json.obj("fromStationCode", from.code,
                "toStationCode", to.code, "tripType", catalog.sectorAlert[2], "message", message, "messageInAr", message)));
    }

    /** The routes whose boarding passes are printed at the airport ({from, to} per route from such a station). */
    private static Object restrictedStations(Catalog catalog) {
        JsonArray routes = new JsonArray();
        for (String station : catalog.boardingPassAtAirport) {
            for (String destination : catalog.destinations(station)) {
                routes.add(Json.obj("from", station, "to", destination));
            }
        }
        return Json.obj("boardingPassDisable", routes);
    }

    /** The check-in window of the Catalog, as GenralCheckInSettings offsets (hours:minutes:seconds). */
    private static Object settings(Catalog catalog) {
        String opens = String.format("%02d:00:00", catalog.checkInOpensHours);
        String closes = String.format("%02d:%02d:00", catalog.checkInClosesMinutes / 60, catalog.checkInClosesMinutes % 60);
        return Json.obj("data", Json.obj("GenralCheckInSettings", Json.obj("settingsBookingCheckIn",
                Json.obj("value", Json.obj("checkedInOpenOffset", opens, "checkedInCloseOffset", closes)))));
    }

    private static Object allResources(Catalog catalog) {
        JsonArray titles = new JsonArray();
        for (String[] title : catalog.titles) {
            titles.add(Json.obj("titleKey", title[0], "description", title[1], "gender", title[2]));
        }
        JsonArray documents = new JsonArray();
        for (String[] type : catalog.documentTypes) {
            documents.add(Json.obj("documentTypeCode", type[0], "name", type[1], "inActive", "false",
                    "isExpirationDateRequired", String.valueOf(!"N".equals(type[2])), "group", type[2]));
        }
        return Json.obj("data", Json.obj(
                "resourceTitles", Json.obj("values", titles),
                "resourceDocumentTypes", Json.obj("values", documents)));
    }

    /** GET_ALL_COUNTRIES, answered after standin.countriesDelay milliseconds (none unless set), as a slow network would. */
    private static Object countries(Call call) throws InterruptedException {
        Thread.sleep(Long.getLong("standin.countriesDelay", 0));
        JsonArray countries = new JsonArray();
        for (Catalog.Country country : call.store.catalog.countries.values()) {
            countries.add(Json.obj("countryCode", country.code, "countryName", country.name,
                    "arabicCountryName", country.nameArabic, "isdCode", country.isdCode,
                    "countryNameWithISDCode", country.name + " (+" + country.isdCode + ")",
                    "currencyCode", country.currency, "countryCode3C", country.code3));
        }
        return Json.obj("countriesCompleteDetails", countries);
    }

    private static Object resourceCountries(Call call) {
        JsonArray countries = new JsonArray();
        for (Catalog.Country country : call.store.catalog.countries.values()) {
            countries.add(Json.obj("countryCode", country.code, "countryCode3C", country.code3, "name", country.name));
        }
        return Json.obj("data", Json.obj("resourceCountriesv2", Json.obj("values", countries)));
    }

    /** The SSRs the stand-in sells (RESOURCES_SSRS_CODES and GET_RESOURCE_SSRS). */
    private static Object ssrResources(Call call) {
        JsonArray values = new JsonArray();
        for (Catalog.Ssr ssr : call.store.catalog.ssrs.values()) {
            values.add(Json.obj("ssrCode", ssr.code, "name", ssr.name, "ssrType", ssr.type, "feeCode", ssr.code,
                    "allowed", true, "inActive", false, "limitPerPassenger", 1, "unitValue", 1));
        }
        return Json.obj("data", Json.obj("resourceSsrs", Json.obj("values", values)));
    }

    private static Object mealNames(Call call) {
        JsonArray meals = new JsonArray();
        for (Catalog.Ssr meal : call.store.catalog.ssrsOfType("Meal")) {
            meals.add(Json.obj("ssrCode", meal.code, "name", meal.name));
        }
        return meals;
    }

    private static JsonObject price(Catalog catalog, Catalog.Ssr ssr, String currency) {
        return Json.obj("oldPrice", String.valueOf(catalog.convert(ssr.price, currency)), "discount", "0",
                "OldCurrencyCode", currency);
    }

    /** The meal catalogue (getMealsItems + platform); a guest is told so when the token is a guest's. */
    private static Object mealItems(Call call) {
        Catalog catalog = call.store.catalog;
        boolean guest = true;
        try {
            guest = call.session().account == null;
        } catch (ApiError noSession) {
            // the catalogue is public; without a session the caller is a guest
        }
        JsonArray items = new JsonArray();
        for (Catalog.Ssr meal : catalog.ssrsOfType("Meal")) {
            items.add(Json.obj("ssrCode", meal.code, "mealName", Json.text(meal.name), "description", Json.text(meal.name),
                    "price", price(catalog, meal, "KWD"), "logo", CONSTATNTS.MEAL_URL + meal.code + ".png",
                    "includedTest", Json.text("")));
        }
        return Json.obj("isGuestUser", guest, "Meals", Json.arr(
                Json.obj("name", Json.text("Hot meals"), "items", items, "isBundleGroup", false)));
    }

    private static Object dutyFree(Call call) {
        Catalog catalog = call.store.catalog;
        JsonArray items = new JsonArray();
        for (Catalog.Ssr item : catalog.ssrsOfType("DutyFree")) {
            items.add(Json.obj("ssrCode", item.code, "name", Json.obj("en", item.name, "ar", item.name),
                    "price", Json.obj("oldPrice", String.valueOf(item.price), "discount", "0")));
        }
        JsonObject name = Json.obj("en", "Duty free", "ar", "Duty free");
        return Json.obj("response", Json.arr(Json.obj("name", name, "isBundleGroup", false, "products",
                Json.arr(Json.obj("name", name, "note", Json.obj("en", "", "ar", ""), "items", items)))));
    }

    private static Object bundleSettings(Call call) {
        Catalog catalog = call.store.catalog;
        JsonArray bundles = new JsonArray();
        for (Catalog.Bundle bundle : catalog.bundles.values()) {
            JsonArray benefits = new JsonArray();
            for (String code : bundle.ssrCodes) {
                Catalog.Ssr ssr = catalog.ssrs.get(code);
                benefits.add(Json.obj("description", Json.text(ssr.name), "descriptionData",
                        Json.text("Included in the package price"),
                        "iconURL", "", "isBundleSsr", true, "ssrcode", Json.arr(code), "ssrfeecode", code,
                        "ssrname", ssr.name));
            }
            bundles.add(Json.obj("bundlecode", bundle.code, "bundlename", Json.text(bundle.name),
                    "bundlefeecode", bundle.feeCode, "bundlessrcode", bundle.code, "benefits", benefits,
                    "description", Json.text(bundle.name + " bundle"), "bundlecolor1", "#1B3F8B",
                    "bundlecolor2", "#F7B500", "add_an_additional", Json.text("Add"), "and_get", Json.text("And get all it includes for FREE!")));
        }
        return Json.obj("bundleData", bundles);
    }

    private static Object bundleFares(Call call) {
        JsonArray bundles = new JsonArray();
        int rank = 1;
        for (Catalog.Bundle bundle : call.store.catalog.bundles.values()) {
            bundles.add(Json.obj("name", bundle.name, "description", bundle.name + " bundle", "rank", rank++,
                    "bundleCode", bundle.code, "feeCode", bundle.feeCode, "bookingQueueCode", "",
                    "allSsrsRequired", true, "hasPrice", true, "inActive", false));
        }
        return Json.obj("data", bundles);
    }

    private static JsonObject section(String title, String line) {
        return Json.obj("title", Json.text(title), "descritionline1", Json.text(line), "descritionline2", Json.text(""));
    }

    private static JsonObject terms(String title) {
        return Json.obj("termsAndConditions", Json.obj("title", Json.obj("en", title, "ar", title),
                "description", Json.obj("en", Json.arr(title), "ar", Json.arr(title))));
    }

    private static JsonArray namedSsrs(Catalog catalog, String type) {
        JsonArray list = new JsonArray();
        for (Catalog.Ssr ssr : catalog.ssrsOfType(type)) {
            list.add(Json.obj("enName", ssr.name, "arName", ssr.name, "ssrcode", ssr.code));
        }
        return list;
    }

    private static Object crossAirlineResources(Call call) {
        Catalog catalog = call.store.catalog;
        JsonArray stations = new JsonArray();
        JsonArray terminals = new JsonArray();
        int terminal = 1;
        for (Catalog.Station station : catalog.stations.values()) {
            stations.add(Json.obj("stationCode", station.code, "stationName", station.name));
            terminals.add(Json.obj("TerminalNo", terminal++, "TerminalName", station.terminal));
        }
        List<String> dfarBenefits = new ArrayList<>(List.of("Rebook a disrupted flight at no cost"));
        return Json.obj(
                "BankSpecialfarePromo", Json.obj("Head", Json.text("Bank card offer"), "Valid", Json.text("Card accepted"),
                        "Invalid", Json.text("Card not eligible"), "Buttom", Json.text("Validate")),
                "StationDetails", stations,
                "TerminalDetails", terminals,
                "specialAssistanceSection", section("Special assistance", "Tell us what help you need."),
                "meetAndAssistSection", section("Meet and assist", "We meet you at the airport."),
                "VisaDeliveryAndImmigrationSupportService", Json.obj("title", Json.text("Visa delivery"),
                        "descritionline1", Json.text("Your visa delivered at the airport."), "Points", Json.arr(),
                        "descritionline2", Json.text(""), "important", Json.obj("title", Json.text("Important"),
                                "description", Json.text("Carry your passport."))),
                "specailAssistanceTAC", terms("Special assistance terms"),
                "meetAndAssistTAC", terms("Meet and assist terms"),
                "visaImmigrationSupportTAC", terms("Visa support terms"),
                "nonStandardBaggageTAC", terms("Non-standard baggage terms"),
                "DfarSelectPopup", Json.obj("EnDfarHeading", "Disruption protection", "EnDfarSubHeading", "",
                        "EnDfarBenefits", dfarBenefits, "ArDfarHeading", "Disruption protection", "ArDfarSubHeading", "",
                        "ArDfarBenefits", dfarBenefits, "RuDfarHeading", "Disruption protection", "RuDfarSubHeading", "",
                        "RuDfarBenefits", dfarBenefits),
                "DfarModifyPopup", Json.obj("EnDfarHeading", "Disruption protection", "ArDfarHeading",
                        "Disruption protection", "RuDfarHeading", "Disruption protection", "EnBenefitsList", dfarBenefits,
                        "ArBenefitsList", dfarBenefits, "RuBenefitsList", dfarBenefits),
                "wheelChairAssistance", namedSsrs(catalog, "Wheelchair"),
                "nonStandardBaggage", namedSsrs(catalog, "NonStandardBaggage"),
                "TimeSettings", Json.obj("MinimumHours", catalog.checkInClosesMinutes / 60, "MaximumHours",
                        catalog.checkInOpensHours),
                "infantData", Json.obj("title", Json.obj("en", "Infant", "ar", "Infant"),
                        "description", Json.obj("en", "Under 2 years on the day of travel", "ar", ""),
                        "departingText", Json.obj("en", "Departing", "ar", ""), "returnText", Json.obj("en", "Returning", "ar", "")),
                "studentAgeRestriction", Json.arr(Json.obj("minAge", 12, "maxAge", 25, "promocode", "STUDENT",
                        "promocodeName", catalog.promos.get("STUDENT").name)),
                "serviceChanrgesText", Json.text("Service charges included"),
                "UmnrAge", Json.obj("minAge", 6, "maxAge", 12),
                "isUmnrAllowedInConnectingFlight", false,
                "infantMaxLimit", 1,
                "isDfarAllowed", ProtectionHandlers.offered("DFAR"),
                "isCfarAllowed", ProtectionHandlers.offered("CFAR"),
                "isHtsAllowed", false,
                "AutoFillPromocode", "",
                "isFareUpgradePopupsAllowed", false,
                "appIdForLitmus", "",
                "isLitmusEnabled", false);
    }

    private static Object flyAheadSettings(Call call) {
        JsonObject text = Json.obj("en", "Fly ahead", "ar", "Fly ahead", "ru", "Fly ahead");
        String description = "Ready early? Fly ahead lets you take an earlier flight of the same route on the day of your trip.";
        String data = "On the day, choose the earlier flight in Manage booking, while it has seats.";
        return Json.obj("Success", true, "Message", "", "Errors", "", "response", Json.obj("data", Json.obj(
                "TitleEn", "Fly ahead", "TitleAr", "Fly ahead", "TitleRu", "Fly ahead",
                "TitleDescriptionEn", "Take an earlier flight on the same day", "TitleDescriptionAr", "Take an earlier flight on the same day",
                "DescriptionEn", description, "DescriptionAr", description, "DescriptionDataEn", data, "DescriptionDataAr", data,
                "FlyaheadAvailabilityStartMins", 120, "FlyaheadAvailabilityEndMins", 720,
                "IncludeFees", Json.arr("FLYA"), "ExcludeAncillaries", Json.arr(),
                "FlyaheadEligibleSSRCodes", Json.arr("FLYA"),
                "AddingFlyaheadTextEn", "Add fly ahead for this journey",
                "AddingFlyaheadTextAr", "Add fly ahead for this journey",
                "seatWarningMessage", text,
                "HTSSettings", Json.obj("CFARMadatory", false, "DFARMandatory", false),
                "IsApplicableForDuoSeat", false, "IsApplicableForConnectingFlights", false,
                "FlyaheadEnablingFlows", Json.obj("FlyaheadTimePeriod", true, "IsEnabledForBookingFlow", true,
                        "IsEnabledForManageFlow", true, "IsEnabledForModifyFlow", true, "IsEnabledForCheckinFlow", true))));
    }

    private static Object gstNumbers(Call call) {
        JsonArray numbers = new JsonArray();
        int serial = 1;
        for (Catalog.Station station : call.store.catalog.stations.values()) {
            if ("IN".equals(station.countryCode)) {
                numbers.add(Json.obj("station", station.code, "address", station.airport,
                        "gstnumber", String.format("27AAACJ%04dK1Z%d", 4000 + serial, serial), "pannumber",
                        String.format("AAACJ%04dK", 4000 + serial)));
                serial++;
            }
        }
        return Json.obj("response", numbers);
    }

    /** The hold timers are the stand-in's session lifetime (standin.sessionSeconds). */
    private static Object holdTime() {
        JsonObject seconds = Json.obj("numberOfSeconds", Long.getLong("standin.sessionSeconds", 1200));
        return Json.obj("holdTime", Json.obj("booking", seconds, "checkin", seconds, "modify", seconds));
    }

    /** ALL_PROMO_CODES: FlightSearch holds the passenger types a code is open to, Sectors "*-*" every route (the search tabs read them so). */
    private static Object allPromoCodes(Call call) {
        JsonArray promos = new JsonArray();
        long id = 1;
        for (Catalog.Promo promo : call.store.catalog.promos.values()) {
            promos.add(Json.obj("Id", id++, "PromoCode", promo.code, "PromoName", promo.name, "PromoNameArabic", promo.name,
                    "Description", promo.name, "DescriptionArabic", promo.name, "DiscountPercentage",
                    String.valueOf(promo.percent), "IsActive", true, "isVisible", true, "IsGeneric", !promo.special(),
                    "IsSpecialFarePromo", promo.special(), "IsSpecialFareBank", false, "IsAgent", false,
                    "AgeRestriction", promo.special(), "PaxDiscountTypeCode", promo.passengerDiscountCode,
                    "PromoTypeCode", promo.special() ? "SF" : "PC", "AllowedRoles", Json.arr("WWWA", "WWWM", "WWWC"),
                    "FlightSearch", Json.arr("ADT", "CHD", "INFT", "DUO", "UMNR"), "tripType", Json.arr("OW", "RT", "MC"),
                    "Sectors", Json.arr("*-*"), "IsApplicableForWebMobile", true, "IsApplicableForMember", true,
                    "isAutoPopulatePromo", false, "TermsConditions", Json.arr(promo.name)));
        }
        return Json.obj("PromoCode", Json.obj("promoCode", promos));
    }

    private static Object promoCodeList(Call call) {
        JsonArray promos = new JsonArray();
        for (Catalog.Promo promo : call.store.catalog.promos.values()) {
            if (!promo.special()) {
                promos.add(Json.obj("promoCode", promo.code, "description", promo.name, "descriptionArabic", promo.name,
                        "discountPercentage", String.valueOf(promo.percent), "termsConditions", promo.name,
                        "termsConditionsArabic", promo.name));
            }
        }
        return Json.obj("promoCode", Json.obj("promoCode", promos));
    }

    private static Object passengerDiscountPromos(Call call) {
        JsonArray promos = new JsonArray();
        for (Catalog.Promo promo : call.store.catalog.promos.values()) {
            if (promo.special()) {
                promos.add(Json.obj("promoTypeCode", "SF", "promoCode", promo.code, "paxdiscountTypeCode",
                        promo.passengerDiscountCode, "ssrCode", "", "queueCode", "", "promoName", promo.name,
                        "promoNameArabic", promo.name, "isAgent", false, "isActive", true, "ageRestriction", true,
                        "flightSearch", Json.arr("OW", "RT", "MC"), "allowedRoles", Json.arr("WWWA", "WWWM", "WWWC")));
            }
        }
        return Json.obj("data", promos);
    }

    private static Object idPromoLinks(Call call) {
        JsonArray links = new JsonArray();
        for (Catalog.Promo promo : call.store.catalog.promos.values()) {
            if (promo.special()) {
                links.add(Json.obj("promoCode", promo.code, "promoName", promo.name,
                        "idText", Json.text("Carry a valid ID for the " + promo.name.toLowerCase()),
                        "moreDetails", Json.text(promo.name), "link", Json.text("")));
            }
        }
        return links;
    }

    /** Savers Club discounts on extras, which a member is sold at (registration itself happens on the subscription site). */
    private static Object saversDiscounts(Call call) {
        JsonArray discounts = new JsonArray();
        String percent = String.valueOf(SAVERS_CLUB_SSR_DISCOUNT);
        for (String type : SAVERS_CLUB_SSR_TYPES) {
            JsonArray codes = new JsonArray();
            for (Catalog.Ssr ssr : call.store.catalog.ssrsOfType(type)) {
                codes.add(ssr.code);
            }
            discounts.add(Json.obj("ssrName", type, "discountPercentage", percent, "ssrCodes", codes,
                    "enDiscount", percent + "% off", "arDiscount", percent + "%", "ruDiscount", percent + "%"));
        }
        return Json.obj("isSaverClubRegistrationenabled", true, "ssrDiscounts", discounts);
    }

    /** The caller is placed in the country of the stand-in's first (hub) station. */
    private static Object ipLookup(Call call) {
        Catalog catalog = call.store.catalog;
        Catalog.Station hub = catalog.stations.values().iterator().next();
        Catalog.Country country = catalog.countries.get(hub.countryCode);
        return Json.obj("status", "success", "query", "127.0.0.1", "countryCode", country.code, "country", country.name,
                "city", hub.cityName, "region", hub.cityName, "continent", "Asia", "ipType", "Business",
                "timezone", "UTC" + (hub.utcOffset >= 0 ? "+" : "") + hub.utcOffset / 60);
    }
}
