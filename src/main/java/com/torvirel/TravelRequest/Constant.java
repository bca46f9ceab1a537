/*
 * Gathers the SOAP gateway endpoint, the two namespaces, the operation names, the string response
 * codes and a helper that hides the soft keyboard. Each operation name under METHOD_ has a
 * matching proread_ string that callers pair with it. All codes are strings, so callers compare
 * them with equals or switch rather than as numbers.
 */
package com.torvirel.TravelRequest;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * This class contains namespaces and constants related to the SOAP webservices.
 */
public class Constant {


	/**
	 * One endpoint for all of these SOAP calls.
	 */
	public static final String SERVICE_URL = "https://soap-gateway.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=Company,cn=cordys,cn=BOP4,o=corp.example";
	/**
	 * Two namespaces; the caller picks which one a request uses.
	 */
	public static final String NAMESPACE = "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata";
	public static final String LOGINNAMESPACE="http://schemas.cordys.com/ORCMetadata";

	public static final String METHOD_USER_AUTHENTICATION = "UserAuthentication";
	public static final String METHOD_GetSubmittedRequestList = "GetSubmittedRequestList";
	public static final String METHOD_GetSavedRequest_usingUserLoginTokenNo = "GetSavedRequest_usingUserLoginTokenNo";
	public static final String METHOD_TravelRequestProces = "TravelRequestProcess";

	public static final String METHOD_InsertTravelRequestDetails  = "InsertTravelRequestDetails";
	public static final String METHOD_DeleteAddress  = "DeleteAddress";

	/**
	 * Spelled with a lowercase h, so callers must use the name exactly as written.
	 */
	public static final String METhOD_SaveAddressDetails  = "SaveAddressDetails";

	public static final String METHOD_GetAddressDetailsBasedonUserId  = "GetAddressDetailsBasedonUserId";
	public static final String METHOD_GetApprovedStatusBasedonUser  = "GetApprovedStatusBasedonUser";

	public static final String METHOD_GetInboxTaskForTravelRequest  = "GetInboxTaskForTravelRequest";
	public static final String METHOD_TravelRequest_HOD_PerformTaskAction  = "TravelRequest_HOD_PerformTaskAction";
	public static final String METHOD_GetEmployeesDepartmentDetails = "GetEmployeesDepartmentDetails";
	public static final String METHOD_HODDetailsUpdate  = "HODDetailsUpdate";
	public static final String METHOD_GetDeptHOD_Details = "GetDeptHOD_Details";

	/**
	 * Fault code text, with its namespace prefix, that callers can match against a SOAP fault.
	 */
	public static final String FAULT_ACCESS_DENIED = "ns0:Client";



	// Response Codes of WS
	public static final String RESPONSE_HTTP_OK = "200";
	/**
	 * Kept as strings, so "001" and "1" are different codes; PartFragment switches on the same
	 * literals.
	 */
	public static final String RESPONSE_HTTP_NOTOK = "500";
	public static final String RESPONSE_HTTP_UNKNOWN_HOST = "001";
	public static final String RESPONSE_SUCCESS ="0";
	public static final String RESPONSE_INVALID_CREDENTIALS="1";
	public static final String RESPONSE_NO_RECORD="2";
	public static final String RESPONSE_ROLE_NOT_ASSIGNED="3";
	public static final String RESPONSE_ACCESS_DENIED="4";
	public static final String RESPONSE_INVALID_FORMAT="7";
	public static final String RESPONSE_UNKNOWN_ERROR="-1";


	/**
	 * Each is mostly its METHOD_ counterpart with a lowercase first letter;
	 * TravelRequest_HOD_PerformTaskAction and HODDetailsUpdate are kept unchanged, and
	 * TravelRequestProces maps to "TravelRequestProcessResponse".
	 */
	public static final String proread_insertTravelRequestDetails = "insertTravelRequestDetails";
	public static final String proread_deleteAddress ="deleteAddress";
	public static final String proread_saveAddressDetails = "saveAddressDetails";
	public static final String proread_GetAddressDetailsBasedonUserId = "getAddressDetailsBasedonUserId";
	public static final String proread_GetApprovedStatusBasedonUser = "getApprovedStatusBasedonUser";

	public static final String proread_GetInboxTaskForTravelRequest = "getInboxTaskForTravelRequest";
	public static final String proread_TravelRequest_HOD_PerformTaskAction = "TravelRequest_HOD_PerformTaskAction";

	public static final String proread_GetEmployeesDepartmentDetails = "getEmployeesDepartmentDetails";
	public static final String proread_HODDetailsUpdate = "HODDetailsUpdate";
	public static final String proread_GetDeptHOD_Details =  "getDeptHOD_Details";
	public static final String proread_GetSubmittedRequestList = "getSubmittedRequestList";
	public static final String proread_GetSavedRequest_usingUserLoginTokenNo = "getSavedRequest_usingUserLoginTokenNo";
	public static final String proread_TravelRequestProces = "TravelRequestProcessResponse";

	// Permission
	public static final int PERMISSION_REQUEST_WRITE = 12;
	public static final String Admin_userTokenno = "211147";




	/**
	 * Does nothing when no view has focus, since a window token is needed to hide the keyboard;
	 * flag 0 asks for no special hide behaviour.
	 */
	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}



}
