/*
 * Wraps three address operations as SOAP calls to one service namespace, each returning the
 * helper's raw string reply unchanged. Saving builds a nested JSON payload and sends it together
 * with a reference number, while fetching and deleting each send a single string parameter. Every
 * call passes the credentials straight to a helper and uses the same 60000 timeout value.
 */
package com.torvirel.TravelRequest.Address;

import com.torvirel.TravelRequest.SoapHelper.SOAPListPropertyHelper;
import com.torvirel.TravelRequest.SoapHelper.SOAPRequestHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class AddAddress {
    /**
     * Builds {"JSONObj": {TAD_NAME, TAD_ADDRESS, TAD_SHORT_NAME, TAD_TOKEN_ID}} and sends it as
     * the string parameter addressDetails, with refno as a second parameter named refNo.
     */
    public String addAddress_Servicecall(String user_name, String user_Token,String fullAddress,String Short_name,String refno,String password) {
        JSONObject jsonObj=new JSONObject();
        JSONObject jsonObj1=new JSONObject();
        try
        {
            jsonObj.put("TAD_NAME", user_name);
            jsonObj.put("TAD_ADDRESS", fullAddress);
            jsonObj.put("TAD_SHORT_NAME", Short_name);
            jsonObj.put("TAD_TOKEN_ID", user_Token);
           // The inner object goes under the key JSONObj, so the service receives, for example,
           // {"JSONObj":{"TAD_NAME":"A","TAD_ADDRESS":"B",...}} as text.
           jsonObj1.put("JSONObj",jsonObj);

        }
        catch(Exception e){}

        List<PropertyInfo> propertyInfoList =new ArrayList<>();

        final PropertyInfo propertyInfo1=new PropertyInfo();
        propertyInfo1.setName("addressDetails");
        propertyInfo1.setValue(jsonObj1.toString());
        propertyInfo1.setType(String.class);

        PropertyInfo propUsername = new PropertyInfo();
        propUsername.setName("refNo");
        propUsername.setValue(refno);
        propUsername.setType(String.class);

        propertyInfoList.add(propertyInfo1);
        propertyInfoList.add(propUsername);

        // The list helper is used here because two parameters are sent, and user_Token rather than
        // user_name is given as the login.
        return SOAPListPropertyHelper.callSOAP_NTLM(user_Token,password,"SaveAddressDetails",propertyInfoList,60000,"saveAddressDetails","http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
    }

    public String addressFetch(String user_name,String password){
        PropertyInfo propUsername = new PropertyInfo();
        propUsername.setName("userId");
        propUsername.setValue(user_name);
        propUsername.setType(String.class);
        List<PropertyInfo> propertyInfoList =new ArrayList<>();
        propertyInfoList.add(propUsername);
        // Only propUsername is passed, so the request carries a single userId parameter.
        return SOAPRequestHelper.callSOAP_NTLM(user_name,password,"GetAddressDetailsBasedonUserId",propUsername,60000, "getAddressDetailsBasedonUserId", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
    }

    public String deleteAddress(String user_name,String password,String refno){
        PropertyInfo propUsername = new PropertyInfo();
        propUsername.setName("refNo");
        propUsername.setValue(refno);
        propUsername.setType(String.class);
        List<PropertyInfo> propertyInfoList =new ArrayList<>();
        propertyInfoList.add(propUsername);
        return SOAPRequestHelper.callSOAP_NTLM(user_name,password,"DeleteAddress",propUsername,60000, "deleteAddress", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
    }

}
