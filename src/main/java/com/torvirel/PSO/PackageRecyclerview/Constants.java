/*
 * Holds values shared by the app: the preferences name, the SOAP namespace and gateway address,
 * two credential fields, and the service operation names in two spellings. It also holds the
 * string result codes and fault code used in SOAP error handling, a permission request code, and a
 * helper that hides the soft keyboard. SOAPHelperDetails reads NAMESPACE, SERVICE_URL,
 * FAULT_ACCESS_DENIED and several RESPONSE_ codes.
 */
package com.torvirel.PSO.PackageRecyclerview;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Constants {
    public static final String PREFER_NAME = "orc_Androidapp";
    /**
     * Besides naming the request element's namespace, this value is joined directly to the method
     * name, with no separator, to form the SOAPAction.
     */
    public static final String NAMESPACE = "http://schemas.cordys.com/PSO_Mobile_MetaData";
    /**
     * SOAPHelperDetails passes this through BackendAddress.of before handing it to the NTLM
     * transport.
     */
    public static final String SERVICE_URL = "https://soap.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=ExampleOrg,cn=cordys,cn=BOP4,o=corp.example";
    public static final String Password = "YOUR_PASSWORD";
    public static final String Usertoken ="EXAMPLE-USER";

    /**
     * METHOD_ names start with a capital letter. The proread_ names below are the same operations
     * with the first letter lower-cased, except the user-authentication name, which is identical
     * in both sets.
     */
    public static final String METHOD_USER_AUTHENTICATION = "UserAuthentication";
    public static final String METHOD_GetBasic_Data_Using_RefNo = "GetBasic_Data_Using_RefNo";
    public static final String METHOD_GetApprovalManagerDetails = "GetApprovalManagerDetails";
    public static final String METHOD_GetImages_basedon_RefNo = "GetImages_basedon_RefNo";
    public static final String METHOD_GetPart_Details_basedon_RefNo = "GetPart_Details_basedon_RefNo";
    public static final String METHOD_GetTaskfrom_Inbox_for_final_approval_pso = "GetTaskfrom_Inbox_for_final_approval_pso";
    public static final String METHOD_PerformTaskActionforPSO = "PerformTaskActionforPSO";
    public static final String METHOD_GetTaskfrom_Inbox_pso = "GetTaskfrom_Inbox_pso";
    public static final String METHOD_UploadFilePSO = "UploadFilePSO";
    public static final String METHOD_GetUploadedDoc = "GetUploadedDoc";


    public static final String proread_USER_AUTHENTICATION = "UserAuthentication";
    public static final String proread_GetBasic_Data_Using_RefNo = "getBasic_Data_Using_RefNo";
    public static final String proread_GetApprovalManagerDetails = "getApprovalManagerDetails";
    public static final String proread_GetImages_basedon_RefNo = "getImages_basedon_RefNo";
    public static final String proread_GetPart_Details_basedon_RefNo = "getPart_Details_basedon_RefNo";
    public static final String proread_GetTaskfrom_Inbox_for_final_approval_pso = "getTaskfrom_Inbox_for_final_approval_pso";
    public static final String proread_PerformTaskActionforPSO = "performTaskActionforPSO";
    public static final String proread_GetTaskfrom_Inbox_pso = "getTaskfrom_Inbox_pso";
    public static final String proread_UploadFilePSO = "uploadFilePSO";
    public static final String proread_GetUploadedDoc = "getUploadedDoc";


    /**
     * The codes are Strings so callSOAP_NTLM can return them in the same String as a successful
     * value. It returns RESPONSE_ACCESS_DENIED, RESPONSE_INVALID_CREDENTIALS and
     * RESPONSE_HTTP_UNKNOWN_HOST for particular failures, and callers compare them as strings.
     */
    public static final String RESPONSE_SUCCESS = "0";
    public static final String RESPONSE_INVALID_CREDENTIALS = "1";
    public static final String RESPONSE_NO_RECORD = "2";
    public static final String RESPONSE_ROLE_NOT_ASSIGNED = "3";
    public static final String RESPONSE_ACCESS_DENIED = "4";
    public static final String RESPONSE_INVALID_FORMAT = "7";
    public static final String RESPONSE_UNKNOWN_ERROR = "-1";
    public static final String RESPONSE_HTTP_OK = "200";
    public static final String RESPONSE_HTTP_NOTOK = "500";
    public static final String RESPONSE_HTTP_UNKNOWN_HOST = "001";

    /**
     * Compared against SoapFault.faultcode to pick RESPONSE_ACCESS_DENIED.
     */
    public static final String FAULT_ACCESS_DENIED = "ns0:Client";

    /**
     * Request code that ties a permission result callback back to the write-permission request.
     */
    public static final int PERMISSION_REQUEST_WRITE = 12;

    /**
     * Does nothing when no view has focus. Otherwise it uses the focused view's window token to
     * hide the keyboard.
     */
    public static void hideKeyboard (Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
