/*
 * Shows one boarding pass per row of a list, laying out the first segment's stations, date, fare,
 * seat, gate, status, boarding time, flight number and a QR code drawn from the passenger's
 * barcode string. While binding it reads two booking models: completeBookingData, passed in, to
 * find a SAVC special service request for this passenger on the segment given by segmentKeyValue;
 * and a booking built again from the JSON held in SingeltonClass, to find terminals for the
 * matching segment. The PNR also comes from SingeltonClass, so it must be set there before rows
 * bind. Each block of onBindViewHolder sets its own views, and some have their own catch.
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

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the passes, the booking data and the keys that every row is bound against; none of these
 * change after construction.
 */
public class BoardingPassAdapter extends RecyclerView.Adapter<BoardingPassAdapter.ViewHolder> {
    private final List<BoardingPassBySegmentv3.BoardingPass> boardingPasses;
    private String languagetype;
    private final Context context1;
    private ArrayList<String> passengerKeyList = new ArrayList<>();
    /**
     * Side length in pixels asked of the QR encoder, used for both width and height.
     */
    private static final int QRcodeWidth = 500;
    private MealsModel completeBookingData;
    private String segmentKeyValue;

    /**
     * passengerKeyList holds the passenger keys that the SAVC search accepts, and segmentKeyValue
     * picks the one booking segment searched.
     */
    public BoardingPassAdapter(Context context1, List<BoardingPassBySegmentv3.BoardingPass> boardingPassList, String languagetype, MealsModel completeBookingData,
                               String segmentKeyValue, ArrayList<String> passengerKeyList) {
        this.context1 = context1;
        boardingPasses = boardingPassList;
        this.languagetype = languagetype;
        this.completeBookingData = completeBookingData;
        this.passengerKeyList = passengerKeyList;
        this.segmentKeyValue = segmentKeyValue;
    }

