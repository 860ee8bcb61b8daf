/*
 * Lists Park & Fly options for the ParknFlyActivity as radio rows, with one extra row at the end
 * that stands for choosing none, and keeps the activity's total fields in step with the checked
 * row. onBindViewHolder prices each row. A PCAR row is priced from the stay between the activity's
 * departure and arrival strings, and any other row is priced per adult and child passenger. On the
 * first binding pass it checks rows whose codes appear in the available SSR list and remembers one
 * that came in a bundle, so that row's total shows as zero. Clicks store the chosen position in
 * mSelectedItem, rebind every row and pass the chosen meal to the listener, or null for the none
 * row.
 */
package com.gardania.jazeeraairways.Adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.ParknFlyActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.ParkFlyMeals;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ParkFlyRecyclerAdapter extends RecyclerView.Adapter<ParkFlyRecyclerAdapter.ViewHolder>{
	/**
	 * Adapter position of the checked row. -1 means nothing is chosen yet, and mealList.size()
	 * means the trailing none row.
	 */
	public int mSelectedItem=-1;
	/**
	 * Set the first time any row is clicked and never cleared in this class.
	 */
	public boolean isClicked;
	/**
	 * Records whether the current selection is the row preselected from a bundled SSR. The
	 * position is recorded only during the first binding pass.
	 */
	private boolean inBundleSelected = false;
	private int inBundlePosition = -1;
	private List<ParkFlyMeals> mealList;
	private onClickOfProductListener mListener;
	private ParknFlyActivity context1;
	/**
	 * Stays true until the first binding pass reaches the last meal row or the none row. While it
	 * is true, rows are checked from avlblSsrs instead of only from mSelectedItem.
	 */
	private boolean isFirst;
	private List<Journeys.Ssrs> avlblSsrs;

	/**
	 * Compared with ModifyFlightDeparture and ModifyFlightReturn when the none row's radio is set.
	 */
	private String previousScreen;
	public ParkFlyRecyclerAdapter(ParknFlyActivity context, List<ParkFlyMeals> mealList,
								  onClickOfProductListener mListener, boolean isFirst, List<Journeys.Ssrs> avlblSsrs, String previousScreen) {
		this.mealList = mealList;
		this.context1 = context;
		this.mListener = mListener;
		this.isFirst = isFirst;
		this.avlblSsrs = avlblSsrs;
		this.previousScreen = previousScreen;
	}


	public interface onClickOfProductListener {
		void onClickOfProductListener(int position, ParkFlyMeals meals);
	}

	public void getStr(){
	}

	public float getTotal(){
		return 0;
	}


	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context1).inflate(R.layout.park_fly_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ParkFlyRecyclerAdapter.ViewHolder holder, int position) {

		AppController.getInstance().loadFonts();
		holder.txt_title.setTypeface(AppController.regularFont);
		holder.price.setTypeface(AppController.mediumFont);

		// When the activity reports that selection is disabled, each bound row stops taking clicks
		// and the activity swaps the confirm button for the fare layout.
		if(!context1.setRadioEnabled()){
			holder.radioButton.setClickable(false);
			holder.itemView.setEnabled(false);
			holder.itemView.setClickable(false);

			context1.btn_confirm.setVisibility(View.GONE);
			context1.fare_amount_layout.setVisibility(View.VISIBLE);
		}

		// The extra position added by getItemCount is the none row, which has no price text.
		if(position==mealList.size()) {
			isFirst = false;
			holder.txt_title.setText(context1.getString(R.string.nonetext));
			holder.price.setText("");
			// Taken together, these two checks set the none row's radio from mSelectedItem for
			// every previousScreen value. Binding this row also ends the first pass.
			if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
				holder.radioButton.setChecked(position == mSelectedItem);
			}



			if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
				holder.radioButton.setChecked(position == mSelectedItem);
			}
		}else {

			final ParkFlyMeals meal = mealList.get(position);
			holder.txt_title.setText(meal.name);
			holder.price.setText(meal.price + "");

			// A PCAR row's price depends on the length of the stay, so it is computed here instead
			// of being shown from meal.price.
			if(meal.ssrCode.equalsIgnoreCase("PCAR")){

				double amount;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				String arrival = context1.arrival;
				String depature = context1.depature;
				// If either string is empty, the row keeps the name and plain price set above.
				if(!arrival.equals("") && !depature.equals("")) {
					Date departur = null;
					Date arrival1 = null;
					try {
						arrival1 = sdf.parse(arrival);
						departur = sdf.parse(depature);
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// Whole seconds of arrival minus departure. Minutes are kept only as the part
					// of an hour, and six hours are added before counting 3-hour blocks at 0.3
					// each. For example, an exact 9h stay gives 15h with rem 0 and minute 0, so
					// 15h stays as it is: 5 blocks, which gives 1.5.
					long sec = (arrival1.getTime() - departur.getTime()) / 1000;
					long minute = (sec / 60) % 60;
					long hours = sec / 3600 + 6;
					int remainder = (int) (hours / 3);
					int rem = (int) (hours % 3);
					int calculatedhour = 0;
					// The condition is true whenever the hours are not a multiple of three or minutes
					// are left over, so any part block rounds up to the next 3-hour block. For example, a 10h stay gives
					// 16h, then 5*3+3 = 18h, which is 6 blocks and 1.8.
					if (rem != 0 || rem == 0 && minute != 0) {
						calculatedhour = (remainder * 3) + 3;
					} else {
						calculatedhour = (int) hours;
					}
					amount = ((double) (calculatedhour / 3)) * 0.3;

					holder.txt_title.setText(context1.getString(R.string.pflytext1));
					holder.price.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(amount)));
					// Writing the result back means a later click passes the listener the computed
					// amount, not the stored price.
					meal.price = (float) amount;

				}

			}else{

				holder.txt_title.setText(context1.getString(R.string.pflytext2));
				// Other options show the per-person price times the adult count plus the child
				// count, both read from SingeltonClass as strings. meal.price itself is not
				// changed. For example, 2 adults, 1 child and a price of 5.0 give 15.0.
				double amount = (Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Adult"))+Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Child")))*meal.price;
				holder.price.setText(Utils.currency+" "+Utils.showPrice(String.valueOf(amount)));
				context1.setRadioEnabled();
			}
			// Ordinary rows are checked from mSelectedItem. During the first pass, the loop below
			// can override this.
			holder.radioButton.setChecked(position == mSelectedItem);

			if (isFirst) {
				if (avlblSsrs != null && avlblSsrs.size() > 0) {

					for (Journeys.Ssrs ssrs : avlblSsrs) {
						// An available PFL code selects the PFLY row. PCAR and PFLY select the row
						// with the same code and uncheck the other rows. A bundled match records
						// its position so the totals show zero.
						if (ssrs.ssrCode.equalsIgnoreCase("PFL") || ssrs.ssrCode.equalsIgnoreCase("PCAR")||ssrs.ssrCode.equalsIgnoreCase("PFLY")) {
							if (ssrs.ssrCode.equalsIgnoreCase("PFL")) {
								if (mealList.get(position).ssrCode.equalsIgnoreCase("PFLY")) {

									holder.radioButton.setChecked(true);
									if (!ssrs.inBundle) {
										context1.txt_total.setText("" + holder.price.getText().toString());
										context1.total_fare.setText("" + holder.price.getText().toString());
									} else {
										inBundleSelected = true;
										inBundlePosition = position;
									}
								}
							} else {
								if (mealList.get(position).ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {

									holder.radioButton.setChecked(true);
									if (ssrs.inBundle) {
										inBundleSelected = true;
										inBundlePosition = position;
									}
								} else {
									holder.radioButton.setChecked(false);
								}

							}
						}
					}
				}
				if (position == (mealList.size() - 1)) {
					isFirst = false;
				}
			}
		}

		// The checked row drives the activity's totals. They show its price text, but zero when
		// the selection is the bundled row and zero when the row has no price, as with the none
		// row.
		if(holder.radioButton.isChecked()){
			if(!inBundleSelected) {
				context1.txt_total.setText("" + holder.price.getText().toString());
				context1.total_fare.setText("" + holder.price.getText().toString());
			}
			else {
				context1.txt_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
				context1.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
			}
			if(TextUtils.isEmpty(holder.price.getText().toString())){
				if(!inBundleSelected) {
					context1.txt_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
					context1.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
				}else{
					context1.txt_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
					context1.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		// One more than the size of mealList, to make room for the trailing none row.
		return mealList.size()+1;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		final TextView txt_title;
		final TextView price;
		final RadioButton radioButton;

		ViewHolder(View view) {
			super(view);
			this.txt_title = view.findViewById(R.id.txt_title);
			this.price = view.findViewById(R.id.price);
			this.radioButton = view.findViewById(R.id.radio);

			// Row click: records the position, marks the selection as bundled if it matches
			// inBundlePosition, and requests a rebind of all rows. The rebind runs on a later
			// layout pass, where the checked row writes the totals set here again, using zero for
			// a bundled row.
			View.OnClickListener onClickBtnListener = view1 -> {

				mSelectedItem = getAdapterPosition();
				inBundleSelected = mSelectedItem == inBundlePosition;
				if (!isClicked) {
					isClicked = true;
				}
				notifyDataSetChanged();
				context1.txt_total.setText("" + price.getText().toString());
				context1.total_fare.setText("" + price.getText().toString());

				if (mListener != null) {
					if (mSelectedItem == mealList.size()) {
						mListener.onClickOfProductListener(getAdapterPosition(), null);
					} else {
						mListener.onClickOfProductListener(getAdapterPosition(), mealList.get(mSelectedItem));
					}
				}
			};

			itemView.setOnClickListener(onClickBtnListener);
			// Works like the row click, except that a click on the none row also zeroes both
			// totals immediately, and every click is reported through ctaClick.
			radioButton.setOnClickListener(view1 -> {

				mSelectedItem = getAdapterPosition();
				inBundleSelected = mSelectedItem == inBundlePosition;
				if (!isClicked) {
					isClicked = true;
				}
				notifyDataSetChanged();
				context1.txt_total.setText(""+price.getText().toString());
				context1.total_fare.setText(""+price.getText().toString());
				if (mListener != null) {
					if(mSelectedItem==mealList.size()) {

						mListener.onClickOfProductListener(getAdapterPosition(), null);
						context1.txt_total.setText(Utils.currency + " " + Utils.showPrice("0"));
						context1.total_fare.setText(Utils.currency + " " + Utils.showPrice("0"));
					}else{
						mListener.onClickOfProductListener(getAdapterPosition(), mealList.get(mSelectedItem));
					}
				}
				context1.ctaClick("Select Park & Fly Option","ParknFly","Travel Extras");
			});
		}
	}
}
