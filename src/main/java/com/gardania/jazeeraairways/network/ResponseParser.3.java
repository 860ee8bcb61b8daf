package com.gardania.jazeeraairways.network;

import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Utils.Utils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ResponseParser {

    private String getNextDate(String curDate)
    {
        String strMaxDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(curDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, the calendar still holds the current time, so the result is tomorrow
        // rather than the day after curDate.
        calendar.add(Calendar.DATE, 1);
        strMaxDate = formatter.format(new Date(calendar.getTimeInMillis()));
        return strMaxDate;
    }
    private String getpreviousDate(String curDate)
    {
        String strMaxDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(curDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The same holds here: an unparseable input yields yesterday's date.
        calendar.add(Calendar.DATE, -1);
        strMaxDate = formatter.format(new Date(calendar.getTimeInMillis()));
        return strMaxDate;
    }

    private List<FSTripsBO> selectedDatesFilter( List<FSTripsBO> tripsArray ,String clickedDate, String date2 , String date3 , int option){
        Utils.e("ResponseParser","selectedDatesFilter:type---> "+ option );
        Utils.e("ResponseParser","selectedDatesFilter:clickeddate---> "+ clickedDate );
        Utils.e("ResponseParser","selectedDatesFilter:tripsArray---> "+ tripsArray );
        if(tripsArray!=null){
            // String comparison orders ISO-style dates correctly, which lets the first match per
            // day be the earliest one.
            Collections.sort(tripsArray, (Comparator<FSTripsBO>) (o1, o2) ->
                     (o1.getDate()).compareTo(o2.getDate())

            );
        }
        List<FSTripsBO> availableDates = new ArrayList<FSTripsBO>();
        if(tripsArray!=null&&availableDates.size()==0){
            FSTripsBO obj;
            List<String> dateList = new ArrayList<>();
            dateList.add(clickedDate);
            dateList.add(date2);
            dateList.add(date3);

            // Sorting the three requested dates as strings gives calendar order for yyyy-MM-dd, so
            // the result is ascending whatever order the caller passes.
            Collections.sort(dateList, (Comparator<String>) (o1, o2) ->
              o1.compareTo(o2)

            );
            for (String dateFromInput:dateList) {
                boolean isAddedToList = false;
                for (int i = 0; i < tripsArray.size(); i++) {
                    obj = (FSTripsBO) (tripsArray.get(i));
                    // Only the part before "T" is compared, so a trip stamped
                    // "2024-05-03T14:30:00" matches the input date "2024-05-03"; inputs must be
                    // plain yyyy-MM-dd or nothing matches.
                    if (obj.getDate().split("T")[0].equalsIgnoreCase(dateFromInput)) {
                        availableDates.add(obj);
                        isAddedToList=true;
                        // Only the earliest trip for each date is kept, because the list was
                        // sorted by date first.
                        break;
                    }
                }
                // A date without a matching trip gets an empty placeholder entry
                if (!isAddedToList){
                    obj = new FSTripsBO();
                    obj.setDate(dateFromInput + "T00:00:00");
                    obj.setJrnyAvlblLis(null);
                    availableDates.add(obj);

                }
            }

        }

        // The shared instance is overwritten even when tripsArray is null, leaving it holding an
        // empty list.
        SingeltonClass.Instance().setTripsArray(availableDates);
        return availableDates;
    }
    private  String parseDateToddMMyyyy(String time,String serverFormat) {
        String inputPattern = serverFormat;
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

        String str = null;

        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When the input does not fit serverFormat, the text is returned unchanged instead of
        // null.
        return str!=null?str:time;
    }
}
