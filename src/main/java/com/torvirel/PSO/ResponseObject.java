/*
 * Holds one JSON record as Gson fills it, with each field tied to a fixed key by @SerializedName
 * rather than by its Java name. Any key missing from the JSON leaves its field null, and the
 * getters and setters pass values through without checks. One class carries both user details
 * (role, email, id, name, applications) and task details (initiator name, task reference number,
 * initiation date), the same three task values the list rows display.
 */
package com.torvirel.PSO;

import com.google.gson.annotations.SerializedName;

public class ResponseObject {

    @SerializedName("USER_ROLE")
    private String user_role;
    /**
     * The JSON key OD_REF_NO lands in reference_no, so the key and the Java name differ here.
     */
    @SerializedName("OD_REF_NO")
    private String reference_no;
    @SerializedName("USER_EMAIL")
    private String user_email;
    /**
     * Unlike the other keys this one is lower-case, and Gson matches keys by exact case, so a
     * USER_ID key would be ignored.
     */
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("USER_NAME")
    private String user_name;
    @SerializedName("APPLICATION_DESCRIPTION")
    private String application_description;
    @SerializedName("APPLICATIONS")
    private String applications;
    @SerializedName("INITIATOR_NAME")
    private String Initiator_Name;
    @SerializedName("TASK_REF_NO")
    private String Task_Ref_No;
    @SerializedName("INITIATION_DATE")
    private String Initiation_Date;

    public String getInitiation_Date() {
        return Initiation_Date;
    }

    public void setInitiation_Date(String initiation_Date) {
        Initiation_Date = initiation_Date;
    }

    public String getInitiator_Name() {
        return Initiator_Name;
    }

    public String getTask_Ref_No() {
        return Task_Ref_No;
    }

    public void setTask_Ref_No(String task_Ref_No) {
        Task_Ref_No = task_Ref_No;
    }

    public void setInitiator_Name(String initiator_Name) {
        Initiator_Name = initiator_Name;
    }

    public String getApplications() {
        return applications;
    }

    public void setApplications(String applications) {
        this.applications = applications;
    }

    public String getApplication_description() {
        return application_description;
    }

    public void setApplication_description(String application_description) {
        this.application_description = application_description;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getReference_no() {
        return reference_no;
    }

    public void setReference_no(String reference_no) {
        this.reference_no = reference_no;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }
}
