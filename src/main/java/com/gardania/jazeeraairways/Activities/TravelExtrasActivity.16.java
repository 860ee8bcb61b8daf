package com.gardania.jazeeraairways.Activities;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.Models.DropSsrs.Droppedssr;
import com.gardania.jazeeraairways.Models.DropSsrs.IropDroppedSsrs;
import com.gardania.jazeeraairways.Models.DropSsrs.Journey;
import com.gardania.jazeeraairways.Models.DropSsrs.PassengerSsr;
import com.gardania.jazeeraairways.Models.DropSsrs.Segment;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * Activity to display the travel extra options to the pax.
 */
public class TravelExtrasActivity extends BaseActivity implements
		TravelExtrasAdapter.onClickOfLayoutListener
{

	RelativeLayout gotonext;
	private TravelExtrasAdapter travelExtrasAdapter;
	private List<TravelExtrasModel> jrnysegmentlistpos;
	private MealsModel mealsModel, bookingData;

	private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
	boolean isIrop;
	String iropDropSsr;
	String journeykey = "",journeykey1="";
	private APIClientListener listener;

	/**
	 * Marks each travel-extra row whose SSR was dropped by the disruption with an explanatory
	 * message, then refreshes the adapter. This does nothing unless both iropDropSsr and
	 * bookingData are set.
	 */
	private void updateTravelIropData()
	{
		if (iropDropSsr != null)
		{
			MealsModel bookingData = this.bookingData;
			if (bookingData != null)
			{
				String depccode = "";
				String destdePO = "";
				Gson gson = new Gson();
				IropDroppedSsrs iropDroppedSsrs = gson.fromJson(iropDropSsr, IropDroppedSsrs.class);
				if (jrnysegmentlistpos != null)
				{

					try
					{
						// depccode holds "origin-destination" of the first journey and destdePO of
						// the second. They stay empty if the dropped-SSR payload does not list
						// exactly two journeys, or if any lookup fails, because the catch swallows
						// the exception.
						if (SingeltonClass.Instance().modify_jrny_size == 2)
						{
							if (iropDroppedSsrs.getJourneys().size() == 2)
							{
								depccode = bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination;
								destdePO = (bookingData.data.booking.journeys.get(1).designator.origin + "-" + bookingData.data.booking.journeys.get(1).designator.destination);
							}
						}
						else
						{
							if (SingeltonClass.Instance().modify_jrny_pos == 0)
							{
								if (bookingData.data.booking.journeys.size() > 0)
								{
									depccode = bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination;
								}
							}
							else if (SingeltonClass.Instance().modify_jrny_pos == 1)
							{
								// No size guard here, unlike the other branches; a booking with
								// one journey throws and falls into the catch, leaving depccode
								// empty.
								depccode = (bookingData.data.booking.journeys.get(1).designator.origin + "-" + bookingData.data.booking.journeys.get(1).designator.destination);
							}
							else
							{
								if (bookingData.data.booking.journeys.size() > 0)
								{
									depccode = (bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination);
								}
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

					// Must run before the loop so that IROP rows appended here also receive their
					// message in the same pass.
					iropSsrdata();

					for (int jrnyPos = 0; jrnyPos < jrnysegmentlistpos.size(); jrnyPos++)
					{
						if (jrnysegmentlistpos.get(jrnyPos).getSsrname().equalsIgnoreCase(getString(R.string.seat_selection)))
						{
							if (isIropSeatAvai())
							{
								jrnysegmentlistpos.get(jrnyPos).setShowIropMsg(true);
								jrnysegmentlistpos.get(jrnyPos).setIropMsg(getResources().getString(R.string.irop_seat_msg));
								// When seats were dropped, the seat-selected flag is reset so that
								// seat selection is shown as not done.
								SingeltonClass.Instance().setTeSeatSelected(false, 5);
							}
						}
						else if (jrnysegmentlistpos.get(jrnyPos).getSsrname().equalsIgnoreCase(getString(R.string.mealselection)))
						{
							if (iropMealAvai())
							{
								jrnysegmentlistpos.get(jrnyPos).setShowIropMsg(true);
								jrnysegmentlistpos.get(jrnyPos).setIropMsg(getResources().getString(R.string.preOrderMealAlertKey));
							}
						}
						else if (isIropSsrAvai(jrnysegmentlistpos.get(jrnyPos).getSsrcode(),jrnysegmentlistpos.get(jrnyPos).getSsrname()))
						{
							jrnysegmentlistpos.get(jrnyPos).setShowIropMsg(true);
							String depstation ="";
							// With two journeys, the station text shows the route or routes the
							// SSR was dropped on. A result of 0 leaves depstation empty.
							if(SingeltonClass.Instance().modify_jrny_size == 2) {
								if (isIropSsrAvaiSegment(jrnysegmentlistpos.get(jrnyPos).getSsrcode()) != 1) {
									if (isIropSsrAvaiSegment(jrnysegmentlistpos.get(jrnyPos).getSsrcode()) == 2) {
										depstation = destdePO;
									} else if (isIropSsrAvaiSegment(jrnysegmentlistpos.get(jrnyPos).getSsrcode()) == 3) {
										depstation = depccode + " and " + destdePO;
									}
								} else {
									depstation = depccode;
								}
							}
							else
							{
								depstation=depccode;
							}
							String iropMsg = getResources().getString(R.string.irop_travel_extra_msg, getIropSsrString(jrnysegmentlistpos.get(jrnyPos).getSsrcode()), depstation);
							// Duty-free rows ("D" prefix) use a message of their own that takes
							// only the station, replacing the generic one built above.
							if(jrnysegmentlistpos.get(jrnyPos).getSsrcode().toUpperCase().startsWith("D"))
							{
								iropMsg = getResources().getString(R.string.irop_duty_free_msg,depstation);
							}
							jrnysegmentlistpos.get(jrnyPos).setIropMsg(iropMsg);
						}
					}
					travelExtrasAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Appends a row only when the SSR was dropped and no row with the same name already exists.
	 * Because of this check, the repeated PFLY call below adds nothing extra.
	 */
	private void addIropSsrs(String ssrCode, String name)
	{
		if (isIropSsrAvai(ssrCode,name) && !checkListHasSSr(ssrCode,name))
		{
			TravelExtrasModel list = new TravelExtrasModel();
			list.setSsrcode(ssrCode);
			list.setSsrname(name);
			jrnysegmentlistpos.add(list);
		}
	}
	/**
	 * Matches on the display name alone; ssrCode is ignored. Rows with a null name are skipped.
	 */
	private boolean checkListHasSSr(String ssrCode,String name)
	{
		int count = 0;
		for (int i = 0; i < jrnysegmentlistpos.size(); i++)
		{
			if(jrnysegmentlistpos.get(i).getSsrname()!=null) {
				if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(name)) {
					count++;
				}
			}
		}
		return count > 0;
	}

	/**
	 * Unlike checkListHasSSr, this throws on a row with a null name.
	 */
	private boolean checkListHasSSrName(String ssrCode)
	{
		int count = 0;
		for (int i = 0; i < jrnysegmentlistpos.size(); i++)
		{

			if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(ssrCode))
			{
				count++;
			}

		}
		return count > 0;
	}

	/**
	 * Reparses iropDropSsr on every call and returns true when at least one dropped SSR in scope
	 * matches ssrCode. Any parse or index failure is logged and reported as "not dropped", never
	 * rethrown. When modify_jrny_size is neither 1 nor 2, nothing is scanned.
	 */
	private boolean isIropSsrAvai(String ssrCode,String ssrName)
	{
		int count = 0;
		try
		{
			if (iropDropSsr != null)
			{
				Gson gson = new Gson();
				IropDroppedSsrs iropDroppedSsrs = gson.fromJson(iropDropSsr, IropDroppedSsrs.class);
				if (SingeltonClass.Instance().modify_jrny_size == 2)
				{
					for (int jrpos = 0; jrpos < iropDroppedSsrs.getJourneys().size(); jrpos++)
					{
						for (int seqpos = 0; seqpos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().size(); seqpos++)
						{
							for (int passeengerPos = 0; passeengerPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().size(); passeengerPos++)
							{
								for (int passeengerSsrPos = 0; passeengerSsrPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().size(); passeengerSsrPos++)
								{
									String droppedSsrCode = iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().get(passeengerSsrPos).getSsrCode();
									// A dropped SSR matches in several ways: exact code, any
									// "ML"-suffixed code for "meal", any dropped SSR at all when
									// ssrCode is a baggage code, "CB07" or "XBPT", and any
									// "D"-prefixed code for a "D"-prefixed request. Because of
									// these, one "XB20" row is flagged by any dropped item.
									if (ssrCode != null && droppedSsrCode.equalsIgnoreCase(ssrCode))
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("meal"))
									{
										if(droppedSsrCode!=null && droppedSsrCode.substring(droppedSsrCode.length()-2).equalsIgnoreCase("ML"))
										{
											count++;
										}
									}
									if (Utils.isSsrBaggageOrNot(ssrCode) && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("CB07") && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("XBPT") && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.toUpperCase().startsWith("D") && droppedSsrCode != null && droppedSsrCode.toUpperCase().startsWith("D"))
									{
										count++;
									}
								}
							}
						}
					}
				}
				else
				{
					// Single-journey branch: only the journey at modify_jrny_pos is scanned. A
					// position beyond the parsed journeys throws, and the catch turns that into
					// false.
					int jrnypos = SingeltonClass.Instance().modify_jrny_pos;
					if (SingeltonClass.Instance().modify_jrny_size == 1)
					{
						for (int seqpos = 0; seqpos < iropDroppedSsrs.getJourneys().get(jrnypos).getSegments().size(); seqpos++)
						{
							for (int passeengerPos = 0; passeengerPos < iropDroppedSsrs.getJourneys().get(jrnypos).getSegments().get(seqpos).getPassengerSsrs().size(); passeengerPos++)
							{
								for (int passeengerSsrPos = 0; passeengerSsrPos < iropDroppedSsrs.getJourneys().get(jrnypos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().size(); passeengerSsrPos++)
								{
									String droppedSsrCode = iropDroppedSsrs.getJourneys().get(jrnypos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().get(passeengerSsrPos).getSsrCode();
									if (ssrCode != null && droppedSsrCode.equalsIgnoreCase(ssrCode))
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("meal"))
									{
										if(droppedSsrCode!=null && droppedSsrCode.substring(droppedSsrCode.length()-2).equalsIgnoreCase("ML"))
										{
											count++;
										}
									}
									if (Utils.isSsrBaggageOrNot(ssrCode) && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("CB07") && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("XBPT") && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.toUpperCase().startsWith("D") && droppedSsrCode != null && droppedSsrCode.toUpperCase().startsWith("D"))
									{
										count++;
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Exception jsonExc)
		{
			jsonExc.printStackTrace();
		}
		return count > 0;
	}

	/**
	 * Returns 1 if the ssr was dropped only on the first journey, 2 if only on the second,
	 * 3 if on both and 0 otherwise.
	 */
	private int isIropSsrAvaiSegment(String ssrCode)
	{
		int firstJourneyCount = 0,secondJourneyCount=0;
		try
		{
			if (iropDropSsr != null)
			{
				Gson gson = new Gson();
				IropDroppedSsrs iropDroppedSsrs = gson.fromJson(iropDropSsr, IropDroppedSsrs.class);
				if (SingeltonClass.Instance().modify_jrny_size == 2)
				{
					for (int jrpos = 0; jrpos < iropDroppedSsrs.getJourneys().size(); jrpos++)
					{
						for (int seqpos = 0; seqpos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().size(); seqpos++)
						{
							for (int passeengerPos = 0; passeengerPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().size(); passeengerPos++)
							{
								for (int passeengerSsrPos = 0; passeengerSsrPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().size(); passeengerSsrPos++)
								{
									String ssrName = iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().get(passeengerSsrPos).getSsrCode();
									// Counts toward a journey only on an exact, case-insensitive
									// code match, and only for codes that neither start with "XB"
									// nor with "D"; baggage, "XBPT" and duty-free codes are
									// counted by the broader checks below instead. The
									// two-character substring throws for codes shorter than two
									// characters, and the catch then returns 0.
									if (ssrCode != null && ssrName.equalsIgnoreCase(ssrCode)&&!(ssrCode.substring(0,2).equalsIgnoreCase("XB")||ssrCode.toUpperCase().startsWith("D")))
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
									if(ssrCode.equalsIgnoreCase("meal"))
									{
										if(ssrName!=null && ssrName.substring(ssrName.length()-2).equalsIgnoreCase("ML"))

										{
											if(jrpos==0)
											{
												firstJourneyCount++;
											}
											else if(jrpos==1)
											{
												secondJourneyCount++;
											}
										}
										// Repeats the "ML" suffix test just above, so a matching
										// meal code adds 2 to its journey count; only the result
										// being greater than zero matters. Unlike the test above,
										// this one also accepts names shorter than two characters.
										if(ssrName!=null && (ssrName.substring(Math.max(ssrName.length() - 2, 0))).equalsIgnoreCase("ML")) {
											if(jrpos==0)
											{
												firstJourneyCount++;
											}
											else if(jrpos==1)
											{
												secondJourneyCount++;
											}
										}
									}
									if (Utils.isSsrBaggageOrNot(ssrCode) && ssrName != null)
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
									if(ssrCode.equalsIgnoreCase("CB07") && ssrName != null)
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
									if(ssrCode.equalsIgnoreCase("XBPT") && ssrName != null)
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
									if(ssrCode.toUpperCase().startsWith("D") && ssrName != null && ssrName.toUpperCase().startsWith("D"))
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Exception jsonExc)
		{
			jsonExc.printStackTrace();
		}
		if(firstJourneyCount>0&&secondJourneyCount>0)
		{
			return 3;
		}
		else if(firstJourneyCount>0&&secondJourneyCount==0)
		{
			return 1;
		}
		else if(firstJourneyCount==0&&secondJourneyCount>0)
		{
			return 2;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Returns true if any passenger on any journey or segment carries a dropped seat. The journey
	 * scope is not restricted here.
	 */
	private boolean isIropSeatAvai()
	{
		int count = 0;
		try
		{
			if (iropDropSsr != null)
			{
				Gson gson = new Gson();
				IropDroppedSsrs iropDroppedSsrs = gson.fromJson(iropDropSsr, IropDroppedSsrs.class);
				for (int jrpos = 0; jrpos < iropDroppedSsrs.getJourneys().size(); jrpos++)
				{
					for (int seqpos = 0; seqpos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().size(); seqpos++)
					{
						for (int passeengerPos = 0; passeengerPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().size(); passeengerPos++)
						{
							Object seatName = iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getSeat();
							if (seatName != null)
							{
								count++;
							}
						}
					}
				}
			}
		}
		catch (Exception jsonExc)
		{
			jsonExc.printStackTrace();
		}
		return count > 0;

	}

	/**
	 * Returns true only when every leg's first SSR reports available == 0. It assumes mealsModel
	 * and each leg's ssrs list are populated; with no legs, it returns true (0 == 0).
	 */
	private boolean iropMealAvai()
	{
		int count = 0;
		for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.legSsrs.size(); i++)
		{
			if (mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).ssrs.get(0).available == 0)
			{
				count++;
			}
		}
		return mealsModel.data.ssrAvailabilityv2.legSsrs.size() == count;

	}

	/**
	 * If several rows share the name, the last match wins; with no match, it returns "".
	 */
	private String getSsrNamefromname(String ssrname)
	{
		String ssrcode = "";
		for (int i = 0; i < jrnysegmentlistpos.size(); i++)
		{
			if (ssrname.equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname()))
			{
				ssrcode = jrnysegmentlistpos.get(i).getSsrcode();
			}
		}
		return ssrcode;
	}

	/**
	 * Maps an SSR code to the label inserted into the IROP message. Unknown codes give "", and the
	 * initial "meal" value is always overwritten.
	 */
	private String getIropSsrString(String ssrString)
	{
		String iropString = "meal";
		if (ssrString.equalsIgnoreCase("PFLY") || ssrString.equalsIgnoreCase("PCAR"))
		{
			iropString = "early check-in";
		}
		else if (ssrString.equalsIgnoreCase("LOUN") || ssrString.equalsIgnoreCase("LOUC"))
		{
			iropString = "lounge";
		}
		else if (Utils.isSsrBaggageOrNot(ssrString))
		{
			iropString = "baggage";
		}
		else if(ssrString.equalsIgnoreCase("CB07"))
		{
			iropString =  "extra hand baggage";
		}
		else if(ssrString.equalsIgnoreCase("XBPT"))
		{
			iropString =  "cross airline baggage & transfers";
		}
		else if (ssrString.equalsIgnoreCase("PRRT"))
		{
			iropString = "priority service";
		}
		else if (ssrString.equalsIgnoreCase("VIVA") || ssrString.equalsIgnoreCase("VIVC") || ssrString.equalsIgnoreCase("VIV1") || ssrString.equalsIgnoreCase("VIV2"))
		{
			iropString = "terminal access";
		}
		else if (ssrString.equalsIgnoreCase("PCRT") || ssrString.equalsIgnoreCase("PCRI") || ssrString.equalsIgnoreCase("PCRK") || ssrString.equalsIgnoreCase("PCRH"))
		{
			iropString = "pcrt test registration";
		}
		else if (ssrString.equalsIgnoreCase("Insurance"))
		{
			iropString = "insurance";
		}
		else if (ssrString.equalsIgnoreCase("carbon"))
		{
			iropString = "carbon offset";
		}
		else if (ssrString.equalsIgnoreCase("meal"))
		{
			iropString = "meal";
		}
		else
		{
			iropString = "";
		}
		return iropString;
	}

	private void iropSsrdata()
	{
		addIropSsrs("PFLY", getResources().getString(R.string.parfly));
		addIropSsrs("PFLY", getResources().getString(R.string.parfly));
		addIropSsrs("LOUN", getResources().getString(R.string.lounge));
		addIropSsrs("PRRT", getResources().getString(R.string.priority_service));
		addIropSsrs("PCRT", getResources().getString(R.string.pcrt));
		addIropSsrs("XB20", getResources().getString(R.string.baggage));
		addIropSsrs("CB07",getResources().getString(R.string.extra_handBaggage_text));
		addIropSsrs("XBPT",getResources().getString(R.string.crossAirLineBaggage));
		addIropSsrs("VIVA",getResources().getString(R.string.vivlounge_extra));
		addIropSsrs("DUTY",getResources().getString(R.string.Duty_free));
	}

	/**
	 * Assumes summaryDetailModelList holds at least modify_jrny_size entries. With a single
	 * journey, both keys point to the same journey.
	 */
	private void initIrop()
	{
		if (SingeltonClass.Instance().modify_jrny_size == 1)
		{
			journeykey = summaryDetailModelList.get(0).getJrnyKey();
			journeykey1 = summaryDetailModelList.get(0).getJrnyKey();
		}
		else if (SingeltonClass.Instance().modify_jrny_size == 2)
		{
			journeykey = summaryDetailModelList.get(0).getJrnyKey();
			journeykey1 = summaryDetailModelList.get(1).getJrnyKey();
		}
		RelativeLayout iropMainLayout = findViewById(R.id.travel_extras_irop_rl);
		CustomButton main_btn = findViewById(R.id.travel_extras_main_btn);
		CustomButton conf_btn = findViewById(R.id.travel_extras_confirm_btn);

		gotonext.setVisibility(View.GONE);
		iropMainLayout.setVisibility(View.VISIBLE);

		main_btn.setOnClickListener(view -> iropMainScreen());

		// Confirming reuses the hidden gotonext button's click handler, so that flow stays in a
		// single place.
		conf_btn.setOnClickListener(view -> gotonext.performClick());

	}

	private void iropMainScreen()
	{
		try
		{
			// The PNR is stored under "pnrno" before trip details are opened. Any missing booking
			// field aborts the navigation, and the error is only logged.
			String pnr = bookingData.data.booking.recordLocator;

			String last = bookingData.data.booking.passengers.get(0).value.name.last;
			SharedPreferences settings = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
			settings.edit().putString("pnrno", pnr).apply();

			Intent _intent = new Intent(TravelExtrasActivity.this, TripDetailsActivity.class);
			_intent.putExtra("previousScreen", "Booking");
			_intent.putExtra("pnr", pnr);
			_intent.putExtra("lastname", last);
			_intent.putExtra("iropRet", true);
			startActivity(_intent);
			finish();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	public void iropMovejourney()
	{
		// pos is always 0, so only the "IROP_MOVE_JOURNEY" request tag is ever used from here.
		int pos = 0;
		if (isIrop)
		{
			displayDialog(TravelExtrasActivity.this);
			if (SingeltonClass.Instance().modify_jrny_size == 2)
			{
				moveJourneyApi(Utils.oldJrnyKey, journeykey, SingeltonClass.Instance().getFrstjurnyFareKey(), pos);
			}
			else if (SingeltonClass.Instance().modify_jrny_size == 1)
			{
				if (SingeltonClass.Instance().modify_jrny_pos == 0)
				{
					moveJourneyApi(Utils.oldJrnyKey, journeykey, SingeltonClass.Instance().getFrstjurnyFareKey(), pos);
				}
				else if (SingeltonClass.Instance().modify_jrny_pos == 1)
				{
					moveJourneyApi(Utils.oldJrnyKey2, journeykey1, SingeltonClass.Instance().getSecondjurnyareKey(), pos);
				}
			}

		}
	}

	/**
	 * forRtnApi chooses the response tag: 0 sends "IROP_MOVE_JOURNEY" and 1 sends
	 * "IROP_MOVE_JOURNEY2". Any other value sends nothing. Both use the shared listener field.
	 */
	private void moveJourneyApi(String journey, String journey1, String fareKey, int forRtnApi)
	{
		APIClientListener _listener;
		// If building the body fails, a partly filled object is still posted. It stays null only
		// if the constructor itself throws.
		JSONObject _dataJson = null;
		try
		{
			_dataJson = new JSONObject();
			_dataJson.put("fromJourneyKey", journey);
			_dataJson.put("journeyKey", journey1);
			_dataJson.put("fareKey", fareKey);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		String reqUrl = CONSTATNTS.IROP_MOVE_JOURNEY;

		if (forRtnApi == 0)
		{
			_listener = listener;
			APIRequestResponse.Instance().getPostAPIJSONObjectResp(reqUrl, _dataJson, "POST", this, _listener, "IROP_MOVE_JOURNEY", "IROP_MOVE_JOURNEY");
		}else if (forRtnApi == 1)
		{
			_listener = listener;
			APIRequestResponse.Instance().getPostAPIJSONObjectResp(reqUrl, _dataJson, "POST", this, _listener, "IROP_MOVE_JOURNEY2", "IROP_MOVE_JOURNEY2");
		}
	}
}
