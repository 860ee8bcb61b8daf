/*
 * Binds a list of promo code entries to rows of a RecyclerView, inflating one card per entry. Each
 * bind first restores the row's layout defaults. It then fills the title, discount, description,
 * expiry date and a collapsible terms panel, picking Arabic or default text from the app locale
 * or, failing that, the device locale. For guests, an entry whose promoCode is FIRSTAPP is greyed
 * out and shown with a login prompt. An entry matching the already validated promoCodeText is
 * marked applied. Tapping apply passes the entry's promoCode to one of three callbacks chosen by
 * tabPos, and the login link opens LoginActivity.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.LoginActivity;
import com.gardania.jazeeraairways.CustomViews.DottedLineView;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Reads its rows from totalPromoCodeList by adapter position. The fields below set how every row
 * is bound: loginstatus and outputDate are rewritten on each bind, and the rest are fixed at
 * construction.
 */
public class PromoCodeDataListAdapter extends RecyclerView.Adapter<PromoCodeDataListAdapter.ViewHolder> {
    /**
     * Callback used by the apply button when tabPos is 1.
     */
    private final onClickOfLayoutListener listener;
    /**
     * Callback used by the apply button for any tabPos other than 1 or 2, for example 0 or 3.
     */
    private final onPromoCodeClickListener2 setReturnSelect;
    /**
     * Callback used by the apply button when tabPos is 2.
     */
    private final onPromoCodeClickListener3 setMultiSelect;
    Context context;
    /**
     * loginstatus is read again from SharedPreferences at the start of every bind, so it holds
     * whatever the latest bind read, not a value fixed for the adapter. isPromoCodeValidate is set
     * once and turns on the applied highlight check near the end of onBindViewHolder.
     */
    boolean loginstatus, isPromoCodeValidate;
    /**
     * The constructor replaces this empty list with the caller's list. getItemCount and every bind
     * read that list by index, so a caller that changes it must notify the adapter for the rows to
     * follow.
     */
    private ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> totalPromoCodeList = new ArrayList<>();
    /**
     * Set only in the constructor, and read only inside the apply button's click handler to choose
     * the callback.
     */
    private int tabPos;
    /**
     * outputDate is per-bind scratch state, cleared and recomputed for each row before use.
     * promoCodeText is the code compared, ignoring case, with each entry's promoCode and promoName
     * to find the applied entry.
     */
    private String outputDate, promoCodeText;


