package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that reports the fare summary of the selected journeys to MoEngage and Firebase
 * analytics. summaryDetailModelList holds one entry per journey: index 0 is onward, index 1 is
 * return.
 */
public class FlightSummaryActivity extends BaseActivity {
	private TextView total_amount;
	private MealsModel completBookingData;
	private String tripType, totalamount;
	double convertedKWDAmount;
	private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
	private MyDatabaseHelper databaseHelper;
	private APIClientListener listener;
	/**
	 * Name of the screen that opened this one. "ModifyFlightDeparture" and "ModifyFlightReturn"
	 * switch the analytics to the modify flow.
	 */
	public String previousScrenn;

	/**
	 * The dialog can't be cancelled, so OK is the only way out, and OK also closes this activity.
	 * Any failure while building the dialog is only printed.
	 */
	private void showErrorDialog1(Context context, String strMessage) {

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(strMessage).setCancelable(false)
					.setPositiveButton(context.getString(R.string.ok_btn), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					});

			builder.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends a DELETE to the refund-meals endpoint with no body. The result comes back through
	 * listener, tagged "PassengersScreen"/"RefundMeals", so the listener must handle that tag
	 * pair.
	 */
	private void refundMeals() {

		String reqStr = CONSTATNTS.REFUND_MEALS;

		APIRequestResponse.Instance().getPostAPIJSONObjectResp(reqStr, null, "DELETE",
				FlightSummaryActivity.this, listener, "PassengersScreen", "RefundMeals");

	}
	/**
	 * Builds and sends the "FareSummary" MoEngage event from the booking JSON in result. Passenger
	 * counts come from the "MYpref" preferences and default to 0 when a key is missing.
	 */
	private void setupClevertap(String result) {
		Gson gson = new Gson();
		MealsModel datamodel= gson.fromJson(result, MealsModel.class);
		Utils.e("TAG", "setupClevertap:summaryDetailModelList---> "+summaryDetailModelList.size());

		SharedPreferences pref = getSharedPreferences("MYpref",Context.MODE_PRIVATE);
		int adult_count=0;
		int child_count=0;
		int infant_count=0;
		int duoseat_count=0;
		adult_count=pref.getInt("adultcount", 0);
		child_count=pref.getInt("childcount", 0);
		infant_count=pref.getInt("infantcount", 0);
		duoseat_count=pref.getInt("duoseatcount", 0);

		// In the modify flow the stored infant count is replaced by a count of booking passengers
		// that have an infant. This needs completBookingData to be set before this runs.
		if (("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) || ("ModifyFlightReturn".equalsIgnoreCase(previousScrenn))){
			infant_count=0;
			for(int p=0;p<completBookingData.data.booking.passengers.size();p++) {
				if (completBookingData.data.booking.passengers.get(p).value.infant != null) {
					infant_count++;
				}
			}
		}
//from api call
		double first_jrny_total=0,sec_jrny_total=0;
		// Each journey's total is totalAmount plus totalTax. Index 0 goes to first_jrny_total and
		// every later index overwrites sec_jrny_total, so with three journeys the third wins. A
		// missing key stops the loop and keeps the totals reached so far.
		try {
			JSONObject jsonObjold_outerORIGINAL = new JSONObject(result);
			JSONObject data= jsonObjold_outerORIGINAL.getJSONObject("data");
			JSONObject booking= data.getJSONObject("booking");
			JSONArray journeys =   booking.getJSONObject("breakdown").getJSONArray("journeys");

			for (int p=0;p<journeys.length();p++){
				JSONObject value= journeys.getJSONObject(p).getJSONObject("value");
				String totalAmount= value.getString("totalAmount");
				double totalAmountd= value.getDouble("totalAmount");
				double totalTax= value.getDouble("totalTax");
				Utils.e("TAG", "setupClevertap:totalAmount---> "+totalAmountd);
				Utils.e("TAG", "setupClevertap:totalTax---> "+totalTax);

				if (p==0) first_jrny_total=totalAmountd+totalTax;
				else sec_jrny_total=totalAmountd+totalTax;

			}

		}
		catch (Exception e){
			e.printStackTrace();
		}
//on modify flow, take the modified journey's total
		if ((("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) ||
				("ModifyFlightReturn".equalsIgnoreCase(previousScrenn))) &&SingeltonClass.Instance().modify_jrny_size==1) {


			try {
				JSONObject jsonObjold_outerORIGINAL = new JSONObject(result);
				JSONObject data= jsonObjold_outerORIGINAL.getJSONObject("data");
				JSONObject booking= data.getJSONObject("booking");
				JSONArray journeys =   booking.getJSONObject("breakdown").getJSONArray("journeys");
				if (journeys.length()==2){
					JSONObject value= journeys.getJSONObject(SingeltonClass.Instance().modify_jrny_pos).getJSONObject("value");
					String totalAmount= value.getString("totalAmount");
					double totalAmountd= value.getDouble("totalAmount");
					double totalTax= value.getDouble("totalTax");
					Utils.e("TAG", "setupClevertap:totalAmount---> "+totalAmountd);
					Utils.e("TAG", "setupClevertap:totalTax---> "+totalTax);

					first_jrny_total=totalAmountd+totalTax;

				}

			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
		// These totals are only logged here; the event below uses convertedKWDAmount and
		// totalamount instead.
		Utils.e("TAG", "setupClevertap:first_jrny_total---> "+first_jrny_total);
		Utils.e("TAG", "setupClevertap:sec_jrny_total---> "+sec_jrny_total);
		Utils.e("TAG", "setupClevertap:totl calll---> "+(first_jrny_total+sec_jrny_total));
		Utils.e("TAG", "setupClevertap:total_amount---> "+total_amount);
		// Any exception in this block, such as a null or non-numeric totalamount, skips the event
		// entirely. An empty summaryDetailModelList sends nothing.
		try {
			Properties props = new Properties();
			// With one entry in the list, the event covers either a one-way trip or a single
			// modified journey.
			if (summaryDetailModelList.size()==1) {
				props.addAttribute("TripType", tripType);
				props.addAttribute("OriginAirport", summaryDetailModelList.get(0).getOrigin());
				props.addAttribute("DestinationAirport", summaryDetailModelList.get(0).getDestination());

				props.addAttribute("OriginCity", databaseHelper.getcityname(summaryDetailModelList.get(0).getOrigin()));
				props.addAttribute("DestinationCity", databaseHelper.getcityname(summaryDetailModelList.get(0).getDestination()));
				if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {

					// modify_jrny_pos 1 means the single entry is the return journey, so its times
					// go under the Return keys. ReturnDate uses changeDateformatEng, while the
					// onward DepartureDate uses changeDateformatEngTime.
					if (SingeltonClass.Instance().modify_jrny_pos==1) {
						props.addAttribute("ReturnDate", Utils.changeDateformatEng(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc,  "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
						props.addAttribute("DepartureFlightTimeReturn", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
						props.addAttribute("ArrivalFlightTimeReturn", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
					}else {
						props.addAttribute("DepartureDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
						props.addAttribute("DepartureFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
						props.addAttribute("ArrivalFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
					}

				} else {
					props.addAttribute("DepartureDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
					props.addAttribute("DepartureFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
					props.addAttribute("ArrivalFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
				}
				props.addAttribute("Adult", adult_count);
				props.addAttribute("Children", child_count);
				props.addAttribute("Infant", infant_count);
				props.addAttribute("DuoSeat", duoseat_count);
				props.addAttribute("Currency", Utils.currency);
				// Both fares are rounded to whole numbers with Math.round, so 12.5 becomes 13.
				props.addAttribute("TotalFareKWD", (Math.round(convertedKWDAmount)));
				props.addAttribute("TotalFare", (Math.round(Double.parseDouble(totalamount))));


				// A null product class falls through to Economy, and FareOptionOnward is then
				// null.
				if (SingeltonClass.Instance().getFirstproductclass()!=null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
					props.addAttribute("CabinClassOnward", "Business ");
				} else {
					props.addAttribute("CabinClassOnward", "Economy");
					props.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass());
				}

				// In the modify flow the cabin attributes are set again for the modified journey.
				// When modify_jrny_pos isn't 1, this repeats the onward attributes set above with
				// the same values.
				if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
					if (SingeltonClass.Instance().modify_jrny_pos==1){
						if  (SingeltonClass.Instance().getSecondproductclass()!=null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
							props.addAttribute("CabinClassReturn", "Business ");
						} else {
							props.addAttribute("CabinClassReturn", "Economy");
							props.addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());
						}
                    }else {
						if (SingeltonClass.Instance().getFirstproductclass()!=null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
							props.addAttribute("CabinClassOnward", "Business ");
						} else {
							props.addAttribute("CabinClassOnward", "Economy");
							props.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass());
						}
                    }

				}

				props.setNonInteractive();
				MoEAnalyticsHelper.INSTANCE.trackEvent(this,"FareSummary", props);
			} else if (summaryDetailModelList.size()>1){
				props.addAttribute("TripType", tripType);
				props.addAttribute("OriginAirport", summaryDetailModelList.get(0).getOrigin());
				props.addAttribute("DestinationAirport", summaryDetailModelList.get(0).getDestination());
				props.addAttribute("OriginCity", databaseHelper.getcityname(summaryDetailModelList.get(0).getOrigin()));
				props.addAttribute("DestinationCity", databaseHelper.getcityname(summaryDetailModelList.get(0).getDestination()));
				props.addAttribute("DepartureDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
				props.addAttribute("DepartureFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
				props.addAttribute("ArrivalFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
				props.addAttribute("Adult", adult_count);
				props.addAttribute("Children", child_count);
				props.addAttribute("Infant", infant_count);
				props.addAttribute("Duo Seat", duoseat_count);
				props.addAttribute("Currency", Utils.currency);
				// Unlike the single-journey branch, there is no null check on the product class
				// here. A null value throws, and the catch below then drops the whole event.
				if (SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
					props.addAttribute("CabinClassOnward", "Business ");
				} else {
					props.addAttribute("CabinClassOnward", "Economy");
					props.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass());
				}
				props.addAttribute("ReturnDate", Utils.changeDateformatEng(summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
				props.addAttribute("DepartureFlightTimeReturn", Utils.changeDateformatEng(summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc,"yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
				props.addAttribute("ArrivalFlightTimeReturn", summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
				props.addAttribute("TotalFareKWD", (Math.round(convertedKWDAmount)));
				props.addAttribute("TotalFare", (Math.round(Double.parseDouble(totalamount))));
				if (SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
					props.addAttribute("CabinClassReturn", "Business ");
				} else {
					props.addAttribute("CabinClassReturn", "Economy");
					props.addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());
				}
				props.setNonInteractive();
				MoEAnalyticsHelper.INSTANCE.trackEvent(this,"FareSummary", props);
			}



		}

        catch (Exception e){
			e.printStackTrace();

		}



	}

	/**
	 * Logs one Firebase "select_content" event per journey, for at most two journeys, each with a
	 * single item whose index is 0.
	 */
	public void setUpFlightClick(ArrayList<FlightFareDataModel> summaryDetailModelList) {

		String items_id, item_name, item_category, item_brand,currency;
		double priceD;
		// Onward journey. Its cabin comes from the first product class.
		if (summaryDetailModelList.size() > 0) {
			FlightFareDataModel dataModel=summaryDetailModelList.get(0);
			List<FSSegmentsBO> segmentslist=dataModel.getSegmentsArray();
			String item_var=null;
			boolean hasVariant=false;
			// item_id joins the segments as carrier code, a space and identifier, separated by
			// ",\n". For example, two segments give "J9 101,\nJ9 102". It is empty when there are
			// no segments.
			if (segmentslist!=null && segmentslist.size()>0) {
				items_id="";
				for (int m=0;m<segmentslist.size();m++){
					FSIdentifer identifer=segmentslist.get(m).getIdentifierBO();
					if (m==0){
						items_id= items_id+identifer.getCarrierCode() +" "+ identifer.getIdentifier();
					}else {
						items_id= items_id+",\n"+identifer.getCarrierCode() +" "+ identifer.getIdentifier();
					}
				}
			}else items_id="";
			item_name=dataModel.getOrigin()+"-"+dataModel.getDestination();

			// Only non-Business fares get item_variant, set to the product class name, which may
			// be null.
			if(SingeltonClass.Instance().getFirstproductclass()!=null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
				item_category="Business";
			}else  {
				item_category="Economy";
				item_var=SingeltonClass.Instance().getFirstproductclass();
				hasVariant=true;
			}
			item_brand="J9";
			// Throws when the fare is null or not numeric. Nothing catches it here, so the
			// exception leaves this method.
			priceD=Double.parseDouble(dataModel.getFare());
			currency=Utils.currency;
			Bundle param = new Bundle();
			param.putString("item_id", items_id);
			param.putString("item_name", item_name);
			param.putString("item_category", item_category);
			if (hasVariant) {
				param.putString("item_variant", item_var);
			}
			param.putString("item_brand", item_brand);
			param.putDouble("price", priceD);
			param.putString("currency", currency);
			param.putLong("index", 0);

			Bundle bundleToanalytics = new Bundle();
			bundleToanalytics.putBundle("items", param);

			bundleToanalytics.putString("screenName", "Flight Summary");

			bundleToanalytics.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
			bundleToanalytics.putString("clientId", AppStrings.google_client_id);
			bundleToanalytics.putString("deviceId", getDevIdShared());
			// Guest means the default user name while not logged in. userId is added only for a
			// non-empty customer number. Otherwise neither user field is sent.
			if (userNamebase.equals("default") && (!loginstatusbase)) {

				bundleToanalytics.putString("userStatus", "guest");
				bundleToanalytics.putString("userType", "guest");

			}else if (customerNumBase != null && customerNumBase.length() > 0) {
				bundleToanalytics.putString("userId", customerNumBase);
				bundleToanalytics.putString("userStatus", "logged In");
				bundleToanalytics.putString("userType", "member");
			}
			bundleToanalytics.putString("previousScreenName", "Fare Types ");

			Utils.e("TAG", "SELECT_CONTENT: "+bundleToanalytics);
			mFirebaseAnalytics.logEvent("select_content", bundleToanalytics);
		}

		// Return journey. It mirrors the onward block but reads the second product class.
		if (summaryDetailModelList.size() > 1) {
			FlightFareDataModel dataModel=summaryDetailModelList.get(1);
			List<FSSegmentsBO> segmentslist=dataModel.getSegmentsArray();
			String item_var=null;
			boolean hasVariant=false;
			if (segmentslist!=null && segmentslist.size()>0) {
				items_id="";
				for (int m=0;m<segmentslist.size();m++){
					FSIdentifer identifer=segmentslist.get(m).getIdentifierBO();
					if (m==0){
						items_id= items_id+identifer.getCarrierCode() +" "+ identifer.getIdentifier();
					}else {
						items_id= items_id+",\n"+identifer.getCarrierCode() +" "+ identifer.getIdentifier();
					}
				}
			}else items_id="";
			item_name=dataModel.getOrigin()+"-"+dataModel.getDestination();

			if(SingeltonClass.Instance().getSecondproductclass()!=null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
				item_category="Business";
			}else  {
				item_category="Economy";
				item_var=SingeltonClass.Instance().getSecondproductclass();
				hasVariant=true;
			}
			item_brand="J9";
			priceD=Double.parseDouble(dataModel.getFare());
			currency=Utils.currency;
			Bundle param = new Bundle();
			param.putString("item_id", items_id);
			param.putString("item_name", item_name);
			param.putString("item_category", item_category);
			if (hasVariant) {
				param.putString("item_variant", item_var);
			}
			param.putString("item_brand", item_brand);
			param.putDouble("price", priceD);
			param.putString("currency", currency);
			param.putLong("index", 0);

			Bundle bundleToanalytics = new Bundle();
			bundleToanalytics.putBundle("items", param);

			bundleToanalytics.putString("screenName", "Flight Summary");

			bundleToanalytics.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
			bundleToanalytics.putString("clientId", AppStrings.google_client_id);
			bundleToanalytics.putString("deviceId", getDevIdShared());
			if (userNamebase.equals("default") && (!loginstatusbase)) {

				bundleToanalytics.putString("userStatus", "guest");
				bundleToanalytics.putString("userType", "guest");

			}else if (customerNumBase != null && customerNumBase.length() > 0) {
				bundleToanalytics.putString("userId", customerNumBase);
				bundleToanalytics.putString("userStatus", "logged In");
				bundleToanalytics.putString("userType", "member");
			}
			bundleToanalytics.putString("previousScreenName", "Fare Types ");

			Utils.e("TAG", "SELECT_CONTENT: "+bundleToanalytics);
			mFirebaseAnalytics.logEvent("select_content", bundleToanalytics);
		}

	}

}
