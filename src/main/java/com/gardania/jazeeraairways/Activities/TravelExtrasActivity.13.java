package com.gardania.jazeeraairways.Activities;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Data;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.ParkFlyMeals;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists the travel extras (SSR add-ons) a passenger can buy for a booking and reacts
 * to taps on each row through the adapter's layout-click listener.
 */
public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {
       // Recyclerview for the Travel Extra Screen
       private RecyclerView travel_extras_recycler;
       // Adapter class
       private TravelExtrasAdapter travelExtrasAdapter;
       /**
        * Set when the screen is opened from check-in. Most filters below change meaning under this
        * flag: journeys, segments, legs and passengers are narrowed to the check-in selection.
        */
       public boolean fromCheckIn;
       /**
        * Origin and destination are matched case-insensitively against segment details to pick the
        * segmentKey used in check-in and manage-booking flows.
        */
       private String origin, desitnation, returnDate;
       private String departuredate;
       /**
        * Every extra found in the SSR availability, one entry per match. Duplicates are expected
        * here and are collapsed by name later in showtravelextras.
        */
       private final List<TravelExtrasModel> journeylist = new ArrayList<>();
       /**
        * Holds the key of the last segment whose origin and destination match the screen's origin
        * and destination. Later matches overwrite earlier ones.
        */
       public String segmentKey;
       private boolean isBaggegeAvlblity, isFirstJrnyBaggageAllowed, isSecndBaggageJrnyAllowed, fromManageBook, isBusinessClass;
       private String previousScreen;
       private MealsModel mealsModel;
       private String arrival = "";
       private String depature = "";
       private boolean isFromMultiCity, onwardbusClass, retbusClass;
       private List<SsrAvailabilityv2.SegmentSsr> segmentSsrs;
       private List<SsrAvailabilityv2.LegSsr> legSsrs;
       private List<SsrAvailabilityv2.JourneySSr> journeySSrs;
       /**
        * The final ordered list handed to the adapter. The same object is also stored in
        * SingeltonClass, so later changes to it are visible there too.
        */
       private List<TravelExtrasModel> jrnysegmentlistpos;
       private Data data;
       /**
        * Park-and-fly entries (PCAR and PFLY) collected from every journey, with the price and
        * ssrKey of the first passenger availability.
        */
       private final List<ParkFlyMeals> mealsList = new ArrayList<>();
       private MealsModel bookingData;
       private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
       private String insuranceAmount = "";
       private LinearLayout tripAddProductsErrorLayout;
       private String passenger = "";
       boolean isIrop;
       boolean isSaversClub;
       /**
        * Receives the extras in display order. It is cleared at the start of each ordering pass so
        * repeated calls do not stack entries.
        */
       private List<TravelExtrasModel> travelSsrsSequencePos = new ArrayList<>();
       boolean value = false;
       /**
        * Only segments with exactly this key are considered in the check-in flow. Keys are
        * compared case-sensitively with equals.
        */
       private String selectedSegmentKeyInCheckInFlow = "";
       /**
        * Only journeys with exactly this key are considered in the check-in flow. Keys are
        * compared case-sensitively with equals.
        */
       private String selectedJourneyKeyInCheckInFlow = "";
       /**
        * Display name for the fly-ahead extra. It is both the row label and the lookup key when
        * ordering, so it must match what the adapter expects.
        */
       String flyAHeadTextName = "";
       /**
        * Copy of the deduplicated extras list kept for the IROP drop-SSR step at the end of
        * showtravelextras.
        */
       List<TravelExtrasModel> jrnysegmentlistIrop = new ArrayList<>();

       /**
        * Origin, destination and key of one leg. It is used only to build the "origin|destination"
        * sector string for the meal check in the modify flow.
        */
       class legSetup {
              String destion;
              String soucre;
              String legkey;
       }

       // Builds the list of travel extras offered for the booking from the SSR availability, filters and orders it, and shows it.
       private void showtravelextras() {
              // True when any passenger has the type code "OTS". The fly-ahead extra is then
              // offered only if the settings allow duo seats.
              boolean isOTSAvailable = false;
              // Any exception while scanning passengers is printed and ignored, so isOTSAvailable
              // stays false in that case.
              try {
                     if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                            for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                                   if (passenger.value != null && passenger.value.passengerTypeCode != null && !passenger.value.passengerTypeCode.isEmpty() && passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                          isOTSAvailable = true;
                                          break;
                                   }
                            }
                     }
              } catch (Exception ex) {
                     ex.printStackTrace();
              }

              // To Check Multisegment case
              boolean isMultiSegmentJourney = false;
              // A journey counts as multi-segment when it has more than one segment. One such
              // journey is enough to switch fly-ahead handling to isComingFlyAHeadSsrApplicaple.
              try {
                     // journeys is not null-checked before isEmpty. A null list throws, the catch
                     // prints it, and the flag stays false.
                     if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.passengers != null && !bookingData.data.booking.journeys.isEmpty()) {
                            for (Journeys journeys : bookingData.data.booking.journeys) {
                                   if (journeys.segments != null && !journeys.segments.isEmpty()) {
                                          if (journeys.segments.size() > 1) {
                                                 isMultiSegmentJourney = true;
                                                 break;
                                          }
                                   }
                            }
                     }
              } catch (Exception ex) {
                     ex.printStackTrace();
              }

              // In check-in, the segmentKey is picked before any SSR is processed. The last
              // segment whose origin and destination match wins.
              if (fromCheckIn) {
                     for (int j = 0; j < segmentSsrs.size(); j++) {
                            if (segmentSsrs.get(j).segmentDetails.destination.equalsIgnoreCase(desitnation) && segmentSsrs.get(j).segmentDetails.origin.equalsIgnoreCase(origin)) {
                                   segmentKey = segmentSsrs.get(j).segmentKey;
                            }
                     }
              }

              // Journey-level SSRs come first, so their entries sit ahead of segment and leg
              // entries in journeylist. Dedup keeps the first entry per name, so a journey-level
              // code wins when the same label appears at several levels.
              if (journeySSrs != null) {
                     for (int j = 0; j < journeySSrs.size(); j++) {
                            // Each journey is wrapped separately. A failure inside one journey
                            // skips the rest of that journey's SSRs but not the other journeys.
                            try {
                                   boolean isProceed = true;
                                   // In check-in only the selected journey is processed. All other
                                   // journeys are skipped whole.
                                   if (fromCheckIn && !journeySSrs.get(j).journeyKey.equals(selectedJourneyKeyInCheckInFlow)) {
                                          isProceed = false;
                                   }

                                   if (isProceed) {
                                          for (SsrAvailabilityv2.Meals meals : journeySSrs.get(j).ssrs) {
                                                 boolean isFlyAheadSeatSsrApplicablePax = false;
                                                 // A code listed in flyaheadEligibleSSRCodes skips
                                                 // the passenger-selection check below. Fly-ahead
                                                 // seats are then offered in check-in even when no
                                                 // selected passenger appears in its availability.
                                                 if (fromCheckIn && Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                        for (String flyAheadEligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                               // Empty or null codes in the settings list are
                                                               // ignored and never match.
                                                               if (flyAheadEligibleSsrCode != null && !flyAheadEligibleSsrCode.isEmpty()) {
                                                                      if (meals.ssrCode.equalsIgnoreCase(flyAheadEligibleSsrCode)) {
                                                                             isFlyAheadSeatSsrApplicablePax = true;
                                                                      }
                                                               }
                                                        }
                                                 }

                                                 // In check-in, an SSR is kept only if at least one
                                                 // of its availability entries has a passenger key
                                                 // found in the singleton's passenger list. Keys are
                                                 // compared case-insensitively.
                                                 boolean isPaxSelectedInCheckin = false;
                                                 if (fromCheckIn && !isFlyAheadSeatSsrApplicablePax) {
                                                        // passengersAvailability is dereferenced directly. A
                                                        // null list throws and aborts the rest of this
                                                        // journey through the outer catch.
                                                        if (meals.passengersAvailability.size() > 0) {
                                                               for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                                                                      if (passengersAvailability.value.passengerKey != null && !passengersAvailability.value.passengerKey.isEmpty()) {
                                                                             for (TripsDetailModel tripsDetailModel : SingeltonClass.Instance().getPasslist()) {
                                                                                    if (tripsDetailModel.getPasskey() != null && !tripsDetailModel.getPasskey().isEmpty()) {
                                                                                           if (passengersAvailability.value.passengerKey.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                                                                                                  isPaxSelectedInCheckin = true;
                                                                                                  // This break leaves only the inner passenger loop.
                                                                                                  // Remaining availability entries are still scanned,
                                                                                                  // which does not change the result once the flag is
                                                                                                  // true.
                                                                                                  break;
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               }
                                                        }
                                                 }

                                                 boolean isProceedSsr = true;
                                                 // Outside check-in every SSR proceeds. Inside
                                                 // check-in an SSR needs a selected passenger or a
                                                 // fly-ahead-eligible code.
                                                 if (fromCheckIn && !isPaxSelectedInCheckin && !isFlyAheadSeatSsrApplicablePax) {
                                                        isProceedSsr = false;
                                                 }

                                                 if (isProceedSsr) {
                                                        // A fresh model is created per SSR. It is added to
                                                        // journeylist only when a branch below accepts the
                                                        // code.
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();

                                                        // SSRs without both a type and a code are ignored
                                                        // entirely.
                                                        if (meals.ssrType != null && !meals.ssrType.isEmpty() && meals.ssrCode != null && !meals.ssrCode.isEmpty()) {

                                                               // The branches below are checked in order and only
                                                               // the first match applies. For example, a "Standard"
                                                               // HMAD never reaches the generic fly-ahead branch at
                                                               // the end.
                                                               if ((meals.ssrCode.equals("HMAD") || meals.ssrCode.equals("HMAA")) && meals.ssrType.equals("Standard")) {

                                                                      // In the modify-flight flows with exactly one
                                                                      // journey being modified, the extra is offered only
                                                                      // on that journey. Position 1 selects journeys[1];
                                                                      // any other position selects journeys[0].
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             // When more than one journey is being modified, or
                                                                             // the size is not 1, the extra is offered on every
                                                                             // journey that passes the time check.
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           // This assumes the booking has at least two journeys
                                                                                           // when the modify position is 1. Otherwise get(1)
                                                                                           // throws and the outer per-journey catch skips this
                                                                                           // journey.
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    // A modified journey with an empty or null key never
                                                                                    // matches, so nothing is added for it.
                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  // The extra is added only when the time helper
                                                                                                  // returns false for this journey's UTC time derived
                                                                                                  // from its key. The same gate appears in almost
                                                                                                  // every branch below.
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.Meet_And_Assist));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.Meet_And_Assist));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.Meet_And_Assist));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode.equals("HVIS") && meals.ssrType.equals("Standard")) {
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.Visa_Delivery_AndImmigration_support));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.Visa_Delivery_AndImmigration_support));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.Visa_Delivery_AndImmigration_support));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode.equals("HSPC") && meals.ssrType.equals("Standard")) {
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.Special_Assistance));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.Special_Assistance));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.Special_Assistance));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode.equals("PFLY") && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode.equals("PCAR") && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("CB07")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.extra_handBaggage_text));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               } else if (meals.ssrCode.equals("PRRT") && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.priority_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               } else if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("XBPT")) {
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.crossAirLineBaggage));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.crossAirLineBaggage));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.crossAirLineBaggage));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrType != null && meals.ssrType.equals("BaggageAllowance")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.baggage));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               } else if (((meals.ssrCode.equals("PCRT")) || (meals.ssrCode.equals("PCRI"))) && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if ((meals.ssrCode.equals("PCRK")) && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (!journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if ((meals.ssrCode.equals("PCRH")) && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (!journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrType != null && !meals.ssrType.isEmpty() && meals.ssrCode != null && !meals.ssrCode.isEmpty() && (meals.ssrType.equalsIgnoreCase("Standard") && (meals.ssrCode.equalsIgnoreCase("SPEQ") || meals.ssrCode.equalsIgnoreCase("MUSI") || meals.ssrCode.equalsIgnoreCase("TVS1") || meals.ssrCode.equalsIgnoreCase("TVS2") || meals.ssrCode.equalsIgnoreCase("NSBG")))) {
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.non_standard_baggage_text));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.non_standard_baggage_text));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.non_standard_baggage_text));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode != null && !meals.ssrCode.isEmpty() && meals.ssrType != null && !meals.ssrType.isEmpty()) {
                                                                      // Failures here are caught locally, so a bad
                                                                      // fly-ahead setting drops only this SSR and not the
                                                                      // rest of the journey.
                                                                      try {
                                                                             if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                                                    for (String flyAheadEligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                                                           if (flyAheadEligibleSsrCode != null && !flyAheadEligibleSsrCode.isEmpty()) {
                                                                                                  // If the settings list contains the same code twice,
                                                                                                  // the same model can be added twice. Dedup by name
                                                                                                  // removes the repeat later.
                                                                                                  if (meals.ssrCode.equalsIgnoreCase(flyAheadEligibleSsrCode)) {
                                                                                                         if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                                                                // In the modify flows, fly-ahead is offered when the
                                                                                                                // modify flow is enabled in the settings (enabling
                                                                                                                // flows non-null and the modify flag set) or when
                                                                                                                // the booking is an IROP.
                                                                                                                if (Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows.isEnabledForModifyFlow || isIrop) {
                                                                                                                       List<Journeys> list = new ArrayList<>();
                                                                                                                       if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                                                              list = bookingData.data.booking.journeys;
                                                                                                                       }
                                                                                                                       if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                                                              List<Journeys> modifyJourney = new ArrayList<>();

                                                                                                                              if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                                                                     modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                                                              } else {
                                                                                                                                     modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                                                              }

                                                                                                                              if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                                                                     if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                                                            // Duo Seat Condition
                                                                                                                                            if (isOTSAvailable) {
                                                                                                                                                   if (Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForDuoSeat) {
                                                                                                                                                          // Multi-segment bookings hand the decision to
                                                                                                                                                          // isComingFlyAHeadSsrApplicaple, passing the model,
                                                                                                                                                          // the SSR, the journey key and the journeys to
                                                                                                                                                          // consider. That helper is then responsible for
                                                                                                                                                          // adding to journeylist; no time check is made here.
                                                                                                                                                          if (isMultiSegmentJourney) {
                                                                                                                                                                 isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, modifyJourney);
                                                                                                                                                          } else {
                                                                                                                                                                 if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                                        travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                                        travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                                        journeylist.add(travelExtrasModel);
                                                                                                                                                                 }
                                                                                                                                                          }
                                                                                                                                                   }
                                                                                                                                            } else {
                                                                                                                                                   if (isMultiSegmentJourney) {
                                                                                                                                                          isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, modifyJourney);
                                                                                                                                                   } else {
                                                                                                                                                          if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                                 travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                                 travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                                 journeylist.add(travelExtrasModel);
                                                                                                                                                          }
                                                                                                                                                   }
                                                                                                                                            }
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       } else {
                                                                                                                              // Duo Seat Condition
                                                                                                                              if (isOTSAvailable) {
                                                                                                                                     // When more than one journey is being modified, the
                                                                                                                                     // whole journeys list is passed to the multi-segment
                                                                                                                                     // check instead of only the modified journey.
                                                                                                                                     if (Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForDuoSeat) {
                                                                                                                                            if (isMultiSegmentJourney) {
                                                                                                                                                   isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, list);
                                                                                                                                            } else {
                                                                                                                                                   if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                          travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                          travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                          journeylist.add(travelExtrasModel);
                                                                                                                                                   }
                                                                                                                                            }
                                                                                                                                     }
                                                                                                                              } else {
                                                                                                                                     if (isMultiSegmentJourney) {
                                                                                                                                            isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, list);
                                                                                                                                     } else {
                                                                                                                                            if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                   travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                   travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                   journeylist.add(travelExtrasModel);
                                                                                                                                            }
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       }
                                                                                                                }
                                                                                                         } else if (fromCheckIn) {
                                                                                                                if (Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows.isEnabledForCheckinFlow) {
                                                                                                                       // Duo Seat Condition
                                                                                                                       if (isOTSAvailable) {
                                                                                                                              if (Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForDuoSeat) {
                                                                                                                                     if (isMultiSegmentJourney) {
                                                                                                                                            isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, new ArrayList<>());
                                                                                                                                     } else {
                                                                                                                                            if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                   travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                   travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                   journeylist.add(travelExtrasModel);
                                                                                                                                            }
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       } else {
                                                                                                                              if (isMultiSegmentJourney) {
                                                                                                                                     isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, new ArrayList<>());
                                                                                                                              } else {
                                                                                                                                     if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                            travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                            travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                            journeylist.add(travelExtrasModel);
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       }
                                                                                                                }
                                                                                                         } else if (Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows.isEnabledForBookingFlow) {
                                                                                                                // Duo Seat Condition
                                                                                                                if (isOTSAvailable) {
                                                                                                                       if (Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForDuoSeat) {
                                                                                                                              if (isMultiSegmentJourney) {
                                                                                                                                     isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, new ArrayList<>());
                                                                                                                              } else {
                                                                                                                                     if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                            travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                            travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                            journeylist.add(travelExtrasModel);
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       }
                                                                                                                } else {
                                                                                                                       if (isMultiSegmentJourney) {
                                                                                                                              isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, new ArrayList<>());
                                                                                                                       } else {
                                                                                                                              if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                     travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                     travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                     journeylist.add(travelExtrasModel);
                                                                                                                              }
                                                                                                                       }
                                                                                                                }
                                                                                                         }
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             }
                                                                      } catch (Exception ex) {
                                                                             ex.printStackTrace();
                                                                      }
                                                               }
                                                        }
                                                 }
                                          }
                                   }
                            } catch (Exception e) {
                                   e.printStackTrace();
                                   System.out.println(j);
                            }
                     }
              }

              // Segment-level SSRs. The same SSR can produce more than one row here, because the
              // duty-free and wheelchair checks are separate if statements after the first chain.
              if (segmentSsrs != null) {
                     for (int i = 0; i < segmentSsrs.size(); i++) {
                            boolean isProceed = true;
                            // In check-in only the selected segment is processed. Keys are
                            // compared case-sensitively.
                            if (fromCheckIn && !segmentSsrs.get(i).segmentKey.equals(selectedSegmentKeyInCheckInFlow)) {
                                   isProceed = false;
                            }
                            if (isProceed) {
                                   for (SsrAvailabilityv2.Meals meals : segmentSsrs.get(i).ssrs) {

                                          // In check-in, an SSR with no selected passenger is
                                          // skipped with continue. Unlike the journey level, there
                                          // is no fly-ahead exception at this level.
                                          if (fromCheckIn) {
                                                 boolean isPaxSelectedInCheckin = false;
                                                 if (meals.passengersAvailability.size() > 0) {
                                                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                                                               if (passengersAvailability.value.passengerKey != null && !passengersAvailability.value.passengerKey.isEmpty()) {
                                                                      for (TripsDetailModel tripsDetailModel : SingeltonClass.Instance().getPasslist()) {
                                                                             if (tripsDetailModel.getPasskey() != null && !tripsDetailModel.getPasskey().isEmpty()) {
                                                                                    if (passengersAvailability.value.passengerKey.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                                                                                           isPaxSelectedInCheckin = true;
                                                                                           break;
                                                                                    }
                                                                             }
                                                                      }
                                                               }
                                                        }
                                                 }

                                                 if (!isPaxSelectedInCheckin) {
                                                        continue;
                                                 }
                                          }

                                          TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                          if (meals.ssrType != null && !meals.ssrType.isEmpty() && meals.ssrCode != null && !meals.ssrCode.isEmpty()) {
                                                 // Segment-level park-and-fly, lounge and VIVA use
                                                 // the segment's UTC time from its key. Park-and-fly
                                                 // and lounge also require a KWI origin, ignoring
                                                 // case.
                                                 if (meals.ssrCode.equals("PFLY") && meals.ssrType.equals("Standard")) {
                                                        if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                               if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase("kwi")) {
                                                                      travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("PCAR") && meals.ssrType.equals("Standard")) {
                                                        if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                               if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase("kwi")) {
                                                                      travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("LOUN") && meals.ssrType.equals("Standard")) {
                                                        if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                               if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase("KWI")) {
                                                                      travelExtrasModel.setSsrname(getString(R.string.lounge));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("VIVA")) {
                                                        travelExtrasModel.setSsrname(getString(R.string.vivlounge_extra));
                                                        travelExtrasModel.setSsrcode(meals.ssrCode);
                                                        journeylist.add(travelExtrasModel);
                                                 }

                                                 // Any code starting with "D" and typed "Standard" is
                                                 // treated as duty free. This check runs even when
                                                 // the chain above already matched the same code.
                                                 if (meals.ssrCode.startsWith("D")) {
                                                        if (meals.ssrCode.startsWith("D") && meals.ssrType.equals("Standard")) {
                                                               if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                      List<Journeys> list = new ArrayList<>();
                                                                      if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                             list = bookingData.data.booking.journeys;
                                                                      }
                                                                      if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                             List<Journeys> modifyJourney = new ArrayList<>();

                                                                             if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                    modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                             } else {
                                                                                    modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                             }

                                                                             // In a single-journey modify, duty free is offered
                                                                             // only when this segment's key matches a segment of
                                                                             // the modified journey, compared case-insensitively.
                                                                             if (modifyJourney.get(0).segments != null) {
                                                                                    // If the key appears more than once in the modified
                                                                                    // journey's segments, the same model can be added
                                                                                    // repeatedly. Dedup by name removes the repeats.
                                                                                    for (Journeys.segments segments : modifyJourney.get(0).segments) {
                                                                                           if (segments.segmentKey != null && !segments.segmentKey.isEmpty()) {
                                                                                                  if (segments.segmentKey.equalsIgnoreCase(segmentSsrs.get(i).segmentKey)) {
                                                                                                         if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                travelExtrasModel.setSsrname(getString(R.string.Duty_free));
                                                                                                                travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                journeylist.add(travelExtrasModel);
                                                                                                         }
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.Duty_free));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.Duty_free));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        }
                                                 }

                                                 // Wheelchair rows need both a WCHS, WCHR or WCHC
                                                 // code and the fee code "WCHR". A null feeCode on a
                                                 // matching code throws, which is not caught at this
                                                 // level.
                                                 if (meals.ssrCode.equals("WCHS") && meals.feeCode.equalsIgnoreCase("WCHR")) {
                                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                               List<Journeys> list = new ArrayList<>();
                                                               if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                      list = bookingData.data.booking.journeys;
                                                               }
                                                               if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                      List<Journeys> modifyJourney = new ArrayList<>();

                                                                      if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                      } else {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                      }

                                                                      if (modifyJourney.get(0).segments != null) {
                                                                             for (Journeys.segments segments : modifyJourney.get(0).segments) {
                                                                                    if (segments.segmentKey != null && !segments.segmentKey.isEmpty()) {
                                                                                           if (segments.segmentKey.equalsIgnoreCase(segmentSsrs.get(i).segmentKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               } else {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else {
                                                               // This else belongs to the modify-flow check.
                                                               // Outside the modify flows, wheelchair is offered
                                                               // only when not in check-in.
                                                               if (!fromCheckIn) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("WCHR") && meals.feeCode.equalsIgnoreCase("WCHR")) {
                                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                               List<Journeys> list = new ArrayList<>();
                                                               if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                      list = bookingData.data.booking.journeys;
                                                               }
                                                               if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                      List<Journeys> modifyJourney = new ArrayList<>();

                                                                      if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                      } else {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                      }

                                                                      if (modifyJourney.get(0).segments != null) {
                                                                             for (Journeys.segments segments : modifyJourney.get(0).segments) {
                                                                                    if (segments.segmentKey != null && !segments.segmentKey.isEmpty()) {
                                                                                           if (segments.segmentKey.equalsIgnoreCase(segmentSsrs.get(i).segmentKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               } else {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else {
                                                               if (!fromCheckIn) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("WCHC") && meals.feeCode.equalsIgnoreCase("WCHR")) {
                                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                               List<Journeys> list = new ArrayList<>();
                                                               if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                      list = bookingData.data.booking.journeys;
                                                               }
                                                               if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                      List<Journeys> modifyJourney = new ArrayList<>();

                                                                      if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                      } else {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                      }

                                                                      if (modifyJourney.get(0).segments != null) {
                                                                             for (Journeys.segments segments : modifyJourney.get(0).segments) {
                                                                                    if (segments.segmentKey != null && !segments.segmentKey.isEmpty()) {
                                                                                           if (segments.segmentKey.equalsIgnoreCase(segmentSsrs.get(i).segmentKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               } else {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else {
                                                               if (!fromCheckIn) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        }
                                                 }
                                          }
                                   }
                                   // In manage-booking and check-in, segmentKey is set to the last
                                   // processed segment matching the screen's route. This can
                                   // replace the value chosen at the top of the method.
                                   if (fromManageBook || fromCheckIn) {
                                          if (segmentSsrs.get(i).segmentDetails.destination.equalsIgnoreCase(desitnation) && segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase(origin)) {
                                                 segmentKey = segmentSsrs.get(i).segmentKey;
                                          }
                                   }
                            }
                     }
              }


              // Leg-level SSRs. The whole block shares one try, so a failure on any leg stops all
              // remaining legs.
              try {
                     if (legSsrs != null) {
                            for (int i = 0; i < legSsrs.size(); i++) {
                                   boolean isProcess = true;
                                   if (fromCheckIn) {
                                          // The check-in leg filter applies only when both this
                                          // leg's key and the selected leg key are non-empty.
                                          // Otherwise every leg is processed.
                                          if (legSsrs.get(i).legKey != null && !legSsrs.get(i).legKey.isEmpty() && SingeltonClass.Instance().getCheckInFlowSelectedLegInKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedLegInKey().isEmpty()) {
                                                 if (!legSsrs.get(i).legKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedLegInKey())) {
                                                        isProcess = false;
                                                 }
                                          }
                                   }
                                   if (isProcess) {
                                          for (SsrAvailabilityv2.Meals meals : legSsrs.get(i).ssrs) {
                                                 if (fromCheckIn) {
                                                        boolean isPaxSelectedInCheckin = false;
                                                        if (meals.passengersAvailability.size() > 0) {
                                                               for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                                                                      if (passengersAvailability.value.passengerKey != null && !passengersAvailability.value.passengerKey.isEmpty()) {
                                                                             for (TripsDetailModel tripsDetailModel : SingeltonClass.Instance().getPasslist()) {
                                                                                    if (tripsDetailModel.getPasskey() != null && !tripsDetailModel.getPasskey().isEmpty()) {
                                                                                           if (passengersAvailability.value.passengerKey.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                                                                                                  isPaxSelectedInCheckin = true;
                                                                                                  break;
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               }
                                                        }

                                                        if (!isPaxSelectedInCheckin) {
                                                               continue;
                                                        }
                                                 }
                                                 if (meals.ssrType != null && !meals.ssrType.isEmpty() && meals.ssrCode != null && !meals.ssrCode.isEmpty()) {
                                                        if (meals.ssrCode.equals("PFLY") && meals.ssrType.equals("Standard")) {
                                                               // Legs are time-checked against
                                                               // legDetails.departureDate with the non-UTC helper,
                                                               // unlike journeys and segments.
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      if (legSsrs.get(i).legDetails.origin.equalsIgnoreCase("kwi")) {
                                                                             TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                             travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else if (meals.ssrCode.equals("PCAR") && meals.ssrType.equals("Standard")) {
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      if (legSsrs.get(i).legDetails.origin.equalsIgnoreCase("kwi")) {
                                                                             TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                             travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else if (meals.ssrCode.equals("LOUN") && meals.ssrType.equals("Standard")) {
                                                               // Leg-level lounge has no origin check, unlike
                                                               // segment-level lounge, which requires KWI.
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                      travelExtrasModel.setSsrname(getString(R.string.lounge));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        } else if (meals.ssrCode.equals("VIVA")) {
                                                               TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                               travelExtrasModel.setSsrname(getString(R.string.vivlounge_extra));
                                                               travelExtrasModel.setSsrcode(meals.ssrCode);
                                                               journeylist.add(travelExtrasModel);
                                                        } else if (meals.ssrCode.equals("PRRT") && meals.ssrType.equals("Standard")) {
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                      travelExtrasModel.setSsrname(getString(R.string.priority_service));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        } else if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("CB07")) {
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                      travelExtrasModel.setSsrname(getString(R.string.extra_handBaggage_text));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        } else if (meals.ssrType != null && meals.ssrType.equals("BaggageAllowance")) {
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                      travelExtrasModel.setSsrname(getString(R.string.baggage));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        } else if (meals.nest != null && meals.ssrType.equals("Meal") && meals.nest.equals("MEAL")) {
                                                               TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                               travelExtrasModel.setSsrname(getString(R.string.mealselection));
                                                               travelExtrasModel.setSsrcode("meal");
                                                               journeylist.add(travelExtrasModel);
                                                        }
                                                 }
                                          }
                                   }
                            }
                     }
              } catch (Exception e) {
                     e.printStackTrace();
              }


              // Park-and-fly options are read from mealsModel, not from journeySSrs.
              // mealsModel.data.ssrAvailabilityv2.journeySsrs must be non-null here.
              for (SsrAvailabilityv2.JourneySSr journeySSr : mealsModel.data.ssrAvailabilityv2.journeySsrs) {

                     for (int i = 0; i < journeySSr.ssrs.size(); i++) {
                            if (journeySSr.ssrs.get(i).ssrCode.equals("PCAR") || journeySSr.ssrs.get(i).ssrCode.equals("PFLY")) {
                                   ParkFlyMeals parkFlyMeals = new ParkFlyMeals();
                                   parkFlyMeals.name = journeySSr.ssrs.get(i).name;
                                   // Price and ssrKey come from the first passenger availability
                                   // only. An SSR with no availability entries throws here, and
                                   // nothing around it catches the error.
                                   parkFlyMeals.price = journeySSr.ssrs.get(i).passengersAvailability.get(0).value.price;
                                   parkFlyMeals.ssrKey = journeySSr.ssrs.get(i).passengersAvailability.get(0).value.ssrKey;
                                   parkFlyMeals.ssrCode = journeySSr.ssrs.get(i).ssrCode;
                                   parkFlyMeals.origin = journeySSr.journeyDetails.origin;
                                   parkFlyMeals.destination = journeySSr.journeyDetails.destination;
                                   // For PFLY departing "KWI" (case-sensitive here), the singleton
                                   // gets the availabilities of all non-OTS passengers. If several
                                   // journeys qualify, the last one processed wins.
                                   if (journeySSr.ssrs.get(i).ssrCode.equals("PFLY") && journeySSr.journeyDetails.origin.equals("KWI")) {
                                          List<SsrAvailabilityv2.PassengersAvailability> passlist = new ArrayList<>();
                                          for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : journeySSr.ssrs.get(i).passengersAvailability) {
                                                 for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                                                        // Each availability is matched to at most one
                                                        // booking passenger by key, ignoring case.
                                                        // Availabilities with no matching passenger are left
                                                        // out.
                                                        if (passenger.value.passengerKey.equalsIgnoreCase(passengersAvailability.value.passengerKey)) {
                                                               if (!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                                                      passlist.add(passengersAvailability);
                                                               }
                                                               break;
                                                        }
                                                 }
                                          }

                                          SingeltonClass.Instance().setPassavillist(passlist);
                                   }
                                   mealsList.add(parkFlyMeals);
                            }
                     }
              }

              // Dedup by display name. The first entry per label is kept, so its code is what
              // getSsrcodebyName later returns. Example: journey-level PCRT before segment-level
              // PCRK keeps PCRT.
              List<TravelExtrasModel> jloist = new ArrayList<>();
              for (TravelExtrasModel travelExtrasModel : journeylist) {
                     boolean contains = false;
                     for (TravelExtrasModel travelExtrasModel1 : jloist) {
                            if (travelExtrasModel1.getSsrname().equals(travelExtrasModel.getSsrname()) || travelExtrasModel1.equals(travelExtrasModel)) {
                                   contains = true;
                                   break;
                            }
                     }
                     if (!contains) {
                            jloist.add(travelExtrasModel);
                     }
              }
              // Seat selection and insurance placeholders are always appended. This makes the seat
              // row always available; the insurance row still needs an amount and a non-check-in
              // flow.
              TravelExtrasModel travelExtrasModelnew = new TravelExtrasModel();
              travelExtrasModelnew.setSsrname(getString(R.string.seat_selection));
              TravelExtrasModel travelExtrasModelins = new TravelExtrasModel();
              travelExtrasModelins.setSsrname(getString(R.string.insurance));
              jloist.add(travelExtrasModelnew);
              jloist.add(travelExtrasModelins);
              // A new list is built so that each extra appears at most once, with a canonical
              // code. "seat", "meal" and "duty_free" are fixed codes; the others are looked up by
              // name from the deduplicated list.
              jrnysegmentlistpos = new ArrayList<>();

              if (isAvaliable(jloist, getString(R.string.seat_selection))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.seat_selection));
                     travelExtrasModel.setSsrcode("seat");
                     jrnysegmentlistpos.add(travelExtrasModel);
              }


              if (isAvaliable(jloist, getString(R.string.baggage))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.baggage));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.baggage)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.mealselection))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.mealselection));
                     travelExtrasModel.setSsrcode("meal");
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.extra_handBaggage_text))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.extra_handBaggage_text));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.extra_handBaggage_text)));
                     jrnysegmentlistpos.add(travelExtrasModel);

              }

              if (isAvaliable(jloist, getString(R.string.crossAirLineBaggage))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.crossAirLineBaggage));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.crossAirLineBaggage)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.Duty_free))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.Duty_free));
                     travelExtrasModel.setSsrcode("duty_free");
                     jrnysegmentlistpos.add(travelExtrasModel);

              }

              if (isAvaliable(jloist, getString(R.string.insurance))) {
                     // Insurance is shown only when insuranceAmount is non-empty and the screen is
                     // not in check-in.
                     if (!insuranceAmount.equalsIgnoreCase("")) {
                            if (!(fromCheckIn)) {
                                   TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                   travelExtrasModel.setSsrname(getString(R.string.insurance));
                                   travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.insurance)));
                                   jrnysegmentlistpos.add(travelExtrasModel);
                            }
                     }
              }

              if (isAvaliable(jloist, getString(R.string.wheelchair_service))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.wheelchair_service)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.Meet_And_Assist))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.Meet_And_Assist));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.Meet_And_Assist)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.Visa_Delivery_AndImmigration_support))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.Visa_Delivery_AndImmigration_support));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.Visa_Delivery_AndImmigration_support)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.Special_Assistance))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.Special_Assistance));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.Special_Assistance)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              // The fly-ahead row is keyed by flyAHeadTextName. If that name is empty, the lookup
              // depends on how isAvaliable treats an empty name.
              if (isAvaliable(jloist, flyAHeadTextName)) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(flyAHeadTextName);
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, flyAHeadTextName));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              // At this stage park-and-fly is kept only when the first journey departs KWI,
              // ignoring case, even if a later journey also does.
              if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                     if (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("KWI")) {
                            if (isAvaliable(jloist, getString(R.string.parfly))) {
                                   TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                   travelExtrasModel.setSsrname(getString(R.string.parfly));
                                   travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.parfly)));
                                   jrnysegmentlistpos.add(travelExtrasModel);
                            }
                     }
              }

              if (isAvaliable(jloist, getString(R.string.priority_service))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.priority_service));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.priority_service)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.lounge))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.lounge));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.lounge)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.vivlounge_extra))) {
                     // VIVA needs both a collected row and a positive checkVIVAvailable.
                     if (checkVIVAvailable()) {
                            TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                            travelExtrasModel.setSsrname(getString(R.string.vivlounge_extra));
                            travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.vivlounge_extra)));
                            jrnysegmentlistpos.add(travelExtrasModel);
                     }
              }

              if (isAvaliable(jloist, getString(R.string.non_standard_baggage_text))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.non_standard_baggage_text));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.non_standard_baggage_text)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              // The PCR-type row (pcrt label) is never added in check-in, and a single row is
              // added at most once whichever branch decides.
              if (!(fromCheckIn)) {
                     if (isAvaliable(jloist, getString(R.string.pcrt))) {

                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                   // Single-journey modify: the row is added if the modified
                                   // journey departs "KWI" (case-sensitive). Otherwise it depends
                                   // on checkPcrkAvailable. modify_jrny_pos is used as a direct
                                   // index into journeys.
                                   if (SingeltonClass.Instance().modify_jrny_size == 1) {
                                          if (bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI")) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrkAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 }
                                          }
                                   } else if (SingeltonClass.Instance().modify_jrny_size == 2) {
                                          if (bookingData.data.booking.journeys.get(0).designator.origin.equals("KWI") || bookingData.data.booking.journeys.get(1).designator.origin.equals("KWI")) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrkAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 }
                                          }
                                   } else {
                                          if (checkPcrAvailable()) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          }
                                   }
                            } else {
                                   // In a plain booking, a first journey departing KWI is enough.
                                   // Otherwise the second journey is checked when there is one,
                                   // whether the booking is multi-city or not, falling back to
                                   // checkPcrAvailable and then checkPcrkAvailable.
                                   if (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("KWI")) {
                                          TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                          travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                          travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                          jrnysegmentlistpos.add(travelExtrasModel);
                                   } else if ((!isFromMultiCity) && (bookingData.data.booking.journeys.size() > 1)) {
                                          if (bookingData.data.booking.journeys.get(1).designator.origin.equalsIgnoreCase("KWI")) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 } else {
                                                        if (checkPcrkAvailable()) {
                                                               TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                               travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                               travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                               jrnysegmentlistpos.add(travelExtrasModel);
                                                        }
                                                 }
                                          }
                                   } else if ((isFromMultiCity) && (bookingData.data.booking.journeys.size() > 1)) {
                                          if (bookingData.data.booking.journeys.get(1).designator.origin.equalsIgnoreCase("KWI")) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 } else {
                                                        if (checkPcrkAvailable()) {
                                                               TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                               travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                               travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                               jrnysegmentlistpos.add(travelExtrasModel);
                                                        }
                                                 }
                                          }
                                   } else {
                                          if (checkPcrAvailable()) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrkAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 }
                                          }
                                   }
                            }
                     } else {
                            if (checkPcrAvailable()) {
                                   TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                   travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                   travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                   jrnysegmentlistpos.add(travelExtrasModel);
                            } else {
                                   if (checkPcrkAvailable()) {
                                          TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                          travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                          travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                          jrnysegmentlistpos.add(travelExtrasModel);
                                   }
                            }
                     }
              }

              // The list object itself is stored, not a copy. Later removals, the clear and the
              // re-fill below all change what the singleton sees.
              SingeltonClass.Instance().setTravelExtrasModelList(jrnysegmentlistpos);

              if (!(getHoursDiffreence(departuredate, returnDate)) || isBusinessClass) {
                     boolean isMeal = false;
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.mealselection).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   isMeal = true;
                            }
                     }
              }

              // Duty free is removed outside check-in whenever getHoursDiffreence returns false
              // for the departure and return dates.
              if (!(getHoursDiffreence(departuredate, returnDate))) {
                     if (!(fromCheckIn)) {
                            for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                   if (getString(R.string.Duty_free).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                          jrnysegmentlistpos.remove(i);
                                   }
                            }
                     }
              }

              // In the modify flows, the meal row stays only if the modified leg's sector matches
              // the singleton's sector. SAW and IST are treated as interchangeable for KWI routes.
              if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.mealselection).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   List<SsrAvailabilityv2.LegSsr> updatedlegSsrs;
                                   updatedlegSsrs = mealsModel.data.ssrAvailabilityv2.legSsrs;
                                   // The sector check runs only when getModifyFlights() is 1 and
                                   // leg SSRs exist. In every other case the meal row stays
                                   // untouched.
                                   if (updatedlegSsrs != null && SingeltonClass.Instance().getModifyFlights() == 1) {
                                          boolean ischeckfor = false;
                                          legSetup lsobj = null;
                                          // With one leg and position 1, leg 0 is used. Otherwise
                                          // the leg at the modify position is used, which assumes
                                          // there are at least that many legs.
                                          if (updatedlegSsrs.size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                 lsobj = new legSetup();
                                                 lsobj.destion = updatedlegSsrs.get(0).legDetails.destination;
                                                 lsobj.soucre = updatedlegSsrs.get(0).legDetails.origin;
                                                 lsobj.legkey = updatedlegSsrs.get(0).legKey;
                                          } else {
                                                 lsobj = new legSetup();
                                                 lsobj.destion = updatedlegSsrs.get(SingeltonClass.Instance().getModify_jrny_pos()).legDetails.destination;
                                                 lsobj.soucre = updatedlegSsrs.get(SingeltonClass.Instance().getModify_jrny_pos()).legDetails.origin;
                                                 lsobj.legkey = updatedlegSsrs.get(SingeltonClass.Instance().getModify_jrny_pos()).legKey;
                                          }

                                          String checkfor = SingeltonClass.Instance().getModifyFlightposition();
                                          // The sector to compare against comes from getSector.
                                          // The value read from getModifyFlightposition is
                                          // overwritten straight away.
                                          checkfor = SingeltonClass.Instance().getSector();
                                          String sector = lsobj.soucre + "|" + lsobj.destion;
                                          String secotRecord = "";

                                          // Example: singleton sector "KWI|SAW", modifying
                                          // position 0 on a leg KWI to IST. The built sector is
                                          // "KWI|IST", which equals secotRecord, so the meal row
                                          // is kept.
                                          if (checkfor.equals("KWI|SAW")) {
                                                 if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                        // For position 1 the leg's sector is built reversed
                                                        // (destination|origin), so it can be compared with
                                                        // the sector as written for the outbound direction.
                                                        sector = lsobj.destion + "|" + lsobj.soucre;
                                                        secotRecord = "KWI|IST";
                                                 } else {
                                                        sector = lsobj.soucre + "|" + lsobj.destion;
                                                        secotRecord = "KWI|IST";
                                                 }
                                          } else if (checkfor.equals("SAW|KWI")) {
                                                 if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                        sector = lsobj.destion + "|" + lsobj.soucre;
                                                        secotRecord = "IST|KWI";
                                                 } else {
                                                        sector = lsobj.soucre + "|" + lsobj.destion;
                                                        secotRecord = "IST|KWI";
                                                 }
                                          } else if (checkfor.equals("KWI|IST")) {
                                                 if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                        sector = lsobj.destion + "|" + lsobj.soucre;
                                                        secotRecord = "KWI|SAW";
                                                 } else {
                                                        sector = lsobj.soucre + "|" + lsobj.destion;
                                                        secotRecord = "KWI|SAW";
                                                 }
                                          } else if (checkfor.equals("IST|KWI")) {
                                                 if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                        sector = lsobj.destion + "|" + lsobj.soucre;
                                                        secotRecord = "SAW|KWI";
                                                 } else {
                                                        sector = lsobj.soucre + "|" + lsobj.destion;
                                                        secotRecord = "SAW|KWI";
                                                 }
                                          }

                                          if (checkfor.equalsIgnoreCase(sector) || secotRecord.equalsIgnoreCase(sector)) {
                                                 ischeckfor = true;
                                          }

                                          List<Journeys> modifyjrnysList = bookingData.data.booking.journeys;
                                          // stops must be a numeric string. A non-numeric value
                                          // throws NumberFormatException, which nothing here
                                          // catches.
                                          int stop = Integer.parseInt(modifyjrnysList.get(SingeltonClass.Instance().getModify_jrny_pos()).stops);
                                          // For a journey with stops, a match on any of its
                                          // segments' origin|destination also keeps the meal row.
                                          if (stop > 0) {
                                                 for (int stopped = 0; stopped < modifyjrnysList.get(SingeltonClass.Instance().getModify_jrny_pos()).segments.size(); stopped++) {
                                                        if (sector.equals(modifyjrnysList.get(SingeltonClass.Instance().getModify_jrny_pos()).segments.get(stopped).designator.origin + "|" + modifyjrnysList.get(SingeltonClass.Instance().getModify_jrny_pos()).segments.get(stopped).designator.destination)) {
                                                               ischeckfor = true;
                                                        }
                                                 }
                                          }

                                          if (!(ischeckfor)) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }
              }

              // The baggage row is removed when baggage is unavailable, or when it is available
              // but allowed on neither journey.
              if (isBaggegeAvlblity) {
                     if (!(isFirstJrnyBaggageAllowed) && !(isSecndBaggageJrnyAllowed)) {
                            for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                   if (getString(R.string.baggage).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                          jrnysegmentlistpos.remove(i);
                                   }
                            }
                     }
              } else {
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.baggage).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   jrnysegmentlistpos.remove(i);
                            }
                     }
              }

              // Insurance is never offered for multi-city bookings.
              if (isFromMultiCity) {
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.insurance).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   jrnysegmentlistpos.remove(i);
                            }
                     }
              }

              // The global Utils.pcrt_hide flag hides the pcrt row no matter how it was added.
              if (Utils.pcrt_hide) {
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.pcrt).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   jrnysegmentlistpos.remove(i);
                            }
                     }
              }

              // In a modify of a single summarised flight not departing KWI, the park-and-fly and
              // lounge rows are removed.
              if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                     if (summaryDetailModelList != null && summaryDetailModelList.size() == 1) {
                            if (!(summaryDetailModelList.get(0).getOrigin().equalsIgnoreCase("KWI"))) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.parfly).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }

                     if (summaryDetailModelList != null && summaryDetailModelList.size() == 1) {
                            if (!(summaryDetailModelList.get(0).getOrigin().equalsIgnoreCase("KWI"))) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.lounge).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }

                     // Priority service is dropped when the modified journey is business class.
                     // Position 0 checks the onward flag and position 1 the return flag; a
                     // multi-journey modify requires both.
                     if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 0) {
                            if (onwardbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     } else if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 1) {
                            if (retbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     } else {
                            if (onwardbusClass && retbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }
              } else {
                     // Outside modify: a two-journey booking drops priority service only if both
                     // journeys are business class; a one-journey booking drops it if the onward
                     // one is.
                     if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() == 2) {
                            if (onwardbusClass && retbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     } else if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() == 1) {
                            if (onwardbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }
              }

              // Outside check-in a meal row is always present, added at the end if the filters
              // above removed it or it was never collected.
              if (!(fromCheckIn)) {
                     boolean isMeal = false;
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.mealselection).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   isMeal = true;
                            }
                     }
                     if (!isMeal) {
                            TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                            travelExtrasModel.setSsrname(getString(R.string.mealselection));
                            travelExtrasModel.setSsrcode("meal");
                            jrnysegmentlistpos.add(travelExtrasModel);
                     }
              }

              // Display order is set by this sequence of name lookups. A row whose name is not in
              // the sequence is dropped from the final list.
              try {
                     if (travelSsrsSequencePos.size() > 0) {
                            travelSsrsSequencePos.clear();
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            // Each lookup takes only the first row with that name and compares
                            // case-insensitively. Names not built earlier, such as packages or
                            // carbon footprint, appear only if some other step has put them in the
                            // list.
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Packages_text))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(flyAHeadTextName)) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.seat_selection))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.baggage))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.non_standard_baggage_text))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.mealselection))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.extra_handBaggage_text))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Duty_free))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.insurance))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.wheelchair_service))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Meet_And_Assist))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Visa_Delivery_AndImmigration_support))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Special_Assistance))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.parfly))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.priority_service))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.lounge))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.vivlounge_extra))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.pcrt))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.carbon_foot_print))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.crossAirLineBaggage))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
              } catch (Exception e) {
                     e.printStackTrace();
              }

              // Trip add-on products go after all ordered extras. In the modify flows the error
              // layout is also shown whenever such products exist.
              if (Utils.tripAddProductList != null && !Utils.tripAddProductList.isEmpty()) {
                     if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            tripAddProductsErrorLayout.setVisibility(View.VISIBLE);
                     }
                     travelSsrsSequencePos.addAll(Utils.tripAddProductList);
              } else {
                     tripAddProductsErrorLayout.setVisibility(View.GONE);
              }

              // The ordered list is copied back into the same object, which is also the one held
              // by the singleton, so the singleton ends up with the display order too.
              jrnysegmentlistpos.clear();
              for (int i = 0; i < travelSsrsSequencePos.size(); i++) {
                     jrnysegmentlistpos.add(travelSsrsSequencePos.get(i));
              }

              updateDiscountMsg();

              // The adapter holds jrnysegmentlistpos itself, so later changes to that list need an
              // adapter notify to show up.
              travelExtrasAdapter = new TravelExtrasAdapter(this, jrnysegmentlistpos, this, 1, previousScreen, mFirebaseAnalytics, isSaversClub, bookingData);
              travel_extras_recycler.setHasFixedSize(true);
              travel_extras_recycler.setLayoutManager(new LinearLayoutManager(this));
              travel_extras_recycler.setAdapter(travelExtrasAdapter);
              // Marks that the list has been built and shown at least once.
              value = true;

              getCarbonData();

              // For a single trip journey the designator times are used. Otherwise the booking's
              // first leg departure and the second journey's first leg arrival (UTC) are used,
              // which assumes at least two journeys exist in the booking.
              if (data != null) {
                     if (data.trip.tripAddv4.journeys != null && data.trip.tripAddv4.journeys.size() > 0) {
                            if (data.trip.tripAddv4.journeys.size() == 1) {
                                   arrival = data.trip.tripAddv4.journeys.get(0).designator.arrival;
                                   depature = data.trip.tripAddv4.journeys.get(0).designator.departure;
                            } else {
                                   depature = bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                                   arrival = bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc;
                            }
                     }
              }

              // The IROP step receives the deduplicated list, including the seat and insurance
              // placeholders, and not the filtered display list.
              jrnysegmentlistIrop.addAll(jloist);
              if (isIrop) {
                     iropGetDropSsrs();
              }
       }
}
