/*
 * Shows a list of boarding passes, one PassLocalDBResp per row, with route, flight, date, boarding
 * time, seat, passenger, status and a QR image built from the pass's barcode text. The booking
 * reference comes from SingeltonClass instead of the row, so every row shows the same one.
 * Optional parts are shown or hidden per row, namely terminals, the SAVC code, the print and count
 * sections and the bundle card, and the flight icon is turned for Arabic. notifyAdapter swaps in a
 * new list and redraws all rows.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.PassLocalDBResp;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PassAdapter extends RecyclerView.Adapter<PassAdapter.ViewHolder> {
    /**
     * Requested side length, in pixels, of the square QR bitmap. TextToImageEncode also passes it
     * as the row stride.
     */
    private static final int QRcodeWidth = 500;
    private List<PassLocalDBResp> listdata;
    private final Context context;
    /**
     * Language code. Only "ar" changes the layout, by turning the flight icon.
     */
    private String languagetype;

    public PassAdapter(Context context, List<PassLocalDBResp> listdata, String languagetype) {
        this.listdata = listdata;
        this.context = context;
        this.languagetype = languagetype;
    }

    /**
     * Stores the given list reference in place of the old one, then rebinds every row.
     */
    public void notifyAdapter(List<PassLocalDBResp> list){
        listdata = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pass_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PassLocalDBResp myListData = listdata.get(position);

        // A ParseException or WriterException ends this block at the point where it is thrown. The
        // fields after that point keep whatever the recycled view held, while the code after the
        // catch still runs.
        try {
            // The literal text "null" counts as a missing gate, the same as a Java null, and shows
            // as "--".
            if (myListData.gate != null && !myListData.gate.equalsIgnoreCase("null"))
                holder.gate.setText(myListData.gate);
            else
                holder.gate.setText("--");

            holder.from_station.setText(myListData.origin);
            holder.to_station.setText(myListData.destination);
            holder.flight_no.setText(myListData.flightno);

            SimpleDateFormat formatdate = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat p = new SimpleDateFormat("dd MMM, yyyy");
            // Only the text of departure before "T" is parsed, as yyyy-MM-dd, and it is shown as
            // day, short month name and year.
            Date dateVal = formatdate.parse(myListData.departure.split("T")[0]);
            holder.dep_date.setText(p.format(dateVal));

            SimpleDateFormat formattime = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat pp = new SimpleDateFormat("HH:mm");
            // Boarding time comes from the part of zone after "T", parsed as HH:mm:ss. The text
            // set from its split pieces is replaced on the next line by the same time formatted as
            // HH:mm, so seconds are dropped.
            Date timeval = formattime.parse(myListData.zone.split("T")[1]);
            String[] timeFormat = myListData.zone.split("T")[1].split(":");
            holder.boarding.setText(timeFormat[0] + ":" + timeFormat[1]);
            holder.boarding.setText(pp.format(timeval));

            // Set only when SingeltonClass holds a PNR.
            if (SingeltonClass.Instance().getPnrnum() != null)
                holder.pnrnumber.setText(SingeltonClass.Instance().getPnrnum());
            holder.nametxt.setText(myListData.passengername.trim());
            holder.fare.setText(myListData.fareClass);
            // The status value Checkedin, in any letter case, is shown as Confirmed. Any other
            // value is shown as stored.
            if (myListData.seq.equalsIgnoreCase("Checkedin"))
                holder.status.setText("Confirmed");
            else
                holder.status.setText(myListData.seq);

            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            // TextToImageEncode returns null when the writer rejects the input, and a null bitmap
            // leaves the image view empty.
            Bitmap bitmap1 = TextToImageEncode(myListData.barcode);
            holder.imageView.setImageBitmap(bitmap1);

            holder.seat.setText(myListData.seat);

            // Set gate and savc data
            try {
                // This second gate view takes any non-empty gate and shows "---" otherwise,
                // without changing its visibility. Exceptions in this block are logged and binding
                // continues.
                if (myListData.gate != null && !myListData.gate.isEmpty()) {
                    holder.gate_number.setVisibility(View.VISIBLE);
                    holder.gate_number.setText(myListData.gate);
                } else {
                    holder.gate_number.setText("---");
                }
                // The SAVC line is hidden when the code is null or empty.
                if (myListData.savcCode != null && !myListData.savcCode.isEmpty()) {
                    holder.savc_text.setVisibility(View.VISIBLE);
                    holder.savc_text.setText(myListData.savcCode);
                } else {
                    holder.savc_text.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Set terminal data
            if ((myListData.depTerminal != null && !myListData.depTerminal.isEmpty()) || (myListData.arrTerminal != null && !myListData.arrTerminal.isEmpty())) {
                holder.terminalView.setVisibility(View.VISIBLE);
                if (myListData.depTerminal != null && !myListData.depTerminal.isEmpty()) {
                    holder.from_terminal_name.setText(context.getString(R.string.terminal) + ": " + myListData.depTerminal);
                    holder.from_terminal_name.setVisibility(View.VISIBLE);
                } else {
                    holder.from_terminal_name.setVisibility(View.GONE);
                }
                if (myListData.arrTerminal != null && !myListData.arrTerminal.isEmpty()) {
                    holder.to_terminal_name.setText(context.getString(R.string.terminal) + ": " + myListData.arrTerminal);
                    holder.to_terminal_name.setVisibility(View.VISIBLE);
                } else {
                    holder.to_terminal_name.setVisibility(View.GONE);
                }
            } else {
                holder.terminalView.setVisibility(View.GONE);
            }


        } catch (ParseException | WriterException e) {
            e.printStackTrace();
        }
        Utils.e("TAG", "onBindViewHolder:languagetype--> " + languagetype);

        // A 180-degree rotation points the flight icon the other way for the right-to-left Arabic
        // layout.
        if (languagetype != null){
            if (languagetype.equals("ar"))
                holder.pass_flight_iv.setRotation(180);
        }
        // The print and count sections appear only for passes whose origin is KWI, compared
        // without regard to case.
        if(myListData.origin.equalsIgnoreCase("KWI")){
            holder.pass_board_print_ll.setVisibility(View.VISIBLE);
            holder.pass_board_counts_ll.setVisibility(View.VISIBLE);
        } else {
            holder.pass_board_print_ll.setVisibility(View.GONE);
            holder.pass_board_counts_ll.setVisibility(View.GONE);
        }

        // A bundle code produces a card filled with a bottom-left to top-right gradient between
        // two colors looked up from the code, labelled with the bundle name from the same code.
        if(myListData.bundleCode!=null&&!myListData.bundleCode.isEmpty()) {
            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
            String Startcolorcode = Utils.returnBundleColorcode1ByBundleCode(myListData.bundleCode);
            String Endcolorcode = Utils.returnBundleColorcode2ByBundleCode(myListData.bundleCode);
            int start = Color.parseColor(Startcolorcode);
            int end = Color.parseColor(Endcolorcode);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{start, end});
            // Eight radii, one x and y pair for each of the four corners, each 10dp converted to
            // pixels by the display density. For example, at density 2.0 each radius is 20px.
            gradientDrawable.setCornerRadii(new float[]{(10 * context.getResources().getDisplayMetrics().density), (10 * context.getResources().getDisplayMetrics().density), (10 * context.getResources().getDisplayMetrics().density), (10 * context.getResources().getDisplayMetrics().density), (10 * context.getResources().getDisplayMetrics().density), (10 * context.getResources().getDisplayMetrics().density), (10 * context.getResources().getDisplayMetrics().density), (10 * context.getResources().getDisplayMetrics().density)});
            holder.selected_bundleFareView.setBackground(gradientDrawable);
            holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(myListData.bundleCode));
        } else {
            holder.selected_bundleFareView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Holds the row's views, looked up once per inflated layout so that binding does not search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView seat;
        final TextView gate;
        final TextView from_station;
        final TextView to_station;
        final TextView flight_no;
        final TextView dep_date;
        final TextView boarding;
        final TextView fare;
        final TextView nametxt;
        final TextView status;
        final ImageView imageView;
        final TextView pnrnumber;
        ImageView pass_flight_iv;
        final TextView from_terminal_name;
        final TextView to_terminal_name;
        final LinearLayout terminalView;
        LinearLayout pass_board_print_ll;
        LinearLayout pass_board_counts_ll;
        final TextView savc_text;
        final TextView gate_number;
        final TextView getenumber_text;
        final LinearLayout selected_bundleFareView;
        final TextView selectedBundleFarePackage;


        public ViewHolder(View itemView) {
            super(itemView);
            this.seat = itemView.findViewById(R.id.seat);
            this.gate = itemView.findViewById(R.id.gate);
            this.from_station = itemView.findViewById(R.id.from_station);
            this.to_station = itemView.findViewById(R.id.to_station);
            this.flight_no = itemView.findViewById(R.id.flight_no);
            this.dep_date = itemView.findViewById(R.id.dep_date);
            this.boarding = itemView.findViewById(R.id.boarding);
            this.fare = itemView.findViewById(R.id.fare);
            this.nametxt = itemView.findViewById(R.id.nametxt);
            this.status = itemView.findViewById(R.id.status);
            this.imageView = itemView.findViewById(R.id.qr_image);
            this.pnrnumber = itemView.findViewById(R.id.pnrnumber);
            this.pass_flight_iv = itemView.findViewById(R.id.pass_flight_iv);
            this.from_terminal_name = itemView.findViewById(R.id.from_terminal_name);
            this.to_terminal_name = itemView.findViewById(R.id.to_terminal_name);
            this.terminalView = itemView.findViewById(R.id.terminalView);
            this.pass_board_print_ll = itemView.findViewById(R.id.pass_board_print_ll);
            this.pass_board_counts_ll = itemView.findViewById(R.id.pass_board_counts_ll);
            this.savc_text = itemView.findViewById(R.id.savc_text);
            this.gate_number = itemView.findViewById(R.id.gate_number);
            this.getenumber_text = itemView.findViewById(R.id.getenumber_text);
            this.selected_bundleFareView = itemView.findViewById(R.id.selected_bundleFareView);
            this.selectedBundleFarePackage = itemView.findViewById(R.id.selectedBundleFarePackage);

        }
    }

    /**
     * Encodes Value as a QR code requested at QRcodeWidth square. Each set module is painted black
     * and every other pixel takes the boarding_pass_bg color. An IllegalArgumentException from the
     * writer, such as for empty content, returns null, while a WriterException is passed to the
     * caller.
     */
    private Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(
                    Value, BarcodeFormat.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {

            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        // Row-major buffer, so pixel (x, y) is stored at y * width + x.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                // Both colors are read from resources again for every pixel.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.boarding_pass_bg);
            }
        }
        // ARGB_4444 stores each pixel in 16 bits, half the memory of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        // Passes 500, the value of QRcodeWidth, as the stride between rows of pixels, while the
        // buffer was filled with bitMatrixWidth entries per row.
        bitmap.setPixels(pixels, 0, 500, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }


}
