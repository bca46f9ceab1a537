/*
 * Holds the SOAP connection settings shared across the app as static state: gateway and document
 * URLs, XML namespaces, SOAP action prefixes and operation names. The URL getters pass the stored
 * address through BackendAddress.of on every call instead of returning the constant directly. The
 * user name and password are mutable statics that start as empty strings and stay that way until
 * setUSERNAME and setPASSWORD run. Every caller therefore sees whichever values were set last.
 */
package com.torvirel.cordys.base.soap;

import com.torvirel.utilities.BackendAddress;

public class SoapApiConfig {

    private static final String URL = "https://soap.corp.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=ExampleOrg,cn=cordys,cn=BOP4,o=corp.example";
    private static final String eMPDS_DOC_URL = "https://soap.corp.example/cordys/EXAMPLE_UPLOADS/eMPDS/eMPDS_UPLOADS/";
    private static final String DOC_URL = "https://soap.corp.example/cordys/EXAMPLE_UPLOADS/PR/";
    /**
     * Same value as URL, but read through its own getter, getInboxUrl.
     */
    private static final String INBOX_URL = "https://soap.corp.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=ExampleOrg,cn=cordys,cn=BOP4,o=corp.example";
    private static final String NAMESPACE = "http://schemas.cordys.com/TIMESHEET";
    /**
     * Equals NAMESPACE plus a trailing slash. Appending a METHOD name gives a string shaped like
     * the SOAP_ACTION in ApiCall, which is its namespace, a slash and the operation.
     */
    private static final String SOAP_BASE_ACTION = "http://schemas.cordys.com/TIMESHEET/";
    private static final String INBOX_NAMESPACE1 = "http://schemas.cordys.com/PRWSAPPPackage";
    private static final String INBOX_NAMESPACE2 = "http://schemas.nibana.com/empds";
    /**
     * Same pattern as SOAP_BASE_ACTION, built on INBOX_NAMESPACE1.
     */
    private static final String INBOX_SOAP_BASE_ACTION = "http://schemas.cordys.com/PRWSAPPPackage/";
    /**
     * Process-wide credentials shared by all callers. They stay empty strings until the setters
     * run.
     */
    private static String USERNAME = "";
    private static String PASSWORD = "";

    public static String getSoapBaseAction() {
        return SOAP_BASE_ACTION;
    }

    public static String getNAMESPACE(){
        return NAMESPACE;
    };


    public static String getInboxSoapBaseAction() {
        return INBOX_SOAP_BASE_ACTION;
    }

    public static String getInboxNamespace1(){
        return INBOX_NAMESPACE1;
    };

    public static String getInboxNamespace2(){
        return INBOX_NAMESPACE2;
    };

    /**
     * Runs INBOX_URL through BackendAddress.of on each call, so the caller gets the converted
     * address, not the raw constant.
     */
    public static String getInboxUrl(){
        return BackendAddress.of(INBOX_URL);
    };

    public static String getURL() {
        return BackendAddress.of(URL);
    }

    public static String getUSERNAME() {
        return USERNAME;
    }

    /**
     * Replaces the shared value for every later reader. The parameter shadows the field, so the
     * assignment must go through the class name.
     */
    public static void setUSERNAME(String USERNAME) {
        SoapApiConfig.USERNAME = USERNAME;
    }

    public static String getPASSWORD() {
        return PASSWORD;
    }

    public static void setPASSWORD(String PASSWORD) {
        SoapApiConfig.PASSWORD = PASSWORD;
    }

    /**
     * Same conversion as getURL, applied to DOC_URL.
     */
    public static String getDocUrl() {
        return BackendAddress.of(DOC_URL);
    }


    /**
     * Operation names sent to the service. It is abstract and holds only constants, so it is never
     * instantiated.
     */
    public static abstract class METHOD {
        public static final String FETCH_PROJECTS = "FetchProjectsByUserID";
        public static final String UpdateTimesheet = "TimesheetUpdate";
        public static final String GET_USER_DETAILS = "GetUserDetails";
        public static final String SaveTimesheet = "SaveTimesheet";
        public static final String SaveTimeSheetSummary = "SaveTimeSheetSummary";
        public static final String DeleteTimeSheet = "DeleteTimeSheet";
        public static final String GetActivities = "GetActivities";
        public static final String GetLineItems = "GetLineItems";
        public static final String VerifyUserToken = "VerifyUserToken";
        public static final String GetAtsDvpTest = "GetAtsDvpTest";
        public static final String GetAtsSystem = "GetAtsSystem";
        public static final String GetOfferings = "GetOfferings";
        public static final String GetDocuments = "GetDocuments";
        public static final String GetHolidayList = "GetHolidayList";
        public static final String GetATSReconcilation = "GetATSReconcilation";
        public static final String GetFDUnplannedProjects = "GetFDUnplannedProjects";
        /**
         * The constant's name and its value differ: callers using GetFDReconcilation send the
         * GetFDTimesheetDetails operation.
         */
        public static final String GetFDReconcilation = "GetFDTimesheetDetails";
        public static final String GetATSUnPlannedProjects = "GetATSUnPlannedProjects";
        public static final String GetATSDeliverables = "GetATSDeliverables";
        public static final String GetListPrnos = "GetListPrnos";
        public static final String GetPrNoDetails = "GetPrNoDetails";
        public static final String GetPrHeaderDetails = "GetPrHeaderDetails";
        public static final String GetPrAdvice = "GetPrAdvice";
        public static final String GetRemarksHistory = "GetRemarksHistory";
        public static final String GetUpcomingTasks = "GetUpcomingTasks";
        public static final String GetCompletedTasks = "GetCompletedTasks";
        public static final String GetMpdsProcDetails = "GetMpdsProcDetails";
        public static final String GetMpdsTaskIdByInstanceId = "GetMpdsTaskIdByInstanceId";
        public static final String UpdatePrDetails = "UpdatePrDetails";
        public static final String CompleteEmpdsTask = "CompleteEmpdsTask";
        public static final String GetAssociateEmployeesByApprover = "GetAssociateEmployeesByApprover";
        public static final String GetTimeSheetHistory = "GetTimeSheetHistory";
        public static final String GetSeekClarificationByRefNo = "GetSeekClarificationByRefNo";
        public static final String GetEscalatedTasksforUser = "GetEscalatedTasksforUser";
        public static final String SubmitSeekClarification = "SubmitSeekClarification";
        public static final String GetSeekClarificationDocDetails = "GetSeekClarificationDocDetails";
        public static final String CompleteSeekClarification = "CompleteSeekClarification";
        public static final String GetPRStatusCount = "GetPRStatusCount";
        public static final String GetPRReportFilter = "GetPRReportFilter";
        public static final String GetGatewaysByProjectCode = "GetGatewaysByProjectCode";
        public static final String MyCurrentTask = "MyCurrentTask";
    }
}
