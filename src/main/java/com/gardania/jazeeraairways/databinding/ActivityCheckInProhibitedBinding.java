/*
 * Binds the layout activity_check_in_prohibited to fourteen typed fields: two check boxes, four
 * radio buttons and a radio group, a custom confirm button, two images, a header, a main layout, a
 * scroll view and one plain view. Inflation goes through the inflate methods into bind; a root
 * that is already inflated can go straight to bind. bind resolves each id in a fixed order and
 * stops at the first one it cannot find, then reports that id in a NullPointerException. A binding
 * is built only when all fourteen views exist, so its public fields are never null.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;

public final class ActivityCheckInProhibitedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backClick;

    @NonNull
    public final CheckBox checkboxdang;

    @NonNull
    public final CheckBox checkboxvisa;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final CustomButton confirmButton;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final RadioButton rg1no;

    @NonNull
    public final RadioButton rg1yes;

    @NonNull
    public final RadioGroup rg5;

    @NonNull
    public final RadioButton rgno;

    @NonNull
    public final RadioButton rgyes;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final View view1;

    /**
     * Private, so every binding is built by bind after all fourteen lookups have succeeded, and no
     * field can be null.
     */
    private ActivityCheckInProhibitedBinding(@NonNull RelativeLayout rootView,
                                             @NonNull ImageView backClick,
                                             @NonNull CheckBox checkboxdang,
                                             @NonNull CheckBox checkboxvisa,
                                             @NonNull ImageView closeImg,
                                             @NonNull CustomButton confirmButton,
                                             @NonNull RelativeLayout header,
                                             @NonNull LinearLayout mainLayout,
                                             @NonNull RadioButton rg1no,
                                             @NonNull RadioButton rg1yes,
                                             @NonNull RadioGroup rg5,
                                             @NonNull RadioButton rgno,
                                             @NonNull RadioButton rgyes,
                                             @NonNull ScrollView scrollview,
                                             @NonNull View view1) {
        this.rootView = rootView;
        this.backClick = backClick;
        this.checkboxdang = checkboxdang;
        this.checkboxvisa = checkboxvisa;
        this.closeImg = closeImg;
        this.confirmButton = confirmButton;
        this.header = header;
        this.mainLayout = mainLayout;
        this.rg1no = rg1no;
        this.rg1yes = rg1yes;
        this.rg5 = rg5;
        this.rgno = rgno;
        this.rgyes = rgyes;
        this.scrollview = scrollview;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckInProhibitedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The root's layout params are then not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckInProhibitedBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When it is given a parent and attaches, it
        // returns the parent, which bind could not use as this layout's root.
        View root = inflater.inflate(R.layout.activity_check_in_prohibited, parent, false);
        // A null parent with attachToParent set to true fails here on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckInProhibitedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: each missing view breaks out with id left on the failing lookup, and the
        // code after the block turns that id into the error message. Because lookups run top to
        // bottom, only the first absent view is reported. For example, with back_click and
        // checkboxdang present but checkboxvisa missing, the error names checkboxvisa and nothing
        // after it is tried.
        missingId: {
            id = R.id.back_click;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.checkboxdang;
            // The find result is cast to CheckBox on assignment. A view of an unrelated class
            // under this id therefore raises ClassCastException instead of the missing-view error.
            CheckBox checkboxdang = ViewBindings.findChildViewById(rootView, id);
            if (checkboxdang == null) {
                break missingId;
            }

            id = R.id.checkboxvisa;
            CheckBox checkboxvisa = ViewBindings.findChildViewById(rootView, id);
            if (checkboxvisa == null) {
                break missingId;
            }

            id = R.id.close_img;
            ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            CustomButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.rg1no;
            RadioButton rg1no = ViewBindings.findChildViewById(rootView, id);
            if (rg1no == null) {
                break missingId;
            }

            id = R.id.rg1yes;
            RadioButton rg1yes = ViewBindings.findChildViewById(rootView, id);
            if (rg1yes == null) {
                break missingId;
            }

            id = R.id.rg5;
            // Each radio button below is searched from the root, not from inside rg5. This lookup
            // only requires that some view with this id exists and is a RadioGroup.
            RadioGroup rg5 = ViewBindings.findChildViewById(rootView, id);
            if (rg5 == null) {
                break missingId;
            }

            id = R.id.rgno;
            RadioButton rgno = ViewBindings.findChildViewById(rootView, id);
            if (rgno == null) {
                break missingId;
            }

            id = R.id.rgyes;
            RadioButton rgyes = ViewBindings.findChildViewById(rootView, id);
            if (rgyes == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.view1;
            // Typed as plain View, so a view of any class satisfies this id; only its absence
            // fails.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Runs only when no lookup broke out of the block. The cast needs the inflated root
            // itself to be a RelativeLayout, or it throws ClassCastException.
            return new ActivityCheckInProhibitedBinding((RelativeLayout) rootView, backClick, checkboxdang,
                    checkboxvisa, closeImg, confirmButton, header, mainLayout, rg1no, rg1yes, rg5, rgno,
                    rgyes, scrollview, view1);
        }
        // getResourceName yields a name like package:id/view1, so the message identifies the
        // missing view by its resource name rather than its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
