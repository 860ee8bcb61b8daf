package com.gardania.jazeeraairways.network;

import android.content.Context;
import android.content.SharedPreferences;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResponseParser {

    private static ResponseParser instance;
    private String errorMsg;

    /**
     * Keeps the first two colon-separated fields, so "14:30:00" becomes "14:30". An input without
     * a colon throws ArrayIndexOutOfBoundsException.
     */
    private String getTime(String time){
        String[] timeArray = time.split(":");
        return timeArray[0] + ":" + timeArray[1];
    }

    /**
     * Returns the English weekday name for a "yyyy-MM-dd" date, or null if the text does not
     * parse.
     */
    private String getDay(String day){
        String dayName = null;
        Date addDate;
        try {
            // parse reads only a leading date, so trailing text after the day is ignored. The
            // default time zone applies.
            addDate = new SimpleDateFormat("yyyy-MM-dd").parse(day);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(addDate.getTime());

            // Calendar numbers the days from SUNDAY as 1 to SATURDAY as 7, so 2 is Monday.
            int dayValue = c.get(Calendar.DAY_OF_WEEK);
            if(2 == dayValue){
                dayName = "Monday";
            }else if(3 == dayValue){
                dayName = "Tuesday";
            }else if(4 == dayValue){
                dayName = "Wednesday";
            }else if(5 == dayValue){
                dayName = "Thursday";
            }else if(6 == dayValue){
                dayName = "Friday";
            }else if(7 == dayValue){
                dayName = "Saturday";
            }else if(1 == dayValue){
                dayName = "Sunday";
            }


        } catch (Exception e) {
            // Parse failures are swallowed here, and dayName stays null.
            e.printStackTrace();
        }

        return dayName;
    }



    /**
     * Pulls data.token from the response and stores it in the TokenPref preferences under "token".
     * It returns null and stores nothing if either key is missing or the body is not JSON.
     */
    public String paresToken(String response, Context mContext) {
        String chkStatus = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonlinks = jsonObject.getJSONObject("data");
            chkStatus = jsonlinks.getString("token");

            SharedPreferences pref = mContext.getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("token", chkStatus);
            // apply writes to disk asynchronously, but the in-memory value is visible to readers
            // at once.
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }

        return chkStatus;
    }




    /**
     * Returns true if any error in any element carries the token timeout code, and also sets
     * errorMsg then. It expects a top-level JSON array. A parse failure partway through returns
     * whatever was found before it.
     */
    public boolean tokenErrorResponse(String response, Context context) {
        boolean isTimeout = false;
        try {
            JSONArray jsonArray = new JSONArray(response);
            for(int i = 0; i< jsonArray.length(); i++){
                JSONArray errorsArray = jsonArray.getJSONObject(i).getJSONObject("dotrezAPI").getJSONObject("dotrezErrors").getJSONArray("errors");

                for(int j = 0; j< errorsArray.length(); j++){

                    // This path reads the key "Code" with a capital C, unlike the "code" key read
                    // by errorResponse.
                    String errorCode = errorsArray.getJSONObject(j).getString("Code");

                    if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                        isTimeout = true;
                        errorMsg = context.getString(R.string.bookingtimeout);
                    }

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return isTimeout;
    }



    /**
     * Maps a failed response to the text shown to the user, chosen by the error codes and the
     * calling screen's tag. The result lives in the errorMsg field, so any path that assigns
     * nothing returns the message from an earlier call. Matching of tags is mostly
     * case-insensitive, but some tags are compared with equals and must match case exactly.
     */
    public  String errorResponse(String response, Context context, String tag) {
        // Only ModifyFlight, ModifyBooking and CheckIn read the body in this first block. Other
        // tags get a fixed message here. forgotpass changes errorMsg only when the body is the
        // literal text "null".
        if(!tag.equalsIgnoreCase("ModifyFlight") && !tag.equalsIgnoreCase("ModifyBooking")
                && !tag.equalsIgnoreCase("CheckIn")) {
            if (tag.equalsIgnoreCase("forgotpass")) {
                if (response.equals("null"))
                    errorMsg = context.getString(R.string.emailinvalid);
            } else {
                errorMsg = context.getResources().getString(R.string.error_msg);
            }
        }
        else {
             try {
                JSONObject jsonOBJ = new JSONObject(response);
                 // getString throws when "message" is absent. The catch then skips the errors
                 // array entirely, so this block leaves errorMsg unchanged.
                 if (!(jsonOBJ.getString("message").equals(""))){
                     errorMsg =  jsonOBJ.getString("message");
                 } else {
                     JSONArray jsonarr = jsonOBJ.getJSONArray("errors");
                     if (jsonarr != null && jsonarr.length() > 0) {
                         for (int a = 0; a < jsonarr.length(); a++) {
                             JSONObject jsonchildArray = jsonarr.getJSONObject(a);
                             JSONObject jsonOBJ1 = jsonchildArray.getJSONObject("dotrezAPI");

                             JSONObject jsonOBJ3 = jsonOBJ1.getJSONObject("dotrezErrors");
                             JSONArray jsonarrErrors = jsonOBJ3.getJSONArray("errors");
                             for (int k = 0; k < jsonarrErrors.length(); k++) {
                                 JSONObject jsonchildArray1 = jsonarrErrors.getJSONObject(k);
                                 // This block reads lower-case "code". Any code not mapped below
                                 // is shown to the user as the raw code string.
                                 String errorCode = jsonchildArray1.getString("code");

                                 if (errorCode.equals("nsk:Exceptions:InvalidKey")){
                                     errorMsg = context.getString(R.string.pnrandlast);
                                 } else if (errorCode.equalsIgnoreCase("nsk:Booking:GeneralRestriction")) {
                                     errorMsg = context.getString(R.string.pnrandlast);
                                 } else if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                                     // This is the only code in this block that changes the shared
                                     // expiry flag.
                                     Utils.isTokenExpired = true;
                                     errorMsg = context.getString(R.string.bookingtimeout);
                                 } else {
                                     errorMsg = errorCode;
                                 }
                             }
                         }
                     }
                 }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Logs the raw body before replacing the message with a fixed one.
        if (tag.equals("PcrScreen")){
            Utils.e("ResponseParser", "errorResponse: "+response );
            errorMsg ="Pcr Error";
        }

        // LoungeScreen gets a fixed message and skips all code parsing below.
        if (tag.equals("LoungeScreen")){
            Utils.e("ResponseParser", "errorResponse: "+response );
            errorMsg ="VIV Terminal Error";
        } else {
            // For every tag except LoungeScreen, this second pass runs after the first block. So
            // the ModifyFlight, ModifyBooking and CheckIn messages, the forgotpass message and the
            // generic message can all be replaced here.
            try {
                // Reads only the first JSON value to choose the array or object layout. A body
                // that is neither, such as plain text, throws and is caught, leaving errorMsg as
                // set above.
                Object json = new JSONTokener(response).nextValue();
                if (json instanceof JSONArray) {
                    JSONArray jsonArray = new JSONArray(response);
                    // Every error in every element is visited and each match overwrites errorMsg,
                    // so the last matching code wins. For example, [Timeout, PromotionNotFound]
                    // ends with the promotion message and isTokenExpired set to false.
                    for (int a = 0; a < jsonArray.length(); a++) {

                        JSONArray jsonarrErrors = jsonArray.getJSONObject(a).getJSONObject("dotrezAPI").getJSONObject("dotrezErrors").getJSONArray("errors");
                        for (int k = 0; k < jsonarrErrors.length(); k++) {

                            JSONObject jsonchildArray1 = jsonarrErrors.getJSONObject(k);
                            String errorCode = jsonchildArray1.getString("code");
                            if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                                // Utils.isTokenExpired is static shared state that callers read
                                // after this method returns. Each branch either sets or clears it,
                                // except the tag-conditional branches that match nothing.
                                Utils.isTokenExpired = true;
                                errorMsg = context.getString(R.string.bookingtimeout);
                            } else if (("nsk-server:PromotionNotFound").equalsIgnoreCase(errorCode)) {
                                errorMsg = context.getResources().getString(R.string.prmtn_not_found);
                                Utils.isTokenExpired = false;
                            } else if (("nsk:InvalidMarket").equalsIgnoreCase(errorCode)) {
                                errorMsg = context.getString(R.string.invalid_marketerror);
                                Utils.isTokenExpired = false;
                            }
                            else if (("nsk-server:AgentNotFound").equalsIgnoreCase(errorCode)) {
                                errorMsg = context.getString(R.string.login_invalidtext);
                                Utils.isTokenExpired = false;
                            }

                            else if (("nsk-server:AgentNameExists").equalsIgnoreCase(errorCode)) {

                               errorMsg = context.getString(R.string.name_exists);
                                Utils.isTokenExpired = false;
                            }

                            else if (("nsk-server:AgentAuthentication").equalsIgnoreCase(errorCode)) {
                                // The same AgentAuthentication code means an expired session on
                                // the flight search screens but a wrong password on the account
                                // screens. For any other tag, neither errorMsg nor the flag
                                // changes.
                                if (tag.equalsIgnoreCase("FlightSearch") || tag.equalsIgnoreCase("FlightAnim")) {
                                    errorMsg = context.getString(R.string.bookingtimeout);
                                    Utils.isTokenExpired = true;
                                } else if (tag.equalsIgnoreCase("registrationpass")) {
                                    errorMsg = context.getString(R.string.password_wrongerror1);
                                    Utils.isTokenExpired = false;
                                } else if (tag.equalsIgnoreCase("changepassscreen")) {
                                    errorMsg = context.getString(R.string.password_wrongerror);
                                    Utils.isTokenExpired = false;
                                } else if (tag.equalsIgnoreCase("logintoken")) {
                                errorMsg = context.getString(R.string.login_passwrong);
                                 Utils.isTokenExpired = false;
                            }else if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                                    Utils.isTokenExpired = true;
                                    errorMsg = context.getString(R.string.bookingtimeout);
                                }


                            }
                            else if (("nsk:Passenger:LastNameRequired").equalsIgnoreCase(errorCode))   {
                                errorMsg = context.getString(R.string.last_name);
                                Utils.isTokenExpired = false;
                            }


                            else if (("nsk:Passenger:FirstNameRequired").equalsIgnoreCase(errorCode))   {
                                errorMsg = context.getString(R.string.first_name);
                                Utils.isTokenExpired = false;
                            }


                            else if (("nsk-server:PasswordExpired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.password_notmatch_criteria);
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:PasswordPolicy").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.password_notmatch_criteria);
                            Utils.isTokenExpired = false;
                        }


                            else if (("nsk-server:AuthorizationFlightCancelChangeNotAllowed").equalsIgnoreCase(errorCode))   {
                            // A fixed English text is used here, not a string resource, so it is
                            // not localized.
                            errorMsg ="Unable to modify the flight. Please try again or contact the airlines";
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Exceptions:InvalidKey").equalsIgnoreCase(errorCode))   {
                            // On Mytrips an invalid key points to a wrong booking reference or
                            // last name. Elsewhere it points to a stale journey key.
                            if(tag.equalsIgnoreCase("Mytrips")) {
                                errorMsg = context.getString(R.string.pnrandlast);
                                Utils.isTokenExpired = false;
                            }else {
                                errorMsg = context.getString(R.string.invalid_journey_key);
                                Utils.isTokenExpired = false;
                            }
                        }

                            else if (("nsk-server:AuthorizationOverPayNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.overpaynotallowed);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Exceptions:CreateFailed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.created_failed);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk-server:AuthorizationIgnoreRestrictionsNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.payment_notallowed);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Payment:ValidationError").equalsIgnoreCase(errorCode))   {
                            // The raw code is passed back as the message, so callers can compare
                            // against this exact string.
                            errorMsg = "nsk:Payment:ValidationError";
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk:Booking:GeneralRestriction").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.pnrandlast);
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:CustomerNumberRequired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.unable_tocancel);
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:AuthorizationExceedSellDepartureTimeLimit").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.unableto_bookflight);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Exceptions:DuplicateCreateFailed").equalsIgnoreCase(errorCode))   {
                            // For tags other than the two passenger screens, this code matches but
                            // assigns nothing, so the message from earlier processing stays.
                            if (tag.equals("passenegerfragment") || tag.equals("passengerfragmentinfant")) {
                                errorMsg = context.getString(R.string.user_alreadyadded);
                                Utils.isTokenExpired = false;
                            }
                        }
                            else if (("nsk-server:PastExpirationDate").equalsIgnoreCase(errorCode))   {
                            // The raw code is returned so the calling screen can detect it and
                            // show its own text.
                            errorMsg = errorCode;
                            Utils.isTokenExpired = false;
                        }


                            else if (("nsk-server:PaxAndTravelDocDetailsMismatch").equalsIgnoreCase(errorCode))   {
                            errorMsg =errorCode;
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:CustomerProgramNumberCheckDigitError").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk-server:CustomerProgramNumberCheckDigitError";
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Exceptions:UpdateFailed").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk:Exceptions:UpdateFailed";
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Payment:ValidationError").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.payment_errore);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk-server:JourneysOverlap").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.journeyoverlap);
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:BookingWasModified").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.alreadymodified);
                            Utils.isTokenExpired = false;
                        }


                            else if (("Unknown").equalsIgnoreCase(errorCode))   {
                            // An "Unknown" code gets a message only for the passenger screens and
                            // TripDetails; for other tags the earlier errorMsg stays.
                            if (tag.equals("passenegerfragment") || tag.equals("passengerfragmentinfant")) {
                                errorMsg = context.getString(R.string.user_alreadyadded);
                                Utils.isTokenExpired = false;
                            }else if (tag.equalsIgnoreCase("TripDetails")) {
                                errorMsg = "add comment failed";
                                Utils.isTokenExpired = false;
                            }

                        }

                            else if (tag.equalsIgnoreCase("changepassscreen")||tag.equalsIgnoreCase("forgotpass"))  {
                            if (("nsk:User:NotFound").equalsIgnoreCase(errorCode)){
                                errorMsg = context.getString(R.string.email_validtaion);
                             }
                             else if (("nsk-server:PasswordChange").equalsIgnoreCase(errorCode)){
                            errorMsg =context.getString(R.string.invalid_pass);

                             }else {
                                errorMsg = errorCode;
                        }
                            Utils.isTokenExpired = false;
                        }
						 else {
                            errorMsg = context.getString(R.string.error_msg);
                            Utils.isTokenExpired = false;
                        }
                    }
                        }

                } else if (json instanceof JSONObject) {
                    // Logs the whole response body together with the tag.
                    Utils.e("ResponseParser", "errorResponse:screen-->"+tag+"-- "+response);

                    JSONObject jsonObj = new JSONObject(response);
                    JSONObject errors;
                    // The server may send this key as either DotrezAPI or dotrezAPI. If neither is
                    // present, getJSONObject throws and errorMsg keeps its earlier value.
                    if(jsonObj.has("DotrezAPI")){
                         errors = jsonObj.getJSONObject("DotrezAPI");
                    }else{
                         errors = jsonObj.getJSONObject("dotrezAPI");
                    }

                    JSONArray jsonarrErrors = errors.getJSONObject("dotrezErrors").getJSONArray("errors");
                    // Same code table as the array layout, applied to a single object. Keep both
                    // chains in step when adding a code.
                    for (int k = 0; k < jsonarrErrors.length(); k++) {
                        JSONObject jsonchildArray1 = jsonarrErrors.getJSONObject(k);

                        String errorCode = jsonchildArray1.getString("code");

                        if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                            Utils.isTokenExpired = true;
                            errorMsg = context.getString(R.string.bookingtimeout);
                        } else if (("nsk-server:PromotionNotFound").equalsIgnoreCase(errorCode)) {
                            errorMsg = context.getResources().getString(R.string.prmtn_not_found);
                            Utils.isTokenExpired = false;
                        } else if (("nsk:InvalidMarket").equalsIgnoreCase(errorCode)) {
                            errorMsg = context.getString(R.string.invalid_marketerror);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AgentNotFound").equalsIgnoreCase(errorCode)) {
                            errorMsg = context.getString(R.string.login_invalidtext);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AgentNameExists").equalsIgnoreCase(errorCode)) {

                            errorMsg = context.getString(R.string.name_exists);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AgentAuthentication").equalsIgnoreCase(errorCode)) {
                            if (tag.equalsIgnoreCase("FlightSearch") || tag.equalsIgnoreCase("FlightAnim")) {
                                errorMsg = context.getString(R.string.bookingtimeout);
                                Utils.isTokenExpired = true;
                            } else if (tag.equalsIgnoreCase("registrationpass")) {
                                errorMsg = context.getString(R.string.password_wrongerror1);
                                Utils.isTokenExpired = false;
                            } else if (tag.equalsIgnoreCase("changepassscreen")) {
                                errorMsg = context.getString(R.string.password_wrongerror);
                                Utils.isTokenExpired = false;
                            } else if (tag.equalsIgnoreCase("logintoken")) {
                                errorMsg = context.getString(R.string.login_passwrong);
                                Utils.isTokenExpired = false;
                            }else if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                                Utils.isTokenExpired = true;
                                errorMsg = context.getString(R.string.bookingtimeout);
                            }


                        }
                        else if (("nsk:Passenger:LastNameRequired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.last_name);
                            Utils.isTokenExpired = false;
                        }


                        else if (("nsk:Passenger:FirstNameRequired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.first_name);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:PasswordExpired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.password_notmatch_criteria);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:PasswordPolicy").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.password_notmatch_criteria);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AuthorizationFlightCancelChangeNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = "Unable to modify the flight. Please try again or contact the airlines";
                            Utils.isTokenExpired = false;
                        }else if (("nsk:Exceptions:InvalidKey").equalsIgnoreCase(errorCode))   {
                            if(tag.equalsIgnoreCase("Mytrips")) {
                                errorMsg = context.getString(R.string.pnrandlast);
                                Utils.isTokenExpired = false;
                            }else {
                                errorMsg = context.getString(R.string.invalid_journey_key);
                                Utils.isTokenExpired = false;
                            }
                            }
                        else if (("nsk-server:AuthorizationOverPayNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.overpaynotallowed);
                            Utils.isTokenExpired = false;
                        }else if (("nsk:Exceptions:CreateFailed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.created_failed);
                            Utils.isTokenExpired = false;
                        }else if (("nsk-server:AuthorizationIgnoreRestrictionsNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.payment_notallowed);
                            Utils.isTokenExpired = false;
                        }else if (("nsk:Payment:ValidationError").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk:Payment:ValidationError";
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk:Booking:GeneralRestriction").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.pnrandlast);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:CustomerNumberRequired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.unable_tocancel);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AuthorizationExceedSellDepartureTimeLimit").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.unableto_bookflight);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk:Exceptions:DuplicateCreateFailed").equalsIgnoreCase(errorCode))   {
                            if (tag.equals("passenegerfragment") || tag.equals("passengerfragmentinfant")) {
                                errorMsg = context.getString(R.string.user_alreadyadded);
                                Utils.isTokenExpired = false;
                            }
                        }
                        else if (("nsk-server:PastExpirationDate").equalsIgnoreCase(errorCode))   {
                            errorMsg = errorCode;
                            Utils.isTokenExpired = false;
                        }

                        else if (("nsk-server:PaxAndTravelDocDetailsMismatch").equalsIgnoreCase(errorCode))   {
                            errorMsg =errorCode;
                            Utils.isTokenExpired = false;
                        }

                        else if (("nsk-server:CustomerProgramNumberCheckDigitError").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk-server:CustomerProgramNumberCheckDigitError";
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk:Exceptions:UpdateFailed").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk:Exceptions:UpdateFailed";
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk:Payment:ValidationError").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.payment_errore);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:JourneysOverlap").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.journeyoverlap);
                            Utils.isTokenExpired = false;
                        }

                        else if (("nsk-server:BookingWasModified").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.alreadymodified);
                            Utils.isTokenExpired = false;
                        }
                        else if (("Unknown").equalsIgnoreCase(errorCode))   {
                            if (tag.equals("passenegerfragment") || tag.equals("passengerfragmentinfant")) {
                                errorMsg = context.getString(R.string.user_alreadyadded);
                                Utils.isTokenExpired = false;
                            } else  if (tag.equalsIgnoreCase("TripDetails")) {
                                errorMsg = "add comment failed";
                                Utils.isTokenExpired = false;
                            }
                        }
                        else if (tag.equalsIgnoreCase("changepassscreen") || tag.equalsIgnoreCase("forgotpass")) {

                            if (("nsk:User:NotFound").equalsIgnoreCase(errorCode)){
                                errorMsg = context.getString(R.string.email_validtaion);
                            }
                            else if (("nsk-server:PasswordChange").equalsIgnoreCase(errorCode)){
                                errorMsg = context.getString(R.string.invalid_pass);
                            }
                            else {
                                errorMsg = errorCode;
                            }
                            Utils.isTokenExpired = false;

                        }else {
                            errorMsg = context.getString(R.string.error_msg);
                            Utils.isTokenExpired = false;
                        }
                    }
                }
            }catch (Exception exc){
                exc.printStackTrace();
            }
        }


        // Returns the shared field, which can be null if nothing has ever set it.
        return errorMsg;
    }



}
