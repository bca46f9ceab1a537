/*
 * Runs one user-details lookup against a SOAP service off the main thread and logs the user record
 * it returns. doInBackground builds a request whose single userName property is the fixed USERNAME
 * and sends it over an NTLM-authenticated transport that logs in with that same number. It then
 * unwraps the reply through nested SOAP objects down to a JSON string. Only a status of "0" leads
 * to the inner record being parsed and logged, and onPostExecute always receives null.
 */
package com.torvirel.cordys.base.soap;

import com.torvirel.utilities.BackendAddress;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmTransport;

public class ApiCall extends AsyncTask {

    private Integer USERNAME = 10000001;

    private String PASSWORD = "PASSWORD_PLACEHOLDER";

    private static final String NAMESPACE = "http://schemas.cordys.com/MobileApp";

    private static final String URL = "https://soap.corp.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=ExampleOrg,cn=cordys,cn=BOP4,o=corp.example";

    private static final String SOAP_ACTION = "http://schemas.cordys.com/MobileApp/GetUserDetails";

    private static final String METHOD_NAME = "GetUserDetails";

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        PropertyInfo pi = new PropertyInfo();
        pi.setName("userName");
        // The Integer is passed as the property value, while setCredentials below needs the same
        // number converted to text.
        pi.setValue(USERNAME);
        request.addProperty(pi);
        // SOAP 1.1 envelope; setting dotNet changes how ksoap2 serializes the request body.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        (envelope).dotNet = true;
        envelope.setOutputSoapObject(request);

        NtlmTransport httpTransport;
        httpTransport = new NtlmTransport(BackendAddress.of(URL));
        // Concatenating with an empty string turns the Integer into its decimal text for the user
        // name; the last two credential arguments are empty strings.
        httpTransport.setCredentials(USERNAME + "", PASSWORD, "", "");
        httpTransport.debug = true;
        try {
            httpTransport.call(SOAP_ACTION, envelope);

            // Each cast assumes a fixed reply shape: first child, then a getUserDetails object
            // holding a getUserDetails primitive. Any other shape throws, and the catch below only
            // prints the stack trace.
            SoapObject response = (SoapObject) envelope.getResponse();
            SoapObject getUserDetails = (SoapObject) response.getProperty(0);
            SoapObject getUserDetailsResult = (SoapObject) getUserDetails.getProperty("getUserDetails");
            SoapPrimitive getUserDetails1 = (SoapPrimitive) getUserDetailsResult.getProperty("getUserDetails");

            JSONObject jsonObj = new JSONObject(getUserDetails1.toString());
            String status = jsonObj.getString("status");
            // Any other status skips parsing, and a missing status key throws JSONException. The
            // data and response_object values are JSON held as strings, so each is parsed again.
            if(status.equals("0"))
            {
                JSONObject dataObj = new JSONObject(jsonObj.getString("data"));
                JSONObject userObj = new JSONObject(dataObj.getString("response_object"));
                Log.i("response_object",userObj.toString());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }
}
