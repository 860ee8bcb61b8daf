/*
 * Holds typed references to the views of the activity_checkin_multiple_passangers layout, so
 * callers reach them without repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be called directly on a tree that is already inflated. It
 * resolves 31 child views by id in a fixed order and passes them with the root to the private
 * constructor. If any required id is absent, bind throws instead of returning a partial binding,
 * so every public field is non-null on any instance that exists.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * class. Each field is filled once from the snake_case id of the same name, for example
 * all_passanger becomes allPassanger.
 */
public final class ActivityCheckinMultiplePassangersBinding implements ViewBinding {
    /**
     * bind casts whatever view it receives to RelativeLayout before storing it here, so the
     * layout's outermost element must be a RelativeLayout or construction fails with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout allPassanger;

    @NonNull
    public final CustomTextView arrivalTime;

    @NonNull
    public final ImageView backClick;

    @NonNull
    public final LinearLayout bottomLl;

    /**
     * This is the only RecyclerView in the binding. This class sets neither an adapter nor a
     * layout manager on it, so the caller must attach both before any rows appear.
     */
    @NonNull
    public final RecyclerView checkinRecyclerview;

    @NonNull
    public final ImageView closebtn;

    @NonNull
    public final CustomTextView departTime;

    @NonNull
    public final RelativeLayout flightFullLayout;

    @NonNull
    public final CustomTextView flightNum;

    @NonNull
    public final LinearLayout flightPathLayout;

    @NonNull
    public final CustomTextView fromStationCode;

    @NonNull
    public final CustomTextView fromTerminalName;

    @NonNull
    public final CustomTextView fulldate;

    @NonNull
    public final CustomTextView headingText;

    @NonNull
    public final CustomTextView hours;

    /**
     * Kept under the id's own spelling, nextlauout; renaming the field without renaming the id in
     * the layout would break the name pairing.
     */
    @NonNull
    public final RelativeLayout nextlauout;

    /**
     * Despite the name, this is bound as a RelativeLayout from R.id.passanger_recycler. The
     * RecyclerView here is checkinRecyclerview.
     */
    @NonNull
    public final RelativeLayout passangerRecycler;

    /**
     * Typed as AppCompatCheckBox, while selectall is the framework CheckBox. AppCompatCheckBox
     * extends CheckBox, so checked-state listeners and setChecked behave the same way on both.
     */
    @NonNull
    public final AppCompatCheckBox pcheckinPassCb;

    @NonNull
    public final ImageView planeimage;

    @NonNull
    public final CustomTextView productclass;

    @NonNull
    public final CustomTextView returnFlight;

    @NonNull
    public final CheckBox selectall;

    @NonNull
    public final CustomTextView stopCitiNames;

    @NonNull
    public final LinearLayout terminalView;

    @NonNull
    public final CustomTextView toStationCode;

    @NonNull
    public final CustomTextView toTerminalName;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final LinearLayout tripDetails;

