/*
 * Lists boarding passes in a RecyclerView and lets the user share an image of the first one
 * through a messaging app. onCreate picks the data source: JSON passed in the "data" extra or,
 * when that extra is absent, rows of the local "boardingpass" table rebuilt into
 * BoardingPassBySegmentv3 objects. Either list goes to BoardingPassAdapter along with the full
 * booking model, segment key and passenger keys from the intent. The share button renders a bitmap
 * through getRecyclerViewScreenshot and sends it out. All of onCreate runs inside one try block,
 * so any failure is only logged and the screen stays as far as setup got.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.BoardingPassAdapter;
import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.checkinmodels.BoardingPass;
import com.gardania.jazeeraairways.Models.checkinmodels.CheckinDataModel;
import com.gardania.jazeeraairways.Models.checkinmodels.Name;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BoardingPassActivity extends BaseActivity {
    private RecyclerView recycler_view;
    private APIClientListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_boarding_pass);
            Button share = findViewById(R.id.screeshot);
            recycler_view = findViewById(R.id.recycler_view);
            TextView back_btn = findViewById(R.id.back_btn);
            // Analytics successes need no action here, so the listener only dismisses any dialog.
            // Errors for other tags show a dialog and send a clear-cart event. The two analytics
            // tags are filtered so that a failed clear-cart post does not resend itself.
            listener = new APIClientListener() {
                @Override
                public void onSuccessResponse(String result, String requestTag) {
                    dismissDialog();

                    if (requestTag.equalsIgnoreCase("postsiteCore")) {

                    } else if (requestTag.equalsIgnoreCase("siteCoreClearCart")) {

                    }
                }

                @Override
                public void onError(String error, String requestTag) {
                    dismissDialog();
                    if (!requestTag.equalsIgnoreCase("postsiteCore") && !requestTag.equalsIgnoreCase("siteCoreClearCart")) {
                        if (!error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {
                            showErrorDialog(BoardingPassActivity.this, error);
                            customPopup("Boarding Pass", "Check-In Confirm", error);
                            siteCoreClearCart("Boarding Pass");
                        }
                    }
                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recycler_view.setLayoutManager(layoutManager);
            String boardingData = getIntent().getStringExtra("data");
            // The same string is parsed again as CheckinDataModel below, so the two boarding-pass
            // lists match by index. Gson returns null for a null extra, and the model is only used
            // in the non-null branch.
            MealsModel boardingModel = new Gson().fromJson(boardingData, MealsModel.class);
            String completeModel = getIntent().getStringExtra("completeBookingData");
            String segmentKey = getIntent().getStringExtra("segmentKey");
            ArrayList<String> passengerKeyList = getIntent().getStringArrayListExtra("passengerKeyList");

            MealsModel completedModel = new Gson().fromJson(completeModel, MealsModel.class);
            recycler_view.setNestedScrollingEnabled(false);
            List<BoardingPassBySegmentv3.BoardingPass> bPasslist = new ArrayList<>();
            BoardingPassAdapter adapter;
            MyDatabaseHelper dbHelper = new MyDatabaseHelper(getApplicationContext());
            // Cursor over the saved boarding passes. Its row count decides below whether the rows
            // are read.
            Cursor res = dbHelper.getData("boardingpass");
            // The database is read only when no JSON was passed. If there is neither JSON nor any
            // saved row, the adapter gets an empty list.
            if (boardingData == null && res.getCount() > 0) {
                if (res.moveToFirst()) {
                    do {
                        // Each row becomes one pass holding a single segment with a single leg.
                        // Only the columns read below are filled, and the other fields keep their
                        // defaults.
                        BoardingPassBySegmentv3.BoardingPass bp = new BoardingPassBySegmentv3.BoardingPass();
                        BoardingPassBySegmentv3.Segment segment = new BoardingPassBySegmentv3.Segment();
                        BoardingPassBySegmentv3.Designator designator = new BoardingPassBySegmentv3.Designator();
                        BoardingPassBySegmentv3.Leg leg = new BoardingPassBySegmentv3.Leg();
                        BoardingPassBySegmentv3.Seat seat = new BoardingPassBySegmentv3.Seat();
                        BoardingPassBySegmentv3.Identifier identifier = new BoardingPassBySegmentv3.Identifier();
                        BoardingPassBySegmentv3.Boarding boarding = new BoardingPassBySegmentv3.Boarding();

                        designator.origin = res.getString(res.getColumnIndex("origin"));
                        designator.destination = res.getString(res.getColumnIndex("destination"));
                        designator.departure = res.getString(res.getColumnIndex("departure"));

                        segment.designator = designator;
                        segment.departureGate = res.getString(res.getColumnIndex("gate"));

                        seat.designator = res.getString(res.getColumnIndex("seat"));
                        leg.seat = seat;
                        // Zone and sequence are stored as text and parsed here. A non-numeric
                        // value throws NumberFormatException, which the outer catch handles before
                        // the adapter is ever set.
                        boarding.boardingZone = Integer.parseInt(res.getString(res.getColumnIndex("zone")));
                        segment.fareClassName = res.getString(res.getColumnIndex("fareClass"));
                        boarding.boardingSequence = Integer.parseInt(res.getString(res.getColumnIndex("seq")));
                        leg.boarding = boarding;

                        BoardingPassBySegmentv3.Passenger passenger = new BoardingPassBySegmentv3.Passenger();
                        passenger.barCode = res.getString(res.getColumnIndex("barcode"));

                        BoardingPassBySegmentv3.Name name = new BoardingPassBySegmentv3.Name();
                        // The whole stored name goes into the first-name field, matching the JSON
                        // path, where that field is overwritten with the full name.
                        name.first = res.getString(res.getColumnIndex("passengername"));

                        passenger.name = name;
                        bp.passenger = passenger;

                        identifier.identifier = res.getString(res.getColumnIndex("flightno"));

                        leg.identifier = identifier;

                        List<BoardingPassBySegmentv3.Segment> segmentList = new ArrayList<>();
                        List<BoardingPassBySegmentv3.Leg> legsList = new ArrayList<>();
                        legsList.add(leg);
                        segment.legs = legsList;
                        segmentList.add(segment);
                        bp.segments = segmentList;
                        bPasslist.add(bp);
                    } while (res.moveToNext());
                }
            }

            if (boardingData != null) {
                CheckinDataModel checkinModel = new Gson().fromJson(boardingData, CheckinDataModel.class);
                // Joins title, first name and last name with spaces, e.g. "MR", "A" and "B" give
                // "MR A B". The result is written into the first-name field of the pass at the
                // same index in the list given to the adapter.
                for (int i = 0; i < checkinModel.getData().getBoardingPassBySegmentv3().getBoardingPasses().size(); i++) {
                    BoardingPass pass = checkinModel.getData().getBoardingPassBySegmentv3().getBoardingPasses().get(i);
                    Name name = pass.getPassenger().getName();
                    String pasname = name.getTitle() + " " + name.getFirst() + " " + name.getLast();
                    boardingModel.data.boardingPassBySegmentv3.boardingPasses.get(i).passenger.name.first = pasname;
                }
                // languagetype comes from BaseActivity.
                adapter = new BoardingPassAdapter(this, boardingModel.data.boardingPassBySegmentv3.boardingPasses, languagetype, completedModel, segmentKey, passengerKeyList);
            } else {
                adapter = new BoardingPassAdapter(this, bPasslist, languagetype, completedModel, segmentKey, passengerKeyList);
            }

            recycler_view.setAdapter(adapter);
            share.setOnClickListener(v -> {
                sendShareToWhatsAppIntent();
                ctaClick("Screen Shot", "Boarding Pass", "Check-In Confirm");
            });

            back_btn.setOnClickListener(v -> {

                finish();
                ctaClick("Back", "Boarding Pass", "Check-In Confirm");

            });
            screenViewEvent("Boarding Pass", "Check-In Confirm");
            siteCoreViewEvent("Boarding Pass");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Renders the first item of the list into a bitmap
    private static Bitmap getRecyclerViewScreenshot(RecyclerView listview) {
        // An empty list returns null, which makes the share fall back to text only.
        if (listview.getAdapter().getItemCount() == 0) {
            return null;
        }
        // A new holder of view type 0 is created and bound to position 0 off screen, so the
        // visible rows are untouched. It is measured at the list's exact width with unconstrained
        // height, then laid out at that size.
        RecyclerView.ViewHolder holder = listview.getAdapter().createViewHolder(listview, 0);
        listview.getAdapter().onBindViewHolder(holder, 0);
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(listview.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
        // The bitmap is as wide as the list and as tall as the measured item. It is filled white
        // first, so any transparent parts of the item show on white.
        Bitmap bigBitmap = Bitmap.createBitmap(listview.getMeasuredWidth(), holder.itemView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas bigCanvas = new Canvas(bigBitmap);
        bigCanvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        holder.itemView.setDrawingCacheEnabled(true);
        // The item's drawing-cache snapshot is drawn at the top-left. The cache is enabled just
        // before use and destroyed right after.
        holder.itemView.buildDrawingCache();
        bigCanvas.drawBitmap(holder.itemView.getDrawingCache(), 0f, 0, paint);
        holder.itemView.setDrawingCacheEnabled(false);
        holder.itemView.destroyDrawingCache();
        int iHeight = holder.itemView.getMeasuredHeight();
        listview.getAdapter().onBindViewHolder(holder, 0);
        holder.itemView.setDrawingCacheEnabled(true);
        holder.itemView.buildDrawingCache();
        bigCanvas.drawBitmap(holder.itemView.getDrawingCache(), 0f, iHeight, paint);
        holder.itemView.setDrawingCacheEnabled(false);
        holder.itemView.destroyDrawingCache();
        return bigBitmap;
    }

    private void sendShareToWhatsAppIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);
        // Only the adapter's first item is captured.
        Bitmap recyclerViewScreenshot = getRecyclerViewScreenshot(recycler_view);
        if (recyclerViewScreenshot != null) {
            // Saves the image to the shared media store so another app can read it through the
            // returned URI; a null return falls back to sharing text only.
            String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(),
                    recyclerViewScreenshot, "", "");
            if (imageUri != null) {
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                // The wildcard type lets the receiving app accept the image stream along with the
                // text.
                share.setType("*/*");
            } else {
                share.setType("text/plain");
            }
        } else {
            share.setType("text/plain");
        }
        share.putExtra(Intent.EXTRA_TEXT, "Boarding pass");
        share.setPackage("com.whatsapp"); //used for sharing image with whatsapp
        // resolveActivity returns null when no installed app handles the targeted intent. In that
        // case a toast is shown instead of calling startActivity, which would throw.
        if (share.resolveActivity(getPackageManager()) != null) {
            this.startActivity(share);
        } else {
            Toast.makeText(this, getString(R.string.whatsapp_notthere), Toast.LENGTH_SHORT).show();
        }

    }

    //siteCore views
    public void siteCoreViewEvent(String page_title) {
        // Posts a page-view event under the "postsiteCore" tag, whose errors the listener neither
        // shows nor answers with a clear-cart event.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page_title), "Post", BoardingPassActivity.this, listener, "Boarding Pass", "postsiteCore");
    }

    /**
     * Builds the CLEAR_CART event from the shared client key, browser id, locale and currency. A
     * JSON error is only logged, and the possibly partial body is still posted under the
     * "siteCoreClearCart" tag.
     */
    private void siteCoreClearCart(String tag) {
        JSONObject json = new JSONObject();
        try {
            json.put("channel", "MOBILE_APP");
            json.put("client_key", CONSTATNTS.siteCoreclient_key);
            json.put("browser_id", CONSTATNTS.browserID);
            json.put("language", Utils.devicelocale);
            json.put("currency", Utils.currency);
            json.put("pos", "J9Android");
            json.put("page", tag);
            json.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(json));
        } catch (Exception e) {
            e.printStackTrace();
        }


        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", json, "Post", BoardingPassActivity.this, listener, "Boarding Pass", "siteCoreClearCart");

    }
}