    /**
     * The list is stored by reference and not copied, so later edits made through the caller's
     * reference are seen here. All three callbacks are kept even though a given tabPos only ever
     * uses one of them.
     */
    public PromoCodeDataListAdapter(Context context, ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> allPromoCodeData, onClickOfLayoutListener listener, onPromoCodeClickListener2 setReturnSelect, onPromoCodeClickListener3 setMultiSelect, int tabPos, boolean isPromoCodeValidate, String promoCodeText) {
        this.context = context;
        this.totalPromoCodeList = allPromoCodeData;
        this.listener = listener;
        this.setReturnSelect = setReturnSelect;
        this.setMultiSelect = setMultiSelect;
        this.tabPos = tabPos;
        this.isPromoCodeValidate = isPromoCodeValidate;
        this.promoCodeText = promoCodeText;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same card layout. It is inflated with the parent for layout
        // parameters but not attached, as RecyclerView adds it itself. The ViewHolder constructor
        // then records the layout's default text and colours.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.available_promocode_adapter_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Login state is read from SharedPreferences on every bind, not cached. A login completed
        // elsewhere therefore shows up the next time rows are rebound.
        final SharedPreferences preferences = context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        loginstatus = preferences.getBoolean("isloggedin", false);
        // Holders are recycled, so anything a previous bind may have changed is restored here: the
        // disabled apply button, grey colours, hidden text lines, an expanded terms panel and
        // rotated arrows. Without this reset, a row reused from a greyed-out or applied entry
        // would keep that look.
        holder.apply_text.setClickable(true);
        holder.apply_text.setEnabled(true);
        holder.apply_text.setText(holder.applyDefaultText);
        holder.apply_text.setTextColor(holder.applyDefaultColors);
        holder.promoCode.setTextColor(holder.promoCodeDefaultColors);
        holder.description.setTextColor(holder.descriptionDefaultColors);
        holder.disCountPercent.setTextColor(holder.disCountPercentDefaultColors);
        holder.description.setVisibility(View.VISIBLE);
        holder.disCountPercent.setVisibility(View.VISIBLE);
        holder.valid_until_date.setVisibility(View.VISIBLE);
        holder.terms_and_condition_visible.setVisibility(View.GONE);
        holder.terms_and_condition_view_list_layout.removeAllViews();
        holder.arrow_down.setRotation(0);
        holder.downarrow_1.setRotation(0);
        // The underline flag is ORed into the existing flags, so binding the same view many times
        // leaves it underlined without changing other paint flags.
        holder.terms_and_condition_text.setPaintFlags(holder.terms_and_condition_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.login_text.setPaintFlags(holder.login_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The terms heading is built from the string resource with a colon appended, on every
        // bind.
        holder.terms_and_condition_text1.setText(context.getString(R.string.termsconditions)+":");

        // Typefaces come from static fields on AppController and are applied again on each bind.
        // The code does not depend on the layout's own font settings.
        holder.disCountPercent.setTypeface(AppController.mediumFont);
        holder.login_text.setTypeface(AppController.mediumFont);
        holder.login_text1.setTypeface(AppController.mediumFont);
        holder.promoCode.setTypeface(AppController.mediumFont);
        holder.apply_text.setTypeface(AppController.mediumFont);
        holder.valid_until_date.setTypeface(AppController.regularFont);
        holder.terms_and_condition_text1.setTypeface(AppController.mediumFont);
        holder.description.setTypeface(AppController.regularFont);
        holder.login_arabic_connect_text.setTypeface(AppController.mediumFont);
        holder.terms_and_condition_text.setTypeface(AppController.regularFont);
        holder.promocode_type_text.setTypeface(AppController.mediumFont);


        // Cleared first so a date formatted for a previously bound row cannot leak into this one
        // when parsing fails.
        outputDate = null;
        try {
            String inputDate = totalPromoCodeList.get(position).validUntil;
            // The result is stored in the outputDate field, not a local variable. On a parse
            // failure, or a null validUntil, the exception is only logged and outputDate stays
            // null, so the expiry line is hidden.
            Date date2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(inputDate);
            // The output pattern gives a two-digit day, the full month name in the default locale
            // and a four-digit year. parse(String) stops after the seconds, so trailing text such
            // as a fraction or zone suffix does not cause a failure.
            outputDate = new SimpleDateFormat("dd MMMM yyyy").format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The locale rule used throughout this method: languagelocale decides when it is non-null,
        // and devicelocale is checked only when languagelocale is null. When both are null,
        // neither branch runs and this view's visibility is left untouched.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                holder.login_arabic_connect_text.setVisibility(View.VISIBLE);
            } else {
                holder.login_arabic_connect_text.setVisibility(View.GONE);
            }
        } else {
            if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    holder.login_arabic_connect_text.setVisibility(View.VISIBLE);
                } else {
                    holder.login_arabic_connect_text.setVisibility(View.GONE);
                }
            }
        }



