/*
 * Shows one boarding pass per passenger and lets each be shared. The "data" intent extra is parsed
 * with Gson into a MealsModel. Its boarding-pass list feeds both a BoardingPassAdapter in the
 * RecyclerView and one row per passenger in passengerLayout. Tapping a row's WhatsApp icon renders
 * that passenger's pass off screen into a bitmap, saves it to the media store and sends it with an
 * ACTION_SEND intent addressed to WhatsApp. The email icon only reveals the row's hidden email
 * controls.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.BoardingPassAdapter;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;

import java.util.ArrayList;

public class SharePassActivity extends AppCompatActivity {

    /**
     * Kept as a field so the share handler can later render items from its adapter.
     */
    private RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_pass);
        LinearLayout passengerLayout = findViewById(R.id.passengerLayout);
        recycler_view = findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        String jsonString = getIntent().getStringExtra("data");
        MealsModel mealsModel = new Gson().fromJson(jsonString, MealsModel.class);

        BoardingPassAdapter boardingPassAdapter = new BoardingPassAdapter( SharePassActivity.this, mealsModel.data.boardingPassBySegmentv3.boardingPasses, "", mealsModel, "", new ArrayList<>());
        recycler_view.setAdapter(boardingPassAdapter);

        if (mealsModel != null && mealsModel.data.boardingPassBySegmentv3.boardingPasses.size() > 0) {
            // Clears any children defined in the layout so only the generated passenger rows
            // remain.
            passengerLayout.removeAllViews();

            for (int i = 0; i < mealsModel.data.boardingPassBySegmentv3.boardingPasses.size(); i++) {
                // Inflated with the parent but not attached, so the row gets passengerLayout's
                // layout params and is added explicitly at the end of the loop.
                View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_share_pass_item, passengerLayout, false);
                TextView pass_name = view.findViewById(R.id.pass_name);
                ImageView whtsapp_img = view.findViewById(R.id.whtsapp_img);
                ImageView email_img = view.findViewById(R.id.email_img);
                LinearLayout email_layout = view.findViewById(R.id.email_layout);
                TextView send_txt = view.findViewById(R.id.send_txt);
                View view1 = view.findViewById(R.id.view1);

                pass_name.setText(mealsModel.data.boardingPassBySegmentv3.boardingPasses.get(i).passenger.name.toString());

                // Copies the loop index into a variable the lambda can capture; position i in this
                // list is the same position in the adapter.
                int pos = i;
                whtsapp_img.setOnClickListener(v -> {
                    sendShareToWhatsAppIntent(pos);
                });

                email_img.setOnClickListener(v -> {
                    // Reveals the email layout, separator and send label; no request is made here.
                    email_layout.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    send_txt.setVisibility(View.VISIBLE);
                });
                passengerLayout.addView(view);
            }
        }
    }

    /**
     * Renders the adapter item at a position into a new bitmap without it being on screen, by
     * creating and binding a separate view holder and laying it out by hand.
     */
    private static Bitmap getRecyclerViewScreenshot(@NonNull RecyclerView recyclerView, int position) {
        // Number of item heights the bitmap holds; with 1 the bitmap is exactly one item tall.
        int size = 1;

        // Get the Adapter and create a ViewHolder for the item
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, position);
        adapter.onBindViewHolder(holder, position);

        // Measure and layout the ViewHolder's View
        View itemView = holder.itemView;
        // Width is forced to the RecyclerView's width and height is unconstrained, so the item
        // takes its full natural height even when it is taller than the screen.
        itemView.measure(
                View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        // Layout gives the view its bounds; without it, a measured view still has no size to draw
        // into.
        itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());

        // Create the Bitmap to hold the screenshot
        Bitmap bitmap = Bitmap.createBitmap(
                recyclerView.getMeasuredWidth(),
                itemView.getMeasuredHeight() * size,
                Bitmap.Config.ARGB_8888);
        // The bitmap above is the RecyclerView width by the item height times size; e.g. 1080 by
        // 1600 pixels at four bytes each is about 6.9 MB.
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so filling it white puts transparent
        // parts of the pass on a white background in the shared image.
        canvas.drawColor(Color.WHITE);

        // Draw the ViewHolder's View on the Canvas
        Paint paint = new Paint();
        int height = 0;
        {
            // The drawing cache snapshots the laid-out view as a bitmap, which is drawn at the top
            // of the canvas and then released.
            itemView.setDrawingCacheEnabled(true);
            itemView.buildDrawingCache();
            canvas.drawBitmap(itemView.getDrawingCache(), 0f, height, paint);
            itemView.setDrawingCacheEnabled(false);
            itemView.destroyDrawingCache();
            height += itemView.getMeasuredHeight();
        }
        // Draw the second ViewHolder's View on the Canvas
        {
            adapter.onBindViewHolder(holder, position);
            itemView.setDrawingCacheEnabled(true);
            itemView.buildDrawingCache();
            canvas.drawBitmap(itemView.getDrawingCache(), 0f, height, paint);
            itemView.setDrawingCacheEnabled(false);
            itemView.destroyDrawingCache();
        }

        return bitmap;
    }

    /**
     * Called from a row's WhatsApp icon with that row's index; the image is written to the media
     * store before the check for WhatsApp, so it is saved even when sharing cannot start.
     */
    private void sendShareToWhatsAppIntent(int pos) {
        // Create a new intent to share the screenshot via WhatsApp
        Intent intent = new Intent(Intent.ACTION_SEND);

        // Attach the screenshot if there is one and set the type of the intent
        Bitmap screenshot = getRecyclerViewScreenshot(recycler_view, pos);
        if (screenshot != null) {
            // insertImage writes the bitmap into the shared image collection and returns its
            // content URI as a string, which is parsed and attached as the stream.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(android.provider.MediaStore.Images.Media.insertImage(getContentResolver(), screenshot, "", "")));
            intent.setType("*/*");
        } else {
            intent.setType("text/plain");
        }
        // Caption text sent along with the image.
        intent.putExtra(Intent.EXTRA_TEXT, "Boarding pass");

        // Set the package to WhatsApp
        intent.setPackage("com.whatsapp");

        // Check if WhatsApp is installed
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            // Reached when resolveActivity finds no handler in the WhatsApp package, e.g. when it
            // is not installed.
            Toast.makeText(this, getString(R.string.whatsapp_notthere), Toast.LENGTH_SHORT).show();
        }
    }
}
