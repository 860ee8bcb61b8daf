package com.gardania.jazeeraairways.Fragments;
import android.content.BroadcastReceiver;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.RecentSearchModel;
import com.gardania.jazeeraairways.Models.passpromocodes.DatumPromo;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.List;

/**
 * Search form for a two-leg flight: two origin/destination pairs, each with its own departure
 * date, plus traveller counts and a promo code. It also receives promo code picks from the list
 * adapter and callbacks from ReturnFragment.
 */
public class MultiFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onPromoCodeClickListener3{
	/**
	 * These limits are final, so they are fixed for the life of the fragment and cannot change
	 * after construction.
	 */
	private final int totalcount;
	private final int maxchcount;
	private final int maxinfcount;
	private final int maxunaccompaniedcount;
	/**
	 * The adult count starts at 1, so a search always has at least one adult unless something
	 * changes this value.
	 */
	private int adult=1;
	/**
	 * The temp counts hold the values being edited in the traveller picker, apart from the
	 * committed counts, so a picker that is dismissed can be thrown away.
	 */
	private int tempadult=1;
	private int adultsSelectd;
	private int childSelected;
	private int infantSelected;
	private int duoSeatSelected;
	private int unaccompaniedminorSelected;
	private RecentSearchModel recentSearchModelobj;
	private TextView duoNum, duoIncrease, duoDecrease, duoText, recntSearchTxtVw;
	private TextView duoMsg;
	private LinearLayout totalpersonsLayout;
	private RelativeLayout duo_seat_layout;
	private TextView aincrease, adecrease, adultnum, adultText, adultTxtVw,adultTxtVwO, adultCountTxtVw, adultCountTxtVwO;
	private TextView cincrease, cdecrease, childnum, childText, childTxtVw, childTxtVwO, childCountTxtVw, childCountTxtVwO;
	private TextView iincrease, idecrease, infantnum, infanttext, infantTxtVw, infantTxtVwO, infantCountTxtVw, infantCountTxtVwO;
	private TextView duoTxtVw, duoTxtVwO, duoCountTxtVw, duoCountTxtVwO;
	private TextView adultAgeLimitText, childLimitText, infantAgeLimitText;
	private EditText editfrm;
	private EditText editfrm2;
	private EditText edit_departure;
	private EditText edit_departure2;
	private EditText edit_return;
	private EditText edit_to;
	private EditText edit_to2;
	private EditText promoCodeEdtTxt;
	private EditText promoCodeEdtTxt_new;
	private TextView applyPromo;
	private Button applyBtn;
	private ImageView promoCodeSuccessIcon;
	private ImageView checkIcon, unCheckIcon;
	private String from;
	private String from2;
	private String to;
	private String to2;
	private ImageView flightInactive, flightInactive2;
	private TextView fromStationCode;
	private TextView toStationCode;
	private TextView fromStationCode2;
	private TextView toStationCode2;
	private TextView selectedDepDay1;
	private TextView selectedDepDay2;
	private int child;
	private int infant;
	private int duoSeat;
	private int tempchild;
	private int tempinfant;
	private int tempDuoSeat;
	private String stacode;
	private String stacodeto;
	private String stacode1;
	private String stacodeto1;
	private String depar;
	private String depar2;
	private String depDate1;
	private String depDate2;
	private APIClientListener apiListener;
	private ProgressBar progressBar;
	private LinearLayout promocode_field;
	private LinearLayout selectedPromoCodeField;
	private String promoCodeStr;
	private String promoCodeStr_new;
	private LinearLayout not_applicable_promocode_layout;
	private TextView not_apply_promocode_note;
	private TextView available_promocode;
	private LinearLayout check_available_promocodes_layout;
	private LinearLayout return_promo_ll;
	AppCompatSpinner return_promo_sp;
	private MyDatabaseHelper databaseHelper;
	private BottomSheetDialog bottomSheetDialog;
	private BottomSheetDialog dialog;
	private ImageView back_click,closeImgVw;
	private TextView travellerSelText;
	private Button applyfilterButton, showFlights;
	private TextView unAccompaniedMinorTxtVw;
	private TextView unAccompaniedMinorCountTxtVwO;
	private TextView unAccompaniedMinorCountTxtVw;
	private TextView unAccompaniedMinorTxtVwO;
	private TextView unaccompained_minor_num;
	private TextView unaccompained_minor_increase;
	private TextView unaccompained_minor_decrease;
	private TextView unaccompainedminorText;
	private int unaccompaniedminor;

	private String ctnme,ctnme1,ctnmeto,ctnmeto1;
	private int tempunaccompaniedminor;
	List<DatumPromo> passPromoCodeList;
	TextView promo_code_text;
	TextView removefield;
	TextView appliedfield;
	TextView not_apply_promocode_note_new;
	private TextView traveller_count;
	LinearLayout not_applicable_promocode_layout_new;
	TextView availableOffers_Text;
	private String countryName;
	LinearLayout availale_offers_layout;
	RelativeLayout enter_promocode_field;
	String edit_departure_str;
	String edit_departure2_str;
	/**
	 * These flags are static, so every MultiFragment instance in the process shares them and they
	 * outlive any single fragment.
	 */
	private static boolean isLoggedOut;
	private static boolean loginstatus;

	/**
	 * This listener is told when the multi-leg selection is made. It may be unset, so check it
	 * before calling.
	 */
	private MultiFragment.SetMultiSelectListener setMultiSelect;
	public interface SetMultiSelectListener {
		void onMultiSelect();
	}
	/**
	 * This flag records whether the current promo code passed validation. Reset it whenever the
	 * code text changes so a stale result is never reused.
	 */
	private boolean promoCodeValidation;
	String promoCodeStr1;
	String gettingfromStationCode1;
	String gettingtoStationCode1;
	String gettingFromStationCode2;
	String gettingtoStationCode2;

	/**
	 * Each receiver is final and belongs to this fragment. Register and unregister them in
	 * matching lifecycle calls so no broadcast reaches a detached view.
	 */
	private final BroadcastReceiver mMessageReceiverTabchange;

	private final BroadcastReceiver mMessageReceiver;

	private final BroadcastReceiver mMessageReceiverOneway;

	private final BroadcastReceiver mMessageReceiverPass;

	private final BroadcastReceiver mMessageReceivepromo;

	private final BroadcastReceiver mMessageReceiverfare;
}
