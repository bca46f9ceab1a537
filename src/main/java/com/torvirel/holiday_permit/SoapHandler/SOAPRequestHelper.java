/*
 * Sends one SOAP 1.1 request over NTLM-authenticated HTTP to a fixed gateway and returns a single
 * string. callSOAP_NTLM builds the request from the caller's namespace, method and properties, and
 * posts it with NtlmTransport. It then reads the named field from the SoapObject children of the
 * response's "old" property. Faults and exceptions are folded into the same return string as short
 * codes or text, so callers tell results from errors by value.
 */
package com.torvirel.holiday_permit.SoapHandler;

import com.torvirel.utilities.BackendAddress;
import android.util.Log;

import java.net.UnknownHostException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmAuthenticationException;
import org.ksoap2.transport.NtlmTransport;

public class SOAPRequestHelper {

    /**
     * Fixed gateway endpoint; it goes through BackendAddress.of each time a transport is built.
     */
    static String SERVICE_URL="https://gateway.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=Example,cn=cordys,cn=BOP4,o=corp.example";
    public static String callSOAP_NTLM(String username,String password,String soapMethod,List<PropertyInfo> propertyInfoList,int timeout,String responsePropertyToRead,String NAMESPACE){

        // For example namespace "urn:x/" and method "GetUser" give the action "urn:x/GetUser", so
        // any separator must already end the namespace.
        String SOAP_ACTION=NAMESPACE+soapMethod;
        String serviceResponse=null;


        SoapObject request = new SoapObject(NAMESPACE, soapMethod);


        // A null list sends the request with no parameters.
        if(propertyInfoList!=null){
            for(PropertyInfo propertyInfo:propertyInfoList){
                request.addProperty(propertyInfo);
            }
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        Log.d("requestLog", "" + request);

        NtlmTransport androidHttpTransport = new NtlmTransport(BackendAddress.of(SERVICE_URL), timeout);
        // The NTLM credentials go out with an empty domain and workstation.
        androidHttpTransport.setCredentials(username, password, "", "");
        androidHttpTransport.debug = false;

        try {

            androidHttpTransport.call(SOAP_ACTION, envelope);
            SoapObject response = (SoapObject) envelope.getResponse();

            System.out.println(" response......"+response);
            // The wanted value sits in the last SoapObject child of "old"
            SoapObject respOldObjec = (SoapObject) response.getProperty("old");
            // Each SoapObject child overwrites the result, so the last one wins, and with no such
            // child null is returned. A missing "old" or a response that is not a SoapObject
            // throws into the generic handler below.
            for(int i=0;i<respOldObjec.getPropertyCount();i++){

                Object property=respOldObjec.getProperty(i);
	                if(property instanceof SoapObject)
	                {
	                SoapObject usersDet = (SoapObject) property;
	                    serviceResponse=usersDet.getProperty(responsePropertyToRead).toString();
	                }
            }


        } catch (SoapFault e) {
            // A client fault becomes "4"; any other fault returns its code and text.
            if ("ns0:Client".equals(e.faultcode)) {
                serviceResponse = "4";
            } else {
                serviceResponse = e.faultcode + " - " + e.faultstring;
            }
            System.out.println(" 1st excep ");
            e.printStackTrace();
        } catch (UnknownHostException e) {
            // A host name that cannot be resolved becomes "001".
            serviceResponse = "001";
            System.out.println(" 2nd excep ");
            e.printStackTrace();
         } catch (Exception e) {
            // An NTLM failure carried as the cause becomes "1"; any other exception returns its
            // class and message.
            if (e.getCause() instanceof NtlmAuthenticationException) {
                serviceResponse = "1";
            } else {
                serviceResponse = e.getClass() + " - " + e.getMessage();
            }
            System.out.println(" 3rd excep ");
            e.printStackTrace();
        }

        return serviceResponse;
    }
}
