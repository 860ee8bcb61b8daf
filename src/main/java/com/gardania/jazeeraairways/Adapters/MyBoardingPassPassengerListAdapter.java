/*
 * Renders one boarding-pass card per passenger of a single flight segment, showing the PNR, flight
 * name, formatted departure date, passenger name, and a QR code for a boarding-pass URL that the
 * download link also opens. Flight values come through the constructor and are the same on every
 * card; only the passenger entry changes with position. The QR block is hidden when the segment
 * origin appears in Utils.restrictionStationsList. Binding the last passenger calls
 * MyBoardingPassesActivity to dismiss its dialog.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.gardania.jazeeraairways.Activities.MyBoardingPassesActivity;
import com.gardania.jazeeraairways.Models.MyBoardingPassFutureTripsResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyBoardingPassPassengerListAdapter extends RecyclerView.Adapter<MyBoardingPassPassengerListAdapter.ViewHolder> {

    private Context context2;
    private ArrayList<MyBoardingPassFutureTripsResponse.Passenger> passengerArrayList = new ArrayList<>();
    /**
     * Requested width and height in pixels of the square QR image.
     */
    private static final int QRcodeWidth = 500;
    /**
     * origin and destination go into the QR URL, while segOrigin decides whether the QR block is
     * shown.
     */
    private String pnrNumber, flightName, departureDate, origin, destination,segOrigin,segDestination;
    private String passengerName;

    public MyBoardingPassPassengerListAdapter(Context context2, ArrayList<MyBoardingPassFutureTripsResponse.Passenger> passengerArrayList, String pnrNumber, String flightName, String departureDate, String origin, String destination,String segOrigin,String segDestination) {
        this.context2 = context2;
        this.passengerArrayList = passengerArrayList;
        this.pnrNumber = pnrNumber;
        this.flightName = flightName;
        this.departureDate = departureDate;
        this.origin = origin;
        this.destination = destination;
        this.segOrigin = segOrigin;
        this.segDestination = segDestination;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.my_boarding_passes_passenger_layout, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            // The loop hides the QR block and stops at the first station whose 'from' equals
            // segOrigin ignoring case; if none match, or segOrigin is null, it is left visible.
            // Both states are set explicitly because recycled cards keep their old visibility.
            if (Utils.restrictionStationsList != null && !Utils.restrictionStationsList.isEmpty()) {
                for (int i = 0; i < Utils.restrictionStationsList.size(); i++) {
                    if (segOrigin != null && segOrigin.equalsIgnoreCase(Utils.restrictionStationsList.get(i).from)){
                        holder.qr_linearLayout.setVisibility(View.GONE);
                        holder.gray_horizental_line.setVisibility(View.GONE);
                        break;
                    }else{
                        holder.qr_linearLayout.setVisibility(View.VISIBLE);
                        holder.gray_horizental_line.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                holder.qr_linearLayout.setVisibility(View.VISIBLE);
                holder.gray_horizental_line.setVisibility(View.VISIBLE);
            }

            // The URL carries the PNR, the passenger's last name, the passenger key, origin,
            // destination and a fixed Android device type as query parameters.
            String url = CONSTATNTS.BoardingPassQrUrl+"?rl="+pnrNumber+"&ln="+passengerArrayList.get(position).value.name.last+"&pk="+passengerArrayList.get(position).value.passengerKey+"&org="+origin+"&dest="+destination + "&deviceType=Android";
            // A null bitmap, returned when the encoder rejects the text, clears the image.
            Bitmap qrcodeBitmap = TextToImageEncode(url);
            holder.qrImage.setImageBitmap(qrcodeBitmap);
            holder.pnrNumber.setText(pnrNumber);
            holder.flightNumber.setText(flightName);
            // The date part before 'T' is read as year-month-day and shown as day, short month,
            // year, a bar and the weekday name; a parse failure jumps to the catch and leaves the
            // name, background and dialog steps undone.
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy | EEEE");
            Date convertedDate = originalFormat.parse(departureDate.split("T")[0]);
            holder.departureDate.setText(targetFormat.format(convertedDate));
            holder.passengerName.setText(passengerArrayList.get(position).value.name.first + " " + passengerArrayList.get(position).value.name.last);
            holder.download_text.setPaintFlags(holder.download_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.download_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same URL that the QR code encodes is opened by any app that can view it.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context2.startActivity(i);

                }
            });
            // Even positions get the gray dotted border and odd ones the white one, so
            // neighbouring cards alternate.
            if (position % 2 == 0) {
                holder.passengerDetails_layout.setBackgroundResource(R.drawable.gray_border_dotted);
            } else {
                holder.passengerDetails_layout.setBackgroundResource(R.drawable.white_border_dotted);
            }

            // Compares references, so the dialog is dismissed once the last entry of the list is
            // bound; this needs context2 to be a MyBoardingPassesActivity, otherwise the cast
            // failure lands in the catch.
            if (passengerArrayList.get(position) == passengerArrayList.get(passengerArrayList.size() - 1)) {
                ((MyBoardingPassesActivity) context2).dismissDialog();
            }

        } catch (Exception e) {
            // Any failure while binding is printed, and the card keeps whatever was already set on
            // it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return passengerArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView pnrNumber, flightNumber, departureDate, passengerName, download_text;
        LinearLayout passengerDetails_layout, qr_linearLayout;
        ImageView qrImage;
        View gray_horizental_line;

        ViewHolder(View itemView) {
            super(itemView);
            this.pnrNumber = (TextView) itemView.findViewById(R.id.row_checkin_pnr_tv);
            this.flightNumber = (TextView) itemView.findViewById(R.id.row_checkin_flino_tv);
            this.passengerName = (TextView) itemView.findViewById(R.id.row_checkin_passname_tv);
            this.departureDate = (TextView) itemView.findViewById(R.id.row_checkin_date_tv);
            this.passengerDetails_layout = (LinearLayout) itemView.findViewById(R.id.passengerDetails_layout);
            this.qr_linearLayout = (LinearLayout) itemView.findViewById(R.id.qr_linearLayout);
            this.qrImage = (ImageView) itemView.findViewById(R.id.qr_image);
            this.download_text = (TextView) itemView.findViewById(R.id.download_text);
            gray_horizental_line = itemView.findViewById(R.id.gray_horizental_line);
        }
    }

    /**
     * Encodes the text as a QR code with ZXing into a square bit matrix, then paints each set
     * module black and every other pixel transparent in an ARGB_4444 bitmap. An
     * IllegalArgumentException from the encoder returns null, while a WriterException reaches the
     * caller's catch.
     */
    private Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(Value, BarcodeFormat.QR_CODE, QRcodeWidth, QRcodeWidth, null);
        } catch (IllegalArgumentException illegalArgumentException) {
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        // Pixels are stored row by row, so the entry for (x, y) is at y * width + x.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        context2.getResources().getColor(R.color.black) : context2.getResources().getColor(R.color.transparent);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        // The stride of 500 matches the 500-pixel width requested from the encoder.
        bitmap.setPixels(pixels, 0, 500, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

}