        // Guests take this branch. Within it, only the FIRSTAPP entry gets the greyed, disabled
        // treatment; other entries are bound like those for a logged-in user.
        if (loginstatus == false) {
            // Guests see the FIRSTAPP code greyed out with a login prompt
            if (totalPromoCodeList.get(position).promoCode != null && totalPromoCodeList.get(position).promoCode.equalsIgnoreCase("FIRSTAPP")) {
                // The login prompt is shown, and the apply button is disabled so the code cannot
                // be sent to any callback from this row.
                holder.guest_log_in.setVisibility(View.VISIBLE);
                holder.apply_text.setClickable(false);
                holder.apply_text.setEnabled(false);


                // For a special fare promo, the title is the localized promo name. In Arabic,
                // promoNameArabic is used and falls back to promoName; otherwise promoName is set
                // only when it is non-empty.
                if (totalPromoCodeList.get(position).isSpecialFarePromo) {
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            if (totalPromoCodeList.get(position).promoNameArabic != null && !totalPromoCodeList.get(position).promoNameArabic.isEmpty()) {
                                holder.promoCode.setText(totalPromoCodeList.get(position).promoNameArabic);
                            } else {
                                holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
                            }

                        } else {
                            if (totalPromoCodeList.get(position).promoName != null && !totalPromoCodeList.get(position).promoName.isEmpty()) {
                                holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
                            }
                        }
                    } else {
                        if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                if (totalPromoCodeList.get(position).promoNameArabic != null && !totalPromoCodeList.get(position).promoNameArabic.isEmpty()) {
                                    holder.promoCode.setText(totalPromoCodeList.get(position).promoNameArabic);
                                } else {
                                    holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
                                }
                            } else {
                                if (totalPromoCodeList.get(position).promoName != null && !totalPromoCodeList.get(position).promoName.isEmpty()) {
                                    holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
                                }

                            }
                        }

                    }
                } else {
                    // For a normal promo, the localized name falls back to the raw promoCode. This
                    // way an entry with no name in either language still shows its code as the
                    // title.
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            if (totalPromoCodeList.get(position).promoNameArabic != null && !totalPromoCodeList.get(position).promoNameArabic.isEmpty()) {
                                holder.promoCode.setText(totalPromoCodeList.get(position).promoNameArabic);
                            } else {
                                holder.promoCode.setText(totalPromoCodeList.get(position).promoCode);
                            }
                        } else {
                            if (totalPromoCodeList.get(position).promoName != null && !totalPromoCodeList.get(position).promoName.isEmpty()) {
                                holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
                            } else {
                                holder.promoCode.setText(totalPromoCodeList.get(position).promoCode);
                            }
                        }
                    } else {
                        if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                if (totalPromoCodeList.get(position).promoNameArabic != null && !totalPromoCodeList.get(position).promoNameArabic.isEmpty()) {
                                    holder.promoCode.setText(totalPromoCodeList.get(position).promoNameArabic);
                                } else {
                                    holder.promoCode.setText(totalPromoCodeList.get(position).promoCode);
                                }
                            } else {
                                if (totalPromoCodeList.get(position).promoName != null && !totalPromoCodeList.get(position).promoName.isEmpty()) {
                                    holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
                                } else {
                                    holder.promoCode.setText(totalPromoCodeList.get(position).promoCode);
                                }

                            }
                        }
                    }
                }
                // The title colour is set after the text so the grey applies whichever branch
                // chose the text. The next bind restores the default colour.
                holder.promoCode.setTextColor(Color.parseColor("#979797"));


                // Description and discount follow the locale rule. Each line is hidden rather than
                // left blank when its source field is null or empty; the visibility reset at the
                // top makes it reappear on a later bind.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        if (totalPromoCodeList.get(position).descriptionArabic != null && !totalPromoCodeList.get(position).descriptionArabic.isEmpty()) {
                            holder.description.setText(totalPromoCodeList.get(position).descriptionArabic);
                        } else {
                            holder.description.setVisibility(View.GONE);

                        }

                        if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                            // In Arabic the off label comes before the value. For example, a
                            // discountPercentage of "20%" produces " - " + off_text + " 20%".
                            holder.disCountPercent.setText(" - " + context.getString(R.string.off_text) + " " + totalPromoCodeList.get(position).discountPercentage);
                        } else {
                            holder.disCountPercent.setVisibility(View.GONE);
                        }
                    } else {
                        if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                            // In other locales the value comes first. For example, "20%" produces
                            // " - 20% " + off_text.
                            holder.disCountPercent.setText(" - " + totalPromoCodeList.get(position).discountPercentage + " " + context.getString(R.string.off_text));
                        } else {
                            holder.disCountPercent.setVisibility(View.GONE);
                        }
                        if (totalPromoCodeList.get(position).description != null && !totalPromoCodeList.get(position).description.isEmpty()) {
                            holder.description.setText(totalPromoCodeList.get(position).description);
                        } else {
                            holder.description.setVisibility(View.GONE);

                        }
                    }
                } else {
                    if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                                holder.disCountPercent.setText(" - " + context.getString(R.string.off_text) + " " + totalPromoCodeList.get(position).discountPercentage);
                            } else {
                                holder.disCountPercent.setVisibility(View.GONE);
                            }
                            if (totalPromoCodeList.get(position).descriptionArabic != null && !totalPromoCodeList.get(position).descriptionArabic.isEmpty()) {
                                holder.description.setText(totalPromoCodeList.get(position).descriptionArabic);
                            } else {
                                holder.description.setVisibility(View.GONE);

                            }

                        } else {
                            if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                                holder.disCountPercent.setText(" - " + totalPromoCodeList.get(position).discountPercentage + " " + context.getString(R.string.off_text));
                            } else {
                                holder.disCountPercent.setVisibility(View.GONE);
                            }
                            if (totalPromoCodeList.get(position).description != null && !totalPromoCodeList.get(position).description.isEmpty()) {
                                holder.description.setText(totalPromoCodeList.get(position).description);
                            } else {
                                holder.description.setVisibility(View.GONE);

                            }

                        }
                    }
                }

                // Greyed after the text is set, matching the title. The reset block restores both
                // defaults.
                holder.description.setTextColor(Color.parseColor("#979797"));
                holder.disCountPercent.setTextColor(Color.parseColor("#979797"));


                // The expiry line is shown only when the date parsed into a non-empty string;
                // otherwise the line is hidden.
                if (outputDate != null && !outputDate.isEmpty()) {
                    holder.valid_until_date.setText(context.getString(R.string.valied_until_text) + " " + outputDate);
                    holder.valid_until_date.setTextColor(Color.parseColor("#979797"));
                } else {
                    holder.valid_until_date.setVisibility(View.GONE);
                }


                // A lighter grey than the other text marks the apply button as inactive, together
                // with the setEnabled(false) call above. The applied highlight further down can
                // still change this text.
                holder.apply_text.setTextColor(Color.parseColor("#cdcdcd"));


                // The terms toggle row is shown based only on whether termsConditions is
                // non-empty, whatever the locale. The Arabic list is consulted only when the panel
                // is expanded.
                if (totalPromoCodeList.get(position).termsConditions != null && !totalPromoCodeList.get(position).termsConditions.isEmpty()) {
                    holder.terms_and_condition_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.terms_and_condition_layout.setVisibility(View.GONE);
                }


                // Tapping the terms row toggles the panel. When the panel is hidden it opens, the
                // arrows turn to 180 degrees and the rows are rebuilt; otherwise it closes.
                // removeAllViews before adding means repeated expand and collapse never stacks
                // duplicate rows.
                holder.terms_and_condition_layout.setOnClickListener(v -> {
                    if (holder.terms_and_condition_visible.getVisibility() == View.GONE) {
                        holder.terms_and_condition_visible.setVisibility(View.VISIBLE);
                        holder.arrow_down.animate().rotation(180).start();
                        holder.downarrow_1.animate().rotation(180).start();
                        holder.terms_and_condition_view_list_layout.removeAllViews();
                        // This check differs from the locale rule above: a value of "ar" in either
                        // locale picks the Arabic list. If both locales are null, no rows are
                        // added and the panel opens empty.
                        if (Utils.languagelocale != null || Utils.devicelocale != null) {
                            if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                if (totalPromoCodeList.get(position).termsConditionsArabic != null && !totalPromoCodeList.get(position).termsConditionsArabic.isEmpty()) {
                                    for (int i = 0; i < totalPromoCodeList.get(position).termsConditionsArabic.size(); i++) {
                                        // Inflates one text row per terms string, in list order.
                                        // Each row gets the regular font and is appended to the
                                        // list layout inside the panel.
                                        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.promocode_termsandconditions_item_text_view_layout, null);
                                        TextView bodyList = view.findViewById(R.id.terms_conditions_text);
                                        bodyList.setTypeface(AppController.regularFont);
                                        bodyList.setText(totalPromoCodeList.get(position).termsConditionsArabic.get(i));
                                        holder.terms_and_condition_view_list_layout.addView(view);
                                    }
                                }
                            } else {
                                if (totalPromoCodeList.get(position).termsConditions != null && !totalPromoCodeList.get(position).termsConditions.isEmpty()) {
                                    for (int i = 0; i < totalPromoCodeList.get(position).termsConditions.size(); i++) {
                                        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.promocode_termsandconditions_item_text_view_layout, null);
                                        TextView bodyList = view.findViewById(R.id.terms_conditions_text);
                                        bodyList.setTypeface(AppController.regularFont);
                                        bodyList.setText(totalPromoCodeList.get(position).termsConditions.get(i));
                                        holder.terms_and_condition_view_list_layout.addView(view);
                                    }
                                }
                            }
                        }

                    } else {
                        holder.terms_and_condition_visible.setVisibility(View.GONE);
                        // Rotating to 360 on collapse looks the same as 0, so the arrows point
                        // back to the start. The next expand then animates from 360 to 180.
                        holder.arrow_down.animate().rotation(360).start();
                        holder.downarrow_1.animate().rotation(360).start();
                    }
                });
                // Tapping the panel's header area closes an open panel. Unlike the toggle above,
                // it only ever closes and does nothing when the panel is already hidden.
                holder.terms_and_condition_text_visible.setOnClickListener(v -> {
                    if (holder.terms_and_condition_visible.getVisibility() == View.VISIBLE) {
                        holder.terms_and_condition_visible.setVisibility(View.GONE);
                        holder.arrow_down.animate().rotation(360).start();
                    }
                });

            } else {
                // Guests viewing any entry other than FIRSTAPP see no login prompt. The title
                // ignores promoNameArabic here: it shows promoName, falling back to promoCode for
                // non-special entries.
                holder.guest_log_in.setVisibility(View.GONE);
                if (totalPromoCodeList.get(position).isSpecialFarePromo) {
                    holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
                } else {
                    if (totalPromoCodeList.get(position).promoName != null && !totalPromoCodeList.get(position).promoName.isEmpty()) {
                        holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
                    } else {
                        holder.promoCode.setText(totalPromoCodeList.get(position).promoCode);
                    }
                }


                // Same locale-driven description and discount rules as the FIRSTAPP branch, with
                // the same ordering of the off label and value. These lines keep their default
                // colours.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        if (totalPromoCodeList.get(position).descriptionArabic != null && !totalPromoCodeList.get(position).descriptionArabic.isEmpty()) {
                            holder.description.setText(totalPromoCodeList.get(position).descriptionArabic);
                        } else {
                            holder.description.setVisibility(View.GONE);

                        }
                        if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                            holder.disCountPercent.setText(" - " + context.getString(R.string.off_text) + " " + totalPromoCodeList.get(position).discountPercentage);
                        } else {
                            holder.disCountPercent.setVisibility(View.GONE);
                        }

                    } else {
                        if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                            holder.disCountPercent.setText(" - " + totalPromoCodeList.get(position).discountPercentage + " " + context.getString(R.string.off_text));
                        } else {
                            holder.disCountPercent.setVisibility(View.GONE);
                        }
                        if (totalPromoCodeList.get(position).description != null && !totalPromoCodeList.get(position).description.isEmpty()) {
                            holder.description.setText(totalPromoCodeList.get(position).description);
                        } else {
                            holder.description.setVisibility(View.GONE);

                        }
                    }

                } else {
                    if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            if (totalPromoCodeList.get(position).descriptionArabic != null && !totalPromoCodeList.get(position).descriptionArabic.isEmpty()) {
                                holder.description.setText(totalPromoCodeList.get(position).descriptionArabic);
                            } else {
                                holder.description.setVisibility(View.GONE);

                            }
                            if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                                holder.disCountPercent.setText(" - " + context.getString(R.string.off_text) + " " + totalPromoCodeList.get(position).discountPercentage);
                            } else {
                                holder.disCountPercent.setVisibility(View.GONE);
                            }

                        } else {
                            if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                                holder.disCountPercent.setText(" - " + totalPromoCodeList.get(position).discountPercentage + " " + context.getString(R.string.off_text));
                            } else {
                                holder.disCountPercent.setVisibility(View.GONE);
                            }
                            if (totalPromoCodeList.get(position).description != null && !totalPromoCodeList.get(position).description.isEmpty()) {
                                holder.description.setText(totalPromoCodeList.get(position).description);
                            } else {
                                holder.description.setVisibility(View.GONE);

                            }

                        }
                    }
                }


                // The text is set before the check. The branch below hides the line whenever
                // outputDate is null or empty, so a text ending in "null" is never left visible.
                holder.valid_until_date.setText(context.getString(R.string.valied_until_text) + " " + outputDate);
                if (outputDate != null && !outputDate.isEmpty()) {
                    holder.valid_until_date.setText(context.getString(R.string.valied_until_text) + " " + outputDate);
                    holder.valid_until_date.setTextColor(Color.parseColor("#979797"));
                } else {
                    holder.valid_until_date.setVisibility(View.GONE);
                }

                // As in the other branches, the toggle row depends only on the non-Arabic terms
                // list being non-empty.
                if (totalPromoCodeList.get(position).termsConditions != null && !totalPromoCodeList.get(position).termsConditions.isEmpty()) {
                    holder.terms_and_condition_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.terms_and_condition_layout.setVisibility(View.GONE);
                }
                // Same expand and collapse handling as the guest FIRSTAPP row: rows are rebuilt on
                // every open and both arrows are animated. Arabic is chosen when either locale is
                // "ar".
                holder.terms_and_condition_layout.setOnClickListener(v -> {
                    if (holder.terms_and_condition_visible.getVisibility() == View.GONE) {
                        holder.terms_and_condition_visible.setVisibility(View.VISIBLE);
                        holder.arrow_down.animate().rotation(180).start();
                        holder.downarrow_1.animate().rotation(180).start();
                        holder.terms_and_condition_view_list_layout.removeAllViews();
                        if (Utils.languagelocale != null || Utils.devicelocale != null) {
                            if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                if (totalPromoCodeList.get(position).termsConditionsArabic != null && !totalPromoCodeList.get(position).termsConditionsArabic.isEmpty()) {
                                    for (int i = 0; i < totalPromoCodeList.get(position).termsConditionsArabic.size(); i++) {
                                        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.promocode_termsandconditions_item_text_view_layout, null);
                                        TextView bodyList = view.findViewById(R.id.terms_conditions_text);
                                        bodyList.setTypeface(AppController.regularFont);
                                        bodyList.setText(totalPromoCodeList.get(position).termsConditionsArabic.get(i));
                                        holder.terms_and_condition_view_list_layout.addView(view);
                                    }
                                }
                            } else {
                                if (totalPromoCodeList.get(position).termsConditions != null && !totalPromoCodeList.get(position).termsConditions.isEmpty()) {
                                    for (int i = 0; i < totalPromoCodeList.get(position).termsConditions.size(); i++) {
                                        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.promocode_termsandconditions_item_text_view_layout, null);
                                        TextView bodyList = view.findViewById(R.id.terms_conditions_text);
                                        bodyList.setTypeface(AppController.regularFont);
                                        bodyList.setText(totalPromoCodeList.get(position).termsConditions.get(i));
                                        holder.terms_and_condition_view_list_layout.addView(view);
                                    }
                                }
                            }
                        }
                    } else {
                        holder.terms_and_condition_visible.setVisibility(View.GONE);
                        holder.arrow_down.animate().rotation(360).start();
                        holder.downarrow_1.animate().rotation(360).start();
                    }
                });
                // Collapses an open panel from its header. It turns only arrow_down back to 360.
                holder.terms_and_condition_text_visible.setOnClickListener(v -> {
                    if (holder.terms_and_condition_visible.getVisibility() == View.VISIBLE) {
                        holder.terms_and_condition_visible.setVisibility(View.GONE);
                        holder.arrow_down.animate().rotation(360).start();
                    }

                });
            }

        } else {

            // Logged-in users never see the login prompt, whichever entry is bound.
            holder.guest_log_in.setVisibility(View.GONE);


            // A special fare title is always promoName. A normal promo falls back to promoCode
            // when promoName is null or empty.
            if (totalPromoCodeList.get(position).isSpecialFarePromo) {
                holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
            } else {
                if (totalPromoCodeList.get(position).promoName != null && !totalPromoCodeList.get(position).promoName.isEmpty()) {
                    holder.promoCode.setText(totalPromoCodeList.get(position).promoName);
                } else {
                    holder.promoCode.setText(totalPromoCodeList.get(position).promoCode);

                }

            }


            // The locale rule picks between the Arabic and default description. Discount text is
            // built in the locale-specific order shown in the guest branch.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                        holder.disCountPercent.setText(" - " + context.getString(R.string.off_text) + " " + totalPromoCodeList.get(position).discountPercentage);
                    } else {
                        holder.disCountPercent.setVisibility(View.GONE);
                    }
                    if (totalPromoCodeList.get(position).descriptionArabic != null && !totalPromoCodeList.get(position).descriptionArabic.isEmpty()) {
                        holder.description.setText(totalPromoCodeList.get(position).descriptionArabic);
                    } else {
                        holder.description.setVisibility(View.GONE);

                    }

                } else {
                    if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                        holder.disCountPercent.setText(" - " + totalPromoCodeList.get(position).discountPercentage + " " + context.getString(R.string.off_text));
                    } else {
                        holder.disCountPercent.setVisibility(View.GONE);
                    }
                    if (totalPromoCodeList.get(position).description != null && !totalPromoCodeList.get(position).description.isEmpty()) {
                        holder.description.setText(totalPromoCodeList.get(position).description);
                    } else {
                        holder.description.setVisibility(View.GONE);

                    }
                }
            } else {
                if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                            holder.disCountPercent.setText(" - " + context.getString(R.string.off_text) + " " + totalPromoCodeList.get(position).discountPercentage);
                        } else {
                            holder.disCountPercent.setVisibility(View.GONE);
                        }
                        if (totalPromoCodeList.get(position).descriptionArabic != null && !totalPromoCodeList.get(position).descriptionArabic.isEmpty()) {
                            holder.description.setText(totalPromoCodeList.get(position).descriptionArabic);
                        } else {
                            holder.description.setVisibility(View.GONE);

                        }

                    } else {
                        if (totalPromoCodeList.get(position).discountPercentage != null && !totalPromoCodeList.get(position).discountPercentage.isEmpty()) {
                            holder.disCountPercent.setText(" - " + totalPromoCodeList.get(position).discountPercentage + " " + context.getString(R.string.off_text));
                        } else {
                            holder.disCountPercent.setVisibility(View.GONE);
                        }
                        if (totalPromoCodeList.get(position).description != null && !totalPromoCodeList.get(position).description.isEmpty()) {
                            holder.description.setText(totalPromoCodeList.get(position).description);
                        } else {
                            holder.description.setVisibility(View.GONE);

                        }

                    }
                }
            }

            // Expiry handling matches the guest branches: the line is shown with the formatted
            // date or hidden when no date was parsed.
            holder.valid_until_date.setText(context.getString(R.string.valied_until_text) + " " + outputDate);
            if (outputDate != null && !outputDate.isEmpty()) {
                holder.valid_until_date.setText(context.getString(R.string.valied_until_text) + " " + outputDate);
                holder.valid_until_date.setTextColor(Color.parseColor("#979797"));
            } else {
                holder.valid_until_date.setVisibility(View.GONE);
            }


            // The toggle row is hidden when there are no non-Arabic terms, so the panel cannot be
            // opened for this entry.
            if (totalPromoCodeList.get(position).termsConditions != null && !totalPromoCodeList.get(position).termsConditions.isEmpty()) {
                holder.terms_and_condition_layout.setVisibility(View.VISIBLE);
            } else {
                holder.terms_and_condition_layout.setVisibility(View.GONE);
            }
            // The handler captures this holder and the bound position. A tap therefore reads the
            // entry that was at that index when the row was last bound.
            holder.terms_and_condition_layout.setOnClickListener(v -> {
                if (holder.terms_and_condition_visible.getVisibility() == View.GONE) {
                    holder.terms_and_condition_visible.setVisibility(View.VISIBLE);
                    holder.arrow_down.animate().rotation(180).start();
                    holder.downarrow_1.animate().rotation(180).start();
                    holder.terms_and_condition_view_list_layout.removeAllViews();

                    // With both locales null, the panel still opens and the arrows still turn, but
                    // no terms rows are added.
                    if (Utils.languagelocale != null || Utils.devicelocale != null) {

                        if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                            if (totalPromoCodeList.get(position).termsConditionsArabic != null && !totalPromoCodeList.get(position).termsConditionsArabic.isEmpty()) {
                                for (int i = 0; i < totalPromoCodeList.get(position).termsConditionsArabic.size(); i++) {
                                    View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.promocode_termsandconditions_item_text_view_layout, null);
                                    TextView bodyList = view.findViewById(R.id.terms_conditions_text);
                                    bodyList.setTypeface(AppController.regularFont);
                                    bodyList.setText(totalPromoCodeList.get(position).termsConditionsArabic.get(i));
                                    holder.terms_and_condition_view_list_layout.addView(view);
                                }
                            }
                        } else {
                            if (totalPromoCodeList.get(position).termsConditions != null && !totalPromoCodeList.get(position).termsConditions.isEmpty()) {
                                for (int i = 0; i < totalPromoCodeList.get(position).termsConditions.size(); i++) {
                                    View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.promocode_termsandconditions_item_text_view_layout, null);
                                    TextView bodyList = view.findViewById(R.id.terms_conditions_text);
                                    bodyList.setTypeface(AppController.regularFont);
                                    bodyList.setText(totalPromoCodeList.get(position).termsConditions.get(i));
                                    holder.terms_and_condition_view_list_layout.addView(view);
                                }
                            }
                        }

                    }


                } else {
                    holder.terms_and_condition_visible.setVisibility(View.GONE);
                    holder.arrow_down.animate().rotation(360).start();
                    holder.downarrow_1.animate().rotation(360).start();
                }
            });
            // The header tap only closes the panel. Opening it again goes through the toggle row
            // above.
            holder.terms_and_condition_text_visible.setOnClickListener(v -> {
                if (holder.terms_and_condition_visible.getVisibility() == View.VISIBLE) {
                    holder.terms_and_condition_visible.setVisibility(View.GONE);
                    holder.arrow_down.animate().rotation(360).start();
                }

            });
        }



        // Default border, grey dotted line and a hidden success icon are restored on every bind. A
        // recycled row that was marked applied for another entry then returns to normal unless
        // this entry matches too.
        holder.promocode_overal_layout.setBackgroundResource(R.drawable.light_gray_border_dotted_line);
        holder.dottedLine.setLineColor(context.getResources().getColor(R.color.dotted_border_grey));
        holder.promoCodeSuccessIcon.setVisibility(View.GONE);
        // The applied highlight runs only when validation is on and promoCodeText is non-empty. A
        // match is checked against promoCode or, when present, promoName, ignoring case. For
        // example, "summer10" matches a promoCode of "SUMMER10".
        if (isPromoCodeValidate) {
            if (promoCodeText != null && !promoCodeText.isEmpty()) {
                if (promoCodeText.toUpperCase().equalsIgnoreCase(totalPromoCodeList.get(position).promoCode.toUpperCase()) || (totalPromoCodeList.get(position).promoName != null && promoCodeText.toUpperCase().equalsIgnoreCase(totalPromoCodeList.get(position).promoName.toUpperCase()))) {
                    // An applied entry shows the applied label, light grey text, a disabled
                    // button, a green border and a green dotted line, plus the success icon. This
                    // overrides the guest colouring above when both apply.
                    holder.apply_text.setText(R.string.applied_text);
                    holder.apply_text.setTextColor(Color.parseColor("#cdcdcd"));
                    holder.apply_text.setClickable(false);
                    holder.apply_text.setEnabled(false);
                    holder.promocode_overal_layout.setBackgroundResource(R.drawable.light_green_border_dotted_line);
                    holder.dottedLine.setLineColor(context.getResources().getColor(R.color.dottedLine_greenColor));
                    holder.promoCodeSuccessIcon.setVisibility(View.VISIBLE);

                }
            }
        }

        // Routes the entry's promoCode by tabPos: 1 goes to listener, 2 goes to setMultiSelect,
        // and every other value goes to setReturnSelect. A disabled button sends nothing.
        holder.apply_text.setOnClickListener(v -> {
            if (tabPos == 1) {
                listener.onclickOfLayoutListener(totalPromoCodeList.get(position).promoCode);
            } else if (tabPos == 2) {
                setMultiSelect.onMultiWayPromoCodeListener(totalPromoCodeList.get(position).promoCode);
            } else {
                setReturnSelect.onReturnWayPromoCodeListener(totalPromoCodeList.get(position).promoCode);

            }

        });

        // Opens LoginActivity with the boolean extra "promoLogin" set to true, using the adapter's
        // context. The link sits inside the login prompt, which is visible only in the guest
        // FIRSTAPP case.
        holder.login_text.setOnClickListener(v -> {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("promoLogin", true);
            context.startActivity(intent);

        });


        // The type badge is set on every bind. A special fare shows the special fare label and
        // special background and hides the promo icon. Any other entry shows its promoCode on the
        // normal background with the icon visible.
        if (totalPromoCodeList.get(position).isSpecialFarePromo) {
            holder.promocode_type_text.setText(context.getString(R.string.special_fare_text));
            holder.promoIcon.setVisibility(View.GONE);
            holder.promoCodeType.setBackgroundResource(R.drawable.special_promocode_type_bg);
        } else {
            holder.promoCodeType.setBackgroundResource(R.drawable.normal_promocode_type_bg);
            holder.promocode_type_text.setText(totalPromoCodeList.get(position).promoCode);
            holder.promoIcon.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return totalPromoCodeList.size();
    }

    /**
     * Looks up every child view once per inflated card and keeps the references for reuse across
     * binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView promoCode, disCountPercent, description, terms_and_condition_text, valid_until_date, terms_conditions_list, login_text, login_text1, apply_text, terms_and_condition_text1, login_arabic_connect_text, promocode_type_text;
        LinearLayout terms_and_condition_view_list_layout, terms_and_condition_layout, terms_and_condition_visible, guest_log_in, promoCodeType;
        RelativeLayout terms_and_condition_text_visible, promocode_overal_layout;
        ImageView arrow_down, downarrow_1, promoIcon, promoCodeSuccessIcon;
        DottedLineView dottedLine;
        /**
         * Defaults captured from the inflated layout, which onBindViewHolder restores at the start
         * of every bind.
         */
        CharSequence applyDefaultText;
        ColorStateList applyDefaultColors, promoCodeDefaultColors, descriptionDefaultColors, disCountPercentDefaultColors;

        ViewHolder(View itemView) {
            super(itemView);
            promoCode = itemView.findViewById(R.id.promocode_text);
            disCountPercent = itemView.findViewById(R.id.promocode_percentage);
            description = itemView.findViewById(R.id.description);
            terms_and_condition_text = itemView.findViewById(R.id.terms_and_condition_text);
            valid_until_date = itemView.findViewById(R.id.valid_until);
            terms_and_condition_view_list_layout = itemView.findViewById(R.id.terms_and_condition_view_list_layout);
            terms_and_condition_layout = itemView.findViewById(R.id.terms_and_condition_layout);
            terms_and_condition_visible = itemView.findViewById(R.id.terms_and_condition_visible);
            terms_and_condition_text_visible = itemView.findViewById(R.id.terms_and_condition_text_visible);
            promocode_overal_layout = itemView.findViewById(R.id.promocode_overal_layout);
            arrow_down = itemView.findViewById(R.id.arrow_down);
            downarrow_1 = itemView.findViewById(R.id.downarrow_1);
            login_text = itemView.findViewById(R.id.login_text);
            login_text1 = itemView.findViewById(R.id.login_text1);
            guest_log_in = itemView.findViewById(R.id.guest_log_in);
            apply_text = itemView.findViewById(R.id.apply_text);
            // Read right after lookup, while the card is still exactly as inflated and before any
            // bind has changed its text or colours. These are therefore the layout's own defaults.
            applyDefaultText = apply_text.getText();
            applyDefaultColors = apply_text.getTextColors();
            promoCodeDefaultColors = promoCode.getTextColors();
            descriptionDefaultColors = description.getTextColors();
            disCountPercentDefaultColors = disCountPercent.getTextColors();
            terms_and_condition_text1 = itemView.findViewById(R.id.terms_and_condition_text1);
            login_arabic_connect_text = itemView.findViewById(R.id.login_arabic_connect_text);
            dottedLine = itemView.findViewById(R.id.dottedLine);
            promoCodeType = itemView.findViewById(R.id.promoCodeType);
            promocode_type_text = itemView.findViewById(R.id.promocode_type_text);
            promoIcon = itemView.findViewById(R.id.promoIcon);
            promoCodeSuccessIcon = itemView.findViewById(R.id.promoCodeSuccessIcon);

        }
    }

    /**
     * Receives an entry's promoCode when the apply button is tapped and tabPos is 1.
     */
    public interface onClickOfLayoutListener {
        void onclickOfLayoutListener(String promoStatus);
    }

    /**
     * Receives an entry's promoCode when the apply button is tapped and tabPos is neither 1 nor 2.
     */
    public interface onPromoCodeClickListener2 {

        void onReturnWayPromoCodeListener(String promoText);
    }

    /**
     * Receives an entry's promoCode when the apply button is tapped and tabPos is 2.
     */
    public interface onPromoCodeClickListener3 {

        void onMultiWayPromoCodeListener(String promoText);
    }
}
