package com.gardania.jazeeraairways.Activities;

import android.text.TextUtils;

import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightSearchResultsActivity extends BaseActivity implements
		HorizontalDatesAdapter.onClickOfLayoutListener {

	private String tripType, fromStation, toStation;
	private boolean firstJrnyIsNextClicked, firstJrnyPreviousClicked,
			secndJrnyPreviousClicked, secndJrnyIsNextClicked;
	private String fromStation2, toStation2;
	private String endDate;
	private int unaccompaniedminorcount;
	private String nfPreviousDate, nfnextDate, nfClickedDate;

	/**
	 * This builds the low-fare search request for the current trip type. A trip type other than
	 * RoundTrip, MultiTrip or OneWay gives an object with no "criteria" key.
	 */
	private JSONObject modifyFlightSearchResultsobj(String daTe) {
		String str = null;
		JSONObject Obj = new JSONObject();
		// Fixing Locale.US keeps a dot as the decimal separator whatever the device locale, so
		// 12.5 becomes "12.50" and never "12,50".
		DecimalFormat df = (DecimalFormat) DecimalFormat
				.getNumberInstance(Locale.US);
		df.applyPattern("0.00");
		try {

			JSONObject codesObj = new JSONObject();
			codesObj.put("promotionCode", "");
			codesObj.put("sourceOrganization", "");
			codesObj.put("currentSourceOrganization", "");
			codesObj.put("fareDiscountCode", "");
			Obj.put("codes", codesObj);

			// This is true only when tokenRoleCode equals "WWWC", ignoring case. A null role code
			// throws here, and the catch below then returns the object built so far.
			boolean martialStatus = Utils.tokenRoleCode
					.equalsIgnoreCase("WWWC");
			Obj.put("querySaversClubFares", martialStatus);

			str = "TaxesAndFees";
			Obj.put("taxesAndFees", str);
			// The flag is true only for a positive minor count. Zero or a negative count sends
			// false.
			Obj.put("hasUmnr", (unaccompaniedminorcount > 0) ? true : false);

			JSONArray arr = new JSONArray();
			if ("RoundTrip".equalsIgnoreCase(tripType)) {

				// searching the return leg: swap origin and destination
				if ((Utils.journeyType.equalsIgnoreCase("Return")))
				{
					// The swap writes back to the fields, so it persists after this call, and a
					// second call in "Return" mode swaps them back to the original order.
					String tmp;
					tmp = fromStation;
					fromStation = toStation;
					toStation = tmp;
				}

				String journeyDateRQSFormat = null;
				String journeyEndDateRQSFormat = null;
				// checkDateFormat picks which pattern is used to parse daTe. Both window ends are
				// derived from the same input date.
				if (Utils.checkDateFormat(daTe)) {
					journeyDateRQSFormat = callLowFareStartDate(daTe,
							"dd MMM yyyy");
					journeyEndDateRQSFormat = callLowFareEndDate(daTe,
							"dd MMM yyyy");
				} else {
					journeyDateRQSFormat = callLowFareStartDate(daTe,
							"yyyy-MM-dd");
					journeyEndDateRQSFormat = callLowFareEndDate(daTe,
							"yyyy-MM-dd");
				}

				for (int pos = 0; pos < 2; pos++) {

					if (pos == 0) {
						JSONObject obj = new JSONObject();
						List<String> data = new ArrayList<>();
						List<String> stationdata = new ArrayList<>();
						data.add(toStation);
						stationdata.add(fromStation);

						nfClickedDate = daTe;
						JSONObject nobj = new JSONObject();
						// When next was clicked, both dates are the window end, giving a one-day
						// search. When previous was clicked, both are the window start. Otherwise
						// the whole window is searched.
						if (firstJrnyIsNextClicked) {
							nobj.put("beginDate", journeyEndDateRQSFormat);
							nobj.put("endDate", journeyEndDateRQSFormat);
						} else if (firstJrnyPreviousClicked) {
							nobj.put("beginDate", journeyDateRQSFormat);
							nobj.put("endDate", journeyDateRQSFormat);
						} else {
							nobj.put("beginDate", journeyDateRQSFormat);
							nobj.put("endDate", journeyEndDateRQSFormat);
						}

						JSONObject Stmp = new JSONObject();
						Stmp.put("destinationStationCodes", new JSONArray(data));
						Stmp.put("originStationCodes", new JSONArray(
								stationdata));
						obj.put("stations", Stmp);

						obj.put("dates", nobj);
						obj.put("lowFarePrice", Utils.journeyAmount1);

						arr.put(obj);

						// These remember the window and clicked date of the first leg so later
						// next and previous taps can page from them. Only the first leg or the
						// one-way search sets them.
						nfPreviousDate = journeyDateRQSFormat;
						nfnextDate = journeyEndDateRQSFormat;
					} else {
						JSONObject sobj = new JSONObject();
						List<String> sdata = new ArrayList<>();
						List<String> sstationdata = new ArrayList<>();
						sdata.add(toStation);
						sstationdata.add(fromStation);

						JSONObject nobj = new JSONObject();
						if (secndJrnyIsNextClicked) {
							nobj.put("beginDate", journeyEndDateRQSFormat);
							nobj.put("endDate", journeyEndDateRQSFormat);
						} else if (secndJrnyPreviousClicked) {
							nobj.put("beginDate", journeyDateRQSFormat);
							nobj.put("endDate", journeyDateRQSFormat);
						} else {
							nobj.put("beginDate", journeyDateRQSFormat);
							nobj.put("endDate", journeyEndDateRQSFormat);
						}

						JSONObject Stmp = new JSONObject();
						// The second leg reverses the first: its destination is fromStation and
						// its origin is toStation, so it searches the way back over the same pair.
						Stmp.put("destinationStationCodes", new JSONArray(
								sstationdata));
						Stmp.put("originStationCodes", new JSONArray(sdata));
						sobj.put("lowFarePrice", Utils.journeyAmount2);

						sobj.put("stations", Stmp);
						sobj.put("dates", nobj);
						sobj.put("ssrCollectionsMode", "None");
						sobj.put("searchDestinationMacs", true);
						sobj.put("searchOriginMacs", true);
						sobj.put("type", "Default");

						arr.put(sobj);
					}

					// Re-putting the same array on each pass only replaces the key with the same
					// instance. The array holds both legs after the loop.
					Obj.put("criteria", arr);
				}
			} else if ("MultiTrip".equalsIgnoreCase(tripType)) {
				String jrnyDateRQSFormat = null, jrnyDateRQSFormat1 = null;
				if (Utils.checkDateFormat(daTe)) {
					jrnyDateRQSFormat = callLowFareStartDate(daTe,
							"dd MMM yyyy");
					jrnyDateRQSFormat1 = callLowFareEndDate(daTe,
							"dd MMM yyyy");
				} else {
					jrnyDateRQSFormat = callLowFareStartDate(daTe,
							"yyyy-MM-dd");
					jrnyDateRQSFormat1 = callLowFareEndDate(daTe,
							"yyyy-MM-dd");
				}

				for (int i = 0; i < 2; i++) {

					if (i == 0) {
						JSONObject mobj = new JSONObject();
						List<String> mdata = new ArrayList<>();
						List<String> sstationdata = new ArrayList<>();
						mdata.add(toStation);
						sstationdata.add(fromStation);

						nfClickedDate = daTe;

						JSONObject mNobj = new JSONObject();
						mNobj.put("begindate", jrnyDateRQSFormat);
						mNobj.put("endDate", jrnyDateRQSFormat1);

						JSONObject Stmp = new JSONObject();
						Stmp.put("destinationStationCodes", new JSONArray(mdata));
						Stmp.put("originStationCodes", new JSONArray(
								sstationdata));
						mobj.put("lowFarePrice", (double) (Utils.journeyAmount1));
						mobj.put("stations", Stmp);
						mobj.put("dates", mNobj);
						mobj.put("ssrCollectionsMode", "None");
						mobj.put("searchDestinationMacs", true);
						mobj.put("searchOriginMacs", true);
						mobj.put("type", "Default");
						arr.put(mobj);

						nfPreviousDate = jrnyDateRQSFormat;
						nfnextDate = jrnyDateRQSFormat1;
					} else {
						// The second multi-city leg takes its window from endDate and always
						// parses it as yyyy-MM-dd, whatever format daTe had.
						String jrnyEndDateRQSFormat = callLowFareStartDate(
								endDate, "yyyy-MM-dd");
						String jrnyEndDateRQSFormat1 = callLowFareEndDate(
								endDate, "yyyy-MM-dd");
						JSONObject mobj = new JSONObject();
						List<String> mdata = new ArrayList<>();
						List<String> mstationdata = new ArrayList<>();
						mstationdata.add(fromStation2);
						mdata.add(toStation2);

						JSONObject mNobj = new JSONObject();

						JSONObject Stmp = new JSONObject();
						Stmp.put("destinationStationCodes", new JSONArray(mdata));
						Stmp.put("originStationCodes", new JSONArray(
								mstationdata));

						mNobj.put("beginDate", jrnyEndDateRQSFormat);
						mNobj.put("endDate", jrnyEndDateRQSFormat1);
						mobj.put("stations", Stmp);
						mobj.put("dates", mNobj);

						mobj.put("ssrCollectionsMode", "None");
						mobj.put("searchDestinationMacs", true);
						mobj.put("searchOriginMacs", true);
						mobj.put("type", "Default");
						// Here the price is sent as a formatted string, while the first multi-city
						// leg sends it as a double.
						mobj.put("lowFarePrice", df.format(Utils.journeyAmount2));

						arr.put(mobj);
					}
					Obj.put("criteria", arr);
				}
			} else if ("OneWay".equalsIgnoreCase(tripType)) {
				String jrnyDateRQSFormat = null, jrnyEndDateRQSFormat = null;

				// A clicked date is parsed as "dd MMM yyyy". The fallback endDate is parsed as
				// yyyy-MM-dd.
				if (!TextUtils.isEmpty(daTe)) {

					jrnyDateRQSFormat = callLowFareStartDate(daTe, "dd MMM yyyy");
					jrnyEndDateRQSFormat = callLowFareEndDate(daTe, "dd MMM yyyy");

				} else {

					// no clicked date: fall back to the search's end date
					daTe = endDate;
					jrnyDateRQSFormat = callLowFareStartDate(endDate,"yyyy-MM-dd");
					jrnyEndDateRQSFormat = callLowFareEndDate(endDate, "yyyy-MM-dd");

				}

				JSONObject ss = new JSONObject();
				List<String> destChoc = new ArrayList<>();
				destChoc.add(toStation);
				List<String> originChoc = new ArrayList<>();
				originChoc.add(fromStation);

				nfClickedDate = daTe;
				JSONObject stations = new JSONObject();
				stations.put("destinationStationCodes", new JSONArray(destChoc));
				stations.put("originStationCodes", new JSONArray(originChoc));
				stations.put("searchDestinationMacs", true);
				stations.put("searchOriginMacs", true);

				JSONObject dates = new JSONObject();
				dates.put("beginDate", jrnyDateRQSFormat);
				dates.put("endDate", jrnyEndDateRQSFormat);

				ss.put("stations", stations);
				ss.put("dates", dates);
				ss.put("ssrCollectionsMode", "None");
				ss.put("searchDestinationMacs", true);
				ss.put("searchOriginMacs", true);
				ss.put("type", "Default");
				ss.put("lowFarePrice", df.format(Utils.journeyAmount1));

				arr.put(ss);
				Obj.put("criteria", arr);

				nfPreviousDate = jrnyDateRQSFormat;
				nfnextDate = jrnyEndDateRQSFormat;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Obj;
	}

}
