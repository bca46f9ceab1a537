package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holder of the User rows that VerifyUserToken finds.
 */
public class Users {

    /**
     * One user: the token (user id) and the name. Serializable, because the picked user is passed
     * to the next screen as an Intent extra.
     */
    public static class User implements Serializable {

        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_name")
        @Expose
        private String userName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
