/*
 * Holds one document row: the title, upload and date text that Doc_Adaptor shows, and
 * encoded_data, the Base64 text it writes to a file when the row is tapped.
 */
package com.torvirel.PSO.PSODocument;

public class doc_model {

    private String title,upload,date,encoded_data;

    public String getEncoded_data() {
        return encoded_data;
    }

    public void setEncoded_data(String encoded_data) {
        this.encoded_data = encoded_data;
    }

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public doc_model() {
    }

    public doc_model(String title, String upload, String date, String encoded_data) {
        this.title = title;
        this.upload=upload;
        this.date=date;
        this.encoded_data = encoded_data;
    }



    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getDate() {
        return date;
    }
    public void setdate(String date) {
        this.date = date;
    }
    public String getupload() {
        return upload;
    }
    public void setupload(String upload) {
        this.upload = upload;
    }



}