    @Override
    public BoardingPassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context1).inflate(R.layout.layout_pass_adapter, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BoardingPassAdapter.ViewHolder holder, int position) {
        // The outer catch takes NullPointerException, ParseException and WriterException, so one
        // missing field or a bad date stops the rest of this row's binding and leaves the later
        // views as they were.
        try {

            // This first-name field is later compared with a booking passenger's "title first
            // last" string, so a SAVC match needs the pass to carry the whole name in this field.
            String nameTitle = boardingPasses.get(position).passenger.name.first;

            final BoardingPassBySegmentv3.BoardingPass boardingPass1 = boardingPasses.get(position);
            holder.to_station.setText(boardingPass1.segments.get(0).designator.destination);
            holder.from_station.setText(boardingPass1.segments.get(0).designator.origin);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM, yyyy");
            // Only the part before "T" is parsed, so "yyyy-MM-ddTHH:mm:ss" becomes a day, short
            // month name and year such as "dd MMM, yyyy".
            Date strDate = sdf.parse(boardingPass1.segments.get(0).designator.departure.split("T")[0]);
            String desiredate = sdf1.format(strDate);
            holder.dep_date.setText(desiredate);

            holder.fare.setText(boardingPass1.segments.get(0).fareClassName);
            holder.seat.setText("" + boardingPass1.segments.get(0).legs.get(0).seat.designator);

            String savcCode = "";
            try {
                // A null gate and an empty gate both show "---".
                if (boardingPass1.segments.get(0).departureGate!=null) {

                    if (boardingPass1.segments.get(0).departureGate.isEmpty()) {
                        holder.gate_number.setText("---");
                    } else {
                        holder.gate_number.setVisibility(View.VISIBLE);
                        holder.gate_number.setText(String.valueOf(boardingPass1.segments.get(0).departureGate));
                    }
                }
                else
                {
                    holder.gate_number.setText("---");
                }


                // Look for a SAVC special service request of this passenger on the selected segment
                for (int k = 0; k < completeBookingData.data.booking.journeys.size(); k++) {
                    for (int l = 0; l < completeBookingData.data.booking.journeys.get(k).segments.size(); l++) {
                        if (segmentKeyValue.equalsIgnoreCase(completeBookingData.data.booking.journeys.get(k).segments.get(l).segmentKey)) {
                            for (int m = 0; m < completeBookingData.data.booking.journeys.get(k).segments.get(l).passengerSegment.size(); m++) {
                                for (int n = 0; n < passengerKeyList.size(); n++) {
                                    if (passengerKeyList.get(n).equalsIgnoreCase(completeBookingData.data.booking.journeys.get(k).segments.get(l).passengerSegment.get(m).value.passengerKey)) {

                                        for (int o = 0; o < completeBookingData.data.booking.passengers.size(); o++) {
                                            String passengerkey = completeBookingData.data.booking.passengers.get(o).value.name.title + " " + completeBookingData.data.booking.passengers.get(o).value.name.first + " " + completeBookingData.data.booking.passengers.get(o).value.name.last;
                                            if (nameTitle.equalsIgnoreCase(passengerkey) && passengerKeyList.get(n).equalsIgnoreCase(completeBookingData.data.booking.passengers.get(o).key)) {
                                                for (int u = 0; u < completeBookingData.data.booking.journeys.get(k).segments.get(l).passengerSegment.get(m).value.ssrs.size(); u++) {
                                                    if (completeBookingData.data.booking.journeys.get(k).segments.get(l).passengerSegment.get(m).value.ssrs.get(u).ssrCode.equalsIgnoreCase("SAVC")) {
                                                        savcCode = completeBookingData.data.booking.journeys.get(k).segments.get(l).passengerSegment.get(m).value.ssrs.get(u).ssrCode;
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


            } catch (Exception e) {
                e.printStackTrace();
            }

            Gson gson = new Gson();

            try {
                // When SAVC is found, the label shows the code itself; an empty result hides it.
                if (savcCode != null && !savcCode.isEmpty())  {
                    if (savcCode.equalsIgnoreCase("SAVC")) {
                        holder.savc_text.setVisibility(View.VISIBLE);
                        holder.savc_text.setText(savcCode);
                    }
                }
                else
                {
                    holder.savc_text.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (SingeltonClass.Instance().getPnrnum() != null) {
                holder.pnrnumber.setText(SingeltonClass.Instance().getPnrnum());
            }
            // A lift status of "CheckedIn" shows as "Confirmed"; any other status is shown as it
            // is.
            if (boardingPass1.segments.get(0).legs.get(0).liftStatus.equalsIgnoreCase("CheckedIn")) {
                holder.status.setText("Confirmed");
            } else {
                holder.status.setText(boardingPass1.segments.get(0).legs.get(0).liftStatus);
            }

            // Takes hours and minutes from the time after "T", so "...T07:45:00" shows "07:45".
            String boardingTime = boardingPass1.segments.get(0).boardingTime.split("T")[1];
            String boardingHour = boardingTime.split(":")[0];
            String boardingMin = boardingTime.split(":")[1];
            holder.boarding.setText(boardingHour + ":" + boardingMin);

            holder.nametxt.setText(boardingPasses.get(position).passenger.name.first);


            // With a carrier code the label reads "code number"; without one it reads only the
            // flight identifier.
            if (boardingPasses.get(position).segments.get(0).legs.get(0).identifier.carrierCode != null) {
                holder.flight_no.setText(boardingPasses.get(position).segments.get(0).legs.get(0).identifier.carrierCode + " " + boardingPasses.get(position).segments.get(0).legs.get(0).identifier.identifier);
            } else {
                holder.flight_no.setText(boardingPasses.get(position).segments.get(0).legs.get(0).identifier.identifier);
            }

            Display display = ((WindowManager) context1.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;


            // A barcode the encoder rejects gives a null bitmap, which leaves the image view
            // empty.
            Bitmap bitmap = TextToImageEncode(boardingPasses.get(position).passenger.barCode);
            holder.imageView.setImageBitmap(bitmap);
            if (languagetype != null) {
                if (languagetype.equals("ar")) {
                    // For Arabic the flight icon is turned 180 degrees so it points the other way
                    // in a right-to-left layout.
                    holder.pass_flight_iv.setRotation(180);
                }
            }
            // Builds a second booking from the JSON string in SingeltonClass, not from
            // completeBookingData, for the terminal lookup.
            MealsModel localCompleteBookingData = gson.fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);

            String  departureTerminal = "";
            String  arrivalTerminal = "";

            // A segment matches only when origin, destination, departure and arrival all equal the
            // pass's first segment, ignoring case. Terminals come from that segment's first leg,
            // null becomes "", and a later match overwrites an earlier one.
            for(int i = 0; i < localCompleteBookingData.data.booking.journeys.size(); i++){
                Journeys journey = localCompleteBookingData.data.booking.journeys.get(i);
                for(int j = 0; j < journey.segments.size(); j++){
                    Journeys.segments segment = journey.segments.get(j);

                    if(segment.designator.origin.equalsIgnoreCase(boardingPasses.get(position).segments.get(0).designator.origin)
                            && segment.designator.destination.equalsIgnoreCase(boardingPasses.get(position).segments.get(0).designator.destination)
                            && segment.designator.departure.equalsIgnoreCase(boardingPasses.get(position).segments.get(0).designator.departure)
                            && segment.designator.arrival.equalsIgnoreCase(boardingPasses.get(position).segments.get(0).designator.arrival))
                    {
                        if(segment.legsArray.get(0).legInfo.departureTerminal !=null){
                            departureTerminal = segment.legsArray.get(0).legInfo.departureTerminal;
                        }else{
                            departureTerminal = "";
                        }
                        if(segment.legsArray.get(0).legInfo.arrivalTerminal !=null){
                            arrivalTerminal = segment.legsArray.get(0).legInfo.arrivalTerminal;
                        }else{
                            arrivalTerminal = "";
                        }
                    }

                }
            }



            // The terminal row shows if either side has a terminal; each side's label is shown or
            // hidden on its own.
            if ((departureTerminal!=null && !departureTerminal.isEmpty()) || (arrivalTerminal!=null && !arrivalTerminal.isEmpty())) {
                holder.terminalView.setVisibility(View.VISIBLE);
                if(departureTerminal!=null && !departureTerminal.isEmpty()) {
                    holder.from_terminal_name.setText(context1.getString(R.string.terminal) +": "+departureTerminal);
                    holder.from_terminal_name.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.from_terminal_name.setVisibility(View.GONE);
                }
                if(arrivalTerminal!=null && !arrivalTerminal.isEmpty()) {
                    holder.to_terminal_name.setText(context1.getString(R.string.terminal) +": "+arrivalTerminal);
                    holder.to_terminal_name.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.to_terminal_name.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.terminalView.setVisibility(View.GONE);
            }

            // The print and counts sections show only when the origin code is KWI.
            if (boardingPass1.segments.get(0).designator.origin.equalsIgnoreCase("KWI")) {
                holder.pass_board_print_ll.setVisibility(View.VISIBLE);
                holder.pass_board_counts_ll.setVisibility(View.VISIBLE);
            } else {
                holder.pass_board_print_ll.setVisibility(View.GONE);
                holder.pass_board_counts_ll.setVisibility(View.GONE);
            }

            try{
                if(boardingPass1.bundleCode!=null && !boardingPass1.bundleCode.isEmpty())
                {
                    holder.selected_bundleFareView.setVisibility(View.VISIBLE);

                    // Utils maps the bundle code to two colour strings. Color.parseColor throws on
                    // a string it cannot read, and the local catch then keeps the rest of the row
                    // binding.
                    String bundle_colorCode1 = Utils.returnBundleColorcode1ByBundleCode(boardingPass1.bundleCode);
                    String bundle_colorCode2 = Utils.returnBundleColorcode2ByBundleCode(boardingPass1.bundleCode);

                    int firstColor = Color.parseColor(bundle_colorCode1);
                    int secondColor =  Color.parseColor(bundle_colorCode2);

                    // Draws the badge background as a gradient from bottom-left to top-right
                    // between the two bundle colours.
                    GradientDrawable gd = new GradientDrawable(
                            GradientDrawable.Orientation.BL_TR,
                            new int[] { firstColor,secondColor});

                    // Eight values give the x and y radius of the four corners, each 10dp in
                    // pixels; at density 2.0 every radius is 20px.
                    gd.setCornerRadii(new float[] {10*context1.getResources().getDisplayMetrics().density,10*context1.getResources().getDisplayMetrics().density, 10*context1.getResources().getDisplayMetrics().density,10*context1.getResources().getDisplayMetrics().density,
                            10*context1.getResources().getDisplayMetrics().density, 10*context1.getResources().getDisplayMetrics().density,
                            10*context1.getResources().getDisplayMetrics().density, 10*context1.getResources().getDisplayMetrics().density});

                    holder.selected_bundleFareView.setBackground(gd);
                    String bundleName = Utils.returnBundleNameByBundleCode(boardingPass1.bundleCode);
                    holder.selectedBundleFarePackage.setText(bundleName);

                }
                else
                {
                    holder.selected_bundleFareView.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (NullPointerException | ParseException | WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return boardingPasses.size();
    }

    /**
     * Looks up every view of the pass layout once per holder, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView seat, gate, from_station, to_station, flight_no, fare, gate_number;
        final TextView nametxt;
        final TextView dep_date;
        final TextView boarding;
        final TextView status,savc_text,getenumber_text;
        final ImageView imageView;
        final TextView pnrnumber;
        ImageView pass_flight_iv;
        final TextView from_terminal_name, to_terminal_name;
        final LinearLayout terminalView;
        LinearLayout pass_board_print_ll, pass_board_counts_ll;
        LinearLayout selected_bundleFareView;
        TextView selectedBundleFarePackage;


        ViewHolder(View itemView) {
            super(itemView);
            seat = itemView.findViewById(R.id.seat);
            gate = itemView.findViewById(R.id.gate);
            from_station = itemView.findViewById(R.id.from_station);
            to_station = itemView.findViewById(R.id.to_station);
            flight_no = itemView.findViewById(R.id.flight_no);
            dep_date = itemView.findViewById(R.id.dep_date);
            boarding = itemView.findViewById(R.id.boarding);
            fare = itemView.findViewById(R.id.fare);
            nametxt = itemView.findViewById(R.id.nametxt);
            status = itemView.findViewById(R.id.status);
            imageView = itemView.findViewById(R.id.qr_image);
            pnrnumber = itemView.findViewById(R.id.pnrnumber);
            pass_flight_iv = itemView.findViewById(R.id.pass_flight_iv);

            from_terminal_name = itemView.findViewById(R.id.from_terminal_name);
            to_terminal_name = itemView.findViewById(R.id.to_terminal_name);
            terminalView = itemView.findViewById(R.id.terminalView);
            pass_board_print_ll = itemView.findViewById(R.id.pass_board_print_ll);
            pass_board_counts_ll = itemView.findViewById(R.id.pass_board_counts_ll);
            gate_number = itemView.findViewById(R.id.gate_number);
            savc_text = itemView.findViewById(R.id.savc_text);
            getenumber_text = itemView.findViewById(R.id.getenumber_text);
            selected_bundleFareView = itemView.findViewById(R.id.selected_bundleFareView);
            selectedBundleFarePackage = itemView.findViewById(R.id.selectedBundleFarePackage);
        }
    }


    /**
     * Encodes the text as a QR code of QRcodeWidth square and paints it into a bitmap. An
     * IllegalArgumentException from the encoder gives null, while WriterException goes to the
     * caller.
     */
    private Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(
                    Value, BarcodeFormat.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null);
        } catch (IllegalArgumentException Illegalargumentexception) {
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        // Fills pixels row by row: the index of module (x, y) is y * width + x.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                // Set modules take the black colour resource and clear ones take boarding_pass_bg,
                // so the code blends into the pass background.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        context1.getResources().getColor(R.color.black) :context1. getResources().getColor(R.color.boarding_pass_bg);
            }
        }
        // ARGB_4444 keeps 16 bits per pixel, which is enough for a two-colour image.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, 500, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }
}
