package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CreatOrderApiRequestModel;
import com.gardania.jazeeraairways.Models.CreateBundleOffersResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class LoadKNetWebView extends BaseActivity{
    private String url="";
    private APIClientListener listener;
    private String paymentSuccessResp;
    private int declinecount;
    private WebView knetPaymentWebView;
    private WebViewClient knetPaymentWebViewClient;
    private String pnr,  previousScreen;
    private String  PaymentType, paymentType;
    private String  amount, encryptedTxt;
    private String  cardNo, cvv, expDate;
    private String  creditCardResponse, creditCardRequest, termUrl;
    private String  cardHolderName;

    private CountDownTimer countDownTimer;
    private long timer;
    private static String rawStr = null;
    private String updatedRawStr;
    private final String paymentUrl = CONSTATNTS.paymentUrl;
    private String PaymentTransactionKey , prUrl;
    private boolean fromManageBook;
    private boolean fromCheckIn;


    class MyJavaScriptInterface {

        MyJavaScriptInterface(Context ctx) {
        }

        @JavascriptInterface
        public void showHTML(String html) {

            openhandler.post(() -> payment_processing.setVisibility(View.VISIBLE));

            if("CreditCardPayment".equalsIgnoreCase(PaymentType))
            {
                parseResponse(html);
            }else
            {
                parseKnetResp(html);
            }
        }


    }

    private CreatOrderApiRequestModel createNewOrder(CreateBundleOffersResponseModel responseDepart,String totalPrice,String pnr)
    {
        CreatOrderApiRequestModel newOrderApiRequestModel=new CreatOrderApiRequestModel();
        newOrderApiRequestModel.currency=responseDepart.currency;
        newOrderApiRequestModel.bundleOffId=responseDepart.id;
        newOrderApiRequestModel.clientReferenceId=responseDepart.id;
        newOrderApiRequestModel.bookingReference=pnr;
        newOrderApiRequestModel.price=Double.parseDouble(totalPrice);
        return newOrderApiRequestModel;
    }

    private CreatOrderApiRequestModel.PassengerPurchases.Passenger createPassenger(Booking.Value passengerData,String bdayDate,String ageStatus)
    {
        CreatOrderApiRequestModel.PassengerPurchases.Passenger passenger=new CreatOrderApiRequestModel().new PassengerPurchases().new Passenger();
        passenger.ageCategory=ageStatus;
        passenger.firstName=passengerData.name.first;
        passenger.lastName=passengerData.name.last;
        passenger.dateOfBirth=bdayDate;
        passenger.gender=passengerData.info.gender.toUpperCase();
        passenger.citizenShip=passengerData.info.nationality;
        if (passengerData.addresses!=null && !passengerData.addresses.isEmpty()) {
            passenger.email=passengerData.addresses.get(0).emailAddress;
            passenger.phoneNumber=passengerData.addresses.get(0).phone;
        }
        passenger.CheckedInBags=0;
        return passenger;
    }

    private CreatOrderApiRequestModel.PassengerPurchases createPurchase( CreatOrderApiRequestModel.PassengerPurchases.Passenger passenger,String productId)
    {

        CreatOrderApiRequestModel.PassengerPurchases purchases=new CreatOrderApiRequestModel().new PassengerPurchases();
        purchases.passenger=passenger;
        if(productId!=null) {
            purchases.products.add(productId);
        }



        return purchases;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fromManageBook || fromCheckIn) {
            if (resultCode == 2) {
                Intent intent = getIntent();
                intent.putExtra("result", data.getIntExtra("result", -1));
                setResult(2, intent);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }

    }

    private void startTimer(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {
                timer = millisUntilFinished;
                convertToTimeFormat(millisUntilFinished);
            }

            public void onFinish() {
                Utils.isTokenExpired = true;
                showErrorDialog(LoadKNetWebView.this, getString(R.string.paymentTimeExpire));
            }

        }.start();
    }

    private String convertToTimeFormat(long millisUntilFinished) {
        try {
            int seconds = (int) ((millisUntilFinished / 1000) % 60);
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);

            if (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) {
                return String.format(new Locale("ar"), "%d hrs %02d mins", hours, minutes);
            } else {
                return String.format(Locale.ENGLISH, "%d hrs %02d mins", hours, minutes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";

        }
    }


    private void callWebView() {

        knetPaymentWebView = (WebView) findViewById(R.id.webView);

        knetPaymentWebView.getSettings().setJavaScriptEnabled(true);
        knetPaymentWebView.getSettings().setDomStorageEnabled(true);

        if("CreditCardPayment".equalsIgnoreCase(PaymentType) && rawStr != null)
        {

            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            knetPaymentWebView.loadData(updatedRawStr, "text/html", "UTF-8");

        }else if("PayUPayment".equalsIgnoreCase(PaymentType))
        {

            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            knetPaymentWebView.loadUrl(encryptedTxt);
        } else if ("MyFatoorah K-net".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Mada".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Sadad".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Naps".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Benefit".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Oman".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah STC".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Meeza".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Uae".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah American Express".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Google Pay".equalsIgnoreCase(PaymentType)) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            knetPaymentWebView.loadUrl(encryptedTxt);
        } else if ("MyFatoorah Card".equalsIgnoreCase(PaymentType)) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            knetPaymentWebView.loadUrl(encryptedTxt);
        } else if (paymentType.equalsIgnoreCase("INR")) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            String html = "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                    "   <head>\n" +
                    "       \n" +
                    "    \n" +
                    "   </head>\n" +
                    "   <body>\n" +
                    "      <form id=\"nonseamless\" method=\"POST\" name=\"redirect\" action=\"" + CONSTATNTS.INR_PAYMENT + "\">\n" +
                    "        <input type=\"hidden\" id=\"token\" name=\"token\" value=\"" + getSharedPreferences("TokenPref", Context.MODE_PRIVATE).getString("token", null) + "\">\n" +
                    "        <input type=\"hidden\" id=\"device\" name=\"device\" value=\"Android\"/>\n" +
                    "    </form>\n" +
                    "\n" +
                    "      <script type=\"text/javascript\" src=\"http://ajax.googleapis.com/ajax/libs/jquery/1.10.2/jquery.min.js\"></script>\n" +
                    "    \n" +
                    "      <script language=\"javascript\" type=\"text/javascript\"> document.getElementById('nonseamless').submit();</script>\n" +
                    "   </body>\n" +
                    "</html>";
            knetPaymentWebView.loadData(html, "text/html", "UTF-8");

        } else if (paymentType.equalsIgnoreCase("HD")) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            String html = "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                    "   <head>\n" +
                    "       \n" +
                    "    \n" +
                    "   </head>\n" +
                    "   <body>\n" +
                    "      <form id=\"nonseamless\" method=\"POST\" name=\"redirect\" action=\"" + CONSTATNTS.HDFC_PAYMENT + "\">\n" +
                    "        <input type=\"hidden\" id=\"token\" name=\"token\" value=\"" + getSharedPreferences("TokenPref", Context.MODE_PRIVATE).getString("token", null) + "\">\n" +
                    "        <input type=\"hidden\" id=\"device\" name=\"device\" value=\"Android\"/>\n" +
                    "    </form>\n" +
                    "\n" +
                    "      <script type=\"text/javascript\" src=\"http://ajax.googleapis.com/ajax/libs/jquery/1.10.2/jquery.min.js\"></script>\n" +
                    "    \n" +
                    "      <script language=\"javascript\" type=\"text/javascript\"> document.getElementById('nonseamless').submit();</script>\n" +
                    "   </body>\n" +
                    "</html>";
            knetPaymentWebView.loadData(html, "text/html", "UTF-8");
        } else if ("PR".equalsIgnoreCase(PaymentType)) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            knetPaymentWebView.loadUrl(prUrl);
        } else {

            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            String html = "<html>"
                    + "<head>"
                    + "</head>"
                    + "<body>"
                    + "<form id=\"redirectionPostForm\" action=\"" + CONSTATNTS.RedirectURL + "\" method=\"POST\">"
                    + "<"+"input type=\"hidden\" name=\"text\" value=\"" + encryptedTxt + "\" />\n"
                    + "<input type=\"hidden\"  name=\"Device\" value=\"Mobile\" />\n"
                    + "<input type=\"hidden\" name=\"Langauge\" value=\"english\" /></form>" +
                    "<div id=\"divLoader\"><img src=\"https://media.giphy.com/media/3oEjI6SIIHBdRxXI40/giphy.gif\" /></div>"
                    + "<script language=\"javascript\" type=\"text/javascript\">"
                    + "document.getElementById('redirectionPostForm').submit();"
                    + "</script>"
                    + "</body>"
                    + "</html>";



            knetPaymentWebView.loadData(html, "text/html", "UTF-8");
        }

        Utils.e("TAG", "callWebView: "+knetPaymentWebView.getUrl());
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && knetPaymentWebView.canGoBack()) {
            knetPaymentWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void parseKnetResp(String html){
        html = html.replace("></form>", "/></form>");
        html = html.replace("></div>", "/></div>");
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder loader = factory.newDocumentBuilder();
            Document doc = loader.parse(new InputSource(new StringReader(html)));
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("input");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Element node = (Element) nList.item(temp);
                if (node.getAttribute("name").equalsIgnoreCase("text")) {
                    url = node.getAttribute("value");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(!url.equalsIgnoreCase("")) {

            String[] components;
            components = url.split(":");
            String str=components[0];
            // Successfully Knet Payment
            try {

                paymentSuccessResp = components[components.length - 1] + "|" + components[components.length - 3];

            } catch (Exception e) {
                e.printStackTrace();
            }
            if ((str != null) && str.equalsIgnoreCase("0")) {
                //payment success
                addPaymentToBooking();

            }else {
                //decline
                Utils.e("declinecountparseKnet", "declinecount: " + declinecount);
                if(declinecount < 2 )
                {
                    declinecount++;
                    SingeltonClass.Instance().setDeclinecount(declinecount);
                    dismissDialog();
                    if (!fromManageBook){
                        if(!fromCheckIn){
                            if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                                //Do nothing
                            }else{
                                callAddCommentinBookingAPI(pnr,"Default","comment","","Payment Failed",getString(R.string.knettext));
                            }
                        }
                    }
                    Utils.ispaymentdeclined = true;

                    finish();
                }
                else
                {
                    if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        //Do nothing
                    }else{
                        callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", getString(R.string.knettext));
                    }
                    Utils.declinepopup(this);
                    declineTransactionFail();
                }
            }
        }
    }

    private void parseRequest(String html){

        html = html.replace("&", "");
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder loader = factory.newDocumentBuilder();
            Document doc = loader.parse(new InputSource(new StringReader(html)));
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("input");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Element node = (Element) nList.item(temp);
                if (node.getAttribute("name").equalsIgnoreCase("TermUrl")) {
                    termUrl = node.getAttribute("value");
                } else if (node.getAttribute("name").equalsIgnoreCase("PaReq")) {
                    creditCardRequest = node.getAttribute("value");
                }
            }
        } catch (Exception e) {
            Utils.e("declinecountException", "declinecount: " + declinecount);
            if(declinecount < 2 )
            {
                declinecount++;
                SingeltonClass.Instance().setDeclinecount(declinecount);
                dismissDialog();
                if (!fromManageBook){
                    if(!fromCheckIn){
                        if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                            //Do nothing
                        }else{
                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "Credit Card");
                        }
                    }
                }
                Utils.ispaymentdeclined = true;

                finish();
            }
            else
            {
                if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                   //do nothing
                }else{
                    callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "Credit Card");
                }
                Utils.declinepopup(this);
                declineTransactionFail();
            }
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(termUrl)) {
            updatedRawStr = rawStr.replace(termUrl, paymentUrl);
        }
    }





    private void parseResponse(String html){
        html = html.replace("></form>", "/></form>");
        html = html.replace("></div>", "/></div>");
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder loader = factory.newDocumentBuilder();
            Document doc = loader.parse(new InputSource(new StringReader(html)));
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("input");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Element node = (Element) nList.item(temp);
                if (node.getAttribute("name").equalsIgnoreCase("PaRes")) {
                    creditCardResponse = node.getAttribute("value");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if(!TextUtils.isEmpty(creditCardResponse)){
            callThreeSecure();
        }
    }

    private void callThreeSecure(){
        JSONObject jsonObject=null;
        try {
            jsonObject=new JSONObject();
            JSONObject paymentFieldsObj = new JSONObject();

            paymentFieldsObj.put("ACCTNO",cardNo);
            paymentFieldsObj.put("EXPDAT",getExpiryDate(expDate));
            paymentFieldsObj.put("CC::AccountHolderName",cardHolderName);
            paymentFieldsObj.put("CC::VerificationCode",cvv);

            jsonObject.put("amount", amount );
            jsonObject.put("installments", "1");
            jsonObject.put("paymentMethodCode", paymentType);
            jsonObject.put("paymentFields", paymentFieldsObj);
            jsonObject.put("paReq", creditCardRequest );
            jsonObject.put("paRes", creditCardResponse );
            jsonObject.put("paymentTransactionKey", PaymentTransactionKey);
            jsonObject.put("currencyCode", Utils.currency);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = CONSTATNTS.THREE_D_SECURE+"?UserAgent=Androiduser";

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,jsonObject,"Post",LoadKNetWebView.this,listener,"paymentDetails","addPaymentq");

    }


    private String  getExpiryDate(String creditCardExpDate){
        String ch_expiry="";
        String[] sourceStrArray = creditCardExpDate.split("/");

        ch_expiry = "20"+sourceStrArray[sourceStrArray.length - 1]+"-"+sourceStrArray[0]+"-01";

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(ch_expiry));
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

            ch_expiry = dateFormat.format(calendar.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
            ch_expiry = "";
        }
        return ch_expiry;
    }


    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure, you want to cancel this transaction?").setCancelable(false).setPositiveButton(getString(R.string.okbutton), (dialog, id) -> {
            setResult(33, getIntent());
            finish();
        }).setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.dismiss());
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /*------------------------------------- API Call methods --------------------------------------*/


    private void callBalanceDueAPI(){
        String balanceDueUrl = CONSTATNTS.GET_PASSENGER_DETAILS+"?bookingDetailsType=BalanceDue";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(balanceDueUrl,null,"GET",LoadKNetWebView.this,listener,"payment","balance");
    }

    private void callBalanceDuePayuAPI(){
        String balanceDueUrl = CONSTATNTS.GET_PASSENGER_DETAILS+"?bookingDetailsType=Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(balanceDueUrl,null,"GET",LoadKNetWebView.this,listener,"payment","balanceduePayu");
    }

    private void commitBooking(String url,String prev,boolean flag,int decline){
        Utils.e("TAG", "Loadkent--->"+decline);
        String commitBookingUrl = CONSTATNTS.FINAL_COMMIT_BOOKING;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("receivedBy","Android");
            jsonObject.put("restrictionOverride", true);
            if("PayUPayment".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah K-net".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Card".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Mada".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Sadad".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Naps".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Benefit".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Oman".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah STC".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Meeza".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Uae".equalsIgnoreCase(PaymentType)||
                    "INR".equalsIgnoreCase(PaymentType) ||
                    "HD".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah American Express".equalsIgnoreCase(paymentType)  ) {
                jsonObject.put("notifyContacts",false);
            }else {
                jsonObject.put("notifyContacts", flag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(commitBookingUrl,jsonObject,"Post",getApplicationContext(),listener,"WebView",prev);
    }
}
