package com.gardania.jazeeraairways.network;

import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.FSDesignatorBO;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class ResponseParser {

    /**
     * Builds a three-day window of fares around the requested date for one route, padding missing
     * days with empty fares. It also refreshes shared lists held by SingeltonClass. The window is
     * the return value and is also stored as the available journeys. Any exception inside the try
     * is swallowed, and whatever has been collected into journysavl up to that point is returned.
     */
    private List<IropModifySearchBO.FaresMainBO> modifyFlightselectedDatesFilter(List<IropModifySearchBO.FaresMainBO> faresarray, String date, List<String> selecteddateoffset, boolean isReturn, String routekey) {
        List<IropModifySearchBO.FaresMainBO> journysavl = new ArrayList<IropModifySearchBO.FaresMainBO>();
        List<IropModifySearchBO.FaresMainBO> tempdateobjarray = new ArrayList<IropModifySearchBO.FaresMainBO>();
        List<IropModifySearchBO.FaresMainBO> totaljournysavl = new ArrayList<IropModifySearchBO.FaresMainBO>();

        // Duplicates are removed through HashSet, which depends on the equals and hashCode of
        // FaresMainBO. Order is lost here, and the branches below sort again. Because the caller's
        // list is cleared and refilled in place, a null faresarray throws before the try is
        // reached.
        HashSet<IropModifySearchBO.FaresMainBO> map33 = new HashSet<>();
        map33.addAll(faresarray);
        faresarray.clear();
        faresarray.addAll(map33);
        try {
            String misssingdate = null;

            if (faresarray != null && faresarray.size() == 2) {

                // This is not a copy. Sorting it also reorders the caller's selecteddateoffset.
                List<String> sorteddateoffset = selecteddateoffset;

                Collections.sort(sorteddateoffset, new Comparator<String>() {
                    @Override
                    public int compare(String s, String t1) {
                        return s.compareTo(t1);
                    }
                });

                Collections.sort(faresarray, new Comparator<IropModifySearchBO.FaresMainBO>() {
                    @Override
                    public int compare(IropModifySearchBO.FaresMainBO fareObj, IropModifySearchBO.FaresMainBO t1Obj) {
                        IropModifySearchBO.FaresMainBO t1 = (IropModifySearchBO.FaresMainBO) t1Obj;
                        // Departure is compared by the text before "T". A yyyy-MM-dd prefix sorts
                        // correctly as a string, for example "2020-09-21" comes before
                        // "2020-09-22".
                        return fareObj.getDesignatorobj().getDeparture().split("T")[0].compareTo(t1.getDesignatorobj().getDeparture().split("T")[0]);
                    }
                });

                boolean isbreak = false;
                for (int i = 0; i < sorteddateoffset.size(); i++) {
                    String dateselected = sorteddateoffset.get(i);

                    // Only the first fare in date order is ever compared, because any mismatch
                    // breaks out at once. The first selected date that differs from it is treated
                    // as the missing one.
                    for (IropModifySearchBO.FaresMainBO tempobj : faresarray) {

                        String date1 = (tempobj.getDesignatorobj().getDeparture().split("T")[0]);
                        if (!dateselected.equalsIgnoreCase(date1)) {
                            misssingdate = dateselected;
                            isbreak = true;
                            break;
                        }
                    }

                    if (isbreak) {

                        // The placeholder is dated at midnight and carries only a designator and a
                        // FareInnerBO. Later sorting and matching read only the date part.
                        IropModifySearchBO.FaresMainBO sep22fare = new IropModifySearchBO.FaresMainBO();
                        FSDesignatorBO hshkInnerBO = new FSDesignatorBO();
                        hshkInnerBO.setDeparture(misssingdate + "T00:00:00");

                        sep22fare.setDesignatorobj(hshkInnerBO);

                        IropModifySearchBO.FareInnerBO fare128 = new IropModifySearchBO.FareInnerBO();
                        fare128.setDate(misssingdate + "T00:00:00");

                        sep22fare.setFareInnerBO(fare128);

                        // Index 2 is valid because the list has exactly two fares here. The final
                        // sort moves the placeholder into date order.
                        faresarray.add(2, sep22fare);
                        break;
                    }

                }

                SingeltonClass.Instance().getTotalJournysAvblArray().addAll(faresarray);

                List<IropFlightFareDataModel> tempjourny = new ArrayList<IropFlightFareDataModel>();
                // This placeholder row is added even when no date was missing, in which case
                // misssingdate is still null.
                tempjourny.add(new IropFlightFareDataModel("", "", null, null, null, null, null, null, "", misssingdate, null, Utils.currency, null, null, "", "", true, true));
                List<IropFlightFareDataModel> reBookFisrtsJrnyArray = SingeltonClass.Instance().getReBookFisrtsJrnyArray();
                reBookFisrtsJrnyArray.addAll(tempjourny);
                if (reBookFisrtsJrnyArray != null && reBookFisrtsJrnyArray.size() > 0) {
                    // Sorting by getOriginfulldate assumes every row has a non-null full date. A
                    // null date from the placeholder above throws, and the catch hides it.
                    Collections.sort(reBookFisrtsJrnyArray, new Comparator<IropFlightFareDataModel>() {
                        @Override
                        public int compare(IropFlightFareDataModel fareinnervalue, IropFlightFareDataModel t1) {
                            IropFlightFareDataModel v1 = (IropFlightFareDataModel) t1;
                            return (fareinnervalue.getOriginfulldate().compareTo(v1.getOriginfulldate()));
                        }
                    });
                }

                SingeltonClass.Instance().setReBookFisrtsJrnyArray(reBookFisrtsJrnyArray);

            } else if (faresarray != null && faresarray.size() == 1) {

                List<IropFlightFareDataModel> tempjourny = new ArrayList<IropFlightFareDataModel>();
                IropModifySearchBO.FaresMainBO dataModel = faresarray.get(0);
                String date1 = (dataModel.getDesignatorobj().getDeparture().split("T")[0]);

                // A placeholder is made for every selected date other than the single fare's date.
                // So with three selected dates, one real fare plus two placeholders fill the
                // window.
                for (int i = 0; i < selecteddateoffset.size(); i++) {
                    String dateSelectedObj = selecteddateoffset.get(i);

                    if (!dateSelectedObj.equalsIgnoreCase(date1)) {

                        IropModifySearchBO.FaresMainBO sep22fare = new IropModifySearchBO.FaresMainBO();
                        FSDesignatorBO hshkInnerBO = new FSDesignatorBO();
                        hshkInnerBO.setDeparture(dateSelectedObj + "T00:00:00");

                        sep22fare.setDesignatorobj(hshkInnerBO);

                        IropModifySearchBO.FareInnerBO fare128 = new IropModifySearchBO.FareInnerBO();
                        fare128.setDate(dateSelectedObj + "T00:00:00");

                        sep22fare.setFareInnerBO(fare128);

                        // Inserting at index i keeps the inserted entries near selected-date
                        // order, but the final sort is what fixes the order.
                        faresarray.add(i, sep22fare);

                        totaljournysavl = SingeltonClass.Instance().getTotalJournysAvblArray();
                        // The whole current list is appended on every pass, so earlier entries
                        // repeat. The HashSet below collapses them only if equals treats them as
                        // the same.
                        totaljournysavl.addAll(faresarray);

                        tempjourny.add(new IropFlightFareDataModel("", "", null, null, null, null, null, null, "", dateSelectedObj, null, Utils.currency, null, null, "", "", true, true));

                        List<IropFlightFareDataModel> reBookFisrtsJrnyArray = SingeltonClass.Instance().getReBookFisrtsJrnyArray();
                        reBookFisrtsJrnyArray.addAll(tempjourny);
                        Collections.sort(reBookFisrtsJrnyArray, new Comparator<IropFlightFareDataModel>() {
                            @Override
                            public int compare(IropFlightFareDataModel fareinnervalue, IropFlightFareDataModel t1) {
                                IropFlightFareDataModel v1 = (IropFlightFareDataModel) t1;
                                return (fareinnervalue.getOriginfulldate().compareTo(v1.getOriginfulldate()));
                            }
                        });
                        SingeltonClass.Instance().setReBookFisrtsJrnyArray(reBookFisrtsJrnyArray);
                    }
                }

                HashSet<IropModifySearchBO.FaresMainBO> removehashset = new HashSet<>();
                removehashset.addAll(totaljournysavl);
                totaljournysavl.clear();
                totaljournysavl.addAll(removehashset);

                Collections.sort(totaljournysavl, new Comparator<IropModifySearchBO.FaresMainBO>() {
                    @Override
                    public int compare(IropModifySearchBO.FaresMainBO o1, IropModifySearchBO.FaresMainBO o2) {
                        // This sorts on the full departure string, including time, unlike the
                        // date-only sorts elsewhere.
                        return o1.getDesignatorobj().getDeparture().compareTo(o2.getDesignatorobj().getDeparture());
                    }
                });

                // If no selected date differed from the fare's date, totaljournysavl is still the
                // empty local list, and this replaces the shared total list with an empty one.
                SingeltonClass.Instance().setTotalJournysAvblArray(totaljournysavl);

            } else if (faresarray != null && faresarray.size() >= 3) {

                List<String> datearray = new ArrayList<String>();

                for (int i = 0; i < faresarray.size(); i++) {
                    IropModifySearchBO.FaresMainBO dataModel = faresarray.get(i);

                    String date1 = (dataModel.getDesignatorobj().getDeparture().split("T")[0]);

                    if (i == 0) {
                        tempdateobjarray.add(dataModel);
                        datearray.add(date1);
                    } else {

                        // A date seen for the first time is kept. Both inner branches do the same
                        // thing.
                        if (!datearray.contains(date1)) {

                            if (datearray.contains(date1)) {

                                tempdateobjarray.add(dataModel);
                                datearray.add(date1);
                                continue;
                            } else {
                                tempdateobjarray.add(dataModel);
                                datearray.add(date1);
                                continue;
                            }

                        } else {
                            if (datearray.contains(date1)) {

                                // keep only the latest fare for a date already seen
                                for (int j = 0; j < tempdateobjarray.size(); j++) {
                                    // For a date already seen, the earlier entry is removed and
                                    // the newer one is appended. Later duplicates win, and that
                                    // date moves to the end.
                                    if (date1.equalsIgnoreCase(tempdateobjarray.get(j).getDesignatorobj().getDeparture().split("T")[0])) {
                                        tempdateobjarray.remove(j);
                                        tempdateobjarray.add(dataModel);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }

                if (tempdateobjarray.size() > 0) {
                    faresarray = new ArrayList<>();

                    for (IropModifySearchBO.FaresMainBO dataModel : tempdateobjarray) {
                        faresarray.add(dataModel);
                    }

                    // Collapsing to one fare per date can leave two or one fares. Those cases are
                    // padded here the same way as the two-fare and one-fare branches.
                    if (faresarray.size() == 2) {

                        List<String> sorteddateoffset = new ArrayList<>();
                        for (int j = 0; j < faresarray.size(); j++) {
                            sorteddateoffset.add((faresarray.get(j).getDesignatorobj().getDeparture().split("T")[0]));
                        }

                        for (int i = 0; i < selecteddateoffset.size(); i++) {
                            String dateSelectedObj = selecteddateoffset.get(i);

                            boolean isnotmissing = sorteddateoffset.contains(dateSelectedObj);

                            if (!isnotmissing) {
                                misssingdate = dateSelectedObj;
                            }

                            if (!isnotmissing) {

                                IropModifySearchBO.FaresMainBO sep22fare = new IropModifySearchBO.FaresMainBO();
                                FSDesignatorBO hshkInnerBO = new FSDesignatorBO();
                                hshkInnerBO.setDeparture(misssingdate + "T00:00:00");

                                sep22fare.setDesignatorobj(hshkInnerBO);

                                IropModifySearchBO.FareInnerBO fare128 = new IropModifySearchBO.FareInnerBO();
                                fare128.setDate(misssingdate + "T00:00:00");

                                sep22fare.setFareInnerBO(fare128);

                                // Every missing selected date is inserted at index 2. This is only
                                // in range while the list has at least two entries, and it does at
                                // that point.
                                faresarray.add(2, sep22fare);

                            }
                        }
                    }

                    if (faresarray.size() == 1) {

                        List<IropModifySearchBO.FaresMainBO> finalFaresArray = new ArrayList<>();
                        for (IropModifySearchBO.FaresMainBO dataModel : faresarray) {
                            finalFaresArray.add(dataModel);
                        }

                        for (int i = 0; i < selecteddateoffset.size(); i++) {
                            String dateSelectedObj = selecteddateoffset.get(i);

                            for (IropModifySearchBO.FaresMainBO dataModel : finalFaresArray) {
                                String date1 = (dataModel.getDesignatorobj().getDeparture().split("T")[0]);

                                // Each selected date is compared against the fare snapshot taken
                                // before padding. This prevents placeholders added in this loop
                                // from being re-checked.
                                if (!dateSelectedObj.equalsIgnoreCase(date1)) {

                                    IropModifySearchBO.FaresMainBO sep22fare = new IropModifySearchBO.FaresMainBO();
                                    FSDesignatorBO hshkInnerBO = new FSDesignatorBO();
                                    hshkInnerBO.setDeparture(dateSelectedObj + "T00:00:00");

                                    sep22fare.setDesignatorobj(hshkInnerBO);

                                    IropModifySearchBO.FareInnerBO fare128 = new IropModifySearchBO.FareInnerBO();
                                    fare128.setDate(dateSelectedObj + "T00:00:00");

                                    sep22fare.setFareInnerBO(fare128);

                                    faresarray.add(i, sep22fare);

                                }
                            }
                        }
                    }

                }

                HashSet<IropModifySearchBO.FaresMainBO> map1 = new HashSet<>();
                map1.addAll(faresarray);
                faresarray.clear();
                faresarray.addAll(map1);
            }

            HashSet<IropModifySearchBO.FaresMainBO> map22 = new HashSet<>();
            map22.addAll(faresarray);
            faresarray.clear();
            faresarray.addAll(map22);

            Collections.sort(faresarray, new Comparator<IropModifySearchBO.FaresMainBO>() {
                @Override
                public int compare(IropModifySearchBO.FaresMainBO fareObj, IropModifySearchBO.FaresMainBO t1Obj) {
                    IropModifySearchBO.FaresMainBO t1 = (IropModifySearchBO.FaresMainBO) t1Obj;
                    return fareObj.getDesignatorobj().getDeparture().split("T")[0].compareTo(t1.getDesignatorobj().getDeparture().split("T")[0]);
                }
            });

            List<IropModifySearchBO.FaresMainBO> dateselectionarray = new ArrayList<>();

            // pick three consecutive fares around the requested date
            for (int i = 0; i < faresarray.size(); i++) {

                String date1 = (faresarray.get(i).getDesignatorobj().getDeparture().split("T")[0]);

                if (date1.equalsIgnoreCase(date.split("T")[0])) {

                    // A match on the last day takes the two days before it. A match on the first
                    // day takes the two days after it. A match in the middle takes the day on each
                    // side.
                    if (i == (faresarray.size() - 1)) {

                        dateselectionarray.add(faresarray.get(i - 2));
                        dateselectionarray.add(faresarray.get(i - 1));
                        dateselectionarray.add(faresarray.get(i));

                    } else if (i == 0) {
                        dateselectionarray.add(faresarray.get(i));
                        dateselectionarray.add(faresarray.get(i + 1));
                        dateselectionarray.add(faresarray.get(i + 2));

                    } else {

                        String date12 = (faresarray.get(i).getDesignatorobj().getDeparture().split("T")[0]);
                        String date3 = "";
                        // List.get never returns null for an index in range. At the last index it
                        // throws instead, but that case is handled above.
                        if (faresarray.get((i + 1)) != null) {
                            date3 = (faresarray.get((i + 1)).getDesignatorobj().getDeparture().split("T")[0]);
                        }

                        dateselectionarray.add(faresarray.get(i - 1));
                        dateselectionarray.add(faresarray.get(i));

                        // If the next fare has the same date as the match, the one after it is
                        // used instead, so that the window still spans three dates.
                        if (!date12.equalsIgnoreCase(date3)) {
                            dateselectionarray.add(faresarray.get(i + 1));
                        } else {
                            dateselectionarray.add(faresarray.get(i + 2));
                        }
                    }

                    break;
                }

            }

            for (IropModifySearchBO.FaresMainBO dataModel : dateselectionarray) {
                journysavl.add(dataModel);
            }
            // This is stored even when it is empty, replacing any previous window.
            SingeltonClass.Instance().setJournysAvblArray(journysavl);

            List<IropFlightFareDataModel> totalflightsresults = SingeltonClass.Instance().getTotalFlightSearchResults();

            List<IropFlightFareDataModel> selectedflightsresults = new ArrayList<>();

            if (totalflightsresults != null && totalflightsresults.size() > 0) {

                for (int i = 0; i < totalflightsresults.size(); i++) {
                    boolean checksame = false;
                    for (int j = 0; j < journysavl.size(); j++) {

                        if (journysavl.get(j) != null) {
                            String date1 = totalflightsresults.get(i).getOriginfulldate().split("T")[0];
                            String date2 = (journysavl.get(j).getDesignatorobj().getDeparture().split("T")[0]);
                            // A flight result is kept when its origin date is in the window and
                            // its "origin|destination" matches routekey. This is a
                            // case-insensitive comparison, for example "KWI|DXB".
                            if (date1.equalsIgnoreCase(date2)) {

                                String airportskey = totalflightsresults.get(i).getOrigin() + "|" + totalflightsresults.get(i).getDestination();

                                if (routekey.equalsIgnoreCase(airportskey)) {
                                    checksame = true;
                                }
                            }
                        }
                        // This check runs after every window entry, so a result is added at most
                        // once.
                        if (checksame) {
                            selectedflightsresults.add(totalflightsresults.get(i));
                            break;
                        }
                    }
                }
            }

            HashSet<IropFlightFareDataModel> map = new HashSet<>();
            map.addAll(selectedflightsresults);
            selectedflightsresults.clear();
            selectedflightsresults.addAll(map);

            Collections.sort(selectedflightsresults, new Comparator<IropFlightFareDataModel>() {
                @Override
                public int compare(IropFlightFareDataModel fareinnervalue, IropFlightFareDataModel t1) {
                    IropFlightFareDataModel v1 = (IropFlightFareDataModel) t1;
                    return (fareinnervalue.getOriginfulldate().compareTo(v1.getOriginfulldate()));
                }
            });

            // The shared selected results are replaced only when something matched. An empty match
            // leaves the previous selection in place.
            if (selectedflightsresults.size() > 0) {
                SingeltonClass.Instance().resetSelectedflightResultsrop();

                SingeltonClass.Instance().setSelectedFlightSearchResultsIrop(selectedflightsresults);
            }


        } catch (Exception e) {
        }
        return journysavl;
    }
}
