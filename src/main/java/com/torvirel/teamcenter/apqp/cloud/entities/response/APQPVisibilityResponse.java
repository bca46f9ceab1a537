/*
 * Has no fields, so Gson writes an instance as {} and drops every key when reading one.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response;

public class APQPVisibilityResponse {

}
