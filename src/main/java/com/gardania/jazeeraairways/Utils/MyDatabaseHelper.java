/*
 * Stores the app's local data in one SQLite file. A SQLiteOpenHelper subclass creates sixteen
 * tables in onCreate, adds columns to older files in onUpgrade, and wraps insert, update, query
 * and delete statements for them. Reference lists (stations, markets, countries, cities, titles,
 * document types, sector alerts) can be emptied with a delete method and refilled row by row;
 * lookup methods then turn codes into names and back. Ancillary product rows are matched on
 * passenger key, title, leg key, purchased text and in-bundle flag. Cursor-returning methods leave
 * their cursor open on its first row for the caller to close.
 */
package com.gardania.jazeeraairways.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.gardania.jazeeraairways.Activities.SingeltonClass;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One helper object per database file. The constructor fixes the file name and version. On the
 * first getWritableDatabase or getReadableDatabase call, SQLiteOpenHelper decides whether to run
 * onCreate (no file yet) or onUpgrade (stored version lower than DATABASE_VERSION). Every method
 * below opens the database through those two calls, so any method may trigger that one-time
 * creation or upgrade.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "college";
    /**
     * Holds the same text as ARABIC_COUNTRY_NAME further down, so both constants name one column.
     * ARABIC_CITY and ARABIC_CITY_NAME are paired the same way. Renaming one of a pair without the
     * other would split a single column into two names.
     */
    private static final String ARABIC_COUNTRY = "arabiccountry";
    private static final String ARABIC_CITY = "arabiccity";
    /**
     * Exists only in the stations table. insertStations fills it from its arabicStationName
     * argument.
     */
    private static final String ARABIC_STATION = "arabicstation";
    private static final String TABLE_MARKET = "marketslist";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. When the stored value is
     * lower, it calls onUpgrade with the stored value as the old version. The switch there has
     * steps for old versions 1, 2 and 3, so raising this to 5 needs a case 4 there and the same
     * column change in the CREATE strings used for new files.
     */
    private static final int DATABASE_VERSION = 4;
    public static final String TABLE_STATIONS = "stationslist";
    private static final String TABLE_SETTINGS = "settingstable";
    public static final String TABLE_SHOW_FLIGHTS = "showflights";
    private static final String TABLE_USER_DEATILS = "userDetails";
    private static final String TABLE_MEALS = "mealItems";
    private static final String COL_ARRIVAL_STATTION = "arrivalStation";
    private static final String COL_CHILDS_COUNT = "childs";
    private static final String COL_ADULTS_COUNT = "adults";
    private static final String COL_DUOSEAT_COUNT = "duoSeat";
    private static final String COL_INFANTS_COUNT = "infants";
    private static final String COL_UNACCOMAPNIEDMINORS_COUNT = "unaccompaniedminors";
    private static final String COL_DEPADRTURE_DATE = "departureDate";
    /**
     * COL_KEY and COL_VALUE form the two text columns of the settings table, a plain key/value
     * list with no uniqueness on the key.
     */
    private static final String COL_KEY = "keydata";
    private static final String COL_VALUE = "valuedata";
    private static final String COL_To = "tovalue";
    private static final String COL_From = "frmvalue";
    public static final String COL_DESTINATION = "destination";
    public static final String COL_ORIGIN = "origin";
    public static final String COL_DEPARTURE = "departure";
    private static final String COL_TIME = "time";
    public static final String COL_FLIGHT_NO = "flightno";
    public static final String COL_GATE = "gate";
    public static final String COL_SEAT = "seat";
    public static final String COL_ZONE = "zone";
    private static final String COL_PNR = "pnr";
    private static final String COL_SEG_KEY = "segKey";
    public static final String COL_PASSENGER_NAME = "passengername";
    /**
     * The constant is called CABIN, but the column text is fareClass. insertBoardingPass fills it
     * from its faretype argument.
     */
    public static final String COL_CABIN = "fareClass";
    public static final String COL_BARCODE = "barcode";
    public static final String COL_SEQ = "seq";
    public static final String TABLE_BOARDING_SEG = "boardingSeg";
    public static final String TABLE_BOARDING_PASS = "boardingpass";
    public static final String TABLE_PASS_SEG = "passSeg";
    /**
     * The passenger key column is shared by mealItems, boardingSeg and passSeg. The reflection
     * readers getDateDev and getDateDev2 copy a column only into a model field with exactly the
     * same name, so a model must call this field key1 to receive it.
     */
    public static final String COL_PASSENGERKEY = "key1";
    public static final String COL_LEGKEY = "legkey";
    public static final String COL_PRODUCTTITLE = "productTitle";
    public static final String COL_QTY = "qty";
    public static final String COL_WEBPRICE = "webPrice";
    public static final String COL_STATUS = "status";
    public static final String COL_SSRKEY = "ssrKey";
    /**
     * Stored as text. Every update, select and delete that filters on it binds the caller's String
     * unchanged, so the caller must pass the same spelling that was inserted.
     */
    private static final String COL_PURCHASDED = "Purchased";
    public static final String COL_LOGGED_IN_STATUS = "loggedInStatus";
    public static final String COL_CUURENCYCODE = "currencyCode";
    /**
     * Written by insertProducts as 1 for a bundled item and 0 otherwise. getTotalValue and
     * getTotalByPassenger count only rows holding 0, so bundled items never add to a total.
     */
    public static final String COL_INBUNDLE = "inbundle";
    private static final String COL_BUNDLE_CODE = "bundleCode";
    public static final String COL_USERNAME = "username";
    public static final String COL_PASSWORD = "password";
    public static final String COL_FIRST_NAME = "userfname";
    public static final String COL_LAST_NAME = "userlname";
    public static final String COL_TITLE = "usertitle";
    public static final String COL_GENDER = "usergender";
    public static final String COL_DOB = "userdob";
    public static final String COL_NATIONALITY = "usernation";
    public static final String COL_PHONE = "userphone";
    public static final String COL_RES = "userresidence";
    public static final String COL_EMAIL = "useremail";
    public static final String COL_USER_CITY = "usercity";
    private static final String USER_DETAILS_TABLE = "CREATE TABLE userDetails(username TEXT, password TEXT, loggedInStatus TEXT )";
    private static final String CREATE_USER_PROFILE = "CREATE TABLE userprofile(usertitle TEXT, userfname TEXT, userlname TEXT, usergender TEXT, userdob TEXT, usernation TEXT, userresidence TEXT, useremail TEXT, usercity TEXT, userphone TEXT )";
    private static final String CREATE_TRAVEL_DOC = "CREATE TABLE traveldocs(birthcoun TEXT, doccoun TEXT, doctypee TEXT, issue TEXT, expiry TEXT, passport TEXT )";
    public static final String COL_BIRTHCOUN = "birthcoun";
    public static final String COL_DOC_COUN = "doccoun";
    public static final String COL_DOCTYPE = "doctypee";
    public static final String COL_ISSUEDATE = "issue";
    public static final String COL_EXPDATE = "expiry";
    public static final String COL_NUMBER = "passport";
    private static final String TABLE_USER_PROFILE = "userprofile";
    private static final String TABLE_TRAVEL_DOCS = "traveldocs";
    private static final String COL_CITY_CODE = "cityccode";
    private static final String COL_CITY_ACTIVE = "activecity";
    private static final String COL_PROVINCE_STATE_CODE = "provincecode";
    private static final String COL_COUNTRY_CODE = "countrycode";
    private static final String COL_SHORT_NAME = "cityshortname";
    private static final String COL_SECTOR_MESSAGE = "sectormessage";
    private static final String TABLE_ALERT_MESSAGES = "sectoralerts";
    public static final String COL_COUNNAME = "couname";
    public static final String COL_STNAME = "staname";
    public static final String COL_STCODE = "stacode";
    private static final String COL_CITYCODE = "citcode";
    public static final String COL_CITYNAME = "citname";
    private static final String COL_COUNCODE = "councode";
    private static final String DOC_TYPE_CODE = "documentCode";
    private static final String DOC_NAME = "docname";
    /**
     * The column name activestatus is reused in three tables: documenttype, boardingSeg and
     * passSeg each get a column of this name from this one constant.
     */
    private static final String DOC_ISACTIVE = "activestatus";
    private static final String DOC_EXPIREDATE_REQUIRE = "expiredaterequire";
    private static final String DOC_GROUP = "docgroup";
    private static final String TABLE_CITIES = "citytable";
    private static final String TABLE_COUNTRIES = "countrytable";
    private static final String TITLE_KEY = "titlekey";
    private static final String TITLE_DESCRIPTION = "titledescription";
    private static final String TITLE_GENDER = "gener";
    private static final String TABLE_RESOURCE_TITLE = "respurceTitles";
    private static final String TABLE_DOCUMENT_TYPE = "documenttype";
    private static final String COUNTRY_WITH_ISD_CODE = "countrywithisd";
    private static final String COL_CURRENCY_CODE = "currencyvalue";
    private static final String COL_COUNTRY_CODE3C = "countryvalue3C";
    private static final String COL_CITY_NAME = "cityname";
    public static final String COL_COUNTRY_NAME = "countryname";
    public static final String COL_ISD_CODE = "isdcode";
    private static final String COL_COUNTRY_CODEV = "conCode";
    private static final String COL_DEP_TERMINAL = "depTerminal";
    private static final String COL_ARR_TERMINAL = "arrTerminal";
    /**
     * Each station row carries the version text it was loaded with. getVersion reads back the
     * distinct values, so a table filled from one source yields a single row.
     */
    public static final String STATION_VERSION = "stationversion";
    /**
     * A column added to stations and recentsearchtable by upgrade step 1. The JSON readers emit it
     * under the key searchType only when the stored value is not null.
     */
    public static final String EXTERNAL_SEARCH_ENGINE = "dohop";
    private static final String COL_SAVC_CODE = "savcCode";
    /**
     * The three airport-name columns (English, Arabic, Russian) are added to the stations table by
     * upgrade step 3. That step first checks whether each column already exists.
     */
    public static final String EN_AIRPORTNAME = "enAirportName";
    public static final String AR_AIRPORTNAME = "arAirportName";
    public static final String RU_AIRPORTNAME = "ruAirportName";
    public static final String ARABIC_CITY_NAME = "arabiccity";
    public static final String ARABIC_COUNTRY_NAME = "arabiccountry";

    /**
     * Has no key, row id column or timestamp. Recent searches are plain appended rows, and any
     * order read back comes from an unordered select.
     */
    private static final String TABLE_RECENT_SEARCH="recentsearchtable";
    private static final String COL_ARRIVAL_STATTION_INMULTIPLE="arrivalStationInMultiple";
    private static final String COL_DEP_STATION_INMULTIPLE="departureStationInMultiple";
    private static final String COL_DEPARTURE_STATTION="departureStation";
    private static final String COL_RETURN_DATE="returnDate";
    private static final String COL_FROM_CODE = "fromstationcode";
    private static final String COL_To_CODE = "tostationcode";
    private static final String COL_FROM_NAME = "fromstationname";
    private static final String COL_TO_NAME = "tostationname";
    private static final String COL_TRIP_TYPE = "triptype";
    private static final String COL_DEPARTURE_FROM = "fromstation";
    private static final String COL_ARR_TO = "tostation";
    private static final String COL_DEPARTURE_FROM2 = "fromstationmultiple";
    private static final String COL_ARR_TO2 = "tostationmultiple";
    private static final String COL_DEPARTURE_UTC = "deputc";
    private static final String COL_ARR_UTC = "arrutc";
    private static final String COL_TRAVEL_MODE = "travelMode";
    public static final String PROMO_CODE = "promotionCode";


    /**
     * Departure and arrival station codes, the optional second-leg stations, the dates, five
     * INTEGER passenger counts, travel mode, search engine, three airport names and the promotion
     * code form one row per saved search. insertRecentSearch fills all of these except the three
     * airport-name columns.
     */
    private static final String CREATE_RECENT_SEARCH="CREATE TABLE "+TABLE_RECENT_SEARCH+
            "("+COL_DEPARTURE_FROM+" TEXT,"+COL_ARR_TO+" TEXT,"+COL_DEPARTURE_FROM2+" TEXT,"+COL_ARR_TO2+" TEXT,"+
            COL_DEPARTURE_STATTION+" TEXT,"+COL_ARRIVAL_STATTION+" TEXT,"+COL_DEPADRTURE_DATE+" TEXT,"+COL_RETURN_DATE+" TEXT,"+
            COL_DEP_STATION_INMULTIPLE+" TEXT,"+COL_ARRIVAL_STATTION_INMULTIPLE+" TEXT, "+
            COL_ADULTS_COUNT+" INTEGER,"+COL_CHILDS_COUNT+" INTEGER, "+ COL_DUOSEAT_COUNT + " INTEGER," +
            COL_INFANTS_COUNT +" INTEGER, "+COL_UNACCOMAPNIEDMINORS_COUNT +" INTEGER, "+ COL_TRAVEL_MODE+" TEXT, "+
            EXTERNAL_SEARCH_ENGINE+" TEXT, "+EN_AIRPORTNAME+" TEXT, "+AR_AIRPORTNAME+" TEXT, "+RU_AIRPORTNAME+" TEXT, "+
            PROMO_CODE +" TEXT )";

    /**
     * Six text columns for city name, short name, code, country code, province or state code and
     * active flag, all filled by insertCitites.
     */
    private static final String CREATE_TABLE_CITITES = "CREATE TABLE "+TABLE_CITIES+ "("+ COL_CITY_NAME +" TEXT,"+COL_SHORT_NAME+" TEXT, "+
            COL_CITY_CODE+" TEXT,"+COL_COUNTRY_CODE+" TEXT,"+ COL_PROVINCE_STATE_CODE +" TEXT,"+COL_CITY_ACTIVE+" TEXT)";
    /**
     * This table has eight columns, but insertCountry writes only seven of them. The trailing
     * arabiccity column stays NULL for rows added through it.
     */
    private static final String CREATE_TABLE_COUNTRY="CREATE TABLE "+TABLE_COUNTRIES+"("+ COL_COUNTRY_CODEV+" TEXT,"+ COL_COUNTRY_NAME +" TEXT,"
            +ARABIC_COUNTRY_NAME+" TEXT,"+ COL_ISD_CODE +" TEXT,"+ COUNTRY_WITH_ISD_CODE +" TEXT,"+COL_CURRENCY_CODE +" TEXT,"+
            COL_COUNTRY_CODE3C +" TEXT,"+ARABIC_CITY_NAME +" TEXT)";
    /**
     * Holds key, description and gender text for each title. getTitleValue goes from key to
     * description and getTitlekey goes from description back to the full row.
     */
    private static final String CREATE_TABLE_TITLES = "CREATE TABLE "+TABLE_RESOURCE_TITLE+
            "("+TITLE_KEY+ " TEXT,"+ TITLE_DESCRIPTION+ " TEXT,"+TITLE_GENDER+" TEXT)";
    private static final String CREATE_TABLE_DOCTYPE = "CREATE TABLE "+TABLE_DOCUMENT_TYPE+
            "("+DOC_TYPE_CODE+ " TEXT,"+ DOC_NAME+ " TEXT, "+ DOC_ISACTIVE +" TEXT,"+ DOC_EXPIREDATE_REQUIRE +" TEXT,"+ DOC_GROUP +" TEXT)";

    private static final String TABLE_BROWSERID="browserTable";
    public static final String COL_BROWSERID = "browserId";
    /**
     * Trip type is declared INTEGER, so SQLite stores numeric text from insertSectorAlerMessages
     * (for example "1") as the integer 1. The getalertdata methods bind the int through
     * String.valueOf and compare against it.
     */
    private static final String CREATE_TABLE_ALERT_MESSAGES = "CREATE TABLE "+TABLE_ALERT_MESSAGES+ "("
            +COL_TRIP_TYPE+ " INTEGER,"+COL_FROM_NAME+" TEXT,"+COL_FROM_CODE+" TEXT,"+COL_TO_NAME+" TEXT,"+COL_To_CODE+" TEXT,"
            +COL_SECTOR_MESSAGE+" TEXT)";
    /**
     * One row per printed boarding pass. getDateDev2 and deleteFromPassTable select rows by pnr,
     * origin and destination.
     */
    private static final String CREATE_TABLE_BOARDING_PASS = "CREATE TABLE "+TABLE_BOARDING_PASS+ "("+
            COL_ORIGIN+" TEXT,"+ COL_DESTINATION+" TEXT,"+COL_DEPARTURE+ " TEXT,"+ COL_TIME+ " TEXT, "+COL_FLIGHT_NO+" TEXT, "+COL_GATE+" TEXT, "
            +COL_SEAT+" TEXT, "+COL_ZONE+" TEXT,"+COL_PASSENGER_NAME+" TEXT, "+COL_CABIN+" TEXT, "+COL_SEQ+" TEXT, "+COL_PNR+" TEXT, "
            +COL_BARCODE+" TEXT,"+COL_DEP_TERMINAL+" TEXT,"+COL_ARR_TERMINAL+" TEXT,"+COL_SAVC_CODE+" TEXT,"+COL_BUNDLE_CODE+" TEXT)";

    /**
     * Quantity is INTEGER and web price is FLOAT (REAL affinity). The totals multiply these two
     * per row, for example qty 3 at 2.5 gives 7.5.
     */
    private static final String CREATE_TABLE_MEALSITEM = "CREATE TABLE "+ TABLE_MEALS +
            "("+ COL_PASSENGERKEY+ " TEXT,"+ COL_PRODUCTTITLE+ " TEXT, " +
            COL_QTY+ " INTEGER,"+COL_WEBPRICE+ " FLOAT, "+COL_LEGKEY+" TEXT, "+COL_SSRKEY+" TEXT,  "
            +COL_PURCHASDED+" TEXT,  "+COL_STATUS+" TEXT, "+
            COL_INBUNDLE +" INTEGER )";
    /**
     * Carries the same pnr, origin and destination columns as the boarding pass table, plus the
     * passenger key, active status, return date, segment key, UTC times and bundle code.
     */
    private static final String CREATE_TABLE_PASS_SEGMENT = "CREATE TABLE "+TABLE_BOARDING_SEG+
            "("+COL_ORIGIN+" TEXT,"+ COL_DESTINATION+" TEXT,"+COL_DEPARTURE+" TEXT,"+ COL_PNR+ " TEXT, "+
            COL_FLIGHT_NO+" TEXT, "+COL_PASSENGERKEY+" TEXT, "+DOC_ISACTIVE+" TEXT, "+COL_RETURN_DATE+" TEXT, "+
            COL_SEG_KEY+" TEXT,"+COL_DEPARTURE_UTC+" TEXT,"+
            COL_ARR_UTC +" TEXT,"+COL_BUNDLE_CODE+" TEXT)";
    /**
     * A narrow link table of pnr, passenger key, active status and segment key. getDateDev can
     * filter it by pnr and segKey.
     */
    private static final String CREATE_TABLE_PASS = "CREATE TABLE "+TABLE_PASS_SEG+"("+ COL_PNR+ " TEXT, "+
            COL_PASSENGERKEY+" TEXT, "+DOC_ISACTIVE+" TEXT, "+COL_SEG_KEY+" TEXT )";


    private static final String CREATE_TABLE_SETTINGS = "CREATE TABLE "+TABLE_SETTINGS+
            "("+COL_KEY+ " TEXT,"+ COL_VALUE+ " TEXT )";
    /**
     * Each row is one from/to pair. There is no key, so inserting the same pair twice stores two
     * rows, and getMarketData would then list that destination twice.
     */
    private static final String CREATE_TABLE_MARKETS = "create table "+TABLE_MARKET+
            "("+COL_From+ " TEXT,"+ COL_To+ " TEXT )";
    /**
     * stacode is the PRIMARY KEY. A second insertStations call with the same code is rejected, and
     * SQLiteDatabase.insert reports that by returning -1 rather than throwing. This is why a full
     * reload starts with deleteEntriesFromStations.
     */
    private static final String CREATE_TABLE_STATIONS = "CREATE TABLE "+TABLE_STATIONS+
            "("+COL_STCODE+ " TEXT PRIMARY KEY,"+ COL_STNAME+" TEXT,"+COL_CITYCODE+" TEXT,"+COL_CITYNAME+" TEXT,"
            +COL_COUNCODE+" TEXT,"+COL_COUNNAME+" TEXT,"+COL_CUURENCYCODE+" TEXT,"
            +ARABIC_COUNTRY_NAME+" TEXT,"+ARABIC_CITY_NAME+    " TEXT," +ARABIC_STATION+" TEXT, "+STATION_VERSION+" TEXT, "+
            EXTERNAL_SEARCH_ENGINE+" TEXT, "+EN_AIRPORTNAME+" TEXT, "+AR_AIRPORTNAME+" TEXT, "
            +RU_AIRPORTNAME+" TEXT )";
    /**
     * A single text column. insertbrowserId appends to it, and getbrowserId returns every row.
     */
    private static final String BROWSER_ID_TABLE ="CREATE TABLE "+TABLE_BROWSERID+
            "("+COL_BROWSERID+ " TEXT )";


    /**
     * The null factory means the database hands out the default cursor type. No database is opened
     * here; the file is only opened, created or upgraded on the first get…Database call.
     */
    public MyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Runs once, when the file does not yet exist. It already contains every column that onUpgrade
     * adds, so a fresh install never goes through the ALTER steps. A new column must be added both
     * here and in a new onUpgrade case.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_STATIONS);
        sqLiteDatabase.execSQL(CREATE_TABLE_MARKETS);
        sqLiteDatabase.execSQL(CREATE_TABLE_SETTINGS);
        sqLiteDatabase.execSQL(CREATE_RECENT_SEARCH);
        sqLiteDatabase.execSQL(CREATE_TABLE_MEALSITEM);
        sqLiteDatabase.execSQL(CREATE_TABLE_TITLES);
        sqLiteDatabase.execSQL(CREATE_TABLE_DOCTYPE);
        sqLiteDatabase.execSQL(CREATE_TABLE_CITITES);
        sqLiteDatabase.execSQL(CREATE_TABLE_COUNTRY);
        sqLiteDatabase.execSQL(CREATE_TABLE_BOARDING_PASS);
        sqLiteDatabase.execSQL(CREATE_TABLE_ALERT_MESSAGES);
        sqLiteDatabase.execSQL(CREATE_TABLE_PASS_SEGMENT);
        sqLiteDatabase.execSQL(CREATE_TABLE_PASS);
        sqLiteDatabase.execSQL(CREATE_USER_PROFILE);
        sqLiteDatabase.execSQL(CREATE_TRAVEL_DOC);
        sqLiteDatabase.execSQL(BROWSER_ID_TABLE);



    }
    /**
     * Appends a profile row without replacing the old one. To keep a single profile, call
     * deleterUSerprofile first, because getUserdetails returns every row.
     */
    public void insertuserprofile(String title,String fname,String lname,String gender,String dob,String nationality,String residence,
                                  String email,String city,String phoneno){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_TITLE, title);
        cv.put(COL_FIRST_NAME, fname);
        cv.put(COL_LAST_NAME, lname);
        cv.put(COL_GENDER, gender);
        cv.put(COL_DOB, dob);
        cv.put(COL_NATIONALITY, nationality);
        cv.put(COL_RES, residence);
        cv.put(COL_EMAIL, email);
        cv.put(COL_USER_CITY, city);
        cv.put(COL_PHONE, phoneno);

        sqLiteDatabase.insert(TABLE_USER_PROFILE, null, cv);

    }

    public void insertLoginData(String userName,String password,String status){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_USERNAME, userName);
        cv.put(COL_PASSWORD, password);
        cv.put(COL_LOGGED_IN_STATUS, status);

        sqLiteDatabase.insert(USER_DETAILS_TABLE, null, cv);

    }

    /**
     * Appends a travel document row. deleteTraveldocs empties the table and getTraveldocDetails
     * reads it back.
     */
    public void inserttraveldocs(String birthcoun,String doccoun,String doctype,String issuedate,String expdate,String number){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_BIRTHCOUN, birthcoun);
        cv.put(COL_DOC_COUN, doccoun);
        cv.put(COL_DOCTYPE, doctype);
        cv.put(COL_ISSUEDATE, issuedate);
        cv.put(COL_EXPDATE, expdate);
        cv.put(COL_NUMBER, number);


        sqLiteDatabase.insert(TABLE_TRAVEL_DOCS, null, cv);

    }



    public void insertbrowserId(String browserId){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_BROWSERID, browserId);


        sqLiteDatabase.insert(TABLE_BROWSERID, null, cv);

    }
    /**
     * Inserts one station. The column list matches CREATE_TABLE_STATIONS one for one. A duplicate
     * code is dropped by the primary key, and the failure shows only as a -1 return from insert,
     * which this method discards.
     */
    public void insertStations(String code,String name,String ccode,String cname,String concode,String couname,String currencyCode,String arabicCountryName, String arabicCityName, String arabicStationName,String  stationversion,String externalSearch,
                               String enAirportName,String arAirportName,String ruAirportName){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COL_STCODE, code);
        cv.put(COL_STNAME, name);
        cv.put(COL_CITYCODE, ccode);
        cv.put(COL_CITYNAME, cname);
        cv.put(COL_COUNCODE, concode);
        cv.put(COL_COUNNAME, couname);
        cv.put(COL_CUURENCYCODE, currencyCode);
        cv.put(ARABIC_COUNTRY_NAME, arabicCountryName);
        cv.put(ARABIC_CITY_NAME, arabicCityName);
        cv.put(ARABIC_STATION, arabicStationName);
        cv.put(STATION_VERSION,stationversion);
        cv.put(EXTERNAL_SEARCH_ENGINE,externalSearch);
        cv.put(EN_AIRPORTNAME,enAirportName);
        cv.put(AR_AIRPORTNAME,arAirportName);
        cv.put(RU_AIRPORTNAME,ruAirportName);

        sqLiteDatabase.insert(TABLE_STATIONS, null, cv);

    }

    /**
     * Writes one boarding pass row. The departure argument goes into both the departure column and
     * the time column, so the two always hold the same text for rows added here.
     */
    public void insertBoardingPass(String origin,String destination,String flightno,String departure,String gate,String seat,String zone,
                                   String name,String faretype,String seq,String barcode,String pnr,String depTerminal,String arrTerminal,String savcCode,String bundleCode){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COL_ORIGIN, origin);
        cv.put(COL_DESTINATION, destination);
        cv.put(COL_FLIGHT_NO, flightno);
        cv.put(COL_DEPARTURE, departure);
        // Takes the same value as COL_DEPARTURE on purpose; no separate time argument exists.
        cv.put(COL_TIME, departure);
        cv.put(COL_GATE, gate);
        cv.put(COL_SEAT, seat);
        cv.put(COL_ZONE, zone);
        cv.put(COL_PASSENGER_NAME, name);
        cv.put(COL_CABIN, faretype);
        cv.put(COL_SEQ, seq);
        cv.put(COL_BARCODE,barcode);
        cv.put(COL_PNR, pnr);
        cv.put(COL_DEP_TERMINAL, depTerminal);
        cv.put(COL_ARR_TERMINAL, arrTerminal);
        cv.put(COL_SAVC_CODE, savcCode);
        cv.put(COL_BUNDLE_CODE,bundleCode);

        sqLiteDatabase.insert(TABLE_BOARDING_PASS, null, cv);

    }
    /**
     * Stores one flight segment for a passenger on a booking. The same pnr, origin and destination
     * columns as the boarding pass table let deleteFromPassTable and getDateDev2 work on either
     * table by name.
     */
    public void insertBoardPassSeg(String origin,String destination,String flightno,String departure,String passengerKey,String activestatus,
                                   String pnr,String returnDate,String segKey,String depUTc, String arrUtc, String bundlecode){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COL_ORIGIN, origin);
        cv.put(COL_DESTINATION, destination);
        cv.put(COL_FLIGHT_NO, flightno);
        cv.put(COL_DEPARTURE, departure);
        cv.put(COL_PNR, pnr);
        cv.put(COL_PASSENGERKEY, passengerKey);
        cv.put(DOC_ISACTIVE, activestatus);
        cv.put(COL_RETURN_DATE, returnDate);
        cv.put(COL_SEG_KEY, segKey);
        cv.put(COL_DEPARTURE_UTC, depUTc);
        cv.put(COL_ARR_UTC, arrUtc);
        cv.put(COL_BUNDLE_CODE, bundlecode);


        sqLiteDatabase.insert(TABLE_BOARDING_SEG, null, cv);

    }
    /**
     * Links a pnr, passenger key and segment key with an active status in passSeg.
     */
    public void insertPassengerSegment(String pnr,String passengerKey,String activestatus,String segKey){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COL_PNR, pnr);
        cv.put(COL_PASSENGERKEY, passengerKey);
        cv.put(DOC_ISACTIVE, activestatus);
        cv.put(COL_SEG_KEY, segKey);


        sqLiteDatabase.insert(TABLE_PASS_SEG, null, cv);

    }

    /**
     * The try block also covers getWritableDatabase, which throws when the file cannot be opened.
     * Such a failure is printed and the pair is dropped. A rejected insert does not throw; it
     * returns -1.
     */
    public void insertMarkets(String frmvalue,String tovalue){
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put(COL_From, frmvalue);
            cv.put(COL_To, tovalue);


            sqLiteDatabase.insert(TABLE_MARKET, null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Saves one ancillary product line for a passenger on a leg. Unboxing inBundle makes a null
     * value throw a NullPointerException before anything is written.
     */
    public void insertProducts(String passengerKey, String productTiitle, int qty, float webPrice,String legKey,String ssrKey,String status, String purchased,Boolean inBundle){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COL_PASSENGERKEY, passengerKey);
        cv.put(COL_PRODUCTTITLE, productTiitle);
        cv.put(COL_QTY, qty);
        // Bundled items are stored at price 0 with inbundle 1. For example, inBundle true and
        // webPrice 4.0 stores 0 and 1, while false stores 4.0 and 0.
        cv.put(COL_WEBPRICE, inBundle ? 0 : webPrice);
        cv.put(COL_LEGKEY, legKey);
        cv.put(COL_SSRKEY, ssrKey);
        cv.put(COL_STATUS, status);
        cv.put(COL_PURCHASDED, purchased);
        cv.put(COL_INBUNDLE, inBundle ? 1 : 0);


        sqLiteDatabase.insert(TABLE_MEALS, null, cv);

    }

    public void insertTitles(String code,String Description,String gender){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(TITLE_KEY, code);
        cv.put(TITLE_DESCRIPTION, Description);
        cv.put(TITLE_GENDER, gender);


        sqLiteDatabase.insert(TABLE_RESOURCE_TITLE, null, cv);

    }

    public void insertDocTypes(String code,String Docname,String activestatus,String expiredateRequire,String docgroup){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(DOC_TYPE_CODE, code);
        cv.put(DOC_NAME, Docname);
        cv.put(DOC_ISACTIVE, activestatus);
        cv.put(DOC_EXPIREDATE_REQUIRE, expiredateRequire);
        cv.put(DOC_GROUP, docgroup);


        sqLiteDatabase.insert(TABLE_DOCUMENT_TYPE, null, cv);

    }

    /**
     * Always returns true, whatever the insert did. A caller cannot learn of a failed insert from
     * this result.
     */
    public boolean insertCitites(String cityname,String shortName, String cityCOde,String countryCode,String provinceStateCode,String active){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_CITY_NAME,cityname);
        cv.put(COL_SHORT_NAME,shortName);
        cv.put(COL_CITY_CODE,cityCOde);
        cv.put(COL_COUNTRY_CODE,countryCode);
        cv.put(COL_PROVINCE_STATE_CODE,provinceStateCode);
        cv.put(COL_CITY_ACTIVE,active);
        sqLiteDatabase.insert(TABLE_CITIES,null,cv);

        return  true;

    }

    /**
     * Seven arguments map to seven columns. physicalCur goes to currencyvalue and code3C goes to
     * countryvalue3C, which getSpinnerCountryNameBy3Code searches.
     */
    public void insertCountry(String code,String name,String arabicName,String isdCode, String
            codeWithIsdCode,String physicalCur,String code3C){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_COUNTRY_CODEV,code);
        cv.put(COL_COUNTRY_NAME,name);
        cv.put(ARABIC_COUNTRY_NAME,arabicName);
        cv.put(COL_ISD_CODE,isdCode);
        cv.put(COUNTRY_WITH_ISD_CODE,codeWithIsdCode);
        cv.put(COL_CURRENCY_CODE,physicalCur);
        cv.put(COL_COUNTRY_CODE3C,code3C);


        sqLiteDatabase.insert(TABLE_COUNTRIES,null,cv);

    }

    /**
     * Always returns true. triptype arrives as text, and the INTEGER column turns numeric text
     * into an integer on insert.
     */
    public boolean insertSectorAlerMessages(String triptype,String fromStationName,String fromStationCode,String toStationName ,
                                            String toStationCode,String message){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_TRIP_TYPE,triptype);
        cv.put(COL_FROM_NAME,fromStationName);
        cv.put(COL_FROM_CODE,fromStationCode);
        cv.put(COL_TO_NAME,toStationName);
        cv.put(COL_To_CODE,toStationCode);
        cv.put(COL_SECTOR_MESSAGE,message);


        sqLiteDatabase.insert(TABLE_ALERT_MESSAGES,null,cv);

        return  true;

    }

    /**
     * Changes only the quantity, on rows matching all five keys. String.valueOf turns the Integer
     * flag into "0" or "1", which the INTEGER column compares as a number. A null inbundle becomes
     * the text "null" and matches nothing.
     */
    public void updateProduct(int qty,String passengerKey, String productName,String legkey, String purchased,Integer inbundle){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String table = TABLE_MEALS;
        ContentValues cv = new ContentValues();
        cv.put(COL_QTY,qty);
        sqLiteDatabase.update(table,cv,COL_PASSENGERKEY + " = ? AND " + COL_PRODUCTTITLE + " =?" + " AND " + COL_PURCHASDED + " =?" + " AND " + COL_LEGKEY + "=?" + " AND " + COL_INBUNDLE + "=?",
                new String[]{String.valueOf(passengerKey), String.valueOf(productName), String.valueOf(purchased), String.valueOf(legkey), String.valueOf(inbundle)});
        // Closing here makes the next getWritableDatabase call reopen the file. A Cursor handed
        // out earlier by this helper belongs to the same connection.
        sqLiteDatabase.close();
    }
    /**
     * Filters on passenger, title and leg only. Every matching row gets the new price and status,
     * whatever its purchased text or bundle flag.
     */
    public void updateProductStatus(float price,String passengerKey, String productName,String legkey, String status){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String table = TABLE_MEALS;
        ContentValues cv = new ContentValues();
        cv.put(COL_WEBPRICE,price);
        cv.put(COL_STATUS,status);
        sqLiteDatabase.update(table,cv,COL_PASSENGERKEY + " = ? AND " + COL_PRODUCTTITLE + " =?" + " AND " + COL_LEGKEY + "=?",
                new String[]{String.valueOf(passengerKey), String.valueOf(productName), String.valueOf(legkey)});
        sqLiteDatabase.close();
    }

    /**
     * Like updateProduct, but the fifth key is the price instead of the bundle flag. The float is
     * bound as String.valueOf(price), for example 2.5f becomes "2.5", and is compared with the
     * stored REAL value.
     */
    public void updateProductBasedOnPrice(int qty,String passengerKey, String productName,String legkey, String purchased,float price){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String table = TABLE_MEALS;
        ContentValues cv = new ContentValues();
        cv.put(COL_QTY,qty);
        sqLiteDatabase.update(table,cv,COL_PASSENGERKEY + " = ? AND " + COL_PRODUCTTITLE + " =?" + " AND " + COL_PURCHASDED + " =?" + " AND " + COL_LEGKEY + "=?" + " AND " + COL_WEBPRICE + "=?",
                new String[]{String.valueOf(passengerKey), String.valueOf(productName), String.valueOf(purchased), String.valueOf(legkey), String.valueOf(price)});
        sqLiteDatabase.close();
    }
    /**
     * Same keys as updateProductStatus plus the purchased text, so a purchased row and a
     * not-yet-purchased row for the same item can carry different prices.
     */
    public void updatePriceNotPurchasedProductStatus(float price,String passengerKey, String productName,String legkey, String status,String purchased){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String table = TABLE_MEALS;
        ContentValues cv = new ContentValues();
        cv.put(COL_WEBPRICE,price);
        cv.put(COL_STATUS,status);
        sqLiteDatabase.update(table,cv,COL_PASSENGERKEY + " = ? AND " + COL_PRODUCTTITLE + " =?" + " AND " + COL_PURCHASDED + " =?" + " AND " + COL_LEGKEY + "=?",
                new String[]{String.valueOf(passengerKey), String.valueOf(productName), String.valueOf(purchased), String.valueOf(legkey)});
        sqLiteDatabase.close();
    }

    /**
     * Appends one saved search without checking for an equal existing row. deletecolumnrecent and
     * deletecolumnrecent1 remove matching rows. Null Integer counts are stored as NULL, which the
     * JSON readers later read as 0 through getInt.
     */
    public void insertRecentSearch(String frmcity,String tocity,String frmmultiCiy,String tomultiCiy,String frmstation,String tostation,
                                   String dpdate,String ardate,String dpstmultiple,String arstmultiple,Integer madult,Integer mchild,Integer mduoSeat,
                                   Integer minfant,Integer munaccompaniedminor,String modekey,String dohop,String promoCode ){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_DEPARTURE_FROM,frmcity);
        cv.put(COL_ARR_TO,tocity);
        cv.put(COL_DEPARTURE_FROM2,frmmultiCiy);
        cv.put(COL_ARR_TO2,tomultiCiy);
        cv.put(COL_DEPARTURE_STATTION,frmstation);
        cv.put(COL_ARRIVAL_STATTION,tostation);
        cv.put(COL_DEPADRTURE_DATE,dpdate);
        cv.put(COL_RETURN_DATE,ardate);
        cv.put(COL_DEP_STATION_INMULTIPLE,dpstmultiple);
        cv.put(COL_ARRIVAL_STATTION_INMULTIPLE,arstmultiple);
        cv.put(COL_ADULTS_COUNT,madult);
        cv.put(COL_CHILDS_COUNT,mchild);
        cv.put(COL_DUOSEAT_COUNT,mduoSeat);
        cv.put(COL_INFANTS_COUNT,minfant);
        cv.put(COL_UNACCOMAPNIEDMINORS_COUNT,munaccompaniedminor);
        cv.put(COL_TRAVEL_MODE,modekey);
        cv.put(EXTERNAL_SEARCH_ENGINE,dohop);
        cv.put(PROMO_CODE,promoCode);
        sqLiteDatabase.insert(TABLE_RECENT_SEARCH,null,cv);
    }



    /**
     * The argument is appended after "select * from " as written, so it can carry a table name
     * followed by a where clause. The returned cursor is open and already on its first row. The
     * caller must close it and should check getCount before reading.
     */
    public Cursor getData(String query) {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select * from " + query;
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }

    /**
     * A linear, case-sensitive exact match. A model field named Pnr would not match the pnr column
     * and would stay unset.
     */
    private static boolean hasInArray(String[] columnNames, String name)
    {
        for (String columnName : columnNames){
            if (columnName.equals(name)) return true;
        }
        return false;
    }

    /**
     * Despite the name it only inserts, never updates. It walks the object's own declared fields
     * (not inherited ones), uses each field name as the column name and builds one ContentValues.
     * A field that fails to read is skipped silently by the empty catch.
     */
    public int insertOrUpdateTable(String tableName,Object object){
        SQLiteDatabase sqLiteDatabase=null;
        Class<?> objectClass = object.getClass();
        sqLiteDatabase=this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        for (Field field : objectClass
                .getDeclaredFields()) {

            try {

                field.setAccessible(true);

                // _id is left out so SQLite can assign the row id itself.
                if (field.getName().equals("_id")) {
                    continue;
                }

                // Primitive fields are read through reflection as boxed values and put with their
                // matching ContentValues type. Booleans become 1 or 0.
                if (field.getType().isPrimitive()) {

                    if (field.getType().getName().equals("long")) {

                        cv.put(field.getName(), (Long) field.get(object));

                    } else if (field.getType().getName().equals("int")) {

                        cv.put(field.getName(), (Integer) field.get(object));

                    } else if (field.getType().getName().equals("boolean")) {

                        cv.put(field.getName(), (Boolean) field.get(object) ? 1 : 0);

                    } else if (field.getType().getName().equals("double")) {

                        cv.put(field.getName(), (Double) field.get(object));

                    } else if (field.getType().getName().equals("short")) {

                        cv.put(field.getName(), (Short) field.get(object));

                    } else if (field.getType().getName().equals("byte")) {

                        cv.put(field.getName(), (Byte) field.get(object));

                    } else if (field.getType().getName().equals("float")) {

                        cv.put(field.getName(), (Float) field.get(object));
                    }
                }

                // Primitive fields already put above are never null here. None of the wrapper
                // checks below equals a primitive class such as long, so primitives are not put
                // twice. Null wrapper and String fields are skipped, and their columns stay NULL.
                if(field.get(object) == null){
                    continue;
                }
                if (field.getType() == Long.class) {

                    cv.put(field.getName(), (Long) field.get(object));

                } else if (field.getType() == Integer.class) {

                    cv.put(field.getName(), (Integer) field.get(object));

                } else if (field.getType() == Boolean.class) {

                    cv.put(field.getName(), (Boolean) field.get(object) ? 1 : 0);

                } else if (field.getType() == String.class) {

                    // Text is trimmed before storing, so "  X " is saved as "X".
                    cv.put(field.getName(), ((String) field.get(object)).trim());

                } else if (field.getType() == Double.class) {

                    cv.put(field.getName(), (Double) field.get(object));

                } else if (field.getType() == Short.class) {

                    cv.put(field.getName(), (Short) field.get(object));
                } else if (field.getType() == Byte.class) {

                    cv.put(field.getName(), (Byte) field.get(object));

                } else if (field.getType().getName().equals("[B")) {

                    // [B is the runtime name of byte[], so raw byte arrays are stored as a blob.
                    cv.put(field.getName(), (byte[]) field.get(object));

                } else if (field.getType() == Float.class) {

                    cv.put(field.getName(), (Float) field.get(object));
                }
            }catch (Exception e){

            }
        }
        // insert returns the new row id, or -1 when SQLite rejects the row (for example a field
        // whose name is not a column). intValue keeps only the low 32 bits of the id.
        Long resultId =  sqLiteDatabase.insert(tableName,null,cv);
        return resultId.intValue();
    }


    /**
     * Builds one instance of classType per row of the given table matching pnr, origin and
     * destination, copying each column into the field of the same name. The table must have those
     * three columns; boardingpass and boardingSeg do. The cursor and the database are closed
     * before returning.
     */
    public <T> ArrayList<T> getDateDev2(String tabel_name, Class<T> classType,String pnr,String origin,String Destination){
        ArrayList<T> tArrayList = new ArrayList<T>();
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        String sql="select * from " + tabel_name+" where  "+COL_PNR+"=?"+" and "+COL_ORIGIN+"=?"+" and "+COL_DESTINATION+"=?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(pnr), String.valueOf(origin), String.valueOf(Destination)});
        if (cursor.moveToFirst()){
            do {

                T object = null;
                try {
                    // newInstance needs an accessible no-argument constructor. If it fails, object
                    // stays null, every field.set below throws and is printed, and a null element
                    // is still added to the list.
                    object = classType.newInstance();

                } catch (InstantiationException | IllegalAccessException e1) {

                }

                for (Field field : classType.getDeclaredFields()) {

                    try {
                        field.setAccessible(true);

                        // Fields without a same-named column keep their default value, so a model
                        // may hold extra fields freely.
                        if (hasInArray(cursor.getColumnNames(),field.getName())) {
                            if (field.getType().isPrimitive()) {

                                if (field.getType().getName().equals("long")) {

                                    field.set(object,cursor.getLong(cursor.getColumnIndex(field.getName())));

                                } else if (field.getType().getName().equals("int")) {

                                    field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                                } else if (field.getType().getName().equals("boolean")) {
                                    // Stored 1 becomes true; any other integer, including 0 from a
                                    // NULL column, becomes false.
                                    if(cursor.getInt(cursor.getColumnIndex(field.getName())) == 1){
                                        field.set(object, true);
                                    }else{
                                        field.set(object, false);
                                    }

                                } else if (field.getType().getName().equals("double")) {

                                    // The double is parsed from the column text. A NULL column
                                    // gives a null string, parseDouble throws, the catch prints
                                    // it, and the field keeps its default.
                                    field.set(object,Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));

                                } else if (field.getType().getName().equals("short")) {

                                    field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                                } else if (field.getType().getName().equals("byte")) {

                                    field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                                } else if (field.getType().getName().equals("float")) {

                                    field.set(object,cursor.getFloat(cursor.getColumnIndex(field.getName())));

                                }
                            }

                            if (field.getType() == Long.class) {

                                field.set(object,cursor.getLong(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Integer.class) {

                                field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Boolean.class) {

                                if(cursor.getInt(cursor.getColumnIndex(field.getName())) == 1){
                                    field.set(object, true);
                                }else{
                                    field.set(object, false);
                                }

                            } else if (field.getType() == String.class) {

                                // getString returns null for a NULL column, so String fields can
                                // end up null.
                                field.set(object,cursor.getString(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Double.class) {

                                field.set(object,Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));

                            } else if (field.getType() == Short.class) {

                                field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Byte.class) {

                                field.set(object, cursor.getInt(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Byte[].class) {

                                field.set(object, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType().getName().equals("[B")) {
                                field.set(object, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Float.class) {

                                field.set(object, Float.parseFloat(cursor.getString(cursor.getColumnIndex(field.getName()))));

                            }
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

                tArrayList.add(object);

            }while (cursor.moveToNext());
        }

        // Closing the database here means the next call on this helper reopens it through
        // getWritableDatabase.
        if(cursor!=null){
            cursor.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }
        return tArrayList;
    }

    /**
     * Same row-to-object mapping as getDateDev2. The query depends on two switches: isFiltered
     * adds a pnr filter, and a non-empty segKey replaces whatever was chosen with a
     * pnr-plus-segment filter. segKey must not be null because equals is called on it.
     */
    public <T> ArrayList<T> getDateDev(String tabel_name, Class<T> classType,boolean isFiltered,String pnr,String segKey){
        ArrayList<T> tArrayList = new ArrayList<T>();
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        String sql;
        Cursor cursor;
        // Unfiltered reads the whole table. Filtered binds pnr, so String.valueOf turns a null pnr
        // into the text "null".
        if (!isFiltered) {
            sql="select * from " + tabel_name;
            cursor = sqLiteDatabase.rawQuery(sql, null);
        } else {
            sql = "select * from " + tabel_name + " where " + COL_PNR + " =?";
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(pnr)});
        }
        // This runs after the isFiltered choice and overrides it. For example, isFiltered false
        // with segKey "S1" still ends with the query "pnr = ? AND segKey = ?", bound to pnr and
        // "S1". Only an empty segKey keeps the first query.
        if (!segKey.equals("")) {
            sql = "select * from " + tabel_name + " where " + COL_PNR + " =?"+" AND "+COL_SEG_KEY+"=?";
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(pnr), String.valueOf(segKey)});
        }
        if (cursor.moveToFirst()){

            do {

                T object = null;
                try {
                    object = classType.newInstance();

                } catch (InstantiationException | IllegalAccessException e1) {

                }

                // Each declared field of classType is tried against the row's column names.
                // Primitive and wrapper types are handled in two separate passes, as in
                // getDateDev2.
                for (Field field : classType.getDeclaredFields()) {

                    try {
                        field.setAccessible(true);

                        if (hasInArray(cursor.getColumnNames(),field.getName())) {
                            if (field.getType().isPrimitive()) {

                                if (field.getType().getName().equals("long")) {

                                    field.set(object,cursor.getLong(cursor.getColumnIndex(field.getName())));

                                } else if (field.getType().getName().equals("int")) {

                                    field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                                } else if (field.getType().getName().equals("boolean")) {
                                    if(cursor.getInt(cursor.getColumnIndex(field.getName())) == 1){
                                        field.set(object, true);
                                    }else{
                                        field.set(object, false);
                                    }

                                } else if (field.getType().getName().equals("double")) {

                                    field.set(object,Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));

                                } else if (field.getType().getName().equals("short")) {

                                    field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                                } else if (field.getType().getName().equals("byte")) {

                                    field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                                } else if (field.getType().getName().equals("float")) {

                                    field.set(object,cursor.getFloat(cursor.getColumnIndex(field.getName())));

                                }
                            }

                            // For a primitive field, getType is a primitive class, so none of
                            // these wrapper comparisons is true and the field is not set a second
                            // time.
                            if (field.getType() == Long.class) {

                                field.set(object,cursor.getLong(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Integer.class) {

                                field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Boolean.class) {

                                if(cursor.getInt(cursor.getColumnIndex(field.getName())) == 1){
                                    field.set(object, true);
                                }else{
                                    field.set(object, false);
                                }

                            } else if (field.getType() == String.class) {

                                field.set(object,cursor.getString(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Double.class) {

                                field.set(object,Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));

                            } else if (field.getType() == Short.class) {

                                field.set(object,cursor.getInt(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Byte.class) {

                                field.set(object, cursor.getInt(cursor.getColumnIndex(field.getName())));

                             } else if (field.getType() == Byte[].class) {

                                 field.set(object, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                             } else if (field.getType().getName().equals("[B")) {
                                field.set(object, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                            } else if (field.getType() == Float.class) {

                                 field.set(object, Float.parseFloat(cursor.getString(cursor.getColumnIndex(field.getName()))));

                             }
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

                tArrayList.add(object);

            }while (cursor.moveToNext());
        }

        if(cursor!=null){
            cursor.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }
        return tArrayList;
    }
    /**
     * Returns every product row. The cursor is already on its first row, so a caller loop that
     * starts with moveToNext would skip that row. The caller closes the cursor.
     */
    public Cursor getAllProducts() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select * from " + TABLE_MEALS;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }

    /**
     * Despite the name, this reads the stations table, not the countries table. Each row is one
     * station with its city and country columns.
     */
    public Cursor getAllCountries() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select * from " + TABLE_STATIONS;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }

    /**
     * Returns one row per distinct station version text. An empty table gives a cursor with no
     * rows.
     */
    public Cursor getVersion() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select distinct "+STATION_VERSION +  " from " + TABLE_STATIONS;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }
    /**
     * Returns distinct city names from citytable, so two rows with the same name appear once.
     */
    public Cursor getAllcities() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select distinct "+COL_CITY_NAME +  " from " + TABLE_CITIES;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }
    /**
     * Returns distinct title descriptions only. getTitlekey maps a chosen description back to its
     * full row.
     */
    public Cursor getALLTitles() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select distinct "+TITLE_DESCRIPTION +  " from " + TABLE_RESOURCE_TITLE;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }
    /**
     * Keeps only rows whose activestatus text is exactly the string 'false', and returns their
     * distinct names. getDocTypecode turns a chosen name back into a code.
     */
    public Cursor getALLDocTypes() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select distinct "+DOC_NAME +" from " + TABLE_DOCUMENT_TYPE +" where "+DOC_ISACTIVE+"='false'";

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }

    /**
     * Matches on description, not key, and returns every matching row with all columns. The key is
     * then read from the titlekey column.
     */
    public Cursor getTitlekey(String key) {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select * from " + TABLE_RESOURCE_TITLE+" where "+ TITLE_DESCRIPTION +"=?";

        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(key)});
        cursor.moveToFirst();
        return cursor;

    }

    /**
     * Returns distinct country names from the countries table, the list that getSpinnerCountryCode
     * and getSpinnerArea take back as input.
     */
    public Cursor getALLCountriesVals() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select distinct "+COL_COUNTRY_NAME +  " from " + TABLE_COUNTRIES;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }
    /**
     * Returns distinct ISD codes. Two countries sharing a code appear once, so a position in this
     * list does not line up with the country-name list.
     */
    public Cursor getAreacodes() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select distinct "+COL_ISD_CODE +  " from " + TABLE_COUNTRIES;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }

    public Cursor getAllCountriesData() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select * from " + TABLE_COUNTRIES;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }

    /**
     * Returns every profile row. It shows more than one profile if insertuserprofile ran again
     * without deleterUSerprofile.
     */
    public Cursor getUserdetails() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select * from " + TABLE_USER_PROFILE;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }
    public Cursor getTraveldocDetails() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select * from " + TABLE_TRAVEL_DOCS;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }
    /**
     * Returns every sector alert row with all six columns.
     */
    public Cursor getAllAlerts() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select * from " + TABLE_ALERT_MESSAGES;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }
    /**
     * Uses the same five keys as updateProduct and deleteproduct, so a non-empty result tells the
     * caller that an update will hit a row. tableName comes from the caller but must have these
     * five columns.
     */
    public Cursor getProducts(String tableName,String passengerKey, String productName,String legkey, String purchased,Integer inbundle) {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql = "select * from " + tableName + " where " + COL_PASSENGERKEY + "=?" + " AND " + COL_PRODUCTTITLE + "=?"  + " AND " + COL_PURCHASDED + "=?"  + " AND " + COL_LEGKEY + "=?"  + " AND " + COL_INBUNDLE + "=?" ;
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(passengerKey), String.valueOf(productName), String.valueOf(purchased), String.valueOf(legkey), String.valueOf(inbundle)});
        cursor.moveToFirst();
        return cursor;

    }
    /**
     * Filters on passenger and title only, across all legs, purchase states and bundle flags.
     */
    public Cursor getModifyProducts(String tableName,String passengerKey, String productName,String legkey) {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql = "select * from " + tableName + " where " + COL_PASSENGERKEY + "=?" + " AND " + COL_PRODUCTTITLE + "=?" ;
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(passengerKey), String.valueOf(productName)});
        cursor.moveToFirst();
        return cursor;

    }

    /**
     * All products of one passenger on one leg, in any purchase or bundle state.
     */
    public Cursor getProductsByPassengerKey(String tableName,String passengerKey,String legkey) {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql = "select * from " + tableName + " where " + COL_PASSENGERKEY + "=?" +" AND "+ COL_LEGKEY + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(passengerKey), String.valueOf(legkey)});
        cursor.moveToFirst();
        return cursor;

    }

    /**
     * Narrows getProductsByPassengerKey by the purchased text. The bound order is passenger,
     * purchased, leg, matching the placeholders.
     */
    public Cursor getProductsByPassengerKeyNotPurchased(String tableName,String passengerKey,String legkey,String purchased) {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql = "select * from " + tableName + " where " + COL_PASSENGERKEY + "=?" +" AND "+ COL_PURCHASDED + "=?" +" AND "+ COL_LEGKEY + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(passengerKey), String.valueOf(purchased), String.valueOf(legkey)});
        cursor.moveToFirst();
        return cursor;

    }
    /**
     * The companion lookup to updateProductBasedOnPrice, matching on the price bound as
     * String.valueOf(price).
     */
    public Cursor getProductsBasedOnPrice(String tableName,String passengerKey, String productName,String legkey, String purchased,float price) {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql = "select * from " + tableName + " where " + COL_PASSENGERKEY + "=?" + " AND " + COL_PRODUCTTITLE + "=?"  + " AND " + COL_PURCHASDED + "=?"  + " AND " + COL_LEGKEY + "=?"  + " AND " + COL_WEBPRICE + "=?" ;
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(passengerKey), String.valueOf(productName), String.valueOf(purchased), String.valueOf(legkey), String.valueOf(price)});
        cursor.moveToFirst();
        return cursor;

    }
    public Cursor getbrowserId() {
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getWritableDatabase();
        String sql="select * from " + TABLE_BROWSERID;

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;

    }

    /**
     * Get total value
     */
    public float getTotalValue(String legKey, boolean isAvoidedPassengers){
        // The running total is a float. Each matching row adds qty times webPrice; for example,
        // rows (2 × 3.5) and (1 × 4.0) give 11.0.
        float total=0;
        SQLiteDatabase poSQLLiteDatabase=null;
        poSQLLiteDatabase=this.getWritableDatabase();
        // The bundle filter is written into the SQL as '0' rather than bound. Combined with the
        // zero price insertProducts gives bundled rows, bundled items never count.
        String query = "SELECT * FROM " + TABLE_MEALS+" where "+COL_LEGKEY+"=?" +" AND "+ COL_INBUNDLE + "='" + 0+"'" ;

        Cursor cursor = poSQLLiteDatabase.rawQuery(query, new String[]{String.valueOf(legKey)});
        if (cursor.moveToFirst()) {

            do {


                // When isAvoidedPassengers is set, a row counts only if its passenger key equals,
                // ignoring case, the key of a passenger in the singleton's normal list. A null or
                // empty list gives 0. Each matching list entry adds the row once.
                if(isAvoidedPassengers) {
                    if(SingeltonClass.Instance().getPasslistNormal() != null &&
                            !SingeltonClass.Instance().getPasslistNormal().isEmpty()){
                        for (int i = 0; i < SingeltonClass.Instance().getPasslistNormal().size(); i++) {
                            if(SingeltonClass.Instance().getPasslistNormal().get(i).getPasskey() != null &&
                                    !SingeltonClass.Instance().getPasslistNormal().get(i).getPasskey().isEmpty() &&
                                    cursor.getString(cursor.getColumnIndex(COL_PASSENGERKEY))!= null
                                    && !cursor.getString(cursor.getColumnIndex(COL_PASSENGERKEY)).isEmpty() && cursor.getString(cursor.getColumnIndex(COL_PASSENGERKEY)).equalsIgnoreCase(SingeltonClass.Instance().getPasslistNormal().get(i).getPasskey())){
                                total=total+(cursor.getInt(cursor.getColumnIndex(COL_QTY))*cursor.getFloat(cursor.getColumnIndex(COL_WEBPRICE)));

                            }
                        }

                    }


                }
                else {
                    // Without the passenger filter, every row on the leg that is not bundled is
                    // added.
                    total=total+(cursor.getInt(cursor.getColumnIndex(COL_QTY))*cursor.getFloat(cursor.getColumnIndex(COL_WEBPRICE)));
                }
            } while (cursor.moveToNext());
        }

        if(cursor!=null){
            cursor.close();
        }

        if (poSQLLiteDatabase!=null) {
            poSQLLiteDatabase.close();
        }

        return total;
    }

    /**
     * Get total by passenger
     */
    public float getTotalByPassenger(String passengerKey, String legKey){
        // Same arithmetic as getTotalValue, restricted to one passenger and one leg. For example,
        // qty 2 at 1.25 plus qty 1 at 3.0 gives 5.5.
        float total=0;
        SQLiteDatabase poSQLLiteDatabase=null;
        poSQLLiteDatabase=this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_MEALS+" where "+COL_PASSENGERKEY+"=?"+" AND "+COL_LEGKEY+"=?" +" AND "+ COL_INBUNDLE + "='" + 0+"'" ;

        Cursor cursor = poSQLLiteDatabase.rawQuery(query, new String[]{String.valueOf(passengerKey), String.valueOf(legKey)});
        if (cursor.moveToFirst()) {

            do {

                total=total+(cursor.getInt(cursor.getColumnIndex(COL_QTY))*cursor.getFloat(cursor.getColumnIndex(COL_WEBPRICE)));
            } while (cursor.moveToNext());
        }

        if(cursor!=null){
            cursor.close();
        }

        if (poSQLLiteDatabase!=null) {
            poSQLLiteDatabase.close();
        }

        return total;
    }

    /**
     * Get number of products
     */
    public int getNumberOfProducts(String passengerKey, String legKey) {

        int productsCount = 0;
        SQLiteDatabase poSQLLiteDatabase = null;
        poSQLLiteDatabase = this.getWritableDatabase();
        // SUM over quantities, with no bundle filter, so bundled items are counted here even
        // though the totals skip them.
        String query = "SELECT SUM("+ COL_QTY +") as productTotal FROM " + TABLE_MEALS +" where "+ COL_PASSENGERKEY + "=?" +" AND "+ COL_LEGKEY + "=?" ;

        Cursor cursor = poSQLLiteDatabase.rawQuery(query, new String[]{String.valueOf(passengerKey), String.valueOf(legKey)});
        // An aggregate query always returns one row. With no matches, SUM is NULL and getInt reads
        // it as 0, so the result is 0 rather than an empty cursor.
        if (cursor.moveToFirst()) {
            productsCount =cursor.getInt(cursor.getColumnIndex("productTotal"));
            return productsCount;
        }

        if(cursor!=null){
            cursor.close();
        }

        if (poSQLLiteDatabase!=null) {
            poSQLLiteDatabase.close();
        }

        return productsCount;
    }
    /**
     * Reads every saved search into a JSON array with one object per row, using short keys
     * (frmcity, tocity, dpdate, madult, …) rather than column names. The body is the same as
     * getRecentSearchData. Cursor and database are closed at the end of the loop.
     */
    public JSONArray getRecentSearchData5() throws Exception{
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getReadableDatabase();

        c=sqLiteDatabase.rawQuery("select * from "+ TABLE_RECENT_SEARCH ,null);
        JSONArray jsonArray = new JSONArray();
        if(c.getCount()==0){
            return  jsonArray;
        }
        if (c.moveToFirst()) {
            do {
                JSONObject jsonObject=new JSONObject();
                // Android's JSONObject.put removes the key when the value is null, so a NULL text
                // column leaves its key out of the object.
                jsonObject.put("frmcity",c.getString(c.getColumnIndex(COL_DEPARTURE_FROM)));
                jsonObject.put("tocity",c.getString(c.getColumnIndex(COL_ARR_TO)));
                jsonObject.put("frmmulticity",c.getString(c.getColumnIndex(COL_DEPARTURE_FROM2)));
                jsonObject.put("tomulticity",c.getString(c.getColumnIndex(COL_ARR_TO2)));
                jsonObject.put("frmstation",c.getString(c.getColumnIndex(COL_DEPARTURE_STATTION)));
                jsonObject.put("tostation",c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION)));
                jsonObject.put("dpdate",c.getString(c.getColumnIndex(COL_DEPADRTURE_DATE)));
                jsonObject.put("ardate",c.getString(c.getColumnIndex(COL_RETURN_DATE)));
                jsonObject.put("dpstmultiple",c.getString(c.getColumnIndex(COL_DEP_STATION_INMULTIPLE)));
                jsonObject.put("arstmultiple",c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION_INMULTIPLE)));
                // getInt reads a NULL count as 0, so these five keys are always present.
                jsonObject.put("madult",c.getInt(c.getColumnIndex(COL_ADULTS_COUNT)));
                jsonObject.put("mchild",c.getInt(c.getColumnIndex(COL_CHILDS_COUNT)));
                jsonObject.put("mduoSeat",c.getInt(c.getColumnIndex(COL_DUOSEAT_COUNT)));
                jsonObject.put("minfant",c.getInt(c.getColumnIndex(COL_INFANTS_COUNT)));
                jsonObject.put("munaccompaniedminor",c.getInt(c.getColumnIndex(COL_UNACCOMAPNIEDMINORS_COUNT)));
                jsonObject.put("mode",c.getString(c.getColumnIndex(COL_TRAVEL_MODE)));
                jsonObject.put("promotionCode",c.getString(c.getColumnIndex(PROMO_CODE)));
                if(c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE))!=null) {
                    jsonObject.put("searchType", c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE)));
                }
                jsonArray.put(jsonObject);
            }while (c.moveToNext());
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return jsonArray;

    }
    /**
     * Builds the same array as getRecentSearchData5, row for row and key for key.
     */
    public JSONArray getRecentSearchData() throws Exception{
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getReadableDatabase();

        c=sqLiteDatabase.rawQuery("select * from "+ TABLE_RECENT_SEARCH ,null);
        JSONArray jsonArray = new JSONArray();
        if(c.getCount()==0){
            return  jsonArray;
        }
        if (c.moveToFirst()) {
            do {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("frmcity",c.getString(c.getColumnIndex(COL_DEPARTURE_FROM)));
                jsonObject.put("tocity",c.getString(c.getColumnIndex(COL_ARR_TO)));
                jsonObject.put("frmmulticity",c.getString(c.getColumnIndex(COL_DEPARTURE_FROM2)));
                jsonObject.put("tomulticity",c.getString(c.getColumnIndex(COL_ARR_TO2)));
                jsonObject.put("frmstation",c.getString(c.getColumnIndex(COL_DEPARTURE_STATTION)));
                jsonObject.put("tostation",c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION)));
                jsonObject.put("dpdate",c.getString(c.getColumnIndex(COL_DEPADRTURE_DATE)));
                jsonObject.put("ardate",c.getString(c.getColumnIndex(COL_RETURN_DATE)));
                jsonObject.put("dpstmultiple",c.getString(c.getColumnIndex(COL_DEP_STATION_INMULTIPLE)));
                jsonObject.put("arstmultiple",c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION_INMULTIPLE)));
                jsonObject.put("madult",c.getInt(c.getColumnIndex(COL_ADULTS_COUNT)));
                jsonObject.put("mchild",c.getInt(c.getColumnIndex(COL_CHILDS_COUNT)));
                jsonObject.put("mduoSeat",c.getInt(c.getColumnIndex(COL_DUOSEAT_COUNT)));
                jsonObject.put("minfant",c.getInt(c.getColumnIndex(COL_INFANTS_COUNT)));
                jsonObject.put("munaccompaniedminor",c.getInt(c.getColumnIndex(COL_UNACCOMAPNIEDMINORS_COUNT)));
                jsonObject.put("mode",c.getString(c.getColumnIndex(COL_TRAVEL_MODE)));
                jsonObject.put("promotionCode",c.getString(c.getColumnIndex(PROMO_CODE)));
                // searchType appears only for rows whose external search column is not null; rows
                // saved before upgrade step 1 have NULL there.
                if(c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE))!=null) {
                    jsonObject.put("searchType", c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE)));
                }
                jsonArray.put(jsonObject);
            }while (c.moveToNext());
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return jsonArray;

    }
    /**
     * Collects the station codes used in saved searches and returns at most five distinct ones.
     * The main departure and arrival are taken from every row, and the second-leg stations only
     * when they are not empty.
     */
    public HashSet<String> getRecentSearchstationsData() {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getReadableDatabase();

        c=sqLiteDatabase.rawQuery("select * from "+ TABLE_RECENT_SEARCH ,null);
        JSONArray jsonArray = new JSONArray();
        HashSet<String>hashSet=new HashSet<>();
        HashSet<String>finalhash=new HashSet<>();

        List<String> list=new ArrayList<>();

        if(c.getCount()==0){
            return   hashSet;
        }
        if (c.moveToFirst()) {
            do {
                // hashSet is filled alongside list, but only its empty form is ever returned, on
                // the no-rows path. The result is built from list.
                hashSet.add(c.getString(c.getColumnIndex(COL_DEPARTURE_STATTION)));
                hashSet.add(c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION)));
                list.add(c.getString(c.getColumnIndex(COL_DEPARTURE_STATTION)));
                list.add(c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION)));
                // TextUtils.isEmpty treats null and "" alike, so second-leg codes that are missing
                // or blank are left out.
                if (!TextUtils.isEmpty(c.getString(c.getColumnIndex(COL_DEP_STATION_INMULTIPLE)))) {
                    hashSet.add(c.getString(c.getColumnIndex(COL_DEP_STATION_INMULTIPLE)));
                    list.add(c.getString(c.getColumnIndex(COL_DEP_STATION_INMULTIPLE)));
                }
                if (!TextUtils.isEmpty(c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION_INMULTIPLE)))) {
                    hashSet.add(c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION_INMULTIPLE)));
                    list.add(c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION_INMULTIPLE)));
                }

            }while (c.moveToNext());

            // most recent stations first, without duplicates, at most five
            Collections.reverse(list);
            // The LinkedHashSet keeps the first occurrence of each code in the reversed list. For
            // example, rows A→B then B→C give list [A,B,B,C], reversed [C,B,B,A], and distinct
            // [C,B,A].
            HashSet<String> distinctStations=new LinkedHashSet<String>(list);
            int count =0;
            for(String station:distinctStations) {
               // The break happens once five codes have been taken (count 0 to 4). finalhash is a
               // plain HashSet, so it keeps which codes were chosen but not the sequence.
               if(count >4){
                   break;
               }
                finalhash.add(station);
                count=count+1;
            }
            System.out.println("The iterator values are: ");
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }

        return finalhash;

    }
    /**
     * Finds saved searches in which the given code appears in any of the four station columns, and
     * collects every station code from those rows. The code itself is included whenever it
     * matched.
     */
    public HashSet<String> getRecentSearchstationsDatato(String from) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getReadableDatabase();

        // The same value is bound four times, once per station column, joined with OR.
        c=sqLiteDatabase.rawQuery("select * from "+ TABLE_RECENT_SEARCH+" where "+COL_DEPARTURE_STATTION+"=? or "+COL_ARRIVAL_STATTION+"=? or "+COL_DEP_STATION_INMULTIPLE+"=? or "+COL_ARRIVAL_STATTION_INMULTIPLE+"=?" ,
                new String[]{String.valueOf(from), String.valueOf(from), String.valueOf(from), String.valueOf(from)});
        JSONArray jsonArray = new JSONArray();
        HashSet<String> hashSet=new HashSet<>();
        HashSet<String>finalhash=new HashSet<>();

        if(c.getCount()==0){
            return   hashSet;
        }
        int count =0;
        if (c.moveToFirst()) {
            do {
                hashSet.add(c.getString(c.getColumnIndex(COL_DEPARTURE_STATTION)));
                hashSet.add(c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION)));
                if (!TextUtils.isEmpty(c.getString(c.getColumnIndex(COL_DEP_STATION_INMULTIPLE)))) {
                    hashSet.add(c.getString(c.getColumnIndex(COL_DEP_STATION_INMULTIPLE)));
                }
                if (!TextUtils.isEmpty(c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION_INMULTIPLE)))) {
                    hashSet.add(c.getString(c.getColumnIndex(COL_ARRIVAL_STATTION_INMULTIPLE)));
                }

            }while (c.moveToNext());

            // Takes the first five codes in the HashSet's iteration order. That order is not
            // insertion order, so which five are kept is unspecified when more exist.
            Iterator<String> iterator = hashSet.iterator();
            System.out.println("The iterator values are: ");
            while (iterator.hasNext() && count <5){
                count=count+1;
                finalhash.add(String.valueOf( iterator.next()));
            }
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }

        return finalhash;

    }
    /**
     * Lists every station whose city name equals the argument, one JSON object per station. Keys
     * follow getToData's set: scode, sname, ctnme, conme, currencyCode, Arabic names, airport
     * names, and optional searchType.
     */
    public JSONArray getnearbydata(String cityname) throws Exception {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getReadableDatabase();

        c=sqLiteDatabase.rawQuery("select * from "+ TABLE_STATIONS+" where "+ COL_CITYNAME+"=?" ,new String[]{String.valueOf(cityname)});
        JSONArray jsonArray = new JSONArray();
        if(c.getCount()==0){
            return  jsonArray;
        }
        if (c.moveToFirst()) {
            do {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("scode",c.getString(c.getColumnIndex(COL_STCODE)));
                jsonObject.put("sname",c.getString(c.getColumnIndex(COL_STNAME)));
                jsonObject.put("ctnme",c.getString(c.getColumnIndex(COL_CITYNAME)));
                jsonObject.put("conme",c.getString(c.getColumnIndex(COL_COUNNAME)));
                jsonObject.put("currencyCode",c.getString(c.getColumnIndex(COL_CUURENCYCODE)));
                jsonObject.put("arabicCouName",c.getString(c.getColumnIndex(ARABIC_COUNTRY_NAME)));
                jsonObject.put("arabicCityName",c.getString(c.getColumnIndex(ARABIC_CITY_NAME)));
                jsonObject.put("enAirportName",c.getString(c.getColumnIndex(EN_AIRPORTNAME)));
                jsonObject.put("arAirportName",c.getString(c.getColumnIndex(AR_AIRPORTNAME)));
                jsonObject.put("ruAirportName",c.getString(c.getColumnIndex(RU_AIRPORTNAME)));
                if(c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE))!=null) {
                    jsonObject.put("searchType", c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE)));
                }
                jsonArray.put(jsonObject);
            }while (c.moveToNext());
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return jsonArray;
    }
    /**
     * DISTINCT * with a filter on the primary key stacode can give at most one row, so the array
     * holds zero or one station object.
     */
    public JSONArray getRecentlist(String key) throws Exception {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getReadableDatabase();

        c=sqLiteDatabase.rawQuery("select distinct * from "+ TABLE_STATIONS+" where  "+ COL_STCODE+"=?" ,new String[]{String.valueOf(key)});
        JSONArray jsonArray = new JSONArray();
        if(c.getCount()==0){
            return  jsonArray;
        }
        if (c.moveToFirst()) {
            do {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("scode",c.getString(c.getColumnIndex(COL_STCODE)));
                jsonObject.put("sname",c.getString(c.getColumnIndex(COL_STNAME)));
                jsonObject.put("ctnme",c.getString(c.getColumnIndex(COL_CITYNAME)));
                jsonObject.put("conme",c.getString(c.getColumnIndex(COL_COUNNAME)));
                jsonObject.put("arabicCouName",c.getString(c.getColumnIndex(ARABIC_COUNTRY_NAME)));
                jsonObject.put("arabicCityName",c.getString(c.getColumnIndex(ARABIC_CITY_NAME)));
                jsonObject.put("currencyCode",c.getString(c.getColumnIndex(COL_CUURENCYCODE)));
                jsonObject.put("enAirportName",c.getString(c.getColumnIndex(EN_AIRPORTNAME)));
                jsonObject.put("arAirportName",c.getString(c.getColumnIndex(AR_AIRPORTNAME)));
                jsonObject.put("ruAirportName",c.getString(c.getColumnIndex(RU_AIRPORTNAME)));
                if(c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE))!=null) {
                    jsonObject.put("searchType", c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE)));
                }
                jsonArray.put(jsonObject);
            }while (c.moveToNext());
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return jsonArray;
    }
    /**
     * Same lookup and output as getRecentlist. Because stacode is the primary key, the array has
     * at most one element.
     */
    public JSONArray getToData(String code) throws Exception {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getReadableDatabase();

        c=sqLiteDatabase.rawQuery("select * from "+ TABLE_STATIONS+" where "+COL_STCODE+"=?" ,new String[]{String.valueOf(code)});
        JSONArray jsonArray = new JSONArray();
        if(c.getCount()==0){
            return  jsonArray;
        }
        if (c.moveToFirst()) {
            do {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("scode",c.getString(c.getColumnIndex(COL_STCODE)));
                jsonObject.put("sname",c.getString(c.getColumnIndex(COL_STNAME)));
                jsonObject.put("ctnme",c.getString(c.getColumnIndex(COL_CITYNAME)));
                jsonObject.put("conme",c.getString(c.getColumnIndex(COL_COUNNAME)));
                jsonObject.put("currencyCode",c.getString(c.getColumnIndex(COL_CUURENCYCODE)));
                jsonObject.put("arabicCouName",c.getString(c.getColumnIndex(ARABIC_COUNTRY_NAME)));
                jsonObject.put("arabicCityName",c.getString(c.getColumnIndex(ARABIC_CITY_NAME)));
                jsonObject.put("enAirportName",c.getString(c.getColumnIndex(EN_AIRPORTNAME)));
                jsonObject.put("arAirportName",c.getString(c.getColumnIndex(AR_AIRPORTNAME)));
                jsonObject.put("ruAirportName",c.getString(c.getColumnIndex(RU_AIRPORTNAME)));
                if(c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE))!=null) {
                    jsonObject.put("searchType", c.getString(c.getColumnIndex(EXTERNAL_SEARCH_ENGINE)));
                }
                jsonArray.put(jsonObject);
            }while (c.moveToNext());
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return jsonArray;

    }

    /**
     * Returns the city name of the station with this code, or null when no station matches. The
     * cursor and database are closed before returning.
     */
    public String getcityname(String key) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String city=null;
        c=sqLiteDatabase.rawQuery("select "+COL_CITYNAME+" from "+ TABLE_STATIONS+" where "+COL_STCODE+"=?" ,new String[]{String.valueOf(key)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            city=c.getString(c.getColumnIndex(COL_CITYNAME));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  city;
    }

    /**
     * Returns the country name stored on the station row, not a value from the countries table.
     * The result is null when no station matches.
     */
    public String getFullCouName(String code) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String fullCountry=null;
        c=sqLiteDatabase.rawQuery("select "+COL_COUNNAME+" from "+ TABLE_STATIONS+" where "+COL_STCODE+"=?" ,new String[]{String.valueOf(code)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            fullCountry=c.getString(c.getColumnIndex(COL_COUNNAME));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  fullCountry;
    }
    /**
     * Goes from city name to a station code. A city with several stations yields the code from
     * whichever matching row SQLite returns first.
     */
    public String getCityCode(String cityname){
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String cityCode=null;
        c=sqLiteDatabase.rawQuery("select "+COL_STCODE+" from "+ TABLE_STATIONS+" where "+COL_CITYNAME+"=?" ,new String[]{String.valueOf(cityname)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            cityCode=c.getString(c.getColumnIndex(COL_STCODE));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  cityCode;
    }
    /**
     * Returns the country code column of the first station row in that city, or null.
     */
    public String getCountryCodeByCity(String cityname){
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String countryCode=null;
        c=sqLiteDatabase.rawQuery("select "+COL_COUNCODE+" from "+ TABLE_STATIONS+" where "+COL_CITYNAME+"=?" ,new String[]{String.valueOf(cityname)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            countryCode=c.getString(c.getColumnIndex(COL_COUNCODE));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  countryCode;
    }

    /**
     * Looks up the countries table by its conCode column and returns the English country name, or
     * null.
     */
    public String getCountryNameByCode(String countryCode){
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String countryName=null;
        c=sqLiteDatabase.rawQuery("select "+COL_COUNTRY_NAME+" from "+ TABLE_COUNTRIES+" where "+COL_COUNTRY_CODEV+"=?" ,new String[]{String.valueOf(countryCode)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            countryName=c.getString(c.getColumnIndex(COL_COUNTRY_NAME));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  countryName;
    }

    /**
     * Despite its name, the query matches the country code column, exactly as getCountryNameByCode
     * does, so both return the same value for the same input.
     */
    public String getCountryNameByCity(String countryCode){
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String countryName=null;
        c=sqLiteDatabase.rawQuery("select "+COL_COUNTRY_NAME+" from "+ TABLE_COUNTRIES+" where "+COL_COUNTRY_CODEV+"=?" ,new String[]{String.valueOf(countryCode)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            countryName=c.getString(c.getColumnIndex(COL_COUNTRY_NAME));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  countryName;
    }
    /**
     * Returns the currency code stored on the station row, or null if no station has this code.
     */
    public String getCurrencyCodeByStation(String stationCode){
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String currencyCode=null;
        c=sqLiteDatabase.rawQuery("select "+COL_CUURENCYCODE+" from "+ TABLE_STATIONS+" where "+COL_STCODE+"=?" ,new String[]{String.valueOf(stationCode)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            currencyCode=c.getString(c.getColumnIndex(COL_CUURENCYCODE));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  currencyCode;
    }

    /**
     * Goes from a country name (as shown by getALLCountriesVals) back to its conCode. With
     * duplicate names, the first matching row wins.
     */
    public String getSpinnerCountryCode(String spinneritem) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String s=null;
        c=sqLiteDatabase.rawQuery("select "+COL_COUNTRY_CODEV+" from "+ TABLE_COUNTRIES+" where "+COL_COUNTRY_NAME+"=?" ,new String[]{String.valueOf(spinneritem)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            s = c.getString(c.getColumnIndex(COL_COUNTRY_CODEV));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return s;
    }
    /**
     * Goes from a country name to its ISD code text, or null.
     */
    public String getSpinnerArea(String spinneritem) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String s=null;
        c=sqLiteDatabase.rawQuery("select "+COL_ISD_CODE+" from "+ TABLE_COUNTRIES+" where "+COL_COUNTRY_NAME+"=?" ,new String[]{String.valueOf(spinneritem)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            s = c.getString(c.getColumnIndex(COL_ISD_CODE));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return s;
    }

    /**
     * Goes from a country code to its ISD code, the reverse of getSpinnerCountryCode followed by
     * getSpinnerArea.
     */
    public String getIsdCode(String codev) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String s=null;
        c=sqLiteDatabase.rawQuery("select "+COL_ISD_CODE+" from "+ TABLE_COUNTRIES+" where "+COL_COUNTRY_CODEV+"=?" ,new String[]{String.valueOf(codev)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            s = c.getString(c.getColumnIndex(COL_ISD_CODE));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return s;
    }
    /**
     * Goes from conCode to the country name. It is the same query as getCountryNameByCode.
     */
    public String getSpinnerCountryName(String spinneritem) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String s=null;
        c=sqLiteDatabase.rawQuery("select "+COL_COUNTRY_NAME+" from "+ TABLE_COUNTRIES+" where "+COL_COUNTRY_CODEV+"=?" ,new String[]{String.valueOf(spinneritem)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            s = c.getString(c.getColumnIndex(COL_COUNTRY_NAME));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return s;
    }
    /**
     * Matches the countryvalue3C column, filled from insertCountry's code3C argument, and returns
     * the country name.
     */
    public String getSpinnerCountryNameBy3Code(String spinneritem) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String s=null;
        c=sqLiteDatabase.rawQuery("select "+COL_COUNTRY_NAME+" from "+ TABLE_COUNTRIES+" where "+COL_COUNTRY_CODE3C+"=?" ,new String[]{String.valueOf(spinneritem)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            s = c.getString(c.getColumnIndex(COL_COUNTRY_NAME));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return s;
    }
    /**
     * Goes from title key to description, or null when the key is unknown.
     */
    public String getTitleValue(String code) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String s=null;
        c=sqLiteDatabase.rawQuery("select "+TITLE_DESCRIPTION+" from "+ TABLE_RESOURCE_TITLE+" where "+TITLE_KEY+"=?" ,new String[]{String.valueOf(code)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            s = c.getString(c.getColumnIndex(TITLE_DESCRIPTION));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return s;
    }
    /**
     * Finds the sector message whose trip type, departure station name and departure code all
     * match. The first matching row's message is used.
     */
    public String getalertdata(int triptype,String station,String code1){
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String value=null;
        c=sqLiteDatabase.rawQuery("select "+COL_SECTOR_MESSAGE+" from "+ TABLE_ALERT_MESSAGES+" where "+
                COL_TRIP_TYPE+"=? AND "+ COL_FROM_NAME+"=?"+" AND "+ COL_FROM_CODE+"=?",
                new String[]{String.valueOf(triptype), String.valueOf(station), String.valueOf(code1)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            value = c.getString(c.getColumnIndex(COL_SECTOR_MESSAGE));
        }
        // Returns the literal text "nocolumn" instead of null when no row matched or the message
        // was NULL, so callers compare against that string.
        if (value==null){
            value="nocolumn";
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }

        return value;

    }

    /**
     * The arrival-side twin of getalertdata. It matches on trip type, arrival station name and
     * arrival code, and returns "nocolumn" when nothing is found.
     */
    public String getalertdataTo(int triptype,String station1,String code){
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String value=null;
        c=sqLiteDatabase.rawQuery("select "+COL_SECTOR_MESSAGE+" from "+ TABLE_ALERT_MESSAGES+" where "+
                COL_TRIP_TYPE+"=? AND "+ COL_TO_NAME+"=?"+" AND "+ COL_To_CODE+"=?",
                new String[]{String.valueOf(triptype), String.valueOf(station1), String.valueOf(code)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            value = c.getString(c.getColumnIndex(COL_SECTOR_MESSAGE));
        }
        if (value==null){
            value="nocolumn";
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }

        return value;

    }
    /**
     * Returns only the arrival side of every alert (name, code, message, trip type). Trip type is
     * read with getString, so it appears in the JSON as text such as "1".
     */
    public JSONArray getALL() throws Exception {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        c=sqLiteDatabase.rawQuery("select "+COL_TO_NAME+","+COL_To_CODE+","+COL_SECTOR_MESSAGE+","+COL_TRIP_TYPE
                +" from "+ TABLE_ALERT_MESSAGES,null);
        JSONArray jsonArray = new JSONArray();
        if(c.getCount()==0){
            return  jsonArray;
        }
        if (c.moveToFirst()) {
            do {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("tostationname",c.getString(c.getColumnIndex(COL_TO_NAME)));
                jsonObject.put("tostationcode",c.getString(c.getColumnIndex(COL_To_CODE)));
                jsonObject.put("sectormessage",c.getString(c.getColumnIndex(COL_SECTOR_MESSAGE)));
                jsonObject.put("triptype",c.getString(c.getColumnIndex(COL_TRIP_TYPE)));
                jsonArray.put(jsonObject);
            }while (c.moveToNext());
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return jsonArray;

    }

    /**
     * Goes from a document name to its code, the reverse of getDocname. The result is null when
     * the name is not in the table.
     */
    public String getDocTypecode(String docname) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String code=null;
        c=sqLiteDatabase.rawQuery("select "+DOC_TYPE_CODE+" from "+ TABLE_DOCUMENT_TYPE+" where "+DOC_NAME+"=?" ,new String[]{String.valueOf(docname)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            code=c.getString(c.getColumnIndex(DOC_TYPE_CODE));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  code;
    }

    public String getDocname(String doccode) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String name=null;
        c=sqLiteDatabase.rawQuery("select "+DOC_NAME+" from "+ TABLE_DOCUMENT_TYPE+" where "+DOC_TYPE_CODE+"=?" ,new String[]{String.valueOf(doccode)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            name=c.getString(c.getColumnIndex(DOC_NAME));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  name;
    }
    /**
     * Returns the station name for a station code, or null.
     */
    public String    getairportname(String key) {
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getReadableDatabase();

        String name=null;
        c=sqLiteDatabase.rawQuery("select "+ COL_STNAME+" from "+ TABLE_STATIONS+" where "+COL_STCODE+"=?" ,new String[]{String.valueOf(key)});

        if (c.getCount() > 0 && c.moveToFirst()) {
            name=c.getString(c.getColumnIndex(COL_STNAME));
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return  name;
    }

    /**
     * Returns every destination listed for the given origin as objects with a single key,
     * tomarket. Duplicate pairs in the table give duplicate objects.
     */
    public JSONArray getMarketData(String key) throws Exception{
        Cursor c=null;
        SQLiteDatabase sqLiteDatabase=null;
        sqLiteDatabase = this.getReadableDatabase();
        c=sqLiteDatabase.rawQuery("select "+COL_To+" from "+ TABLE_MARKET+" where "+COL_From+"=?" ,new String[]{String.valueOf(key)});

        JSONArray jsonArray = new JSONArray();
        if(c.getCount()==0){
            return  jsonArray;
        }
        if (c.moveToFirst()) {
            do {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("tomarket",c.getString(c.getColumnIndex(COL_To)));
                jsonArray.put(jsonObject);
            }while (c.moveToNext());
        }

        if(c!=null){
            c.close();
        }

        if (sqLiteDatabase!=null) {
            sqLiteDatabase.close();
        }


        return jsonArray;
    }


    /**
     * Empties recentsearchtable completely. The table structure stays.
     */
    public void deleteEntriesFromRecentSearch() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_RECENT_SEARCH + ";");
    }
    public void deleteEntriesFromMarkets() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_MARKET + ";");
    }
    /**
     * Clearing the table before a reload avoids primary-key rejections when the same station codes
     * are inserted again.
     */
    public void deleteEntriesFromStations() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_STATIONS + ";");
    }
    public void deleteEntriesFromCountries() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_COUNTRIES + ";");
    }
    public void deleterUSerprofile() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_USER_PROFILE + ";");
    }
    public void deleteTraveldocs() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_TRAVEL_DOCS + ";");
    }
    /**
     * Deletes saved searches matching all five values exactly. A stored NULL never equals a bound
     * value, so a row with a NULL return date is not removed. A null argument is bound as the text
     * "null".
     */
    public void deletecolumnrecent(String code1,String code2,String date1,String date2,String travel) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_RECENT_SEARCH + " where  "+COL_DEPARTURE_STATTION+"=?"+" and "+
                COL_ARRIVAL_STATTION+"=?"+" and "+COL_DEPADRTURE_DATE+"=?"+" and "+
                COL_RETURN_DATE+"=?"+" and "+COL_TRAVEL_MODE+"=?",
                new String[]{String.valueOf(code1), String.valueOf(code2), String.valueOf(date1), String.valueOf(date2), String.valueOf(travel)});
    }

    /**
     * Adds the two second-leg station columns to deletecolumnrecent's match, so only the row with
     * that exact pair of legs is removed.
     */
    public void deletecolumnrecent1(String code1,String code2,String date1,String date2,String dep,String arr,String travel) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_RECENT_SEARCH +
                " where  "+COL_DEPARTURE_STATTION+"=?"+" and "+ COL_ARRIVAL_STATTION+"=?"+
                " and "+COL_DEPADRTURE_DATE+"=?"+" and "+ COL_RETURN_DATE+"=?"+" and "
                +COL_DEP_STATION_INMULTIPLE+"=?"+" and "+COL_ARRIVAL_STATTION_INMULTIPLE+"=?"+" and "
                +COL_TRAVEL_MODE+"=?",
                new String[]{String.valueOf(code1), String.valueOf(code2), String.valueOf(date1), String.valueOf(date2),
                        String.valueOf(dep), String.valueOf(arr), String.valueOf(travel)});
    }
    /**
     * status is the in-bundle flag, so removing a bundled line does not touch the paid line with
     * the same passenger, title and leg.
     */
    public void deleteproduct(String p_code,String product,String legkey,Integer status) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_MEALS + " where  "+COL_PASSENGERKEY+"=?"+" and "+
                COL_PRODUCTTITLE+"=?"+" and "+COL_LEGKEY+"=?"+" and "+COL_INBUNDLE+"=?",
                new String[]{String.valueOf(p_code), String.valueOf(product), String.valueOf(legkey), String.valueOf(status)});
    }

    public void deleteAllProducts() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+TABLE_MEALS + ";");
    }


    /**
     * Here i is the old version stored in the file and j is DATABASE_VERSION. j is not consulted;
     * the starting case alone decides which steps run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int j) {
        // Starting at the old version i, each case falls through to the next, so every later step
        // also runs. Version 3 is the last case.
        switch (i) {
            case 1:
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_STATIONS + "  ADD COLUMN " + EXTERNAL_SEARCH_ENGINE + " TEXT");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_RECENT_SEARCH + "  ADD COLUMN " + EXTERNAL_SEARCH_ENGINE + " TEXT");
                // falls through to the next step

            case 2:
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_BOARDING_PASS + " " + " ADD COLUMN " + COL_SAVC_CODE + " TEXT");
                // falls through to the next step
            case 3:
                // Only step 3 checks whether a column exists before adding it, because SQLite
                // rejects ADD COLUMN for a name the table already has, which would abort the
                // upgrade.
                if (!hasColumn(sqLiteDatabase, TABLE_STATIONS, EN_AIRPORTNAME)) {
                    sqLiteDatabase.execSQL("ALTER TABLE " +TABLE_STATIONS+" ADD COLUMN "+ EN_AIRPORTNAME + " TEXT");
                }
                if (!hasColumn(sqLiteDatabase, TABLE_STATIONS, AR_AIRPORTNAME)) {
                    sqLiteDatabase.execSQL("ALTER TABLE " +TABLE_STATIONS+" ADD COLUMN "+ AR_AIRPORTNAME + " TEXT");
                }
                if (!hasColumn(sqLiteDatabase, TABLE_STATIONS, RU_AIRPORTNAME)) {
                    sqLiteDatabase.execSQL("ALTER TABLE " +TABLE_STATIONS+" ADD COLUMN "+ RU_AIRPORTNAME + " TEXT");
                }

        }
    }

    boolean hasColumn(SQLiteDatabase sqLiteDatabase, String tableName, String columnName){
        Cursor cursor = sqLiteDatabase.rawQuery("PRAGMA table_info("+tableName+")", null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            if(columnName.equals(name)){
                cursor.close();
                return true;
            }
        }

        cursor.close();
        return false;
    }

    /**
     * Removes every row for a booking from the named table. The table must have a pnr column, as
     * boardingpass, boardingSeg and passSeg do.
     */
    public void deleteFromPassTable(String table_name,String pnr) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+table_name+" where  "+COL_PNR+"=?", new String[]{String.valueOf(pnr)});
    }

    /**
     * Narrows the delete to one origin and destination within the booking. Only tables with origin
     * and destination columns work here: boardingpass and boardingSeg.
     */
    public void deleteFromPassTable(String table_name,String pnr,String org,String des) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "+table_name+" where  "+COL_PNR+"=?"+" and "+COL_ORIGIN+"=?"+" and "
        +COL_DESTINATION+"=?", new String[]{String.valueOf(pnr), String.valueOf(org), String.valueOf(des)});
    }
}
