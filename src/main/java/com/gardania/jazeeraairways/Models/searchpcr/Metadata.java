/*
 * Holds one string that Gson reads from the snake_case key documentation_url, which differs from
 * the camelCase field name; without the annotation, Gson's default naming would not map it.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    @SerializedName("documentation_url")
    @Expose
    private String documentationUrl;

    public String getDocumentationUrl() {
        return documentationUrl;
    }

    public void setDocumentationUrl(String documentationUrl) {
        this.documentationUrl = documentationUrl;
    }

}
