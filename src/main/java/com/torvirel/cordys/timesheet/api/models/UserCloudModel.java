/*
 * Declares the user-side cloud lookups and session calls, each returning an RxJava
 * Observable<String> that carries the service reply as text. Every method except Logout takes
 * exactly one request entity from the request package, named after its operation; callers
 * subscribe to start a call, and threading, parsing and error reporting are left to the
 * implementation.
 */
package com.torvirel.cordys.timesheet.api.models;

import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDeliverables;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDvpTest;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSReconciliation;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSSystems;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSUnplannedProjects;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetActivities;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDReconciliation;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDUnplannedProjects;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetGatewaysByProjectCode;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetHolidays;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetOfferings;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetProjectsGateways;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetUserDetails;

import rx.Observable;

public interface UserCloudModel {
    Observable<String> userSignUp(reqGetUserDetails params);
    /**
     * The only call here without a request entity.
     */
    Observable<String> Logout();
    Observable<String> departmentActivities(reqGetActivities params);
    Observable<String> GetHolidayList(reqGetHolidays  params);
    Observable<String> GetOfferings(reqGetOfferings params);
    Observable<String> userProjectsGateways(reqGetProjectsGateways params);
    /**
     * This and the following ATS calls, and the two FD calls, each take their own request type, so
     * adding an operation means adding both an entity and a method here.
     */
    Observable<String> atsDeliverables(reqGetATSDeliverables params);
    Observable<String> GetGatewaysByProjectCode(reqGetGatewaysByProjectCode params);
    Observable<String> GetAtSSystem(reqGetATSSystems params);
    Observable<String> GetATSDvpTest(reqGetATSDvpTest params);
    Observable<String> GetATSUnplannedProjects(reqGetATSUnplannedProjects params);
    Observable<String> GetATSReconciliation(reqGetATSReconciliation params);
    Observable<String> GetFDUnplannedProjects(reqGetFDUnplannedProjects params);
    Observable<String> GetFDReconciliation(reqGetFDReconciliation params);
}
