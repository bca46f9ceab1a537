/*
 * Sends one SOAP 1.1 request over NTLM-authenticated HTTP and reduces the reply to a single
 * string. callSOAP_NTLM builds the request from the method name, a fixed namespace and the
 * optional property list, and posts it to a fixed gateway address. It then reads a named field
 * from the "old" element of the reply. Failures raised while calling or reading are not rethrown
 * but turned into short codes or "class - message" text, so callers must tell results from errors
 * by value.
 */
package com.torvirel.tesing;

import com.torvirel.utilities.BackendAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmAuthenticationException;
import org.ksoap2.transport.NtlmTransport;

public class SOAPHelperDetails {

    public SOAPHelperDetails() {
        super();
    }

    public static  String callSOAP_NTLM(String username, String password, String soapMethod, List<PropertyInfo> propertyInfoList, int timeout, String responsePropertyToRead) {
        String METHOD_NAME = soapMethod;
        String NAMESPACE = "http://schemas.cordys.com/PSO_Mobile_MetaData";
        // No separator is inserted, so the action is the namespace URI with the method name
        // appended right after "MetaData".
        String SOAP_ACTION = NAMESPACE + METHOD_NAME;
        String serviceResponse = null;

        System.out.println(" SOAP_ACTION "+SOAP_ACTION);
        System.out.println(" METHOD_NAME "+METHOD_NAME);
        System.out.println(" NAMESPACE "+NAMESPACE);

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        // A null list sends the method element with no children.
        if (propertyInfoList != null) {
            for (PropertyInfo propertyInfo : propertyInfoList) {
                request.addProperty(propertyInfo);
            }
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        System.out.println("Your Request is "+request);

        String url=BackendAddress.of("https://soap-gateway.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=Organization,cn=cordys,cn=BOP4,o=corp.example");

        NtlmTransport androidHttpTransport = new NtlmTransport(url, timeout);
        // Domain and workstation are passed empty, so only the user name and password identify the
        // caller.
        androidHttpTransport.setCredentials(username,password, "", "");

        androidHttpTransport.debug = false;
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);

            SoapObject response = (SoapObject) envelope.getResponse();
            System.out.println(" response----"+METHOD_NAME+"  ----  "+response);

            // This throws if the reply has no "old" child; that lands in the generic catch and
            // returns the exception text.
            SoapObject respOldObjec = (SoapObject) response.getProperty("old");

            SoapObject usersDet;
            // Each SoapObject child overwrites serviceResponse, so the last one wins; with none,
            // null is returned.
            for(int i = 0; i < respOldObjec.getPropertyCount(); i++)
            {
                Object obj = respOldObjec.getProperty(i);
                if(obj instanceof SoapObject)
                {
                    usersDet = (SoapObject) obj;
                    serviceResponse = usersDet.getProperty(responsePropertyToRead).toString();
                }
            }

        } catch (SoapFault e1) {
            // A client-side fault is reported as "4", any other fault as "code - text".
            if ("ns0:Client".equals(e1.faultcode)) {
                serviceResponse = "4";
            } else{
                serviceResponse = e1.faultcode+" - "+e1.faultstring;
            }
            System.out.println(" 1st excep "+METHOD_NAME);
            e1.printStackTrace();
        } catch (UnknownHostException e1) {
            serviceResponse = "001";
            System.out.println(" 2nd excep "+METHOD_NAME);
            e1.printStackTrace();
        } catch (Exception e) {
            // NTLM login failures arrive as the cause of another exception and are reported as
            // "1".
            if (e.getCause() instanceof NtlmAuthenticationException) {
                serviceResponse = "1";
                System.out.println(" 3rd excep 1 "+serviceResponse);
            }else {
                serviceResponse = e.getClass()+" - "+e.getMessage();
                System.out.println(" 3rd excep 2 "+serviceResponse);
            }
            System.out.println(" 3rd excep "+METHOD_NAME);
            e.printStackTrace();
        }
        return serviceResponse;
    }
}
