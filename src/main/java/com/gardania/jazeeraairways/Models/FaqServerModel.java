/*
 * Gson target for the FAQ list. "extrasData" holds entries with a question, answer and category in
 * English, an Arabic version of each, and a numeric categoryID.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqServerModel {

    @SerializedName("extrasData")
    public List<Extrasarray> extrasData;

    public class Extrasarray {

        public String question;
        public String answer;
        public int categoryID;
        public String category;
        public String questionInArabic;
        public String answerInArabic;
        public String categoryArabicName;


    }
}
