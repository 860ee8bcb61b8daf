package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SummaryActivity extends BaseActivity{
	private MealsModel bookingData;
	private LinearLayout travelTypes,total_strike_price_layout1,total_strike_price_layout2;
	private View view1;
	private TextView travelExtraTotal,total_strikeAmount,total_strikeAmount1;
	private ImageView saversClubImage,saversClubImage1;

	private void setTravelTypes() {
		try {
			// map holds the amount per display label and map_saversClub holds the savers club
			// saving per label. Keys are localized strings, so charges with different codes but
			// the same label merge into one row.
			HashMap<String, Float> map = new HashMap<>();
			HashMap<String, Float> map_saversClub = new HashMap<>();
			// Clearing first lets this method run again without leaving duplicate rows behind.
			travelTypes.removeAllViews();
			if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
				// Branches are tested in order and the first match wins. A code that resolves to a
				// meal name is counted as a meal even if it also contains a lounge, PCR or other
				// substring. Because matching uses contains, a code such as one holding "PFL"
				// lands in the PFL branch unless an earlier branch caught it.
				for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
					//for Meal Added tag Check
					if (!Utils.getMealsNameEng(this, charges.code).isEmpty()) {
						float mealstext=0.0f;
						if(map.get(getString(R.string.mealstext))==null){
							mealstext=0.0f;
						}
						else{
							mealstext=map.get(getString(R.string.mealstext));
						}
						map.put(getString(R.string.mealstext),mealstext+charges.amount);
						// A savers club saving is recorded only when both the session token role
						// and the member acting role are "WWWC", compared case-insensitively.
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.mealstext);
								}
							}
                    	}
					} else if (charges.code.contains("LOUN") || charges.code.contains("LOUC")) {
						float lounge=0.0f;
						if(map.get(getString(R.string.lounge))==null){
							lounge=0.0f;
						}
						else{
							lounge=map.get(getString(R.string.lounge));
						}
						map.put(getString(R.string.lounge),lounge+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.lounge);
								}
							}
                    	}
					}
					else if (charges.code.contains("PRRT")) {
						float priority_service=0.0f;
						if(map.get(getString(R.string.priority_service))==null){
							priority_service=0.0f;
						}
						else{
							priority_service=map.get(getString(R.string.priority_service));
						}
						map.put(getString(R.string.priority_service),priority_service+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.priority_service);
								}
							}
                    	}
					}  else if (Utils.isSsrBaggageOrNot(charges.code)) {
						// Extra baggage
						float baggage=0.0f;
						if(map.get(getString(R.string.baggage))==null){
							baggage=0.0f;
						}
						else{
							baggage=map.get(getString(R.string.baggage));
						}
						map.put(getString(R.string.baggage),baggage+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.baggage);
								}
							}
                    	}
					}
					else if (charges.code.equalsIgnoreCase("CB07")){
						float extra_handBaggage_text=0.0f;
						if(map.get(getString(R.string.extra_handBaggage_text))==null){
							extra_handBaggage_text=0.0f;
						}
						else{
							extra_handBaggage_text=map.get(getString(R.string.extra_handBaggage_text));
						}
						map.put(getString(R.string.extra_handBaggage_text),extra_handBaggage_text+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.extra_handBaggage_text);
								}
							}
                    	}
					}
					else if (charges.code.equalsIgnoreCase("XBPT")){
						float crossAirLineBaggage=0.0f;
						if(map.get(getString(R.string.crossAirLineBaggage))==null){
							crossAirLineBaggage=0.0f;
						}
						else{
							crossAirLineBaggage=map.get(getString(R.string.crossAirLineBaggage));
						}
						map.put(getString(R.string.crossAirLineBaggage),crossAirLineBaggage+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.crossAirLineBaggage);
								}
							}
                    	}
					}
					else if (charges.code.contains("CO2")) {
						float carbon_foot_print=0.0f;
						if(map.get(getString(R.string.carbon_foot_print))==null){
							carbon_foot_print=0.0f;
						}
						else{
							carbon_foot_print=map.get(getString(R.string.carbon_foot_print));
						}
						map.put(getString(R.string.carbon_foot_print),carbon_foot_print+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.carbon_foot_print);
								}
							}
                    	}
					}
					else if (charges.code.contains("VIVA") || charges.code.contains("VIV1") || charges.code.contains("VIV2") || charges.code.contains("VIVC")) {
                      	float vivlounge=0.0f;
                      	if(map.get(getString(R.string.vivlounge))==null){
                        	vivlounge=0.0f;
                      	}
                      	else{
                        	vivlounge=map.get(getString(R.string.vivlounge));
                      	}
                      	// This flips a negative charge to positive on the shared booking model
                      	// itself, not on a copy held here. The change stays visible to later
                      	// readers of bookingData and to any later run of this method.
                      	if(charges.amount<0){
                        	charges.amount=-charges.amount;
                      	}
                      	map.put(getString(R.string.vivlounge),vivlounge+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.vivlounge);
								}
							}
                    	}
                    }
					  else if (charges.code.contains("PCRT") || charges.code.contains("PCRK") || charges.code.contains("PCFK")) {
						  float pcr_text=0.0f;
						  // PCR rows use a composite key of the test label plus the lab label in
						  // brackets. The lookup, the put and the strike-map key must build
						  // exactly the same string, or the strike price will not pair with its
						  // row.
						  if(map.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcrt_jarallah)+")")==null){
                        	pcr_text=0.0f;
						  }
						  else{
                        	pcr_text=map.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcrt_jarallah)+")");
						  }
						  map.put(getString(R.string.pcr_test)+" ("+getString(R.string.pcrt_jarallah)+")",pcr_text+charges.amount);
						  if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							  if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								  if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									  if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
										   for (int i=0;i<Utils.saversClubSsrsDiscountList.size();++i){
										   		for (int j=0;j<Utils.saversClubSsrsDiscountList.get(i).ssrCode.size();++j){
													// A charge may match several discount entries or
													// several codes within one entry. Each match adds
													// its own saving to the running total, so duplicate
													// codes across entries add up.
													if ((Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(charges.code)) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage !=null){
														float amount_strikePrice=0.0f;
														if(map_saversClub.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcrt_jarallah)+")")==null){
															amount_strikePrice=0.0f;
														}
														else{
															amount_strikePrice =map_saversClub.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
														}
														// Only positive charges add a saving. A zero or
														// negative charge writes the running value back
														// unchanged, so the key still exists in the strike
														// map, which lets the row show the savers club icon
														// with a "0.0" saving.
														if (charges.amount>0) {
															// This grosses the paid amount back up to the
															// pre-discount price and keeps only the saving. For
															// example, a paid amount of 90 with a
															// discountPercentage of "10" gives 90 / 90 * 100 =
															// 100, minus 90, so 10 is added to the strike map.
															// The percentage arrives as a string and is parsed
															// here with Float.valueOf.
															float getTotalAmountWithoutDisount = ((charges.amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0f) - charges.amount);
															float discountAmount = amount_strikePrice+getTotalAmountWithoutDisount;
															map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", discountAmount);
														}else{
															map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", amount_strikePrice);
														}
													}
												}
										   }
									  }
                    	  		  }
                    	  	}
						  }
					  } else if (charges.code.contains("PCRI")) {
						  float pcri_text=0.0f;
						  if(map.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcri_negative_lab)+")")==null){
							  pcri_text=0.0f;
						  }
						  else{
							  pcri_text=map.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcri_negative_lab)+")");
						  }
						  map.put(getString(R.string.pcr_test)+" ("+getString(R.string.pcri_negative_lab)+")",pcri_text+charges.amount);
						  if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							  if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								  if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									  if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
										  for (int i=0;i<Utils.saversClubSsrsDiscountList.size();++i){
											  for (int j=0;j<Utils.saversClubSsrsDiscountList.get(i).ssrCode.size();++j){
												  if ((Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(charges.code)) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage !=null){
													  float amount_strikePrice=0.0f;
													  if(map_saversClub.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcri_negative_lab)+")")==null){
														  amount_strikePrice=0.0f;
													  }
													  else{
														  amount_strikePrice =map_saversClub.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
													  }
													  if (charges.amount>0) {
														  float getTotalAmountWithoutDisount = ((charges.amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0f) - charges.amount);
                                                          float discountAmount = amount_strikePrice+getTotalAmountWithoutDisount;
														  map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", discountAmount);
													  }else{
														  map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", amount_strikePrice);
													  }
												  }
											  }
										  }
									  }
								  }
							  }
						  }
					  } else if (charges.code.contains("PCRH")) {
						  float pcrh_text=0.0f;
						  if(map.get(getString(R.string.pcr_test)+" ("+getString(R.string.kuwait_hospital_lab)+")")==null){
							  pcrh_text=0.0f;
						  }
						  else{
							  pcrh_text=map.get(getString(R.string.pcr_test)+" ("+getString(R.string.kuwait_hospital_lab)+")");
						  }
						  map.put(getString(R.string.pcr_test)+" ("+getString(R.string.kuwait_hospital_lab)+")",pcrh_text+charges.amount);
						  if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							  if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								  if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									  if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
										  for (int i=0;i<Utils.saversClubSsrsDiscountList.size();++i){
											  for (int j=0;j<Utils.saversClubSsrsDiscountList.get(i).ssrCode.size();++j){
												  if ((Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(charges.code)) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage !=null){
													  float amount_strikePrice=0.0f;
													  if(map_saversClub.get(getString(R.string.pcr_test)+" ("+getString(R.string.kuwait_hospital_lab)+")")==null){
														  amount_strikePrice=0.0f;
													  }
													  else{
														  amount_strikePrice =map_saversClub.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
													  }
													  if (charges.amount>0) {
														  float getTotalAmountWithoutDisount = ((charges.amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0f) - charges.amount);
                                                          float discountAmount = amount_strikePrice+getTotalAmountWithoutDisount;
														  map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", discountAmount);
													  }else{
														  map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", amount_strikePrice);
													  }
												  }
											  }
										  }
									  }
								  }
							  }
						  }
					  }
					else if (charges.code.contains("PFL")) {
						float pflytext2=0.0f;
						if(map.get(getString(R.string.pflytext2))==null){
							pflytext2=0.0f;
						}
						else{
							pflytext2=map.get(getString(R.string.pflytext2));
						}
						if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
						map.put(getString(R.string.pflytext2),pflytext2+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.pflytext2);
								}
							}
                    	}
	              	}
					else if (!Utils.getDutyFreeNameEng(this, charges.code).isEmpty()) {
						float Duty_free=0.0f;
						if(map.get(getString(R.string.Duty_free))==null){
							Duty_free=0.0f;
						}
						else{
							Duty_free=map.get(getString(R.string.Duty_free));
						}
						map.put(getString(R.string.Duty_free),Duty_free+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.Duty_free);
								}
							}
                    	}
	              	}
				}
			}
			if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                 	// In the services section, codes containing PCAR or PFLY share the pflytext1
                 	// row. PFCI adds into the same pflytext2 row that PFL codes from the special
                 	// services section use.
                 	if (charges.code.contains("PCAR") || charges.code.contains("PFLY")) {
					    float pflytext1=0.0f;
					    if(map.get(getString(R.string.pflytext1))==null){
                        	pflytext1=0.0f;
					    }
					    else{
                        	pflytext1=map.get(getString(R.string.pflytext1));
					    }
					    if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
					    map.put(getString(R.string.pflytext1),pflytext1+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.pflytext1);
								}
							}
                    	}
                 	}
                  	else if (charges.code.contains("PFCI")) {
                      	float pflytext2=0.0f;
                      	if(map.get(getString(R.string.pflytext2))==null){
                        	pflytext2=0.0f;
                      	}
                      	else{
                        	pflytext2=map.get(getString(R.string.pflytext2));
                      	}
                      	if(charges.amount<0){
                        	charges.amount=-charges.amount;
                      	}
                      	map.put(getString(R.string.pflytext2),pflytext2+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.pflytext2);
								}
							}
                    	}
                    }
                  	else if (charges.code.contains("MINS")) {
						float insurance=0.0f;
						if(map.get(getString(R.string.insurance))==null){
							insurance=0.0f;
					  	}
					  	else{
                        	insurance=map.get(getString(R.string.insurance));
					  	}
					  	if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
					  	map.put(getString(R.string.insurance),insurance+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.insurance);
								}
							}
                    	}
                    }
                  	else if (charges.code.contains("CO2")) {
					  	float carbon_foot_print=0.0f;
					  	if(map.get(getString(R.string.carbon_foot_print))==null){
                        	carbon_foot_print=0.0f;
					  	}
					  	else{
                        	carbon_foot_print=map.get(getString(R.string.carbon_foot_print));
					  	}
					  	if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
					  	map.put(getString(R.string.carbon_foot_print),carbon_foot_print+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.carbon_foot_print);
								}
							}
                    	}
                    }
                  	else if (charges.code.contains("VIVA") || charges.code.contains("VIV1") || charges.code.contains("VIV2") || charges.code.contains("VIVC")) {
					  	float vivlounge=0.0f;
					  	if(map.get(getString(R.string.vivlounge))==null){
                        	vivlounge=0.0f;
					  	}
					  	else{
                        	vivlounge=map.get(getString(R.string.vivlounge));
					  	}
					  	if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
					  	map.put(getString(R.string.vivlounge),vivlounge+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.vivlounge);
								}
							}
                    	}
                    }
              	}
			}


 			if (bookingData.data.booking.breakdown.passengerTotals.seat != null){
				  // Seats take the section total as one row, while the savings are still computed
				  // per seat charge.
				  map.put(getString(R.string.seat),bookingData.data.booking.breakdown.passengerTotals.seat.total);
				  for (int i=0;i<bookingData.data.booking.breakdown.passengerTotals.seat.charges.size();++i){
					  if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
						  if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
							  if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
								  gettingTheSsrsStrikeAmount(map_saversClub,bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).code,bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount,R.string.seat);
							  }
						  }
					  }
				  }
			}

			// HashMap iteration order is unspecified, so the order of the rows on screen is not
			// guaranteed to stay the same.
			Set<Map.Entry<String, Float>> set = map.entrySet();
			Set<Map.Entry<String, Float>> strike_set = map_saversClub.entrySet();
			double costAmount=0.0d;
			for (Map.Entry<String, Float> me : set) {
				// Inflating with a null parent means layout params from the item root are not
				// applied until addView adds the row.
				View fareItemView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
				TextView fareType = (TextView) fareItemView.findViewById(R.id.fare_type);
				TextView fareAmount = (TextView) fareItemView.findViewById(R.id.fare_amount);
				LinearLayout savers_club_discount_layout = ((LinearLayout) fareItemView.findViewById(R.id.savers_club_discount_layout));
				TextView saver_club_strike_amount = ((TextView) fareItemView.findViewById(R.id.saver_club_strike_amount));
				ImageView savers_club_image= (ImageView) fareItemView.findViewById(R.id.saversClubImage);
				ImageView only_savers_club_image= (ImageView) fareItemView.findViewById(R.id.only_saversClubImage_view);
				fareType.setTypeface(AppController.mediumFont);
				fareAmount.setTypeface(AppController.mediumFont);
				// A failure while pairing strike prices is logged only, and the row is still added
				// with its plain amount.
				try{
					// Show the strike-through price for the matching savers club entry
					Outerloop:for (Map.Entry<String, Float> me_1 : strike_set) {
						// Rows and strike prices pair only through equal display-label keys. A
						// strike-map key with no match in the fare map is never shown.
						if(me_1.getKey().equals(me.getKey())){
							String saversClub_value = null;
							saversClub_value= me_1.getValue().toString();
						 	// Float.toString gives "0.0" for a zero saving, so this string compare
						 	// sorts zero savings into the icon-only branch. A value of "-0.0"
						 	// would not match here and would take the strike-price branch.
						 	if (saversClub_value != null && !saversClub_value.equalsIgnoreCase("0.0")) {
                              	savers_club_discount_layout.setVisibility(View.VISIBLE);
                              	String value = me.getValue().toString();
                              	String costValue = me_1.getValue().toString();
                              	double value1 = Double.parseDouble(value);
                              	double value2 = Double.parseDouble(costValue);
                              	// costAmount gathers only non-zero savings. It feeds the
                              	// struck-through grand total further down.
                              	costAmount += value2;
                              	// The row amount is the discounted total and value2 is the
                              	// accumulated saving, so their sum is the undiscounted price shown
                              	// struck through. For example, 90 + 10 shows 100.
                              	double totalStrikePrice=value1+value2 ;
                              	String saversclubStrikePrice = String.valueOf(totalStrikePrice);
                              	saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(saversclubStrikePrice));
                              	saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
							} else {
							  if(saversClub_value.equalsIgnoreCase("0.0")){
									savers_club_discount_layout.setVisibility(View.GONE);
									only_savers_club_image.setVisibility(View.VISIBLE);
							   }else{
								   savers_club_discount_layout.setVisibility(View.GONE);
							   }
						   	}
                    		// Only the first key match is used. Non-matching entries met before it
                    		// hide the discount layout, which this match may then show again.
                    		break Outerloop;
                  		}else {
                          savers_club_discount_layout.setVisibility(View.GONE);
                       }
					}
				}catch (Exception e){
                  e.printStackTrace();
                }

				fareType.setText(me.getKey() + "");
				// The GST row alone gets language-dependent text alignment.
				if(me.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))){
                 fareType.setGravity(Utils.viewAlignHandleBasedOnLang());
				}
				fareAmount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
				travelTypes.addView(fareItemView);
			}
			float lTotal = 0;
			// The displayed total comes from the server section totals, not from summing the rows
			// built above. Rows whose codes matched no branch are still counted in this figure.
			if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
				lTotal = bookingData.data.booking.breakdown.passengerTotals.specialServices.total;
			}
			if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
				lTotal += bookingData.data.booking.breakdown.passengerTotals.services.total;

			}
			if (bookingData.data.booking.breakdown.passengerTotals.seat != null){
				lTotal += bookingData.data.booking.breakdown.passengerTotals.seat.total;
			}
			travelExtraTotal.setText(Utils.currency + " " + Utils.showPrice(lTotal + ""));
			// Unlike the per-item checks, this gate tests only tokenRoleCode and not the member
			// actingRole. The total strike views can therefore show even when no item got a strike
			// price.
			if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                saversClubImage1.setVisibility(View.VISIBLE);
                saversClubImage.setVisibility(View.VISIBLE);
                total_strike_price_layout1.setVisibility(View.VISIBLE);
                total_strike_price_layout2.setVisibility(View.VISIBLE);
                total_strikeAmount1.setVisibility(View.VISIBLE);
                total_strikeAmount1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                total_strikeAmount.setVisibility(View.VISIBLE);
                total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // balanceDue and totalDiscount go through String.valueOf and then
                // Double.parseDouble, so a null value throws here and skips the remaining view
                // setup through the outer catch.
                double totalDisCount = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.balanceDue));
                if(costAmount>0 && costAmount>0){
                    // The struck-through grand total is balanceDue plus the summed extras savings
                    // plus journeyTotals.totalDiscount. For example, a balance of 200, savings of
                    // 10 and a journey discount of 15 show 225.
                    double costAmount_totalStrike = totalDisCount + costAmount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(costAmount_totalStrike)));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(costAmount_totalStrike)));
                }else{
                    double totalDismount = totalDisCount+Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalDismount)));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalDismount)));
                }
			}else{
                saversClubImage.setVisibility(View.GONE);
                saversClubImage1.setVisibility(View.GONE);
                total_strike_price_layout1.setVisibility(View.GONE);
                total_strike_price_layout2.setVisibility(View.GONE);
                total_strikeAmount.setVisibility(View.GONE);
                total_strikeAmount1.setVisibility(View.GONE);
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}



}
