/*
 * Carries one user entry from a CFTFunction's user list, with Gson filling the id, name, city and
 * role fields from the keys in their @SerializedName.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CFTUserDetails implements Serializable {

    @SerializedName("CFT_user_id")
    @Expose
    private String cFTUserId;
    @SerializedName("CFT_user_name")
    @Expose
    private String cFTUserName;
    @SerializedName("CFT_user_city")
    @Expose
    private String cFTUserCity;
    /**
     * The field, getter and setter say UserRole, but Gson fills the field from the key
     * "CFT_role_ID", so it holds whatever that key carries.
     */
    @SerializedName("CFT_role_ID")
    @Expose
    private String CFTUserRole;

    public String getCFTUserId() {
        return cFTUserId;
    }

    public void setCFTUserId(String cFTUserId) {
        this.cFTUserId = cFTUserId;
    }

    public String getCFTUserName() {
        return cFTUserName;
    }

    public void setCFTUserName(String cFTUserName) {
        this.cFTUserName = cFTUserName;
    }

    public String getCFTUserCity() {
        return cFTUserCity;
    }

    public void setCFTUserCity(String cFTUserCity) {
        this.cFTUserCity = cFTUserCity;
    }

    public String getCFTUserRole() {
        return CFTUserRole;
    }

    public void setCFTUserRole(String CFTUserRole) {
        this.CFTUserRole = CFTUserRole;
    }

}
