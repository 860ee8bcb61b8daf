/*
 * Runs check-in for the one flight segment whose key arrives in the "segmentKey" intent extra,
 * then shows and stores the boarding passes that result. initUI builds a single APIClientListener
 * that acts as a step machine: each response is routed on the type tag its request was sent with.
 * The requirements check leads to a commit tagged "beforePassenger", then the passenger check-in,
 * then a second commit and a boarding-pass fetch. The booking comes from JSON held by
 * SingeltonClass, and passenger keys come from its travel-keys map, which both the check-in body
 * and the boarding-pass request walk. Boarding passes go into a local database and appear as rows
 * with an email option, while other requests post analytics events and add comments to the
 * booking.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckinBySegmentRequirements;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassLoaclSegmentdb;
import com.gardania.jazeeraairways.Models.checkinmodels.CheckinDataModel;
import com.gardania.jazeeraairways.Models.checkinmodels.Name;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckInRestrictActivity extends BaseActivity {

	/**
	 * passengerLayout holds one inflated row per boarding pass; boardingPassLayout stays hidden
	 * until a "boardingPass" response arrives.
	 */
	private LinearLayout passengerLayout, boardingPassLayout;
	/**
	 * Complete booking parsed from the "bookingDetails" response; callAddCommentinBookingAPI reads
	 * it, so it must be set before that method runs.
	 */
	private MealsModel bookingData;
	/**
	 * Shared callback passed to every request on this screen; it is assigned in initUI, so it must
	 * exist before any request method is called.
	 */
	private APIClientListener listener;
	/**
	 * Counts re-sends of the passenger check-in after errors. It starts at zero and is compared
	 * with 4 before each retry, so values 0 to 3 allow four retries in all.
	 */
	private int retryCount;
	/**
	 * Passenger keys of the latest boarding-pass or email request. callToBoardingPass fills it
	 * from hashMap, the "boardingPass" handler reads it, and callToBoardingPassEmail replaces it
	 * with a single key.
	 */
	private List<String> list;
	/**
	 * journeykey is only sent by the email request; segmentKey picks the segment for every
	 * check-in request.
	 */
	private String journeykey, segmentKey;
	/**
	 * Maps passenger key to travel-document key; an empty value or the text "null" means the
	 * passenger has no verified document.
	 */
	private HashMap<String, String> hashMap;
	/**
	 * Scratch field overwritten for each map entry in callCheckinPassenger; it holds the document
	 * key or null.
	 */
	private String value;
	/**
	 * Raw boarding-pass JSON, passed to BoardingPassActivity as the "data" extra; it is null until
	 * the "boardingPass" response arrives.
	 */
	private String data;
	/**
	 * Set in initUI and sent as item_id in the confirm event; it stays "" if that derivation
	 * throws.
	 */
	private String tripType="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_restrict);
		// The segment key is read here and again in initUI, and every request on this screen is
		// scoped to it.
		segmentKey = getIntent().getStringExtra("segmentKey");
		checkPassStatus();
	}

	/**
	 * Returns true when some segment of the stored booking has a key equal to segmentKey, ignoring
	 * case, and origin "DXB"; otherwise false, which includes a booking with zero journeys. If the
	 * stored booking string is null, Gson returns null and the first field access throws.
	 */
	private boolean checkPassStatus(){
		MealsModel bookingDetails = new Gson().fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
		for (int i=0;i<bookingDetails.data.booking.journeys.size();i++){
			for (int j=0;j<bookingDetails.data.booking.journeys.get(i).segments.size();j++) {
				if (bookingDetails.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(segmentKey) &&
				bookingDetails.data.booking.journeys.get(i).segments.get(j).designator.origin.equalsIgnoreCase("DXB")){
					return true;
				}
			}

		}
		return false;

	}

	/**
	 * Finds the views, derives tripType, loads passengers and keys, defines the listener, and then
	 * starts the requests and analytics. The whole body sits in one try, so any exception stops
	 * the remaining setup after printing its trace.
	 */
	protected void initUI() {
		try {

			ImageView backclick = (ImageView) findViewById(R.id.back_click);
			boardingPassLayout = (LinearLayout) findViewById(R.id.boardingPassLayout);
			LinearLayout viewboardingPass = (LinearLayout) findViewById(R.id.viewBoardingPass);
			passengerLayout = (LinearLayout) findViewById(R.id.passengerLayout);
			MealsModel bookingDetails = new Gson()
					.fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
			try {
				// Example: one journey gives "One Way". KWI→DXB then DXB→KWI passes both cross
				// checks and gives "RoundTrip". KWI→DXB then DXB→CAI fails them and gives "Multi
				// City", as does an empty journey list, because a size of 0 is neither 1 nor above
				// 1.
				if (bookingDetails.data.booking.journeys.size() == 1) {
					tripType = "One Way";
				} else {
					if (bookingDetails.data.booking.journeys.size() > 1 && bookingDetails
							.data.booking.journeys.get(0).designator.origin
							.equalsIgnoreCase(bookingDetails.data.booking.journeys
									.get(1).designator.destination) && bookingDetails
							.data.booking.journeys.get(0).designator.destination
							.equalsIgnoreCase(bookingDetails.data.booking.journeys
									.get(1).designator.origin)) {
						tripType = "RoundTrip";
					} else {
						tripType = "Multi City";
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A copy of the passenger list; the email Send handler searches it to turn a boarding
			// pass back into a passenger key.
			List<Booking.Passenger> passengers = new ArrayList<>(
					bookingDetails.data.booking.passengers);
			// Must not be null: callCheckinPassenger and callToBoardingPass both iterate this map.
			hashMap = SingeltonClass.Instance().getTravelKeys();
			segmentKey = getIntent().getStringExtra("segmentKey");
			// journeykey is replaced only when the singleton holds one, so otherwise it keeps its
			// earlier value, which starts as null.
			if (SingeltonClass.Instance().getJouneykey() != null) {
				journeykey = SingeltonClass.Instance().getJouneykey();
			}
			ImageView close = (ImageView) findViewById(R.id.close_img);
			// Back and close behave the same way: they restart the menu in a cleared task with
			// "generateToken" set, finish this screen, and log the click. The click is still
			// logged after finish because finish does not stop the lambda.
			backclick.setOnClickListener(v -> {
				Intent intent = new Intent(CheckInRestrictActivity.this, SliderMenuActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("generateToken", true);
				startActivity(intent);
				finish();
				ctaClick("Back", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
			});

			close.setOnClickListener(v -> {
				Intent intent = new Intent(CheckInRestrictActivity.this, SliderMenuActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("generateToken", true);
				startActivity(intent);
				finish();
				ctaClick("Close", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
			});

			listener = new APIClientListener() {
				@Override
				public void onError(String result, String errorType) {
					Utils.e("error", result);
					// An email failure only shows a toast; the rest of the check-in state is left
					// as it is.
					if (errorType.equalsIgnoreCase("email")) {
						dismissDialog();
						Toast.makeText(CheckInRestrictActivity.this, "Problem in sending email. Please try again.", Toast.LENGTH_SHORT).show();
					} else if (errorType.equalsIgnoreCase("checkinPassenger") && retryCount < 4) {
						callCheckinPassenger();
						retryCount++;
					} else if (errorType.equalsIgnoreCase("postsiteCore")
							|| errorType.equalsIgnoreCase("siteCoreConfirm")
							|| errorType.equalsIgnoreCase("postsiteCoreApi")) {
						// analytics failures are ignored
					} else if (errorType.equalsIgnoreCase("siteCoreClearCart")) {

					} else if (errorType.equalsIgnoreCase("postsiteCoreCheckin")) {

					} else if (result.equalsIgnoreCase(getString(R.string.network_error))) {
						// network errors are ignored here
					} else if (result.equalsIgnoreCase(getString(R.string.request_timeout))) {
						dismissDialog();
						showErrorDialog(CheckInRestrictActivity.this, result);
						siteCoreClearCart("Check-In Confirm");
					} else {
						dismissDialog();
						showcheckindialog(CheckInRestrictActivity.this, getString(R.string.checkin_notallowed));

					}
				}

				@Override
				public void onSuccessResponse(String result, String type) {
					// The type tag is the last argument given to getPostAPIJSONObjectResp, so each
					// case below continues the request that carried that tag.
					switch (type) {
						case "checkinRequirement":
							MealsModel response = new Gson().fromJson(result, MealsModel.class);
							// If the response, its data or its requirements are null, no further
							// request is sent and the check-in chain stops here.
							if (response != null && response.data != null) {
								if (response.data.checkinBySegmentRequirements != null) {
									// isFailed starts true when the segment-level isValid is
									// false, so an invalid segment does not go on to commit. A
									// passenger whose value.isValid is false also stops the flow. The
									// loop breaks at the first such passenger.
									boolean isFailed = !response.data.checkinBySegmentRequirements.isValid;
									// Example: with a valid segment and passengers [valid,
									// invalid, valid], the loop breaks at the second passenger and
									// the error dialog is shown. With a valid segment and an empty
									// passenger list, isFailed stays false and the booking is
									// committed.
									if (response.data.checkinBySegmentRequirements.isValid) {
										for (CheckinBySegmentRequirements.Passenger passenger : response
												.data.checkinBySegmentRequirements.passengers) {
											if (passenger.value.isValid) {
												isFailed = false;
											} else {
												isFailed = true;
												break;
											}
										}
									}
									if (isFailed) {
										dismissDialog();
										showcheckindialog(CheckInRestrictActivity.this, "Some problem in check-in. please contact jazeera airways");
									} else {
										// The "beforePassenger" tag makes a successful commit go
										// on to callCheckinPassenger.
										commitBooking("beforePassenger");
									}
								}
							}
							break;
						case "checkinPassenger":
							// The second commit and the boarding-pass request start together
							// without waiting for each other; the "afterPassenger" success reaches
							// the default case, which only dismisses the dialog.
							commitBooking("afterPassenger");
							callToBoardingPass(true, "", "boardingPass", "");
							break;
						case "beforePassenger":
							callCheckinPassenger();
							break;
						// Keeps the raw JSON for the view button, then parses it twice: MealsModel
						// supplies the segments and barcodes, and CheckinDataModel supplies
						// passenger names through getters.
						case "boardingPass":
							Utils.e("TAG", "onSuccessResponseboard:result---> " + result);
							data = result;
							boardingPassLayout.setVisibility(View.VISIBLE);
							final MealsModel boardingPassresponse = new Gson().fromJson(result, MealsModel.class);
							final CheckinDataModel checkinDataModel = new Gson().fromJson(result, CheckinDataModel.class);
							String departureTerminal = "";
							String arrivalTerminal = "";
							MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());
							MealsModel booking = new Gson()
									.fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
							if (data != null) {
								if (boardingPassresponse != null && boardingPassresponse.data != null
										&& boardingPassresponse.data.boardingPassBySegmentv3 != null) {
									for (int i = 0; i < boardingPassresponse.data.boardingPassBySegmentv3
											.boardingPasses.size(); i++) {


										// Builds "title first last" with single spaces; it has to
										// equal the booking passenger's name, ignoring case, for
										// the SAVC lookup below to match.
										String passfullname = checkinDataModel.getData().getBoardingPassBySegmentv3()
												.getBoardingPasses().get(i).getPassenger().getName().getTitle() + " " +
												checkinDataModel.getData().getBoardingPassBySegmentv3().getBoardingPasses()
														.get(i).getPassenger().getName().getFirst() + " " +
												checkinDataModel.getData().getBoardingPassBySegmentv3().getBoardingPasses()
														.get(i).getPassenger().getName().getLast();

										Utils.e("TAG",
												"onSuccessResponse:passfullname---> " + passfullname);
										BoardingPassBySegmentv3.BoardingPass pass = boardingPassresponse.data.boardingPassBySegmentv3.boardingPasses.get(i);

										// Looks for the booking segment whose origin, destination,
										// departure and arrival all equal the pass's first
										// segment, ignoring case, and takes both terminals from
										// its first leg, using "" for null. If several match, the
										// last one wins; if none match, the terminals keep the
										// previous pass's values, because they are declared
										// outside this loop.
										for (Journeys journey : booking.data.booking.journeys) {
											for (Journeys.segments segment : journey.segments) {
												if (segment.designator.origin
														.equalsIgnoreCase(pass.segments.get(0).designator.origin) &&
														segment.designator.destination
																.equalsIgnoreCase(pass.segments.get(0).designator.destination) &&
														segment.designator.departure
																.equalsIgnoreCase(pass.segments.get(0).designator.departure) &&
														segment.designator.arrival
																.equalsIgnoreCase(pass.segments.get(0).designator.arrival)) {

													if (segment.legsArray.get(0).legInfo
															.departureTerminal != null)
														departureTerminal = segment.legsArray.get(0).legInfo
																.departureTerminal;
													else departureTerminal = "";

													if (segment.legsArray.get(0).legInfo
															.arrivalTerminal != null)
														arrivalTerminal = segment.legsArray.get(0).legInfo
																.arrivalTerminal;
													else arrivalTerminal = "";
												}
											}
										}
										// Inside the segment matching segmentKey, each passenger
										// segment whose key is in list is checked against booking
										// passengers that have both that key and the name
										// passfullname, and an "SAVC" SSR is taken if found. The
										// break leaves only the SSR loop. Any exception is printed
										// and leaves ssrCode as "".
										String ssrCode = "";
										try {
											for (int j = 0; j < booking.data.booking.journeys
													.size(); j++) {
												for (int k = 0; k < booking.data.booking.journeys
														.get(j).segments.size(); k++) {
													if (segmentKey.equalsIgnoreCase(booking.data.booking
															.journeys.get(j).segments
															.get(k).segmentKey)) {
														for (int l = 0; l < booking.data
																.booking.journeys.get(j)
																.segments.get(k)
																.passengerSegment
																.size(); l++) {
															for (int bookingPassCount = 0; bookingPassCount < list
																	.size(); bookingPassCount++) {
																if (list.get(bookingPassCount)
																		.equalsIgnoreCase(booking
																				.data.booking
																				.journeys.get(j)
																				.segments.get(k)
																				.passengerSegment
																				.get(l).value
																				.passengerKey)) {
																	for (int m = 0; m < booking
																			.data.booking
																			.passengers
																			.size(); m++) {
																		if (passfullname.equalsIgnoreCase(booking
																				.data
																				.booking
																				.passengers
																				.get(m)
																				.value
																				.name
																				.title +
																				" " +
																				booking.data
																						.booking
																						.passengers
																						.get(m)
																						.value
																						.name
																						.first +
																				" " +
																				booking.data
																						.booking
																						.passengers
																						.get(m)
																						.value
																						.name
																						.last)) {
																			if (list.get(bookingPassCount)
																					.equalsIgnoreCase(booking
																							.data
																							.booking
																							.passengers
																							.get(m)
																							.key)) {
																				for (int n = 0; n < booking
																						.data
																						.booking
																						.journeys
																						.get(j)
																						.segments
																						.get(k)
																						.passengerSegment
																						.get(l)
																						.value
																						.ssrs
																						.size(); n++) {
																					if (booking.data
																							.booking
																							.journeys
																							.get(j)
																							.segments
																							.get(k)
																							.passengerSegment
																							.get(l)
																							.value
																							.ssrs
																							.get(n)
																							.ssrCode
																							.equalsIgnoreCase("SAVC")) {
																						ssrCode = booking
																								.data
																								.booking
																								.journeys
																								.get(j)
																								.segments
																								.get(k)
																								.passengerSegment
																								.get(l)
																								.value
																								.ssrs
																								.get(n)
																								.ssrCode;
																						break;
																					}
																				}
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
										// All four inserts store the same fields and differ only
										// in the SSR argument, which carries the matched code when
										// it equals "SAVC" and "" otherwise. Appending "" turns a
										// null gate, seat, boarding time or lift status into the
										// text "null".
										try {
											if (ssrCode != null) {
												if (!ssrCode.isEmpty()) {
													if (ssrCode.equalsIgnoreCase("SAVC")) {
														myDatabaseHelper.insertBoardingPass(pass.segments.get(0).designator.origin,
																pass.segments.get(0).designator.destination,
																pass.segments.get(0).legs.get(0).identifier.carrierCode + " " + pass.segments.get(0).legs.get(0).identifier.identifier,
																pass.segments.get(0).designator.departure,
																pass.segments.get(0).departureGate + "",
																pass.segments.get(0).legs.get(0).seat.designator + "",
																pass.segments.get(0).boardingTime + "",
																passfullname,
																pass.segments.get(0).fareClassName,
																pass.segments.get(0).legs.get(0).liftStatus + "",
																pass.passenger.barCode,
																boardingPassresponse.data.boardingPassBySegmentv3.recordLocator,
																departureTerminal, arrivalTerminal, ssrCode, pass.bundleCode);
													} else {
														myDatabaseHelper.insertBoardingPass(pass.segments.get(0).designator.origin,
																pass.segments.get(0).designator.destination,
																pass.segments.get(0).legs.get(0).identifier.carrierCode + " " + pass.segments.get(0).legs.get(0).identifier.identifier,
																pass.segments.get(0).designator.departure,
																pass.segments.get(0).departureGate + "",
																pass.segments.get(0).legs.get(0).seat.designator + "",
																pass.segments.get(0).boardingTime + "",
																passfullname,
																pass.segments.get(0).fareClassName,
																pass.segments.get(0).legs.get(0).liftStatus + "",
																pass.passenger.barCode,
																boardingPassresponse.data.boardingPassBySegmentv3.recordLocator,
																departureTerminal, arrivalTerminal, "", pass.bundleCode);
													}
												} else {
													myDatabaseHelper.insertBoardingPass(pass.segments.get(0).designator.origin,
															pass.segments.get(0).designator.destination,
															pass.segments.get(0).legs.get(0).identifier.carrierCode + " " + pass.segments.get(0).legs.get(0).identifier.identifier,
															pass.segments.get(0).designator.departure,
															pass.segments.get(0).departureGate + "",
															pass.segments.get(0).legs.get(0).seat.designator + "",
															pass.segments.get(0).boardingTime + "",
															passfullname,
															pass.segments.get(0).fareClassName,
															pass.segments.get(0).legs.get(0).liftStatus + "",
															pass.passenger.barCode,
															boardingPassresponse.data.boardingPassBySegmentv3.recordLocator,
															departureTerminal, arrivalTerminal,
															"",
															pass.bundleCode);
												}
											} else {
												myDatabaseHelper.insertBoardingPass(pass.segments.get(0).designator.origin,
														pass.segments.get(0).designator.destination,
														pass.segments.get(0).legs.get(0).identifier.carrierCode + " " + pass.segments.get(0).legs.get(0).identifier.identifier,
														pass.segments.get(0).designator.departure,
														pass.segments.get(0).departureGate + "",
														pass.segments.get(0).legs.get(0).seat.designator + "",
														pass.segments.get(0).boardingTime + "",
														passfullname,
														pass.segments.get(0).fareClassName,
														pass.segments.get(0).legs.get(0).liftStatus + "",
														pass.passenger.barCode,
														boardingPassresponse.data.boardingPassBySegmentv3.recordLocator,
														departureTerminal, arrivalTerminal,
														"", pass.bundleCode);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

										// UTC departure and arrival times come from the "UtcTime"
										// preferences. A segment row is inserted only for the
										// first pass and only when both times exist, so each
										// response adds at most one segment row.
										SharedPreferences sharedPreferences = getSharedPreferences("UtcTime", Context.MODE_PRIVATE);
										String deptimeutc = sharedPreferences.getString("deptimeutc", null);
										String arrtimeutc = sharedPreferences.getString("arrtimeutc", null);
										if (i == 0) {
											if (deptimeutc != null && arrtimeutc != null) {
												myDatabaseHelper.insertBoardPassSeg(pass.segments.get(0).designator.origin,
														pass.segments.get(0).designator.destination,
														pass.segments.get(0).legs.get(0).identifier.carrierCode + " " + pass.segments.get(0).legs.get(0).identifier.identifier,
														pass.segments.get(0).designator.departure, "", "",
														boardingPassresponse.data.boardingPassBySegmentv3.recordLocator,
														pass.segments.get(0).designator.arrival,
														segmentKey,
														deptimeutc,
														arrtimeutc,
														pass.bundleCode);

											}

											// Debug output of the stored boarding segments after
											// the insert.
											Utils.e("segmentList", myDatabaseHelper
													.getDateDev("boardingSeg", PassLoaclSegmentdb.class, false, "", "")
													.toString());
										}
										// Runs once per pass for every key in list, so 3 passes
										// and 3 keys make 9 insertPassengerSegment calls, all with
										// status "CheckedIn".
										for (String passengerKey1 : list) {
											myDatabaseHelper.insertPassengerSegment(boardingPassresponse.data
													.boardingPassBySegmentv3.recordLocator, passengerKey1, "CheckedIn", segmentKey);
										}
									}
								}
							}
							if (boardingPassresponse != null && boardingPassresponse.data != null
									&& boardingPassresponse.data.boardingPassBySegmentv3 != null) {
								if (boardingPassresponse.data.boardingPassBySegmentv3
										.boardingPasses.size() > 0) {
									// Clearing the layout first means a repeated response replaces
									// the rows instead of adding to them.
									passengerLayout.removeAllViews();
									for (int i = 0; i < boardingPassresponse.data
											.boardingPassBySegmentv3.boardingPasses.size(); i++) {
										LayoutInflater inflater = (LayoutInflater) CheckInRestrictActivity.this
												.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
										View addView = inflater.inflate(R.layout.layout_share_pass_item,
												passengerLayout, false);
										final TextView passName = (TextView) addView.findViewById(R.id.pass_name);
										final ImageView emailImage = (ImageView) addView.findViewById(R.id.email_img);
										final ImageView whatsappImage = (ImageView) addView.findViewById(R.id.whtsapp_img);
										final EditText editText = (EditText) addView.findViewById(R.id.email_txt);
										final LinearLayout emailLayout = (LinearLayout) addView.findViewById(R.id.email_layout);
										final View view1 = addView.findViewById(R.id.view1);
										final TextView textView = (TextView) addView.findViewById(R.id.send_txt);
										Name name = checkinDataModel
												.getData().getBoardingPassBySegmentv3().getBoardingPasses().get(i)
												.getPassenger().getName();
										String passname = name.getTitle() + " " + name.getFirst() + " " + name.getLast();
										passName.setText(passname);
										// The WhatsApp option is hidden, so email is the only way
										// to share offered in each row.
										whatsappImage.setVisibility(View.GONE);
										// Copies the loop index into a final local so the Send
										// lambda can read this row's pass later.
										final int passengerposition = i;
										// The email icon only reveals the address field, divider
										// and Send text; nothing is sent until Send is tapped.
										emailImage.setOnClickListener(v -> {
											emailLayout.setVisibility(View.VISIBLE);
											view1.setVisibility(View.VISIBLE);
											textView.setVisibility(View.VISIBLE);
											ctaClick("Email", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
										});
										// Matches the pass to a booking passenger by first name
										// alone, ignoring case. With two passengers sharing a
										// first name, the last one wins; with no match, an empty
										// key is sent. The "Send" click is logged even when
										// validation fails.
										textView.setOnClickListener(v -> {
											String email = editText.getText().toString();
											if (validateEmail(email)) {
												String passengerkey = "";
												for (Booking.Passenger passengers1 : passengers) {
													if (passengers1.value.name.first
															.equalsIgnoreCase(boardingPassresponse.data
																	.boardingPassBySegmentv3.boardingPasses
																	.get(passengerposition).passenger.name
																	.first)) {
														passengerkey = passengers1.value.passengerKey;
													}

												}
												callToBoardingPassEmail(false, passengerkey, "email",
														editText.getText().toString().trim());
											}
											ctaClick("Send", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
										});
										passengerLayout.addView(addView);
									}
								}
							}
							dismissDialog();
							break;
						// The "PaymentDetailsCommit" tag makes that commit's success go straight
						// to dismissing the dialog.
						case "PaymentWebView":
							commitBooking("PaymentDetailsCommit");
							break;
						case "PaymentDetailsCommit":
							dismissDialog();
							break;
						// Stores the full booking and then posts the SSR and seat comments under
						// its record locator.
						case "bookingDetails":
							bookingData = new Gson().fromJson(result, MealsModel.class);
							callAddCommentinBookingAPI(bookingData.data.booking.recordLocator);
							break;
						case "email":
							dismissDialog();
							Toast.makeText(CheckInRestrictActivity.this, "Email has been sent successfully",
									Toast.LENGTH_SHORT).show();
							break;
						// Handles the "afterPassenger" and "comment" tags, the analytics tags and
						// any other tag by dismissing the dialog.
						default:
							dismissDialog();
							break;
					}
				}
			};

			// data is still null if the boarding-pass response has not arrived yet, and that null
			// is what BoardingPassActivity receives.
			viewboardingPass.setOnClickListener(v -> {
				Intent intent = new Intent(CheckInRestrictActivity.this, BoardingPassActivity.class);
				intent.putExtra("data", data);
				startActivity(intent);
				ctaClick("View Boarding Pass", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
			});
			// Both requests start at once and each calls displayDialog. The requirements response
			// drives the check-in chain, and the booking-details response drives the comments.
			callCheckinRequirements();
			callAPIForBookingDetails();
			screenViewEvent("Check-In Confirm", "Knet WebView/Payment/Flight Summary");
			siteCoreViewEvent("Check-In Confirm");
			// The confirm and checkout events are sent only when the caller passed "fromScreen"
			// equal to "paymentScreen", ignoring case.
			if (getIntent().hasExtra("fromScreen")) {
				if (getIntent().getStringExtra("fromScreen") != null) {
					if (getIntent().getStringExtra("fromScreen").equalsIgnoreCase("paymentScreen")) {
						siteCoreConfirmEvent("Check-In Confirm");
						siteCoreCheckOut("Check-In Confirm");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns false and shows a toast for null or empty input (email_error) or for input
	 * Utils.isValidEmail rejects (incorrect_email); toasts use the application context.
	 */
	private boolean validateEmail(String email) {
		if (TextUtils.isEmpty(email)) {
			Toast.makeText(getApplicationContext(), getString(R.string.email_error),
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (!Utils.isValidEmail(email)) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.incorrect_email), Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private void callCheckinRequirements() {
		displayDialog(this);
		// The segment key is appended to the query string without encoding.
		String bookingdetails_url = CONSTATNTS.GET_CHECKIN_REQUIREMENTS + "?segmentKey=" + segmentKey;
		APIRequestResponse.Instance().getPostAPIJSONObjectResp(bookingdetails_url, null, "GET",
				this, listener, "Checkinprohibited", "checkinRequirement");
	}

	/**
	 * Sends one entry per hashMap entry with transitType "Destination" and processApps true.
	 * Example: {P1:"D1", P2:""} gives P1 with verifiedTravelDocumentKeys ["D1"] and P2 with []. A
	 * JSONException is printed and the partly built body is still posted.
	 */
	private void callCheckinPassenger() {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject subobject = new JSONObject();
			JSONArray jsonArray = new JSONArray();

			Set set = hashMap.entrySet();
			Iterator iterator = set.iterator();

			while (iterator.hasNext()) {
				JSONObject json = new JSONObject();
				Map.Entry mapEntry = (Map.Entry) iterator.next();
				String key = (String) mapEntry.getKey();
				// Both "" and the text "null" count as no document, which leaves the array empty
				// for that passenger.
				if (!mapEntry.getValue().toString().equals("") && !mapEntry.getValue().toString().equals("null")) {
					value = (String) mapEntry.getValue();
				} else {
					value = null;
				}
				json.put("passengerKey", key);
				json.put("transitType", "Destination");
				json.put("processApps", true);
				JSONArray jsonArray2 = new JSONArray();
				if (value != null) {
					jsonArray2.put(value);
				}
				json.put("verifiedTravelDocumentKeys", jsonArray2);

				jsonArray.put(json);
			}

			subobject.put("passengers", jsonArray);
			subobject.put("seatsRequired", false);
			subobject.put("skipSecurityChecks", false);

			jsonObject.put("request", subobject);
			jsonObject.put("segmentKey", segmentKey);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String bookingdetail_url = CONSTATNTS.CHECK_IN_PASSENGERS;
		APIRequestResponse.Instance().getPostAPIJSONObjectResp(bookingdetail_url, jsonObject,
				"POST", this, listener, "Checkinprohibited", "checkinPassenger");
	}

	/**
	 * Rebuilds list from the hashMap keys in the map's iteration order and always posts to
	 * GET_BOARDING_PASS. The body has the form {"request":{"segmentKey":…,
	 * "request":{"passengerKeys":[…], "skipLogToHistory":true, "source":""}}}.
	 */
	private void callToBoardingPass(boolean isInfantAlso, String url, String type, String value) {
		JSONObject jsonObject = new JSONObject();
		JSONObject subReq = new JSONObject();
		JSONObject parentReq = new JSONObject();
		try {
			subReq.put("segmentKey", segmentKey);
			list = new ArrayList<>();
			Set set = hashMap.entrySet();
			Iterator iterator = set.iterator();

			while (iterator.hasNext()) {
				Map.Entry mapEntry = (Map.Entry) iterator.next();
				list.add(mapEntry.getKey().toString());
			}

			url = CONSTATNTS.GET_BOARDING_PASS;
			parentReq.put("passengerKeys", new JSONArray(list));
			parentReq.put("skipLogToHistory", true);
			parentReq.put("source", "");

			subReq.put("request", parentReq);
			jsonObject.put("request", subReq);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this,
				listener, "Checkinprohibited", type);
	}

	/**
	 * Uses the same nested body as callToBoardingPass, but with journeyKey instead of segmentKey
	 * and a single passenger key. It also replaces the shared list that the "boardingPass" handler
	 * reads.
	 */
	private void callToBoardingPassEmail(boolean isInfantAlso, String passengerKey, String type, String email) {
		JSONObject jsonObject = new JSONObject();
		JSONObject subReq = new JSONObject();
		JSONObject parentReq = new JSONObject();
		String encodedEmail = email;
		String url = "";
		try {
			subReq.put("journeyKey", journeykey);
			list = new ArrayList<>();
			list.add(passengerKey);
			try {
				// encoding email
				encodedEmail = URLEncoder.encode(email, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			url = CONSTATNTS.BASE_URL
					+ "/Booking/BoardingPassEmail?EmailAddress=" + encodedEmail;

			parentReq.put("passengerKeys", new JSONArray(list));
			parentReq.put("skipLogToHistory", true);
			parentReq.put("source", "");

			subReq.put("request", parentReq);
			jsonObject.put("request", subReq);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this,
				listener, "boardingemail", type);
	}

	/**
	 * Posts the same commit body every time, with receivedBy "Android", restrictionOverride true
	 * and notifyContacts false. Only the type tag differs: "beforePassenger" continues to
	 * passenger check-in, while "afterPassenger" and "PaymentDetailsCommit" just dismiss the
	 * dialog.
	 */
	private void commitBooking(String type) {
		JSONObject jsonObject1 = null;
		try {
			jsonObject1 = new JSONObject();
			jsonObject1.put("receivedBy", "Android");
			jsonObject1.put("restrictionOverride", true);
			jsonObject1.put("notifyContacts", false);

		} catch (Exception e) {
			e.printStackTrace();

		}

		String commit = CONSTATNTS.COMMIT_BOOKING;

		APIRequestResponse.Instance().getPostAPIJSONObjectResp(commit, jsonObject1, "Post",
				getApplicationContext(), listener, "WebView", type);
	}

	@Override
	public void onBackPressed() {
		// NEW_TASK together with CLEAR_TASK clears the current task, so this screen is removed
		// when the menu starts.
		Intent intent = new Intent(CheckInRestrictActivity.this, SliderMenuActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("generateToken", true);
		startActivity(intent);
	}

	/**
	 * Sends the check-in completion events (the MoEngage one only when Utils.clever_tap_enable is
	 * set) every time this dialog is shown, on error paths too. The dialog cannot be cancelled,
	 * and its OK returns to the menu in a cleared task.
	 */
	private void showcheckindialog(Context context, String text) {
		try {
			if (Utils.clever_tap_enable) {
				setupClevertap();
			}
			siteCoreCheckin("Check-In Confirm");
			AlertDialog alertDialog;
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(text).setCancelable(
					false).setPositiveButton(context.getString(R.string.ok_btn),
					(dialog, id) -> {
						dialog.dismiss();
						Intent intent = new Intent(CheckInRestrictActivity.this,
								SliderMenuActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra("generateToken", true);
						startActivity(intent);
						finish();

					});

			alertDialog = builder.create();
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void callAPIForBookingDetails() {

		// Asks for the "Complete" booking details, and the "bookingDetails" tag routes the result
		// to the comment step.
		String bookingDetailsUrl = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
		displayDialog(this);
		APIRequestResponse.Instance().getPostAPIJSONObjectResp(bookingDetailsUrl, null, "GET",
				this, listener, "CheckInConfirmationActivity", "bookingDetails");
	}

	/**
	 * The first pass collects every SSR of every passenger segment, copying market origin and
	 * destination, segment key, flight number and journey key onto it. The second pass adds a
	 * synthetic "seat" entry from the first seat of each passenger segment that has seats.
	 */
	private void callAddCommentinBookingAPI(String recordLocator) {
		if (Utils.clever_tap_enable) {
			setupClevertap();
		}
		siteCoreCheckin("Check-In Confirm");
		MealsModel data = bookingData;

		List<Journeys.Ssrs> ssrsList = new ArrayList<>();

		for (Journeys journeys : data.data.booking.journeys) {
			for (Journeys.segments segments : journeys.segments) {
				// Despite its name, seatNo holds the flight number as carrier code, a space and
				// the identifier.
				String seatNo = segments.identifier.carrierCode + " " +
						segments.identifier.identifier;
				for (Journeys.PassengerSegment passengerSegment : segments.passengerSegment) {
					if (passengerSegment.value.ssrs != null &&
							passengerSegment.value.ssrs.size() > 0) {
						for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
							ssrs.destination = ssrs.market.destination;
							ssrs.origin = ssrs.market.origin;
							ssrs.segmentKey = segments.segmentKey;
							ssrs.flightNo = seatNo;
							ssrs.journeyKey = journeys.journeyKey;
							ssrsList.add(ssrs);
						}
					}
				}
			}
		}

		for (Journeys journeys : data.data.booking.journeys) {
			for (Journeys.segments segments : journeys.segments) {
				String seatNo = segments.identifier.carrierCode + " " +
						segments.identifier.identifier;
				for (Journeys.PassengerSegment passengerSegment : segments.passengerSegment) {
					if (passengerSegment.value != null && passengerSegment.value.seats != null &&
							passengerSegment.value.seats.size() > 0) {
						Journeys.Ssrs ssrs = new Journeys.Ssrs();
						if (passengerSegment.value.seats.size() > 0) {
							Journeys.Seats seats = passengerSegment.value.seats.get(0);
							ssrs.destination = segments.designator.destination;
							ssrs.origin = segments.designator.origin;
							ssrs.segmentKey = segments.segmentKey;
							ssrs.ssrCode = "seat";
							ssrs.flightNo = seatNo;
							ssrs.seatDesignator = seats.unitDesignator;
							ssrs.journeyKey = journeys.journeyKey;
							Utils.e("TAG", "callAddCommentinBookingAPI:passengerKey.size--> " + passengerSegment.value.passengerKey);
							ssrs.passengerKey = passengerSegment.value.passengerKey;
							ssrsList.add(ssrs);
						}
					}
				}
			}
		}
		// Today's date in the device's default time zone, formatted with English digits, for
		// example "2024-05-01".
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		String date = "";
		try {
			date = df.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
		JSONObject final_jsonobject = new JSONObject();
		try {
			final_jsonobject.put("recordLocator", recordLocator);
			JSONArray jsonArray = new JSONArray();
			for (int i = 0; i < ssrsList.size(); i++) {
				JSONObject subjObj = new JSONObject();
				Journeys.Ssrs ssrs = ssrsList.get(i);
				String ssrcode = ssrs.ssrCode;
				String ssrTypeStr = "";
				// Example: a seat entry for 12A on KWI→DXB with flight "AB 101" gives "<name>
				// purchased  Seat SSR Codes 12A for KWI - DXB AB 101". An EXST code reads " Duo
				// Seat "; any other code has no type text.
				if (ssrcode.contains("seat")) {
					ssrTypeStr = " Seat ";
					ssrcode = ssrs.seatDesignator;
				} else if (ssrcode.contains("EXST")) {
					ssrTypeStr = " Duo Seat ";
				}
				try {
					// An entry whose passengerKey is null or matches no booking passenger produces
					// no comment. The name text is whatever the name model's toString returns.
					if (data.data.booking.passengers != null && data.data.booking.passengers.size() > 0) {
						for (int o = 0; o < data.data.booking.passengers.size(); o++) {
							if (ssrs.passengerKey != null && ssrs.passengerKey.equalsIgnoreCase(data.data.booking.passengers.get(o).key)) {
								String passName = data.data.booking.passengers.get(o).value.name.toString();
								JSONObject jsonObject = new JSONObject();
								jsonObject.put("type", "Default");
								jsonObject.put("createdDate", date);
								jsonObject.put("sendToBookingSource", "false");
								jsonObject.put("text", passName + " purchased " + ssrTypeStr + "SSR Codes " + ssrcode + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo);
								jsonArray.put(jsonObject);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The post is sent even if the comments array is empty.
			final_jsonobject.put("comments", jsonArray);
			Utils.e("TAG", "testData:jsonObject--> " + final_jsonobject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, final_jsonobject, "POST",
				this, listener, "CheckInConfirmationActivity", "comment");
	}

	/**
	 * Logs a non-interactive "CheckinCompleted" event with the first passenger's last name, the
	 * first journey's origin and its "origin-destination" sector, and the record locator. A
	 * missing booking or empty list throws inside the try, and no event is sent.
	 */
	private void setupClevertap() {
		try {
			MealsModel bookingRes = new Gson()
					.fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(),
							MealsModel.class);
			Properties cleverTapProperties = new Properties();
			cleverTapProperties.addAttribute("CheckinCompleted", "Yes")
					.addAttribute("LastName", bookingRes.data.booking.passengers.get(0)
							.value.name.last).addAttribute("DepartureCity",
							bookingRes.data.booking.journeys.get(0).designator
									.origin)
					.addAttribute("FlightSector", bookingRes.data.booking
							.journeys.get(0).designator.origin + "-" + bookingRes
							.data.booking.journeys.get(0).designator
							.destination).addAttribute("PNRNumber",
							bookingRes.data.booking.recordLocator).setNonInteractive();
			MoEAnalyticsHelper.INSTANCE.trackEvent(this, "CheckinCompleted",
					cleverTapProperties);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the page-view body from siteCoreViewEventJSon to the events endpoint; failures under
	 * the "postsiteCore" tag are ignored.
	 */
	public void siteCoreViewEvent(String siteCorePageEvent) {
		APIRequestResponse.Instance().getPostAPIJSONObjectResp(
				"https://api.boxever.com/v1.2/events",
				siteCoreViewEventJSon(siteCorePageEvent), "Post", this, listener, "Check-In Confirm",
				"postsiteCore");
	}

	/**
	 * Sent only after a request timeout; the "siteCoreClearCart" tag makes its own failures
	 * silent.
	 */
	private void siteCoreClearCart(String page) {
		JSONObject clearCart = new JSONObject();
		try {
			clearCart.put("channel", "MOBILE_APP");
			clearCart.put("client_key", CONSTATNTS.siteCoreclient_key);
			clearCart.put("browser_id", CONSTATNTS.browserID);
			clearCart.put("language", Utils.devicelocale);
			clearCart.put("currency", Utils.currency);
			clearCart.put("pos", "J9Android");
			clearCart.put("page", page);
			clearCart.put("type", "CLEAR_CART");
			Utils.i("ClearCartEvent", String.valueOf(clearCart));
		} catch (Exception e) {
			e.printStackTrace();
		}
		APIRequestResponse.Instance().getPostAPIJSONObjectResp(
				"https://api.boxever.com/v1.2/events",
				clearCart, "Post", this, listener, "Check-In Confirm", "siteCoreClearCart");
	}

	/**
	 * Adds the first contact's email and the record locator. If the booking parse or lookup
	 * throws, the fields added before the failure are still posted.
	 */
	public void siteCoreCheckin(String page) {
		JSONObject checkin = new JSONObject();
		try {
			MealsModel bookingRes = new Gson()
					.fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(),
							MealsModel.class);
			checkin.put("channel", "MOBILE_APP");
			checkin.put("client_key", CONSTATNTS.siteCoreclient_key);
			checkin.put("browser_id", CONSTATNTS.browserID);
			checkin.put("language", Utils.devicelocale);
			checkin.put("currency", Utils.currency);
			checkin.put("pos", "J9Android");
			checkin.put("page", page);
			checkin.put("type", "CHECKIN");
			checkin.put("email", bookingRes.data.booking.contacts.get(0).value.emailAddress);
			checkin.put("reference_id", bookingRes.data.booking.recordLocator);
			Utils.i("CHECK-INEvent", String.valueOf(checkin));
		} catch (Exception e) {
			e.printStackTrace();
		}
		APIRequestResponse.Instance().getPostAPIJSONObjectResp(
				"https://api.boxever.com/v1.2/events",
				checkin, "Post", this, listener, "Check-In Confirm", "postsiteCoreCheckin");
	}

	/**
	 * tripType must already be set, so this runs only from the end of initUI. The PNR comes from
	 * GtmManager, not from the stored booking.
	 */
	private void siteCoreConfirmEvent(String page) {
		JSONObject siteCoreVars = new JSONObject();
		JSONObject item = new JSONObject();
		JSONArray product = new JSONArray();
		try {
			siteCoreVars.put("channel", "MOBILE_APP");
			siteCoreVars.put("client_key", CONSTATNTS.siteCoreclient_key);
			siteCoreVars.put("browser_id", CONSTATNTS.browserID);
			siteCoreVars.put("language", Utils.devicelocale);
			siteCoreVars.put("currency", Utils.currency);
			siteCoreVars.put("pos", "J9Android");
			siteCoreVars.put("page", page);
			siteCoreVars.put("type", "CONFIRMEvent");
			siteCoreVars.put("reference_id", GtmManager.Instance().getpnr());
			item.put("item_id", tripType);
			product.put(item);
			siteCoreVars.put("product", product);
			Utils.i("CONFIRMEvent", String.valueOf(siteCoreVars));
		} catch (Exception e) {
			e.printStackTrace();
		}
		APIRequestResponse.Instance().getPostAPIJSONObjectResp(
				"https://api.boxever.com/v1.2/events",
				siteCoreVars, "Post", this, listener, "Booking Confirmation", "siteCoreConfirm");
	}

	/**
	 * Always reports status "Success"; it is sent only from the payment-screen path in initUI.
	 */
	private void siteCoreCheckOut(String page) {
		JSONObject siteCoreVars = new JSONObject();

		try {
			siteCoreVars.put("channel", "MOBILE_APP");
			siteCoreVars.put("client_key", CONSTATNTS.siteCoreclient_key);
			siteCoreVars.put("browser_id", CONSTATNTS.browserID);
			siteCoreVars.put("language", Utils.devicelocale);
			siteCoreVars.put("currency", Utils.currency);
			siteCoreVars.put("pos", "J9Android");
			siteCoreVars.put("page", page);
			siteCoreVars.put("type", "CheckOut");
			siteCoreVars.put("reference_id", GtmManager.Instance().getpnr());
			siteCoreVars.put("status", "Success");

			Utils.i("CheckOut", String.valueOf(siteCoreVars));
		} catch (Exception e) {
			e.printStackTrace();
		}

		APIRequestResponse.Instance().getPostAPIJSONObjectResp(
				"https://api.boxever.com/v1.2/events",
				siteCoreVars, "Post", this, listener, "Booking Confirmation", "postsiteCoreApi");
	}
}
