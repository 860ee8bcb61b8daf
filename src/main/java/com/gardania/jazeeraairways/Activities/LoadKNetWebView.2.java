package com.gardania.jazeeraairways.Activities;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CreatOrderApiRequestModel;
import com.gardania.jazeeraairways.Models.CreateBundleOffersResponseModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TripAddSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadKNetWebView extends BaseActivity {


    private String pnr;

    private APIClientListener listener;
    private MyDatabaseHelper databaseHelper;
    private MealsModel bookingData;

    /**
     * Builds one create-order request per bundle offer from passengers whose fees match an SSR fee
     * code in the trip add-on settings, then posts each request. When nothing matches, it goes
     * straight to callInsurancePurchaseAndCommitBookingApi instead. Any exception is printed and
     * swallowed, so a failure partway leaves the requests built so far unsent.
     */
    private void callCreateOrderApi(MealsModel mealsModel) {
        try {
            List<CreatOrderApiRequestModel> creatOrderApiRequestModels = new ArrayList<>();
            String orderUrl = CONSTATNTS.createOrder;
            // A booking with no passengers produces no request and does not continue to the
            // insurance and commit step either.
            if (mealsModel == null || mealsModel.data == null || mealsModel.data.booking == null || mealsModel.data.booking.passengers == null || mealsModel.data.booking.passengers.isEmpty())
                return;
            try {
                // Keys are bundle offer id plus "_" plus product id, so each group product is
                // handled once however many passengers or fees match it.
                Set<String> processedBundles = new HashSet<>();
                for (int p = 0; p < mealsModel.data.booking.passengers.size(); p++) {
                    Booking.Value traveller = mealsModel.data.booking.passengers.get(p).value;
                    // Passengers of type "OTS" never take part in an order and are skipped here
                    // and in both inner passenger loops.
                    if (traveller == null || traveller.passengerTypeCode.equalsIgnoreCase("OTS") || traveller.fees == null || traveller.fees.isEmpty())
                        continue;
                    for (Booking.Services fee : traveller.fees) {
                        // If the trip add-on settings hold no SSR data, every fee is skipped and
                        // the method ends in the insurance and commit branch.
                        if (fee.code == null || fee.code.isEmpty() || (Utils.tripAddSettingDetailsResponseModel.response == null || Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings == null || Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData == null))
                            continue;
                        for (TripAddSettingDetailsResponseModel.SsrsDatum ssrData : Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData) {
                            if (ssrData == null || ssrData.ssrFeecode == null || !fee.code.equalsIgnoreCase(ssrData.ssrFeecode))
                                continue;
                            // A product is picked when its category equals the category of the SSR
                            // whose fee code matched, compared without regard to case.
                            for (CreateBundleOffersResponseModel bundleOffersResponseModel : Utils.bundleOffersResponseList) {
                                if (bundleOffersResponseModel == null || bundleOffersResponseModel.products == null)
                                    continue;
                                for (CreateBundleOffersResponseModel.Product product : bundleOffersResponseModel.products) {
                                    if (!ssrData.category.equalsIgnoreCase(product.category))
                                        continue;
                                    String currentBundleId = bundleOffersResponseModel.id + "_" + product.id;
                                    if ("PASSENGER".equalsIgnoreCase(product.pricingType)) {
                                        CreatOrderApiRequestModel order = new CreatOrderApiRequestModel();
                                        boolean matchFound = false;
                                        // Orders are keyed by bundle offer id alone, so all
                                        // products of one bundle offer share a single request and
                                        // a single running price.
                                        for (CreatOrderApiRequestModel existingOrder : creatOrderApiRequestModels) {
                                            if (existingOrder.bundleOffId.equalsIgnoreCase(bundleOffersResponseModel.id)) {
                                                order = existingOrder;
                                                matchFound = true;
                                                break;
                                            }
                                        }
                                        if (!matchFound) {
                                            // A new per-passenger order starts at price 0.0, and
                                            // each product price is added below only for
                                            // passengers who hold the fee.
                                            order = createNewOrder(bundleOffersResponseModel, "0.0", pnr);
                                            creatOrderApiRequestModels.add(order);
                                        }
                                        // This loop covers every non-OTS passenger rather than
                                        // only the current traveller. Every passenger gets a
                                        // purchase entry on the order, even those who get no
                                        // product.
                                        for (int i = 0; i < mealsModel.data.booking.passengers.size(); i++) {
                                            Booking.Value passengerValue = mealsModel.data.booking.passengers.get(i).value;
                                            if (passengerValue == null || passengerValue.passengerTypeCode.equalsIgnoreCase("OTS"))
                                                continue;
                                            String dates = passengerValue.info.dateOfBirth.split("T")[0];
                                            String ageCategory = "";
                                            String dateOfBirth = passengerValue.info.dateOfBirth;
                                            String departureDate = "";
                                            // Only the first journey's departure date is used for
                                            // the age check. With no journeys, departureDate stays
                                            // "" and is passed as is.
                                            if (bookingData.data.booking.journeys!=null&&!bookingData.data.booking.journeys.isEmpty()) {
                                                departureDate = bookingData.data.booking.journeys.get(0).designator.departure;
                                                departureDate = Utils.setdate(departureDate.split("T")[0]);
                                            }

                                            dateOfBirth = dateOfBirth.split("T")[0];
                                            dateOfBirth = Utils.setdate(dateOfBirth);
                                            int year = Utils.printDateDifferencesYearsBetweenToDepartureDate(dateOfBirth, departureDate);
                                            // Whole years at departure decide the category. For
                                            // example, 5 gives "CHILD", 0 or 1 gives "", and 12 or
                                            // more gives "ADULT".
                                            if (year >= 2 && year <= 11) {
                                                ageCategory = "CHILD";
                                            } else if (year <= 12 && year != 12) {
                                                ageCategory = "";
                                            } else {
                                                ageCategory = "ADULT";
                                            }

                                            CreatOrderApiRequestModel.PassengerPurchases purchases = null;
                                            for (CreatOrderApiRequestModel.PassengerPurchases passEntry : order.passengerPurchases) {
                                                // Existing purchases are matched by first and last
                                                // name, ignoring case, so two passengers with the
                                                // same name share one entry.
                                                if (passEntry.passenger.firstName.equalsIgnoreCase(passengerValue.name.first) && passEntry.passenger.lastName.equalsIgnoreCase(passengerValue.name.last)) {
                                                    purchases = passEntry;
                                                    break;
                                                }
                                            }
                                            if (purchases == null) {
                                                purchases = createPurchase(createPassenger(passengerValue, dates, ageCategory), null);
                                                order.passengerPurchases.add(purchases);
                                            }

                                            // only passengers holding this SSR fee get the product
                                            boolean hasFee = false;
                                            for (Booking.Services passengerFee : passengerValue.fees) {
                                                if (passengerFee.code != null && passengerFee.code.equalsIgnoreCase(ssrData.ssrFeecode)) {
                                                    hasFee = true;
                                                    break;
                                                }
                                            }
                                            // The contains check stops the same product being
                                            // added, or charged, twice for a passenger. The same
                                            // fee can be reached again through another traveller's
                                            // loop.
                                            if (hasFee && !purchases.products.contains(product.id)) {
                                                purchases.products.add(product.id);
                                                order.price += Double.parseDouble(product.price);
                                            }
                                        }
                                    } else if ("GROUP".equalsIgnoreCase(product.pricingType)) {

                                        // The check-then-add on processedBundles keeps a group
                                        // product from being priced or assigned more than once in
                                        // the whole call.
                                        if (!processedBundles.contains(currentBundleId)) {
                                            processedBundles.add(currentBundleId);
                                            // Set to true once this group product's price has been
                                            // added to an order. Later passengers then add no
                                            // further charge.
                                            boolean priceApplied=false;
                                            for (int i = 0; i < mealsModel.data.booking.passengers.size(); i++) {
                                                CreatOrderApiRequestModel.PassengerPurchases purchases;

                                                if (mealsModel.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                                    continue;
                                                Booking.Value createPassenger = mealsModel.data.booking.passengers.get(i).value;
                                                String dates = createPassenger.info.dateOfBirth.split("T")[0];
                                                String ageCategory = "";
                                                String departureDate = "";
                                                String dateOfBirth = createPassenger.info.dateOfBirth;
                                                if (bookingData.data.booking.journeys!=null&&!bookingData.data.booking.journeys.isEmpty()) {
                                                    departureDate = bookingData.data.booking.journeys.get(0).designator.departure;
                                                    departureDate = Utils.setdate(departureDate.split("T")[0]);
                                                }

                                                dateOfBirth = dateOfBirth.split("T")[0];
                                                dateOfBirth = Utils.setdate(dateOfBirth);
                                                int year = Utils.printDateDifferencesYearsBetweenToDepartureDate(dateOfBirth, departureDate);
                                                if (year >= 2 && year <= 11) {
                                                    ageCategory = "CHILD";
                                                } else if (year <= 12 && year != 12) {
                                                    ageCategory = "";
                                                } else {
                                                    ageCategory = "ADULT";
                                                }

                                                boolean matchFound = false;
                                                for (CreatOrderApiRequestModel order : creatOrderApiRequestModels) {
                                                    if (order.bundleOffId.equalsIgnoreCase(bundleOffersResponseModel.id)) {
                                                        // a group product is charged once per order
                                                        if (!priceApplied) {
                                                            order.price += Double.parseDouble(product.price);
                                                            priceApplied=true;
                                                        }

                                                        boolean passengerpurchased=false;
                                                        for (CreatOrderApiRequestModel.PassengerPurchases passengerPurchase : order.passengerPurchases) {
                                                            CreatOrderApiRequestModel.PassengerPurchases.Passenger passenger1 = passengerPurchase.passenger;

                                                            if (passenger1.firstName.equalsIgnoreCase(createPassenger.name.first) &&
                                                                    passenger1.lastName.equalsIgnoreCase(createPassenger.name.last)) {
                                                                // Unlike the per-passenger branch, this adds the
                                                                // product id with no duplicate check.
                                                                passengerPurchase.products.add(product.id);
                                                                passengerpurchased=true;
                                                                break;
                                                            }
                                                        }
                                                        if (!passengerpurchased) {
                                                            purchases = createPurchase(createPassenger(createPassenger, dates, ageCategory), product.id);
                                                            order.passengerPurchases.add(purchases);
                                                        }
                                                        matchFound = true;
                                                        break;
                                                    }
                                                }
                                                if (!matchFound) {
                                                    // The first passenger who creates the order carries
                                                    // the group price. Orders created later for the same
                                                    // product start at 0.0 once the price has been
                                                    // applied.
                                                    CreatOrderApiRequestModel createOrderApiRequestModel = createNewOrder(bundleOffersResponseModel, priceApplied ? "0.0" :
                                                            product.price,pnr);
                                                    purchases = createPurchase(createPassenger(createPassenger, dates, ageCategory), product.id);
                                                    createOrderApiRequestModel.passengerPurchases.add(purchases);
                                                    creatOrderApiRequestModels.add(createOrderApiRequestModel);
                                                    priceApplied = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!creatOrderApiRequestModels.isEmpty()) {
                for (int i = 0; i < creatOrderApiRequestModels.size(); i++) {
                    try {
                        // Rounds to two decimals by formatting with Locale.US and parsing back,
                        // for example 12.345 becomes "12.35" then 12.35. The US locale keeps "."
                        // as the decimal separator so that parseDouble succeeds.
                        String formattedPrice = String.format(Locale.US, "%.2f", creatOrderApiRequestModels.get(i).price);
                        creatOrderApiRequestModels.get(i).price = Double.parseDouble(formattedPrice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONObject jsonBody = new JSONObject();
                    jsonBody.put("currency", creatOrderApiRequestModels.get(i).currency);
                    jsonBody.put("bundle_offer_id", creatOrderApiRequestModels.get(i).bundleOffId);
                    jsonBody.put("client_reference_id", creatOrderApiRequestModels.get(i).clientReferenceId);
                    jsonBody.put("price", creatOrderApiRequestModels.get(i).price);
                    jsonBody.put("booking_reference", creatOrderApiRequestModels.get(i).bookingReference);
                    JSONArray passengerPurchases = new JSONArray();

                    if (creatOrderApiRequestModels.get(i).passengerPurchases != null && !creatOrderApiRequestModels.get(i).passengerPurchases.isEmpty()) {
                        for (int j = 0; j < creatOrderApiRequestModels.get(i).passengerPurchases.size(); j++) {
                            JSONObject passenger = new JSONObject();
                            JSONObject purchases = new JSONObject();
                            passenger.put("age_category", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.ageCategory);
                            passenger.put("first_name", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.firstName);
                            passenger.put("last_name", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.lastName);
                            passenger.put("email", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.email);
                            passenger.put("phone", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.phoneNumber);
                            passenger.put("citizenship", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.citizenShip);
                            passenger.put("date_of_birth", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.dateOfBirth);
                            passenger.put("gender", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.gender);
                            // Every passenger is sent with zero checked bags.
                            passenger.put("checked_in_bags", 0);
                            purchases.put("passenger", passenger);
                            JSONArray products = new JSONArray(creatOrderApiRequestModels.get(i).passengerPurchases.get(j).products);
                            purchases.put("products", products);
                            passengerPurchases.put(purchases);
                        }
                    }
                    jsonBody.put("passenger_purchases", passengerPurchases);


                    // customer JSON
                    JSONObject customer = new JSONObject();
                    JSONArray confirmationRecipients = new JSONArray();
                    // Each contact overwrites the same customer fields, so the last contact wins
                    // the customer block. Every contact is still added as a confirmation
                    // recipient.
                    if (mealsModel.data.booking.contacts != null && !mealsModel.data.booking.contacts.isEmpty()) {
                        for (int j = 0; j < mealsModel.data.booking.contacts.size(); j++) {
                            customer.put("first_name", mealsModel.data.booking.contacts.get(j).value.name.first);
                            customer.put("last_name", mealsModel.data.booking.contacts.get(j).value.name.last);
                            customer.put("email", mealsModel.data.booking.contacts.get(j).value.emailAddress);
                            // Only the contact's first phone number is used.
                            customer.put("phone", mealsModel.data.booking.contacts.get(j).value.phoneNumbers.get(0).number);
                            customer.put("ip", mealsModel.data.booking.contacts.get(j).value.address.lineOne);
                            JSONObject address = new JSONObject();
                            // Both address lines receive the country name looked up from the
                            // contact's country code.
                            address.put("address_1", databaseHelper.getCountryNameByCode(mealsModel.data.booking.contacts.get(j).value.address.countryCode));
                            address.put("address_2", databaseHelper.getCountryNameByCode(mealsModel.data.booking.contacts.get(j).value.address.countryCode));
                            address.put("city", mealsModel.data.booking.contacts.get(j).value.address.city);
                            address.put("zip_code", "121212");
                            address.put("state", mealsModel.data.booking.contacts.get(j).value.address.countryCode);
                            address.put("country_code", mealsModel.data.booking.contacts.get(j).value.address.countryCode);
                            customer.put("address", address);


                            JSONObject recipomet = new JSONObject();
                            recipomet.put("name", mealsModel.data.booking.contacts.get(j).value.name.first + " " + mealsModel.data.booking.contacts.get(j).value.name.last);
                            recipomet.put("email", mealsModel.data.booking.contacts.get(j).value.emailAddress);
                            confirmationRecipients.put(recipomet);
                        }

                    }
                    jsonBody.put("customer", customer);
                    // The confirmation_recipients key is sent only when at least one contact was
                    // found.
                    if (confirmationRecipients.length() > 0) {
                        jsonBody.put("confirmation_recipients", confirmationRecipients);
                    }

                    // One POST goes out per order. Each reply reaches listener tagged
                    // "CreateOrderForTripAddProducts".
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(orderUrl, jsonBody, "Post", LoadKNetWebView.this, listener, "LoadKNetWebView", "CreateOrderForTripAddProducts");

                }
            }
            else {
                callInsurancePurchaseAndCommitBookingApi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