    /**
     * view1, view3 and view7 are bound as plain View, so only View methods are reachable without a
     * cast. Each id must still exist in the layout, or bind throws.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view3;

    @NonNull
    public final View view7;

    /**
     * The constructor is private, so instances come only from bind, which has already verified
     * every argument. The constructor only stores references and does no checking of its own.
     */
    private ActivityCheckinMultiplePassangersBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout allPassanger, @NonNull CustomTextView arrivalTime,
            @NonNull ImageView backClick, @NonNull LinearLayout bottomLl,
            @NonNull RecyclerView checkinRecyclerview, @NonNull ImageView closebtn,
            @NonNull CustomTextView departTime, @NonNull RelativeLayout flightFullLayout,
            @NonNull CustomTextView flightNum, @NonNull LinearLayout flightPathLayout,
            @NonNull CustomTextView fromStationCode, @NonNull CustomTextView fromTerminalName,
            @NonNull CustomTextView fulldate, @NonNull CustomTextView headingText,
            @NonNull CustomTextView hours, @NonNull RelativeLayout nextlauout,
            @NonNull RelativeLayout passangerRecycler, @NonNull AppCompatCheckBox pcheckinPassCb,
            @NonNull ImageView planeimage, @NonNull CustomTextView productclass,
            @NonNull CustomTextView returnFlight, @NonNull CheckBox selectall,
            @NonNull CustomTextView stopCitiNames, @NonNull LinearLayout terminalView,
            @NonNull CustomTextView toStationCode, @NonNull CustomTextView toTerminalName,
            @NonNull LinearLayout toolbar, @NonNull LinearLayout tripDetails, @NonNull View view1,
            @NonNull View view3, @NonNull View view7) {
        this.rootView = rootView;
        this.allPassanger = allPassanger;
        this.arrivalTime = arrivalTime;
        this.backClick = backClick;
        this.bottomLl = bottomLl;
        this.checkinRecyclerview = checkinRecyclerview;
        this.closebtn = closebtn;
        this.departTime = departTime;
        this.flightFullLayout = flightFullLayout;
        this.flightNum = flightNum;
        this.flightPathLayout = flightPathLayout;
        this.fromStationCode = fromStationCode;
        this.fromTerminalName = fromTerminalName;
        this.fulldate = fulldate;
        this.headingText = headingText;
        this.hours = hours;
        this.nextlauout = nextlauout;
        this.passangerRecycler = passangerRecycler;
        this.pcheckinPassCb = pcheckinPassCb;
        this.planeimage = planeimage;
        this.productclass = productclass;
        this.returnFlight = returnFlight;
        this.selectall = selectall;
        this.stopCitiNames = stopCitiNames;
        this.terminalView = terminalView;
        this.toStationCode = toStationCode;
        this.toTerminalName = toTerminalName;
        this.toolbar = toolbar;
        this.tripDetails = tripDetails;
        this.view1 = view1;
        this.view3 = view3;
        this.view7 = view7;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root receives no LayoutParams from a container. Layout attributes on the
     * root element are therefore ignored until the view is added somewhere that supplies params.
     */
    @NonNull
    public static ActivityCheckinMultiplePassangersBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckinMultiplePassangersBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent. Passing parent still lets it build matching LayoutParams from the root
        // element's attributes.
        View root = inflater.inflate(R.layout.activity_checkin_multiple_passangers, parent, false);
        // Attaching is done by hand after inflating. If attachToParent is true, parent must be
        // non-null, because addView is then called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so inflated and externally supplied trees are validated by
        // the same lookups.
        return bind(root);
    }

    @NonNull
    public static ActivityCheckinMultiplePassangersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id into id before searching, so a break leaves id holding exactly
        // the view that failed, and later lookups are skipped. For example, if R.id.closebtn is
        // absent, the five lookups before it succeed, id equals R.id.closebtn, and the exception
        // names it.
        missingId: {
            id = R.id.all_passanger;
            // findChildViewById searches rootView's descendants. Its result is assigned to the
            // declared type with an unchecked cast, so an id placed on a view of another class
            // fails here with ClassCastException rather than a null.
            LinearLayout allPassanger = ViewBindings.findChildViewById(rootView, id);
            if (allPassanger == null) {
                break missingId;
            }

            id = R.id.arrivalTime;
            CustomTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTime == null) {
                break missingId;
            }

            id = R.id.back_click;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.bottom_ll;
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.checkin_recyclerview;
            RecyclerView checkinRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (checkinRecyclerview == null) {
                break missingId;
            }

            id = R.id.closebtn;
            ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
            if (closebtn == null) {
                break missingId;
            }

            id = R.id.departTime;
            CustomTextView departTime = ViewBindings.findChildViewById(rootView, id);
            if (departTime == null) {
                break missingId;
            }

            id = R.id.flight_full_layout;
            RelativeLayout flightFullLayout = ViewBindings.findChildViewById(rootView, id);
            if (flightFullLayout == null) {
                break missingId;
            }

            id = R.id.flight_num;
            CustomTextView flightNum = ViewBindings.findChildViewById(rootView, id);
            if (flightNum == null) {
                break missingId;
            }

            id = R.id.flight_path_layout;
            LinearLayout flightPathLayout = ViewBindings.findChildViewById(rootView, id);
            if (flightPathLayout == null) {
                break missingId;
            }

            id = R.id.from_station_code;
            CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
            if (fromStationCode == null) {
                break missingId;
            }

            id = R.id.from_terminal_name;
            CustomTextView fromTerminalName = ViewBindings.findChildViewById(rootView, id);
            if (fromTerminalName == null) {
                break missingId;
            }

            id = R.id.fulldate;
            CustomTextView fulldate = ViewBindings.findChildViewById(rootView, id);
            if (fulldate == null) {
                break missingId;
            }

            id = R.id.heading_text;
            CustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.hours;
            CustomTextView hours = ViewBindings.findChildViewById(rootView, id);
            if (hours == null) {
                break missingId;
            }

            id = R.id.nextlauout;
            RelativeLayout nextlauout = ViewBindings.findChildViewById(rootView, id);
            if (nextlauout == null) {
                break missingId;
            }

            // The lookup for passanger_recycler expects a RelativeLayout, matching the field's
            // type rather than its name.
            id = R.id.passanger_recycler;
            RelativeLayout passangerRecycler = ViewBindings.findChildViewById(rootView, id);
            if (passangerRecycler == null) {
                break missingId;
            }

            id = R.id.pcheckin_pass_cb;
            AppCompatCheckBox pcheckinPassCb = ViewBindings.findChildViewById(rootView, id);
            if (pcheckinPassCb == null) {
                break missingId;
            }

            id = R.id.planeimage;
            ImageView planeimage = ViewBindings.findChildViewById(rootView, id);
            if (planeimage == null) {
                break missingId;
            }

            id = R.id.productclass;
            CustomTextView productclass = ViewBindings.findChildViewById(rootView, id);
            if (productclass == null) {
                break missingId;
            }

            id = R.id.return_flight;
            CustomTextView returnFlight = ViewBindings.findChildViewById(rootView, id);
            if (returnFlight == null) {
                break missingId;
            }

            id = R.id.selectall;
            CheckBox selectall = ViewBindings.findChildViewById(rootView, id);
            if (selectall == null) {
                break missingId;
            }

            id = R.id.stop_citi_names;
            CustomTextView stopCitiNames = ViewBindings.findChildViewById(rootView, id);
            if (stopCitiNames == null) {
                break missingId;
            }

            id = R.id.terminalView;
            LinearLayout terminalView = ViewBindings.findChildViewById(rootView, id);
            if (terminalView == null) {
                break missingId;
            }

            id = R.id.to_station_code;
            CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
            if (toStationCode == null) {
                break missingId;
            }

            id = R.id.to_terminal_name;
            CustomTextView toTerminalName = ViewBindings.findChildViewById(rootView, id);
            if (toTerminalName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.trip_details;
            LinearLayout tripDetails = ViewBindings.findChildViewById(rootView, id);
            if (tripDetails == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            // Reached only when all 31 lookups succeeded. The arguments must match the
            // constructor's parameter order exactly, because many share a type; swapping
            // departTime and arrivalTime, for example, would still compile but bind each field to
            // the other view.
            return new ActivityCheckinMultiplePassangersBinding((RelativeLayout) rootView,
                    allPassanger, arrivalTime, backClick, bottomLl, checkinRecyclerview, closebtn,
                    departTime, flightFullLayout, flightNum, flightPathLayout, fromStationCode,
                    fromTerminalName, fulldate, headingText, hours, nextlauout, passangerRecycler,
                    pcheckinPassCb, planeimage, productclass, returnFlight, selectall,
                    stopCitiNames, terminalView, toStationCode, toTerminalName, toolbar, tripDetails,
                    view1, view3, view7);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message points to the missing element in the layout. The error is an unchecked
        // NullPointerException, so callers are not forced to handle it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
