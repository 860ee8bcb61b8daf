/*
 * Shows a dialog with no title bar that offers an upgrade from the given fare class, listing the
 * caller's adapter rows and the extra amount. The user's choice goes back through
 * UpgradeSelectedListener: either button calls its matching method and then closes the dialog.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

class DialogUpgradeService extends Dialog implements
        android.view.View.OnClickListener {

    private final Activity activity;
    private final RecyclerView.Adapter adapter;
    private final String amount;
    private final UpgradeSelectedListener mListener;
    private final String classType;

    /**
     * Only stores the caller's adapter, amount text and listener; the views are built in onCreate,
     * which runs when the dialog is first shown.
     */
    public DialogUpgradeService(Activity a, RecyclerView.Adapter adapter, String amout, UpgradeSelectedListener listener, String classType) {
        super(a);
        this.activity = a;
        this.adapter = adapter;
        this.amount = amout;
        this.mListener = listener;
        this.classType = classType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.upgrade_service_dialog);
        CustomTextView upgradeBtn = findViewById(R.id.upgradeBtn);
        CustomTextView skipBtn = findViewById(R.id.skipBtn);
        TextView title = findViewById(R.id.title);
        // Light offers Value and Value offers Extra. For any other classType, null included, the
        // layout's own title text stays.
        if ("Light".equalsIgnoreCase(classType)) {
            title.setText(activity.getString(R.string.upgrade_message) + " Value");
        } else if ("Value".equalsIgnoreCase(classType)) {
            title.setText(activity.getString(R.string.upgrade_message) + " Extra");
        }

        CustomTextView totalAmount = findViewById(R.id.amount);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A space and a plus sign are put in front, so an amount of "5.000" shows as " +5.000".
        totalAmount.setText(" +" + amount);
        recyclerView.setAdapter(adapter);

        upgradeBtn.setOnClickListener(this);
        skipBtn.setOnClickListener(this);

    }

    /**
     * dismiss runs after every click routed here, even for an unknown view id, and only after the
     * listener call returns.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skipBtn:
                mListener.skipPressed();
                break;
            case R.id.upgradeBtn:
                mListener.upgradePressed();
                break;
            default:
                break;
        }
        dismiss();
    }

    public interface UpgradeSelectedListener {
        void skipPressed();

        void upgradePressed();
    }

}
